/*
 * Holds one record of seven optional fields (label, source, target, owner, timestamp, level and
 * detail) and converts it to and from the protocol-buffer wire format. Each field has its own bit
 * in presenceBits. The has-methods, the size computation j(), the writer t(), equals and hashCode
 * only look at fields whose bit is set. Records come from the nested Builder, whose d() copies its
 * values and bits into a new LogRecord through the package-level store methods, or from PARSER,
 * which runs the stream constructor. A text field holds either a String or an e2.g_2 until its
 * getter stores the decoded String in its place.
 */
package app.proto;

import java.io.IOException;

public final class LogRecord extends e2.u_2 implements e2.K_2 {
    /**
     * Shared empty record: every text field is "", level is 0 and no presence bit is set.
     * mergeFrom returns at once when handed this exact object, and c() on it gives a fresh Builder
     * without copying anything.
     */
    private static final LogRecord defaultInstance = new LogRecord();

    /**
     * Used by v() and Builder.H; each call runs the stream constructor, so the record is read to
     * the end of its input before it is returned.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public LogRecord e(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
            return new LogRecord(codedInputStream, extensionRegistryLite);
        }
    };

    /**
     * Cache for w(): -1 until the first call, then 1; a value of 0 would make w() return false.
     */
    private byte memoizedIsInitialized;
    /**
     * Each text field holds either a String or an e2.g_2 read from the stream; being volatile, a
     * getter's replacement with the decoded String becomes visible to other threads.
     */
    private volatile Object label;
    private volatile Object source;
    private volatile Object target;
    private volatile Object owner;
    /**
     * Raw SchemaLoader.FileType number; the stream constructor only stores numbers that
     * FileType.valueOf recognises.
     */
    private int level;
    private volatile Object detail;
    /**
     * One bit per field: 1 label, 2 source, 4 target, 8 owner, 16 timestamp, 32 level, 64 detail.
     * A field whose bit is clear is left out of size, output, equality and hash, whatever its
     * value.
     */
    private int presenceBits;
    private long timestamp;

    /**
     * Mutable staging area with the same fields and bit layout as LogRecord; setters and mergeFrom
     * set a field's bit, and d() turns the current state into a new LogRecord. Text fields start
     * as "" and may later hold String or e2.g_2 values taken unchanged from merged records.
     */
    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
        private long timestamp;
        private int presenceBits = 0;
        private Object label = "";
        private Object source = "";
        private Object target = "";
        private Object owner = "";
        private int level = 0;
        private Object detail = "";

        @Override
        public e2.k_2.b_2 g() {
            return ImageProto.getLogRecordDescriptor();
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ImageProto.getLogRecordFieldAccessorTable().d(LogRecord.class, Builder.class);
        }

        private Builder() {
            initialize();
        }

        private Builder(e2.u_2.c_2 builderParent) {
            super(builderParent);
            initialize();
        }

        private void initialize() {
            // Only reads the library's field-builder flag; there are no nested builders to set up.
            boolean forceFieldBuilders = e2.u_2.j;
        }

        @Override
        public Builder h(e2.k_2.g_2 fieldDescriptor, Object obj) {
            return (Builder) super.T(fieldDescriptor, obj);
        }

        @Override
        public LogRecord a() {
            // d() builds the record; a() returns it only when the record's w() is true, and
            // otherwise throws what e2.a_2.a_3.R gives for that record.
            LogRecord result = d();
            if (result.w()) {
                return result;
            }
            throw e2.a_2.a_3.R(result);
        }

