/*
 * Defines a protection configuration message (Config) with a nested Addon message, plus two
 * number-backed enums whose constants map to and from their integer numbers. Addon is filled
 * either by its parsing constructor or by SubscriptionBuilder. Each of its four fields has a
 * presence bit in a private mask, and writing, sizing, equality, hashing and merging consult that
 * mask so that only set fields take part. SubscriptionBuilder keeps its own mask and copies it
 * into a new Addon in d(), and merges copy only the fields the source has set. A parsed licence
 * level that LicenseTier does not recognise never reaches the level field.
 */
package app.proto;

import java.io.IOException;

/**
 * Abstract and never instantiated in this code; it only nests the enum and message types and holds
 * the static descriptor and accessor-table fields they share.
 */
public abstract class ProtectionProto {
    private static final e2.k_2.b_2 rootDescriptor = (e2.k_2.b_2)
            getDescriptor().o().get(0);
    private static final e2.u_2.f_2 accessorTable1;
    private static final e2.k_2.b_2 descriptor2;
    private static final e2.u_2.f_2 accessorTable2;
    private static final e2.k_2.b_2 descriptor3;
    private static final e2.u_2.f_2 FIELD_TABLE_5;
    private static final e2.k_2.b_2 descriptor4;
    private static final e2.u_2.f_2 accessorTable3;
    private static final e2.k_2.b_2 statusDescriptor;
    private static final e2.u_2.f_2 accessorTable4;
    private static final e2.k_2.b_2 descriptor6;
    private static final e2.u_2.f_2 accessorTable5;
    private static final e2.k_2.b_2 messageDescriptor7;
    private static final e2.u_2.f_2 accessorTable6;
    private static final e2.k_2.b_2 descriptor7;
    private static final e2.u_2.f_2 accessorTable8;
    private static final e2.u_2.f_2 accessorTable9;
    private static final e2.k_2.b_2 descriptor9;
    private static final e2.u_2.f_2 accessorTable10;
    private static final e2.k_2.b_2 descriptor10;
    private static final e2.u_2.f_2 FIELD_TABLE_16;
    private static final e2.u_2.f_2 accessorTable11;
    private static final e2.k_2.b_2 descriptor11;
    private static final e2.u_2.f_2 accessorTable12;
    private static final e2.u_2.f_2 accessorTable13;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_21;
    private static final e2.u_2.f_2 accessorTable14;
    private static final e2.u_2.f_2 accessorTable152;
    private static final e2.k_2.b_2 pathDescriptor;
    private static final e2.u_2.f_2 accessorTable16;
    private static final e2.k_2.b_2 adminKind;
    private static final e2.u_2.f_2 accessorTable17;
    private static final e2.u_2.f_2 accessorTable18;
    private static final e2.u_2.f_2 accessorTable19;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_29;
    private static final e2.u_2.f_2 accessorTable20;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_31;
    private static final e2.u_2.f_2 accessorTable21;
    private static final e2.u_2.f_2 accessorTable22;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_34;
    private static final e2.u_2.f_2 accessorTable23;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_36;
    private static final e2.u_2.f_2 FIELD_TABLE_37;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_38;
    private static final e2.u_2.f_2 FIELD_TABLE_39;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_40;
    private static final e2.u_2.f_2 FIELD_TABLE_41;
    private static final e2.u_2.f_2 accessorTable26;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_44;
    private static final e2.u_2.f_2 accessorTable27;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_46;
    private static final e2.u_2.f_2 FIELD_TABLE_47;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_48;
    private static final e2.u_2.f_2 FIELD_TABLE_49;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_50;
    private static final e2.u_2.f_2 FIELD_TABLE_51;

    /**
     * Each constant stores the number given to its constructor, 0 through 4, and a() returns that
     * number; forNumber maps a number back to its constant.
     */
    public enum ProtectionFeature implements e2.Q_2 {
        ENCRYPTION(0),
        AV_SCANNING(1),
        EVENT_MONITORING(2),
        SHIELD(3),
        GOVERNANCE(4);

        @Override
        public final int a() {
            return number;
        }

        private final int number;
        private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {
        };
        private static final ProtectionFeature[] VALUES = values();

