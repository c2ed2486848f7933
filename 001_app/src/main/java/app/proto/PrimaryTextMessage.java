/*
 * Immutable message holding one optional string, text, as field 1, with a nested Builder that
 * assembles instances. PARSER calls the private stream constructor, whose loop reads tags until
 * tag 0 or until e0 returns false. It stores raw bytes for tag 10 and hands all other tags to e0
 * with an unknown-field collector. Bit 0x1 of bitField0_ marks text as present and drives hasText,
 * t, j, equals and hashCode. Builder.d copies the builder's flag and value into a new message, and
 * mergeFrom copies text only when the source has it set.
 */
package app.proto;

import java.io.IOException;

public final class PrimaryTextMessage extends e2.u_2 implements e2.K_2 {
  // Use PrimaryTextMessage.newBuilder() to construct.
  private PrimaryTextMessage(e2.u_2.b_2 parentBuilder) {
    super(parentBuilder);
  }

  /**
   * Used for defaultInstance and as the first step of parsing; text starts as the empty string
   * with the presence bit clear.
   */
  private PrimaryTextMessage() {
    text_ = "";
  }

  @Override
  public final e2.c0_2 n() {
    return this.i;
  }

  private PrimaryTextMessage(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
    this();
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    e2.c0_2.b_2 unknownFields =
        e2.c0_2.C();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.H();
        // Tag 10 is field number 1 with wire type 2, computed as (1 << 3) | 2; tag 0 ends the
        // loop.
        switch (tag) {
          case 0:
            done = true;
            break;
          // Any other tag goes to e0 together with the collector, and a false result also ends the
          // loop.
          default: {
            if (!e0(input, unknownFields,
                                       extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            e2.g_2 bs = input.p();
            // The bytes are kept as read and turned into a String only by getText; a repeated tag
            // 10 overwrites the earlier value.
            bitField0_ |= 0x00000001;
            text_ = bs;
            break;
          }
        }
      }
    } catch (e2.x_2 e) {
      throw e.k(this);
    } catch (e2.b0_2 e) {
      throw e.a().k(this);
    } catch (IOException e) {
      throw new e2.x_2(e).k(this);
    } finally {
      // This runs on success and on every exception path, so the collected unknown fields are
      // attached before any exception leaves the constructor.
      this.i = unknownFields.a();
      Y();
    }
  }
  public static final e2.k_2.b_2
      getDescriptor() {
    return ConstantRegistry.getPrimaryTextMessageDescriptor();
  }

  @Override
  protected e2.u_2.f_2
      V() {
    return ConstantRegistry.getPrimaryTextMessageFieldAccessorTable()
        .d(
            PrimaryTextMessage.class, PrimaryTextMessage.Builder.class);
  }

