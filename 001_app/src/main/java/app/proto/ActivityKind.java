/*
 * Holds one optional enum field, kind, as field 1. The value is stored as a raw int plus a
 * presence bit in bitField0_. The parsing constructor reads tags until tag 0 and records kind only
 * when UsageLevel recognises the number. ActivityKindBuilder collects a value, and d() copies it
 * together with its presence bit into a new instance. t() writes kind only when that bit is set,
 * j() computes the matching size, and both then handle the unknown fields held in i. The shared
 * default instance is created in the static block, and newBuilder() starts from it.
 */
package app.proto;

import java.io.IOException;

public final  class ActivityKind extends
    e2.u_2 implements
    e2.K_2 {
  private ActivityKind(e2.u_2.b_2 builder) {
    super(builder);
  }
  private ActivityKind() {
    // Zero is the unset value; hasKind() reports presence separately through bitField0_, so 0
    // alone does not mean absent.
    kind_ = 0;
  }

  @Override
  public final e2.c0_2
  n() {
    return this.i;
  }
  private ActivityKind(
      e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    this();
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    e2.c0_2.b_2 unknownFields = e2.c0_2.C();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.H();
        switch (tag) {
          // Tag 0 marks the end of input and stops the loop.
          case 0:
            done = true;
            break;
          default: {
            // Any tag other than 8 is handed to e0 together with unknownFields. If e0 returns
            // false, reading stops.
            if (!e0(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 8 is field 1 combined with wire type 0: (1 << 3) | 0 = 8.
          case 8: {
            int rawValue = input.r();
            UsageLevel value = UsageLevel.fromNumber(rawValue);
            if (value == null) {
              // Unrecognized enum numbers are kept as unknown fields.
              unknownFields.P(1, rawValue);
              break;
            }
            // The presence bit is set only on this recognised path. For an unrecognised number,
            // hasKind() stays false and kind_ keeps its previous value.
            bitField0_ |= 0x00000001;
            kind_ = rawValue;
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
      // This runs in finally, so the unknown fields gathered so far are stored in i even when
      // parsing throws.
      this.i = unknownFields.a();
      Y();
    }
  }
  public static final e2.k_2.b_2
      getDescriptor() {
    return ConstantRegistry.getDescriptor();
  }

  @Override
  protected e2.u_2.f_2
      V() {
    return ConstantRegistry.getFieldAccessorTable()
        .d(
            ActivityKind.class,
            ActivityKindBuilder.class);
  }

  private int bitField0_;
  public static final int KIND_FIELD_NUMBER = 1;
  private int kind_;
  /**
   * <code>optional .UsageLevel kind = 1;</code>
   * @return Whether the kind field is set.
   */
  public boolean hasKind() {
    // Presence is tracked by bit 0x1, independent of kind_, because 0 is a storable value.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional .UsageLevel kind = 1;</code>
   * @return The kind.
   */
  public UsageLevel getKind() {
    UsageLevel result = UsageLevel.fromNumber(kind_);
    // When UsageLevel.fromNumber returns null, the getter substitutes UsageLevel.UNKNOWN, so it
    // never returns null.
    return result == null ? UsageLevel.UNKNOWN : result;
  }

  /**
   * Caches the result of w(): -1 means not computed, 1 means true, 0 means false. Only 1 is ever
   * assigned here, so w() always returns true.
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
    if (((bitField0_ & 0x00000001) != 0)) {
      // kind is written only when its presence bit is set, so an unset kind adds nothing to the
      // output.
      output.m0(1, kind_);
    }
    // Unknown fields are written after the known field, so numbers kept from parsing are written
    // back out.
    i.t(output);
  }

  @Override
  public int j() {
    // h caches the computed size, and -1 is treated as not yet computed.
    int size = h;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += e2.i_2
        .l(1, kind_);
    }
    size += i.j();
    // The size is stored so that later calls return immediately.
    h = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof ActivityKind)) {
      // An object that is not an ActivityKind is left to the superclass's equals.
      return super.equals(obj);
    }
    ActivityKind other = (ActivityKind) obj;

    // Presence must match first. kind_ is compared only when both sides have the field, so stale
    // values behind an unset bit are ignored.
    if (hasKind() != other.hasKind()) return false;
    if (hasKind()) {
      if (kind_ != other.kind_) return false;
    }
    if (!i.equals(other.i)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // g caches the hash, and 0 means not yet computed. A hash that really works out to 0 is
    // therefore recomputed on every call.
    if (g != 0) return g;
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasKind()) {
      // The field number is mixed in before the value, so the presence of kind changes the hash
      // even when kind_ is 0.
      hash = (37 * hash) + KIND_FIELD_NUMBER;
      hash = (53 * hash) + kind_;
    }
    hash = (29 * hash) + this.i.hashCode();
    g = hash;
    return hash;
  }

  @Override
  public ActivityKindBuilder p() { return newBuilder(); }
  public static ActivityKindBuilder newBuilder() {
    return defaultInstance.c();
  }
  @Override
  public ActivityKindBuilder c() {
    // The default instance gets a fresh empty builder. Any other instance is copied into a new
    // builder through mergeFrom.
    return this == defaultInstance
        ? new ActivityKindBuilder() : new ActivityKindBuilder().mergeFrom(this);
  }

  @Override
  protected ActivityKindBuilder b0(
      e2.u_2.c_2 parent) {
    ActivityKindBuilder builder = new ActivityKindBuilder(parent);
    return builder;
  }

  public static final  class ActivityKindBuilder extends
      e2.u_2.b_2 implements
      e2.K_2 {
    @Override
    protected e2.u_2.f_2
        Z() {
      return ConstantRegistry.getFieldAccessorTable()
          .d(
              ActivityKind.class,
              ActivityKindBuilder.class);
    }

    // Construct using app.proto.ActivityKind.newBuilder()
    private ActivityKindBuilder() {
      maybeForceBuilderInitialization();
    }

    private ActivityKindBuilder(
        e2.u_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (e2.u_2.j) {
      }
    }

    @Override
    public e2.k_2.b_2
        g() {
      return ConstantRegistry.getDescriptor();
    }

    @Override
    public ActivityKind k() {
      return ActivityKind.getDefaultInstance();
    }

    @Override
    public ActivityKind a() {
      ActivityKind result = d();
      // d() builds the message, and the check only throws when w() is false. In this class w()
      // always returns true.
      if (!result.w()) {
        throw e2.a_2.a_3
          .R(result);
      }
      return result;
    }

    @Override
    public ActivityKind d() {
      ActivityKind result = new ActivityKind(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      // The builder's presence bit is carried over. kind_ is copied unconditionally, but hasKind()
      // on the result still depends only on the copied bit.
      if (((from_bitField0_ & 0x00000001) != 0)) {
        to_bitField0_ |= 0x00000001;
      }
      result.kind_ = kind_;
      result.bitField0_ = to_bitField0_;
      e0();
      return result;
    }

    @Override
    public ActivityKindBuilder clone() {
      return  (ActivityKindBuilder) super.U();
    }
    @Override
    public ActivityKindBuilder h(
        e2.k_2.g_2 field,
        Object value) {
      return (ActivityKindBuilder) super.T(field, value);
    }
    @Override
    public ActivityKindBuilder b(
        e2.k_2.g_2 field,
        Object value) {
      return (ActivityKindBuilder) super.g0(field, value);
    }
    @Override
    public ActivityKindBuilder B(e2.H_2 other) {
      // Messages of any other type are handed to the superclass merge.
      if (other instanceof ActivityKind) {
        return mergeFrom((ActivityKind)other);
      } else {
        super.B(other);
        return this;
      }
    }

    public ActivityKindBuilder mergeFrom(ActivityKind other) {
      // Merging the default instance changes nothing, so it returns at once.
      if (other == ActivityKind.getDefaultInstance()) return this;
      // Only a kind that is present in other overwrites this builder's value. An absent kind
      // leaves the builder's value as it was.
      if (other.hasKind()) {
        setKind(other.getKind());
      }
      // Unknown fields from other are merged in as well.
      Q(other.i);
      f0();
      return this;
    }

    @Override
    public final boolean w() {
      return true;
    }

    @Override
    public ActivityKindBuilder H(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws IOException {
      ActivityKind parsedMessage = null;
      try {
        parsedMessage = (ActivityKind) ActivityKind.parser.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        // If parsing throws, parsedMessage is taken from the exception, and the finally block
        // merges it before the exception propagates.
        parsedMessage = (ActivityKind) e.a();
        throw e.n();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    @Override
    public final ActivityKindBuilder Q(
        e2.c0_2 unknownFields) {
      return (ActivityKindBuilder) super.d0(unknownFields);
    }

    @Override
    public final ActivityKindBuilder h0(
        e2.c0_2 unknownFields) {
      return (ActivityKindBuilder) super.h0(unknownFields);
    }

    private int bitField0_;

    private int kind_ = 0;
    /**
     * <code>optional .UsageLevel kind = 1;</code>
     * @param value The kind to set.
     * @return This builder for chaining.
     */
    public ActivityKindBuilder setKind(UsageLevel value) {
      // A null value is rejected, so the presence bit is never set without a real value.
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      bitField0_ |= 0x00000001;
      // Stores the enum's number through a(), not the enum itself. This matches how the parsing
      // constructor stores raw numbers.
      kind_ = value.a();
      f0();
      return this;
    }
  }

  private static final ActivityKind defaultInstance;
  public static ActivityKind getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public ActivityKind k() {
    return defaultInstance;
  }

  public static final e2.O_2 parser =
      new e2.c_2() {
    @Override
    public ActivityKind e(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      // Each call builds a new instance through the parsing constructor.
      return new ActivityKind(input, extensionRegistry);
    }
  };
  @Override
  public e2.O_2 v() {
    return parser;
  }

  static {
    // The default instance comes from the no-argument constructor: kind_ is 0 and no presence bit
    // is set.
    defaultInstance = new ActivityKind();
  }
}
