/*
 * Translates English source strings through a per-locale JSON table chosen from the bundled
 * translation assets, and builds name-list messages such as "A and 2 others are typing...". The
 * table is loaded lazily on first use: translation.toc lists the asset names, findTranslationFile
 * picks one for the default locale, and loadJsonMap reads it; any failure leaves an empty table.
 * An untranslated string falls back to its English text with a trailing bracketed hint removed.
 * The name-list messages pick one of five templates by name count and fill them through
 * NamedFormat.
 */
package app.text3;

import android.content.res.Resources;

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

import com.syrovio.boot.Assets;
import app.fetch.Logger2;
import com.google.common.base.Preconditions;
import java.nio.charset.StandardCharsets;
import com.google.common.base.Joiner;
import com.syrovio.core.util.Qson;
import app.io.Closeables;
import com.google.common.io.ByteStreams;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.collect.Lists;
import app.util.SetUtil;
import org.json.JSONObject;

public abstract class LocalizedStrings {
  public enum StringKind {
    READ,
    ANNOTATION_COMMENTED_SINGULAR,
    ANNOTATION_COMMENTED_PLURAL,
    LIKED,
    TYPING,
    REACTED,
  }

  private static final String TAG = Logger2.tag(LocalizedStrings.class);
  /**
   * Null until first use; afterwards never null, and an empty map for English, when no file
   * matches, or when loading fails.
   */
  private static Map<String, String> localizedStrings;

  /**
   * Returns the translation when the exact text is a key; otherwise strips the hint: in "People
   * [Emoji category name]" the last '[' is at 7, so index is 6 and the result is "People". Without
   * any '[' index is -2, and with '[' first it is -1, so the whole text is kept.
   */
  public static String localize(String text) {
    if (getLocalizedStrings().containsKey(text)) {
      return getLocalizedStrings().get(text);
    }
    int index = text.lastIndexOf('[') - 1;
    return text.substring(0, index < 0 ? text.length() : index);
  }

  /**
   * Any English locale returns null, so English uses the source strings. Otherwise fr_CA with
   * prefix "translation-" and suffix ".json" tries "translation-fr_CA.json", then
   * "translation-fr.json", then the first asset starting with "translation-fr" in the set's
   * iteration order.
   */
  public static String findTranslationFile(Locale locale, Set<String> assets, String prefix, String suffix) {
    if (locale.getLanguage().equals("en")) {
      return null;
    }
    for (String match : Lists.newArrayList(
               prefix + locale.getLanguage() + "_" + locale.getCountry() + suffix,
               prefix + locale.getLanguage() + suffix)) {
        if (assets.contains(match)) {
            return match;
        }
    }
    for (String asset : assets) {
        if (asset.startsWith(prefix + locale.getLanguage())) {
            return asset;
        }
    }
    return null;
  }

  /**
   * Looks up the resource string by id, then fills its %(key)s placeholders from values.
   */
  public static String getString2(int id, Map<String, ?> values) {
    return NamedFormat.format(App.getInstance().getResources().getString(id), values);
  }

  public static String format(String template, Map<String, ?> values) {
    return NamedFormat.format(template, values);
  }

  /**
   * pairs alternate key and value, so ("name", "x") becomes {name=x}; the length must be even, or
   * pairs[i + 1] goes out of bounds.
   */
  public static String formatPairs(String template, String... pairs) {
    Map<String, Object> values = Maps.newHashMapWithExpectedSize(pairs.length / 2);
    for (int i = 0; i < pairs.length; i += 2) {
      values.put(pairs[i], pairs[i + 1]);
    }
    return LocalizedStrings.format(template, values);
  }

