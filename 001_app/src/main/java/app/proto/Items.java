/*
 * Defines a message holding one repeated list, items_, along with its builder, on the e2 base
 * classes. The stream constructor collects each tag-10 value into a fresh list and ends on tag 0
 * or when e0 returns false. Its finally block then replaces that list with items_.s () and assigns
 * the unknownFieldsBuilder result to i. j and t walk items_ in order and then handle i, while
 * equals and hashCode cover the list and i, with hashCode also mixing in the descriptor.
 * ItemsBuilder can hold the same list object as a merged or built message: bit 1 of bitField0
 * marks that items_ is its own copy, set by ensureItemsIsMutable and cleared by d and by mergeFrom
 * when it adopts another list.
 */
package app.proto;

import java.io.IOException;

/**
 * Message with a single repeated field (field number 1).
 */
public final class Items extends e2.u_2
                         implements e2.K_2 {
    /**
     * Starts as e2.B_2.j from the no-argument constructor; the stream constructor and
     * ItemsBuilder.d replace it.
     */
    private e2.C_2 items_;

    /**
     * Used by ItemsBuilder.d, which assigns result.items_ right after this returns.
     */
    private Items (e2.u_2.b_2 builder) {
        super (builder);
    }

    /**
     * The default instance, and any message read without a tag 10, keeps this shared starting
     * value.
     */
    private Items () {
        items_ =

                e2.B_2.j;
    }

    public static Items

    getDefaultInstance (
    ) {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2

    getDescriptor (
    ) {
        return ArchiveProto2.getItemsDescriptor ();
    }

    public static ItemsBuilder

    newBuilder (
    ) {
        return DEFAULT_INSTANCE.c ();
    }

    @Override
    protected e2.u_2.f_2

    V (
    ) {
        return ArchiveProto2.getItemsFieldAccessorTable ().d (Items.class, ItemsBuilder.class);
    }

    /**
     * Returns the number of items.
     */

    public int

    getItemsCount (
    ) {
        return items_.size ();
    }

    /**
     * Returns the items.
     */
    public e2.S_2

    getItemsList (
    ) {
        // Returns the stored items_ object itself, not a copy.
        return items_;
    }

    @Override
    public Items

    k (
    ) {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final e2.c0_2

    n (
    ) {
        return i;
    }

    @Override
    public final boolean

    w (
    ) {
        // Only w writes memoizedIsInitialized, and only with 1, so after the first call every call
        // returns true from the cache.
        byte isInitialized = memoizedIsInitialized;

        if (isInitialized == ( byte ) 1) {
            return true;
        } else if (isInitialized == ( byte ) 0) {
            return false;
        }

        memoizedIsInitialized = ( byte ) 1;

        return true;
    }

    /**
     * Calls this () first so items_ starts as e2.B_2.j, then rejects a null registry before
     * reading anything.
     */
    private Items (
            e2.h_2 input,
            e2.q_2 extensionRegistry
    ) throws e2.x_2 {
        this ();

        if (extensionRegistry == null) {
            throw new NullPointerException ();
        }

        // Bit 1 records whether a new list was made during this read, so the first tag-10 value
        // replaces the shared starting list instead of adding to it.
        int mutableBits = 0;

        e2.c0_2.b_2 unknownFieldsBuilder = e2.c0_2.C ();

        try {
            boolean done = false;

            while ( !done) {
                try {
                    int tag = input.H ();

                    switch (tag) {
                        case 0: {
                            done = true;

                            break;
                        }
                        case 10: {
                            // Example: tags 10, 10, 0 make a new e2.B_2 on the first 10 and set
                            // the bit, add both values with p, and stop on 0 with two items.
                            e2.g_2 value = input.p ();

                            if ((mutableBits & 0x0000_0001) == 0) {
                                items_ =
                                        new e2.B_2 (
                                        );

                                mutableBits |= 0x0000_0001;
                            }

                            items_.p (
                                    value);

                            break;
                        }
                        default: {
                            if ( !e0 (
                                    input,
                                    unknownFieldsBuilder,
                                    extensionRegistry,
                                    tag)) {
                                done = true;
                            }

                            break;
                        }
                    }
                } catch (e2.x_2 e) {
                    throw e.k (
                            this);
                } catch (e2.b0_2 e) {
                    throw e.a ().k (
                            this);
                } catch (IOException e) {
                    throw new e2.x_2 (
                            e).k (
                            this);
                }
            }
        } finally {
            // Only a list created during this read is replaced by items_.s (); with no tag 10,
            // items_ stays e2.B_2.j. Running in finally means this also happens when an exception
            // ends the read.
            if ((mutableBits & 0x0000_0001) != 0) {
                items_ =

                        items_.s ();
            }

            this.i = unknownFieldsBuilder.a ();

            Y ();
        }
    }

    /**
     * Holds its own items_ and bitField0; bit 1 set means items_ is this builder's copy and may be
     * changed in place.
     */
    public static final class ItemsBuilder extends e2.u_2.b_2
                                           implements e2.K_2 {
        /**
         * Only bit 0x0000_0001 is used, for ownership of items_.
         */
        private int bitField0;

        /**
         * Starts as the same e2.B_2.j value the message starts with; ensureItemsIsMutable replaces
         * it before the first change.
         */
        private e2.C_2 items_ =

                e2.B_2.j;

        @Override
        public e2.k_2.b_2

        g (
        ) {
            return ArchiveProto2.getItemsDescriptor ();
        }

        @Override
        protected e2.u_2.f_2

        Z (
        ) {

            return ArchiveProto2.getItemsFieldAccessorTable ().d (Items.class, ItemsBuilder.class);
        }

        private ItemsBuilder (
        ) {
            maybeForceBuilderInitialization ();
        }

        private ItemsBuilder (
                e2.u_2.c_2 parent
        ) {
            super (parent);

            maybeForceBuilderInitialization ();
        }

        private void

        maybeForceBuilderInitialization (
        ) {
            // Nothing to initialize eagerly.
            if (e2.u_2.j) {
            }
        }

        /**
         * Null is rejected before the list is touched, and ensureItemsIsMutable runs before the
         * append, so the value goes into this builder's own list; f0 is called afterwards.
         */
        public ItemsBuilder

        addItems (
                e2.g_2 value
        ) {
            if (value == null) {
                throw new NullPointerException ();
            }

            ensureItemsIsMutable ();

            items_.p (
                    value);

            f0 ();

            return this;
        }

        @Override
        public ItemsBuilder

        h (
                e2.k_2.g_2 field,
                Object value
        ) {
            return ( ItemsBuilder ) super.T (
                    field,
                    value);
        }

        /** build, typed (the e2 base gives a Message) */
        public Items build() {
            return a();
        }

        @Override
        public Items

        a (
        ) {
            // Builds with d, then throws what e2.a_2.a_3.R returns if w is false; Items.w only
            // ever caches 1, so the throw is not taken here.
            Items result = d ();

            if ( !result.w ()) {
                throw e2.a_2.a_3.R (
                        result);
            }

            return result;
        }

        @Override
        public Items

        d (
        ) {
            // An owned list is first replaced by items_.s () and the bit cleared, so the message
            // and the builder then hold the same list object. Example: addItems(x) sets bit 1; d
            // stores s () of that list in both and clears the bit; a later addItems makes a new
            // e2.B_2 from it before adding.
            Items result = new Items (
                    this);

            if ((bitField0 & 0x0000_0001) != 0) {
                items_ = items_.s ();

                bitField0 &= (
                        ~0x0000_0001);
            }

            result.items_ = items_;

            e0 ();

            return result;
        }

        @Override
        public ItemsBuilder

        clone (
        ) {
            return ( ItemsBuilder ) super.U ();
        }

        @Override
        public Items

        k (
        ) {
            return Items.getDefaultInstance ();
        }

        @Override
        public e2.I_2.a_2

        q (
                e2.h_2 input,
                e2.q_2 extensionRegistry
        ) throws IOException {
            return H (
                    input,
                    extensionRegistry);
        }

        @Override
        public ItemsBuilder

        B (
                e2.H_2 other
        ) {
            // An Items takes the typed mergeFrom; any other message goes to the base B and this
            // builder is returned.
            if (other instanceof Items) {
                return mergeFrom ( ( Items ) other);
            } else {
                super.B (
                        other);

                return this;
            }
        }

        public ItemsBuilder

        mergeFrom (
                Items other
        ) {
            // The default instance adds nothing and returns at once. A non-empty other list is
            // taken over by reference when this list is empty, with bit 1 cleared so it is copied
            // before any change. Otherwise this list is made its own and other's items are
            // appended: [a] merged with [b, c] gives [a, b, c]. other.i reaches Q even when
            // other's list is empty.
            if (other == Items.getDefaultInstance ()) {
                return this;
            }

            if ( !other.getItemsList ().isEmpty ()) {
                if (items_.isEmpty ()) {
                    items_ = other.items_;

                    bitField0 &= (
                            ~0x0000_0001);
                } else {
                    ensureItemsIsMutable ();

                    items_.addAll (
                            other.items_);
                }

                f0 ();
            }

            Q (
                    other.i);

            f0 ();

            return this;
        }

        @Override
        public ItemsBuilder

        H (
                e2.h_2 input,
                e2.q_2 extensionRegistry
        ) throws IOException {
            // If PARSER throws, the message from e.a () is still merged in the finally block
            // before the exception from e.n () propagates; when no message is obtained, nothing is
            // merged.
            Items parsed = null;

            try {
                parsed = ( Items ) Items.PARSER.e (
                        input,
                        extensionRegistry);
            } catch (e2.x_2 e) {
                parsed = ( Items ) e.a ();

                throw e.n ();
            } finally {
                if (parsed != null) {
                    mergeFrom (
                            parsed);
                }
            }

            return this;
        }

        @Override
        public final ItemsBuilder

        Q (
                final e2.c0_2 unknownFields
        ) {
            return ( ItemsBuilder ) super.d0 (
                    unknownFields);
        }

        @Override
        public final ItemsBuilder

        h0 (
                final e2.c0_2 unknownFields
        ) {
            return ( ItemsBuilder ) super.h0 (
                    unknownFields);
        }

        @Override
        public final boolean

        w (
        ) {
            // Always true for the builder, with no cache.
            return true;
        }

        @Override
        public ItemsBuilder

        b (
                e2.k_2.g_2 field,
                Object value
        ) {
            return ( ItemsBuilder ) super.g0 (
                    field,
                    value);
        }

        @Override
        public e2.H_2.a_2

        u (
                e2.c0_2 unknownFields
        ) {
            // Delegates to h0 so both entry points share the one typed override.
            return h0 (
                    unknownFields);
        }

        private void

        ensureItemsIsMutable (
        ) {
            // A clear bit means items_ may be shared, so it is replaced by a new e2.B_2 built from
            // it and the bit is set; later calls leave the list alone until d or mergeFrom clears
            // the bit.
            if ((bitField0 & 0x0000_0001) == 0) {
                items_ =

                        new e2.B_2 (
                                items_);

                bitField0 |= 0x0000_0001;
            }
        }
    }

    @Override
    public int

    j (
    ) {
        // A value in h other than -1 is returned as is. Otherwise the size adds each element's
        // e2.u_2.N value, then 1 per element, then i.j (). Example: two items with N values 3 and
        // 5 and an i.j () of 0 give 3 + 5 + 2 = 10, which is stored in h.
        int size = this.h;

        if (size != -1) {
            return size;
        }

        size = 0;

        for (
                int i = 0;
                i < items_.size ();
                i++
        ) {
            size +=

                    e2.u_2.N (
                            items_.t (
                                    i));
        }

        size +=

                1 *
                        getItemsList ().size ();

        size +=

                this.i.j ();

        this.h = size;

        return size;
    }

    @Override
    public void

    t (
            e2.i_2 output
    ) throws IOException {
        // Writes each element in list order under field number 1 through e2.u_2.i0, then i; j
        // counts the same parts.
        for (
                int i = 0;
                i < items_.size ();
                i++
        ) {
            e2.u_2.i0 (
                    output,
                    1,
                    items_.t (
                            i));
        }

        this.i.t (
                output);
    }

    @Override
    public boolean

    equals (
            Object obj
    ) {
        // Identity first; a non-Items falls back to the base equals, and two Items are equal only
        // when both their lists and their i values are equal.
        if (obj == this) {
            return true;
        }

        if ( !(obj instanceof Items)) {
            return super.equals (
                    obj);
        }

        Items other = ( Items ) obj;

        if ( !getItemsList ().equals (
                other.getItemsList ())) {
            return false;
        }

        if ( !i.equals (
                other.i)) {
            return false;
        }

        return true;
    }

    @Override
    public int

    hashCode (
    ) {
        // A nonzero g is reused as the cached hash. The list is mixed in only when it has
        // elements, adding field number 1 with 37 and the list hash with 53, so an empty list
        // leaves the hash unchanged.
        if (this.g != 0) {
            return this.g;
        }

        int hash = 41;

        hash = ( 19 * hash ) +

                getDescriptor ().hashCode ();

        if (getItemsCount () > 0) {
            hash = ( 37 * hash ) + 1;

            hash = ( 53 * hash ) +

                    getItemsList ().hashCode ();
        }

        hash = ( 29 * hash ) +

                this.i.hashCode ();

        this.g = hash;

        return hash;
    }

    @Override
    public ItemsBuilder

    p (
    ) {
        return newBuilder ();
    }

    @Override
    public ItemsBuilder

    c (
    ) {
        // The default instance yields a bare builder; any other instance is copied in through
        // mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new ItemsBuilder (
        )
                : new ItemsBuilder (
        ).mergeFrom (
                this);
    }

    @Override
    protected ItemsBuilder

    b0 (
            e2.u_2.c_2 parent
    ) {
        // Builder attached to the given parent through the base-class constructor.
        return new ItemsBuilder (
                parent);
    }

    @Override
    public e2.O_2

    v (
    ) {
        return PARSER;
    }

    /**
     * -1 means not computed yet; w sets it to 1.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Built by the no-argument constructor, so its list is e2.B_2.j; c and mergeFrom compare
     * against it by identity.
     */
    private static final Items DEFAULT_INSTANCE;

    public static final e2.O_2 PARSER;

    static {
        DEFAULT_INSTANCE =

                new Items (
                );

        // Each e call runs the private stream constructor; v returns this parser and
        // ItemsBuilder.H calls it.
        PARSER =

                new e2.c_2 () {
                    @Override
                    public Items e (
                            e2.h_2 input,
                            e2.q_2 extensionRegistry
                    ) throws e2.x_2 {
                        return new Items (
                                input,
                                extensionRegistry);
                    }
                };
    }
}
