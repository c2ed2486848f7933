/*
 * Wraps org.json parsing and put calls so that a JSONException surfaces as the unchecked
 * QsonException. Also offers a deep copy and a reader that turns an array into a string list.
 */
package com.syrovio.core;

import com.google.common.collect.Lists;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility functions around JSON, including wrapping functions to avoid annoying
 * exception constraints.
 */
public class Qson {

    /**
     * Clone a json object.
     */
    public static JSONObject clone(JSONObject jsonObject) {
        // Round-tripping through text yields a copy whose nested objects and arrays are
        // independent of the source.
        return parseObject(jsonObject.toString());
    }

    public static JSONObject parseObject(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new QsonException(e);
        }
    }

    public static JSONArray parseArray(String json) {
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            throw new QsonException(e);
        }
    }

    public static void put(JSONObject object, String key, Object value) {
        try {
            // org.json rejects non-finite numbers with a JSONException, which is wrapped here.
            object.put(key, value);
        } catch (JSONException e) {
            throw new QsonException(e);
        }
    }

    public static List<String> optStrings(JSONArray arr) {
        List<String> out = Lists.newArrayList();
        for (int a = 0; a < arr.length(); a++) {
            // optString converts non-string entries to text, so the list has one element for each
            // array index.
            out.add(arr.optString(a));
        }
        return out;
    }

    public static class QsonException extends RuntimeException {
        QsonException(JSONException e) {
            super(e);
        }
    }
}
