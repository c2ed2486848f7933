/*
 * Holds a descriptor and a field-accessor table for each message type, taken by position from one
 * file descriptor during static initialization, and defines two immutable messages: CompanyInfo,
 * with an optional string id and an optional int count, and Entry, with an optional string key and
 * value. Each message has a mutable builder. Data enters a message either through its parsing
 * constructor, which reads tags from an e2.h_2 stream until tag 0, or through a builder whose d()
 * copies fields and presence bits into a new instance. A per-message bitField0 records which
 * fields are set, and writing, sizing, equals and hashCode all consult it, so a field that was
 * never set is skipped rather than written as its default.
 */
package app.proto;

import java.io.IOException;

public abstract class Descriptors {
    /**
     * Static fields initialize in textual order, so this one must stay first: every descriptor
     * below calls getFileDescriptor() while the class is still initializing, and would read null
     * if this assignment came later.
     */
    private static e2.k_2.h_2 fileDescriptor =
            e2.k_2.h_2.t(
                    new String[] {
                            "",
                    },
                    new e2.k_2.h_2[] {
                    });
    /**
     * Message descriptors are taken by position from o(), so each index binds a descriptor to the
     * table built from it; reordering that list would silently attach the wrong descriptor to a
     * message class.
     */
    private static final e2.k_2.b_2 type0Descriptor =
            getFileDescriptor().o().get(0);
    private static final e2.k_2.b_2 type1Descriptor =
            getFileDescriptor().o().get(1);

    private static final e2.k_2.b_2 type2Descriptor =
            getFileDescriptor().o().get(2);
    private static final e2.k_2.b_2 type3Descriptor =
            getFileDescriptor().o().get(3);
    /**
     * The tables for positions 0 to 3 and 6 get empty name arrays, while the Entry and CompanyInfo
     * tables below list one name for each of their fields.
     */
    private static final e2.u_2.f_2 type0Table = new e2.u_2.f_2(
                    type0Descriptor,
                    new String[0]);
    private static final e2.u_2.f_2 type1Table = new e2.u_2.f_2(
                    type1Descriptor,
                    new String[0]);
    private static final e2.u_2.f_2 type2Table = new e2.u_2.f_2(
                    type2Descriptor,
                    new String[0]);
    private static final e2.u_2.f_2 type3Table = new e2.u_2.f_2(
                    type3Descriptor,
                    new String[0]);

    /**
     * Entry is bound to position 4, and its table names Key and Value in the same order as fields
     * 1 and 2 that Entry's parser reads.
     */
    private static final e2.k_2.b_2 entryDescriptor =
            getFileDescriptor().o().get(4);
    private static final e2.u_2.f_2 entryTable = new e2.u_2.f_2(
            entryDescriptor,
            new String[] { "Key", "Value" });

    /**
     * CompanyInfo is bound to position 5, with CompanyId and MemberCount for fields 1 and 2; the
     * trailing comma in the array adds no element.
     */
    private static final e2.k_2.b_2 companyInfoDescriptor =
            getFileDescriptor().o().get(5);
    private static final e2.u_2.f_2 companyInfoTable = new e2.u_2.f_2(
            companyInfoDescriptor,
            new String[] { "CompanyId", "MemberCount", });

    private static final e2.k_2.b_2 type6Descriptor =
            getFileDescriptor().o().get(6);
    private static final e2.u_2.f_2 type6Table = new e2.u_2.f_2(
                    type6Descriptor,
                    new String[0]);

    static e2.k_2.b_2 getCompanyInfoDescriptor() {
        return companyInfoDescriptor;
    }

    static e2.u_2.f_2 getCompanyInfoTable() {
        return companyInfoTable;
    }

    static e2.k_2.b_2 getEntryDescriptor() {
        return entryDescriptor;
    }

    static e2.u_2.f_2 getEntryTable() {
        return entryTable;
    }

