/*
 * A list item that marks the home header row: it has no id, ignores its level and can't be
 * checked.
 */
package com.syrovio.docs;

import com.google.protobuf.ByteString;
import app.ui.FolderItem;

public class NavV3HomeHeader implements FolderItem {

  public NavV3HomeHeader() {}

  @Override
  public void setLevel(int level) {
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
