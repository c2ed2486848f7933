package proto;

import java.io.IOException;

public abstract class ImageProto {
    /**
     * Static fields initialise in textual order, so this lookup runs when the class loads.
     * Position 0 of the o() list decides which type this field names.
     */
    private static final e2.k_2.b_2 fileMetadataType = (e2.k_2.b_2) getDescriptor().o().get(0);
    private static final e2.u_2.f_2 fileMetadataFields;
    private static final e2.k_2.b_2 messageDescriptor2;
    private static final e2.u_2.f_2 fieldAccessorTable2;
    private static final e2.k_2.b_2 messageDescriptor3;
    private static final e2.k_2.b_2 messageDescriptor4;
    private static final e2.u_2.f_2 fieldAccessorTable3;
    private static final e2.k_2.b_2 messageDescriptor5;
    private static final e2.u_2.f_2 fieldAccessorTable4;
    private static final e2.k_2.b_2 messageDescriptor6;
    private static final e2.u_2.f_2 fieldAccessorTable5;
    private static final e2.k_2.b_2 messageDescriptor7;
    private static final e2.u_2.f_2 fieldAccessorTable6;
    private static final e2.k_2.b_2 messageDescriptor8;
    private static final e2.u_2.f_2 fieldAccessorTable7;
    private static final e2.k_2.b_2 messageDescriptor9;
    private static final e2.u_2.f_2 fieldAccessorTable8;
    private static final e2.k_2.b_2 messageDescriptor10;
    private static final e2.u_2.f_2 fieldAccessorTable9;
    private static final e2.u_2.f_2 fieldAccessorTable10;
    private static final e2.k_2.b_2 messageDescriptor11;
    private static final e2.u_2.f_2 fieldAccessorTable11;
    private static final e2.k_2.b_2 messageDescriptor12;
    private static final e2.k_2.b_2 messageDescriptor13;
    private static final e2.u_2.f_2 fieldAccessorTable12;
    private static final e2.k_2.b_2 indexDescriptor;
    private static final e2.k_2.b_2 messageDescriptor15;
    private static final e2.u_2.f_2 fieldAccessorTable13;
    private static final e2.u_2.f_2 fieldAccessorTable14;
    private static final e2.k_2.b_2 messageDescriptor16;
    private static final e2.u_2.f_2 fieldAccessorTable15;
    private static final e2.k_2.b_2 messageDescriptor17;
    private static final e2.u_2.f_2 fieldAccessorTable16;
    private static final e2.u_2.f_2 fieldAccessorTable17;
    private static final e2.u_2.f_2 fieldAccessorTable18;
    private static final e2.k_2.b_2 messageDescriptor18;
    private static final e2.u_2.f_2 fieldAccessorTable19;
    private static final e2.k_2.b_2 messageDescriptor19;
    private static final e2.u_2.f_2 fieldAccessorTable20;
    private static final e2.k_2.b_2 messageDescriptor20;
    private static final e2.u_2.f_2 fieldAccessorTable21;
    private static final e2.k_2.b_2 messageDescriptor21;
    private static final e2.u_2.f_2 fieldAccessorTable22;
    private static final e2.k_2.b_2 messageDescriptor22;
    private static final e2.u_2.f_2 fieldAccessorTable23;
    private static final e2.k_2.b_2 messageDescriptor23;
    private static final e2.u_2.f_2 fieldAccessorTable24;
    private static final e2.k_2.b_2 messageDescriptor24;
    private static final e2.u_2.f_2 fieldAccessorTable25;
    private static final e2.k_2.b_2 messageDescriptor25;
    private static final e2.u_2.f_2 fieldAccessorTable26;
    private static final e2.k_2.b_2 messageDescriptor26;
    private static final e2.u_2.f_2 fieldAccessorTable27;
    private static final e2.k_2.b_2 messageDescriptor27;
    private static final e2.u_2.f_2 fieldAccessorTable28;
    private static final e2.k_2.b_2 messageDescriptor28;
    private static final e2.k_2.b_2 messageDescriptor29;
    private static final e2.u_2.f_2 fieldAccessorTable29;
    private static final e2.k_2.b_2 messageDescriptor30;
    private static final e2.u_2.f_2 fieldAccessorTable30;
    private static final e2.k_2.b_2 messageDescriptor31;
    private static final e2.u_2.f_2 fieldAccessorTable31;
    private static final e2.k_2.b_2 messageDescriptor32;
    private static final e2.u_2.f_2 fieldAccessorTable32;
    private static final e2.k_2.b_2 messageDescriptor33;
    private static final e2.u_2.f_2 fieldAccessorTable33;
    private static final e2.k_2.b_2 messageDescriptor34;
    private static final e2.u_2.f_2 fieldAccessorTable34;
    private static final e2.k_2.b_2 messageDescriptor35;
    private static final e2.u_2.f_2 fieldAccessorTable35;
    private static final e2.k_2.b_2 messageDescriptor36;
    private static final e2.u_2.f_2 fieldAccessorTable36;
    private static final e2.k_2.b_2 messageDescriptor37;
    private static final e2.u_2.f_2 fieldAccessorTable37;
    private static final e2.k_2.b_2 messageDescriptor38;
    private static final e2.u_2.f_2 fieldAccessorTable38;
    private static final e2.k_2.b_2 messageDescriptor39;
    private static final e2.k_2.b_2 messageDescriptor40;
    private static final e2.k_2.b_2 messageDescriptor41;
    private static final e2.u_2.f_2 fieldAccessorTable39;
    private static final e2.u_2.f_2 fieldAccessorTable40;
    private static final e2.u_2.f_2 fieldAccessorTable41;
    private static final e2.k_2.b_2 pageDescriptor;
    private static final e2.u_2.f_2 fieldAccessorTable42;
    private static final e2.k_2.b_2 entryDescriptor;

