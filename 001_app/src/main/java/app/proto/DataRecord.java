/*
 * Holds one record made of a name, a version, two repeated lists and a nested ListPayload, filled
 * either from input through PARSER or through the nested Builder, and written out by t(). Parsing
 * runs in the private constructor that PARSER calls: it builds new lists only when entries arrive
 * and passes them through s() at the end. The Builder collects values from setters and mergeFrom,
 * then d() or a() copy its state into a new record through the static setters. Presence of name,
 * version and settings is kept in bitField0 bits 1, 2 and 4. The serialized size and the hash are
 * computed on first use and reused afterwards.
 */
package app.proto;

import java.io.IOException;

public final class DataRecord extends e2.u_2 implements e2.K_2 {
    /**
     * Each parse builds a fresh record through the private parsing constructor, and the registry
     * passed in must not be null.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public DataRecord e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new DataRecord(input, extensionRegistry);
        }
    };
    /**
     * Shared empty record: getDefaultInstance and k() return it, and newBuilder starts from it.
     */
    private static final DataRecord DEFAULT_INSTANCE = new DataRecord();
    /**
     * Presence bits of the record: 1 for name, 2 for version, 4 for settings; hasName, hasVersion
     * and hasSettings test them.
     */
    private int bitField0;
    /**
     * Holds -1 until w() first runs, then 1.
     */
    private byte memoizedIsInitialized;

    private e2.C_2 labels_;
    private e2.C_2 tags_;
    /**
     * Holds either a String or undecoded e2.g_2 bytes; getName may replace the bytes with the
     * decoded String.
     */
    private volatile Object name_;
    private RecordProtos.ListPayload settings_;

    /**
     * Meaningful only while bit 2 of bitField0 is set; otherwise it stays 0.
     */
    private int version_;

