/*
 * Message with one optional RecordMessage field, value_, whose presence is bit 0x1 of bitField0_.
 * Parsing reads tag 10 through input.y with RecordMessage.PARSER; when the field is already set,
 * the new value is merged into the old one. Other nonzero tags go, with an unknown-field builder,
 * to e0. The Builder holds the field either directly in value_ or, once getValueFieldBuilder has
 * run, in valueBuilder_, and getValue, mergeValue and d each check which holder is in use. On the
 * message, getValue never returns null: an absent value reads as
 * RecordMessage.getDefaultInstance().
 */
package app.proto;

import java.io.IOException;

/**
 * Wraps an optional {@link RecordMessage} in field 1.
 */
public final class SubmessageWrapper extends
    e2.u_2 implements
    e2.K_2 {
  private SubmessageWrapper(e2.u_2.b_2 builder) {
    super(builder);
  }
  private SubmessageWrapper() {
  }
  private SubmessageWrapper(
      e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    this();
    // The check comes before any tag is read, so a null registry throws without consuming input.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    e2.c0_2.b_2 unknownFields = e2.c0_2.C();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.H();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // A repeated occurrence is merged into the value read before.
            RecordMessage.Builder subBuilder = null;
            // The old value's builder must be taken before value_ is overwritten by the new parse.
            // Example: if the first tag 10 gave A and the second gives B, the stored value becomes
            // A's builder after mergeFrom(B), built with d().
            if (((bitField0_ & 0x00000001) != 0)) {
              subBuilder = value_.c();
            }
            value_ = (RecordMessage) input.y(RecordMessage.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(value_);
              value_ = subBuilder.d();
            }
            // The bit is set only after the nested read and merge finish, so an exception from
            // input.y leaves the bit as it was.
            bitField0_ |= 0x00000001;
            break;
          } // case 10
          default: {
            // A false result from e0 ends the loop, just as a tag of 0 does.
            if (!e0(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (e2.x_2 e) {
      throw e.k(this);
    } catch (e2.b0_2 e) {
      throw e.a().k(this);
    } catch (IOException e) {
      throw new e2.x_2(e).k(this);
    } finally {
      // Runs on success and on every throw, so i is always set from the unknown fields collected
      // so far.
      this.i = unknownFields.a();
      Y();
    }
  }

  public static final e2.k_2.b_2
      getDescriptor() {
    return ChangeLog.getSubkeyType();
  }

  @Override
  protected e2.u_2.f_2
      V() {
    return ChangeLog.getSubkeyFields()
        .d(SubmessageWrapper.class, SubmessageWrapper.Builder.class);
  }

  /**
   * Only bit 0x1 is used. value_ stays null when field 1 was never read or set.
   */
  private int bitField0_;
  private RecordMessage value_;
  /**
   * @return Whether the value field is set.
   */
  public boolean hasValue() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * @return The value.
   */
  public RecordMessage getValue() {
    // A null value_ maps to the default RecordMessage, so this returns a non-null value even when
    // hasValue is false.
    return value_ == null ? RecordMessage.getDefaultInstance() : value_;
  }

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
    // Field 1 is written only when its bit is set, followed by i.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.A0(1, getValue());
    }
    i.t(output);
  }

  @Override
  public int j() {
    // The size of the set field plus i is cached in h, where -1 means not computed.
    int size = h;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += e2.i_2
        .E(1, getValue());
    }
    size += i.j();
    h = size;
    return size;
  }

  @Override
  public final e2.c0_2 n() {
    return i;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof SubmessageWrapper)) {
      return super.equals(obj);
    }
    SubmessageWrapper other = (SubmessageWrapper) obj;

    // Presence is compared first, then the two values with RecordMessage.equals, then the unknown
    // fields.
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
    if (g != 0) {
      return g;
    }
    // With value set, the hash after the descriptor step becomes 53 * (37 * hash + 1) +
    // getValue().hashCode(), and the 29 step then adds i. The result is cached in g, where 0 means
    // not computed, so a zero result is recomputed on each call.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasValue()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getValue().hashCode();
    }
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.c();
  }
  public static Builder newBuilder(SubmessageWrapper prototype) {
    return DEFAULT_INSTANCE.c().mergeFrom(prototype);
  }

  @Override
  public Builder p() {
    return newBuilder();
  }

  @Override
  public Builder c() {
    // The default instance gives an empty builder. Any other instance is copied in through
    // mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder b0(
      e2.u_2.c_2 parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  public static final class Builder extends
      e2.u_2.b_2 implements
      e2.K_2 {
    @Override
    protected e2.u_2.f_2
        Z() {
      return ChangeLog.getSubkeyFields()
          .d(SubmessageWrapper.class, SubmessageWrapper.Builder.class);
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
      // When e2.u_2.j is true, each new builder switches at once to valueBuilder_, which also
      // clears value_.
      if (e2.u_2.j) {
        getValueFieldBuilder();
      }
    }

    @Override
    public e2.k_2.b_2
        g() {
      return ChangeLog.getSubkeyType();
    }

    @Override
    public SubmessageWrapper k() {
      return SubmessageWrapper.getDefaultInstance();
    }

    @Override
    public SubmessageWrapper a() {
      // a() adds a w() check to d(). The message's w() always returns true, so the throw is not
      // taken.
      SubmessageWrapper result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @Override
    public SubmessageWrapper d() {
      SubmessageWrapper result = new SubmessageWrapper(this);
      // When the bit is unset, result.value_ stays null and result.getValue returns the default
      // instance. When it is set, the value comes from valueBuilder_.b() if a field builder
      // exists, and from value_ otherwise.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.value_ = valueBuilder_ == null
            ? value_ : (RecordMessage) valueBuilder_.b();
        to_bitField0_ |= 0x00000001;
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
      if (other instanceof SubmessageWrapper) {
        return mergeFrom((SubmessageWrapper)other);
      } else {
        super.B(other);
        return this;
      }
    }

    public Builder mergeFrom(SubmessageWrapper other) {
      // Merging the default instance is a no-op. A set value goes through mergeValue, so it is
      // combined with any value already held here rather than replacing it.
      if (other == SubmessageWrapper.getDefaultInstance()) return this;
      if (other.hasValue()) {
        mergeValue(other.getValue());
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
      SubmessageWrapper parsedMessage = null;
      try {
        // On e2.x_2, the message from e.a() is merged in the finally block before the exception
        // from e.n() leaves the method.
        parsedMessage = (SubmessageWrapper) PARSER.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        parsedMessage = (SubmessageWrapper) e.a();
        throw e.n();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0_;

    private RecordMessage value_;
    /**
     * Assigned only in getValueFieldBuilder. Once it is non-null, value_ is null and every read or
     * merge of the field goes through it.
     */
    private e2.V_2 valueBuilder_;
    /**
     * @return The value.
     */
    public RecordMessage getValue() {
      // Without a field builder, a null value_ reads as the default RecordMessage. Otherwise the
      // value comes from valueBuilder_.e().
      if (valueBuilder_ == null) {
        return value_ == null ? RecordMessage.getDefaultInstance() : value_;
      } else {
        return (RecordMessage) valueBuilder_.e();
      }
    }

    public Builder mergeValue(RecordMessage value) {
      // Without a field builder, value_ is replaced unless the bit is set and value_ holds a
      // non-null, non-default value; in that case old and new are combined by
      // newBuilder(value_).mergeFrom(value).d(). Example: with the bit unset, value_ becomes the
      // given value as it is; with the bit set and value_ A, value_ becomes A merged with the
      // given value.
      if (valueBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0) &&
          value_ != null &&
          value_ != RecordMessage.getDefaultInstance()) {
          value = RecordMessage.newBuilder(value_).mergeFrom(value).d();
        }
        value_ = value;
        f0();
      } else {
        valueBuilder_.f(value);
      }
      // Set in both branches, so the next message built from this builder has hasValue true.
      bitField0_ |= 0x00000001;
      return this;
    }
    private e2.V_2
        getValueFieldBuilder() {
      if (valueBuilder_ == null) {
        // The field builder starts from the current getValue(), so a value already stored, or the
        // default instance, carries over.
        valueBuilder_ = new e2.V_2(
                getValue(),
                X(),
                c0());
        // Clearing value_ leaves valueBuilder_ as the only holder, so getValue, mergeValue and d
        // cannot read a stale copy.
        value_ = null;
      }
      return valueBuilder_;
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

  private static final SubmessageWrapper DEFAULT_INSTANCE;
  static {
    // Built by the no-argument constructor, so its bit is 0 and value_ is null.
    DEFAULT_INSTANCE = new SubmessageWrapper();
  }

  public static SubmessageWrapper getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final e2.O_2
      PARSER = new e2.c_2() {
    @Override
    public SubmessageWrapper e(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      // Each call runs the stream constructor and returns a new SubmessageWrapper or throws
      // e2.x_2.
      return new SubmessageWrapper(input, extensionRegistry);
    }
  };

  @Override
  public e2.O_2 v() {
    return PARSER;
  }

  @Override
  public SubmessageWrapper k() {
    return DEFAULT_INSTANCE;
  }

}
