/*
 * Converts between query strings and maps using UTF-8 form encoding, where a space becomes '+',
 * rethrowing the checked encoding exception as unchecked.
 */
package app.fetch;

import com.google.common.collect.Maps;
import com.google.common.collect.Lists;

import java.nio.charset.StandardCharsets;
import com.google.common.base.Joiner;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public abstract class UrlCodec {

  private static String decodeComponent(String component) {
    try {
      return URLDecoder.decode(component, StandardCharsets.UTF_8.name());
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * An empty string gives an empty map. Each part split on '&' needs exactly one '=', so "a="
   * yields an empty value, while "flag", "a=1=2" or the empty part in "a&&b=1" throws. A repeated
   * key keeps its last value.
   */
  public static Map parseParams(String params) {
    Map<String,String> result = Maps.newHashMap();
    if (params.isEmpty()) return result;
    for (String part:params.split("&")) {
      String[] keyValue = part.split("=", -1);
      if (keyValue.length != 2) {
        throw new RuntimeException(String.format("Could not decode part %s in params %s", part, params));
      }
      String key = decodeComponent(keyValue[0]);
      String value = decodeComponent(keyValue[1]);
      result.put(key, value);
    }
    return result;
  }

  public static String encodeComponent(Object o) {
    try {
      return URLEncoder.encode(o.toString(), StandardCharsets.UTF_8.name());
    } catch(UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Parts follow the map's iteration order; a null key or value fails in encodeComponent's
   * toString.
   */
  public static String buildQuery(Map parameters) {
    List queryParts = Lists.newArrayList();
    for (Object parameterObj:parameters.entrySet()) {
      Map.Entry parameter = (Map.Entry) parameterObj;
      queryParts.add(encodeComponent(parameter.getKey()) + "=" + encodeComponent(parameter.getValue()));
    }
    return Joiner.on("&").join(queryParts);
  }

}
