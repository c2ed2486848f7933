/*
 * Shows a bottom-docked editor for one spreadsheet cell and sends every change to the JavaScript
 * side over the native bridge. The host passes the bridge through setJsBridge and each selected
 * cell through setCell. Key presses, button taps, the clear icon and cut/paste rewrite the text
 * box, then updateEditorCellValue sends the whole text as a SPREADSHEET_EDIT_CELL_VALUE message. A
 * tool mode (view or edit) decides whether typing is accepted and how tall the window is. In edit
 * mode, setKeyboardMode chooses which single panel is visible. Formatting and row/column buttons
 * become SPREADSHEET_HANDLE_COMMAND messages; commands with subcommands first show a pick list.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.syrovio.boot.Logging;
import com.syrovio.core.DisplayMetrics;
import com.google.common.io.Closeables;
import com.syrovio.core.MonitoringEditText;
import com.syrovio.view.Views;
import com.syrovio.view.Windows;
import com.syrovio.docview.JsNativeBridge;
import com.syrovio.proto.bridge;
import com.syrovio.proto.formula;
import com.syrovio.proto.parts;
import com.syrovio.proto.section;
import com.syrovio.quip.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance listens for the alphabetic KeyboardView's keys, for clicks on every button and on
 * the cell box, and for context-menu cut/copy/paste on the cell box.
 */
