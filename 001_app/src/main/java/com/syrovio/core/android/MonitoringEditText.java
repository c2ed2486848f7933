/*
 * An AppCompatEditText that reports back and enter key releases to an optional listener before the
 * input method handles them; other key releases are only logged at debug level.
 */
package com.syrovio.core.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import app.fetch.Logger2;

public class MonitoringEditText extends AppCompatEditText {

	public interface KeyboardListener {
		public void onBackPressed();

		public void onEnterPressed();
	}

	public interface ContextMenuObserver {
	}

	private static final String TAG = Logger2.tag(MonitoringEditText.class);

	private final Context context;
	private KeyboardListener keyboardListener;

	public MonitoringEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// The superclass result is returned unchanged, so the listener only observes keys and
		// never consumes them.
		boolean ret = super.onKeyPreIme(keyCode, event);
		if (event != null && keyboardListener != null) {
			// Only ACTION_UP is reported, so each press fires the listener once instead of on both
			// down and up.
			if (event.getAction() == KeyEvent.ACTION_UP) {
				switch (event.getKeyCode()) {
				case KeyEvent.KEYCODE_BACK:
					keyboardListener.onBackPressed();
					break;
				case KeyEvent.KEYCODE_ENTER:
					keyboardListener.onEnterPressed();
					break;
				default:
					Logger2.d(TAG, "onKeyPreIme: " + event.getKeyCode());
				}
			}
		}
		return ret;
	}

	@Override
	public boolean onTextContextMenuItem(int id) {
		return super.onTextContextMenuItem(id);
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	/**
	 * Passing null turns reporting off.
	 */
	public void setKeyboardListener(KeyboardListener listener) {
		keyboardListener = listener;
	}

	public void setContextMenuObserver(ContextMenuObserver contextMenuObserver) {
	}
}
