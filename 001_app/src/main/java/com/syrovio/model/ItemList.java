/*
 * Holds an array of sync ids for one server-side index and resolves each position to an item by
 * asking the owner's syncer connection. A list starts unloaded; applyIndex, on the main thread,
 * installs the ids, marks the list loaded, runs callbacks queued by whenLoaded and notifies the
 * syncer's listeners. Listeners registered through the list are attached under the current index
 * id, which updateIndexId moves to the new id named by a change record.
 */
package com.syrovio.model;
import com.google.protobuf.ByteString;
import com.syrovio.model.ModelStore;

import app.fetch.ThreadUtils;
import app.fetch.Logger2;
import app.proto.ChangeLog;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/** List of the sync ids of an index, resolved to items through the owner's syncer. */
public class ItemList implements Iterable {

    /** Tag for logging */
    private static final String TAG = Logger2.tag(ItemList.class);

    /** Callback for index updates */
    public interface Listener {
        public void onUpdate(ChangeLog.ChangeSet.FolderListener change);
    }

    /** Allows iteration over a list */
    private class ItemIterator implements Iterator {
        /** Current array position */
        private int index;

        /**
         * Starts before the first position so the first next() moves to 0.
         */
        ItemIterator() { index = -1; }

        @Override
        public boolean hasNext() { return index<size()-1; }

        @Override
        public Object next() {
            if (!hasNext()) throw new NoSuchElementException();
            // Goes through get, so a subclass that overrides get also changes what iteration
            // returns.
            return get(++index);
        }

        @Override
        public void remove() { throw new UnsupportedOperationException(); }
    }

    /** Id used to find the owner's syncer */
    private final ByteString ownerId;
    /** Current sync id of the index */
    private ByteString indexId;
    /** Sync ids of the items */
    ByteString[] ids;
    /** True once ids have been applied */
    private boolean loaded;
    /** Callbacks to run once loaded */
    private Set pendingCallbacks;

    static ByteString ownerIdOf(ItemList list) {
        return list.ownerId;
    }

    ItemList(ByteString ownerId, ByteString indexId) {
        this.ownerId = ownerId;
        this.indexId = indexId;
        // An empty array, so an index-backed list reports a count of zero until it loads.
        ids = new ByteString[0];
        loaded = false;
    }

    ItemList(ByteString ownerId) {
        this.ownerId = ownerId;
        indexId = null;
        // This form is for subclasses that take their count and ids from another source instead of
        // the ids array.
        ids = null;
        loaded = false;
    }

    public ByteString getOwnerId() { return ownerId; }

    public ByteString getIndexId() { return indexId; }

    public void updateIndexId(ChangeLog.ChangeSet.ChangeRecord change) {
        // The change must name the current id as its old or new id; otherwise checkState throws
        // IllegalStateException and the id is left as it was.
        com.google.common.base.Preconditions.checkState(change.getOldId().equals(indexId) || change.getNewId().equals(indexId));
        indexId = change.getNewId();
    }

    public final void registerListener(Listener listener) {
        // Registration and removal both use the index id current at the time of each call.
        ModelStore.getSyncer(ownerId).addChatListenerFor(listener, getIndexId());
    }

    public final void unregisterListener(Listener listener) {
        ModelStore.getSyncer(ownerId).removeChatListener(listener, getIndexId());

    }

    static ItemList load(ByteString ownerId, ByteString indexId) {
        // Asks for an initial window of 20 entries.
        return loadWithLimit(ownerId, indexId, 20);
    }

    static ItemList loadWithLimit(
            ByteString ownerId, ByteString indexId, int initial) {
        return ModelStore.getSyncer(ownerId).getConnection().getIndexView(
            indexId, initial);
    }

    ByteString getIdAt(int idx) { return ids[idx]; }

    public void pushIndex() {
        // The update runs later on the syncer's task queue and reads the ids field when it runs,
        // not when it is posted.
        ModelStore.getSyncer(ownerId).getTaskQueueValue().post(new Runnable() {
            @Override
            public void run() {
                ModelStore.getSyncer(ownerIdOf(ItemList.this)).
                    getConnection().updateRoots(ids);
            }
        });
    }

    public boolean isLoaded() { return loaded; }

    /** Run callback when list is loaded or now if already loaded */
    public void whenLoaded(Runnable callback) {
        // When already loaded the callback runs at once on the calling thread; otherwise it is
        // queued, and adding the same Runnable twice keeps one copy because the queue is a set.
        if (loaded) callback.run();
        else {
            if (pendingCallbacks==null) {
                pendingCallbacks = com.google.common.collect.Sets.newHashSet();
            }
            pendingCallbacks.add(callback);
        }
    }

    private void runPendingCallbacks() {
        if (pendingCallbacks==null) return;  // None to run

        // Clearing the field before running means each queued callback runs once, and later
        // whenLoaded calls never touch the set being iterated.
        Set callbacks = pendingCallbacks;
        pendingCallbacks = null;
        for (Iterator i=callbacks.iterator(); i.hasNext(); ) {
            ((Runnable) i.next()).run();
        }
    }

    /** Return the number of elements in the list */
    public int getCount() { return size(); }

    int size() { return ids.length; }

    @Override
    public ItemIterator iterator() { return new ItemIterator(); }

    public Object get(int index) {
        return getItem(ids[index], index);
    }

    public Object getItem(ByteString id, int index) {
        // The connection gets this list and the position along with the id.
        return ModelStore.getSyncer(ownerId).getConnection().lookupObjectWith(id, this, index);
    }

    public ByteString getIdOf(int index) {
        return peekIdAt(index);
    }

    ByteString peekIdAt(int index) {
        return ids[index];
    }

    public int indexOfId(ByteString id) {
        // Linear scan returning the first matching position, e.g. ids [a, b, a] give 0 for a; an
        // absent id gives -1.
        int result = 0;
        for (ByteString current : ids) {
            if (current.equals(id)) return result;
            result++;
        }
        return -1;
    }

    void applyIndex(DocumentSyncer syncer, ChangeLog.ChangeSet.FolderListener change, ByteString[] ids) {
        // Must run on the main thread, where the callbacks and listeners below are run.
        ThreadUtils.assertMainThread();
        // A null array keeps the previous ids and loaded state, but listeners are still told of
        // the change.
        if (ids!=null) {
            this.ids = ids;
            loaded = true;
            runPendingCallbacks();
            Logger2.d(TAG, "Index "+indexId.toStringUtf8()+" updated with "+ids.length+" ids");
        }
        syncer.notifyChatListeners(change);
    }

    @Override
    public String toString() { return TAG+String.format("(count=%d)", getCount()); }

}
