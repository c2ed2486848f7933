/*
 * Defines two message types, a scan report and an image source, each with a stream parser, a
 * builder, and per-field presence bits kept in an int bit field. Bytes are read through a static
 * PARSER into a private constructor that decodes one tag at a time and records each field it sees
 * in the bit field. A builder gathers values under its own bit field, and its d() method copies
 * them into a new message. Its merge methods copy only the fields the source reports as present.
 * Static descriptors and accessor tables, resolved from getFileDescriptor(), are shared by every
 * instance. Messages compute their hash code and serialized size on the first call and cache them.
 */
package app.proto;

import java.io.IOException;

public abstract class SchemaLoader
{


    public static final class ScanReport extends
            e2.u_2 implements
            e2.K_2 {

        private int bitField0;
        /**
         * Each of these four fields holds either a String or an e2.g_2 byte string.
         * Builder.mergeFromItem copies the raw object, so whichever form is stored carries over
         * without conversion.
         */
        private volatile Object name;
        private volatile Object title;
        private volatile Object description;
        private volatile Object agentVersion;
        private ImageSource info;
        private Finding fileFinding;
        private Finding macroFinding;
        private Finding archiveFinding;

        /**
         * Each parse calls the private stream constructor, so every call allocates a new
         * ScanReport. Builder.H reaches the parser through this field.
         */
        public static final e2.O_2 PARSER =
                new e2.c_2() {
                    @Override
                    public ScanReport e(
                            e2.h_2 input,
                            e2.q_2 registry)
                            throws e2.x_2 {
                        return new ScanReport(input, registry);
                    }
                };

        /**
         * Each nested Finding slot can be held either as a plain value or through an e2.V_2 field
         * builder. The getters and setters below check the field builder first and use the plain
         * value only when it is null.
         */
        public static final class Builder extends
                e2.u_2.b_2 implements
                e2.K_2 {

            /**
             * Presence bits kept apart from the message's own: 0x1 to 0x8 mark the four string
             * fields copied in mergeFromItem, and 0x80000, 0x100000 and 0x200000 (bits 19 to 21)
             * mark the slots filled by setOriginal, setMobile and setTablet.
             */
            private int bitField0;

            private Object id = "";
            private Object scanName = "";
            private Object description = "";
            private Object agentVersion = "";

            private Finding primaryFinding;
            private Finding secondaryFinding;
            private e2.V_2 secondaryFindingBuilder;
            private e2.V_2 primaryFindingBuilder;
            private e2.V_2 extraFindingBuilder;

            /**
             * Copies only the fields that other reports as present and leaves the rest of this
             * builder unchanged. Scalar strings overwrite, while nested values go through their
             * set* methods, which merge into a value already set. The shared default instance
             * returns early because it carries no fields to copy.
             */
            public Builder mergeFromItem(ScanReport other) {
                if (other == ScanReport.getDefaultInstance()) {
                    return this;
                }
                if (other.hasName()) {
                    // Each scalar copy sets its presence bit before storing the value, so a later
                    // build sees the field as set, and calls f0() after the change.
                    bitField0 |= 0x00000001;
                    id = other.name;
                    f0();
                }
                if (other.hasDescription()) {
                    bitField0 |= 0x00000002;
                    scanName = other.title;
                    f0();
                }
                if (other.hasLocation()) {
                    bitField0 |= 0x00000004;
                    description = other.description;
                    f0();
                }
                if (other.hasFileCount()) {
                    bitField0 |= 0x00000008;
                    agentVersion = other.agentVersion;
                    f0();
                }
                // From here on every present child is handed to a setter rather than assigned
                // directly, so the setter's merge-or-replace rule and its own presence bit apply
                // to each one.
                if (other.hasChildThree()) {
                    setEmailFinding(other.getChildThree());
                }
                if (other.hasChildFour()) {
                    setProcessFinding(other.getChildFour());
                }
                if (other.hasChildFive()) {
                    setUrlFinding(other.getChildFive());
                }
                if (other.hasChildSix()) {
                    setDriverFinding(other.getChildSix());
                }
                if (other.hasChildSeven()) {
                    setBehaviorFinding(other.getChildSeven());
                }
                if (other.hasChildEight()) {
                    setBootFinding(other.getChildEight());
                }
                if (other.hasChildNine()) {
                    setHashFinding(
                            other.getChildNine());
                }
                if (other.hasChildTen()) {
                    setCertFinding(other.getChildTen());
                }
                if (other.hasChildEleven()) {
                    setSandboxFinding(
                            other.getChildEleven());
                }
                if (other.hasChildTwelve()) {
                    setHeuristicFinding(
                            other.getChildTwelve());
                }
                if (other.hasChildThirteen()) {
                    setRegistryFinding(
                            other.getFirstResult());
                }
                if (other.hasChildFourteen()) {
                    setMacroFinding(
                            other.getChildFourteen());
                }
                if (other.hasChildFifteen()) {
                    setScriptFinding(
                            other.getSecondResult());
                }
                if (other.hasChildSixteen()) {
                    setMemoryFinding(
                            other.getThirdResult());
                }
                if (other.hasChildSeventeen()) {
                    setArchiveFinding(
                            other.getChildSeventeen());
                }
                if (other.hasChildEighteen()) {
                    setOriginal(
                            other.getChildEighteen());
                }
                if (other.hasChildNineteen()) {
                    setMobile(
                            other.getChildNineteen());
                }
                if (other.hasChildTwenty()) {
                    setTablet(
                            other.getChildTwenty());
                }
                if (other.hasChildTwentyThree()) {
                    setOptions(other.getInfo());
                }
                // Unknown fields from other are merged last through Q, which delegates to
                // super.d0; f0() then runs once more after that merge.
                this.Q(other.i);
                f0();
                return this;
            }

            @Override
            public Builder B(e2.H_2 other) {
                if (other instanceof ScanReport) {
                    return mergeFromItem((ScanReport) other);
                } else {
                    super.B(other);
                    return this;
                }
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return this.h0(unknownFields);
            }

            @Override
            public final boolean w() {
                return true;
            }

            @Override
            public Builder H(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry) {
                try {
                    ScanReport parsedMessage = null;
                    try {
                        parsedMessage =
                                (ScanReport) PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        // On a parse failure, the partly read message is taken from the exception
                        // before e.n() is thrown. The finally block still merges it, so fields
                        // decoded before the error stay in this builder.
                        parsedMessage = (ScanReport) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFromItem(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable thrown) {
                    // Rethrows whatever arrived, checked or not, without H having to declare it.
                    // The return value exists only so the call can follow throw.
                    throw sneakyThrow(thrown);
                }
            }

            private Finding thumbnail_;
            private e2.V_2 processFindingField;
            public Finding getThumbnail() {
                if (processFindingField == null) {
                    // With no field builder, a null slot reads as the Finding default instance, so
                    // this branch never returns null.
                    return this.thumbnail_ == null ? ScanReport.Finding.getDefaultInstance() : this.thumbnail_;
                } else {
                    // Once a field builder exists, it owns the current value and thumbnail_ is no
                    // longer consulted.
                    return (Finding)processFindingField.e();
                }
            }

            private Finding preview_;
            private e2.V_2 bootFindingField;
            /**
             * Uses the same lookup order as getThumbnail: the field builder first, then the stored
             * value, then the default instance.
             */
            public Finding getPreview() {
                if (bootFindingField == null) {
                    return this.preview_ == null ? ScanReport.Finding.getDefaultInstance() : this.preview_;
                } else {
                    return (Finding)bootFindingField.e();
                }
            }

            private Finding original_;
            private e2.V_2 fullImageBuilder;
            /**
             * Same two-way lookup, using fullImageBuilder and original_.
             */
            public Finding getFullImage() {
                if (fullImageBuilder == null) {
                    return this.original_ == null ? Finding.getDefaultInstance() : this.original_;
                } else {
                    return (Finding)fullImageBuilder.e();
                }
            }

            private Finding mobile_;
            private e2.V_2 behaviorFindingField;
            /**
             * Same two-way lookup, using behaviorFindingField and mobile_.
             */
            public Finding getSource() {
                if (behaviorFindingField == null) {
                    return this.mobile_ == null ? Finding.getDefaultInstance() : this.mobile_;
                } else {
                    return (Finding)behaviorFindingField.e();
                }
            }

            private Finding originalFinding;
            private e2.V_2 originalFindingBuilder;
            // Merges into a value that is already set, otherwise replaces it.
            public Builder setOriginal(Finding value) {
                e2.V_2 fieldBuilder = originalFindingBuilder;
                if (fieldBuilder == null) {
                    Finding current;
                    // Merging needs all three conditions: bit 0x80000 set, a non-null current
                    // value, and a current value other than the shared default instance. For
                    // example, with the bit clear, any leftover value is discarded and value
                    // replaces it.
                    if ((bitField0 & 0x80000) != 0 && (current = originalFinding) != null && current != Finding.getDefaultInstance()) {
                        originalFinding = Finding.newBuilderFrom(originalFinding).mergeFrom(value).d();
                    } else {
                        originalFinding = value;
                    }
                    f0();
                } else {
                    // When a field builder exists, value goes to fieldBuilder.f and
                    // originalFinding is left untouched, so only one of the two storage paths
                    // changes in this call.
                    fieldBuilder.f(value);
                }
                // The presence bit is set in both branches, including when the field builder took
                // the value.
                bitField0 |= 0x80000;
                return this;
            }

            private Finding mobileFinding;
            private e2.V_2 mobileFindingBuilder;
            // Merges into a value that is already set, otherwise replaces it.
            public Builder setMobile(Finding value) {
                e2.V_2 fieldBuilder = mobileFindingBuilder;
                if (fieldBuilder == null) {
                    Finding current;
                    if ((bitField0 & 0x100000) != 0 && (current = mobileFinding) != null && current != Finding.getDefaultInstance()) {
                        mobileFinding = Finding.newBuilderFrom(mobileFinding).mergeFrom(value).d();
                    } else {
                        mobileFinding = value;
                    }
                    f0();
                } else {
                    fieldBuilder.f(value);
                }
                bitField0 |= 0x100000;
                return this;
            }

            private Finding tabletFinding;
            private e2.V_2 tabletFindingBuilder;
            // Merges into a value that is already set, otherwise replaces it.
            public Builder setTablet(Finding value) {
                e2.V_2 fieldBuilder = tabletFindingBuilder;
                if (fieldBuilder == null) {
                    Finding current;
                    if ((bitField0 & 0x200000) != 0 && (current = tabletFinding) != null && current != Finding.getDefaultInstance()) {
                        tabletFinding = Finding.newBuilderFrom(tabletFinding).mergeFrom(value).d();
                    } else {
                        tabletFinding = value;
                    }
                    f0();
                } else {
                    fieldBuilder.f(value);
                }
                bitField0 |= 0x200000;
                return this;
            }

            private Builder() {
                initFieldBuilders();
            }
            private Builder(
                    e2.u_2.c_2 parent) {
                // The parent is passed to super before initFieldBuilders runs, matching the order
                // used by the no-argument constructor.
                super(parent);
                initFieldBuilders();
            }

            @Override
            public final Builder Q(e2.c0_2 unknownFields) {
                // Merges unknown fields through super.d0 and narrows the return type to this
                // Builder.
                return (Builder) super.d0(unknownFields);
            }

            @Override
            public Builder b(e2.k_2.g_2 field, Object value) {
                // Sets a field by descriptor through super.g0 rather than through a typed setter.
                return (Builder) super.g0(field, value);
            }

            @Override
            public final Builder h0(e2.c0_2 unknownFields) {
                return (Builder) super.h0(unknownFields);
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased at run time, so the checked exception is thrown as is
                // and the compiler does not require it to be declared.
                throw (T) thrown;
            }
        }
    }


    /**
     * Holds a provider number and three strings. Presence bits 0x1, 0x2, 0x4 and 0x8 in bitField0_
     * mark provider, name, searchPath and region, matching field numbers 1 to 4.
     */
    public static final class ImageSource extends
            e2.u_2 implements
            e2.K_2 {

        /**
         * Built by the no-argument constructor with no presence bits set. c(), mergeFrom and the
         * builders compare against it by identity.
         */
        private static final ImageSource DEFAULT_INSTANCE = new ImageSource();

        public static final e2.O_2 PARSER =
                new e2.c_2() {
                    @Override
                    public ImageSource e(
                            e2.h_2 input,
                            e2.q_2 extensionRegistry)
                            throws e2.x_2 {
                        return new ImageSource(input, extensionRegistry);
                    }
                };

        /**
         * Caches the result of w(): -1 means not yet checked, 1 means initialized, 0 means not
         * initialized.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Stores the raw enum number rather than an ImageProvider; getProvider converts it on each
         * read.
         */
        private int providerCode;
        private int bitField0_;

        public String getName() {
            Object ref = name;
            // A value already converted to String is returned directly. Otherwise the e2.g_2 bytes
            // are decoded with U().
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs =
                        (e2.g_2) ref;
                String s = bs.U();
                // The decoded String replaces the bytes only when bs.G() returns true. Otherwise
                // the bytes stay, and each call decodes them again.
                if (bs.G()) {
                    name = s;
                }
                return s;
            }
        }

        /**
         * Uses the same lazy conversion as getName, applied to searchPath.
         */
        public String getSearchPath() {
            Object ref = searchPath;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs =
                        (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    searchPath = s;
                }
                return s;
            }
        }

        /**
         * Uses the same lazy conversion as getName, applied to region.
         */
        public String getRegion() {
            Object ref = region;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs =
                        (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    region = s;
                }
                return s;
            }
        }

