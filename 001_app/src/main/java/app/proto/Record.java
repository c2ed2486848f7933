/*
 * Defines Record, an immutable protocol buffers message with string, integer, boolean, enum and
 * repeated fields, together with its nested Item message and a mutable builder for each. The
 * private parsing constructors turn wire bytes into fields and set one presence bit per optional
 * field in a flags word. The has-methods, equals, hashCode, writeTo and getSerializedSize all read
 * those bits. Builders collect values under their own bit layout, and buildPartial copies them
 * into a new message while translating the bits; the mergeFrom methods go the other way. String
 * fields hold either a String or raw ByteString bytes and are decoded lazily on first read.
 */
package app.proto;

import app.proto.ErrorCode;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

/**
 * Fields are filled by the parsing constructor, or by RecordBuilder.buildPartial through the
 * static package-level setters below, before the instance is handed out. Nothing in the class
 * writes them after that, apart from the lazy String caching in the getters.
 */
public final class Record extends GeneratedMessageV3 implements MessageOrBuilder {

    /**
     * Shared empty message built in the static initializer. toBuilder and mergeFrom compare
     * against it by identity so they can skip copying fields that are all defaults.
     */
    private static final Record DEFAULT_INSTANCE;

    /**
     * Anonymous AbstractParser whose parsePartialFrom creates a Record through the private parsing
     * constructor; the inherited parse methods build on that call.
     */
    public static final Parser PARSER;

    /**
     * Used only by buildPartial. The superclass takes the builder's unknown fields, and every
     * reference field is left null here until buildPartial assigns it, so the instance must not be
     * used before that method finishes.
     */
    private Record(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    /**
     * Presence bits of the message: 0x1 label, 0x2 summary, 0x4 count, 0x8 owner, 0x10 hidden,
     * 0x20 enabled, 0x40 visible, 0x80 category, 0x100 size, 0x200 timestamp, 0x400 note. Repeated
     * fields have no bit and count as present when non-empty.
     */
    private int flags;

    /**
     * Holds a String or, right after parsing, the raw ByteString. The field is volatile so that a
     * String cached by getLabel is visible to other threads; summary, owner and note work the same
     * way.
     */
    private volatile Object label;

    private volatile Object summary;

    private long count;

    private volatile Object owner;

    /**
     * Item messages in wire order. The field starts as the shared immutable empty list and, once
     * parsing finishes, holds an unmodifiable wrapper.
     */
    private List items;

    /**
     * Repeated string field 3, kept as a LazyStringList so each element can stay as bytes until it
     * is read.
     */
    private LazyStringList tags;

    private boolean hidden;

    private boolean enabled;

    private boolean visible;

    /**
     * Stores the raw enum number, not the ErrorCode. The parser stores only numbers that
     * ErrorCode.fromNumber recognises.
     */
    private int category;

    private long size;

    private long timestamp;

    private volatile Object note;

    /**
     * Memo for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte initialized = -1;

    /**
     * Empty defaults used by the default instance and as the starting state for parsing. Repeated
     * fields start as shared immutable empties, which are replaced rather than mutated when the
     * first element arrives.
     */
    private Record() {
        this.label = "";
        this.summary = "";
        this.owner = "";
        this.items = Collections.emptyList();
        this.tags = LazyStringArrayList.EMPTY;
        this.category = 0;
        this.note = "";
    }

    public static Record getDefaultInstance() {
        return Record.DEFAULT_INSTANCE;
    }

    /**
     * Besides reflection, this descriptor seeds hashCode, so messages of different types with the
     * same field values hash differently.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return e2.GeneratedMessageV3.runtimeDescriptor(Record.class);
    }

    /**
     * Goes through toBuilder on the default instance, which returns a fresh empty RecordBuilder
     * without any merge.
     */
    public static RecordBuilder newBuilder() {
        return Record.DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and merges every present field of prototype into it; prototype
     * is only read.
     */
    public static RecordBuilder newBuilderFrom(final Record prototype) {
        return Record.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public boolean getVisible() {
        return this.visible;
    }

    public Record getDefaultInstanceForType() {
        return Record.DEFAULT_INSTANCE;
    }

    /**
     * Falls back to ErrorCode.NONE when fromNumber yields null, so the result is never null. Use
     * hasCategory to tell an unset field from one that was set.
     */
    public ErrorCode getCategory() {
        ErrorCode a = ErrorCode.fromNumber(this.category);
        return (a == null) ? ErrorCode.NONE : a;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public long getSize() {
        return this.size;
    }

    /**
     * Decodes lazily. A parsed field holds a ByteString, which is decoded as UTF-8 on every call
     * until it proves valid, and then the String replaces it. Invalid bytes are never cached, so
     * writeTo still emits the original bytes while readers get text with replacement characters.
     */
    public String getNote() {
        final Object o = this.note;
        if (o instanceof String) {
            return (String) o;
        }
        final ByteString byteString = (ByteString) o;
        final String s = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.note = s;
        }
        return s;
    }

    /**
     * Uses the same lazy UTF-8 decoding and caching rule as getNote.
     */
    public String getOwner() {
        final Object o = this.owner;
        if (o instanceof String) {
            return (String) o;
        }
        final ByteString byteString = (ByteString) o;
        final String s = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.owner = s;
        }
        return s;
    }

    public long getCount() {
        return this.count;
    }

    /**
     * Uses the same lazy decoding as getNote; only valid UTF-8 replaces the stored bytes.
     */
    public String getSummary() {
        final Object o = this.summary;
        if (o instanceof String) {
            return (String) o;
        }
        final ByteString byteString = (ByteString) o;
        final String s = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.summary = s;
        }
        return s;
    }

    public int getItemsCount() {
        return this.items.size();
    }

    /**
     * Returns the stored list itself, not a copy; after parsing or building that list is
     * unmodifiable or the shared empty list.
     */
    public List getItemsList() {
        return this.items;
    }

    /**
     * Uses the same lazy decoding as getNote, so an invalid label keeps its raw bytes for
     * reserialisation.
     */
    public String getLabel() {
        final Object o = this.label;
        if (o instanceof String) {
            return (String) o;
        }
        final ByteString byteString = (ByteString) o;
        final String s = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.label = s;
        }
        return s;
    }

    public int getTagsCount() {
        return this.tags.size();
    }

