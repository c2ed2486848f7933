/*
 * Runs the spreadsheet cell editor as a frameless dialog pinned to the bottom of the screen: a
 * text field shows the selected cell's value, and switchable panels (numeric, formula, options,
 * and lists of subcommands or number formats) sit where a soft keyboard would. Callers feed it
 * state through setCellReference, setCommands, setMode and the locked, import, read-only and
 * comment flags. It reacts by choosing a panel in setKeyboardType, resizing the window in
 * updateWindowFrame and redrawing toggles and buttons. Text edits, cell moves and commands go back
 * to the document as bridge.ToJs requests through _jsBridge, which those paths call without a null
 * check, so setJsBridge has to run first. The editor view is shared through a static field that
 * newInstance sets.
 */
package com.syrovio.docview.ui;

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
import android.graphics.Point;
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
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.io.Closeables;
import com.syrovio.boot.Assets;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.core.android.MonitoringEditText;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Typefaces;
import androidx.lifecycle.ViewModelProvider;
import com.syrovio.docs.App;
import com.syrovio.docs.ClearableSearchEditText;
import com.syrovio.docs.editor.EditorViewModel;
import com.syrovio.docview.DocumentJsNativeBridge;
import com.syrovio.proto.bridge;
import com.syrovio.proto.formula;
import com.syrovio.proto.parts;
import com.syrovio.proto.section;
import com.syrovio.quip.R;
import com.syrovio.view.Keyboards;
import com.syrovio.view.Views;
import com.syrovio.view.Windows;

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

/** Dialog fragment that shows the spreadsheet cell editor together with its custom keyboards and options. */
public class SpreadsheetKeyboard extends DialogFragment implements View.OnClickListener, TextWatcher {
  public static final String TAG = Logging.tag(SpreadsheetKeyboard.class);

  /**
   * Characters that, found as the nearest non-space character left of the caret, let insertToken
   * place a token without a joining ',' or '+'; '(' and '=' are here so a token can open an
   * argument list or the formula itself.
   */
  private static final Set<Character> LEFT_DELIMITERS = new HashSet<>(7);
  /**
   * Characters that, found as the nearest non-space character right of the caret, let insertToken
   * skip the trailing '+'; ')' is here so a token can close an argument list.
   */
  private static final Set<Character> RIGHT_DELIMITERS;
  static {
    LEFT_DELIMITERS.add(',');
    LEFT_DELIMITERS.add('+');
    LEFT_DELIMITERS.add('-');
    LEFT_DELIMITERS.add('*');
    LEFT_DELIMITERS.add('/');
    LEFT_DELIMITERS.add('(');
    LEFT_DELIMITERS.add(':');
    LEFT_DELIMITERS.add('=');
    RIGHT_DELIMITERS = new HashSet<>(6);
    RIGHT_DELIMITERS.add(',');
    RIGHT_DELIMITERS.add('+');
    RIGHT_DELIMITERS.add('-');
    RIGHT_DELIMITERS.add('*');
    RIGHT_DELIMITERS.add('/');
    RIGHT_DELIMITERS.add(':');
    RIGHT_DELIMITERS.add(')');
  }

  /**
   * Extra dismissal listener, run after the fragment's own handling; stays null unless
   * setOnDismissListener is called.
   */
  private DialogInterface.OnDismissListener _onDismissListener;

  /**
   * Stores the editor view in the static sEditorView before creating the fragment, so every
   * instance uses the editor view from the latest call; nothing goes into an arguments bundle.
   */
  public static SpreadsheetKeyboard newInstance(EditorView editorView) {
    sEditorView = editorView;
    return new SpreadsheetKeyboard();
  }

