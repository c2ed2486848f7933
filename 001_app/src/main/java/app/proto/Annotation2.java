/*
 * Defines a read-only annotation record and its binary wire form. An annotation holds text, a list
 * of tags, locked and hidden flags, three enum settings, label, author, title and reference
 * strings, and a nested Coordinates point. Instances come from two places: the parser, which reads
 * a tagged input stream and keeps unrecognized enum numbers as unknown fields, and
 * AnnotationBuilder, whose buildPartial maps the builder's presence bits onto the message's own
 * bits. Presence lives in int bitmasks that has-methods, equals, hashCode, writeTo and
 * getSerializedSize all consult, and string fields stay as raw bytes until first read. Hash and
 * size are memoized because a built message's fields are not reassigned afterwards.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Instances are created only by the private constructors below, so every Annotation2 comes from
 * the parser, from AnnotationBuilder.buildPartial, or is the shared default instance.
 */
public final class Annotation2 extends GeneratedMessageV3 implements MessageOrBuilder {

    /**
     * Used by AnnotationBuilder.buildPartial, which then assigns every field and the presence mask
     * directly on the new object.
     */
    private Annotation2(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Sets the values that getters fall back to when a field is absent; the stream constructor
     * calls this first, so any field missing from the input keeps these values.
     */
    private Annotation2() {
        text = "";
        tags = LazyStringArrayList.EMPTY;
        toolMode = 0;
        label = "";
        author = "";
        title = "";
        // YELLOW_HIGHLIGHT
        highlightColor = 2;
        reference = "";
        editorType = 0;
    }
    
    /**
     * Shared empty message; both mergeFrom(Annotation2) and toBuilder compare against it by
     * identity to skip work.
     */
    private static final Annotation2 defaultInstance = new Annotation2();

    public static Annotation2 getDefaultInstance() {
        return defaultInstance;
    }
    @Override
    public Annotation2 getDefaultInstanceForType() {
        return defaultInstance;
    }
    public static final Descriptors.Descriptor getDescriptor() {
        return ImageProto.getAnnotationDescriptor();
    }
    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ImageProto.getAnnotationFieldAccessorTable().ensureFieldAccessorsInitialized(Annotation2.class, AnnotationBuilder.class);
    }
    