    /**
     * Reflection table that maps descriptor fields to the accessors of Record and RecordBuilder.
     * The superclass's generic field access and merge paths depend on it.
     */
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return e2.GeneratedMessageV3.runtimeTable(Record.class).ensureFieldAccessorsInitialized(Record.class, RecordBuilder.class);
    }

    /**
     * Returns the internal LazyStringList; reading an element through it may decode that element
     * from its stored bytes.
     */
    public ProtocolStringList getTagsList() {
        return this.tags;
    }

    public boolean getHidden() {
        return this.hidden;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    /**
     * Each has-method tests one bit of flags; the bit is set only when the field was read from
     * input or copied from a builder that had it set.
     */
    public boolean hasVisible() {
        return (0x40 & this.flags) != 0x0;
    }

    public boolean hasCategory() {
        return (0x80 & this.flags) != 0x0;
    }

    public boolean hasTimestamp() {
        return (0x200 & this.flags) != 0x0;
    }

    public boolean hasSize() {
        return (0x100 & this.flags) != 0x0;
    }

    public boolean hasNote() {
        return (0x400 & this.flags) != 0x0;
    }

    public boolean hasOwner() {
        return (0x8 & this.flags) != 0x0;
    }

    public boolean hasCount() {
        return (0x4 & this.flags) != 0x0;
    }

    /**
     * Compares presence first and values only when present, so an unset field differs from one
     * explicitly set to its default. Strings are compared after decoding, category by raw number,
     * and lists element by element. Any non-Record argument is passed to the superclass
     * comparison.
     */
    public boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Record)) {
            return super.equals(object);
        }
        final Record record = (Record) object;
        if (this.hasLabel() != record.hasLabel()) {
            return false;
        }
        if (this.hasLabel() && !this.getLabel().equals(record.getLabel())) {
            return false;
        }
        if (this.hasSummary() != record.hasSummary()) {
            return false;
        }
        if (this.hasSummary() && !this.getSummary().equals(record.getSummary())) {
            return false;
        }
        if (this.hasCount() != record.hasCount()) {
            return false;
        }
        if (this.hasCount() && this.getCount() != record.getCount()) {
            return false;
        }
        if (this.hasOwner() != record.hasOwner()) {
            return false;
        }
        if (this.hasOwner() && !this.getOwner().equals(record.getOwner())) {
            return false;
        }
        if (!this.getItemsList().equals(record.getItemsList())) {
            return false;
        }
        if (!this.getTagsList().equals(record.getTagsList())) {
            return false;
        }
        if (this.hasHidden() != record.hasHidden()) {
            return false;
        }
        if (this.hasHidden() && this.getHidden() != record.getHidden()) {
            return false;
        }
        if (this.hasEnabled() != record.hasEnabled()) {
            return false;
        }
        if (this.hasEnabled() && this.getEnabled() != record.getEnabled()) {
            return false;
        }
        if (this.hasVisible() != record.hasVisible()) {
            return false;
        }
        if (this.hasVisible() && this.getVisible() != record.getVisible()) {
            return false;
        }
        if (this.hasCategory() != record.hasCategory()) {
            return false;
        }
        if (this.hasCategory() && this.category != record.category) {
            return false;
        }
        if (this.hasSize() != record.hasSize()) {
            return false;
        }
        if (this.hasSize() && this.getSize() != record.getSize()) {
            return false;
        }
        if (this.hasTimestamp() != record.hasTimestamp()) {
            return false;
        }
        if (this.hasTimestamp() && this.getTimestamp() != record.getTimestamp()) {
            return false;
        }
        if (this.hasNote() != record.hasNote()) {
            return false;
        }
        if (this.hasNote() && !this.getNote().equals(record.getNote())) {
            return false;
        }
        // Unknown fields take part in equality, so two records with the same known fields but
        // different unrecognised category numbers are unequal.
        if (!this.unknownFields.equals(record.unknownFields)) {
            return false;
        }
        return true;
    }

    public boolean hasSummary() {
        return (0x2 & this.flags) != 0x0;
    }

    public boolean hasLabel() {
        return (0x1 & this.flags) != 0x0;
    }

    public boolean hasHidden() {
        return (0x10 & this.flags) != 0x0;
    }

    /**
     * The result is memoised in memoizedHashCode, where 0 means not yet computed; a hash that
     * really is 0 is therefore recomputed on each call.
     */
    public int hashCode() {
        final int memoizedHashCode = this.memoizedHashCode;
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Seeds with 779 plus the descriptor hash. For each present field it then mixes in the
        // field number and value as n = 53 * (37 * n + number) + valueHash. With only label set,
        // for example, n becomes 53 * (37 * (779 + d) + 1) + label.hashCode(), and the result is n
        // * 29 + unknownFields.hashCode().
        int n = 779 + getDescriptor().hashCode();
        if (this.hasLabel()) {
            n = 53 * (37 * n + 1) + this.getLabel().hashCode();
        }
        if (this.hasSummary()) {
            n = 53 * (37 * n + 6) + this.getSummary().hashCode();
        }
        if (this.hasCount()) {
            n = 53 * (37 * n + 8) + Internal.hashLong(this.getCount());
        }
        if (this.hasOwner()) {
            n = 53 * (37 * n + 9) + this.getOwner().hashCode();
        }
        // Repeated fields contribute only when non-empty, which matches equals, where two empty
        // lists compare equal.
        if (this.getItemsCount() > 0) {
            n = 53 * (37 * n + 4) + this.getItemsList().hashCode();
        }
        if (this.getTagsCount() > 0) {
            n = 53 * (37 * n + 3) + this.getTagsList().hashCode();
        }
        if (this.hasHidden()) {
            n = 53 * (37 * n + 5) + Internal.hashBoolean(this.getHidden());
        }
        if (this.hasEnabled()) {
            n = 53 * (37 * n + 12) + Internal.hashBoolean(this.getEnabled());
        }
        if (this.hasVisible()) {
            n = 53 * (37 * n + 7) + Internal.hashBoolean(this.getVisible());
        }
        if (this.hasCategory()) {
            // Mixes in the raw enum number directly, which agrees with equals comparing raw
            // numbers.
            n = 53 * (37 * n + 13) + this.category;
        }
        if (this.hasSize()) {
            n = 53 * (37 * n + 10) + Internal.hashLong(this.getSize());
        }
        if (this.hasTimestamp()) {
            n = 53 * (37 * n + 14) + Internal.hashLong(this.getTimestamp());
        }
        if (this.hasNote()) {
            n = 53 * (37 * n + 11) + this.getNote().hashCode();
        }
        return this.memoizedHashCode = n * 29 + this.unknownFields.hashCode();
    }

    public boolean hasEnabled() {
        return (0x20 & this.flags) != 0x0;
    }

    /**
     * The first call finds the memo at -1, stores 1 and returns true without inspecting any field;
     * later calls just read the memo.
     */
    public final boolean isInitialized() {
        final byte initialized = this.initialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.initialized = 1;
        return true;
    }

    public Parser getParserForType() {
        return Record.PARSER;
    }

    /**
     * The default instance gets a plain empty builder, skipping a merge that would copy nothing;
     * any other instance is copied in through mergeFrom.
     */
    public RecordBuilder toBuilder() {
        return (this == Record.DEFAULT_INSTANCE) ? new RecordBuilder() : new RecordBuilder().mergeFrom(this);
    }

    public RecordBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Creates a builder attached to a parent builder, so edits made in it are reported to the
     * parent through onChanged.
     */
    protected RecordBuilder newBuilderForType(final BuilderParent builderParent) {
        return new RecordBuilder(builderParent);
    }

    /**
     * Writes present fields in ascending field-number order (1, 3, 4, 5 up to 14) and unknown
     * fields last. String fields pass their stored object, so an undecoded ByteString is written
     * byte for byte.
     */
    public void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        if ((0x1 & this.flags) != 0x0) {
            writeString(codedOutputStream, 1, this.label);
        }
        // getRaw keeps any element that was never decoded in its original byte form.
        for (int i = 0; i < this.tags.size(); ++i) {
            writeString(codedOutputStream, 3, this.tags.getRaw(i));
        }
        for (int j = 0; j < this.items.size(); ++j) {
            codedOutputStream.writeMessage(4, (MessageLite) this.items.get(j));
        }
        if ((0x10 & this.flags) != 0x0) {
            codedOutputStream.writeBool(5, this.hidden);
        }
        if ((0x2 & this.flags) != 0x0) {
            writeString(codedOutputStream, 6, this.summary);
        }
        if ((0x40 & this.flags) != 0x0) {
            codedOutputStream.writeBool(7, this.visible);
        }
        if ((0x4 & this.flags) != 0x0) {
            codedOutputStream.writeInt64(8, this.count);
        }
        if ((0x8 & this.flags) != 0x0) {
            writeString(codedOutputStream, 9, this.owner);
        }
        if ((0x100 & this.flags) != 0x0) {
            codedOutputStream.writeInt64(10, this.size);
        }
        if ((0x400 & this.flags) != 0x0) {
            writeString(codedOutputStream, 11, this.note);
        }
        if ((0x20 & this.flags) != 0x0) {
            codedOutputStream.writeBool(12, this.enabled);
        }
        if ((0x80 & this.flags) != 0x0) {
            codedOutputStream.writeEnum(13, this.category);
        }
        if ((0x200 & this.flags) != 0x0) {
            codedOutputStream.writeInt64(14, this.timestamp);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * The result is memoised in memoizedSize, where -1 means not yet computed. It must match
     * writeTo byte for byte, because callers use it to size length prefixes.
     */
    public int getSerializedSize() {
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int labelSize = 0;
        if ((0x1 & this.flags) != 0x0) {
            labelSize += computeStringSize(1, this.label);
        }
        int n = 0;
        for (int i = 0; i < this.tags.size(); ++i) {
            n += computeStringSizeNoTag(this.tags.getRaw(i));
        }
        // Tags are summed without their key first, and getTagsList().size() then adds one key byte
        // per element, since field 3 length-delimited is key 26, a one-byte varint. Tags of 2, 5
        // and 0 bytes give (1+2)+(1+5)+(1+0) = 10 for lengths and payload, plus 3 key bytes, so
        // 13.
        int n2 = labelSize + n + this.getTagsList().size();
        for (int j = 0; j < this.items.size(); ++j) {
            n2 += CodedOutputStream.computeMessageSize(4, (MessageLite) this.items.get(j));
        }
        if ((0x10 & this.flags) != 0x0) {
            n2 += CodedOutputStream.computeBoolSize(5, this.hidden);
        }
        if ((0x2 & this.flags) != 0x0) {
            n2 += computeStringSize(6, this.summary);
        }
        if ((0x40 & this.flags) != 0x0) {
            n2 += CodedOutputStream.computeBoolSize(7, this.visible);
        }
        if ((0x4 & this.flags) != 0x0) {
            n2 += CodedOutputStream.computeInt64Size(8, this.count);
        }
        if ((0x8 & this.flags) != 0x0) {
            n2 += computeStringSize(9, this.owner);
        }
        if ((0x100 & this.flags) != 0x0) {
            n2 += CodedOutputStream.computeInt64Size(10, this.size);
        }
        if ((0x400 & this.flags) != 0x0) {
            n2 += computeStringSize(11, this.note);
        }
        if ((0x20 & this.flags) != 0x0) {
            n2 += CodedOutputStream.computeBoolSize(12, this.enabled);
        }
        if ((0x80 & this.flags) != 0x0) {
            n2 += CodedOutputStream.computeEnumSize(13, this.category);
        }
        if ((0x200 & this.flags) != 0x0) {
            n2 += CodedOutputStream.computeInt64Size(14, this.timestamp);
        }
        return this.memoizedSize = n2 + this.unknownFields.getSerializedSize();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Starts from the empty defaults, then reads keys until end of input (tag 0) or until
     * parseUnknownField reports an end-group tag. Each key is the field number times 8 plus the
     * wire type: 10 is field 1 length-delimited, and 104 is field 13 varint.
     */
    private Record(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        // Null check on the registry: getClass throws NullPointerException before any input is
        // read.
        extensionRegistryLite.getClass();
        final UnknownFieldSet.Builder unknownFieldSetBuilder = UnknownFieldSet.newBuilder();
        // bits of the repeated fields that were given mutable lists while parsing
        int mutableFlags = 0;
        try {
            boolean done = false;
            while (!done) {
                final int tag = codedInputStream.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    // Strings are stored as raw bytes and decoded on first read. A repeated key
                    // overwrites the earlier value, so the last occurrence wins.
                    case 10: {
                        final ByteString bytes = codedInputStream.readBytes();
                        this.flags |= 0x1;
                        this.label = bytes;
                        break;
                    }
                    case 26: {
                        final ByteString bytes2 = codedInputStream.readBytes();
                        // The first tag replaces the shared empty list with a private mutable one,
                        // and later tags append to it. The bit in mutableFlags records the swap so
                        // the finally block knows to freeze the list.
                        if ((mutableFlags & 0x20) == 0x0) {
                            this.tags = new LazyStringArrayList();
                            mutableFlags |= 0x20;
                        }
                        this.tags.add(bytes2);
                        break;
                    }
                    case 34: {
                        // Each element is a length-delimited Item parsed by Item.PARSER, which
                        // reads only within the limit that readMessage sets from the length
                        // prefix.
                        if ((mutableFlags & 0x10) == 0x0) {
                            this.items = new ArrayList();
                            mutableFlags |= 0x10;
                        }
                        this.items.add(codedInputStream.readMessage(Item.PARSER, extensionRegistryLite));
                        break;
                    }
                    case 40: {
                        this.flags |= 0x10;
                        this.hidden = codedInputStream.readBool();
                        break;
                    }
                    case 50: {
                        final ByteString bytes3 = codedInputStream.readBytes();
                        this.flags |= 0x2;
                        this.summary = bytes3;
                        break;
                    }
                    case 56: {
                        this.flags |= 0x40;
                        this.visible = codedInputStream.readBool();
                        break;
                    }
                    // Any int64 varint is accepted, including negative values, which take ten
                    // bytes on the wire.
                    case 64: {
                        this.flags |= 0x4;
                        this.count = codedInputStream.readInt64();
                        break;
                    }
                    case 74: {
                        final ByteString bytes4 = codedInputStream.readBytes();
                        this.flags |= 0x8;
                        this.owner = bytes4;
                        break;
                    }
                    case 80: {
                        this.flags |= 0x100;
                        this.size = codedInputStream.readInt64();
                        break;
                    }
                    case 90: {
                        final ByteString bytes5 = codedInputStream.readBytes();
                        this.flags |= 0x400;
                        this.note = bytes5;
                        break;
                    }
                    case 96: {
                        this.flags |= 0x20;
                        this.enabled = codedInputStream.readBool();
                        break;
                    }
                    case 104: {
                        final int number = codedInputStream.readEnum();
                        // Only numbers recognised by ErrorCode.fromNumber set the presence bit and
                        // category, so hasCategory stays false for an unrecognised value.
                        if (ErrorCode.fromNumber(number) != null) {
                            this.flags |= 0x80;
                            this.category = number;
                            break;
                        }
                        // unknown enum values are kept as unknown fields
                        unknownFieldSetBuilder.mergeVarintField(13, number);
                        break;
                    }
                    case 112: {
                        this.flags |= 0x200;
                        this.timestamp = codedInputStream.readInt64();
                        break;
                    }
                    // Any other key goes to parseUnknownField, including a known field number with
                    // an unexpected wire type, such as field 1 as varint, key 8. That call stores
                    // the key in the unknown set; a false return marks an end-group tag, which
                    // ends this message.
                    default: {
                        if (!this.parseUnknownField(codedInputStream, unknownFieldSetBuilder, extensionRegistryLite, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException ex) {
            // The partly filled message is attached to the exception, so callers such as
            // RecordBuilder.mergeFrom can keep what was read before the failure.
            throw ex.setUnfinishedMessage(this);
        }
        catch (UninitializedMessageException ex2) {
            throw ex2.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        }
        catch (IOException ex3) {
            // Any other I/O failure is wrapped, so the constructor only ever throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(ex3).setUnfinishedMessage(this);
        }
        finally {
            // Runs on success and on failure, so an unfinished message attached to an exception
            // still has unmodifiable repeated fields and its unknown fields set.
            if ((mutableFlags & 0x20) != 0x0) {
                this.tags = this.tags.getUnmodifiableView();
            }
            if ((mutableFlags & 0x10) != 0x0) {
                this.items = Collections.unmodifiableList(this.items);
            }
            this.unknownFields = unknownFieldSetBuilder.build();
            this.makeExtensionsImmutable();
        }
    }

    /**
     * These package-level setters let RecordBuilder.buildPartial fill the private fields directly,
     * without presence logic; presence is written separately through setFlags.
     */
    static void setTags(final Record r, final LazyStringList tags) {
        r.tags = tags;
    }

    static void setHidden(final Record r, final boolean hidden) {
        r.hidden = hidden;
    }

    static void setEnabled(final Record r, final boolean enabled) {
        r.enabled = enabled;
    }

    /**
     * The raw getters return the stored object, String or ByteString, without decoding, so
     * mergeFrom can copy strings with no UTF-8 work.
     */
    static Object getNoteRaw(final Record r) {
        return r.note;
    }

    static Object getOwnerRaw(final Record r) {
        return r.owner;
    }

    static Object getSummaryRaw(final Record r) {
        return r.summary;
    }

    static List getItemsInternal(final Record r) {
        return r.items;
    }

    static Object getLabelRaw(final Record r) {
        return r.label;
    }

    static LazyStringList getTagsInternal(final Record r) {
        return r.tags;
    }

    /**
     * Replaces the whole presence word; buildPartial passes bits that it has already translated
     * into the message layout.
     */
    static void setFlags(final Record r, final int flags) {
        r.flags = flags;
    }

    static void setVisible(final Record r, final boolean visible) {
        r.visible = visible;
    }

    static void setCategoryValue(final Record r, final int category) {
        r.category = category;
    }

    static void setTimestamp(final Record r, final long timestamp) {
        r.timestamp = timestamp;
    }

    static void setSize(final Record r, final long size) {
        r.size = size;
    }

    static void setNoteRaw(final Record r, final Object note) {
        r.note = note;
    }

    static void setOwnerRaw(final Record r, final Object owner) {
        r.owner = owner;
    }

    static void setCount(final Record r, final long count) {
        r.count = count;
    }

    static void setSummaryRaw(final Record r, final Object summary) {
        r.summary = summary;
    }

    static void setItemsInternal(final Record r, final List items) {
        r.items = items;
    }

    static void setLabelRaw(final Record r, final Object label) {
        r.label = label;
    }

    static {
        // The default instance is created before PARSER, and both exist before any Record method
        // can run.
        DEFAULT_INSTANCE = new Record();
        PARSER = new AbstractParser() {
            public Record parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new Record(codedInputStream, extensionRegistryLite);
            }
        };
    }

    /**
     * Mutable counterpart of Record. Its setters record presence in the builder's own flags word
     * and call onChanged. The builder bits are 0x1 label, 0x2 summary, 0x4 count, 0x8 owner, 0x40
     * hidden, 0x80 enabled, 0x100 visible, 0x200 category, 0x400 size, 0x800 timestamp and 0x1000
     * note. Bit 0x10 marks items and bit 0x20 marks tags as a private mutable list owned by this
     * builder.
     */
    public static final class RecordBuilder extends GeneratedMessageV3.Builder<RecordBuilder> implements MessageOrBuilder {
        // the builder's presence bits are laid out differently; buildPartial maps them to the message's bits
        private int flags;
        private Object label;
        private Object summary;
        private long count;
        private Object owner;
        private List items;
        /**
         * Only one of items and itemsBuilder is in use at a time. getItemsFieldBuilder nulls items
         * once it creates the field builder, and later code checks itemsBuilder for null to choose
         * a path.
         */
        private RepeatedFieldBuilderV3 itemsBuilder;
        private LazyStringList tags;
        private boolean hidden;
        private boolean enabled;
        private boolean visible;
        private int category;
        private long size;
        private long timestamp;
        private Object note;

        /**
         * Uses the same defaults as an empty Record; maybeInit may then move items into a field
         * builder at once.
         */
        private RecordBuilder() {
            this.label = "";
            this.summary = "";
            this.owner = "";
            this.items = Collections.emptyList();
            this.tags = LazyStringArrayList.EMPTY;
            this.category = 0;
            this.note = "";
            this.maybeInit();
        }

        private RecordBuilder(final BuilderParent builderParent) {
            super(builderParent);
            this.label = "";
            this.summary = "";
            this.owner = "";
            this.items = Collections.emptyList();
            this.tags = LazyStringArrayList.EMPTY;
            this.category = 0;
            this.note = "";
            this.maybeInit();
        }

        /**
         * Copy-on-write: while bit 0x10 is clear, items may be a list shared with a built or
         * merged Record. It is therefore copied into a new ArrayList before the first change.
         */
        private void ensureItemsMutable() {
            if ((this.flags & 0x10) == 0x0) {
                this.items = new ArrayList(this.items);
                this.flags |= 0x10;
            }
        }

        /**
         * Same copy-on-write rule for tags, keyed on bit 0x20, copying into a new
         * LazyStringArrayList.
         */
        private void ensureTagsMutable() {
            if ((this.flags & 0x20) == 0x0) {
                this.tags = new LazyStringArrayList(this.tags);
                this.flags |= 0x20;
            }
        }

        /**
         * Creates the repeated-field builder on first use from the current list, passing whether
         * the list is already owned (bit 0x10) and whether this builder is clean. It then drops
         * items, so the field builder is the only holder.
         */
        private RepeatedFieldBuilderV3 getItemsFieldBuilder() {
            if (this.itemsBuilder == null) {
                this.itemsBuilder = new RepeatedFieldBuilderV3(this.items, (this.flags & 0x10) != 0x0, this.getParentForChildren(), this.isClean());
                this.items = null;
            }
            return this.itemsBuilder;
        }

        /**
         * When the library's alwaysUseFieldBuilders switch is on, the items field builder is
         * created at construction instead of on demand.
         */
        private void maybeInit() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                this.getItemsFieldBuilder();
            }
        }

        /**
         * Size uses builder bit 0x400, which buildPartial turns into message bit 0x100.
         */
        public RecordBuilder setSize(final long size) {
            this.flags |= 0x400;
            this.size = size;
            this.onChanged();
            return this;
        }

        /**
         * Count uses bit 0x4 in both the builder and the message layout.
         */
        public RecordBuilder setCount(final long count) {
            this.flags |= 0x4;
            this.count = count;
            this.onChanged();
            return this;
        }

        public final RecordBuilder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Hidden uses builder bit 0x40, which becomes message bit 0x10.
         */
        public RecordBuilder setHidden(final boolean hidden) {
            this.flags |= 0x40;
            this.hidden = hidden;
            this.onChanged();
            return this;
        }

        /**
         * Enabled uses builder bit 0x80, which becomes message bit 0x20.
         */
        public RecordBuilder setEnabled(final boolean enabled) {
            this.flags |= 0x80;
            this.enabled = enabled;
            this.onChanged();
            return this;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return e2.GeneratedMessageV3.runtimeTable(Record.class).ensureFieldAccessorsInitialized(Record.class, RecordBuilder.class);
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return e2.GeneratedMessageV3.runtimeDescriptor(Record.class);
        }

        /**
         * Forwards to the superclass setField, the descriptor-driven path that relies on the
         * accessor table above.
         */
        public RecordBuilder h(final Descriptors.FieldDescriptor fieldDescriptor, final Object o) {
            return super.setField(fieldDescriptor, o);
        }

        /**
         * Runs buildPartial and then the isInitialized check. Record.isInitialized returns true on
         * every path reached here, so build returns the message that buildPartial produced.
         */
        public Record build() {
            final Record buildPartial = this.buildPartial();
            if (!buildPartial.isInitialized()) {
                throw newUninitializedMessageException(buildPartial);
            }
            return buildPartial;
        }

        /**
         * Creates the message and copies each field, translating builder bits into message bits.
         * For example, setSize(5) and setHidden(true) leave builder flags at 0x440, which map to
         * 0x100 | 0x10 = 0x110 in the message, so hasSize and hasHidden both return true there.
         */
        public Record buildPartial() {
            final Record record = new Record(this);
            int flags = this.flags;
            int n = 0;
            if ((flags & 0x1) != 0x0) {
                n = 1;
            }
            // Strings and category are copied whether set or not, and unset ones carry their
            // defaults; presence comes only from n. The numeric and boolean fields below are
            // copied only when set and otherwise keep their Java default.
            Record.setLabelRaw(record, this.label);
            if ((flags & 0x2) != 0x0) {
                n |= 0x2;
            }
            Record.setSummaryRaw(record, this.summary);
            if ((flags & 0x4) != 0x0) {
                Record.setCount(record, this.count);
                n |= 0x4;
            }
            if ((flags & 0x8) != 0x0) {
                n |= 0x8;
            }
            Record.setOwnerRaw(record, this.owner);
            // With no field builder, an owned list is frozen and its owned bit cleared. The
            // message and the builder then share one unmodifiable list, and the next edit copies
            // it through ensureItemsMutable.
            if (this.itemsBuilder == null) {
                if ((this.flags & 0x10) != 0x0) {
                    this.items = Collections.unmodifiableList(this.items);
                    this.flags &= 0xFFFFFFEF;
                }
                Record.setItemsInternal(record, this.items);
            }
            else {
                Record.setItemsInternal(record, this.itemsBuilder.build());
            }
            // The tags list is frozen and shared in the same way, with bit 0x20 cleared so the
            // next tag edit copies it first.
            if ((this.flags & 0x20) != 0x0) {
                this.tags = this.tags.getUnmodifiableView();
                this.flags &= 0xFFFFFFDF;
            }
            Record.setTags(record, this.tags);
            if ((flags & 0x40) != 0x0) {
                Record.setHidden(record, this.hidden);
                n |= 0x10;
            }
            if ((flags & 0x80) != 0x0) {
                Record.setEnabled(record, this.enabled);
                n |= 0x20;
            }
            if ((flags & 0x100) != 0x0) {
                Record.setVisible(record, this.visible);
                n |= 0x40;
            }
            // Category presence moves from builder bit 0x200 to message bit 0x80.
            if ((flags & 0x200) != 0x0) {
                n |= 0x80;
            }
            Record.setCategoryValue(record, this.category);
            if ((flags & 0x400) != 0x0) {
                Record.setSize(record, this.size);
                n |= 0x100;
            }
            if ((flags & 0x800) != 0x0) {
                Record.setTimestamp(record, this.timestamp);
                n |= 0x200;
            }
            // Note presence moves from builder bit 0x1000 to message bit 0x400.
            if ((flags & 0x1000) != 0x0) {
                n |= 0x400;
            }
            Record.setNoteRaw(record, this.note);
            Record.setFlags(record, n);
            // onBuilt lets the superclass mark this builder clean after a build.
            this.onBuilt();
            return record;
        }

        public RecordBuilder clone() {
            return super.clone();
        }

        public Record getDefaultInstanceForType() {
            return Record.getDefaultInstance();
        }

        /**
         * Merges field by field: present scalars and strings overwrite, repeated fields append and
         * unknown fields merge. The default instance returns at once because it holds nothing to
         * merge.
         */
        public RecordBuilder mergeFrom(final Record record) {
            if (record == Record.getDefaultInstance()) {
                return this;
            }
            // Strings copy the stored object without decoding and set the builder bit directly
            // instead of calling a setter.
            if (record.hasLabel()) {
                this.flags |= 0x1;
                this.label = Record.getLabelRaw(record);
                this.onChanged();
            }
            if (record.hasSummary()) {
                this.flags |= 0x2;
                this.summary = Record.getSummaryRaw(record);
                this.onChanged();
            }
            if (record.hasCount()) {
                this.setCount(record.getCount());
            }
            if (record.hasOwner()) {
                this.flags |= 0x8;
                this.owner = Record.getOwnerRaw(record);
                this.onChanged();
            }
            // If the builder list is empty, the other record's list is adopted as it is and marked
            // not owned, so nothing is copied until a later edit. Otherwise the elements are
            // appended to an owned copy.
            if (this.itemsBuilder == null) {
                if (!Record.getItemsInternal(record).isEmpty()) {
                    if (this.items.isEmpty()) {
                        this.items = Record.getItemsInternal(record);
                        this.flags &= 0xFFFFFFEF;
                    }
                    else {
                        this.ensureItemsMutable();
                        this.items.addAll(Record.getItemsInternal(record));
                    }
                    this.onChanged();
                }
            }
            else if (!Record.getItemsInternal(record).isEmpty()) {
                // An empty field builder is disposed and the incoming list adopted as on the plain
                // path; the field builder is recreated only under alwaysUseFieldBuilders. A
                // non-empty field builder has the messages appended to it.
                if (this.itemsBuilder.isEmpty()) {
                    this.itemsBuilder.dispose();
                    this.itemsBuilder = null;
                    this.items = Record.getItemsInternal(record);
                    this.flags &= -17;
                    this.itemsBuilder = (GeneratedMessageV3.alwaysUseFieldBuilders ? this.getItemsFieldBuilder() : null);
                }
                else {
                    this.itemsBuilder.addAllMessages(Record.getItemsInternal(record));
                }
            }
            // Tags follow the same adopt-or-append rule as items, with bit 0x20 marking an owned
            // copy.
            if (!Record.getTagsInternal(record).isEmpty()) {
                if (this.tags.isEmpty()) {
                    this.tags = Record.getTagsInternal(record);
                    this.flags &= 0xFFFFFFDF;
                }
                else {
                    this.ensureTagsMutable();
                    this.tags.addAll(Record.getTagsInternal(record));
                }
                this.onChanged();
            }
            if (record.hasHidden()) {
                this.setHidden(record.getHidden());
            }
            if (record.hasEnabled()) {
                this.setEnabled(record.getEnabled());
            }
            if (record.hasVisible()) {
                this.setVisible(record.getVisible());
            }
            // Goes through setCategory with the decoded ErrorCode. A record reports category
            // present only for a recognised number, so getCategory does not return the NONE
            // fallback here.
            if (record.hasCategory()) {
                this.setCategory(record.getCategory());
            }
            if (record.hasSize()) {
                this.setSize(record.getSize());
            }
            if (record.hasTimestamp()) {
                this.setTimestamp(record.getTimestamp());
            }
            // Note is copied raw, with builder bit 0x1000.
            if (record.hasNote()) {
                this.flags |= 0x1000;
                this.note = Record.getNoteRaw(record);
                this.onChanged();
            }
            // Unknown fields, including unrecognised category numbers, are merged in, and
            // onChanged is signalled even when no field changed.
            this.mergeUnknownFields(record.unknownFields);
            this.onChanged();
            return this;
        }

        /**
         * Parses a whole Record and merges it. On a parse error, the partly read message taken
         * from the exception is still merged in the finally block before the underlying exception
         * is rethrown. The builder therefore keeps every field read up to the failure.
         */
        public RecordBuilder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Record record = null;
            try {
                try {
                    record = (Record)Record.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    record = (Record)ex.getUnfinishedMessage();
                    throw ex.unwrapIOException();
                }
            }
            finally {
                if (record != null) {
                    this.mergeFrom(record);
                }
            }
            return this;
        }

        /**
         * A Record takes the typed path above; any other message goes through the superclass's
         * descriptor-driven merge.
         */
        public RecordBuilder mergeFrom(final Message message) {
            if (message instanceof Record) {
                return this.mergeFrom((Record)message);
            }
            super.mergeFrom(message);
            return this;
        }

        public final RecordBuilder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * Reports true unconditionally, which matches what Record.isInitialized returns.
         */
        public final boolean isInitialized() {
            return true;
        }

        public RecordBuilder setVisible(final boolean visible) {
            this.flags |= 0x100;
            this.visible = visible;
            this.onChanged();
            return this;
        }

        /**
         * getClass throws NullPointerException for a null argument before the bit is set. Only the
         * enum's number is stored, under builder bit 0x200.
         */
        public RecordBuilder setCategory(final ErrorCode errorCode) {
            errorCode.getClass();
            this.flags |= 0x200;
            this.category = errorCode.getNumber();
            this.onChanged();
            return this;
        }

        /**
         * Forwards to the superclass addRepeatedField.
         */
        public RecordBuilder b(final Descriptors.FieldDescriptor fieldDescriptor, final Object o) {
            return super.addRepeatedField(fieldDescriptor, o);
        }

        /**
         * Timestamp uses builder bit 0x800, which becomes message bit 0x200.
         */
        public RecordBuilder setTimestamp(final long timestamp) {
            this.flags |= 0x800;
            this.timestamp = timestamp;
            this.onChanged();
            return this;
        }
    }

    /**
     * Nested message held in Record's items list. It has optional name (field 1), value (field 3)
     * and weight (field 4), with presence bits 0x1, 0x2 and 0x4, which ItemBuilder uses in the
     * same layout.
     */
    public static final class Item extends GeneratedMessageV3 implements MessageOrBuilder {

        /**
         * Shared empty Item; toBuilder and ItemBuilder.mergeFrom compare against it by identity.
         */
        private static final Item DEFAULT_INSTANCE;

        public static final Parser PARSER;

        /**
         * Used by ItemBuilder.buildPartial, which assigns name, value, weight and flags before
         * returning the instance.
         */
        private Item(final GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        public Item getDefaultInstanceForType() {
            return Item.DEFAULT_INSTANCE;
        }

        private int flags;

        /**
         * Holds a String or the raw ByteString from parsing; it is volatile so the String cached
         * by getName is visible across threads.
         */
        private volatile Object name;

        private volatile Object value;

        private long weight;

        private byte initialized = -1;

        /**
         * Empty defaults used for the default instance and as the starting state when parsing.
         */
        private Item() {
            this.name = "";
            this.value = "";
        }

        public static Item getDefaultInstance() {
            return Item.DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return e2.GeneratedMessageV3.runtimeDescriptor(Item.class);
        }

        public static ItemBuilder newBuilder() {
            return Item.DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Decodes lazily and caches the String only when the bytes are valid UTF-8, keeping
         * invalid bytes for writeTo.
         */
        public String getName() {
            final Object o = this.name;
            if (o instanceof String) {
                return (String) o;
            }
            final ByteString byteString = (ByteString) o;
            final String s = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.name = s;
            }
            return s;
        }

        /**
         * Uses the same lazy decoding rule as getName.
         */
        public String getValue() {
            final Object o = this.value;
            if (o instanceof String) {
                return (String) o;
            }
            final ByteString byteString = (ByteString) o;
            final String s = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.value = s;
            }
            return s;
        }

        public long getWeight() {
            return this.weight;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return e2.GeneratedMessageV3.runtimeTable(Item.class).ensureFieldAccessorsInitialized(Item.class, ItemBuilder.class);
        }

        public boolean hasName() {
            return (0x1 & this.flags) != 0x0;
        }

        public boolean hasValue() {
            return (0x2 & this.flags) != 0x0;
        }

        public boolean hasWeight() {
            return (0x4 & this.flags) != 0x0;
        }

        /**
         * Presence must match before values are compared, so an unset field differs from one set
         * to its default; unknown fields are compared last.
         */
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Item)) {
                return super.equals(o);
            }
            final Item item = (Item) o;
            if (this.hasName() != item.hasName()) {
                return false;
            }
            if (this.hasName() && !this.getName().equals(item.getName())) {
                return false;
            }
            if (this.hasValue() != item.hasValue()) {
                return false;
            }
            if (this.hasValue() && !this.getValue().equals(item.getValue())) {
                return false;
            }
            if (this.hasWeight() != item.hasWeight()) {
                return false;
            }
            if (this.hasWeight() && this.getWeight() != item.getWeight()) {
                return false;
            }
            if (!this.unknownFields.equals(item.unknownFields)) {
                return false;
            }
            return true;
        }

        /**
         * Same mixing scheme as Record.hashCode, using field numbers 1, 3 and 4; a result of 0 is
         * recomputed on every call.
         */
        public int hashCode() {
            final int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int n = 779 + getDescriptor().hashCode();
            if (this.hasName()) {
                n = 53 * (37 * n + 1) + this.getName().hashCode();
            }
            if (this.hasValue()) {
                n = 53 * (37 * n + 3) + this.getValue().hashCode();
            }
            if (this.hasWeight()) {
                n = 53 * (37 * n + 4) + Internal.hashLong(this.getWeight());
            }
            return this.memoizedHashCode = n * 29 + this.unknownFields.hashCode();
        }

        /**
         * The first call stores 1 and returns true without inspecting any field.
         */
        public final boolean isInitialized() {
            final byte initialized = this.initialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.initialized = 1;
            return true;
        }

        public Parser getParserForType() {
            return Item.PARSER;
        }

        /**
         * The default instance gets an empty builder directly; any other instance is merged into a
         * new one.
         */
        public ItemBuilder toBuilder() {
            return (this == Item.DEFAULT_INSTANCE) ? new ItemBuilder() : new ItemBuilder().mergeFrom(this);
        }

        public ItemBuilder newBuilderForType() {
            return newBuilder();
        }

        protected ItemBuilder newBuilderForType(final BuilderParent builderParent) {
            return new ItemBuilder(builderParent);
        }

        /**
         * Writes fields in ascending number order 1, 3, 4, then the unknown fields, passing string
         * fields in their stored form.
         */
        public void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
            if ((0x1 & this.flags) != 0x0) {
                writeString(codedOutputStream, 1, this.name);
            }
            if ((0x2 & this.flags) != 0x0) {
                writeString(codedOutputStream, 3, this.value);
            }
            if ((0x4 & this.flags) != 0x0) {
                codedOutputStream.writeInt64(4, this.weight);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        /**
         * Sums the present fields in three steps. A 4-byte name alone gives 1 key byte + 1 length
         * byte + 4 = 6, and the unknown fields' size is added on top.
         */
        public int getSerializedSize() {
            final int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int n = 0;
            if ((0x1 & this.flags) != 0x0) {
                n = computeStringSize(1, this.name);
            }
            int size = n;
            if ((0x2 & this.flags) != 0x0) {
                size += computeStringSize(3, this.value);
            }
            int n2 = size;
            if ((0x4 & this.flags) != 0x0) {
                n2 = size + CodedOutputStream.computeInt64Size(4, this.weight);
            }
            return this.memoizedSize = n2 + this.unknownFields.getSerializedSize();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads keys until end of input or an end-group tag: 10 is name (field 1), 26 is value
         * (field 3) and 32 is weight (field 4, varint). With no repeated fields, the finally block
         * only builds the unknown field set.
         */
        private Item(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            extensionRegistryLite.getClass();
            final UnknownFieldSet.Builder unknownFieldSetBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean b = false;
                while (!b) {
                    final int tag = codedInputStream.readTag();
                    if (tag == 0) {
                        b = true;
                    }
                    else if (tag == 10) {
                        final ByteString bytes2 = codedInputStream.readBytes();
                        this.flags |= 0x1;
                        this.name = bytes2;
                    }
                    else if (tag == 26) {
                        final ByteString bytes = codedInputStream.readBytes();
                        this.flags |= 0x2;
                        this.value = bytes;
                    }
                    else if (tag == 32) {
                        this.flags |= 0x4;
                        this.weight = codedInputStream.readInt64();
                    }
                    else if (!this.parseUnknownField(codedInputStream, unknownFieldSetBuilder, extensionRegistryLite, tag)) {
                        b = true;
                    }
                }
            }
            catch (InvalidProtocolBufferException ex) {
                // The partly filled Item is attached so ItemBuilder.mergeFrom can keep what was
                // read.
                throw ex.setUnfinishedMessage(this);
            }
            catch (UninitializedMessageException ex2) {
                throw ex2.asInvalidProtocolBufferException().setUnfinishedMessage(this);
            }
            catch (IOException ex3) {
                throw new InvalidProtocolBufferException(ex3).setUnfinishedMessage(this);
            }
            finally {
                this.unknownFields = unknownFieldSetBuilder.build();
                this.makeExtensionsImmutable();
            }
        }

        /**
         * The raw accessors let ItemBuilder copy name and value without decoding them and set
         * fields without presence logic.
         */
        static Object getValueRaw(final Item item) {
            return item.value;
        }

        static void setValueRaw(final Item item, final Object value) {
            item.value = value;
        }

        static void setWeight(final Item item, final long weight) {
            item.weight = weight;
        }

        static Object getNameRaw(final Item item) {
            return item.name;
        }

        static void setFlags(final Item item, final int flags) {
            item.flags = flags;
        }

        static void setNameRaw(final Item item, final Object name) {
            item.name = name;
        }

        static {
            // The default instance is created before PARSER, whose parsePartialFrom calls the
            // private parsing constructor.
            DEFAULT_INSTANCE = new Item();
            PARSER = new AbstractParser() {
                public Item parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return new Item(codedInputStream, extensionRegistryLite);
                }
            };
        }

        /**
         * Mutable counterpart of Item. Its presence bits match Item's layout, so buildPartial
         * copies them without translation.
         */
        public static final class ItemBuilder extends GeneratedMessageV3.Builder<ItemBuilder> implements MessageOrBuilder {
            private int flags;
            private Object name;
            private Object value;
            private long weight;

            private ItemBuilder() {
                this.name = "";
                this.value = "";
                this.maybeInit();
            }

            private ItemBuilder(final BuilderParent builderParent) {
                super(builderParent);
                this.name = "";
                this.value = "";
                this.maybeInit();
            }

            private void maybeInit() {
                // Item has no nested message fields, so nothing is created eagerly
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return e2.GeneratedMessageV3.runtimeTable(Item.class).ensureFieldAccessorsInitialized(Item.class, ItemBuilder.class);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return e2.GeneratedMessageV3.runtimeDescriptor(Item.class);
            }

            public ItemBuilder h(final Descriptors.FieldDescriptor fieldDescriptor, final Object o) {
                return super.setField(fieldDescriptor, o);
            }

            public Item build() {
                final Item buildPartial = this.buildPartial();
                if (!buildPartial.isInitialized()) {
                    throw newUninitializedMessageException(buildPartial);
                }
                return buildPartial;
            }

            /**
             * Copies name and value whether set or not and weight only when set; presence comes
             * from n, which here equals the builder bits.
             */
            public Item buildPartial() {
                final Item item = new Item(this);
                final int flags = this.flags;
                int n = 0;
                if ((flags & 0x1) != 0x0) {
                    n = 1;
                }
                Item.setNameRaw(item, this.name);
                if ((flags & 0x2) != 0x0) {
                    n |= 0x2;
                }
                Item.setValueRaw(item, this.value);
                if ((flags & 0x4) != 0x0) {
                    Item.setWeight(item, this.weight);
                    n |= 0x4;
                }
                Item.setFlags(item, n);
                this.onBuilt();
                return item;
            }

            public ItemBuilder clone() {
                return super.clone();
            }

            public Item getDefaultInstanceForType() {
                return Item.getDefaultInstance();
            }

            /**
             * Present fields overwrite, strings are copied raw, unknown fields merge and onChanged
             * is signalled; merging the default instance returns at once.
             */
            public ItemBuilder mergeFrom(final Item item) {
                if (item == Item.getDefaultInstance()) {
                    return this;
                }
                if (item.hasName()) {
                    this.flags |= 0x1;
                    this.name = Item.getNameRaw(item);
                    this.onChanged();
                }
                if (item.hasValue()) {
                    this.flags |= 0x2;
                    this.value = Item.getValueRaw(item);
                    this.onChanged();
                }
                if (item.hasWeight()) {
                    this.setWeight(item.getWeight());
                }
                this.mergeUnknownFields(item.unknownFields);
                this.onChanged();
                return this;
            }

            /**
             * Parses an Item and merges it. On failure the partly read Item is merged before the
             * underlying IOException is rethrown.
             */
            public ItemBuilder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Item item = null;
                try {
                    try {
                        item = (Item)Item.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    }
                    catch (InvalidProtocolBufferException ex) {
                        item = (Item)ex.getUnfinishedMessage();
                        throw ex.unwrapIOException();
                    }
                }
                finally {
                    if (item != null) {
                        this.mergeFrom(item);
                    }
                }
                return this;
            }

            /**
             * An Item uses the typed merge; any other message goes through the superclass's
             * descriptor-driven merge.
             */
            public ItemBuilder mergeFrom(final Message message) {
                if (message instanceof Item) {
                    return this.mergeFrom((Item)message);
                }
                super.mergeFrom(message);
                return this;
            }

            public final ItemBuilder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public ItemBuilder b(final Descriptors.FieldDescriptor fieldDescriptor, final Object o) {
                return super.addRepeatedField(fieldDescriptor, o);
            }

            public final ItemBuilder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            /**
             * Reports true unconditionally, which matches Item.isInitialized.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Weight uses bit 0x4 in both the builder and the message.
             */
            public ItemBuilder setWeight(final long weight) {
                this.flags |= 0x4;
                this.weight = weight;
                this.onChanged();
                return this;
            }
        }
    }
}
