package app.proto;

import java.io.IOException;

/**
 * A message with a lazily decoded label, a bit mask of set fields, and nested Layout2 and Extras
 * types that follow the same parse, merge and build rules.
 */
public final class Envelope extends
    e2.u_2 implements
    e2.K_2 {
  /**
   * -1 means initialization has not been checked yet.
   */
  private byte memoizedIsInitialized = -1;
  private int bitField0_;
  // Holds either a String or the raw e2.g_2 bytes until first read.
  private volatile Object label_;
  private Extras extra_;
  private int flags_;
  private Header header_;
  private double weight_;
  private double ratio_;
  private Background background_;
  private Insets insets_;
  private Color2 secondary_;
  private Color2 primary_;
  private Spacing spacing_;
  private Font config_;

  /**
   * A message with repeated string values (field 1) and an optional Axis (field 2). Unknown fields
   * are kept across parse and write.
   */
  public static final class Layout2 extends
      e2.u_2 implements e2.K_2 {
    private static final Layout2 DEFAULT_INSTANCE = new Layout2();
    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public Layout2 e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new Layout2(input, extensionRegistry);
      }
    };
    private byte memoizedIsInitialized = -1;
    private e2.C_2 values_;
    private int axis_;
    private int bitField0_;

    private Layout2() {
      // Starts with the shared e2.B_2.j list. Parsing and builders put a new e2.B_2 in place
      // before adding entries instead of adding to this one.
      values_ = e2.B_2.j;
      axis_ = 0;
    }

    static e2.C_2 valuesOf(Layout2 message) {
      return message.values_;
    }

    static void setBitField0(Layout2 message, int bits) {
      message.bitField0_ = bits;
    }

    static void setAxisValue(Layout2 message, int axis) {
      message.axis_ = axis;
    }

    static void setValues(Layout2 message, e2.C_2 values) {
      message.values_ = values;
    }

    static boolean alwaysUseFieldBuilders() {
      return e2.u_2.j;
    }

    public static Layout2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2
        getDescriptor() {
      return ImageProto.getLayoutDescriptor();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }

    public static Builder newBuilder(Layout2 prototype) {
      return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    @Override
    public Builder c() {
      // The default instance gets a fresh builder, and any other message is merged into one.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected e2.u_2.f_2
        V() {
      return ImageProto.getLayoutFieldAccessorTable()
          .d(Layout2.class, Builder.class);
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Layout2)) {
        return super.equals(obj);
      }
      Layout2 other = (Layout2) obj;

      if (!getValuesList()
          .equals(other.getValuesList())) return false;
      // The axis values are compared only when both sides have it set. Unknown fields take part in
      // equality too.
      if (hasAxis() != other.hasAxis()) return false;
      if (hasAxis()) {
        if (axis_ != other.axis_) return false;
      }
      if (!i.equals(other.i)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // The hash is cached in g, with 0 meaning not computed. A hash that really comes out as 0 is
      // recomputed on every call.
      int memoized = g;
      if (memoized != 0) {
        return memoized;
      }
      int hash = 779 + getDescriptor().hashCode();
      if (getValuesCount() > 0) {
        // Each field is mixed in with its field number (1, 2), so equal values in different fields
        // give different hashes. Empty or unset fields add nothing.
        hash = (hash * 37 + 1) * 53 + getValuesList().hashCode();
      }
      if (hasAxis()) {
        hash = (hash * 37 + 2) * 53 + axis_;
      }
      hash = hash * 29 + i.hashCode();
      g = hash;
      return hash;
    }

    @Override
    public int j() {
      // The size is cached in h, where -1 means not yet computed. Every field change produces a
      // new message, so the cache never goes stale.
      int size = h;
      if (size != -1) return size;

      int dataSize = 0;
      for (int index = 0; index < values_.size(); index++) {
        dataSize += e2.u_2.N(values_.t(index));
      }
      // One tag byte per repeated entry.
      size = dataSize + getValuesList().size();
      if ((bitField0_ & 0x00000001) != 0) {
        size += e2.i_2.l(2, axis_);
      }
      size += i.j();
      h = size;
      return size;
    }

    @Override
    public final e2.c0_2 n() {
      return i;
    }

    /**
     * <code>axis = 2;</code>
     * @return The axis, or HORIZONTAL when the stored number is unknown.
     */
    public Axis getAxis() {
      // valueOf returns null for numbers other than 0 and 1.
      Axis result = Axis.valueOf(axis_);
      return result == null ? Axis.HORIZONTAL : result;
    }

    @Override
    public Layout2 k() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public void t(e2.i_2 output)
        throws IOException {
      // Fields are written in field-number order, with unknown fields last.
      for (int index = 0; index < values_.size(); index++) {
        e2.u_2.i0(output, 1, values_.t(index));
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.m0(2, axis_);
      }
      i.t(output);
    }

    /**
     * <code>repeated string values = 1;</code>
     * @return The count of values.
     */
    public int getValuesCount() {
      return values_.size();
    }

    /**
     * <code>repeated string values = 1;</code>
     * @return A list containing the values.
     */
    public e2.S_2
        getValuesList() {
      return values_;
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    /**
     * <code>axis = 2;</code>
     * @return Whether the axis field is set.
     */
    public boolean hasAxis() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public final boolean w() {
      // -1 means not yet checked, 1 means initialized and 0 means not. There are no required
      // fields, so the result is always true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public Builder p() {
      return newBuilder();
    }

    @Override
    protected Builder b0(
        e2.u_2.c_2 parent) {
      return new Builder(parent);
    }

    private Layout2(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.H();
          // A tag is the field number shifted left 3, or-ed with the wire type. 10 = 1<<3|2 is a
          // length-delimited values entry, and 16 = 2<<3|0 is the varint axis. Tag 0 ends the
          // input.
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              e2.g_2 bs = input.p();
              // The first entry swaps the starting e2.B_2.j list for a new e2.B_2.
              // mutable_bitField0_ records this so the finally block only handles a list created
              // here.
              if ((mutable_bitField0_ & 0x00000001) == 0) {
                values_ = new e2.B_2();
                mutable_bitField0_ = 0x00000001;
              }
              values_.p(bs);
              break;
            }
            case 16: {
              int rawValue = input.r();
              // Unknown axis numbers are kept among the unknown fields.
              if (Axis.valueOf(rawValue) == null) {
                unknownFields.P(2, rawValue);
              } else {
                bitField0_ |= 0x00000001;
                axis_ = rawValue;
              }
              break;
            }
            default:
              // Parsing also stops when e0 reports false for a tag it cannot continue past.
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
      } finally {
        if ((mutable_bitField0_ & 0x00000001) != 0) {
          values_ = values_.s();
        }
        i = unknownFields.a();
        Y();
      }
    }

    private Layout2(e2.u_2.b_2 builder) {
      super(builder);
    }

    public enum Axis
        implements e2.Q_2 {
      HORIZONTAL(0),
      VERTICAL(1);

      private static final e2.w_2.b_2 internalValueMap =
          new e2.w_2.b_2() {};
      private static final Axis[] VALUES = values();
      private final int value;

      Axis(int value) {
        this.value = value;
      }

      /**
       * Returns null for unknown numbers, and callers treat null as "not a known axis".
       */
      public static Axis forNumber(int value) {
        switch (value) {
          case 0: return HORIZONTAL;
          case 1: return VERTICAL;
          default: return null;
        }
      }

      public static Axis valueOf(int value) {
        return forNumber(value);
      }

      @Override
      public final int a() {
        return value;
      }
    }

    public static final class Builder extends
        e2.u_2.b_2 implements
        e2.K_2 {
      private int bitField0_;
      private e2.C_2 values_ = e2.B_2.j;
      private int axis_ = 0;

      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * Copies the current list before the first change, because that list may be shared with a
       * built message or a merged source.
       */
      private void ensureValuesIsMutable() {
        if ((bitField0_ & 0x00000001) == 0) {
          values_ = new e2.B_2(values_);
          bitField0_ |= 0x00000001;
        }
      }

      private void maybeForceBuilderInitialization() {
        Layout2.alwaysUseFieldBuilders();
      }

      @Override
      protected e2.u_2.f_2
          Z() {
        return ImageProto.getLayoutFieldAccessorTable()
            .d(Layout2.class, Builder.class);
      }

      @Override
      public e2.k_2.b_2
          g() {
        return ImageProto.getLayoutDescriptor();
      }

      @Override
      public Builder h(
          e2.k_2.g_2 field,
          Object value) {
        return (Builder) super.T(field, value);
      }

      @Override
      public Layout2 a() {
        // Unlike d(), this rejects a result whose w() is false.
        Layout2 result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      /**
       * Builder bit 0x1 means the values list is the builder's own copy, and bit 0x2 means the
       * axis is set. The message only uses bit 0x1, for the axis, so bit 0x2 here becomes 0x1 in
       * the result.
       */
      @Override
      public Layout2 d() {
        Layout2 result = new Layout2(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // The built message now shares this list. Clearing the ownership bit makes
        // ensureValuesIsMutable copy the list before the next builder edit, so later edits never
        // reach the returned message.
        if (((from_bitField0_ & 0x00000001) != 0)) {
          values_ = values_.s();
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        Layout2.setValues(result, values_);
        if (((from_bitField0_ & 0x00000002) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        Layout2.setAxisValue(result, axis_);
        Layout2.setBitField0(result, to_bitField0_);
        e0();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.U();
      }

      @Override
      public Layout2 k() {
        return Layout2.getDefaultInstance();
      }

      @Override
      public e2.I_2.a_2 q(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      public Builder mergeFrom(Layout2 other) {
        if (other == Layout2.getDefaultInstance()) return this;
        // Merged values are appended, not replaced, so merging the same message twice doubles the
        // list. An empty builder adopts the other list as is, with its ownership bit cleared, so
        // the first later edit copies it.
        if (!Layout2.valuesOf(other).isEmpty()) {
          if (values_.isEmpty()) {
            values_ = Layout2.valuesOf(other);
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureValuesIsMutable();
            values_.addAll(Layout2.valuesOf(other));
          }
          f0();
        }
        if (other.hasAxis()) {
          setAxis(other.getAxis());
        }
        this.Q(other.i);
        f0();
        return this;
      }

      @Override
      public Builder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        try {
          Layout2 parsedMessage = null;
          try {
            parsedMessage = (Layout2) PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            parsedMessage = (Layout2) e.a();
            throw e.n();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      @Override
      public Builder B(e2.H_2 other) {
        if (other instanceof Layout2) {
          return mergeFrom((Layout2) other);
        } else {
          super.B(other);
          return this;
        }
      }

      @Override
      public final Builder Q(
          final e2.c0_2 unknownFields) {
        return (Builder) super.d0(unknownFields);
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      /**
       * <code>axis = 2;</code>
       * @param value The axis to set.
       * @return This builder for chaining.
       */
      public Builder setAxis(Axis value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Builder bit 0x2 is used here because bit 0x1 already marks ownership of the values list.
        bitField0_ |= 0x00000002;
        axis_ = value.a();
        f0();
        return this;
      }

      @Override
      public Builder b(
          e2.k_2.g_2 field,
          Object value) {
        return (Builder) super.g0(field, value);
      }

      @Override
      public final boolean w() {
        return true;
      }

      @Override
      public final Builder h0(
          final e2.c0_2 unknownFields) {
        return (Builder) super.h0(unknownFields);
      }

      private Builder(
          e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      // Lets checked exceptions pass through methods that do not declare them.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  public static final class Extras extends
      e2.u_2 implements e2.K_2 {
    private static final Extras DEFAULT_INSTANCE = new Extras();
    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public Extras e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new Extras(input, extensionRegistry);
      }
    };
    private byte memoizedIsInitialized = -1;
    // Each holds either a String or the raw e2.g_2 bytes until first read.
    private volatile Object title_;
    private volatile Object subtitle_;
    private int bitField0_;

    private Extras() {
      title_ = "";
      subtitle_ = "";
    }

    static Object titleOf(Extras message) {
      return message.title_;
    }

    static Object subtitleOf(Extras message) {
      return message.subtitle_;
    }

    static void setBitField0(Extras message, int bits) {
      message.bitField0_ = bits;
    }

    static void setTitleValue(Extras message, Object title) {
      message.title_ = title;
    }

    static void setSubtitleValue(Extras message, Object subtitle) {
      message.subtitle_ = subtitle;
    }

    static boolean alwaysUseFieldBuilders() {
      return e2.u_2.j;
    }

    public static Extras getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2
        getDescriptor() {
      return ImageProto.getExtrasDescriptor();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }

    public static Builder newBuilder(Extras prototype) {
      return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    @Override
    protected Builder b0(
        e2.u_2.c_2 parent) {
      return new Builder(parent);
    }

    @Override
    public Builder c() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected e2.u_2.f_2
        V() {
      return ImageProto.getExtrasFieldAccessorTable()
          .d(Extras.class, Builder.class);
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Extras)) {
        return super.equals(obj);
      }
      Extras other = (Extras) obj;

      if (hasTitle() != other.hasTitle()) return false;
      if (hasTitle()) {
        if (!getTitle()
            .equals(other.getTitle())) return false;
      }
      if (hasSubtitle() != other.hasSubtitle()) return false;
      if (hasSubtitle()) {
        if (!getSubtitle()
            .equals(other.getSubtitle())) return false;
      }
      if (!i.equals(other.i)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int memoized = g;
      if (memoized != 0) {
        return memoized;
      }
      int hash = 779 + getDescriptor().hashCode();
      if (hasTitle()) {
        hash = (hash * 37 + 1) * 53 + getTitle().hashCode();
      }
      if (hasSubtitle()) {
        hash = (hash * 37 + 2) * 53 + getSubtitle().hashCode();
      }
      hash = hash * 29 + i.hashCode();
      g = hash;
      return hash;
    }

    @Override
    public int j() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      // Unset fields add no bytes.
      if (((bitField0_ & 0x00000001) != 0)) {
        size += e2.u_2.M(1, title_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += e2.u_2.M(2, subtitle_);
      }
      size += i.j();
      h = size;
      return size;
    }

    @Override
    public final e2.c0_2 n() {
      return i;
    }

    /**
     * <code>optional string title = 1;</code>
     * @return The title.
     */
    public String getTitle() {
      Object ref = title_;
      // The parser stores raw e2.g_2 bytes, and decoding waits for the first read. The decoded
      // String replaces the bytes only when bs.G() holds, and otherwise decoding repeats on every
      // call.
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          title_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string subtitle = 2;</code>
     * @return The subtitle.
     */
    public String getSubtitle() {
      Object ref = subtitle_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          subtitle_ = s;
        }
        return s;
      }
    }

    @Override
    public void t(e2.i_2 output)
        throws IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        e2.u_2.i0(output, 1, title_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        e2.u_2.i0(output, 2, subtitle_);
      }
      i.t(output);
    }

    @Override
    public Extras k() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    /**
     * <code>optional string title = 1;</code>
     * @return Whether the title field is set.
     */
    public boolean hasTitle() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public final boolean w() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * <code>optional string subtitle = 2;</code>
     * @return Whether the subtitle field is set.
     */
    public boolean hasSubtitle() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public Builder p() {
      return newBuilder();
    }

    private Extras(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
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
            // 10 = 1<<3|2 is the title and 18 = 2<<3|2 is the subtitle. The bytes are kept
            // undecoded, and if a field repeats, the last value wins.
            case 10: {
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000001;
              title_ = bs;
              break;
            }
            case 18: {
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000002;
              subtitle_ = bs;
              break;
            }
            default:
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
      } finally {
        i = unknownFields.a();
        Y();
      }
    }

    private Extras(e2.u_2.b_2 builder) {
      super(builder);
    }

    public static final class Builder extends
        e2.u_2.b_2 implements
        e2.K_2 {
      private int bitField0_;
      private Object title_ = "";
      private Object subtitle_ = "";

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        Extras.alwaysUseFieldBuilders();
      }

      @Override
      protected e2.u_2.f_2
          Z() {
        return ImageProto.getExtrasFieldAccessorTable()
            .d(Extras.class, Builder.class);
      }

      @Override
      public e2.k_2.b_2
          g() {
        return ImageProto.getExtrasDescriptor();
      }

      @Override
      public Builder h(
          e2.k_2.g_2 field,
          Object value) {
        return (Builder) super.T(field, value);
      }

      @Override
      public Extras a() {
        Extras result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      @Override
      public Extras d() {
        Extras result = new Extras(this);
        // Here the builder and message bits match one to one, unlike in Layout2.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        Extras.setTitleValue(result, title_);
        if (((from_bitField0_ & 0x00000002) != 0)) {
          to_bitField0_ |= 0x00000002;
        }
        Extras.setSubtitleValue(result, subtitle_);
        Extras.setBitField0(result, to_bitField0_);
        e0();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.U();
      }

      @Override
      public Extras k() {
        return Extras.getDefaultInstance();
      }

      public Builder mergeFrom(Extras other) {
        if (other == Extras.getDefaultInstance()) return this;
        // Only fields set in other overwrite this builder. The stored String or bytes object is
        // taken as is, without decoding.
        if (other.hasTitle()) {
          bitField0_ |= 0x00000001;
          title_ = Extras.titleOf(other);
          f0();
        }
        if (other.hasSubtitle()) {
          bitField0_ |= 0x00000002;
          subtitle_ = Extras.subtitleOf(other);
          f0();
        }
        this.Q(other.i);
        f0();
        return this;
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
          Extras parsedMessage = null;
          try {
            parsedMessage = (Extras) PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            parsedMessage = (Extras) e.a();
            throw e.n();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      @Override
      public Builder B(e2.H_2 other) {
        if (other instanceof Extras) {
          return mergeFrom((Extras) other);
        } else {
          super.B(other);
          return this;
        }
      }

      @Override
      public final Builder Q(
          final e2.c0_2 unknownFields) {
        return (Builder) super.d0(unknownFields);
      }

      @Override
      public Builder b(
          e2.k_2.g_2 field,
          Object value) {
        return (Builder) super.g0(field, value);
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public final Builder h0(
          final e2.c0_2 unknownFields) {
        return (Builder) super.h0(unknownFields);
      }

      @Override
      public final boolean w() {
        return true;
      }

      private Builder(
          e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      // Lets checked exceptions pass through methods that do not declare them.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }
}
