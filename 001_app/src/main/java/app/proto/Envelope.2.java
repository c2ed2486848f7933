/*
 * Defines a message type with nested Batch and SectionItem types that are read from a tag-driven
 * input, written back field by field, sized, compared, hashed and rebuilt through a builder. Each
 * parsing constructor reads tags until a zero tag or one that e0 does not consume. Repeated fields
 * collect into fresh lists that are frozen at the end, even on failure, and a repeated singular
 * field is merged into the value read before it. Presence of a singular field lives in a bits
 * word, and j() and t() walk the fields in the same order under the same presence test.
 * SectionItemBuilder keeps its own bit layout and translates it into the message's bits when d()
 * builds a result.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Envelope extends e2.u_2 implements e2.K_2 {
  private static final Envelope DEFAULT_INSTANCE = new Envelope();
  private byte memoizedIsInitialized = -1;
  private int bits;
  private List entries;
  private Header header;
  private int kind;
  private Style style;
  private Frame frame;
  private double firstValue;
  private double secondValue;
  private Anchor anchor;
  private Point firstPoint;
  private Point secondPoint;
  private Payload payload;
  private Options options;
  private Batch batch;

  /**
   * Carries three fields: repeated items under field 1 (SectionItem), repeated columns under field
   * 2, exposed as notes (Margins), and an optional title under field 3 (ChainLayout) whose
   * presence is bit 1 of bits.
   */
  public static final class Batch extends e2.u_2 implements e2.K_2 {
    private static final Batch DEFAULT_INSTANCE = new Batch();
    /**
     * Each call runs the private parsing constructor, so every parse yields a new Batch.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public Batch e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        return new Batch(input, extensionRegistry);
      }
    };
    /**
     * Holds -1 until w() first runs, then 1, so later calls return the stored answer at once.
     */
    private byte memoizedIsInitialized = -1;
    private List items;
    private List columns;
    private ChainLayout title;
    /**
     * Bit 1 records that a title is present; hasTitle, j() and t() test this bit, not whether
     * title is null.
     */
    private int bits;

    /**
     * Starting with empty lists means getters, j() and t() never see null on a message with no
     * repeated entries.
     */
    private Batch() {
      items = Collections.emptyList();
      columns = Collections.emptyList();
    }

    public static BoxBuilder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }

    public static BoxBuilder newBuilder(Batch prototype) {
      return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    static List columnsOf(Batch message) {
      return message.columns;
    }

    static List itemsOf(Batch message) {
      return message.items;
    }

    /**
     * Overwrites the whole bits word; setTitle does not touch bits, so a caller that sets a title
     * without also calling setBits(message, 1) leaves hasTitle false, and j() and t() skip the
     * title.
     */
    static void setBits(Batch message, int bits) {
      message.bits = bits;
    }

    static void setColumns(Batch message, List columns) {
      message.columns = columns;
    }

    static void setItems(Batch message, List items) {
      message.items = items;
    }

    static void setTitle(Batch message, ChainLayout title) {
      message.title = title;
    }

    public static Batch getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
      return ImageProto.getBatchDescriptor();
    }

    /**
     * Falls back to the default instance when unset, so callers never receive null; use hasTitle
     * to tell an absent title from a default one.
     */
    public ChainLayout getTitle() {
      ChainLayout title = this.title;
      return title == null ? ChainLayout.getDefaultInstance() : title;
    }

    public boolean hasTitle() {
      return (bits & 1) != 0;
    }

    @Override
    public BoxBuilder p() {
      return newBuilder();
    }

    @Override
    protected BoxBuilder b0(e2.u_2.c_2 parent) {
      return new BoxBuilder(parent);
    }

    @Override
    public BoxBuilder c() {
      // The default instance gets a blank builder, which skips a merge of nothing; any other
      // instance gets a builder merged from its own fields.
      return this == DEFAULT_INSTANCE ? new BoxBuilder() : new BoxBuilder().mergeFrom(this);
    }

    @Override
    protected e2.u_2.f_2 V() {
      return ImageProto.getBatchFieldAccessorTable().d(Batch.class, BoxBuilder.class);
    }

    /**
     * Compares items, then notes, then title presence and the title itself only when both have
     * one, then the unknown-field sets in i; a non-Batch argument is handed to super.equals.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Batch)) {
        return super.equals(obj);
      }
      Batch other = (Batch) obj;
      if (!getItemsList().equals(other.getItemsList())) {
        return false;
      }
      if (!getNotesList().equals(other.getNotesList())) {
        return false;
      }
      if (hasTitle() != other.hasTitle()) {
        return false;
      }
      if (hasTitle() && !getTitle().equals(other.getTitle())) {
        return false;
      }
      if (!i.equals(other.i)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The hash is stored in g with 0 meaning not yet computed, so a hash that comes out as
      // exactly 0 is recomputed on every call. For a Batch with no items, no notes and no title
      // the result is (779 + d) * 29 + u, where d is the descriptor hash and u the hash of i. Each
      // field's number (1, 2, 3) is mixed in before its value, so equal lists under different
      // fields hash differently.
      int cached = g;
      if (cached != 0) {
        return cached;
      }
      int hash = 779 + getDescriptor().hashCode();
      if (getItemsCount() > 0) {
        hash = (hash * 37 + 1) * 53 + getItemsList().hashCode();
      }
      if (getNotesCount() > 0) {
        hash = (hash * 37 + 2) * 53 + getNotesList().hashCode();
      }
      return g = (hasTitle() ? (hash * 37 + 3) * 53 + getTitle().hashCode() : hash) * 29 + i.hashCode();
    }

    @Override
    public int j() {
      // The size is stored in h, with -1 meaning not yet computed. It sums each item under field
      // 1, each column under field 2, the title under field 3 only when bit 1 is set, and then
      // i.j(). This has to match what t() writes field for field.
      int cached = h;
      if (cached != -1) {
        return cached;
      }
      // Declared ahead of the loops and used only as the counter of the second loop.
      int noteIndex = 0;
      int size = 0;
      for (int itemIndex = 0; itemIndex < items.size(); itemIndex++) {
        size += e2.i_2.E(1, (e2.I_2) items.get(itemIndex));
      }
      for (; noteIndex < columns.size(); noteIndex++) {
        size += e2.i_2.E(2, (e2.I_2) columns.get(noteIndex));
      }
      return h = ((bits & 1) != 0 ? size + e2.i_2.E(3, getTitle()) : size) + i.j();
    }

    @Override
    public final e2.c0_2 n() {
      return i;
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
      // Writes in the same order and under the same bit 1 test that j() counts; empty lists and an
      // absent title write nothing.
      int noteIndex = 0;
      for (int itemIndex = 0; itemIndex < items.size(); itemIndex++) {
        output.A0(1, (e2.I_2) items.get(itemIndex));
      }
      for (; noteIndex < columns.size(); noteIndex++) {
        output.A0(2, (e2.I_2) columns.get(noteIndex));
      }
      if ((bits & 1) != 0) {
        output.A0(3, getTitle());
      }
      i.t(output);
    }

    public int getNotesCount() {
      return columns.size();
    }

    public List getNotesList() {
      return columns;
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    @Override
    public final boolean w() {
      // No required fields are checked, so the first call stores 1 and returns true; only a stored
      // 0 would give false.
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1) {
        return true;
      }
      if (initialized == 0) {
        return false;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public Batch k() {
      return DEFAULT_INSTANCE;
    }

    public int getItemsCount() {
      return items.size();
    }

    public List getItemsList() {
      return items;
    }

    /**
     * this() first installs the empty lists. The getClass() call throws NullPointerException on a
     * null registry before any input is read. mutableBits is kept apart from bits and records
     * which lists this parse has replaced with a fresh ArrayList.
     */
    private Batch(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
      this();
      extensionRegistry.getClass();
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      int done = 0;
      int mutableBits = 0;
      while (done == 0) {
        try {
          try {
            // A tag is the field number shifted left three bits, plus a type in the low three
            // bits, so 10, 18 and 26 are fields 1, 2 and 3, each with type 2. A zero tag ends the
            // loop.
            int tag = input.H();
            if (tag != 0) {
              List list;
              e2.u_2 message;
              // field 1: items
              if (tag == 10) {
                // The first element allocates a new list, because adding to the shared
                // Collections.emptyList() would throw UnsupportedOperationException.
                if ((mutableBits & 1) == 0) {
                  items = new ArrayList<>();
                  mutableBits |= 1;
                }
                list = items;
                message = (SectionItem) input.y(SectionItem.PARSER, extensionRegistry);
                list.add(message);
                continue;
              }
              // field 2: notes
              if (tag == 18) {
                if ((mutableBits & 2) == 0) {
                  columns = new ArrayList<>();
                  mutableBits |= 2;
                }
                list = columns;
                message = (Margins) input.y(Margins.PARSER, extensionRegistry);
                list.add(message);
                continue;
              }
              // field 3: title, merged into an earlier value if one was read
              if (tag == 26) {
                ChainLayout.ChainLayoutBuilder subBuilder;
                // Example: if the title appears twice, first as A and then as B, a builder is made
                // from A, B is merged into it, and the built result replaces title. On the first
                // occurrence there is nothing to merge, and the parsed value stands alone.
                if ((bits & 1) != 0) {
                  subBuilder = title.c();
                } else {
                  subBuilder = null;
                }
                ChainLayout parsedTitle = title = (ChainLayout) input.y(ChainLayout.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(parsedTitle);
                  title = subBuilder.d();
                }
                bits |= 1;
                continue;
              }
              // Tags that match no field go to e0 with the unknown-field builder; true means the
              // tag was consumed and reading goes on, while false falls through to done = 1, the
              // same as a zero tag.
              if (e0(input, unknownFields, extensionRegistry, tag)) {
                continue;
              }
            }
            done = 1;
          } catch (e2.x_2 e) {
            throw e.k(this);
          } catch (e2.b0_2 e) {
            throw e.a().k(this);
          } catch (IOException e) {
            throw new e2.x_2(e).k(this);
          }
        } catch (Throwable t) {
          if ((mutableBits & 1) != 0) {
            items = Collections.unmodifiableList(items);
          }
          if ((mutableBits & 2) != 0) {
            columns = Collections.unmodifiableList(columns);
          }
          i = unknownFields.a();
          Y();
          throw t;
        }
      }
      // On a normal end the same finishing steps run as on failure.
      if ((mutableBits & 1) != 0) {
        items = Collections.unmodifiableList(items);
      }
      if ((mutableBits & 2) != 0) {
        columns = Collections.unmodifiableList(columns);
      }
      i = unknownFields.a();
      Y();
    }

    /**
     * Fields stay at their defaults here; a builder fills them afterwards through the static
     * setters.
     */
    private Batch(e2.u_2.b_2 builder) {
      super(builder);
    }

    /**
     * Carries repeated items under field 2 (Reading) and an optional summary under field 3
     * (Reading); bit 1 of bits marks the summary as present.
     */
    public static final class SectionItem extends e2.u_2 implements e2.K_2 {
      private static final SectionItem DEFAULT_INSTANCE = new SectionItem();
      public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public SectionItem e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
          return new SectionItem(input, extensionRegistry);
        }
      };
      private byte memoizedIsInitialized = -1;
      private List items;
      private Reading summary;
      private int bits;

      /**
       * Like Batch, starts from an immutable empty list so that size and write loops need no null
       * check.
       */
      private SectionItem() {
        items = Collections.emptyList();
      }

      static List itemsOf(SectionItem message) {
        return message.items;
      }

      static void setBits(SectionItem message, int bits) {
        message.bits = bits;
      }

      /**
       * Does not set bits; a builder must follow with setBits for hasSummary to report the
       * summary.
       */
      static void setSummary(SectionItem message, Reading summary) {
        message.summary = summary;
      }

      static void setItems(SectionItem message, List items) {
        message.items = items;
      }

      public static SectionItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static final e2.k_2.b_2 getDescriptor() {
        return ImageProto.getSectionItemDescriptor();
      }

      public static SectionItemBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
      }

      @Override
      public SectionItemBuilder c() {
        return this == DEFAULT_INSTANCE ? new SectionItemBuilder() : new SectionItemBuilder().mergeFrom(this);
      }

      @Override
      protected e2.u_2.f_2 V() {
        return ImageProto.getSectionItemFieldAccessorTable().d(SectionItem.class, SectionItemBuilder.class);
      }

      @Override
      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        if (!(obj instanceof SectionItem)) {
          return super.equals(obj);
        }
        SectionItem other = (SectionItem) obj;
        if (!getItemsList().equals(other.getItemsList())) {
          return false;
        }
        if (hasSummary() != other.hasSummary()) {
          return false;
        }
        if (hasSummary() && !getSummary().equals(other.getSummary())) {
          return false;
        }
        if (!i.equals(other.i)) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int cached = g;
        if (cached != 0) {
          return cached;
        }
        // Mixes in 2 and 3, the field numbers of items and summary; there is no field 1 in this
        // type.
        int hash = 779 + getDescriptor().hashCode();
        if (getItemsCount() > 0) {
          hash = (hash * 37 + 2) * 53 + getItemsList().hashCode();
        }
        return g = (hasSummary() ? (hash * 37 + 3) * 53 + getSummary().hashCode() : hash) * 29 + i.hashCode();
      }

      @Override
      public int j() {
        // Counts each item under field 2, the summary under field 3 only when bit 1 is set, then
        // i.j(); the result is cached in h, as in Batch.
        int cached = h;
        if (cached != -1) {
          return cached;
        }
        int size = 0;
        for (int index = 0; index < items.size(); index++) {
          size += e2.i_2.E(2, (e2.I_2) items.get(index));
        }
        return h = ((bits & 1) != 0 ? size + e2.i_2.E(3, getSummary()) : size) + i.j();
      }

      @Override
      public final e2.c0_2 n() {
        return i;
      }

      @Override
      public SectionItem k() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Writes in the same order and under the same bit test that j() counts, so the two must
       * change together.
       */
      @Override
      public void t(e2.i_2 output) throws IOException {
        for (int index = 0; index < items.size(); index++) {
          output.A0(2, (e2.I_2) items.get(index));
        }
        if ((bits & 1) != 0) {
          output.A0(3, getSummary());
        }
        i.t(output);
      }

      public Reading getSummary() {
        Reading summary = this.summary;
        return summary == null ? Reading.getDefaultInstance() : summary;
      }

      public int getItemsCount() {
        return items.size();
      }

      @Override
      public e2.O_2 v() {
        return PARSER;
      }

      public List getItemsList() {
        return items;
      }

      @Override
      public final boolean w() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
          return true;
        }
        if (initialized == 0) {
          return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
      }

      public boolean hasSummary() {
        return (bits & 1) != 0;
      }

      @Override
      public SectionItemBuilder p() {
        return newBuilder();
      }

      @Override
      protected SectionItemBuilder b0(e2.u_2.c_2 parent) {
        return new SectionItemBuilder(parent);
      }

      /**
       * Follows the Batch parsing constructor. With only one list, mutableBits = 1 has the same
       * effect as setting bit 1.
       */
      private SectionItem(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        extensionRegistry.getClass();
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        int done = 0;
        int mutableBits = 0;
        while (done == 0) {
          try {
            try {
              int tag = input.H();
              if (tag != 0) {
                // field 2: items
                if (tag == 18) {
                  // Allocates on the first element, because the list from this() is the immutable
                  // shared empty list.
                  if ((mutableBits & 1) == 0) {
                    items = new ArrayList<>();
                    mutableBits = 1;
                  }
                  items.add((Reading) input.y(Reading.PARSER, extensionRegistry));
                  continue;
                }
                // field 3: summary, merged into an earlier value if one was read
                if (tag == 26) {
                  Reading.ReadingBuilder subBuilder;
                  // If the summary appears twice, the earlier value is turned into a builder, the
                  // later one is merged over it, and the built result replaces summary.
                  if ((bits & 1) != 0) {
                    subBuilder = summary.c();
                  } else {
                    subBuilder = null;
                  }
                  Reading parsedSummary = summary = (Reading) input.y(Reading.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(parsedSummary);
                    summary = subBuilder.d();
                  }
                  bits |= 1;
                  continue;
                }
                if (e0(input, unknownFields, extensionRegistry, tag)) {
                  continue;
                }
              }
              done = 1;
            } catch (e2.x_2 e) {
              throw e.k(this);
            } catch (e2.b0_2 e) {
              throw e.a().k(this);
            } catch (IOException e) {
              throw new e2.x_2(e).k(this);
            }
          } catch (Throwable t) {
            // Freezes the list and stores unknown fields before rethrowing, so even a failed parse
            // leaves the object in finished form.
            if ((mutableBits & 1) != 0) {
              items = Collections.unmodifiableList(items);
            }
            i = unknownFields.a();
            Y();
            throw t;
          }
        }
        if ((mutableBits & 1) != 0) {
          items = Collections.unmodifiableList(items);
        }
        i = unknownFields.a();
        Y();
      }

      private SectionItem(e2.u_2.b_2 builder) {
        super(builder);
      }

      /**
       * Uses its own bits: 1 means items is a private list this builder may change, and 2 means a
       * summary has been set. d() maps bit 2 onto the message's bit 1.
       */
      public static final class SectionItemBuilder extends e2.u_2.b_2 implements e2.K_2 {
        private int bits;
        /**
         * Both wrappers are made lazily. Once one exists it owns that value, and the plain field
         * beside it is set to null and no longer read.
         */
        private e2.T_2 itemsBuilder_;
        private Reading summary;
        private e2.V_2 summaryBuilder_;
        /**
         * Starts on the shared immutable empty list; it must go through ensureItemsIsMutable
         * before anything is added.
         */
        private List items = Collections.emptyList();

        private SectionItemBuilder() {
          maybeForceBuilderInitialization();
        }

        /**
         * Copies the list the first time it is changed, so a list shared with a message or with
         * another builder is never changed in place.
         */
        private void ensureItemsIsMutable() {
          if ((bits & 1) == 0) {
            items = new ArrayList<>(items);
            bits |= 1;
          }
        }

        private e2.V_2 getSummaryFieldBuilder() {
          if (summaryBuilder_ == null) {
            // Seeds the wrapper with the current summary, or the default instance when none is
            // set, then drops the plain field so only the wrapper holds the value.
            summaryBuilder_ = new e2.V_2(getSummary(), X(), c0());
            summary = null;
          }
          return summaryBuilder_;
        }

        private e2.T_2 getItemsFieldBuilder() {
          if (itemsBuilder_ == null) {
            // Passes bit 1 so the wrapper knows whether the list it receives is already a private
            // copy.
            itemsBuilder_ = new e2.T_2(items, (bits & 1) != 0, X(), c0());
            items = null;
          }
          return itemsBuilder_;
        }

        private void maybeForceBuilderInitialization() {
          // When the flag e2.u_2.j is set, both wrappers are made at once instead of on first use.
          if (e2.u_2.j) {
            getItemsFieldBuilder();
            getSummaryFieldBuilder();
          }
        }

        @Override
        protected e2.u_2.f_2 Z() {
          return ImageProto.getSectionItemFieldAccessorTable().d(SectionItem.class, SectionItemBuilder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
          return ImageProto.getSectionItemDescriptor();
        }

        @Override
        public SectionItemBuilder h(e2.k_2.g_2 field, Object value) {
          return (SectionItemBuilder) super.T(field, value);
        }

        /**
         * Builds with d(), then throws through e2.a_2.a_3.R whenever result.w() is false.
         */
        @Override
        public SectionItem a() {
          SectionItem result = d();
          if (!result.w()) {
            throw e2.a_2.a_3.R(result);
          }
          return result;
        }

        @Override
        public SectionItem d() {
          SectionItem result = new SectionItem(this);
          int fromBits = bits;
          e2.T_2 itemsBuilder = this.itemsBuilder_;
          List builtItems;
          if (itemsBuilder == null) {
            if ((fromBits & 1) != 0) {
              // Freezing the list and clearing bit 1 lets the result share it without a copy; the
              // builder's next change then copies first through ensureItemsIsMutable, so the built
              // message is never changed by it.
              items = Collections.unmodifiableList(items);
              bits &= ~1;
            }
            builtItems = items;
          } else {
            builtItems = itemsBuilder.e();
          }
          SectionItem.setItems(result, builtItems);
          int toBits;
          if ((fromBits & 2) != 0) {
            e2.V_2 summaryBuilder = this.summaryBuilder_;
            // Takes the summary from the wrapper's b() when a wrapper exists, otherwise from the
            // plain field.
            SectionItem.setSummary(result, summaryBuilder == null ? summary : (Reading) summaryBuilder.b());
            toBits = 1;
          } else {
            toBits = 0;
          }
          SectionItem.setBits(result, toBits);
          e0();
          return result;
        }

        @Override
        public SectionItemBuilder clone() {
          return (SectionItemBuilder) super.U();
        }

        @Override
        public SectionItem k() {
          return SectionItem.getDefaultInstance();
        }

        public Reading getSummary() {
          // Reads through the wrapper when one exists; otherwise returns the plain field, or the
          // default instance when it is null.
          e2.V_2 summaryBuilder = this.summaryBuilder_;
          if (summaryBuilder == null) {
            Reading summary = this.summary;
            return summary == null ? Reading.getDefaultInstance() : summary;
          }
          return (Reading) summaryBuilder.e();
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
          return H(input, extensionRegistry);
        }

        /**
         * Merging the default instance changes nothing, so it returns at once.
         */
        public SectionItemBuilder mergeFrom(SectionItem other) {
          if (other == SectionItem.getDefaultInstance()) {
            return this;
          }
          if (itemsBuilder_ == null) {
            if (!SectionItem.itemsOf(other).isEmpty()) {
              // When this builder has no items, it adopts the other's list without copying and
              // clears bit 1 so that a later add copies first; otherwise it copies and appends.
              // Example: own [a] merged with [b, c] gives [a, b, c].
              if (items.isEmpty()) {
                items = SectionItem.itemsOf(other);
                bits &= ~1;
              } else {
                ensureItemsIsMutable();
                items.addAll(SectionItem.itemsOf(other));
              }
              f0();
            }
          } else if (!SectionItem.itemsOf(other).isEmpty()) {
            // When o() is true, the wrapper is dropped after g(), the other's list is adopted, and
            // a new wrapper is made only under the e2.u_2.j flag; otherwise b() appends the
            // other's items to the wrapper.
            if (itemsBuilder_.o()) {
              itemsBuilder_.g();
              itemsBuilder_ = null;
              items = SectionItem.itemsOf(other);
              bits &= ~1;
              itemsBuilder_ = e2.u_2.j ? getItemsFieldBuilder() : null;
            } else {
              itemsBuilder_.b(SectionItem.itemsOf(other));
            }
          }
          // The summary is merged only when the other has one, so an absent summary never
          // overwrites this builder's summary.
          if (other.hasSummary()) {
            mergeSummary(other.getSummary());
          }
          Q(other.i);
          f0();
          return this;
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
          return h0(unknownFields);
        }

        @Override
        public SectionItemBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
          // Parses a whole SectionItem with PARSER and merges it. If the parse throws e2.x_2,
          // whatever e.a() yields is kept and, if non-null, merged before the exception from e.n()
          // propagates. Any throwable leaves through sneakyThrow, because H declares none.
          try {
            SectionItem partial = null;
            SectionItem parsed;
            try {
              try {
                parsed = (SectionItem) SectionItem.PARSER.e(input, extensionRegistry);
              } catch (e2.x_2 e) {
                partial = (SectionItem) e.a();
                throw e.n();
              }
            } catch (Throwable t) {
              if (partial != null) {
                mergeFrom(partial);
              }
              throw t;
            }
            if (parsed != null) {
              mergeFrom(parsed);
            }
            return this;
          } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
          }
        }

        @Override
        public SectionItemBuilder B(e2.H_2 other) {
          // Another SectionItem is merged field by field; any other type is handed to super.B.
          if (other instanceof SectionItem) {
            return mergeFrom((SectionItem) other);
          }
          super.B(other);
          return this;
        }

        @Override
        public final boolean w() {
          return true;
        }

        public SectionItemBuilder mergeSummary(Reading value) {
          // Example: with bit 2 set and a held summary S that is not the default instance, the
          // stored value becomes S merged with value. With no summary held, or only the default
          // instance, value replaces it. Bit 2 is set in every case.
          e2.V_2 summaryBuilder = this.summaryBuilder_;
          if (summaryBuilder == null) {
            if ((bits & 2) != 0) {
              Reading current = this.summary;
              if (current != null && current != Reading.getDefaultInstance()) {
                value = Reading.newBuilder(this.summary).mergeFrom(value).d();
              }
            }
            this.summary = value;
            f0();
          } else {
            summaryBuilder.f(value);
          }
          bits |= 2;
          return this;
        }

        @Override
        public final SectionItemBuilder Q(e2.c0_2 unknownFields) {
          return (SectionItemBuilder) super.d0(unknownFields);
        }

        @Override
        public SectionItemBuilder b(e2.k_2.g_2 field, Object value) {
          return (SectionItemBuilder) super.g0(field, value);
        }

        @Override
        public final SectionItemBuilder h0(e2.c0_2 unknownFields) {
          return (SectionItemBuilder) super.h0(unknownFields);
        }

        private SectionItemBuilder(e2.u_2.c_2 parent) {
          // Same setup as the no-argument constructor, but attached to a parent builder.
          super(parent);
          maybeForceBuilderInitialization();
        }

        // Rethrows a checked exception from a method that does not declare it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          throw (T) thrown;
        }
      }
    }
  }
}
