/*
 * Holds one protocol-buffer message and parses, sizes, writes, hashes and compares it. Its
 * optional fields are two longs, a nested header message, a string and a nested meta message. Its
 * repeated fields are a string list, five lists of nested messages and a list of enum numbers.
 * Bytes enter through PARSER, which runs the private stream constructor: it reads tags until zero,
 * fills the fields and, in a finally block, freezes every list it created. writeTo calls
 * getSerializedSize first, because the packed enum length is stored there. Builder has its own
 * presence and ownership bits, and d() turns them into the message's bitField when it hands its
 * lists to the built message.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Profile extends e2.u_2 implements e2.MessageOrBuilder {
    /**
     * Turns the Integer numbers stored in kinds into LocationType values for getKindsList. A
     * number that fromNumber does not recognise reads back as UNKNOWN_LOCATION rather than null.
     */
    private static final com.google.protobuf.Internal.ListAdapter.Converter locationConverter;
    /**
     * Shared empty message: no presence bits, empty lists and an empty label. getDefaultInstance,
     * k() and the builders' fallback paths return it, and c() gives a blank Builder for it instead
     * of merging.
     */
    private static final Profile defaultInstance = new Profile();
    /**
     * Each parse builds a new Profile through the stream constructor, so failures surface as the
     * exceptions thrown there.
     */
    public static final e2.Parser PARSER = new e2.AbstractParser() {
        @Override
        public Profile e(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) throws e2.InvalidProtocolBufferException {
            return new Profile(input, extensionRegistry);
        }
    };
    static {
        locationConverter = new com.google.protobuf.Internal.ListAdapter.Converter() {
            @Override
            public Object convert(Object value) {
                return convert((Integer) value);
            }

            public app.proto.LocationProto.LocationType convert(Integer number) {
                app.proto.LocationProto.LocationType locationType = app.proto.LocationProto.LocationType.fromNumber(number);
                return locationType == null ? app.proto.LocationProto.LocationType.UNKNOWN_LOCATION : locationType;
            }
        };
    }
    /**
     * Byte length of the packed kinds payload, without its tag or length prefix. getSerializedSize
     * writes it and writeTo reads it, so it is only valid after a size computation.
     */
    private int kindsMemoizedSerializedSize;
    /**
     * -1 means not yet checked and 1 means initialised; isInitialized stores its answer here.
     */
    private byte memoizedIsInitialized = -1;
    private e2.LazyStringList byteItems;
    private List entries;
    private List groups;
    private List chunks;
    private List records;
    private List blocks;
    /**
     * Holds either a String or the raw ByteString read from the wire, and getLabel decodes bytes
     * on demand. Being volatile, a String cached by one thread is seen by others.
     */
    private volatile Object label;
    /**
     * LocationType numbers kept as Integers; during parsing only numbers that fromNumber accepts
     * are stored here.
     */
    private List kinds;
    private app.proto.Toggle meta;
    /**
     * Presence bits: 1 timestamp, 2 duration, 4 header, 8 label, 0x10 meta. Repeated fields have
     * no bit, and an empty list means absent.
     */
    private int bitField;
    private cache.CacheMessage header;
    private long duration;
    private long timestamp;

    /**
     * Sets every repeated field to an empty list and label to an empty string, so getters never
     * see null. The stream constructor calls this first, so absent fields keep these values.
     */
    private Profile() {
        byteItems = e2.LazyStringArrayList.j;
        entries = Collections.emptyList();
        groups = Collections.emptyList();
        chunks = Collections.emptyList();
        records = Collections.emptyList();
        blocks = Collections.emptyList();
        label = "";
        kinds = Collections.emptyList();
    }

    /**
     * Field values are left to Builder.d(), which assigns every field of the new object right
     * after this constructor returns.
     */
    private Profile(e2.u_2.Builder builder) {
        super(builder);
    }

    /**
     * Each tag is the field number times 8 plus the wire type. For example 154 = 19*8 + 2 is a
     * length-delimited field 19 (header), and 264 = 33*8 + 0 is one unpacked varint of field 33.
     * mutableBits records which lists this parse replaced with its own ArrayList, so only those
     * are frozen in the finally block.
     */
    private Profile(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) throws e2.InvalidProtocolBufferException {
        this();
        // A null registry is refused up front rather than reaching the nested readMessage calls.
        if (extensionRegistry == null) throw new NullPointerException();
        e2.UnknownFieldSet.Builder unknownFieldsBuilder = e2.UnknownFieldSet.newBuilder();
        int mutableBits = 0;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.H();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 16:
                        // For scalars the last occurrence wins: a second tag 16 simply overwrites
                        // timestamp.
                        bitField |= 1;
                        timestamp = input.x();
                        break;
                    case 24:
                        bitField |= 2;
                        duration = input.x();
                        break;
                    case 66: {
                        e2.ByteString bytes = input.readBytes();
                        // The first item replaces the shared empty list with a fresh one, and
                        // later items append to it.
                        if ((mutableBits & 4) == 0) {
                            byteItems = new e2.LazyStringArrayList();
                            mutableBits |= 4;
                        }
                        byteItems.add(bytes);
                        break;
                    }
                    case 154: {
                        cache.CacheMessage.Builder headerBuilder = null;
                        // When field 19 was already seen, the earlier header is kept through
                        // header.c() and the new copy is merged into it instead of replacing it.
                        if ((bitField & 4) != 0) headerBuilder = header.c();

                        header = (cache.CacheMessage) input.readMessage(cache.CacheMessage.PARSER, extensionRegistry);
                        if (headerBuilder != null) {
                            headerBuilder.mergeFrom(header);
                            header = headerBuilder.d();
                        }

                        bitField |= 4;
                        break;
                    }
                    // Every tag 202 appends one PageInfo, and the list is created on the first
                    // one. Tags 218, 226, 234 and 242 follow the same pattern with their own bits.
                    case 202:
                        if ((mutableBits & 0x10) == 0) {
                            entries = new ArrayList<>();
                            mutableBits |= 0x10;
                        }

                        entries.add((app.proto.PageInfo) input.readMessage(app.proto.PageInfo.PARSER, extensionRegistry));
                        break;
                    case 218:
                        if ((mutableBits & 0x20) == 0) {
                            groups = new ArrayList<>();
                            mutableBits |= 0x20;
                        }

                        groups.add((app.proto.PageEntry) input.readMessage(app.proto.PageEntry.PARSER, extensionRegistry));
                        break;
                    case 226:
                        if ((mutableBits & 0x40) == 0) {
                            chunks = new ArrayList<>();
                            mutableBits |= 0x40;
                        }

                        chunks.add((app.proto.Sample) input.readMessage(app.proto.Sample.PARSER, extensionRegistry));
                        break;
                    case 234:
                        if ((mutableBits & 0x80) == 0) {
                            records = new ArrayList<>();
                            mutableBits |= 0x80;
                        }

                        records.add((app.proto.Record) input.readMessage(app.proto.Record.PARSER, extensionRegistry));
                        break;
                    case 242:
                        if ((mutableBits & 0x100) == 0) {
                            blocks = new ArrayList<>();
                            mutableBits |= 0x100;
                        }

                        blocks.add((app.proto.Index) input.readMessage(app.proto.Index.PARSER, extensionRegistry));
                        break;
                    case 258: {
                        e2.ByteString bytes = input.readBytes();
                        bitField |= 8;
                        // The label stays as raw bytes here; getLabel turns it into a String on
                        // first read.
                        label = bytes;
                        break;
                    }
                    case 264: {
                        int rawValue = input.r();
                        // Unrecognised enum numbers are kept as unknown fields.
                        if (app.proto.LocationProto.LocationType.fromNumber(rawValue) == null) {
                            unknownFieldsBuilder.mergeVarintField(33, rawValue);
                            break;
                        }

                        if ((mutableBits & 0x400) == 0) {
                            kinds = new ArrayList<>();
                            mutableBits |= 0x400;
                        }

                        kinds.add(Integer.valueOf(rawValue));
                        break;
                    }
                    case 266: {
                        // Packed form of field 33.
                        int oldLimit = input.n(input.A());
                        while (input.e() > 0) {
                            int rawValue = input.r();
                            if (app.proto.LocationProto.LocationType.fromNumber(rawValue) == null) {
                                unknownFieldsBuilder.mergeVarintField(33, rawValue);
                                continue;
                            }
                            if ((mutableBits & 0x400) == 0) {
                                kinds = new ArrayList<>();
                                mutableBits |= 0x400;
                            }

                            kinds.add(Integer.valueOf(rawValue));
                        }
                        input.m(oldLimit);
                        break;
                    }
                    case 282: {
                        app.proto.Toggle.Builder metaBuilder = null;
                        // Same merge-on-repeat handling as header, for field 35 with presence bit
                        // 0x10.
                        if ((bitField & 0x10) != 0) metaBuilder = meta.c();

                        meta = (app.proto.Toggle) input.readMessage(app.proto.Toggle.PARSER, extensionRegistry);
                        if (metaBuilder != null) {
                            metaBuilder.mergeFrom(meta);
                            meta = metaBuilder.d();
                        }

                        bitField |= 0x10;
                        break;
                    }
                    default:
                        // Any tag not listed above is handed to e0 together with the unknown-field
                        // builder. A false result stops the loop as if tag 0 had been read.
                        if (!e0(input, unknownFieldsBuilder, extensionRegistry, tag)) done = true;
                        break;
                }
            }
        } catch (e2.InvalidProtocolBufferException e) {
            // Every failure leaves this constructor as an InvalidProtocolBufferException; a plain
            // IOException is wrapped first.
            throw e.k(this);
        } catch (e2.UninitializedMessageException e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.InvalidProtocolBufferException(e).k(this);
        } finally {
            // Runs on success and on failure, so even a partly read message has its created lists
            // frozen and i assigned before any exception escapes.
            if ((mutableBits & 4) != 0) byteItems = byteItems.getUnmodifiableView();

            if ((mutableBits & 0x10) != 0) entries = Collections.unmodifiableList(entries);

            if ((mutableBits & 0x20) != 0) groups = Collections.unmodifiableList(groups);

            if ((mutableBits & 0x40) != 0) chunks = Collections.unmodifiableList(chunks);

            if ((mutableBits & 0x80) != 0) records = Collections.unmodifiableList(records);

            if ((mutableBits & 0x100) != 0) blocks = Collections.unmodifiableList(blocks);

            if ((mutableBits & 0x400) != 0) kinds = Collections.unmodifiableList(kinds);

            i = unknownFieldsBuilder.a();
            this.Y();
        }
    }

    public static final e2.Descriptors.Descriptor getDescriptor() {
        return ArchiveProto.getDescriptor();
    }

    public static Profile getDefaultInstance() {
        return defaultInstance;
    }

    public static Builder newBuilder() {
        // newBuilder starts from the default instance, for which c() returns a blank Builder
        // without merging.
        return defaultInstance.c();
    }

    @Override
    public Profile k() {
        return defaultInstance;
    }

    @Override
    protected e2.u_2.FieldAccessorTable V() {
        return ArchiveProto.internalGetFieldAccessorTable().ensureFieldAccessorsInitialized(Profile.class, Builder.class);
    }

    public boolean hasTimestamp() {
        return (bitField & 1) != 0;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean hasDuration() {
        return (bitField & 2) != 0;
    }

    public long getDuration() {
        return duration;
    }

    public int getByteItemsCount() {
        return byteItems.size();
    }

    public e2.ProtocolStringList getByteItemsList() {
        return byteItems;
    }

    public boolean hasHeader() {
        return (bitField & 4) != 0;
    }

    /**
     * An unset header reads as CacheMessage's default instance, never null; hasHeader is what
     * tells absence apart from an empty header.
     */
    public cache.CacheMessage getHeader() {
        cache.CacheMessage header = this.header;
        return header == null ? cache.CacheMessage.getDefaultInstance() : header;
    }

    public int getEntriesCount() {
        return entries.size();
    }

    public List getEntriesList() {
        return entries;
    }

    public int getGroupsCount() {
        return groups.size();
    }

    public List getGroupsList() {
        return groups;
    }

    public int getChunksCount() {
        return chunks.size();
    }

    public List getChunksList() {
        return chunks;
    }

    public int getRecordsCount() {
        return records.size();
    }

    public List getRecordsList() {
        return records;
    }

    public int getBlocksCount() {
        return blocks.size();
    }

    public List getBlocksList() {
        return blocks;
    }

    public boolean hasLabel() {
        return (bitField & 8) != 0;
    }

    /**
     * The first call on wire bytes decodes them as UTF-8. The String replaces the bytes only when
     * bytes.G() is true; otherwise each call decodes again.
     */
    public String getLabel() {
        Object value = label;
        if (value instanceof String) return (String) value;

        e2.ByteString bytes = (e2.ByteString) value;
        String text = bytes.toStringUtf8();
        if (bytes.G()) label = text;
        return text;
    }

    /**
     * Counts the raw Integer list directly, without building the adapter that getKindsList
     * creates.
     */
    public int getKindsCount() {
        return kinds.size();
    }

    /**
     * Builds a new adapter on every call, and each element is converted through locationConverter
     * as it is read.
     */
    public List getKindsList() {
        return new com.google.protobuf.Internal.ListAdapter(kinds, locationConverter);
    }

    public boolean hasMeta() {
        return (bitField & 0x10) != 0;
    }

    public app.proto.Toggle getMeta() {
        app.proto.Toggle meta = this.meta;
        return meta == null ? app.proto.Toggle.getDefaultInstance() : meta;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Profile)) return super.equals(obj);

        Profile other = (Profile) obj;
        // Presence is compared first and values only when both sides have them, so an unset
        // timestamp differs from one explicitly set to 0.
        if (hasTimestamp() != other.hasTimestamp()) return false;
        if (hasTimestamp() && getTimestamp() != other.getTimestamp()) return false;
        if (hasDuration() != other.hasDuration()) return false;
        if (hasDuration() && getDuration() != other.getDuration()) return false;
        if (!getByteItemsList().equals(other.getByteItemsList())) return false;
        if (hasHeader() != other.hasHeader()) return false;
        if (hasHeader() && !getHeader().equals(other.getHeader())) return false;
        if (!getEntriesList().equals(other.getEntriesList())) return false;
        if (!getGroupsList().equals(other.getGroupsList())) return false;
        if (!getChunksList().equals(other.getChunksList())) return false;
        if (!getRecordsList().equals(other.getRecordsList())) return false;
        if (!getBlocksList().equals(other.getBlocksList())) return false;
        if (hasLabel() != other.hasLabel()) return false;
        if (hasLabel() && !getLabel().equals(other.getLabel())) return false;
        // kinds is compared as raw Integer lists, without the enum adapter.
        if (!kinds.equals(other.kinds)) return false;
        if (hasMeta() != other.hasMeta()) return false;
        if (hasMeta() && !getMeta().equals(other.getMeta())) return false;
        return i.equals(other.i);
    }

    @Override
    public int hashCode() {
        // 0 doubles as not computed, so a hash that really comes out as 0 is recomputed on every
        // call.
        int cached = memoizedHashCode;
        if (cached != 0) return cached;

        // Each present or non-empty field mixes in its field number, then its value: for timestamp
        // the hash becomes (hash*37 + 2)*53 + hashLong(timestamp). Absent and empty fields are
        // skipped, as equals ignores them, so equal messages hash equally.
        int hash = 779 + getDescriptor().hashCode();
        if (hasTimestamp()) hash = (hash * 37 + 2) * 53 + e2.Internal.hashLong(getTimestamp());

        if (hasDuration()) hash = (hash * 37 + 3) * 53 + e2.Internal.hashLong(getDuration());

        if (getByteItemsCount() > 0) hash = (hash * 37 + 8) * 53 + getByteItemsList().hashCode();

        if (hasHeader()) hash = (hash * 37 + 19) * 53 + getHeader().hashCode();

        if (getEntriesCount() > 0) hash = (hash * 37 + 25) * 53 + getEntriesList().hashCode();

        if (getGroupsCount() > 0) hash = (hash * 37 + 27) * 53 + getGroupsList().hashCode();

        if (getChunksCount() > 0) hash = (hash * 37 + 28) * 53 + getChunksList().hashCode();

        if (getRecordsCount() > 0) hash = (hash * 37 + 29) * 53 + getRecordsList().hashCode();

        if (getBlocksCount() > 0) hash = (hash * 37 + 30) * 53 + getBlocksList().hashCode();

        if (hasLabel()) hash = (hash * 37 + 32) * 53 + getLabel().hashCode();

        if (getKindsCount() > 0) hash = (hash * 37 + 33) * 53 + kinds.hashCode();

        if (hasMeta()) hash = (hash * 37 + 35) * 53 + getMeta().hashCode();

        hash = hash * 29 + i.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = memoizedIsInitialized;
        if (initialized == 1) return true;
        if (initialized == 0) return false;

        // Nothing is checked before 1 is stored, so every call that reaches this line answers
        // true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(e2.CodedOutputStream output) throws IOException {
        // Called for its side effect: it fills kindsMemoizedSerializedSize, which the length
        // prefix of packed field 33 below needs.
        getSerializedSize();

        // Fields go out in ascending field number: 2, 3, 8, 19, 25, 27, 28, 29, 30, 32, 33, 35,
        // then whatever i writes.
        if ((bitField & 1) != 0) output.y0(2, timestamp);

        if ((bitField & 2) != 0) output.y0(3, duration);

        for (int i = 0; i < byteItems.size(); i++) writeString(output, 8, byteItems.t(i));

        if ((bitField & 4) != 0) output.A0(19, getHeader());

        for (int i = 0; i < entries.size(); i++) output.A0(25, (e2.MessageLite) entries.get(i));

        for (int i = 0; i < groups.size(); i++) output.A0(27, (e2.MessageLite) groups.get(i));

        for (int i = 0; i < chunks.size(); i++) output.A0(28, (e2.MessageLite) chunks.get(i));

        for (int i = 0; i < records.size(); i++) output.A0(29, (e2.MessageLite) records.get(i));

        for (int i = 0; i < blocks.size(); i++) output.A0(30, (e2.MessageLite) blocks.get(i));

        if ((bitField & 8) != 0) writeString(output, 32, label);

        // Field 33 is written packed: tag, byte length, then the values.
        if (getKindsList().size() > 0) {
            // 266 is written as a raw varint, the two bytes 0x8A 0x02, which is why
            // getSerializedSize adds 2 for it.
            output.M0(266);
            output.M0(kindsMemoizedSerializedSize);
        }

        // The values follow with no tag of their own. When kinds is empty this loop writes nothing
        // and the tag above is skipped too.
        for (int i = 0; i < kinds.size(); i++) output.n0((Integer) kinds.get(i));

        if ((bitField & 0x10) != 0) output.A0(35, getMeta());

        i.t(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed. Once stored, later calls return it without walking the
        // fields again.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if ((bitField & 1) != 0) size = e2.CodedOutputStream.x(2, timestamp);

        if ((bitField & 2) != 0) size += e2.CodedOutputStream.x(3, duration);

        int byteItemsSize = 0;
        for (int i = 0; i < byteItems.size(); i++) byteItemsSize += computeStringSizeNoTag(byteItems.t(i));

        // Each string costs its own encoded size plus one tag byte, since tag 66 fits in a single
        // varint byte. Two strings whose untagged sizes are 3 and 1 add 3 + 1 + 2 = 6.
        size = size + byteItemsSize + getByteItemsList().size();
        if ((bitField & 4) != 0) size += e2.CodedOutputStream.E(19, getHeader());

        for (int i = 0; i < entries.size(); i++) size += e2.CodedOutputStream.E(25, (e2.MessageLite) entries.get(i));

        for (int i = 0; i < groups.size(); i++) size += e2.CodedOutputStream.E(27, (e2.MessageLite) groups.get(i));

        for (int i = 0; i < chunks.size(); i++) size += e2.CodedOutputStream.E(28, (e2.MessageLite) chunks.get(i));

        for (int i = 0; i < records.size(); i++) size += e2.CodedOutputStream.E(29, (e2.MessageLite) records.get(i));

        for (int i = 0; i < blocks.size(); i++) size += e2.CodedOutputStream.E(30, (e2.MessageLite) blocks.get(i));

        if ((bitField & 8) != 0) size += computeStringSize(32, label);

        int kindsSize = 0;
        for (int i = 0; i < kinds.size(); i++) kindsSize += e2.CodedOutputStream.m((Integer) kinds.get(i));

        size += kindsSize;
        // Tag bytes and length prefix are counted only when kinds has values, the same check
        // writeTo makes.
        if (!getKindsList().isEmpty()) {
            size += 2;
            size += e2.CodedOutputStream.Q(kindsSize);
        }
        // Stored even when kinds is empty, which leaves 0 here.
        kindsMemoizedSerializedSize = kindsSize;

        if ((bitField & 0x10) != 0) size += e2.CodedOutputStream.E(35, getMeta());

        size += i.j();
        memoizedSize = size;
        return size;
    }

    @Override
    public final e2.UnknownFieldSet n() {
        return i;
    }

    @Override
    public Builder p() {
        return newBuilder();
    }

    @Override
    protected Builder b0(e2.u_2.BuilderParent parent) {
        return new Builder(parent);
    }

    @Override
    public Builder c() {
        // A builder for any other message starts from this message's values through mergeFrom.
        return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public e2.Parser v() {
        return PARSER;
    }

    /**
     * Mutable counterpart that collects field values and produces Profile objects with d() or a().
     * Its bits differ from the message's: 1 timestamp, 2 duration, 4 byteItems owned, 8 header,
     * 0x10 to 0x100 the five message lists owned, 0x200 label, 0x400 kinds owned, 0x800 meta. An
     * owned list is a private ArrayList this builder may change, while a cleared bit means the
     * list may be shared and must be copied first.
     */
    public static final class Builder extends e2.u_2.Builder implements e2.MessageOrBuilder {
        private app.proto.Toggle meta;
        private e2.V_2 metaBuilder;
        private int bitField;
        private long timestamp;
        private long duration;
        private cache.CacheMessage header;
        private e2.V_2 headerBuilder;
        private e2.T_2 entriesBuilder;
        private e2.T_2 groupsBuilder;
        private e2.T_2 chunksBuilder;
        private e2.T_2 recordsBuilder;
        private e2.T_2 blocksBuilder;
        private e2.LazyStringList byteItems = e2.LazyStringArrayList.j;
        private List entries = Collections.emptyList();
        private List groups = Collections.emptyList();
        private List chunks = Collections.emptyList();
        private List records = Collections.emptyList();
        private List blocks = Collections.emptyList();
        private Object label = "";
        private List kinds = Collections.emptyList();

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When the static flag alwaysUseFieldBuilders is set, all seven field builders are created
         * at once, so header, meta and the five message lists then go through their field
         * builders.
         */
        private void maybeForceBuilderInitialization() {
            if (e2.u_2.alwaysUseFieldBuilders) {
                getHeaderFieldBuilder();
                getEntriesFieldBuilder();
                getGroupsFieldBuilder();
                getChunksFieldBuilder();
                getRecordsFieldBuilder();
                getBlocksFieldBuilder();
                getMetaFieldBuilder();
            }
        }

        @Override
        protected e2.u_2.FieldAccessorTable Z() {
            return ArchiveProto.internalGetFieldAccessorTable().ensureFieldAccessorsInitialized(Profile.class, Builder.class);
        }

        @Override
        public e2.Descriptors.Descriptor g() {
            return ArchiveProto.getDescriptor();
        }

        @Override
        public Profile k() {
            return Profile.getDefaultInstance();
        }

        /**
         * Copies byteItems into a new list the first time this builder changes it, so a list
         * adopted from a message or handed to a built message is never altered. The ensure methods
         * below apply the same rule to their own bits.
         */
        private void ensureByteItemsIsMutable() {
            if ((bitField & 4) == 0) {
                byteItems = new e2.LazyStringArrayList(byteItems);
                bitField |= 4;
            }
        }

        private void ensureEntriesIsMutable() {
            if ((bitField & 0x10) == 0) {
                entries = new ArrayList<>(entries);
                bitField |= 0x10;
            }
        }

        private void ensureGroupsIsMutable() {
            if ((bitField & 0x20) == 0) {
                groups = new ArrayList<>(groups);
                bitField |= 0x20;
            }
        }

        private void ensureChunksIsMutable() {
            if ((bitField & 0x40) == 0) {
                chunks = new ArrayList<>(chunks);
                bitField |= 0x40;
            }
        }

        private void ensureRecordsIsMutable() {
            if ((bitField & 0x80) == 0) {
                records = new ArrayList<>(records);
                bitField |= 0x80;
            }
        }

        private void ensureBlocksIsMutable() {
            if ((bitField & 0x100) == 0) {
                blocks = new ArrayList<>(blocks);
                bitField |= 0x100;
            }
        }

        private void ensureKindsIsMutable() {
            if ((bitField & 0x400) == 0) {
                kinds = new ArrayList<>(kinds);
                bitField |= 0x400;
            }
        }

        /**
         * Once created, the field builder holds the value and header is set to null, so from then
         * on every read and merge goes through headerBuilder.
         */
        private e2.V_2 getHeaderFieldBuilder() {
            if (headerBuilder == null) {
                headerBuilder = new e2.V_2(getHeader(), X(), c0());
                header = null;
            }
            return headerBuilder;
        }

        /**
         * The current list and whether this builder owns it are passed in, and entries is then set
         * to null, so later code must use entriesBuilder, as mergeFrom and d() do. The four
         * methods below repeat this for their lists.
         */
        private e2.T_2 getEntriesFieldBuilder() {
            if (entriesBuilder == null) {
                entriesBuilder = new e2.T_2(entries, (bitField & 0x10) != 0, X(), c0());
                entries = null;
            }
            return entriesBuilder;
        }

        private e2.T_2 getGroupsFieldBuilder() {
            if (groupsBuilder == null) {
                groupsBuilder = new e2.T_2(groups, (bitField & 0x20) != 0, X(), c0());
                groups = null;
            }
            return groupsBuilder;
        }

        private e2.T_2 getChunksFieldBuilder() {
            if (chunksBuilder == null) {
                chunksBuilder = new e2.T_2(chunks, (bitField & 0x40) != 0, X(), c0());
                chunks = null;
            }
            return chunksBuilder;
        }

        private e2.T_2 getRecordsFieldBuilder() {
            if (recordsBuilder == null) {
                recordsBuilder = new e2.T_2(records, (bitField & 0x80) != 0, X(), c0());
                records = null;
            }
            return recordsBuilder;
        }

        private e2.T_2 getBlocksFieldBuilder() {
            if (blocksBuilder == null) {
                blocksBuilder = new e2.T_2(blocks, (bitField & 0x100) != 0, X(), c0());
                blocks = null;
            }
            return blocksBuilder;
        }

        private e2.V_2 getMetaFieldBuilder() {
            if (metaBuilder == null) {
                metaBuilder = new e2.V_2(getMeta(), X(), c0());
                meta = null;
            }
            return metaBuilder;
        }

        /**
         * Falls back to CacheMessage's default instance when no header has been set, so callers
         * never get null.
         */
        public cache.CacheMessage getHeader() {
            if (headerBuilder == null) {
                return header == null ? cache.CacheMessage.getDefaultInstance() : header;
            }
            return (cache.CacheMessage) headerBuilder.e();
        }

        /**
         * If a non-default header is already present, value is merged into it; otherwise value
         * replaces it. Presence is recorded with bit 8 in both branches.
         */
        public Builder mergeHeader(cache.CacheMessage value) {
            if (headerBuilder == null) {
                if ((bitField & 8) != 0 && header != null && header != cache.CacheMessage.getDefaultInstance()) {
                    value = cache.CacheMessage.newBuilder(header).mergeFrom(value).d();
                }
                header = value;
                f0();
            } else {
                headerBuilder.f(value);
            }
            bitField |= 8;
            return this;
        }

        public app.proto.Toggle getMeta() {
            if (metaBuilder == null) {
                return meta == null ? app.proto.Toggle.getDefaultInstance() : meta;
            }
            return (app.proto.Toggle) metaBuilder.e();
        }

        /**
         * Same as mergeHeader, with bit 0x800 marking meta as present.
         */
        public Builder mergeMeta(app.proto.Toggle value) {
            if (metaBuilder == null) {
                if ((bitField & 0x800) != 0 && meta != null && meta != app.proto.Toggle.getDefaultInstance()) {
                    value = app.proto.Toggle.newBuilder(meta).mergeFrom(value).d();
                }
                meta = value;
                f0();
            } else {
                metaBuilder.f(value);
            }
            bitField |= 0x800;
            return this;
        }

        public Builder setTimestamp(long value) {
            // The field counts as present even when the value is 0, so the built message reports
            // hasTimestamp as true.
            bitField |= 1;
            timestamp = value;
            f0();
            return this;
        }

        public Builder setDuration(long value) {
            bitField |= 2;
            duration = value;
            f0();
            return this;
        }

        @Override
        public Builder mergeFrom(e2.Message other) {
            if (other instanceof Profile) return mergeFrom((Profile) other);

            super.mergeFrom(other);
            return this;
        }

        /**
         * Present scalars overwrite, present sub-messages merge, repeated fields append and a
         * present label replaces. The shared default instance returns at once.
         */
        public Builder mergeFrom(Profile other) {
            if (other == Profile.getDefaultInstance()) return this;
            if (other.hasTimestamp()) setTimestamp(other.getTimestamp());

            if (other.hasDuration()) setDuration(other.getDuration());

            if (!other.byteItems.isEmpty()) {
                // An empty local list takes the other message's list as it is and clears the owned
                // bit, so a later change copies it first. Otherwise the items are appended to an
                // owned copy.
                if (byteItems.isEmpty()) {
                    byteItems = other.byteItems;
                    bitField &= ~4;
                } else {
                    ensureByteItemsIsMutable();
                    byteItems.addAll(other.byteItems);
                }
                f0();
            }

            if (other.hasHeader()) mergeHeader(other.getHeader());

            if (entriesBuilder == null) {
                if (!other.entries.isEmpty()) {
                    if (entries.isEmpty()) {
                        entries = other.entries;
                        bitField &= ~0x10;
                    } else {
                        ensureEntriesIsMutable();
                        entries.addAll(other.entries);
                    }
                    f0();
                }
            } else if (!other.entries.isEmpty()) {
                // When entriesBuilder.o() is true, the field builder is dropped through g() and
                // the other list is taken directly; a new field builder is made again only under
                // alwaysUseFieldBuilders. Otherwise the other list is passed to entriesBuilder.b.
                if (entriesBuilder.o()) {
                    entriesBuilder.g();
                    entriesBuilder = null;
                    entries = other.entries;
                    bitField &= ~0x10;
                    entriesBuilder = e2.u_2.alwaysUseFieldBuilders ? getEntriesFieldBuilder() : null;
                } else {
                    entriesBuilder.b(other.entries);
                }
            }

            // groups, chunks, records and blocks repeat the entries logic, each with its own owned
            // bit and field builder.
            if (groupsBuilder == null) {
                if (!other.groups.isEmpty()) {
                    if (groups.isEmpty()) {
                        groups = other.groups;
                        bitField &= ~0x20;
                    } else {
                        ensureGroupsIsMutable();
                        groups.addAll(other.groups);
                    }
                    f0();
                }
            } else if (!other.groups.isEmpty()) {
                if (groupsBuilder.o()) {
                    groupsBuilder.g();
                    groupsBuilder = null;
                    groups = other.groups;
                    bitField &= ~0x20;
                    groupsBuilder = e2.u_2.alwaysUseFieldBuilders ? getGroupsFieldBuilder() : null;
                } else {
                    groupsBuilder.b(other.groups);
                }
            }

            if (chunksBuilder == null) {
                if (!other.chunks.isEmpty()) {
                    if (chunks.isEmpty()) {
                        chunks = other.chunks;
                        bitField &= ~0x40;
                    } else {
                        ensureChunksIsMutable();
                        chunks.addAll(other.chunks);
                    }
                    f0();
                }
            } else if (!other.chunks.isEmpty()) {
                if (chunksBuilder.o()) {
                    chunksBuilder.g();
                    chunksBuilder = null;
                    chunks = other.chunks;
                    bitField &= ~0x40;
                    chunksBuilder = e2.u_2.alwaysUseFieldBuilders ? getChunksFieldBuilder() : null;
                } else {
                    chunksBuilder.b(other.chunks);
                }
            }

            if (recordsBuilder == null) {
                if (!other.records.isEmpty()) {
                    if (records.isEmpty()) {
                        records = other.records;
                        bitField &= ~0x80;
                    } else {
                        ensureRecordsIsMutable();
                        records.addAll(other.records);
                    }
                    f0();
                }
            } else if (!other.records.isEmpty()) {
                if (recordsBuilder.o()) {
                    recordsBuilder.g();
                    recordsBuilder = null;
                    records = other.records;
                    bitField &= ~0x80;
                    recordsBuilder = e2.u_2.alwaysUseFieldBuilders ? getRecordsFieldBuilder() : null;
                } else {
                    recordsBuilder.b(other.records);
                }
            }

            if (blocksBuilder == null) {
                if (!other.blocks.isEmpty()) {
                    if (blocks.isEmpty()) {
                        blocks = other.blocks;
                        bitField &= ~0x100;
                    } else {
                        ensureBlocksIsMutable();
                        blocks.addAll(other.blocks);
                    }
                    f0();
                }
            } else if (!other.blocks.isEmpty()) {
                if (blocksBuilder.o()) {
                    blocksBuilder.g();
                    blocksBuilder = null;
                    blocks = other.blocks;
                    bitField &= ~0x100;
                    blocksBuilder = e2.u_2.alwaysUseFieldBuilders ? getBlocksFieldBuilder() : null;
                } else {
                    blocksBuilder.b(other.blocks);
                }
            }

            if (other.hasLabel()) {
                bitField |= 0x200;
                // label is copied as stored, String or ByteString, without decoding.
                label = other.label;
                f0();
            }

            // Same take-or-append rule as byteItems, using owned bit 0x400.
            if (!other.kinds.isEmpty()) {
                if (kinds.isEmpty()) {
                    kinds = other.kinds;
                    bitField &= ~0x400;
                } else {
                    ensureKindsIsMutable();
                    kinds.addAll(other.kinds);
                }
                f0();
            }

            if (other.hasMeta()) mergeMeta(other.getMeta());

            Q(other.i);
            f0();
            return this;
        }

        @Override
        public Builder H(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) {
            try {
                Profile partialMessage = null;
                Profile parsedMessage;
                try {
                    try {
                        parsedMessage = (Profile) Profile.PARSER.e(input, extensionRegistry);
                    } catch (e2.InvalidProtocolBufferException e) {
                        partialMessage = (Profile) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    if (partialMessage != null) mergeFrom(partialMessage);
                    throw e;
                }
                if (parsedMessage != null) mergeFrom(parsedMessage);
                return this;
            } catch (Throwable thrown) {
                // rethrow lets checked exceptions such as IOException leave a method that declares
                // none.
                throw rethrow(thrown);
            }
        }

        @Override
        public e2.MessageLite.Builder q(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) {
            return H(input, extensionRegistry);
        }

        @Override
        public final Builder Q(e2.UnknownFieldSet unknownFields) {
            return (Builder) super.d0(unknownFields);
        }

        @Override
        public final Builder h0(e2.UnknownFieldSet unknownFields) {
            return (Builder) super.h0(unknownFields);
        }

        @Override
        public e2.Message.Builder u(e2.UnknownFieldSet unknownFields) {
            return h0(unknownFields);
        }

        @Override
        public Builder b(e2.Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.g0(field, value);
        }

        @Override
        public Builder h(e2.Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.T(field, value);
        }

        @Override
        public Profile a() {
            // Builds with d(), then throws if the result reports itself uninitialised.
            Profile result = d();
            if (!result.isInitialized()) throw e2.a_2.a_3.R(result);
            return result;
        }

        @Override
        public Profile d() {
            // The new message takes the builder's values with its bits remapped: 1 and 2 stay, 8
            // becomes 4, 0x200 becomes 8 and 0x800 becomes 0x10. For example, builder bits 0x803
            // give message bits 0x13.
            Profile result = new Profile(this);
            // fromBits is read before the owned bits are cleared below. Only presence bits are
            // taken from it, while the ownership checks read bitField as it changes.
            int fromBits = bitField;
            int toBits = 0;
            if ((fromBits & 1) != 0) {
                result.timestamp = timestamp;
                toBits |= 1;
            }
            if ((fromBits & 2) != 0) {
                result.duration = duration;
                toBits |= 2;
            }
            // Owned lists are frozen and their owned bits cleared before being handed over, so the
            // next builder change copies the list and the built message stays unchanged.
            if ((bitField & 4) != 0) {
                byteItems = byteItems.getUnmodifiableView();
                bitField &= ~4;
            }
            result.byteItems = byteItems;
            if ((fromBits & 8) != 0) {
                result.header = headerBuilder == null ? header : (cache.CacheMessage) headerBuilder.b();
                toBits |= 4;
            }
            if (entriesBuilder == null) {
                if ((bitField & 0x10) != 0) {
                    entries = Collections.unmodifiableList(entries);
                    bitField &= ~0x10;
                }
                result.entries = entries;
            } else {
                // With a field builder present, the list comes from entriesBuilder.e() instead of
                // the plain field.
                result.entries = entriesBuilder.e();
            }
            if (groupsBuilder == null) {
                if ((bitField & 0x20) != 0) {
                    groups = Collections.unmodifiableList(groups);
                    bitField &= ~0x20;
                }
                result.groups = groups;
            } else {
                result.groups = groupsBuilder.e();
            }
            if (chunksBuilder == null) {
                if ((bitField & 0x40) != 0) {
                    chunks = Collections.unmodifiableList(chunks);
                    bitField &= ~0x40;
                }
                result.chunks = chunks;
            } else {
                result.chunks = chunksBuilder.e();
            }
            if (recordsBuilder == null) {
                if ((bitField & 0x80) != 0) {
                    records = Collections.unmodifiableList(records);
                    bitField &= ~0x80;
                }
                result.records = records;
            } else {
                result.records = recordsBuilder.e();
            }
            if (blocksBuilder == null) {
                if ((bitField & 0x100) != 0) {
                    blocks = Collections.unmodifiableList(blocks);
                    bitField &= ~0x100;
                }
                result.blocks = blocks;
            } else {
                result.blocks = blocksBuilder.e();
            }
            if ((fromBits & 0x200) != 0) toBits |= 8;
            // label is copied whatever its presence bit, and hasLabel on the result depends only
            // on message bit 8.
            result.label = label;
            if ((bitField & 0x400) != 0) {
                kinds = Collections.unmodifiableList(kinds);
                bitField &= ~0x400;
            }
            result.kinds = kinds;
            if ((fromBits & 0x800) != 0) {
                result.meta = metaBuilder == null ? meta : (app.proto.Toggle) metaBuilder.b();
                toBits |= 0x10;
            }
            result.bitField = toBits;
            e0();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.U();
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        // Throws any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
