/*
 * Tests that a parameter map encodes to a form-style query string and decodes back unchanged.
 */
package com.syrovio.core.util;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UrlEncodingTest {
  @Test
  public void paramsSurviveEncodingInOrder() {
    Map<String, String> params = new LinkedHashMap<>();
    params.put("user id", "a&b=c");
    params.put("host", "x y");
    String encoded = UrlEncoding.urlEncodeParams(params);
    // Spaces become '+', and the '&' and '=' inside values are escaped. The pairs keep the
    // LinkedHashMap's insertion order, joined by '&'.
    assertEquals("user+id=a%26b%3Dc&host=x+y", encoded);
    assertEquals(params, UrlEncoding.urlDecodeParams(encoded));
  }
}
