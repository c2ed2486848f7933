package com.syrovio.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import com.syrovio.core.ServerConfig;
import com.syrovio.core.syncer.SyncerObjectTypeKt;
import com.syrovio.proto.id;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Which links the app takes as its own documents (Urls, as Spans' link taps, search results and
 * the editor's links use it): the id in a link, anchors to a message or section, vanity and
 * invite paths, and the hosts it trusts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UrlsTest {
  static final ServerConfig SERVER = new ServerConfig() {
    @Override public String getApiBaseUrl() {
      return "https://platform.docs.example.org";
    }

    @Override public String getCdnBaseUrl() {
      return "https://cdn.docs.example.org";
    }

    @Override public String getWebBaseUrl() {
      return "https://www.docs.example.org";
    }
  };

  /** An 11-character id whose type byte (the fifth) names the given type. */
  private static String idOf(id.Type type) {
    return "AbCd" + (char) SyncerObjectTypeKt.syncerTypeToIdTypeByte(type) + "EfGhIj";
  }

  private static String quipId(String url) {
    return Urls.getQuipId(Uri.parse(url), SERVER);
  }

  @Test
  public void documentIdIsTakenFromTrustedHostsOnly() {
    assertEquals("AbCdAEfGhIj", quipId("https://quip.com/AbCdAEfGhIj"));
    assertEquals("AbCdAEfGhIj", quipId("https://acme.quip.com/AbCdAEfGhIj/Plans"));
    // The configured web server's domain counts as the app's own.
    assertEquals("AbCdAEfGhIj", quipId("https://files.example.org/AbCdAEfGhIj"));
    // The app's own scheme puts the id in the host.
    assertEquals("AbCdAEfGhIj", quipId("quip://AbCdAEfGhIj"));
    assertEquals("temp:AbCd", quipId("quip://x/temp:AbCd"));

    assertNull(quipId("https://quip.com.evil.net/AbCdAEfGhIj"));
    assertNull(quipId("https://elsewhere.net/AbCdAEfGhIj"));
    assertNull(quipId("https://quip.com/AbCd"));
    assertNull(quipId("https://quip.com/chat/team-room"));
  }

  @Test
  public void anchorsPointAtMessagesAndSectionsOnly() {
    String message = idOf(id.Type.MESSAGE);
    String section = idOf(id.Type.SECTION);
    assertEquals(message, Urls.getQuipAnchorLinkId(
        Uri.parse("https://quip.com/AbCdAEfGhIj#" + message), SERVER));
    assertEquals(section, Urls.getQuipAnchorLinkId(
        Uri.parse("https://quip.com/AbCdAEfGhIj#" + section), SERVER));
    assertNull(Urls.getQuipAnchorLinkId(
        Uri.parse("https://quip.com/AbCdAEfGhIj#" + idOf(id.Type.USER)), SERVER));
    assertNull(Urls.getQuipAnchorLinkId(
        Uri.parse("https://elsewhere.net/AbCdAEfGhIj#" + message), SERVER));
  }

  @Test
  public void vanityAndInvitePaths() {
    assertTrue(Urls.hasQuipVanityUrlSlug(Uri.parse("https://quip.com/folder/plans")));
    assertFalse(Urls.hasQuipVanityUrlSlug(Uri.parse("https://quip.com/AbCdAEfGhIj/plans")));
    Uri invite = Uri.parse("https://quip.com/i/c0de/welcome");
    assertTrue(Urls.isInviteLink(invite));
    assertEquals("c0de", Urls.getInviteCode(invite));
    assertEquals("welcome", Urls.getInviteSlug(invite));
    assertNull(Urls.getInviteCode(Uri.parse("https://quip.com/i/c0de")));
  }
}
