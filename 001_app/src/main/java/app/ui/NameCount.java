package app.ui;

import app.text3.Emoji;

/**
 * One reaction on a message: the emoji's name, how many reacted with it, and whether the current
 * user is among them.
 */
public class NameCount {
  private final String rawName;
  private final int count;
  private final boolean enabled;

  public NameCount(String rawName, int count, boolean enabled) {
    this.rawName = rawName;
    this.count = count;
    this.enabled = enabled;
  }

  public String getRawName() {
    return rawName;
  }

  /** True when the current user reacted with this emoji. */
  public boolean isEnabled() {
    return enabled;
  }

  /** The emoji and its count, as the chips and the history tabs show them; an unknown name shows as itself. */
  public String getLabel() {
    String emoji = Emoji.getUnicodeForName(rawName);
    return (emoji != null ? emoji : rawName) + " " + count;
  }
}
