/*
 * Holds an immutable message pairing an optional text with an optional long timestamp, plus a
 * mutable Builder that assembles it. Builder values are set with setTimestamp or setTextBytes, or
 * merged from another message by combineWith, and d() or a() copies them into a new message.
 * Presence is tracked in bitField0, bit 1 for text and bit 2 for timestamp, and that mask controls
 * what t() writes, what j() counts, and how equals and hashCode compare. PARSER builds messages
 * through the private parsing constructor, which Builder.H also uses to merge from input.
 */
package app.proto;

import java.io.IOException;

public final class TimestampedText extends e2.u_2 implements e2.K_2 {
    /**
     * Hands out the text field unconverted, String or bytes, so combineWith can copy it without
     * conversion.
     */
    static Object getTextRaw(TimestampedText message) {
        return message.text;
    }

    /**
     * Package-level setters through which Builder.d() fills the private fields of a new message.
     */
    static void setBitField0(TimestampedText message, int bitField0) {
        message.bitField0 = bitField0;
    }

    static void setTimestamp(TimestampedText message, long timestamp) {
        message.timestamp = timestamp;
    }

    static void setText(TimestampedText message, Object text) {
        message.text = text;
    }

    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {

        /**
         * Presence mask: bit 1 text, bit 2 timestamp.
         */
        private int bitField0;
        /**
         * May hold a String or the byte form passed to setTextBytes or copied from another
         * message.
         */
        private Object text = "";

        private long timestamp;

        private void maybeForceBuilderInitialization() {
            boolean alwaysUseFieldBuilders = e2.u_2.j;
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ArchiveProto.getVal3().d(
                    TimestampedText.class, TimestampedText.Builder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ArchiveProto.getKey3();
        }

        @Override
        public TimestampedText.Builder h(e2.k_2.g_2 field, Object value) {
            return (TimestampedText.Builder) super.T(field, value);
        }

        @Override
        public TimestampedText a() {
            // TimestampedText.w() has no required field to check and returns true, so the throw
            // below is not reached.
            TimestampedText result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        @Override
        public TimestampedText d() {
            // Text is copied whether or not bit 1 is set, so an unset builder text reaches the
            // message as an empty string; the timestamp is copied only with bit 2 and otherwise
            // stays 0.
            TimestampedText result = new TimestampedText(this);
            int from_bitField0_ = bitField0;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 1) != 0)) {
                to_bitField0_ |= 1;
            }
            TimestampedText.setText(result, text);
            if (((from_bitField0_ & 2) != 0)) {
                TimestampedText.setTimestamp(result, timestamp);
                to_bitField0_ |= 2;
            }
            // Only bits 1 and 2 carry over from the builder's mask.
            TimestampedText.setBitField0(result, to_bitField0_);
            e0();
            return result;
        }

        @Override
        public TimestampedText.Builder clone() {
            return (TimestampedText.Builder) super.U();
        }

        @Override
        public TimestampedText k() {
            return TimestampedText.getDefaultInstance();
        }