  /**
   * Turns a toc read failure into an unchecked exception, which getLocalizedStrings catches and
   * logs.
   */
  private static Set<String> getTranslationFiles() {
    try {
      return readTranslationToc();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Reads the default locale only at first load; because the result is cached, a later locale
   * change is not picked up.
   */
  private static Map<String, String> loadLocalizedStrings() {
    String translationFile = LocalizedStrings.findTranslationFile(Locale.getDefault(),
        LocalizedStrings.getTranslationFiles(), "translation-", ".json");
    return translationFile != null ?
        Collections.unmodifiableMap(loadJsonMap(translationFile)) :
        Collections.<String, String>emptyMap();
  }

  /**
   * A load failure is logged once and replaced by an empty map, so later calls never retry and
   * localize only strips hints.
   */
  private static Map<String, String> getLocalizedStrings() {
    if (localizedStrings == null) {
      try {
        localizedStrings = loadLocalizedStrings();
      } catch (Exception e) {
        Logger2.e(TAG, "Could not load localized strings: " + e);
        localizedStrings = Collections.emptyMap();
      }
    }
    return localizedStrings;
  }

  /**
   * Maps any Chinese locale to the string form of Locale.SIMPLIFIED_CHINESE; other locales give
   * the bare language code, without a country.
   */
  public static String getLanguageCode() {
    String language = Locale.getDefault().getLanguage();
    if ("zh".equals(language)) {
      language = Locale.SIMPLIFIED_CHINESE.toString();
    }
    return language;
  }

  /**
   * Needs at least one id, otherwise checkArgument throws IllegalArgumentException; the results
   * keep the argument order.
   */
  public static CharSequence[] getStrings(int ... stringIds) {
    Preconditions.checkArgument(stringIds != null && stringIds.length > 0);
    Resources res = App.getInstance().getResources();
    CharSequence[] out = new CharSequence[stringIds.length];
    for (int i = 0; i < stringIds.length; i++) {
      out[i] = res.getString(stringIds[i]);
    }
    return out;
  }

  /**
   * Each array holds five forms in the fixed order that getKindMessage indexes: everyone, one
   * name, two to five names, five names plus one other, and five names plus a count. Built during
   * class initialization, so the first touch of this class already loads the translation table.
   */
  private static final Map<StringKind, String[]> templates = ImmutableMap.<StringKind, String[]>builder()
      .put(StringKind.READ, new String[] {
          localize("Read by everyone"),
          localize("Read by %(name)s"),
          localize("Read by %(names)s"),
          localize("Read by %(names)s + 1 other"),
          localize("Read by %(names)s + %(count)s others")
      })
      .put(StringKind.ANNOTATION_COMMENTED_SINGULAR, new String[] {
          localize("Everyone added a comment"),
          localize("%(name)s added a comment"),
          localize("%(names)s added a comment"),
          localize("%(names)s and 1 other added a comment"),
          localize("%(names)s and %(count)s others added a comment")
      })
      .put(StringKind.ANNOTATION_COMMENTED_PLURAL, new String[] {
          localize("Everyone added comments"),
          localize("%(name)s added comments"),
          localize("%(names)s added comments"),
          localize("%(names)s and 1 other added comments"),
          localize("%(names)s and %(count)s others added comments")
      })
      .put(StringKind.LIKED, new String[] {
          localize("Everyone liked this"),
          localize("%(name)s liked this"),
          localize("%(names)s liked this"),
          localize("%(names)s + 1 liked this"),
          localize("%(names)s + %(count)s liked this")
      })
      .put(StringKind.REACTED, new String[] {
          localize("Everyone"),
          localize("%(name)s"),
          localize("%(names)s"),
          localize("%(names)s + 1"),
          localize("%(names)s + %(count)s")
      })
      .put(StringKind.TYPING, new String[] {
          localize("Everyone is typing..."),
          localize("%(name)s is typing..."),
          localize("%(names)s are typing..."),
          localize("%(names)s and 1 other are typing..."),
          localize("%(names)s and %(count)s others are typing...")
      })
      .build();

  /**
   * Marks a name inside a formatted message: start is a char offset into that message, and length
   * is the name's length.
   */
  public static class TextRange {
    public int start;
    public int length;
  }

  /**
   * With 8 names and everyone false, the size is above six, so template 4 gets the first five
   * names joined and count "3". The everyone form applies only when there are more than two names;
   * an empty list returns null.
   */
  public static String getKindMessage(StringKind kind, boolean everyone, List<String> names) {
    if (everyone && names.size() > 2) {
      return templates.get(kind)[0];
    } else if (names.size() == 0) {
      return null;
    } else if (names.size() == 1) {
      return LocalizedStrings.format(templates.get(kind)[1], ImmutableMap.of("name", names.get(0)));
    } else if (names.size() <= 5) {
      return LocalizedStrings.format(templates.get(kind)[2], ImmutableMap.of("names", joinNames(names)));
    } else if (names.size() == 6) {
      return LocalizedStrings.format(templates.get(kind)[3], ImmutableMap.of("names", joinNames(names.subList(0, 5))));
    } else {
      return LocalizedStrings.format(templates.get(kind)[4],
          ImmutableMap.of("names", joinNames(names.subList(0, 5)),
              "count", Integer.toString(names.size() - 5)));
    }
  }

  /**
  * In addition to a complete string, return the names, marked up with an annotation so they can be
  * styled with color, etc.
  */
  public static String formatWithRanges(StringKind kind, boolean everyone, List<String> names,
                                        List<LocalizedStrings.TextRange> annotations) {
    // Clears the caller's list first, so ranges from an earlier call never survive.
    annotations.clear();
    String out = getKindMessage(kind, everyone, names);
    // The everyone form contains no names, so it produces no ranges.
    if (everyone && names.size() > 2) {
      return out;
    }
    // Only the up to five names that getKindMessage wrote are located; indexOf takes the first
    // occurrence, so a repeated name maps to its earlier position, and a name missing from a
    // translation gets no range.
    for (String name : names.subList(0, Math.min(names.size(), 5))) {
      int index = out.indexOf(name);
      if (index != -1) {
        LocalizedStrings.TextRange annotation = new LocalizedStrings.TextRange();
        annotation.start = index;
        annotation.length = name.length();
        annotations.add(annotation);
      }
    }
    return out;
  }

  /**
   * [A, B, C] gives comma_list "A, B" and last_item "C", which reads "A, B and C" in English;
   * nulls are dropped only from the comma list.
   */
  public static String joinNames(List<String> names) {
    if (names.size() == 0) {
      return "";
    } else if (names.size() == 1) {
      return names.get(0);
    } else {
      return LocalizedStrings.format(
          LocalizedStrings.localize("%(comma_list)s and %(last_item)s"),
          ImmutableMap.of(
              "comma_list", Joiner.on(", ").skipNulls().join(names.subList(0, names.size() - 1)),
              "last_item", names.get(names.size() - 1)));
    }
  }

  /**
   * optString turns non-string values into text; an IOException becomes a RuntimeException, and
   * the stream is closed either way.
   */
  private static Map<String, String> loadJsonMap(String name) {
    InputStream is = null;
    try {
      Map<String, String> out = new HashMap<String, String>();
      String jsonString;
      is = Assets.open(App.getInstance().getAssets(), name);
      byte[] bytes = ByteStreams.toByteArray(is);
      jsonString = new String(bytes, StandardCharsets.UTF_8);
      JSONObject json = Qson.parseObject(jsonString);
      Iterator keys = json.keys();

      while (keys.hasNext()) {
        String key = keys.next().toString();
        out.put(key, json.optString(key));
      }
      return out;
    } catch (IOException e) {
      throw new RuntimeException(e);
    } finally {
      Closeables.closeStreamQuietly(is);
    }
  }

  /**
   * Reads one asset name per line; the iteration order of the returned set decides the prefix
   * fallback in findTranslationFile.
   */
  private static Set<String> readTranslationToc() throws IOException {
    BufferedReader reader = null;
    try {
      reader = new BufferedReader(new InputStreamReader(
          Assets.open(App.getInstance().getAssets(), "translation.toc")));
      Set<String> assets = SetUtil.newLinkedHashSet();
      String line;
      while ((line = reader.readLine()) != null) {
        assets.add(line);
      }
      return assets;
    } finally {
      Closeables.closeReaderQuietly(reader);
    }
  }
}
