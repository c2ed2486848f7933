package app.proto;

import java.io.IOException;

public abstract class ProtectionProto {
  // Descriptors and field accessor tables of the file's message types, numbered by message index
  private static final e2.k_2.b_2 message0Descriptor = (e2.k_2.b_2) getDescriptor().o().get(0);
  private static final e2.u_2.f_2 message0AccessorTable;
  private static final e2.k_2.b_2 message1Descriptor;
  private static final e2.u_2.f_2 message1AccessorTable;
  private static final e2.k_2.b_2 message2Descriptor;
  private static final e2.k_2.b_2 message3Descriptor;
  private static final e2.u_2.f_2 message3AccessorTable;
  private static final e2.k_2.b_2 message4Descriptor;
  private static final e2.u_2.f_2 message4AccessorTable;
  private static final e2.k_2.b_2 message5Descriptor;
  private static final e2.u_2.f_2 message5AccessorTable;
  private static final e2.k_2.b_2 message6Descriptor;
  private static final e2.u_2.f_2 message6AccessorTable;
  private static final e2.k_2.b_2 message7Descriptor;
  private static final e2.u_2.f_2 message7AccessorTable;
  private static final e2.k_2.b_2 message8Descriptor;
  private static final e2.u_2.f_2 message8AccessorTable;
  private static final e2.k_2.b_2 message9Descriptor;
  private static final e2.u_2.f_2 message9AccessorTable;
  private static final e2.k_2.b_2 message10Descriptor;
  private static final e2.u_2.f_2 message10AccessorTable;
  private static final e2.k_2.b_2 message11Descriptor;
  private static final e2.u_2.f_2 message13AccessorTable;
  private static final e2.k_2.b_2 message14Descriptor;
  private static final e2.k_2.b_2 message16Descriptor;
  private static final e2.u_2.f_2 message16AccessorTable;
  private static final e2.k_2.b_2 policyDescriptor;
  private static final e2.u_2.f_2 policyAccessorTable;
  private static final e2.k_2.b_2 featureSetDescriptor;
  private static final e2.u_2.f_2 featureSetAccessorTable;
  private static final e2.k_2.b_2 message19Descriptor;
  private static final e2.u_2.f_2 message19AccessorTable;
  private static final e2.k_2.b_2 message21Descriptor;
  private static final e2.u_2.f_2 message21AccessorTable;
  private static final e2.u_2.f_2 message22AccessorTable;
  private static final e2.k_2.b_2 message23Descriptor;
  private static final e2.u_2.f_2 message23AccessorTable;
  private static final e2.k_2.b_2 message25Descriptor;
  private static final e2.u_2.f_2 message25AccessorTable;
  private static final e2.u_2.f_2 message26AccessorTable;
  private static final e2.u_2.f_2 message27AccessorTable;
  private static final e2.k_2.b_2 message28Descriptor;
  private static final e2.u_2.f_2 message28AccessorTable;
  private static final e2.k_2.b_2 message29Descriptor;
  private static final e2.u_2.f_2 message29AccessorTable;
  private static final e2.k_2.b_2 message30Descriptor;
  private static final e2.u_2.f_2 message30AccessorTable;
  private static final e2.k_2.b_2 message31Descriptor;
  private static final e2.u_2.f_2 message31AccessorTable;
  private static final e2.k_2.b_2 message32Descriptor;
  private static final e2.u_2.f_2 message32AccessorTable;
  private static final e2.k_2.b_2 message33Descriptor;
  private static final e2.u_2.f_2 message33AccessorTable;
  private static final e2.k_2.b_2 message34Descriptor;
  private static final e2.u_2.f_2 message34AccessorTable;
  private static final e2.k_2.b_2 message35Descriptor;
  private static final e2.u_2.f_2 message35AccessorTable;
  private static final e2.k_2.b_2 message36Descriptor;
  private static final e2.u_2.f_2 message36AccessorTable;
  private static final e2.k_2.b_2 message37Descriptor;
  private static final e2.u_2.f_2 message37AccessorTable;
  private static final e2.k_2.b_2 message38Descriptor;
  private static final e2.u_2.f_2 message38AccessorTable;
  private static final e2.k_2.b_2 message39Descriptor;
  private static final e2.u_2.f_2 message39AccessorTable;
  private static final e2.k_2.b_2 message40Descriptor;
  private static final e2.u_2.f_2 message40AccessorTable;
  private static final e2.k_2.b_2 message41Descriptor;
  private static final e2.u_2.f_2 message41AccessorTable;
  private static final e2.k_2.b_2 message42Descriptor;
  private static final e2.u_2.f_2 message42AccessorTable;
  private static final e2.k_2.b_2 message43Descriptor;