    /**
     * Used by Builder.d(), which then fills the fields through the static setters below.
     */
    private DataRecord(e2.u_2.b_2 builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Empty state used by the default instance and as the starting point of parsing: an empty name
     * and the shared starting list e2.B_2.j for both lists.
     */
    private DataRecord() {
        this.memoizedIsInitialized = (byte) -1;
        this.name_ = "";
        this.tags_ = e2.B_2.j;
        this.labels_ = e2.B_2.j;
    }

    private DataRecord(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        // rejects a null registry
        extensionRegistry.getClass();
        // Local bits 4 and 8 record that tags_ and labels_ were replaced by new lists during this
        // parse; they are separate from bitField0.
        int mutableBits = 0;
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        boolean done = false;
        try {
            // Loops until a 0 tag, or until e0 rejects a tag; each known tag fills the field
            // handled in its branch.
            while (!done) {
                int tag = input.H();
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    // Tag 10 stores the name as raw bytes; turning them into text waits until
                    // getName.
                    e2.g_2 bytes = input.p();
                    this.bitField0 = 1 | this.bitField0;
                    this.name_ = bytes;
                } else if (tag == 16) {
                    // Tag 16 sets the version together with its presence bit 2.
                    this.bitField0 |= 2;
                    this.version_ = input.w();
                } else if (tag == 26) {
                    e2.g_2 bytes = input.p();
                    // Tags 26 and 34 append to tags_ and labels_; the first entry of each replaces
                    // the shared starting list with a new one, so the shared list is never
                    // changed.
                    if ((mutableBits & 4) == 0) {
                        this.tags_ = new e2.B_2();
                        mutableBits |= 4;
                    }
                    this.tags_.p(bytes);
                } else if (tag == 34) {
                    e2.g_2 bytes = input.p();
                    if ((mutableBits & 8) == 0) {
                        this.labels_ = new e2.B_2();
                        mutableBits |= 8;
                    }
                    this.labels_.p(bytes);
                } else if (tag == 42) {
                    // Tag 42 may appear more than once: when settings were already read, a builder
                    // is made from the earlier value and the newly parsed value is merged into it.
                    RecordProtos.ListPayload.Builder subBuilder = null;
                    if ((this.bitField0 & 4) != 0) {
                        subBuilder = this.settings_.c();
                    }
                    this.settings_ = ((RecordProtos.ListPayload) input.y(RecordProtos.ListPayload.PARSER, extensionRegistry));
                    if (subBuilder != null) {
                        subBuilder.mergeFrom(this.settings_);
                        this.settings_ = subBuilder.d();
                    }
                    this.bitField0 = (this.bitField0 | 4);
                } else if (!e0(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (e2.x_2 e) {
            // Each failure path throws an e2.x_2 built with k(this), so callers see one exception
            // type.
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.x_2(e).k(this);
        } finally {
            // Runs on success and failure alike: only lists created during this parse go through
            // s(), then i is set from unknownFields and Y() is called.
            if ((mutableBits & 4) != 0) {
                this.tags_ = this.tags_.s();
            }
            if ((mutableBits & 8) != 0) {
                this.labels_ = this.labels_.s();
            }
            this.i = unknownFields.a();
            Y();
        }
    }

    /**
     * Package-level accessors that let the Builder read and write this record's private fields;
     * d() uses the setters and mergeFrom uses the getters.
     */
    static e2.C_2 labelsOf(DataRecord record)
    {
        return record.labels_;
    }

    static void setNameOf(DataRecord record, Object name)
    {
        record.name_ = name;
        return;
    }

    static void setLabelsOf(DataRecord record, e2.C_2 labels)
    {
        record.labels_ = labels;
        return;
    }

    static void setVersionOf(DataRecord record, int version)
    {
        record.version_ = version;
        return;
    }

    static Object nameOf(DataRecord record)
    {
        return record.name_;
    }

    static void setBitFieldOf(DataRecord record, int bits)
    {
        record.bitField0 = bits;
        return;
    }

    static e2.C_2 tagsOf(DataRecord record)
    {
        return record.tags_;
    }

    static void setTagsOf(DataRecord record, e2.C_2 tags)
    {
        record.tags_ = tags;
        return;
    }

    static void setSettingsOf(DataRecord record, RecordProtos.ListPayload settings)
    {
        record.settings_ = settings;
        return;
    }

    public static DataRecord getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor()
    {
        return RecordProtos.getSearchQueryType();
    }

    /**
     * Calling c() on the default instance skips the merge and returns an empty builder.
     */
    public static DataRecord.Builder newBuilder()
    {
        return DEFAULT_INSTANCE.c();
    }

    /**
     * Starts from an empty builder and merges the prototype's present fields into it.
     */
    public static DataRecord.Builder newBuilderFrom(DataRecord prototype)
    {
        return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    /**
     * Name, version and settings must agree on presence before their values are compared, so a
     * version set to 0 differs from an unset version; both lists and i are always compared in
     * full.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) {
            return true;
        }
        // Objects of any other type fall back to super.equals.
        if (!(obj instanceof DataRecord)) {
            return super.equals(obj);
        }
        DataRecord other = (DataRecord) obj;
        if (this.hasName() != other.hasName()) {
            return false;
        }
        if ((this.hasName()) && (!this.getName().equals(other.getName()))) {
            return false;
        }
        if (this.hasVersion() != other.hasVersion()) {
            return false;
        }
        if ((this.hasVersion()) && (this.getVersion() != other.getVersion())) {
            return false;
        }
        if (!this.getTagsList().equals(other.getTagsList())) {
            return false;
        }
        if (!this.getLabelsList().equals(other.getLabelsList())) {
            return false;
        }
        if (this.hasSettings() != other.hasSettings()) {
            return false;
        }
        if ((this.hasSettings()) && (!this.getSettings().equals(other.getSettings()))) {
            return false;
        }
        if (!this.i.equals(other.i)) {
            return false;
        }
        return true;
    }

    @Override
    public DataRecord k()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * A String is returned as is; bytes are turned into text through U() on each call until the
     * cache step below stores the result.
     */
    public String getName()
    {
        String value;
        Object ref = this.name_;
        if (!(ref instanceof String)) {
            e2.g_2 bytes = ((e2.g_2) ref);
            value = bytes.U();
            // cache the decoded text only when the bytes are valid UTF-8
            if (bytes.G()) {
                this.name_ = value;
            }
        } else {
            value = ((String) ref);
        }
        return value;
    }

    /**
     * Never returns null: unset settings read as the ListPayload default instance.
     */
    public RecordProtos.ListPayload getSettings()
    {
        RecordProtos.ListPayload value = this.settings_;
        if (value == null) {
            value = RecordProtos.ListPayload.getDefaultInstance();
        }
        return value;
    }

    public int getTagsCount()
    {
        return this.tags_.size();
    }

    /**
     * Returns the field itself, so callers share the record's list.
     */
    public e2.S_2 getTagsList()
    {
        return this.tags_;
    }

    /**
     * Returns 0 when no version was set; use hasVersion to tell 0 apart from absent.
     */
    public int getVersion()
    {
        return this.version_;
    }

    public boolean hasName()
    {
        return (this.bitField0 & 1) != 0;
    }

    public boolean hasSettings()
    {
        return (this.bitField0 & 4) != 0;
    }

    public boolean hasVersion()
    {
        return (this.bitField0 & 2) != 0;
    }

    /**
     * Stored in g once computed, with 0 meaning not yet computed, so a result of exactly 0 is
     * recomputed on every call. Each present field mixes in as hash = (hash*37 + field number)*53
     * + field hash: with only version 7 set and H = 779 + descriptor hash, the result is ((H*37 +
     * 2)*53 + 7)*29 + i.hashCode(), wrapping on int overflow.
     */
    @Override
    public int hashCode()
    {
        int hash = this.g;
        if (hash == 0) {
            hash = (779 + DataRecord.getDescriptor().hashCode());
            if (this.hasName()) {
                hash = (((hash * 37) + 1) * 53);
                hash += this.getName().hashCode();
            }
            if (this.hasVersion()) {
                hash = (((hash * 37) + 2) * 53);
                hash += this.getVersion();
            }
            // Lists take part only when non-empty, which matches equals, where two empty lists
            // compare equal.
            if (this.getTagsCount() > 0) {
                hash = (((hash * 37) + 3) * 53);
                hash += this.getTagsList().hashCode();
            }
            if (this.getLabelsCount() > 0) {
                hash = (((hash * 37) + 4) * 53);
                hash += this.getLabelsList().hashCode();
            }
            if (this.hasSettings()) {
                hash = (((hash * 37) + 5) * 53);
                hash += this.getSettings().hashCode();
            }
            hash = ((hash * 29) + this.i.hashCode());
            this.g = hash;
        }
        return hash;
    }

    @Override
    public DataRecord.Builder p()
    {
        return DataRecord.newBuilder();
    }

    @Override
    protected DataRecord.Builder b0(e2.u_2.c_2 parent)
    {
        return new DataRecord.Builder(parent);
    }

    /**
     * The default instance yields a plain new builder; any other record yields a builder
     * pre-filled through mergeFrom.
     */
    @Override
    public DataRecord.Builder c()
    {
        DataRecord.Builder builder;
        if (this != DEFAULT_INSTANCE) {
            builder = new DataRecord.Builder().mergeFrom(this);
        } else {
            builder = new DataRecord.Builder();
        }
        return builder;
    }

    public int getLabelsCount()
    {
        return this.labels_.size();
    }

    public e2.S_2 getLabelsList()
    {
        return this.labels_;
    }

    /**
     * Stored in h once computed, with -1 meaning not yet computed. Name, version and settings
     * count only when their bit is set; each list adds its entries' summed sizes plus one per
     * entry, so three tags add their own sizes plus 3. i.j() is added last.
     */
    @Override
    public int j()
    {
        int size = this.h;
        if (size == -1) {
            size = 0;
            if ((this.bitField0 & 1) != 0) {
                size = (0 + e2.u_2.M(1, this.name_));
            }
            if ((this.bitField0 & 2) != 0) {
                size += e2.i_2.v(2, this.version_);
            }
            int tagsSize = 0;
            int index = 0;
            while (index < this.tags_.size()) {
                tagsSize += e2.u_2.N(this.tags_.t(index));
                index++;
            }
            size = ((size + tagsSize) + this.getTagsList().size());
            int labelsSize = 0;
            index = 0;
            while (index < this.labels_.size()) {
                labelsSize += e2.u_2.N(this.labels_.t(index));
                index++;
            }
            size = ((size + labelsSize) + this.getLabelsList().size());
            if ((this.bitField0 & 4) != 0) {
                size += e2.i_2.E(5, this.getSettings());
            }
            size += this.i.j();
            this.h = size;
        }
        return size;
    }

    @Override
    public final e2.c0_2 n()
    {
        return this.i;
    }

    /**
     * Looks up the same accessor table as Builder.Z(), keyed by both classes.
     */
    @Override
    protected e2.u_2.f_2 V()
    {
        return RecordProtos.getSearchQueryFields().d(DataRecord.class, DataRecord.Builder.class);
    }

    /**
     * memoizedIsInitialized is only ever set to -1 or 1 in this class, so the first call stores 1
     * and every call returns true.
     */
    @Override
    public final boolean w()
    {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in number order 1 to 5, each list entry as its own field 3 or 4 item, then i;
     * name, version and settings are written only when their bit is set.
     */
    @Override
    public void t(e2.i_2 output) throws IOException
    {
        if ((this.bitField0 & 1) != 0) {
            e2.u_2.i0(output, 1, this.name_);
        }
        if ((this.bitField0 & 2) != 0) {
            output.w0(2, this.version_);
        }
        int tagIndex = 0;
        while (tagIndex < this.tags_.size()) {
            e2.u_2.i0(output, 3, this.tags_.t(tagIndex));
            tagIndex++;
        }
        int labelIndex = 0;
        while (labelIndex < this.labels_.size()) {
            e2.u_2.i0(output, 4, this.labels_.t(labelIndex));
            labelIndex++;
        }
        if ((this.bitField0 & 4) != 0) {
            output.A0(5, this.getSettings());
        }
        this.i.t(output);
        return;
    }

    @Override
    public e2.O_2 v()
    {
        return PARSER;
    }

    /**
     * Mutable counterpart of DataRecord: bits 1 and 2 mark name and version, 4 and 8 mark tags_
     * and labels_ as copies owned by this builder, and 0x10 marks settings, which d() maps to
     * record bit 4.
     */
    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
        private int bitField0;
        private int version_;
        private RecordProtos.ListPayload settings_;
        /**
         * Once created, this holds the settings instead of settings_, which is then null; every
         * settings read and merge checks it first.
         */
        private e2.V_2 settingsBuilder_;
        private Object name_ = "";
        /**
         * Both lists start as the shared starting list; the ensure methods copy them before the
         * first change.
         */
        private e2.C_2 tags_ = e2.B_2.j;
        private e2.C_2 labels_ = e2.B_2.j;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * Copy on write: a list that may be shared with a record or another builder is copied into
         * a new e2.B_2 before it is changed, and the bit keeps it from being copied twice.
         */
        private void ensureLabelsIsMutable() {
            if ((bitField0 & 8) == 0) {
                labels_ = new e2.B_2(labels_);
                bitField0 |= 8;
            }
        }

        private void ensureTagsIsMutable() {
            if ((bitField0 & 4) == 0) {
                tags_ = new e2.B_2(tags_);
                bitField0 |= 4;
            }
        }

        /**
         * Created lazily from the current settings value; settings_ is then cleared so the field
         * builder is the only holder.
         */
        private e2.V_2 getSettingsFieldBuilder() {
            if (settingsBuilder_ == null) {
                settingsBuilder_ = new e2.V_2(getSettings(), X(), c0());
                settings_ = null;
            }
            return settingsBuilder_;
        }

        private void maybeForceBuilderInitialization() {
            // creates the nested field builder up front when the runtime flag asks for it
            if (e2.u_2.j) {
                getSettingsFieldBuilder();
            }
        }

        public Builder setVersion(int value) {
            bitField0 |= 2;
            version_ = value;
            f0();
            return this;
        }

        public Builder setName(String value) {
            // rejects a null name
            value.getClass();
            bitField0 |= 1;
            name_ = value;
            f0();
            return this;
        }

        @Override
        public final Builder h0(e2.c0_2 unknownFields) {
            return (Builder) super.h0(unknownFields);
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return RecordProtos.getSearchQueryFields().d(DataRecord.class, Builder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return RecordProtos.getSearchQueryType();
        }

        /**
         * Makes tags_ an owned copy first, so records built earlier keep their lists unchanged.
         */
        public Builder addAllTags(Iterable values) {
            ensureTagsIsMutable();
            e2.b_2.a_2.x(values, tags_);
            f0();
            return this;
        }

        @Override
        public Builder h(e2.k_2.g_2 field, Object value) {
            return (Builder) super.T(field, value);
        }

        /**
         * Same as d(), but throws when result.w() is false.
         */
        @Override
        public DataRecord a() {
            DataRecord result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        /**
         * tags_ and labels_ go through s() and lose their owned bit, so the record and this
         * builder share them and the next builder change copies first. Settings come from
         * settingsBuilder_ when it exists, otherwise from settings_.
         */
        @Override
        public DataRecord d() {
            DataRecord result = new DataRecord(this);
            int fromBits = this.bitField0;
            int toBits;
            if ((fromBits & 1) != 0) {
                toBits = 1;
            } else {
                toBits = 0;
            }
            DataRecord.setNameOf(result, name_);
            if ((fromBits & 2) != 0) {
                DataRecord.setVersionOf(result, version_);
                toBits |= 2;
            }
            if ((this.bitField0 & 4) != 0) {
                tags_ = tags_.s();
                this.bitField0 &= ~4;
            }
            DataRecord.setTagsOf(result, tags_);
            if ((this.bitField0 & 8) != 0) {
                labels_ = labels_.s();
                this.bitField0 &= ~8;
            }
            DataRecord.setLabelsOf(result, labels_);
            if ((fromBits & 0x10) != 0) {
                e2.V_2 builder = this.settingsBuilder_;
                if (builder == null) {
                    DataRecord.setSettingsOf(result, settings_);
                } else {
                    DataRecord.setSettingsOf(result, (RecordProtos.ListPayload) builder.b());
                }
                toBits |= 4;
            }
            // Only name, version and settings bits reach the record; the list ownership bits stay
            // in the builder.
            DataRecord.setBitFieldOf(result, toBits);
            e0();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.U();
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) throws IOException {
            return H(input, extensionRegistry);
        }

        @Override
        public DataRecord k() {
            return DataRecord.getDefaultInstance();
        }

        /**
         * Reads through the field builder when one exists; otherwise returns the default instance
         * when no value is set.
         */
        public RecordProtos.ListPayload getSettings() {
            e2.V_2 builder = this.settingsBuilder_;
            if (builder == null) {
                RecordProtos.ListPayload value = settings_;
                return value == null ? RecordProtos.ListPayload.getDefaultInstance() : value;
            }
            return (RecordProtos.ListPayload) builder.e();
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        /**
         * Merging the default instance does nothing. A set name or version replaces the builder's;
         * lists are appended, or shared outright when the builder's list is empty; settings are
         * merged rather than replaced; other.i goes through Q.
         */
        public Builder mergeFrom(DataRecord other) {
            if (other == DataRecord.getDefaultInstance()) {
                return this;
            }
            if (other.hasName()) {
                bitField0 |= 1;
                // Copies the raw name object, bytes or String, without decoding it.
                name_ = DataRecord.nameOf(other);
                f0();
            }
            if (other.hasVersion()) {
                setVersion(other.getVersion());
            }
            if (!DataRecord.tagsOf(other).isEmpty()) {
                if (tags_.isEmpty()) {
                    // Shares the other record's list and clears bit 4, so the first later change
                    // copies it.
                    tags_ = DataRecord.tagsOf(other);
                    bitField0 &= ~4;
                } else {
                    ensureTagsIsMutable();
                    tags_.addAll(DataRecord.tagsOf(other));
                }
                f0();
            }
            if (!DataRecord.labelsOf(other).isEmpty()) {
                if (labels_.isEmpty()) {
                    labels_ = DataRecord.labelsOf(other);
                    bitField0 &= ~8;
                } else {
                    ensureLabelsIsMutable();
                    labels_.addAll(DataRecord.labelsOf(other));
                }
                f0();
            }
            if (other.hasSettings()) {
                mergeSettings(other.getSettings());
            }
            Q(other.i);
            f0();
            return this;
        }

        /**
         * Parses a whole record and merges it in; on failure the finally block still merges the
         * partial record taken from e.a() before e.n() is thrown.
         */
        @Override
        public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) throws IOException {
            DataRecord parsedMessage = null;
            try {
                parsedMessage = (DataRecord) DataRecord.PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
                // keep whatever was read before the failure
                parsedMessage = (DataRecord) e.a();
                throw e.n();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public final boolean w() {
            return true;
        }

        /**
         * A DataRecord takes the typed mergeFrom path; any other message goes to super.B.
         */
        @Override
        public Builder B(e2.H_2 other) {
            if (other instanceof DataRecord) {
                return mergeFrom((DataRecord) other);
            }
            super.B(other);
            return this;
        }

        /**
         * When settings are already present and not the default, the value is merged into a copy
         * built from them; otherwise it replaces them, so merging into an empty builder keeps the
         * passed object itself. Bit 0x10 is set in both cases.
         */
        public Builder mergeSettings(RecordProtos.ListPayload value) {
            e2.V_2 builder = this.settingsBuilder_;
            if (builder == null) {
                if ((bitField0 & 0x10) != 0 && settings_ != null && settings_ != RecordProtos.ListPayload.getDefaultInstance()) {
                    settings_ = RecordProtos.ListPayload.newBuilder(settings_).mergeFrom(value).d();
                } else {
                    settings_ = value;
                }
                f0();
            } else {
                builder.f(value);
            }
            bitField0 |= 0x10;
            return this;
        }

        @Override
        public final Builder Q(e2.c0_2 unknownFields) {
            return (Builder) super.d0(unknownFields);
        }

        @Override
        public Builder b(e2.k_2.g_2 field, Object value) {
            return (Builder) super.g0(field, value);
        }
    }
}
