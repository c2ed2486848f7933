/*
 * Hosts a document editor for one thread or document and links it to the activity's panels and
 * overlays. onCreate reads the arguments and starts loaders: one for the thread and its parent
 * document, one that finds an annotation from a message id, and one for a document to copy. Their
 * results land in fields, and flushPendingLoad opens the document in DocumentViewManager only when
 * the document, the editor and any requested copy are all present. Requests that arrive while
 * there is no editor, such as a starting section or an annotation to open, are stored and replayed
 * in onCreateView. The media picker's state is kept in savedState between onDestroyView and
 * onSaveInstanceState.
 */
package com.syrovio.docs;
import com.syrovio.core.util.Ids;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import anim.Interpolators;
import app.attachments.MediaPicker;
import com.syrovio.docs.login.LoginManager;
import com.google.common.base.Preconditions;
import app.config.DrawableIds;
import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringResources;
import app.ui3.IdentifiedTask;
import app.ui3.ScreenDensity;
import app.editor3.DocEditorView;
import app.editor3.DocumentViewManager;
import app.editor3.EditorWebViewController;
import app.editor.EditorToolbar;
import app.fetch.Callback;
import com.google.protobuf.ByteString;
import app.input.DocumentActionsListener;
import app.input.AnnotationFragment;
import app.input.AnnotationLoader;
import app.input.MessageThreadLoader;
import app.fetch.Logger2;
import app.editor2.MentionViewModel;
import app.proto.ProtoDescriptors;
import app.proto.SettingsProto;
import app.proto.ChangeLog;
import app.text3.LocalizedStrings;
import app.ui.ListenerRegistry;

import com.syrovio.model.DocumentModel;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.LocalDataStore;
import com.syrovio.model.MessageItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;

import java.util.List;

/**
 * Renders the thread contents within a WebView.
 */
public class WebViewFragment extends Fragment implements ListenerRegistry.Listener, DocEditorView, EditorToolbar.EditingStateListener {
    /**
     * Log tag, also used as the key prefix for the media picker's saved state.
     */
    public static final String TAG = Logger2.tag(WebViewFragment.class);

    /**
     * Argument keys written by newInstance and read in onCreate. A key is present only when its
     * value was non-null.
     */
    private static final String EXTRA_THREAD_ID = "WebViewFragment.THREAD_ID";
    private static final String EXTRA_DOCUMENT_ID = "WebViewFragment.DOCUMENT_ID";
    private static final String EXTRA_INIT_SECTION_ID =
        "WebViewFragment.EXTRA_INIT_SECTION_ID";
    private static final String INIT_ANNOTATION_ID = "WebViewFragment.INIT_ANNOTATION_ID";
    private static final String INIT_MESSAGE_ID = "WebViewFragment.INIT_MESSAGE_ID";
    /**
     * Not set in this class's shown code. showRequestAccessDialog relies on it being set before it
     * runs.
     */
    LoginManager loginManager;
    /**
     * Set when the thread loader finishes, and passed with document to setPresence.
     */
    private ThreadItem thread;
    /**
     * Taken from the arguments, then replaced by the loaded thread's id, so it is set even when
     * only a document id was given.
     */
    private ByteString threadId;
    private DocumentModel document;
    private ByteString documentId;
    /**
     * Non-null while a copy document is being waited for, which holds back flushPendingLoad.
     */
    private ByteString copyId;
    private DocumentModel copyDocument;
    /**
     * Null before onCreateView and after onDestroyView. Callers that may run outside the view's
     * lifetime check for null.
     */
    private EditorToolbar webView;
    /**
     * True only when the launching intent has a secret path that the thread shows its read-only
     * link to.
     */
    private boolean hasSecretPath;
    /**
     * Created in onCreateView and set to null in onDestroyView, so it follows the view's lifetime.
     */
    private DocumentViewManager editor;
    private MediaPicker mediaPicker;
    /**
     * Section from the arguments, kept until onCreateView can pass it to the editor.
     */
    ByteString initialSectionId;
    /** Initial annotation to open after the document has loaded */
    private String initAnnotationId;
    /**
     * Message id from the arguments. It is read once for the first annotation that opens, or used
     * to look up that annotation.
     */
    private String initMessageId;
    /** True if the pending annotation should be opened anchored. */
    private boolean anchorPending;
    private String openAnnotationId;
    /**
     * Snapshot of the picker state taken in onDestroyView, so onSaveInstanceState can still write
     * it after mediaPicker is gone.
     */
    private final Bundle savedState = new Bundle();

