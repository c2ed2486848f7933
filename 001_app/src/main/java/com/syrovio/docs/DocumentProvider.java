/*
 * Contract for loading, updating and reading the current ListDataSource, and for collecting its
 * items with recent-folder and live-chat-tag filters.
 */
package com.syrovio.docs;

import com.google.protobuf.ByteString;

import java.util.List;

public interface DocumentProvider {
    ListDataSource load(ByteString idHex);
    ListDataSource update(ByteString keyIfOwner, ListDataSource dataSource);

    List collectItems(ListDataSource dataSource, boolean recentFolderOnly,
                                               boolean includeLiveChatsTag);
    ListDataSource current();
}
