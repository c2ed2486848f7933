/*
 * Defines a message with three optional fields: name (field 1), description (field 2) and enabled
 * (field 3). Their presence is tracked by bits 0x1, 0x2 and 0x4 of bitField0_. PARSER builds
 * instances from a stream through the private constructor. The nested Builder collects values in
 * its own fields and bit mask, then copies them into a new instance in d through the
 * package-private static setters. equals, hashCode, j and t consider a field only when its bit is
 * set. Both string fields hold either a String or an e2.g_2, which the getters convert on demand.
 */
package app.proto;

public final class ProfileInfo extends e2.u_2
        implements e2.K_2 {
    /**
     * Built by the no-arg constructor, so name and description are empty strings and no presence
     * bit is set.
     */
    private static final ProfileInfo DEFAULT_INSTANCE =
            new ProfileInfo();
    public static final e2.O_2 PARSER =
            new e2.c_2() {
                @Override
                public ProfileInfo e(e2.h_2 input, e2.q_2 extensionRegistry)
                        throws e2.x_2 {
                    return new ProfileInfo(input, extensionRegistry);
                }
            };

    /**
     * Example: a message parsed with only name and enabled holds 0x1 | 0x4 = 5, so hasDescription
     * returns false.
     */
    private int bitField0_;

    /**
     * volatile makes the String that getName stores back visible to other threads.
     */
    private volatile Object name;

    private volatile Object description;

    /**
     * Meaningful only when bit 0x4 is set; otherwise it keeps the default false.
     */
    private boolean enabled;

    private byte memoizedIsInitialized = -1;

    // Use ProfileInfo.newBuilder() to construct.
    private ProfileInfo(e2.u_2.b_2 builder) {
        super(builder);
    }

    private ProfileInfo() {
        name = "";
        description = "";
    }

    public static ProfileInfo.Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    public static ProfileInfo.Builder newBuilderFrom(ProfileInfo prototype) {
        // Starts from a fresh builder and copies only the fields that prototype marks present,
        // plus its i.
        return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    static Object getDescriptionRaw(ProfileInfo profileInfo) {
        // These package-private accessors let Builder move the stored objects without converting
        // them to String and without the presence checks. setBitField replaces the whole mask
        // rather than OR-ing into it.
        return profileInfo.description;
    }

    static Object getNameRaw(ProfileInfo profileInfo) {
        return profileInfo.name;
    }

    static void setBitField(ProfileInfo profileInfo, int bitField0) {
        profileInfo.bitField0_ = bitField0;
    }

    static void setEnabledValue(ProfileInfo profileInfo, boolean enabled) {
        profileInfo.enabled = enabled;
    }

    static void setDescriptionRaw(ProfileInfo profileInfo, Object description) {
        profileInfo.description = description;
    }

    static void setNameRaw(ProfileInfo profileInfo, Object name) {
        profileInfo.name = name;
    }

    public static ProfileInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2
    getDescriptor() {
        return ImageProto.getProfileInfoDescriptor();
    }

    @Override
    public ProfileInfo.Builder p() {
        return newBuilder();
    }

    @Override
    protected ProfileInfo.Builder b0(
            e2.u_2.c_2 parent) {
        return new ProfileInfo.Builder(parent);
    }

    @Override
    public ProfileInfo.Builder c() {
        // A builder from DEFAULT_INSTANCE starts empty. For any other instance, mergeFrom copies
        // the fields field by field.
        return this == DEFAULT_INSTANCE
                ? new ProfileInfo.Builder() : new ProfileInfo.Builder().mergeFrom(this);
    }

    @Override
    protected e2.u_2.f_2
    V() {
        return ImageProto.getProfileInfoAccessorTable().d(ProfileInfo.class, ProfileInfo.Builder.class);
    }

    public boolean hasName() {
        // An empty name read from the stream still counts as present, because case 10 sets the bit
        // whatever the content.
        return (bitField0_ & 0x00000001) != 0;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProfileInfo)) {
            return super.equals(obj);
        }
        ProfileInfo other = (ProfileInfo) obj;

        // Presence must match before values are compared. A message with an empty name and one
        // with no name are therefore unequal, even though getName returns an empty string for
        // both.
        if (hasName() != other.hasName()) {
            return false;
        }
        if (hasName() && !getName().equals(other.getName())) {
            return false;
        }
        if (hasDescription() != other.hasDescription()) {
            return false;
        }
        if (hasDescription() && !getDescription().equals(other.getDescription())) {
            return false;
        }
        if (hasEnabled() != other.hasEnabled()) {
            return false;
        }
        if (hasEnabled() && getEnabled() != other.getEnabled()) {
            return false;
        }
        // Fields alike, i must match as well.
        if (!i.equals(other.i)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // g caches the hash with 0 meaning not computed, so a true hash of 0 is recomputed on each
        // call.
        if (g != 0) {
            return g;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Each present field adds its field number times 37, then its value hash times 53, and
        // absent fields change nothing. Example: with only enabled set and H the value after the
        // descriptor step, the hash before i is 53 * (37 * H + 3) + c(enabled).
        if (hasName()) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getName().hashCode();
        }
        if (hasDescription()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getDescription().hashCode();
        }
        if (hasEnabled()) {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + e2.w_2.c(
                    getEnabled());
        }
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
    }

    public boolean hasDescription() {
        return (bitField0_ & 0x00000002) != 0;
    }

    @Override
    public int j() {
        // h caches the total, with -1 meaning not computed.
        int size = h;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Counts only fields whose bit is set, using the same field numbers 1, 2 and 3 and the
        // same bit tests as t.
        if ((bitField0_ & 0x00000001) != 0) {
            size += e2.u_2.M(1, name);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += e2.u_2.M(2, description);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += e2.i_2
                    .e(3, enabled);
        }
        size += i.j();
        h = size;
        return size;
    }

    @Override
    public  final e2.c0_2 n() {
        return this.i;
    }

    @Override
    public ProfileInfo k() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public void t(e2.i_2 output)
                            throws java.io.IOException {
        // Writes present fields in field-number order and then i. A new field needs matching
        // changes both here and in j.
        if ((bitField0_ & 0x00000001) != 0) {
            e2.u_2.i0(output, 1, name);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            e2.u_2.i0(output, 2, description);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.e0(3, enabled);
        }
        i.t(output);
    }

    public boolean getEnabled() {
        return enabled;
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    public String getDescription() {
        // A value not yet a String is converted with U. The result replaces the stored object only
        // when G returns true; otherwise every call converts again.
        Object ref = description;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs =
                    (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                description = s;
            }
            return s;
        }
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

        // Nothing here stores 0, so after the first call the memo is 1 and the method returns
        // true.
        memoizedIsInitialized = 1;
        return true;
    }

    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs =
                    (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                name = s;
            }
            return s;
        }
    }

    public boolean hasEnabled() {
        return (bitField0_ & 0x00000004) != 0;
    }

    private ProfileInfo(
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
            while (!done) {
                // Each tag equals field number * 8 + wire type. So 10 is field 1 with type 2, 18
                // is field 2 with type 2, and 24 is field 3 with type 0, matching the numbers t
                // writes.
                int tag = input.H();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // Bytes are stored as read, and getName converts them later. A repeated
                        // field 1 overwrites the earlier value, so the last one read wins.
                        e2.g_2 bs = input.p();
                        bitField0_ |= 0x00000001;
                        name = bs;
                        break;
                    }
                    case 18: {
                        e2.g_2 bs = input.p();
                        bitField0_ |= 0x00000002;
                        description = bs;
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        // A repeated field 3 likewise overwrites enabled with the later value.
                        enabled = input.o();
                        break;
                    }
                    default: {
                        // Every other tag, including a known field number with a different wire
                        // type such as 8, goes to e0 with unknownFields. A false return stops the
                        // loop.
                        if (!e0(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (e2.x_2 e) {
            // Each failure becomes an x_2 tied to this partly built message via k(this).
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (java.io.IOException e) {
            throw new e2.x_2(e)
                    .k(this);
        } finally {
            // Runs even when parsing throws, so the partial message has i set and Y() called
            // before the exception leaves.
            this.i = unknownFields.a();
            Y();
        }
    }

    /**
     * Keeps pending values in name_, description_ and enabled_, with its own presence mask in the
     * same bit layout as ProfileInfo.
     */
    public static final class Builder extends
            e2.u_2.b_2
            implements e2.K_2 {
        private int bitField0_;

        /**
         * d copies these even when their bits are clear, so an unset name or description reads
         * back as an empty string.
         */
        private Object name_ = "";

        private Object description_ = "";

        private boolean enabled_;

        // Construct using app.proto.ProfileInfo.newBuilder()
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
            return ImageProto.getProfileInfoAccessorTable()
                    .d(ProfileInfo.class, Builder.class);
        }

        @Override
        public e2.k_2.b_2
        g() {
            return ImageProto.getProfileInfoDescriptor();
        }

        @Override
        public ProfileInfo.Builder h(e2.k_2.g_2 field, Object value) {
            return (Builder) super.T(field, value);
        }

        @Override
        public ProfileInfo a() {
            // w on ProfileInfo never returns false here, so the R(result) branch is not taken.
            ProfileInfo result = d();
            if (!result.w()) {
                throw R(result);
            }
            return result;
        }

        @Override
        public ProfileInfo d() {
            ProfileInfo result =
                    new ProfileInfo(this);
            // Presence bits are copied one at a time into a fresh mask. name_ and description_ are
            // passed on regardless of their bits, while enabled_ is copied only when 0x4 is set
            // and stays false otherwise.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                to_bitField0_ |= 0x00000001;
            }
            setNameRaw(result, name_);
            if (((from_bitField0_ & 0x00000002) != 0)) {
                to_bitField0_ |= 0x00000002;
            }
            setDescriptionRaw(result, description_);
            if (((from_bitField0_ & 0x00000004) != 0)) {
                setEnabledValue(result, enabled_);
                to_bitField0_ |= 0x00000004;
            }
            setBitField(result, to_bitField0_);
            // e0() runs only after the result is fully set.
            e0();
            return result;
        }

        @Override
        public ProfileInfo.Builder clone() {
            return (Builder) super.U();
        }

        @Override
        public ProfileInfo k() {
            return ProfileInfo.getDefaultInstance();
        }

        public ProfileInfo.Builder mergeFrom(ProfileInfo other) {
            // Merging the shared default returns this unchanged.
            if (other == ProfileInfo.getDefaultInstance()) {
                return this;
            }
            // Only fields present in other overwrite this builder. Absent ones keep whatever the
            // builder already held. Strings move as raw objects, so an unconverted value stays
            // unconverted.
            if (other.hasName()) {
                bitField0_ |= 0x00000001;
                name_ = getNameRaw(other);
                f0();
            }
            if (other.hasDescription()) {
                bitField0_ |= 0x00000002;
                description_ = getDescriptionRaw(other);
                f0();
            }
            if (other.hasEnabled()) {
                // setEnabled sets bit 0x4 and calls f0 itself.
                setEnabled(other.getEnabled());
            }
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
        public ProfileInfo.Builder H(
                e2.h_2 input,
                e2.q_2 extensionRegistry) {
            // The message parsed so far, taken from the x_2 through e.a(), is merged in the
            // finally block even when parsing fails. Any Throwable is then rethrown unchanged via
            // sneakyThrow.
            try {
                ProfileInfo parsedMessage = null;
                try {
                    parsedMessage = (ProfileInfo) ProfileInfo.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    parsedMessage = (ProfileInfo) e.a();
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
        public ProfileInfo.Builder B(e2.H_2 other) {
            // Takes the typed mergeFrom path for a ProfileInfo and otherwise defers to the
            // superclass B.
            if (other instanceof ProfileInfo) {
                return mergeFrom((ProfileInfo)other);
            } else {
                super.B(other);
                return this;
            }
        }

        @Override
        public final ProfileInfo.Builder Q(
                final e2.c0_2 unknownFields) {
            return (Builder) super.d0(unknownFields);
        }

        @Override
        public ProfileInfo.Builder b(e2.k_2.g_2 field, Object value) {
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

        public ProfileInfo.Builder setEnabled(boolean value) {

            // Setting false still marks the field present, so hasEnabled becomes true and equals
            // tells it apart from an unset field.
            enabled_ = value;
            bitField0_ |= 0x00000004;
            f0();
            return this;
        }

        @Override
        public final ProfileInfo.Builder h0(
                final e2.c0_2 unknownFields) {
            return (Builder) super.h0(unknownFields);
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Erasure makes the cast unchecked, so the original Throwable escapes without a throws
            // clause.
            throw (T) thrown;
        }
    }

}