    static e2.k_2.b_2 getPageDescriptor()
    {
        return pageDescriptor;
    }

    static e2.k_2.b_2 getEntryDescriptor()
    {
        return entryDescriptor;
    }

    static e2.k_2.b_2 getIndexDescriptor()
    {
        return indexDescriptor;
    }

    public static final class Dimensions extends e2.u_2 implements e2.K_2
    {
        private int bitField0;
        private volatile Object name;
        private int offset;
        private volatile Object author;
        private volatile Object summary;
        private volatile Object path;
        private volatile Object hash;
        private volatile Object language;
        private int size;
        private byte memoizedIsInitialized = -1;
        private static final Dimensions DEFAULT_INSTANCE = new Dimensions();
        /**
         * Every parse goes through the streaming constructor and returns a new instance. The
         * shared DEFAULT_INSTANCE is never modified.
         */
        public static final e2.O_2 PARSER = new e2.c_2()
        {
            @Override
            public Dimensions e(e2.h_2 input, e2.q_2 extensionRegistry)
                throws e2.x_2
            {
                return new Dimensions(input, extensionRegistry);
            }
        };

        public static Dimensions getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor()
        {
            return getFileMetadataType();
        }

        public static Dimensions.Builder newBuilder()
        {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * The new builder starts from the fields set in prototype; its unset fields keep their
         * defaults.
         */
        public static Dimensions.Builder newBuilder(Dimensions prototype)
        {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        static Object nameRef(Dimensions dimensions)
        {
            return dimensions.name;
        }

        static Object authorRef(Dimensions dimensions)
        {
            return dimensions.author;
        }

        static Object hashRef(Dimensions dimensions)
        {
            return dimensions.hash;
        }

        static Object summaryRef(Dimensions dimensions)
        {
            return dimensions.summary;
        }

        static Object languageRef(Dimensions dimensions)
        {
            return dimensions.language;
        }

        static Object pathRef(Dimensions dimensions)
        {
            return dimensions.path;
        }

        static void setBitField(Dimensions dimensions, int value)
        {
            dimensions.bitField0 = value;
        }

        static void setName(Dimensions dimensions, Object value)
        {
            dimensions.name = value;
        }

        static void setOffset(Dimensions dimensions, int value)
        {
            dimensions.offset = value;
        }

        static void setAuthor(Dimensions dimensions, Object value)
        {
            dimensions.author = value;
        }

        static void setHash(Dimensions dimensions, Object value)
        {
            dimensions.hash = value;
        }

        static void setSummary(Dimensions dimensions, Object value)
        {
            dimensions.summary = value;
        }

        static void setLanguage(Dimensions dimensions, Object value)
        {
            dimensions.language = value;
        }

        static void setPath(Dimensions dimensions, Object value)
        {
            dimensions.path = value;
        }

        static void setSize(Dimensions dimensions, int value)
        {
            dimensions.size = value;
        }

        @Override
        public Dimensions k()
        {
            return this.DEFAULT_INSTANCE;
        }

        /**
         * String fields hold either a String or an e2.g_2 byte form. The decoded String replaces
         * the stored bytes only when bs.G() holds; otherwise every call decodes again.
         */
        public String getName()
        {
            Object ref = this.name;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                e2.g_2 bs = (e2.g_2)ref;
                String s = bs.U();
                if (bs.G()) {
                    this.name = s;
                }

                return s;
            }
        }

        public int getOffset()
        {
            return this.offset;
        }

        public String getAuthor()
        {
            Object ref = this.author;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                e2.g_2 bs = (e2.g_2)ref;
                String s = bs.U();
                if (bs.G()) {
                    this.author = s;
                }

                return s;
            }
        }

