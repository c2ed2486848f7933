/*
 * Loads emoji definitions from the bundled JSON asset on a background handler and publishes lookup
 * tables as static fields. The tables map name to emoji, emoji to name, category to names, and
 * base name to skin-tone variant names. init only schedules the load, so until it finishes,
 * getEmoji and getEmojiName return null and category lookups return empty lists. Skin-tone
 * variants are generated while loading by inserting or appending each modifier. Whether a device
 * font can draw an emoji is measured lazily, per name, with a TextPaint kept per thread, and the
 * result is cached in a concurrent map.
 */
package com.syrovio.core.text;

import static com.syrovio.core.text.Localization.__;
import static java.util.Collections.unmodifiableList;
import static java.util.Collections.unmodifiableMap;

import android.os.Build;
import android.text.TextPaint;

import androidx.core.graphics.PaintCompat;

import com.google.common.base.Charsets;
import com.google.common.io.ByteStreams;
import com.google.common.io.Closeables;
import com.syrovio.boot.Assets;
import com.syrovio.core.util.Loopers;
import com.syrovio.core.util.Qson;
import com.syrovio.docs.App;

import java.util.concurrent.ConcurrentHashMap;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class EmojiData {
    /**
     * UNKNOWN means this name has not been measured yet.
     */
    private enum EmojiSupportState { UNKNOWN, SUPPORTED, NOT_SUPPORTED }

    /**
     * key matches the top-level category keys in the JSON asset; title is the localized label.
     */
    public enum EmojiCategory {
        PEOPLE("people", __("People [Emoji category name]")),
        NATURE("nature", __("Nature [Emoji category name]")),
        FOOD("food", __("Food [Emoji category name]")),
        ACTIVITY("activity", __("Activities [Emoji category name]")),
        TRAVEL("travel", __("Travel [Emoji category name]")),
        OBJECTS("objects", __("Objects [Emoji category name]")),
        SYMBOLS("symbols", __("Symbols [Emoji category name]")),
        FLAGS("flags", __("Flags [Emoji category name]"));

        public final String key;
        public final String title;

        private EmojiCategory(String key, String title) {
            this.key = key;
            this.title = title;
        }
    }

    /**
     * These are lookup names for getEmoji, not emoji characters.
     */
    public static final List<String> DEFAULT_EMOJIS =
            Collections.unmodifiableList(Arrays.asList(
                    "thumbsup",
                    "heart",
                    "100",
                    "tada",
                    "chart_with_upwards_trend"));

    /**
     * These stay null until the background load completes; each is assigned exactly once, after
     * the whole file has parsed.
     */
    private static Map<CharSequence, String> sEmojisByName = null;
    private static Map<CharSequence, String> sEmojiNamesByChar = null;
    private static Map<String, List<String>> sEmojiNamesByCategory = null;
    /**
     * This is the only table left mutable (a ConcurrentHashMap), because hasGlyphForEmojiName
     * fills it in from whichever thread calls it.
     */
    private static Map<String, EmojiSupportState> sSupportStateByName = null;
    private static List<String> sEmojiCategories;
    /**
     * Maps a base name to a second map, from skin-tone modifier string to variant name.
     */
    private static Map<String, Map<String, String>> sEmojiNameToDiversityNames = null;

    /**
     * Every one of these modifiers is applied to each skin-diverse emoji, producing five variants
     * per base name.
     */
    private static final Map<String, String> SKINTONE_TO_SUFFIXES = Map.of(
        "\ud83c\udffb", "_light_skin_tone",
        "\ud83c\udffc", "_medium_light_skin_tone",
        "\ud83c\udffd", "_medium_skin_tone",
        "\ud83c\udffe", "_medium_dark_skin_tone",
        "\ud83c\udfff", "_dark_skin_tone"
    );

    public static void init() {
        initEmojiData();
    }

    private static void initEmojiData() {
        // init returns immediately; the parsing runs on BACKGROUND_HANDLER.
        Loopers.BACKGROUND_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Map<CharSequence, String> emojisByName = new HashMap<>();
                Map<CharSequence, String> emojiNamesByChar = new HashMap<>();
                List<String> emojiCategories = new ArrayList<>();
                Map<String, List<String>> emojiNamesByCategory = new HashMap<>();
                Map<String, EmojiSupportState> supportStateByName = new ConcurrentHashMap<>();
                Map<String, Map<String, String>> emojiNameToDiversityNames = new HashMap<>();

                InputStream inputStream = null;
                try {
                    // Expected shape: a JSON object keyed by category, where each value is an
                    // array of entries [name, emoji, …]; a fourth element, when present, is the
                    // skin-diversity flag.
                    inputStream = Assets.open(App.get().getAssets(), "emoji-data.json");
                    byte[] bytes = ByteStreams.toByteArray(inputStream);
                    JSONObject object = Qson.parseObject(new String(bytes, Charsets.UTF_8));
                    for (Iterator<String> i = object.keys(); i.hasNext();) {
                        String category = i.next();
                        emojiCategories.add(category);
                        JSONArray categoryArray = object.getJSONArray(category);
                        List<String> emojiNamesInCategory = new ArrayList<>(categoryArray.length());
                        for (int j = 0; j < categoryArray.length(); ++j) {
                            JSONArray emojiArray = categoryArray.getJSONArray(j);
                            String emojiName = emojiArray.getString(0);
                            // Both maps store the transformed string, so getEmojiName only matches
                            // that form. A duplicate name or character overwrites the earlier
                            // entry.
                            String emoji = transformForDisplay(emojiArray.getString(1));
                            emojisByName.put(emojiName, emoji);
                            emojiNamesByChar.put(emoji, emojiName);
                            emojiNamesInCategory.add(emojiName);
                            supportStateByName.put(emojiName, EmojiSupportState.UNKNOWN);

                            // Variants are built only for four-element entries with a true flag,
                            // and never for people_holding_hands.
                            if (emojiArray.length() == 4) {
                                boolean isSkinDiversity = emojiArray.getBoolean(3);
                                if (isSkinDiversity && !emojiName.equals("people_holding_hands")) {
                                    for (Map.Entry<String, String> entry : SKINTONE_TO_SUFFIXES.entrySet()) {
                                        String skinTone = entry.getKey();
                                        // For example, base "wave" plus "_dark_skin_tone" gives
                                        // "wave_dark_skin_tone".
                                        String skinToneEmojiName = emojiName + entry.getValue();
                                        String skinToneEmoji = applySkinTone(emoji, skinTone);

                                        emojisByName.put(skinToneEmojiName, skinToneEmoji);
                                        emojiNamesByChar.put(skinToneEmoji, skinToneEmojiName);
                                        // The inner map is created on the first variant for this
                                        // base name.
                                        if (!emojiNameToDiversityNames.containsKey(emojiName)) {
                                            emojiNameToDiversityNames.put(emojiName, new HashMap<>());
                                        }
                                        emojiNameToDiversityNames.get(emojiName).put(skinTone, skinToneEmojiName);
                                    }
                                }
                            }
                        }
                        emojiNamesByCategory.put(category, unmodifiableList(emojiNamesInCategory));
                    }
                    // These are reached only after every category parsed. On any exception, none
                    // of the fields is set, and the error is rethrown on the background thread
                    // wrapped in a RuntimeException.
                    sEmojisByName = unmodifiableMap(emojisByName);
                    sEmojiNamesByChar = unmodifiableMap(emojiNamesByChar);
                    sEmojiCategories = unmodifiableList(emojiCategories);
                    sEmojiNamesByCategory = unmodifiableMap(emojiNamesByCategory);
                    sSupportStateByName = supportStateByName;
                    sEmojiNameToDiversityNames = unmodifiableMap(emojiNameToDiversityNames);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                } finally {
                    // closeQuietly also accepts the null left behind if Assets.open failed.
                    Closeables.closeQuietly(inputStream);
                }
            }
        });
    }

    /**
     * Worked example: for A + joiner + B the result is A + tone + joiner + B, with the tone added
     * before every joiner. With no joiner, as in plain A, the result is A + tone.
     */
    private static String applySkinTone(String emoji, String skinTone) {
        StringBuilder sb = new StringBuilder("");
        boolean modifierApplied = false;

        // Basic cases append the skin tone at the end; for ZWJ sequences
        // the skin tone is inserted before each joiner instead
        for (int i = 0; i < emoji.length(); i++) {
            // ZWJ - insert the skin tone before the joiner
            if (emoji.charAt(i) == '\u200D') {
                sb.append(skinTone);
                modifierApplied = true;
            }

            sb.append(emoji.charAt(i));
        }

        if (!modifierApplied) {
            sb.append(skinTone);
        }

        return sb.toString();
    }

    /**
     * Below API 25 (N_MR1), this strips the first matching prefix, or failing that the first
     * matching suffix, so at most one piece is removed. Other strings, and all strings on newer
     * versions, come back unchanged.
     */
    private static String transformForDisplay(String emoji) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            for (String prefix : PREFIXES) {
                if (emoji.startsWith(prefix)) {
                    return emoji.substring(prefix.length());
                }
            }

            for (String suffix : SUFFIXES) {
                if (emoji.endsWith(suffix)) {
                    return emoji.substring(0, emoji.length() - suffix.length());
                }
            }
        }

        return emoji;
    }

    public static EmojiCategory[] getCategories() {
        return EmojiCategory.values();
    }

    public static String getEmoji(CharSequence emojiName) {
        return sEmojisByName == null ? null : sEmojisByName.get(emojiName);
    }

    public static String getEmojiName(CharSequence emoji) {
        return sEmojiNamesByChar == null ? null : sEmojiNamesByChar.get(emoji);
    }

    /**
     * An unknown category key gives an empty list, as does calling this before loading finishes.
     */
    public static List<String> getEmojiNamesForCategory(EmojiCategory category) {
        List<String> names =
                sEmojiNamesByCategory == null ? null : sEmojiNamesByCategory.get(category.key);
        return names == null ? Collections.emptyList() : names;
    }

    /**
     * This is true only for base names that got generated variants; a variant name itself gives
     * false.
     */
    public static Boolean supportsEmojiSkinTone(String emojiName) {
        return sEmojiNameToDiversityNames.containsKey(emojiName);
    }

    /**
     * tone is the modifier string (a key of SKINTONE_TO_SUFFIXES), not the name suffix. An unknown
     * base name or tone gives null.
     */
    public static String nameWithSkinTone(String emojiName, String tone) {
        var emojiDict = sEmojiNameToDiversityNames.get(emojiName);
        if (emojiDict == null) {
            return null;
        }

        return emojiDict.get(tone);
    }

    // Returns the emoji for a name, using the given skin tone when one is passed
    // and the emoji supports skin tones; otherwise the emoji for the plain name.
    public static String getEmoji(String emojiName, String tone) {
        var newName = emojiName;
        // For example, a null or empty tone, or a name with no variants, looks up emojiName
        // unchanged.
        if (tone != null && !tone.isEmpty()) {
            if (supportsEmojiSkinTone(emojiName)) {
                newName = nameWithSkinTone(emojiName, tone);
            }
        }

        return getEmoji(newName);
    }

    /**
     * The first call for a name measures it and caches SUPPORTED or NOT_SUPPORTED; later calls
     * return the cached answer. A name with no emoji is cached as NOT_SUPPORTED.
     */
    public static boolean hasGlyphForEmojiName(String emojiName) {
        switch (sSupportStateByName.getOrDefault(emojiName, EmojiSupportState.UNKNOWN)) {
            case SUPPORTED:
                return true;
            case NOT_SUPPORTED:
                return false;
        }

        String emoji = sEmojisByName.get(emojiName);
        if (emoji != null && getGlyphChecker().hasGlyph(emoji)) {
            sSupportStateByName.put(emojiName, EmojiSupportState.SUPPORTED);
            return true;
        } else {
            sSupportStateByName.put(emojiName, EmojiSupportState.NOT_SUPPORTED);
            return false;
        }
    }

    /**
     * Each thread lazily gets its own checker, so one TextPaint is never shared across threads.
     */
    private static GlyphChecker getGlyphChecker() {
        GlyphChecker checker = GLYPH_CHECKER_THREAD_LOCAL.get();
        if (checker == null) {
            checker = new GlyphChecker();
            GLYPH_CHECKER_THREAD_LOCAL.set(checker);
        }
        return checker;
    }

    private static class GlyphChecker {
        private final TextPaint _textPaint =
                new TextPaint(10);

        public boolean hasGlyph(String emoji) {
            return PaintCompat.hasGlyph(_textPaint, emoji);
        }
    }

    private static final ThreadLocal<GlyphChecker> GLYPH_CHECKER_THREAD_LOCAL =
            new ThreadLocal<>();
    /**
     * These are read only by transformForDisplay.
     */
    private static final String[] SUFFIXES = new String[] {"\u200D\u2640\uFE0F", "\u200D\u2642\uFE0F"};
    private static final String[] PREFIXES = new String[] {"\uD83D\uDC69\u200D", "\uD83D\uDC68\u200D"};
}