  public enum ProtectionFeature
      implements e2.Q_2 {
    ENCRYPTION(0),
    AV_SCANNING(1),
    EVENT_MONITORING(2),
    SHIELD(3),
    GOVERNANCE(4),
    ;


    @Override
    public final int a() {
      return value;
    }

    /**
     * Returns null for numbers with no constant, like forNumber.
     */
    public static ProtectionFeature valueOf(int value) {
      return forNumber(value);
    }

    public static ProtectionFeature forNumber(int value) {
      // Unlisted numbers give null rather than an exception. Callers must handle that.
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
     * Maps wire numbers to constants through forNumber, so unknown numbers map to null.
     */
    private static final e2.w_2.b_2 internalValueMap =
        new e2.w_2.b_2() {
          public ProtectionFeature d(
              int number) {
            return ProtectionFeature.forNumber(
                number);
          }
        };

    private static final ProtectionFeature[] VALUES = values();

    private final int value;

    private ProtectionFeature(int value) {
      this.value = value;
    }
  }

  public enum UsageType
      implements e2.Q_2 {
    USAGE_NONE(0),
    USAGE_2P_OPEN(1),
    ;


    @Override
    public final int a() {
      return value;
    }

    public static UsageType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Only 0 and 1 have constants. Any other number gives null.
     */
    public static UsageType forNumber(int value) {
      switch (value) {
        case 0: return USAGE_NONE;
        case 1: return USAGE_2P_OPEN;
        default: return null;
      }
    }

    private static final e2.w_2.b_2 internalValueMap =
        new e2.w_2.b_2() {
          public UsageType d(
              int number) {
            return UsageType.forNumber(
                number);
          }
        };

    private static final UsageType[] VALUES = values();

    private final int value;

    private UsageType(int value) {
      this.value = value;
    }
  }

  public  static final class FeatureSet extends
      e2.u_2 implements
      e2.K_2 {
    // Use FeatureSet.newBuilder() to construct.
    private FeatureSet(e2.u_2.b_2 builder) {
      super(builder);
    }
    private FeatureSet() {
      text_ = "";
      items_ = e2.B_2.j;
    }

    @Override
    public final e2.c0_2
    n() {
      return i;
    }
    private FeatureSet(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0x2 is set once this parse has made its own items list, so the shared empty list from
      // the constructor is never appended to.
      int mutable_bitField0_ = 0;
      e2.c0_2.b_2 unknownFields =
          e2.c0_2.C();
      try {
        boolean done = false;
        // Each key is field number times 8 plus wire type: 10 is field 1 and 18 is field 2, both
        // length-delimited. A key of 0 ends the loop.
        while (!done) {
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // A false result stops parsing with whatever has been read so far.
              if (!e0(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              e2.g_2 bytes = input.p();
              bitField0_ |= 0x00000001;
              text_ = bytes;
              break;
            }
            case 18: {
              e2.g_2 bytes = input.p();
              if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                items_ = new e2.B_2();
                mutable_bitField0_ |= 0x00000002;
              }
              items_.p(bytes);
              break;
            }
          }
        }
      } catch (e2.x_2 e) {
        // Each failure carries this partly filled message, which the builder's H() reads back and
        // merges before rethrowing.
        throw e.k(this);
      } catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e) {
        throw new e2.x_2(
            e).k(this);
      } finally {
        // Runs on failure too, so a partial message still has its items list and unknown fields
        // set. The s() call only happens on a list this parse created.
        if (((mutable_bitField0_ & 0x00000002) != 0)) {
          items_ = items_.s();
        }
        this.i = unknownFields.a();
        Y();
      }
    }


    private static final FeatureSet
        defaultInstance = new FeatureSet();

    public static FeatureSet
        getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public FeatureSet k() {
      return defaultInstance;
    }

    public static final e2.k_2.b_2 getDescriptor() {
      return featureSetDescriptor;
    }