    @Override
    public AnnotationBuilder toBuilder() {
        // The default instance has nothing to copy, so it gets a bare builder; any other message
        // is copied through mergeFrom, which brings over only present fields, non-empty tags and
        // unknown fields.
        return (defaultInstance == this ? new AnnotationBuilder() : (new AnnotationBuilder()).mergeFrom(this));
    }
    @Override
    public AnnotationBuilder newBuilderForType() {
        return newBuilder();
    }
    @Override
    protected AnnotationBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new AnnotationBuilder(parent);
    }
    public static AnnotationBuilder newBuilder() {
        return defaultInstance.toBuilder();
    }
    /**
     * Starts from a bare builder and merges the prototype, so the result carries only the
     * prototype's present fields, its tags and its unknown fields.
     */
    public static AnnotationBuilder newBuilder(Annotation2 prototype) {
        return defaultInstance.toBuilder().mergeFrom(prototype);
    }
    /**
     * Enum values for the highlight colour field; the int in each constant is the number written
     * on the wire and stored in the message's highlightColor field.
     */
    public enum HighlightColor
        implements Internal.EnumLite
    {
        
        RED_HIGHLIGHT(0),
        ORANGE_HIGHLIGHT(1),
        YELLOW_HIGHLIGHT(2),
        GREEN_HIGHLIGHT(3),
        BLUE_HIGHLIGHT(4),
        VIOLET_HIGHLIGHT(5),;
        
        /**
         * Same lookup as forNumber, including its null result for unrecognized numbers.
         */
        public static HighlightColor valueOf(
                                             final int value) {
            return forNumber(value);
        }
        
        
        @Override
        public final int getNumber() {
            return value;
        }
        
        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static HighlightColor forNumber(final int value) {
            // Returns null for any number outside 0 to 5, for example 6 or -1; callers treat null
            // as an unrecognized value rather than an error.
            switch (value) {
                case 0: return RED_HIGHLIGHT;
                case 1: return ORANGE_HIGHLIGHT;
                case 2: return YELLOW_HIGHLIGHT;
                case 3: return GREEN_HIGHLIGHT;
                case 4: return BLUE_HIGHLIGHT;
                case 5: return VIOLET_HIGHLIGHT;
                default: return null;
            }
        }
        
        /**
         * Adapts forNumber to the library's EnumLiteMap interface so lookups by number can go
         * through a map object.
         */
        private static final Internal.EnumLiteMap<HighlightColor> internalValueMap =
        new Internal.EnumLiteMap<HighlightColor>() {
            @Override
            public HighlightColor findValueByNumber(int number) {
                return HighlightColor.forNumber(number);
            }
        };
        
        private static final HighlightColor[] VALUES = values();
        private final int value;
        
        private HighlightColor(final int value) {
            this.value = value;
        }
        
    }
    
    /**
     * Field numbers as they appear on the wire; 2 and 12 are skipped, so these constants, not the
     * order of the fields, give the tags. Each wire tag is (number << 3) | wire type, so
     * TEXT_FIELD_NUMBER 1 with length-delimited type 2 becomes tag 10 in the parser.
     */
    public static final int TEXT_FIELD_NUMBER = 1;
    public static final int TAGS_FIELD_NUMBER = 3;
    public static final int LOCKED_FIELD_NUMBER = 4;
    public static final int TOOL_MODE_FIELD_NUMBER = 5;
    public static final int LABEL_FIELD_NUMBER = 6;
    public static final int AUTHOR_FIELD_NUMBER = 7;
    public static final int TITLE_FIELD_NUMBER = 8;
    public static final int HIGHLIGHT_COLOR_FIELD_NUMBER = 9;
    public static final int REFERENCE_FIELD_NUMBER = 10;
    public static final int POSITION_FIELD_NUMBER = 11;
    public static final int EDITOR_TYPE_FIELD_NUMBER = 13;
    public static final int HIDDEN_FIELD_NUMBER = 14;
    
    /**
     * Presence mask for the message: text 0x1, locked 0x2, toolMode 0x4, label 0x8, author 0x10,
     * title 0x20, highlightColor 0x40, reference 0x80, position 0x100, editorType 0x200, hidden
     * 0x400. Tags have no bit; an empty list means absent.
     */
    private int bitField0;
    
    /**
     * Holds either a String or the raw ByteString read from the wire; volatile so a decoded String
     * cached by getText on one thread is seen whole by others.
     */
    private volatile Object text;
    
    /**
     * Repeated field; after construction it is either the shared empty list, a list handed over by
     * a builder, or the unmodifiable view made at the end of parsing.
     */
    private LazyStringList tags;
    
    /**
     * Stays null until a position is parsed or built; getPosition substitutes the Coordinates
     * default instance.
     */
    private Coordinates position;
    
    /**
     * Raw enum number; the parser stores only numbers MarkupMode.forNumber accepts and the builder
     * stores only getNumber of a real constant, so unrecognized numbers never reach this field.
     */
    private int toolMode;
    
    private int highlightColor;
    
    /**
     * Falls back to YELLOW_HIGHLIGHT when the stored number is not recognized, which matches the
     * constructor's default of 2.
     */
    public HighlightColor getHighlightColor() {
        HighlightColor result =
        HighlightColor.valueOf(highlightColor);
        return result == null ? HighlightColor.YELLOW_HIGHLIGHT : result;
    }
    
    private volatile Object reference;
    
    /**
     * Decodes lazily: the first call on a ByteString turns it into a String and caches it only if
     * the bytes are valid UTF-8. Invalid bytes are decoded again on every call and remain in the
     * field, so writeTo sends the original bytes unchanged.
     */
    public String getReference() {
        Object ref = reference;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                reference = s;
            }
            return s;
        }
    }
    
    private boolean hidden;
    
    public boolean isHidden() {
        return hidden;
    }
    
    private volatile Object label;
    
    /**
     * Same lazy decoding and caching rule as getReference.
     */
    public String getLabel() {
        Object ref = label;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                label = s;
            }
            return s;
        }
    }
    
    private volatile Object title;
    
    /**
     * Same lazy decoding and caching rule as getReference.
     */
    public String getTitle() {
        Object ref = title;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                title = s;
            }
            return s;
        }
    }
    
    private volatile Object author;
    
    /**
     * Same lazy decoding and caching rule as getReference.
     */
    public String getAuthor() {
        Object ref = author;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                author = s;
            }
            return s;
        }
    }
    
    /**
     * Same lazy decoding and caching rule as getReference.
     */
    public String getText() {
        Object ref = text;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                text = s;
            }
            return s;
        }
    }
    
    private boolean locked;
    
    public boolean isLocked() {
        return locked;
    }
    
    private int editorType;
    
    /**
     * Maps the stored number through AccessMode.fromNumber and substitutes EDITOR when that lookup
     * yields null.
     */
    public AccessMode getEditorType() {
        AccessMode result =
        AccessMode.fromNumber(editorType);
        return result == null ? AccessMode.EDITOR : result;
    }
    
    public int getTagsCount() {
        return tags.size();
    }
    
    /**
     * Returns the field itself rather than a copy.
     */
    public ProtocolStringList
    getTagsList() {
        return tags;
    }
    
    /**
     * Substitutes ANNOTATION_MODE when MarkupMode.forNumber yields null for the stored number.
     */
    public MarkupMode getToolMode() {
        MarkupMode result =
        MarkupMode.forNumber(toolMode);
        return result == null ? MarkupMode.ANNOTATION_MODE : result;
    }
    
    public Coordinates getPosition() {
        return position == null ? Coordinates.getDefaultInstance() : position;
    }
    
    /**
     * Each has-method tests one bit of bitField0 from the mask described at the field; they are
     * independent of the values, so a field set to its default still reports present.
     */
    public boolean hasEditorType() {
        return ((bitField0 & 0x00000200) == 0x00000200);
    }
    
    public boolean hasHighlightColor() {
        return ((bitField0 & 0x00000040) == 0x00000040);
    }
    
    public boolean hasReference() {
        return ((bitField0 & 0x00000080) == 0x00000080);
    }
    
    public boolean hasHidden() {
        return ((bitField0 & 0x00000400) == 0x00000400);
    }
    
    public boolean hasLabel() {
        return ((bitField0 & 0x00000008) == 0x00000008);
    }
    
    public boolean hasTitle() {
        return ((bitField0 & 0x00000020) == 0x00000020);
    }
    
    public boolean hasAuthor() {
        return ((bitField0 & 0x00000010) == 0x00000010);
    }
    
    public boolean hasText() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }
    
    public boolean hasLocked() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }
    
    public boolean hasToolMode() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }
    
    public boolean hasPosition() {
        return ((bitField0 & 0x00000100) == 0x00000100);
    }
    
    /**
     * Compares presence first, then values only for present fields, so a message with text absent
     * differs from one with text set to "" even though both getText calls return "". Tags are
     * compared as whole lists. Any object that is not an Annotation2 is handed to the superclass
     * comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Annotation2)) {
            return super.equals(obj);
        }
        Annotation2 other = (Annotation2) obj;
        
        boolean result = true;
        result = result && (hasText() == other.hasText());
        if (hasText()) {
            result = result && getText()
            .equals(other.getText());
        }
        result = result && getTagsList()
        .equals(other.getTagsList());
        result = result && (hasLocked() == other.hasLocked());
        if (hasLocked()) {
            result = result && (isLocked()
                                == other.isLocked());
        }
        result = result && (hasToolMode() == other.hasToolMode());
        if (hasToolMode()) {
            // Compares the raw enum numbers rather than the enums from the getters, which would
            // map unrecognized values to a default.
            result = result && (toolMode == other.toolMode);
        }
        result = result && (hasLabel() == other.hasLabel());
        if (hasLabel()) {
            result = result && getLabel()
            .equals(other.getLabel());
        }
        result = result && (hasAuthor() == other.hasAuthor());
        if (hasAuthor()) {
            result = result && getAuthor()
            .equals(other.getAuthor());
        }
        result = result && (hasTitle() == other.hasTitle());
        if (hasTitle()) {
            result = result && getTitle()
            .equals(other.getTitle());
        }
        result = result && (hasHighlightColor() == other.hasHighlightColor());
        if (hasHighlightColor()) {
            result = result &&
            (highlightColor == other.highlightColor);
        }
        result = result && (hasReference() == other.hasReference());
        if (hasReference()) {
            result = result && getReference()
            .equals(other.getReference());
        }
        result = result && (hasPosition() == other.hasPosition());
        if (hasPosition()) {
            result = result && getPosition()
            .equals(other.getPosition());
        }
        result = result && (hasEditorType() == other.hasEditorType());
        if (hasEditorType()) {
            result = result &&
            (editorType == other.editorType);
        }
        result = result && (hasHidden() == other.hasHidden());
        if (hasHidden()) {
            result = result && (isHidden()
                                == other.isHidden());
        }
        // Unknown fields take part, so two messages that differ only in an unrecognized enum
        // number kept there are unequal.
        result = result &&
        unknownFields.equals(other.unknownFields);
        return result;
    }
    
    @Override
    public int hashCode() {
        // A stored 0 means not yet computed, so a message whose hash happens to be 0 is recomputed
        // on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from 41, mixes in the descriptor, then for each present field multiplies by 37
        // and adds the field number, and multiplies by 53 and adds the value's hash. Mixing in the
        // field number makes the same value in different fields hash differently. Int overflow
        // simply wraps.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasText()) {
            hash = (37 * hash) + TEXT_FIELD_NUMBER;
            hash = (53 * hash) + getText().hashCode();
        }
        // Tags count only when non-empty, which agrees with equals because two empty lists are
        // equal.
        if (getTagsCount() > 0) {
            hash = (37 * hash) + TAGS_FIELD_NUMBER;
            hash = (53 * hash) + getTagsList().hashCode();
        }
        if (hasLocked()) {
            hash = (37 * hash) + LOCKED_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                                                      isLocked());
        }
        if (hasToolMode()) {
            hash = (37 * hash) + TOOL_MODE_FIELD_NUMBER;
            hash = (53 * hash) + toolMode;
        }
        if (hasLabel()) {
            hash = (37 * hash) + LABEL_FIELD_NUMBER;
            hash = (53 * hash) + getLabel().hashCode();
        }
        if (hasAuthor()) {
            hash = (37 * hash) + AUTHOR_FIELD_NUMBER;
            hash = (53 * hash) + getAuthor().hashCode();
        }
        if (hasTitle()) {
            hash = (37 * hash) + TITLE_FIELD_NUMBER;
            hash = (53 * hash) + getTitle().hashCode();
        }
        if (hasHighlightColor()) {
            hash = (37 * hash) + HIGHLIGHT_COLOR_FIELD_NUMBER;
            hash = (53 * hash) + highlightColor;
        }
        if (hasReference()) {
            hash = (37 * hash) + REFERENCE_FIELD_NUMBER;
            hash = (53 * hash) + getReference().hashCode();
        }
        if (hasPosition()) {
            hash = (37 * hash) + POSITION_FIELD_NUMBER;
            hash = (53 * hash) + getPosition().hashCode();
        }
        if (hasEditorType()) {
            hash = (37 * hash) + EDITOR_TYPE_FIELD_NUMBER;
            hash = (53 * hash) + editorType;
        }
        if (hasHidden()) {
            hash = (37 * hash) + HIDDEN_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                                                      isHidden());
        }
        // Unknown fields go in last, matching their use in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }
    
    /**
     * Cache with -1 meaning unknown, 1 true and 0 false; this message has no required fields, so
     * the check always settles on 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;
        
        memoizedIsInitialized = 1;
        return true;
    }
    
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
    throws IOException {
        // Writes fields in field-number order. writeString accepts either a String or a
        // ByteString, so a value never decoded is written as its original bytes.
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            GeneratedMessageV3.writeString(output, 1, text);
        }
        // Each tag becomes its own record with field number 3; getRaw returns the stored element
        // without decoding it.
        for (int i = 0; i < tags.size(); i++) {
            GeneratedMessageV3.writeString(output, 3, tags.getRaw(i));
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeBool(4, locked);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            // Enums go out as their raw varint number.
            output.writeEnum(5, toolMode);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            GeneratedMessageV3.writeString(output, 6, label);
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            GeneratedMessageV3.writeString(output, 7, author);
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
            GeneratedMessageV3.writeString(output, 8, title);
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
            output.writeEnum(9, highlightColor);
        }
        if (((bitField0 & 0x00000080) == 0x00000080)) {
            GeneratedMessageV3.writeString(output, 10, reference);
        }
        if (((bitField0 & 0x00000100) == 0x00000100)) {
            // Writes the nested point as a length-prefixed record, using the size Coordinates
            // reports from getSerializedSize.
            output.writeMessage(11, getPosition());
        }
        if (((bitField0 & 0x00000200) == 0x00000200)) {
            output.writeEnum(13, editorType);
        }
        if (((bitField0 & 0x00000400) == 0x00000400)) {
            output.writeBool(14, hidden);
        }
        // Unknown fields, including enum numbers the parser did not recognize, are written after
        // the known fields so they survive a read-and-write cycle.
        unknownFields.writeTo(output);
    }
    
    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; caching is possible because the fields of a built message are
        // not reassigned.
        int size = memoizedSize;
        if (size != -1) return size;
        
        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += GeneratedMessageV3
            .computeStringSize(1, text);
        }
        {
            // Sums each element's length prefix plus bytes; for tags "ab" and "c" that is
            // (1+2)+(1+1) = 5, and adding one tag byte per element gives 7.
            int dataSize = 0;
            for (int i = 0; i < tags.size(); i++) {
                dataSize += computeStringSizeNoTag(tags.getRaw(i));
            }
            size += dataSize;
            // Tag 26 fits in a single varint byte, so each element costs exactly one byte of tag.
            size += 1 * getTagsList().size();
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
            .computeBoolSize(4, locked);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream
            .computeEnumSize(5, toolMode);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            size += GeneratedMessageV3
            .computeStringSize(6, label);
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            size += GeneratedMessageV3
            .computeStringSize(7, author);
        }
        if (((bitField0 & 0x00000020) == 0x00000020)) {
            size += GeneratedMessageV3
            .computeStringSize(8, title);
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
            size += com.google.protobuf.CodedOutputStream
            .computeEnumSize(9, highlightColor);
        }
        if (((bitField0 & 0x00000080) == 0x00000080)) {
            size += GeneratedMessageV3
            .computeStringSize(10, reference);
        }
        if (((bitField0 & 0x00000100) == 0x00000100)) {
            size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(11, getPosition());
        }
        if (((bitField0 & 0x00000200) == 0x00000200)) {
            size += com.google.protobuf.CodedOutputStream
            .computeEnumSize(13, editorType);
        }
        if (((bitField0 & 0x00000400) == 0x00000400)) {
            size += com.google.protobuf.CodedOutputStream
            .computeBoolSize(14, hidden);
        }
        // Must match what writeTo emits, including unknown fields, because nested callers use this
        // size as the length prefix.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }
    
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }
    
    @Override
    public Parser<Annotation2> getParserForType() {
        return parser;
    }
    
    /**
     * Shared parser; parsePartialFrom builds the message straight from the stream through the
     * private constructor below.
     */
    public static final Parser<Annotation2> parser = new AbstractParser<Annotation2>() {
        
        @Override
        public Annotation2 parsePartialFrom(final CodedInputStream input,
                                            final ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
            return new Annotation2(input, extensionRegistry);
        }
    };
    
    
    /**
     * Reads one message from the stream, keeping fields it cannot place in an unknown-field set.
     */
    private Annotation2(
                       final CodedInputStream input,
                       final ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
        // Applies defaults first so fields missing from the input read as the documented defaults.
        this();
        // Calling getClass on a null registry throws NullPointerException, so a null registry
        // fails before any input is read.
        extensionRegistry.getClass();
        // Local mask where only bit 0x2 is used, recording whether tags has already been replaced
        // by a fresh list; the shared empty list must never be added to.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input; otherwise the value is field number << 3 |
                // wire type.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // parseUnknownField stores the record in unknownFields; it returns false
                        // for an end-group tag, which also ends the loop.
                        if (!parseUnknownField(input, unknownFields,
                                               extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1, length-delimited; the bytes are kept undecoded until
                    // getText runs.
                    case 10: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0 |= 0x00000001;
                        text = bs;
                        break;
                    }
                    // Tag 26 is field 3. The first occurrence swaps the shared empty list for a
                    // fresh one; later occurrences append in input order, and duplicate values are
                    // kept.
                    case 26: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                            tags = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        tags.add(bs);
                        break;
                    }
                    // Tag 32 is field 4 as a varint; if the field appears more than once the last
                    // value wins.
                    case 32: {
                        bitField0 |= 0x00000002;
                        locked = input.readBool();
                        break;
                    }
                    // Tag 40 is field 5. An unrecognized number goes into unknownFields and the
                    // presence bit stays clear, so hasToolMode is false and getToolMode returns
                    // the default, while writeTo still re-emits the number with the unknown
                    // fields.
                    case 40: {
                        int rawValue = input.readEnum();
                        MarkupMode value = MarkupMode.forNumber(rawValue);
                        if (value == null) {
                            unknownFields.mergeVarintField(5, rawValue);
                        } else {
                            bitField0 |= 0x00000004;
                            toolMode = rawValue;
                        }
                        break;
                    }
                    // Tags 50, 58 and 66 are fields 6, 7 and 8, all length-delimited strings kept
                    // as raw bytes.
                    case 50: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0 |= 0x00000008;
                        label = bs;
                        break;
                    }
                    case 58: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0 |= 0x00000010;
                        author = bs;
                        break;
                    }
                    case 66: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0 |= 0x00000020;
                        title = bs;
                        break;
                    }
                    // Tag 72 is field 9, with the same unrecognized-number handling as field 5.
                    case 72: {
                        int rawValue = input.readEnum();
                        HighlightColor value = HighlightColor.valueOf(rawValue);
                        if (value == null) {
                            unknownFields.mergeVarintField(9, rawValue);
                        } else {
                            bitField0 |= 0x00000040;
                            highlightColor = rawValue;
                        }
                        break;
                    }
                    // Tag 82 is field 10, a length-delimited string kept as raw bytes.
                    case 82: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0 |= 0x00000080;
                        reference = bs;
                        break;
                    }
                    // Tag 90 is field 11. A second occurrence is merged onto the first rather than
                    // replacing it: if the first gave x=1 and y=2 and the second gives only y=5,
                    // the result is x=1 and y=5.
                    case 90: {
                        Coordinates.CoordinatesBuilder subBuilder = null;
                        if (((bitField0 & 0x00000100) == 0x00000100)) {
                            subBuilder = position.toBuilder();
                        }
                        position = input.readMessage(Coordinates.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(position);
                            position = subBuilder.buildPartial();
                        }
                        bitField0 |= 0x00000100;
                        break;
                    }
                    // Tag 104 is field 13, with the same unrecognized-number handling as field 5.
                    case 104: {
                        int rawValue = input.readEnum();
                        AccessMode value = AccessMode.fromNumber(rawValue);
                        if (value == null) {
                            unknownFields.mergeVarintField(13, rawValue);
                        } else {
                            bitField0 |= 0x00000200;
                            editorType = rawValue;
                        }
                        break;
                    }
                    // Tag 112 is field 14 as a varint; the last occurrence wins.
                    case 112: {
                        bitField0 |= 0x00000400;
                        hidden = input.readBool();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this object lets a caller such as AnnotationBuilder.mergeFrom recover the
            // fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped so callers see a single exception type, again
            // carrying the partial message.
            throw new InvalidProtocolBufferException(
                                                     e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure: tags is frozen only if a fresh list was created, and
            // unknownFields is always built so a partial message is still complete enough to
            // merge.
            if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                tags = tags.getUnmodifiableView();
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    
    /**
     * Mutable counterpart used to assemble an Annotation2; setters record presence in bitField0,
     * and buildPartial copies the values into a new message.
     */
    public static final class AnnotationBuilder extends
    GeneratedMessageV3.Builder<AnnotationBuilder>
    implements MessageOrBuilder {
        
        // presence bits here sit one place above the message's, bit 0x2 tracks whether tags is mutable
        private int bitField0;
        
        /**
         * Defaults mirror the message's no-argument constructor, so fields never set produce the
         * same values as an absent field. String fields hold String or ByteString exactly as
         * merged in.
         */
        private Object text = "";
        private LazyStringList tags = LazyStringArrayList.EMPTY;
        private boolean locked;
        private int toolMode = 0;
        private Object label = "";
        private Object author = "";
        private Object title = "";
        // YELLOW_HIGHLIGHT
        private int highlightColor = 2;
        private Object reference = "";
        /**
         * Holds the position only while positionBuilder is null; once the nested builder exists,
         * this field is nulled and the builder holds the value.
         */
        private Coordinates position_;
        private SingleFieldBuilderV3<
                Coordinates, Coordinates.CoordinatesBuilder, MessageOrBuilder> positionBuilder;
        private int editorType = 0;
        private boolean hidden;
        
        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ImageProto.getAnnotationFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                                             Annotation2.class, AnnotationBuilder.class);
        }
        
        /**
         * Both constructors may create the position builder eagerly, depending on the library flag
         * checked in maybeForceBuilderInitialization.
         */
        private AnnotationBuilder() {
            maybeForceBuilderInitialization();
        }
        
        private AnnotationBuilder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        
        /**
         * alwaysUseFieldBuilders is a protobuf runtime flag; when it is set, the nested position
         * builder is created up front instead of on first use.
         */
        private void maybeForceBuilderInitialization() {
            if (Annotation2
                .alwaysUseFieldBuilders) {
                getPositionFieldBuilder();
            }
        }
        
        /**
         * Prefers the nested builder when one exists, since position_ is null from then on;
         * otherwise substitutes the default instance for an unset position.
         */
        public Coordinates getPosition() {
            if (positionBuilder == null) {
                return position_ == null ? Coordinates.getDefaultInstance() : position_;
            } else {
                return positionBuilder.getMessage();
            }
        }
        
        @Override
        public AnnotationBuilder clone() {
            return super.clone();
        }
        
        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return ImageProto.getAnnotationDescriptor();
        }
        
        @Override
        public Annotation2 getDefaultInstanceForType() {
            return Annotation2.getDefaultInstance();
        }
        
        @Override
        public Annotation2 build() {
            // The message's isInitialized always ends up true, so in practice this never throws
            // and behaves like buildPartial.
            Annotation2 result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }
        
        @Override
        public Annotation2 buildPartial() {
            Annotation2 result = new Annotation2(this);
            // Translates builder bits to message bits, mostly shifting each down one place; for
            // example builder bits 0x1 | 0x4 | 0x800 (text, locked, hidden) become message bits
            // 0x1 | 0x2 | 0x400.
            int from_bitField0_ = bitField0;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            // Text, toolMode, label, author, title, highlightColor, reference and editorType are
            // copied whether or not they were set; an unset field still carries the builder
            // default, which equals the message default.
            result.text = text;
            // Freezes the list the message will share and clears the mutable bit, so any later
            // append from this builder copies first and the built message's tags never change.
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                tags = tags.getUnmodifiableView();
                bitField0 = (bitField0 & ~0x00000002);
            }
            result.tags = tags;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                // Locked, position and hidden are copied only when their builder bits are set,
                // leaving the message's defaults otherwise.
                result.locked = locked;
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                to_bitField0_ |= 0x00000004;
            }
            result.toolMode = toolMode;
            if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                to_bitField0_ |= 0x00000008;
            }
            result.label = label;
            if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                to_bitField0_ |= 0x00000010;
            }
            result.author = author;
            if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                to_bitField0_ |= 0x00000020;
            }
            result.title = title;
            if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                to_bitField0_ |= 0x00000040;
            }
            result.highlightColor = highlightColor;
            if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                to_bitField0_ |= 0x00000080;
            }
            result.reference = reference;
            // Takes the value from the nested builder when one exists, otherwise the plain
            // reference; an unset position leaves the message field null.
            if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                if (positionBuilder == null) {
                    result.position = position_;
                } else {
                    result.position = positionBuilder.build();
                }
                to_bitField0_ |= 0x00000100;
            }
            if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                to_bitField0_ |= 0x00000200;
            }
            result.editorType = editorType;
            if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                result.hidden = hidden;
                to_bitField0_ |= 0x00000400;
            }
            // Replaces the whole mask, so no presence bit from the message constructor survives.
            result.bitField0 = to_bitField0_;
            // Library hook that tells the builder a message was built from it.
            onBuilt();
            return result;
        }
        
        @Override
        public AnnotationBuilder setField(
                                          Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }
        
        @Override
        public AnnotationBuilder addRepeatedField(
                                                  Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }
        
        @Override
        public AnnotationBuilder mergeFrom(Message other) {
            // Routes Annotation2 values to the typed merge; anything else goes through the
            // reflective merge in the superclass.
            if (other instanceof Annotation2) {
                return mergeFrom((Annotation2)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }
        
        /**
         * Merges another message into this builder: present scalar and string fields overwrite,
         * tags append, position merges field by field, and unknown fields are combined.
         */
        public AnnotationBuilder mergeFrom(Annotation2 other) {
            // Merging the default instance would change nothing, so it returns at once.
            if (other == Annotation2.getDefaultInstance()) return this;
            if (other.hasText()) {
                bitField0 |= 0x00000001;
                // Copies the raw field, which may still be an undecoded ByteString, so no decoding
                // happens during a merge.
                text = other.text;
                onChanged();
            }
            if (!other.tags.isEmpty()) {
                if (tags.isEmpty()) {
                    // Adopts the other message's list without copying and clears the mutable bit
                    // so that ensureTagsIsMutable copies it before any later append.
                    tags = other.tags;
                    bitField0 = (bitField0 & ~0x00000002);
                } else {
                    ensureTagsIsMutable();
                    // Appends after existing entries and keeps duplicates: a builder holding "a"
                    // merged with "b" and "a" ends with "a", "b", "a".
                    tags.addAll(other.tags);
                }
                onChanged();
            }
            if (other.hasLocked()) {
                setLocked(other.isLocked());
            }
            if (other.hasToolMode()) {
                // The other message sets its presence bit only for recognized numbers, so the
                // getter here yields the real value, not a fallback.
                setToolMode(other.getToolMode());
            }
            if (other.hasLabel()) {
                bitField0 |= 0x00000010;
                label = other.label;
                onChanged();
            }
            if (other.hasAuthor()) {
                bitField0 |= 0x00000020;
                author = other.author;
                onChanged();
            }
            if (other.hasTitle()) {
                bitField0 |= 0x00000040;
                title = other.title;
                onChanged();
            }
            if (other.hasHighlightColor()) {
                setHighlightColor(other.getHighlightColor());
            }
            if (other.hasReference()) {
                bitField0 |= 0x00000100;
                reference = other.reference;
                onChanged();
            }
            if (other.hasPosition()) {
                // Merges rather than replaces, so position coordinates already set in this builder
                // survive unless the other message sets them.
                mergePosition(other.getPosition());
            }
            if (other.hasEditorType()) {
                setEditorType(other.getEditorType());
            }
            if (other.hasHidden()) {
                setHidden(other.isHidden());
            }
            this.mergeUnknownFields(other.unknownFields);
            // Called even when only unknown fields were merged, so listeners are notified after
            // every merge.
            onChanged();
            return this;
        }
        
        /**
         * No field of this message is required, so the builder is always complete.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }
        
        @Override
        public AnnotationBuilder mergeFrom(CodedInputStream input,
                                           ExtensionRegistryLite extensionRegistry)
        throws IOException {
            // Parses a whole message from the stream, then merges it into this builder.
            Annotation2 parsedMessage = null;
            try {
                parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partial message attached by the parsing constructor is merged in the finally
                // block before the exception reaches the caller, so fields read before the error
                // stay in the builder.
                parsedMessage = (Annotation2) e.getUnfinishedMessage();
                // unwrapIOException returns the underlying I/O exception when the parse error only
                // wrapped one.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        
        /**
         * Copy-on-write: the list may be shared with a built message or another message, so it is
         * copied into a fresh list the first time this builder needs to change it.
         */
        private void ensureTagsIsMutable() {
            if (!((bitField0 & 0x00000002) == 0x00000002)) {
                tags = new LazyStringArrayList(tags);
                bitField0 |= 0x00000002;
            }
        }
        
        /**
         * Builder bit 0x4 marks locked as present; buildPartial maps it to message bit 0x2.
         */
        public AnnotationBuilder setLocked(boolean value) {
            bitField0 |= 0x00000004;
            locked = value;
            onChanged();
            return this;
        }
        
        /**
         * Rejects null with NullPointerException and stores only the enum's number, so the field
         * always holds a recognized value.
         */
        public AnnotationBuilder setToolMode(MarkupMode value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000008;
            toolMode = value.getNumber();
            onChanged();
            return this;
        }
        
        /**
         * Builder bit 0x80 marks the colour present; buildPartial maps it to message bit 0x40.
         */
        public AnnotationBuilder setHighlightColor(HighlightColor value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000080;
            highlightColor = value.getNumber();
            onChanged();
            return this;
        }
        
        /**
         * Without a nested builder, merges field by field only when a non-default position is
         * already present; otherwise the new value replaces it. Existing x=1 and relative=true
         * merged with y=2 gives x=1, y=2, relative=true. With a nested builder the merge is
         * delegated to it. Either way the position bit is set.
         */
        public AnnotationBuilder mergePosition(Coordinates value) {
            if (positionBuilder == null) {
                if (((bitField0 & 0x00000200) == 0x00000200) &&
                    position_ != null &&
                    position_ != Coordinates.getDefaultInstance()) {
                    position_ =
                    Coordinates.newBuilder(position_).mergeFrom(value).buildPartial();
                } else {
                    position_ = value;
                }
                onChanged();
            } else {
                positionBuilder.mergeFrom(value);
            }
            bitField0 |= 0x00000200;
            return this;
        }
        
        /**
         * Creates the nested builder on first use. getPosition() is evaluated in the constructor
         * arguments before position_ is nulled, so the builder starts from the current value, and
         * isClean passes on this builder's clean state.
         */
        private SingleFieldBuilderV3<
        Coordinates, Coordinates.CoordinatesBuilder, MessageOrBuilder>
        getPositionFieldBuilder() {
            if (positionBuilder == null) {
                positionBuilder = new SingleFieldBuilderV3<
                        Coordinates, Coordinates.CoordinatesBuilder, MessageOrBuilder>(
                                getPosition(),
                                getParentForChildren(),
                                isClean());
                position_ = null;
            }
            return positionBuilder;
        }
        
        /**
         * Rejects null and stores the number under builder bit 0x400, which buildPartial maps to
         * message bit 0x200.
         */
        public AnnotationBuilder setEditorType(AccessMode value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000400;
            editorType = value.getNumber();
            onChanged();
            return this;
        }
        
        /**
         * Builder bit 0x800 marks hidden present; buildPartial maps it to message bit 0x400.
         */
        public AnnotationBuilder setHidden(boolean value) {
            bitField0 |= 0x00000800;
            hidden = value;
            onChanged();
            return this;
        }
        
        /**
         * Overridden only to return AnnotationBuilder, so calls can be chained without casts.
         */
        @Override
        public final AnnotationBuilder setUnknownFields(
                                                        final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }
        
        @Override
        public final AnnotationBuilder mergeUnknownFields(
                                                          final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
    
    
    /**
     * Nested point message with two doubles and a relative flag, following the same pattern as
     * Annotation2 but with identical presence bits in message and builder.
     */
    public static final class Coordinates extends
    GeneratedMessageV3 implements
    MessageOrBuilder {
        
        private Coordinates(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        private Coordinates() {}
        
        /**
         * Shared empty point, returned by Annotation2.getPosition when no position is set and
         * compared by identity in mergeFrom.
         */
        private static final Coordinates defaultInstance = new Coordinates();
        
        public static Coordinates getDefaultInstance() {
            return defaultInstance;
        }
        @Override
        public Coordinates getDefaultInstanceForType() {
            return defaultInstance;
        }
        public static final Descriptors.Descriptor getDescriptor() {
            return e2.GeneratedMessageV3.runtimeDescriptor(Coordinates.class);
        }
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return e2.GeneratedMessageV3.runtimeTable(Coordinates.class).ensureFieldAccessorsInitialized(Coordinates.class, CoordinatesBuilder.class);
        }
        
        @Override
        public CoordinatesBuilder toBuilder() {
            // Same shortcut as Annotation2.toBuilder: the default instance needs no merge.
            return (defaultInstance == this ? new CoordinatesBuilder() : (new CoordinatesBuilder()).mergeFrom(this));
        }
        @Override
        public CoordinatesBuilder newBuilderForType() {
            return newBuilder();
        }
        @Override
        protected CoordinatesBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new CoordinatesBuilder(parent);
        }
        public static CoordinatesBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }
        public static CoordinatesBuilder newBuilder(Coordinates prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }
        
        /**
         * Presence mask: x 0x1, y 0x2, relative 0x4.
         */
        private int bitField0;
        
        public static final int X_FIELD_NUMBER = 1;
        private double x;
        
        public static final int Y_FIELD_NUMBER = 2;
        private double y;
        
        public double getY() {
            return y;
        }
        
        public static final int RELATIVE_FIELD_NUMBER = 3;
        private boolean relative;
        
        public boolean isRelative() {
            return relative;
        }
        
        public double getX() {
            return x;
        }
        
        public boolean hasX() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }
        
        public boolean hasY() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }
        
        public boolean hasRelative() {
            return ((bitField0 & 0x00000004) == 0x00000004);
        }
        
        /**
         * Compares doubles by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ; hashCode
         * uses the same bit patterns, which keeps the two consistent.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Coordinates)) {
                return super.equals(obj);
            }
            Coordinates other = (Coordinates) obj;
            
            boolean result = true;
            result = result && (hasX() == other.hasX());
            if (hasX()) {
                result = result && (Double.doubleToLongBits(getX())
                                    == Double.doubleToLongBits(other.getX()));
            }
            result = result && (hasY() == other.hasY());
            if (hasY()) {
                result = result && (Double.doubleToLongBits(getY())
                                    == Double.doubleToLongBits(other.getY()));
            }
            result = result && (hasRelative() == other.hasRelative());
            if (hasRelative()) {
                result = result && (isRelative()
                                    == other.isRelative());
            }
            result = result &&
            unknownFields.equals(other.unknownFields);
            return result;
        }
        
        @Override
        public int hashCode() {
            // A stored 0 means not computed, as in Annotation2.hashCode.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasX()) {
                hash = (37 * hash) + X_FIELD_NUMBER;
                // hashLong folds the 64-bit pattern of the double into an int before mixing.
                hash = (53 * hash) + Internal.hashLong(
                                                       Double.doubleToLongBits(getX()));
            }
            if (hasY()) {
                hash = (37 * hash) + Y_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashLong(
                                                       Double.doubleToLongBits(getY()));
            }
            if (hasRelative()) {
                hash = (37 * hash) + RELATIVE_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashBoolean(
                                                          isRelative());
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }
        
        @Override
        public int getSerializedSize() {
            // With all three fields set, each double costs one tag byte plus eight bytes and the
            // flag costs two, giving 9 + 9 + 2 = 20 bytes before unknown fields.
            int size = memoizedSize;
            if (size != -1) return size;
            
            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                .computeDoubleSize(1, x);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                .computeDoubleSize(2, y);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                .computeBoolSize(3, relative);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }
        
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }
        
        /**
         * Same cache scheme as Annotation2; there are no required fields, so the result is always
         * true.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;
            
            memoizedIsInitialized = 1;
            return true;
        }
        
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws IOException {
            // Writes only present fields, in field-number order, then unknown fields.
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.writeDouble(1, x);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                output.writeDouble(2, y);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                output.writeBool(3, relative);
            }
            unknownFields.writeTo(output);
        }
        
        /**
         * Reads one point from the stream, with the same error and unknown-field handling as the
         * Annotation2 stream constructor.
         */
        private Coordinates(
                           final CodedInputStream input,
                           final ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
            this();
            // Fails with NullPointerException on a null registry before any input is read.
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                                   extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 9 is field 1 with wire type 1, a fixed 64-bit value read as a
                        // double; tag 17 is field 2 of the same type; repeated occurrences
                        // overwrite.
                        case 9: {
                            bitField0 |= 0x00000001;
                            x = input.readDouble();
                            break;
                        }
                        case 17: {
                            bitField0 |= 0x00000002;
                            y = input.readDouble();
                            break;
                        }
                        // Tag 24 is field 3 as a varint boolean.
                        case 24: {
                            bitField0 |= 0x00000004;
                            relative = input.readBool();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial point is attached so callers can recover what was read.
                throw e.setUnfinishedMessage(this);
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                                                         e).setUnfinishedMessage(this);
            } finally {
                // Runs on every exit so even a failed parse leaves a usable unknown-field set on
                // the partial message.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Used by the Annotation2 stream constructor to read the nested position record.
         */
        public static final Parser<Coordinates> PARSER =
        new AbstractParser<Coordinates>() {
            @Override
            public Coordinates parsePartialFrom(
                                                CodedInputStream input,
                                                ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
                return new Coordinates(input, extensionRegistry);
            }
        };
        
        @Override
        public Parser<Coordinates> getParserForType() {
            return PARSER;
        }
        
        /**
         * Mutable counterpart of Coordinates; setters record presence and buildPartial copies only
         * the fields that were set.
         */
        public static final class CoordinatesBuilder extends
        GeneratedMessageV3.Builder<CoordinatesBuilder>
        implements MessageOrBuilder {
            
            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return e2.GeneratedMessageV3.runtimeTable(Coordinates.class)
                .ensureFieldAccessorsInitialized(
                                                 Coordinates.class, CoordinatesBuilder.class);
            }
            
            private CoordinatesBuilder() {
                maybeForceBuilderInitialization();
            }
            
            private CoordinatesBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            
            /**
             * Coordinates has no message-typed fields, so the flag check has nothing to create.
             */
            private void maybeForceBuilderInitialization() {
                if (Coordinates
                    .alwaysUseFieldBuilders) {
                }
            }
            
            @Override
            public CoordinatesBuilder clone() {
                return super.clone();
            }
            
            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return e2.GeneratedMessageV3.runtimeDescriptor(Coordinates.class);
            }
            
            @Override
            public Coordinates getDefaultInstanceForType() {
                return Coordinates.getDefaultInstance();
            }
            
            @Override
            public Coordinates build() {
                // Never throws in practice, since Coordinates.isInitialized always ends up true.
                Coordinates result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }
            
            @Override
            public Coordinates buildPartial() {
                // Copies only fields whose bits are set; an unset x or y stays 0.0 and an unset
                // relative stays false in the result.
                Coordinates result = new Coordinates(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    result.x = x;
                    to_bitField0_ |= 0x00000001;
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    result.y = y;
                    to_bitField0_ |= 0x00000002;
                }
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    result.relative = relative;
                    to_bitField0_ |= 0x00000004;
                }
                result.bitField0 = to_bitField0_;
                onBuilt();
                return result;
            }
            
            @Override
            public CoordinatesBuilder setField(
                                               Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }
            
            @Override
            public CoordinatesBuilder addRepeatedField(
                                                       Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }
            
            @Override
            public CoordinatesBuilder mergeFrom(Message other) {
                if (other instanceof Coordinates) {
                    return mergeFrom((Coordinates)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }
            /**
             * Builder state, declared after the methods that use it; the bits here use the same
             * positions as the message's.
             */
            private int bitField0;
            private double x;
            private double y;
            private boolean relative;
            
            /**
             * Each setter sets its presence bit even when the value equals the default, so the
             * field will be written out.
             */
            public CoordinatesBuilder setX(double value) {
                bitField0 |= 0x00000001;
                x = value;
                onChanged();
                return this;
            }
            public CoordinatesBuilder setY(double value) {
                bitField0 |= 0x00000002;
                y = value;
                onChanged();
                return this;
            }
            public CoordinatesBuilder setRelative(boolean value) {
                bitField0 |= 0x00000004;
                relative = value;
                onChanged();
                return this;
            }
            
            /**
             * Fields present in the other point overwrite this builder's, others are kept: a
             * builder with x=1 and y=2 merged with a point holding only y=5 ends with x=1 and y=5.
             */
            public CoordinatesBuilder mergeFrom(Coordinates other) {
                if (other == Coordinates.getDefaultInstance()) return this;
                if (other.hasX()) {
                    setX(other.getX());
                }
                if (other.hasY()) {
                    setY(other.getY());
                }
                if (other.hasRelative()) {
                    setRelative(other.isRelative());
                }
                // Unknown fields are combined rather than replaced.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }
            
            @Override
            public final boolean isInitialized() {
                return true;
            }
            
            @Override
            public CoordinatesBuilder mergeFrom(
                                                CodedInputStream input,
                                                ExtensionRegistryLite extensionRegistry)
            throws IOException {
                Coordinates parsedMessage = null;
                try {
                    // The partial point attached to a parse error is merged in the finally block
                    // before the underlying exception is rethrown.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Coordinates) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            
            @Override
            public final CoordinatesBuilder setUnknownFields(
                                                             final UnknownFieldSet unknownFields) {
                // Overridden only to return CoordinatesBuilder for chaining.
                return super.setUnknownFields(unknownFields);
            }
            
            @Override
            public final CoordinatesBuilder mergeUnknownFields(
                                                               final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
