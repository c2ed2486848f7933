/*
 * Maps each protobuf section style to one of four broad categories through a lookup table built
 * once when the class loads. getType falls back to TEXT, logging an exception instead of throwing,
 * for any style that is not in the table.
 */
package com.syrovio.docs;

import com.google.common.collect.ImmutableMap;
import com.syrovio.boot.Logging;
import com.syrovio.proto.section;

import java.util.Map;

/**
 * The sorts of Styles that we can have in a Section. Much like the protobuf
 * {@link section.Section.Style}, but collapsed into a few broader types.
 */
public enum StyleType {
  TEXT, HEADER, LIST, OTHER;
  private static final String TAG = Logging.tag(StyleType.class);

  /**
   * The table is immutable, so it can be read from any thread after class initialisation.
   */
  private static final Map<section.Section.Style, StyleType> STYLE_TO_STYPE_TYPE;

  static {
    ImmutableMap.Builder<section.Section.Style, StyleType> builder = ImmutableMap.builder();

    // Plain, quote, pull-quote and code text become TEXT, H1 to H6 become HEADER, and bullet,
    // numbered and checklist become LIST; tables, images, spreadsheets, elements and presentations
    // become OTHER.
    builder.put(section.Section.Style.TEXT_PLAIN_STYLE, TEXT);
    builder.put(section.Section.Style.TEXT_BLOCKQUOTE_STYLE, TEXT);
    builder.put(section.Section.Style.TEXT_PULL_QUOTE_STYLE, TEXT);
    builder.put(section.Section.Style.TEXT_CODE_STYLE, TEXT);

    builder.put(section.Section.Style.TEXT_H6_STYLE, HEADER);
    builder.put(section.Section.Style.TEXT_H5_STYLE, HEADER);
    builder.put(section.Section.Style.TEXT_H4_STYLE, HEADER);
    builder.put(section.Section.Style.TEXT_H3_STYLE, HEADER);
    builder.put(section.Section.Style.TEXT_H2_STYLE, HEADER);
    builder.put(section.Section.Style.TEXT_H1_STYLE, HEADER);

    builder.put(section.Section.Style.LIST_BULLET_STYLE, LIST);
    builder.put(section.Section.Style.LIST_NUMBERED_STYLE, LIST);
    builder.put(section.Section.Style.LIST_CHECKLIST_STYLE, LIST);

    builder.put(section.Section.Style.TABLE_BODY_STYLE, OTHER);
    builder.put(section.Section.Style.TABLE_ROW_STYLE, OTHER);
    builder.put(section.Section.Style.TABLE_COL_STYLE, OTHER);

    builder.put(section.Section.Style.IMAGE_STYLE, OTHER);

    builder.put(section.Section.Style.TABLE_SPREADSHEET_STYLE, OTHER);

    builder.put(section.Section.Style.ELEMENT_BODY_STYLE, OTHER);
    builder.put(section.Section.Style.PRESENTATION_STYLE, OTHER);

    // Guava's builder throws on duplicate keys, so each style may be put only once.
    STYLE_TO_STYPE_TYPE = builder.build();
  }

  public static StyleType getType(section.Section.Style style) {
    StyleType type = STYLE_TO_STYPE_TYPE.get(style);
    // An unmapped style, or a null one, gets the TEXT category and a logged exception instead of a
    // crash.
    if (type == null) {
      Logging.logException(TAG, new RuntimeException("No style type found for style: " + style));
      return TEXT;
    }
    return type;
  }

}
