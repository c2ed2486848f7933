/*
 * Java side of native routines that add links to rich-text bytes and split them into tagged
 * elements, parsing the native result as threads.RTMLElements. Native code is initialised when the
 * class loads, and tagging reads the database's native pointer from Database on each call.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.syrovio.core.SyncerJni;
import com.syrovio.proto.threads;

public class RtmlJni {
    static {
        SyncerJni.init();
    }

    private final Database _database;

    public RtmlJni(Database database) {
        _database = database;
    }

    // Diff class used when none is given.
    public static threads.DiffGroup.Diff.Class kDefaultClass = threads.DiffGroup.Diff.Class.TRACK_CHANGES;

    public static native byte[] Linkify(byte[] rtml);
    /**
     * Receives the database pointer, serialized mentions or null, and the limit and diff class as
     * their enum numbers.
     */
    private native byte[] Tags(long database_ptr, byte[] rtml, byte[] mentions, int rtml_limit, int diff_class);

    public static ByteString Linkify(ByteString rtml) {
        return ByteString.copyFrom(Linkify(rtml.toByteArray()));
    }

    /**
     * Links are added before tagging; a malformed native result surfaces as an unchecked
     * RuntimeException.
     */
    public threads.RTMLElements LinkifyAndTagForMessage(ByteString rtml, threads.Mentions mentions, threads.RTMLLimits.Limit limit) {
        threads.RTMLElements elements;
        try {
            elements = threads.RTMLElements.parseFrom(Tags(_database.getDatabasePtr(), Linkify(rtml.toByteArray()), mentions.toByteArray(), limit.getNumber(), kDefaultClass.getNumber()));
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
        return elements;
    }

    public threads.RTMLElements Tags(ByteString rtml, threads.RTMLLimits.Limit limit) {
        return Tags(rtml, limit, kDefaultClass);
    }

    public threads.RTMLElements Tags(ByteString rtml, threads.RTMLLimits.Limit limit, threads.DiffGroup.Diff.Class diff_class) {
        threads.RTMLElements elements;
        try {
            // No mentions are passed here, only the raw text with its limit and diff class.
            elements = threads.RTMLElements.parseFrom(Tags(_database.getDatabasePtr(), rtml.toByteArray(), null, limit.getNumber(), diff_class.getNumber()));
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
        return elements;
    }
}
