/*
 * Defines a message type with no declared fields, plus its builder, on top of the e2 base classes.
 * Reading goes through the static PARSER, which calls the private stream constructor. That
 * constructor's loop hands every nonzero tag to e0 and stops on tag 0 or when e0 returns false,
 * then assigns the result of unknownFieldsBuilder to i. Writing (t) and sizing (j) work only from
 * i, and equals and hashCode use i, with hashCode also mixing in the ArchiveProto2 descriptor.
 * EmptyBuilder starts bare or from a message copied in by mergeFromMessage, and d or a turns it
 * back into an Empty2 through the builder constructor.
 */
package app.proto;

import java.io.IOException;

/**
 * Message without fields.
 */
public final class Empty2 extends e2.u_2
                          implements e2.K_2 {
    /**
     * Shared instance created once in the static block; getDefaultInstance, k and the builder's k
     * return it, and c and mergeFromMessage compare against it by identity.
     */
    private static final Empty2 DEFAULT_INSTANCE;

    /**
     * Its e method builds a new Empty2 from a stream through the private reading constructor; v
     * returns it and EmptyBuilder.H calls it.
     */
    public static final e2.O_2 PARSER;

    /**
     * Three-state cache for w: -1 means not yet computed and 1 means true; only w writes it, and
     * only ever with 1.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Used by EmptyBuilder.d to make a message from the builder; there is no field of its own to
     * copy.
     */
    private Empty2 (
            e2.u_2.b_2 builder
    ) {
        super (builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and as the first step of the stream constructor.
     */
    private Empty2 () {
    }

    public static Empty2

    getDefaultInstance (
    ) {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2

    getDescriptor (
    ) {
        return ArchiveProto2.getKey2 ();
    }

    public static EmptyBuilder

    newBuilder (
    ) {
        // For the default instance, c yields a fresh EmptyBuilder with nothing merged in.
        return DEFAULT_INSTANCE.c ();
    }

    @Override
    protected e2.u_2.f_2

    V (
    ) {
        // Pairs Empty2 with EmptyBuilder the same way EmptyBuilder.Z does, so message and builder
        // resolve through one table.
        return ArchiveProto2.getVal2 ().d (Empty2.class, EmptyBuilder.class);
    }

    @Override
    public Empty2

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
        // With no fields to check, the first call stores 1 and returns true, and every later call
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
     * Calls this () first so reading starts from the default state, and rejects a null registry
     * with NullPointerException before any input is read.
     */
    private Empty2 (
            e2.h_2 input,
            e2.q_2 extensionRegistry
    ) throws e2.x_2 {
        this ();

        if (extensionRegistry == null) {
            throw new NullPointerException ();
        }

        // Every tag other than 0 is passed to e0 together with this builder; whatever it holds is
        // assigned to i in the finally block.
        e2.c0_2.b_2 unknownFieldsBuilder = e2.c0_2.C ();

        try {
            boolean done = false;

            // Example: tags 18 then 0 give one pass through default with 18, then tag 0 sets done;
            // e0 returning false also ends the loop early.
            while ( !done) {
                try {
                    int tag = input.H ();

                    switch (tag) {
                        case 0: {
                            done = true;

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
                    // Every caught failure leaves as an e2.x_2 after k is called with this; a
                    // plain IOException is wrapped in a new e2.x_2 first, so it never escapes this
                    // constructor unwrapped.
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
            // Runs on success and on failure, so i is assigned and Y is called even when an
            // exception cuts the loop short.
            this.i = unknownFieldsBuilder.a ();

            Y ();
        }
    }

    @Override
    public int

    j (
    ) {
        // A value in h other than -1 is returned as is; otherwise the size is just i.j (), which
        // is stored in h for later calls.
        int size = this.h;

        if (size != -1) {
            return size;
        }

        size = 0;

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
        // Writes only i, matching j, which counts only i.
        this.i.t (
                output);
    }

    @Override
    public boolean

    equals (
            final Object obj
    ) {
        // Identity first; a non-Empty2 falls back to the base equals, and two Empty2 instances are
        // equal exactly when their i values are equal.
        if (obj == this) {
            return true;
        }

        if ( !(obj instanceof Empty2)) {
            return super.equals (
                    obj);
        }

        Empty2 other = ( Empty2 ) obj;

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
        // A nonzero g is reused; a computed hash of 0 looks unset and is recomputed each call.
        // Starting at 41, the hash becomes 19 * 41 = 779 plus the descriptor hash, then 29 times
        // that plus the hash of i.
        if (this.g != 0) {
            return this.g;
        }

        int hash = 41;

        hash = ( 19 * hash ) +

                getDescriptor ().hashCode ();

        hash = ( 29 * hash ) +

                this.i.hashCode ();

        this.g = hash;

        return hash;
    }

    @Override
    public EmptyBuilder

    p (
    ) {
        return newBuilder ();
    }

    @Override
    public EmptyBuilder

    c (
    ) {
        // The default instance has nothing to copy, so it gets a bare builder; any other instance
        // is copied in through mergeFromMessage.
        return this == DEFAULT_INSTANCE
                ? new EmptyBuilder (
        )
                : new EmptyBuilder (
        ).mergeFromMessage (
                this);
    }

    @Override
    protected EmptyBuilder

    b0 (
            e2.u_2.c_2 parent
    ) {
        // Builder attached to the given parent through the base-class constructor.
        return new EmptyBuilder (
                parent);
    }

    @Override
    public e2.O_2

    v (
    ) {
        return PARSER;
    }

    static {
        DEFAULT_INSTANCE =

                new Empty2 (
                );

        PARSER =

                new e2.c_2 () {
                    @Override
                    public Empty2 e (
                            e2.h_2 input,
                            e2.q_2 extensionRegistry
                    ) throws e2.x_2 {
                        return new Empty2 (
                                input,
                                extensionRegistry);
                    }
                };
    }

    /**
     * Keeps no fields of its own: merging passes other.i to Q, and d builds an Empty2 from this
     * builder.
     */
    public static final class EmptyBuilder extends e2.u_2.b_2
                                           implements e2.K_2 {
        @Override
        protected e2.u_2.f_2

        Z (
        ) {

            return ArchiveProto2.getVal2 ().d (Empty2.class, EmptyBuilder.class);
        }

        @Override
        public e2.k_2.b_2

        g (
        ) {
            return ArchiveProto2.getKey2 ();
        }

        private EmptyBuilder (
        ) {
            maybeForceBuilderInitialization ();
        }

        private EmptyBuilder (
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

        @Override
        public EmptyBuilder

        h (
                e2.k_2.g_2 field,
                Object value
        ) {
            return ( EmptyBuilder ) super.T (
                    field,
                    value);
        }

        @Override
        public Empty2

        a (
        ) {
            // Builds with d, then applies the w check; Empty2.w only ever caches 1, so the throw
            // is not taken for this type.
            Empty2 result = d ();

            if ( !result.w ()) {
                throw e2.a_2.a_3.R (
                        result);
            }

            return result;
        }

        @Override
        public Empty2

        d (
        ) {
            // Creates the message through the private constructor that takes this builder, then
            // calls e0 before returning it.
            Empty2 result = new Empty2 (
                    this);

            e0 ();

            return result;
        }

        @Override
        public EmptyBuilder

        clone (
        ) {
            return ( EmptyBuilder ) super.U ();
        }

        @Override
        public Empty2

        k (
        ) {
            return Empty2.getDefaultInstance ();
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
        public EmptyBuilder

        B (
                e2.H_2 other
        ) {
            // An Empty2 takes the typed merge; any other message goes to the base B and this
            // builder is returned.
            if (other instanceof Empty2) {
                return mergeFromMessage ( ( Empty2 ) other);
            } else {
                super.B (
                        other);

                return this;
            }
        }

        public EmptyBuilder

        mergeFromMessage (
                Empty2 other
        ) {
            // Identity check: merging the default instance returns at once, without calling Q or
            // f0.
            if (other == Empty2.getDefaultInstance ()) {
                return this;
            }

            Q (
                    other.i);

            f0 ();

            return this;
        }

        @Override
        public EmptyBuilder

        H (
                e2.h_2 input,
                e2.q_2 extensionRegistry
        ) throws IOException {
            // If PARSER throws, the message from e.a () is still merged in the finally block
            // before the exception from e.n () propagates; when no message is obtained, nothing is
            // merged.
            Empty2 parsed = null;

            try {
                parsed = ( Empty2 ) Empty2.PARSER.e (
                        input,
                        extensionRegistry);
            } catch (e2.x_2 e) {
                parsed = ( Empty2 ) e.a ();

                throw e.n ();
            } finally {
                if (parsed != null) {
                    mergeFromMessage (
                            parsed);
                }
            }

            return this;
        }

        @Override
        public final EmptyBuilder

        Q (
                final e2.c0_2 unknownFields
        ) {
            return ( EmptyBuilder ) super.d0 (
                    unknownFields);
        }

        @Override
        public final EmptyBuilder

        h0 (
                final e2.c0_2 unknownFields
        ) {
            return ( EmptyBuilder ) super.h0 (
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
        public EmptyBuilder

        b (
                e2.k_2.g_2 field,
                Object value
        ) {
            return ( EmptyBuilder ) super.g0 (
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
    }
}
