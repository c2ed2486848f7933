/*
 * Defines two enums whose constants carry an int wire number, plus a ScanPolicy type whose Builder
 * collects fourteen fields before producing an instance. Each Builder setter marks its field in
 * the bitField0_ mask. d() then copies the values and the set bits into a new ScanPolicy, and a()
 * does the same but also checks the result's w(). Input comes into a Builder from another
 * ScanPolicy via mergeFrom, from any message via B, or from a stream via H, which parses with
 * ScanPolicy.PARSER and merges whatever was read, even a partial result.
 */
package app.proto;

import common.PolicyInfo;

/**
 * Holds static descriptor and accessor-table fields for the message types; the ScanPolicy Builder
 * reads its descriptor and table through static getters on this class.
 */
public abstract class ProtectionProto {

  // Descriptors of the message types in this file; the first one is read from the file descriptor.
  private static final e2.k_2.b_2 firstMessageDescriptor = (e2.k_2.b_2) getDescriptor().o().get(0);
  private static final e2.u_2.f_2 fieldAccessorTable1;
  private static final e2.u_2.f_2 fieldAccessorTable2;
  private static final e2.k_2.b_2 messageDescriptor1;
  private static final e2.u_2.f_2 fieldAccessorTable3;
  private static final e2.k_2.b_2 messageDescriptor2;
  private static final e2.u_2.f_2 fieldAccessorTable4;
  private static final e2.k_2.b_2 messageDescriptor3;
  private static final e2.u_2.f_2 fieldAccessorTable5;
  private static final e2.u_2.f_2 fieldAccessorTable6;
  private static final e2.k_2.b_2 messageDescriptor4;
  private static final e2.k_2.b_2 messageDescriptor5;
  private static final e2.u_2.f_2 fieldAccessorTable7;
  private static final e2.u_2.f_2 fieldAccessorTable8;
  private static final e2.u_2.f_2 fieldAccessorTable9;
  private static final e2.k_2.b_2 messageDescriptor6;
  private static final e2.u_2.f_2 fieldAccessorTable10;
  private static final e2.u_2.f_2 fieldAccessorTable11;
  private static final e2.k_2.b_2 scanPolicyDescriptor;
  private static final e2.u_2.f_2 scanPolicyFieldAccessorTable;
  private static final e2.u_2.f_2 fieldAccessorTable12;
  private static final e2.u_2.f_2 fieldAccessorTable13;
  private static final e2.k_2.b_2 messageDescriptor7;
  private static final e2.u_2.f_2 fieldAccessorTable14;
  private static final e2.k_2.b_2 messageDescriptor8;
  private static final e2.u_2.f_2 fieldAccessorTable15;
  private static final e2.k_2.b_2 messageDescriptor9;
  private static final e2.u_2.f_2 fieldAccessorTable16;
  private static final e2.u_2.f_2 fieldAccessorTable17;
  private static final e2.k_2.b_2 messageDescriptor10;
  private static final e2.u_2.f_2 fieldAccessorTable18;
  private static final e2.k_2.b_2 messageDescriptor11;
  private static final e2.u_2.f_2 fieldAccessorTable19;
  private static final e2.k_2.b_2 messageDescriptor12;
  private static final e2.u_2.f_2 fieldAccessorTable20;
  private static final e2.k_2.b_2 messageDescriptor13;
  private static final e2.u_2.f_2 fieldAccessorTable21;
  private static final e2.k_2.b_2 messageDescriptor14;
  private static final e2.u_2.f_2 fieldAccessorTable22;
  private static final e2.k_2.b_2 messageDescriptor15;
  private static final e2.u_2.f_2 fieldAccessorTable23;
  private static final e2.k_2.b_2 messageDescriptor16;
  private static final e2.u_2.f_2 fieldAccessorTable24;
  private static final e2.k_2.b_2 messageDescriptor17;
  private static final e2.u_2.f_2 fieldAccessorTable25;
  private static final e2.k_2.b_2 messageDescriptor18;
  private static final e2.u_2.f_2 fieldAccessorTable26;
  private static final e2.k_2.b_2 messageDescriptor19;
  private static final e2.u_2.f_2 fieldAccessorTable27;
  private static final e2.k_2.b_2 messageDescriptor20;
  private static final e2.u_2.f_2 fieldAccessorTable28;
  private static final e2.k_2.b_2 messageDescriptor21;
  private static final e2.u_2.f_2 fieldAccessorTable29;
  private static final e2.u_2.f_2 fieldAccessorTable30;
  private static final e2.u_2.f_2 fieldAccessorTable31;

