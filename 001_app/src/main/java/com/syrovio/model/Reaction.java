/*
 * Immutable value for one emoji reaction: its name, how many reacted, and whether the current user
 * is among them.
 */
package com.syrovio.model;

import androidx.annotation.Nullable;

import com.syrovio.core.text.EmojiData;

public class Reaction {
  private final String _emojiName;
  private final int _count;
  private final boolean _includesCurrentUser;

  public Reaction(String emojiName, int count, boolean includesCurrentUser) {
    _emojiName = emojiName;
    _count = count;
    _includesCurrentUser = includesCurrentUser;
  }

  public String getEmojiName() {
    return _emojiName;
  }

  public boolean isIncludesCurrentUser() {
    return _includesCurrentUser;
  }

  /**
   * Uses the emoji character when EmojiData knows the name and falls back to ":name:". For
   * example, an unknown "party" with count 3 gives ":party: 3".
   */
  public String getText() {
    String emoji = getEmojiCharacter();
    if (emoji == null) {
      emoji = ":" + _emojiName + ":";
    }
    return emoji + " " + _count;
  }

  @Nullable
  public String getEmojiCharacter() {
    return EmojiData.getEmoji(_emojiName);
  }
}
