/*
 * Holds fifteen optional fields (five strings, six longs and four booleans) and converts them to
 * and from a tagged binary stream. A private constructor reads tags from an input and fills
 * fields; the nested Builder collects values through setters or mergeFrom and copies them into a
 * new instance in d(); t() writes and j() sizes the set fields. One int of presence bits records
 * which fields were set, and the has methods, t(), j(), equals and hashCode all test those bits,
 * so a field whose bit is clear counts as absent even if it holds a value. Tags with no case are
 * handed to e0 with an unknown-field builder whose a() result is kept in i, which t() writes, j()
 * sizes, and equals and hashCode include.
 */
package app.proto;

import java.io.IOException;
import java.util.Objects;

public final class ProfileInfo2 extends e2.u_2 implements e2.K_2 {
    /**
     * Built by the no-arg constructor with no presence bits set, so every has method on it returns
     * false; newBuilder, c() and mergeFrom compare against it by identity.
     */
    private static final ProfileInfo2 DEFAULT_INSTANCE = new ProfileInfo2();
    /**
     * Parses by running the private reading constructor; v() returns this instance and Builder.H()
     * calls it.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public ProfileInfo2 e(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
            return new ProfileInfo2(codedInputStream, extensionRegistryLite);
        }
    };
    private long createdAt_;
    private long endTime_;
    private long offset_;
    private long sizeLimit_;
    private long startTime_;
    /**
     * String fields are typed Object because they hold either a String or the e2.g_2 value stored
     * by the parser or copied by mergeFrom; the get...String methods may replace the stored value
     * with its String form later, after construction.
     */
    private volatile Object alias_;
    private boolean active_;
    private volatile Object name_;
    private volatile Object title_;
    private long updatedAt_;
    private volatile Object summary_;
    private volatile Object subtitle_;
    private boolean enabled_;
    /**
     * One bit per field, not in field-number order: name 1, alias 2, title 4, subtitle 8, enabled
     * 16, startTime 32, summary 64, sizeLimit 128, endTime 256, offset 512, hidden 1024, locked
     * 2048, createdAt 4096, active 8192, updatedAt 16384. The parser, has methods, d(), j(), t()
     * and the Builder setters must all use the same value for a field.
     */
    private int presenceBits_;
    /**
     * -1 means w() has not run yet; w() stores 1 on its first call.
     */
    private byte memoizedIsInitialized = -1;
    private boolean hidden_;
    private boolean locked_;

