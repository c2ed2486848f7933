/*
 * Runs a dialog-based on-screen keyboard for editing one spreadsheet cell at a time. A host
 * toolbar switches it between view and edit modes with setMode, and setCellReference loads each
 * newly selected cell with its content, ghost content and command list. Typed text goes into a
 * monitored edit text, and each change is sent to the JavaScript side as a cell-value message
 * through the action dispatcher. Key panels (text, numeric, formula, options, and list panels for
 * subcommands and number formats) are shown or hidden by setKeyboardType. Command flag bits decide
 * which buttons are enabled or shown active, and button clicks are turned back into command
 * messages by id and subcommand label. insertReference builds formulas with the separators they
 * need, setHighlightRanges colors references inside the formula text, and the dialog window is
 * pinned to the bottom and sized from the mode, panel and a remembered soft-keyboard height.
 */
package app.editor;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkState;

import com.syrovio.proto.parts;
import app.proto.ContentProto;
import com.syrovio.proto.bridge;
import com.syrovio.proto.section;

import app.config.ColorResources;
import app.config.DrawableIds;
import app.config.IdResources;
import app.config.StringResources;
import app.config.StyleResources;
import app.config.ResourceIds;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.DialogFragment;

import com.syrovio.core.android.MonitoringEditText;
import com.syrovio.docs.App;
import com.syrovio.docs.ClearableSearchEditText;

import com.syrovio.boot.Assets;
import com.syrovio.boot.Config;
import app.fetch.Logger2;
import com.syrovio.boot.Prefs;

import androidx.core.content.res.ResourcesCompat;

import app.editor2.MentionViewModel;
import app.editor3.EditorEventHandler;

import androidx.lifecycle.ViewModelProvider;

import app.io.Closeables;

import app.text3.LocalizedStrings;
import app.text3.TypefaceRegistry;

import app.ui.util.KeyboardUtils;
import app.ui.util.SystemBarUtils;
import app.ui.util.ViewUtils;

import app.ui3.ScreenDensity;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements both listener interfaces itself, so a single onClick routes every key and button by
 * view id, and the cell edit text's changes arrive in afterTextChanged.
 */
public class SpreadsheetKeyboardFragment extends DialogFragment implements View.OnClickListener, TextWatcher {
  /**
   * NONE marks no panel: it is the cleared value of secondaryKeyboardType, and setMode and
   * setCellReference check for it before reusing the current type.
   */
  public enum KeyboardType {
    ALPHANUMERIC,
    NUMERIC,
    FORMULA,
    OPTIONS,
    SUBCOMMANDS,
    NUMBER_FORMATS,
    NONE
  }

  public static final String LOG_TAG = Logger2.tag(SpreadsheetKeyboardFragment.class);

  /**
   * Kept even before the views exist, so onCreateView can show it later through
   * setHighlightCount(highlightNumber).
   */
  private int highlightNumber;
  /**
   * Latest commands in the order received; setCommands replaces it and uses an empty list for
   * null.
   */
  private List<parts.UiCommand> commandList = Lists.newArrayList();
  /**
   * Commands from setCommands keyed by id; the style and command buttons read their flags from
   * here.
   */
  private final Map<String, parts.UiCommand> commands = new HashMap<>();
  /**
   * Separate id map built by setCellReference before it calls setCommands; collectSubcommands
   * reads only this map, so subcommand lists stay empty until a cell has been set.
   */
  private Map<String, parts.UiCommand> commandsById;
  /**
   * Per command id, a map from each subcommand's label to its id, filled by collectSubcommands;
   * sendCommand uses it to turn a label chosen in a list back into the id sent to JavaScript.
   */
  private final Map<String, Map<String, String>> subcommandsByCommand = new HashMap<>();
  /**
   * Subcommand label to sublabel, filled only when collectSubcommands is asked to, and shown as
   * the second text of list rows.
   */
  private final Map<String, String> subcommandLabels = new HashMap<>();
  private MonitoringEditText editText;
  /**
   * Last text known for the cell; afterTextChanged compares against it, so setting identical text
   * again, for example with new spans, does not resend the value.
   */
  private String cellContent;
  private String ghostContent;
  private String cellId;
  /**
   * True when the cell was given non-empty ghost content; updateCellValue sends nothing for such
   * cells.
   */
  private boolean isGhost;
  private bridge.CellReference cellReference;
  /**
   * Each pair is (start, length) into cellContent, not (start, end).
   */
  private List<Pair<Integer, Integer>> selectionRanges;
  private List<Pair<Integer, Integer>> referenceRanges;
  private KeyboardType keyboardType = KeyboardType.ALPHANUMERIC;
  /**
   * Panel that opened the number formats list; it stays highlighted while the list shows and is
   * restored when a format is picked, and setKeyboardType clears it for any other panel.
   */
  private KeyboardType secondaryKeyboardType = KeyboardType.NONE;
  private EditorToolbar.ToolMode toolMode = EditorToolbar.ToolMode.SPREADSHEET_VIEW_MODE;

  private ScrollView optionsScrollView;
  private RelativeLayout subcommandsLayout;
  private LinearLayout numericLayout;
  private LinearLayout formulaLayout;
  private View viewModeView;
  private View editModeView;

  private ImageView alphanumericButton;
  private ImageView numericButton;
  private ImageView formulaButton;
  private ImageView optionsButton;
  private View toolButton;

  private ImageView boldButton;
  private ImageView italicButton;
  private ImageView underlineButton;
  private ImageView strikethroughButton;
  private TextView highlightCount;
  private ImageView highlightIcon;
  private FrameLayout highlightFrame;
  private View alphanumericKeys;
  private View numericKeys;
  private View formulaKeys;
  private View optionsKeys;
  private TextView optionsLabel;
  private TextView numberFormatLabel;
  private ListView listView;
  private TextView addSheetButton;
  private TextView deleteColButton;
  private TextView deleteRowButton;
  private TextView deleteButton;
  private List<ContentProto.FunctionCall> functionList;
  private FunctionAdapter functionAdapter;
  private SubcommandAdapter subcommandAdapter;
  private NumberFormatAdapter numberFormatAdapter;
  /**
   * Text shown on the number format label and the selected format's label used to mark its list
   * row; setCommands resets both.
   */
  private String numberFormatText = "";
  private String numberFormatId = "";
  /**
   * Time of the last activity report in milliseconds; starting at 0 lets the first report through.
   */
  private long lastActivityReport = 0;

  /**
   * Characters that can end what precedes an inserted reference, so insertReference puts no comma
   * or plus before the reference after one of them.
   */
  private static final Set<Character> formulaOperators = new HashSet<>(7);
  /**
   * Characters that can start what follows an inserted reference, so no plus is added after it;
   * ')' appears only here, while '(' and '=' appear only in the leading set.
   */
  private static final Set<Character> trailingOperators = new HashSet<>(6);

  static {
    formulaOperators.add(',');
    formulaOperators.add('+');
    formulaOperators.add('-');
    formulaOperators.add('*');
    formulaOperators.add('/');
    formulaOperators.add('(');
    formulaOperators.add(':');
    formulaOperators.add('=');

    trailingOperators.add(',');
    trailingOperators.add('+');
    trailingOperators.add('-');
    trailingOperators.add('*');
    trailingOperators.add('/');
    trailingOperators.add(':');
    trailingOperators.add(')');
  }

  /**
   * Maps option button view ids to the command id strings sent to JavaScript and looked up in
   * commandsById; the highlight count view maps to the highlight-add command.
   */
  private static final SparseArray<String> commandIds = new SparseArray<>();

  static {
    commandIds.put(ResourceIds.bold_button, "bold");
    commandIds.put(ResourceIds.italic_button, "italic");
    commandIds.put(ResourceIds.underline_button, "underline");
    commandIds.put(ResourceIds.strikethrough_button, "strikethrough");
    commandIds.put(ResourceIds.add_col_left_button, "add-col-left");
    commandIds.put(ResourceIds.add_col_right_button, "add-col-right");
    commandIds.put(ResourceIds.add_row_above_button, "add-row-above");
    commandIds.put(ResourceIds.add_row_below_button, "add-row-below");
    commandIds.put(ResourceIds.delete_col_button, "delete-col");
    commandIds.put(ResourceIds.delete_row_button, "delete-row");
    commandIds.put(ResourceIds.add_sheet_button, "add-spreadsheet");
    commandIds.put(ResourceIds.delete_button, "delete");
    commandIds.put(ResourceIds.background_color_button, "mobile-background-color");
    commandIds.put(ResourceIds.sort_button, "sort");
    commandIds.put(ResourceIds.highlight_count, "highlight-add");
  }

  private boolean readOnly;
  private boolean isTablet;
  private boolean allowToolChange;
  private boolean disabled;
  private boolean liveDataMode;
  /**
   * Colors for formula references in order of first appearance; the last one is reused once more
   * distinct references appear than there are colors.
   */
  private static final int[] highlightColors = {
      0xff00991a, 0xff990033, 0xffd68f00, 0xff660099,
      0xffbe33be, 0xff33df00, 0xffffc0cb, 0xfff5deb3, 0xff7fcfd4, 0xff1982d4 };
  private DialogInterface.OnDismissListener dismissListener;
  /**
   * Command whose subcommand or format list is showing; list clicks send their choice under this
   * id.
   */
  private String selectedCommandId;
  /**
   * Id of the last live-data-detail command seen by setCommands, used instead of number-format in
   * live data mode.
   */
  private String liveDataDetailCommand;
  private MentionViewModel viewModel;

  /**
   * Stores the host in a static field before constructing, so every instance shares the host
   * passed most recently.
   */
  public static SpreadsheetKeyboardFragment newInstance(EditorToolbar host) {
    SpreadsheetKeyboardFragment.host = host;
    return new SpreadsheetKeyboardFragment();
  }

  private EditorEventHandler actionDispatcher;
  /**
   * Soft keyboard height in pixels from setKeyboardHeight; 0 means unknown and makes
   * updateWindowFrame2 fall back to a saved or estimated value.
   */
  private int keyboardHeight;

  private static EditorToolbar host;

  /**
   * Shows the number format label for enabled cells and the options label for disabled ones; each
   * is skipped while its view is not yet found.
   */
  private void updateLabelVisibility() {
    if (numberFormatLabel != null) {
      numberFormatLabel.setVisibility(ViewUtils.toVisibility(!disabled));
    }
    if (optionsLabel != null) {
      optionsLabel.setVisibility(ViewUtils.toVisibility(disabled));
    }
  }

