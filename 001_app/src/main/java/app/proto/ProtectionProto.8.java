package app.proto;

import java.io.IOException;

public abstract class ProtectionProto {
  // Message type descriptors and their field accessor tables.
  private static final e2.k_2.b_2 descriptor0 = (e2.k_2.b_2) getDescriptor().o().get(0);
  private static final e2.u_2.f_2 fieldAccessorTable0;
  private static final e2.k_2.b_2 descriptor1;
  private static final e2.u_2.f_2 fieldAccessorTable1;
  private static final e2.k_2.b_2 descriptor2;
  private static final e2.k_2.b_2 descriptor3;
  private static final e2.u_2.f_2 fieldAccessorTable3;
  private static final e2.k_2.b_2 descriptor4;
  private static final e2.u_2.f_2 fieldAccessorTable4;
  private static final e2.k_2.b_2 descriptor5;
  private static final e2.u_2.f_2 fieldAccessorTable5;
  private static final e2.k_2.b_2 descriptor6;
  private static final e2.u_2.f_2 fieldAccessorTable6;
  private static final e2.k_2.b_2 descriptor7;
  private static final e2.u_2.f_2 fieldAccessorTable7;
  private static final e2.u_2.f_2 fieldAccessorTable8;
  private static final e2.k_2.b_2 descriptor9;
  private static final e2.u_2.f_2 fieldAccessorTable9;
  private static final e2.k_2.b_2 descriptor10;
  private static final e2.u_2.f_2 fieldAccessorTable10;
  private static final e2.k_2.b_2 descriptor11;
  private static final e2.u_2.f_2 fieldAccessorTable11;
  private static final e2.u_2.f_2 fieldAccessorTable13;
  private static final e2.k_2.b_2 descriptor14;
  private static final e2.k_2.b_2 descriptor16;
  private static final e2.u_2.f_2 fieldAccessorTable16;
  private static final e2.k_2.b_2 descriptor19;
  private static final e2.u_2.f_2 fieldAccessorTable20;
  private static final e2.k_2.b_2 descriptor21;
  private static final e2.u_2.f_2 fieldAccessorTable21;
  private static final e2.u_2.f_2 fieldAccessorTable22;
  private static final e2.k_2.b_2 descriptor23;
  private static final e2.u_2.f_2 fieldAccessorTable23;
  private static final e2.k_2.b_2 descriptor25;
  private static final e2.u_2.f_2 fieldAccessorTable25;
  private static final e2.u_2.f_2 fieldAccessorTable26;
  private static final e2.u_2.f_2 fieldAccessorTable27;
  private static final e2.k_2.b_2 descriptor28;
  private static final e2.u_2.f_2 fieldAccessorTable28;
  private static final e2.k_2.b_2 descriptor29;
  private static final e2.u_2.f_2 fieldAccessorTable29;
  private static final e2.k_2.b_2 descriptor30;
  private static final e2.u_2.f_2 fieldAccessorTable30;
  private static final e2.k_2.b_2 descriptor31;
  private static final e2.u_2.f_2 fieldAccessorTable31;
  private static final e2.k_2.b_2 descriptor32;
  private static final e2.u_2.f_2 fieldAccessorTable32;
  private static final e2.k_2.b_2 descriptor33;
  private static final e2.u_2.f_2 fieldAccessorTable33;
  private static final e2.k_2.b_2 descriptor34;
  private static final e2.u_2.f_2 fieldAccessorTable34;
  private static final e2.k_2.b_2 descriptor36;
  private static final e2.u_2.f_2 fieldAccessorTable36;
  private static final e2.k_2.b_2 descriptor37;
  private static final e2.u_2.f_2 fieldAccessorTable37;
  private static final e2.k_2.b_2 descriptor38;
  private static final e2.u_2.f_2 fieldAccessorTable38;
  private static final e2.k_2.b_2 descriptor39;
  private static final e2.u_2.f_2 fieldAccessorTable39;
  private static final e2.k_2.b_2 descriptor40;
  private static final e2.u_2.f_2 fieldAccessorTable40;
  private static final e2.k_2.b_2 descriptor41;
  private static final e2.u_2.f_2 fieldAccessorTable41;
  private static final e2.k_2.b_2 descriptor42;
  private static final e2.u_2.f_2 fieldAccessorTable42;
  private static final e2.k_2.b_2 descriptor43;

  public enum ProtectionFeature
      implements e2.Q_2 {
    ENCRYPTION(0),
    AV_SCANNING(1),
    EVENT_MONITORING(2),
    SHIELD(3),
    GOVERNANCE(4),
    ;

    @Override
    public final int a() { return number; }


    public static ProtectionFeature valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number outside 0..4.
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

    private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};


