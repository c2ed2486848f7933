package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class ContentProto {

    // Message descriptors and their field accessor tables.
    private static final e2.k_2.b_2 firstDescriptor = (e2.k_2.b_2) getDescriptor().o().get(0);
    private static final e2.u_2.f_2 firstFieldAccessorTable;
    private static final e2.k_2.b_2 secondDescriptor;
    private static final e2.u_2.f_2 secondFieldAccessorTable;
    private static final e2.k_2.b_2 thirdDescriptor;
    private static final e2.u_2.f_2 thirdFieldAccessorTable;
    private static final e2.k_2.b_2 fourthDescriptor;
    private static final e2.u_2.f_2 fourthFieldAccessorTable;
    private static final e2.k_2.b_2 fifthDescriptor;
    private static final e2.u_2.f_2 fifthFieldAccessorTable;
    private static final e2.k_2.b_2 sixthDescriptor;
    private static final e2.u_2.f_2 sixthFieldAccessorTable;
    private static final e2.k_2.b_2 seventhDescriptor;
    private static final e2.u_2.f_2 seventhFieldAccessorTable;
    private static final e2.k_2.b_2 eighthDescriptor;
    private static final e2.u_2.f_2 eighthFieldAccessorTable;
    private static final e2.k_2.b_2 ninthDescriptor;
    private static final e2.k_2.b_2 tenthDescriptor;
    private static final e2.u_2.f_2 tenthFieldAccessorTable;
    private static final e2.k_2.b_2 eleventhDescriptor;
    private static final e2.u_2.f_2 eleventhFieldAccessorTable;
    private static final e2.k_2.b_2 twelfthDescriptor;
    private static final e2.k_2.b_2 thirteenthDescriptor;
    private static final e2.u_2.f_2 thirteenthFieldAccessorTable;

    public enum ErrorCode implements e2.Q_2 {
        NONE(0),
        AUTH_ERR(1),
        CONTENT_NOT_FOUND(2),
        CIRCULAR_DEPENDENCY(3),
        ;

        /**
         * Values outside 0 to 3 give null, not an exception, so callers must handle an
         * unrecognised number.
         */
        public static ErrorCode forNumber(int value) {
            if (value != 0) {
                if (value != 1) {
                    if (value != 2) {
                        if (value != 3) {
                            return null;
                        }
                        return CIRCULAR_DEPENDENCY;
                    }
                    return CONTENT_NOT_FOUND;
                }
                return AUTH_ERR;
            }
            return NONE;
        }

        /**
         * This is the same as forNumber, including returning null for unknown values.
         */
        public static ErrorCode fromNumber(int value) {
            return forNumber(value);
        }

        @Override
        public final int a() {
            return this.number;
        }

        /**
         * VALUES is filled in declaration order, which here matches the numbers 0 to 3.
         */
        private static final ErrorCode[] VALUES = values();
        private final int number;
        private static final e2.w_2.b_2 ENUM_VERIFIER =
                new e2.w_2.b_2() {
                };


        ErrorCode(int number) {
            this.number = number;
        }
    }

    public static final class LocalizedFunctions extends e2.u_2 implements e2.K_2 {
        private static final LocalizedFunctions DEFAULT_INSTANCE = new LocalizedFunctions();
        public static final e2.O_2 PARSER = new e2.c_2() {

            @Override
            public LocalizedFunctions e(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
                return new LocalizedFunctions(codedInputStream, extensionRegistryLite);
            }
        };
        private int bitField0;
        private Section forLocale;
        private List entries;
        private byte memoizedIsInitialized = -1;

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            // Any object that is not a LocalizedFunctions is compared by the superclass, so this
            // never returns false only because of the type.
            if (!(object instanceof LocalizedFunctions)) {
                return super.equals(object);
            }
            LocalizedFunctions localizedFunctions = (LocalizedFunctions) object;
            if (this.hasMeta() != localizedFunctions.hasMeta()) {
                return false;
            }
            // A field's value is compared only when both sides have it set. Presence itself is
            // compared first.
            if (this.hasMeta() && !this.getMeta().equals(localizedFunctions.getMeta())) {
                return false;
            }
            if (!this.getItemsList().equals(localizedFunctions.getItemsList())) {
                return false;
            }
            // Unknown fields take part in equality, so two messages with the same known fields can
            // still differ.
            if (!this.i.equals(localizedFunctions.i)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is cached in g, with 0 meaning not yet computed. A hash that really works
            // out to 0 is therefore recomputed on every call.
            int memoized = this.g;
            if (memoized != 0) {
                return memoized;
            }
            // The seed 779 is 19 * 41. Each present field mixes in as (hash * 37 + fieldNumber) *
            // 53 + valueHash, and unknown fields close it with * 29.
            int hash = 779 + getDescriptor().hashCode();
            if (this.hasMeta()) {
                hash = (hash * 37 + 1) * 53 + this.getMeta().hashCode();
            }
            // An empty list adds nothing, so messages that differ only by having no items hash the
            // same, matching equals.
            if (this.getItemsCount() > 0) {
                hash = (hash * 37 + 2) * 53 + this.getItemsList().hashCode();
            }
            this.g = memoized = hash * 29 + this.i.hashCode();
            return memoized;
        }

        @Override
        public int j() {
            // The serialized size is cached in h, with -1 meaning not yet computed. The message is
            // not changed after construction, so the cached value stays valid.
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Only fields whose presence bit is set are counted. Field 1 with bit 1 clear adds
            // zero bytes, even though getMeta() returns a default.
            if ((this.bitField0 & 1) != 0) {
                size = e2.i_2.E(1, this.getMeta());
            }
            for (int index = 0; index < this.entries.size(); ++index) {
                size += e2.i_2.E(2, (e2.I_2) this.entries.get(index));
            }
            this.h = size = size + this.i.j();
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public LocalizedFunctions k() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public void t(e2.i_2 codedOutputStream) throws IOException {
            // Fields are written in field-number order, meta first and then items, with unknown
            // fields last. This matches the order j() counts them in.
            if ((this.bitField0 & 1) != 0) {
                codedOutputStream.A0(1, this.getMeta());
            }
            for (int index = 0; index < this.entries.size(); ++index) {
                codedOutputStream.A0(2, (e2.I_2) this.entries.get(index));
            }
            this.i.t(codedOutputStream);
        }

        public int getItemsCount() {
            return this.entries.size();
        }

        public List getItemsList() {
            return this.entries;
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        /**
         * This never returns null. An unset meta reads as Section's default instance, so use
         * hasMeta() to test presence.
         */
        public Section getMeta() {
            Section section = this.forLocale;
            if (section == null) {
                section = Section.getDefaultInstance();
            }
            return section;
        }

        @Override
        public final boolean w() {
            // -1 means not yet checked. Nothing here ever sets 0 and no field is checked, so this
            // always returns true.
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

        public boolean hasMeta() {
            boolean has = (this.bitField0 & 1) != 0;
            return has;
        }

        @Override
        public LocalizedFunctions.Builder p() {
            return newBuilder();
        }

        @Override
        protected LocalizedFunctions.Builder b0(e2.u_2.c_2 builderParent) {
            return new LocalizedFunctions.Builder(builderParent);
        }

        private LocalizedFunctions(e2.u_2.b_2 builder) {
            super(builder);
        }

        private LocalizedFunctions() {
            this.entries = Collections.emptyList();
        }

        // Parses the wire format, keeping unrecognised fields.
        private LocalizedFunctions(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
            this();
            // A null registry fails here before any input is read.
            Objects.requireNonNull(extensionRegistryLite);
            e2.c0_2.b_2 unknownFieldSetBuilder = e2.c0_2.C();
            boolean done = false;
            int mutableBitField0 = 0;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.H();
                        // A tag of 0 ends the loop, as does a tag that e0 does not accept.
                        if (tag != 0) {
                            // Tag 10 is field 1 with wire type 2 (1 * 8 + 2). Tag 18 is field 2
                            // with the same type (2 * 8 + 2).
                            if (tag == 10) {
                                Section.Builder sectionBuilder;
                                // A repeated occurrence of field 1 is merged into the section
                                // already read rather than replacing it. Only the first occurrence
                                // is stored directly.
                                if ((this.bitField0 & 1) != 0) {
                                    sectionBuilder = this.forLocale.c();
                                } else {
                                    sectionBuilder = null;
                                }
                                Section section = this.forLocale = (Section) codedInputStream.y(Section.PARSER, extensionRegistryLite);
                                if (sectionBuilder != null) {
                                    sectionBuilder.mergeFrom(section);
                                    this.forLocale = sectionBuilder.d();
                                }
                                this.bitField0 |= 1;
                                continue;
                            }
                            if (tag == 18) {
                                // The default list is an immutable shared empty list, so a fresh
                                // ArrayList must replace it before the first add; bit 2 of
                                // mutableBitField0 records that this has happened.
                                if ((mutableBitField0 & 2) == 0) {
                                    this.entries = new ArrayList<>();
                                    mutableBitField0 = 2;
                                }
                                this.entries.add((Page) codedInputStream.y(Page.PARSER, extensionRegistryLite));
                                continue;
                            }
                            if (e0(codedInputStream, unknownFieldSetBuilder, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (e2.x_2 invalidProtocolBufferException) {
                        throw invalidProtocolBufferException.k(this);
                    } catch (e2.b0_2 uninitializedException) {
                        throw uninitializedException.a().k(this);
                    } catch (IOException iOException) {
                        throw new e2.x_2(iOException).k(this);
                    }
                } catch (Throwable throwable) {
                    // This also runs when parsing fails, so the message handed to the exception
                    // still has its list frozen and its unknown fields set.
                    if ((mutableBitField0 & 2) != 0) {
                        this.entries = Collections.unmodifiableList(this.entries);
                    }
                    this.i = unknownFieldSetBuilder.a();
                    this.Y();
                    throw throwable;
                }
            }
            // A list built here is wrapped as unmodifiable, so the finished message cannot be
            // changed through getItemsList().
            if ((mutableBitField0 & 2) != 0) {
                this.entries = Collections.unmodifiableList(this.entries);
            }
            this.i = unknownFieldSetBuilder.a();
            this.Y();
        }

        public static final class Page
                extends e2.u_2
                implements e2.K_2 {
            private static final Page defaultInstance = new Page();
            public static final e2.O_2 PARSER = new e2.c_2() {

                @Override
                public Page e(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
                    return new Page(codedInputStream, extensionRegistryLite);
                }
            };
            private int bitField0;
            private volatile Object name;
            private Section meta;
            private byte memoizedIsInitialized = -1;

            public static Page getDefaultInstance() {
                return defaultInstance;
            }

            public static final e2.k_2.b_2 getDescriptor() {
                return ContentProto.getLocaleDescriptor();
            }

            public static Builder newBuilder() {
                return defaultInstance.c();
            }

            @Override
            protected e2.u_2.f_2 V() {
                return ContentProto.getLocaleFieldTable().d(Page.class, Builder.class);
            }

            @Override
            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                }
                if (!(object instanceof Page)) {
                    return super.equals(object);
                }
                Page page = (Page) object;
                if (this.hasName() != page.hasName()) {
                    return false;
                }
                if (this.hasName() && !this.getName().equals(page.getName())) {
                    return false;
                }
                if (this.hasMeta() != page.hasMeta()) {
                    return false;
                }
                if (this.hasMeta() && !this.getMeta().equals(page.getMeta())) {
                    return false;
                }
                if (!this.i.equals(page.i)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                int memoized = this.g;
                if (memoized != 0) {
                    return memoized;
                }
                // Unset fields are skipped, so a default Page hashes from the descriptor and
                // unknown fields alone.
                int hash = 779 + getDescriptor().hashCode();
                if (this.hasName()) {
                    hash = (hash * 37 + 1) * 53 + this.getName().hashCode();
                }
                if (this.hasMeta()) {
                    hash = (hash * 37 + 2) * 53 + this.getMeta().hashCode();
                }
                this.g = memoized = hash * 29 + this.i.hashCode();
                return memoized;
            }

            @Override
            public int j() {
                int size = this.h;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if ((this.bitField0 & 1) != 0) {
                    size = e2.u_2.M(1, this.name);
                }
                if ((this.bitField0 & 2) != 0) {
                    size += e2.i_2.E(2, this.getMeta());
                }
                this.h = size = size + this.i.j();
                return size;
            }

            @Override
            public final e2.c0_2 n() {
                return this.i;
            }

            @Override
            public Page k() {
                return defaultInstance;
            }

            public Section getMeta() {
                Section section = this.meta;
                if (section == null) {
                    section = Section.getDefaultInstance();
                }
                return section;
            }

            @Override
            public void t(e2.i_2 codedOutputStream) throws IOException {
                if ((this.bitField0 & 1) != 0) {
                    e2.u_2.i0(codedOutputStream, 1, this.name);
                }
                if ((this.bitField0 & 2) != 0) {
                    codedOutputStream.A0(2, this.getMeta());
                }
                this.i.t(codedOutputStream);
            }

            /**
             * name holds either a String or the byte form read off the wire. The decoded String is
             * cached back only when G() holds, so otherwise it is decoded again on every call.
             */
            public String getName() {
                Object object = this.name;
                if (object instanceof String) {
                    return (String) object;
                }
                e2.g_2 bytes = (e2.g_2) object;
                String string = bytes.U();
                if (bytes.G()) {
                    this.name = string;
                }
                return string;
            }

            public boolean hasMeta() {
                boolean has = (this.bitField0 & 2) != 0;
                return has;
            }

            @Override
            public e2.O_2 v() {
                return PARSER;
            }

            public boolean hasName() {
                boolean has = (this.bitField0 & 1) != 0;
                return has;
            }

            @Override
            public final boolean w() {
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

            @Override
            public Builder p() {
                return Page.newBuilder();
            }

            @Override
            protected Builder b0(e2.u_2.c_2 builderParent) {
                return new Builder(builderParent);
            }

            @Override
            public Builder c() {
                // The default instance gets a fresh builder directly, which skips a pointless
                // merge of all-unset fields.
                if (this == defaultInstance) {
                    return new Builder();
                }
                return new Builder().mergeFrom(this);
            }

            private Page(e2.u_2.b_2 builder) {
                super(builder);
            }

            private Page() {
                // The empty string is only the unset value. Whether a name was present is tracked
                // by bit 1 of bitField0, not by this value.
                this.name = "";
            }

            // Parses the wire format, keeping unrecognised fields.
            private Page(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
                this();
                Objects.requireNonNull(extensionRegistryLite);
                e2.c0_2.b_2 unknownFieldSetBuilder = e2.c0_2.C();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = codedInputStream.H();
                            if (tag != 0) {
                                if (tag == 10) {
                                    // The name is kept in its byte form here. Turning it into a
                                    // String waits until getName is called.
                                    e2.g_2 bytes = codedInputStream.p();
                                    this.bitField0 |= 1;
                                    this.name = bytes;
                                    continue;
                                }
                                if (tag == 18) {
                                    Section.Builder sectionBuilder;
                                    // As in the outer parser, a second field 2 is merged into the
                                    // earlier meta instead of overwriting it.
                                    if ((this.bitField0 & 2) != 0) {
                                        sectionBuilder = this.meta.c();
                                    } else {
                                        sectionBuilder = null;
                                    }
                                    Section section = this.meta = (Section) codedInputStream.y(Section.PARSER, extensionRegistryLite);
                                    if (sectionBuilder != null) {
                                        sectionBuilder.mergeFrom(section);
                                        this.meta = sectionBuilder.d();
                                    }
                                    this.bitField0 |= 2;
                                    continue;
                                }
                                if (e0(codedInputStream, unknownFieldSetBuilder, extensionRegistryLite, tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (e2.x_2 invalidProtocolBufferException) {
                            throw invalidProtocolBufferException.k(this);
                        } catch (e2.b0_2 uninitializedException) {
                            throw uninitializedException.a().k(this);
                        } catch (IOException iOException) {
                            throw new e2.x_2(iOException).k(this);
                        }
                    } catch (Throwable throwable) {
                        this.i = unknownFieldSetBuilder.a();
                        this.Y();
                        throw throwable;
                    }
                }
                this.i = unknownFieldSetBuilder.a();
                this.Y();
            }

            public static final class Builder
                    extends e2.u_2.b_2
                    implements e2.K_2 {
                private int bitField0;
                private Object name = "";
                private Section meta;
                private e2.V_2 metaBuilder;

                /**
                 * Once the field builder exists it owns the meta value, and meta is cleared. From
                 * then on getMeta, mergeMeta and d() read through metaBuilder and must not use
                 * meta.
                 */
                private e2.V_2 getMetaFieldBuilder() {
                    if (this.metaBuilder == null) {
                        this.metaBuilder = new e2.V_2(this.getMeta(), this.X(), this.c0());
                        this.meta = null;
                    }
                    return this.metaBuilder;
                }

                private void maybeForceBuilderInitialization() {
                    // The field builder is created up front only when this static flag is set.
                    // Otherwise it is created on first use.
                    if (e2.u_2.j) {
                        this.getMetaFieldBuilder();
                    }
                }

                @Override
                protected e2.u_2.f_2 Z() {
                    return ContentProto.getLocaleFieldTable().d(Page.class, Builder.class);
                }

                @Override
                public e2.k_2.b_2 g() {
                    return ContentProto.getLocaleDescriptor();
                }

                @Override
                public Builder h(e2.k_2.g_2 fieldDescriptor, Object object) {
                    return (Builder) super.T(fieldDescriptor, object);
                }

                /**
                 * This differs from d() only by the w() check, which on Page always passes.
                 */
                @Override
                public Page a() {
                    Page page = this.d();
                    if (!page.w()) {
                        throw e2.a_2.a_3.R(page);
                    }
                    return page;
                }

                @Override
                public Page d() {
                    Page page = new Page(this);
                    int fromBitField = this.bitField0;
                    int toBitField = 0;
                    if ((fromBitField & 1) != 0) {
                        toBitField = 1;
                    }
                    // name is copied even when bit 1 is clear. In that case it is the builder's
                    // default "", and hasName() on the result stays false.
                    page.name = this.name;
                    // A value in metaBuilder takes precedence over meta, because meta is nulled
                    // once the field builder exists.
                    if ((fromBitField & 2) != 0) {
                        e2.V_2 singleFieldBuilder = this.metaBuilder;
                        if (singleFieldBuilder == null) {
                            page.meta = this.meta;
                        } else {
                            page.meta = (Section) singleFieldBuilder.b();
                        }
                        toBitField |= 2;
                    }
                    // The builder's bits map one-to-one onto the message: bit 1 for name and bit 2
                    // for meta.
                    page.bitField0 = toBitField;
                    this.e0();
                    return page;
                }

                @Override
                public Builder clone() {
                    return (Builder) super.U();
                }

                @Override
                public Page k() {
                    return Page.getDefaultInstance();
                }

                /**
                 * This never returns null. With no field builder and no meta set, it gives
                 * Section's default instance.
                 */
                public Section getMeta() {
                    Section section;
                    e2.V_2 singleFieldBuilder = this.metaBuilder;
                    if (singleFieldBuilder == null) {
                        section = this.meta;
                        if (section == null) {
                            section = Section.getDefaultInstance();
                        }
                    } else {
                        section = (Section) singleFieldBuilder.e();
                    }
                    return section;
                }

                @Override
                public e2.I_2.a_2 q(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) {
                    return this.H(codedInputStream, extensionRegistryLite);
                }

                /**
                 * Merging the default instance changes nothing. A set name overwrites the current
                 * one, a set meta is merged field by field, and unknown fields are merged in.
                 */
                public Builder mergeFrom(Page page) {
                    if (page == Page.getDefaultInstance()) {
                        return this;
                    }
                    if (page.hasName()) {
                        this.bitField0 |= 1;
                        this.name = page.name;
                        this.f0();
                    }
                    if (page.hasMeta()) {
                        this.mergeMeta(page.getMeta());
                    }
                    this.Q(page.i);
                    this.f0();
                    return this;
                }

                @Override
                public Builder H(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) {
                    try {
                        Page unfinished = null;
                        Page parsed;
                        try {
                            try {
                                // If the parse exception yields a partial Page, it is merged into
                                // this builder before rethrowing. Fields read before the error are
                                // therefore kept.
                                parsed = (Page) Page.PARSER.e(codedInputStream, extensionRegistryLite);
                            } catch (e2.x_2 invalidProtocolBufferException) {
                                unfinished = (Page) invalidProtocolBufferException.a();
                                throw invalidProtocolBufferException.n();
                            }
                        } catch (Throwable throwable) {
                            if (unfinished != null) {
                                this.mergeFrom(unfinished);
                            }
                            throw throwable;
                        }
                        if (parsed != null) {
                            this.mergeFrom(parsed);
                        }
                        return this;
                    } catch (Throwable thrown) {
                        // The method declares no checked exceptions, so a parse failure leaves
                        // through sneakyThrow without being wrapped.
                        throw sneakyThrow(thrown);
                    }
                }

                @Override
                public Builder B(e2.H_2 message) {
                    if (message instanceof Page) {
                        return this.mergeFrom((Page) message);
                    }
                    super.B(message);
                    return this;
                }

                @Override
                public e2.H_2.a_2 u(e2.c0_2 unknownFieldSet) {
                    return this.h0(unknownFieldSet);
                }

                public Builder mergeMeta(Section section) {
                    e2.V_2 singleFieldBuilder = this.metaBuilder;
                    if (singleFieldBuilder == null) {
                        Section section2;
                        // This merges into an existing meta only if one is set and is not the
                        // default instance. Otherwise the incoming section replaces it. Bit 2 is
                        // set in both cases.
                        if ((this.bitField0 & 2) != 0 && (section2 = this.meta) != null && section2 != Section.getDefaultInstance()) {
                            this.meta = Section.newBuilder(this.meta).mergeFrom(section).d();
                        } else {
                            this.meta = section;
                        }
                        this.f0();
                    } else {
                        singleFieldBuilder.f(section);
                    }
                    this.bitField0 |= 2;
                    return this;
                }

                @Override
                public final Builder Q(e2.c0_2 unknownFieldSet) {
                    return (Builder) super.d0(unknownFieldSet);
                }

                /**
                 * The builder has no required fields to check, so it always counts as initialized.
                 */
                @Override
                public final boolean w() {
                    return true;
                }

                @Override
                public Builder b(e2.k_2.g_2 fieldDescriptor, Object object) {
                    return (Builder) super.g0(fieldDescriptor, object);
                }

                @Override
                public final Builder h0(e2.c0_2 unknownFieldSet) {
                    return (Builder) super.h0(unknownFieldSet);
                }

                private Builder() {
                    this.maybeForceBuilderInitialization();
                }

                private Builder(e2.u_2.c_2 builderParent) {
                    super(builderParent);
                    this.maybeForceBuilderInitialization();
                }

                // Rethrows any throwable without declaring it.
                private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    // The cast is unchecked and erased at run time. Because of that, a checked
                    // exception passes through unchanged and no RuntimeException is ever actually
                    // returned.
                    throw (T) thrown;
                }
            }

        }

    }

}