  public enum ProtectionFeature implements e2.Q_2 {
    ENCRYPTION(0),
    AV_SCANNING(1),
    EVENT_MONITORING(2),
    SHIELD(3),
    GOVERNANCE(4);

    private static final e2.w_2.b_2 internalValueMap =
        new e2.w_2.b_2() {};

    private static final ProtectionFeature[] VALUES = values();

    /**
     * The wire number passed in by each constant; a() returns it.
     */
    private final int value;

    ProtectionFeature(int value) {
      this.value = value;
    }

    /**
     * @return the entry with the given wire number, or null if there is none
     */
    public static ProtectionFeature forNumber(int value) {
      switch (value) {
        case 0: return ENCRYPTION;
        case 1: return AV_SCANNING;
        case 2: return EVENT_MONITORING;
        case 3: return SHIELD;
        case 4: return GOVERNANCE;
        default: return null;
      }
    }

    /**
     * Gives the same result as forNumber, including null for numbers outside 0..4.
     */
    public static ProtectionFeature fromNumber(int value) {
      return forNumber(value);
    }

    /**
     * Returns the constant's wire number; for each of the five constants, forNumber(x.a()) returns
     * x again.
     */
    @Override
    public final int a() {
      return value;
    }
  }

  public enum UsageType implements e2.Q_2 {
    USAGE_NONE(0),
    USAGE_2P_OPEN(1);

    private static final e2.w_2.b_2 internalValueMap =
        new e2.w_2.b_2() {};

    private static final UsageType[] VALUES = values();

    private final int value;

    UsageType(int value) {
      this.value = value;
    }

    /**
     * @return the entry with the given wire number, or null if there is none
     */
    public static UsageType forNumber(int value) {
      switch (value) {
        case 0: return USAGE_NONE;
        case 1: return USAGE_2P_OPEN;
        default: return null;
      }
    }

    public static UsageType fromNumber(int value) {
      return forNumber(value);
    }

    @Override
    public final int a() {
      return value;
    }
  }

  public static final class ScanPolicy extends
      e2.u_2 implements
      e2.K_2 {

    /**
     * Reads a ScanPolicy directly through the constructor that takes the input and registry;
     * Builder.H relies on this parser and on the partial message its exception can carry.
     */
    public static final e2.O_2 PARSER =
        new e2.c_2() {
      @Override
      public ScanPolicy e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new ScanPolicy(input, extensionRegistry);
      }
    };

    private byte memoizedIsInitialized = -1;

    private int type_;

    private PolicyInfo info_;

    private int priority_;

    private long expiresAt_;

    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
      /**
       * Presence bits, one per field: policyId 1, name 2, type 4, description 8, owner 0x10, state
       * 0x20, createdAt 0x40, version 0x80, target 0x100, updatedAt 0x200, expiresAt 0x400,
       * priority 0x800, comment 0x1000, info 0x2000.
       */
      private int bitField0_;
      private long createdAt_;
      private int version_;
      private long updatedAt_;
      private long expiresAt_;
      private int priority_;
      private PolicyInfo info_;
      private e2.V_2 infoBuilder_;
      /**
       * The text-like fields are typed Object, start as empty strings, and in mergeFrom take
       * whatever ScanPolicy.rawX returns without conversion.
       */
      private Object policyId_ = "";
      private Object name_ = "";
      private int type_ = 0;
      private Object description_ = "";
      private Object owner_ = "";
      private int state_ = 0;
      private Object target_ = "";
      private Object comment_ = "";

