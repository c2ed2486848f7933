/*
 * Shows a frameless dialog at the top of the screen whose only content is a Toolbar that hosts a
 * framework ActionMode. onCreateView sets up the toolbar and window, and onActivityCreated starts
 * the action mode on the toolbar. ActionModeCallbackWrapper ties the mode's lifetime to the
 * dialog: a false result from the client callback, or the end of the mode, dismisses the dialog,
 * and dismissing the dialog finishes the mode. The dismissing flag stops these paths from running
 * dismiss twice. The window takes no focus and does not block touches elsewhere; with
 * DISMISS_ON_TOUCH_TOUCH_OUTSIDE, a touch outside it dismisses it.
 */
package com.syrovio.action;

import app.config.IdResources;
import app.config.StyleResources;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.Keep;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import app.fetch.Logger2;

import java.lang.reflect.Field;

import app.ui3.FragmentUtils;
import app.ui3.WindowUtils;

/**
 * A Fragment that displays a Dialog that has an embedded ActionMode (for selection, editing etc).
 */
public class ActionModeFragment extends DialogFragment {
  public static final String TAG = Logger2.tag(ActionModeFragment.class);

  private Toolbar toolbar;
  private ActionMode actionMode;
  /**
   * Set on the first dismiss or when the view is torn down; once true, dismiss() does nothing.
   * This breaks the cycle of dismiss, onDismiss finishing the mode, and onDestroyActionMode
   * calling dismiss again.
   */
  private boolean dismissing;
  private final ActionMode.Callback wrappedCallback;
  private final DismissMode dismissMode;

  public ActionModeFragment(final ActionMode.Callback callback, final DismissMode dismissMode) {
    super();
    // Every client callback goes through the wrapper, so the status bar and the dialog follow the
    // action mode's lifetime.
    this.wrappedCallback = new ActionModeCallbackWrapper(callback);
    this.dismissMode = dismissMode;
  }

  public static DialogFragment show(
  	final androidx.fragment.app.FragmentActivity fragmentManager, final ActionMode.Callback callback, final DismissMode dismissMode) {
    // Creates the fragment and hands it to FragmentUtils.addFragment under TAG; the returned
    // fragment can be kept for a later dismiss.
    final ActionModeFragment fragment = new ActionModeFragment(callback, dismissMode);
    FragmentUtils.addFragment(fragmentManager, fragment, ActionModeFragment.TAG);
    return fragment;
  }
  
  @Override
  public void onActivityCreated(final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Runs after onCreateView, so the toolbar is already inflated. The returned mode is kept so
    // that onDismiss can finish it.
    actionMode = toolbar.startActionMode(wrappedCallback);
  }
  
