/*
 * Loads the bundled emoji table once on a background thread and serves lookups between emoji
 * names, their Unicode strings and categories, plus skin-tone variants. init() posts the loader,
 * which fills fresh local maps and then publishes them through the package-private setters into
 * volatile static fields; until that finishes, the name and category lookups return null or empty
 * lists. Sequences are normalized for older Android versions before being stored, and each
 * skin-tone variant is built by inserting a tone modifier into its base sequence. Glyph support is
 * measured per name with a thread-local paint and cached.
 */
package app.text3;

import android.os.Build;
import android.text.TextPaint;

import com.syrovio.docs.App;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.syrovio.boot.Assets;
import java.nio.charset.StandardCharsets;
import com.syrovio.core.util.Qson;
import app.fetch.ThreadUtils;
import androidx.core.graphics.PaintCompat;
import app.io.Closeables;
import com.google.common.io.ByteStreams;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Emojis and their metadata, loaded from the bundled emoji data.
 */
public abstract class Emoji {
  public static final List<String> DEFAULT_REACTIONS = Collections.unmodifiableList(
      Arrays.asList("thumbsup", "heart", "100", "tada", "chart_with_upwards_trend"));

  /**
   * UNKNOWN marks a name that is loaded but not yet measured; isSupported replaces it with one of
   * the other two after the first check.
   */
  private enum SupportState {
    UNKNOWN, SUPPORTED, NOT_SUPPORTED;
  }

  /**
   * categoryKey must match a top-level key of the emoji data for getNamesForCategory to find
   * names; label is localized once, when the enum is initialized.
   */
  public enum Category {
    PEOPLE("people", LocalizedStrings.localize("People [Emoji category name]")),
    NATURE("nature", LocalizedStrings.localize("Nature [Emoji category name]")),
    FOOD("food", LocalizedStrings.localize("Food [Emoji category name]")),
    ACTIVITY("activity", LocalizedStrings.localize("Activities [Emoji category name]")),
    TRAVEL("travel", LocalizedStrings.localize("Travel [Emoji category name]")),
    OBJECTS("objects", LocalizedStrings.localize("Objects [Emoji category name]")),
    SYMBOLS("symbols", LocalizedStrings.localize("Symbols [Emoji category name]")),
    FLAGS("flags", LocalizedStrings.localize("Flags [Emoji category name]"));

    public final String categoryKey;
    public final String label;

    Category(String categoryKey, String label) {
      this.categoryKey = categoryKey;
      this.label = label;
    }
  }

  /**
   * Each table starts null and is replaced by the loader only after parsing completes, so readers
   * see either null or a fully built table, unmodifiable except for supportCache.
   */
  private static volatile Map<String, String> unicodeByName = null;
  private static volatile Map<String, String> nameByUnicode = null;
  private static volatile Map<String, List<String>> namesByCategory = null;
  private static volatile List<String> categoryNames = null;
  /**
   * Whether each emoji name can be drawn on this device; filled lazily by isSupported().
   */
  private static volatile Map<String, SupportState> supportCache = null;
  /**
   * Maps a base emoji name to a map from tone modifier string to that variant's name.
   */
  private static volatile Map<String, Map<String, String>> skinToneVariants = null;

  /**
   * Maps each tone modifier string to the suffix appended to a base name to form the variant's
   * name.
   */
  private static final Map<String, String> SKIN_TONES =
      Map.of(
          "\uD83C\uDFFB", "_light_skin_tone",
          "\uD83C\uDFFC", "_medium_light_skin_tone",
          "\uD83C\uDFFD", "_medium_skin_tone",
          "\uD83C\uDFFE", "_medium_dark_skin_tone",
          "\uD83C\uDFFF", "_dark_skin_tone");

  static Map<String, String> getSkinTones() {
    return SKIN_TONES;
  }

  static void setCategoryNames(List<String> categoryNames) {
    Emoji.categoryNames = categoryNames;
  }

  static void setSkinToneVariants(Map<String, Map<String, String>> skinToneVariants) {
    Emoji.skinToneVariants = skinToneVariants;
  }

  static void setNamesByCategory(Map<String, List<String>> namesByCategory) {
    Emoji.namesByCategory = namesByCategory;
  }

  static void setNameByUnicode(Map<String, String> nameByUnicode) {
    Emoji.nameByUnicode = nameByUnicode;
  }

  static void setUnicodeByName(Map<String, String> unicodeByName) {
    Emoji.unicodeByName = unicodeByName;
  }

  static void setSupportCache(
      Map<String, SupportState> supportCache) {
    Emoji.supportCache = supportCache;
  }

