package app.proto;

import java.io.IOException;

public abstract class ProtectionProto {
  private static final e2.k_2.b_2 rootDescriptor = (e2.k_2.b_2) getDescriptor().o().get(0);
  private static final e2.u_2.f_2 accessorTable1;
  private static final e2.k_2.b_2 descriptor2;
  private static final e2.u_2.f_2 accessorTable2;
  private static final e2.k_2.b_2 descriptor3;
  private static final e2.k_2.b_2 descriptor4;
  private static final e2.u_2.f_2 accessorTable3;
  private static final e2.k_2.b_2 descriptor5;
  private static final e2.u_2.f_2 accessorTable4;
  private static final e2.k_2.b_2 descriptor6;
  private static final e2.u_2.f_2 accessorTable5;
  private static final e2.k_2.b_2 descriptor7;
  private static final e2.u_2.f_2 accessorTable6;
  private static final e2.k_2.b_2 descriptor8;
  private static final e2.u_2.f_2 accessorTable7;
  private static final e2.u_2.f_2 accessorTable8;
  private static final e2.k_2.b_2 descriptor9;
  private static final e2.u_2.f_2 accessorTable9;
  private static final e2.k_2.b_2 descriptor10;
  private static final e2.u_2.f_2 accessorTable10;
  private static final e2.k_2.b_2 descriptor11;
  private static final e2.u_2.f_2 accessorTable11;
  private static final e2.u_2.f_2 accessorTable12;
  private static final e2.k_2.b_2 componentInfoDescriptor;
  private static final e2.u_2.f_2 componentInfoFieldTable;
  private static final e2.k_2.b_2 descriptor12;
  private static final e2.u_2.f_2 accessorTable13;
  private static final e2.k_2.b_2 descriptor13;
  private static final e2.u_2.f_2 accessorTable14;
  private static final e2.k_2.b_2 descriptor14;
  private static final e2.u_2.f_2 accessorTable15;
  private static final e2.u_2.f_2 accessorTable16;
  private static final e2.k_2.b_2 descriptor15;
  private static final e2.u_2.f_2 accessorTable17;
  private static final e2.k_2.b_2 descriptor16;
  private static final e2.u_2.f_2 accessorTable18;
  private static final e2.u_2.f_2 accessorTable19;
  private static final e2.u_2.f_2 accessorTable20;
  private static final e2.k_2.b_2 descriptor17;
  private static final e2.u_2.f_2 accessorTable21;
  private static final e2.k_2.b_2 descriptor18;
  private static final e2.u_2.f_2 accessorTable22;
  private static final e2.k_2.b_2 descriptor19;
  private static final e2.u_2.f_2 accessorTable23;
  private static final e2.k_2.b_2 descriptor20;
  private static final e2.u_2.f_2 accessorTable24;
  private static final e2.k_2.b_2 descriptor21;
  private static final e2.u_2.f_2 accessorTable25;
  private static final e2.k_2.b_2 descriptor22;
  private static final e2.u_2.f_2 accessorTable26;
  private static final e2.k_2.b_2 descriptor23;
  private static final e2.k_2.b_2 descriptor24;
  private static final e2.u_2.f_2 accessorTable27;
  private static final e2.k_2.b_2 descriptor25;
  private static final e2.u_2.f_2 accessorTable28;
  private static final e2.k_2.b_2 descriptor26;
  private static final e2.u_2.f_2 accessorTable29;
  private static final e2.k_2.b_2 descriptor27;
  private static final e2.u_2.f_2 accessorTable30;
  private static final e2.k_2.b_2 descriptor28;
  private static final e2.u_2.f_2 accessorTable31;
  private static final e2.k_2.b_2 descriptor29;
  private static final e2.u_2.f_2 accessorTable32;

  public enum ProtectionFeature implements e2.Q_2 {
    ENCRYPTION(0),
    AV_SCANNING(1),
    EVENT_MONITORING(2),
    SHIELD(3),
    GOVERNANCE(4),
    ;

    private final int number;

    @Override
    public final int a() {
      return number;
    }

    /**
     * Returns null for any number without a constant; callers must handle that.
     */
    public static ProtectionFeature findByNumber(int number) {
      switch (number) {
        case 0:
          return ENCRYPTION;
        case 1:
          return AV_SCANNING;
        case 2:
          return EVENT_MONITORING;
        case 3:
          return SHIELD;
        case 4:
          return GOVERNANCE;
        default:
          return null;
      }
    }

