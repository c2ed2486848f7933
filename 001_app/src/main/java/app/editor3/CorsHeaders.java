/*
 * Fixed CORS header sets shared as immutable maps. Both allow any origin with credentials; the
 * request set lists the headers a request may send, and the response set lists the headers scripts
 * may read.
 */
package app.editor3;

import com.google.common.collect.ImmutableMap;
import com.google.common.base.Joiner;

import java.util.Map;

public abstract class CorsHeaders {

  /**
   * Joiner turns the header list into one value separated by a comma and a space.
   */
  public static final Map<String, String> corsRequestHeaders = ImmutableMap.of(
      "Access-Control-Allow-Origin", "*",
      "Access-Control-Allow-Credentials", "true",
      "Access-Control-Allow-Headers",
      Joiner.on(", ").join(new String[]{"Origin", "X-Requested-With", "Content-Type", "Accept",
           "Authorization", "X-Quip-POST-Body"}));

  public static final Map<String, String> corsResponseHeaders = ImmutableMap.of(
      "Access-Control-Allow-Origin", "*",
      "Access-Control-Allow-Credentials", "true",
      "Access-Control-Expose-Headers", Joiner.on(", ").join(new String[]{"X-Quip-Tracer-Id",
          "X-Quip-Send-Diagnostics-Report",
          "X-Quip-Request-Cost",
          "X-Quip-JS-Hash",
          "X-Quip-Io-Rate-Limiter",
          "X-Quip-Tracer-Stats"}));
}
