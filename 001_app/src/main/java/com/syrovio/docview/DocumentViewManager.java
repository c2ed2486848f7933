/*
 * Connects one document to a JavaScript editor running in a WebView and turns bridge messages into
 * native actions. The constructor registers this manager as delegate of the web view and of its JS
 * bridge. loadDocument is called both when the editor reports it is initialized and when
 * setDocuments accepts a document, but it sends LOAD_DOCUMENT only once both conditions hold.
 * Messages from JS arrive through the delegate methods and go to the editor view, the activity
 * delegate, the syncer database or platform services such as printing, the clipboard and the media
 * store; native requests go back as protobuf ToJs messages or as wrapped JS closures. Shared state
 * includes annotation-tab and section-focus requests held until the load signals progress, the
 * section and thread targeted by a media pick, and the reader-mode and fullscreen flags that drive
 * the window flags.
 */
package com.syrovio.docview;

import static com.syrovio.core.text.Localization.__;
import static com.syrovio.docview.ui.EditorView.ToolMode.BASIC_MODE;
import static com.syrovio.docview.ui.EditorView.ToolMode.SELECTION_MODE;
import static com.syrovio.docview.ui.EditorView.ToolMode.SPREADSHEET_EDIT_MODE;
import static com.syrovio.docview.ui.EditorView.ToolMode.STYLE_MODE;
import static com.syrovio.proto.section.Section.Style.LIST_BULLET_STYLE;
import static com.syrovio.proto.section.Section.Style.TEXT_H3_STYLE;
import static com.syrovio.proto.section.Section.Style.TEXT_PLAIN_STYLE;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.syrovio.action.ActionModeFragment;
import com.syrovio.docview.DocumentView.EditingMenuCommand;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.common.sfdc.model.RecordId;
import com.syrovio.core.android.AppState;
import com.syrovio.core.android.Permissions;
import com.syrovio.core.text.Strs;
import com.syrovio.core.util.Callback;
import com.syrovio.core.util.Downloader;
import com.syrovio.core.util.FileProviderUtil;
import com.syrovio.core.util.Ids;
import com.syrovio.core.util.ImageDownloader;
import com.syrovio.core.util.Loopers;
import app.fetch.ServerConfig;
import com.syrovio.core.util.Urls;
import com.syrovio.docs.AnnotationGroupView;
import com.syrovio.docs.AnnotationTab;
import com.syrovio.docs.EditorToolbarView;
import com.syrovio.docs.JsSyncerListener;
import com.syrovio.docs.PrintPdfDocumentAdapter;
import com.syrovio.docs.images.Lightbox;
import com.syrovio.docs.images.MediaPickingHelper;
import com.syrovio.docview.ui.EditorView;
import com.syrovio.docview.ui.QuipWebView;
import com.syrovio.docview.ui.SpreadsheetKeyboard;
import com.syrovio.model.Database;
import com.syrovio.model.DbDocument;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.model.Metrics;
import com.syrovio.model.MultiAccount;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.autocomplete;
import com.syrovio.proto.bridge;
import com.syrovio.proto.clientperf;
import com.syrovio.proto.id;
import com.syrovio.proto.parts;
import com.syrovio.proto.section;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;
import com.syrovio.quip.R;
import com.syrovio.quip.Statics;
import com.syrovio.view.Dialogs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Manages a view that displays a single document, most likely using the
 * {@link android.webkit.WebView} tag to render HTML.
 */
