/*
 * Holds one optional int value, with bit 0x1 of presenceBits recording whether it was set. PARSER
 * decodes a stream through the private constructor, and Builder collects a value that d() copies
 * into a new instance only when its bit is set. Size, hash and initialization results are cached
 * after the first call. Unrecognised input is kept in i and takes part in writing, equality and
 * hashing.
 */
package app.proto;

public final class Int32Setting extends e2.u_2 implements e2.K_2 {
  /**
   * Loops over tags until tag 0 or until e0 declines a tag; only tag 8 is stored, and a later tag
   * 8 replaces an earlier one. A null extensionRegistry throws before any reading.
   */
  private Int32Setting(e2.h_2 input,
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
            // Any int is accepted here, with no mapping step, so the bit is set for every tag 8.
            presenceBits |= 0x00000001;
            value_ = input.w();
            break;
          }
        }
      }
    } catch (e2.x_2 e) {
      throw e.k(this);
    } catch (e2.b0_2 e) {
      throw e.a().k(this);
    } catch (java.io.IOException e) {
      throw new e2.x_2(e).k(this);
    } finally {
      // Runs even when parsing fails, so the unknown fields read so far land in i before Y() is
      // called.
      this.i = unknownFields.a();
      Y();
    }
  }
  private Int32Setting(e2.u_2.b_2 builder) {
    super(builder);
  }
  /**
   * Every field keeps its default: value_ is 0 and no presence bit is set.
   */
  private Int32Setting() {
  }

  public static final e2.k_2.b_2
      getDescriptor() {
    return ArchiveProto.getKey12();
  }

  @java.lang.Override
  protected e2.u_2.f_2
      V() {
    return ArchiveProto.getVal11()
        .d(Int32Setting.class, Int32Setting.Builder.class);
  }

  private int value_;
  public boolean hasValue() {
    return ((presenceBits & 0x00000001) != 0);
  }

  /**
   * Returns 0 both when unset and when set to 0, so use hasValue to tell them apart.
   */
  public int getValue() {
    return value_;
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

    // Nothing is checked, so the first call caches 1 and every later call returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void t(e2.i_2 output)
                      throws java.io.IOException {
    // A set value is written even when it is 0; the unknown fields follow.
    if (((presenceBits & 0x00000001) != 0)) {
      output.w0(1, value_);
    }
    i.t(output);
  }

  @java.lang.Override
  public int j() {
    // A cached h other than -1 is returned directly. Otherwise the size of field 1 (when present)
    // and of the unknown fields is summed and cached.
    int size = h;
    if (size != -1) return size;

    size = 0;
    if (((presenceBits & 0x00000001) != 0)) {
      size += e2.i_2
        .v(1, value_);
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
    if (!(obj instanceof Int32Setting)) {
      return super.equals(obj);
    }
    Int32Setting other = (Int32Setting) obj;

    // Presence is compared first, and value_ only when both are set.
    if (hasValue() != other.hasValue()) return false;
    if (hasValue()) {
      if (getValue()
          != other.getValue()) return false;
    }
    if (!i.equals(other.i)) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // A stored 0 means not computed, so a hash that comes out as 0 is recomputed each time.
    if (g != 0) {
      return g;
    }
    // With value 5 present: 53 * (37 * (779 + descriptor hash) + 1) + 5, then times 29 plus the
    // unknown-fields hash.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasValue()) {
      // field number of value
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getValue();
    }
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  @java.lang.Override
  public Int32Setting k() {
    return defaultInstance;
  }

  @java.lang.Override
  public Builder p() {
    return newBuilder();
  }

  @java.lang.Override
  protected Builder b0(e2.u_2.c_2 parent) {
    return new Builder(parent);
  }

  @java.lang.Override
  public e2.O_2 v() {
    return PARSER;
  }

  @java.lang.Override
  public Builder c() {
    // An empty builder for the default instance; a merged copy for any other instance.
    return this == defaultInstance
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Mutable counterpart: setValue records value_ and bit 0x1 of bitField0_, and d() transfers both
   * to a new Int32Setting.
   */
  public static final class Builder extends
      e2.u_2.b_2 implements
      e2.K_2 {
    @java.lang.Override
    protected e2.u_2.f_2
        Z() {
      return ArchiveProto.getVal11()
          .d(Int32Setting.class, Int32Setting.Builder.class);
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
      return ArchiveProto.getKey12();
    }

    @java.lang.Override
    public Builder h(
        e2.k_2.g_2 field,
        Object value) {
      return (Builder) super.T(field, value);
    }

    @java.lang.Override
    public Int32Setting k() {
      return Int32Setting.getDefaultInstance();
    }

    @java.lang.Override
    public Int32Setting a() {
      // The build is checked through w(), which as written only returns true here.
      Int32Setting result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @java.lang.Override
    public Int32Setting d() {
      // value_ is copied only when its bit is set, so an unset builder leaves the result's value_
      // at 0.
      Int32Setting result = new Int32Setting(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.value_ = value_;
        to_bitField0_ |= 0x00000001;
      }
      Int32Setting.setPresenceBits(result, to_bitField0_);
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
      if (other instanceof Int32Setting) {
        return mergeFrom((Int32Setting)other);
      } else {
        super.B(other);
        return this;
      }
    }

    public Builder mergeFrom(Int32Setting other) {
      // The default instance is skipped entirely, including its unknown fields.
      if (other == Int32Setting.getDefaultInstance()) return this;
      if (other.hasValue()) {
        // The raw int is copied unchanged, including 0, and marks this builder's value as present.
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
      // Whatever message is obtained, even one taken from the exception of a failed parse, is
      // merged in finally before the exception propagates.
      Int32Setting parsedMessage = null;
      try {
        parsedMessage = (Int32Setting) PARSER.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        parsedMessage = (Int32Setting) e.a();
        throw e.n();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0_;

    private int value_ ;

    /**
     * Any int is allowed; setting 0 still makes hasValue true, so t() writes the field.
     */
    public Builder setValue(int value) {
      bitField0_ |= 0x00000001;
      value_ = value;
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

  public static Int32Setting getDefaultInstance() {
    return defaultInstance;
  }
  private static final Int32Setting defaultInstance;
  private int presenceBits;
  /**
   * Direct package-level writes: d() installs the presence bits through setPresenceBits, and the
   * static setValue leaves the presence bit untouched.
   */
  static void setPresenceBits(Int32Setting instance, int value) {
      instance.presenceBits = value;
    }
  static void setValue(Int32Setting instance, int value) {
      instance.value_ = value;
    }
  static {
    defaultInstance = new Int32Setting();
  }
  /**
   * Each parse runs the decoding constructor's tag loop.
   */
  public static final e2.O_2
      PARSER = new e2.c_2() {
    @java.lang.Override
    public Int32Setting e(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      return new Int32Setting(input, extensionRegistry);
    }
  };

}
