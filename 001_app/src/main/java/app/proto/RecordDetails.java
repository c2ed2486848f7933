/*
 * Holds an immutable record of optional scalar, string, enum and nested fields plus a repeated
 * list, and tracks which optional fields are set in bitField0. Instances come either from the
 * parsing constructor, reached through PARSER, or from Builder, whose buildPartial copies builder
 * state and maps the builder's presence bits onto the message's layout. writeTo and
 * getSerializedSize walk the same set fields in field-number order and must stay in step. equals
 * and hashCode look only at set fields, the list and unknown fields. String fields may hold raw
 * bytes after parsing and are decoded when first read.
 */
package app.proto;

import app.proto.ScanReport3;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class RecordDetails extends e2.u_2
        implements e2.MessageOrBuilder {
    public static e2.Descriptors.Descriptor getDescriptor() {
        return app.proto.ImageProto.getRecordDetailsDescriptor();
    }

    /**
     * Initializes the shared accessor table for both this class and its Builder on first use,
     * before any reflective field access goes through it.
     */
    protected e2.u_2.FieldAccessorTable
            internalGetFieldAccessorTable() {
        return app.proto.ImageProto.getRecordDetailsFieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                        app.proto.RecordDetails.class, app.proto.RecordDetails.Builder.class);
    }

    /**
     * Presence bits: 0x1 name, 0x2 count, 0x4 offset, 0x8 pinned, 0x10 visible, 0x20 score, 0x40
     * archived, 0x80 label, 0x100 note, 0x200 detail, 0x400 status. The repeated items list has no
     * bit, so its presence is its size.
     */
    private int bitField0;
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or the raw ByteString read by the parser. It is volatile so that a
     * String cached by getName is seen by other threads.
     */
    private volatile java.lang.Object name_;

    public boolean hasName() {
        return ((bitField0 & 0x00000001) != 0);
    }

    /**
     * Decodes stored bytes as UTF-8 on each call until a decode succeeds on valid input, and only
     * then caches the String in place of the bytes. Invalid bytes are never replaced, so writeTo
     * still emits the original bytes, and every read decodes them again.
     */
    public String getName() {
        java.lang.Object ref = name_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.ByteString bs =
                    (e2.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                name_ = s;
            }
            return s;
        }
    }

    public static final int COUNT_FIELD_NUMBER = 2;
    private int count_;

    public boolean hasCount() {
        return ((bitField0 & 0x00000002) != 0);
    }

    public int getCount() {
        return count_;
    }

    public static final int OFFSET_FIELD_NUMBER = 3;
    private int offset_;

    public boolean hasOffset() {
        return ((bitField0 & 0x00000004) != 0);
    }

    public int getOffset() {
        return offset_;
    }

    public static final int PINNED_FIELD_NUMBER = 5;
    private boolean pinned_;

    public boolean hasPinned() {
        return ((bitField0 & 0x00000008) != 0);
    }

    public boolean isPinned() {
        return pinned_;
    }

    public static final int VISIBLE_FIELD_NUMBER = 6;
    private boolean visible_;

    public boolean hasVisible() {
        return ((bitField0 & 0x00000010) != 0);
    }

    public boolean isVisible() {
        return visible_;
    }

    public static final int SCORE_FIELD_NUMBER = 7;
    private double score_;

    public boolean hasScore() {
        return ((bitField0 & 0x00000020) != 0);
    }

    public double getScore() {
        return score_;
    }

    public static final int ARCHIVED_FIELD_NUMBER = 8;
    private boolean archived_;

    public boolean hasArchived() {
        return ((bitField0 & 0x00000040) != 0);
    }

    public boolean isArchived() {
        return archived_;
    }

    public static final int LABEL_FIELD_NUMBER = 9;
    private volatile java.lang.Object label_;

    public boolean hasLabel() {
        return ((bitField0 & 0x00000080) != 0);
    }

    /**
     * Uses the same decode rule as getName: the String is cached only when the stored bytes are
     * valid UTF-8.
     */
    public String getLabel() {
        java.lang.Object ref = label_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.ByteString bs =
                    (e2.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                label_ = s;
            }
            return s;
        }
    }

    public static final int NOTE_FIELD_NUMBER = 10;
    private volatile java.lang.Object note_;

    public boolean hasNote() {
        return ((bitField0 & 0x00000100) != 0);
    }

    /**
     * Uses the same decode rule as getName for field 10.
     */
    public String getNote() {
        java.lang.Object ref = note_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.ByteString bs =
                    (e2.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                note_ = s;
            }
            return s;
        }
    }

    public static final int ITEMS_FIELD_NUMBER = 11;
    @SuppressWarnings("serial")
    private java.util.List<ScanReport3> items_;

    /**
     * Returns the internal list directly. The parsing constructor and the plain builder path wrap
     * it as unmodifiable, or leave the shared empty list in place, so callers cannot add to it on
     * those paths.
     */
    public java.util.List<ScanReport3> getItemsList() {
        return items_;
    }

    public int getItemsCount() {
        return items_.size();
    }

    public static final int DETAIL_FIELD_NUMBER = 12;
    private ScanReport3 detail_;

    public boolean hasDetail() {
        return ((bitField0 & 0x00000200) != 0);
    }

    /**
     * Never returns null. An unset detail yields the ScanReport3 default instance, so only
     * hasDetail can tell unset apart from an empty message.
     */
    public ScanReport3 getDetail() {
        return detail_ == null ? ScanReport3.getDefaultInstance() : detail_;
    }

    public static final int STATUS_FIELD_NUMBER = 13;
    private int status_;

    public boolean hasStatus() {
        return ((bitField0 & 0x00000400) != 0);
    }

    /**
     * Maps the stored number back to an ImageMode. A number that forNumber does not recognize
     * yields NOT_STARTED instead of null.
     */
    public app.proto.ImageMode getStatus() {
        app.proto.ImageMode result = app.proto.ImageMode.forNumber(status_);
        return result == null ? app.proto.ImageMode.NOT_STARTED : result;
    }

    /**
     * Caches the result of isInitialized: -1 means not yet computed, 0 means false and 1 means
     * true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field here has a required check, so the first call records true and every later call
        // returns the cached value.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes the set fields in ascending field number, writes each list element as its own
     * field-11 entry, and appends the unknown fields last. Its output length must match
     * getSerializedSize exactly.
     */
    @Override
    public void writeTo(e2.CodedOutputStream output)
            throws java.io.IOException {
        if (((bitField0 & 0x00000001) != 0)) {
            e2.u_2.writeString(output, 1, name_);
        }
        if (((bitField0 & 0x00000002) != 0)) {
            // writeInt32 sign-extends negative values, so a negative count or offset takes ten
            // bytes on the wire.
            output.writeInt32(2, count_);
        }
        if (((bitField0 & 0x00000004) != 0)) {
            output.writeInt32(3, offset_);
        }
        if (((bitField0 & 0x00000008) != 0)) {
            output.writeBool(5, pinned_);
        }
        if (((bitField0 & 0x00000010) != 0)) {
            output.writeBool(6, visible_);
        }
        if (((bitField0 & 0x00000020) != 0)) {
            output.writeDouble(7, score_);
        }
        if (((bitField0 & 0x00000040) != 0)) {
            output.writeBool(8, archived_);
        }
        if (((bitField0 & 0x00000080) != 0)) {
            e2.u_2.writeString(output, 9, label_);
        }
        if (((bitField0 & 0x00000100) != 0)) {
            e2.u_2.writeString(output, 10, note_);
        }
        for (int i = 0; i < items_.size(); i++) {
            output.writeMessage(11, items_.get(i));
        }
        if (((bitField0 & 0x00000200) != 0)) {
            output.writeMessage(12, getDetail());
        }
        if (((bitField0 & 0x00000400) != 0)) {
            // Writes the raw stored number. It is not looked up through getStatus, so the bytes
            // stay the same as what was set.
            output.writeEnum(13, status_);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * A memoized value of -1 means the size has not been computed yet. Each branch must mirror
     * writeTo, because any enclosing message writes this size as the length prefix before the
     * bytes that writeTo produces.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) != 0)) {
            size += e2.u_2.computeStringSize(1, name_);
        }
        if (((bitField0 & 0x00000002) != 0)) {
            size += e2.CodedOutputStream
                    .computeInt32Size(2, count_);
        }
        if (((bitField0 & 0x00000004) != 0)) {
            size += e2.CodedOutputStream
                    .computeInt32Size(3, offset_);
        }
        if (((bitField0 & 0x00000008) != 0)) {
            size += e2.CodedOutputStream
                    .computeBoolSize(5, pinned_);
        }
        if (((bitField0 & 0x00000010) != 0)) {
            size += e2.CodedOutputStream
                    .computeBoolSize(6, visible_);
        }
        if (((bitField0 & 0x00000020) != 0)) {
            size += e2.CodedOutputStream
                    .computeDoubleSize(7, score_);
        }
        if (((bitField0 & 0x00000040) != 0)) {
            size += e2.CodedOutputStream
                    .computeBoolSize(8, archived_);
        }
        if (((bitField0 & 0x00000080) != 0)) {
            size += e2.u_2.computeStringSize(9, label_);
        }
        if (((bitField0 & 0x00000100) != 0)) {
            size += e2.u_2.computeStringSize(10, note_);
        }
        for (int i = 0; i < items_.size(); i++) {
            size += e2.CodedOutputStream
                    .computeMessageSize(11, items_.get(i));
        }
        if (((bitField0 & 0x00000200) != 0)) {
            size += e2.CodedOutputStream
                    .computeMessageSize(12, getDetail());
        }
        if (((bitField0 & 0x00000400) != 0)) {
            size += e2.CodedOutputStream
                    .computeEnumSize(13, status_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Another type falls through to the superclass comparison. For the same type, the presence of
     * each field must match before its values are compared, so a field set to its default is not
     * equal to the same field left unset.
     */
    @Override
    public boolean equals(final java.lang.Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof app.proto.RecordDetails)) {
            return super.equals(obj);
        }
        app.proto.RecordDetails other = (app.proto.RecordDetails) obj;

        if (hasName() != other.hasName()) return false;
        if (hasName()) {
            if (!getName()
                    .equals(other.getName())) return false;
        }
        if (hasCount() != other.hasCount()) return false;
        if (hasCount()) {
            if (getCount()
                    != other.getCount()) return false;
        }
        if (hasOffset() != other.hasOffset()) return false;
        if (hasOffset()) {
            if (getOffset()
                    != other.getOffset()) return false;
        }
        if (hasPinned() != other.hasPinned()) return false;
        if (hasPinned()) {
            if (isPinned()
                    != other.isPinned()) return false;
        }
        if (hasVisible() != other.hasVisible()) return false;
        if (hasVisible()) {
            if (isVisible()
                    != other.isVisible()) return false;
        }
        if (hasScore() != other.hasScore()) return false;
        if (hasScore()) {
            // Comparing bit patterns makes NaN equal to NaN and makes 0.0 differ from -0.0, which
            // keeps equals consistent with hashCode.
            if (java.lang.Double.doubleToLongBits(getScore())
                    != java.lang.Double.doubleToLongBits(other.getScore()))
                return false;
        }
        if (hasArchived() != other.hasArchived()) return false;
        if (hasArchived()) {
            if (isArchived()
                    != other.isArchived()) return false;
        }
        if (hasLabel() != other.hasLabel()) return false;
        if (hasLabel()) {
            if (!getLabel()
                    .equals(other.getLabel())) return false;
        }
        if (hasNote() != other.hasNote()) return false;
        if (hasNote()) {
            if (!getNote()
                    .equals(other.getNote())) return false;
        }
        // The list has no presence bit, so it is always compared, and two empty lists are equal.
        if (!getItemsList()
                .equals(other.getItemsList())) return false;
        if (hasDetail() != other.hasDetail()) return false;
        if (hasDetail()) {
            if (!getDetail()
                    .equals(other.getDetail())) return false;
        }
        if (hasStatus() != other.hasStatus()) return false;
        if (hasStatus()) {
            if (status_ != other.status_) return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    /**
     * A memoized value of 0 means not yet computed, so a hash that really comes out as 0 is
     * computed again on every call. Starting from 41 and the descriptor hash h, each set field
     * folds in as 37*h+fieldNumber and then 53*that+value. For example, count=5 turns h into
     * 53*(37*h+2)+5.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasName()) {
            hash = (37 * hash) + NAME_FIELD_NUMBER;
            hash = (53 * hash) + getName().hashCode();
        }
        if (hasCount()) {
            hash = (37 * hash) + COUNT_FIELD_NUMBER;
            hash = (53 * hash) + getCount();
        }
        if (hasOffset()) {
            hash = (37 * hash) + OFFSET_FIELD_NUMBER;
            hash = (53 * hash) + getOffset();
        }
        if (hasPinned()) {
            hash = (37 * hash) + PINNED_FIELD_NUMBER;
            hash = (53 * hash) + e2.Internal.hashBoolean(
                    isPinned());
        }
        if (hasVisible()) {
            hash = (37 * hash) + VISIBLE_FIELD_NUMBER;
            hash = (53 * hash) + e2.Internal.hashBoolean(
                    isVisible());
        }
        if (hasScore()) {
            hash = (37 * hash) + SCORE_FIELD_NUMBER;
            hash = (53 * hash) + e2.Internal.hashLong(
                    java.lang.Double.doubleToLongBits(getScore()));
        }
        if (hasArchived()) {
            hash = (37 * hash) + ARCHIVED_FIELD_NUMBER;
            hash = (53 * hash) + e2.Internal.hashBoolean(
                    isArchived());
        }
        if (hasLabel()) {
            hash = (37 * hash) + LABEL_FIELD_NUMBER;
            hash = (53 * hash) + getLabel().hashCode();
        }
        if (hasNote()) {
            hash = (37 * hash) + NOTE_FIELD_NUMBER;
            hash = (53 * hash) + getNote().hashCode();
        }
        // Only a non-empty list is mixed in, which matches equals, where all empty lists are
        // equal.
        if (getItemsCount() > 0) {
            hash = (37 * hash) + ITEMS_FIELD_NUMBER;
            hash = (53 * hash) + getItemsList().hashCode();
        }
        if (hasDetail()) {
            hash = (37 * hash) + DETAIL_FIELD_NUMBER;
            hash = (53 * hash) + getDetail().hashCode();
        }
        if (hasStatus()) {
            hash = (37 * hash) + STATUS_FIELD_NUMBER;
            hash = (53 * hash) + status_;
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Delegates to the parsing constructor. As a partial parse it performs no initialization check
     * after reading.
     */
    public static final e2.Parser<RecordDetails> PARSER =
            new e2.AbstractParser<RecordDetails>() {
                @Override
                public RecordDetails parsePartialFrom(
                        e2.CodedInputStream input,
                        e2.ExtensionRegistryLite extensionRegistry)
                        throws e2.InvalidProtocolBufferException {
                    return new RecordDetails(input, extensionRegistry);
                }
            };

    @Override
    public e2.Parser<RecordDetails> getParserForType() {
        return PARSER;
    }

    @Override
    public final e2.UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public app.proto.RecordDetails getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance takes the branch that skips merging, so this returns a
        // fresh empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and copies only the fields that are set on prototype.
     */
    public static Builder newBuilder(app.proto.RecordDetails prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing set, so it skips the merge step.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart with its own bitField0 layout. 0x1 to 0x100 match the message, but 0x200
     * means items_ is a private mutable ArrayList, 0x400 marks detail as set and 0x800 marks
     * status as set. Once itemsBuilder_ or detailBuilder_ exists, that object holds the value and
     * items_ or detail_ is null.
     */
    public static final class Builder extends
            e2.u_2.Builder<Builder>
            implements e2.MessageOrBuilder {
        @Override
        protected e2.u_2.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return app.proto.ImageProto.getRecordDetailsFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            app.proto.RecordDetails.class, app.proto.RecordDetails.Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When the alwaysUseFieldBuilders flag is on, creates both nested builders at once, which
         * moves items_ and detail_ into them.
         */
        private void maybeForceBuilderInitialization() {
            if (e2.u_2
                    .alwaysUseFieldBuilders) {
                getItemsFieldBuilder();
                getDetailFieldBuilder();
            }
        }

        @Override
        public e2.Descriptors.Descriptor
        getDescriptorForType() {
            return app.proto.ImageProto.getRecordDetailsDescriptor();
        }

        @Override
        public app.proto.RecordDetails getDefaultInstanceForType() {
            return app.proto.RecordDetails.getDefaultInstance();
        }

        /**
         * The message's isInitialized, as shown, always ends up true, so this returns the same
         * result as buildPartial.
         */
        @Override
        public app.proto.RecordDetails build() {
            app.proto.RecordDetails result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies the repeated list first, then the other fields, and then calls onBuilt.
         */
        @Override
        public app.proto.RecordDetails buildPartial() {
            app.proto.RecordDetails result = new app.proto.RecordDetails(this);
            buildPartialRepeatedFields(result);
            buildPartial0(result);
            onBuilt();
            return result;
        }

        /**
         * Freezes items_ and clears the mutable bit before handing the list to result. The builder
         * and the message then share one list, and the next edit in the builder must copy it
         * through ensureItemsIsMutable rather than change the built message.
         */
        private void buildPartialRepeatedFields(app.proto.RecordDetails result) {
            if (itemsBuilder_ == null) {
                if (((bitField0 & 0x00000200) != 0)) {
                    items_ = java.util.Collections.unmodifiableList(items_);
                    bitField0 = (bitField0 & ~0x00000200);
                }
                result.items_ = items_;
            } else {
                result.items_ = itemsBuilder_.build();
            }
        }

        /**
         * Copies fields and translates presence bits. name_, visible_, label_, note_ and status_
         * are copied even when unset, because their builder defaults match the message's no-arg
         * defaults. The other fields are copied only when their bit is set.
         */
        private void buildPartial0(app.proto.RecordDetails result) {
            int from_bitField0 = bitField0;
            int to_bitField0 = 0;
            if (((from_bitField0 & 0x00000001) != 0)) {
                to_bitField0 |= 0x00000001;
            }
            result.name_ = name_;
            if (((from_bitField0 & 0x00000002) != 0)) {
                result.count_ = count_;
                to_bitField0 |= 0x00000002;
            }
            if (((from_bitField0 & 0x00000004) != 0)) {
                result.offset_ = offset_;
                to_bitField0 |= 0x00000004;
            }
            if (((from_bitField0 & 0x00000008) != 0)) {
                result.pinned_ = pinned_;
                to_bitField0 |= 0x00000008;
            }
            if (((from_bitField0 & 0x00000010) != 0)) {
                to_bitField0 |= 0x00000010;
            }
            result.visible_ = visible_;
            if (((from_bitField0 & 0x00000020) != 0)) {
                result.score_ = score_;
                to_bitField0 |= 0x00000020;
            }
            if (((from_bitField0 & 0x00000040) != 0)) {
                result.archived_ = archived_;
                to_bitField0 |= 0x00000040;
            }
            if (((from_bitField0 & 0x00000080) != 0)) {
                to_bitField0 |= 0x00000080;
            }
            result.label_ = label_;
            if (((from_bitField0 & 0x00000100) != 0)) {
                to_bitField0 |= 0x00000100;
            }
            result.note_ = note_;
            // The builder's detail bit 0x400 becomes the message's 0x200, because the builder uses
            // 0x200 for list mutability.
            if (((from_bitField0 & 0x00000400) != 0)) {
                if (detailBuilder_ == null) {
                    result.detail_ = detail_;
                } else {
                    result.detail_ = (ScanReport3) detailBuilder_.build();
                }
                to_bitField0 |= 0x00000200;
            }
            // The builder's status bit 0x800 becomes the message's 0x400.
            if (((from_bitField0 & 0x00000800) != 0)) {
                to_bitField0 |= 0x00000400;
            }
            result.status_ = status_;
            // ORs the translated bits into result rather than assigning them. result comes from
            // the builder constructor, which sets no bits.
            result.bitField0 |= to_bitField0;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder h(
                e2.Descriptors.FieldDescriptor field,
                Object value) {
            return super.T(field, value);
        }

        @Override
        public Builder b(
                e2.Descriptors.FieldDescriptor field,
                Object value) {
            return super.g0(field, value);
        }

        @Override
        public Builder mergeFrom(e2.Message other) {
            // A message of the same type takes the typed field-by-field merge. Any other message
            // goes to the superclass's generic merge.
            if (other instanceof app.proto.RecordDetails) {
                return mergeFrom((app.proto.RecordDetails) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Overwrites each field that is set in other and keeps the rest. String fields copy the
         * stored object, String or ByteString, without decoding it. Scalars go through their
         * setters, which set the presence bits. detail is merged rather than replaced, and unknown
         * fields are combined.
         */
        public Builder mergeFrom(app.proto.RecordDetails other) {
            if (other == app.proto.RecordDetails.getDefaultInstance()) return this;
            if (other.hasName()) {
                name_ = other.name_;
                bitField0 |= 0x00000001;
                onChanged();
            }
            if (other.hasCount()) {
                setCount(other.getCount());
            }
            if (other.hasOffset()) {
                setOffset(other.getOffset());
            }
            if (other.hasPinned()) {
                setPinned(other.isPinned());
            }
            if (other.hasVisible()) {
                setVisible(other.isVisible());
            }
            if (other.hasScore()) {
                setScore(other.getScore());
            }
            if (other.hasArchived()) {
                setArchived(other.isArchived());
            }
            if (other.hasLabel()) {
                label_ = other.label_;
                bitField0 |= 0x00000080;
                onChanged();
            }
            if (other.hasNote()) {
                note_ = other.note_;
                bitField0 |= 0x00000100;
                onChanged();
            }
            if (itemsBuilder_ == null) {
                if (!other.items_.isEmpty()) {
                    // If this builder has no items, it shares other's list and clears the mutable
                    // bit, so a later add copies the list first rather than writing into other's
                    // list.
                    if (items_.isEmpty()) {
                        items_ = other.items_;
                        bitField0 = (bitField0 & ~0x00000200);
                    } else {
                        ensureItemsIsMutable();
                        items_.addAll(other.items_);
                    }
                    onChanged();
                }
            } else {
                if (!other.items_.isEmpty()) {
                    // An empty nested list builder is discarded in favour of sharing other's list,
                    // and it is recreated only when the alwaysUseFieldBuilders flag requires it.
                    if (itemsBuilder_.isEmpty()) {
                        itemsBuilder_.dispose();
                        itemsBuilder_ = null;
                        items_ = other.items_;
                        bitField0 = (bitField0 & ~0x00000200);
                        itemsBuilder_ =
                                e2.u_2.alwaysUseFieldBuilders ?
                                        getItemsFieldBuilder() : null;
                    } else {
                        itemsBuilder_.addAllMessages(other.items_);
                    }
                }
            }
            if (other.hasDetail()) {
                mergeDetail(other.getDetail());
            }
            if (other.hasStatus()) {
                // Goes through getStatus, so other's stored number is passed as its ImageMode,
                // with an unrecognized number becoming NOT_STARTED.
                setStatus(other.getStatus());
            }
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * If parsing fails partway, the finally block still merges the fields read before the
         * failure. unwrapIOException then rethrows the underlying IOException when there is one.
         */
        @Override
        public Builder mergeFrom(
                e2.CodedInputStream input,
                e2.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            app.proto.RecordDetails parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (e2.InvalidProtocolBufferException e) {
                parsedMessage = (app.proto.RecordDetails) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private int bitField0;

        /**
         * The empty-string defaults here and for label_ and note_ match the message constructor,
         * which is what lets buildPartial0 copy these fields even when their bits are unset.
         */
        private Object name_ = "";

        private int count_;

        public Builder setCount(int value) {

            count_ = value;
            bitField0 |= 0x00000002;
            onChanged();
            return this;
        }

        private int offset_;

        public Builder setOffset(int value) {

            offset_ = value;
            bitField0 |= 0x00000004;
            onChanged();
            return this;
        }

        private boolean pinned_;

        public Builder setPinned(boolean value) {

            pinned_ = value;
            bitField0 |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * Defaults to true, which mirrors the message's no-arg constructor, so an unset visible
         * still builds as true.
         */
        private boolean visible_ = true;

        public Builder setVisible(boolean value) {

            visible_ = value;
            bitField0 |= 0x00000010;
            onChanged();
            return this;
        }

        private double score_;

        public Builder setScore(double value) {

            score_ = value;
            bitField0 |= 0x00000020;
            onChanged();
            return this;
        }

        private boolean archived_;

        public Builder setArchived(boolean value) {

            archived_ = value;
            bitField0 |= 0x00000040;
            onChanged();
            return this;
        }

        private Object label_ = "";

        private Object note_ = "";

        private java.util.List<ScanReport3> items_ =
                java.util.Collections.emptyList();

        /**
         * Copy-on-write step. After mergeFrom has shared another message's list, the bit is clear,
         * so the first edit copies the list into a new ArrayList and sets 0x200. Later edits then
         * change only the copy.
         */
        private void ensureItemsIsMutable() {
            if (!((bitField0 & 0x00000200) != 0)) {
                items_ = new java.util.ArrayList<ScanReport3>(items_);
                bitField0 |= 0x00000200;
            }
        }

        private e2.T_2 itemsBuilder_;

        /**
         * Creates the nested list builder lazily, hands it items_ along with whether that list is
         * already privately mutable, and then nulls items_, so later access must go through
         * itemsBuilder_.
         */
        private e2.T_2
        getItemsFieldBuilder() {
            if (itemsBuilder_ == null) {
                itemsBuilder_ = new e2.T_2(
                        items_,
                        ((bitField0 & 0x00000200) != 0),
                        getParentForChildren(),
                        isClean()
                );
                items_ = null;
            }
            return itemsBuilder_;
        }

        private ScanReport3 detail_;
        private e2.V_2 detailBuilder_;

        /**
         * Reads from detailBuilder_ once it exists. Otherwise it returns detail_, or the default
         * instance when detail_ is null.
         */
        public ScanReport3 getDetail() {
            if (detailBuilder_ == null) {
                return detail_ == null ? ScanReport3.getDefaultInstance() : detail_;
            } else {
                return (ScanReport3) detailBuilder_.getMessage();
            }
        }

        /**
         * If a non-default detail is already set, combines value into it through ScanReport3's
         * builder. Otherwise it adopts value as it is. When detailBuilder_ exists, the merge
         * happens there instead.
         */
        public Builder mergeDetail(ScanReport3 value) {
            if (detailBuilder_ == null) {
                if (((bitField0 & 0x00000400) != 0) &&
                        detail_ != null &&
                        detail_ != ScanReport3.getDefaultInstance()) {
                    detail_ = ScanReport3.newBuilder(detail_).mergeFrom(value).buildPartial();
                } else {
                    detail_ = value;
                }
                onChanged();
            } else {
                detailBuilder_.mergeFrom(value);
            }
            // Marks detail as set in both branches, so even merging a default instance makes
            // hasDetail true after build.
            bitField0 |= 0x00000400;
            return this;
        }

        /**
         * Seeds the nested builder with the current detail, or the default instance, and then
         * nulls detail_, so getDetail reads through the builder from then on.
         */
        private e2.V_2
        getDetailFieldBuilder() {
            if (detailBuilder_ == null) {
                detailBuilder_ = new e2.V_2(
                        getDetail(),
                        getParentForChildren(),
                        isClean()
                );
                detail_ = null;
            }
            return detailBuilder_;
        }

        /**
         * Matches the message constructor's default, so an unset status builds with the same
         * stored number.
         */
        private int status_ = 3;

        /**
         * Rejects null with NullPointerException and stores only the number, so a later getStatus
         * maps it back through forNumber.
         */
        public Builder setStatus(app.proto.ImageMode value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000800;
            status_ = value.getNumber();
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final e2.UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final e2.UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }

    /**
     * Shared empty instance, built by the no-arg constructor during static initialization.
     * newBuilder and getDefaultInstanceForType return it or build from it.
     */
    private static final app.proto.RecordDetails DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new app.proto.RecordDetails();
    }

    public static app.proto.RecordDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Creates a message whose fields are then filled in by the builder's buildPartial methods.
     */
    private RecordDetails(e2.u_2.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets only the defaults that differ from Java's zero values. Numeric and most boolean fields
     * stay 0 or false, and bitField0 stays 0, so no field reports as present.
     */
    private RecordDetails() {
        name_ = "";
        visible_ = true;
        label_ = "";
        note_ = "";
        items_ =
                java.util.Collections.emptyList();
        status_ = 3;
    }

    /**
     * Reads tags until it reaches tag 0 or an end-group tag. Each tag is fieldNumber<<3 |
     * wireType: for example 10 = 1<<3|2 is the length-delimited name, 57 = 7<<3|1 is the 64-bit
     * score and 104 = 13<<3|0 is the varint status. A repeated scalar field keeps its last value.
     */
    private RecordDetails(
            e2.CodedInputStream input,
            e2.ExtensionRegistryLite extensionRegistry)
            throws e2.InvalidProtocolBufferException {
        this();
        // The registry is dereferenced when nested messages are read, so null is rejected before
        // any input is consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Records whether items_ has been replaced by a fresh ArrayList, because the constructor's
        // default empty list cannot be added to.
        int mutable_bitField0 = 0;
        e2.UnknownFieldSet.Builder unknownFields =
                e2.UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // Keeps the raw bytes, and getName validates and decodes them later.
                        e2.ByteString bs = input.readBytes();
                        bitField0 |= 0x00000001;
                        name_ = bs;
                        break;
                    }
                    case 16: {
                        bitField0 |= 0x00000002;
                        count_ = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField0 |= 0x00000004;
                        offset_ = input.readInt32();
                        break;
                    }
                    case 40: {
                        bitField0 |= 0x00000008;
                        pinned_ = input.readBool();
                        break;
                    }
                    case 48: {
                        bitField0 |= 0x00000010;
                        visible_ = input.readBool();
                        break;
                    }
                    case 57: {
                        bitField0 |= 0x00000020;
                        score_ = input.readDouble();
                        break;
                    }
                    case 64: {
                        bitField0 |= 0x00000040;
                        archived_ = input.readBool();
                        break;
                    }
                    case 74: {
                        e2.ByteString bs = input.readBytes();
                        bitField0 |= 0x00000080;
                        label_ = bs;
                        break;
                    }
                    case 82: {
                        e2.ByteString bs = input.readBytes();
                        bitField0 |= 0x00000100;
                        note_ = bs;
                        break;
                    }
                    case 90: {
                        // Allocates the list on the first field-11 entry, so a message with no
                        // items keeps the shared empty list.
                        if (!((mutable_bitField0 & 0x00000200) != 0)) {
                            items_ = new ArrayList<ScanReport3>();
                            mutable_bitField0 |= 0x00000200;
                        }
                        items_.add(
                                input.readMessage(ScanReport3.PARSER, extensionRegistry));
                        break;
                    }
                    case 98: {
                        ScanReport3.Builder subBuilder = null;
                        // If field 12 appears more than once, the new occurrence is merged into
                        // the earlier one rather than replacing it.
                        if (((bitField0 & 0x00000200) != 0)) {
                            subBuilder = detail_.toBuilder();
                        }
                        detail_ = input.readMessage(ScanReport3.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(detail_);
                            detail_ = subBuilder.buildPartial();
                        }
                        bitField0 |= 0x00000200;
                        break;
                    }
                    case 104: {
                        int rawValue = input.readEnum();
                        app.proto.ImageMode value = app.proto.ImageMode.forNumber(rawValue);
                        if (value == null) {
                            // unrecognised enum numbers are kept as unknown fields
                            unknownFields.mergeVarintField(13, rawValue);
                        } else {
                            // Only a recognized number sets the presence bit, so an unrecognized
                            // one leaves hasStatus false and status_ at its default.
                            bitField0 |= 0x00000400;
                            status_ = rawValue;
                        }
                        break;
                    }
                    default: {
                        // Keeps unrecognized fields in unknownFields so that writeTo can emit them
                        // again. A false result means an end-group tag was read, which ends this
                        // message.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (e2.InvalidProtocolBufferException e) {
            // Attaches the partly filled message to each failure so that Builder.mergeFrom can
            // still merge what was read. Other exception types are first converted to
            // InvalidProtocolBufferException.
            throw e.setUnfinishedMessage(this);
        } catch (e2.UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new e2.InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, freezing the list and fixing unknownFields, so
            // even a partially parsed message matches what a successful build produces.
            if (((mutable_bitField0 & 0x00000200) != 0)) {
                items_ = Collections.unmodifiableList(items_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
}
