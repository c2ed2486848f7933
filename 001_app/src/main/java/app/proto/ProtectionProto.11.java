/*
 * Defines protocol-buffer style message types for protection and sharing settings: a feature enum,
 * a Request message with a nested AccessLevel enum, and a nested Detail message with its builder.
 * Each message's parsing constructor reads tags until it gets 0 or e0 returns false, and stores
 * each field with a presence bit in bitField0_. Tags it does not handle go to an unknown-field
 * builder, which is stored on the message in a finally block. Builders copy values and presence
 * bits into new instances. Detail caches its serialized size and hash in h and g after the first
 * computation.
 */
package app.proto;

import app.proto.KeyInfo;
import app.proto.ItemMessage;

public abstract class ProtectionProto {

  private static final e2.k_2.b_2 rootDescriptor =
      (e2.k_2.b_2) getDescriptor().o().get(0);
  private static final 
    e2.u_2.f_2 accessorTable1;
  private static final e2.k_2.b_2 descriptor2;
  private static final 
    e2.u_2.f_2 accessorTable2;
  private static final e2.k_2.b_2 descriptor3;
  private static final e2.k_2.b_2 descriptor4;
  private static final 
    e2.u_2.f_2 accessorTable3;
  private static final e2.k_2.b_2 statusDescriptor;
  private static final 
    e2.u_2.f_2 accessorTable4;
  private static final e2.k_2.b_2 descriptor6;
  private static final 
    e2.u_2.f_2 accessorTable5;
  private static final e2.k_2.b_2 messageDescriptor7;
  private static final 
    e2.u_2.f_2 accessorTable6;
  private static final e2.k_2.b_2 descriptor7;
  private static final 
    e2.u_2.f_2 accessorTable7;
  private static final e2.k_2.b_2 descriptor8;
  private static final 
    e2.u_2.f_2 accessorTable8;
  private static final e2.k_2.b_2 updateDescriptor;
  private static final 
    e2.u_2.f_2 accessorTable9;
  private static final e2.k_2.b_2 descriptor9;
  private static final 
    e2.u_2.f_2 accessorTable10;
  private static final e2.k_2.b_2 descriptor10;
  private static final 
    e2.u_2.f_2 FIELD_TABLE_16;
  private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_17;
  private static final 
    e2.u_2.f_2 FIELD_TABLE_18;
  private static final e2.k_2.b_2 countDescriptor;
  private static final 
    e2.u_2.f_2 accessorTable11;
  private static final e2.k_2.b_2 descriptor11;
  private static final 
    e2.u_2.f_2 deviceTable;
  private static final e2.k_2.b_2 channelEnum;
  private static final 
    e2.u_2.f_2 accessorTable12;
  private static final e2.k_2.b_2 billingExceptionKind;
  private static final 
    e2.u_2.f_2 accessorTable32;
  private static final 
    e2.u_2.f_2 accessorTable13;
  private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_21;
  private static final 
    e2.u_2.f_2 accessorTable14;
  private static final 
    e2.u_2.f_2 accessorTable152;
  private static final e2.k_2.b_2 pathDescriptor;
  private static final 
    e2.u_2.f_2 accessorTable16;
  private static final e2.k_2.b_2 adminKind;
  private static final 
    e2.u_2.f_2 accessorTable17;
  private static final 
    e2.u_2.f_2 accessorTable18;
  private static final 
    e2.u_2.f_2 accessorTable19;
  private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_29;
  private static final 
    e2.u_2.f_2 accessorTable20;
  private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_31;
  private static final 
    e2.u_2.f_2 accessorTable21;
  private static final e2.k_2.b_2 descriptor19;
  private static final 
    e2.u_2.f_2 accessorTable22;
  private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_34;
  private static final 
    e2.u_2.f_2 accessorTable23;
  private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_38;
  private static final 
    e2.u_2.f_2 FIELD_TABLE_39;
  private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_40;
  private static final 
    e2.u_2.f_2 FIELD_TABLE_41;
  private static final e2.k_2.b_2 scanDescriptor;

