/*
 * Hosts one of three screens, chosen in onCreate from intent extras: a document screen (a web view
 * fragment with an editor sheet over it), a thread screen (the editor fragment alone) or a
 * new-message screen for a user. When only a thread id is given, a loader fetches the thread; the
 * first result fills threadId and documentId and posts showContent, which then picks the document
 * or thread screen. Two Rebound springs share one config. sheetAnimator drives the web view
 * fragment's transition progress, and fragmentAnimator slides whatever fragment sits in the
 * overlay container. Touches on the intercepting layout feed a gesture detector that drags and
 * flings the sheet, while back presses close the overlay, then defer to the editor, and otherwise
 * return the sheet to 1. Callbacks from fragments are routed to the web view fragment, to move or
 * settings sheets shown through presentSheet, or to Excel and Word export downloads.
 */
package com.syrovio.docs;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;

import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringResources;
import app.fetch.Callback;
import app.fetch.DownloadFiles;
import app.fetch.ThreadUtils;
import app.input.ChatActivityFragment;
import app.input.DocumentActionsListener;
import app.input.AnnotationLoader;
import app.input.ErrorFragment;
import app.input.MessageThreadLoader;
import app.input.MessageActions;
import app.input.Refreshable;
import app.input.ThemeChooserFragment;
import app.input.BackPressHandler;
import app.proto.ChangeLog;
import app.proto.ProtoDescriptors;
import app.text3.FontTheme;
import app.text3.LocalizedStrings;
import app.text3.StringUtils;
import app.ui.util.DialogUtils;
import app.ui2.AnchoredDialogFragment;
import app.ui2.ThreadDisplayUtils;
import app.ui3.IdentifiedTask;
import com.google.common.collect.ImmutableList;
import com.syrovio.model.DocumentModel;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.MetricsHub;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import com.syrovio.view.InterceptingFrameLayout;
import app.fetch.Logger2;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the callback interfaces that fragments and the loader report back through. threadId
 * and documentId can change after creation, in onDocumentLoaded and setThreadAndDocumentIds.
 */