        /**
         * Any number outside 0..4 gives null rather than an exception, so forNumber(5) or
         * forNumber(-1) returns null and callers must check for it.
         */
        public static ProtectionFeature forNumber(int value) {
            switch (value) {
                case 0:
                    return ENCRYPTION;
                case 1:
                    return AV_SCANNING;
                case 2:
                    return EVENT_MONITORING;
                case 3:
                    return SHIELD;
                case 4:
                    return GOVERNANCE;
                default:
                    return null;
            }
        }

        /**
         * Same as forNumber, including the null result for unmatched numbers.
         */
        public static ProtectionFeature fromNumber(int value) {
            return forNumber(value);
        }

        ProtectionFeature(int value) {
            this.number = value;
        }
    }

    /**
     * Two constants numbered 0 and 1; a() returns the stored number and forNumber2 maps it back.
     */
    public enum UsageType implements e2.Q_2 {
        USAGE_NONE(0),
        USAGE_2P_OPEN(1);

        @Override
        public final int a() {
            return number;
        }

        private final int number;
        private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {
        };
        private static final UsageType[] VALUES = values();

        /**
         * Only 0 and 1 match; every other value, such as 2, yields null.
         */
        public static UsageType forNumber2(int value) {
            switch (value) {
                case 0:
                    return USAGE_NONE;
                case 1:
                    return USAGE_2P_OPEN;
                default:
                    return null;
            }
        }

        /**
         * Delegates to forNumber2 and keeps its null result for unmatched numbers.
         */
        public static UsageType fromNumber(int value) {
            return forNumber2(value);
        }

        UsageType(int value) {
            this.number = value;
        }
    }

    public static final class Config extends e2.u_2 implements e2.K_2 {
        private static final Config DEFAULT_INSTANCE = new Config();
        private int bitField0;
        private volatile Object reference;
        private boolean enabled2;
        private int graceDays;
        private long updatedAt;
        private boolean active;
        private long createdAt;
        private volatile Object description2;
        private volatile Object category;
        private volatile Object customerId;
        private int count;
        private boolean flag;
        private volatile Object name;
        private int bitField02;
        /**
         * Each parse call builds a fresh Config from the given input and extension registry, so no
         * parsed state is shared between calls.
         */
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public Config e(e2.h_2 input,
                            e2.q_2 extensionRegistry) throws e2.x_2 {
                return new Config(input, extensionRegistry);
            }
        };

        /**
         * Holds a licence level, a count, an expiry and a byte limit under field numbers 1 to 4.
         * The numbers match those used when writing in t() and when reading in the parsing
         * constructor.
         */
        public static final class Addon extends e2.u_2 implements e2.K_2 {
            private long expiry;
            private int level;
            private static final Addon defaultInstance = new Addon();
            private int count;
            /**
             * Presence mask: 0x1 level, 0x2 count, 0x4 expiry, 0x8 bytesLimit. A field whose bit
             * is clear is skipped by t(), j(), equals and hashCode even if its value is non-zero.
             */
            private int bitField;
            private long bytesLimit;
            /**
             * -1 means not yet checked and 1 means valid; nothing in this class stores 0, so w()
             * ends up returning true.
             */
            private byte memoizedIsInitialized = -1;
            public static final e2.O_2 parser = new e2.c_2() {
                @Override
                public Addon e(
                        e2.h_2 input,
                        e2.q_2 extensionRegistry)
                        throws e2.x_2 {
                    return new Addon(input,
                            extensionRegistry);
                }
            };

            /**
             * Leaves the mask empty, so the default instance reports no field as present and level
             * holds 0.
             */
            private Addon() {
                level = 0;
            }

            /**
             * Used by SubscriptionBuilder.d(), which assigns the fields and the mask right after
             * this call.
             */
            private Addon(
                    e2.u_2.b_2 builder) {
                super(builder);
            }

