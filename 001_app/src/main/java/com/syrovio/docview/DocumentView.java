/*
 * Hosts the app's single web-based document editor and keeps it in step with the local database. A
 * static instance, made by init and torn down by reset, owns a DocumentWebView with a
 * touch-blocking overlay above it, and moves between an offscreen parent and an EditorView.
 * Loading runs in a fixed order: the page reports it is prepared, setDocument or copyDocument
 * registers database listeners, and loadOrReload sends either every section or only those changed
 * since the last send. Calls from JavaScript arrive through JsNativeBridge handlers or the
 * string-keyed editorCallback, and a backoff timer reloads the page when a load never finishes.
 */
package com.syrovio.docview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.protobuf.ByteString;
import com.syrovio.action.ActionModeFragment;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.core.Prefs;
import com.syrovio.boot.Server;
import com.syrovio.core.Api;
import com.syrovio.core.Callback;
import com.syrovio.core.Cookies;
import com.syrovio.core.Dialogs;
import com.syrovio.core.DisplayMetrics;
import com.syrovio.core.Downloader;
import com.syrovio.core.Handlers;
import com.syrovio.core.ImageDownloader;
import com.syrovio.core.Metrics;
import com.syrovio.ui.PopoverFragment;
import com.syrovio.core.Syncer;
import com.syrovio.core.Urls;
import com.syrovio.view.Views;
import com.syrovio.view.Windows;
import com.syrovio.data.Autocomplete;
import com.syrovio.data.Database;
import com.syrovio.data.DbDocument;
import com.syrovio.data.DbObject;
import com.syrovio.data.DbThread;
import com.syrovio.data.Index;
import com.syrovio.data.JsonJni;
import com.syrovio.data.PresenceJni;
import com.syrovio.docs.DocumentActivity;
import com.syrovio.docs.DocumentActivity.Popover;
import com.syrovio.docs.AnnotationTab;
import com.syrovio.docs.EditorView;
import com.syrovio.docs.EditorView.ToolMode;
import com.syrovio.docs.ImagePickingHelper;
import com.syrovio.docs.Localization;
import com.syrovio.docs.MainTimer;
import com.syrovio.core.android.AppState;
import com.syrovio.docs.Quip;
import com.syrovio.docs.TabletActivityLogActivity;
import com.syrovio.docview.JsNativeBridge.Handler;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.syrovio.proto.autocomplete;
import com.syrovio.proto.bridge.CellReference;
import com.syrovio.proto.bridge.FromJs;
import com.syrovio.proto.bridge.FromJs.AutocompleteShowResults;
import com.syrovio.proto.bridge.FromJs.SpreadsheetFocusDidChange;
import com.syrovio.proto.bridge.FromJs.SpreadsheetInsertText;
import com.syrovio.proto.bridge.FromJs.SpreadsheetScrollToCell;
import com.syrovio.proto.parts.UiCommand;
import com.syrovio.proto.bridge.ToJs;
import com.syrovio.proto.clientperf;
import com.syrovio.proto.section;
import com.syrovio.proto.syncer;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for four kinds of events: changes to the current document or its thread, changes to its
 * section index, transient section packets, and the app moving between foreground and background.
 */
public class DocumentView extends FrameLayout implements DbObject.Listener, Index.Listener, Database.TransientSectionsListener, AppState.Listener {

    private static final String TAG = "DocumentView";

    // The singleton instance.
    private static DocumentView sDocumentView;

    // The type of WebView to use.
    public static final Type kType = Type.kChromium;

    // The contained WebView in which document content actually appears.
    private final DocumentWebView _webView;

    // The contained overlay view that hides the WebView from user
    // gestures when the document is not maximized.
    private final FrameLayout _overlayView;

    // The contents of the document currently being edited.
    private DbDocument _document;
    
    // A running countdown timer that refreshes the document in case
    // some sort of misfire (e.g. user logged out while loading) causes
    // the document to fail to load in the normal flow.
    private MainTimer _autoRefresher;

    // Counter of auto-refresher errors
    private int _autoRefresherErrors;

    // If the auto-refresher goes off when we are backgrounded, store
    // this so we can reload on wakeup.
    private boolean _autoRefreshOnForeground;

    // Whether the editor has loaded its code and is ready to display a document.
    private boolean _prepared;

    // Whether the next time that the new document is updated, we must
    // do a full reload.  Set whenever document would do a full load if
    // possible, and still hasn't been updated yet.
    private boolean _needsLoad;

    // Whether the next time that the new document is updated, we must
    // do a reload update; that is, not a full bulk refresh.
    private boolean _needsReload;

    /**
     * Commands for the text-selection menu, as last sent by the editor. doUpdateEditingMenu
     * replaces the whole list each time, and getEditingMenuCommands returns this same list, not a
     * copy.
     */
    private final List<EditingMenuCommand> _editingMenuCommands = Lists.newArrayList();

    // Set to a non-null value when a document is in the process of
    // being copied.  During copies, the document being copied in the
    // javascript editor remains separate from the document in the
    // outer WebView.
    private DbDocument _toCopy;

    /**
     * The image action menu currently shown by doShowImageMenu, or null. An older menu is
     * dismissed before a new one opens, and onDestroyActionMode sets this back to null.
     */
    private androidx.fragment.app.DialogFragment _actionMode;

    /**
     * Fetched once in the constructor. It is used both to read the clipboard for the editor and to
     * write copies that come from it.
     */
    private final ClipboardManager _clipboardManager;

    // The EditorView whose browser tab we're in, if any.
    private EditorView _editorView;

    /**
     * Height from the previous onActivityLogMeasure call. The next call compares against it, so
     * the editor hears about the keyboard only when the height really changes.
     */
    private int _lastHeight = 0;

    // The time when preparation of the web view last started.
    private long _prepareStartMillis;

    // The sections that have been updated since we last sent something to the browser.
    private final Set<ByteString> _updatedSections;

    // Bridge for JS calls into Java code
    private final JsNativeBridge _jsBridge;

    /**
     * The annotation popover that is open now, or null. It also steers touch routing, since onDown
     * claims a gesture only while this is non-null.
     */
    private AnnotationTab _annotationTab = null;

    /**
     * Sees every touch on this whole view, so a tap or long press made while an annotation tab is
     * open can close the tab before the WebView acts on it.
     */
    private GestureDetector _gestureDetector;

    /**
     * A copy of a DOWN event that is held back from the children while an annotation tab is open.
     * It is replayed when a scroll starts and dropped on a single tap.
     */
    private MotionEvent _capturedDownEvent;

    /**
     * The deferred opening of the annotation tab, used when the phone keyboard was up. As a
     * FutureTask it runs at most once, whichever comes first: the 250 ms postDelayed or an earlier
     * onActivityLogMeasure.
     */
    private FutureTask<Void> _annotationTabShow;

    /**
     * Starts any background resource loading the chosen web view type needs. Only kChromium has
     * work to do, and an unknown type throws IllegalStateException.
     */
    public static void loadResourcesAsync() {
        switch (kType) {
        case kChromium:
            ChromeWebView.loadResourcesAsync();
            break;
        case kNative:
            // NativeWebView doesn't need background initialization.
            break;
        default:
            throw new IllegalStateException();
        }
    }

    /**
     * Creates the shared instance if it does not exist yet.
     */
    public static void init(final Activity activity) {
        // Repeated calls do nothing. The first Activity passed in stays the view's context, and
        // the server read here stays fixed, until reset.
        if (sDocumentView == null) {
            sDocumentView = new DocumentView(activity, Prefs.getServer());
        }
    }

    /**
     * checkNotNull throws NullPointerException before init or after reset. Use getOrNull where
     * either can happen.
     */
    public static DocumentView get() {
        Preconditions.checkNotNull(sDocumentView);
        return sDocumentView;
    }

    /** The shared instance, or null before init and after reset. */
    public static DocumentView getOrNull() {
        return sDocumentView;
    }

    /**
     * Teardown runs in this order. The timer stops first so it cannot refresh a discarded view,
     * crashBrowser runs, and the app-state listener is removed so the old object gets no more
     * foreground callbacks. The next init builds a new instance.
     */
    public static void reset() {
        if (sDocumentView != null) {
            sDocumentView.cancelAutoRefresher();
            sDocumentView.crashBrowser();
            AppState.removeListeners(sDocumentView);
            sDocumentView = null;
        }
    }

    /**
     * Lets callers ask for a save without forcing the view to be created.
     */
    public static void saveIfInited() {
        if (sDocumentView != null) {
            sDocumentView.save();
        }
    }

    /**
     * Gives the id as a UTF-8 string for log messages, or null when the object is null.
     */
    private static String idOrNull(DbObject<?> object) {
        return object == null ? null : object.getId().toStringUtf8();
    }
    
