/*
 * Converts string maps to UTF-8 form-encoded query strings and back; urlEncodeParams escapes each
 * key and value through urlEncode, and urlDecodeParams reverses it into an ordered map.
 */
package com.syrovio.core.util;

import com.google.common.base.Charsets;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * Encodes/decodes URL parameters using UTF-8.
 */
public final class UrlEncoding {

    public static String urlEncode(Object o) {
        try {
            // Uses toString, so a null argument throws NullPointerException; "a b&c" encodes as
            // "a+b%26c".
            return URLEncoder.encode(o.toString(), Charsets.UTF_8.name());
        } catch (UnsupportedEncodingException ex) {
            // Cannot happen
            throw new RuntimeException(ex);
        }
    }

    /**
     * Decodes the given URL-encoded string.
     */
    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, Charsets.UTF_8.name());
        } catch (UnsupportedEncodingException ex) {
            // Cannot happen
            throw new RuntimeException(ex);
        }
    }

    /**
     * Encodes parameters as key=value pairs joined by '&'.
     */
    public static String urlEncodeParams(Map<String, ?> params) {
        List<String> paramList = Lists.newArrayList();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            paramList.add(urlEncode(entry.getKey()) + "=" + urlEncode(entry.getValue()));
        }
        return Joiner.on("&").join(paramList);
    }

    /**
     * Decodes parameters that were encoded by {@link #urlEncodeParams}.
     */
    public static Map<String, String> urlDecodeParams(String params) {
        Map<String, String> result = Maps.newLinkedHashMap();
        // "" is what an empty map encodes to, and splitting it would give one empty token that the
        // length check rejects.
        if (params.isEmpty()) {
            return result;
        }
        for (String token : params.split("&")) {
            // Limit -1 keeps an empty value, so "k=" yields two parts; a missing or extra '='
            // throws, and a repeated key keeps its last value.
            String[] parts = token.split("=", -1);
            if (parts.length != 2) {
                throw new RuntimeException(String.format("Could not decode part %s in params %s", token, params));
            }
            result.put(urlDecode(parts[0]), urlDecode(parts[1]));
        }
        return result;
    }
}
