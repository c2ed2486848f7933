/*
 * Message classes and enums for protection settings, decoded from a binary stream of
 * protobuf-style tags. ProtectionProto holds static descriptor and accessor-table fields that the
 * nested classes look up through its static getters. A Config is built only through its PARSER,
 * whose constructor reads tags until the input ends. Enum numbers are checked against
 * BillingStatus, LicenseTier and ProtectionFeature, and embedded Filter2 messages are merged
 * through PeriodBuilder. Filter2 carries two optional longs, and its serialization, size, equals
 * and hashCode all consider only the fields whose presence bits are set.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ProtectionProto {
    /**
     * Element 0 of getDescriptor().o(), cast to a message descriptor; it is read while the class
     * initializes, so getDescriptor() must already be usable at that point.
     */
    private static final e2.k_2.b_2 rootDescriptor =
            (e2.k_2.b_2) getDescriptor().o().get(0);

    private static final e2.u_2.f_2 accessorTable1;

    private static final e2.k_2.b_2 descriptor2;

    private static final e2.u_2.f_2 accessorTable2;

    private static final e2.k_2.b_2 descriptor3;
    private static final e2.k_2.b_2 descriptor4;

    private static final e2.u_2.f_2 accessorTable3;

    private static final e2.k_2.b_2 statusDescriptor;

    private static final e2.u_2.f_2 accessorTable4;

    private static final e2.k_2.b_2 descriptor6;

    private static final e2.u_2.f_2 accessorTable5;

    private static final e2.k_2.b_2 messageDescriptor7;

    private static final e2.u_2.f_2 accessorTable6;

    private static final e2.k_2.b_2 descriptor7;

    private static final e2.u_2.f_2 accessorTable7;

    private static final e2.k_2.b_2 descriptor8;

    private static final e2.u_2.f_2 accessorTable8;

    private static final e2.k_2.b_2 updateDescriptor;
    private static final e2.u_2.f_2 accessorTable9;
    private static final e2.k_2.b_2 descriptor9;
    private static final e2.u_2.f_2 accessorTable10;
    private static final e2.k_2.b_2
            descriptor10;
    private static final e2.u_2.f_2 FIELD_TABLE_16;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_17;
    private static final e2.u_2.f_2 FIELD_TABLE_18;

    private static final e2.k_2.b_2 countDescriptor;

    private static final e2.u_2.f_2 accessorTable11;

    private static final e2.k_2.b_2 descriptor11;

    private static final e2.u_2.f_2 accessorsD;

    private static final e2.k_2.b_2
            deviceDescriptor;
    private static final e2.u_2.f_2 deviceTable;

    private static final e2.k_2.b_2 channelEnum;
    private static final e2.u_2.f_2
            accessorTable12;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_20;

    private static final e2.u_2.f_2 accessorTable15;

    private static final e2.k_2.b_2
            countEnumField;

    private static final e2.u_2.f_2
            accessorTable30;
    private static final e2.k_2.b_2 billingExceptionKind;
    private static final e2.u_2.f_2 accessorTable32;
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

    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_38;
    private static final e2.u_2.f_2 FIELD_TABLE_39;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_40;
    private static final e2.u_2.f_2 FIELD_TABLE_41;

    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_42;
    private static final e2.u_2.f_2 accessorTable26;
    private static final e2.k_2.b_2
            FEATURE_DESCRIPTOR_44;
    private static final e2.u_2.f_2 accessorTable27;

    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_46;

    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_48;

    /**
     * Enum whose numbers 0 to 4 are the only values Config accepts for its field 30 (wire tag
     * 240); any other number read there is kept as an unknown field.
     */
    public enum ProtectionFeature implements e2.Q_2 {

        ENCRYPTION(0),

        AV_SCANNING(1),

        EVENT_MONITORING(2),

        SHIELD(3),

        GOVERNANCE(4);

        /**
         * Returns the number given at declaration, which is the value stored in and written to the
         * stream, not ordinal(); the two happen to match today, but reordering constants would
         * only keep a() correct.
         */
        @Override
        public final int a() {
            return number;
        }

        /**
         * Maps a stream number back to its constant, returning null rather than throwing for
         * numbers outside 0 to 4, so callers can treat null as "unrecognized".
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
         * Same lookup as forNumber; Config's parser calls this name, so both must stay in step.
         */
        public static ProtectionFeature fromNumber(int value) {
            return forNumber(value);
        }

        /**
         * Number fixed per constant by the constructor; it is the value that a() returns.
         */
        private final int number;

        private static final e2.w_2.b_2 emptyRegistry =
                new e2.w_2.b_2() {};

        /**
         * Cached copy of values(), taken once so each use does not clone the array again.
         */
        private static final ProtectionFeature[] VALUES = values();

        private ProtectionFeature(int value) {
            this.number = value;
        }
    }

    /**
     * Parsed settings message; every field is optional and tracked by a presence bit in bitField0,
     * while unknown tags and rejected enum numbers are kept in the inherited unknown-field set i.
     */
    public static final class Config extends e2.u_2 implements e2.K_2 {
        /**
         * Empty instance built through the no-argument constructor, with no bits set and no lists
         * assigned.
         */
        private static final Config DEFAULT_INSTANCE = new Config();
        /**
         * Each e call builds a fresh Config straight from the stream through the private parsing
         * constructor, so parsing failures surface from there.
         */
        public static final e2.O_2 PARSER =
                new e2.c_2() {
                    @Override
                    public Config e(e2.h_2 input,
                            e2.q_2 extensionRegistry)
                            throws e2.x_2 {
                        return new Config(input, extensionRegistry);
                    }
                };
        /**
         * Holds a BillingStatus number; it is assigned only when BillingStatus.forNumberValue
         * recognizes the value, so it never holds an unrecognized number taken from the stream.
         */
        private int billingStatus;
        /**
         * The text-like fields are typed Object; the parser stores the e2.g_2 value it reads from
         * the stream in them as is.
         */
        private volatile Object name;
        private volatile Object description;
        private volatile Object description2;
        private volatile Object category;
        private volatile Object customerId;
        private volatile Object customerEmail;
        private volatile Object contact;
        private volatile Object reference;
        /**
         * LicenseTier number from field 21 (tag 168), kept only when LicenseTier.findByNumber
         * accepts it; limit (field 29) follows the same rule.
         */
        private int count;
        /**
         * Repeated fields; the parser allocates a new list on the first element it meets and wraps
         * it unmodifiable when parsing ends, so a message parsed without such elements leaves
         * these as set by the no-argument constructor.
         */
        private List addons;
        private List entitlements;
        private int limit;
        private int feature;
        private volatile Object label;
        /**
         * Presence bits for the optional fields, one per field, but not in field-number order: for
         * example 0x1 marks billingStatus (field 1), 0x2 name (field 2), 0x1000 customerId (field
         * 3) and 0x00400000 count (field 21).
         */
        private int bitField0;
        private boolean enabled2;
        private boolean enabled;

        /**
         * Embedded Filter2 from field 23 (tag 186); several occurrences in one stream are merged
         * into one value rather than replaced.
         */
        private Filter2 schedule;
        private boolean active;
        private int mode;
        private long expiresAt;
        private int count2;
        private long createdAt;
        private long updatedAt;
        private int graceDays;
        private int level;
        private boolean flag;
        private long interval;
        private int index;

        // Reads fields by wire tag until the end of the input; unknown enum values go to the unknown fields.
        private Config(
                e2.h_2 input, e2.q_2 extensionRegistry)
                throws e2.x_2 {
            // Starts from the field defaults set by the no-argument constructor before any tag is
            // applied.
            this();
            // Calling getClass() makes a null extension registry fail at once with a
            // NullPointerException, before anything is read.
            extensionRegistry.getClass();
            // Collects tags this parser does not store, plus enum numbers it rejects; the result
            // is installed in i in the finally block.
            e2.c0_2.b_2 unknownFields =
                    e2.c0_2.C();
            boolean done = false;
            // Tracks only which repeated lists this call has already allocated; it is separate
            // from bitField0, so its 0x00800000 bit (addons) does not clash with the 0x00800000
            // presence bit used for limit.
            int mutable_bitField0_ = 0;
            try {
                while (!done) {
                    // Tags follow protobuf encoding, field number times 8 plus wire type: 8 is
                    // field 1 as a varint, 18 is field 2 length-delimited, and 168 is 21 × 8 + 0,
                    // which is why a rejected value there is stored under field 21.
                    int tag = input.H();
                    switch (tag) {
                        // A tag of 0 ends the loop; this is the normal exit when the input runs
                        // out.
                        case 0:
                            done = true;
                            break;
                        case 8:
                            {
                                int rawValue = input.r();
                                // On a rejected number the presence bit stays clear and
                                // billingStatus keeps its prior value; only the raw number is
                                // preserved in the unknown fields.
                                if (BillingStatus.forNumberValue(rawValue) == null) {
                                    unknownFields.P(1, rawValue);
                                } else {
                                    bitField0 |= 0x00000001;
                                    billingStatus = rawValue;
                                }
                                break;
                            }
                        // Each length-delimited text field takes its e2.g_2 value as read and sets
                        // its own bit; a repeated tag simply overwrites the earlier value.
                        case 18:
                            {
                                e2.g_2 bs = input.p();
                                bitField0 |= 0x00000002;
                                name = bs;
                                break;
                            }
                        case 26:
                            {
                                e2.g_2 bs = input.p();
                                bitField0 |= 0x00001000;
                                customerId = bs;
                                break;
                            }
                        case 34:
                            {
                                e2.g_2 bs = input.p();
                                bitField0 |= 0x00002000;
                                customerEmail = bs;
                                break;
                            }
                        // Tag 40 is field 5 as a varint, read with input.w() into index; like the
                        // other scalar cases, a later occurrence replaces the earlier one.
                        case 40:
                            {
                                bitField0 |= 0x00004000;
                                index = input.w();
                                break;
                            }
                        case 48:
                            {
                                bitField0 |= 0x00000010;
                                interval = input.x();
                                break;
                            }
                        case 58:
                            {
                                e2.g_2 bs = input.p();
                                bitField0 |= 0x00008000;
                                contact = bs;
                                break;
                            }
                        case 64:
                            {
                                bitField0 |= 0x00010000;
                                flag = input.o();
                                break;
                            }
                        case 74:
                            {
                                e2.g_2 bs = input.p();
                                bitField0 |= 0x00000020;
                                description = bs;
                                break;
                            }
                        case 82:
                            {
                                e2.g_2 bs = input.p();
                                bitField0 |= 0x00000040;
                                description2 = bs;
                                break;
                            }
                        case 88:
                            {
                                bitField0 |= 0x00000080;
                                level = input.w();
                                break;
                            }
                        case 96:
                            {
                                bitField0 |= 0x00000100;
                                graceDays = input.w();
                                break;
                            }
                        case 104:
                            {
                                bitField0 |= 0x00000004;
                                updatedAt = input.x();
                                break;
                            }
                        case 120:
                            {
                                bitField0 |= 0x00000008;
                                createdAt = input.x();
                                break;
                            }
                        case 128:
                            {
                                bitField0 |= 0x02000000;
                                count2 = input.w();
                                break;
                            }
                        case 138:
                            {
                                e2.g_2 bs = input.p();
                                bitField0 |= 0x04000000;
                                label = bs;
                                break;
                            }
                        case 144:
                            {
                                bitField0 |= 0x00100000;
                                expiresAt = input.x();
                                break;
                            }
                        case 152:
                            {
                                bitField0 |= 0x00200000;
                                mode = input.w();
                                break;
                            }
                        case 162:
                            {
                                e2.g_2 bs = input.p();
                                bitField0 |= 0x00000200;
                                category = bs;
                                break;
                            }
                        // Field 21 and field 29 (tag 232) are both validated against LicenseTier,
                        // but they store into count and limit and set different bits.
                        case 168:
                            {
                                int rawValue = input.r();
                                if (LicenseTier.findByNumber(rawValue) == null) {
                                    unknownFields.P(21, rawValue);
                                } else {
                                    bitField0 |= 0x00400000;
                                    count = rawValue;
                                }
                                break;
                            }
                        case 176:
                            {
                                bitField0 |= 0x00000800;
                                active = input.o();
                                break;
                            }
                        case 186:
                            {
                                // If a schedule was already read, its values are copied into a
                                // builder and the newly parsed one is merged over it. For example,
                                // a first value {start=5, end=9} followed by {start=7} yields
                                // {start=7, end=9}.
                                Filter2.PeriodBuilder subBuilder = null;
                                if ((bitField0 & 0x00080000) != 0) {
                                    subBuilder = schedule.c();
                                }
                                schedule =
                                        (Filter2) input.y(Filter2.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.p0(schedule);
                                    schedule = subBuilder.d();
                                }
                                bitField0 |= 0x00080000;
                                break;
                            }
                        case 192:
                            {
                                bitField0 |= 0x00040000;
                                enabled = input.o();
                                break;
                            }
                        case 200:
                            {
                                bitField0 |= 0x00000400;
                                enabled2 = input.o();
                                break;
                            }
                        case 210:
                            {
                                e2.g_2 bs = input.p();
                                bitField0 |= 0x00020000;
                                reference = bs;
                                break;
                            }
                        case 218:
                            {
                                // Allocates the list only on the first addon in this parse, so
                                // every addon in the stream is added to the same list.
                                if ((mutable_bitField0_ & 0x00800000) == 0) {
                                    addons = new ArrayList();
                                    mutable_bitField0_ |= 0x00800000;
                                }
                                addons.add(
                                        input.y(Addon.parser, extensionRegistry));
                                break;
                            }
                        case 226:
                            {
                                if ((mutable_bitField0_ & 0x01000000) == 0) {
                                    entitlements = new ArrayList();
                                    mutable_bitField0_ |= 0x01000000;
                                }
                                entitlements.add(
                                        input.y(Entitlement.PARSER, extensionRegistry));
                                break;
                            }
                        // Tag 232 is 29 × 8 + 0, hence unknown numbers are recorded under field
                        // 29.
                        case 232:
                            {
                                int rawValue = input.r();
                                if (LicenseTier.findByNumber(rawValue) == null) {
                                    unknownFields.P(29, rawValue);
                                } else {
                                    bitField0 |= 0x00800000;
                                    limit = rawValue;
                                }
                                break;
                            }
                        // Tag 240 is field 30, checked against ProtectionFeature; rejected numbers
                        // keep feature unset and are kept under 30.
                        case 240:
                            {
                                int rawValue = input.r();
                                if (ProtectionFeature.fromNumber(rawValue) == null) {
                                    unknownFields.P(30, rawValue);
                                } else {
                                    bitField0 |= 0x01000000;
                                    feature = rawValue;
                                }
                                break;
                            }
                        // Any other tag is handed to e0 along with the unknown-field builder; when
                        // e0 returns false the loop stops as if the input had ended.
                        default:
                            {
                                if (!e0(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                    }
                }
            } catch (e2.x_2 e) {
                // The three handlers make every failure leave as an e2.x_2, the only checked type
                // the constructor declares; each passes this partly filled object to k.
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                // Runs after success or failure, so lists filled before an error are frozen too;
                // only lists allocated during this call are wrapped.
                if ((mutable_bitField0_ & 0x00800000) != 0) {
                    addons = Collections.unmodifiableList(addons);
                }
                if ((mutable_bitField0_ & 0x01000000) != 0) {
                    entitlements = Collections.unmodifiableList(entitlements);
                }
                // Installs the collected unknown fields before Y() runs, on every exit path.
                this.i = unknownFields.a();
                Y();
            }
        }

        /**
         * Message with two optional longs, field 1 (startTime) and field 2 (endTime), whose
         * presence bits are 0x1 and 0x2.
         */
        public static final class Filter2 extends e2.u_2
                implements e2.K_2 {
            private int bitField0;
            private long startTime;
            private long endTime;
            /**
             * Cache for w(): -1 means not yet computed and 1 means true.
             */
            private byte memoizedIsInitialized = -1;

            private Filter2(e2.u_2.b_2 builder) {
                super(builder);
            }

            private Filter2() {
            }

            private Filter2(e2.h_2 input, e2.q_2 extensionRegistry)
                    throws e2.x_2 {
                this();
                // Fails with a NullPointerException on a null registry before reading any input.
                extensionRegistry.getClass();
                e2.c0_2.b_2 unknownFields =
                        e2.c0_2.C();
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.H();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                {
                                    bitField0 |= 0x00000001;
                                    startTime = input.x();
                                    break;
                                }
                            case 16:
                                {
                                    bitField0 |= 0x00000002;
                                    endTime = input.x();
                                    break;
                                }
                            default:
                                {
                                    if (!e0(input, unknownFields, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                        }
                    }
                } catch (e2.x_2 e) {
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

            /**
             * Static setters used by PeriodBuilder.d() to fill a freshly built instance.
             */
            static void setBitField0(Filter2 period, int value) {
                period.bitField0 = value;
            }

            static void setStartTime(Filter2 period, long value) {
                period.startTime = value;
            }

            static void setEndTime(Filter2 period, long value) {
                period.endTime = value;
            }

            /**
             * Descriptor shared with PeriodBuilder.g(); it is also mixed into hashCode, so both
             * must name the same descriptor.
             */
            public static final e2.k_2.b_2 getPeriodDescriptor() {
                return ProtectionProto.getBillingExceptionKind();
            }

            /**
             * Looks up the accessor table for the Filter2 and PeriodBuilder pair from
             * ProtectionProto; the builder's Z() asks for the same pair.
             */
            @Override
            protected e2.u_2.f_2 V() {
                return ProtectionProto.getBillingExceptionFields()
                        .d(Filter2.class, PeriodBuilder.class);
            }

            /**
             * True only when field 1 was read or copied in; getStartTime returns 0 for an unset
             * field, so check this to tell unset apart from zero.
             */
            public boolean hasStartTime() {
                return ((bitField0 & 0x00000001) != 0);
            }

            public long getStartTime() {
                return startTime;
            }

            public boolean hasEndTime() {
                return ((bitField0 & 0x00000002) != 0);
            }

            public long getEndTime() {
                return endTime;
            }

            /**
             * No field is required, so the first call stores 1 and every later call returns true
             * from the cache.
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

            /**
             * Writes only the fields whose bits are set, in field-number order, and then the
             * preserved unknown fields, so a round trip keeps tags this class ignores.
             */
            @Override
            public void t(e2.i_2 output) throws IOException {
                if (((bitField0 & 0x00000001) != 0)) {
                    output.y0(1, startTime);
                }
                if (((bitField0 & 0x00000002) != 0)) {
                    output.y0(2, endTime);
                }
                i.t(output);
            }

            /**
             * The size is computed once and cached in h, with -1 meaning not yet computed; this is
             * sound because an instance is not changed after construction.
             */
            @Override
            public int j() {
                int size = h;
                if (size != -1) {
                    return size;
                }

                // Counts the same fields that t writes, under the same bit tests, so the size
                // matches the bytes written.
                size = 0;
                if (((bitField0 & 0x00000001) != 0)) {
                    size += e2.i_2.x(1, startTime);
                }
                if (((bitField0 & 0x00000002) != 0)) {
                    size += e2.i_2.x(2, endTime);
                }
                size += i.j();
                h = size;
                return size;
            }

            /**
             * Presence is compared before value, so an instance with startTime explicitly set to 0
             * is not equal to one where startTime is unset. Objects that are not Filter2 fall back
             * to super.equals.
             */
            @Override
            public boolean equals(final Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Filter2)) {
                    return super.equals(obj);
                }
                Filter2 other = (Filter2) obj;

                if (hasStartTime() != other.hasStartTime()) {
                    return false;
                }
                if (hasStartTime()) {
                    if (getStartTime() != other.getStartTime()) {
                        return false;
                    }
                }
                if (hasEndTime() != other.hasEndTime()) {
                    return false;
                }
                if (hasEndTime()) {
                    if (getEndTime() != other.getEndTime()) {
                        return false;
                    }
                }
                if (!i.equals(other.i)) {
                    return false;
                }
                return true;
            }

            /**
             * The hash is cached in g; because 0 means "not cached", a hash that works out to 0 is
             * recomputed on each call.
             */
            @Override
            public int hashCode() {
                if (g != 0) {
                    return g;
                }
                // Mixes the descriptor, then each set field's number (×37) and value hash (×53),
                // then the unknown fields (×29); only set fields count, which keeps it consistent
                // with equals.
                int hash = 41;
                hash = (19 * hash) + getPeriodDescriptor().hashCode();
                if (hasStartTime()) {
                    hash = (37 * hash) + 1;
                    hash = (53 * hash) + e2.w_2.h(getStartTime());
                }
                if (hasEndTime()) {
                    hash = (37 * hash) + 2;
                    hash = (53 * hash) + e2.w_2.h(getEndTime());
                }
                hash = (29 * hash) + i.hashCode();
                g = hash;
                return hash;
            }

            /**
             * Every call yields a new, empty builder.
             */
            @Override
            public PeriodBuilder p() {
                return newBuilder();
            }

            /**
             * On DEFAULT_INSTANCE, c() returns an empty builder, so this performs no copy.
             */
            public static PeriodBuilder newBuilder() {
                return DEFAULT_INSTANCE.c();
            }

            public static PeriodBuilder newBuilder(Filter2 prototype) {
                return DEFAULT_INSTANCE.c().p0(prototype);
            }

            /**
             * A non-default instance is copied into the new builder through p0, so only its set
             * fields and unknown fields are carried over.
             */
            @Override
            public PeriodBuilder c() {
                return (this == DEFAULT_INSTANCE) ? new PeriodBuilder() : new PeriodBuilder().p0(this);
            }

            /**
             * Creates a builder tied to the given parent, with no fields copied in.
             */
            @Override
            protected PeriodBuilder b0(e2.u_2.c_2 parent) {
                PeriodBuilder builder = new PeriodBuilder(parent);
                return builder;
            }

            @Override
            public Filter2 k() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Mutable counterpart of Filter2, with its own bits and values; d() copies them into a
             * new message, so later setter calls do not alter messages already built.
             */
            public static final class PeriodBuilder extends e2.u_2.b_2
                    implements e2.K_2 {
                private int bitField0;
                private long startTime;
                private long endTime;

                /**
                 * Must name the same class pair and table as Filter2.V().
                 */
                @Override
                protected e2.u_2.f_2 Z() {
                    return ProtectionProto.getBillingExceptionFields()
                            .d(Filter2.class, PeriodBuilder.class);
                }

                private PeriodBuilder() {
                    initFields();
                }

                private PeriodBuilder(e2.u_2.c_2 parent) {
                    super(parent);
                    initFields();
                }

                private void initFields() {
                    boolean alwaysUseFieldBuilders = e2.u_2.j;
                }

                /**
                 * Field-by-descriptor setter that delegates to super.T and narrows the return type
                 * for chaining.
                 */
                @Override
                public PeriodBuilder h(final e2.k_2.g_2 field, final Object value) {
                    return (PeriodBuilder) super.T(field, value);
                }

                /**
                 * Merges another message into this builder: only fields set on other overwrite
                 * values here, and unknown fields are combined through Q.
                 */
                public PeriodBuilder p0(Filter2 other) {
                    // The default instance has no set fields, so merging it is skipped as a no-op.
                    if (other == Filter2.getDefaultInstance()) {
                        return this;
                    }
                    if (other.hasStartTime()) {
                        setStartTime(other.getStartTime());
                    }
                    if (other.hasEndTime()) {
                        setEndTime(other.getEndTime());
                    }
                    Q(other.i);
                    f0();
                    return this;
                }

                /**
                 * Nothing is required, so a builder is always ready to build.
                 */
                @Override
                public final boolean w() {
                    return true;
                }

                /**
                 * Parses a whole Filter2 from the stream and merges it into this builder.
                 */
                @Override
                public PeriodBuilder H(e2.h_2 input, e2.q_2 extensionRegistry)
                        throws IOException {
                    Filter2 parsedMessage = null;
                    try {
                        parsedMessage =
                                (Filter2) Filter2.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        // On a parse error, the partly read message taken from e.a() is still
                        // merged in the finally block before e.n() is thrown, so fields read
                        // before the failure reach this builder.
                        parsedMessage = (Filter2) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null) {
                            p0(parsedMessage);
                        }
                    }
                    return this;
                }

                /**
                 * Setting a value also marks it present, so even 0 is written out and counts in
                 * equals; f0() is called after every change.
                 */
                public PeriodBuilder setStartTime(final long value) {
                    bitField0 |= 0x00000001;
                    startTime = value;
                    f0();
                    return this;
                }

                public PeriodBuilder setEndTime(final long value) {
                    bitField0 |= 0x00000002;
                    endTime = value;
                    f0();
                    return this;
                }

                /**
                 * Delegates to super.h0 and narrows the return type.
                 */
                @Override
                public final PeriodBuilder h0(final e2.c0_2 unknownFields) {
                    return (PeriodBuilder) super.h0(unknownFields);
                }

                /**
                 * Merge path used by p0: it delegates to super.d0, not super.h0 as the method
                 * above does.
                 */
                @Override
                public final PeriodBuilder Q(final e2.c0_2 unknownFields) {
                    return (PeriodBuilder) super.d0(unknownFields);
                }

                @Override
                public Filter2 k() {
                    return Filter2.getDefaultInstance();
                }

                /**
                 * Builds through d() and throws the result of e2.a_2.a_3.R if the message's w()
                 * reports false.
                 */
                @Override
                public Filter2 a() {
                    Filter2 result = d();
                    if (!result.w()) {
                        throw e2.a_2.a_3.R(result);
                    }
                    return result;
                }

                /**
                 * Copies only fields whose builder bit is set and rebuilds the bit mask to match.
                 * For example, builder bits 0x2 give a result with endTime set, startTime left at
                 * 0, and hasStartTime() false.
                 */
                @Override
                public Filter2 d() {
                    Filter2 result = new Filter2(this);
                    int from_bitField0_ = bitField0;
                    int to_bitField0_ = 0;
                    if (((from_bitField0_ & 0x00000001) != 0)) {
                        Filter2.setStartTime(result, startTime);
                        to_bitField0_ |= 0x00000001;
                    }
                    if (((from_bitField0_ & 0x00000002) != 0)) {
                        Filter2.setEndTime(result, endTime);
                        to_bitField0_ |= 0x00000002;
                    }
                    Filter2.setBitField0(result, to_bitField0_);
                    e0();
                    return result;
                }

                /**
                 * Copy made by super.U, cast back to this builder type.
                 */
                @Override
                public PeriodBuilder clone() {
                    return (PeriodBuilder) super.U();
                }

                /**
                 * Descriptor-based counterpart of h, delegating to super.g0.
                 */
                @Override
                public PeriodBuilder b(final e2.k_2.g_2 field, final Object value) {
                    return (PeriodBuilder) super.g0(field, value);
                }

                /**
                 * Generic entry point that forwards to the typed h0.
                 */
                @Override
                public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                    return h0(unknownFields);
                }

                /**
                 * Generic stream-merge entry point that forwards to H, so both paths keep partial
                 * data on error.
                 */
                @Override
                public e2.I_2.a_2 q(e2.h_2 input,
                                                              e2.q_2 extensionRegistry)
                        throws IOException {
                    return H(input, extensionRegistry);
                }

                /**
                 * Same descriptor as Filter2.getPeriodDescriptor().
                 */
                @Override
                public e2.k_2.b_2 g() {
                    return ProtectionProto.getBillingExceptionKind();
                }

                /**
                 * A Filter2 takes the typed field-by-field merge; any other message goes through
                 * the generic super.B.
                 */
                @Override
                public PeriodBuilder B(final e2.H_2 other) {
                    if (other instanceof Filter2) {
                        return p0((Filter2) other);
                    } else {
                        super.B(other);
                        return this;
                    }
                }
            }

            /**
             * Returns the parser that builds from the stream constructor.
             */
            @Override
            public e2.O_2 v() {
                return PARSER;
            }

            /**
             * Each call creates a new Filter2 from the stream; errors come out as e2.x_2 carrying
             * the partial object, which PeriodBuilder.H relies on.
             */
            public static final e2.O_2 PARSER =
                    new e2.c_2() {
                        @Override
                        public Filter2 e(e2.h_2 input,
                                e2.q_2 extensionRegistry)
                                throws e2.x_2 {
                            return new Filter2(input, extensionRegistry);
                        }
                    };

            /**
             * Shared empty instance that p0 compares against by reference to skip merging.
             */
            public static Filter2 getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Built with the no-argument constructor, so it has no bits set and both times are 0.
             */
            private static final Filter2 DEFAULT_INSTANCE =
                    new Filter2();

            /**
             * Returns the unknown fields kept from parsing, which t and j include.
             */
            @Override
            public final e2.c0_2 n() {
                return i;
            }
        }

        /**
         * Stream numbers 0 to 8 accepted for Config field 1 (tag 8); other numbers are kept as
         * unknown fields.
         */
        public enum BillingStatus implements e2.Q_2 {

            MANUAL(0),

            PROMPT_FOR_UPGRADE(1),

            PAYING_WITH_STRIPE(2),

            DECLINED_TO_PAY(3),

            CHURNED(4),

            PAYING_WITH_INVOICE(5),

            FREE_TRIAL(6),

            PROVISIONED_VIA_SALESFORCE(7),

            PROVISIONED_TRIAL_VIA_SALESFORCE(8);

            @Override
            public final int a() {
                return number;
            }

            /**
             * Returns null for any number outside 0 to 8, which the Config parser takes as "store
             * as unknown".
             */
            public static BillingStatus forNumber(int value) {
                switch (value) {
                    case 0:
                        return MANUAL;
                    case 1:
                        return PROMPT_FOR_UPGRADE;
                    case 2:
                        return PAYING_WITH_STRIPE;
                    case 3:
                        return DECLINED_TO_PAY;
                    case 4:
                        return CHURNED;
                    case 5:
                        return PAYING_WITH_INVOICE;
                    case 6:
                        return FREE_TRIAL;
                    case 7:
                        return PROVISIONED_VIA_SALESFORCE;
                    case 8:
                        return PROVISIONED_TRIAL_VIA_SALESFORCE;
                    default:
                        return null;
                }
            }

            /**
             * Same lookup as forNumber; this is the name the Config parser calls.
             */
            public static BillingStatus forNumberValue(int value) {
                return forNumber(value);
            }

            private final int number;

            private static final e2.w_2.b_2 emptyRegistry =
                    new e2.w_2.b_2() {};

            /**
             * Cached copy of values(), made once for this enum.
             */
            private static final BillingStatus[] VALUES = values();

            private BillingStatus(int value) {
                this.number = value;
            }
        }
    }
}