    /**
     * The web view is added first and the overlay last, so the overlay is drawn on top and gets
     * touches first. The auto-refresher is armed here only when Syncer.get() returns non-null.
     */
    private DocumentView(final Activity activity, final Server server) {
        super(activity);

        // Registered before anything else, so foreground changes reach appForegrounded, which
        // replays a deferred refresh.
        AppState.addImmediateListener(this);

        _webView = createWebView(activity, server);
        addView(_webView.getView());

        if (Syncer.get() != null) {
          scheduleAutoRefresher();
        }

        // Create the overlay view, which covers the WebView and, while
        // visible, intercepts all touches meant for it.
        _overlayView = new FrameLayout(activity) {
            public boolean dispatchTouchEvent(MotionEvent ev) {
                // When the overlay is visible intercept taps and pass into attaching activity.
                boolean consumed = true;
                // While visible, the overlay swallows every event, and only the UP acts: it
                // maximizes the document when the host is an DocumentActivity. While hidden,
                // its result lets the touch fall through to the WebView beneath.
                if (DocumentView.this._overlayView.getVisibility() == VISIBLE) {
                    if (ev.getAction() == MotionEvent.ACTION_UP) {
                      // Needs this DocumentView to have a parent view whose context is an
                      // Activity. Only a DocumentActivity host is maximized; other hosts just lose
                      // the tap.
                      Activity activity = (Activity)((View) DocumentView.this.getParent()).getContext();
                      if (activity instanceof DocumentActivity) {
                        DocumentActivity activityLog = (DocumentActivity)activity;
                        activityLog.maximizeDocument();
                      }
                    }
                } else {
                    consumed = super.dispatchTouchEvent(ev);
                }

                return consumed;
            }
        };
        addView(_overlayView);

        // Of these callbacks, only onDown can make dispatchTouchEvent claim an event. The others
        // return false or nothing, so MOVE and UP events still reach the children.
        _gestureDetector = new GestureDetector(activity,
                new GestureDetector.SimpleOnGestureListener() {
                    public boolean onDown(MotionEvent ev) {
                        // We've got to return true here otherwise we miss the full event.
                        return _annotationTab != null;
                    }

                    // A tap drops the held-back DOWN, so the WebView never sees the tap start, and
                    // closes the annotation tab.
                    public boolean onSingleTapUp(MotionEvent ev) {
                        _capturedDownEvent = null;
                        dismissAnnotationTab();
                        return false;
                    }

                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        // Scroll is starting. We captured the DOWN event. Let the editor view see it before the scroll proceeds.
                        if (_capturedDownEvent != null) {
                            dispatchStoredEvent();
                        }
                        return false;
                    }

                    public void onLongPress(MotionEvent ev) {
                        if (_annotationTab != null) {
                            cancelGestureAndDismissAnnotation(ev);
                        }
                    }
                });

        // Start time for the "Prepared web view in N ms" log in onPrepared. refresh resets it.
        _prepareStartMillis = System.currentTimeMillis();

        _updatedSections = Sets.newHashSet();

        // Add the native bridge to the webview for editor callbacks
        _jsBridge = createJsBridge();
        // The bridge is built after the web view because JsNativeBridge takes the web view as its
        // target for calls into JavaScript.
        _webView.addEditorCallback(this, _jsBridge);

        _clipboardManager =
            (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Replays the held DOWN through FrameLayout's own dispatch, skipping the gesture detector, so
     * the children see the start of the scroll. It is then cleared so it is sent only once.
     */
    private void dispatchStoredEvent() {
        super.dispatchTouchEvent(_capturedDownEvent);
        _capturedDownEvent = null;
    }

    /**
     * The children get a CANCEL copied from the long-press event, which ends any touch they
     * started. The caller's event is left untouched because MotionEvent.obtain makes a copy.
     */
    private void cancelGestureAndDismissAnnotation(MotionEvent ev) {
        MotionEvent cancelEvent = MotionEvent.obtain(ev);
        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancelEvent);
        dismissAnnotationTab();
    }

    /**
     * The gesture detector sees every event first. If it claims one (only onDown does, and only
     * while a tab is open), the event is kept from the children, and a DOWN is saved for replay.
     * Otherwise the event goes to the children, and a CANCEL also closes the tab. Example: with a
     * tab open, a DOWN is held; the next MOVE fires onScroll, which replays the DOWN, and then the
     * MOVE itself reaches the WebView.
     */
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        boolean consumed = false;

