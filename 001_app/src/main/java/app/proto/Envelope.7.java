package app.proto;

import java.io.IOException;

public final class Envelope extends e2.u_2 implements e2.K_2 {
  private Envelope.Place context;
  private Header2 config;

  private double weight;

  private Color2 color;

  private Extras extra;

  private Anchors extension;

  private Role area;

  private double ratio;

  private Envelope.Details details;

  public static final class Color2 extends e2.u_2 implements e2.K_2 {

    private static final Color2 defaultInstance = new Color2();

    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public Color2 e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        return new Color2(input, extensionRegistry);
      }
    };

    private byte memoizedIsInitialized = -1;
    private int style;

    public static Color2 getDefault() {
      return defaultInstance;
    }

    @Override
    public Color2 k() {
      return defaultInstance;
    }

    private Color2() {
      // 0 is the number of NONE, the value getStyle reports when style is unset.
      style = 0;
    }

    private Color2(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      boolean done = false;
      try {
        while (!done) {
          // A tag is the field number shifted left three bits plus the wire type. So 8, 16 and 24
          // are fields 1, 2 and 3 as varints, and tag 0 ends the input.
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8:
              // Bits 1, 2 and 4 record whether showSign, showDecimal and style are present; the
              // has methods, serialization, equals and hashCode all read them.
              bitField0 |= 1;
              showSign = input.o();
              break;
            case 16:
              bitField0 |= 2;
              showDecimal = input.o();
              break;
            case 24: {
              int rawValue = input.r();
              // An unknown enum number is kept as an unknown varint of field 3
              if (Color2.Magnitude.forNumberSafe(rawValue) == null) {
                unknownFields.P(3, rawValue);
              } else {
                bitField0 |= 4;
                style = rawValue;
              }
              break;
            }
            default:
              // Any other tag is passed to e0, and a false result ends the loop as if the input
              // had run out.
              if (!e0(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (e2.x_2 e) {
        // Every failure path ends as an e2.x_2 that is handed this partly read message; other
        // exception types are converted first.
        throw e.k(this);
      } catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e) {
        throw new e2.x_2(e).k(this);
      } finally {
        // Runs on success and on failure alike, so a message that is only partly read still keeps
        // the unknown fields gathered up to that point.
        i = unknownFields.a();
        Y();
      }
    }

    private Color2(e2.u_2.b_2 builder) {
      super(builder);
    }

    public enum Magnitude implements e2.Q_2 {
      NONE(0),
      WHOLE(1),
      AUTO(2),
      HUNDREDS(3),
      THOUSANDS(4),
      MILLIONS(5),
      BILLIONS(6),
      TRILLIONS(7),
      ;
      private final int number;

      @Override
      public final int a() {
        return number;
      }

      public static Magnitude forNumber(int value) {
        switch (value) {
          case 0:
            return NONE;
          case 1:
            return WHOLE;
          case 2:
            return AUTO;
          case 3:
            return HUNDREDS;
          case 4:
            return THOUSANDS;
          case 5:
            return MILLIONS;
          case 6:
            return BILLIONS;
          case 7:
            return TRILLIONS;
          default:
            // Numbers outside 0 to 7 give null, and callers treat that as an unknown value.
            return null;
        }
      }

      private static final e2.w_2.b_2 internalValueMap =
          new e2.w_2.b_2() {};

      public static Magnitude forNumberSafe(int value) {
        return forNumber(value);
      }

      private static final Magnitude[] VALUES = values();

      private Magnitude(int value) {
        number = value;
      }
    }

    public static final e2.k_2.b_2 getFormatDescriptor() {
      return ImageProto.getColorDescriptor();
    }

    // Used by the builder to fill a new message
    static void setBitField(Envelope.Color2 dest, int value) {
      dest.bitField0 = value;
    }

    static void setStyleValue(Envelope.Color2 dest, int value) {
      dest.style = value;
    }

    static void setShowDecimalValue(Envelope.Color2 dest, boolean value) {
      dest.showDecimal = value;
    }

    static void setShowSignValue(Envelope.Color2 dest, boolean value) {
      dest.showSign = value;
    }

    private int bitField0;
    private boolean showSign;

    public boolean getShowSign() {
      return showSign;
    }

    public Color2.Magnitude getStyle() {
      // Falls back to NONE when the stored number has no constant. The parser and setStyle only
      // ever store known numbers.
      Color2.Magnitude result = Color2.Magnitude.forNumberSafe(style);
      return result == null ? Color2.Magnitude.NONE : result;
    }

    public boolean hasShowSign() {
      return ((bitField0 & 0x00000001) != 0);
    }

    public boolean hasShowDecimal() {
      return ((bitField0 & 0x00000002) != 0);
    }

    public boolean hasStyle() {
      return ((bitField0 & 0x00000004) != 0);
    }

    private boolean showDecimal;

    public boolean getShowDecimal() {
      return showDecimal;
    }

    @Override
    protected e2.u_2.f_2 V() {
      return ImageProto.getColorFieldAccessorTable().d(
              Color2.class,
              Color2.Builder.class);
    }

    @Override
    public final e2.c0_2 n() {
      return i;
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    @Override
    public final boolean w() {
      // -1 means not yet checked. No field is required, so the first call stores 1 and every call
      // returns true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
      // Only fields whose presence bit is set are written, in field-number order, with unknown
      // fields last.
      if (((bitField0 & 0x00000001) != 0)) {
        output.e0(1, showSign);
      }
      if (((bitField0 & 0x00000002) != 0)) {
        output.e0(2, showDecimal);
      }
      if (((bitField0 & 0x00000004) != 0)) {
        output.m0(3, style);
      }
      i.t(output);
    }

    @Override
    public int j() {
      // The size is cached after the first call, and -1 marks it as not yet computed.
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) != 0)) {
        size += e2.i_2.e(1, showSign);
      }
      if (((bitField0 & 0x00000002) != 0)) {
        size += e2.i_2.e(2, showDecimal);
      }
      if (((bitField0 & 0x00000004) != 0)) {
        size += e2.i_2.l(3, style);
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
      if (!(obj instanceof Color2)) {
        return super.equals(obj);
      }
      Color2 other = (Color2) obj;

      if (hasShowSign() != other.hasShowSign()) return false;
      if (hasShowSign()) {
        if (getShowSign() != other.getShowSign()) return false;
      }
      if (hasShowDecimal() != other.hasShowDecimal()) return false;
      if (hasShowDecimal()) {
        if (getShowDecimal() != other.getShowDecimal()) return false;
      }
      if (hasStyle() != other.hasStyle()) return false;
      if (hasStyle()) {
        if (style != other.style) return false;
      }
      if (!i.equals(other.i)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 marks the hash as not yet computed, so a hash that really comes out as 0 is recomputed
      // on every call.
      if (g != 0) return g;

      // Each present field mixes in its field number (times 37) and then its value (times 53). A
      // field set to its default therefore still changes the hash.
      int hash = 779 + getFormatDescriptor().hashCode();
      if (hasShowSign()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + e2.w_2.c(getShowSign());
      }
      if (hasShowDecimal()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + e2.w_2.c(getShowDecimal());
      }
      if (hasStyle()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + style;
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
    }

    public static Color2.Builder newBuilder() {
      return defaultInstance.c();
    }

    public static Color2.Builder newBuilder(Color2 prototype) {
      return defaultInstance.c().mergeOptions(prototype);
    }

    @Override
    public Color2.Builder p() {
      return newBuilder();
    }

    @Override
    protected Color2.Builder b0(e2.u_2.c_2 parent) {
      return new Color2.Builder(parent);
    }

    @Override
    public Color2.Builder c() {
      // The default instance needs no merge; any other message seeds the new builder with its own
      // set fields.
      return this == defaultInstance ? new Color2.Builder() : new Color2.Builder().mergeOptions(this);
    }

    public static final class Builder
        extends e2.u_2.b_2
        implements e2.K_2 {

      private int bitField0;

      private boolean showSign;

      private boolean showDecimal;

      private int style = 0;

      @Override
      public e2.k_2.b_2 g() {
        return ImageProto.getColorDescriptor();
      }

      @Override
      protected e2.u_2.f_2 Z() {
        return ImageProto.getColorFieldAccessorTable().d(
                Color2.class,
                Color2.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j) {
        }
      }

      @Override
      public Color2.Builder h(e2.k_2.g_2 field, Object value) {
        return (Color2.Builder) super.T(field, value);
      }

      @Override
      public Color2 k() {
        return Color2.getDefault();
      }

      @Override
      public Color2 a() {
        // Unlike d, this throws when the result reports itself uninitialized, which this message
        // never does.
        Color2 sample = d();
        if (!sample.w()) {
          throw e2.a_2.a_3.R(sample);
        }
        return sample;
      }

      @Override
      public Color2 d() {
        Color2 sample = new Color2(this);
        int bitField = bitField0;
        int to_bitField = 0;
        if ((bitField & 0x00000001) != 0) {
          Color2.setShowSignValue(sample, showSign);
          to_bitField |= 0x00000001;
        }
        if ((bitField & 0x00000002) != 0) {
          Color2.setShowDecimalValue(sample, showDecimal);
          to_bitField |= 0x00000002;
        }
        if ((bitField & 0x00000004) != 0) {
          to_bitField |= 0x00000004;
        }
        // Style is copied even when its bit is clear. hasStyle on the result still follows only
        // the copied bits.
        Color2.setStyleValue(sample, style);
        Color2.setBitField(sample, to_bitField);
        e0();
        return sample;
      }

      @Override
      public Color2.Builder clone() {
        return (Color2.Builder) super.U();
      }

      public Builder mergeOptions(Color2 other) {
        // Merging the default instance changes nothing. Otherwise only the fields set in other
        // overwrite this builder, and its unknown fields are merged in.
        if (other == Color2.getDefault()) return this;
        if (other.hasShowSign()) {
          setShowSign(other.getShowSign());
        }
        if (other.hasShowDecimal()) {
          setShowDecimal(other.getShowDecimal());
        }
        if (other.hasStyle()) {
          setStyle(other.getStyle());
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
      public Color2.Builder B(
          e2.H_2 other) {
        if (other instanceof Color2) {
          return mergeOptions((Color2) other);
        } else {
          super.B(other);
          return this;
        }
      }

      @Override
      public e2.I_2.a_2 q(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      @Override
      public Color2.Builder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        try {
          Color2 parsedMessage = null;
          try {
            try {
              parsedMessage = (Color2) Color2.PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
              parsedMessage = (Color2) e.a();
              throw e.n();
            }
          } finally {
            // Runs even when parsing throws, so any fields read before the error are merged before
            // the exception leaves.
            if (parsedMessage != null) {
              mergeOptions(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          // Rethrows the original exception unchanged, checked ones included, although this method
          // declares none.
          throw sneakyThrow(thrown);
        }
      }

      @Override
      public final Color2.Builder h0(
          final e2.c0_2 unknownFields) {
        return (Color2.Builder) super.h0(unknownFields);
      }

      @Override
      public final Color2.Builder Q(
          final e2.c0_2 unknownFields) {
        return (Color2.Builder) super.d0(unknownFields);
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public Color2.Builder b(e2.k_2.g_2 field, Object value) {
        return (Color2.Builder) super.g0(field, value);
      }

      public Builder setStyle(Color2.Magnitude value) {
        // A null constant is refused. The builder stores the constant's number, not the constant
        // itself.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000004;
        style = value.a();
        f0();
        return this;
      }

      public Builder setShowDecimal(boolean value) {
        bitField0 |= 0x00000002;
        showDecimal = value;
        f0();
        return this;
      }

      public Builder setShowSign(boolean value) {
        bitField0 |= 0x00000001;
        showSign = value;
        f0();
        return this;
      }

      // Rethrows a checked exception without declaring it
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    } // End of nested class
  }
}