  public static final int TEXT_FIELD_NUMBER = 1;
  /**
   * Holds either a String or raw bytes of type e2.g_2; volatile so that the String getText stores
   * in place of the bytes is seen by other threads.
   */
  private volatile Object text_;
  /**
   * <code>optional string text = 1;</code>
   */
  public boolean hasText() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional string text = 1;</code>
   */
  public String getText() {
    Object ref = text_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs = 
          (e2.g_2) ref;
      String s = bs.U();
      // The bytes are converted again on each call until G() returns true; only then does the
      // String replace them, so later calls return it directly.
      if (bs.G()) {
        text_ = s;
      }
      return s;
    }
  }

  /**
   * -1 means not yet computed; w has no checks in between, so the first call stores 1 and every
   * call returns true.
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
    // Writing depends on the presence bit, not on the value, so a set empty string is written
    // while an unset field is skipped.
    if (((bitField0_ & 0x00000001) != 0)) {
      e2.u_2.i0(output, 1, text_);
    }
    i.t(output);
  }

  @Override
  public int j() {
    // The size is cached in h; any value other than -1 is returned without recomputing.
    int size = h;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += e2.u_2.M(1, text_);
    }
    size += i.j();
    h = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof PrimaryTextMessage)) {
      return super.equals(obj);
    }
    PrimaryTextMessage other = (PrimaryTextMessage) obj;

    boolean result = true;
    // Two messages match only when both have or both lack text, the strings are equal when
    // present, and the unknown fields are equal.
    result = result && (hasText() == other.hasText());
    if (hasText()) {
      result = result && getText()
          .equals(other.getText());
    }
    result = result && i.equals(other.i);
    return result;
  }

  @Override
  public int hashCode() {
    // Zero in g means not yet computed. Without text the hash is 29 * (779 + descriptor hash) +
    // unknown-fields hash, since 19 * 41 = 779; a set text first adds the 37 and 53 steps.
    if (g != 0) return g;
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasText()) {
      hash = (37 * hash) + TEXT_FIELD_NUMBER;
      hash = (53 * hash) + getText().hashCode();
    }
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  public static PrimaryTextMessage getDefaultInstance() {
    return defaultInstance;
  }
  private static final PrimaryTextMessage defaultInstance = new PrimaryTextMessage();
  @Override
  public  PrimaryTextMessage k() {
    return defaultInstance;
  }

  public static final e2.O_2 PARSER =
      new e2.c_2()
  {
    @Override
    public PrimaryTextMessage e(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      return new PrimaryTextMessage(input, extensionRegistry);
    }
  };
  @Override
  public e2.O_2 v() {
    return PARSER;
  }

  private int bitField0_;
  @Override
  public Builder p() {
    return newBuilder();
  }
  @Override
  protected Builder b0(
      e2.u_2.c_2 builderParent) {
    return new Builder(builderParent);
  }
  public static Builder newBuilder() {
    return defaultInstance.c();
  }
  @Override
  public Builder c() {
    // The default instance yields a plain new Builder; any other instance is copied into a new
    // Builder through mergeFrom.
    return this == defaultInstance
        ? new Builder() : new Builder().mergeFrom(this);
  }

  public static final class Builder extends
      e2.u_2.b_2 implements

      e2.K_2{

    @Override
    protected e2.u_2.f_2
        Z() {
      return ConstantRegistry.getPrimaryTextMessageFieldAccessorTable()
          .d(
              PrimaryTextMessage.class, PrimaryTextMessage.Builder.class);
    }

    // Construct using PrimaryTextMessage.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        e2.u_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // This message has no nested field builders to create.
      if (e2.u_2.j) {
      }
    }

    @Override
    public Builder clone() {
      return (Builder) super.U();
    }

    @Override
    public e2.k_2.b_2
        g() {
      return ConstantRegistry.getPrimaryTextMessageDescriptor();
    }

    @Override
    public Builder h(e2.k_2.g_2 field, Object value) {
      return (Builder) super.T(field, value);
    }

    @Override
    public Builder b(e2.k_2.g_2 field, Object value) {
      return (Builder) super.g0(field, value);
    }

    @Override
    public  PrimaryTextMessage k() {
      return PrimaryTextMessage.getDefaultInstance();
    }

    @Override
    public  PrimaryTextMessage a() {
      PrimaryTextMessage result = d();
      // Unlike d, this throws when w reports the result as not initialized; w as written never
      // returns false.
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @Override
    public  PrimaryTextMessage d() {
      PrimaryTextMessage result = new PrimaryTextMessage(this);
      // Only the presence bit is moved; text_ is copied whether or not it is set, so an unset
      // field leaves the builder's empty string in the message.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        to_bitField0_ |= 0x00000001;
      }
      result.text_ = text_;
      result.bitField0_ = to_bitField0_;
      e0();
      return result;
    }

    @Override
    public Builder B(e2.H_2 other) {
      if (other instanceof PrimaryTextMessage) {
        return mergeFrom((PrimaryTextMessage)other);
      } else {
        super.B(other);
        return this;
      }
    }

    public Builder mergeFrom(PrimaryTextMessage other) {
      // Merging the default instance changes nothing, so it returns at once.
      if (other == PrimaryTextMessage.getDefaultInstance()) return this;
      // Set text in other overwrites this builder's value, whether stored as String or bytes;
      // unset text leaves it as it was.
      if (other.hasText()) {
        bitField0_ |= 0x00000001;
        text_ = other.text_;
        f0();
      }
      Q(other.i);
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
      PrimaryTextMessage parsedMessage = null;
      try {
        // If parsing throws, the result of e.a() is kept and, when not null, merged in the finally
        // block before e.n() is thrown, so fields read before the failure can still reach this
        // builder.
        parsedMessage = (PrimaryTextMessage) PARSER.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        parsedMessage = (PrimaryTextMessage) e.a();
        throw e.n();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0_;

    /**
     * Starts as the empty string, which d copies into the message when the presence bit is clear.
     */
    private Object text_ = "";
    /**
     * <code>optional string text = 1;</code>
     */
    public Builder setTextBytes(
        e2.g_2 value) {
      // A null value is refused before the presence bit is set, so a failed call leaves the
      // builder unchanged.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      text_ = value;
      f0();
      return this;
    }

    @Override
    public final Builder Q(e2.c0_2 unknownFields) {
      return (Builder) super.d0(unknownFields);
    }

    @Override
    public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
      return h0(unknownFields);
    }

    @Override
    public final Builder h0(e2.c0_2 unknownFields) {
      return (Builder) super.h0(unknownFields);
    }

  }
}
