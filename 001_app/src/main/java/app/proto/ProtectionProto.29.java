package app.proto;

import java.io.IOException;
import java.util.Objects;

public abstract class ProtectionProto {

  /**
   * Static initialisation runs top to bottom, so this first entry is read from getDescriptor()
   * while the class loads, before any message in this file is used.
   */
  private static final e2.k_2.b_2 descriptor1 = (e2.k_2.b_2) getDescriptor().o().get(0);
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
  private static final e2.k_2.b_2 descriptor9;
  private static final e2.u_2.f_2 accessorTable8;
  private static final e2.k_2.b_2 descriptor10;
  private static final e2.u_2.f_2 accessorTable9;
  private static final e2.k_2.b_2 descriptor11;
  private static final e2.u_2.f_2 accessorTable10;
  private static final e2.k_2.b_2 descriptor12;
  private static final e2.u_2.f_2 accessorTable11;
  private static final e2.k_2.b_2 descriptor13;
  private static final e2.k_2.b_2 descriptor14;
  private static final e2.u_2.f_2 accessorTable12;
  private static final e2.k_2.b_2 descriptor15;
  private static final e2.u_2.f_2 accessorTable13;
  private static final e2.k_2.b_2 descriptor16;
  private static final e2.u_2.f_2 accessorTable14;
  private static final e2.k_2.b_2 descriptor17;
  private static final e2.u_2.f_2 accessorTable15;
  private static final e2.k_2.b_2 descriptor18;
  private static final e2.u_2.f_2 accessorTable16;
  private static final e2.k_2.b_2 descriptor19;
  private static final e2.u_2.f_2 accessorTable17;
  private static final e2.u_2.f_2 accessorTable18;
  private static final e2.u_2.f_2 accessorTable19;
  private static final e2.k_2.b_2 descriptor20;
  private static final e2.u_2.f_2 accessorTable20;
  private static final e2.k_2.b_2 descriptor21;
  private static final e2.u_2.f_2 accessorTable21;
  private static final e2.k_2.b_2 descriptor22;
  private static final e2.u_2.f_2 accessorTable22;
  private static final e2.k_2.b_2 descriptor23;
  private static final e2.u_2.f_2 accessorTable23;
  private static final e2.k_2.b_2 descriptor24;
  private static final e2.u_2.f_2 accessorTable24;
  private static final e2.k_2.b_2 descriptor25;
  private static final e2.u_2.f_2 accessorTable25;
  private static final e2.k_2.b_2 descriptor26;
  private static final e2.u_2.f_2 accessorTable26;
  private static final e2.k_2.b_2 descriptor27;
  private static final e2.u_2.f_2 accessorTable27;
  private static final e2.k_2.b_2 descriptor28;
  private static final e2.u_2.f_2 accessorTable28;
  private static final e2.k_2.b_2 descriptor29;
  private static final e2.u_2.f_2 accessorTable29;
  private static final e2.k_2.b_2 descriptor30;
  private static final e2.u_2.f_2 accessorTable30;
  private static final e2.k_2.b_2 descriptor31;
  private static final e2.u_2.f_2 accessorTable31;
  private static final e2.k_2.b_2 descriptor32;
  private static final e2.u_2.f_2 accessorTable32;
  private static final e2.k_2.b_2 descriptor33;

