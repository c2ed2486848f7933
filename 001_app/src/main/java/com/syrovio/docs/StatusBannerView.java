/*
 * A banner that holds two full-width text views of the same height in one frame: an informational
 * message and a pressable error button. setState shows at most one of them and sets its text.
 * Callers reach the error view through getErrorButton, for example to attach a click handler. A
 * LayoutTransition animates the visibility changes.
 */
package com.syrovio.docs;

import android.animation.LayoutTransition;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import app.config.DimenIds;
import app.ui3.ScreenDensity;
import app.ui3.SelectorDrawables;
import app.ui3.ViewDimens;
import app.text3.TypefaceRegistry;

/**
 * Banner that shows either a message or a clickable error.
 */
public class StatusBannerView extends FrameLayout {

	/**
	 * Retrieves the error button from the status banner.
	 */
	public TextView getErrorButton() {
		return errorView;
	}

	enum BannerState {
			GONE,

			/**
			 * Shows an informational message.
			 */
			MESSAGE,

			/**
			 * Shows an error message in the error button.
			 */
			ERROR
	}

	private BannerState state;

	private TextView messageView;
	private TextView errorView;

	/**
	 * Text size uses COMPLEX_UNIT_DIP, so it does not scale with the system font-size setting.
	 */
	private static TextView createTextView(Context context) {
		TextView view = new TextView(context);
		view.setPadding(0, ScreenDensity.dpToPx(4), 0, ScreenDensity.dpToPx(4));
		view.setTypeface(TypefaceRegistry.SystemFonts.lightRegular);
		view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		view.setGravity(Gravity.CENTER);
		return view;
	}

	public StatusBannerView(Context context) {
		super(context);

		messageView = createTextView(context);
		messageView.setTextColor(0xFF000000);
		messageView.setBackgroundColor(0xFF89B8CF);
		errorView = createTextView(context);
		errorView.setTextColor(0xFFFFFFFF);
		errorView.setBackground(SelectorDrawables.builder()
			.addColor(-android.R.attr.state_pressed, 0xFFC83937)
			.addColor(android.R.attr.state_pressed, 0xFFCC4846)
			.build());
		addView(messageView, LayoutParams.MATCH_PARENT, ViewDimens.getDimenPixelSize(DimenIds.banner_height));
		addView(errorView, LayoutParams.MATCH_PARENT, ViewDimens.getDimenPixelSize(DimenIds.banner_height));
		// The initial GONE state is set before the LayoutTransition is installed, so the first
		// hide is not animated.
		setState(BannerState.GONE, null);
		setLayoutTransition(new LayoutTransition());
	}

	public void setState(BannerState state, String text) {
		this.state = state;
		switch (state) {
			case GONE:
				// GONE accepts only null or empty text; anything else throws
				// IllegalArgumentException.
				Preconditions.checkArgument(TextUtils.isEmpty(text));
				messageView.setVisibility(View.GONE);
				errorView.setVisibility(View.GONE);
				break;
			case MESSAGE:
				// Only the view being shown gets new text, so the hidden view keeps its old text.
				messageView.setText(text);
				messageView.setVisibility(View.VISIBLE);
				errorView.setVisibility(View.GONE);
				break;
			case ERROR:
				errorView.setText(text);
				messageView.setVisibility(View.GONE);
				errorView.setVisibility(View.VISIBLE);
				break;
		}
	}

}
