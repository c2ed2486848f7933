/*
 * Defines the fixed thread lists shown as inboxes. Each nested subclass picks one native thread
 * index and pairs it with a view id and a display label. All four read from the database's threads
 * table and pass no base id, so none of them is scoped to a parent object.
 */
package com.syrovio.data;

import com.syrovio.core.Syncer;
import com.syrovio.docs.Quip;
import com.syrovio.quip.R;

/**
 * An Inbox is an index of threads with a view id and a display label.
 */
public abstract class Inbox extends TableIndex<DbThread> {
    private int _viewId;
    private String _label;

    /**
     * Private, so only the nested subclasses can build an Inbox. The label is resolved from the
     * app resources once, here, and stored as a plain string.
     */
    private Inbox(int viewId, int label) {
        super(Syncer.get().getDatabase().getThreads(), kNoId);
        _viewId = viewId;
        _label = Quip.getAppContext().getResources().getString(label);
    }

    public int viewId() { return _viewId; }
    public String label() { return _label; }

    public static class All extends Inbox {
        public All() { super(R.id.inbox_all, R.string.inbox_all); }
        @Override long getIndexPtr(IndexesJni indexes, byte[] baseId) {
            return indexes.Inbox();
        }
    }

    public static class Unread extends Inbox {
        public Unread() { super(R.id.inbox_unread, R.string.inbox_unread); }
        @Override long getIndexPtr(IndexesJni indexes, byte[] baseId) {
            return indexes.InboxUnread();
        }
    }

    public static class Private extends Inbox {
        public Private() { super(R.id.inbox_private, R.string.inbox_private); }
        @Override long getIndexPtr(IndexesJni indexes, byte[] baseId) {
            return indexes.InboxPrivate();
        }
    }

    public static class GroupChats extends Inbox {
        /**
         * Passes view id 0, unlike the other three, which pass a resource id.
         */
        public GroupChats() { super(0, R.string.group_chats); }
        @Override long getIndexPtr(IndexesJni indexes, byte[] baseId) {
            return indexes.InboxGroupChats();
        }
    }
}
