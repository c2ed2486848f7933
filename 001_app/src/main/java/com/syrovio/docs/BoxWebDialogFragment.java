/*
 * Runs an import flow in a web dialog. newInstance points the dialog at a server page, and each
 * loaded page gets a server script injected into its head. That page signals completion through
 * the JavaScript bridge named Android, which hides the loading state on the UI thread.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.common.collect.ImmutableMap;
import app.fetch.ServerConfig;

public class BoxWebDialogFragment extends WebDialogFragment {
  public static BoxWebDialogFragment newInstance(String urlPath, Bundle args, WebDialogCallback callback) {
    BoxWebDialogFragment fragment = new BoxWebDialogFragment();
    // The same done URL is also sent as the next parameter, alongside run_import=1.
    Bundle webArgs = WebDialogFragment.createArgs(
        ServerConfig.getCurrent().webUrl + urlPath,
        "quip-web-dialog://done",
        ImmutableMap.of(
            "next", "quip-web-dialog://done",
            "run_import", "1"),
        args,
        callback,
        false);
    fragment.setArguments(webArgs);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = super.onCreateView(inflater, container, savedInstanceState);
    // The bridge is registered after super.onCreateView, so the web view already exists.
    getWebView().addJavascriptInterface(new WebAppInterface(), "Android");
    return view;
  }

  @Override
  protected void onPageLoaded(WebView webView, String url) {
    String scriptUrl = ServerConfig.getCurrent().webUrl + "/-/box_import/";
    webView.loadUrl(
        "javascript: var jq = document.createElement('script'); jq.src = '" + scriptUrl
            + "'; document.getElementsByTagName('head')[0].appendChild(jq);", null);
  }

  public class WebAppInterface {
    @JavascriptInterface
    public void showFinished() {
      final Activity activity = getActivity();
      if (activity == null) return;

      activity.runOnUiThread(new Runnable() {
        public void run() {
          showLoading(false);
        }
      });
    }
  }
}
