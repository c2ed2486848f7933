package app.proto;

import java.io.IOException;

public final class Envelope extends e2.u_2 implements e2.K_2 {
    private byte memoizedIsInitialized = -1;
    private int bitField0;
    private volatile Object title_;
    private Border border_;
    private int mode_;
    private Line line_;
    private Anchors anchors_;
    private double weight_;
    private double ratio_;
    private Gradient gradient_;
    private Place context_;
    private Endpoint start_;
    private Endpoint end_;
    private Point point_;
    private Offsets offsets_;
    private InterpolationType interpolation_;

    /**
     * Immutable message with ten optional fields. Presence bits in bitField0: label 1, index 2,
     * value 4, offset 8, precision 0x10, source 0x20, format 0x40, unit 0x80, visible 0x100,
     * inclusive 0x200.
     */
    public static final class Endpoint extends e2.u_2 implements e2.K_2 {
        private static final Endpoint DEFAULT_INSTANCE = new Endpoint();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public Endpoint e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new Endpoint(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * Each string field holds either a String or an e2.g_2 read from input. The field is
         * volatile so a cached String written by one reader is seen by others; a race only repeats
         * the conversion.
         */
        private volatile Object label_;
        private int source_;
        private volatile Object format_;
        private volatile Object unit_;
        // Bits mark which optional fields are set.
        private int bitField0;
        private boolean inclusive_;
        private boolean visible_;
        private int precision_;
        private double offset_;
        private double value_;
        private int index_;

        /**
         * Unset string fields read as "" and an unset source reads as 0. Builder.d() relies on
         * these matching the builder's own initial values.
         */
        private Endpoint() {
            label_ = "";
            source_ = 0;
            format_ = "";
            unit_ = "";
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ImageProto.getEndpointDescriptor();
        }

        public static Endpoint.Builder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        public static Endpoint.Builder newBuilder(Endpoint prototype) {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        public static Endpoint getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Endpoint k() {
            return DEFAULT_INSTANCE;
        }

        public boolean getInclusive() {
            return inclusive_;
        }

        public int getIndex() {
            return index_;
        }

        /**
         * The String form is stored back only when bs.G() is true. Otherwise every call repeats
         * the conversion and the field keeps the e2.g_2.
         */
        public String getFormat() {
            Object ref = format_;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                format_ = s;
            }
            return s;
        }

        public String getUnit() {
            Object ref = unit_;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                unit_ = s;
            }
            return s;
        }

        /**
         * Any number outside 0..2 maps to FROM_DATA here, so a getter alone cannot tell an unset
         * or unrecognised source from an explicit FROM_DATA. Use hasSource().
         */
        public Source getSource() {
            Source result = Source.valueOf(source_);
            return result == null ? Source.FROM_DATA : result;
        }

        public double getOffset() {
            return offset_;
        }

        public double getValue() {
            return value_;
        }

        public boolean getVisible() {
            return visible_;
        }

        public int getPrecision() {
            return precision_;
        }

        public String getLabel() {
            Object ref = label_;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                label_ = s;
            }
            return s;
        }

        public boolean hasInclusive() {
            return (bitField0 & 0x200) != 0;
        }

        public boolean hasIndex() {
            return (bitField0 & 2) != 0;
        }

        public boolean hasFormat() {
            return (bitField0 & 0x40) != 0;
        }

        public boolean hasUnit() {
            return (bitField0 & 0x80) != 0;
        }

        public boolean hasSource() {
            return (bitField0 & 0x20) != 0;
        }

        public boolean hasOffset() {
            return (bitField0 & 8) != 0;
        }

        public boolean hasValue() {
            return (bitField0 & 4) != 0;
        }

        public boolean hasVisible() {
            return (bitField0 & 0x100) != 0;
        }

        public boolean hasPrecision() {
            return (bitField0 & 0x10) != 0;
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ImageProto.getEndpointFieldAccessorTable().d(Endpoint.class, Endpoint.Builder.class);
        }

        public boolean hasLabel() {
            return (bitField0 & 1) != 0;
        }

        @Override
        public Endpoint.Builder p() {
            return newBuilder();
        }

        @Override
        protected Endpoint.Builder b0(e2.u_2.c_2 parent) {
            return new Endpoint.Builder(parent);
        }

