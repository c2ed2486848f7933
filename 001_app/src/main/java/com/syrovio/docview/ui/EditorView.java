/*
 * Coordinates the editor-only chrome that floats over a document: a reusable toolbar view hosted
 * in a fragment, a lazily created stylebar, the spreadsheet keyboard, mention autocomplete and a
 * shared slot for full dialogs. Two pieces of state drive it: the editing flag and the tool mode.
 * setToolMode opens and closes the stylebar and spreadsheet keyboard, while setEditingState shows
 * or hides the soft keyboard and re-checks whether the toolbar fragment should exist. Measure and
 * layout passes recompute the keyboard-plus-toolbar height and publish it in dp to the
 * DocumentViewManager, unless the view model holds an overlay override. Bridge events arrive
 * through the public editor* and spreadsheet methods, view-model LiveData events are routed back
 * to the manager, and setDocumentViewManager must be called before most of these methods, which
 * dereference the manager.
 */
package com.syrovio.docview.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.common.sfdc.model.RecordId;
import com.syrovio.common.util.Events;
import com.syrovio.core.android.AppState;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.core.android.Fragments;
import com.syrovio.docs.DocumentActivity;
import com.syrovio.docs.EditorStylebarFragment;
import com.syrovio.docs.EditorToolbarFragment;
import com.syrovio.docs.EditorToolbarView;
import com.syrovio.docs.MentionItem;
import com.syrovio.docs.MentionToolbar;
import com.syrovio.docs.StyleType;
import com.syrovio.docs.TabletActivityLogActivity;
import com.syrovio.docs.ThreadTestingActivity;
import com.syrovio.docs.activity.ThemeChooserFragment;
import com.syrovio.docs.editor.AutocompleteResult;
import com.syrovio.docs.editor.EditorViewModel;
import com.syrovio.docs.editor.OutlineSectionsFragment;
import com.syrovio.docs.editor.SfdcMentionAutocompleteRequest;
import app.editor2.FieldEditorSheet;
import sfdc.picker.RecordPickerFragment;
import com.syrovio.docs.editor.mentions.EditorAutocompleteFragment;
import com.syrovio.docview.DocumentViewManager;
import com.syrovio.model.Autocomplete;
import com.syrovio.model.DbDocument;
import com.syrovio.model.DbUser;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.autocomplete;
import com.syrovio.proto.bridge;
import com.syrovio.proto.parts;
import com.syrovio.proto.section;
import com.syrovio.view.Keyboards;
import com.syrovio.view.Views;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * View showing editor-only UI (toolbar, stylebar, spreadsheet keyboard) for a
 * document. It also tracks the editing state and the current tool mode and
 * passes the resulting keyboard height on to the document view.
 */