  /**
   * Returns defaultValue whenever the text is not a valid int, such as text with no digits or a
   * number too large for int.
   */
  private static int parseIntOrDefault(String label, int defaultValue) {
    try {
      return Integer.parseInt(label);
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  /**
   * Pastes the first clipboard item's text over the current selection, or at the caret when
   * nothing is selected; returns without change when the clipboard is empty or the item has no
   * text.
   */
  private void pasteFromClipboard() {
    final ClipboardManager clipboard =
        (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData data = clipboard.getPrimaryClip();
    if (data == null) {
      return;
    }
    ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
    CharSequence pasteData = item.getText();
    if (pasteData == null) {
      return;
    }

    final int start = editText.getSelectionStart();
    final int end = editText.getSelectionEnd();
    // Start and end are ordered because a selection made backwards has its start after its end;
    // the replace then fires afterTextChanged, which sends the new value.
    editText.getText().replace(Math.min(start, end), Math.max(start, end), pasteData, 0, pasteData.length());
  }

  /**
   * Sends a user-activity report through the dispatcher at most once every 10 seconds and only
   * logs calls inside that window. For example, calls at 0 s and 4 s send once, and a call at 12 s
   * sends again.
   */
  private void reportUserActivityThrottled() {
    final long interval = System.currentTimeMillis() - this.lastActivityReport;
    final int throttle = 10000;
    if (interval >= throttle) {
      Logger2.i(LOG_TAG, "Last call to reportUserActivity was " + interval + "ms ago"
          + ". Sending Op.REPORT_USER_INPUT_ACTIVITY");
      // The timestamp moves only when a report is sent, so ignored calls do not extend the window.
      this.lastActivityReport = System.currentTimeMillis();
      this.actionDispatcher.reportUserInputActivity();
    } else {
      Logger2.i(LOG_TAG, "reportUserActivity call ignored due to previous report " + interval
          + "ms ago");
    }
  }

  /**
   * Focuses the edit text now, then schedules delayed retries that each re-request focus and ask
   * the input method manager to show the soft keyboard.
   */
  private void focusEditText() {
    editText.requestFocus();
    // Retry showing the soft keyboard after 10, 30 and 50 ms.
    for (int i = 1; i <= 5; i += 2) {
      editText.postDelayed(new Runnable() {
        @Override
        public void run() {
          final Activity activity = getActivity();
          // The fragment may be detached or its view gone by the time a retry runs, so that retry
          // is dropped.
          if (editText == null || activity == null) {
            return;
          }
          editText.requestFocus();
          InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
          mgr.showSoftInput(editText, 0);
        }
      }, i * 10);
    }
  }

  /**
   * Scrolls the list to the current format only while the number formats list is showing; the
   * stored id is a subcommand label, the same value collectSubcommands puts in the list, so
   * getPosition can match it.
   */
  private void selectCurrentNumberFormat() {
    if ((listView != null) && (keyboardType == KeyboardType.NUMBER_FORMATS)) {
      final int position = numberFormatAdapter.getPosition(numberFormatId);
      listView.setSelection(position);
    }
  }

  /**
   * Sends the text as the cell's new value with the caret offset; the section type sent is formula
   * when the text starts with '=' and text otherwise, for example '=A1+1' versus '12'.
   */
  private void updateCellValue(String value) {
    checkArgument(value != null);
    if (isGhost || cellReference == null || !cellReference.isInitialized() || disabled || liveDataMode) {
      // Don't do anything in ghost/disabled cell
      return;
    }
    // Any sent edit closes the copy/paste row and shows the view-mode row again.
    setEditViewVisible(false);

    final bridge.ToJs.Builder message = bridge.ToJs.newBuilder()
        .setOp(bridge.ToJs.Op.SPREADSHEET_EDIT_CELL_VALUE);
    final bridge.ToJs.SpreadsheetEditCellValue.Builder cellValue = message.getSpreadsheetEditCellValue().toBuilder();

    final bridge.CellReference.Builder newCellReference = cellReference.toBuilder();
    if (value.startsWith("=")) {
      newCellReference.setSectionType(section.Section.Type.FORMULA_TYPE);
    } else {
      newCellReference.setSectionType(section.Section.Type.TEXT_TYPE);
    }
    cellValue.setEditCellValue(value);
    // Reported as editing only in edit mode with a panel other than options, subcommands or number
    // formats.
    cellValue.setIsEditing(isEditMode()
        && keyboardType != KeyboardType.OPTIONS
        && keyboardType != KeyboardType.SUBCOMMANDS
        && keyboardType != KeyboardType.NUMBER_FORMATS);
    cellValue.setCaretOffset(editText.getSelectionStart());
    cellValue.setCellRef(newCellReference);
    message.setSpreadsheetEditCellValue(cellValue.build());
    actionDispatcher.sendToJs(message.build());
  }

  /**
   * Sets each tab icon to its filled or outlined drawable and shows its key panel from the primary
   * and secondary keyboard types; outside edit mode all tabs are outlined and these panels hidden,
   * because isAnyKeyboardTypeActive returns false there.
   */
  private void updateKeyboardButtons(KeyboardType keyboardType) {
    final boolean alphanumeric = isKeyboardTypeActive(KeyboardType.ALPHANUMERIC);
    if (alphanumeric) {
      this.alphanumericButton.setImageResource(DrawableIds.ic_toolbar_keyboard_text_fill);
    } else {
      this.alphanumericButton.setImageResource(DrawableIds.ic_toolbar_keyboard_text_line);
    }
    this.alphanumericKeys.setVisibility(ViewUtils.toVisibility(alphanumeric));

    boolean numeric;
    if (isTablet) {
      // Numeric toggle button doubles as formula toggle button for tablet and its state depends
      // on both numeric and formula states.
      numeric = isAnyKeyboardTypeActive(new KeyboardType[] {KeyboardType.NUMERIC, KeyboardType.FORMULA});
    } else {
      numeric = isKeyboardTypeActive(KeyboardType.NUMERIC);
    }
    if (numeric) {
      this.numericButton.setImageResource(DrawableIds.ic_toolbar_keyboard_number_fill);
    } else {
      this.numericButton.setImageResource(DrawableIds.ic_toolbar_keyboard_number_line);
    }
    this.numericKeys.setVisibility(ViewUtils.toVisibility(numeric));

    // The formula toggle is never active on tablets.
    boolean formula = !isTablet && isKeyboardTypeActive(KeyboardType.FORMULA);
    if (formula) {
      this.formulaButton.setImageResource(DrawableIds.ic_toolbar_keyboard_formula_fill);
    } else {
      this.formulaButton.setImageResource(DrawableIds.ic_toolbar_keyboard_formula_line);
    }
    this.formulaKeys.setVisibility(ViewUtils.toVisibility(formula));

    // Subcommand lists count as the options tab, so it stays filled while a subcommand list is
    // open.
    boolean options = isAnyKeyboardTypeActive(new KeyboardType[] {
        KeyboardType.OPTIONS, KeyboardType.SUBCOMMANDS
    });
    if (options) {
      this.optionsButton.setImageResource(DrawableIds.ic_toolbar_keyboard_options_fill);
    } else {
      this.optionsButton.setImageResource(DrawableIds.ic_toolbar_keyboard_options_line);
    }
    this.optionsKeys.setVisibility(ViewUtils.toVisibility(options));
  }

  /**
   * Each sheet or delete button is enabled only when its command was received and lacks the
   * disabled flag bit; a missing command disables it, and buttons not yet found are skipped.
   */
  private void updateCommandButtons() {
    if (deleteColButton != null) {
      final parts.UiCommand command = commands.get("delete-col");
      boolean active = command != null && isCommandEnabled(command);
      deleteColButton.setEnabled(active);
    }

    if (deleteRowButton != null) {
      final parts.UiCommand command = commands.get("delete-row");
      boolean active = command != null && isCommandEnabled(command);
      deleteRowButton.setEnabled(active);
    }

    if (addSheetButton != null) {
      final parts.UiCommand command = commands.get("add-spreadsheet");
      boolean active = command != null && isCommandEnabled(command);
      addSheetButton.setEnabled(active);
    }

    if (deleteButton != null) {
      final parts.UiCommand command = commands.get("delete");
      boolean active = command != null && isCommandEnabled(command);
      deleteButton.setEnabled(active);
    }
  }

  /**
   * Looks up the command id for a button view id; an id absent from commandIds gives null, which
   * collectSubcommands answers with an empty list.
   */
  private List<String> getSubcommandsById(final int commandId) {
    final String id = commandIds.get(commandId);
    return getSubcommands(id);
  }

  /**
   * Marks a style button with the selected or unselected background color; a null view, before
   * onCreateView, is skipped.
   */
  private void setStyleButtonActive(View view, boolean active) {
    if (view != null) {
      final Resources res = getResources();
      if (active) {
        view.setBackgroundColor(res.getColor(ColorResources.style_selected));
      } else {
        view.setBackgroundColor((res.getColor(ColorResources.style_unselected)));
      }
    }
  }

  private List<String> getSubcommands(String commandId) {
    return collectSubcommands(commandId, false);
  }

  /**
   * Reads the active flag of the bold, italic, underline and strikethrough commands from the
   * stored commands; a missing command shows as not active. getResources needs an attached
   * fragment, hence the early return.
   */
  private void updateStyleButtons() {
    if (getActivity() == null) {
      Logger2.w(LOG_TAG, "Skipping updateStyleViews because fragment is not attached yet");
      return;
    }
    final parts.UiCommand boldCommand = commands.get("bold");
    boolean active = boldCommand != null && isCommandActive(boldCommand);
    setStyleButtonActive(boldButton, active);

    final parts.UiCommand italicCommand = commands.get("italic");
    active = italicCommand != null && isCommandActive(italicCommand);
    setStyleButtonActive(italicButton, active);

    final parts.UiCommand underlineCommand = commands.get("underline");
    active = underlineCommand != null && isCommandActive(underlineCommand);
    setStyleButtonActive(underlineButton, active);

    final parts.UiCommand strikethroughCommand = commands.get("strikethrough");
    active = strikethroughCommand != null && isCommandActive(strikethroughCommand);
    setStyleButtonActive(strikethroughButton, active);
  }

  /**
   * Returns the shown subcommands of commandId in received order, skipping any with the same
   * disabled bit isCommandEnabled tests; the parent needs flag bit 8 and at least one subcommand,
   * or the list is empty. It also stores the label-to-id map for sendCommand and, when asked, the
   * sublabels for list rows.
   */
  private List<String> collectSubcommands(String commandId, boolean populateSubcommandLabels) {
    if (this.commandsById == null || this.commandsById.isEmpty()) {
      Logger2.i(LOG_TAG, "_commandsMap is not initialized yet");
      return Lists.newArrayList();
    }
    if (!this.commandsById.containsKey(commandId)) {
      Logger2.w(LOG_TAG, "CommandId is missing: " + commandId);
      return Lists.newArrayList();
    }
    final parts.UiCommand command = this.commandsById.get(commandId);
    final List<String> subcommandIds = new ArrayList<>();
    if ((command.getFlags() & 8) != 0 && command.getSubCommandsCount() > 0) {
      final List<parts.UiCommand> subcommands = command.getSubCommandsList();
      final Map<String, String> commandLabelsById = new HashMap<>();
      for (parts.UiCommand subcommand : subcommands) {
        if ((subcommand.getFlags() & 2) != 0) {
          continue;
        }

        // The list entries and map keys are the subcommands' labels and the map values their ids,
        // so lists show labels and sendCommand can recover ids.
        final String subcommandLabel = subcommand.getId();
        final String subcommandId = subcommand.getLabel();
        if (populateSubcommandLabels && subcommand.hasSublabel()) {
          this.subcommandLabels.put(subcommandId, subcommand.getSublabel());
        }
        subcommandIds.add(subcommandId);
        commandLabelsById.put(subcommandId, subcommandLabel);
      }
      // Replaced only when the flag check passes, so an earlier map for the same command stays in
      // place otherwise.
      this.subcommandsByCommand.put(commandId, commandLabelsById);
    }
    return subcommandIds;
  }

  private void invokeCommandById(int commandId, String commandLabel) {
    final String id = commandIds.get(commandId);
    sendCommand(id, commandLabel);
  }

  /**
   * Builds a handle-command message for the current spreadsheet; a non-empty label is first
   * translated to its subcommand id through subcommandsByCommand. The preconditions throw when the
   * command id is empty or no cell has been set.
   */
  private void sendCommand(String commandId, String commandLabel) {
    checkArgument(!TextUtils.isEmpty(commandId));
    checkState(cellReference != null);
    checkState(cellId != null);

    if (!TextUtils.isEmpty(commandLabel)) {
      final Map<String, String> labelsMap = this.subcommandsByCommand.get(commandId);
      // No map means collectSubcommands never listed this command's subcommands, so the choice
      // cannot be translated and nothing is sent.
      if (labelsMap == null) {
        Logger2.w(LOG_TAG, "Subcommands map for " + commandLabel + " is null");
        return;
      }
      commandLabel = labelsMap.get(commandLabel);
    }
    bridge.ToJs.Builder message = bridge.ToJs.newBuilder()
        .setOp(bridge.ToJs.Op.SPREADSHEET_HANDLE_COMMAND);

    final bridge.ToJs.SpreadsheetHandleCommand.Builder command =
        message.getSpreadsheetHandleCommand().toBuilder().setCommand(commandId).setSpreadsheetId(cellId);
    // A label missing from the map became null above, and the message then goes out without a
    // subcommand.
    if (commandLabel != null) {
      command.setSubCommand(commandLabel);
    }
    message.setSpreadsheetHandleCommand(command);

    actionDispatcher.sendToJs(message.build());
  }

  /**
   * Flag bit 2 set marks a command disabled.
   */
  private boolean isCommandEnabled(parts.UiCommand command) {
    return (command.getFlags() & 2) == 0;
  }

  /**
   * Flag bit 1 set marks a command active; the style buttons and the number format scan in
   * setCommands test this bit.
   */
  private boolean isCommandActive(parts.UiCommand command) {
    return (command.getFlags() & 1) > 0;
  }

  /**
   * Also refreshes which label shows; the panel itself changes only on the next setKeyboardType or
   * setCellReference.
   */
  public void setDisabled(boolean disabled) {
    this.disabled = disabled;
    updateLabelVisibility();
  }

  /**
   * Takes effect on the next setKeyboardType, setMode or setCommands call.
   */
  public void setLiveDataMode(boolean liveDataMode) {
    this.liveDataMode = liveDataMode;
  }

  public void setActionDispatcher(EditorEventHandler actionDispatcher) {
    this.actionDispatcher = actionDispatcher;
  }

  /**
   * Rebuilds the id map, scans the commands for the current number format, the highlight count and
   * a live-data-detail command, refreshes the format list adapter, then updates labels and
   * buttons. It can run before onCreateView; the view updates are skipped then by their null and
   * attachment checks.
   */
  public void setCommands(List<parts.UiCommand> commands) {
    Logger2.i(LOG_TAG, "setCommands");
    this.commandList = commands != null ? commands : Lists.<parts.UiCommand>newArrayList();
    this.commands.clear();
    for (parts.UiCommand command : this.commandList) {
      this.commands.put(command.getId(), command);
    }
    for (parts.UiCommand command : this.commandList) {
      // For number-format commands the first active subcommand decides the label: its uppercased
      // sublabel plus a marker, with its label as the selected id; without a sublabel both are
      // cleared. If none is active, the previous values stay.
      if (command.getId().startsWith("number-format")) {
        for (parts.UiCommand subcommand : command.getSubCommandsList()) {
          if ((subcommand.getFlags() & 1) > 0) {
            if (subcommand.hasSublabel()) {
              this.numberFormatText = subcommand.getSublabel().toUpperCase() + " \u25bc";
              this.numberFormatId = subcommand.getLabel();
            } else {
              this.numberFormatText = "";
              this.numberFormatId = "";
            }
            break;
          }
        }
      }
      if (command.getId().equals("highlight-add")) {
        setHighlightCount(0);
      }
      // The count is built from the digits in the label, so a label whose digits are 1 and 2 gives
      // 12; a label with no digits gives 0.
      if (command.getId().equals("highlight-numbered")) {
        setHighlightCount(parseIntOrDefault(command.getLabel().replaceAll("[^0-9]", ""), 0));
      }
      // Sets the format label text from this command's own label and clears the selected id; when
      // both kinds of command are present, whichever comes later in the list wins.
      if (command.getId().startsWith("live-data-detail:")) {
        liveDataDetailCommand = command.getId();
        numberFormatText = command.getLabel();
        numberFormatId = "";
      }
    }
    // Live data mode lists the live-data-detail command's subcommands with sublabels, otherwise
    // the number-format subcommands without them; if no live-data-detail command was seen, the
    // null id gives an empty list.
    List<String> options = liveDataMode ? collectSubcommands(liveDataDetailCommand, true) :
        getSubcommands("number-format");
    // The adapter is reused across calls so a list view already attached to it updates in place.
    if (numberFormatAdapter == null) {
      numberFormatAdapter = new NumberFormatAdapter(App.getInstance(), options);
    } else {
      numberFormatAdapter.clear();
      numberFormatAdapter.addAll(options);
      numberFormatAdapter.notifyDataSetChanged();
    }
    numberFormatAdapter.setSelectedCommand(numberFormatId);
    selectCurrentNumberFormat();
    Logger2.i(LOG_TAG, "Cell's format is " + this.numberFormatText + " - " + this.numberFormatId);
    updateNumberFormatLabel();

    updateStyleButtons();
    updateCommandButtons();
  }

  private void updateNumberFormatLabel() {
    if (numberFormatLabel != null) {
      numberFormatLabel.setText(numberFormatText);
    }
  }

  /**
   * Uses a frameless dialog style with the keyboard theme.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    int style = DialogFragment.STYLE_NO_FRAME;
    int theme = StyleResources.keyboard_theme;
    setStyle(style, theme);
  }

  /**
   * Builds the keyboard: decides the tablet layout, finds panels and buttons, loads the function
   * catalog, wires listeners, and applies the stored mode, format label and highlight count.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // Scoped to the activity, so the panel height posted in updateWindowFrame2 is seen by other
    // users of the same view model in that activity.
    viewModel = new ViewModelProvider(requireActivity()).get(MentionViewModel.class);
    // Runs before inflation because Window.requestFeature must be called before content is added
    // to the window.
    configureWindow();

    final View rootView = inflater.inflate(IdResources.spreadsheet_keyboard, container, false);
    int orientation = getResources().getConfiguration().orientation;
    final boolean isLargeScreen = Config.getScreenSize() == Config.ScreenSize.large;
    final boolean isWide = Config.isTablet();
    // The tablet layout needs a wide device that is either a large screen or in landscape; it
    // merges numeric and formula keys into one layout and hides the separate formula layout and
    // tab.
    isTablet = (isWide && isLargeScreen) || (isWide && orientation == Configuration.ORIENTATION_LANDSCAPE);
    if (isTablet) {
      rootView.findViewById(ResourceIds.formula_layout).setVisibility(View.GONE);
      rootView.findViewById(ResourceIds.formula_tab).setVisibility(View.GONE);
      numericLayout = rootView.findViewById(ResourceIds.numeric_formula_layout);
    } else {
      numericLayout = rootView.findViewById(ResourceIds.numeric_layout);
    }
    formulaLayout = rootView.findViewById(ResourceIds.formula_layout);
    optionsScrollView = rootView.findViewById(ResourceIds.options_scroll_view);
    subcommandsLayout = rootView.findViewById(ResourceIds.subcommands_layout);
    listView = subcommandsLayout.findViewById(ResourceIds.subcommands_list);

    addSheetButton = optionsScrollView.findViewById(ResourceIds.add_sheet_button);
    deleteColButton = optionsScrollView.findViewById(ResourceIds.delete_col_button);
    deleteRowButton = optionsScrollView.findViewById(ResourceIds.delete_row_button);
    deleteButton = optionsScrollView.findViewById(ResourceIds.delete_button);

    final Resources res = rootView.getResources();
    ColorStateList tint = ResourcesCompat.getColorStateList(res, ColorResources.option_tint, null);
    List<TextView> items = Arrays.asList(addSheetButton, deleteColButton, deleteRowButton, deleteButton);
    for (TextView item : items) {
      TextViewCompat.setCompoundDrawableTintMode(item, PorterDuff.Mode.MULTIPLY);
      TextViewCompat.setCompoundDrawableTintList(item, tint);
    }
    // Called right after the buttons are found so commands received before the view existed are
    // reflected.
    updateCommandButtons();

    boldButton = optionsScrollView.findViewById(ResourceIds.bold_button);
    italicButton = optionsScrollView.findViewById(ResourceIds.italic_button);
    underlineButton = optionsScrollView.findViewById(ResourceIds.underline_button);
    strikethroughButton = optionsScrollView.findViewById(ResourceIds.strikethrough_button);
    updateStyleButtons();

    // The catalog page whose name equals the current language code is used, falling back to the
    // default list; if the asset cannot be read the list stays empty and the functions dialog
    // shows nothing.
    functionList = new ArrayList<>();
    InputStream is = null;
    try {
      final AssetManager am = requireActivity().getAssets();
      is = Assets.open(am, "function_catalog.pb");
      final ContentProto.LocalizedFunctions allFunctions = ContentProto.LocalizedFunctions.parseFrom(is);
      final String locale = LocalizedStrings.getLanguageCode();
      boolean isLocalized = false;
      ContentProto.Section functionItems = null;
      for (ContentProto.LocalizedFunctions.Page item : allFunctions.getItemsList()) {
        if (item.getName().equals(locale)) {
          isLocalized = true;
          functionItems = item.getMeta();
          break;
        }
      }
      if (!isLocalized) {
        functionItems = allFunctions.getMeta();
      }
      functionList.addAll(functionItems.getItemsList());
    } catch (IOException e) {
      Logger2.i(LOG_TAG, "Unable to open function_catalog.pb file");
    } finally {
      Closeables.closeStreamQuietly(is);
    }

    functionAdapter = new FunctionAdapter(getActivity(), functionList);

    // Set click listeners and fonts
    List<View> allViews = ViewUtils.getAllDescendants(rootView);
    // Every descendant, not just buttons, gets this fragment as click listener and the regular
    // system font; onClick ignores ids it does not match.
    for (View view : allViews) {
      view.setOnClickListener(this);
      if (view instanceof TextView) {
        ((TextView) view).setTypeface(TypefaceRegistry.SystemFonts.regular);
      }
    }

    // Runs while editText and the tab buttons are still null, so its setKeyboardType call returns
    // early and only the mode, keyboard type and window frame are set here.
    setMode(EditorToolbar.ToolMode.SPREADSHEET_VIEW_MODE);
    viewModeView = rootView.findViewById(ResourceIds.view_mode_layout);
    editModeView = rootView.findViewById(ResourceIds.edit_mode_layout);

    editText = rootView.findViewById(ResourceIds.cell_edit_text);
    // setRawInputType afterwards changes only the type reported to input methods, leaving the rest
    // of the state set up by setInputType(TYPE_NULL) in place.
    editText.setInputType(InputType.TYPE_NULL);
    editText.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    editText.setTextIsSelectable(true);
    KeyboardUtils.hideKeyboard(editText);
    editText.clearFocus();

    // Returning false from onCreateActionMode stops the system text selection bar from appearing;
    // copy, cut and paste are offered by the fragment's own edit-mode row instead.
    editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
      @Override
      public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
      }

      @Override
      public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
      }

      @Override
      public void onDestroyActionMode(ActionMode mode) {
        // Ignore
      }

      @Override
      public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
      }
    });
    // In edit mode a long press shows the copy/paste row and selects the whole cell text; the
    // press is always consumed.
    editText.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        if (isEditMode()) {
          setEditViewVisible(true);
          editText.setCursorVisible(true);
          editText.selectAll();
        }
        return true;
      }
    });
    // Forwards a finished tap to performClick so the click listener runs, and returns false so the
    // edit text still handles the touch itself.
    editText.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
          v.performClick();
        }
        return false;
      }
    });

    updateEditText();
    editText.setOnClickListener(this);
    editText.addTextChangedListener(this);

    editText.setKeyboardListener(new MonitoringEditText.KeyboardListener() {
      @Override
      public void onBackPressed() {
        restoreToolMode();
      }

      @Override
      public void onEnterPressed() {
        // Move one cell down when enter is hit in edit mode.
        if (isEditMode()) {
          moveCellDown();
        }
      }
    });
    // The next action from an input method moves one row down, the same move as enter.
    editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
          moveCell(1, 0);
          return true;
        }
        return false;
      }
    });

    numberFormatLabel = rootView.findViewById(ResourceIds.number_format_label);
    updateNumberFormatLabel();
    // Opens the format list and remembers the current panel so a choice can return to it; a tap
    // while the list is already open does nothing.
    numberFormatLabel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (keyboardType == KeyboardType.NUMBER_FORMATS) {
          return;
        }
        selectedCommandId = liveDataMode ? liveDataDetailCommand : "number-format";
        secondaryKeyboardType = keyboardType;
        setKeyboardType(KeyboardType.NUMBER_FORMATS);
        if (isViewMode()) {
          // If editor is in the view mode, pressing keyboard should make it go into the edit mode.
          host.setToolMode(EditorToolbar.ToolMode.SPREADSHEET_EDIT_MODE);
        }
        editText.clearFocus();
      }
    });

    optionsLabel = rootView.findViewById(ResourceIds.options_label);
    updateLabelVisibility();

    // Keyboard buttons.
    alphanumericButton = rootView.findViewById(ResourceIds.abc_button);
    alphanumericKeys = rootView.findViewById(ResourceIds.abc_keys);
    numericButton = rootView.findViewById(ResourceIds.number_button);
    numericKeys = rootView.findViewById(ResourceIds.number_keys);
    formulaButton = rootView.findViewById(ResourceIds.formula_button);
    formulaKeys = rootView.findViewById(ResourceIds.formula_keys);
    optionsButton = rootView.findViewById(ResourceIds.options_button);
    optionsKeys = rootView.findViewById(ResourceIds.options_keys);
    toolButton = rootView.findViewById(ResourceIds.top_back_button);
    toolButton.setOnClickListener(this);
    highlightFrame = rootView.findViewById(ResourceIds.highlight_frame);
    highlightFrame.setClickable(true);
    highlightFrame.setEnabled(true);
    highlightIcon = highlightFrame.findViewById(ResourceIds.highlight_icon);
    highlightCount = highlightFrame.findViewById(ResourceIds.highlight_count);
    highlightCount.setTypeface(Typeface.SANS_SERIF);
    setHighlightCount(highlightNumber);

    alphanumericButton.setOnClickListener(this);
    numericButton.setOnClickListener(this);
    formulaButton.setOnClickListener(this);
    optionsButton.setOnClickListener(this);
    highlightFrame.setOnClickListener(this);

    // Back, on release, while the edit text lacks focus leaves edit mode or stops editing; all
    // other keys are consumed for disabled or live data cells in edit mode.
    requireDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (!editText.hasFocus() && (keyCode == KeyEvent.KEYCODE_BACK)
            && event != null && event.getAction() == KeyEvent.ACTION_UP) {
          restoreToolMode();
          return true;
        }
        return (disabled || liveDataMode) && isEditMode();
      }
    });

    return rootView;
  }

  /**
   * Switches between view and edit mode, forcing view mode on read-only documents and throwing
   * IllegalArgumentException for any other tool mode. The transition flags are computed from the
   * old mode before it is replaced. It re-applies the panel, resizes the window, resends the value
   * with the new editing state, and has the host scroll to the cell when edit mode is entered.
   */
  public void setMode(EditorToolbar.ToolMode mode) {
    final boolean leaveEditMode = this.isEditMode() && mode == EditorToolbar.ToolMode.SPREADSHEET_VIEW_MODE;
    final boolean enterEditMode = this.isViewMode() && mode == EditorToolbar.ToolMode.SPREADSHEET_EDIT_MODE;
    final boolean sameMode = (this.isViewMode() && mode == EditorToolbar.ToolMode.SPREADSHEET_VIEW_MODE) ||
        (this.isEditMode() && mode == EditorToolbar.ToolMode.SPREADSHEET_EDIT_MODE);
    if (readOnly) {
      Logger2.i(LOG_TAG, "setMode on read-only doc: " + mode + ", forcing view mode");
      mode = EditorToolbar.ToolMode.SPREADSHEET_VIEW_MODE;
    } else {
      Logger2.i(LOG_TAG, "setMode: " + mode);
    }
    // Only view and edit modes are supported.
    checkArgument(mode == EditorToolbar.ToolMode.SPREADSHEET_VIEW_MODE
        || mode == EditorToolbar.ToolMode.SPREADSHEET_EDIT_MODE);

    // Entering view mode closes the copy/paste row first.
    if (mode == EditorToolbar.ToolMode.SPREADSHEET_VIEW_MODE) {
      setEditViewVisible(false);
    }

    this.toolMode = mode;
    if (editText != null) {
      // The soft keyboard may open on focus only for cells that accept typing; the cursor shows
      // only in edit mode with a text panel.
      editText.setShowSoftInputOnFocus(!disabled && !liveDataMode);
      editText.setCursorVisible(this.isEditMode() && isTextKeyboard());
      if (isViewMode()) {  // Remove highlighted font.
        editText.setText(editText.getText().toString());
      }
      // Resends the value so JavaScript sees the new editing state; ghost, disabled and live data
      // cells send nothing.
      updateCellValue(editText.getText().toString());
    }
    if (this.keyboardType != KeyboardType.NONE) {
      setKeyboardType(this.keyboardType);
    }
    if (sameMode || enterEditMode) {
      updateWindowFrame2();
    }
    // The frame is left alone only when leaving edit mode from the alphanumeric keyboard on a
    // screen without a hardware keyboard. This means updateWindowFrame2 can run twice in one call.
    if (this.keyboardType != KeyboardType.ALPHANUMERIC || !leaveEditMode || Config.hasHardwareKeyboard()) {
      updateWindowFrame2();
    }
    // In view mode a non-text panel is dropped in favour of the text keyboard.
    if (this.isViewMode() && !isTextKeyboard()) {
      setKeyboardType(KeyboardType.ALPHANUMERIC);
    }
    if (enterEditMode) {
      host.scrollToCurrentCell();
    }
  }

  public void setAllowToolChangeValue(boolean allowToolChange) {
    this.allowToolChange = allowToolChange;
  }

  private boolean isViewMode() {
    return this.toolMode == EditorToolbar.ToolMode.SPREADSHEET_VIEW_MODE;
  }

  private boolean isEditMode() {
    return this.toolMode == EditorToolbar.ToolMode.SPREADSHEET_EDIT_MODE;
  }

  private boolean isTextKeyboard() {
    return this.keyboardType == KeyboardType.ALPHANUMERIC
        || this.keyboardType == KeyboardType.NUMERIC
        || this.keyboardType == KeyboardType.FORMULA;
  }

  private boolean isKeyboardTypeActive(KeyboardType keyboardType) {
    return isAnyKeyboardTypeActive(new KeyboardType[]{keyboardType});
  }

  /**
   * True only in edit mode and when the primary or secondary keyboard type is one of the given
   * types; for example, with number formats opened from the numeric panel, NUMERIC still counts as
   * active.
   */
  private boolean isAnyKeyboardTypeActive(KeyboardType[] keyboardTypeVarArgs) {
    boolean match = false;
    if (!this.isEditMode()) {
      return false;
    }
    for (KeyboardType type : keyboardTypeVarArgs) {
      if (this.keyboardType == type || this.secondaryKeyboardType == type) {
        match = true;
        break;
      }
    }
    return match;
  }

  public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
    this.dismissListener = listener;
  }

  public void setReadOnly(boolean isReadOnly) {
    this.readOnly = isReadOnly;
  }

  /**
   * Positive counts show the number and select the icon; zero or negative clears the text and
   * deselects it.
   */
  public void setHighlightCount(int count) {
    this.highlightNumber = count;
    if (highlightCount != null && highlightIcon != null) {
      if (count > 0) {
        highlightCount.setText(Integer.toString(count));
        highlightIcon.setSelected(true);
      } else {
        highlightCount.setText("");
        highlightIcon.setSelected(false);
      }
    }
  }

  /**
   * Forwards a hardware key to the cell only in edit mode with a text panel showing; other keys
   * are dropped.
   */
  public void dispatchKeyToEditor(KeyEvent event) {
    if (editText != null && isEditMode() && isTextKeyboard()) {
      editText.dispatchKeyEvent(event);
    }
  }

  /**
   * Swaps between the view-mode row and the copy/paste row; does nothing before both are found.
   */
  private void setEditViewVisible(boolean editViewVisible) {
    if (viewModeView == null || editModeView == null) {
      return;
    }
    if (editViewVisible) {
      viewModeView.setVisibility(View.GONE);
      editModeView.setVisibility(View.VISIBLE);
    } else {
      viewModeView.setVisibility(View.VISIBLE);
      editModeView.setVisibility(View.GONE);
    }
  }

  /**
   * Puts the caret at the end and refreshes the hint; since the text equals cellContent,
   * afterTextChanged normally sends nothing, but a null cellContent becomes empty text that
   * afterTextChanged then stores and passes on.
   */
  private void updateEditText() {
    if (editText != null) {
      editText.setText(cellContent);
      editText.setSelection(editText.length());
      editText.setHint(getKeyboardHint());
    }
  }

  /**
   * No cell gives a mode-specific hint string, a ghost cell shows its ghost content, and any other
   * cell shows its position expression.
   */
  private String getKeyboardHint() {
    if (cellReference == null) {
      if (isViewMode()) {
        return getString(StringResources.hint_view_mode);
      } else {
        return getString(StringResources.hint_edit_mode);
      }
    } else {
      if (isGhost) {
        return ghostContent;
      } else {
        return cellReference.getPositionExpr();
      }
    }
  }

  /**
   * Builds a key-down event, adding the shift meta state when asked so the edit text maps the key
   * to its shifted symbol, which the dollar and percent keys rely on.
   */
  private static KeyEvent createKeyEvent(int keyCode, boolean shift) {
    KeyEvent event;
    if (shift) {
      event = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
          KeyEvent.ACTION_DOWN, keyCode, 0, KeyEvent.META_SHIFT_ON, 0, 0);
    } else {
      event = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
    }
    return event;
  }

  private void setViewVisibleForType(final View view, final KeyboardType type) {
    setViewVisibleForTypes(view, new KeyboardType[]{type});
  }

  /**
   * Only the primary keyboard type counts here, unlike isAnyKeyboardTypeActive, and visibility
   * does not depend on the mode.
   */
  private void setViewVisibleForTypes(View view, KeyboardType[] types) {
    if (view != null) {
      boolean visible = false;
      for (KeyboardType type : types) {
        if (this.keyboardType == type) {
          visible = true;
          break;
        }
      }
      view.setVisibility(ViewUtils.toVisibility(visible));
    }
  }

  /**
   * Stores and sends the text only when it differs from cellContent, so programmatic setText calls
   * with the same string, including span refreshes, produce no second message.
   */
  @Override
  public void afterTextChanged(Editable s) {
    if (cellContent == null || !cellContent.equals(s.toString())) {
      cellContent = s.toString();
      updateCellValue(s.toString());
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Do nothing.
  }

  public bridge.CellReference getCellReference() {
    return cellReference;
  }

  public String getCellId() {
    return cellId;
  }

  public KeyboardType getKeyboardType() {
    return this.keyboardType;
  }

  /**
   * Clears not-focusable so the edit text can take input focus, and sets not-touch-modal with
   * watch-outside-touch so touches outside the keyboard reach the activity's window.
   */
  protected void configureWindow() {
    final Window dialogWindow = requireDialog().getWindow();
    dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
    dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
  }

  /**
   * Loads a newly selected cell. cellId must be set before materializeGhostContent checks it, and
   * commandsById must be built before setCommands so collectSubcommands can list subcommands. The
   * panel is then kept or re-chosen, the value resent in edit mode, and user activity reported at
   * most every 10 seconds.
   */
  public void setCellReference(bridge.CellReference newCellReference, String value,
      List<parts.UiCommand> commands, String cellContent, String ghostContent) {
    Logger2.i(LOG_TAG, "setCellReference");
    setEditViewVisible(false);
    cellReference = newCellReference;
    this.cellContent = cellContent;
    cellId = value;
    this.ghostContent = ghostContent;
    isGhost = (ghostContent != null && ghostContent.length() != 0);
    // Old highlight ranges belong to the previous cell's text, so they are cleared here.
    this.selectionRanges = Lists.newArrayList();
    this.referenceRanges = Lists.newArrayList();
    materializeGhostContent();
    updateEditText();
    commandsById = new HashMap<String, parts.UiCommand>();
    if (commands != null) {
      for (parts.UiCommand command : commands) {
        commandsById.put(command.getId(), command);
      }
    }
    setCommands(commands);
    // An empty cell in edit mode keeps whichever panel the user had; otherwise the panel is chosen
    // from the cell, except that an open options panel stays.
    final boolean autoSelectKeyboard = toolMode == EditorToolbar.ToolMode.SPREADSHEET_EDIT_MODE
        && TextUtils.isEmpty(this.cellContent)
        && keyboardType != KeyboardType.NONE;
    if (!autoSelectKeyboard && keyboardType != KeyboardType.OPTIONS) {
      setKeyboardType(resolveKeyboardType());
    }
    // In edit mode the loaded content is sent at once so JavaScript knows the cell is being
    // edited.
    if (isEditMode()) {
      updateCellValue(this.cellContent);
    }

    // Report user activity to the server.
    reportUserActivityThrottled();
  }

  /**
   * Picks the panel for the current cell in priority order: options for disabled or live data
   * cells, formula for a formula section, numeric when the content parses as a number, percent or
   * currency, and alphanumeric otherwise. For example, content '42' gives NUMERIC and 'abc'
   * ALPHANUMERIC.
   */
  private KeyboardType resolveKeyboardType() {
    if (disabled || liveDataMode) {
      return KeyboardType.OPTIONS;
    }
    if (cellReference != null && cellReference.isInitialized() && !isGhost
        && cellReference.getSectionType() == section.Section.Type.FORMULA_TYPE) {
      return KeyboardType.FORMULA;
    }
    if (!TextUtils.isEmpty(cellContent) && isNumericInput(cellContent)) {
      return KeyboardType.NUMERIC;
    }
    return KeyboardType.ALPHANUMERIC;
  }

  public boolean isGhostContent() {
    return isGhost;
  }

  /**
   * Persists the height as a guess only when it changes, so later sessions can start from it.
   */
  public void setKeyboardHeight(int keyboardHeight) {
    if (this.keyboardHeight != keyboardHeight) {
      Prefs.setKeyboardHeightGuess(keyboardHeight);
    }
    this.keyboardHeight = keyboardHeight;
  }

  /**
   * Asks JavaScript to turn a ghost cell's content into real content; non-ghost cells send
   * nothing, and a missing spreadsheet id throws IllegalStateException.
   */
  private void materializeGhostContent() {
    checkState(this.cellId != null);
    Logger2.i(LOG_TAG, "materializeGhostContentIfNecessary: " + isGhost);
    if (isGhost) {
      final bridge.ToJs.Builder message = bridge.ToJs.newBuilder()
          .setOp(bridge.ToJs.Op.SPREADSHEET_MATERIALIZE_GHOST_CONTENT);

      final bridge.ToJs.SpreadsheetMaterializeGhostContent.Builder field =
          message.getSpreadsheetMaterializeGhostContent().toBuilder();
      field.setSpreadsheetId(this.cellId);
      message.setSpreadsheetMaterializeGhostContent(field);
      actionDispatcher.sendToJs(message.build());
    }
  }

  /**
   * Keeps the stored reference in step when a row's section id is renamed; protobuf messages are
   * immutable, so a rebuilt copy replaces the field.
   */
  public void remapRowId(String newReference, String oldReference) {
    if (cellReference.isInitialized() && cellReference.getRow().getSectionId().equals(oldReference)) {
      final bridge.AxisReference details = cellReference.getRow();
      cellReference = cellReference.toBuilder().setRow(details.toBuilder().setSectionId(newReference)).build();
    }
  }

  /**
   * Column counterpart of remapRowId, rebuilding the reference with the new column section id.
   */
  public void remapColId(String newReference, String oldReference) {
    if (cellReference.isInitialized() && cellReference.getCol().getSectionId().equals(oldReference)) {
      final bridge.AxisReference details = cellReference.getCol();
      cellReference = cellReference.toBuilder().setCol(details.toBuilder().setSectionId(newReference)).build();
    }
  }

  /**
   * Colors the cell text: each distinct referenced string gets the next highlight color shared by
   * all its occurrences, and selection ranges get one fixed color. Ranges are (start, length)
   * pairs, and any running past the end of cellContent are skipped. The text is reset only when
   * there is something to color, and the caret is put back.
   */
  public void setHighlightRanges(List<Pair<Integer, Integer>> selectionRanges,
      List<Pair<Integer, Integer>> formulaReferences) {
    this.selectionRanges = selectionRanges;
    this.referenceRanges = formulaReferences;

    boolean active = referenceRanges != null && !referenceRanges.isEmpty();
    boolean dirty = active;

    // Nothing is colored for empty content or before the view exists, though the ranges are still
    // stored for insertReference.
    if (this.editText == null || TextUtils.isEmpty(cellContent)) {
      return;
    }
    // Saved because setText below moves the caret.
    final int cursor = editText.getSelectionStart();

    final Spannable text = new SpannableString(this.cellContent);
    final Map<String, List<Pair<Integer, Integer>>> references = new HashMap<>();
    final Map<String, Integer> colorIds = new HashMap<>();

    if (referenceRanges != null && !referenceRanges.isEmpty()) {
      active = true;
      for (Pair<Integer, Integer> item : this.referenceRanges) {
        if (item.first + item.second <= this.cellContent.length()) {
          final String reference = this.cellContent.substring(item.first, item.first + item.second);
          // Group the ranges by referenced text; each text gets its own color.
          if (!references.containsKey(reference)) {
            // Colors go in order of first appearance, capped at the last: with references 'A1',
            // 'B2', 'A1', A1 gets color 0 and B2 color 1, and the eleventh distinct reference and
            // later ones all get color 9.
            colorIds.put(reference, Math.min(references.size(), highlightColors.length - 1));
            references.put(reference, Lists.newArrayList());
          }
          references.get(reference).add(item);
        }
      }
    }
    if (!references.isEmpty()) {
      for (Map.Entry<String, List<Pair<Integer, Integer>>> entry : references.entrySet()) {
        final String name = entry.getKey();
        final int textColor = highlightColors[colorIds.get(name)];
        for (Pair<Integer, Integer> item : entry.getValue()) {
          if (item.first + item.second <= this.cellContent.length()) {
            text.setSpan(new ForegroundColorSpan(textColor), item.first, item.first + item.second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          }
        }
      }
    }

    if (selectionRanges != null && !selectionRanges.isEmpty()) {
      active = true;
      final int textColor = 0xff2384d1;
      for (Pair<Integer, Integer> item : this.selectionRanges) {
        if (item.first + item.second <= this.cellContent.length()) {
          text.setSpan(new ForegroundColorSpan(textColor), item.first, item.first + item.second,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
      }
    }

    // setText fires afterTextChanged, but the plain text matches cellContent, so nothing is
    // resent.
    if (dirty || active) {
      editText.setText(text);
      editText.setSelection(cursor);
    }
  }

  /**
   * Trims and accepts plain doubles such as '1e3', or text that the default locale's percent or
   * currency format can parse; empty input throws IllegalArgumentException.
   */
  private static boolean isNumericInput(String input) {
    checkArgument(!TextUtils.isEmpty(input));
    input = input.trim();
    return isNumeric(input) || isPercentFormat(input) || isCurrencyFormat(input);
  }

  private static boolean isNumeric(String input) {
    try {
      Double.parseDouble(input);
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  private static boolean isCurrencyFormat(String input) {
    try {
      final NumberFormat format = NumberFormat.getCurrencyInstance();
      format.parse(input);
    } catch (ParseException e) {
      return false;
    }
    return true;
  }

  private static boolean isPercentFormat(String input) {
    try {
      final NumberFormat format = NumberFormat.getPercentInstance();
      format.parse(input);
    } catch (ParseException e) {
      return false;
    }
    return true;
  }

  /**
   * Routes every click by view id: key buttons send key events into the edit text, navigation keys
   * move the cell, option buttons send commands or open subcommand lists, and tab buttons change
   * panel and enter edit mode. Ids it does not match are ignored.
   */
  @Override
  public void onClick(View v) {
    int id = v.getId();
    if ((id == ResourceIds.key_1) || (id == ResourceIds.numeric_key_1) || (id == ResourceIds.formula_key_1)) {
      editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1));
    } else if ((id == ResourceIds.key_2) || (id == ResourceIds.numeric_key_2) || (id == ResourceIds.formula_key_2)) {
      editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2));
    } else if ((id == ResourceIds.key_3) || (id == ResourceIds.numeric_key_3) || (id == ResourceIds.formula_key_3)) {
      editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3));
    } else if ((id == ResourceIds.key_4) || (id == ResourceIds.numeric_key_4) || (id == ResourceIds.formula_key_4)) {
      editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_4));
    } else if ((id == ResourceIds.key_5) || (id == ResourceIds.numeric_key_5) || (id == ResourceIds.formula_key_5)) {
      editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5));
    } else if ((id == ResourceIds.key_6) || (id == ResourceIds.numeric_key_6) || (id == ResourceIds.formula_key_6)) {
      editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_6));
    } else if ((id == ResourceIds.key_7) || (id == ResourceIds.numeric_key_7) || (id == ResourceIds.formula_key_7)) {
      editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_7));
    } else if ((id == ResourceIds.key_8) || (id == ResourceIds.numeric_key_8) || (id == ResourceIds.formula_key_8)) {
      editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_8));
    } else if ((id == ResourceIds.key_9) || (id == ResourceIds.numeric_key_9) || (id == ResourceIds.formula_key_9)) {
      editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_9));
    } else if ((id == ResourceIds.key_0) || (id == ResourceIds.numeric_key_0) || (id == ResourceIds.formula_key_0)) {
      editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0));
    } else if (id == ResourceIds.numeric_key_comma) {
      editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_COMMA));
    } else if ((id == ResourceIds.key_period) || (id == ResourceIds.numeric_key_period)
        || (id == ResourceIds.formula_key_period)) {
      editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PERIOD));
    } else if ((id == ResourceIds.key_dollar) || (id == ResourceIds.numeric_key_dollar)
        || (id == ResourceIds.formula_key_dollar)) {
      // Symbols without their own key code are sent as shifted digit or punctuation keys, leaving
      // the edit text's key mapping to produce the character.
      editText.dispatchKeyEvent(createKeyEvent(KeyEvent.KEYCODE_4, true));
    } else if ((id == ResourceIds.key_percent) || (id == ResourceIds.numeric_key_percent)
        || (id == ResourceIds.formula_key_percent)) {
      editText.dispatchKeyEvent(createKeyEvent(KeyEvent.KEYCODE_5, true));
    } else if ((id == ResourceIds.key_less) || (id == ResourceIds.formula_key_less)) {
      editText.dispatchKeyEvent(createKeyEvent(KeyEvent.KEYCODE_COMMA, true));
    } else if ((id == ResourceIds.key_greater) || (id == ResourceIds.formula_key_greater)) {
      editText.dispatchKeyEvent(createKeyEvent(KeyEvent.KEYCODE_PERIOD, true));
    } else if ((id == ResourceIds.key_left_paren) || (id == ResourceIds.formula_key_left_paren)) {
      editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_NUMPAD_LEFT_PAREN));
    } else if ((id == ResourceIds.key_right_paren) || (id == ResourceIds.formula_key_right_paren)) {
      editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_NUMPAD_RIGHT_PAREN));
    } else if ((id == ResourceIds.key_comma) || (id == ResourceIds.formula_key_comma)) {
      editText.dispatchKeyEvent(createKeyEvent(KeyEvent.KEYCODE_COMMA, false));
    } else if ((id == ResourceIds.key_colon) || (id == ResourceIds.formula_key_colon)) {
      editText.dispatchKeyEvent(createKeyEvent(KeyEvent.KEYCODE_SEMICOLON, true));
    } else if ((id == ResourceIds.key_ampersand) || (id == ResourceIds.formula_key_ampersand)) {
      editText.dispatchKeyEvent(createKeyEvent(KeyEvent.KEYCODE_7, true));
    } else if ((id == ResourceIds.key_plus) || (id == ResourceIds.numeric_key_plus) || (id == ResourceIds.formula_key_plus)) {
      editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PLUS));
    } else if ((id == ResourceIds.key_minus) || (id == ResourceIds.numeric_key_minus)
        || (id == ResourceIds.formula_key_minus)) {
      editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MINUS));
    } else if ((id == ResourceIds.key_divide) || (id == ResourceIds.formula_key_divide)) {
      editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_NUMPAD_DIVIDE));
    } else if ((id == ResourceIds.key_pound) || (id == ResourceIds.formula_key_pound)) {
      editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_POUND));
    } else if (id == ResourceIds.key_caret) {
      editText.dispatchKeyEvent(createKeyEvent(KeyEvent.KEYCODE_6, true));
    } else if ((id == ResourceIds.key_multiply) || (id == ResourceIds.formula_key_multiply)) {
      editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_NUMPAD_MULTIPLY));
    } else if ((id == ResourceIds.key_done) || (id == ResourceIds.numeric_key_done) || (id == ResourceIds.formula_key_done)) {
      // Done moves one row down and next moves one column right; the typed value was already sent
      // as it changed.
      moveCellDown();
    } else if ((id == ResourceIds.key_next) || (id == ResourceIds.numeric_key_next)) {
      moveCell(0, 1);
    } else if ((id == ResourceIds.key_delete) || (id == ResourceIds.numeric_key_delete)
        || (id == ResourceIds.formula_key_delete)) {
      editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    } else if ((id == ResourceIds.key_equals) || (id == ResourceIds.formula_key_equals)) {
      // Makes the content a formula by prefixing '=' once, then puts the caret at the end and
      // switches to the formula panel.
      String text = editText.getText().toString();
      if (!text.startsWith("=")) {
        editText.setText("=" + text);
      }
      editText.setSelection(editText.length());
      setKeyboardType(KeyboardType.FORMULA);
    } else if ((id == ResourceIds.key_functions) || (id == ResourceIds.formula_key_functions)) {
      // Builds a searchable dialog of catalog functions two thirds of the screen high; choosing
      // one inserts it as a call at the caret, and both choosing and dismissing return to the
      // formula panel.
      Activity activity = getActivity();
      if (activity == null) {
        Logger2.w(LOG_TAG, "Spreadsheet keyboard is not attached to activity");
        return;
      }
      final Dialog dialog = new Dialog(getActivity());
      dialog.setTitle(StringResources.functions_title);
      dialog.setContentView(IdResources.function_dialog);

      dialog.setCanceledOnTouchOutside(true);
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
          | WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
      // A fresh adapter each time starts unfiltered, since filtering replaces the adapter's
      // contents.
      functionAdapter = new FunctionAdapter(getActivity(), functionList);
      final ClearableSearchEditText searchEditText = dialog.findViewById(ResourceIds.search_function);
      searchEditText.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
      searchEditText.addTextChangedListener(new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
          functionAdapter.getFilter().filter(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          // Ignore
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // Ignore
        }
      });

      final int height = (int) (ScreenDensity.getScreenHeight(activity) * 2.0 / 3.0);
      final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
      dialog.getWindow().setLayout(params.width, height);
      final ListView listView = dialog.findViewById(ResourceIds.function_list);
      dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
          searchEditText.clearFocus();
          KeyboardUtils.hideKeyboard(searchEditText);
          setKeyboardType(KeyboardType.FORMULA);
        }
      });
      listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
          final ContentProto.FunctionCall item = functionAdapter.getItem(position);
          insertReference(item.getName(), true);
          KeyboardUtils.hideKeyboard(searchEditText);
          setKeyboardType(KeyboardType.FORMULA);
          dialog.dismiss();
        }
      });
      listView.setAdapter(functionAdapter);
      dialog.show();
    } else if ((id == ResourceIds.key_function_1) || (id == ResourceIds.key_function_2) || (id == ResourceIds.key_function_3)
        || (id == ResourceIds.formula_key_function_1) || (id == ResourceIds.formula_key_function_2)) {
      // Shortcut keys insert the function name shown on the button.
      insertReference(((TextView) v).getText().toString(), true);
    } else if ((id == ResourceIds.key_space) || (id == ResourceIds.key_space_2)
        || (id == ResourceIds.formula_key_space) || (id == ResourceIds.formula_key_space_2)) {
      editText.dispatchKeyEvent(createKeyEvent(KeyEvent.KEYCODE_SPACE, false));
    } else if ((id == ResourceIds.add_col_left_button)
        || (id == ResourceIds.add_col_right_button)
        || (id == ResourceIds.add_row_above_button)
        || (id == ResourceIds.add_row_below_button)
        || (id == ResourceIds.delete_col_button)
        || (id == ResourceIds.delete_row_button)
        || (id == ResourceIds.add_sheet_button)
        || (id == ResourceIds.delete_button)) {
      invokeCommandById(id, null);
    } else if ((id == ResourceIds.bold_button)
        || (id == ResourceIds.italic_button)
        || (id == ResourceIds.underline_button)
        || (id == ResourceIds.strikethrough_button)) {
      // The style buttons read the stored command flags, so they show the new state only after
      // setCommands delivers updated commands.
      invokeCommandById(id, null);
      updateStyleButtons();
    } else if ((id == ResourceIds.background_color_button) || (id == ResourceIds.sort_button)) {
      // Show the list of subcommands of this command.
      subcommandAdapter = new SubcommandAdapter(getActivity(), getSubcommandsById(id));
      // The adapter is built before selectedCommandId is set, and setKeyboardType then attaches it
      // to the shared list view; a view id missing from commandIds fails the state check.
      selectedCommandId = commandIds.get(id);
      checkState(!TextUtils.isEmpty(selectedCommandId));
      setKeyboardType(KeyboardType.SUBCOMMANDS);
    } else if (id == ResourceIds.cell_edit_text) {
      // Tapping the cell from a non-text panel picks a text panel from the cell's content; in view
      // mode the host is asked to enter edit mode, otherwise the chosen panel is applied now.
      if (keyboardType != KeyboardType.ALPHANUMERIC
          && keyboardType != KeyboardType.NUMERIC
          && keyboardType != KeyboardType.FORMULA) {
        keyboardType = resolveKeyboardType();
      }
      if (isViewMode()) {
        switchToEditMode();
      } else {
        setKeyboardType(keyboardType);
      }
    } else if (id == ResourceIds.abc_button) {
      // Tab buttons set the panel first, then ask the host for edit mode.
      setKeyboardType(KeyboardType.ALPHANUMERIC);
      switchToEditMode();
    } else if (id == ResourceIds.number_button) {
      setKeyboardType(KeyboardType.NUMERIC);
      switchToEditMode();
    } else if (id == ResourceIds.formula_button) {
      setKeyboardType(KeyboardType.FORMULA);
      switchToEditMode();
    } else if (id == ResourceIds.options_button) {
      setKeyboardType(KeyboardType.OPTIONS);
      switchToEditMode();
    } else if (id == ResourceIds.top_back_button) {
      KeyboardUtils.hideKeyboard(editText);
      restoreToolMode();
    } else if (id == ResourceIds.highlight_frame || id == ResourceIds.highlight_count) {
      // Sends highlight-add and switches the toolbar to basic mode, but only when tool changes are
      // allowed.
      if (allowToolChange) {
        invokeCommandById(ResourceIds.highlight_count, null);
        host.setToolMode(EditorToolbar.ToolMode.BASIC_MODE);
      }
    } else if (id == ResourceIds.copy_button) {
      // Copy, paste and cut each close the copy/paste row afterwards; cancel only closes it.
      copySelection(true);
      setEditViewVisible(false);
    } else if (id == ResourceIds.paste_button) {
      pasteFromClipboard();
      setEditViewVisible(false);
    } else if (id == ResourceIds.cut_button) {
      copySelection(false);
      setEditViewVisible(false);
    } else if (id == ResourceIds.cancel_button) {
      setEditViewVisible(false);
    }
  }

  /**
   * Copies the selected text to the clipboard as plain text and, for cut, also removes it, which
   * afterTextChanged then sends as the new value; with no selection an empty string is copied.
   */
  private void copySelection(boolean copyOnly) {
    ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
    final int start = editText.getSelectionStart();
    final int end = editText.getSelectionEnd();
    String textCopied = editText.getText().toString().substring(Math.min(start, end), Math.max(start, end));
    ClipData clip = ClipData.newPlainText("Copied Text", textCopied);
    clipboard.setPrimaryClip(clip);

    if (!copyOnly) {
      // delete the copied text when cutting
      final Editable text = editText.getText();
      text.replace(Math.min(start, end), Math.max(start, end), "", 0, 0);
    }
  }

  /**
   * Inserts a cell reference, or with isFunction a function call, at the caret, making the content
   * a formula first. A reference equal to the cell's own column and row labels is ignored, and a
   * caret inside an existing reference replaces it. Otherwise a comma or plus goes before it and a
   * plus after it when neighbours are not operators: '=A1' plus 'B2' gives '=A1+B2' with the caret
   * at 6.
   */
  public void insertReference(String reference, boolean isFunction) {
    if (this.editText == null) {
      return;
    }
    // Prevent inserting own cell reference into an expression itself
    if (!isFunction && this.cellReference != null
        && reference.equals(this.cellReference.getColLabel() + this.cellReference.getRowLabel())) {
      return;
    }
    String text = editText.getText().toString();
    // Start a formula if the cell doesn't already have one
    int offset = editText.getSelectionStart();
    // Adding '=' shifts every later position by one, so the caret offset moves with it.
    if (!text.startsWith("=")) {
      offset++;
      text = "=" + text;
    }

    if (!isFunction && referenceRanges != null && !referenceRanges.isEmpty()) {
      for (Pair<Integer, Integer> item : referenceRanges) {
        final int end = item.first + item.second;
        // If cursor is inside the reference, fully replace that reference
        if ((item.first < offset) && (offset < end)) {
          final String output = text.substring(0, item.first) + reference + text.substring(end);
          editText.setText(output);
          cellContent = output;
          int newCursorLocation = Math.min(offset, output.length());
          if (offset > end) {
            newCursorLocation = end - 1;
          }
          editText.setSelection(newCursorLocation);
          return;
        }
      }
    }

    // Prefix a comma inside parentheses, else a plus, if the character right before isn't an operator.
    for (int position = offset - 1; position >= 1; position--) {
      final char current = text.charAt(position);
      if (Character.isWhitespace(current)) {
        continue;
      }
      if (formulaOperators.contains(current)) {
        break;
      }
      final char[] charArray = text.substring(0, position + 1).toCharArray();
      int parentheses = 0;
      for (char item : charArray) {
        if (item == '(') {
          parentheses++;
        } else if (item == ')') {
          parentheses--;
        }
      }
      if (parentheses > 0) {
        reference = "," + reference;
      } else {
        reference = "+" + reference;
      }
      break;
    }

    // Append a plus if the character right after isn't an operator; for a function
    // the plus goes after its parentheses.
    String addendum = "";
    // Scans forward over whitespace; when the next character is not in trailingOperators, a plus
    // follows the reference, or for a function follows its parentheses, so inserting 'C3' right
    // before 'D4' gives 'C3+D4'.
    for (int position = offset; position < text.length(); position++) {
      final char current = text.charAt(position);
      if (Character.isWhitespace(current)) {
        continue;
      }
      if (!trailingOperators.contains(current)) {
        if (isFunction) {
          addendum = "+";
        } else {
          reference += "+";
        }
      }
      break;
    }

    final StringBuilder output = new StringBuilder();
    output.append(text.substring(0, offset));
    output.append(reference);
    int newOffset = offset + reference.length();

    // The caret lands between the parentheses: inserting 'SUM' into an empty cell gives '=SUM()'
    // with the caret at 5.
    if (isFunction) {
      // Add parentheses after the function name
      output.append("()" + addendum);
      newOffset++;
    }
    if (offset < text.length()) {
      output.append(text.substring(offset));
    }

    // setText fires afterTextChanged while cellContent still holds the old text, so the new
    // formula is sent through updateCellValue.
    editText.setText(output.toString());
    cellContent = output.toString();
    editText.setSelection(newOffset);
  }

  /**
   * Stores the type first, so a call made before the dialog or its views exist is still remembered
   * for the next call. Disabled cells always show options, and live data cells show options unless
   * the number formats list was asked for. It updates tabs, attaches the right adapter for list
   * panels, shows or hides the soft keyboard, and makes only the matching panels visible.
   */
  public void setKeyboardType(KeyboardType keyboardType) {
    this.keyboardType = keyboardType;
    if (getDialog() == null) {
      Logger2.w(LOG_TAG, "setKeyboardType: you are calling getDialog() too early in the DialogFragment's life cycle");
      return;
    }
    if (alphanumericButton == null) {
      // Ignore the case when this method is invoked before the keyboard view hierarchy is initialized.
      return;
    }
    // Disabled and live data cells only show options, except for the number formats list.
    if (disabled || (liveDataMode && this.keyboardType != KeyboardType.NUMBER_FORMATS)) {
      this.keyboardType = KeyboardType.OPTIONS;
    }
    // Clear secondary keyboard type unless the number formats list is shown.
    if (this.keyboardType != KeyboardType.NUMBER_FORMATS) {
      this.secondaryKeyboardType = KeyboardType.NONE;
    }
    updateKeyboardButtons(keyboardType);
    switch (this.keyboardType) {
      case ALPHANUMERIC:
        Logger2.i(LOG_TAG, "Set keyboard type to alphanumeric");
        break;
      case NUMERIC:
        Logger2.i(LOG_TAG, "Set keyboard type to numeric");
        break;
      case FORMULA:
        Logger2.i(LOG_TAG, "Set keyboard type to formula");
        break;
      case OPTIONS:
        Logger2.i(LOG_TAG, "Set keyboard type to options");
        optionsScrollView.scrollTo(0, 0);  // Reset scroll to the very top
        break;
      case NUMBER_FORMATS:
        Logger2.i(LOG_TAG, "Show list of number formats");
        listView.setAdapter(numberFormatAdapter);
        selectCurrentNumberFormat();
        break;
      case SUBCOMMANDS:
        Logger2.i(LOG_TAG, "Show list of subcommands");
        listView.setAdapter(subcommandAdapter);
        break;
      default:
        break;
    }

    // Only the alphanumeric panel in edit mode uses the system soft keyboard: focus is cleared and
    // then requested again with retries that ask for it. Every other panel hides the soft keyboard
    // but keeps focus on the edit text, where the key buttons dispatch their events.
    if ((this.keyboardType == KeyboardType.ALPHANUMERIC) && isEditMode()) {
      Window dialogWindow = getDialog().getWindow();
      InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
      editText.clearFocus();
      focusEditText();
    } else {
      KeyboardUtils.hideKeyboard(editText);
      editText.clearFocus();
      editText.requestFocus();
    }
    // On tablets one layout holds both numeric and formula keys; subcommand and number format
    // lists share one list view.
    if (isTablet) {
      setViewVisibleForTypes(numericLayout, new KeyboardType[]{KeyboardType.NUMERIC, KeyboardType.FORMULA});
    } else {
      setViewVisibleForType(numericLayout, KeyboardType.NUMERIC);
      setViewVisibleForType(formulaLayout, KeyboardType.FORMULA);
    }
    setViewVisibleForTypes(subcommandsLayout, new KeyboardType[]{KeyboardType.SUBCOMMANDS, KeyboardType.NUMBER_FORMATS});
    setViewVisibleForType(optionsScrollView, KeyboardType.OPTIONS);
  }

  /**
   * Pins the dialog to the bottom edge at full width and sets its height to two 42 dp toolbar
   * rows, plus the keyboard height in edit mode unless a hardware keyboard is used with the
   * alphanumeric panel. The height is also posted to the shared view model. Does nothing while
   * detached or without a host.
   */
  protected void updateWindowFrame2() {
    final Activity activity = getActivity();
    if (activity == null || host == null) {
      return;
    }
    final Rect frame = new Rect();
    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

    final Window dialogWindow = requireDialog().getWindow();
    WindowManager.LayoutParams windowAttributes = dialogWindow.getAttributes();
    windowAttributes.gravity = Gravity.BOTTOM | Gravity.START;
    windowAttributes.x = 0;
    windowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;

    windowAttributes.y = 0;

    int approxToolbarHeight = ScreenDensity.dpToPx(42.0F) * 2;
    if (isEditMode() && (!Config.hasHardwareKeyboard() || this.keyboardType != KeyboardType.ALPHANUMERIC)) {
      // An unknown height falls back to the saved guess, then to three eighths of the display
      // height: on a 1920-pixel display that is 720, and at 2 pixels per dp the total is 168 + 720
      // = 888.
      if (this.keyboardHeight <= 0) {
        int savedKeyboardHeight = Prefs.getKeyboardHeightGuess();
        if (savedKeyboardHeight > 0) {
          this.keyboardHeight = savedKeyboardHeight;
        } else {
          this.keyboardHeight = SystemBarUtils.getDisplaySize(getActivity()).y * 3 / 8;
        }
      }
      approxToolbarHeight += this.keyboardHeight;
    }

    viewModel.getPanelHeight().setValue(approxToolbarHeight);

    windowAttributes.height = approxToolbarHeight;
    Logger2.i(LOG_TAG, "updateWindowFrame(%s, %s) setting height to: %d",
        toolMode, keyboardType, Integer.valueOf(approxToolbarHeight));

    // Give the keyboard layouts the full window height as their minimum height
    if (numericLayout != null) {
      numericLayout.setMinimumHeight(windowAttributes.height);
    }
    if (formulaLayout != null) {
      formulaLayout.setMinimumHeight(windowAttributes.height);
    }
    if (optionsScrollView != null) {
      optionsScrollView.setMinimumHeight(windowAttributes.height);
    }

    dialogWindow.setAttributes(windowAttributes);
  }

  /**
   * Back steps out one level: edit mode goes to view mode, and view mode ends editing through the
   * host.
   */
  private void restoreToolMode() {
    if (host == null) {
      return;
    }
    if (isEditMode()) {
      host.setToolMode(EditorToolbar.ToolMode.SPREADSHEET_VIEW_MODE);
    } else {
      host.stopEditing(true);
    }
  }

  private void switchToEditMode() {
    host.setToolMode(EditorToolbar.ToolMode.SPREADSHEET_EDIT_MODE);
  }

  /**
   * Forwards dismissal to the listener given through setOnDismissListener, if there is one.
   */
  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (this.dismissListener != null) {
      this.dismissListener.onDismiss(dialog);
    }
  }

  /**
   * Asks JavaScript to move the selection by the given row and column deltas from the current
   * cell; an uninitialized reference sends nothing, and a null one throws IllegalStateException.
   */
  public void moveCell(int rowDelta, int colDelta) {
    checkState(this.cellReference != null);
    if (this.cellReference == null || !this.cellReference.isInitialized()) {
      return;
    }
    final bridge.ToJs.Builder message = bridge.ToJs.newBuilder()
        .setOp(bridge.ToJs.Op.SPREADSHEET_MOVE_CELL);

    message.setSpreadsheetMoveCell(message.getSpreadsheetMoveCell().toBuilder()
        .setCellRef(cellReference)
        .setRowDelta(rowDelta)
        .setColDelta(colDelta)
        .build());
    actionDispatcher.sendToJs(message.build());
  }

  public void moveCellDown() {
    moveCell(1, 0);
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) { /* intentional noop */
  }

  /**
   * Lists catalog functions with a case-insensitive name-prefix filter; a private copy of the full
   * list is kept because filtering replaces the adapter's own contents.
   */
  private static class FunctionAdapter extends ArrayAdapter<ContentProto.FunctionCall> {
    private final LayoutInflater inflater;
    private final List<ContentProto.FunctionCall> items = new ArrayList<>();

    public FunctionAdapter(Context context, List<ContentProto.FunctionCall> functions) {
      // The adapter gets its own copy of the list, so filtering never changes the caller's list.
      super(context, IdResources.function_item, Lists.newArrayList(functions));
      this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      this.items.clear();
      this.items.addAll(functions);
    }

    @Override
    public android.widget.Filter getFilter() {
      return itemFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      final ContentProto.FunctionCall item = getItem(position);
      if (convertView == null) {
        convertView = inflater.inflate(IdResources.function_item, null);
      }
      TextView name = convertView.findViewById(ResourceIds.function_name);
      TextView description = convertView.findViewById(ResourceIds.function_description);

      final String label = item.getName();
      final String url = item.getUrl();
      SpannableString sb;
      if (!TextUtils.isEmpty(url)) {
        // A non-empty url is shown after the name in parentheses, smaller and gray: for name 'SUM'
        // and url 'x' the text is 'SUM(x)' and the styled span covers index 4 to 5, leaving the
        // parentheses plain.
        final String text = label + "(" + url + ")";
        sb = new SpannableString(text);
        final int start = label.length() + 1;
        final int end = start + url.length();
        sb.setSpan(new StyleSpan(Typeface.NORMAL), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new RelativeSizeSpan(.7f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(Color.DKGRAY), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      } else {
        sb = new SpannableString(label);
      }
      name.setText(sb);
      final String map = item.getTitle();
      description.setText(map);
      description.setVisibility(ViewUtils.toVisibility(!TextUtils.isEmpty(map)));
      return convertView;
    }

    /**
     * performFiltering runs on a worker thread and reads only the private copy; an empty query
     * returns all functions, and 'su' matches any name starting with SU in any case.
     */
    private final android.widget.Filter itemFilter = new android.widget.Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence constraint) {
        final FilterResults result = new FilterResults();
        if (!TextUtils.isEmpty(constraint)) {
          final String map = constraint.toString();
          final List<ContentProto.FunctionCall> values = new ArrayList<>();
          for (ContentProto.FunctionCall eachItem : items) {
            if (eachItem.getName().toUpperCase().startsWith(map.toUpperCase())) {
              values.add(eachItem);
            }
          }
          result.values = values;
          result.count = values.size();
        } else {
          result.values = Lists.newArrayList(items);
          result.count = items.size();
        }
        return result;
      }

      @SuppressWarnings("unchecked")
      @Override
      protected void publishResults(CharSequence constraint, FilterResults results) {
        // Replaces the adapter's contents with the results, leaving it empty when nothing matched.
        final List<ContentProto.FunctionCall> values = (ArrayList<ContentProto.FunctionCall>) results.values;
        notifyDataSetChanged();
        clear();
        if (values != null && !values.isEmpty()) {
          addAll(values);
        }
        notifyDataSetInvalidated();
      }
    };
  }

  /**
   * Shows a command's subcommand labels with their sublabels; tapping a row returns to the options
   * panel and sends the label, which sendCommand maps back to the subcommand id.
   */
  private class SubcommandAdapter extends ArrayAdapter<String> {
    private final LayoutInflater inflater;

    public SubcommandAdapter(Context context, List<String> subcommands) {
      super(context, IdResources.subcommand_item, subcommands);
      this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      final String item = getItem(position);
      if (convertView == null) {
        convertView = inflater.inflate(IdResources.subcommand_item, null);
      }
      TextView id = (TextView) convertView.findViewById(ResourceIds.subcommand_id);
      TextView label = (TextView) convertView.findViewById(ResourceIds.subcommand_label);

      // The listener is set on every bind because a recycled row may now show a different
      // position.
      convertView.setOnClickListener(itemView -> onSubcommandSelected(position, itemView));
      id.setText(item);
      label.setText(subcommandLabels.get(item));
      return convertView;
    }

    private void onSubcommandSelected(int position, View itemView) {
      final String command = subcommandAdapter.getItem(position);
      setKeyboardType(KeyboardType.OPTIONS);
      sendCommand(selectedCommandId, command);
    }
  }

  /**
   * Shows number format labels and marks the selected one; tapping a row sends it and restores the
   * panel the list was opened from.
   */
  private class NumberFormatAdapter extends ArrayAdapter<String> {
    private final LayoutInflater inflater;
    private String selectedCommand;

    public NumberFormatAdapter(Context context, List<String> subcommands) {
      super(context, IdResources.subcommand_item, subcommands);
      this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setSelectedCommand(String selectedCommand) {
      Logger2.i(LOG_TAG, "setSelectedCommand: %s", selectedCommand);
      this.selectedCommand = selectedCommand;
      notifyDataSetInvalidated();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
      final String item = getItem(position);
      // Rows tagged as the selected row are not reused, so its colors never carry over to another
      // format after scrolling.
      if (convertView == null || Boolean.TRUE.equals(convertView.getTag())) {
        convertView = inflater.inflate(IdResources.subcommand_item, null);
      }
      TextView id = (TextView) convertView.findViewById(ResourceIds.subcommand_id);
      TextView label = (TextView) convertView.findViewById(ResourceIds.subcommand_label);
      convertView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          final String format = getItem(position);
          setSelectedCommand(format);
          sendCommand(selectedCommandId, format);
          // Returns to the panel saved when the list was opened from the format label.
          setKeyboardType(secondaryKeyboardType);
          secondaryKeyboardType = KeyboardType.NONE;
        }
      });
      Resources res = getContext().getResources();
      // Only the matching row is recolored and tagged; other rows keep the layout's default
      // colors.
      if (!TextUtils.isEmpty(item) && item.equals(this.selectedCommand)) {
        id.setTextColor(res.getColor(ColorResources.format_selected_text));
        convertView.setBackgroundColor(res.getColor(ColorResources.format_selected_background));
        convertView.setTag(Boolean.TRUE);
      }
      id.setText(item);
      label.setText(subcommandLabels.get(item));
      return convertView;
    }
  }
}