    /**
     * Runs this() first so unset string fields keep their defaults, then loops over tags until a
     * tag of 0 or a false return from e0 stops it.
     */
    private ProfileInfo2(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        // A null registry throws NullPointerException here, before any input is read.
        Objects.requireNonNull(extensionRegistry);
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        boolean done = false;
        try {
            while (!done) {
                try {
                    // Each case label is a field number times 8 plus a low value matching the
                    // number t() writes: 10 is field 1 (name), 32 is field 4 (enabled), 66 is
                    // field 8 (alias), 120 is field 15 (createdAt); string cases end in 2 (10, 18,
                    // 26, 66, 74) and number and flag cases in 0.
                    int tag = input.H();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            // String cases store the value from p() as-is and set the bit; if the
                            // same tag appears twice, the later value overwrites the earlier one
                            // and the bit stays set.
                            e2.g_2 nameBytes = input.p();
                            this.presenceBits_ |= 1;
                            this.name_ = nameBytes;
                            break;
                        case 18:
                            e2.g_2 titleBytes = input.p();
                            this.presenceBits_ |= 4;
                            this.title_ = titleBytes;
                            break;
                        case 26:
                            e2.g_2 subtitleBytes = input.p();
                            this.presenceBits_ |= 8;
                            this.subtitle_ = subtitleBytes;
                            break;
                        case 32:
                            // Number and flag cases set the bit and store the value read; note
                            // that bit values here (16, 128, 256...) follow the presenceBits_
                            // table, not the tag order.
                            this.presenceBits_ |= 16;
                            this.enabled_ = input.o();
                            break;
                        case 40:
                            this.presenceBits_ |= 128;
                            this.sizeLimit_ = input.x();
                            break;
                        case 48:
                            this.presenceBits_ |= 256;
                            this.endTime_ = input.x();
                            break;
                        case 56:
                            this.presenceBits_ |= 512;
                            this.offset_ = input.x();
                            break;
                        case 66:
                            e2.g_2 aliasBytes = input.p();
                            this.presenceBits_ |= 2;
                            this.alias_ = aliasBytes;
                            break;
                        case 74:
                            e2.g_2 summaryBytes = input.p();
                            this.presenceBits_ |= 64;
                            this.summary_ = summaryBytes;
                            break;
                        case 80:
                            this.presenceBits_ |= 1024;
                            this.hidden_ = input.o();
                            break;
                        case 88:
                            this.presenceBits_ |= 2048;
                            this.locked_ = input.o();
                            break;
                        case 96:
                            this.presenceBits_ |= 32;
                            this.startTime_ = input.x();
                            break;
                        case 104:
                            this.presenceBits_ |= 8192;
                            this.active_ = input.o();
                            break;
                        case 112:
                            this.presenceBits_ |= 16384;
                            this.updatedAt_ = input.x();
                            break;
                        case 120:
                            this.presenceBits_ |= 4096;
                            this.createdAt_ = input.x();
                            break;
                        // Tags with no case go to e0 together with unknownFields; a false return
                        // ends the loop, leaving fields read so far in place.
                        default:
                            if (!e0(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                } catch (e2.x_2 e) {
                    throw e.k(this);
                } catch (e2.b0_2 e) {
                    throw e.a().k(this);
                } catch (IOException e) {
                    throw new e2.x_2(e).k(this);
                }
            }
        } finally {
            // The finally block runs on success and on failure, so i is assigned from
            // unknownFields and Y() runs even while an exception propagates.
            this.i = unknownFields.a();
            Y();
        }
    }

    public static ProfileInfo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ImageProto.getProfileInfo2Descriptor();
    }

    /**
     * c() on the default instance takes its first branch, so this returns a fresh empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    /**
     * Returns a Builder holding every field present in the argument; passing the default instance
     * yields an empty Builder, because mergeFrom returns at once for it.
     */
    public static Builder newBuilder(ProfileInfo2 profileInfo2) {
        return DEFAULT_INSTANCE.c().mergeFrom(profileInfo2);
    }

    /**
     * Returns the stored value whether or not hasActive() is true; an unset flag reads false, so
     * use the has method to tell unset from a set false. The other plain getters behave the same
     * way.
     */
    public boolean getActive() {
        return this.active_;
    }

    /**
     * Returns at once when a String is cached; otherwise converts the stored e2.g_2 with U() and
     * replaces the field with that String only when G() is true, so when G() is false each call
     * converts again. The other get...String methods follow the same pattern on their own field.
     */
    public String getAliasString() {
        Object obj = this.alias_;
        if (obj instanceof String) {
            return (String) obj;
        }
        e2.g_2 byteString = (e2.g_2) obj;
        String value = byteString.U();
        if (byteString.G()) {
            this.alias_ = value;
        }
        return value;
    }

    public long getCreatedAt() {
        return this.createdAt_;
    }

    @Override
    public ProfileInfo2 k() {
        return DEFAULT_INSTANCE;
    }

    public boolean getEnabled() {
        return this.enabled_;
    }

    public long getEndTime() {
        return this.endTime_;
    }

    public boolean getHidden() {
        return this.hidden_;
    }

    public boolean getLocked() {
        return this.locked_;
    }

    /**
     * On an instance with no name bit this still returns a value: the no-arg constructor's
     * default, or whatever d() copied from the builder.
     */
    public String getNameString() {
        Object obj = this.name_;
        if (obj instanceof String) {
            return (String) obj;
        }
        e2.g_2 byteString = (e2.g_2) obj;
        String value = byteString.U();
        if (byteString.G()) {
            this.name_ = value;
        }
        return value;
    }

    public long getOffset() {
        return this.offset_;
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    public long getSizeLimit() {
        return this.sizeLimit_;
    }

    public long getStartTime() {
        return this.startTime_;
    }

    public String getSubtitleString() {
        Object obj = this.subtitle_;
        if (obj instanceof String) {
            return (String) obj;
        }
        e2.g_2 byteString = (e2.g_2) obj;
        String value = byteString.U();
        if (byteString.G()) {
            this.subtitle_ = value;
        }
        return value;
    }

    public String getSummaryString() {
        Object obj = this.summary_;
        if (obj instanceof String) {
            return (String) obj;
        }
        e2.g_2 byteString = (e2.g_2) obj;
        String value = byteString.U();
        if (byteString.G()) {
            this.summary_ = value;
        }
        return value;
    }

    public String getTitleString() {
        Object obj = this.title_;
        if (obj instanceof String) {
            return (String) obj;
        }
        e2.g_2 byteString = (e2.g_2) obj;
        String value = byteString.U();
        if (byteString.G()) {
            this.title_ = value;
        }
        return value;
    }

    @Override
    public final e2.c0_2 n() {
        // Returns i, which the parsing constructor sets in its finally block and the builder path
        // passes in through super(builder).
        return this.i;
    }

    public long getUpdatedAt() {
        return this.updatedAt_;
    }

    /**
     * Each has method tests one bit from the presenceBits_ table; here 8192 is the active bit.
     */
    public boolean hasActive() {
        return (this.presenceBits_ & 8192) != 0;
    }

    public boolean hasAlias() {
        return (this.presenceBits_ & 2) != 0;
    }

    public boolean hasCreatedAt() {
        return (this.presenceBits_ & 4096) != 0;
    }

    public boolean hasEnabled() {
        return (this.presenceBits_ & 16) != 0;
    }

    public boolean hasEndTime() {
        return (this.presenceBits_ & 256) != 0;
    }

    public boolean hasHidden() {
        return (this.presenceBits_ & 1024) != 0;
    }

    public boolean hasLocked() {
        return (this.presenceBits_ & 2048) != 0;
    }

    public boolean hasName() {
        return (this.presenceBits_ & 1) != 0;
    }

    public boolean hasOffset() {
        return (this.presenceBits_ & 512) != 0;
    }

    public boolean hasSizeLimit() {
        return (this.presenceBits_ & 128) != 0;
    }

    public boolean hasStartTime() {
        return (this.presenceBits_ & 32) != 0;
    }

    public boolean hasSubtitle() {
        return (this.presenceBits_ & 8) != 0;
    }

    public boolean hasSummary() {
        return (this.presenceBits_ & 64) != 0;
    }

    public boolean hasTitle() {
        return (this.presenceBits_ & 4) != 0;
    }

    public boolean hasUpdatedAt() {
        return (this.presenceBits_ & 16384) != 0;
    }

    @Override
    public int j() {
        int size;
        int memoized = this.h;
        if (memoized != -1) {
            return memoized;
        }
        // The first check assigns rather than adds, so size starts at 0 when name is absent.
        if ((this.presenceBits_ & 1) != 0) {
            size = e2.u_2.M(1, this.name_);
        } else {
            size = 0;
        }
        if ((this.presenceBits_ & 4) != 0) {
            size += e2.u_2.M(2, this.title_);
        }
        if ((this.presenceBits_ & 8) != 0) {
            size += e2.u_2.M(3, this.subtitle_);
        }
        if ((this.presenceBits_ & 16) != 0) {
            size += e2.i_2.e(4, this.enabled_);
        }
        if ((this.presenceBits_ & 128) != 0) {
            size += e2.i_2.x(5, this.sizeLimit_);
        }
        if ((this.presenceBits_ & 256) != 0) {
            size += e2.i_2.x(6, this.endTime_);
        }
        if ((this.presenceBits_ & 512) != 0) {
            size += e2.i_2.x(7, this.offset_);
        }
        if ((this.presenceBits_ & 2) != 0) {
            size += e2.u_2.M(8, this.alias_);
        }
        if ((this.presenceBits_ & 64) != 0) {
            size += e2.u_2.M(9, this.summary_);
        }
        if ((this.presenceBits_ & 1024) != 0) {
            size += e2.i_2.e(10, this.hidden_);
        }
        if ((this.presenceBits_ & 2048) != 0) {
            size += e2.i_2.e(11, this.locked_);
        }
        if ((this.presenceBits_ & 32) != 0) {
            size += e2.i_2.x(12, this.startTime_);
        }
        if ((this.presenceBits_ & 8192) != 0) {
            size += e2.i_2.e(13, this.active_);
        }
        if ((this.presenceBits_ & 16384) != 0) {
            size += e2.i_2.x(14, this.updatedAt_);
        }
        if ((this.presenceBits_ & 4096) != 0) {
            size += e2.i_2.x(15, this.createdAt_);
        }
        // Unknown data in i is counted too, because t() writes it after the known fields; storing
        // the total in h lets later calls return from the first check.
        int total = size + this.i.j();
        this.h = total;
        return total;
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ImageProto.getProfileInfo2AccessorTable().d(ProfileInfo2.class, Builder.class);
    }

    @Override
    public final boolean w() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public Builder p() {
        return newBuilder();
    }

    @Override
    protected Builder b0(e2.u_2.c_2 builderParent) {
        return new Builder(builderParent);
    }

    @Override
    public Builder c() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public void t(e2.i_2 codedOutputStream) throws IOException {
        if ((this.presenceBits_ & 1) != 0) {
            e2.u_2.i0(codedOutputStream, 1, this.name_);
        }
        if ((this.presenceBits_ & 4) != 0) {
            e2.u_2.i0(codedOutputStream, 2, this.title_);
        }
        if ((this.presenceBits_ & 8) != 0) {
            e2.u_2.i0(codedOutputStream, 3, this.subtitle_);
        }
        if ((this.presenceBits_ & 16) != 0) {
            codedOutputStream.e0(4, this.enabled_);
        }
        if ((this.presenceBits_ & 128) != 0) {
            codedOutputStream.y0(5, this.sizeLimit_);
        }
        if ((this.presenceBits_ & 256) != 0) {
            codedOutputStream.y0(6, this.endTime_);
        }
        if ((this.presenceBits_ & 512) != 0) {
            codedOutputStream.y0(7, this.offset_);
        }
        if ((this.presenceBits_ & 2) != 0) {
            e2.u_2.i0(codedOutputStream, 8, this.alias_);
        }
        if ((this.presenceBits_ & 64) != 0) {
            e2.u_2.i0(codedOutputStream, 9, this.summary_);
        }
        if ((this.presenceBits_ & 1024) != 0) {
            codedOutputStream.e0(10, this.hidden_);
        }
        if ((this.presenceBits_ & 2048) != 0) {
            codedOutputStream.e0(11, this.locked_);
        }
        if ((this.presenceBits_ & 32) != 0) {
            codedOutputStream.y0(12, this.startTime_);
        }
        if ((this.presenceBits_ & 8192) != 0) {
            codedOutputStream.e0(13, this.active_);
        }
        if ((this.presenceBits_ & 16384) != 0) {
            codedOutputStream.y0(14, this.updatedAt_);
        }
        if ((this.presenceBits_ & 4096) != 0) {
            codedOutputStream.y0(15, this.createdAt_);
        }
        // Unknown data is written last, after all known fields.
        this.i.t(codedOutputStream);
    }

    /**
     * Only the string fields need explicit defaults; the longs and booleans start at Java's 0 and
     * false, and presenceBits_ starts at 0.
     */
    private ProfileInfo2() {
        this.name_ = "";
        this.alias_ = "";
        this.title_ = "";
        this.subtitle_ = "";
        this.summary_ = "";
    }

    /**
     * Called only from Builder.d(), which then assigns the fields and the presence bits itself.
     */
    private ProfileInfo2(e2.u_2.b_2 builder) {
        super(builder);
    }

    /**
     * Mutable staging object with its own presenceBits_ that uses the same bit values as the
     * message. Typed setters exist only for the number and flag fields; of the typed methods here,
     * only mergeFrom changes string fields.
     */
    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
        private int presenceBits_;
        private boolean enabled_;
        private long startTime_;
        private long sizeLimit_;
        private long endTime_;
        private long offset_;
        private boolean hidden_;
        private boolean locked_;
        private long createdAt_;
        private boolean active_;
        private long updatedAt_;
        /**
         * Like the message's string fields, these hold either a String or an e2.g_2 reference
         * copied by mergeFrom.
         */
        private Object name_ = "";
        private Object alias_ = "";
        private Object title_ = "";
        private Object subtitle_ = "";
        private Object summary_ = "";

        private Builder() {
            initFields();
        }

        private Builder(e2.u_2.c_2 builderParent) {
            super(builderParent);
            initFields();
        }

        private void initFields() {
            // Reads the base class's builder flag; the value itself is not used.
            boolean ignored = e2.u_2.j;
        }

        @Override
        public final Builder h0(e2.c0_2 unknownFieldSet) {
            return (Builder) super.h0(unknownFieldSet);
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ImageProto.getProfileInfo2AccessorTable().d(ProfileInfo2.class, Builder.class);
        }

        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public e2.k_2.b_2 g() {
            return ImageProto.getProfileInfo2Descriptor();
        }

        @Override
        public ProfileInfo2 a() {
            ProfileInfo2 result = d();
            if (result.w()) {
                return result;
            }
            throw e2.a_2.a_3.R(result);
        }

        @Override
        public ProfileInfo2 d() {
            ProfileInfo2 profileInfo2 = new ProfileInfo2(this);
            int fromBits = this.presenceBits_;
            // Seeds toBits with the name bit; e.g. a builder with name and offset set has fromBits
            // 1 | 512 = 513, and the steps below yield toBits 513.
            int toBits = (fromBits & 1) != 0 ? 1 : 0;
            profileInfo2.name_ = this.name_;
            if ((fromBits & 2) != 0) {
                toBits |= 2;
            }
            profileInfo2.alias_ = this.alias_;
            if ((fromBits & 4) != 0) {
                toBits |= 4;
            }
            profileInfo2.title_ = this.title_;
            if ((fromBits & 8) != 0) {
                toBits |= 8;
            }
            profileInfo2.subtitle_ = this.subtitle_;
            if ((fromBits & 16) != 0) {
                profileInfo2.enabled_ = this.enabled_;
                toBits |= 16;
            }
            if ((fromBits & 32) != 0) {
                profileInfo2.startTime_ = this.startTime_;
                toBits |= 32;
            }
            if ((fromBits & 64) != 0) {
                toBits |= 64;
            }
            profileInfo2.summary_ = this.summary_;
            if ((128 & fromBits) != 0) {
                profileInfo2.sizeLimit_ = this.sizeLimit_;
                toBits |= 128;
            }
            if ((fromBits & 256) != 0) {
                profileInfo2.endTime_ = this.endTime_;
                toBits |= 256;
            }
            if ((512 & fromBits) != 0) {
                profileInfo2.offset_ = this.offset_;
                toBits |= 512;
            }
            if ((1024 & fromBits) != 0) {
                profileInfo2.hidden_ = this.hidden_;
                toBits |= 1024;
            }
            if ((2048 & fromBits) != 0) {
                profileInfo2.locked_ = this.locked_;
                toBits |= 2048;
            }
            if ((4096 & fromBits) != 0) {
                profileInfo2.createdAt_ = this.createdAt_;
                toBits |= 4096;
            }
            if ((8192 & fromBits) != 0) {
                profileInfo2.active_ = this.active_;
                toBits |= 8192;
            }
            if ((fromBits & 16384) != 0) {
                profileInfo2.updatedAt_ = this.updatedAt_;
                toBits |= 16384;
            }
            // Bits are assigned once, after all fields are copied, so the new instance's has
            // methods match the builder's as it was at this call.
            profileInfo2.presenceBits_ = toBits;
            e0();
            return profileInfo2;
        }

        @Override
        public Builder clone() {
            return (Builder) super.U();
        }

        @Override
        public ProfileInfo2 k() {
            return ProfileInfo2.getDefaultInstance();
        }

        /**
         * Copies only the fields whose has method is true in the argument, overwriting builder
         * values; absent fields leave the builder untouched. The default instance is detected by
         * identity and merged as a no-op.
         */
        public Builder mergeFrom(ProfileInfo2 profileInfo2) {
            if (profileInfo2 == ProfileInfo2.getDefaultInstance()) {
                return this;
            }
            // String fields are copied raw, keeping whichever form the argument holds and setting
            // the matching bit; the number and flag fields below go through their setters, which
            // set the same bits.
            if (profileInfo2.hasName()) {
                this.presenceBits_ |= 1;
                this.name_ = profileInfo2.name_;
                f0();
            }
            if (profileInfo2.hasAlias()) {
                this.presenceBits_ |= 2;
                this.alias_ = profileInfo2.alias_;
                f0();
            }
            if (profileInfo2.hasTitle()) {
                this.presenceBits_ |= 4;
                this.title_ = profileInfo2.title_;
                f0();
            }
            if (profileInfo2.hasSubtitle()) {
                this.presenceBits_ |= 8;
                this.subtitle_ = profileInfo2.subtitle_;
                f0();
            }
            if (profileInfo2.hasEnabled()) {
                setEnabled(profileInfo2.getEnabled());
            }
            if (profileInfo2.hasStartTime()) {
                setStartTime(profileInfo2.getStartTime());
            }
            if (profileInfo2.hasSummary()) {
                this.presenceBits_ |= 64;
                this.summary_ = profileInfo2.summary_;
                f0();
            }
            if (profileInfo2.hasSizeLimit()) {
                setSizeLimit(profileInfo2.getSizeLimit());
            }
            if (profileInfo2.hasEndTime()) {
                setEndTime(profileInfo2.getEndTime());
            }
            if (profileInfo2.hasOffset()) {
                setOffset(profileInfo2.getOffset());
            }
            if (profileInfo2.hasHidden()) {
                setHidden(profileInfo2.getHidden());
            }
            if (profileInfo2.hasLocked()) {
                setLocked(profileInfo2.getLocked());
            }
            if (profileInfo2.hasCreatedAt()) {
                setCreatedAt(profileInfo2.getCreatedAt());
            }
            if (profileInfo2.hasActive()) {
                setActive(profileInfo2.getActive());
            }
            if (profileInfo2.hasUpdatedAt()) {
                setUpdatedAt(profileInfo2.getUpdatedAt());
            }
            // After the known fields, the argument's i goes to Q, which hands it to super.d0.
            Q(profileInfo2.i);
            f0();
            return this;
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) throws IOException {
            return H(input, extensionRegistry);
        }

        @Override
        public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) throws IOException {
            ProfileInfo2 parsed = null;
            try {
                try {
                    parsed = (ProfileInfo2) ProfileInfo2.PARSER.e(input, extensionRegistry);
                    return this;
                } catch (e2.x_2 e) {
                    parsed = (ProfileInfo2) e.a();
                    throw e.n();
                }
            } finally {
                if (parsed != null) {
                    mergeFrom(parsed);
                }
            }
        }

        @Override
        public Builder B(e2.H_2 message) {
            if (message instanceof ProfileInfo2) {
                return mergeFrom((ProfileInfo2) message);
            }
            super.B(message);
            return this;
        }

        @Override
        public final Builder Q(e2.c0_2 unknownFieldSet) {
            return (Builder) super.d0(unknownFieldSet);
        }

        /**
         * Each setter sets its bit, stores the value and calls f0(). Setting a value equal to the
         * default still marks the field present, so t() will write it.
         */
        public Builder setActive(boolean value) {
            this.presenceBits_ |= 8192;
            this.active_ = value;
            f0();
            return this;
        }

        public Builder setCreatedAt(long value) {
            this.presenceBits_ |= 4096;
            this.createdAt_ = value;
            f0();
            return this;
        }

        public Builder setEnabled(boolean value) {
            this.presenceBits_ |= 16;
            this.enabled_ = value;
            f0();
            return this;
        }

        public Builder setEndTime(long value) {
            this.presenceBits_ |= 256;
            this.endTime_ = value;
            f0();
            return this;
        }

        public Builder setHidden(boolean value) {
            this.presenceBits_ |= 1024;
            this.hidden_ = value;
            f0();
            return this;
        }

        public Builder setLocked(boolean value) {
            this.presenceBits_ |= 2048;
            this.locked_ = value;
            f0();
            return this;
        }

        public Builder setOffset(long value) {
            this.presenceBits_ |= 512;
            this.offset_ = value;
            f0();
            return this;
        }

        public Builder setSizeLimit(long value) {
            this.presenceBits_ |= 128;
            this.sizeLimit_ = value;
            f0();
            return this;
        }

        public Builder setStartTime(long value) {
            this.presenceBits_ |= 32;
            this.startTime_ = value;
            f0();
            return this;
        }

        public Builder setUpdatedAt(long value) {
            this.presenceBits_ |= 16384;
            this.updatedAt_ = value;
            f0();
            return this;
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFieldSet) {
            return h0(unknownFieldSet);
        }

        @Override
        public Builder b(e2.k_2.g_2 field, Object value) {
            return (Builder) super.g0(field, value);
        }

        @Override
        public Builder h(e2.k_2.g_2 field, Object value) {
            return (Builder) super.T(field, value);
        }
    }

