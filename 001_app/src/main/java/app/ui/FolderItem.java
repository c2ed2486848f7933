package app.ui;

import com.google.protobuf.ByteString;

/**
 * A row of a folder list: a stored object, a wrapper or a header. The level sets the row's indent;
 * rows that stand for no object may give a null id.
 */
public interface FolderItem {
  ByteString getId();

  String getStringId();

  void setLevel(int level);

  boolean isCheckable();
}
