package com.syrovio.docs;

import android.util.Log;

import com.google.common.base.Charsets;
import com.google.common.base.Joiner;
import com.syrovio.core.Format;
import com.syrovio.core.Qson;
import com.google.common.io.ByteStreams;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class Localization {
    private static final String TAG = "Localization";

    public static class Range {
        public int location;
        public int length;
    }

    public static enum Action {
        // Read receipts
        kRead,

        // Annotations
        kAnnotationCommentedSingular,
        kAnnotationCommentedPlural,

        // Likes
        kLiked
    }

    /**
     * The most names spelled out in an action list; more names are shown as "+ N others".
     */
    private static final int kMaxActionListNames = 5;

    // Maps an action to its strings for everyone, one name, a few names,
    // the maximum names plus one other, and the maximum names plus a count.
    private static final Map<Action, String[]> kActionMap = ImmutableMap.of(Action.kRead,
            new String[] {__("Read by everyone"), __("Read by %(name)s"),
                    __("Read by %(names)s"), __("Read by %(names)s + 1 other"),
                    __("Read by %(names)s + %(count)s others")
            }, Action.kAnnotationCommentedSingular, new String[] {__("Everyone added a comment"),
                    __("%(name)s added a comment"),
                    __("%(names)s added a comment"),
                    __("%(names)s and 1 other added a comment"),
                    __("%(names)s and %(count)s others added a comment")
            }, Action.kAnnotationCommentedPlural, new String[] {__("Everyone added comments"), __("%(name)s added comments"),
                    __("%(names)s added comments"),
                    __("%(names)s and 1 other added comments"),
                    __("%(names)s and %(count)s others added comments")
            }, Action.kLiked, new String[] {__("Liked by everyone"), __("Liked by %(name)s"),
                    __("Liked by %(names)s"), __("Liked by %(names)s + 1 other"),
                    __("Liked by %(names)s + %(count)s others")
            });

    /**
     * Cached lookup from English source string to translation; filled once on first use.
     */
    private static Map<String, String> _strings;

    private static Map<String, String> getStrings() {
        if (_strings == null) {
            try {
                _strings = doGetStrings();
            } catch (Exception e) {
                Log.e(TAG, "Could not load localized strings: " + e);
                // The empty map is cached, so loading is not retried after a failure.
                _strings = Maps.newHashMap(); // Empty means we just use the English passed to us.
            }
        }
        return _strings;
    }

    private static Map<String, String> doGetStrings() {
        Locale locale = Locale.getDefault();
        Set<String> assetFiles = getAssetFiles();

        String bestFile = findBestTranslationFile(locale, assetFiles, "translation-", ".json");
        if (bestFile != null) {
            return parseTranslationFile(bestFile);
        }

        return Maps.newHashMap();
    }

    /**
     * Given a locale, find the best translation file.
     * 
     * English locales get no file. Otherwise the files are searched for an
     * exact match to prefix + language + "_" + country + suffix, then to
     * prefix + language + suffix.
     * 
     * On failure to find a perfect match, we'll take the first file starting
     * with prefix + language. If nothing matches, we return null.
     * 
     * @param locale
     *            The locale to search for.
     * @param assetFiles
     *            The files available.
     * @param filePrefix
     *            The file prefix to search.
     * @param fileSuffix
     *            The file suffix to search.
     * @return The best matching file, or null if none was found.
     */
    public static String findBestTranslationFile(Locale locale, Set<String> assetFiles,
            String filePrefix, String fileSuffix) {
        // English locales get no table, so __ always falls back to the source string.
        if (locale.getLanguage().equals("en")) {
            return null;
        }

        // For locale fr_CA with prefix "translation-" and suffix ".json", this tries
        // "translation-fr_CA.json", then "translation-fr.json".
        List<String> localeCandidates = Lists.newArrayList(filePrefix + locale.getLanguage() + "_"
                + locale.getCountry() + fileSuffix, filePrefix + locale.getLanguage() + fileSuffix);

        for (String filename : localeCandidates) {
            if (assetFiles.contains(filename)) {
                return filename;
            }
        }

        // Nothing exact; find any match.
        for (String filename : assetFiles) {
            if (filename.startsWith(filePrefix + locale.getLanguage())) {
                return filename;
            }
        }

        return null;
    }

    private static Set<String> getAssetFiles() {
        try {
            return doGetAssetFiles();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static Set<String> doGetAssetFiles() throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(App.get().getAssets()
                .open("translation.toc")));
        // A linked set keeps the order of translation.toc (one filename per line) and drops
        // repeated lines.
        Set<String> files = Sets.newLinkedHashSet();
        while (true) {
            String line = reader.readLine();
            if (line == null) {
                break;
            }
            files.add(line);
        }
        reader.close();
        return files;
    }

    private static Map<String, String> parseTranslationFile(String filename) {
        try {
            Map<String, String> map = Maps.newHashMap();
            InputStream in = App.get().getAssets().open(filename);
            byte[] buf = ByteStreams.toByteArray(in);
            // Assets are decoded as UTF-8; each JSON key is an English source string and its value
            // the translation.
            JSONObject json = Qson.parseObject(new String(buf, Charsets.UTF_8));
            for (Iterator<?> keys = json.keys(); keys.hasNext();) {
                String key = keys.next().toString();
                String value = json.optString(key);
                map.put(key, value);
            }
            in.close();
            return map;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Translates its input to a human readable language on the current device. If
     * no translation is available, returns the input with any bracketed
     * '[comment]' stripped off.
     * 
     * @return The string to use.
     */
    public static String __(String string) {
        String s;
        // A translated string is returned as stored, without removing any bracketed comment.
        if (getStrings().containsKey(string)) {
            s = getStrings().get(string);
        } else {
            // "Save [button label]" gives lastIndexOf('[') = 5, so endOfMessage = 4 and the result
            // is "Save". Without '[', lastIndexOf is -1, giving -2 and the whole string.
            int endOfMessage = string.lastIndexOf('[') - 1; // chop off the last
                                                            // space too
            if (endOfMessage < 0) {
                endOfMessage = string.length();
            }
            s = string.substring(0, endOfMessage);
        }
        return s;
    }

    /**
     * Applies the given localized format string to the given name/value pairs.
     */
    public static String format(String format, Map<String, String> values) {
        return Format.format(format, values);
    }

    /**
     * Applies the given localized format string to the given name/value pairs.
     */
    public static String format(int format, Map<String, String> values) {
        return Format.format(App.get().getResources().getString(format), values);
    }

    /**
     * Formats a list of strings using the current locale's rules. For example, in
     * english, list( [A, B, C] ) => "A, B and C".
     */
    public static String localizedList(List<String> values) {
        // [A, B, C] gives comma_list "A, B" and last_item "C", so English yields "A, B and C".
        if (values.size() == 0) {
            return "";
        } else if (values.size() == 1) {
            return values.get(0);
        } else {
            return format(
                    __("%(comma_list)s and %(last_item)s"), ImmutableMap.of(
                            "comma_list", Joiner.on(", ").join(values.subList(0, values.size() - 1)), "last_item",
                            values.get(values.size() - 1)));
        }
    }

    /**
     * Localizes an action and a list of names, e.g. "Read by A and B".
     */
    public static String localizedActionList(final Action action, final boolean fixed_everyone,
            final List<String> names) {
        // The "everyone" string is used only with more than two names; with one or two names the
        // names are listed even if fixed_everyone is set.
        if (fixed_everyone && names.size() > 2) {
            return kActionMap.get(action)[0];
        } else if (names.size() == 0) {
            return null;
        } else if (names.size() == 1) {
            return format(kActionMap.get(action)[1], ImmutableMap.of("name", names.get(0)));
        } else if (names.size() <= kMaxActionListNames) {
            return format(kActionMap.get(action)[2], ImmutableMap.of("names", Localization.localizedList(names)));
        } else if (names.size() == kMaxActionListNames + 1) {
            return format(kActionMap.get(action)[3], ImmutableMap.of("names",
                    Localization.localizedList(names.subList(0, kMaxActionListNames))));
        } else {
            return format(kActionMap.get(action)[4], ImmutableMap.of("names",
                    Localization.localizedList(names.subList(0, kMaxActionListNames)), "count", (Integer
                            .toString(names.size() - kMaxActionListNames))));
        }
    }

    /**
     * Localizes an action and a list of names, and fills nameRanges with the
     * positions of the listed names in the result.
     */
    public static String localizedActionList(final Action action, final boolean fixed_everyone,
            final List<String> names, List<Range> nameRanges) {
        // Ranges are cleared first, so the "everyone" text leaves the list empty.
        nameRanges.clear();
        String result = Localization.localizedActionList(action, fixed_everyone, names);
        if (!fixed_everyone || names.size() <= 2) {
            // Only the names that are spelled out (at most five) get ranges; a name that cannot be
            // found in the result is skipped.
            List<String> listedNames = names.subList(0, Math.min(names.size(), kMaxActionListNames));
            int position = 0;
            for (String name : listedNames) {
                // indexOf searches the whole result from the start, so each range is the first
                // place that name text appears.
                position = result.indexOf(name);
                if (position != -1) {
                    Range r = new Range();
                    r.location = position;
                    r.length = name.length();
                    nameRanges.add(r);
                }
            }
        }
        return result;
    }

}