public class SpreadsheetFragment extends KeyboardOverlayFragment
  implements KeyboardView.OnKeyboardActionListener, View.OnClickListener, MonitoringEditText.EditTextContextMenuListener {
  public static final String TAG = "SpreadsheetFragment";
  /**
   * Asset parsed as a formula.Functions protobuf to fill the function pick list; onCreateView
   * falls back to two names if it cannot be read.
   */
  private static final String kFunctionsFilename = "functions.pb";
  /**
   * Heights in dp: view mode sizes the window to the input row alone (42), edit mode to keyboard
   * plus input row (242).
   */
  private static final int kKeyboardHeightDp = 200;
  private static final int kInputHeightDp = 42;

  /**
   * Primary codes from the alphabetic keyboard that onKey treats as actions; any other code is
   * inserted into the cell as the character with that code.
   */
  private static final int KEYCODE_FX = 2;
  private static final int KEYCODE_DONE = 1;
  private static final int KEYCODE_ENTER = 0;
  private static final int KEYCODE_BACK = 3;
  private static final int KEYCODE_DELETE = 4;
  private static final int KEYCODE_SHIFT = 9;
  private static final int KEYCODE_123 = 5;
  private static final int KEYCODE_DELETE_SPREADSHEET = 7;
  /**
   * Maps button view ids to command ids for invokeCommand and _commandsMap; get returns null for
   * ids not listed, which onClick only uses for command buttons.
   */
  private static final SparseArray<String> _commandsArray = new SparseArray<String>();

  private JsNativeBridge _jsBridge;
  /**
   * Starts in view mode; while in view mode setKeyboardMode forces kNone and enableTextInput
   * forces typing off.
   */
  private EditorView.ToolMode _mode = EditorView.ToolMode.kSpreadsheetViewCellMode;
  private KeyboardMode _keyboardMode;
  private KeyboardView _keyboardView;
  private Keyboard _alphaKeyboard;
  private RelativeLayout _numericKeyboard;
  private RelativeLayout _formulaKeyboard;
  private RelativeLayout _subcommandsKeyboard;
  private RelativeLayout _settingsKeyboard;
  /**
   * _cellCommands holds the current cell's commands as given; _commandsMap indexes them by id and
   * is rebuilt on every setCell.
   */
  private List<parts.UiCommand> _cellCommands;
  private Map<String,parts.UiCommand> _commandsMap;
  private String _spreadsheetId;
  private MonitoringEditText _cellView;
  private ListView _optionsListView;
  private TextView _toggleKeyboardModeView;
  private ImageView _toggleFormatModeView;
  private bridge.CellReference _cellReference;
  /**
   * Kept equal to the text box contents after each edit; updateEditorCellValue checks the two
   * agree before sending.
   */
  private String _cellValue;
  private String _lastCellValue;
  /**
   * False in view mode and in the settings panel; type and the character branch of onKey do
   * nothing while it is false.
   */
  private boolean _textInputEnabled = true;
  private List<String> _functionsList;
  /**
   * Labels shown in the subcommand list, plus a label-to-id map used when one is tapped; a
   * repeated label keeps only the last id.
   */
  private List<String> _subcommandsList;
  private ArrayAdapter<String> _functionsListAdapter;
  private ArrayAdapter<String> _subcommandsAdapter;
  private Map<String,String> _subcommandsMap;
  /**
   * Command id whose subcommand list is showing, sent together with whichever subcommand is
   * tapped.
   */
  private String _currentCommand;
  /**
   * Set by setCell; while true, entering edit mode asks JavaScript to materialize the cell's ghost
   * content.
   */
  private boolean _inGhostContent;

  /**
   * Each mode except kNone has one panel; kFunctionsListMode and kSubcommandsMode share the
   * subcommands panel with different adapters, and kNone hides every panel.
   */
  public enum KeyboardMode {
    kAlphanumericMode,
    kNumericMode,
    kFormulaMode,
    kSettingsMode,
    kFunctionsListMode,
    kSubcommandsMode,
    kNone,
  }

  static {
    // Both numeric_number_format and settings_number_format map to "number-format", so either
    // button opens the same subcommand list.
    _commandsArray.put(R.id.numeric_number_format, "number-format");
    _commandsArray.put(R.id.settings_bold, "bold");
    _commandsArray.put(R.id.settings_italic, "italic");
    _commandsArray.put(R.id.settings_underline, "underline");
    _commandsArray.put(R.id.settings_add_col_left, "add-col-left");
    _commandsArray.put(R.id.settings_add_col_right, "add-col-right");
    _commandsArray.put(R.id.settings_add_row_above, "add-row-above");
    _commandsArray.put(R.id.settings_add_row_below, "add-row-below");
    _commandsArray.put(R.id.settings_delete_col, "delete-col");
    _commandsArray.put(R.id.settings_delete_row, "delete-row");
    _commandsArray.put(R.id.settings_delete, "delete");
    _commandsArray.put(R.id.settings_background_color, "background-color");
    _commandsArray.put(R.id.settings_number_format, "number-format");
    _commandsArray.put(R.id.settings_sort, "sort");
  }

  /**
   * Returns a fresh fragment; the bridge and the cell arrive later through setJsBridge and
   * setCell.
   */
  public static SpreadsheetFragment newInstance(EditorView editorView) {
    final SpreadsheetFragment fragment = new SpreadsheetFragment();
    return fragment;
  }

  /**
   * Inflates the layout, caches each panel, routes every button to onClick, loads the function
   * names and finishes in view mode.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    final View root = inflater.inflate(R.layout.spreadsheet_keyboard_fragment, container, false);

    _alphaKeyboard = new Keyboard(getActivity(), R.xml.spreadsheet_alpha_keyboard);
    _keyboardView = (KeyboardView) root.findViewById(R.id.keyboard_view);
    _numericKeyboard = (RelativeLayout)root.findViewById(R.id.numeric_keyboard);
    _numericKeyboard = (RelativeLayout)root.findViewById(R.id.numeric_keyboard);
    _formulaKeyboard = (RelativeLayout)root.findViewById(R.id.formula_keyboard);
    _settingsKeyboard = (RelativeLayout)root.findViewById(R.id.settings_keyboard);
    _subcommandsKeyboard = (RelativeLayout)root.findViewById(R.id.subcommands_keyboard);
    // A single list inside the subcommands panel serves both the function list and the subcommand
    // list; setKeyboardMode swaps its adapter.
    _optionsListView = (ListView) _subcommandsKeyboard.findViewById(R.id.list);

    _keyboardView.setVisibility(View.VISIBLE);
    // Key preview popups are turned off for the alphabetic keyboard.
    _keyboardView.setPreviewEnabled(false);
    _keyboardView.setOnKeyboardActionListener(this);
    
    _cellView = (MonitoringEditText)root.findViewById(R.id.cell_value);
    // Registering the box and setting this as observer makes cut, copy and paste call onCut,
    // onCopy and onPaste.
    registerForContextMenu(_cellView);
    _cellView.setContextMenuObserver(this);
    _cellView.setText(_cellValue);
    // An Enter key-down moves one row down, through moveToCell(1, 0). The matching key-up also
    // returns true, so neither event reaches the box as a newline. Other actions return false and
    // keep their default handling.
    _cellView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override public boolean onEditorAction(final TextView v, int actionId, final KeyEvent event) {
          if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
              moveToCell(1,0);
            }
            return true;
          } else {
            return false;
          }
        }
      });
    _toggleFormatModeView  = (ImageView) root.findViewById(R.id.toggle_format_mode);
    _toggleKeyboardModeView = (TextView) root.findViewById(R.id.toggle_keyboard_mode);
    _cellView.setOnClickListener(this);
    // On finger-up, a touch on the right compound drawable (the clear icon, present only in edit
    // mode) empties the cell and sends the empty value. The touch counts when raw screen X is at
    // least the view's right edge minus the icon width; for example, with right 1080 and a 48 px
    // icon, X from 1032 clears.
    _cellView.setOnTouchListener(new View.OnTouchListener() {
        @Override public boolean onTouch(View v, MotionEvent event) {
          if (event.getAction() == MotionEvent.ACTION_UP) {
            final Drawable drawables[] = ((TextView)v).getCompoundDrawables();
            // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right-hand
            // icon.
            if (drawables != null && drawables.length == 4) {
              final Drawable right = drawables[2];
              if (right != null && event.getRawX() >= (_cellView.getRight() - right.getBounds().width())) {
                _cellView.setText("");
                updateEditorCellValue(_cellView.getText().toString());
                return true;
              }
            }
          }
          // In the settings panel, any touch on the box switches back to the numeric panel and is
          // consumed. Otherwise returning false lets the EditText place the cursor and fire
          // onClick as usual.
          if (_keyboardMode == KeyboardMode.kSettingsMode) {
            setKeyboardMode(KeyboardMode.kNumericMode);
          } else {
            return false;
          }
          return true;
        }
      });
    _toggleFormatModeView.setOnClickListener(this);
    _toggleKeyboardModeView.setOnClickListener(this);

    // Read the functions pb file.
    _functionsList = new ArrayList<String>();
    final AssetManager assetsManager = getActivity().getAssets();
    InputStream inputStream = null;
    // parseFrom failures are IOExceptions too, so a missing or malformed asset both end in the
    // two-name fallback. closeQuietly accepts the null stream left when open fails.
    try {
      inputStream = assetsManager.open(kFunctionsFilename);
      final formula.Functions functions = formula.Functions.parseFrom(inputStream);
      final List<formula.Function> functionsList = functions.getFunctionsList();
      for (final formula.Function function : functionsList) {
        _functionsList.add(function.getName());
      }
    } catch (IOException e) {
      Logging.d(TAG, "Unable to open functions pb file, default to hardcoded list");
      _functionsList.add("SUM");
      _functionsList.add("COUNT");
    } finally {
      Closeables.closeQuietly(inputStream);
    }

    // Adapter used when the functions list mode is shown; it reads _functionsList as filled above.
    _functionsListAdapter =
      new ArrayAdapter<String>(getActivity(), R.layout.spreadsheet_subcommand, _functionsList);

    // Every keypad button is dispatched by id in onClick; a button with an id not wired here never
    // reaches it.
    root.findViewById(R.id.numeric_button1).setOnClickListener(this);
    root.findViewById(R.id.numeric_button2).setOnClickListener(this);
    root.findViewById(R.id.numeric_button3).setOnClickListener(this);
    root.findViewById(R.id.numeric_button4).setOnClickListener(this);
    root.findViewById(R.id.numeric_button5).setOnClickListener(this);
    root.findViewById(R.id.numeric_button6).setOnClickListener(this);
    root.findViewById(R.id.numeric_button7).setOnClickListener(this);
    root.findViewById(R.id.numeric_button8).setOnClickListener(this);
    root.findViewById(R.id.numeric_button9).setOnClickListener(this);
    root.findViewById(R.id.numeric_button0).setOnClickListener(this);
    root.findViewById(R.id.numeric_dot).setOnClickListener(this);
    root.findViewById(R.id.numeric_dollar).setOnClickListener(this);
    root.findViewById(R.id.numeric_percent).setOnClickListener(this);
    root.findViewById(R.id.numeric_equal).setOnClickListener(this);
    root.findViewById(R.id.numeric_number_format).setOnClickListener(this);
    root.findViewById(R.id.numeric_fx).setOnClickListener(this);
    root.findViewById(R.id.numeric_back).setOnClickListener(this);
    root.findViewById(R.id.numeric_enter).setOnClickListener(this);
    root.findViewById(R.id.numeric_done).setOnClickListener(this);

    root.findViewById(R.id.formula_button1).setOnClickListener(this);
    root.findViewById(R.id.formula_button2).setOnClickListener(this);
    root.findViewById(R.id.formula_button3).setOnClickListener(this);
    root.findViewById(R.id.formula_button4).setOnClickListener(this);
    root.findViewById(R.id.formula_button5).setOnClickListener(this);
    root.findViewById(R.id.formula_button6).setOnClickListener(this);
    root.findViewById(R.id.formula_button7).setOnClickListener(this);
    root.findViewById(R.id.formula_button8).setOnClickListener(this);
    root.findViewById(R.id.formula_button9).setOnClickListener(this);
    root.findViewById(R.id.formula_button0).setOnClickListener(this);
    root.findViewById(R.id.formula_equal).setOnClickListener(this);

    root.findViewById(R.id.formula_plus).setOnClickListener(this);
    root.findViewById(R.id.formula_minus).setOnClickListener(this);
    root.findViewById(R.id.formula_multiply).setOnClickListener(this);
    root.findViewById(R.id.formula_divide).setOnClickListener(this);
    root.findViewById(R.id.formula_less_than).setOnClickListener(this);
    root.findViewById(R.id.formula_greater_than).setOnClickListener(this);
    root.findViewById(R.id.formula_percent).setOnClickListener(this);
    root.findViewById(R.id.formula_back).setOnClickListener(this);

    root.findViewById(R.id.formula_dollar).setOnClickListener(this);
    root.findViewById(R.id.formula_hash).setOnClickListener(this);
    root.findViewById(R.id.formula_left_parenthesis).setOnClickListener(this);
    root.findViewById(R.id.formula_right_parenthesis).setOnClickListener(this);
    root.findViewById(R.id.formula_comma).setOnClickListener(this);
    root.findViewById(R.id.formula_dot).setOnClickListener(this);
    root.findViewById(R.id.formula_colon).setOnClickListener(this);
    root.findViewById(R.id.formula_ampersand).setOnClickListener(this);
    root.findViewById(R.id.formula_enter).setOnClickListener(this);

    root.findViewById(R.id.formula_numeric_keyboard).setOnClickListener(this);
    root.findViewById(R.id.formula_sum).setOnClickListener(this);
    root.findViewById(R.id.formula_count).setOnClickListener(this);
    root.findViewById(R.id.formula_fn).setOnClickListener(this);
    root.findViewById(R.id.formula_done).setOnClickListener(this);

    root.findViewById(R.id.settings_add_col_left).setOnClickListener(this);
    root.findViewById(R.id.settings_add_col_right).setOnClickListener(this);
    root.findViewById(R.id.settings_add_row_above).setOnClickListener(this);
    root.findViewById(R.id.settings_add_row_below).setOnClickListener(this);
    root.findViewById(R.id.settings_delete_col).setOnClickListener(this);
    root.findViewById(R.id.settings_delete_row).setOnClickListener(this);
    root.findViewById(R.id.settings_bold).setOnClickListener(this);
    root.findViewById(R.id.settings_italic).setOnClickListener(this);
    root.findViewById(R.id.settings_underline).setOnClickListener(this);
    root.findViewById(R.id.settings_background_color).setOnClickListener(this);
    root.findViewById(R.id.settings_number_format).setOnClickListener(this);
    root.findViewById(R.id.settings_sort).setOnClickListener(this);
    root.findViewById(R.id.settings_delete).setOnClickListener(this);
    root.findViewById(R.id.settings_done).setOnClickListener(this);

    // _keyboardView is set by now, so setModeInternal takes effect. Before this point mode changes
    // are ignored because _keyboardView is null.
    setModeInternal(EditorView.ToolMode.kSpreadsheetViewCellMode);
    return root;
  }

  /**
   * Places the dialog window along the bottom edge at full width. Its height depends on _mode: the
   * input row alone in view mode, keyboard plus input row in edit mode. Requires the fragment to
   * be shown as a dialog, since getDialog() is used directly; nothing happens when detached from
   * an activity.
   */
  @Override public void updateWindowFrame() {
    final Activity activity = getActivity();
    if (activity != null) {
      final View root = activity.getWindow().getDecorView();
      final Rect actualFrame = new Rect();
      root.getWindowVisibleDisplayFrame(actualFrame);
      final Dialog dialog = getDialog();
      final Window window = dialog.getWindow();
      final WindowManager.LayoutParams params = window.getAttributes();

      params.gravity = Gravity.BOTTOM | Gravity.LEFT;
      params.x = 0;
      params.width = WindowManager.LayoutParams.MATCH_PARENT;

      final int kMaxOffset = 100;
      int yOffset =  root.getHeight()-actualFrame.bottom;
      if (yOffset < kMaxOffset) {
        yOffset = 0;
      }

      int windowOrigin = Windows.getDisplayFrameOriginY(getActivity());
      // View mode shows only the input row, for example dp2px(42); edit mode adds the 200 dp
      // keyboard, for example dp2px(242).
      if (_mode == EditorView.ToolMode.kSpreadsheetViewCellMode) {
        params.y = 0;
        params.height = DisplayMetrics.dp2px(kInputHeightDp);
      } else {
        params.y = 0;
        params.height = DisplayMetrics.dp2px(kKeyboardHeightDp + kInputHeightDp);
      }
      window.setAttributes(params);
    }
  }

  /**
   * Points the editor at a new cell. The cell must be non-null because scrollToCurrentCell reads
   * it. While the view exists, cellValue must be non-null, since its length places the cursor at
   * the end. After storing the cell it asks JavaScript to scroll to it and picks the panel from
   * its section type.
   */
  public void setCell(final bridge.CellReference cell,
                      final String ssId,
                      final List<parts.UiCommand> commands,
                      final String cellValue,
                      final boolean inGhostContent) {
    _cellReference = cell;
    _spreadsheetId = ssId;
    _cellValue = cellValue;
    _lastCellValue = cellValue;
    _inGhostContent = inGhostContent;
    if (_cellView != null) {
      _cellView.setText(_cellValue);
      _cellView.setSelection(_cellValue.length());
    }
    _cellCommands = commands;

    // Update commands map
    _commandsMap = new HashMap<String, parts.UiCommand>();
    if (commands != null) {
      for (final parts.UiCommand command : commands) {
        _commandsMap.put(command.getId(), command);
      }
    }

    scrollToCurrentCell();
    updateSpreadsheetKeyboardMode();
  }

  /**
   * Sends SPREADSHEET_MATERIALIZE_GHOST_CONTENT for _spreadsheetId when the cell is ghost content.
   * The flag is left as it is, so each call sends again until setCell supplies false.
   */
  private void materializeGhostContentIfNecessary() {
    if (_inGhostContent) {
      bridge.ToJs.Builder toJs =
        bridge.ToJs.newBuilder().setOp(
          bridge.ToJs.Op.SPREADSHEET_MATERIALIZE_GHOST_CONTENT);
      // The message's default sub-message is copied to a builder, given the id, built and put back
      // into the outer builder.
      bridge.ToJs.SpreadsheetMaterializeGhostContent handleCommand =
        toJs.getSpreadsheetMaterializeGhostContent();
      handleCommand = handleCommand.toBuilder().setSpreadsheetId(_spreadsheetId).build();
      toJs.setSpreadsheetMaterializeGhostContent(handleCommand);
      _jsBridge.invoke(toJs.build());
    }
  }

  /**
   * Formula cells open the formula panel and all others the numeric panel. isInitialized requires
   * the protobuf's required fields to be set; otherwise numeric is used.
   */
  private void updateSpreadsheetKeyboardMode() {
    if (_cellReference != null &&
        _cellReference.isInitialized() &&
        _cellReference.getSectionType() == section.Section.Type.FORMULA_TYPE) {
      setKeyboardMode(KeyboardMode.kFormulaMode);
    } else {
      setKeyboardMode(KeyboardMode.kNumericMode);
    }
  }

  public void setJsBridge(JsNativeBridge bridge) {
    _jsBridge = bridge;
  }

  /**
   * Entry point for the host. Going from edit to view only sends the ghost-content materialization
   * and leaves the mode as it is. Every other transition goes through setModeInternal.
   */
  public void setMode(final EditorView.ToolMode mode) {
    if (_mode == EditorView.ToolMode.kSpreadsheetEditCellMode
        && mode == EditorView.ToolMode.kSpreadsheetViewCellMode) {
      materializeGhostContentIfNecessary();
    } else {
      setModeInternal(mode);
    }
  }

  /**
   * Accepts only the two spreadsheet tool modes; any other mode throws IllegalArgumentException.
   * _mode is assigned before the branches so enableTextInput and setKeyboardMode see the new mode.
   * updateWindowFrame then resizes the window to match.
   */
  private void setModeInternal(final EditorView.ToolMode mode) {
    Preconditions.checkArgument(mode == EditorView.ToolMode.kSpreadsheetViewCellMode
          || mode == EditorView.ToolMode.kSpreadsheetEditCellMode);
    if (_keyboardView != null) {
      _mode = mode;
      if (mode == EditorView.ToolMode.kSpreadsheetViewCellMode) {
        _keyboardView.setVisibility(View.GONE);
        _toggleKeyboardModeView.setVisibility(View.GONE);
        // _mode is already view mode, so typing is turned off whatever the argument.
        enableTextInput(false);
        _cellView.setHint(R.string.cell_value_view_mode_hint);
        _cellView.setCompoundDrawables(null, null, null, null);
      } else { // mode == kSpreadsheetEditCellMode
        // Ghost content is materialized before editing starts so edits land on a real cell.
        materializeGhostContentIfNecessary();
        _toggleKeyboardModeView.setVisibility(View.VISIBLE);
        enableTextInput(true);
        _cellView.setHint(R.string.cell_value_edit_mode_hint);
        // setCompoundDrawables draws nothing without bounds, so the clear icon's intrinsic size is
        // set first.
        final Drawable x = getResources().getDrawable(R.drawable.x);
        x.setBounds(0, 0, x.getIntrinsicWidth(), x.getIntrinsicHeight());
        _cellView.setCompoundDrawables(null, null, x, null);
        // Runs after _mode became edit mode; in view mode setKeyboardMode would force kNone.
        updateSpreadsheetKeyboardMode();
      }
      updateWindowFrame();
    }
  }

  /**
   * In view mode typing is always off; otherwise the argument decides. The cursor is shown only
   * when typing is allowed.
   */
  private void enableTextInput(final boolean enableTextInput) {
    final boolean finalEnable = (_mode == EditorView.ToolMode.kSpreadsheetViewCellMode)
        ? false
        : enableTextInput;
    if (_cellView != null) {
      if (finalEnable) {
        _cellView.setCursorVisible(true);
      } else {
        _cellView.setCursorVisible(false);
      }
    }
    _textInputEnabled = finalEnable;
  }

  @Override public void onPress(int primaryCode) {}
  @Override public void onRelease(int primaryCode) {}

  /**
   * Handles keys from the alphabetic keyboard. Only the character branch sets updateEditor; the
   * other branches send their own messages or none. A character replaces the selection and the
   * cursor goes after it: "ab|c" with 'x' gives "abxc" with the cursor at 3, and "abcd" with 1..3
   * selected gives "axd" with the cursor at 2.
   */
  @Override public void onKey(final int primaryCode, final int[] keyCodes) {
    boolean updateEditor = false;
    switch (primaryCode) {
      case KEYCODE_SHIFT:
        break;
      case KEYCODE_ENTER:
        moveToCell(1,0);
        break;
      case KEYCODE_DONE:
        // Goes straight to view mode through setModeInternal, so no ghost-content message is sent
        // here.
        setModeInternal(EditorView.ToolMode.kSpreadsheetViewCellMode);
       break;
      case KEYCODE_BACK:
      case KEYCODE_DELETE:
        backspace();
        break;
      case KEYCODE_123:
        setKeyboardMode(KeyboardMode.kNumericMode);
        break;
      case KEYCODE_FX:
        enterFxMode();
        break;
      default:
        if (_textInputEnabled) {
          final Editable text = _cellView.getText();
          final int selectionStart = _cellView.getSelectionStart();
          final int selectionEnd = _cellView.getSelectionEnd();
          _cellValue = new String("") + text.subSequence(0, selectionStart) + ((char) primaryCode) +
                       text.subSequence(selectionEnd, text.length());
          _cellView.setText(_cellValue);
          _cellView.setSelection(selectionStart + 1);
          updateEditor = true;
        }
        break;
    }
    if (updateEditor) {
      updateEditorCellValue(_cellView.getText().toString());
    }
  }

  @Override public void onText(CharSequence text) {}
  @Override public void swipeLeft() {}
  @Override public void swipeRight() {}
  @Override public void swipeDown() {}
  @Override public void swipeUp() {}

  /**
   * The command id is looked up before the switch and is null for buttons outside _commandsArray.
   * Only command branches use it.
   */
  @Override public void onClick(final View view) {
    String command = _commandsArray.get(view.getId());
    switch (view.getId()) {
      case R.id.formula_button0:
      case R.id.formula_button1:
      case R.id.formula_button2:
      case R.id.formula_button3:
      case R.id.formula_button4:
      case R.id.formula_button5:
      case R.id.formula_button6:
      case R.id.formula_button7:
      case R.id.formula_button8:
      case R.id.formula_button9:
      case R.id.formula_plus:
      case R.id.formula_minus:
      case R.id.formula_divide:
      case R.id.formula_less_than:
      case R.id.formula_greater_than:
      case R.id.formula_percent:
      case R.id.formula_dollar:
      case R.id.formula_hash:
      case R.id.formula_left_parenthesis:
      case R.id.formula_right_parenthesis:
      case R.id.formula_comma:
      case R.id.formula_dot:
      case R.id.formula_colon:
      case R.id.formula_ampersand:
      case R.id.numeric_dollar:
      case R.id.numeric_button7:
      case R.id.numeric_button8:
      case R.id.numeric_button9:
      case R.id.numeric_percent:
      case R.id.numeric_button4:
      case R.id.numeric_button5:
      case R.id.numeric_button6:
      case R.id.numeric_button1:
      case R.id.numeric_button2:
      case R.id.numeric_button3:
      case R.id.numeric_button0:
      case R.id.numeric_dot:
        // The button's own label text is what gets typed.
        type(((TextView)view).getText().toString());
        break;
      case R.id.cell_value:
        if (_mode == EditorView.ToolMode.kSpreadsheetViewCellMode) {
          setModeInternal(EditorView.ToolMode.kSpreadsheetEditCellMode);
        }
        break;
      // Enters edit mode first if needed, which makes the keyboard toggle visible. isShown then
      // sends this tap to the settings panel; when the toggle is not on screen, the numeric panel
      // opens instead.
      case R.id.toggle_format_mode:
        if (_mode == EditorView.ToolMode.kSpreadsheetViewCellMode) {
          setModeInternal(EditorView.ToolMode.kSpreadsheetEditCellMode);
        }
        if (_toggleKeyboardModeView.isShown()) {
          setKeyboardMode(KeyboardMode.kSettingsMode);
        } else {
          setKeyboardMode(KeyboardMode.kNumericMode);
        }
        break;
      case R.id.toggle_keyboard_mode:
        // The toggle reads "abc" only in numeric mode; in alphanumeric mode it shows an icon and
        // no text, so this tap goes back to numeric.
        if (((TextView) view).getText().equals(getString(R.string.abc))) {
          setKeyboardMode(KeyboardMode.kAlphanumericMode);
        } else {
          setKeyboardMode(KeyboardMode.kNumericMode);
        }
        break;
      case R.id.formula_equal:
      case R.id.numeric_equal:
      case R.id.numeric_fx:
        enterFxMode();
        break;
      // Types a literal asterisk rather than the button's label.
      case R.id.formula_multiply:
        type("*");
        break;
      case R.id.formula_back:
      case R.id.numeric_back:
        backspace();
        break;
      case R.id.formula_enter:
      case R.id.numeric_enter:
        moveToCell(1, 0);
        break;
      case R.id.formula_numeric_keyboard:
        setKeyboardMode(KeyboardMode.kNumericMode);
        break;
      case R.id.formula_fn:
        setKeyboardMode(KeyboardMode.kFunctionsListMode);
        break;
      case R.id.formula_sum:
      case R.id.formula_count:
        insertFunction(((TextView)view).getText().toString());
        break;
      case R.id.formula_done:
      case R.id.numeric_done:
      case R.id.settings_done:
        setModeInternal(EditorView.ToolMode.kSpreadsheetViewCellMode);
        break;
      case R.id.numeric_number_format:
      case R.id.settings_background_color:
      case R.id.settings_number_format:
      // Requires setCell to have supplied a command with this id, because commandInfo is
      // dereferenced without a check. Flag bit 8 marks a command with subcommands, and subcommands
      // with bit 2 set are skipped. For example, subcommands A (flags 0), B (flags 2) and C (flags
      // 0) list A and C. With zero subcommands nothing changes; if all are skipped, an empty list
      // is still shown.
      case R.id.settings_sort: {
          final parts.UiCommand commandInfo = _commandsMap.get(command);
          if ((commandInfo.getFlags() & 8) != 0) {
            // Command that has subcommands.
            final int subcommandsCount = commandInfo.getSubCommandsCount();
            if (subcommandsCount > 0) {
              final List<parts.UiCommand> subcommands = commandInfo.getSubCommandsList();
              _subcommandsList = new ArrayList<String>();
              _subcommandsMap = new HashMap<String, String>();
              for (final parts.UiCommand subcommand : subcommands) {
                if ((subcommand.getFlags() & 2) != 0) {
                  continue;
                }
                final String subcommandId = subcommand.getId();
                final String subcommandLabel = subcommand.getLabel();
                _subcommandsList.add(subcommandLabel);
                _subcommandsMap.put(subcommandLabel, subcommandId);
              }
              _subcommandsAdapter =
                new ArrayAdapter<String>(getActivity(), R.layout.spreadsheet_subcommand, _subcommandsList);
              _currentCommand = command;
              setKeyboardMode(KeyboardMode.kSubcommandsMode);
            }
          }
        }
        break;

      // Simple commands.
      case R.id.settings_add_col_left:
      case R.id.settings_add_col_right:
      case R.id.settings_add_row_above:
      case R.id.settings_add_row_below:
      case R.id.settings_delete_col:
      case R.id.settings_delete_row:
      case R.id.settings_delete:
        invokeCommand(command, null);
        break;
      case R.id.settings_bold:
      case R.id.settings_italic:
      case R.id.settings_underline:
        invokeCommand(command, null);
        break;
    }
  }

  /**
   * Replaces the whole cell text, not just the selection, with a call opener and puts the cursor
   * at the end: "SUM" gives "=SUM(".
   */
  private void insertFunction(final String function) {
    _cellView.setText("=" + function + "(");
    _cellView.setSelection(_cellView.length());
    updateEditorCellValue(_cellView.getText().toString());
  }

  /**
   * Inserts the string over the current selection and sends the new value; for example, "1" typed
   * into "2|3" gives "213" with the cursor at 2.
   */
  private void type(final String ch) {
    if (_textInputEnabled) {
      final Editable text = _cellView.getText();
      final int selectionStart = _cellView.getSelectionStart();
      final int selectionEnd = _cellView.getSelectionEnd();
      _cellValue = text.subSequence(0, selectionStart) + ch +
                    text.subSequence(selectionEnd, text.length());
      _cellView.setText(_cellValue);
      _cellView.setSelection(selectionStart + 1);
      updateEditorCellValue(_cellView.getText().toString());
    }
  }

  /**
   * With no selection, deletes the character before the cursor; with a selection, deletes the
   * selected range. "abc" with the cursor at 2 becomes "ac" with the cursor at 1, and "abc" with
   * 0..3 selected becomes "" with the cursor at 0. At position 0 with no selection nothing is
   * removed, but the value is still sent.
   */
  private void backspace() {
    final int selectionEnd = _cellView.getSelectionEnd();
    int selectionStart = _cellView.getSelectionStart();
    if (selectionStart > 0 && selectionStart == selectionEnd) {
      selectionStart = selectionStart - 1;
    }
    final Editable text = _cellView.getText();
    _cellValue =  new String("") + text.subSequence(0, selectionStart) +
                  text.subSequence(selectionEnd, text.length());
    _cellView.setText(_cellValue);
    _cellView.setSelection(selectionStart);
    updateEditorCellValue(_cellView.getText().toString());
  }

  /**
   * Adds a leading "=" when missing ("12" becomes "=12", "=A1" is left as is), sends the value in
   * both cases and shows the formula panel.
   */
  private void enterFxMode() {
    _cellValue = _cellView.getText().toString();
    if (!_cellValue.startsWith("=")) {
      _cellView.setText("=" + _cellValue);
      _cellView.setSelection(_cellView.length());
    }
    updateEditorCellValue(_cellView.getText().toString());
    setKeyboardMode(KeyboardMode.kFormulaMode);
  }

  /**
   * In view mode the mode is forced to kNone, which hides every panel. The switch sets the toggle
   * label or the list adapter for the new mode, then each panel is shown only if it matches.
   * Typing is turned off only in the settings panel, and in view mode by enableTextInput itself.
   */
  private void setKeyboardMode(final KeyboardMode keyboardMode) {
    _keyboardMode = (_mode == EditorView.ToolMode.kSpreadsheetViewCellMode) ?
      KeyboardMode.kNone : keyboardMode;
    switch (_keyboardMode) {
      case kAlphanumericMode:
        Logging.d(TAG, "Setting keyboard mode to alphanumeric");
        // The calculator icon with no text makes the next toggle tap return to numeric, because
        // onClick compares the text with "abc".
        _toggleKeyboardModeView.setText("");
        _toggleKeyboardModeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.calculator, 0, 0, 0);
        _keyboardView.setKeyboard(_alphaKeyboard);
        break;

      case kNumericMode:
        Logging.d(TAG, "Setting keyboard mode to numeric");
        // Showing "abc" is what onClick uses to switch to alphanumeric on the next toggle tap.
        _toggleKeyboardModeView.setText(R.string.abc);
        _toggleKeyboardModeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        break;

      case kFormulaMode:
        Logging.d(TAG, "Setting keyboard mode to formula");
        break;

      case kFunctionsListMode:
        Logging.d(TAG, "Showing list of functions");
        _optionsListView.setAdapter(_functionsListAdapter);
        // Tapping a function replaces the cell with "=NAME(" and returns to the formula panel.
        _optionsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(
                final AdapterView<?> parent, final View view, final int position, final long id) {
              final String function = _functionsListAdapter.getItem(position);
              insertFunction(function);
              setKeyboardMode(KeyboardMode.kFormulaMode);
            }
          });
        break;

      case kSubcommandsMode:
        Logging.d(TAG, "Showing list of subcommands");
        _optionsListView.setAdapter(_subcommandsAdapter);
        // Tapping a label sends the current command with that label's subcommand id; the list
        // stays open afterwards.
        _optionsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(
                final AdapterView<?> parent, final View view, final int position, final long id) {
              final String subcommandLabel = _subcommandsAdapter.getItem(position);
              final String subcommand = _subcommandsMap.get(subcommandLabel);
              invokeCommand(_currentCommand, subcommand);
            }
          });
        break;
      case kSettingsMode:
        Logging.d(TAG, "Setting keyboard mode to format");
        break;
    }

    showOrHideKeyboard(_keyboardView, KeyboardMode.kAlphanumericMode);
    showOrHideKeyboard(_numericKeyboard, KeyboardMode.kNumericMode);
    showOrHideKeyboard(_formulaKeyboard, KeyboardMode.kFormulaMode);
    // The shared subcommands panel must stay visible in either list mode, so the mode it is
    // checked against depends on which list is active.
    if (_keyboardMode == KeyboardMode.kFunctionsListMode) {
      showOrHideKeyboard(_subcommandsKeyboard, KeyboardMode.kFunctionsListMode);
    } else {
      showOrHideKeyboard(_subcommandsKeyboard, KeyboardMode.kSubcommandsMode);
    }
    showOrHideKeyboard(_settingsKeyboard, KeyboardMode.kSettingsMode);
    enableTextInput(keyboardMode != KeyboardMode.kSettingsMode);
  }

  /**
   * Shows the panel only when _keyboardMode equals the panel's mode; a null panel, as before
   * onCreateView, is skipped.
   */
  private void showOrHideKeyboard(final View keyboard, final KeyboardMode keyboardMode) {
    if (keyboard != null) {
      keyboard.setVisibility(Views.visible(_keyboardMode == keyboardMode));
    }
  }

  /**
   * A null value throws IllegalArgumentException; with no cell reference the edit is only logged.
   * Callers must set the text box first, because a mismatch with newValue throws
   * IllegalStateException. The section type comes from the first character: "=A1+1" is sent as
   * FORMULA_TYPE and "12" as TEXT_TYPE, always with isEditing false.
   */
  private void updateEditorCellValue(final String newValue) {
    Preconditions.checkArgument(newValue != null);
    if (_cellReference == null) {
      Logging.d(TAG, "Null cell reference");
    } else {
      _cellValue = newValue;
      Preconditions.checkState(_cellView.getText().toString().equals(_cellValue));
      bridge.ToJs.Builder toJs = bridge.ToJs.newBuilder().setOp(
        bridge.ToJs.Op.SPREADSHEET_EDIT_CELL_VALUE);
      bridge.ToJs.SpreadsheetEditCellValue cell =
        toJs.getSpreadsheetEditCellValue();
      cell = cell.toBuilder().setIsEditing(false).setCellRef(
        _cellReference.toBuilder()
          .setSectionType(
            newValue.startsWith("=") ? section.Section.Type.FORMULA_TYPE : section.Section.Type.TEXT_TYPE)
          .build()).setEditCellValue(newValue).build();
      toJs.setSpreadsheetEditCellValue(cell);
      _jsBridge.invoke(toJs.build());
    }
  }

  /**
   * The spreadsheet id comes from the cell reference rather than _spreadsheetId. A null subCommand
   * leaves that field unset.
   */
  private void invokeCommand(final String command,final String subCommand) {
    bridge.ToJs.Builder toJs = bridge.ToJs.newBuilder().setOp(
      bridge.ToJs.Op.SPREADSHEET_HANDLE_COMMAND);
    bridge.ToJs.SpreadsheetHandleCommand handleCommand =
      toJs.getSpreadsheetHandleCommand();
    handleCommand = handleCommand.toBuilder()
                            .setCommand(command)
                            .setSpreadsheetId(_cellReference.getSpreadsheetId())
                            .build();
    if (subCommand != null) {
      handleCommand = handleCommand.toBuilder().setSubCommand(subCommand).build();
    }
    toJs.setSpreadsheetHandleCommand(handleCommand);
    _jsBridge.invoke(toJs.build());
  }

  /**
   * Requires a non-null cell reference; an uninitialized one sends nothing. Every caller here
   * passes (1, 0), one row down in the same column.
   */
  private void moveToCell(final int rowDelta, final int colDelta) {
    if (_cellReference.isInitialized()) {
      final bridge.ToJs.Builder toJs =
        bridge.ToJs.newBuilder().setOp(
          bridge.ToJs.Op.SPREADSHEET_MOVE_CELL);
      final bridge.ToJs.SpreadsheetMoveCell moveCell =
        toJs.getSpreadsheetMoveCell();
      toJs.setSpreadsheetMoveCell(moveCell.toBuilder()
        .setCellRef(_cellReference)
        .setRowDelta(rowDelta)
        .setColDelta(colDelta)
        .build());
      _jsBridge.invoke(toJs.build());
    }
  }

  /**
   * Asks JavaScript to bring the current cell into view, passing the spreadsheet id and
   * ghost-content flag; an uninitialized reference sends nothing.
   */
  private void scrollToCurrentCell() {
    if (_cellReference.isInitialized()) {
      final bridge.ToJs.Builder toJs =
        bridge.ToJs.newBuilder().setOp(
          bridge.ToJs.Op.SPREADSHEET_SCROLL_TO_CELL);
      bridge.ToJs.SpreadsheetScrollToCell spreadsheetScrollToCell =
        toJs.getSpreadsheetScrollToCell();
      spreadsheetScrollToCell = spreadsheetScrollToCell.toBuilder()
        .setCellRef(_cellReference).setSpreadsheetId(_spreadsheetId).setIsGhostContent(
          _inGhostContent).build();

      toJs.setSpreadsheetScrollToCell(spreadsheetScrollToCell);
      _jsBridge.invoke(toJs.build());
    }
  }

  /**
   * After a cut the box already holds the shortened text, so that text is sent as the cell's new
   * value. Paste reuses this; copy changes nothing, so it sends nothing.
   */
  @Override public void onCut() {
    _cellValue = _cellView.getText().toString();
    updateEditorCellValue(_cellValue);
  }

  @Override public void onPaste() {
    onCut();
  }

  @Override public void onCopy() {
  }
}