      // Creates the nested builder lazily; from then on it holds the info message.
      private e2.V_2 getInfoFieldBuilder() {
        if (infoBuilder_ == null) {
          infoBuilder_ = new e2.V_2(getInfo(), X(), c0());
          // Clearing info_ leaves the nested builder as the only holder of the value; getInfo,
          // mergeInfo and d() all check infoBuilder_ first.
          info_ = null;
        }
        return infoBuilder_;
      }

      /**
       * Creates the nested info builder up front only when ScanPolicy.alwaysUseFieldBuilders() is
       * true; both constructors call this.
       */
      private void maybeForceBuilderInitialization() {
        if (ScanPolicy.alwaysUseFieldBuilders()) {
          getInfoFieldBuilder();
        }
      }

      public ScanPolicy.Builder setExpiresAt(long value) {
        bitField0_ |= 0x400;
        this.expiresAt_ = value;
        f0();
        return this;
      }

      /**
       * Stores the int from value.a() rather than the enum object, so d() and mergeFrom move only
       * numbers; a null argument throws before any state changes.
       */
      public ScanPolicy.Builder setType(PolicyType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 4;
        type_ = value.a();
        f0();
        return this;
      }

      @Override
      public final ScanPolicy.Builder h0(e2.c0_2 unknownFields) {
        return (ScanPolicy.Builder) super.h0(unknownFields);
      }

      public ScanPolicy.Builder setCreatedAt(long value) {
        bitField0_ |= 0x40;
        createdAt_ = value;
        f0();
        return this;
      }

      public ScanPolicy.Builder setPriority(int value) {
        bitField0_ |= 0x800;
        priority_ = value;
        f0();
        return this;
      }

      @Override
      protected e2.u_2.f_2 Z() {
        return ProtectionProto.getScanPolicyFieldAccessorTable().d(ScanPolicy.class, ScanPolicy.Builder.class);
      }

      @Override
      public e2.k_2.b_2 g() {
        return ProtectionProto.getScanPolicyDescriptor();
      }

      @Override
      public ScanPolicy.Builder h(e2.k_2.g_2 field, Object value) {
        return (ScanPolicy.Builder) super.T(field, value);
      }

