/*
 * A frameless dialog that hosts an EditorToolbar passed in through setContentView2. Its window
 * sits at the bottom-end edge, with width documentWidth, height toolbarHeight and a y offset equal
 * to keyboardHeight. The setters store their value and push it to the window when a dialog exists.
 * onCreateView applies all stored values together. The window starts non-focusable and not
 * touch-modal, so the activity behind keeps focus and still receives outside touches.
 */
package com.syrovio.docs;

import app.config.StyleIds;
import app.ui3.ScreenDensity;
import app.fetch.Logger2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ToolbarDialogFragment extends androidx.fragment.app.DialogFragment {
	public static final String TAG = Logger2.tag(ToolbarDialogFragment.class);

	/**
	 * Gives package code the hosted toolbar. It returns null after onDestroyView or before
	 * setContentView2.
	 */
	static EditorToolbar contentViewOf(ToolbarDialogFragment toolbarDialogFragment) {

		return toolbarDialogFragment.contentView;
	}

	public static ToolbarDialogFragment newInstance() {
		return new ToolbarDialogFragment();
	}

	private int toolbarHeight;
	/**
	 * -1 equals WindowManager.LayoutParams.MATCH_PARENT, so the window spans the full width until
	 * a width is set.
	 */
	private int documentWidth = -1;
	private int keyboardHeight;
	private EditorToolbar contentView;

	/**
	 * With BOTTOM gravity, y is measured upward from the bottom edge, which lifts the toolbar
	 * above a keyboard of that height.
	 */
	private void applyWindowLayout() {
		Dialog dialog = getDialog();
		if (dialog == null) {
			return;
		}
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.BOTTOM | Gravity.END;
		params.width = documentWidth;
		params.height = toolbarHeight;
		params.y = keyboardHeight;
		window.setAttributes(params);
	}

	/**
	 * A repeated width is skipped. A width set before the dialog exists is still stored, and
	 * applyWindowLayout uses it later.
	 */
	public void setDocumentWidth2(int width) {
		Logger2.d(TAG, "setDocumentWidth(%d)", width);
		if (width == documentWidth) {
			return;
		}
		documentWidth = width;
		Dialog dialog = getDialog();
		if (dialog == null) {
			return;
		}
		Window window = dialog.getWindow();
		if (window == null) {
			return;
		}
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = width;
		window.setAttributes(params);
	}

	/**
	 * true clears FLAG_NOT_FOCUSABLE so the window can take input focus; false sets the flag
	 * again. When there is no dialog, this logs an exception instead of throwing.
	 */
	public void setFocusable(boolean interceptFocus) {
		Dialog dialog = getDialog();
		if (dialog == null) {
			Logger2.logException(TAG, new RuntimeException("EditorToolbarFragment.getDialog was called before onCreateDialog"));
			return;
		}
		Window window = dialog.getWindow();
		// go for focus!
		if (interceptFocus) {
			window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		} else {
			window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}
	}

	/**
	 * Follows the same pattern as setDocumentWidth2, but only params.y changes.
	 */
	public void setKeyboardHeight2(int height) {
		Logger2.d(TAG, "setKeyboardHeight(" + height + ")");
		if (keyboardHeight == height) {
			return;
		}
		keyboardHeight = height;
		Dialog dialog = getDialog();
		if (dialog == null) {
			return;
		}
		Window window = dialog.getWindow();
		if (window == null) {
			return;
		}
		WindowManager.LayoutParams params = window.getAttributes();
		params.y = keyboardHeight;
		window.setAttributes(params);
	}

	/**
	 * Unlike the other setters, this has no equality check and always rewrites the full layout.
	 */
	public void setToolbarHeight(int toolbarHeight) {
		this.toolbarHeight = toolbarHeight;
		applyWindowLayout();
	}

	public void setContentView2(EditorToolbar contentView) {
		this.contentView = contentView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_FRAME, StyleIds.toolbar_dialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Window window = requireDialog().getWindow();
		// requestFeature has to happen before the dialog gets its content, which DialogFragment
		// sets after onCreateView returns.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
			| WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		// NOT_TOUCH_MODAL lets touches outside the toolbar reach the windows behind it.
		window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
		// The default is 42 dp, for example 126 px at density 3, unless a height was set before
		// the view was created.
		if (toolbarHeight == 0) {
			toolbarHeight = ScreenDensity.dpToPx(42);
		}
		applyWindowLayout();
		setFocusable(false);
		// The returned view is whatever setContentView2 supplied, so it must be set before the
		// view is created.
		return contentView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A new toolbar has to be passed to setContentView2 before the view is created again.
		contentView = null;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// A view can have only one parent, so swapping in an empty view on stop releases the
		// toolbar so it can be attached elsewhere.
		return new Dialog(getActivity(), getTheme()) {
			@Override public void onStop() {
				// Detach the toolbar view from this dialog
				setContentView(new View(getContext()));
				super.onStop();
			}
		};
	}

}
