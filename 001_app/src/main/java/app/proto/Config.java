/*
 * Holds a message with one optional text field, number 1, plus any unrecognized fields read during
 * parsing. The text is kept either as a decoded String or as the e2.g_2 form read from input.
 * Parsing runs through PARSER into the private stream constructor. That constructor loops over
 * tags until tag 0 or until e0 returns false, then stores the leftovers in i from a finally block.
 * Builder gathers the field and its presence bit, and d() copies both into a new Config.
 * Serialized size and hash code are cached in the inherited h and g after their first computation.
 */
package app.proto;

import java.io.IOException;

@SuppressWarnings("serial")
public final class Config extends e2.u_2 implements e2.K_2 {
  private Config(e2.u_2.b_2 builder) {
    super(builder);
  }
  private Config() {
    // Default empty text, so a parse with no field 1 reads back as an empty string while
    // hasValue() stays false.
    value = "";
  }

  /**
   * Shared empty instance; c() and Builder.mergeFrom compare against it by identity to skip
   * copying.
   */
  private static final Config defaultInstance = new Config();

  public static Config getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Config k() {
    return defaultInstance;
  }

  private Config(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
    // Runs the no-arg constructor first so value starts as the empty string when the input lacks
    // field 1.
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    e2.c0_2.b_2 unknownFieldsBuilder =
        e2.c0_2.C();
    boolean done = false;
    try {
      while (!done) {
        int tag = input.H();
        switch (tag) {
          case 0: {
            done = true;
            break;
          }
          default: {
            // Any tag other than 0 and 10 goes to e0 together with the unknown-field builder; a
            // false return stops parsing after that tag.
            if (!e0(input, unknownFieldsBuilder,
                                     extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 carries field 1, the number t() and j() use; a repeated tag 10 overwrites
          // value, so the last occurrence wins.
          case 10: {
            e2.g_2 bs = input.p();
            bits |= 0x00000001;
            // Kept in its raw e2.g_2 form; getStringValue turns it into a String on first read.
            value = bs;
            break;
          }
        }
      }
    } catch (e2.x_2 e) {
      throw e.k(this);
    } catch (e2.b0_2 e) {
        throw e.a().k(this);
    } catch (IOException e) {
      throw new e2.x_2(
          e).k(this);
    } finally {
      // Runs in finally so unknown fields gathered before a failure are still attached to this
      // instance.
      this.i = unknownFieldsBuilder.a();
      Y();
    }
  }
  public static final e2.k_2.b_2
      getDescriptor() {
    return ArchiveProto.getConfigDescriptor();
  }

  @Override
  protected e2.u_2.f_2
      V() {
    return ArchiveProto.getConfigFieldAccessorTable()
        .d(Config.class, Builder.class);
  }

  public static final e2.O_2 PARSER =
      new e2.c_2() {
    @Override
    public Config e(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      return new Config(input, extensionRegistry);
    }
  };

  @Override
  public e2.O_2 v() {
    return PARSER;
  }

  @Override
  public final e2.c0_2 n() {
    return i;
  }

  private int bits;
  /**
   * Either a String or an e2.g_2; volatile so a String cached by getStringValue is visible to
   * other threads reading the same instance.
   */
  private volatile Object value;

  public boolean hasValue() {
    // Bit 0 of bits records whether field 1 is present; it is set by parsing tag 10 or copied from
    // a builder.
    return ((bits & 0x00000001) == 0x00000001);
  }

  public String getStringValue() {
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

  /**
   * -1 means not checked yet; only 1 is ever stored, so w() returns true on every call.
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
    // Field 1 is written only when its bit is set, so an explicitly set empty string is written
    // but the default is not.
    if (((bits & 0x00000001) == 0x00000001)) {
      e2.u_2.i0(output, 1, value);
    }
    i.t(output);
  }

  @Override
  public int j() {
    // h holds the cached size; the sum below runs only while h is -1.
    int size = h;
    if (size != -1) return size;

    size = 0;
    if (((bits & 0x00000001) == 0x00000001)) {
      size += e2.u_2
          .M(1, value);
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
    if (!(obj instanceof Config)) {
      return super.equals(obj);
    }
    Config other = (Config) obj;

    boolean result = true;
    // Presence must match first, so an unset field and one set to the empty string are unequal
    // although both read back as empty.
    result = result && (hasValue() == other.hasValue());
    if (hasValue()) {
      result = result && getStringValue()
          .equals(other.getStringValue());
    }
    result = result &&
        i.equals(other.i);
    return result;
  }

  @Override
  public int hashCode() {
    // g holds the cached hash; 0 means not computed, so a hash that comes out as 0 is recomputed
    // on every call.
    if (g != 0) return g;

    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasValue()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getStringValue().hashCode();
    }
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  public static Builder newBuilder() {
    return defaultInstance.c();
  }

  @Override
  public Builder p() {
    return newBuilder();
  }

  @Override
  public Builder c() {
    // The default instance yields a blank builder; any other instance is copied into a new builder
    // through mergeFrom.
    return this == defaultInstance
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder b0(
      e2.u_2.c_2 parent) {
    return new Builder(parent);
  }

  /**
   * Mutable counterpart that collects field 1 and its presence bit until d() or a() produces a
   * Config.
   */
  public static final class Builder extends
      e2.u_2.b_2
      implements e2.K_2 {
    @Override
    protected e2.u_2.f_2
        Z() {
      return ArchiveProto.getConfigFieldAccessorTable()
          .d(Config.class, Builder.class);
    }

    // Construct using Config.newBuilder()
    private Builder() {
      ensureLoaded();
    }

    private Builder(
        e2.u_2.c_2 parent) {
      super(parent);
      ensureLoaded();
    }

    // Only reads the shared builder flag; there are no nested builders to set up.
    private void ensureLoaded() {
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
      return ArchiveProto.getConfigDescriptor();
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
    public Config k() {
      return Config.getDefaultInstance();
    }

    /** build, typed (the e2 base gives a Message) */
    public Config build() {
      return a();
    }

    @Override
    public Config a() {
      Config result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @Override
    public Config d() {
      Config result = new Config(this);
      // Only bit 0 is carried over; value is copied even when the bit is clear, so an unset result
      // still holds the builder's empty default.
      int from_bits = bits;
      int to_bits = 0;
      if (((from_bits & 0x00000001) == 0x00000001)) {
        to_bits |= 0x00000001;
      }
      result.value = value;
      result.bits = to_bits;
      e0();
      return result;
    }

    @Override
    public Builder B(e2.H_2 other) {
      if (other instanceof Config) {
        return mergeFrom((Config)other);
      } else {
        super.B(other);
        return this;
      }
    }

    public Builder mergeFrom(Config other) {
      if (other == Config.getDefaultInstance()) return this;
      // Only a present field overwrites, so merging a Config without field 1 keeps this builder's
      // current value.
      if (other.hasValue()) {
        bits |= 0x00000001;
        value = other.value;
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
      Config parsedMessage = null;
      try {
        parsedMessage = (Config) PARSER.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        // Whatever message the exception supplies is merged in the finally block before the
        // rethrow.
        parsedMessage = (Config) e.a();
        throw e.n();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bits;

    private Object value = "";

    public Builder setValueBytes(
        e2.g_2 value) {
      // Null is rejected before the presence bit is set, so a failed call leaves the builder
      // unchanged.
      if (value == null) {
      throw new NullPointerException();
      }
      bits |= 0x00000001;
      this.value = value;
      f0();
      return this;
    }

    @Override
    public final Builder Q(
        e2.c0_2 unknownFields) {
      return (Builder) super.d0(unknownFields);
    }

    @Override
    public e2.H_2.a_2 u(
        e2.c0_2 unknownFields) {
      return h0(unknownFields);
    }

    @Override
    public final Builder h0(
        e2.c0_2 unknownFields) {
      return (Builder) super.h0(unknownFields);
    }
  }
}
