/*
 * Defines two message types, KeyFlags with three optional booleans and KeyInfo with three byte
 * fields, two text fields and one enum field, plus the PrefixType enum that KeyInfo stores as a
 * number. Bytes enter through each PARSER, which runs a private constructor that reads tags in a
 * loop, stores values and sets a presence bit per field. Values set on a Builder reach an instance
 * through d() or a(). Writing (t) and sizing (j) emit only fields whose presence bit is set, and
 * the size and hash are cached on the instance after the first computation. The static block of
 * Defaults resolves the descriptor entries and accessor tables once, and every getDescriptor, V
 * and Z call reads those shared static fields.
 */
package proto;

import java.io.IOException;

/**
 * Holds only static descriptor state and nested types; the static block fills every final
 * descriptor and accessor field, so nothing here is usable before class initialisation finishes.
 */
public abstract class Defaults {

    /**
     * Java runs static initialisers in textual order, so this field is assigned before the static
     * block below calls getFileDescriptor; moving the block above this declaration would make
     * getFileDescriptor return null there.
     */
    private static e2.k_2.h_2 fileDescriptor =
            e2.k_2.h_2.t(new String[]{""}, new e2.k_2.h_2[0]);
    /**
     * Entry 0 of the descriptor list; getKeyInfoType returns this one, so it is the descriptor
     * that KeyInfo reports and that the six-name table in flagsAccessors is built against.
     */
    private static final e2.k_2.b_2 flagsType;
    private static final e2.u_2.f_2 flagsAccessors;
    /**
     * Entry 1 of the descriptor list, paired with the thirteen-name table and used as the parent
     * from which prefixTypeDescriptor is taken.
     */
    private static final e2.k_2.b_2 keyInfoType;
    private static final e2.u_2.f_2 keyInfoAccessors;
    /**
     * Taken from the first element of keyInfoType.q() rather than from the file-level list, and
     * given a three-name table.
     */
    private static final e2.k_2.b_2 prefixTypeDescriptor;
    private static final e2.u_2.f_2 prefixTypeAccessors;
    private static final e2.k_2.b_2 historyType;
    private static final e2.u_2.f_2 historyAccessors;
    /**
     * Entry 3 of the descriptor list; getFlagsType returns this one, so KeyFlags reports it, and
     * its table holds the three names matching KeyFlags' three booleans.
     */
    private static final e2.k_2.b_2 keysetFlagsType;
    private static final e2.u_2.f_2 keysetFlagsAccessors;

    /**
     * Returns entry 3 (keysetFlagsType), not flagsType; KeyFlags.getDescriptor and its Builder
     * rely on this pairing.
     */
    static e2.k_2.b_2 getFlagsType() {
        return keysetFlagsType;
    }

    /**
     * Returns the table built from IsEncrypted, IsRevoked and IsErsatz, which KeyFlags.V and
     * Builder.Z bind to the KeyFlags and Builder classes.
     */
    static e2.u_2.f_2 getFlagsAccessors() {
        return keysetFlagsAccessors;
    }

    /**
     * Returns entry 0 (flagsType); KeyInfo.getDescriptor and its Builder use it.
     */
    static e2.k_2.b_2 getKeyInfoType() {
        return flagsType;
    }

    /**
     * Returns the table built from the six names starting with Ciphertext, which KeyInfo.V and
     * Builder.Z bind to their classes.
     */
    static e2.u_2.f_2 getKeyInfoAccessors() {
        return flagsAccessors;
    }

    static {
        // The same local array variable is reassigned before each accessor table is built, so each
        // e2.u_2.f_2 receives the array current at its construction.
        String[] descriptorData = new String[]{"Ciphertext", "KeyName", "Algorithm", "", "Mac", "Tag"};
        // Each cast expects an e2.k_2.b_2 at that index; a list entry of another type would raise
        // ClassCastException during class initialisation and leave Defaults unusable.
        flagsType = (e2.k_2.b_2)getFileDescriptor().o().get(0);
        flagsAccessors = new e2.u_2.f_2(flagsType, descriptorData);
        keyInfoType = (e2.k_2.b_2)getFileDescriptor().o().get(1);
        descriptorData = new String[]{"CompanyId", "Primary", "", "", "CreatedUsec", "UsWest2", "UsEast2", "UsWest1", "UsEast1", "EuWest1", "EuCentral1", "EuWest2", "Auxiliary"};
        keyInfoAccessors = new e2.u_2.f_2(keyInfoType, descriptorData);
        prefixTypeDescriptor = (e2.k_2.b_2)keyInfoType.q().get(0);
        descriptorData = new String[]{"", "Region", "Type"};
        prefixTypeAccessors = new e2.u_2.f_2(prefixTypeDescriptor, descriptorData);
        historyType = (e2.k_2.b_2)getFileDescriptor().o().get(2);
        descriptorData = new String[]{"History"};
        historyAccessors = new e2.u_2.f_2(historyType, descriptorData);
        keysetFlagsType = (e2.k_2.b_2)getFileDescriptor().o().get(3);
        descriptorData = new String[]{"IsEncrypted", "IsRevoked", "IsErsatz"};
        keysetFlagsAccessors = new e2.u_2.f_2(keysetFlagsType, descriptorData);
    }

    /**
     * Immutable-after-build message with three booleans; presence is tracked in bitField0 with bit
     * 1 for isEncrypted, 2 for isRevoked and 4 for isErsatz, and a field whose bit is clear is
     * neither written, sized, hashed nor compared.
     */
    public static final class KeyFlags extends e2.u_2 implements e2.K_2 {