  /**
   * Message with five optional fields. Each field has a presence bit in bitField0_: name 0x01,
   * label 0x02, status 0x04, enabled 0x08, source 0x10. The bit order is not the field-number
   * order, because label is field 4 but holds bit 0x02.
   */
  public static final class PolicySettings extends
      e2.u_2 implements
      e2.K_2 {
    // Use PolicySettings.newBuilder() to construct.
    private PolicySettings(e2.u_2.b_2 builder) {
      super(builder);
    }
    /**
     * These defaults are what the getters return when a field is unset: "" for the strings, 0 for
     * the enum numbers, and false for enabled.
     */
    private PolicySettings() {
      name_ = "";
      label_ = "";
      status_ = 0;
      source_ = 0;
    }

    @Override
    public final e2.c0_2 n() {
      return this.i;
    }
    /**
     * Each wire tag is (field number << 3) | wire type. For example, 10 = 1<<3|2 (name,
     * length-delimited), 16 = 2<<3|0 (status, varint), 24 = field 3 varint, 34 = field 4
     * length-delimited, and 40 = field 5 varint.
     */
    private PolicySettings(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      Objects.requireNonNull(extensionRegistry);
      e2.c0_2.b_2 unknownFields =
          e2.c0_2.C();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.H();
          switch (tag) {
            // A tag of 0 ends the loop.
            case 0:
              done = true;
              break;
            case 10: {
              // The raw bytes are stored as they are. getName() turns them into a String only when
              // first asked.
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000001;
              name_ = bs;
              break;
            }
            case 16: {
              int rawValue = input.r();
              // A status number with no GroupResultCode entry goes to the unknown-field set under
              // field 2. Its presence bit stays clear, so hasStatus() is false and status_ keeps
              // its old value.
              if (GroupResultCode.fromNumber(rawValue) == null) {
                unknownFields.P(2, rawValue);
              } else {
                bitField0_ |= 0x00000004;
                status_ = rawValue;
              }
              break;
            }
            case 24: {
              bitField0_ |= 0x00000008;
              enabled_ = input.o();
              break;
            }
            case 34: {
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000002;
              label_ = bs;
              break;
            }
            case 40: {
              int rawValue = input.r();
              // Source numbers are handled the same way as status: an unmatched value goes to the
              // unknown-field set under field 5, and hasSource() stays false.
              if (UserSourceType.forNumber(rawValue) == null) {
                unknownFields.P(5, rawValue);
              } else {
                bitField0_ |= 0x00000010;
                source_ = rawValue;
              }
              break;
            }
            default: {
              if (!e0(input, unknownFields, extensionRegistry, tag)) {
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
        throw new e2.x_2(e)
            .k(this);
      } finally {
        this.i = unknownFields.a();
        Y();
      }
    }

    public static final e2.k_2.b_2
        getMessageDescriptor() {
      return ProtectionProto.getExternalSourceKind();
    }

    @Override
    protected e2.u_2.f_2
        V() {
      return ProtectionProto.accessorFive()
          .d(
              PolicySettings.class, Builder.class);
    }

    private int bitField0_;
    private volatile Object name_;
    /**
     * <code>optional string name = 1;</code>
     * @return Whether the name field is set.
     */
    public boolean hasName() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string name = 1;</code>
     * @return The name.
     */
    public String getName() {
      // name_ holds either a String or bytes. When the check on bs passes, the decoded String
      // replaces the bytes so later calls return it directly. Otherwise every call decodes again.
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          name_ = s;
        }
        return s;
      }
    }

    private volatile Object label_;
    /**
     * <code>optional string label = 4;</code>
     * @return Whether the label field is set.
     */
    public boolean hasLabel() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string label = 4;</code>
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
        if (bs.G()) {
          label_ = s;
        }
        return s;
      }
    }

    private int status_;
    /**
     * <code>optional GroupResultCode status = 2;</code>
     * @return Whether the status field is set.
     */
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional GroupResultCode status = 2;</code>
     * @return The status.
     */
    public GroupResultCode getStatus() {
      // An unmatched status number falls back to ERROR_OK. Parsing never stores such a number,
      // because those go to the unknown fields.
      GroupResultCode result = GroupResultCode.fromNumber(status_);
      return result == null ? GroupResultCode.ERROR_OK : result;
    }

    private boolean enabled_;
    /**
     * <code>optional bool enabled = 3;</code>
     * @return Whether the enabled field is set.
     */
    public boolean hasEnabled() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional bool enabled = 3;</code>
     * @return The enabled.
     */
    public boolean isEnabled() {
      return enabled_;
    }

    private int source_;
    /**
     * <code>optional UserSourceType source = 5;</code>
     * @return Whether the source field is set.
     */
    public boolean hasSource() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional UserSourceType source = 5;</code>
     * @return The source.
     */
    public UserSourceType getSourceType() {
      // An unmatched source number falls back to NO_SOURCE.
      UserSourceType result = UserSourceType.forNumber(source_);
      return result == null ? UserSourceType.NO_SOURCE : result;
    }

    /**
     * The value -1 means not yet computed, 1 means true and 0 means false. No field here is
     * required, so the check always ends up true.
     */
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
      if (((bitField0_ & 0x00000001) != 0)) {
        i0(output, 1, name_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.m0(2, status_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.e0(3, enabled_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        i0(output, 4, label_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.m0(5, source_);
      }
      i.t(output);
    }

    @Override
    public int j() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += M(1, name_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += e2.i_2
          .l(2, status_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += e2.i_2
          .e(3, enabled_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += M(4, label_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += e2.i_2
          .l(5, source_);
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
      if (!(obj instanceof PolicySettings)) {
        return super.equals(obj);
      }
      PolicySettings other = (PolicySettings) obj;

      if (hasName() != other.hasName()) return false;
      if (hasName()) {
        if (!getName()
            .equals(other.getName())) return false;
      }
      if (hasLabel() != other.hasLabel()) return false;
      if (hasLabel()) {
        if (!getLabel()
            .equals(other.getLabel())) return false;
      }
      if (hasStatus() != other.hasStatus()) return false;
      if (hasStatus()) {
        if (status_ != other.status_) return false;
      }
      if (hasEnabled() != other.hasEnabled()) return false;
      if (hasEnabled()) {
        if (isEnabled()
            != other.isEnabled()) return false;
      }
      if (hasSource() != other.hasSource()) return false;
      if (hasSource()) {
        if (source_ != other.source_) return false;
      }
      if (!n().equals(other.n())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A stored 0 counts as not computed, so a hash that works out to exactly 0 is recomputed on
      // every call. The field number is mixed in before each value, so the same value in a
      // different field hashes differently.
      if (g != 0) return g;
      int hash = 41;
      hash = (19 * hash) + getMessageDescriptor().hashCode();
      if (hasName()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getName().hashCode();
      }
      if (hasLabel()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getLabel().hashCode();
      }
      if (hasStatus()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + status_;
      }
      if (hasEnabled()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + e2.w_2
            .c(isEnabled());
      }
      if (hasSource()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + source_;
      }
      hash = (29 * hash) + n().hashCode();
      g = hash;
      return hash;
    }

    public static PolicySettings getDefaultInstance() {
      return defaultInstance;
    }

    private static final PolicySettings defaultInstance =
        new PolicySettings();

    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public PolicySettings e(e2.h_2 input, e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new PolicySettings(input, extensionRegistry);
      }
    };

    @Override
    public PolicySettings k() {
      return defaultInstance;
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    public static Builder newBuilder() {
      return defaultInstance.c();
    }
    @Override
    public Builder p() {
      return newBuilder();
    }
    /**
     * The default instance gets an empty builder and skips the merge. Any other message is copied
     * field by field through mergeFrom.
     */
    @Override
    public Builder c() {
      return this == defaultInstance
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder
        b0(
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
        return ProtectionProto.accessorFive()
            .d(PolicySettings.class, Builder.class);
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
        if (e2.u_2.j
                ) {
        }
      }

      @Override
      public e2.k_2.b_2
          g() {
        return ProtectionProto.getExternalSourceKind();
      }

      @Override
      public PolicySettings k() {
        return PolicySettings.getDefaultInstance();
      }

      /**
       * d() plus the initialisation check. Because w() on PolicySettings always returns true, this
       * never throws for this message.
       */
      @Override
      public PolicySettings a() {
        PolicySettings result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      /**
       * Builds without any check. name_, label_, status_ and source_ are copied whether or not
       * their bits are set, so an unset field carries the builder's default. enabled_ is copied
       * only when bit 0x08 is set. The result's bits equal the builder's bits.
       */
      @Override
      public PolicySettings d() {
        PolicySettings result = new PolicySettings(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          to_bitField0_ |= 0x00000002;
        }
        result.label_ = label_;
        if (((from_bitField0_ & 0x00000004) != 0)) {
          to_bitField0_ |= 0x00000004;
        }
        result.status_ = status_;
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.enabled_ = enabled_;
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          to_bitField0_ |= 0x00000010;
        }
        result.source_ = source_;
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
        if (other instanceof PolicySettings) {
          return mergeFrom((PolicySettings)other);
        } else {
          super.B(other);
          return this;
        }
      }

      /**
       * Merging the default instance changes nothing. Otherwise every field that is set in other
       * overwrites this builder's value, and unset fields are left alone. Strings are copied in
       * whatever form other holds them, String or bytes, without decoding.
       */
      public Builder mergeFrom(PolicySettings other) {
        if (other == PolicySettings.getDefaultInstance()) return this;
        if (other.hasName()) {
          bitField0_ |= 0x00000001;
          name_ = other.name_;
          f0();
        }
        if (other.hasLabel()) {
          bitField0_ |= 0x00000002;
          label_ = other.label_;
          f0();
        }
        if (other.hasStatus()) {
          // other.getStatus() cannot hit the ERROR_OK fallback here. A status bit is set only for
          // a known number, so the value survives the round trip.
          setStatus(other.getStatus());
        }
        if (other.hasEnabled()) {
          setEnabled(other.isEnabled());
        }
        if (other.hasSource()) {
          setSource(other.getSourceType());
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

      /**
       * If parsing fails, the message taken from the exception is still merged in the finally
       * block before the error is thrown. A failed parse can therefore leave this builder partly
       * updated.
       */
      @Override
      public Builder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        try {
          PolicySettings parsedMessage = null;
          try {
            parsedMessage = (PolicySettings) PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            parsedMessage = (PolicySettings) e.a();
            throw e.n();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      // Rethrows a checked exception from a method that cannot declare it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }

      private int bitField0_;

      private Object name_ = "";

      private Object label_ = "";

      private int status_ = 0 ;
      /**
       * <code>optional GroupResultCode status = 2;</code>
       * @param value The status to set.
       * @return This builder for chaining.
       */
      public Builder setStatus(GroupResultCode value) {
        // A null value is rejected before the bit is set, so a failed call leaves the builder
        // unchanged. The enum's wire number is stored, not the enum itself.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        status_ = value.a();
        f0();
        return this;
      }

      private boolean enabled_ ;
      /**
       * <code>optional bool enabled = 3;</code>
       * @param value The enabled to set.
       * @return This builder for chaining.
       */
      public Builder setEnabled(boolean value) {

        bitField0_ |= 0x00000008;
        enabled_ = value;
        f0();
        return this;
      }

      private int source_ = 0 ;
      /**
       * <code>optional UserSourceType source = 5;</code>
       * @param value The source to set.
       * @return This builder for chaining.
       */
      public Builder setSource(UserSourceType value) {
        // Same rule as setStatus: null is rejected first, and the stored value is the wire number.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        source_ = value.a();
        f0();
        return this;
      }

      @Override
      public final Builder Q(
          final e2.c0_2 unknownFields) {
        return (Builder) super.d0(unknownFields);
      }

      @Override
      public e2.H_2.a_2 u(
          e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public final Builder h0(
          final e2.c0_2 unknownFields) {
        return (Builder) super.h0(unknownFields);
      }
    }

  }

  /**
   * Wire numbers 0 to 7 map to the entries below. Any other number has no entry.
   */
  public enum LicenseTier
      implements e2.Q_2 {
    /**
     * <code>FREE_TIER = 0;</code>
     */
    FREE_TIER(0),
    /**
     * <code>TEAM_TIER = 1;</code>
     */
    TEAM_TIER(1),
    /**
     * <code>STARTER = 2;</code>
     */
    STARTER(2),
    /**
     * <code>QUIP_FOR_SALESFORCE = 3;</code>
     */
    QUIP_FOR_SALESFORCE(3),
    /**
     * <code>ENTERPRISE = 4;</code>
     */
    ENTERPRISE(4),
    /**
     * <code>QUIP_FOR_SALES = 5;</code>
     */
    QUIP_FOR_SALES(5),
    /**
     * <code>QUIP_FOR_SERVICE = 6;</code>
     */
    QUIP_FOR_SERVICE(6),
    /**
     * <code>QUIP_FOR_MARKETING = 7;</code>
     */
    QUIP_FOR_MARKETING(7),
    ;

    @Override
    public final int a() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static LicenseTier valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static LicenseTier forNumber(int value) {
      switch (value) {
        case 0: return FREE_TIER;
        case 1: return TEAM_TIER;
        case 2: return STARTER;
        case 3: return QUIP_FOR_SALESFORCE;
        case 4: return ENTERPRISE;
        case 5: return QUIP_FOR_SALES;
        case 6: return QUIP_FOR_SERVICE;
        case 7: return QUIP_FOR_MARKETING;
        default: return null;
      }
    }

    private static final e2.w_2.b_2 valueMap =
            new e2.w_2.b_2() {};

    private static final LicenseTier[] VALUES = values();

    private final int value;

    private LicenseTier(int value) {
      this.value = value;
    }
  }

  /**
   * Wire numbers 0 to 4 map to the entries below.
   */
  public enum ProtectionFeature
      implements e2.Q_2 {
    /**
     * <code>ENCRYPTION = 0;</code>
     */
    ENCRYPTION(0),
    /**
     * <code>AV_SCANNING = 1;</code>
     */
    AV_SCANNING(1),
    /**
     * <code>EVENT_MONITORING = 2;</code>
     */
    EVENT_MONITORING(2),
    /**
     * <code>SHIELD = 3;</code>
     */
    SHIELD(3),
    /**
     * <code>GOVERNANCE = 4;</code>
     */
    GOVERNANCE(4),
    ;

    @Override
    public final int a() {
      return number;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ProtectionFeature valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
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

    private static final e2.w_2.b_2 emptyRegistry =
            new e2.w_2.b_2() {};

    private static final ProtectionFeature[] VALUES = values();

    private final int number;

    private ProtectionFeature(int value) {
      number = value;
    }
  }

  /**
   * Only wire numbers 0 and 1 are defined.
   */
  public enum UsageType
      implements e2.Q_2 {
    /**
     * <code>USAGE_NONE = 0;</code>
     */
    USAGE_NONE(0),
    /**
     * <code>USAGE_2P_OPEN = 1;</code>
     */
    USAGE_2P_OPEN(1),
    ;

    @Override
    public final int a() {
      return number;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static UsageType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static UsageType forNumber(int value) {
      switch (value) {
        case 0: return USAGE_NONE;
        case 1: return USAGE_2P_OPEN;
        default: return null;
      }
    }

    private static final e2.w_2.b_2 emptyRegistry =
            new e2.w_2.b_2() {};

    private static final UsageType[] VALUES = values();

    private final int number;

    private UsageType(int value) {
      number = value;
    }
  }

}
