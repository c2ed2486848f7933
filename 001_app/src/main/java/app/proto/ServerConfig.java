/*
 * Builds, reads, writes and compares an immutable message with two optional fields, a text name
 * and an int timeoutSeconds, each tracked by a presence bit in bitField0_. The nested Builder
 * gathers values, and its d() copies them and the bits into a new instance through the static raw
 * setters. PARSER fills an instance through the private reading constructor instead.
 * timeoutSeconds starts at 20 in every constructor, so an unset timeout still reads 20 while
 * hasTimeoutSeconds stays false. No field is checked for completeness, so w() always returns true.
 */
package app.proto;

import java.io.IOException;

public final class ServerConfig extends e2.u_2 implements e2.K_2 {
    /**
     * Shared instance with no bits set; c() and mergeFrom compare against it by identity.
     */
    private static final ServerConfig DEFAULT_INSTANCE = new ServerConfig();
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public ServerConfig e(e2.h_2 input, e2.q_2 registry)
                throws e2.x_2 {
            return new ServerConfig(input, registry);
        }
    };

    private byte memoizedIsInitialized = -1;

    /**
     * Presence bits: 1 for name and 2 for timeoutSeconds; for example 2 means only the timeout was
     * set.
     */
    private int bitField0_;
    /**
     * Holds either a String or an e2.g_2; getName decodes the second form on demand.
     */
    private volatile Object name;
    private int timeoutSeconds;

    /**
     * These are the defaults read while the bits are clear: an empty name and a timeout of 20. The
     * reading constructor starts from them before it reads any tag.
     */
    private ServerConfig() {
        name = "";
        timeoutSeconds = 20;
    }

    /**
     * The raw accessors let the Builder move the name without decoding it and set both bits after
     * building.
     */
    static Object getNameRaw(ServerConfig config) {
        return config.name;
    }

    static void setBitFieldsRaw(ServerConfig config, int value) {
        config.bitField0_ = value;
    }

    static void setNameRaw(ServerConfig config, Object value) {
        config.name = value;
    }

    static void setTimeoutSecondsRaw(ServerConfig config, int value) {
        config.timeoutSeconds = value;
    }

    public static ServerConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ImageProto.getServerConfigDescriptor();
    }

    public static ServerConfig.Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    public static ServerConfig.Builder newBuilderFrom(ServerConfig prototype) {
        return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    /**
     * The shared default instance gets a blank builder; any other instance gets one pre-filled
     * through mergeFrom.
     */
    @Override
    public ServerConfig.Builder c() {
        ServerConfig.Builder builder = this == DEFAULT_INSTANCE
                ? new ServerConfig.Builder()
                : new ServerConfig.Builder().mergeFrom(this);
        return builder;
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ImageProto.getServerConfigFieldAccessorTable().d(ServerConfig.class, ServerConfig.Builder.class);
    }

    /**
     * Equal only when both fields have matching presence bits and, where set, equal values, and i
     * is equal too. A message with the timeout unset and one with it set to 20 differ, though both
     * read 20.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ServerConfig)) {
            return super.equals(obj);
        }
        ServerConfig other = (ServerConfig) obj;

        if (hasName() != other.hasName()) {
            return false;
        }
        if (hasName()) {
            if (!getName().equals(other.getName())) {
                return false;
            }
        }
        if (hasTimeoutSeconds() != other.hasTimeoutSeconds()) {
            return false;
        }
        if (hasTimeoutSeconds()) {
            if (getTimeoutSeconds() != other.getTimeoutSeconds()) {
                return false;
            }
        }
        if (!i.equals(other.i)) {
            return false;
        }
        return true;
    }

    /**
     * Caches the result in g, where 0 means not yet computed. For example, with only a timeout of
     * 30 set, the descriptor hash plus 779 is multiplied by 37 and 2 is added. That result times
     * 53 plus 30 comes next, and that total times 29 plus i's hash is the answer.
     */
    @Override
    public int hashCode() {
        if (g != 0) {
            return g;
        }
        int hash = 779 + getDescriptor().hashCode();
        if (hasName()) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getName().hashCode();
        }
        if (hasTimeoutSeconds()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getTimeoutSeconds();
        }
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
    }

    /**
     * Sizes name and timeoutSeconds under the same bit checks as t(), adds i's size, and caches
     * the sum in h, where -1 means not yet computed.
     */
    @Override
    public int j() {
        if (h != -1) {
            return h;
        }
        int size = 0;

        if ((bitField0_ & 0x00000001) != 0) {
            size += e2.u_2.M(1, name);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += e2.i_2.v(2, timeoutSeconds);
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
    public ServerConfig k() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the name as a String, decoding stored e2.g_2 content with U(). The String is stored
     * back only when bs.G() is true; otherwise each call decodes again.
     */
    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        }
        e2.g_2 bs = (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
            name = s;
        }
        return s;
    }

    /**
     * Writes name, then timeoutSeconds, each only if its bit is set, then writes i.
     */
    @Override
    public void t(e2.i_2 output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            e2.u_2.i0(output, 1, name);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.w0(2, timeoutSeconds);
        }
        i.t(output);
    }

    /**
     * Returns 20 when no timeout was set, so use hasTimeoutSeconds to tell an unset timeout from
     * an explicit 20.
     */
    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public boolean hasName() {
        return (bitField0_ & 0x00000001) != 0;
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    public boolean hasTimeoutSeconds() {
        return (bitField0_ & 0x00000002) != 0;
    }

    /**
     * No field can fail, so the first call stores 1 and every call returns true.
     */
    @Override
    public final boolean w() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public ServerConfig.Builder p() {
        return newBuilder();
    }

    @Override
    protected ServerConfig.Builder b0(e2.u_2.c_2 parent) {
        ServerConfig.Builder builder = new ServerConfig.Builder(parent);
        return builder;
    }

    /**
     * Reads tags until tag 0 arrives or until e0 returns false. A repeated name or timeout
     * overwrites the earlier value. The default branch, despite its position, only receives tags
     * not listed as cases.
     */
    private ServerConfig(e2.h_2 input, e2.q_2 extensionRegistry)
            throws e2.x_2 {
        this();
        // getClass throws NullPointerException at once if no registry is passed.
        extensionRegistry.getClass();
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.H();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        if (!e0(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    case 10:
                        e2.g_2 bs = input.p();
                        bitField0_ |= 0x00000001;
                        name = bs;
                        break;
                    case 16:
                        bitField0_ |= 0x00000002;
                        timeoutSeconds = input.w();
                        break;
                }
            }
        } catch (e2.x_2 e) {
            // Each failure leaves as an e2.x_2 after k is given this partly filled message.
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.x_2(e).k(this);
        } finally {
            this.i = unknownFields.a();
            Y();
        }
    }

    private ServerConfig(e2.u_2.b_2 builder) {
        super(builder);
    }

    public static final class Builder extends e2.u_2.b_2
            implements e2.K_2 {
        private int bitField0_;
        private Object name;
        private int timeoutSeconds;

        private Builder() {
            name = "";
            timeoutSeconds = 20;

            maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 parent) {
            super(parent);

            name = "";
            timeoutSeconds = 20;

            maybeForceBuilderInitialization();
        }

        /**
         * There are no nested builders here, so the branch body is an empty statement.
         */
        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
                ;
            }
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ImageProto.getServerConfigFieldAccessorTable().d(ServerConfig.class, ServerConfig.Builder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ImageProto.getServerConfigDescriptor();
        }

        @Override
        public ServerConfig.Builder h(e2.k_2.g_2 field, Object value) {
            return (ServerConfig.Builder) super.T(field, value);
        }

        /**
         * Works like d(), but checks w() first and throws the exception from e2.a_2.a_3.R when it
         * fails.
         */
        @Override
        public ServerConfig a() {
            ServerConfig result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        /**
         * Copies both values whether or not they were set, so an unset timeout carries 20 into the
         * result. The builder's bits become the message's bits, and they alone decide hasName and
         * hasTimeoutSeconds.
         */
        @Override
        public ServerConfig d() {
            ServerConfig result = new ServerConfig(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 0x00000001) != 0) {
                to_bitField0_ |= 0x00000001;
            }
            ServerConfig.setNameRaw(result, name);
            if ((from_bitField0_ & 0x00000002) != 0) {
                to_bitField0_ |= 0x00000002;
            }
            ServerConfig.setTimeoutSecondsRaw(result, timeoutSeconds);
            ServerConfig.setBitFieldsRaw(result, to_bitField0_);
            e0();
            return result;
        }

        @Override
        public ServerConfig.Builder clone() {
            return (ServerConfig.Builder) super.U();
        }

        @Override
        public ServerConfig k() {
            return ServerConfig.getDefaultInstance();
        }

        /**
         * Copies each field that other marks present, then merges other's i; passing the default
         * instance returns this at once. The name is copied raw, without decoding.
         */
        public ServerConfig.Builder mergeFrom(ServerConfig other) {
            if (other == ServerConfig.getDefaultInstance()) {
                return this;
            }
            if (other.hasName()) {
                bitField0_ |= 0x00000001;
                name = ServerConfig.getNameRaw(other);
                f0();
            }
            if (other.hasTimeoutSeconds()) {
                setTimeoutSeconds(other.getTimeoutSeconds());
            }
            Q(other.i);
            f0();
            return this;
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
            return H(input, extensionRegistry);
        }

        @Override
        public final boolean w() {
            return true;
        }

        /**
         * If parsing fails, the partial message carried by the exception is still merged in the
         * finally block before e.n() is thrown, so this builder can be left partly updated.
         */
        @Override
        public ServerConfig.Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
            try {
                ServerConfig parsedMessage = null;
                try {
                    parsedMessage = (ServerConfig) ServerConfig.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    parsedMessage = (ServerConfig) e.a();
                    throw e.n();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable throwable) {
                throw rethrow$(throwable);
            }
        }

        @Override
        public ServerConfig.Builder B(e2.H_2 other) {
            if (other instanceof ServerConfig) {
                return mergeFrom((ServerConfig) other);
            } else {
                super.B(other);
                return this;
            }
        }

        @Override
        public final ServerConfig.Builder Q(e2.c0_2 unknownFields) {
            return (ServerConfig.Builder) super.d0(unknownFields);
        }

        @Override
        public ServerConfig.Builder b(e2.k_2.g_2 field, Object value) {
            return (ServerConfig.Builder) super.g0(field, value);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        @Override
        public final ServerConfig.Builder h0(e2.c0_2 unknownFields) {
            return (ServerConfig.Builder) super.h0(unknownFields);
        }

        /**
         * Sets bit 2 together with the value, so even 20 counts as an explicitly set timeout.
         */
        public ServerConfig.Builder setTimeoutSeconds(int value) {
            bitField0_ |= 0x00000002;
            timeoutSeconds = value;
            f0();
            return this;
        }

        /**
         * The unchecked cast to T lets the compiler accept throwing any Throwable here.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable obj) throws T {
            throw (T) obj;
        }
    }
}
