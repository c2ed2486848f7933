/*
 * Carries the date for a section header in the recent list. It has no id, isn't checkable, and
 * setLevel ignores its argument.
 */
package com.syrovio.docs;

import com.google.protobuf.ByteString;
import app.ui.FolderItem;

import java.time.LocalDate;

public class NavV3RecentListSectionHeader implements FolderItem {

  private LocalDate _date;

  public NavV3RecentListSectionHeader(LocalDate date) {
    this._date = date;
  }

  @Override
  public void setLevel(int level) {
  }

  public LocalDate getLocalDate() {
    return _date;
  }

  @Override
  public boolean isCheckable() {
    return false;
  }

  @Override
  public ByteString getId() {
    return null;
  }

  @Override
  public String getStringId() {
    return null;
  }
}