        /**
         * Delegates straight to the parsing constructor; v() returns it and Builder.H calls it, so
         * both paths share one decoding routine.
         */
        public static final e2.O_2 PARSER = new e2.c_2() {
            public KeyFlags e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new KeyFlags(input, extensionRegistry);
            }
        };
        /**
         * Built by the no-argument constructor with every bit clear; newBuilder, c() and
         * mergeKeyFlags test against it by identity.
         */
        private static final KeyFlags DEFAULT_INSTANCE = new KeyFlags();
        private int bitField0;
        private boolean isEncrypted;
        private boolean isRevoked;
        private boolean isErsatz;
        /**
         * Holds -1 until w() runs and 1 afterwards; w() returns the stored answer on later calls.
         */
        private byte memoizedIsInitialized;

        /**
         * Starts from this() so the cache marker is -1 and all three booleans are false before any
         * tag is read.
         */
        private KeyFlags(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            boolean done = false;
            // getClass on a null registry throws NullPointerException, so a null registry fails
            // before any byte is consumed.
            extensionRegistry.getClass();
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            try {
                try {
                    while (!done) {
                        // Each tag value is the field number times eight: 8, 16 and 40 match the
                        // numbers 1, 2 and 5 that t() writes, so a field written by t() is read
                        // back into the same member.
                        int tag = input.H();
                        if (tag != 0) {
                            if (tag != 8) {
                                if (tag != 16) {
                                    if (tag != 40) {
                                        // A tag that is none of the three known ones is handed to
                                        // e0 with the unknownFields collector; the loop continues
                                        // while e0 returns true and stops when it returns false.
                                        if (e0(input, unknownFields, extensionRegistry, tag)) {
                                            continue;
                                        }
                                        done = true;
                                        continue;
                                    }

                                    // A repeated tag sets the same bit again and overwrites the
                                    // value, so the last occurrence in the input wins.
                                    this.bitField0 |= 4;
                                    this.isErsatz = input.o();
                                    continue;
                                }

                                this.bitField0 |= 2;
                                this.isRevoked = input.o();
                                continue;
                            }

                            this.bitField0 |= 1;
                            this.isEncrypted = input.o();
                            continue;
                        }

                        // A tag of 0 ends the loop, which is how the end of input stops decoding.
                        done = true;
                    }
                } catch (e2.x_2 e) {
                    // Each failure kind is converted to e2.x_2 and given this partly filled
                    // instance through k, which Builder.H later reads back with a() to merge the
                    // fields decoded so far.
                    throw e.k(this);
                } catch (IOException e) {
                    throw (new e2.x_2(e)).k(this);
                } catch (e2.b0_2 e) {
                    throw e.a().k(this);
                }
            } finally {
                // Runs on success and on every failure, so the inherited field i is assigned from
                // the collector and Y() is called even for an instance carried by a thrown
                // exception.
                this.i = unknownFields.a();
                Y();
            }
        }

        /**
         * Used only by Builder.d; the builder copies field values and bits into the new instance
         * afterwards through the static setters.
         */
        private KeyFlags(e2.u_2.b_2 builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private KeyFlags() {
            this.memoizedIsInitialized = -1;
        }

        /**
         * Presence checks test one bit each; the matching getter returns false for an absent
         * field, the same as an explicit false, so callers that need to tell them apart must use
         * these.
         */
        public boolean hasIsEncrypted() {
            return (this.bitField0 & 1) != 0;
        }

        public boolean getIsEncrypted() {
            return this.isEncrypted;
        }

        public boolean hasIsRevoked() {
            return (this.bitField0 & 2) != 0;
        }

        public boolean getIsRevoked() {
            return this.isRevoked;
        }

        public boolean hasIsErsatz() {
            return (this.bitField0 & 4) != 0;
        }

        public boolean getIsErsatz() {
            return this.isErsatz;
        }

        public static KeyFlags getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static e2.k_2.b_2 getDescriptor() {
            return Defaults.getFlagsType();
        }

        /**
         * Nothing here can be uninitialised, so the first call stores 1 and every call returns
         * true.
         */
        public final boolean w() {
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

        /**
         * Writes present fields in ascending number order (1, 2, 5) and then the contents of i, so
         * unknown data read by the parsing constructor is written back after the known fields.
         */
        public void t(e2.i_2 output) throws IOException {
            if ((this.bitField0 & 1) != 0) {
                output.e0(1, this.isEncrypted);
            }
            if ((this.bitField0 & 2) != 0) {
                output.e0(2, this.isRevoked);
            }
            if ((this.bitField0 & 4) != 0) {
                output.e0(5, this.isErsatz);
            }

            this.i.t(output);
        }

        public final e2.c0_2 n() {
            return this.i;
        }

        /**
         * A cached value other than -1 in h is returned at once; otherwise the size is summed over
         * the same presence bits t() uses and stored, so j() and t() stay consistent as long as
         * both test identical bits.
         */
        public int j() {
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) != 0) {
                size += e2.i_2.e(1, this.isEncrypted);
            }

            if ((this.bitField0 & 2) != 0) {
                size += e2.i_2.e(2, this.isRevoked);
            }

            if ((this.bitField0 & 4) != 0) {
                size += e2.i_2.e(5, this.isErsatz);
            }

            size += this.i.j();
            this.h = size;
            return size;
        }

