/*
 * Holds three optional text fields, numbers 1 to 3, and an optional boolean, number 4, with their
 * presence kept in bits 1, 2, 4 and 8 of bitField. Instances come from the shared default
 * instance, from Builder.d, a or build, or from PARSER, whose e method runs the private
 * constructor that reads tags until tag 0. Texts are stored as Strings or as e2.g_2 values, taken
 * from input or passed to setFirstText and setSecondText, and each getter converts them on demand.
 * The result of j, the hash code and the w check are cached after the first call. Builder.H merges
 * even a partly parsed message before it rethrows.
 */
package app.proto;

import java.io.IOException;

public final class ThreeStringFlagMessage extends e2.u_2 implements e2.K_2 {

  private static final ThreeStringFlagMessage defaultInstance = new ThreeStringFlagMessage();

  @Override
  public ThreeStringFlagMessage k() {
    return defaultInstance;
  }

  /**
   * Bit 1 marks firstText, 2 marks secondText, 4 marks thirdText and 8 marks flag. They are set by
   * the parser, by the builder's setters or by mergeFrom, and Builder.d copies them across.
   */
  private int bitField;

  private byte memoizedIsInitialized = -1;

  @Override
  public final boolean w() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field is required, so the first call caches 1, and every later call returns true from the
    // cache.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public int j() {
    // h caches the total, with -1 meaning not computed yet; each field whose bit is set adds its
    // part in field order, then i.j() is added and the sum stored.
    int size = h;
    if (size != -1) return size;
    size = 0;
    if (((bitField & 1) != 0)) size += e2.u_2.M(1, firstText);
    if (((bitField & 2) != 0)) size += e2.u_2.M(2, secondText);
    if (((bitField & 4) != 0)) size += e2.u_2.M(3, thirdText);
    // The flag is sized through e2.i_2.e(4, flag) here and written with output.e0 in t, while the
    // texts go through e2.u_2.M and i0.
    if (((bitField & 8) != 0)) size += e2.i_2
        .e(4, flag);
    size += i.j();

