/*
 * Holds one optional setting whose stored number is read back as a Visibility3, with bit 0x1 of
 * presenceBits recording whether it was set. PARSER decodes a stream through the private
 * constructor, and Builder collects a value that d() copies into a new instance along with its
 * presence bit. Encoded size, hash and initialization results are cached after the first call.
 * Input the tag loop does not take is kept in i, so t() writes it back and equals and hashCode
 * include it.
 */
package app.proto;

public final class EnumSetting extends e2.u_2 implements e2.K_2 {
  /**
   * Reads tags until it meets tag 0 or until e0 returns false for a tag it does not take; tag 8 is
   * the only one handled here, and a repeated tag 8 overwrites the earlier value. A null
   * extensionRegistry is rejected before any input is read.
   */
  private EnumSetting(e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    final e2.c0_2.b_2 unknownFields =
        e2.c0_2.C();
    try {
      boolean done = false;
      while (!done) {
        final int tag = input.H();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            if (!e0(input, unknownFields,
                                     extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            int rawValue = input.r();
                final Visibility3 value = Visibility3.fromNumber(rawValue);
                // numbers without a Visibility3 constant are kept as unknown fields
                if (value == null) {
                  unknownFields.P(1, rawValue);
                } else {
                  // The presence bit is set only for a number that has a constant, so hasValue
                  // stays false if no recognised number was read.
                  presenceBits |= 0x00000001;
                  this.value = rawValue;
                }
                break;
          }
        }
      }
    } catch (e2.x_2 e) {
      // Each catch passes this, the partly filled message, to the exception it throws, and a plain
      // IOException is first wrapped in e2.x_2.
      throw e.k(this);
    } catch (e2.b0_2 e) {
      throw e.a().k(this);
    } catch (java.io.IOException e) {
      throw new e2.x_2(e).k(this);
    } finally {
      // Runs on success and on failure alike, so the unknown fields gathered so far are stored in
      // i before Y() is called.
      this.i = unknownFields.a();
      Y();
    }
  }
  private EnumSetting(e2.u_2.b_2 builder) {
    super(builder);
  }
  /**
   * The default instance starts with value 0 and no presence bit.
   */
  private EnumSetting() {
    value = 0;
  }

  public static final e2.k_2.b_2
      getDescriptor() {
    return ImageProto.getEnumSettingDescriptor();
  }

  @java.lang.Override
  protected e2.u_2.f_2
      V() {
    return ImageProto.getEnumSettingAccessorTable()
        .d(EnumSetting.class, EnumSetting.Builder.class);
  }

  private int value;
  public boolean hasValue() {
    return ((presenceBits & 0x00000001) != 0);
  }

  /**
   * Without the presence bit, the stored 0 is still mapped, so only hasValue tells an unset field
   * from a set one. A number that fromNumber rejects, such as one written through the static
   * setValue helper, comes back as EVERYONE.
   */
  public Visibility3 getValue() {
    Visibility3 result = Visibility3.fromNumber(value);
    return result == null ? Visibility3.EVERYONE : result;
  }