public class DocumentViewManager implements JsEnabledDelegate,
                                            Database.TransientSectionsListener,
                                            DocumentJsNativeBridgeDelegate,
                                            AnnotationGroupView.Listener,
                                            EditorToolbarView.Listener,
                                            MediaPickingHelper.Delegate,
                                            QuipWebView.Delegate{
    static {
        // Reading the singleton forces the WebAssets class to initialize as soon as this class is
        // loaded; the local variable only serves to make that access.
        WebAssets assets = WebAssets.INSTANCE;
    }
    
    static private final String TAG = Logging.tag(DocumentViewManager.class);

    /**
     * Bundle keys for the media pick target, so the section and thread survive activity recreation
     * while the picker activity is in front.
     */
    private static final String EXTRA_MEDIA_SECTION_ID = "DocumentViewManager.EXTRA_MEDIA_SECTION_ID";
    private static final String EXTRA_MEDIA_THREAD_ID = "DocumentViewManager.EXTRA_MEDIA_THREAD_ID";

    /**
     * Item ids for the media action menu built in doShowMediaMenu; onActionItemClicked switches on
     * them, so they must stay distinct.
     */
    private static final int MENU_ITEM_REPLACE = 100;
    private static final int MENU_ITEM_DELETE = 101;
    private static final int MENU_ITEM_SAVE = 102;
    private static final int MENU_ITEM_HIGHLIGHT = 103;

    private final DocumentViewDelegate _delegate;
    private final EditorView _editorView;
    private final QuipViewManager _quipViewManager;
    private final DocumentJsNativeBridge _jsBridge;
    private final JsSyncerListener _jsSyncerListener;
    private final Activity _activity;
    private final Context _context;
    private final ClipboardManager _clipboardManager;
    /**
     * Holds the latches that executeJsBlocking waits on, keyed by the id embedded in the JS
     * completion callback.
     */
    private final NativeCallback _nativeCallback;

    private DbDocument _document; // The document associated with this view.
    private DbDocument _copyDocument; // Optionally, a document that is copied into the current document.
    /**
     * Mirrors reader mode for LOAD_DOCUMENT and for updateWindowFlags, which locks landscape
     * orientation while it is true.
     */
    private boolean _inReaderMode;

    /**
     * The media action menu currently shown, if any; it is dismissed before a new one opens and in
     * willStopEditing.
     */
    private DialogFragment _dialogFragment;
    /**
     * Section and thread targeted by the current image or video pick; the pick, scale, upload and
     * cancel callbacks all read these instead of taking them as parameters.
     */
    private String _mediaSectionId;
    private String _mediaThreadId;
    /**
     * Listener for the latest image Save request; an older download's callback compares itself
     * against this field and returns when it has been replaced.
     */
    private ImageDownloader.Listener _downloadListener;
    /**
     * Mini app types last reported by JS; replaced by miniAppTypesDidChange and cleared by
     * setDocuments.
     */
    private final List<threads.MiniAppMode.Type> _availableTypes = new ArrayList<>();
    /**
     * Commands from the latest editingMenuUpdate, appended to the WebView's floating
     * text-selection menu in onStartWebViewActionMode.
     */
    private final List<EditingMenuCommand> _editingMenuCommands = Lists.newArrayList();
    /**
     * An annotation tab id requested before the document finished loading, replayed by
     * annotationOpenPending together with its focus flag.
     */
    private String _pendingAnnotationTabOpen;
    private boolean _pendingAnnotationTabFocusInput;
    /**
     * Set by annotationOpenPending and reset by loadDocument; while false, openAnnotationTab only
     * records the request.
     */
    private boolean _isDocumentLoaded;
    private boolean _isAnnotationTabOpen;
    /**
     * Random token for the newest openAnnotationTab request; a continuation carrying a different
     * non-empty token is ignored.
     */
    private String _annotationTabToken;
    /**
     * A section focus request saved while incremental loading is still running, with its scroll
     * and morph options.
     */
    private ByteString _pendingFocusSectionId;
    private boolean _pendingFocusSectionShouldScrollToTop;
    private boolean _pendingFocusSectionAllowMorph;
    /**
     * The decor view's system UI flags captured on the first updateWindowFlags call, so immersive
     * flags are always combined with that original value and never pile up.
     */
    private Integer _defaultSystemUiVisibility;
    /**
     * Last orientation reported, used to seed a new ReaderModeState.
     */
    private int _orientation;
    /**
     * Non-null only while reader mode is on; it watches rotations to leave reader mode again.
     */
    private ReaderModeState _inReaderModeState;
    /**
     * Starts at -1 so the first real height always differs and is forwarded to JS.
     */
    private int _keyboardHeightDp = -1;
    /**
     * Set by makePendingFocusSectionVisible and reset by loadDocument; decides whether
     * makeSectionVisible goes straight to JS or is queued.
     */
    private boolean _finishedIncrementalLoading;
    private boolean _inFullscreen;

    /**
     * Registers this manager on the web view and its JS bridge, wraps the bridge in a
     * JsSyncerListener and takes the web view's native callback for blocking calls. When the
     * editor is already initialized, the initialization path runs at once, so loading does not
     * wait for a separate callback.
     */
    public DocumentViewManager(Activity activity, EditorView editorView, DocumentViewDelegate delegate,
            boolean showAnnotationButtons) {
        _activity = activity;
        _context = activity;
        _editorView = editorView;
        _delegate = delegate;
        _quipViewManager = new QuipViewManager(activity);
        QuipWebView webView = _quipViewManager.getWebView();
        webView.setDelegate(this);
        _editorView.setDocumentViewManager(this);
        _jsBridge = webView.getJsNativeBridge();
        _jsBridge.setBridgeDelegate(this);
        _jsBridge.setWebView(this);
        _jsSyncerListener = new JsSyncerListener(_jsBridge);
        _clipboardManager = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
        _nativeCallback = webView.getNativeCallback();

        if (webView.isEditorInitialized()) {
            onEditorInitialization();
        }
    }

    /**
     * Only the media pick target is persisted; the rest of this manager's state is rebuilt when a
     * document is set and loaded again.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRA_MEDIA_SECTION_ID, _mediaSectionId);
        outState.putString(EXTRA_MEDIA_THREAD_ID, _mediaThreadId);
    }

    /**
     * Must run before any media result callback, because those callbacks read the restored section
     * and thread ids.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        _mediaSectionId = savedInstanceState.getString(EXTRA_MEDIA_SECTION_ID);
        _mediaThreadId = savedInstanceState.getString(EXTRA_MEDIA_THREAD_ID);
    }

    /**
     * Precondition: the editor must already report itself initialized, or this throws. It prepares
     * the JS editor context with the current user id when a syncer exists, then calls
     * loadDocument, which does nothing until a document has been set.
     */
    @Override
    public void onEditorInitialization() {
        if (!isEditorInitialized()) {
            throw new RuntimeException("Editor not initialized, yet `onEditorInitialization` called");
        }

        Syncer syncer = SyncerManager.get(_context);
        if (syncer != null && isEditorInitialized()) {
            // Prepare the editor context on the JS side only if it is initialized.
            _jsBridge.prepareEditorContext(_context, syncer.getUserId());
        }

        loadDocument();
    }

    public void hideWebView() {
        _quipViewManager.hide();
    }

    /**
     * Queried live from the web view each time instead of cached, so a debug reload that clears
     * the flag takes effect here immediately.
     */
    private boolean isEditorInitialized() {
        return _quipViewManager.getWebView().isEditorInitialized();
    }

    /** Returns the document displayed in this view manager. */
    public DbDocument getDocument()
    {
        return _document;
    }

    /** Returns a JsSyncerListener for notifying the JS side of transaction updates. */
    public JsSyncerListener getJsSyncerListener() {
        return _jsSyncerListener;
    }

    public QuipWebView getDocumentView()
    {
        return _quipViewManager.getWebView();
    }

    public void addAndUpdateOnTouchListenerToDocumentView(View.OnTouchListener listener) {
        _quipViewManager.addAndUpdateOnTouchListener(listener);
    }

    /**
     * Accepts a document only once: after _document is set, later calls only clear the mini app
     * types. A document that is still loading or marked deleted is rejected and _document stays
     * null, so a later call with the loaded document can still succeed. On acceptance it records
     * the load-start timing, subscribes to transient sections (undone in onDestroy) and starts the
     * load.
     */
    public void setDocuments(DbDocument d, DbDocument copy, boolean readerMode) {
        _availableTypes.clear();
        if (_document == null && !d.isLoading() && !d.getProto().getDeleted()) {
            _document = d;
            _copyDocument = copy;
            // Reader mode is set before loadDocument so the LOAD_DOCUMENT message carries the
            // right in-reader-mode flag.
            doSetReaderMode(readerMode);
            Syncer syncer = SyncerManager.get(_context);
            Metrics.get(syncer.getUserId()).recordClientperfTiming(clientperf.Timing.MOBILE_DOCUMENT_LOAD_START);
            syncer.addTransientSectionsListener(this);
            loadDocument();
        }
    }
    /**
     * The orientation is stored even outside reader mode so a ReaderModeState created later starts
     * from the current value.
     */
    public void onOrientationChanged(int orientation) {
        _orientation = orientation;
        if (_inReaderModeState == null) {
            return;
        }
        _inReaderModeState.updateState(orientation);
    }

    /**
     * Without a document there is nothing loaded in JS, so the save request is skipped.
     */
    public void saveDocument() {
        if (_document != null) {
            _jsBridge.saveDocument();
        }
    }

    public void setupSpreadsheetKeyboard(SpreadsheetKeyboard keyboard) {
        keyboard.setJsBridge(_jsBridge);
    }

    public void onResume() {
        _quipViewManager.onResume();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            updateWindowFlags();
        }
    }

    /**
     * The save request goes to JS before the web view is paused.
     */
    public void onPause() {
        saveDocument();
        _quipViewManager.onPause();
    }

    /**
     * Unloads the document in JS, tears down the web view, then unregisters from transient
     * sections; the syncer can be null when the user has logged out.
     */
    public void onDestroy(Activity activity) {
        _jsBridge.unloadDocument();
        _quipViewManager.onDestroy(activity);
        Syncer syncer = SyncerManager.get(_context);
        if (syncer != null) {
            syncer.removeTransientSectionsListener(this);
        }
    }

    public void hideAnnotation(String id, boolean clearFocus) {
        if (_document != null) {
            _jsBridge.hideAnnotation(id, clearFocus);
        }
    }

    public void removeAnnotation(String id) {
        if (_document != null) {
            _jsBridge.removeAnnotation(id);
        }
    }

    /**
     * The open flag is cleared and the delegate cleans up even when no document is set; only the
     * JS notification needs a document.
     */
    public void didCloseAnnotationTab(String id) {
        _delegate.cleanupAnnotationTab(id);
        _isAnnotationTabOpen = false;
        if (_document != null) {
            _jsBridge.didCloseAnnotationTab(id);
        }
    }

    @Override
    public void transientSectionsChanged(final syncer.TransientSections transientSections) {
        // Updates are ignored while no document is set or it is still loading, and when they
        // belong to another document, compared by id bytes.
        if (_document == null || _document.isLoading() || !_document.getId().equals(transientSections.getDocumentIdBytes())) {
            return;
        }

        // Send the transient sections to the editor.
        JsNativeBridge jsBridge = _jsBridge;
        // Forwards the sections to JS unchanged as a RECEIVE_TRANSIENT_SECTIONS message.
        bridge.ToJs.Builder toJs = bridge.ToJs.newBuilder();
        toJs.setOp(bridge.ToJs.Op.RECEIVE_TRANSIENT_SECTIONS);
        toJs.setReceiveTransientSections(transientSections);
        jsBridge.invoke(toJs.build());
    }

    /**
     * Shortens code for log messages. Sizes are ByteString sizes, meaning bytes: up to 70 the text
     * is returned whole; a 100-byte string gives its first 67 bytes plus "... (100 total chars)".
     */
    private String truncate(final ByteString s) {
        return s.size() <= 70 ? s.toStringUtf8() : s.substring(0, 67).toStringUtf8() + "... (" + s.size() + " total chars)";
    }

    /**
     * Fire-and-forget: calls made before the editor JavaScript has loaded are dropped with a
     * warning; otherwise the code runs inside executeClosure and this method does not wait for it.
     */
    @Override
    public void executeJs(final ByteString code) {
        if (!isEditorInitialized()) {
            final String msg = String.format("Ignoring executeJs(\"%s\") call before the editor JavaScript has loaded", truncate(code));
            Logging.w(TAG, msg);
            return;
        }

        if (Config.isDev() && Logging.isLoggable(TAG, Log.DEBUG)) {
            Logging.d(TAG, String.format("executeJs(\"%s\")", truncate(code)));
        }

        // The caller's code is inserted verbatim as the body of the wrapping function, so it must
        // be a valid JS function body.
        final String js =
                Strs.newUtf8Unsafe(ByteString.copyFromUtf8("platform.native.bridge.executeClosure(function() { "),
                        code,
                        ByteString.copyFromUtf8(" })"));
        _quipViewManager.evaluateJS(js);
    }

    /**
     * Runs code in JS and blocks the calling thread until JS reports completion or 10 seconds
     * pass. Like executeJs, it is dropped with a warning before the editor has loaded. A timeout
     * is logged and counted as a metric, and the method then returns as if it had completed.
     */
    @Override
    public void executeJsBlocking(final ByteString code) {
        if (!isEditorInitialized()) {
            final String msg = String.format("Ignoring executeJsBlocking(\"%s\") call before the editor JavaScript has loaded", truncate(code));
            Logging.w(TAG, msg);
            return;
        }

        // The latch is registered first because its id has to be built into the completion
        // callback string sent to JS.
        final CountDownLatch latch = new CountDownLatch(1);
        final int latchId = _nativeCallback.addLatch(latch);
        if (Config.isDev() && Logging.isLoggable(TAG, Log.DEBUG)) {
            Logging.d(TAG, String.format("executeJsBlocking(\"%s\")", truncate(code)));
        }
        // The JS side calls executeJsBlockingComplete with this id once the closure has run, which
        // links the completion to this latch.
        final String callback = String.format("function() { androidWebView.executeJsBlockingComplete(%d); }", latchId);
        final String js =
                Strs.newUtf8Unsafe(ByteString.copyFromUtf8("platform.native.bridge.executeClosureBlocking(function() { "),
                        code,
                        ByteString.copyFromUtf8(" }, "),
                        ByteString.copyFromUtf8(callback),
                        ByteString.copyFromUtf8(")"));
        _quipViewManager.evaluateJS(js);

        try {
            final boolean await = latch.await(10, TimeUnit.SECONDS);
            if (!await) {
                Logging.e(TAG, "Timeout waiting for latch");
                Metrics.get(SyncerManager.get(_context).getUserId())
                        .recordMetric("android_webview_timeout");
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag before wrapping the exception, so code further up can
            // still see that the thread was interrupted.
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
    }

    /**
     * Relays transient sections produced in JS to the syncer. It returns early after logout or
     * while no loaded document is present.
     */
    @Override
    public void sendTransientSections(bridge.FromJs incoming) {
        final bridge.FromJs.SendTransientSections msg = incoming.getSendTransientSections();
        final Syncer syncer = SyncerManager.get(_context);
        if (syncer == null) {
            Logging.d(TAG, "User logged out while processing callback from JS.");
            return;
        }
        if (_document == null || _document.isLoading()) {
            return;
        }

        // Only send the update when the thread has other viewers.
        final boolean hasOtherViewers = syncer.getDatabase().getPresence().hasOtherViewers(msg.getThreadIdBytes());
        if (hasOtherViewers) {
            syncer.sendTransientSections(msg.getTransientSections());
        }
    }

    /**
     * Passes the subscription from JS straight to the syncer; after logout the message is dropped.
     */
    @Override
    public void sendRootIdsSubscription(bridge.FromJs incoming) {
        Logging.d(TAG, "SEND_ROOT_IDS_SUBSCRIPTION");
        final Syncer syncer = SyncerManager.get(_context);
        if (syncer == null) {
            Logging.d(TAG, "User logged out while processing callback from JS.");
            return;
        }
        syncer.sendRootIdsSubscription(incoming.getSendRootIdsSubscription());
    }

    /**
     * Applies editor changes to the database on the syncer's worker thread through the given
     * short-circuit pointer, then handles an optional title change on the calling thread.
     */
    @Override
    public void updateSections(final bridge.FromJs incoming, final long shortCircuitPtr) {
        Logging.d(TAG, "UPDATE_SECTIONS");
        Syncer syncer = SyncerManager.get(_context);
        if (syncer == null) {
            Logging.d(TAG, "User logged out while processing callback from JS.");
            return;
        }
        syncer.getWorker().post(new Runnable() {
            @Override
            public void run() {
                syncer.getDatabase().updateFromEditor(shortCircuitPtr, syncer);
            }
        });
        final bridge.FromJs.UpdateSections msg = incoming.getUpdateSections();
        final ByteString documentId = msg.getDocumentIdBytes();

        // A title is applied only when the document is loaded and the new title differs.
        // "Untitled" from JS never replaces a real title: old "Plan" with new "Untitled" keeps
        // "Plan", while old "Untitled" with new "Plan" sets "Plan".
        if (msg.hasTitle()) {
            final String title = msg.getTitle();
            final DbDocument document = (DbDocument) syncer.getObject(documentId);
            final String oldTitle = document.isLoading() ? null : document.getProto().getTitle();
            if (oldTitle != null && !oldTitle.equals(title)) {
                if (!oldTitle.equals("Untitled") && title.equals("Untitled")) {
                    // Don't accept "Untitled" back from JS, and don't clear an existing title.
                } else {
                    document.setTitle(title);
                }
            }
        }
    }

    @Override
    public void showSettingsMenu(bridge.FromJs incoming) {
        _delegate.openSettingsMenuForDocumentView();
    }

    @Override
    public void showFavoritePopover(bridge.FromJs incoming) {
        final bridge.FromJs.ShowFavoritePopover msg = incoming.getShowFavoritePopover();
        _delegate.openFavoritePopoverForThreadId(msg.getThreadIdBytes());
    }

    /**
     * Tool mode changes are run through Loopers.runMain because they change view state on the
     * editor view.
     */
    @Override
    public void select() {
        Loopers.runMain(new Runnable() {
            @Override
            public void run() {
                _editorView.setToolMode(SELECTION_MODE);
            }
        });
    }

    @Override
    public void unselect() {
        Loopers.runMain(new Runnable() {
            @Override
            public void run() {
                // If we are in one of the custom editable spreadsheet modes, then we don't want to exit the mode just
                // because the user clicked back on the spreadsheet.
                if (_editorView.getToolMode() != SELECTION_MODE) {
                    return;
                }

                _editorView.setToolMode(BASIC_MODE);
            }
        });
    }

    /**
     * Treated as a back press, and only while the app is in the immediate foreground.
     */
    @Override
    public void minimizeDocument() {
        if (AppState.isImmediateForeground()) {
            _delegate.handleBack();
        }
    }

    @Override
    public void showSharingMenu() {
        if (_document != null && !_document.isLoading()) {
            _delegate.openSharingMenuForDocumentView();
        }
    }

    /**
     * Ignored without a loaded document; when the continuation has no section id, an empty cursor
     * name is passed.
     */
    @Override
    public void showOutlineSections(bridge.FromJs incoming) {
        if (_document != null && !_document.isLoading()) {
            final bridge.FromJs.ScrollToOutlineSectionContinuation cont = incoming.getScrollToOutlineSectionContinuation();
            final String cursorName = cont.hasSectionId() ? cont.getSectionId() : "";
            _editorView.editorShowOutlineSectionsView(cursorName);
        }
    }

    /**
     * Forwards the outline entries and their minimum indent to the editor view whenever a document
     * is set.
     */
    @Override
    public void onOutlineSectionsChange(bridge.FromJs incoming) {
        if (_document != null) {
            final bridge.FromJs.OutlineSectionsDidChange msg = incoming.getOutlineSectionsDidChange();
            _editorView.updateOutlineSections(msg.getOutlineSectionsList(), msg.getMinIndent());
        }
    }

    @Override
    public void requestAccess() {
        if (_document != null && !_document.isLoading()) {
            _delegate.showRequestAccessDialogFromDocumentView();
        }
    }

    @Override
    public void showBreadcrumbMenu() {
        _delegate.openBreadcrumbMenu();
    }

    /**
     * Opens an object in a new activity. The secret path is preferred over the object id for
     * building the intent; for secret-path links, a section or message id is also added as an
     * extra, chosen by the id type.
     */
    @Override
    public void openObject(bridge.FromJs incoming) {
        bridge.FromJs.OpenObjectInNewWindow msg = incoming.getOpenObjectInNewWindow();
        String objectId = msg.getObjectId();
        Intent intent = Urls.intentForId(msg.hasSecretPath() ? msg.getSecretPath() : objectId, ServerConfig.getCurrent());
        if (msg.hasSecretPath()) {
            if(Ids.getType(msg.getObjectId()) == id.Type.SECTION) {
                intent.putExtra("ThreadTestingActivity.EXTRA_SECTION_ID", msg.getObjectId());
            } else if(Ids.getType(msg.getObjectId()) == id.Type.MESSAGE) {
                intent.putExtra("ThreadTestingActivity.EXTRA_MESSSAGE_ID", msg.getObjectId());
            }
        }
        // The new-task flag is added because startActivity is called through the context field.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _context.startActivity(intent);
        _delegate.overridePendingTransition(R.anim.slide_in_to_west, R.anim.slide_out_to_west);
    }

    @Override
    public void openLink(bridge.FromJs incoming) {
        Urls.openUrl(incoming.getOpenLink().getUrl(), ServerConfig.getCurrent());
        _delegate.overridePendingTransition(R.anim.slide_in_to_west, R.anim.slide_out_to_west);
    }

    /**
     * The responder is called only when the lightbox reports back, and the response carries just
     * the success flag; the error text and progress bar are not passed to JS.
     */
    @Override
    public void openLightbox(bridge.FromJs incoming, final JsNativeBridge.Responder responder) {
        final String threadId = incoming.getOpenLightbox().getThreadId();
        final syncer.Message.File file = incoming.getOpenLightbox().getFile();
        Lightbox.Listener listener = new Lightbox.Listener() {
            @Override
            public void callback(boolean success, String error, syncer.Message.File file, ProgressBar progressBar) {
                bridge.FromJsResponse.Builder resp = bridge.FromJsResponse.newBuilder();
                bridge.FromJsResponse.OpenLightbox.Builder lightboxResponse = bridge.FromJsResponse.OpenLightbox.newBuilder();
                lightboxResponse.setSuccess(success);
                resp.setOpenLightbox(lightboxResponse.build());
                responder.respond(resp.build());
            }
        };
        Lightbox.instance().open(_editorView, threadId, file, null, listener);
    }

    @Override
    public void unfreezeScrolling() {
        _editorView.correctToolbarVisibility();
    }

    /**
     * Prints the document through the platform print service. JS is told the request succeeded
     * before the PDF is downloaded, and the real outcome is shown to the user natively. It differs
     * from exportToPdf only in the boolean passed to downloadPdfDocument and in what happens to
     * the downloaded file.
     */
    @Override
    public void printDocument(bridge.FromJs incoming, final JsNativeBridge.Responder responder) {
        bridge.FromJs.PrintDocument msg = incoming.getPrintDocument();
        bridge.FromJsResponse.Builder resp = bridge.FromJsResponse.newBuilder();
        bridge.FromJsResponse.PrintDocument.Builder printDocumentMsg = bridge.FromJsResponse.PrintDocument.newBuilder();
        printDocumentMsg.setSuccess(true);
        resp.setPrintDocument(printDocumentMsg.build());
        responder.respond(resp.build());
        

        final ProgressDialog dialog = Dialogs.showProgressDialog(_context, __("Preparing document for printing…"));
        final syncer.Document documentProto = _document.getProto();
        final String documentId = msg.getDocumentId();
        final String secretPath = msg.getSecretPath();
        final String documentHtml = msg.getDocumentHtml();
        final String printOptions = msg.getPrintOptions();
        final String printOptionsBinary = msg.getPrintOptionsBinary();
        final String blobIds = msg.getBlobIds();
        // A document without a title is printed under the localized "Untitled" title.
        final String title;
        if (documentProto.hasTitle()){
            title = documentProto.getTitle();
        } else {
            title = __("Untitled");
        }
        Syncer syncer = SyncerManager.get(_activity);
        syncer.getUserApi().downloadPdfDocument(documentId, secretPath, title, documentHtml, printOptions, printOptionsBinary, blobIds, true,
                new Callback<File>() {
                    @Override
                    public void onResult(File result) {
                        // A null file counts as a failure and uses the same error path as an
                        // exception, which also closes the progress dialog.
                        if (result != null) {
                            dialog.dismiss();
                            PrintManager printManager = (PrintManager) _activity.getSystemService(Activity.PRINT_SERVICE);
                            PrintDocumentAdapter printAdapter = new PrintPdfDocumentAdapter(result);
                            printManager.print(title, printAdapter, null);
                        } else {
                            onException(null);
                        }
                    }

                    @Override
                    public void onException(Exception ex) {
                        Logging.e(TAG, "Print failed");
                        dialog.dismiss();
                        Dialogs.showGenericDialog(_activity, __("Print Error"),
                                __("We could not print your document at this time. Please try again later."));
                    }
                });
    }

    /**
     * Downloads the document as a PDF and opens it in a viewer app. As with printing, JS receives
     * success right away and failures are reported natively.
     */
    @Override
    public void exportToPdf(bridge.FromJs incoming, final JsNativeBridge.Responder responder) {
        bridge.FromJs.ExportToFile msg = incoming.getExportToFile();
        bridge.FromJsResponse.Builder resp = bridge.FromJsResponse.newBuilder();
        bridge.FromJsResponse.ExportToFile.Builder exportToFileMsg = bridge.FromJsResponse.ExportToFile.newBuilder();
        exportToFileMsg.setSuccess(true);
        resp.setExportToFile(exportToFileMsg.build());
        responder.respond(resp.build());
        

        final ProgressDialog dialog = Dialogs.showProgressDialog(_context, __("Exporting PDF file…"));
        final syncer.Document documentProto = _document.getProto();
        final String documentId = msg.getDocumentId();
        final String secretPath = msg.getSecretPath();
        final String documentHtml = msg.getDocumentHtml();
        final String printOptions = msg.getPrintOptions();
        final String printOptionsBinary = msg.getPrintOptionsBinary();
        final String blobIds = msg.getBlobIds();
        final String title;
        if (documentProto.hasTitle()){
            title = documentProto.getTitle();
        } else {
            title = __("Untitled");
        }
        Syncer syncer = SyncerManager.get(_activity);
        syncer.getUserApi().downloadPdfDocument(documentId, secretPath, title, documentHtml, printOptions, printOptionsBinary, blobIds, false,
                new Callback<File>() {
                    @Override
                    public void onResult(File result) {
                        if (result != null) {
                            dialog.dismiss();
                            // Registers the file with the media scanner so it appears among the
                            // device's files, then builds a FileProvider content URI for it.
                            MediaScannerConnection.scanFile(_context, new String[]{result.getAbsolutePath()},
                                    new String[]{"application/pdf", "*/*"}, null);
                            Uri uri = FileProviderUtil.getUri(_context, result);
                            Intent promptOpen = new Intent(Intent.ACTION_VIEW);
                            // The read grant lets the chosen viewer open the content URI, and the
                            // new-task flag is needed because the context field starts the
                            // activity.
                            promptOpen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            promptOpen.setDataAndType(uri, "application/pdf");
                            try {
                                _context.startActivity(promptOpen);
                            } catch (ActivityNotFoundException e) {
                                Logging.e(TAG, "Could not view PDF file: " + e);
                                Dialogs.showGenericDialog(_activity, __("Error Opening PDF"),
                                        __("We could not find a suitable application to view your PDF"));
                            }
                        } else {
                            onException(null);
                        }
                    }

                    @Override
                    public void onException(Exception ex) {
                        Logging.d(TAG, "PDF export failed");
                        dialog.dismiss();
                        Dialogs.showGenericDialog(_activity, __("Export Error"),
                                __("We could not open the PDF file for your document at this time. Please try again later."));
                    }
                });
    }

    @Override
    public void sfdcOpenRecordView(bridge.FromJs.SfdcOpenRecordView message) {
        // Requests without a record view id or a control id are ignored.
        if (message.getRecordViewIdBytes().isEmpty() || message.getControlId().isEmpty()) return;
        _editorView.editorShowSfdcRecordView(message.getRecordViewIdBytes(), message.getControlId(), message.getSelectedField());
    }

    @Override
    public void imageSectionShowMenu(bridge.FromJs incoming) {
        final bridge.FromJs.ImageSectionShowMenu msg = incoming.getImageSectionShowMenu();
        doShowMediaMenu(msg.getSectionId(), msg.getThreadId(), msg.getHash(), false);
    }

    @Override
    public void videoSectionShowMenu(bridge.FromJs incoming) {
        final bridge.FromJs.VideoSectionShowMenu msg = incoming.getVideoSectionShowMenu();
        doShowMediaMenu(msg.getSectionId(), msg.getThreadId(), msg.getHash(), true);
    }

    /**
     * Shows the action menu for an image or video section and dismisses any menu already open, so
     * only one is visible at a time. Items depend on whether a file exists (non-empty hash) and
     * whether the thread allows editing: with a file in a read-only thread only Comment (video) or
     * Save (image) is offered; with a file in an editable thread Delete and Replace are added;
     * with no file, choosing media and Delete are offered whatever the edit permission.
     */
    private void doShowMediaMenu(final String sectionId, final String threadId, final String hash,
            final boolean isVideo) {
        if (_dialogFragment != null) {
            _dialogFragment.dismiss();
        }
        final FragmentActivity activity = (FragmentActivity)_editorView.getContext();
        final DbThread thread = (DbThread)SyncerManager.get(activity).getObject(ByteString.copyFromUtf8(threadId));
        // The thread's secret path is passed to the blob download so Save can fetch the file.
        final String secretPath = thread.getAuthSecretPath();
        final boolean readOnly = !thread.allowEditDocument();
        _dialogFragment = ActionModeFragment.show(activity, new ActionMode.Callback() {
            @Override public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                if (!hash.isEmpty() && readOnly) {
                    if (isVideo) {
                        menu.add(0, MENU_ITEM_HIGHLIGHT, 0, __("Comment"));
                    } else {
                        menu.add(0, MENU_ITEM_SAVE, 0, __("Save"));
                    }
                } else if (!hash.isEmpty()) {
                    if (isVideo) {
                        menu.add(0, MENU_ITEM_HIGHLIGHT, 0, __("Comment"));
                    } else {
                        menu.add(0, MENU_ITEM_SAVE, 0, __("Save"));
                    }
                    menu.add(0, MENU_ITEM_DELETE, 0, __("Delete"));
                    menu.add(0, MENU_ITEM_REPLACE, 0, __("Replace"));
                } else {
                    menu.add(0, MENU_ITEM_REPLACE, 0, __(isVideo ? "Choose Video" : "Choose Image"));
                    menu.add(0, MENU_ITEM_DELETE, 0, __("Delete"));
                }
                return true;
            }

            @Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                switch (item.getItemId()) {
                    case MENU_ITEM_HIGHLIGHT:
                        _jsBridge.highlightSection(sectionId);
                        mode.finish();
                        return true;
                    case MENU_ITEM_REPLACE:
                        doPickSectionMedia(sectionId, threadId, isVideo);
                        mode.finish();
                        return true;
                    case MENU_ITEM_DELETE:
                        _jsBridge.deleteSection(sectionId);
                        mode.finish();
                        return true;
                    case MENU_ITEM_SAVE:
                        // A Save request installs a new listener, which makes any older pending
                        // download's callback return without storing anything.
                        _downloadListener = new ImageDownloader.Listener() {
                            @Override public void loadedImage(String url, Bitmap bitmap, Exception e) {
                                if (_downloadListener != this) {
                                    return;
                                }
                                _downloadListener = null;
                                if (bitmap != null) {
                                    storeBitmap(bitmap);
                                } else {
                                    Dialogs.showServiceError(activity, e);
                                }
                            }
                        };
                        // The blob is addressed as thread id, a slash, then the file hash, for
                        // example "T1/abc" for thread "T1" and hash "abc".
                        Downloader.Params params = new Downloader.Params();
                        params.setAuthToken(MultiAccount.instance().getAccessToken());
                        params.setHost(Downloader.Host.QUIP_BLOB);
                        params.setPath(threadId + "/" + hash);
                        params.setSecretPath(secretPath);
                        // A bitmap returned right away is stored immediately; otherwise the
                        // listener stores it or shows a service error when the download finishes.
                        Bitmap bitmap = Statics.imageDownloader().load(params, _downloadListener);
                        if (bitmap != null) {
                            storeBitmap(bitmap);
                        }
                        mode.finish();
                        return true;
                    default:
                        return false;
                }
            }

            // Saves the bitmap to the device image gallery using the hash as its title and an
            // empty description, then confirms with a toast.
            private void storeBitmap(Bitmap bitmap) {
                MediaStore.Images.Media.insertImage(_context.getContentResolver(), bitmap, hash, "");
                Toast.makeText(_context, __("Image saved [confirmation that image was successfully saved to phone]"),
                        Toast.LENGTH_SHORT).show();
            }

            @Override public void onDestroyActionMode(ActionMode mode) {
            }
        }, ActionModeFragment.DismissMode.DISMISS_ON_TOUCH_TOUCH_OUTSIDE);
    }

    /**
     * The target must be stored before the delegate starts the picker, because every later pick,
     * upload and cancel callback reads these fields.
     */
    private void doPickSectionMedia(final String sectionId, final String threadId, final boolean isVideo) {
        _mediaSectionId = sectionId;
        _mediaThreadId = threadId;
        _delegate.pickMedia(isVideo);
    }

    @Override
    public void imageSectionPick(bridge.FromJs incoming) {
        final bridge.FromJs.ImageSectionPick msg = incoming.getImageSectionPick();
        doPickSectionMedia(msg.getSectionId(), msg.getThreadId(), false);
    }

    @Override
    public void videoSectionPick(bridge.FromJs incoming) {
        final bridge.FromJs.VideoSectionPick msg = incoming.getVideoSectionPick();
        doPickSectionMedia(msg.getSectionId(), msg.getThreadId(), true);
    }

    @Override
    public void focusedSectionOrStyleDidChange(bridge.FromJs incoming) {
        final bridge.FromJs.FocusedSectionOrStyleDidChange msg = incoming.getFocusedSectionOrStyleDidChange();
        _editorView.editorDidSectionStyleChange(msg);
        _editorView.editorSetAnnotationButtonState(msg.getAnnotationState());
    }

    /**
     * Replaces the cached selection-menu commands and updates the annotation button from the same
     * message.
     */
    @Override
    public void editingMenuUpdate(bridge.FromJs incoming) {
        final bridge.FromJs.EditingMenuUpdate msg = incoming.getEditingMenuUpdate();
        doUpdateEditingMenu(msg);
        _editorView.editorSetAnnotationButtonState(msg.getAnnotationState());
    }

    /**
     * Clearing first means the list always matches the latest JS message exactly, and the command
     * order becomes the menu order.
     */
    private void doUpdateEditingMenu(bridge.FromJs.EditingMenuUpdate message) {
        _editingMenuCommands.clear();
        for (bridge.FromJs.EditingMenuUpdate.Command command : message.getCommandsList()) {
            _editingMenuCommands.add(new EditingMenuCommand(command.getId(), command.getLabel()));
        }
    }

    @Override
    public void setClipboardData(bridge.FromJs incoming) {
        final bridge.FromJs.SetClipboardData msg = incoming.getSetClipboardData();
        doSetClipboardData(msg.getClipboard().getText(), msg.getClipboard().getHtml());
    }

    @Override
    public void showToast(bridge.FromJs incoming) {
        final bridge.FromJs.ShowToast msg = incoming.getShowToast();
        Toast.makeText(_context, msg.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes text to the system clipboard. Null plain text means nothing is copied; HTML, when
     * present, goes into an HTML clip that also carries the plain text.
     */
    public void doSetClipboardData(String plainText, String htmlText) {
        if (plainText == null) {
            return;
        }
        ClipData clip;
        if (htmlText != null) {
            clip = ClipData.newHtmlText(null, plainText, htmlText);
        } else {
            clip = ClipData.newPlainText(null, plainText);
        }
        try {
            _clipboardManager.setPrimaryClip(clip);
        } catch (SecurityException e) {
            Logging.w(TAG, "Error copying to clipboard", e);
            Toast.makeText(_context, __("Could not copy to clipboard."), Toast.LENGTH_SHORT).show();
        } catch (IllegalStateException e) {
            Logging.w(TAG, "Error copying to clipboard", e);
            Toast.makeText(_context, __("Could not copy to clipboard."), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * After logout there is no database to call, so the request is dropped and JS receives no
     * response.
     */
    @Override
    public void callHandler(final bridge.FromJs incoming,
                            final JsNativeBridge.Responder responder) {
        final com.syrovio.proto.syncer.CallHandler.Request msg = incoming.getCallHandler();
        if (SyncerManager.get(_context) == null) {
            return;
        }
        callHandlerBinary(incoming, responder, msg);
    }

    /**
     * Runs a handler request from JS on the database asynchronously and answers JS through the
     * responder. Any resulting changes are returned to JS in the response and are also applied to
     * the database on the syncer's worker thread as a data-change notification.
     */
    private void callHandlerBinary(final bridge.FromJs incoming,
                                   final JsNativeBridge.Responder responder,
                                   final com.syrovio.proto.syncer.CallHandler.Request msg) {
        final Database db = SyncerManager.get(_context).getDatabase();
        db.callHandlerBinaryAsync(app.proto.RpcOperations.Operation.lookup(msg.getHandler()), msg.getRequestBinary(), new Database.HandlerBinaryCallback() {
            @Override
            public void onComplete(boolean success, ByteString responseBinary, final syncer.ChangesData changes) {
                final com.syrovio.proto.syncer.CallHandler.Response.Builder callHandlerResponse = com.syrovio.proto.syncer.CallHandler.Response.newBuilder();
                callHandlerResponse.setSuccess(success);
                callHandlerResponse.setResponseBinary(responseBinary);
                if (changes != null) {
                    // Apply the changes to the back end database asynchronously.
                    // Simulate a data change notification.
                    final Syncer syncer = SyncerManager.get(_context);
                    syncer.getWorker().post(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is set only while onDataChanged runs, and the finally block
                            // clears it even if that call throws, so it never stays set.
                            _jsBridge.setNotifyingSyncerDelegatesOfChanges(true);
                            try {
                                SyncerManager.get(_context).getDatabase().onDataChanged(changes);
                            } finally {
                                _jsBridge.setNotifyingSyncerDelegatesOfChanges(false);
                            }
                        }
                    });
                    callHandlerResponse.setChanges(changes);
                }
                // The response is sent without waiting for the posted worker task, so JS may
                // receive the changes before the database has applied them.
                responder.respond(bridge.FromJsResponse
                        .newBuilder()
                        .setCallHandler(callHandlerResponse)
                        .build());
            }
        });
    }

    /**
     * Reader mode locks the activity to landscape; otherwise the orientation is left to the
     * system. Immersive flags are ORed onto the original system UI value whenever reader mode or
     * fullscreen is on; otherwise the original value is written back, which clears flags added
     * earlier. For example, with an original value of 0, entering reader mode sets the six layout,
     * hide and immersive flags, and leaving it restores 0.
     */
    private void updateWindowFlags() {
        _activity.setRequestedOrientation(_inReaderMode
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        if (_defaultSystemUiVisibility == null) {
            _defaultSystemUiVisibility = _activity.getWindow().getDecorView().getSystemUiVisibility();
        }
        _activity.getWindow().getDecorView()
                .setSystemUiVisibility(_defaultSystemUiVisibility |
                        ((_inReaderMode || _inFullscreen)
                                ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                : 0));
    }

    @Override
    public void setReaderMode(bridge.FromJs incoming) {
        doSetReaderMode(incoming.getSetReaderMode().getInReaderMode());
    }

    /**
     * A ReaderModeState is created or dropped only when the mode actually changes, so repeated
     * calls with the same value keep its landscape history. onExitReaderMode runs on every call
     * with false, including when reader mode was already off.
     */
    private void doSetReaderMode(boolean inReaderMode) {
        if (_inReaderMode != inReaderMode) {
            _inReaderModeState = inReaderMode ? new ReaderModeState(_orientation) : null;
        }
        _inReaderMode = inReaderMode;
        updateWindowFlags();
        if (!inReaderMode) {
            _delegate.onExitReaderMode();
        }
    }

    public boolean isInReaderMode() {
        return _inReaderMode;
    }

    /**
     * Only sends the request to JS; _inReaderMode changes only through doSetReaderMode.
     */
    public void forceReaderMode(boolean isReaderMode) {
        _jsBridge.forceReaderMode(isReaderMode);
    }

    @Override
    public void setFullscreen(bridge.FromJs fromJs) {
        // Fullscreen is tracked separately from reader mode; either one enables the immersive
        // window flags.
        _inFullscreen = fromJs.getSetFullscreen().getIsFullscreen();
        updateWindowFlags();
    }

    public boolean isInFullscreen() {
        return _inFullscreen;
    }

    @Override
    public void touchstartInsideScrollable() {
        // Stops the parent views from taking over the gesture, so the scrollable element inside
        // the web page receives the touch events.
        _editorView.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void spreadsheetDidBlur() {
        _editorView.setToolMode(BASIC_MODE);
    }

    /**
     * Passes the focused cell, its commands, value and ghost content, and whether it is locked or
     * part of an import, to the editor view.
     */
    @Override
    public void spreadsheetFocusDidChange(bridge.FromJs incoming) {
        bridge.FromJs.SpreadsheetFocusDidChange msg = incoming.getSpreadsheetFocusDidChange();
        bridge.CellReference cellReference = msg.getFocusCellReference();
        List<parts.UiCommand> commands = msg.getCommandsList();
        String cellValue = msg.getFocusCellValue();
        String identifier = msg.getSpreadsheetId();
        String ghostText = msg.getGhostContentPositionExpr();
        boolean inReadOnlySection = msg.getInLockedCell();
        boolean cellInImportRange = msg.getInImportCell();

        _editorView.setSpreadsheetCellReference(cellReference, identifier, commands, cellValue, ghostText, inReadOnlySection, cellInImportRange);
    }

    /**
     * The cell reference is set before switching to SPREADSHEET_EDIT_MODE, so the edit mode opens
     * on the new cell; edited cells are passed as unlocked and without ghost text.
     */
    @Override
    public void spreadsheetCellEditorStart(bridge.FromJs incoming) {
        bridge.FromJs.SpreadsheetCellEditorStart msg = incoming.getSpreadsheetCellEditorStart();
        bridge.CellReference cellReference = msg.getEditCellReference();
        String identifier = cellReference.getSpreadsheetId();
        List<parts.UiCommand> commands = msg.getCommandsList();
        String cellValue = msg.getEditCellValue();

        _editorView.setSpreadsheetCellReference(cellReference, identifier, commands, cellValue, null, false, false);
        _editorView.setToolMode(SPREADSHEET_EDIT_MODE);
    }

    @Override
    public void spreadsheetInsertText(bridge.FromJs incoming) {
        bridge.FromJs.SpreadsheetInsertText msg = incoming.getSpreadsheetInsertText();
        String text = msg.getText();
        boolean isRanges = msg.getIsReference();
        Logging.d(TAG, "Insertion: " + text + " (is reference? " + isRanges + ")");
        _editorView.insertSpreadsheetText(text, isRanges);
    }

    @Override
    public void spreadsheetCommandsDidChange(bridge.FromJs incoming) {
        bridge.FromJs.SpreadsheetCommandsDidChange msg = incoming.getSpreadsheetCommandsDidChange();
        _editorView.updateSpreadsheetCommands(msg.getCommandsList());
    }

    /**
     * Ranges are converted into (start, length) pairs, not start and end: start 4 with length 3
     * covers character offsets 4 to 6. Function and selection ranges are kept in separate lists.
     */
    @Override
    public void spreadsheetHighlightFormula(bridge.FromJs incoming) {
        bridge.FromJs.SpreadsheetHighlightFormula msg = incoming.getSpreadsheetHighlightFormula();

        List<Pair<Integer, Integer>> functionRanges = new ArrayList<Pair<Integer, Integer>>();
        for (bridge.FromJs.SpreadsheetHighlightFormula.Range range: msg.getFunctionsList()) {
            int start = range.getStart(), length = range.getLength();
            Logging.d(TAG, "Function range: start = " + start + ", length = " + length);

            functionRanges.add(new Pair<Integer, Integer>(start, length));
        }
        List<Pair<Integer, Integer>> selectionRanges = new ArrayList<Pair<Integer, Integer>>();
        for (bridge.FromJs.SpreadsheetHighlightFormula.Range range: msg.getSelectionsList()) {
            int start = range.getStart(), length = range.getLength();
            Logging.d(TAG, "Selection range: start = " + start + ", length = " + length);

            selectionRanges.add(new Pair<Integer, Integer>(start, length));
        }

        _editorView.highlightFormula(functionRanges, selectionRanges);
    }

    /**
     * Replaces a temporary row id with its permanent id in the editor view; column ids are handled
     * the same way below.
     */
    @Override
    public void spreadsheetRemapRowId(bridge.FromJs incoming) {
        bridge.FromJs.SpreadsheetRemapId msg = incoming.getSpreadsheetRemapRowId();
        String identifier = msg.getId();
        String tempIdentifier = msg.getTempId();

        _editorView.remapRowId(identifier, tempIdentifier);
    }

    @Override
    public void spreadsheetRemapColId(bridge.FromJs incoming) {
        bridge.FromJs.SpreadsheetRemapId msg = incoming.getSpreadsheetRemapColId();
        String identifier = msg.getId();
        String tempIdentifier = msg.getTempId();

        _editorView.remapColId(identifier, tempIdentifier);
    }

    @Override
    public void miniAppTypesDidChange(bridge.FromJs incoming) {
        bridge.FromJs.MiniAppTypesDidChange didChange = incoming.getMiniAppTypesDidChange();
        _availableTypes.clear();
        _availableTypes.addAll(didChange.getAvailableTypesList());
    }

    /**
     * Returns the live list rather than a copy, so callers see later updates and clears.
     */
    public List<threads.MiniAppMode.Type> getAvailableMiniAppTypes() {
        return _availableTypes;
    }

    @Override
    public void autocompleteShowResults(bridge.FromJs incoming) {
        bridge.FromJs.AutocompleteShowResults msg = incoming.getAutocompleteShowResults();
        _editorView.showMentions(msg.getResults(), msg.getToken());
    }

    @Override
    public void autocompleteReset() {
        _editorView.resetAutocompleteResults();
    }

    @Override
    public void autocompleteSelectDefaultResult() {
        _editorView.selectDefaultAutocompleteResult();
    }

    /**
     * Opens or moves an annotation tab once JS reports where it is anchored. A continuation
     * without a token is always accepted. One with a token must match the newest request, and the
     * token is then cleared, so a repeated continuation with the same token is dropped.
     */
    @Override
    public void annotationOpenUpdateTabContinuation(bridge.FromJs incoming) {
        final bridge.FromJs.AnnotationOpenUpdateTabContinuation msg = incoming.getAnnotationOpenUpdateTabContinuation();
        if (!TextUtils.isEmpty(msg.getToken()) && !msg.getToken().equals(_annotationTabToken)) {
            return;
        }
        _annotationTabToken = null;
        // The anchor is built from left, top, width and height, with each edge rounded: left 10.4
        // and width 20.3 give left 10 and right round(30.7), which is 31.
        final Rect anchor = new Rect(
                Math.round(msg.getAnchorLeft()),
                Math.round(msg.getAnchorTop()),
                Math.round(msg.getAnchorLeft()+msg.getAnchorWidth()),
                Math.round(msg.getAnchorTop()+msg.getAnchorHeight()));
        if (msg.getOpen()) {
            _delegate.doOpenAnnotationTab(msg.getId(), msg.getSectionHighlight(), anchor,
                    msg.getDetached(), msg.getDeleted(), msg.getAnchorInGutter(),
                    msg.getFocusInput(), msg.getNewlyCreated(), _document, _editorView, _quipViewManager);
        } else {
            _delegate.doUpdateAnnotationTab( msg.getId(), anchor, msg.getAnchorInGutter(), _editorView);
        }
    }

    /**
     * Marks the document as loaded and replays the most recent annotation tab request that arrived
     * too early, clearing it first so it runs only once.
     */
    @Override
    public void annotationOpenPending() {
        _isDocumentLoaded = true;
        if (_pendingAnnotationTabOpen != null) {
            String id = _pendingAnnotationTabOpen;
            _pendingAnnotationTabOpen = null;
            openAnnotationTab(id, _pendingAnnotationTabFocusInput);
        }
    }

    public void updateAnnotationTab(String id, int top) {
        _jsBridge.updateAnnotationTab(id, top);
    }

    public boolean isAnnotationTabOpen() {
        return _isAnnotationTabOpen;
    }

    /**
     * Only the latest pending request is kept; makePendingFocusSectionVisible replays it with its
     * allowMorph.
     */
    public void makeSectionVisible(ByteString sectionId, boolean scrollToTop, boolean allowMorph) {
        // Wait until incremental loading has finished; until then remember the section.
        if (!_finishedIncrementalLoading) {
            // Each new early request overwrites the previous one.
            _pendingFocusSectionId = sectionId;
            _pendingFocusSectionShouldScrollToTop = scrollToTop;
            _pendingFocusSectionAllowMorph = allowMorph;
            return;
        }

        _jsBridge.makeSectionVisible(sectionId, scrollToTop, allowMorph);
    }

    public void resumeNavBarReaction() {
        _jsBridge.resumeNavBarReaction();
    }

    /**
     * The flag is set before the replay, so the replayed makeSectionVisible goes straight to JS
     * instead of being queued again. The id and scroll flag are cleared; the morph flag is only
     * overwritten by the next early request.
     */
    @Override
    public void makePendingFocusSectionVisible() {
        _finishedIncrementalLoading = true;

        if (_pendingFocusSectionId != null) {
            final boolean scrollToTop = _pendingFocusSectionShouldScrollToTop;
            final ByteString sectionId = _pendingFocusSectionId;
            _pendingFocusSectionId = null;
            _pendingFocusSectionShouldScrollToTop = false;
            makeSectionVisible(sectionId, scrollToTop, _pendingFocusSectionAllowMorph);
        }
    }

    /**
     * Resets both loading flags so annotation and focus requests are held again until the new load
     * signals progress. It sends LOAD_DOCUMENT only when a document is set and the editor is
     * initialized.
     */
    public void loadDocument() {
        _isDocumentLoaded = false;
        _finishedIncrementalLoading = false;
        Logging.d(TAG, String.format("loadDocument(%b, %b)", _document != null, isEditorInitialized()));
        if (_document != null && isEditorInitialized()) {
            // With a copy source, its id is sent as the document to load and makeCopy is true;
            // otherwise the document's own id is sent with makeCopy false. The thread id always
            // comes from the current document.
            DbObject copyObj = (_copyDocument != null) ? _copyDocument : _document;
            boolean makeCopy = (_copyDocument != null);
            _jsBridge.invoke(bridge.ToJs.newBuilder()
                    .setOp(bridge.ToJs.Op.LOAD_DOCUMENT)
                    .setLoadDocument(bridge.ToJs.LoadDocument.newBuilder()
                            .setCopyDocumentIdBytes(copyObj.getId())
                            .setThreadIdBytes(_document.getThread().getId())
                            .setMakeCopy(makeCopy)
                            .setInReaderMode(_inReaderMode))
                    .build());
        }
    }

    /**
     * Before the document has loaded, only the request is stored. After that, the chin height is 0
     * on tablets, and a new token is created so continuations from earlier opens are rejected.
     */
    @Override
    public void openAnnotationTab(String id, boolean focusInput) {
        if (!_isDocumentLoaded) {
            _pendingAnnotationTabOpen = id;
            _pendingAnnotationTabFocusInput = focusInput;
            return;
        }
        int chinHeight = Config.isTablet() ? 0 : AnnotationTab.getChinHeightDp(_context);
        _annotationTabToken = UUID.randomUUID().toString();
        _jsBridge.openAnnotationTab(id, focusInput, chinHeight, _annotationTabToken);
        _isAnnotationTabOpen = true;
    }

    /**
     * Maps toolbar button ids to editor actions. Style buttons set the section style on the view,
     * switch to STYLE_MODE and also tell JS the current style; an unknown id is logged as an
     * exception.
     */
    @Override
    public void onToolbarClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.annotation) {
            _jsBridge.executeEditingMenuCommand("insert-annotation");
        } else if (viewId == R.id.insert) {
            _jsBridge.startInsertingFigure();
        } else if (viewId == R.id.unindent) {
            _jsBridge.changeIndentation(false);
        } else if (viewId == R.id.indent) {
            _jsBridge.changeIndentation(true);
        } else if (viewId == R.id.style) {
            _editorView.setToolMode(STYLE_MODE);
        } else if (viewId == R.id.done) {
            _editorView.stopEditing(true);
        } else if (viewId == R.id.paragraph_style) {
            _editorView.setSectionStyle(TEXT_PLAIN_STYLE);
            _editorView.setToolMode(STYLE_MODE, true, false);
            setCurrentStyle(TEXT_PLAIN_STYLE);
        } else if (viewId == R.id.header_style) {
            _editorView.setSectionStyle(TEXT_H3_STYLE);
            _editorView.setToolMode(STYLE_MODE, true, false);
            setCurrentStyle(TEXT_H3_STYLE);
        } else if (viewId == R.id.list_style) {
            _editorView.setSectionStyle(LIST_BULLET_STYLE);
            _editorView.setToolMode(STYLE_MODE, true, false);
            setCurrentStyle(LIST_BULLET_STYLE);
        } else if (viewId == R.id.text_alignment) {
            _editorView.setSectionAlignment();
            _editorView.setToolMode(STYLE_MODE, true, true);
        } else if (viewId == R.id.tiny_done) {
            _editorView.setToolMode(BASIC_MODE);
        } else if (viewId == R.id.bold) {
            _jsBridge.toggleInlineStyle("b");
        } else if (viewId == R.id.italic) {
            _jsBridge.toggleInlineStyle("i");
        } else if (viewId == R.id.underline) {
            _jsBridge.toggleInlineStyle("u");
        } else if (viewId == R.id.del) {
            _jsBridge.toggleInlineStyle("del");
        } else if (viewId == R.id.code) {
            _jsBridge.toggleInlineStyle("code");
        } else if (viewId == R.id.link) {
            _jsBridge.triggerFormatInspectorAction(bridge.ToJs.TriggerFormatInspectorAction.Action.LINK);
        } else if (viewId == R.id.highlight) {
            _jsBridge.triggerFormatInspectorAction(bridge.ToJs.TriggerFormatInspectorAction.Action.HIGHLIGHT);
        } else {
            Logging.logException(TAG, new IllegalStateException());
        }
    }


    /**
     * Only the mode's type is stored on the document, and a document must be set.
     */
    public void setMiniAppMode(threads.MiniAppMode mode) {
        _document.setMiniAppMode(mode.getType());
    }

    public void selectPersistentType(threads.MiniAppMode.Type type) {
        threads.MiniAppMode.Builder builder = threads.MiniAppMode.newBuilder();
        builder.setType(type);
        setMiniAppMode(builder.build());
    }

    public void invokeMessageOverBridge(bridge.ToJs message) {
        _jsBridge.invoke(message);
    }

    public void toggleDebugOverlay() {
        _jsBridge.toggleDebugOverlay();
    }

    /**
     * Clears the initialized flag before reloading, so executeJs calls and loadDocument treat the
     * editor as not loaded until the flag is set again.
     */
    public void debugReloadEditor() {
        Logging.i(TAG, "Reloading mobile.html...");
        Toast.makeText(_context, "Reloading mobile.html...", Toast.LENGTH_SHORT).show();

        _quipViewManager.getWebView().setIsEditorInitialized(false);
        _quipViewManager.reload();
    }

    /**
     * Unloads the document in JS and loads it again after 1000 ms on the main thread, without
     * reloading the page.
     */
    public void debugRecreateEditor() {
        Logging.i(TAG, "Recreating the editor...");
        Toast.makeText(_context, "Recreating the editor...", Toast.LENGTH_SHORT).show();
        _jsBridge.unloadDocument();
        Loopers.postDelayedMain(new Runnable() {
            @Override
            public void run() {
                loadDocument();
            }
        }, 1000);
    }

    public void sendDiagnosticReport() {
        _jsBridge.sendDiagnosticReport();
    }

    public void sendSyncerDiagnosticReport() {
        _jsBridge.sendSyncerDiagnosticReport(_context, _document.getThread().getId());
    }

    public void openModelBrowser() {
        _jsBridge.openModelBrowser();
    }

    /**
     * Toggles the overlay in JS and then reloads the editor page.
     */
    public void toggle10xDebugOverlay() {
        _jsBridge.toggle10xDebugOverlay();
        debugReloadEditor();
    }

    public void setCurrentStyle(section.Section.Style style) {
        _jsBridge.setCurrentStyle(style);
    }

    public void setCurrentAlignment(section.Section.TextAlignment alignment) {
        _jsBridge.setCurrentAlignment(alignment);
    }

    public void selectAutocompleteResult(final autocomplete.Type type, final ByteString value) {
        _jsBridge.selectAutocompleteResultType(type, value);
    }

    public void setFieldForSfdcMention(final String controlId, String fieldName) {
        _jsBridge.setSelectedFieldForSfdcRecord(controlId, fieldName);
    }

    public void selectAutocompleteSfdcMentionResult(final RecordId recordId, String name, String field) {
        _jsBridge.selectAutocompleteSfdcMentionResult(recordId, name, field);
    }

    public void resetAutocompleteResults() {
        _jsBridge.resetAutocompleteResults();
    }

    public void willStopEditing() {
        if (_document != null) {
            _jsBridge.willStopEditing();
        }
        if (_dialogFragment != null) {
            _dialogFragment.dismiss();
            _dialogFragment = null;
        }
    }

    /**
     * Repeated heights are not sent again; only a changed value reaches JS.
     */
    public void setKeyboardMetrics(int heightDp) {
        if (_keyboardHeightDp == heightDp) {
            return;
        }

        _keyboardHeightDp = heightDp;
        _jsBridge.setKeyboardMetrics(heightDp);
    }

    /**
     * Asks JS to print the current document by its id; a document must be set.
     */
    public void printDocument() {
        _jsBridge.printDocument(_document.getId());
    }

    public void exportToPdf() {
        _jsBridge.exportToPdf(_document.getId());
    }

    public void toggleCollapsedAllState(Boolean isCollapsed) {
        _jsBridge.toggleCollapsedAllState(isCollapsed);
    }

    /**
     * For video, JS is told the pick started and the upload begins at once. For an image, only the
     * pick start is sent, and the upload is done later in didScaleImage.
     */
    @Override
    public void didPickMedia(final String sessionId, final Uri uri, final Context context,
            final int orientation, final boolean isVideo) {
        if (isVideo) {
            _jsBridge.pickVideo(_mediaSectionId);
            didPickVideo(context.getContentResolver(), sessionId, uri);
        } else {
            _jsBridge.pickImage(_mediaSectionId);
        }
    }

    /**
     * Uploads the scaled image to the thread stored for the current pick and passes the result to
     * JS for the stored section.
     */
    @Override
    public void didScaleImage(final String hasBlobHash, Bitmap bitmap, Bitmap thumbnail, Uri bitmapUri) {
        Syncer syncer = SyncerManager.get(_activity);
        syncer.getUserApi().uploadImageAsync(hasBlobHash, bitmap, ByteString.copyFromUtf8(_mediaThreadId), new Callback<Pair<String, byte[]>>() {
            @Override
            public void onResult(Pair<String, byte[]> result) {
                _jsBridge.pickImageUploaded(_mediaSectionId, result);
            }

            @Override
            public void onException(Exception exception) {
                // The pick is cancelled in JS before the dialog is shown, so the section does not
                // stay waiting for a file that will never arrive.
                _jsBridge.pickImageCancelled(_mediaSectionId);
                AlertDialog.Builder builder = new AlertDialog.Builder(_context);
                builder.setTitle(__("Upload Error"));
                builder.setMessage(
                        __("We could not upload your image to Quip. There may be a problem with your network connection, or there may be a temporary error with the service."));
                builder.setPositiveButton(__("OK"), null);
                // The dialog is skipped while the activity is finishing; the JS pick has already
                // been cancelled either way.
                if (!_activity.isFinishing())
                    builder.create().show();
            }
        });
    }

    /**
     * Sends IMAGE_SECTION_PICK_CANCELED for the section of the current pick, so JS drops that
     * pick.
     */
    @Override
    public void didFailImageScale(String hasBlobHash) {
        JsNativeBridge jsBridge = _jsBridge;
        bridge.ToJs.Builder toJs = bridge.ToJs.newBuilder();
        toJs.setOp(bridge.ToJs.Op.IMAGE_SECTION_PICK_CANCELED);

        bridge.ToJs.ImageSectionPickCanceled.Builder cancelPick = bridge.ToJs.ImageSectionPickCanceled.newBuilder();
        cancelPick.setSectionId(_mediaSectionId);

        toJs.setImageSectionPickCanceled(cancelPick);

        jsBridge.invoke(toJs.build());
    }

    /**
     * Sends the video or image cancel message according to the media kind, always for the section
     * of the current pick; the request code is not used.
     */
    @Override public void didCancelPick(final int requestCode, final boolean isVideo) {
        if (isVideo) {
            JsNativeBridge jsBridge = _jsBridge;
            bridge.ToJs.Builder toJs = bridge.ToJs.newBuilder();
            toJs.setOp(bridge.ToJs.Op.VIDEO_SECTION_PICK_CANCELED);

            bridge.ToJs.VideoSectionPickCanceled.Builder cancelPick = bridge.ToJs.VideoSectionPickCanceled.newBuilder();
            cancelPick.setSectionId(_mediaSectionId);

            toJs.setVideoSectionPickCanceled(cancelPick);

            jsBridge.invoke(toJs.build());
        } else {
            JsNativeBridge jsBridge = _jsBridge;
            bridge.ToJs.Builder toJs = bridge.ToJs.newBuilder();
            toJs.setOp(bridge.ToJs.Op.IMAGE_SECTION_PICK_CANCELED);

            bridge.ToJs.ImageSectionPickCanceled.Builder cancelPick = bridge.ToJs.ImageSectionPickCanceled.newBuilder();
            cancelPick.setSectionId(_mediaSectionId);

            toJs.setImageSectionPickCanceled(cancelPick);

            jsBridge.invoke(toJs.build());
        }
    }

    /**
     * Uploads the picked video to the thread of the current pick; success passes the result to JS,
     * failure cancels the pick in JS and shows a dialog unless the activity is finishing.
     */
    public void didPickVideo(ContentResolver contentResolver, final String sessionId, final Uri uri) {
        Syncer syncer = SyncerManager.get(_activity);
        syncer.getUserApi().uploadVideoAsync(contentResolver, sessionId, uri, ByteString.copyFromUtf8(_mediaThreadId),
                new Callback<Pair<String, byte[]>>() {
                    @Override
                    public void onResult(Pair<String, byte[]> result) {
                        _jsBridge.pickVideoUploaded(_mediaSectionId, result);
                    }

                    @Override
                    public void onException(Exception exception) {
                        _jsBridge.pickVideoCancelled(_mediaSectionId);
                        AlertDialog.Builder builder = new AlertDialog.Builder(_context);
                        builder.setTitle(__("Upload Error"));
                        builder.setMessage(
                                __("We could not upload your video to Quip. There may be a problem with your network connection, or there may be a temporary error with the service."));
                        builder.setPositiveButton(__("OK"), null);
                        if (!_activity.isFinishing())
                            builder.create().show();
                    }
                });
    }

    @Override
    public void startMediaActivityForResult(Intent intent, int requestCode) {
        _delegate.startMediaActivityForResultFromDocumentView(intent, requestCode);
    }

    @Override
    public void requestMediaPermissions(String[] permissions, int requestCode) {
        _delegate.requestMediaPermissionsFromDocumentView(permissions, requestCode);
    }

    @Override
    public boolean showMediaPermissionRationale(String permission) {
        return Permissions.shouldShowRequestPermissionRationale(_activity, permission);
    }

    /**
     * Adds the cached editing commands to the web view's floating text-selection menu. Nothing is
     * added on API 23 and lower, or for action modes that are not floating.
     */
    @Override
    public void onStartWebViewActionMode(final ActionMode actionMode) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            return;
        }

        if (actionMode.getType() != ActionMode.TYPE_FLOATING) {
            return;
        }

        Menu menu = actionMode.getMenu();
        for (final EditingMenuCommand command : _editingMenuCommands) {
            // Each command is added with item id 0 in the secondary category, so the click
            // listener, not the item id, links the item to its command.
            MenuItem item = menu.add(0, 0, Menu.CATEGORY_SECONDARY, command.label);
            item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    _jsBridge.executeEditingMenuCommand(command.id);
                    actionMode.finish();
                    return true;
                }
            });
        }
    }

    /**
     * Leaves reader mode when the device returns to portrait after having been in landscape.
     * Example: entering reader mode in portrait and staying there never exits; rotating to
     * landscape sets the seen flag, and rotating back to portrait exits about one second later.
     */
    private class ReaderModeState {
        boolean _seenLandscape;

        ReaderModeState(int orientation) {
            updateState(orientation);
        }

        void updateState(int orientation) {
            // An undefined orientation is ignored completely and does not affect the landscape
            // history.
            if (orientation == Configuration.ORIENTATION_UNDEFINED) {
                return;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                _seenLandscape = true;
            }

            if (!_seenLandscape) {
                return;
            }

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // The 1000 ms delay and the identity check mean a stale task does nothing if
                // reader mode was left or entered again in the meantime.
                Loopers.postDelayedMain(new Runnable() {
                    @Override
                    public void run() {
                        if (_inReaderModeState == ReaderModeState.this) {
                            // Leave reader mode once the device is back in portrait orientation.
                            forceReaderMode(false);
                        }
                    }
                }, 1000);
            }
        }
    }
}
