/*
 * Hosts one document view and switches it between reading and editing, choosing which helper UI
 * surrounds it: a toolbar dialog fragment above the soft keyboard, a stylebar dialog for some
 * section styles, and a spreadsheet keyboard fragment. Two pieces of shared state drive
 * everything: _editing, changed through setEditingState, and _toolMode, changed through
 * setToolMode; each change creates or dismisses the matching fragments and shows or hides the
 * keyboard. onMeasure and a delayed check in setEditingState bring the toolbar fragment in line
 * with the editing state and the keyboard. Parameter maps for section style changes, autocomplete
 * results and annotation button state feed into these same methods, and the panel state from
 * setDocState fixes the view's translation, which is reapplied after each layout.
 */
package com.syrovio.docs;

import android.app.Activity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.AppState;
import com.syrovio.core.util.UrlEncoding;
import com.syrovio.core.DisplayMetrics;
import com.syrovio.view.Views;
import com.syrovio.view.Windows;
import com.syrovio.data.DbDocument;
import com.syrovio.data.SearchResult;
import com.syrovio.docs.DocumentActivity.PanelState;
import com.syrovio.docs.InsertionAutocompleteToolbar.OnAutocompleteResultClickListener;
import com.syrovio.docview.DocumentView;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.autocomplete.Type;
import com.syrovio.proto.bridge.CellReference;
import com.syrovio.proto.parts.UiCommand;
import com.syrovio.proto.section.Section.Style;
import com.syrovio.quip.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This contains the entire document view. It switches between view mode and
 * editor mode. It contains the spreadsheet keyboard fragments and the stylebar
 * fragment.
 */