        public String getHash()
        {
            Object ref = this.hash;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                e2.g_2 bs = (e2.g_2)ref;
                String s = bs.U();
                if (bs.G()) {
                    this.hash = s;
                }

                return s;
            }
        }

        public String getSummary()
        {
            Object ref = this.summary;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                e2.g_2 bs = (e2.g_2)ref;
                String s = bs.U();
                if (bs.G()) {
                    this.summary = s;
                }

                return s;
            }
        }

        public String getLanguage()
        {
            Object ref = this.language;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                e2.g_2 bs = (e2.g_2)ref;
                String s = bs.U();
                if (bs.G()) {
                    this.language = s;
                }

                return s;
            }
        }

        public String getPath()
        {
            Object ref = this.path;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                e2.g_2 bs = (e2.g_2)ref;
                String s = bs.U();
                if (bs.G()) {
                    this.path = s;
                }

                return s;
            }
        }

        public int getSize()
        {
            return this.size;
        }

        /**
         * Presence bits follow field numbers: field n uses bit 1 << (n - 1). For example, size is
         * field 2 and uses 0x2, and hash is field 7 and uses 0x40. The order of the field
         * declarations does not follow this.
         */
        public boolean hasName()
        {
            return (this.bitField0 & 0x1) != 0;
        }

        public boolean hasOffset()
        {
            return (this.bitField0 & 0x4) != 0;
        }

        public boolean hasAuthor()
        {
            return (this.bitField0 & 0x8) != 0;
        }

        public boolean hasHash()
        {
            return (this.bitField0 & 0x40) != 0;
        }

        public boolean hasSummary()
        {
            return (this.bitField0 & 0x10) != 0;
        }

        public boolean hasLanguage()
        {
            return (this.bitField0 & 0x80) != 0;
        }

        public boolean hasPath()
        {
            return (this.bitField0 & 0x20) != 0;
        }

        public boolean hasSize()
        {
            return (this.bitField0 & 0x2) != 0;
        }

        @Override
        protected e2.u_2.f_2 V()
        {
            return getFileMetadataFields().d(Dimensions.class, Dimensions.Builder.class);
        }

        @Override
        public Dimensions.Builder p()
        {
            return newBuilder();
        }

        @Override
        protected Dimensions.Builder b0(e2.u_2.c_2 parent)
        {
            return new Builder(parent);
        }

        /**
         * The default instance gets a fresh empty builder. Any other instance gets a builder
         * pre-filled with its set fields.
         */
        @Override
        public Dimensions.Builder c()
        {
            return this == this.DEFAULT_INSTANCE ? new Dimensions.Builder() : new Dimensions.Builder().mergeFrom(this);
        }

        /**
         * Presence is compared before value, so a field explicitly set to "" or 0 is not equal to
         * the same field left unset.
         */
        @Override
        public boolean equals(Object obj)
        {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Dimensions)) {
                return super.equals(obj);
            } else {
                Dimensions other = (Dimensions)obj;
                if (this.hasName() != other.hasName()) {
                    return false;
                } else if (this.hasName() && !this.getName().equals(other.getName())) {
                    return false;
                } else if (this.hasSize() != other.hasSize()) {
                    return false;
                } else if (this.hasSize() && this.getSize() != other.getSize()) {
                    return false;
                } else if (this.hasOffset() != other.hasOffset()) {
                    return false;
                } else if (this.hasOffset() && this.getOffset() != other.getOffset()) {
                    return false;
                } else if (this.hasAuthor() != other.hasAuthor()) {
                    return false;
                } else if (this.hasAuthor() && !this.getAuthor().equals(other.getAuthor())) {
                    return false;
                } else if (this.hasSummary() != other.hasSummary()) {
                    return false;
                } else if (this.hasSummary() && !this.getSummary().equals(other.getSummary())) {
                    return false;
                } else if (this.hasPath() != other.hasPath()) {
                    return false;
                } else if (this.hasPath() && !this.getPath().equals(other.getPath())) {
                    return false;
                } else if (this.hasHash() != other.hasHash()) {
                    return false;
                } else if (this.hasHash() && !this.getHash().equals(other.getHash())) {
                    return false;
                } else if (this.hasLanguage() != other.hasLanguage()) {
                    return false;
                } else if (this.hasLanguage() && !this.getLanguage().equals(other.getLanguage())) {
                    return false;
                } else if (!this.i.equals(other.i)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode()
        {
            // A stored nonzero hash is returned as is. A hash that works out to exactly 0 is
            // recomputed on every call.
            int hash = this.g;
            if (hash != 0) {
                return hash;
            } else {
                // 779 is 41 * 19. Each set field then adds (37 * hash + fieldNumber) * 53 + value,
                // so equal values in different fields change the hash differently. Overflow wraps
                // silently as int arithmetic.
                hash = 779 + getDescriptor().hashCode();
                if (this.hasName()) {
                    hash = (37 * hash + 1) * 53 + this.getName().hashCode();
                }

                if (this.hasSize()) {
                    hash = (37 * hash + 2) * 53 + this.getSize();
                }

                if (this.hasOffset()) {
                    hash = (37 * hash + 3) * 53 + this.getOffset();
                }

                if (this.hasAuthor()) {
                    hash = (37 * hash + 4) * 53 + this.getAuthor().hashCode();
                }

                if (this.hasSummary()) {
                    hash = (37 * hash + 5) * 53 + this.getSummary().hashCode();
                }

                if (this.hasPath()) {
                    hash = (37 * hash + 6) * 53 + this.getPath().hashCode();
                }

                if (this.hasHash()) {
                    hash = (37 * hash + 7) * 53 + this.getHash().hashCode();
                }

                if (this.hasLanguage()) {
                    hash = (37 * hash + 8) * 53 + this.getLanguage().hashCode();
                }

                // Only set fields count toward the hash, which keeps it consistent with equals.
                // The value compared last in equals is folded in last here.
                hash = hash * 29 + this.i.hashCode();
                this.g = hash;
                return hash;
            }
        }

        @Override
        public int j()
        {
            // -1 means the size has not been computed yet. Any other stored value is returned
            // without recounting.
            int size = this.h;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                // Each field is counted only when its bit is set, under the same field number t()
                // writes it with. The bits tested here and in t() must stay in step, or the
                // computed size will not match the bytes written.
                size += ((this.bitField0 & 0x1) != 0) ? e2.u_2.M(1, this.name) : 0;
                if ((this.bitField0 & 0x2) != 0) {
                    size += e2.i_2.v(2, this.size);
                }

                if ((this.bitField0 & 0x4) != 0) {
                    size += e2.i_2.v(3, this.offset);
                }

                size += ((this.bitField0 & 0x8) != 0) ? e2.u_2.M(4, this.author) : 0;
                size += ((this.bitField0 & 0x10) != 0) ? e2.u_2.M(5, this.summary) : 0;
                size += ((this.bitField0 & 0x20) != 0) ? e2.u_2.M(6, this.path) : 0;
                size += ((this.bitField0 & 0x40) != 0) ? e2.u_2.M(7, this.hash) : 0;
                size += ((this.bitField0 & 0x80) != 0) ? e2.u_2.M(8, this.language) : 0;
                size += this.i.j();
                this.h = size;
                return size;
            }
        }

        @Override
        public final e2.c0_2 n()
        {
            return this.i;
        }

        @Override
        public void t(e2.i_2 output)
            throws IOException
        {
            // Fields are written in ascending field number, 1 to 8. Unset fields write nothing at
            // all, not even a default.
            if ((this.bitField0 & 1) != 0) {
                e2.u_2.i0(output, 1, this.name);
            }

            if ((this.bitField0 & 2) != 0) {
                output.w0(2, this.size);
            }

            if ((this.bitField0 & 4) != 0) {
                output.w0(3, this.offset);
            }

            if ((this.bitField0 & 8) != 0) {
                e2.u_2.i0(output, 4, this.author);
            }

            if ((this.bitField0 & 0x10) != 0) {
                e2.u_2.i0(output, 5, this.summary);
            }

            if ((this.bitField0 & 0x20) != 0) {
                e2.u_2.i0(output, 6, this.path);
            }

            if ((this.bitField0 & 0x40) != 0) {
                e2.u_2.i0(output, 7, this.hash);
            }

            if ((this.bitField0 & 0x80) != 0) {
                e2.u_2.i0(output, 8, this.language);
            }

            this.i.t(output);
        }

        @Override
        public e2.O_2 v()
        {
            return PARSER;
        }

        @Override
        public final boolean w()
        {
            // -1 means not yet checked. This message checks no fields, so the shown code only ever
            // stores 1 and always returns true.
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
         * Used only by Builder.d(), which must fill in every string field itself.
         */
        private Dimensions(e2.u_2.b_2 builder)
        {
            super(builder);
        }

        private Dimensions()
        {
            // The shared default instance and each parse start with "" in every string field, so
            // getters never see null.
            this.name = "";
            this.author = "";
            this.summary = "";
            this.path = "";
            this.hash = "";
            this.language = "";
        }

        /**
         * Streaming parse. Fields start at their defaults through this(), so any field missing
         * from the input reads as "" or 0 and its presence bit stays clear.
         */
        private Dimensions(e2.h_2 input, e2.q_2 extensionRegistry)
            throws e2.x_2
        {
            this();
            // A null extensionRegistry is refused before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                boolean done = false;
                e2.c0_2.b_2 unknownFields = e2.c0_2.C();

                try {
                    while (!done) {
                        int tag;
                        e2.g_2 bs;
                        try {
                            // A tag is the field number shifted left three bits, plus a low
                            // wire-type part. 0 ends the message. 10 = (1 << 3) | 2 is field 1, 16
                            // = 2 << 3 is field 2, 24 is field 3, and 34, 42, 50, 58, 66 are
                            // fields 4 to 8. These match the numbers written in t().
                            tag = input.H();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    // The raw bytes are stored without decoding. The getter turns
                                    // them into a String on first read.
                                    bs = input.p();
                                    // When a tag repeats, the later value overwrites the earlier
                                    // one and the bit stays set.
                                    this.bitField0 |= 0x1;
                                    this.name = bs;
                                    break;
                                case 16:
                                    this.bitField0 |= 0x2;
                                    this.size = input.w();
                                    break;
                                case 24:
                                    this.bitField0 |= 0x4;
                                    this.offset = input.w();
                                    break;
                                case 34:
                                    bs = input.p();
                                    this.bitField0 |= 0x8;
                                    this.author = bs;
                                    break;
                                case 42:
                                    bs = input.p();
                                    this.bitField0 |= 0x10;
                                    this.summary = bs;
                                    break;
                                case 50:
                                    bs = input.p();
                                    this.bitField0 |= 0x20;
                                    this.path = bs;
                                    break;
                                case 58:
                                    bs = input.p();
                                    this.bitField0 |= 0x40;
                                    this.hash = bs;
                                    break;
                                case 66:
                                    bs = input.p();
                                    this.bitField0 |= 0x80;
                                    this.language = bs;
                                    break;
                                // Unrecognised tags go through e0 together with unknownFields. A
                                // false result stops the loop, just as tag 0 does.
                                default:
                                    if (!this.e0(input, unknownFields, extensionRegistry, tag)) {
                                        done = true;
                                    }
                            }
                        } catch (e2.x_2 e) {
                            // Every failure is rethrown as e2.x_2 with this partly filled message
                            // passed along, so a caller can still reach the fields read before the
                            // error.
                            throw e.k(this);
                        } catch (e2.b0_2 e) {
                            throw e.a().k(this);
                        } catch (IOException e) {
                            throw (new e2.x_2(e)).k(this);
                        }
                    }
                } finally {
                    // This runs in finally, so the collected unknown fields are attached and Y()
                    // is called even when parsing throws.
                    this.i = unknownFields.a();
                    this.Y();
                }
            }
        }

        public static final class Builder extends e2.u_2.b_2 implements e2.K_2
        {
            private int bitField0;
            private Object name;
            private int offset;
            private Object author;
            private Object hash;
            private Object summary;
            private Object path;
            private Object language;
            private int size;

            @Override
            protected e2.u_2.f_2 Z()
            {
                return getFileMetadataFields().d(Dimensions.class, Dimensions.Builder.class);
            }

            @Override
            public e2.k_2.b_2 g()
            {
                return getFileMetadataType();
            }

            private void initFields()
            {
                // this message has no nested message fields needing field builders
                if (e2.u_2.j) {
                }
            }

            /**
             * String fields start as "" so that d() can copy them unconditionally.
             */
            private Builder()
            {
                this.name = "";
                this.author = "";
                this.summary = "";
                this.path = "";
                this.hash = "";
                this.language = "";
                this.initFields();
            }

            /**
             * Same defaults as the no-argument constructor. This one also passes a parent to the
             * superclass.
             */
            private Builder(e2.u_2.c_2 parent)
            {
                super(parent);
                this.name = "";
                this.author = "";
                this.summary = "";
                this.path = "";
                this.hash = "";
                this.language = "";
                this.initFields();
            }

            @Override
            public Dimensions.Builder h(e2.k_2.g_2 field, Object value)
            {
                return (Dimensions.Builder)super.T(field, value);
            }

            @Override
            public Dimensions.Builder b(e2.k_2.g_2 field, Object value)
            {
                return (Dimensions.Builder)super.g0(field, value);
            }

            @Override
            public Dimensions.Builder B(e2.H_2 other)
            {
                if (other instanceof Dimensions) {
                    return this.mergeFrom((Dimensions)other);
                } else {
                    super.B(other);
                    return this;
                }
            }

            /**
             * Because w() always returns true for this message, the throwing branch is not reached
             * by the shown code; the result is simply what d() returns.
             */
            @Override
            public Dimensions a()
            {
                Dimensions result = this.d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                } else {
                    return result;
                }
            }

            @Override
            public Dimensions d()
            {
                // Builds the message from the builder's fields. The six string fields are copied
                // whether or not their presence bit is set, because the builder-based constructor
                // gives them no default: skipping a copy would leave a null where getters and
                // equals expect a String. The two int fields are copied only when set and
                // otherwise keep Java's default of 0.
                Dimensions result = new Dimensions(this);
                // Presence bits are carried over one by one, so a bit only appears in the result
                // if the builder had it, whatever value the field holds.
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) != 0) {
                    to_bitField0_ |= 0x1;
                }

                Dimensions.setName(result, this.name);
                if ((from_bitField0_ & 0x2) != 0) {
                    Dimensions.setSize(result, this.size);
                    to_bitField0_ |= 0x2;
                }

                if ((from_bitField0_ & 0x4) != 0) {
                    Dimensions.setOffset(result, this.offset);
                    to_bitField0_ |= 0x4;
                }

                if ((from_bitField0_ & 0x8) != 0) {
                    to_bitField0_ |= 0x8;
                }

                Dimensions.setAuthor(result, this.author);
                if ((from_bitField0_ & 0x10) != 0) {
                    to_bitField0_ |= 0x10;
                }

                Dimensions.setSummary(result, this.summary);
                if ((from_bitField0_ & 0x20) != 0) {
                    to_bitField0_ |= 0x20;
                }

                Dimensions.setPath(result, this.path);
                if ((from_bitField0_ & 0x40) != 0) {
                    to_bitField0_ |= 0x40;
                }

                Dimensions.setHash(result, this.hash);
                if ((from_bitField0_ & 0x80) != 0) {
                    to_bitField0_ |= 0x80;
                }

                Dimensions.setLanguage(result, this.language);
                // The bits are stored last, after every value, so the result's presence flags
                // match the values already copied into it.
                Dimensions.setBitField(result, to_bitField0_);
                this.e0();
                return result;
            }

            @Override
            public Dimensions.Builder clone()
            {
                return (Dimensions.Builder)super.U();
            }

            @Override
            public Dimensions k()
            {
                return Dimensions.getDefaultInstance();
            }

            /**
             * Merges only the fields set in other; fields unset in other keep the builder's
             * current values. Merging the default instance is a no-op.
             */
            public Dimensions.Builder mergeFrom(Dimensions other)
            {
                if (other == Dimensions.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasName()) {
                        this.bitField0 |= 0x1;
                        // The stored object is copied as is, String or bytes, so a field that has
                        // not been decoded yet is not decoded by the merge.
                        this.name = Dimensions.nameRef(other);
                        this.f0();
                    }

                    if (other.hasSize()) {
                        this.setSize(other.getSize());
                    }

                    if (other.hasOffset()) {
                        this.setOffset(other.getOffset());
                    }

                    if (other.hasAuthor()) {
                        this.bitField0 |= 0x8;
                        this.author = Dimensions.authorRef(other);
                        this.f0();
                    }

                    if (other.hasSummary()) {
                        this.bitField0 |= 0x10;
                        this.summary = Dimensions.summaryRef(other);
                        this.f0();
                    }

                    if (other.hasPath()) {
                        this.bitField0 |= 0x20;
                        this.path = Dimensions.pathRef(other);
                        this.f0();
                    }

                    if (other.hasHash()) {
                        this.bitField0 |= 0x40;
                        this.hash = Dimensions.hashRef(other);
                        this.f0();
                    }

                    if (other.hasLanguage()) {
                        this.bitField0 |= 0x80;
                        this.language = Dimensions.languageRef(other);
                        this.f0();
                    }

                    // The e2.c0_2 value from other is merged in after all known fields.
                    this.Q(other.i);
                    this.f0();
                    return this;
                }
            }

            @Override
            public final boolean w()
            {
                return true;
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry)
            {
                return this.H(input, extensionRegistry);
            }

            /**
             * Parses a whole message and merges it into this builder. If parsing fails, the
             * partial message taken from the exception is still merged in the finally block before
             * the exception leaves, so the builder keeps whatever was read.
             */
            @Override
            public Dimensions.Builder H(e2.h_2 input, e2.q_2 extensionRegistry)
            {
                try {
                    Dimensions parsedMessage = null;

                    try {
                        parsedMessage = (Dimensions)Dimensions.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (Dimensions)e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null) {
                            this.mergeFrom(parsedMessage);
                        }

                    }

                    return this;
                } catch (Throwable e) {
                    // Written as a throw so the compiler sees this branch end. The helper never
                    // returns normally.
                    throw rethrowUndeclared(e);
                }
            }

            @Override
            public final Dimensions.Builder Q(e2.c0_2 unknownFields)
            {
                return (Dimensions.Builder)super.d0(unknownFields);
            }

            @Override
            public final Dimensions.Builder h0(e2.c0_2 unknownFields)
            {
                return (Dimensions.Builder)super.h0(unknownFields);
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrowUndeclared(Throwable thrown)
                throws T
            {
                throw (T)thrown;
            }

            /**
             * The bit is set together with the value, so even 0 counts as present and is written
             * out.
             */
            public Dimensions.Builder setOffset(int value)
            {
                this.bitField0 |= 0x4;
                this.offset = value;
                this.f0();
                return this;
            }

            public Dimensions.Builder setSize(int value)
            {
                this.bitField0 |= 0x2;
                this.size = value;
                this.f0();
                return this;
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields)
            {
                return this.h0(unknownFields);
            }
        }
    }
}