    h = size;
    return size;
  }
  /**
   * Each text holds either a String or an e2.g_2; volatile makes a getter's String replacement
   * visible to other threads.
   */
  private volatile Object firstText;
  private volatile Object secondText;
  private volatile Object thirdText;
  /**
   * Defaults to false, which is what getFlag returns while bit 8 is clear.
   */
  private boolean flag;

  @Override
  public void t(e2.i_2 output) throws IOException {
    if (((bitField & 1) != 0)) {
      e2.u_2.i0(output, 1, firstText);
    }
    if (((bitField & 2) != 0)) {
      e2.u_2.i0(output, 2, secondText);
    }
    if (((bitField & 4) != 0)) {
      e2.u_2.i0(output, 3, thirdText);
    }
    // Fields are written in number order under the same bit tests as j, and i is written last.
    if (((bitField & 8) != 0)) {
      output.e0(4, flag);
    }
    i.t(output);
  }

  @Override
  public final e2.c0_2 n() {
    return i;
  }
  private ThreeStringFlagMessage(e2.u_2.b_2 builder) {
    super(builder);
  }
  /**
   * The texts start as "" so unset fields read as empty text; flag keeps its false default.
   */
  private ThreeStringFlagMessage() {
  firstText = "";
  secondText = "";
  thirdText = "";
}

  @Override
  public e2.O_2 v() {
    return PARSER;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof ThreeStringFlagMessage)) {
      return super.equals(obj);
    }
    ThreeStringFlagMessage other = (ThreeStringFlagMessage) obj;

    boolean result = true;
    // Each field's presence must match before its values are compared; the flag is compared with
    // ==, so a flag set to false differs from one never set.
    result = result && (hasFirstText() == other.hasFirstText());
    if (hasFirstText()) {
      result = result && getFirstText()
          .equals(other.getFirstText());
    }
    result = result && (hasSecondText() == other.hasSecondText());
    if (hasSecondText()) {
      result = result && getSecondText()
          .equals(other.getSecondText());
    }
    result = result && (hasThirdText() == other.hasThirdText());
    if (hasThirdText()) {
      result = result && getThirdText()
          .equals(other.getThirdText());
    }
    result = result && (hasFlag() == other.hasFlag());
    if (hasFlag()) {
      result = result && (getFlag()
          == other.getFlag());
    }
    result = result && i.equals(other.i);
    return result;
  }

  @Override
  public int hashCode() {
    // g caches the hash, with 0 meaning not computed, so a hash that works out to 0 is recomputed
    // on each call.
    if (g != 0) {
     return g;
    }
    // Worked example: with only flag set, 41 becomes 779 + descriptor hash, then 37 * that + 4,
    // then 53 * that + e2.w_2.c(flag), and finally 29 * that + n().hashCode(), with int overflow
    // wrapping.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasFirstText()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getFirstText().hashCode();
    }
    if (hasSecondText()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getSecondText().hashCode();
    }
    if (hasThirdText()) {
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getThirdText().hashCode();
    }
    if (hasFlag()) {
      hash = (37 * hash) + 4;
      hash = (53 * hash) + e2.w_2
          .c(getFlag());
    }
    hash = (29 * hash) + n().hashCode();
    g = hash;
    return hash;
  }

  public static final e2.k_2.b_2
      getDescriptor() {
    return ArchiveProto.getThreeStringFlagMessageDescriptor();
  }

  @Override
  protected e2.u_2.f_2
      V() {
    return ArchiveProto.getThreeStringFlagMessageAccessorTable()
        .d(ThreeStringFlagMessage.class, Builder.class);
  }

  public static final class Builder extends
      e2.u_2.b_2 implements
      e2.K_2 {

    @Override
    protected e2.u_2.f_2
        Z() {
      return ArchiveProto.getThreeStringFlagMessageAccessorTable()
          .d(ThreeStringFlagMessage.class, Builder.class);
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
      if (e2.u_2
              .j) {
      }
    }

    private int bitField;

    private Object firstText = "";

    private Object secondText = "";

    private Object thirdText = "";

    private boolean flag;

    @Override
    public e2.k_2.b_2 g() {
      return ArchiveProto.getThreeStringFlagMessageDescriptor();
    }

    @Override
    public ThreeStringFlagMessage k() {
      return ThreeStringFlagMessage.getDefaultInstance();
    }

    /** build, typed (the e2 base gives a Message) */
    public ThreeStringFlagMessage build() {
        // This throws in exactly the same case as a(), that is, when the built message's w check
        // is false.
        return a();
    }

    @Override
    public ThreeStringFlagMessage a() {
      ThreeStringFlagMessage result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @Override
    public ThreeStringFlagMessage d() {
      ThreeStringFlagMessage result = new ThreeStringFlagMessage(this);
      // Texts are copied even when their bit is clear, so the result holds the builder's ""
      // defaults; flag is copied only under bit 8 and otherwise stays false.
      int from_bitField = bitField;
      int to_bitField = 0;
      if (((from_bitField & 0x00000001) != 0)) {
        to_bitField |= 0x00000001;
      }
      result.firstText = firstText;
      if (((from_bitField & 0x00000002) != 0)) {
        to_bitField |= 0x00000002;
      }
      result.secondText = secondText;
      if (((from_bitField & 0x00000004) != 0)) {
        to_bitField |= 0x00000004;
      }
      result.thirdText = thirdText;
      if (((from_bitField & 0x00000008) != 0)) {
        result.flag = flag;
        to_bitField |= 0x00000008;
      }
      result.bitField = to_bitField;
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
      if (other instanceof ThreeStringFlagMessage) {
        return mergeFrom((ThreeStringFlagMessage)other);
      } else {
        super.B(other);
        return this;
      }
    }

    public Builder mergeFrom(ThreeStringFlagMessage other) {
      // Merging the default instance returns at once. Each text copies its stored object, String
      // or e2.g_2, together with its bit, only when other has it, so unset fields never clear this
      // builder. The flag goes through setFlag, and then other's i is passed to Q.
      if (other == ThreeStringFlagMessage.getDefaultInstance()) return this;
      if (other.hasFirstText()) {
        bitField |= 0x00000001;
        firstText = other.firstText;
        f0();
      }
      if (other.hasSecondText()) {
        bitField |= 0x00000002;
        secondText = other.secondText;
        f0();
      }
      if (other.hasThirdText()) {
        bitField |= 0x00000004;
        thirdText = other.thirdText;
        f0();
      }
      if (other.hasFlag()) {
        setFlag(other.getFlag());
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
        ThreeStringFlagMessage parsedMessage = null;
        try {
          // If parsing fails, e.a() supplies the partly read message, and the finally block merges
          // it before e.n() propagates, so fields read before the failure stay in this builder.
          parsedMessage = (ThreeStringFlagMessage) PARSER.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          parsedMessage = (ThreeStringFlagMessage) e.a();
          throw e.n();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      } catch (Throwable thrown) {
        // Every throwable, the checked e2.x_2 included, leaves unwrapped through sneakyThrow, so H
        // declares no checked exceptions.
        throw sneakyThrow(thrown);
      }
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

    public Builder setFirstText(
        e2.g_2 value) {
      // A null value is rejected before the bit is set, so a failed call leaves the builder
      // unchanged. The raw e2.g_2 is kept until a getter on the built message converts it.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000001;
      firstText = value;
      f0();
      return this;
    }

    public Builder setFlag(boolean value) {
      
      // Setting false still sets bit 8, so hasFlag becomes true and equals and hashCode take the
      // flag into account.
      flag = value;
      bitField |= 0x00000008;
      f0();
      return this;
    }

    public Builder setSecondText(
        e2.g_2 value) {
      // Same null check as setFirstText, but this one marks bit 2.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000002;
      secondText = value;
      f0();
      return this;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  public static final e2.O_2
      PARSER = new e2.c_2() {
    @Override
    public ThreeStringFlagMessage e(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      return new ThreeStringFlagMessage(input, extensionRegistry);
    }
  };

  public static ThreeStringFlagMessage getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Builder p() { return newBuilder(); }
  public static Builder newBuilder() {
    return defaultInstance.c();
  }

  @Override
  public Builder c() {
    // The default instance yields an empty builder; any other instance yields one pre-filled
    // through mergeFrom(this).
    return this == defaultInstance
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder b0(
      e2.u_2.c_2 parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  private ThreeStringFlagMessage(
      e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    // this() sets the texts to "" before anything is read; a null extensionRegistry is rejected
    // before any input is consumed.
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    e2.c0_2.b_2 unknownFields =
        e2.c0_2.C();
    try {
      boolean done = false;
      while (!done) {
        try {
          // Tags pack the field number times 8 plus a wire type. 10, 18 and 26 are fields 1 to 3,
          // length-delimited, and 32 is field 4 as a varint (4 * 8 + 0). Tag 0 ends the loop, and
          // other tags go to e0, whose false result also ends it.
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // The raw e2.g_2 is kept, and the matching getter converts it later.
              e2.g_2 bs = input.p();
              bitField |= 0x00000001;
              firstText = bs;
              break;
            }
            case 18: {
              e2.g_2 bs = input.p();
              bitField |= 0x00000002;
              secondText = bs;
              break;
            }
            case 26: {
              e2.g_2 bs = input.p();
              bitField |= 0x00000004;
              thirdText = bs;
              break;
            }
            case 32: {
              bitField |= 0x00000008;
              flag = input.o();
              break;
            }
            default: {
              if (!e0(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        } catch (e2.x_2 e) {
          // Every failure leaves as an e2.x_2 after k(this); an IOException is wrapped in a new
          // e2.x_2 first.
          throw e.k(this);
        } catch (e2.b0_2 e) {
           throw e.a().k(this);
        } catch (IOException e) {
           throw new e2.x_2(e).k(this);
        }
      }
    } finally {
      // This runs on success and failure alike, so i is assigned from unknownFields, and Y() is
      // called, even when reading stops early.
      this.i = unknownFields.a();
      Y();
    }
  }

  public boolean hasFlag() {
    return ((bitField & 8) != 0);
  }

  public boolean hasFirstText() {
    return ((bitField & 1) != 0);
  }

  public boolean hasThirdText() {
    return ((bitField & 4) != 0);
  }

  public boolean hasSecondText() {
    return ((bitField & 2) != 0);
  }

  public boolean getFlag() {
    return flag;
  }

  public String getFirstText() {
    // Worked example: after parsing, firstText holds an e2.g_2. The first call converts it with
    // U(), and when G() is true it stores the String, so later calls return at the first branch;
    // otherwise each call converts again.
    Object ref = firstText;
    if (ref instanceof String) {
        return (String) ref;
    } else {
      e2.g_2 bs =
          (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
             firstText = s;
      }
      return s;
    }
  }

  public String getThirdText() {
    // Same lazy conversion as getFirstText, but it caches the String into thirdText.
    Object ref = thirdText;
    if (ref instanceof String) {
        return (String) ref;
    } else {
      e2.g_2 bs =
          (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
             thirdText = s;
      }
      return s;
    }
  }

  public String getSecondText() {
    // Same lazy conversion as getFirstText, but it caches the String into secondText.
    Object ref = secondText;
    if (ref instanceof String) {
        return (String) ref;
    } else {
      e2.g_2 bs =
          (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
             secondText = s;
      }
      return s;
    }
  }
}