        if (_gestureDetector.onTouchEvent(ev)) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                _capturedDownEvent = MotionEvent.obtain(ev);
            }
            consumed = true;
        } else {
            consumed = super.dispatchTouchEvent(ev);
            if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
                dismissAnnotationTab();
            }
        }

        return consumed;
    }

    /**
     * Builds one of two web view kinds. kType is fixed at kChromium, so the kNative branch runs
     * only if that constant is changed. Both branches call onPrepared once the page is ready: the
     * native one passes the finished URL, the other passes null.
     */
    private DocumentWebView createWebView(final Activity activity, final Server server) {
        Logging.d(TAG, "Preparing web view: " + kType);

        DocumentWebView result = null;
        switch(kType) {
        case kNative:
            // The native view loads a file URL and carries the session in a cookie, so the cookie
            // must be set before the page loads.
            Cookies.setSessionTokenCookie(server, Prefs.getSessionToken());

            final NativeWebView nativeWebView = new NativeWebView(Quip.getAppContext());
            result = nativeWebView;

            nativeWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                        // Returning true stops the WebView from navigating by itself. Every link
                        // is sent to onUrlLoad instead, and the editor page stays loaded.
                        onUrlLoad(url);
                        return true;  // Handled by the above.
                    }
                    @Override
                    public void onPageFinished(WebView webView, String url) {
                        onPrepared(url, server);
                    }
                });

            String htmlUrl = "file:///android_asset/web/mobile.html";

            Log.i(TAG, "Opening " + htmlUrl);
            nativeWebView.loadUrl(htmlUrl);
            break;
        case kChromium:
            final ChromeWebView chromeWebView = new ChromeWebView(activity);
            result = chromeWebView;
            chromeWebView.setOnPreparedCallback(new Runnable() {
                    public void run() {
                        // The prepared callback is posted to the main thread because onPrepared
                        // changes views and the load flags.
                        Handlers.postMain(new Runnable() {
                                public void run() {
                                    onPrepared(null, server);
                                }
                            });
                    }
                });
            break;
        default:
            throw new IllegalStateException();
        }
        return result;
    }

    /**
     * Registers handlers for JavaScript messages that don't need an EditorView; the EditorView
     * ones are added in onAttachedToWindow. The three load messages drive the auto-refresher: a
     * load start re-arms it, while an editor-initialized or load-end message cancels it. Load end
     * also resets the backoff count to zero.
     */
    private JsNativeBridge createJsBridge() {
        return new JsNativeBridge(null, _webView)
        .setHandler(FromJs.Op.EDITOR_INITIALIZED, new Handler() {
            @Override
            public void handle(FromJs cmd) {
              // Stop the auto-refresher -- we are live.
              cancelAutoRefresher();
            }
        })
        .setHandler(FromJs.Op.LOAD_DOCUMENT_START, new Handler() {
            @Override
            public void handle(FromJs cmd) {
                // Reschedule the auto-refresher.
                scheduleAutoRefresher();
            }
        })
        .setHandler(FromJs.Op.LOAD_DOCUMENT_END, new Handler() {
            @Override
            public void handle(FromJs cmd) {
                // Stop the auto-refresher -- we loaded successfully!
                cancelAutoRefresher();
                _autoRefresherErrors = 0;
            }
        })
        .setHandler(FromJs.Op.SHOW_SETTINGS_MENU, new ActivityLogJsHandler() {
            @Override
            public void handle(FromJs cmd, DocumentActivity activityLog) {
                // openSettingsMenu may return null, and then nothing is shown. Otherwise the
                // popover opens at the anchor point the editor sent.
                Popover sharing = activityLog.openSettingsMenu();
                if (sharing != null) {
                    sharing.presentFromPoint(cmd.getShowSettingsMenu().getAnchorX(), cmd.getShowSettingsMenu().getAnchorY());
                }
            }
        })
        .setHandler(FromJs.Op.DEBUG_RELOAD_EDITOR, new Handler() {
            @Override
            public void handle(FromJs message) {
                refreshDebug();
            }
        });
    }

    // This is called by ActivityLogActivty when it retrieves its new
    // size, dealing with the keyboard and all of that.
    public void onActivityLogMeasure(final DocumentActivity activityLog, final int height) {
        // Runs a pending deferred tab show now that the new size is known. Because it is a
        // FutureTask, the later timed run does nothing.
        if (_annotationTabShow != null) {
            _annotationTabShow.run();
        }
        
        if (_annotationTab != null) {
            int keyboardHeightPx = activityLog.getKeyboardHeight();
            // (The tab fits itself to the usable height: PopoverFragment.getUsableHeight.)
            // On tablets the editor gets the keyboard height in dp, and only when the height
            // changed.
            if (_lastHeight != height && _annotationTab != null && Config.isTablet()) {
                // The activity gives the keyboard height in pixels. It is converted to dp before
                // being written into the script next to the annotation id.
                _webView.executeJs(String.format("mobile.updateAnnotationTab('%s', %d)",
                              _annotationTab.getAnnotationId().toStringUtf8(),
                              DisplayMetrics.px2dp(keyboardHeightPx)));
            }
        }

        // Stored even when no tab is open, so the first change after a tab opens is compared with
        // the latest height.
        _lastHeight = height;
    }

    // Called from within the Android WebView when an attempt is made
    // to load a URL.
    private void onUrlLoad(final String rawUrl) {
        // URLs with the editor scheme are only logged. Any other URL is opened through the
        // EditorView's context as an Activity, and is dropped when there is no EditorView.
        Uri uri = Uri.parse(rawUrl);
        if (uri.getScheme().equals("editor")) {
            Log.e(TAG, "Unexpected archaic editor callback: " + uri);
        } else {
            if (_editorView != null) {
                Urls.openUrl((Activity) _editorView.getContext(), rawUrl);
            }
        }
    }

    /**
     * The web view kinds that createWebView and loadResourcesAsync switch on.
     */
    public enum Type {
        kNative,
        kChromium
    }

    /**
     * Each constant carries the name passed to mobile.toggleInlineStyle; for example, kItalic
     * sends 'italic'.
     */
    public enum InlineStyle {
        kBold("bold"),
        kItalic("italic"),
        kUnderline("underline");

        private final String _styleName;

        private InlineStyle(String styleName) {
            _styleName = styleName;
        }
    }

    /**
     * Runs each time the page finishes preparing, including after refresh clears _prepared. With
     * no access token, it tears down the whole instance instead. The first call in each
     * preparation cycle marks the view prepared, forces a full load, pushes contact, document and
     * folder data for autocomplete, and posts loadOrReload. Later calls, while _prepared is true,
     * do nothing.
     */
    private void onPrepared(String url, final Server server) {
        if (Prefs.getAccessToken() == null) {
            // The javascript code being prepared is not for a logged
            // in user -- presumably the user logged out while the js
            // was loading.  Just reset the document view.
            Log.i(TAG, "No access token, user likely logged out before loading finished.");
            // reset drops this instance, so nothing below may run for it.
            reset();
            return;
        }

        if (!_prepared) {
            Logging.d(TAG, "onPrepared");
            _prepared = true;
            _needsLoad = true;
            // Load the auto-complete data into the editor.
            _webView.executeJs(String.format("mobile.reloadContacts(%s)", Syncer.get().getDatabase().getAutocomplete().contactsToJson(Downloader.Host.kCloudfrontCdn.getBaseUrl() + "/")));
            _webView.executeJs(String.format("mobile.reloadDocuments(%s)", Syncer.get().getDatabase().getAutocomplete().documentsToJson()));
            _webView.executeJs(String.format("mobile.reloadFolders(%s)", Syncer.get().getDatabase().getAutocomplete().foldersToJson()));
            Log.i(TAG, String.format("Prepared web view in %d ms: %s", System.currentTimeMillis() - _prepareStartMillis, url));
            // Posted rather than run inline, so it happens after this callback returns. A document
            // set before the page was prepared is sent now.
            postLoadOrReload();
        }
    }

    /**
     * Prepares non-document-related server state in the editor.
     */
    private void prepareEditorContext(Server server) {
        // Pass dynamic properties into the editor.
        _jsBridge.invoke(ToJs.newBuilder()
                         .setOp(ToJs.Op.SET_ENVIRONMENT)
                         .setSetEnvironment(ToJs.SetEnvironment.newBuilder()
                                            .setServerWebPrefix(server.webBaseUrl)
                                            .setServerResourcePrefix(server.apiBaseUrl)
                                            .setCdnUrl(Downloader.Host.kCloudfrontCdn.getBaseUrl() + "/")
                                            .setBundleId(Config.getPackageName())
                                            .setBuild(String.valueOf(Config.getVersionCode()))
                                            .setIsTabletOverride(Config.isTablet())
                                            .setScreenSizeOverride(Config.getScreenSize().toString())
                                            .setDefaultAndroidKeyboardPackage(Strings.nullToEmpty(getDefaultKeyboardPackage()))
                                            .setSessionToken(Prefs.getSessionToken()))
                         .build());
    }

    /**
     * Moves the view into an offscreen parent while keeping it attached, by pushing it down twice
     * the display height. A display 1920 px tall gives a translation of 3840 px.
     * onDetachedFromWindow clears the translation.
     */
    public void reparentIntoFrameLayoutOffscreen(final Activity activity, FrameLayout offscreenParent) {
        Views.removeFromParent(this);
        offscreenParent.addView(this);
        setTranslationY(Windows.getDisplaySize(activity).y * 2);
    }

    /**
     * Puts the view first inside the given EditorView, filling it with weight 1. An open
     * annotation tab is closed first. When the view is already in that EditorView, it only asks
     * the web view to fix its display and recover from a crash without forcing a restart.
     */
    public void reparentIntoActivityLog(final EditorView editorView, final DbDocument document) {
        if (getParent() != editorView) {
            // Close the annotation tab if it is open.
            if (_annotationTab != null) {
                willCloseAnnotationTab(_annotationTab.getAnnotationId().toStringUtf8());
            }
            Views.removeFromParent(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
            editorView.addView(this, 0, params);
            // A loading document is skipped here because setDocument would only unload it. A null
            // document is passed through and unloads the editor.
            if (document == null || !document.isLoading()) {
                setDocument(document);
            }
        } else {
            fixBsod();
            recoverIfCrashed(false);
        }
    }

    /**
     * When the parent is an EditorView, remembers it and adds the bridge handlers that act on it:
     * spreadsheet focus and editing modes, autocomplete results, and a touch starting inside a
     * scrollable area. Each one runs through EditorViewJsHandler, which drops messages while
     * _editorView is null.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logging.d(TAG, "onAttachedToWindow");
        if (getParent() instanceof EditorView) {
            _editorView = (EditorView) getParent();

            _jsBridge
            .setHandler(FromJs.Op.TOUCHSTART_INSIDE_SCROLLABLE, new EditorViewJsHandler() {
                @Override
                public void handle(FromJs message, EditorView editorView) {
                    editorView.editorTouchStartedInsideScrollable();
                }
            })
            .setHandler(FromJs.Op.SPREADSHEET_DID_FOCUS, new EditorViewJsHandler() {
                @Override
                public void handle(FromJs message, EditorView editorView) {
                    Logging.d(TAG, "Op.SPREADSHEET_DID_FOCUS");
                    editorView.setToolMode(ToolMode.kSpreadsheetViewCellMode);
                }
            })
            .setHandler(FromJs.Op.SPREADSHEET_DID_BLUR, new EditorViewJsHandler() {
                @Override
                public void handle(FromJs message, EditorView editorView) {
                    Logging.d(TAG, "Op.SPREADSHEET_DID_BLUR");
                    editorView.setToolMode(ToolMode.kBasicMode);
                }
            })
            .setHandler(FromJs.Op.SPREADSHEET_FOCUS_DID_CHANGE, new EditorViewJsHandler() {
                @Override
                public void handle(FromJs message, EditorView editorView) {
                    Logging.d(TAG, "Op.SPREADSHEET_FOCUS_DID_CHANGE");
                    SpreadsheetFocusDidChange data = message.getSpreadsheetFocusDidChange();
                    CellReference focusCellReference = data.getFocusCellReference();
                    String focusCellValue = data.getFocusCellValue();
                    List<UiCommand> commands = data.getCommandsList();
                    String spreadsheetId = data.getSpreadsheetId();
                    boolean inGhostContent = data.getInGhostContent();
                    // All focus details go to the EditorView in one call: the cell reference,
                    // spreadsheet id, commands, cell value and ghost-content flag.
                    editorView.setSpreadsheetCell(focusCellReference, spreadsheetId, commands, focusCellValue, inGhostContent);
                }
            })
            .setHandler(FromJs.Op.SPREADSHEET_SELECTION_DID_CHANGE, new EditorViewJsHandler() {
                @Override
                public void handle(FromJs message, EditorView editorView) {
                    Logging.d(TAG, "Op.SPREADSHEET_SELECTION_DID_CHANGE");
                }
            })
            .setHandler(FromJs.Op.SPREADSHEET_CELL_EDITOR_START, new EditorViewJsHandler() {
                @Override
                public void handle(FromJs message, EditorView editorView) {
                    Logging.d(TAG, "Op.SPREADSHEET_CELL_EDITOR_START");
                    // Starting the cell editor switches to edit-cell mode. Stopping it only logs,
                    // so the mode stays until another handler sets one.
                    editorView.setToolMode(ToolMode.kSpreadsheetEditCellMode);
                }
            })
            .setHandler(FromJs.Op.SPREADSHEET_CELL_EDITOR_STOP, new EditorViewJsHandler() {
                @Override
                public void handle(FromJs message, EditorView editorView) {
                    Logging.d(TAG, "Op.SPREADSHEET_CELL_EDITOR_STOP");
                }
            })
            .setHandler(FromJs.Op.SPREADSHEET_INSERT_TEXT, new EditorViewJsHandler() {
                @Override
                public void handle(FromJs message, EditorView editorView) {
                    Logging.d(TAG, "Op.SPREADSHEET_INSERT_TEXT");
                    SpreadsheetInsertText data = message.getSpreadsheetInsertText();
                    String text = data.getText();
                }
            })
            .setHandler(FromJs.Op.SPREADSHEET_SCROLL_TO_CELL, new EditorViewJsHandler() {
                @Override
                public void handle(FromJs message, EditorView editorView) {
                    Logging.d(TAG, "Op.SPREADSHEET_SCROLL_TO_CELL");
                    SpreadsheetScrollToCell data = message.getSpreadsheetScrollToCell();
                    double cellTop = data.getCellTop();
                    double cellBottom = data.getCellBottom();
                }
            })
            .setHandler(FromJs.Op.AUTOCOMPLETE_SHOW_RESULTS, new EditorViewJsHandler() {
                @Override
                public void handle(FromJs message, EditorView editorView) {
                    AutocompleteShowResults data = message.getAutocompleteShowResults();
                    // Results arrive serialized and are parsed by Autocomplete. They go to the
                    // EditorView together with the query token.
                    editorView.showAutocompleteResults(Autocomplete.parseAutocompleteResults(data.getResults()), data.getToken());
                }
            })
            .setHandler(FromJs.Op.AUTOCOMPLETE_RESET, new EditorViewJsHandler() {
                @Override
                public void handle(FromJs message, EditorView editorView) {
                    editorView.resetAutocompleteResults();
                }
            })
            .setHandler(FromJs.Op.AUTOCOMPLETE_SELECT_DEFAULT_RESULT, new EditorViewJsHandler() {
                @Override
                public void handle(FromJs message, EditorView editorView) {
                    editorView.selectDefaultAutocompleteResult();
                }
            });
        }
    }

    /**
     * Sends a bridge message to the EditorView recorded at attach time. While none is recorded
     * (before attaching under an EditorView, or after detaching), the message is dropped.
     */
    private abstract class EditorViewJsHandler implements Handler {
        @Override
        public void handle(FromJs message) {
            Activity activity = (Activity) ((View) getParent()).getContext();
            if (_editorView != null) {
                handle(message, _editorView);
            }
        }

        public abstract void handle(FromJs message, EditorView editorView);
    }

    /**
     * The handler runs only when the parent's context is an DocumentActivity. This assumes the
     * view has a parent.
     */
    private abstract class ActivityLogJsHandler implements Handler {
        @Override
        public void handle(FromJs message) {
            Activity activity = (Activity) ((View) getParent()).getContext();
            if (activity instanceof DocumentActivity) {
                handle(message, (DocumentActivity) activity);
            }
        }

        public abstract void handle(FromJs message, DocumentActivity activityLog);
    }

    /**
     * Clears the offscreen translation and drops the document. If one was set, this cancels the
     * auto-refresher and removes the database listeners, so a detached view neither refreshes nor
     * keeps listening.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logging.d(TAG, "onDetachedFromWindow");
        setTranslationX(0);
        setTranslationY(0);
        setDocument(null);
        _editorView = null;
    }

    public void setDocState(DocumentActivity.PanelState docState) {
        // The overlay covers the WebView in every panel state except MAXIMIZED. While it is
        // visible, a tap maximizes the document instead of reaching the editor.
        _overlayView.setVisibility(Views.visible(docState != DocumentActivity.PanelState.MAXIMIZED));
    }

    /**
     * Entry point for string-keyed callbacks from the editor. The web view gets the first chance
     * to handle them; anything it doesn't handle is posted to the main thread for
     * doEditorOperation. Failures are logged and rethrown unchanged.
     */
    public void editorCallback(final Map<String, String> params) throws Exception {
        try {
            if (!_webView.handleEditorCallback(params)) {
                Handlers.postMain(new Runnable() {
                        public void run() {
                            doEditorOperation(params);
                        }
                    });
            }
        } catch (Exception e) {
            Log.e(TAG, "Error in editor callback: " + e);
            throw e;
        } catch (Error e) {
            Log.e(TAG, "Error in editor callback: " + e);
            throw e;
        }
    }

    /**
     * Dispatches on the "operation" value. A missing operation is logged as an exception, every
     * operation is dropped when there is no Syncer, and an unknown name is logged. Several
     * branches find the host activity through getParent, so the view must be attached.
     */
    private void doEditorOperation(final Map<String, String> params) {
        String operation = params.get("operation");
        Logging.d(TAG, String.format("doEditorOperation(%s, %s)", operation, params));
        if (operation == null) {
            Logging.logException(TAG, new RuntimeException("Missing operation param!"));
        } else {
            final Syncer syncer = Syncer.get();
            if (syncer == null) {
                Logging.d(TAG, "User logged out while processing callback from JS.");
                // These operations only occur on a logged in account.
            } else if (operation.equals("section-style-change")) {
                if (_editorView != null) {
                    _editorView.editorDidSectionStyleChange(params);
                }
            } else if (operation.equals("accept-autocorrection")) {
                Logging.d(TAG, "Unnecessary operation: " + operation);
            } else if (operation.equals("update-editing-menu")) {
                // The menu list is rebuilt even without an EditorView. The annotation button state
                // is updated only when one is set.
                doUpdateEditingMenu(params);
                if (_editorView != null) {
                    _editorView.editorSetAnnotationButtonState(params);
                }
            } else if (operation.equals("open-link")) {
                if (_editorView != null) {
                    Urls.openUrl((Activity) _editorView.getContext(), params.get("url"));
                }
            } else if (operation.equals("set-clipboard-data")) {
                doSetClipboardData(params);
            } else if (operation.equals("minimize-document")) {
              // Minimizing presses Back on the host activity, and only while the app is in the
              // foreground.
              if (AppState.isImmediateForeground()) {
                Activity activity = (Activity) ((View)getParent()).getContext();
                activity.onBackPressed();
              }
            } else if (operation.equals("thread-sharing-click")) {
                // Sharing, pin and request-access clicks act only on a document that is set and
                // not loading. Sharing and request access also need a DocumentActivity host.
                Activity activity = (Activity) ((View)getParent()).getContext();
                if (activity instanceof DocumentActivity && _document != null && !_document.isLoading()) {
                  DocumentActivity activityLog = (DocumentActivity)activity;
                  Popover sharing = activityLog.openSharingMenu();
                  if (sharing != null) {
                    // Both anchor values must be present and numeric; Integer.parseInt throws on
                    // null or non-numeric text.
                    sharing.presentFromPoint(Integer.parseInt(params.get("anchor_x")), Integer.parseInt(params.get("anchor_y")));
                  }
                }
            } else if (operation.equals("pin-click")) {
                Activity activity = (Activity) ((View)getParent()).getContext();
                if (_document != null && !_document.isLoading()) {
                  DbThread thread = _document.getThread();

                  // Works as a toggle: a thread on the desktop may be unpinned, and any other
                  // thread is pinned.
                  if (thread.isOnDesktop()) {
                      thread.maybeUnpinFromDesktop(activity);
                  } else {
                    thread.pinToDesktop(activity);
                  }
                }
            } else if (operation.equals("request-access-click")) {
                Activity activity = (Activity) ((View)getParent()).getContext();
                if (activity instanceof DocumentActivity && _document != null && !_document.isLoading()) {
                    DocumentActivity activityLog = (DocumentActivity) activity;
                    activityLog.showRequestAccessDialog(true, false);
                }
            } else if (operation.equals("pick-section-image")) {
                // Image operations need a DocumentActivity host. The section and thread ids arrive
                // as strings and are passed on unchanged.
                Activity activity = (Activity) ((View)getParent()).getContext();
                if (activity instanceof DocumentActivity) {
                    doPickSectionImage(activity, params.get("section_id"), params.get("thread_id"));
                }
            } else if (operation.equals("show-image-menu")) {
                Activity activity = (Activity) ((View)getParent()).getContext();
                if (activity instanceof DocumentActivity) {
                    doShowImageMenu(activity, params.get("section_id"), params.get("thread_id"), params.get("hash"));
                }
            } else if (operation.equals("record-metric")) {
                // Example: {operation=record-metric, metric_name=save, size=3} records metric
                // "save" with properties {size=3}. Working on a copy leaves params unchanged.
                Map<String, String> properties = Maps.newHashMap(params);
                String metricName = properties.remove("metric_name");
                properties.remove("operation");
                Metrics.get().recordMetric(metricName, properties);
            } else if (operation.equals("record-clientperf-metrics")) {
                doRecordClientperfMetrics(params.get("metric"), params.get("time"));
            } else if (operation.equals("open-annotation-tab")) {
                String detachedParam = params.get("detached");
                // "detached" may be missing and then counts as false. section_highlight,
                // focus_input, newly_created and anchor_top must be present, or equals or parseInt
                // throws.
                doOpenAnnotationTab(params.get("id"),
                        params.get("section_highlight").equals("true"),
                        Integer.parseInt(params.get("anchor_top")),
                        detachedParam != null && detachedParam.equals("true"),
                        params.get("focus_input").equals("true"),
                        params.get("newly_created").equals("true"));
            } else if (operation.equals("update-annotation-tab")) {
                doUpdateAnnotationTab(params.get("id"), Integer.parseInt(params.get("anchor_top")));
            } else if (operation.equals("send-transient-sections")) {
                // A transient section packet goes to the syncer only for a loaded document whose
                // thread has other viewers, as reported by PresenceJni.
                if (_document != null &&
                        !_document.isLoading() &&
                        new PresenceJni(syncer.getDatabase()).HasOtherViewers(_document.getThread().getId())) {
                  syncer.sendTransientSections(params.get("packet"));
                }
            } else if (operation.equals("unfreeze-scrolling")) {
                if (_editorView != null) {
                    _editorView.correctToolbarVisibility();
                }
            } else {
                Log.e(TAG, "Unknown operation: " + operation);
            }
        }
    }

    /**
     * Rebuilds the selection menu from a JSON array of objects with "id" and "label". The list is
     * cleared first, so malformed JSON leaves only the entries parsed before the error and then
     * throws RuntimeException. With kChromium, the content view's action mode is invalidated so
     * the menu is rebuilt from the new list.
     */
    private void doUpdateEditingMenu(final Map<String, String> params) {
      _editingMenuCommands.clear();
      try {
        JSONArray commands = new JSONArray(params.get("commands"));
        for (int i = 0; i < commands.length(); i++) {
          JSONObject c = commands.getJSONObject(i);
          _editingMenuCommands.add(new EditingMenuCommand(c.getString("id"), c.getString("label")));
        }
        if (kType == Type.kChromium) {
          // Reach deep into the bowels of Chrome view system.
          ((ChromeWebView)_webView).getActiveContentView().getContentViewCore().invalidateActionMode();
        }
      } catch (JSONException e) {
        throw new RuntimeException("Malformed JSON", e);
      }
    }

    /**
     * Returns the live list, which the next update clears and refills.
     */
    public List<EditingMenuCommand> getEditingMenuCommands() {
      return _editingMenuCommands;
    }

    /**
     * Runs a menu entry by its id; the ids come from the list built by doUpdateEditingMenu.
     */
    public void executeEditingMenuCommand(String id) {
      _webView.executeJs(String.format("mobile.executeEditingMenuCommand('%s')", id));
    }

    /**
     * Static entry for section updates from the editor. It only posts doUpdateSectionsOperation to
     * the main thread, and logs and rethrows if posting fails.
     */
    public static void updateSectionsCallback(final Map<String, String> params,
                                              final ByteString threadId,
                                              final ByteString documentId,
                                              final byte[] sectionsPb) throws Exception {
        try {
            Handlers.postMain(new Runnable() { public void run() {
              doUpdateSectionsOperation(params, threadId, documentId, sectionsPb);
            }});
        } catch (Exception e) {
            Log.e(TAG, "Error in update sections callback: " + e);
            throw e;
        } catch (Error e) {
            Log.e(TAG, "Error in update sections callback: " + e);
            throw e;
        }
    }

    /**
     * Writes the sections the editor sent into the database, first mapping the raw thread and
     * document ids to database keys, and may then change the title. The title changes only when
     * the document is loaded, the new title differs, and either the old one is "Untitled" or the
     * new one is not. Examples: "Untitled" to "Plan" is written; "Plan" to "Untitled" keeps
     * "Plan"; "Plan" to "Plans" is written; a loading document is never renamed.
     */
    private static void doUpdateSectionsOperation(final Map<String, String> params,
                                                  final ByteString threadId,
                                                  final ByteString documentId,
                                                  final byte[] sectionsPb) {
        Logging.d(TAG, "doUpdateSectionsOperation");
        final Syncer activeSyncer = Syncer.get();

        if (activeSyncer == null) {
            Logging.d(TAG, "User logged out while processing callback from JS.");
        } else {
            final Database db = activeSyncer.getDatabase();
            final ByteString documentKey = db.getDocuments().id(documentId);
            final ByteString threadKey = db.getThreads().id(threadId);

            final JsonJni json = new JsonJni(db);
            json.UpdateSectionsFromPbLite(sectionsPb, threadKey, documentKey);

            String title = params.get("title");
            if (title != null) {
                final DbDocument doc = db.getDocuments().get(documentKey);
                    
                String existingTitle = null;
                if (!doc.isLoading()) {
                  existingTitle = doc.getProto().getTitle();
                }
                   
                if (existingTitle != null && !existingTitle.equals(title) &&
                    (existingTitle.equals("Untitled") || !title.equals("Untitled"))) {
                      doc.mergeAndWrite(syncer.Document.newBuilder().setTitle(title).build());
                }
            }
        }
    }

    /**
     * Returns the first clipboard item as JSON under "text/plain" and, when present, "text/html".
     * An empty clipboard gives "{}", and "hi" copied as plain text gives {"text/plain":"hi"}.
     * coerceToText turns non-text items, such as URIs, into text.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public String getClipboardDataAsJSON() throws Exception {
        JSONObject result = new JSONObject();
        ClipData data = _clipboardManager.getPrimaryClip();
        if (data != null && data.getItemCount() > 0) {
            Logging.d(TAG, "Clipboard item count: " + data.getItemCount());
            CharSequence content = data.getItemAt(0).coerceToText(getContext());
            if (content != null) {
                result.put("text/plain", content.toString());
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                content = data.getItemAt(0).getHtmlText();
                if (content != null) {
                    result.put("text/html", content.toString());
                }
            }
        }
        return result.toString();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void doSetClipboardData(final Map<String, String> params) {
        String plainText = params.get("text/plain");
        String htmlText = params.get("text/html");
        if (plainText != null) {
            ClipData data;
            if (htmlText == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                data = ClipData.newPlainText(null, plainText);
            } else {
                data = ClipData.newHtmlText(null, plainText, htmlText);
            }

            try {
                _clipboardManager.setPrimaryClip(data);
            } catch (SecurityException e) {
                Log.e(TAG, "Error copying to clipboard", e);
                Toast.makeText(getContext(), Localization.__("Could not copy to clipboard."), Toast.LENGTH_SHORT).show();
            } catch (IllegalStateException e) {
                Log.e(TAG, "Error copying to clipboard", e);
                Toast.makeText(getContext(), Localization.__("Could not copy to clipboard."), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Starts an image pick for a section and reports each step to the editor by section id:
     * picked, uploaded with the API result, or cancelled. Cancel is sent when scaling fails, the
     * pick is cancelled, or the upload fails.
     */
    private void doPickSectionImage(final Activity activity,
                                    final String sectionId,
                                    final String threadId) {
        ImagePickingHelper.pickImage(activity, new ImagePickingHelper.Callback() {
            public void didPickImage(String path, Activity owner) {
                _webView.executeJs(String.format("mobile.imageSectionPickPicked('%s')", sectionId));
            }

            public void didScaleImage(String path, Bitmap image) {
                Api.uploadImageAsync(path, image, ByteString.copyFromUtf8(threadId), new Callback<String>() {
                    public void onResult(String api) {
                        // The section id is quoted in the script, but the upload result is
                        // inserted unquoted, so it is read as a JavaScript expression.
                        _webView.executeJs(String.format("mobile.imageSectionPickUploaded('%s', %s)", sectionId, api));
                    }

                    public void onError(Throwable error) {
                        _webView.executeJs(String.format("mobile.imageSectionPickCancel('%s')", sectionId));

                        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(Localization.__("Upload Error"));
                        builder.setMessage(Localization.__("We could not upload your image to Quip. There may be a problem with your network connection, or there may be a temporary error with the service."));
                        builder.setPositiveButton(Localization.__("OK"), null);
                        // The error dialog is skipped once the activity is finishing.
                        if (!activity.isFinishing()) {
                            builder.create().show();
                        }
                    }
                });
            }

            public void didFailImageScale() {
                _webView.executeJs(String.format("mobile.imageSectionPickCancel('%s')", sectionId));
            }

            public void didCancelPick(int requestCode) {
                _webView.executeJs(String.format("mobile.imageSectionPickCancel('%s')", sectionId));
            }
        });
    }

    /**
     * Shows the action menu for an image section, dismissing any earlier one first. The thread's
     * auth secret path and read-only state are read once, when the menu opens. Items depend on the
     * hash and on readOnly: a read-only image gets Save; an editable image gets Delete, Replace
     * and Save; an empty hash gets Choose Image and Delete, whatever readOnly is.
     */
    private void doShowImageMenu(final Activity activity,
                                 final String sectionId,
                                 final String threadId,
                                 final String hash) {
        if (_actionMode != null) {
            _actionMode.dismiss();
        }

        final DbThread thread = Syncer.get().getDatabase().getThreads().get(ByteString.copyFromUtf8(threadId));
        final String secretPath = thread.getAuthSecretPath();
        final boolean readOnly = thread.isGuestOrReadOnlyMember();

        _actionMode = ActionModeFragment.show((androidx.fragment.app.FragmentActivity) activity, new ActionMode.Callback() {
            private static final int kItemPick = 100;
            private static final int kItemDelete = 101;
            private static final int kItemSave = 102;

            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                if (!hash.isEmpty() && readOnly) {
                    menu.add(0, kItemSave, 0, Localization.__("Save"));
                } else if (!hash.isEmpty()) {
                    menu.add(0, kItemDelete, 0, Localization.__("Delete"));
                    menu.add(0, kItemPick, 0, Localization.__("Replace"));
                    menu.add(0, kItemSave, 0, Localization.__("Save"));
                } else {
                    menu.add(0, kItemPick, 0, Localization.__("Choose Image"));
                    menu.add(0, kItemDelete, 0, Localization.__("Delete"));
                }
                return true;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false says the menu didn't change; its items are fixed when it is
                // created.
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                switch (item.getItemId()) {
                case kItemPick:
                    doPickSectionImage(activity, sectionId, threadId);
                    mode.finish();
                    return true;
                case kItemDelete:
                    _webView.executeJs(String.format("mobile.deleteSection('%s')", sectionId));
                    mode.finish();
                    return true;
                case kItemSave:
                    ImageDownloader.Listener listener =
                    new ImageDownloader.Listener() {
                        public void loadedImage(String path, Bitmap image, Throwable error) {
                            if (image != null) {
                                storeBitmap(image);
                            } else {
                                Dialogs.showServiceError(activity, error);
                            }
                        }
                    };
                    final Downloader.Host kHost = Downloader.Host.kQuipBlob;
                    // The blob request joins thread id and hash with a slash; thread T1 and hash
                    // abc give "T1/abc". It is fetched with the thread's secret path. A bitmap the
                    // loader returns directly is stored at once. The listener stores any image it
                    // receives, or shows a service error when it gets none.
                    String request = threadId + "/" + hash;
                    Bitmap bitmap = ImageDownloader.instance().load(kHost,
                                                         request,
                                                         secretPath,
                                                         listener,
                                                         0);
                    if (bitmap != null) {
                        storeBitmap(bitmap);
                    }
                    mode.finish();
                    return true;
                default:
                }
                return false;
            }

            // Saves the image to the device image store, titled with the hash and with an empty
            // description, then confirms with a toast.
            private void storeBitmap(Bitmap image) {
                MediaStore.Images.Media.insertImage(activity.getContentResolver(), image, hash, "");
                Toast.makeText(activity,
                        Localization.__("Image saved [confirmation that image was successfully saved to phone]"),
                        Toast.LENGTH_SHORT).show();
            }

            public void onDestroyActionMode(ActionMode mode) {
                // Setting this to null tells doShowImageMenu and willStopEditing that no menu is
                // showing.
                _actionMode = null;
            }
        }, ActionModeFragment.DismissMode.DISMISS_ON_TOUCH_TOUCH_OUTSIDE);
    }

    /**
     * Finds the screen square the annotation popover points at, dp2px(22) on each side. Its left
     * edge is dp2px(19) right of the editor, or dp2px(7) on medium tablets in landscape. Its top
     * is anchorTop dp below the editor's top. On a tablet whose panel isn't maximized, both
     * offsets start from 0 instead of the editor's window position. _editorView must be non-null.
     */
    private Rect computeAnnotationTarget(final Activity activity, int anchorTop) {
        Rect result = null;

        int[] coords = new int[2];
        _editorView.getLocationInWindow(coords);
        int editorScreenLeftPx = coords[0];
        int topOffset = coords[1];
        if (activity instanceof DocumentActivity &&
            Config.isTablet() &&
            ((DocumentActivity)activity).getPanelState() != DocumentActivity.PanelState.MAXIMIZED) {
            topOffset = 0;
            editorScreenLeftPx = 0;  // Fully compact view results in both panes expanding.
        }
        // Negative window coordinates are clamped to 0. Example: on a phone with the editor at
        // (-10, 120) and anchorTop 50, left = 0 + dp2px(19) and top = 120 + dp2px(50).
        editorScreenLeftPx = Math.max(editorScreenLeftPx, 0);
        topOffset = Math.max(topOffset, 0);

        int targetWidth = 22;
        int offset = 19;
        if (Config.isTablet() &&
            Config.getScreenSize() == Config.ScreenSize.medium &&
            getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
           offset = 7;
        }
        int left = editorScreenLeftPx + DisplayMetrics.dp2px(offset);
        int top = topOffset + DisplayMetrics.dp2px(anchorTop);
        result = new Rect(left, top,
                          left + DisplayMetrics.dp2px(targetWidth), top + DisplayMetrics.dp2px(targetWidth));
        return result;
    }

    /**
     * Opens a tab only when an EditorView is set and the activity isn't finishing. Phones first
     * send the editor the chin height. If the phone keyboard is up, editing stops, and the show
     * waits for whichever runs the FutureTask first: the 250 ms delay or the next
     * onActivityLogMeasure. Otherwise the tab is shown at once.
     */
    private void doOpenAnnotationTab(final String annotationId, final boolean sectionHighlight, final int anchorTopDp, final boolean detached, final boolean focusInput, final boolean newlyCreated) {
        if (_editorView != null) {
            // This assumes the parent's context is an DocumentActivity; the cast throws
            // otherwise.
            final DocumentActivity activity = (DocumentActivity)((View)getParent()).getContext();
            if (!activity.isFinishing()) {
                if (!Config.isTablet()) {
                    _webView.executeJs(String.format("mobile.updateAnnotationTab('%s', %d)", annotationId, AnnotationTab.getChinHeightDp(getContext())));
                }

                if (!Config.isTablet() && activity.isKeyboardVisible()) {
                    // When a keyboard is open, stop editing and show the
                    // annotation tab after a short delay.
                    _editorView.stopEditing(false);
                    _annotationTabShow = new FutureTask<Void>(new Runnable() {
                        public void run() {
                            doShowAnnotationTab(annotationId, sectionHighlight, anchorTopDp, detached, focusInput, newlyCreated);
                        }
                    }, null);
                    postDelayed(_annotationTabShow, 250L);
                } else {
                    doShowAnnotationTab(annotationId, sectionHighlight, anchorTopDp, detached, focusInput, newlyCreated);
                }
            }
        }
    }

    /**
     * Shows the tab fragment in one transaction that removes any earlier "AnnotationTab" fragment
     * and goes on the back stack. The thread comes from the current document, or else from a
     * DocumentActivity host. With no thread or no annotation id, nothing is shown. The activity is
     * cast to AnnotationTab.Listener, so it must implement it.
     */
    private void doShowAnnotationTab(String annotationId, boolean sectionHighlight, int anchorTopDp, boolean detached, boolean focusInput, boolean newlyCreated) {
        final Activity activity = (Activity) _editorView.getContext();

        final FragmentTransaction transaction = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        final Fragment previous = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("AnnotationTab");
        if (previous != null) {
            transaction.remove(previous);
        }
        transaction.addToBackStack(null);

        ByteString threadId = null;
        if (_document != null) {
            threadId = _document.getThread().getId();
        } else if (activity instanceof DocumentActivity) {
            threadId = ((DocumentActivity)activity).getThreadId();
        }

        // Without a thread id the annotation tab cannot be opened.
        if (threadId == null) {
            Log.w(TAG, "Could not find thread id, failing open of annotation tab " + annotationId);
            return;
        }

        if (annotationId == null) {
            Logging.logException(TAG, new NullPointerException());
            return;
        }

        _annotationTab =
                AnnotationTab.newInstance(threadId, ByteString.copyFromUtf8(annotationId), sectionHighlight, detached, /* deleted */ false, focusInput, newlyCreated,
                        (AnnotationTab.Listener) activity);
        // The tab starts at the last measured height. onActivityLogMeasure keeps it current.
        // (Its height follows the usable height, as onActivityLogMeasure notes.)

        boolean conversationShown = true;
        // Conversation visibility is read only on a TabletActivityLogActivity host. Other hosts
        // count it as shown, which allows the RIGHT arrow.
        Context editorViewContext = ((View)_editorView.getParent()).getContext();
        if (editorViewContext instanceof TabletActivityLogActivity) {
            TabletActivityLogActivity context = ((TabletActivityLogActivity)editorViewContext);
            conversationShown = !context.isConversationHidden();
        }

        // Detached tabs get no anchor and no arrow limits. Attached tabs point at the square from
        // computeAnnotationTarget, and may use a RIGHT arrow only while the conversation is shown.
        if (!detached) {
            _annotationTab.setAnchorRect(computeAnnotationTarget(activity, anchorTopDp));
            _annotationTab.setPermittedArrowDirections(conversationShown
                ? new PopoverFragment.ArrowDirection[] { PopoverFragment.ArrowDirection.RIGHT, PopoverFragment.ArrowDirection.DOWN, PopoverFragment.ArrowDirection.UP }
                : new PopoverFragment.ArrowDirection[] { PopoverFragment.ArrowDirection.DOWN, PopoverFragment.ArrowDirection.UP });
            if (Config.isTablet() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
              // Gravity.LEFT: AnnotationTab.unanchoredPopoverGravity() answers START here itself.
            }
        }
        _annotationTab.show(transaction, "AnnotationTab");
        // Cleared so later measures find no pending show.
        _annotationTabShow = null;
    }

    /**
     * Moves the anchor of the open tab only when its id matches, so updates for any other
     * annotation are ignored.
     */
    private void doUpdateAnnotationTab(String annotationId, int anchorTopDp) {
        if (_editorView != null && _annotationTab != null &&
            _annotationTab.getAnnotationId().toStringUtf8().equals(annotationId)) {
            final Activity activity = (Activity) _editorView.getContext();
            _annotationTab.setAnchorRect(computeAnnotationTarget(activity, anchorTopDp));
        }
    }

    /**
     * Parses the metric number and the time the editor sent. A metric that isn't numeric, or for
     * which valueOf returns null, is logged and dropped; so is a bad time. EDITOR_LOAD_AND_PAINT
     * also records the first-paint timing. Example: metric "abc" throws NumberFormatException,
     * becomes null and is logged; time "12.5" parses as 12.5.
     */
    private void doRecordClientperfMetrics(final String metricValue, final String timeValue) {
        clientperf.Metric metric = null;
        try {
            metric = clientperf.Metric.valueOf(Integer.parseInt(metricValue));
        } catch (NumberFormatException e) {
            metric = null;
        }

        if (metric == null) {
            Log.w(TAG, "Malformed metric value '" + metricValue + "'");
        } else {
            double time;
            try {
                time = Double.parseDouble(timeValue);
            } catch (NumberFormatException e) {
                Log.w(TAG, "Malformed time value '" + timeValue + "'");
                return;
            }
            Metrics.get().recordClientperfMetric(metric, time);

            // Use the time of painted content as the latest time
            // to check for reporting an editor load.
            if (metric == clientperf.Metric.EDITOR_LOAD_AND_PAINT) {
                Metrics.get().recordClientperfTiming(clientperf.Timing.EDITOR_LOAD_FIRST_PAINT);
            }
        }
    }

    public void toggleDebugOverlay() {
        _webView.executeJs("mobile.toggleDebug()");
    }

    public void sendDiagnosticReport() {
        _webView.executeJs("mobile.sendDiagnosticsReport()");
    }


    // Sends all syncer data for the current thread to the browser
    // for a diagnostic report.
    public void sendSyncerDiagnosticReport() {
        // Needs a Syncer and a document that is set. The JSON report is inserted directly into the
        // script as its argument.
        JsonJni json = new JsonJni(Syncer.get().getDatabase());

        String report = json.OutputAllForThread(_document.getThread().getId().toByteArray());
        _webView.executeJs(String.format("mobile.sendSyncerDiagnosticsReport(%s)", report));
    }

    /**
     * Shows a toast and reloads the editor page. The DEBUG_RELOAD_EDITOR bridge message calls
     * this.
     */
    public void refreshDebug() {
        String msg = "Reloading mobile.html...";
        Log.i(TAG, msg);
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        refresh();
    }

    /**
     * Begins a new preparation cycle: marks the page unprepared with a full load pending, then
     * reloads it. The next onPrepared repeats its full setup, and the document is sent in full.
     */
    private void refresh() {
        _prepareStartMillis = System.currentTimeMillis();
        _prepared = false;
        _needsLoad = true;
        _webView.refresh();
    }

    /**
     * If a document is being loaded, then autoRefresh causes it to be
     * reloaded periodically until loaded.
     */
    private Runnable refreshRunnable() {
        // Captures the pending copy as it is when the timer is armed, and restores it when the
        // timer fires, so that copy is tried again after the refresh.
        final DbDocument toCopy = _toCopy;
        return new Runnable() {
          public void run() {
            // Only refresh while the app is in the foreground; otherwise
            // defer the refresh until it is foregrounded again.
            if (!AppState.isImmediateForeground()) {
              // In the background, only the flag is set. appForegrounded later builds a new
              // runnable from the _toCopy of that moment.
              _autoRefreshOnForeground = true;
            } else {
              _toCopy = toCopy;
              // Each firing raises the error count before rescheduling, so the next timer waits
              // twice as long.
              _autoRefresherErrors++;
              scheduleAutoRefresher();
              Logging.logException(TAG, new RuntimeException("Refreshing document after timeout."));
              refresh();
            }
          }
        };
    }

    /**
     * Replaces any running timer with one based on the error count: 20 s times 2 to the count,
     * capped at one hour. Counts 0, 1 and 2 give 20, 40 and 80 s; count 7 gives 2560 s; count 8
     * would give 5120 s and is capped at 3600 s.
     */
    private void scheduleAutoRefresher() {
      cancelAutoRefresher();
      // Set the auto-refresher timeout exponentially based on the error count.
      final long kAutoRefresherStartMillis = 20 * 1000L;
      final long kAutoRefresherMaxMillis = 60 * 60 * 1000L;
      long millisFromNow = (long) Math.min(Math.pow(2, _autoRefresherErrors) * kAutoRefresherStartMillis, kAutoRefresherMaxMillis);
      _autoRefresher = MainTimer.schedule(refreshRunnable(), millisFromNow);
    }

    private void cancelAutoRefresher() {
      // Clearing this flag also drops a refresh that was postponed until the app returns to the
      // foreground.
      _autoRefreshOnForeground = false;
      if (_autoRefresher != null) {
        _autoRefresher.cancel();
        _autoRefresher = null;
      }
    }

    public void fixBsod() {
        _webView.fixBsod();
    }

    public void crashBrowser() {
        _webView.crashBrowser();
    }

    /**
     * loadDocument uses this result: it posts the load itself only when this returns false.
     */
    public boolean recoverIfCrashed(boolean forceRestart) {
        return _webView.recoverIfCrashed(forceRestart);
    }

    /**
     * Switches the document shown. Objects.equal accepts null, so setting the same document again,
     * or null twice, does nothing. On a change, the timer is cancelled and listeners are removed
     * from the old document, its thread, its section index and the syncer. The new document is
     * loaded only if it exists, isn't loading and isn't deleted; otherwise the editor is told to
     * unload.
     */
    public void setDocument(DbDocument document) {
        Logging.d(TAG, "setDocument: " + idOrNull(document));
        if (!Objects.equal(_document, document)) {
            cancelAutoRefresher();
            if (_document != null) {
                _document.removeObjectListener(this);
                _document.getThread().removeObjectListener(this);
                _document.getSections().removeIndexListener(this);
                Syncer.get().removeTransientSectionsListener(this);
            }
            _document = document;
            if (_document == null || _document.isLoading() || _document.getProto().getDeleted()) {
                unloadDocument();
            } else {
                loadDocument();
            }
        }
    }

    /**
     * Asks the editor to show a copy of another document while _document stays the target; a
     * pending copy is replaced, with a warning. _document must be non-null, because loadDocument
     * registers listeners on it. doLoad sends the source's sections under _document's id.
     */
    public void copyDocument(DbDocument toCopy) {
        String toCopyId = idOrNull(toCopy);
        Logging.d(TAG, "copyDocument: " + toCopyId);
        if (_toCopy != null) {
            String lastToCopyId = idOrNull(_toCopy);
            Log.w(TAG, "Asked to copy doc " + toCopyId + " while already copying doc " + lastToCopyId + " ! Dropping " + lastToCopyId);
        }
        _toCopy = toCopy;
        loadDocument();
    }

    /**
     * Starts a full load: records the start timing, arms the auto-refresher in case no end message
     * comes, marks a full load pending, and registers for object, thread, section index and
     * transient changes. All sections are loaded so the index is complete for the full send.
     */
    private void loadDocument() {
        Metrics.get().recordClientperfTiming(clientperf.Timing.MOBILE_DOCUMENT_LOAD_START);
        // Start the auto-refresher here, in case the load never completes.
        scheduleAutoRefresher();

        _needsLoad = true;
        _document.addObjectListener(this);
        _document.getThread().addObjectListener(this);
        _document.getSections().addIndexListener(this);
        // We need the entire contents of the sectionIndex, so load it all.
        _document.getSections().loadAll();
        Syncer.get().addTransientSectionsListener(this);
        if (!recoverIfCrashed(false)) {
            postLoadOrReload();
        }
    }

    public DbDocument getDocument() {
        return _document;
    }

    /**
     * Does nothing when no document is set.
     */
    public void save() {
        if (_document != null) {
            // Force the SPA to flush any pending changes.
            _webView.executeJs("mobile.save()");
        }
    }

    /**
     * Also dismisses an open image menu, with or without a document.
     */
    public void willStopEditing() {
        if (_document != null) {
            // Let the document drain its work.
          _webView.executeJs("mobile.willStopEditing()");
        }

        if (_actionMode != null) {
            _actionMode.dismiss();
        }
    }

    /**
     * The offset is written into the script as an integer; nothing is sent when there is no
     * document.
     */
    public void setKeyboardMetrics(final int offset) {
        if (_document != null) {
            // Let the document know that the height has changed.
            _webView.executeJs(String.format("mobile.setKeyboardMetrics(%d)", offset));
        }
    }

    public EditorView getEditorView() {
        return _editorView;
    }

    public JsNativeBridge getJsBridge() {
        return _jsBridge;
    }

    /**
     * Runs loadOrReload on a later turn of the main thread. Once one run succeeds and clears the
     * flags, further runs already queued send nothing.
     */
    private void postLoadOrReload() {
        Logging.d(TAG, "postLoadOrReload");
        post(new Runnable() {
                public void run() {
                    loadOrReload();
                }
            });
    }

    /**
     * Sends only when a document is set and the page is prepared; otherwise the flags wait for a
     * later call. A pending full load first resends the environment and pin state. A full load,
     * which copies also use, takes priority over a reload. Only a successful send clears both
     * flags and the updated-section set. A null script keeps them, so the next call tries again.
     */
    private void loadOrReload() {
        Logging.d(TAG, "loadOrReload" +
                        ", _prepared=" + _prepared +
                        " _document=" + idOrNull(_document) +
                        " _toCopy=" + idOrNull(_toCopy));

        if (_document != null && _prepared) {
            if (_needsLoad) {
                prepareEditorContext(Prefs.getServer());
                _webView.executeJs("mobile.setPinnedState(" + _document.getThread().isOnDesktop() + ")");
            }

            boolean success = false;
            if (_needsLoad || _toCopy != null) {
                success = doLoad();
            } else if (_needsReload) {
                success = doReload();
            }

            if (success) {
                // Only once we have output something into JS land
                // can we be sure that the document is up-to-date.
                _needsLoad = false;
                _needsReload = false;
                _updatedSections.clear();
            }
        }
    }

    /**
     * Sends every section of the copy source if there is one, else of the document, as one script
     * built by JsonJni. Each call uses a new random UUID as the copy id. A null script means the
     * data isn't ready: nothing is sent and _toCopy is kept for a retry.
     */
    private boolean doLoad() {
        Logging.d(TAG, "doLoad");
        JsonJni json = new JsonJni(Syncer.get().getDatabase());

        DbDocument loadDoc = _toCopy != null ? _toCopy : _document;
        ByteString copyId = ByteString.copyFromUtf8(UUID.randomUUID().toString());
        String callback = json.OutputInitialSections(loadDoc.getId(), copyId, _document.getId());

        if (callback != null) {
          _webView.executeJs(callback);
          _toCopy = null;
        } else {
            Logging.d(TAG, "Waiting, null JSON.");
        }
        return (callback != null);
    }

    /**
     * Sends only the sections listed in _updatedSections. With an empty set it logs an error and
     * returns false, so _needsReload stays set until a later index change adds ids.
     */
    private boolean doReload() {
        final Set<ByteString> updatedSections = _updatedSections;
        Logging.d(TAG, "doReload (" + updatedSections.size() + " sections)");
        JsonJni json = new JsonJni(Syncer.get().getDatabase());
        String callback = null;
        if (!_updatedSections.isEmpty()) {
            callback = json.OutputSomeSections(_document.getId(), updatedSections);
            if (callback != null) {
                _webView.executeJs(callback);
            } else {
                Logging.d(TAG, "Waiting, null JSON.");
            }
        } else {
            Log.e(TAG, "Ignoring section update with no changed IDs");
        }
        return (callback != null);
    }

    /**
     * Sends the style as its protobuf enum number.
     */
    public void setCurrentStyle(section.Section.Style style) {
        _webView.executeJs(String.format("mobile.setFocusedSectionStyle(%d)", style.getNumber()));
    }

    public void setCurrentAlignment(section.Section.TextAlignment alignment) {
        _jsBridge.invoke(ToJs.newBuilder()
            .setOp(ToJs.Op.FOCUSED_SECTION_SET_TEXT_ALIGNMENT)
            .setFocusedSectionSetTextAlignment(ToJs.FocusedSectionSetTextAlignment.newBuilder()
                .setTextAlignment(alignment)).build());
    }

    public void changeIndentation(int indentationChange) {
        _webView.executeJs(String.format("mobile.indentFocusedSection(%d)", indentationChange));
    }

    public void startInsertingFigure() {
        _jsBridge.invoke(ToJs.Op.FIGURE_INSERT_START);
    }

    public void stopInsertingFigure() {
        _jsBridge.invoke(ToJs.Op.FIGURE_INSERT_STOP);
    }

    public void selectAutocompleteResultType(autocomplete.Type type, String id) {
        _jsBridge.invoke(ToJs.newBuilder()
            .setOp(ToJs.Op.AUTOCOMPLETE_DID_SELECT_RESULT)
            .setAutocompleteDidSelectResult(ToJs.AutocompleteDidSelectResult.newBuilder()
                .setType(type)
                .setId(id)).build());
    }

    public void resetAutocompleteResults() {
        _jsBridge.invoke(ToJs.Op.AUTOCOMPLETE_RESET);
    }

    /**
     * The script is sent only once the page is prepared. Before that, nothing is sent, and
     * loadOrReload sends nothing while _document is null.
     */
    private void unloadDocument() {
        Logging.d(TAG, "unloadDocument");
        if (_prepared) {
            _webView.executeJs("mobile.unloadDocument()");
        }
    }

    /**
     * Sends metadata changes for the current document and for its thread, each as its own script.
     * Both are skipped while a full load is pending, a null script sends nothing, and other ids
     * are ignored.
     */
    @Override
    public void objectChanged(final ByteString id) {
        if (_document != null) {
            if (id.equals(_document.getId()) && !_needsLoad) {
                JsonJni json = new JsonJni(Syncer.get().getDatabase());
                String callback = json.OutputDocumentMetadata(id);
                if (callback != null) {
                    _webView.executeJs(callback);
                }
            }
            if (id.equals(_document.getThread().getId()) && !_needsLoad) {
                JsonJni json = new JsonJni(Syncer.get().getDatabase());
                String callback = json.OutputThreadMetadata(id);
                if (callback != null) {
                    _webView.executeJs(callback);
                }
            }
        }
    }

    /**
     * Adds the ids of updated sections to _updatedSections, then marks a reload and posts
     * loadOrReload even when the change lists no sections. Ids build up across calls until a send
     * succeeds and clears the set.
     */
    @Override
    public void indexChanged(syncer.ChangesData.Index index) {
        if (index.getUpdatedCount() > 0) {
            for (syncer.ChangesData.Index.Item o : index.getUpdatedList()) {
                _updatedSections.add(o.getIdBytes());
            }
        } else {
            Logging.d(TAG, "Ignoring section index update with no changed sections");
        }
        Logging.d(TAG, "indexChanged, updatedSections=" + _updatedSections.size());
        _needsReload = true;
        postLoadOrReload();
    }

    @Override
    public void transientSectionsChanged(syncer.TransientSections transient_sections) {
      // Sends transient sections only when they name the current document and it is loaded.
      if (_document != null && !_document.isLoading() &&
          _document.getId().equals(transient_sections.getDocumentIdBytes())) {
        String js = new JsonJni(Syncer.get().getDatabase()).OutputTransientSections(transient_sections);
        if (js != null) {
          _webView.executeJs(js);
        }
      }
    }

  public View getInputView() {
    return _webView.getInputView();
  }

  public void restartTextInput() {
    _webView.restartTextInput();
  }

  public void showImeIfNeeded() {
    _webView.showImeIfNeeded();
  }

    /**
     * Reads the system default input method id, which can be null; prepareEditorContext turns null
     * into an empty string.
     */
    public String getDefaultKeyboardPackage() {
        return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
    }

  public void hideSelectionHandles() {
      _webView.hideSelectionHandles();
  }

  /**
   * For example, kBold produces mobile.toggleInlineStyle('bold').
   */
  public void toggleInlineStyle(InlineStyle style) {
      _webView.executeJs(String.format("mobile.toggleInlineStyle('%s')", style._styleName));
  }

  /**
   * %b writes hidden into the script as true or false.
   */
  public void hideAnnotation(String annotationIdStr, boolean hidden) {
      _webView.executeJs(String.format("mobile.hideAnnotation('%s', %b)", annotationIdStr, hidden));
  }

  public void removeAnnotation(String annotationIdStr) {
      _webView.executeJs(String.format("mobile.removeAnnotation('%s')", annotationIdStr));
  }

  public void setPinnedState(boolean pinned) {
     _webView.executeJs("mobile.setPinnedState(" + pinned + ")");
  }

  /**
   * Uses the blocking variant of executeJs, unlike the other script calls here.
   */
  public void prepareSelectAll() {
      _webView.executeJsBlocking("mobile.prepareSelectAll()");
  }

  /**
   * With no loaded document, the tab opens detached right away with anchor 0. Otherwise a
   * DocumentActivity host is maximized, and the editor is asked to open the tab with anchor 0 on
   * tablets or the chin height on phones. That script waits up to 5 s for the web view to be
   * ready.
   */
  public void openAnnotationTab(String annotationId, boolean focusInput) {
      if (_document == null || _document.isLoading()) {
          doOpenAnnotationTab(annotationId, false, 0, true, focusInput, false);
      } else {
          Activity activity = (Activity) ((View)getParent()).getContext();
          if (activity instanceof DocumentActivity) {
              final DocumentActivity activityLog = (DocumentActivity)activity;
              activityLog.maximizeDocument();
          }
          int anchorHeightDp = Config.isTablet() ? 0 : AnnotationTab.getChinHeightDp(getContext());
          executeJsWhenWebViewReady(String.format("mobile.openAnnotationTab('%s', %b, %d)", annotationId, focusInput, anchorHeightDp),
                  System.currentTimeMillis() + 5000);
      }
  }

    public void executeJs(final String script) {
        _webView.executeJs(script);
    }

    /**
     * Retries every 200 ms while kChromium has no active content view, the page is unprepared, or
     * a full load is pending. It runs the script once ready or once the expiration time passes.
     * With the 5000 ms limit from openAnnotationTab, that is about 25 retries at most before it
     * runs anyway. With kNative it runs immediately.
     */
    private void executeJsWhenWebViewReady(final String script, final long expirationTime) {
        // Only execute the javascript when the web view is attached to the window and the document is loaded
        if ((kType == Type.kChromium && (((ChromeWebView)_webView).getActiveContentView() == null ||
                                         !_prepared ||
                                         _needsLoad)) &&
            System.currentTimeMillis() <= expirationTime) {
            postDelayed(new Runnable() { @Override public void run() {
                executeJsWhenWebViewReady(script, expirationTime);
            }}, 200L);
        } else {
            _webView.executeJs(script);
        }
    }

    public void willCloseAnnotationTab(String annotationId) {
        // Cleared before the editor is told, so isAnnotationTabOpen and touch routing stop
        // treating a tab as open.
        _annotationTab = null;
        _webView.executeJs(String.format("mobile.willCloseAnnotationTab('%s')", annotationId));
    }

    public boolean isAnnotationTabOpen() {
        return _annotationTab != null;
    }

    /**
     * Only dismisses the fragment; _annotationTab is cleared in willCloseAnnotationTab.
     */
    public void dismissAnnotationTab() {
        if (_annotationTab != null) {
            _annotationTab.dismiss();
        }
    }

    public void appBackgrounded() {
    }

    /**
     * Runs a refresh that was postponed while in the background. The app is now in the foreground,
     * so the runnable refreshes and reschedules, and the cancel inside scheduling clears the flag.
     */
    public void appForegrounded() {
      if (_autoRefreshOnForeground) {
        Log.e(TAG, "Firing deferred refresh.");
        refreshRunnable().run();
      }
    }

    /**
     * An entry in the selection menu. equals and hashCode use only id, so two entries with the
     * same id but different labels are equal.
     */
    public static class EditingMenuCommand {
      public final String id;
      public final String label;
      EditingMenuCommand(String id, String label) {
        this.id = id;
        this.label = label;
      }

      @Override
      public boolean equals(Object object) {
        boolean same = false;
        if (object instanceof EditingMenuCommand) {
          same = ((EditingMenuCommand) object).id.equals(this.id);
        }
        return same;
      }

      @Override
      public int hashCode() {
        return id.hashCode();
      }
    }

}
