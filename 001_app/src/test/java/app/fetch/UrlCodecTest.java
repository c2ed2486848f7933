/*
 * Checks UrlCodec in both directions at once. buildQuery writes the pairs in map order and
 * percent-encodes reserved and non-ASCII characters, and parseParams must rebuild an equal map
 * from that output. parseParams must also reject malformed parts with a message that quotes the
 * input.
 */
package app.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;

/** Form bodies and query strings: what buildQuery writes, parseParams reads back. */
public class UrlCodecTest {
  @Test
  public void queryRoundTripKeepsReservedAndNonAsciiCharacters() {
    Map<String, String> form = new LinkedHashMap<>();
    form.put("email", "a+b@example.com");
    form.put("name", "Zoë & Co = 100%");
    form.put("empty", "");

    String query = UrlCodec.buildQuery(form);

    // The space becomes '+', '&' becomes %26 and the UTF-8 bytes C3 AB become %C3%AB, while the
    // empty value still keeps its '='.
    assertEquals("email=a%2Bb%40example.com&name=Zo%C3%AB+%26+Co+%3D+100%25&empty=", query);
    assertEquals(form, UrlCodec.parseParams(query));
  }

  @Test
  public void parseParamsRejectsAPartWithoutOneEqualsSign() {
    assertTrue(UrlCodec.parseParams("").isEmpty());
    for (String bad : new String[] {"a", "a=b=c", "x=1&y"}) {
      try {
        UrlCodec.parseParams(bad);
        fail(bad);
      } catch (RuntimeException expected) {
        assertTrue(expected.getMessage().contains(bad));
      }
    }
  }
}