        public TimestampedText.Builder combineWith(TimestampedText other) {
            // The shared default instance has no field present, so merging it returns at once.
            if (other == TimestampedText.getDefaultInstance()) return this;
            // Present fields of other overwrite this builder's; text is taken raw and the
            // timestamp goes through setTimestamp, which also sets bit 2.
            if (other.hasText()) {
                bitField0 |= 1;
                text = TimestampedText.getTextRaw(other);
                f0();
            }
            if (other.hasTimestamp()) {
                setTimestamp(other.getTimestamp());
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
        public TimestampedText.Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
            try {
                TimestampedText parsedMessage = null;
                try {
                    parsedMessage = (TimestampedText) app.proto.TimestampedText.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    parsedMessage = (TimestampedText) e.a();
                    throw e.n();
                } finally {
                    if (parsedMessage != null) {
                        combineWith(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable thrown) {
                // Passes any throwable out unchecked through sneakyThrow, so H declares none.
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public TimestampedText.Builder B(e2.H_2 other) {
            // Same-type messages use the field-wise merge; any other message goes to the
            // superclass.
            if (other instanceof TimestampedText) {
                return combineWith((TimestampedText) other);
            } else {
                super.B(other);
                return this;
            }
        }

        @Override
        public final TimestampedText.Builder Q(final e2.c0_2 unknownFields) {
            return (TimestampedText.Builder) super.d0(unknownFields);
        }

        @Override
        public TimestampedText.Builder b(e2.k_2.g_2 field, Object newValue) {
            return (TimestampedText.Builder) super.g0(field, newValue);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        public TimestampedText.Builder setTimestamp(long value) {
            // Setting the bit makes even a timestamp of 0 count as present, so it is written and
            // compared.
            bitField0 |= 2;
            timestamp = value;
            f0();
            return this;
        }

        public TimestampedText.Builder setTextBytes(e2.g_2 value) {
            // Throws NullPointerException for a null value; the bytes are stored as is and
            // converted only when getText is called.
            value.getClass();
            bitField0 |= 1;
            text = value;
            f0();
            return this;
        }

        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public final TimestampedText.Builder h0(e2.c0_2 unknownFields) {
            return (TimestampedText.Builder) super.h0(unknownFields);
        }

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static TimestampedText getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public TimestampedText k() {
        return defaultInstance;
    }

    /**
     * Byte content is converted through bs.U(), and the String replaces the bytes in text only
     * when bs.G() holds, so later calls return it directly.
     */
    public String getText() {
        Object ref = this.text;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                this.text = s;
            }
            return s;
        }
    }

    public boolean hasText() {
        return (bitField0 & 1) != 0;
    }

    /**
     * Tells an explicit timestamp of 0 from an unset one, which getTimestamp alone cannot.
     */
    public boolean hasTimestamp() {
        return (bitField0 & 2) != 0;
    }

    public long getTimestamp() {
        return timestamp;
    }

    private TimestampedText(e2.u_2.b_2 builder) {
        super(builder);
    }

    /**
     * Used for the default instance and as the starting state of the parsing constructor.
     */
    private TimestampedText() {
        text = "";
    }

    /**
     * With tag = field number × 8 + wire type, 10 is field 1 length-delimited (text) and 16 is
     * field 2 varint (timestamp); tag 0 ends the loop.
     */
    private TimestampedText(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        // Throws NullPointerException on a null registry before any input is read.
        extensionRegistry.getClass();
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.H();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        e2.g_2 bs = input.p();
                        bitField0 |= 1;
                        text = bs;
                        break;
                    }
                    case 16: {
                        bitField0 |= 2;
                        // A repeated field 2 tag overwrites the earlier value, so the last one
                        // read wins.
                        timestamp = input.x();
                        break;
                    }
                    default: {
                        // Tags of other fields go to e0 with unknownFields; a false result stops
                        // reading.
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

    public static final e2.k_2.b_2
    getDescriptor() {
        return ArchiveProto.getKey3();
    }

    @Override
    protected e2.u_2.f_2
    V() {
        return ArchiveProto.getVal3().d(
                TimestampedText.class, TimestampedText.Builder.class);
    }

    public static final e2.O_2 PARSER =
            new e2.c_2() {
                @Override
                public TimestampedText e(
                        e2.h_2 input,
                        e2.q_2 extensionRegistry)
                        throws e2.x_2 {
                    return new TimestampedText(input, extensionRegistry);
                }
            };

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    private int bitField0;
    /**
     * volatile because getText may swap the byte form for a String after construction.
     */
    private volatile Object text;

    private long timestamp;

    /**
     * -1 means not yet computed; w() only ever stores 1 here.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean w() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void t(e2.i_2 output)
            throws IOException {
        if (((bitField0 & 1) != 0)) {
            e2.u_2.i0(output, 1, text);
        }
        if (((bitField0 & 2) != 0)) {
            output.y0(2, timestamp);
        }
        i.t(output);
    }

    @Override
    public int j() {
        int size = h;
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 1) != 0)) {
            size += e2.u_2.M(1, text);
        }
        if (((bitField0 & 2) != 0)) {
            size += e2.i_2
                    .x(2, timestamp);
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
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TimestampedText)) {
            return super.equals(obj);
        }
        TimestampedText other = (TimestampedText) obj;

        if (hasText() != other.hasText()) return false;
        if (hasText()) {
            if (!getText()
                    .equals(other.getText())) return false;
        }
        if (hasTimestamp() != other.hasTimestamp()) return false;
        if (hasTimestamp()) {
            if (getTimestamp()
                    != other.getTimestamp()) return false;
        }
        if (!i.equals(other.i)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        if (g != 0) return g;
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasText()) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getText().hashCode();
        }
        if (hasTimestamp()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + e2.w_2
                    .h(getTimestamp());
        }
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
    }

    public static TimestampedText.Builder newBuilder() {
        return defaultInstance.c();
    }

    @Override
    public TimestampedText.Builder p() {
        return newBuilder();
    }

    @Override
    protected TimestampedText.Builder b0(e2.u_2.c_2 parent) {
        return new Builder(parent);
    }

    @Override
    public TimestampedText.Builder c() {
        return this == defaultInstance
                ? new Builder() : new Builder().combineWith(this);
    }

    /**
     * Shared instance with no field present, returned by getDefaultInstance and k() and used by
     * newBuilder.
     */
    private static final TimestampedText defaultInstance = new TimestampedText();
}
