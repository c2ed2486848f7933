package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Protocol buffer descriptors, enums and messages for product configuration and scan policies.
public abstract class ProtectionProto {
  /**
   * Takes the first message type of the file descriptor; the index must follow the order in which
   * messages are declared there.
   */
  private static final e2.k_2.b_2 messageDescriptor0 = (e2.k_2.b_2) getFileDescriptor().o().get(0);
  private static final e2.u_2.f_2 fieldAccessorTable0;
  private static final e2.k_2.b_2 messageDescriptor1;
  private static final e2.u_2.f_2 fieldAccessorTable1;
  private static final e2.k_2.b_2 messageDescriptor2;
  private static final e2.k_2.b_2 messageDescriptor3;
  private static final e2.u_2.f_2 fieldAccessorTable2;
  private static final e2.k_2.b_2 messageDescriptor4;
  private static final e2.u_2.f_2 fieldAccessorTable3;
  private static final e2.k_2.b_2 messageDescriptor5;
  private static final e2.u_2.f_2 fieldAccessorTable4;
  private static final e2.k_2.b_2 messageDescriptor6;
  private static final e2.u_2.f_2 fieldAccessorTable5;
  private static final e2.k_2.b_2 messageDescriptor7;
  private static final e2.u_2.f_2 fieldAccessorTable6;
  private static final e2.k_2.b_2 messageDescriptor8;
  private static final e2.u_2.f_2 fieldAccessorTable7;
  private static final e2.k_2.b_2 messageDescriptor9;
  private static final e2.u_2.f_2 fieldAccessorTable8;
  private static final e2.k_2.b_2 messageDescriptor10;
  private static final e2.u_2.f_2 fieldAccessorTable9;
  private static final e2.k_2.b_2 messageDescriptor11;
  private static final e2.u_2.f_2 fieldAccessorTable10;
  private static final e2.k_2.b_2 messageDescriptor12;
  private static final e2.k_2.b_2 messageDescriptor13;
  private static final e2.u_2.f_2 fieldAccessorTable11;
  private static final e2.k_2.b_2 messageDescriptor14;
  private static final e2.k_2.b_2 messageDescriptor15;
  private static final e2.k_2.b_2 messageDescriptor16;
  private static final e2.u_2.f_2 fieldAccessorTable12;
  private static final e2.k_2.b_2 messageDescriptor17;
  private static final e2.k_2.b_2 messageDescriptor18;
  private static final e2.u_2.f_2 fieldAccessorTable13;
  private static final e2.u_2.f_2 fieldAccessorTable14;
  private static final e2.k_2.b_2 messageDescriptor19;
  private static final e2.u_2.f_2 fieldAccessorTable15;
  private static final e2.k_2.b_2 messageDescriptor20;
  private static final e2.u_2.f_2 fieldAccessorTable16;
  private static final e2.k_2.b_2 messageDescriptor21;
  private static final e2.u_2.f_2 fieldAccessorTable17;
  private static final e2.u_2.f_2 fieldAccessorTable18;
  private static final e2.k_2.b_2 messageDescriptor22;
  private static final e2.u_2.f_2 fieldAccessorTable19;
  private static final e2.k_2.b_2 messageDescriptor23;
  private static final e2.u_2.f_2 fieldAccessorTable20;
  private static final e2.k_2.b_2 messageDescriptor24;
  private static final e2.u_2.f_2 fieldAccessorTable21;
  private static final e2.k_2.b_2 messageDescriptor25;
  private static final e2.u_2.f_2 fieldAccessorTable22;
  private static final e2.k_2.b_2 messageDescriptor26;
  private static final e2.u_2.f_2 fieldAccessorTable23;
  private static final e2.k_2.b_2 messageDescriptor27;
  private static final e2.u_2.f_2 fieldAccessorTable24;
  private static final e2.k_2.b_2 messageDescriptor28;
  private static final e2.u_2.f_2 fieldAccessorTable25;
  private static final e2.k_2.b_2 messageDescriptor29;
  private static final e2.u_2.f_2 fieldAccessorTable26;
  private static final e2.k_2.b_2 messageDescriptor30;
  private static final e2.u_2.f_2 fieldAccessorTable27;
  private static final e2.k_2.b_2 messageDescriptor31;
  private static final e2.u_2.f_2 fieldAccessorTable28;
  private static final e2.k_2.b_2 messageDescriptor32;
  private static final e2.k_2.b_2 messageDescriptor33;
  private static final e2.u_2.f_2 fieldAccessorTable29;
  private static final e2.k_2.b_2 messageDescriptor34;
  private static final e2.u_2.f_2 fieldAccessorTable30;
  private static final e2.k_2.b_2 messageDescriptor35;
  private static final e2.u_2.f_2 fieldAccessorTable31;
  private static final e2.k_2.b_2 messageDescriptor36;
  private static final e2.u_2.f_2 fieldAccessorTable32;
  private static final e2.k_2.b_2 messageDescriptor37;
  private static final e2.u_2.f_2 fieldAccessorTable33;

