/*
 * Shows a frameless dialog pinned to the bottom of the screen over the area of the soft keyboard.
 * onCreate picks a no-frame style, and onCreateView first sizes the window with updateWindowFrame
 * and then sets its input and touch behaviour with updateWindowConfig. updateWindowFrame is
 * public, so it can be called again to resize the window from the current keyboard metrics, and
 * dismissal is passed on to an optional listener.
 */
package com.syrovio.docs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.syrovio.boot.Logging;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.quip.R;
import com.syrovio.view.Keyboards;

public class KeyboardOverlayFragment extends DialogFragment {
    private static final String TAG = Logging.tag(KeyboardOverlayFragment.class);

    /**
     * Optional; while null, dismissal is not forwarded anywhere.
     */
    private DialogInterface.OnDismissListener _onDismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Quip_DialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        updateWindowFrame();
        updateWindowConfig();
        return view;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        _onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (_onDismissListener != null) _onDismissListener.onDismiss(dialog);
    }

    /**
     * Places the overlay at the bottom of the screen, covering the keyboard when it is visible.
     */
    public void updateWindowFrame() {
        // Without an attached activity there are no keyboard metrics to read, so the window is
        // left unchanged.
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.START;
        lp.x = 0;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        Keyboards.KeyboardMetrics keyboardMetrics = Keyboards.getKeyboardMetrics(activity);
        // With the keyboard shown, the overlay takes the keyboard's height at the very bottom and
        // covers it exactly; otherwise it falls back to a fixed 200dp-tall frame raised 42dp from
        // the bottom edge.
        if (keyboardMetrics.keyboardVisible) {
            lp.y = 0;
            lp.height = keyboardMetrics.keyboardHeight;
        } else {
            lp.y = DisplayMetrics.dp2px(42.0F);
            lp.height = DisplayMetrics.dp2px(200.0F);
        }
        window.setAttributes(lp);
    }

    protected void updateWindowConfig() {
        Window window = getDialog().getWindow();
        // Leaves the soft keyboard in whatever state it is in when the dialog appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Window.requestFeature only works before the window's content is set, so this call has to
        // stay early, in onCreateView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Not focusable keeps input focus, and so the keyboard, with the window behind; not touch
        // modal lets touches outside pass through; watch outside touch still reports those touches
        // to this window.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }
}
