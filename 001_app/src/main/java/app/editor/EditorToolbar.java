/*
 * Keeps an editor's bottom toolbar, style bar, spreadsheet keyboard and mention dialogs in step
 * with the document's current section, editing state and soft keyboard. Selection and style
 * updates from the document view set the section style, alignment and read-only flag. They call
 * setEditing, which decides whether the toolbar dialog should exist and whether the keyboard
 * shows. Tool modes go through applyToolMode, which attaches or removes the style bar and
 * spreadsheet keyboard fragments to match. View model streams drive mention insertion, pickers and
 * dialogs. onMeasure re-checks toolbar visibility and publishes the keyboard-plus-toolbar height
 * on each layout pass. setDocumentViewManager must be called before anything that reaches
 * documentViewManager.
 */
package app.editor;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import app.editor2.EditorTarget;
import app.editor2.FieldEditorSheet;
import app.editor2.MentionAutocompleteRequest;
import app.editor2.MentionChooseFieldRequest;
import app.editor2.MentionViewModel;
import app.editor2.OutlineDialogFragment;
import app.editor3.DocumentViewManager;
import app.input.ThemeChooserFragment;
import app.livedata.Observers;
import app.fetch.Logger2;
import app.proto.Alignment;
import com.syrovio.proto.bridge;
import app.proto.SearchResultProto;
import app.proto.StyleType;
import app.salesforce.field.RecordId;
import app.ui.util.KeyboardUtils;
import app.ui.util.ViewUtils;
import app.ui3.AppLifecycle;
import app.ui3.FragmentUtils;
import app.ui3.ScreenDensity;
import com.google.common.collect.ImmutableList;
import sfdc.picker.MentionPickerFragment;
import sfdc.picker.RecordPickerFragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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

import com.syrovio.docs.AutocompleteEntry;
import com.syrovio.docs.BlockCategory;
import com.syrovio.docs.DocumentActivity;
import com.syrovio.docs.FormatToolbarFragment;
import com.syrovio.docs.MentionToolbar;
import com.syrovio.docs.TabletActivityLogActivity;
import com.syrovio.docs.ThreadTestingActivity;
import com.syrovio.docs.ToolbarDialogFragment;
import com.syrovio.model.AutocompleteSearch;
import com.syrovio.model.DocumentModel;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelStore;
import com.syrovio.model.UserModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The hosting context must be a DocumentActivity or ThreadTestingActivity, and it is cast to
 * FragmentActivity, Activity and LifecycleOwner throughout. All fragments here are attached to
 * that activity's support fragment manager.
 */
