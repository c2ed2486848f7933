/*
 * Builds, reads, writes and compares an immutable message with four optional fields, a boolean, a
 * text label, a nested ChangeLog.Page and a byte payload, each tracked by one presence bit in
 * bitField0_. The nested Builder collects values, and its d() copies them and their bits across
 * through the static raw setters. PARSER fills an instance through the private reading constructor
 * instead. t() writes only present fields, j() sizes them the same way, and equals and hashCode
 * look at presence as well as values.
 */
package app.proto;

import java.io.IOException;

public final class ClientEvent extends e2.u_2 implements e2.K_2 {
    /**
     * Shared empty instance; c() and the Builder's mergeFrom test against it by identity, not by
     * equals.
     */
    private static final ClientEvent DEFAULT_INSTANCE = new ClientEvent();
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public ClientEvent e(e2.h_2 input, e2.q_2 extensionRegistry)
                throws e2.x_2 {
            return new ClientEvent(input, extensionRegistry);
        }
    };

    private byte memoizedIsInitialized = -1;

    /**
     * Presence bits: 1 for enabled, 2 for label, 4 for detail and 8 for payload; for example 5
     * means enabled and detail were set and the other two were not.
     */
    private int bitField0_;
    private boolean enabled;
    /**
     * Holds either a String or an e2.g_2; getLabel decodes the second form on demand.
     */
    private volatile Object label;
    private ChangeLog.Page detail;
    private e2.g_2 payload;

    /**
     * These are the defaults the getters return while the matching bit is clear, so an instance
     * with no bits set reads an empty label and a payload of e2.g_2.h.
     */
    private ClientEvent() {
        label = "";
        payload = e2.g_2.h;
    }

    public static ClientEvent.Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    public static ClientEvent.Builder newBuilderFrom(ClientEvent prototype) {
        return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    /**
     * The raw accessors let the Builder move the label without decoding it, and set all presence
     * bits in one step after building.
     */
    static Object getLabelRaw(ClientEvent buildResult) {
        return buildResult.label;
    }

    static void setBitFieldsRaw(ClientEvent buildResult, int value) {
        buildResult.bitField0_ = value;
    }

    static void setDetailRaw(ClientEvent buildResult, ChangeLog.Page value) {
        buildResult.detail = value;
    }

    static void setPayloadRaw(ClientEvent buildResult, e2.g_2 value) {
        buildResult.payload = value;
    }

    static void setLabelRaw(ClientEvent buildResult, Object value) {
        buildResult.label = value;
    }

    static void setEnabledRaw(ClientEvent buildResult, boolean value) {
        buildResult.enabled = value;
    }

    public static ClientEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ChangeLog.getClientEventDescriptor();
    }

    public boolean hasLabel() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public boolean hasEnabled() {
        return (bitField0_ & 0x00000001) != 0;
    }

    @Override
    public ClientEvent.Builder p() {
        return newBuilder();
    }

    @Override
    protected ClientEvent.Builder b0(e2.u_2.c_2 parent) {
        ClientEvent.Builder builder = new ClientEvent.Builder(parent);
        return builder;
    }

    /**
     * The shared default instance gets a blank builder; any other instance gets one pre-filled
     * through mergeFrom with its present fields.
     */
    @Override
    public ClientEvent.Builder c() {
        ClientEvent.Builder builder = this == DEFAULT_INSTANCE
                ? new ClientEvent.Builder()
                : new ClientEvent.Builder().mergeFrom(this);
        return builder;
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ChangeLog.getClientEventFieldAccessorTable().d(ClientEvent.class, ClientEvent.Builder.class);
    }

    /**
     * Two messages match only when each field has the same presence bit and, where set, the same
     * value, and i is equal too. An unset enabled and one set to false therefore differ, though
     * both read false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientEvent)) {
            return super.equals(obj);
        }
        ClientEvent other = (ClientEvent) obj;

        if (hasEnabled() != other.hasEnabled()) {
            return false;
        }
        if (hasEnabled()) {
            if (getEnabled() != other.getEnabled()) {
                return false;
            }
        }
        if (hasLabel() != other.hasLabel()) {
            return false;
        }
        if (hasLabel()) {
            if (!getLabel().equals(other.getLabel())) {
                return false;
            }
        }
        if (hasDetail() != other.hasDetail()) {
            return false;
        }
        if (hasDetail()) {
            if (!getDetail().equals(other.getDetail())) {
                return false;
            }
        }
        if (hasPayload() != other.hasPayload()) {
            return false;
        }
        if (hasPayload()) {
            if (!getPayload().equals(other.getPayload())) {
                return false;
            }
        }
        if (!i.equals(other.i)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A zero in g counts as not yet computed, so a hash that comes out as 0 is recomputed on
        // every call.
        if (g != 0) {
            return g;
        }
        // Folds the descriptor hash, then each present field's number and value, then i, into one
        // int.
        int hash = 779 + getDescriptor().hashCode();
        if (hasEnabled()) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + e2.w_2.c(getEnabled());
        }
        if (hasLabel()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getLabel().hashCode();
        }
        if (hasDetail()) {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getDetail().hashCode();
        }
        if (hasPayload()) {
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getPayload().hashCode();
        }
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
    }

    /**
     * Checks the same bits in the same order as t(), so the size matches what is written. The sum
     * is cached in h, where -1 means not yet computed.
     */
    @Override
    public int j() {
        if (h != -1) {
            return h;
        }
        int size = 0;

        if ((bitField0_ & 0x00000001) != 0) {
            size += e2.i_2.e(1, enabled);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += e2.u_2.M(2, label);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += e2.i_2.E(3, getDetail());
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += e2.i_2.h(4, payload);
        }
        size += i.j();
        h = size;
        return size;
    }

    @Override
    public final e2.c0_2 n() {
        return i;
    }

    /**
     * Never returns null: an absent detail reads as ChangeLog.Page's default instance, so only
     * hasDetail tells an absent detail from an empty one.
     */
    public ChangeLog.Page getDetail() {
        return detail == null ? ChangeLog.Page.getDefaultInstance() : detail;
    }

    /**
     * Writes fields 1 to 4 in ascending order, each only if its bit is set, and writes i last.
     */
    @Override
    public void t(e2.i_2 output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.e0(1, enabled);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            e2.u_2.i0(output, 2, label);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.A0(3, getDetail());
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.i0(4, payload);
        }
        i.t(output);
    }

    @Override
    public ClientEvent k() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    /**
     * Returns the stored bytes regardless of hasPayload; an unset payload reads as e2.g_2.h.
     */
    public e2.g_2 getPayload() {
        return payload;
    }

    /**
     * Only a present detail that fails its own w() makes this false. The first answer is cached in
     * memoizedIsInitialized as 0 or 1, and -1 means not yet checked.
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
        if (hasDetail()) {
            if (!getDetail().w()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public String getLabel() {
        Object ref = label;
        if (ref instanceof String) {
            return (String) ref;
        }
        e2.g_2 bs = (e2.g_2) ref;
        String s = bs.U();
        // The decoded String replaces the stored bytes only when bs.G() is true; otherwise every
        // call decodes again.
        if (bs.G()) {
            label = s;
        }
        return s;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean hasDetail() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public boolean hasPayload() {
        return (bitField0_ & 0x00000008) != 0;
    }

    /**
     * Reads tags until tag 0 arrives or until e0 returns false. Each known tag sets its presence
     * bit and stores its value, and a repeat overwrites the earlier value, except for detail.
     */
    private ClientEvent(e2.h_2 input, e2.q_2 extensionRegistry)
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
                    // Java matches case labels by value, so although this default comes first,
                    // only tags not listed below reach e0.
                    default:
                        if (!e0(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    case 8:
                        bitField0_ |= 0x00000001;
                        enabled = input.o();
                        break;
                    case 18:
                        e2.g_2 bs = input.p();
                        bitField0_ |= 0x00000002;
                        label = bs;
                        break;
                    // A repeated detail is merged into the earlier one rather than replacing it.
                    // The existing value seeds a builder, the newly read Page is merged over it,
                    // and the combined Page is built.
                    case 26:
                        ChangeLog.Page.Builder subBuilder = null;
                        if ((bitField0_ & 0x00000004) != 0) {
                            subBuilder = detail.c();
                        }
                        detail = (ChangeLog.Page) input.y(ChangeLog.Page.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(detail);
                            detail = subBuilder.d();
                        }
                        bitField0_ |= 0x00000004;
                        break;
                    case 34:
                        bitField0_ |= 0x00000008;
                        payload = input.p();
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
            // Runs on success and failure alike, so i is set and Y() runs before the constructor
            // exits.
            this.i = unknownFields.a();
            Y();
        }
    }

    private ClientEvent(e2.u_2.b_2 builder) {
        super(builder);
    }

    /**
     * Mutable copy of the four fields and their bits. Once getDetailFieldBuilder has run, the
     * detail value lives in detailBuilder and the plain detail field is cleared.
     */
    public static final class Builder extends e2.u_2.b_2
            implements e2.K_2 {
        private int bitField0_;
        private boolean enabled;
        private Object label;
        private ChangeLog.Page detail;
        private e2.V_2 detailBuilder;
        private e2.g_2 payload;

        private Builder() {
            label = "";
            payload = e2.g_2.h;

            maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 parent) {
            super(parent);

            label = "";
            payload = e2.g_2.h;

            maybeForceBuilderInitialization();
        }

        /**
         * Made on first use from the current value. getDetail() has to run before detail is
         * cleared, or the builder would start from the default instance.
         */
        private e2.V_2 getDetailFieldBuilder() {
            if (detailBuilder == null) {
                detailBuilder = new e2.V_2(getDetail(), X(), c0());
                detail = null;
            }
            return detailBuilder;
        }

        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
                getDetailFieldBuilder();
            }
        }

        /**
         * Sets bit 1 together with the value, so even false counts as present.
         */
        public ClientEvent.Builder setEnabled(boolean value) {
            bitField0_ |= 0x00000001;
            enabled = value;
            f0();
            return this;
        }

        @Override
        public final ClientEvent.Builder h0(e2.c0_2 unknownFields) {
            return (ClientEvent.Builder) super.h0(unknownFields);
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ChangeLog.getClientEventFieldAccessorTable().d(ClientEvent.class, ClientEvent.Builder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ChangeLog.getClientEventDescriptor();
        }

        @Override
        public ClientEvent.Builder h(e2.k_2.g_2 field, Object value) {
            return (ClientEvent.Builder) super.T(field, value);
        }

        /**
         * Works like d(), but throws the exception from e2.a_2.a_3.R when the result fails w(),
         * which happens when a present detail fails its own check.
         */
        @Override
        public ClientEvent a() {
            ClientEvent result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        /**
         * Turns the builder's bits into the message's bits one by one. Label and payload are
         * copied even when unset, carrying their defaults, while detail is copied only under bit
         * 4.
         */
        @Override
        public ClientEvent d() {
            ClientEvent result = new ClientEvent(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 0x00000001) != 0) {
                ClientEvent.setEnabledRaw(result, enabled);
                to_bitField0_ |= 0x00000001;
            }
            if ((from_bitField0_ & 0x00000002) != 0) {
                to_bitField0_ |= 0x00000002;
            }
            ClientEvent.setLabelRaw(result, label);
            if ((from_bitField0_ & 0x00000004) != 0) {
                ClientEvent.setDetailRaw(result, detailBuilder == null ? detail : (ChangeLog.Page) detailBuilder.b());
                to_bitField0_ |= 0x00000004;
            }
            if ((from_bitField0_ & 0x00000008) != 0) {
                to_bitField0_ |= 0x00000008;
            }
            ClientEvent.setPayloadRaw(result, payload);
            ClientEvent.setBitFieldsRaw(result, to_bitField0_);
            e0();
            return result;
        }

        @Override
        public ClientEvent.Builder clone() {
            return (ClientEvent.Builder) super.U();
        }

        public ChangeLog.Page getDetail() {
            if (detailBuilder == null) {
                return detail == null ? ChangeLog.Page.getDefaultInstance() : detail;
            } else {
                return (ChangeLog.Page) detailBuilder.e();
            }
        }

        @Override
        public ClientEvent k() {
            return ClientEvent.getDefaultInstance();
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
            return H(input, extensionRegistry);
        }

        public boolean hasDetail() {
            return (bitField0_ & 0x00000004) != 0;
        }

        /**
         * Merges into a present, non-default detail instead of replacing it. For example, a stored
         * Page with one field set, merged with a value that sets another, ends up with both fields
         * set. Otherwise value is stored as it is.
         */
        public ClientEvent.Builder mergeDetail(ChangeLog.Page value) {
            if (detailBuilder == null) {
                if ((bitField0_ & 0x00000004) != 0 && detail != null && detail != ChangeLog.Page.getDefaultInstance()) {
                    detail = ChangeLog.Page.newBuilderFrom(detail).mergeFrom(value).d();
                } else {
                    detail = value;
                }
                f0();
            } else {
                detailBuilder.f(value);
            }
            bitField0_ |= 0x00000004;
            return this;
        }

        /**
         * Copies each field that other marks present, merging detail and overwriting the rest,
         * then merges other's i. Passing the default instance returns this at once.
         */
        public ClientEvent.Builder mergeFrom(ClientEvent other) {
            if (other == ClientEvent.getDefaultInstance()) {
                return this;
            }
            if (other.hasEnabled()) {
                setEnabled(other.getEnabled());
            }
            if (other.hasLabel()) {
                bitField0_ |= 0x00000002;
                label = ClientEvent.getLabelRaw(other);
                f0();
            }
            if (other.hasDetail()) {
                mergeDetail(other.getDetail());
            }
            if (other.hasPayload()) {
                setPayload(other.getPayload());
            }
            Q(other.i);
            f0();
            return this;
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        /**
         * If parsing fails, the partial message carried by the exception is still merged in the
         * finally block before e.n() is thrown, so a failed read can leave this builder partly
         * updated.
         */
        @Override
        public ClientEvent.Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
            try {
                ClientEvent parsedMessage = null;
                try {
                    parsedMessage = (ClientEvent) ClientEvent.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    parsedMessage = (ClientEvent) e.a();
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
        public ClientEvent.Builder B(e2.H_2 other) {
            if (other instanceof ClientEvent) {
                return mergeFrom((ClientEvent) other);
            } else {
                super.B(other);
                return this;
            }
        }

        @Override
        public final boolean w() {
            if (!hasDetail()) {
                return true;
            }
            return getDetail().w();
        }

        @Override
        public final ClientEvent.Builder Q(e2.c0_2 unknownFields) {
            return (ClientEvent.Builder) super.d0(unknownFields);
        }

        /**
         * Replaces detail outright, unlike mergeDetail. On the plain-field path, a null value
         * throws NullPointerException from getClass.
         */
        public ClientEvent.Builder setDetail(ChangeLog.Page value) {
            if (detailBuilder == null) {
                value.getClass();
                detail = value;
                f0();
            } else {
                detailBuilder.h(value);
            }
            bitField0_ |= 0x00000004;
            return this;
        }

        @Override
        public ClientEvent.Builder b(e2.k_2.g_2 field, Object value) {
            return (ClientEvent.Builder) super.g0(field, value);
        }

        /**
         * Null is refused by getClass before the bit or the field changes.
         */
        public ClientEvent.Builder setPayload(e2.g_2 value) {
            value.getClass();
            bitField0_ |= 0x00000008;
            payload = value;
            f0();
            return this;
        }

        /**
         * The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
         * clause on H.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable obj) throws T {
            throw (T) obj;
        }
    }
}
