package com.syrovio.docs;

import android.app.Dialog;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.syrovio.core.android.Compatibility;
import com.syrovio.model.Colors;
import com.syrovio.quip_dev.R;

/**
 * A lightweight {@link ActionMode} callback that colors the status bar of a {@link Window}
 * while the action mode is active.
 */
public final class StatusBarActionModeCallback implements ActionMode.Callback {
    private final Window _window;
    /**
     * The status bar color from before the action mode started, restored on destroy.
     */
    private int _statusBarColor;

    protected StatusBarActionModeCallback(final Window window) {
        _window = window;
    }

    /**
     * Performs the {@link #onCreateActionMode} operation on the window of the specified
     * {@link Dialog}.
     * @param dialog the {@link Dialog}
     * @return the previous status bar color, or 0 if there is no dialog
     * @see #onDestroyActionMode(Window, int)
     */
    public static int onCreateActionMode(final Dialog dialog) {
        // Returns 0 when there is no dialog. Passing that 0 to onDestroyActionMode with a real
        // window would set the color to 0.
        int result = 0;
        if (dialog != null) {
            result = onCreateActionMode(dialog.getWindow());
        }
        return result;
    }

    /**
     * Performs the {@link #onCreateActionMode} operation on the specified {@link Window}.
     * @param window the {@link Window}
     * @return the previous status bar color, or 0 if there is no window
     * @see #onDestroyActionMode(Window, int)
     */
    public static int onCreateActionMode(final Window window) {
        int result = 0;
        if (window != null) {
            // Read before overwriting so the caller can restore it.
            result = window.getStatusBarColor();
            window.setStatusBarColor(Colors.res(R.color.action_mode_status_bar));
        }
        return result;
    }

    /**
     * Performs the {@link #onDestroyActionMode} operation on the specified {@link Window},
     * restoring the status bar color.
     * @param window the {@link Window}
     * @param statusBarColor the color that status bar was set to before
     *        {@link #onCreateActionMode(Window)} was called.
     * @see #onCreateActionMode(Window)
     */
    public static void onDestroyActionMode(final Window window, final int statusBarColor) {
        if (window != null) {
            window.setStatusBarColor(statusBarColor);
        }
    }

    @Override
    public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
        _statusBarColor = onCreateActionMode(_window);
        // Returning true lets the action mode start.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
        return true;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
        // Item clicks are not handled here.
        return false;
    }

    @Override
    public void onDestroyActionMode(final ActionMode mode) {
        onDestroyActionMode(_window, _statusBarColor);
    }
}
