/*
 * Represents a message with one optional string field, value, whose presence is the 0x1 bit of
 * bitField0. Builder.d copies the builder's value and bit into a new instance, while the stream
 * constructor used by PARSER stores a raw e2.g_2 that getValue converts to a String on demand.
 * equals, hashCode, j and t all skip the field when the bit is clear, even though getValue then
 * returns an empty string. DEFAULT_INSTANCE, created in the static block, seeds newBuilder and
 * lets mergeMessage return early.
 */
package app.proto;

import java.io.IOException;
import java.util.Objects;

public final class ValueMessage extends e2.u_2
  implements e2.K_2
{
  public static Builder newBuilder()
  {
    return DEFAULT_INSTANCE.c();
  }

  @Override
  public Builder c()
  {
    // The default instance yields an empty Builder; any other instance pre-fills it through
    // mergeMessage, copying value only if its bit is set.
    return this == DEFAULT_INSTANCE ?
      new Builder() : new Builder().mergeMessage(this);
  }

  public static ValueMessage getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  private static final ValueMessage DEFAULT_INSTANCE;

  public static final e2.k_2.b_2 getDescriptor()
  {
    return ConstantRegistry.getValueDescriptor();
  }

  @Override
  protected e2.u_2.f_2 V()
  {
    return ConstantRegistry.getValueFieldAccessorTable()
      .d(ValueMessage.class, Builder.class);
  }

  /**
   * Only bit 0x1 is used; written only by the parsing constructor and by Builder.d.
   */
  private int bitField0;

  public static final int VALUE_FIELD_NUMBER = 1;

  /**
   * Holds a String or an e2.g_2; volatile so a String stored by getValue on one thread is visible
   * to others.
   */
  private volatile Object value;

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ValueMessage)) {
      return super.equals(obj);
    }
    ValueMessage other = (ValueMessage) obj;

    // Values are compared only when both sides have the field set; two unset messages match
    // regardless of stored values.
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
    // g caches the result; a computed hash of 0 looks uncached, so it would be recomputed on each
    // call.
    if (g != 0) {
      return g;
    }
    // With value unset the result is 29 * (779 + descriptor hash) + i.hashCode(), with int
    // overflow wrapping.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasValue()) {
      hash = (37 * hash) + VALUE_FIELD_NUMBER;
      hash = (53 * hash) + getValue()
          .hashCode();
    }
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  public boolean hasValue()
  {
    return (bitField0 & 0x00000001) != 0;
  }

  public String getValue()
  {
    Object ref = value;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      // A non-String is cast to e2.g_2; after U() converts it, the field is replaced only when G()
      // returns true.
      e2.g_2 bs = (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
        value = s;
      }
      return s;
    }
  }

  @Override
  public int j() {
    // h caches the size, -1 meaning not yet computed; the field counts only when its bit is set.
    int size = h;
    if (size != -1) return size;

    size = 0;
    if ((bitField0 & 0x00000001) != 0) {
      size += e2.u_2.M(1, value);
    }
    size += i.j();
    h = size;
    return size;
  }

  @Override
  public void t(final e2.i_2 output)
    throws IOException {
    // An unset field is not written, even though it holds "".
    if (((bitField0 & 0x00000001) != 0)) {
      e2.u_2.i0(output, 1, value);
    }
    i.t(output);
  }

  @Override
  public ValueMessage k()
  {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final e2.c0_2 n()
  {
    return i;
  }

  private ValueMessage(final e2.u_2.b_2 builder) {
    super(builder);
  }

  private ValueMessage(final e2.h_2 CodedInputStream,
      final e2.q_2 extensionRegistry)
      throws e2.x_2 {
    // Starts from value "" so input without the field leaves hasValue false and getValue returning
    // "".
    this();
    // A null registry throws NullPointerException before the stream is read.
    Objects.requireNonNull(extensionRegistry);
    final e2.c0_2.b_2 unknownFields =
        e2.c0_2.C();
    try {
      boolean done = false;
      while (!done) {
        // Lets the checked exception catches below compile.
        if (false) {
          throw (e2.x_2) null;
        }
        // Loops until tag 0 or until e0 returns false; a repeated tag 10 keeps only the last value
        // read.
        final int tag = CodedInputStream.H();
        switch (tag) {
        case 0:
          done = true;
          break;
        case 10: {
          final e2.g_2 bs = CodedInputStream.p();
          bitField0 |= 0x00000001;
            value = bs;
            break;
        }
        // Unrecognised tags go to e0 with unknownFields; false ends the loop.
        default: {
          if (!e0(CodedInputStream, unknownFields, 
              extensionRegistry, tag)) {
            done = true;
          }
          break;
        }
        }
      }
    } catch (final e2.x_2 e) {
      // Every failure leaves as an e2.x_2 after k(this), so Builder.H can pull a message back out
      // via a().
      throw e.k(this);
    } catch (final e2.b0_2 e) {
      throw e.a().k(this);
    } catch (final IOException e) {
      throw new e2.x_2(e).k(this);
    } finally {
      // Runs on every exit path, so i is set and Y() is called even when parsing stopped early.
      this.i = unknownFields.a();
      Y();
    }
  }

  public static final class Builder extends
      e2.u_2.b_2 implements
      e2.K_2 {
    @Override
    protected e2.u_2.f_2 Z() {
      return ConstantRegistry.getValueFieldAccessorTable()
        .d(ValueMessage.class, Builder.class);
    }

    private int bitField0;

    private Object value = "";

    @Override
    public final boolean w()  { return true; }

    @Override
    public e2.k_2.b_2 g() {
      return ConstantRegistry.getValueDescriptor();
    }

    @Override
    public ValueMessage k()
    {
      return ValueMessage.getDefaultInstance();
    }

    @Override
    public ValueMessage a() {
      final ValueMessage result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @Override
    public ValueMessage d() {
      final ValueMessage result =
          new ValueMessage(this);
      final int bitField0_ = this.bitField0;
      int to_bitField0_ = 0;
      if ((bitField0_ & 0x00000001) != 0) {
        to_bitField0_ |= 0x00000001;
      }
      // Copies value whatever the bit; only the translated bit decides what hasValue reports on
      // the result.
      result.value = value;
      result.bitField0 = to_bitField0_;
      e0();
      return result;
    }

    @Override
    public Builder clone() {
      return (Builder) super.U();
    }

    @Override
    public Builder h(final e2.k_2.g_2 field,
        final Object value) {
      return (Builder) super.T(field, value);
    }

    @Override
    public Builder b(final e2.k_2.g_2 field,
        final Object value) {
      return (Builder) super.g0(field, value);
    }

    @Override
    public Builder B(final e2.H_2 other)
    {
      if (other instanceof ValueMessage) {
        return mergeMessage((ValueMessage)other);
      } else {
        super.B(other);
        return this;
      }
    }

    public Builder mergeMessage(final ValueMessage other) {
      // The default instance is skipped by identity, so merging it changes nothing and calls no
      // f0().
      if (other == ValueMessage.getDefaultInstance()) { 
        return this;
      }
      // Copies the raw field, so an unconverted e2.g_2 moves across as is; an unset value in other
      // leaves this builder's value untouched.
      if (other.hasValue()) {
        bitField0 |= 0x00000001;
          value = other.value;
          f0();
      }
      // other.i is passed to Q, which forwards to super.d0.
      this.Q(other.i);
      f0();
      return this;
    }

    @Override
    public e2.I_2.a_2 q(final e2.h_2 CodedInputStream,
        final e2.q_2 extensionRegistry) {
      return H(CodedInputStream, extensionRegistry);
    }

    @SuppressWarnings({ "unchecked", "deprecation"})
    @Override
    public Builder H(final e2.h_2 CodedInputStream,
        final e2.q_2 extensionRegistry) {
      try {
        ValueMessage parsedMessage = null;
        try {
          // On failure the message taken from e.a() is merged in the finally block before e.n() is
          // thrown, keeping fields read before the error.
          parsedMessage = (ValueMessage)
            ValueMessage.PARSER.e(
              CodedInputStream, extensionRegistry);
        } catch (e2.x_2 e) {
          parsedMessage = (ValueMessage) e.a();
          throw e.n();
        } finally {
          if (parsedMessage != null) {
            mergeMessage(parsedMessage);
          }
        }
        return this;
      } catch (Throwable thrown) {
        throw rethrowUnchecked(thrown);
      }
    }

    @Override
    public final Builder Q(final e2.c0_2 unknownFields) {
      return (Builder) super.d0(unknownFields);
    }

    @Override
    public e2.H_2.a_2 u(final e2.c0_2 unknownFields) {
      return h0(unknownFields);
    }

    @Override
    public final Builder h0(final e2.c0_2 unknownFields) {
      return (Builder) super.h0(unknownFields);
    }

    private Builder() {
      initialize();
    }

    private Builder(final e2.u_2.c_2 parent) {
      super(parent);
      initialize();
    }

    private void initialize() {
      if (e2.u_2.j) {
      }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Each call to e builds a fresh ValueMessage through the parsing constructor.
   */
  public static final e2.O_2 PARSER = 
    new e2.c_2() {
    @Override
    public ValueMessage e(
        final e2.h_2 CodedInputStream,
        final e2.q_2 extensionRegistry)
        throws e2.x_2 {
      return new ValueMessage(CodedInputStream, extensionRegistry);
    }
  };

  @Override
  public e2.O_2 v()
  {
    return PARSER;
  }

  /**
   * -1 means not yet checked; the first w() call stores 1 and later calls return it directly.
   */
  private byte memoizedIsInitialized = -1;

  @Override
  public final boolean w() {
    final byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public ValueMessage.Builder p() {
    return newBuilder();
  }

  @Override
  protected ValueMessage.Builder b0(final e2.u_2.c_2 parent) {
    return new Builder(parent);
  }

  /**
   * Leaves bitField0 at 0, so DEFAULT_INSTANCE and a freshly parsed message start with the field
   * unset.
   */
  private ValueMessage() {
    value = "";
  }

  static {
    DEFAULT_INSTANCE = new ValueMessage();
  }
}
