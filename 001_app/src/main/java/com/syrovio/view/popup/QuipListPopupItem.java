/*
 * Holds the data for one popup list row: an id, its text, a color resource id, a checked flag and
 * a type that chooses which binder draws it. Items are built only through the static factories,
 * since the constructor is private. Headers and the id-less checked factory give -1 as the id.
 * Every factory except the three-argument createTextItem uses quip_black.
 */
package com.syrovio.view.popup;

import com.syrovio.model.Colors;
import com.syrovio.quip.R;

public class QuipListPopupItem {
  static public QuipListPopupItem createHeaderItem(String text) {
    return new QuipListPopupItem(-1, text, R.color.quip_black, false, Type.HEADER);
  }

  static public QuipListPopupItem createTextItem(int id, String text) {
    return new QuipListPopupItem(id, text, R.color.quip_black, false, Type.TEXT);
  }

  static public QuipListPopupItem createTextItem(int id, String text, int textColorId) {
    return new QuipListPopupItem(id, text, textColorId, false, Type.TEXT);
  }

  static public QuipListPopupItem createCheckedItem(String text, boolean checked) {
    return new QuipListPopupItem(-1, text, R.color.quip_black, checked, Type.CHECKED);
  }

  static public QuipListPopupItem createCheckedItem(int id, String text, boolean checked) {
    return new QuipListPopupItem(id, text, R.color.quip_black, checked, Type.CHECKED);
  }

  private QuipListPopupItem(int id, String text, int textColorId, boolean checked, int type) {
    _id = id;
    _text = text;
    _textColorId = textColorId;
    _checked = checked;
    _type = type;
  }

  public int getId() {
    return _id;
  }

  public String getText() {
    return _text;
  }

  /**
   * Stores a resource id and passes it to Colors.res on each call, so the binders get whatever
   * that returns.
   */
  public int getTextColor() {
    return Colors.res(_textColorId);
  }

  public boolean isChecked() {
    return _checked;
  }

  /**
   * The checked flag is the only field that can change after an item is built.
   */
  public void setChecked(boolean checked) {
    _checked = checked;
  }

  public int getType() {
    return _type;
  }

  // Item kinds returned by getType(); each selects a different binder.
  static class Type {
    static final int HEADER = 0;
    static final int TEXT = 1;
    static final int CHECKED = 2;
  }

  private int _id;
  private String _text;
  private int _textColorId;
  private boolean _checked;
  private int _type;
}