        @Override
        public Endpoint.Builder c() {
            // The shared default instance gets a plain new builder, skipping a merge that would
            // copy nothing.
            return this == DEFAULT_INSTANCE ? new Endpoint.Builder() : new Endpoint.Builder().mergeFrom(this);
        }

        /**
         * Presence is compared before value, so an unset field never equals a set field holding
         * the default value.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Endpoint)) {
                return super.equals(obj);
            }
            Endpoint other = (Endpoint) obj;
            if (hasLabel() != other.hasLabel()) {
                return false;
            }
            if (hasLabel() && !getLabel().equals(other.getLabel())) {
                return false;
            }
            if (hasIndex() != other.hasIndex()) {
                return false;
            }
            if (hasIndex() && getIndex() != other.getIndex()) {
                return false;
            }
            if (hasValue() != other.hasValue()) {
                return false;
            }
            // Doubles are compared by bit pattern: NaN equals NaN, but 0.0 and -0.0 differ, which
            // keeps equals consistent with hashCode.
            if (hasValue() && Double.doubleToLongBits(getValue()) != Double.doubleToLongBits(other.getValue())) {
                return false;
            }
            if (hasOffset() != other.hasOffset()) {
                return false;
            }
            if (hasOffset() && Double.doubleToLongBits(getOffset()) != Double.doubleToLongBits(other.getOffset())) {
                return false;
            }
            if (hasPrecision() != other.hasPrecision()) {
                return false;
            }
            if (hasPrecision() && getPrecision() != other.getPrecision()) {
                return false;
            }
            if (hasSource() != other.hasSource()) {
                return false;
            }
            // The raw stored number is compared, not the Source returned by getSource().
            if (hasSource() && source_ != other.source_) {
                return false;
            }
            if (hasFormat() != other.hasFormat()) {
                return false;
            }
            if (hasFormat() && !getFormat().equals(other.getFormat())) {
                return false;
            }
            if (hasUnit() != other.hasUnit()) {
                return false;
            }
            if (hasUnit() && !getUnit().equals(other.getUnit())) {
                return false;
            }
            if (hasVisible() != other.hasVisible()) {
                return false;
            }
            if (hasVisible() && getVisible() != other.getVisible()) {
                return false;
            }
            if (hasInclusive() != other.hasInclusive()) {
                return false;
            }
            if (hasInclusive() && getInclusive() != other.getInclusive()) {
                return false;
            }
            // Unknown fields take part in equality, so two messages with the same known fields can
            // still differ.
            if (!i.equals(other.i)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is cached in g, with 0 meaning not yet computed. A message whose hash
            // really is 0 is recomputed on every call, which is still correct.
            int memoized = g;
            if (memoized != 0) {
                return memoized;
            }
            // 779 is 19 * 41. Each present field first mixes in its field number (hash * 37 + n)
            // and then its value (* 53 + value). Absent fields add nothing, so messages that are
            // equal by equals() hash alike.
            int hash = 779 + getDescriptor().hashCode();
            if (hasLabel()) {
                hash = (hash * 37 + 1) * 53 + getLabel().hashCode();
            }
            if (hasIndex()) {
                hash = (hash * 37 + 2) * 53 + getIndex();
            }
            if (hasValue()) {
                hash = (hash * 37 + 3) * 53 + e2.w_2.h(Double.doubleToLongBits(getValue()));
            }
            if (hasOffset()) {
                hash = (hash * 37 + 4) * 53 + e2.w_2.h(Double.doubleToLongBits(getOffset()));
            }
            if (hasPrecision()) {
                hash = (hash * 37 + 5) * 53 + getPrecision();
            }
            if (hasSource()) {
                hash = (hash * 37 + 6) * 53 + source_;
            }
            if (hasFormat()) {
                hash = (hash * 37 + 7) * 53 + getFormat().hashCode();
            }
            if (hasUnit()) {
                hash = (hash * 37 + 8) * 53 + getUnit().hashCode();
            }
            if (hasVisible()) {
                hash = (hash * 37 + 9) * 53 + e2.w_2.c(getVisible());
            }
            // The last step folds in inclusive (field 10) if present, then the unknown fields with
            // multiplier 29.
            return g = (hasInclusive() ? (hash * 37 + 10) * 53 + e2.w_2.c(getInclusive()) : hash) * 29 + i.hashCode();
        }

        @Override
        public int j() {
            // The serialized size is cached in h, with -1 meaning not computed. The cache is safe
            // only because the message is never changed after construction.
            int memoized = h;
            if (memoized != -1) {
                return memoized;
            }
            int size;
            // Only fields with their presence bit set count. Each entry here must match a write in
            // t() with the same field number, or the size disagrees with the bytes written.
            if ((bitField0 & 1) != 0) {
                size = e2.u_2.M(1, label_);
            } else {
                size = 0;
            }
            if ((bitField0 & 2) != 0) {
                size += e2.i_2.v(2, index_);
            }
            if ((bitField0 & 4) != 0) {
                size += e2.i_2.j(3, value_);
            }
            if ((bitField0 & 8) != 0) {
                size += e2.i_2.j(4, offset_);
            }
            if ((bitField0 & 0x10) != 0) {
                size += e2.i_2.v(5, precision_);
            }
            if ((bitField0 & 0x20) != 0) {
                size += e2.i_2.l(6, source_);
            }
            if ((bitField0 & 0x40) != 0) {
                size += e2.u_2.M(7, format_);
            }
            if ((bitField0 & 0x80) != 0) {
                size += e2.u_2.M(8, unit_);
            }
            if ((bitField0 & 0x100) != 0) {
                size += e2.i_2.e(9, visible_);
            }
            return h = ((bitField0 & 0x200) != 0 ? size + e2.i_2.e(10, inclusive_) : size) + i.j();
        }

        @Override
        public final e2.c0_2 n() {
            return i;
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            // Fields are written in ascending field-number order, and unknown fields are written
            // last, so values the parser did not recognise are written out again.
            if ((bitField0 & 1) != 0) {
                e2.u_2.i0(output, 1, label_);
            }
            if ((bitField0 & 2) != 0) {
                output.w0(2, index_);
            }
            if ((bitField0 & 4) != 0) {
                output.k0(3, value_);
            }
            if ((bitField0 & 8) != 0) {
                output.k0(4, offset_);
            }
            if ((bitField0 & 0x10) != 0) {
                output.w0(5, precision_);
            }
            if ((bitField0 & 0x20) != 0) {
                output.m0(6, source_);
            }
            if ((bitField0 & 0x40) != 0) {
                e2.u_2.i0(output, 7, format_);
            }
            if ((bitField0 & 0x80) != 0) {
                e2.u_2.i0(output, 8, unit_);
            }
            if ((bitField0 & 0x100) != 0) {
                output.e0(9, visible_);
            }
            if ((bitField0 & 0x200) != 0) {
                output.e0(10, inclusive_);
            }
            i.t(output);
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public final boolean w() {
            // -1 means not yet checked. This message has no required fields, so the check stores 1
            // and returns true.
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

        private Endpoint(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            try {
                boolean done = false;
                while (!done) {
                    // Each case value is field number * 8 + wire type, matching the numbers in
                    // t(): 10 = 1*8+2 (label), 16 = 2*8+0 (index), 25 = 3*8+1 (value), 48 = 6*8+0
                    // (source), 80 = 10*8+0 (inclusive). Tag 0 ends the loop.
                    int tag = input.H();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // A field that appears more than once keeps its last value, because each
                        // case overwrites the field.
                        case 10: {
                            // The string is kept in its e2.g_2 form. Conversion is deferred to the
                            // getter.
                            e2.g_2 bs = input.p();
                            bitField0 |= 1;
                            label_ = bs;
                            break;
                        }
                        case 16:
                            bitField0 |= 2;
                            index_ = input.w();
                            break;
                        case 25:
                            bitField0 |= 4;
                            value_ = input.q();
                            break;
                        case 33:
                            bitField0 |= 8;
                            offset_ = input.q();
                            break;
                        case 40:
                            bitField0 |= 0x10;
                            precision_ = input.w();
                            break;
                        case 48: {
                            int rawValue = input.r();
                            // An unrecognised source number is kept among the unknown fields under
                            // field 6 and its presence bit stays clear. hasSource() then returns
                            // false, yet the number is written again on output.
                            if (Source.valueOf(rawValue) == null) {
                                unknownFields.P(6, rawValue);
                                break;
                            }
                            bitField0 |= 0x20;
                            source_ = rawValue;
                            break;
                        }
                        case 58: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x40;
                            format_ = bs;
                            break;
                        }
                        case 66: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x80;
                            unit_ = bs;
                            break;
                        }
                        case 72:
                            bitField0 |= 0x100;
                            visible_ = input.o();
                            break;
                        case 80:
                            bitField0 |= 0x200;
                            inclusive_ = input.o();
                            break;
                        default:
                            // Any other tag goes to e0. When e0 returns false, parsing stops at
                            // that point without an error.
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
                // This runs on success and on failure alike, so a message handed out with a parse
                // exception still carries the unknown fields read so far.
                i = unknownFields.a();
                Y();
            }
        }

        private Endpoint(e2.u_2.b_2 builder) {
            super(builder);
        }

        public enum Source implements e2.Q_2 {
            FROM_DATA(0),
            CUSTOM(1),
            NONE(2);

            /**
             * Values are looked up through forNumber(). valueOf(int) returns null for numbers
             * outside 0..2, and callers must check for that null.
             */
            private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
            private static final Source[] VALUES = values();
            private final int value;

