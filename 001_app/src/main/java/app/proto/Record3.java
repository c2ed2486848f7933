/*
 * Holds a record of four optional text fields and a repeated list of Entry key/value messages, and
 * reads and writes them under field numbers 1 to 5. The parsing constructor, reached through the
 * static parser, fills fields and presence bits straight from input. RecordBuilder and
 * EntryBuilder collect values and copy them into new messages through the package-level set and
 * ref helpers. Text fields hold either a String or an e2.g_2, and the getters turn the latter into
 * a String. Hash and encoded size are computed once and kept in the inherited fields g and h.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Record3 extends e2.u_2 implements e2.K_2 {
    /**
     * Shared instance built by the no-argument constructor: every text field is empty, entries is
     * an empty list and no presence bit is set. The methods c and mergeRecord recognise it by
     * identity.
     */
    private static final Record3 defaultInstance = new Record3();

    /**
     * Each call to e builds a new Record3 by running the parsing constructor over input with the
     * given extensions.
     */
    public static final e2.O_2 parser = new e2.c_2() {
        @Override
        public Record3 e(e2.h_2 input, e2.q_2 extensions) throws e2.x_2 {
            return new Record3(input, extensions);
        }
    };

    /**
     * Cache for w: -1 means not yet checked and 1 means checked; w stores 1 on its first call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Each text field holds either a String or an e2.g_2; the getters replace the e2.g_2 with its
     * String when G returns true.
     */
    private volatile Object title;
    private volatile Object subtitle;
    /**
     * Entry messages for field 3. The parsing constructor leaves this list either empty or wrapped
     * unmodifiable, and RecordBuilder.d wraps its own private copy before handing it over.
     */
    private List entries;
    private volatile Object summary;
    private volatile Object notes;
    // Presence bits: 1 title, 2 subtitle, 4 summary, 8 notes.
    private int bits;

    /**
     * Starts from the default instance, whose c returns a fresh empty RecordBuilder.
     */
    public static RecordBuilder newBuilder() {
        return Record3.getDefaultInstance().c();
    }

    /**
     * Returns a builder filled by mergeRecord with every set field, the entries and i of
     * prototype; a default-instance prototype leaves the builder empty.
     */
    public static RecordBuilder newBuilder(Record3 prototype) {
        return Record3.getDefaultInstance().c().mergeRecord(prototype);
    }

    /**
     * Package-level helpers used by the builders: the ref methods return the stored String or
     * e2.g_2 without converting it, and the set methods write fields of a freshly built message
     * directly.
     */
    static Object summaryRef(Record3 s) {
        return s.summary;
    }

    static List entriesOf(Record3 s) {
        return s.entries;
    }

    static Object notesRef(Record3 s) {
        return s.notes;
    }

    static Object titleRef(Record3 s) {
        return s.title;
    }

    static Object subtitleRef(Record3 s) {
        return s.subtitle;
    }

    /**
     * Overwrites all presence bits at once; RecordBuilder.d passes the message bit layout here,
     * not its own.
     */
    static void setBits(Record3 s, int value) {
        s.bits = value;
    }

    static void setSummary(Record3 s, Object value) {
        s.summary = value;
    }

    static void setEntries(Record3 s, List value) {
        s.entries = value;
    }

    static void setNotes(Record3 s, Object value) {
        s.notes = value;
    }

    static void setTitle(Record3 s, Object value) {
        s.title = value;
    }

    static void setSubtitle(Record3 s, Object value) {
        s.subtitle = value;
    }

    public static Record3 getDefaultInstance() {
        return defaultInstance;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ImageProto.getRecordDescriptor();
    }

    /**
     * Returns the stored String, or converts the stored e2.g_2 with U. The String replaces the
     * stored value only when G returns true; otherwise every call converts again. An unset field
     * returns its empty default.
     */
    public String getSummary() {
        Object ref = summary;
        if (ref instanceof String) {
            return (String) ref;
        }
        e2.g_2 bs = (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
            summary = s;
        }
        return s;
    }

    public int getEntriesCount() {
        return entries.size();
    }

    /**
     * Returns the stored list itself, so callers see the same list object the message holds.
     */
    public List getEntriesList() {
        return entries;
    }

    /**
     * Same conversion and caching as getSummary, applied to notes.
     */
    public String getNotes() {
        Object ref = notes;
        if (ref instanceof String) {
            return (String) ref;
        }
        e2.g_2 bs = (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
            notes = s;
        }
        return s;
    }

    public String getTitle() {
        Object ref = title;
        if (ref instanceof String) {
            return (String) ref;
        }
        e2.g_2 bs = (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
            title = s;
        }
        return s;
    }

    public String getSubtitle() {
        Object ref = subtitle;
        if (ref instanceof String) {
            return (String) ref;
        }
        e2.g_2 bs = (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
            subtitle = s;
        }
        return s;
    }

    /**
     * True only when the parser saw tag 34 or a builder had its summary bit 8 set. A summary equal
     * to the empty string can still count as present.
     */
    public boolean hasSummary() {
        return (bits & 0x00000004) != 0;
    }

    public boolean hasNotes() {
        return (bits & 0x00000008) != 0;
    }

    public boolean hasTitle() {
        return (bits & 0x00000001) != 0;
    }

    public boolean hasSubtitle() {
        return (bits & 0x00000002) != 0;
    }

    /**
     * Ignores this message's contents and returns an empty builder.
     */
    @Override
    public RecordBuilder p() {
        return newBuilder();
    }

    /**
     * Creates a RecordBuilder attached to the given parent.
     */
    @Override
    protected RecordBuilder b0(e2.u_2.c_2 parent) {
        return new RecordBuilder(parent);
    }

    /**
     * Returns a builder copied from this message. The default instance gets a fresh builder
     * instead, because merging it would return at once anyway.
     */
    @Override
    public RecordBuilder c() {
        return this == Record3.getDefaultInstance() ? new RecordBuilder() : new RecordBuilder().mergeRecord(this);
    }

    /**
     * Looks up the accessor table for Record3 with RecordBuilder through ImageProto.
     */
    @Override
    protected e2.u_2.f_2 V() {
        return ImageProto.getRecordFieldAccessorTable().d(Record3.class, RecordBuilder.class);
    }

    /**
     * Compares presence flags first and each text value only when it is present, then the entry
     * lists element by element, and finally i. Any object that is not a Record3 goes to
     * super.equals.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Record3)) {
            return super.equals(obj);
        }
        Record3 other = (Record3) obj;

        boolean result = true;
        result = result && (hasTitle() == other.hasTitle());
        if (hasTitle()) {
            result = result && getTitle()
                    .equals(other.getTitle());
        }
        result = result && (hasSubtitle() == other.hasSubtitle());
        if (hasSubtitle()) {
            result = result && getSubtitle()
                    .equals(other.getSubtitle());
        }
        result = result && getEntriesList()
                .equals(other.getEntriesList());
        result = result && (hasSummary() == other.hasSummary());
        if (hasSummary()) {
            result = result && getSummary()
                    .equals(other.getSummary());
        }
        result = result && (hasNotes() == other.hasNotes());
        if (hasNotes()) {
            result = result && getNotes()
                    .equals(other.getNotes());
        }
        result = result &&
                i.equals(other.i);
        return result;
    }

    /**
     * Mixes in the descriptor, then the number and value hash of each set field, with entries
     * counted only when the list is non-empty, and finally i. The result is kept in g, where 0
     * means not computed, so a hash of exactly 0 is computed again on each call.
     */
    @Override
    public int hashCode() {
        int g = this.g;
        if (g != 0) {
            return g;
        }
        // With only title set, the steps are: 41, then 19 times that plus the descriptor hash,
        // then 37 times plus 1, then 53 times plus the title hash, and finally 29 times plus the
        // hash of i.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasTitle()) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getTitle().hashCode();
        }
        if (hasSubtitle()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getSubtitle().hashCode();
        }
        if (getEntriesCount() > 0) {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getEntriesList().hashCode();
        }
        if (hasSummary()) {
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getSummary().hashCode();
        }
        if (hasNotes()) {
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getNotes().hashCode();
        }
        hash = (29 * hash) + this.i.hashCode();
        this.g = hash;
        return hash;
    }

    /**
     * Returns the encoded byte size, cached in h, where -1 means not yet computed. It adds the
     * size of each set text field, of every entry under number 3 and of i.
     */
    @Override
    public int j() {
        int size = this.h;
        if (size != -1) return size;

        size = 0;
        if ((bits & 0x00000001) != 0) {
            size += e2.u_2.M(1, title);
        }
        if ((bits & 0x00000002) != 0) {
            size += e2.u_2.M(2, subtitle);
        }
        // Entries have no presence bit: every element is counted, and none are when the list is
        // empty.
        for (int i = 0; i < entries.size(); i++) {
            size += e2.i_2.E(3, (e2.I_2) entries.get(i));
        }
        if ((bits & 0x00000004) != 0) {
            size += e2.u_2.M(4, summary);
        }
        if ((bits & 0x00000008) != 0) {
            size += e2.u_2.M(5, notes);
        }
        size += this.i.j();
        this.h = size;
        return size;
    }

    /**
     * Returns i, the same value that equals, hashCode, j and t fold in.
     */
    @Override
    public final e2.c0_2 n() {
        return i;
    }

    /**
     * Writes the set fields in number order 1 to 5, with one field-3 record per entry, then writes
     * i. Presence bits decide which text fields appear, matching what j counts.
     */
    @Override
    public void t(e2.i_2 output) throws IOException {
        if ((bits & 0x00000001) != 0) {
            e2.u_2.i0(output, 1, title);
        }
        if ((bits & 0x00000002) != 0) {
            e2.u_2.i0(output, 2, subtitle);
        }
        for (int i = 0; i < entries.size(); i++) {
            output.A0(3, (e2.I_2) entries.get(i));
        }
        if ((bits & 0x00000004) != 0) {
            e2.u_2.i0(output, 4, summary);
        }
        if ((bits & 0x00000008) != 0) {
            e2.u_2.i0(output, 5, notes);
        }
        this.i.t(output);
    }

    @Override
    public e2.O_2 v() {
        return parser;
    }

    /**
     * Makes no field checks: the first call stores 1, and every call returns true.
     */
    @Override
    public final boolean w() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Returns the shared default instance, whichever message it is called on.
     */
    @Override
    public Record3 k() {
        return getDefaultInstance();
    }

    /**
     * Used only by RecordBuilder.d, which then sets every field through the static setters.
     */
    private Record3(e2.u_2.b_2 builder) {
        super(builder);
    }

    /**
     * Sets the defaults for the shared default instance and the starting state that the parsing
     * constructor reaches through this().
     */
    private Record3() {
        this.title = "";
        this.subtitle = "";
        this.entries = Collections.emptyList();
        this.summary = "";
        this.notes = "";
    }

    /**
     * Reads tags until tag 0 or until e0 returns false. Tags 10, 18, 34 and 42 store fields 1, 2,
     * 4 and 5 as the e2.g_2 from p and set their presence bits, and a repeated tag overwrites the
     * earlier value. Tag 26 appends one entry per record.
     */
    private Record3(e2.h_2 in, e2.q_2 ext) throws e2.x_2 {
        this();
        // A null extensions argument fails before any input is read.
        if (ext == null) {
            throw new NullPointerException();
        }
        // Takes every tag this switch does not match through e0, and is turned into i in the
        // finally block.
        e2.c0_2.b_2 unknown = e2.c0_2.C();
        // Bit 4 is set once the entries list has been replaced by a mutable copy.
        int field0 = 0;
        boolean done = false;
        try {
            while (!done) {
                int tag = in.H();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        e2.g_2 title = in.p();
                        this.bits |= 0x00000001;
                        this.title = title;
                        break;
                    }
                    case 18: {
                        e2.g_2 subtitle = in.p();
                        this.bits |= 0x00000002;
                        this.subtitle = subtitle;
                        break;
                    }
                    case 26:
                        // The first entry swaps the shared empty list for a new ArrayList; later
                        // entries append to that same list.
                        if ((field0 & 0x00000004) == 0) {
                            this.entries = new ArrayList();
                            field0 |= 0x00000004;
                        }
                        // Each entry is parsed with Entry.parser, using the same extensions.
                        this.entries.add(in.y(Entry.parser, ext));
                        break;
                    case 34: {
                        e2.g_2 summary = in.p();
                        this.bits |= 0x00000004;
                        this.summary = summary;
                        break;
                    }
                    case 42: {
                        e2.g_2 notes = in.p();
                        this.bits |= 0x00000008;
                        this.notes = notes;
                        break;
                    }
                    // Any tag not matched above goes to e0; a false result ends the loop as tag 0
                    // does.
                    default:
                        if (!e0(in, unknown, ext, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (e2.x_2 e) {
            // Every failure is rethrown as an e2.x_2 after k(this) is applied. An IOException is
            // wrapped in a new e2.x_2, and an e2.b0_2 is converted through a() first.
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.x_2(e).k(this);
        } finally {
            // Runs on success and failure alike, so the entries list is wrapped unmodifiable and i
            // is set even when parsing stops early; Y is called last.
            if ((field0 & 0x00000004) != 0) {
                this.entries = Collections.unmodifiableList(this.entries);
            }
            this.i = unknown.a();
            Y();
        }
    }

    /**
     * Nested message of two optional text fields, key as field 1 and value as field 2. It follows
     * the same storage, parsing and caching rules as Record3, without a repeated field.
     */
    public static final class Entry extends e2.u_2 implements e2.K_2 {
        private static final Entry defaultInstance = new Entry();

        /**
         * Builds a new Entry through the parsing constructor on each call.
         */
        public static final e2.O_2 parser = new e2.c_2() {
            @Override
            public Entry e(e2.h_2 input, e2.q_2 extensions) throws e2.x_2 {
                return new Entry(input, extensions);
            }
        };

        private byte memoizedIsInitialized = -1;
        private volatile Object key;
        private volatile Object value;
        // Presence bits: 1 key, 2 value.
        private int bits;

        /**
         * Package-level helpers for EntryBuilder: the ref methods return the stored String or
         * e2.g_2 without converting it, and the set methods write a new Entry directly.
         */
        static Object valueRef(Entry entry) {
            return entry.value;
        }

        static Object keyRef(Entry entry) {
            return entry.key;
        }

        static void setBits(Entry entry, int bits) {
            entry.bits = bits;
        }

        static void setValue(Entry entry, Object value) {
            entry.value = value;
        }

        static void setKey(Entry entry, Object key) {
            entry.key = key;
        }

        public static Entry getDefaultInstance() {
            return defaultInstance;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ImageProto.getEntryDescriptor();
        }

        public static EntryBuilder newBuilder() {
            return Entry.getDefaultInstance().c();
        }

        /**
         * The default instance gets a fresh EntryBuilder; any other Entry is copied into a new one
         * by mergeEntry.
         */
        @Override
        public EntryBuilder c() {
            return this == Entry.getDefaultInstance() ? new EntryBuilder() : new EntryBuilder().mergeEntry(this);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ImageProto.getEntryFieldAccessorTable().d(Entry.class, EntryBuilder.class);
        }

        /**
         * Equal when presence matches for key and value, the present values are equal, and i is
         * equal; other types go to super.equals.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Entry)) {
                return super.equals(obj);
            }
            Entry other = (Entry) obj;

            boolean result = true;
            result = result && (hasKey() == other.hasKey());
            if (hasKey()) {
                result = result && getKey()
                        .equals(other.getKey());
            }
            result = result && (hasValue() == other.hasValue());
            if (hasValue()) {
                result = result && getValue()
                        .equals(other.getValue());
            }
            result = result &&
                    i.equals(other.i);
            return result;
        }

        /**
         * Uses the same scheme as Record3.hashCode with numbers 1 and 2. With only value set, the
         * steps are: 41, then the descriptor, then 37 times plus 2, then 53 times plus the value
         * hash, and finally 29 times plus the hash of i.
         */
        @Override
        public int hashCode() {
            int g = this.g;
            if (g != 0) {
                return g;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasKey()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getKey().hashCode();
            }
            if (hasValue()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getValue().hashCode();
            }
            hash = (29 * hash) + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        /**
         * Cached in h with -1 as the not-computed mark; adds the size of each set field and of i.
         */
        @Override
        public int j() {
            int size = this.h;
            if (size != -1) return size;

            size = 0;
            if ((bits & 0x00000001) != 0) {
                size += e2.u_2.M(1, key);
            }
            if ((bits & 0x00000002) != 0) {
                size += e2.u_2.M(2, value);
            }
            size += this.i.j();
            this.h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return i;
        }

        @Override
        public Entry k() {
            return getDefaultInstance();
        }

        /**
         * Writes key, then value, when their bits are set, then i, in the same order that j counts
         * them.
         */
        @Override
        public void t(e2.i_2 output) throws IOException {
            if ((bits & 0x00000001) != 0) {
                e2.u_2.i0(output, 1, key);
            }
            if ((bits & 0x00000002) != 0) {
                e2.u_2.i0(output, 2, value);
            }
            i.t(output);
        }

        /**
         * Returns value as a String, converting a stored e2.g_2 with U and keeping the String only
         * when G returns true.
         */
        public String getValue() {
            Object ref = value;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                value = s;
            }
            return s;
        }

        public String getKey() {
            Object ref = key;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                key = s;
            }
            return s;
        }

        @Override
        public e2.O_2 v() {
            return parser;
        }

        public boolean hasValue() {
            return (bits & 0x00000002) != 0;
        }

        /**
         * Makes no checks: it stores 1 on the first call and returns true each time.
         */
        @Override
        public final boolean w() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public boolean hasKey() {
            return (bits & 0x00000001) != 0;
        }

        @Override
        public EntryBuilder p() {
            return newBuilder();
        }

        @Override
        protected EntryBuilder b0(e2.u_2.c_2 parent) {
            return new EntryBuilder(parent);
        }

        private Entry(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Defaults used by the shared default instance and as the start of parsing.
         */
        private Entry() {
            key = "";
            value = "";
        }

        /**
         * Tag 10 fills key and tag 18 fills value, each as the e2.g_2 from p with its presence bit
         * set. Tag 0, or a false result from e0, stops the loop.
         */
        private Entry(e2.h_2 in, e2.q_2 ext) throws e2.x_2 {
            this();
            if (ext == null) {
                throw new NullPointerException();
            }
            e2.c0_2.b_2 unknown = e2.c0_2.C();
            boolean done = false;
            try {
                while (!done) {
                    int tag = in.H();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            e2.g_2 bs = in.p();
                            bits |= 0x00000001;
                            key = bs;
                            break;
                        }
                        case 18: {
                            e2.g_2 bs = in.p();
                            bits |= 0x00000002;
                            value = bs;
                            break;
                        }
                        default:
                            if (!e0(in, unknown, ext, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (e2.x_2 e) {
                // Failures are rethrown as e2.x_2 with k(this) applied, and the finally block
                // still sets i and calls Y.
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                this.i = unknown.a();
                Y();
            }
        }

        /**
         * Collects key, value and their presence bits, laid out the same as in Entry, and copies
         * them into a new Entry in d.
         */
        public static final class EntryBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bits;
            private Object key = "";
            private Object value = "";

            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                }
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ImageProto.getEntryFieldAccessorTable().d(Entry.class, EntryBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ImageProto.getEntryDescriptor();
            }

            @Override
            public EntryBuilder h(e2.k_2.g_2 field, Object value) {
                return (EntryBuilder) super.T(field, value);
            }

            /**
             * Builds through d and rejects the result only when its w returns false.
             */
            @Override
            public Entry a() {
                Entry result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            /**
             * Copies key and value even when unset, so an unset field carries the builder's empty
             * default. Each presence bit is copied to the same position, and e0 is called after
             * the bits are set.
             */
            @Override
            public Entry d() {
                Entry result = new Entry(this);
                int from_bit = bits;
                int to_bit = 0;
                if ((from_bit & 0x00000001) != 0) {
                    to_bit |= 0x00000001;
                }
                Entry.setKey(result, key);
                if ((from_bit & 0x00000002) != 0) {
                    to_bit |= 0x00000002;
                }
                Entry.setValue(result, value);
                Entry.setBits(result, to_bit);
                e0();
                return result;
            }

            @Override
            public EntryBuilder clone() {
                return (EntryBuilder) super.U();
            }

            @Override
            public Entry k() {
                return Entry.getDefaultInstance();
            }

            /**
             * Copies each field set in other, taking the stored String or e2.g_2 without
             * conversion, and calls f0 after each change. Fields unset in other keep the builder's
             * values, and i is merged through Q.
             */
            public EntryBuilder mergeEntry(Entry other) {
                if (other == Entry.getDefaultInstance()) return this;
                if (other.hasKey()) {
                    bits |= 0x00000001;
                    key = Entry.keyRef(other);
                    f0();
                }
                if (other.hasValue()) {
                    bits |= 0x00000002;
                    value = Entry.valueRef(other);
                    f0();
                }
                Q(other.i);
                f0();
                return this;
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            /**
             * Parses a whole Entry and merges it. On an e2.x_2, the message that e.a() returns, if
             * not null, is merged in the finally block before e.n() is thrown.
             */
            @Override
            public EntryBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    Entry parsedMessage = null;
                    try {
                        parsedMessage = (Entry) Entry.parser.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (Entry) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null) {
                            mergeEntry(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable thrown) {
                    // The catch also covers the merge in the finally block, so a failure there is
                    // rethrown unchanged as well.
                    throw sneakyThrow(thrown);
                }
            }

            /**
             * An Entry is merged field by field; any other message type is handed to super.B.
             */
            @Override
            public EntryBuilder B(e2.H_2 other) {
                if (other instanceof Entry) {
                    return mergeEntry((Entry) other);
                }
                super.B(other);
                return this;
            }

            @Override
            public final EntryBuilder Q(e2.c0_2 unknownFields) {
                return (EntryBuilder) super.d0(unknownFields);
            }

            @Override
            public EntryBuilder b(e2.k_2.g_2 field, Object value) {
                return (EntryBuilder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final EntryBuilder h0(e2.c0_2 unknownFields) {
                return (EntryBuilder) super.h0(unknownFields);
            }

            /**
             * Returns true without checking any field.
             */
            @Override
            public final boolean w() {
                return true;
            }

            private EntryBuilder() {
                maybeForceBuilderInitialization();
            }

            private EntryBuilder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            // Rethrows any throwable, checked or not, without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Collects the four text fields and the entries for a Record3. Entries are kept either in a
     * plain list or, once getEntriesFieldBuilder has run, in an e2.T_2 that holds the list.
     */
    public static final class RecordBuilder extends e2.u_2.b_2 implements e2.K_2 {
        // Presence bits: 1 title, 2 subtitle, 4 mutable entries, 8 summary, 0x10 notes.
        private int bits;
        /**
         * Null until getEntriesFieldBuilder runs. While it is set, entries is null and the entry
         * paths in d and mergeRecord go through it.
         */
        private e2.T_2 entriesBuilder;
        private Object title = "";
        private Object subtitle = "";
        /**
         * Starts as the shared empty list. Bit 4 tells whether it is a private ArrayList this
         * builder may change; without it, the list may be shared with a message and must be copied
         * first.
         */
        private List entries = Collections.emptyList();
        private Object summary = "";
        private Object notes = "";

        private RecordBuilder() {
            maybeForceBuilderInitialization();
        }

        /**
         * Copies the list into a new ArrayList the first time a change is needed and sets bit 4,
         * so a list shared with a built or merged message is not modified.
         */
        private void ensureEntriesMutable() {
            if ((bits & 0x00000004) == 0) {
                entries = new ArrayList(entries);
                bits |= 0x00000004;
            }
        }

        /**
         * Creates the field builder on first use, passing the current list, whether bit 4 marks it
         * as private, X() and c0(). Then entries is cleared, so only the field builder holds the
         * list.
         */
        private e2.T_2 getEntriesFieldBuilder() {
            if (entriesBuilder == null) {
                entriesBuilder = new e2.T_2(
                        entries,
                        ((bits & 0x00000004) != 0),
                        X(),
                        c0());
                entries = null;
            }
            return entriesBuilder;
        }

        /**
         * When e2.u_2.j is set, the field builder is created at once, so entries is null from
         * construction on.
         */
        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
                getEntriesFieldBuilder();
            }
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ImageProto.getRecordFieldAccessorTable().d(Record3.class, RecordBuilder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ImageProto.getRecordDescriptor();
        }

        @Override
        public RecordBuilder h(e2.k_2.g_2 field, Object value) {
            return (RecordBuilder) super.T(field, value);
        }

        /**
         * Builds through d and throws the exception from e2.a_2.a_3.R only when the result's w
         * returns false.
         */
        @Override
        public Record3 a() {
            Record3 result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        /**
         * Creates the message through the builder constructor and fills every field with the
         * static setters, text fields even when unset. It then derives the message bits from the
         * builder bits, and e0 runs last.
         */
        @Override
        public Record3 d() {
            Record3 result = new Record3(this);
            int from_bit = bits;
            int to_bit = 0;
            if ((from_bit & 0x00000001) != 0) {
                to_bit |= 0x00000001;
            }
            Record3.setTitle(result, title);
            if ((from_bit & 0x00000002) != 0) {
                to_bit |= 0x00000002;
            }
            Record3.setSubtitle(result, subtitle);
            // Handing over a private list wraps it unmodifiable and clears bit 4. A later change
            // then copies it again instead of altering the built message's list.
            if (entriesBuilder == null) {
                if ((bits & 0x00000004) != 0) {
                    entries = Collections.unmodifiableList(entries);
                    bits = (bits & ~0x00000004);
                }
                Record3.setEntries(result, entries);
            } else {
                // With a field builder, the list comes from its e method instead.
                Record3.setEntries(result, entriesBuilder.e());
            }
            // The message has no bit for entries, so the later bits move down by one.
            if ((from_bit & 0x00000008) != 0) {
                to_bit |= 0x00000004;
            }
            Record3.setSummary(result, summary);
            if ((from_bit & 0x00000010) != 0) {
                to_bit |= 0x00000008;
            }
            Record3.setNotes(result, notes);
            // For example, builder bits 0x15, for title, a private entries list and notes, become
            // message bits 0x09: bit 4 is dropped and 0x10 moves to 8.
            Record3.setBits(result, to_bit);
            e0();
            return result;
        }

        @Override
        public RecordBuilder clone() {
            return (RecordBuilder) super.U();
        }

        @Override
        public Record3 k() {
            return Record3.getDefaultInstance();
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
            return H(input, extensionRegistry);
        }

        /**
         * Set text fields in other overwrite this builder's, with other's stored object and bits;
         * entries are appended after the current ones, and i is merged through Q. f0 is called
         * after each change, and merging the default instance returns at once.
         */
        public RecordBuilder mergeRecord(Record3 other) {
            if (other == Record3.getDefaultInstance()) return this;
            if (other.hasTitle()) {
                bits |= 0x00000001;
                title = Record3.titleRef(other);
                f0();
            }
            if (other.hasSubtitle()) {
                bits |= 0x00000002;
                subtitle = Record3.subtitleRef(other);
                f0();
            }
            if (entriesBuilder == null) {
                if (!Record3.entriesOf(other).isEmpty()) {
                    // An empty list here takes other's list as it is and clears bit 4, avoiding a
                    // copy; the first later change copies it through ensureEntriesMutable.
                    if (entries.isEmpty()) {
                        entries = Record3.entriesOf(other);
                        bits = (bits & ~0x00000004);
                    } else {
                        // Otherwise the current entries are made private and other's are appended
                        // after them; two entries here plus three in other give five, in that
                        // order.
                        ensureEntriesMutable();
                        entries.addAll(Record3.entriesOf(other));
                    }
                    f0();
                }
            } else {
                if (!Record3.entriesOf(other).isEmpty()) {
                    // When o returns true, the field builder is dropped after g is called and
                    // other's list is adopted as in the plain path. The field builder is rebuilt
                    // only if e2.u_2.j is set.
                    if (entriesBuilder.o()) {
                        entriesBuilder.g();
                        entriesBuilder = null;
                        entries = Record3.entriesOf(other);
                        bits = (bits & ~0x00000004);
                        entriesBuilder =
                                e2.u_2.j ?
                                        getEntriesFieldBuilder() : null;
                    } else {
                        // Otherwise other's entries are added through the field builder's b
                        // method.
                        entriesBuilder.b(Record3.entriesOf(other));
                    }
                }
            }
            if (other.hasSummary()) {
                // The builder keeps summary at bit 8 and notes at 0x10 because bit 4 marks a
                // private entries list; d maps them back to 4 and 8.
                bits |= 0x00000008;
                summary = Record3.summaryRef(other);
                f0();
            }
            if (other.hasNotes()) {
                bits |= 0x00000010;
                notes = Record3.notesRef(other);
                f0();
            }
            Q(other.i);
            f0();
            return this;
        }

        /**
         * Follows the same parse-then-merge steps as EntryBuilder.H, merging with mergeRecord.
         */
        @Override
        public RecordBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
            try {
                Record3 parsedMessage = null;
                try {
                    parsedMessage = (Record3) Record3.parser.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    parsedMessage = (Record3) e.a();
                    throw e.n();
                } finally {
                    if (parsedMessage != null) {
                        mergeRecord(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * A Record3 is merged by mergeRecord; any other message is handed to super.B.
         */
        @Override
        public RecordBuilder B(e2.H_2 other) {
            if (other instanceof Record3) {
                return mergeRecord((Record3) other);
            }
            super.B(other);
            return this;
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        @Override
        public final RecordBuilder Q(e2.c0_2 unknownFields) {
            return (RecordBuilder) super.d0(unknownFields);
        }

        @Override
        public RecordBuilder b(e2.k_2.g_2 field, Object value) {
            return (RecordBuilder) super.g0(field, value);
        }

        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public final RecordBuilder h0(e2.c0_2 unknownFields) {
            return (RecordBuilder) super.h0(unknownFields);
        }

        /**
         * Creates a builder tied to parent, then may create the field builder, as the no-argument
         * constructor does.
         */
        private RecordBuilder(e2.u_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
