package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.syrovio.core.util.Protos;
import app.fetch.ThreadUtils;
import app.proto.RegistryInitializer;
import app.proto.ThumbnailSize;

class RtmlDelegate {
    private final RtmlJni jni;

    RtmlDelegate(DatabaseJni db) {
        this.jni = new RtmlJni(db);
    }

    /** Inserts paragraph notifiers into the RTML of a [doc]. */
    ByteString insertParagraphNotifiers(ByteString doc, RegistryInitializer.Snapshot items, int forcedParagraphStyle) {
        byte[] serialized = items.toByteArray();
        // Static native call; it needs no database pointer.
        byte[] output = RtmlJni.InsertParagraphNotifiersRtml(doc.toByteArray(), serialized, forcedParagraphStyle);
        return ByteString.copyFrom(output);
    }

    /** Linkifies a [doc] and applies tags to the result using the default change kind. */
    RegistryInitializer.RtmlResult linkify(ByteString doc, RegistryInitializer.Snapshot items, ThumbnailSize thumbSize) {
        byte[] serialized = items.toByteArray();
        // The linkified bytes and the same serialized snapshot are then passed to applyTags, using
        // RtmlService.DEFAULT_TYPE as the change kind.
        byte[] output = RtmlJni.Linkify(doc.toByteArray(), serialized);
        // Passes whether the caller is on the main thread, then parses the native bytes as an
        // RtmlResult.
        return
                Protos.parse(RegistryInitializer.RtmlResult.getDefaultInstance().getParserForType(),
                        jni.applyTags(output, serialized,
                                thumbSize.getNumber(), RtmlService.DEFAULT_TYPE.getNumber(),
                                ThreadUtils.isMainThread()));
    }

    /** Applies tags to a [doc] with the given thumbnail size and change kind. */
    RegistryInitializer.RtmlResult fetchTags(ByteString doc, ThumbnailSize thumbSize,
                              RegistryInitializer.Document.Change.ChangeKind changeBy) {
        // No snapshot is used here; items reach native code as null.
        return
                Protos.parse(RegistryInitializer.RtmlResult.getDefaultInstance().getParserForType(),
                        jni.applyTags(doc.toByteArray(), null,
                                thumbSize.getNumber(), changeBy.getNumber(),
                                ThreadUtils.isMainThread()));
    }

} // RtmlDelegate
