/*
 * Hosts a toolbar view in a frameless dialog window pinned to the bottom-end corner and raised
 * above the keyboard. The width, height and keyboard offset are kept in fields, and whenever a
 * dialog exists they are written into the window's layout attributes. The setters can therefore
 * run before or after the dialog exists. The view is not inflated here: it must be handed in
 * through setView before onCreateView, which returns it. When the dialog stops, its content is
 * replaced with an empty view so the toolbar view is no longer attached to this dialog.
 */
package com.syrovio.docs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import androidx.fragment.app.DialogFragment;

import com.syrovio.boot.Logging;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.quip.R;

public class EditorToolbarFragment extends DialogFragment {
  public final static String TAG = Logging.tag(EditorToolbarFragment.class);

  public static EditorToolbarFragment newInstance() {
    return new EditorToolbarFragment();
  }

  /**
   * -1 equals LayoutParams.MATCH_PARENT, so the window spans the full width until setDocumentWidth
   * is called.
   */
  private int _documentWidth = -1;
  /**
   * Used as the window's y offset; with BOTTOM gravity this lifts the toolbar by the keyboard
   * height.
   */
  private int _keyboardHeight;
  private int _toolbarHeight;
  private EditorToolbarView _view;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setStyle(STYLE_NO_FRAME, R.style.Theme_Quip_DialogFragment);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new Dialog(getActivity(), getTheme()) {
      @Override
      public void onStop() {
        // Replace the toolbar view with an empty one so it is detached from this dialog.
        setContentView(new View(getContext()));
        super.onStop();
      }
    };
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Window window = requireDialog().getWindow();
    window.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE | LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
    // A window feature must be requested before content is set, which is why it is done here in
    // onCreateView.
    window.requestFeature(Window.FEATURE_NO_TITLE);
    window.addFlags(LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    // FLAG_NOT_TOUCH_MODAL lets touches outside the toolbar pass to the windows behind it.
    window.addFlags(LayoutParams.FLAG_NOT_TOUCH_MODAL);
    // Falls back to 42dp only if setToolbarHeight has not supplied a height.
    if (_toolbarHeight == 0) {
      _toolbarHeight = DisplayMetrics.dp2px(42f);
    }

    updateFrame();
    // Starts the window as not focusable; callers can enable focus later.
    setFocusable(false);

    // Returns null if setView was not called since the last onDestroyView.
    return _view;
  }

  private void updateFrame() {
    Dialog dialog = getDialog();
    if (dialog == null) {
      return;
    }
    Window window = dialog.getWindow();
    LayoutParams attrs = window.getAttributes();
    attrs.gravity = Gravity.BOTTOM | Gravity.END;
    attrs.width = _documentWidth;
    attrs.height = _toolbarHeight;
    attrs.y = _keyboardHeight;
    window.setAttributes(attrs);
  }

  public void setFocusable(boolean enable) {
    Dialog dialog = getDialog();
    if (dialog == null) {
      // A missing dialog is logged instead of thrown, and no flags are changed.
      Logging.logException(TAG, new RuntimeException("EditorToolbarFragment.getDialog was called before onCreateDialog"));
      return;
    }
    Window window = dialog.getWindow();
    if (enable) {
      window.clearFlags(LayoutParams.FLAG_NOT_FOCUSABLE);
    } else {
      window.addFlags(LayoutParams.FLAG_NOT_FOCUSABLE);
    }
  }

  public void setDocumentWidth(int width) {
    Logging.d(TAG, "setDocumentWidth(%d)", width);

    // Repeated widths are ignored; otherwise the width is stored first so updateFrame can apply it
    // once a dialog exists.
    if (width == _documentWidth) {
      return;
    }
    _documentWidth = width;

    Dialog dialog = getDialog();
    if (dialog == null) {
      return;
    }

    Window window = dialog.getWindow();
    if (window == null) {
      return;
    }
    LayoutParams attrs = window.getAttributes();
    attrs.width = width;
    window.setAttributes(attrs);
  }

  public void setKeyboardHeight(int height) {
    Logging.d(TAG, "setKeyboardHeight(" + height + ")");

    // Same pattern as setDocumentWidth, but it writes only the y offset.
    if (_keyboardHeight == height) {
      return;
    }
    _keyboardHeight = height;

    Dialog dialog = getDialog();
    if (dialog == null) {
      return;
    }

    Window window = dialog.getWindow();
    if (window == null) {
      return;
    }
    LayoutParams attrs = window.getAttributes();
    attrs.y = _keyboardHeight;
    window.setAttributes(attrs);
  }


  public void setView(EditorToolbarView view) {
    _view = view;
  }

  /**
   * Unlike the other setters, this one does not skip an unchanged value and applies the full frame
   * at once.
   */
  public void setToolbarHeight(int height) {
    _toolbarHeight = height;
    updateFrame();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    _view = null;
  }
}
