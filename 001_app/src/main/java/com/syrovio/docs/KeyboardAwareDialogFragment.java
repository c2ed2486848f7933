/*
 * Dialog fragment shown as a frameless, full-width panel at the bottom of the screen. onCreateView
 * first sizes and places the window from the current keyboard metrics. It then sets window flags
 * so the dialog takes no input focus and touches outside it reach the windows behind, while it is
 * still notified of them. positionWindow is public so callers can re-place the panel later, and a
 * dismiss is forwarded to the optional listener after the base class handles it.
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

import app.fetch.Logger2;
import app.ui.util.KeyboardUtils;
import app.config.StyleResources;
import app.ui3.ScreenDensity;

public class KeyboardAwareDialogFragment extends DialogFragment {

  private static final String TAG = Logger2.tag(KeyboardAwareDialogFragment.class);

  private DialogInterface.OnDismissListener dismissListener;

  public void setDismissListener(DialogInterface.OnDismissListener listener) {
    dismissListener = listener;
  }

  /**
   * requestFeature works only before the dialog's content is set, and calling it later throws,
   * which is why this runs from onCreateView.
   */
  protected void configureWindow() {
    Window window = getDialog().getWindow();
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
    window.requestFeature(Window.FEATURE_NO_TITLE);
    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
  }

  public void positionWindow() {
    FragmentActivity activity = getActivity();
    // Calling this after the fragment is detached has no effect.
    if (activity == null) {
      return;
    }
    Window window = getDialog().getWindow();
    // Full width at the bottom: over the keyboard area when it is shown, otherwise a fixed size.
    WindowManager.LayoutParams windowAttributes = window.getAttributes();
    windowAttributes.gravity = Gravity.BOTTOM | Gravity.START;
    windowAttributes.x = 0;
    windowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
    KeyboardUtils.KeyboardMetrics metrics = KeyboardUtils.getKeyboardMetrics(activity);
    // With the keyboard shown, the panel sits at the very bottom with the keyboard's height,
    // covering its area. With it hidden, the panel is lifted 42 dp and is 200 dp tall, both
    // converted to pixels for the screen density.
    if (metrics.keyboardVisible) {
      windowAttributes.y = 0;
      windowAttributes.height = metrics.keyboardHeight;
    } else {
      windowAttributes.y = ScreenDensity.dpToPx(42.0F);
      windowAttributes.height = ScreenDensity.dpToPx(200.0F);
    }
    window.setAttributes(windowAttributes);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_FRAME, StyleResources.DIALOG_THEME);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    positionWindow();
    configureWindow();
    return view;
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    super.onDismiss(dialogInterface);
    if (dismissListener != null) {
      this.dismissListener.onDismiss(dialogInterface);
    }
  }
}