        private ImageSource(
                e2.u_2.b_2 builder) {
            // Used by Builder.d(), which assigns every field and the presence bits after this
            // constructor returns.
            super(builder);
        }
        private ImageSource() {
            // Sets every field to its default. The stream constructor calls this first through
            // this(), so fields missing from the input keep these values.
            providerCode = 0;
            name = "";
            searchPath = "";
            region = "";
        }

        /**
         * Two provider numbers, 0 and 1; a() returns the number kept in value.
         */
        public enum ImageProvider
                implements e2.Q_2 {
            GIPHY(0), UNSPLASH(1);

            @Override
            public final int a() {
                return value;
            }


            public static ImageProvider valueOf(int value) {
                return forNumber(value);
            }


            public static ImageProvider forNumber(int value) {
                // Any number other than 0 or 1 gives null, for example forNumber(2). Callers treat
                // null as unrecognised.
                switch (value) {
                    case 0: return GIPHY;
                    case 1: return UNSPLASH;
                    default: return null;
                }
            }

            private static final e2.w_2.b_2 internalValueMap =
                    new e2.w_2.b_2() {};


            private static final ImageProvider[] VALUES = values();

            private final int value;

            private ImageProvider(int value) {
                this.value = value;
            }
        }


        public ImageProvider getProvider() {
            // An unset provider (code 0) and an unrecognised code both read as GIPHY. Only
            // hasProvider tells them apart.
            ImageProvider result = ImageProvider.valueOf(providerCode);
            return result == null ? ImageProvider.GIPHY : result;
        }

