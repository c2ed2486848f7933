/*
 * Defines the Record4 message with three optional fields: a string name (field 1), a nested
 * ChangeLog.DocumentView detail (field 2) and a string label (field 3). Presence of each field is
 * kept as one bit in the mask bits, and the getters, serializer t, size method j, equals and
 * hashCode all test that bit before touching the value. The parsing constructor fills the fields
 * from a tagged input stream. Record4.Builder collects values and presence in its own fields and
 * bitField0_, and d() copies them into a new Record4. The shared default instance _default is the
 * starting point for newBuilder.
 */
package app.proto;

import java.io.IOException;

public final class Record4 extends
    e2.u_2 implements
    e2.MessageOrBuilder {
private Record4(e2.u_2.b_2<?> builder) {
  super(builder);
}
/**
 * Used for the default instance and at the start of parsing, so an unset name or label reads back
 * as an empty String rather than null.
 */
private Record4() {
  name_ = "";
  label_ = "";
}

// Parsing constructor: reads fields 1-3 and keeps every other field as an unknown field.
private Record4(
    e2.CodedInputStream input,
    e2.ExtensionRegistryLite extensionRegistry)
    throws e2.InvalidProtocolBufferException {
  this();
  // A null registry is rejected before any input is consumed, so no partial state is built.
  if (extensionRegistry == null) {
    throw new NullPointerException();
  }
  e2.UnknownFieldSet.Builder unknownFields =
      e2.UnknownFieldSet.C();
  try {
    boolean done = false;
    while (!done) {
      // Each tag is (field number << 3) | wire type, and 0 ends the loop; for example, 10 is field
      // 1 with wire type 2 (length-delimited), 18 is field 2 and 26 is field 3.
      int tag = input.H();
      switch (tag) {
        case 0:
          done = true;
          break;
        case 10: {
          // The raw bytes are stored, not a String; getName converts them on first access.
          e2.ByteString bs = input.p();
          bits |= 0x00000001;
          name_ = bs;
          break;
        } // case 10
        case 18: {
          ChangeLog.DocumentView.Builder subBuilder = null;
          // When field 2 has already been read once, the new occurrence is merged into the earlier
          // value instead of replacing it, so two detail entries in one stream combine into one
          // DocumentView.
          if (((bits & 0x00000002) != 0)) {
            subBuilder = detail_.c();
          }
          detail_ = (ChangeLog.DocumentView) input.y(
              ChangeLog.DocumentView.parser,
              extensionRegistry);
          if (subBuilder != null) {
            subBuilder.mergeFrom(detail_);
            detail_ = subBuilder.d();
          }
          bits |= 0x00000002;
          break;
        } // case 18
        case 26: {
          e2.ByteString bs = input.p();
          bits |= 0x00000004;
          label_ = bs;
          break;
        } // case 26
        // When e0 returns false, the loop ends without error; otherwise the tag is handled there
        // and reading continues.
        default: {
          if (!e0(input, unknownFields, extensionRegistry,
              tag)) {
            done = true; // was an endgroup tag
          }
          break;
        } // default:
      } // switch (tag)
    } // while (!done)
  } catch (e2.InvalidProtocolBufferException e) {
    throw e.k(this);
  } catch (e2.UninitializedMessageException e) {
    throw e.a().k(this);
  } catch (IOException e) {
    // Plain I/O failures are wrapped so every error leaving this constructor is an
    // InvalidProtocolBufferException.
    throw new e2.InvalidProtocolBufferException(e).k(this);
  } finally {
    // The finally block runs on success and on every failure path, so the fields gathered so far
    // are stored in i and Y() runs even when parsing throws.
    this.i = unknownFields.a();
    Y();
  }
}

public static e2.Descriptors.Descriptor
    getDescriptor() {
  return ArchiveProto.record4Descriptor();
}

@Override
protected e2.u_2.f_2
    V() {
  return ArchiveProto.record4FieldAccessorTable()
      .d(
          Record4.class, Record4.Builder.class)
  ;
}

/**
 * Presence mask: 0x1 marks name, 0x2 detail and 0x4 label as set.
 */
private int bits;
public static final int NAME_FIELD_NUMBER = 1;
@SuppressWarnings("serial")
private volatile Object name_;
/**
 * <code>optional string name = 1;</code>
 * @return Whether the name field is set.
 */
public boolean hasName() {
  return ((bits & 0x00000001) != 0);
}
/**
 * <code>optional string name = 1;</code>
 * @return The name.
 */
public String getName() {
  // name_ holds either a String or the raw bytes from parsing; the decoded String is written back
  // only when the check on bs passes, so later calls return it directly.
  Object ref = name_;
  if (ref instanceof String) {
    return (String) ref;
  }
  else {
    e2.ByteString bs = 
        (e2.ByteString) ref;
    String s = bs.U();
    if (bs.G()) {
      name_ = s;
    }
    return s;
  }
}

public static final int DETAIL_FIELD_NUMBER = 2;
private ChangeLog.DocumentView detail_;
/**
 * <code>optional .DocumentView detail = 2;</code>
 * @return Whether the detail field is set.
 */
public boolean hasDetail() {
  return ((bits & 0x00000002) != 0);
}
/**
 * <code>optional .DocumentView detail = 2;</code>
 * @return The detail.
 */
public ChangeLog.DocumentView getDetail() {
  // An unset detail never yields null; callers get the DocumentView default instance instead.
  return detail_ == null ? ChangeLog.DocumentView.getDefaultInstance() : detail_;
}

public static final int LABEL_FIELD_NUMBER = 3;
@SuppressWarnings("serial")
private volatile Object label_;
/**
 * <code>optional string label = 3;</code>
 * @return Whether the label field is set.
 */
public boolean hasLabel() {
  return ((bits & 0x00000004) != 0);
}
/**
 * <code>optional string label = 3;</code>
 * @return The label.
 */
public String getLabel() {
  Object ref = label_;
  if (ref instanceof String) {
    return (String) ref;
  }
  else {
    e2.ByteString bs = 
        (e2.ByteString) ref;
    String s = bs.U();
    if (bs.G()) {
      label_ = s;
    }
    return s;
  }
}

/**
 * Tri-state cache: -1 not yet checked, 0 failed, 1 passed; only the nested detail can fail the
 * check.
 */
private byte memoizedInitialized = -1;
@Override
public final boolean w() {
  byte isInitialized = memoizedInitialized;
  if (isInitialized == 1) return true;
  if (isInitialized == 0) return false;

  if (hasDetail()) {
    if (!getDetail().w()) {
      memoizedInitialized = 0;
      return false;
    }
  }
  memoizedInitialized = 1;
  return true;
}

@Override
public void t(e2.CodedOutputStream output)
                      throws IOException {
  // Fields are written in field-number order and only when their presence bit is set, followed by
  // i.
  if (((bits & 0x00000001) != 0)) {
    i0(output, 1, name_);
  }
  if (((bits & 0x00000002) != 0)) {
    output.A0(2, getDetail());
  }
  if (((bits & 0x00000004) != 0)) {
    i0(output, 3, label_);
  }
  i.t(output);
}

@Override
public int j() {
  // The size is cached in h, with -1 meaning not yet computed; the sum counts the same present
  // fields that t writes.
  int size = h;
  if (size != -1) return size;

  size = 0;
  if (((bits & 0x00000001) != 0)) {
    size += M(1, name_);
  }
  if (((bits & 0x00000002) != 0)) {
    size += e2.CodedOutputStream
      .E(2, getDetail());
  }
  if (((bits & 0x00000004) != 0)) {
    size += M(3, label_);
  }
  size += i.j();
  h = size;
  return size;
}

@Override
public final e2.UnknownFieldSet n() {
  return i;
}

@Override
public boolean equals(final Object obj) {
  if (obj == this) {
   return true;
  }
  if (!(obj instanceof Record4)) {
    // Objects of other types fall through to the inherited comparison instead of returning false
    // directly.
    return super.equals(obj);
  }
  Record4 other = (Record4) obj;

  // Presence is compared before values, so an unset field and a field set to an empty String are
  // unequal.
  if (hasName() != other.hasName()) return false;
  if (hasName()) {
    if (!getName()
        .equals(other.getName())) return false;
  }
  if (hasDetail() != other.hasDetail()) return false;
  if (hasDetail()) {
    if (!getDetail()
        .equals(other.getDetail())) return false;
  }
  if (hasLabel() != other.hasLabel()) return false;
  if (hasLabel()) {
    if (!getLabel()
        .equals(other.getLabel())) return false;
  }
  if (!i.equals(other.i)) return false;
  return true;
}

@Override
public int hashCode() {
  // The hash is cached in g, with 0 meaning not yet computed; a hash that itself comes out as 0 is
  // recomputed on every call.
  int hash = g;
  if (hash != 0) {
    return hash;
  }
  hash = 779 + getDescriptor().hashCode();
  if (hasName()) {
    // Each present field mixes in its number and value; for name alone, hash becomes 53 * (37 * h0
    // + 1) + name.hashCode(), where h0 = 779 + descriptor hash.
    hash = (37 * hash) + NAME_FIELD_NUMBER;
    hash = (53 * hash) + getName().hashCode();
  }
  if (hasDetail()) {
    hash = (37 * hash) + DETAIL_FIELD_NUMBER;
    hash = (53 * hash) + getDetail().hashCode();
  }
  if (hasLabel()) {
    hash = (37 * hash) + LABEL_FIELD_NUMBER;
    hash = (53 * hash) + getLabel().hashCode();
  }
  hash = (29 * hash) + i.hashCode();
  g = hash;
  return hash;
}

public static Record4 getDefaultInstance() {
  return _default;
}

public static final e2.Parser<Record4>
      parser = new e2.AbstractParser<Record4>() {
    @Override
    public Record4 e(e2.CodedInputStream input,
        e2.ExtensionRegistryLite extensionRegistry)
        throws e2.InvalidProtocolBufferException {
      return new Record4(input, extensionRegistry);
    }
  };

@Override
public e2.Parser<Record4> v() {
  return parser;
}

@Override
public Record4 k() {
  return _default;
}

@Override
public Builder p() {
  return newBuilder();
}
public static Builder newBuilder() {
  return _default.c();
}
@Override
public Builder c() {
  // The default instance gets a fresh empty builder; any other instance is copied into the builder
  // through mergeFrom.
  return this == _default
      ? new Builder() : new Builder().mergeFrom(this);
}

@Override
protected Builder b0(
    e2.u_2.c_2 parent) {
  Builder builder = new Builder(parent);
  return builder;
}
public static final class Builder extends
    e2.u_2.b_2<Builder> implements
    e2.MessageOrBuilder {
  @Override
  protected e2.u_2.f_2
      Z() {
    return ArchiveProto.record4FieldAccessorTable()
        .d(
            Record4.class, Record4.Builder.class)
    ;
  }

  // Construct using Record4.newBuilder()
  private Builder() {
    maybeForceBuilderInitialization();
  }

  private Builder(
      e2.u_2.c_2 parent) {
    super(parent);
    maybeForceBuilderInitialization();
  }
  private void maybeForceBuilderInitialization() {
    // When the inherited static flag j is true, the nested detail builder is created eagerly
    // instead of on first use.
    if (e2.u_2.j) {
      getDetailFieldBuilder();
    }
  }

  @Override
  public e2.Descriptors.Descriptor
      g() {
    return ArchiveProto.record4Descriptor();
  }

  @Override
  public Record4 k() {
    return Record4.getDefaultInstance();
  }

  @Override
  public Record4 a() {
    // Builds with d() first, then throws whatever R returns if the nested detail fails its w()
    // check.
    Record4 result = d();
    if (!result.w()) {
      throw e2.a_2.a_3.R(result);
    }
    return result;
  }

  @Override
  public Record4 d() {
    Record4 result = new Record4(this);
    // Only the presence bits set in the builder are carried into the new instance's bits.
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) != 0)) {
      to_bitField0_ |= 0x00000001;
    }
    // The string fields are copied even when unset; only the presence bits tell them apart.
    result.name_ = name_;
    if (((from_bitField0_ & 0x00000002) != 0)) {
      // The detail comes from detailBuilder_ once that exists, because getDetailFieldBuilder
      // clears detail_ when it creates it.
      result.detail_ = detailBuilder_ == null
          ? detail_
          : (ChangeLog.DocumentView) detailBuilder_.b();
      to_bitField0_ |= 0x00000002;
    }
    if (((from_bitField0_ & 0x00000004) != 0)) {
      to_bitField0_ |= 0x00000004;
    }
    result.label_ = label_;
    result.bits = to_bitField0_;
    e0();
    return result;
  }

  @Override
  public Builder clone() {
    return super.U();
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
  public final Builder h0(
      final e2.UnknownFieldSet unknownFields) {
    return super.h0(unknownFields);
  }

  @Override
  public final Builder Q(
      final e2.UnknownFieldSet unknownFields) {
    return super.d0(unknownFields);
  }

  private int bitField0_;

  private Object name_ = "";
  /**
   * <code>optional string name = 1;</code>
   * @param value The name to set.
   * @return This builder for chaining.
   */
  public Builder setName( String value) {
    // A null name is rejected, and the presence bit is set only after the value is stored.
    if (value == null) { throw new NullPointerException(); }
    name_ = value;
    bitField0_ |= 0x00000001;
    f0();
    return this;
  }

  private ChangeLog.DocumentView detail_;
  private e2.V_2
      detailBuilder_;
  /**
   * <code>optional .DocumentView detail = 2;</code>
   * @return Whether the detail field is set.
   */
  public boolean hasDetail() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional .DocumentView detail = 2;</code>
   * @return The detail.
   */
  public ChangeLog.DocumentView getDetail() {
    // Reads go through detailBuilder_ once it exists; before that, an unset detail_ gives the
    // default instance.
    if (detailBuilder_ == null) {
      return detail_ == null ? ChangeLog.DocumentView.getDefaultInstance() : detail_;
    } else {
      return (ChangeLog.DocumentView) detailBuilder_.e();
    }
  }
  /**
   * <code>optional .DocumentView detail = 2;</code>
   */
  public Builder setDetail(ChangeLog.DocumentView value) {
    if (detailBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      detail_ = value;
      f0();
    } else {
      detailBuilder_.h(value);
    }
    bitField0_ |= 0x00000002;
    return this;
  }
  /**
   * <code>optional .DocumentView detail = 2;</code>
   */
  public Builder mergeDetail(ChangeLog.DocumentView value) {
    if (detailBuilder_ == null) {
      // Merging into a detail that is set and not the default instance combines both field by
      // field; for example, merging {a} into existing {b} gives {a, b}, while merging into an
      // unset detail just stores value.
      if (((bitField0_ & 0x00000002) != 0) &&
        detail_ != null &&
        detail_ != ChangeLog.DocumentView.getDefaultInstance()) {
        detail_ =
          ChangeLog.DocumentView.newBuilder(detail_).mergeFrom(value).d();
      } else {
        detail_ = value;
      }
      f0();
    } else {
      detailBuilder_.f(value);
    }
    bitField0_ |= 0x00000002;
    return this;
  }
  private e2.V_2
      getDetailFieldBuilder() {
    if (detailBuilder_ == null) {
      detailBuilder_ = new e2.V_2(
          getDetail(), X(), c0());
      // From here on, the nested value lives only in detailBuilder_, and detail_ stays null.
      detail_ = null;
    }
    return detailBuilder_;
  }

  private Object label_ = "";

  @Override
  public final boolean w() {
    // Only a present detail is checked, mirroring the instance's w() without its cache.
    if (hasDetail()) {
      if (!getDetail().w()) {
        return false;
      }
    }
    return true;
  }
  @Override
  public Builder B(e2.Message other) {
    if (other instanceof Record4) {
      return mergeFrom((Record4)other);
    } else {
      super.B(other);
      return this;
    }
  }

  public Builder mergeFrom(Record4 other) {
    // The default instance carries nothing to merge, so the builder is returned unchanged.
    if (other == Record4.getDefaultInstance()) {
      return this;
    }
    if (other.hasName()) {
      // name and label overwrite the builder's values, while detail below is merged through
      // mergeDetail.
      name_ = other.name_;  bitField0_ |= 0x00000001;
      f0();
    }
    if (other.hasDetail()) {
      mergeDetail(other.getDetail());
    }
    if (other.hasLabel()) {
      label_ = other.label_;  bitField0_ |= 0x00000004;
      f0();
    }
    Q(other.i);
    f0();
    return  this;
  }

  @Override
  public Builder H(
      e2.CodedInputStream input,
      e2.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    Record4 parsedMessage = null;
    try {
      parsedMessage = parser.e(input, extensionRegistry);
    } catch (e2.InvalidProtocolBufferException e) {
      // The message cast from e.a() is merged in the finally block before the exception from e.n()
      // leaves this method, so fields parsed before the failure still reach the builder.
      parsedMessage = (Record4) e.a();
      throw e.n();
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
}

private static final Record4 _default;

static {
  // Built with the no-argument constructor, so all presence bits are clear and name and label are
  // empty.
  _default = new Record4();
}
}
