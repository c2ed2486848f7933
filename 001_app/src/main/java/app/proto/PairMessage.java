/*
 * Represents a message with two optional string fields, primary and secondary, whose presence is
 * tracked by bits in bitField0 rather than by null checks. Instances come either from Builder.d,
 * which copies the builder's values and bits, or from the stream constructor used by PARSER, which
 * stores raw e2.g_2 values that the getters later turn into Strings. equals, hashCode, j and t all
 * consult the same presence bits, so a field that is not set is ignored even though its getter
 * returns an empty string. The shared DEFAULT_INSTANCE, built in the static block, is the starting
 * point for newBuilder and the short-circuit case in mergeMessage.
 */
package app.proto;

import java.io.IOException;
import java.util.Objects;

public final class PairMessage extends e2.u_2
  implements e2.K_2
{
  public static Builder newBuilder()
  {
    // Goes through c, which sees the default instance and returns an empty Builder.
    return DEFAULT_INSTANCE.c();
  }

  @Override
  public Builder c()
  {
    // For any other instance the new builder is pre-filled by mergeMessage, so only fields whose
    // presence bit is set carry over.
    return this == DEFAULT_INSTANCE ?
      new Builder() : new Builder().mergeMessage(this);
  }

  public static PairMessage getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * Assigned once in the static block at the end of the class; c and Builder.mergeMessage compare
   * against it by identity.
   */
  private static final PairMessage DEFAULT_INSTANCE;

  public static final e2.k_2.b_2 getDescriptor()
  {
    return ConstantRegistry.getPairDescriptor();
  }

  @Override
  protected e2.u_2.f_2 V()
  {
    return ConstantRegistry.getPairFieldAccessorTable()
      .d(PairMessage.class, Builder.class);
  }

  /**
   * Presence bits, 0x1 for primary and 0x2 for secondary; written only by the parsing constructor
   * and by Builder.d.
   */
  private int bitField0;

  public static final int PRIMARY_FIELD_NUMBER = 1;

  /**
   * Holds either a String or an e2.g_2 read from the stream; volatile so a String stored by
   * getPrimary on one thread is visible to others.
   */
  private volatile Object primary;

  public static final int SECONDARY_FIELD_NUMBER = 2;

  private volatile Object secondary;

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    // A non-PairMessage argument is left to the superclass comparison rather than returning false
    // here.
    if (!(obj instanceof PairMessage)) {
      return super.equals(obj);
    }
    PairMessage other = (PairMessage) obj;

    // Values are compared only when both sides report the field as set; two unset fields match
    // whatever their stored values are.
    if (hasPrimary() != other.hasPrimary()) return false;
    if (hasPrimary()) {
      if (!getPrimary()
          .equals(other.getPrimary())) return false;
    }
    if (hasSecondary() != other.hasSecondary()) return false;
    if (hasSecondary()) {
      if (!getSecondary()
          .equals(other.getSecondary())) return false;
    }
    if (!i.equals(other.i)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // g caches the result; a computed hash of 0 cannot be told apart from not yet computed, so it
    // would be recomputed on each call.
    if (g != 0) {
      return g;
    }
    // Mixes the descriptor, then each set field's number and value, then i; with no fields set the
    // result is 29 * (779 + descriptor hash) + i.hashCode(), with int overflow wrapping.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasPrimary()) {
      hash = (37 * hash) + PRIMARY_FIELD_NUMBER;
      hash = (53 * hash) + getPrimary()
          .hashCode();
    }
    if (hasSecondary()) {
      hash = (37 * hash) + SECONDARY_FIELD_NUMBER;
      hash = (53 * hash) + getSecondary()
          .hashCode();
    }
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  public boolean hasPrimary()
  {
    return (bitField0 & 0x00000001) != 0;
  }

  public String getPrimary()
  {
    // Reads the field once into a local so the type check and the cast see the same object even if
    // another thread swaps it.
    Object ref = primary;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      // Anything that is not a String is cast to e2.g_2; any other type would fail here with
      // ClassCastException.
      e2.g_2 bs = (e2.g_2) ref;
      String s = bs.U();
      // The converted String replaces the field only when G() returns true; otherwise U() runs
      // again on every call.
      if (bs.G()) {
        primary = s;
      }
      return s;
    }
  }

  public boolean hasSecondary()
  {
    return (bitField0 & 0x00000002) != 0;
  }

  public String getSecondary()
  {
    Object ref = secondary;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs = (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
        secondary = s;
      }
      return s;
    }
  }

  @Override
  public int j() {
    // h caches the result, with -1 meaning not yet computed; only set fields and i contribute to
    // the sum.
    int size = h;
    if (size != -1) return size;

    size = 0;
    if ((bitField0 & 0x00000001) != 0) {
      size += e2.u_2.M(1, primary);
    }
    if ((bitField0 & 0x00000002) != 0) {
      size += e2.u_2.M(2, secondary);
    }
    size += i.j();
    h = size;
    return size;
  }

  @Override
  public void t(final e2.i_2 output)
    throws IOException {
    // Writes field 1 before field 2 and then i; unset fields are skipped even though they still
    // hold empty strings.
    if (((bitField0 & 0x00000001) != 0)) {
      e2.u_2.i0(output, 1, primary);
    }
    if (((bitField0 & 0x00000002) != 0)) {
      e2.u_2.i0(output, 2, secondary);
    }
    i.t(output);
  }

  @Override
  public PairMessage k()
  {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final e2.c0_2 n()
  {
    return i;
  }

  private PairMessage(final e2.u_2.b_2 builder) {
    super(builder);
  }

  private PairMessage(final e2.h_2 CodedInputStream,
      final e2.q_2 extensionRegistry)
      throws e2.x_2 {
    // Runs the no-argument constructor first, so any field absent from the input keeps "" and its
    // has method stays false.
    this();
    // A null registry fails here with NullPointerException before anything is read from the
    // stream.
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
        // Reads tags until 0 or until e0 returns false; a tag seen twice keeps only its last
        // value, since each case overwrites the field.
        final int tag = CodedInputStream.H();
        switch (tag) {
        case 0:
          done = true;
          break;
        case 10: {
          // Stores the raw e2.g_2 without converting it; the getter converts on first access.
          final e2.g_2 bs = CodedInputStream.p();
          bitField0 |= 0x00000001;
            primary = bs;
            break;
        }
        case 18: {
          final e2.g_2 bs = CodedInputStream.p();
          bitField0 |= 0x00000002;
            secondary = bs;
            break;
        }
        // Any other tag is handed to e0 together with unknownFields; a false result ends the loop.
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
      // Every failure leaves as an e2.x_2 after k(this); Builder.H reads a message back from such
      // an exception via a() and merges it.
      throw e.k(this);
    } catch (final e2.b0_2 e) {
      throw e.a().k(this);
    } catch (final IOException e) {
      throw new e2.x_2(e).k(this);
    } finally {
      // Runs on success and on every failure path, so i is assigned and Y() is called even for a
      // partially read message.
      this.i = unknownFields.a();
      Y();
    }
  }

  public static final class Builder extends
      e2.u_2.b_2 implements
      e2.K_2 {
    @Override
    protected e2.u_2.f_2 Z() {
      return ConstantRegistry.getPairFieldAccessorTable()
        .d(PairMessage.class, Builder.class);
    }

    private int bitField0;

    /**
     * Builder values start as empty strings, matching the defaults set by the message's
     * no-argument constructor.
     */
    private Object primary = "";

    private Object secondary = "";

    @Override
    public final boolean w()  { return true; }

    @Override
    public e2.k_2.b_2 g() {
      return ConstantRegistry.getPairDescriptor();
    }

    @Override
    public PairMessage k()
    {
      return PairMessage.getDefaultInstance();
    }

    @Override
    public PairMessage a() {
      final PairMessage result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @Override
    public PairMessage d() {
      // Copies both values whatever their presence bits; only the translated bits decide what
      // hasPrimary and hasSecondary report on the result.
      final PairMessage result =
          new PairMessage(this);
      final int bitField0_ = this.bitField0;
      int to_bitField0_ = 0;
      if ((bitField0_ & 0x00000001) != 0) {
        to_bitField0_ |= 0x00000001;
      }
      result.primary = primary;
      if ((bitField0_ & 0x00000002) != 0) {
        to_bitField0_ |= 0x00000002;
      }
      result.secondary = secondary;
      result.bitField0 = to_bitField0_;
      e0();
      return result;
    }

    public Builder setPrimary(String value)
    {
      // Null is rejected so the field only ever holds a String or an e2.g_2; a non-null value
      // marks the field present.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000001;
      primary = value;
      f0();
      return this;
    }

    public Builder setSecondary(String value)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000002;
      secondary = value;
      f0();
      return this;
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
      if (other instanceof PairMessage) {
        return mergeMessage((PairMessage)other);
      } else {
        super.B(other);
        return this;
      }
    }

    public Builder mergeMessage(final PairMessage other) {
      // The identity check against the default instance skips all work, including the f0() calls.
      if (other == PairMessage.getDefaultInstance()) { 
        return this;
      }
      // Copies the raw field rather than getPrimary(), so an unconverted e2.g_2 moves across as
      // is; set fields in other overwrite this builder's values, unset ones leave them alone.
      if (other.hasPrimary()) {
        bitField0 |= 0x00000001;
          primary = other.primary;
          f0();
      }
      if (other.hasSecondary()) {
        bitField0 |= 0x00000002;
          secondary = other.secondary;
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
        PairMessage parsedMessage = null;
        try {
          // On failure the message recovered by e.a() is still merged in the finally block before
          // e.n() is thrown, so fields read before the error stay in this builder.
          parsedMessage = (PairMessage)
            PairMessage.PARSER.e(
              CodedInputStream, extensionRegistry);
        } catch (e2.x_2 e) {
          parsedMessage = (PairMessage) e.a();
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
      super();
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
   * Each call to e builds a fresh PairMessage through the parsing constructor.
   */
  public static final e2.O_2 PARSER = 
    new e2.c_2() {
    @Override
    public PairMessage e(
        final e2.h_2 CodedInputStream,
        final e2.q_2 extensionRegistry)
        throws e2.x_2 {
      return new PairMessage(CodedInputStream, extensionRegistry);
    }
  };

  @Override
  public e2.O_2 v()
  {
    return PARSER;
  }

  /**
   * -1 means not yet checked; w() stores 1 on its first call and returns that from then on.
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
  public PairMessage.Builder p() {
    return newBuilder();
  }

  @Override
  protected PairMessage.Builder b0(final e2.u_2.c_2 parent) {
    return new Builder(parent);
  }

  /**
   * Used for DEFAULT_INSTANCE and by the parsing constructor; bitField0 stays 0, so neither field
   * is reported as set.
   */
  private PairMessage() {
    primary = "";
    secondary = "";
  }

  static {
    // newBuilder, getDefaultInstance and the identity checks in c and mergeMessage all rely on
    // this single instance.
    DEFAULT_INSTANCE = new PairMessage();
  }
}