        @Override
        public LogRecord d() {
            // Every text field and level are copied whatever their bit, so an unset field carries
            // the builder's current value, and only the bits decide whether it counts. Timestamp
            // is copied only when its bit is set; otherwise the new record keeps 0.
            LogRecord logRecord = new LogRecord(this);
            int fromBits = this.presenceBits;
            // Bits are rebuilt one at a time rather than copied whole, so any builder bit above 64
            // is dropped. Example: builder bits 19 (label 1, source 2, timestamp 16) give toBits
            // 1, then 3, then 19.
            int toBits = (fromBits & 1) != 0 ? 1 : 0;
            LogRecord.storeLabel(logRecord, this.label);
            int sourceBit = fromBits & 2;
            if (sourceBit != 0) {
                toBits |= 2;
            }
            LogRecord.storeSource(logRecord, this.source);
            int targetBit = fromBits & 4;
            if (targetBit != 0) {
                toBits |= 4;
            }
            LogRecord.storeTarget(logRecord, this.target);
            int ownerBit = fromBits & 8;
            if (ownerBit != 0) {
                toBits |= 8;
            }
            LogRecord.storeOwner(logRecord, this.owner);
            int timestampBit = fromBits & 16;
            if (timestampBit != 0) {
                LogRecord.storeTimestamp(logRecord, this.timestamp);
                toBits |= 16;
            }
            int levelBit = fromBits & 32;
            if (levelBit != 0) {
                toBits |= 32;
            }
            LogRecord.storeLevel(logRecord, this.level);
            int detailBit = fromBits & 64;
            if (detailBit != 0) {
                toBits |= 64;
            }
            LogRecord.storeDetail(logRecord, this.detail);
            LogRecord.storePresenceBits(logRecord, toBits);
            e0();
            return logRecord;
        }

        @Override
        public Builder clone() {
            return (Builder) super.U();
        }

        @Override
        public LogRecord k() {
            return LogRecord.getDefaultInstance();
        }

