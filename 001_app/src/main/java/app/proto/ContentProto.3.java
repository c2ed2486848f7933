package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ContentProto {
    private static final e2.k_2.b_2 RECORD_DESCRIPTOR = (e2.k_2.b_2) getFileDescriptor().o().get(0);
    private static final e2.u_2.f_2 RECORD_ACCESSORS;
    private static final e2.k_2.b_2 LABEL_DESCRIPTOR;
    private static final e2.u_2.f_2 LABEL_ACCESSORS;
    private static final e2.k_2.b_2 NAME_DESCRIPTOR;
    private static final e2.u_2.f_2 NAME_ACCESSORS;
    private static final e2.k_2.b_2 SOURCE_DESCRIPTOR;
    private static final e2.u_2.f_2 SOURCE_ACCESSORS;
    private static final e2.k_2.b_2 TITLE_DESCRIPTOR;
    private static final e2.u_2.f_2 TITLE_ACCESSORS;
    private static final e2.k_2.b_2 COUNT_DESCRIPTOR;
    private static final e2.u_2.f_2 COUNT_ACCESSORS;
    private static final e2.k_2.b_2 VALUE_DESCRIPTOR;
    private static final e2.u_2.f_2 VALUE_ACCESSORS;
    private static final e2.k_2.b_2 FLAG_DESCRIPTOR;
    private static final e2.u_2.f_2 FLAG_ACCESSORS;
    private static final e2.k_2.b_2 DOCUMENT_DESCRIPTOR;
    private static final e2.u_2.f_2 documentTable;
    private static final e2.k_2.b_2 SUMMARY_DESCRIPTOR;
    private static final e2.u_2.f_2 SUMMARY_ACCESSORS;
    private static final e2.k_2.b_2 VALUE_TYPE_DESCRIPTOR;
    private static final e2.u_2.f_2 VALUE_TYPE_ACCESSORS;
    private static final e2.k_2.b_2 FORMAT_DESCRIPTOR;
    private static final e2.k_2.b_2 hintDescriptor;
    private static final e2.u_2.f_2 evaluationFieldTable;

    public enum ErrorCode implements e2.Q_2 {
        NONE(0),
        AUTH_ERR(1),
        CONTENT_NOT_FOUND(2),
        CIRCULAR_DEPENDENCY(3);

        private static final e2.w_2.b_2 ENUM_VERIFIER;
        private static final ErrorCode[] VALUES;
        private final int number;

        static {
            ENUM_VERIFIER = new e2.w_2.b_2() {};
            VALUES = values();
        }

        ErrorCode(int value) {
            number = value;
        }

        /**
         * Numbers 0 to 3 map to the constants. Any other number returns null, so callers must
         * handle null.
         */
        public static ErrorCode forNumber(int value) {
            if (value == 0) {
                return NONE;
            } else if (value == 1) {
                return AUTH_ERR;
            } else if (value == 2) {
                return CONTENT_NOT_FOUND;
            } else if (value != 3) {
                return null;
            }
            return CIRCULAR_DEPENDENCY;
        }

        @Override
        public final int a() {
            return number;
        }

        /**
         * Same mapping as forNumber, including null for unknown numbers.
         */
        public static ErrorCode fromNumber(int number) {
            return forNumber(number);
        }
    }

    public static final class LocalizedFunctions extends e2.u_2 implements e2.K_2 {
        private static final LocalizedFunctions DEFAULT_INSTANCE;
        public static final e2.O_2 PARSER;
        private byte memoizedIsInitialized = -1;
        private List entries;
        private Section forLocale;

        static {
            DEFAULT_INSTANCE = new LocalizedFunctions();
            PARSER = new e2.c_2() {
                @Override
                public LocalizedFunctions e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                    return new LocalizedFunctions(input, extensionRegistry);
                }
            };
        }

        public static final class RequestBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0_;
            private List entries_;
            private e2.T_2 entriesBuilder_;
            private Section header_;
            private e2.V_2 headerBuilder_;

            private void ensureEntriesIsMutable() {
                // Bit 2 set means entries_ is an ArrayList this builder owns. Otherwise it may be
                // the empty list, or a list shared with a built message or taken from a merged
                // one, so it is copied before the first write.
                if ((bitField0_ & 2) == 0) {
                    entries_ = new ArrayList<>(entries_);
                    bitField0_ |= 2;
                }
            }

            private e2.T_2 getEntriesFieldBuilder() {
                if (entriesBuilder_ == null) {
                    // The list and its ownership bit pass to the field builder. entries_ is nulled
                    // so only one holder remains, and every reader checks entriesBuilder_ first.
                    entriesBuilder_ = new e2.T_2(entries_, (bitField0_ & 2) != 0, X(), c0());
                    entries_ = null;
                }
                return entriesBuilder_;
            }

            private e2.V_2 getHeaderFieldBuilder() {
                if (headerBuilder_ == null) {
                    headerBuilder_ = new e2.V_2(getHeader(), X(), c0());
                    header_ = null;
                }
                return headerBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                // When this flag is true, both field builders are created up front, header before
                // entries.
                if (LocalizedFunctions.alwaysUseFieldBuilders()) {
                    getHeaderFieldBuilder();
                    getEntriesFieldBuilder();
                }
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ContentProto.getLocaleFunctionsFieldTable().d(LocalizedFunctions.class, RequestBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ContentProto.getLocaleFunctionsDescriptor();
            }

            @Override
            public RequestBuilder h(e2.k_2.g_2 field, Object value) {
                return (RequestBuilder) super.T(field, value);
            }

            @Override
            public LocalizedFunctions a() {
                LocalizedFunctions result = d();
                // d() does no check of its own. Only a() throws when w() on the result is false.
                if (result.w())
                    return result;
                throw e2.a_2.a_3.R(result);
            }

            @Override
            public LocalizedFunctions d() {
                LocalizedFunctions result = new LocalizedFunctions(this);
                // Only header presence (bit 1) is carried over to the message. The entries list
                // has no presence bit.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    if (headerBuilder_ == null) {
                        LocalizedFunctions.setForLocale(result, header_);
                    } else {
                        LocalizedFunctions.setForLocale(result, (Section) headerBuilder_.b());
                    }
                    to_bitField0_ |= 1;
                }
                if (entriesBuilder_ == null) {
                    if ((bitField0_ & 2) != 0) {
                        // The list is frozen and handed to the result, and bit 2 (-3 is ~2) is
                        // cleared. The built message and this builder then share it, and a later
                        // edit here copies it first.
                        entries_ = Collections.unmodifiableList(entries_);
                        bitField0_ &= -3;
                    }
                    LocalizedFunctions.setEntries(result, entries_);
                } else {
                    LocalizedFunctions.setEntries(result, entriesBuilder_.e());
                }
                LocalizedFunctions.setBitField0(result, to_bitField0_);
                e0();
                return result;
            }

            @Override
            public RequestBuilder clone() {
                return (RequestBuilder) super.U();
            }

            @Override
            public LocalizedFunctions k() {
                return LocalizedFunctions.getDefaultInstance();
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            public Section getHeader() {
                if (headerBuilder_ == null) {
                    Section section = header_;
                    // A header that was never set reads as the default instance, never as null.
                    return section == null ? Section.getDefaultInstance() : section;
                }
                return (Section) headerBuilder_.e();
            }

            public RequestBuilder mergeFrom(LocalizedFunctions other) {
                if (other == LocalizedFunctions.getDefaultInstance())
                    return this;
                // A present header is merged into any existing non-default header rather than
                // replacing it, through setHeader.
                if (other.hasMeta())
                    setHeader(other.getMeta());

                if (entriesBuilder_ == null) {
                    if (!LocalizedFunctions.getFunctions(other).isEmpty()) {
                        // When this builder has no entries, the other message's list is adopted
                        // without copying and marked not owned. Otherwise it is copied and the new
                        // items appended after the current ones.
                        if (entries_.isEmpty()) {
                            entries_ = LocalizedFunctions.getFunctions(other);
                            bitField0_ &= -3;
                        } else {
                            ensureEntriesIsMutable();
                            entries_.addAll(LocalizedFunctions.getFunctions(other));
                        }
                        f0();
                    }
                } else if (!LocalizedFunctions.getFunctions(other).isEmpty()) {
                    // This is the same adopt-or-append choice made through the field builder. When
                    // o() is true the field builder is dropped and rebuilt only if
                    // alwaysUseFieldBuildersForMerge() is true.
                    if (entriesBuilder_.o()) {
                        entriesBuilder_.g();
                        entriesBuilder_ = null;
                        entries_ = LocalizedFunctions.getFunctions(other);
                        bitField0_ &= -3;
                        entriesBuilder_ = LocalizedFunctions.alwaysUseFieldBuildersForMerge() ?
                                getEntriesFieldBuilder() : null;
                    } else {
                        entriesBuilder_.b(LocalizedFunctions.getFunctions(other));
                    }
                }
                Q(other.i);
                f0();
                return this;
            }

            @Override
            public RequestBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    LocalizedFunctions parsedMessage = null;
                    try {
                        parsedMessage = (LocalizedFunctions) LocalizedFunctions.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        // If parsing fails, whatever message the exception carries is still merged
                        // in finally before the rethrow, so the builder keeps it.
                        parsedMessage = (LocalizedFunctions) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null)
                            mergeFrom(parsedMessage);
                    }
                    return this;
                } catch (Throwable thrown) {
                    // sneakyThrow lets checked exceptions leave H without a throws clause.
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public RequestBuilder B(e2.H_2 other) {
                // A LocalizedFunctions takes the typed merge above, and any other message goes
                // through super.B.
                if (other instanceof LocalizedFunctions)
                    return mergeFrom((LocalizedFunctions) other);
                super.B(other);
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            public RequestBuilder setHeader(Section value) {
                if (headerBuilder_ == null) {
                    // A header that is already set and not the default instance is merged with
                    // value through a Section builder. Otherwise value replaces it.
                    if ((bitField0_ & 1) != 0 && header_ != null && header_ != Section.getDefaultInstance()) {
                        header_ = Section.newBuilder(header_).mergeFrom(value).d();
                    } else {
                        header_ = value;
                    }
                    f0();
                } else {
                    headerBuilder_.f(value);
                }
                bitField0_ |= 1;
                return this;
            }

            @Override
            public final RequestBuilder Q(e2.c0_2 unknownFields) {
                return (RequestBuilder) super.d0(unknownFields);
            }

            @Override
            public RequestBuilder b(e2.k_2.g_2 field, Object value) {
                return (RequestBuilder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            private RequestBuilder() {
                // A builder starts on the shared empty list with bit 2 clear, so the first
                // addition makes its own copy.
                entries_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            @Override
            public final RequestBuilder h0(e2.c0_2 unknownFields) {
                return (RequestBuilder) super.h0(unknownFields);
            }

            private RequestBuilder(e2.u_2.c_2 parent) {
                super(parent);
                entries_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            // Rethrows any throwable, checked ones included, without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    public static final class Section extends e2.u_2 implements e2.K_2 {

        private static final Section DEFAULT_INSTANCE;
        public static final e2.O_2 PARSER;
        private byte memoizedIsInitialized = -1;
        private List items;

        static List getItems(Section section) {
            return section.items;
        }

        static void setItems(Section section, List items1) {
            section.items = items1;
        }

        static boolean alwaysUseFieldBuilders() {
            return e2.u_2.j;
        }

        static boolean alwaysUseFieldBuildersForMerge() {
            return e2.u_2.j;
        }

        public static Section getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ContentProto.getFunctionListDescriptor();
        }

        public static SectionBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        public static SectionBuilder newBuilder(Section prototype) {
            // Returns a builder already holding a copy of the prototype's items and unknown
            // fields.
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        public int getItemsCount() {
            return items.size();
        }

        public List getItemsList() {
            return items;
        }

        @Override
        public Section k() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new Section();
            PARSER = new e2.c_2() {
                @Override
                public Section e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                    return new Section(input, extensionRegistry);
                }
            };
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public final e2.c0_2 n() {
            return i;
        }

        private Section(e2.u_2.b_2 builder) {
            super(builder);
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            // Items are written in list order as field 1, followed by the unknown fields.
            for (int index = 0; index < items.size(); index++)
                output.A0(1, (e2.I_2) items.get(index));

            this.i.t(output);
        }

        private Section() {
            items = Collections.emptyList();
        }

        @Override
        public SectionBuilder p() {
            return newBuilder();
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ContentProto.getFunctionListFieldTable().d(Section.class, SectionBuilder.class);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Section)) {
                return super.equals(o);
            }
            Section other = (Section) o;
            // Items are compared in order, then unknown fields. An object that is not a Section is
            // left to super.equals.
            if (!getItemsList().equals(other.getItemsList())) {
                return false;
            }
            if (!i.equals(other.i)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is memoized in g, with 0 meaning not computed, so a hash that comes out as
            // 0 is recomputed on every call.
            int memoizedHash = g;
            if (memoizedHash != 0) {
                return memoizedHash;
            }
            int hash = 779 + getDescriptor().hashCode();
            // Items count only when present. With no items the value is (779 + descriptor hash) *
            // 29 + unknown-field hash.
            return g = (getItemsCount() > 0 ? (hash * 37 + 1) * 53 + getItemsList().hashCode() : hash) * 29 + i.hashCode();
        }

        @Override
        public int j() {
            // The size is memoized in h, with -1 meaning not computed. It is each item sized as
            // field 1, plus the unknown fields.
            int memoizedSize = h;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int size = 0;
            for (int index = 0; index < items.size(); index++) {
                size += e2.i_2.E(1, (e2.I_2) items.get(index));
            }
            return h = size + i.j();
        }

        private Section(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            // A null registry throws NullPointerException here, before any input is read.
            extensionRegistry.getClass();
            e2.c0_2.b_2 unknownFields1 = e2.c0_2.C();
            boolean done = false;
            int mutable_bitField0_ = 0;
            try {
                // Tag 10 holds the repeated items; other tags go to the unknown fields.
                while (done == false) {
                    int tag = input.H();
                    // Tag 0 ends the input. Any other tag goes to e0 with the unknown-field
                    // builder, and a false result from e0 also stops the loop.
                    if (tag == 0 || (tag == 10 || e0(input, unknownFields1, extensionRegistry, tag) == true)) {
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // The first item swaps the shared empty list from this() for a private
                            // ArrayList. Bit 1 records that swap so the list is created only once
                            // and frozen in finally.
                            if ((mutable_bitField0_ & 1) == 0) {
                                items = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }
                            items.add((FunctionCall) input.y(FunctionCall.PARSER, extensionRegistry));
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (e2.x_2 e) {
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                // This runs on failure as well. The message attached to the thrown exception still
                // gets a read-only item list and its unknown fields.
                if ((mutable_bitField0_ & 1) != 0) {
                    items = Collections.unmodifiableList(items);
                }
                this.i = unknownFields1.a();
                Y();
            }
        }

        @Override
        protected SectionBuilder b0(e2.u_2.c_2 parent) {
            return new SectionBuilder(parent);
        }

        @Override
        public final boolean w() {
            // The result is cached in memoizedIsInitialized: -1 not yet checked, 1 true, 0 false.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                memoizedIsInitialized = (byte)1;
                return true;
            }
        }

        @Override
        public SectionBuilder c() {
            // The default instance gets a fresh empty builder. Any other instance gets a builder
            // holding a merged copy of itself.
            return (this == DEFAULT_INSTANCE) ? new SectionBuilder() : new SectionBuilder().mergeFrom(this);
        }

        public static final class SectionBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0_;
            private e2.T_2 itemsBuilder_;
            private List items_;

            private void ensureItemsIsMutable() {
                // Bit 1 set means items_ is an ArrayList this builder owns. Otherwise it is shared
                // and must be copied before any write.
                if ((bitField0_ & 1) == 0) {
                    items_ = new ArrayList<>(items_);
                    bitField0_ |= 1;
                }
            }

            private e2.T_2 getItemsFieldBuilder() {
                if (itemsBuilder_ == null) {
                    // Ownership of items_ passes to the field builder, and items_ is nulled so
                    // only one holder remains.
                    itemsBuilder_ = new e2.T_2(items_, (bitField0_ & 1) != 0, X(), c0());
                    items_ = null;
                }
                return itemsBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (Section.alwaysUseFieldBuilders())
                    getItemsFieldBuilder();
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ContentProto.getFunctionListFieldTable().d(Section.class, SectionBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ContentProto.getFunctionListDescriptor();
            }

            @Override
            public SectionBuilder h(e2.k_2.g_2 field, Object value) {
                return (SectionBuilder) super.T(field, value);
            }

            @Override
            public Section a() {
                Section result = d();
                // Only a() rejects a result whose w() is false. d() returns it unchecked.
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public Section d() {
                Section result = new Section(this);
                if (itemsBuilder_ == null) {
                    if ((bitField0_ & 1) != 0) {
                        // The frozen list is shared with the result, and the ownership bit is
                        // cleared (-2 is ~1) so the next edit copies it.
                        items_ = Collections.unmodifiableList(this.items_);
                        bitField0_ &= -2;
                    }
                    Section.setItems(result, items_);
                } else {
                    Section.setItems(result, itemsBuilder_.e());
                }
                e0();
                return result;
            }

            @Override
            public SectionBuilder clone() {
                return (SectionBuilder) super.U();
            }

            @Override
            public Section k() {
                return ContentProto.Section.getDefaultInstance();
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            public SectionBuilder mergeFrom(Section other) {
                if (other == Section.getDefaultInstance()) {
                    return this;
                }

                if (itemsBuilder_ == null) {
                    if (!Section.getItems(other).isEmpty()) {

                        // An empty builder adopts the other list as is and marks it not owned. A
                        // non-empty one copies it and appends.
                        if (items_.isEmpty()) {
                            items_ = Section.getItems(other);
                            bitField0_ &= -2;
                        } else {
                            ensureItemsIsMutable();
                            items_.addAll(Section.getItems(other));
                        }
                        f0();
                    }
                } else if (!Section.getItems(other).isEmpty()) {

                    // The same adopt-or-append choice, made through the field builder when one
                    // exists.
                    if (itemsBuilder_.o()) {
                        itemsBuilder_.g();
                        itemsBuilder_ = null;
                        items_ = Section.getItems(other);
                        bitField0_ &= -2;
                        itemsBuilder_ = Section.alwaysUseFieldBuildersForMerge() ?
                                getItemsFieldBuilder() : null;
                    } else {
                        itemsBuilder_.b(Section.getItems(other));
                    }
                }

                Q(other.i);
                f0();
                return this;
            }

            @Override
            public SectionBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    Section parsedMessage = null;
                    try {
                        parsedMessage = (Section) Section.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        // A failed parse still merges whatever message the exception carries
                        // before the rethrow.
                        parsedMessage = (Section) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null)
                            mergeFrom(parsedMessage);
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public SectionBuilder B(e2.H_2 other) {
                // A Section takes the typed merge, and any other message goes through super.B.
                if (other instanceof Section)
                    return mergeFrom((Section) other);
                super.B(other);
                return this;
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final boolean w() {
                return true;
            }

            @Override
            public final SectionBuilder Q(e2.c0_2 unknownFields) {
                return (SectionBuilder) super.d0(unknownFields);
            }

            @Override
            public SectionBuilder b(e2.k_2.g_2 field, Object value) {
                return (SectionBuilder) super.g0(field, value);
            }

            private SectionBuilder() {
                items_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            @Override
            public final SectionBuilder h0(e2.c0_2 unknownFields) {
                return (SectionBuilder) super.h0(unknownFields);
            }

            private SectionBuilder(e2.u_2.c_2 parent) {
                super(parent);
                items_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            // Rethrows any throwable, checked ones included, without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    public static final class FunctionCall extends e2.u_2 implements e2.K_2 {

        private static final FunctionCall DEFAULT_INSTANCE;
        public static final e2.O_2 PARSER;
        private volatile Object cacheKey;
        private int count;
        private volatile Object description;
        private volatile Object contentType;
        private boolean enabled;
        private volatile Object etag;
        private List arguments;
        private e2.C_2 labels;
        private e2.C_2 related;
        private byte memoizedIsInitialized = -1;
        private int bitField0;

        static boolean alwaysUseFieldBuilders() {
            return e2.u_2.j;
        }

        static boolean alwaysUseFieldBuildersForMerge() {
            return e2.u_2.j;
        }

        static List getArguments(FunctionCall call) {
            return call.arguments;
        }

        static Object getContentType(FunctionCall call) {
            return call.contentType;
        }

        static e2.C_2 getLabels(FunctionCall call) {
            return call.labels;
        }

        static Object getEtag(FunctionCall call) {
            return call.etag;
        }

        static Object getCacheKey(FunctionCall call) {
            return call.cacheKey;
        }

        static e2.C_2 getRelated(FunctionCall call) {
            return call.related;
        }

        static Object getDescription(FunctionCall call) {
            return call.description;
        }

        static void setArguments(FunctionCall call, List arguments1) {
            call.arguments = arguments1;
        }

        static void setBitField0(FunctionCall call, int bitField01) {
            call.bitField0 = bitField01;
        }

        static void setCount(FunctionCall call, int count1) {
            call.count = count1;
        }

        static void setEnabled(FunctionCall call, boolean enabled1) {
            call.enabled = enabled1;
        }

        static void setContentType(FunctionCall call, Object contentType1) {
            call.contentType = contentType1;
        }

        static void setLabels(FunctionCall call, e2.C_2 labels1) {
            call.labels = labels1;
        }

        static void setEtag(FunctionCall call, Object etag1) {
            call.etag = etag1;
        }

        static void setCacheKey(FunctionCall call, Object cacheKey1) {
            call.cacheKey = cacheKey1;
        }

        static void setRelated(FunctionCall call, e2.C_2 related1) {
            call.related = related1;
        }

        static void setDescription(FunctionCall call, Object description1) {
            call.description = description1;
        }

        public static FunctionCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ContentProto.getFunctionDescriptor();
        }

        public static FunctionBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * The tag accessors read arguments, the link accessors read labels, and getTitle reads
         * contentType, whose presence is bit 4.
         */
        public int getTagsCount() {
            return arguments.size();
        }

        public List getTagsList() {
            return arguments;
        }

        public FunctionCategory getKind() {
            // count holds the number. A number with no FunctionCategory reads as DATE_TIME, never
            // null.
            FunctionCategory result = FunctionCategory.forNumber(count);
            return (result == null) ? FunctionCategory.DATE_TIME : result;
        }

        public boolean getPublished() {
            return enabled;
        }

        @Override
        public FunctionCall k() {
            return DEFAULT_INSTANCE;
        }

        public String getTitle() {
            // The field holds either a String or an e2.g_2. The decoded text replaces the stored
            // value only when G() is true; otherwise every call decodes again.
            Object ref = contentType;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs = (e2.g_2) ref;
                String s = bs.U();
                if (bs.G())
                    contentType = s;
                return s;
            }
        }

        public int getLinksCount() {
            return labels.size();
        }

        public e2.S_2 getLinksList() {
            return labels;
        }

        /**
         * getUrl reads etag, and its presence is bit 2.
         */
        public String getUrl() {
            Object ref = etag;
            if (ref instanceof String)
                return (String) ref;
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G())
                etag = s;
            return s;
        }

        /**
         * getName reads cacheKey, and its presence is bit 1.
         */
        public String getName() {
            Object ref = cacheKey;
            if (ref instanceof String)
                return (String) ref;
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G())
                cacheKey = s;
            return s;
        }

        public int getRelatedCount() {
            return related.size();
        }

        public e2.S_2 getRelatedList() {
            return related;
        }

        /**
         * getSummary reads description, and its presence is bit 16.
         */
        public String getSummary() {
            Object ref = description;
            if (ref instanceof String)
                return (String) ref;
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G())
                description = s;
            return s;
        }

        public boolean hasSummary() {
            // Presence bits in bitField0: name 1, url 2, title 4, kind 8, summary 16, published
            // 0x20.
            return (bitField0 & 16) != 0;
        }

        public boolean hasKind() {
            return (bitField0 & 8) != 0;
        }

        public boolean hasUrl() {
            return (bitField0 & 2) != 0;
        }

        static {
            DEFAULT_INSTANCE = new FunctionCall();
            PARSER = new e2.c_2() {
                @Override
                public FunctionCall e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                    return new FunctionCall(input, extensionRegistry);
                }
            };
        }

        public boolean hasTitle() {
            return (bitField0 & 4) != 0;
        }

        @Override
        public FunctionBuilder p() {
            return newBuilder();
        }

        public boolean hasName() {
            return (bitField0 & 1) != 0;
        }

        public boolean hasPublished() {
            return (bitField0 & 0x20) != 0;
        }

        @Override
        protected FunctionBuilder b0(e2.u_2.c_2 parent) {
            return new FunctionBuilder(parent);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ContentProto.getFunctionFieldTable().d(FunctionCall.class, FunctionBuilder.class);
        }

        @Override
        public FunctionBuilder c() {
            // The default instance gets an empty builder, and any other instance a builder merged
            // from itself.
            return (this == DEFAULT_INSTANCE) ? new FunctionBuilder() : new FunctionBuilder().mergeFrom(this);
        }
    }
}
