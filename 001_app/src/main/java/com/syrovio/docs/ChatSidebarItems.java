package com.syrovio.docs;

import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.model.Index;
import com.syrovio.model.Syncer;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The chats of the nav bar: the user's direct messages followed by the inbox channels. The
 * listener hears every change of those two indexes and of the threads in them; the counts are read
 * from the cache that updateCacheOnChange rebuilds.
 */
class ChatSidebarItems {

    interface Listener extends Index.Listener, DbObject.Listener {
    }

    private final Listener _listener;
    private final Index<DbThread> _directMessages;
    private final Index<DbThread> _channels;
    private final List<DbThread> _items = new ArrayList<>();
    private final Set<ByteString> _listened = new HashSet<>();

    ChatSidebarItems(Listener listener, Syncer syncer) {
        _listener = listener;
        _directMessages = syncer.getIndexes().getDirectMessages();
        _channels = syncer.getIndexes().getInboxChannels();
        _directMessages.addIndexListener(listener);
        _channels.addIndexListener(listener);
        updateCacheOnChange();
    }

    /** Rebuilds the cached chats from both indexes, listening to each thread once. */
    public void updateCacheOnChange() {
        _items.clear();
        for (Index<DbThread> index : new Index[] {_directMessages, _channels}) {
            index.loadAll();
            for (DbThread thread : index) {
                if (thread == null) {
                    continue;
                }
                _items.add(thread);
                if (_listened.add(thread.getId())) {
                    thread.addObjectListener(_listener);
                }
            }
        }
    }

    /** Removes the listener from both indexes and from each thread it was added to. */
    void removeListeners(Syncer syncer) {
        syncer.removeIndexListener(_listener, _directMessages.id());
        syncer.removeIndexListener(_listener, _channels.id());
        for (ByteString id : _listened) {
            syncer.removeObjectListener(_listener, id);
        }
    }

    /** Counts the loaded chats with unread messages among the first {@code limit} chats. */
    public int getUnreadCount(int limit) {
        int count = 0;
        for (int i = 0; i < _items.size() && i < limit; i++) {
            DbThread thread = _items.get(i);
            if (!thread.isLoading() && thread.getUnreadCount() > 0) {
                count++;
            }
        }
        return count;
    }
}
