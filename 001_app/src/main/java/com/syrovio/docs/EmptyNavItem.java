package com.syrovio.docs;

import app.ui.MenuEntry;

// A menu entry with no id and no label.
public class EmptyNavItem implements MenuEntry {
    /**
     * Both id and label are null, so callers must accept nulls. State changes are ignored.
     */
    @Override
    public com.google.protobuf.ByteString getItemId() {
        return null;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public void setState(int state) {

    }

    @Override
    public boolean isCheckable() {
        return false;
    }
}
