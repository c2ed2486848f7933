/*
 * Immutable message with three optional string fields and one optional RequestType field, each
 * tracked by a presence bit in bitField0_. The nested Builder gathers values through setters or
 * merges, and buildPartial copies the values and set bits into a new instance. PARSER reads wire
 * data through the private stream constructor, which keeps raw bytes for the strings and puts
 * unrecognised tags in unknownFields. Serialisation, equality and hashing consider only fields
 * whose bit is set, and the string getters decode bytes lazily.
 */
package app.proto;

public  final class QueryRequest extends e2.GeneratedMessageV3
        implements e2.MessageOrBuilder {
  // Use QueryRequest.newBuilder() to construct.
  private QueryRequest(e2.GeneratedMessageV3.Builder builder) {
    super(builder);
  }

  /**
   * Presence bits: 0x1 previousData, 0x2 currentData, 0x4 extraData, 0x8 requestType. A clear bit
   * makes the field absent everywhere, whatever value is stored.
   */
  private int bitField0_;
  /**
   * Memo for isInitialized: -1 means not yet checked, 1 means checked and true.
   */
  private byte initState = -1;

  /**
   * Defaults for the shared instance and the starting state of the parsing constructor; no
   * presence bit is set, so every has-method returns false.
   */
  private QueryRequest() {
    previousData_ = "";
    currentData_ = "";
    extraData_ = "";
    requestType_ = 1;
  }

  public static QueryRequest getDefaultInstance() {
    return defaultInstance;
  }

  private static final QueryRequest defaultInstance = new QueryRequest();

  @java.lang.Override
  public  QueryRequest getDefaultInstanceForType() {
    return defaultInstance;
  }
  /**
   * Holds either a String or, after parsing, the undecoded bytes; volatile so a String cached by
   * the getter becomes visible to other threads.
   */
  private volatile java.lang.Object previousData_;
  /**
   * <code>optional string previousData = 1;</code>
   */
  public boolean hasPreviousData() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>optional string previousData = 1;</code>
   */
  public java.lang.String getPreviousData() {
    // Stored bytes are decoded on demand; valid UTF-8 is replaced by the decoded String so later
    // calls return it directly, while invalid bytes are kept and decoded again on every call.
    java.lang.Object ref = previousData_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      e2.ByteString bs = 
              (e2.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        previousData_ = s;
      }
      return s;
    }
  }
  private volatile java.lang.Object currentData_;
  /**
   * <code>optional string currentData = 2;</code>
   */
  public boolean hasCurrentData() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * <code>optional string currentData = 2;</code>
   */
  public java.lang.String getCurrentData() {
    java.lang.Object ref = currentData_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      e2.ByteString bs = 
              (e2.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        currentData_ = s;
      }
      return s;
    }
  }
  private volatile java.lang.Object extraData_;
  /**
   * <code>optional string extraData = 3;</code>
   */
  public boolean hasExtraData() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * <code>optional string extraData = 3;</code>
   */
  public java.lang.String getExtraData() {
    java.lang.Object ref = extraData_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      e2.ByteString bs =
              (e2.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        extraData_ = s;
      }
      return s;
    }
  }
  /**
   * Stored as the enum's number, not the enum object; the parsing constructor only stores numbers
   * that RequestType.forNumber accepts, and the default is 1.
   */
  private int requestType_;
  /**
   * <code>optional RequestType requestType = 4;</code>
   */
  public boolean hasRequestType() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  /**
   * <code>optional RequestType requestType = 4;</code>
   */
  public RequestType getRequestType() {
    // If forNumber yields null for the stored number, the getter falls back to INITAL_REQUEST
    // rather than returning null.
    RequestType result = RequestType.forNumber(requestType_);
    return result == null ? RequestType.INITAL_REQUEST : result;
  }

  /**
   * Mutable counterpart with its own presence bits and field copies, starting from the message's
   * defaults; buildPartial snapshots this state, so later edits don't reach a message already
   * built.
   */
  public static final class Builder extends
          e2.GeneratedMessageV3.Builder<Builder>
          implements
          e2.MessageOrBuilder {
    private int bitField0_;
    private java.lang.Object previousData_ = "";
    private java.lang.Object currentData_ = "";
    private java.lang.Object extraData_ = "";
    private int requestType_ = 1;

    // Construct using QueryRequest.newBuilder()
    private Builder() {
      initialize();
    }

    private void initialize() {
      boolean alwaysUseFieldBuilders = e2.GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    @java.lang.Override
    protected e2.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return Protos.getQueryRequestFieldAccessorTable()
              .ensureFieldAccessorsInitialized(QueryRequest.class, Builder.class);
    }

    @java.lang.Override
    public e2.Descriptors.Descriptor getDescriptorForType() {
      return Protos.getQueryRequestDescriptor();
    }

    @java.lang.Override
    public QueryRequest getDefaultInstanceForType() {
      return QueryRequest.getDefaultInstance();
    }

    @java.lang.Override
    public QueryRequest build() {
      // No field is required, so the built message's isInitialized returns true and build yields
      // what buildPartial produced.
      QueryRequest result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public QueryRequest buildPartial() {
      QueryRequest result = new QueryRequest(this);
      // Each presence bit is copied individually, but every value is assigned regardless of its
      // bit, so an unset field carries the builder's default into the message.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.previousData_ = previousData_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.currentData_ = currentData_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.extraData_ = extraData_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.requestType_ = requestType_;
      // Example: after only setExtraData("x"), from_bitField0_ is 0x4, so to_bitField0_ is 0x4;
      // the result stores previousData_ "" yet hasPreviousData is false.
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }

    @java.lang.Override
    public Builder clone() {
      return (Builder) super.clone();
    }

    @java.lang.Override
    public Builder h( e2.Descriptors.FieldDescriptor field,
                              java.lang.Object value) {
      return (Builder) super.T(field, value);
    }
    @java.lang.Override
    public Builder b( e2.Descriptors.FieldDescriptor field, java.lang.Object value) {
      return (Builder) super.g0(field, value);
    }

    @java.lang.Override
    public Builder mergeFrom(e2.Message other) {
      // A QueryRequest uses the typed merge below; any other message type goes through the generic
      // superclass merge.
      if (other instanceof QueryRequest) {
        return mergeFrom((QueryRequest)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(QueryRequest other) {
      // Merging the shared empty instance changes nothing, so it returns before touching
      // onChanged.
      if (other == QueryRequest.getDefaultInstance()) return this;
      // Only fields present in other overwrite this builder; absent ones leave current values.
      // Strings copy the stored object, so undecoded bytes stay undecoded until read.
      if (other.hasPreviousData()) {
        bitField0_ |= 0x00000001;
        previousData_ = other.previousData_;
        onChanged();
      }
      if (other.hasCurrentData()) {
        bitField0_ |= 0x00000002;
        currentData_ = other.currentData_;
        onChanged();
      }
      if (other.hasExtraData()) {
        bitField0_ |= 0x00000004;
        extraData_ = other.extraData_;
        onChanged();
      }
      if (other.hasRequestType()) {
        // Goes through setRequestType, which turns the enum from getRequestType back into its
        // number and sets bit 0x8.
        setRequestType(other.getRequestType());
      }
      // Unknown fields of other, such as enum numbers RequestType didn't recognise, are merged
      // too.
      mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
            e2.CodedInputStream input,
            e2.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      QueryRequest parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (e2.InvalidProtocolBufferException e) {
        // On a parse error the partly read message is taken from the exception and still merged by
        // the finally block before the IOException is rethrown, so fields decoded before the error
        // are kept.
        parsedMessage = (QueryRequest) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(e2.UnknownFieldSet unknownFields) {
      return (Builder) super.mergeUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder setUnknownFields(e2.UnknownFieldSet unknownFields) {
      return (Builder) super.setUnknownFields(unknownFields);
    }

    /**
     * <code>optional string previousData = 1;</code>
     */
    public Builder setPreviousData(
            java.lang.String value) {
      // Null is rejected, but the empty string is accepted and still sets the presence bit, so
      // hasPreviousData turns true for "".
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      previousData_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>optional string currentData = 2;</code>
     */
    public Builder setCurrentData(
            java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      currentData_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>optional string extraData = 3;</code>
     */
    public Builder setExtraData(
            java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      extraData_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>optional RequestType requestType = 4;</code>
     */
    public Builder setRequestType(RequestType value) {
      // Null is rejected; the enum is stored as its number, matching how the parsing constructor
      // stores requestType_.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      requestType_ = value.getNumber();
      onChanged();
      return this;
    }
    private Builder(
            e2.GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      initialize();
    }

  }

  @java.lang.Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  @java.lang.Override
  protected Builder newBuilderForType(
          e2.GeneratedMessageV3.BuilderParent parent) {
    return new Builder(parent);
  }

  @java.lang.Override
  public final e2.UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  public static final e2.Descriptors.Descriptor
  getDescriptor() {
    return Protos.getQueryRequestDescriptor();
  }

  @java.lang.Override
  protected e2.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return Protos.getQueryRequestFieldAccessorTable()
            .ensureFieldAccessorsInitialized(QueryRequest.class, Builder.class);
  }

  @java.lang.Override
  public final boolean isInitialized() {
    // The first call stores 1 in initState and later calls return at once; with no required fields
    // there is nothing to check.
    byte isInitialized = initState;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    initState = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(e2.CodedOutputStream output)
          throws java.io.IOException {
    // Fields go out in field-number order, only when present, then any unknown fields kept from
    // parsing; writeString gets the stored object, which may be a String or raw bytes.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      e2.GeneratedMessageV3.writeString(output, 1, previousData_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      e2.GeneratedMessageV3.writeString(output, 2,  currentData_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      e2.GeneratedMessageV3.writeString(output, 3, extraData_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeEnum(4, requestType_);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof QueryRequest)) {
      return super.equals(obj);
    }
    QueryRequest other = (QueryRequest) obj;

    // Presence must match and values are compared only where present, so a value stored under a
    // clear bit is ignored; requestType is compared by number.
    if (hasPreviousData() != other.hasPreviousData()) return false;
    if (hasPreviousData()) {
      if (!getPreviousData().equals(other.getPreviousData())) return false;
    }
    if (hasCurrentData() != other.hasCurrentData()) return false;
    if (hasCurrentData()) {
      if (!getCurrentData().equals(other.getCurrentData())) return false;
    }
    if (hasExtraData() != other.hasExtraData()) return false;
    if (hasExtraData()) {
      if (!getExtraData().equals(other.getExtraData())) return false;
    }
    if (hasRequestType() != other.hasRequestType()) return false;
    if (hasRequestType()) {
      if (requestType_ != other.requestType_) return false;
    }
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // memoizedHashCode of 0 means not computed, so a message whose hash works out to 0 is rehashed
    // on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Each present field mixes in its field number times 37, then its value times 53. Example:
    // with only requestType 1 set and h the value after the descriptor step, the hash becomes 53 *
    // (37 * h + 4) + 1 before unknown fields.
    if (hasPreviousData()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getPreviousData().hashCode();
    }
    if (hasCurrentData()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getCurrentData().hashCode();
    }
    if (hasExtraData()) {
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getExtraData().hashCode();
    }
    if (hasRequestType()) {
      hash = (37 * hash) + 4;
      hash = (53 * hash) + requestType_;
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static Builder newBuilder() { return defaultInstance.toBuilder(); }
  @java.lang.Override
  public Builder toBuilder() {
    // A non-default message is copied by merging into a new builder, so only its present fields
    // carry over.
    return (this == defaultInstance)
            ? new Builder() : new Builder().mergeFrom(this);
  }

  private QueryRequest(
          e2.CodedInputStream input,
          e2.ExtensionRegistryLite extensionRegistry)
          throws e2.InvalidProtocolBufferException {
    // Starts from the defaults, then overwrites fields as their tags arrive; a field repeated in
    // the input keeps its last value.
    this();
    // Calling getClass on a null registry throws NullPointerException before any input is read.
    extensionRegistry.getClass();
    e2.UnknownFieldSet.Builder unknownFields = e2.UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // Each tag is the field number shifted left three bits plus a wire type: 10 = (1 << 3) | 2
        // for string field 1, 32 = (4 << 3) | 0 for varint field 4; tag 0 ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Listed first, but Java matches the numbered cases before falling back to default;
          // unlisted tags go to unknownFields, and the loop stops when parseUnknownField returns
          // false.
          default: {
            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            // Raw bytes are kept; decoding waits until getPreviousData is called.
            e2.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000001;
            previousData_ = bs;
            break;
          }
          case 18: {
            e2.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000002;
            currentData_ = bs;
            break;
          }
          case 26: {
            e2.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000004;
            extraData_ = bs;
            break;
          }
          case 32: {
            int rawValue = input.readEnum();
            RequestType value = RequestType.forNumber(rawValue);
            // An unrecognised enum number is kept as an unknown varint under field 4 instead:
            // hasRequestType stays false, yet writeTo still emits the number through
            // unknownFields.
            if (value == null) {
              unknownFields.mergeVarintField(4, rawValue);
            } else {
              bitField0_ |= 0x00000008;
              requestType_ = rawValue;
            }
            break;
          }

        }
      }
    } catch (e2.InvalidProtocolBufferException e) {
      // Each failure attaches this partly filled message, which the builder's stream mergeFrom
      // retrieves with getUnfinishedMessage.
      throw e.setUnfinishedMessage(this);
    } catch (e2.UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      throw new e2.InvalidProtocolBufferException(
              e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike, so even a partial message gets the unknown fields
      // gathered so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  @java.lang.Override
  public e2.Parser<QueryRequest> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize of -1 means not computed; the sum is cached after the first call. Each branch
    // mirrors a branch of writeTo, so the two must change together.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += e2.GeneratedMessageV3.computeStringSize(1, previousData_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += e2.GeneratedMessageV3.computeStringSize(2, currentData_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += e2.GeneratedMessageV3.computeStringSize(3, extraData_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += e2.CodedOutputStream
              .computeEnumSize(4, requestType_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  public static final e2.Parser<QueryRequest> PARSER =
          new e2.AbstractParser<QueryRequest>() {
            @java.lang.Override
            public QueryRequest parsePartialFrom(
                    e2.CodedInputStream input,
                    e2.ExtensionRegistryLite extensionRegistry)
                    throws e2.InvalidProtocolBufferException {
              return new QueryRequest(input, extensionRegistry);
            }
          };

}
