/*
 * Holds an immutable settings record of two floats, an on/off flag, a nested Detail message and
 * five string lists, and converts it to and from the protocol-buffer wire format. Parsing goes
 * through PARSER into the stream constructor, which fills the fields directly and then freezes the
 * lists. Building goes through Builder, whose buildPartial hands its values and lists to a new
 * instance. Presence of the singular fields is tracked in bitField0_, and the serialized size and
 * hash are memoized once computed. Because the lists are shared between builders and built
 * messages, every write to a builder list must first pass its ensure...IsMutable method.
 */
package app.proto;

import java.io.IOException;
import e2.AbstractParser;
import e2.ByteString;
import e2.CodedInputStream;
import e2.CodedOutputStream;
import e2.Descriptors;
import e2.ExtensionRegistryLite;
import e2.GeneratedMessageV3;
import e2.Internal;
import e2.InvalidProtocolBufferException;
import e2.LazyStringArrayList;
import e2.LazyStringList;
import e2.Message;
import e2.MessageOrBuilder;
import e2.Parser;
import e2.ProtocolStringList;
import e2.SingleFieldBuilderV3;
import e2.UnknownFieldSet;
import e2.UninitializedMessageException;

public final class Settings4 extends GeneratedMessageV3
implements MessageOrBuilder {


public static Settings4 getDefaultInstance() {
return DEFAULT_INSTANCE;
}

@Override
public Settings4 getDefaultInstanceForType() {
return DEFAULT_INSTANCE;
}


public static final Descriptors.Descriptor
getDescriptor() {
return ImageProto.getSettings4Descriptor();
}


@Override
protected GeneratedMessageV3.FieldAccessorTable
internalGetFieldAccessorTable() {
return ImageProto.getSettings4FieldAccessorTable()
.ensureFieldAccessorsInitialized(
Settings4.class, Settings4.Builder.class);
}

@Override
public final UnknownFieldSet getUnknownFields() {
return this.unknownFields;
}

/**
 * Presence bits for the message: 0x1 rate, 0x2 scale, 0x4 detail, 0x8 enabled. The builder uses a
 * different layout, so buildPartial translates between them.
 */
private int bitField0_;
@SuppressWarnings("serial")
private LazyStringList ratings;
@SuppressWarnings("serial")
private LazyStringList names;
@SuppressWarnings("serial")
private LazyStringList values;
private float rate;
private float scale;
private Detail detail;
@SuppressWarnings("serial")
private LazyStringList weights;
private boolean enabled;
@SuppressWarnings("serial")
private LazyStringList notes;

public int getRatingsCount() {
return ratings.size();
}

public ProtocolStringList getRatingsList() {
return ratings;
}

public int getNamesCount() {
return names.size();
}

public ProtocolStringList getNamesList() {
return names;
}

public int getValuesCount() {
return values.size();
}

public ProtocolStringList getValuesList() {
return values;
}


public boolean hasRate() {
return ((bitField0_ & 0x00000001) != 0);
}

public float getRate() {
return rate;
}

public boolean hasScale() {
return ((bitField0_ & 0x00000002) != 0);
}

public float getScale() {
return scale;
}

public boolean hasDetail() {
return ((bitField0_ & 0x00000004) != 0);
}
/**
 * An unset detail reads as Detail's default instance rather than null, so callers can chain
 * getters without a null check; use hasDetail to tell unset from default.
 */
public Detail getDetail() {
return detail == null ? Detail.getDefaultInstance() : detail;
}

public int getWeightsCount() {
return weights.size();
}

public ProtocolStringList getWeightsList() {
return weights;
}

public boolean hasEnabled() {
return ((bitField0_ & 0x00000008) != 0);
}

public boolean getEnabled() {
return enabled;
}

public int getNotesCount() {
return notes.size();
}

public ProtocolStringList getNotesList() {
return notes;
}

private byte memoizedIsInitialized = -1;
/**
 * No field is checked here, so the first call stores 1 and every later call returns true from the
 * cached byte.
 */
@Override
public final boolean isInitialized() {
byte isInitialized = memoizedIsInitialized;
if (isInitialized == 1) return true;
if (isInitialized == 0) return false;

memoizedIsInitialized = 1;
return true;
}

/**
 * Fields are written in ascending field-number order (1, 2, 5, 6, 7, 9, 10, 11, 12), followed by
 * any unknown fields kept from parsing. A singular field is written only when its presence bit is
 * set, so a rate explicitly set to 0.0 is still emitted.
 */
@Override
public void writeTo(CodedOutputStream output)
throws IOException {
if (((bitField0_ & 0x00000001) != 0)) {
output.writeFloat(1, rate);
}
if (((bitField0_ & 0x00000002) != 0)) {
output.writeFloat(2, scale);
}
if (((bitField0_ & 0x00000004) != 0)) {
output.writeMessage(5, getDetail());
}
// Each list element is written as its own length-delimited record with the same field number;
// getRaw passes the stored form without forcing a String conversion.
for (int i = 0; i < ratings.size(); i++) {
GeneratedMessageV3.writeString(output, 6, ratings.getRaw(i));
}
for (int i = 0; i < names.size(); i++) {
GeneratedMessageV3.writeString(output, 7, names.getRaw(i));
}
for (int i = 0; i < values.size(); i++) {
GeneratedMessageV3.writeString(output, 9, values.getRaw(i));
}
if (((bitField0_ & 0x00000008) != 0)) {
output.writeBool(10, enabled);
}
for (int i = 0; i < weights.size(); i++) {
GeneratedMessageV3.writeString(output, 11, weights.getRaw(i));
}
for (int i = 0; i < notes.size(); i++) {
GeneratedMessageV3.writeString(output, 12, notes.getRaw(i));
}
unknownFields.writeTo(output);
}

@Override
public int getSerializedSize() {
// memoizedSize is -1 until the first call; the cached value is valid because the message cannot
// change after it is built.
int size = memoizedSize;
if (size != -1) return size;

size = 0;
if (((bitField0_ & 0x00000001) != 0)) {
size += CodedOutputStream
.computeFloatSize(1, rate);
}
if (((bitField0_ & 0x00000002) != 0)) {
size += CodedOutputStream
.computeFloatSize(2, scale);
}
if (((bitField0_ & 0x00000004) != 0)) {
size += CodedOutputStream
.computeMessageSize(5, getDetail());
}
{
int dataSize = 0;
for (int i = 0; i < ratings.size(); i++) {
dataSize += computeStringSizeNoTag(ratings.getRaw(i));
}
size += dataSize;
// Every string field number here is below 16, so each element's tag takes one byte. For example,
// ratings ["ab"] costs 1 (length) + 2 (bytes) + 1 (tag) = 4 bytes.
size += 1 * getRatingsList().size();
}
{
int dataSize = 0;
for (int i = 0; i < names.size(); i++) {
dataSize += computeStringSizeNoTag(names.getRaw(i));
}
size += dataSize;
size += 1 * getNamesList().size();
}
{
int dataSize = 0;
for (int i = 0; i < values.size(); i++) {
dataSize += computeStringSizeNoTag(values.getRaw(i));
}
size += dataSize;
size += 1 * getValuesList().size();
}
if (((bitField0_ & 0x00000008) != 0)) {
size += CodedOutputStream
.computeBoolSize(10, enabled);
}
{
int dataSize = 0;
for (int i = 0; i < weights.size(); i++) {
dataSize += computeStringSizeNoTag(weights.getRaw(i));
}
size += dataSize;
size += 1 * getWeightsList().size();
}
{
int dataSize = 0;
for (int i = 0; i < notes.size(); i++) {
dataSize += computeStringSizeNoTag(notes.getRaw(i));
}
size += dataSize;
size += 1 * getNotesList().size();
}
size += unknownFields.getSerializedSize();
memoizedSize = size;
return size;
}

/**
 * Two messages are equal only if they agree on which singular fields are present, not just on
 * their values, and their list contents and unknown fields also match.
 */
@Override
public boolean equals(final Object obj) {
if (obj == this) {
return true;
}
if (!(obj instanceof Settings4)) {
return super.equals(obj);
}
Settings4 other = (Settings4) obj;

if (hasRate() != other.hasRate()) return false;
if (hasRate()) {
// Floats are compared through their bit patterns, so NaN equals NaN while 0.0 and -0.0 are
// unequal, matching how hashCode mixes them.
if (Float.floatToIntBits(getRate())
!= Float.floatToIntBits(
other.getRate())) return false;
}
if (hasScale() != other.hasScale()) return false;
if (hasScale()) {
if (Float.floatToIntBits(getScale())
!= Float.floatToIntBits(
other.getScale())) return false;
}
if (hasDetail() != other.hasDetail()) return false;
if (hasDetail()) {
if (!getDetail()
.equals(other.getDetail())) return false;
}
if (!getRatingsList()
.equals(other.getRatingsList())) return false;
if (!getNamesList()
.equals(other.getNamesList())) return false;
if (!getValuesList()
.equals(other.getValuesList())) return false;
if (!getWeightsList()
.equals(other.getWeightsList())) return false;
if (!getNotesList()
.equals(other.getNotesList())) return false;
if (hasEnabled() != other.hasEnabled()) return false;
if (hasEnabled()) {
if (getEnabled()
!= other.getEnabled()) return false;
}
if (!unknownFields.equals(other.unknownFields)) return false;
return true;
}

@Override
public int hashCode() {
// A zero memoizedHashCode means not yet computed; a hash that happens to be zero is simply
// recomputed on each call.
if (memoizedHashCode != 0) {
return memoizedHashCode;
}
int hash = 41;
// Each present field mixes in its field number and then its value, so an equal value stored in a
// different field yields a different hash.
hash = (19 * hash) + getDescriptor().hashCode();
if (hasRate()) {
hash = (37 * hash) + 1;
hash = (53 * hash) + Float.floatToIntBits(
getRate());
}
if (hasScale()) {
hash = (37 * hash) + 2;
hash = (53 * hash) + Float.floatToIntBits(
getScale());
}
if (hasDetail()) {
hash = (37 * hash) + 5;
hash = (53 * hash) + getDetail().hashCode();
}
if (getRatingsCount() > 0) {
hash = (37 * hash) + 6;
hash = (53 * hash) + getRatingsList().hashCode();
}
if (getNamesCount() > 0) {
hash = (37 * hash) + 7;
hash = (53 * hash) + getNamesList().hashCode();
}
if (getValuesCount() > 0) {
hash = (37 * hash) + 9;
hash = (53 * hash) + getValuesList().hashCode();
}
if (getWeightsCount() > 0) {
hash = (37 * hash) + 11;
hash = (53 * hash) + getWeightsList().hashCode();
}
if (getNotesCount() > 0) {
hash = (37 * hash) + 12;
hash = (53 * hash) + getNotesList().hashCode();
}
if (hasEnabled()) {
hash = (37 * hash) + 10;
hash = (53 * hash) + Internal.hashBoolean(
getEnabled());
}
hash = (29 * hash) + unknownFields.hashCode();
memoizedHashCode = hash;
return hash;
}



@Override
public Settings4.Builder newBuilderForType() { return newBuilder(); }
public static Settings4.Builder newBuilder() {
return DEFAULT_INSTANCE.toBuilder();
}
public static Settings4.Builder newBuilder(Settings4 prototype) {
return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
}
@Override
public Settings4.Builder toBuilder() {
// The default instance has nothing to copy, so it gets a fresh empty builder and skips the merge.
return this == DEFAULT_INSTANCE
? new Settings4.Builder() : new Settings4.Builder().mergeFrom(this);
}

@Override
protected Settings4.Builder newBuilderForType(
BuilderParent parent) {
Builder builder = new Builder(parent);
return builder;
}

/**
 * Collects field values before producing an immutable Settings4. Its bitField0_ uses 0x1, 0x2 and
 * 0x4 for presence, 0x8 to 0x80 to mark which lists this builder owns and may modify, and 0x100
 * for enabled.
 */
public static final class Builder extends
GeneratedMessageV3.Builder<Builder>
implements
MessageOrBuilder {

@Override
protected FieldAccessorTable
internalGetFieldAccessorTable() {
return ImageProto.getSettings4FieldAccessorTable()
.ensureFieldAccessorsInitialized(
Settings4.class, Settings4.Builder.class);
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
 * When field builders are forced globally, the nested detail builder is created up front instead
 * of on first use.
 */
private void maybeForceBuilderInitialization() {
if (GeneratedMessageV3
.alwaysUseFieldBuilders) {
getDetailFieldBuilder();
}
}

@Override
public Descriptors.Descriptor
getDescriptorForType() {
return ImageProto.getSettings4Descriptor();
}

@Override
public Settings4 getDefaultInstanceForType() {
return Settings4.getDefaultInstance();
}

/**
 * Unlike buildPartial, this throws if the result reports itself uninitialized.
 */
@Override
public Settings4 build() {
Settings4 result = buildPartial();
if (!result.isInitialized()) {
throw newUninitializedMessageException(result);
}
return result;
}

@Override
public Settings4 buildPartial() {
Settings4 result = new Settings4(this);
// from_ holds the builder's presence bits and to_ collects the message's bits, because the two
// layouts differ.
int from_bitField0_ = bitField0_;
int to_bitField0_ = 0;
if (((from_bitField0_ & 0x00000001) != 0)) {
result.rate = rate;
to_bitField0_ |= 0x00000001;
}
if (((from_bitField0_ & 0x00000002) != 0)) {
result.scale = scale;
to_bitField0_ |= 0x00000002;
}
if (((from_bitField0_ & 0x00000004) != 0)) {
result.detail = detailBuilder == null
? detail : (Detail) detailBuilder.build();
to_bitField0_ |= 0x00000004;
}
// A list the builder owns is frozen into a read-only view and its ownership bit is cleared. Result
// and builder then share the list, and the next builder edit copies it instead of altering the
// built message.
if (((bitField0_ & 0x00000008) != 0)) {
ratings = ratings.getUnmodifiableView();
bitField0_ = (bitField0_ & ~0x00000008);
}
result.ratings = ratings;
if (((bitField0_ & 0x00000010) != 0)) {
names = names.getUnmodifiableView();
bitField0_ = (bitField0_ & ~0x00000010);
}
result.names = names;
if (((bitField0_ & 0x00000020) != 0)) {
values = values.getUnmodifiableView();
bitField0_ = (bitField0_ & ~0x00000020);
}
result.values = values;
if (((bitField0_ & 0x00000040) != 0)) {
weights = weights.getUnmodifiableView();
bitField0_ = (bitField0_ & ~0x00000040);
}
result.weights = weights;
if (((bitField0_ & 0x00000080) != 0)) {
notes = notes.getUnmodifiableView();
bitField0_ = (bitField0_ & ~0x00000080);
}
result.notes = notes;
// Builder bit 0x100 becomes message bit 0x8 for enabled.
if (((from_bitField0_ & 0x00000100) != 0)) {
result.enabled = enabled;
to_bitField0_ |= 0x00000008;
}
result.bitField0_ = to_bitField0_;
onBuilt();
return result;
}

@Override
public Settings4.Builder clone() {
return super.clone();
}
@Override
public Settings4.Builder setField(
Descriptors.FieldDescriptor field,
Object value) {
return super.setField(field, value);
}
@Override
public Settings4.Builder addRepeatedField(
Descriptors.FieldDescriptor field,
Object value) {
return super.addRepeatedField(field, value);
}
/**
 * Only a Settings4 takes the typed, field-by-field merge; any other message goes through the
 * generic descriptor-based merge of the superclass.
 */
@Override
public Settings4.Builder mergeFrom(Message other) {
if (other instanceof Settings4) {
return mergeFrom((Settings4)other);
} else {
super.mergeFrom(other);
return this;
}
}

/**
 * Singular fields present in other overwrite this builder's values, detail is merged recursively,
 * and list contents are appended. For example, names ["a"] merged with ["b", "c"] gives ["a", "b",
 * "c"].
 */
public Settings4.Builder mergeFrom(Settings4 other) {
// Merging the default instance would change nothing, so it returns immediately.
if (other == Settings4.getDefaultInstance()) return this;
if (other.hasRate()) {
setRate(other.getRate());
}
if (other.hasScale()) {
setScale(other.getScale());
}
if (other.hasDetail()) {
mergeDetail(other.getDetail());
}
if (!other.ratings.isEmpty()) {
// When this list is empty, other's list is adopted by reference and the ownership bit is cleared,
// so a later add copies it rather than writing into other's data.
if (ratings.isEmpty()) {
ratings = other.ratings;
bitField0_ = (bitField0_ & ~0x00000008);
} else {
ensureRatingsIsMutable();
ratings.addAll(other.ratings);
}
onChanged();
}
if (!other.names.isEmpty()) {
if (names.isEmpty()) {
names = other.names;
bitField0_ = (bitField0_ & ~0x00000010);
} else {
ensureNamesIsMutable();
names.addAll(other.names);
}
onChanged();
}
if (!other.values.isEmpty()) {
if (values.isEmpty()) {
values = other.values;
bitField0_ = (bitField0_ & ~0x00000020);
} else {
ensureValuesIsMutable();
values.addAll(other.values);
}
onChanged();
}
if (!other.weights.isEmpty()) {
if (weights.isEmpty()) {
weights = other.weights;
bitField0_ = (bitField0_ & ~0x00000040);
} else {
ensureWeightsIsMutable();
weights.addAll(other.weights);
}
onChanged();
}
if (!other.notes.isEmpty()) {
if (notes.isEmpty()) {
notes = other.notes;
bitField0_ = (bitField0_ & ~0x00000080);
} else {
ensureNotesIsMutable();
notes.addAll(other.notes);
}
onChanged();
}
if (other.hasEnabled()) {
setEnabled(other.getEnabled());
}
// Unknown fields from other are combined with this builder's, not replacing them.
this.mergeUnknownFields(other.unknownFields);
onChanged();
return this;
}

@Override
public final boolean isInitialized() {
return true;
}

/**
 * The stream is first parsed into a separate message and only then merged, so this builder's
 * existing values combine with the parsed ones under the same rules as mergeFrom(Settings4).
 */
@Override
public Settings4.Builder mergeFrom(
CodedInputStream input,
ExtensionRegistryLite extensionRegistry)
throws IOException {
Settings4 parsedMessage = null;
try {
parsedMessage = (Settings4) PARSER.parsePartialFrom(input, extensionRegistry);
} catch (InvalidProtocolBufferException e) {
parsedMessage = (Settings4) e.getUnfinishedMessage();
throw e.unwrapIOException();
} finally {
// On a parse error the partly read message is still merged here before the exception leaves, so
// the builder keeps whatever was decoded before the failure.
if (parsedMessage != null) {
mergeFrom(parsedMessage);
}
}
return this;
}
private int bitField0_;

private LazyStringList ratings =
LazyStringArrayList.EMPTY;
/**
 * Copies the current list on first write, because it may be the shared empty list or a list
 * borrowed from a built or merged message. The ownership bit then skips copying on later writes.
 */
private void ensureRatingsIsMutable() {
if (!((bitField0_ & 0x00000008) != 0)) {
ratings = new LazyStringArrayList(ratings);
bitField0_ |= 0x00000008;
}
}

private LazyStringList names =
LazyStringArrayList.EMPTY;
private void ensureNamesIsMutable() {
if (!((bitField0_ & 0x00000010) != 0)) {
names = new LazyStringArrayList(names);
bitField0_ |= 0x00000010;
}
}

private LazyStringList values =
LazyStringArrayList.EMPTY;
private void ensureValuesIsMutable() {
if (!((bitField0_ & 0x00000020) != 0)) {
values = new LazyStringArrayList(values);
bitField0_ |= 0x00000020;
}
}

private LazyStringList weights =
LazyStringArrayList.EMPTY;
private void ensureWeightsIsMutable() {
if (!((bitField0_ & 0x00000040) != 0)) {
weights = new LazyStringArrayList(weights);
bitField0_ |= 0x00000040;
}
}

private LazyStringList notes =
LazyStringArrayList.EMPTY;
private void ensureNotesIsMutable() {
if (!((bitField0_ & 0x00000080) != 0)) {
notes = new LazyStringArrayList(notes);
bitField0_ |= 0x00000080;
}
}

private float rate ;
/**
 * Setting a value also sets its presence bit, so the value is serialized even if it equals the
 * default.
 */
public Settings4.Builder setRate(float value) {

rate = value;
bitField0_ |= 0x00000001;
onChanged();
return this;
}

private float scale ;
public Settings4.Builder setScale(float value) {

scale = value;
bitField0_ |= 0x00000002;
onChanged();
return this;
}

private Detail detail;
private SingleFieldBuilderV3 detailBuilder;
/**
 * Once getDetailFieldBuilder has run, the value lives in detailBuilder and the detail field is
 * null, so the nested builder must be read first.
 */
public Detail getDetail() {
if (detailBuilder == null) {
return detail == null ? Detail.getDefaultInstance() : detail;
} else {
return (Detail) detailBuilder.getMessage();
}
}
/**
 * If detail is already set to a non-default message, value is merged into it field by field.
 * Otherwise value replaces it outright. Either way detail becomes present.
 */
public Settings4.Builder mergeDetail(Detail value) {
if (detailBuilder == null) {
if (((bitField0_ & 0x00000004) != 0) &&
detail != null &&
detail != Detail.getDefaultInstance()) {
detail = Detail.newBuilder(detail).mergeFrom(value).buildPartial();
} else {
detail = value;
}
onChanged();
} else {
detailBuilder.mergeFrom(value);
}
bitField0_ |= 0x00000004;
return this;
}
/**
 * Moves the current detail into a nested builder created on first request. The plain detail field
 * is then cleared so there is only one source of the value.
 */
private SingleFieldBuilderV3
getDetailFieldBuilder() {
if (detailBuilder == null) {
detailBuilder = new SingleFieldBuilderV3(
getDetail(),
getParentForChildren(),
isClean());
detail = null;
}
return detailBuilder;
}

private boolean enabled ;
/**
 * enabled uses builder bit 0x100 because bits 0x8 to 0x80 already track list ownership.
 */
public Settings4.Builder setEnabled(boolean value) {

enabled = value;
bitField0_ |= 0x00000100;
onChanged();
return this;
}

@Override
public final Settings4.Builder setUnknownFields(
final UnknownFieldSet unknownFields) {
return super.setUnknownFields(unknownFields);
}

@Override
public final Settings4.Builder mergeUnknownFields(
final UnknownFieldSet unknownFields) {
return super.mergeUnknownFields(unknownFields);
}


}

@Override
public Parser getParserForType() {
return PARSER;
}

/**
 * Shared parser; parsePartialFrom does all of its work in the stream constructor below.
 */
public static final Parser
PARSER = new AbstractParser() {
@Override
public Settings4 parsePartialFrom(
CodedInputStream input,
ExtensionRegistryLite extensionRegistry)
throws InvalidProtocolBufferException {
return new Settings4(input, extensionRegistry);
}
};

/**
 * Built once at class load with every list empty and no presence bits set; builders and equality
 * checks compare against this instance by reference.
 */
private static final Settings4 DEFAULT_INSTANCE;
static {
DEFAULT_INSTANCE = new Settings4();
}

private Settings4(
GeneratedMessageV3.Builder<?> builder) {
super(builder);
}
/**
 * Lists start as the shared empty list, so an unparsed or default message allocates nothing until
 * a value is added.
 */
private Settings4() {
ratings = LazyStringArrayList.EMPTY;
names = LazyStringArrayList.EMPTY;
values = LazyStringArrayList.EMPTY;
weights = LazyStringArrayList.EMPTY;
notes = LazyStringArrayList.EMPTY;
}

/**
 * Reads tags until end of input (tag 0) or an end-group tag, storing each known field directly. A
 * tag is the field number times 8 plus the wire type; for example, field 1 as a 32-bit float gives
 * 1 × 8 + 5 = 13.
 */
private Settings4(
CodedInputStream input,
ExtensionRegistryLite extensionRegistry)
throws InvalidProtocolBufferException {
this();
if (extensionRegistry == null) {
throw new NullPointerException();
}
// Records which lists this constructor has replaced with its own growable list, separate from the
// presence bits in bitField0_.
int mutable_bitField0_ = 0;
UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
try {
boolean done = false;
while (!done) {
int tag = input.readTag();
switch (tag) {
case 0:
done = true;
break;
// Field 1, a fixed 32-bit float; a repeated occurrence overwrites the earlier value.
case 13: {
bitField0_ |= 0x00000001;
rate = input.readFloat();
break;
} // case 13
case 21: {
bitField0_ |= 0x00000002;
scale = input.readFloat();
break;
} // case 21
// Field 5, length-delimited (5 × 8 + 2 = 42). If detail was already read, the new occurrence is
// merged into it rather than replacing it.
case 42: {
Detail.Builder subBuilder = null;
if (((bitField0_ & 0x00000004) != 0)) {
subBuilder = detail.toBuilder();
}
detail = (Detail) input.readMessage(
Detail.PARSER,
extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(detail);
detail = subBuilder.buildPartial();
}
bitField0_ |= 0x00000004;
break;
} // case 42
// Field 6, length-delimited (6 × 8 + 2 = 50). The raw bytes are stored, and the first element
// replaces the shared empty list with a fresh one.
case 50: {
ByteString bs = input.readBytes();
if (!((mutable_bitField0_ & 0x00000008) != 0)) {
ratings = new LazyStringArrayList();
mutable_bitField0_ |= 0x00000008;
}
ratings.add(bs);
break;
} // case 50
case 58: {
ByteString bs = input.readBytes();
if (!((mutable_bitField0_ & 0x00000010) != 0)) {
names = new LazyStringArrayList();
mutable_bitField0_ |= 0x00000010;
}
names.add(bs);
break;
} // case 58
case 74: {
ByteString bs = input.readBytes();
if (!((mutable_bitField0_ & 0x00000020) != 0)) {
values = new LazyStringArrayList();
mutable_bitField0_ |= 0x00000020;
}
values.add(bs);
break;
} // case 74
// Field 10 as a varint (10 × 8 + 0 = 80); enabled takes message presence bit 0x8.
case 80: {
bitField0_ |= 0x00000008;
enabled = input.readBool();
break;
} // case 80
case 90: {
ByteString bs = input.readBytes();
if (!((mutable_bitField0_ & 0x00000040) != 0)) {
weights = new LazyStringArrayList();
mutable_bitField0_ |= 0x00000040;
}
weights.add(bs);
break;
} // case 90
case 98: {
ByteString bs = input.readBytes();
if (!((mutable_bitField0_ & 0x00000080) != 0)) {
notes = new LazyStringArrayList();
mutable_bitField0_ |= 0x00000080;
}
notes.add(bs);
break;
} // case 98
// Unrecognized fields are kept in unknownFields so that writeTo can emit them again.
default: {
if (!parseUnknownField(
input, unknownFields, extensionRegistry, tag)) {
done = true; // was an endgroup tag
}
break;
} // default:
} // switch (tag)
} // while (!done)
} catch (InvalidProtocolBufferException e) {
// Errors carry this partly filled message, which Builder.mergeFrom retrieves through
// getUnfinishedMessage.
throw e.setUnfinishedMessage(this);
} catch (UninitializedMessageException e) {
throw e.asInvalidProtocolBufferException()
.setUnfinishedMessage(this);
} catch (IOException e) {
throw new InvalidProtocolBufferException(e)
.setUnfinishedMessage(this);
} finally {
// Runs on success or failure: only lists this constructor created are frozen, since the others are
// still the shared empty list.
if (((mutable_bitField0_ & 0x00000008) != 0)) {
ratings = ratings.getUnmodifiableView();
}
if (((mutable_bitField0_ & 0x00000010) != 0)) {
names = names.getUnmodifiableView();
}
if (((mutable_bitField0_ & 0x00000020) != 0)) {
values = values.getUnmodifiableView();
}
if (((mutable_bitField0_ & 0x00000040) != 0)) {
weights = weights.getUnmodifiableView();
}
if (((mutable_bitField0_ & 0x00000080) != 0)) {
notes = notes.getUnmodifiableView();
}
// Unknown fields are fixed here, so even a failed parse leaves them set on the unfinished message.
this.unknownFields = unknownFields.build();
makeExtensionsImmutable();
} // finally
}

}