  public enum ProtectionFeature
      implements e2.Q_2 {
    ENCRYPTION(0),
    AV_SCANNING(1),
    EVENT_MONITORING(2),
    SHIELD(3),
    GOVERNANCE(4);

    /**
     * Returns null for any number outside 0..4, so callers must handle an unknown value.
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

    public static ProtectionFeature fromNumber(int n) {
      return forNumber(n);
    }
    @Override
    public final int a() {
      return value;
    }
    private ProtectionFeature(int index) {
      value = index;
    }
    private static final e2.w_2.b_2 emptyRegistry = new e2.w_2.b_2() {};
    private static final ProtectionFeature[] VALUES = values();
    private final int value;
  }

  public enum UsageType
      implements e2.Q_2 {
    USAGE_NONE(0),
    USAGE_2P_OPEN(1);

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

    public static UsageType fromNumber(int n) {
      return forNumber(n);
    }
    @Override
    public final int a() {
      return value;
    }
    private UsageType(int index) {
      value = index;
    }
    private static final e2.w_2.b_2 emptyRegistry = new e2.w_2.b_2() {};
    private static final UsageType[] VALUES = values();
    private final int value;
  }

  public static final class ProductConfig extends e2.u_2
      implements e2.K_2 {
    private static final ProductConfig DEFAULT_INSTANCE = new ProductConfig();
    public static final e2.O_2 PARSER =
        new e2.c_2() {
          @Override
          public ProductConfig e(e2.h_2 input, e2.q_2 extensionRegistry)
              throws e2.x_2 {
            return new ProductConfig(input, extensionRegistry);
          }
        };
    public static ProductConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    public static final e2.k_2.b_2 getDescriptor() {
      return getTemplateKind();
    }

    public static ProductConfigBuilder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }
    public boolean hasTitle() {
      return (bits & 1) != 0;
    }
    public boolean hasLabel() {
      return (bits & 2) != 0;
    }
    public boolean hasSize() {
      return (bits & 4) != 0;
    }
    /**
     * The stored value may hold bytes; the decoded string replaces them only when bs.G() holds,
     * otherwise every call decodes again. The field is volatile so that replacement is seen by
     * other threads.
     */
    public String getTitle() {
      Object ref = title;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs = 
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          title = s;
        }
        return s;
      }
    }
    public String getLabel() {
      Object ref = label;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs = 
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          label = s;
        }
        return s;
      }
    }
    public long getSize() {
      return size;
    }
    public List getItemsList() {
      return items;
    }
    public int getItemsCount() {
      return items.size();
    }
    public boolean hasNote() {
      return (bits & 8) != 0;
    }
    public String getNote() {
      Object ref = note;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs = 
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          note = s;
        }
        return s;
      }
    }
    @Override
    protected e2.u_2.f_2
        V() {
      return accessorSix()
          .d(ProductConfig.class, ProductConfigBuilder.class);
    }

    @Override
    public ProductConfigBuilder p() {
      return newBuilder();
    }
    @Override
    protected ProductConfigBuilder b0(
        e2.u_2.c_2 parent) {
      return new ProductConfigBuilder(parent);
    }
    @Override
    public ProductConfigBuilder c() {
      // The default instance yields a blank builder; any other instance yields a builder already
      // merged with its own fields.
      return this == DEFAULT_INSTANCE 
          ? new ProductConfigBuilder() : new ProductConfigBuilder().mergeSettings(this);
    }

    /**
     * -1 means unknown, 1 true, 0 false. No shown path ever stores 0, so w() always returns true.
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
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof ProductConfig)) {
        return super.equals(obj);
      }
      ProductConfig other = (ProductConfig) obj;

      if (hasTitle() != other.hasTitle()) return false;
      if (hasTitle() && !getTitle().equals(other.getTitle())) return false;
      if (hasLabel() != other.hasLabel()) return false;
      if (hasLabel() && !getLabel().equals(other.getLabel())) return false;
      if (hasSize() != other.hasSize()) return false;
      if (hasSize() && getSize() != other.getSize()) return false;
      if (!getItemsList().equals(other.getItemsList())) return false;
      if (hasNote() != other.hasNote()) return false;
      if (hasNote() && !getNote().equals(other.getNote())) return false;
      if (!i.equals(other.i)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A stored value of 0 means not yet computed, so a hash that really comes out as 0 is
      // recomputed on every call.
      int memoized = g;
      if (memoized != 0) return memoized;

      // Each present field mixes in its field number, e.g. with only a title set: (37 * (779 + d)
      // + 1) * 53 + title.hashCode(), where d is the descriptor hash.
      int hash = 779 + getDescriptor().hashCode();
      if (hasTitle()) {
        hash = (37 * hash + 1) * 53 + getTitle().hashCode();
      }
      if (hasLabel()) {
        hash = (37 * hash + 2) * 53 + getLabel().hashCode();
      }
      if (hasSize()) {
        hash = (37 * hash + 3) * 53 + e2.w_2.h(getSize());
      }
      // Items have no presence bit; an empty list adds nothing, which matches equals, where two
      // empty lists compare equal.
      if (getItemsCount() > 0) {
        hash = (37 * hash + 4) * 53 + getItemsList().hashCode();
      }
      if (hasNote()) {
        hash = (37 * hash + 5) * 53 + getNote().hashCode();
      }
      hash = 29 * hash + i.hashCode();
      g = hash;
      return hash;
    }

    @Override
    public int j() {
      // -1 means not yet computed; the size is cached after the first call.
      int size = h;
      if (size != -1) return size;

      size = 0;
      if ((bits & 1) != 0) {
        size += M(1, title);
      }
      if ((bits & 2) != 0) {
        size += M(2, label);
      }
      if ((bits & 4) != 0) {
        size += e2.i_2
          .x(3, this.size);
      }
      for (int i = 0; i < items.size(); i++) {
        size += e2.i_2
          .E(4, (e2.I_2) items.get(i));
      }
      if ((bits & 8) != 0) {
        size += M(5, note);
      }
      size += i.j();
      h = size;
      return size;
    }

    @Override
    public final e2.c0_2 n() {
      return i;
    }

    @Override
    public void t(e2.i_2 output)
                        throws IOException {

      // Fields are written in field-number order, the same order and conditions j() uses, so the
      // cached size matches the bytes written.
      if ((bits & 1) != 0) {
        i0(output, 1, title);
      }
      if ((bits & 2) != 0) {
        i0(output, 2, label);
      }
      if ((bits & 4) != 0) {
        output.y0(3, size);
      }
      for (int i = 0; i < items.size(); i++) {
        output.A0(4, (e2.I_2) items.get(i));
      }
      if ((bits & 8) != 0) {
        i0(output, 5, note);
      }
      i.t(output);
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    @Override
    public ProductConfig k() {
      return DEFAULT_INSTANCE;
    }

    private int bits;
    private volatile Object title;
    private volatile Object label;
    private long size;
    private List items;
    private volatile Object note;

    private ProductConfig(e2.u_2.b_2 builder) {
      super(builder);
    }
    /**
     * Unset strings read as "" and unset items as an empty immutable list; DEFAULT_INSTANCE is
     * built this way.
     */
    private ProductConfig() {
      title = "";
      label = "";
      items = Collections.emptyList();
      note = "";
    }

    // Reads the fields from the wire format; unknown tags go to the unknown field set.
    private ProductConfig(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      // Throws NullPointerException on a null registry before any input is read.
      extensionRegistry.getClass();
      e2.c0_2.b_2 unknownFields =
          e2.c0_2.C();
      // Bit 8 here only records that items was replaced by a fresh ArrayList during this parse. It
      // is kept apart from bits, which holds presence.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.H();
          switch (tag) {
            // Tag 0 ends the loop, and so does a false result from e0 for an unrecognised tag.
            case 0:
              done = true;
              break;
            default: {
              if (!e0(input, unknownFields,
                                         extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tags are field number times 8 plus wire type: 10, 18 and 42 are length-delimited
            // fields 1, 2 and 5, 24 is varint field 3, and 34 is one element of repeated field 4.
            case 10: {
              e2.g_2 bs = input.p();
              bits |= 1;
              title = bs;
                            break;
            }
            case 18: {
              e2.g_2 bs = input.p();
              bits |= 2;
              label = bs;
                            break;
            }
            case 24: {
              bits |= 4;
              size = input.x();
                            break;
            }
            case 34: {
              if ((mutable_bitField0_ & 8) == 0) {
                items = new ArrayList<>();
                mutable_bitField0_ |= 8;
              }
              items.add(
                  (ProtoDescriptors.TextRecord) input.y(ProtoDescriptors.TextRecord.parser, extensionRegistry));
                            break;
            }
            case 42: {
              e2.g_2 bs = input.p();
              bits |= 8;
              note = bs;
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
        // Runs even when parsing fails, so the list is made unmodifiable before the partly read
        // instance leaves with the exception.
        if ((mutable_bitField0_ & 8) != 0) {
          items = Collections.unmodifiableList(items);
        }
        this.i = unknownFields.a();
        Y();
      }
    }
    public static final class ProductConfigBuilder
        extends e2.u_2.b_2
        implements e2.K_2 {
      private int bits;
      private Object title = "";
      private Object label = "";
      private long size;
      private List items =
        Collections.emptyList();
      private e2.T_2 itemsBuilder;
      private Object note = "";

      @Override
      protected e2.u_2.f_2 Z() {
        return accessorSix()
            .d(ProductConfig.class, ProductConfigBuilder.class);
      }

      private ProductConfigBuilder() {
        maybeForceBuilderInitialization();
      }

      private ProductConfigBuilder(
          e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j) {
          getItemsFieldBuilder();
        }
      }
      @Override
      public ProductConfigBuilder clone() {
        return (ProductConfigBuilder) super.U();
      }
      @Override
      public ProductConfigBuilder h(
          e2.k_2.g_2 field,
          Object value) {
        return (ProductConfigBuilder) super.T(field, value);
      }
      @Override
      public ProductConfigBuilder b(e2.k_2.g_2 field,
                                     Object value) {
        return (ProductConfigBuilder) super.g0(field, value);
      }
      @Override
      public ProductConfigBuilder B(e2.H_2 other) {
        if (other instanceof ProductConfig) {
          return mergeSettings((ProductConfig)other);
        } else {
          super.B(other);
          return this;
        }
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      @Override
      public ProductConfigBuilder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
                  {
        try {
                    ProductConfig parsed = null;
          // Whatever message the failed parse yields is merged in the finally block before the
          // error is rethrown, so fields read before the failure stay in this builder.
          try {
            parsed = (ProductConfig) ProductConfig.PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            parsed = (ProductConfig) e.a();
            throw e.n();
          } finally {
            if (parsed != null) {
              mergeSettings(parsed);
            }
          }
          return this;
        } catch (Throwable t) {
          // Lets the parse exception pass through H, which declares no checked exceptions.
          throw sneakyThrow(t);
        }
      }
      public ProductConfigBuilder setSize(long p) {
        bits |= 4;
        size = p;
        f0();
        return this;
      }

      /**
       * Bit 8 means items is an ArrayList this builder owns. Without it, the list may be the
       * shared empty list or another message's list, so it is copied before any add.
       */
      private void ensureItemsIsMutable() {
        if ((bits & 8) == 0) {
          items = new ArrayList<>(items);
          bits |= 8;
        }
       }

      /**
       * Once created, itemsBuilder takes over the list and items is set to null, so every later
       * path must check itemsBuilder first.
       */
      private e2.T_2 getItemsFieldBuilder() {
        if (itemsBuilder == null) {
          itemsBuilder = new e2.T_2(
                  items, (bits & 8) != 0, X(), c0());
          items = null;
        }
        return itemsBuilder;
      }

      @Override
      public e2.k_2.b_2 g() {
        return getTemplateKind();
      }
      @Override
      public ProductConfig k() {
        return ProductConfig.getDefaultInstance();
      }

      @Override
      public ProductConfig a() {
        ProductConfig result = d();
        // ProductConfig.w() always returns true, so this check never throws for this message.
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      @Override
      public ProductConfig d() {
        ProductConfig result = new ProductConfig(this);
        // The builder and the message number presence bits differently: in the builder 8 marks an
        // owned items list and 0x10 marks note, while in the message 8 marks note. For example,
        // builder bits 0x13 (title, label, note) become message bits 0x0B.
        int from_bitField0_ = bits;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x00000001) != 0) {
          to_bitField0_ |= 0x00000001;
        }
        result.title = title;
        if ((from_bitField0_ & 0x00000002) != 0) {
          to_bitField0_ |= 0x00000002;
        }
        result.label = label;
        // Size is copied only when its bit is set; otherwise the result keeps 0. Title and label
        // are copied either way, since unset they hold "".
        if ((from_bitField0_ & 0x00000004) != 0) {
          result.size = size;
          to_bitField0_ |= 0x00000004;
        }
        // When there is no itemsBuilder, the list is frozen and bit 8 is cleared before being
        // shared with the result, so a later change in this builder copies it first instead of
        // mutating the built message.
        if (itemsBuilder == null) {
          if ((bits & 0x00000008) != 0) {
            items = Collections.unmodifiableList(items);
            bits = (bits & ~0x00000008);
          }
          result.items = items;
        } else {
          result.items = itemsBuilder.e();
        }
        if ((from_bitField0_ & 0x00000010) != 0) {
          to_bitField0_ |= 0x00000008;
        }
        result.note = note;
        result.bits = to_bitField0_;
        e0();
        return result;
      }

      public ProductConfigBuilder mergeSettings(ProductConfig other) {
        // Merging the default instance changes nothing, so it returns at once.
        if (other == ProductConfig.getDefaultInstance()) return this;
        if (other.hasTitle()) {
          bits |= 1;
          title = other.title;
          f0();
        }
        if (other.hasLabel()) {
          bits |= 2;
          label = other.label;
          f0();
        }
        // setSize also sets bit 4 and calls f0(), so size is only carried over when the other
        // message has it.
        if (other.hasSize()) {
          setSize(other.getSize());
        }
        if (itemsBuilder == null) {
          if (!other.items.isEmpty()) {
            // An empty builder list just adopts the other message's list and clears bit 8, so the
            // first later add copies it rather than writing into that message.
            if (items.isEmpty()) {
              items = other.items;
              bits = (bits & ~0x00000008);
            } else {
              ensureItemsIsMutable();
              items.addAll(other.items);
            }
            f0();
          }
        } else {
          if (!other.items.isEmpty()) {
            // When itemsBuilder.o() holds, the builder is dropped and the other message's list is
            // adopted. A new builder is made only when e2.u_2.j is set.
            if (itemsBuilder.o()) {
              itemsBuilder.g();
              itemsBuilder = null;
              items = other.items;
              bits = (bits & ~0x00000008);
              itemsBuilder = 
                e2.u_2.j
                   ? getItemsFieldBuilder() : null;
            } else {
              itemsBuilder.b(other.items);
            }
          }
        }
        if (other.hasNote()) {
          bits |= 0x00000010;
          note = other.note;
          f0();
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
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public final ProductConfigBuilder h0(
          final e2.c0_2 unknownFields) {
        return (ProductConfigBuilder) super.h0(unknownFields);
      }

      @Override
      public final ProductConfigBuilder Q(
          final e2.c0_2 unknownFields) {
        return (ProductConfigBuilder) super.d0(unknownFields);
      }

      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }

    }

  }

  public static final class ScanPolicy extends e2.u_2
      implements e2.K_2 {
    private static final ScanPolicy DEFAULT_INSTANCE = new ScanPolicy();
    public static final e2.O_2 PARSER =
        new e2.c_2() {
          @Override
          public ScanPolicy e(e2.h_2 input, e2.q_2 extensionRegistry)
              throws e2.x_2 {
            return new ScanPolicy(input, extensionRegistry);
          }
        };
    private byte memoizedIsInitialized = -1;
    private volatile Object name;
    private volatile Object hash;
    private int count;
    private volatile Object digest;
    private volatile Object path;
    private int fail;
    private volatile Object signature;
    private volatile Object summary;
    private PolicyProto.Details details;
    private int bits;
    private int key;
    private long timestamp;
    private long size;
    private int provider;
    private long ttl;

    public static ScanPolicy getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    public static final e2.k_2.b_2 getDescriptor() {
      return descriptorFour();
    }

    public static ScanPolicyBuilder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }
    public String getName() {
      Object ref = name;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs = 
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          name = s;
        }
        return s;
      }
    }
    public long getSize() {
      return size;
    }
    /**
     * A missing details field reads as the default instance, so this never returns null.
     */
    public PolicyProto.Details getDetails() {
      PolicyProto.Details value = details;
      return value == null ? PolicyProto.Details.getDefaultInstance() : value;
    }
    @Override
    public ScanPolicy k() {
      return DEFAULT_INSTANCE;
    }
    public String getPath() {
      Object ref = path;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs = 
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          path = s;
        }
        return s;
      }
    }
    public String getHash() {
      Object ref = hash;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs = 
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          hash = s;
        }
        return s;
      }
    }
    public String getSignature() {
      Object ref = signature;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs = 
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          signature = s;
        }
        return s;
      }
    }

  }
}