  /**
   * -1 means not yet computed, 1 means true and 0 means false.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean w() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No checks run here, so the first call stores 1 and every later call returns true from the
    // cache.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void t(e2.i_2 output)
                      throws java.io.IOException {
    // A value is written only when its presence bit is set, followed by the unknown fields in i.
    if (((presenceBits & 0x00000001) != 0)) {
      output.m0(1, value);
    }
    i.t(output);
  }

  @java.lang.Override
  public int j() {
    // A value other than -1 in h is returned at once. Otherwise the size of field 1 (only when
    // present) and of the unknown fields is summed and stored in h.
    int size = h;
    if (size != -1) return size;

    size = 0;
    if (((presenceBits & 0x00000001) != 0)) {
      size += e2.i_2
        .l(1, value);
    }
    size += i.j();
    h = size;
    return size;
  }

  @java.lang.Override
  public final e2.c0_2 n() {
    return i;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof EnumSetting)) {
      // Any object that is not an EnumSetting is compared by the superclass instead.
      return super.equals(obj);
    }
    EnumSetting other = (EnumSetting) obj;

    // Presence must match first, and value is compared only when both have it, so two instances
    // without the bit are equal whatever value holds.
    if (hasValue() != other.hasValue()) return false;
    if (hasValue()) {
      if (value != other.value) return false;
    }
    if (!i.equals(other.i)) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // A stored g of 0 means not yet computed, so a hash that works out to exactly 0 is recomputed
    // on every call.
    if (g != 0) {
      return g;
    }
    // With no value present, the result is 29 * (779 + descriptor hash) + unknown-fields hash,
    // because 19 * 41 = 779.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasValue()) {
      // field number of value
      hash = (37 * hash) + 1;
      hash = (53 * hash) + value;
    }
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  /**
   * Mutable counterpart: setValue and mergeFrom set value and bit 0x1 of bitField0_, which d()
   * carries over to a new EnumSetting.
   */
  public static final class Builder extends
      e2.u_2.b_2 implements
      e2.K_2 {
    @java.lang.Override
    protected e2.u_2.f_2
        Z() {
      return ImageProto.getEnumSettingAccessorTable()
          .d(EnumSetting.class, EnumSetting.Builder.class);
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

    @java.lang.Override
    public e2.k_2.b_2
        g() {
      return ImageProto.getEnumSettingDescriptor();
    }

    @java.lang.Override
    public Builder h(
        e2.k_2.g_2 field,
        Object value) {
      return (Builder) super.T(field, value);
    }

    @java.lang.Override
    public EnumSetting k() {
      return EnumSetting.getDefaultInstance();
    }

    @java.lang.Override
    public EnumSetting a() {
      // d() builds without checks, and an exception is thrown only if the result's w() reports
      // false.
      EnumSetting result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @java.lang.Override
    public EnumSetting d() {
      EnumSetting result = new EnumSetting(this);
      // Only the presence bit is conditional: value is copied either way, so an unset builder
      // passes its 0.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        to_bitField0_ |= 0x00000001;
      }
      result.value = value;
      EnumSetting.setPresenceBits(result, to_bitField0_);
      e0();
      return result;
    }

    @java.lang.Override
    public Builder clone() {
      return (Builder) super.U();
    }
    @java.lang.Override
    public Builder b(
        e2.k_2.g_2 field,
        Object value) {
      return (Builder) super.g0(field, value);
    }
    @java.lang.Override
    public Builder B(e2.H_2 other) {
      if (other instanceof EnumSetting) {
        return mergeFrom((EnumSetting)other);
      } else {
        super.B(other);
        return this;
      }
    }

    public Builder mergeFrom(EnumSetting other) {
      // Merging the default instance returns at once and also skips the unknown-field merge.
      if (other == EnumSetting.getDefaultInstance()) return this;
      if (other.hasValue()) {
        // The value goes through getValue, so a number with no Visibility3 constant arrives as
        // EVERYONE rather than as the raw number.
        setValue(other.getValue());
      }
      this.Q(other.i);
      f0();
      return this;
    }

    @java.lang.Override
    public final boolean w() {
      return true;
    }

    @java.lang.Override
    public e2.I_2.a_2 q(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws java.io.IOException {
      return H(input, extensionRegistry);
    }

    @java.lang.Override
    public Builder H(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws java.io.IOException {
      // The finally block merges whatever message was obtained, including one taken from a failing
      // parse's exception, so the builder may hold partial data when the exception propagates.
      EnumSetting parsedMessage = null;
      try {
        parsedMessage = (EnumSetting) PARSER.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        parsedMessage = (EnumSetting) e.a();
        throw e.n();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0_;

    private int value = 0;

    public Builder setValue(Visibility3 value) {
      // Null is rejected before bitField0_ changes, so a failed call leaves the builder as it was.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      this.value = value.a();
      f0();
      return this;
    }

    @java.lang.Override
    public final Builder Q(
        final e2.c0_2 unknownFields) {
      return (Builder) super.d0(unknownFields);
    }

    @java.lang.Override
    public e2.H_2.a_2 u(
        final e2.c0_2 unknownFields) {
      return h0(unknownFields);
    }

    @java.lang.Override
    public final Builder h0(
        final e2.c0_2 unknownFields) {
      return (Builder) super.h0(unknownFields);
    }
  }

  public static Builder newBuilder() {
    return defaultInstance.c();
  }

  @java.lang.Override
  public Builder c() {
    // The default instance yields an empty builder, and any other instance is merged into a new
    // one so later edits do not touch it.
    return this == defaultInstance
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  public Builder p() {
    return newBuilder();
  }

  @java.lang.Override
  protected Builder b0(e2.u_2.c_2 parent) {
    return new Builder(parent);
  }

  public static Builder newBuilderFrom(EnumSetting prototype) {
    return defaultInstance.c().mergeFrom(prototype);
  }

  @java.lang.Override
  public EnumSetting k() {
    return defaultInstance;
  }

  public static EnumSetting getDefaultInstance() {
    return defaultInstance;
  }
  private static final EnumSetting defaultInstance;
  private int presenceBits;
  /**
   * These package-level setters write fields directly, and d() installs its bits through
   * setPresenceBits. The static setValue skips both the Visibility3 check and the presence bit.
   */
  static void setPresenceBits(EnumSetting instance, int value) {
      instance.presenceBits = value;
    }
  static void setValue(EnumSetting instance, int value) {
      instance.value = value;
    }
  static {
    defaultInstance = new EnumSetting();
  }
  /**
   * Every parse goes through the decoding constructor, so it runs that constructor's tag loop.
   */
  public static final e2.O_2
      PARSER = new e2.c_2() {
    @java.lang.Override
    public EnumSetting e(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      return new EnumSetting(input, extensionRegistry);
    }
  };

  @java.lang.Override
  public e2.O_2 v() {
    return PARSER;
  }

}
