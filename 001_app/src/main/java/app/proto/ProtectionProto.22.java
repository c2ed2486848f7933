/*
 * Describes entitlements: which protection feature applies (an enum stored as its wire number)
 * plus optional upper and lower bounds, and a Builder that assembles them. Bytes reach an
 * Entitlement through PARSER, whose constructor reads tagged fields and records each one it
 * accepts as a bit in bitField0. The Builder keeps the same bit layout, so d, mergeFrom, t and j
 * act only on fields whose bit is set, and presence survives building, merging and writing.
 * Descriptor and accessor tables sit in private static fields of the outer class, and the nested
 * classes reach them through the private static getters.
 */
package app.proto;

import java.io.IOException;

public abstract class ProtectionProto {
  /**
   * Config's descriptor is the first entry in the list that o() returns, so it depends on that
   * list's order.
   */
  private static final e2.k_2.b_2 configDescriptor = (e2.k_2.b_2) getDescriptor().o().get(0);
  private static final e2.u_2.f_2 configFieldAccessorTable;
  private static final e2.k_2.b_2 entitlementDescriptor;
  private static final e2.u_2.f_2 entitlementFieldAccessorTable;
  private static final e2.k_2.b_2 descriptor3;
  private static final e2.k_2.b_2 descriptor4;
  private static final e2.u_2.f_2 fieldAccessorTable3;
  private static final e2.k_2.b_2 descriptor5;
  private static final e2.u_2.f_2 fieldAccessorTable4;
  private static final e2.k_2.b_2 descriptor6;
  private static final e2.u_2.f_2 fieldAccessorTable5;
  private static final e2.k_2.b_2 descriptor7;
  private static final e2.u_2.f_2 fieldAccessorTable6;
  private static final e2.k_2.b_2 descriptor8;
  private static final e2.u_2.f_2 fieldAccessorTable7;
  private static final e2.u_2.f_2 fieldAccessorTable8;
  private static final e2.k_2.b_2 descriptor9;
  private static final e2.u_2.f_2 fieldAccessorTable9;
  private static final e2.k_2.b_2 descriptor10;
  private static final e2.u_2.f_2 fieldAccessorTable10;
  private static final e2.u_2.f_2 fieldAccessorTable11;
  private static final e2.k_2.b_2 descriptor11;
  private static final e2.u_2.f_2 fieldAccessorTable12;
  private static final e2.u_2.f_2 fieldAccessorTable13;
  private static final e2.k_2.b_2 descriptor12;
  private static final e2.u_2.f_2 fieldAccessorTable14;
  private static final e2.u_2.f_2 fieldAccessorTable15;
  private static final e2.k_2.b_2 descriptor13;
  private static final e2.u_2.f_2 fieldAccessorTable16;
  private static final e2.k_2.b_2 descriptor14;
  private static final e2.u_2.f_2 fieldAccessorTable17;
  private static final e2.u_2.f_2 fieldAccessorTable18;
  private static final e2.u_2.f_2 fieldAccessorTable19;
  private static final e2.k_2.b_2 descriptor15;
  private static final e2.u_2.f_2 fieldAccessorTable20;
  private static final e2.k_2.b_2 descriptor16;
  private static final e2.u_2.f_2 fieldAccessorTable21;
  private static final e2.u_2.f_2 fieldAccessorTable22;
  private static final e2.k_2.b_2 descriptor17;
  private static final e2.u_2.f_2 fieldAccessorTable23;
  private static final e2.k_2.b_2 descriptor18;
  private static final e2.k_2.b_2 descriptor19;
  private static final e2.u_2.f_2 fieldAccessorTable24;
  private static final e2.k_2.b_2 descriptor20;
  private static final e2.k_2.b_2 descriptor21;
  private static final e2.u_2.f_2 fieldAccessorTable25;
  private static final e2.k_2.b_2 descriptor22;
  private static final e2.u_2.f_2 fieldAccessorTable26;
  private static final e2.k_2.b_2 descriptor23;
  private static final e2.u_2.f_2 fieldAccessorTable27;
  private static final e2.k_2.b_2 descriptor24;