  @Override
  public void onCreate(final Bundle savedInstanceState) {
  	super.onCreate(savedInstanceState);
  	// getTheme(), read by onCreateDialog, returns the theme set here, so this must run before the
  	// dialog is created.
  	setStyle(DialogFragment.STYLE_NO_FRAME, StyleResources.action_mode_dialog);
  }
  
  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
  	toolbar = (Toolbar) inflater.inflate(IdResources.action_mode_toolbar, container, false);
  	toolbar.setVisibility(View.GONE);
    // Both helpers read the dialog's window, so a dialog must already exist when onCreateView
    // runs.
    configureLayout();
		setupWindow();
		return toolbar;
  }
  
  @Override
  public void onDestroyView() {
  	// Set before the super call, so an dismiss() call reached during it returns at once.
  	dismissing = true;
  	super.onDestroyView();
    // Drops the reference to the destroyed view.
    toolbar = null;
  }
  
  /**
   * Stores a fresh dialog into DialogFragment's field mDialog by reflection, then inflates from that
   * dialog's context so the views take its theme. Each call creates a new dialog. Any reflection
   * failure is rethrown unchecked.
   */
  @Override
  @Keep
  public LayoutInflater getLayoutInflater(final Bundle savedInstanceState) {
  	try {
	  	// Put a fresh dialog into the dialog field before inflating from its context.
	  	final Field field = DialogFragment.class.getDeclaredField("mDialog");
			field.setAccessible(true);
			field.set(this, onCreateDialog(savedInstanceState));
			return (LayoutInflater) ((Dialog) field.get(this)).getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
  	catch(final Exception e) {
  		throw new RuntimeException(e);
  	}
		  
	}

  @Override
  public Dialog onCreateDialog(final Bundle savedInstanceState) {
  	// Uses getTheme(), so the style set in onCreate applies to every dialog created here.
  	return new androidx.appcompat.app.AppCompatDialog(getActivity(), getTheme());
  }

  @Override
  public void onDismiss(final DialogInterface dialog) {
    super.onDismiss(dialog);
    // Null if startActionMode returned nothing or never ran. Finishing a running mode leads to the
    // wrapper's onDestroyActionMode.
    if (actionMode != null) {
      actionMode.finish();
    }
  }

  @Override
  public void dismiss() {
    // Returns early on repeat calls, for example when onDestroyActionMode calls dismiss while a
    // dismiss is already under way.
    if (dismissing) {
      return;
    }
    dismissing = true;
    super.dismiss();
  }

  private void setupWindow() {
    final Window window = getDialog().getWindow();
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
    // With no focus and no touch modality, keys and outside touches go to the activity beneath.
    // WATCH_OUTSIDE_TOUCH still reports those touches as ACTION_OUTSIDE, which
    // WindowCallbackWrapper reacts to.
    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    // The window callback is wrapped only in this mode; otherwise outside touches never close the
    // dialog.
    if (dismissMode == DismissMode.DISMISS_ON_TOUCH_TOUCH_OUTSIDE) {
      window.setCallback(new WindowCallbackWrapper(window.getCallback()));
    }
  }

  private void configureLayout() {
    final Window window = getDialog().getWindow();
    final WindowManager.LayoutParams params = window.getAttributes();
    // Pinned to the top-left corner at full width and only as tall as its content.
    params.gravity = Gravity.TOP | Gravity.START;
    params.x = 0;
    params.y = 0;
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    window.setAttributes(params);
  }

  private class ActionModeCallbackWrapper implements ActionMode.Callback {
    private ActionMode.Callback callback;
    /**
     * Status bar appearance from before the mode started; onDestroyActionMode restores it.
     */
    private boolean wasLightStatusBar;

    ActionModeCallbackWrapper(final ActionMode.Callback callback) {
      this.callback = callback;
    }

    @Override
    public boolean onCreateActionMode(final ActionMode actionMode, final Menu menu) {
      wasLightStatusBar = WindowUtils.isLightStatusBar(getActivity().getWindow());
      // Turns the light status bar setting off while the action mode is shown.
      WindowUtils.setLightStatusBar(getActivity().getWindow(), false);
      final boolean b = callback.onCreateActionMode(actionMode, menu);
      // A false result means the client declined to start the mode, so the dialog is closed as
      // well.
      if (!b) {
        ActionModeFragment.this.dismiss();
      }
      return b;
    }

    @Override
    public boolean onPrepareActionMode(final ActionMode actionMode, final Menu menu) {
      return callback.onPrepareActionMode(actionMode, menu);
    }

    @Override
    public boolean onActionItemClicked(final ActionMode actionMode, final MenuItem menuItem) {
      final boolean b = callback.onActionItemClicked(actionMode, menuItem);
      // A false result from the client's click handler also closes the dialog.
      if (!b) {
        ActionModeFragment.this.dismiss();
      }
      return b;
    }

    @Override
    public void onDestroyActionMode(final ActionMode actionMode) {
      WindowUtils.setLightStatusBar(getActivity().getWindow(), wasLightStatusBar);
      // Skipped when no dialog is attached. Otherwise dismiss may be reached a second time, and
      // the dismissing flag turns that into a no-op.
      if (getDialog() != null) {
        ActionModeFragment.this.dismiss();
      }
      // The client callback runs last, after the status bar is restored and the dialog is
      // dismissed.
      callback.onDestroyActionMode(actionMode);
    }
  }

  /**
   * Forwards every call to the window's original callback and changes only how outside touches are
   * handled.
   */
  private class WindowCallbackWrapper implements Window.Callback {
    private final Window.Callback wrapped;

    public WindowCallbackWrapper(final Window.Callback callback) {
      wrapped = callback;
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
      return wrapped.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(final KeyEvent event) {
      return wrapped.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent motionEvent) {
      // ACTION_OUTSIDE arrives only because setupWindow sets FLAG_WATCH_OUTSIDE_TOUCH. The event
      // is consumed here and not forwarded.
      if (motionEvent.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
        ActionModeFragment.this.dismiss();
        return true;
      }
      return wrapped.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean dispatchTrackballEvent(final MotionEvent motionEvent) {
      return wrapped.dispatchTrackballEvent(motionEvent);
    }

    @Override
    public boolean dispatchGenericMotionEvent(final MotionEvent motionEvent) {
      return wrapped.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(final AccessibilityEvent accessibilityEvent) {
      return wrapped.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override
    public View onCreatePanelView(final int i) {
      return wrapped.onCreatePanelView(i);
    }

    @Override
    public boolean onCreatePanelMenu(final int i, final Menu menu) {
      return wrapped.onCreatePanelMenu(i, menu);
    }

    @Override
    public boolean onPreparePanel(final int i, final View view, final Menu menu) {
      return wrapped.onPreparePanel(i, view, menu);
    }

    @Override
    public boolean onMenuOpened(final int i, final Menu menu) {
      return wrapped.onMenuOpened(i, menu);
    }

    @Override
    public boolean onMenuItemSelected(final int i, final MenuItem menuItem) {
      return wrapped.onMenuItemSelected(i, menuItem);
    }

    @Override
    public void onWindowAttributesChanged(final WindowManager.LayoutParams layoutParams) {
      wrapped.onWindowAttributesChanged(layoutParams);
    }

    @Override
    public void onContentChanged() {
      wrapped.onContentChanged();
    }

    @Override
    public void onWindowFocusChanged(final boolean b) {
      wrapped.onWindowFocusChanged(b);
    }

    @Override
    public void onAttachedToWindow() {
      wrapped.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
      wrapped.onDetachedFromWindow();
    }

    @Override
    public void onPanelClosed(final int i, final Menu menu) {
      wrapped.onPanelClosed(i, menu);
    }

    @Override
    public boolean onSearchRequested() {
      return wrapped.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(final SearchEvent searchEvent) {
      return wrapped.onSearchRequested(searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(
        final ActionMode.Callback callback, final int type) {
      return wrapped.onWindowStartingActionMode(callback, type);
    }

    @Override
    public ActionMode onWindowStartingActionMode(final ActionMode.Callback callback) {
      return wrapped.onWindowStartingActionMode(callback);
    }

    @Override
    public void onActionModeStarted(final ActionMode actionMode) {
      wrapped.onActionModeStarted(actionMode);
    }

    @Override
    public void onActionModeFinished(final ActionMode actionMode) {
      wrapped.onActionModeFinished(actionMode);
    }
  }

  public enum DismissMode {
    /** dismissed only through the action mode */
    EXPLICIT_DISMISS,

    /** also dismissed by a touch outside the window */
    DISMISS_ON_TOUCH_TOUCH_OUTSIDE,
  }
}