        /**
         * A presence mismatch on any field returns false before values are compared, so an absent
         * false and a present false are unequal; the data in i is compared last.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof KeyFlags)) {
                // A non-KeyFlags argument is passed to the superclass comparison instead of
                // returning false directly.
                return super.equals(obj);
            } else {
                KeyFlags other = (KeyFlags) obj;
                boolean result = true;
                if (this.hasIsEncrypted() != other.hasIsEncrypted()) {
                    return false;
                } else {
                    if (this.hasIsEncrypted()) {
                        result = this.getIsEncrypted() == other.getIsEncrypted();
                        if (!result) {
                            return false;
                        }
                    }

                    if (this.hasIsRevoked() != other.hasIsRevoked()) {
                        return false;
                    } else {
                        if (this.hasIsRevoked()) {
                            result = this.getIsRevoked() == other.getIsRevoked();
                            if (!result) {
                                return false;
                            }
                        }

                        if (this.hasIsErsatz() != other.hasIsErsatz()) {
                            return false;
                        } else {
                            if (this.hasIsErsatz()) {
                                result = this.getIsErsatz() == other.getIsErsatz();
                                if (!result) {
                                    return false;
                                }
                            }

                            return this.i.equals(other.i);
                        }
                    }
                }
            }
        }

        /**
         * g holds the cached hash, with 0 meaning not yet computed. For a descriptor hash of 10
         * and only isEncrypted present: 779 + 10 = 789, then 37 × 789 + 1 = 29194, then 53 × 29194
         * + e2.w_2.c(value) = 1547282 + c(value), then 29 × that + i.hashCode(), with int overflow
         * wrapping.
         */
        public int hashCode() {
            int hash = g;
            if (hash != 0) {
                return hash;
            } else {
                // Mixing in the descriptor hash keeps messages of different types with the same
                // field values from sharing a hash.
                hash = 779 + getDescriptor().hashCode();
                if (this.hasIsEncrypted()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + e2.w_2.c(this.getIsEncrypted());
                }

                if (this.hasIsRevoked()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + e2.w_2.c(this.getIsRevoked());
                }

                if (this.hasIsErsatz()) {
                    hash = 37 * hash + 5;
                    hash = 53 * hash + e2.w_2.c(this.getIsErsatz());
                }

                hash = 29 * hash + this.i.hashCode();
                g = hash;
                return hash;
            }
        }

        /**
         * Starts from an empty builder and merges the prototype, so only the prototype's present
         * fields and its i data are copied.
         */
        public static Builder newBuilderFrom(KeyFlags prototype) {
            return DEFAULT_INSTANCE.c().mergeKeyFlags(prototype);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        public Builder p() {
            return newBuilder();
        }

        protected Builder b0(e2.u_2.c_2 parent) {
            return new Builder(parent);
        }

        /**
         * The default instance yields a fresh empty builder without a merge; any other instance
         * yields a builder pre-filled through mergeKeyFlags.
         */
        public Builder c() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeKeyFlags(this);
        }

        public KeyFlags k() {
            return DEFAULT_INSTANCE;
        }

        public e2.O_2 v() {
            return PARSER;
        }

        /**
         * Binds the shared KeyFlags accessor table to this class and its Builder; Builder.Z
         * performs the same binding.
         */
        protected e2.u_2.f_2 V() {
            return Defaults.getFlagsAccessors().d(KeyFlags.class, Builder.class);
        }

        /**
         * These package-level setters write values without touching bitField0, so Builder.d must
         * call setBitField0 itself to record presence.
         */
        static void setIsEncrypted(KeyFlags keyFlags, boolean isEncrypted) {
            keyFlags.isEncrypted = isEncrypted;
        }

        static void setBitField0(KeyFlags keyFlags, int bitField0) {
            keyFlags.bitField0 = bitField0;
        }

        static void setIsRevoked(KeyFlags keyFlags, boolean isRevoked) {
            keyFlags.isRevoked = isRevoked;
        }

        static void setIsErsatz(KeyFlags keyFlags, boolean isErsatz) {
            keyFlags.isErsatz = isErsatz;
        }

        /**
         * Mutable counterpart of KeyFlags with the same three fields and the same bit layout in
         * its own bitField0; d() and a() turn its state into a new KeyFlags.
         */
        public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0;
            private boolean isEncrypted;
            private boolean isRevoked;
            private boolean isErsatz;

            /**
             * Both constructors end in o0(), so a builder made directly and one made for a parent
             * start the same way.
             */
            private Builder() {
                this.o0();
            }

            private Builder(e2.u_2.c_2 parent) {
                super(parent);
                this.o0();
            }

            // Reads the shared field-builder flag; this message has no nested builders to create.
            private void o0() {
                if (e2.u_2.j) {
                    ;
                }
            }

            protected e2.u_2.f_2 Z() {
                return Defaults.getFlagsAccessors().d(KeyFlags.class, Builder.class);
            }

            public e2.k_2.b_2 g() {
                return Defaults.getFlagsType();
            }

            /**
             * Each setter sets the field's presence bit, stores the value and calls f0() before
             * returning this, so calls can be chained.
             */
            public Builder setIsEncrypted(boolean value) {
                this.bitField0 |= 1;
                this.isEncrypted = value;
                this.f0();
                return this;
            }

            public Builder setIsRevoked(boolean value) {
                this.bitField0 |= 2;
                this.isRevoked = value;
                this.f0();
                return this;
            }