  /**
   * Entitlement.getDescriptor and Builder.g both come through here, so both return the same
   * descriptor.
   */
  private static e2.k_2.b_2 getEntitlementDescriptor() {
    return entitlementDescriptor;
  }

  /**
   * Entitlement.V and Builder.Z both call d on this table with the Entitlement and Builder
   * classes.
   */
  private static e2.u_2.f_2 getEntitlementFieldAccessorTable() {
    return entitlementFieldAccessorTable;
  }

  /**
   * Each constant carries its wire number, 0 to 4 here; a() gives that number and forNumber maps
   * it back.
   */
  public enum ProtectionFeature
      implements e2.Q_2 {
    ENCRYPTION(0),
    AV_SCANNING(1),
    EVENT_MONITORING(2),
    SHIELD(3),
    GOVERNANCE(4),
    ;

    private static final e2.w_2.b_2 internalValueMap =
        new e2.w_2.b_2() {};

    private static final ProtectionFeature[] VALUES = values();

    private final int value;

    private ProtectionFeature(int value) {
      this.value = value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ProtectionFeature forNumber(int value) {
      // For example, forNumber(3) gives SHIELD, while 5 or -1 gives null; getType and the parsing
      // constructor check for that null.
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
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ProtectionFeature valueOf(int value) {
      // Only delegates to forNumber, so unknown numbers give null here too.
      return forNumber(value);
    }

    @Override
    public final int a() {
      // Builder.setType stores this number, not the constant, in its type field.
      return value;
    }
  }

  /**
   * Same pattern as ProtectionFeature, with two numbers, 0 and 1.
   */
  public enum UsageType
      implements e2.Q_2 {
    USAGE_NONE(0),
    USAGE_2P_OPEN(1),
    ;

    private static final e2.w_2.b_2 internalValueMap =
        new e2.w_2.b_2() {};

    private static final UsageType[] VALUES = values();

    private final int value;

    private UsageType(int value) {
      this.value = value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static UsageType forNumber(int value) {
      // For example, 1 gives USAGE_2P_OPEN and 2 gives null.
      switch (value) {
        case 0: return USAGE_NONE;
        case 1: return USAGE_2P_OPEN;
        default: return null;
      }
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static UsageType valueOf(int value) {
      return forNumber(value);
    }

    @Override
    public final int a() {
      return value;
    }
  }

  /**
   * PARSER builds each Config by passing the input and registry to a Config constructor;
   * DEFAULT_INSTANCE is one shared instance made at class load.
   */
  public static final class Config extends e2.u_2 implements e2.K_2 {
    private static final Config DEFAULT_INSTANCE = new Config();
    public static final e2.O_2 PARSER =
        new e2.c_2() {
      @Override
      public Config e(e2.h_2 input, e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new Config(input, extensionRegistry);
      }
    };
    private int count;
    private volatile Object name;
    private volatile Object reference;
    private volatile Object description;
    private volatile Object description2;
    private volatile Object category;
    private volatile Object customerId;
    private int graceDays;
    private int bitField0;
    private boolean enabled;
    private boolean enabled2;
    private long updatedAt;
    private int level;
    private boolean active;

    /**
     * Holds one feature number and two long bounds; bitField0 records which of them were actually
     * set or read.
     */
    public static final class Entitlement extends
        e2.u_2 implements
        e2.K_2 {
      private static final Entitlement DEFAULT_INSTANCE = new Entitlement();
      public static final e2.O_2 PARSER =
          new e2.c_2() {
        @Override
        public Entitlement e(e2.h_2 input, e2.q_2 extensionRegistry)
            throws e2.x_2 {
          return new Entitlement(input, extensionRegistry);
        }
      };
      /**
       * -1 means not yet checked; w stores 1 on its first call.
       */
      private byte memoizedIsInitialized = -1;
      private int type;
      /**
       * Bit 0x1 means type is present, 0x2 means upperBound and 0x4 means lowerBound.
       */
      private int bitField0;
      private long lowerBound;
      private long upperBound;

      /**
       * These setters let Builder.d write private fields of a new message. They leave bitField0
       * alone, so d must also call assignBitField0.
       */
      static void assignType(Entitlement message, int value) {
        message.type = value;
      }

      static void assignBitField0(Entitlement message, int value) {
        message.bitField0 = value;
      }

      static void assignLowerBound(Entitlement message, long value) {
        message.lowerBound = value;
      }

      static void assignUpperBound(Entitlement message, long value) {
        message.upperBound = value;
      }

      static boolean alwaysUseFieldBuilders() {
        return e2.u_2.j;
      }

      /**
       * The shared empty message; c and mergeFrom compare against it by identity to skip copying.
       */
      public static Entitlement getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static final e2.k_2.b_2 getDescriptor() {
        return ProtectionProto.getEntitlementDescriptor();
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
      }

      @Override
      protected Builder b0(
          e2.u_2.c_2 parent) {
        return new Builder(parent);
      }

      @Override
      public Builder c() {
        // Copying the default instance would add nothing, so it gets a fresh Builder; any other
        // message is copied through mergeFrom.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      protected e2.u_2.f_2 V() {
        return ProtectionProto.getEntitlementFieldAccessorTable()
            .d(Entitlement.class, Builder.class);
      }

      @Override
      public boolean equals(final Object obj) {
        // Presence is compared before values. An Entitlement with type explicitly set to 0 is not
        // equal to one with type unset, even though getType returns ENCRYPTION for both.
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof Entitlement)) {
          return super.equals(obj);
        }
        Entitlement other = (Entitlement) obj;

        if (hasType() != other.hasType()) return false;
        if (hasType()) {
          if (type != other.type) return false;
        }
        if (hasUpperBound() != other.hasUpperBound()) return false;
        if (hasUpperBound()) {
          if (getUpperBound()
              != other.getUpperBound()) return false;
        }
        if (hasLowerBound() != other.hasLowerBound()) return false;
        if (hasLowerBound()) {
          if (getLowerBound()
              != other.getLowerBound()) return false;
        }
        // Also compares i, which the parsing constructor fills from the unknown fields it
        // collected.
        if (!i.equals(other.i)) return false;
        return true;
      }

      @Override
      public int hashCode() {
        // g caches the hash, and 0 means not yet computed; a hash that works out to 0 is
        // recomputed on every call.
        if (g != 0) return g;
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasType()) {
          // Mixing in the field number before the value keeps the same number in different fields
          // from hashing alike; type 2 gives hash = 53 * (37 * hash + 1) + 2.
          hash = (37 * hash) + 1;
          hash = (53 * hash) + type;
        }
        if (hasUpperBound()) {
          hash = (37 * hash) + 2;
          hash = (53 * hash) + e2.w_2.h(getUpperBound());
        }
        if (hasLowerBound()) {
          hash = (37 * hash) + 3;
          hash = (53 * hash) + e2.w_2.h(getLowerBound());
        }
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
      }

      @Override
      public int j() {
        // h caches the size, and -1 means not yet computed.
        int size = h;
        if (size != -1) return size;

        size = 0;
        // Counts exactly the fields that t writes, in the same order, so the size matches the
        // bytes output.
        if (((bitField0 & 0x00000001) != 0)) {
          size += e2.i_2
            .l(1, type);
        }
        if (((bitField0 & 0x00000002) != 0)) {
          size += e2.i_2
            .x(2, upperBound);
        }
        if (((bitField0 & 0x00000004) != 0)) {
          size += e2.i_2
            .x(3, lowerBound);
        }
        size += i.j();
        h = size;
        return size;
      }

      @Override
      public final e2.c0_2 n() {
        return i;
      }

      public ProtectionFeature getType() {
        ProtectionFeature result = ProtectionFeature.valueOf(type);
        // type is 0 when never set, and 0 maps to ENCRYPTION. Any number that forNumber rejects
        // also gives ENCRYPTION, so use hasType to tell unset from ENCRYPTION.
        return result == null ? ProtectionFeature.ENCRYPTION : result;
      }

      @Override
      public Entitlement k() {
        return DEFAULT_INSTANCE;
      }

      @Override
      public void t(e2.i_2 output)
                          throws IOException {
        // Writes fields 1, 2 and 3 in number order, only where their bit is set, then writes i
        // last.
        if (((bitField0 & 0x00000001) != 0)) {
          output.m0(1, type);
        }
        if (((bitField0 & 0x00000002) != 0)) {
          output.y0(2, upperBound);
        }
        if (((bitField0 & 0x00000004) != 0)) {
          output.y0(3, lowerBound);
        }
        i.t(output);
      }

      public long getLowerBound() {
        return lowerBound;
      }

      public long getUpperBound() {
        return upperBound;
      }

      @Override
      public e2.O_2 v() {
        return PARSER;
      }

      public boolean hasType() {
        return ((bitField0 & 0x00000001) != 0);
      }

      @Override
      public final boolean w() {
        // Nothing shown here ever stores 0, so after the first call this always returns true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
      }

      public boolean hasLowerBound() {
        return ((bitField0 & 0x00000004) != 0);
      }

      public boolean hasUpperBound() {
        return ((bitField0 & 0x00000002) != 0);
      }

      @Override
      public Builder p() { return newBuilder(); }

      private Entitlement(e2.u_2.b_2 builder) {
        super(builder);
      }

      private Entitlement() {
        // bitField0 stays 0, so a message built this way reports no field as present.
        type = 0;
      }

      private Entitlement(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        this();
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        boolean done = false;
        try {
          while (!done) {
            // A tag of 0 ends the loop. Tags 8, 16 and 24 go with the field numbers 1, 2 and 3
            // that t and j use.
            int tag = input.H();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                int rawValue = input.r();
                // Enum numbers this version does not know are kept as unknown fields
                if (ProtectionFeature.valueOf(rawValue) == null) {
                  // For example, raw value 9 goes into unknownFields under field 1, while type and
                  // bit 0x1 stay unset, so hasType returns false.
                  unknownFields.P(1, rawValue);
                } else {
                  bitField0 |= 0x00000001;
                  type = rawValue;
                }
                break;
              }
              case 16: {
                // If the same tag appears again, its later value overwrites the earlier one.
                bitField0 |= 0x00000002;
                upperBound = input.x();
                break;
              }
              case 24: {
                bitField0 |= 0x00000004;
                lowerBound = input.x();
                break;
              }
              default: {
                // Every other tag is handed to e0 together with unknownFields; a false result
                // stops reading.
                if (!e0(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (e2.x_2 e) {
          // Each failure path ends by throwing an e2.x_2 after calling k(this), for the checked
          // and unchecked cases alike.
          throw e.k(this);
        } catch (e2.b0_2 e) {
          throw e.a().k(this);
        } catch (IOException e) {
          throw new e2.x_2(e).k(this);
        } finally {
          // Runs on success and failure, so i always receives whatever unknown fields were
          // collected before Y() is called.
          i = unknownFields.a();
          Y();
        }
      }

      /**
       * Mutable counterpart of Entitlement, with the same field set and the same presence bits in
       * its own bitField0.
       */
      public static final class Builder extends
          e2.u_2.b_2 implements
          e2.K_2 {
        private int bitField0;
        private long upperBound;
        private long lowerBound;
        private int type = 0;

        private void maybeForceBuilderInitialization() {
          Entitlement.alwaysUseFieldBuilders();
        }

        @Override
        protected e2.u_2.f_2 Z() {
          return ProtectionProto.getEntitlementFieldAccessorTable()
              .d(
                  Entitlement.class, Builder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
          return ProtectionProto.getEntitlementDescriptor();
        }

        @Override
        public Builder h(
            e2.k_2.g_2 field,
            Object value) {
          return (Builder) super.T(field, value);
        }

        @Override
        public Entitlement a() {
          // Builds through d and then checks w; since Entitlement.w always returns true, the throw
          // is not reached for this type.
          Entitlement result = d();
          if (!result.w()) {
            throw e2.a_2.a_3.R(result);
          }
          return result;
        }

        @Override
        public Entitlement d() {
          Entitlement result = new Entitlement(this);
          // type is copied even when unset, leaving 0, but its bit is copied only when set, so
          // hasType on the result matches the builder. After setLowerBound(5) alone, the mask goes
          // 0x4 to 0x4, lowerBound is 5, and upperBound stays 0 and absent.
          int from_bitField0_ = bitField0;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            to_bitField0_ |= 0x00000001;
          }
          Entitlement.assignType(result, type);
          if (((from_bitField0_ & 0x00000002) != 0)) {
            Entitlement.assignUpperBound(result, upperBound);
            to_bitField0_ |= 0x00000002;
          }
          if (((from_bitField0_ & 0x00000004) != 0)) {
            Entitlement.assignLowerBound(result, lowerBound);
            to_bitField0_ |= 0x00000004;
          }
          Entitlement.assignBitField0(result, to_bitField0_);
          e0();
          return result;
        }

        @Override
        public Builder clone() {
          return (Builder) super.U();
        }

        @Override
        public Entitlement k() {
          return Entitlement.getDefaultInstance();
        }

        public Builder mergeFrom(Entitlement other) {
          // Only fields present in other overwrite this builder. If this builder has upperBound 10
          // and other has only lowerBound 3, the result has upper 10 and lower 3.
          if (other == Entitlement.getDefaultInstance()) return this;
          if (other.hasType()) {
            setType(other.getType());
          }
          if (other.hasUpperBound()) {
            setUpperBound(other.getUpperBound());
          }
          if (other.hasLowerBound()) {
            setLowerBound(other.getLowerBound());
          }
          // Merges other's unknown fields into this builder's, then calls f0, as each setter does
          // after a change.
          Q(other.i);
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
          // If parsing fails, e.a() supplies the partly read message. The finally block merges it
          // before the exception leaves, so fields read before the failure stay in this builder.
          try {
            Entitlement parsedMessage = null;
            try {
              parsedMessage = (Entitlement) PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
              parsedMessage = (Entitlement) e.a();
              throw e.n();
            } finally {
              if (parsedMessage != null) {
                mergeFrom(parsedMessage);
              }
            }
            return this;
          } catch (Throwable thrown) {
            // Passes every throwable, checked ones included, on to the caller unchanged.
            throw rethrow(thrown);
          }
        }

        @Override
        public Builder B(e2.H_2 other) {
          // An Entitlement is merged field by field; any other message goes to the inherited
          // merge.
          if (other instanceof Entitlement) {
            return mergeFrom((Entitlement) other);
          } else {
            super.B(other);
            return this;
          }
        }

        @Override
        public final Builder Q(e2.c0_2 unknownFields) {
          return (Builder) super.d0(unknownFields);
        }

        public Builder setType(ProtectionFeature value) {
          // A null feature is rejected before bit 0x1 is set, so the builder never marks type
          // present without a value.
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000001;
          type = value.a();
          f0();
          return this;
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
          return h0(unknownFields);
        }

        public Builder setLowerBound(long value) {
          // Setting the bit means d and mergeFrom carry this value even when it is 0.
          bitField0 |= 0x00000004;
          lowerBound = value;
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
          // Builder.w always returns true, matching Entitlement.w.
          return true;
        }

        public Builder setUpperBound(long value) {
          // Like setLowerBound, the bit is set unconditionally, so an explicit 0 still counts as
          // present.
          bitField0 |= 0x00000002;
          upperBound = value;
          f0();
          return this;
        }

        @Override
        public final Builder h0(e2.c0_2 unknownFields) {
          return (Builder) super.h0(unknownFields);
        }

        private Builder() {
          // Calls alwaysUseFieldBuilders and discards its result.
          maybeForceBuilderInitialization();
        }

        private Builder(
            e2.u_2.c_2 parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }

        // Rethrows any throwable, checked ones included, without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
          throw (T) thrown;
        }
      }
    }
  }
}
