/*
 * Serves translated UI text from JSON assets bundled with the app, plus helpers that fill named
 * placeholders and phrase lists of names. The first lookup reads the asset table of contents,
 * picks the best file for the default locale and caches its key/value pairs in sStrings for the
 * rest of the process. On any failure the cache is empty and lookups fall back to the source text.
 * The list and action helpers run their templates through __ before formatting, and the action
 * templates are resolved once, when the class initializes.
 */
package com.syrovio.core.text;

import android.content.res.Resources;

import com.google.common.base.Charsets;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.common.io.ByteStreams;
import com.google.common.io.Closeables;
import com.syrovio.boot.Assets;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.Qson;
import com.syrovio.docs.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class Localization {
  private static final String TAG = Logging.tag(Localization.class);

  /**
   * After the first call sStrings is never null, so a failed load is not retried and later locale
   * changes are ignored. Catching Exception also covers the unchecked wrappers thrown on I/O
   * errors.
   */
  private static Map<String, String> getStrings() {
    if (sStrings == null) {
      try {
        sStrings = doGetStrings();
      } catch (Exception e) {
        Logging.e(TAG, "Could not load localized strings: " + e);
        sStrings = Collections.emptyMap();
      }
    }
    return sStrings;
  }

  private static Map<String, String> doGetStrings() {
    // A null file name, as under English, yields an empty table, so __ returns each id as written,
    // minus its hint.
    String strings = findBestTranslationFile(Locale.getDefault(), getAssetFiles(), "translation-", ".json");
    if (strings != null) {
      return Collections.unmodifiableMap(parseTranslationFile(strings));
    } else {
      return Collections.emptyMap();
    }
  }
  
  /**
   * Trace for pt_BR with prefix "translation-" and suffix ".json": "translation-pt_BR.json" wins
   * if listed, else "translation-pt.json", else the first listed name starting with
   * "translation-pt" in the set's iteration order, such as a pt_PT file. English returns null
   * whatever the country.
   */
  public static String findBestTranslationFile(Locale locale, Set<String> assetFiles, String filePrefix, String fileSuffix) {
    if (locale.getLanguage().equals("en")) {
      return null;
    }
    
    String strings = null;

    // Prefer an exact language_country match, then an exact language match.
    List<String> options = Lists.newArrayList(
        filePrefix + locale.getLanguage() + "_" + locale.getCountry() + fileSuffix,
        filePrefix + locale.getLanguage() + fileSuffix);
    for (String file : options) {
      if (assetFiles.contains(file)) {
        return file;
      }
    }

    for (String asset : assetFiles) {
      if (asset.startsWith(filePrefix + locale.getLanguage())) {
        strings = asset;
        break;
      }
    }
    return strings;
  }

  private static Set<String> getAssetFiles() {
    try {
      return doGetAssetFiles();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Each line is one asset name and goes into an insertion-ordered set, so duplicates collapse and
   * the prefix fallback follows file order. The reader is closed even if reading throws.
   */
  private static Set<String> doGetAssetFiles() throws IOException {
    BufferedReader reader = null;
    try {
      reader = new BufferedReader(new InputStreamReader(Assets.open(App.get().getAssets(), "translation.toc")));
      Set<String> result = Sets.newLinkedHashSet();
      String line;
      while ((line = reader.readLine()) != null) {
        result.add(line);
      }
      return result;
    } finally {
      Closeables.closeQuietly(reader);
    }
  }

  /**
   * Every top-level key is copied with its value read through optString. An I/O error is rethrown
   * unchecked and caught by getStrings.
   */
  private static Map<String, String> parseTranslationFile(String file) {
    InputStream in = null;
    try {
      Map<String, String> output = new HashMap<String, String>();
      in = Assets.open(App.get().getAssets(), file);
      byte[] data = ByteStreams.toByteArray(in);
      byte[] utf8Data = data;
      JSONObject jsonObject = Qson.parseObject(new String(utf8Data, Charsets.UTF_8));
      Iterator<?> it = jsonObject.keys();
      while (it.hasNext()) {
        String key = it.next().toString();
        output.put(key, jsonObject.optString(key));
      }
      return output;

    } catch (IOException e) {
      throw new RuntimeException(e);
    } finally {
      Closeables.closeQuietly(in);
    }
  }

  /**
   * The lookup key includes any hint. Untranslated, "Few quips galvanized the mock jury box.
   * [sample text for font chooser]" is cut one char before its last '[', which drops the space
   * too, giving "Few quips galvanized the mock jury box.". With no '[', or one at index 0, the id
   * is returned whole.
   */
  public static String __(String id) {
    if (getStrings().containsKey(id)) {
      return getStrings().get(id);
    }
    // Strip a trailing " [context]" hint from untranslated strings.
    int context = id.lastIndexOf('[');
    if ((context - 1) >= 0) {
      context--;
    } else {
      context = id.length();
    }
    return id.substring(0, context);
  }

  public static String format(String template, Map<String, String> substitutions) {
    return Format.format(template, substitutions);
  }

  /**
   * kvpairs alternates key and value. An odd count throws ArrayIndexOutOfBoundsException, and a
   * repeated key keeps its last value.
   */
  public static String format(String template, String... kvpairs) {
    Map<String, String> map = Maps.newHashMapWithExpectedSize(kvpairs.length / 2);
    for (int i = 0; i < kvpairs.length; i += 2) {
      map.put(kvpairs[i], kvpairs[i + 1]);
    }
    return format(template, map);
  }

  /**
   * The template comes from Android resources, not from the JSON table.
   */
  public static String format(int res, Map<String, String> kvpairs) {
    return format(App.get().getResources().getString(res), kvpairs);
  }

  /**
   * Trace: ["A", "B", "C"] gives comma_list "A, B" and last_item "C", so untranslated "A, B and
   * C"; two items give "A and B". Nulls before the last item are skipped.
   */
  public static String localizedList(List<String> items) {
    if (items.size() == 0) {
      return "";
    } else if (items.size() == 1) {
      return items.get(0);
    } else {
      return Localization.format(
          __("%(comma_list)s and %(last_item)s"),
          ImmutableMap.of("comma_list", Joiner.on(", ").skipNulls().join(items.subList(0, items.size() - 1)),
              "last_item", items.get(items.size() - 1)));
    }
  }

  public static class Range {
    public int location;
    public int length;
  }

  public static enum Action {
    READ, ANNOTATION_COMMENTED_SINGULAR, ANNOTATION_COMMENTED_PLURAL, LIKED, TYPING, REACTED
  }

  /**
   * Index per action: 0 for everyone, 1 for one name, 2 for two to five names, 3 for six names
   * (five shown plus one), 4 for seven or more (five shown plus a count).
   */
  private static final Map<Action, String[]> ACTION_MAP;
  static {
    com.google.common.collect.ImmutableMap.Builder<Action, String[]> builder = ImmutableMap.builder();
    builder.put(Action.READ, new String[] { __("Read by everyone"), __("Read by %(name)s"),
        __("Read by %(names)s"), __("Read by %(names)s + 1 other"), __("Read by %(names)s + %(count)s others")});

    String commentedSingular = __("Everyone added a comment");
    String commentedSingularOne = __("%(name)s added a comment");
    String commentedSingularMore = __("%(names)s added a comment");
    String commentedSingularOneMore = __("%(names)s and 1 other added a comment");
    String commentedSingularTwoMore = __("%(names)s and %(count)s others added a comment");
    builder.put(Action.ANNOTATION_COMMENTED_SINGULAR, new String[] { commentedSingular, commentedSingularOne,
        commentedSingularMore, commentedSingularOneMore, commentedSingularTwoMore });

    String commentedPlural = __("Everyone added comments");
    String commentedPluralOne = __("%(name)s added comments");
    String commentedPluralMore = __("%(names)s added comments");
    String commentedPluralOneMore = __("%(names)s and 1 other added comments");
    String commentedPluralTwoMore = __("%(names)s and %(count)s others added comments");
    builder.put(Action.ANNOTATION_COMMENTED_PLURAL, new String[] { commentedPlural, commentedPluralOne,
        commentedPluralMore, commentedPluralOneMore, commentedPluralTwoMore });

    builder.put(Action.LIKED,
        new String[] { __("Everyone liked this"), __("%(name)s liked this"), __("%(names)s liked this"),
            __("%(names)s + 1 liked this"), __("%(names)s + %(count)s liked this") });
    builder.put(Action.REACTED,
        new String[] { __("Everyone"), __("%(name)s"), __("%(names)s"), __("%(names)s + 1"), __("%(names)s + %(count)s") });
    builder.put(
        Action.TYPING,
        new String[] { __("Everyone is typing..."), __("%(name)s is typing..."), __("%(names)s are typing..."),
            __("%(names)s and 1 other are typing..."), __("%(names)s and %(count)s others are typing...") });
    ACTION_MAP = builder.build();
  }

  /**
   * isEveryone only applies with more than two names, and no names gives null. Trace for TYPING
   * with eight names A to H, untranslated: template 4 with names "A, B, C, D and E" and count "3"
   * gives "A, B, C, D and E and 3 others are typing...".
   */
  public static String localizedActionList(Action action, boolean isEveryone, List<String> names) {
    if (isEveryone && names.size() > 2) {
      return ACTION_MAP.get(action)[0];
    } else if (names.size() == 0) {
      return null;
    } else if (names.size() == 1) {
      return Localization.format(ACTION_MAP.get(action)[1], ImmutableMap.of("name", names.get(0)));
    } else if (names.size() <= 5) {
      return Localization.format(ACTION_MAP.get(action)[2],
          ImmutableMap.of("names", Localization.localizedList(names)));
    } else if (names.size() == 6) {
      return Localization.format(ACTION_MAP.get(action)[3],
          ImmutableMap.of("names", Localization.localizedList(names.subList(0, 5))));
    } else {
      return Localization.format(ACTION_MAP.get(action)[4], ImmutableMap.of("names",
          Localization.localizedList(names.subList(0, 5)), "count", Integer.toString(names.size() - 5)));
    }
  }

  /**
   * Fills boldRanges with the first occurrence of each of the first five names. A name that also
   * appears earlier in the text, for example inside a longer name, gets that earlier position.
   * With isEveryone and more than two names the ranges stay empty.
   */
  public static String localizedActionList(Action action, boolean isEveryone, List<String> names,
      List<Range> boldRanges) {
    // The caller's list is the output, so old ranges are dropped first.
    boldRanges.clear();
    String list = localizedActionList(action, isEveryone, names);
    if (isEveryone && names.size() > 2) {
      return list;
    } else {
      // Only the first five names appear in the text. With no names the loop is skipped and null
      // is returned.
      for (String name : names.subList(0, Math.min(names.size(), 5))) {
        int start = list.indexOf(name);
        if (start == -1) {
          continue;
        }
        Range range = new Range();
        range.location = start;
        range.length = name.length();
        boldRanges.add(range);
      }
      return list;
    }
  }

  /**
   * A null or empty argument throws IllegalArgumentException; otherwise each id is looked up in
   * order.
   */
  public static CharSequence[] getStringsArray(int... resIds) {
    Preconditions.checkArgument(resIds != null && resIds.length > 0);
    
    Resources resources = App.get().getResources();
    CharSequence[] strings = new CharSequence[resIds.length];
    for (int i = 0; i < resIds.length; i++) {
      strings[i] = resources.getString(resIds[i]);
    }
    return strings;
  }
  
  /**
   * Returns the bare language code, e.g. "fr", but any Chinese locale gives "zh_CN", the string
   * form of Locale.SIMPLIFIED_CHINESE.
   */
  public static String getLanguage() {
    Locale locale = Locale.getDefault();
    String language = Locale.getDefault().getLanguage();
    
    if ("zh".equals(language)) {
      language = Locale.SIMPLIFIED_CHINESE.toString();
    }
    
    return language;
  }
  
  /**
   * Null until the first getStrings call, then an unmodifiable map.
   */
  private static Map<String, String> sStrings;
}