@SuppressLint("ViewConstructor")
public class EditorView extends LinearLayout implements DialogInterface.OnDismissListener,
        EditorStylebarFragment.OnStyleChangeListener, AppState.Listener {

    /**
     * Told on every editing-state transition; may be null, which setEditingState checks.
     */
    private final PresenceDelegate _presenceDelegate;
    /**
     * Non-null is read as "toolbar shown"; toolbarHasCorrectVisibility compares this against the
     * computed visibility, and dismissToolbar clears it.
     */
    private EditorToolbarFragment _toolbarFragment;
    /**
     * Created on demand by getStylebarFragment; cleared by dismissStylebar or by onDismiss when
     * the dialog goes away.
     */
    private EditorStylebarFragment _stylebarFragment;
    /**
     * One toolbar view kept for the whole lifetime and handed to each new EditorToolbarFragment,
     * so its parent must be cleared before it is reattached.
     */
    private final EditorToolbarView _toolbar;

    /**
     * Only held while in a spreadsheet tool mode; created by showSpreadsheetKeyboard and nulled by
     * dismissSpreadsheetKeyboard or onDismiss.
     */
    private SpreadsheetKeyboard _spreadsheetKeyboard;

    /**
     * Last height published in px: soft keyboard height plus toolbar height while editing.
     * publishUxHeight uses it when the view model has no overlay override.
     */
    private int _keyboardHeight;
    /**
     * Layout width (r - l) when hosted in TabletActivityLogActivity, otherwise -1; passed on to
     * every toolbar fragment.
     */
    private int _documentWidth;
    /**
     * Time editing was last turned off; editorDidSectionStyleChange ignores focus changes arriving
     * within 300 ms of it.
     */
    private long _editingSetFalseMillis;
    private section.Section.Style _sectionStyle;
    /**
     * While true, correctToolbarVisibility leaves an existing toolbar up instead of dismissing it.
     */
    private boolean _sectionIsReadOnly;
    private section.Section.TextAlignment _sectionAlignment;
    private ToolMode _toolMode;
    private boolean _editing;

    private DocumentViewManager _documentViewManager;

    private final EditorViewModel _viewModel;
    private EditorAutocompleteFragment _editorAutocompleteFragment;

    /**
     * Order in which the toolbar mention list groups results; showMentions drops any type not in
     * this list.
     */
    private final static List<autocomplete.Type> MENTION_TYPES_IN_PREFERRED_ORDER =
            ImmutableList.of(
                    autocomplete.Type.COMMAND,
                    autocomplete.Type.CONTACT,
                    autocomplete.Type.GROUP_CHAT,
                    autocomplete.Type.CHANNEL,
                    autocomplete.Type.THREAD,
                    autocomplete.Type.DOCUMENT,
                    autocomplete.Type.FOLDER,
                    autocomplete.Type.DATE,
                    autocomplete.Type.EMOJI);

    /**
     * Current mode decides which overlays exist: STYLE_MODE opens the stylebar, both spreadsheet
     * modes open the spreadsheet keyboard and double the toolbar height, and every other mode
     * closes both.
     */
    public enum ToolMode {
        BASIC_MODE,
        STYLE_MODE,
        INSERT_MODE,
        SELECTION_MODE,

        // Spreadsheet keyboard in viewing mode.
        SPREADSHEET_VIEW_MODE,

        // Spreadsheet keyboard in editing mode.
        SPREADSHEET_EDIT_MODE,

        // A dialog is being shown.
        DIALOG_MODE,
    }

    /**
     * Should implement this if it needs to know about presence changes.
     */
    public interface PresenceDelegate {
        void onPresenceChanged();
    }

    /**
     * Installed on the document view by setDocumentViewManager.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(int newX, int newY, int oldX, int oldY);
    }

    private static final String TAG = Logging.tag(EditorView.class);

    /**
     * The context must be a DocumentActivity or ThreadTestingActivity and also a LifecycleOwner,
     * because it is cast to FragmentActivity, Activity and LifecycleOwner throughout; the LiveData
     * observers registered here are tied to that lifecycle.
     */
    @SuppressLint("ClickableViewAccessibility")
    public EditorView(final Context context, PresenceDelegate presenceDelegate, EditorViewModel viewModel) {
        super(context);

        _viewModel = viewModel;

        // Throws IllegalArgumentException for any other context, so the later casts can rely on
        // it.
        Preconditions.checkArgument(context instanceof DocumentActivity ||
                context instanceof ThreadTestingActivity);
        setOrientation(VERTICAL);
        _editing = false;
        _presenceDelegate = presenceDelegate;
        _sectionIsReadOnly = false;

        _toolbar = new EditorToolbarView(context);
        // Legacy mention toolbar clicks: the string id is encoded as UTF-8 bytes before the
        // manager selects it.
        _toolbar.setOnMentionClickListener(new MentionToolbar.OnMentionClickListener() {
            @Override
            public void onResultClick(autocomplete.Type type, String id) {
                _documentViewManager.selectAutocompleteResult(
                        type, ByteString.copyFromUtf8(id));
            }
        });

        // _toolMode starts null, so this always passes the change check in setToolMode and
        // publishes BASIC_MODE to the view model; BASIC_MODE never reaches
        // showSpreadsheetKeyboard, which needs _documentViewManager (still null here).
        setToolMode(ToolMode.BASIC_MODE);

        AppState.addImmediateListener(this);

        // LiveData observers bound to this owner are removed when it is destroyed.
        LifecycleOwner lifecycleOwner = (LifecycleOwner) getContext();

        // Dropping the autocomplete reference lets computeToolbarVisibility return true again, so
        // the toolbar can reappear right after the mode is reset.
        _viewModel.getDismissAutocomplete().observe(lifecycleOwner, Events.asObserver(() -> {
            if (_editorAutocompleteFragment != null) {
                _editorAutocompleteFragment = null;
            }

            resetAutocompleteResults();
            correctToolbarVisibility();
        }));

        // Record mentions carry record id, selected field and record type id; every other result
        // is selected by its type and id.
        _viewModel.getAutocompleteResult().observe(lifecycleOwner, Events.asObserver(result -> {
            if (result instanceof AutocompleteResult.SfdcMention) {
                AutocompleteResult.SfdcMention mention = (AutocompleteResult.SfdcMention) result;
                _documentViewManager.selectAutocompleteSfdcMentionResult(
                        mention.getRecordId(), mention.getSelectedField(), mention.getRecordTypeId());
            } else {
                _documentViewManager.selectAutocompleteResult(result.getType(), result.getId());
            }
        }));

        // Opens the record picker dialog in the shared dialog slot.
        _viewModel.getShowSfdcMentionAutocomplete().observe(lifecycleOwner, Events.asObserver(r -> {
            editorShowSfdcMentionAutocomplete(r);
        }));

        _viewModel.getChangeFieldForSfdcMention().observe(lifecycleOwner, Events.asObserver(r -> {
            _documentViewManager.setFieldForSfdcMention(r.getControlId(), r.getFieldName());
        }));

        // Plain observer, not an event wrapper, so every new value, including the null set by
        // dismissSpreadsheetKeyboard, republishes the height.
        _viewModel.getOverlayUxHeightPx().observe(lifecycleOwner, (i) -> publishUxHeight());
        // Returns to BASIC_MODE only if the shared dialog is really gone; see notifyOfDialogClose.
        _viewModel.getDialogDismissed().observe(lifecycleOwner, Events.asObserver(() -> notifyOfDialogClose()));
        // The section id string is converted to UTF-8 bytes before being handed to the manager.
        _viewModel.getMakeSectionVisible().observe(lifecycleOwner, Events.asObserver(s ->
                _documentViewManager.makeSectionVisible(ByteString.copyFromUtf8(s), true, true)));
    }

    /**
     * Wires the manager in as toolbar listener and adds scroll and touch hooks on its document
     * view; the constructor's observers and most public methods need this to have run first.
     */
    public void setDocumentViewManager(DocumentViewManager documentViewManager) {
        _toolbar.setOnToolbarListener(documentViewManager);
        _documentViewManager = documentViewManager;
        _documentViewManager.getDocumentView().setOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int newX, int newY, int oldX, int oldY) {
                // Asks this view and its ancestors not to intercept touches while the document
                // scrolls, so the scroll gesture stays with the document.
                requestDisallowInterceptTouchEvent(true);
            }
        });
        _documentViewManager.addAndUpdateOnTouchListenerToDocumentView(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the document resumes the nav bar reaction before the event is
                // handled.
                _documentViewManager.resumeNavBarReaction();
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    // Reports a click on release so accessibility click handling still fires for
                    // this touch listener.
                    v.performClick();
                }
                // Returns false so the document view still processes the touch itself.
                return false;
            }
        });
    }

    /**
     * Only MAXIMIZED has extra work: the soft keyboard is hidden unless editing. Every state then
     * re-applies the translation.
     */
    public void setDocState(DocumentActivity.PanelState docState) {
        switch(docState) {
            case MAXIMIZED:
                if (!isEditing()) {
                    Keyboards.hideKeyboard(this);
                }
                break;
        }
        resetTranslation(docState);
    }

    /**
     * Re-applies the slide translation for the activity's current panel state each time it
     * measures.
     */
    public void onActivityLogMeasure(DocumentActivity activityLogActivity, int widthMeasureSpec) {
        resetTranslation(activityLogActivity.getPanelState());
    }

    /**
     * MINIMIZED slides the view right by getMinimizedX; MAXIMIZED puts it back at 0; any other
     * state leaves the translation as it is.
     */
    private void resetTranslation(DocumentActivity.PanelState docState) {
        if (docState == DocumentActivity.PanelState.MINIMIZED) {
            setTranslationX(getMinimizedX());
        } else if (docState == DocumentActivity.PanelState.MAXIMIZED) {
            setTranslationX(getMaximizedX());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Called when the keyboard pops up and down.
        if (!toolbarHasCorrectVisibility(true)) {
            correctToolbarVisibility(true);
        }
        updateKeyboardHeight();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Only the tablet activity log passes a real width; elsewhere -1 is stored and forwarded.
        int documentWidth = (getContext() instanceof TabletActivityLogActivity) ? r - l : -1;

        _documentWidth = documentWidth;
        if( _toolbarFragment != null) {
            _toolbarFragment.setDocumentWidth(documentWidth);
        }

        // Done after layout because getMinimizedX depends on the width just assigned.
        if(getContext() instanceof DocumentActivity) {
            resetTranslation(((DocumentActivity)getContext()).getPanelState());
        }

        if (_stylebarFragment != null) {
            _stylebarFragment.updateWindowFrame();
        }
        // Frame updates are only needed for the ALPHANUMERIC keyboard type.
        if (_spreadsheetKeyboard != null &&
                _spreadsheetKeyboard.getKeyboardType() == SpreadsheetKeyboard.KeyboardType.ALPHANUMERIC) {
            ToolMode toolMode = getToolMode();
            if (toolMode == ToolMode.SPREADSHEET_VIEW_MODE) {
                // In view mode the frame update is deferred 100 ms and re-checks the keyboard,
                // which may have been dismissed in the meantime.
                postDelayed(new Runnable() {
                    @Override public void run() {
                        if(_spreadsheetKeyboard != null) {
                            _spreadsheetKeyboard.updateWindowFrame();
                        }
                    }
                    }, 100);
            } else if (toolMode == ToolMode.SPREADSHEET_EDIT_MODE) {
                // Set the current keyboard height on the spreadsheet keyboard before
                // updating its window frame.
                Activity activity = (Activity) getContext();
                // Edit mode sets the current soft keyboard height first, so the frame update
                // positions against it.
                _spreadsheetKeyboard.setKeyboardHeight(Keyboards.getKeyboardMetrics(activity).keyboardHeight);
                _spreadsheetKeyboard.updateWindowFrame();
            }
        }
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Handles keys before the IME sees them. A back-key release in spreadsheet edit mode only
        // drops to view mode and is consumed; otherwise it resets to BASIC_MODE, which dismisses
        // any spreadsheet keyboard, and stops editing.
        Logging.d(TAG, "dispatchKeyEventPreIme: current mode is " + _toolMode);
        if (event == null) {
            // A null event is handed straight to the superclass.
            return super.dispatchKeyEventPreIme(null);
        }
        boolean isKeyUp = event.getAction() == KeyEvent.ACTION_UP;

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isKeyUp) {
            if (_toolMode == ToolMode.SPREADSHEET_EDIT_MODE) {
                setToolMode(ToolMode.SPREADSHEET_VIEW_MODE);
                return true;
            }
            setToolMode(ToolMode.BASIC_MODE);
            stopEditing(true);
        }
        // While a spreadsheet keyboard exists every key is consumed: Enter release moves to the
        // next cell, Back (here only its key-down) is ignored, and everything else is forwarded to
        // the keyboard.
        if (_spreadsheetKeyboard != null) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_ENTER:
                    if (isKeyUp) {
                        _spreadsheetKeyboard.moveToNextCell();
                    }
                    break;
                case KeyEvent.KEYCODE_BACK:
                    // NOP
                    break;
                default:
                    _spreadsheetKeyboard.dispatchEvent(event);
                    break;
            }
            return true;
        } else {
            return super.dispatchKeyEventPreIme(event);
        }
    }

    /**
     * No-op when no spreadsheet keyboard is shown.
     */
    public void updateSpreadsheetCommands(List<parts.UiCommand> commands) {
        if (_spreadsheetKeyboard != null) {
            _spreadsheetKeyboard.setCommands(commands);
        }
    }
    public ToolMode getToolMode() {
        return _toolMode;
    }

    private boolean isSpreadsheetMode() {
        return _toolMode == ToolMode.SPREADSHEET_VIEW_MODE || _toolMode == ToolMode.SPREADSHEET_EDIT_MODE;
    }

    /**
     * An initialized reference switches to spreadsheet view mode, which creates the keyboard. An
     * uninitialized one with no keyboard is dropped. Import and lock flags are set before the
     * reference so the keyboard sees them when the cell changes.
     */
    public void setSpreadsheetCellReference(
            bridge.CellReference ref, String spreadsheetId, List<parts.UiCommand> commands, String secId, String ghostId, boolean inLockedCell, boolean inImportingCell) {

        if (ref.isInitialized()) {
            setToolMode(ToolMode.SPREADSHEET_VIEW_MODE);
        }
        if (_spreadsheetKeyboard == null) {
            Logging.d(TAG, "setSpreadsheetCellReference dropped because toolbar is not displayed");
            return;
        }
        _spreadsheetKeyboard.setInImportCell(inImportingCell);
        _spreadsheetKeyboard.setInLockedCell(inLockedCell);
        _spreadsheetKeyboard.setCellReference(ref, spreadsheetId, commands, secId, ghostId);

        // The keyboard is known non-null here; this asks the JS side to scroll the new cell into
        // view.
        willScrollToCurrentCell();
    }

    /**
     * Each pair is forwarded as given; no-op without the spreadsheet keyboard.
     */
    public void highlightFormula(List<Pair<Integer, Integer>> formulas,
            List<Pair<Integer, Integer>> importingFormulas) {
        if (_spreadsheetKeyboard != null) {
            _spreadsheetKeyboard.highlightFormula(formulas, importingFormulas);
        }
    }

    /**
     * Row and column remaps are forwarded only while the spreadsheet keyboard exists.
     */
    public void remapRowId(String oldId, String newId) {
        if (_spreadsheetKeyboard != null) {
            _spreadsheetKeyboard.remapRowId(oldId, newId);
        }
    }
    public void remapColId(String oldId, String newId) {
        if (_spreadsheetKeyboard != null) {
            _spreadsheetKeyboard.remapColId(oldId, newId);
        }
    }

    /**
     * Same as the full form with no forced update and the style tab rather than alignment.
     */
    public void setToolMode(ToolMode toolMode) {
        setToolMode(toolMode, false, false);
    }

    /**
     * Does nothing unless the mode changes or forceUpdate is set. Example: BASIC_MODE to
     * SPREADSHEET_VIEW_MODE closes the stylebar, shows the spreadsheet keyboard, makes the toolbar
     * fragment focusable and sets its height to dp2px(42) * 2.
     */
    public void setToolMode(ToolMode toolMode,
            boolean forceUpdate, boolean showAlignment) {
        if (toolMode != _toolMode || forceUpdate) {
            Logging.d(TAG, "setToolMode:" + toolMode);
            _toolMode = toolMode;
            _viewModel.getToolMode().setValue(toolMode);

            _toolbar.setMode(_toolMode);

            // showAlignment only matters in STYLE_MODE, where it opens the stylebar on alignment
            // instead of style.
            if (toolMode == ToolMode.STYLE_MODE) {
                if (showAlignment) {
                    showAlignmentTab();
                } else {
                    showStylebar();
                }
            } else {
                // Not STYLE_MODE
                dismissStylebar();
            }
            if (isSpreadsheetMode()) {
                showSpreadsheetKeyboard();
            } else {
                dismissSpreadsheetKeyboard();
            }

            if (_toolbarFragment != null) {
                _toolbarFragment.setFocusable(isSpreadsheetMode());
                _toolbarFragment.setToolbarHeight(getToolbarHeightPx());
            }
        }
    }

    /**
     * Acts only on a changed style; a style of type OTHER closes the stylebar because it has
     * nothing to offer for it.
     */
    public void setSectionStyle(section.Section.Style style) {
        if (_sectionStyle != style) {
            Logging.d(TAG, "setSectionStyle:" + style);
            _sectionStyle = style;
            _toolbar.setSectionStyle(style);
            StyleType type = StyleType.getType(_sectionStyle);
            if (type == StyleType.OTHER) {
                dismissStylebar();
            }
        }
    }

    /**
     * The toolbar is updated only on a change, but the soft keyboard is hidden on every read-only
     * call.
     */
    public void setSectionReadOnly(boolean readOnly) {
        if (_sectionIsReadOnly != readOnly) {
            Logging.d(TAG, "setSectionReadOnly:" + readOnly);
            _sectionIsReadOnly = readOnly;
            _toolbar.setReadOnly(readOnly);
        }
        if (readOnly) {
            hideKeyboard();
        }
    }

    /**
     * Re-applies the stored alignment to the toolbar.
     */
    public void setSectionAlignment() {
        setSectionAlignment(_sectionAlignment);
    }

    public void setSectionAlignment(section.Section.TextAlignment alignment) {
        Logging.d(TAG, "setSectionAlignment:" + alignment);
        _sectionAlignment = alignment;
        _toolbar.setSectionAlignment(alignment);
    }

    /**
     * Alignment is set before style because setSectionStyle may close the stylebar, and the null
     * check below must see that. With a stylebar open, the toolbar highlights the alignment button
     * or the style button depending on which group it shows; without one, only non-OTHER styles
     * get a highlighted button.
     */
    public void updateSectionStyleAndAlignment(section.Section.Style style,
            section.Section.TextAlignment alignment) {
        setSectionAlignment(alignment);
        setSectionStyle(style);
        StyleType styleType = StyleType.getType(style);
        if (_stylebarFragment != null) {
            _toolbar.unSelectAllButtons();
            boolean stylebarHandlesAlignment =
                    _stylebarFragment.isAlignGroupVisible();

            if (stylebarHandlesAlignment) {
                _toolbar.selectAlignmentButton();
            } else {
                _toolbar.selectStyleButton(styleType);
                _stylebarFragment.setSectionStyle(style);
            }
        } else if (styleType != StyleType.OTHER) {
            _toolbar.unSelectAllButtons();
            _toolbar.selectStyleButton(styleType);
        }
    }


    /**
     * Creates and adds the stylebar once and reuses it. commitAllowingStateLoss lets this run even
     * after the activity saved its state; listeners are attached right after the commit is
     * scheduled.
     */
    private EditorStylebarFragment getStylebarFragment() {
        if (_stylebarFragment == null) {
            FragmentActivity fragmentActivity = (FragmentActivity)getContext();
            FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
            transaction.add(_stylebarFragment = new EditorStylebarFragment(),
                    EditorStylebarFragment.FRAGMENT_TAG);
            transaction.commitAllowingStateLoss();
            _stylebarFragment.setOnDismissListener(this);
            _stylebarFragment.setOnStyleChangeListener(this);
        }
        return _stylebarFragment;
    }

    /**
     * Opens the stylebar on the stored alignment.
     */
    private void showAlignmentTab() {
        Logging.d(TAG, "showAlignmentTab");
        EditorStylebarFragment f = getStylebarFragment();
        f.setSectionAlignment(_sectionAlignment);
    }

    /**
     * Opens the stylebar on the stored section style.
     */
    private void showStylebar() {
        Logging.d(TAG, "showStylebar");
        EditorStylebarFragment f = getStylebarFragment();
        f.setSectionStyle(_sectionStyle);
    }

    /**
     * Clearing the overlay override triggers the observer that republishes the stored keyboard
     * height.
     */
    public void dismissSpreadsheetKeyboard() {
        Logging.d(TAG, "dismissSpreadsheetKeyboard");
        safeDismiss(_spreadsheetKeyboard);
        _spreadsheetKeyboard = null;
        _viewModel.getOverlayUxHeightPx().setValue(null);
    }

    /**
     * Creates a non-cancelable keyboard once and lets the manager set it up. With no document
     * loaded it is created but not shown. Read-only and commenting flags stay false until both the
     * document and its thread finish loading.
     */
    private void showSpreadsheetKeyboard() {
        Logging.d(TAG, "showSpreadsheetKeyboard");
        if (_spreadsheetKeyboard == null) {
            _spreadsheetKeyboard = SpreadsheetKeyboard.newInstance(this);
            _spreadsheetKeyboard.setCancelable(false);
            _documentViewManager.setupSpreadsheetKeyboard(
                _spreadsheetKeyboard);
            _spreadsheetKeyboard.setOnDismissListener(this);
        }
        DbDocument doc = _documentViewManager.getDocument();
        if (doc != null) {
            boolean isLoadingFinished = !doc.isLoading() && !doc.getThread().isLoading();
            boolean isReadonly = isLoadingFinished && doc.getThread().isReadOnly();
            boolean allowComment = isLoadingFinished && doc.getThread().allowComments();
            _spreadsheetKeyboard.setReadOnly(isReadonly);
            _spreadsheetKeyboard.allowComment(allowComment);
            // Spreadsheet input goes through the spreadsheet keyboard, so editing is turned off,
            // which hides the soft keyboard.
            setEditingState(false);

            FragmentActivity activity = (FragmentActivity)getContext();
            // Flushes pending transactions so isAdded reflects earlier shows and the keyboard is
            // not added twice.
            activity.getSupportFragmentManager().executePendingTransactions();
            if(!_spreadsheetKeyboard.isVisible() && !_spreadsheetKeyboard.isAdded()) {
                Fragments.safeShow(activity, _spreadsheetKeyboard, SpreadsheetKeyboard.TAG);
            }

            // Passed on every call so a switch between view and edit modes reaches the keyboard.
            _spreadsheetKeyboard.setMode(_toolMode);
        }
    }

    /**
     * Checks without regard to the soft keyboard; the toolbar just needs editing and no competing
     * UI.
     */
    public void correctToolbarVisibility() {
        if (!toolbarHasCorrectVisibility(false)) {
            correctToolbarVisibility(false);
        }
    }

    /**
     * Throws IllegalStateException unless hosted in one of the two supported activities.
     */
    private void safeDismiss(DialogFragment d) {
        Activity activity = (Activity)getContext();
        Preconditions.checkState(activity instanceof DocumentActivity ||
                activity instanceof ThreadTestingActivity);
        Fragments.safeDismiss((FragmentActivity)activity, d);
    }

    /**
     * Closing the toolbar also closes the stylebar.
     */
    public void dismissToolbar() {
        Logging.d(TAG, "dismissToolbar");
        safeDismiss(_toolbarFragment);
        _toolbarFragment = null;
        dismissStylebar();
    }

    private void dismissStylebar() {
        Logging.d(TAG, "dismissStylebar");
        safeDismiss(_stylebarFragment);
        _stylebarFragment = null;
    }

    /**
     * Shared by the stylebar and the spreadsheet keyboard, and the dialog is not inspected, so
     * both references are cleared. Leaving a spreadsheet mode this way also stops editing and
     * notifies the document view.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        _stylebarFragment = null;
        _spreadsheetKeyboard = null;
        if (isSpreadsheetMode()) {
            setToolMode(ToolMode.BASIC_MODE);
            stopEditing(true);
        }
    }

    // OnStyleChangeListener methods
    @Override
    public void onStyleChange(section.Section.Style style) {
        _documentViewManager.setCurrentStyle(style);
    }

    @Override
    public void onAlignmentChange(section.Section.TextAlignment alignment) {
        _documentViewManager.setCurrentAlignment(alignment);
    }

    // Methods for manipulating the translation of the x that is initially meant for slide animation
    public int getMaximizedX() {
        // Fully slid in: no horizontal offset.
        return 0;
    }

    public int getMinimizedX() {
        // Content width minus dp2px(32): if the view is 1080 px wide with no padding and dp2px(32)
        // gives 96, the view slides to 984 px.
        int width = getWidth() - (getPaddingLeft() + getPaddingRight());
        return width - DisplayMetrics.dp2px(32);
    }

    public boolean isEditing() { return _editing; }

    @Override
    public void appForegrounded() {}

    @Override
    public void appBackgrounded() {}

    /**
     * Hides the keyboard on the document view, not on this view.
     */
    public void hideKeyboard() {
        Keyboards.hideKeyboard(_documentViewManager.getDocumentView());
    }
    private void showKeyboard() {
        // No soft keyboard in spreadsheet mode, in a spreadsheet-style section, or before any
        // section style is known.
        if (!isSpreadsheetMode() &&
                _sectionStyle != section.Section.Style.TABLE_SPREADSHEET_STYLE &&
                _sectionStyle != null) {
            Keyboards.showKeyboard(_documentViewManager.getDocumentView());
        }
    }

    /**
     * Toolbar should show only while editing, with no annotation tab, theme chooser or
     * autocomplete fragment up. With toggledKeyboard set it also needs the soft keyboard visible;
     * for example, editing with the keyboard just hidden gives false.
     */
    private boolean computeToolbarVisibility(boolean toggledKeyboard) {
        FragmentActivity fragmentActivity = (FragmentActivity) getContext();

        if (!_editing) {
            return false;
        }

        if (_documentViewManager.isAnnotationTabOpen()) {
            return false;
        }

        if (fragmentActivity.getSupportFragmentManager().findFragmentByTag(ThemeChooserFragment.FRAGMENT_TAG) != null) {
            return false;
        }

        if (_editorAutocompleteFragment != null) {
            return false;
        }

        if (!toggledKeyboard) {
            return true;
        }

        return Keyboards.getKeyboardMetrics(
                (Activity)fragmentActivity).keyboardVisible;
    }

    /**
     * Compares the held fragment with the computed visibility and logs any mismatch.
     */
    private boolean toolbarHasCorrectVisibility(boolean toggledKeyboard) {
        boolean visible = _toolbarFragment != null;
        boolean expectedVisibility = computeToolbarVisibility(toggledKeyboard);
        if (visible != expectedVisibility) {
            Logging.d(TAG, "toolbarHasCorrectVisibility: false ("
                    + visible + " != " + expectedVisibility + ")");
        }
        return visible == expectedVisibility;
    }

    /**
     * Callers only run this after a mismatch, so when showing there is no current toolbar
     * fragment. The new fragment gets the current keyboard height and document width before it is
     * shown.
     */
    private void correctToolbarVisibility(boolean toggledKeyboard) {
        if (computeToolbarVisibility(toggledKeyboard)) {
            FragmentActivity fragmentActivity = (FragmentActivity) getContext();
            int keyboardHeight = Keyboards.getKeyboardMetrics(
                    (Activity)fragmentActivity).keyboardHeight;
            _toolbarFragment = EditorToolbarFragment.newInstance();
            _toolbarFragment.setKeyboardHeight(keyboardHeight);
            _toolbarFragment.setDocumentWidth(_documentWidth);
            _toolbarFragment.setView(_toolbar);
            // The shared toolbar view must not still be attached elsewhere; the case is logged and
            // the view detached first.
            if (_toolbar.getParent() != null) {
                Logging.logException(TAG,
                        new IllegalStateException("Toolbar already has parent"));
                Views.removeFromParent(_toolbar);
            }
            Fragments.safeShow(fragmentActivity, _toolbarFragment, EditorToolbarFragment.TAG);
        } else if (!_sectionIsReadOnly) {
            dismissToolbar();
        }
    }

    /**
     * Publishes soft keyboard height plus toolbar height while editing. Example: keyboard 800 px,
     * editing, dp2px(42) of 126 gives 926 px. In spreadsheet modes a zero soft-keyboard height is
     * ignored entirely.
     */
    private void updateKeyboardHeight() {
        Activity activity = (Activity)getContext();
        int height = Keyboards.getKeyboardMetrics(activity).keyboardHeight;

        if (height == 0 && isSpreadsheetMode()) {
            return;
        }
        if (_toolbarFragment != null) {
            _toolbarFragment.setKeyboardHeight(height);
        }

        // The view model gets the raw soft keyboard height, without the toolbar.
        _viewModel.getKeyboardHeightPx().setValue(height);
        if (_editing) {
            height += getToolbarHeightPx();
        }

        // In spreadsheet edit mode, don't let the height shrink to a non-zero value.
        if (getToolMode() == ToolMode.SPREADSHEET_EDIT_MODE &&
                height < _keyboardHeight && height != 0) {
            return;
        }

        _keyboardHeight = height;
        publishUxHeight();
    }

    private void publishUxHeight() {
        // A non-null overlay height replaces the keyboard height; the result is converted to dp
        // for the manager.
        Integer override = _viewModel.getOverlayUxHeightPx().getValue();
        int actualHeight = override == null ? _keyboardHeight : override;
        Logging.d(TAG, "publishUxHeight of %dpx", actualHeight);
        _documentViewManager.setKeyboardMetrics(DisplayMetrics.px2dp(actualHeight));
    }

    public int getToolbarHeightPx() {
        // Spreadsheet mode uses twice the toolbar height.
        if (isSpreadsheetMode()) {
            // 42 dp normally; spreadsheet modes double it.
            return DisplayMetrics.dp2px(42) * 2;
        }
        return DisplayMetrics.dp2px(42);
    }

    /**
     * Returns true if the state changed; false if not.
     */
    public boolean setEditingState(boolean b) {
        // On a change: records when editing stopped, notifies the presence delegate, and if the
        // toolbar is now wrong, re-checks 200 ms later, correcting it only if still wrong then.
        // The soft keyboard is shown or hidden on every call, change or not.
        boolean changed = _editing != b;

        if (changed) {
            Logging.d(TAG,
                    "setEditingState:TRANSITIONED %s -> %s",
                    _editing, b);
            if (!b) {
                _editingSetFalseMillis = System.currentTimeMillis();
            }

            _editing = b;
            if (_presenceDelegate != null) {
                _presenceDelegate.onPresenceChanged();
            }
            if (!toolbarHasCorrectVisibility(false)) {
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

        if (_editing) {
            showKeyboard();
        } else {
            Logging.d(TAG, "setEditingState:KEYBOARDANDFOCUS");
            hideKeyboard();
        }
        return changed;
    }

    /**
     * Turns editing off and, when asked, tells the document view.
     */
    public void stopEditing(boolean notifyDocumentView) {
        Logging.d(TAG, "stopEditing");
        setEditingState(false);
        if (notifyDocumentView) {
            _documentViewManager.willStopEditing();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While editing, a touch released above the toolbar's top returns to BASIC_MODE; the event
        // is still dispatched normally.
        if (_editing && _toolbar != null
                && event.getAction() == MotionEvent.ACTION_UP
                && event.getY() < _toolbar.getTop()) {

            setToolMode(ToolMode.BASIC_MODE);
        }
        return super.dispatchTouchEvent(event);
    }

    public boolean isFullscreen() {
        return _documentViewManager.isInFullscreen();
    }

    public void insertSpreadsheetText(String comment, boolean addToFront) {
        if (_spreadsheetKeyboard != null) {
            // The text is inserted as a token into the spreadsheet keyboard; nothing happens
            // without one.
            _spreadsheetKeyboard.insertToken(comment, false);
        }
    }

    public void willScrollToCurrentCell() {
        // Reads from the keyboard without a null check, so it needs the spreadsheet keyboard
        // shown.
        String spreadsheetId = _spreadsheetKeyboard.getSpreadsheetId();
        bridge.CellReference cellRef = _spreadsheetKeyboard.getCellReference();
        boolean inGhostContent = _spreadsheetKeyboard.isInGhostContent();
        // Sends SPREADSHEET_SCROLL_TO_CELL over the bridge only when both a spreadsheet id and an
        // initialized cell reference exist; the ghost-content flag is copied from the keyboard.
        if (spreadsheetId != null &&
            cellRef != null && cellRef.isInitialized()) {
            Logging.d(TAG, "willScrollToCurrentCell: %s%s",
                    cellRef.getColLabel(), cellRef.getRowLabel());
            bridge.ToJs.Builder toJs = bridge.ToJs.newBuilder();
            toJs.setOp(bridge.ToJs.Op.SPREADSHEET_SCROLL_TO_CELL);
            bridge.ToJs.SpreadsheetScrollToCell.Builder builder =
                    toJs.getSpreadsheetScrollToCell().toBuilder();
            builder.setCellRef(cellRef);
            builder.setSpreadsheetId(spreadsheetId);
            builder.setIsGhostContent(inGhostContent);
            toJs.setSpreadsheetScrollToCell(builder);
            _documentViewManager.invokeMessageOverBridge(toJs.build());
        }
    }

    /**
     * Handles a focus or style change from the document. An empty id or null style dismisses the
     * toolbar. Otherwise toolbar style, alignment and read-only state are updated and editing is
     * enabled except for image, video, spreadsheet and presentation sections or comment-only
     * threads.
     */
    public void editorDidSectionStyleChange(bridge.FromJs.FocusedSectionOrStyleDidChange sc) {
        String id = sc.getId();
        section.Section.Style style = sc.getStyle();
        section.Section.TextAlignment textAlignment = sc.getTextAlignment();
        int indentation = sc.getAttributes().getIndentation();
        boolean isList = style == null ? false : StyleType.getType(style) == StyleType.LIST;

        Logging.d(TAG, "sectionStyleChange: id: %s attr: %s style: %s", id, sc.getAttributes(), style);

        if (id == null || id.isEmpty() || style == null) {
            dismissToolbar();
        } else {
            long now = System.currentTimeMillis();
            // Changes within 300 ms after editing was turned off are ignored so they do not
            // immediately turn editing back on.
            if (now - _editingSetFalseMillis <= 300) {
                return;
            }

            DbDocument doc = _documentViewManager.getDocument();
            updateSectionStyleAndAlignment(style, textAlignment);
            setSectionReadOnly(sc.getReadOnly());
            // Treated as not comment-only while the document or thread is loading or the thread is
            // absent.
            boolean isCommentOnly =
                doc.isLoading() ||
                doc.getThread() == null ||
                doc.getThread().isLoading() ?
                    false : doc.getThread().isCommentOnly();
            // Example: focusing an IMAGE_STYLE section turns editing off, which hides the soft
            // keyboard.
            setEditingState(!(style == section.Section.Style.IMAGE_STYLE ||
                    style == section.Section.Style.VIDEO_STYLE ||
                    style == section.Section.Style.TABLE_SPREADSHEET_STYLE ||
                    style == section.Section.Style.PRESENTATION_STYLE ||
                    isCommentOnly));
            // Indentation is applied only when the section style is a list type.
            if (isList) {
                _toolbar.setIndentation(indentation);
            }
        }
    }

    /**
     * The toolbar is dismissed first on every call; a fragment already shown is then left alone.
     */
    private void showAutoCompleteIfNotPresent() {
        dismissToolbar();
        if (_editorAutocompleteFragment != null) {
            return;
        }

        // Stores the soft keyboard height in the view model before the autocomplete fragment is
        // shown.
        _viewModel.getKeyboardHeightPx().setValue(
                Keyboards.getKeyboardMetrics((FragmentActivity)getContext()).keyboardHeight);

        // Holding this reference keeps computeToolbarVisibility false until the dismiss event
        // clears it.
        _editorAutocompleteFragment = new EditorAutocompleteFragment();
        FragmentActivity activity = (FragmentActivity)getContext();
        Fragments.safeShow(activity, _editorAutocompleteFragment, _editorAutocompleteFragment.getTag());
    }

    public void showMentions(autocomplete.Results mentions, String name) {
        // Chooses between the toolbar mention list and the autocomplete fragment, depending on the
        // rollout flag.
        if (!DbUser.rolloutLdmAutocompleteRedesign()) {
            Syncer syncer = SyncerManager.get(getContext());
            List<MentionItem> mentionItems = new ArrayList<MentionItem>();

            // Collect the valid mention items, grouped by type in preferred order.
            Map<autocomplete.Type, List<ByteString>> mentionLists =
                    Autocomplete.parseAutocompleteResults(mentions);
            // Valid items are collected type by type in preferred order, so two contacts and one
            // emoji list the contacts first whatever order the results arrived in.
            for (autocomplete.Type type : MENTION_TYPES_IN_PREFERRED_ORDER) {
                List<ByteString> mentionIds = mentionLists.get(type);
                if (mentionIds != null) {
                    for (ByteString mentionId : mentionIds) {
                        MentionItem item = new MentionItem(type, mentionId, syncer);
                        if (item.isValid()) {
                            mentionItems.add(item);
                        }
                    }
                }
            }
            // An empty list puts the toolbar back in BASIC_MODE instead of showing an empty
            // mention bar.
            if (!mentionItems.isEmpty()) {
                _toolbar.setMentions(mentionItems, name);
                setToolMode(ToolMode.INSERT_MODE);
            } else {
                setToolMode(ToolMode.BASIC_MODE);
            }
        } else {
            // The autocomplete fragment reads the raw results from the view model.
            _viewModel.getRawMentions().setValue(mentions);
            showAutoCompleteIfNotPresent();
        }
    }

    // Selects the toolbar's default autocomplete result, or resets the results if there is none.
    public void selectDefaultAutocompleteResult() {
        // Uses the mention toolbar's default item.
        MentionItem defaultItem = _toolbar.getMentionToolbar().getDefaultMention();
        if (defaultItem != null) {
            _documentViewManager.selectAutocompleteResult(
                    defaultItem.getType(),
                    defaultItem.getId());
        } else {
            resetAutocompleteResults();
        }
    }

    /**
     * Both paths return to BASIC_MODE and tell the manager to reset; the redesign path also
     * dismisses the autocomplete fragment when it is visible.
     */
    public void resetAutocompleteResults() {
        if (!DbUser.rolloutLdmAutocompleteRedesign()) {
            setToolMode(ToolMode.BASIC_MODE);
            _documentViewManager.resetAutocompleteResults();
        } else {
            if (_editorAutocompleteFragment != null &&
                    _editorAutocompleteFragment.isVisible()) {
                _editorAutocompleteFragment.dismiss();
            }
            setToolMode(ToolMode.BASIC_MODE);

            _documentViewManager.resetAutocompleteResults();
        }
    }

    public void editorSetAnnotationButtonState(bridge.AnnotationState state) {
        // Message count and button enabled flag are copied to the toolbar.
        int messageCount = state.getMessageCount();
        _toolbar.setAnnotationMessageCount(messageCount);

        boolean currentSelectionHasAnchorNode = state.getButtonEnabled();
        _toolbar.setAnnotationButtonEnabled(currentSelectionHasAnchorNode);
    }

    public void editorShowSfdcRecordView(
            ByteString recordId, String orgId, String objectType) {
        // Does nothing while the rollout flag is off.
        if (!DbUser.rolloutLdmEditableInsertableAndroid()) {
            Logging.i(
                    TAG, "Not showing SFDC record view due to rollout");

            return;
        }

        // DIALOG_MODE closes the stylebar and spreadsheet keyboard, and editing stops before the
        // sheet opens.
        setToolMode(ToolMode.DIALOG_MODE);
        setEditingState(false);

        FragmentManager fragmentManager =
                ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // These dialog methods share the "EditorView/Dialog" tag, and any existing one is removed
        // in the same transaction, so a new dialog replaces the previous one.
        Fragment prevDialog =
                fragmentManager.findFragmentByTag("EditorView/Dialog");
        if (prevDialog != null) {
            ft.remove(prevDialog);
        }
        FieldEditorSheet sfdcRecordFragment =
                FieldEditorSheet.create(
                        recordId, orgId, objectType);
        sfdcRecordFragment.show(ft, "EditorView/Dialog");
    }

    /**
     * Needs a loaded document, whose string id is passed to the outline dialog.
     */
    public void editorShowOutlineSectionsView(String oldSectionId) {
        setToolMode(ToolMode.DIALOG_MODE);
        setEditingState(false);

        FragmentManager fragmentManager =
                ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prevDialog =
                fragmentManager.findFragmentByTag("EditorView/Dialog");
        if (prevDialog != null) {
            ft.remove(prevDialog);
        }
        OutlineSectionsFragment f =
                OutlineSectionsFragment.create(oldSectionId,
                        _documentViewManager.getDocument().getStringId());
        f.show(ft, "EditorView/Dialog");
    }

    private void editorShowSfdcMentionAutocomplete(SfdcMentionAutocompleteRequest request) {
        setToolMode(ToolMode.DIALOG_MODE);
        setEditingState(false);

        FragmentManager fragmentManager =
                ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prevDialog =
                fragmentManager.findFragmentByTag("EditorView/Dialog");
        if (prevDialog != null) {
            ft.remove(prevDialog);
        }

        RecordId recordId = request.getRecordId();
        DialogFragment dialogFragment;
        // Without a record id the picker starts from the user's default org; with none set,
        // nothing is shown.
        if (recordId == null) {
            Syncer syncer = SyncerManager.get(getContext());
            DbUser user = syncer.getUser();
            String defaultOrgId = user.getSalesforceDefaultOrgId();
            if (defaultOrgId == null) {
                return;
            }
            dialogFragment = RecordPickerFragment.newInstance(defaultOrgId, null, null);
        } else {
            dialogFragment = RecordPickerFragment.newInstance(
                    recordId.getOrgId(),
                    recordId.getObjectType(), recordId.getRecordId());
        }
        dialogFragment.show(ft, "EditorView/Dialog");
    }

    /**
     * Acts only in DIALOG_MODE and returns to BASIC_MODE when the shared dialog is missing, hidden
     * or being removed; a dialog that is still open keeps the mode.
     */
    public void notifyOfDialogClose() {
        FragmentManager fragmentManager =
                ((FragmentActivity) getContext()).getSupportFragmentManager();
        if (_toolMode == ToolMode.DIALOG_MODE) {
            Fragment dialogFragment =
                    fragmentManager.findFragmentByTag("EditorView/Dialog");
            if (dialogFragment == null || !dialogFragment.isVisible() || dialogFragment.isRemoving()) {
                setToolMode(ToolMode.BASIC_MODE);
            }
        }
    }

    /**
     * Pushes sections and minimum indent into the view model's outline LiveData for its observers.
     */
    public void updateOutlineSections(List<bridge.FromJs.OutlineSectionsDidChange.OutlineSection> sections, int minIndent) {
        _viewModel.getOutlineSections().setValue(sections);
        _viewModel.getOutlineMinIndent().setValue(minIndent);
    }
}
