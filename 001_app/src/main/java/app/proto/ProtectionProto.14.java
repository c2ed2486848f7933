/*
 * Holds protocol buffer style message types for an exclusion list. ExclusionList carries three
 * repeated ProtectionRule lists (field numbers 1, 2 and 5) and an optional comment string (field
 * 4), and ProtectionRule carries optional name, value, limit and enabled fields (numbers 1 to 4).
 * Each message is read through its PARSER, whose private constructor loops over input tags and
 * records which fields it saw in bitField0_. j() counts the bytes that t() then writes, in the
 * same field order. ProtectionRule.Builder collects or merges rule fields and turns them into a
 * message through d(), while ProtectionFeature maps the numbers 0 to 4 to feature constants.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class ProtectionProto {
  /**
   * Takes the element at index 0 of the list that getDescriptor().o() returns; it is cast to
   * e2.k_2.b_2 during class initialization.
   */
  private static final e2.k_2.b_2 rootDescriptor =
      (e2.k_2.b_2) getDescriptor().o().get(0);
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
  private static final e2.u_2.f_2 accessorTable12;
  private static final e2.k_2.b_2 descriptor14;
  private static final e2.k_2.b_2 descriptor15;
  private static final e2.u_2.f_2 accessorTable13;
  private static final e2.k_2.b_2 descriptor16;
  private static final e2.k_2.b_2 descriptor17;
  private static final e2.u_2.f_2 accessorTable14;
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
  private static final e2.u_2.f_2 accessorTable32;
  private static final e2.k_2.b_2 descriptor32;
  private static final e2.u_2.f_2 accessorTable33;
  private static final e2.k_2.b_2 descriptor33;

  public static final class ExclusionList extends
      e2.u_2 implements
      e2.K_2 {
    private static final ExclusionList defaultInstance = new ExclusionList();
    /**
     * Only bit 0x1 is used here, and it marks the comment as present; the repeated lists need no
     * presence bit because an empty list means absent.
     */
    private int bitField0_;

    /**
     * Returns the stored list itself: the shared empty list for a message with no blocks, or the
     * unmodifiable wrapper that the parsing constructor installs.
     */
    public List getBlocksList() {
      return blocks_;
    }

    public List getExtrasList() {
      return extras_;
    }

    public int getBlocksCount() { return blocks_.size(); }
    public int getExtrasCount() { return extras_.size(); }
    public int getItemsCount() { return items_.size(); }

    @Override
    protected e2.u_2.f_2 V() {
      return getExclusionListFieldAccessorTable().d(ExclusionList.class,
        Builder.class);
    }

    @Override
    public ExclusionList k() {
      return defaultInstance;
    }

    /**
     * Starts every list as the shared immutable empty list and the comment as "", so the default
     * instance and a freshly parsed message never hold null fields.
     */
    private ExclusionList() {
      items_ = java.util.Collections.emptyList();
      extras_ = java.util.Collections.emptyList();
      comment_ = "";
      blocks_ = java.util.Collections.emptyList();
    }

    /**
     * Each parse goes through the private stream constructor, so every parsed ExclusionList gets
     * fresh lists rather than the default instance's.
     */
    public static final e2.O_2 PARSER =
      new e2.c_2() {
      @Override
      public ExclusionList e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new ExclusionList(input, extensionRegistry);
      }
    };

    private List blocks_;

    @Override
    public Builder p() {
      return newBuilder();
    }

    public List getItemsList() {
      return items_;
    }

    public boolean hasComment() {
      return (bitField0_ & 0x00000001) == 0x00000001;
    }

    /**
     * comment_ holds either a String or the e2.g_2 read from input. In the second case the text
     * comes from U(), and it is cached back into comment_ only when G() returns true, so later
     * calls take the String branch.
     */
    public String getComment() {
      Object ref = comment_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          comment_ = s;
        }
        return s;
      }
    }

    /**
     * The default instance yields an empty Builder; any other instance yields a Builder pre-filled
     * by mergeFrom(this).
     */
    @Override
    public Builder c() {
      return this == defaultInstance
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder b0(
        e2.u_2.c_2 parent) {
      return new Builder(parent);
    }

    /**
     * Two lists are equal only with the same rules in the same order, and the comment is compared
     * only when both sides have it set; objects of other types fall back to super.equals.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ExclusionList)) {
        return super.equals(obj);
      }
      ExclusionList other = (ExclusionList) obj;

      boolean result = true;
      result = result && getItemsList()
          .equals(other.getItemsList());
      result = result && getExtrasList()
          .equals(other.getExtrasList());
      result = result && (hasComment() == other.hasComment());
      if (hasComment()) {
        result = result && getComment()
            .equals(other.getComment());
      }
      result = result && getBlocksList()
          .equals(other.getBlocksList());
      result = result &&
          i.equals(other.i);
      return result;
    }

    /**
     * The result is cached in g, with 0 meaning not yet computed, so a hash that comes out as
     * exactly 0 is recomputed on every call. Each field that is present mixes in its field number:
     * starting from 779 + d, where d is the descriptor hash, a lone comment "" with d = 0 gives
     * (779*37+4)*53 = 1527831, which is then multiplied by 29 and added to i.hashCode(). Int
     * overflow wraps silently.
     */
    @Override
    public int hashCode() {
      if (g != 0) {
        return g;
      }
      int hash = 779 + getDescriptor().hashCode();
      if (getItemsCount() > 0) {
        hash = (hash * 37 + 1) * 53 + getItemsList().hashCode();
      }
      if (getExtrasCount() > 0) {
        hash = (hash * 37 + 2) * 53 + getExtrasList().hashCode();
      }
      if (hasComment()) {
        hash = (hash * 37 + 4) * 53 + getComment().hashCode();
      }
      if (getBlocksCount() > 0) {
        hash = (hash * 37 + 5) * 53 + getBlocksList().hashCode();
      }
      hash = hash * 29 + i.hashCode();
      g = hash;
      return hash;
    }

    /**
     * Volatile so that the String cached by getComment becomes visible to other threads reading
     * the same message.
     */
    private volatile Object comment_;

    private List items_;

    private List extras_;

    /**
     * A missing extension registry is rejected up front with NullPointerException, before any
     * input is read.
     */
    private ExclusionList(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Local bits that record which repeated list has already been swapped from the shared empty
      // list to its own ArrayList: 0x1 for items, 0x2 for extras and 0x8 for blocks.
      int mutable_bitField0_ = 0;
      e2.c0_2.b_2 unknownFields =
          e2.c0_2.C();
      try {
        boolean done = false;
        while (!done) {
          // Each tag value is 8 times the field number plus the wire type, so 10, 18, 34 and 42
          // match fields 1, 2, 4 and 5 as written by t(), and 0 marks the end of input.
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Tags not handled below are passed to e0 along with the unknownFields builder, and
              // parsing stops when e0 returns false.
              if (!e0(input, unknownFields,
                                           extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // The first item replaces the shared empty list, which cannot be added to, with a
              // new ArrayList; later items append to that same list.
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                items_ = new ArrayList();
                mutable_bitField0_ |= 0x00000001;
              }
              items_.add(input.y(
                  ProtectionRule.PARSER, extensionRegistry));
              break;
            }
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                extras_ = new ArrayList();
                mutable_bitField0_ |= 0x00000002;
              }
              extras_.add(input.y(
                  ProtectionRule.PARSER, extensionRegistry));
              break;
            }
            case 34: {
              // The raw e2.g_2 is stored without conversion; getComment turns it into text lazily.
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000001;
              comment_ = bs;
              break;
            }
            case 42: {
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                blocks_ = new ArrayList();
                mutable_bitField0_ |= 0x00000008;
              }
              blocks_.add(input.y(
                  ProtectionRule.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (e2.x_2 e) {
        // Each failure path ends by throwing an e2.x_2 built with this partially filled message
        // passed to k.
        throw e.k(this);
      } catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e) {
        throw new e2.x_2(e).k(this);
      } finally {
        // Runs even when parsing fails, so every list that was filled is wrapped as unmodifiable
        // before the object can escape.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          items_ = java.util.Collections.unmodifiableList(items_);
        }
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          extras_ = java.util.Collections.unmodifiableList(extras_);
        }
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          blocks_ = java.util.Collections.unmodifiableList(blocks_);
        }
        // Stores the result of the unknown-field builder in i; equals, hashCode, j() and t() all
        // include i.
        i = unknownFields.a();
        Y();
      }
    }

    /**
     * A single rule with four optional fields. bitField0_ bits 0x1, 0x2, 0x4 and 0x8 mark name,
     * value, limit and enabled as present.
     */
    public static final class ProtectionRule extends
        e2.u_2 implements
        e2.K_2 {
      private static final ProtectionRule defaultInstance = new ProtectionRule();

      public static final e2.k_2.b_2
          getDescriptor() {
        return getProtectionRuleDescriptor();
      }

      public static Builder newBuilder() {
        return defaultInstance.c();
      }

      private int bitField0_;

      /**
       * Returns 0 when no limit was set, so check hasLimit() to tell an unset limit from a limit
       * of 0.
       */
      public long getLimit() { return limit_; }

      private volatile Object value_;

      public static ProtectionRule getDefaultInstance() {
        return defaultInstance;
      }

      public boolean hasValue() {
          return (bitField0_ & 0x00000002) == 0x00000002;
      }

      @Override
      public ProtectionRule k() {
        return defaultInstance;
      }

      public boolean hasName() {
          return (bitField0_ & 0x00000001) == 0x00000001;
      }

      private volatile Object name_;
      private boolean enabled_;

      @Override
      public Builder p() {
        return newBuilder();
      }

      /**
       * Same lazy conversion as getNameValue: an e2.g_2 from parsing becomes a String through U(),
       * and it is cached only when G() returns true.
       */
      public String getValue() {
          Object ref = value_;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            e2.g_2 bs =
                (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
              value_ = s;
            }
            return s;
          }
        }

      public static final e2.O_2 PARSER =
        new e2.c_2() {
        @Override
        public ProtectionRule e(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
          return new ProtectionRule(input, extensionRegistry);
        }
      };

      public boolean hasEnabled() {
          return (bitField0_ & 0x00000008) == 0x00000008;
      }

      @Override
      public Builder c() {
        return this == defaultInstance
            ? new Builder() : new Builder().mergeRule(this);
      }

      /**
       * Returns false when the field was never set; hasEnabled() tells that apart from an explicit
       * false.
       */
      public boolean isEnabled() {
        return enabled_;
      }

      @Override
      protected Builder b0(
          e2.u_2.c_2 parent) {
        return new Builder(parent);
      }

      /**
       * A field counts as equal when both sides lack it, or when both have it with equal values;
       * values are compared only after presence matches.
       */
      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof ProtectionRule)) {
          return super.equals(obj);
        }
        ProtectionRule other = (ProtectionRule) obj;

        boolean result = true;
        result = result && (hasName() == other.hasName());
        if (hasName()) {
          result = result && getNameValue()
              .equals(other.getNameValue());
        }
        result = result && (hasValue() == other.hasValue());
        if (hasValue()) {
          result = result && getValue()
              .equals(other.getValue());
        }
        result = result && (hasLimit() == other.hasLimit());
        if (hasLimit()) {
          result = result && (getLimit()
              == other.getLimit());
        }
        result = result && (hasEnabled() == other.hasEnabled());
        if (hasEnabled()) {
          result = result && (isEnabled()
              == other.isEnabled());
        }
        result = result &&
            i.equals(other.i);
        return result;
      }

      /**
       * Mixes the field numbers 1 to 4 with the hashes of the present fields. As in ExclusionList,
       * the result is cached in g, with 0 meaning not yet computed.
       */
      @Override
      public int hashCode() {
        if (g != 0) {
          return g;
        }
        int hash = 779 + getDescriptor().hashCode();
        if (hasName()) {
          hash = (hash * 37 + 1) * 53 + getNameValue().hashCode();
        }
        if (hasValue()) {
          hash = (hash * 37 + 2) * 53 + getValue().hashCode();
        }
        if (hasLimit()) {
          hash = (hash * 37 + 3) * 53 + e2.w_2.h(getLimit());
        }
        if (hasEnabled()) {
          hash = (hash * 37 + 4) * 53 + e2.w_2.c(isEnabled());
        }
        hash = hash * 29 + i.hashCode();
        g = hash;
        return hash;
      }

      private long limit_;

      @Override
      protected e2.u_2.f_2
          V() {
        return getProtectionRuleFieldAccessorTable().d(ProtectionRule.class, Builder.class);
      }

      @Override
      public e2.O_2 v() {
        return PARSER;
      }

      /**
       * memoizedIsInitialized is -1 until the first call. With no checks that can fail, the first
       * call stores 1 and returns true.
       */
      @Override
      public final boolean w() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
      }

      public String getNameValue() {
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

      private byte memoizedIsInitialized = -1;

      public boolean hasLimit() {
          return (bitField0_ & 0x00000004) == 0x00000004;
      }

      /**
       * The size is cached in h, with -1 meaning not yet computed; it adds only fields whose
       * presence bit is set, then the size of i.
       */
      @Override
      public int j() {
        int size = h;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += e2.u_2.M(1, name_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += e2.u_2.M(2, value_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += e2.i_2.x(3, limit_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          size += e2.i_2.e(4, enabled_);
        }
        size += i.j();
        h = size;
        return size;
      }

      /**
       * Writes the fields that are present in field-number order 1 to 4, then i. This order
       * matches the sum in j().
       */
      @Override
      public void t(e2.i_2 output)
                          throws IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          e2.u_2.i0(output, 1, name_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          e2.u_2.i0(output, 2, value_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.y0(3, limit_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          output.e0(4, enabled_);
        }
        i.t(output);
      }

      /**
       * Mutable counterpart of ProtectionRule. Its fields mirror the message, and its own
       * bitField0_ records which fields were set before d() copies them over.
       */
      public static final class Builder extends
          e2.u_2.b_2 implements
          e2.K_2 {
        private long limit_;

        private void initFields() {
          if (e2.u_2.j) {
          }
        }

        @Override
        public e2.k_2.b_2 g() {
          return getProtectionRuleDescriptor();
        }

        private boolean enabled_;

        @Override
        protected e2.u_2.f_2 Z() {
          return getProtectionRuleFieldAccessorTable().d(
              ProtectionRule.class, ProtectionRule.Builder.class);
        }

        private int bitField0_;

        @Override
        public ProtectionRule.Builder h(
            e2.k_2.g_2 field, Object value) {
          return (ProtectionRule.Builder) super.T(field, value);
        }

        /**
         * Builds through d() and throws the error from e2.a_2.a_3.R only if the result's w()
         * reports false.
         */
        @Override
        public ProtectionRule a() {
          ProtectionRule result = d();
          if (!result.w()) {
            throw e2.a_2.a_3.R(result);
          }
          return result;
        }

        /**
         * Presence bits are copied one for one. name_ and value_ are copied whether set or not,
         * since an unset value is still "", while limit_ and enabled_ are copied only when set, so
         * unset ones stay 0 and false. e0() runs after the message is complete.
         */
        @Override
        public ProtectionRule d() {
          ProtectionRule result = new ProtectionRule(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.name_ = name_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.value_ = value_;
          if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            result.limit_ = limit_;
            to_bitField0_ |= 0x00000004;
          }
          if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            result.enabled_ = enabled_;
            to_bitField0_ |= 0x00000008;
          }
          result.bitField0_ = to_bitField0_;
          e0();
          return result;
        }

        private Object value_;

        private Object name_;

        /**
         * Sets name_ and value_ to "" to match the message defaults, so d() never copies null into
         * a message.
         */
        private Builder() {
          name_ = "";
          value_ = "";
          initFields();
        }

        @Override
        public Builder clone() {
          return (Builder) super.U();
        }

        /**
         * Sets bit 0x8 so that d(), j() and t() treat enabled as present even when the value is
         * false.
         */
        public Builder setEnabled(boolean value) {
          bitField0_ |= 0x00000008;
          enabled_ = value;
          f0();
          return this;
        }

        private Builder(e2.u_2.c_2 parent) {
          super(parent);
          name_ = "";
          value_ = "";
          initFields();
        }

        @Override
        public ProtectionRule k() {
          return ProtectionRule.getDefaultInstance();
        }

        /**
         * Merging the shared default instance changes nothing. Otherwise only the fields set on
         * other are copied: name_ and value_ as raw objects, either String or e2.g_2, and limit
         * and enabled through their setters, which also set the presence bits. other.i is merged
         * through Q.
         */
        public Builder mergeRule(ProtectionRule other) {
          if (other == ProtectionRule.getDefaultInstance()) return this;
          if (other.hasName()) {
            bitField0_ |= 0x00000001;
            name_ = other.name_;
            f0();
          }
          if (other.hasValue()) {
            bitField0_ |= 0x00000002;
            value_ = other.value_;
            f0();
          }
          if (other.hasLimit()) {
            setLimit(other.getLimit());
          }
          if (other.hasEnabled()) {
            setEnabled(other.isEnabled());
          }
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

        /**
         * Sets bit 0x4, so a limit of 0 still counts as present and is written.
         */
        public ProtectionRule.Builder setLimit(long value) {
          bitField0_ |= 0x00000004;
          limit_ = value;
          f0();
          return this;
        }

        /**
         * Merges whatever parsed: when parsing throws, the partial message taken from e.a() is
         * still merged in the finally block before e.n() propagates. The outer catch then rethrows
         * any Throwable unchanged through sneakyThrow.
         */
        @Override
        public Builder H(
            e2.h_2 input,
            e2.q_2 extensionRegistry) {
          try {
            ProtectionRule parsedMessage = null;
            try {
              parsedMessage = (ProtectionRule) ProtectionRule.PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
              parsedMessage = (ProtectionRule) e.a();
              throw e.n();
            } finally {
              if (parsedMessage != null) {
                mergeRule(parsedMessage);
              }
            }
            return this;
          } catch (Throwable e) {
            throw sneakyThrow(e);
          }
        }

        /**
         * A ProtectionRule takes the field-by-field mergeRule path; any other e2.H_2 is handed to
         * the superclass merge.
         */
        @Override
        public Builder B(e2.H_2 other) {
          if (other instanceof ProtectionRule) {
            return mergeRule((ProtectionRule)other);
          } else {
            super.B(other);
            return this;
          }
        }

        @Override
        public final boolean w() {
          return true;
        }

        /**
         * This method and the overrides below narrow the return type of the superclass call to
         * Builder, so chained calls keep the Builder type.
         */
        @Override
        public final Builder Q(final e2.c0_2 unknownFields) {
          return (Builder) super.d0(unknownFields);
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

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
          // RuntimeException return type lets callers write throw sneakyThrow(e) even though the
          // method never returns.
          throw (T) thrown;
        }
      }

      /**
       * Used by Builder.d(), which sets every field and presence bit directly afterwards.
       */
      private ProtectionRule(e2.u_2.b_2 builder) {
        super(builder);
      }

      /**
       * Gives the default instance and every parsed rule "" for name and value, so the getters
       * never meet null.
       */
      private ProtectionRule() {
        name_ = "";
        value_ = "";
      }

      /**
       * Same loop as ExclusionList's parsing constructor. Tags 10 and 18 are the length-delimited
       * fields 1 and 2, and a repeated field keeps only its last value.
       */
      private ProtectionRule(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        this();
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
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
              default: {
                if (!e0(input, unknownFields,
                                              extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                e2.g_2 bs = input.p();
                bitField0_ |= 0x00000001;
                name_ = bs;
                break;
              }
              case 18: {
                e2.g_2 bs = input.p();
                bitField0_ |= 0x00000002;
                value_ = bs;
                break;
              }
              // Tag 24 is field 3 read as a varint through x(); tag 32 below is field 4, the bool,
              // read through o().
              case 24: {
                bitField0_ |= 0x00000004;
                limit_ = input.x();
                break;
              }
              case 32: {
                bitField0_ |= 0x00000008;
                enabled_ = input.o();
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
          // Stores the collected unknown fields in i even when parsing throws, so the partial
          // message passed to k has them.
          i = unknownFields.a();
          Y();
        }
      }

      @Override
      public final e2.c0_2 n() {
        return i;
      }
    }

    /**
     * Tri-state cache for w(): -1 means not checked, 1 means valid and 0 means invalid.
     */
    private byte memoizedIsInitialized = -1;

    private ExclusionList(e2.u_2.b_2 builder) {
      super(builder);
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    @Override
    public final boolean w() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Sums the size of every element of the three lists and of the comment when present, then adds
     * i.j(). The total is cached in h, with -1 meaning not computed.
     */
    @Override
    public int j() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      // Inside these loops i is the int index and shadows the field i; after the last loop, i.j()
      // refers to the field again.
      for (int i = 0; i < items_.size(); i++) {
        size += e2.i_2
          .E(1, (e2.I_2) items_.get(i));
      }
      for (int i = 0; i < extras_.size(); i++) {
        size += e2.i_2
          .E(2, (e2.I_2) extras_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += e2.u_2.M(4, comment_);
      }
      for (int i = 0; i < blocks_.size(); i++) {
        size += e2.i_2
          .E(5, (e2.I_2) blocks_.get(i));
      }
      size += i.j();
      h = size;
      return size;
    }

    @Override
    public final e2.c0_2 n() {
      return i;
    }

    /**
     * Writes items, extras, comment and blocks in the order 1, 2, 4, 5, which matches the parsing
     * tags and j(); list elements keep their list order.
     */
    @Override
    public void t(e2.i_2 output)
                        throws IOException {
      for (int i = 0; i < items_.size(); i++) {
        output.A0(1, (e2.I_2) items_.get(i));
      }
      for (int i = 0; i < extras_.size(); i++) {
        output.A0(2, (e2.I_2) extras_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        e2.u_2.i0(output, 4, comment_);
      }
      for (int i = 0; i < blocks_.size(); i++) {
        output.A0(5, (e2.I_2) blocks_.get(i));
      }
      i.t(output);
    }
  }

  /**
   * Each constant carries its wire number, which a() returns.
   */
  public static enum ProtectionFeature
      implements e2.Q_2 { ENCRYPTION(0), AV_SCANNING(1),
    EVENT_MONITORING(2), SHIELD(3), GOVERNANCE(4), ;
    @Override
    public final int a() { return number; }
    /**
     * Values outside 0 to 4 return null instead of throwing: forNumber(7) gives null, so callers
     * must check for null.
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
     * Same result as forNumber, including null for unknown numbers.
     */
    public static ProtectionFeature fromNumber(int value) {
      return forNumber(value);
    }
    private static final e2.w_2.b_2 internalValueMap =
          new e2.w_2.b_2() {
    };
    /**
     * Caches values() once, since each call to values() builds a new array.
     */
    private static final ProtectionFeature[] VALUES = values();
    private final int number;
    private ProtectionFeature(int number) {
      this.number = number;
    }
  }
}