            Source(int value) {
                this.value = value;
            }

            public static Source forNumber(int number) {
                switch (number) {
                    case 0:
                        return FROM_DATA;
                    case 1:
                        return CUSTOM;
                    case 2:
                        return NONE;
                    default:
                        return null;
                }
            }

            public static Source valueOf(int number) {
                return forNumber(number);
            }

            @Override
            public final int a() {
                return value;
            }
        }

        public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0;
            private int index_;
            private double value_;
            private double offset_;
            private int precision_;
            private boolean visible_;
            private boolean inclusive_;
            private Object label_ = "";
            private int source_ = 0;
            private Object format_ = "";
            private Object unit_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // This message has no nested message fields to build eagerly.
                if (e2.u_2.j) {
                }
            }

            public Endpoint.Builder setPrecision(int value) {
                bitField0 |= 0x10;
                precision_ = value;
                f0();
                return this;
            }

            @Override
            public final Endpoint.Builder h0(e2.c0_2 unknownFields) {
                return (Endpoint.Builder) super.h0(unknownFields);
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ImageProto.getEndpointFieldAccessorTable().d(Endpoint.class, Endpoint.Builder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ImageProto.getEndpointDescriptor();
            }

            @Override
            public Endpoint.Builder h(e2.k_2.g_2 field, Object value) {
                return (Endpoint.Builder) super.T(field, value);
            }

            @Override
            public Endpoint a() {
                // d() builds without the w() check. This method adds the check and throws through
                // R when it fails.
                Endpoint result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public Endpoint d() {
                Endpoint result = new Endpoint(this);
                // Presence bits carry over one-for-one.
                int fromBits = bitField0;
                int toBits;
                if ((fromBits & 1) != 0) {
                    toBits = 1;
                } else {
                    toBits = 0;
                }
                // label, source, format and unit are copied whether set or not. Their builder
                // initial values equal the message defaults, so an unset field still reads the
                // same. Other fields are copied only when set and otherwise keep Java's zero or
                // false.
                result.label_ = label_;
                if ((fromBits & 2) != 0) {
                    result.index_ = index_;
                    toBits |= 2;
                }
                if ((fromBits & 4) != 0) {
                    result.value_ = value_;
                    toBits |= 4;
                }
                if ((fromBits & 8) != 0) {
                    result.offset_ = offset_;
                    toBits |= 8;
                }
                if ((fromBits & 0x10) != 0) {
                    result.precision_ = precision_;
                    toBits |= 0x10;
                }
                if ((fromBits & 0x20) != 0) {
                    toBits |= 0x20;
                }
                result.source_ = source_;
                if ((fromBits & 0x40) != 0) {
                    toBits |= 0x40;
                }
                result.format_ = format_;
                if ((fromBits & 0x80) != 0) {
                    toBits |= 0x80;
                }
                result.unit_ = unit_;
                if ((fromBits & 0x100) != 0) {
                    result.visible_ = visible_;
                    toBits |= 0x100;
                }
                if ((fromBits & 0x200) != 0) {
                    result.inclusive_ = inclusive_;
                    toBits |= 0x200;
                }
                result.bitField0 = toBits;
                e0();
                return result;
            }

            @Override
            public Endpoint.Builder clone() {
                return (Endpoint.Builder) super.U();
            }

            @Override
            public Endpoint k() {
                return Endpoint.getDefaultInstance();
            }

            public Endpoint.Builder mergeFrom(Endpoint other) {
                // Merging the default instance is a no-op, because nothing in it is set.
                if (other == Endpoint.getDefaultInstance()) {
                    return this;
                }
                // Only fields set in other overwrite this builder; unset fields leave the current
                // values alone. String fields copy the raw stored object, so an e2.g_2 is passed
                // on without conversion.
                if (other.hasLabel()) {
                    bitField0 |= 1;
                    label_ = other.label_;
                    f0();
                }
                if (other.hasIndex()) {
                    setIndex(other.getIndex());
                }
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                if (other.hasOffset()) {
                    setOffset(other.getOffset());
                }
                if (other.hasPrecision()) {
                    setPrecision(other.getPrecision());
                }
                if (other.hasSource()) {
                    setSource(other.getSource());
                }
                if (other.hasFormat()) {
                    bitField0 |= 0x40;
                    format_ = other.format_;
                    f0();
                }
                if (other.hasUnit()) {
                    bitField0 |= 0x80;
                    unit_ = other.unit_;
                    f0();
                }
                if (other.hasVisible()) {
                    setVisible(other.getVisible());
                }
                if (other.hasInclusive()) {
                    setInclusive(other.getInclusive());
                }
                // Unknown fields from other are merged in as well, not replaced.
                Q(other.i);
                f0();
                return this;
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            @Override
            public Endpoint.Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                // If parsing fails, whatever e.a() returns is merged before the exception is
                // rethrown, so fields read before the failure stay in this builder.
                try {
                    Endpoint unfinished = null;
                    Endpoint parsed;
                    try {
                        try {
                            parsed = (Endpoint) Endpoint.PARSER.e(input, extensionRegistry);
                        } catch (e2.x_2 e) {
                            unfinished = (Endpoint) e.a();
                            throw e.n();
                        }
                    } catch (Throwable e) {
                        if (unfinished != null) {
                            mergeFrom(unfinished);
                        }
                        throw e;
                    }
                    // On success the parsed message is merged into, not substituted for, the
                    // builder's current state.
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                } catch (Throwable e) {
                    // Every throwable, checked ones included, leaves through sneakyThrow, even
                    // though this method declares none.
                    throw sneakyThrow(e);
                }
            }

            @Override
            public Endpoint.Builder B(e2.H_2 other) {
                if (other instanceof Endpoint) {
                    return mergeFrom((Endpoint) other);
                }
                super.B(other);
                return this;
            }

            @Override
            public final Endpoint.Builder Q(e2.c0_2 unknownFields) {
                return (Endpoint.Builder) super.d0(unknownFields);
            }

            @Override
            public Endpoint.Builder b(e2.k_2.g_2 field, Object value) {
                return (Endpoint.Builder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            public Endpoint.Builder setInclusive(boolean value) {
                bitField0 |= 0x200;
                inclusive_ = value;
                f0();
                return this;
            }

            public Endpoint.Builder setIndex(int value) {
                bitField0 |= 2;
                index_ = value;
                f0();
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            public Endpoint.Builder setSource(Source value) {
                // A null Source is rejected. Only its number is stored, and getSource() maps it
                // back.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 0x20;
                source_ = value.a();
                f0();
                return this;
            }

            public Endpoint.Builder setOffset(double value) {
                bitField0 |= 8;
                offset_ = value;
                f0();
                return this;
            }

            public Endpoint.Builder setValue(double value) {
                bitField0 |= 4;
                value_ = value;
                f0();
                return this;
            }

            public Endpoint.Builder setVisible(boolean value) {
                bitField0 |= 0x100;
                visible_ = value;
                f0();
                return this;
            }

            private Builder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
