/*
 * Connects one pooled editor web view to a toolbar view and a hosting DocEditorView. Native
 * requests go to the page through jsBridge calls; the page's messages come back through the
 * DocumentEditorBridge callbacks, which update editorView or call the delegate. openDocument keeps
 * the document in a field, but loadDocument sends LOAD_DOCUMENT only once the page's editor script
 * is initialized, so either call order ends in one load. Requests to open an annotation tab or
 * focus a section are held in pending fields until annotationOpenPending or
 * finishedIncrementalAndPartialLoading fires for the current load. A media pick stores its section
 * id so the picker's later result can be reported to that section.
 */
package app.editor3;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.attachments.MediaPicker;
import app.editor.EditorToolbar;
import app.editor.EditorWebView;
import app.editor.SpreadsheetKeyboardFragment;
import app.fetch.Logger2;
import app.proto.Alignment;
import app.proto.StyleType;
import app.salesforce.field.RecordId;
import app.text3.LocalizedStrings;
import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.syrovio.docs.DocumentUpdater;
import com.syrovio.model.DocumentModel;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelStore;
import com.syrovio.proto.autocomplete;
import com.syrovio.proto.bridge;
import com.syrovio.proto.section;
import app.proto.ProtoDescriptors;
import app.proto.SearchResultProto;
import com.syrovio.quip.R;

import java.util.List;
import java.util.UUID;

/**
 * Manages the editor of a single document: takes a pooled web view, binds its bridge to this
 * object, loads the document into it and turns the editor's messages into calls on the toolbar
 * view and the hosting fragment.
 */
