/*
 * Defines a message with a name as field 1 and a nested MessageTypes.RecordInfo details as field
 * 2, each of which may be unset, plus a Builder that assembles it. The Builder holds details
 * either directly in details_ or, once getDetailsFieldBuilder runs, in a field builder. d() copies
 * the name, the details and the presence bits into a new message through the static setters. The
 * parsing constructor fills the same fields from tags, and serialization, size, equality and hash
 * test presence through bitField0, with size and hash cached in the inherited h and g.
 */
package app.proto;

import java.io.IOException;
import java.util.Objects;

public final class GroupInfo extends e2.u_2 implements e2.K_2 {
    private static final GroupInfo DEFAULT_INSTANCE = new GroupInfo();
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public GroupInfo e(e2.h_2 input, e2.q_2 registry) throws e2.x_2 {
            return new GroupInfo(input, registry);
        }
    };
    /**
     * Presence bits: 1 marks name as set and 2 marks details as set. hasName, hasDetails, t(),
     * j(), equals and hashCode test these bits rather than the field values.
     */
    private int bitField0;
    private MessageTypes.RecordInfo details_;
    private byte memoizedIsInitialized;
    /**
     * Holds either a String or the raw e2.g_2 read by the parser; getName may replace the raw form
     * with its String.
     */
    private volatile Object name_;

    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
        private int bitField0;
        private MessageTypes.RecordInfo details_;
        /**
         * Once getDetailsFieldBuilder creates this, details live here and details_ is set to null.
         * Each details method in the Builder branches on whether it exists.
         */
        private e2.V_2 detailsBuilder_;
        private Object name_;

        private Builder() {
            this.name_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 parent) {
            super(parent);
            this.name_ = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
                getDetailsFieldBuilder();
            }
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ConstantRegistry.groupInfoAccessorTable().d(GroupInfo.class, GroupInfo.Builder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ConstantRegistry.groupInfoDescriptor();
        }

        @Override
        public GroupInfo k() {
            return GroupInfo.getDefaultInstance();
        }

        @Override
        public GroupInfo a() {
            GroupInfo result = d();
            if (result.w()) {
                return result;
            }
            throw e2.a_2.a_3.R(result);
        }

        /**
         * The name bit is copied only when set, but name_ is always copied. So a builder with
         * bitField0 = 2 gives a message with bits 2 and whatever name_ holds, which is "" on a
         * fresh builder. Details are copied only under bit 2, from the field builder's b() when
         * one exists and from details_ otherwise.
         */
        @Override
        public GroupInfo d() {
            GroupInfo result = new GroupInfo(this);
            int from_bitField0_ = this.bitField0;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
                to_bitField0_ = 0 | 1;
            }
            GroupInfo.setNameField(result, this.name_);
            if ((from_bitField0_ & 2) != 0) {
                e2.V_2 db = this.detailsBuilder_;
                GroupInfo.setDetailsField(result, db == null ? this.details_ : (MessageTypes.RecordInfo) db.b());
                to_bitField0_ |= 2;
            }
            GroupInfo.setBitField(result, to_bitField0_);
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
            if (other instanceof GroupInfo) {
                return mergeFrom((GroupInfo) other);
            }
            super.B(other);
            return this;
        }

        /**
         * The default instance is skipped by identity. A set name overwrites this builder's name
         * in its stored form, String or bytes. Set details are combined through mergeDetails
         * rather than replaced, and the other message's i goes last, through Q.
         */
        public Builder mergeFrom(GroupInfo other) {
            if (other == GroupInfo.getDefaultInstance()) {
                return this;
            }
            if (other.hasName()) {
                this.bitField0 |= 1;
                this.name_ = GroupInfo.getNameField(other);
                f0();
            }
            if (other.hasDetails()) {
                mergeDetails(other.getDetails());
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
         * Same recovery as GroupEmpty.Builder.H: a message taken from a failing parse is merged
         * before the exception is rethrown through sneakyThrow.
         */
        @Override
        public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
            try {
                GroupInfo parsedMessage = null;
                GroupInfo parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (GroupInfo) GroupInfo.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (GroupInfo) e.a();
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

        /**
         * Returns the field builder's e() when one exists, and details_ otherwise, falling back to
         * RecordInfo's default instance when details_ is null. The path without a field builder
         * therefore never returns null.
         */
        public MessageTypes.RecordInfo getDetails() {
            e2.V_2 db = this.detailsBuilder_;
            if (db == null) {
                MessageTypes.RecordInfo recordInfo = this.details_;
                return recordInfo == null ? MessageTypes.RecordInfo.getDefaultInstance() : recordInfo;
            }
            return (MessageTypes.RecordInfo) db.e();
        }

        /**
         * Replaces details and sets bit 2. The null check runs only on the path without a field
         * builder, where value is stored directly; otherwise value goes to the field builder's h.
         */
        public Builder setDetails(MessageTypes.RecordInfo value) {
            e2.V_2 db = this.detailsBuilder_;
            if (db == null) {
                Objects.requireNonNull(value);
                this.details_ = value;
                f0();
            } else {
                db.h(value);
            }
            this.bitField0 |= 2;
            return this;
        }

        /**
         * Combines only when bit 2 is set and the stored value is neither null nor the default
         * instance; otherwise value simply replaces it. On a fresh builder bit 2 is clear, so
         * details_ becomes value as given, and a second call merges the new value into a copy
         * built by newBuilderFrom. With a field builder the work goes to its f(value).
         */
        public Builder mergeDetails(MessageTypes.RecordInfo value) {
            e2.V_2 db = this.detailsBuilder_;
            if (db == null) {
                MessageTypes.RecordInfo recordInfo = this.details_;
                if ((this.bitField0 & 2) != 0 && recordInfo != null && recordInfo != MessageTypes.RecordInfo.getDefaultInstance()) {
                    this.details_ = MessageTypes.RecordInfo.newBuilderFrom(this.details_).mergeFrom(value).d();
                } else {
                    this.details_ = value;
                }
                f0();
            } else {
                db.f(value);
            }
            this.bitField0 |= 2;
            return this;
        }

        public Builder setNameBytes(e2.g_2 value) {
            Objects.requireNonNull(value);
            this.name_ = value;
            this.bitField0 |= 1;
            f0();
            return this;
        }

        /**
         * Created at most once and seeded with the current getDetails() value. details_ is cleared
         * afterwards, so the field builder is the only holder of details from then on.
         */
        private e2.V_2 getDetailsFieldBuilder() {
            if (this.detailsBuilder_ == null) {
                this.detailsBuilder_ = new e2.V_2(getDetails(), X(), c0());
                this.details_ = null;
            }
            return this.detailsBuilder_;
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

    private GroupInfo(e2.u_2.b_2 builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    private GroupInfo() {
        this.memoizedIsInitialized = (byte) -1;
        this.name_ = "";
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ConstantRegistry.groupInfoDescriptor();
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ConstantRegistry.groupInfoAccessorTable().d(GroupInfo.class, GroupInfo.Builder.class);
    }

    public boolean hasName() {
        return (this.bitField0 & 1) != 0;
    }

    /**
     * Converts an e2.g_2 with U() and caches the String in name_ only when G() returns true;
     * otherwise every call converts again.
     */
    public String getName() {
        Object ref = this.name_;
        if (ref instanceof String) {
            return (String) ref;
        }
        e2.g_2 bs = (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
            this.name_ = s;
        }
        return s;
    }

    public boolean hasDetails() {
        return (this.bitField0 & 2) != 0;
    }

    /**
     * An unset details reads as RecordInfo's default instance, so hasDetails is the only way to
     * tell unset from default.
     */
    public MessageTypes.RecordInfo getDetails() {
        MessageTypes.RecordInfo recordInfo = this.details_;
        return recordInfo == null ? MessageTypes.RecordInfo.getDefaultInstance() : recordInfo;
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

    /**
     * Writes name as field 1 and details as field 2, each only when its presence bit is set, then
     * writes i. j() counts the same items, so the cached size matches what is written.
     */
    @Override
    public void t(e2.i_2 output) throws IOException {
        if ((this.bitField0 & 1) != 0) {
            e2.u_2.i0(output, 1, this.name_);
        }
        if ((this.bitField0 & 2) != 0) {
            output.A0(2, getDetails());
        }
        this.i.t(output);
    }

    @Override
    public int j() {
        int size = this.h;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField0 & 1) != 0) {
            size2 = 0 + e2.u_2.M(1, this.name_);
        }
        if ((this.bitField0 & 2) != 0) {
            size2 += e2.i_2.E(2, getDetails());
        }
        int size3 = size2 + this.i.j();
        this.h = size3;
        return size3;
    }

    /**
     * Compares presence bits first, and compares values only when they are present. Names are
     * compared as Strings through getName, so a name held as bytes matches a String with the same
     * text. i must match as well.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupInfo)) {
            return super.equals(obj);
        }
        GroupInfo other = (GroupInfo) obj;
        if (hasName() != other.hasName()) {
            return false;
        }
        if ((hasName() && !getName().equals(other.getName())) || hasDetails() != other.hasDetails()) {
            return false;
        }
        if ((!hasDetails() || getDetails().equals(other.getDetails())) && i.equals(other.i)) {
            return true;
        }
        return false;
    }

    /**
     * Each present field adds the step (hash * 37 + field number) * 53 + value hash. For example,
     * with only a name and H0 = 779 + descriptor hash, the result is ((H0 * 37 + 1) * 53 + name
     * hash) * 29 + i hash. It is cached in g, where 0 means not computed.
     */
    @Override
    public int hashCode() {
        int h = this.g;
        if (h != 0) {
            return h;
        }
        int hash = 779 + getDescriptor().hashCode();
        if (hasName()) {
            hash = (((hash * 37) + 1) * 53) + getName().hashCode();
        }
        if (hasDetails()) {
            hash = (((hash * 37) + 2) * 53) + getDetails().hashCode();
        }
        int hash2 = (hash * 29) + this.i.hashCode();
        this.g = hash2;
        return hash2;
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

    public static GroupInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    @Override
    public GroupInfo k() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Package-level accessors that the Builder uses to reach the private fields. They read and
     * write directly, and only setBitField changes bitField0.
     */
    static Object getNameField(GroupInfo message) {
        return message.name_;
    }

    static void setBitField(GroupInfo message, int value) {
        message.bitField0 = value;
    }

    static void setDetailsField(GroupInfo message, MessageTypes.RecordInfo value) {
        message.details_ = value;
    }

    static void setNameField(GroupInfo message, Object value) {
        message.name_ = value;
    }

    /**
     * Tag 10 carries field 1 (1 << 3 | 2, wire type 2 for length-delimited) and tag 18 carries
     * field 2 (2 << 3 | 2), which match the field numbers t() writes. Any other nonzero tag goes
     * to e0, and a false return from e0 ends the loop, as tag 0 does.
     */
    private GroupInfo(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        MessageTypes.RecordInfo.Builder subBuilder;
        Objects.requireNonNull(extensionRegistry);
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.H();
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    e2.g_2 bs = input.p();
                    this.bitField0 |= 1;
                    // A repeated name tag overwrites the earlier one, so the last one read wins.
                    // The bytes stay undecoded until getName is called.
                    this.name_ = bs;
                } else if (tag == 18) {
                    // A repeated details tag merges into the earlier value through that value's
                    // builder instead of replacing it.
                    if ((this.bitField0 & 2) != 0) {
                        subBuilder = this.details_.c();
                    } else {
                        subBuilder = null;
                    }
                    MessageTypes.RecordInfo recordInfo = (MessageTypes.RecordInfo) input.y(MessageTypes.RecordInfo.PARSER, extensionRegistry);
                    this.details_ = recordInfo;
                    if (subBuilder != null) {
                        subBuilder.mergeFrom(recordInfo);
                        this.details_ = subBuilder.d();
                    }
                    this.bitField0 |= 2;
                } else if (!e0(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (e2.x_2 e) {
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.x_2(e).k(this);
        } finally {
            // This runs on every exit, so i is set and Y() is called even on a message already
            // attached to a thrown exception.
            this.i = unknownFields.a();
            Y();
        }
    }
}
