package app.proto;

import java.io.IOException;

public final class Envelope extends e2.u_2 implements e2.K_2 {
  private int bitField0;
  private Legend legend;
  private Title title;
  private double width;
  private double height;
  private Axis axis;
  private Theme theme;
  private Style style;
  private DataSource dataSource;

  public static final class LabelOptions extends e2.u_2 implements e2.K_2 {
    private LabelOptions() {
      position = 0;
      format = 0;
    }

    private LabelOptions(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
      this();
      extensionRegistry.getClass();
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.H();
          switch (tag) {
            // Tag 0 ends the loop and marks the end of the input.
            case 0:
              done = true;
              break;
            case 8: {
              int rawValue = input.r();
              // A number outside LabelPosition is not dropped. It is kept under field 1 with the
              // unknown fields, and the presence bit stays clear, so hasPosition() is false.
              if (app.proto.Envelope.LabelOptions.LabelPosition.forNumberOrNull(rawValue) == null) {
                unknownFields.P(1, rawValue);
              }
              else {
                bitField0 |= 0x00000001;
                position = rawValue;
              }
              break;
            }
            case 16: {
              int rawValue = input.r();
              // Same rule as for position: an unrecognised format number goes to the unknown
              // fields under field 2 and leaves hasFormat() false.
              if (app.proto.Envelope.LabelOptions.LabelFormat.forNumberOrNull(rawValue) == null) {
                unknownFields.P(2, rawValue);
              }
              else {
                bitField0 |= 0x00000002;
                format = rawValue;
              }
              break;
            }
            default: {
              // When e0 returns false for an unhandled tag, parsing stops here rather than at tag
              // 0.
              if (!e0(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (e2.x_2 e) {
        // Each failure path attaches this partly read message to the exception. The builder's H()
        // takes it back out and merges it before rethrowing.
        throw e.k(this);
      }
      catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e) {
        throw new e2.x_2(e).k(this);
      } finally {
        // This runs on failure as well, so a partial message still keeps the unknown fields read
        // so far.
        this.i = unknownFields.a();
        Y();
      }
    }

    public static final e2.k_2.b_2 getDescriptor() {
      return ImageProto.S();
    }

    @Override
    protected e2.u_2.f_2 V() {
      return ImageProto.T().d(
          app.proto.Envelope.LabelOptions.class, app.proto.Envelope.LabelOptions.LabelOptionsBuilder.class);
    }

    private int bitField0;
    private int position;
    public boolean hasPosition() {
      return ((bitField0 & 0x00000001) != 0);
    }
    public app.proto.Envelope.LabelOptions.LabelPosition getPosition() {
      app.proto.Envelope.LabelOptions.LabelPosition result = app.proto.Envelope.LabelOptions.LabelPosition.forNumberOrNull(position);
      // A stored number that LabelPosition does not know reads as BOTTOM (0). That is the same
      // value an unset field holds.
      return result == null ? app.proto.Envelope.LabelOptions.LabelPosition.BOTTOM : result;
    }

    public enum LabelPosition
        implements e2.Q_2 {
      BOTTOM(0),
      TOP(1),
      RIGHT(2),
      LEFT(3),
      INLINE(4),
      HIDDEN(5),
      ;

      @Override
      public final int a() {
        return value;
      }

      
      /**
       * Returns null for any number outside 0..5. The parser relies on that to tell unknown values
       * apart.
       */
      public static LabelPosition forNumberOrNull(int value) {
        return forNumber(value);
      }

      public static LabelPosition forNumber(int value) {
        switch (value) {
          case 0: return BOTTOM;
          case 1: return TOP;
          case 2: return RIGHT;
          case 3: return LEFT;
          case 4: return INLINE;
          case 5: return HIDDEN;
          default: return null;
        }
      }

      private static final e2.w_2.b_2 internalValueMap =
            new e2.w_2.b_2() {};

      private static final LabelPosition[] VALUES = values();
      private final int value;

      private LabelPosition(int value) {
        this.value = value;
      }

    }

    private int format;
    public boolean hasFormat() {
      return ((bitField0 & 0x00000002) != 0);
    }
    public app.proto.Envelope.LabelOptions.LabelFormat getFormat() {
      app.proto.Envelope.LabelOptions.LabelFormat result = app.proto.Envelope.LabelOptions.LabelFormat.forNumberOrNull(format);
      // An unknown stored number falls back to PERCENTAGE (0), which is also the unset value.
      return result == null ? app.proto.Envelope.LabelOptions.LabelFormat.PERCENTAGE : result;
    }

    public enum LabelFormat
        implements e2.Q_2 {
      PERCENTAGE(0),
      NUMBER(1),
      ;

      @Override
      public final int a() {
        return value;
      }

      
      public static LabelFormat forNumberOrNull(int value) {
        return forNumber(value);
      }

      /**
       * Only 0 and 1 are known. Every other number gives null.
       */
      public static LabelFormat forNumber(int value) {
        switch (value) {
          case 0: return PERCENTAGE;
          case 1: return NUMBER;
          default: return null;
        }
      }

      private static final e2.w_2.b_2 internalValueMap =
            new e2.w_2.b_2() {};

      private static final LabelFormat[] VALUES = values();
      private final int value;

      private LabelFormat(int value) {
        this.value = value;
      }

    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean w() {
      // The result is memoized: -1 means not yet checked, 0 means false and 1 means true. This
      // type has no check that can fail, so it always settles on 1.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void t(e2.i_2 output)
                        throws IOException {
      // Only fields whose presence bit is set are written, in field order 1 then 2. Unknown fields
      // are written after them.
      if (((bitField0 & 0x00000001) != 0)) {
        output.m0(1, position);
      }
      if (((bitField0 & 0x00000002) != 0)) {
        output.m0(2, format);
      }
      i.t(output);
    }

    @Override
    public int j() {
      // The size is computed once and reused on later calls. -1 means it has not been computed
      // yet.
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) != 0)) {
        size += e2.i_2
          .l(1, position);
      }
      if (((bitField0 & 0x00000002) != 0)) {
        size += e2.i_2
          .l(2, format);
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
      // Any other type is left to the superclass comparison.
      if (!(obj instanceof app.proto.Envelope.LabelOptions)) {
        return super.equals(obj);
      }
      app.proto.Envelope.LabelOptions other = (app.proto.Envelope.LabelOptions) obj;

      // Presence must match first. Values are compared only when set, so an unset field never
      // equals an explicitly set 0.
      if (hasPosition() != other.hasPosition()) return false;
      if (hasPosition()) {
        if (position != other.position) return false;
      }
      if (hasFormat() != other.hasFormat()) return false;
      if (hasFormat()) {
        if (format != other.format) return false;
      }
      if (!this.i.equals(other.i)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // The hash is cached, and 0 means not computed. A message whose hash really comes out as 0
      // is recomputed on every call.
      if (g != 0) return g;
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasPosition()) {
        // The field number is mixed in before the value, so position=1 and format=1 hash
        // differently.
        hash = (37 * hash) + 1;
        hash = (53 * hash) + position;
      }
      if (hasFormat()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + format;
      }
      hash = (29 * hash) + this.i.hashCode();
      g = hash;
      return hash;
    }

    public static final e2.O_2
        PARSER = new e2.c_2() {
      @Override
      public app.proto.Envelope.LabelOptions e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new app.proto.Envelope.LabelOptions(input, extensionRegistry);
      }
    };

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    @Override
    public app.proto.Envelope.LabelOptions k() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final e2.c0_2 n() {
      return i;
    }

    @Override
    public app.proto.Envelope.LabelOptions.LabelOptionsBuilder p() {
      return newBuilder();
    }

    @Override
    protected app.proto.Envelope.LabelOptions.LabelOptionsBuilder b0(e2.u_2.c_2 parent) {
      return new app.proto.Envelope.LabelOptions.LabelOptionsBuilder(parent);
    }

    public static app.proto.Envelope.LabelOptions.LabelOptionsBuilder newBuilder() { return DEFAULT_INSTANCE.c(); }
    public static app.proto.Envelope.LabelOptions.LabelOptionsBuilder newBuilder(app.proto.Envelope.LabelOptions prototype) {
      // Starts from an empty builder and copies only the fields set on the prototype, plus its
      // unknown fields.
      return DEFAULT_INSTANCE.c().mergeOptions(prototype);
    }
    @Override
    public app.proto.Envelope.LabelOptions.LabelOptionsBuilder c() {
      // The default instance has nothing to merge, so it gets a bare builder.
      return this == DEFAULT_INSTANCE
          ? new app.proto.Envelope.LabelOptions.LabelOptionsBuilder() : new app.proto.Envelope.LabelOptions.LabelOptionsBuilder().mergeOptions(this);
    }

    public static final class LabelOptionsBuilder extends
        e2.u_2.b_2 implements e2.K_2 {
      @Override
      protected e2.u_2.f_2 Z() {
        return ImageProto.T().d(
            app.proto.Envelope.LabelOptions.class, app.proto.Envelope.LabelOptions.LabelOptionsBuilder.class);
      }

      private LabelOptionsBuilder() {
        initFields();
      }

      private LabelOptionsBuilder(
          e2.u_2.c_2 parent) {
        super(parent);
        initFields();
      }
      private void initFields() {
        if (e2.u_2.j) {
          // LabelOptions has no message fields whose builders could be created here.
        }
      }

      @Override
      public e2.k_2.b_2
          g() {
        return ImageProto.S();
      }

      @Override
      public app.proto.Envelope.LabelOptions.LabelOptionsBuilder h(e2.k_2.g_2 field, Object value) {
        return (app.proto.Envelope.LabelOptions.LabelOptionsBuilder) super.T(field, value);
      }

      @Override
      public app.proto.Envelope.LabelOptions k() {
        return app.proto.Envelope.LabelOptions.getDefaultInstance();
      }

      @Override
      public app.proto.Envelope.LabelOptions a() {
        // Unlike d(), this rejects a result that fails w(). For this type w() is always true.
        app.proto.Envelope.LabelOptions result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      @Override
      public app.proto.Envelope.LabelOptions d() {
        app.proto.Envelope.LabelOptions result = new app.proto.Envelope.LabelOptions(this);
        // Values are always copied, but presence bits only for fields set on the builder. An unset
        // field therefore builds as 0 with has...() false.
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if (((from_bitField0 & 0x00000001) != 0)) {
          to_bitField0 |= 0x00000001;
        }
        LabelOptions.setPosition(result, position);
        if (((from_bitField0 & 0x00000002) != 0)) {
          to_bitField0 |= 0x00000002;
        }
        LabelOptions.setFormat(result, format);
        LabelOptions.setBitField0(result, to_bitField0);
        e0();
        return result;
      }

      @Override
      public app.proto.Envelope.LabelOptions.LabelOptionsBuilder clone() {
        return (app.proto.Envelope.LabelOptions.LabelOptionsBuilder) super.U();
      }

      @Override
      public app.proto.Envelope.LabelOptions.LabelOptionsBuilder B(e2.H_2 other) {
        if (other instanceof app.proto.Envelope.LabelOptions) {
          return mergeOptions((app.proto.Envelope.LabelOptions)other);
        } else {
          super.B(other);
          return this;
        }
      }

      public app.proto.Envelope.LabelOptions.LabelOptionsBuilder mergeOptions(app.proto.Envelope.LabelOptions other) {
        // Merging the default instance changes nothing, so it returns early.
        if (other == app.proto.Envelope.LabelOptions.getDefaultInstance()) return this;
        // Only fields set on the other message overwrite this builder. Unset fields leave the
        // current values alone.
        if (other.hasPosition()) {
          setPosition(other.getPosition());
        }
        if (other.hasFormat()) {
          setFormat(other.getFormat());
        }
        // Unknown fields from the other message are merged in, not replaced.
        this.Q(other.i);
        f0();
        return this;
      }

      @Override
      public final boolean w() {
        return true;
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) throws IOException {
        return H(input, extensionRegistry);
      }

      @Override
      public app.proto.Envelope.LabelOptions.LabelOptionsBuilder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws IOException {
        app.proto.Envelope.LabelOptions parsedMessage = null;
        try {
          parsedMessage = (app.proto.Envelope.LabelOptions) app.proto.Envelope.LabelOptions.PARSER.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          // On a parse error, whatever was read before the failure is still merged into this
          // builder before the exception propagates.
          parsedMessage = (app.proto.Envelope.LabelOptions) e.a();
          throw e.n();
        } finally {
          if (parsedMessage != null) {
            mergeOptions(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public final app.proto.Envelope.LabelOptions.LabelOptionsBuilder Q(e2.c0_2 unknownFields) {
        return (app.proto.Envelope.LabelOptions.LabelOptionsBuilder) super.d0(unknownFields);
      }

      @Override
      public app.proto.Envelope.LabelOptions.LabelOptionsBuilder b(e2.k_2.g_2 field, Object value) {
        return (app.proto.Envelope.LabelOptions.LabelOptionsBuilder) super.g0(field, value);
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public final app.proto.Envelope.LabelOptions.LabelOptionsBuilder h0(e2.c0_2 unknownFields) {
        return (app.proto.Envelope.LabelOptions.LabelOptionsBuilder) super.h0(unknownFields);
      }

      private int bitField0;

      private int position = 0;
      public LabelOptions.LabelOptionsBuilder setPosition(app.proto.Envelope.LabelOptions.LabelPosition value) {
        // A null enum is rejected. There is no way to clear a field through this setter.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000001;
        // The enum's wire number is stored, not its ordinal. Here the two happen to match.
        position = value.a();
        f0();
        return this;
      }

      private int format = 0;
      public LabelOptions.LabelOptionsBuilder setFormat(app.proto.Envelope.LabelOptions.LabelFormat value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000002;
        format = value.a();
        f0();
        return this;
      }

    }

    private LabelOptions(e2.u_2.b_2 builder) {
      super(builder);
    }

    public static app.proto.Envelope.LabelOptions getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    /**
     * All fields are zero and no presence bits are set. Builders and merges compare against this
     * exact instance by identity.
     */
    private static final app.proto.Envelope.LabelOptions DEFAULT_INSTANCE = new app.proto.Envelope.LabelOptions();

    /**
     * These let the builder fill a freshly built message. Nothing else in the code shown calls
     * them.
     */
    static void setBitField0(app.proto.Envelope.LabelOptions mi, int value) {
      mi.bitField0 = value;
    }
    static void setPosition(app.proto.Envelope.LabelOptions mi, int value) {
      mi.position = value;
    }
    static void setFormat(app.proto.Envelope.LabelOptions mi, int value) {
      mi.format = value;
    }
  }

  /**
   * The numbers are what gets stored and compared, so an existing constant must never be
   * renumbered. New constants take 14 and up.
   */
  public enum ChartType
      implements e2.Q_2 {
    PIE(0),
    LINE(1),
    BAR(2),
    DONUT(3),
    HORIZONTAL_BAR(4),
    STACKED_COLUMN(5),
    STACKED_HORIZONTAL_BAR(6),
    STACKED_COLUMN_100(7),
    AREA(8),
    STACKED_AREA(9),
    MIXED(10),
    SCATTER(11),
    STACKED_HORIZONTAL_BAR_100(12),
    BUBBLE(13),
    ;

    @Override
    public final int a() {
      return value;
    }

    
    public static ChartType forNumberOrNull(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number outside 0..13.
     */
    public static ChartType forNumber(int value) {
      switch (value) {
        case 0: return PIE;
        case 1: return LINE;
        case 2: return BAR;
        case 3: return DONUT;
        case 4: return HORIZONTAL_BAR;
        case 5: return STACKED_COLUMN;
        case 6: return STACKED_HORIZONTAL_BAR;
        case 7: return STACKED_COLUMN_100;
        case 8: return AREA;
        case 9: return STACKED_AREA;
        case 10: return MIXED;
        case 11: return SCATTER;
        case 12: return STACKED_HORIZONTAL_BAR_100;
        case 13: return BUBBLE;
        default: return null;
      }
    }

    private static final e2.w_2.b_2 internalValueMap =
          new e2.w_2.b_2() {};

    private static final ChartType[] VALUES = values();
    private final int value;

    private ChartType(int value) {
      this.value = value;
    }

  }

}
