/*
 * Opens a server page in a web dialog set up for importing and, once the page loads, injects a
 * script from the server into it. The page can call showFinished on a JavaScript bridge named
 * "Android" to hide the loading indicator.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.fetch.ServerConfig;
import com.google.common.collect.ImmutableMap;

/** Display a page from the Quip server inside a dialog. */
public class WebImportDialog extends WebDialogFragment {

    public class ImportJsBridge {
        @JavascriptInterface
        public void showFinished() {
            Activity activity = getActivity();
            if (activity != null) {
                // JavascriptInterface methods run off the UI thread, so the loading state changes
                // through runOnUiThread. A null activity means the fragment is detached, and the
                // call is dropped.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(false);
                    }
                });
            }
        }
    }

    public static WebImportDialog newInstance(String path, Bundle referralInfo,
                                              WebDialogFragment.WebDialogCallback callback) {
        WebImportDialog dialog = new WebImportDialog();
        // The same done URL is passed as the dialog's second argument and as the "next" parameter,
        // with "run_import" set to "1".
        dialog.setArguments(createArgs(
                ServerConfig.getCurrent().webUrl + path,
                "quip-web-dialog://done",
                ImmutableMap.of("next", "quip-web-dialog://done", "run_import", "1"),
                referralInfo, callback, false));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);
        getWebView().addJavascriptInterface(new ImportJsBridge(), "Android");
        return result;
    }

    @Override
    protected void onPageLoaded(WebView view, String url) {
        String scriptUrl = ServerConfig.getCurrent().webUrl + "/-/box_import/";
        // Builds a script element whose src is the server's box_import path and appends it to the
        // page's head.
        String script = "var jq = document.createElement('script'); jq.src = '" +
                scriptUrl + "'; document.getElementsByTagName('head')[0].appendChild(jq);";
        view.loadUrl("javascript: " + script, null);
    }
}
