package app.proto;

import java.io.IOException;

public abstract class ContentProto {
    private static final e2.k_2.b_2 numberFormatDescriptor = (e2.k_2.b_2) getFileDescriptor().o().get(0);
    private static final e2.u_2.f_2 numberFormatAccessors;
    private static final e2.k_2.b_2 errorCodeDescriptor;
    private static final e2.u_2.f_2 errorCodeAccessors;
    private static final e2.k_2.b_2 valueSetDescriptor;
    private static final e2.k_2.b_2 contentRequestDescriptor;
    private static final e2.u_2.f_2 valueSetAccessors;
    private static final e2.k_2.b_2 labelDescriptor;
    private static final e2.u_2.f_2 contentRequestAccessors;
    private static final e2.k_2.b_2 cellEntryDescriptor;
    private static final e2.u_2.f_2 labelAccessors;
    private static final e2.k_2.b_2 cellDescriptor;
    private static final e2.u_2.f_2 cellEntryAccessors;
    private static final e2.k_2.b_2 columnDescriptor;
    private static final e2.u_2.f_2 cellAccessors;
    private static final e2.k_2.b_2 subViewDescriptor;
    private static final e2.u_2.f_2 columnAccessors;
    private static final e2.k_2.b_2 cellViewDescriptor;
    private static final e2.u_2.f_2 subViewAccessors;
    private static final e2.k_2.b_2 viewDescriptor;
    private static final e2.u_2.f_2 cellViewAccessors;
    private static final e2.k_2.b_2 viewBufferDescriptor;
    private static final e2.u_2.f_2 viewAccessors;
    private static final e2.u_2.f_2 viewBufferAccessors;

    public enum ErrorCode implements e2.Q_2 {
        NONE(0),
        AUTH_ERR(1),
        CONTENT_NOT_FOUND(2),
        CIRCULAR_DEPENDENCY(3);

        private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
        private static final ErrorCode[] VALUES = values();
        private final int value;

        private ErrorCode(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number not listed, and valueOf does the same. Callers must handle
         * null.
         */
        public static ErrorCode forNumber(int value) {
            switch (value) {
                case 0: return NONE;
                case 1: return AUTH_ERR;
                case 2: return CONTENT_NOT_FOUND;
                case 3: return CIRCULAR_DEPENDENCY;
                default: return null;
            }
        }

        public static ErrorCode valueOf(int value) {
            return forNumber(value);
        }

        @Override
        public final int a() {
            return value;
        }
    }

    public static final class Record extends e2.u_2 implements e2.K_2 {
        private static final Record DEFAULT_INSTANCE = new Record();

        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public Record e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new Record(input, extensionRegistry);
            }
        };

        private byte memoizedIsInitialized = -1;
        /**
         * Bit 1 << (n - 1) of bitField0 marks field number n as present: valueType 1 (0x1), value
         * 2 (0x2), flag 3 (0x4), source 4 (0x8), count 5 (0x10), name 6 (0x20), label 7 (0x40),
         * format 8 (0x80), description 9 (0x100), enabled 10 (0x200).
         */
        private int valueType;
        /**
         * The string fields hold either a String or an e2.g_2 as read from input. The getters
         * replace the e2.g_2 with the String only when bs.G() is true, so either form can be seen
         * here.
         */
        private volatile Object source;
        private volatile Object name;
        private volatile Object label;
        private int format;
        private volatile Object description;
        // presence bits of the optional fields
        private int bitField0;
        private boolean enabled;
        private int count;
        private boolean flag;
        private double value;

        public static Record getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return getCellValueDescriptor();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        public static Builder newBuilder(Record prototype) {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        /**
         * The first call on a raw e2.g_2 converts it, and stores the String only when bs.G() is
         * true. Later calls may convert again otherwise.
         */
        public String getLabel() {
            Object ref = label;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs = (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    label = s;
                }
                return s;
            }
        }

        public boolean isFlag() {
            return flag;
        }

        @Override
        public Record k() {
            return DEFAULT_INSTANCE;
        }

