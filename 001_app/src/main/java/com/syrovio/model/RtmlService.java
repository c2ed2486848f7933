package com.syrovio.model;

import com.google.protobuf.ByteString;
import app.proto.RegistryInitializer;
import app.proto.ThumbnailSize;

/**
 * Public facade over RtmlDelegate; each method forwards its arguments unchanged.
 */
public class RtmlService {
    /** Change kind used when linkifying. */
    public static final RegistryInitializer.Document.Change.ChangeKind DEFAULT_TYPE =
            RegistryInitializer.Document.Change.ChangeKind.TRACK_CHANGES;

    private final RtmlDelegate delegate;

    /**
     * The delegate is bound to the host's database once, at construction.
     */
    public RtmlService(LocalDataStore host) {
        this.delegate = new RtmlDelegate(host.getDatabase());
    }

    /** Inserts paragraph notifiers into the RTML of a [doc]. */
    public ByteString insertParagraphNotifiers(ByteString doc, RegistryInitializer.Snapshot items, int forcedParagraphStyle) {
        return delegate.insertParagraphNotifiers(doc, items, forcedParagraphStyle);
    }

    /** Linkifies a [doc] and applies tags to the result. */
    public RegistryInitializer.RtmlResult linkify(ByteString doc, RegistryInitializer.Snapshot items, ThumbnailSize thumbSize) {
        return delegate.linkify(doc, items, thumbSize);
    }

    /** Applies tags to a [doc] with the given thumbnail size and change kind. */
    public RegistryInitializer.RtmlResult fetchTags(ByteString doc, ThumbnailSize thumbSize,
                                                    RegistryInitializer.Document.Change.ChangeKind changeBy) {
        return delegate.fetchTags(doc, thumbSize, changeBy);
    }
}
