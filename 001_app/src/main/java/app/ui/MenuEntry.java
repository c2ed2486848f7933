package app.ui;

import com.google.protobuf.ByteString;

/**
 * An entry of a list or menu: model items, date headers and the empty navigation row. Its id and
 * label may be null for entries that stand for no object.
 */
public interface MenuEntry {
  ByteString getItemId();

  String getLabel();

  void setState(int state);

  boolean isCheckable();
}
