package com.syrovio.core.android;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView with database storage disabled.
 */
public class SafeWebView extends WebView {
	
	/**
	 * Both constructors disable database storage, so the setting holds whether the view is built
	 * in code or inflated from a layout.
	 */
	public SafeWebView(Context context) {
		super(context);
		WebSettings settings = getSettings();
		settings.setDatabaseEnabled(false);
	}

	/**
	 * Public constructor to enable this class to be inflated as a view by the LayoutInflater
	 */
	public SafeWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		WebSettings settings = getSettings();
		settings.setDatabaseEnabled(false);
	}
}
