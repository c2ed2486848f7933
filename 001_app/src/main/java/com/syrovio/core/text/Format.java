/*
 * Substitutes each map value for its "%(key)s" placeholder; for example, "%(n)s items" with n=3
 * gives "3 items".
 */
package com.syrovio.core.text;

import java.util.Map;

public class Format {
    public static String format(String format, Map<String, String> values) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            format = format.replace("%(" + entry.getKey() + ")s" , entry.getValue());
        }

        return format;
    }
}
