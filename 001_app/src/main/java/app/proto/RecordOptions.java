/*
 * Holds a message with four optional fields: a string name under number 1, integers count and size
 * under numbers 2 and 3, and a string label under number 4. RecordOptionsBuilder keeps one bit of
 * bitField0_ per field (0x1 name, 0x2 count, 0x4 size, 0x8 label), and d() copies values and bits
 * into a new message through package-level static setters. The private stream constructor reads
 * the same four fields and keeps unrecognised ones as unknown fields; PARSER and the builder's H()
 * both reach it. Serialization, sizing, equality and hashing test the same bits in field-number
 * order, and size and hash are stored in inherited fields after first computation.
 */
package app.proto;

import e2.AbstractMessage;
import e2.AbstractParser;
import e2.ByteString;
import e2.CodedInputStream;
import e2.CodedOutputStream;
import e2.Descriptors;
import e2.ExtensionRegistryLite;
import e2.GeneratedMessageV3;
import e2.InvalidProtocolBufferException;
import e2.Message;
import e2.MessageLite;
import e2.MessageOrBuilder;
import e2.Parser;
import e2.UninitializedMessageException;
import e2.UnknownFieldSet;
import java.io.IOException;

public final class RecordOptions extends GeneratedMessageV3 implements MessageOrBuilder {

  /**
   * Shared empty instance; c() gives a plain new builder for it, and mergeFrom returns at once
   * when handed it by identity.
   */
  private static final RecordOptions DEFAULT_INSTANCE = new RecordOptions();

