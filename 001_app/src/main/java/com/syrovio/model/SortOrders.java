/*
 * Comparators for sorting cache states, either by title or by the best-ranked contact among their
 * paths, and for ranking contacts through a chain of tie-breakers. Titles and names go through
 * CASE_INSENSITIVE_ORDER, which replaces null or empty text with "~". The comparators are
 * raw-typed, so callers must pass the element type each one casts to.
 */
package com.syrovio.model;

import app.proto.MessageTypes;

import java.util.Comparator;
import java.util.Iterator;

public abstract class SortOrders {
    // Picks the contact that ranks highest under UNREAD_FIRST_ORDER among the cache state's paths.
    public static LocalContacts.Contact latestItem(MessageTypes.CacheState cacheState, DocumentSyncer documentSyncer) {
        LocalContacts.Contact latestContact = null;
        Iterator itor = cacheState.getPathsList().iterator();
        while(itor.hasNext()) {
            String nextPath = (String) itor.next();
            if (UNREAD_FIRST_ORDER.compare(latestContact, documentSyncer.getNotificationHandler().getContact(nextPath)) < 0) {
                latestContact = documentSyncer.getNotificationHandler().getContact(nextPath);
            }
        }
        return latestContact;
    }

    /**
     * Each comparison recomputes latestItem for both states, so its cost grows with the number of
     * paths.
     */
    public static Comparator orderByLatest(final DocumentSyncer documentSyncer) {
        return new Comparator<MessageTypes.CacheState>() {
            public int compareItems(MessageTypes.CacheState a, MessageTypes.CacheState b) {
                return SortOrders.UNREAD_FIRST_ORDER.compare(SortOrders.latestItem(a, documentSyncer), SortOrders.latestItem(b, documentSyncer));
            }

            @Override
            public int compare(MessageTypes.CacheState first, MessageTypes.CacheState second) {
                return compareItems(first, second);
            }
        };
    }

    /**
     * Orders cache states by title with the shared case-insensitive order. The field is read only
     * when compare runs, after class initialisation has set it.
     */
    public static final Comparator ITEM_ORDER = new Comparator<MessageTypes.CacheState>() {
        public int compareItems(MessageTypes.CacheState a, MessageTypes.CacheState b) {
            return SortOrders.CASE_INSENSITIVE_ORDER.compare(a.getTitle(), b.getTitle());
        }

        @Override
        public int compare(MessageTypes.CacheState first, MessageTypes.CacheState second) {
            return compareItems(first, second);
        }
    };
    /**
     * Ascending order with these tie-breakers: null below non-null, empty name below non-empty,
     * unstarred below starred, fewer timesContacted below more. On a full tie the names compare in
     * reverse. For example, two named, unstarred contacts reached 3 and 5 times give a negative
     * result, so the second ranks higher.
     */
    public static final Comparator UNREAD_FIRST_ORDER = new Comparator<LocalContacts.Contact>() {

        private int booleanScore(boolean value) {
            return value ? 1 : 0;
        }

        private int nameScore(LocalContacts.Contact contact) {
            return booleanScore(!contact.name.isEmpty());
        }

        private int nullScore(Object value) {
            return booleanScore(value != null);
        }

        private int starredScore(LocalContacts.Contact contact) {
            return booleanScore(contact.starred);
        }

        public int compareContacts(LocalContacts.Contact first, LocalContacts.Contact second) {
            int result;
            // The identity check returns 0 when both are null, so later steps only read fields
            // when the null scores differ or both are non-null.
            if (first == second) {
                result = 0;
            } else {
                result = Integer.compare(this.nullScore(first), this.nullScore(second));
                if (result == 0) {
                    result = Integer.compare(this.nameScore(first), this.nameScore(second));
                    if (result == 0) {
                        result = Integer.compare(this.starredScore(first), this.starredScore(second));
                        if (result == 0) {
                            result = Integer.compare(first.timesContacted, second.timesContacted);
                            if (result == 0) {
                                result = SortOrders.CASE_INSENSITIVE_ORDER.compare(second.name, first.name);
                            }
                        }
                    }
                }
            }

            return result;
        }

        @Override
        public int compare(LocalContacts.Contact first, LocalContacts.Contact second) {
            return compareContacts(first,second);
        }
    };
    /**
     * For example, compare(null, "abc") compares "~" with "abc" and is positive.
     */
    public static final Comparator CASE_INSENSITIVE_ORDER = new Comparator<String>() {

        // Null and empty strings sort after other text.
        private String normalize(String text) {
            return (text == null || text.length() == 0) ? "~" : text;
        }

        public int compareStrings(String first, String second) {
            return this.normalize(first).compareToIgnoreCase(this.normalize(second));
        }

        @Override
        public int compare(String first, String second) {
            return compareStrings(first,second);
        }
    };

}
