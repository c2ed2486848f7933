/*
 * Wraps a synced access-request record (the syncer.UserRequest proto) and renders its message
 * through RtmlCache. Static helpers build a localized label from the size of the user-request
 * index, and send one RespondToAccessRequests call that applies a single button type to a set of
 * request ids. A description uses the singular rtml when count is 1; otherwise it uses the plural
 * template with the count filled in. Both forms are cached, keyed by their rtml bytes.
 */
package com.syrovio.model;

import android.content.Context;
import android.text.Spanned;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Spans;
import com.syrovio.core.util.Ids;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations;
import com.syrovio.proto.id;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;
import com.syrovio.proto.user_requests;

import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public class DbUserRequest extends DbObject<syncer.UserRequest> {
  static {
    Logging.tag(DbUserRequest.class);
  }

  DbUserRequest(ByteString latestUserId, ByteString protoBytes) {
    super(latestUserId, protoBytes);
  }

  @Override public Parser<syncer.UserRequest> getProtoParser() {
    return syncer.UserRequest.getDefaultInstance().getParserForType();
  }

  @Override ByteString getId(syncer.UserRequest proto) {
    return proto.getIdBytes();
  }

  /**
   * Uses the singular form only for exactly 1, so 0 and 2 both read "Requests".
   */
  public static String getCountString(ByteString userId) {
    int count = SyncerManager.get(userId).getIndexes().getUserRequests().count();
    return Localization.format(Localization.__(count == 1 ? "%(count)s Request [singular]" : "%(count)s Requests"),
        ImmutableMap.of("count", String.valueOf(count)));
  }

  /**
   * Null arguments throw NullPointerException and an empty set sends nothing. Otherwise every id
   * in the set gets the same response type in one asynchronous call.
   */
  public static void setUserRequestButtons(
      Set<ByteString> requestIds, user_requests.Button.Type type, Context context) {
    Preconditions.checkNotNull(requestIds);
    Preconditions.checkNotNull(type);
    if (requestIds.isEmpty()) {
      return;
    }
    handlers.RespondToAccessRequests.Request.Builder qr = handlers.RespondToAccessRequests.Request.newBuilder();
    qr.setType(type);
    for (ByteString requestId : requestIds) {
      qr.addRequestIdsBytes(requestId);
    }
    SyncerManager.get(context).getDatabase().callHandlerAsync(
        RpcOperations.Operation.RESPOND_TO_ACCESS_REQUESTS,
        qr.build(),
        handlers.RespondToAccessRequests.Response
            .getDefaultInstance()
            .getParserForType(),
        null);
  }

  /**
   * Returns a user only when a sender id is present and its id type is USER; any other sender kind
   * gives null.
   */
  public DbUser getSender() {
    if (getProto().hasSenderId()
        && Ids.getType(getProto().getSenderIdBytes()) == id.Type.USER) {
      return (DbUser) getObject(getProto().getSenderIdBytes());
    } else {
      return null;
    }
  }

  public Spanned getDescription(RtmlCache cache, Map<Spans.Markup, Object> spans) {
    return getCachedDescription(cache, getProto().getSingleMessageRtmlBytes(), spans);
  }

  /**
   * Returns the cached spans on a hit. On a miss it renders with message limits, the default class
   * and no rtml options, and returns what put gives back.
   */
  private Spanned getCachedDescription(
      RtmlCache cache, ByteString rtml, Map<Spans.Markup, Object> spans) {
    Spanned html = cache.get(rtml);
    return (html != null) ? html : cache.put(
        rtml,
        threads.RTMLLimits.Limit.MESSAGE,
        RtmlParser.DEFAULT_CLASS,
        spans,
        null,
        EnumSet.noneOf(Spans.RtmlOption.class),
        getUserId());
  }

  /**
   * For example, a count of 3 fills "3" into the plural template and encodes the text as UTF-8 to
   * use as the cache key, so each distinct count has its own cache entry.
   */
  public Spanned getDescriptionWithCount(
      RtmlCache cache, int count, Map<Spans.Markup, Object> spans) {
    if (count == 1) {
      return getDescription(cache, spans);
    } else {
      return getCachedDescription(
          cache,
          ByteString.copyFromUtf8(Localization.format(getProto().getPluralMessageRtml(),
                  ImmutableMap.of("count", count + ""))),
          spans);
    }
  }
}
