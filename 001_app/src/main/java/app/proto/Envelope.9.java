package app.proto;

import app.proto.NumberFormat2;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Envelope extends e2.u_2 implements e2.K_2 {
  private byte memoizedIsInitialized = -1;
  private int bitField0_;
  private volatile Object title;
  private Envelope.Header header;
  private int type;
  private Style style;
  private double scale;
  private double offset;
  private Bounds bounds;
  private Section section;
  private Envelope.Marker startMarker;
  private Envelope.Marker endMarker;
  private Details details;
  private Layout layout;
  private Envelope.Frame frame;

  public static final class Border extends e2.u_2 implements e2.K_2 {

    public static final class Waypoint extends e2.u_2 implements e2.K_2 {
      public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public Waypoint e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
          return new Waypoint(input, extensionRegistry);
        }
      };

      private static final Waypoint DEFAULT_INSTANCE = new Waypoint();

      private byte memoizedIsInitialized = -1;
      private int bitField0_;
      private volatile Object label_;
      private double lat_;
      private double lng_;

      private Waypoint(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }

        e2.c0_2.b_2 unknownFields = e2.c0_2.C();

        try {
          boolean done = false;
          while (!done) {
            int tag = input.H();
            // Tags combine field number and wire type as (field << 3) | type. So 10 is field 1
            // length-delimited, and 17 and 25 are fields 2 and 3 as 64-bit doubles. Tag 0 marks
            // the end of input.
            switch (tag) {
              case 0:
                done = true;
                continue;
              case 10: {
                e2.g_2 bs = input.p();
                bitField0_ |= 0x00000001;
                label_ = bs;
                continue;
              }
              case 17: {
                bitField0_ |= 0x00000002;
                lat_ = input.q();
                continue;
              }
              case 25: {
                bitField0_ |= 0x00000004;
                lng_ = input.q();
                continue;
              }
              default: {
                // Unrecognised tags go to the unknown-field set. A false return ends the loop
                // early, the same as tag 0.
                if (!e0(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                continue;
              }
            }
          }
        } catch (e2.x_2 e) {
          // Every failure path attaches this partially built message, so a caller can recover what
          // was parsed before the error.
          throw e.k(this);
        } catch (e2.b0_2 e) {
          throw e.a().k(this);
        } catch (IOException e) {
          throw new e2.x_2(e).k(this);
        } finally {
          // This runs even when parsing fails, so the partial message attached to the thrown
          // exception still carries the unknown fields read so far.
          i = unknownFields.a();
          Y();
        }
      }

      private Waypoint() {
        // A newly created Waypoint has an empty label, with its has-bit left clear.
        label_ = "";
      }

      private Waypoint(e2.u_2.b_2 builder) {
        super(builder);
      }

      public static final e2.k_2.b_2 getDescriptor() {
        return ImageProto.waypointDescriptor();
      }

      public static Waypoint.WaypointBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
      }

      public static Waypoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      @Override
      public Waypoint k() {
        return DEFAULT_INSTANCE;
      }

      @Override
      public Waypoint.WaypointBuilder p() {
        return newBuilder();
      }

      @Override
      protected Waypoint.WaypointBuilder b0(e2.u_2.c_2 parent) {
        return new Waypoint.WaypointBuilder(parent);
      }

      @Override
      public Waypoint.WaypointBuilder c() {
        // The default instance has nothing to merge, so it gets a fresh builder. Any other
        // instance seeds the builder with its own fields.
        return this == DEFAULT_INSTANCE
            ? new Waypoint.WaypointBuilder() : new Waypoint.WaypointBuilder().mergeWaypoint(this);
      }

      @Override
      protected e2.u_2.f_2 V() {
        return ImageProto.waypointAccessorTable().d(Waypoint.class, Waypoint.WaypointBuilder.class);
      }

      @Override
      public e2.O_2 v() {
        return PARSER;
      }

      @Override
      public final e2.c0_2 n() {
        return this.i;
      }

      public String getLabelText() {
        // The label holds either a String or raw bytes from parsing, and is decoded on first read.
        Object ref = label_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          e2.g_2 bs = (e2.g_2) ref;
          String s = bs.U();
          // The decoded String is cached only when bs.G() is true. Otherwise every call decodes
          // the bytes again.
          if (bs.G()) {
            label_ = s;
          }
          return s;
        }
      }

      public boolean hasLabel() {
        return ((bitField0_ & 0x00000001) != 0);
      }

      /**
       * Bit 0x2 tracks field 2, which is stored in lat_ and read by getX().
       */
      public boolean hasX() {
        return ((bitField0_ & 0x00000002) != 0);
      }

      public double getX() {
        return lat_;
      }

      /**
       * Bit 0x4 tracks field 3, which is stored in lng_ and read by getY().
       */
      public boolean hasY() {
        return ((bitField0_ & 0x00000004) != 0);
      }

      public double getY() {
        return lng_;
      }

      /**
       * -1 means unchecked, 0 false and 1 true. Nothing here can fail the check, so the result is
       * always true.
       */
      @Override
      public final boolean w() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
          return true;
        }
        if (isInitialized == 0) {
          return false;
        }

        memoizedIsInitialized = 1;
        return true;
      }

      @Override
      public void t(e2.i_2 output) throws IOException {
        if (((bitField0_ & 0x00000001) != 0)) {
          e2.u_2.i0(output, 1, this.label_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          output.k0(2, this.lat_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
          output.k0(3, this.lng_);
        }
        i.t(output);
      }

      @Override
      public int j() {
        // -1 means the size is not yet cached. The message is immutable once built, so the cached
        // value stays valid.
        int size = h;
        if (size != -1) {
          return size;
        }

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
          size += e2.u_2.M(1, this.label_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          size += e2.i_2.j(2, this.lat_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
          size += e2.i_2.j(3, this.lng_);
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
        if (!(obj instanceof Waypoint)) {
          return super.equals(obj);
        }
        Waypoint other = (Waypoint) obj;

        if (hasLabel() != other.hasLabel()) return false;
        if (hasLabel()) {
          if (!getLabelText()
              .equals(other.getLabelText())) return false;
        }
        if (hasX() != other.hasX()) return false;
        if (hasX()) {
          // Comparing bit patterns makes NaN equal to NaN and 0.0 differ from -0.0, which stays
          // consistent with hashCode.
          if (Double.doubleToLongBits(getX())
              != Double.doubleToLongBits(
                  other.getX())) return false;
        }
        if (hasY() != other.hasY()) return false;
        if (hasY()) {
          if (Double.doubleToLongBits(getY())
              != Double.doubleToLongBits(
                  other.getY())) return false;
        }
        if (!i.equals(other.i)) return false;
        return true;
      }

      @Override
      public int hashCode() {
        // Zero means not yet computed. A message whose hash really is 0 is recomputed on every
        // call.
        if (g != 0) {
          return g;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasLabel()) {
          hash = (37 * hash) + 1;
          hash = (53 * hash) + getLabelText().hashCode();
        }
        if (hasX()) {
          hash = (37 * hash) + 2;
          hash = (53 * hash) + e2.w_2.h(
              Double.doubleToLongBits(getX()));
        }
        if (hasY()) {
          hash = (37 * hash) + 3;
          hash = (53 * hash) + e2.w_2.h(
              Double.doubleToLongBits(getY()));
        }
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
      }

      public static final class WaypointBuilder extends e2.u_2.b_2 implements e2.K_2 {
        private int bitField0_;

        private Object label_ = "";

        private double lat_;

        private double lng_;

        @Override
        protected e2.u_2.f_2 Z() {
          return ImageProto.waypointAccessorTable()
              .d(Waypoint.class, Waypoint.WaypointBuilder.class);
        }

        private WaypointBuilder() {
          maybeForceBuilderInitialization();
        }

        private WaypointBuilder(e2.u_2.c_2 parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
          if (Waypoint.j) {
          }
        }

        @Override
        public e2.k_2.b_2 g() {
          return ImageProto.waypointDescriptor();
        }

        @Override
        public Waypoint k() {
          return Waypoint.getDefaultInstance();
        }

        @Override
        public Waypoint a() {
          Waypoint result = d();
          if (!result.w()) {
            throw e2.a_2.a_3.R(result);
          }
          return result;
        }

        @Override
        public Waypoint d() {
          Waypoint result = new Waypoint(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            to_bitField0_ |= 0x00000001;
          }
          // The label is copied even when its bit is clear. The result then holds the builder's
          // current value, "" by default, with hasLabel() false.
          result.label_ = label_;
          // Unset doubles are not copied, so the result keeps 0.0 and its bit stays clear.
          if (((from_bitField0_ & 0x00000002) != 0)) {
            result.lat_ = lat_;
            to_bitField0_ |= 0x00000002;
          }
          if (((from_bitField0_ & 0x00000004) != 0)) {
            result.lng_ = lng_;
            to_bitField0_ |= 0x00000004;
          }
          result.bitField0_ = to_bitField0_;
          e0();
          return result;
        }

        @Override
        public Waypoint.WaypointBuilder clone() {
          return (Waypoint.WaypointBuilder) super.U();
        }

        @Override
        public Waypoint.WaypointBuilder h(e2.k_2.g_2 field, Object value) {
          return (Waypoint.WaypointBuilder) super.T(field, value);
        }

        @Override
        public Waypoint.WaypointBuilder b(e2.k_2.g_2 field, Object value) {
          return (Waypoint.WaypointBuilder) super.g0(field, value);
        }

        @Override
        public Waypoint.WaypointBuilder B(e2.H_2 other) {
          if (other instanceof Waypoint) {
            return mergeWaypoint((Waypoint) other);
          } else {
            super.B(other);
            return this;
          }
        }

        public Waypoint.WaypointBuilder mergeWaypoint(Waypoint other) {
          // Merging the shared default instance changes nothing, so it returns at once.
          if (other == Waypoint.getDefaultInstance()) return this;
          if (other.hasLabel()) {
            bitField0_ |= 0x00000001;
            // The raw String or bytes object is shared as it is, with no decode.
            label_ = other.label_;
            f0();
          }
          if (other.hasX()) {
            setX(other.getX());
          }
          if (other.hasY()) {
            setY(other.getY());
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
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
          return H(input, extensionRegistry);
        }

        @Override
        public Waypoint.WaypointBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
          // On a parse error, the partial message carried by the exception is merged in the
          // finally block before the error propagates. The builder therefore keeps fields read
          // before the failure.
          try {
            Waypoint parsedMessage = null;
            try {
              parsedMessage = (Waypoint) Waypoint.PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
              parsedMessage = (Waypoint) e.a();
              throw e.n();
            } finally {
              if (parsedMessage != null) {
                mergeWaypoint(parsedMessage);
              }
            }
            return this;
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }

        public Waypoint.WaypointBuilder setX(double value) {
          bitField0_ |= 0x00000002;
          lat_ = value;
          f0();
          return this;
        }

        public Waypoint.WaypointBuilder setY(double value) {
          lng_ = value;
          bitField0_ |= 0x00000004;
          f0();
          return this;
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
          return h0(unknownFields);
        }

        @Override
        public final Waypoint.WaypointBuilder h0(final e2.c0_2 unknownFields) {
          return (Waypoint.WaypointBuilder) super.h0(unknownFields);
        }

        @Override
        public final Waypoint.WaypointBuilder Q(final e2.c0_2 unknownFields) {
          return (Waypoint.WaypointBuilder) super.d0(unknownFields);
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          throw (T) thrown;
        }
      }
    }

    private static final Border DEFAULT_INSTANCE = new Border();

    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public Border e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        return new Border(input, extensionRegistry);
      }
    };

    private byte memoizedIsInitialized = -1;
    private int bitField2;
    private volatile Object name;
    private double length;
    private NumberFormat2 color;
    private List waypoints;

    public static final class RouteBuilder extends e2.u_2.b_2 implements e2.K_2 {

      private int bitField0_;

      private Object name_ = "";

      private double length;

      private NumberFormat2 color;

      private e2.V_2 colorBuilder;

      private List waypoints = Collections.emptyList();

      private e2.T_2 waypointsBuilder;

      @Override
      protected e2.u_2.f_2 Z() {
        return ImageProto.borderAccessorTable()
            .d(Border.class, Border.RouteBuilder.class);
      }

      private RouteBuilder() {
        maybeForceBuilderInitialization();
      }

      private RouteBuilder(e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        // When Border.j is set, the nested field builders are created at once instead of on first
        // use.
        if (Border.j) {
          getColorFieldBuilder();
          getWaypointsFieldBuilder();
        }
      }

      @Override
      public e2.k_2.b_2 g() {
        return ImageProto.borderDescriptor();
      }

      @Override
      public Border k() {
        return Border.getDefaultInstance();
      }

      @Override
      public Border.RouteBuilder h(e2.k_2.g_2 field, Object value) {
        return (Border.RouteBuilder) super.T(field, value);
      }

      @Override
      public Border.RouteBuilder B(e2.H_2 other) {
        if (other instanceof Border) {
          return mergeRoute((Border) other);
        } else {
          super.B(other);
          return this;
        }
      }

      public Border.RouteBuilder setLength(double value) {
        bitField0_ |= 0x00000002;
        length = value;
        f0();
        return this;
      }

      /**
       * When a non-default color is already set and no field builder exists, the new value is
       * merged into the existing one field by field instead of replacing it. Once colorBuilder
       * exists, the value goes to it instead.
       */
      public Border.RouteBuilder setColor(NumberFormat2 value) {
        if (colorBuilder == null) {
          if (((bitField0_ & 0x00000004) != 0) &&
              color != null &&
              color != NumberFormat2.getDefaultInstance()) {
            value =
                NumberFormat2.newBuilder(color).mergeFrom(value).d();
          }
          color = value;
          f0();
        } else {
          colorBuilder.f(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }

      public NumberFormat2 getColor() {
        if (colorBuilder == null) {
          return color == null ? NumberFormat2.getDefaultInstance() : color;
        } else {
          return (NumberFormat2) colorBuilder.e();
        }
      }

      private e2.V_2 getColorFieldBuilder() {
        if (colorBuilder == null) {
          // After the field builder takes over, color is nulled, and all reads and builds go
          // through colorBuilder.
          colorBuilder = new e2.V_2(getColor(), X(), c0());
          color = null;
        }
        return colorBuilder;
      }

      @Override
      public final Border.RouteBuilder h0(final e2.c0_2 unknownFields) {
        return (Border.RouteBuilder) super.h0(unknownFields);
      }

      @Override
      public final Border.RouteBuilder Q(final e2.c0_2 unknownFields) {
        return (Border.RouteBuilder) super.d0(unknownFields);
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public final boolean w() {
        return true;
      }

      @Override
      public Border a() {
        Border result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      @Override
      public Border d() {
        Border result = new Border(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.name = name_;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.length = length;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          e2.V_2 builder = this.colorBuilder;
          // The color is taken from the field builder when one exists, otherwise from the plain
          // field.
          result.color = builder == null ? color : (NumberFormat2) builder.b();
          to_bitField0_ |= 0x00000004;
        }
        e2.T_2 listBuilder = this.waypointsBuilder;
        List list;
        if (listBuilder == null) {
          // Bit 0x8 means waypoints is a private mutable ArrayList. Building wraps it read-only
          // and clears the bit, so the built Border shares the list and the next edit in this
          // builder copies it first.
          if ((bitField0_ & 0x00000008) != 0) {
            waypoints = Collections.unmodifiableList(waypoints);
            bitField0_ = (bitField0_ & ~0x00000008);
          }
          list = waypoints;
        } else {
          list = listBuilder.e();
        }
        result.waypoints = list;
        result.bitField2 = to_bitField0_;
        e0();
        return result;
      }

      @Override
      public Border.RouteBuilder clone() {
        return (Border.RouteBuilder) super.U();
      }

      public Border.RouteBuilder mergeRoute(Border other) {
        // Merging the shared default instance changes nothing, so it returns at once.
        if (other == Border.getDefaultInstance()) return this;
        if (other.hasName()) {
          bitField0_ |= 0x00000001;
          // The name object is shared as it is, whether String or bytes.
          name_ = other.name;
          f0();
        }
        if (other.hasLength()) {
          setLength(other.getLength());
        }
        if (other.hasColor()) {
          setColor(other.getColor());
        }
        if (waypointsBuilder == null) {
          if (!other.waypoints.isEmpty()) {
            // An empty local list adopts the other message's list by reference. The bit is cleared
            // so a later write copies it rather than mutating the other message's list.
            if (waypoints.isEmpty()) {
              waypoints = other.waypoints;
              bitField0_ = (bitField0_ & ~0x00000008);
            } else {
              ensureWaypointsIsMutable();
              waypoints.addAll(other.waypoints);
            }
            f0();
          }
        } else {
          if (!other.waypoints.isEmpty()) {
            // When o() is true, the field builder is dropped and replaced by the other list. It is
            // recreated only if Border.j is set.
            if (waypointsBuilder.o()) {
              waypointsBuilder.g();
              waypointsBuilder = null;
              waypoints = other.waypoints;
              bitField0_ = (bitField0_ & ~0x00000008);
              waypointsBuilder =
                  Border.j
                      ? getWaypointsFieldBuilder() : null;
            } else {
              waypointsBuilder.b(other.waypoints);
            }
          }
        }
        Q(other.i);
        f0();
        return this;
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      @Override
      public Border.RouteBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
        try {
          Border parsedMessage = null;
          try {
            parsedMessage = (Border) Border.PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            parsedMessage = (Border) e.a();
            throw e.n();
          } finally {
            if (parsedMessage != null) {
              mergeRoute(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      @Override
      public Border.RouteBuilder b(e2.k_2.g_2 field, Object value) {
        return (Border.RouteBuilder) super.g0(field, value);
      }

      private void ensureWaypointsIsMutable() {
        // Bit 0x8 clear means the list may be shared or read-only, so it is copied before any
        // write.
        if ((bitField0_ & 0x00000008) == 0) {
          waypoints = new ArrayList<>(waypoints);
          bitField0_ |= 0x00000008;
        }
      }

      private e2.T_2 getWaypointsFieldBuilder() {
        if (waypointsBuilder == null) {
          // The field builder takes ownership of the current list. The 0x8 bit tells it whether
          // that list may be mutated in place, and the plain field is nulled afterwards.
          waypointsBuilder = new e2.T_2(waypoints, (bitField0_ & 0x00000008) != 0, X(), c0());
          waypoints = null;
        }
        return waypointsBuilder;
      }

      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }
}
