package app.proto;

import java.io.IOException;

public abstract class ProtectionProto {

  public enum ProtectionFeature implements e2.Q_2 {
    ENCRYPTION(0),
    AV_SCANNING(1),
    EVENT_MONITORING(2),
    SHIELD(3),
    GOVERNANCE(4),
    ;

    @java.lang.Override
    public final int a() {
      return value;
    }

    public static ProtectionFeature forNumber(int value) {
      switch (value) {
        case 0: return ENCRYPTION;
        case 1: return AV_SCANNING;
        case 2: return EVENT_MONITORING;
        case 3: return SHIELD;
        case 4: return GOVERNANCE;
        // Unknown numbers give null rather than throwing. The parser relies on that null to divert
        // such values into unknown fields.
        default: return null;
      }
    }

    private static final e2.w_2.b_2 internalValueMap =
          new e2.w_2.b_2() {};
    private static final ProtectionFeature[] VALUES = values();
    public static ProtectionFeature fromNumber(int value) {
      return forNumber(value);
    }

    private final int value;

    private ProtectionFeature(int value) {
      this.value = value;
    }
  }

  public enum UsageType implements e2.Q_2 {
    USAGE_NONE(0),
    USAGE_2P_OPEN(1),
    ;

    @java.lang.Override
    public final int a() {
      return value;
    }

    public static UsageType forNumber(int value) {
      switch (value) {
        case 0: return USAGE_NONE;
        case 1: return USAGE_2P_OPEN;
        // Unknown numbers give null. Callers must check for null before using the result.
        default: return null;
      }
    }

    private static final e2.w_2.b_2 internalValueMap =
          new e2.w_2.b_2() {};
    private static final UsageType[] VALUES = values();
    public static UsageType fromNumber(int value) {
      return forNumber(value);
    }

    private final int value;

    private UsageType(int value) {
      this.value = value;
    }
  }