    /**
     * Returns the instance built during class initialization, which is the only place the shown
     * code assigns it.
     */
    public static e2.k_2.h_2 getFileDescriptor() {
        return fileDescriptor;
    }



    /**
     * Fields are set by the constructors or by a builder's d() before the instance is handed out;
     * afterwards, the only change is getCompanyId swapping the stored bytes for the decoded
     * String.
     */
    public static final class CompanyInfo extends
            e2.u_2 implements e2.K_2 {
        // Use CompanyInfo.newBuilder() to construct.
        private CompanyInfo(e2.u_2.b_2 builder) {
            super(builder);
        }
        /**
         * Used for DEFAULT_INSTANCE and as the first step of parsing: companyId_ starts as the
         * empty String, memberCount_ as 0 and bitField0 as 0, so no field counts as set.
         */
        private CompanyInfo() {
            companyId_ = "";
        }

        /**
         * Reads tags until it gets tag 0, or until e0 returns false for an unrecognized tag. A tag
         * is the field number shifted left three bits combined with the wire type, so 10 =
         * (1<<3)|2 is field 1 as length-delimited bytes and 16 = (2<<3)|0 is field 2 as a varint.
         * A repeated tag overwrites the earlier value, so the last occurrence wins.
         */
        private CompanyInfo(e2.h_2 input, e2.q_2 extensionRegistry)
                throws e2.x_2 {
            this();
            // A null registry is rejected before any input is consumed.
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
                        case 10: {
                            // The raw bytes are stored without decoding; getCompanyId converts
                            // them to a String on first access.
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000001;
                            companyId_ = bs;
                            break;
                        }
                        case 16: {
                            bitField0 |= 0x00000002;
                            memberCount_ = input.w();
                            break;
                        }
                        default: {
                            // Every other tag is handed to e0 together with the unknownFields
                            // builder whose result later becomes i; a false return ends the loop
                            // the same way tag 0 does.
                            if (!e0(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (e2.x_2 e) {
                // Every failure leaves as an x_2 with k(this) applied, whether it started as an
                // x_2, as a b0_2 converted through a(), or as a plain IOException wrapped in a new
                // x_2.
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                // This runs on success and failure alike, so even a partially parsed message gets
                // i from the builder and has Y() called before the exception propagates.
                this.i = unknownFields.a();
                Y();
            }
        }

        public static final e2.k_2.b_2
        getDescriptor() {
            return Descriptors.getCompanyInfoDescriptor();
        }

        /**
         * Returns the shared table after d is applied with the message and builder classes; the
         * builder's Z() makes the same call.
         */
        @Override
        protected e2.u_2.f_2
        V() {
            return Descriptors.getCompanyInfoTable()
                    .d(
                            CompanyInfo.class, CompanyInfoBuilder.class);
        }

        /**
         * Presence bits: 0x1 marks companyId as set and 0x2 marks memberCount. They are
         * independent of the stored values, so an explicit empty string or 0 still counts as set.
         */
        private int bitField0;
        /**
         * Holds either the parsed bytes (e2.g_2) or a String. It is volatile so that the String
         * getCompanyId swaps in is visible to other threads reading the same message.
         */
        private volatile Object companyId_;
        /**
         * @return Whether the companyId field is set.
         */
        public boolean hasCompanyId() {
            return ((bitField0 & 0x00000001) != 0);
        }
        /**
         * @return The companyId.
         */
        public String getCompanyId() {
            // The field is read once into a local, so a concurrent swap cannot change its type
            // between the instanceof check and the cast.
            Object ref = companyId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs =
                        (e2.g_2) ref;
                String s = bs.U();
                // The decoded String replaces the bytes only when bs.G() returns true; otherwise
                // the bytes stay stored and every call decodes them again.
                if (bs.G()) {
                    companyId_ = s;
                }
                return s;
            }
        }

        private int memberCount_;
        /**
         * @return Whether the memberCount field is set.
         */
        public boolean hasMemberCount() {
            return ((bitField0 & 0x00000002) != 0);
        }
        /**
         * @return The memberCount.
         */
        public int getMemberCount() {
            // Returns 0 when the field was never set, so use hasMemberCount to tell that case
            // apart from an explicit 0.
            return memberCount_;
        }

        /**
         * Caches the result of w(): -1 means not yet computed and 1 means initialized. w() checks
         * no fields, so its first call records 1 and later calls return straight from the cache.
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
            // Writes only the fields whose presence bit is set, in field-number order, then
            // appends i; companyId_ is passed in whichever form it is stored, bytes or String.
            if (((bitField0 & 0x00000001) != 0)) {
                e2.u_2.i0(output, 1, companyId_);
            }
            if (((bitField0 & 0x00000002) != 0)) {
                output.w0(2, memberCount_);
            }
            i.t(output);
        }

        @Override
        public int j() {
            // The total is cached in h, and -1 is read as not yet computed, so later calls return
            // the cached size without summing the fields again.
            int size = h;
            if (size != -1) return size;

            size = 0;
            if (((bitField0 & 0x00000001) != 0)) {
                size += e2.u_2.M(1, companyId_);
            }
            if (((bitField0 & 0x00000002) != 0)) {
                size += e2.i_2
                        .v(2, memberCount_);
            }
            // The size of i is included because t() writes i after the known fields.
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
            // Any argument that is not a CompanyInfo is left to super.equals.
            if (!(obj instanceof CompanyInfo)) {
                return super.equals(obj);
            }
            CompanyInfo other = (CompanyInfo) obj;

            // Presence must match before values are compared, so a set empty id differs from an
            // unset one even though both getters return the empty String.
            if (hasCompanyId() != other.hasCompanyId()) return false;
            if (hasCompanyId()) {
                if (!getCompanyId()
                        .equals(other.getCompanyId())) return false;
            }
            if (hasMemberCount() != other.hasMemberCount()) return false;
            if (hasMemberCount()) {
                if (getMemberCount()
                        != other.getMemberCount()) return false;
            }
            // i is compared as well, so two messages with equal known fields but different
            // contents in i are unequal.
            if (!i.equals(other.i)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // g caches the hash, with 0 meaning not yet computed; a hash that happens to come out
            // as 0 is recomputed on every call.
            if (g != 0) {
                return g;
            }
            // The hash starts at 41 and mixes in the descriptor hash with a factor of 19 (19 * 41
            // = 779 before that hash is added). Each set field then adds its number with a factor
            // of 37 and its value with a factor of 53, and i is mixed in last with 29. Only set
            // fields contribute, matching equals, so equal messages get equal hashes.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasCompanyId()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getCompanyId().hashCode();
            }
            if (hasMemberCount()) {
                hash = (37 * hash) + 2;
                // The int count is its own hash value. With h as the hash before this field, the
                // result is 53 * (37 * h + 2) + memberCount, and any overflow wraps as Java int
                // arithmetic does.
                hash = (53 * hash) + getMemberCount();
            }
            hash = (29 * hash) + this.i.hashCode();
            g = hash;
            return hash;
        }

        /**
         * Built by the no-argument constructor, so no field is set. newBuilder, c() and mergeFrom
         * all compare against this instance by identity.
         */
        private static final CompanyInfo DEFAULT_INSTANCE = new CompanyInfo();

        public static CompanyInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each call to e builds a new CompanyInfo through the parsing constructor, so parse
         * failures surface as the x_2 thrown there.
         */
        public static final e2.O_2 PARSER =
                new e2.c_2() {
                    @Override
                    public CompanyInfo e(
                            e2.h_2 input,
                            e2.q_2 extensionRegistry)
                            throws e2.x_2 {
                        return new CompanyInfo(input, extensionRegistry);
                    }
                };

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public CompanyInfo k() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public CompanyInfoBuilder p() {
            return newBuilder();
        }
        public static CompanyInfoBuilder newBuilder() {
            // Calling c() on the default instance takes the branch that returns a fresh, empty
            // builder.
            return DEFAULT_INSTANCE.c();
        }

        @Override
        public CompanyInfoBuilder c() {
            // Any other instance yields a builder already filled by mergeFrom, so the builder
            // holds its own copies of the fields and editing it leaves this message as it was.
            return this == DEFAULT_INSTANCE
                    ? new CompanyInfoBuilder() : new CompanyInfoBuilder().mergeFrom(this);
        }

        @Override
        protected CompanyInfoBuilder b0(
                e2.u_2.c_2 builderParent) {
            return new CompanyInfoBuilder(builderParent);
        }

        /**
         * The builder tracks presence in its own bitField0, using the same bit layout as the
         * message; d() turns that state into a new CompanyInfo.
         */
        public static final class CompanyInfoBuilder extends
                e2.u_2.b_2 implements e2.K_2 {
            @Override
            public e2.k_2.b_2
            g() {
                return Descriptors.getCompanyInfoDescriptor();
            }

            @Override
            protected e2.u_2.f_2
            Z() {
                return Descriptors.getCompanyInfoTable()
                        .d(
                                CompanyInfo.class, CompanyInfoBuilder.class);
            }

            private CompanyInfoBuilder() {
                initFieldBuilders();
            }

            private CompanyInfoBuilder(
                    e2.u_2.c_2 builderParent) {
                super(builderParent);
                initFieldBuilders();
            }

            // This message has no nested field builders to create.
            private void initFieldBuilders() {
                if (e2.u_2.j) {
                }
            }

            @Override
            public CompanyInfoBuilder h(
                    e2.k_2.g_2 field,
                    Object value) {
                // The cast narrows the inherited return type, so chained calls keep the
                // CompanyInfoBuilder type.
                return (CompanyInfoBuilder) super.T(field, value);
            }

            private int bitField0;
            /**
             * Starts as the empty String with its bit clear. Apart from this initializer, this
             * class assigns it only in mergeFrom, which copies the other message's stored value,
             * bytes or String, without decoding it.
             */
            private Object companyId_ = "";

            private int memberCount_ ;
            /**
             * @param value The memberCount to set.
             * @return This builder for chaining.
             */
            public CompanyInfoBuilder setMemberCount(int value) {

                // Any int is accepted, negatives included. Setting the presence bit means even 0
                // will be written, unlike an unset field.
                memberCount_ = value;
                bitField0 |= 0x00000002;
                f0();
                return this;
            }
            @Override
            public final boolean w() {
                return true;
            }
            @Override
            public CompanyInfo a() {
                // Differs from d() only in running w() on the new message and throwing what R
                // returns when that check fails.
                CompanyInfo result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public CompanyInfo d() {
                // The new message takes this builder in its constructor. The fields are then
                // written directly, because the builder is nested in the message class and can
                // reach its private fields.
                CompanyInfo result = new CompanyInfo(
                        this);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                // companyId_ is copied whether or not its bit is set, and readers go by the bit in
                // to_bitField0. memberCount_ is copied only when set, so an unset count stays 0 in
                // the result.
                if (((from_bitField0 & 0x00000001) != 0)) {
                    to_bitField0 |= 0x00000001;
                }
                result.companyId_ = companyId_;
                if (((from_bitField0 & 0x00000002) != 0)) {
                    result.memberCount_ = memberCount_;
                    to_bitField0 |= 0x00000002;
                }
                // The result gets a freshly built bit set that holds only the bits copied above.
                result.bitField0 = to_bitField0;
                e0();
                return result;
            }

            @Override
            public final CompanyInfoBuilder Q(
                    e2.c0_2 unknownFields) {
                return (CompanyInfoBuilder) super.d0(unknownFields);
            }
            @Override
            public final CompanyInfoBuilder h0(
                    e2.c0_2 unknownFields) {
                return (CompanyInfoBuilder) super.h0(unknownFields);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public CompanyInfoBuilder clone() {
                return (CompanyInfoBuilder) super.U();
            }

            @Override
            public CompanyInfoBuilder b(
                    e2.k_2.g_2 field,
                    Object value) {
                return (CompanyInfoBuilder) super.g0(field, value);
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            @Override
            public CompanyInfoBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                // A parse failure still merges whatever the exception carries. The catch takes the
                // partial CompanyInfo from e.a(), and the finally block merges it before e.n()
                // propagates, so the builder may keep fields from a stream that was rejected.
                try {
                    CompanyInfo parsed = null;
                    try {
                        parsed = (CompanyInfo) CompanyInfo.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsed = (CompanyInfo) e.a();
                        throw e.n();
                    } finally {
                        if (parsed != null) {
                            mergeFrom(parsed);
                        }
                    }
                    return this;
                } catch (Throwable thrown) {
                    // Checked exceptions leave through sneakyThrow, so H can throw them without
                    // declaring them.
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public CompanyInfoBuilder B(e2.H_2 other) {
                // A CompanyInfo takes the typed merge; any other message type goes to super.B.
                if (other instanceof CompanyInfo) {
                    return mergeFrom((CompanyInfo)other);
                }
                else {
                    super.B(other);
                    return this;
                }
            }

            public CompanyInfoBuilder mergeFrom(CompanyInfo other) {
                // Merging the default instance would change nothing, so it returns early on an
                // identity match.
                if (other == CompanyInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCompanyId()) {
                    // The stored value is copied as it is, so bytes stay undecoded until a getter
                    // on a built message converts them.
                    companyId_ = other.companyId_;
                    bitField0 |= 0x00000001;
                    f0();
                }
                if (other.hasMemberCount()) {
                    // Going through setMemberCount also sets the presence bit, so a merged 0
                    // counts as set. Fields that are unset in other keep this builder's current
                    // values.
                    setMemberCount(other.getMemberCount());
                }
                // other.i is passed to Q after the known fields, and f0() is then called once
                // more.
                Q(other.i);
                f0();
                return this;
            }

            @Override
            public CompanyInfo k() {
                return CompanyInfo.getDefaultInstance();
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // Generics are erased, so the cast to T checks nothing and thrown is rethrown
                // unchanged. The RuntimeException return type only lets callers write throw
                // sneakyThrow(...) to end a code path.
                throw (T) thrown;
            }
        }
    }

    /**
     * Mirrors CompanyInfo with two optional string fields: key as field 1 and value as field 2,
     * each stored either as bytes or as a String.
     */
    public static final class Entry extends
            e2.u_2 implements e2.K_2 {
        // Use Entry.newBuilder() to construct.
        private Entry(e2.u_2.b_2 builder) {
            super(builder);
        }
        /**
         * Both strings start empty with no presence bits set, which is also the state of
         * DEFAULT_INSTANCE.
         */
        private Entry() {
            key_ = "";
            value_ = "";
        }

        private Entry(e2.h_2 input, e2.q_2 extensionRegistry)
                throws e2.x_2 {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            boolean done = false;
            try {
                while (!done) {
                    // Tag 10 is field 1 and 18 = (2<<3)|2 is field 2, both length-delimited. Their
                    // raw bytes stay undecoded until getKey or getValue is called, and a repeated
                    // tag keeps the last value.
                    int tag = input.H();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000001;
                            key_ = bs;
                            break;
                        }
                        case 18: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000002;
                            value_ = bs;
                            break;
                        }
                        default: {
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
                // As in CompanyInfo, i is assigned and Y() is called even when parsing fails part
                // way.
                this.i = unknownFields.a();
                Y();
            }
        }

        public static final e2.k_2.b_2
        getDescriptor() {
            return Descriptors.getEntryDescriptor();
        }

        @Override
        protected e2.u_2.f_2
        V() {
            return Descriptors.getEntryTable()
                    .d(
                            Entry.class, EntryBuilder.class);
        }

        private int bitField0;
        private volatile Object key_;
        /**
         * @return Whether the key field is set.
         */
        public boolean hasKey() {
            return ((bitField0 & 0x00000001) != 0);
        }
        /**
         * @return The key.
         */
        public String getKey() {
            // Uses the same lazy decoding as getCompanyId: the String replaces the bytes only when
            // bs.G() is true.
            Object ref = key_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs =
                        (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    key_ = s;
                }
                return s;
            }
        }

        private volatile Object value_;
        /**
         * @return Whether the value field is set.
         */
        public boolean hasValue() {
            return ((bitField0 & 0x00000002) != 0);
        }
        /**
         * @return The value.
         */
        public String getValue() {
            // value_ is read once into a local for the same reason as key_, since another thread
            // may swap it to a String.
            Object ref = value_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs =
                        (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    value_ = s;
                }
                return s;
            }
        }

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
            // Writes key and then value, each only when its bit is set, followed by i.
            if (((bitField0 & 0x00000001) != 0)) {
                e2.u_2.i0(output, 1, key_);
            }
            if (((bitField0 & 0x00000002) != 0)) {
                e2.u_2.i0(output, 2, value_);
            }
            i.t(output);
        }

        @Override
        public int j() {
            int size = h;
            if (size != -1) return size;

            size = 0;
            // Both string fields are sized through M with their field numbers 1 and 2, and the
            // total is cached in h like CompanyInfo's.
            if (((bitField0 & 0x00000001) != 0)) {
                size += e2.u_2.M(1, key_);
            }
            if (((bitField0 & 0x00000002) != 0)) {
                size += e2.u_2.M(2, value_);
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
            if (!(obj instanceof Entry)) {
                return super.equals(obj);
            }
            Entry other = (Entry) obj;

            // Presence is compared before content, so an unset key and a set empty key are
            // unequal.
            if (hasKey() != other.hasKey()) return false;
            if (hasKey()) {
                if (!getKey()
                        .equals(other.getKey())) return false;
            }
            if (hasValue() != other.hasValue()) return false;
            if (hasValue()) {
                if (!getValue()
                        .equals(other.getValue())) return false;
            }
            if (!i.equals(other.i)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (g != 0) {
                return g;
            }
            // Uses the same seed and multipliers as CompanyInfo.hashCode, with both values hashed
            // through String.hashCode; g caches the result.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasKey()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getKey().hashCode();
            }
            if (hasValue()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getValue().hashCode();
            }
            hash = (29 * hash) + this.i.hashCode();
            g = hash;
            return hash;
        }

        /**
         * mergeFrom and c() test for this exact instance by identity.
         */
        private static final Entry DEFAULT_INSTANCE = new Entry();

        public static Entry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.O_2 PARSER =
                new e2.c_2() {
                    @Override
                    public Entry e(
                            e2.h_2 input,
                            e2.q_2 extensionRegistry)
                            throws e2.x_2 {
                        return new Entry(input, extensionRegistry);
                    }
                };

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public Entry k() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public EntryBuilder p() {
            return newBuilder();
        }
        public static EntryBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        @Override
        public EntryBuilder c() {
            // The default instance gets an empty builder; any other instance is copied into a new
            // builder by mergeFrom.
            return this == DEFAULT_INSTANCE
                    ? new EntryBuilder() : new EntryBuilder().mergeFrom(this);
        }

        @Override
        protected EntryBuilder b0(
                e2.u_2.c_2 builderParent) {
            return new EntryBuilder(builderParent);
        }

        /**
         * The builder uses bit 0x1 for key and 0x2 for value, the same layout as the message.
         */
        public static final class EntryBuilder extends
                e2.u_2.b_2 implements e2.K_2 {
            @Override
            public e2.k_2.b_2
            g() {
                return Descriptors.getEntryDescriptor();
            }

            @Override
            protected e2.u_2.f_2
            Z() {
                return Descriptors.getEntryTable()
                        .d(
                                Entry.class, EntryBuilder.class);
            }

            private EntryBuilder() {
                initFieldBuilders();
            }

            private EntryBuilder(
                    e2.u_2.c_2 builderParent) {
                super(builderParent);
                initFieldBuilders();
            }

            // This message has no nested field builders to create.
            private void initFieldBuilders() {
                if (e2.u_2.j) {
                }
            }

            @Override
            public EntryBuilder h(
                    e2.k_2.g_2 field,
                    Object value) {
                return (EntryBuilder) super.T(field, value);
            }

            private int bitField0;
            /**
             * Both builder fields start as the empty String with their bits clear; apart from the
             * initializers, this class assigns them only in mergeFrom.
             */
            private Object key_ = "";

            private Object value_ = "";
            @Override
            public final boolean w() {
                return true;
            }
            @Override
            public Entry a() {
                Entry result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public Entry d() {
                Entry result = new Entry(
                        this);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                // Unlike CompanyInfo's builder, both values are copied unconditionally and only
                // the bits follow presence, so an unset field in the result holds the builder's
                // initial empty String.
                if (((from_bitField0 & 0x00000001) != 0)) {
                    to_bitField0 |= 0x00000001;
                }
                result.key_ = key_;
                if (((from_bitField0 & 0x00000002) != 0)) {
                    to_bitField0 |= 0x00000002;
                }
                result.value_ = value_;
                result.bitField0 = to_bitField0;
                e0();
                return result;
            }

            @Override
            public final EntryBuilder Q(
                    e2.c0_2 unknownFields) {
                return (EntryBuilder) super.d0(unknownFields);
            }
            @Override
            public final EntryBuilder h0(
                    e2.c0_2 unknownFields) {
                return (EntryBuilder) super.h0(unknownFields);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public EntryBuilder clone() {
                return (EntryBuilder) super.U();
            }

            @Override
            public EntryBuilder b(
                    e2.k_2.g_2 field,
                    Object value) {
                return (EntryBuilder) super.g0(field, value);
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            @Override
            public EntryBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                // This has the same partial-merge behaviour as CompanyInfoBuilder.H: a failed
                // parse still merges the partial Entry before the exception is rethrown.
                try {
                    Entry parsed = null;
                    try {
                        parsed = (Entry) Entry.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsed = (Entry) e.a();
                        throw e.n();
                    } finally {
                        if (parsed != null) {
                            mergeFrom(parsed);
                        }
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public EntryBuilder B(e2.H_2 other) {
                if (other instanceof Entry) {
                    return mergeFrom((Entry)other);
                }
                else {
                    super.B(other);
                    return this;
                }
            }

            public EntryBuilder mergeFrom(Entry other) {
                // The identity check skips the merge for the default instance. Otherwise each set
                // field of other overwrites this builder's value and sets its bit, while unset
                // fields leave this builder unchanged.
                if (other == Entry.getDefaultInstance()) {
                    return this;
                }
                if (other.hasKey()) {
                    key_ = other.key_;
                    bitField0 |= 0x00000001;
                    f0();
                }
                if (other.hasValue()) {
                    value_ = other.value_;
                    bitField0 |= 0x00000002;
                    f0();
                }
                // other.i is handed to Q only after the known fields have been merged.
                Q(other.i);
                f0();
                return this;
            }

            @Override
            public Entry k() {
                return Entry.getDefaultInstance();
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // This uses the same erased cast as CompanyInfoBuilder.sneakyThrow; the statement
                // always throws, so no RuntimeException is ever actually returned.
                throw (T) thrown;
            }
        }
    }
}