public class EditorView extends LinearLayout implements View.OnClickListener,
    DialogInterface.OnDismissListener, EditorStylebarFragment.OnStyleChangeListener,
    AppState.Listener {
  private static final String TAG = "EditorView";

  /**
   * Width in dp taken off the content width in getMinimizedX to get the minimized X offset.
   */
  static final int kPeekWidthDp = 40;
  /**
   * Added to the keyboard height in updateKeyboardHeight while editing, so the document view also
   * leaves room for the toolbar.
   */
  static final int kToolbarHeightDp = 42;
  /**
   * Extra dp that getMinimizedY adds below the maximized Y.
   */
  private static final int kPeekInsetHeightDp = 12;

  // The mode for the keyboard.
  public enum ToolMode {
    // Basic operations available via keyboard shortcuts and the keyboard toolbar.
    kBasicMode,
    // The stylebar fragment is being shown.
    kStyleMode,
    /**
     * Entered by showAutocompleteResults once mention results are loaded into the toolbar, and
     * left through resetAutocompleteResults or selectDefaultAutocompleteResult.
     */
    kInsertMode,
    // Choose spreadsheet cell.
    kSpreadsheetViewCellMode,
    // Edit content of spreadsheet cell.
    kSpreadsheetEditCellMode
  }

  // The toolbar fragment is managed at this level because EditorView determines
  // whether a toolbar is present, but it is not the view/controller for the
  // toolbar itself.
  private EditorToolbarFragment _toolbarFragment;
  /**
   * Created once and handed to each new toolbar fragment through setView, so its mode, style and
   * mention state outlive toolbar dismissals.
   */
  private final EditorToolbarView _toolbar;
  /**
   * Non-null only while the spreadsheet keyboard is shown; cleared on dismissal so the next show
   * builds a new instance.
   */
  private SpreadsheetFragment _spreadsheetFragment;
  /**
   * Non-null only while the stylebar dialog is shown; cleared on dismissal.
   */
  private EditorStylebarFragment _stylebarFragment;

  /**
   * Null until the constructor's setToolMode call, so that first call never takes the early
   * return.
   */
  private ToolMode _toolMode;
  /**
   * Last style reported for the current section, null at first; together with _toolMode it decides
   * whether the stylebar appears.
   */
  private Style _sectionStyle;

  private boolean _editing;
  /**
   * Set by dismissToolbar and cleared by onActivityLogMeasure; while it is true
   * computeToolbarVisibility returns false, so the toolbar stays hidden.
   */
  private boolean _toolbarWaitingForMeasure;

  /**
   * Null until setDocState; resetTranslation only moves the view for MINIMIZED and MAXIMIZED.
   */
  private DocumentActivity.PanelState _docState;

  // DocumentView is managed at this level.
  private DocumentView _docView;

  /**
   * Last height in px sent to the document view (keyboard plus toolbar while editing), kept to
   * skip sending the same value again.
   */
  private int _keyboardHeight;
  /**
   * Time when editing last turned off; editorDidSectionStyleChange ignores style changes that
   * arrive within 300 ms of it.
   */
  private long _editingSetFalseMillis;
  /**
   * Layout width in px under the tablet activity, otherwise -1; passed on to each toolbar
   * fragment.
   */
  private int _documentWidth;

  public EditorView(DocumentActivity context) {
    super(context);
    setOrientation(LinearLayout.VERTICAL);
    _editing = false;

    _toolbar = new EditorToolbarView(context);
    // Toolbar buttons go through the same onClick switch as any other click routed here.
    _toolbar.setOnToolbarListener(this::onClick);
    _toolbar.setOnMentionClickListener(new MentionToolbar.OnMentionClickListener() {
      @Override
      public void onResultClick(Type type, String id) {
        _docView.selectAutocompleteResultType(type, id);
      }
    });
    // _toolMode is still null, so this call runs fully: any stylebar and spreadsheet keyboard are
    // dismissed and the toolbar is put in BASIC_MODE.
    setToolMode(ToolMode.kBasicMode);

    // Registers for foreground and background callbacks; appForegrounded uses this to bring the
    // IME back while editing.
    AppState.addImmediateListener(this);
  }

  public void setDocState(DocumentActivity.PanelState docState) {
    if (_docView != null) {
      // The document view gets the new state before the local field and the switch below use it.
      _docView.setDocState(docState);
    }
    _docState = docState;

    // If we are switching to a maximized state and are not editing always hide
    // the keyboard.
    switch (_docState) {
      case MAXIMIZED:
        if (!isEditing()) {
          com.syrovio.view.Keyboards.hideKeyboard(this);
        }
        break;
      // While the panel is dragged or animating, the selection handles are hidden.
      case DRAGGING:
      case ANIMATING:
        hideSelectionHandles();
        break;
    }

    // DRAGGING and ANIMATING leave the current translation as it is, since resetTranslation only
    // handles the two resting states.
    resetTranslation();
  }

  public void onActivityLogMeasure(DocumentActivity parent, int selectedIndex) {
    // Ends the hold set by dismissToolbar, so later visibility checks may show the toolbar again.
    _toolbarWaitingForMeasure = false;
    resetTranslation();
  }

  /**
   * Reset the translation of this view to be correct under the current document
   * state. Call resetTranslation after any layout change that might cause
   * this view to be in the wrong place.
   */
  private void resetTranslation() {
    if (_docState == PanelState.MINIMIZED) {
      // getMinimizedX depends on getWidth, so this is only right after layout; for example, if 40
      // dp is 80 px, a 1080 px view with no padding sits at X = 1000.
      setTranslationX(getMinimizedX());
      setTranslationY(getMinimizedY());
    } else if (_docState == PanelState.MAXIMIZED) {
      setTranslationX(getMaximizedX());
      setTranslationY(getMaximizedY());
    }
  }

  @Override
  protected void onMeasure(int mSpecW, int mSpecH) {
    // Passing true also requires the activity to report the keyboard as visible, so during measure
    // the toolbar appears only once the keyboard is up.
    if (!toolbarHasCorrectVisibility(true)) {
      correctToolbarVisibility(true);
    }

    // The keyboard height is sent to the document view before measuring, so the new inset is part
    // of this pass.
    updateKeyboardHeight();

    Activity act = AppState.getCurrentActivity();
    if (act != null && Windows.isStatusBarOnTop(act)) {
      // The cast requires the parent to give this view FrameLayout layout params; the bottom
      // margin becomes the status bar height less the bottom padding.
      FrameLayout.LayoutParams lparams = (FrameLayout.LayoutParams) getLayoutParams();
      lparams.bottomMargin = Windows.getStatusBarHeight() - getPaddingBottom();
    }
    super.onMeasure(mSpecW, mSpecH);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);

    // In tablet mode the parent layout is stable.
    _documentWidth = (getContext() instanceof TabletActivityLogActivity) ? r - l : -1;

    // Keeps an existing toolbar fragment in step with the width just found, or -1 outside tablet
    // mode.
    if (_toolbarFragment != null) {
      _toolbarFragment.setDocumentWidth(_documentWidth);
    }

    // The minimized X depends on the new width, so the translation is reapplied after every
    // layout.
    resetTranslation();

    // Both dialog fragments reposition their windows to the new frame.
    if (_stylebarFragment != null) {
      _stylebarFragment.updateWindowFrame();
    }
    if (_spreadsheetFragment != null) {
      _spreadsheetFragment.updateWindowFrame();
    }
  }

  // Releasing the back key stops editing.
  @Override
  public boolean dispatchKeyEventPreIme(KeyEvent event) {
    Logging.d(TAG, "dispatchKeyEventPreIme");

    // Only the key release stops editing, and the event is still passed on to the default pre-IME
    // handling below.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
      stopEditing(true);
    }

    return super.dispatchKeyEventPreIme(event);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.style:
        setToolMode(ToolMode.kStyleMode);
        break;
      case R.id.unindent:
        // Indentation changes by one level per tap, in the direction of the button.
        _docView.changeIndentation(-1);
        break;
      case R.id.indent:
        _docView.changeIndentation(+1);
        break;
      case R.id.insert:
        _docView.startInsertingFigure();
        break;
      case R.id.done:
        stopEditing(true);
        break;
      case R.id.paragraph_style:
        // Each of these three buttons sets the style on the document and also updates
        // _sectionStyle and the toolbar here, which reruns the stylebar check.
        _docView.setCurrentStyle(Style.TEXT_PLAIN_STYLE);
        setSectionStyle(Style.TEXT_PLAIN_STYLE);
        break;
      case R.id.header_style:
        _docView.setCurrentStyle(Style.TEXT_H3_STYLE);
        setSectionStyle(Style.TEXT_H3_STYLE);
        break;
      case R.id.list_style:
        _docView.setCurrentStyle(Style.LIST_BULLET_STYLE);
        setSectionStyle(Style.LIST_BULLET_STYLE);
        break;
      case R.id.tiny_done:
        // Returning to basic mode dismisses the stylebar through setToolMode.
        setToolMode(ToolMode.kBasicMode);
        break;
      case R.id.highlight:
        // The highlight button is sent to the document as a named editing menu command.
        _docView.executeEditingMenuCommand("insert-annotation");
        break;
    }
  }

  private boolean isSpreadsheetMode() {
    return _toolMode == ToolMode.kSpreadsheetViewCellMode ||
        _toolMode == ToolMode.kSpreadsheetEditCellMode;
  }

  public void setSpreadsheetCell(CellReference ref, String sheetTitle, List<UiCommand> args,
      String value, boolean isGhost) {
    // Cell data arriving after the spreadsheet keyboard is gone is logged and dropped.
    if (_spreadsheetFragment != null) {
      _spreadsheetFragment.setCell(ref, sheetTitle, args, value, isGhost);
    } else {
      // The spreadsheet keyboard might have already been dismissed.
      Logging.d(TAG, "Spreadsheet keyboard was already dismissed; ignore setSpreadsheetCell");
    }
  }

  public void setToolMode(ToolMode toolMode) {
    Logging.d(TAG, "setToolMode:" + toolMode);
    // Setting the current mode again does nothing, so repeated calls do not rebuild fragments or
    // touch the keyboard.
    if (_toolMode == toolMode) {
      return;
    }

    _toolMode = toolMode;

    // _toolMode is already updated here, so the stylebar and spreadsheet checks below see the new
    // mode.
    showOrDismissStylebar();

    _toolbar.setMode(toolbarMode(toolMode));

    if (isSpreadsheetMode()) {
      // Turning editing off hides the soft keyboard so the spreadsheet keyboard takes its place;
      // showKeyboard also does nothing while a spreadsheet mode is set.
      setEditingState(false);
    }
    showOrDismissSpreadsheetKeyboard();
  }

  /** The toolbar's mode for a tool mode (the toolbar hides itself in the spreadsheet modes). */
  private static com.syrovio.docview.ui.EditorView.ToolMode toolbarMode(ToolMode toolMode) {
    switch (toolMode) {
      case kStyleMode:
        return com.syrovio.docview.ui.EditorView.ToolMode.STYLE_MODE;
      case kInsertMode:
        return com.syrovio.docview.ui.EditorView.ToolMode.INSERT_MODE;
      case kSpreadsheetViewCellMode:
        return com.syrovio.docview.ui.EditorView.ToolMode.SPREADSHEET_VIEW_MODE;
      case kSpreadsheetEditCellMode:
        return com.syrovio.docview.ui.EditorView.ToolMode.SPREADSHEET_EDIT_MODE;
      // kBasicMode is the only constant that reaches this default.
      default:
        return com.syrovio.docview.ui.EditorView.ToolMode.BASIC_MODE;
    }
  }

  private void setSectionStyle(Style style) {
    Logging.d(TAG, "setSectionStyle:" + style);
    _sectionStyle = style;
    _toolbar.setSectionStyle(style);
    // Stylebar visibility depends on the style as well as the mode, so it is checked again on
    // every style change.
    showOrDismissStylebar();
  }

  private void showOrDismissStylebar() {
    Logging.d(TAG, "showOrDismissStylebar");
    // The stylebar is only shown in style mode, and only for sections that are
    // neither plain text nor of another kind.
    if (_toolMode == ToolMode.kStyleMode &&
        StyleType.getType(_sectionStyle) != StyleType.TEXT &&
        StyleType.getType(_sectionStyle) != StyleType.OTHER) {
      showStylebar();
    } else {
      dismissStylebar();
    }
  }

  private void showStylebar() {
    Logging.d(TAG, "showStylebar");
    if (_stylebarFragment == null) {
      // The context must be a FragmentActivity for this cast.
      FragmentManager fm = ((androidx.fragment.app.FragmentActivity) getContext()).getSupportFragmentManager();
      FragmentTransaction ft = fm.beginTransaction();
      _stylebarFragment = new EditorStylebarFragment();
      // Showing with a transaction commits it; both listeners are attached to the same instance
      // that onDismiss later compares against.
      _stylebarFragment.show(ft, "dialog");
      _stylebarFragment.setOnDismissListener(this);
      _stylebarFragment.setOnStyleChangeListener(this);
    }
    // The style is pushed on every call, so an open stylebar follows section changes too.
    _stylebarFragment.setSectionStyle(_sectionStyle);
  }

  private void showOrDismissSpreadsheetKeyboard() {
    Logging.d(TAG, "showOrDismissSpreadsheetKeyboard");
    if (isSpreadsheetMode()) {
      showSpreadsheetKeyboard();
    } else {
      dismissSpreadsheetKeyboard();
    }
  }

  /**
   * Dismissing while allowing state loss also works after the activity has saved its state; the
   * field is cleared either way.
   */
  public void dismissSpreadsheetKeyboard() {
    Logging.d(TAG, "dismissSpreadsheetKeyboard");
    if (_spreadsheetFragment != null) {
      _spreadsheetFragment.dismissAllowingStateLoss();
    }
    _spreadsheetFragment = null;
  }

  private void showSpreadsheetKeyboard() {
    Logging.d(TAG, "showSpreadsheetKeyboard");
    FragmentManager fm;
    if (_spreadsheetFragment == null) {
      // Creating the fragment needs _docView to be set, because the document's JS bridge is handed
      // to it here.
      _spreadsheetFragment = SpreadsheetFragment.newInstance(this);
      _spreadsheetFragment.setJsBridge(_docView.getJsBridge());
      _spreadsheetFragment.setOnDismissListener(this);
    }
    fm = ((androidx.fragment.app.FragmentActivity) getContext()).getSupportFragmentManager();
    // Moving between the two spreadsheet modes reuses the visible fragment instead of showing it
    // again.
    if (!_spreadsheetFragment.isVisible()) {
      _spreadsheetFragment.show(fm, "spreadsheet");
    }
    // The mode is passed on each call, so the fragment can switch between picking a cell and
    // editing it.
    _spreadsheetFragment.setMode(_toolMode);
  }

  /**
   * Don't call this building block directly response to user input.  Instead only
   *  call methods that additionally update the keyboard state.
   */
  public void correctToolbarVisibility() {
    // Uses the check that does not wait for the keyboard: while editing, the toolbar shows even
    // before the keyboard is reported visible.
    if (!toolbarHasCorrectVisibility(false)) {
      correctToolbarVisibility(false);
    }
  }

  public void dismissToolbar() {
    Logging.d(TAG, "dismissToolbar");
    if (_toolbarFragment != null) {
      _toolbarFragment.dismissAllowingStateLoss();
    }
    _toolbarFragment = null;
    // Holds the toolbar hidden until onActivityLogMeasure clears the flag.
    _toolbarWaitingForMeasure = true;
  }

  public void dismissStylebar() {
    Logging.d(TAG, "dismissStylebar");
    if (_stylebarFragment != null) {
      _stylebarFragment.dismissAllowingStateLoss();
    }
    _stylebarFragment = null;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Both fragments share this listener, so only the reference whose dialog was dismissed is
    // cleared. The next show call creates a fresh instance.
    if (_stylebarFragment != null && dialog == _stylebarFragment.getDialog()) {
      _stylebarFragment = null;
    }
    if (_spreadsheetFragment != null && dialog == _spreadsheetFragment.getDialog()) {
      _spreadsheetFragment = null;
    }
  }

  @Override
  public void onStyleChange(Style style) {
    // Only forwarded to the document; _sectionStyle and the toolbar are not changed here.
    _docView.setCurrentStyle(style);
  }

  @Override
  public void onAlignmentChange(com.syrovio.proto.section.Section.TextAlignment alignment) {
    _docView.setCurrentAlignment(alignment);
  }

  public int getMinimizedY() {
    // The minimized panel sits 12 dp lower than the maximized one.
    return getMaximizedY() + DisplayMetrics.dp2px(kPeekInsetHeightDp);
  }

  public int getMaximizedY() {
    // The context must be an Activity; the top of the display frame is the maximized Y.
    return Windows.getDisplayFrameOriginY((Activity) getContext());
  }

  public int getMinimizedX() {
    return getWidth() - (getPaddingLeft() + getPaddingRight()) - DisplayMetrics.dp2px(kPeekWidthDp);
  }

  public int getMaximizedX() {
    return 0;
  }

  public boolean isAnimating() {
    return _docState == PanelState.ANIMATING;
  }

  @Override
  public void addView(View view, int index, ViewGroup.LayoutParams params) {
    super.addView(view, index, params);
    if (view instanceof DocumentView) {

      // Only one DocumentView may be a child at a time; adding a second throws
      // IllegalStateException.
      Preconditions.checkState(_docView == null);
      _docView = (DocumentView) view;
    }
  }

  /**
   * Clears the document view reference when the document view is removed.
   */
  @Override
  public void removeView(View view) {
    if (view instanceof DocumentView) {
      // Throws NullPointerException if no document view is being tracked when one is removed.
      Preconditions.checkNotNull(_docView);
      _docView = null;
    }
    super.removeView(view);
  }

  public DocumentView getDocumentView() {
    return _docView;
  }

  public boolean isEditing() {
    return _editing;
  }

  // Hide the keyboard and any first-responder focus.  Used when _editing becomes false.
  private void hideKeyboard() {
    // Falls back to this view when there is no document view or it has no input view.
    com.syrovio.view.Keyboards.hideKeyboard(_docView != null && _docView.getInputView() != null ?
        _docView.getInputView() :
        this);
  }

  // Show focus and the keyboard.
  private void showKeyboard() {
    if (!isSpreadsheetMode()) {
      com.syrovio.view.Keyboards.showKeyboard(_docView != null && _docView.getInputView() != null ?
          _docView.getInputView() :
          this);
    }
  }

  /**
   * @return true if the toolbar should be visible.
   */
  private boolean computeToolbarVisibility(boolean waitForKeyboard) {
    // The rules in order: hidden while waiting for a measure; an open annotation tab counts as not
    // editing; while editing, visible at once without the keyboard wait, otherwise only if the
    // activity reports the keyboard visible.
    if (_toolbarWaitingForMeasure) {
      return false;
    }

    boolean reallyEditing = _editing;
    if (reallyEditing && _docView != null && _docView.isAnnotationTabOpen()) {
      reallyEditing = false;
    }

    if (reallyEditing && !waitForKeyboard) {
      // Without waiting for the keyboard, the toolbar is visible whenever editing.
      return true;
    }

    if (reallyEditing) {
      final DocumentActivity parentActivity = (DocumentActivity)getContext();
      // For example, editing with the annotation tab closed but the keyboard not yet reported
      // visible gives false here during onMeasure.
      return parentActivity.isKeyboardVisible();
    }

    return false;
  }

  private boolean toolbarHasCorrectVisibility(boolean waitForKeyboard) {
    // Whether a toolbar fragment exists now, compared with whether one should.
    boolean shouldShow = _toolbarFragment != null;
    boolean correct = (shouldShow == computeToolbarVisibility(waitForKeyboard));
    if (!correct) {
      Logging.d(TAG, "toolbarHasCorrectVisibility: false (" + shouldShow + " != "
          + computeToolbarVisibility(waitForKeyboard) + ")");
    }
    return correct;
  }

  // correctToolbarVisibility can be called at any time with the right state
  // to make the toolbar visible or invisible.  It performs the transition.
  private void correctToolbarVisibility(boolean waitForKeyboard) {
    // Callers check toolbarHasCorrectVisibility first, so this branch runs only while
    // _toolbarFragment is null, and the other branch only while it is set.
    if (computeToolbarVisibility(waitForKeyboard)) {
      DocumentActivity parentActivity = (DocumentActivity)getContext();
      int keyboardHeight = parentActivity.getKeyboardHeight();
      _toolbarFragment = EditorToolbarFragment.newInstance();
      _toolbarFragment.setKeyboardHeight(keyboardHeight);
      _toolbarFragment.setDocumentWidth(_documentWidth);
      _toolbarFragment.setView(_toolbar);
      // While the activity is finishing, showing is skipped and an exception is logged instead.
      if (parentActivity.isFinishing()) {
        Logging.logException(TAG,
            new RuntimeException("correctToolbarVisibility called after onSaveInstanceState"));
      } else {
        _toolbarFragment.show(parentActivity.getSupportFragmentManager().beginTransaction(), "dialog");
      }
    } else if (_toolbarFragment != null) {
      _toolbarFragment.dismissAllowingStateLoss();
      _toolbarFragment = null;
    }
  }

  private void updateKeyboardHeight() {
    DocumentActivity parentActivity = (DocumentActivity)getContext();
    // For example, with an 800 px keyboard while editing, and 42 dp equal to 84 px, 884 px is
    // converted to dp and sent to the document view.
    int keyboardHeight = parentActivity.getKeyboardHeight();
    if (_toolbarFragment != null) {
      _toolbarFragment.setKeyboardHeight(keyboardHeight);
    }
    keyboardHeight += (_editing ? DisplayMetrics.dp2px(kToolbarHeightDp) : 0);
    // The cached height only changes once a document view exists, so one added later still gets
    // the value on the next measure.
    if (keyboardHeight != _keyboardHeight && _docView != null) {
      _docView.setKeyboardMetrics(DisplayMetrics.px2dp(keyboardHeight));
      _keyboardHeight = keyboardHeight;
    }
  }

  /**
   * Update the editing state for the document.
   * @param newMode True if the document is now under direct editing.
   * @return True if the mode now, on return, is different than it was on call.
   */
  public boolean setEditingState(boolean newMode) {
    final boolean transitioned = (_editing != newMode);

    if (transitioned) {
      Logging.d(TAG, "setEditingState:TRANSITIONED");

      if (newMode == false) {
        // Recorded before _editing changes, so the 300 ms window in editorDidSectionStyleChange
        // starts from this moment.
        _editingSetFalseMillis = System.currentTimeMillis();
      }
      _editing = newMode;

      // The check here runs at once, but any fix waits 200 ms and only happens if the visibility
      // is still wrong then.
      if (!toolbarHasCorrectVisibility(false)) {
        // The toolbar may not have a correct visibility yet, so check again
        // after a short delay and show or hide it if it is still incorrect.
        postDelayed(new Runnable() {
          @Override
          public void run() {
            if (!toolbarHasCorrectVisibility(false)) {
              correctToolbarVisibility(false);
            }
          }
        }, 200);
      }
    } else {
      Logging.d(TAG, "setEditingState:UNTRANSITIONED");
    }

    // The keyboard is shown or hidden even when nothing changed, so every call reasserts it.
    if (_editing) {
      showKeyboard();
    } else {
      Logging.d(TAG, "setEditingState:KEYBOARDANDFOCUS");
      hideKeyboard();
    }

    return transitioned;
  }

  public void stopEditing(boolean shouldNotify) {
    Logging.d(TAG, "stopEditing");
    setEditingState(false);
    // Only when asked is the document view told that editing is ending.
    if (shouldNotify) {
      _docView.willStopEditing();
    }
  }

  public void editorDidSectionStyleChange(Map<String, String> params) {
    if (_docView == null || _docView.getDocument() == null) {
      return;
    }

    String sectionId = params.get("id");
    // The attributes value is itself URL-encoded parameters and is decoded into its own map.
    Map<String, String> attributes = UrlEncoding.urlDecodeParams(params.get("attributes"));
    String styleString = params.get("style");
    Style style = null;
    boolean isList = false;
    int indentation = 0;

    try {
      if (styleString.isEmpty()) {
        style = null;
      } else {
        // An empty style leaves null; a non-numeric one is logged and also leaves null, and an
        // unknown number gets null from the protobuf valueOf.
        style = Style.valueOf(Integer.parseInt(styleString));
      }
    } catch (NumberFormatException e) {
      Log.e(TAG, "Could not parse style value: " + styleString);
    }

    if (style != null) {
      StyleType styleType = StyleType.getType(style);
      isList = (styleType == StyleType.LIST);
    }

    // Indentation is read only for list styles; a missing value stays 0 and a bad one is logged
    // and stays 0.
    if (isList) {
      String indentationString = attributes.get("indentation");
      indentation = 0;
      try {
        if (indentationString != null) {
          indentation = Integer.parseInt(indentationString);
        }
      } catch (NumberFormatException e) {
        Log.e(TAG, "Could not parse indentation value: " + indentationString);
      }
    }

    Logging.d(TAG, String.format("sectionStyleChange: id: %s attr: %s style: %s",
        sectionId, attributes, style));

    // With no section id or style, only text input is restarted and the stored style is kept.
    if (sectionId == null || sectionId.isEmpty() || style == null) {
      // Treat empty/null sections as a selection change, so the style retains the old
      // value, but text input is restarted.
      _docView.restartTextInput();
      return;
    }

    // Ignore style changes that arrive shortly after editing was turned off.
    if (System.currentTimeMillis() - _editingSetFalseMillis > 300) {
      DbDocument document = getDocumentView().getDocument();
      boolean isCommentThreadEmpty = !document.isLoading() &&
          !document.getThread().isLoading() && document.getThread().isCommentOnly();
      // Editing turns off for image sections and for a loaded thread that is comment-only, and on
      // for everything else.
      setEditingState(style != Style.IMAGE_STYLE && !isCommentThreadEmpty);
      _docView.restartTextInput();
      setSectionStyle(style);
      if (isList) {
        _toolbar.setIndentation(indentation);
      }
    }
  }

  public void showAutocompleteResults(Map<Type, List<ByteString>> parsedResultsMap, String query) {
    if (_docView == null) {
      return;
    }

    // Results go into one list in this fixed type order; missing types are skipped and invalid
    // entries dropped.
    List<ByteString> commands = parsedResultsMap.get(Type.COMMAND);
    List<ByteString> contacts = parsedResultsMap.get(Type.CONTACT);
    List<ByteString> chatThreads = parsedResultsMap.get(Type.CHAT_THREAD);
    List<ByteString> documentThreads = parsedResultsMap.get(Type.THREAD);
    List<ByteString> documents = parsedResultsMap.get(Type.DOCUMENT);

    List<SearchResult> allSearchResults = new ArrayList<SearchResult>();
    if (commands != null) {
      for (ByteString result : commands) {
        SearchResult searchResult = new SearchResult(Type.COMMAND, result);
        if (searchResult.isValid()) {
          allSearchResults.add(searchResult);
        }
      }
    }
    if (contacts != null) {
      for (ByteString result : contacts) {
        SearchResult searchResult = new SearchResult(Type.CONTACT, result);
        if (searchResult.isValid()) {
          allSearchResults.add(searchResult);
        }
      }
    }
    if (chatThreads != null) {
      for (ByteString result : chatThreads) {
        SearchResult searchResult = new SearchResult(Type.CHAT_THREAD, result);
        if (searchResult.isValid()) {
          allSearchResults.add(searchResult);
        }
      }
    }
    if (documentThreads != null) {
      for (ByteString result : documentThreads) {
        SearchResult searchResult = new SearchResult(Type.THREAD, result);
        if (searchResult.isValid()) {
          allSearchResults.add(searchResult);
        }
      }
    }
    if (documents != null) {
      for (ByteString result : documents) {
        SearchResult searchResult = new SearchResult(Type.DOCUMENT, result);
        if (searchResult.isValid()) {
          allSearchResults.add(searchResult);
        }
      }
    }

    List<MentionItem> mentions = new ArrayList<MentionItem>();
    for (SearchResult searchResult : allSearchResults) {
      // Each valid result becomes a mention built with the shared syncer manager.
      mentions.add(new MentionItem(searchResult.getType(), searchResult.getId(), SyncerManager.get(getContext())));
    }
    _toolbar.setMentions(mentions, query);
    // Reset the tool mode to start using autocomplete results.
    setToolMode(ToolMode.kInsertMode);
  }

  public void selectDefaultAutocompleteResult() {
    MentionItem result =
        _toolbar.getMentionToolbar().getDefaultMention();
    if (result != null) {
      // The mention id is a ByteString and is sent to the document as UTF-8 text.
      _docView.selectAutocompleteResultType(result.getType(), result.getId().toStringUtf8());
    } else {
      // With no default mention, autocomplete is ended as if it were reset.
      resetAutocompleteResults();
    }
  }

  public void resetAutocompleteResults() {
    // Reset the tool mode to stop using autocomplete results.
    setToolMode(ToolMode.kBasicMode);
    // Reset the keyboard to filter everything.
    _docView.resetAutocompleteResults();
  }

  public void editorTouchStartedInsideScrollable() {
    DocumentActivity activity = (DocumentActivity) getContext();
    // Document dragging is blocked only when the panel is maximized.
    if (activity.getPanelState() == PanelState.MAXIMIZED) {
      ((DocumentActivity) getContext()).blockDocDrag();
    }
  }

  public void editorSetAnnotationButtonState(Map<String, String> params) {
    try {
      // A missing or non-numeric count throws NumberFormatException, which also skips the
      // enabled-state update below.
      int numComments = Integer.parseInt(params.get("annotation_message_count"));
      _toolbar.setAnnotationMessageCount(numComments);

      // Any value other than the exact string "true", including a missing one, disables the
      // button.
      boolean enabled = "true".equals(params.get("annotation_button_enabled"));
      _toolbar.setAnnotationButtonEnabled(enabled);
    } catch (NumberFormatException e) {}
  }

  // AppStateTransitionListener method
  @Override
  public void appBackgrounded() {}

  // AppStateTransitionListener method
  @Override
  public void appForegrounded() {
    // Only while editing is the IME brought back; the null check handles a document view removed
    // before the 100 ms delay ends.
    if (isEditing()) {
      // Run showImeIfNeeded() after a short delay.
      postDelayed(new Runnable() {
        public void run() {
          if (_docView != null) {
            _docView.showImeIfNeeded();
          }
        }
      }, 100);
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Only a finger lift while editing counts, and the event is always passed on to the children
    // afterwards.
    if (_editing && _toolbar != null && ev.getAction() == MotionEvent.ACTION_UP &&
        ev.getY() < _toolbar.getTop()) {
      // Leave the sub-mode when the document above the toolbar is tapped.
      setToolMode(ToolMode.kBasicMode);
    }

    return super.dispatchTouchEvent(ev);
  }

  public void hideSelectionHandles() {
    // Does nothing while no document view is attached.
    if (_docView != null) {
      _docView.hideSelectionHandles();
    }
  }
}
