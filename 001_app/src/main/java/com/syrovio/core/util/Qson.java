/*
 * Parses JSON text into a JSONObject, turning the checked JSONException for malformed input into
 * an unchecked QsonException.
 */
package com.syrovio.core.util;

import org.json.JSONException;
import org.json.JSONObject;

/** Wrapper around JSON. */
public class Qson {
  public static JSONObject parseObject(String s) {
    try {
      return new JSONObject(s);
    } catch (JSONException e) {
      throw new QsonException(e);
    }
  }

  public static class QsonException extends RuntimeException {
    QsonException(JSONException e) {
      super(e);
    }
  }
}
