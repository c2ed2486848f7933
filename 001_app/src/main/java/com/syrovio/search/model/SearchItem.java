package com.syrovio.search.model;

import android.content.Intent;
import android.net.Uri;

import app.fetch.PathUtils;
import app.proto.SettingsProto.Batch;
import app.proto.SettingsProto.ChatList.ChatItem.ItemType;
import app.proto.SyncModel.ObjectType;
import com.google.protobuf.ByteString;
import web.UrlProvider;

/**
 * One row of the search tab's results: the id of the object found, its object type, the kind of
 * row, a title and the full-text hit. Header and spinner rows have an empty id and no type. The
 * object type is derived from the id when first asked for.
 */
public class SearchItem {
    private final ByteString jid;
    private ObjectType objectType;
    private final ItemType kind;
    private final String text;
    private final Batch.Item media;

    private SearchItem(Builder builder) {
        this.jid = builder.jid;
        this.kind = builder.kind;
        this.text = builder.text;
        this.media = builder.media;
    }

    public ByteString getJid() {
        return jid;
    }

    public ObjectType getObjectType() {
        if (objectType == null && !jid.isEmpty()) {
            objectType = PathUtils.typeOf(jid.toStringUtf8());
        }
        return objectType;
    }

    public ItemType getKind() {
        return kind;
    }

    public String getText() {
        return text;
    }

    public Batch.Item getMedia() {
        return media;
    }

    /**
     * The link that opens the result: an intent: URI for the app's quip:// link of its id, which
     * EntityActivity opens.
     */
    public String getLink(UrlProvider urls) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("quip://" + jid.toStringUtf8()))
            .toUri(Intent.URI_INTENT_SCHEME);
    }

    public static class Builder {
        private final ByteString jid;
        private ItemType kind;
        private String text;
        private Batch.Item media;

        private Builder(ByteString jid) {
            this.jid = jid;
        }

        public static Builder of(ByteString jid) {
            return new Builder(jid);
        }

        /** The type is the id's own, so the one given is not kept. */
        public Builder setObjectType(ObjectType objectType) {
            return this;
        }

        public Builder setKind(ItemType kind) {
            this.kind = kind;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setMedia(Batch.Item media) {
            this.media = media;
            return this;
        }

        public SearchItem build() {
            return new SearchItem(this);
        }
    }
}
