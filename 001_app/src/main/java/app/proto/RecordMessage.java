/*
 * Holds one record of twelve optional fields, five text and seven numeric, and converts it to and
 * from a tagged binary encoding. Parsing happens in a private constructor reached through PARSER;
 * writeTo emits the set fields and j sizes them. The nested Builder collects values and copies
 * them into a new message in buildPartial0. Presence of every field is tracked in one int,
 * bitField0_, whose bits are shared by parsing, the has methods, writeTo, j, equals, hashCode and
 * the builder. Text fields may hold raw bytes until a getter first reads them as a String.
 */
package app.proto;

import e2.AbstractParser;
import e2.ByteString;
import e2.CodedInputStream;
import e2.CodedOutputStream;
import e2.Descriptors;
import e2.ExtensionRegistryLite;
import e2.Internal;
import e2.InvalidProtocolBufferException;
import e2.K_2;
import e2.Message;
import e2.MessageLite;
import e2.Parser;
import e2.UninitializedMessageException;
import e2.UnknownFieldSet;
import e2.a_2;
import e2.u_2;
import java.io.IOException;

public final class RecordMessage extends
    u_2 implements
    K_2 {

  // Use RecordMessage.newBuilder() to construct.
  private RecordMessage(u_2.b_2 builder) {
    super(builder);
  }

  /**
   * Reached only from the parsing constructor and the static block that builds DEFAULT_INSTANCE.
   * Text fields start as empty strings and bitField0_ stays 0, so every has method returns false.
   */
  private RecordMessage() {
    title_ = "";
    author_ = "";
    url_ = "";
    summary_ = "";
    comment_ = "";
  }

  private RecordMessage(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Tags that match no case are collected here and attached to the message in the finally block.
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.C();
    try {
      boolean done = false;
      // Each case sets its presence bit and stores the value, so a field that appears twice keeps
      // the last value read.
      while (!done) {
        int tag = input.H();
        // Each case value is the field number times 8 plus the wire type. For example, 10 is
        // 1*8+2, the length-delimited title, and 24 is 3*8+0, the varint width. A known field
        // number sent with a different wire type gives another tag and falls to default.
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // Text is kept as the raw ByteString and only becomes a String when a getter reads it.
            ByteString bs = input.p();
            bitField0_ |= 0x00000001;
            title_ = bs;
            break;
          } // case 10
          case 16: {
            bitField0_ |= 0x00000002;
            size_ = input.x();
            break;
          } // case 16
          case 24: {
            // Width and height use bits 0x400 and 0x800 although their field numbers are 3 and 4,
            // so the bit order does not follow the field numbers.
            bitField0_ |= 0x00000400;
            width_ = input.x();
            break;
          } // case 24
          case 32: {
            bitField0_ |= 0x00000800;
            height_ = input.x();
            break;
          } // case 32
          case 56: {
            bitField0_ |= 0x00000004;
            offset_ = input.x();
            break;
          } // case 56
          case 64: {
            bitField0_ |= 0x00000010;
            end_ = input.x();
            break;
          } // case 64
          case 74: {
            ByteString bs = input.p();
            bitField0_ |= 0x00000020;
            author_ = bs;
            break;
          } // case 74
          case 82: {
            ByteString bs = input.p();
            bitField0_ |= 0x00000040;
            url_ = bs;
            break;
          } // case 82
          case 90: {
            ByteString bs = input.p();
            bitField0_ |= 0x00000080;
            summary_ = bs;
            break;
          } // case 90
          case 96: {
            bitField0_ |= 0x00000008;
            start_ = input.x();
            break;
          } // case 96
          case 106: {
            ByteString bs = input.p();
            bitField0_ |= 0x00000100;
            comment_ = bs;
            break;
          } // case 106
          case 112: {
            bitField0_ |= 0x00000200;
            // Count is the only int field and is read with w rather than x.
            count_ = input.w();
            break;
          } // case 112
          default: {
            // Unmatched tags, including field numbers this message does not define, are passed
            // with unknownFields to e0.
            if (!e0(
                input, unknownFields, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (InvalidProtocolBufferException e) {
      // Every failure leaves as an InvalidProtocolBufferException after k is called with this
      // partly filled message. Plain IOExceptions are wrapped first.
      throw e.k(this);
    } catch (UninitializedMessageException e) {
      throw e.a().k(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e).k(this);
    } finally {
      // Runs on both success and failure, so i is assigned from the collected unknown fields and Y
      // is called before the constructor exits either way.
      this.i = unknownFields.a();
      Y();
    }
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return ChangeLog.getRecordMessageDescriptor();
  }

  @Override
  protected u_2.f_2
      V() {
    // The accessor table is looked up in ChangeLog with both the message and Builder classes; the
    // Builder's Z does the same lookup.
    return ChangeLog.getRecordMessageFieldAccessorTable()
        .d(RecordMessage.class, Builder.class);
  }

  /**
   * Presence bits are title 0x1, size 0x2, offset 0x4, start 0x8, end 0x10, author 0x20, url 0x40,
   * summary 0x80, comment 0x100, count 0x200, width 0x400 and height 0x800. A field counts as set
   * only through its bit, never through its value.
   */
  private int bitField0_;
  @SuppressWarnings("serial")
  private volatile Object title_ = "";
  /**
   * @return Whether the title field is set.
   */
  public boolean hasTitle() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * @return The title.
   */
  public String getTitle() {
    // The field is read once into ref, so the type check and the cast act on the same object even
    // if another thread swaps the field.
    Object ref = title_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.U();
      // The decoded string replaces the bytes only when bs.G() returns true; otherwise every call
      // decodes again. getAuthor, getUrl, getSummary and getComment follow the same pattern.
      if (bs.G()) {
        title_ = s;
      }
      return s;
    }
  }

  /**
   * Stays 0 unless it is parsed or copied from a builder with bit 0x2 set, so getSize cannot tell
   * an explicit 0 from an absent field; hasSize can.
   */
  private long size_ = 0L;
  /**
   * @return Whether the size field is set.
   */
  public boolean hasSize() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * @return The size.
   */
  public long getSize() {
    return size_;
  }

  private long offset_ = 0L;
  /**
   * @return Whether the offset field is set.
   */
  public boolean hasOffset() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * @return The offset.
   */
  public long getOffset() {
    return offset_;
  }

  private long start_ = 0L;
  /**
   * @return Whether the start field is set.
   */
  public boolean hasStart() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * @return The start.
   */
  public long getStart() {
    return start_;
  }

  private long end_ = 0L;
  /**
   * @return Whether the end field is set.
   */
  public boolean hasEnd() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * @return The end.
   */
  public long getEnd() {
    return end_;
  }

  @SuppressWarnings("serial")
  private volatile Object author_ = "";
  /**
   * @return Whether the author field is set.
   */
  public boolean hasAuthor() {
    return ((bitField0_ & 0x00000020) != 0);
  }
  /**
   * @return The author.
   */
  public String getAuthor() {
    Object ref = author_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.U();
      if (bs.G()) {
        author_ = s;
      }
      return s;
    }
  }

  @SuppressWarnings("serial")
  private volatile Object url_ = "";
  /**
   * @return Whether the url field is set.
   */
  public boolean hasUrl() {
    return ((bitField0_ & 0x00000040) != 0);
  }
  /**
   * @return The url.
   */
  public String getUrl() {
    Object ref = url_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.U();
      if (bs.G()) {
        url_ = s;
      }
      return s;
    }
  }

  @SuppressWarnings("serial")
  private volatile Object summary_ = "";
  /**
   * @return Whether the summary field is set.
   */
  public boolean hasSummary() {
    return ((bitField0_ & 0x00000080) != 0);
  }
  /**
   * @return The summary.
   */
  public String getSummary() {
    Object ref = summary_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.U();
      if (bs.G()) {
        summary_ = s;
      }
      return s;
    }
  }

  @SuppressWarnings("serial")
  private volatile Object comment_ = "";
  /**
   * @return Whether the comment field is set.
   */
  public boolean hasComment() {
    return ((bitField0_ & 0x00000100) != 0);
  }
  /**
   * @return The comment.
   */
  public String getComment() {
    Object ref = comment_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.U();
      if (bs.G()) {
        comment_ = s;
      }
      return s;
    }
  }

  /**
   * The only int field; every other number is a long.
   */
  private int count_ = 0;
  /**
   * @return Whether the count field is set.
   */
  public boolean hasCount() {
    return ((bitField0_ & 0x00000200) != 0);
  }
  /**
   * @return The count.
   */
  public int getCount() {
    return count_;
  }

  private long width_ = 0L;
  /**
   * @return Whether the width field is set.
   */
  public boolean hasWidth() {
    return ((bitField0_ & 0x00000400) != 0);
  }
  /**
   * @return The width.
   */
  public long getWidth() {
    return width_;
  }

  private long height_ = 0L;
  /**
   * @return Whether the height field is set.
   */
  public boolean hasHeight() {
    return ((bitField0_ & 0x00000800) != 0);
  }
  /**
   * @return The height.
   */
  public long getHeight() {
    return height_;
  }

  /**
   * -1 means not yet computed and 1 means initialized; nothing in this class stores 0.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean w() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field is checked, so the first call stores 1 and every call returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in field-number order 1, 2, 3, 4, 7, 8 through 14, not in bit order, and
    // only when their bit is set. A set field holding 0 or an empty string is still written.
    if (((bitField0_ & 0x00000001) != 0)) {
      // i0 receives the stored Object as it is, String or ByteString.
      u_2.i0(output, 1, title_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.y0(2, size_);
    }
    if (((bitField0_ & 0x00000400) != 0)) {
      output.y0(3, width_);
    }
    if (((bitField0_ & 0x00000800) != 0)) {
      output.y0(4, height_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.y0(7, offset_);
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      output.y0(8, end_);
    }
    if (((bitField0_ & 0x00000020) != 0)) {
      u_2.i0(output, 9, author_);
    }
    if (((bitField0_ & 0x00000040) != 0)) {
      u_2.i0(output, 10, url_);
    }
    if (((bitField0_ & 0x00000080) != 0)) {
      u_2.i0(output, 11, summary_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      output.y0(12, start_);
    }
    if (((bitField0_ & 0x00000100) != 0)) {
      u_2.i0(output, 13, comment_);
    }
    if (((bitField0_ & 0x00000200) != 0)) {
      output.w0(14, count_);
    }
    // Unknown fields kept from parsing are written after all known fields.
    i.writeTo(output);
  }

  @Override
  public int j() {
    // h caches the result, and -1 means not yet computed. The sum mirrors writeTo field for field,
    // so a field added to one method but not the other makes the cached size disagree with the
    // bytes written.
    int size = h;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += u_2.M(1, title_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += CodedOutputStream
        .x(2, size_);
    }
    if (((bitField0_ & 0x00000400) != 0)) {
      size += CodedOutputStream
        .x(3, width_);
    }
    if (((bitField0_ & 0x00000800) != 0)) {
      size += CodedOutputStream
        .x(4, height_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += CodedOutputStream
        .x(7, offset_);
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      size += CodedOutputStream
        .x(8, end_);
    }
    if (((bitField0_ & 0x00000020) != 0)) {
      size += u_2.M(9, author_);
    }
    if (((bitField0_ & 0x00000040) != 0)) {
      size += u_2.M(10, url_);
    }
    if (((bitField0_ & 0x00000080) != 0)) {
      size += u_2.M(11, summary_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += CodedOutputStream
        .x(12, start_);
    }
    if (((bitField0_ & 0x00000100) != 0)) {
      size += u_2.M(13, comment_);
    }
    if (((bitField0_ & 0x00000200) != 0)) {
      // Count is sized with v, matching w0 in writeTo, while the long fields use x.
      size += CodedOutputStream
        .v(14, count_);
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
    // Objects of other types go to super.equals instead of returning false outright.
    if (!(obj instanceof RecordMessage)) {
      return super.equals(obj);
    }
    RecordMessage other = (RecordMessage) obj;

    // Presence is compared before value. A message with size explicitly set to 0 therefore differs
    // from one without size, even though getSize returns 0 for both. Text is compared through the
    // getters, so bytes and String forms of the same text match.
    if (hasTitle() != other.hasTitle()) return false;
    if (hasTitle()) {
      if (!getTitle()
          .equals(other.getTitle())) return false;
    }
    if (hasSize() != other.hasSize()) return false;
    if (hasSize()) {
      if (getSize()
          != other.getSize()) return false;
    }
    if (hasOffset() != other.hasOffset()) return false;
    if (hasOffset()) {
      if (getOffset()
          != other.getOffset()) return false;
    }
    if (hasStart() != other.hasStart()) return false;
    if (hasStart()) {
      if (getStart()
          != other.getStart()) return false;
    }
    if (hasEnd() != other.hasEnd()) return false;
    if (hasEnd()) {
      if (getEnd()
          != other.getEnd()) return false;
    }
    if (hasAuthor() != other.hasAuthor()) return false;
    if (hasAuthor()) {
      if (!getAuthor()
          .equals(other.getAuthor())) return false;
    }
    if (hasUrl() != other.hasUrl()) return false;
    if (hasUrl()) {
      if (!getUrl()
          .equals(other.getUrl())) return false;
    }
    if (hasSummary() != other.hasSummary()) return false;
    if (hasSummary()) {
      if (!getSummary()
          .equals(other.getSummary())) return false;
    }
    if (hasComment() != other.hasComment()) return false;
    if (hasComment()) {
      if (!getComment()
          .equals(other.getComment())) return false;
    }
    if (hasCount() != other.hasCount()) return false;
    if (hasCount()) {
      if (getCount()
          != other.getCount()) return false;
    }
    if (hasWidth() != other.hasWidth()) return false;
    if (hasWidth()) {
      if (getWidth()
          != other.getWidth()) return false;
    }
    if (hasHeight() != other.hasHeight()) return false;
    if (hasHeight()) {
      if (getHeight()
          != other.getHeight()) return false;
    }
    // Unknown fields take part, so messages with equal known fields but different unknown data are
    // unequal.
    if (!i.equals(other.i)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // g holds the stored hash and 0 means not computed, so a hash that works out to 0 is
    // recomputed on every call.
    if (g != 0) return g;
    int hash = 41;
    // Each set field mixes in its field number via 37 and its value via 53, so equal values in
    // different fields hash differently. For example, with only count set to 5, the step after
    // this line gives 53*(37*hash+14)+5.
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasTitle()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getTitle().hashCode();
    }
    if (hasSize()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + Internal.h(
          getSize());
    }
    if (hasOffset()) {
      hash = (37 * hash) + 7;
      hash = (53 * hash) + Internal.h(
          getOffset());
    }
    if (hasStart()) {
      hash = (37 * hash) + 12;
      hash = (53 * hash) + Internal.h(
          getStart());
    }
    if (hasEnd()) {
      hash = (37 * hash) + 8;
      hash = (53 * hash) + Internal.h(
          getEnd());
    }
    if (hasAuthor()) {
      hash = (37 * hash) + 9;
      hash = (53 * hash) + getAuthor().hashCode();
    }
    if (hasUrl()) {
      hash = (37 * hash) + 10;
      hash = (53 * hash) + getUrl().hashCode();
    }
    if (hasSummary()) {
      hash = (37 * hash) + 11;
      hash = (53 * hash) + getSummary().hashCode();
    }
    if (hasComment()) {
      hash = (37 * hash) + 13;
      hash = (53 * hash) + getComment().hashCode();
    }
    if (hasCount()) {
      hash = (37 * hash) + 14;
      hash = (53 * hash) + getCount();
    }
    if (hasWidth()) {
      hash = (37 * hash) + 3;
      hash = (53 * hash) + Internal.h(
          getWidth());
    }
    if (hasHeight()) {
      hash = (37 * hash) + 4;
      hash = (53 * hash) + Internal.h(
          getHeight());
    }
    // Unknown fields are mixed in last with multiplier 29.
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  @Override
  public Builder p() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.c();
  }
  public static Builder newBuilder(RecordMessage prototype) {
    return DEFAULT_INSTANCE.c().mergeFrom(prototype);
  }
  @Override
  public Builder c() {
    // The default instance has nothing set, so copying it is skipped.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder b0(
      u_2.c_2 parent) {
    return new Builder(parent);
  }

  /**
   * Has no state of its own; every parse, including Builder.H, goes through the private stream
   * constructor.
   */
  public static final Parser PARSER =
      new AbstractParser() {
    @Override
    public RecordMessage e(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new RecordMessage(input, extensionRegistry);
    }
  };

  @Override
  public Parser v() {
    return PARSER;
  }

  public static RecordMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public RecordMessage k() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Collects values with its own bitField0_ in the same bit layout as the message. d copies them
   * into a new message, and a also checks w before returning.
   */
  public static final class Builder extends
      u_2.b_2 implements
      K_2 {

    @Override
    protected u_2.f_2 Z() {
      return ChangeLog.getRecordMessageFieldAccessorTable()
          .d(RecordMessage.class, Builder.class);
    }

    // Construct using RecordMessage.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        u_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (u_2.j) {
      }
    }

    @Override
    public Descriptors.Descriptor g() {
      return ChangeLog.getRecordMessageDescriptor();
    }

    @Override
    public RecordMessage k() {
      return RecordMessage.getDefaultInstance();
    }

    @Override
    public RecordMessage a() {
      RecordMessage result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @Override
    public RecordMessage d() {
      // The new message starts with default values and cleared bits; buildPartial0 then fills it,
      // and e0 is called only after the copy.
      RecordMessage result = new RecordMessage(this);
      buildPartial0(result);
      e0();
      return result;
    }

    /**
     * Text fields are copied whatever their bit, numeric fields only when set. An unset text field
     * therefore arrives as the builder's empty string, while an unset number keeps the message
     * default of 0. The result's bitField0_ ends equal to the builder's across all twelve bits.
     */
    private void buildPartial0(RecordMessage result) {
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        to_bitField0_ |= 0x00000001;
      }
      result.title_ = title_;
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.size_ = size_;
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.offset_ = offset_;
        to_bitField0_ |= 0x00000004;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.start_ = start_;
        to_bitField0_ |= 0x00000008;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.end_ = end_;
        to_bitField0_ |= 0x00000010;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        to_bitField0_ |= 0x00000020;
      }
      result.author_ = author_;
      if (((from_bitField0_ & 0x00000040) != 0)) {
        to_bitField0_ |= 0x00000040;
      }
      result.url_ = url_;
      if (((from_bitField0_ & 0x00000080) != 0)) {
        to_bitField0_ |= 0x00000080;
      }
      result.summary_ = summary_;
      if (((from_bitField0_ & 0x00000100) != 0)) {
        to_bitField0_ |= 0x00000100;
      }
      result.comment_ = comment_;
      if (((from_bitField0_ & 0x00000200) != 0)) {
        result.count_ = count_;
        to_bitField0_ |= 0x00000200;
      }
      if (((from_bitField0_ & 0x00000400) != 0)) {
        result.width_ = width_;
        to_bitField0_ |= 0x00000400;
      }
      if (((from_bitField0_ & 0x00000800) != 0)) {
        result.height_ = height_;
        to_bitField0_ |= 0x00000800;
      }
      result.bitField0_ = to_bitField0_;
    }

    @Override
    public Builder clone() {
      return (Builder) super.U();
    }
    @Override
    public Builder h(
        Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.T(field, value);
    }
    @Override
    public Builder b(
        Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.g0(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      // Another RecordMessage takes the typed path below; any other message goes to the superclass
      // merge.
      if (other instanceof RecordMessage) {
        return mergeFrom((RecordMessage)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(RecordMessage other) {
      // Merging the default instance changes nothing, so it returns before f0 is called.
      if (other == RecordMessage.getDefaultInstance()) return this;
      // Only fields set in other overwrite this builder; unset ones leave the current values. Text
      // is copied as the stored Object, String or ByteString, with no conversion.
      if (other.hasTitle()) {
        title_ = other.title_;
        bitField0_ |= 0x00000001;
        f0();
      }
      if (other.hasSize()) {
        // Numeric fields go through the setters, which set the bit and call f0 themselves.
        setSize(other.getSize());
      }
      if (other.hasOffset()) {
        setOffset(other.getOffset());
      }
      if (other.hasStart()) {
        setStart(other.getStart());
      }
      if (other.hasEnd()) {
        setEnd(other.getEnd());
      }
      if (other.hasAuthor()) {
        author_ = other.author_;
        bitField0_ |= 0x00000020;
        f0();
      }
      if (other.hasUrl()) {
        url_ = other.url_;
        bitField0_ |= 0x00000040;
        f0();
      }
      if (other.hasSummary()) {
        summary_ = other.summary_;
        bitField0_ |= 0x00000080;
        f0();
      }
      if (other.hasComment()) {
        comment_ = other.comment_;
        bitField0_ |= 0x00000100;
        f0();
      }
      if (other.hasCount()) {
        setCount(other.getCount());
      }
      if (other.hasWidth()) {
        setWidth(other.getWidth());
      }
      if (other.hasHeight()) {
        setHeight(other.getHeight());
      }
      // The unknown-field set of other is passed to Q after the known fields.
      this.Q(other.i);
      f0();
      return this;
    }

    @Override
    public final boolean w() {
      return true;
    }

    @Override
    public MessageLite.Builder q(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return H(input, extensionRegistry);
    }

    @Override
    public Builder H(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      RecordMessage parsedMessage = null;
      try {
        // If parsing fails, the message taken from e.a() is still merged by the finally block.
        // Fields read before the error thus reach this builder while the exception from e.n()
        // propagates; a null result is skipped.
        parsedMessage = (RecordMessage) PARSER.e(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (RecordMessage) e.a();
        throw e.n();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Uses the same bit layout as RecordMessage.bitField0_; buildPartial0 copies these bits across
     * unchanged.
     */
    private int bitField0_;

    /**
     * May hold a String or a ByteString taken from another message in mergeFrom.
     */
    private Object title_ = "";

    private long size_ ;
    /**
     * @param value The size to set.
     * @return This builder for chaining.
     */
    public Builder setSize(long value) {

      // Any long is accepted, and the bit is set even for 0, so writeTo will emit an explicit 0.
      size_ = value;
      bitField0_ |= 0x00000002;
      f0();
      return this;
    }

    private long offset_ ;
    /**
     * @param value The offset to set.
     * @return This builder for chaining.
     */
    public Builder setOffset(long value) {

      offset_ = value;
      bitField0_ |= 0x00000004;
      f0();
      return this;
    }

    private long start_ ;
    /**
     * @param value The start to set.
     * @return This builder for chaining.
     */
    public Builder setStart(long value) {

      start_ = value;
      bitField0_ |= 0x00000008;
      f0();
      return this;
    }

    private long end_ ;
    /**
     * @param value The end to set.
     * @return This builder for chaining.
     */
    public Builder setEnd(long value) {

      end_ = value;
      bitField0_ |= 0x00000010;
      f0();
      return this;
    }

    private Object author_ = "";

    private Object url_ = "";

    private Object summary_ = "";

    private Object comment_ = "";

    private int count_ ;
    /**
     * @param value The count to set.
     * @return This builder for chaining.
     */
    public Builder setCount(int value) {

      count_ = value;
      bitField0_ |= 0x00000200;
      f0();
      return this;
    }

    private long width_ ;
    /**
     * @param value The width to set.
     * @return This builder for chaining.
     */
    public Builder setWidth(long value) {

      width_ = value;
      bitField0_ |= 0x00000400;
      f0();
      return this;
    }

    private long height_ ;
    /**
     * @param value The height to set.
     * @return This builder for chaining.
     */
    public Builder setHeight(long value) {

      height_ = value;
      bitField0_ |= 0x00000800;
      f0();
      return this;
    }

    @Override
    public final Builder Q(
        final UnknownFieldSet unknownFields) {
      return (Builder) super.d0(unknownFields);
    }

    @Override
    public Message.Builder u(
        final UnknownFieldSet unknownFields) {
      return h0(unknownFields);
    }

    @Override
    public final Builder h0(
        final UnknownFieldSet unknownFields) {
      return (Builder) super.h0(unknownFields);
    }

  }

  /**
   * Built by the no-argument constructor in the static block below. newBuilder, getDefaultInstance
   * and k all start from or return this one object. Both mergeFrom(RecordMessage) and c compare
   * against it by identity to skip empty copies.
   */
  private static final RecordMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RecordMessage();
  }

}