  public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
    _onDismissListener = listener;
  }

  /**
   * Runs the framework's dismissal first, then forwards the same dialog to the extra listener when
   * one is set.
   */
  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (_onDismissListener != null) {
      _onDismissListener.onDismiss(dialog);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Called in onCreate so the frameless style and theme are in place before the framework builds
    // the dialog.
    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Quip_DialogFragment);
  }

  /**
   * Maps option button view IDs to the command names sent with SPREADSHEET_HANDLE_COMMAND.
   * invokeSpreadsheetCommand(int, ...) and getSubcommandsList(int) look IDs up here; an ID with no
   * entry yields null, which the string overload of invokeSpreadsheetCommand rejects with
   * IllegalArgumentException.
   */
  private static final SparseArray<String> COMMANDS_JS_MAPPING;
  static {
    COMMANDS_JS_MAPPING = new SparseArray<>();
    COMMANDS_JS_MAPPING.put(R.id.settings_bold, "bold");
    COMMANDS_JS_MAPPING.put(R.id.settings_italic, "italic");
    COMMANDS_JS_MAPPING.put(R.id.settings_underline, "underline");
    COMMANDS_JS_MAPPING.put(R.id.settings_strike, "strikethrough");
    COMMANDS_JS_MAPPING.put(R.id.settings_add_left, "add-col-left");
    COMMANDS_JS_MAPPING.put(R.id.settings_add_right, "add-col-right");
    COMMANDS_JS_MAPPING.put(R.id.settings_add_above, "add-row-above");
    COMMANDS_JS_MAPPING.put(R.id.settings_add_below, "add-row-below");
    COMMANDS_JS_MAPPING.put(R.id.settings_delete_col, "delete-col");
    COMMANDS_JS_MAPPING.put(R.id.settings_delete_row, "delete-row");
    COMMANDS_JS_MAPPING.put(R.id.settings_add, "add-spreadsheet");
    COMMANDS_JS_MAPPING.put(R.id.settings_delete, "delete");
    COMMANDS_JS_MAPPING.put(R.id.settings_background_color, "mobile-background-color");
    COMMANDS_JS_MAPPING.put(R.id.settings_sort, "sort");
    COMMANDS_JS_MAPPING.put(R.id.highlight_count, "highlight-add");
  }

  /** Spreadsheet editor view, has the "global" state and controls. */
  private static EditorView sEditorView;

  /** The allowed keyboard types for the spreadsheet editor. */
  public enum KeyboardType {
    /** Normal alphanumeric keyboard. */
    ALPHANUMERIC,
    /** Numeric keyboard for numbers, maths etc. */
    NUMERIC,
    /** Numeric keyboard for table formula building. */
    FORMULA,
    /** Cell options and actions. */
    OPTIONS,
    /** State to show subcommands of an option. */
    SUBCOMMANDS,
    /** State to show number formats. */
    NUMBER_FORMATS,
    /** Intermediate state for when the keyboard is hidden. */
    NONE,
  }

  // Data entry keyboards.
  private LinearLayout _numericKeyboard;
  /**
   * Formula pad for phones; in tablet mode it is set to GONE in onCreateView and the combined
   * layout held in _numericKeyboard covers formula keys too.
   */
  private LinearLayout _formulaKeyboard;
  // Commands keyboard.
  private ScrollView _optionsKeyboard;
  // Number Formats + Sub commands keyboard.
  private RelativeLayout _subcommandsKeyboard;
  /**
   * The one list inside the subcommands layout; setKeyboardType swaps its adapter between number
   * formats and subcommands.
   */
  private ListView _optionsListView;
  // Context menu keyboard (cut, copy, paste, done)
  private View _keyboardToggles; // Correspond to keys like ALPHA, NUM, FN.
  /**
   * Cut/copy/paste/done bar; showContextMenu shows it in place of _keyboardToggles, so once both
   * are found exactly one of the two is visible.
   */
  private View _contextMenu;
  // Cell input keys.
  private MonitoringEditText _cellView;
  // Keyboard toggles
  private ImageView _alphanumericToggle;
  private ImageView _numericToggle;
  private ImageView _formulaToggle;
  private ImageView _optionsToggle;
  /**
   * Frame around the highlight icon and its count; its clicks send highlight-add only when
   * _allowComment is true.
   */
  private FrameLayout _highlight;
  private ImageView _highlightImageView;
  private TextView _highlightCountView;
  // Highlights to indicate what keyboard is active.
  private View _alphanumericHighlight;
  private View _numericHighlight;
  private View _formulaHighlight;
  private View _optionsHighlight;
  // Adapters.
  private FunctionsAdapter _functionsAdapter;
  /**
   * Function catalog entries for the current language, loaded once in onCreateView; every
   * FunctionsAdapter is built from this list.
   */
  private List<formula.Function> _functions;
  /**
   * Created by the first setCommands call with the application context, then cleared and refilled
   * in place on later calls.
   */
  private NumberFormatsAdapter _numberFormatsAdapter;
  /**
   * Replaced each time the background color or sort option is tapped, with that option's
   * subcommand labels.
   */
  private SubcommandsAdapter _subcommandsAdapter;
  // Number format list info
  private TextView _numberFormatButton;
  /**
   * Text of the number-format button: the highlighted subcommand's sublabel upper-cased plus a
   * down arrow, a live-data command's label, or empty.
   */
  private String _numberFormat = "";
  /**
   * Label of the highlighted number-format subcommand; the formats list marks and scrolls to the
   * row with this label.
   */
  private String _numberFormatLabel = "";
  // Locked cell indicator
  private TextView _lockedCellsLabel;
  // Done key.
  private View _done;
  // Style keys.
  private ImageView _boldView;
  private ImageView _italicView;
  private ImageView _underlineView;
  private ImageView _strikeView;
  // Executive keys
  private TextView _addSpreadsheetView;
  private TextView _deleteColView;
  private TextView _deleteRowView;
  private TextView _deleteSpreadsheetView;

  /** Commands of the current cell, keyed by command ID. */
  private Map<String, parts.UiCommand> _commandsMap;
  /**
   * Latest list from setCommands; a null argument is replaced by an empty list, so this is never
   * null.
   */
  private List<parts.UiCommand> _commands = Lists.newArrayList();
  /**
   * Command ID to command for the latest setCommands call, cleared and refilled each time; the
   * style and add/delete buttons read their state from it.
   */
  private final Map<String, parts.UiCommand> _commandMap = new HashMap<>();
  /** Mapping between command name, subcommand name and subcommand ID. */
  private final Map<String, Map<String, String>> _subcommandsMap = new HashMap<>();
  /** Mapping from subcommand name to its sublabel. */
  private final Map<String, String> _subcommandsSublabelMap = new HashMap<>();
  /** Command whose subcommands or number formats are currently listed. */
  private String _currentCommand;

  /**
   * Active panel. Starts as ALPHANUMERIC; setKeyboardType may replace a requested type with
   * OPTIONS for locked or import cells.
   */
  private KeyboardType _keyboardType = KeyboardType.ALPHANUMERIC;
  /**
   * Panel to return to after a number format is picked. It is NONE except while the number-formats
   * list is open, because setKeyboardType resets it for every other type.
   */
  private KeyboardType _prevKeyboardType = KeyboardType.NONE;
  /**
   * Starts in view mode; setMode accepts only view or edit mode.
   */
  private EditorView.ToolMode _mode = EditorView.ToolMode.SPREADSHEET_VIEW_MODE;

  /**
   * Last text known for the cell; afterTextChanged compares against it so text that did not change
   * is not sent again.
   */
  private String _cellValue;
  /**
   * Null until the first setCellReference; moveToCell and invokeSpreadsheetCommand throw
   * IllegalStateException while it is null.
   */
  private bridge.CellReference _cellReference;
  /**
   * Set by setCellReference; commands and ghost-content requests check it is non-null before
   * sending.
   */
  private String _spreadsheetId;
  private DocumentJsNativeBridge _jsBridge;
  /**
   * When true, setMode turns every requested mode into view mode.
   */
  private boolean _readOnly;
  /**
   * Badge count, kept so onCreateView can show a count that setCommands stored before the views
   * existed.
   */
  private int _highlightCount;
  private boolean _allowComment;
  /** True if this cell is locked. */
  private boolean _inLockedCell;
  /** True if this cell is part of a live data import. */
  private boolean _inImportCell;
  /**
   * ID of the last command starting with 'live-data-detail:' seen by setCommands; import cells
   * list and invoke their formats under this ID instead of 'number-format'.
   */
  private String _liveDataCommand;

  // Ghost content state.
  private String _ghostPositionExpression;
  /**
   * True when the ghost position expression is non-empty; ghost cells trigger a materialize
   * request and send no text updates.
   */
  private boolean _inGhostContent;

  /**
   * Wall-clock time in ms of the last user-activity report; starting at 0 lets the first report
   * through.
   */
  private long _lastTouchEventDate = 0;

  /** Last known soft keyboard height in pixels. */
  private int _keyboardHeight;
  /**
   * Set in onCreateView: true for tablets with a large screen or in landscape, where one combined
   * keypad replaces the separate numeric and formula pads.
   */
  private boolean _isTabletMode;

  /** List of found formula functions with their token locations. */
  private List<Pair<Integer, Integer>> _functionRanges;
  /** List of previously selected ranges in current formula. */
  private List<Pair<Integer, Integer>> _selectionRanges;
  /**
   * One color per distinct reference text in a formula, given in order of first appearance;
   * highlightFormula caps the index at the last entry, so the tenth and later distinct references
   * all share the last color.
   */
  private static final int[] FORMULA_SELECTION_COLORS = {
    0xff00991a,
    0xff990033,
    0xffd68f00,
    0xff660099,
    0xffbe33be,
    0xff33df00,
    0xffffc0cb,
    0xfff5deb3,
    0xff7fcfd4,
    0xff1982d4,
  };

  /**
   * Called from onCreateView before the view is returned; requestFeature only takes effect if it
   * runs before the window content is set.
   */
  protected void updateWindowConfig() {
    Window window = requireDialog().getWindow();
    // No title bar around the dialog.
    window.requestFeature(Window.FEATURE_NO_TITLE);
    // Let the window take focus.
    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    // Let touches outside of the window reach the windows behind it.
    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    // On top of passing outside touches through, the window also receives an ACTION_OUTSIDE event
    // for them.
    window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
  }

  public void setJsBridge(DocumentJsNativeBridge jsBridge) {
    _jsBridge = jsBridge;
  }

  /** Sets the current tool mode of the editor.
    * The editor is in one of two modes when a table or spreadsheet is in focus:
    * 1. View mode — cells are highlighted, but no edits can be made.
    * 2. Edit mode — the keyboard is shown; commands and edits are made to the document. */
  public void setMode(EditorView.ToolMode mode) {
    // Transition flags are computed from the old mode before _mode is overwritten below.
    boolean wasInputMode = isEditMode();
    // True only for edit to view.
    boolean leavingEditMode = wasInputMode && mode == EditorView.ToolMode.SPREADSHEET_VIEW_MODE;
    // True only for view to edit.
    boolean enteringEditMode = isViewMode() && mode == EditorView.ToolMode.SPREADSHEET_EDIT_MODE;
    // True when the mode stays the same.
    boolean inModeTransition = (isViewMode() && mode == EditorView.ToolMode.SPREADSHEET_VIEW_MODE)
      || (isEditMode() && mode == EditorView.ToolMode.SPREADSHEET_EDIT_MODE);
    // Read-only documents never enter edit mode.
    if (_readOnly) {
      Logging.d(TAG, "setMode on read-only doc: " + mode + ", forcing view mode");
      mode = EditorView.ToolMode.SPREADSHEET_VIEW_MODE;
    } else {
      Logging.d(TAG, "setMode: " + mode);
    }
    // Any tool mode other than view or edit throws IllegalArgumentException; this check runs after
    // the read-only override.
    Preconditions.checkArgument(mode == EditorView.ToolMode.SPREADSHEET_VIEW_MODE ||
                                mode == EditorView.ToolMode.SPREADSHEET_EDIT_MODE);

    // Going to view mode restores the keyboard toggles in place of the cut/copy/paste bar.
    if (mode == EditorView.ToolMode.SPREADSHEET_VIEW_MODE) {
      showContextMenu(false);
    }
    _mode = mode;
    if (_cellView != null) {
      // Locked and import cells never bring up the system soft keyboard when the field gains
      // focus.
      _cellView.setShowSoftInputOnFocus(!_inLockedCell && !_inImportCell);
      // The caret shows only in edit mode with a panel that types into the cell.
      _cellView.setCursorVisible(isEditMode() && isDataEntryKeyboardType());
      if (isViewMode()) {
        // Resetting the text to its plain string drops the formula color spans added by
        // highlightFormula.
        _cellView.setText(_cellView.getText().toString());
      }
      // Resends the value so the document learns the new editing state; the isEditing flag in the
      // request reads the mode stored just above.
      sendTextUpdateForText(_cellView.getText().toString());
    }
    // Reapplies the current panel so toggles, focus and panel visibility match the new mode; a
    // NONE panel is left alone.
    if (_keyboardType != KeyboardType.NONE) {
      setKeyboardType(_keyboardType);
    }
    if (inModeTransition || enteringEditMode) {
      updateWindowFrame();
    }
    // The frame is recomputed here in every case except leaving edit mode on the alphanumeric
    // panel without a hardware keyboard; for example edit to view on NUMERIC recomputes it, and
    // entering edit mode recomputes it both here and above.
    if ((_keyboardType != KeyboardType.ALPHANUMERIC) || !leavingEditMode || Config.hasHardwareKeyboard()) {
      updateWindowFrame();
    }
    // In view mode, fall back to the alphanumeric keyboard if a non data entry keyboard was active.
    if (isViewMode() && !isDataEntryKeyboardType()) {
      setKeyboardType(KeyboardType.ALPHANUMERIC);
    }
    if (enteringEditMode) {
      // Only on the view-to-edit step is the editor view told, through willScrollToCurrentCell,
      // about the current cell.
      sEditorView.willScrollToCurrentCell();
    }
  }

  /**
   * Shared with the activity; updateWindowFrame publishes the overlay height through it.
   */
  private EditorViewModel _editorViewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    // Scoped to the activity, so other fragments of the same activity read the same overlay
    // height.
    _editorViewModel = new ViewModelProvider(requireActivity()).get(EditorViewModel.class);

    updateWindowConfig();

    View view = inflater.inflate(R.layout.spreadsheet_keyboard, container, false);

    int orientation = getResources().getConfiguration().orientation;
    boolean isXL = Config.getScreenSize() == Config.ScreenSize.large;
    boolean isTablet = Config.isTablet();
    // Tablet mode: a tablet with a large screen in any orientation, or any tablet in landscape.
    _isTabletMode = (isTablet && isXL) || (isTablet && (orientation == Configuration.ORIENTATION_LANDSCAPE));

    if (_isTabletMode) {
      // Hide functions if in tablet xl mode from this dialog.
      view.findViewById(R.id.formula_keyboard).setVisibility(View.GONE);
      view.findViewById(R.id.formula_key).setVisibility(View.GONE);
      // The combined layout then stands for both pads, so each show or hide of the numeric panel
      // also covers the formula keys.
      _numericKeyboard = view.findViewById(R.id.combined_keyboard);
    } else {
      _numericKeyboard = view.findViewById(R.id.numeric_keyboard);
    }

    _formulaKeyboard = view.findViewById(R.id.formula_keyboard);
    _optionsKeyboard = view.findViewById(R.id.options_keyboard);
    _subcommandsKeyboard = view.findViewById(R.id.subcommands_keyboard);
    _optionsListView = _subcommandsKeyboard.findViewById(R.id.list);

    _addSpreadsheetView = _optionsKeyboard.findViewById(R.id.settings_add);
    _deleteColView = _optionsKeyboard.findViewById(R.id.settings_delete_col);
    _deleteRowView = _optionsKeyboard.findViewById(R.id.settings_delete_row);
    _deleteSpreadsheetView = _optionsKeyboard.findViewById(R.id.settings_delete);

    Resources resources = view.getResources();
    ColorStateList whiteTextTint = ResourcesCompat.getColorStateList(
      resources,
      R.color.spreadsheet_keyboard_command_text,
      null);
    // The four add/delete buttons get a multiplied tint from a color state list, so their icons
    // can follow the enabled state set by updateCommandsViews.
    for (TextView tv : Arrays.asList(_addSpreadsheetView, _deleteColView, _deleteRowView, _deleteSpreadsheetView)) {
      TextViewCompat.setCompoundDrawableTintMode(tv, PorterDuff.Mode.MULTIPLY);
      TextViewCompat.setCompoundDrawableTintList(tv, whiteTextTint);
    }

    // Initialize commands.
    updateCommandsViews();

    _boldView = _optionsKeyboard.findViewById(R.id.settings_bold);
    _italicView = _optionsKeyboard.findViewById(R.id.settings_italic);
    _underlineView = _optionsKeyboard.findViewById(R.id.settings_underline);
    _strikeView = _optionsKeyboard.findViewById(R.id.settings_strike);
    // _commandMap may still be empty at this point, in which case all four style buttons are drawn
    // unhighlighted until the next setCommands.
    updateStyleViews();

    _functions = new ArrayList<>();
    // Load all functions from pb.
    InputStream inputStream = null;
    AssetManager am = requireActivity().getAssets();
    try {
      // The catalog holds per-locale lists plus a default list; the first locale equal to the app
      // language wins, otherwise the default list is used.
      inputStream = Assets.open(am, "function_catalog.pb");
      formula.FunctionCatalog catalog = formula.FunctionCatalog.parseFrom(inputStream);
      formula.Functions functions = null;
      String locale = Localization.getLanguage();
      for (formula.FunctionCatalog.FunctionsForLocale funcsForLocale : catalog.getForLocaleList()) {
        if (funcsForLocale.getLocale().equals(locale)) {
          functions = funcsForLocale.getFunctions();
          break;
        }
      }
      functions = (functions == null) ? catalog.getFunctions() : functions;
      _functions.addAll(functions.getFunctionsList());
    } catch (IOException error) {
      // On a read failure the function list stays empty, so the function picker shows nothing; the
      // stream is closed in either case, and Guava's closeQuietly accepts a null stream.
      Logging.d(TAG, "Unable to open function_catalog.pb file");
    } finally {
      Closeables.closeQuietly(inputStream);
    }

    _functionsAdapter = new FunctionsAdapter(getActivity(), _functions);

    // Route clicks of all keys to this fragment.
    for (View child : Views.getAllChildren(view)) {
      // Every view returned by Views.getAllChildren gets this fragment as click listener, so
      // onClick routes by view ID; listeners set later for single views replace it.
      child.setOnClickListener(this);
      if (child instanceof TextView) {
        ((TextView) child).setTypeface(Typefaces.Roboto.REGULAR);
      }
    }

    // Runs before _cellView and the toggles are looked up, so setMode skips its cell-field work
    // and setKeyboardType returns early; in effect it records view mode and sizes the window to
    // the short frame.
    setMode(EditorView.ToolMode.SPREADSHEET_VIEW_MODE);
    _keyboardToggles = view.findViewById(R.id.keyboard_toggles);
    _contextMenu = view.findViewById(R.id.context_menu);

    _cellView = view.findViewById(R.id.cell_value);
    _cellView.setInputType(InputType.TYPE_NULL);
    // To prevent autocomplete, set TYPE_TEXT_FLAG_NO_SUGGESTIONS type.
    _cellView.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    // Selectable text is what allows the long-press selection used by the cut/copy/paste bar
    // below.
    _cellView.setTextIsSelectable(true);
    Keyboards.hideKeyboard(_cellView);
    _cellView.clearFocus();
    // Allow hiding of default Android copy/paste context menu.
    _cellView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
      @Override
      public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning false cancels the system action mode, so only this fragment's own bar appears.
        return false;
      }
      @Override
      public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
      }
      @Override
      public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
      }
      @Override
      public void onDestroyActionMode(ActionMode mode) {

      }
    });
    _cellView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The copy/paste context menu is only available in edit mode.
        if (isEditMode()) {
          showContextMenu(true);
          _cellView.setCursorVisible(true);
          // Selects the whole value, so copy or cut acts on all of it unless the user narrows the
          // selection.
          _cellView.selectAll();
        }
        return true;
      }
    });
    _cellView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
          // Perform a click when touch is released.
          view.performClick();
        }
        // Returning false leaves the event to the field, so its normal caret and selection
        // handling still runs.
        return false;
      }
    });
    // Fills text and hint before the text watcher is added, so this initial text never reaches
    // afterTextChanged.
    updateCellInputView();
    _cellView.setOnClickListener(this);
    // Every later edit reaches afterTextChanged, which forwards changed text to the document.
    _cellView.addTextChangedListener(this);
    _cellView.setKeyboardListener(new MonitoringEditText.KeyboardListener() {
      @Override
      public void onBackPressed() {
        // Back from the field steps one level down: edit to view, or from view to ending the edit.
        lowerMode();
      }

      @Override
      public void onEnterPressed() {
        if (isEditMode()) {
          // Enter moves one row down in edit mode and does nothing in view mode.
          moveToNextCell();
        }
      }
    });
    _cellView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The IME 'next' action also moves one row down, not one column right.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
          moveToCell(1, 0);
          return true;
        }
        return false;
      }
    });

    _numberFormatButton = view.findViewById(R.id.number_format);
    updateNumberFormatView();
    _numberFormatButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // A tap while the list is already open is ignored, so the stored return panel is not
        // overwritten with NUMBER_FORMATS.
        if (_keyboardType == KeyboardType.NUMBER_FORMATS) return;
        // Remember the keyboard to return to after picking from the list.
        _currentCommand = _inImportCell ? _liveDataCommand : "number-format";
        _prevKeyboardType = _keyboardType;
        setKeyboardType(KeyboardType.NUMBER_FORMATS);
        if (isViewMode()) {
          // Opening formats from view mode also asks the editor view for edit mode.
          sEditorView.setToolMode(EditorView.ToolMode.SPREADSHEET_EDIT_MODE);
        }
        _cellView.clearFocus();
      }
    });

    _lockedCellsLabel = view.findViewById(R.id.locked_badge);
    // Applies the locked flag, which may have been set before these views existed.
    onUpdateInLockedCell();

    _alphanumericToggle = view.findViewById(R.id.alphanumeric);
    _alphanumericHighlight = view.findViewById(R.id.alphanumeric_highlight);
    _numericToggle = view.findViewById(R.id.numeric);
    _numericHighlight = view.findViewById(R.id.numeric_highlight);
    _formulaToggle = view.findViewById(R.id.formula);
    _formulaHighlight = view.findViewById(R.id.formula_highlight);
    _optionsToggle = view.findViewById(R.id.options);
    _optionsHighlight = view.findViewById(R.id.options_highlight);

    _done = view.findViewById(R.id.done);
    _done.setOnClickListener(this);

    _highlight = view.findViewById(R.id.highlight);
    _highlight.setClickable(true);
    _highlight.setEnabled(true);
    _highlightImageView = _highlight.findViewById(R.id.highlight_image);
    _highlightCountView = _highlight.findViewById(R.id.highlight_count);
    _highlightCountView.setTypeface(Typeface.SANS_SERIF);
    // Shows any count that setCommands stored before the view existed.
    setAnnotationMessageCount(_highlightCount);

    _alphanumericToggle.setOnClickListener(this);
    _numericToggle.setOnClickListener(this);
    _formulaToggle.setOnClickListener(this);
    _optionsToggle.setOnClickListener(this);
    _highlight.setOnClickListener(this);

    requireDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is handled here only when the field lacks focus, since with focus the field's own
        // keyboard listener handles it; acting only on ACTION_UP lowers the mode once per press.
        if (!_cellView.hasFocus() && keyCode == KeyEvent.KEYCODE_BACK && event != null &&
            event.getAction() == KeyEvent.ACTION_UP) {
          lowerMode();
          return true;
        }
        // When a locked or import cell is being edited, consume all other key events.
        return (_inLockedCell || _inImportCell) && isEditMode();
      }
    });
    return view;
  }

  /** Switches the editor to spreadsheet edit mode. */
  private void switchToEditMode() {
    sEditorView.setToolMode(EditorView.ToolMode.SPREADSHEET_EDIT_MODE);
  }

  /** Move to next cell down. Used for key handling (Enter). Will move selection in spreadsheet. */
  public void moveToNextCell() {
    moveToCell(1, 0);
  }

  /** Resizes the dialog window at the bottom of the screen to fit the current mode and keyboard. */
  protected void updateWindowFrame() {
    Activity activity = getActivity();
    // Returns early when detached or before newInstance has set the editor view.
    if (activity == null || sEditorView == null) return;

    Rect visibleFrame = new Rect();
    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);

    Window window = requireDialog().getWindow();
    WindowManager.LayoutParams windowLayout = window.getAttributes();
    // Pinned to the bottom-left corner and full width, with no offset.
    windowLayout.gravity = Gravity.BOTTOM | Gravity.START;
    windowLayout.x = 0;
    windowLayout.width = WindowManager.LayoutParams.MATCH_PARENT;
    windowLayout.y = 0;
    // This height is equal to the FAB and the spacing between FAB and the end of the ScrollView.
    int fabAndSpacing = 2 * DisplayMetrics.dp2px(42.0f);

    // Short window in view mode, or on the alphanumeric panel with a hardware keyboard, where no
    // soft keyboard needs room. For example dp2px(42) of 84 px gives a 168 px window.
    if (!isEditMode() || (Config.hasHardwareKeyboard() && _keyboardType == KeyboardType.ALPHANUMERIC)) {
      windowLayout.height = fabAndSpacing;
    } else {
      // Unknown keyboard height falls back to the saved guess, then to three eighths of the
      // display height; a 1920 px tall display gives 720 px, so the window becomes fabAndSpacing +
      // 720.
      if (_keyboardHeight <= 0) {
        int kbdHeightGuess = Prefs.getKeyboardHeightGuess();
        if (kbdHeightGuess > 0) {
          _keyboardHeight = kbdHeightGuess;
        } else {
          Point screenSize = Windows.getDisplaySize(getActivity());
          _keyboardHeight = (screenSize.y * 3) / 8;
        }
      }
      windowLayout.height = fabAndSpacing + _keyboardHeight;
    }

    // Publishes the final height so other views can lay out around the overlay.
    _editorViewModel.getOverlayUxHeightPx().setValue(windowLayout.height);
    Logging.d(TAG, "updateWindowFrame(%s, %s) setting height to: %d", _mode, _keyboardType, windowLayout.height);
    // Each panel gets at least the window height as its minimum height.
    if (_numericKeyboard != null) _numericKeyboard.setMinimumHeight(windowLayout.height);
    if (_formulaKeyboard != null) _formulaKeyboard.setMinimumHeight(windowLayout.height);
    if (_optionsKeyboard != null) _optionsKeyboard.setMinimumHeight(windowLayout.height);
    window.setAttributes(windowLayout);
  }

  /** Handles clicks on the keyboard keys, toggles and option buttons. */
  @Override
  public void onClick(View view) {
    // Digit, symbol and operator keys become key events dispatched to the cell field, so they edit
    // at the caret like a hardware key and pass through the text watcher.
    int id = view.getId();
    if (id == R.id.combined_button1 || id == R.id.numeric_button1 || id == R.id.formula_button1) {
      _cellView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1));
    } else if (id == R.id.combined_button2 || id == R.id.numeric_button2 || id == R.id.formula_button2) {
      _cellView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2));
    } else if (id == R.id.combined_button3 || id == R.id.numeric_button3 || id == R.id.formula_button3) {
      _cellView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3));
    } else if (id == R.id.combined_button4 || id == R.id.numeric_button4 || id == R.id.formula_button4) {
      _cellView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_4));
    } else if (id == R.id.combined_button5 || id == R.id.numeric_button5 || id == R.id.formula_button5) {
      _cellView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5));
    } else if (id == R.id.combined_button6 || id == R.id.numeric_button6 || id == R.id.formula_button6) {
      _cellView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_6));
    } else if (id == R.id.combined_button7 || id == R.id.numeric_button7 || id == R.id.formula_button7) {
      _cellView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_7));
    } else if (id == R.id.combined_button8 || id == R.id.numeric_button8 || id == R.id.formula_button8) {
      _cellView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_8));
    } else if (id == R.id.combined_button9 || id == R.id.numeric_button9 || id == R.id.formula_button9) {
      _cellView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_9));
    } else if (id == R.id.combined_button0 || id == R.id.numeric_button0 || id == R.id.formula_button0) {
      _cellView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0));
    } else if (id == R.id.numeric_comma) {
      _cellView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_COMMA));
    } else if (id == R.id.combined_dot || id == R.id.numeric_dot || id == R.id.formula_dot) {
      _cellView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PERIOD));
    } else if (id == R.id.combined_dollar || id == R.id.numeric_dollar || id == R.id.formula_dollar) {
      // Shifted number and punctuation keys produce '$', '%', '<', '>', ':', '&' and '^' through
      // the device key character map, as on a US layout.
      _cellView.dispatchKeyEvent(getKeyEvent(KeyEvent.KEYCODE_4, true));
    } else if (id == R.id.combined_percent || id == R.id.numeric_percent || id == R.id.formula_percent) {
      _cellView.dispatchKeyEvent(getKeyEvent(KeyEvent.KEYCODE_5, true));
    } else if (id == R.id.combined_less_than || id == R.id.formula_less_than) {
      _cellView.dispatchKeyEvent(getKeyEvent(KeyEvent.KEYCODE_COMMA, true));
    } else if (id == R.id.combined_greater_than || id == R.id.formula_greater_than) {
      _cellView.dispatchKeyEvent(getKeyEvent(KeyEvent.KEYCODE_PERIOD, true));
    } else if (id == R.id.combined_left_parenthesis || id == R.id.formula_left_parenthesis) {
      // Numpad paren codes produce '(' and ')' directly, with no shift state.
      _cellView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_NUMPAD_LEFT_PAREN));
    } else if (id == R.id.combined_right_parenthesis || id == R.id.formula_right_parenthesis) {
      _cellView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_NUMPAD_RIGHT_PAREN));
    } else if (id == R.id.combined_comma || id == R.id.formula_comma) {
      _cellView.dispatchKeyEvent(getKeyEvent(KeyEvent.KEYCODE_COMMA, false));
    } else if (id == R.id.combined_colon || id == R.id.formula_colon) {
      _cellView.dispatchKeyEvent(getKeyEvent(KeyEvent.KEYCODE_SEMICOLON, true));
    } else if (id == R.id.combined_ampersand || id == R.id.formula_ampersand) {
      _cellView.dispatchKeyEvent(getKeyEvent(KeyEvent.KEYCODE_7, true));
    } else if (id == R.id.combined_plus || id == R.id.numeric_plus || id == R.id.formula_plus) {
      _cellView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PLUS));
    } else if (id == R.id.combined_minus || id == R.id.numeric_minus || id == R.id.formula_minus) {
      _cellView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MINUS));
    } else if (id == R.id.combined_divide || id == R.id.formula_divide) {
      _cellView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_NUMPAD_DIVIDE));
    } else if (id == R.id.combined_hash || id == R.id.formula_hash) {
      _cellView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_POUND));
    } else if (id == R.id.combined_power) {
      _cellView.dispatchKeyEvent(getKeyEvent(KeyEvent.KEYCODE_6, true));
    } else if (id == R.id.combined_multiply || id == R.id.formula_multiply) {
      _cellView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_NUMPAD_MULTIPLY));
    } else if (id == R.id.combined_enter || id == R.id.numeric_enter || id == R.id.formula_enter) {
      // Enter moves down one row; the next-cell key below moves right one column.
      moveToNextCell();
    } else if (id == R.id.combined_next_cell || id == R.id.next_cell) {
      moveToCell(0, 1);
    } else if (id == R.id.combined_back || id == R.id.numeric_back || id == R.id.formula_backspace) {
      // KEYCODE_DEL deletes the selection, or the character before the caret.
      _cellView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    } else if (id == R.id.combined_equal || id == R.id.formula_equal) {
      // Turn the cell value into a formula.
      String text = _cellView.getText().toString();
      // '=' is prefixed only when missing; then the caret goes to the end and the formula panel is
      // shown.
      if (!text.startsWith("=")) {
        _cellView.setText("=" + text);
      }
      _cellView.setSelection(_cellView.length());
      setKeyboardType(KeyboardType.FORMULA);
    } else if (id == R.id.combined_fn || id == R.id.formula_fn) {
      // Each press builds a new plain Dialog with a searchable list of catalog functions.
      FragmentActivity activity = getActivity();
      if (activity == null) {
        Logging.e(TAG, "Spreadsheet keyboard is not attached to activity");
        return;
      }
      final Dialog dialog = new Dialog(getActivity());
      dialog.setTitle(R.string.insert_function);
      dialog.setContentView(R.layout.spreadsheet_functions);
      dialog.setCanceledOnTouchOutside(true);
      dialog.getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
      // A fresh adapter per dialog means the search starts from the full list every time.
      _functionsAdapter = new FunctionsAdapter(getActivity(), _functions);
      final ClearableSearchEditText search = dialog.findViewById(R.id.search_functions);
      // To prevent autocomplete, set TYPE_TEXT_FLAG_NO_SUGGESTIONS type.
      search.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
      search.addTextChangedListener(new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
          // Filtering keeps names that start with the query, ignoring case.
          _functionsAdapter.getFilter().filter(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence chars, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence chars, int start, int count, int after) {}
      });
      // Dialog height is two thirds of DisplayMetrics.screenSizePx, truncated; 1800 gives 1200.
      int dialogHeight = (int) (2.0 * DisplayMetrics.screenSizePx(activity) / 3.0);
      WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
      dialog.getWindow().setLayout(lp.width, dialogHeight);
      final ListView functionsList = dialog.findViewById(R.id.functions_list);

      // Any dismissal, including one after a pick, returns to the formula panel.
      dialog.setOnDismissListener(
        new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            search.clearFocus();
            Keyboards.hideKeyboard(search);
            setKeyboardType(KeyboardType.FORMULA);
          }
        });
      functionsList.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The picked name is inserted as a function call, with parentheses and the caret
            // between them.
            formula.Function func = _functionsAdapter.getItem(position);
            String toAppend = func.getName();
            insertToken(toAppend, true);
            Keyboards.hideKeyboard(search);
            setKeyboardType(KeyboardType.FORMULA);
            dialog.dismiss();
          }
        });
      functionsList.setAdapter(_functionsAdapter);
      dialog.show();
    } else if (id == R.id.combined_sum || id == R.id.combined_count || id == R.id.combined_average ||
               id == R.id.formula_sum || id == R.id.formula_count) {
      // The button label is the function name.
      insertToken(((TextView) view).getText().toString(), true);
    } else if (id == R.id.combined_space_container || id == R.id.combined_space || id == R.id.formula_space_container || id == R.id.formula_space) {
      _cellView.dispatchKeyEvent(getKeyEvent(KeyEvent.KEYCODE_SPACE, false));
    } else if (id == R.id.settings_add_left || id == R.id.settings_add_right ||
               id == R.id.settings_add_above || id == R.id.settings_add_below ||
               id == R.id.settings_delete_col || id == R.id.settings_delete_row ||
               id == R.id.settings_add || id == R.id.settings_delete) {
      // Structural commands go straight to the document with no subcommand.
      invokeSpreadsheetCommand(id, null);
    } else if (id == R.id.settings_bold || id == R.id.settings_italic ||
               id == R.id.settings_underline || id == R.id.settings_strike) {
      invokeSpreadsheetCommand(id, null);
      // Style buttons are redrawn right away from _commandMap, which itself only changes on the
      // next setCommands.
      updateStyleViews();
    } else if (id == R.id.settings_background_color || id == R.id.settings_sort) {
      // Labels are rebuilt from _commandsMap on each tap, which also refreshes _subcommandsMap for
      // the label-to-ID lookup in invokeSpreadsheetCommand.
      _subcommandsAdapter = new SubcommandsAdapter(getActivity(), getSubcommandsList(id));
      _currentCommand = COMMANDS_JS_MAPPING.get(id);
      // Throws when the ID has no entry in COMMANDS_JS_MAPPING.
      Preconditions.checkState(!TextUtils.isEmpty(_currentCommand));
      setKeyboardType(KeyboardType.SUBCOMMANDS);
    } else if (id == R.id.cell_value) {
      // A tap on the field while a list or options panel is active picks the panel that fits the
      // cell's content.
      if (_keyboardType != KeyboardType.ALPHANUMERIC &&
          _keyboardType != KeyboardType.NUMERIC &&
          _keyboardType != KeyboardType.FORMULA) {
        _keyboardType = getKeyboardTypeForCurrentCell();
      }
      // If _mode is still view mode, then don't allow keyboard to show via setKeyboardType.
      if (isViewMode()) {
        // In view mode only the mode is requested; setKeyboardType is left to run when the mode
        // change reaches setMode.
        switchToEditMode();
      } else {
        setKeyboardType(_keyboardType);
      }
    } else if (id == R.id.alphanumeric) {
      setKeyboardType(KeyboardType.ALPHANUMERIC);
      // Each toggle sets its panel first and then asks the editor view for edit mode.
      switchToEditMode();
    } else if (id == R.id.numeric) {
      setKeyboardType(KeyboardType.NUMERIC);
      switchToEditMode();
    } else if (id == R.id.formula) {
      setKeyboardType(KeyboardType.FORMULA);
      switchToEditMode();
    } else if (id == R.id.options) {
      setKeyboardType(KeyboardType.OPTIONS);
      switchToEditMode();
    } else if (id == R.id.done) {
      Keyboards.hideKeyboard(_cellView);
      // Done hides the system keyboard and steps one level down, like Back.
      lowerMode();
    } else if (id == R.id.highlight || id == R.id.highlight_count) {
      // Highlight icon may or may not be disabled based on permission.
      if (_allowComment) {
        // Sends highlight-add and returns the editor to basic mode.
        invokeSpreadsheetCommand(R.id.highlight_count, null);
        sEditorView.setToolMode(EditorView.ToolMode.BASIC_MODE);
      }
    } else if (id == R.id.copy) {
      // Copy keeps the selection and cut removes it; each action hides the bar afterwards.
      copySelected(true);
      showContextMenu(false);
    } else if (id == R.id.paste) {
      paste();
      showContextMenu(false);
    } else if (id == R.id.cut) {
      copySelected(false);
      showContextMenu(false);
    } else if (id == R.id.context_done) {
      showContextMenu(false);
    }
  }

  /** This function directs entered key events to the cell editor. */
  public void dispatchEvent(KeyEvent keyEvent) {
    // Hardware key events reach the field only in edit mode on a typing panel; others are dropped.
    if (_cellView != null && isEditMode() && isDataEntryKeyboardType()) {
      _cellView.dispatchKeyEvent(keyEvent);
    }
  }

  /**
   * Alphanumeric, numeric and formula are the panels that type into the cell.
   */
  private boolean isDataEntryKeyboardType() {
    return (_keyboardType == KeyboardType.ALPHANUMERIC ||
      _keyboardType == KeyboardType.FORMULA ||
      _keyboardType == KeyboardType.NUMERIC);
  }

  /** True when the spreadsheet is in edit mode. */
  private boolean isEditMode() {
    return _mode == EditorView.ToolMode.SPREADSHEET_EDIT_MODE;
  }

  /** True when the spreadsheet is in view mode. */
  private boolean isViewMode() {
    return _mode == EditorView.ToolMode.SPREADSHEET_VIEW_MODE;
  }

  /**
   * Selection ends are ordered with min and max because a backwards selection has its start after
   * its end; with no selection both are the caret, so an empty clip is copied.
   */
  private void copySelected(boolean retainSelection) {
    ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
    int startPosition = _cellView.getSelectionStart();
    int endPosition = _cellView.getSelectionEnd();
    String copyText = _cellView.getText().toString()
      .substring(Math.min(startPosition, endPosition), Math.max(startPosition, endPosition));
    ClipData clip = ClipData.newPlainText("Copied Text", copyText);
    clipboard.setPrimaryClip(clip);

    // If 'copy', don't remove selection. Otherwise, cut.
    if (!retainSelection) {
      // Cut deletes the same range from the field's Editable, which fires afterTextChanged and
      // sends the new value.
      _cellView.getText().replace(Math.min(startPosition, endPosition), Math.max(startPosition, endPosition),
                                  "", 0, 0);
    }
  }

  /**
   * Only the first clip item is used; no clip, or an item with no text, leaves the field
   * unchanged.
   */
  private void paste() {
    ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
    if (clipboard.getPrimaryClip() == null) {
      return;
    }
    CharSequence textToPaste = clipboard.getPrimaryClip().getItemAt(0).getText();
    if (textToPaste == null) {
      return;
    }
    int startPosition = _cellView.getSelectionStart();
    int endPosition = _cellView.getSelectionEnd();
    // Replaces the selection, or inserts at the caret when nothing is selected.
    _cellView.getText().replace(Math.min(startPosition, endPosition), Math.max(startPosition, endPosition),
                                textToPaste, 0, textToPaste.length());
  }

  private void showContextMenu(boolean show) {
    // Does nothing until onCreateView has found both bars.
    if (_keyboardToggles != null && _contextMenu != null) {
      if (show) {
        // Show context menu.
        _keyboardToggles.setVisibility(View.GONE);
        _contextMenu.setVisibility(View.VISIBLE);
      } else {
        // Show keyboard toggles.
        _keyboardToggles.setVisibility(View.VISIBLE);
        _contextMenu.setVisibility(View.GONE);
      }
    }
  }

  /** Creates a key down event, with shift pressed if withNowTime is true. */
  private static KeyEvent getKeyEvent(int keyCode, boolean withNowTime) {
    // The shifted variant needs the full constructor to pass META_SHIFT_ON, and that constructor
    // also takes down and event times, filled with the current uptime.
    if (withNowTime) {
      return new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                          KeyEvent.ACTION_DOWN, keyCode, 0, KeyEvent.META_SHIFT_ON, 0, 0);
    } else {
      return new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
    }
  }

  /**** Text Change Handler ***/

  @Override
  public void afterTextChanged(Editable editable) {
    // Only text that differs from _cellValue is sent, so setText calls that put back the same
    // string, from updateCellInputView or highlightFormula, do not echo to the document.
    if (_cellValue == null || !_cellValue.equals(editable.toString())) {
      _cellValue = editable.toString();
      // Send the changed text to JS.
      sendTextUpdateForText(editable.toString());
    }
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

  }

  /** Returns the current keyboard type. */
  public KeyboardType getKeyboardType() {
    return _keyboardType;
  }

  /** Builds a map of commands to their corresponding objects for easy lookup. */
  public void setCommands(List<parts.UiCommand> commands) {
    Logging.d(TAG, "setCommands");
    // A null list counts as empty, so the map clears and every add/delete button becomes disabled.
    _commands = commands != null ? commands : Lists.<parts.UiCommand>newArrayList();
    _commandMap.clear();
    for (parts.UiCommand command : _commands) {
      _commandMap.put(command.getId(), command);
    }

    // Check if there is an active command with sublabel to set current number format.
    for (parts.UiCommand command : _commands) {
      // For each command whose ID starts with number-format, the first subcommand with flag bit
      // 0x1 decides the button text; a sublabel 'eur' gives 'EUR' followed by a down arrow.
      if (command.getId().startsWith("number-format")) {
        for (parts.UiCommand subCommand : command.getSubCommandsList()) {
          if ((subCommand.getFlags() & 0x1) > 0) {
            if (subCommand.hasSublabel()) {
              // Set the main button's text so that commands with sublabels, e.g. Currencies,
              // all show on the main button once a subcommand, e.g. GBP, is chosen.
              _numberFormat = subCommand.getSublabel().toUpperCase() + " \u25bc";
              _numberFormatLabel = subCommand.getLabel();
            } else {
              // A highlighted subcommand with no sublabel clears the button text and label.
              _numberFormat = "";
              _numberFormatLabel = "";
            }
            break;
          }
        }
      }
      // highlight-add means the cell has no highlights yet, so the badge count resets to 0.
      if (command.getId().equals("highlight-add")) {
        setAnnotationMessageCount(0);
      }
      if (command.getId().equals("highlight-numbered")) {
        // The count is the label's digits joined; '3 highlights' gives 3, and a label with no
        // digits gives an empty string, which parseInt turns into the default 0.
        String highlightCount = command.getLabel().replaceAll("[^0-9]", "");
        int count = 0;
        count = parseInt(highlightCount, count);
        setAnnotationMessageCount(count);
      }
      if (command.getId().startsWith("live-data-detail:")) {
        // Save the commandId of live-data-detail; it is used instead of 'number-format'.
        _liveDataCommand = command.getId();
        // The live-data label replaces the button text, and the label is cleared so no row is
        // marked; whichever matching command comes later in the list wins.
        _numberFormat = command.getLabel();
        _numberFormatLabel = "";
      }
    }

    // Set the adapter for the list of available number formats and return type.
    List<String> numberFormats = _inImportCell ?
      getSubcommandsList(_liveDataCommand, true) :
      getSubcommandsList("number-format");
    // Created once with the application context, then refilled in place so the list view keeps the
    // same adapter.
    if (_numberFormatsAdapter == null) {
      _numberFormatsAdapter = new NumberFormatsAdapter(App.get(), numberFormats);
    } else {
      _numberFormatsAdapter.clear();
      _numberFormatsAdapter.addAll(numberFormats);
      _numberFormatsAdapter.notifyDataSetChanged();
    }
    // Marks the row whose label equals _numberFormatLabel; an empty label marks no row, since the
    // adapter ignores empty labels.
    _numberFormatsAdapter.setSelectedCommand(_numberFormatLabel);
    // Scrolls only while the formats list is showing.
    scrollToSelectedNumberFormat();

    Logging.d(TAG, "Cell's format is " + _numberFormat + " - " + _numberFormatLabel);
    updateNumberFormatView();
    updateStyleViews();
    updateCommandsViews();
  }

  /**
   * Returns defaultValue for empty or non-numeric text, or a value too large for an int.
   */
  private static int parseInt(String str, int defaultValue) {
    try {
      return Integer.parseInt(str);
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  /**
   * Enabled unless flag bit 0x2 is set.
   */
  private boolean isCommandEnabled(parts.UiCommand command) {
    return (command.getFlags() & 0x2) == 0;
  }

  /**
   * Highlighted when flag bit 0x1 is set.
   */
  private boolean isCommandHighlighted(parts.UiCommand command) {
    return (command.getFlags() & 0x1) > 0;
  }

  /**
   * Each pair is (start, length) into _cellValue. Both lists are stored before the early return,
   * so insertToken can still use the selection ranges when the field is missing or empty.
   */
  public void highlightFormula(
    List<Pair<Integer, Integer>> functionRanges,
    List<Pair<Integer, Integer>> selectedRanges) {

    _functionRanges = functionRanges;
    _selectionRanges = selectedRanges;
    if (_cellView == null || TextUtils.isEmpty(_cellValue)) {
      return;
    }
    // The caret is saved because setText below moves it.
    int currentCursorPos = _cellView.getSelectionStart();

    Spannable colorSpannable = new SpannableString(_cellValue);

    // Mapping from cell_reference => list of positions.
    Map<String, List<Pair<Integer, Integer>>> selectionPositionsMap =
      new HashMap<String, List<Pair<Integer, Integer>>>();
    // Mapping from cell_reference => array index of FORMULA_SELECTION_COLORS.
    Map<String, Integer> selectionColorsMap =
      new HashMap<String, Integer>();

    boolean shouldUpdate = false;
    // Each reference text gets a color index by order of first appearance; ranges for 'A1', 'B2',
    // 'A1' give A1 index 0 and B2 index 1, so both A1 ranges share a color.
    if (_selectionRanges != null && !_selectionRanges.isEmpty()) {
      for (Pair<Integer, Integer> refRange : _selectionRanges) {
        // Ranges whose end passes the value's length are skipped, so substring and setSpan never
        // get offsets out of range.
        if (refRange.first + refRange.second > _cellValue.length()) continue;
        String reference = _cellValue.substring(refRange.first, refRange.first + refRange.second);
        if (!selectionPositionsMap.containsKey(reference)) {
          selectionColorsMap.put(reference,
                                 Math.min(selectionPositionsMap.size(), FORMULA_SELECTION_COLORS.length - 1));
          selectionPositionsMap.put(reference, Lists.newArrayList());
        }
        selectionPositionsMap.get(reference).add(refRange);
      }
      // Set once the list is non-empty, even if every range was skipped, so the text is still
      // reset.
      shouldUpdate = true;
    }

    if (!selectionPositionsMap.isEmpty()) {
      for (Map.Entry<String, List<Pair<Integer, Integer>>> referenceRanges : selectionPositionsMap.entrySet()) {
        String reference = referenceRanges.getKey();
        int color = FORMULA_SELECTION_COLORS[selectionColorsMap.get(reference)];
        for (Pair<Integer, Integer> range : referenceRanges.getValue()) {
          if (range.first + range.second > _cellValue.length()) continue;
          colorSpannable.setSpan(
            new ForegroundColorSpan(color),
            range.first, range.first + range.second,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
      }
    }

    // Add colors to function positions.
    if (_functionRanges != null && !_functionRanges.isEmpty()) {
      for (Pair<Integer, Integer> func : _functionRanges) {
        if (func.first + func.second > _cellValue.length()) continue;
        // Function names get one fixed color, applied after the reference colors.
        colorSpannable.setSpan(new ForegroundColorSpan(0xff2384d1),
                               func.first, func.first + func.second,
                               Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      shouldUpdate = true;
    }

    // Text and caret are reset only when one list had entries; when the field already shows
    // _cellValue, afterTextChanged sees no change and sends nothing.
    if (shouldUpdate) {
      _cellView.setText(colorSpannable);
      _cellView.setSelection(currentCursorPos);
    }
  }

  /** If the current cell is in the row currId, remaps its row ID to newId. */
  public void remapRowId(String newId, String currId) {
    // Expects a cell reference to be set. Protobuf messages are immutable, so a new reference is
    // built with the new row section ID and replaces the old one.
    if (_cellReference.isInitialized() && _cellReference.getRow().getSectionId().equals(currId)) {
      bridge.AxisReference row = _cellReference.getRow();
      bridge.CellReference.Builder builder = _cellReference.toBuilder();
      bridge.AxisReference.Builder axisRef = row.toBuilder();
      axisRef.setSectionId(newId);
      builder.setRow(axisRef);
      _cellReference = builder.build();
    }
  }

  /** If the current cell is in the column currId, remaps its column ID to newId. */
  public void remapColId(String newId, String currId) {
    // Same rebuild as remapRowId, applied to the column section ID.
    if (_cellReference.isInitialized() && _cellReference.getCol().getSectionId().equals(currId)) {
      bridge.AxisReference col = _cellReference.getCol();
      bridge.CellReference.Builder builder = _cellReference.toBuilder();
      bridge.AxisReference.Builder axisRef = col.toBuilder();
      axisRef.setSectionId(newId);
      builder.setCol(axisRef);
      _cellReference = builder.build();
    }
  }

  /** Updates the cell position in the keyboard, the value it should be displaying, and any buttons available.
    * Called every time the selected spreadsheet cell changes. */
  public void setCellReference(
    bridge.CellReference cellReference, String spreadsheetId,
    List<parts.UiCommand> commands, String cellValue, String ghostPositionExpression) {
    Logging.d(TAG, "setCellReference");
    // A new cell always hides the cut/copy/paste bar.
    showContextMenu(false);
    _cellReference = cellReference;
    _cellValue = cellValue;
    _spreadsheetId = spreadsheetId;
    _ghostPositionExpression = ghostPositionExpression;
    // A ghost cell is marked by a non-null, non-empty position expression.
    _inGhostContent = (ghostPositionExpression != null && ghostPositionExpression.length() != 0);
    // Formula colors from the previous cell are dropped.
    _functionRanges = Lists.newArrayList();
    _selectionRanges = Lists.newArrayList();
    // Runs after _spreadsheetId is set, because it checks that ID is non-null; it sends a request
    // only for ghost cells.
    materializeGhostContentIfNecessary();
    // _cellValue already equals the new text, so the watcher does not resend it.
    updateCellInputView();
    // Rebuilt before setCommands, because setCommands lists number formats from this map.
    _commandsMap = new HashMap<>();
    if (commands != null) {
      for (parts.UiCommand command : commands) {
        _commandsMap.put(command.getId(), command);
      }
    }
    setCommands(commands);
    // A panel is chosen for the new cell unless options is open; in edit mode an empty cell keeps
    // the current panel, so moving through blank cells while typing on NUMERIC stays on NUMERIC.
    if ((_mode != EditorView.ToolMode.SPREADSHEET_EDIT_MODE
        || !TextUtils.isEmpty(_cellValue)
        || _keyboardType == KeyboardType.NONE)
      && _keyboardType != KeyboardType.OPTIONS) {
      setKeyboardType(getKeyboardTypeForCurrentCell());
    }

    if (isEditMode()) {
      // In edit mode the document gets the new cell's value with its editing state right away.
      sendTextUpdateForText(_cellValue);
    }
    // Report user input activities to update edit time.
    reportUserActivity();
  }

  private KeyboardType getKeyboardTypeForCurrentCell() {
    KeyboardType kbd = KeyboardType.NONE;
    if (_inLockedCell || _inImportCell) {
      // Locked and import cells always show the options keyboard.
      kbd = KeyboardType.OPTIONS;
    } else if (_cellReference != null
               && _cellReference.isInitialized()
               && !_inGhostContent
               && _cellReference.getSectionType() == section.Section.Type.FORMULA_TYPE) {
      // A formula section chooses the formula panel, except for ghost content or an uninitialized
      // reference.
      kbd = KeyboardType.FORMULA;
    } else if (!TextUtils.isEmpty(_cellValue) && isNumeric(_cellValue)) {
      // Otherwise non-empty numeric text such as '12.5', '40%' or a locale currency string picks
      // the numeric panel, and anything else, including empty text, the alphanumeric one.
      kbd = KeyboardType.NUMERIC;
    } else {
      kbd = KeyboardType.ALPHANUMERIC;
    }
    return kbd;
  }

  /** Checks valid number, percent, currency format. */
  private static boolean isNumeric(final String str) {
    // Callers must pass non-empty text. Surrounding spaces are trimmed, then any of three parses
    // counts as numeric.
    Preconditions.checkArgument(!TextUtils.isEmpty(str));
    String majorString = str.trim();
    return isNumber(majorString) || isPercent(majorString) || isCurrency(majorString);
  }

  private static boolean isNumber(final String str) {
    try {
      // Double.parseDouble also accepts forms such as '1e3', 'NaN' and 'Infinity', so these count
      // as numbers too.
      Double.parseDouble(str);
      return true;
    } catch(NumberFormatException e) {
      return false;
    }
  }

  private static boolean isPercent(final String str) {
    try {
      // Uses the default locale's percent format, so '40%' passes in a US locale.
      NumberFormat.getPercentInstance().parse(str);
      return true;
    } catch(ParseException e) {
      return false;
    }
  }

  private static boolean isCurrency(final String str) {
    try {
      // Uses the default locale's currency format, so '$5' passes in a US locale but the same text
      // may fail in another.
      NumberFormat.getCurrencyInstance().parse(str);
      return true;
    } catch(ParseException e) {
      return false;
    }
  }

  private void updateCellInputView() {
    // Skipped before the view exists; otherwise the caret goes to the end and the hint comes from
    // getCellHint.
    if (_cellView != null) {
      _cellView.setText(_cellValue);
      _cellView.setSelection(_cellView.length());
      _cellView.setHint(getCellHint());
    }
  }

  private void updateNumberFormatView() {
    if (_numberFormatButton != null) {
      _numberFormatButton.setText(_numberFormat);
    }
  }

  /** Updates the style toggle buttons (bold, italic, underline, strikethrough) based on state. */
  private void updateStyleViews() {
    // Returns early while detached, because updateStyleView needs getResources.
    if (getActivity() == null) {
      Logging.e(TAG, "Skipping updateStyleViews because fragment is not attached yet");
      return;
    }

    parts.UiCommand boldCommand = _commandMap.get("bold");
    // A style button is marked when its command exists and has flag bit 0x1; a missing command
    // leaves it plain.
    boolean isBoldEnabled = (boldCommand != null && isCommandHighlighted(boldCommand));
    updateStyleView(_boldView, isBoldEnabled);

    parts.UiCommand italicCommand = _commandMap.get("italic");
    boolean isItalicEnabled = (italicCommand != null && isCommandHighlighted(italicCommand));
    updateStyleView(_italicView, isItalicEnabled);

    parts.UiCommand underlineCommand = _commandMap.get("underline");
    boolean isUnderlineEnabled = (underlineCommand != null && isCommandHighlighted(underlineCommand));
    updateStyleView(_underlineView, isUnderlineEnabled);

    parts.UiCommand strikeCommand = _commandMap.get("strikethrough");
    boolean isStrikeEnabled = (strikeCommand != null && isCommandHighlighted(strikeCommand));
    updateStyleView(_strikeView, isStrikeEnabled);
  }

  /** Updates the executive command buttons (add/delete col/row) based on state. */
  private void updateCommandsViews() {
    // Each button is enabled only when its command exists and flag bit 0x2 is clear; views not yet
    // found are skipped.
    if (_deleteColView != null) {
      parts.UiCommand delColCommand = _commandMap.get("delete-col");
      boolean isDelColEnabled = (delColCommand != null && isCommandEnabled(delColCommand));
      _deleteColView.setEnabled(isDelColEnabled);
    }
    if (_deleteRowView != null) {
      parts.UiCommand delRowCommand = _commandMap.get("delete-row");
      boolean isDelRowEnabled = (delRowCommand != null && isCommandEnabled(delRowCommand));
      _deleteRowView.setEnabled(isDelRowEnabled);
    }
    if (_addSpreadsheetView != null) {
      parts.UiCommand addCommand = _commandMap.get("add-spreadsheet");
      boolean isAddEnabled = (addCommand != null && isCommandEnabled(addCommand));
      _addSpreadsheetView.setEnabled(isAddEnabled);
    }
    if (_deleteSpreadsheetView != null) {
      parts.UiCommand deleteCommand = _commandMap.get("delete");
      boolean isDeleteEnabled = (deleteCommand != null && isCommandEnabled(deleteCommand));
      _deleteSpreadsheetView.setEnabled(isDeleteEnabled);
    }
  }

  /** Sets the style for a given style view. */
  private void updateStyleView(View view, boolean isEnabled) {
    if (view != null) {
      Resources resources = getResources();
      // Highlighted and plain states differ only in background color.
      if (isEnabled) {
        view.setBackgroundColor(resources.getColor(R.color.highlighted_button));
      } else {
        view.setBackgroundColor(resources.getColor(R.color.spreadsheet_cell_medium));
      }
    }
  }

  /** Returns the string that should be displayed as the hint for the current cell. */
  private String getCellHint() {
    // With no cell, the hint depends on mode; a ghost cell shows its ghost position expression;
    // any other cell shows its position expression.
    if (_cellReference == null) {
      if (isViewMode()) {
        return getString(R.string.cell_value_view_mode_hint);
      } else {
        return getString(R.string.cell_value_edit_mode_hint);
      }
    } else if (_inGhostContent) {
      return _ghostPositionExpression;
    } else {
      return _cellReference.getPositionExpr();
    }
  }

  /** Creates a move cell event and invokes the bridge to move to a cell.
    * The computed cell reference is not guaranteed to be valid, e.g. moving away from first cell. */
  public void moveToCell(int rowShift, int colShift) {
    // Throws IllegalStateException without a cell reference; an uninitialized one sends nothing.
    // Deltas are relative: (1, 0) is one row down, (0, 1) one column right.
    Preconditions.checkState(_cellReference != null);
    if (_cellReference != null && _cellReference.isInitialized()) {
      bridge.ToJs.Builder request = bridge.ToJs.newBuilder();
      request.setOp(bridge.ToJs.Op.SPREADSHEET_MOVE_CELL);
      bridge.ToJs.SpreadsheetMoveCell.Builder builder = request.getSpreadsheetMoveCell().toBuilder();
      builder.setCellRef(_cellReference);
      builder.setRowDelta(rowShift);
      builder.setColDelta(colShift);
      request.setSpreadsheetMoveCell(builder.build());
      _jsBridge.invoke(request.build());
    }
  }

  /** Updates the highlight count shown for the current cell. */
  public void setAnnotationMessageCount(int count) {
    // The count is stored first so a later onCreateView can show it; a positive count shows the
    // number and selects the icon, zero or less clears both.
    _highlightCount = count;
    if (_highlightCountView != null && _highlightImageView != null) {
      if (count > 0) {
        _highlightCountView.setText(Integer.toString(count));
        _highlightImageView.setSelected(true);
      } else {
        _highlightCountView.setText("");
        _highlightImageView.setSelected(false);
      }
    }
  }

  /** Inserts a token (a cell reference or a function name) at the cursor position of the formula.
    * If the cursor is inside a previously selected range, that range is replaced. Otherwise the token is joined
    * to neighbouring tokens with ',' or '+' as needed. If isFunction is true, a pair of parentheses is added and
    * the cursor is placed between them. */
  public void insertToken(String token, boolean isFunction) {
    if (_cellView == null) return;
    // A reference to the cell being edited is ignored; token 'B3' while editing column B, row 3
    // inserts nothing.
    if (!isFunction &&
        _cellReference != null &&
        token.equals(_cellReference.getColLabel() + _cellReference.getRowLabel())) return;

    String cellValue = _cellView.getText().toString();
    // The insertion point is read from the selection start, which is the caret when nothing is
    // selected.
    int selectionEnd = _cellView.getSelectionStart();
    // A missing '=' is added and the insertion point moves right by one to keep its place; 'A1'
    // with the caret at 2 becomes '=A1' with the caret at 3.
    if(!cellValue.startsWith("=")) {
      cellValue = "=" + cellValue;
      selectionEnd++;
    }
    if (!isFunction &&
        _selectionRanges != null && !_selectionRanges.isEmpty()) {
      // If the cursor is inside any of the selections, replace the previous selection.
      for (Pair<Integer, Integer> refRange : _selectionRanges) {
        // A range is (start, length) and the caret must be strictly inside it, so a caret at
        // either edge falls through to normal insertion. '=SUM(A1)' with range (5, 2), caret 6 and
        // token 'C4' becomes '=SUM(C4)'.
        int refEnd = refRange.first + refRange.second;
        if (refRange.first < selectionEnd && selectionEnd < refEnd) {
          String updatedFormula = cellValue.substring(0, refRange.first) +
            token +
            cellValue.substring(refEnd);
          _cellView.setText(updatedFormula);
          _cellValue = updatedFormula;
          // The caret keeps its offset, capped at the new text length.
          int updatedEnd = (selectionEnd > refEnd) ? refEnd - 1 : Math.min(selectionEnd, updatedFormula.length());
          _cellView.setSelection(updatedEnd);
          return;
        }
      }
    }

    // Scan backwards to the nearest non-whitespace character.
    int scanPtr = selectionEnd;
    // Scans left from just before the insertion point and never reaches index 0, the '='. If the
    // nearest non-space character is not a left delimiter, a joiner is prefixed: ',' when '('
    // outnumber ')' up to it, '+' otherwise.
    while (--scanPtr > 0) {
      char currentChar = cellValue.charAt(scanPtr);
      if (Character.isWhitespace(currentChar)) continue;
      if (!LEFT_DELIMITERS.contains(currentChar)) {
        // Check if it is in a function closure by counting open closed parenthesis to the left.
        char[] chars = cellValue.substring(0, scanPtr + 1).toCharArray();
        int balanceCount = 0;
        for (char c : chars) {
          balanceCount += c == '(' ? 1 : (c == ')' ? -1 : 0);
        }
        // For example '=SUM(A1' with the caret at the end has one open parenthesis, so token 'B2'
        // becomes ',B2'; '=A1' gives '+B2'.
        token = (balanceCount > 0) ? "," + token : "+" + token;
      }
      break;
    }
    String trailingDelimiter = "";
    // Scan forward to the next non-whitespace character.
    scanPtr = selectionEnd;
    // Scans right from the insertion point. If the next non-space character is not a right
    // delimiter, a '+' follows: after the '()' for a function, directly after the token for a
    // reference. At the end of the text nothing is added; '=B2' with the caret at 1 and token 'C1'
    // gives '=C1+B2'.
    while (scanPtr < cellValue.length()) {
      char currentChar = cellValue.charAt(scanPtr++);
      if (Character.isWhitespace(currentChar)) continue;
      if (!RIGHT_DELIMITERS.contains(currentChar)) {
        // There is no delimiter on the right, add a trailing '+'.
        if (isFunction) {
          trailingDelimiter = "+";
        } else {
          token = token + "+";
        }
      }
      break;
    }

    StringBuilder sb = new StringBuilder();
    sb.append(cellValue.substring(0, selectionEnd));
    sb.append(token);
    // Update cursor position.
    int newCursorPos = selectionEnd + 0 + token.length();
    if (isFunction) {
      sb.append("()" + trailingDelimiter);
      newCursorPos++;  // Lands in parens.
    }
    if (selectionEnd < cellValue.length()) {
      sb.append(cellValue.substring(selectionEnd));
    }
    // setText fires afterTextChanged with the new formula before _cellValue is updated, so the
    // change reaches the document.
    _cellView.setText(sb.toString());
    _cellValue = sb.toString();
    _cellView.setSelection(newCursorPos);
  }

  /** Sets the cached keyboard height and saves it in the preferences when it changes.
   * @param newKeyboardHeight new keyboard height in pixels */
  public void setKeyboardHeight(final int newKeyboardHeight) {
    // Preferences are written only when the value changes. A value of 0 or less makes
    // updateWindowFrame fall back to the saved guess again.
    if (_keyboardHeight != newKeyboardHeight) {
      Prefs.setKeyboardHeightGuess(newKeyboardHeight);
    }
    _keyboardHeight = newKeyboardHeight;
  }

  /** Requests focus on the cell view and retries a few times with short delays to show the soft keyboard. */
  private void requestCellViewFocus() {
    _cellView.requestFocus();
    // Retries after 10, 30 and 50 ms (i = 1, 3, 5), each time requesting focus again and asking
    // the input method to show, and skipping when the field is gone or the fragment is detached.
    for (int i = 1; i <= 5; i += 2) {
      _cellView.postDelayed(
        new Runnable() {
          @Override
          public void run() {
            Activity activity = getActivity();
            if (_cellView != null && activity != null) {
              _cellView.requestFocus();
              InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
              imm.showSoftInput(_cellView, 0);
            }
          }
        },
        i * 10);
    }
  }

  /** Shows and hides different keyboard layouts above this dialog. */
  public void setKeyboardType(KeyboardType keyboardType) {
    // The type is stored before the early returns, so a call made before the view exists still
    // decides the panel later used, for example by setMode.
    _keyboardType = keyboardType;
    if (getDialog() == null) {
      Logging.e(TAG, "setKeyboardType: you are calling getDialog() too early in the DialogFragment's life cycle");
      return;
    }
    if (_alphanumericToggle == null) {
      // Ignore if view is not yet created.
      return;
    }

    // Override keyboard if this is a locked or import cell.
    if (_inLockedCell || (_inImportCell && _keyboardType != KeyboardType.NUMBER_FORMATS)) {
      _keyboardType = KeyboardType.OPTIONS;
    }

    // Clear the previous keyboard type once it is used after going back from number-formats list.
    if (_keyboardType != KeyboardType.NUMBER_FORMATS) {
      _prevKeyboardType = KeyboardType.NONE;
    }

    // setKeyboardToggleUi decides from _keyboardType and _prevKeyboardType, so the locked or
    // import override above is what the toggles show.
    setKeyboardToggleUi(keyboardType);

    switch (_keyboardType) {
      case ALPHANUMERIC:
        Logging.d(TAG, "Set keyboard type to alphanumeric");
        break;
      case NUMERIC:
        Logging.d(TAG, "Set keyboard type to numeric");
        break;
      case FORMULA:
        Logging.d(TAG, "Set keyboard type to formula");
        break;
      case OPTIONS:
        Logging.d(TAG, "Set keyboard type to options");
        // The options panel always reopens scrolled to the top.
        _optionsKeyboard.scrollTo(0, 0);
        break;
      case NUMBER_FORMATS:
        Logging.d(TAG, "Show list of number formats");
        // Number formats and subcommands share one list view; the adapter set here decides which
        // list it shows.
        _optionsListView.setAdapter(_numberFormatsAdapter);
        scrollToSelectedNumberFormat();
        break;
      case SUBCOMMANDS:
        Logging.d(TAG, "Show list of subcommands");
        _optionsListView.setAdapter(_subcommandsAdapter);
        break;
    }

    // The alphanumeric panel in edit mode relies on the system soft keyboard: the window asks for
    // it visible, and focus is dropped and then requested again with retries.
    if (_keyboardType == KeyboardType.ALPHANUMERIC && isEditMode()) {
      Window window = getDialog().getWindow();
      InputMethodManager inputMgr = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
      // Clear focus first, then repeatedly request it so the soft keyboard shows.
      _cellView.clearFocus();
      requestCellViewFocus();

    } else {
      // Every other case hides the system keyboard and gives the field focus again.
      Keyboards.hideKeyboard(_cellView);
      _cellView.clearFocus();
      _cellView.requestFocus();
    }

    // In tablet mode the combined keypad shows for numeric or formula; phones show each pad only
    // for its own type, and the alphanumeric panel hides them all.
    if (_isTabletMode) {
      showOrHideKeyboard(
        _numericKeyboard,
        new KeyboardType[] {KeyboardType.NUMERIC, KeyboardType.FORMULA});
    } else {
      showOrHideKeyboard(_numericKeyboard, KeyboardType.NUMERIC);
      showOrHideKeyboard(_formulaKeyboard, KeyboardType.FORMULA);
    }
    // One layout hosts both lists.
    showOrHideKeyboard(
      _subcommandsKeyboard,
      new KeyboardType[] {KeyboardType.SUBCOMMANDS, KeyboardType.NUMBER_FORMATS});
    showOrHideKeyboard(_optionsKeyboard, KeyboardType.OPTIONS);
  }

  /** Updates keyboard layout to toggle based on the selected type. */
  private void setKeyboardToggleUi(KeyboardType keyboardType) {
    boolean alphanumericVisible = isHighlightVisible(KeyboardType.ALPHANUMERIC);
    if (alphanumericVisible) {
      _alphanumericToggle.setImageResource(R.drawable.button_editor_alpha_keyboard_active);
    } else {
      _alphanumericToggle.setImageResource(R.drawable.button_editor_alpha_keyboard);
    }
    _alphanumericHighlight.setVisibility(Views.visible(alphanumericVisible));

    // In tablet mode the numeric toggle lights for formula as well, and the formula toggle below
    // never lights.
    boolean numericVisible = _isTabletMode
      ? isHighlightVisible(new KeyboardType[] {KeyboardType.NUMERIC, KeyboardType.FORMULA})
      : isHighlightVisible(KeyboardType.NUMERIC);
    if (numericVisible) {
      _numericToggle.setImageResource(R.drawable.button_spreadsheet_calculator_active);
    } else {
      _numericToggle.setImageResource(R.drawable.button_spreadsheet_calculator);
    }
    _numericHighlight.setVisibility(Views.visible(numericVisible));

    boolean formulaVisible = !_isTabletMode && isHighlightVisible(KeyboardType.FORMULA);
    if (formulaVisible) {
      _formulaToggle.setImageResource(R.drawable.button_spreadsheet_function_active);
    } else {
      _formulaToggle.setImageResource(R.drawable.button_spreadsheet_function);
    }
    _formulaHighlight.setVisibility(Views.visible(formulaVisible));

    // Options lights for the options panel and for subcommand lists.
    boolean optionsVisible = isHighlightVisible(new KeyboardType[] {KeyboardType.OPTIONS, KeyboardType.SUBCOMMANDS});
    if (optionsVisible) {
      _optionsToggle.setImageResource(R.drawable.button_spreadsheet_options_active);
    } else {
      _optionsToggle.setImageResource(R.drawable.button_spreadsheet_options);
    }
    _optionsHighlight.setVisibility(Views.visible(optionsVisible));
  }

  /** Returns true if the keyboard toggle should be highlighted. */
  private boolean isHighlightVisible(KeyboardType keyboardType) {
     return isHighlightVisible(new KeyboardType[] {keyboardType});
  }

  /**
   * Lights a toggle only in edit mode, when the current or the stored return panel matches; while
   * NUMBER_FORMATS is open from NUMERIC, the numeric toggle stays lit.
   */
  private boolean isHighlightVisible(KeyboardType[] keyboardTypes) {
    if (!isEditMode()) return false;
    for (KeyboardType keyboardType : keyboardTypes) {
      if (_keyboardType == keyboardType) return true;
      if (_prevKeyboardType == keyboardType) return true;
    }
    return false;
  }

  /** Returns the ID of the current spreadsheet. */
  public String getSpreadsheetId() {
    return _spreadsheetId;
  }

  /** Returns the reference of the cell being edited. */
  public bridge.CellReference getCellReference() {
    return _cellReference;
  }

  /** Returns true if the current cell is in ghost content. */
  public boolean isInGhostContent() {
    return _inGhostContent;
  }

  /** Sends a text update to JS for the current cell. */
  private void sendTextUpdateForText(String text) {
    // Null text throws. Ghost, locked and import cells and missing or uninitialized references
    // send nothing.
    Preconditions.checkArgument(text != null);
    if (_inGhostContent || _cellReference == null ||
        !_cellReference.isInitialized() || _inLockedCell || _inImportCell) return;

    // Hide context menu for any cell value changes.
    showContextMenu(false);

    bridge.ToJs.Builder request = bridge.ToJs.newBuilder();
    request.setOp(bridge.ToJs.Op.SPREADSHEET_EDIT_CELL_VALUE);
    bridge.ToJs.SpreadsheetEditCellValue.Builder builder = request.getSpreadsheetEditCellValue().toBuilder();
    // A copy of the reference carries the section type; the stored _cellReference keeps its own
    // type.
    bridge.CellReference.Builder cellRef = _cellReference.toBuilder();
    if (text.startsWith("=")) {
      // If we are editing a formula field, then the section is of type FORMULA_TYPE not TEXT_TYPE.
      cellRef.setSectionType(section.Section.Type.FORMULA_TYPE);
    } else {
      cellRef.setSectionType(section.Section.Type.TEXT_TYPE);
    }
    builder.setEditCellValue(text);
    // Editing only in edit mode with a data entry keyboard.
    builder.setIsEditing(isEditMode() &&
      _keyboardType != KeyboardType.OPTIONS &&
      _keyboardType != KeyboardType.SUBCOMMANDS &&
      _keyboardType != KeyboardType.NUMBER_FORMATS);
    // The caret offset sent is the field's selection start.
    builder.setCaretOffset(_cellView.getSelectionStart());
    builder.setCellRef(cellRef);
    request.setSpreadsheetEditCellValue(builder.build());
    _jsBridge.invoke(request.build());
  }

  /** Gets a list of sub-commands for the current command. */
  private List<String> getSubcommandsList(String commandId) {
    return getSubcommandsList(commandId, false);
  }

  /**
   * Reads _commandsMap, filled by setCellReference, and records label-to-ID pairs for commandId in
   * _subcommandsMap, which invokeSpreadsheetCommand needs later. An empty map or unknown ID gives
   * an empty list.
   */
  private List<String> getSubcommandsList(String commandId, boolean hasSublabel) {
    if (_commandsMap == null || _commandsMap.isEmpty()) {
      Logging.d(TAG, "_commandsMap is not initialized yet");
      return Lists.newArrayList();
    }
    if (!_commandsMap.containsKey(commandId)) {
      Logging.e(TAG, "CommandId is missing: " + commandId);
      return Lists.newArrayList();
    }

    parts.UiCommand command = _commandsMap.get(commandId);
    List<String> labels = new ArrayList<>();
    // check if it has subcommands.
    if ((command.getFlags() & 0x8) != 0 &&
        command.getSubCommandsCount() > 0) {
      List<parts.UiCommand> subCommands = command.getSubCommandsList();
      Map<String, String> subcommandMap = new HashMap<String, String>();
      for (parts.UiCommand subCommand : subCommands) {
        if ((subCommand.getFlags() & 0x2) == 0) {
          String subCommandId = subCommand.getId();
          String subCommandLabel = subCommand.getLabel();
          // Sublabels are recorded only when requested, as for live-data formats; entries from
          // earlier calls stay in the map.
          if (hasSublabel && subCommand.hasSublabel()) {
            _subcommandsSublabelMap.put(subCommandLabel, subCommand.getSublabel());
          }
          labels.add(subCommandLabel);
          // Labels are the keys, so two subcommands with the same label keep the later ID.
          subcommandMap.put(subCommandLabel, subCommandId);
        }
      }
      // The map is replaced only when the command has listable subcommands.
      _subcommandsMap.put(commandId, subcommandMap);
    }
    return labels;
  }

  private List<String> getSubcommandsList(int resId) {
    return getSubcommandsList(COMMANDS_JS_MAPPING.get(resId));
  }

  /**
   * Lists subcommand labels for the background color or sort option; a tap returns to the options
   * panel and sends the current command with the tapped label.
   */
  private class SubcommandsAdapter extends ArrayAdapter<String> {
    private final LayoutInflater _inflater;

    public SubcommandsAdapter(Context context, List<String> subCommands) {
      super(context, R.layout.spreadsheet_subcommand, subCommands);
      _inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
      final String subCommand = getItem(position);
      if (view == null) {
        // Rows are inflated without a parent and reused whenever the list passes back a recycled
        // view.
        view = _inflater.inflate(R.layout.spreadsheet_subcommand, null);
      }

      TextView labelView = view.findViewById(R.id.subcommand_label);
      TextView sublabelView = view.findViewById(R.id.subcommand_sublabel);

      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Read from the fragment's current subcommands adapter, which is this one while its list
          // is showing.
          final String selectedSubCommand = _subcommandsAdapter.getItem(position);
          // The panel switches back before the command is sent, so the list closes even when the
          // label lookup finds no map and nothing is sent.
          setKeyboardType(KeyboardType.OPTIONS);
          invokeSpreadsheetCommand(_currentCommand, selectedSubCommand);
        }
      });

      labelView.setText(subCommand);
      sublabelView.setText(_subcommandsSublabelMap.get(subCommand));
      return view;
    }
  }

  /**
   * Lists number-format labels; the row matching _selectedCommand is drawn highlighted and tagged,
   * and getView never reuses a tagged view, so its highlight colors are not carried to another
   * row.
   */
  private class NumberFormatsAdapter extends ArrayAdapter<String> {
    private final LayoutInflater _inflater;
    private String _selectedCommand;

    public NumberFormatsAdapter(Context context, List<String> numberFormats) {
      super(context, R.layout.spreadsheet_subcommand, numberFormats);
      _inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
      final String subCommand = getItem(position);
      if (view == null || Boolean.TRUE.equals(view.getTag())) {
        view = _inflater.inflate(R.layout.spreadsheet_subcommand, null);
      }

      TextView labelView = view.findViewById(R.id.subcommand_label);
      TextView sublabelView = view.findViewById(R.id.subcommand_sublabel);

      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // A tap marks the row, sends the label under _currentCommand, which is 'number-format'
          // or the live-data ID, then returns to the panel that opened the list.
          final String selectedSubCommand = getItem(position);
          setSelectedCommand(selectedSubCommand);
          invokeSpreadsheetCommand(_currentCommand, selectedSubCommand);
          // If the list was opened while the panel was NONE, this passes NONE and hides every
          // panel.
          setKeyboardType(_prevKeyboardType);
          _prevKeyboardType = KeyboardType.NONE;
        }
      });

      Resources resources = getContext().getResources();
      if (!TextUtils.isEmpty(subCommand) && subCommand.equals(_selectedCommand)) {
        labelView.setTextColor(resources.getColor(R.color.quip_white));
        view.setBackgroundColor(resources.getColor(R.color.spreadsheet_subcommand_highlight));
        view.setTag(Boolean.TRUE);
      }
      labelView.setText(subCommand);
      sublabelView.setText(_subcommandsSublabelMap.get(subCommand));
      return view;
    }

    /**
     * Invalidating makes the list rebuild its rows, so the new highlight shows.
     */
    public void setSelectedCommand(String command) {
      Logging.d(TAG, "setSelectedCommand: %s", command);
      _selectedCommand = command;
      notifyDataSetInvalidated();
    }
  }

  /** Sends the spreadsheet command mapped to the given view ID via the js bridge.
    * @param resId   The view ID of the command button.
    * @param subcmd  The subcommand label, or null. */
  private void invokeSpreadsheetCommand(int resId, String subcmd) {
    invokeSpreadsheetCommand(COMMANDS_JS_MAPPING.get(resId), subcmd);
  }

  private void invokeSpreadsheetCommand(String cmd, String subcmd) {
    // Needs a non-empty command, a cell reference and a spreadsheet ID, otherwise it throws.
    Preconditions.checkArgument(!TextUtils.isEmpty(cmd));
    Preconditions.checkState(_cellReference != null);
    Preconditions.checkState(_spreadsheetId != null);
    // A subcommand label is turned into its ID through _subcommandsMap; with no map for the
    // command nothing is sent, and a label missing from the map becomes null, so the command goes
    // out without a subcommand.
    if (!TextUtils.isEmpty(subcmd)) {
      Map<String, String> subcmdIds = _subcommandsMap.get(cmd);
      if (subcmdIds == null) {
        Logging.e(TAG, "Subcommands map for " + subcmd + " is null");
        return;
      }
      subcmd = subcmdIds.get(subcmd);
    }
    bridge.ToJs.Builder request = bridge.ToJs.newBuilder();
    request.setOp(bridge.ToJs.Op.SPREADSHEET_HANDLE_COMMAND);
    bridge.ToJs.SpreadsheetHandleCommand.Builder builder = request.getSpreadsheetHandleCommand().toBuilder();
    builder.setCommand(cmd);
    builder.setSpreadsheetId(_spreadsheetId);
    if (subcmd != null) {
      builder.setSubCommand(subcmd);
    }
    request.setSpreadsheetHandleCommand(builder);
    _jsBridge.invoke(request.build());
  }

  private void reportUserActivity() {
    // Throttle user activity bridge calls by caching the last report.
    long currTime = System.currentTimeMillis();
    long duration = currTime - _lastTouchEventDate;
    // For example a call 4 s after the last report is dropped, and one 12 s after goes through and
    // restarts the window; the first call always passes because the start time is 0.
    if (duration < 10000) {
      // Ignore this call if its duration is less than 10s from the last.
      Logging.d(TAG, "reportUserActivity call ignored due to previous report " + duration + "ms ago");
      return;
    }
    Logging.d(TAG, "Last call to reportUserActivity was " + duration + "ms ago. Sending Op.REPORT_USER_INPUT_ACTIVITY");
    _lastTouchEventDate = System.currentTimeMillis();
    _jsBridge.reportUserInputActivity();
  }

  /** Materializes a table for GhostContent editing. */
  private void materializeGhostContentIfNecessary() {
    Preconditions.checkState(_spreadsheetId != null);
    Logging.d(TAG, "materializeGhostContentIfNecessary: " + _inGhostContent);
    // Only ghost cells send SPREADSHEET_MATERIALIZE_GHOST_CONTENT with the spreadsheet ID; other
    // cells send nothing.
    if (_inGhostContent) {
      bridge.ToJs.Builder request = bridge.ToJs.newBuilder();
      request.setOp(bridge.ToJs.Op.SPREADSHEET_MATERIALIZE_GHOST_CONTENT);
      bridge.ToJs.SpreadsheetMaterializeGhostContent.Builder builder =
        request.getSpreadsheetMaterializeGhostContent().toBuilder();
      builder.setSpreadsheetId(_spreadsheetId);
      request.setSpreadsheetMaterializeGhostContent(builder);
      _jsBridge.invoke(request.build());
    }
  }

  private void showOrHideKeyboard(View keyboardView, KeyboardType keyboardType) {
    showOrHideKeyboard(keyboardView, new KeyboardType[] {keyboardType});
  }

  private void showOrHideKeyboard(View keyboardView, KeyboardType[] keyboardTypes) {
    // The view is made visible only when _keyboardType is one of the listed types; a view not yet
    // found is skipped.
    if (keyboardView != null) {
      boolean isVisible = false;
      for (KeyboardType keyboardType : keyboardTypes) {
        if (_keyboardType == keyboardType) {
          isVisible = true;
          break;
        }
      }
      keyboardView.setVisibility(Views.visible(isVisible));
    }
  }

  private void scrollToSelectedNumberFormat() {
    if (_optionsListView != null && _keyboardType == KeyboardType.NUMBER_FORMATS) {
      // getPosition gives -1 when the label is not in the list.
      int position = _numberFormatsAdapter.getPosition(_numberFormatLabel);
      _optionsListView.setSelection(position);
    }
  }

  private void lowerMode() {
    // One step down: edit mode goes to view mode, and any other mode ends editing with the changes
    // accepted.
    if (sEditorView == null) return;
    if (isEditMode()) {
      sEditorView.setToolMode(EditorView.ToolMode.SPREADSHEET_VIEW_MODE);
    } else {
      sEditorView.stopEditing(true /* accept */);
    }
  }

  /** Sets whether the document is read-only. */
  public void setReadOnly(boolean readOnly) {
    _readOnly = readOnly;
  }

  /** Sets whether the current user may comment. */
  public void allowComment(boolean allow) {
    _allowComment = allow;
  }

  /** Sets whether current cell is a locked cell. */
  public void setInLockedCell(boolean inLockedCell) {
    _inLockedCell = inLockedCell;
    // Also swaps the number-format button for the locked badge.
    onUpdateInLockedCell();
  }

  private void onUpdateInLockedCell() {
    if (_numberFormatButton != null) {
      _numberFormatButton.setVisibility(Views.visible(!_inLockedCell));
    }
    if (_lockedCellsLabel != null) {
      _lockedCellsLabel.setVisibility(Views.visible(_inLockedCell));
    }
  }

  /** Sets whether the current cell is part of a live data import. */
  public void setInImportCell(boolean inImportCell) {
    // Unlike the locked flag, this changes no view directly; it takes effect at the next panel
    // choice, text update or key event.
    _inImportCell = inImportCell;
  }

  /**
   * Keeps a full copy of the functions for filtering, apart from the displayed list that the
   * filter clears and refills.
   */
  private static class FunctionsAdapter extends ArrayAdapter<formula.Function> {
    private final List<formula.Function> _allFunctions = new ArrayList<formula.Function>();
    private final LayoutInflater _inflater;

    public FunctionsAdapter(Context context, List<formula.Function> functions) {
      super(context, R.layout.spreadsheet_function_item, Lists.newArrayList(functions));
      _inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      _allFunctions.clear();
      _allFunctions.addAll(functions);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
      formula.Function function = getItem(position);

      if (view == null) {
        view = _inflater.inflate(R.layout.spreadsheet_function_item, null);
      }
      TextView itemView = view.findViewById(R.id.item);
      TextView descView = view.findViewById(R.id.description);

      String name = function.getName();
      String arguments = function.getFormattedArguments();
      Spannable spannable;
      if (!TextUtils.isEmpty(arguments)) {
        // Shown as 'NAME(args)' with the argument part smaller, non-bold and dark grey; name 'SUM'
        // and args 'a, b' put the spans on offsets 4 to 8.
        spannable = new SpannableString(name + "(" + arguments + ")");
        spannable.setSpan(new StyleSpan(Typeface.NORMAL), name.length() + 1, name.length() + 1 + arguments.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(0.7f), name.length() + 1, name.length() + 1 + arguments.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.DKGRAY), name.length() + 1, name.length() + 1 + arguments.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      } else {
        spannable = new SpannableString(name);
      }
      itemView.setText(spannable);

      String description = function.getDescription();
      descView.setText(description);
      // The description line is hidden when empty.
      descView.setVisibility(Views.visible(!TextUtils.isEmpty(description)));

      return view;
    }

    private final Filter _functionsFilter = new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence chars) {
        FilterResults result = new FilterResults();
        // An empty query restores every function; otherwise names starting with the query are
        // kept, ignoring case, so 'av' matches 'AVERAGE'.
        if (!TextUtils.isEmpty(chars)) {
          String constraint = chars.toString();
          List<formula.Function> filtered = new ArrayList<formula.Function>();
          for (formula.Function function : _allFunctions) {
            String name = function.getName();
            if (name.toUpperCase().startsWith(constraint.toUpperCase())) {
              filtered.add(function);
            }
          }
          result.values = filtered;
          result.count = filtered.size();
        } else {
          result.values = Lists.newArrayList(_allFunctions);
          result.count = _allFunctions.size();
        }
        return result;
      }

      @SuppressWarnings("unchecked")
      @Override
      protected void publishResults(CharSequence constraint, FilterResults results) {
        // Replaces the shown items with the filtered list and invalidates the view so the list
        // redraws.
        List<formula.Function> filteredData = (ArrayList<formula.Function>) results.values;
        notifyDataSetChanged();
        clear();
        if (filteredData != null && !filteredData.isEmpty()) {
          addAll(filteredData);
        }
        notifyDataSetInvalidated();
      }
    };

    @Override
    public Filter getFilter() {
      return _functionsFilter;
    }
  }
}
