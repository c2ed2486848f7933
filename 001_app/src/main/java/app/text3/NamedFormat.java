/*
 * Replaces every %(key)s placeholder with its map value; each value must be a CharSequence.
 */
package app.text3;

import java.util.Map;

public abstract class NamedFormat {
  public static String format(String pattern, Map<String, ?> values) {
    for (Map.Entry<String, ?> entry : values.entrySet()) {
      pattern = pattern.replace("%(" + entry.getKey() + ")s", (CharSequence) entry.getValue());
    }
    return pattern;
  }
}