  public static final class ProtectionSettings extends
      e2.u_2
      implements e2.K_2 {

    private ProtectionSettings(e2.u_2.b_2 builder) {
      super(builder);
    }
    private ProtectionSettings() {
      // Defaults are set without presence bits, so hasMode() is false while mode_ already holds 3
      // and accessOption_ holds 0.
      mode_ = 3;
      accessOption_ = 0;
    }

    @java.lang.Override
    public final e2.c0_2 n() {
      return this.i;
    }
    private ProtectionSettings(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      // A null registry fails here, before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      e2.c0_2.b_2 unknownFields =
          e2.c0_2.C();
      try {
        boolean done = false;
        while (!done) {
          // Tag 0 ends the loop. Tag 8 carries field 1 and tag 16 carries field 2, as the
          // unknown-field numbers used below show.
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              int rawValue = input.r();
              // values this build does not know are kept as unknown fields
              if (SecurityMode.fromNumber(rawValue) == null) {
                unknownFields.P(1, rawValue);
              } else {
                bitField0_ |= 0x00000001;
                mode_ = rawValue;
              }
              break;
            }
            case 16: {
              int rawValue = input.r();
              if (AccessOption.fromNumber(rawValue) == null) {
                unknownFields.P(2, rawValue);
              } else {
                bitField0_ |= 0x00000002;
                accessOption_ = rawValue;
              }
              break;
            }
            default: {
              // A false result from the helper stops parsing, leaving the fields read so far in
              // place.
              if (!e0(input, unknownFields,
                                       extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (e2.x_2 e) {
        // Every failure leaves as e2.x_2 carrying this partly built message, which Builder.H
        // recovers and merges.
        throw e.k(this);
      } catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e) {
        throw new e2.x_2(
            e).k(this);
      } finally {
        // This runs even when parsing throws, so a partial message still keeps the unknown fields
        // collected so far.
        this.i = unknownFields.a();
        Y();
      }
    }

    public static final e2.k_2.b_2
        getDescriptor() {
      return messageDescriptor7;
    }

    @java.lang.Override
    protected e2.u_2.f_2
        V() {
      return accessorTable6
          .d(
              ProtectionSettings.class, Builder.class);
    }

    private int bitField0_;

    private int mode_;
    private int accessOption_;

    public boolean hasMode() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public SecurityMode getMode() {
      SecurityMode result = SecurityMode.fromNumber(mode_);
      // This falls back to SECRET only when mode_ holds a number SecurityMode does not know.
      return result == null ? SecurityMode.SECRET : result;
    }

    public boolean hasAccessOption() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public AccessOption getAccessOption() {
      AccessOption result = AccessOption.fromNumber(accessOption_);
      return result == null ? AccessOption.NONE : result;
    }

    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean w() {
      // The memo uses -1 for not yet checked, 1 for true and 0 for false. Nothing is ever rejected
      // here, so it always settles on 1.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void t(e2.i_2 output)
                        throws IOException {
      // Only fields with their presence bit set are written, so the default 3 and 0 are never
      // emitted unless explicitly set.
      if ((bitField0_ & 0x00000001) != 0) {
        output.m0(1, mode_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.m0(2, accessOption_);
      }
      i.t(output);
    }

    @java.lang.Override
    public int j() {
      // The size is cached after the first call, with -1 meaning not yet computed. This holds only
      // because the message does not change after it is built.
      int size = h;
      if (size != -1) return size;

      size = 0;
      if ((bitField0_ & 0x00000001) != 0) {
        size += e2.i_2.l(1, mode_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += e2.i_2.l(2, accessOption_);
      }
      size += i.j();
      h = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ProtectionSettings)) {
        return super.equals(obj);
      }
      ProtectionSettings other = (ProtectionSettings) obj;

      // Presence is compared before value, so an unset mode never equals a mode explicitly set to
      // the same number.
      if (hasMode() != other.hasMode()) return false;
      if (hasMode()) {
        if (mode_ != other.mode_) return false;
      }
      if (hasAccessOption() != other.hasAccessOption()) return false;
      if (hasAccessOption()) {
        if (accessOption_ != other.accessOption_) return false;
      }
      if (!i.equals(other.i)) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // A cached 0 counts as not computed, so a hash that works out to 0 is recomputed on every
      // call.
      if (g != 0) {
        return g;
      }
      int hash = 779 + getDescriptor().hashCode();
      // Each present field mixes in its number and then its value. For example, with only mode set
      // to 3, hash becomes 53 * (37 * hash + 1) + 3.
      if (hasMode()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + mode_;
      }
      if (hasAccessOption()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + accessOption_;
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
    }

    @java.lang.Override
    public Builder p() {
      return newBuilder();
    }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }
    public static Builder newBuilder(ProtectionSettings prototype) {
      return DEFAULT_INSTANCE.
          c().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder c() {
      // The default instance gets an empty builder; any other message is copied into its new
      // builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder b0(
        e2.u_2.c_2 parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    public static final class Builder extends
        e2.u_2.b_2 implements e2.K_2 {
      private int bitField0_;
      /**
       * These match the message defaults, so a builder with nothing set builds a message whose
       * fields equal the default instance's.
       */
      private int mode_ = 3;
      private int accessOption_ = 0;

      @java.lang.Override
      protected e2.u_2.f_2
          Z() {
        return accessorTable6
            .d(
                ProtectionSettings.class, Builder.class);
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
          // this message has no nested builders to create eagerly
        }
      }

      @java.lang.Override
      public e2.k_2.b_2
          g() {
        return messageDescriptor7;
      }

      @java.lang.Override
      public ProtectionSettings k() {
        return ProtectionSettings.getDefaultInstance();
      }

      @java.lang.Override
      public ProtectionSettings a() {
        ProtectionSettings result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      @java.lang.Override
      public ProtectionSettings d() {
        ProtectionSettings result = new ProtectionSettings(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x00000001) != 0) {
          to_bitField0_ |= 0x00000001;
        }
        // Values are copied whether or not their bit is set; only the presence bits decide what
        // counts as set.
        result.mode_ = mode_;
        if ((from_bitField0_ & 0x00000002) != 0) {
          to_bitField0_ |= 0x00000002;
        }
        result.accessOption_ = accessOption_;
        result.bitField0_ = to_bitField0_;
        e0();
        return result;
      }

      @java.lang.Override
      public Builder clone() {
        return (Builder) super.U();
      }
      @java.lang.Override
      public Builder h(
          e2.k_2.g_2 field,
          java.lang.Object value) {
        return (Builder) super.T(field, value);
      }
      @java.lang.Override
      public Builder b(
          e2.k_2.g_2 field,
          java.lang.Object value) {
        return (Builder) super.g0(field, value);
      }
      @java.lang.Override
      public Builder B(e2.H_2 other) {
        if (other instanceof ProtectionSettings) {
          return mergeFrom((ProtectionSettings)other);
        } else {
          super.B(other);
          return this;
        }
      }

      public Builder mergeFrom(ProtectionSettings other) {
        // This identity check only skips the default instance itself. An equal but distinct empty
        // message still goes through the merge, which then adds only its unknown fields.
        if (other == ProtectionSettings.getDefaultInstance()) return this;
        if (other.hasMode()) {
          // Only fields present in other are copied, so unset fields never overwrite values
          // already in this builder.
          setMode(other.getMode());
        }
        if (other.hasAccessOption()) {
          setAccessOption(other.getAccessOption());
        }
        Q(other.i);
        f0();
        return this;
      }

      @java.lang.Override
      public final boolean w() {
        return true;
      }

      @java.lang.Override
      public e2.I_2.a_2 q(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      @java.lang.Override
      public Builder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        try {
          ProtectionSettings parsedMessage = null;
          try {
            parsedMessage = (ProtectionSettings) PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            // When parsing fails, the partial message from the exception is kept, so the finally
            // block still merges the fields read before the error.
            parsedMessage = (ProtectionSettings) e.a();
            throw e.n();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          // Failures, including checked ones, leave here unchanged and unwrapped, even though H
          // declares none.
          throw sneakyThrow(thrown);
        }
      }

      public Builder setMode(SecurityMode value) {
        // Null is rejected, so a field can be set here but never cleared.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        mode_ = value.a();
        f0();
        return this;
      }

      public Builder setAccessOption(AccessOption value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        accessOption_ = value.a();
        f0();
        return this;
      }

      @java.lang.Override
      public e2.H_2.a_2 u(
          final e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @java.lang.Override
      public final Builder h0(
          final e2.c0_2 unknownFields) {
        return (Builder) super.h0(unknownFields);
      }

      @java.lang.Override
      public final Builder Q(
          final e2.c0_2 unknownFields) {
        return (Builder) super.d0(unknownFields);
      }

      // rethrows a checked exception without declaring it
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }

    private static final ProtectionSettings DEFAULT_INSTANCE = new ProtectionSettings();

    public static ProtectionSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final e2.O_2 PARSER = new e2.c_2() {
      @java.lang.Override
      public ProtectionSettings e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new ProtectionSettings(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public e2.O_2 v() {
      return PARSER;
    }

    @java.lang.Override
    public ProtectionSettings k() {
      return DEFAULT_INSTANCE;
    }
  }

  private static final e2.k_2.b_2
      rootDescriptor = (e2.k_2.b_2) getDescriptor().o().get(0);
  private static final
      e2.u_2.f_2
          accessorTable1;
  private static final e2.k_2.b_2
      descriptor2;
  private static final
      e2.u_2.f_2
          accessorTable2;
  private static final e2.k_2.b_2
      descriptor3;
  private static final e2.k_2.b_2
      descriptor4;
  private static final
      e2.u_2.f_2
          accessorTable3;
  private static final e2.k_2.b_2
      statusDescriptor;
  private static final
      e2.u_2.f_2
          accessorTable4;
  private static final e2.k_2.b_2
      descriptor6;
  private static final
      e2.u_2.f_2
          accessorTable5;
  private static final e2.k_2.b_2
      messageDescriptor7;
  private static final
      e2.u_2.f_2
          accessorTable6;
  private static final
      e2.u_2.f_2
          accessorTable7;
  private static final e2.k_2.b_2
      descriptor8;
  private static final
      e2.u_2.f_2
          accessorTable8;
  private static final
      e2.u_2.f_2
          accessorTable9;
  private static final e2.k_2.b_2
      descriptor9;
  private static final
      e2.u_2.f_2
          accessorTable10;
  private static final e2.k_2.b_2
      descriptor10;
  private static final
      e2.u_2.f_2
          accessorTable11;
  private static final e2.k_2.b_2
      descriptor11;
  private static final
      e2.u_2.f_2
          accessorTable12;
  private static final
      e2.u_2.f_2
          accessorTable13;
  private static final e2.k_2.b_2
      FEATURE_DESCRIPTOR_21;
  private static final
      e2.u_2.f_2
          accessorTable14;
  private static final
      e2.u_2.f_2
          accessorTable152;
  private static final e2.k_2.b_2
      pathDescriptor;
  private static final
      e2.u_2.f_2
          accessorTable16;
  private static final e2.k_2.b_2 adminKind;
  private static final
      e2.u_2.f_2
          accessorTable17;
  private static final
      e2.u_2.f_2
          accessorTable18;
  private static final
      e2.u_2.f_2
          accessorTable19;
  private static final e2.k_2.b_2
      FEATURE_DESCRIPTOR_29;
  private static final
      e2.u_2.f_2
          accessorTable20;
  private static final e2.k_2.b_2
      FEATURE_DESCRIPTOR_31;
  private static final
      e2.u_2.f_2
          accessorTable21;
  private static final
      e2.u_2.f_2
          accessorTable22;
  private static final e2.k_2.b_2
      FEATURE_DESCRIPTOR_34;
  private static final
      e2.u_2.f_2
          accessorTable23;
  private static final e2.k_2.b_2
      FEATURE_DESCRIPTOR_36;
  private static final e2.k_2.b_2
      FEATURE_DESCRIPTOR_38;
  private static final
      e2.u_2.f_2
          FIELD_TABLE_39;
  private static final
      e2.u_2.f_2
          FIELD_TABLE_41;
  private static final e2.k_2.b_2
      FEATURE_DESCRIPTOR_42;
  private static final
      e2.u_2.f_2
          accessorTable26;
  private static final e2.k_2.b_2
      FEATURE_DESCRIPTOR_44;
  private static final
      e2.u_2.f_2
          accessorTable27;
  private static final e2.k_2.b_2
      FEATURE_DESCRIPTOR_46;
}
