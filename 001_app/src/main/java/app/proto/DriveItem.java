/*
 * Holds one drive item record: seven text fields, a nested Preview (a flag and two ints), a
 * starred flag and a kind number. The stream constructors loop over tags and set one presence bit
 * in bitField0_ for each field they read. Any tag they do not recognize is kept in an
 * unknown-field set, and that set is written out again after the known fields. Builders collect
 * values and their own presence bits, and d() copies both into a fresh message through the static
 * raw setters. Serialization, size, equals and hashCode all test the same presence bits, so a
 * field that was never set differs from one set to its default value. Text fields may hold either
 * a String or an e2.g_2 value from the stream, which is turned into a String on first read.
 */
package app.proto;

import java.io.IOException;

/**
 * Message with string fields, a nested {@link Preview}, a starred flag and an {@link ItemKind}.
 * Each bit of {@code bitField0_} records whether the matching field was set.
 */
public final class DriveItem extends
        e2.u_2 implements
        e2.K_2 {
    /**
     * Shared empty message built by the no-argument constructor. c() and mergeFrom compare against
     * it by identity, so calling c() on it gives a blank builder without any merge step.
     */
    private static final DriveItem DEFAULT_INSTANCE = new DriveItem();

    /**
     * Parser returned by v(). Each call runs the stream constructor, so every parse creates a new
     * DriveItem rather than reusing one.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public DriveItem e(
                e2.h_2 input,
                e2.q_2 extensionRegistry)
                throws e2.x_2 {
            return new DriveItem(input, extensionRegistry);
        }
    };

    /**
     * Kind numbers 0 through 4 as carried in field 11. a() returns the number, and forNumber maps
     * a number back to a constant.
     */
    public enum ItemKind
            implements
            e2.Q_2 {
        DOCUMENT(0),
        SPREADSHEET(1),
        PRESENTATION(2),
        CHAT(3),
        DOCUMENT_TEMPLATE(4),
        ;

        private static final e2.w_2.b_2 internalValueMap =
                new e2.w_2.b_2() {
                };

        private static final ItemKind[] VALUES = values();

        private final int value;

        private ItemKind(int value) {
            this.value = value;
        }

        @Override
        public final int a() {
            return value;
        }

        /**
         * Same lookup as forNumber. Callers in this file rely on its null result for numbers
         * outside 0..4, such as 5 or -1.
         */
        public static ItemKind valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null rather than throwing for a number with no constant, so every caller must
         * check the result; the stream constructor and getKind both do.
         */
        public static ItemKind forNumber(int value) {
            switch (value) {
                case 0:
                    return DOCUMENT;
                case 1:
                    return SPREADSHEET;
                case 2:
                    return PRESENTATION;
                case 3:
                    return CHAT;
                case 4:
                    return DOCUMENT_TEMPLATE;
                default:
                    return null;
            }
        }
    }

    /**
     * Nested message with a flag in field 1 and two ints in fields 3 and 4, each tracked by its
     * own bit in bitField0_. It follows the same parse, write, size and builder pattern as the
     * outer message.
     */
    public static final class Preview extends
            e2.u_2 implements
            e2.K_2 {
        /**
         * Assigned together with PARSER in the static block further down, once, when the class
         * initializes.
         */
        private static final Preview DEFAULT_INSTANCE;

        public static final e2.O_2 PARSER;
        private int bitField0_;
        private boolean enabled;
        private int width;
        private int height;
        /**
         * -1 means not yet checked; w() stores 1 on its first call and returns that cached answer
         * afterwards.
         */
        private byte memoizedIsInitialized = -1;

        private Preview(e2.u_2.b_2 builder) {
            super(builder);
        }

        private Preview() {
        }

        @Override
        public final e2.c0_2
        n() {
            return i;
        }

        /**
         * Calls this() first so that unset fields keep Java defaults. It then loops until it meets
         * tag 0, or until e0 returns false for a tag it has no case for.
         */
        private Preview(
                e2.h_2 input,
                e2.q_2 extensionRegistry)
                throws e2.x_2 {
            this();
            // Dereferences the registry before any input is read, so a null registry throws
            // NullPointerException at once.
            extensionRegistry.getClass();
            e2.c0_2.b_2 unknownFields =
                    e2.c0_2.C();
            try {
                boolean done = false;
                int tag;
                while (!done) {
                    // Tags combine field number and wire type: 8 is field 1 with wire type 0, 24
                    // is (3 << 3) | 0 and 32 is (4 << 3) | 0. There is no case for field 2, so
                    // data under that number goes through the default branch.
                    switch (tag = input.H()) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            bitField0_ |= 0x00000001;
                            enabled = input.o();
                            break;
                        }
                        case 24: {
                            bitField0_ |= 0x00000002;
                            width = input.w();
                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000004;
                            height = input.w();
                            break;
                        }
                        default: {
                            if (!e0(input, unknownFields,
                                    extensionRegistry, tag)) {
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
                throw new e2.x_2(
                        e).k(this);
            } finally {
                this.i = unknownFields.a();
                Y();
            }
        }

        public static final e2.k_2.b_2
        getDescriptor() {
            return ImageProto.getPreviewDescriptor();
        }

        @Override
        protected e2.u_2.f_2
        V() {
            return ImageProto.getPreviewFieldAccessorTable()
                    .d(
                            DriveItem.Preview.class,
                            DriveItem.Preview.PreviewBuilder.class);
        }

        /**
         * Reports whether field 1 was present. getEnabled cannot show this, because an absent flag
         * also reads false.
         */
        public boolean hasEnabled() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean getEnabled() {
            return enabled;
        }

        /**
         * Presence of field 3. getWidth returns 0 both when the field is absent and when it was
         * sent as 0.
         */
        public boolean hasWidth() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public int getWidth() {
            return width;
        }

        public boolean hasHeight() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public int getHeight() {
            return height;
        }

        /**
         * The first call stores 1 and returns true without looking at any field; later calls
         * answer from the cached byte.
         */
        @Override
        public final boolean w() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes only fields whose bits are set, in number order 1, 3, 4. It then writes the
         * unknown fields from i, so unrecognized data read earlier goes back out unchanged.
         */
        @Override
        public void t(e2.i_2 output)
                throws IOException {
            if (((bitField0_ & 0x00000001) != 0)) {
                output.e0(1, enabled);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                output.w0(3, width);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                output.w0(4, height);
            }
            i.t(output);
        }

        /**
         * Caches the total in h, where -1 means not computed yet. Each present field adds its
         * encoded size from e2.i_2, and the unknown fields add i.j().
         */
        @Override
        public int j() {
            int size = h;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += e2.i_2
                        .e(1, enabled);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += e2.i_2
                        .v(3, width);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                size += e2.i_2
                        .v(4, height);
            }
            size += i.j();
            h = size;
            return size;
        }

        /**
         * Compares presence bits first and values only where both sides have the field, so an
         * unset flag and a flag set to false are unequal. The unknown fields in i must match too.
         * Any argument that is not a Preview is passed to super.equals.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Preview)) {
                return super.equals(obj);
            }
            Preview other = (Preview) obj;

            if (hasEnabled() != other.hasEnabled()) return false;
            if (hasEnabled()) {
                if (getEnabled()
                        != other.getEnabled()) return false;
            }
            if (hasWidth() != other.hasWidth()) return false;
            if (hasWidth()) {
                if (getWidth()
                        != other.getWidth()) return false;
            }
            if (hasHeight() != other.hasHeight()) return false;
            if (hasHeight()) {
                if (getHeight()
                        != other.getHeight()) return false;
            }
            if (!i.equals(other.i)) return false;
            return true;
        }

        /**
         * Caches the result in g, where 0 means not computed, so a hash that comes out as exactly
         * 0 is recomputed on every call. Each present field mixes in its number via 37 and its
         * value via 53. For example, with only width 5 set the value is ((779 + d) * 37 + 3) * 53
         * + 5 before the unknown-field step, where d is the descriptor hash and 779 is 19 * 41.
         */
        @Override
        public int hashCode() {
            if (g != 0) {
                return g;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasEnabled()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + e2.w_2.c(
                        getEnabled());
            }
            if (hasWidth()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getWidth();
            }
            if (hasHeight()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getHeight();
            }
            hash =
                    (29 * hash) + i.hashCode();
            g = hash;
            return hash;
        }

        @Override
        public PreviewBuilder p() {
            return newBuilder();
        }

        /**
         * Both forms start from the default instance's c(), which gives a blank builder; the
         * second form then merges the prototype's present fields into it.
         */
        public static PreviewBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        public static PreviewBuilder newBuilder(Preview prototype) {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        /**
         * The default instance gets an empty builder; any other message gets a builder pre-filled
         * through mergeFrom, so edits never touch the source message.
         */
        @Override
        public PreviewBuilder c() {
            return this == DEFAULT_INSTANCE
                    ? new PreviewBuilder() : new PreviewBuilder().mergeFrom(this);
        }

        @Override
        protected PreviewBuilder b0(
                e2.u_2.c_2 parent) {
            return new PreviewBuilder(parent);
        }

        /**
         * Mutable counterpart holding its own copies of the three values and a separate
         * bitField0_. Its setters mark the matching bit.
         */
        public static final class PreviewBuilder
                extends e2.u_2.b_2 implements
                e2.K_2 {
            private int bitField0_;

            @Override
            protected e2.u_2.f_2
            Z() {
                return ImageProto.getPreviewFieldAccessorTable()
                        .d(
                                DriveItem.Preview.class,
                                DriveItem.Preview.PreviewBuilder.class);
            }

            private PreviewBuilder() {
                maybeForceBuilderInitialization();
            }

            private PreviewBuilder(
                    e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (e2.u_2
                        .j) {
                }
            }

            @Override
            public e2.k_2.b_2
            g() {
                return ImageProto.getPreviewDescriptor();
            }

            @Override
            public Preview k() {
                return DriveItem.Preview.getDefaultInstance();
            }

            /**
             * Builds through d() and then checks w() on the result, throwing whatever e2.a_2.a_3.R
             * returns when the check fails.
             */
            @Override
            public Preview a() {
                Preview result =
                        d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            /**
             * Copies each value only when its builder bit is set and builds the result's mask from
             * those same bits. For example, builder bits 0b101 copy enabled and height and give
             * the result mask 0b101, leaving width at 0. e0() runs after the copy.
             */
            @Override
            public Preview d() {
                Preview result = new Preview(
                        this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    Preview.setEnabledRaw(result, enabled);
                    to_bitField0_ |= 0x00000001;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    Preview.setWidthRaw(result, width);
                    to_bitField0_ |= 0x00000002;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    Preview.setHeightRaw(result, height);
                    to_bitField0_ |= 0x00000004;
                }
                Preview.setBitField0Raw(result, to_bitField0_);
                e0();
                return result;
            }

            @Override
            public PreviewBuilder clone() {
                return (PreviewBuilder) super.U();
            }

            @Override
            public PreviewBuilder h(
                    e2.k_2.g_2 field,
                    Object value) {
                return (PreviewBuilder) super.T(field, value);
            }

            @Override
            public PreviewBuilder b(
                    e2.k_2.g_2 field,
                    Object value) {
                return (PreviewBuilder) super.g0(field, value);
            }

            /**
             * Takes the typed merge path for a Preview and leaves any other message type to the
             * superclass.
             */
            @Override
            public PreviewBuilder B(e2.H_2 other) {
                if (other instanceof Preview) {
                    return mergeFrom((Preview) other);
                } else {
                    super.B(other);
                    return this;
                }
            }

            /**
             * Returns at once for the default instance, compared by identity. Otherwise each
             * present field overwrites the builder's value through its setter, and absent fields
             * leave the builder as it was. The other message's unknown fields are then merged
             * through Q.
             */
            public PreviewBuilder mergeFrom(Preview other) {
                if (other == DriveItem.Preview.getDefaultInstance()) return this;
                if (other.hasEnabled()) {
                    setEnabled(other.getEnabled());
                }
                if (other.hasWidth()) {
                    setWidth(other.getWidth());
                }
                if (other.hasHeight()) {
                    setHeight(other.getHeight());
                }
                Q(other.i);
                f0();
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            /**
             * Parses a whole Preview and merges it. If parsing fails, the value from e.a() is
             * merged in the finally block when it is non-null, and only then does the exception
             * propagate through sneakyThrow.
             */
            @Override
            public PreviewBuilder H(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry) {
                try {
                    Preview parsedMessage = null;
                    try {
                        parsedMessage = (Preview) Preview.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (Preview) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            private boolean enabled;

            /**
             * Marks field 1 present even when value is false, so the built message still writes
             * it. f0() runs after every change.
             */
            public PreviewBuilder setEnabled(boolean value) {
                bitField0_ |= 0x00000001;
                enabled = value;
                f0();
                return this;
            }

            private int width;

            public PreviewBuilder setWidth(int value) {
                bitField0_ |= 0x00000002;
                width = value;
                f0();
                return this;
            }

            private int height;

            public PreviewBuilder setHeight(int value) {
                bitField0_ |= 0x00000004;
                height = value;
                f0();
                return this;
            }

            @Override
            public final PreviewBuilder h0(
                    e2.c0_2 unknownFields) {
                return (PreviewBuilder) super.h0(unknownFields);
            }

            @Override
            public final PreviewBuilder Q(
                    final e2.c0_2 unknownFields) {
                return (PreviewBuilder) super.d0(unknownFields);
            }

            // Rethrows checked exceptions from parsing without declaring them.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /**
         * Package-level setters used by PreviewBuilder.d() to fill a fresh message. They bypass
         * the presence bits, which d() sets in one step through setBitField0Raw.
         */
        static void setBitField0Raw(Preview instance, int value) {
            instance.bitField0_ = value;
        }

        static void setEnabledRaw(Preview instance, boolean value) {
            instance.enabled = value;
        }

        static void setWidthRaw(Preview instance, int value) {
            instance.width = value;
        }

        static void setHeightRaw(Preview instance, int value) {
            instance.height = value;
        }

        static {

            // Created in the static block, after the constructors are defined, so both are ready
            // before any getDefaultInstance or parse call.
            DEFAULT_INSTANCE = new Preview();
            PARSER = new e2.c_2() {
                @Override
                public Preview e(
                        e2.h_2 input,
                        e2.q_2 extensionRegistry)
                        throws e2.x_2 {
                    return new Preview(input, extensionRegistry);
                }
            };
        }

        public static Preview getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public Preview k() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Stores the builder's Object as it is, whether a String or an e2.g_2 value; the form is only
     * resolved later, when getOwner runs.
     */
    static void setOwnerRaw(DriveItem message, Object value) {
        message.owner = value;
    }

    /**
     * Presence of field 1. getName returns the empty string both when the name is absent and when
     * it was sent empty.
     */
    public boolean hasName() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * Holds either a String or an e2.g_2 value. It is volatile so that a String written back by
     * getPath is visible to other threads.
     */
    private volatile Object path;

    private DriveItem(e2.u_2.b_2 builder) {
        super(builder);
    }

    /**
     * Starts every text field as the empty string and kind as 0, with no bits set. Getters on an
     * empty message therefore return "", DOCUMENT, false and Preview's default, while every
     * has-method returns false.
     */
    private DriveItem() {
        name = "";
        owner = "";
        path = "";
        thumbnail = "";
        description = "";
        parentId = "";
        iconLink = "";
        kind = 0;
    }

    private volatile Object name;

    /**
     * Returns a stored String directly. Otherwise it passes the e2.g_2 value through U() and
     * writes the String back only when bs.G() is true, so later calls skip the step; when G() is
     * false, the step repeats on every call.
     */
    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // The cast assumes the only non-String form stored here is e2.g_2, as the stream
            // constructor and the builder leave it.
            e2.g_2 bs = (e2.g_2) ref;
            String string = bs.U();
            if (bs.G()) {
                name = string;
            }
            return string;
        }
    }

    private volatile Object thumbnail;

    /**
     * Reads fields until tag 0, or until e0 returns false, setting each field's bit as it is read.
     * A text field that appears twice keeps the later value, while a second field 7 is merged into
     * the first.
     */
    private DriveItem(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        extensionRegistry.getClass();
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        try {
            boolean done = false;
            while (!done) {
                // Each tag is (field number << 3) | wire type.
                int tag = input.H();
                // Text tags 10, 18, 34, 42, 50, 74 and 82 are fields 1, 2, 4, 5, 6, 9 and 10 with
                // wire type 2; for example, 34 = (4 << 3) | 2. There is no case for field 3.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // The e2.g_2 value is stored as read; turning it into a String waits until
                        // getName is called.
                        e2.g_2 bs = input.p();
                        bitField0_ |= 0x00000001;
                        name = bs;
                        break;
                    }
                    case 18: {
                        e2.g_2 bs = input.p();
                        bitField0_ |= 0x00000002;
                        owner = bs;
                        break;
                    }
                    case 34: {
                        e2.g_2 bs = input.p();
                        bitField0_ |= 0x00000004;
                        path = bs;
                        break;
                    }
                    case 42: {
                        e2.g_2 bs = input.p();
                        bitField0_ |= 0x00000008;
                        thumbnail = bs;
                        break;
                    }
                    case 50: {
                        e2.g_2 bs = input.p();
                        bitField0_ |= 0x00000010;
                        description = bs;
                        break;
                    }
                    // Field 7: when settings was already read, the new occurrence is merged into a
                    // builder made from the old one instead of replacing it. A first preview with
                    // width 10 and a second with height 20 yield both values, while a second width
                    // 30 overrides the 10.
                    case 58: {
                        Preview.PreviewBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000020) != 0)) {
                            subBuilder = settings.c();
                        }
                        settings = (Preview) input.y(
                                Preview.PARSER,
                                extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(settings);
                            settings = subBuilder.d();
                        }
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    // Field 8 with wire type 0: 64 = (8 << 3) | 0.
                    case 64: {
                        bitField0_ |= 0x00000040;
                        starred = input.o();
                        break;
                    }
                    case 74: {
                        e2.g_2 bs = input.p();
                        bitField0_ |= 0x00000080;
                        parentId = bs;
                        break;
                    }
                    case 82: {
                        e2.g_2 bs = input.p();
                        bitField0_ |= 0x00000100;
                        iconLink = bs;
                        break;
                    }
                    // Field 11: 88 = (11 << 3) | 0. A number with no ItemKind, such as 7, is not
                    // stored in kind and leaves hasKind false. It goes into unknownFields under
                    // field 11 instead, so t() still writes it back out.
                    case 88: {
                        int rawValue = input.r();
                        ItemKind value = ItemKind.valueOf(rawValue);
                        if (value == null) {
                            unknownFields.P(11, rawValue);
                        } else {
                            bitField0_ |= 0x00000200;
                            kind = rawValue;
                        }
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
            // Runs whether or not parsing failed, so unknownFields and Y() are applied even to a
            // partly read message.
            this.i = unknownFields.a();
            Y();
        }
    }

    private int bitField0_;

    /**
     * Maps the stored number back to a constant and falls back to DOCUMENT when none matches. An
     * absent kind therefore also reads DOCUMENT, and only hasKind tells the two apart.
     */
    public ItemKind getKind() {
        ItemKind result = ItemKind.valueOf(kind);
        return result == null ? ItemKind.DOCUMENT : result;
    }

    private volatile Object description;

    /**
     * Returns false for an absent flag; hasStarred separates that case from an explicit false.
     */
    public boolean isStarred() {
        return starred;
    }

    private boolean starred;

    /**
     * Returns the stored Object in whatever form it has, so mergeFrom can copy it without turning
     * it into a String.
     */
    static Object getNameRaw(DriveItem message) {
        return message.name;
    }

    public boolean hasStarred() {
        return ((bitField0_ & 0x00000040) != 0);
    }

    private volatile Object parentId;

    private int kind;

    /**
     * Same lazy String handling as getName, for field 5.
     */
    public String getThumbnail() {
        Object ref = thumbnail;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs = (e2.g_2) ref;
            String string = bs.U();
            if (bs.G()) {
                thumbnail = string;
            }
            return string;
        }
    }

    public boolean hasPath() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * Same lazy String handling as getName, for field 6.
     */
    public String getDescription() {
        Object ref = description;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs = (e2.g_2) ref;
            String string = bs.U();
            if (bs.G()) {
                description = string;
            }
            return string;
        }
    }

    /**
     * Same lazy String handling as getName, for field 4.
     */
    public String getPath() {
        Object ref = path;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs = (e2.g_2) ref;
            String string = bs.U();
            if (bs.G()) {
                path = string;
            }
            return string;
        }
    }

    /**
     * Same lazy String handling as getName, for field 10.
     */
    public String getIconLink() {
        Object ref = iconLink;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs = (e2.g_2) ref;
            String string = bs.U();
            if (bs.G()) {
                iconLink = string;
            }
            return string;
        }
    }

    /**
     * Same lazy String handling as getName, for field 2.
     */
    public String getOwner() {
        Object ref = owner;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs = (e2.g_2) ref;
            String string = bs.U();
            if (bs.G()) {
                owner = string;
            }
            return string;
        }
    }

    /**
     * Same lazy String handling as getName, for field 9.
     */
    public String getParentId() {
        Object ref = parentId;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs = (e2.g_2) ref;
            String string = bs.U();
            if (bs.G()) {
                parentId = string;
            }
            return string;
        }
    }

    public boolean hasKind() {
        return ((bitField0_ & 0x00000200) != 0);
    }

    public boolean hasIconLink() {
        return ((bitField0_ & 0x00000100) != 0);
    }

    public boolean hasParentId() {
        return ((bitField0_ & 0x00000080) != 0);
    }

    /**
     * Null until field 7 is read or a builder supplies it; getSettings hides the null behind
     * Preview's default instance.
     */
    private Preview settings;

    public boolean hasSettings() {
        return ((bitField0_ & 0x00000020) != 0);
    }

    static Object getOwnerRaw(DriveItem message) {
        return message.owner;
    }

    static Object getPathRaw(DriveItem message) {
        return message.path;
    }

    static Object getThumbnailRaw(DriveItem message) {
        return message.thumbnail;
    }

    static Object getDescriptionRaw(DriveItem message) {
        return message.description;
    }

    static Object getParentIdRaw(DriveItem message) {
        return message.parentId;
    }

    static Object getIconLinkRaw(DriveItem message) {
        return message.iconLink;
    }

    /**
     * Called by the builder's d() after all values are in place, so the result's has-methods
     * reflect exactly the bits the builder carried.
     */
    static void setBitField0Raw(DriveItem message, int value) {
        message.bitField0_ = value;
    }

    public boolean hasThumbnail() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ImageProto.getDriveItemFieldAccessorTable().d(DriveItem.class, DriveItem.DriveItemBuilder.class);
    }

    public boolean hasDescription() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    static void setPathRaw(DriveItem message, Object value) {
        message.path = value;
    }

    static void setNameRaw(DriveItem message, Object value) {
        message.name = value;
    }

    static void setKindRaw(DriveItem message, int value) {
        message.kind = value;
    }

    static void setThumbnailRaw(DriveItem message, Object value) {
        message.thumbnail = value;
    }

    static void setDescriptionRaw(DriveItem message, Object value) {
        message.description = value;
    }

    static void setSettingsRaw(DriveItem message, Preview value) {
        message.settings = value;
    }

    static void setParentIdRaw(DriveItem message, Object value) {
        message.parentId = value;
    }

    static void setIconLinkRaw(DriveItem message, Object value) {
        message.iconLink = value;
    }

    /**
     * Never returns null. When field 7 is absent, the result is Preview's shared default, whose
     * has-methods are all false.
     */
    public Preview getSettings() {
        return settings == null ? Preview.getDefaultInstance() : settings;
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    public static DriveItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ImageProto.getDriveItemDescriptor();
    }

    public static DriveItemBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    public static DriveItemBuilder newBuilder(DriveItem prototype) {
        return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    @Override
    public DriveItemBuilder c() {
        // A non-default message is copied into the new builder through mergeFrom, so later builder
        // changes do not affect this message.
        return this == DEFAULT_INSTANCE ? new DriveItemBuilder() : new DriveItemBuilder().mergeFrom(this);
    }

    @Override
    protected DriveItemBuilder b0(e2.u_2.c_2 parent) {
        return new DriveItemBuilder(parent);
    }

    private volatile Object owner;

    static void setStarredRaw(DriveItem message, boolean value) {
        message.starred = value;
    }

    public boolean hasOwner() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * Writes present fields in number order 1, 2, 4, 5, 6, 7, 8, 9, 10, 11, followed by the
     * unknown fields. Text fields go through e2.u_2.i0 with the raw Object, so either stored form
     * is accepted, and kind is written as its raw number.
     */
    @Override
    public void t(e2.i_2 output) throws IOException {
        if (((bitField0_ & 0x00000001) != 0)) {
            e2.u_2.i0(output, 1, name);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            e2.u_2.i0(output, 2, owner);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            e2.u_2.i0(output, 4, path);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            e2.u_2.i0(output, 5, thumbnail);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            e2.u_2.i0(output, 6, description);
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            output.A0(7, getSettings());
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            output.e0(8, starred);
        }
        if (((bitField0_ & 0x00000080) != 0)) {
            e2.u_2.i0(output, 9, parentId);
        }
        if (((bitField0_ & 0x00000100) != 0)) {
            e2.u_2.i0(output, 10, iconLink);
        }
        if (((bitField0_ & 0x00000200) != 0)) {
            output.m0(11, kind);
        }
        i.t(output);
    }

    /**
     * As in Preview, the first call stores 1 and returns true without checking any field,
     * including the nested settings.
     */
    @Override
    public final boolean w() {
        var isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public DriveItemBuilder p() {
        return newBuilder();
    }

    @Override
    public final e2.c0_2 n() {
        return i;
    }

    /**
     * Same caching in h as in Preview, where -1 means not computed yet. Text fields are sized by
     * e2.u_2.M from the raw Object, and field 7 is sized from getSettings().
     */
    @Override
    public int j() {
        var size = h;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            size += e2.u_2
                    .M(1, name);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += e2.u_2
                    .M(2, owner);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += e2.u_2
                    .M(4, path);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            size += e2.u_2
                    .M(5, thumbnail);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            size += e2.u_2
                    .M(6, description);
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            size += e2.i_2
                    .E(7, getSettings());
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            size += e2.i_2
                    .e(8, starred);
        }
        if (((bitField0_ & 0x00000080) != 0)) {
            size += e2.u_2
                    .M(9, parentId);
        }
        if (((bitField0_ & 0x00000100) != 0)) {
            size += e2.u_2
                    .M(10, iconLink);
        }
        if (((bitField0_ & 0x00000200) != 0)) {
            size += e2.i_2
                    .l(11, kind);
        }
        size += i.j();
        h = size;
        return size;
    }

    @Override
    public DriveItem k() {
        return DEFAULT_INSTANCE;
    }

    private byte memoizedIsInitialized = -1;
    private volatile Object iconLink;

    /**
     * Text fields are compared after getters turn them into Strings, so one side holding e2.g_2
     * and the other a String can still be equal. settings is compared with Preview.equals and kind
     * by raw number; a non-DriveItem argument goes to super.equals.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DriveItem)) {
            return super.equals(obj);
        }
        DriveItem other = (DriveItem) obj;

        if (hasName() != other.hasName()) return false;
        if (hasName()) {
            if (!getName()
                    .equals(other.getName())) return false;
        }
        if (hasOwner() != other.hasOwner()) return false;
        if (hasOwner()) {
            if (!getOwner()
                    .equals(other.getOwner())) return false;
        }
        if (hasPath() != other.hasPath()) return false;
        if (hasPath()) {
            if (!getPath()
                    .equals(other.getPath())) return false;
        }
        if (hasThumbnail() != other.hasThumbnail()) return false;
        if (hasThumbnail()) {
            if (!getThumbnail()
                    .equals(other.getThumbnail())) return false;
        }
        if (hasDescription() != other.hasDescription()) return false;
        if (hasDescription()) {
            if (!getDescription()
                    .equals(other.getDescription())) return false;
        }
        if (hasSettings() != other.hasSettings()) return false;
        if (hasSettings()) {
            if (!getSettings()
                    .equals(other.getSettings())) return false;
        }
        if (hasStarred() != other.hasStarred()) return false;
        if (hasStarred()) {
            if (isStarred()
                    != other.isStarred()) return false;
        }
        if (hasParentId() != other.hasParentId()) return false;
        if (hasParentId()) {
            if (!getParentId()
                    .equals(other.getParentId())) return false;
        }
        if (hasIconLink() != other.hasIconLink()) return false;
        if (hasIconLink()) {
            if (!getIconLink()
                    .equals(other.getIconLink())) return false;
        }
        if (hasKind() != other.hasKind()) return false;
        if (hasKind()) {
            if (kind != other.kind)
                return false;
        }
        if (!i.equals(other.i)) return false;
        return true;
    }

    /**
     * Same scheme as Preview.hashCode over fields 1 to 11 in number order, with the unknown fields
     * mixed in last. For example, with only starred set, the result is (37 * (779 + d) + 8) * 53 +
     * e2.w_2.c(true) before that last step.
     */
    @Override
    public int hashCode() {
        if (g != 0) {
            return g;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasName()) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getName().hashCode();
        }
        if (hasOwner()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getOwner().hashCode();
        }
        if (hasPath()) {
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getPath().hashCode();
        }
        if (hasThumbnail()) {
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getThumbnail().hashCode();
        }
        if (hasDescription()) {
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getDescription().hashCode();
        }
        if (hasSettings()) {
            hash = (37 * hash) + 7;
            hash = (53 * hash) + getSettings().hashCode();
        }
        if (hasStarred()) {
            hash = (37 * hash) + 8;
            hash = (53 * hash) + e2.w_2.c(isStarred());
        }
        if (hasParentId()) {
            hash = (37 * hash) + 9;
            hash = (53 * hash) + getParentId().hashCode();
        }
        if (hasIconLink()) {
            hash = (37 * hash) + 10;
            hash = (53 * hash) + getIconLink().hashCode();
        }
        if (hasKind()) {
            hash = (37 * hash) + 11;
            hash = (53 * hash) + kind;
        }
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
    }

    /**
     * Builder state mirrors the message: text fields start as "", kind as 0 and bitField0_ as 0.
     * settings lives either in settings or, once getSettingsFieldBuilder has run, in
     * settingsBuilder, but not in both.
     */
    public static final class DriveItemBuilder extends
            e2.u_2.b_2 implements
            e2.K_2 {
        private int bitField0_;

        private Object name = "";

        private Object owner = "";

        private Object path = "";

        private Object thumbnail = "";

        private Object description = "";

        private DriveItem.Preview settings;
        private e2.V_2 settingsBuilder;

        /**
         * Reads through settingsBuilder once it exists, because settings is cleared at that point.
         * Without it, a null settings reads as Preview's default.
         */
        public DriveItem.Preview getSettings() {
            if (settingsBuilder == null) {
                return settings == null ? DriveItem.Preview.getDefaultInstance() : settings;
            } else {
                return (DriveItem.Preview) settingsBuilder.e();
            }
        }

        /**
         * Without a field builder, a present, non-null, non-default settings has value merged on
         * top through a new Preview builder; otherwise value replaces it. For example, an existing
         * width 10 plus a value with height 20 gives both. With a field builder, the merge is left
         * to settingsBuilder.f. Either way bit 0x20 is set, so merging Preview's default still
         * marks field 7 present.
         */
        public DriveItemBuilder mergeSettings(DriveItem.Preview value) {
            if (settingsBuilder == null) {
                if (((bitField0_ & 0x00000020) != 0) && settings != null && settings != DriveItem.Preview.getDefaultInstance()) {
                    settings = DriveItem.Preview.newBuilder(settings).mergeFrom(value).d();
                } else {
                    settings = value;
                }
                f0();
            } else {
                settingsBuilder.f(value);
            }
            bitField0_ |= 0x00000020;
            return this;
        }

        /**
         * Creates the field builder on first use from the current getSettings() value. It then
         * clears settings so that later reads and d() go only through settingsBuilder.
         */
        private e2.V_2 getSettingsFieldBuilder() {
            if (settingsBuilder == null) {
                settingsBuilder = new e2.V_2(getSettings(), X(), c0());
                settings = null;
            }
            return settingsBuilder;
        }

        private boolean starred;

        /**
         * Marks field 8 present even for false, so an explicit false survives into the built
         * message.
         */
        public DriveItemBuilder setStarred(boolean value) {

            starred = value;
            bitField0_ |= 0x00000040;
            f0();
            return this;
        }

        private Object parentId = "";

        private Object iconLink = "";

        private int kind = 0;

        /**
         * Rejects null with NullPointerException before any state changes, then stores the
         * constant's number rather than the constant itself.
         */
        public DriveItemBuilder setKind(ItemKind value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000200;
            kind = value.a();
            f0();
            return this;
        }

        private DriveItemBuilder() {
            maybeForceBuilderInitialization();
        }

        private DriveItemBuilder(e2.u_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        @Override
        public e2.k_2.b_2
        g() {
            return ImageProto.getDriveItemDescriptor();
        }

        @Override
        public DriveItem k() {
            return DriveItem.getDefaultInstance();
        }

        /**
         * Builds through d() and throws what e2.a_2.a_3.R returns if w() on the result is false.
         */
        @Override
        public DriveItem a() {
            DriveItem result =
                    d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        /**
         * Text fields and kind are copied whether or not their bit is set, but the result's bit is
         * set only when the builder's was, so an unset field carries the builder default "" or 0.
         * settings and starred are copied only when their bits are set. For example, a builder
         * with only setKind(CHAT) gives mask 0x200, kind 3 and empty text fields.
         */
        @Override
        public DriveItem d() {
            DriveItem result = new DriveItem(
                    this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                to_bitField0_ |= 0x00000001;
            }
            DriveItem.setNameRaw(result, name);
            if (((from_bitField0_ & 0x00000002) != 0)) {
                to_bitField0_ |= 0x00000002;
            }
            DriveItem.setOwnerRaw(result, owner);
            if (((from_bitField0_ & 0x00000004) != 0)) {
                to_bitField0_ |= 0x00000004;
            }
            setPathRaw(result, path);
            if (((from_bitField0_ & 0x00000008) != 0)) {
                to_bitField0_ |= 0x00000008;
            }
            setThumbnailRaw(result, thumbnail);
            if (((from_bitField0_ & 0x00000010) != 0)) {
                to_bitField0_ |= 0x00000010;
            }
            setDescriptionRaw(result, description);
            if (((from_bitField0_ & 0x00000020) != 0)) {
                if (settingsBuilder == null) {
                    setSettingsRaw(result, settings);
                } else {
                    setSettingsRaw(result, (DriveItem.Preview) settingsBuilder.b());
                }
                to_bitField0_ |= 0x00000020;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                setStarredRaw(result, starred);
                to_bitField0_ |= 0x00000040;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                to_bitField0_ |= 0x00000080;
            }
            setParentIdRaw(result, parentId);
            if (((from_bitField0_ & 0x00000100) != 0)) {
                to_bitField0_ |= 0x00000100;
            }
            setIconLinkRaw(result, iconLink);
            if (((from_bitField0_ & 0x00000200) != 0)) {
                to_bitField0_ |= 0x00000200;
            }
            setKindRaw(result, kind);
            setBitField0Raw(result, to_bitField0_);
            e0();
            return result;
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ImageProto.getDriveItemFieldAccessorTable().d(DriveItem.class, DriveItem.DriveItemBuilder.class);
        }

        /**
         * When the static flag e2.u_2.j is true, the settings field builder is created at
         * construction time instead of on first demand.
         */
        private void maybeForceBuilderInitialization() {
            if (e2.u_2
                    .j) {
                getSettingsFieldBuilder();
            }
        }

        @Override
        public DriveItemBuilder clone() {
            return (DriveItemBuilder) super.U();
        }

        @Override
        public DriveItemBuilder h(
                e2.k_2.g_2 field,
                Object value) {
            return (DriveItemBuilder) super.T(field, value);
        }

        @Override
        public DriveItemBuilder b(
                e2.k_2.g_2 field,
                Object value) {
            return (DriveItemBuilder) super.g0(field, value);
        }

        @Override
        public DriveItemBuilder B(e2.H_2 other) {
            // Takes the typed merge path for a DriveItem and leaves any other message type to the
            // superclass.
            if (other instanceof DriveItem) {
                return mergeFrom((DriveItem) other);
            } else {
                super.B(other);
                return this;
            }
        }

        /**
         * Skips the default instance by identity. Text fields take the other message's raw Object,
         * so an unconverted e2.g_2 value stays unconverted here. settings is merged rather than
         * replaced, and starred and kind go through their setters. Because kind passes through
         * getKind, a stored number with no constant would arrive as DOCUMENT.
         */
        public DriveItemBuilder mergeFrom(DriveItem other) {
            if (other == DriveItem.getDefaultInstance()) return this;
            if (other.hasName()) {
                bitField0_ |= 0x00000001;
                name = getNameRaw(other);
                f0();
            }
            if (other.hasOwner()) {
                bitField0_ |= 0x00000002;
                owner = getOwnerRaw(other);
                f0();
            }
            if (other.hasPath()) {
                bitField0_ |= 0x00000004;
                path = DriveItem.getPathRaw(other);
                f0();
            }
            if (other.hasThumbnail()) {
                bitField0_ |= 0x00000008;
                thumbnail = DriveItem.getThumbnailRaw(other);
                f0();
            }
            if (other.hasDescription()) {
                bitField0_ |= 0x00000010;
                description = DriveItem.getDescriptionRaw(other);
                f0();
            }
            if (other.hasSettings()) {
                mergeSettings(other.getSettings());
            }
            if (other.hasStarred()) {
                setStarred(other.isStarred());
            }
            if (other.hasParentId()) {
                bitField0_ |= 0x00000080;
                parentId = DriveItem.getParentIdRaw(other);
                f0();
            }
            if (other.hasIconLink()) {
                bitField0_ |= 0x00000100;
                iconLink = DriveItem.getIconLinkRaw(other);
                f0();
            }
            if (other.hasKind()) {
                setKind(other.getKind());
            }
            Q(other.i);
            f0();
            return this;
        }

        @Override
        public final boolean w() {
            return true;
        }

        /**
         * Parses a whole DriveItem and merges it. On failure, the value from e.a() is merged in
         * the finally block when non-null, so fields read before the error stay in the builder;
         * the exception then propagates through sneakyThrow.
         */
        @Override
        public DriveItemBuilder H(
                e2.h_2 input,
                e2.q_2 extensionRegistry) {
            try {
                DriveItem parsedMessage = null;
                try {
                    parsedMessage = (DriveItem) DriveItem.PARSER
                            .e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    parsedMessage = (DriveItem) e.a();
                    throw e.n();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public final DriveItemBuilder Q(
                final e2.c0_2 unknownFields) {
            return (DriveItemBuilder) super.d0(unknownFields);
        }

        @Override
        public final DriveItemBuilder h0(
                e2.c0_2 unknownFields) {
            return (DriveItemBuilder) super.h0(unknownFields);
        }

        // Rethrows checked exceptions from parsing without declaring them.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
