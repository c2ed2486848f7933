/*
 * Holds five optional fields (host, path, retries, port and a nested ProtoInitializer.RecordInfo
 * named extra) as an immutable message with a mutable Builder, plus the parsing, sizing, writing,
 * equality and hashing that go with it. Presence of each field is one bit in presenceBits (1 host,
 * 2 path, 4 retries, 8 port, 16 extra), and every size, write, equals and hash step checks that
 * bit first. Messages come either from PARSER, which runs the private parsing constructor, or from
 * Builder.d(), which copies the builder's fields and maps its bitField0_ onto presenceBits. The
 * shared DEFAULT_INSTANCE backs getDefaultInstance, k() and the builder factories.
 */
package app.proto;

import java.io.IOException;

public final class Sort extends e2.u_2 implements e2.K_2 {
    /**
     * Empty instance built by the no-arg constructor; c() and mergeFromSettings compare against it
     * by identity to skip copying.
     */
    private static final Sort DEFAULT_INSTANCE = new Sort();
    /**
     * Each parse call builds a fresh Sort through the private parsing constructor, so no parse
     * state is shared between calls.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public Sort e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new Sort(input, extensionRegistry);
        }
    };
    /**
     * Cache for w(): -1 means not yet checked, 1 means checked and true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Holds either a String or an e2.g_2 read off the wire; getHost converts on demand and may
     * replace it with the String.
     */
    private volatile Object host_;
    private volatile Object path_;
    /**
     * Starts at 12 in both constructors, so getRetries returns 12 when retries was never set or
     * parsed.
     */
    private int retries_;
    private ProtoInitializer.RecordInfo extra_;
    /**
     * Bit 1 host, 2 path, 4 retries, 8 port, 16 extra; a field counts as set only when its bit is
     * on, whatever its stored value.
     */
    private int presenceBits;
    private int port_;

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    public static Builder newBuilder(Sort prototype) {
        // Starts from an empty builder and copies only the fields the prototype marks as present.
        return DEFAULT_INSTANCE.c().mergeFromSettings(prototype);
    }

