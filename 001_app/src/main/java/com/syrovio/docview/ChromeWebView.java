/*
 * Hosts a Chromium content shell inside a FrameLayout as the document editor's web view, loading a
 * local editor HTML page and passing JavaScript between native code and that page. The constructor
 * sets up the command line, native library, shell manager and an async browser start-up. Once the
 * shell is up, the startup listener waits for web assets and then loads the editor, and a
 * loading-state listener routes each finished page load. Renderer crashes run a four-step recovery
 * through two marker URLs and three boolean flags: force a crash, load a blank page, reload it,
 * then load the editor again. Native code sends scripts through executeJs and executeJsBlocking;
 * the page reports blocking completion back through the "chromeWebView" JavaScript interface.
 */
package com.syrovio.docview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Debug;
import android.util.Base64;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.common.base.Charsets;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.action.ActionModeFragment;
import com.syrovio.docs.App;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.android.AppState;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Strs;
import com.syrovio.core.util.Callback;
import com.syrovio.core.util.Exec;
import com.syrovio.core.util.Loopers;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.syrovio.core.Metrics;
import com.syrovio.model.MultiAccount;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.chromium.base.PathUtils;
import org.chromium.content.app.LibraryLoader;
import org.chromium.content.browser.ActivityContentVideoViewClient;
import org.chromium.content.browser.BrowserStartupController;
import org.chromium.content.browser.ContentVideoViewClient;
import org.chromium.content.browser.ContentView;
import org.chromium.content.browser.ContentViewClient;
import org.chromium.content.browser.ContentViewCore;
import org.chromium.content.browser.DeviceUtils;
import org.chromium.content.browser.JavascriptInterface;
import org.chromium.content.browser.LoadUrlParams;
import org.chromium.content.browser.ResourceExtractor;
import org.chromium.content.browser.SelectActionModeCallback;
import org.chromium.content.browser.input.AdapterInputConnection;
import org.chromium.content.browser.input.ImeAdapter;
import org.chromium.content.common.CommandLine;
import org.chromium.content.common.ProcessInitException;
import org.chromium.content_shell.Shell;
import org.chromium.content_shell.ShellManager;
import org.chromium.ui.WindowAndroid;

