/*
 * Defines an immutable message with four optional fields (a name string and three nested
 * messages), plus a nested Color2 message with seven optional fields, and a builder for each.
 * Bytes are turned into messages by PARSER: the private stream constructor reads tags in a loop,
 * stores each known field and sets its bit in the presence mask `bits`. Unrecognised tags are
 * collected as unknown fields. Builders gather values and has-bits, and buildPartial copies them
 * into a fresh instance through the package-level static setters. After building, instances are
 * only read: string fields decode lazily, and size, hash and initialization results are cached on
 * first use.
 */
package app.proto;

import e2.AbstractParser;
import e2.ByteString;
import e2.CodedInputStream;
import e2.CodedOutputStream;
import e2.Descriptors.Descriptor;
import e2.Descriptors.FieldDescriptor;
import e2.ExtensionRegistryLite;
import e2.GeneratedMessageV3;
import e2.InvalidProtocolBufferException;
import e2.Message;
import e2.MessageOrBuilder;
import e2.Parser;
import e2.SingleFieldBuilderV3;
import e2.UninitializedMessageException;
import e2.UnknownFieldSet;
import java.io.IOException;

public final class Theme
    extends GeneratedMessageV3
    implements MessageOrBuilder
{
    /**
     * Presence mask for the four fields: 0x1 name, 0x2 meta, 0x4 style, 0x8 extra. The
     * has-methods, writeTo, getSerializedSize, equals and hashCode all test these bits, so a field
     * whose bit is clear counts as absent even when its slot holds a value.
     */
    private int bits;
    /**
     * Holds either a String or the raw ByteString stored by the parser. getName may later swap in
     * the decoded String, and volatile makes that swapped reference visible to other threads
     * reading the same instance.
     */
    private volatile Object name;
    private VideoConfig meta;
    private Color2 style;
    private Layout2 extra;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte initialized;
    /**
     * Created in the static block after PARSER. It is the no-arg instance, so none of its presence
     * bits are set.
     */
    private static final Theme defaultInstance;
    public static final Parser PARSER;
    
    /**
     * Used only by the builders' buildPartial, which then fills every field and the presence mask
     * through the static setters below.
     */
    private Theme(final GeneratedMessageV3.Builder builder) {
        super(builder);
        this.initialized = -1;
    }
    
    /**
     * Sets the values an absent field reports: name becomes "", so getName returns an empty string
     * when hasName is false. The stream constructor starts from this and then overwrites fields as
     * their tags arrive.
     */
    private Theme() {
        this.initialized = -1;
        this.name = "";
    }
    
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    
    /**
     * Parses one message from the stream, tag by tag, until tag 0 or until parseUnknownField
     * returns false. Any failure is rethrown as InvalidProtocolBufferException carrying this
     * half-filled instance, which lets a builder keep the fields read before the error.
     */
    private Theme(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        // A null registry makes `throw null` raise a NullPointerException before any bytes are
        // consumed.
        if (extensionRegistryLite == null) {
            throw null;
        }
        final UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                final int tag = codedInputStream.readTag();
                switch (tag) {
                    default: {
                        // Tags with no case, including any field number this message does not
                        // declare, go into the unknown-field set so writeTo can emit them again. A
                        // false return ends the loop.
                        if (!this.parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                            done = true;
                            continue;
                        }
                        continue;
                    }
                    // Tag 0 is not a valid field tag. Reading it ends the loop, as at end of
                    // input.
                    case 0: {
                        done = true;
                        continue;
                    }
                    // Tag 10 is field 1 with the length-delimited wire type (1<<3 | 2). The bytes
                    // are kept undecoded, and getName converts them to a String on first access.
                    case 10: {
                        final ByteString bytes = codedInputStream.readBytes();
                        this.bits |= 0x1;
                        this.name = bytes;
                        continue;
                    }
                    case 18: {
                        // If field 2 already appeared earlier in the same input, the new
                        // occurrence is merged into the earlier one instead of replacing it. For
                        // example, a first record setting only subfield a and a second setting
                        // only subfield b give a meta with both a and b.
                        final VideoConfig.VideoConfigBuilder videoConfigBuilder = ((this.bits & 0x2) != 0x0) ? this.meta.toBuilder() : null;
                        this.meta = codedInputStream.<VideoConfig>readMessage((Parser<VideoConfig>)VideoConfig.parser, extensionRegistryLite);
                        if (videoConfigBuilder != null) {
                            videoConfigBuilder.mergeFrom(this.meta);
                            this.meta = videoConfigBuilder.buildPartial();
                        }
                        this.bits |= 0x2;
                        continue;
                    }
                    // Tag 26 is field 3 (3<<3 | 2). Repeated occurrences are merged in the same
                    // way as meta.
                    case 26: {
                        final Color2.ColorBuilder colorBuilder = ((this.bits & 0x4) != 0x0) ? this.style.toBuilder() : null;
                        this.style = codedInputStream.<Color2>readMessage((Parser<Color2>)Color2.parser, extensionRegistryLite);
                        if (colorBuilder != null) {
                            colorBuilder.mergeFrom(this.style);
                            this.style = colorBuilder.buildPartial();
                        }
                        this.bits |= 0x4;
                        continue;
                    }
                    // Tag 42 is field 5 (5<<3 | 2). There is no case for field 4, so a field-4
                    // record falls into default and is kept as an unknown field.
                    case 42: {
                        final Layout2.Builder builder = ((this.bits & 0x8) != 0x0) ? this.extra.toBuilder() : null;
                        this.extra = codedInputStream.<Layout2>readMessage((Parser<Layout2>)Layout2.PARSER, extensionRegistryLite);
                        if (builder != null) {
                            builder.mergeFrom(this.extra);
                            this.extra = builder.buildPartial();
                        }
                        this.bits |= 0x8;
                        continue;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException ex) {
            // Attaches this partly filled message to the exception, so callers such as the
            // builder's stream mergeFrom can recover what was read.
            throw ex.setUnfinishedMessage(this);
        }
        catch (UninitializedMessageException ex) {
            // Converts an uninitialized-message failure into the same exception type, again
            // carrying the partial message.
            throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        }
        catch (IOException ex) {
            // Plain I/O errors are wrapped as well, so every failure path throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(this);
        }
        finally {
            // Runs on success and on failure alike. This way, even the unfinished message attached
            // to an exception has its unknown fields set and its extensions frozen.
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }
    }
    
    public static final Descriptor getDescriptor() {
        return ImageProto.getThemeDescriptor();
    }
    
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to Theme and ThemeBuilder. The same table is also
        // fetched by ThemeBuilder.
        return ImageProto.getThemeFieldAccessorTable().ensureFieldAccessorsInitialized((Class)Theme.class, (Class)ThemeBuilder.class);
    }
    
    public Parser getParserForType() {
        return Theme.PARSER;
    }
    
    public boolean hasName() {
        return (this.bits & 0x1) != 0x0;
    }
    
    /**
     * Returns the cached String if decoding already happened. Otherwise it decodes the bytes as
     * UTF-8 and caches the String only when the bytes are valid UTF-8. Invalid bytes stay stored
     * as ByteString, so every call decodes again and serialization still writes the original
     * bytes.
     */
    public String getName() {
        final Object name = this.name;
        if (name instanceof String) {
            return (String)name;
        }
        final ByteString byteString = (ByteString)name;
        final String value = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.name = value;
        }
        return value;
    }
    
    /**
     * Exposes the stored object without decoding it. ThemeBuilder.mergeFrom copies the name this
     * way, so a ByteString that was never read is carried over as is.
     */
    static Object getRawName(final Theme theme) {
        return theme.name;
    }
    
    /**
     * Used by buildPartial after all fields are copied. This call alone decides which fields the
     * new instance reports as present.
     */
    static void setBits(final Theme theme, final int bits) {
        theme.bits = bits;
    }
    
    static void setMeta(final Theme theme, final VideoConfig meta) {
        theme.meta = meta;
    }
    
    static void setExtra(final Theme theme, final Layout2 extra) {
        theme.extra = extra;
    }
    
    /**
     * Accepts either a String or a ByteString. getName and writeTo handle both forms.
     */
    static void setName(final Theme theme, final Object name) {
        theme.name = name;
    }
    
    static void setStyle(final Theme theme, final Color2 style) {
        theme.style = style;
    }
    
    public boolean hasMeta() {
        return (this.bits & 0x2) != 0x0;
    }
    
    /**
     * Never returns null: an unset meta yields VideoConfig's default instance. Use hasMeta to tell
     * a missing meta from a default one.
     */
    public VideoConfig getMeta() {
        return (this.meta == null) ? VideoConfig.getDefaultInstance() : this.meta;
    }
    
    public boolean hasStyle() {
        return (this.bits & 0x4) != 0x0;
    }
    
    public Color2 getStyle() {
        return (this.style == null) ? Color2.getDefaultInstance() : this.style;
    }
    
    public boolean hasExtra() {
        return (this.bits & 0x8) != 0x0;
    }
    
    public Layout2 getExtra() {
        return (this.extra == null) ? Layout2.getDefaultInstance() : this.extra;
    }
    
    @Override
    public final boolean isInitialized() {
        final byte initialized = this.initialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        if (this.hasMeta() && !this.getMeta().isInitialized()) {
            this.initialized = 0;
            return false;
        }
        this.initialized = 1;
        return true;
    }
    
    @Override
    public void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        if ((this.bits & 0x1) != 0x0) {
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.name);
        }
        if ((this.bits & 0x2) != 0x0) {
            codedOutputStream.writeMessage(2, (e2.MessageLite)this.getMeta());
        }
        if ((this.bits & 0x4) != 0x0) {
            codedOutputStream.writeMessage(3, (e2.MessageLite)this.getStyle());
        }
        if ((this.bits & 0x8) != 0x0) {
            codedOutputStream.writeMessage(5, (e2.MessageLite)this.getExtra());
        }
        this.unknownFields.writeTo(codedOutputStream);
    }
    
    /**
     * memoizedSize of -1 means the size has not been computed yet. The first call sums the sizes
     * of the same fields writeTo emits and caches the total, so both methods must keep the same
     * field choices.
     */
    public int getSerializedSize() {
        final int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int n = 0;
        if ((this.bits & 0x1) != 0x0) {
            n += GeneratedMessageV3.computeStringSize(1, this.name);
        }
        if ((this.bits & 0x2) != 0x0) {
            n += CodedOutputStream.computeMessageSize(2, (e2.MessageLite)this.getMeta());
        }
        if ((this.bits & 0x4) != 0x0) {
            n += CodedOutputStream.computeMessageSize(3, (e2.MessageLite)this.getStyle());
        }
        if ((this.bits & 0x8) != 0x0) {
            n += CodedOutputStream.computeMessageSize(5, (e2.MessageLite)this.getExtra());
        }
        return this.memoizedSize = n + this.unknownFields.getSerializedSize();
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Theme)) {
            // Any object that is not a Theme is handed to the superclass comparison.
            return super.equals(o);
        }
        final Theme theme = (Theme)o;
        if (this.hasName() != theme.hasName()) {
            return false;
        }
        if (this.hasName() && !this.getName().equals(theme.getName())) {
            return false;
        }
        if (this.hasMeta() != theme.hasMeta()) {
            return false;
        }
        if (this.hasMeta() && !this.getMeta().equals(theme.getMeta())) {
            return false;
        }
        if (this.hasStyle() != theme.hasStyle()) {
            return false;
        }
        if (this.hasStyle() && !this.getStyle().equals(theme.getStyle())) {
            return false;
        }
        if (this.hasExtra() != theme.hasExtra()) {
            return false;
        }
        if (this.hasExtra() && !this.getExtra().equals(theme.getExtra())) {
            return false;
        }
        return this.unknownFields.equals(theme.unknownFields);
    }
    
    @Override
    public int hashCode() {
        final int memoized = this.memoizedHashCode;
        if (memoized != 0) {
            return memoized;
        }
        int hash = 779 + getDescriptor().hashCode();
        if (this.hasName()) {
            hash = (hash * 37 + 1) * 53 + this.getName().hashCode();
        }
        if (this.hasMeta()) {
            hash = (hash * 37 + 2) * 53 + this.getMeta().hashCode();
        }
        if (this.hasStyle()) {
            hash = (hash * 37 + 3) * 53 + this.getStyle().hashCode();
        }
        if (this.hasExtra()) {
            hash = (hash * 37 + 5) * 53 + this.getExtra().hashCode();
        }
        return this.memoizedHashCode = hash * 29 + this.unknownFields.hashCode();
    }
    
    public static ThemeBuilder newBuilder() {
        // Starts from the default instance, whose toBuilder returns an empty ThemeBuilder.
        return Theme.defaultInstance.toBuilder();
    }
    
    public ThemeBuilder newBuilderForType() {
        return newBuilder();
    }
    
    public static ThemeBuilder newBuilderFrom(final Theme theme){
        // Returns a new builder holding every present field of the given message.
        return Theme.defaultInstance.toBuilder().mergeFrom(theme);
    }
    
    public ThemeBuilder toBuilder() {
        // The default instance has no fields to copy, so it gets a fresh builder directly. Any
        // other instance is merged field by field into a new builder.
        return (this == Theme.defaultInstance) ? new ThemeBuilder() : new ThemeBuilder().mergeFrom(this);
    }
    
    @Override
    protected ThemeBuilder newBuilderForType(final BuilderParent builderParent) {
        return new ThemeBuilder(builderParent);
    }
    
    public static Theme getDefaultInstance() {
        return Theme.defaultInstance;
    }
    
    public Theme getDefaultInstanceForType() {
        return Theme.defaultInstance;
    }
    
    static {
        // Each parse builds a new Theme through the stream constructor. This must be assigned
        // before any parsing happens, which the static block guarantees.
        PARSER = new AbstractParser() {
            @Override
            public Theme parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new Theme(codedInputStream, extensionRegistryLite);
            }
        };
        defaultInstance = new Theme();
    }
    
    /**
     * Mutable counterpart of Theme. Each nested field is held either as a plain message or, once
     * getXBuilder has run, inside a SingleFieldBuilderV3 that then owns the value.
     */
    public static final class ThemeBuilder
        extends GeneratedMessageV3.Builder<ThemeBuilder>
        implements MessageOrBuilder
    {
        /**
         * Uses the same bit layout as Theme.bits. buildPartial translates it into the built
         * message's presence mask.
         */
        private int bits;
        private Object name;
        private VideoConfig meta;
        /**
         * Stays null until getMetaBuilder runs. Once set, meta is nulled, and getMeta, mergeMeta
         * and buildPartial go through this builder instead.
         */
        private SingleFieldBuilderV3 metaBuilder;
        private Color2 style;
        private SingleFieldBuilderV3 styleBuilder;
        private Layout2 extra;
        private SingleFieldBuilderV3 extraBuilder;
        
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ImageProto.getThemeFieldAccessorTable().ensureFieldAccessorsInitialized((Class)Theme.class, (Class)ThemeBuilder.class);
        }
        
        /**
         * Starts with name "" to match Theme's defaults, then may create the nested field builders
         * up front.
         */
        private ThemeBuilder() {
            this.name = "";
            this.maybeForceBuilderInitialization();
        }
        
        private ThemeBuilder(final BuilderParent builderParent) {
            super(builderParent);
            this.name = "";
            this.maybeForceBuilderInitialization();
        }
        
        private void maybeForceBuilderInitialization() {
            // When the global flag is on, all three nested builders are created immediately. Every
            // later read and merge of meta, style and extra then goes through them.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                this.getMetaBuilder();
                this.getStyleBuilder();
                this.getExtraBuilder();
            }
        }
        
        @Override
        public ThemeBuilder clone() {
            return (ThemeBuilder)super.U();
        }
        
        public Descriptor getDescriptorForType() {
            return ImageProto.getThemeDescriptor();
        }
        
        public Theme getDefaultInstanceForType() {
            return Theme.getDefaultInstance();
        }
        
        /**
         * Throws when a present meta is not initialized. buildPartial returns the same message
         * without that check.
         */
        public Theme build() {
            final Theme buildPartial = this.buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw newUninitializedMessageException(buildPartial);
        }
        
        /**
         * Creates a Theme from this builder and copies the fields. Field slots are copied, and a
         * has-bit is set in the result only when it is set here. For example, builder bits 0x2|0x8
         * give a Theme with meta and extra present.
         */
        public Theme buildPartial() {
            final Theme theme = new Theme(this);
            final int bits = this.bits;
            int resultBits = 0;
            if ((bits & 0x1) != 0x0) {
                resultBits = 1;
            }
            // The name is copied whether or not bit 0x1 is set. When unset it is just "", and the
            // clear bit keeps it absent.
            Theme.setName(theme, this.name);
            if ((bits & 0x2) != 0x0) {
                // With no nested builder the plain message is used as is. Otherwise the nested
                // builder's build result is used.
                if (this.metaBuilder == null) {
                    Theme.setMeta(theme, this.meta);
                }
                else {
                    Theme.setMeta(theme, (VideoConfig) this.metaBuilder.build());
                }
                resultBits |= 0x2;
            }
            if ((bits & 0x4) != 0x0) {
                if (this.styleBuilder == null) {
                    Theme.setStyle(theme, this.style);
                }
                else {
                    Theme.setStyle(theme, (Color2) this.styleBuilder.build());
                }
                resultBits |= 0x4;
            }
            if ((bits & 0x8) != 0x0) {
                if (this.extraBuilder == null) {
                    Theme.setExtra(theme, this.extra);
                }
                else {
                    Theme.setExtra(theme, (Layout2) this.extraBuilder.build());
                }
                resultBits |= 0x8;
            }
            // Installs the computed mask last, after every field slot has been filled.
            Theme.setBits(theme, resultBits);
            this.onBuilt();
            return theme;
        }
        
        /**
         * Typed Theme arguments take the field-by-field path below. Other messages go to the
         * generic superclass merge.
         */
        public ThemeBuilder mergeFrom(final Message message) {
            if (message instanceof Theme) {
                return this.mergeFrom((Theme)message);
            }
            super.mergeFrom(message);
            return this;
        }
        
        /**
         * Overwrites the name when the source has one, merges nested messages into existing ones,
         * and then passes the source's unknown fields to Q. Merging the default instance returns
         * at once, since it has no presence bits set.
         */
        public ThemeBuilder mergeFrom(final Theme theme) {
            if (theme == Theme.getDefaultInstance()) {
                return this;
            }
            if (theme.hasName()) {
                this.bits |= 0x1;
                // Takes the raw stored form, so undecoded bytes are copied without a UTF-8 round
                // trip.
                this.name = Theme.getRawName(theme);
                this.onChanged();
            }
            if (theme.hasMeta()) {
                this.mergeMeta(theme.getMeta());
            }
            if (theme.hasStyle()) {
                this.mergeStyle(theme.getStyle());
            }
            if (theme.hasExtra()) {
                this.mergeExtra(theme.getExtra());
            }
            this.Q(theme.unknownFields);
            this.onChanged();
            return this;
        }
        
        @Override
        public final boolean isInitialized() {
            // Mirrors Theme.isInitialized: only a present meta is checked, and nothing is cached.
            return !this.hasMeta() || this.getMeta().isInitialized();
        }
        
        /**
         * Parses a message with PARSER and merges it into this builder. On a parse error, the
         * partial message attached to the exception is merged in the finally block before the
         * unwrapped I/O exception is thrown. Fields read before the error are therefore kept.
         */
        public ThemeBuilder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Theme theme = null;
            try {
                theme = (Theme) Theme.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            }
            catch (InvalidProtocolBufferException ex) {
                // Recovers whatever the stream constructor read before it failed. It may be null,
                // which the finally block tolerates.
                theme = (Theme)ex.getUnfinishedMessage();
                throw ex.unwrapIOException();
            }
            finally {
                if (theme != null) {
                    this.mergeFrom(theme);
                }
            }
            return this;
        }
        
        /**
         * Both methods pass straight to the superclass and cast the result back, so call chains
         * keep the ThemeBuilder type.
         */
        public ThemeBuilder b(final FieldDescriptor fieldDescriptor, final Object o) {
            return (ThemeBuilder)super.g0(fieldDescriptor, o);
        }
        
        public ThemeBuilder h(final FieldDescriptor fieldDescriptor, final Object o) {
            return (ThemeBuilder)super.T(fieldDescriptor, o);
        }
        
        /**
         * Delegates to d0 on the superclass and returns this builder's type. mergeFrom(Theme)
         * calls it with the source's unknown fields.
         */
        public final ThemeBuilder Q(final UnknownFieldSet set) {
            return (ThemeBuilder)super.d0(set);
        }
        
        public final ThemeBuilder h0(final UnknownFieldSet set) {
            return (ThemeBuilder)super.h0(set);
        }
        
        public boolean hasMeta() {
            return (this.bits & 0x2) != 0x0;
        }
        
        /**
         * Reads from the nested builder once it exists, because at that point the plain meta slot
         * has been set to null.
         */
        public VideoConfig getMeta() {
            if (this.metaBuilder == null) {
                return (this.meta == null) ? VideoConfig.getDefaultInstance() : this.meta;
            }
            return (VideoConfig) this.metaBuilder.getMessage();
        }
        
        /**
         * Moves the current meta value into a new SingleFieldBuilderV3 and clears the plain slot.
         * From then on the nested builder is the only holder of the value.
         */
        private SingleFieldBuilderV3 getMetaBuilder() {
            if (this.metaBuilder == null) {
                this.metaBuilder = new SingleFieldBuilderV3(this.getMeta(), getParentForChildren(), this.isClean());
                this.meta = null;
            }
            return this.metaBuilder;
        }
        
        /**
         * Merges instead of replacing: subfields set in the argument overwrite, and the others
         * keep their current values. With no meta present yet, or only the default instance, the
         * argument simply becomes the value. Either way the meta bit ends up set.
         */
        public ThemeBuilder mergeMeta(final VideoConfig meta) {
            if (this.metaBuilder == null) {
                // Example: if the current meta has subfield a set and the argument has subfield b
                // set, the result has both. If the current value is absent, null or the default
                // instance, the argument is stored directly.
                if ((this.bits & 0x2) != 0x0 && this.meta != null && this.meta != VideoConfig.getDefaultInstance()) {
                    this.meta = VideoConfig.newBuilderFrom(this.meta).mergeFrom(meta).buildPartial();
                }
                else {
                    this.meta = meta;
                }
                this.onChanged();
            }
            else {
                // Once a nested builder owns the value, the merge is delegated to it.
                this.metaBuilder.mergeFrom(meta);
            }
            // Set after either path, so even merging a default message makes meta present.
            this.bits |= 0x2;
            return this;
        }
        
        /**
         * Follows the same rules as getMeta. The nested styleBuilder, once created, takes
         * precedence over the plain slot.
         */
        public Color2 getStyle() {
            if (this.styleBuilder == null) {
                return (this.style == null) ? Color2.getDefaultInstance() : this.style;
            }
            return (Color2) this.styleBuilder.getMessage();
        }
        
        /**
         * Hands the current style over to a nested builder and clears the plain slot, as
         * getMetaBuilder does.
         */
        private SingleFieldBuilderV3 getStyleBuilder() {
            if (this.styleBuilder == null) {
                this.styleBuilder = new SingleFieldBuilderV3(this.getStyle(), getParentForChildren(), this.isClean());
                this.style = null;
            }
            return this.styleBuilder;
        }
        
        /**
         * Merges into an existing non-default style, or else stores the argument as the style.
         * Either way bit 0x4 is set.
         */
        public ThemeBuilder mergeStyle(final Color2 color2) {
            if (this.styleBuilder == null) {
                if ((this.bits & 0x4) != 0x0 && this.style != null && this.style != Color2.getDefaultInstance()) {
                    this.style = Color2.newBuilderFrom(this.style).mergeFrom(color2).buildPartial();
                }
                else {
                    this.style = color2;
                }
                this.onChanged();
            }
            else {
                this.styleBuilder.mergeFrom(color2);
            }
            this.bits |= 0x4;
            return this;
        }
        
        /**
         * Returns Layout2's default instance when extra is unset and no nested builder exists.
         */
        public Layout2 getExtra() {
            if (this.extraBuilder == null) {
                return (this.extra == null) ? Layout2.getDefaultInstance() : this.extra;
            }
            return (Layout2) this.extraBuilder.getMessage();
        }
        
        /**
         * Moves extra into a nested builder, after which the plain slot stays null.
         */
        private SingleFieldBuilderV3 getExtraBuilder() {
            if (this.extraBuilder == null) {
                this.extraBuilder = new SingleFieldBuilderV3(this.getExtra(), getParentForChildren(), this.isClean());
                this.extra = null;
            }
            return this.extraBuilder;
        }
        
        /**
         * Same merge rules as mergeMeta, using Layout2.newBuilder to combine an existing
         * non-default value with the argument. Bit 0x8 is always set afterwards.
         */
        public ThemeBuilder mergeExtra(final Layout2 layout2) {
            if (this.extraBuilder == null) {
                if ((this.bits & 0x8) != 0x0 && this.extra != null && this.extra != Layout2.getDefaultInstance()) {
                    this.extra = Layout2.newBuilder(this.extra).mergeFrom(layout2).buildPartial();
                }
                else {
                    this.extra = layout2;
                }
                this.onChanged();
            }
            else {
                this.extraBuilder.mergeFrom(layout2);
            }
            this.bits |= 0x8;
            return this;
        }
    }
    
    /**
     * Nested message with seven optional fields: three strings (hex, label, tag), three ints
     * (opacity, brightness, order) and one nested message (shade). It is parsed, serialized and
     * built in the same way as Theme.
     */
    public static final class Color2 extends GeneratedMessageV3 implements MessageOrBuilder
    {
        /**
         * Presence mask: 0x1 hex, 0x2 opacity, 0x4 brightness, 0x8 label, 0x10 shade, 0x20 tag,
         * 0x40 order.
         */
        private int bits;
        private volatile Object hex;
        private int opacity;
        private int brightness;
        private volatile Object label;
        private ImageOptions shade;
        private volatile Object tag;
        private int order;
        private byte initialized;
        private static final Color2 defaultInstance;
        public static final Parser parser;
        
        private Color2(final GeneratedMessageV3.Builder builder) {
            super(builder);
            this.initialized = -1;
        }
        
        /**
         * Values an absent field reports: hex "ffffff", opacity 100, brightness 100, label and tag
         * "", order 0. Unset fields are not serialized, so a reader reconstructs these same
         * defaults.
         */
        private Color2() {
            this.initialized = -1;
            this.hex = "ffffff";
            this.opacity = 100;
            this.brightness = 100;
            this.label = "";
            this.tag = "";
        }
        
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        
        /**
         * Same loop and error handling as Theme's stream constructor, with cases for this
         * message's fields.
         */
        private Color2(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite == null) {
                throw null;
            }
            final UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    final int tag = codedInputStream.readTag();
                    switch (tag) {
                        default: {
                            if (!this.parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                                done = true;
                                continue;
                            }
                            continue;
                        }
                        case 0: {
                            done = true;
                            continue;
                        }
                        case 10: {
                            final ByteString bytes = codedInputStream.readBytes();
                            this.bits |= 0x1;
                            this.hex = bytes;
                            continue;
                        }
                        // Tag 32 is field 4 with wire type 0 (4<<3 | 0). The int comes from the
                        // stream's w method and the opacity bit is set.
                        case 32: {
                            this.bits |= 0x2;
                            this.opacity = codedInputStream.w();
                            continue;
                        }
                        // Tag 40 is field 5 (5<<3 | 0), holding brightness.
                        case 40: {
                            this.bits |= 0x4;
                            this.brightness = codedInputStream.w();
                            continue;
                        }
                        // Tag 50 is field 6 (6<<3 | 2). The label bytes stay undecoded until
                        // getLabel.
                        case 50: {
                            final ByteString bytes = codedInputStream.readBytes();
                            this.bits |= 0x8;
                            this.label = bytes;
                            continue;
                        }
                        case 58: {
                            // A repeated field 7 is combined with the earlier shade through
                            // mergeImage instead of replacing it.
                            final ImageOptions.ImageOptionsBuilder imageOptionsBuilder = ((this.bits & 0x10) != 0x0) ? this.shade.toBuilder() : null;
                            this.shade = codedInputStream.<ImageOptions>readMessage((Parser<ImageOptions>)ImageOptions.PARSER, extensionRegistryLite);
                            if (imageOptionsBuilder != null) {
                                imageOptionsBuilder.mergeImage(this.shade);
                                this.shade = imageOptionsBuilder.buildPartial();
                            }
                            this.bits |= 0x10;
                            continue;
                        }
                        // Tag 66 is field 8 (8<<3 | 2), holding tag. There are no cases for fields
                        // 2 and 3, so those arrive as unknown fields.
                        case 66: {
                            final ByteString bytes = codedInputStream.readBytes();
                            this.bits |= 0x20;
                            this.tag = bytes;
                            continue;
                        }
                        // Tag 72 is field 9 (9<<3 | 0), holding order.
                        case 72: {
                            this.bits |= 0x40;
                            this.order = codedInputStream.w();
                            continue;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException ex) {
                throw ex.setUnfinishedMessage(this);
            }
            catch (UninitializedMessageException ex) {
                throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(this);
            }
            catch (IOException ex) {
                throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(this);
            }
            finally {
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }
        
        public static final Descriptor getDescriptor() {
            return ImageProto.getColorDescriptor();
        }
        
        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ImageProto.getColorFieldAccessorTable().ensureFieldAccessorsInitialized((Class)Color2.class, (Class)ColorBuilder.class);
        }
        
        public Parser getParserForType() {
            return Color2.parser;
        }
        
        public boolean hasHex() {
            return (this.bits & 0x1) != 0x0;
        }
        
        /**
         * Decodes lazily and caches the String only for valid UTF-8. getLabel and getTag follow
         * the same rule.
         */
        public String getHex() {
            final Object hex = this.hex;
            if (hex instanceof String) {
                return (String)hex;
            }
            final ByteString byteString = (ByteString)hex;
            final String value = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.hex = value;
            }
            return value;
        }
        
        /**
         * Raw accessors like this one let ColorBuilder.mergeFrom copy string fields without
         * decoding them.
         */
        static Object getRawHex(final Color2 color2) {
            return color2.hex;
        }
        
        static void setBits(final Color2 color2, final int bits) {
            color2.bits = bits;
        }
        
        static void setHex(final Color2 color2, final Object hex) {
            color2.hex = hex;
        }
        
        static void setOpacity(final Color2 color2, final int opacity) {
            color2.opacity = opacity;
        }
        
        static void setBrightness(final Color2 color2, final int brightness) {
            color2.brightness = brightness;
        }
        
        static void setShade(final Color2 color2, final ImageOptions shade) {
            color2.shade = shade;
        }
        
        static void setLabel(final Color2 color2, final Object label) {
            color2.label = label;
        }
        
        static void setTag(final Color2 color2, final Object tag) {
            color2.tag = tag;
        }
        
        static void setOrder(final Color2 color2, final int order) {
            color2.order = order;
        }
        
        public boolean hasOpacity() {
            return (this.bits & 0x2) != 0x0;
        }
        
        /**
         * Returns 100 when opacity was never set, since the field keeps its constructor default.
         * Only hasOpacity tells the two cases apart.
         */
        public int getOpacity() {
            return this.opacity;
        }
        
        public boolean hasBrightness() {
            return (this.bits & 0x4) != 0x0;
        }
        
        public int getBrightness() {
            // Likewise returns 100 when brightness is absent.
            return this.brightness;
        }
        
        public boolean hasLabel() {
            return (this.bits & 0x8) != 0x0;
        }
        
        public String getLabel() {
            final Object label = this.label;
            if (label instanceof String) {
                return (String)label;
            }
            final ByteString byteString = (ByteString)label;
            final String value = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.label = value;
            }
            return value;
        }
        
        static Object getRawLabel(final Color2 color2) {
            return color2.label;
        }
        
        public boolean hasShade() {
            return (this.bits & 0x10) != 0x0;
        }
        
        /**
         * Never null. An unset shade yields ImageOptions' default instance.
         */
        public ImageOptions getShade() {
            return (this.shade == null) ? ImageOptions.getDefaultInstance() : this.shade;
        }
        
        public boolean hasTag() {
            return (this.bits & 0x20) != 0x0;
        }
        
        public String getTag() {
            final Object tag = this.tag;
            if (tag instanceof String) {
                return (String)tag;
            }
            final ByteString byteString = (ByteString)tag;
            final String value = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.tag = value;
            }
            return value;
        }
        
        static Object getRawTag(final Color2 color2) {
            return color2.tag;
        }
        
        public boolean hasOrder() {
            return (this.bits & 0x40) != 0x0;
        }
        
        public int getOrder() {
            // Returns 0 when order is absent, because no default is assigned to it.
            return this.order;
        }
        
        @Override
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
        
        @Override
        public void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bits & 0x1) != 0x0) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.hex);
            }
            if ((this.bits & 0x2) != 0x0) {
                codedOutputStream.w0(4, this.opacity);
            }
            if ((this.bits & 0x4) != 0x0) {
                codedOutputStream.w0(5, this.brightness);
            }
            if ((this.bits & 0x8) != 0x0) {
                GeneratedMessageV3.writeString(codedOutputStream, 6, this.label);
            }
            if ((this.bits & 0x10) != 0x0) {
                codedOutputStream.writeMessage(7, (e2.MessageLite)this.getShade());
            }
            if ((this.bits & 0x20) != 0x0) {
                GeneratedMessageV3.writeString(codedOutputStream, 8, this.tag);
            }
            if ((this.bits & 0x40) != 0x0) {
                codedOutputStream.w0(9, this.order);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }
        
        /**
         * Cached after the first call, as in Theme. It must cover exactly the fields that writeTo
         * emits.
         */
        public int getSerializedSize() {
            final int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int n = 0;
            if ((this.bits & 0x1) != 0x0) {
                n += GeneratedMessageV3.computeStringSize(1, this.hex);
            }
            if ((this.bits & 0x2) != 0x0) {
                n += CodedOutputStream.v(4, this.opacity);
            }
            if ((this.bits & 0x4) != 0x0) {
                n += CodedOutputStream.v(5, this.brightness);
            }
            if ((this.bits & 0x8) != 0x0) {
                n += GeneratedMessageV3.computeStringSize(6, this.label);
            }
            if ((this.bits & 0x10) != 0x0) {
                n += CodedOutputStream.computeMessageSize(7, (e2.MessageLite)this.getShade());
            }
            if ((this.bits & 0x20) != 0x0) {
                n += GeneratedMessageV3.computeStringSize(8, this.tag);
            }
            if ((this.bits & 0x40) != 0x0) {
                n += CodedOutputStream.v(9, this.order);
            }
            return this.memoizedSize = n + this.unknownFields.getSerializedSize();
        }
        
        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Color2)) {
                return super.equals(o);
            }
            final Color2 color2 = (Color2)o;
            if (this.hasHex() != color2.hasHex()) {
                return false;
            }
            if (this.hasHex() && !this.getHex().equals(color2.getHex())) {
                return false;
            }
            if (this.hasOpacity() != color2.hasOpacity()) {
                return false;
            }
            if (this.hasOpacity() && this.getOpacity() != color2.getOpacity()) {
                return false;
            }
            if (this.hasBrightness() != color2.hasBrightness()) {
                return false;
            }
            if (this.hasBrightness() && this.getBrightness() != color2.getBrightness()) {
                return false;
            }
            if (this.hasLabel() != color2.hasLabel()) {
                return false;
            }
            if (this.hasLabel() && !this.getLabel().equals(color2.getLabel())) {
                return false;
            }
            if (this.hasShade() != color2.hasShade()) {
                return false;
            }
            if (this.hasShade() && !this.getShade().equals(color2.getShade())) {
                return false;
            }
            if (this.hasTag() != color2.hasTag()) {
                return false;
            }
            if (this.hasTag() && !this.getTag().equals(color2.getTag())) {
                return false;
            }
            if (this.hasOrder() != color2.hasOrder()) {
                return false;
            }
            if (this.hasOrder() && this.getOrder() != color2.getOrder()) {
                return false;
            }
            return this.unknownFields.equals(color2.unknownFields);
        }
        
        @Override
        public int hashCode() {
            final int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (this.hasHex()) {
                hash = (hash * 37 + 1) * 53 + this.getHex().hashCode();
            }
            if (this.hasOpacity()) {
                hash = (hash * 37 + 4) * 53 + this.getOpacity();
            }
            if (this.hasBrightness()) {
                hash = (hash * 37 + 5) * 53 + this.getBrightness();
            }
            if (this.hasLabel()) {
                hash = (hash * 37 + 6) * 53 + this.getLabel().hashCode();
            }
            if (this.hasShade()) {
                hash = (hash * 37 + 7) * 53 + this.getShade().hashCode();
            }
            if (this.hasTag()) {
                hash = (hash * 37 + 8) * 53 + this.getTag().hashCode();
            }
            if (this.hasOrder()) {
                hash = (hash * 37 + 9) * 53 + this.getOrder();
            }
            return this.memoizedHashCode = hash * 29 + this.unknownFields.hashCode();
        }

        public static ColorBuilder newBuilder() {
            return Color2.defaultInstance.toBuilder();
        }
        
        public ColorBuilder newBuilderForType() {
            return newBuilder();
        }
        
        /**
         * Returns a new builder holding every present field of the given Color2, through
         * mergeFrom.
         */
        public static ColorBuilder newBuilderFrom(final Color2 color2)
        {
            return Color2.defaultInstance.toBuilder().mergeFrom(color2);
        }
        
        /**
         * Gives the default instance an empty builder. Other instances are merged into a new one.
         */
        public ColorBuilder toBuilder() {
            return (this == Color2.defaultInstance) ? new ColorBuilder() : new ColorBuilder().mergeFrom(this);
        }
        
        @Override
        protected ColorBuilder newBuilderForType(final BuilderParent builderParent) {
            return new ColorBuilder(builderParent);
        }
        
        public static Color2 getDefaultInstance() {
            return Color2.defaultInstance;
        }
        
        public Color2 getDefaultInstanceForType() {
            return Color2.defaultInstance;
        }
        
        static {
            // Each parse builds a new Color2 through the stream constructor. It is assigned before
            // the default instance is created.
            parser = new AbstractParser() {
                @Override
                public Color2 parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return new Color2(codedInputStream, extensionRegistryLite);
                }
            };
            defaultInstance = new Color2();
        }
        
        /**
         * Builder for Color2. Only shade can be delegated to a nested SingleFieldBuilderV3. All
         * other fields are held directly.
         */
        public static final class ColorBuilder
                extends GeneratedMessageV3.Builder<ColorBuilder>
                implements MessageOrBuilder
        {
            private int bits;
            private Object hex;
            private int opacity;
            private int brightness;
            private Object label;
            private ImageOptions shade;
            private SingleFieldBuilderV3 shadeBuilder;
            private Object tag;
            private int order;
            
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ImageProto.getColorFieldAccessorTable().ensureFieldAccessorsInitialized((Class)Color2.class, (Class)ColorBuilder.class);
            }
            
            /**
             * Repeats Color2's defaults, so a built message reports the same values for unset
             * fields as a parsed one.
             */
            private ColorBuilder() {
                this.hex = "ffffff";
                this.opacity = 100;
                this.brightness = 100;
                this.label = "";
                this.tag = "";
                this.maybeForceBuilderInitialization();
            }
            
            private ColorBuilder(final BuilderParent builderParent) {
                super(builderParent);
                this.hex = "ffffff";
                this.opacity = 100;
                this.brightness = 100;
                this.label = "";
                this.tag = "";
                this.maybeForceBuilderInitialization();
            }
            
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getShadeBuilder();
                }
            }
            
            @Override
            public ColorBuilder clone() {
                return (ColorBuilder)super.U();
            }
            
            public Descriptor getDescriptorForType() {
                return ImageProto.getColorDescriptor();
            }
            
            public Color2 getDefaultInstanceForType() {
                return Color2.getDefaultInstance();
            }
            
            /**
             * Throws when buildPartial's result reports itself uninitialized.
             */
            public Color2 build() {
                final Color2 buildPartial = this.buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }
            
            /**
             * Copies hex, opacity, brightness, label and tag even when their bits are clear, so
             * their defaults, such as opacity 100, carry over unchanged. Shade is copied only when
             * present. Order is copied only when bit 0x40 is set, so an unset order reads 0 in the
             * result.
             */
            public Color2 buildPartial() {
                final Color2 color2 = new Color2(this);
                final int bits = this.bits;
                int resultBits = 0;
                if ((bits & 0x1) != 0x0) {
                    resultBits = 1;
                }
                Color2.setHex(color2, this.hex);
                if ((bits & 0x2) != 0x0) {
                    resultBits |= 0x2;
                }
                Color2.setOpacity(color2, this.opacity);
                if ((bits & 0x4) != 0x0) {
                    resultBits |= 0x4;
                }
                Color2.setBrightness(color2, this.brightness);
                if ((bits & 0x8) != 0x0) {
                    resultBits |= 0x8;
                }
                Color2.setLabel(color2, this.label);
                if ((bits & 0x10) != 0x0) {
                    // Uses the plain shade slot unless a nested builder has taken it over.
                    if (this.shadeBuilder == null) {
                        Color2.setShade(color2, this.shade);
                    }
                    else {
                        Color2.setShade(color2, (ImageOptions) this.shadeBuilder.build());
                    }
                    resultBits |= 0x10;
                }
                if ((bits & 0x20) != 0x0) {
                    resultBits |= 0x20;
                }
                Color2.setTag(color2, this.tag);
                if ((bits & 0x40) != 0x0) {
                    resultBits |= 0x40;
                    Color2.setOrder(color2, this.order);
                }
                // The result's presence mask mirrors this builder's bits one to one.
                Color2.setBits(color2, resultBits);
                this.onBuilt();
                return color2;
            }
            
            public ColorBuilder mergeFrom(final Message message) {
                if (message instanceof Color2) {
                    return this.mergeFrom((Color2)message);
                }
                super.mergeFrom(message);
                return this;
            }
            
            /**
             * String fields copy their raw stored objects. Ints go through the public setters,
             * which also set their bits. Shade is merged into any existing value. Finally the
             * source's unknown fields are passed to Q.
             */
            public ColorBuilder mergeFrom(final Color2 color2) {
                if (color2 == Color2.getDefaultInstance()) {
                    return this;
                }
                if (color2.hasHex()) {
                    this.bits |= 0x1;
                    this.hex = Color2.getRawHex(color2);
                    this.onChanged();
                }
                if (color2.hasOpacity()) {
                    this.setOpacity(color2.getOpacity());
                }
                if (color2.hasBrightness()) {
                    this.setBrightness(color2.getBrightness());
                }
                if (color2.hasLabel()) {
                    this.bits |= 0x8;
                    this.label = Color2.getRawLabel(color2);
                    this.onChanged();
                }
                if (color2.hasShade()) {
                    this.mergeShade(color2.getShade());
                }
                if (color2.hasTag()) {
                    this.bits |= 0x20;
                    this.tag = Color2.getRawTag(color2);
                    this.onChanged();
                }
                if (color2.hasOrder()) {
                    this.setOrder(color2.getOrder());
                }
                this.Q(color2.unknownFields);
                this.onChanged();
                return this;
            }
            
            @Override
            public final boolean isInitialized() {
                // Color2 declares nothing that could be uninitialized, so this always returns
                // true.
                return true;
            }
            
            /**
             * On a parse error, the fields read before the failure are still merged in the finally
             * block before the exception is rethrown.
             */
            public ColorBuilder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Color2 color2 = null;
                try {
                    color2 = (Color2) Color2.parser.parsePartialFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    color2 = (Color2)ex.getUnfinishedMessage();
                    throw ex.unwrapIOException();
                }
                finally {
                    if (color2 != null) {
                        this.mergeFrom(color2);
                    }
                }
                return this;
            }
            
            public ColorBuilder b(final FieldDescriptor fieldDescriptor, final Object o) {
                return (ColorBuilder)super.g0(fieldDescriptor, o);
            }
            
            public ColorBuilder h(final FieldDescriptor fieldDescriptor, final Object o) {
                return (ColorBuilder)super.T(fieldDescriptor, o);
            }
            
            public final ColorBuilder Q(final UnknownFieldSet set) {
                return (ColorBuilder)super.d0(set);
            }
            
            public final ColorBuilder h0(final UnknownFieldSet set) {
                return (ColorBuilder)super.h0(set);
            }
            
            /**
             * Stores any int as given; values such as 250 or -5 are kept unchanged. The bit is
             * set, so the value is serialized even when it equals 100.
             */
            public ColorBuilder setOpacity(final int opacity) {
                this.bits |= 0x2;
                this.opacity = opacity;
                this.onChanged();
                return this;
            }
            
            public ColorBuilder setBrightness(final int brightness) {
                this.bits |= 0x4;
                this.brightness = brightness;
                this.onChanged();
                return this;
            }
            
            /**
             * Reads from the nested builder once it exists, since the plain slot is then null.
             */
            public ImageOptions getShade() {
                if (this.shadeBuilder == null) {
                    return (this.shade == null) ? ImageOptions.getDefaultInstance() : this.shade;
                }
                return (ImageOptions) this.shadeBuilder.getMessage();
            }
            
            /**
             * Transfers the current shade into a nested builder and clears the plain slot.
             */
            private SingleFieldBuilderV3 getShadeBuilder() {
                if (this.shadeBuilder == null) {
                    this.shadeBuilder = new SingleFieldBuilderV3(this.getShade(), getParentForChildren(), this.isClean());
                    this.shade = null;
                }
                return this.shadeBuilder;
            }
            
            /**
             * Merges the argument into an existing non-default shade through mergeImage. With
             * nothing set yet, the argument is stored directly. Bit 0x10 is set either way.
             */
            public ColorBuilder mergeShade(final ImageOptions imageOptions) {
                if (this.shadeBuilder == null) {
                    if ((this.bits & 0x10) != 0x0 && this.shade != null && this.shade != ImageOptions.getDefaultInstance()) {
                        this.shade = ImageOptions.newBuilder(this.shade).mergeImage(imageOptions).buildPartial();
                    }
                    else {
                        this.shade = imageOptions;
                    }
                    this.onChanged();
                }
                else {
                    this.shadeBuilder.mergeFrom(imageOptions);
                }
                this.bits |= 0x10;
                return this;
            }
            
            /**
             * Sets order and its bit. buildPartial copies order only when this bit is set.
             */
            public ColorBuilder setOrder(final int order) {
                this.bits |= 0x40;
                this.order = order;
                this.onChanged();
                return this;
            }
        }
    }
}