            public Builder setIsErsatz(boolean value) {
                this.bitField0 |= 4;
                this.isErsatz = value;
                this.f0();
                return this;
            }

            /**
             * The builder has no required fields, so this check always passes.
             */
            public final boolean w() {
                return true;
            }

            /**
             * Builds through d() and then checks the result with w(); since KeyFlags.w() always
             * returns true here, the throw branch is not taken for this type.
             */
            public KeyFlags a() {
                KeyFlags result = this.d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            /**
             * Copies only fields whose bit is set and rebuilds the bit mask from them. Example:
             * builder bits 1 and 4 give a result with isEncrypted and isErsatz copied, isRevoked
             * left false, and bitField0 = 5.
             */
            public KeyFlags d() {
                KeyFlags result = new KeyFlags(this);
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    KeyFlags.setIsEncrypted(result, this.isEncrypted);
                    to_bitField0_ |= 1;
                }

                if ((from_bitField0_ & 2) != 0) {
                    KeyFlags.setIsRevoked(result, this.isRevoked);
                    to_bitField0_ |= 2;
                }

                if ((from_bitField0_ & 4) != 0) {
                    KeyFlags.setIsErsatz(result, this.isErsatz);
                    to_bitField0_ |= 4;
                }

                KeyFlags.setBitField0(result, to_bitField0_);
                this.e0();
                return result;
            }

            public KeyFlags k() {
                return KeyFlags.getDefaultInstance();
            }

            /**
             * Casts the superclass copy back to this Builder type so chained calls keep the
             * specific type.
             */
            public Builder clone() {
                return (Builder) super.U();
            }

            public Builder h(e2.k_2.g_2 field, Object value) {
                return (Builder) super.T(field, value);
            }

            public Builder b(e2.k_2.g_2 field, Object value) {
                return (Builder) super.g0(field, value);
            }

            public final Builder Q(e2.c0_2 unknownFields) {
                return (Builder) super.d0(unknownFields);
            }

