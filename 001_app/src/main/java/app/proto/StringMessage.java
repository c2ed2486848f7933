/*
 * Defines a message with one optional text field, field number 2. Bit 0x1 of bitField0_ tracks
 * whether text is present, and the value is held either as a String or as an e2.g_2 until getText
 * converts it. The private parsing constructor reads tag 18 into text and passes every other
 * nonzero tag to e0 with the unknownFields builder; PARSER wraps that constructor. The nested
 * Builder keeps its own bitField0_ and text, copies them into a new message in d(), and merges
 * other messages in mergeFrom. Equality, hash, size and serialization each check the presence bit
 * before using text.
 */
package app.proto;

import java.io.IOException;

/**
 * A message representing a string.
 */
public final class StringMessage extends
  e2.u_2 implements
    e2.K_2 {

  public static final e2.k_2.b_2
  getDescriptor() {
    return ArchiveProto.stringMessageDescriptor();
  }

  @Override
  protected e2.u_2.f_2 V() {
    return ArchiveProto.stringMessageFieldAccessorTable()
        .d(
            StringMessage.class, StringMessage.Builder.class);
  }

  /**
   * Bit 0x1 set means text was explicitly present; no other bit is used.
   */
  private int bitField0_;
  /**
   * Holds either a String or an e2.g_2. It is volatile so that a String written back by getText is
   * visible to other threads.
   */
  private volatile Object text;
  /**
   * <pre>
   * The text in the string message
   * </pre>
   *
   * <code>optional string text = 2;</code>
   * @return Whether the text field is set.
   */
  public boolean hasText() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <pre>
   * The text in the string message
   * </pre>
   *
   * <code>optional string text = 2;</code>
   * @return The text.
   */
  public String getText() {
    // If text still holds an e2.g_2, it is converted with U(). The String is written back only
    // when G() returns true; otherwise every call converts again.
    Object ref = text;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs = 
          (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
        text = s;
      }
      return s;
    }
  }

  private byte memoizedIsInitialized = -1;

  // Use StringMessage.newBuilder() instead.
  private StringMessage(e2.u_2.b_2 builder) {
    super(builder);
  }

  // Use StringMessage.getDefaultInstance() instead.
  private StringMessage() {
    // The default is an empty String with bit 0x1 clear, so getText returns an empty string while
    // hasText returns false.
    text = "";
  }

  @Override
  public final e2.c0_2 n() {
    return this.i;
  }

  private StringMessage(e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    this();
    // Calling getClass() makes a null extensionRegistry fail with NullPointerException before any
    // input is read.
    extensionRegistry.getClass();
    e2.c0_2.b_2 unknownFields =
        e2.c0_2.C();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.H();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 18 is (2 << 3) | 2, that is field 2 with the length-delimited wire type. The raw
          // e2.g_2 is stored and the presence bit is set, so a repeated field 2 overwrites the
          // earlier value.
          case 18: {
            e2.g_2 bs = input.p();
            this.bitField0_ |= 0x00000001;
            text = bs;
            break;
          }
          default: {
            // Any other nonzero tag goes to e0 with the unknownFields builder; a false return ends
            // the loop.
            if (!e0(input, unknownFields,
                                     extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (e2.x_2 e) {
      throw e.k(this);
    } catch (e2.b0_2 e) {
      throw e.a().k(this);
    } catch (IOException e) {
      throw new e2.x_2(e)
          .k(this);
    } finally {
      // This sits in finally, so i is set even when parsing throws, before the exception leaves
      // the constructor.
      this.i = unknownFields.a();
      Y();
    }
  }

  public static final e2.O_2 PARSER =
      new e2.c_2() {
    @Override
    public StringMessage e(e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      return new StringMessage(input, extensionRegistry);
    }
  };

  @Override
  public e2.O_2 v() {
    return PARSER;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Objects of other classes are handed to super.equals rather than rejected here.
    if (!(obj instanceof StringMessage)) {
      return super.equals(obj);
    }
    StringMessage other = (StringMessage) obj;

    // Presence is compared first, so a set empty text differs from an unset one even though
    // getText returns an empty string for both.
    if (hasText() != other.hasText()) return false;
    if (hasText()) {
      if (!getText()
          .equals(other.getText())) return false;
    }
    if (!i.equals(other.i)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // g caches the hash, with 0 meaning not computed, so a hash of exactly 0 is recomputed on
    // every call.
    if (this.g != 0) return this.g;

    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasText()) {
      // Example: with text set, descriptor hash D, text hash T and i hash U, the result is 29 *
      // (53 * (37 * (779 + D) + 2) + T) + U, wrapping on int overflow.
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getText().hashCode();
    }
    hash = (29 * hash) + i.hashCode();
    this.g = hash;
    return hash;
  }

  @Override
  public int j() {
    // h caches the size, with -1 meaning not computed; text counts toward the size only when bit
    // 0x1 is set.
    if (h != -1) return h;

    int size = 0;
    if ((bitField0_ & 0x00000001) != 0) {
      size += e2.u_2.M(2, text);
    }
    size += i.j();;
    this.h = size;
    return this.h;
  }

  @Override
  public final boolean w() {
    final byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // There is nothing to check, so the first call stores 1 and every call returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void t(e2.i_2 output)
      throws IOException {
    // Text is written as field 2 only when its presence bit is set; i is always written after it.
    if ((bitField0_ & 0x00000001) != 0) {
      e2.u_2.i0(output, 2, text);
    }
    this.i.t(output);
  }

  @Override
  public StringMessage k() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.c();
  }

  @Override
  public Builder p() {
    return newBuilder();
  }

  @Override
  public Builder c() {
    // The default instance gets a fresh empty Builder; any other instance gets a Builder already
    // merged from it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder b0(
      e2.u_2.c_2 parent) {
    return new Builder(parent);
  }

  /**
   * Builder for {@link StringMessage}.
   */
  public static final class Builder extends
      e2.u_2.b_2 implements
      e2.K_2 {
    @Override
    protected e2.u_2.f_2
        Z() {
      return ArchiveProto.stringMessageFieldAccessorTable()
          .d(
              StringMessage.class, StringMessage.Builder.class);
    }

    // Construct using StringMessage.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        e2.u_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * The if statement has an empty body, so this does nothing whichever value e2.u_2.j holds.
     */
    private void maybeForceBuilderInitialization() {
      // No nested field builders to set up.
      if (e2.u_2.j) {
      }
    }

    @Override
    public e2.k_2.b_2
        g() {
      return ArchiveProto.stringMessageDescriptor();
    }

    @Override
    public StringMessage k() {
      return getDefaultInstance();
    }

    @Override
    public StringMessage a() {
      // Because w() on the message always returns true, the throw branch is never taken.
      StringMessage result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @Override
    public StringMessage d() {
      StringMessage result = new StringMessage(this);
      // Only bit 0x1 is carried over into the new bit field. Text is copied even when that bit is
      // clear, so an unset builder passes along its empty default.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        to_bitField0_ |= 0x00000001;
      }
      result.text = text;
      result.bitField0_ = to_bitField0_;
      e0();
      return result;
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
      // A StringMessage takes the typed mergeFrom path; anything else goes to super.B.
      if (other instanceof StringMessage) {
        return mergeFrom((StringMessage)other);
      } else {
        super.B(other);
        return this;
      }
    }

    public Builder mergeFrom(StringMessage other) {
      // The default instance is skipped outright. Text is copied only when other.hasText() is
      // true, so merging never clears text already set in this builder; other.i is then merged
      // through Q.
      if (other == getDefaultInstance()) return this;
      if (other.hasText()) {
        bitField0_ |= 0x00000001;
        text = other.text;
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
        e2.q_2 extensionRegistry) {
      return H(input, extensionRegistry);
    }

    @Override
    public Builder H(
        e2.h_2 input,
        e2.q_2 extensionRegistry) {
      try {
        StringMessage parsedMessage = null;
        try {
          // On e2.x_2, the partial message from e.a() is still merged in the finally block before
          // e.n() is thrown. The outer catch rethrows through sneakyThrow without declaring
          // checked exceptions.
          parsedMessage = (StringMessage) StringMessage.PARSER.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          parsedMessage = (StringMessage) e.a();
          throw e.n();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }
    /**
     * The builder's own presence bits, laid out like the message's bitField0_: 0x1 means text is
     * set.
     */
    private int bitField0_;

    /**
     * Starts as an empty String; mergeFrom may store other.text here unchanged, which can be an
     * e2.g_2.
     */
    private Object text = "";

    @Override
    public final Builder Q(
        final e2.c0_2 i) {
      return (Builder) super.d0(i);
    }

    @Override
    public e2.H_2.a_2 u(e2.c0_2 i) {
      return h0(i);
    }

    @Override
    public final Builder h0(
        final e2.c0_2 i) {
      return (Builder) super.h0(i);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown unchanged and
      // the RuntimeException return is never reached.
      throw (T) thrown;
    }
  }

  /**
   * Created once in the static block with text set to an empty String and no presence bit; c() and
   * mergeFrom compare against it by identity.
   */
  private static final StringMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new StringMessage();
  }

  public static StringMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
