package com.syrovio.docs;

import app.ui.MenuEntry;

import androidx.annotation.Nullable;

import com.google.protobuf.ByteString;
import com.syrovio.model.FolderItem;

/**
 * Header row item for favorites. It has no id and is never checkable.
 */
public class NavV3FavoritesHeader implements FolderItem, MenuEntry {
    @Override
    public void setLevel(int i) {}

    @Nullable
    @Override
    public ByteString getId() {
        return null;
    }

    @Override
    public boolean isCheckable() {
        return false;
    }

    @Override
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
