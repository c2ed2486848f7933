/*
 * Keeps a chained hash table of WeakEntry objects, each a WeakReference to its key registered with
 * one ReferenceQueue. Keys are bucketed by secondaryIdentityHash, and a null key sits in bucket 0
 * with a flag. get, put, remove, size and the view getters first drain the queue through
 * expungeStaleEntries, unlinking entries whose keys were collected. View iterators walk the same
 * table, skip entries whose key is gone, and fail on structural changes made outside them. The
 * table doubles when the entry count passes three quarters of its length.
 */
package app.fetch;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * A {@link Map} implementation like {@link java.util.WeakHashMap} that holds its
 * keys weakly and compares them by identity via {@code ==} instead of
 * {@link Object#equals(Object)}.
 */
public class WeakKeyHashMap extends AbstractMap implements Map {

    /**
     * Created on first request and then reused; both are live views backed by this map.
     */
    private Set keySetView;
    private Collection valuesView;

    /**
     * The hash is taken once from the key, so the entry can still be found in its bucket after the
     * key is cleared. nullKey separates a stored null key from a collected one, since get()
     * returns null for both.
     */
    private static final class WeakEntry extends WeakReference implements Map.Entry {
        interface EntryTransform { Object transform(Map.Entry entry); }

        WeakEntry next;
        final int hash;
        Object value;
        boolean nullKey;  // true when this entry holds the null key

        WeakEntry(Object theKey, Object theValue, ReferenceQueue queue) {
            super(theKey, queue);
            nullKey = (theKey == null);
            hash = nullKey ? 0 : com.syrovio.core.util.QuipCollections.secondaryIdentityHash(theKey);
            value = theValue;
        }
        
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry)o;
            return super.get() == entry.getKey()
                    && (value == null ? value == entry.getValue() : value.equals(entry.getValue()));
        }

        @Override
        public Object getKey() { return super.get(); }
        
        @Override
        public Object getValue() { return value; }
        
        @Override
        public int hashCode() { return hash + (value == null ? 0 : value.hashCode()); }
        
        @Override
        public Object setValue(Object newValue) {
            Object res = value;
            value = newValue;
            return res;
        }
        
        @Override
        public String toString() { return super.get() + "=" + value; }
    }

    /**
     * Walks buckets from index 0 upward and each chain from its head. nextKey keeps a strong
     * reference to the pending key between hasNext and next, so the key cannot be collected in
     * that gap.
     */
    class WeakEntryIterator implements Iterator {
        private int index = 0;
        private WeakEntry lastReturned;
        private WeakEntry nextEntry;
        private Object nextKey;
        final WeakEntry.EntryTransform transform;
        private int expectedModCount = modCount;

        WeakEntryIterator(WeakEntry.EntryTransform theTransform) { transform = theTransform; }

        @Override
        public boolean hasNext() {
            // A pending entry whose key is already held, or which holds the null key, is returned
            // as is, so repeated hasNext calls do not advance.
            if (nextEntry != null && (nextKey != null || nextEntry.nullKey)) {
                return true;
            }
            while (true) {
                if (nextEntry == null) {
                    while (true) {
                        if (index >= table.length) {
                            break;
                        }
                        int i = index;
                        index = i + 1;
                        WeakEntry next = table[i];
                        nextEntry = next;
                        if (next != null) {
                            break;
                        }
                    }
                    if (nextEntry == null) {
                        return false;
                    }
                }
                // Entries whose key has been cleared but not yet expunged are skipped here, except
                // the null-key entry, whose referent is always null.
                nextKey = nextEntry.get();
                if (nextKey != null) {
                    return true;
                }
                if (nextEntry.nullKey) {
                    return true;
                }
                nextEntry = nextEntry.next;
            }
        }

        @Override
        public Object next() {
            // Changes made by this iterator's own remove are matched in expectedModCount; any
            // other structural put, remove or clear since creation fails here.
            if (expectedModCount != modCount) {
                throw new ConcurrentModificationException();
            }
            if (hasNext()) {
                lastReturned = nextEntry;
                nextEntry = nextEntry.next;
                Object result = transform.transform(lastReturned);
                // Releases the strong reference so the returned key is held only by the caller.
                nextKey = null;
                return result;
            }
            throw new NoSuchElementException();
        }

        /**
         * removeEntry raises modCount by one when it unlinks the entry, and expectedModCount
         * follows, so the iterator stays usable.
         */
        @Override
        public void remove() {
            if (expectedModCount != modCount) {
                throw new ConcurrentModificationException();
            }
            if (lastReturned == null) {
                throw new IllegalStateException();
            }
            removeEntry(lastReturned);
            lastReturned = null;
            expectedModCount++;
        }
    }

    private final ReferenceQueue queue;
    /**
     * Counts structural changes for the iterators' checks; replacing a value in put does not
     * change it.
     */
    volatile int modCount;
    /**
     * Kept in ten-thousandths, so 7500 is a factor of 0.75.
     */
    private final int loadFactor;
    private int threshold;
    int size;
    /**
     * A key lands in bucket (hash & Integer.MAX_VALUE) % table.length, which clears the sign bit
     * so the index is never negative.
     */
    WeakEntry[] table;

    public WeakKeyHashMap() {
        this(16);
    }

    /**
     * Capacity 0 becomes a one-bucket table, because the modulo in every lookup needs a non-zero
     * length.
     */
    public WeakKeyHashMap(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity < 0: " + capacity);
        }
        this.size = 0;
        this.table = newTable(capacity == 0 ? 1 : capacity);
        this.loadFactor = 7500;
        updateThreshold();
        this.queue = new ReferenceQueue();
    }

    private void updateThreshold() {
        // The long arithmetic keeps large lengths from overflowing int. For 16 buckets the
        // threshold is 16 * 7500 / 10000 = 12; for one bucket it is 0, so the first put doubles to
        // two buckets with threshold 1.
        threshold = (int) ((long) table.length * loadFactor / 10000L);
    }

    private static WeakEntry[] newTable(int size) {
        return new WeakEntry[size];
    }

    /**
     * AbstractMap.putAll adds entries one at a time through this class's put, so each copied key
     * is held weakly and matched by identity.
     */
    private void copyFrom(Map map) {
        if (map.entrySet() != null) {
            super.putAll(map);
        }
    }

    /**
     * Relinks every entry into a table of twice the length, reversing each chain's order; this
     * includes entries whose key is cleared but not yet expunged. The stored hash picks the new
     * bucket, and removeEntry later recomputes the bucket the same way.
     */
    private void rehash() {
        int newCapacity = 2 * table.length;
        if (newCapacity == 0) {
            newCapacity = 1;
        }
        WeakEntry[] newData = newTable(newCapacity);
        WeakEntry[] oldData = table;
        for (int i = 0; i < oldData.length; i++) {
            WeakEntry e = oldData[i];
            while (e != null) {
                int index;
                if (e.nullKey) {
                    index = 0;
                } else {
                    index = (e.hash & Integer.MAX_VALUE) % newCapacity;
                }
                WeakEntry next = e.next;
                e.next = newData[index];
                newData[index] = e;
                e = next;
            }
        }
        table = newData;
        updateThreshold();
    }

    /**
     * Same search as get, but returns the entry itself or null. For a null key the flag is
     * checked, because entries with collected keys also return null from get().
     */
    WeakEntry getEntry(Object key) {
        expungeStaleEntries();
        WeakEntry result;
        if (key != null) {
            result = table[(com.syrovio.core.util.QuipCollections.secondaryIdentityHash(key) & Integer.MAX_VALUE) % table.length];
            while (result != null) {
                if (key == result.get()) {
                    break;
                }
                result = result.next;
            }
        } else {
            result = table[0];
            while (result != null) {
                if (result.nullKey) {
                    break;
                }
                result = result.next;
            }
        }
        return result;
    }

    /**
     * Does nothing when empty, so modCount changes only if entries existed; references already
     * queued are drained because the entries they belong to are gone from the table.
     */
    @Override
    public void clear() {
        if (size > 0) {
            size = 0;
            Arrays.fill(table, null);
            modCount++;
            while (queue.poll() != null) { /* continue clearing the queue */ }
        }
    }

    @Override
    public boolean containsKey(Object o) {
        return (getEntry(o) != null);
    }

    /**
     * Scans buckets from the last one down, comparing with equals, or with == for null; entries
     * with a collected key that are still linked are ignored.
     */
    @Override
    public boolean containsValue(Object value) {
        expungeStaleEntries();
        if (value != null) {
            for (int i = table.length-1; i >= 0; i--) {
                WeakEntry entry = table[i];
                while (entry != null) {
                    if (entry.get() != null || entry.nullKey) {
                        if (value.equals(entry.value)) {
                            return true;
                        }
                    }
                    entry = entry.next;
                }
            }
        } else {
            for (int i = table.length-1; i >= 0; i--) {
                WeakEntry entry = table[i];
                while (entry != null) {
                    if (entry.get() != null || entry.nullKey) {
                        if (entry.value == null) {
                            return true;
                        }
                    }
                    entry = entry.next;
                }
            }
        }
        return false;
    }

    /**
     * Each polled reference is a WeakEntry, since every entry is built with this queue.
     * removeEntry ignores an entry no longer in its chain, so an entry already removed is not
     * subtracted from size twice.
     */
    void expungeStaleEntries() {
        // Expunging collected keys is not a caller modification, so open iterators stay valid.
        int savedModCount = modCount;
        while (true) {
            WeakEntry entry = (WeakEntry) queue.poll();
            if (entry == null) {
                modCount = savedModCount;
                return;
            }
            removeEntry(entry);
        }
    }

    @Override
    public Set entrySet() {
        // contains first finds the stored entry by key identity, so an entry with an equal but
        // distinct key object does not match. Values are then compared through the given entry's
        // equals.
        class EntrySet extends AbstractSet {
            @Override
            public void clear() { WeakKeyHashMap.this.clear(); }
            @Override
            public boolean contains(Object o) {
                if (o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry)o;
                    WeakEntry testEntry = getEntry(entry.getKey());
                    if (testEntry != null && (testEntry.get() != null || testEntry.nullKey)) {
                        return o.equals(testEntry);
                    }
                }
                return false;
            }
            @Override
            public Iterator iterator() {
                return new WeakEntryIterator(new WeakEntry.EntryTransform() {
                    public Map.Entry transform(Map.Entry entry) {
                        return entry;
                    }
                });
            }
            @Override
            public boolean remove(Object o) {
                if (contains(o)) {
                    WeakKeyHashMap.this.remove(((Map.Entry) o).getKey());
                    return true;
                }
                return false;
            }
            @Override
            public int size() { return WeakKeyHashMap.this.size(); }
        }
        // Unlike keySet and values, a new EntrySet is made on every call.
        expungeStaleEntries();
        return new EntrySet();
    }

    /**
     * A null result means either no mapping or a mapping to null; containsKey tells these apart.
     */
    @Override
    public Object get(Object o) {
        expungeStaleEntries();
        WeakEntry result;
        if (o != null) {
            result = table[(com.syrovio.core.util.QuipCollections.secondaryIdentityHash(o) & Integer.MAX_VALUE) % table.length];
            while (result != null) {
                if (o == result.get()) {
                    break;
                }
                result = result.next;
            }
        } else {
            result = table[0];
            while (result != null) {
                if (result.nullKey) {
                    break;
                }
                result = result.next;
            }
        }
        if (result != null) {
            return result.value;
        }
        return null;
    }

    /**
     * Finds the bucket from the hash stored in the entry rather than from its key, which may
     * already be collected, and unlinks by entry identity. modCount and size change only if the
     * entry is found.
     */
    void removeEntry(WeakEntry e) {
        WeakEntry entry;
        int index = (e.hash & Integer.MAX_VALUE) % this.table.length;
        WeakEntry last = null;
        WeakEntry current = this.table[index];
        while (current != null) {
            if (e == current) {
                this.modCount++;
                if (last == null) {
                    this.table[index] = current.next;
                } else {
                    last.next = current.next;
                }
                this.size--;
                return;
            }
            entry = current.next;
            last = current;
            current = entry;
        }
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    /**
     * The view's remove checks containsKey first, so it reports true even for a key mapped to
     * null.
     */
    @Override
    public Set keySet() {
        expungeStaleEntries();
        if (keySetView == null) {
            keySetView = new AbstractSet() {
                @Override
                public void clear() { WeakKeyHashMap.this.clear(); }
                @Override
                public boolean contains(Object o) {
                    return containsKey(o);
                }
                @Override
                public Iterator iterator() {
                    return new WeakEntryIterator(new WeakEntry.EntryTransform() {
                        public Object transform(Map.Entry entry) {
                            return entry.getKey();
                        }
                    });
                }
                @Override
                public boolean remove(Object o) {
                    if (containsKey(o)) {
                        WeakKeyHashMap.this.remove(o);
                        return true;
                    }
                    return false;
                }
                @Override
                public int size() { return WeakKeyHashMap.this.size(); }
            };
        }
        return keySetView;
    }

    /**
     * A new key raises size before the threshold check. With 16 buckets, the 13th key gives 13 >
     * 12, doubles the table to 32 buckets and sets the threshold to 24. The index is then
     * recomputed for the new length before the entry is linked at the head of its chain.
     */
    @Override
    public Object put(Object key, Object value) {
        expungeStaleEntries();
        WeakEntry entry;
        int index = 0;
        if (key != null) {
            index = (com.syrovio.core.util.QuipCollections.secondaryIdentityHash(key) & Integer.MAX_VALUE) % table.length;
            entry = table[index];
            while (entry != null && key != entry.get()) {
                entry = entry.next;
            }
        } else {
            entry = table[0];
            while (entry != null && !entry.nullKey) {
                entry = entry.next;
            }
        }

        if (entry == null) {
            modCount++;
            if (++size > threshold) {
                rehash();
                index = key != null ? (Integer.MAX_VALUE&com.syrovio.core.util.QuipCollections.secondaryIdentityHash(key)) % table.length : 0;
            }

            entry = new WeakEntry(key, value, queue);
            entry.next = table[index];
            table[index] = entry;
            return null;
        } else {
            // Replacing a value keeps the existing entry and key reference and returns the old
            // value.
            Object result = entry.value;
            entry.value = value;
            return result;
        }
    }

    @Override
    public void putAll(Map map) {
        copyFrom(map);
    }

    @Override
    public Object remove(Object o) {
        WeakEntry entry;
        WeakEntry previous;
        WeakEntry next;
        int index = 0;
        expungeStaleEntries();
        if (o != null) {
            index = (com.syrovio.core.util.QuipCollections.secondaryIdentityHash(o) & Integer.MAX_VALUE) % this.table.length;
            entry = this.table[index];
            previous = null;
            while (entry != null && o != entry.get()) {
                next = entry.next;
                previous = entry;
                entry = next;
            }
        } else {
            entry = this.table[0];
            previous = null;
            while (entry != null && !entry.nullKey) {
                next = entry.next;
                previous = entry;
                entry = next;
            }
        }
        if (entry != null) {
            modCount++;
            // No predecessor means the entry heads its bucket; for the null key the index is still
            // 0, the bucket put uses.
            if (previous == null) {
                this.table[index] = entry.next;
            } else {
                previous.next = entry.next;
            }
            size--;
            return entry.value;
        }
        return null;
    }

    /**
     * Keys that were collected but whose references are not yet queued still count until a later
     * call expunges them.
     */
    @Override
    public int size() {
        expungeStaleEntries();
        return size;
    }

    /**
     * Cached like keySet; contains scans every bucket through containsValue.
     */
    @Override
    public Collection values() {
        expungeStaleEntries();
        if (valuesView == null) {
            valuesView = new AbstractCollection() {
                @Override
                public void clear() { WeakKeyHashMap.this.clear(); }
                @Override
                public boolean contains(Object o) { return WeakKeyHashMap.this.containsValue(o); }
                @Override
                public Iterator iterator() {
                    return new WeakEntryIterator(new WeakEntry.EntryTransform() {
                        public Object transform(Map.Entry entry) {
                            return entry.getValue();
                        }
                    });
                }
                @Override
                public int size() { return WeakKeyHashMap.this.size(); }
            };
        }
        return valuesView;
    }
}