    /**
     * Scoped to the activity, so fragments of one activity share a single MentionViewModel. The
     * factory builds it in the session of the activity's signed-in user, not from this fragment's threadId.
     */
    private MentionViewModel createViewModel() {
        ByteString id = ((ThreadTestingActivity) getActivity()).getCurrentUserId();
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public ViewModel create(Class model) {
                return (ViewModel) model.cast(((App) (getActivity().getApplication())).createDocumentScope(id).getMentionViewModel());
            }
        };
        ViewModelProvider provider = new ViewModelProvider(getActivity(), factory);
        return provider.get(MentionViewModel.class);
    }

    private void flushPendingLoad() {
        // All three must hold: the document has loaded, the editor has none open yet, and any
        // requested copy has arrived. For example, with copyId set and copyDocument still null,
        // this waits until the copy loader's result calls updateViewVisibility again.
        boolean validate = document != null &&
            editor.getDocument() == null &&
            (copyId == null || copyDocument != null);
        if (!validate) { return; }
        editor.openDocument(document, copyDocument, hasSecretPath);
        // The copy fields are cleared once the editor has them, so a later editor, after the view
        // is recreated, opens the document without the copy.
        copyId = null;
        copyDocument = null;
    }

    /** Creates a new {@code WebViewFragment} for the given thread, which will open the document
     * that the thread is on.
     * @param initSectionId The section to navigate to, null if defaulting to top of doc. */
    public static WebViewFragment newInstance(Activity activity, String threadId, String documentId, String initSectionId, String initAnchorAnnotationId, String initAnchorMessageId) {
        // The activity type is checked because createViewModel and onAttach depend on
        // ThreadTestingActivity.
        Preconditions.checkArgument(activity instanceof ThreadTestingActivity);
        // At least one id is required. onCreate checks the same rule again against the stored
        // arguments.
        Preconditions.checkArgument(threadId != null || documentId != null);
        Bundle args = new Bundle();
        // Null options are left out of the bundle, so the getString calls in onCreate return null
        // for them.
        if (threadId != null) {
            args.putString(EXTRA_THREAD_ID, threadId);
        }
        if (documentId != null) {
            args.putString(EXTRA_DOCUMENT_ID, documentId);
        }
        if (initSectionId != null) {
            args.putString(EXTRA_INIT_SECTION_ID, initSectionId);
        }
        if (initAnchorAnnotationId != null) {
            args.putString(INIT_ANNOTATION_ID, initAnchorAnnotationId);
        }
        if (initAnchorMessageId != null) {
            args.putString(INIT_MESSAGE_ID, initAnchorMessageId);
        }
        WebViewFragment f = new WebViewFragment();
        f.setArguments(args);
        return f;
    }

    private void updateViewVisibility() {
        // The pending load is flushed before the visibility update, so a document that opens here
        // becomes visible in the same pass.
        flushPendingLoad();
        if (webView == null) {
            return;
        } else {
            // The view stays GONE while the document is null, which covers the read-only thread
            // case too.
            webView.setVisibility(document == null ? View.GONE : View.VISIBLE);
        }
    }

    public void saveDocument() {
        editor.sendDocumentSave();
    }

    /** Compute the current translation fraction, based on the current animated tx. */
    public double getTranslationFraction(float actualTx) {
        // Maps the toolbar's offset onto 0 to 1, from maximized to minimized. For example, with
        // maximizedX 0, minimizedX 300, translationX 150 and actualTx 0, the result is 0.5.
        // Offsets outside that range are clamped.
        float start = webView.getMaximizedX();
        float end = webView.getMinimizedX();
        return Interpolators.clampMap(webView.getTranslationX() - actualTx, start, end, 0, 1);
    }
    /**
     * Handles the actual action necessary for the clicked internal tool
     */
    @SuppressWarnings("ConstantConditions")
    public void onInternalToolClick(final long id) {
        // Each known tool id maps to one editor action. Ids are compared as long values against
        // the resource constants.
        if (id == ResourceIds.undoTool) {
            editor.toggleDebugOverlay();
        } else if (id == ResourceIds.syncSelectionTool) {
            editor.sendDiagnosticsReport();
        } else if (id == ResourceIds.documentInfoTool) {
            editor.sendEditorDiagnosticsReport();
        } else if (id == ResourceIds.refreshEditorTool) {
            editor.openModelBrowser();
        } else if (id == ResourceIds.reloadEditorPageTool) {
            editor.reloadEditorPage();
        } else if (id == ResourceIds.recreateEditorTool) {
            editor.recreateEditor();
        } else if (id == ResourceIds.restartEditorTool) {
            editor.restartEditor();
        } else {
            // No handler found
            Logger2.e(String.format("Unknown editor internal tools click id: %d", id), TAG);
        }
    }

    @Override
    public void launchIntent(Intent intent, int requestCode) {
        // Results come back through onActivityResult, which hands them to mediaPicker.
        startActivityForResult(intent, requestCode);
    }

    public boolean isToolbarShown() {
        // False whenever there is no view, not only when editing has stopped.
        return (webView == null) ? false : webView.isEditing();
    }

    public void openDocument(ByteString sectionId, boolean delayPaging) {
        // Does nothing while there is no editor. onCreateView applies the starting section itself
        // once the editor exists.
        if (editor != null) {
            editor.executeJsWhenReady(sectionId, delayPaging, false);
        }
    }

    public void openPendingAnnotation() {
        // Replays the request that openAnnotation stored while there was no editor. Called from
        // onCreateView and when the annotation lookup finishes.
        if (initAnnotationId != null) {
            openAnnotation(initAnnotationId, anchorPending);
        }
    }

    public void resetWebView() {
        if (webView != null) {
            webView.stopEditing(false);
            webView.dismissToolbar();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mediaPicker.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Request that the document open the given annotation.
     *
     * Note: this will be deferred if the document isn't open/visible when this is called. If this
     * method is called multiple times, the last invocation will be the pending invocation that
     * happens.
     */
    public void openAnnotation(String annotationId, boolean anchor) {
        if (editor != null) {
            editor.openAnnotationTab(annotationId, anchor);
            // The pending request is cleared once delivered, so openPendingAnnotation does not
            // open it a second time.
            initAnnotationId = null;
            anchorPending = false;
        } else {
            initAnnotationId = annotationId;
            anchorPending = anchor;
        }
    }

    @Override
    public void finishEditing() {
        // Only in secret-path mode does finishing editing act like a back press and leave the
        // screen.
        if (hasSecretPath) {
            handlesBackPress();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast if the host is not ThreadTestingActivity, before injection or createViewModel
        // can cast it.
        Preconditions.checkArgument(context instanceof ThreadTestingActivity);
        ((App)getActivity().getApplication()).getAppComponent().injectWebView(this);
    }

    public void printDocument() {
        editor.printDocument();
    }

    public void showOutline() {
        editor.refreshDocument();
    }

    public void setViewMode(final ProtoDescriptors.Document.DocumentType docType) {
        editor.updateSectionStyle(docType);
    }

    @Override
    public void openDocument(String id, boolean sectionHighlight, Rect anchor, boolean detached, boolean deleted, boolean anchorInGutter, boolean focusInput, boolean newlyCreated, DocumentModel documentModel, EditorToolbar editorToolbar, EditorWebViewController editorWebViewController) {
        // Kept for updateAnnotationTabHeight and closeAnnotationTab.
        openAnnotationId = id;
        // The initial message id is used only for the first annotation opened after launch,
        // because it is cleared here.
        String messageId = initMessageId;
        initMessageId = null;
        // Puts the annotation fragment in the overlay container on the back stack, so back removes
        // it. Needs threadId to be non-null.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(ResourceIds.overlayContainer, AnnotationFragment.newInstance(getActivity(), threadId.toStringUtf8(), id, messageId, deleted), AnnotationFragment.TAG)
                .addToBackStack(null).commit();
        // execute pending transactions here
        getActivity().getSupportFragmentManager().executePendingTransactions();
        ((DocumentActionsListener) getActivity()).animateAnnotation(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // At least one id must be in the arguments, matching the check in newInstance.
        Preconditions.checkState(getArguments().getString(EXTRA_THREAD_ID) != null ||
            getArguments().get(EXTRA_DOCUMENT_ID) != null);

        // String arguments become UTF-8 ByteStrings, the form the loaders and the model use.
        if (getArguments().getString(EXTRA_THREAD_ID) != null) {
            threadId = ByteString.copyFromUtf8(getArguments().getString(EXTRA_THREAD_ID));
        }
        if (getArguments().get(EXTRA_DOCUMENT_ID) != null) {
            documentId = ByteString.copyFromUtf8(getArguments().getString(EXTRA_DOCUMENT_ID));
        }

        // Only set these on first run.
        if (savedInstanceState == null) {
            // An absent section argument leaves initialSectionId null, so onCreateView skips
            // navigating to a section.
            initialSectionId = getArguments().getString(EXTRA_INIT_SECTION_ID) == null ? null :
                ByteString.copyFromUtf8(getArguments().getString(EXTRA_INIT_SECTION_ID));

            initAnnotationId = getArguments().getString(INIT_ANNOTATION_ID);
            initMessageId = getArguments().getString(INIT_MESSAGE_ID);
            // Annotation id was not provided, need to fetch it.
            if (initMessageId != null && initAnnotationId == null) {

                // Starts only when a message id was given without an annotation id. The load
                // resolves the message's annotation.
                LoaderManager.getInstance(this).initLoader(IdentifiedTask.nextId(), null, new LoaderManager.LoaderCallbacks<AnnotationLoader.LoadResult>() {

                    @Override
                    public Loader<AnnotationLoader.LoadResult> onCreateLoader(int id, Bundle args) {
                        return new AnnotationLoader(getActivity(), ByteString.copyFromUtf8(initMessageId), ModelStore.getSyncerForContext(getActivity()));
                    }

                    @Override
                    public void onLoadFinished(Loader<AnnotationLoader.LoadResult> loader, AnnotationLoader.LoadResult data) {
                        MessageItem messageItem = (MessageItem) data.getValue();
                        // initMessageId may already have been used and cleared by the
                        // annotation-opening callback. A message that has no annotation also opens
                        // nothing.
                        if (initMessageId != null && ((ChangeLog.DocumentView) messageItem.getProto2()).hasAnnotation()) {
                            initAnnotationId = ((ChangeLog.DocumentView) messageItem.getProto2()).getAnnotation().getId();
                            // Opens the annotation now if the editor exists. Otherwise the request
                            // is kept for onCreateView.
                            openPendingAnnotation();
                        }
                    }

                    @Override
                    public void onLoaderReset(Loader<AnnotationLoader.LoadResult> loader) {
                    }
                });
            }
        }

        // Unlike the other loaders, this one starts on every create, including after recreation,
        // since thread and document are not saved.
        LoaderManager.getInstance(this).initLoader(IdentifiedTask.nextId(), null, new LoaderManager.LoaderCallbacks<AnnotationLoader.LoadResult>() {

            @Override
            public Loader<AnnotationLoader.LoadResult> onCreateLoader(int id, Bundle args) {
                // One of threadId and documentId may be null here.
                return new MessageThreadLoader(getActivity(), threadId, documentId, ModelStore.getSyncerForContext(getActivity()));
            }

            @Override
            public void onLoadFinished(Loader<AnnotationLoader.LoadResult> loader, AnnotationLoader.LoadResult data) {
                thread = (ThreadItem) data.getValue();
                // The id is replaced by the loaded thread's own id, which fills it in when the
                // fragment started from a document id.
                threadId = thread.getItemId();
                // A read-only thread is handed to the host's finishDueToThreadAccess. document
                // stays null, so the view stays hidden.
                if (((ChangeLog.RenderRequest) thread.getProto2()).getReadOnly()) {
                    ((DocumentActionsListener) getActivity()).finishDueToThreadAccess();
                    return;
                }
                document = thread.getParentDocument();
                // The secret path comes from the launching intent, not from the fragment
                // arguments.
                String secretPath = getActivity().getIntent().getStringExtra("secret_path");
                hasSecretPath = secretPath != null && thread.isReadOnlyLinkVisibleTo(secretPath);
                // This is the point where the document can first be opened, if the editor and any
                // copy are ready.
                updateViewVisibility();
            }

            @Override
            public void onLoaderReset(Loader<AnnotationLoader.LoadResult> loader) {
            }
        });

        // The copy is loaded only on first creation, and only when the intent asks for it.
        if (savedInstanceState == null && getActivity().getIntent().getStringExtra("to_copy_id") != null) {
            // copyId is set before the loader starts, so flushPendingLoad waits for copyDocument
            // instead of opening without it.
            copyId = ByteString.copyFromUtf8(getActivity().getIntent().getStringExtra("to_copy_id"));
            LoaderManager.getInstance(this).initLoader(IdentifiedTask.nextId(), null, new LoaderManager.LoaderCallbacks<AnnotationLoader.LoadResult>() {

                @Override
                public Loader<AnnotationLoader.LoadResult> onCreateLoader(int id, Bundle args) {
                    return new AnnotationLoader(getActivity(), copyId, ModelStore.getSyncerForContext(getActivity()));
                }

                @Override
                public void onLoadFinished(Loader<AnnotationLoader.LoadResult> loader, AnnotationLoader.LoadResult data) {
                    copyDocument = (DocumentModel) data.getValue();
                    // Calls updateViewVisibility again, since the document may have loaded before
                    // the copy did.
                    updateViewVisibility();
                }

                @Override
                public void onLoaderReset(Loader<AnnotationLoader.LoadResult> loader) {
                }
            });
        }
    }

    public void setTransitionProgress(final float progress, final DocumentActivity.PanelState state) {
        // A width of zero means the view is not laid out yet, so the call is retried on the view's
        // queue until it has a size.
        if (webView.getWidth() == 0) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    setTransitionProgress(progress, state);
                }
            });
            return;
        }
        // The inverse of getTranslationFraction. For example, progress 0.5 with maximizedX 0 and
        // minimizedX 300 gives x 150, and progress above 1 is clamped to minimizedX.
        float newX = (float) Interpolators.clampMap(
                progress, 0f, 1f, webView.getMaximizedX(), webView.getMinimizedX());
        webView.setTranslationX(newX);
        webView.setDocState(state);
    }

    public void showRequestAccessDialog() {
        // Fails if threadId is null, which it is when the arguments gave only a document id and
        // the thread loader has not finished.
        Preconditions.checkState(threadId != null);
        // If the login manager shows a login prompt, the access dialog is skipped.
        if (loginManager.maybePromptToLogin(getActivity(), getString(StringResources.requestAccessPermission))) {
            return;
        }

        final DocumentSyncer syncer = ModelStore.getSyncerForContext(getActivity());
        DialogInterface.OnClickListener onRequest = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both result dialogs are built when Request is clicked, and the request callback
                // shows one of them.
                final AlertDialog.Builder successDialog =
                    new AlertDialog.Builder(getActivity())
                        .setTitle(LocalizedStrings.localize("Access Requested"))
                        .setMessage(StringResources.accessRequestedMessage)
                        .setPositiveButton(LocalizedStrings.localize("OK"), null);
                final AlertDialog.Builder errorDialog =
                    new AlertDialog.Builder(getActivity())
                        .setTitle(LocalizedStrings.localize("Access Error"))
                        .setMessage(StringResources.accessErrorMessage)
                        .setPositiveButton(LocalizedStrings.localize("OK"), null);
                syncer.getObjectLoader().requestAccess(
                        threadId.toStringUtf8(),
                        new Callback<SettingsProto.Settings4>() {
                            @Override
                            public void onSuccess(SettingsProto.Settings4 result) {
                                successDialog.show();
                            }
                            @Override
                            public void onFailure(Exception error) {
                                errorDialog.show();
                            }
                        });
            }
        };
        AlertDialog.Builder dialog =
            new AlertDialog.Builder(getActivity())
                .setTitle(LocalizedStrings.localize("Request Access"))
                .setMessage(StringResources.requestAccessMessage)
                .setNegativeButton(LocalizedStrings.localize("Cancel"), null)
                .setPositiveButton(LocalizedStrings.localize("Request"), onRequest)
                .setOnCancelListener(null);
        dialog.show();
    }

    @Override
    public void requestPermissionsFor(String[] permissions, int code) {
        requestPermissions(permissions, code);
    }

    public void updateAnnotationTabHeight(int rpx) {
        // Sends the height as dp to the editor, for whichever annotation tab is open.
        // openAnnotationId is null when none is open.
        editor.updateAnnotationTab(openAnnotationId, ScreenDensity.pxToDp(rpx));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The toolbar is built with the activity-scoped mention view model from createViewModel.
        webView = new EditorToolbar(getActivity(), this, createViewModel());
        webView.setBackgroundResource(DrawableIds.webViewBackground);
        // In a FrameLayout, the container's margins are set to minus the toolbar's padding on each
        // side, so the content reaches the container's edges. For example, 16px of left padding
        // gives a -16px left margin.
        if (container instanceof FrameLayout) {
            ((ViewGroup.MarginLayoutParams) container.getLayoutParams()).setMargins(
                -webView.getPaddingLeft(),
                -webView.getPaddingTop(),
                -webView.getPaddingRight(),
                -webView.getPaddingBottom());
        }
        // The editor must exist before mediaPicker, the pending section and the pending
        // annotation, since all of them use it.
        editor = new DocumentViewManager(getActivity(), webView, this, true);
        webView.addView(editor.getEditorView());
        mediaPicker = new MediaPicker(getActivity(), editor,
                LoaderManager.getInstance(this), false);
        // Adds the upper panel layout into the activity's upper container each time the view is
        // created.
        FrameLayout upperLayout = (FrameLayout) getActivity().findViewById(ResourceIds.upperContainer);
        getActivity().getLayoutInflater().inflate(IdResources.upperPanelLayout, upperLayout);
        // The section is cleared after use, so a recreated view does not jump to it again.
        if (initialSectionId != null) {
            openDocument(initialSectionId, true);
            initialSectionId = null;
        }
        openPendingAnnotation();
        // Registers for onUpdate. onDestroyView removes the registration.
        ListenerRegistry.INSTANCE.addListener(this);
        return webView;
    }

    @Override
    public void showPopup(String id, Rect anchor, boolean anchorInGutter, EditorToolbar editorToolbar) {
    }

    @Override
    public void showFavoritePopover(ByteString threadId) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared first so that state from an earlier view does not carry into this snapshot.
        savedState.clear();
        if (mediaPicker != null) {
            mediaPicker.saveState(savedState, TAG);
            mediaPicker = null;
        }
        // Clearing the view and editor references makes later calls such as openDocument and
        // openAnnotation skip or defer until a new view exists.
        webView = null;
        ListenerRegistry.INSTANCE.removeListener(this);
        editor.attachActivity(getActivity());
        editor = null;
    }

    @Override
    public void onAnnotationTabClosed(String annotationId) {
        openAnnotationId = null;
    }
    @Override
    public void showBreadcrumbMenu() {
    }
    @Override
    public void onUpdate(final DocumentSyncer syncer, final ChangeLog.ChangeSet changeSet, final LocalDataStore dataStore) {
        // Updates may arrive on another thread, so they are moved to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked inside run because the view can be destroyed between posting and
                // running.
                if (editor != null) {
                    editor.getBridgeHelper().sendDocumentUpdate(syncer, changeSet, dataStore);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        editor.pauseEditor();
    }

    @Override
    public void showMediaSourceDialog(boolean isVideo) {
        mediaPicker.showSourceDialog(isVideo);
    }

    public boolean isSpreadsheetMode() {
        // True only when the selection list has both SPREADSHEET and NONE. For example, a list
        // with only SPREADSHEET gives false.
        if (editor == null) {
            return false;
        }
        List list = editor.getSelectionList();
        return list != null && list.contains(ProtoDescriptors.Document.DocumentType.SPREADSHEET)
            && list.contains(ProtoDescriptors.Document.DocumentType.NONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mediaPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        editor.resumeWebView();
    }

    @Override
    public void requestAccess() {
        showRequestAccessDialog();
    }

    @Override
    public void onEditingStateChanged() {
        ((DocumentActionsListener)getActivity()).setPresence(thread, document);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the live picker while a view exists, and otherwise the snapshot taken in
        // onDestroyView.
        if (mediaPicker != null) {
            mediaPicker.saveState(outState, TAG);
        } else {
            outState.putAll(savedState);
        }
    }

    @Override
    public void openThreadSharing() {
        ((DocumentActionsListener) getActivity()).showSharingMenu();
    }

    @Override
    public boolean handlesBackPress() {
        // Always reports the back press as handled and lets the activity act on it.
        getActivity().onBackPressed();
        return true;
    }

    public void closeAnnotationTab() {
        editor.closeAnnotationTab(openAnnotationId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view now exists, so visibility is set and any document waiting for an editor is
        // opened.
        updateViewVisibility();
    }

    @Override
    public void showSettingsMenu() {
        ((DocumentActionsListener) getActivity()).showSettingsMenu(getActivity().findViewById(ResourceIds.settingsButton));
    }

    @Override
    public void overridePendingTransition(int enter, int exit) {
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs after onCreateView, so mediaPicker is already set here.
            mediaPicker.restoreState(savedInstanceState, TAG);
        }
    }
}