public class ChromeWebView extends FrameLayout
    implements DocumentWebView, AppState.Listener {
  private static final String TAG = "ChromeWebView";

  private static final String PRIVATE_DATA_DIRECTORY_SUFFIX = "content_shell";
  private static final String[] MANDATORY_PAK_FILES = new String[] { "content_shell.pak" };
  /**
   * Read only when the Chromium command line has not been initialized yet and the current user is
   * an employee.
   */
  public static final String COMMAND_LINE_FILE = "/data/local/tmp/content-shell-command-line";

  /** Amount of time after a crash recovery has started that we will ignore future requests. */
  private static final long MIN_DELAY_BETWEEN_CRASH_RECOVERY_MS = 2000;

  /** URL that fakes a crash by killing the Chrome subprocess. */
  private static final String kAboutCauseCrashUrl = "about:cause_crash";

  /** Blank page loaded after the intentional crash, before the editor is loaded again. */
  private static final String kAboutCauseReloadUrl = "about:cause_reload";

  /**
   * Shared asset holder that supplies the web subdirectory and the list of mobile HTML files that
   * editor URLs are built from.
   */
  private static final WebAssets kWebAssets = WebAssets.INSTANCE;

  static {
    // Runs once when the class loads, before any instance or loadResourcesAsync can start
    // extraction, so the extractor and data paths see these settings first.
    ResourceExtractor.setMandatoryPaksToExtract(MANDATORY_PAK_FILES);
    PathUtils.setPrivateDataDirectorySuffix(PRIVATE_DATA_DIRECTORY_SUFFIX);
  }

  /**
   * Can be called before any view exists to start pak extraction early; the work is posted to the
   * main looper, and any exception is only logged.
   */
  public static void loadResourcesAsync() {
    Loopers.postMain(new Runnable() {
          @Override
          public void run() {
            try {
              ResourceExtractor resourceExtractor = ResourceExtractor.get(App.get());
              resourceExtractor.startExtractingResources();
            } catch (Exception e) {
              Logging.logException(TAG, e);
            }
          }
        });
  }

  private WindowAndroid mWindowAndroid;
  /**
   * Set in the constructor; nearly every content-view lookup goes through it, and it stays null
   * only if inflation fails.
   */
  private ShellManager mShellManager;
  /**
   * Created by addEditorCallback and registered as the "androidWebView" JavaScript interface on
   * each editor load, so addEditorCallback should run before the editor loads.
   */
  private ChromeCallback mEditorCallback;
  private DocumentView mDocView;
  /**
   * Replaced every time the IME adapter asks for a new input connection, so it always points at
   * the most recent one; restartTextInput uses it.
   */
  public AICProxyImpl mAIC;

  /**
   * Run each time the loading listener sees the editor URL finish loading; it is called without a
   * null check, so it has to be set before the editor first finishes loading.
   */
  private Runnable mOnPreparedCallback;

  /** True if the next crash was caused on purpose and should load the blank page. */
  private boolean mReloadOnNextCrash = false;
  /** True if we should knowingly (and intentionally) ignore the next crash. */
  private boolean mIgnoreNextCrash = false;
  /** True if we've completed loading the blank page after a crash and need to load the editor. */
  private boolean mLoadEditorAfterReload = false;
  /**
   * Start time in wall-clock milliseconds of the last crash recovery. A value of 0 means no
   * recovery is pending, so the next recoverIfCrashed is not throttled.
   */
  private long mLastCrashRecovery = 0;

  /** A monotonically increasing counter for IDs in blocking javascript calls. */
  private int mBlockingJsId = 999;
  /** Blocking calls that haven't finished executing yet, indexed by the call ID. */
  private final Map<Integer, CountDownLatch> mBlockingJsLatches =
      Collections.synchronizedMap(Maps.<Integer, CountDownLatch>newHashMap());

  @SuppressWarnings("deprecation")
  ChromeWebView(final Activity activity) {
    super(activity);

    // The command line is process-wide, so a second instance keeps the switches the first one set
    // up.
    if (!CommandLine.isInitialized()) {
      if (Prefs.isEmployee()) {
        Logging.i(TAG,
            "Current user is employee; reading Chrome flags from " + COMMAND_LINE_FILE);
        CommandLine.initFromFile(COMMAND_LINE_FILE);
      } else {
        CommandLine.init(null);
      }
      // the editor is loaded from local files
      CommandLine.getInstance().appendSwitch("allow-file-access-from-files");

      // for testing
      CommandLine.getInstance().appendSwitch("expose-internals-for-testing");
    }

    // Placed after the command line setup because the wait-for-java-debugger switch is read from
    // it.
    waitForDebuggerIfNeeded();

    DeviceUtils.addDeviceSpecificUserAgentSwitch(getContext());

    try {
      // A native library load failure cannot be recovered here, so it is rethrown unchecked and
      // the view is never built.
      LibraryLoader.ensureInitialized();
    } catch (ProcessInitException e) {
      Logging.e(TAG, "ContentView initialization failed.", e);
      throw new RuntimeException(e);
    }

    LayoutInflater inflater = (LayoutInflater) getContext()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflates the shell manager as a child of this FrameLayout and then looks it up again from
    // this view.
    ShellManager.inflateShellManager(inflater, this);
    mShellManager = ShellManager.findShellManager(this);
    mShellManager.setOnStartupListener(onStartupListener());
    mWindowAndroid = new WindowAndroid(activity);
    mShellManager.setWindow(mWindowAndroid);
    // Start-up is asynchronous. The shell's own startup listener later loads the editor, while
    // this callback attaches clients to the active content view.
    BrowserStartupController.get(getContext()).startBrowserProcessesAsync(
        new BrowserStartupController.StartupCallback() {
          @Override
          public void onSuccess(boolean alreadyStarted) {
            Logging.d(TAG, "BrowserStartupController.StartupCallback.onSuccess(" + alreadyStarted +
                ")");

            // Only launch a shell here if the browser process was already running.
            if (alreadyStarted) {
              mShellManager.launchShell("about:blank");
            }

            finishInitialization(activity);
          }

          @Override
          public void onFailure() {
            Logging.d(TAG, "BrowserStartupController.StartupCallback.onFailure()");
            initializationFailed();
          }
        });
  }

  /**
   * Needs an active shell. On a fresh start that shell is expected from the browser start-up; when
   * the browser was already running, the constructor's launchShell call creates it first.
   */
  private void finishInitialization(final Activity activity) {
    final ContentView contentView = getActiveContentView();
    Preconditions.checkNotNull(contentView, "ContentView not properly initialized.");
    contentView.setContentViewClient(new ContentViewClient() {
      @Override
      public void onImeStateChangeRequested(boolean show) {
        super.onImeStateChangeRequested(show);
        // Without a hardware keyboard, hiding the onscreen keyboard stops editing.
        if (getResources().getConfiguration().keyboard == Configuration.KEYBOARD_NOKEYS &&
            mDocView != null && mDocView.getEditorView() != null && !show) {

          mDocView.getEditorView().stopEditing(false);
        }
      }

      @Override
      public ContentVideoViewClient getContentVideoViewClient() {
        return new ActivityContentVideoViewClient(activity);
      }

      @Override
      public ActionMode.Callback getSelectActionModeCallback(Context context,
          SelectActionModeCallback.ActionHandler handler, boolean isInsertion) {
        return new EditorActionModeCallback(context, handler, isInsertion, mDocView);
      }

      @Override
      public void onRendererCrash(boolean wasOomProtected) {
        Logging.e(TAG, "Chrome render process crash notification received.");
        super.onRendererCrash(wasOomProtected);

        // Branch order matters. Logged-out state wins over everything, a deliberate crash from
        // crashBrowser is ignored next, then the second half of a recovery, and only an unplanned
        // crash in the foreground starts a new recovery.
        if (!MultiAccount.instance().loggedIn()) {
          // Nothing to recover while logged out.
        } else if (mIgnoreNextCrash) {
          // We can cause crashes on purpose, so don't reload the doc.
          mIgnoreNextCrash = false;
        } else if (mReloadOnNextCrash) {
          // This crash was caused by about:cause_crash; continue by loading a blank page.
          mReloadOnNextCrash = false;
          Logging.e(TAG, "Chrome render process crashed. Loading blank page (step 2 of 4)");
          // Step 2: loads a blank text/html data page whose base URL is about:cause_reload, so the
          // loading listener can tell it apart from the editor.
          loadUrl(LoadUrlParams.createLoadDataParamsWithBaseUrl(
              Base64.encodeToString("".getBytes(Charsets.UTF_8), Base64.DEFAULT), "text/html",
              true, kAboutCauseReloadUrl, kAboutCauseReloadUrl));
        } else if (!AppState.isImmediateForeground()) {
          Logging.e(TAG, "Skipping crash recovery because app is in background.");
        } else {
          Logging.e(TAG, "Chrome render process crashed. Crashing again (step 1 of 4)");
          // Step 1 is delayed by 100 ms and forced, so recovery starts even if isCrashed does not
          // yet report the crash; the 2-second throttle in recoverIfCrashed still applies.
          postDelayed(new Runnable() {
            @Override
            public void run() {
              recoverIfCrashed(true);
            }
          }, 100);
        }
      }
    });

    final ContentViewCore contentViewCore = contentView.getContentViewCore();

    // Each input connection the IME adapter asks for is wrapped in an AICProxyImpl and kept in
    // mAIC before it is handed back.
    class QuipAdapterInputConnectionFactory
        extends ImeAdapter.AdapterInputConnectionFactory {
      @Override
      public AdapterInputConnection get(View view, ImeAdapter imeAdapter, EditorInfo outAttrs) {
        mAIC = new AICProxyImpl(ChromeWebView.this, view, imeAdapter, outAttrs);
        return mAIC;
      }
    }
    contentViewCore.setAdapterInputConnectionFactory(new QuipAdapterInputConnectionFactory());

    // Starts selection action modes directly on the activity with the callback that Chromium
    // supplies.
    class QuipActionModeFactory implements ContentViewCore.ActionModeFactory {
      @Override
      public ActionMode startActionMode(Activity activity, ActionMode.Callback callback) {
        return activity.startActionMode(callback);
      }
    }
    contentViewCore.setActionModeFactory(new QuipActionModeFactory());

    // Hides the shell's own accessory views so that only the page content shows.
    ShellManager.hideAccessoryViews(this);
  }

  private void initializationFailed() {
    Logging.logException(TAG, new RuntimeException("Editor initialization failed."));
    Toast.makeText(getContext(), Localization.__("Editor initialization failed."),
        Toast.LENGTH_SHORT).show();
  }

  /**
   * Run by the shell manager on start-up. Waiting for the web assets happens on the IO executor so
   * the caller's thread is not blocked, and the editor is loaded from the result callback.
   */
  private Runnable onStartupListener() {
    return new Runnable() {
      @Override public void run() {
        Exec.invokeAsync(Exec.IO_EXECUTOR, new Callable<Void>() {
          @Override
          public Void call() throws Exception {
            kWebAssets.awaitInit();
            return null;
          }

          }, new Callback<Void>() {
          @Override
          public void onResult(Void unused) {
            loadEditorWithStateChangedListener();
          }

          @Override
          public void onException(Exception e) {
            // Asset setup failure is not handled; it is rethrown unchecked from the result
            // callback.
            throw new RuntimeException(e);
          }
        });
      }
    };
  }

  private void loadUrl(final LoadUrlParams loadParams) {
    // Data loads carry their marker URL as the base URL, so it is logged in place of the data URL.
    final String url = loadParams.getBaseUrl() != null ? loadParams.getBaseUrl() :
        loadParams.getUrl();
    Logging.d(TAG, ">ContentView.loadUrl:" + url);
    getActiveContentView().loadUrl(loadParams);
    Logging.d(TAG, "<ContentView.loadUrl:" + url);
  }

  /**
   * The loading-state listener is attached once and stays for the shell's lifetime. Every later
   * load, including crash-recovery pages and editor reloads, passes through it.
   */
  private void loadEditorWithStateChangedListener() {
    final String editorUrl = constructEditorUrl();
    getActiveShell().setLoadingStateChangedListener(
        new Function<Boolean, Void>() {
          @Override
          public Void apply(Boolean loading) {
            // Only the end of a load is acted on; start-of-load notifications are ignored.
            if (!loading) {
              String url = getActiveContentView().getUrl();
              Logging.d(TAG, "Loaded URL: " + url);

              // The editor URL is captured once here, but step 4 below builds a new URL with
              // constructEditorUrl. Later loads are compared with this captured value.
              if (url.equals(editorUrl)) {
                mOnPreparedCallback.run();
              } else if (url.equals(kAboutCauseCrashUrl)) {
                Logging.e(TAG, "Cause crash URL detected. Crashing Chrome process.");
                // Step 1 continued: the flag must be set before killing the process so
                // onRendererCrash takes the blank-page branch.
                mReloadOnNextCrash = true;
                getActiveContentView().getContentViewCore().killChildProcess();
              } else if (url.equals(kAboutCauseReloadUrl)) {
                if (mLoadEditorAfterReload) {
                  Logging.e(TAG, "Chrome render process crashed. Loading editor (step 4 of 4)");
                  mLoadEditorAfterReload = false; // finish chrome crash reload and editor loading
                  mLastCrashRecovery = 0; // crash recovery complete
                  loadEditor(constructEditorUrl());
                } else {
                  // Reload the blank page to clear the view's crash status
                  Logging.e(TAG,
                      "Chrome render process crashed. " +
                      "Reloading blank page to clear crash state (step 3 of 4)");
                  mLoadEditorAfterReload = true;
                  getActiveContentView().reload();
                }
              } else {
                // Any other finished URL, such as the page navigating away, is logged as an
                // exception and the editor is loaded again.
                String errMsg = "Unexpected URL: " + url;
                Logging.logException(TAG, new RuntimeException(errMsg));
                // Attempt to load the editor again.
                loadEditor(editorUrl);
              }
            }
            return null;
          }
        });
    loadEditor(editorUrl);
  }

  private void loadEditor(String url) {
    Logging.d(TAG, "loadEditor(" + url + ")");
    // Both interfaces are added before every load so they exist on the new page. The
    // "chromeWebView" name is the one that executeJsBlocking's callback script calls.
    getActiveContentView().getContentViewCore().addJavascriptInterface(
        mEditorCallback, /*interfaceName=*/"androidWebView");
    getActiveContentView().getContentViewCore().addJavascriptInterface(
        this, /*interfaceName=*/"chromeWebView");

    final LoadUrlParams params = new LoadUrlParams(url);
    params.setCanLoadLocalResources(true);
    loadUrl(params);
  }

  private String constructEditorUrl() {
    // Fails fast when no mobile HTML assets exist, because the fallback name would then also be
    // missing.
    Preconditions.checkState(kWebAssets.getMobileHtmlFiles().size() > 0);
    // Picks the best file for the default locale among names of the form mobile.*.html, and falls
    // back to mobile.html when nothing matches.
    String mobileFile = Localization.findBestTranslationFile(
        Locale.getDefault(), ImmutableSet.copyOf(kWebAssets.getMobileHtmlFiles()),
        "mobile.", ".html");
    if (mobileFile == null) {
      mobileFile = "mobile.html";
    }
    // Local development env get precedence over other files in the condition
    // below.
    if (Prefs.useLocalEditor()) {
      if (Config.isGenymotion()) {
        mobileFile = "mobile.genylocal.html";
      } else {
        mobileFile = "mobile.local.html";
      }
      if (!kWebAssets.getMobileHtmlFiles().contains(mobileFile)) {
        throw new RuntimeException(
            "Attempting to force local editor, but could not find the " +
            "required assets: " + mobileFile);
      }
    }
    String editorUrl = kWebAssets.getWebSubdir().getPath() + "/" + mobileFile;
    if (!new File(editorUrl).exists()) {
      Logging.logException(TAG, new FileNotFoundException(editorUrl));
    }
    editorUrl = "file://" + editorUrl;
    Logging.d(TAG, "Using editor URL: " + editorUrl);
    return editorUrl;
  }

  public void setOnPreparedCallback(Runnable runnable) {
    mOnPreparedCallback = runnable;
  }

  /** Useful for avoiding race conditions while debugging. */
  private void waitForDebuggerIfNeeded() {
    if (CommandLine.getInstance().hasSwitch("wait-for-java-debugger")) {
      Logging.i(TAG, "Waiting for Java debugger to connect...");
      Debug.waitForDebugger();
      Logging.i(TAG, "Java debugger connected. Resuming execution.");
    }
  }

  /**
   * Tells Chromium the view is hidden while the app is in the background; the null check covers
   * calls made before the shell exists.
   */
  @Override
  public void appBackgrounded() {
    ContentView contentView = getActiveContentView();
    if (contentView != null) {
      contentView.onHide();
    }
  }

  @Override
  public void appForegrounded() {
    ContentView contentView = getActiveContentView();
    if (contentView != null) {
      contentView.onShow();
    }
  }

  public ShellManager getShellManager() {
    return mShellManager;
  }

  public Shell getActiveShell() {
    // Each accessor returns null until the shell manager and an active shell exist, so callers
    // check for null first.
    return mShellManager != null ? mShellManager.getActiveShell() : null;
  }

  public ContentView getActiveContentView() {
    Shell shell = getActiveShell();
    return shell != null ? shell.getContentView() : null;
  }

  @Override
  public void addEditorCallback(DocumentView docView, JsNativeBridge jsDispatcher) {
    // Replaces any earlier callback and document view. The new callback takes effect on the next
    // loadEditor, which registers it again.
    mEditorCallback = new ChromeCallback(docView, this, jsDispatcher);
    mDocView = docView;
  }

  public JsNativeBridge getJsNativeBridge() {
    return mDocView != null ? mDocView.getJsBridge() : null;
  }

  /**
   * Shortens scripts for logs. Sizes are counted in bytes: a 100-byte script becomes its first 67
   * bytes plus "... (100 total chars)", and scripts of 70 bytes or fewer are kept whole.
   */
  private String truncate(ByteString js) {
    int elideAt = 70;
    String truncated;
    if (js.size() <= elideAt) {
      truncated = js.toStringUtf8();
    } else {
      int endIdx = elideAt - 3;
      truncated = js.substring(0, endIdx).toStringUtf8() +
          "... (" + js.size() + " total chars)";
    }
    return truncated;
  }

  @Override
  public void executeJs(ByteString js) {
    if (getActiveContentView() == null) {
      Logging.e(TAG, "Chrome ContentView isn't set up yet! Discarding JS: " + truncate(js));
    } else {
      if (Config.isManifestDebuggable()) {
        Logging.d(TAG, "executeJs=" + truncate(js));
      }
      // Wraps the script as the body of a function passed to app.native.bridge.executeClosure, so
      // the page's bridge decides how it runs.
      final String jsCode = Strs.newUtf8Unsafe(
          ByteString.copyFromUtf8("app.native.bridge.executeClosure(function() { "),
          js,
          ByteString.copyFromUtf8(" })"));
      getActiveContentView().evaluateJavaScript(jsCode);
    }
  }

  @Override
  public void executeJsBlocking(ByteString js) {
    if (getActiveContentView() == null) {
      Logging.e(TAG, "Chrome ContentView isn't set up yet! Discarding JS: " + truncate(js));
    } else {
      // The counter starts at 999, so the first blocking call uses ID 1000. It is incremented
      // without synchronization, so the calls are expected from one thread.
      mBlockingJsId++;
      if (Config.isManifestDebuggable()) {
        Logging.d(TAG, "executeJsBlocking(#" + mBlockingJsId + ")=" + truncate(js));
      }
      final int currentJsId = mBlockingJsId;

      String callback = String.format("function() { chromeWebView.executeJsBlockingComplete(%d); }",
          currentJsId);
      // The page receives the script plus a callback that reports this call's ID back through
      // executeJsBlockingComplete.
      final String jsCode = Strs.newUtf8Unsafe(
          ByteString.copyFromUtf8("app.native.bridge.executeClosureBlocking(function() { "),
          js,
          ByteString.copyFromUtf8(" }, "),
          ByteString.copyFromUtf8(callback),
          ByteString.copyFromUtf8(")"));
      final CountDownLatch latch = new CountDownLatch(1);
      // The latch is stored before the script is evaluated, so a completion that arrives quickly
      // still finds it.
      mBlockingJsLatches.put(currentJsId, latch);
      // The calling thread then blocks for up to 10 seconds waiting for the page's completion
      // callback.
      getActiveContentView().evaluateJavaScript(jsCode);
      try {
        // A timeout is logged and recorded and the latch is dropped from the map; the method then
        // returns normally as if the script had finished.
        if (!latch.await(10, TimeUnit.SECONDS)) {
          mBlockingJsLatches.remove(currentJsId);
          Logging.e(TAG, "Timeout waiting for latch");
          Metrics.get().recordMetric("android_webview_timeout");
        }
      } catch (InterruptedException e) {
        // Restores the interrupt flag before rethrowing, so callers higher up can still see the
        // interrupt.
        Thread.currentThread().interrupt();
        throw new RuntimeException(e);
      }
    }
  }

  @JavascriptInterface // used from javascript callback
  public void executeJsBlockingComplete(int jsId) {
    // Only the most recent ID is expected; a mismatch, such as a completion arriving after a later
    // call started, is logged but the matching latch is still released.
    if (jsId != mBlockingJsId) {
      Logging.e(TAG, "Expected the next execution to be " + mBlockingJsId + ", not " + jsId);
    }

    // Removing the latch releases the call only once. After a timeout the latch is already gone,
    // so a late completion does nothing.
    CountDownLatch latch = mBlockingJsLatches.remove(jsId);
    if (latch != null) {
      latch.countDown();
    }
    Logging.d(TAG, "Finished executeJsBlocking(#" + jsId + ")");
  }

  @Override
  public void refresh() {
    if (getActiveContentView() != null) {
      ContentView contentView = getActiveContentView();
      contentView.reload();
    }
  }

  @Override
  public void fixBsod() {
    // Hands recovery from a black screen to the shell manager; it assumes the manager was created
    // in the constructor.
    mShellManager.reInitializeForBlackScreenOfDeath();
  }

  /**
   * Causes the rendering process to crash.  The resulting crash is ignored.
   */
  @Override
  public void crashBrowser() {
    // The flag is set even when there is no content view to kill. It then stays set, and the next
    // renderer crash of any cause is ignored.
    mIgnoreNextCrash = true;
    ContentView contentView = getActiveContentView();
    if (contentView != null) {
      contentView.getContentViewCore().killChildProcess();
    }
  }

  @Override
  public boolean recoverIfCrashed(boolean forceRecovery) {
    // Returns true only when a recovery actually starts; the caller cannot tell the other cases
    // apart.
    ContentView contentView = getActiveContentView();
    if (contentView == null) {
      return false;
    }

    boolean crashed = false;
    if (contentView.isCrashed()) {
      crashed = true;
      Logging.e(TAG, "ContentViewCore claims that we have crashed.");
    }

    if (!forceRecovery && !crashed) {
      return false;
    }

    long timeSinceRecovery = System.currentTimeMillis() - mLastCrashRecovery;
    // Throttles repeated requests. For example, a recovery started at 10,000 ms blocks a call at
    // 11,500 ms (1,500 < 2,000), while a call at 12,000 ms proceeds. Step 4 resets the timestamp
    // to 0, so the next recovery is allowed at once.
    if (timeSinceRecovery < MIN_DELAY_BETWEEN_CRASH_RECOVERY_MS) {
      Logging.e(TAG, "recoverIfCrashed call ignored due to previous recovery " +
           "starting " + timeSinceRecovery + "ms ago");
      return false;
    }
    mLastCrashRecovery = System.currentTimeMillis();
    // Loading the about:cause_crash marker page hands control to the loading listener, which kills
    // the renderer to continue the sequence.
    final LoadUrlParams params = LoadUrlParams.createLoadDataParamsWithBaseUrl(
        Base64.encodeToString("".getBytes(Charsets.UTF_8), Base64.DEFAULT), "text/html",
        true, kAboutCauseCrashUrl, kAboutCauseCrashUrl);
    Logging.e(TAG, "Starting crash recovery process by loading about:cause_crash");
    loadUrl(params);
    return true;
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public View getInputView() {
    // The container view is the one that receives keyboard input, or null before the shell is
    // ready.
    return getActiveContentView() == null ? null :
        getActiveContentView().getContentViewCore().getContainerView();
  }

  @Override
  public void restartTextInput() {
    if (mAIC != null) {
      // Clears the input session on the latest input connection, if one has been created.
      mAIC.clearUserInputSession(/*attachUser=*/false);
    }
  }

  @Override
  public void showImeIfNeeded() {
    if (getActiveContentView() != null) {
      getActiveContentView().getContentViewCore().showImeIfNeeded();
    }
  }

  /**
   * Hides any UI elements related to (possibly active) selection:
   *  -Closes the select (or insertion) action bar
   *  -Hides the select/selection handles
   */
  @Override
  public void hideSelectionHandles() {
    ContentView contentView = getActiveContentView();
    // Does nothing before the shell and its core exist.
    if (contentView == null || contentView.getContentViewCore() == null) {
      return;
    }
    contentView.getContentViewCore().hideSelectActionBar();
    contentView.getContentViewCore().hideHandles();
  }
}
