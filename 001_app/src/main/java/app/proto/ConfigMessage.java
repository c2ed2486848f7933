/*
 * Represents a message that declares no fields of its own. Everything read from input lands in the
 * unknown-field set i, and equals, hashCode, the size from j() and the writing in t() all work on
 * that set. Parsing runs through PARSER into the private stream constructor, and Builder.H calls
 * PARSER and merges the result, including a partial one on failure, through mergeFrom.
 * DEFAULT_INSTANCE is compared by identity in mergeFrom and c() to skip work for the empty
 * message. The hash, size and initialized flag are cached after first use.
 */
package app.proto;

import java.io.IOException;

public final class ConfigMessage extends e2.u_2 implements e2.K_2 {
    /**
     * Shared empty instance built with the no-arg constructor. mergeFrom and c() test for it with
     * ==, so it must stay the single object returned by getDefaultInstance and k().
     */
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    /**
     * Its e() builds a new instance through the stream constructor, so each parse yields a fresh
     * object and read failures surface as e2.x_2.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public ConfigMessage e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new ConfigMessage(input, extensionRegistry);
        }
    };
    /**
     * Tri-state cache for w(): -1 means not yet computed, 1 means initialized and 0 means not
     * initialized.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Mutable builder. Building copies its state into a new ConfigMessage through the builder
     * constructor, and merges carry only unknown fields because the message has no others.
     */
    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
        private Builder() {
            initFields();
        }

        private void initFields() {
            // the message has no nested field builders to create
            boolean forceFieldBuilders = e2.u_2.j;
        }

        /**
         * ConfigMessage values take the typed mergeFrom path, and any other message type is left
         * to the superclass merge.
         */
        @Override
        public Builder B(e2.H_2 other) {
            if (other instanceof ConfigMessage) {
                return mergeFrom((ConfigMessage) other);
            }
            super.B(other);
            return this;
        }

        @Override
        public final Builder Q(e2.c0_2 unknownFields) {
            return (Builder) super.d0(unknownFields);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ArchiveProto.getConfigMessageDescriptor();
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ArchiveProto.getConfigMessageFieldAccessorTable().d(ConfigMessage.class, Builder.class);
        }

        @Override
        public Builder h(e2.k_2.g_2 field, Object value) {
            return (Builder) super.T(field, value);
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
            return H(input, extensionRegistry);
        }

        @Override
        public final Builder h0(e2.c0_2 unknownFields) {
            return (Builder) super.h0(unknownFields);
        }

        @Override
        public ConfigMessage k() {
            return ConfigMessage.getDefaultInstance();
        }

        /**
         * Validating build: d() creates the message, and if its w() is false the message is handed
         * to R, whose exception is thrown. Calling d() directly skips this check.
         */
        @Override
        public ConfigMessage a() {
            ConfigMessage result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        /**
         * Creates the message from the builder's current state first and only then calls e0(), so
         * the result reflects the state before e0 ran.
         */
        @Override
        public ConfigMessage d() {
            ConfigMessage result = new ConfigMessage(this);
            e0();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.U();
        }

        /**
         * Reads one message via PARSER and merges it into this builder. On e2.x_2, the message
         * read before the failure is taken from e.a(), merged in the outer catch, and e.n() is
         * thrown, so data read before the error stays in the builder. The outermost catch passes
         * every throwable to rethrowUnchecked, which throws it unchanged.
         */
        @Override
        public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
            try {
                ConfigMessage parsedMessage = null;
                ConfigMessage parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (ConfigMessage) ConfigMessage.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (ConfigMessage) e.a();
                        throw e.n();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                // Guards the merge, since mergeFrom would otherwise dereference value.i on null.
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            } catch (Throwable undeclared) {
                throw rethrowUnchecked(undeclared);
            }
        }

        /**
         * Returns early for the default instance, which has nothing to merge. Otherwise it merges
         * the other message's unknown-field set through Q and then calls f0().
         */
        public Builder mergeFrom(ConfigMessage value) {
            if (value == ConfigMessage.getDefaultInstance()) {
                return this;
            }
            Q(value.i);
            f0();
            return this;
        }

        @Override
        public Builder b(e2.k_2.g_2 field, Object value) {
            return (Builder) super.g0(field, value);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        /**
         * No required fields exist, so the builder counts as initialized in every state.
         */
        @Override
        public final boolean w() {
            return true;
        }

        /**
         * Builder attached to a parent, created by b0. It sets up its fields the same way as the
         * no-arg builder.
         */
        private Builder(e2.u_2.c_2 parent) {
            super(parent);
            initFields();
        }

        // lets a checked exception pass through a method that does not declare it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    private ConfigMessage() {}

    private ConfigMessage(e2.u_2.b_2 builder) {
        super(builder);
    }

    /**
     * Stream constructor: it reads tags into unknownFields until it gets a zero tag or e0 returns
     * false.
     */
    private ConfigMessage(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        // Throws NullPointerException at once for a null registry, before any input is read.
        extensionRegistry.getClass();
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        boolean done = false;
        try {
            while (!done) {
                try {
                    int tag = input.H();
                    if (tag != 0) {
                        if (!e0(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                } catch (e2.x_2 e) {
                    throw e.k(this);
                } catch (e2.b0_2 uninitialized) {
                    throw uninitialized.a().k(this);
                } catch (IOException ioException) {
                    throw new e2.x_2(ioException).k(this);
                }
            }
        } finally {
            this.i = unknownFields.a();
            Y();
        }
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ArchiveProto.getConfigMessageDescriptor();
    }

    /**
     * Goes through c() on the default instance, which returns a fresh empty builder without
     * merging.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ArchiveProto.getConfigMessageFieldAccessorTable().d(ConfigMessage.class, Builder.class);
    }

    /**
     * Two ConfigMessage objects are equal when their unknown-field sets are equal. Any other type
     * goes to the superclass equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConfigMessage)) {
            return super.equals(obj);
        }
        ConfigMessage other = (ConfigMessage) obj;
        return this.i.equals(other.i);
    }

    /**
     * Caches the hash in g, where 0 means not yet computed. With descriptor hash D and
     * unknown-field hash U the result is U + (779 + D) * 29; for D = 1 and U = 5 that gives 5 +
     * 780 * 29 = 22625. A result of exactly 0 is never cached, so it is recomputed on every call.
     */
    @Override
    public int hashCode() {
        int hash = this.g;
        if (hash != 0) {
            return hash;
        }
        int hash2 = this.i.hashCode() + ((779 + getDescriptor().hashCode()) * 29);
        this.g = hash2;
        return hash2;
    }

    /**
     * Serialized size, cached in h with -1 meaning not yet computed. It equals the size of the
     * unknown-field set, since nothing else is written.
     */
    @Override
    public int j() {
        int size = this.h;
        if (size != -1) {
            return size;
        }
        this.h = this.i.j();
        return this.h;
    }

    @Override
    public ConfigMessage k() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final e2.c0_2 n() {
        return i;
    }

    @Override
    protected Builder b0(e2.u_2.c_2 parent) {
        return new Builder(parent);
    }

    @Override
    public Builder p() {
        return newBuilder();
    }

    /**
     * The default instance gets a fresh empty builder directly, and any other instance is copied
     * into a new builder through mergeFrom.
     */
    @Override
    public Builder c() {
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    /**
     * Writes only the unknown fields, which matches j() sizing only them.
     */
    @Override
    public void t(e2.i_2 output) throws IOException {
        this.i.t(output);
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    /**
     * Nothing can make this message uninitialized, so the first call stores 1 and every call
     * returns true.
     */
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
}