  static String withSkinTone(String s, String tone) {
    return insertSkinTone(s, tone);
  }

  static String normalizeEmoji(String s) {
    return stripGenderMarkers(s);
  }

  /**
   * Inserts the tone before every zero-width joiner (U+200D), or appends it when there is none:
   * "A" gives "A"+tone, while "A"+ZWJ+"B" gives "A"+tone+ZWJ+"B", so every segment except the last
   * one carries the tone.
   */
  private static String insertSkinTone(String s, String tone) {
    StringBuilder sb = new StringBuilder("");
    boolean zwj = false;
    for (int i = 0; i < s.length(); i++) {
      if (s.charAt(i) == 0x200D) {
        zwj = true;
        sb.append(tone);
      }
      sb.append(s.charAt(i));
    }
    if (!zwj) {
      sb.append(tone);
    }
    return sb.toString();
  }

  public static Category[] getCategories() {
    return Category.values();
  }

  public static String getUnicodeForName(CharSequence name) {
    return unicodeByName == null ? null : unicodeByName.get(name);
  }

  /**
   * skinTone is a modifier string (a SKIN_TONES key), not a suffix; for a name with variants it is
   * first swapped for the variant name, such as the name plus "_dark_skin_tone", before the
   * Unicode lookup.
   */
  public static String getUnicodeForNameAndTone(String name, String skinTone) {
    if (skinTone != null && !skinTone.isEmpty() && Emoji.hasSkinToneVariants(name)) {
      name = Emoji.getSkinToneVariant(name, skinTone);
    }
    return getUnicodeForName(name);
  }

  public static String getNameForUnicode(CharSequence unicode) {
    return nameByUnicode == null ? null : nameByUnicode.get(unicode);
  }

  /**
   * Returns an empty list, never null, both before loading finishes and for a category absent from
   * the data.
   */
  public static List<String> getNamesForCategory(Category category) {
    List<String> names = namesByCategory == null ? null : namesByCategory.get(category.categoryKey);
    return names == null ? Collections.<String>emptyList() : names;
  }

  /**
   * Wraps one TextPaint; getChecker keeps one instance per thread, so no paint is shared between
   * threads.
   */
  private static class SupportChecker {
    private final TextPaint paint;
    public SupportChecker() {
      paint = new TextPaint(10);
    }
    public boolean isSupported(String emoji) {
      return PaintCompat.hasGlyph(paint, emoji);
    }
  }

  private static final ThreadLocal<SupportChecker> checkers = new ThreadLocal<>();
  private static SupportChecker getChecker() {
    SupportChecker checker = checkers.get();
    if (checker == null) {
      checker = new SupportChecker();
      checkers.set(checker);
    }
    return checker;
  }

  /**
   * Call only after loading has finished, because supportCache and unicodeByName are used directly
   * here. The first call for a name measures its glyph and stores the answer, so every later call
   * is a single map lookup.
   */
  public static boolean isSupported(String name) {
    SupportState ss = Emoji.supportCache.get(name);
    switch (ss) {
      case SUPPORTED:
        return true;
      case NOT_SUPPORTED:
        return false;
      default:
        // UNKNOWN: checked below
    }

    // Checked on first use, then cached.
    String unicode = Emoji.unicodeByName.get(name);
    boolean supported = getChecker().isSupported(unicode);
    Emoji.supportCache.put(name, supported ? SupportState.SUPPORTED : SupportState.NOT_SUPPORTED);
    return supported;
  }

  /**
   * Returns at once; the tables become visible only after the posted task completes.
   */
  public static void init() {
    loadEmojiData();
  }

