/*
 * Model item for threads stored as ThreadProto messages and keyed by their id. Accessors read the
 * proto through getProto2 and mostly return an empty or neutral value while the record is loading.
 * Text goes through a shared SpannedCache, photos through ContactPhotoCache, and up to three
 * children are resolved once and kept. The static markSignalsAsSeen sends one MARK_SIGNALS_AS_SEEN
 * request for a whole batch of records.
 */
package com.syrovio.model;

import android.graphics.Bitmap;
import android.text.Spanned;
import app.ui3.ScreenDensity;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import app.fetch.Logger2;
import app.proto.ChangeLog.ThreadProto;
import app.proto.EmptyMessage10;
import app.proto.RpcOperations;
import app.proto.StringList2;
import app.proto.ThumbnailSize;
import app.text3.Spans;
import com.syrovio.core.util.Dates;
import app.ui.SpannedCache;

import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;

public class ThreadRecord extends ModelItem {
  private static final String TAG = Logger2.tag(ThreadRecord.class);
  private List<UserModel> cachedChildren;
  private final SpannedCache textRenderer = SpannedCache.getInstance();

  ThreadRecord(ByteString userId, ByteString id) {
    super(userId, id);
  }

  public static void markSignalsAsSeen(List<ThreadRecord> list) {
    // An empty list sends no request.
    if (list.size() == 0) {
      return;
    }
    StringList2.Builder builder = StringList2.newBuilder();
    for (int i = 0; i < list.size(); i++) {
      builder.addStrings(list.get(i).getLabel());
    }
    // Only the first record's parent key picks the syncer, so every record in the batch goes over
    // that one connection.
    ByteString parentKey = list.get(0).getParentKey();
    ModelStore.getSyncer(parentKey).getConnection().sendRequest(
      RpcOperations.Operation.MARK_SIGNALS_AS_SEEN, builder.build(), EmptyMessage10.getDefaultInstance().getParserForType(), null);
  }

  public Date getTimestamp() {
    if (isLoading()) {
      // A loading record reports the current time.
      return new Date();
    }
    return Dates.dateWithUsec(((ThreadProto) getProto2()).getTimestampUsec());
  }

  ByteString idFromProto(ThreadProto proto) {
    return proto.getIdBytes();
  }

  public Bitmap getBitmap(int dp, ContactPhotoCache.LoadCallback callback) {
    List<ByteString> memberIds = getMemberIds();
    // The requested size is converted from dp to pixels for choosing a URL; the same dp value is
    // passed as both width and height below.
    String url = ContactPhotoCache.getClosestUrl(memberIds, ScreenDensity.dpToPx(dp));
    if (url == null) {
      return null;
    }
    return ContactPhotoCache.getInstance().getBitmap2(url, dp, dp, callback, false);
  }

  public Spanned getSpannedText() {
    if (isLoading()) {
      return Spans.EMPTY_TEXT;
    }
    ByteString textId = ((ThreadProto) getProto2()).getTextIdBytes();
    Spanned mediumBoldSpanned = this.textRenderer.getMediumBoldSpanned(textId);
    // On a cache miss the text is built with medium-bold rendering for this record's parent key.
    if (mediumBoldSpanned == null) {
      return this.textRenderer.createSpannedWithOptions(
        textId, ThumbnailSize.DEFAULT_SIZE, RtmlService.DEFAULT_TYPE, null, null, EnumSet.of(Spans.RenderFlag.MEDIUM_BOLD),
        getParentKey());
    }
    return mediumBoldSpanned;
  }

  public boolean hasCustomBadge() {
    if (isLoading()) {
      return false;
    }
    return ((ThreadProto) getProto2()).hasBadge() && ((ThreadProto) getProto2()).getBadgeType() == 10;
  }

  public boolean isUnseenAt(long lastSeenTime) {
    if (!((ThreadProto) getProto2()).hasLastSeen()) {
      // Without a last-seen time, the thread counts as unseen only when the caller's time is 0 and
      // no seen field is set.
      return lastSeenTime == 0 && !((ThreadProto) getProto2()).hasSeen();
    }
    // Strictly later: lastSeenUsec 500 with lastSeenTime 500 gives false, with 499 gives true.
    return ((ThreadProto) getProto2()).getLastSeenUsec() > lastSeenTime;
  }

  public boolean hasNewerThan(long newestUsec) {
    return ((ThreadProto) getProto2()).getNewestUsec() > newestUsec;
  }

  // Resolves at most the first three children and caches them.
  public List<UserModel> getChildren() {
    if (isLoading()) {
      return Collections.emptyList();
    }
    List<UserModel> list = this.cachedChildren;
    if (list != null) {
      return list;
    }
    int childCount = ((ThreadProto) getProto2()).getChildCount();
    // For childCount 5 the list gets 3 entries; for 0 an empty list is cached and returned on
    // later calls.
    List<UserModel> children = com.google.common.collect.Lists.newArrayListWithCapacity(Math.min(childCount, 3));
    // Assigned before filling and never cleared here, so later proto changes do not alter the
    // cached children.
    this.cachedChildren = children;
    for (int i = 0; i < Math.min(childCount, 3); i++) {
      ByteString childId = ((ThreadProto) getProto2()).getChildIdBytes(i);
      this.cachedChildren.add((UserModel) findModel(childId));
    }
    return this.cachedChildren;
  }

  public List<ByteString> getMemberIds() {
    if (isLoading()) {
      return Collections.emptyList();
    }
    return ((ThreadProto) getProto2()).getMembers().getIdsList().asByteStringList();
  }

  @Override
  ByteString protoToKey(MessageLite message) {
    return idFromProto((ThreadProto) message);
  }

  @Override
  public Parser getDescriptor() {
    return ThreadProto.getDefaultInstance().getParserForType();
  }

  public interface Callback {
    void onResult(int result);
  }
}
