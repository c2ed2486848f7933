/*
 * Holds an immutable message with a repeated list of Record entries and an optional boolean flag,
 * plus a nested Record message with a repeated list of e2.g_2 values and an optional int count.
 * Each message is filled either by its parsing constructor, which the static parser calls, or by
 * its builder, whose d() copies the builder's fields into a new instance through the
 * package-private static setters. Serialization in t() and the size in j() walk the same fields in
 * the same order as the parser reads them. equals and hashCode consider the optional field only
 * when its presence bit is set.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemBatch extends e2.u_2 implements e2.K_2 {
    /**
     * Shared instance with an empty item list and no flag; r0 returns early when asked to merge
     * it, and c() gives it a fresh builder without merging.
     */
    private static final ItemBatch defaultInstance = new ItemBatch();
    /**
     * Cache for w(): it is -1 until the first call and then 1, and nothing here ever stores 0.
     */
    private byte memoIsInit = -1;
    /**
     * Raw List of Record; parsing leaves it as the empty list or as an unmodifiable wrapper.
     */
    private List items;
    private boolean flag;
    /**
     * Bit 1 records that the flag was set; hasFlag, t, j, equals and hashCode all test it, so a
     * false flag with the bit set differs from an unset one.
     */
    private int presenceBits;
    public static final e2.O_2 parser = new e2.c_2() {
        @Override
        public ItemBatch e(e2.h_2 input, e2.q_2 extensions) throws e2.x_2 {
            return new ItemBatch(input, extensions);
        }
    };

    private ItemBatch() {
        items = Collections.emptyList();
    }

    private ItemBatch(e2.u_2.b_2 builder) {
        super(builder);
    }

    /**
     * Reads tags until it gets tag 0 or until e0 returns false for a tag not handled here; tag 10
     * appends one Record parsed with Record.parser, and tag 16 reads the flag and sets presence
     * bit 1.
     */
    private ItemBatch(e2.h_2 input, e2.q_2 extensions) throws e2.x_2 {
        this();
        // Throws NullPointerException when extensions is null, before any input is read.
        extensions.getClass();
        e2.c0_2.b_2 unknownBuilder = e2.c0_2.C();
        boolean done = false;
        // Local bit 1 tracks whether items was replaced by a fresh ArrayList; without it the first
        // tag 10 would add to Collections.emptyList(), which throws UnsupportedOperationException.
        int mutableBits = 0;
        try {
            while (!done) {
                int tag = input.H();
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    if ((mutableBits & 1) == 0) {
                        items = new ArrayList();
                        mutableBits |= 1;
                    }
                    items.add((Record) input.y(Record.parser, extensions));
                } else if (tag == 16) {
                    presenceBits |= 1;
                    flag = input.o();
                } else if (!e0(input, unknownBuilder, extensions, tag)) {
                    done = true;
                }
            }
        } catch (e2.x_2 ex) {
            // Every failure path attaches this partly built message through k(this) before
            // rethrowing.
            throw ex.k(this);
        } catch (e2.b0_2 ex) {
            throw ex.a().k(this);
        } catch (IOException ex) {
            throw new e2.x_2(ex).k(this);
        } finally {
            // Runs on success and on failure alike, so even a partial message ends with an
            // unmodifiable list and with i assigned from unknownBuilder before Y() is called.
            if ((mutableBits & 1) != 0) {
                items = Collections.unmodifiableList(items);
            }
            i = unknownBuilder.a();
            Y();
        }
    }

    /**
     * These package-private accessors let the builders read and write fields with no copying and
     * no presence checks; setItems stores the list exactly as given.
     */
    static List getItems(ItemBatch message) {
        return message.items;
    }

    static void setPresenceBits(ItemBatch message, int presenceBits) {
        message.presenceBits = presenceBits;
    }

    static void setItems(ItemBatch message, List items) {
        message.items = items;
    }

    static void setFlag(ItemBatch message, boolean flag) {
        message.flag = flag;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ImageProto.getItemBatchDescriptor();
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ImageProto.getItemBatchAccessorTable().d(ItemBatch.class, ItemBatchBuilder.class);
    }

    @Override
    public e2.O_2 v() {
        return parser;
    }

    public int getItemsCount() {
        return items.size();
    }

    @Override
    public ItemBatch k() {
        return defaultInstance;
    }

    public List getItemsList() {
        return items;
    }

    public boolean hasFlag() {
        return (presenceBits & 1) != 0;
    }

    public boolean getFlag() {
        return flag;
    }

    @Override
    public final boolean w() {
        byte isInitialized = memoIsInit;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        memoIsInit = 1;
        return true;
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
        for (int i = 0; i < items.size(); i++) {
            output.A0(1, (e2.I_2) items.get(i));
        }
        if ((presenceBits & 1) != 0) {
            output.e0(2, flag);
        }
        i.t(output);
    }

    @Override
    public int j() {
        // h caches the result, with -1 meaning not yet computed, and this method stores the sum
        // there for later calls.
        int size = h;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < items.size(); i++) {
            size += e2.i_2.E(1, (e2.I_2) items.get(i));
        }
        if ((presenceBits & 1) != 0) {
            size += e2.i_2.e(2, flag);
        }
        size += i.j();
        h = size;
        return size;
    }

    @Override
    public final e2.c0_2 n() {
        return i;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemBatch)) {
            // Objects that are not an ItemBatch fall back to the inherited comparison rather than
            // returning false.
            return super.equals(obj);
        }
        ItemBatch other = (ItemBatch) obj;
        if (!getItemsList().equals(other.getItemsList())) {
            return false;
        }
        if (hasFlag() != other.hasFlag()) {
            return false;
        }
        // The stored flag value matters only when both sides have it set, so two messages without
        // the flag are equal even if their flag fields differ.
        if (hasFlag() && getFlag() != other.getFlag()) {
            return false;
        }
        if (!i.equals(other.i)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // g caches the hash and 0 means not computed, so a hash that really is 0 is recomputed on
        // every call.
        int hash = g;
        if (hash != 0) {
            return hash;
        }
        // Worked case with one item and no flag: hash = 779 + descriptorHash, then 37*hash + 1,
        // then 53*hash + listHash, then 29*hash + i.hashCode(), all in wrapping int arithmetic; an
        // empty list or an unset flag adds nothing, which matches equals.
        hash = 779 + getDescriptor().hashCode();
        if (getItemsCount() > 0) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getItemsList().hashCode();
        }
        if (hasFlag()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + e2.w_2.c(getFlag());
        }
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
    }

    @Override
    public ItemBatchBuilder c() {
        // The default instance gets an empty builder; any other instance is merged into a new
        // builder through r0.
        return this == defaultInstance ? new ItemBatchBuilder() : new ItemBatchBuilder().r0(this);
    }

    public static ItemBatchBuilder newBuilder() {
        return defaultInstance.c();
    }

    public static ItemBatchBuilder newBuilder(ItemBatch prototype) {
        return defaultInstance.c().r0(prototype);
    }

    @Override
    public ItemBatchBuilder p() {
        return newBuilder();
    }

    @Override
    protected ItemBatchBuilder b0(e2.u_2.c_2 parent) {
        return new ItemBatchBuilder(parent);
    }

    public static ItemBatch getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Mutable counterpart of ItemBatch. Bit 1 of presenceBits means items is a private ArrayList
     * that this builder may change, and bit 2 means setFlag was called; in the message, bit 1
     * marks the flag instead.
     */
    public static final class ItemBatchBuilder extends e2.u_2.b_2 implements e2.K_2 {
        private List items = Collections.emptyList();
        /**
         * Once created, itemsBuilder owns the item list and items is set to null, so every path
         * checks itemsBuilder before touching items.
         */
        private e2.T_2 itemsBuilder;
        private boolean flag;
        private int presenceBits;

        private ItemBatchBuilder() {
            maybeForceBuilderInitialization();
        }

        private ItemBatchBuilder(e2.u_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When e2.u_2.j is set, itemsBuilder is created eagerly, so it handles the item list from
         * the start.
         */
        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
                getItemsFieldBuilder();
            }
        }

        /**
         * Copies the list before the first change because items may be shared with a built or
         * merged message; for example, after d() bit 1 is clear, so the next merge copies instead
         * of altering the built message's list.
         */
        private void ensureItemsMutable() {
            if ((presenceBits & 1) == 0) {
                items = new ArrayList(items);
                presenceBits |= 1;
            }
        }

        private e2.T_2 getItemsFieldBuilder() {
            if (itemsBuilder == null) {
                // Hands over items, its mutability bit and the results of X() and c0(); items is
                // then nulled so the list has a single owner.
                itemsBuilder = new e2.T_2(items, (presenceBits & 1) != 0, X(), c0());
                items = null;
            }
            return itemsBuilder;
        }

        @Override
        public e2.k_2.b_2 g() {
            return ImageProto.getItemBatchDescriptor();
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ImageProto.getItemBatchAccessorTable().d(ItemBatch.class, ItemBatchBuilder.class);
        }

        /**
         * Merges other into this builder: item lists are appended, a set flag overwrites this one,
         * and other's i is passed to Q.
         */
        public ItemBatchBuilder r0(ItemBatch other) {
            if (other == ItemBatch.getDefaultInstance()) {
                return this;
            }
            if (itemsBuilder == null) {
                if (!ItemBatch.getItems(other).isEmpty()) {
                    // Taking other's list without a copy works because bit 1 is cleared, so any
                    // later change goes through ensureItemsMutable and copies first.
                    if (items.isEmpty()) {
                        items = ItemBatch.getItems(other);
                        presenceBits &= -2;
                    } else {
                        ensureItemsMutable();
                        items.addAll(ItemBatch.getItems(other));
                    }
                    f0();
                }
            } else if (!ItemBatch.getItems(other).isEmpty()) {
                // When itemsBuilder.o() is true, the field builder is dropped after g() and
                // other's list is adopted as in the null case; itemsBuilder is recreated only if
                // e2.u_2.j is set.
                if (itemsBuilder.o()) {
                    itemsBuilder.g();
                    itemsBuilder = null;
                    items = ItemBatch.getItems(other);
                    presenceBits &= -2;
                    itemsBuilder = e2.u_2.j ? getItemsFieldBuilder() : null;
                } else {
                    itemsBuilder.b(ItemBatch.getItems(other));
                }
            }
            if (other.hasFlag()) {
                setFlag(other.getFlag());
            }
            Q(other.i);
            f0();
            return this;
        }

        @Override
        public final ItemBatchBuilder Q(e2.c0_2 unknownFields) {
            return (ItemBatchBuilder) super.d0(unknownFields);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        @Override
        public final ItemBatchBuilder h0(e2.c0_2 unknownFields) {
            return (ItemBatchBuilder) super.h0(unknownFields);
        }

        @Override
        public ItemBatch a() {
            ItemBatch result = d();
            if (result.w()) {
                return result;
            }
            throw e2.a_2.a_3.R(result);
        }

        @Override
        public ItemBatch k() {
            return ItemBatch.getDefaultInstance();
        }

        @Override
        public ItemBatch d() {
            ItemBatch result = new ItemBatch(this);
            int from_bitField0_ = presenceBits;
            int to_bitField0_ = 0;
            if (itemsBuilder == null) {
                if ((presenceBits & 1) != 0) {
                    items = Collections.unmodifiableList(items);
                    presenceBits &= -2;
                }
                ItemBatch.setItems(result, items);
            } else {
                ItemBatch.setItems(result, itemsBuilder.e());
            }
            // Builder bit 2 becomes message bit 1. Example: after setFlag(true), presenceBits is
            // 2, so the result gets flag true and presence bits 1; with only bit 1 set (a mutable
            // list), the result has no flag.
            if ((from_bitField0_ & 2) != 0) {
                ItemBatch.setFlag(result, flag);
                to_bitField0_ = 0 | 1;
            }
            ItemBatch.setPresenceBits(result, to_bitField0_);
            e0();
            return result;
        }

        @Override
        public ItemBatchBuilder clone() {
            return (ItemBatchBuilder) super.U();
        }

        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensions) {
            return H(input, extensions);
        }

        @Override
        public ItemBatchBuilder H(e2.h_2 input, e2.q_2 extensions) {
            try {
                ItemBatch itemBatch = null;
                try {
                    itemBatch = (ItemBatch) ItemBatch.parser.e(input, extensions);
                } catch (e2.x_2 ex) {
                    itemBatch = (ItemBatch) ex.a();
                    throw ex.n();
                } finally {
                    if (itemBatch != null) {
                        r0(itemBatch);
                    }
                }
                return this;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public ItemBatchBuilder B(e2.H_2 other) {
            if (other instanceof ItemBatch) {
                return r0((ItemBatch) other);
            }
            super.B(other);
            return this;
        }

        @Override
        public ItemBatchBuilder b(e2.k_2.g_2 field, Object value) {
            return (ItemBatchBuilder) super.g0(field, value);
        }

        @Override
        public ItemBatchBuilder h(e2.k_2.g_2 field, Object value) {
            return (ItemBatchBuilder) super.T(field, value);
        }

        /**
         * Sets builder bit 2, which d() turns into the message's flag presence; setting false
         * still counts as present.
         */
        public ItemBatchBuilder setFlag(boolean value) {
            presenceBits |= 2;
            flag = value;
            f0();
            return this;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Nested message with repeated values read as field 1 and an optional int count as field 2;
     * its layout mirrors ItemBatch, with bit 1 of presenceBits marking count.
     */
    public static final class Record extends e2.u_2 implements e2.K_2 {
        private static final Record defaultInstance = new Record();
        private byte memoIsInit = -1;
        /**
         * Starts as e2.B_2.j and is replaced by a new e2.B_2 when parsing sees the first tag 10,
         * so parsing never adds to the shared starting list.
         */
        private e2.C_2 values;
        private int count;
        private int presenceBits;
        public static final e2.O_2 parser = new e2.c_2() {
            @Override
            public Record e(e2.h_2 input, e2.q_2 extensions) throws e2.x_2 {
                return new Record(input, extensions);
            }
        };

        private Record() {
            values = e2.B_2.j;
        }

        private Record(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Uses the same loop as the ItemBatch parser: tag 10 reads one value with input.p() and
         * appends it, tag 16 reads count with input.w() and sets presence bit 1, and tag 0 or a
         * false return from e0 stops the loop.
         */
        private Record(e2.h_2 input, e2.q_2 extensions) throws e2.x_2 {
            this();
            extensions.getClass();
            e2.c0_2.b_2 unknownBuilder = e2.c0_2.C();
            boolean done = false;
            int mutableBits = 0;
            try {
                while (!done) {
                    int tag = input.H();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        e2.g_2 value = input.p();
                        if ((mutableBits & 1) == 0) {
                            values = new e2.B_2();
                            mutableBits |= 1;
                        }
                        values.p(value);
                    } else if (tag == 16) {
                        presenceBits |= 1;
                        count = input.w();
                    } else if (!e0(input, unknownBuilder, extensions, tag)) {
                        done = true;
                    }
                }
            } catch (e2.x_2 ex) {
                throw ex.k(this);
            } catch (e2.b0_2 ex) {
                throw ex.a().k(this);
            } catch (IOException ex) {
                throw new e2.x_2(ex).k(this);
            } finally {
                // Applies values.s() only when this parse created the list, whether parsing
                // succeeded or failed; the starting list is left as it is.
                if ((mutableBits & 1) != 0) {
                    values = values.s();
                }
                i = unknownBuilder.a();
                Y();
            }
        }

        static e2.C_2 getValues(Record message) {
            return message.values;
        }

        static void setPresenceBits(Record message, int presenceBits) {
            message.presenceBits = presenceBits;
        }

        static void setValues(Record message, e2.C_2 values) {
            message.values = values;
        }

        static void setCount(Record message, int count) {
            message.count = count;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ImageProto.getRecordDescriptor();
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ImageProto.getRecordAccessorTable().d(Record.class, RecordBuilder.class);
        }

        @Override
        public e2.O_2 v() {
            return parser;
        }

        public int getValuesCount() {
            return values.size();
        }

        @Override
        public Record k() {
            return defaultInstance;
        }

        public e2.S_2 getValuesList() {
            return values;
        }

        public boolean hasCount() {
            return (presenceBits & 1) != 0;
        }

        public int getCount() {
            return count;
        }

        @Override
        public final boolean w() {
            byte isInitialized = memoIsInit;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoIsInit = 1;
            return true;
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            // Writes each value as field 1 through e2.u_2.i0, then count as field 2 only if
            // present, then i.
            for (int i = 0; i < values.size(); i++) {
                e2.u_2.i0(output, 1, values.t(i));
            }
            if ((presenceBits & 1) != 0) {
                output.w0(2, count);
            }
            i.t(output);
        }

        @Override
        public int j() {
            int size = h;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < values.size(); i++) {
                size += e2.u_2.N(values.t(i));
            }
            // Adds one per value on top of the sizes from e2.u_2.N; for example, three values
            // sized 4, 2 and 6 give 12 + 3 = 15 before count and i are added.
            size = (0 + size) + getValuesList().size();
            if ((presenceBits & 1) != 0) {
                size += e2.i_2.v(2, count);
            }
            size += i.j();
            h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return i;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Record)) {
                return super.equals(obj);
            }
            Record other = (Record) obj;
            // Values are compared in order through the list's equals, and count matters only when
            // both sides have it set.
            if (!getValuesList().equals(other.getValuesList())) {
                return false;
            }
            if (hasCount() != other.hasCount()) {
                return false;
            }
            if (hasCount() && getCount() != other.getCount()) {
                return false;
            }
            if (!i.equals(other.i)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = g;
            if (hash != 0) {
                return hash;
            }
            hash = 779 + getDescriptor().hashCode();
            if (getValuesCount() > 0) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getValuesList().hashCode();
            }
            if (hasCount()) {
                hash = (37 * hash) + 2;
                // The int count is mixed in directly as its own hash.
                hash = (53 * hash) + getCount();
            }
            hash = (29 * hash) + i.hashCode();
            g = hash;
            return hash;
        }

        @Override
        public RecordBuilder c() {
            return this == defaultInstance ? new RecordBuilder() : new RecordBuilder().q0(this);
        }

        public static RecordBuilder newBuilder() {
            return defaultInstance.c();
        }

        @Override
        public RecordBuilder p() {
            return newBuilder();
        }

        @Override
        protected RecordBuilder b0(e2.u_2.c_2 parent) {
            return new RecordBuilder(parent);
        }

        public static Record getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Bit 1 of presenceBits marks values as a private copy that this builder may change, and
         * bit 2 marks that setCount was called; d() turns bit 2 into the message's bit 1.
         */
        public static final class RecordBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private e2.C_2 values = e2.B_2.j;
            private int count;
            private int presenceBits;

            private RecordBuilder() {
                maybeForceBuilderInitialization();
            }

            private RecordBuilder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            // This message has no message fields, so there is no field builder to create.
            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = e2.u_2.j;
            }

            private void ensureValuesMutable() {
                if ((presenceBits & 1) == 0) {
                    // Copies the shared or adopted list into a new e2.B_2 before the first change.
                    values = new e2.B_2(values);
                    presenceBits |= 1;
                }
            }

            @Override
            public e2.k_2.b_2 g() {
                return ImageProto.getRecordDescriptor();
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ImageProto.getRecordAccessorTable().d(Record.class, RecordBuilder.class);
            }

            /**
             * Skips the default instance. If this list is empty, it adopts other's values without
             * copying; otherwise it copies and then appends. A present count overwrites this one,
             * and other's i is passed to Q.
             */
            public RecordBuilder q0(Record other) {
                if (other == Record.getDefaultInstance()) {
                    return this;
                }
                if (!Record.getValues(other).isEmpty()) {
                    if (values.isEmpty()) {
                        values = Record.getValues(other);
                        presenceBits &= -2;
                    } else {
                        ensureValuesMutable();
                        values.addAll(Record.getValues(other));
                    }
                    f0();
                }
                if (other.hasCount()) {
                    setCount(other.getCount());
                }
                Q(other.i);
                f0();
                return this;
            }

            @Override
            public final RecordBuilder Q(e2.c0_2 unknownFields) {
                return (RecordBuilder) super.d0(unknownFields);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final RecordBuilder h0(e2.c0_2 unknownFields) {
                return (RecordBuilder) super.h0(unknownFields);
            }

            @Override
            public Record a() {
                Record result = d();
                if (result.w()) {
                    return result;
                }
                throw e2.a_2.a_3.R(result);
            }

            @Override
            public Record k() {
                return Record.getDefaultInstance();
            }

            @Override
            public Record d() {
                // If this builder owns a private list, values.s() is applied and bit 1 is cleared
                // before the list is shared with the result, so a later merge copies it first.
                Record result = new Record(this);
                int from_bitField0_ = presenceBits;
                int to_bitField0_ = 0;
                if ((presenceBits & 1) != 0) {
                    values = values.s();
                    presenceBits &= -2;
                }
                Record.setValues(result, values);
                if ((from_bitField0_ & 2) != 0) {
                    Record.setCount(result, count);
                    to_bitField0_ = 0 | 1;
                }
                Record.setPresenceBits(result, to_bitField0_);
                e0();
                return result;
            }

            @Override
            public RecordBuilder clone() {
                return (RecordBuilder) super.U();
            }

            @Override
            public final boolean w() {
                return true;
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensions) {
                return H(input, extensions);
            }

            @Override
            public RecordBuilder H(e2.h_2 input, e2.q_2 extensions) {
                try {
                    Record record = null;
                    try {
                        record = (Record) Record.parser.e(input, extensions);
                    } catch (e2.x_2 ex) {
                        record = (Record) ex.a();
                        throw ex.n();
                    } finally {
                        if (record != null) {
                            q0(record);
                        }
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public RecordBuilder B(e2.H_2 other) {
                if (other instanceof Record) {
                    return q0((Record) other);
                }
                super.B(other);
                return this;
            }

            @Override
            public RecordBuilder b(e2.k_2.g_2 field, Object value) {
                return (RecordBuilder) super.g0(field, value);
            }

            @Override
            public RecordBuilder h(e2.k_2.g_2 field, Object value) {
                return (RecordBuilder) super.T(field, value);
            }

            /**
             * Marks bit 2 so that d() copies count and sets its presence on the result; setting 0
             * still counts as present.
             */
            public RecordBuilder setCount(int value) {
                presenceBits |= 2;
                count = value;
                f0();
                return this;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