        /**
         * Copies only the fields set in logRecord, overwriting this builder's values and setting
         * their bits; fields unset there keep their current builder values. Text values move as
         * stored, String or e2.g_2, without decoding. Timestamp and level go through their
         * setters, which set bits 16 and 32. The default instance returns before Q and f0 are
         * reached.
         */
        public Builder mergeFrom(LogRecord logRecord) {
            if (logRecord == LogRecord.getDefaultInstance()) {
                return this;
            }
            if (logRecord.hasLabel()) {
                this.presenceBits |= 1;
                this.label = LogRecord.loadLabel(logRecord);
                f0();
            }
            if (logRecord.hasSource()) {
                this.presenceBits |= 2;
                this.source = LogRecord.loadSource(logRecord);
                f0();
            }
            if (logRecord.hasTarget()) {
                this.presenceBits |= 4;
                this.target = LogRecord.loadTarget(logRecord);
                f0();
            }
            if (logRecord.hasOwner()) {
                this.presenceBits |= 8;
                this.owner = LogRecord.loadOwner(logRecord);
                f0();
            }
            if (logRecord.hasTimestamp()) {
                setTimestamp(logRecord.getTimestamp());
            }
            if (logRecord.hasLevel()) {
                setLevel(logRecord.getLevel());
            }
            if (logRecord.hasDetail()) {
                this.presenceBits |= 64;
                this.detail = LogRecord.loadDetail(logRecord);
                f0();
            }
            Q(logRecord.i);
            f0();
            return this;
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws IOException {
            return H(codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder H(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws IOException {
            // Parses a whole LogRecord with PARSER and merges it in, so fields read from the
            // stream overwrite existing ones and all others stay. On an e2.x_2, e.a() is taken as
            // a LogRecord and merged before the exception from e.n() propagates; any other failure
            // leaves partial null and is rethrown unchanged.
            LogRecord partial = null;
            try {
                try {
                    LogRecord parsed = (LogRecord) LogRecord.PARSER.e(codedInputStream, extensionRegistryLite);
                    // A null result leaves the builder unchanged.
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                } catch (e2.x_2 e) {
                    partial = (LogRecord) e.a();
                    throw e.n();
                }
            } catch (Throwable th) {
                // Keep whatever was read before the failure.
                if (partial != null) {
                    mergeFrom(partial);
                }
                throw th;
            }
        }

        @Override
        public Builder B(e2.H_2 message) {
            // A LogRecord is merged field by field through mergeFrom; any other message goes to
            // the superclass's B.
            if (message instanceof LogRecord) {
                return mergeFrom((LogRecord) message);
            }
            super.B(message);
            return this;
        }

        @Override
        public final Builder Q(e2.c0_2 unknownFieldSet) {
            return (Builder) super.d0(unknownFieldSet);
        }

        @Override
        public Builder b(e2.k_2.g_2 fieldDescriptor, Object obj) {
            return (Builder) super.g0(fieldDescriptor, obj);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFieldSet) {
            return h0(unknownFieldSet);
        }

        public Builder setLevel(SchemaLoader.FileType attachmentKind) {
            // getClass() throws NullPointerException on a null argument before any state changes.
            attachmentKind.getClass();
            this.presenceBits |= 32;
            this.level = attachmentKind.a();
            f0();
            return this;
        }

        /**
         * Any long is accepted, including 0 and negatives; because bit 16 is set, even 0 is then
         * reported by hasTimestamp and written out.
         */
        public Builder setTimestamp(long j) {
            this.presenceBits |= 16;
            this.timestamp = j;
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
    }

    /**
     * Used by d(); text fields stay null until d() stores every one of them.
     */
    private LogRecord(e2.u_2.b_2 builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Default-valued record; the stream constructor runs this first, so each field not read from
     * the input keeps "" or 0.
     */
    private LogRecord() {
        this.memoizedIsInitialized = (byte) -1;
        this.label = "";
        this.source = "";
        this.target = "";
        this.owner = "";
        this.level = 0;
        this.detail = "";
    }

    /**
     * Reads tags until tag 0, or until e0 returns false for a tag not listed. Tags follow the
     * protocol-buffer rule tag = field number × 8 + wire type: 10 is field 1 with type 2
     * (length-delimited), 40 is field 5 with type 0 (varint), 58 is field 7 with type 2. A
     * repeated tag overwrites the earlier value. Text stays as raw e2.g_2 until a getter decodes
     * it.
     */
    private LogRecord(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
        this();
        // A null registry is rejected before anything is read.
        if (extensionRegistryLite == null) {
            throw new NullPointerException();
        }
        e2.c0_2.b_2 unknownFieldsBuilder = e2.c0_2.C();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = codedInputStream.H();
                    if (tag != 0) {
                        if (tag == 10) {
                            e2.g_2 bytes = codedInputStream.p();
                            this.presenceBits |= 1;
                            this.label = bytes;
                        } else if (tag == 18) {
                            e2.g_2 bytes = codedInputStream.p();
                            this.presenceBits |= 2;
                            this.source = bytes;
                        } else if (tag == 26) {
                            e2.g_2 bytes = codedInputStream.p();
                            this.presenceBits |= 4;
                            this.target = bytes;
                        } else if (tag == 34) {
                            e2.g_2 bytes = codedInputStream.p();
                            this.presenceBits |= 8;
                            this.owner = bytes;
                        } else if (tag == 40) {
                            this.presenceBits |= 16;
                            this.timestamp = codedInputStream.x();
                        } else if (tag == 48) {
                            // Tag 48 is field 6 as a varint. A number that FileType.valueOf does
                            // not know is added to unknownFieldsBuilder under field 6, while level
                            // and bit 32 keep whatever state they had before.
                            int rawValue = codedInputStream.r();
                            // Unrecognised enum numbers are kept as unknown fields.
                            if (SchemaLoader.FileType.valueOf(rawValue) == null) {
                                unknownFieldsBuilder.P(6, rawValue);
                            } else {
                                this.presenceBits |= 32;
                                this.level = rawValue;
                            }
                        } else if (tag == 58) {
                            e2.g_2 bytes = codedInputStream.p();
                            this.presenceBits |= 64;
                            this.detail = bytes;
                        } else if (!e0(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                } catch (e2.x_2 e) {
                    // Each failure leaves as an e2.x_2 passed through k(this); an e2.b0_2 is first
                    // converted through a(), and a plain IOException through the e2.x_2
                    // constructor.
                    throw e.k(this);
                } catch (e2.b0_2 uninitializedException) {
                    throw uninitializedException.a().k(this);
                } catch (IOException ioException) {
                    throw new e2.x_2(ioException).k(this);
                }
            } catch (Throwable th) {
                // Even on failure, what unknownFieldsBuilder collected is stored in i and Y() runs
                // before rethrowing, the same two finishing steps as a successful parse.
                this.i = unknownFieldsBuilder.a();
                Y();
                throw th;
            }
        }
        this.i = unknownFieldsBuilder.a();
        Y();
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ImageProto.getLogRecordDescriptor();
    }

    public static Builder newBuilder() {
        // c() on the default instance gives a fresh Builder with nothing copied.
        return defaultInstance.c();
    }

    public static Builder newBuilderFrom(LogRecord logRecord) {
        return defaultInstance.c().mergeFrom(logRecord);
    }

    public static LogRecord getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Package-level accessors through which Builder.d() and mergeFrom reach the private fields;
     * values move as stored, String or e2.g_2, without decoding.
     */
    static void storePresenceBits(LogRecord logRecord, int i) {
        logRecord.presenceBits = i;
    }

    static Object loadOwner(LogRecord logRecord) {
        return logRecord.owner;
    }

    static void storeOwner(LogRecord logRecord, Object obj) {
        logRecord.owner = obj;
    }

    static Object loadSource(LogRecord logRecord) {
        return logRecord.source;
    }

    static void storeSource(LogRecord logRecord, Object obj) {
        logRecord.source = obj;
    }

    static void storeLevel(LogRecord logRecord, int i) {
        logRecord.level = i;
    }

    static Object loadLabel(LogRecord logRecord) {
        return logRecord.label;
    }

    static void storeLabel(LogRecord logRecord, Object obj) {
        logRecord.label = obj;
    }

    static void storeTimestamp(LogRecord logRecord, long j) {
        logRecord.timestamp = j;
    }

    static Object loadDetail(LogRecord logRecord) {
        return logRecord.detail;
    }

    static void storeDetail(LogRecord logRecord, Object obj) {
        logRecord.detail = obj;
    }

    static Object loadTarget(LogRecord logRecord) {
        return logRecord.target;
    }

    static void storeTarget(LogRecord logRecord, Object obj) {
        logRecord.target = obj;
    }

    @Override
    public LogRecord k() {
        return defaultInstance;
    }

    /**
     * A String already in the field is returned as is. Otherwise the e2.g_2 is converted with U(),
     * and the String is written back only when G() is true, so later calls return it directly;
     * when G() is false each call converts again. getLabel, getDetail, getTarget and getOwner
     * follow the same steps for their fields.
     */
    public String getSource() {
        Object obj = this.source;
        if (obj instanceof String) {
            return (String) obj;
        }
        e2.g_2 byteString = (e2.g_2) obj;
        String str = byteString.U();
        if (byteString.G()) {
            this.source = str;
        }
        return str;
    }

    /**
     * A stored number that FileType.valueOf does not recognise is reported as GENERIC rather than
     * null.
     */
    public SchemaLoader.FileType getLevel() {
        SchemaLoader.FileType kind = SchemaLoader.FileType.valueOf(this.level);
        return kind == null ? SchemaLoader.FileType.GENERIC : kind;
    }

    public String getLabel() {
        Object obj = this.label;
        if (obj instanceof String) {
            return (String) obj;
        }
        e2.g_2 byteString = (e2.g_2) obj;
        String str = byteString.U();
        if (byteString.G()) {
            this.label = str;
        }
        return str;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getDetail() {
        Object obj = this.detail;
        if (obj instanceof String) {
            return (String) obj;
        }
        e2.g_2 byteString = (e2.g_2) obj;
        String str = byteString.U();
        if (byteString.G()) {
            this.detail = str;
        }
        return str;
    }

    public String getTarget() {
        Object obj = this.target;
        if (obj instanceof String) {
            return (String) obj;
        }
        e2.g_2 byteString = (e2.g_2) obj;
        String str = byteString.U();
        if (byteString.G()) {
            this.target = str;
        }
        return str;
    }

    /**
     * Each has-method tests a single presenceBits bit; the mapping is listed at that field.
     */
    public boolean hasOwner() {
        return (this.presenceBits & 8) != 0;
    }

    public boolean hasSource() {
        return (this.presenceBits & 2) != 0;
    }

    public boolean hasLevel() {
        return (this.presenceBits & 32) != 0;
    }

    public boolean hasLabel() {
        return (this.presenceBits & 1) != 0;
    }

    public boolean hasTimestamp() {
        return (this.presenceBits & 16) != 0;
    }

    public boolean hasDetail() {
        return (this.presenceBits & 64) != 0;
    }

    public boolean hasTarget() {
        return (this.presenceBits & 4) != 0;
    }

    @Override
    public final e2.c0_2 n() {
        return this.i;
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ImageProto.getLogRecordFieldAccessorTable().d(LogRecord.class, Builder.class);
    }

    @Override
    protected Builder b0(e2.u_2.c_2 builderParent) {
        return new Builder(builderParent);
    }

    @Override
    public Builder c() {
        // The default instance yields a plain new Builder; any other record yields a Builder
        // loaded through mergeFrom, so only its set fields are copied.
        return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder p() {
        // Returns an empty builder whatever this record holds, unlike c().
        return newBuilder();
    }

    @Override
    public final boolean w() {
        // In the code here the check cannot fail, so the first call stores 1 and returns true;
        // false comes only if memoizedIsInitialized already holds 0.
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
    public int j() {
        // The total is cached in h; -1 there means no size is cached yet. Only fields with their
        // bit set count, under the same field numbers 1 to 7 that the stream constructor reads,
        // and the size of i is added last.
        int memoized = this.h;
        if (memoized != -1) {
            return memoized;
        }
        // Text fields are sized through e2.u_2.M, which receives the stored object whether it is a
        // String or an e2.g_2.
        int size = (this.presenceBits & 1) != 0 ? e2.u_2.M(1, this.label) : 0;
        if ((this.presenceBits & 2) != 0) {
            size += e2.u_2.M(2, this.source);
        }
        if ((this.presenceBits & 4) != 0) {
            size += e2.u_2.M(3, this.target);
        }
        if ((this.presenceBits & 8) != 0) {
            size += e2.u_2.M(4, this.owner);
        }
        if ((this.presenceBits & 16) != 0) {
            size += e2.i_2.x(5, this.timestamp);
        }
        if ((this.presenceBits & 32) != 0) {
            size += e2.i_2.l(6, this.level);
        }
        if ((this.presenceBits & 64) != 0) {
            size += e2.u_2.M(7, this.detail);
        }
        int total = size + this.i.j();
        this.h = total;
        return total;
    }

    @Override
    public void t(e2.i_2 codedOutputStream) throws IOException {
        // Writes fields in number order 1 to 7, each only when its bit is set, then i; the fields
        // written are exactly those j() counts.
        if ((this.presenceBits & 1) != 0) {
            e2.u_2.i0(codedOutputStream, 1, this.label);
        }
        if ((this.presenceBits & 2) != 0) {
            e2.u_2.i0(codedOutputStream, 2, this.source);
        }
        if ((this.presenceBits & 4) != 0) {
            e2.u_2.i0(codedOutputStream, 3, this.target);
        }
        if ((this.presenceBits & 8) != 0) {
            e2.u_2.i0(codedOutputStream, 4, this.owner);
        }
        if ((this.presenceBits & 16) != 0) {
            codedOutputStream.y0(5, this.timestamp);
        }
        if ((this.presenceBits & 32) != 0) {
            // Level is written as its raw number, with no FileType lookup.
            codedOutputStream.m0(6, this.level);
        }
        if ((this.presenceBits & 64) != 0) {
            e2.u_2.i0(codedOutputStream, 7, this.detail);
        }
        this.i.t(codedOutputStream);
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares field by field: the has-states must match, and values are compared only where
        // both have the field, so records differing only in an unset field's value are equal. Text
        // is compared as decoded Strings, level as raw numbers, and i last. A non-LogRecord
        // argument falls back to the superclass's equals.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogRecord)) {
            return super.equals(obj);
        }
        LogRecord logRecord = (LogRecord) obj;
        if (hasLabel() != logRecord.hasLabel()) {
            return false;
        }
        if (hasLabel() && !getLabel().equals(logRecord.getLabel())) {
            return false;
        }
        if (hasSource() != logRecord.hasSource()) {
            return false;
        }
        if (hasSource() && !getSource().equals(logRecord.getSource())) {
            return false;
        }
        if (hasTarget() != logRecord.hasTarget()) {
            return false;
        }
        if (hasTarget() && !getTarget().equals(logRecord.getTarget())) {
            return false;
        }
        if (hasOwner() != logRecord.hasOwner()) {
            return false;
        }
        if (hasOwner() && !getOwner().equals(logRecord.getOwner())) {
            return false;
        }
        if (hasTimestamp() != logRecord.hasTimestamp()) {
            return false;
        }
        if (hasTimestamp() && getTimestamp() != logRecord.getTimestamp()) {
            return false;
        }
        if (hasLevel() != logRecord.hasLevel()) {
            return false;
        }
        // Level is compared by its stored number, not through getLevel.
        if ((hasLevel() && this.level != logRecord.level) || hasDetail() != logRecord.hasDetail()) {
            return false;
        }
        if (!hasDetail() || getDetail().equals(logRecord.getDetail())) {
            return this.i.equals(logRecord.i);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Cached in g; 0 there means not cached, so a record whose hash works out to 0 is
        // recomputed on every call. Each set field mixes in its field number and value, in order 1
        // to 7, and the same decoded values equals compares, with i mixed in last.
        int memoized = this.g;
        if (memoized != 0) {
            return memoized;
        }
        int hash = getDescriptor().hashCode() + 779;
        if (hasLabel()) {
            hash = (((hash * 37) + 1) * 53) + getLabel().hashCode();
        }
        if (hasSource()) {
            hash = (((hash * 37) + 2) * 53) + getSource().hashCode();
        }
        if (hasTarget()) {
            hash = (((hash * 37) + 3) * 53) + getTarget().hashCode();
        }
        if (hasOwner()) {
            hash = (((hash * 37) + 4) * 53) + getOwner().hashCode();
        }
        if (hasTimestamp()) {
            hash = (((hash * 37) + 5) * 53) + e2.w_2.h(getTimestamp());
        }
        if (hasLevel()) {
            hash = (((hash * 37) + 6) * 53) + this.level;
        }
        if (hasDetail()) {
            hash = (((hash * 37) + 7) * 53) + getDetail().hashCode();
        }
        int result = (hash * 29) + this.i.hashCode();
        this.g = result;
        return result;
    }

    /**
     * Same convert-and-cache steps as getSource, applied to owner.
     */
    public String getOwner() {
        Object obj = this.owner;
        if (obj instanceof String) {
            return (String) obj;
        }
        e2.g_2 byteString = (e2.g_2) obj;
        String str = byteString.U();
        if (byteString.G()) {
            this.owner = str;
        }
        return str;
    }
}