  /**
   * Maps the numbers 0 to 4 to features in both directions; forNumber returns null for any other
   * number, so callers must check for null, for example forNumber(5).
   */
  public enum ProtectionFeature implements e2.Q_2 {
    ENCRYPTION(0),
    AV_SCANNING(1),
    EVENT_MONITORING(2),
    SHIELD(3),
    GOVERNANCE(4),
    ;

    /**
     * Returns the number passed to the constructor, for example 3 for SHIELD, which is the same
     * number forNumber(3) maps back to SHIELD.
     */
    @Override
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
        default: return null;
      }
    }

    /**
     * Takes an int, so it sits beside the enum's implicit valueOf(String) and only delegates to
     * forNumber, including its null result for unmapped numbers.
     */
    public static ProtectionFeature valueOf(int value) {
      return forNumber(value);
    }

    private static final e2.w_2.b_2 internalValueMap =
          new e2.w_2.b_2() {
          };

    private static final ProtectionFeature[] VALUES = values();

    private final int value;

    private ProtectionFeature(int value) {
      this.value = value;
    }
  }

  public static final class Request extends
      e2.u_2 implements
      e2.K_2 {
    private byte memoizedIsInitialized = -1;
    /**
     * Typed Object because parsing stores raw bytes here; Detail.getName shows how the same kind
     * of field is later swapped for a decoded String.
     */
    private volatile Object documentId;
    private volatile Object ownerEmail;
    private volatile Object messageText;
    /**
     * Holds only numbers that AccessLevel recognises, because case 72 sends any other number to
     * the unknown fields instead.
     */
    private int accessLevelNumber;
    /**
     * Stays unset until the first tag 106 arrives; each occurrence appends one byte value.
     */
    private e2.C_2 items;
    private volatile Object comment;
    /**
     * Presence bits do not follow tag order: 0x1 documentId, 0x2 ownerEmail, 0x4 messageText, 0x8
     * allowView, 0x10 allowShare, 0x20 the tag-112 flag, 0x40 allowComment, 0x80 anyoneCanEdit,
     * 0x100 accessLevelNumber, 0x200 allowEdit, 0x400 enabled, 0x800 options, 0x1000 expiry,
     * 0x2000 expiry2, 0x4000 expirationTime, 0x8000 comment.
     */
    private int bitField0_;
    private long expirationTime;
    private Detail expiry2;
    private KeyInfo options;
    private boolean enabled;
    private boolean salesforceEnabled;
    private ItemMessage expiry;
    private boolean allowEdit;
    private boolean allowShare;
    private boolean allowView;
    private boolean anyoneCanEdit;
    private boolean allowComment;

    private Request(e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      // Throws NullPointerException before any input is read when no registry is supplied.
      extensionRegistry.getClass();
      // Tracks only whether the items list was created during this parse; its bit 0x2000 is
      // unrelated to the 0x2000 presence bit of expiry2 in bitField0_.
      int mutable_bitField0_ = 0;
      e2.c0_2.b_2 unknownFields =
          e2.c0_2.C();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Each tag is the field number times eight plus a wire type: 10 is field 1 with type
            // 2, holding length-delimited bytes that are kept undecoded.
            case 10: {
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000001;
              documentId = bs;
              break;
            }
            // 16 is field 2 with type 0, a varint read as a boolean; its presence bit is 0x40, not
            // 0x2.
            case 16: {
              bitField0_ |= 0x00000040;
              allowComment = input.o();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000080;
              anyoneCanEdit = input.o();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              allowView = input.o();
              break;
            }
            case 42: {
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000004;
              messageText = bs;
              break;
            }
            case 50: {
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000002;
              ownerEmail = bs;
              break;
            }
            case 56: {
              bitField0_ |= 0x00000010;
              allowShare = input.o();
              break;
            }
            case 72: {
              // 72 is field 9, matching the 9 passed to unknownFields. For example, raw 7 has no
              // AccessLevel and is kept as unknown field 9 with bit 0x100 left clear, while raw -1
              // is accepted.
              int rawValue = input.r();
                  // Unrecognised enum numbers are kept as unknown fields.
                  if (AccessLevel.valueOf(rawValue) == null) {
                    unknownFields.P(9, rawValue);
                  } else {
                    bitField0_ |= 0x00000100;
                    accessLevelNumber = rawValue;
                  }
              break;
            }
            case 80: {
              bitField0_ |= 0x00000200;
              allowEdit = input.o();
              break;
            }
            // Field 12: if expiry was already present, the old value is turned into a builder and
            // the newly parsed message is merged on top, so repeated occurrences combine instead
            // of the last one replacing the earlier ones.
            case 98: {
              ItemMessage.Builder subBuilder = null;
              if (((bitField0_ & 0x00001000) != 0)) {
                subBuilder = expiry.c();
              }
              expiry = (ItemMessage) input.y(ItemMessage.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(expiry);
                expiry = subBuilder.d();
              }
              bitField0_ |= 0x00001000;
              break;
            }
            // Field 13 is repeated: the list is created on the first occurrence only, so later
            // occurrences append to the same list.
            case 106: {
              e2.g_2 bs = input.p();
              if (!((mutable_bitField0_ & 0x00002000) != 0)) {
                items =
                    new e2.B_2();
                mutable_bitField0_ |= 0x00002000;
              }
              items.p(bs);
              break;
            }
            case 112: {
              bitField0_ |= 0x00000020;
              salesforceEnabled = input.o();
              break;
            }
            case 120: {
              bitField0_ |= 0x00000400;
              enabled = input.o();
              break;
            }
            // 130 is field 16 with type 2; the same merge-on-repeat rule as expiry applies,
            // guarded by presence bit 0x800.
            case 130: {
              KeyInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x00000800) != 0)) {
                subBuilder = options.c();
              }
              options = (KeyInfo) input.y(KeyInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(options);
                options = subBuilder.d();
              }
              bitField0_ |= 0x00000800;
              break;
            }
            // Field 17 merges in the same way, using Detail's builder and presence bit 0x2000.
            case 138: {
              Detail.GranteeBuilder subBuilder = null;
              if (((bitField0_ & 0x00002000) != 0)) {
                subBuilder = expiry2.c();
              }
              expiry2 = (Detail) input.y(Detail.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(expiry2);
                expiry2 = subBuilder.d();
              }
              bitField0_ |= 0x00002000;
              break;
            }
            // 144 is field 18, a varint read into the long expirationTime.
            case 144: {
              bitField0_ |= 0x00004000;
              expirationTime = input.x();
              break;
            }
            case 154: {
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00008000;
              comment = bs;
              break;
            }
            // Any tag not listed above goes to e0 together with the unknown-field builder, and
            // parsing stops when e0 returns false.
            default: {
              if (!e0(
                  input, unknownFields, extensionRegistry, tag)) {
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
      } catch (java.io.IOException e) {
        throw new e2.x_2(e).k(
            this);
      } finally {
        // Converts items only when this parse created the list; otherwise items keeps whatever the
        // no-argument constructor set.
        if (((mutable_bitField0_ & 0x00002000) != 0)) {
          items = items.s();
        }
        i = unknownFields.a();
        Y();
      }
    }

    /**
     * Numbers 0 to 4 run from no access to owner, and the last constant uses -1; forNumber returns
     * null for anything else, and the Request parser relies on that null.
     */
    public enum AccessLevel implements e2.Q_2 {
      NONE(0),
      VIEW(1),
      COMMENT(2),
      EDIT(3),
      OWN(4),
      SALESFORCE(-1),
      ;

      private static final e2.w_2.b_2 internalValueMap =
            new e2.w_2.b_2() {
            };

      private static final AccessLevel[] VALUES = values();

      private final int value;

      private AccessLevel(int value) {
        this.value = value;
      }

      public static AccessLevel forNumber(int value) {
        switch (value) {
          case -1: return SALESFORCE;
          case 0: return NONE;
          case 1: return VIEW;
          case 2: return COMMENT;
          case 3: return EDIT;
          case 4: return OWN;
          default: return null;
        }
      }

      public static AccessLevel valueOf(int value) {
        return forNumber(value);
      }

      @Override
      public final int a() {
        return value;
      }
    }

    /**
     * Message holding one optional string, field 1, whose presence is tracked by bit 0x1.
     */
    public static final class Detail extends
        e2.u_2 implements
        e2.K_2 {
      private int bitField0_;
      private volatile Object rawName;

      public boolean hasName() { return (bitField0_ & 0x00000001) != 0; }

      /**
       * Decodes stored bytes on demand and replaces them with the String only when bs.G() returns
       * true; otherwise the bytes stay and are decoded again on each call.
       */
      public String getName() {
        Object ref = rawName;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          e2.g_2 bs =
              (e2.g_2) ref;
          String s = bs.U();
          if (bs.G()) {
            rawName = s;
          }
          return s;
        }
      }

      private byte memoizedIsInitialized = -1;
      /**
       * Memo value -1 means not yet computed; the shown code only ever sets it to 1, so every path
       * it reaches returns true.
       */
      @Override
      public final boolean w() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Writes field 1 only when its presence bit is set, then writes i, which the parsing
       * constructor fills from the collected unknown fields.
       */
      @Override
      public void t(e2.i_2 output)
                          throws java.io.IOException {
        if (((bitField0_ & 0x00000001) != 0)) {
          e2.u_2.i0(output, 1, rawName);
        }
        i.t(output);
      }

      /**
       * Caches the result in h with -1 meaning not yet computed, so the size is computed once and
       * never updated afterwards.
       */
      @Override
      public int j() {
        int size = h;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
          size += e2.u_2.M(1, rawName);
        }
        size += i.j();
        h = size;
        return size;
      }

      /**
       * Compares presence first, so an unset name never equals an explicitly set empty name, then
       * compares the value and finally i.
       */
      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof Detail)) {
          return super.equals(obj);
        }
        Detail other = (Detail) obj;

        if (hasName() != other.hasName()) return false;
        if (hasName()) {
          if (!getName()
              .equals(other.getName())) return false;
        }
        if (!i.equals(other.i)) return false;
        return true;
      }

      /**
       * Caches the hash in g with 0 meaning not computed, so a hash that works out to 0 is
       * recomputed on each call. The name contributes only when present: field number 1 is mixed
       * in with factor 37, then the name's hash with factor 53.
       */
      @Override
      public int hashCode() {
        if (g != 0) return g;
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasName()) {
          hash = (37 * hash) + 1;
          hash = (53 * hash) + getName().hashCode();
        }
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
      }

      /**
       * Creates each Detail through the parsing constructor below, so the tag handling there also
       * defines what PARSER accepts.
       */
      public static final e2.O_2
          PARSER = new e2.c_2() {
        @Override
        public Detail e(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
          return new Detail(input, extensionRegistry);
        }
      };

      @Override public e2.O_2 v() {
        return PARSER;
      }

      @Override
      public Detail k() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Looks up the shared accessor table and binds it to Detail and GranteeBuilder.
       */
      @Override
      protected e2.u_2.f_2
          V() {
        return getSalesforceProdFields()
            .d(Detail.class, GranteeBuilder.class);
      }

      private Detail(e2.u_2.b_2 builder) {
        super(builder);
      }
      /**
       * The default state has rawName set to "" with no presence bit, so hasName() is false.
       */
      private Detail() {
        rawName = "";
      }

      @Override
      public final e2.c0_2
      n() {
        return i;
      }

      /**
       * Uses the same loop as Request's parser but handles only tag 10, which is field 1 holding
       * bytes.
       */
      private Detail(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        this();
        extensionRegistry.getClass();
        e2.c0_2.b_2 unknownFields =
            e2.c0_2.C();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.H();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                e2.g_2 bs = input.p();
                bitField0_ |= 0x00000001;
                rawName = bs;
                break;
              }
              default: {
                if (!e0(
                    input, unknownFields, extensionRegistry, tag)) {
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
        } catch (java.io.IOException e) {
          throw new e2.x_2(e).k(
              this);
        } finally {
          i = unknownFields.a();
          Y();
        }
      }
      public static final e2.k_2.b_2
          getDescriptor() {
        return getSalesforceProdKind();
      }

      public static Detail getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      @Override
      public GranteeBuilder p() {
        return newBuilder();
      }
      public static GranteeBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
      }
      public static GranteeBuilder newBuilder(Detail prototype) {
        return DEFAULT_INSTANCE.c().mergeFrom(prototype);
      }
      /**
       * The shared default instance gets a fresh empty builder; any other instance gets a builder
       * pre-filled through mergeFrom(this).
       */
      @Override
      public GranteeBuilder c() {
        return this == DEFAULT_INSTANCE
            ? new GranteeBuilder() : new GranteeBuilder().mergeFrom(this);
      }

      @Override
      protected GranteeBuilder b0(
          e2.u_2.c_2 parent) {
        GranteeBuilder builder = new GranteeBuilder(parent);
        return builder;
      }
      /**
       * Mutable counterpart of Detail with its own bitField0_ and rawName, which d() copies into
       * each new message.
       */
      public static final class GranteeBuilder extends
          e2.u_2.b_2 implements

          e2.K_2 {

        @Override
        protected e2.u_2.f_2
            Z() {
          return getSalesforceProdFields()
              .d(Detail.class, GranteeBuilder.class);
        }

        private GranteeBuilder()  {
          maybeForceBuilderInitialization();
        }

        private GranteeBuilder(
            e2.u_2.c_2 parent)  {
          super(parent);
          maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
        }

        @Override
        public e2.k_2.b_2
            g() {
          return getSalesforceProdKind();
        }

        @Override
        public Detail k() {
          return Detail.getDefaultInstance();
        }

        /**
         * Builds through d() and throws via e2.a_2.a_3.R when the result's w() returns false.
         */
        @Override
        public Detail a() {
          Detail result = d();
          if (!result.w()) {
            throw e2.a_2.a_3.R(result);
          }
          return result;
        }

        /**
         * rawName is copied whether or not bit 0x1 is set, so an unset name carries the builder's
         * "" default into the result.
         */
        @Override
        public Detail d() {
          Detail result = new Detail(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            to_bitField0_ |= 0x00000001;
          }
          result.rawName = rawName;
          result.bitField0_ = to_bitField0_;
          e0();
          return result;
        }

        @Override
        public GranteeBuilder clone()  {
          return (GranteeBuilder) super.U();
        }
        @Override
        public GranteeBuilder h(
            e2.k_2.g_2 field,
            Object value) {
          return (GranteeBuilder) super.T(field, value);
        }
        @Override
        public GranteeBuilder b(
            e2.k_2.g_2 field,
            Object value) {
          return (GranteeBuilder) super.g0(field, value);
        }
        @Override
        public GranteeBuilder B(e2.H_2 other) {
          if (other instanceof Detail) {
            return mergeFrom((Detail)other);
          } else {
            super.B(other);
            return this;
          }
        }

        /**
         * Returns at once for the shared default instance; otherwise it overwrites the name only
         * when other has one, then merges other's i through Q.
         */
        public GranteeBuilder mergeFrom(Detail other) {
          if (other == Detail.getDefaultInstance()) return this;
          if (other.hasName()) {
            bitField0_ |= 0x00000001;
            rawName = other.rawName;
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

        /**
         * Parses a complete Detail and merges it in. If parsing fails, the partial message from
         * e.a() is still merged in the finally block before the exception propagates through
         * sneakyThrow.
         */
        @Override
        public GranteeBuilder H(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            {
          try {
            Detail parsedMessage = null;
            try {
              parsedMessage = (Detail) PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
              parsedMessage = (Detail) e.a();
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
        /**
         * Uses only bit 0x1, the name presence bit.
         */
        private int bitField0_;

        private Object rawName = "";
        @Override
        public final GranteeBuilder h0(
            final e2.c0_2 unknownFields) {
          return (GranteeBuilder) super.h0(unknownFields);
        }

        @Override
        public e2.H_2.a_2 u(
            final e2.c0_2 unknownFields) {
          return h0(unknownFields);
        }

        @Override
        public final GranteeBuilder Q(
            final e2.c0_2 unknownFields) {
          return (GranteeBuilder) super.d0(unknownFields);
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          throw (T) thrown;
        }

      }

      /**
       * One shared empty instance; mergeFrom and c() compare against it by identity to skip work.
       */
      private static final Detail DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Detail();
      }
    }

  }

}
