/*
 * A TextView that, from each of its three constructors, loads a font from the app's assets and
 * applies it as its typeface.
 */
package com.syrovio.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view that sets the font appropriate for most salesforce branding.
 */
public class SalesforceSansTextView extends TextView {

	public SalesforceSansTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public SalesforceSansTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SalesforceSansTextView(Context context) {
		super(context);
		init();
	}

	private void init() {
    // A fresh Typeface is loaded from the assets for every view created; nothing here caches it.
    Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "SalesforceSans-Regular.ttf");
		setTypeface(tf);
	}
}