public class EditorToolbar
  extends LinearLayout
  implements DialogInterface.OnDismissListener, FormatToolbarFragment.FormatListener, AppLifecycle.StateListener {
  private static final String TAG = Logger2.tag(EditorToolbar.class);


  /**
   * Order matters: insertMentions adds candidates type by type in this order, so commands come
   * first and emoji last in the candidate list.
   */
  private static final List MENTION_TYPES = ImmutableList.copyOf(new SearchResultProto.EntityType[] {SearchResultProto.EntityType.COMMAND, SearchResultProto.EntityType.CONTACT, SearchResultProto.EntityType.GROUP_CHAT, SearchResultProto.EntityType.CHANNEL, SearchResultProto.EntityType.THREAD, SearchResultProto.EntityType.DOCUMENT, SearchResultProto.EntityType.FOLDER, SearchResultProto.EntityType.DATE, SearchResultProto.EntityType.EMOJI });

  private MentionViewModel viewModel;
  /** Fragment that shows bottom toolbar above keyboard. */
  private ToolbarDialogFragment toolbarFragment;

  /** Fragment that shows style bar. */
  private FormatToolbarFragment stylebarFragment;

  /** Fragment that shows spreadsheet keyboard. */
  private SpreadsheetKeyboardFragment spreadsheetKeyboard;

  /**
   * A separate view of the same simple name, reused as the content view of each new toolbar dialog
   * and kept in sync with section style, alignment, read-only state and tool mode.
   */
  private com.syrovio.docs.EditorToolbar mentionToolbar;

  /**
   * Set when editing goes from true to false; onSectionStyleChanged ignores style updates that
   * arrive within 300 ms of this time.
   */
  private long lastEditingChangeMillis;

  /** Whether the current section is read-only. */
  private boolean readOnly;

  /** Whether an editor is currently editing. */
  private boolean editing;

  /**
   * Last height in pixels published through publishUxHeight when the view model holds no panel
   * height; in SPREADSHEET_EDIT_MODE it is not lowered to a smaller non-zero value.
   */
  private int lastOffsetPx;

  /**
   * Width of the layout inside a TabletActivityLogActivity, otherwise -1; passed to every toolbar
   * dialog as the document width.
   */
  private int layoutWidthPx;

  private ToolMode toolMode;

  /**
   * Cached from the last section update so refreshSectionAlignment and showAlignmentTab can
   * re-apply it without new input.
   */
  private Alignment sectionAlignment;

  private StyleType sectionStyle;

  /**
   * Null until setDocumentViewManager runs; many methods and the mention click listener
   * dereference it without a check.
   */
  private DocumentViewManager documentViewManager;

  private final EditingStateListener editingStateListener;

  public interface EditingStateListener {
    /** Called whenever the editing state changes. */
    void onEditingStateChanged();
  }

  /**
   * The current mode is mirrored into the view model and the inner toolbar; the two SPREADSHEET
   * modes are the ones that keep the spreadsheet keyboard attached and double the toolbar height.
   */
  public enum ToolMode {
    BASIC_MODE,
    STYLE_MODE,
    INSERT_MODE,
    SELECTION_MODE,
    SPREADSHEET_VIEW_MODE,
    SPREADSHEET_EDIT_MODE,
    DIALOG_MODE
  }

  /**
   * Observers are tied to the activity lifecycle, so they stop when the activity is destroyed.
   * Several callbacks use documentViewManager, so values that arrive before setDocumentViewManager
   * reach a null manager.
   */
  public EditorToolbar(Context context, EditingStateListener editingStateListener, MentionViewModel viewModel) {
    super(context);
    this.viewModel = viewModel;
    // Fails fast before the many later casts of getContext().
    app.fetch.Preconditions.check(context instanceof DocumentActivity || context instanceof ThreadTestingActivity);
    setOrientation(VERTICAL);
    this.editing = false;
    this.editingStateListener = editingStateListener;
    this.readOnly = false;
    this.mentionToolbar = new com.syrovio.docs.EditorToolbar(context);
    // A tapped candidate in the inner toolbar is sent to the document as a selected autocomplete
    // result, with the entity id encoded as UTF-8 bytes.
    this.mentionToolbar.setOnMentionClickListener((MentionToolbar.MentionClickListener)new MentionToolbar.MentionClickListener()
        {
          @Override
          public void onMentionClick(SearchResultProto.EntityType entityType, String entityId)
          {
            EditorToolbar.getDocumentViewManager(EditorToolbar.this).autocompleteDidSelectResult(entityType, ByteString.copyFromUtf8(entityId));
          }
        });
    // toolMode starts null, so this call always runs the full applyToolMode path and publishes
    // BASIC_MODE to the view model.
    setToolMode(ToolMode.BASIC_MODE);


    AppLifecycle.addListener(this);

    // Each stream maps to one handler: a mention trigger resets the editor, a chosen target is
    // inserted, a request opens the record dialog, a field choice is forwarded, a dismiss event
    // ends dialog mode if done, and a section id is shown.
    viewModel.getEditorMentionTrigger().observe((LifecycleOwner)getContext(), Observers.fromRunnable(this::resetEditor));
    viewModel.getResult().observe((LifecycleOwner)getContext(), Observers.fromConsumer(this::handleMentionRequest));
    viewModel.getMentionEvent().observe((LifecycleOwner)getContext(), Observers.fromConsumer(this::handleDialogRequest));
    viewModel.getFieldSelection().observe((LifecycleOwner)getContext(), Observers.fromConsumer(this::handleInsertRequest));
    viewModel.getDismissEvent().observe((LifecycleOwner)getContext(), Observers.fromRunnable(this::onDialogDismissRequest));
    viewModel.getSectionId().observe((LifecycleOwner)getContext(), Observers.fromConsumer(this::makeSectionVisible));

  }

  /**
   * Passes the section id as UTF-8 bytes, with both flags set to true, so the document view brings
   * that section into view.
   */
  private void makeSectionVisible(String sectionId) {
    documentViewManager.executeJsWhenReady(ByteString.copyFromUtf8(sectionId), true, true);

  }

  /**
   * Switches to DIALOG_MODE and stops editing before building the dialog, so the toolbar is hidden
   * and the keyboard put away even if nothing is shown.
   */
  private void showEditorDialog(MentionAutocompleteRequest mentionAtTrigger) {
    setToolMode(ToolMode.DIALOG_MODE);
    setEditing(false);
    FragmentManager fm = ((FragmentActivity)getContext()).getSupportFragmentManager();
    FragmentTransaction transactionBuilder = fm.beginTransaction();
    // Only one dialog under this tag is kept: an earlier one is removed in the same transaction
    // that shows the new one, since DialogFragment.show commits it.
    androidx.fragment.app.Fragment prevFragment = fm.findFragmentByTag("EditorView/Dialog");
    if (prevFragment !=  null) {
      transactionBuilder.remove(prevFragment);
    }


    RecordId recordId = mentionAtTrigger.getRecordId();
    // A request without a record id comes from a typed mention, so the picker opens on the active
    // document instead of a specific record.
    boolean mentionTriggered = (recordId == null);
    DialogFragment fragmentToShow;



    if (mentionTriggered) {
      // With no active document name the method returns after the mode switch, and no picker is
      // shown.
      String documentId = ModelStore.getSyncerForContext(getContext()).getRootObject().getActiveDocumentName();
      if (documentId == null) {
        return;
      }

      fragmentToShow = RecordPickerFragment.newInstance(documentId, null, null);
    }
    else {
      // Open the picker on the record carried by the request.
      fragmentToShow = RecordPickerFragment.newInstance(recordId.getOrgId(), recordId.getObjectType(), recordId.getRecordId());
    }
    fragmentToShow.show(transactionBuilder, "EditorView/Dialog");
  }

  /**
   * SPREADSHEET_VIEW_MODE and SPREADSHEET_EDIT_MODE both count; every other mode, including
   * DIALOG_MODE, does not.
   */
  private boolean isSpreadsheetMode() {
    return (this.toolMode == ToolMode.SPREADSHEET_VIEW_MODE || this.toolMode == ToolMode.SPREADSHEET_EDIT_MODE);
  }


  /**
   * Resets the toolbar and editor to their default states:
   * 1. Forget the mention picker.
   * 2. Return to basic mode.
   * 3. Show or dismiss the toolbar as appropriate.
   */
  private void resetEditor() {
    if (mentionPicker != null) {
      mentionPicker = null;
    }
    exitToBasicMode();

    updateToolbarVisibility();
  }



  /**
   * While this is non-null, shouldShowToolbar returns false and showMentionPicker does
   * nothing.
   */
  private MentionPickerFragment mentionPicker;


  /** Inserts the chosen mention target into the document. */
  private void handleMentionRequest(EditorTarget target) {
    // Salesforce record targets carry a record id, selected field and record type, so they use a
    // dedicated insert call; any other target is inserted by type and id.
    if (target instanceof EditorTarget.SalesforceRecordTarget) {
      EditorTarget.SalesforceRecordTarget recordTarget = (EditorTarget.SalesforceRecordTarget) target;
      documentViewManager.autocompleteDidSelectSalesforceRecord(recordTarget.getRecordId(), recordTarget.getSelectedField(), recordTarget.getRecordTypeId());

    }
    else {
      this.documentViewManager.autocompleteDidSelectResult(target.getType(), target.getId());
    }
  }

  private void handleDialogRequest(MentionAutocompleteRequest mentionAtTrigger) {
    showEditorDialog(mentionAtTrigger);
  }

  /**
   * Forwards the chosen field for a control id to the document view; nothing is cached here.
   */
  private void handleInsertRequest(MentionChooseFieldRequest field) {
    this.documentViewManager.setSfdcSelectedField(field.getControlId(), field.getFieldName());
  }

  private void onUxHeightChanged(Integer it) {
      publishUxHeight();
  }

  private void onDialogDismissRequest() {
    dismissDialogIfDone();
  }

  /**
   * Publishes the current keyboard/toolbar height to the document view, preferring the
   * height stored in the view model when one is set.
   */

  private void publishUxHeight() {
    // A panel height held in the view model wins over lastOffsetPx. For example, with no panel
    // height and lastOffsetPx at 926, the document gets ScreenDensity.pxToDp(926).
    Integer dialogPx = (Integer)this.viewModel.getPanelHeight().getValue();
    int varHeight = dialogPx == null ? this.lastOffsetPx : dialogPx;
    Logger2.d(this.TAG, "publishUxHeight of %dpx", varHeight);
    this.documentViewManager.setKeyboardHeightDp(ScreenDensity.pxToDp(varHeight));

  }




  /** Handles a minimized or maximized state change in the document. */
  public void onDocumentStateChanged(DocumentActivity activity, int paramInt) {
    // Only the activity's current panel state is used; the int argument is ignored.
    applyDocumentState(activity.getPanelState());
  }

  /**
   * Minimized slides the toolbar right by getMinimizedX, maximized resets it to 0; any other state
   * leaves the translation as it is.
   */
  private void applyDocumentState(DocumentActivity.PanelState panelState) {
    if (panelState == DocumentActivity.PanelState.MINIMIZED) {
      setTranslationX(getMinimizedX());
    } else if (panelState == DocumentActivity.PanelState.MAXIMIZED) {
      setTranslationX(getMaximizedX());
    }
  }

  /**
   * Checks the activity type again before removal; callers pass their field even when it may be
   * null, then clear it themselves.
   */
  private void dismissFragment(DialogFragment fragment) {
    Activity activity = (Activity)getContext();
    Preconditions.checkArgument(activity instanceof DocumentActivity || activity instanceof ThreadTestingActivity);
    FragmentUtils.removeFragment((FragmentActivity)activity, fragment);
  }

  /**
   * Also runs from dismissToolbar and from every mode change away from STYLE_MODE, so it must cope
   * with a style bar that was never created.
   */
  private void dismissStylebar() {
    Logger2.d(TAG, "dismissStylebar");
    dismissFragment((DialogFragment)this.stylebarFragment);
    this.stylebarFragment = null;
  }

  private void showAlignmentTab() {
      Logger2.d(TAG, "showAlignmentTab");
      getStylebarFragment().setAlignment(this.sectionAlignment);
  }

  /**
   * The toolbar is dismissed before the check, so even when a picker already exists the toolbar
   * goes away. While mentionPicker is non-null, shouldShowToolbar returns false.
   */
  private void showMentionPicker() {
    dismissToolbar();
    if (this.mentionPicker !=  null) {
      return;
    }
    // The keyboard height is stored in the view model before the picker fragment is added.
    this.viewModel.getKeyboardHeight().setValue(KeyboardUtils.getKeyboardMetrics((FragmentActivity)getContext()).keyboardHeight);
    MentionPickerFragment f = new MentionPickerFragment();
    this.mentionPicker = f;
    FragmentActivity context = (FragmentActivity)this.getContext();
    FragmentUtils.addFragment(context, f, f.getTag());
  }

  /**
   * The keyboard is shown only outside spreadsheet modes and for a known section style other than
   * TABLE_SPREADSHEET_STYLE; otherwise nothing is done and any open keyboard stays as it is.
   */
  private  void applyKeyboardState() {
    if (!isSpreadsheetMode ()) {
      StyleType sectionStyle = this.sectionStyle;
      if (sectionStyle != StyleType.TABLE_SPREADSHEET_STYLE && sectionStyle != null) {
        KeyboardUtils.showKeyboard(documentViewManager.getEditorView());
      }
    }
  }
  /**
   * Same pattern as showEditorDialog: DIALOG_MODE and editing off first, then any dialog under the
   * shared tag is replaced.
   */
  public void showTextDialog(String initialHtml) {
    setToolMode(ToolMode.DIALOG_MODE);

    setEditing(false);
    FragmentManager fm = ((FragmentActivity)getContext()).getSupportFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    androidx.fragment.app.Fragment prev = fm.findFragmentByTag("EditorView/Dialog");
    if (prev != null) {
      ft.remove(prev);
    }

    DocumentModel doc = documentViewManager.getDocument();

    // The document's item id is passed as a UTF-8 string together with the starting HTML; this
    // expects getDocument to return a document.
    OutlineDialogFragment dialog = OutlineDialogFragment.newInstance(initialHtml, doc.getItemId().toStringUtf8());
    dialog.show(ft, "EditorView/Dialog");
  }

  /**
   * Does nothing unless the SFDC record view rollout is enabled.
   */
  public void showSfdcRecordView(ByteString recipientId, String sObjectId, String recordTypeId) {
    // With the flag off the method returns before any mode or editing change, so the editor state
    // is untouched.
    if (!UserModel.isFlag1170Enabled()) {
      Logger2.i(TAG, "Not showing SFDC record view due to rollout");
      return;
    }
    setToolMode(ToolMode.DIALOG_MODE);
    setEditing(false);
    FragmentManager fm = ((FragmentActivity)getContext()).getSupportFragmentManager();

    FragmentTransaction ft = fm.beginTransaction();
    androidx.fragment.app.Fragment prev = fm.findFragmentByTag("EditorView/Dialog");
    if (prev != null) {
      ft.remove(prev);
    }

    FieldEditorSheet dialog = FieldEditorSheet.create(recipientId, sObjectId, recordTypeId);
    dialog.show(ft, "EditorView/Dialog");
  }

  /** Hides the soft keyboard of the editor view. */
  public void hideKeyboard() { KeyboardUtils.hideKeyboard(documentViewManager.getEditorView()); }

  /**
   * Lazily creates the style bar and commits it allowing state loss, so it can be added even after
   * the activity state is saved; later calls return the same instance until it is cleared.
   */
  private FormatToolbarFragment getStylebarFragment() {
    if (this.stylebarFragment == null) {
      FragmentTransaction ft = ((FragmentActivity)getContext()).getSupportFragmentManager().beginTransaction();
      ft.add((DialogFragment)(this.stylebarFragment = new FormatToolbarFragment()), FormatToolbarFragment.TAG);
      ft.commitAllowingStateLoss();

      // Add properties to the style toolbar.
      this.stylebarFragment.setDismissListener(this);
      // This object is both the dismiss listener and the format listener, so onDismiss clears the
      // field and onAlignmentChanged or onStyleChanged send choices to the document view.
      this.stylebarFragment.setListener(this);
    }

    return this.stylebarFragment;
  }

  /**
   * Show the spreadsheet keyboard, hiding the standard one.
   */
  private void showSpreadsheetKeyboard() {
    Logger2.d(TAG, "showSpreadsheetKeyboard");
    // The fragment is created, bridged and given a dismiss listener once, and reused until
    // dismissSpreadsheetKeyboard or onDismiss clears the field.
    if (spreadsheetKeyboard == null) {
      spreadsheetKeyboard = SpreadsheetKeyboardFragment.newInstance(this);
      spreadsheetKeyboard.setCancelable(false);
      documentViewManager.attachJsBridge(spreadsheetKeyboard);

      spreadsheetKeyboard.setOnDismissListener(this);
    }
    // Handle read-only display.
    DocumentModel documentModel = documentViewManager.getDocument();
    // With no document model the keyboard is created but not attached, and editing is not changed.
    if (documentModel != null) {
      boolean accessible = !documentModel.isLoading() &&
              !documentModel.getPermissions().getDenied();
      boolean showEditButton = accessible && documentModel.getPermissions().getCanEditCells();
      boolean showToolChooser = accessible && documentModel.getPermissions().getCanUseTools();
      spreadsheetKeyboard.setReadOnly(!showEditButton);
      spreadsheetKeyboard.setAllowToolChangeValue(showToolChooser);

      setEditing(false);

      FragmentActivity activity = (FragmentActivity)getContext();
      // Pending transactions are flushed first so isAdded reflects earlier adds and removes;
      // without this the fragment could be added twice.
      activity.getSupportFragmentManager().executePendingTransactions();

      if (!spreadsheetKeyboard.isVisible() &&
              !spreadsheetKeyboard.isAdded()) {
        FragmentUtils.addFragment(activity, spreadsheetKeyboard, SpreadsheetKeyboardFragment.LOG_TAG);
      }
      // Relies on toolMode being set before this runs, which applyToolMode does before calling
      // here.
      spreadsheetKeyboard.setMode(this.toolMode);
    }
  }

  /** Show the style bar. */
  private void showStylebar() {
    Logger2.d(TAG, "showStylebar");
    getStylebarFragment().setStyle(this.sectionStyle);
  }

  /**
   * Preconditions if the visibility of the formatting/attachment toolbar is correct. The
   * ideal visibility, returned by shouldShowToolbar(), will depend on a variety
   * of variables.
   *
   * @param assumingKeyboard  If true, act as if the keyboard is visible.
   * @return true if the toolbar's visibility matches the ideal visibility.
   */
  private boolean hasCorrectToolbarVisibility(boolean assumingKeyboard) {
    // The toolbar counts as visible whenever its fragment field is non-null, whether or not the
    // dialog is on screen yet.
    boolean toolbarVisible = this.toolbarFragment != null;
    boolean idealVisibility = shouldShowToolbar(assumingKeyboard);

    if (toolbarVisible != idealVisibility) {
      Logger2.d(TAG, "toolbarHasCorrectVisibility: false (" + toolbarVisible + " != " + idealVisibility + ")");
    }
    return toolbarVisible == idealVisibility;
  }

  /**
   * Updates the published keyboard/toolbar height. In spreadsheet modes a missing keyboard
   * is ignored, and while editing a spreadsheet cell the height is not reduced.
   *
   * Additionally passes the keyboard height to the toolbar dialog.
   */
  private void updateToolbarHeight() {
    int keyboardHeight =  KeyboardUtils.getKeyboardMetrics((Activity)this.getContext()).keyboardHeight;

    // In spreadsheet modes a zero keyboard height is skipped entirely, so a hidden system keyboard
    // does not shrink the published height.
    if (keyboardHeight == 0 &&
       (this.toolMode == ToolMode.SPREADSHEET_VIEW_MODE ||
                this.toolMode == (ToolMode.SPREADSHEET_EDIT_MODE))) {
      return;
    }

    // The toolbar dialog and the view model get the raw keyboard height before the toolbar height
    // is added below.
    if (this.toolbarFragment != null) {
      this.toolbarFragment.setKeyboardHeight2(keyboardHeight);
    }

    this.viewModel.getKeyboardHeight().setValue(keyboardHeight);
    if (this.editing) {
      // When editing, the toolbar height is added on top of the keyboard.
      keyboardHeight += this.getToolbarHeightPx();
    }
    // For example, in SPREADSHEET_EDIT_MODE with lastOffsetPx 926 and a new total of 800, the
    // method returns and 926 stays published; a total of 0 or of at least 926 is still published.
    if (getToolMode() == ToolMode.SPREADSHEET_EDIT_MODE &&
            (keyboardHeight < this.lastOffsetPx) &&
            keyboardHeight != 0) {
      return;
    }
    this.lastOffsetPx = keyboardHeight;
    publishUxHeight();
  }


  /** Show or dismiss the toolbar as appropriate. */
  private void showOrDismissToolbar(boolean assumingKeyboard) {
    // Each show builds a new toolbar dialog with the current keyboard height and layout width, and
    // uses the shared inner toolbar as its content.
    if (shouldShowToolbar(assumingKeyboard)) {
      // Create the fragment view, then pass it to the ToolbarDialog.
      FragmentActivity activity = (FragmentActivity)getContext();
      int keyboardHeight = KeyboardUtils.getKeyboardMetrics(activity).keyboardHeight;
      this.toolbarFragment = ToolbarDialogFragment.newInstance();
      this.toolbarFragment.setKeyboardHeight2(keyboardHeight);
      this.toolbarFragment.setDocumentWidth2(layoutWidthPx);
      this.toolbarFragment.setContentView2(mentionToolbar);
      // A view can have only one parent, so the inner toolbar is detached from any earlier dialog
      // before the new one is added, and the case is logged as an error.
      if (mentionToolbar.getParent() != null) {
        Logger2.e(TAG, new IllegalStateException("Toolbar already has parent"));
        ViewUtils.removeFromParent(mentionToolbar);
      }
      FragmentUtils.addFragment(activity, this.toolbarFragment, ToolbarDialogFragment.TAG);
    } else if (!this.readOnly) {
      dismissToolbar();
    }
  }

  /** Shows or dismisses the toolbar if its visibility is not what it should be. */
  public void updateToolbarVisibility() {
    if (!hasCorrectToolbarVisibility(false)) {
      showOrDismissToolbar(false);
    }
  }

  public void dismissToolbar() {
    Logger2.d(TAG, "dismissToolbar");
    // The style bar is tied to the toolbar, so dismissing one dismisses the other.
    dismissFragment((DialogFragment)this.toolbarFragment);
    this.toolbarFragment = null;

    // If we're dismissing the toolbar, we should also dismiss the stylebar if it's open.
    dismissStylebar();
  }


  /** Dismiss the spreadsheet fragment, if present, and clear the dialog height
   * stored in the view model.
   */
  public void dismissSpreadsheetKeyboard() {
    Logger2.d(TAG, "dismissSpreadsheetKeyboard");
    dismissFragment((DialogFragment)this.spreadsheetKeyboard);
    this.spreadsheetKeyboard = null;
    // Clearing the panel height makes publishUxHeight fall back to lastOffsetPx.
    this.viewModel.getPanelHeight().setValue(null);
  }

  /** Updates the spread sheet keyboard. */
  public void insertSpreadsheetText(String text, boolean isReference) {
    // Does nothing while the spreadsheet keyboard is not shown; the same holds for the setters and
    // remap methods below.
    if (this.spreadsheetKeyboard != null) {
      this.spreadsheetKeyboard.insertReference(text, false);
    }
  }

  public void setSpreadsheetCommands(List commands) {
    if (this.spreadsheetKeyboard != null) {
      this.spreadsheetKeyboard.setCommands(commands);
    }
  }

  public void setSpreadsheetHighlightRanges(List selectionRanges, List formulaReferences) {
    if (this.spreadsheetKeyboard != null) {
      this.spreadsheetKeyboard.setHighlightRanges(selectionRanges, formulaReferences);
    }
  }

  public void remapSpreadsheetRowId(String id,  String tempId) {
    if (this.spreadsheetKeyboard != null) {
      this.spreadsheetKeyboard.remapRowId(id, tempId);
    }
  }

  public void remapSpreadsheetColId(String id,  String tempId) {
    if (this.spreadsheetKeyboard != null) {
      this.spreadsheetKeyboard.remapColId(id, tempId);
    }
  }


  public boolean isEditing() {
    return this.editing;
  }


  public boolean isAnnotationTabOpen() {
    return this.documentViewManager.isAnnotationTabOpen();
  }


  /**
   * Leaves DIALOG_MODE only when the tagged dialog is gone, hidden or being removed; in any other
   * mode it does nothing.
   */
  public void dismissDialogIfDone() {
    FragmentManager fm = ((FragmentActivity)getContext()).getSupportFragmentManager();
    if (this.toolMode == ToolMode.DIALOG_MODE) {
      Fragment dialog = fm.findFragmentByTag("EditorView/Dialog");
      if (dialog != null && dialog.isVisible() && !dialog.isRemoving()) {
        return;
      }
      setToolMode(ToolMode.BASIC_MODE);
    }
  }



  /** Update the stylebar if the styles of the current selection change. */
  public void onSectionStyleChanged(bridge.FromJs.FocusedSectionOrStyleDidChange options) {
    String sectionId = options.getId();
    // A missing style gives null, which sends the update to the dismissToolbar branch below;
    // alignment is always mapped.
    StyleType sectionStyle = options.hasStyle() ? StyleType.valueOf(options.getStyle().name()) : null;
    Alignment sectionAlignment = Alignment.valueOf(options.getTextAlignment().name());
    int indent = options.getAttributes().getIndentation();

    // We only support indent for list types right now
    boolean shouldApplyIndent = sectionStyle != null && BlockCategory.of(sectionStyle) == BlockCategory.LIST;

    Logger2.d(TAG, "sectionStyleChange: id: %s attr: %s style: %s", new Object[] { sectionId, options.getAttributes(), sectionStyle });
    if (sectionId != null && !sectionId.isEmpty() && sectionStyle != null) {
      // Style updates within 300 ms after editing stopped are dropped, so the editing state just
      // set by setEditing(false) is not switched back by them.
      if (System.currentTimeMillis() - this.lastEditingChangeMillis > 300L) {
        DocumentModel documentModel = this.documentViewManager.getDocument();
        applySectionStyle(sectionStyle, sectionAlignment);
        setSectionReadOnly(options.getReadOnly());
        // A document counts as comment-only only when it is loaded, has permissions, is not denied
        // and has the comment-only flag set.
        boolean isCommentOnlyDocument = (!documentModel.isLoading() && documentModel.getPermissions() != null &&
                !documentModel.getPermissions().getDenied() && documentModel
                .getPermissions().getCommentOnly());
        // Images, videos, spreadsheet tables, presentations and comment-only documents turn
        // editing off. For example, IMAGE_STYLE gives false, which hides the keyboard and leads to
        // the toolbar being dismissed.
        boolean editing = (sectionStyle == StyleType.IMAGE_STYLE || sectionStyle == StyleType.VIDEO_STYLE ||
                sectionStyle == StyleType.TABLE_SPREADSHEET_STYLE || sectionStyle == StyleType.PRESENTATION_STYLE || isCommentOnlyDocument) ? false : true;
        setEditing(editing);
        if (shouldApplyIndent)
          this.mentionToolbar.setIndentation(indent);
      }
    } else {
      // An update with no section id or no style counts as leaving the section, so the toolbar and
      // style bar are removed.
      dismissToolbar();
    }
  }

  /** Updates the annotation button of the toolbar. */
  public void updateAnnotations(bridge.AnnotationState annotationInfo) {
    this.mentionToolbar.setAnnotationMessageCount(annotationInfo.getMessageCount());
    this.mentionToolbar.setAnnotationButtonEnabled(annotationInfo.getButtonEnabled());
  }

  public void setDocumentViewManager(DocumentViewManager viewManager) {
    this.mentionToolbar.setOnToolbarListener(viewManager);
    this.documentViewManager = viewManager;
    // The selected-record value is only a trigger here; the height is re-read inside
    // publishUxHeight, which needs documentViewManager (with the activity started, the value
    // already held is heard at once).
    viewModel.getPanelHeight().observe((LifecycleOwner)getContext(), o -> onUxHeightChanged((Integer) o));
    // Scrolling the editor stops ancestors of this toolbar from intercepting the touch stream.
    viewManager.getEditorView().setOnScrollChangedListener(new ScrollListener() {
      @Override
      public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        EditorToolbar.this.requestDisallowInterceptTouchEvent(true);
      }
    });
    // Every touch resumes the editor. performClick is called on ACTION_UP only, and returning
    // false lets the view handle the touch normally.
    this.documentViewManager.setTouchListener(new android.view.View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        EditorToolbar.getDocumentViewManager(EditorToolbar.this).resumeEditor();
        if (event.getAction() == MotionEvent.ACTION_UP) {
          view.performClick();
        }
        return false;
      }
    });
  }

  public static interface ScrollListener {
    void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
  }

  public int getMaximizedX() {
    return 0;
  }

  public int getMinimizedX() {
    // The minimized offset leaves 32 dp visible. For example, width 1080, padding 16 on each side
    // and dpToPx(32) of 96 gives 1080 - 32 - 96 = 952.
    return getWidth()
            - (getPaddingLeft()
            + getPaddingRight())
    - ScreenDensity.dpToPx(32.0F);
  }

  public ToolMode getToolMode() { return this.toolMode; }

  /**
   * Spreadsheet modes use two 42 dp rows. If dpToPx(42) returns 126, the result is 252 there and
   * 126 in other modes.
   */
  public int getToolbarHeightPx() {
    if (isSpreadsheetMode()) {
      return ScreenDensity.dpToPx(42.0F) * 2;
    }
    return ScreenDensity.dpToPx(42.0F);
  }

  /** Returns true if the toolbar should be visible, false if it should be hidden. */
  private boolean shouldShowToolbar(boolean assumingKeyboard) {
    // Conditions are checked in order: editing, not fullscreen, no theme chooser attached, no
    // mention picker. Only then does the keyboard matter.
    FragmentActivity activity = (FragmentActivity)getContext();

    // The following conditions must be true for the toolbar to be visible.
    // Any failure imply that it should not be shown.
    if (!this.editing) {
      return false;
    }
    if (this.documentViewManager.isFullscreen()) {
      return false;
    }
    if (activity.getSupportFragmentManager().findFragmentByTag(ThemeChooserFragment.TAG) != null) {
      return false;
    }
    if (this.mentionPicker != null) {
      return false;
    }
    // Callers that are not measuring pass false and show the toolbar regardless of the keyboard;
    // onMeasure passes true and needs the keyboard to be visible.
    if (!assumingKeyboard) {
      return true;
    }

    return KeyboardUtils.getKeyboardMetrics(activity).keyboardVisible;
  }

  /**
   * Stop editing.
   * @param blur If true, also blur the note so the keyboard is put away.
   */
  public void stopEditing(boolean blur) {
    Logger2.d(TAG, "stopEditing");
    setEditing(false);
    if (blur) {
      documentViewManager.blurEditor();
    }
  }

  /**
   * Publishes the spreadsheet selection and its offset to the view model.
   */
  public void setSpreadsheetSelection(List sections, int offset) {
      viewModel.getSections().setValue(sections);
      viewModel.getOffset().setValue(offset);
  }

  public void refreshSectionAlignment() {
    setSectionAlignment(sectionAlignment);
  }

  /**
   * Notifies this EditorToolbar that the status of an editor has changed.
   *
   * @param isEditing If true, an editor has begun editing. Else, the editor has stopped editing.
   * @return true if editor state changed (went from not-editing to editing or vice versa).
   */
  public boolean setEditing(boolean isEditing) {
    // Listener calls and the visibility check run only on a real change, but the keyboard step at
    // the end runs on every call.
    boolean changed = (this.editing != isEditing);
    if (changed) {
      Logger2.d(TAG, "setEditingState:TRANSITIONED %s -> %s", this.editing,  isEditing);
      if (!isEditing) {
        // Only the end of editing is timestamped; it feeds the 300 ms guard in
        // onSectionStyleChanged.
        this.lastEditingChangeMillis = System.currentTimeMillis();
      }
      this.editing = isEditing;
      if (this.editingStateListener != null) {
        this.editingStateListener.onEditingStateChanged();
      }
      // A wrong visibility is not fixed at once: after 200 ms it is checked again and the toolbar
      // is shown or dismissed only if still wrong.
      if (!hasCorrectToolbarVisibility(false)) {
        postDelayed(new Runnable() {
          @Override
          public void run() {
            // Check the toolbar visibility again after a short delay.
            if (!checkToolbarVisibility(EditorToolbar.this, false)) {
              updateToolbarFor(EditorToolbar.this,false);
            }
          }
        }, 200L);
      }
    } else {
      Logger2.d(TAG, "setEditingState:UNTRANSITIONED");
    }
    //Otherwise, update the display state
    if (this.editing) {
      // Starting to edit may show the keyboard, subject to applyKeyboardState's rules, while not
      // editing always hides it.
      applyKeyboardState();
    } else {
      Logger2.d(TAG, "setEditingState:KEYBOARDANDFOCUS");
     hideKeyboard();
    }
    return changed;
  }

  @Override
  public void onAlignmentChanged(Alignment alignment) {
    this.documentViewManager.applyAlignment(alignment);
  }

  @Override
  public void onStyleChanged(StyleType style) {
    this.documentViewManager.applyStyle(style);
  }

  /**
   * With the flag off, candidates are built locally and shown in the inner toolbar; with it on,
   * the result set goes to the view model and the separate mention picker is opened.
   */
  public void insertMentions(SearchResultProto.ResultSet resultSet, String search) {
    if (!UserModel.isFlag1173Enabled()) {
      DocumentSyncer syncer = ModelStore.getSyncerForContext(this.getContext());
      List list = new ArrayList();
      Map map = AutocompleteSearch.groupByType(resultSet);

      // Result types missing from MENTION_TYPES are never shown, and entries that fail isValid are
      // skipped.
      for (SearchResultProto.EntityType type : (List<SearchResultProto.EntityType>) MENTION_TYPES) {
        List<ByteString> entries = (List<ByteString>) map.get(type);
        if (entries != null) {
          for (ByteString entry : entries) {
            AutocompleteEntry autocompleteEntry = new AutocompleteEntry(type, entry, syncer);
            if (autocompleteEntry.isValid()) {
              list.add(autocompleteEntry);
            }
          }
        }
      }
      // An empty candidate list returns to BASIC_MODE so no empty insert bar is left open.
      if (!list.isEmpty()) {
        this.mentionToolbar.setMentionCandidates(list, search);
        setToolMode(ToolMode.INSERT_MODE);
      } else {
        setToolMode(ToolMode.BASIC_MODE);
      }
    }
    else {
      // The result set is published before the picker is created, so the picker can read it when
      // attached.
      this.viewModel.getResultSet().setValue(resultSet);
      showMentionPicker();
    }

  }

  @Override
  public void onForeground() {}
  @Override
  public void onBackground() {}
  /**
   * Both paths end in basic mode with resetAutocomplete called.
   */
  public void exitToBasicMode() {
    // Both branches end in BASIC_MODE with autocomplete reset; only the flag-on branch also
    // dismisses a visible mention picker.
    if (!UserModel.isFlag1173Enabled()) {
      setToolMode(ToolMode.BASIC_MODE);
      documentViewManager.resetAutocomplete();
      return;
    }
    // Dismissing does not clear mentionPicker; only resetEditor does, so the toolbar stays
    // suppressed until then.
    Fragment f = this.mentionPicker;
    if (f !=  null && f.isVisible()) {
      this.mentionPicker.dismiss();
    }
    setToolMode(ToolMode.BASIC_MODE);
    documentViewManager.resetAutocomplete();
  }


  public void insertDefaultMention() {
    // Picks the inner toolbar's default candidate; with none, autocomplete is ended instead of
    // inserting anything.
    AutocompleteEntry entry = this.mentionToolbar.getMentionToolbar().getDefaultResult();
    if (entry != null) {
      this.documentViewManager.autocompleteDidSelectResult(entry.getType(), entry.getEntryId());
    } else {
      exitToBasicMode();
    }
  }

  /** Set the alignment associated with the current selection. */
  public void setSectionAlignment(Alignment alignment) {
    Logger2.d(TAG, "setSectionAlignment:" + alignment);
    this.sectionAlignment = alignment;
    this.mentionToolbar.setSectionAlignment(alignment);
  }

  /** Set the read-only state of the current selection. */
  public void setSectionReadOnly(boolean readOnly) {
    // The flag and the inner toolbar change only on a real change, but a read-only call always
    // hides the keyboard.
    if (this.readOnly != readOnly) {
      Logger2.d(TAG, "setSectionReadOnly:" + readOnly);
      this.readOnly = readOnly;
      this.mentionToolbar.setReadOnly(readOnly);
    }

    // A read-only selection never keeps the keyboard open.
    if (readOnly) {
      hideKeyboard();
    }
  }


  /** Set the style associated with the current selection. */
  public void setSectionStyle(StyleType sectionStyle) {
    // Nothing happens for an unchanged style, so the style bar is dismissed only when the style
    // actually moves into the OTHER category.
    if (this.sectionStyle != sectionStyle) {
    Logger2.d(TAG, "setSectionStyle:" + sectionStyle);
    this.sectionStyle = sectionStyle;
    this.mentionToolbar.setSectionStyle(sectionStyle);

    // Dismiss the stylebar for styles outside the regular categories.
    if (BlockCategory.of(this.sectionStyle) == BlockCategory.OTHER) {
      dismissStylebar();
    }
    }
  }

  public void setSpreadsheetCellReference(bridge.CellReference sheetCommands,  String name,  List historyList, String formula, String formatCell,  boolean isFormula, boolean isFromHistory) {
    // An initialized cell reference switches to SPREADSHEET_VIEW_MODE first, which through
    // applyToolMode attaches the spreadsheet keyboard that the next lines need.
    if (sheetCommands.isInitialized()) {
        setToolMode(ToolMode.SPREADSHEET_VIEW_MODE);
    }
    SpreadsheetKeyboardFragment fragment = this.spreadsheetKeyboard;
    if (fragment == null) {
      Logger2.d(TAG, "setSpreadsheetCellReference dropped because toolbar is not displayed");
      return;
    }
    fragment.setLiveDataMode(isFromHistory);
    fragment.setDisabled(isFormula);
    fragment.setCellReference(sheetCommands, name, historyList, formula, formatCell);
    // Runs after the cell reference is stored, because scrollToCurrentCell reads the cell id and
    // reference back from the keyboard.
    scrollToCurrentCell();
  }

  /**
   * Requires a non-null spreadsheetKeyboard, since it is dereferenced without a check.
   */
  public void scrollToCurrentCell() {
    String cellName = this.spreadsheetKeyboard.getCellId();
    bridge.CellReference command = this.spreadsheetKeyboard.getCellReference();
    boolean isGhostCell = this.spreadsheetKeyboard.isGhostContent();
    // A request is sent only when the cell id, the reference and its initialized state are all
    // present; otherwise nothing is sent.
    if (cellName !=  null && command !=  null && command.isInitialized()) {
      Logger2.d(this.TAG, "willScrollToCurrentCell: %s%s", command
              .getColLabel(), command.getRowLabel());
      bridge.ToJs.Builder handle = bridge.ToJs.newBuilder().setOp(bridge.ToJs.Op.SPREADSHEET_SCROLL_TO_CELL);
      bridge.ToJs.SpreadsheetScrollToCell.Builder previewHandle = handle.getSpreadsheetScrollToCell().toBuilder();
      previewHandle.setCellRef(command);
      previewHandle.setSpreadsheetId(cellName);
      previewHandle.setIsGhostContent(isGhostCell);
      handle.setSpreadsheetScrollToCell(previewHandle);
      this.documentViewManager.sendRequest(handle.build());
    }
  }


  /**
   * Alignment and style are stored first so the inner toolbar has them before its buttons are
   * selected.
   */
  public void applySectionStyle(StyleType style, Alignment alignment) {
    setSectionAlignment(alignment);
    setSectionStyle(style);
    BlockCategory category = BlockCategory.of(style);
    if (this.stylebarFragment !=  null) {
    this.mentionToolbar.clearSelections();
    // While the alignment bar is open the align button stays selected and the style bar's style is
    // left unchanged.
    if (stylebarFragment.isAlignmentBarVisible() == true) {
      this.mentionToolbar.selectAlignButton();
      return;
    }
      this.mentionToolbar.selectStyleButton(category);
      stylebarFragment.setStyle(style);
    } else if (category != BlockCategory.OTHER) {
      this.mentionToolbar.clearSelections();
      this.mentionToolbar.selectStyleButton(category);
    }
  }


  public void setToolMode(ToolMode newMode) { applyToolMode(newMode, false, false); }

  /**
   * Runs only on a real mode change unless forceRefresh is set; applyAlignment only matters for
   * STYLE_MODE, where it opens the alignment tab instead of the style tab.
   */
  public void applyToolMode(ToolMode newMode, boolean forceRefresh, boolean applyAlignment) {
    if (newMode != this.toolMode || forceRefresh) {
      Logger2.d(TAG, "setToolMode:" + newMode);
      // toolMode must be set before showSpreadsheetKeyboard, which passes this.toolMode on to the
      // keyboard.
      this.toolMode = newMode;
      viewModel.getMode().setValue(newMode);
      this.mentionToolbar.setMode(this.toolMode);
      if (newMode ==  ToolMode.STYLE_MODE) {
        if (applyAlignment) {
            showAlignmentTab();
        } else {
          showStylebar();
        }
      } else {
        dismissStylebar();
      }

      // Any mode outside the two spreadsheet modes removes the spreadsheet keyboard and clears the
      // panel height in the view model.
      if (isSpreadsheetMode()) {
        showSpreadsheetKeyboard();
      } else {
        dismissSpreadsheetKeyboard();
      }

      // An existing toolbar takes focus only in spreadsheet modes and is resized to the height for
      // the new mode.
      if (this.toolbarFragment != null) {
        this.toolbarFragment.setFocusable(isSpreadsheetMode());
        this.toolbarFragment.setToolbarHeight(getToolbarHeightPx());
      }
    }
  }

  @Override
  public boolean dispatchKeyEventPreIme(KeyEvent event) {
    Logger2.d(TAG, "dispatchKeyEventPreIme: current mode is " + this.toolMode);
    // A null event goes straight to the superclass, before any key handling.
    if (event == null) {
      return super.dispatchKeyEventPreIme(null);
    }
    int n = event.getAction();
    boolean acting = (n == KeyEvent.ACTION_UP);
    // Handle the back key.
    n = event.getKeyCode();

    // Back is acted on at key-up only. In SPREADSHEET_EDIT_MODE it steps back to view mode and is
    // consumed; otherwise it returns to basic mode and stops editing with a blur.
    if (n == KeyEvent.KEYCODE_BACK && acting) {
        if (toolMode == ToolMode.SPREADSHEET_EDIT_MODE) {
          setToolMode(ToolMode.SPREADSHEET_VIEW_MODE);
          return true;
        }
        // Leaving a spreadsheet mode here dismisses the spreadsheet keyboard and clears its field,
        // so the block below is then skipped for this event.
        setToolMode(ToolMode.BASIC_MODE);
        stopEditing(true);
    }
    // The spreadsheet keyboard consumes all key events while it is shown.
    if (this.spreadsheetKeyboard != null) {
       n = event.getKeyCode();
       // Enter moves the cell selection down once, at key-up, though both key-down and key-up are
       // consumed.
       if (n == KeyEvent.KEYCODE_ENTER) {
         if (acting) {
          this.spreadsheetKeyboard.moveCellDown();
         }
       } else if (n != KeyEvent.KEYCODE_BACK) {
      this.spreadsheetKeyboard.dispatchKeyToEditor(event);
       }
      // Back is consumed here without being forwarded to the editor.
      return true;
    }
        return super.dispatchKeyEventPreIme(event);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Releasing a touch above the top of the inner toolbar while editing returns to basic mode;
    // the event is still passed on in all cases.
    if (editing &&
        this.mentionToolbar != null &&
        ev.getAction() == MotionEvent.ACTION_UP &&
        ev.getY() < (float)this.mentionToolbar.getTop()) {
      this.setToolMode(ToolMode.BASIC_MODE);
    }
    return super.dispatchTouchEvent(ev);
  }


  @Override
  public void onDismiss(DialogInterface dialog) {
    // One listener serves both the style bar and the spreadsheet keyboard, so both fields are
    // cleared whichever one was dismissed.
    this.stylebarFragment = null;
    this.spreadsheetKeyboard = null;
    // Closing the dialog in a spreadsheet mode also leaves that mode and stops editing with a
    // blur.
    if (isSpreadsheetMode()) {
      setToolMode(ToolMode.BASIC_MODE);
      stopEditing(true);
    }
  }

  /**
   * Inside a {@link TabletActivityLogActivity} the toolbar has a fixed width taken from the
   * layout, which is passed down to {@link ToolbarDialogFragment}; otherwise -1 is passed.
   * Also refreshes the document state, the stylebar and the spreadsheet keyboard.
   */
  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // For example, in a tablet activity laid out from 0 to 900 the width is 900; in any other
    // activity it is -1.
    this.layoutWidthPx = (getContext() instanceof TabletActivityLogActivity) ? (r - l) : -1;
    if (this.toolbarFragment != null) {
      this.toolbarFragment.setDocumentWidth2(this.layoutWidthPx);
    }
    if (getContext() instanceof DocumentActivity) {
      applyDocumentState(((DocumentActivity)getContext()).getPanelState());
    }
    if (this.stylebarFragment != null) {
      this.stylebarFragment.positionWindow();
    }
    // Only the alphanumeric spreadsheet keyboard is repositioned. In view mode the window frame is
    // updated 100 ms later; in edit mode it is updated at once with the current keyboard height.
    if (this.spreadsheetKeyboard != null &&
        this.spreadsheetKeyboard.getKeyboardType() == SpreadsheetKeyboardFragment.KeyboardType.ALPHANUMERIC) {
      if (this.toolMode == ToolMode.SPREADSHEET_VIEW_MODE) {
        postDelayed(new Runnable() {
          @Override
          public void run() {
            if (EditorToolbar.getSpreadsheetKeyboardOf(EditorToolbar.this) != null) {
              EditorToolbar.getSpreadsheetKeyboardOf(EditorToolbar.this).updateWindowFrame2();
            }
          }
        }, 100L);
      } else if (this.toolMode == ToolMode.SPREADSHEET_EDIT_MODE) {
        // Edit mode sizes the keyboard window from the system keyboard height measured now.
        int kbHeight = KeyboardUtils.getKeyboardMetrics((Activity) this.getContext()).keyboardHeight;
        this.spreadsheetKeyboard.setKeyboardHeight(kbHeight);
        this.spreadsheetKeyboard.updateWindowFrame2();
      }
    }
  }

  /**
   * Maximizing while not editing also hides the keyboard; the translation is applied for every
   * state.
   */
  public void setDocState(DocumentActivity.PanelState panelState) {
    switch (panelState) {
      case MAXIMIZED:
        if (!isEditing()) {
          KeyboardUtils.hideKeyboard(this);
        }
        break;
      default:
        break;
    }
    applyDocumentState(panelState);
  }

  /**
   * Package-level accessors used by the anonymous classes above to reach private state.
   */
  static void updateToolbarFor(EditorToolbar toolbar, boolean animate) {
    toolbar.showOrDismissToolbar(animate);
  }

  static boolean checkToolbarVisibility(EditorToolbar toolbar, boolean animate) {
    return toolbar.hasCorrectToolbarVisibility(animate);
  }
  static DocumentViewManager getDocumentViewManager(EditorToolbar toolbar) {
    return toolbar.documentViewManager;
  }
  static SpreadsheetKeyboardFragment getSpreadsheetKeyboardOf(EditorToolbar toolbar) {
    return toolbar.spreadsheetKeyboard;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // true means the toolbar should be shown only if the keyboard is visible. updateToolbarVisibility
    // and setEditing pass false. This runs before super.onMeasure so the published height is
    // current before measuring.
    if (!hasCorrectToolbarVisibility(true)) {
      showOrDismissToolbar(true);
    }
    // Runs after the visibility check, so the published height reflects a toolbar that was just
    // shown or dismissed.
    updateToolbarHeight();
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
