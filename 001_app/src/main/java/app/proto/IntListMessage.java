/*
 * Defines a message with an optional int field 1 (value, whose presence is bit 1 of bitField0) and
 * a repeated field 2 (values), an e2.C_2 list whose elements are read as e2.g_2 bytes. The stream
 * constructor fills both and passes other tags to e0; t() writes them in field order, j() sizes
 * them, and equals and hashCode compare presence, value, list and i. Builder keeps its own
 * presence and copy-on-write bits, hands its list to the built message in d(), and uses the static
 * assign helpers to set the message's private fields.
 */
package app.proto;

import java.io.IOException;

public final class IntListMessage extends e2.u_2 implements e2.K_2 {
    private static final IntListMessage DEFAULT_INSTANCE = new IntListMessage();
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public IntListMessage e(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
            return new IntListMessage(codedInputStream, extensionRegistryLite);
        }
    };
    /**
     * Bit 1 records that value was set; no other bit of it is read in this class.
     */
    private int bitField0;
    private int value;
    /**
     * Starts as the shared e2.B_2.j instance; the code here swaps in a new e2.B_2 before adding
     * anything to it.
     */
    private e2.C_2 values;
    private byte memoizedIsInitialized = -1;

    // Field accessors used by the builder.
    static e2.C_2 valuesOf(IntListMessage intListMessage) {
        return intListMessage.values;
    }

    static void assignBitField0(IntListMessage intListMessage, int bitField0) {
        intListMessage.bitField0 = bitField0;
    }

    static void assignValue(IntListMessage intListMessage, int value) {
        intListMessage.value = value;
    }

    static void assignValues(IntListMessage intListMessage, e2.C_2 values) {
        intListMessage.values = values;
    }

    static boolean useFieldBuilders() {
        return e2.u_2.j;
    }

    public static IntListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ProtoInitializer.getIntListMessageDescriptor();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    public static Builder newBuilder(IntListMessage intListMessage) {
        return DEFAULT_INSTANCE.c().mergeFromMessage(intListMessage);
    }

    @Override
    public Builder c() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFromMessage(this);
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ProtoInitializer.getIntListMessageFieldAccessorTable().d(IntListMessage.class, Builder.class);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntListMessage)) {
            return super.equals(obj);
        }
        IntListMessage intListMessage = (IntListMessage) obj;
        // Presence of value must match first; the ints are compared only when both have value, so
        // two messages without it are equal whatever they store there.
        if (hasValue() != intListMessage.hasValue()) {
            return false;
        }
        if ((!hasValue() || getValue() == intListMessage.getValue()) && getValuesList().equals(intListMessage.getValuesList()) && this.i.equals(intListMessage.i)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int memoized = this.g;
        if (memoized != 0) {
            return memoized;
        }
        // Each present field adds ((h * 37) + field number) * 53 + its hash; an absent value or
        // empty list adds nothing. With descriptor hash D, value 5 and no entries, the result is
        // ((((D + 779) * 37 + 1) * 53) + 5) * 29 + U, U being the hash of i.
        int hashCode = getDescriptor().hashCode() + 779;
        if (hasValue()) {
            hashCode = (((hashCode * 37) + 1) * 53) + getValue();
        }
        if (getValuesCount() > 0) {
            hashCode = (((hashCode * 37) + 2) * 53) + getValuesList().hashCode();
        }
        int hashCode2 = (hashCode * 29) + this.i.hashCode();
        this.g = hashCode2;
        return hashCode2;
    }

    @Override
    public int j() {
        int memoized = this.h;
        if (memoized != -1) {
            return memoized;
        }
        // Field 1 counts only when bit 1 is set; the loop sums e2.u_2.N over every list element.
        int fieldSize = (this.bitField0 & 1) != 0 ? e2.i_2.v(1, this.value) : 0;
        int dataSize = 0;
        for (int index = 0; index < this.values.size(); index++) {
            dataSize += e2.u_2.N(this.values.t(index));
        }
        // On top of the per-element results, one is added per element, matching the single byte
        // that tag 18 takes; three entries add 3.
        int size = fieldSize + dataSize + getValuesList().size();
        int total = size + this.i.j();
        this.h = total;
        return total;
    }

    @Override
    public final e2.c0_2 n() {
        return this.i;
    }

    @Override
    public IntListMessage k() {
        return DEFAULT_INSTANCE;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public void t(e2.i_2 codedOutputStream) throws IOException {
        // Field 1 is written only when present, then each list element under field number 2 in
        // list order, then i last.
        if ((this.bitField0 & 1) != 0) {
            codedOutputStream.w0(1, this.value);
        }
        for (int index = 0; index < this.values.size(); index++) {
            e2.u_2.i0(codedOutputStream, 2, this.values.t(index));
        }
        this.i.t(codedOutputStream);
    }

    public int getValuesCount() {
        return this.values.size();
    }

    public e2.S_2 getValuesList() {
        return this.values;
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    /**
     * getValue still returns the stored int, 0 by default, when this is false, so check presence
     * first.
     */
    public boolean hasValue() {
        return (this.bitField0 & 1) != 0;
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
        // Nothing is validated: the first call records 1 and every call returns true.
        this.memoizedIsInitialized = 1;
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

    private IntListMessage(e2.u_2.b_2 builder) {
        super(builder);
    }

    private IntListMessage() {
        // DEFAULT_INSTANCE and the stream constructor both start from the shared e2.B_2.j list
        // through here.
        this.values = e2.B_2.j;
    }

    private IntListMessage(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
        this();
        extensionRegistryLite.getClass();
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        boolean done = false;
        // Bit 2 set means values now holds a list created by this parse rather than the shared
        // default.
        int mutableBits = 0;
        while (!done) {
            try {
                try {
                    int tag = codedInputStream.H();
                    if (tag != 0) {
                        // Tag 8 is (1 << 3) | 0, field 1 as a varint; a repeated tag 8 overwrites
                        // value, so the last one wins.
                        if (tag == 8) {
                            this.bitField0 |= 1;
                            this.value = codedInputStream.w();
                            continue;
                        }
                        // Tag 18 is (2 << 3) | 2, field 2 length-delimited; each occurrence
                        // appends one element read by p().
                        if (tag == 18) {
                            e2.g_2 bytes = codedInputStream.p();
                            // The first element swaps in a new e2.B_2 so the shared default list
                            // is not added to; later elements reuse it.
                            if ((mutableBits & 2) == 0) {
                                this.values = new e2.B_2();
                                mutableBits = 2;
                            }
                            this.values.p(bytes);
                            continue;
                        }
                        // Any other tag goes to e0 with the unknown-field builder; false from e0,
                        // like tag 0, stops the loop.
                        if (e0(codedInputStream, unknownFields, extensionRegistryLite, tag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (e2.x_2 e) {
                    throw e.k(this);
                } catch (e2.b0_2 e2) {
                    throw e2.a().k(this);
                } catch (IOException e3) {
                    throw new e2.x_2(e3).k(this);
                }
            } catch (Throwable th) {
                // On failure the list built so far still passes through s() and the unknown fields
                // are stored, so the object handed to k(this) holds what was read before the
                // failure.
                if ((mutableBits & 2) != 0) {
                    this.values = this.values.s();
                }
                this.i = unknownFields.a();
                Y();
                throw th;
            }
        }
        if ((mutableBits & 2) != 0) {
            this.values = this.values.s();
        }
        this.i = unknownFields.a();
        Y();
    }

    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
        /**
         * Bit 1 marks value as set; bit 2 marks values as a list this builder may add to, cleared
         * whenever the list is shared with a message.
         */
        private int bitField;
        private int value;
        private e2.C_2 values = e2.B_2.j;

        private void ensureValuesIsMutable() {
            // Copies only once; bit 2 then stays set until d() or mergeFromMessage shares the list
            // again.
            if ((this.bitField & 2) == 0) {
                this.values = new e2.B_2(this.values);
                this.bitField |= 2;
            }
        }

        private void maybeForceBuilderInitialization() {
            IntListMessage.useFieldBuilders();
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ProtoInitializer.getIntListMessageFieldAccessorTable().d(IntListMessage.class, Builder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ProtoInitializer.getIntListMessageDescriptor();
        }

        @Override
        public Builder h(e2.k_2.g_2 fieldDescriptor, Object obj) {
            return (Builder) super.T(fieldDescriptor, obj);
        }

        @Override
        public IntListMessage a() {
            IntListMessage result = d();
            if (result.w()) {
                return result;
            }
            throw e2.a_2.a_3.R(result);
        }

        @Override
        public IntListMessage d() {
            IntListMessage intListMessage = new IntListMessage(this);
            // toBitField starts at 1 and drops to 0 when value was never set; bitField 2 (list
            // copied, value unset) gives the message bitField0 0 and value 0.
            int fromBitField = this.bitField;
            int toBitField = 1;
            if ((fromBitField & 1) != 0) {
                IntListMessage.assignValue(intListMessage, this.value);
            } else {
                toBitField = 0;
            }
            // An owned list passes through s() and bit 2 is cleared, so message and builder now
            // share one list and the next change copies it first; bitField 3 becomes 1 after &=
            // -3.
            if ((this.bitField & 2) != 0) {
                this.values = this.values.s();
                this.bitField &= -3;
            }
            IntListMessage.assignValues(intListMessage, this.values);
            IntListMessage.assignBitField0(intListMessage, toBitField);
            e0();
            return intListMessage;
        }

        @Override
        public Builder clone() {
            return (Builder) super.U();
        }

        @Override
        public IntListMessage k() {
            return IntListMessage.getDefaultInstance();
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) {
            return H(codedInputStream, extensionRegistryLite);
        }

        /**
         * The default instance is ignored; a present value overwrites the builder's value, and
         * list entries are appended after the builder's own.
         */
        public Builder mergeFromMessage(IntListMessage intListMessage) {
            if (intListMessage == IntListMessage.getDefaultInstance()) {
                return this;
            }
            if (intListMessage.hasValue()) {
                setValue(intListMessage.getValue());
            }
            if (!IntListMessage.valuesOf(intListMessage).isEmpty()) {
                // An empty builder list takes the other message's list object and clears bit 2, so
                // it is copied before any later change instead of being added to.
                if (this.values.isEmpty()) {
                    this.values = IntListMessage.valuesOf(intListMessage);
                    this.bitField &= -3;
                } else {
                    // Otherwise the builder's list is made its own first, so addAll does not add
                    // to a list another message holds.
                    ensureValuesIsMutable();
                    this.values.addAll(IntListMessage.valuesOf(intListMessage));
                }
                f0();
            }
            Q(intListMessage.i);
            f0();
            return this;
        }

        @Override
        public Builder H(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) {
            try {
                IntListMessage partialMessage = null;
                IntListMessage parsedMessage;
                try {
                    try {
                        // On e2.x_2 the object from e.a() is merged before e.n() is thrown, so a
                        // failed read still leaves the fields read so far in this builder.
                        parsedMessage = (IntListMessage) IntListMessage.PARSER.e(codedInputStream, extensionRegistryLite);
                    } catch (e2.x_2 e) {
                        partialMessage = (IntListMessage) e.a();
                        throw e.n();
                    }
                } catch (Throwable th) {
                    if (partialMessage != null) {
                        mergeFromMessage(partialMessage);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
                return this;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public Builder B(e2.H_2 message) {
            if (message instanceof IntListMessage) {
                return mergeFromMessage((IntListMessage) message);
            }
            super.B(message);
            return this;
        }

        @Override
        public final Builder Q(e2.c0_2 unknownFieldSet) {
            return (Builder) super.d0(unknownFieldSet);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFieldSet) {
            return h0(unknownFieldSet);
        }

        @Override
        public Builder b(e2.k_2.g_2 fieldDescriptor, Object obj) {
            return (Builder) super.g0(fieldDescriptor, obj);
        }

        public Builder setValue(int i) {
            // The presence bit is set along with the value, so a built message reports hasValue
            // true even for 0.
            this.bitField |= 1;
            this.value = i;
            f0();
            return this;
        }

        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public final Builder h0(e2.c0_2 unknownFieldSet) {
            return (Builder) super.h0(unknownFieldSet);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 builderParent) {
            super(builderParent);
            maybeForceBuilderInitialization();
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