public class ThreadTestingActivity extends BaseActivity implements FolderFragment.BreadcrumbClickListener, FragmentManager.OnBackStackChangedListener, LoaderManager.LoaderCallbacks, MessageActions, DocumentActionsListener, View.OnTouchListener {
    /**
     * Intent extra keys. Thread, document and user ids decide which screen is built. Section,
     * annotation and message ids are passed on to new fragments. EXTRA_EDITOR_MAXIMIZED is read
     * only from the saved-state bundle.
     */
    public static final String EXTRA_ANNOTATION_ID = "ThreadTestingActivity.EXTRA_ANNOTATION_ID";
    public static final String EXTRA_DOCUMENT_ID = "ThreadTestingActivity.EXTRA_DOCUMENT_ID";
    public static final String EXTRA_EDITOR_MAXIMIZED = "ThreadTestingActivity.EXTRA_EDITOR_MAXIMIZED";
    public static final String EXTRA_MESSSAGE_ID = "ThreadTestingActivity.EXTRA_MESSSAGE_ID";
    public static final String EXTRA_SECTION_ID = "ThreadTestingActivity.EXTRA_SECTION_ID";
    public static final String EXTRA_THREAD_ID = "ThreadTestingActivity.EXTRA_THREAD_ID";
    public static final String EXTRA_USER_ID = "ThreadTestingActivity.EXTRA_USER_ID";
    private static final String LOG_TAG = Logger2.tag(ThreadTestingActivity.class);
    /**
     * Spring whose value, normally between 0 and 1, is forwarded to the web view fragment; an end
     * value of 0 is saved as a maximized editor, and flings target 1 for rightward velocity and 0
     * otherwise.
     */
    private com.facebook.rebound.Spring sheetAnimator;
    /**
     * Spring for the overlay fragment: value 1 leaves its view in place, 0 pushes it down by its
     * full height, and 0.5 leaves half of it showing.
     */
    private com.facebook.rebound.Spring fragmentAnimator;
    /**
     * Shared model syncer from ModelStore; it receives presence modes in setPresence and is handed
     * to the thread loader.
     */
    private DocumentSyncer threadStore;
    private String threadId;
    private String documentId;
    /**
     * Set after the first loader result, so later results neither repeat the deleted-thread toast
     * nor build the content again.
     */
    private boolean messageHandled;
    private GestureDetector gestureDetector;
    private ChatActivityFragment editorFragment;
    private WebViewFragment webViewFragment;
    /**
     * Comes only from the saved bundle and decides where a restored sheet is placed.
     */
    private boolean editorMaximized;
    private InterceptingFrameLayout interceptingLayout;
    /**
     * Set by toggleAnnotationHeight and reported back through shouldUseMaximizedAnnotation.
     */
    private boolean panelShown;
    /**
     * The overlay container, looked up once in onCreate; animateAnnotation reads its height.
     */
    private View containerView;
    private final com.facebook.rebound.SpringListener sheetListener = new com.facebook.rebound.SimpleSpringListener() {
        @Override
        public void onSpringUpdate(com.facebook.rebound.Spring spring) {
            // Each spring frame forwards the current value with the ANIMATING state, so
            // webViewFragment must exist before this spring moves.
            ThreadTestingActivity.this.webViewFragment.setTransitionProgress((float) spring.getCurrentValue(), DocumentActivity.PanelState.ANIMATING);
        }
    };
    private final com.facebook.rebound.SpringListener fragmentListener = new com.facebook.rebound.SimpleSpringListener() {
        @Override
        public void onSpringUpdate(com.facebook.rebound.Spring spring) {
            // Acts only when a fragment is in the overlay container; with none, spring updates
            // change nothing.
            Fragment fragment = ThreadTestingActivity.this.getSupportFragmentManager().findFragmentById(ResourceIds.overlayContainer);
            if (fragment != null) {
                View fragmentView = fragment.getView();
                // Maps the spring value from [0,1] onto [height,0]: for an 800 px tall view, 0
                // gives 800, 0.5 gives 400 and 1 gives 0.
                float mapValueFromRangeToRange = (float) com.facebook.rebound.SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0.0d, 1.0d, (double) fragmentView.getHeight(), 0.0d);
                // Made visible on every frame so that a view hidden earlier shows up as soon as
                // the spring moves it.
                fragmentView.setVisibility(View.VISIBLE);
                fragmentView.setTranslationY(mapValueFromRangeToRange);
            }
        }
    };

    /**
     * Builds the document screen: an intercepting layout for sheet gestures, the web view fragment
     * (reused or new), and the editor fragment in the document's editor container.
     */
    private void setupDocumentView() {
        // Callers must have a document id by now; onCreate and showContent both check it first.
        com.google.common.base.Preconditions.checkArgument(this.documentId != null);
        this.interceptingLayout = (InterceptingFrameLayout) findViewById(ResourceIds.interceptingLayout);
        this.interceptingLayout.setListener(new InterceptingFrameLayout.TouchListener() {
            @Override
            public boolean onIntercept(MotionEvent motionEvent) {
                // The detector returns true for a down event and for scrolls or flings it accepts.
                if (ThreadTestingActivity.this.gestureDetector.onTouchEvent(motionEvent)) {
                    // The down event is never taken, so children still see the touch start; a
                    // later event the detector accepts is taken from the web view so the sheet
                    // follows the drag.
                    return motionEvent.getActionMasked() != MotionEvent.ACTION_DOWN;
                }
                return false;
            }
        });
        this.interceptingLayout.setVisibility(View.VISIBLE);
        // After recreation the fragment manager has already restored the fragment, so it is found
        // by tag instead of being added again.
        this.webViewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentByTag(WebViewFragment.TAG);
        boolean isNewFragment = this.webViewFragment == null;
        if (isNewFragment) {
            // A new fragment receives the section, annotation and message extras from the
            // launching intent.
            this.webViewFragment = WebViewFragment.newInstance(this, this.threadId, this.documentId, getIntent().getStringExtra(EXTRA_SECTION_ID), getIntent().getStringExtra(EXTRA_ANNOTATION_ID), getIntent().getStringExtra(EXTRA_MESSSAGE_ID));
            getSupportFragmentManager().beginTransaction().add(ResourceIds.webViewContainer, this.webViewFragment, WebViewFragment.TAG).commit();
        } else {
            final com.facebook.rebound.Spring spring = this.sheetAnimator;
            // A restored, maximized editor puts the sheet at 0, otherwise at 1. This matches what
            // onSaveInstanceState records. The fragment's view is created after onCreate, so the
            // sheet is placed once the layout is attached.
            final double d = this.editorMaximized ? 0.0d : 1.0d;
            this.interceptingLayout.post(new Runnable() {
                @Override
                public void run() {
                    spring.setCurrentValue(d, true);
                }
            });
        }
        // The editor is attached whether the web view fragment is new or restored;
        // attachEditorFragment reuses a restored editor by tag.
        attachEditorFragment(findViewById(ResourceIds.documentLayout), ResourceIds.documentEditorContainer);
        // The action bar is hidden only on a fresh build; a restored build keeps the toolbar set
        // up in onCreate.
        if (isNewFragment) {
            getSupportActionBar().hide();
        }
        // Raw touches also reach onTouch, which snaps the sheet when the finger lifts.
        this.interceptingLayout.setOnTouchListener(this);
    }

    /**
     * Fills the caller's map and returns that same map. Thread and document ids are added only
     * when they are known, so a user-only launch logs neither.
     */
    private HashMap addLogParams(HashMap params) {
        params.put("is_android_new_activity_log", "true");
        params.put("web_view_user_agent", WebSettings.getDefaultUserAgent(App.getInstance()));
        String threadId = this.threadId;
        if (threadId != null) {
            params.put("thread_id", threadId);
        }
        String documentId = this.documentId;
        if (documentId != null) {
            params.put("document_id", documentId);
        }
        return params;
    }

    /**
     * Builds the new-message screen for the given user id. The fragment, toolbar and up button are
     * set up only when no fragment with that tag exists; on recreation onCreate has already set
     * the toolbar from the thread layout.
     */
    private void setupUserView(String userId) {
        View findViewById = findViewById(ResourceIds.threadLayout);
        findViewById.setVisibility(View.VISIBLE);
        if (getSupportFragmentManager().findFragmentByTag(NewMessageFragment.FRAGMENT_TAG) == null) {
            setSupportActionBar((Toolbar) findViewById.findViewById(ResourceIds.toolbar));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportFragmentManager().beginTransaction().add(ResourceIds.threadContainer, NewMessageFragment.newInstance(this, userId), NewMessageFragment.FRAGMENT_TAG).commit();
        }
    }

    private void setupThreadView() {
        findViewById(ResourceIds.threadLayout).setVisibility(View.VISIBLE);
        attachEditorFragment(findViewById(ResourceIds.threadLayout), ResourceIds.threadContainer);
    }

    /**
     * Shared by the document and thread screens: view holds the toolbar, and containerId receives
     * a new editor fragment.
     */
    private void attachEditorFragment(View view, int containerId) {
        // Requires a thread id or a document id, since the editor is created from them.
        com.google.common.base.Preconditions.checkArgument((this.threadId == null && this.documentId == null) ? false : true);
        String messageId = getIntent().getStringExtra(EXTRA_MESSSAGE_ID);
        String sharedText = getIntent().getStringExtra("shared_text");
        Uri uri = (Uri) getIntent().getParcelableExtra("shared_image");
        // A restored editor is reused as is. Only a new one sets up the toolbar and receives the
        // message id, shared text and shared image from the intent.
        ChatActivityFragment chatActivityFragment = (ChatActivityFragment) getSupportFragmentManager().findFragmentByTag(ChatActivityFragment.TAG);
        this.editorFragment = chatActivityFragment;
        if (chatActivityFragment == null) {
            setSupportActionBar((Toolbar) view.findViewById(ResourceIds.toolbar));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.editorFragment = ChatActivityFragment.newInstance(this, this.threadId, this.documentId, messageId, sharedText, uri);
            getSupportFragmentManager().beginTransaction().add(containerId, this.editorFragment, ChatActivityFragment.TAG).commit();
        }
        // Runs in both cases so the toolbar stays drawn above the fragment container.
        view.findViewById(ResourceIds.toolbarLayout).bringToFront();
    }

    /**
     * Blocks sheet gestures. When the sheet's end value is 0 it is open only if an overlay
     * fragment exists; any other end value, such as 1 or a half-way value, counts as open.
     */
    private boolean isPanelOpen() {
        boolean hasOverlay = getSupportFragmentManager().findFragmentById(ResourceIds.overlayContainer) != null;
        if (this.sheetAnimator.getEndValue() == 0.0d) {
            return hasOverlay;
        }
        return true;
    }

    private HashMap buildLogParams() {
        return addLogParams(new HashMap());
    }

    /**
     * Refreshes only fragments that are added and implement Refreshable; a missing tag is ignored.
     */
    private void refreshFragmentByTag(String tag) {
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag(tag);
        if ((findFragmentByTag instanceof Refreshable) && findFragmentByTag.isAdded()) {
            ((Refreshable) findFragmentByTag).refresh();
        }
    }

    /**
     * Picks the screen once the loader has filled the ids: a document id gives the document
     * screen, otherwise the thread screen.
     */
    private void showContent() {
        if (this.documentId != null) {
            setupDocumentView();
        } else {
            setupThreadView();
        }
    }

    @Override
    public void shareLink(ThreadItem threadItem, String link) {
        // Items with an access link share the given link directly, and the rest open the sharing
        // screen for the current thread.
        if (threadItem.hasAccessLink()) {
            IntentFactory.shareLink(this, link);
        } else {
            showSharingMenu();
        }
    }

    @Override
    public void openDocumentInfo(ThreadItem threadItem, com.google.protobuf.ByteString byteString) {
        // forDocument is true here, so the move sheet opens even without a source folder and
        // receives byteString as the document id.
        startMoveFlow(threadItem, byteString, true, null, false);
    }

    @Override
    public boolean shouldUseMaximizedAnnotation() {
        return this.panelShown;
    }

    @Override
    public void showMembers(ThreadItem threadItem) {
        // Opens the share intent for the item's own id through openSection.
        openSection(threadItem.getItemId());
    }

    @Override
    public void onPopupShown() {
        // Called after each sheet that presentSheet shows; it resets the web view if a document
        // screen exists.
        WebViewFragment webViewFragment = this.webViewFragment;
        if (webViewFragment != null) {
            webViewFragment.resetWebView();
        }
    }

    @Override
    public void makeSectionVisible(com.google.protobuf.ByteString byteString, boolean delayPaging) {
        if (this.webViewFragment == null) {
            Logger2.w(LOG_TAG, "Missing WebViewFragment to make section visible: " + byteString);
            return;
        }
        this.webViewFragment.openDocument(byteString, delayPaging);
    }

    @Override
    public void setPresence(ThreadItem threadItem, DocumentModel documentModel) {
        // A document model puts the syncer in document mode, with the toolbar flag taken from the
        // web view fragment (false when there is none); otherwise the thread item sets thread
        // mode.
        if (documentModel != null) {
            DocumentSyncer documentSyncer = this.threadStore;
            WebViewFragment webViewFragment = this.webViewFragment;
            documentSyncer.setDocumentMode(documentModel, webViewFragment == null ? false : webViewFragment.isToolbarShown());
            return;
        }
        this.threadStore.setThreadMode(threadItem);
    }

    @Override
    public void toggleAnnotationHeight(boolean maximize) {
        this.panelShown = maximize;
        // A shown panel drives the overlay spring to 1 and a hidden one to 0.5.
        // shouldUseMaximizedAnnotation reports this flag.
        this.fragmentAnimator.setEndValue(maximize ? 1.0d : 0.5d);
    }

    @Override
    public boolean handleMenuItem(long j) {
        WebViewFragment webViewFragment = this.webViewFragment;
        // Only the seven web view tool ids are forwarded; any other id, or the lack of a web view
        // fragment, returns false so the caller handles it.
        if (webViewFragment != null && (j == ((long) ResourceIds.firstWebViewTool) || j == ((long) ResourceIds.secondWebViewTool) || j == ((long) ResourceIds.thirdWebViewTool) || j == ((long) ResourceIds.fourthWebViewTool) || j == ((long) ResourceIds.fifthWebViewTool) || j == ((long) ResourceIds.sixthWebViewTool) || j == ((long) ResourceIds.seventhWebViewTool))) {
            webViewFragment.onInternalToolClick(j);
            return true;
        }
        return false;
    }

    @Override
    public void animateAnnotation(final boolean show) {
        // Posted so the overlay container has been laid out before its height is read. Only when
        // show is false is that height passed to the annotation tab; both cases move the sheet to
        // 0 and the overlay spring to 0.5.
        this.containerView.post(new Runnable() {
            @Override
            public void run() {
                if (!show) {
                    ThreadTestingActivity.this.webViewFragment.updateAnnotationTabHeight(ThreadTestingActivity.this.containerView.getHeight());
                }
                ThreadTestingActivity.this.sheetAnimator.setEndValue(0.0d);
                ThreadTestingActivity.this.fragmentAnimator.setEndValue(0.5d);
            }
        });
    }

    @Override
    public void openSearch() {
        WebViewFragment webViewFragment = this.webViewFragment;
        if (webViewFragment != null) {
            webViewFragment.printDocument();
        }
    }

    @Override
    public void exportExcel(final ChangeLog.RenderOptions renderOptions, String sync) {
        // The progress dialog is dismissed on every path: success, failure, or a null file turned
        // into a failure.
        final ProgressDialog showProgressDialog = DialogUtils.showProgressDialog(this, LocalizedStrings.localize("Exporting Excel file…"));
        // Asks the app state for the Excel file of the thread named in renderOptions, using the
        // given sync value and the title.
        getAppState().downloadExcel(renderOptions.getThreadId(), sync, renderOptions.getTitle(), new Callback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.i(ThreadTestingActivity.LOG_TAG, "Excel export failed");
                showProgressDialog.dismiss();
                DialogUtils.showSimpleDialog(ThreadTestingActivity.this, LocalizedStrings.localize("Excel Error"), LocalizedStrings.localize("We could not open the Excel file for your document at this time. Please try again later."));
            }

            // A non-null file is made visible to the media scanner, registered as a completed
            // download with a notification, and offered to a viewer chooser.
            public void onSuccess(File file) {
                if (file != null) {
                    showProgressDialog.dismiss();
                    MediaScannerConnection.scanFile(ThreadTestingActivity.this, new String[]{file.getAbsolutePath()}, new String[]{"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "*/*"}, null);
                    DownloadManager downloadManager = (DownloadManager) ThreadTestingActivity.this.getSystemService("download");
                    // An empty or null title falls back to the localized "Untitled", so the
                    // download is named "Untitled.xlsx".
                    String localize = TextUtils.isEmpty(renderOptions.getTitle()) ? LocalizedStrings.localize("Untitled") : renderOptions.getTitle();
                    downloadManager.addCompletedDownload(localize + ".xlsx", localize, true, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", file.getAbsolutePath(), file.length(), true);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // DownloadFiles builds the file URI that the viewer intent opens.
                    intent.setDataAndType(DownloadFiles.getFileUri(ThreadTestingActivity.this, file), "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                    try {
                        Context context = ThreadTestingActivity.this;
                        IntentFactory.startChooser(context, intent, context.getString(StringResources.openWith));
                        return;
                    } catch (ActivityNotFoundException e) {
                        Logger2.w(ThreadTestingActivity.LOG_TAG, "Could not view Excel file: " + e);
                        DialogUtils.showSimpleDialog(ThreadTestingActivity.this, LocalizedStrings.localize("Error Opening Excel Document"), LocalizedStrings.localize("We could not find a suitable application to view your document"));
                        return;
                    }
                }
                // Reached only when the file is null: it goes through onFailure with a null
                // exception, which dismisses the dialog and shows the error.
                onFailure(null);
            }

            @Override
            public void onSuccess(Object result) {
                // Generic callback entry: the result is cast to File and sent to the typed
                // overload above.
                onSuccess((File) result);
            }
        });
    }

    @Override
    public void shareThread(com.google.protobuf.ByteString byteString, String shareUrl) {
        // Opens link permissions for the UTF-8 id, adding the share URL as an extra.
        startActivity(IntentFactory.linkPermissionsIntent(byteString.toStringUtf8(), this).putExtra("share_url", shareUrl));
    }

    /**
     * Loader result handler. A deleted thread finishes the activity, with a toast only the first
     * time; otherwise the first result sets the ids and builds the screen.
     */
    public void onDocumentLoaded(androidx.loader.content.Loader asyncLoader, AnnotationLoader.LoadResult value) {
        ThreadItem threadItem = (ThreadItem) value.getValue();
        if (((ChangeLog.RenderRequest) threadItem.getProto2()).getDeleted()) {
            if (!this.messageHandled) {
                Toast.makeText(this, getString(StringResources.threadDeleted), Toast.LENGTH_LONG).show();
            }
            // Called on every deleted result; finishDueToThreadAccess returns early once the
            // activity is finishing.
            finishDueToThreadAccess();
            this.messageHandled = true;
            return;
        }
        if (!this.messageHandled) {
            // The item id replaces the id from the intent.
            this.threadId = ((ThreadItem) value.getValue()).getItemId().toStringUtf8();
            if (threadItem.isDocumentThread()) {
                // Only document threads set documentId, which makes showContent choose the
                // document screen instead of the thread screen.
                this.documentId = ((ChangeLog.RenderRequest) threadItem.getProto2()).getDocumentId();
            }
            // Defers building the screen, and its fragment transactions, out of the loader
            // callback to a later main-thread turn.
            ThreadUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    ThreadTestingActivity.this.showContent();
                }
            });
        }
        this.messageHandled = true;
    }

    @Override
    public void showSharingMenu() {
        // Opens the share intent for the current threadId; startNewChat uses this same path.
        startActivity(IntentFactory.shareIntent(this.threadId, this));
    }

    @Override
    public void startNewChat() {
        showSharingMenu();
    }

    @Override
    public void onBackStackChanged() {
        // The menu is rebuilt whenever fragments are pushed or popped.
        invalidateOptionsMenu();
    }

    /**
     * Returns null and shows nothing if the activity is finishing or has no editor. Otherwise the
     * editor's popups are dismissed first, the sheet is shown, and the web view is reset.
     */
    public AnchoredDialogFragment presentSheet(AnchoredDialogFragment anchoredDialogFragment, String tag) {
        if (isFinishing() || this.editorFragment == null) {
            return null;
        }
        this.editorFragment.dismissPopups();
        AnchoredDialogFragment.showAnchoredDialog(getSupportFragmentManager(), anchoredDialogFragment, tag, null);
        onPopupShown();
        return anchoredDialogFragment;
    }

    public void startMoveFlow(ThreadItem threadItem, com.google.protobuf.ByteString byteString, boolean forDocument, List list, boolean expandGroups) {
        // Finds the folder the item sits in; the result can be null.
        com.google.protobuf.ByteString findThreadFor = ThreadDisplayUtils.findThreadFor(null, threadItem);
        // A missing source folder blocks the move only when forDocument is false. With forDocument set, the sheet
        // opens anyway.
        if (findThreadFor == null && !forDocument) {
            Toast.makeText(this, LocalizedStrings.localize("Sorry, this move cannot be done right now."), Toast.LENGTH_SHORT).show();
            return;
        }
        MoveToFolderFragment.MoveArgs moveArgs = new MoveToFolderFragment.MoveArgs();
        // With forDocument set and no folder found, this source folder string comes from a null
        // ByteString.
        moveArgs.fromFolderObjectId = StringUtils.toUtf8String(findThreadFor);
        moveArgs.selectedDocuments = Collections.singletonList(threadItem);
        // The document id is passed only when forDocument is set and byteString is non-null, otherwise it
        // stays null.
        moveArgs.documentId = (!forDocument || byteString == null) ? null : byteString.toStringUtf8();
        // The list of allowed targets may be null, as addToFolder and openDocumentInfo pass;
        // togglePin and toggleFavorite pass fixed ids.
        moveArgs.allDocuments = list;
        moveArgs.expandGroups = expandGroups;
        presentSheet(MoveToFolderFragment.newInstance(moveArgs), MoveToFolderFragment.TAG);
    }

    public void openSection(com.google.protobuf.ByteString byteString) {
        startActivity(IntentFactory.shareIntent(byteString.toStringUtf8(), this));
    }

    @Override
    public void openAnnotationGroup(com.google.protobuf.ByteString byteString) {
        // Logged and ignored when there is no document screen, such as on the thread or
        // new-message screen.
        if (this.webViewFragment == null) {
            Logger2.w(LOG_TAG, "Missing WebViewFragment during annotation open: " + byteString);
            return;
        }
        this.webViewFragment.openAnnotation(byteString.toStringUtf8(), false);
    }

    @Override
    public void showHistory(ThreadItem threadItem) {
        // Shows notification settings for the item's parent and its UTF-8 id.
        presentSheet(NotificationSettingsFragment.newInstance(threadItem.getParentItem(), threadItem.getItemId().toStringUtf8()), NotificationSettingsFragment.FRAGMENT_TAG);
    }

    @Override
    public void print() {
        // Expects a document screen: webViewFragment is used without a null check before the
        // folder sheet opens.
        this.webViewFragment.showOutline();
        presentSheet(new FolderFragment(), FolderFragment.TAG6);
    }

    @Override
    public boolean shouldShowMiniAppTypeChooser() {
        // Off a document screen this is false.
        WebViewFragment webViewFragment = this.webViewFragment;
        return webViewFragment == null ? false : webViewFragment.isSpreadsheetMode();
    }

    @Override
    public void createDocument(ProtoDescriptors.Document.DocumentType mode) {
        // Expects a document screen; webViewFragment is used without a null check.
        this.webViewFragment.setViewMode(mode);
    }

    @Override
    public void addToFolder(ThreadItem threadItem) {
        // Opens the move sheet with no document id, no restricted target list, and groups
        // expanded.
        startMoveFlow(threadItem, null, false, null, true);
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader loader, Object result) {
        // The result is cast to AnnotationLoader.LoadResult; MessageThreadLoader from
        // onCreateLoader produces it.
        onDocumentLoaded(loader, (AnnotationLoader.LoadResult) result);
    }

    @Override
    public void togglePin(ThreadItem threadItem) {
        // Limits the targets to the groups and shared ids, with groups expanded.
        startMoveFlow(threadItem, null, false, ImmutableList.of(DocumentsController.groupsId.toStringUtf8(), DocumentsController.sharedId.toStringUtf8()), true);
    }

    @Override
    public void onBackPressed() {
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(ResourceIds.overlayContainer);
        if ((findFragmentById instanceof BackPressHandler) && ((BackPressHandler) findFragmentById).handlesBackPress()) {
            return;
        }
        if (findFragmentById != null) {
            // Jumps the overlay spring to 0 at rest, so the view drops by its full height without
            // animating.
            this.fragmentAnimator.setCurrentValue(0.0d, true);
            if (findFragmentById instanceof ErrorFragment) {
                // An error overlay also closes the annotation tab; this assumes a document screen
                // exists.
                this.webViewFragment.closeAnnotationTab();
            }
            super.onBackPressed();
        } else if (this.documentId == null || this.sheetAnimator.getEndValue() != 0.0d) {
            ChatActivityFragment chatActivityFragment = this.editorFragment;
            if (chatActivityFragment == null || !chatActivityFragment.handlesBackPress()) {
                super.onBackPressed();
            }
        } else {
            // Document screen with the sheet at 0 and no overlay: back moves the sheet to 1 and
            // the activity stays open.
            this.sheetAnimator.setEndValue(1.0d);
        }
    }

    @Override
    public void onBreadcrumbClick(View view) {
        // Forwards breadcrumb clicks to the editor's overflow menu; the editor must exist.
        this.editorFragment.onOverflowClick(view);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The syncer is fetched first because the loader and setPresence use it.
        this.threadStore = ModelStore.getSyncerForContext(this);
        this.threadId = getIntent().getStringExtra(EXTRA_THREAD_ID);
        this.documentId = getIntent().getStringExtra(EXTRA_DOCUMENT_ID);
        // Logged before the content view is built, with only the ids that came in the intent.
        MetricsHub.forAccount(getCurrentUserId()).recordEventWithAttributes("android_activity_on_create", buildLogParams());
        // Defaults to false on a fresh launch; on restore it mirrors what onSaveInstanceState
        // saved.
        this.editorMaximized = bundle != null && bundle.getBoolean(EXTRA_EDITOR_MAXIMIZED, false);
        setContentView(IdResources.activityThreadTesting);
        // On restore the toolbar is bound to whichever layout matches the restored fragments:
        // document if a web view fragment exists, otherwise thread.
        if (bundle != null) {
            View view = getSupportFragmentManager().findFragmentByTag(WebViewFragment.TAG) != null ? findViewById(ResourceIds.documentLayout) : findViewById(ResourceIds.threadLayout);
            setSupportActionBar((Toolbar) view.findViewById(ResourceIds.toolbar));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Both springs share this config with Origami tension 65 and friction 9, and they share
        // one spring system.
        com.facebook.rebound.SpringConfig springConfig = com.facebook.rebound.SpringConfig.fromOrigamiTensionAndFriction(65.0d, 9.0d);
        com.facebook.rebound.BaseSpringSystem springSystem = com.facebook.rebound.SpringSystem.create();
        this.sheetAnimator = springSystem.createSpring();
        this.sheetAnimator.setSpringConfig(springConfig);
        // Listeners are attached before setupDocumentView, which may post a setCurrentValue on the
        // sheet spring.
        this.sheetAnimator.addListener(this.sheetListener);
        this.fragmentAnimator = springSystem.createSpring();
        this.fragmentAnimator.setSpringConfig(springConfig);
        this.fragmentAnimator.addListener(this.fragmentListener);
        // Document id: build the document screen now. Thread id only: load the thread first.
        // Neither: new-message screen for the user id.
        if (this.documentId != null) {
            setupDocumentView();
        } else if (this.threadId != null) {
            // Each activity instance takes a fresh loader id from IdentifiedTask.
            LoaderManager.getInstance(this).initLoader(IdentifiedTask.nextId(), null, this);
        } else {
            setupUserView(getIntent().getStringExtra(EXTRA_USER_ID));
        }
        // Looked up after setContentView, because animateAnnotation reads it later.
        this.containerView = findViewById(ResourceIds.overlayContainer);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        // Created after setupDocumentView, but used only when touch events arrive, which is after
        // onCreate returns.
        this.gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            // True from a down event until the first scroll that is accepted; while it is set,
            // mostly vertical movement is ignored.
            private boolean down = false;

            @Override
            public boolean onDown(MotionEvent motionEvent) {
                this.down = true;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
                // No dragging while the sheet is headed away from 0 or an overlay is open.
                if (ThreadTestingActivity.this.isPanelOpen()) {
                    return false;
                }
                // Lets vertical scrolling through at the start of a gesture; once a horizontal
                // scroll is accepted, later scrolls move the sheet in any direction.
                if (this.down && Math.abs(distanceX) < Math.abs(distanceY)) {
                    return false;
                }
                this.down = false;
                ThreadTestingActivity.this.sheetAnimator.setVelocity(0.0d);
                // Velocity is zeroed and the value set at rest, so the sheet follows the finger
                // directly; the fraction from the web view is clamped into [0,1].
                ThreadTestingActivity.this.sheetAnimator.setCurrentValue(com.facebook.rebound.SpringUtil.clamp(ThreadTestingActivity.this.webViewFragment.getTranslationFraction(distanceX), 0.0d, 1.0d), true);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
                if (ThreadTestingActivity.this.isPanelOpen()) {
                    return false;
                }
                // Same gates as onScroll, but for fling velocity.
                if (this.down && Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                double endValue = ThreadTestingActivity.this.sheetAnimator.getEndValue();
                // Rightward fling targets 1 and leftward or zero targets 0.
                double d = velocityX > 0.0f ? 1.0d : 0.0d;
                if (endValue != d) {
                    // Velocity is scaled to sheet units per second: 2000 px/s on a 1000 px wide
                    // layout gives 2.0. It is set only when the target changes, so repeating a
                    // fling does not restart the spring.
                    ThreadTestingActivity.this.sheetAnimator.setVelocity((double) (velocityX / ((float) ThreadTestingActivity.this.interceptingLayout.getWidth())));
                    ThreadTestingActivity.this.sheetAnimator.setEndValue(d);
                }
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both springs are released from their shared system when the activity is destroyed.
        this.sheetAnimator.destroy();
        this.fragmentAnimator.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the settings item is handled here, and only when an editor exists; everything else
        // goes to the default handling.
        if (menuItem.getItemId() != ResourceIds.settingsMenuItem || this.editorFragment == null) {
            return super.onOptionsItemSelected(menuItem);
        }
        showSettingsMenu(findViewById(ResourceIds.settingsMenuItem));
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Starts as true and is cleared for any end value other than 0.
        boolean editorMaximized = true;
        // An end value of 0 means the editor sheet covers the document.
        if (this.sheetAnimator.getEndValue() != 0.0d) {
            editorMaximized = false;
        }
        bundle.putBoolean(EXTRA_EDITOR_MAXIMIZED, editorMaximized);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // When the finger lifts or the touch is cancelled, the sheet snaps to 1 if past the midpoint
        // and to 0 otherwise. performClick is called so accessibility clicks still fire from this
        // custom touch handling.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP || motionEvent.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            if (this.sheetAnimator.getCurrentValue() > 0.5d) {
                this.sheetAnimator.setEndValue(1.0d);
            } else {
                this.sheetAnimator.setEndValue(0.0d);
            }
            view.performClick();
        }
        // The detector's result decides whether the touch is consumed.
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Any user interaction refreshes the editor and error fragments if they are added.
        refreshFragmentByTag(ChatActivityFragment.TAG);
        refreshFragmentByTag(ErrorFragment.TAG);
    }

    @Override
    public void toggleFavorite(ThreadItem threadItem) {
        // Limits the targets to the groups id alone, with groups expanded.
        startMoveFlow(threadItem, null, false, ImmutableList.of(DocumentsController.groupsId.toStringUtf8()), true);
    }

    @Override
    public void exportPdf() {
        // Off a document screen nothing happens.
        WebViewFragment webViewFragment = this.webViewFragment;
        if (webViewFragment != null) {
            webViewFragment.saveDocument();
        }
    }

    @Override
    public void setThreadAndDocumentIds() {
        // Reads the ids back from the editor found by tag, which must exist, then logs open_thread
        // with the updated ids.
        ChatActivityFragment chatActivityFragment = (ChatActivityFragment) getSupportFragmentManager().findFragmentByTag(ChatActivityFragment.TAG);
        this.threadId = chatActivityFragment.getThreadIdString();
        this.documentId = chatActivityFragment.getDocumentIdOrNull();
        MetricsHub.forAccount(getCurrentUserId()).recordEventWithAttributes("open_thread", buildLogParams());
    }

    @Override
    public androidx.loader.content.Loader onCreateLoader(int id, Bundle bundle) {
        // Each id that is set becomes a UTF-8 ByteString and each missing one stays null; at this
        // point threadId is set and documentId is not.
        String threadId = this.threadId;
        com.google.protobuf.ByteString documentIdBytes = null;
        com.google.protobuf.ByteString threadIdBytes = threadId != null ? com.google.protobuf.ByteString.copyFromUtf8(threadId) : null;
        String documentId = this.documentId;
        if (documentId != null) {
            documentIdBytes = com.google.protobuf.ByteString.copyFromUtf8(documentId);
        }
        return new MessageThreadLoader(this, threadIdBytes, documentIdBytes, this.threadStore);
    }

    @Override
    public void showSettingsMenu(View view) {
        // Does nothing when there is no editor, such as on the new-message screen.
        ChatActivityFragment chatActivityFragment = this.editorFragment;
        if (chatActivityFragment != null) {
            chatActivityFragment.showPopupMenu(view);
        }
    }

    @Override
    public void finishDueToThreadAccess() {
        // Returns early once finishing, so repeated calls finish only once.
        if (isFinishing()) {
            return;
        }
        // finish runs on the main thread, directly or through a posted task.
        if (ThreadUtils.isMainThread()) {
            finish();
        } else {
            ThreadUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    ThreadTestingActivity.this.finish();
                }
            });
        }
    }

    @Override
    public void exportWord(final ChangeLog.RenderOptions renderOptions, String sync) {
        // Same flow as exportExcel with the Word MIME type; the download is named "<title>.docx",
        // or "Untitled.docx" when the title is empty.
        final ProgressDialog showProgressDialog = DialogUtils.showProgressDialog(this, LocalizedStrings.localize("Exporting Word file…"));
        getAppState().downloadWord(renderOptions.getThreadId(), sync, renderOptions.getTitle(), new Callback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.i(ThreadTestingActivity.LOG_TAG, "Word export failed");
                showProgressDialog.dismiss();
                DialogUtils.showSimpleDialog(ThreadTestingActivity.this, LocalizedStrings.localize("Export Error"), LocalizedStrings.localize("We could not open the Word file for your document at this time. Please try again later."));
            }

            public void onSuccess(File file) {
                if (file != null) {
                    showProgressDialog.dismiss();
                    MediaScannerConnection.scanFile(ThreadTestingActivity.this, new String[]{file.getAbsolutePath()}, new String[]{"application/vnd.openxmlformats-officedocument.wordprocessingml.document", "*/*"}, null);
                    DownloadManager downloadManager = (DownloadManager) ThreadTestingActivity.this.getSystemService("download");
                    String localize = TextUtils.isEmpty(renderOptions.getTitle()) ? LocalizedStrings.localize("Untitled") : renderOptions.getTitle();
                    downloadManager.addCompletedDownload(localize + ".docx", localize, true, "application/vnd.openxmlformats-officedocument.wordprocessingml.document", file.getAbsolutePath(), file.length(), true);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(DownloadFiles.getFileUri(ThreadTestingActivity.this, file), "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                    try {
                        Context context = ThreadTestingActivity.this;
                        IntentFactory.startChooser(context, intent, context.getString(StringResources.openWith));
                        return;
                    } catch (ActivityNotFoundException e) {
                        Logger2.w(ThreadTestingActivity.LOG_TAG, "Could not view Word file: " + e);
                        DialogUtils.showSimpleDialog(ThreadTestingActivity.this, LocalizedStrings.localize("Error Opening Word Document"), LocalizedStrings.localize("We could not find a suitable application to view your document"));
                        return;
                    }
                }
                // Reached only for a null file, which becomes a failure with a null exception.
                onFailure(null);
            }

            @Override
            public void onSuccess(Object result) {
                onSuccess((File) result);
            }
        });
    }

    @Override
    public void openNotificationSettings() {
        // Shows the request-access dialog, but only on a document screen.
        WebViewFragment webViewFragment = this.webViewFragment;
        if (webViewFragment != null) {
            webViewFragment.showRequestAccessDialog();
        }
    }

    @Override
    public void onLoaderReset(androidx.loader.content.Loader loader) {
    }

    @Override
    public void showThemeChooser(FontTheme themeOptions) {
        // The theme chooser gets the editor fragment, which may be null on screens without one.
        presentSheet(ThemeChooserFragment.newInstance(themeOptions, this.editorFragment), ThemeChooserFragment.TAG);
    }
}
