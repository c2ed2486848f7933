/*
 * Asks for a URL in a text dialog and opens it in a full-screen WebView that carries the current
 * account's session cookie and logs the page's console output. Cancelling the dialog finishes the
 * activity, since nothing else gives it content.
 */
package com.syrovio.docs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import com.syrovio.boot.Prefs;
import com.syrovio.model.MultiAccount;
import app.fetch.ServerConfig;
import com.syrovio.core.Cookies;
import com.syrovio.core.Dialogs;

@SuppressLint("SetJavaScriptEnabled")
public class StandaloneWebView extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog dialog = Dialogs.buildTextInputDialog(this, "Enter a URL", "")
            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Each press of OK builds a fresh WebView in load and replaces the content
                    // view with it.
                    load(Dialogs.getTextInput(dialog).getText().toString());
                }
            })
            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            })
            .show();
        EditText text = Dialogs.getTextInput(dialog);
        // Puts the keyboard in URL mode and pre-fills an editable starting value.
        text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        text.setText("http://10.0.2.2:9010/_standalone/...");
    }

    private void load(String url) {
        // The cookie is set before the page loads, so the first request already carries the
        // session token.
        Cookies.setSessionTokenCookie(ServerConfig.getCurrent(), MultiAccount.instance().getAccessToken());
        _webview = new WebView(this);
        _webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage message) {
                // Console messages are logged at info level tagged with source and line; returning
                // true marks them handled.
                Log.i(message.sourceId() + ":" + message.lineNumber(), message.message());
                return true;
            }
        });
        WebSettings settings = _webview.getSettings();
        // JavaScript, DOM storage, app cache and file and content access are switched on so the
        // loaded page can run as it would inside the app.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowContentAccess(true);
        _webview.loadUrl(url);
        setContentView(_webview);
    }

    /**
     * Assigned only in load; stays null until the user confirms a URL.
     */
    private WebView _webview;
}
