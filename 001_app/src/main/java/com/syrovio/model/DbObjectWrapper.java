/*
 * Immutable holder of a title, id, wrapper kind and checkable flag, serving as a folder-list and
 * menu entry without any backing proto; setLevel and setState do nothing.
 */
package com.syrovio.model;

import app.ui.FolderItem;
import app.ui.MenuEntry;

import com.google.protobuf.ByteString;

public class DbObjectWrapper implements FolderItem, MenuEntry {

    private final String _title;
    private final ByteString _id;
    private final WrapperClass _wrapperClass;
    private final boolean _isCheckable;

    public DbObjectWrapper(int level, String title, ByteString id, WrapperClass wrapperClass, boolean isCheckable) {
        _title = title;
        _id = id;
        _wrapperClass = wrapperClass;
        _isCheckable = isCheckable;
    }

    public String getTitle() {
        return _title;
    }

    @Override
    public ByteString getId() {
        return _id;
    }

    @Override
    public String getStringId() {
        return _id.toStringUtf8();
    }

    public WrapperClass getWrapperClass() {
        return _wrapperClass;
    }

    @Override
    public boolean isCheckable() {
        return _isCheckable;
    }

    @Override
    public void setLevel(int level) {}

    /**
     * The grouping kind given at construction and returned unchanged by getWrapperClass.
     */
    public enum WrapperClass {
        GROUP,
        PRIVATE,
        SHARED
    }

    @Override
    public ByteString getItemId() {
        return _id;
    }

    @Override
    public String getLabel() {
        // A null id gives a null label. Otherwise the label is the id's UTF-8 text, the same as
        // getStringId.
        return _id == null ? null : getStringId();
    }

    @Override
    public void setState(int state) {
    }
}