    public static ProtectionFeature forNumber(int value) {
      return findByNumber(value);
    }

    private static final e2.w_2.b_2 emptyRegistry =
    new e2.w_2.b_2() {};

    private static final ProtectionFeature[] VALUES = values();

    private ProtectionFeature(int value) {
       this.number = value;
     }

  }

  public enum UsageType implements e2.Q_2 {
    USAGE_NONE(0),
    USAGE_2P_OPEN(1),
    ;

    private final int number;

    @Override
    public final int a() {
      return number;
    }

    /**
     * Returns null for any number other than 0 or 1.
     */
    public static UsageType findByNumber(int number) {
      switch (number) {
        case 0:
          return USAGE_NONE;
        case 1:
          return USAGE_2P_OPEN;
        default:
          return null;
      }
    }

    public static UsageType forNumber(int value) {
      return findByNumber(value);
    }

    private static final e2.w_2.b_2 emptyRegistry =
    new e2.w_2.b_2() {};

    private static final UsageType[] VALUES = values();

    private UsageType(int value) {
       this.number = value;
     }

  }

  public static final class ComponentInfo extends e2.u_2 implements e2.K_2 {
    private ComponentInfo(e2.u_2.b_2 builder) {
      super(builder);
    }
    private ComponentInfo() {
      name_ = "";
      installState_ = 0;
    }

    @Override
    public final e2.c0_2 n() {
      return i;
    }

