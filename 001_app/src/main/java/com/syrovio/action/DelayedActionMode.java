/*
 * Wraps an ActionMode that is supplied only after this object exists, forwarding most calls to it
 * once setActionMode has run. Only invalidate and finish cope with the wrapped mode being absent:
 * invalidate records a pending request that setActionMode replays, and finish does nothing. The
 * three title-optional methods are not supported and always throw.
 */
package com.syrovio.action;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/**
* Same as ActionMode but the supplied action mode is only set on demand
*/
class DelayedActionMode extends ActionMode {
    /**
     * Null until setActionMode is called; every forwarding method except invalidate and finish
     * dereferences it directly, so they need setActionMode to have run first.
     */
    private ActionMode _actionMode;
    /**
     * Set when invalidate arrives before a wrapped mode exists, so that the next setActionMode can
     * replay the request.
     */
    private boolean _invalidate;

    DelayedActionMode() {
    }

    @Override
    public void setTag(Object tag) {
        _actionMode.setTag(tag);
    }

    @Override
    public Object getTag() {
        return _actionMode.getTag();
    }

    void setActionMode(ActionMode am) {
        _actionMode = am;
        // By now _actionMode is non-null, so this invalidate forwards to the wrapped mode instead
        // of setting the flag again.
        if (_invalidate)
            invalidate();
    }

    @Override
    public void setTitle(CharSequence title) {
        _actionMode.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        _actionMode.setTitle(resId);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        _actionMode.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitle(int resId) {
        _actionMode.setSubtitle(resId);
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean getTitleOptionalHint() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isTitleOptional() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setCustomView(View view) {
        _actionMode.setCustomView(view);
    }

    @Override
    public void invalidate() {
        if (null != _actionMode) {
            _actionMode.invalidate();
        } else {
            _invalidate = true;
        }
    }

    @Override
    public void finish() {
        if (null != _actionMode) {
            _actionMode.finish();
        }
    }

    @Override
    public Menu getMenu() {
        return _actionMode.getMenu();
    }

    @Override
    public CharSequence getTitle() {
        return _actionMode.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return _actionMode.getSubtitle();
    }

    @Override
    public View getCustomView() {
        return _actionMode.getCustomView();
    }

    @Override
    public MenuInflater getMenuInflater() {
        return _actionMode.getMenuInflater();
    }
}
