/*
 * Starts an action mode in one of three styles, chosen by the constant kStyle. The custom style is
 * this ActionMode, whose buttons live in an ActionModeFragment shown as a dialog. Construction
 * shows the fragment, builds an internal MenuBuilder by reflection, runs the callback's
 * onCreateActionMode and onPrepareActionMode, and then pushes the resulting menu to the fragment.
 * invalidate re-runs the prepare step and finish dismisses the fragment. onDismiss, as the
 * dialog's dismiss listener, ends the lifecycle with onDestroyActionMode. Apart from the tag, no
 * getters are supported, and titles can only be cleared.
 */
package com.syrovio.action;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.google.common.base.Preconditions;

import java.lang.reflect.Constructor;

// Supports either the native action mode or a custom one shown in a dialog fragment.
public class FragmentActionMode extends ActionMode implements DialogInterface.OnDismissListener {
    public enum DismissBehavior {
        kExplicitDismiss,
        kDismissOnTouchTouchOutside,
    }


    // Set kStyle to control how action modes are implemented. The System style is simply
    // Android's native action mode. The Custom style uses a fragment to simulate the system
    // action mode. The Both style is like "Custom" but will run the real action mode too.
    public static enum ActionModeStyle {
        kSystem,
        kCustom,
        kBoth,
    }
    /**
     * With kCustom, activity.startActionMode is never called: system stays null and the
     * FragmentActionMode is returned directly.
     */
    public static final ActionModeStyle kStyle = ActionModeStyle.kCustom;

    public static final String TAG = "FragmentActionMode";

    public static ActionMode startActionMode(Activity activity, final ActionMode.Callback callback) {
        return startActionMode(activity, callback, DismissBehavior.kExplicitDismiss);
    }

    public static ActionMode startActionMode(
            Activity activity,
            final ActionMode.Callback callback,
            DismissBehavior dismissBehavior) {
        // Under kBoth, both modes start and are wrapped in a DualActionMode. Under kSystem, a null
        // from activity.startActionMode fails checkState with an IllegalStateException.
        ActionMode system = null;
        ActionMode custom = null;
        ActionMode retval = null;
        if (kStyle == ActionModeStyle.kSystem || kStyle == ActionModeStyle.kBoth) {
            system = activity.startActionMode(callback);
            retval = system;
        }
        if (kStyle == ActionModeStyle.kCustom || kStyle == ActionModeStyle.kBoth) {
            custom = new FragmentActionMode(activity, callback, dismissBehavior);
            retval = custom;
        }
        if (system != null && custom != null) {
            return new DualActionMode(system, custom);
        }
        Preconditions.checkState(retval != null);
        return retval;
    }

    private final Menu _menu;

    private final ActionModeFragment _fragment;

    private final ActionMode.Callback _callback;
    private final DismissBehavior _dismissBehavior;

    private Object _tag;

    /**
     * The fragment is shown before onCreateActionMode runs, so a false return can go straight to
     * finish, which dismisses it; no menu is pushed in that case.
     */
    private FragmentActionMode(
            Activity activity,
            final ActionMode.Callback callback,
            DismissBehavior dismissBehavior) {
        _callback = callback;
        _dismissBehavior = dismissBehavior;
        FragmentTransaction txn = activity.getFragmentManager().beginTransaction();
        _fragment = new ActionModeFragment(this, _callback);
        _fragment.show(txn, "ActionModeFragment");
        _menu = newMenuInstance(activity);
        if (!_callback.onCreateActionMode(this, _menu)) {
            finish();
            return;
        }
        if (prepare()) {
            _fragment.updateFromMenu(_menu);
        }
    }

    /**
     * Refreshes the fragment and returns false when onPrepareActionMode reports a change.
     * Otherwise it returns true without refreshing, which is when the constructor pushes the menu
     * itself. invalidate ignores the result, so after construction only reported changes reach the
     * fragment.
     */
    private boolean prepare() {
        if (_callback.onPrepareActionMode(this, _menu)) {
            _fragment.updateFromMenu(_menu);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Any reflection failure, such as the class or its Context constructor being absent, is
     * rethrown unchecked, so construction fails instead of running without a menu.
     */
    protected Menu newMenuInstance(Context context) {
        // MenuBuilder is not part of the public API, so it is created through reflection.
        try {
            @SuppressWarnings("unchecked")
            Class<Menu> c = (Class<Menu>) Class.forName("com.android.internal.view.menu.MenuBuilder");
            Constructor<Menu> constructor = c.getDeclaredConstructor(Context.class);
            return constructor.newInstance(context);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Re-runs only the prepare step; onCreateActionMode is not called again.
     */
    @Override
    public void invalidate() {
        prepare();
    }

    /**
     * finish does not call onDestroyActionMode itself; that happens in onDismiss.
     */
    @Override
    public void finish() {
        try {
            _fragment.dismiss();
        } catch (NullPointerException e) {
            // The fragment can no longer be dismissed; there's nothing we can do.
        }
    }

    @Override
    public Menu getMenu() {
        throw new UnsupportedOperationException();
    }

    @Override
    public CharSequence getTitle() {
        throw new UnsupportedOperationException();
    }

    /**
     * Only null is accepted, as a no-op; any other title throws IllegalArgumentException, and
     * setSubtitle follows the same rule.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (title != null) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void setTitle(int resId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CharSequence getSubtitle() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        if (subtitle != null) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void setSubtitle(int resId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setCustomView(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuInflater getMenuInflater() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean getTitleOptionalHint() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isTitleOptional() {
        throw new UnsupportedOperationException();
    }

    @Override
    public View getCustomView() {
        throw new UnsupportedOperationException();
    }

    /**
     * The tag is the only state this mode stores for callers; it starts out null.
     */
    @Override
    public Object getTag() {
        return _tag;
    }

    @Override
    public void setTag(Object tag) {
        _tag = tag;
    }

    /**
     * Reports the end of the mode to the callback whenever a dialog dismissal is delivered here.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        _callback.onDestroyActionMode(this);
    }

    /**
     * Read within the package. It returns the value given at start, which is kExplicitDismiss when
     * the two-argument startActionMode was used.
     */
    DismissBehavior getDismissBehavior() {
        return _dismissBehavior;
    }
}
