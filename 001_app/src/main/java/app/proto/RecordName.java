/*
 * Holds a message with one optional string field, number 1, that can be built, parsed from a coded
 * input stream, serialized, sized, compared and hashed. RecordNameBuilder collects the value and a
 * presence bit, and d() copies both into a new RecordName through package-level static setters,
 * since the message's fields are private. Parsing goes through PARSER to the private stream
 * constructor, and the builder's H() merges whatever that constructor read even when it throws.
 * Presence is bit 0x1 of bitField0_ on both sides, and the serialized size and hash code are
 * stored in the inherited fields h and g after first use.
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

public final class RecordName extends GeneratedMessageV3 implements MessageOrBuilder {

  /**
   * Shared empty instance: c() hands out a plain new builder when called on it, and mergeFrom
   * skips it by identity comparison.
   */
  private static final RecordName DEFAULT_INSTANCE = new RecordName();

  // Use RecordName.newBuilder() to construct.
  private RecordName(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  private RecordName() {
    // Only the value is set here; the presence bit stays clear, so a fresh instance reports
    // hasName() false while getName() returns this empty string.
    name = "";
  }

  public static final class RecordNameBuilder
          extends GeneratedMessageV3.Builder<RecordNameBuilder>
          implements MessageOrBuilder {
    private RecordNameBuilder() {
      initFields();
    }

    private RecordNameBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      initFields();
    }

    /**
     * Bit 0x1 records that name was set in this builder; d() carries it into the message so
     * hasName() reflects it.
     */
    private int bitField0_;

    /**
     * Holds either a String or a ByteString: setName stores a ByteString and mergeFrom copies the
     * other message's raw object without decoding it.
     */
    private Object name = "";

    @Override
    protected GeneratedMessageV3.FieldAccessorTable Z() {
      // Builder and message look up the accessor table with the same class pair, so a change to
      // one side must be matched in V().
      return ArchiveProto.getVal18()
              .d(RecordName.class, RecordNameBuilder.class);
    }

    // Reads the base class's field-builder flag; the result is not used.
    private void initFields() {
      RecordName.useFieldBuilders();
    }

    @Override
    public Descriptors.Descriptor g() {
      return ArchiveProto.getKey19();
    }

    @Override
    public RecordName k() {
      return RecordName.getDefaultInstance();
    }

    /** build, typed (the e2 base gives a Message) */
    public RecordName build() {
      return a();
    }

    @Override
    public RecordName a() {
      RecordName result = d();
      // d() does no check of its own, so a() tests w() on the result and throws through R when it
      // is false; the message's w() stores 1 and returns true on every path shown.
      if (!result.w()) {
        throw AbstractMessage.Builder.R(result);
      }
      return result;
    }

    @Override
    public RecordName d() {
      RecordName result = new RecordName(this);
      // Only bits the builder set are carried over: with bitField0_ 0x1, to_bitField0_ becomes
      // 0x1; with 0 it stays 0 and the message reports no name.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        to_bitField0_ |= 0x00000001;
      }
      // The name object is copied even when its bit is clear, so an unset builder passes its
      // default empty string along.
      RecordName.setNameRaw(result, name);
      RecordName.setBitField(result, to_bitField0_);
      e0();
      return result;
    }

    @Override
    public RecordNameBuilder clone() {
      return super.U();
    }

    @Override
    public RecordNameBuilder h(
            Descriptors.FieldDescriptor field,
            Object value) {
      return super.T(field, value);
    }

    @Override
    public RecordNameBuilder b(
            Descriptors.FieldDescriptor field,
            Object value) {
      return super.g0(field, value);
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
    public final RecordNameBuilder Q(
            final UnknownFieldSet unknownFields) {
      return super.d0(unknownFields);
    }

    @Override
    public Message.Builder u(UnknownFieldSet unknownFields) {
      return h0(unknownFields);
    }

    @Override
    public final RecordNameBuilder h0(
            final UnknownFieldSet unknownFields) {
      return super.h0(unknownFields);
    }

    @Override
    public RecordNameBuilder B(Message other) {
      if (other instanceof RecordName) {
        // A RecordName uses the typed merge below; any other Message is handed to the base class's
        // B().
        return mergeFrom((RecordName) other);
      } else {
        super.B(other);
        return this;
      }
    }

    public RecordNameBuilder mergeFrom(RecordName other) {
      // Only the shared default is skipped, by identity; an equal but distinct empty message still
      // runs the steps below and merges its unknown fields.
      if (other == RecordName.getDefaultInstance()) return this;
      if (other.hasName()) {
        bitField0_ |= 0x00000001;
        // Runs only when the other has the bit set, so an unset name in the other never clears one
        // already set here.
        name = RecordName.getNameRaw(other);
        f0();
      }
      // Merges the other's UnknownFieldSet, the same object n() returns, through Q and the base
      // d0.
      this.Q(other.i);
      f0();
      return this;
    }

    @Override
    public final boolean w() {
      return true;
    }

    public RecordNameBuilder setName(ByteString value) {
      if (value == null) {
        // Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      name = value;
      f0();
      return this;
    }

    @Override
    public RecordNameBuilder H(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      RecordName parsedMessage = null;
      try {
        // PARSER builds a whole new message from the stream; finally merges it if parsing returned
        // one or the exception carried one.
        parsedMessage = RecordName.PARSER.e(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The constructor attaches itself to the exception with k, so e.a() yields the message as
        // read so far, and finally merges it before the rethrow leaves.
        parsedMessage = (RecordName) e.a();
        throw e.n();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
  }

  public boolean hasName() {
    return (bitField0_ & 1) != 0;
  }

  /**
   * Package-level access lets the builder read and write the private fields directly; the raw
   * value may be a String or a ByteString.
   */
  static Object getNameRaw(RecordName message) {
    return message.name;
  }

  static void setNameRaw(RecordName message, Object value) {
    message.name = value;
  }

  static void setBitField(RecordName message, int value) {
    message.bitField0_ = value;
  }

  static boolean useFieldBuilders() {
    return GeneratedMessageV3.j;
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

  public static RecordName getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private int bitField0_;

  public static final Descriptors.Descriptor getDescriptor() {
    return ArchiveProto.getKey19();
  }

  /**
   * Volatile so the String that getName stores is seen by other threads; it starts as a String and
   * becomes a ByteString when field 1 is parsed.
   */
  private volatile Object name;

  public static final Parser<RecordName>
          PARSER = new AbstractParser<RecordName>() {
    @Override
    public RecordName e(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return new RecordName(input, extensionRegistry);
    }
  };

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
    // Field 1 is written only when its bit is set, followed by the unknown fields, so data the
    // stream constructor did not recognise is written back out.
    if (((bitField0_ & 0x00000001) != 0)) {
      GeneratedMessageV3.i0(output, 1, name);
    }
    i.t(output);
  }

  @Override
  public int j() {
    int size = h;
    // The size is computed once and stored in h; any stored value other than -1 is returned as is.
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += GeneratedMessageV3.M(1, name);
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
    if (!(obj instanceof RecordName)) {
      return super.equals(obj);
    }
    RecordName other = (RecordName) obj;

    // Presence must match first, so two messages with empty names differ when only one has the bit
    // set.
    if (hasName() != other.hasName()) return false;
    if (hasName()) {
      if (!getName().equals(other.getName())) return false;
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
    // Field number 1 is mixed in before the string hash, so a set name always changes the result;
    // an unset name adds nothing.
    if (hasName()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getName().hashCode();
    }
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  public static RecordNameBuilder newBuilder() {
    return DEFAULT_INSTANCE.c();
  }

  @Override
  public RecordNameBuilder p() {
    return newBuilder();
  }

  @Override
  public RecordNameBuilder c() {
    // Any other instance is copied into a new builder with mergeFrom; the shared default needs no
    // copy because a new builder is already empty.
    return this == DEFAULT_INSTANCE
            ? new RecordName.RecordNameBuilder() : new RecordNameBuilder().mergeFrom(this);
  }

  @Override
  protected RecordName.RecordNameBuilder
  b0(
          GeneratedMessageV3.BuilderParent parent) {
    RecordName.RecordNameBuilder builder
            = new RecordName.RecordNameBuilder(parent);
    return builder;
  }

  @Override
  protected GeneratedMessageV3.FieldAccessorTable V() {
    return ArchiveProto.getVal18()
            .d(RecordName.class, RecordName.RecordNameBuilder.class);
  }

  @Override
  public RecordName k() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public Parser<RecordName> v() {
    return PARSER;
  }

  @SuppressWarnings("unused")
  private RecordName(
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
        // A tag of 0 stops the loop; tag 10 is field 1 with the length-delimited wire type, 1 << 3
        // | 2, the form t() writes.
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
          default: {
            // Tags not matched above go to the inherited e0 together with unknownFields, and
            // reading ends when it returns false.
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
      // through k, which is what the builder's H() recovers.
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
