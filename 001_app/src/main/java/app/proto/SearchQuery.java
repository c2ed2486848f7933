/*
 * Defines an immutable search-request message (boost, minimum score, one filter, a list of filters
 * and an enabled flag) along with the nested messages it is built from: a filter, a condition that
 * combines predicates, and a single predicate. Each has enums and a builder. Wire bytes enter
 * through each type's PARSER, whose private constructor reads tags in a loop into the message
 * fields. Builders collect values under a presence bitmask, and buildPartial copies them into a
 * fresh message through package-level static setters. Every message writes its set fields in
 * field-number order and then its unknown fields, and getSerializedSize must count exactly what
 * writeTo emits. Static default instances and descriptors from ImageProto are shared by all
 * instances.
 */
package app.proto;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Root message. Presence of boost, minScore, filter and enabled is tracked in bitField0 (bits 1,
 * 2, 4, 8), while the repeated filters list is never null and has no presence bit. Instances come
 * only from the parser, a builder, or the shared default, and no public method here changes one
 * afterwards.
 */
public final class SearchQuery extends GeneratedMessageV3 implements MessageOrBuilder {
    /**
     * Shared empty message returned by getDefaultInstance. newBuilder and toBuilder compare
     * against it by identity to skip needless merges.
     */
    private static final SearchQuery defaultInstance = new SearchQuery();
    /**
     * Stateless parser shared by all callers. parsePartialFrom runs the streaming constructor,
     * which fills fields tag by tag and does no required-field check.
     */
    public static final Parser PARSER = new AbstractParser() {
        public SearchQuery parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new SearchQuery(input, extensionRegistry);
        }
    };
    /**
     * Cached isInitialized result: -1 means not yet computed and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Presence bits for the message: 1 = boost, 2 = minScore, 4 = filter, 8 = enabled. A field
     * whose bit is clear still holds its default, so its getter returns that value while its
     * has-method reports false.
     */
    private int bitField0;
    private float boost;
    private double minScore;
    private SearchQuery.Filter2 filter;
    /**
     * Holds Filter2 elements. It is an empty list by default and unmodifiable once parsing or
     * building finishes, so callers cannot change it through getFiltersList.
     */
    private List filters;
    private boolean enabled;

    /**
     * Used by buildPartial. The superclass copies the builder's unknown fields, and the caller
     * then sets every field through the static setters below.
     */
    private SearchQuery(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public static SearchQueryBuilder newBuilder() {
        // Starting from the default instance makes toBuilder return a fresh empty builder without
        // a merge.
        return defaultInstance.toBuilder();
    }

    public static SearchQueryBuilder newBuilder(SearchQuery prototype) {
        // Copies only the fields the prototype marks as present, plus its non-empty filter list
        // and unknown fields, so unset fields keep the builder defaults.
        return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    /**
     * Package-level accessors that let SearchQueryBuilder read and write this message's private
     * fields during buildPartial and mergeFrom. They bypass presence tracking, so setBitField0
     * must be called with the matching bits.
     */
    static List getFilters(SearchQuery message) {
        return message.filters;
    }

    static void setBitField0(SearchQuery message, int bits) {
        message.bitField0 = bits;
    }

    static void setFilters(SearchQuery message, List filters) {
        message.filters = filters;
    }

    static void setFilter(SearchQuery message, Filter2 filter) {
        message.filter = filter;
    }

    static void setEnabled(SearchQuery message, boolean enabled) {
        message.enabled = enabled;
    }

    static void setMinScore(SearchQuery message, double minScore) {
        message.minScore = minScore;
    }

    static void setBoost(SearchQuery message, float boost) {
        message.boost = boost;
    }

    public static SearchQuery getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        // The descriptor comes from ImageProto and drives reflection, text format and the field
        // accessor table.
        return ImageProto.getSearchQueryDescriptor();
    }

    public float getBoost() {
        return this.boost;
    }

    public double getMinScore() {
        return this.minScore;
    }

    public boolean hasFilter() {
        // Bit 4 is set by the parser when field 3 is read and by buildPartial when the builder had
        // a filter.
        return (this.bitField0 & 4) != 0;
    }

    public Filter2 getFilter() {
        // Never returns null. An absent filter yields the shared Filter2 default, so check
        // hasFilter to tell "unset" from "set to an empty filter".
        return this.filter == null ? Filter2.getDefaultInstance() : this.filter;
    }

    public int getFiltersCount() {
        return this.filters.size();
    }

    public List getFiltersList() {
        // Returns the stored list itself. It is unmodifiable after parse or build, so callers
        // cannot mutate this message through it.
        return this.filters;
    }

    public boolean hasEnabled() {
        return (this.bitField0 & 8) != 0;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public boolean hasBoost() {
        return (this.bitField0 & 1) != 0;
    }

    public boolean hasMinScore() {
        return (this.bitField0 & 2) != 0;
    }

    public SearchQueryBuilder newBuilderForType() {
        return newBuilder();
    }

    protected SearchQueryBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new SearchQueryBuilder(parent);
    }

    public SearchQueryBuilder toBuilder() {
        // A non-default message is copied into a new builder field by field. Later edits to the
        // builder never touch this immutable message.
        return this == defaultInstance ? new SearchQueryBuilder() : (new SearchQueryBuilder()).mergeFrom(this);
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflection table to this class and its builder
        // on the first call. Later calls reuse the bound table.
        return ImageProto.getSearchQueryFieldAccessorTable().ensureFieldAccessorsInitialized(SearchQuery.class, SearchQueryBuilder.class);
    }

    public final boolean isInitialized() {
        // No field of this message is required. The first call therefore stores 1, and every later
        // call returns true from the cache.
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        } else if (initialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public boolean equals(Object obj) {
        // Compares presence first and values only when both sides have the field set, so two
        // messages that differ only in the value of an unset field are equal.
        if (obj == this) {
            return true;
        } else if (!(obj instanceof SearchQuery)) {
            // Any object that is not a SearchQuery goes to the superclass comparison.
            return super.equals(obj);
        } else {
            SearchQuery other = (SearchQuery)obj;
            if (this.hasBoost() != other.hasBoost()) {
                return false;
            } else if (this.hasBoost() && Float.floatToIntBits(this.getBoost()) != Float.floatToIntBits(other.getBoost())) {
                return false;
            } else if (this.hasMinScore() != other.hasMinScore()) {
                return false;
            } else if (this.hasMinScore() && Double.doubleToLongBits(this.getMinScore()) != Double.doubleToLongBits(other.getMinScore())) {
                return false;
            } else if (this.hasFilter() != other.hasFilter()) {
                return false;
            } else if (this.hasFilter() && !this.getFilter().equals(other.getFilter())) {
                return false;
            } else if (!this.getFiltersList().equals(other.getFiltersList())) {
                return false;
            } else if (this.hasEnabled() != other.hasEnabled()) {
                return false;
            } else if (this.hasEnabled() && this.getEnabled() != other.getEnabled()) {
                return false;
            } else {
                // Unknown fields take part, so two messages with the same known fields but
                // different unrecognised bytes (including unknown enum numbers) are unequal.
                return this.unknownFields.equals(other.unknownFields);
            }
        }
    }

    public int hashCode() {
        // memoizedHashCode is 0 until it is computed. A computed hash that happens to be 0 is
        // therefore recomputed on every call, which gives the same value since the message is
        // immutable.
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        } else {
            // Each present field mixes as (hash*37 + fieldNumber)*53 + valueHash with int
            // wrap-around. For boost 1.0f the value hash is floatToIntBits(1.0f) = 1065353216,
            // added after the two multiplications.
            hash = 779 + getDescriptor().hashCode();
            if (this.hasBoost()) {
                hash = (hash * 37 + 1) * 53 + Float.floatToIntBits(this.getBoost());
            }

            if (this.hasMinScore()) {
                // hashLong folds the 64-bit pattern into an int as the high half XOR the low half,
                // which keeps equal doubles (by bit pattern) hashing alike.
                hash = (hash * 37 + 2) * 53 + Internal.hashLong(Double.doubleToLongBits(this.getMinScore()));
            }

            if (this.hasFilter()) {
                hash = (hash * 37 + 3) * 53 + this.getFilter().hashCode();
            }

            // An empty filter list contributes nothing, so a message with no filters hashes the
            // same as the default in that respect.
            if (this.getFiltersCount() > 0) {
                hash = (hash * 37 + 4) * 53 + this.getFiltersList().hashCode();
            }

            if (this.hasEnabled()) {
                // hashBoolean gives 1231 for true and 1237 for false, so the two states hash
                // differently.
                hash = (hash * 37 + 5) * 53 + Internal.hashBoolean(this.getEnabled());
            }

            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    public int getSerializedSize() {
        // memoizedSize of -1 means not yet computed. Because the message is immutable, the first
        // result is cached and reused by writeTo's callers.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0 & 1) != 0) {
                // Each presence check must mirror writeTo. A float field costs 1 tag byte plus 4
                // bytes, so boost alone adds 5.
                size = 0 + CodedOutputStream.computeFloatSize(1, this.boost);
            }

            if ((this.bitField0 & 2) != 0) {
                // A double costs 1 tag byte plus 8, so minScore adds 9.
                size += CodedOutputStream.computeDoubleSize(2, this.minScore);
            }

            if ((this.bitField0 & 4) != 0) {
                size += CodedOutputStream.computeMessageSize(3, this.getFilter());
            }

            // Each filter is written as its own length-delimited record under tag 4, so every
            // element pays for a tag, a length varint and its own serialized size.
            for(int i = 0; i < this.filters.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(4, (MessageLite)this.filters.get(i));
            }

            if ((this.bitField0 & 8) != 0) {
                // A bool costs 1 tag byte plus 1 value byte. A message with only boost and enabled
                // set is 5 + 2 = 7 bytes before unknown fields.
                size += CodedOutputStream.computeBoolSize(5, this.enabled);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Emits fields in ascending field-number order and appends unknown fields last. Unknown
     * entries read between known fields therefore move to the end on re-serialization.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField0 & 1) != 0) {
            output.writeFloat(1, this.boost);
        }

        if ((this.bitField0 & 2) != 0) {
            output.writeDouble(2, this.minScore);
        }

        if ((this.bitField0 & 4) != 0) {
            // getFilter cannot be null here because bit 4 is only set together with a filter
            // value.
            output.writeMessage(3, this.getFilter());
        }

        for(int i = 0; i < this.filters.size(); ++i) {
            output.writeMessage(4, (MessageLite)this.filters.get(i));
        }

        if ((this.bitField0 & 8) != 0) {
            output.writeBool(5, this.enabled);
        }

        this.unknownFields.writeTo(output);
    }

    public SearchQuery getDefaultInstanceForType() {
        return defaultInstance;
    }

    public Parser getParserForType() {
        return PARSER;
    }

    private SearchQuery() {
        // These defaults are what getBoost and getMinScore return when the field is absent.
        // Builders use the same 6.0 values so that built and parsed messages agree.
        this.boost = 6.0F;
        this.minScore = 6.0D;
        this.filters = Collections.emptyList();
    }

    private SearchQuery(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Starts from the same defaults as the default instance, so fields absent from the input
        // keep them.
        this();
        // Fails fast with NullPointerException on a null registry, before any input is consumed.
        extensionRegistry.getClass();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Tracks whether filters has been swapped from the shared empty list to a private
        // ArrayList. Appending to the shared empty list would throw.
        boolean filtersMutable = false;

        try {
            while(!done) {
                // readTag returns 0 at end of input or at the end of a length-limited nested
                // message, which ends the loop.
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag = fieldNumber << 3 | wireType. For example, 13 = 1 << 3 | 5 is field 1
                    // as a 32-bit value, and 17 = 2 << 3 | 1 is field 2 as a 64-bit value.
                    case 13:
                        // A repeated occurrence of a scalar field simply overwrites it, so the
                        // last value in the input wins.
                        this.bitField0 |= 1;
                        this.boost = input.readFloat();
                        break;
                    case 17:
                        this.bitField0 |= 2;
                        this.minScore = input.readDouble();
                        break;
                    // Tag 26 is field 3, length-delimited. If a filter was already read, the new
                    // one is merged into it instead of replacing it. Set scalars in the later copy
                    // overwrite, and its list entries are appended.
                    case 26:
                        Filter2.FilterBuilder filterBuilder = null;
                        if ((this.bitField0 & 4) != 0) {
                            filterBuilder = this.filter.toBuilder();
                        }

                        this.filter = (Filter2)input.readMessage(Filter2.PARSER, extensionRegistry);
                        if (filterBuilder != null) {
                            filterBuilder.mergeFrom(this.filter);
                            this.filter = filterBuilder.buildPartial();
                        }

                        this.bitField0 |= 4;
                        break;
                    // Tag 34 is field 4. Each occurrence appends one Filter2 in input order.
                    case 34:
                        if (!filtersMutable) {
                            this.filters = new ArrayList();
                            filtersMutable = true;
                        }

                        this.filters.add((Filter2)input.readMessage(Filter2.PARSER, extensionRegistry));
                        break;
                    // Tag 40 is field 5 as a varint. readBool treats any non-zero varint as true.
                    case 40:
                        this.bitField0 |= 8;
                        this.enabled = input.readBool();
                        break;
                    default:
                        // Fields this message does not know are kept in unknownFields so they
                        // survive a round trip. A false return signals an end-group tag, which
                        // also stops parsing.
                        if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception so builder mergeFrom can still
            // merge what was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
            // Converts a missing-required-field error from a nested parse into the same checked
            // parse exception type.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even a partial message exposes an unmodifiable
            // filter list and finalized unknown fields.
            if (filtersMutable) {
                this.filters = Collections.unmodifiableList(this.filters);
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    /**
     * Mutable counterpart of SearchQuery. Nested messages live either as plain values (filter,
     * filters) or inside field builders (filterBuilder, filtersBuilder), never both at once. When
     * a field builder exists its plain field is null. Builder bits: 1 = boost, 2 = minScore, 4 =
     * filter, 8 = filters list is privately owned and mutable, 16 = enabled.
     */
    public static final class SearchQueryBuilder extends GeneratedMessageV3.Builder<SearchQueryBuilder> implements MessageOrBuilder {
        private int bitField0;
        private float boost;
        private double minScore;
        private SearchQuery.Filter2 filter;
        private SingleFieldBuilderV3 filterBuilder;
        /**
         * When bit 8 is clear this may be a list shared with a built or merged message, and it
         * must be copied by ensureFiltersIsMutable before any change.
         */
        private List filters;
        private RepeatedFieldBuilderV3 filtersBuilder;
        private boolean enabled;

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ImageProto.getSearchQueryFieldAccessorTable().ensureFieldAccessorsInitialized(SearchQuery.class, SearchQueryBuilder.class);
        }

        private SearchQueryBuilder() {
            // Same defaults as the message's private constructor. A builder built with no setters
            // therefore equals the default instance field for field.
            this.boost = 6.0F;
            this.minScore = 6.0D;
            this.filter = null;
            this.filters = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        /**
         * The parent is told of changes when this builder is nested inside another builder.
         */
        private SearchQueryBuilder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.boost = 6.0F;
            this.minScore = 6.0D;
            this.filter = null;
            this.filters = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        /**
         * alwaysUseFieldBuilders is a library-wide static switch. When it is on, field builders
         * for the nested filter and the list are created at once instead of on demand.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                this.getFilterFieldBuilder();
                this.getFiltersFieldBuilder();
            }

        }

        public Descriptors.Descriptor getDescriptorForType() {
            return ImageProto.getSearchQueryDescriptor();
        }

        public SearchQuery getDefaultInstanceForType() {
            return SearchQuery.getDefaultInstance();
        }

        public SearchQuery build() {
            // isInitialized on these messages only ever stores and returns true, so build never
            // throws here and behaves like buildPartial.
            SearchQuery result = this.buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        public SearchQuery buildPartial() {
            // The superclass constructor takes the builder's unknown fields. Everything else is
            // copied below through SearchQuery's static setters.
            SearchQuery result = new SearchQuery(this);
            int fromBits = this.bitField0;
            // Builder bits are translated into the message's own layout here, because the two
            // differ from bit 8 upward.
            int toBits = 0;
            if ((fromBits & 1) != 0) {
                toBits |= 1;
            }

            // The value is copied whether or not it was set, and presence comes only from toBits.
            // For a fresh builder, hasBoost() is false while getBoost() is 6.0.
            SearchQuery.setBoost(result, this.boost);
            if ((fromBits & 2) != 0) {
                toBits |= 2;
            }

            SearchQuery.setMinScore(result, this.minScore);
            // The filter is copied only when bit 4 is set. Otherwise the message field stays null
            // and getFilter returns the Filter2 default.
            if ((fromBits & 4) != 0) {
                toBits |= 4;
                if (this.filterBuilder == null) {
                    SearchQuery.setFilter(result, this.filter);
                } else {
                    SearchQuery.setFilter(result, (Filter2)this.filterBuilder.build());
                }
            }

            if (this.filtersBuilder == null) {
                // Freezes the list and clears ownership bit 8 so the built message and this
                // builder share one unmodifiable list. The next edit to the builder copies it
                // first, leaving the built message untouched.
                if ((this.bitField0 & 8) != 0) {
                    this.filters = Collections.unmodifiableList(this.filters);
                    this.bitField0 &= -9;
                }

                SearchQuery.setFilters(result, this.filters);
            } else {
                // With a field builder in use, the list comes from it. The field builder is
                // responsible for producing the element list handed to the message.
                SearchQuery.setFilters(result, this.filtersBuilder.build());
            }

            // The builder keeps enabled in bit 16 because bit 8 means list ownership. It is
            // remapped to the message's bit 8 here.
            if ((fromBits & 16) != 0) {
                SearchQuery.setEnabled(result, this.enabled);
                toBits |= 8;
            }

            SearchQuery.setBitField0(result, toBits);
            // onBuilt tells the superclass a message was produced, so later changes notify the
            // parent builder again.
            this.onBuilt();
            return result;
        }

        public SearchQueryBuilder clone() {
            return super.clone();
        }

        public SearchQueryBuilder mergeFrom(SearchQuery other) {
            // Merging the default adds nothing, so it returns at once. The test is identity only,
            // so an equal but separate empty message still goes through the full merge.
            if (other == SearchQuery.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasBoost()) {
                    this.setBoost(other.getBoost());
                }

                if (other.hasMinScore()) {
                    this.setMinScore(other.getMinScore());
                }

                if (other.hasFilter()) {
                    this.mergeFilter(other.getFilter());
                }

                if (this.filtersBuilder == null) {
                    // Scalars and filter are only overwritten or merged when present in other. The
                    // filter lists are concatenated, keeping this builder's entries first.
                    if (!SearchQuery.getFilters(other).isEmpty()) {
                        if (this.filters.isEmpty()) {
                            // When this builder has no filters yet, it adopts other's unmodifiable
                            // list without copying. Clearing bit 8 makes the next change copy it.
                            this.filters = SearchQuery.getFilters(other);
                            this.bitField0 &= -9;
                        } else {
                            // Otherwise it copies to a private ArrayList if not already owned,
                            // then appends. With [A] here and [B, C] in other, the result is [A,
                            // B, C].
                            this.ensureFiltersIsMutable();
                            this.filters.addAll(SearchQuery.getFilters(other));
                        }

                        this.onChanged();
                    }
                } else if (!SearchQuery.getFilters(other).isEmpty()) {
                    // An empty field builder is dropped and other's list adopted directly. In
                    // forced field-builder mode a new field builder is then wrapped around that
                    // list.
                    if (this.filtersBuilder.isEmpty()) {
                        this.filtersBuilder.dispose();
                        this.filtersBuilder = null;
                        this.filters = SearchQuery.getFilters(other);
                        this.bitField0 &= -9;
                        this.filtersBuilder = SearchQuery.alwaysUseFieldBuilders ? this.getFiltersFieldBuilder() : null;
                    } else {
                        this.filtersBuilder.addAllMessages(SearchQuery.getFilters(other));
                    }
                }

                if (other.hasEnabled()) {
                    this.setEnabled(other.getEnabled());
                }

                // Unknown fields from other are merged in through the superclass, then listeners
                // are notified once more.
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a complete message first, then merges it, so one call behaves like mergeFrom of a
         * parsed SearchQuery.
         */
        public SearchQueryBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                SearchQuery parsedMessage = null;

                try {
                    parsedMessage = (SearchQuery)SearchQuery.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partially read message is recovered and still merged in
                    // the finally block before the error propagates. The builder thus keeps every
                    // field read before the failure.
                    parsedMessage = (SearchQuery)e.getUnfinishedMessage();
                    // unwrapIOException yields the underlying IOException when the error came from
                    // the stream, and the parse exception otherwise.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            } catch (Throwable t) {
                // The checked exception is rethrown without wrapping, even though this method
                // declares none.
                throw rethrow(t);
            }
        }

        public Filter2 getFilter() {
            // Reads from whichever holder currently owns the filter. Like the message getter, it
            // never returns null.
            if (this.filterBuilder == null) {
                return this.filter == null ? Filter2.getDefaultInstance() : this.filter;
            } else {
                return (Filter2)this.filterBuilder.getMessage();
            }
        }

        public SearchQueryBuilder setEnabled(boolean enabled) {
            // Builder bit 16, not 8, records enabled. Bit 8 is reserved for list ownership.
            this.bitField0 |= 16;
            this.enabled = enabled;
            this.onChanged();
            return this;
        }

        public SearchQueryBuilder mergeFrom(Message other) {
            // A SearchQuery takes the typed merge above. Any other Message goes through the
            // superclass's descriptor-driven merge.
            if (other instanceof SearchQuery) {
                return this.mergeFrom((SearchQuery)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * These overrides only narrow the return type to SearchQueryBuilder so chained calls keep
         * the concrete builder type. The work happens in the superclass.
         */
        public SearchQueryBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        public final SearchQueryBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        public SearchQueryBuilder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public final SearchQueryBuilder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public SearchQueryBuilder setBoost(float boost) {
            // Setting presence bit 1 makes the value serialize even when it equals the 6.0
            // default.
            this.bitField0 |= 1;
            this.boost = boost;
            this.onChanged();
            return this;
        }

        public SearchQueryBuilder setMinScore(double minScore) {
            this.bitField0 |= 2;
            this.minScore = minScore;
            this.onChanged();
            return this;
        }

        public SearchQueryBuilder mergeFilter(Filter2 value) {
            // When a non-default filter is already set, the incoming one is merged field-wise into
            // a copy. With column "a" present and an incoming filter holding only value "b", the
            // result has column "a" and value "b". Otherwise the incoming filter simply replaces
            // it.
            if (this.filterBuilder == null) {
                if ((this.bitField0 & 4) != 0 && this.filter != null && this.filter != Filter2.getDefaultInstance()) {
                    this.filter = Filter2.newBuilder(this.filter).mergeFrom(value).buildPartial();
                } else {
                    this.filter = value;
                }

                this.onChanged();
            } else {
                // With a field builder in use, merging is delegated to it, and it handles change
                // notification itself.
                this.filterBuilder.mergeFrom(value);
            }

            // Marks the filter present in both paths, even when the merged value is the default
            // instance.
            this.bitField0 |= 4;
            return this;
        }

        private void ensureFiltersIsMutable() {
            // Copy-on-write guard: a list not owned by this builder is copied into a new ArrayList
            // and ownership bit 8 is set, so later edits never reach a list shared with a message.
            if ((this.bitField0 & 8) == 0) {
                this.filters = new ArrayList(this.filters);
                this.bitField0 |= 8;
            }

        }

        private SingleFieldBuilderV3 getFilterFieldBuilder() {
            // Moves the current filter (or the Filter2 default) into a single-field builder and
            // nulls the plain field. From then on getFilter and buildPartial read from the field
            // builder.
            if (this.filterBuilder == null) {
                this.filterBuilder = new SingleFieldBuilderV3(this.getFilter(), this.getParentForChildren(), this.isClean());
                this.filter = null;
            }

            return this.filterBuilder;
        }

        private RepeatedFieldBuilderV3 getFiltersFieldBuilder() {
            // Hands the current list and its ownership flag to a repeated-field builder, then
            // nulls the plain list so only one holder is live.
            if (this.filtersBuilder == null) {
                this.filtersBuilder = new RepeatedFieldBuilderV3(this.filters, (this.bitField0 & 8) != 0, this.getParentForChildren(), this.isClean());
                this.filters = null;
            }

            return this.filtersBuilder;
        }

        // Throws any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            // The cast to T is erased, so it never fails and the original throwable leaves
            // unchanged, checked or not. The RuntimeException return type only lets callers write
            // throw rethrow(t).
            throw (T)t;
        }
    }

    /**
     * A single filter entry. It carries a filter type, an optional nested condition, column and
     * value strings, a repeated list of strings, and a sort order. Presence bits: 1 = type, 2 =
     * condition, 4 = column, 8 = value, 16 = sort.
     */
    public static final class Filter2 extends GeneratedMessageV3 implements MessageOrBuilder {
        private static final Filter2 defaultInstance = new Filter2();
        public static final Parser PARSER = new AbstractParser() {
            public Filter2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Filter2(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private int bitField0;
        /**
         * Enum fields are stored as raw numbers. Parsing stores only numbers the matching enum
         * knows, and builders store only getNumber() results.
         */
        private int type;
        private SearchQuery.Filter2.Condition condition;
        /**
         * Holds either a String or the raw ByteString read from the wire, and is decoded on first
         * access by getColumn. volatile lets a String cached by one thread be seen by others
         * reading the same message.
         */
        private volatile Object column;
        private volatile Object value;
        /**
         * Holds String or ByteString elements. It is the shared empty list by default and an
         * unmodifiable view after parsing or building.
         */
        private LazyStringList values;
        private int sort;

        private Filter2(GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        public static FilterBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static FilterBuilder newBuilder(Filter2 prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        /**
         * These package-level readers return the raw stored object, String or ByteString, so
         * builder merges can copy it without forcing UTF-8 decoding.
         */
        static Object getColumnBytes(Filter2 message) {
            return message.column;
        }

        static Object getValueBytes(Filter2 message) {
            return message.value;
        }

        static LazyStringList getValuesList(Filter2 message) {
            return message.values;
        }

        /**
         * Package-level setters used by FilterBuilder.buildPartial. They write fields directly, so
         * the caller must also supply matching presence bits.
         */
        static void setBitField0(Filter2 message, int bits) {
            message.bitField0 = bits;
        }

        static void setCondition(Filter2 message, SearchQuery.Filter2.Condition condition) {
            message.condition = condition;
        }

        static void setColumn(Filter2 message, Object column) {
            message.column = column;
        }

        static void setValue(Filter2 message, Object value) {
            message.value = value;
        }

        static void setType(Filter2 message, int type) {
            message.type = type;
        }

        static void setValues(Filter2 message, LazyStringList values) {
            message.values = values;
        }

        static void setSort(Filter2 message, int sort) {
            message.sort = sort;
        }

        public static Filter2 getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ImageProto.getFilterDescriptor();
        }

        public boolean hasType() {
            return (this.bitField0 & 1) != 0;
        }

        public FilterType getType() {
            SearchQuery.Filter2.FilterType result = SearchQuery.Filter2.FilterType.valueOf(this.type);
            // Unknown numbers cannot normally be stored here, but a null lookup still falls back
            // to NO_ACTIVE_COLUMN_FILTER, the same value the default type number 3 maps to.
            return result == null ? SearchQuery.Filter2.FilterType.NO_ACTIVE_COLUMN_FILTER : result;
        }

        public boolean hasCondition() {
            return (this.bitField0 & 2) != 0;
        }

        public SearchQuery.Filter2.Condition getCondition() {
            // Never null. An absent condition yields the shared Condition default, so use
            // hasCondition to tell unset from empty.
            return this.condition == null ? Condition.getDefaultInstance() : this.condition;
        }

        public boolean hasColumn() {
            return (this.bitField0 & 4) != 0;
        }

        public String getColumn() {
            // Decodes a ByteString to UTF-8 on first call. The String is cached only when the
            // bytes are valid UTF-8. Invalid bytes are decoded again on every call and may contain
            // replacement characters.
            Object ref = this.column;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String text = bytes.toStringUtf8();
                if (bytes.isValidUtf8()) {
                    this.column = text;
                }

                return text;
            }
        }

        public boolean hasValue() {
            return (this.bitField0 & 8) != 0;
        }

        public String getValue() {
            // Same lazy decoding and caching rule as getColumn, applied to field 4.
            Object ref = this.value;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String text = bytes.toStringUtf8();
                if (bytes.isValidUtf8()) {
                    this.value = text;
                }

                return text;
            }
        }

        public int getValuesCount() {
            return this.values.size();
        }

        public ProtocolStringList getValuesList() {
            // Returns the stored list as read-only strings, converting elements lazily. After
            // parse or build it is an unmodifiable view.
            return this.values;
        }

        public boolean hasSort() {
            return (this.bitField0 & 16) != 0;
        }

        public SortOrder getSort() {
            // sort defaults to 0, which forNumber maps to NO_SORT, so an unset sort reads as
            // NO_SORT.
            SortOrder result = SortOrder.valueOf(this.sort);
            return result == null ? SearchQuery.Filter2.SortOrder.NO_SORT : result;
        }

        public FilterBuilder newBuilderForType() {
            return newBuilder();
        }

        protected FilterBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new FilterBuilder(parent);
        }

        public FilterBuilder toBuilder() {
            return this == defaultInstance ? new FilterBuilder() : (new FilterBuilder()).mergeFrom(this);
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ImageProto.getFilterFieldAccessorTable().ensureFieldAccessorsInitialized(SearchQuery.Filter2.class, FilterBuilder.class);
        }

        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            } else if (initialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof SearchQuery.Filter2)) {
                return super.equals(obj);
            } else {
                SearchQuery.Filter2 other = (SearchQuery.Filter2)obj;
                if (this.hasType() != other.hasType()) {
                    return false;
                } else if (this.hasType() && this.type != other.type) {
                    return false;
                } else if (this.hasCondition() != other.hasCondition()) {
                    return false;
                } else if (this.hasCondition() && !this.getCondition().equals(other.getCondition())) {
                    return false;
                } else if (this.hasColumn() != other.hasColumn()) {
                    return false;
                } else if (this.hasColumn() && !this.getColumn().equals(other.getColumn())) {
                    return false;
                } else if (this.hasValue() != other.hasValue()) {
                    return false;
                } else if (this.hasValue() && !this.getValue().equals(other.getValue())) {
                    return false;
                } else if (!this.getValuesList().equals(other.getValuesList())) {
                    return false;
                } else if (this.hasSort() != other.hasSort()) {
                    return false;
                } else if (this.hasSort() && this.sort != other.sort) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            } else {
                hash = 779 + getDescriptor().hashCode();
                if (this.hasType()) {
                    hash = (hash * 37 + 1) * 53 + this.type;
                }

                if (this.hasCondition()) {
                    hash = (hash * 37 + 2) * 53 + this.getCondition().hashCode();
                }

                if (this.hasColumn()) {
                    hash = (hash * 37 + 3) * 53 + this.getColumn().hashCode();
                }

                if (this.hasValue()) {
                    hash = (hash * 37 + 4) * 53 + this.getValue().hashCode();
                }

                if (this.getValuesCount() > 0) {
                    hash = (hash * 37 + 5) * 53 + this.getValuesList().hashCode();
                }

                if (this.hasSort()) {
                    hash = (hash * 37 + 6) * 53 + this.sort;
                }

                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0 & 1) != 0) {
                    // Enum values are varints: field 1 with type 3 costs 1 tag byte plus 1 value
                    // byte.
                    size += CodedOutputStream.computeEnumSize(1, this.type);
                }

                if ((this.bitField0 & 2) != 0) {
                    size += CodedOutputStream.computeMessageSize(2, this.getCondition());
                }

                if ((this.bitField0 & 4) != 0) {
                    // computeStringSize accepts either a String or ByteString, so sizing does not
                    // force decoding of column.
                    size += GeneratedMessageV3.computeStringSize(3, this.column);
                }

                if ((this.bitField0 & 8) != 0) {
                    size += GeneratedMessageV3.computeStringSize(4, this.value);
                }

                int dataSize = 0;

                for(int i = 0; i < this.values.size(); ++i) {
                    // Sums only each element's length prefix and bytes, using the raw form so no
                    // decoding happens.
                    dataSize += GeneratedMessageV3.computeStringSizeNoTag(this.values.getRaw(i));
                }

                // Adds one byte per element for tag 42, which fits in a single byte. For values
                // ["ab", "c"], the data is 3 + 2 = 5 and the total is 5 + 2 = 7.
                size = size + dataSize + this.getValuesList().size();
                if ((this.bitField0 & 16) != 0) {
                    size += CodedOutputStream.computeEnumSize(6, this.sort);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0 & 1) != 0) {
                output.writeEnum(1, this.type);
            }

            if ((this.bitField0 & 2) != 0) {
                output.writeMessage(2, this.getCondition());
            }

            if ((this.bitField0 & 4) != 0) {
                GeneratedMessageV3.writeString(output, 3, this.column);
            }

            if ((this.bitField0 & 8) != 0) {
                GeneratedMessageV3.writeString(output, 4, this.value);
            }

            for(int i = 0; i < this.values.size(); ++i) {
                // Each list element is written as its own field-5 record, in list order, using the
                // raw String or ByteString.
                GeneratedMessageV3.writeString(output, 5, this.values.getRaw(i));
            }

            if ((this.bitField0 & 16) != 0) {
                output.writeEnum(6, this.sort);
            }

            this.unknownFields.writeTo(output);
        }

        public Parser getParserForType() {
            return PARSER;
        }

        public SearchQuery.Filter2 getDefaultInstanceForType() {
            return defaultInstance;
        }

        private Filter2() {
            // Defaults match the builder's, so a built message with no setters equals the default
            // instance. Type 3 maps to NO_ACTIVE_COLUMN_FILTER.
            this.type = 3;
            this.column = "";
            this.value = "";
            this.values = LazyStringArrayList.EMPTY;
            this.sort = 0;
        }

        private Filter2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // Throws NullPointerException at once if no registry is passed.
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            boolean valuesMutable = false;

            try {
                while(!done) {
                    int tag = input.readTag();
                    ByteString bytes;
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 as a varint. A number the enum does not know goes to
                        // unknownFields under field 1, leaving hasType false, and it is written
                        // back after the known fields on serialization.
                        case 8:
                            int rawType = input.readEnum();
                            if (SearchQuery.Filter2.FilterType.valueOf(rawType) == null) {
                                unknownFields.mergeVarintField(1, rawType);
                            } else {
                                this.bitField0 |= 1;
                                this.type = rawType;
                            }
                            break;
                        case 18:
                            // A second condition in the input is merged into the first instead of
                            // replacing it, and its predicates are appended.
                            Condition.ConditionBuilder conditionBuilder = null;
                            if ((this.bitField0 & 2) != 0) {
                                conditionBuilder = this.condition.toBuilder();
                            }

                            this.condition = (SearchQuery.Filter2.Condition)input.readMessage(Condition.PARSER, extensionRegistry);
                            if (conditionBuilder != null) {
                                conditionBuilder.mergeFrom(this.condition);
                                this.condition = conditionBuilder.buildPartial();
                            }

                            this.bitField0 |= 2;
                            break;
                        case 26:
                            // Column and value keep the raw bytes and are decoded only when first
                            // read. Malformed UTF-8 here does not fail the parse.
                            bytes = input.readBytes();
                            this.bitField0 |= 4;
                            this.column = bytes;
                            break;
                        case 34:
                            bytes = input.readBytes();
                            this.bitField0 |= 8;
                            this.value = bytes;
                            break;
                        // Tag 42 is field 5, length-delimited. Each occurrence appends one raw
                        // element, switching from the shared empty list to a private one on first
                        // use.
                        case 42:
                            bytes = input.readBytes();
                            if (!valuesMutable) {
                                this.values = new LazyStringArrayList();
                                valuesMutable = true;
                            }

                            this.values.add(bytes);
                            break;
                        case 48:
                            // Tag 48 is field 6. Unknown sort numbers are kept in unknownFields as
                            // field 6 and leave hasSort false.
                            int rawSort = input.readEnum();
                            if (SearchQuery.Filter2.SortOrder.valueOf(rawSort) == null) {
                                unknownFields.mergeVarintField(6, rawSort);
                            } else {
                                this.bitField0 |= 16;
                                this.sort = rawSort;
                            }
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if (valuesMutable) {
                    // Runs even after a failure, so the partial message also exposes a read-only
                    // list.
                    this.values = this.values.getUnmodifiableView();
                }

                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        /**
         * Mutable counterpart of Filter2. The nested condition lives either in conditionValue or
         * inside the single-field builder named condition, never both. Builder bits: 1 = type, 2 =
         * condition, 4 = column, 8 = value, 16 = values list owned and mutable, 32 = sort.
         */
        public static final class FilterBuilder extends GeneratedMessageV3.Builder<FilterBuilder> implements MessageOrBuilder {
            private int bitField0;
            private int type;
            /**
             * The plain condition value, used while no field builder exists. It is null when unset
             * or when the condition field builder has taken over.
             */
            private SearchQuery.Filter2.Condition conditionValue;
            /**
             * Despite its name this is the field builder, not the value. Once it is created,
             * getCondition and buildPartial read from it.
             */
            private SingleFieldBuilderV3 condition;
            private Object columnRef;
            private Object valueRef;
            /**
             * It may be shared with a built or merged message while bit 16 is clear.
             * ensureValuesIsMutable copies it before any change.
             */
            private LazyStringList valuesList;
            private int sortValue;

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ImageProto.getFilterFieldAccessorTable().ensureFieldAccessorsInitialized(SearchQuery.Filter2.class, FilterBuilder.class);
            }

            private FilterBuilder() {
                // Defaults mirror Filter2's private constructor. Type 3 is NO_ACTIVE_COLUMN_FILTER
                // and sort 0 is NO_SORT.
                this.type = 3;
                this.conditionValue = null;
                this.columnRef = "";
                this.valueRef = "";
                this.valuesList = LazyStringArrayList.EMPTY;
                this.sortValue = 0;
                this.maybeForceBuilderInitialization();
            }

            private FilterBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.type = 3;
                this.conditionValue = null;
                this.columnRef = "";
                this.valueRef = "";
                this.valuesList = LazyStringArrayList.EMPTY;
                this.sortValue = 0;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // Only the condition has a field builder in this type. The repeated string list is
                // always held as a plain list.
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getConditionFieldBuilder();
                }

            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ImageProto.getFilterDescriptor();
            }

            public SearchQuery.Filter2 getDefaultInstanceForType() {
                return SearchQuery.Filter2.getDefaultInstance();
            }

            public SearchQuery.Filter2 build() {
                // Never throws in practice, because Filter2.isInitialized only ever reports true.
                SearchQuery.Filter2 result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public SearchQuery.Filter2 buildPartial() {
                SearchQuery.Filter2 result = new SearchQuery.Filter2(this);
                int fromBits = this.bitField0;
                int toBits = 0;
                if ((fromBits & 1) != 0) {
                    toBits |= 1;
                }

                // Type, column, value and sort are copied unconditionally. Presence comes only
                // from toBits, so an unset column still carries the empty-string default.
                SearchQuery.Filter2.setType(result, this.type);
                if ((fromBits & 2) != 0) {
                    // The condition is read from the field builder when one exists, otherwise from
                    // conditionValue. It is copied only when bit 2 is set.
                    if (this.condition == null) {
                        SearchQuery.Filter2.setCondition(result, this.conditionValue);
                    } else {
                        SearchQuery.Filter2.setCondition(result, (SearchQuery.Filter2.Condition)this.condition.build());
                    }

                    toBits |= 2;
                }

                if ((fromBits & 4) != 0) {
                    toBits |= 4;
                }

                SearchQuery.Filter2.setColumn(result, this.columnRef);
                if ((fromBits & 8) != 0) {
                    toBits |= 8;
                }

                SearchQuery.Filter2.setValue(result, this.valueRef);
                // Freezing the list and clearing ownership bit 16 lets the message and builder
                // share it. The next edit to the builder copies it first.
                if ((this.bitField0 & 16) != 0) {
                    this.valuesList = this.valuesList.getUnmodifiableView();
                    this.bitField0 &= -17;
                }

                SearchQuery.Filter2.setValues(result, this.valuesList);
                // Sort presence is builder bit 32 but message bit 16, because the builder's bit 16
                // means list ownership.
                if ((fromBits & 32) != 0) {
                    toBits |= 16;
                }

                SearchQuery.Filter2.setSort(result, this.sortValue);
                SearchQuery.Filter2.setBitField0(result, toBits);
                // Resets the superclass's clean flag so later edits notify the parent builder
                // again.
                this.onBuilt();
                return result;
            }

            public SearchQuery.Filter2.FilterBuilder clone() {
                return super.clone();
            }

            public SearchQuery.Filter2.FilterBuilder mergeFrom(SearchQuery.Filter2 other) {
                // The default filter contributes nothing, so it returns at once. Comparison is by
                // identity.
                if (other == SearchQuery.Filter2.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasType()) {
                        this.setType(other.getType());
                    }

                    if (other.hasCondition()) {
                        this.mergeCondition(other.getCondition());
                    }

                    if (other.hasColumn()) {
                        this.bitField0 |= 4;
                        // Copies the raw String or ByteString reference without decoding. The
                        // value overwrites whatever column this builder held.
                        this.columnRef = SearchQuery.Filter2.getColumnBytes(other);
                        this.onChanged();
                    }

                    if (other.hasValue()) {
                        this.bitField0 |= 8;
                        this.valueRef = SearchQuery.Filter2.getValueBytes(other);
                        this.onChanged();
                    }

                    // Values are concatenated. An empty builder list adopts other's read-only list
                    // directly, otherwise it copies to an owned list and appends. For ["x"] merged
                    // with ["y", "z"] the result is ["x", "y", "z"].
                    if (!SearchQuery.Filter2.getValuesList(other).isEmpty()) {
                        if (this.valuesList.isEmpty()) {
                            this.valuesList = SearchQuery.Filter2.getValuesList(other);
                            this.bitField0 &= -17;
                        } else {
                            this.ensureValuesIsMutable();
                            this.valuesList.addAll(SearchQuery.Filter2.getValuesList(other));
                        }

                        this.onChanged();
                    }

                    if (other.hasSort()) {
                        this.setSort(other.getSort());
                    }

                    // Unknown fields, including enum numbers the parser did not recognise, are
                    // carried over.
                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Parses the stream into a complete Filter2, then merges it. On error, any part
             * already read is merged before the exception propagates.
             */
            public SearchQuery.Filter2.FilterBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    SearchQuery.Filter2 parsedMessage = null;

                    try {
                        parsedMessage = (SearchQuery.Filter2)SearchQuery.Filter2.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (SearchQuery.Filter2)e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            this.mergeFrom(parsedMessage);
                        }

                    }

                    return this;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            public Condition getCondition() {
                // Never returns null. It falls back to the Condition default when neither holder
                // has a value.
                if (this.condition == null) {
                    return this.conditionValue == null ? Condition.getDefaultInstance() : this.conditionValue;
                } else {
                    return (Condition)this.condition.getMessage();
                }
            }

            public SearchQuery.Filter2.FilterBuilder mergeCondition(Condition value) {
                if (this.condition == null) {
                    // A present, non-default condition is merged field-wise: the incoming type
                    // replaces it if set and the incoming predicates are appended. Otherwise the
                    // incoming condition replaces it.
                    if ((this.bitField0 & 2) != 0 && this.conditionValue != null && this.conditionValue != Condition.getDefaultInstance()) {
                        this.conditionValue = Condition.newBuilder(this.conditionValue).mergeFrom(value).buildPartial();
                    } else {
                        this.conditionValue = value;
                    }

                    this.onChanged();
                } else {
                    // With a field builder in use, merging is delegated to it.
                    this.condition.mergeFrom(value);
                }

                this.bitField0 |= 2;
                return this;
            }

            public SearchQuery.Filter2.FilterBuilder mergeFrom(Message other) {
                // Typed merge for Filter2 arguments. Other message types go through the
                // superclass's descriptor-based merge.
                if (other instanceof SearchQuery.Filter2) {
                    return this.mergeFrom((SearchQuery.Filter2)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * These overrides only narrow the return type for chaining. The superclass does the
             * work.
             */
            public SearchQuery.Filter2.FilterBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public final SearchQuery.Filter2.FilterBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public SearchQuery.Filter2.FilterBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public SearchQuery.Filter2.FilterBuilder setType(SearchQuery.Filter2.FilterType value) {
                // Null is rejected because only a real enum constant has a number to store.
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0 |= 1;
                    this.type = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            private void ensureValuesIsMutable() {
                // Copy-on-write: a list not owned by this builder is copied into a new
                // LazyStringArrayList before changes, and bit 16 marks it as owned.
                if ((this.bitField0 & 16) == 0) {
                    this.valuesList = new LazyStringArrayList(this.valuesList);
                    this.bitField0 |= 16;
                }

            }

            private SingleFieldBuilderV3 getConditionFieldBuilder() {
                // Moves the current condition (or its default) into a field builder and clears
                // conditionValue, so exactly one holder stays live.
                if (this.condition == null) {
                    this.condition = new SingleFieldBuilderV3(this.getCondition(), this.getParentForChildren(), this.isClean());
                    this.conditionValue = null;
                }

                return this.condition;
            }

            public final SearchQuery.Filter2.FilterBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public SearchQuery.Filter2.FilterBuilder setSort(SearchQuery.Filter2.SortOrder value) {
                // Presence is recorded in builder bit 32, which buildPartial turns into message
                // bit 16.
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0 |= 32;
                    this.sortValue = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            // Throws any throwable without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
                // Erased cast, so it cannot fail. It lets mergeFrom propagate checked parse errors
                // through a signature that declares none.
                throw (T)t;
            }
        }

        /**
         * Combines a list of predicates under a combinator type. Presence bit 1 marks the type,
         * and the predicate list is never null and has no presence bit.
         */
        public static final class Condition extends GeneratedMessageV3 implements MessageOrBuilder {
            private static final SearchQuery.Filter2.Condition DEFAULT_INSTANCE = new SearchQuery.Filter2.Condition();
            public static final Parser PARSER = new AbstractParser() {
                public SearchQuery.Filter2.Condition parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new SearchQuery.Filter2.Condition(input, extensionRegistry);
                }
            };
            private byte memoizedIsInitialized = -1;
            private int bitField0;
            private int type;
            /**
             * Holds Predicate elements. It is empty by default and unmodifiable once parsing or
             * building finishes.
             */
            private List predicates;

            private Condition(GeneratedMessageV3.Builder builder) {
                super(builder);
            }

            public static SearchQuery.Filter2.Condition getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ImageProto.getConditionDescriptor();
            }

            public boolean hasType() {
                return (this.bitField0 & 1) != 0;
            }

            public CombinatorType getType() {
                CombinatorType result = SearchQuery.Filter2.Condition.CombinatorType.valueOf(this.type);
                // Type defaults to 0, which maps to AND, so an unset combinator reads as AND.
                return result == null ? SearchQuery.Filter2.Condition.CombinatorType.AND : result;
            }

            public int getPredicatesCount() {
                return this.predicates.size();
            }

            public List getPredicatesList() {
                return this.predicates;
            }

            public ConditionBuilder newBuilderForType() {
                return newBuilder();
            }

            public static SearchQuery.Filter2.Condition.ConditionBuilder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static SearchQuery.Filter2.Condition.ConditionBuilder newBuilder(SearchQuery.Filter2.Condition prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            protected SearchQuery.Filter2.Condition.ConditionBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new SearchQuery.Filter2.Condition.ConditionBuilder(parent);
            }

            public SearchQuery.Filter2.Condition.ConditionBuilder toBuilder() {
                // Returns a fresh builder for the default and a populated one otherwise. The
                // message itself stays unchanged.
                return this == DEFAULT_INSTANCE ? new SearchQuery.Filter2.Condition.ConditionBuilder() : (new SearchQuery.Filter2.Condition.ConditionBuilder()).mergeFrom(this);
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ImageProto.getConditionFieldAccessorTable().ensureFieldAccessorsInitialized(SearchQuery.Filter2.Condition.class, SearchQuery.Filter2.Condition.ConditionBuilder.class);
            }

            public final boolean isInitialized() {
                // Nothing here is required, so the cached result becomes 1 on the first call and
                // stays true.
                byte initialized = this.memoizedIsInitialized;
                if (initialized == 1) {
                    return true;
                } else if (initialized == 0) {
                    return false;
                } else {
                    this.memoizedIsInitialized = 1;
                    return true;
                }
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                } else if (!(obj instanceof SearchQuery.Filter2.Condition)) {
                    return super.equals(obj);
                } else {
                    SearchQuery.Filter2.Condition other = (SearchQuery.Filter2.Condition)obj;
                    if (this.hasType() != other.hasType()) {
                        return false;
                    } else if (this.hasType() && this.type != other.type) {
                        return false;
                    } else if (!this.getPredicatesList().equals(other.getPredicatesList())) {
                        return false;
                    } else {
                        return this.unknownFields.equals(other.unknownFields);
                    }
                }
            }

            public int hashCode() {
                // Zero means not yet computed. Presence-gated fields and unknown fields are mixed
                // in the same pattern as in the outer messages.
                int hash = this.memoizedHashCode;
                if (hash != 0) {
                    return hash;
                } else {
                    hash = 779 + getDescriptor().hashCode();
                    if (this.hasType()) {
                        hash = (hash * 37 + 1) * 53 + this.type;
                    }

                    if (this.getPredicatesCount() > 0) {
                        hash = (hash * 37 + 2) * 53 + this.getPredicatesList().hashCode();
                    }

                    hash = hash * 29 + this.unknownFields.hashCode();
                    this.memoizedHashCode = hash;
                    return hash;
                }
            }

            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                } else {
                    size = 0;
                    if ((this.bitField0 & 1) != 0) {
                        size += CodedOutputStream.computeEnumSize(1, this.type);
                    }

                    // Each predicate is its own length-delimited record under field 2, so sizing
                    // counts a tag, a length prefix and the predicate's size for each.
                    for(int i = 0; i < this.predicates.size(); ++i) {
                        size += CodedOutputStream.computeMessageSize(2, (MessageLite)this.predicates.get(i));
                    }

                    size += this.unknownFields.getSerializedSize();
                    this.memoizedSize = size;
                    return size;
                }
            }

            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            /**
             * Writes the type if present, then each predicate in list order, then unknown fields,
             * matching getSerializedSize.
             */
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((this.bitField0 & 1) != 0) {
                    output.writeEnum(1, this.type);
                }

                for(int i = 0; i < this.predicates.size(); ++i) {
                    output.writeMessage(2, (MessageLite)this.predicates.get(i));
                }

                this.unknownFields.writeTo(output);
            }

            public Parser getParserForType() {
                return PARSER;
            }

            public SearchQuery.Filter2.Condition getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            private Condition() {
                this.type = 0;
                this.predicates = Collections.emptyList();
            }

            private Condition(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                // Rejects a null registry before reading.
                extensionRegistry.getClass();
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                boolean predicatesMutable = false;

                try {
                    while(!done) {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 8 is field 1. Numbers outside AND and OR are kept in
                            // unknownFields and leave hasType false.
                            case 8:
                                int rawType = input.readEnum();
                                if (SearchQuery.Filter2.Condition.CombinatorType.valueOf(rawType) == null) {
                                    unknownFields.mergeVarintField(1, rawType);
                                } else {
                                    this.bitField0 |= 1;
                                    this.type = rawType;
                                }
                                break;
                            // Tag 18 is field 2. Each occurrence appends one parsed Predicate in
                            // input order.
                            case 18:
                                if (!predicatesMutable) {
                                    this.predicates = new ArrayList();
                                    predicatesMutable = true;
                                }

                                this.predicates.add((Predicate)input.readMessage(SearchQuery.Filter2.Condition.Predicate.PARSER, extensionRegistry));
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    // Runs on success and failure, so a partial Condition also has a read-only
                    // predicate list.
                    if (predicatesMutable) {
                        this.predicates = Collections.unmodifiableList(this.predicates);
                    }

                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }
            }

            /**
             * Package-level access for ConditionBuilder merges and builds. The setters write
             * directly and rely on the caller to set matching presence bits.
             */
            static List getPredicates(SearchQuery.Filter2.Condition message) {
                return message.predicates;
            }

            static void setBitField0(SearchQuery.Filter2.Condition message, int bits) {
                message.bitField0 = bits;
            }

            static void setPredicates(SearchQuery.Filter2.Condition message, List predicates) {
                message.predicates = predicates;
            }

            static void setType(SearchQuery.Filter2.Condition message, int type) {
                message.type = type;
            }

            /**
             * How predicates combine. forNumber maps only 0 and 1, and any other number becomes
             * null, which the parser treats as unknown.
             */
            public enum CombinatorType implements Internal.EnumLite {
                AND(0),
                OR(1);

                /**
                 * Adapts forNumber to the library's EnumLiteMap interface.
                 */
                private static final Internal.EnumLiteMap<CombinatorType> VALUE_MAP = new Internal.EnumLiteMap<CombinatorType>() {
                    public CombinatorType findValueByNumber(int number) {
                        return CombinatorType.forNumber(number);
                    }
                };
                private static final CombinatorType[] VALUES = values();
                private final int value;

                CombinatorType(int value) {
                    this.value = value;
                }

                public static CombinatorType forNumber(int number) {
                    switch (number) {
                        case 0:
                            return AND;
                        case 1:
                            return OR;
                        default:
                            return null;
                    }
                }

                /**
                 * Number-based lookup that delegates to forNumber, so it returns null instead of
                 * throwing for unknown numbers.
                 */
                public static CombinatorType valueOf(int number) {
                    return forNumber(number);
                }

                public final int getNumber() {
                    return this.value;
                }
            }

            /**
             * A single comparison: an operator number and a string operand. Presence bits: 1 =
             * operator, 2 = value.
             */
            public static final class Predicate extends GeneratedMessageV3 implements MessageOrBuilder {
                private static final SearchQuery.Filter2.Condition.Predicate DEFAULT_INSTANCE = new SearchQuery.Filter2.Condition.Predicate();
                public static final Parser PARSER = new AbstractParser() {
                    public SearchQuery.Filter2.Condition.Predicate parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        return new SearchQuery.Filter2.Condition.Predicate(input, extensionRegistry);
                    }
                };
                private byte memoizedIsInitialized = -1;
                private int bitField0;
                private int operator;
                /**
                 * Holds a String or the raw ByteString from the wire, converted lazily by
                 * getValue. volatile makes a cached String visible across threads.
                 */
                private volatile Object value;

                private Predicate(GeneratedMessageV3.Builder builder) {
                    super(builder);
                }

                public static SearchQuery.Filter2.Condition.Predicate getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return ImageProto.getPredicateDescriptor();
                }

                public boolean hasOperator() {
                    return (this.bitField0 & 1) != 0;
                }

                public OperatorType getOperator() {
                    OperatorType result = SearchQuery.Filter2.Condition.Predicate.OperatorType.valueOf(this.operator);
                    // Operator defaults to 2, so an unset operator reads as GREATER_THAN. There is
                    // no enum constant for 0.
                    return result == null ? SearchQuery.Filter2.Condition.Predicate.OperatorType.GREATER_THAN : result;
                }

                public boolean hasValue() {
                    return (this.bitField0 & 2) != 0;
                }

                public String getValue() {
                    // Decodes UTF-8 on first read and caches only when the bytes are valid.
                    // Invalid bytes are decoded again each call.
                    Object ref = this.value;
                    if (ref instanceof String) {
                        return (String)ref;
                    } else {
                        ByteString bytes = (ByteString)ref;
                        String text = bytes.toStringUtf8();
                        if (bytes.isValidUtf8()) {
                            this.value = text;
                        }

                        return text;
                    }
                }

                public PredicateBuilder newBuilderForType() {
                    return newBuilder();
                }

                public static SearchQuery.Filter2.Condition.Predicate.PredicateBuilder newBuilder() {
                    return DEFAULT_INSTANCE.toBuilder();
                }

                protected SearchQuery.Filter2.Condition.Predicate.PredicateBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                    return new SearchQuery.Filter2.Condition.Predicate.PredicateBuilder(parent);
                }

                public SearchQuery.Filter2.Condition.Predicate.PredicateBuilder toBuilder() {
                    // Builders start from the default only through a fresh instance, so the shared
                    // DEFAULT_INSTANCE is never modified.
                    return this == DEFAULT_INSTANCE ? new SearchQuery.Filter2.Condition.Predicate.PredicateBuilder() : (new SearchQuery.Filter2.Condition.Predicate.PredicateBuilder()).mergeFrom(this);
                }

                protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return ImageProto.getPredicateFieldAccessorTable().ensureFieldAccessorsInitialized(SearchQuery.Filter2.Condition.Predicate.class, SearchQuery.Filter2.Condition.Predicate.PredicateBuilder.class);
                }

                public final boolean isInitialized() {
                    byte initialized = this.memoizedIsInitialized;
                    if (initialized == 1) {
                        return true;
                    } else if (initialized == 0) {
                        return false;
                    } else {
                        this.memoizedIsInitialized = 1;
                        return true;
                    }
                }

                public boolean equals(Object obj) {
                    if (obj == this) {
                        return true;
                    } else if (!(obj instanceof SearchQuery.Filter2.Condition.Predicate)) {
                        return super.equals(obj);
                    } else {
                        SearchQuery.Filter2.Condition.Predicate other = (SearchQuery.Filter2.Condition.Predicate)obj;
                        if (this.hasOperator() != other.hasOperator()) {
                            return false;
                        } else if (this.hasOperator() && this.operator != other.operator) {
                            return false;
                        } else if (this.hasValue() != other.hasValue()) {
                            return false;
                        } else if (this.hasValue() && !this.getValue().equals(other.getValue())) {
                            return false;
                        } else {
                            return this.unknownFields.equals(other.unknownFields);
                        }
                    }
                }

                public int hashCode() {
                    int hash = this.memoizedHashCode;
                    if (hash != 0) {
                        return hash;
                    } else {
                        hash = 779 + getDescriptor().hashCode();
                        if (this.hasOperator()) {
                            hash = (hash * 37 + 1) * 53 + this.operator;
                        }

                        if (this.hasValue()) {
                            hash = (hash * 37 + 2) * 53 + this.getValue().hashCode();
                        }

                        hash = hash * 29 + this.unknownFields.hashCode();
                        this.memoizedHashCode = hash;
                        return hash;
                    }
                }

                public int getSerializedSize() {
                    int size = this.memoizedSize;
                    if (size != -1) {
                        return size;
                    } else {
                        size = 0;
                        if ((this.bitField0 & 1) != 0) {
                            // Operator costs 1 tag byte plus a 1-byte varint for the numbers 1 to
                            // 5.
                            size += CodedOutputStream.computeEnumSize(1, this.operator);
                        }

                        if ((this.bitField0 & 2) != 0) {
                            // A string costs tag, length prefix and bytes. Value "abc" costs 1 + 1
                            // + 3 = 5 bytes.
                            size += GeneratedMessageV3.computeStringSize(2, this.value);
                        }

                        size += this.unknownFields.getSerializedSize();
                        this.memoizedSize = size;
                        return size;
                    }
                }

                public final UnknownFieldSet getUnknownFields() {
                    return this.unknownFields;
                }

                /**
                 * Fields are written in number order, then unknown fields, in the same order
                 * getSerializedSize counts them.
                 */
                public void writeTo(CodedOutputStream output) throws IOException {
                    if ((this.bitField0 & 1) != 0) {
                        output.writeEnum(1, this.operator);
                    }

                    if ((this.bitField0 & 2) != 0) {
                        GeneratedMessageV3.writeString(output, 2, this.value);
                    }

                    this.unknownFields.writeTo(output);
                }

                public Parser getParserForType() {
                    return PARSER;
                }

                public SearchQuery.Filter2.Condition.Predicate getDefaultInstanceForType() {
                    return DEFAULT_INSTANCE;
                }

                private Predicate() {
                    // Operator default 2 is GREATER_THAN. PredicateBuilder starts from the same
                    // number so that built and parsed defaults agree.
                    this.operator = 2;
                    this.value = "";
                }

                private Predicate(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    this();
                    extensionRegistry.getClass();
                    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                    boolean done = false;

                    try {
                        while(!done) {
                            int tag = input.readTag();
                            ByteString bytes;
                            switch(tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8 is field 1. Numbers outside 1 to 5 go to unknownFields and
                                // leave hasOperator false.
                                case 8:
                                    int rawOperator = input.readEnum();
                                    if (SearchQuery.Filter2.Condition.Predicate.OperatorType.valueOf(rawOperator) == null) {
                                        unknownFields.mergeVarintField(1, rawOperator);
                                    } else {
                                        this.bitField0 |= 1;
                                        this.operator = rawOperator;
                                    }
                                    break;
                                // Tag 18 is field 2. The raw bytes are kept and decoded lazily, so
                                // invalid UTF-8 does not stop the parse.
                                case 18:
                                    bytes = input.readBytes();
                                    this.bitField0 |= 2;
                                    this.value = bytes;
                                    break;
                                default:
                                    if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                        done = true;
                                    }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                    } finally {
                        // No repeated fields here, so only unknown fields need finalizing, even
                        // after a failure.
                        this.unknownFields = unknownFields.build();
                        this.makeExtensionsImmutable();
                    }
                }

                /**
                 * Returns the raw String or ByteString so PredicateBuilder can copy it without
                 * decoding.
                 */
                static Object getValueRef(SearchQuery.Filter2.Condition.Predicate message) {
                    return message.value;
                }

                static void setBitField0(SearchQuery.Filter2.Condition.Predicate message, int bits) {
                    message.bitField0 = bits;
                }

                static void setOperator(SearchQuery.Filter2.Condition.Predicate message, int operator) {
                    message.operator = operator;
                }

                static void setValue(SearchQuery.Filter2.Condition.Predicate message, Object value) {
                    message.value = value;
                }

                /**
                 * Comparison operators numbered 1 to 5. No constant has number 0, so forNumber
                 * returns null for it and the parser treats 0 as unknown.
                 */
                public enum OperatorType implements Internal.EnumLite {
                    EQUALS(1),
                    GREATER_THAN(2),
                    LESS_THAN(3),
                    GREATER_THAN_OR_EQUALS(4),
                    LESS_THAN_OR_EQUALS(5);

                    private static final Internal.EnumLiteMap<OperatorType> VALUE_MAP = new Internal.EnumLiteMap<OperatorType>() {
                        public OperatorType findValueByNumber(int number) {
                            return OperatorType.forNumber(number);
                        }
                    };
                    private static final OperatorType[] VALUES = values();
                    private final int value;

                    OperatorType(int value) {
                        this.value = value;
                    }

                    /**
                     * Only numbers 1 to 5 map to constants. Anything else yields null instead of
                     * an exception.
                     */
                    public static OperatorType forNumber(int number) {
                        switch (number) {
                            case 1:
                                return EQUALS;
                            case 2:
                                return GREATER_THAN;
                            case 3:
                                return LESS_THAN;
                            case 4:
                                return GREATER_THAN_OR_EQUALS;
                            case 5:
                                return LESS_THAN_OR_EQUALS;
                            default:
                                return null;
                        }
                    }

                    public static OperatorType valueOf(int number) {
                        return forNumber(number);
                    }

                    public final int getNumber() {
                        return this.value;
                    }
                }

                /**
                 * Mutable counterpart of Predicate. Bits: 1 = operator, 2 = value. It holds no
                 * nested messages or lists, so there is no copy-on-write state.
                 */
                public static final class PredicateBuilder extends GeneratedMessageV3.Builder<PredicateBuilder> implements MessageOrBuilder {
                    private int bitField0;
                    private int operator;
                    /**
                     * Holds a String or ByteString, copied raw during merges.
                     */
                    private Object value;

                    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                        return ImageProto.getPredicateFieldAccessorTable().ensureFieldAccessorsInitialized(SearchQuery.Filter2.Condition.Predicate.class, SearchQuery.Filter2.Condition.Predicate.PredicateBuilder.class);
                    }

                    private PredicateBuilder() {
                        // Matches Predicate's defaults, so an empty builder builds a message equal
                        // to the default instance.
                        this.operator = 2;
                        this.value = "";
                        this.maybeForceBuilderInitialization();
                    }

                    private PredicateBuilder(GeneratedMessageV3.BuilderParent parent) {
                        super(parent);
                        this.operator = 2;
                        this.value = "";
                        this.maybeForceBuilderInitialization();
                    }

                    private void maybeForceBuilderInitialization() {
                        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        }

                    }

                    public Descriptors.Descriptor getDescriptorForType() {
                        return ImageProto.getPredicateDescriptor();
                    }

                    public SearchQuery.Filter2.Condition.Predicate getDefaultInstanceForType() {
                        return SearchQuery.Filter2.Condition.Predicate.getDefaultInstance();
                    }

                    public SearchQuery.Filter2.Condition.Predicate build() {
                        // Never throws in practice, since Predicate.isInitialized only ever
                        // reports true.
                        SearchQuery.Filter2.Condition.Predicate result = this.buildPartial();
                        if (!result.isInitialized()) {
                            throw AbstractMessage.Builder.newUninitializedMessageException(result);
                        } else {
                            return result;
                        }
                    }

                    public SearchQuery.Filter2.Condition.Predicate buildPartial() {
                        SearchQuery.Filter2.Condition.Predicate result = new SearchQuery.Filter2.Condition.Predicate(this);
                        int fromBits = this.bitField0;
                        int toBits = 0;
                        if ((fromBits & 1) != 0) {
                            toBits |= 1;
                        }

                        // Operator and value are copied unconditionally. Presence rests solely on
                        // toBits, so an unset value still holds the empty-string default.
                        SearchQuery.Filter2.Condition.Predicate.setOperator(result, this.operator);
                        if ((fromBits & 2) != 0) {
                            toBits |= 2;
                        }

                        SearchQuery.Filter2.Condition.Predicate.setValue(result, this.value);
                        SearchQuery.Filter2.Condition.Predicate.setBitField0(result, toBits);
                        // Notifies the superclass so the next edit marks the builder dirty again.
                        this.onBuilt();
                        return result;
                    }

                    public SearchQuery.Filter2.Condition.Predicate.PredicateBuilder clone() {
                        return super.clone();
                    }

                    public SearchQuery.Filter2.Condition.Predicate.PredicateBuilder mergeFrom(SearchQuery.Filter2.Condition.Predicate other) {
                        // The default predicate adds nothing. The check is by identity.
                        if (other == SearchQuery.Filter2.Condition.Predicate.getDefaultInstance()) {
                            return this;
                        } else {
                            if (other.hasOperator()) {
                                // Goes through getOperator, so a number the enum cannot map would
                                // turn into GREATER_THAN here. Parsed and built messages only
                                // store known numbers.
                                this.setOperator(other.getOperator());
                            }

                            if (other.hasValue()) {
                                this.bitField0 |= 2;
                                // Copies the raw reference without decoding, overwriting any value
                                // already set.
                                this.value = SearchQuery.Filter2.Condition.Predicate.getValueRef(other);
                                this.onChanged();
                            }

                            this.mergeUnknownFields(other.unknownFields);
                            this.onChanged();
                            return this;
                        }
                    }

                    /**
                     * Parses the stream into a complete Predicate first. A part read before an
                     * error is still merged before the error propagates.
                     */
                    public SearchQuery.Filter2.Condition.Predicate.PredicateBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                        try {
                            SearchQuery.Filter2.Condition.Predicate parsedMessage = null;

                            try {
                                parsedMessage = (SearchQuery.Filter2.Condition.Predicate)SearchQuery.Filter2.Condition.Predicate.PARSER.parsePartialFrom(input, extensionRegistry);
                            } catch (InvalidProtocolBufferException e) {
                                parsedMessage = (SearchQuery.Filter2.Condition.Predicate)e.getUnfinishedMessage();
                                throw e.unwrapIOException();
                            } finally {
                                if (parsedMessage != null) {
                                    this.mergeFrom(parsedMessage);
                                }

                            }

                            return this;
                        } catch (Throwable t) {
                            throw rethrow(t);
                        }
                    }

                    public SearchQuery.Filter2.Condition.Predicate.PredicateBuilder mergeFrom(Message other) {
                        // Typed merge for Predicate arguments. Other messages use the superclass's
                        // descriptor-based merge.
                        if (other instanceof SearchQuery.Filter2.Condition.Predicate) {
                            return this.mergeFrom((SearchQuery.Filter2.Condition.Predicate)other);
                        } else {
                            super.mergeFrom(other);
                            return this;
                        }
                    }

                    public final boolean isInitialized() {
                        return true;
                    }

                    /**
                     * These overrides only narrow the return type for chaining.
                     */
                    public SearchQuery.Filter2.Condition.Predicate.PredicateBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                        return super.addRepeatedField(field, value);
                    }

                    public final SearchQuery.Filter2.Condition.Predicate.PredicateBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                        return super.mergeUnknownFields(unknownFields);
                    }

                    public SearchQuery.Filter2.Condition.Predicate.PredicateBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                        return super.setField(field, value);
                    }

                    public SearchQuery.Filter2.Condition.Predicate.PredicateBuilder setOperator(OperatorType value) {
                        // Null is rejected because only an enum constant provides a number to
                        // store.
                        if (value == null) {
                            throw new NullPointerException();
                        } else {
                            this.bitField0 |= 1;
                            this.operator = value.getNumber();
                            this.onChanged();
                            return this;
                        }
                    }

                    public final SearchQuery.Filter2.Condition.Predicate.PredicateBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                        return super.setUnknownFields(unknownFields);
                    }

                    // Throws any throwable without declaring it.
                    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
                        // The cast is erased and never checked, so the original throwable, checked
                        // or not, reaches the caller unchanged.
                        throw (T)t;
                    }
                }
            }

            /**
             * Mutable counterpart of Condition. Predicates live either in the plain list or in
             * predicatesBuilder, never both. Bits: 1 = type, 2 = predicate list owned and mutable.
             */
            public static final class ConditionBuilder extends GeneratedMessageV3.Builder<ConditionBuilder> implements MessageOrBuilder {
                private int bitField0;
                private int type;
                /**
                 * It may be a list shared with a built or merged Condition while bit 2 is clear.
                 * ensurePredicatesIsMutable copies it before any change.
                 */
                private List predicates;
                private RepeatedFieldBuilderV3 predicatesBuilder;

                protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return ImageProto.getConditionFieldAccessorTable().ensureFieldAccessorsInitialized(SearchQuery.Filter2.Condition.class, SearchQuery.Filter2.Condition.ConditionBuilder.class);
                }

                private ConditionBuilder() {
                    // Type 0 is AND, the same default Condition uses.
                    this.type = 0;
                    this.predicates = Collections.emptyList();
                    this.maybeForceBuilderInitialization();
                }

                private ConditionBuilder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    this.type = 0;
                    this.predicates = Collections.emptyList();
                    this.maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                    // In forced field-builder mode the repeated field builder is created at once.
                    // Otherwise it is never created in the code here.
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        this.getPredicatesFieldBuilder();
                    }

                }

                public Descriptors.Descriptor getDescriptorForType() {
                    return ImageProto.getConditionDescriptor();
                }

                public SearchQuery.Filter2.Condition getDefaultInstanceForType() {
                    return SearchQuery.Filter2.Condition.getDefaultInstance();
                }

                public SearchQuery.Filter2.Condition build() {
                    // Never throws in practice, because Condition.isInitialized only ever reports
                    // true.
                    SearchQuery.Filter2.Condition result = this.buildPartial();
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(result);
                    } else {
                        return result;
                    }
                }

                public SearchQuery.Filter2.Condition buildPartial() {
                    SearchQuery.Filter2.Condition result = new SearchQuery.Filter2.Condition(this);
                    int fromBits = this.bitField0;
                    int toBits = 0;
                    if ((fromBits & 1) != 0) {
                        toBits |= 1;
                    }

                    // Type is copied unconditionally. Only toBits bit 1 tells the message whether
                    // it was set.
                    SearchQuery.Filter2.Condition.setType(result, this.type);
                    if (this.predicatesBuilder == null) {
                        // Freezes the list and clears ownership bit 2 so the built Condition and
                        // this builder share it. The next edit to the builder copies it first.
                        if ((this.bitField0 & 2) != 0) {
                            this.predicates = Collections.unmodifiableList(this.predicates);
                            this.bitField0 &= -3;
                        }

                        SearchQuery.Filter2.Condition.setPredicates(result, this.predicates);
                    } else {
                        // With a field builder active, the predicate list comes from it.
                        SearchQuery.Filter2.Condition.setPredicates(result, this.predicatesBuilder.build());
                    }

                    SearchQuery.Filter2.Condition.setBitField0(result, toBits);
                    this.onBuilt();
                    return result;
                }

                public SearchQuery.Filter2.Condition.ConditionBuilder clone() {
                    return super.clone();
                }

                public SearchQuery.Filter2.Condition.ConditionBuilder mergeFrom(SearchQuery.Filter2.Condition other) {
                    // The default condition adds nothing. The test is identity only.
                    if (other == SearchQuery.Filter2.Condition.getDefaultInstance()) {
                        return this;
                    } else {
                        if (other.hasType()) {
                            this.setType(other.getType());
                        }

                        if (this.predicatesBuilder == null) {
                            if (!SearchQuery.Filter2.Condition.getPredicates(other).isEmpty()) {
                                // An empty builder adopts other's read-only list without copying.
                                // Otherwise it copies to an owned list and appends, so [P1] merged
                                // with [P2] becomes [P1, P2].
                                if (this.predicates.isEmpty()) {
                                    this.predicates = SearchQuery.Filter2.Condition.getPredicates(other);
                                    this.bitField0 &= -3;
                                } else {
                                    this.ensurePredicatesIsMutable();
                                    this.predicates.addAll(SearchQuery.Filter2.Condition.getPredicates(other));
                                }

                                this.onChanged();
                            }
                        } else if (!SearchQuery.Filter2.Condition.getPredicates(other).isEmpty()) {
                            // An empty field builder is dropped and other's list adopted. In
                            // forced mode a new field builder then wraps it.
                            if (this.predicatesBuilder.isEmpty()) {
                                this.predicatesBuilder.dispose();
                                this.predicatesBuilder = null;
                                this.predicates = SearchQuery.Filter2.Condition.getPredicates(other);
                                this.bitField0 &= -3;
                                this.predicatesBuilder = SearchQuery.alwaysUseFieldBuilders ? this.getPredicatesFieldBuilder() : null;
                            } else {
                                this.predicatesBuilder.addAllMessages(SearchQuery.Filter2.Condition.getPredicates(other));
                            }
                        }

                        this.mergeUnknownFields(other.unknownFields);
                        this.onChanged();
                        return this;
                    }
                }

                /**
                 * Parses a complete Condition from the stream, then merges it. A partial result is
                 * still merged when parsing fails.
                 */
                public SearchQuery.Filter2.Condition.ConditionBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                    try {
                        SearchQuery.Filter2.Condition parsedMessage = null;

                        try {
                            parsedMessage = (SearchQuery.Filter2.Condition)SearchQuery.Filter2.Condition.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            parsedMessage = (SearchQuery.Filter2.Condition)e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        } finally {
                            if (parsedMessage != null) {
                                this.mergeFrom(parsedMessage);
                            }

                        }

                        return this;
                    } catch (Throwable t) {
                        throw rethrow(t);
                    }
                }

                /**
                 * Typed merge for Condition arguments. Other types use the superclass's
                 * descriptor-based merge.
                 */
                public SearchQuery.Filter2.Condition.ConditionBuilder mergeFrom(Message other) {
                    if (other instanceof SearchQuery.Filter2.Condition) {
                        return this.mergeFrom((SearchQuery.Filter2.Condition)other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                public final boolean isInitialized() {
                    return true;
                }

                /**
                 * These overrides only narrow the return type for chaining.
                 */
                public SearchQuery.Filter2.Condition.ConditionBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return super.addRepeatedField(field, value);
                }

                public final SearchQuery.Filter2.Condition.ConditionBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                public SearchQuery.Filter2.Condition.ConditionBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                    return super.setField(field, value);
                }

                public SearchQuery.Filter2.Condition.ConditionBuilder setType(CombinatorType value) {
                    // Null is rejected. A valid constant's number is stored and marked present
                    // with bit 1.
                    if (value == null) {
                        throw new NullPointerException();
                    } else {
                        this.bitField0 |= 1;
                        this.type = value.getNumber();
                        this.onChanged();
                        return this;
                    }
                }

                public final SearchQuery.Filter2.Condition.ConditionBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                private void ensurePredicatesIsMutable() {
                    // Copy-on-write: a list not owned by this builder is copied into a new
                    // ArrayList and bit 2 is set before any change.
                    if ((this.bitField0 & 2) == 0) {
                        this.predicates = new ArrayList(this.predicates);
                        this.bitField0 |= 2;
                    }

                }

                private RepeatedFieldBuilderV3 getPredicatesFieldBuilder() {
                    // Moves the current list and its ownership flag into a repeated-field builder
                    // and nulls the plain list, so only one holder is live.
                    if (this.predicatesBuilder == null) {
                        this.predicatesBuilder = new RepeatedFieldBuilderV3(this.predicates, (this.bitField0 & 2) != 0, this.getParentForChildren(), this.isClean());
                        this.predicates = null;
                    }

                    return this.predicatesBuilder;
                }

                // Throws any throwable without declaring it.
                private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
                    // Erased generic cast: the throwable propagates as-is, and the return type
                    // only makes throw rethrow(t) compile.
                    throw (T)t;
                }
            }
        }

        /**
         * Filter kinds numbered 0 to 3. Filter2 starts with number 3, so an unset type reads as
         * NO_ACTIVE_COLUMN_FILTER.
         */
        public enum FilterType implements Internal.EnumLite {
            VALUE(0),
            CONDITION(1),
            COMBINATION(2),
            NO_ACTIVE_COLUMN_FILTER(3);

            /**
             * Adapts forNumber to the library's EnumLiteMap interface.
             */
            private static final Internal.EnumLiteMap<FilterType> VALUE_MAP = new Internal.EnumLiteMap<FilterType>() {
                public FilterType findValueByNumber(int number) {
                    return FilterType.forNumber(number);
                }
            };
            private static final FilterType[] VALUES = values();
            private final int value;

            FilterType(int value) {
                this.value = value;
            }

            /**
             * Only 0 to 3 map to constants. Anything else yields null, which the parser uses to
             * divert the number into unknown fields.
             */
            public static FilterType forNumber(int number) {
                switch (number) {
                    case 0:
                        return VALUE;
                    case 1:
                        return CONDITION;
                    case 2:
                        return COMBINATION;
                    case 3:
                        return NO_ACTIVE_COLUMN_FILTER;
                    default:
                        return null;
                }
            }

            /**
             * Number-based lookup that delegates to forNumber, returning null instead of throwing
             * for unknown numbers.
             */
            public static FilterType valueOf(int number) {
                return forNumber(number);
            }

            public final int getNumber() {
                return this.value;
            }
        }

        /**
         * Sort orders numbered 0 to 2. The default number 0 is NO_SORT, so an unset sort reads as
         * no sorting.
         */
        public enum SortOrder implements Internal.EnumLite {
            NO_SORT(0),
            ASCENDING(1),
            DESCENDING(2);

            private static final Internal.EnumLiteMap<SortOrder> VALUE_MAP = new Internal.EnumLiteMap<SortOrder>() {
                public SortOrder findValueByNumber(int number) {
                    return SortOrder.forNumber(number);
                }
            };
            private static final SortOrder[] VALUES = values();
            private final int value;

            SortOrder(int value) {
                this.value = value;
            }

            /**
             * Only 0, 1 and 2 map to constants. Any other number yields null, and the parser keeps
             * such numbers in unknown field 6.
             */
            public static SortOrder forNumber(int number) {
                switch (number) {
                    case 0:
                        return NO_SORT;
                    case 1:
                        return ASCENDING;
                    case 2:
                        return DESCENDING;
                    default:
                        return null;
                }
            }

            /**
             * Delegates to forNumber, so callers must handle a null result for unmapped numbers.
             */
            public static SortOrder valueOf(int number) {
                return forNumber(number);
            }

            public final int getNumber() {
                return this.value;
            }
        }
    }
}
