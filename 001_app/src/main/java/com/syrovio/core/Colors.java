package com.syrovio.core;

import com.syrovio.boot.Logging;

/**
 * Color parsing helpers. Every valid result has the alpha byte set to 0xff.
 */
public class Colors {

  private static final String TAG = Logging.tag(Colors.class);

  protected Colors() {};

  /**
   * Returns a color based on a standard web-like RGB string (such as '#f00'
   * or '#ff0000'). If there is an error, returns white.
   */
  public static int fromWebHex(String s) {
    if (s == null || (s.length() != 4 && s.length() != 7) || s.charAt(0) != '#') {
      return 0xffffff;
    }

    // Short form doubles each digit, so '#f00' becomes '#ff0000' before parsing.
    if (s.length() == 4) {
      char r = s.charAt(1);
      char g = s.charAt(2);
      char b = s.charAt(3);
      s = String.format("#%c%c%c%c%c%c", r, r, g, g, b, b);
    }

    int color;
    try {
      color = Integer.parseInt(s.substring(1), 16);
    } catch (NumberFormatException e) {
      Logging.logException(TAG, e);
      return 0xffffff;
    }
    // For example, 0xff0000 becomes 0xffff0000, which is opaque red.
    return 0xff000000 | color;
  }

}
