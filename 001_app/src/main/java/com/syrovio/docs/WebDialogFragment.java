/*
 * Hosts a WebView in a centered dialog that loads a start URL with extra query parameters and
 * watches navigation for a redirect that ends the flow. onCreate reads the arguments built by
 * createArgs. onCreateView builds the spinner and WebView, sizes the window, sets a short-lived
 * session cookie and starts the load. The WebViewClient tracks the current page and reveals it
 * once it finishes. It turns errors, the redirect, a done URL and illegal URLs into callback calls
 * and dismissal. Results go to the host activity, which must implement WebDialogCallback, and the
 * window is resized whenever the display size changes.
 */
package com.syrovio.docs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.syrovio.model.MultiAccount;
import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;
import app.ui3.FragmentUtils;
import app.ui3.ScreenDensity;
import app.ui3.ViewDimens;
import app.ui.util.SystemBarUtils;
import app.editor3.EditorWebView;
import app.editor3.JsNativeBridge;
import app.fetch.Logger2;
import app.fetch.ServerConfig;
import app.fetch.UrlCodec;
import com.syrovio.proto.bridge;
import app.config.DimenIds;
import app.config.StyleResources;
import com.syrovio.core.android.SafeWebView;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelStore;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Dialog that hosts an embedded web browser window. */
public class WebDialogFragment extends DialogFragment
    implements ViewTreeObserver.OnGlobalLayoutListener {
  /**
   * Object exposed to page JavaScript when the bridge is enabled; it forwards messages to the
   * JsNativeBridge only while the loaded page shares the start URL's scheme, host and port.
   */
  private class JsBridge {
    private JsNativeBridge handler;

    public JsBridge(JsNativeBridge handler) {
      this.handler = handler;
    }

    @JavascriptInterface
    public void bridgeCallbackBinary(String data) {
      // Messages that arrive before onPageStarted has set loadedPageUrl, or from another origin,
      // are dropped.
      if (!isTrustedPage(loadedPageUrl)) {
        return;
      }
      handler.handleMessage(data);
    }
  }

  private static final String TAG = Logger2.tag(WebDialogFragment.class);

  /** Callback to be invoked upon completion (successful or otherwise) of this dialog. */
  public interface WebDialogCallback {
    void onSuccess(Uri uri, Bundle callbackArgs);
    void onError(Exception e);
  }

  private static final String KEY_URL = "args_url";
  private static final String KEY_REDIRECT_URL = "args_redirect_url";
  private static final String KEY_PARAMS = "args_params";
  private static final String KEY_CALLBACK_ARGS = "args_callback_args";
  private static final String KEY_JS_BRIDGE_ENABLED = "args_enable_js_bridge";
  private static final String KEY_ILLEGAL_URLS = "args_illegal_urls";

  /**
   * Errors with these codes are still reported to the callback and still close the dialog; they
   * are only kept out of the error log.
   */
  private static final Set<Integer> ignoredErrorCodes = Sets.newHashSet(
      WebViewClient.ERROR_TIMEOUT, WebViewClient.ERROR_HOST_LOOKUP,
      WebViewClient.ERROR_CONNECT);

  private ProgressBar progressBar;
  private WebView webView;
  /**
   * The host activity, set in onAttach; cleared on dismissal and after the first success so the
   * success path cannot report twice.
   */
  private WebDialogCallback callback;

  private String url;
  private String redirectUrl;
  private Map<String, String> params;
  private Bundle callbackArgs;
  private boolean jsBridgeEnabled;
  private String[] illegalUrls;
  /**
   * Display size the window was last sized for; null until the first resize.
   */
  private Point lastSize;
  /**
   * Written from onPageStarted and read by bridge calls, which JavaScript interface methods
   * receive on a thread other than the UI thread; volatile makes the write visible there.
   */
  private volatile String loadedPageUrl;

  @Override
  public void onAttach(Context activity) {
    super.onAttach(activity);

    // The host activity must implement WebDialogCallback, or this cast throws ClassCastException.
    // The layout listener added here is removed in onDetach.
    this.callback = (WebDialogCallback) activity;
    getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setStyle(DialogFragment.STYLE_NO_FRAME, StyleResources.dialogStyle);

    url = requireArguments().getString(KEY_URL);
    redirectUrl = requireArguments().getString(KEY_REDIRECT_URL);
    // params arrive as an encoded query string and are parsed back into a map here.
    params = UrlCodec.parseParams(requireArguments().getString(KEY_PARAMS));
    callbackArgs = requireArguments().getBundle(KEY_CALLBACK_ARGS);
    jsBridgeEnabled = requireArguments().getBoolean(KEY_JS_BRIDGE_ENABLED);
    // Null when the dialog was built without illegal URLs.
    illegalUrls = requireArguments().getStringArray(KEY_ILLEGAL_URLS);
  }

  protected int getMaxHeight(Point displaySize) {
    // 90% of the display height, capped at 500 dp. Example: with a 2000 px display and 500 dp
    // equal to 1500 px, min(1800, 1500) gives 1500.
    return Math.min(displaySize.y * 9 / 10, ScreenDensity.dpToPx(500.0f));
  }

  protected int getMaxWidth(Point displaySize) {
    return Math.min(displaySize.x * 9 / 10, ScreenDensity.dpToPx(500.0f));
  }

  protected WebView getWebView() {
    return webView;
  }

  private boolean isTrustedPage(String pageUrl) {
    if (pageUrl == null || url == null) {
      return false;
    }
    Uri page = Uri.parse(pageUrl);
    Uri start = Uri.parse(url);
    return start.getScheme() != null && start.getScheme().equals(page.getScheme())
        && start.getHost() != null && start.getHost().equals(page.getHost())
        && start.getPort() == page.getPort();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Create and initialize the spinner.
    progressBar = new ProgressBar(getActivity());
    progressBar.setIndeterminate(true);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
        ViewDimens.getDimenPixelSize(DimenIds.progressBarSize),
        ViewDimens.getDimenPixelSize(DimenIds.progressBarSize));
    layoutParams.gravity = Gravity.CENTER;
    progressBar.setLayoutParams(layoutParams);

    // Create the WebView and add both.
    webView = createWebView();
    // Hidden until onPageLoaded swaps it with the spinner; the spinner is added after the WebView
    // so it draws on top.
    webView.setVisibility(View.INVISIBLE);
    FrameLayout outerLayout = new FrameLayout(getActivity());
    outerLayout.addView(webView);
    outerLayout.addView(progressBar);

    // Configure the outer dialog size, etc.
    configureWindow();

    // Set the session cookie (so the user doesn't need to log in) and pre-fetch.
    setSessionCookie();
    // The session cookie is set just before this, so the very first request already carries it.
    webView.loadUrl(buildUrl());

    // This layout becomes the dialog content after configureWindow has requested FEATURE_NO_TITLE,
    // which a window accepts only before its content is set.
    return outerLayout;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the views lets showLoading detect, through the null progressBar, that the view is
    // gone.
    progressBar = null;
    webView = null;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);

    // Page events after dismissal then reach no callback.
    callback = null;
  }

  @Override
  public void onDetach() {
    super.onDetach();

    getActivity()
        .getWindow()
        .getDecorView()
        .getViewTreeObserver()
        .removeOnGlobalLayoutListener(this);
  }

  /**
   * Hook for subclasses; the default hides the spinner and shows the page. It runs for every
   * finished page, including redirects the WebView loads itself.
   */
  protected void onPageLoaded(WebView view, String url) {
    showLoading(false);
  }

  @Override
  public final void onGlobalLayout() {
    // Runs on every layout pass of the activity's decor view; updateWindowSize returns early
    // unless the display size changed.
    updateWindowSize();
  }

  public void showDialog(androidx.fragment.app.FragmentActivity fragmentManager) {
    FragmentUtils.addFragment(fragmentManager, this, "WebDialogFragment");
  }

  protected void showLoading(boolean loading) {
    // After onDestroyView the views are null, so late page events do nothing here.
    if (progressBar == null) {
      return;
    }

    progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    webView.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
  }

  protected void setLoadingVisible(boolean visible) {
    // Toggles only the spinner and leaves the WebView as it is; the bridge's loading-indicator
    // operations use it.
    progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  private String buildUrl() {
    Map<String, String> allParams = new HashMap<>(params);
    String buildUrl = url;
    if (allParams.size() > 0) {
      buildUrl += (url.contains("?") ? "&" : "?") + UrlCodec.buildQuery(allParams);
    }
    Logger2.d(TAG, "Loading URL: " + buildUrl);
    return buildUrl;
  }

  private WebView createWebView() {
    WebView webView;
    // Both kinds of WebView run with JavaScript on; only EditorWebView gets the bridge object.
    if (jsBridgeEnabled) {
      EditorWebView editorWebView = new EditorWebView(getActivity());
      webView = editorWebView;
      attachJsBridge(editorWebView);
    } else {
      webView = new SafeWebView(getActivity());
    }
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    configureSettings(settings);
    webView.setWebViewClient(
        new WebViewClient() {
          @Override
          public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Records the page URL that bridge calls are checked against.
            loadedPageUrl = url;
          }

          @Override
          public void onPageFinished(WebView view, String url) {
            onPageLoaded(view, url);
          }

          @Override
          public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Logger2.d(TAG, "onReceivedError(" + description + ", '" + failingUrl + "')");
            RuntimeException error =
                new RuntimeException("Error: " + description + " " + errorCode + " '" + failingUrl + "'");
            if (!ignoredErrorCodes.contains(errorCode)) {
              Logger2.e(TAG, error);
            }
            // Every error, ignored code or not, is reported and closes the dialog while the
            // activity is still running.
            if (callback != null) {
              callback.onError(error);
            }
            if (getActivity() != null && !getActivity().isFinishing()) {
              FragmentUtils.removeFragment(getActivity(), WebDialogFragment.this);
            }
          }

          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger2.d(TAG, "shouldOverrideUrlLoading(" + url + ")");
            Uri uri = Uri.parse(url);
            if (url.startsWith(redirectUrl)
                || (uri.getPath() != null && uri.getPath().startsWith(redirectUrl))) {
              // We got the result.
              if (callback != null) {
                callback.onSuccess(Uri.parse(url), callbackArgs);
                // Nulling the callback keeps a second redirect from reporting success again.
                callback = null;
              }
              if (getActivity() != null && !getActivity().isFinishing()) {
                dismissAllowingStateLoss();
              }
              return true;
            } else if (LoginActivity.ACTIVATION_URLS.contains(url)) {
              // The external sign-in app needs to be opened.
              Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://gateway.example"));
              String toastMsg = String.format("linkOverrideURI=%s\nintentURI=%s",
                url, "https://gateway.example");
              // If no app can handle the intent, a toast says so and returning false lets the
              // WebView load the URL itself.
              if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                // The app is installed, so hand the link over to it.
                Toast.makeText(requireContext(), toastMsg, Toast.LENGTH_LONG).show();
                startActivity(intent);
              } else {
                Toast.makeText(requireContext(),
                  String.format("Example Gateway (EGW) app not resolving intent.\n%s",
                  toastMsg), Toast.LENGTH_LONG).show();
                return false;
              }
              return true;
            } else if (url.startsWith("quip-web-dialog://done")) {
              if (getActivity() != null && !getActivity().isFinishing()) {
                dismissAllowingStateLoss();
              }
              return true;
            } else if (illegalUrls != null) {
              // Each entry is matched as a substring of the URL; the first hit reports onError
              // with a null exception and closes the dialog.
              for (String illegalUrl: illegalUrls) {
                if (url.contains(illegalUrl)) {
                  // User attempted to navigate to an illegal url.
                  if (callback != null) {
                    callback.onError(null);
                  }
                  if (getActivity() != null && !getActivity().isFinishing()) {
                    dismissAllowingStateLoss();
                  }
                  return true;
                }
              }
            }
            // Returning false lets the WebView load the URL normally.
            return false;
          }
        });
    return webView;
  }

  private void configureSettings(WebSettings settings) {
    // Turns off password saving in the WebView.
    settings.setSavePassword(false);
  }

  private void configureWindow() {
    Dialog dialog = getDialog();
    // Tapping outside closes the dialog. The window gets a white background and no title, resizes
    // for the soft keyboard and dims what lies behind it by half.
    dialog.setCanceledOnTouchOutside(true);

    Window window = dialog.getWindow();
    window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    window.requestFeature(Window.FEATURE_NO_TITLE);
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    WindowManager.LayoutParams params = window.getAttributes();
    params.gravity = Gravity.CENTER;
    params.dimAmount = 0.5f;
    window.setAttributes(params);

    updateWindowSize();
  }

  // Resizes the dialog only when the display size has changed.
  private void updateWindowSize() {
    Point displaySize = SystemBarUtils.getDisplaySize(getActivity());
    Point lastSize = this.lastSize;
    // Skips the work when the size matches the last one, since onGlobalLayout fires on each layout
    // pass.
    if (lastSize != null && lastSize.equals(displaySize)) {
      return;
    }
    this.lastSize = displaySize;
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.width = getMaxWidth(displaySize);
    params.height = getMaxHeight(displaySize);
    window.setAttributes(params);
  }

  private void setSessionCookie() {
    String url = this.url;
    String session = MultiAccount.instance().getAccessToken();
    if (session != null) {
      // Cookie for the start URL carrying the current access token; it expires after 60 seconds,
      // goes only over HTTPS and is hidden from page scripts. Without a token no cookie is set.
      String cookie = "_api_session=" + session + "; Max-Age=60; Secure; HttpOnly";
      CookieManager.getInstance().setCookie(url, cookie);
    }
  }

  public static Bundle createArgs(
      String url,
      String redirectUrl,
      Map<String, String> params,
      Bundle callbackArgs,
      WebDialogCallback callback,
      boolean enableJsBridge) {
    return createArgsWithIllegalUrls(url, redirectUrl, params, callbackArgs, callback,
        enableJsBridge, null);
  }

  public static Bundle createArgsWithIllegalUrls(
      String url,
      String redirectUrl,
      Map<String, String> params,
      Bundle callbackArgs,
      WebDialogCallback callback,
      boolean enableJsBridge,
      String[] illegalUrls) {
    // url, redirectUrl, params, callbackArgs and callback must be non-null, while illegalUrls may
    // be null. callback is only checked and not stored; results go to the host activity cast in
    // onAttach.
    Preconditions.checkNotNull(url);
    Preconditions.checkNotNull(redirectUrl);
    Preconditions.checkNotNull(params);
    Preconditions.checkNotNull(callbackArgs);
    Preconditions.checkNotNull(callback);

    Bundle args = new Bundle();

    args.putString(KEY_URL, url);
    args.putString(KEY_REDIRECT_URL, redirectUrl);
    // params are stored as a query string and parsed back in onCreate.
    args.putString(KEY_PARAMS, UrlCodec.buildQuery(params));
    args.putBoolean(KEY_JS_BRIDGE_ENABLED, enableJsBridge);
    args.putBundle(KEY_CALLBACK_ARGS, callbackArgs);
    args.putStringArray(KEY_ILLEGAL_URLS, illegalUrls);

    return args;
  }

  public static WebDialogFragment newInstance(
      String url,
      String redirectUrl,
      Map<String, String> params,
      Bundle callbackArgs,
      WebDialogCallback callback) {
    WebDialogFragment fragment = new WebDialogFragment();
    fragment.setArguments(createArgs(url, redirectUrl, params, callbackArgs, callback, false));
    return fragment;
  }

  public static WebDialogFragment newJsInstance(
      String url,
      String redirectUrl,
      Map<String, String> params,
      Bundle callbackArgs,
      WebDialogCallback callback) {
    WebDialogFragment fragment = new WebDialogFragment();
    fragment.setArguments(createArgs(url, redirectUrl, params, callbackArgs, callback, true));
    return fragment;
  }

  public static WebDialogFragment newInstanceWithIllegalUrls(String url,
      String redirectUrl,
      Map<String, String> params,
      Bundle callbackArgs,
      WebDialogCallback callback,
      String[] illegalUrls) {
    WebDialogFragment fragment = new WebDialogFragment();
    // This variant always enables the JS bridge.
    fragment.setArguments(createArgsWithIllegalUrls(url, redirectUrl, params, callbackArgs,
                callback, true, illegalUrls));
    return fragment;
  }

  public static WebDialogFragment newImportInstance(
      String path, Bundle callbackArgs, WebDialogCallback callback) {
    // Loads a path on the current server's web URL with run_import=1, and without the JS bridge.
    // The redirect and the next parameter are both set to the done URL. Because the redirect check
    // runs first, reaching the done URL reports success before the done-URL branch is tried.
    return newInstance(
        ServerConfig.getCurrent().webUrl + path,
        "quip-web-dialog://done",
        ImmutableMap.of("next", "quip-web-dialog://done", "run_import", "1"),
        callbackArgs,
        callback);
  }

  private JsNativeBridge attachJsBridge(EditorWebView webView) {
    // Inside LoginActivity no syncer is looked up, so the bridge gets a null external id.
    final boolean isLoginActivity = getActivity() instanceof LoginActivity;
    DocumentSyncer modelManager = isLoginActivity ? null : ModelStore.getSyncerForContext(getActivity());
    final ByteString externalId = modelManager != null ? modelManager.getRootObjectIdValue() : null;
    JsNativeBridge handler = new JsNativeBridge(externalId, webView);
    // The page reaches the bridge through a global object named androidWebView.
    webView.addJavascriptInterface(new JsBridge(handler), "androidWebView");

    // These two handlers show and hide the spinner when the page asks.
    handler.registerHandler(
        bridge.FromJs.Op.SHOW_LOADING_INDICATOR,
        new JsNativeBridge.OperationHandler() {
          @Override
          public void handleOperation(bridge.FromJs inMsg) {
            setLoadingVisible(true);
          }
        });
    handler.registerHandler(
        bridge.FromJs.Op.HIDE_LOADING_INDICATOR,
        new JsNativeBridge.OperationHandler() {
          @Override
          public void handleOperation(bridge.FromJs inMsg) {
            setLoadingVisible(false);
          }
        });
    getActivity();

    return handler;
  }
}