    private ComponentInfo(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      extensionRegistry.getClass();
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      try {
        boolean done = false;
        while (!done) {
          // Each tag packs field number and wire type as (field << 3) | type: 10 is field 1
          // length-delimited, 16, 24, 32 and 40 are fields 2 to 5 as varints. Tag 0 ends the
          // input.
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              e2.g_2 bs = input.p();
              // Presence bits in bitField0_: 0x01 name, 0x02 enabled, 0x04 installState, 0x08
              // timestamp, 0x10 flagged. Every hasX and the write, size, equals and hash code
              // depend on this layout.
              bitField0_ |= 0x00000001;
              // Name is kept as raw bytes here and only decoded to a String when getName is first
              // called.
              name_ = bs;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              enabled_ = input.o();
              break;
            }
            case 24: {
              int rawValue = input.r();
              // Unknown enum numbers are kept as unknown varint fields.
              if (InstallState.forNumber(rawValue) == null) {
                unknownFields.P(3, rawValue);
              } else {
                bitField0_ |= 0x00000004;
                installState_ = rawValue;
              }
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              timestamp_ = input.x();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              flagged_ = input.o();
              break;
            }
            default: {
              // Any other tag goes to e0, and parsing stops when it returns false.
              if (!e0(input, unknownFields, extensionRegistry,
                  tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (e2.x_2 e) {
        throw e.k(this);
      } catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e) {
        throw new e2.x_2(e).k(this);
      } finally {
        // This runs on every exit, including failures, so unknown fields gathered before an error
        // are stored and Y() is called before any exception carrying this object propagates.
        i = unknownFields.a();
        Y();
      }
    }

    private int bitField0_;
    /**
     * Holds either a String or raw bytes. Volatile so another thread sees the swap from bytes to
     * String made in getName.
     */
    private volatile Object name_;
    public boolean hasName() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs = 
            (e2.g_2) ref;
        String s = bs.U();
        // The decoded String replaces the bytes only when bs.G() holds; otherwise every call
        // decodes again.
        if (bs.G()) {
          name_ = s;
        }
        return s;
      }
    }

    private boolean enabled_;
    public boolean hasEnabled() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public boolean getEnabled() {
      return enabled_;
    }

    private int installState_;
    public boolean hasInstallState() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public InstallState getInstallState() {
      InstallState result = InstallState.forNumber(installState_);
      // Falls back to UNKNOWN_INSTALLED_STATE for a stored number that has no constant. Parsing
      // never stores such a number, because unknown numbers go to the unknown fields.
      return result == null ? InstallState.UNKNOWN_INSTALLED_STATE : result;
    }

    private long timestamp_;
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    public long getTimestamp() {
      return timestamp_;
    }

    private boolean flagged_;
    public boolean hasFlagged() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    public boolean getFlagged() {
      return flagged_;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean w() {
      // Memoized as -1 unknown, 0 false, 1 true. With no required fields the check always ends in
      // true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void t(e2.i_2 output)
                        throws IOException {
      // Fields are written only when their presence bit is set, in field-number order 1 to 5,
      // followed by the unknown fields.
      if (((bitField0_ & 0x00000001) != 0)) {
        e2.u_2.i0(output, 1, name_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.e0(2, enabled_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.m0(3, installState_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.y0(4, timestamp_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.e0(5, flagged_);
      }
      i.t(output);
    }

    @Override
    public int j() {
      // h caches the serialized size; -1 means not yet computed. The cache stays valid because the
      // message never changes after it is built.
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += M(1, name_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += e2.i_2.e(2, enabled_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += e2.i_2.l(3, installState_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += e2.i_2.x(4, timestamp_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += e2.i_2.e(5, flagged_);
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
      if (!(obj instanceof ComponentInfo)) {
        return super.equals(obj);
      }
      final ComponentInfo other = (ComponentInfo) obj;

      // Presence is compared before value, so an unset field never equals one set to its default.
      if (hasName() != other.hasName()) return false;
      if (hasName()) {
        if (!getName()
            .equals(other.getName())) return false;
      }
      if (hasEnabled() != other.hasEnabled()) return false;
      if (hasEnabled()) {
        if (getEnabled()
            != other.getEnabled()) return false;
      }
      if (hasFlagged() != other.hasFlagged()) return false;
      if (hasFlagged()) {
        if (getFlagged()
            != other.getFlagged()) return false;
      }
      if (hasInstallState() != other.hasInstallState()) return false;
      if (hasInstallState()) {
        // Compares the raw stored numbers instead of the enum constants.
        if (installState_ != other.installState_) return false;
      }
      if (hasTimestamp() != other.hasTimestamp()) return false;
      if (hasTimestamp()) {
        if (getTimestamp()
            != other.getTimestamp()) return false;
      }
      if (!i.equals(other.i)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // g caches the hash; 0 means not yet computed, so a hash that really is 0 gets recomputed on
      // every call.
      int hash = g;
      if (hash != 0) {
        return hash;
      }
      hash = 779 + getDescriptor().hashCode();
      if (hasName()) {
        // Each set field mixes in its number and then its value: for name, hash = 37 * hash + 1,
        // then hash = 53 * hash + name.hashCode().
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getName().hashCode();
      }
      if (hasEnabled()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + e2.w_2.c(
            getEnabled());
      }
      if (hasInstallState()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + installState_;
      }
      if (hasTimestamp()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + e2.w_2.h(
            getTimestamp());
      }
      if (hasFlagged()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + e2.w_2.c(
            getFlagged());
      }
      // Unknown fields are part of the hash, matching equals.
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
    }

    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public ComponentInfo e(e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new ComponentInfo(input, extensionRegistry);
      }
    };

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    @Override
    public ComponentInfo k() {
      return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
      return ProtectionProto.getElementKind();
    }

    @Override
    protected e2.u_2.f_2 V() {
      return ProtectionProto.getElementFields()
          .d(ComponentInfo.class, Builder.class);
    }

    public enum InstallState implements e2.Q_2 {
      UNKNOWN_INSTALLED_STATE(0),
      INSTALLED(1),
      /**
       * Number 2 has no constant, so findByNumber(2) returns null and a parsed 2 becomes an
       * unknown field.
       */
      UNINSTALLED(3),
      BLOCKED(4),
      ;

      private final int number;

      @Override
      public final int a() {
        return number;
      }

      public static InstallState findByNumber(int number) {
        switch (number) {
          case 0:
            return UNKNOWN_INSTALLED_STATE;
          case 1:
            return INSTALLED;
          case 3:
            return UNINSTALLED;
          case 4:
            return BLOCKED;
          default:
            return null;
        }
      }
      public static InstallState forNumber(int value) {
        return findByNumber(value);
      }
      private static final e2.w_2.b_2 verifier =
      new e2.w_2.b_2() {};

      private static final InstallState[] VALUES = values();

      private InstallState(int value) {
         this.number = value;
       }

    }

    private static final ComponentInfo DEFAULT_INSTANCE = new ComponentInfo();

    public static ComponentInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }


    @Override
    public Builder c() {
      // The default instance gets an empty builder; any other instance is copied into the new
      // builder through mergeFrom.
      return DEFAULT_INSTANCE == this
          ? new Builder() : new Builder().mergeFrom(this);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }

    @Override
    public Builder p() { return newBuilder(); }

    @Override
    protected Builder b0(e2.u_2.c_2 parent) {
      return new Builder(parent);
    }
    public static final class Builder extends
        e2.u_2.b_2 implements e2.K_2 {
      @Override
      protected e2.u_2.f_2
          Z() {
        return ProtectionProto.getElementFields()
            .d(ComponentInfo.class, Builder.class);
      }

      private Builder() {
        initializeRegistry();
      }

      private Builder(
          e2.u_2.c_2 parent) {
        super(parent);
        initializeRegistry();
      }
      private void initializeRegistry() {
        // Reads the shared field-builder flag; this message has no nested builders to create.
        if (e2.u_2.j) {
        }
      }

      @Override
      public e2.k_2.b_2
          g() {
        return getElementKind();
      }

      @Override
      public ComponentInfo k() {
        return getDefaultInstance();
      }

      @Override
      public ComponentInfo a() {
        // Builds and then checks w(), which for this message never fails.
        ComponentInfo result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      @Override
      public ComponentInfo d() {
        // name_ and installState_ are copied whether or not their bits are set; the builder
        // defaults of "" and 0 keep unset fields at their default values.
        ComponentInfo result = new ComponentInfo(this);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.enabled_ = enabled_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          to_bitField0_ |= 0x00000004;
        }
        result.installState_ = installState_;
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.timestamp_ = timestamp_;
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.flagged_ = flagged_;
          to_bitField0_ |= 0x00000010;
        }
        // Only bits that were set on the builder are carried over, so hasX on the result matches
        // what was set.
        result.bitField0_ = to_bitField0_;
        e0();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.U();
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
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public final Builder h0(final e2.c0_2 unknownFields) {
        return (Builder) super.h0(unknownFields);
      }

      @Override
      public final Builder Q(final e2.c0_2 unknownFields) {
        return (Builder) super.d0(unknownFields);
      }


      @Override
      public Builder B(e2.H_2 other) {
        if (other instanceof ComponentInfo) {
          return mergeFrom((ComponentInfo)other);
        } else {
          super.B(other);
          return this;
        }
      }

      public Builder mergeFrom(ComponentInfo other) {
        // Merging the shared default instance changes nothing, so it returns before touching any
        // state.
        if (other == ComponentInfo.getDefaultInstance()) return this;
        if (other.hasName()) {
          bitField0 |= 0x00000001;
          // Copies the stored object as is, String or bytes, without decoding it.
          name_ = other.name_;
          f0();
        }
        if (other.hasEnabled()) {
          setEnabled(other.getEnabled());
        }
        if (other.hasInstallState()) {
          // Going through the enum means a stored number without a constant would arrive here as
          // UNKNOWN_INSTALLED_STATE.
          setInstallState(other.getInstallState());
        }
        if (other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        if (other.hasFlagged()) {
          setFlagged(other.getFlagged());
        }
        Q(other.i);
        f0();
        return this;
      }

      @Override
      public final boolean w() {
        // The builder has no required fields, so it always reports itself complete.
        return true;
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      @Override
      public Builder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        try {
          ComponentInfo parsedMessage = null;
          try {
            parsedMessage = (ComponentInfo) PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            // The partially parsed message is recovered from the exception so the finally block
            // still merges it before the error is rethrown.
            parsedMessage = (ComponentInfo) e.a();
            throw e.n();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          // Any Throwable is rethrown unchanged without wrapping.
          throw sneakyThrow(thrown);
        }
      }
      private int bitField0;

      private Object name_ = "";

      private boolean enabled_ ;
      public Builder setEnabled(boolean value) {

        bitField0 |= 0x00000002;
        enabled_ = value;
        f0();
        return this;
      }

      private boolean flagged_ ;
      public Builder setFlagged(boolean value) {

        bitField0 |= 0x00000010;
        flagged_ = value;
        f0();
        return this;
      }

      private int installState_ = 0;
      public Builder setInstallState(InstallState value) {
        // Null is rejected, so installState_ always holds the number of a real constant.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000004;
        installState_ = value.a();
        f0();
        return this;
      }

      private long timestamp_ ;
      public Builder setTimestamp(long value) {

        bitField0 |= 0x00000008;
        timestamp_ = value;
        f0();
        return this;
      }

      // Rethrows a checked exception without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }

  }

}
