/*
 * Wraps a LocalDate as a menu entry that only getDate exposes; the entry methods return no id or
 * label, ignore any state and report the entry as not checkable.
 */
package com.syrovio.docs;

import app.ui.MenuEntry;

import java.time.LocalDate;

public class DateItem implements MenuEntry {

    private LocalDate date;

    public DateItem(LocalDate date) {
        this.date = date;
    }

    @Override
    public com.google.protobuf.ByteString getItemId() {
        return null;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public void setState(int state) {}

    @Override
    public boolean isCheckable() {
        return false;
    }

    public LocalDate getDate() {
        return date;
    }

}
