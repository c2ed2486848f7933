// Stand-in for the native library syncer-jni (not in the tree, served by nothing): rich-text
// (RTML) processing of com.syrovio.model.RtmlJni, as a Robolectric shadow. RTML is text with
// HTML-like tags, as the app writes it (a message's text, its runs joined by "<br>", a mention as
// the link of its object, https://docs.example/<id>). Linkify marks the bare links in the text as
// <a href> tags. Tags turns the RTML into its elements (threads.RTMLElements; the readers of
// RegistryInitializer.RtmlResult read the same elements): its text (entities decoded, "<br>" a line
// break), its links, and as mentions the links whose last path part is a user in the database's
// store (the user's name, the user's id); other tags keep their contents as plain text.
// InsertParagraphNotifiersRtml inserts no notifiers (the RTML comes back as given).
package com.syrovio.model;

import static java.nio.charset.StandardCharsets.UTF_8;

import app.proto.ChangeLog;
import com.google.protobuf.ByteString;
import com.syrovio.proto.threads.RTMLElement;
import com.syrovio.proto.threads.RTMLElements;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.syrovio.model.RtmlJni", isInAndroidSdk = false)
public class ShadowRtmlJni {
  private static final Pattern TAG = Pattern.compile("<(/?)([a-zA-Z][a-zA-Z0-9]*)([^<>]*)>");
  private static final Pattern HREF = Pattern.compile("href=\"([^\"]*)\"");
  private static final Pattern URL = Pattern.compile("https?://[^\\s<>\"]*[^\\s<>\".,;:!?)']");

  @Implementation
  protected byte[] Tags(long dbPtr, byte[] items, byte[] piece, int thumbSize, int changeBy,
      boolean mainThread) {
    ShadowDatabaseJni.Store store = ShadowDatabaseJni.storeFor(dbPtr);
    String rtml = new String(items, UTF_8);
    // The open elements, outermost first: the result's root, then each open tag's element.
    Deque<RTMLElement.Builder> open = new ArrayDeque<>();
    Deque<String> names = new ArrayDeque<>();
    open.push(RTMLElement.newBuilder());
    Matcher tag = TAG.matcher(rtml);
    int at = 0;
    while (tag.find()) {
      text(open.peek(), rtml.substring(at, tag.start()));
      at = tag.end();
      String name = tag.group(2).toLowerCase();
      if (name.equals("br")) {
        text(open.peek(), "\n");
      } else if (tag.group(1).isEmpty() && !tag.group(3).endsWith("/")) {
        RTMLElement.Builder element = RTMLElement.newBuilder();
        Matcher href = HREF.matcher(tag.group(3));
        if (name.equals("a") && href.find()) {
          element.setType(RTMLElement.Type.LINK).addAttributes(attribute(
              RTMLElement.Attribute.Type.HREF, unescape(href.group(1))));
        }
        open.push(element);
        names.push(name);
      } else if (names.contains(name)) {
        while (!names.pop().equals(name)) {
          close(open, store);
        }
        close(open, store);
      }
    }
    text(open.peek(), rtml.substring(at));
    while (!names.isEmpty()) {
      names.pop();
      close(open, store);
    }
    return RTMLElements.newBuilder().addAllElements(open.pop().getChildElementsList()).build()
        .toByteArray();
  }

  @Implementation
  protected static byte[] Linkify(byte[] items, byte[] piece) {
    String rtml = new String(items, UTF_8);
    StringBuilder out = new StringBuilder();
    Matcher tag = TAG.matcher(rtml);
    int at = 0;
    int inLink = 0;
    while (true) {
      boolean found = tag.find();
      String text = rtml.substring(at, found ? tag.start() : rtml.length());
      out.append(inLink > 0 ? text
          : URL.matcher(text).replaceAll("<a href=\"$0\">$0</a>"));
      if (!found) {
        return out.toString().getBytes(UTF_8);
      }
      if (tag.group(2).equalsIgnoreCase("a")) {
        inLink += tag.group(1).isEmpty() ? 1 : -1;
      }
      out.append(tag.group());
      at = tag.end();
    }
  }

  @Implementation
  protected static byte[] InsertParagraphNotifiersRtml(byte[] items, byte[] piece,
      int forcedParagraphStyle) {
    return items;
  }

  private static void text(RTMLElement.Builder parent, String text) {
    if (!text.isEmpty()) {
      parent.addChildElements(RTMLElement.newBuilder().setText(unescape(text)));
    }
  }

  /**
   * Ends the innermost open element and adds it to its parent: a link to a user that the store
   * holds is his mention, under his name.
   */
  private static void close(Deque<RTMLElement.Builder> open, ShadowDatabaseJni.Store store) {
    RTMLElement.Builder element = open.pop();
    if (element.getType() == RTMLElement.Type.LINK && store != null) {
      String href = element.getAttributes(0).getValue();
      String id = href.substring(href.lastIndexOf('/') + 1);
      List<ChangeLog.User> users = store.changeSet(List.of(ByteString.copyFromUtf8(id)), false)
          .getObjectIds().getUsersList();
      if (!users.isEmpty()) {
        element.setType(RTMLElement.Type.USER_MENTION).clearChildElements()
            .setText(users.get(0).getName())
            .addAttributes(attribute(RTMLElement.Attribute.Type.ID, id));
      }
    }
    open.peek().addChildElements(element);
  }

  private static RTMLElement.Attribute attribute(RTMLElement.Attribute.Type type, String value) {
    return RTMLElement.Attribute.newBuilder().setType(type).setValue(value).build();
  }

  private static String unescape(String text) {
    return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
        .replace("&#39;", "'").replace("&amp;", "&");
  }
}