    // Presence bits of the optional fields
    private int bitField0_;
    private volatile Object text_;
    public boolean hasText() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public String getText() {
      // text_ holds either a decoded String or the raw bytes. Bytes are decoded on first read, and
      // the String replaces them only when G() is true; otherwise every call decodes again. The
      // field is volatile so a cached String written by one thread is seen by others.
      Object ref = text_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          text_ = s;
        }
        return s;
      }
    }

    private e2.C_2 items_;
    public e2.S_2 getItemsList() {
      return items_;
    }
    public int getItemsCount() {
      return items_.size();
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean w() {
      // Cache value -1 means not yet computed, 1 true, 0 false. Nothing here ever stores 0, so
      // this always returns true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void t(e2.i_2 output)
                        throws IOException {
      // Fields go out in field-number order, text only when its presence bit is set, then unknown
      // fields last.
      if (((bitField0_ & 0x00000001) != 0)) {
        e2.u_2.i0(output, 1, text_);
      }
      for (int index = 0; index < items_.size(); index++) {
        e2.u_2.i0(output, 2, items_.t(index));
      }
      i.t(output);
    }

    @Override
    public int j() {
      // h caches the size, with -1 meaning not yet computed. The cache stays valid because the
      // message's fields are only set while it is built or parsed.
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += e2.u_2.M(1, text_);
      }
      for (int index = 0; index < items_.size(); index++) {
        size += e2.u_2
          .N(items_.t(index));
      }
      // One extra byte per item covers its field-2 key, 18, which fits in a single byte because it
      // is below 128.
      size += getItemsList().size();
      size += i.j();
      h = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof FeatureSet)) {
        // Other types fall back to the inherited comparison.
        return super.equals(obj);
      }
      FeatureSet other = (FeatureSet) obj;

      // Presence is compared before value, so an unset text differs from a text set to "".
      if (hasText() != other.hasText()) return false;
      if (hasText()) {
        if (!getText()
            .equals(other.getText())) return false;
      }
      if (!getItemsList()
          .equals(other.getItemsList())) return false;
      if (!i.equals(other.i)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // g caches the hash, with 0 meaning not yet computed, so a hash that is really 0 is
      // recomputed on every call.
      if (g != 0) {
        return g;
      }
      int hash = 41;
      hash = (19 * hash)
          + getDescriptor().hashCode();
      if (hasText()) {
        // Mixing in the field number makes the same value in different fields hash differently.
        // Items only count when there is at least one.
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getText().hashCode();
      }
      if (getItemsCount() > 0) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getItemsList().hashCode();
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
    }

    @Override
    public e2.O_2 v() {
      return parser;
    }

    public static final
        e2.O_2
        parser = new e2.c_2() {
      @Override
      public FeatureSet e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new FeatureSet(input, extensionRegistry);
      }
    };

    @Override
    public FeatureSetBuilder c() {
      // The default instance has nothing set, so its builder skips the merge.
      return this == defaultInstance
          ? new FeatureSetBuilder() : new FeatureSetBuilder().mergeFromFeatureSet(this);
    }
    public static FeatureSetBuilder newBuilder() {
      return defaultInstance
        .c();
    }

    public static FeatureSetBuilder newBuilder(FeatureSet prototype) {
      return  defaultInstance.c()
          .mergeFromFeatureSet(prototype);
    }

    @Override
    public FeatureSetBuilder p() {
      return newBuilder();
    }

    @Override
    protected FeatureSetBuilder b0(
        e2.u_2.c_2 parent) {
      FeatureSetBuilder builder = new FeatureSetBuilder(parent);
      return builder;
    }
    @Override
    protected e2.u_2.f_2
        V() {
      return featureSetAccessorTable
          .d(FeatureSet.class, FeatureSetBuilder.class);
    }

    public static final class FeatureSetBuilder extends
        e2.u_2.b_2 implements
        e2.K_2 {
      @Override
      public e2.k_2.b_2
          g() {
        return featureSetDescriptor;
      }

      @Override
      protected e2.u_2.f_2
          Z() {
        return featureSetAccessorTable
            .d(FeatureSet.class, FeatureSetBuilder.class);
      }

      private FeatureSetBuilder() {
        maybeForceBuilderInitialization();
      }

      private FeatureSetBuilder(
          e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j) {
        }
      }

      @Override
      public FeatureSet k() {
        return FeatureSet.getDefaultInstance();
      }

      @Override
      public FeatureSet a() {
        FeatureSet result = d();
        if (!result.w()) {
          // The check passes in every case here, because FeatureSet.w() always returns true.
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      @Override
      public FeatureSet d() {
        FeatureSet result = new FeatureSet(this);
        // Only the text presence bit is copied to the message. Bit 0x2 means "builder owns its
        // list" and is meaningless on a message.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.text_ = text_;
        // The message takes the same list the builder holds. Clearing bit 0x2 forces the builder
        // to copy before its next change, so later edits never reach a message already built.
        if (((bitField0_ & 0x00000002) != 0)) {
          items_ = items_.s();
          bitField0_ = (bitField0_ & (~0x00000002));
        }
        result.items_ = items_;
        result.bitField0_ = to_bitField0_;
        e0();
        return result;
      }

      @Override
      public FeatureSetBuilder clone() {
        return (FeatureSetBuilder) super.U();
      }
      @Override
      public FeatureSetBuilder h(
          e2.k_2.g_2 field,
          Object value) {
        return (FeatureSetBuilder) super.T(field, value);
      }
      @Override
      public FeatureSetBuilder b(
          e2.k_2.g_2 field,
          Object value) {
        return (FeatureSetBuilder) super.g0(field, value);
      }
      @Override
      public FeatureSetBuilder B(e2.H_2 other) {
        if (other instanceof FeatureSet) {
          return mergeFromFeatureSet((FeatureSet)other);
        } else {
          super.B(other);
          return this;
        }
      }

      public FeatureSetBuilder mergeFromFeatureSet(FeatureSet other) {
        // The default instance has nothing set, so merging it is a no-op.
        if (other == FeatureSet.getDefaultInstance()) return this;
        if (other.hasText()) {
          bitField0_ |= 0x00000001;
          // A set text overwrites the builder's text. Items are appended, not replaced.
          text_ = other.text_;
          f0();
        }
        if (!other.items_.isEmpty()) {
          // An empty list adopts the other message's list without copying. Bit 0x2 is cleared so
          // any later add copies first.
          if (items_.isEmpty()) {
            items_ = other.items_;
            bitField0_ = (bitField0_ & (~0x00000002));
          } else {
            ensureItemsIsMutable();
            items_.addAll(other.items_);
          }
          f0();
        }
        // Unknown fields are merged as well.
        this.Q(other.i);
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
      public FeatureSetBuilder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        FeatureSet parsedMessage = null;
        try {
          parsedMessage = (FeatureSet) FeatureSet.parser
            .e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          // The partly parsed message is merged in the finally block before the underlying cause
          // is rethrown.
          parsedMessage = (FeatureSet) e.a();
          throw sneakyThrow(e.n());
        } finally {
          if (parsedMessage != null) {
            mergeFromFeatureSet(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public final FeatureSetBuilder Q(e2.c0_2 unknownFields) {
        return (FeatureSetBuilder) super.d0(unknownFields);
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public final FeatureSetBuilder h0(e2.c0_2 unknownFields) {
        return (FeatureSetBuilder) super.h0(unknownFields);
      }

      // Rethrows a checked exception without declaring it
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
      private int bitField0_;

      private Object text_ = "";

      private e2.C_2 items_ = e2.B_2.j;
      /**
       * Copy on write: bit 0x2 marks a list this builder made itself. Until it is set, items_ may
       * be the shared empty list or another message's list.
       */
      private void ensureItemsIsMutable() {
        if (!((bitField0_ & 0x00000002) != 0)) {
          items_ = new e2.B_2(items_);
          bitField0_ |= 0x00000002;
         }
      }
    }

  }

  public  static final class Policy2 extends
      e2.u_2 implements
      e2.K_2 {
    // Use Policy2.newBuilder() to construct.
    private Policy2(e2.u_2.b_2 builder) {
      super(builder);
    }
    private Policy2() {
      scope_ = 0;
    }

    @Override
    public final e2.c0_2
    n() {
      return i;
    }


    private static final Policy2
        defaultInstance = new Policy2();

    public static Policy2
        getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public Policy2 k() {
      return defaultInstance;
    }

    public static final e2.k_2.b_2 getDescriptor() {
      return policyDescriptor;
    }

    // Presence bits of the optional fields
    private int bitField0_;
    private int scope_;
    public boolean hasStatusCode() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public StatusCode getStatusCode() {
      // Stored numbers without a constant read as UNKNOWN, so this never returns null.
      StatusCode result = StatusCode.valueOf(scope_);
      return result == null ? StatusCode.UNKNOWN : result;
    }

    private long elapsedTime_;
    public boolean hasElapsedTime() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public long getElapsedTime() {
      return elapsedTime_;
    }

    private long secondLong_;
    public boolean hasTotalCount() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public long getTotalCount() {
      return secondLong_;
    }

    private long startTime_;
    public boolean hasStartTime() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    public long getStartTime() {
      return startTime_;
    }

    private Exemption details_;
    public boolean hasDetails() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    public Exemption getDetails() {
      // Never null. When unset, the default instance is returned.
      return details_ == null ? Exemption.getDefaultInstance() : details_;
    }

    private boolean isEnabled_;
    public boolean hasEnabled() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    public boolean isEnabled() {
      return isEnabled_;
    }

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
      // Each field is written only when its bit is set: bits 0x1 to 0x20 match fields 1 to 6, in
      // that order.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.m0(1, scope_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.y0(2, elapsedTime_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.y0(3, secondLong_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.y0(4, startTime_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        // Goes through getDetails(), so a set bit with no stored message would write the default
        // instance.
        output.A0(5, getDetails());
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        output.e0(6, isEnabled_);
      }
      i.t(output);
    }

    @Override
    public int j() {
      // Same size cache as FeatureSet: -1 means not yet computed.
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += e2.i_2
          .l(1, scope_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += e2.i_2
          .x(2, elapsedTime_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += e2.i_2
          .x(3, secondLong_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += e2.i_2
          .x(4, startTime_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += e2.i_2
          .E(5, getDetails());
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += e2.i_2
          .e(6, isEnabled_);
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
      if (!(obj instanceof Policy2)) {
        return super.equals(obj);
      }
      Policy2 other = (Policy2) obj;

      if (hasStatusCode() != other.hasStatusCode()) return false;
      if (hasStatusCode()) {
        // The raw stored numbers are compared, so two different unrecognised numbers are unequal
        // even though both read as UNKNOWN.
        if (scope_ != other.scope_) return false;
      }
      if (hasElapsedTime() != other.hasElapsedTime()) return false;
      if (hasElapsedTime()) {
        if (getElapsedTime()
            != other.getElapsedTime()) return false;
      }
      if (hasTotalCount() != other.hasTotalCount()) return false;
      if (hasTotalCount()) {
        if (getTotalCount()
            != other.getTotalCount()) return false;
      }
      if (hasStartTime() != other.hasStartTime()) return false;
      if (hasStartTime()) {
        if (getStartTime()
            != other.getStartTime()) return false;
      }
      if (hasDetails() != other.hasDetails()) return false;
      if (hasDetails()) {
        if (!getDetails()
            .equals(other.getDetails())) return false;
      }
      if (hasEnabled() != other.hasEnabled()) return false;
      if (hasEnabled()) {
        if (isEnabled()
            != other.isEnabled()) return false;
      }
      if (!i.equals(other.i)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (g != 0) {
        return g;
      }
      int hash = 41;
      hash = (19 * hash)
          + getDescriptor().hashCode();
      // Each present field mixes in its number, then its value, in field order. An absent field
      // adds nothing.
      if (hasStatusCode()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + scope_;
      }
      if (hasElapsedTime()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + e2.w_2
            .h(getElapsedTime());
      }
      if (hasTotalCount()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + e2.w_2
            .h(getTotalCount());
      }
      if (hasStartTime()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + e2.w_2
            .h(getStartTime());
      }
      if (hasDetails()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getDetails().hashCode();
      }
      if (hasEnabled()) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + e2.w_2.c(
            isEnabled());
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
    }

    @Override
    public e2.O_2 v() {
      return parser;
    }

    public static final
        e2.O_2
        parser = new e2.c_2() {
      @Override
      public Policy2 e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new Policy2(input, extensionRegistry);
      }
    };

    @Override
    public PolicyBuilder c() {
      return this == defaultInstance
          ? new PolicyBuilder() : new PolicyBuilder().mergeFrom(this);
    }
    public static PolicyBuilder newBuilder() {
      return defaultInstance
        .c();
    }

    public static PolicyBuilder newBuilder(Policy2 prototype) {
      return  defaultInstance.c()
          .mergeFrom(prototype);
    }

    @Override
    public PolicyBuilder p() {
      return newBuilder();
    }

    @Override
    protected PolicyBuilder b0(
        e2.u_2.c_2 parent) {
      PolicyBuilder builder = new PolicyBuilder(parent);
      return builder;
    }
    @Override
    protected e2.u_2.f_2
        V() {
      return policyAccessorTable
          .d(Policy2.class, PolicyBuilder.class);
    }
  }

}
