/*
 * Wipes the system clipboard whenever an observed lifecycle reaches ON_STOP, by replacing the
 * primary clip with an empty plain-text clip.
 */
package com.syrovio.core.android;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
  * Clears the Android clipboard when the observed lifecycle receives the ON_STOP event.
  */
public class ClipboardClearingLifecycleChecker implements LifecycleObserver {
	
	/**
	 * Used only to look up the clipboard service at stop time.
	 */
	private Context context;
	
	public ClipboardClearingLifecycleChecker(Context context) {
		this.context = context;
	}
	
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void clearClipboard() {
    	ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
    	ClipData clip = ClipData.newPlainText("", "");
    	clipboard.setPrimaryClip(clip);
    }
}