        public String getName() {
            Object ref = name;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs = (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    name = s;
                }
                return s;
            }
        }

        public int getCount() {
            return count;
        }

        public String getDescription() {
            Object ref = description;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs = (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    description = s;
                }
                return s;
            }
        }

        public boolean isEnabled() {
            return enabled;
        }

        public double getValue() {
            return value;
        }

        public String getSource() {
            Object ref = source;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs = (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    source = s;
                }
                return s;
            }
        }

        public ValueType getValueType() {
            // Parsing never stores an unlisted number, so the NUMBER fallback mainly covers the
            // unset case, where valueType is 0 and maps to NUMBER anyway.
            ValueType result = ValueType.valueOf(valueType);
            return result == null ? ValueType.NUMBER : result;
        }

        public Format getFormat() {
            Format result = Format.valueOf(format);
            return result == null ? Format.LDM : result;
        }

        public boolean hasLabel() {
            return ((bitField0 & 0x00000040) != 0);
        }

        /**
         * This tests bit 0x4, field 3, which is the bit that isFlag() and setFlag use. hasSource()
         * tests 0x8, field 4.
         */
        public boolean hasSourceField() {
            return ((bitField0 & 0x00000004) != 0);
        }

        public boolean hasName() {
            return ((bitField0 & 0x00000020) != 0);
        }

        public boolean hasCount() {
            return ((bitField0 & 0x00000010) != 0);
        }

        public boolean hasDescription() {
            return ((bitField0 & 0x00000100) != 0);
        }

        public boolean hasEnabled() {
            return ((bitField0 & 0x00000200) != 0);
        }

        public boolean hasValue() {
            return ((bitField0 & 0x00000002) != 0);
        }

        public boolean hasSource() {
            return ((bitField0 & 0x00000008) != 0);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return getCellValueFieldTable().d(Record.class, Builder.class);
        }

        public boolean hasType() {
            return ((bitField0 & 0x00000001) != 0);
        }

        public boolean hasFormat() {
            return ((bitField0 & 0x00000080) != 0);
        }

        @Override
        public Builder p() {
            return newBuilder();
        }

        @Override
        protected Builder b0(e2.u_2.c_2 parent) {
            return new Builder(parent);
        }

        /**
         * The default instance gives an empty builder. Any other instance gives a builder
         * pre-filled through mergeFrom.
         */
        @Override
        public Builder c() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Presence must match before values are compared, so an unset field and a field explicitly
         * set to its default are unequal. Unknown fields are compared as well.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Record)) {
                return super.equals(o);
            }
            Record other = (Record) o;
            if (hasType() != other.hasType()) {
                return false;
            }
            if (hasType() && valueType != other.valueType) {
                return false;
            }
            if (hasValue() != other.hasValue()) {
                return false;
            }
            // Doubles are compared by bit pattern, so two NaNs with the same bits are equal, while
            // 0.0 and -0.0 are not.
            if (hasValue() && Double.doubleToLongBits(getValue()) != Double.doubleToLongBits(other.getValue())) {
                return false;
            }
            if (hasSourceField() != other.hasSourceField()) {
                return false;
            }
            if (hasSourceField() && isFlag() != other.isFlag()) {
                return false;
            }
            if (hasSource() != other.hasSource()) {
                return false;
            }
            if (hasSource() && !getSource().equals(other.getSource())) {
                return false;
            }
            if (hasCount() != other.hasCount()) {
                return false;
            }
            if (hasCount() && getCount() != other.getCount()) {
                return false;
            }
            if (hasName() != other.hasName()) {
                return false;
            }
            if (hasName() && !getName().equals(other.getName())) {
                return false;
            }
            if (hasLabel() != other.hasLabel()) {
                return false;
            }
            if (hasLabel() && !getLabel().equals(other.getLabel())) {
                return false;
            }
            if (hasFormat() != other.hasFormat()) {
                return false;
            }
            if (hasFormat() && format != other.format) {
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
            if (hasEnabled() && isEnabled() != other.isEnabled()) {
                return false;
            }
            if (!i.equals(other.i)) {
                return false;
            }
            return true;
        }

        /**
         * The hash is cached in g, with 0 meaning not yet computed. A hash that really is 0 is
         * therefore recomputed on every call. Each present field mixes in as (hash * 37 +
         * fieldNumber) * 53 + value. With only count = 5 set and descriptor hash D, the result is
         * ((779 + D) * 37 + 5) * 53 + 5, then times 29 plus the unknown-field hash. Int overflow
         * simply wraps.
         */
        @Override
        public int hashCode() {
            int memoized = g;
            if (memoized != 0) {
                return memoized;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasType()) {
                hash = (hash * 37 + 1) * 53 + valueType;
            }
            if (hasValue()) {
                hash = (hash * 37 + 2) * 53 + e2.w_2.h(Double.doubleToLongBits(getValue()));
            }
            if (hasSourceField()) {
                hash = (hash * 37 + 3) * 53 + e2.w_2.c(isFlag());
            }
            if (hasSource()) {
                hash = (hash * 37 + 4) * 53 + getSource().hashCode();
            }
            if (hasCount()) {
                hash = (hash * 37 + 5) * 53 + getCount();
            }
            if (hasName()) {
                hash = (hash * 37 + 6) * 53 + getName().hashCode();
            }
            if (hasLabel()) {
                hash = (hash * 37 + 7) * 53 + getLabel().hashCode();
            }
            if (hasFormat()) {
                hash = (hash * 37 + 8) * 53 + format;
            }
            if (hasDescription()) {
                hash = (hash * 37 + 9) * 53 + getDescription().hashCode();
            }
            if (hasEnabled()) {
                hash = (hash * 37 + 10) * 53 + e2.w_2.c(isEnabled());
            }
            hash = hash * 29 + this.i.hashCode();
            g = hash;
            return hash;
        }

        /**
         * The size is cached in h, with -1 meaning not yet computed. This is sound because a built
         * Record is not changed afterwards. Each presence bit checked here must match one in t(),
         * or the computed size will differ from the bytes written.
         */
        @Override
        public int j() {
            int size = h;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0 & 0x00000001) != 0) {
                size += e2.i_2.l(1, valueType);
            }
            if ((bitField0 & 0x00000002) != 0) {
                size += e2.i_2.j(2, value);
            }
            if ((bitField0 & 0x00000004) != 0) {
                size += e2.i_2.e(3, flag);
            }
            if ((bitField0 & 0x00000008) != 0) {
                size += e2.u_2.M(4, source);
            }
            if ((bitField0 & 0x00000010) != 0) {
                size += e2.i_2.v(5, count);
            }
            if ((bitField0 & 0x00000020) != 0) {
                size += e2.u_2.M(6, name);
            }
            if ((bitField0 & 0x00000040) != 0) {
                size += e2.u_2.M(7, label);
            }
            if ((bitField0 & 0x00000080) != 0) {
                size += e2.i_2.l(8, format);
            }
            if ((bitField0 & 0x00000100) != 0) {
                size += e2.u_2.M(9, description);
            }
            if ((bitField0 & 0x00000200) != 0) {
                size += e2.i_2.e(10, enabled);
            }
            size += i.j();
            h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            if ((bitField0 & 0x00000001) != 0) {
                output.m0(1, valueType);
            }
            if ((bitField0 & 0x00000002) != 0) {
                output.k0(2, value);
            }
            if ((bitField0 & 0x00000004) != 0) {
                output.e0(3, flag);
            }
            if ((bitField0 & 0x00000008) != 0) {
                e2.u_2.i0(output, 4, source);
            }
            if ((bitField0 & 0x00000010) != 0) {
                output.w0(5, count);
            }
            if ((bitField0 & 0x00000020) != 0) {
                e2.u_2.i0(output, 6, name);
            }
            if ((bitField0 & 0x00000040) != 0) {
                e2.u_2.i0(output, 7, label);
            }
            if ((bitField0 & 0x00000080) != 0) {
                output.m0(8, format);
            }
            if ((bitField0 & 0x00000100) != 0) {
                e2.u_2.i0(output, 9, description);
            }
            if ((bitField0 & 0x00000200) != 0) {
                output.e0(10, enabled);
            }
            i.t(output);
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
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
            memoizedIsInitialized = 1;
            return true;
        }

        private Record(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Strings default to "" and enums to 0, with no presence bits set, so every has*() method
         * is false on this instance.
         */
        private Record() {
            valueType = 0;
            source = "";
            name = "";
            label = "";
            format = 0;
            description = "";
        }

        private Record(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
            this();
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            e2.c0_2.b_2 unknownFields2 =
                e2.c0_2.C();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.H();
                    // Each tag is fieldNumber << 3 | wireType, and the case values match the field
                    // numbers used in j() and t(). For example, 34 = 4 << 3 | 2 is field 4
                    // length-delimited, and 17 = 2 << 3 | 1 is the 64-bit double of field 2. A
                    // repeated tag overwrites the earlier value, so the last one wins.
                    switch (tag) {
                        // Tag 0 ends the loop, and so does a false result from e0 for a tag not
                        // listed. The default case sits first, but every case ends in break, so
                        // its position does not change matching.
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!e0(input, unknownFields2,
                                                     extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            // An enum number that ValueType does not list is kept in the unknown
                            // fields under field 1. The presence bit stays clear, so hasType() is
                            // false and valueType keeps 0.
                            int rawValue = input.r();
                            ValueType value = ValueType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields2.P(1, rawValue);
                            } else {
                                bitField0 |= 0x00000001;
                                valueType = rawValue;
                            }
                            break;
                        }
                        case 17: {
                            bitField0 |= 0x00000002;
                            value = input.q();
                            break;
                        }
                        case 24: {
                            bitField0 |= 0x00000004;
                            flag = input.o();
                            break;
                        }
                        case 34: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000008;
                            source = bs;
                            break;
                        }
                        case 40: {
                            bitField0 |= 0x00000010;
                            count = input.w();
                            break;
                        }
                        case 50: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000020;
                            name = bs;
                            break;
                        }
                        case 58: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000040;
                            label = bs;
                            break;
                        }
                        case 64: {
                            // Format lists only 0. Any other number goes to the unknown fields
                            // under field 8 and leaves hasFormat() false.
                            int rawValue = input.r();
                            Format value = Format.valueOf(rawValue);
                            if (value == null) {
                                unknownFields2.P(8, rawValue);
                            } else {
                                bitField0 |= 0x00000080;
                                format = rawValue;
                            }
                            break;
                        }
                        case 74: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000100;
                            description = bs;
                            break;
                        }
                        case 80: {
                            bitField0 |= 0x00000200;
                            enabled = input.o();
                            break;
                        }
                    }
                }
            } catch (e2.x_2 e) {
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(
                    e).k(this);
            } finally {
                this.i = unknownFields2.a();
                Y();
            }
        }

        public enum ValueType implements e2.Q_2 {
            NUMBER(0),
            BOOLEAN(1),
            STRING(2),
            ERROR(3);

            private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
            private static final ValueType[] VALUES = values();
            private final int value;

            private ValueType(int value) {
                this.value = value;
            }

            /**
             * Returns null for numbers outside 0 to 3. The parser then routes those to the unknown
             * fields.
             */
            public static ValueType forNumber(int value) {
                switch (value) {
                    case 0: return NUMBER;
                    case 1: return BOOLEAN;
                    case 2: return STRING;
                    case 3: return ERROR;
                    default: return null;
                }
            }

            public static ValueType valueOf(int value) {
                return forNumber(value);
            }

            @Override
            public final int a() {
                return value;
            }
        }

        public enum Format implements e2.Q_2 {
            LDM(0);

            private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
            private static final Format[] VALUES = values();
            private final int value;

            private Format(int value) {
                this.value = value;
            }

            public static Format forNumber(int value) {
                switch (value) {
                    case 0: return LDM;
                    default: return null;
                }
            }

            public static Format valueOf(int value) {
                return forNumber(value);
            }

            @Override
            public final int a() {
                return value;
            }
        }

        public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0;
            private int valueType = 0;
            private double value;
            private boolean flag;
            private Object source = "";
            private int count;
            private Object name = "";
            private Object label = "";
            private int format = 0;
            private Object description = "";
            private boolean enabled;

            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                }
            }

            /**
             * A null value throws. Setting the default LDM still sets the presence bit, so
             * hasFormat() becomes true.
             */
            public Builder setFormat(Format value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 0x00000080;
                format = value.a();
                f0();
                return this;
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return getCellValueFieldTable().d(Record.class, Builder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return getCellValueDescriptor();
            }

            @Override
            public Builder h(e2.k_2.g_2 field, Object value) {
                return (Builder) super.T(field, value);
            }

            /**
             * w() starts at -1 and is only ever set to 1, so it returns true here and this behaves
             * as d().
             */
            @Override
            public Record a() {
                Record result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            /**
             * Presence bits are copied one for one. The string and enum fields are copied whether
             * set or not, because the builder holds their defaults when unset. value, flag, count
             * and enabled are copied only when set, so otherwise the result keeps Java's 0 or
             * false.
             */
            @Override
            public Record d() {
                Record result = new Record(this);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                if ((from_bitField0 & 0x00000001) != 0) {
                    to_bitField0 |= 0x00000001;
                }
                result.valueType = valueType;
                if ((from_bitField0 & 0x00000002) != 0) {
                    result.value = value;
                    to_bitField0 |= 0x00000002;
                }
                if ((from_bitField0 & 0x00000004) != 0) {
                    result.flag = flag;
                    to_bitField0 |= 0x00000004;
                }
                if ((from_bitField0 & 0x00000008) != 0) {
                    to_bitField0 |= 0x00000008;
                }
                result.source = source;
                if ((from_bitField0 & 0x00000010) != 0) {
                    result.count = count;
                    to_bitField0 |= 0x00000010;
                }
                if ((from_bitField0 & 0x00000020) != 0) {
                    to_bitField0 |= 0x00000020;
                }
                result.name = name;
                if ((from_bitField0 & 0x00000040) != 0) {
                    to_bitField0 |= 0x00000040;
                }
                result.label = label;
                if ((from_bitField0 & 0x00000080) != 0) {
                    to_bitField0 |= 0x00000080;
                }
                result.format = format;
                if ((from_bitField0 & 0x00000100) != 0) {
                    to_bitField0 |= 0x00000100;
                }
                result.description = description;
                if ((from_bitField0 & 0x00000200) != 0) {
                    result.enabled = enabled;
                    to_bitField0 |= 0x00000200;
                }
                result.bitField0 = to_bitField0;
                e0();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.U();
            }

            @Override
            public Record k() {
                return Record.getDefaultInstance();
            }

            /**
             * Only fields present in other overwrite this builder, and unset fields leave the
             * current values alone. Strings are copied in whatever form they are stored, without
             * conversion. Unknown fields are merged rather than replaced.
             */
            public Builder mergeFrom(Record other) {
                // Merging the default instance would change nothing, so it returns early.
                if (other == Record.getDefaultInstance()) {
                    return this;
                }
                if (other.hasType()) {
                    setValueType(other.getValueType());
                }
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                if (other.hasSourceField()) {
                    setFlag(other.isFlag());
                }
                if (other.hasSource()) {
                    bitField0 |= 0x00000008;
                    source = other.source;
                    f0();
                }
                if (other.hasCount()) {
                    setCount(other.getCount());
                }
                if (other.hasName()) {
                    bitField0 |= 0x00000020;
                    name = other.name;
                    f0();
                }
                if (other.hasLabel()) {
                    bitField0 |= 0x00000040;
                    label = other.label;
                    f0();
                }
                if (other.hasFormat()) {
                    setFormat(other.getFormat());
                }
                if (other.hasDescription()) {
                    bitField0 |= 0x00000100;
                    description = other.description;
                    f0();
                }
                if (other.hasEnabled()) {
                    setEnabled(other.isEnabled());
                }
                this.Q(other.i);
                f0();
                return this;
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            /**
             * If parsing fails, the message carried by the exception is still merged in the
             * finally block before the exception escapes. The builder can therefore end up partly
             * updated.
             */
            @Override
            public Builder H(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry) {
                try {
                    Record parsedMessage = null;
                    try {
                        parsedMessage = (Record) PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (Record) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable e) {
                    // Any Throwable, including a checked IOException, leaves through sneakyThrow
                    // without being declared.
                    throw sneakyThrow(e);
                }
            }

            @Override
            public Builder B(e2.H_2 other) {
                if (other instanceof Record) {
                    return mergeFrom((Record) other);
                } else {
                    super.B(other);
                    return this;
                }
            }

            @Override
            public final Builder Q(e2.c0_2 unknownFields) {
                return (Builder) super.d0(unknownFields);
            }

            /**
             * This sets bit 0x4, which is what hasSourceField() reports.
             */
            public Builder setFlag(boolean value) {
                bitField0 |= 0x00000004;
                flag = value;
                f0();
                return this;
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            public Builder setCount(int value) {
                bitField0 |= 0x00000010;
                count = value;
                f0();
                return this;
            }

            @Override
            public Builder b(
            e2.k_2.g_2 field,
            Object newField) {
                return (Builder) super.g0(field, newField);
            }

            @Override
            public final boolean w() {
                return true;
            }

            public Builder setEnabled(boolean value) {
                bitField0 |= 0x00000200;
                enabled = value;
                f0();
                return this;
            }

            public Builder setValue(double value) {
                bitField0 |= 0x00000002;
                this.value = value;
                f0();
                return this;
            }

            /**
             * A null value throws. Setting NUMBER, the default, still marks field 1 present, so it
             * is then written and compared.
             */
            public Builder setValueType(ValueType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 0x00000001;
                valueType = value.a();
                f0();
                return this;
            }

            @Override
            public final Builder h0(e2.c0_2 unknownFields) {
                return (Builder) super.h0(unknownFields);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            // rethrows checked exceptions from the parser without declaring them
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