public class DocumentViewManager implements DocumentEditorBridge, JsExecutor,
    MediaPicker.PickerHost, com.syrovio.docs.EditorToolbar.OnToolbarActionListener {
  private static final String TAG = Logger2.tag(DocumentViewManager.class);

  private final Activity activity;
  private final EditorToolbar editorView;
  private final DocEditorView delegate;
  /**
   * Owns the web view; the bridge and the native callback are both taken from it in the
   * constructor.
   */
  private final EditorWebViewController webViewController;
  /**
   * Works both ways: it sends requests to the page, and it delivers the page's messages here once
   * attachEditor and setDelegate have run.
   */
  private final EditorEventHandler jsBridge;
  /**
   * Holds the latches that executeJsBlocking2 registers and waits on.
   */
  private final WebViewJsInterface nativeCallback;
  private final ClipboardManager clipboardManager;
  /** Forwards syncer changes to the editor. */
  private final DocumentUpdater bridgeHelper;

  /**
   * Null until openDocument accepts a document that is not loading; many handlers check it and
   * ignore editor messages until then.
   */
  private DocumentModel document;
  /**
   * When non-null, LOAD_DOCUMENT carries its id and sets makeCopy, so the editor loads this
   * document as a copy.
   */
  private DocumentModel copyDocument;
  private boolean inReaderMode;
  private boolean inFullscreen;
  /**
   * Cleared by loadDocument and set by annotationOpenPending; openAnnotationTab queues its request
   * while this is false.
   */
  private boolean documentLoaded;
  /**
   * Cleared by loadDocument and set by finishedIncrementalAndPartialLoading; executeJsWhenReady
   * queues its request while this is false.
   */
  private boolean finishedIncrementalLoading;
  private boolean annotationTabOpen;
  /**
   * A fresh random UUID for each open request; a continuation carrying a different non-empty token
   * is dropped, and the field is cleared once a continuation is accepted.
   */
  private String annotationTabToken;
  /**
   * Holds at most one queued request, so a second call before loading replaces the first.
   */
  private String pendingAnnotationTabOpen;
  private boolean pendingAnnotationTabFocusInput;
  /**
   * Null means no focus request is waiting; the two flags below only count while this is set.
   */
  private ByteString pendingFocusSectionId;
  private boolean pendingFocusSectionScrollToTop;
  private boolean pendingFocusSectionAllowMorph;
  /**
   * Set when the editor asks for media; every picker callback reports to this id, so a second
   * request before a result replaces the first one's section.
   */
  private String mediaSectionId;
  /** -1 until a keyboard height has been sent. */
  private int keyboardHeightDp = -1;
  /**
   * Cleared by openDocument, replaced by miniAppTypesDidChange and reduced to one type by
   * updateSectionStyle; getSelectionList returns this same list, so callers see later changes.
   */
  private final List availableTypes = Lists.newArrayList();

  public DocumentViewManager(Activity activity, EditorToolbar editorView, DocEditorView delegate,
      boolean showAnnotationButtons) {
    this.activity = activity;
    this.editorView = editorView;
    this.delegate = delegate;
    // The bridge, the native callback and the DocumentUpdater below all come from this
    // controller's web view, so it has to be created first.
    this.webViewController = new EditorWebViewController(activity);
    EditorWebView webView = webViewController.getWebView();
    this.jsBridge = webView.getJsNativeBridge();
    this.nativeCallback = webView.getNativeCallback();
    this.bridgeHelper = new DocumentUpdater(jsBridge);
    this.clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    // Gives the toolbar a reference back to this manager, so its calls land on the methods below.
    editorView.setDocumentViewManager(this);
    // Registration has to come before the initialized check below, because onJsInitialized and
    // everything after it send through this bridge.
    jsBridge.attachEditor(this);
    jsBridge.setDelegate(this);
    // A pooled view whose editor finished loading before this manager existed sends no
    // JS_INITIALIZED any more.
    if (webView.isEditorInitialized()) {
      onJsInitialized();
    }
  }

  private boolean isEditorInitialized() {
    // Reads the web view's flag on every call, so reloadEditorPage's clearing of it takes effect
    // at once for executeJs2 and loadDocument.
    return webViewController.getWebView().isEditorInitialized();
  }

  public EditorWebView getEditorView() {
    return webViewController.getWebView();
  }

  public DocumentModel getDocument() {
    return document;
  }

  public DocumentUpdater getBridgeHelper() {
    return bridgeHelper;
  }

  public List getSelectionList() {
    return availableTypes;
  }

  /** Only the first loaded document is taken; later calls are ignored once one is set. */
  public void openDocument(DocumentModel document, DocumentModel copyDocument, boolean readerMode) {
    // The list is cleared even when the call below is ignored.
    availableTypes.clear();
    // A document that is still loading is not kept, so a later call with the loaded model can
    // still be accepted.
    if (this.document == null && !document.isLoading()) {
      this.document = document;
      this.copyDocument = copyDocument;
      this.inReaderMode = readerMode;
      loadDocument();
    }
  }

  private void loadDocument() {
    // Both flags are cleared first, so annotation and focus requests queue until this load reports
    // back, even when nothing is sent yet.
    documentLoaded = false;
    finishedIncrementalLoading = false;
    // With no document, or before the editor script is initialized, nothing is sent;
    // onJsInitialized calls this again. Example: openDocument before initialization stores the
    // document and returns, then the initialized callback sends LOAD_DOCUMENT.
    if (document != null && isEditorInitialized()) {
      // The id sent is the copy's when copying and the document's own otherwise; the thread id
      // always comes from the document's parent.
      DocumentModel copyObj = copyDocument != null ? copyDocument : document;
      jsBridge.sendToJs(bridge.ToJs.newBuilder()
          .setOp(bridge.ToJs.Op.LOAD_DOCUMENT)
          .setLoadDocument(bridge.ToJs.LoadDocument.newBuilder()
              .setCopyDocumentIdBytes(copyObj.getItemId())
              .setThreadIdBytes(document.getParent().getItemId())
              .setMakeCopy(copyDocument != null)
              .setInReaderMode(inReaderMode))
          .build());
    }
  }

  // Lifecycle of the pooled view.

  /** The view goes back to the pool and its bridge gets a not-ready editor. */
  public void attachActivity(Activity activity) {
    // The editor's document is unloaded before the controller moves the view to the new activity.
    jsBridge.unloadDocument();
    webViewController.attachActivity(activity);
  }

  public void pauseEditor() {
    // The save is requested before the web view is paused, while the page is still running.
    sendDocumentSave();
    webViewController.pauseWebView();
  }

  public void resumeWebView() {
    webViewController.resumeWebView();
  }

  public void sendDocumentSave() {
    // Nothing is sent before a document has been accepted.
    if (document != null) {
      jsBridge.sendSaveDocument();
    }
  }

  // Calls from the toolbar view.

  public void setTouchListener(View.OnTouchListener listener) {
    webViewController.pushTouchListener(listener);
  }

  public void resumeEditor() {
    jsBridge.resumeNavBarReaction();
  }

  public void attachJsBridge(SpreadsheetKeyboardFragment keyboard) {
    keyboard.setActionDispatcher(jsBridge);
  }

  public void applyStyle(StyleType style) {
    // The two enums are matched by constant name; Enum.valueOf throws IllegalArgumentException for
    // a StyleType with no Section.Style of the same name, and the same holds for the alignment
    // below.
    jsBridge.setSectionStyle(section.Section.Style.valueOf(style.name()));
  }

  public void applyAlignment(Alignment alignment) {
    jsBridge.setTextAlignment(section.Section.TextAlignment.valueOf(alignment.name()));
  }

  public boolean isAnnotationTabOpen() {
    return annotationTabOpen;
  }

  public boolean isFullscreen() {
    return inFullscreen;
  }

  public void autocompleteDidSelectResult(SearchResultProto.EntityType type, ByteString id) {
    // The app's entity types and the bridge's autocomplete types are one enum under two names.
    jsBridge.autocompleteDidSelectResult(autocomplete.Type.valueOf(type.name()), id);
  }

  public void autocompleteDidSelectSalesforceRecord(RecordId recordId, String name, String recordType) {
    jsBridge.autocompleteDidSelectSalesforceRecord(recordId, name, recordType);
  }

  public void setSfdcSelectedField(String controlId, String fieldName) {
    jsBridge.setSfdcSelectedField(controlId, fieldName);
  }

  public void sendRequest(bridge.ToJs message) {
    jsBridge.sendToJs(message);
  }

  /** The height is sent only when it changed since the last call. */
  public void setKeyboardHeightDp(int heightDp) {
    // keyboardHeightDp starts at -1, so the first call sends any real height, zero included.
    // Example: calls with 0, 0 and 300 send 0 and then 300.
    if (keyboardHeightDp == heightDp) {
      return;
    }
    keyboardHeightDp = heightDp;
    jsBridge.setKeyboardMetrics(heightDp);
  }

  public void blurEditor() {
    // Without a document the editor is not told to stop editing.
    if (document != null) {
      jsBridge.willStopEditing();
    }
  }

  public void resetAutocomplete() {
    jsBridge.resetAutocomplete();
  }

  /** Held back until the document finished its incremental loading. */
  public void executeJsWhenReady(ByteString sectionId, boolean scrollToTop, boolean allowMorph) {
    if (!finishedIncrementalLoading) {
      // A second request made before loading finishes replaces the first.
      pendingFocusSectionId = sectionId;
      pendingFocusSectionScrollToTop = scrollToTop;
      pendingFocusSectionAllowMorph = allowMorph;
      return;
    }
    // finishedIncrementalAndPartialLoading replays the queued request through this method after
    // setting the flag, so the replay always reaches this line.
    jsBridge.makeSectionVisible(sectionId, scrollToTop, allowMorph);
  }

  /** Held back until the document is loaded; the last request wins. */
  public void openAnnotationTab(String annotationId, boolean focusInput) {
    if (!documentLoaded) {
      pendingAnnotationTabOpen = annotationId;
      pendingAnnotationTabFocusInput = focusInput;
      return;
    }
    // A new token for every open, so a continuation answering an earlier request no longer matches
    // and is dropped.
    annotationTabToken = UUID.randomUUID().toString();
    jsBridge.openAnnotationTab(annotationId, focusInput, 0, annotationTabToken);
    // Marked open as soon as the request is sent, before the editor answers.
    annotationTabOpen = true;
  }

  public void updateAnnotationTab(String annotationId, int chinHeightDp) {
    jsBridge.updateAnnotationTab(annotationId, chinHeightDp);
  }

  public void closeAnnotationTab(String annotationId) {
    // The delegate is told and the flag is cleared even without a document; only the editor call
    // needs one.
    delegate.onAnnotationTabClosed(annotationId);
    annotationTabOpen = false;
    if (document != null) {
      jsBridge.closeAnnotationTab(annotationId);
    }
  }

  public void printDocument() {
    // Requires that openDocument has accepted a document.
    jsBridge.printDocument(document.getItemId());
  }

  public void refreshDocument() {
    editorView.showTextDialog("");
  }

  public void updateSectionStyle(ProtoDescriptors.Document.DocumentType type) {
    // Replaces whatever the editor reported with this one type.
    availableTypes.clear();
    availableTypes.add(type);
  }

  // Debug tools.

  public void toggleDebugOverlay() {
    jsBridge.toggleDebugOverlay();
  }

  public void sendDiagnosticsReport() {
    jsBridge.sendDiagnosticsReport();
  }

  public void sendEditorDiagnosticsReport() {
    // Requires an accepted document, since the report is tied to its parent's id.
    jsBridge.sendEditorDiagnosticsReport(activity, document.getParent().getItemId());
  }

  public void openModelBrowser() {
    jsBridge.openModelBrowser();
  }

  public void reloadEditorPage() {
    Logger2.i(TAG, "Reloading mobile.html...");
    // Clearing the flag first makes executeJs2 and executeJsBlocking2 drop their calls and keeps
    // loadDocument from sending anything until the flag is set again.
    webViewController.getWebView().setIsEditorInitialized(false);
    webViewController.reloadPage();
  }

  public void recreateEditor() {
    // Unloads and then loads the same document into the same page, which also resets both loading
    // flags.
    jsBridge.unloadDocument();
    loadDocument();
  }

  public void restartEditor() {
    jsBridge.toggleDebugOverlay10x();
    reloadEditorPage();
  }

  // JsExecutor: scripts run inside the page's bridge, and only once the editor script is loaded.

  @Override
  public void executeJs2(ByteString code) {
    // Calls made before the editor script is initialized are dropped, not queued.
    if (!isEditorInitialized()) {
      Logger2.w(TAG, "Ignoring executeJs call before the editor JavaScript has loaded");
      return;
    }
    // The code bytes are read as UTF-8 and wrapped in a function that the page's bridge runs.
    webViewController.executeJs("platform.native.bridge.executeClosure(function() { "
        + code.toStringUtf8() + " })");
  }

  @Override
  public void executeJsBlocking2(ByteString code) {
    if (!isEditorInitialized()) {
      Logger2.w(TAG, "Ignoring executeJsBlocking call before the editor JavaScript has loaded");
      return;
    }
    // Blocks the calling thread until the page reports completion or 10 seconds pass.
    java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);
    // The id written into the completion callback below is the one this latch was registered
    // under.
    int latchId = nativeCallback.registerLatch(latch);
    // Example: code "x()" with latch id 3 becomes
    // platform.native.bridge.executeClosureBlocking(function() { x() }, function() {
    // androidWebView.executeJsBlockingComplete(3); }).
    webViewController.executeJs("platform.native.bridge.executeClosureBlocking(function() { "
        + code.toStringUtf8() + " }, function() { androidWebView.executeJsBlockingComplete("
        + latchId + "); })");
    try {
      // On timeout the latch is unregistered and the method returns normally after logging, with
      // no error for the caller.
      if (!latch.await(10, java.util.concurrent.TimeUnit.SECONDS)) {
        nativeCallback.unregisterLatch(latchId);
        Logger2.e(TAG, "Timeout waiting for latch");
      }
    } catch (InterruptedException e) {
      // The interrupt status is set again before the interruption is rethrown as an unchecked
      // exception.
      Thread.currentThread().interrupt();
      throw new RuntimeException(e);
    }
  }

  // DocumentEditorBridge: the editor's messages.

  @Override
  public void onJsInitialized() {
    // When the activity has no syncer the environment is not set, but the load is still attempted.
    DocumentSyncer syncer = ModelStore.getSyncerForContext(activity);
    if (syncer != null) {
      jsBridge.setEnvironment(activity, syncer.getRootObjectIdValue());
    }
    loadDocument();
  }

  @Override
  public void sendTransientSections(bridge.FromJs envelope) {
    Logger2.d(TAG, "SEND_TRANSIENT_SECTIONS");
  }

  @Override
  public void updateSections(bridge.FromJs envelope, long timestamp) {
    bridge.FromJs.UpdateSections msg = envelope.getUpdateSections();
    // The title is copied only for an accepted document that is not loading, and only when it
    // differs, so the same title is not set twice.
    if (msg.hasTitle() && document != null && !document.isLoading()
        && !msg.getTitle().equals(document.getTitle())) {
      document.setTitle(msg.getTitle());
    }
  }

  @Override
  public void sendRootIdsSubscription(bridge.FromJs envelope) {
    Logger2.d(TAG, "SEND_ROOT_IDS_SUBSCRIPTION");
  }

  @Override
  public void setClipboardData(bridge.FromJs envelope) {
    bridge.FromJs.SetClipboardData msg = envelope.getSetClipboardData();
    String plainText = msg.getClipboard().getText();
    String htmlText = msg.getClipboard().getHtml();
    // An empty HTML part yields a plain-text clip; otherwise an HTML clip carrying the plain text
    // alongside it; neither gets a label.
    ClipData clip = htmlText.isEmpty()
        ? ClipData.newPlainText(null, plainText) : ClipData.newHtmlText(null, plainText, htmlText);
    clipboardManager.setPrimaryClip(clip);
  }

  @Override
  public void showToast(bridge.FromJs envelope) {
    Toast.makeText(activity, envelope.getShowToast().getMessage(), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void handleCall(bridge.FromJs envelope, JsNativeBridge.ReplySender replySender) {
    Logger2.d(TAG, "CALL_HANDLER");
  }

  @Override
  public void setReaderMode(bridge.FromJs envelope) {
    inReaderMode = envelope.getSetReaderMode().getInReaderMode();
    // Leaving reader mode makes the delegate finish editing; entering it only records the state.
    if (!inReaderMode) {
      delegate.finishEditing();
    }
  }

  @Override
  public void setFullscreen(bridge.FromJs envelope) {
    inFullscreen = envelope.getSetFullscreen().getIsFullscreen();
  }

  @Override
  public void outlineSectionsChanged(bridge.FromJs envelope) {
    // Before a document is accepted the outline update is ignored.
    if (document != null) {
      bridge.FromJs.OutlineSectionsDidChange msg = envelope.getOutlineSectionsDidChange();
      editorView.setSpreadsheetSelection(msg.getOutlineSectionsList(), msg.getMinIndent());
    }
  }

  @Override
  public void scrollToOutlineSection(bridge.FromJs envelope) {
    if (document != null && !document.isLoading()) {
      // The continuation's section id goes to the toolbar's text dialog.
      editorView.showTextDialog(envelope.getScrollToOutlineSectionContinuation().getSectionId());
    }
  }

  @Override
  public void showSettingsMenu(bridge.FromJs envelope) {
    delegate.showSettingsMenu();
  }

  @Override
  public void showFavoritePopover(bridge.FromJs envelope) {
    delegate.showFavoritePopover(envelope.getShowFavoritePopover().getThreadIdBytes());
  }

  @Override
  public void minimizeDocument() {
    // The editor's minimize request is handled as a back press by the delegate.
    delegate.handlesBackPress();
  }

  @Override
  public void openThreadSharing() {
    // Sharing opens only for an accepted document that has finished loading; requestAccess below
    // follows the same rule.
    if (document != null && !document.isLoading()) {
      delegate.openThreadSharing();
    }
  }

  @Override
  public void requestAccess() {
    if (document != null && !document.isLoading()) {
      delegate.requestAccess();
    }
  }

  @Override
  public void showBreadcrumbMenu() {
    delegate.showBreadcrumbMenu();
  }

  @Override
  public void imageSectionShowMenu(bridge.FromJs envelope) {
    // Show-menu and pick messages take the same path; only the video flag separates image from
    // video.
    pickSectionMedia(envelope.getImageSectionShowMenu().getSectionId(), false);
  }

  @Override
  public void imageSectionPick(bridge.FromJs envelope) {
    pickSectionMedia(envelope.getImageSectionPick().getSectionId(), false);
  }

  @Override
  public void videoSectionPick(bridge.FromJs envelope) {
    pickSectionMedia(envelope.getVideoSectionPick().getSectionId(), true);
  }

  @Override
  public void videoSectionShowMenu(bridge.FromJs envelope) {
    pickSectionMedia(envelope.getVideoSectionShowMenu().getSectionId(), true);
  }

  /** The section id is kept for the picker's result. */
  private void pickSectionMedia(String sectionId, boolean isVideo) {
    // Stored before the dialog opens so the picker callbacks further down know which section to
    // report to.
    mediaSectionId = sectionId;
    delegate.showMediaSourceDialog(isVideo);
  }

  @Override
  public void openObjectInNewWindow(bridge.FromJs envelope) {
    // The object id is parsed as a uri and opened in a new task.
    Intent intent = new Intent(Intent.ACTION_VIEW,
        Uri.parse(envelope.getOpenObjectInNewWindow().getObjectId()));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
  }

  @Override
  public void openLink(bridge.FromJs envelope) {
    activity.startActivity(
        new Intent(Intent.ACTION_VIEW, Uri.parse(envelope.getOpenLink().getUrl())));
  }

  @Override
  public void openLightbox(bridge.FromJs envelope, JsNativeBridge.ReplySender replySender) {
    // Always replies that the lightbox did not open, so the editor gets an answer at once.
    replySender.replyWithMessage(bridge.FromJsResponse.newBuilder()
        .setOpenLightbox(bridge.FromJsResponse.OpenLightbox.newBuilder().setSuccess(false))
        .build());
  }

  @Override
  public void unfreezeScrolling() {
    editorView.updateToolbarVisibility();
  }

  @Override
  public void focusedSectionOrStyleDidChange(bridge.FromJs envelope) {
    bridge.FromJs.FocusedSectionOrStyleDidChange msg = envelope.getFocusedSectionOrStyleDidChange();
    editorView.onSectionStyleChanged(msg);
    editorView.updateAnnotations(msg.getAnnotationState());
  }

  @Override
  public void editingMenuUpdate(bridge.FromJs envelope) {
    editorView.updateAnnotations(envelope.getEditingMenuUpdate().getAnnotationState());
  }

  @Override
  public void touchstartInsideScrollable() {
    editorView.requestDisallowInterceptTouchEvent(true);
  }

  @Override
  public void printDocument(bridge.FromJs envelope, JsNativeBridge.ReplySender replySender) {
    // Replies with success right away; exportToFile below does the same.
    replySender.replyWithMessage(bridge.FromJsResponse.newBuilder()
        .setPrintDocument(bridge.FromJsResponse.PrintDocument.newBuilder().setSuccess(true))
        .build());
  }

  @Override
  public void exportToFile(bridge.FromJs envelope, JsNativeBridge.ReplySender replySender) {
    replySender.replyWithMessage(bridge.FromJsResponse.newBuilder()
        .setExportToFile(bridge.FromJsResponse.ExportToFile.newBuilder().setSuccess(true))
        .build());
  }

  @Override
  public void spreadsheetDidBlur() {
    // Losing spreadsheet focus returns the toolbar to basic mode.
    editorView.setToolMode(EditorToolbar.ToolMode.BASIC_MODE);
  }

  @Override
  public void spreadsheetFocusDidChange(bridge.FromJs envelope) {
    bridge.FromJs.SpreadsheetFocusDidChange msg = envelope.getSpreadsheetFocusDidChange();
    editorView.setSpreadsheetCellReference(msg.getFocusCellReference(), msg.getSpreadsheetId(),
        msg.getCommandsList(), msg.getFocusCellValue(), msg.getGhostContentPositionExpr(),
        msg.getInLockedCell(), msg.getInImportCell());
  }

  @Override
  public void spreadsheetCellEditorStart(bridge.FromJs envelope) {
    bridge.FromJs.SpreadsheetCellEditorStart msg = envelope.getSpreadsheetCellEditorStart();
    bridge.CellReference cellReference = msg.getEditCellReference();
    // The reference is set with no ghost content and both lock flags false before the toolbar
    // switches to spreadsheet edit mode.
    editorView.setSpreadsheetCellReference(cellReference, cellReference.getSpreadsheetId(),
        msg.getCommandsList(), msg.getEditCellValue(), null, false, false);
    editorView.setToolMode(EditorToolbar.ToolMode.SPREADSHEET_EDIT_MODE);
  }

  @Override
  public void spreadsheetInsertText(bridge.FromJs envelope) {
    bridge.FromJs.SpreadsheetInsertText msg = envelope.getSpreadsheetInsertText();
    editorView.insertSpreadsheetText(msg.getText(), msg.getIsReference());
  }

  @Override
  public void spreadsheetCommandsDidChange(bridge.FromJs envelope) {
    editorView.setSpreadsheetCommands(envelope.getSpreadsheetCommandsDidChange().getCommandsList());
  }

  @Override
  public void spreadsheetHighlightFormula(bridge.FromJs envelope) {
    bridge.FromJs.SpreadsheetHighlightFormula msg = envelope.getSpreadsheetHighlightFormula();
    List functions = Lists.newArrayList();
    // Each range becomes a (start, length) pair. Example: start 4 and length 3 becomes Pair(4, 3),
    // which covers characters 4 to 6.
    for (bridge.FromJs.SpreadsheetHighlightFormula.Range range : msg.getFunctionsList()) {
      functions.add(new android.util.Pair<>(range.getStart(), range.getLength()));
    }
    List selections = Lists.newArrayList();
    for (bridge.FromJs.SpreadsheetHighlightFormula.Range range : msg.getSelectionsList()) {
      selections.add(new android.util.Pair<>(range.getStart(), range.getLength()));
    }
    editorView.setSpreadsheetHighlightRanges(functions, selections);
  }

  @Override
  public void spreadsheetRemapRowId(bridge.FromJs envelope) {
    bridge.FromJs.SpreadsheetRemapId msg = envelope.getSpreadsheetRemapRowId();
    // The final id comes first and the temporary id second; the column remap below keeps the same
    // order.
    editorView.remapSpreadsheetRowId(msg.getId(), msg.getTempId());
  }

  @Override
  public void spreadsheetRemapColId(bridge.FromJs envelope) {
    bridge.FromJs.SpreadsheetRemapId msg = envelope.getSpreadsheetRemapColId();
    editorView.remapSpreadsheetColId(msg.getId(), msg.getTempId());
  }

  @Override
  public void miniAppTypesDidChange(bridge.FromJs envelope) {
    availableTypes.clear();
    // The editor's list replaces the old types outright.
    availableTypes.addAll(envelope.getMiniAppTypesDidChange().getAvailableTypesList());
  }

  @Override
  public void autocompleteShowResults(bridge.FromJs envelope) {
    bridge.FromJs.AutocompleteShowResults msg = envelope.getAutocompleteShowResults();
    // The token from the message is passed along with the converted results.
    editorView.insertMentions(toResultSet(msg.getResults()), msg.getToken());
  }

  /** The editor's autocomplete results as the toolbar's result set: one entry per typed result. */
  private static SearchResultProto.ResultSet toResultSet(autocomplete.Results results) {
    SearchResultProto.ResultSet.Builder set = SearchResultProto.ResultSet.newBuilder();
    for (autocomplete.Results.Result result : results.getResultsList()) {
      SearchResultProto.EntityType type;
      try {
        // Types are matched by constant name, and Enum.valueOf throws for a name with no
        // EntityType.
        type = SearchResultProto.EntityType.valueOf(result.getType().name());
      } catch (IllegalArgumentException e) {
        continue; // a type the toolbar has no entity type for
      }
      // Example: a result whose type has number 2 and two entries adds an Entry with id "2" and a
      // ResultEntry with entry id 2 holding two fragments, each with type 2.
      SearchResultProto.ResultSet.ResultEntry.Builder entry =
          SearchResultProto.ResultSet.ResultEntry.newBuilder().setEntryId(type.getNumber());
      for (autocomplete.Results.Result.Entry item : result.getEntriesList()) {
        entry.addMatches(SearchResultProto.ResultSet.ResultEntry.ResultFragment.newBuilder()
            .setId(item.getId()).setType(type.getNumber()).setMentionId(item.getIdBytes()));
      }
      set.addEntry(SearchResultProto.ResultSet.Entry.newBuilder().setEntryId(String.valueOf(type.getNumber())));
      set.addEntries(entry);
    }
    return set.build();
  }

  @Override
  public void autocompleteReset() {
    editorView.exitToBasicMode();
  }

  @Override
  public void autocompleteSelectDefaultResult() {
    editorView.insertDefaultMention();
  }

  /** Opens or moves the comment panel of an annotation, when the token is the latest one. */
  @Override
  public void annotationOpenUpdateTabContinuation(bridge.FromJs envelope) {
    bridge.FromJs.AnnotationOpenUpdateTabContinuation msg =
        envelope.getAnnotationOpenUpdateTabContinuation();
    // A message with an empty token is always taken; a non-empty one must equal the latest token.
    // Example: after token "a" is sent, the first continuation with "a" is taken, and a second one
    // with "a" is dropped because the field is null by then.
    if (!msg.getToken().isEmpty() && !msg.getToken().equals(annotationTabToken)) {
      return;
    }
    annotationTabToken = null;
    // The float anchor is rounded per edge. Example: left 10.4 and width 20.4 give left 10 and
    // right round(30.8) = 31.
    Rect anchor = new Rect(
        Math.round(msg.getAnchorLeft()),
        Math.round(msg.getAnchorTop()),
        Math.round(msg.getAnchorLeft() + msg.getAnchorWidth()),
        Math.round(msg.getAnchorTop() + msg.getAnchorHeight()));
    // An open message hands the delegate the full panel details; any other shows a popup at the
    // anchor.
    if (msg.getOpen()) {
      delegate.openDocument(msg.getId(), msg.getSectionHighlight(), anchor, msg.getDetached(),
          msg.getDeleted(), msg.getAnchorInGutter(), msg.getFocusInput(), msg.getNewlyCreated(),
          document, editorView, webViewController);
    } else {
      delegate.showPopup(msg.getId(), anchor, msg.getAnchorInGutter(), editorView);
    }
  }

  @Override
  public void annotationOpenPending() {
    // Marks the document as loaded first, so the replayed request passes openAnnotationTab's check
    // instead of being queued again.
    documentLoaded = true;
    if (pendingAnnotationTabOpen != null) {
      String id = pendingAnnotationTabOpen;
      // Cleared before the replay, so the request runs only once.
      pendingAnnotationTabOpen = null;
      openAnnotationTab(id, pendingAnnotationTabFocusInput);
    }
  }

  @Override
  public void finishedIncrementalAndPartialLoading() {
    finishedIncrementalLoading = true;
    // Replays the single queued focus request, if there is one, with the flags stored alongside
    // it.
    if (pendingFocusSectionId != null) {
      ByteString sectionId = pendingFocusSectionId;
      pendingFocusSectionId = null;
      executeJsWhenReady(sectionId, pendingFocusSectionScrollToTop, pendingFocusSectionAllowMorph);
    }
  }

  @Override
  public void showFormatInspector() {
    editorView.setToolMode(EditorToolbar.ToolMode.SELECTION_MODE);
  }

  @Override
  public void hideFormatInspector() {
    // Only selection mode falls back to basic mode; any other mode the toolbar is in stays.
    if (editorView.getToolMode() == EditorToolbar.ToolMode.SELECTION_MODE) {
      editorView.setToolMode(EditorToolbar.ToolMode.BASIC_MODE);
    }
  }

  @Override
  public void sfdcOpenRecordView(bridge.FromJs.SfdcOpenRecordView message) {
    // Both the record view id and the control id must be non-empty, or the record view is not
    // shown.
    if (message.getRecordViewIdBytes().isEmpty() || message.getControlId().isEmpty()) {
      return;
    }
    editorView.showSfdcRecordView(message.getRecordViewIdBytes(), message.getControlId(),
        message.getSelectedField());
  }

  // The toolbar's buttons.

  @Override
  public void onToolbarClick(View v) {
    int viewId = v.getId();
    // Ids that match none of these buttons are ignored.
    if (viewId == R.id.annotation) {
      jsBridge.executeEditingCommand("insert-annotation");
    } else if (viewId == R.id.insert) {
      jsBridge.startFigureInsert();
    } else if (viewId == R.id.unindent) {
      jsBridge.setIndent(false);
    } else if (viewId == R.id.indent) {
      jsBridge.setIndent(true);
    } else if (viewId == R.id.style) {
      editorView.setToolMode(EditorToolbar.ToolMode.STYLE_MODE);
    } else if (viewId == R.id.done) {
      editorView.stopEditing(true);
    } else if (viewId == R.id.tiny_done) {
      editorView.setToolMode(EditorToolbar.ToolMode.BASIC_MODE);
    } else if (viewId == R.id.bold) {
      // The inline styles are named by tag strings: "b", "i", "u", "del" and "code".
      jsBridge.toggleInlineStyle("b");
    } else if (viewId == R.id.italic) {
      jsBridge.toggleInlineStyle("i");
    } else if (viewId == R.id.underline) {
      jsBridge.toggleInlineStyle("u");
    } else if (viewId == R.id.del) {
      jsBridge.toggleInlineStyle("del");
    } else if (viewId == R.id.code) {
      jsBridge.toggleInlineStyle("code");
    } else if (viewId == R.id.link) {
      jsBridge.triggerFormatInspectorAction(bridge.ToJs.TriggerFormatInspectorAction.Action.LINK);
    } else if (viewId == R.id.highlight) {
      jsBridge.triggerFormatInspectorAction(
          bridge.ToJs.TriggerFormatInspectorAction.Action.HIGHLIGHT);
    }
  }

  // MediaPicker.PickerHost: results of picking a section's image or video.

  @Override
  public void onRequestFailed(int resultCode, boolean isVideo) {
    // The cancellation goes to the section stored by the last media request.
    if (isVideo) {
      jsBridge.videoPickCanceled(mediaSectionId);
    } else {
      jsBridge.imagePickCanceled(mediaSectionId);
    }
  }

  @Override
  public void addToGallery(String filename, Uri uri, Context context, int taskId, boolean isVideo) {
    // Only the section id is reported; the file name, uri and task id are not forwarded.
    if (isVideo) {
      jsBridge.videoPicked(mediaSectionId);
    } else {
      jsBridge.imagePicked(mediaSectionId);
    }
  }

  @Override
  public void requestPermissions(String[] permissions, int requestCode) {
    delegate.requestPermissionsFor(permissions, requestCode);
  }

  @Override
  public boolean shouldShowRationale(String permission) {
    // Asks AndroidX whether to show a rationale, using the activity this manager was built with.
    return androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
  }

  @Override
  public void startActivityForResult2(Intent intent, int requestCode) {
    // The delegate starts the intent, so the result comes back through it.
    delegate.launchIntent(intent, requestCode);
  }

  @Override
  public void onImageReady(String filename, Bitmap fullBitmap, Bitmap thumbnail, Uri fileUri) {
    jsBridge.imagePicked(mediaSectionId);
  }

  @Override
  public void onImageFailed(String filename) {
    // The section is reported as canceled before the toast tells the user the image could not be
    // prepared.
    jsBridge.imagePickCanceled(mediaSectionId);
    Toast.makeText(activity, LocalizedStrings.localize("We could not prepare your image for uploading."),
        Toast.LENGTH_SHORT).show();
  }
}