            /**
             * Reads tags until tag 0 appears or e0 declines a tag. The tag is the field number
             * times eight, so 8, 16, 24 and 32 carry fields 1 to 4, and any other tag goes to e0
             * along with the unknown-field collector.
             */
            private Addon(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry)
                    throws e2.x_2 {
                this();
                // The registry is checked before any input is read, so a null registry fails at
                // once with nothing consumed.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                e2.c0_2.b_2 unknownFields = e2.c0_2.C();
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.H();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                // A value that LicenseTier rejects, say 99, is stored under field
                                // 1 among the unknown fields, and level keeps its default of 0
                                // with bit 0x1 clear.
                                int rawValue = input.r();
                                // Unrecognised enum numbers are kept as unknown fields
                                if (ProtectionProto.LicenseTier.findByNumber(rawValue) == null) {
                                    unknownFields.P(1, rawValue);
                                } else {
                                    bitField |= 0x00000001;
                                    level = rawValue;
                                }
                                break;
                            }
                            case 16:
                                bitField |= 0x00000002;
                                count = input.w();
                                break;
                            case 24:
                                bitField |= 0x00000004;
                                expiry = input.x();
                                break;
                            case 32:
                                bitField |= 0x00000008;
                                bytesLimit = input.x();
                                break;
                            default:
                                if (!e0(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (e2.x_2 e) {
                    throw e.k(this);
                } catch (e2.b0_2 e) {
                    throw e.a().k(this);
                } catch (IOException e) {
                    throw new e2.x_2(e).k(this);
                } finally {
                    // Runs on success and on failure, so the unknown fields gathered so far are
                    // stored in i and Y() is called before the constructor exits either way.
                    i = unknownFields.a();
                    Y();
                }
            }

            @Override
            public final boolean w() {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1)
                    return true;
                if (isInitialized == 0)
                    return false;

                memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public void t(e2.i_2 output)
                    throws IOException {
                if ((bitField & 0x00000001) != 0) {
                    output.m0(1, level);
                }
                if ((bitField & 0x00000002) != 0) {
                    output.w0(2, count);
                }
                if ((bitField & 0x00000004) != 0) {
                    output.y0(3, expiry);
                }
                if ((bitField & 0x00000008) != 0) {
                    output.y0(4, bytesLimit);
                }
                i.t(output);
            }

            @Override
            public int j() {
                int size = h;
                if (size != -1)
                    return size;

                size = 0;
                if ((bitField & 0x00000001) != 0) {
                    size += e2.i_2
                            .l(1, level);
                }
                if ((bitField & 0x00000002) != 0) {
                    size += e2.i_2
                            .v(2, count);
                }
                if ((bitField & 0x00000004) != 0) {
                    size += e2.i_2
                            .x(3, expiry);
                }
                if ((bitField & 0x00000008) != 0) {
                    size += e2.i_2
                            .x(4, bytesLimit);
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
            public boolean equals(final Object obj) {
                if (obj == this)
                    return true;
                if (!(obj instanceof Addon)) {
                    return super.equals(obj);
                }
                Addon other = (Addon) obj;

                if (hasLevel() != other.hasLevel())
                    return false;
                if (hasLevel()) {
                    if (level != other.level)
                        return false;
                }
                if (hasCount() != other.hasCount())
                    return false;
                if (hasCount()) {
                    if (getCount()
                            != other.getCount())
                        return false;
                }
                if (hasExpiry() != other.hasExpiry())
                    return false;
                if (hasExpiry()) {
                    if (getExpiry()
                            != other.getExpiry())
                        return false;
                }
                if (hasBytesLimit() != other.hasBytesLimit())
                    return false;
                if (hasBytesLimit()) {
                    if (getBytesLimit()
                            != other.getBytesLimit())
                        return false;
                }
                if (!i.equals(
                        other.i))
                    return false;
                return true;
            }

            @Override
            public int hashCode() {
                if (g != 0)
                    return g;

                // Seeded with 41 and the descriptor's hash H. Each set field then applies 37*hash
                // plus its field number, followed by 53*hash plus its value, so level alone set to
                // 2 gives 53*(37*(19*41+H)+1)+2 before unknown fields are mixed in. Long values
                // are first folded through e2.w_2.h.
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                if (hasLevel()) {
                    hash = (37 * hash) + 1;
                    hash = (53 * hash) + level;
                }
                if (hasCount()) {
                    hash = (37 * hash) + 2;
                    hash = (53 * hash) + getCount();
                }
                if (hasExpiry()) {
                    hash = (37 * hash) + 3;
                    hash = (53 * hash) + e2.w_2
                            .h(getExpiry());
                }
                if (hasBytesLimit()) {
                    hash = (37 * hash) + 4;
                    hash = (53 * hash) + e2.w_2
                            .h(getBytesLimit());
                }
                hash = (29 * hash) + i.hashCode();
                g = hash;
                return hash;
            }

            public boolean hasLevel() {
                return (bitField & 0x00000001) != 0;
            }

            /**
             * A stored number that LicenseTier does not recognise reads back as FREE_TIER. An
             * unset level reads back as whatever tier number 0 maps to, so check hasLevel first.
             */
            public ProtectionProto.LicenseTier getLevel() {
                ProtectionProto.LicenseTier result = ProtectionProto.LicenseTier.findByNumber(level);
                return result == null ? ProtectionProto.LicenseTier.FREE_TIER : result;
            }

            public boolean hasCount() {
                return (bitField & 0x00000002) != 0;
            }

            public int getCount() {
                return count;
            }

            public boolean hasExpiry() {
                return (bitField & 0x00000004) != 0;
            }

            public long getExpiry() {
                return expiry;
            }

            public boolean hasBytesLimit() {
                return (bitField & 0x00000008) != 0;
            }

            public long getBytesLimit() {
                return bytesLimit;
            }

            public static Addon getDefaultInstance() {
                return defaultInstance;
            }

            @Override
            public Addon k() {
                return defaultInstance;
            }

            public static final
            e2.k_2.b_2
            getDescriptor() {
                return descriptorFive();
            }

            @Override
            protected
            e2.u_2.f_2
            V() {
                return accessorNine()
                        .d(Addon.class, SubscriptionBuilder.class);
            }

            @Override
            public e2.O_2 v() {
                return parser;
            }

            @Override
            public SubscriptionBuilder p() { return newBuilder(); }

            public static SubscriptionBuilder newBuilder() {
                return defaultInstance.c();
            }

            @Override
            public SubscriptionBuilder c() { return this == defaultInstance ? new SubscriptionBuilder() : new SubscriptionBuilder().mergeSubscription(this); }

            @Override
            protected SubscriptionBuilder b0(
                    e2.u_2.c_2 parent) {
                SubscriptionBuilder builder =
                        new SubscriptionBuilder(parent);
                return builder;
            }
            public static final class SubscriptionBuilder extends e2.u_2.b_2 implements e2.K_2 {
                private int bitField;
                /**
                 * The builder keeps its own presence mask and values with the same bit layout as
                 * Addon; d() copies them across.
                 */
                private int level = 0;
                private long expiry;
                private int count;
                private long bytesLimit;

                @Override
                protected
                e2.u_2.f_2
                Z() {
                    return accessorNine()
                            .d(ProtectionProto.Config.Addon.class, SubscriptionBuilder.class);
                }

                private SubscriptionBuilder() {
                    maybeForceBuilderInitialization();
                }

                private SubscriptionBuilder(
                        e2.u_2.c_2 parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                    if (e2.u_2
                            .j) {
                    }
                }

                @Override
                public e2.k_2.b_2
                g() {
                    return descriptorFive();
                }

                @Override
                public ProtectionProto.Config.Addon k() {
                    return ProtectionProto.Config.Addon.getDefaultInstance();
                }

                @Override
                public ProtectionProto.Config.Addon a() {
                    ProtectionProto.Config.Addon result = d();
                    if (!result.w()) {
                        throw e2.a_2.a_3.R(result);
                    }
                    return result;
                }

                @Override
                public ProtectionProto.Config.Addon d() {
                    ProtectionProto.Config.Addon result = new ProtectionProto.Config.Addon(this);
                    int from_bitField = bitField;
                    int to_bitField = 0;
                    if ((from_bitField & 0x00000001) != 0) {
                        to_bitField |= 0x00000001;
                    }
                    result.level = level;
                    if ((from_bitField & 0x00000002) != 0) {
                        result.count = count;
                        to_bitField |= 0x00000002;
                    }
                    if ((from_bitField & 0x00000004) != 0) {
                        result.expiry = expiry;
                        to_bitField |= 0x00000004;
                    }
                    if ((from_bitField & 0x00000008) != 0) {
                        result.bytesLimit = bytesLimit;
                        to_bitField |= 0x00000008;
                    }
                    result.bitField = to_bitField;
                    e0();
                    return result;
                }

                @Override
                public SubscriptionBuilder clone() {
                    return (SubscriptionBuilder) super.U();
                }

                @Override
                public SubscriptionBuilder h(
                        e2.k_2.g_2 field,
                        Object value) {
                    return (SubscriptionBuilder) super.T(field, value);
                }

                @Override
                public SubscriptionBuilder b(
                        e2.k_2.g_2 field,
                        Object value) {
                    return (SubscriptionBuilder) super.g0(field, value);
                }

                @Override
                public SubscriptionBuilder B(e2.H_2 other) {
                    if (other instanceof ProtectionProto.Config.Addon) {
                        return mergeSubscription((ProtectionProto.Config.Addon) other);
                    } else {
                        super.B(other);
                        return this;
                    }
                }

                public SubscriptionBuilder mergeSubscription(ProtectionProto.Config.Addon other) {
                    // Merging the shared default instance is skipped because it has no fields set.
                    // Otherwise only set fields are copied over this builder's values, and unknown
                    // fields are combined through Q.
                    if (other == ProtectionProto.Config.Addon.getDefaultInstance()) return this;
                    if (other.hasLevel()) {
                        // This goes through getLevel, so a stored number LicenseTier does not
                        // recognise would arrive as FREE_TIER. The parser never stores such a
                        // number, however.
                        setLevel(other.getLevel());
                    }
                    if (other.hasCount()) {
                        setCount(other.getCount());
                    }
                    if (other.hasExpiry()) {
                        setExpiry(other.getExpiry());
                    }
                    if (other.hasBytesLimit()) {
                        setBytesLimit(other.getBytesLimit());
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
                public e2.I_2.a_2 q(
                        e2.h_2 input,
                        e2.q_2 extensionRegistry) {
                    return H(input, extensionRegistry);
                }

                @Override
                public SubscriptionBuilder H(
                        e2.h_2 input,
                        e2.q_2 extensionRegistry) {
                    try {
                        ProtectionProto.Config.Addon
                                parsedMessage = null;
                        try {
                            parsedMessage = (ProtectionProto.Config.Addon) ProtectionProto.Config.Addon.parser
                                    .e(input, extensionRegistry);
                        } catch (e2.x_2 e) {
                            parsedMessage = (ProtectionProto.Config.Addon) e.a();
                            throw e.n();
                        } finally {
                            if (parsedMessage != null) {
                                mergeSubscription(parsedMessage);
                            }
                        }
                        return this;
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }

                public SubscriptionBuilder setLevel(ProtectionProto.LicenseTier value) {
                    // Null is rejected before the mask changes, so a failed call leaves the
                    // builder untouched. Only the enum's number from a() is stored.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField |= 0x00000001;
                    level = value.a();
                    f0();
                    return this;
                }

                public SubscriptionBuilder setCount(int value) {
                    // Setting a value, even 0, marks count as present, so it will be written,
                    // compared and hashed.
                    bitField |= 0x00000002;
                    count = value;
                    f0();
                    return this;
                }

                public SubscriptionBuilder setExpiry(long value) {
                    bitField |= 0x00000004;
                    expiry = value;
                    f0();
                    return this;
                }

                public SubscriptionBuilder setBytesLimit(long value) {
                    bitField |= 0x00000008;
                    bytesLimit = value;
                    f0();
                    return this;
                }

                @Override
                public final SubscriptionBuilder Q(
                        final e2.c0_2 unknownFields) {
                    return (SubscriptionBuilder) super.d0(unknownFields);
                }

                @Override
                public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                    return h0(unknownFields);
                }

                @Override
                public final SubscriptionBuilder h0(
                        final e2.c0_2 unknownFields) {
                    return (SubscriptionBuilder) super.h0(unknownFields);
                }

                // Rethrows a checked exception without declaring it
                @SuppressWarnings("unchecked")
                private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }
        }
    }
}