        private ImageSource(
                e2.h_2 input,
                e2.q_2 extensionRegistry)
                throws e2.x_2 {
            this();
            // Calling getClass on a null registry throws NullPointerException, so a null registry
            // fails before any input is read.
            extensionRegistry.getClass();
            e2.c0_2.b_2 unknownFields =
                    e2.c0_2.C();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is field number × 8 + wire type. Tag 8 is field 1 as a varint; tags
                    // 18, 26 and 34 are fields 2, 3 and 4 as length-delimited bytes; tag 0 ends
                    // the input.
                    int tag = input.H();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            int value = input.r();
                            // An unrecognised provider number, such as 7, is kept among the
                            // unknown fields under field 1 instead of being stored. hasProvider
                            // then stays false, and the number is still written out again through
                            // i.
                            if (ImageProvider.valueOf(value) == null) {
                                unknownFields.P(1, value);
                            } else {
                                bitField0_ |= 0x00000001;
                                providerCode = value;
                            }
                            break;
                        }
                        case 18: {
                            // The string stays as raw bytes here; decoding waits until the getter
                            // is first called.
                            e2.g_2 bs = input.p();
                            bitField0_ |= 0x00000002;
                            name = bs;
                            break;
                        }
                        case 26: {
                            e2.g_2 bs = input.p();
                            bitField0_ |= 0x00000004;
                            searchPath = bs;
                            break;
                        }
                        case 34: {
                            e2.g_2 bs = input.p();
                            bitField0_ |= 0x00000008;
                            region = bs;
                            break;
                        }
                        default: {
                            // Any other tag is handed to e0 together with the unknown-field set,
                            // and the loop stops as soon as e0 returns false.
                            if (!e0(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (e2.x_2 e) {
                // Each of the three failure types leaves as an e2.x_2 after k(this), which is the
                // exception type Builder.H catches and reads a message back from through a().
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(
                        this);
            } catch (IOException e) {
                throw new e2.x_2(e)
                        .k(this);
            } finally {
                // Runs on success and on failure alike, so the unknown fields collected up to that
                // point are stored in i before Y() is called.
                this.i = unknownFields.a();
                Y();
            }
        }

        private volatile Object name;

        public boolean hasProvider() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        public boolean hasName() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        public boolean hasSearchPath() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        public boolean hasRegion() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        private volatile Object searchPath;
        private volatile Object region;

        public static ImageSource getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return SchemaLoader.getImageSourceDescriptor();
        }

        public static ImageSource.Builder newBuilder() {
            // Because c() on the default instance skips merging, this gives an empty builder.
            return DEFAULT_INSTANCE.c();
        }
        public static ImageSource.Builder newBuilderFrom(
                ImageSource prototype) {
            // Gives a builder whose fields and presence bits match prototype, by merging it into
            // an empty builder.
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        @Override
        public ImageSource.Builder p() {
            return newBuilder();
        }

        @Override
        public ImageSource.Builder c() {
            // The default instance gets a plain new builder, and any other instance gets a builder
            // pre-filled through mergeFrom(this).
            return this == DEFAULT_INSTANCE
                    ? new ImageSource.Builder() : new ImageSource.Builder().mergeFrom(this);
        }

        @Override
        protected ImageSource.Builder b0(
                e2.u_2.c_2 parent) {
            ImageSource.Builder builder = new ImageSource.Builder(parent);
            return builder;
        }

        @Override
        protected e2.u_2.f_2 V() {
            // Binds the shared accessor table to ImageSource and its Builder for descriptor-based
            // field access.
            return SchemaLoader.getImageSourceFieldAccessorTable()
                    .d(ImageSource.class, ImageSource.Builder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ImageSource)) {
                return super.equals(obj);
            }
            ImageSource other = (ImageSource) obj;
            if (hasProvider() != other.hasProvider()) {
                return false;
            }
            if (hasProvider() && providerCode != other.providerCode) {
                return false;
            }
            if (hasName() != other.hasName()) {
                return false;
            }
            if (hasName() && !getName().equals(other.getName())) {
                return false;
            }
            if (hasSearchPath() != other.hasSearchPath()) {
                return false;
            }
            if (hasSearchPath() && !getSearchPath().equals(other.getSearchPath())) {
                return false;
            }
            if (hasRegion() != other.hasRegion()) {
                return false;
            }
            if (hasRegion() && !getRegion().equals(other.getRegion())) {
                return false;
            }
            if (!i.equals(other.i)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is cached in g, with 0 meaning "not yet computed", so a hash that actually
            // works out to 0 is recomputed on every call.
            int cached = g;
            if (cached != 0) {
                return cached;
            }
            // Each present field adds (hash × 37 + field number) × 53 + value. For example, with
            // only provider set to UNSPLASH, hash becomes ((779 + descriptor hash) × 37 + 1) × 53
            // + 1.
            int hash = 779 + getDescriptor().hashCode();
            if (hasProvider()) {
                hash = (hash * 37 + 1) * 53 + providerCode;
            }
            if (hasName()) {
                hash = (hash * 37 + 2) * 53 + getName().hashCode();
            }
            if (hasSearchPath()) {
                hash = (hash * 37 + 3) * 53 + getSearchPath().hashCode();
            }
            // Region is folded in last; the result is then multiplied by 29, the unknown-field
            // hash is added, and the total is stored in g.
            return g = (hasRegion() ? (hash * 37 + 4) * 53 + getRegion().hashCode() : hash) * 29 + i.hashCode();
        }

        @Override
        public int j() {
            // The serialized size is cached in h, with -1 meaning "not yet computed". It counts
            // only present fields, the same set t writes, plus the size of the unknown fields.
            int cached = h;
            if (cached != -1) {
                return cached;
            }
            int size;
            if ((bitField0_ & 0x00000001) != 0) {
                size = e2.i_2.l(1, providerCode);
            } else {
                size = 0;
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += e2.u_2.M(2, name);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += e2.u_2.M(3, searchPath);
            }
            return h = ((bitField0_ & 0x00000008) != 0 ? size + e2.u_2.M(4, region) : size) + i.j();
        }

        @Override
        public final e2.c0_2 n() {
            return i;
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            // Writes present fields in field-number order, then the unknown fields. This set must
            // stay in step with j(), or the cached size will not match the bytes written.
            if ((bitField0_ & 0x00000001) != 0) {
                output.m0(1, providerCode);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                e2.u_2.i0(output, 2, name);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                e2.u_2.i0(output, 3, searchPath);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                e2.u_2.i0(output, 4, region);
            }
            i.t(output);
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public final boolean w() {
            // Checks the cache first. Nothing here can fail, so the first uncached call records 1
            // and returns true.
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

        @Override
        public ImageSource k() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Keeps its own copies of the four fields and its own bitField0. d() transfers both into a
         * new ImageSource.
         */
        public static final class Builder extends
                e2.u_2.b_2 implements
                e2.K_2 {

            /**
             * Starts at 0, which forNumber maps to GIPHY.
             */
            private int providerCode = 0;

            @Override
            protected e2.u_2.f_2 Z() {
                return SchemaLoader.getImageSourceFieldAccessorTable()
                        .d(ImageSource.class, Builder.class);
            }

            private int bitField0;
            private Object name = "";

            private Object searchPath = "";

            private Builder() {
                initializeFields();
            }

            private void initializeFields() {
                boolean alwaysUseFieldBuilders = e2.u_2.j;
            }

            private Builder(
                    e2.u_2.c_2 parent) {
                super(parent);
                initializeFields();
            }

            private Object region = "";

            @Override
            public e2.k_2.b_2 g() {
                return SchemaLoader.getImageSourceDescriptor();
            }

            @Override
            public Builder h(e2.k_2.g_2 field, Object value) {
                return (Builder) super.T(field, value);
            }

            @Override
            public ImageSource a() {
                // Builds through d(), then throws through e2.a_2.a_3.R if the result's w() returns
                // false; d() alone skips that check.
                ImageSource message =
                        d();
                if (!message.w()) {
                    throw e2.a_2.a_3.R(
                            message);
                }
                return message;
            }

            @Override
            public ImageSource d() {
                ImageSource result =
                        new ImageSource(this);
                // All four values are copied whatever their bits say, but a bit is carried over
                // only when it is set. For example, bitField0 0x5 gives a result where provider
                // and searchPath are present, and name and region are copied but reported absent.
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.providerCode = providerCode;
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.name = name;
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.searchPath = searchPath;
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.region = region;
                result.bitField0_ = to_bitField0_;
                // Runs after the result is fully filled in and before it is returned.
                e0();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.U();
            }

            @Override
            public ImageSource k() {
                return ImageSource.getDefaultInstance();
            }

            @Override
            public Builder B(
                    e2.H_2 other) {
                if (other instanceof ImageSource) {
                    // A typed ImageSource takes mergeFrom; anything else uses the generic super.B
                    // merge.
                    return mergeFrom((ImageSource)other);
                } else {
                    super.B(other);
                    return this;
                }
            }

            public Builder mergeFrom(ImageSource other) {
                if (other == ImageSource.getDefaultInstance()) {
                    return this;
                }
                if (other.hasProvider()) {
                    // The provider goes through setProvider, which sets bit 0x1 and stores the
                    // number. The strings below are copied in whatever String or byte form other
                    // holds.
                    setProvider(other.getProvider());
                }
                if (other.hasName()) {
                    bitField0 |= 0x00000002;
                    name = other.name;
                    f0();
                }
                if (other.hasSearchPath()) {
                    bitField0 |= 0x00000004;
                    searchPath = other.searchPath;
                    f0();
                }
                if (other.hasRegion()) {
                    bitField0 |= 0x00000008;
                    region = other.region;
                    f0();
                }
                // Unknown fields from other are merged after the typed fields, followed by one
                // more f0().
                this.Q(other.i);
                f0();
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            @Override
            public e2.I_2.a_2 q(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            @Override
            public Builder H(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry) {
                try {
                    ImageSource parsedMessage = null;
                    try {
                        // Works like ScanReport.Builder.H: on failure, the partly parsed message
                        // is still merged in the finally block before the exception propagates.
                        parsedMessage = (ImageSource)ImageSource.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (ImageSource)e.a();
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
            public final Builder Q(e2.c0_2 unknownFields) {
                return (Builder) super.d0(unknownFields);
            }

            @Override
            public Builder b(e2.k_2.g_2 field, Object value) {
                return (Builder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return this.h0(unknownFields);
            }

            public Builder setProvider(SchemaLoader.ImageSource.ImageProvider value) {
                // A null value is rejected before any state changes, so a failed call leaves the
                // builder as it was.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 0x00000001;
                // Stores the enum's number, not the enum itself; for example, UNSPLASH stores 1.
                providerCode = value.a();
                f0();
                return this;
            }

            @Override
            public final Builder h0(e2.c0_2 unknownFields) {
                return (Builder) super.h0(unknownFields);
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Takes entry 0 of getFileDescriptor().o(), so this descriptor depends on the order of that
     * list; reordering its entries would bind it to a different type.
     */
    private static final e2.k_2.b_2 reportDescriptor = (e2.k_2.b_2) getFileDescriptor().o().get(0);
    private static final e2.u_2.f_2 accessorTable0;
    private static final e2.k_2.b_2 findingDescriptor;
    private static final e2.u_2.f_2 accessorTable1;
    private static final e2.k_2.b_2 descriptor2;
    private static final e2.u_2.f_2 accessorTable2;
    private static final e2.k_2.b_2 statusDescriptor;
    private static final e2.u_2.f_2 optionsFieldAccessors;
    private static final e2.k_2.b_2 descriptor3;
    private static final e2.u_2.f_2 accessorTable3;
    private static final e2.k_2.b_2 infoDescriptor;
    private static final e2.u_2.f_2 accessorTable4;
    private static final e2.k_2.b_2 sizeDescriptor;
    private static final e2.u_2.f_2 accessorTable5;
    private static final e2.k_2.b_2 detailDescriptor;
    private static final e2.u_2.f_2 accessorTable6;
    private static final e2.u_2.f_2 accessorTable7;
    private static final e2.k_2.b_2 descriptor9;
    private static final e2.u_2.f_2 accessorTable9;
    private static final e2.k_2.b_2 appendixDescriptor;
    private static final e2.u_2.f_2 accessorTable10;
    private static final e2.k_2.b_2 bodyDescriptor;
    private static final e2.u_2.f_2 accessorTable12;
}