  /** Loads emoji data from the emoji-data.json asset on a background thread. */
  private static void loadEmojiData() {
    ThreadUtils.BACKGROUND_HANDLER.post(new Runnable() {
      @Override
      public void run() {
        // Everything is built in local maps, so no partly filled table ever becomes visible
        // through the static fields.
        Map<String, String> unicodeByName = new HashMap<>();
        Map<String, String> nameByUnicode = new HashMap<>();
        List<String> categories = new ArrayList<>();
        Map<String, List<String>> namesByCategory = new HashMap<>();
        Map<String, SupportState> supportCache = new ConcurrentHashMap<>();
        Map<String, Map<String, String>> skinToneVariants = new HashMap<>();
        InputStream is = null;
        try {
          is = Assets.open(App.getInstance().getAssets(), "emoji-data.json");
          byte[] data = ByteStreams.toByteArray(is);
          JSONObject catJson = Qson.parseObject(new String(data, StandardCharsets.UTF_8));
          Iterator<String> categoryIter = catJson.keys();
          while (categoryIter.hasNext()) {
            String category = categoryIter.next();
            // Categories are recorded in the order the JSON parser yields its keys.
            categories.add(category);
            JSONArray categoryJson = catJson.getJSONArray(category);
            List<String> names = new ArrayList<>(categoryJson.length());
            for (int i = 0; i < categoryJson.length(); i++) {
              JSONArray emojiJson = categoryJson.getJSONArray(i);
              String name = emojiJson.getString(0);
              // Normalized before storing, so nameByUnicode is keyed by the normalized form; if
              // two entries normalize to the same string, the later name wins.
              String unicode = normalizeEmoji(emojiJson.getString(1));
              unicodeByName.put(name, unicode);
              nameByUnicode.put(unicode, name);
              names.add(name);
              // Seeded as UNKNOWN so that isSupported finds an entry for every base name.
              supportCache.put(name, SupportState.UNKNOWN);
              if (emojiJson.length() == 4 && emojiJson.getBoolean(3)) {
                // Add skin tone variants.
                if (!name.equals("people_holding_hands")) {
                  // Creates one variant per tone: a base "wave" gives "wave_light_skin_tone" and
                  // four more, each with its modifier inserted by withSkinTone. Variants go only
                  // into the two lookup maps and skinToneVariants, not into the category lists or
                  // supportCache.
                  for (Map.Entry<String, String> entry : Emoji.getSkinTones().entrySet()) {
                    String variantTone = entry.getKey();
                    String variantName = name + entry.getValue();
                    String variantUnicode = Emoji.withSkinTone(unicode, variantTone);
                    unicodeByName.put(variantName, variantUnicode);
                    nameByUnicode.put(variantUnicode, variantName);
                    if (!skinToneVariants.containsKey(name)) {
                      skinToneVariants.put(name, new HashMap<String, String>());
                    }
                    Map<String, String> toneVariantMap = skinToneVariants.get(name);
                    toneVariantMap.put(variantTone, variantName);
                  }
                }
              }
            }
            // Each category's list is frozen once all of its entries have been read.
            namesByCategory.put(category, Collections.unmodifiableList(names));
          }
          // unicodeByName is published last; since every field is volatile, a thread that reads it
          // as non-null also sees the other five tables already set.
          Emoji.setNameByUnicode(Collections.unmodifiableMap(nameByUnicode));
          Emoji.setCategoryNames(Collections.unmodifiableList(categories));
          Emoji.setNamesByCategory(Collections.unmodifiableMap(namesByCategory));
          // Left without an unmodifiable wrapper because isSupported writes its results into it.
          Emoji.setSupportCache(supportCache);
          Emoji.setSkinToneVariants(Collections.unmodifiableMap(skinToneVariants));
          Emoji.setUnicodeByName(Collections.unmodifiableMap(unicodeByName));
        } catch (Exception e) {
          // A failure propagates on the background thread before any setter has run, so every
          // table stays null.
          throw new RuntimeException(e);
        } finally {
          // Runs after both success and failure, so the asset stream is always closed.
          Closeables.closeStreamQuietly(is);
        }
      }
    });
  }

  /**
   * tone is the modifier string; returns null when the name has no variants or the tone is not a
   * SKIN_TONES key. Needs loading to have finished.
   */
  public static String getSkinToneVariant(String emojiName, String tone) {
    Map<String, String> variants = skinToneVariants.get(emojiName);
    if (variants == null) {
      return null;
    }
    return variants.get(tone);
  }

  /**
   * True only for names flagged in the data, except people_holding_hands, which never gets
   * variants.
   */
  public static Boolean hasSkinToneVariants(String emojiName) {
    return skinToneVariants.containsKey(emojiName);
  }

  // Below API 25, gendered ZWJ sequences are reduced to their base emoji.
  private static final String[] GENDER_SUFFIXES = { "\u200d\u2640\uFE0F", "\u200d\u2642\uFE0F" };
  private static final String[] GENDER_PREFIXES = { "\uD83D\uDC69\u200D", "\uD83D\uDC68\u200D" };
  /**
   * At most one marker is removed: prefixes are tried first and the first match returns, so a
   * string with both a prefix and a suffix keeps its suffix. From API 25 on, the string comes back
   * unchanged.
   */
  private static String stripGenderMarkers(String s) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
      for (String prefix : GENDER_PREFIXES) {
        if (s.startsWith(prefix)) {
          return s.substring(prefix.length());
        }
      }
      for (String postfix : GENDER_SUFFIXES) {
        if (s.endsWith(postfix)) {
          return s.substring(0, s.length()-postfix.length());
        }
      }
    }
    return s;
  }

}
