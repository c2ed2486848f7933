/*
 * Holds one search row: a byte-string id, a result type, an optional title and an optional server
 * hit. Instances come only from the Builder, whose build requires an id and a type. The id's type
 * is worked out lazily from the id bytes. getIntentData turns either the hit's secret path or the
 * id into an intent URI string.
 */
package com.syrovio.search.model;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.core.ServerConfig;
import com.syrovio.core.util.Ids;
import com.syrovio.core.util.Urls;
import com.syrovio.proto.api;
import com.syrovio.proto.id;

public class SearchResult {
    private final ByteString id;
    /**
     * Cache for getIdType; it stays null for an empty id.
     */
    private id.Type idType;
    private final api.SearchRecentItemsData.SearchRecentItem.ResultType type;
    private final String title;
    private final api.SearchResponse.Hit hit;

    private SearchResult(ByteString id, api.SearchRecentItemsData.SearchRecentItem.ResultType type, String title,
            api.SearchResponse.Hit hit) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.hit = hit;
    }

    public ByteString getId() {
        return id;
    }

    public id.Type getIdType() {
        if (idType == null) {
            // An empty id, as on the header and spinner rows, has no id type, so this stays null
            // and the check runs again on each call.
            idType = id.size() == 0 ? null : Ids.getType(id);
        }
        return idType;
    }

    public api.SearchRecentItemsData.SearchRecentItem.ResultType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /** Returns null when there is neither a secret path nor an id. */
    @Nullable
    public String getIntentData(ServerConfig config) {
        Intent intent;
        // The hit's secret path wins over the id; the id is used as its UTF-8 text.
        if (hit != null && !hit.getSecretPath().isEmpty()) {
            intent = Urls.intentForId(hit.getSecretPath(), config);
        } else if (!id.isEmpty()) {
            intent = Urls.intentForId(id.toStringUtf8(), config);
        } else {
            return null;
        }
        // Serialized with the intent: scheme so the caller gets a plain string.
        return intent.toUri(android.content.Intent.URI_INTENT_SCHEME);
    }

    @Nullable
    public api.SearchResponse.Hit getHit() {
        return hit;
    }

    public static class Builder {
        private ByteString _id;
        private api.SearchRecentItemsData.SearchRecentItem.ResultType _type;
        private String _title;
        private api.SearchResponse.Hit _hit;

        public static Builder newItem(ByteString id) {
            return new Builder(id);
        }

        private Builder(ByteString id) {
            _id = id;
        }

        public Builder setType(api.SearchRecentItemsData.SearchRecentItem.ResultType type) {
            _type = type;
            return this;
        }

        public Builder setIdType(id.Type type) {
            return this;
        }

        public Builder setTitle(String title) {
            _title = title;
            return this;
        }

        public Builder setHit(@Nullable api.SearchResponse.Hit hit) {
            _hit = hit;
            return this;
        }

        public SearchResult build() {
            // Title and hit may stay null; a missing id or type throws IllegalStateException.
            Preconditions.checkState(_id != null && _type != null);
            return new SearchResult(_id, _type, _title, _hit);
        }
    }
}
