/*
 * Holds a message with three optional fields: a name string, a description string and an enabled
 * flag, whose presence is tracked by bits in bitField0_. Instances come either from Builder, where
 * setEnabled and mergeFrom fill the builder and d or a copy the values and presence bits into a
 * new message, or from PARSER, which runs the private parsing constructor. Written size and hash
 * are each computed once and cached in the inherited fields h and g. The two strings may be held
 * as e2.g_2 values until a getter converts and caches them.
 */
package app.proto;

import java.io.IOException;

public final class FeatureConfig extends
    e2.u_2 implements
    e2.K_2 {
  // Use FeatureConfig.newBuilder() to construct.
  private FeatureConfig(e2.u_2.b_2 builder) {
    super(builder);
  }
  /**
   * Used only for DEFAULT_INSTANCE and as the first step of the parsing constructor; it sets both
   * strings to "" so the getters never see null.
   */
  private FeatureConfig() {
    name_ = "";
    description_ = "";
  }

  @Override
  public final e2.c0_2 n() {
    return this.i;
  }
  /**
   * Reads tags until the loop ends, keeping the last value seen for a repeated tag and setting its
   * presence bit. Each tag packs the field number shifted left three bits with a wire type: 10 =
   * (1<<3)|2 and 18 = (2<<3)|2 carry the two strings, and 24 = (3<<3)|0 carries the boolean.
   */
  private FeatureConfig(
      e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    this();
    // A null registry is rejected before any input is consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    e2.c0_2.b_2 unknownFields =
        e2.c0_2.C();
    boolean done = false;
    try {
      while (!done) {
        int tag = input.H();
        // The default label sits before the numbered cases, but Java matches case labels first, so
        // only tags other than 0, 10, 18 and 24 reach it.
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Unmatched tags go to e0 together with the unknownFields builder; a false result ends
            // the loop.
            if (!e0(input, unknownFields,
                    extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            e2.g_2 bs = input.p();
            bitField0_ |= 0x00000001;
            // The e2.g_2 value is stored as it is; getName converts it later.
            name_ = bs;
            break;
          }
          case 18: {
            e2.g_2 bs = input.p();
            bitField0_ |= 0x00000002;
            description_ = bs;
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            enabled_ = input.o();
            break;
          }
        }
      }
    } catch (e2.x_2 e) {
      // Every failure leaves as an e2.x_2 with k(this) applied, whether it arrived as e2.x_2, as
      // e2.b0_2 through a(), or as a plain IOException.
      throw e.k(this);
    } catch (e2.b0_2 e) {
      throw e.a().k(this);
    } catch (IOException e) {
      throw new e2.x_2(e).k(this);
    } finally {
      // Runs even when parsing fails, so i is set from unknownFields and Y() is called on every
      // path out of the constructor.
      this.i = unknownFields.a();
      Y();
    }
  }
  public static final e2.k_2.b_2
      getDescriptor() {
    return ArchiveProto.getFeatureConfigDescriptor();
  }

  @Override
  protected e2.u_2.f_2
      V() {
    return ArchiveProto.getFeatureConfigFieldAccessorTable().d(
            app.proto.FeatureConfig.class,
            FeatureConfig.Builder.class);
  }

  /**
   * Presence bits: 0x1 name, 0x2 description, 0x4 enabled; the has methods test them, and t, j,
   * equals and hashCode skip any field whose bit is clear.
   */
  private int bitField0_;
  /**
   * Holds either a String or an e2.g_2; it is volatile so a String cached by getName is seen by
   * other threads.
   */
  private volatile Object name_;
  public boolean hasName() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * A String is returned directly; otherwise the e2.g_2 is converted with U(), and name_ is
   * replaced by the result only when G() is true, so later calls skip the conversion.
   */
  public String getName() {
    Object ref = name_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs =
          (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
        name_ = s;
      }
      return s;
    }
  }

  private volatile Object description_;
  public boolean hasDescription() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * Same conversion and caching as getName, applied to description_.
   */
  public String getDescription() {
    Object ref = description_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs =
          (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
        description_ = s;
      }
      return s;
    }
  }

  private boolean enabled_;
  public boolean hasEnabled() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  public boolean getEnabled() {
    return enabled_;
  }

  /**
   * -1 means not yet computed and 1 means true; w checks no fields, so its first call stores 1 and
   * it returns true every time.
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

  /**
   * Writes the set fields in field-number order (name, description, enabled), then i; a message
   * whose bitField0_ is 0 writes only i.
   */
  @Override
  public void t(e2.i_2 output)
                      throws IOException {
    if (((bitField0_ & 0x00000001) != 0)) {
      e2.u_2.i0(output, 1, name_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      e2.u_2.i0(output, 2, description_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.e0(3, enabled_);
    }
    this.i.t(output);
  }

  /**
   * The result is cached in h, with -1 meaning not yet computed; the sum covers the same fields
   * that t writes, so both must change together if a field is added.
   */
  @Override
  public int j() {
    int size = this.h;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += e2.u_2.M(1, name_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += e2.u_2.M(2, description_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += e2.i_2
        .e(3, enabled_);
    }
    size += this.i.j();
    this.h = size;
    return size;
  }

  /**
   * Equal only when each field has the same presence and, where present, the same value, and the i
   * values are equal; a name set to "" therefore differs from an unset name. Objects of other
   * types go to super.equals.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof app.proto.FeatureConfig)) {
      return super.equals(obj);
    }
    app.proto.FeatureConfig other = (app.proto.FeatureConfig) obj;

    if (hasName() != other.hasName()) return false;
    if (hasName()) {
      if (!getName()
          .equals(other.getName())) return false;
    }
    if (hasDescription() != other.hasDescription()) return false;
    if (hasDescription()) {
      if (!getDescription()
          .equals(other.getDescription())) return false;
    }
    if (hasEnabled() != other.hasEnabled()) return false;
    if (hasEnabled()) {
      if (getEnabled()
          != other.getEnabled()) return false;
    }
    if (!this.i.equals(other.i)) return false;
    return true;
  }

  /**
   * Cached in g, with 0 meaning not computed, so a hash that works out to 0 is recomputed on each
   * call. Each present field mixes in its number through 37 and its value through 53, so a field
   * set to its default value still changes the hash, in step with equals.
   */
  @Override
  public int hashCode() {
    if (this.g != 0) {
      return this.g;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasName()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getName().hashCode();
    }
    if (hasDescription()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getDescription().hashCode();
    }
    if (hasEnabled()) {
      hash = (37 * hash) + 3;
      hash = (53 * hash) + e2.w_2.c(
          getEnabled());
    }
    hash = (29 * hash) + this.i.hashCode();
    this.g = hash;
    return hash;
  }

  @Override
  public Builder p() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.c();
  }
  @Override
  public Builder c() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder b0(
      e2.u_2.c_2 parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Mutable counterpart with its own bitField0_ using the same bit layout; setEnabled and
   * mergeFrom set the bits, and d copies them into a new message.
   */
  public static final class Builder extends
      e2.u_2.b_2 implements
      e2.K_2 {
    @Override
    protected e2.u_2.f_2
        Z() {
      return ArchiveProto.getFeatureConfigFieldAccessorTable().d(
              app.proto.FeatureConfig.class,
              FeatureConfig.Builder.class);
    }

    // Construct using app.proto.FeatureConfig.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        e2.u_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    private  void maybeForceBuilderInitialization() {
      if (e2.u_2.j) {
      }
    }

    @Override
    public e2.k_2.b_2
        g() {
      return ArchiveProto.getFeatureConfigDescriptor();
    }

    @Override
    public app.proto.FeatureConfig k() {
      return app.proto.FeatureConfig.getDefaultInstance();
    }

    /**
     * Builds through d, then checks w on the result and throws the value from e2.a_2.a_3.R when w
     * returns false.
     */
    @Override
    public app.proto.FeatureConfig a() {
      app.proto.FeatureConfig result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    /**
     * Copies the presence bits one by one into to_bitField0_; name_ and description_ are copied
     * whether or not set, while enabled_ is copied only when its bit is set. If only
     * setEnabled(true) was called, bitField0_ is 0x4, so the result has enabled true, name "" and
     * hasName false.
     */
    @Override
    public app.proto.FeatureConfig d() {
      app.proto.FeatureConfig result = new app.proto.FeatureConfig(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        to_bitField0_ |= 0x00000001;
      }
      result.name_ = name_;
      if (((from_bitField0_ & 0x00000002) != 0)) {
        to_bitField0_ |= 0x00000002;
      }
      result.description_ = description_;
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.enabled_ = enabled_;
        to_bitField0_ |= 0x00000004;
      }
      result.bitField0_ = to_bitField0_;
      e0();
      return result;
    }

    @Override
    public Builder clone() {
      return (Builder) super.U();
    }
    @Override
    public Builder b(
        e2.k_2.g_2 field,
        Object value) {
      return (Builder) super.g0(field, value);
    }
    @Override
    public Builder h(
            e2.k_2.g_2 field,
            Object value) {
        return (Builder) super.T(field, value);
    }

    @Override
    public Builder B(e2.H_2 other) {
      if (other instanceof app.proto.FeatureConfig) {
        return mergeFrom((app.proto.FeatureConfig)other);
      } else {
        super.B(other);
        return this;
      }
    }

    /**
     * Fields present in other overwrite this builder's values, and absent ones leave them alone.
     * The default instance returns at once, since its bitField0_ is 0. Afterwards, other's i is
     * passed to Q and f0 is called.
     */
    public Builder mergeFrom(app.proto.FeatureConfig other) {
      if (other == app.proto.FeatureConfig.getDefaultInstance()) return this;
      if (other.hasName()) {
        bitField0_ |= 0x00000001;
        name_ = other.name_;
        f0();
      }
      if (other.hasDescription()) {
        bitField0_ |= 0x00000002;
        description_ = other.description_;
        f0();
      }
      if (other.hasEnabled()) {
        setEnabled(other.getEnabled());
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
      app.proto.FeatureConfig parsedMessage = null;
      try {
        // The finally block merges parsedMessage whenever it is non-null, including the message
        // taken from the exception by e.a(), so that message is merged before e.n() leaves this
        // method.
        parsedMessage = (app.proto.FeatureConfig) PARSER.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        parsedMessage = (app.proto.FeatureConfig) e.a();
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
     * Starts as "", so d gives the message an empty name when none was set.
     */
    private Object name_ = "";

    private Object description_ = "";

    private boolean enabled_;
    /**
     * Sets the presence bit as well as the value, so setEnabled(false) still makes hasEnabled true
     * on the built message.
     */
    public Builder setEnabled(boolean value) {
      bitField0_ |= 0x00000004;
      enabled_ = value;
      f0();
      return this;
    }

    @Override
    public e2.H_2.a_2 u(
        final e2.c0_2 unknownFields) {
      return h0(unknownFields);
    }

    @Override
    public final Builder
    Q(
        final e2.c0_2 unknownFields) {
      return (Builder) super.d0(unknownFields);
    }

    @Override
    public final Builder h0(
        final e2.c0_2 unknownFields) {
      return (Builder) super.h0(unknownFields);
    }
  }

  /**
   * Shared instance with every field unset; newBuilder, getDefaultInstance and k return it or
   * start from it, and mergeFrom skips it by identity.
   */
  private static final app.proto.FeatureConfig DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new app.proto.FeatureConfig();
  }

  public static app.proto.FeatureConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Each call to e runs the parsing constructor, so every parse produces a new FeatureConfig.
   */
  public static final e2.O_2
      PARSER = new e2.c_2() {
    @Override
    public FeatureConfig e(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
        return new FeatureConfig(input, extensionRegistry);
    }
  };

  public static e2.O_2 parser() {
    return PARSER;
  }

  @Override
  public e2.O_2 v() {
    return PARSER;
  }

  @Override
  public app.proto.FeatureConfig k() {
    return DEFAULT_INSTANCE;
  }

}
