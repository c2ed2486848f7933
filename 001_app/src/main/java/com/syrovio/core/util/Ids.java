package com.syrovio.core.util;

import com.google.protobuf.ByteString;
import com.syrovio.core.syncer.SyncerObjectType;
import com.syrovio.proto.id;

/**
 * Object ids: the type an id names and whether it is a temporary id (made on this device before
 * the server gave the real one).
 */
public final class Ids {
  private static final String TEMP_PREFIX = "temp:";

  private Ids() {}

  /** The type the id names, or null when no syncer object type has it. */
  public static id.Type getType(ByteString objectId) {
    SyncerObjectType<?> type = SyncerObjectType.getForIdOrNull(objectId);
    return type == null ? null : type.getTypeId();
  }

  public static id.Type getType(String objectId) {
    return objectId == null ? null : getType(ByteString.copyFromUtf8(objectId));
  }

  public static boolean isTempId(ByteString objectId) {
    return objectId != null && objectId.startsWith(ByteString.copyFromUtf8(TEMP_PREFIX));
  }

  public static boolean isTempId(String objectId) {
    return objectId != null && objectId.startsWith(TEMP_PREFIX);
  }
}
