/*
 * Turns app colors, document cell colors and folder enums into packed ARGB ints. Most constants
 * are computed once at class initialization, either through res(), which reads the App's
 * resources, or by lightening hues from ColorScheme.currentScheme(). cellColor works out a table
 * cell background from section attributes, with a transparent fallback. folderColor maps a folder
 * enum to one of the precomputed constants, and the HighlightColor overload converts by enum name
 * before doing the same.
 */
package com.syrovio.model;

import app.proto.HighlightColor;
import com.syrovio.boot.Logging;
import com.syrovio.docs.App;
import com.syrovio.proto.folders;
import com.syrovio.proto.section;
import com.syrovio.quip.R;

public final class Colors extends com.syrovio.core.Colors {
  private static final String TAG = Logging.tag(Colors.class);
  /**
   * Each res() constant is resolved when the class initializes, so it needs App.get() to return a
   * working context by then and keeps that value for the rest of the process.
   */
  public static final int LINK_COLOR = res(R.color.navigation_bar_blue);

  public static final int INBOX_ITEM_NAME = res(R.color.quip_black);
  public static final int INBOX_ITEM_SUMMARY = res(R.color.quip_black_55);

  public static final int ACTIVITY_LOG_ITEM_NAME = res(R.color.activity_log_item_name);
  public static final int ACTIVITY_LOG_ITEM_BYLINE = res(R.color.activity_log_item_byline);
  public static final int ACTIVITY_LOG_ITEM_TIMESTAMP = res(R.color.activity_log_item_timestamp);
  public static final int ACTIVITY_LOG_ATTACHMENT_NAME = res(R.color.activity_log_attachment_name);
  public static final int ACTIVITY_LOG_ATTACHMENT_SUMMARY = res(R.color.activity_log_attachment_summary);
  public static final int ACTIVITY_LOG_READ_STATE = res(R.color.activity_log_read_state);
  public static final int ACTIVITY_LOG_LIKES_TEXT = res(R.color.activity_log_likes_text);

  /**
   * The lighten levels differ by group: manila uses 2, the plain hues 1, the light variants 3, and
   * dark yellow uses the unlightened yellow.
   */
  public static final int FOLDER_MANILA = ColorScheme.currentScheme().yellow.lighten(2).value();
  public static final int FOLDER_RED = ColorScheme.currentScheme().red.lighten(1).value();
  public static final int FOLDER_BLUE = ColorScheme.currentScheme().blue.lighten(1).value();
  public static final int FOLDER_GREEN = ColorScheme.currentScheme().green.lighten(1).value();
  public static final int FOLDER_ORANGE = ColorScheme.currentScheme().orange.lighten(1).value();
  public static final int FOLDER_PURPLE = ColorScheme.currentScheme().violet.lighten(1).value();
  public static final int FOLDER_DARK_YELLOW = ColorScheme.currentScheme().yellow.value();
  public static final int FOLDER_LIGHT_RED = ColorScheme.currentScheme().red.lighten(3).value();
  public static final int FOLDER_LIGHT_BLUE = ColorScheme.currentScheme().blue.lighten(3).value();
  public static final int FOLDER_LIGHT_GREEN = ColorScheme.currentScheme().green.lighten(3).value();
  public static final int FOLDER_LIGHT_ORANGE = ColorScheme.currentScheme().orange.lighten(3).value();
  public static final int FOLDER_LIGHT_PURPLE = ColorScheme.currentScheme().violet.lighten(3).value();
  /**
   * Fallback returned by folderColor for any enum value its switch does not list.
   */
  public static final int FOLDER_UGLY = android.graphics.Color.parseColor("cyan");

  public static final int TOOLBAR_LIGHT_GRAY = res(R.color.toolbar_light_gray);
  public static final int TOOLBAR_MEDIUM_GRAY = res(R.color.toolbar_medium_gray);
  public static final int TOOLBAR_DARK_GRAY = res(R.color.toolbar_dark_gray);

  // Disallow construction.
  private Colors() {}

  /**
   * Uses the single-argument Resources.getColor, which throws Resources.NotFoundException for an
   * unknown id.
   */
  public static final int res(int resourceId) {
    return App.get().getResources().getColor(resourceId);
  }

  public static int cellColor(section.Section.Attributes attributes) {
    // A conditional-format background takes priority over the cell's own background; a cell with
    // both set returns the conditional color.
    if (attributes.getConditionalFormat().hasBackgroundColor()) {
      return fromWebHex(attributes.getConditionalFormat().getBackgroundColor());
    } else if (attributes.hasCellBackgroundColor()) {
      switch (attributes.getCellBackgroundColor()) {
        case RED:
          // The fixed palette values all carry alpha 0xff, so each one is fully opaque.
          return 0xffdd5d5d;
        case ORANGE:
          return 0xffffa239;
        case YELLOW:
          return 0xffffe789;
        case GREEN:
          return 0xff7ddd72;
        case BLUE:
          return 0xff70b1e5;
        case PURPLE:
          return 0xffce90eb;
        case BLACK:
          return 0xff000000;
        case CUSTOM_COLOR:
          return fromWebHex(attributes.getCustomCellBgColor());
        default:
          // An unexpected enum value is logged and breaks out of the switch to the transparent
          // default instead of throwing.
          Logging.logException(TAG, new IllegalStateException());
          break;
      }
    }
    // Alpha byte 0x00, so a cell with no background color, or an unknown one, is drawn fully
    // transparent.
    return 0x00ffffff;
  }

  public static int folderColor(folders.FolderEnum.Color folderColor) {
    switch (folderColor) {
      case MANILA: return FOLDER_MANILA;
      case RED: return FOLDER_RED;
      case BLUE: return FOLDER_BLUE;
      case GREEN: return FOLDER_GREEN;
      case ORANGE: return FOLDER_ORANGE;
      case PURPLE: return FOLDER_PURPLE;
      case DARK_YELLOW: return FOLDER_DARK_YELLOW;
      case LIGHT_RED: return FOLDER_LIGHT_RED;
      case LIGHT_BLUE: return FOLDER_LIGHT_BLUE;
      case LIGHT_GREEN: return FOLDER_LIGHT_GREEN;
      case LIGHT_ORANGE: return FOLDER_LIGHT_ORANGE;
      case LIGHT_PURPLE: return FOLDER_LIGHT_PURPLE;
    }
    return FOLDER_UGLY;
  }

  /** The label colours of the current folder proto carry the same names as FolderEnum.Color. */
  public static int folderColor(HighlightColor labelColor) {
    // valueOf throws IllegalArgumentException if a HighlightColor name has no matching
    // FolderEnum.Color constant.
    return folderColor(folders.FolderEnum.Color.valueOf(labelColor.name()));
  }
}
