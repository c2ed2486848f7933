/*
 * Holds one optional text field, number 1, and records whether it is present in bit 0 of bitField.
 * Instances come from the shared default instance, from Builder.d or a, or from PARSER, whose e
 * method runs the private constructor that reads tags until tag 0. The text is stored either as a
 * String or as the e2.g_2 read from input, and getValue converts the latter on demand. The result
 * of j, the hash code and the w check are each computed once and then cached. Builder.H merges
 * even a partly parsed message before it rethrows.
 */
package app.proto;

import java.io.IOException;

public final class SingleStringMessage extends e2.u_2 implements e2.K_2 {

  private static final SingleStringMessage defaultInstance = new SingleStringMessage();

  @Override
  public SingleStringMessage k() {
    return defaultInstance;
  }

  /**
   * Bit 0 (mask 1) is set only from the builder's bit in d or by tag 10 in the parser; hasValue,
   * j, t, equals and hashCode all test it.
   */
  private int bitField;

  private byte memoizedIsInitialized = -1;

  @Override
  public final boolean w() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field is required, so the first call stores 1 without checking anything, and every later
    // call returns true from the cache.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public int j() {
    // h caches the total, with -1 meaning not computed yet; the first call adds field 1 only when
    // bit 0 is set, then adds i.j(), and stores the sum.
    int size = h;
    if (size != -1) return size;
    size = 0;
    if (((bitField & 1) != 0)) size += e2.u_2.M(1, value);
    size += i.j();

    h = size;
    return size;
  }
  private volatile Object value;

  @Override
  public void t(e2.i_2 output) throws IOException {
    if (((bitField & 1) != 0)) {
      e2.u_2.i0(output, 1, value);
    }
    i.t(output);
  }

  @Override
  public final e2.c0_2 n() {
    return i;
  }
  private SingleStringMessage(e2.u_2.b_2 builder) {
    super(builder);
  }
  private SingleStringMessage() {
    value = "";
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
    if (!(obj instanceof SingleStringMessage)) {
      return super.equals(obj);
    }
    SingleStringMessage other = (SingleStringMessage) obj;

    boolean result = true;
    // Presence must match before the texts are compared, so a message whose value was set to ""
    // differs from one where value was never set.
    result = result && (hasValue() == other.hasValue());
    if (hasValue()) {
      result = result && getValue()
          .equals(other.getValue());
    }
    result = result && i.equals(other.i);
    return result;
  }

  @Override
  public int hashCode() {
    if (g != 0) {
     return g;
    }
    // Worked example: with value unset, the result is 29 * (779 + descriptor hash) +
    // n().hashCode(), since 19 * 41 = 779. A set value mixes in 37 * hash + 1 and then 53 * hash +
    // text hash, with int overflow wrapping. A result of 0 leaves g looking uncached, so it is
    // recomputed on each call.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasValue()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getValue().hashCode();
    }
    hash = (29 * hash) + n().hashCode();
    g = hash;
    return hash;
  }

  public static final e2.k_2.b_2
      getDescriptor() {
    return ArchiveProto.getSingleStringMessageDescriptor();
  }

  @Override
  protected e2.u_2.f_2
      V() {
    return ArchiveProto.getSingleStringMessageAccessorTable()
        .d(SingleStringMessage.class, Builder.class);
  }

  public static final class Builder extends
      e2.u_2.b_2 implements
      e2.K_2 {

    @Override
    protected e2.u_2.f_2
        Z() {
      return ArchiveProto.getSingleStringMessageAccessorTable()
          .d(SingleStringMessage.class, Builder.class);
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

    private Object value = "";

    @Override
    public e2.k_2.b_2 g() {
      return ArchiveProto.getSingleStringMessageDescriptor();
    }

    @Override
    public SingleStringMessage k() {
      return SingleStringMessage.getDefaultInstance();
    }

    @Override
    public SingleStringMessage a() {
      SingleStringMessage result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @Override
    public SingleStringMessage d() {
      SingleStringMessage result = new SingleStringMessage(this);
      // Only bit 0 carries a meaning here; value is copied even when the bit is clear, so an unset
      // result still holds the builder's "".
      int from_bitField = bitField;
      int to_bitField = 0;
      if (((from_bitField & 0x00000001) != 0)) {
        to_bitField |= 0x00000001;
      }
      result.value = value;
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
      if (other instanceof SingleStringMessage) {
        return mergeFrom((SingleStringMessage)other);
      } else {
        super.B(other);
        return this;
      }
    }

    /**
     * Merging the default instance returns at once. Otherwise value and bit 0 are copied only when
     * other has them, so an unset field in other never clears this builder; the stored object is
     * copied as it is, String or e2.g_2, and other's i then goes to Q.
     */
    public Builder mergeFrom(SingleStringMessage other) {
      if (other == SingleStringMessage.getDefaultInstance()) return this;
      if (other.hasValue()) {
        bitField |= 0x00000001;
        value = other.value;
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
        SingleStringMessage parsedMessage = null;
        try {
          // If parsing fails, e.a() supplies the partly read message, and the finally block merges
          // it before e.n() propagates, so fields read before the failure stay in this builder; a
          // null partial result merges nothing.
          parsedMessage = (SingleStringMessage) PARSER.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          parsedMessage = (SingleStringMessage) e.a();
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

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  public static final e2.O_2
      PARSER = new e2.c_2() {
    @Override
    public SingleStringMessage e(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      return new SingleStringMessage(input, extensionRegistry);
    }
  };

  public static SingleStringMessage getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Builder p() { return newBuilder(); }
  public static Builder newBuilder() {
    return defaultInstance.c();
  }

  @Override
  public Builder c() {
    // The default instance yields a fresh empty builder; any other instance yields one pre-filled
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

  private SingleStringMessage(
      e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    // this() runs first so that value is "" when tag 10 never appears; a null extensionRegistry is
    // rejected before any input is read.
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
          // Tag 0 stops the loop. Tag 10 is field 1 with the length-delimited wire type (1 * 8 +
          // 2). Any other tag goes to e0 together with unknownFields.
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              e2.g_2 bs = input.p();
              bitField |= 0x00000001;
              // The raw e2.g_2 is kept here and becomes a String only when getValue is called.
              value = bs;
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
          throw e.k(this);
        } catch (e2.b0_2 e) {
           throw e.a().k(this);
        } catch (IOException e) {
           throw new e2.x_2(e).k(this);
        }
      }
    } finally {
      // This runs whether the loop ends normally or throws, so i is assigned from unknownFields,
      // and Y() is called, even after a failure.
      this.i = unknownFields.a();
      Y();
    }
  }

  public boolean hasValue() {
    return ((bitField & 1) != 0);
  }

  /**
   * Worked example: after parsing, value holds an e2.g_2. The first call converts it with U(), and
   * when G() is true it stores the String, so later calls return at the first branch; otherwise
   * every call converts again.
   */
  public String getValue() {
    Object ref = value;
    if (ref instanceof String) {
        return (String) ref;
    } else {
      e2.g_2 bs =
          (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
             value = s;
      }
      return s;
    }
  }
}