    /**
     * Walks the fields in presence-bit order: the has flags of the two instances must match,
     * values are compared only when present, and finally the i values must be equal. Strings are
     * compared through the get...String methods, so one instance holding a String and the other an
     * e2.g_2 compare by the String each getter returns. Objects of any other type fall back to
     * super.equals.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProfileInfo2)) {
            return super.equals(obj);
        }
        ProfileInfo2 profileInfo2 = (ProfileInfo2) obj;
        if (hasName() != profileInfo2.hasName()) {
            return false;
        }
        if ((hasName() && !getNameString().equals(profileInfo2.getNameString())) || hasAlias() != profileInfo2.hasAlias()) {
            return false;
        }
        if ((hasAlias() && !getAliasString().equals(profileInfo2.getAliasString())) || hasTitle() != profileInfo2.hasTitle()) {
            return false;
        }
        if ((hasTitle() && !getTitleString().equals(profileInfo2.getTitleString())) || hasSubtitle() != profileInfo2.hasSubtitle()) {
            return false;
        }
        if ((hasSubtitle() && !getSubtitleString().equals(profileInfo2.getSubtitleString())) || hasEnabled() != profileInfo2.hasEnabled()) {
            return false;
        }
        if ((hasEnabled() && getEnabled() != profileInfo2.getEnabled()) || hasStartTime() != profileInfo2.hasStartTime()) {
            return false;
        }
        if ((hasStartTime() && getStartTime() != profileInfo2.getStartTime()) || hasSummary() != profileInfo2.hasSummary()) {
            return false;
        }
        if ((hasSummary() && !getSummaryString().equals(profileInfo2.getSummaryString())) || hasSizeLimit() != profileInfo2.hasSizeLimit()) {
            return false;
        }
        if ((hasSizeLimit() && getSizeLimit() != profileInfo2.getSizeLimit()) || hasEndTime() != profileInfo2.hasEndTime()) {
            return false;
        }
        if ((hasEndTime() && getEndTime() != profileInfo2.getEndTime()) || hasOffset() != profileInfo2.hasOffset()) {
            return false;
        }
        if ((hasOffset() && getOffset() != profileInfo2.getOffset()) || hasHidden() != profileInfo2.hasHidden()) {
            return false;
        }
        if ((hasHidden() && getHidden() != profileInfo2.getHidden()) || hasLocked() != profileInfo2.hasLocked()) {
            return false;
        }
        if ((hasLocked() && getLocked() != profileInfo2.getLocked()) || hasCreatedAt() != profileInfo2.hasCreatedAt()) {
            return false;
        }
        if ((hasCreatedAt() && getCreatedAt() != profileInfo2.getCreatedAt()) || hasActive() != profileInfo2.hasActive()) {
            return false;
        }
        if ((!hasActive() || getActive() == profileInfo2.getActive()) && hasUpdatedAt() == profileInfo2.hasUpdatedAt()) {
            return (!hasUpdatedAt() || getUpdatedAt() == profileInfo2.getUpdatedAt()) && this.i.equals(profileInfo2.i);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int memoized = this.g;
        if (memoized != 0) {
            return memoized;
        }
        // Seed is the descriptor hash plus 779. Each present field then mixes in its field number
        // as used by t(), not its bit: with seed s, a name whose String hashes to n gives
        // ((s*37)+1)*53+n, and alias next mixes in 8. Int overflow wraps, and absent fields are
        // skipped, matching equals.
        int hash = getDescriptor().hashCode() + 779;
        if (hasName()) {
            hash = (((hash * 37) + 1) * 53) + getNameString().hashCode();
        }
        if (hasAlias()) {
            hash = (((hash * 37) + 8) * 53) + getAliasString().hashCode();
        }
        if (hasTitle()) {
            hash = (((hash * 37) + 2) * 53) + getTitleString().hashCode();
        }
        if (hasSubtitle()) {
            hash = (((hash * 37) + 3) * 53) + getSubtitleString().hashCode();
        }
        if (hasEnabled()) {
            hash = (((hash * 37) + 4) * 53) + e2.w_2.c(getEnabled());
        }
        if (hasStartTime()) {
            hash = (((hash * 37) + 12) * 53) + e2.w_2.h(getStartTime());
        }
        if (hasSummary()) {
            hash = (((hash * 37) + 9) * 53) + getSummaryString().hashCode();
        }
        if (hasSizeLimit()) {
            hash = (((hash * 37) + 5) * 53) + e2.w_2.h(getSizeLimit());
        }
        if (hasEndTime()) {
            hash = (((hash * 37) + 6) * 53) + e2.w_2.h(getEndTime());
        }
        if (hasOffset()) {
            hash = (((hash * 37) + 7) * 53) + e2.w_2.h(getOffset());
        }
        if (hasHidden()) {
            hash = (((hash * 37) + 10) * 53) + e2.w_2.c(getHidden());
        }
        if (hasLocked()) {
            hash = (((hash * 37) + 11) * 53) + e2.w_2.c(getLocked());
        }
        if (hasCreatedAt()) {
            hash = (((hash * 37) + 15) * 53) + e2.w_2.h(getCreatedAt());
        }
        if (hasActive()) {
            hash = (((hash * 37) + 13) * 53) + e2.w_2.c(getActive());
        }
        if (hasUpdatedAt()) {
            hash = (((hash * 37) + 14) * 53) + e2.w_2.h(getUpdatedAt());
        }
        // Unknown data in i is mixed in last, with multiplier 29, and the result is stored in g.
        int result = (hash * 29) + this.i.hashCode();
        this.g = result;
        return result;
    }
}