  // Use RecordOptions.newBuilder() to construct.
  private RecordOptions(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  private RecordOptions() {
    // Both strings start as empty Strings with their bits clear, so hasName() and hasLabel() are
    // false while the getters return "".
    name = "";
    label = "";
  }

  public static final class RecordOptionsBuilder
          extends GeneratedMessageV3.Builder<RecordOptionsBuilder>
          implements MessageOrBuilder {
    private RecordOptionsBuilder() {
      initFields();
    }

    private RecordOptionsBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      initFields();
    }

    /**
     * One presence bit per field, kept in the same positions as the message's bitField0_ so d()
     * can copy them.
     */
    private int bitField0_;

    /**
     * Holds a String or a ByteString; mergeFrom copies the other message's raw object without
     * decoding it.
     */
    private Object name = "";

    /**
     * Same String or ByteString rule as name, under bit 0x8.
     */
    private Object label = "";

    private int size;

    private int count;

    @Override
    protected GeneratedMessageV3.FieldAccessorTable Z() {
      // Must name the same class pair as the message's V(), so both sides resolve the same
      // accessor table.
      return MessageTypes.getProfilePictureFields()
              .d(RecordOptions.class, RecordOptionsBuilder.class);
    }

    // Reads the base class's field-builder flag; the result is not used.
    private void initFields() {
      RecordOptions.useFieldBuilders();
    }

    @Override
    public Descriptors.Descriptor g() {
      return MessageTypes.getProfilePictureType();
    }

    @Override
    public RecordOptions k() {
      return RecordOptions.getDefaultInstance();
    }

    @Override
    public RecordOptions a() {
      RecordOptions result = d();
      if (!result.w()) {
        throw AbstractMessage.Builder.R(result);
      }
      return result;
    }

    @Override
    public RecordOptions d() {
      RecordOptions result = new RecordOptions(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      // Bits carry over one by one; with bitField0_ 0x6 (count and size set), count and size are
      // copied and to_bitField0_ ends as 0x6.
      if (((from_bitField0_ & 0x00000001) != 0)) {
        to_bitField0_ |= 0x00000001;
      }
      // Name and label are copied whatever their bits say, while count and size are copied only
      // under their bits, so an unset int stays 0 in the message.
      RecordOptions.setNameRaw(result, name);
      if (((from_bitField0_ & 0x00000002) != 0)) {
        RecordOptions.setCount(result, count);
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        RecordOptions.setSize(result, this.size);
        to_bitField0_ |= 0x00000004;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        to_bitField0_ |= 0x00000008;
      }
      RecordOptions.setLabelRaw(result, label);
      RecordOptions.setBitField(result, to_bitField0_);
      e0();
      return result;
    }

    @Override
    public RecordOptionsBuilder clone() {
      return super.U();
    }

    @Override
    public RecordOptionsBuilder h(
            Descriptors.FieldDescriptor field,
            Object value) {
      return super.T(field, value);
    }

    @Override
    public RecordOptionsBuilder b(
            Descriptors.FieldDescriptor field,
            Object value) {
      return super.g0(field, value);
    }

    public RecordOptionsBuilder setSize(int value) {
      // The bit is set with the value, so setSize(0) still makes hasSize() true and field 3 is
      // written as 0.
      bitField0_ |= 0x00000004;
      this.size = value;
      f0();
      return this;
    }

    public RecordOptionsBuilder setCount(int value) {
      // Setting the bit is what makes 0 distinguishable from unset; without it a zero count would
      // be dropped on write.
      bitField0_ |= 0x00000002;
      this.count = value;
      f0();
      return this;
    }

    @Override
    public MessageLite.Builder q(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      // Stream merging from this entry point takes the same path as H().
      return H(input, extensionRegistry);
    }

    @Override
    public final RecordOptionsBuilder Q(
            final UnknownFieldSet unknownFields) {
      return super.d0(unknownFields);
    }

    @Override
    public Message.Builder u(UnknownFieldSet unknownFields) {
      return h0(unknownFields);
    }

    @Override
    public final RecordOptionsBuilder h0(
            final UnknownFieldSet unknownFields) {
      return super.h0(unknownFields);
    }

    @Override
    public RecordOptionsBuilder B(Message other) {
      if (other instanceof RecordOptions) {
        // A RecordOptions uses the typed merge below; any other Message is handed to the base
        // class's B().
        return mergeFrom((RecordOptions) other);
      } else {
        super.B(other);
        return this;
      }
    }

    public RecordOptionsBuilder mergeFrom(RecordOptions other) {
      // Only the shared default is skipped, by identity; an equal empty copy still runs each check
      // below and merges its unknown fields.
      if (other == RecordOptions.getDefaultInstance()) return this;
      if (other.hasName()) {
        bitField0_ |= 0x00000001;
        // Copies the raw String or ByteString only when the other has the bit, so unset fields in
        // the other never clear values set here.
        name = RecordOptions.getNameRaw(other);
        f0();
      }
      if (other.hasCount()) {
        // Goes through the public setters, which set bits 0x2 and 0x4 as well as the values.
        setCount(other.getCount());
      }
      if (other.hasSize()) {
        setSize(other.getSize());
      }
      if (other.hasLabel()) {
        bitField0_ |= 0x00000008;
        label = RecordOptions.getLabelRaw(other);
        f0();
      }
      // The other's unknown fields are merged through Q into the base d0 after every known field.
      this.Q(other.i);
      f0();
      return this;
    }

    @Override
    public final boolean w() {
      return true;
    }

    @Override
    public RecordOptionsBuilder H(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      RecordOptions parsedMessage = null;
      try {
        // PARSER builds a whole new message from the stream; finally merges it if parsing returned
        // one or the exception carried one.
        parsedMessage = RecordOptions.PARSER.e(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The constructor attaches itself with k before throwing, so e.a() yields what was read,
        // and finally merges it before the rethrow leaves.
        parsedMessage = (RecordOptions) e.a();
        throw e.n();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
  }

  public boolean hasCount() {
    // Bit masks 1, 2, 4 and 8 match 0x1 name, 0x2 count, 0x4 size and 0x8 label used throughout
    // the builder and the parser.
    return (bitField0_ & 2) != 0;
  }

  public boolean hasLabel() {
    return (bitField0_ & 8) != 0;
  }

  public boolean hasSize() {
    return (bitField0_ & 4) != 0;
  }

  // Caches the decoded string when the stored bytes are valid UTF-8.
  public String getName() {
    Object ref = name;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.U();
    if (bs.G()) {
      name = s;
    }
    return s;
  }

  /**
   * These package-level accessors let the builder read and write private fields without decoding;
   * the raw string values may be String or ByteString.
   */
  static Object getNameRaw(RecordOptions message) {
    return message.name;
  }

  static void setNameRaw(RecordOptions message, Object value) {
    message.name = value;
  }

  static Object getLabelRaw(RecordOptions message) {
    return message.label;
  }

  static void setLabelRaw(RecordOptions message, Object value) {
    message.label = value;
  }

  static void setBitField(RecordOptions message, int value) {
    message.bitField0_ = value;
  }

  static void setSize(RecordOptions message, int value) {
    message.size = value;
  }

  static void setCount(RecordOptions message, int value) {
    message.count = value;
  }

  static boolean useFieldBuilders() {
    return GeneratedMessageV3.j;
  }

  public static RecordOptions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return MessageTypes.getProfilePictureType();
  }

  private int bitField0_;

  public boolean hasName() {
    return (bitField0_ & 1) != 0;
  }

  public int getCount() {
    // Returns 0 when the field is unset; check hasCount() to tell that apart from a parsed 0.
    return count;
  }

  public static final Parser<RecordOptions>
          PARSER = new AbstractParser<RecordOptions>() {
    @Override
    public RecordOptions e(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return new RecordOptions(input, extensionRegistry);
    }
  };

  private int size;

  public int getSize() {
    return size;
  }

  private int count;

  /**
   * Volatile so the String cached by getName is seen by other threads; parsing field 1 replaces
   * the initial String with a ByteString.
   */
  private volatile Object name;

  /**
   * Same rule as name: parsing field 4 stores a ByteString, which getLabel replaces with its
   * String on first read.
   */
  private volatile Object label;

  // Caches the decoded string when the stored bytes are valid UTF-8.
  public String getLabel() {
    Object ref = label;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.U();
    if (bs.G()) {
      label = s;
    }
    return s;
  }

  /**
   * -1 means not yet computed; w() stores 1, and no path shown stores 0.
   */
  private byte memoizedIsInitialized = -1;

  @Override
  public final boolean w() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void t(CodedOutputStream output)
          throws IOException {
    // Fields are written only when their bits are set, in number order, with the unknown fields
    // last so unrecognised input is written back out.
    if (((bitField0_ & 0x00000001) != 0)) {
      GeneratedMessageV3.i0(output, 1, name);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      // Count and size go out under numbers 2 and 3, matching tags 16 and 24, which are 2 << 3 and
      // 3 << 3 with wire type 0, in the stream constructor.
      output.w0(2, count);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.w0(3, size);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      GeneratedMessageV3.i0(output, 4, label);
    }
    i.t(output);
  }

  @Override
  public int j() {
    int size = h;
    // The computed total is stored in h; any stored value other than -1 is returned without
    // recomputing.
    if (size != -1) return size;

    // The local size shadows the field, so field 3 must be read as this.size below; a bare size
    // there would add the running total instead.
    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += GeneratedMessageV3.M(1, name);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += CodedOutputStream
              .v(2, count);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += CodedOutputStream
              .v(3, this.size);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += GeneratedMessageV3.M(4, label);
    }
    size += i.j();
    h = size;
    return size;
  }

  @Override
  public final UnknownFieldSet n() {
    return i;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof RecordOptions)) {
      return super.equals(obj);
    }
    RecordOptions other = (RecordOptions) obj;

    // Each field compares presence first and then the value, so an unset count and a count set to
    // 0 are unequal.
    if (hasName() != other.hasName()) return false;
    if (hasName()) {
      if (!getName().equals(other.getName())) return false;
    }
    if (hasCount() != other.hasCount()) return false;
    if (hasCount()) {
      if (getCount() != other.getCount()) return false;
    }
    if (hasSize() != other.hasSize()) return false;
    if (hasSize()) {
      if (getSize() != other.getSize()) return false;
    }
    if (hasLabel() != other.hasLabel()) return false;
    if (hasLabel()) {
      if (!getLabel().equals(other.getLabel())) return false;
    }
    if (!i.equals(other.i)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A hash of 0 counts as not yet computed, so a message whose hash really is 0 recomputes it on
    // every call.
    if (g != 0) {
      return g;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasName()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getName().hashCode();
    }
    // Each set field mixes in its number, then its value; with only count 5 set, the step is hash
    // = 37 * hash + 2, then hash = 53 * hash + 5.
    if (hasCount()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getCount();
    }
    if (hasSize()) {
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getSize();
    }
    if (hasLabel()) {
      hash = (37 * hash) + 4;
      hash = (53 * hash) + getLabel().hashCode();
    }
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  public static RecordOptionsBuilder newBuilder() {
    return DEFAULT_INSTANCE.c();
  }

  @Override
  public RecordOptionsBuilder p() {
    return newBuilder();
  }

  @Override
  public RecordOptionsBuilder c() {
    // Any other instance is copied into a new builder with mergeFrom; the shared default needs no
    // copy because a new builder is already empty.
    return this == DEFAULT_INSTANCE
            ? new RecordOptionsBuilder() : new RecordOptionsBuilder().mergeFrom(this);
  }

  @Override
  protected RecordOptionsBuilder b0(
          GeneratedMessageV3.BuilderParent parent) {
    return new RecordOptionsBuilder(parent);
  }

  @Override
  protected GeneratedMessageV3.FieldAccessorTable V() {
    return MessageTypes.getProfilePictureFields()
            .d(RecordOptions.class, RecordOptionsBuilder.class);
  }

  @Override
  public RecordOptions k() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public Parser<RecordOptions> v() {
    return PARSER;
  }

  @SuppressWarnings("unused")
  private RecordOptions(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    this();
    // Dereferences the registry so a null one fails with NullPointerException before any input is
    // read.
    extensionRegistry.getClass();
    UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.C();
    try {
      boolean done = false;
      while (!done) {
        // A tag of 0 stops the loop; tags 10 and 34 are fields 1 and 4 with the length-delimited
        // wire type (1 << 3 | 2, 4 << 3 | 2).
        int tag = input.H();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // The bytes are kept undecoded; getName converts them on first read.
            ByteString bs = input.p();
            bitField0_ |= 0x00000001;
            name = bs;
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            // A repeated field 2 in the input overwrites the earlier value, so the last occurrence
            // wins.
            count = input.w();
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            size = input.w();
            break;
          }
          case 34: {
            ByteString bs = input.p();
            bitField0_ |= 0x00000008;
            label = bs;
            break;
          }
          default: {
            // Tags not matched above go to the inherited e0 with unknownFields, and reading ends
            // when it returns false.
            if (!e0(input, unknownFields,
                    extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Each failure leaves as an InvalidProtocolBufferException with this message attached
      // through k, which the builder's H() recovers.
      throw e.k(this);
    } catch (UninitializedMessageException e) {
      throw e.a().k(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
              e).k(this);
    } finally {
      // Runs after a failure too, so the unknown fields collected so far are stored in i before
      // the exception leaves.
      this.i = unknownFields.a();
      Y();
    }
  }
}
