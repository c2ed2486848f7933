/*
 * Defines a message type with no declared fields, together with its Builder and a PARSER that
 * reads it from an input stream. Parsing goes through the private stream constructor, which hands
 * every nonzero tag to e0 and then stores the collected result in i. equals, hashCode, j and t all
 * work only on i. Builders come from newBuilder or c, copy i through mergeFrom, and produce
 * instances through d or a. One shared DEFAULT_INSTANCE is the identity short-circuit in both c
 * and mergeFrom.
 */
package app.proto;

public final class EmptyMessage6 extends e2.u_2
        implements e2.K_2 {

    /**
     * Shared instance; c and mergeFrom compare against it by identity to skip copying.
     */
    private static final EmptyMessage6 DEFAULT_INSTANCE = new EmptyMessage6();

    public static EmptyMessage6 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2
    getDescriptor() {
        // hashCode mixes this value in, and Builder.g returns the same one.
        return ArchiveProto.getKey54();
    }

    /**
     * Has no fields of its own, so everything it carries is the i passed along through Q and the
     * superclass.
     */
    public static final class Builder
            extends e2.u_2.b_2
            implements
            e2.K_2 {
        // Construct using app.proto.EmptyMessage6.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                e2.u_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
            }
        }

        @Override
        protected e2.u_2.f_2
        Z() {
            // Same call as the outer V, on the same table and with the same two classes.
            return ArchiveProto.getVal51().d(EmptyMessage6.class, EmptyMessage6.Builder.class);
        }

        @Override
        public e2.k_2.b_2
        g() {
            return ArchiveProto.getKey54();
        }

        @Override
        public Builder h(e2.k_2.g_2 field, Object value) {
            return (EmptyMessage6.Builder) super.T(field, value);
        }

        @Override
        public EmptyMessage6 a() {
            // a builds through d and then checks w on the result, throwing R(result) if it fails.
            // EmptyMessage6.w never stores or returns false, so a returns what d returned.
            EmptyMessage6 result = d();
            if (!result.w()) {
                throw R(result);
            }
            return result;
        }

        @Override
        public EmptyMessage6 d() {
            // The builder is handed to the private constructor, and e0() runs only after the
            // instance exists.
            EmptyMessage6 result = new EmptyMessage6(this);
            e0();
            return result;
        }

        @Override
        public Builder clone() {
            return (EmptyMessage6.Builder) super.U();
        }

        @Override
        public EmptyMessage6 k() {
            return EmptyMessage6.getDefaultInstance();
        }

        public Builder mergeFrom(EmptyMessage6 other) {
            // Merging the shared default returns this at once, without calling Q or f0.
            if (other == EmptyMessage6.getDefaultInstance()) {
                return this;
            }
            // Only other.i is merged, because the type has no fields to copy.
            Q(other.i);
            f0();
            return this;
        }

        @Override
        public e2.I_2.a_2 q(
                e2.h_2 input, e2.q_2 extensionRegistry) {
            return H(input, extensionRegistry);
        }

        @Override
        public Builder H(
                e2.h_2 input,
                e2.q_2 extensionRegistry) {
            // If PARSER throws x_2, the message attached to the exception via e.a() is still
            // merged in the finally block before e.n() propagates, so the builder can hold partial
            // data after a failure. The outer catch rethrows any Throwable unchanged through
            // sneakyThrow.
            try {
                EmptyMessage6 parsedMessage = null;
                try {
                    parsedMessage = (EmptyMessage6) EmptyMessage6.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    parsedMessage = (EmptyMessage6) e.a();
                    throw e.n();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        @Override
        public Builder B(e2.H_2 other) {
            // Takes the typed mergeFrom path for an EmptyMessage6 and otherwise defers to the
            // superclass B.
            if (other instanceof EmptyMessage6) {
                return mergeFrom((EmptyMessage6)other);
            } else {
                super.B(other);
                return this;
            }
        }

        @Override
        public final Builder Q(
                final e2.c0_2 unknownFields) {
            return (Builder) super.d0(unknownFields);
        }

        @Override
        public Builder b(e2.k_2.g_2 field, Object value) {
            return (Builder) super.g0(field, value);
        }

        @Override
        public final boolean w() {
            // Unconditionally true.
            return true;
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        @Override
        public final Builder h0(
                final e2.c0_2 unknownFields) {
            return (Builder) super.h0(unknownFields);
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so the original Throwable is thrown as is and
            // no RuntimeException is ever returned. Callers write throw sneakyThrow(t) only so the
            // compiler sees the method end.
            throw (T) thrown;
        }
    }

    /**
     * Each call to e builds a new message through the stream constructor, so any parse failure
     * surfaces as an x_2 from there.
     */
    public static final e2.O_2 PARSER =
            new e2.c_2() {
                @Override
                public EmptyMessage6 e(e2.h_2 input, e2.q_2 extensionRegistry)
                        throws e2.x_2 {
                    return new EmptyMessage6(input, extensionRegistry);
                }
            };

    /**
     * -1 means w has not run yet and 1 means it returned true. Nothing in this class stores 0.
     */
    private byte memoizedIsInitialized = -1;

    // Use EmptyMessage6.newBuilder() to construct.
    private EmptyMessage6(e2.u_2.b_2 builder) {
        super(builder);
    }

    private EmptyMessage6() {
    }

    public static  Builder newBuilder() {
        // Calling c on DEFAULT_INSTANCE takes the identity branch, so the result is a fresh
        // Builder.
        return DEFAULT_INSTANCE.c();
    }

    @Override
    public Builder p() {
        return newBuilder();
    }

    @Override
    protected Builder b0(
            e2.u_2.c_2 parent) {
        return new Builder(parent);
    }

    @Override
    public Builder c() {
        // For any instance other than the default, the new builder copies this message's i through
        // mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected e2.u_2.f_2
    V() {
        return ArchiveProto.getVal51().d(EmptyMessage6.class, EmptyMessage6.Builder.class);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyMessage6)) {
            // Arguments of another type fall back to super.equals.
            return super.equals(obj);
        }
        EmptyMessage6 other = (EmptyMessage6) obj;

        // With no declared fields, equality reduces to comparing i.
        if (!i.equals(other.i)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // g caches the hash, with 0 meaning not yet computed, so a hash that really comes out as 0
        // is recomputed on every call.
        if (g != 0) {
            return g;
        }
        // With descriptor hash D and i hash U, the result is 29 * (779 + D) + U, since 19 * 41 =
        // 779. The arithmetic is in int and may wrap.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
    }

    @Override
    public int j() {
        // h caches the size, with -1 meaning not computed. The size is just i.j(), because only i
        // is written.
        int size = h;
        if (size != -1) {
            return size;
        }

        size = 0;
        size += i.j();
        h = size;
        return size;
    }

    @Override
    public  final e2.c0_2 n() {
        return this.i;
    }

    @Override
    public EmptyMessage6 k() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public void t(e2.i_2 output)
                            throws java.io.IOException {
        // Writes only i, matching j.
        i.t(output);
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    @Override
    public final boolean w() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // Nothing is checked, so the first call records 1 and returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    private EmptyMessage6(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
        this();
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        e2.c0_2.b_2 unknownFields =
                e2.c0_2.C();
        try {
            boolean done = false;
            // Reads tags until H returns 0 or e0 returns false. Every nonzero tag goes to e0 along
            // with unknownFields, since no tag is handled here.
            while (!done) {
                int tag = input.H();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!e0(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (e2.x_2 e) {
            // Each failure becomes an x_2 tied to this partly built message through k(this). b0_2
            // is converted through a() first, and IOException is wrapped first.
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (java.io.IOException e) {
            throw new e2.x_2(e)
                    .k(this);
        } finally {
            // Runs on success and failure alike, so i is set and Y() is called before any
            // exception leaves the constructor.
            this.i = unknownFields.a();
            Y();
        }
    }

}