            public final Builder h0(e2.c0_2 unknownFields) {
                return (Builder) super.h0(unknownFields);
            }

            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return this.h0(unknownFields);
            }

            /**
             * A KeyFlags argument takes the field-by-field merge; any other message goes through
             * the superclass merge.
             */
            public Builder B(e2.H_2 other) {
                if (other instanceof KeyFlags) {
                    return this.mergeKeyFlags((KeyFlags) other);
                } else {
                    super.B(other);
                    return this;
                }
            }

            /**
             * Returns at once for the default instance, which has nothing to add; otherwise each
             * present field overwrites this builder's value and sets its bit, while absent fields
             * leave existing values alone.
             */
            public Builder mergeKeyFlags(KeyFlags other) {
                if (other == KeyFlags.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasIsEncrypted()) {
                        this.setIsEncrypted(other.getIsEncrypted());
                    }

                    if (other.hasIsRevoked()) {
                        this.setIsRevoked(other.getIsRevoked());
                    }

                    if (other.hasIsErsatz()) {
                        this.setIsErsatz(other.getIsErsatz());
                    }

                    // The other message's i data is passed to Q, which calls the superclass d0
                    // with it.
                    this.Q(other.i);
                    this.f0();
                    return this;
                }
            }

            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return this.H(input, extensionRegistry);
            }

            /**
             * Parses a whole KeyFlags with PARSER and merges it into this builder, so fields
             * already set here survive unless the input also sets them.
             */
            public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    KeyFlags parsedMessage = null;
                    KeyFlags parsed;
                    try {
                        try {
                            parsed = (KeyFlags) KeyFlags.PARSER.e(input, extensionRegistry);
                        } catch (e2.x_2 e) {
                            // On a parse error the KeyFlags from e.a() is kept, and the catch
                            // below merges it before rethrowing, so fields decoded before the
                            // failure still reach this builder.
                            parsedMessage = (KeyFlags) e.a();
                            throw e.n();
                        }
                    } catch (Throwable e) {
                        if (parsedMessage != null) {
                            this.mergeKeyFlags(parsedMessage);
                        }
                        throw e;
                    }

                    // Guards the merge for the case where parsing returns nothing.
                    if (parsed != null) {
                        this.mergeKeyFlags(parsed);
                    }

                    return this;
                } catch (Throwable thrown) {
                    // Every throwable, including checked ones, leaves through sneakyThrow, so this
                    // method declares no throws clause yet can throw e2.x_2 or IOException.
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased at run time, so the original throwable object is thrown
                // unchanged whatever its type.
                throw (T) thrown;
            }
        }

    }

    /**
     * Message with six optional fields whose presence bits are 1 ciphertext, 2 key name, 4 prefix
     * type, 8 auxiliary data, 16 mac and 32 tag; the two text fields keep a raw form that may be a
     * String or an e2.g_2.
     */
    public static final class KeyInfo extends e2.u_2 implements e2.K_2 {

        public static final e2.O_2 PARSER = new e2.c_2() {
            public KeyInfo e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new KeyInfo(input, extensionRegistry);
            }
        };
        private static final KeyInfo DEFAULT_INSTANCE = new KeyInfo();
        private int bitField0;
        private e2.g_2 ciphertext;
        /**
         * volatile because getKeyName may replace the stored e2.g_2 with its String form after
         * construction, and the write should be seen by other threads reading the same instance.
         */
        private volatile Object keyNameRaw;
        private int prefixType;
        private e2.g_2 auxiliaryData;
        private volatile Object macRaw;
        private e2.g_2 tag;
        private byte memoizedIsInitialized;

        /**
         * Tag values follow the same rule as KeyFlags, field number times eight plus a low part:
         * 10, 18, 34, 42 and 50 carry 2 for fields 1, 2, 4, 5 and 6, and 24 carries 0 for field 3,
         * matching the numbers t() writes.
         */
        private KeyInfo(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            extensionRegistry.getClass();
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();

            try {
                boolean done = false;

                while (true) {
                    while (!done) {
                        int tag = input.H();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.bitField0 |= 1;
                                this.ciphertext = input.p();
                            } else {
                                if (tag == 18) {
                                    // The key name is stored in its raw e2.g_2 form; conversion to
                                    // String is left to getKeyName.
                                    e2.g_2 bs = input.p();
                                    this.bitField0 |= 2;
                                    this.keyNameRaw = bs;
                                    continue;
                                }

                                if (tag == 24) {
                                    // An enum number outside the known set is not stored:
                                    // forNumber returns null for it, so the number is recorded in
                                    // unknownFields under field 3 and the presence bit stays
                                    // clear. Example: raw 7 keeps prefixType at its default 1 and
                                    // hasPrefixType false, while 2 sets bit 4 and stores 2.
                                    int rawValue = input.r();
                                    if (Defaults.PrefixType.forNumber(rawValue) == null) {
                                        unknownFields.P(3, rawValue);
                                    } else {
                                        this.bitField0 |= 4;
                                        this.prefixType = rawValue;
                                    }
                                } else {
                                    if (tag == 34) {
                                        this.bitField0 |= 8;
                                        this.auxiliaryData = input.p();
                                        continue;
                                    }

                                    if (tag == 42) {
                                        e2.g_2 bs = input.p();
                                        this.bitField0 |= 16;
                                        this.macRaw = bs;
                                        continue;
                                    }

                                    if (tag == 50) {
                                        this.bitField0 |= 32;
                                        this.tag = input.p();
                                        continue;
                                    }

                                    // Unrecognised tags go to e0 with the collector; decoding
                                    // stops when e0 returns false or a tag of 0 is read.
                                    if (!e0(input, unknownFields, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                }
                                continue;
                            }
                            continue;
                        }
                        done = true;
                    }

                    // The outer while(true) only exists to reach this return once the inner loop
                    // finishes, and the finally block below still runs.
                    return;
                }
            } catch (e2.x_2 e) {
                // Failures are converted and given this partly filled instance, the same as in
                // KeyFlags, so Builder.H can merge what was decoded before the error.
                throw e.k(this);
            } catch (IOException e) {
                throw (new e2.x_2(e)).k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } finally {
                this.i = unknownFields.a();
                this.Y();
            }
        }

        private KeyInfo(e2.u_2.b_2 builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        /**
         * Defaults used for absent fields: the e2.g_2.h constant for the three byte fields, an
         * empty String for both text fields and 1 (IDENTITY) for prefixType.
         */
        private KeyInfo() {
            this.memoizedIsInitialized = -1;
            this.ciphertext = e2.g_2.h;
            this.keyNameRaw = "";
            this.prefixType = 1;
            this.auxiliaryData = e2.g_2.h;
            this.macRaw = "";
            this.tag = e2.g_2.h;
        }

        public boolean hasCiphertext() {
            return (this.bitField0 & 1) != 0;
        }

        public e2.g_2 getCiphertext() {
            return this.ciphertext;
        }

        public boolean hasKeyName() {
            return (this.bitField0 & 2) != 0;
        }

        /**
         * Returns a stored String directly; for a stored e2.g_2 it converts with U() and writes
         * the String back only when G() returns true, so otherwise every call converts again.
         */
        public String getKeyName() {
            Object ref = this.keyNameRaw;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                e2.g_2 bs = (e2.g_2)ref;
                String s = bs.U();
                if (bs.G()) {
                    this.keyNameRaw = s;
                }

                return s;
            }
        }

        public boolean hasPrefixType() {
            return (this.bitField0 & 4) != 0;
        }

        /**
         * A stored number with no matching constant falls back to IDENTITY, so this getter never
         * returns null even though forNumber can.
         */
        public PrefixType getPrefixType() {
            PrefixType result = Defaults.PrefixType.forNumber(this.prefixType);
            return result == null ? Defaults.PrefixType.IDENTITY : result;
        }

        public boolean hasAuxiliaryData() {
            return (this.bitField0 & 8) != 0;
        }

        public e2.g_2 getAuxiliaryData() {
            return this.auxiliaryData;
        }

        public boolean hasMac() {
            return (this.bitField0 & 16) != 0;
        }

        /**
         * Same raw-to-String handling as getKeyName, applied to macRaw.
         */
        public String getMac() {
            Object ref = this.macRaw;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                e2.g_2 bs = (e2.g_2)ref;
                String s = bs.U();
                if (bs.G()) {
                    this.macRaw = s;
                }

                return s;
            }
        }

        public boolean hasTag() {
            return (this.bitField0 & 32) != 0;
        }

        public e2.g_2 getTag() {
            return this.tag;
        }

        public static KeyInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static e2.k_2.b_2 getDescriptor() {
            return Defaults.getKeyInfoType();
        }

        /**
         * Same cached check as KeyFlags.w(): the first call stores 1 and every call returns true.
         */
        public final boolean w() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Emits present fields in number order 1 to 6 and then i; the two text fields pass their
         * raw object to the inherited i0, so writing does not force a String conversion.
         */
        public void t(e2.i_2 output) throws IOException {
            if ((this.bitField0 & 1) != 0) {
                output.i0(1, this.ciphertext);
            }

            if ((this.bitField0 & 2) != 0) {
                i0(output, 2, this.keyNameRaw);
            }

            if ((this.bitField0 & 4) != 0) {
                // The enum is written as its stored number, not as a PrefixType constant.
                output.m0(3, this.prefixType);
            }

            if ((this.bitField0 & 8) != 0) {
                output.i0(4, this.auxiliaryData);
            }

            if ((this.bitField0 & 16) != 0) {
                i0(output, 5, this.macRaw);
            }

            if ((this.bitField0 & 32) != 0) {
                output.i0(6, this.tag);
            }

            this.i.t(output);
        }

        public final e2.c0_2 n() {
            return this.i;
        }

        /**
         * Uses the cached h when it is not -1; otherwise sums sizes over the same bits t() tests,
         * passing the raw text objects to M, and caches the total.
         */
        public int j() {
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) != 0) {
                size += e2.i_2.h(1, this.ciphertext);
            }

            if ((this.bitField0 & 2) != 0) {
                size += M(2, this.keyNameRaw);
            }

            if ((this.bitField0 & 4) != 0) {
                size += e2.i_2.l(3, this.prefixType);
            }

            if ((this.bitField0 & 8) != 0) {
                size += e2.i_2.h(4, this.auxiliaryData);
            }

            if ((this.bitField0 & 16) != 0) {
                size += M(5, this.macRaw);
            }

            if ((this.bitField0 & 32) != 0) {
                size += e2.i_2.h(6, this.tag);
            }

            size += this.i.j();
            this.h = size;
            return size;
        }

        /**
         * Byte and text fields are compared by value through their getters, so text is compared as
         * String whichever raw form each side holds; prefixType is compared as a raw number.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof KeyInfo)) {
                return super.equals(obj);
            } else {
                KeyInfo other = (KeyInfo) obj;
                boolean result = true;
                if (this.hasCiphertext() != other.hasCiphertext()) {
                    return false;
                } else {
                    if (this.hasCiphertext()) {
                        result = this.getCiphertext().equals(other.getCiphertext());
                        if (!result) {
                            return false;
                        }
                    }

                    if (this.hasKeyName() != other.hasKeyName()) {
                        return false;
                    } else {
                        if (this.hasKeyName()) {
                            result = this.getKeyName().equals(other.getKeyName());
                            if (!result) {
                                return false;
                            }
                        }

                        if (this.hasPrefixType() != other.hasPrefixType()) {
                            return false;
                        } else {
                            if (this.hasPrefixType()) {
                                result = this.prefixType == other.prefixType;
                                if (!result) {
                                    return false;
                                }
                            }

                            if (this.hasAuxiliaryData() != other.hasAuxiliaryData()) {
                                return false;
                            } else {
                                if (this.hasAuxiliaryData()) {
                                    result = this.getAuxiliaryData().equals(other.getAuxiliaryData());
                                    if (!result) {
                                        return false;
                                    }
                                }

                                if (this.hasMac() != other.hasMac()) {
                                    return false;
                                } else {
                                    if (this.hasMac()) {
                                        result = this.getMac().equals(other.getMac());
                                        if (!result) {
                                            return false;
                                        }
                                    }

                                    if (this.hasTag() != other.hasTag()) {
                                        return false;
                                    } else {
                                        if (this.hasTag()) {
                                            result = this.getTag().equals(other.getTag());
                                            if (!result) {
                                                return false;
                                            }
                                        }

                                        return this.i.equals(other.i);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Same scheme as KeyFlags.hashCode with field numbers 1 to 6; prefixType adds its raw
         * number directly, and the text fields use the hash of their String form.
         */
        public int hashCode() {
            int hash = g;
            if (hash != 0) {
                return hash;
            } else {
                hash = 779 + getDescriptor().hashCode();
                if (this.hasCiphertext()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getCiphertext().hashCode();
                }

                if (this.hasKeyName()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getKeyName().hashCode();
                }

                if (this.hasPrefixType()) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.prefixType;
                }

                if (this.hasAuxiliaryData()) {
                    hash = 37 * hash + 4;
                    hash = 53 * hash + this.getAuxiliaryData().hashCode();
                }

                if (this.hasMac()) {
                    hash = 37 * hash + 5;
                    hash = 53 * hash + this.getMac().hashCode();
                }

                if (this.hasTag()) {
                    hash = 37 * hash + 6;
                    hash = 53 * hash + this.getTag().hashCode();
                }

                hash = 29 * hash + this.i.hashCode();
                g = hash;
                return hash;
            }
        }

        public static Builder newBuilderFrom(KeyInfo prototype) {
            return DEFAULT_INSTANCE.c().mergeKeyInfo(prototype);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        public Builder p() {
            return newBuilder();
        }

        protected Builder b0(e2.u_2.c_2 parent) {
            return new Builder(parent);
        }

        /**
         * The default instance yields a fresh builder; any other instance yields one pre-filled by
         * mergeKeyInfo.
         */
        public Builder c() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeKeyInfo(this);
        }

        public KeyInfo k() {
            return DEFAULT_INSTANCE;
        }

        public e2.O_2 v() {
            return PARSER;
        }

        protected e2.u_2.f_2 V() {
            return Defaults.getKeyInfoAccessors().d(KeyInfo.class, Builder.class);
        }

        /**
         * Raw getters and setters let Builder.d and mergeKeyInfo move the text fields without
         * converting between String and e2.g_2.
         */
        static Object getKeyNameRaw(KeyInfo keyInfo) {
            return keyInfo.keyNameRaw;
        }

        /**
         * Writes values without touching bitField0; Builder.d records presence separately through
         * setBitField0.
         */
        static void setPrefixType(KeyInfo keyInfo, int prefixType) {
            keyInfo.prefixType = prefixType;
        }

        static void setBitField0(KeyInfo keyInfo, int bitField0) {
            keyInfo.bitField0 = bitField0;
        }

        static void setCiphertext(KeyInfo keyInfo, e2.g_2 ciphertext) {
            keyInfo.ciphertext = ciphertext;
        }

        static void setAuxiliaryData(KeyInfo keyInfo, e2.g_2 auxiliaryData) {
            keyInfo.auxiliaryData = auxiliaryData;
        }

        static void setKeyNameRaw(KeyInfo keyInfo, Object keyNameRaw) {
            keyInfo.keyNameRaw = keyNameRaw;
        }

        static Object getMacRaw(KeyInfo keyInfo) {
            return keyInfo.macRaw;
        }

        static void setMacRaw(KeyInfo keyInfo, Object macRaw) {
            keyInfo.macRaw = macRaw;
        }

        static void setTag(KeyInfo keyInfo, e2.g_2 tag) {
            keyInfo.tag = tag;
        }

        /**
         * Mutable counterpart of KeyInfo with the same fields and bit layout; its constructors
         * start from the same defaults as the message's no-argument constructor.
         */
        public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0;
            private e2.g_2 ciphertext;
            private Object keyNameRaw;
            private int prefixType;
            private e2.g_2 auxiliaryData;
            private Object macRaw;
            private e2.g_2 tag;

            /**
             * These defaults must match those in KeyInfo(), because d() copies every field whether
             * or not its bit is set.
             */
            private Builder() {
                this.ciphertext = e2.g_2.h;
                this.keyNameRaw = "";
                this.prefixType = 1;
                this.auxiliaryData = e2.g_2.h;
                this.macRaw = "";
                this.tag = e2.g_2.h;
                this.o0();
            }

            private Builder(e2.u_2.c_2 parent) {
                super(parent);
                this.ciphertext = e2.g_2.h;
                this.keyNameRaw = "";
                this.prefixType = 1;
                this.auxiliaryData = e2.g_2.h;
                this.macRaw = "";
                this.tag = e2.g_2.h;
                this.o0();
            }

            // Reads the shared field-builder flag; this message has no nested builders to create.
            private void o0() {
                if (e2.u_2.j) {
                    ;
                }

            }

            protected e2.u_2.f_2 Z() {
                return Defaults.getKeyInfoAccessors().d(KeyInfo.class, Builder.class);
            }

            public e2.k_2.b_2 g() {
                return Defaults.getKeyInfoType();
            }

            /**
             * getClass on null throws NullPointerException before the bit is set, so a null
             * argument leaves the builder unchanged.
             */
            public Builder setCiphertext(e2.g_2 value) {
                value.getClass();
                this.bitField0 |= 1;
                this.ciphertext = value;
                this.f0();
                return this;
            }

            /**
             * Stores the constant's number from a(), so the builder and message hold an int, and
             * only the three known numbers can enter through this setter.
             */
            public Builder setPrefixType(PrefixType value) {
                value.getClass();
                this.bitField0 |= 4;
                this.prefixType = value.a();
                this.f0();
                return this;
            }

            public Builder setAuxiliaryData(e2.g_2 value) {
                value.getClass();
                this.bitField0 |= 8;
                this.auxiliaryData = value;
                this.f0();
                return this;
            }

            public Builder setTag(e2.g_2 value) {
                value.getClass();
                this.bitField0 |= 32;
                this.tag = value;
                this.f0();
                return this;
            }

            public final boolean w() {
                return true;
            }

            /**
             * Builds through d() and checks with w(), which for KeyInfo always returns true, so
             * the throw branch is not taken here.
             */
            public KeyInfo a() {
                KeyInfo result = this.d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            /**
             * Unlike KeyFlags.Builder.d, all six values are copied unconditionally and only the
             * bit mask reflects presence. Example: with only setTag called, bitField0 becomes 32
             * and the other five fields carry the builder defaults.
             */
            public KeyInfo d() {
                KeyInfo result = new KeyInfo(this);
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    to_bitField0_ |= 1;
                }

                KeyInfo.setCiphertext(result, this.ciphertext);
                if ((from_bitField0_ & 2) != 0) {
                    to_bitField0_ |= 2;
                }

                KeyInfo.setKeyNameRaw(result, this.keyNameRaw);
                if ((from_bitField0_ & 4) != 0) {
                    to_bitField0_ |= 4;
                }

                KeyInfo.setPrefixType(result, this.prefixType);
                if ((from_bitField0_ & 8) != 0) {
                    to_bitField0_ |= 8;
                }

                KeyInfo.setAuxiliaryData(result, this.auxiliaryData);
                if ((from_bitField0_ & 16) != 0) {
                    to_bitField0_ |= 16;
                }

                KeyInfo.setMacRaw(result, this.macRaw);
                if ((from_bitField0_ & 32) != 0) {
                    to_bitField0_ |= 32;
                }

                KeyInfo.setTag(result, this.tag);
                KeyInfo.setBitField0(result, to_bitField0_);
                this.e0();
                return result;
            }

            /**
             * Returns the shared default instance, the same object that mergeKeyInfo tests
             * against.
             */
            public KeyInfo k() {
                return Defaults.KeyInfo.getDefaultInstance();
            }

            public Builder clone() {
                return (Builder) super.U();
            }

            public Builder h(e2.k_2.g_2 field, Object value) {
                return (Builder) super.T(field, value);
            }

            public Builder b(e2.k_2.g_2 field, Object value) {
                return (Builder) super.g0(field, value);
            }

            public final Builder Q(e2.c0_2 unknownFields) {
                return (Builder) super.d0(unknownFields);
            }

            public final Builder h0(e2.c0_2 unknownFields) {
                return (Builder) super.h0(unknownFields);
            }

            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return this.h0(unknownFields);
            }

            /**
             * A KeyInfo argument takes the field-by-field merge; any other message goes through
             * the superclass merge.
             */
            public Builder B(e2.H_2 other) {
                if (other instanceof KeyInfo) {
                    return this.mergeKeyInfo((KeyInfo) other);
                } else {
                    super.B(other);
                    return this;
                }
            }

            /**
             * Skips the default instance by identity. Key name and mac copy the other message's
             * raw object directly and set bits 2 and 16 by hand, so no String conversion happens;
             * the other fields go through their setters.
             */
            public Builder mergeKeyInfo(KeyInfo other) {
                if (other == Defaults.KeyInfo.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasCiphertext()) {
                        this.setCiphertext(other.getCiphertext());
                    }

                    if (other.hasKeyName()) {
                        this.bitField0 |= 2;
                        this.keyNameRaw = KeyInfo.getKeyNameRaw(other);
                        this.f0();
                    }

                    if (other.hasPrefixType()) {
                        // getPrefixType maps a present number to its constant, and setPrefixType
                        // stores that constant's number back, so a known number passes through
                        // unchanged.
                        this.setPrefixType(other.getPrefixType());
                    }

                    if (other.hasAuxiliaryData()) {
                        this.setAuxiliaryData(other.getAuxiliaryData());
                    }

                    if (other.hasMac()) {
                        this.bitField0 |= 16;
                        this.macRaw = KeyInfo.getMacRaw(other);
                        this.f0();
                    }

                    if (other.hasTag()) {
                        this.setTag(other.getTag());
                    }

                    // The other message's i data is passed to Q, which calls the superclass d0
                    // with it, after the known fields are merged.
                    this.Q(other.i);
                    this.f0();
                    return this;
                }
            }

            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return this.H(input, extensionRegistry);
            }

            /**
             * Same pattern as KeyFlags.Builder.H: parse, merge the result, and on failure merge
             * the partial KeyInfo from the exception before rethrowing through sneakyThrow.
             */
            public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    KeyInfo parsedMessage = null;
                    KeyInfo parsed;
                    try {
                        try {
                            parsed = (KeyInfo) KeyInfo.PARSER.e(input, extensionRegistry);
                        } catch (e2.x_2 e) {
                            parsedMessage = (KeyInfo) e.a();
                            throw e.n();
                        }
                    } catch (Throwable e) {
                        if (parsedMessage != null) {
                            this.mergeKeyInfo(parsedMessage);
                        }
                        throw e;
                    }

                    if (parsed != null) {
                        this.mergeKeyInfo(parsed);
                    }

                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast is erased at run time, so the original throwable is rethrown unchanged.
                throw (T) thrown;
            }
        }

    }

    /**
     * The three constants carry the numbers 1, 2 and 3 that KeyInfo stores in prefixType; the
     * parser keeps any other number out of the field and records it in unknownFields.
     */
    public enum PrefixType implements e2.Q_2 {
        IDENTITY(1),
        AES_CFB_HMAC_SHA256(2),
        AES_GCM_HMAC_SHA256(3);

        private static final e2.w_2.b_2 typeChecker = new e2.w_2.b_2() {
        };
        /**
         * Cached copy of values(), built once when the enum initialises.
         */
        private static final PrefixType[] VALUES = values();
        private final int number;

        public final int a() {
            return this.number;
        }

        /**
         * Maps a stored number back to its constant: 2 gives AES_CFB_HMAC_SHA256, while 0, 4 or a
         * negative number gives null, which the parser and getPrefixType treat as unknown.
         */
        public static PrefixType lookupNumber(int value) {
            switch( value ) {
                case 1 -> {
                    return IDENTITY;
                }
                case 2 -> {
                    return AES_CFB_HMAC_SHA256;
                }
                case 3 -> {
                    return AES_GCM_HMAC_SHA256;
                }
                default -> {
                    return null;
                }
            }
        }

        /**
         * The entry point the parser and getPrefixType call; it returns exactly what lookupNumber
         * returns, including null.
         */
        public static PrefixType forNumber(int value) {
            return lookupNumber(value);
        }

        private PrefixType(int value) {
            this.number = value;
        }
    }

    /**
     * Returns the descriptor built in the static initialiser at the top of the class; the static
     * block reads its entries by index 0 to 3.
     */
    public static e2.k_2.h_2 getFileDescriptor() {
        return fileDescriptor;
    }

}
