/*
 * Defines a message type with no fields of its own, plus a Builder that creates it. Input is read
 * either by PARSER, which runs the private parsing constructor, or by Builder.H, which runs PARSER
 * and merges the result into the builder. Builder.d() and a() produce instances through the
 * builder constructor. Serialization, size, equality and hash depend only on the inherited field i
 * and the ConstantRegistry descriptor, and size and hash are cached in the inherited fields h and
 * g.
 */
package app.proto;

import java.io.IOException;
import java.util.Objects;

public final class GroupEmpty extends e2.u_2 implements e2.K_2 {
    /**
     * Shared instance returned by getDefaultInstance and k(). mergeFrom skips it by identity, and
     * c() gives it a fresh empty Builder.
     */
    private static final GroupEmpty DEFAULT_INSTANCE = new GroupEmpty();
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public GroupEmpty e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new GroupEmpty(input, extensionRegistry);
        }
    };
    /**
     * Starts at -1, meaning not yet checked. w() stores 1 on its first call and returns that
     * cached answer afterwards.
     */
    private byte memoizedIsInitialized;

    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // Only reads the flag; this message has no nested field builders
            boolean forceBuilders = e2.u_2.j;
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ConstantRegistry.groupEmptyAccessorTable().d(GroupEmpty.class, GroupEmpty.Builder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ConstantRegistry.groupEmptyDescriptor();
        }

        @Override
        public GroupEmpty k() {
            return GroupEmpty.getDefaultInstance();
        }

        /**
         * Builds through d() and returns the result only if its w() is true; otherwise it throws
         * the exception made by e2.a_2.a_3.R.
         */
        @Override
        public GroupEmpty a() {
            GroupEmpty result = d();
            if (result.w()) {
                return result;
            }
            throw e2.a_2.a_3.R(result);
        }

        @Override
        public GroupEmpty d() {
            GroupEmpty result = new GroupEmpty(this);
            e0();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.U();
        }

        @Override
        public Builder h(e2.k_2.g_2 field, Object value) {
            return (Builder) super.T(field, value);
        }

        @Override
        public Builder b(e2.k_2.g_2 field, Object value) {
            return (Builder) super.g0(field, value);
        }

        @Override
        public Builder B(e2.H_2 other) {
            if (other instanceof GroupEmpty) {
                return mergeFrom((GroupEmpty) other);
            }
            super.B(other);
            return this;
        }

        /**
         * Merging the shared default instance does nothing, because it is detected by identity.
         * Otherwise the other message's i goes to Q, which delegates to the superclass's d0.
         */
        public Builder mergeFrom(GroupEmpty other) {
            if (other == GroupEmpty.getDefaultInstance()) {
                return this;
            }
            Q(other.i);
            f0();
            return this;
        }

        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
            return H(input, extensionRegistry);
        }

        /**
         * Runs PARSER and merges the parsed message. If the parser throws e2.x_2, the message from
         * the exception's a() is merged first when it is not null, which keeps what was read
         * before the failure; then the exception from n() is rethrown. sneakyThrow lets checked
         * throwables out even though H declares none.
         */
        @Override
        public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
            try {
                GroupEmpty parsedMessage = null;
                GroupEmpty parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (GroupEmpty) GroupEmpty.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (GroupEmpty) e.a();
                        throw e.n();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public final Builder Q(e2.c0_2 unknownFields) {
            return (Builder) super.d0(unknownFields);
        }

        @Override
        public final Builder h0(e2.c0_2 unknownFields) {
            return (Builder) super.h0(unknownFields);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    private GroupEmpty(e2.u_2.b_2 builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    private GroupEmpty() {
        this.memoizedIsInitialized = (byte) -1;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ConstantRegistry.groupEmptyDescriptor();
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ConstantRegistry.groupEmptyAccessorTable().d(GroupEmpty.class, Builder.class);
    }

    @Override
    public final boolean w() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
        this.i.t(output);
    }

    /**
     * The inherited h caches the size, with -1 meaning not computed. The size is just i.j(), since
     * t() writes nothing else.
     */
    @Override
    public int j() {
        int size = this.h;
        if (size != -1) {
            return size;
        }
        int size2 = this.i.j();
        this.h = size2;
        return size2;
    }

    /**
     * Two GroupEmpty instances are equal exactly when their i values are equal; arguments of other
     * types are left to the superclass.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupEmpty)) {
            return super.equals(obj);
        }
        GroupEmpty other = (GroupEmpty) obj;
        if (i.equals(other.i)) {
            return true;
        }
        return false;
    }

    /**
     * Cached in the inherited g, with 0 meaning not computed. For descriptor hash D and i hash U
     * the result is (779 + D) * 29 + U, and a result of exactly 0 is recomputed on each call.
     */
    @Override
    public int hashCode() {
        int h = this.g;
        if (h != 0) {
            return h;
        }
        int hash = (((779 + getDescriptor().hashCode()) * 29) + this.i.hashCode());
        this.g = hash;
        return hash;
    }

    @Override
    public final e2.c0_2 n() {
        return i;
    }

    @Override
    public Builder p() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    @Override
    public Builder c() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder b0(e2.u_2.c_2 parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    public static GroupEmpty getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    @Override
    public GroupEmpty k() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Passes each nonzero tag from input.H() to e0 together with the unknownFields builder, and
     * stops on tag 0 or when e0 returns false. A null extensionRegistry throws
     * NullPointerException before any input is read.
     */
    private GroupEmpty(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        Objects.requireNonNull(extensionRegistry);
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.H();
                if (tag == 0 || !e0(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (e2.x_2 e) {
            // Every failure leaves as an e2.x_2 with k(this) applied: an e2.x_2 is rethrown as is,
            // an e2.b0_2 is converted by a(), and a plain IOException is wrapped in a new e2.x_2.
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.x_2(e).k(this);
        } finally {
            // This runs on success and failure alike. So this message, even when it is already
            // attached to a thrown exception, still gets i from the unknownFields builder and has
            // Y() called.
            this.i = unknownFields.a();
            Y();
        }
    }
}
