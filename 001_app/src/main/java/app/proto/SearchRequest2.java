/*
 * Holds an optional query (field 1), two repeated string lists, tags (3) and filters (4), and an
 * optional locale (5), along with a builder that creates and merges these messages. Parsing goes
 * through PARSER into the stream-reading constructor. That constructor fills the fields and passes
 * any list it created through s before it returns. The message keeps query and locale presence in
 * bits 1 and 2 of bitField0. The builder uses bits 1 and 8 for those two and bits 2 and 4 to mark
 * tags and filters as lists it owns and may change. SearchRequestBuilder.d translates between the
 * two layouts and hands its lists to the new message, so the builder must replace a list before
 * editing it again.
 */
package app.proto;

import java.io.IOException;

public final class SearchRequest2 extends e2.u_2 implements e2.K_2 {
    /**
     * Made by the no-argument constructor: both strings are "" with no presence bits, and both
     * lists are the shared e2.B_2.j.
     */
    private static final SearchRequest2 DEFAULT_INSTANCE = new SearchRequest2();
    /**
     * Each parse call builds a new SearchRequest2 through the stream-reading constructor.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public SearchRequest2 e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new SearchRequest2(input, extensionRegistry);
        }
    };
    private byte initialized = -1;
    /**
     * Holds a String or an e2.g_2; getQuery stores the String form back when bs.G() is true, and
     * volatile makes that store visible to other threads.
     */
    private volatile Object query;
    /**
     * Neither list is appended to in place unless this message first replaced it with its own new
     * e2.B_2, as the parsing constructor does.
     */
    private e2.C_2 tags;
    private e2.C_2 filters;
    private volatile Object locale;
    /**
     * Bit 1 marks query as set and bit 2 marks locale; the lists have no bits and count as present
     * only when non-empty.
     */
    private int bitField0;

    private SearchRequest2() {
        query = "";
        // Both lists share the single e2.B_2.j object until parsing or building replaces them.
        filters = tags = e2.B_2.j;
        locale = "";
    }

    public static SearchRequestBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    static Object readQuery(SearchRequest2 request) {
        return request.query;
    }

    static Object readLocale(SearchRequest2 request) {
        return request.locale;
    }

    static e2.C_2 readFilters(SearchRequest2 request) {
        return request.filters;
    }

    static e2.C_2 readTags(SearchRequest2 request) {
        return request.tags;
    }

    static void setBitField0(SearchRequest2 request, int bitField0) {
        request.bitField0 = bitField0;
    }

    static void setQuery(SearchRequest2 request, Object query) {
        request.query = query;
    }

    static void setLocale(SearchRequest2 request, Object locale) {
        request.locale = locale;
    }

    static void setFilters(SearchRequest2 request, e2.C_2 filters) {
        request.filters = filters;
    }

    static void setTags(SearchRequest2 request, e2.C_2 tags) {
        request.tags = tags;
    }