    public static Sort getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ProtoInitializer.getListViewPageRequestType();
    }

    public ProtoInitializer.RecordInfo getExtra() {
        // An absent extra reads as the RecordInfo default instance, never as null.
        ProtoInitializer.RecordInfo recordInfo = this.extra_;
        return recordInfo == null ? ProtoInitializer.RecordInfo.getDefaultInstance() : recordInfo;
    }

    public boolean hasHost() {
        return (this.presenceBits & 1) != 0;
    }

    public boolean hasPath() {
        return (this.presenceBits & 2) != 0;
    }

    public boolean hasRetries() {
        return (this.presenceBits & 4) != 0;
    }

    public boolean hasPort() {
        return (this.presenceBits & 8) != 0;
    }

    public boolean hasExtra() {
        return (this.presenceBits & 16) != 0;
    }

    @Override
    public Builder p() {
        return newBuilder();
    }

    @Override
    protected Builder b0(e2.u_2.c_2 parent) {
        return new Builder(parent);
    }

    @Override
    public Builder c() {
        // Copying from the default instance would add nothing, so it gets a plain new Builder.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFromSettings(this);
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ProtoInitializer.getListViewPageRequestFields().d(Sort.class, Builder.class);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Sort)) {
            // Non-Sort objects fall back to the superclass comparison instead of returning false
            // outright.
            return super.equals(obj);
        }
        Sort other = (Sort) obj;
        if (hasHost() != other.hasHost()) {
            return false;
        }
        if (hasHost() && !getHost().equals(other.getHost())) {
            return false;
        }
        if (hasPath() != other.hasPath()) {
            return false;
        }
        if (hasPath() && !getPath().equals(other.getPath())) {
            return false;
        }
        if (hasRetries() != other.hasRetries()) {
            return false;
        }
        if (hasRetries() && getRetries() != other.getRetries()) {
            return false;
        }
        if (hasPort() != other.hasPort()) {
            return false;
        }
        if (hasPort() && getPort() != other.getPort()) {
            return false;
        }
        if (hasExtra() != other.hasExtra()) {
            return false;
        }
        // Reached only when both sides agree on every presence bit and every present value; the
        // unknown-field sets in i must match too.
        if (!hasExtra() || getExtra().equals(other.getExtra())) {
            return this.i.equals(other.i);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hash is memoized in g; 0 means not yet computed, so a real hash of 0 would be recomputed
        // on every call.
        int i = this.g;
        if (i != 0) {
            return i;
        }
        // Each present field mixes in its field number and value; for example with only retries
        // set to 12, hash becomes ((779 + d) * 37 + 3) * 53 + 12, where d is the descriptor hash.
        int hash = 779 + getDescriptor().hashCode();
        if (hasHost()) {
            hash = (hash * 37 + 1) * 53 + getHost().hashCode();
        }
        if (hasPath()) {
            hash = (hash * 37 + 2) * 53 + getPath().hashCode();
        }
        if (hasRetries()) {
            hash = (hash * 37 + 3) * 53 + getRetries();
        }
        if (hasPort()) {
            hash = (hash * 37 + 4) * 53 + getPort();
        }
        if (hasExtra()) {
            hash = (hash * 37 + 5) * 53 + getExtra().hashCode();
        }
        // Unknown fields are folded in last, so two messages with equal known fields but different
        // unknown data hash differently.
        int hash3 = (hash * 29) + this.i.hashCode();
        this.g = hash3;
        return hash3;
    }

    @Override
    public int j() {
        // Size is memoized in h with -1 meaning not computed; the message is immutable, so the
        // cached value stays correct.
        int size = this.h;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.presenceBits & 1) != 0) {
            size2 = e2.u_2.M(1, this.host_);
        }
        if ((this.presenceBits & 2) != 0) {
            size2 += e2.u_2.M(2, this.path_);
        }
        if ((this.presenceBits & 4) != 0) {
            size2 += e2.i_2.v(3, this.retries_);
        }
        if ((this.presenceBits & 8) != 0) {
            size2 += e2.i_2.v(4, this.port_);
        }
        if ((this.presenceBits & 16) != 0) {
            // Uses getExtra() so a present extra is sized through the same default-fallback path
            // that t uses to write it.
            size2 += e2.i_2.E(5, getExtra());
        }
        int size3 = size2 + this.i.j();
        this.h = size3;
        return size3;
    }

    @Override
    public final e2.c0_2 n() {
        return this.i;
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
        if ((this.presenceBits & 1) != 0) {
            e2.u_2.i0(output, 1, this.host_);
        }
        if ((this.presenceBits & 2) != 0) {
            e2.u_2.i0(output, 2, this.path_);
        }
        if ((this.presenceBits & 4) != 0) {
            output.w0(3, this.retries_);
        }
        if ((this.presenceBits & 8) != 0) {
            output.w0(4, this.port_);
        }
        if ((this.presenceBits & 16) != 0) {
            output.A0(5, getExtra());
        }
        this.i.t(output);
    }

    @Override
    public Sort k() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    @Override
    public final boolean w() {
        // No required fields are checked, so the first call stores 1 and every later call returns
        // true from the cache.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public String getHost() {
        Object obj = this.host_;
        if (obj instanceof String) {
            return (String) obj;
        }
        // Any non-String value here is an e2.g_2, as only the parsing constructor and builder
        // copies store one.
        e2.g_2 bs = (e2.g_2) obj;
        String s = bs.U();
        // The decoded String replaces the stored value only when bs.G() is true; otherwise each
        // call decodes again.
        if (bs.G()) {
            this.host_ = s;
        }
        return s;
    }

    public String getPath() {
        Object obj = this.path_;
        if (obj instanceof String) {
            return (String) obj;
        }
        e2.g_2 bs = (e2.g_2) obj;
        String s = bs.U();
        if (bs.G()) {
            this.path_ = s;
        }
        return s;
    }

    public int getRetries() {
        return this.retries_;
    }

    public int getPort() {
        return this.port_;
    }

    private Sort(e2.u_2.b_2 builder) {
        super(builder);
    }

    private Sort() {
        this.host_ = "";
        this.path_ = "";
        // Default values match the Builder's constructors, so a built and a parsed message agree
        // on unset fields.
        this.retries_ = 12;
    }

    // Reads fields by tag until the end of input; unrecognized tags go to the unknown field set.
    private Sort(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        // Calling getClass on the registry makes a null registry fail with NullPointerException
        // before any input is read.
        extensionRegistry.getClass();
        e2.c0_2.b_2 builder = e2.c0_2.C();
        boolean mutable_ = false;
        // Loops until tag 0 (end of input) or until e0 declines a tag; each tag is field number
        // times 8 plus wire type, e.g. 10 = 1*8+2 for host and 24 = 3*8+0 for retries.
        while (!mutable_) {
            try {
                try {
                    int tag = input.H();
                    if (tag != 0) {
                        if (tag == 10) {
                            // String fields keep the raw e2.g_2; conversion to String waits until
                            // getHost or getPath is called.
                            e2.g_2 bs = input.p();
                            this.presenceBits |= 1;
                            this.host_ = bs;
                        } else if (tag == 18) {
                            e2.g_2 bs2 = input.p();
                            this.presenceBits |= 2;
                            this.path_ = bs2;
                        } else if (tag == 24) {
                            this.presenceBits |= 4;
                            this.retries_ = input.w();
                        } else if (tag == 32) {
                            this.presenceBits |= 8;
                            this.port_ = input.w();
                        } else if (tag == 42) {
                            // If extra already appeared earlier in the same input, the new value
                            // is merged into the old one instead of replacing it.
                            ProtoInitializer.RecordInfo.Builder subBuilder = (this.presenceBits & 16) != 0 ? this.extra_.c() : null;
                            this.extra_ = (ProtoInitializer.RecordInfo) input.y(ProtoInitializer.RecordInfo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.extra_);
                                this.extra_ = subBuilder.d();
                            }
                            this.presenceBits |= 16;
                        } else if (!e0(input, builder, extensionRegistry, tag)) {
                            mutable_ = true;
                        }
                    } else {
                        mutable_ = true;
                    }
                } catch (e2.x_2 e) {
                    throw e.k(this);
                } catch (e2.b0_2 e2) {
                    throw e2.a().k(this);
                } catch (IOException e3) {
                    throw new e2.x_2(e3).k(this);
                }
            } catch (Throwable th) {
                this.i = builder.a();
                Y();
                throw th;
            }
        }
        this.i = builder.a();
        Y();
    }

    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
        /**
         * Same bit layout as Sort.presenceBits; d() maps these bits across one by one.
         */
        private int bitField0_;
        private Object host_;
        private e2.V_2 extraBuilder_;
        private ProtoInitializer.RecordInfo extra_;
        private Object path_;
        private int port_;
        private int retries_;

        private e2.V_2 getExtraFieldBuilder() {
            if (this.extraBuilder_ == null) {
                this.extraBuilder_ = new e2.V_2(getExtra(), X(), c0());
                // Once the field builder exists it owns the value, so extra_ is cleared and reads
                // go through extraBuilder_.
                this.extra_ = null;
            }
            return this.extraBuilder_;
        }

        private void maybeForceBuilderInitialization() {
            // The field builder is created eagerly only when the static flag e2.u_2.j is set;
            // otherwise it is made on first need.
            if (e2.u_2.j) {
                getExtraFieldBuilder();
            }
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ProtoInitializer.getListViewPageRequestFields().d(Sort.class, Builder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ProtoInitializer.getListViewPageRequestType();
        }

        @Override
        public Builder h(e2.k_2.g_2 field, Object value) {
            return (Builder) super.T(field, value);
        }

        @Override
        public Sort a() {
            // a() is the checked form of d(): it returns the result only if its w() is true and
            // throws R(result) otherwise.
            Sort result = d();
            if (result.w()) {
                return result;
            }
            throw e2.a_2.a_3.R(result);
        }

        @Override
        public Sort d() {
            Sort result = new Sort(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
                to_bitField0_ = 1;
            }
            // host_, path_ and retries_ are copied whether or not their bits are set; only the
            // presence bits decide whether they count.
            result.host_ = this.host_;
            if ((from_bitField0_ & 2) != 0) {
                to_bitField0_ |= 2;
            }
            result.path_ = this.path_;
            if ((from_bitField0_ & 4) != 0) {
                to_bitField0_ |= 4;
            }
            result.retries_ = this.retries_;
            // port_ is copied only when set, so an unset port stays at the int default of 0 in the
            // result.
            if ((from_bitField0_ & 8) != 0) {
                result.port_ = this.port_;
                to_bitField0_ |= 8;
            }
            if ((from_bitField0_ & 16) != 0) {
                // Reads extra from the field builder when one exists, else from extra_, matching
                // how getExtra chooses.
                e2.V_2 singleFieldBuilder = this.extraBuilder_;
                if (singleFieldBuilder == null) {
                    result.extra_ = this.extra_;
                } else {
                    result.extra_ = (ProtoInitializer.RecordInfo) singleFieldBuilder.b();
                }
                to_bitField0_ |= 16;
            }
            // Example: a builder with retries and extra set has bitField0_ 4|16 = 20, so the
            // result gets presenceBits 20.
            result.presenceBits = to_bitField0_;
            e0();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.U();
        }

        @Override
        public Sort k() {
            return Sort.getDefaultInstance();
        }

        public ProtoInitializer.RecordInfo getExtra() {
            // Mirrors Sort.getExtra but must also look in the field builder once
            // getExtraFieldBuilder has created one.
            e2.V_2 singleFieldBuilder = this.extraBuilder_;
            if (singleFieldBuilder == null) {
                ProtoInitializer.RecordInfo recordInfo = this.extra_;
                return recordInfo == null ? ProtoInitializer.RecordInfo.getDefaultInstance() : recordInfo;
            }
            return (ProtoInitializer.RecordInfo) singleFieldBuilder.e();
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) throws IOException {
            return H(input, extensionRegistry);
        }

        public Builder mergeFromSettings(Sort other) {
            // Identity check against the shared default instance, which has no fields to copy.
            if (other == Sort.getDefaultInstance()) {
                return this;
            }
            if (other.hasHost()) {
                this.bitField0_ |= 1;
                // Copies the stored object as-is, String or e2.g_2, so undecoded bytes stay
                // undecoded in the builder.
                this.host_ = other.host_;
                f0();
            }
            if (other.hasPath()) {
                this.bitField0_ |= 2;
                this.path_ = other.path_;
                f0();
            }
            if (other.hasRetries()) {
                // Scalars go through the setters so the presence bit and change notification are
                // handled in one place.
                setRetries(other.getRetries());
            }
            if (other.hasPort()) {
                setPort(other.getPort());
            }
            if (other.hasExtra()) {
                // extra is merged field by field via mergeExtra rather than replaced.
                mergeExtra(other.getExtra());
            }
            // Unknown fields from other are merged in last, after all known fields.
            Q(other.i);
            f0();
            return this;
        }

        @Override
        public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) throws IOException {
            Sort parsedMessage = null;
            try {
                parsedMessage = (Sort) Sort.PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
                // On a parse error the partially read message is taken from the exception so the
                // finally block can still merge it.
                parsedMessage = (Sort) e.a();
                throw e.n();
            } finally {
                // Whatever was parsed, complete or partial, is merged before this method returns
                // or rethrows.
                if (parsedMessage != null) {
                    mergeFromSettings(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public Builder B(e2.H_2 other) {
            if (other instanceof Sort) {
                return mergeFromSettings((Sort) other);
            }
            super.B(other);
            return this;
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        public Builder mergeExtra(ProtoInitializer.RecordInfo value) {
            ProtoInitializer.RecordInfo recordInfo;
            e2.V_2 singleFieldBuilder = this.extraBuilder_;
            if (singleFieldBuilder == null) {
                // Plain assignment is used when there is nothing real to merge into: bit 16 unset,
                // extra_ null, or extra_ still the default instance.
                if ((this.bitField0_ & 16) == 0 || (recordInfo = this.extra_) == null || recordInfo == ProtoInitializer.RecordInfo.getDefaultInstance()) {
                    this.extra_ = value;
                } else {
                    // Otherwise a new RecordInfo is built from the existing one merged with value,
                    // keeping fields value does not set.
                    this.extra_ = ProtoInitializer.RecordInfo.newBuilder(this.extra_).mergeFrom(value).d();
                }
                f0();
            } else {
                // With a field builder present, the merge goes to it, since it owns the current
                // value.
                singleFieldBuilder.f(value);
            }
            // Marks extra present whichever path ran, even when value itself is a default
            // instance.
            this.bitField0_ |= 16;
            return this;
        }

        @Override
        public final Builder Q(e2.c0_2 unknownFields) {
            return (Builder) super.d0(unknownFields);
        }

        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public Builder b(e2.k_2.g_2 field, Object value) {
            return (Builder) super.g0(field, value);
        }

        public Builder setRetries(int value) {
            this.bitField0_ |= 4;
            this.retries_ = value;
            // f0() runs after every field change here, as it does in mergeFromSettings and
            // mergeExtra.
            f0();
            return this;
        }

        public Builder setPort(int value) {
            this.bitField0_ |= 8;
            this.port_ = value;
            f0();
            return this;
        }

        @Override
        public final Builder h0(e2.c0_2 unknownFields) {
            return (Builder) super.h0(unknownFields);
        }

        private Builder() {
            // Same defaults as Sort's no-arg constructor, so a builder with no changes builds
            // fields equal to the default instance.
            this.host_ = "";
            this.path_ = "";
            this.retries_ = 12;
            maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 parent) {
            // Builder attached to a parent via the super constructor; b0 uses this one, newBuilder
            // uses the no-arg form.
            super(parent);
            this.host_ = "";
            this.path_ = "";
            this.retries_ = 12;
            maybeForceBuilderInitialization();
        }
    }
}
