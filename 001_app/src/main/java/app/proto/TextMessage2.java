/*
 * Defines a message with one optional string, value_, stored either as a String or as e2.g_2
 * bytes, plus the content kept in the inherited field i. Bit 0x1 of bitField0 records whether the
 * string is set. The parsing constructor fills value_ from tag 10 and hands other tags to e0, and
 * the builder copies value_ and the bit into each new message in buildPartial0. t() and j()
 * include value_ under number 1 only when the bit is set, getValue turns bytes into a String on
 * demand, and size and hash are cached in h and g.
 */
package app.proto;

import java.io.IOException;

public final class TextMessage2 extends
    e2.u_2 implements
    e2.K_2 {
  private TextMessage2(e2.u_2.b_2 builder) {
    super(builder);
  }
  private TextMessage2() {
    // The default instance holds an empty string with the bit clear, so hasValue() is false and
    // getValue() returns "".
    value_ = "";
  }

  private TextMessage2(
      e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    this();
    // A null registry fails here, before anything is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    e2.c0_2.b_2 unknownFields = e2.c0_2.C();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.H();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 10 stores the raw bytes without converting them; if tag 10 appears more than once,
          // each occurrence overwrites the last, so the final one wins.
          case 10: {
            e2.g_2 bs = input.p();
            bitField0 |= 0x00000001;
            value_ = bs;
            break;
          } // case 10
          // Any other nonzero tag goes to e0 together with unknownFields.
          default: {
            if (!e0(input, unknownFields, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (e2.x_2 e) {
      // Each failure leaves as e2.x_2 after passing through k(this): x_2 as caught, b0_2 through
      // a(), and any other IOException wrapped in a new x_2.
      throw e.k(this);
    } catch (e2.b0_2 e) {
      throw e.a().k(this);
    } catch (IOException e) {
      throw new e2.x_2(
          e).k(this);
    } finally {
      // Runs on success and on failure, so i always receives what unknownFields gathered and Y()
      // runs on every path.
      this.i = unknownFields.a();
      Y();
    }
  }

  public static final e2.k_2.b_2
      getDescriptor() {
    // The message and its builder read the same two ConstantRegistry entries, so a change to one
    // must be made to both.
    return ConstantRegistry.getTextMessageDescriptor();
  }

  @Override
  protected e2.u_2.f_2
      V() {
    return ConstantRegistry.getTextMessageAccessorTable()
        .d(
            TextMessage2.class, TextMessage2.Builder.class);
    }

  /**
   * Only bit 0x1 is read or written in this class; it is the presence flag for value_.
   */
  private int bitField0;
  /**
   * Holds either a String or e2.g_2 bytes; it is volatile, so a String that getValue stores on one
   * thread is visible to others.
   */
  private volatile Object value_;
  /**
   * <code>optional string value = 1;</code>
   * @return Whether the value field is set.
   */
  public boolean hasValue() {
    return ((bitField0 & 0x00000001) != 0);
  }
  /**
   * <code>optional string value = 1;</code>
   * @return The value.
   */
  public String getValue() {
    // Bytes are turned into a String with bs.U(); the String replaces the bytes in value_ only
    // when bs.G() returns true, otherwise every call converts again.
    Object ref = value_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs =
          (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
        value_ = s;
      }
      return s;
    }
  }

  /**
   * -1 means not yet computed and 1 means true; nothing in this class stores 0, so every call
   * returns true.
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
  public void t(e2.i_2 output)
                      throws IOException {
    // value_ is written under number 1 only when the bit is set, in whatever form it is stored,
    // and i is written after it.
    if (((bitField0 & 0x00000001) != 0)) {
      i0(output, 1, value_);
    }
    i.t(output);
  }

  @Override
  public int j() {
    // Mirrors t(): with the bit set, if M(1, value_) is 5 and i.j() is 0, h becomes 5 and later
    // calls return 5 without recomputing.
    int size = h;
    if (size != -1) return size;

    size = 0;
    if (((bitField0 & 0x00000001) != 0)) {
      size += M(1, value_);
    }
    size += i.j();
    h = size;
    return size;
  }

  @Override
  public final e2.c0_2 n() {
    return i;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof TextMessage2)) {
      return super.equals(obj);
    }
    TextMessage2 other = (TextMessage2) obj;

    // Presence must match first; stored values are compared only when both are set, so two unset
    // messages are equal whatever value_ holds.
    if (hasValue() != other.hasValue()) return false;
    if (hasValue()) {
      if (!getValue()
          .equals(other.getValue())) return false;
    }
    if (!i.equals(other.i)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    if (g != 0) {
      return g;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasValue()) {
      // Mixes in the number 1 with factor 37 and then the string hash with factor 53; an unset
      // value skips both, leaving 19 * 41 = 779 plus the descriptor hash before i is added with
      // factor 29.
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getValue()
          .hashCode();
    }
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  @Override
  public Builder p() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.c();
  }
  @Override
  public Builder c() {
    // The default instance gets a fresh builder; any other instance is copied into a new builder
    // through mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder b0(
      e2.u_2.c_2 parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  public static final class Builder extends
      e2.u_2.b_2 implements
      e2.K_2 {
    @Override
    public e2.k_2.b_2
        g() {
      return ConstantRegistry.getTextMessageDescriptor();
    }

    @Override
    protected e2.u_2.f_2
        Z() {
      return ConstantRegistry.getTextMessageAccessorTable()
          .d(
              TextMessage2.class, TextMessage2.Builder.class);
      }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        e2.u_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (e2
              .u_2
              .j) {
      }
    }

    @Override
    public TextMessage2 k() {
      return TextMessage2.getDefaultInstance();
    }

    /** build, typed (the e2 base gives a Message) */
    public TextMessage2 build() {
      return a();
    }

    @Override
    public TextMessage2 a() {
      TextMessage2 result = d();
      // Builds through d() and then checks w(), throwing what e2.a_2.a_3.R returns if the check
      // fails.
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @Override
    public TextMessage2 d() {
      TextMessage2 result = new TextMessage2(this);
      // Copies the builder's value_ and presence bit into the new message before e0() is called.
      buildPartial0(result);
      e0();
      return result;
    }

    private void buildPartial0(TextMessage2 result) {
      int from_bitField0_ = bitField0;
      int to_bitField0_ = 0;
      // value_ is copied even when the bit is clear, so an unset builder passes its initial ""
      // along, while hasValue() on the result stays false because only a set bit is ORed in.
      if (((from_bitField0_ & 0x00000001) != 0)) {
        to_bitField0_ |= 0x00000001;
      }
      result.value_ = value_;
      result.bitField0 |= to_bitField0_;
    }

    @Override
    public Builder clone() {
      return (Builder) super.U();
    }
    @Override
    public Builder h(
        e2.k_2.g_2 field,
        Object value) {
      return (Builder) super.T(field, value);
    }
    @Override
    public Builder b(
        e2.k_2.g_2 field,
        Object value) {
      return (Builder) super.g0(field, value);
    }
    @Override
    public Builder B(e2.H_2 other) {
      // Same-type sources take the typed mergeFrom path; any other source goes to the superclass
      // merge.
      if (other instanceof TextMessage2) {
        return mergeFrom((TextMessage2)other);
      } else {
        super.B(other);
        return this;
      }
    }

    public Builder mergeFrom(TextMessage2 other) {
      // Merging the shared default instance, compared by reference, changes nothing.
      if (other == TextMessage2.getDefaultInstance()) return this;
      // Only a set value in other replaces this builder's value, copied in its stored form; an
      // unset one leaves the current value in place.
      if (other.hasValue()) {
        bitField0 |= 0x00000001;
        value_ = other.value_;
        f0();
      }
      this.Q(other.i);
      f0();
      return this;
    }

    @Override
    public final boolean w() {
      return true;
    }

    @Override
    public e2.I_2.a_2 q(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws IOException {
      return H(input, extensionRegistry);
    }

    @Override
    public Builder H(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws IOException {
      TextMessage2 parsedMessage = null;
      try {
        // If parsing throws e2.x_2, whatever e.a() returns is kept and, when non-null, merged by
        // the finally block before e.n() is thrown, so content read before the error stays in the
        // builder.
        parsedMessage = (TextMessage2) PARSER.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        parsedMessage = (TextMessage2) e.a();
        throw e.n();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0;

    /**
     * Starts as "" with the bit clear, matching the default instance.
     */
    private Object value_ = "";
    /**
     * <code>optional string value = 1;</code>
     * @param value The bytes for value to set.
     * @return This builder for chaining.
     */
    public Builder setValueBytes(
        e2.g_2 value) {
      // null is rejected; the bytes are stored as given and only turned into a String when
      // getValue() runs on a built message.
      if (value == null) { throw new NullPointerException(); }
      bitField0 |= 0x00000001;
      value_ = value;
      f0();
      return this;
    }

    @Override
    public final Builder Q(
        final e2.c0_2 unknownFields) {
      return (Builder) super.d0(unknownFields);
    }

    @Override
    public e2.H_2.a_2 u(
        e2.c0_2 unknownFields) {
      return h0(unknownFields);
    }

    @Override
    public final Builder h0(
        final e2.c0_2 unknownFields) {
      return (Builder) super.h0(unknownFields);
    }
  }

  private static final TextMessage2 DEFAULT_INSTANCE;
  static {
    // Built with the no-argument constructor; newBuilder(), c() and mergeFrom all compare against
    // this single reference.
    DEFAULT_INSTANCE = new TextMessage2();
  }

  public static TextMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final e2.O_2
      PARSER = new e2.c_2() {
    @Override
    public TextMessage2 e(e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      // Each parse creates a new instance through the private tag-reading constructor.
      return new TextMessage2(input, extensionRegistry);
    }
  };

  @Override
  public e2.O_2 v() {
    return PARSER;
  }

  @Override
  public TextMessage2 k() {
    return DEFAULT_INSTANCE;
  }

}