      /**
       * Builds through d() and then rejects the result when its own w() is false, using the
       * exception that e2.a_2.a_3.R creates from that result.
       */
      @Override
      public ScanPolicy a() {
        ScanPolicy result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      /**
       * Text and enum fields are copied whether or not their bit is set, with only the bit gated,
       * while the numeric fields and info are copied only when set. For example, after
       * setExpiresAt and setPriority alone, bitField0_ is 0xC00, both values are copied,
       * toBitField0 ends as 0xC00, and policyId is still passed over as "".
       */
      @Override
      public ScanPolicy d() {
        ScanPolicy result = new ScanPolicy(this);
        int fromBitField0 = bitField0_;
        int toBitField0;
        // Starts the result mask from bit 1 alone; each later step ORs in one more bit.
        if ((fromBitField0 & 1) != 0) {
          toBitField0 = 1;
        } else {
          toBitField0 = 0;
        }
        ScanPolicy.setPolicyId(result, policyId_);
        if ((fromBitField0 & 2) != 0) {
          toBitField0 |= 2;
        }
        ScanPolicy.setName(result, name_);
        if ((fromBitField0 & 4) != 0) {
          toBitField0 |= 4;
        }
        ScanPolicy.setType(result, type_);
        if ((fromBitField0 & 8) != 0) {
          toBitField0 |= 8;
        }
        ScanPolicy.setDescription(result, description_);
        if ((fromBitField0 & 0x10) != 0) {
          toBitField0 |= 0x10;
        }
        ScanPolicy.setOwner(result, owner_);
        if ((fromBitField0 & 0x20) != 0) {
          toBitField0 |= 0x20;
        }
        ScanPolicy.setState(result, state_);
        if ((fromBitField0 & 0x40) != 0) {
          ScanPolicy.setCreatedAt(result, createdAt_);
          toBitField0 |= 0x40;
        }
        if ((fromBitField0 & 0x80) != 0) {
          ScanPolicy.setVersion(result, version_);
          toBitField0 |= 0x80;
        }
        if ((fromBitField0 & 0x100) != 0) {
          toBitField0 |= 0x100;
        }
        ScanPolicy.setTarget(result, target_);
        if ((fromBitField0 & 0x200) != 0) {
          ScanPolicy.setUpdatedAt(result, updatedAt_);
          toBitField0 |= 0x200;
        }
        if ((fromBitField0 & 0x400) != 0) {
          ScanPolicy.setExpiresAt(result, expiresAt_);
          toBitField0 |= 0x400;
        }
        if ((fromBitField0 & 0x800) != 0) {
          ScanPolicy.setPriority(result, priority_);
          toBitField0 |= 0x800;
        }
        if ((fromBitField0 & 0x1000) != 0) {
          toBitField0 |= 0x1000;
        }
        ScanPolicy.setComment(result, comment_);
        // When a nested builder exists, its b() output is used instead of info_, because info_ was
        // cleared when that builder was created.
        if ((fromBitField0 & 0x2000) != 0) {
          e2.V_2 infoBuilder = this.infoBuilder_;
          if (infoBuilder == null) {
            ScanPolicy.setInfo(result, info_);
          } else {
            ScanPolicy.setInfo(result, (PolicyInfo) infoBuilder.b());
          }
          toBitField0 |= 0x2000;
        }
        ScanPolicy.setBitField0(result, toBitField0);
        e0();
        return result;
      }

      @Override
      public ScanPolicy.Builder clone() {
        return (ScanPolicy.Builder) super.U();
      }

      /**
       * Prefers the nested builder's e() value; without a builder it returns info_, or
       * PolicyInfo.getDefaultInstance() when nothing has been set.
       */
      public PolicyInfo getInfo() {
        e2.V_2 infoBuilder = this.infoBuilder_;
        if (infoBuilder == null) {
          PolicyInfo info = this.info_;
          return info == null ? PolicyInfo.getDefaultInstance() : info;
        }
        return (PolicyInfo) infoBuilder.e();
      }

      @Override
      public ScanPolicy k() {
        return ScanPolicy.getDefaultInstance();
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      /**
       * With no nested builder, a set, non-null, non-default info_ is combined with value through
       * a fresh PolicyInfo builder; otherwise value simply replaces it. So merging B into a set A
       * yields A merged with B, while merging into an unset field stores B itself. The info bit is
       * set in every case.
       */
      public ScanPolicy.Builder mergeInfo(PolicyInfo value) {
        e2.V_2 infoBuilder = this.infoBuilder_;
        if (infoBuilder == null) {
          PolicyInfo current;
          if ((bitField0_ & 0x2000) != 0 && (current = this.info_) != null && current != PolicyInfo.getDefaultInstance()) {
            this.info_ = PolicyInfo.newBuilder(this.info_).mergeFrom(value).d();
          } else {
            this.info_ = value;
          }
          f0();
        } else {
          infoBuilder.f(value);
        }
        bitField0_ |= 0x2000;
        return this;
      }

      /**
       * Returns at once for the default instance. Otherwise, only fields that other reports as
       * present overwrite this builder, and info is merged rather than replaced. Text fields copy
       * raw values and set their bits directly, while the enum and numeric fields go through their
       * setters.
       */
      public ScanPolicy.Builder mergeFrom(ScanPolicy other) {
        if (other == ScanPolicy.getDefaultInstance()) {
          return this;
        }
        if (other.hasPolicyId()) {
          bitField0_ |= 1;
          policyId_ = ScanPolicy.rawPolicyId(other);
          f0();
        }
        if (other.hasName()) {
          bitField0_ |= 2;
          name_ = ScanPolicy.rawName(other);
          f0();
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasDescription()) {
          bitField0_ |= 8;
          description_ = ScanPolicy.rawDescription(other);
          f0();
        }
        if (other.hasOwner()) {
          bitField0_ |= 0x10;
          owner_ = ScanPolicy.rawOwner(other);
          f0();
        }
        if (other.hasState()) {
          setState(other.getState());
        }
        if (other.hasCreatedAt()) {
          setCreatedAt(other.getCreatedAt());
        }
        if (other.hasVersion()) {
          setVersion(other.getVersion());
        }
        if (other.hasTarget()) {
          bitField0_ |= 0x100;
          target_ = ScanPolicy.rawTarget(other);
          f0();
        }
        if (other.hasUpdatedAt()) {
          setUpdatedAt(other.getUpdatedAt());
        }
        if (other.hasExpiresAt()) {
          setExpiresAt(other.getExpiresAt());
        }
        if (other.hasPriority()) {
          setPriority(other.getPriority());
        }
        if (other.hasComment()) {
          bitField0_ |= 0x1000;
          comment_ = ScanPolicy.rawComment(other);
          f0();
        }
        if (other.hasInfo()) {
          mergeInfo(other.getInfo());
        }
        // Passes other's unknown fields to Q, which hands them to super.d0.
        Q(other.i);
        f0();
        return this;
      }

      /**
       * Parses a whole ScanPolicy and merges it. If parsing throws e2.x_2, the partial message
       * from e.a() is kept and merged before the exception from e.n() propagates. That way fields
       * read before the failure still reach this builder, even though the call fails.
       */
      @Override
      public ScanPolicy.Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
        try {
          ScanPolicy partialMessage = null;
          ScanPolicy parsedMessage;
          try {
            try {
              parsedMessage = (ScanPolicy) ScanPolicy.PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
              partialMessage = (ScanPolicy) e.a();
              throw e.n();
            }
          } catch (Throwable t) {
            if (partialMessage != null) {
              mergeFrom(partialMessage);
            }
            throw t;
          }
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
          return this;
        } catch (Throwable undeclared) {
          // Any throwable from the parse or merge, checked or not, leaves through sneakyThrow
          // unchanged.
          throw sneakyThrow(undeclared);
        }
      }

      /**
       * Delegates to h0, which returns the result of super.h0 cast to this Builder type.
       */
      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      /**
       * A ScanPolicy argument takes the typed field-by-field merge above; any other message type
       * falls back to super.B.
       */
      @Override
      public ScanPolicy.Builder B(e2.H_2 other) {
        if (other instanceof ScanPolicy) {
          return mergeFrom((ScanPolicy) other);
        }
        super.B(other);
        return this;
      }

      @Override
      public final ScanPolicy.Builder Q(e2.c0_2 unknownFields) {
        return (ScanPolicy.Builder) super.d0(unknownFields);
      }

      /**
       * Always true, so this Builder itself reports no field that must be set first.
       */
      @Override
      public final boolean w() {
        return true;
      }

      public ScanPolicy.Builder setUpdatedAt(long value) {
        bitField0_ |= 0x200;
        updatedAt_ = value;
        f0();
        return this;
      }

      @Override
      public ScanPolicy.Builder b(e2.k_2.g_2 field, Object value) {
        return (ScanPolicy.Builder) super.g0(field, value);
      }

      public ScanPolicy.Builder setVersion(int value) {
        bitField0_ |= 0x80;
        version_ = value;
        f0();
        return this;
      }

      public ScanPolicy.Builder setState(PolicyState value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20;
        state_ = value.a();
        f0();
        return this;
      }

      /**
       * Both constructors finish with maybeForceBuilderInitialization, so the info builder exists
       * from the start whenever ScanPolicy.alwaysUseFieldBuilders() is true.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter T is erased at run time, so the throwable is rethrown as
        // is. The RuntimeException return type lets callers write throw sneakyThrow(t) in methods
        // that declare no checked exceptions.
        throw (T) thrown;
      }
    }
  }
}
