/*
 * Presents two action modes as one. finish, invalidate and the CharSequence forms of setTitle and
 * setSubtitle go to _a, then to _b, and every other method throws UnsupportedOperationException. A
 * holder of the wrapper can drive both modes together but can read nothing back.
 */
package com.syrovio.action;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/**
 * DualActionMode forwards finish, invalidate, title and subtitle to two different ActionMode
 * instances so that the system action mode and the custom one run at the same time.
 */
class DualActionMode extends ActionMode {

    /**
     * Each forwarded call reaches _a before _b; if _a throws, _b is not reached.
     */
    private final ActionMode _a;
    private final ActionMode _b;

    public DualActionMode(ActionMode a, ActionMode b) {
        _a = a;
        _b = b;
    }

    @Override
    public void finish() {
        _a.finish();
        _b.finish();
    }

    /**
     * No getter is forwarded, so no value of either wrapped mode is ever returned.
     */
    @Override
    public View getCustomView() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Menu getMenu() {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuInflater getMenuInflater() {
        throw new UnsupportedOperationException();
    }

    @Override
    public CharSequence getSubtitle() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getTag() {
        throw new UnsupportedOperationException();
    }

    @Override
    public CharSequence getTitle() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean getTitleOptionalHint() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void invalidate() {
        _a.invalidate();
        _b.invalidate();
    }

    @Override
    public boolean isTitleOptional() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setCustomView(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        _a.setSubtitle(subtitle);
        _b.setSubtitle(subtitle);
    }

    /**
     * Resource-id overloads are not forwarded; callers must resolve the string and pass a
     * CharSequence instead.
     */
    @Override
    public void setSubtitle(int resId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setTag(Object tag) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setTitle(CharSequence title) {
        _a.setTitle(title);
        _b.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        throw new UnsupportedOperationException();
    }
}
