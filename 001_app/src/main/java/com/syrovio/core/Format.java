/*
 * Substitutes %(key)s placeholders with map values by literal replacement; {n=3} turns "%(n)s
 * items" into "3 items".
 */
package com.syrovio.core;

import java.util.Map;

public class Format {
  public static String format(String format, Map<String, String> namedValues) {
    String res = format;
    for (Map.Entry<String, String> entry : namedValues.entrySet()) {
      String patternStr = "%(" + entry.getKey() + ")s";
      res = res.replace(patternStr, entry.getValue());
    }
    return res;
  }
}
