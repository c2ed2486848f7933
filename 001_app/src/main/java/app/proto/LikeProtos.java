/*
 * Defines four message types, Reaction, Likes, Options and the nested Label and Tombstone, each
 * with a PARSER, a Builder, and accessors for its fields. The static initializer looks up every
 * type's descriptor by position in one shared root descriptor. Each message and Builder then
 * fetches its descriptor and accessor table through the package-private getters. Input is read by
 * a private constructor that loops over tags until the end, while t() writes set fields in
 * field-number order and j() sums and caches their size. Optional fields carry presence bits in
 * bitField0_. Repeated fields hold unmodifiable lists once read and copy-on-write lists inside
 * builders; Likes holds Reactions, Options holds Labels, and Labels hold Tombstones.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class LikeProtos {
  /**
   * Root descriptor shared by every type below. Each message descriptor is read from
   * getDescriptor().o() by position, so the order held there decides which slot belongs to which
   * class.
   */
  private static e2.k_2.h_2 descriptor = e2.k_2.h_2.t(new String[] { "" },
      new e2.k_2.h_2[0]);
  /**
   * Slot 0 backs Reaction; slot 1 (Likes) and slot 2 (Option) are assigned in the static block.
   * Java runs static initializers in textual order, so this field is ready before the block reads
   * it on its first line.
   */
  private static final e2.k_2.b_2 internal_static_Like_descriptor =
      (e2.k_2.b_2) getDescriptor().o().get(0);
  /**
   * These finals have no initializer and are assigned once in the static block below, which also
   * depends on descriptor and internal_static_Like_descriptor being set first.
   */
  private static final e2.u_2.f_2 internal_static_Like_fieldAccessorTable;
  private static final e2.k_2.b_2 internal_static_Likes_descriptor;
  private static final e2.u_2.f_2 internal_static_Likes_fieldAccessorTable;
  private static final e2.k_2.b_2 internal_static_Option_descriptor;
  private static final e2.u_2.f_2 internal_static_Option_fieldAccessorTable;
  private static final e2.k_2.b_2 internal_static_Option_Tombstone_descriptor;
  private static final e2.u_2.f_2 internal_static_Option_Tombstone_fieldAccessorTable;
  private static final e2.k_2.b_2 internal_static_Option_Label_descriptor;
  private static final e2.u_2.f_2 internal_static_Option_Label_fieldAccessorTable;

  static {
    // The names follow the field numbers Reaction parses: Liked is 1, UserId 2, UpdatedUsec 3, and
    // the fourth entry stands for field 4.
    internal_static_Like_fieldAccessorTable = new e2.u_2.f_2(internal_static_Like_descriptor,
        new String[] { "Liked", "UserId", "UpdatedUsec", "" });
    // Likes is slot 1 and the Option type is slot 2 of the same list; reading a slot that the root
    // does not hold would fail during class initialization.
    internal_static_Likes_descriptor = (e2.k_2.b_2) getDescriptor().o().get(1);
    internal_static_Likes_fieldAccessorTable = new e2.u_2.f_2(internal_static_Likes_descriptor,
        new String[] { "Likes" });
    internal_static_Option_descriptor = (e2.k_2.b_2) getDescriptor().o().get(2);
    internal_static_Option_fieldAccessorTable = new e2.u_2.f_2(internal_static_Option_descriptor,
        new String[] { "Options" });
    // Tombstone and Label are nested, so they come from the Option descriptor's own q() list at
    // positions 0 and 1 rather than from the root list.
    internal_static_Option_Tombstone_descriptor = (e2.k_2.b_2) internal_static_Option_descriptor
        .q().get(0);
    // Tombstone fields in number order: UserId 1, UpdatedUsec 2, Deleted 3, matching the tags its
    // parser reads.
    internal_static_Option_Tombstone_fieldAccessorTable = new e2.u_2.f_2(internal_static_Option_Tombstone_descriptor,
        new String[] { "UserId", "UpdatedUsec", "Deleted" });
    internal_static_Option_Label_descriptor = (e2.k_2.b_2) internal_static_Option_descriptor
        .q().get(1);
    // Label's array keeps position 1 for field 1, the id, followed by Label 2 and Votes 3.
    internal_static_Option_Label_fieldAccessorTable = new e2.u_2.f_2(internal_static_Option_Label_descriptor,
        new String[] { "", "Label", "Votes" });
  }

  /**
   * These getters are the only way the nested classes reach the static slots; each message's
   * getDescriptor and V(), and each Builder's g() and Z(), call the pair for its own type.
   */
  static e2.k_2.b_2 getLikesDescriptor() {
    return internal_static_Likes_descriptor;
  }

  static e2.u_2.f_2 getLikesFieldAccessor() {
    return internal_static_Likes_fieldAccessorTable;
  }

  /**
   * Backs Reaction, which calls it from getDescriptor, V(), g() and Z().
   */
  static e2.k_2.b_2 getLikedDescriptor() {
    return internal_static_Like_descriptor;
  }

  static e2.u_2.f_2 getLikedFieldAccessor() {
    return internal_static_Like_fieldAccessorTable;
  }

  static e2.k_2.b_2 getLabelDescriptor() {
    return internal_static_Option_Label_descriptor;
  }

  static e2.u_2.f_2 getLabelFieldAccessor() {
    return internal_static_Option_Label_fieldAccessorTable;
  }

  static e2.k_2.b_2 getTombstoneDescriptor() {
    return internal_static_Option_Tombstone_descriptor;
  }

  static e2.u_2.f_2 getTombstoneFieldAccessor() {
    return internal_static_Option_Tombstone_fieldAccessorTable;
  }

  /**
   * Serves the Options class, built from the Option slot.
   */
  static e2.k_2.b_2 getOptionsDescriptor() {
    return internal_static_Option_descriptor;
  }

  static e2.u_2.f_2 getOptionsFieldAccessor() {
    return internal_static_Option_fieldAccessorTable;
  }

  /**
   * Public entry to the root descriptor; the static initializer calls it too, which works because
   * descriptor is assigned before the block runs.
   */
  public static e2.k_2.h_2 getDescriptor() {
    return descriptor;
  }

  /**
   * Message holding a repeated list of Labels as field 1. Instances are not changed after
   * construction, so the cached hash in g and the cached size in h stay valid.
   */
  public static final class Options extends e2.u_2 implements e2.K_2 {
    /**
     * Shared empty instance. c() gives it a blank Builder without merging, and mergeFrom treats
     * merging it as a no-op.
     */
    private static final Options DEFAULT_INSTANCE = new Options();
    /**
     * Parser hook: each call runs the reading constructor on the given input and registry.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public Options e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        return new Options(input, extensionRegistry);
      }
    };
    /**
     * -1 means not yet checked and 1 means checked; w() stores its answer here so later calls skip
     * the work.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Holds Labels in wire order. The reading constructor leaves it as either the shared empty
     * list or an unmodifiable wrapper.
     */
    private List<Label> options;

    public static Options getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
      return LikeProtos.getOptionsDescriptor();
    }

    public static Builder newBuilder() {
      // The default instance's c() returns a fresh empty Builder.
      return DEFAULT_INSTANCE.c();
    }

    public static Builder newBuilder(Options prototype) {
      // Seeds a new Builder from prototype through mergeFrom. Because the Builder starts empty, it
      // shares prototype's list instead of copying it until something is added.
      return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    @Override
    protected e2.u_2.f_2 V() {
      return LikeProtos.getOptionsFieldAccessor()
          .d(Options.class, Builder.class);
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Options)) {
        return super.equals(obj);
      }
      Options other = (Options) obj;

      if (!getOptionListValue()
          .equals(other.getOptionListValue())) return false;
      if (!i.equals(other.i)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (this.g != 0) return this.g;
      int hash = 779 + getDescriptor().hashCode();
      // Field 1 is mixed in only for a non-empty list, so an empty list and an absent list hash
      // alike.
      if (getOptionCount() > 0) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getOptionListValue().hashCode();
      }
      hash = (29 * hash) + this.i.hashCode();
      this.g = hash;
      return hash;
    }

    @Override
    public int j() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      for (int index = 0; index < options.size(); index++) {
        size += e2.i_2.E(1, (e2.I_2) options.get(index));
      }
      size += this.i.j();
      h = size;
      return size;
    }

    @Override
    public final e2.c0_2 n() {
      return i;
    }

    @Override
    public Options k() {
      return DEFAULT_INSTANCE;
    }

    public int getOptionCount() {
      return options.size();
    }

    public List<Label> getOptionListValue() {
      return options;
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
      for (int index = 0; index < options.size(); index++) {
        output.A0(1, (e2.I_2) options.get(index));
      }
      this.i.t(output);
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    @Override
    public Builder p() {
      return newBuilder();
    }

    @Override
    public final boolean w() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    protected Builder b0(e2.u_2.c_2 parent) {
      return new Builder(parent);
    }

    @Override
    public Builder c() {
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    // Use Options.newBuilder() to construct.
    private Options(e2.u_2.b_2 builder) {
      super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and as the first step of parsing, so a list with no entries read
     * stays the shared empty list.
     */
    private Options() {
      options = Collections.emptyList();
    }

    /**
     * Reading constructor behind PARSER. A null registry is rejected before any input is read, and
     * the loop runs until tag 0 or until e0 declines a tag.
     */
    private Options(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0x1 records that options has been swapped for a private ArrayList, so the first Label
      // allocates it and later ones reuse it.
      int mutable_bitField0_ = 0;
      // Tags this reader does not handle are collected here through e0 and become i in the finally
      // block.
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.H();
          // The default label sits before the other cases, but Java matches case labels regardless
          // of position, so tag 10 still reaches its own case.
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Any tag other than 0 and 10 is passed to e0 with unknownFields; a false result
              // ends the loop even though input may remain.
              if (!e0(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 times 8 plus wire type 2. Each occurrence adds one Label parsed by
            // Label.PARSER, appended in the order read.
            case 10: {
              if ((mutable_bitField0_ & 0x00000001) == 0) {
                options = new ArrayList<>();
                mutable_bitField0_ |= 0x00000001;
              }
              options.add((Label) input.y(Label.PARSER, extensionRegistry));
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
        if ((mutable_bitField0_ & 0x00000001) != 0) {
          options = Collections.unmodifiableList(options);
        }
        this.i = unknownFields.a();
        Y();
      }
    }

    /**
     * Nested message with an optional id as field 1, an optional label as field 2, and a repeated
     * list of Tombstones as field 3. Each string is kept as a String or as raw e2.g_2 bytes until
     * it is first read.
     */
    public static final class Label extends e2.u_2 implements e2.K_2 {
      private static final Label DEFAULT_INSTANCE = new Label();
      public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public Label e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
          return new Label(input, extensionRegistry);
        }
      };
      private byte memoizedIsInitialized = -1;
      /**
       * id_ and label_ hold either a String or the e2.g_2 taken from input. The getters may swap
       * in the decoded String, and volatile makes that swap visible to other threads.
       */
      private volatile Object id_;
      private volatile Object label_;
      private List<Tombstone> votes_;
      /**
       * Presence bits: 0x1 for the id and 0x2 for the label. The votes list has no bit, so an
       * empty list counts as absent.
       */
      private int bitField0_;

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
      }

      public static Label getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static final e2.k_2.b_2 getDescriptor() {
        return LikeProtos.getLabelDescriptor();
      }

      public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
      }

      public boolean hasLabel() {
        return (bitField0_ & 0x00000002) != 0;
      }

      @Override
      public Builder p() {
        return newBuilder();
      }

      @Override
      protected Builder b0(e2.u_2.c_2 parent) {
        return new Builder(parent);
      }

      @Override
      public Builder c() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      protected e2.u_2.f_2 V() {
        return LikeProtos.getLabelFieldAccessor()
            .d(Label.class, Builder.class);
      }

      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
          return true;
        }
        if (!(obj instanceof Label)) {
          return super.equals(obj);
        }
        Label other = (Label) obj;

        // Presence has to match before values are compared. An unset id and an id read as an empty
        // field are unequal even though getId returns the same text for both.
        if (hasId() != other.hasId()) return false;
        if (hasId()) {
          if (!getId()
              .equals(other.getId())) return false;
        }
        if (hasLabel() != other.hasLabel()) return false;
        if (hasLabel()) {
          if (!getLabel()
              .equals(other.getLabel())) return false;
        }
        if (!getVotesList()
            .equals(other.getVotesList())) return false;
        if (!i.equals(other.i)) return false;
        return true;
      }

      @Override
      public int hashCode() {
        if (this.g != 0) return this.g;
        // Each present field mixes in (37 * hash) + fieldNumber before its value. A Label with
        // only a label set gives 53 * (37 * (779 + d) + 2) + label.hashCode(), and then 29 times
        // that plus i's hash.
        int hash = 779 + getDescriptor().hashCode();
        if (hasId()) {
          hash = (37 * hash) + 1;
          hash = (53 * hash) + getId().hashCode();
        }
        if (hasLabel()) {
          hash = (37 * hash) + 2;
          hash = (53 * hash) + getLabel().hashCode();
        }
        if (getVotesCount() > 0) {
          hash = (37 * hash) + 3;
          hash = (53 * hash) + getVotesList().hashCode();
        }
        hash = (29 * hash) + this.i.hashCode();
        this.g = hash;
        return hash;
      }

      @Override
      public int j() {
        int size = h;
        if (size != -1) return size;

        size = 0;
        if ((bitField0_ & 0x00000001) != 0) {
          size += e2.u_2.M(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
          size += e2.u_2.M(2, label_);
        }
        for (int index = 0; index < votes_.size(); index++) {
          size += e2.i_2.E(3, (e2.I_2) votes_.get(index));
        }
        size += this.i.j();
        h = size;
        return size;
      }

      @Override
      public final e2.c0_2 n() {
        return i;
      }

      @Override
      public void t(e2.i_2 output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
          e2.u_2.i0(output, 1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
          e2.u_2.i0(output, 2, label_);
        }
        for (int index = 0; index < votes_.size(); index++) {
          output.A0(3, (e2.I_2) votes_.get(index));
        }
        this.i.t(output);
      }

      @Override
      public Label k() {
        return DEFAULT_INSTANCE;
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
       * If id_ still holds bytes, they are decoded with bs.U(). The String is cached only when
       * bs.G() is true; otherwise the bytes stay and each call decodes them again. With no id set,
       * this returns the value the default constructor stored.
       */
      public String getId() {
        Object ref = id_;
        if (ref instanceof String) {
          return (String) ref;
        }
        e2.g_2 bs = (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          id_ = s;
        }
        return s;
      }

      /**
       * Same lazy decode and conditional caching as getId, applied to label_.
       */
      public String getLabel() {
        Object ref = label_;
        if (ref instanceof String) {
          return (String) ref;
        }
        e2.g_2 bs = (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          label_ = s;
        }
        return s;
      }

      public int getVotesCount() {
        return votes_.size();
      }

      public List<Tombstone> getVotesList() {
        return votes_;
      }

      // Use Label.newBuilder() to construct.
      private Label(e2.u_2.b_2 builder) {
        super(builder);
      }

      /**
       * Defaults for unset fields; votes_ starts as the shared empty list so an empty Label
       * allocates nothing.
       */
      private Label() {
        id_ = "";
        label_ = "";
        votes_ = Collections.emptyList();
      }

      /**
       * Reading constructor for Label. Tag 10 (1 * 8 + 2) is the id, tag 18 (2 * 8 + 2) the label
       * and tag 26 (3 * 8 + 2) one Tombstone. A repeated string tag overwrites, so the last value
       * read wins.
       */
      private Label(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        // Local bit 0x4 tracks whether votes_ has been replaced by a private list during this
        // read; it is separate from the presence bits in bitField0_.
        int mutable_bitField0_ = 0;
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.H();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!e0(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // The raw bytes are stored as they are; the conversion to String waits until getId
                // is first called.
                e2.g_2 bs = input.p();
                bitField0_ |= 0x00000001;
                id_ = bs;
                break;
              }
              case 18: {
                e2.g_2 bs = input.p();
                bitField0_ |= 0x00000002;
                label_ = bs;
                break;
              }
              // Every tag-26 occurrence appends one Tombstone, so votes keep their wire order.
              case 26: {
                if ((mutable_bitField0_ & 0x00000004) == 0) {
                  votes_ = new ArrayList<>();
                  mutable_bitField0_ |= 0x00000004;
                }
                votes_.add((Tombstone) input.y(Tombstone.PARSER, extensionRegistry));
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
          // As in Options, the votes list is frozen only if it was replaced, and i is set even
          // when the read failed partway.
          if ((mutable_bitField0_ & 0x00000004) != 0) {
            votes_ = Collections.unmodifiableList(votes_);
          }
          this.i = unknownFields.a();
          Y();
        }
      }

      /**
       * Mutable counterpart of Label. Bits 0x1 and 0x2 mark the id and label as set, and 0x4 means
       * votes_ is a private ArrayList this Builder may change. Once votesBuilder_ exists it owns
       * the list and votes_ is null.
       */
      public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
        private int bitField0_;
        private e2.T_2 votesBuilder_;
        private Object id_ = "";
        private Object label_ = "";
        private List<Tombstone> votes_ = Collections.emptyList();

        /**
         * Copy-on-write: the first change after sharing copies votes_ into a new ArrayList and
         * sets 0x4, so a list shared with a built or merged Label is never changed in place. After
         * mergeFrom shares a two-element list, for example, the next add copies both entries
         * first.
         */
        private void ensureVotesIsMutable() {
          if ((bitField0_ & 0x00000004) == 0) {
            votes_ = new ArrayList<>(votes_);
            bitField0_ |= 0x00000004;
          }
        }

        /**
         * Creates the e2.T_2 lazily from the current list, telling it through bit 0x4 whether the
         * list is already private, then nulls votes_. From then on d() and mergeFrom must take
         * their votesBuilder_ branches, which they choose by checking for null first.
         */
        private e2.T_2 getVotesFieldBuilder() {
          if (votesBuilder_ == null) {
            votesBuilder_ = new e2.T_2(votes_, (bitField0_ & 0x00000004) != 0, X(), c0());
            votes_ = null;
          }
          return votesBuilder_;
        }

        /**
         * Creates the field builder up front only when the static flag e2.u_2.j is set; otherwise
         * it waits until needed.
         */
        private void maybeForceBuilderInitialization() {
          if (e2.u_2.j) {
            getVotesFieldBuilder();
          }
        }

        @Override
        protected e2.u_2.f_2 Z() {
          return LikeProtos.getLabelFieldAccessor()
              .d(Label.class, Builder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
          return LikeProtos.getLabelDescriptor();
        }

        @Override
        public Builder h(e2.k_2.g_2 field, Object value) {
          return (Builder) super.T(field, value);
        }

        @Override
        public Label a() {
          Label result = d();
          if (!result.w()) {
            throw e2.a_2.a_3.R(result);
          }
          return result;
        }

        @Override
        public Label d() {
          Label result = new Label(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if ((from_bitField0_ & 0x00000001) != 0) {
            to_bitField0_ |= 0x00000001;
          }
          result.id_ = id_;
          if ((from_bitField0_ & 0x00000002) != 0) {
            to_bitField0_ |= 0x00000002;
          }
          result.label_ = label_;
          // A private list is frozen and bit 0x4 cleared before it is handed over, so the result
          // and this Builder share an unmodifiable list and the Builder's next change makes a new
          // copy.
          if (votesBuilder_ == null) {
            if ((bitField0_ & 0x00000004) != 0) {
              votes_ = Collections.unmodifiableList(votes_);
              bitField0_ = (bitField0_ & ~0x00000004);
            }
            result.votes_ = votes_;
          } else {
            result.votes_ = votesBuilder_.e();
          }
          result.bitField0_ = to_bitField0_;
          e0();
          return result;
        }

        @Override
        public Builder clone() {
          return (Builder) super.U();
        }

        @Override
        public Label k() {
          return Label.getDefaultInstance();
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
          return H(input, extensionRegistry);
        }

        /**
         * Set fields in other overwrite this Builder's values and unset ones leave them alone, so
         * merging a Label with only a label into a Builder holding an id keeps the id. Votes are
         * appended, and unknown data goes through Q(other.i).
         */
        public Builder mergeFrom(Label other) {
          if (other == Label.getDefaultInstance()) return this;
          if (other.hasId()) {
            bitField0_ |= 0x00000001;
            id_ = other.id_;
            f0();
          }
          if (other.hasLabel()) {
            bitField0_ |= 0x00000002;
            label_ = other.label_;
            f0();
          }
          // Without a field builder, an empty local list is replaced by other's list itself with
          // bit 0x4 cleared, which avoids a copy. A non-empty local list is made private and
          // extended, so 2 local votes plus 3 from other give 5 in that order.
          if (votesBuilder_ == null) {
            if (!other.votes_.isEmpty()) {
              if (votes_.isEmpty()) {
                votes_ = other.votes_;
                bitField0_ = (bitField0_ & ~0x00000004);
              } else {
                ensureVotesIsMutable();
                votes_.addAll(other.votes_);
              }
              f0();
            }
          } else {
            // With a field builder, when votesBuilder_.o() holds, it is released through g() and
            // other's list is taken as in the branch above. A new field builder is created only if
            // e2.u_2.j is set; otherwise other's votes are handed to b().
            if (!other.votes_.isEmpty()) {
              if (votesBuilder_.o()) {
                votesBuilder_.g();
                votesBuilder_ = null;
                votes_ = other.votes_;
                bitField0_ = (bitField0_ & ~0x00000004);
                votesBuilder_ =
                    e2.u_2.j ? getVotesFieldBuilder() : null;
              } else {
                votesBuilder_.b(other.votes_);
              }
            }
          }
          this.Q(other.i);
          f0();
          return this;
        }

        @Override
        public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
          try {
            Label parsedMessage = null;
            try {
              parsedMessage = (Label) PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
              parsedMessage = (Label) e.a();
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

        @Override
        public Builder B(e2.H_2 other) {
          if (other instanceof Label) {
            return mergeFrom((Label) other);
          }
          super.B(other);
          return this;
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
          return h0(unknownFields);
        }

        @Override
        public final Builder Q(e2.c0_2 unknownFields) {
          return (Builder) super.d0(unknownFields);
        }

        @Override
        public Builder b(e2.k_2.g_2 field, Object value) {
          return (Builder) super.g0(field, value);
        }

        @Override
        public final boolean w() {
          return true;
        }

        @Override
        public final Builder h0(e2.c0_2 unknownFields) {
          return (Builder) super.h0(unknownFields);
        }

        // Construct using Label.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          throw (T) thrown;
        }
      }
    }

    /**
     * Builder for Options. Its only field is the list, so bit 0x1 is purely the copy-on-write flag
     * for options, not a presence bit.
     */
    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
      private int bitField0_;
      private e2.T_2 optionBuilder_;
      private List<Label> options = Collections.emptyList();

      /**
       * Copies options into a private ArrayList the first time it is changed after being shared or
       * frozen, then sets bit 0x1.
       */
      private void ensureOptionIsMutable() {
        if ((bitField0_ & 0x00000001) == 0) {
          options = new ArrayList<>(options);
          bitField0_ |= 0x00000001;
        }
      }

      /**
       * Moves the list into an e2.T_2 and nulls options; after this, every path checks
       * optionBuilder_ before touching options.
       */
      private e2.T_2 getOptionFieldBuilder() {
        if (optionBuilder_ == null) {
          optionBuilder_ = new e2.T_2(options, (bitField0_ & 0x00000001) != 0, X(), c0());
          options = null;
        }
        return optionBuilder_;
      }

      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j) {
          getOptionFieldBuilder();
        }
      }

      @Override
      protected e2.u_2.f_2 Z() {
        return LikeProtos.getOptionsFieldAccessor()
            .d(Options.class, Builder.class);
      }

      @Override
      public e2.k_2.b_2 g() {
        return LikeProtos.getOptionsDescriptor();
      }

      @Override
      public Builder h(e2.k_2.g_2 field, Object value) {
        return (Builder) super.T(field, value);
      }

      @Override
      public Options a() {
        Options result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      @Override
      public Options d() {
        Options result = new Options(this);
        int from_bitField0_ = bitField0_;
        if (optionBuilder_ == null) {
          if ((from_bitField0_ & 0x00000001) != 0) {
            options = Collections.unmodifiableList(options);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.options = options;
        } else {
          result.options = optionBuilder_.e();
        }
        e0();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.U();
      }

      @Override
      public Options k() {
        return Options.getDefaultInstance();
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      /**
       * Appends other's Labels after existing ones. When the local list is empty, other's
       * immutable list is shared outright and bit 0x1 cleared, so the first later change copies
       * it.
       */
      public Builder mergeFrom(Options other) {
        if (other == Options.getDefaultInstance()) return this;
        if (optionBuilder_ == null) {
          if (!other.options.isEmpty()) {
            if (options.isEmpty()) {
              options = other.options;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureOptionIsMutable();
              options.addAll(other.options);
            }
            f0();
          }
        } else {
          if (!other.options.isEmpty()) {
            // With a field builder present, the same o() test as in Label.Builder chooses between
            // replacing the builder with other's list and passing the list to b().
            if (optionBuilder_.o()) {
              optionBuilder_.g();
              optionBuilder_ = null;
              options = other.options;
              bitField0_ = (bitField0_ & ~0x00000001);
              optionBuilder_ =
                  e2.u_2.j ? getOptionFieldBuilder() : null;
            } else {
              optionBuilder_.b(other.options);
            }
          }
        }
        this.Q(other.i);
        f0();
        return this;
      }

      @Override
      public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
        try {
          Options parsedMessage = null;
          try {
            parsedMessage = (Options) PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            parsedMessage = (Options) e.a();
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

      @Override
      public Builder B(e2.H_2 other) {
        // Typed merge for Options and superclass merge for anything else.
        if (other instanceof Options) {
          return mergeFrom((Options) other);
        }
        super.B(other);
        return this;
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public final Builder Q(e2.c0_2 unknownFields) {
        return (Builder) super.d0(unknownFields);
      }

      @Override
      public Builder b(e2.k_2.g_2 field, Object value) {
        return (Builder) super.g0(field, value);
      }

      @Override
      public final boolean w() {
        return true;
      }

      @Override
      public final Builder h0(e2.c0_2 unknownFields) {
        return (Builder) super.h0(unknownFields);
      }

      // Construct using Options.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      // Rethrows a checked exception without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }

    /**
     * Leaf message with an optional user id string as field 1, a long as field 2 and a boolean as
     * field 3, with presence bits 0x1, 0x2 and 0x4.
     */
    public static final class Tombstone extends e2.u_2 implements e2.K_2 {
      private static final Tombstone DEFAULT_INSTANCE = new Tombstone();
      public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public Tombstone e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
          return new Tombstone(input, extensionRegistry);
        }
      };
      private byte memoizedIsInitialized = -1;
      private volatile Object userId_;
      private int bitField0_;
      /**
       * deleted_ and updatedUsec_ get their Java defaults, false and 0, because the default
       * constructor sets only userId_.
       */
      private boolean deleted_;
      private long updatedUsec_;

      public static Tombstone getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static final e2.k_2.b_2 getDescriptor() {
        return LikeProtos.getTombstoneDescriptor();
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
      }

      @Override
      public Builder p() {
        return newBuilder();
      }

      @Override
      protected Builder b0(e2.u_2.c_2 parent) {
        return new Builder(parent);
      }

      @Override
      public Builder c() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      protected e2.u_2.f_2 V() {
        return LikeProtos.getTombstoneFieldAccessor()
            .d(Tombstone.class, Builder.class);
      }

      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
          return true;
        }
        if (!(obj instanceof Tombstone)) {
          return super.equals(obj);
        }
        Tombstone other = (Tombstone) obj;

        // Presence must match before values are compared. An explicit deleted=false differs from
        // an unset deleted, and the longs are compared by value with !=.
        if (hasUserId() != other.hasUserId()) return false;
        if (hasUserId()) {
          if (!getUserId()
              .equals(other.getUserId())) return false;
        }
        if (hasUpdatedUsec() != other.hasUpdatedUsec()) return false;
        if (hasUpdatedUsec()) {
          if (getUpdatedUsec()
              != other.getUpdatedUsec()) return false;
        }
        if (hasDeleted() != other.hasDeleted()) return false;
        if (hasDeleted()) {
          if (getDeleted()
              != other.getDeleted()) return false;
        }
        if (!i.equals(other.i)) return false;
        return true;
      }

      @Override
      public int hashCode() {
        if (this.g != 0) return this.g;
        // The long and the boolean pass through e2.w_2.h and e2.w_2.c before mixing. A Tombstone
        // with only deleted set mixes field number 3 alone, after the 779 + d start.
        int hash = 779 + getDescriptor().hashCode();
        if (hasUserId()) {
          hash = (37 * hash) + 1;
          hash = (53 * hash) + getUserId().hashCode();
        }
        if (hasUpdatedUsec()) {
          hash = (37 * hash) + 2;
          hash = (53 * hash) + e2.w_2.h(getUpdatedUsec());
        }
        if (hasDeleted()) {
          hash = (37 * hash) + 3;
          hash = (53 * hash) + e2.w_2.c(getDeleted());
        }
        hash = (29 * hash) + this.i.hashCode();
        this.g = hash;
        return hash;
      }

      @Override
      public int j() {
        int size = h;
        if (size != -1) return size;

        size = 0;
        if ((bitField0_ & 0x00000001) != 0) {
          size += e2.u_2.M(1, userId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
          size += e2.i_2.x(2, updatedUsec_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
          size += e2.i_2.e(3, deleted_);
        }
        size += this.i.j();
        h = size;
        return size;
      }

      @Override
      public final e2.c0_2 n() {
        return i;
      }

      @Override
      public Tombstone k() {
        return DEFAULT_INSTANCE;
      }

      public boolean getDeleted() {
        return deleted_;
      }

      @Override
      public void t(e2.i_2 output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
          e2.u_2.i0(output, 1, userId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
          output.y0(2, updatedUsec_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
          output.e0(3, deleted_);
        }
        i.t(output);
      }

      public long getUpdatedUsec() {
        return updatedUsec_;
      }

      @Override
      public e2.O_2 v() {
        return PARSER;
      }

      /**
       * Decodes raw bytes on demand and caches the String only when bs.G() is true.
       */
      public String getUserId() {
        Object ref = userId_;
        if (ref instanceof String) {
          return (String) ref;
        }
        e2.g_2 bs = (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          userId_ = s;
        }
        return s;
      }

      /**
       * No failing branch: stores 1 and returns true.
       */
      @Override
      public final boolean w() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
      }

      public boolean hasDeleted() {
        return (bitField0_ & 0x00000004) != 0;
      }

      public boolean hasUpdatedUsec() {
        return (bitField0_ & 0x00000002) != 0;
      }

      public boolean hasUserId() {
        return (bitField0_ & 0x00000001) != 0;
      }

      // Use Tombstone.newBuilder() to construct.
      private Tombstone(e2.u_2.b_2 builder) {
        super(builder);
      }

      /**
       * Only the string needs a default here; the long and boolean rely on Java field defaults.
       */
      private Tombstone() {
        userId_ = "";
      }

      /**
       * Tag 10 (1 * 8 + 2) is the id, tag 16 (2 * 8 + 0) the long and tag 24 (3 * 8 + 0) the
       * boolean. A repeated tag overwrites, so the last value read wins. With no list, no mutable
       * bits are needed and the finally block only sets i and calls Y().
       */
      private Tombstone(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.H();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!e0(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                e2.g_2 bs = input.p();
                bitField0_ |= 0x00000001;
                userId_ = bs;
                break;
              }
              case 16: {
                bitField0_ |= 0x00000002;
                updatedUsec_ = input.x();
                break;
              }
              case 24: {
                bitField0_ |= 0x00000004;
                deleted_ = input.o();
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
          this.i = unknownFields.a();
          Y();
        }
      }

      /**
       * Builder for Tombstone, using the same bits as the message: 0x1 for the id, 0x2 for
       * updatedUsec and 0x4 for deleted.
       */
      public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
        private int bitField0_;
        private long updatedUsec_;
        private boolean deleted_;
        private Object userId_ = "";

        /**
         * With no sub-message fields, the e2.u_2.j branch has nothing to create.
         */
        private void maybeForceBuilderInitialization() {
          if (e2.u_2.j) {
          }
        }

        @Override
        protected e2.u_2.f_2 Z() {
          return LikeProtos.getTombstoneFieldAccessor()
              .d(Tombstone.class, Builder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
          return LikeProtos.getTombstoneDescriptor();
        }

        @Override
        public Builder h(e2.k_2.g_2 field, Object value) {
          return (Builder) super.T(field, value);
        }

        @Override
        public Tombstone a() {
          Tombstone result = d();
          if (!result.w()) {
            throw e2.a_2.a_3.R(result);
          }
          return result;
        }

        @Override
        public Tombstone d() {
          Tombstone result = new Tombstone(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if ((from_bitField0_ & 0x00000001) != 0) {
            to_bitField0_ |= 0x00000001;
          }
          result.userId_ = userId_;
          if ((from_bitField0_ & 0x00000002) != 0) {
            result.updatedUsec_ = updatedUsec_;
            to_bitField0_ |= 0x00000002;
          }
          if ((from_bitField0_ & 0x00000004) != 0) {
            result.deleted_ = deleted_;
            to_bitField0_ |= 0x00000004;
          }
          result.bitField0_ = to_bitField0_;
          e0();
          return result;
        }

        @Override
        public Builder clone() {
          return (Builder) super.U();
        }

        @Override
        public Tombstone k() {
          return Tombstone.getDefaultInstance();
        }

        /**
         * Scalars go through the setters, which also set their bits and call f0. userId_ is copied
         * in raw form, String or e2.g_2, without decoding.
         */
        public Builder mergeFrom(Tombstone other) {
          if (other == Tombstone.getDefaultInstance()) return this;
          if (other.hasUserId()) {
            bitField0_ |= 0x00000001;
            userId_ = other.userId_;
            f0();
          }
          if (other.hasUpdatedUsec()) {
            setUpdatedUsec(other.getUpdatedUsec());
          }
          if (other.hasDeleted()) {
            setDeleted(other.getDeleted());
          }
          this.Q(other.i);
          f0();
          return this;
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
          return H(input, extensionRegistry);
        }

        @Override
        public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
          try {
            Tombstone parsedMessage = null;
            try {
              parsedMessage = (Tombstone) PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
              parsedMessage = (Tombstone) e.a();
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

        @Override
        public Builder B(e2.H_2 other) {
          if (other instanceof Tombstone) {
            return mergeFrom((Tombstone) other);
          }
          super.B(other);
          return this;
        }

        @Override
        public final Builder Q(e2.c0_2 unknownFields) {
          return (Builder) super.d0(unknownFields);
        }

        /**
         * Marks field 3 present for any value, false included, so an explicit false is written,
         * hashed and compared unlike an unset field.
         */
        public Builder setDeleted(boolean value) {
          bitField0_ |= 0x00000004;
          deleted_ = value;
          f0();
          return this;
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
          return h0(unknownFields);
        }

        @Override
        public Builder b(e2.k_2.g_2 field, Object value) {
          return (Builder) super.g0(field, value);
        }

        @Override
        public final Builder h0(e2.c0_2 unknownFields) {
          return (Builder) super.h0(unknownFields);
        }

        @Override
        public final boolean w() {
          return true;
        }

        /**
         * Sets bit 0x2 for every value, 0 included, so the field is always written as field 2 once
         * set.
         */
        public Builder setUpdatedUsec(long value) {
          bitField0_ |= 0x00000002;
          updatedUsec_ = value;
          f0();
          return this;
        }

        // Construct using Tombstone.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          throw (T) thrown;
        }
      }
    }
  }

  /**
   * Message holding a repeated list of Reactions as field 1, following the same list, caching and
   * merge rules as Options.
   */
  public static final class Likes extends e2.u_2 implements e2.K_2 {
    private static final Likes DEFAULT_INSTANCE = new Likes();
    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public Likes e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        return new Likes(input, extensionRegistry);
      }
    };
    private byte memoizedIsInitialized = -1;
    /**
     * In a read message this is either the shared empty list or an unmodifiable wrapper around the
     * Reactions in wire order.
     */
    private List<Reaction> like_;

    public static Likes getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
      return LikeProtos.getLikesDescriptor();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }

    public static Builder newBuilder(Likes prototype) {
      return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    @Override
    protected e2.u_2.f_2 V() {
      return LikeProtos.getLikesFieldAccessor()
          .d(Likes.class, Builder.class);
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Likes)) {
        return super.equals(obj);
      }
      Likes other = (Likes) obj;

      if (!getLikeListValue()
          .equals(other.getLikeListValue())) return false;
      if (!i.equals(other.i)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (this.g != 0) return this.g;
      // Hashing as in Options: field 1 is mixed in only when the list is non-empty, and the result
      // is cached in g.
      int hash = 779 + getDescriptor().hashCode();
      if (getLikeCount() > 0) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getLikeListValue().hashCode();
      }
      hash = (29 * hash) + this.i.hashCode();
      this.g = hash;
      return hash;
    }

    @Override
    public int j() {
      // Sums e2.i_2.E(1, reaction) over the list plus i's size and caches the total in h, using -1
      // as the not-computed marker.
      int size = h;
      if (size != -1) return size;

      size = 0;
      for (int index = 0; index < like_.size(); index++) {
        size += e2.i_2.E(1, (e2.I_2) like_.get(index));
      }
      size += this.i.j();
      h = size;
      return size;
    }

    @Override
    public final e2.c0_2 n() {
      return i;
    }

    @Override
    public Likes k() {
      return DEFAULT_INSTANCE;
    }

    public int getLikeCount() {
      return like_.size();
    }

    public List<Reaction> getLikeListValue() {
      return like_;
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
      // Writes each Reaction as field 1 in list order, then i.
      for (int index = 0; index < like_.size(); index++) {
        output.A0(1, (e2.I_2) like_.get(index));
      }
      this.i.t(output);
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    @Override
    public Builder p() {
      return newBuilder();
    }

    @Override
    public final boolean w() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    protected Builder b0(e2.u_2.c_2 parent) {
      return new Builder(parent);
    }

    @Override
    public Builder c() {
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    // Use Likes.newBuilder() to construct.
    private Likes(e2.u_2.b_2 builder) {
      super(builder);
    }

    private Likes() {
      like_ = Collections.emptyList();
    }

    /**
     * Only tag 10 (1 * 8 + 2) is read here, each occurrence adding one Reaction. The private list
     * is allocated on the first one under local bit 0x1 and frozen in the finally block.
     */
    private Likes(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      int mutable_bitField0_ = 0;
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!e0(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              if ((mutable_bitField0_ & 0x00000001) == 0) {
                like_ = new ArrayList<>();
                mutable_bitField0_ |= 0x00000001;
              }
              like_.add((Reaction) input.y(Reaction.PARSER, extensionRegistry));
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
        if ((mutable_bitField0_ & 0x00000001) != 0) {
          like_ = Collections.unmodifiableList(like_);
        }
        this.i = unknownFields.a();
        Y();
      }
    }

    /**
     * Builder for Likes, with bit 0x1 as the copy-on-write flag for like_ and likeBuilder_ taking
     * over the list once created.
     */
    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
      private int bitField0_;
      private e2.T_2 likeBuilder_;
      private List<Reaction> like_ = Collections.emptyList();

      /**
       * Copies like_ before the first change after it was shared or frozen, so a list held by a
       * built Likes is not changed.
       */
      private void ensureLikeIsMutable() {
        if ((bitField0_ & 0x00000001) == 0) {
          like_ = new ArrayList<>(like_);
          bitField0_ |= 0x00000001;
        }
      }

      /**
       * Hands like_ to a new e2.T_2 along with its private flag, then nulls like_.
       */
      private e2.T_2 getLikeFieldBuilder() {
        if (likeBuilder_ == null) {
          likeBuilder_ = new e2.T_2(like_, (bitField0_ & 0x00000001) != 0, X(), c0());
          like_ = null;
        }
        return likeBuilder_;
      }

      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j) {
          getLikeFieldBuilder();
        }
      }

      @Override
      protected e2.u_2.f_2 Z() {
        return LikeProtos.getLikesFieldAccessor()
            .d(Likes.class, Builder.class);
      }

      @Override
      public e2.k_2.b_2 g() {
        return LikeProtos.getLikesDescriptor();
      }

      @Override
      public Builder h(e2.k_2.g_2 field, Object value) {
        return (Builder) super.T(field, value);
      }

      @Override
      public Likes a() {
        Likes result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      @Override
      public Likes d() {
        Likes result = new Likes(this);
        int from_bitField0_ = bitField0_;
        if (likeBuilder_ == null) {
          if ((from_bitField0_ & 0x00000001) != 0) {
            like_ = Collections.unmodifiableList(like_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.like_ = like_;
        } else {
          result.like_ = likeBuilder_.e();
        }
        e0();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.U();
      }

      @Override
      public Likes k() {
        return Likes.getDefaultInstance();
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      /**
       * Appends other's Reactions; with an empty local list other's list is shared and the bit
       * cleared. Merging 1 local Reaction with 2 from other gives 3, local one first.
       */
      public Builder mergeFrom(Likes other) {
        if (other == Likes.getDefaultInstance()) return this;
        if (likeBuilder_ == null) {
          if (!other.like_.isEmpty()) {
            if (like_.isEmpty()) {
              like_ = other.like_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureLikeIsMutable();
              like_.addAll(other.like_);
            }
            f0();
          }
        } else {
          if (!other.like_.isEmpty()) {
            if (likeBuilder_.o()) {
              likeBuilder_.g();
              likeBuilder_ = null;
              like_ = other.like_;
              bitField0_ = (bitField0_ & ~0x00000001);
              likeBuilder_ =
                  e2.u_2.j ? getLikeFieldBuilder() : null;
            } else {
              likeBuilder_.b(other.like_);
            }
          }
        }
        this.Q(other.i);
        f0();
        return this;
      }

      @Override
      public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
        try {
          Likes parsedMessage = null;
          try {
            parsedMessage = (Likes) PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            parsedMessage = (Likes) e.a();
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

      @Override
      public Builder B(e2.H_2 other) {
        if (other instanceof Likes) {
          return mergeFrom((Likes) other);
        }
        super.B(other);
        return this;
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public final Builder Q(e2.c0_2 unknownFields) {
        return (Builder) super.d0(unknownFields);
      }

      @Override
      public Builder b(e2.k_2.g_2 field, Object value) {
        return (Builder) super.g0(field, value);
      }

      @Override
      public final boolean w() {
        return true;
      }

      @Override
      public final Builder h0(e2.c0_2 unknownFields) {
        return (Builder) super.h0(unknownFields);
      }

      // Construct using Likes.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      // Rethrows a checked exception without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  /**
   * Message with liked as field 1 (boolean), a user id as field 2 (string), updatedUsec as field 3
   * (long) and an emoji as field 4 (string). The presence bits 0x1, 0x2, 0x4 and 0x8 follow the
   * field numbers, not the order of declaration.
   */
  public static final class Reaction extends e2.u_2 implements e2.K_2 {
    private static final Reaction DEFAULT_INSTANCE = new Reaction();
    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public Reaction e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        return new Reaction(input, extensionRegistry);
      }
    };
    /**
     * Same caching scheme as the other messages: -1 until w() first runs, then 1.
     */
    private byte memoizedIsInitialized = -1;
    private boolean liked_;
    private volatile Object userId_;
    private volatile Object emoji_;
    private int bitField0_;
    private long updatedUsec_;

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }

    public static Reaction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
      return LikeProtos.getLikedDescriptor();
    }

    /**
     * Reports whether field 4 was set; getEmoji still returns the constructor default when it was
     * not.
     */
    public boolean hasEmoji() {
      return (bitField0_ & 0x00000008) != 0;
    }

    public boolean hasLiked() {
      return (bitField0_ & 0x00000001) != 0;
    }

    public boolean hasUpdatedUsec() {
      return (bitField0_ & 0x00000004) != 0;
    }

    public boolean hasUserId() {
      return (bitField0_ & 0x00000002) != 0;
    }

    @Override
    public Builder p() {
      return newBuilder();
    }

    @Override
    protected Builder b0(e2.u_2.c_2 parent) {
      return new Builder(parent);
    }

    @Override
    public Builder c() {
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected e2.u_2.f_2 V() {
      return LikeProtos.getLikedFieldAccessor()
          .d(Reaction.class, Builder.class);
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Reaction)) {
        return super.equals(obj);
      }
      Reaction other = (Reaction) obj;

      // Each field's presence is compared before its value, in field-number order. The unknown
      // data in i must match too.
      if (hasLiked() != other.hasLiked()) return false;
      if (hasLiked()) {
        if (getLiked()
            != other.getLiked()) return false;
      }
      if (hasUserId() != other.hasUserId()) return false;
      if (hasUserId()) {
        if (!getUserId()
            .equals(other.getUserId())) return false;
      }
      if (hasUpdatedUsec() != other.hasUpdatedUsec()) return false;
      if (hasUpdatedUsec()) {
        if (getUpdatedUsec()
            != other.getUpdatedUsec()) return false;
      }
      if (hasEmoji() != other.hasEmoji()) return false;
      if (hasEmoji()) {
        if (!getEmoji()
            .equals(other.getEmoji())) return false;
      }
      if (!i.equals(other.i)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (this.g != 0) return this.g;
      // A Reaction with only liked set gives 53 * (37 * (779 + d) + 1) + e2.w_2.c(liked), and then
      // 29 times that plus i's hash.
      int hash = 779 + getDescriptor().hashCode();
      if (hasLiked()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + e2.w_2.c(getLiked());
      }
      if (hasUserId()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getUserId().hashCode();
      }
      if (hasUpdatedUsec()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + e2.w_2.h(getUpdatedUsec());
      }
      if (hasEmoji()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getEmoji().hashCode();
      }
      hash = (29 * hash) + this.i.hashCode();
      this.g = hash;
      return hash;
    }

    @Override
    public int j() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      if ((bitField0_ & 0x00000001) != 0) {
        size += e2.i_2.e(1, liked_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += e2.u_2.M(2, userId_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += e2.i_2.x(3, updatedUsec_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += e2.u_2.M(4, emoji_);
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
    public void t(e2.i_2 output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.e0(1, liked_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        e2.u_2.i0(output, 2, userId_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.y0(3, updatedUsec_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        e2.u_2.i0(output, 4, emoji_);
      }
      i.t(output);
    }

    @Override
    public Reaction k() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    /**
     * Lazy decode like getUserId; an unset emoji returns the string stored by the default
     * constructor.
     */
    public String getEmoji() {
      Object ref = emoji_;
      if (ref instanceof String) {
        return (String) ref;
      }
      e2.g_2 bs = (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
        emoji_ = s;
      }
      return s;
    }

    @Override
    public final boolean w() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public boolean getLiked() {
      return liked_;
    }

    public long getUpdatedUsec() {
      return updatedUsec_;
    }

    /**
     * Decodes bytes through bs.U() and keeps the String only when bs.G() holds.
     */
    public String getUserId() {
      Object ref = userId_;
      if (ref instanceof String) {
        return (String) ref;
      }
      e2.g_2 bs = (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
        userId_ = s;
      }
      return s;
    }

    /**
     * Converts the other way from getUserId: a String is encoded once through e2.g_2.A and the
     * bytes are cached in userId_, so a later getUserId decodes them again.
     */
    public e2.g_2 getUserIdBytes() {
      Object ref = userId_;
      if (ref instanceof String) {
        e2.g_2 b = e2.g_2.A((String) ref);
        userId_ = b;
        return b;
      }
      return (e2.g_2) ref;
    }

    // Use Reaction.newBuilder() to construct.
    private Reaction(e2.u_2.b_2 builder) {
      super(builder);
    }

    /**
     * Unlike the other types, liked starts true and emoji starts non-empty. The getters return
     * these while the presence bits are clear.
     */
    private Reaction() {
      liked_ = true;
      userId_ = "";
      emoji_ = "thumbsup";
    }

    /**
     * Tag 8 (1 * 8 + 0) is liked, 18 (2 * 8 + 2) the user id, 24 (3 * 8 + 0) updatedUsec and 34 (4
     * * 8 + 2) the emoji. A repeated tag overwrites with the later value.
     */
    private Reaction(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!e0(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              liked_ = input.o();
              break;
            }
            case 18: {
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000002;
              userId_ = bs;
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              updatedUsec_ = input.x();
              break;
            }
            case 34: {
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000008;
              emoji_ = bs;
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
        this.i = unknownFields.a();
        Y();
      }
    }

    /**
     * Builder for Reaction. Its field defaults match the message's constructor, so an unset field
     * built by d() holds the same value as a read one.
     */
    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
      private int bitField0_;
      private long updatedUsec_;
      private boolean liked_ = true;
      private Object userId_ = "";
      private Object emoji_ = "thumbsup";

      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j) {
        }
      }

      @Override
      protected e2.u_2.f_2 Z() {
        return LikeProtos.getLikedFieldAccessor()
            .d(Reaction.class, Builder.class);
      }

      @Override
      public e2.k_2.b_2 g() {
        return LikeProtos.getLikedDescriptor();
      }

      @Override
      public Builder h(e2.k_2.g_2 field, Object value) {
        return (Builder) super.T(field, value);
      }

      @Override
      public Reaction a() {
        Reaction result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      @Override
      public Reaction d() {
        Reaction result = new Reaction(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x00000001) != 0) {
          to_bitField0_ |= 0x00000001;
        }
        result.liked_ = liked_;
        if ((from_bitField0_ & 0x00000002) != 0) {
          to_bitField0_ |= 0x00000002;
        }
        result.userId_ = userId_;
        if ((from_bitField0_ & 0x00000004) != 0) {
          result.updatedUsec_ = updatedUsec_;
          to_bitField0_ |= 0x00000004;
        }
        if ((from_bitField0_ & 0x00000008) != 0) {
          to_bitField0_ |= 0x00000008;
        }
        result.emoji_ = emoji_;
        result.bitField0_ = to_bitField0_;
        e0();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.U();
      }

      @Override
      public Reaction k() {
        return Reaction.getDefaultInstance();
      }

      /**
       * Presence decides, not value: a set liked=false in other overrides this Builder's liked,
       * while an unset liked in other leaves it alone. Strings are copied in raw form.
       */
      public Builder mergeFrom(Reaction other) {
        if (other == Reaction.getDefaultInstance()) return this;
        if (other.hasLiked()) {
          setLiked(other.getLiked());
        }
        if (other.hasUserId()) {
          bitField0_ |= 0x00000002;
          userId_ = other.userId_;
          f0();
        }
        if (other.hasUpdatedUsec()) {
          setUpdatedUsec(other.getUpdatedUsec());
        }
        if (other.hasEmoji()) {
          bitField0_ |= 0x00000008;
          emoji_ = other.emoji_;
          f0();
        }
        this.Q(other.i);
        f0();
        return this;
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      @Override
      public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
        try {
          Reaction parsedMessage = null;
          try {
            parsedMessage = (Reaction) PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            parsedMessage = (Reaction) e.a();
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

      @Override
      public Builder B(e2.H_2 other) {
        if (other instanceof Reaction) {
          return mergeFrom((Reaction) other);
        }
        super.B(other);
        return this;
      }

      @Override
      public final Builder Q(e2.c0_2 unknownFields) {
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

      /**
       * Marks field 1 present for any value, so setLiked(true) is written even though true is also
       * the default.
       */
      public Builder setLiked(boolean value) {
        bitField0_ |= 0x00000001;
        liked_ = value;
        f0();
        return this;
      }

      @Override
      public final Builder h0(e2.c0_2 unknownFields) {
        return (Builder) super.h0(unknownFields);
      }

      @Override
      public final boolean w() {
        return true;
      }

      /**
       * Sets bit 0x4 for every value, so 0 is written once it has been set.
       */
      public Builder setUpdatedUsec(long value) {
        bitField0_ |= 0x00000004;
        updatedUsec_ = value;
        f0();
        return this;
      }

      // Construct using Reaction.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      // Rethrows a checked exception without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }
}
