/*
 * Message with an optional int index and an optional string label. Each field's presence is a bit
 * in bitField0_: 0x1 for index and 0x2 for label. The stream constructor reads tags 8 and 18 into
 * those fields and sets their bits, and hands every other nonzero tag, with an unknown-field
 * builder, to e0. hasIndex, hasLabel, t, j, equals and hashCode all test the same bits, so an
 * unset field is not written, sized, compared or hashed. Builder keeps its own fields and bits: d
 * copies them into a new Row, and mergeFrom copies only the fields set in the source.
 */
package app.proto;

import java.io.IOException;

public final class Row extends
    e2.u_2 implements
    e2.K_2 {
  private Row(e2.u_2.b_2 builder) {
    super(builder);
  }
  private Row() {
    // Starting label_ as an empty String means getLabel returns "" on the default instance, or
    // after a parse with no tag 18, while hasLabel stays false.
    label_ = "";
  }
  // Reads field 1 (index) and field 2 (label) from the wire format.
  private Row(
      e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    this();
    // The check comes before input.H() is first called, so a null registry throws without reading
    // any tag.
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
          case 8: {
            // A repeated tag 8 overwrites index_, so the last value read wins.
            bitField0_ |= 0x00000001;
            index_ = input.w();
            break;
          } // case 8
          case 18: {
            // The label is kept as the e2.g_2 read from input rather than a String; getLabel
            // converts it on first use. A repeated tag 18 replaces the earlier value.
            e2.g_2 bs = input.p();
            bitField0_ |= 0x00000002;
            label_ = bs;
            break;
          } // case 18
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
      // IOException is checked and the constructor declares only e2.x_2, so any other IOException
      // is wrapped before it is thrown.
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
    return MessageTypes.getInitialsImageType();
  }

  @Override
  protected e2.u_2.f_2
      V() {
    return MessageTypes.getInitialsImageFields()
        .d(Row.class, Builder.class);
  }

  /**
   * Bit 0x1 marks index as set and bit 0x2 marks label. For example, 0x3 means both tags were
   * read.
   */
  private int bitField0_;
  private int index_;
  /**
   * @return Whether the index field is set.
   */
  public boolean hasIndex() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * @return The index.
   */
  public int getIndex() {
    return index_;
  }

  /**
   * Holds either a String or an e2.g_2. The field is volatile, so a String stored back by getLabel
   * is visible to other threads that read the field.
   */
  private volatile Object label_;
  /**
   * @return Whether the label field is set.
   */
  public boolean hasLabel() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * @return The label.
   */
  public String getLabel() {
    Object ref = label_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs =
          (e2.g_2) ref;
      String s = bs.U();
      // The converted String is stored back into label_ only when bs.G() is true. Otherwise every
      // call converts bs again.
      if (bs.G()) {
        label_ = s;
      }
      return s;
    }
  }

  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean w() {
    // Cached result: -1 means not yet computed. Only 1 is ever stored, so w() always returns true.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void t(e2.i_2 output)
                      throws IOException {
    // Set fields are written in field-number order, then i. Example: with bitField0_ 0x2, only
    // field 2 is written, followed by the unknown fields.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.w0(1, index_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      e2.u_2.i0(output, 2, label_);
    }
    i.t(output);
  }

  @Override
  public int j() {
    // Mirrors t: the sizes of the set fields and of i are summed. The total is cached in h, where
    // -1 means not computed.
    int size = h;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += e2.i_2.v(1, index_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += e2.u_2.M(2, label_);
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
    if (!(obj instanceof Row)) {
      return super.equals(obj);
    }
    Row other = (Row) obj;

    // Presence is compared before values. A Row with index set to 0 therefore differs from one
    // with index unset, although getIndex returns 0 for both.
    if (hasIndex() != other.hasIndex()) return false;
    if (hasIndex()) {
      if (getIndex()
          != other.getIndex()) return false;
    }
    if (hasLabel() != other.hasLabel()) return false;
    if (hasLabel()) {
      if (!getLabel()
          .equals(other.getLabel())) return false;
    }
    if (!i.equals(other.i)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    if (g != 0) {
      return g;
    }
    // Each set field mixes in its field number and then its value. Example: with only index 5 set,
    // the hash after the descriptor step becomes 53 * (37 * hash + 1) + 5, and the 29 step then
    // adds i. The result is cached in g, where 0 means not computed.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasIndex()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getIndex();
    }
    if (hasLabel()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getLabel().hashCode();
    }
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.c();
  }
  /**
   * Starts from an empty builder and merges prototype, so only the fields set in prototype carry
   * over.
   */
  public static Builder newBuilder(Row prototype) {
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
      return MessageTypes.getInitialsImageFields()
          .d(Row.class, Builder.class);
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
      if (e2.u_2.j) {
      }
    }

    @Override
    public e2.k_2.b_2
        g() {
      return MessageTypes.getInitialsImageType();
    }

    @Override
    public Row k() {
      return Row.getDefaultInstance();
    }

    @Override
    public Row a() {
      Row result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @Override
    public Row d() {
      Row result = new Row(this);
      // Only bits set in the builder reach the result's bitField0_. index_ is copied only when its
      // bit is set, but label_ is copied always, so an unset label still passes the builder's
      // value (initially "") while hasLabel stays false. Example: from 0x2 gives to 0x2, and
      // result.index_ keeps its default 0.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.index_ = index_;
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        to_bitField0_ |= 0x00000002;
      }
      result.label_ = label_;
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
      if (other instanceof Row) {
        return mergeFrom((Row)other);
      } else {
        super.B(other);
        return this;
      }
    }

    public Builder mergeFrom(Row other) {
      // Merging the default instance is a no-op. A set index goes through setIndex. A set label
      // copies other.label_ as it is, String or e2.g_2, and sets bit 0x2. Fields unset in other
      // leave this builder's values alone. Example: a builder with index 3 merging a Row that has
      // only label "a" ends with index 3 and label "a".
      if (other == Row.getDefaultInstance()) return this;
      if (other.hasIndex()) {
        setIndex(other.getIndex());
      }
      if (other.hasLabel()) {
        bitField0_ |= 0x00000002;
        label_ = other.label_;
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
        e2.q_2 extensionRegistry)
        throws IOException {
      return H(input, extensionRegistry);
    }

    @Override
    public Builder H(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws IOException {
      Row parsedMessage = null;
      try {
        // On e2.x_2, the message from e.a() is merged in the finally block before the exception
        // from e.n() leaves the method, so a failed parse can still change this builder.
        parsedMessage = (Row) PARSER.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        parsedMessage = (Row) e.a();
        throw e.n();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Uses the same bit layout as the message: 0x1 for index and 0x2 for label.
     */
    private int bitField0_;

    private int index_ ;
    /**
     * @param value The index to set.
     * @return This builder for chaining.
     */
    public Builder setIndex(int value) {

      // Storing the value sets bit 0x1, so the built Row reports hasIndex true even when the value
      // is 0.
      index_ = value;
      bitField0_ |= 0x00000001;
      f0();
      return this;
    }

    /**
     * This is what d() passes to the result when no label was merged. In this builder, only
     * mergeFrom changes it.
     */
    private Object label_ = "";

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

  private static final Row DEFAULT_INSTANCE;
  static {
    // Built by the no-argument constructor, so its bits are 0, index_ is 0 and label_ is "".
    DEFAULT_INSTANCE = new Row();
  }

  public static Row getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final e2.O_2
      PARSER = new e2.c_2() {
    @Override
    public Row e(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      // Each call runs the stream constructor and returns a new Row or throws e2.x_2.
      return new Row(input, extensionRegistry);
    }
  };

  @Override
  public e2.O_2 v() {
    return PARSER;
  }

  @Override
  public Row k() {
    return DEFAULT_INSTANCE;
  }

}
