/*
 * Menu entry and folder item with no content of its own. Every getter returns null or false, and
 * setLevel and setState ignore their arguments, so it carries no id, label or state.
 */
package com.syrovio.docs;

import app.ui.MenuEntry;

import androidx.annotation.Nullable;

import com.google.protobuf.ByteString;

public class NavV3FavoritesHeader implements MenuEntry, app.ui.FolderItem {
    public void setLevel(int i) {}

    @Nullable
    public ByteString getId() {
        return null;
    }

    @Override
    public boolean isCheckable() {
        return false;
    }

    public String getStringId() {
        return null;
    }

    @Override
    public ByteString getItemId() {
        return null;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public void setState(int state) {
    }
}
