package com.syrovio.docs;

import app.proto.StyleType;

import java.util.EnumSet;
import java.util.Set;

/** The broad kinds of section styles that the format toolbars offer (as StyleType collapses them). */
public enum BlockCategory {
  TEXT, HEADER, LIST, OTHER;

  private static final Set<StyleType> HEADERS = EnumSet.of(StyleType.TEXT_H1_STYLE,
      StyleType.TEXT_H2_STYLE, StyleType.TEXT_H3_STYLE, StyleType.TEXT_H4_STYLE,
      StyleType.TEXT_H5_STYLE, StyleType.TEXT_H6_STYLE);
  private static final Set<StyleType> LISTS = EnumSet.of(StyleType.LIST_BULLET_STYLE,
      StyleType.LIST_NUMBERED_STYLE, StyleType.LIST_CHECKLIST_STYLE);
  private static final Set<StyleType> OTHERS = EnumSet.of(StyleType.TABLE_BODY_STYLE,
      StyleType.TABLE_ROW_STYLE, StyleType.TABLE_COL_STYLE, StyleType.IMAGE_STYLE,
      StyleType.TABLE_SPREADSHEET_STYLE, StyleType.ELEMENT_BODY_STYLE,
      StyleType.PRESENTATION_STYLE);

  /** Styles not named here are text, as StyleType.getType treats unmapped styles. */
  public static BlockCategory of(StyleType style) {
    if (HEADERS.contains(style)) {
      return HEADER;
    } else if (LISTS.contains(style)) {
      return LIST;
    } else if (OTHERS.contains(style)) {
      return OTHER;
    }
    return TEXT;
  }
}