    public static SearchRequest2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ArchiveProto.getSearchRequestDescriptor();
    }

    public e2.S_2 getFiltersList() {
        return filters;
    }

    public int getTagsCount() {
        return tags.size();
    }

    public e2.S_2 getTagsList() {
        return tags;
    }

    public boolean hasQuery() {
        return (bitField0 & 1) != 0;
    }

    public boolean hasLocale() {
        return (bitField0 & 2) != 0;
    }

    @Override
    public SearchRequestBuilder p() {
        return newBuilder();
    }

    @Override
    protected SearchRequestBuilder b0(e2.u_2.c_2 parent) {
        return new SearchRequestBuilder(parent);
    }

    @Override
    public SearchRequestBuilder c() {
        // The default instance yields an empty builder; any other instance is merged into a new
        // builder through mergeFrom.
        return this == DEFAULT_INSTANCE ? new SearchRequestBuilder() : new SearchRequestBuilder().mergeFrom(this);
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ArchiveProto.getSearchRequestFieldAccessorTable().d(SearchRequest2.class, SearchRequestBuilder.class);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchRequest2)) {
            return super.equals(o);
        }

        SearchRequest2 other = (SearchRequest2) o;
        // query and locale are compared by presence and then by value, while tags and filters are
        // compared with equals alone, with no presence check.
        if (hasQuery() != other.hasQuery()) {
            return false;
        } else if (hasQuery() && !getQuery().equals(other.getQuery())) {
            return false;
        } else if (!getTagsList().equals(other.getTagsList())) {
            return false;
        } else if (!getFiltersList().equals(other.getFiltersList())) {
            return false;
        } else if (hasLocale() != other.hasLocale()) {
            return false;
        } else if (hasLocale() && !getLocale().equals(other.getLocale())) {
            return false;
        } else return i.equals(other.i);
    }

    @Override
    public int hashCode() {
        // The hash is cached in g, and 0 means not yet computed.
        int g = this.g;
        if (g != 0) {
            return g;
        } else {
            int hash = 779 + getDescriptor().hashCode();
            if (hasQuery()) {
                // Each present field mixes in its field number first: with only query set, the
                // hash becomes (hash * 37 + 1) * 53 + query's hash, then hash * 29 plus i's hash.
                hash = (hash * 37 + 1) * 53 + getQuery().hashCode();
            }

            // Empty lists add nothing, so an empty list hashes the same as one never filled.
            if (getTagsCount() > 0) {
                hash = (hash * 37 + 3) * 53 + getTagsList().hashCode();
            }

            if (getFiltersCount() > 0) {
                hash = (hash * 37 + 4) * 53 + getFiltersList().hashCode();
            }

            if (hasLocale()) {
                hash = (hash * 37 + 5) * 53 + getLocale().hashCode();
            }

            hash = hash * 29 + this.i.hashCode();
            return this.g = hash;
        }
    }

    @Override
    public int j() {
        // The size is cached in h, and -1 means not yet computed.
        int h = this.h;
        if (h != -1) {
            return h;
        } else {
            int size = 0;
            if ((bitField0 & 1) != 0) {
                size = e2.u_2.M(1, query);
            }

            int dataSize = 0;

            for (int i = 0; i < tags.size(); i++) {
                // Sums N over every tag, then adds getTagsList().size(), one per element; three
                // tags therefore add 3 on top of the sum. filters is handled the same way below.
                dataSize += e2.u_2.N(tags.t(i));
            }

            size = size + dataSize + getTagsList().size();
            dataSize = 0;

            for (int i = 0; i < filters.size(); i++) {
                dataSize += e2.u_2.N(filters.t(i));
            }

            size = size + dataSize + getFiltersList().size();
            // Counted only when bit 2 is set, matching the check in t.
            if ((bitField0 & 2) != 0) {
                size += e2.u_2.M(5, locale);
            }

            size += this.i.j();
            return this.h = size;
        }
    }

    @Override
    public final e2.c0_2 n() {
        return i;
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
        // Fields go out in order 1, 3, 4, 5, with each list element written separately under its
        // field number, and i is written last.
        if ((bitField0 & 1) != 0) {
            e2.u_2.i0(output, 1, query);
        }

        for (int i = 0; i < tags.size(); i++) {
            e2.u_2.i0(output, 3, tags.t(i));
        }

        for (int i = 0; i < filters.size(); i++) {
            e2.u_2.i0(output, 4, filters.t(i));
        }

        if ((bitField0 & 2) != 0) {
            e2.u_2.i0(output, 5, locale);
        }

        this.i.t(output);
    }

    public String getQuery() {
        Object ref = query;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // The byte form is converted with U and cached as a String only when bs.G() returns
            // true.
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                query = s;
            }

            return s;
        }
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    @Override
    public final boolean w() {
        byte isInitialized = initialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            // The first call records 1 and returns true.
            initialized = 1;
            return true;
        }
    }

    @Override
    public SearchRequest2 k() {
        return DEFAULT_INSTANCE;
    }

    public String getLocale() {
        Object ref = locale;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                locale = s;
            }

            return s;
        }
    }

    public int getFiltersCount() {
        return filters.size();
    }

    private SearchRequest2(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        // Starts from the empty state, so absent fields keep "" or the shared empty list.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            // Records which lists this parse has already replaced: 2 for tags and 4 for filters.
            int mutableBitField0 = 0;
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.H();
                    if (tag != 0) {
                        // Each tag is the field number shifted left three bits plus 2: 10 for
                        // field 1, 26 for 3, 34 for 4 and 42 for 5. A repeated 10 or 42 overwrites
                        // the earlier value.
                        if (tag == 10) {
                            e2.g_2 bs = input.p();
                            bitField0 |= 1;
                            query = bs;
                        } else if (tag == 26) {
                            e2.g_2 bs = input.p();
                            // The first tag 26 swaps the shared e2.B_2.j for a new e2.B_2 before
                            // appending, so the shared instance is never appended to; later tags
                            // append to that same list.
                            if ((mutableBitField0 & 2) == 0) {
                                tags = new e2.B_2();
                                mutableBitField0 |= 2;
                            }

                            tags.p(bs);
                        } else if (tag == 34) {
                            e2.g_2 bs = input.p();
                            if ((mutableBitField0 & 4) == 0) {
                                filters = new e2.B_2();
                                mutableBitField0 |= 4;
                            }

                            filters.p(bs);
                        } else if (tag == 42) {
                            e2.g_2 bs = input.p();
                            bitField0 |= 2;
                            locale = bs;
                        } else if (!e0(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (e2.x_2 e) {
                // Each failure is rethrown as an e2.x_2 after this partly filled message is passed
                // to k.
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw (new e2.x_2(e)).k(this);
            } finally {
                // Only lists created during this parse go through s, and untouched lists stay
                // e2.B_2.j. This runs even when parsing fails, along with setting i and calling Y.
                if ((mutableBitField0 & 2) != 0) {
                    tags = tags.s();
                }
                if ((mutableBitField0 & 4) != 0) {
                    filters = filters.s();
                }
                this.i = unknownFields.a();
                Y();
            }
        }
    }

    private SearchRequest2(e2.u_2.b_2 builder) {
        super(builder);
    }

    public static final class SearchRequestBuilder extends e2.u_2.b_2 implements e2.K_2 {
        /**
         * Bit 1 marks query set, 2 tags owned, 4 filters owned and 8 locale set; d maps these onto
         * the message's two bits.
         */
        private int bitField0;
        private Object query;
        private e2.C_2 tags;
        private e2.C_2 filters;
        private Object locale;

        private SearchRequestBuilder() {
            query = "";
            filters = tags = e2.B_2.j;
            locale = "";
            initFields();
        }

        private void ensureFiltersMutable() {
            // While bit 4 is clear, filters may be the shared default or a list handed to a built
            // message or taken from another one, so it is replaced by a new e2.B_2 built from it
            // before any change.
            if ((bitField0 & 4) == 0) {
                filters = new e2.B_2(filters);
                bitField0 |= 4;
            }
        }

        private void ensureTagsMutable() {
            if ((bitField0 & 2) == 0) {
                tags = new e2.B_2(tags);
                bitField0 |= 2;
            }
        }

        private void initFields() {
            // Only reads the shared builder flag; there are no nested field builders to create.
            if (e2.u_2.j) {
            }
        }

        @Override
        public final SearchRequestBuilder h0(e2.c0_2 unknownFields) {
            return (SearchRequestBuilder) super.h0(unknownFields);
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ArchiveProto.getSearchRequestFieldAccessorTable().d(SearchRequest2.class, SearchRequestBuilder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ArchiveProto.getSearchRequestDescriptor();
        }

        public SearchRequestBuilder addAllFilters(Iterable iterable) {
            // Ownership comes first, because the current list may be shared with the default or
            // with another message.
            ensureFiltersMutable();
            e2.b_2.a_2.x(iterable, filters);
            f0();
            return this;
        }

        public SearchRequestBuilder addAllTags(Iterable iterable) {
            ensureTagsMutable();
            e2.b_2.a_2.x(iterable, tags);
            f0();
            return this;
        }

        @Override
        public SearchRequestBuilder h(e2.k_2.g_2 field, Object value) {
            return (SearchRequestBuilder) super.T(field, value);
        }

        /** build, typed (the e2 base gives a Message) */
        public SearchRequest2 build() {
            return a();
        }

        @Override
        public SearchRequest2 a() {
            // Builds with d, then throws the exception from R if the result's w reports false.
            SearchRequest2 result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            } else {
                return result;
            }
        }

        @Override
        public SearchRequest2 d() {
            SearchRequest2 result = new SearchRequest2(this);
            int from_bitField0_ = bitField0;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
                to_bitField0_ |= 1;
            }

            SearchRequest2.setQuery(result, query);
            // An owned tags list goes through s, and its bit is cleared (-3 is ~2), so the message
            // and the builder now share that list and the builder's next tag edit replaces it
            // first.
            if ((bitField0 & 2) != 0) {
                tags = tags.s();
                bitField0 &= -3;
            }

            SearchRequest2.setTags(result, tags);
            if ((bitField0 & 4) != 0) {
                filters = filters.s();
                bitField0 &= -5;
            }

            SearchRequest2.setFilters(result, filters);
            // Builder bit 8 becomes message bit 2. For example, builder bits 1 | 2 | 8 = 11, with
            // query set, tags owned and locale set, yield message bits 1 | 2 = 3.
            if ((from_bitField0_ & 8) != 0) {
                to_bitField0_ |= 2;
            }

            SearchRequest2.setLocale(result, locale);
            SearchRequest2.setBitField0(result, to_bitField0_);
            e0();
            return result;
        }

        @Override
        public SearchRequestBuilder clone() {
            return (SearchRequestBuilder) super.U();
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
            return H(input, extensionRegistry);
        }

        @Override
        public SearchRequest2 k() {
            return SearchRequest2.getDefaultInstance();
        }

        public SearchRequestBuilder mergeFrom(SearchRequest2 other) {
            // Merging the default instance changes nothing.
            if (other == SearchRequest2.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasQuery()) {
                    bitField0 |= 1;
                    query = SearchRequest2.readQuery(other);
                    f0();
                }

                if (!SearchRequest2.readTags(other).isEmpty()) {
                    // With no tags of its own, the builder adopts other's list as it is and clears
                    // bit 2, so a later add replaces it first; otherwise it takes ownership and
                    // appends other's tags after its own.
                    if (tags.isEmpty()) {
                        tags = SearchRequest2.readTags(other);
                        bitField0 &= -3;
                    } else {
                        ensureTagsMutable();
                        tags.addAll(readTags(other));
                    }

                    f0();
                }

                if (!SearchRequest2.readFilters(other).isEmpty()) {
                    if (filters.isEmpty()) {
                        filters = SearchRequest2.readFilters(other);
                        bitField0 &= -5;
                    } else {
                        ensureFiltersMutable();
                        filters.addAll(readFilters(other));
                    }

                    f0();
                }

                if (other.hasLocale()) {
                    // Locale presence goes into builder bit 8, not into bit 2, which the builder
                    // reserves for tags ownership.
                    bitField0 |= 8;
                    locale = SearchRequest2.readLocale(other);
                    f0();
                }

                // other.i is passed to Q, which forwards it to the superclass d0.
                Q(other.i);
                f0();
                return this;
            }
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        @Override
        public SearchRequestBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
            try {
                SearchRequest2 parsedMessage = null;

                try {
                    // Merging happens in finally, so on an e2.x_2 the partial message from e.a()
                    // is merged before e.n() is thrown.
                    parsedMessage = (SearchRequest2) SearchRequest2.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    parsedMessage = (SearchRequest2) e.a();
                    throw e.n();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }

                }

                return this;
            } catch (Throwable e) {
                // H declares no checked exceptions, so sneakyThrow rethrows whatever escaped
                // unchanged.
                throw sneakyThrow(e);
            }
        }

        @Override
        public SearchRequestBuilder B(e2.H_2 other) {
            // A SearchRequest2 is merged field by field; any other message goes to the superclass.
            if (other instanceof SearchRequest2) {
                return mergeFrom((SearchRequest2) other);
            } else {
                super.B(other);
                return this;
            }
        }

        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public final SearchRequestBuilder Q(e2.c0_2 unknownFields) {
            return (SearchRequestBuilder) super.d0(unknownFields);
        }

        public SearchRequestBuilder setQuery(String value) {
            // A null value throws NullPointerException before any state changes.
            if (value == null) {
                throw new NullPointerException();
            } else {
                bitField0 |= 1;
                query = value;
                f0();
                return this;
            }
        }

        @Override
        public SearchRequestBuilder b(e2.k_2.g_2 field, Object value) {
            return (SearchRequestBuilder) super.g0(field, value);
        }

        public SearchRequestBuilder setLocale(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                // Sets builder bit 8, which d later maps to message bit 2.
                bitField0 |= 8;
                locale = value;
                f0();
                return this;
            }
        }

        private SearchRequestBuilder(e2.u_2.c_2 parent) {
            // Same starting state as the no-argument builder constructor, with the parent passed
            // to the superclass.
            super(parent);
            query = "";
            filters = tags = e2.B_2.j;
            locale = "";
            initFields();
        }

        // Rethrows any throwable, including checked ones, without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }
}
