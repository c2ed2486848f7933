/*
 * A fixed header row for the documents list that acts both as a folder list item and as a menu
 * entry. It holds a title, an id that may be null, and a count set by callers. It is never
 * checkable, and level and state changes are ignored.
 */
package com.syrovio.model;

import app.ui.FolderItem;
import app.ui.MenuEntry;

import com.google.protobuf.ByteString;
import com.syrovio.core.text.Strs;

/**
 * A header for the documents list. This is not a syncer object.
 */
public class DocumentsHeader implements FolderItem, MenuEntry {

  public DocumentsHeader(String title, ByteString id) {
    _title = title;
    _id = id;
  }

  public String getTitle() {
    return _title;
  }

  public void setCount(int count) {
    _count = count;
  }

  public int getCount() {
    return _count;
  }

  @Override
  public ByteString getId() {
    return _id;
  }

  @Override
  public String getStringId() {
    return Strs.newUtf8(_id);
  }

  @Override
  public void setLevel(int level) {
  }

  @Override
  public boolean isCheckable() {
    return false;
  }

  private final String _title;
  private final ByteString _id;
  private int _count;

  @Override
  public ByteString getItemId() {
    return _id;
  }

  @Override
  public String getLabel() {
    // A null id gives a null label instead of being converted through getStringId.
    return _id == null ? null : getStringId();
  }

  @Override
  public void setState(int state) {
  }
}