    private static final ProtectionFeature[] VALUES = values();
    private final int number;
        ProtectionFeature(int value) {
      this.number = value;
    }
  }

  public enum UsageType
      implements e2.Q_2 {
    USAGE_NONE(0),
    USAGE_2P_OPEN(1),
    ;

    @Override
    public final int a() { return number; }


    public static UsageType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number other than 0 or 1.
     */
    public static UsageType forNumber(int value) {
      switch (value) {
        case 0: return USAGE_NONE;
        case 1: return USAGE_2P_OPEN;
        default: return null;
      }
    }

    private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};


    private static final UsageType[] VALUES = values();
    private final int number;
        UsageType(int value) {
      this.number = value;
    }
  }

  public static final class Settings2 extends
      e2.u_2
      implements e2.K_2 {
    private static final Settings2 DEFAULT_INSTANCE = new Settings2();
    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public Settings2 e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new Settings2(input, extensionRegistry);
      }
    };

    // Use Settings2.newBuilder() to construct.
    private Settings2(e2.u_2.b_2 builder) {
      super(builder);
    }
    private Settings2() {
      scanMode_ = 1;
      keyName_ = "";
      keyValue_ = "";
      keyNote_ = "";
    }

    @Override
    public final e2.c0_2
    n() {
      return i;
    }
    private Settings2(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      // A null extensionRegistry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      e2.c0_2.b_2 unknownFields =
          e2.c0_2.C();
      boolean done = false;
      try {
        while (!done) {
          try{
            // Lets the checked exception handlers below compile.
            if (false) {
              throw (e2.x_2) null;
            }
            int tag = input.H();
            // Each tag is the field number shifted left by three, ORed with the wire type. For
            // example, 8 = 1<<3|0 is field 1 as a varint, 16 is field 2 as a varint, and 26 =
            // 3<<3|2 is field 3 as length-delimited bytes.
            switch (tag) {
              // Tag 0 marks the end of input and stops the loop.
              case 0:
                done = true;
                break;
              case 8: {
                int rawValue = input.r();
                // A number outside ScanMode is not stored in scanMode_; it goes to unknownFields
                // under field 1 and the has-bit stays clear, so hasScanMode() is false for it.
                if (ScanMode.valueOf(rawValue) == null) {
                  unknownFields.P(1, rawValue);
                } else {
                  bitField0_ |= 0x00000001;
                  scanMode_ = rawValue;
                }
                break;
              }
              case 16: {
                bitField0_ |= 0x00000002;
                limitValue_ = input.x();
                break;
              }
              case 26: {
                e2.g_2 bs = input.p();
                bitField0_ |= 0x00000004;
                keyName_ = bs;
                break;
              }
              case 34: {
                e2.g_2 bs = input.p();
                bitField0_ |= 0x00000008;
                keyValue_ = bs;
                break;
              }
              case 42: {
                e2.g_2 bs = input.p();
                bitField0_ |= 0x00000010;
                keyNote_ = bs;
                break;
              }
              default: {
                // Any other tag is passed on with unknownFields; a false result also ends parsing.
                if (!e0(input, unknownFields,
                    extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (e2.x_2 e) {
            throw e.k(this);
          } catch (e2.b0_2 e) {
            throw e.a().k(this);
          } catch (java.io.IOException e) {
            throw new e2.x_2(
                e).k(this);
          }
        }
      } finally {
        // This runs in finally, so the fields already read are kept even when parsing throws.
        this.i = unknownFields.a();
        Y();
      }
    }

    public static final e2.k_2.b_2
        getDescriptor() {
      return ProtectionProto.getPermissionKind();
    }

    @Override
    protected e2.u_2.f_2
        V() {
      return ProtectionProto.getPermissionFields()
          .d(Settings2.class, Settings2.Builder.class);
    }

    /**
     * ScanMode has no member numbered 0, which is why scanMode_ starts at 1 (OFF) in both the
     * message and the builder.
     */
    public enum ScanMode
        implements e2.Q_2 {
      OFF(1),
      ON_FOR_EVERYONE(2),
      ON_FOR_EVERYONE_WITH_LIMIT(3),
      ON_FOR_ADMIN_ONLY(4),
      ;

      @Override
      public final int a() { return number; }


      public static ScanMode valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Returns null for any number outside 1..4; callers test for null rather than catching an
       * exception.
       */
      public static ScanMode forNumber(int value) {
        switch (value) {
          case 1: return OFF;
          case 2: return ON_FOR_EVERYONE;
          case 3: return ON_FOR_EVERYONE_WITH_LIMIT;
          case 4: return ON_FOR_ADMIN_ONLY;
          default: return null;
        }
      }

      private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};


      private static final ScanMode[] VALUES = values();
      private final int number;
          ScanMode(int value) {
        this.number = value;
      }
    }

    /**
     * Has-bits: 0x01 scanMode, 0x02 limitValue, 0x04 keyName, 0x08 keyValue, 0x10 keyNote. The
     * parser, t(), j(), equals, hashCode and the builder must all use this mapping.
     */
    private int bitField0_;
    private int scanMode_;
    /**
     * @return Whether the scanMode field is set.
     */
    public boolean hasScanMode() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The scanMode, or OFF for an unknown value.
     */
    public ScanMode getScanMode() {
      ScanMode result = ScanMode.valueOf(scanMode_);
      return result == null ? ScanMode.OFF : result;
    }

    private long limitValue_;
    /**
     * @return Whether the limitValue field is set.
     */
    public boolean hasLimitValue() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The limitValue.
     */
    public long getLimitValue() {
      return limitValue_;
    }

    /**
     * Holds either a String or raw bytes until a getter decodes it. volatile makes the getter's
     * replacement visible to other threads.
     */
    private volatile Object keyName_;
    /**
     * @return Whether the keyName field is set.
     */
    public boolean hasKeyName() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * @return The keyName.
     */
    public String getKeyName() {
      Object ref = keyName_;
      if (ref instanceof String) {
        return (String) ref;
      }
      e2.g_2 bs = (e2.g_2) ref;
      String s = bs.U();
      // Keeps the decoded string in place of the bytes when allowed.
      if (bs.G()) {
        keyName_ = s;
      }
      return s;
    }

    private volatile Object keyValue_;
    /**
     * @return Whether the keyValue field is set.
     */
    public boolean hasKeyValue() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * @return The keyValue.
     */
    public String getKeyValue() {
      Object ref = keyValue_;
      if (ref instanceof String) {
        return (String) ref;
      }
      e2.g_2 bs = (e2.g_2) ref;
      String s = bs.U();
      // Decoded text replaces the bytes under the same condition as in getKeyName.
      if (bs.G()) {
        keyValue_ = s;
      }
      return s;
    }

    private volatile Object keyNote_;
    /**
     * @return Whether the keyNote field is set.
     */
    public boolean hasKeyNote() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * @return The keyNote.
     */
    public String getKeyNote() {
      Object ref = keyNote_;
      if (ref instanceof String) {
        return (String) ref;
      }
      e2.g_2 bs = (e2.g_2) ref;
      String s = bs.U();
      // Decoded text replaces the bytes under the same condition as in getKeyName.
      if (bs.G()) {
        keyNote_ = s;
      }
      return s;
    }

    /**
     * -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean w() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No check in this method can fail, so the memo becomes 1 on the first call.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void t(e2.i_2 output)
                        throws IOException {
      // Only fields whose has-bit is set are written, in ascending field number, and unknown
      // fields follow. A field left at its default value but never set is not written.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.m0(1, scanMode_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.y0(2, limitValue_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        e2.u_2.i0(output, 3, keyName_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        e2.u_2.i0(output, 4, keyValue_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        e2.u_2.i0(output, 5, keyNote_);
      }
      i.t(output);
    }

    @Override
    public int j() {
      // -1 means the size has not been computed. Each branch here must mirror the corresponding
      // write in t(), or the size will disagree with the output.
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += e2.i_2
          .l(1, scanMode_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += e2.i_2
          .x(2, limitValue_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += e2.u_2.M(3, keyName_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += e2.u_2.M(4, keyValue_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += e2.u_2.M(5, keyNote_);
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
      // Objects of any other type are handed to the superclass comparison.
      if (!(obj instanceof Settings2)) {
        return super.equals(obj);
      }
      Settings2 other = (Settings2) obj;

      // Presence is compared before value, so an unset field differs from one explicitly set to
      // its default.
      if (hasScanMode() != other.hasScanMode()) return false;
      if (hasScanMode()) {
        // Compares raw numbers, not enum members.
        if (scanMode_ != other.scanMode_) return false;
      }
      if (hasLimitValue() != other.hasLimitValue()) return false;
      if (hasLimitValue()) {
        if (getLimitValue()
            != other.getLimitValue()) return false;
      }
      if (hasKeyName() != other.hasKeyName()) return false;
      if (hasKeyName()) {
        if (!getKeyName()
            .equals(other.getKeyName())) return false;
      }
      if (hasKeyValue() != other.hasKeyValue()) return false;
      if (hasKeyValue()) {
        if (!getKeyValue()
            .equals(other.getKeyValue())) return false;
      }
      if (hasKeyNote() != other.hasKeyNote()) return false;
      if (hasKeyNote()) {
        if (!getKeyNote()
            .equals(other.getKeyNote())) return false;
      }
      if (!i.equals(other.i)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A stored hash of 0 counts as not computed, so a hash that really is 0 is recomputed on
      // every call.
      if (g != 0) {
        return g;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasScanMode()) {
        // The field number is mixed in before the value, so equal values in different fields give
        // different hashes.
        hash = (37 * hash) + 1;
        hash = (53 * hash) + scanMode_;
      }
      if (hasLimitValue()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + e2.w_2.h(
            getLimitValue());
      }
      if (hasKeyName()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getKeyName().hashCode();
      }
      if (hasKeyValue()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getKeyValue().hashCode();
      }
      if (hasKeyNote()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getKeyNote().hashCode();
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }

    public static Builder newBuilder(Settings2 prototype) {
      return DEFAULT_INSTANCE.c().mergeFrom(prototype);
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

    @Override
    public Builder c() {
      // The default instance gets an empty builder; any other message is copied in through
      // mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Settings2 k() {
      return DEFAULT_INSTANCE;
    }

    public static Settings2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    public static final class Builder extends
        e2.u_2.b_2
        implements e2.K_2 {
      private int bitField0_;

      @Override
      protected e2.u_2.f_2
          Z() {
        return ProtectionProto.getPermissionFields()
                  .d(Settings2.class, Settings2.Builder.class);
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
        return ProtectionProto.getPermissionKind();
      }

      @Override
      public Settings2 k() {
        return Settings2.getDefaultInstance();
      }

      @Override
      public Settings2 a() {
        Settings2 result = d();
        // Settings2.w() has no path that returns false, so this check never throws for this type.
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      @Override
      public Settings2 d() {
        Settings2 result = new Settings2(this);
        // Has-bits are rebuilt from the builder's own bits. limitValue_ is copied only when set,
        // so an unset limit stays 0 in the result.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.scanMode_ = scanMode_;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.limitValue_ = limitValue_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          to_bitField0_ |= 0x00000004;
        }
        result.keyName_ = keyName_;
        if (((from_bitField0_ & 0x00000008) != 0)) {
          to_bitField0_ |= 0x00000008;
        }
        result.keyValue_ = keyValue_;
        if (((from_bitField0_ & 0x00000010) != 0)) {
          to_bitField0_ |= 0x00000010;
        }
        result.keyNote_ = keyNote_;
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
        if (other instanceof Settings2) {
          return mergeFrom((Settings2)other);
        } else {
          super.B(other);
          return this;
        }
      }

      public Builder mergeFrom(Settings2 other) {
        // Merging the default instance changes nothing, so it returns early.
        if (other == Settings2.getDefaultInstance()) return this;
        // Only fields set in other overwrite this builder; unset fields keep their current values.
        if (other.hasScanMode()) {
          setScanMode(other.getScanMode());
        }
        if (other.hasLimitValue()) {
          setLimitValue(other.getLimitValue());
        }
        if (other.hasKeyName()) {
          bitField0_ |= 0x00000004;
          // Copies the stored reference, String or bytes, without decoding it.
          keyName_ = other.keyName_;
          f0();
        }
        if (other.hasKeyValue()) {
          bitField0_ |= 0x00000008;
          keyValue_ = other.keyValue_;
          f0();
        }
        if (other.hasKeyNote()) {
          bitField0_ |= 0x00000010;
          keyNote_ = other.keyNote_;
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
          e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      @Override
      public Builder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        try {
          Settings2 parsedMessage = null;
          // On a parse failure, the partial message taken from the exception is still merged by
          // the finally block before the error propagates.
          try {
            parsedMessage = (Settings2) PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            parsedMessage = (Settings2) e.a();
            throw e.n();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable e) {
          // Every throwable, checked ones included, is rethrown unchanged through sneakyThrow, so
          // H needs no throws clause.
          throw sneakyThrow(e);
        }
      }
      /**
       * Starts at 1 (OFF) to match the message default.
       */
      private int scanMode_ = 1;
      /**
       * @param value The scanMode to set.
       * @return This builder for chaining.
       */
      public Builder setScanMode(ScanMode value) {
        // A null enum is rejected; no has-bit or value changes before the throw.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        scanMode_ = value.a();
        f0();
        return this;
      }

      private long limitValue_ ;
      /**
       * @param value The limitValue to set.
       * @return This builder for chaining.
       */
      public Builder setLimitValue(long value) {

        limitValue_ = value;
        bitField0_ |= 0x00000002;
        f0();
        return this;
      }

      /**
       * Empty strings match the message defaults for unset text fields.
       */
      private Object keyName_ = "";
      private Object keyValue_ = "";
      private Object keyNote_ = "";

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

      // Rethrows any throwable without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }
}
