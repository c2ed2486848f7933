/*
 * Defines a message with a nested Batch message and, inside Batch, a Reading message, each paired
 * with a builder that collects field values and then produces the message. Builders keep presence
 * and list-ownership flags in their own bitField0 and translate them into the message's bitField0
 * when d() runs; a() wraps d() with a w() check. Reading parses itself from a tagged stream in its
 * private constructor, writes itself back through t(), and stores its computed hash and size for
 * reuse. Each builder's mergeFrom copies only the fields present in the other message, and H()
 * parses a message and merges it in.
 */
package app.proto;

import app.proto.NumberFormat2;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Envelope extends e2.u_2 implements e2.K_2 {
  private static final Envelope DEFAULT_INSTANCE = new Envelope();
  private byte memoizedIsInitialized = -1;
  private int kind;
  private volatile Object label;
  private List entries;
  private volatile Object caption;
  private Extra extra;
  private int bitField0;
  private Attachment attachment;
  private Header header;
  private double secondaryValue;
  private double primaryValue;
  private Origin origin;
  private Range secondRange;
  private Range firstRange;
  private Region region;
  private Footer footer;
  private Batch batch;

  /**
   * Holds two lists, items and columns, and an optional ChainLayout whose presence is bit 1 of
   * bitField0; its fields are filled in through the static setters that BatchBuilder.d() calls.
   */
  public static final class Batch extends e2.u_2 implements e2.K_2 {
    private static final Batch DEFAULT_INSTANCE = new Batch();
    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public Batch e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        return new Batch(input, extensionRegistry);
      }
    };
    private byte memoizedIsInitialized = -1;
    private List items;
    private List columns;
    private ChainLayout chain;
    /**
     * Only bit 1 is used: it means chain holds a value. BatchBuilder.d() maps the builder's bit 4
     * onto it.
     */
    private int bitField0;

    private Batch() {
    }

    private Batch(e2.u_2.b_2 builder) {
      super(builder);
    }

    // Field access for the builder.
    static List getItems(Batch batch) {
      return batch.items;
    }

    /**
     * Returns the columns list; BatchBuilder treats it as its second list.
     */
    static List getNotes(Batch batch) {
      return batch.columns;
    }

    static void setItems(Batch batch, List items) {
      batch.items = items;
    }

    static void setNotes(Batch batch, List notes) {
      batch.columns = notes;
    }

    static void setTitle(Batch batch, ChainLayout title) {
      batch.chain = title;
    }

    static void setBits(Batch batch, int bits) {
      batch.bitField0 = bits;
    }

    public boolean hasTitle() {
      return (bitField0 & 1) != 0;
    }

    /**
     * Never returns null: an unset chain reads as the ChainLayout default instance.
     */
    public ChainLayout getTitle() {
      return chain == null ? ChainLayout.getDefaultInstance() : chain;
    }

    /**
     * Bits 1 and 2 of bitField0 mark firstItems and secondItems as mutable copies this builder
     * owns, and bit 4 marks settings as set. A list whose bit is clear may be shared with a
     * message and must be copied before it is changed.
     */
    public static final class BatchBuilder extends e2.u_2.b_2 implements e2.K_2 {
      private int bitField0;
      private e2.T_2 firstItemsBuilder;
      private e2.T_2 secondItemsBuilder;
      private ChainLayout settings;
      private e2.V_2 settingsBuilder;
      /**
       * Both lists start as the immutable empty list, so every write goes through an
       * ensure...Mutable call first.
       */
      private List firstItems = Collections.emptyList();
      private List secondItems = Collections.emptyList();

      private BatchBuilder() {
        maybeForceBuilderInitialization();
      }

      /**
       * Copies the list on the first write and sets bit 2, so later writes reuse the copy; without
       * this, addAll would hit an immutable or shared list.
       */
      private void ensureSecondItemsMutable() {
        if ((bitField0 & 2) == 0) {
          secondItems = new ArrayList<>(secondItems);
          bitField0 |= 2;
        }
      }

      private void ensureFirstItemsMutable() {
        if ((bitField0 & 1) == 0) {
          firstItems = new ArrayList<>(firstItems);
          bitField0 |= 1;
        }
      }

      /**
       * Creates the field builder lazily from the current list, passing bit 2 to say whether the
       * list is owned, then nulls secondItems. From then on the field builder is the only holder,
       * so code must check secondItemsBuilder before reading secondItems.
       */
      private e2.T_2 getSecondItemsFieldBuilder() {
        if (secondItemsBuilder == null) {
          secondItemsBuilder = new e2.T_2(
              secondItems,
              (bitField0 & 2) != 0,
              X(),
              c0());
          secondItems = null;
        }
        return secondItemsBuilder;
      }

      /**
       * Same hand-over as for the second list, keyed on bit 1; firstItems is null once this runs.
       */
      private e2.T_2 getItemsFieldBuilder() {
        if (firstItemsBuilder == null) {
          firstItemsBuilder = new e2.T_2(
              firstItems,
              (bitField0 & 1) != 0,
              X(),
              c0());
          firstItems = null;
        }
        return firstItemsBuilder;
      }

      /**
       * Seeds the field builder from getSettings(), so an unset value starts from the ChainLayout
       * default, and nulls settings so only the field builder holds it.
       */
      private e2.V_2 getSettingsFieldBuilder() {
        if (settingsBuilder == null) {
          settingsBuilder = new e2.V_2(
              getSettings(),
              X(),
              c0());
          settings = null;
        }
        return settingsBuilder;
      }

      /**
       * When the static flag e2.u_2.j is set, all three field builders are created at once, so the
       * lists and settings live in them from the start.
       */
      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j) {
          getItemsFieldBuilder();
          getSecondItemsFieldBuilder();
          getSettingsFieldBuilder();
        }
      }

      @Override
      public BatchBuilder b(e2.k_2.g_2 field, Object value) {
        return (BatchBuilder) super.g0(field, value);
      }

      @Override
      public final BatchBuilder h0(e2.c0_2 unknownFields) {
        return (BatchBuilder) super.h0(unknownFields);
      }

      @Override
      protected e2.u_2.f_2 Z() {
        return ImageProto.getBatchFieldAccessorTable()
            .d(Batch.class, BatchBuilder.class);
      }

      @Override
      public e2.k_2.b_2 g() {
        return ImageProto.getBatchDescriptor();
      }

      @Override
      public BatchBuilder h(e2.k_2.g_2 field, Object value) {
        return (BatchBuilder) super.T(field, value);
      }

      /**
       * Builds through d() and throws the exception from e2.a_2.a_3.R when the result's w() is
       * false.
       */
      @Override
      public Batch a() {
        Batch result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      /**
       * Wraps each owned list as unmodifiable and clears its bit before handing it to the message,
       * so a later builder write copies again rather than changing the built Batch. Example: after
       * one item is added, bit 1 is set; d() wraps the list and clears bit 1, and the next add
       * first copies the one-element list.
       */
      @Override
      public Batch d() {
        Batch result = new Batch(this);
        int from_bitField0 = bitField0;
        e2.T_2 itemsBuilder = this.firstItemsBuilder;
        List builtItems;
        if (itemsBuilder == null) {
          if ((from_bitField0 & 1) != 0) {
            firstItems = Collections.unmodifiableList(firstItems);
            bitField0 &= ~1;
          }
          builtItems = firstItems;
        } else {
          builtItems = itemsBuilder.e();
        }
        Batch.setItems(result, builtItems);
        e2.T_2 notesBuilder = this.secondItemsBuilder;
        List builtNotes;
        if (notesBuilder == null) {
          if ((bitField0 & 2) != 0) {
            secondItems = Collections.unmodifiableList(secondItems);
            bitField0 &= ~2;
          }
          builtNotes = secondItems;
        } else {
          builtNotes = notesBuilder.e();
        }
        Batch.setNotes(result, builtNotes);
        int to_bitField0;
        // Builder bit 4 becomes message bit 1: a builder with bitField0 = 4 yields a Batch whose
        // hasTitle() is true. Without bit 4, chain stays null and getTitle() returns the default.
        if ((from_bitField0 & 4) != 0) {
          e2.V_2 titleBuilder = this.settingsBuilder;
          // When a settings field builder exists, the value comes from its b() rather than from
          // the settings field, which it nulled.
          Batch.setTitle(result, titleBuilder == null ? settings : (ChainLayout) titleBuilder.b());
          to_bitField0 = 1;
        } else {
          to_bitField0 = 0;
        }
        Batch.setBits(result, to_bitField0);
        e0();
        return result;
      }

      @Override
      public BatchBuilder clone() {
        return (BatchBuilder) super.U();
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) throws IOException {
        return H(input, extensionRegistry);
      }

      @Override
      public Batch k() {
        return Batch.getDefaultInstance();
      }

      /**
       * Reads from the field builder when one exists, because settings is null after the
       * hand-over.
       */
      public ChainLayout getSettings() {
        if (settingsBuilder == null) {
          return settings == null ? ChainLayout.getDefaultInstance() : settings;
        } else {
          return (ChainLayout) settingsBuilder.e();
        }
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      /**
       * Merging the default instance changes nothing. Lists are appended to, settings are merged,
       * and present fields of other win only through these merge rules.
       */
      public BatchBuilder mergeFrom(Batch other) {
        if (other == Batch.getDefaultInstance()) return this;
        if (firstItemsBuilder == null) {
          if (!Batch.getItems(other).isEmpty()) {
            // Sharing other's list avoids a copy; clearing bit 1 marks it as not owned, so
            // ensureFirstItemsMutable copies it before any change.
            if (firstItems.isEmpty()) {
              firstItems = Batch.getItems(other);
              bitField0 &= ~1;
            } else {
              ensureFirstItemsMutable();
              firstItems.addAll(Batch.getItems(other));
            }
            f0();
          }
        } else if (!Batch.getItems(other).isEmpty()) {
          // With a field builder present, o() decides between dropping it (after g()) and
          // restarting from other's list, or appending other's items through b().
          if (firstItemsBuilder.o()) {
            firstItemsBuilder.g();
            firstItemsBuilder = null;
            firstItems = Batch.getItems(other);
            bitField0 &= ~1;
            // Rebuilt only when the static flag is set; otherwise the plain list path holds
            // other's list.
            firstItemsBuilder = e2.u_2.j ? getItemsFieldBuilder() : null;
          } else {
            firstItemsBuilder.b(Batch.getItems(other));
          }
        }
        if (secondItemsBuilder == null) {
          if (!Batch.getNotes(other).isEmpty()) {
            if (secondItems.isEmpty()) {
              secondItems = Batch.getNotes(other);
              bitField0 &= ~2;
            } else {
              ensureSecondItemsMutable();
              secondItems.addAll(Batch.getNotes(other));
            }
            f0();
          }
        } else if (!Batch.getNotes(other).isEmpty()) {
          // Mirrors the first-list logic, using bit 2 and other's columns.
          if (secondItemsBuilder.o()) {
            secondItemsBuilder.g();
            secondItemsBuilder = null;
            secondItems = Batch.getNotes(other);
            bitField0 &= ~2;
            secondItemsBuilder = e2.u_2.j ? getSecondItemsFieldBuilder() : null;
          } else {
            secondItemsBuilder.b(Batch.getNotes(other));
          }
        }
        // Settings are merged into any current value through mergeSettings, not replaced.
        if (other.hasTitle()) {
          mergeSettings(other.getTitle());
        }
        Q(other.i);
        f0();
        return this;
      }

      @Override
      public final boolean w() {
        return true;
      }

      /**
       * Parses with PARSER and merges the result. If parsing throws e2.x_2, the message taken from
       * e.a() is still merged in the finally block before the exception from e.n() propagates.
       */
      @Override
      public BatchBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) throws IOException {
        Batch parsedMessage = null;
        try {
          parsedMessage = (Batch) Batch.PARSER.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          parsedMessage = (Batch) e.a();
          throw e.n();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * A Batch is merged field by field; any other message type goes to the superclass.
       */
      @Override
      public BatchBuilder B(e2.H_2 other) {
        if (other instanceof Batch) {
          return mergeFrom((Batch) other);
        } else {
          super.B(other);
          return this;
        }
      }

      /**
       * If bit 4 is set and settings holds a non-default value, value is merged into a copy of it
       * through ChainLayout's builder; otherwise value replaces settings. With a field builder,
       * the merge goes to settingsBuilder.f(). Bit 4 is set in every case.
       */
      public BatchBuilder mergeSettings(ChainLayout value) {
        if (settingsBuilder == null) {
          if (((bitField0 & 4) != 0) &&
              settings != null &&
              settings != ChainLayout.getDefaultInstance()) {
            value = ChainLayout.newBuilderFrom(settings).mergeFrom(value).d();
          }
          settings = value;
          f0();
        } else {
          settingsBuilder.f(value);
        }
        bitField0 |= 4;
        return this;
      }

      @Override
      public final BatchBuilder Q(e2.c0_2 unknownFields) {
        return (BatchBuilder) super.d0(unknownFields);
      }

      private BatchBuilder(e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
    }

    /**
     * Carries an optional double value (field 1), name (field 2) and NumberFormat2 metadata (field
     * 3), with presence in bits 1, 2 and 4 of bitField0.
     */
    public static final class Reading extends e2.u_2 implements e2.K_2 {
      private static final Reading DEFAULT_INSTANCE = new Reading();
      public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public Reading e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
          return new Reading(input, extensionRegistry);
        }
      };
      private byte memoizedIsInitialized = -1;
      /**
       * Holds either a String or e2.g_2 bytes read from the stream; getName() converts.
       */
      private volatile Object name;
      private NumberFormat2 metadata;
      private int bitField0;
      private double value;

      /**
       * An unset name reads as the empty string rather than null.
       */
      private Reading() {
        name = "";
      }

      /**
       * Starts from an empty builder and merges the prototype's present fields into it.
       */
      public static ReadingBuilder newBuilder(Reading prototype) {
        return DEFAULT_INSTANCE.c().mergeFrom(prototype);
      }

      // Field access for the builder.
      static Object getRawName(Reading reading) {
        return reading.name;
      }

      static void setBitField0(Reading reading, int bits) {
        reading.bitField0 = bits;
      }

      static void setMetadata(Reading reading, NumberFormat2 metadata) {
        reading.metadata = metadata;
      }

      static void setName(Reading reading, Object name) {
        reading.name = name;
      }

      static void setValue(Reading reading, double value) {
        reading.value = value;
      }

      public static Reading getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static final e2.k_2.b_2 getDescriptor() {
        return ImageProto.getReadingDescriptor();
      }

      public static ReadingBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
      }

      @Override
      public ReadingBuilder p() {
        return newBuilder();
      }

      @Override
      protected ReadingBuilder b0(e2.u_2.c_2 parent) {
        return new ReadingBuilder(parent);
      }

      /**
       * The default instance gets a fresh builder; any other instance gets a builder already
       * merged from this.
       */
      @Override
      public ReadingBuilder c() {
        return this == DEFAULT_INSTANCE
            ? new ReadingBuilder() : new ReadingBuilder().mergeFrom(this);
      }

      @Override
      protected e2.u_2.f_2 V() {
        return ImageProto.getReadingFieldAccessorTable()
            .d(Reading.class, ReadingBuilder.class);
      }

      /**
       * Compares presence first, then values. Doubles are compared with doubleToLongBits, so two
       * NaN values with the same bits count as equal while 0.0 and -0.0 do not. Objects that are
       * not a Reading go to super.equals.
       */
      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
          return true;
        }
        if (!(obj instanceof Reading)) {
          return super.equals(obj);
        }
        Reading other = (Reading) obj;

        if (hasValue() != other.hasValue()) return false;
        if (hasValue()) {
          if (Double.doubleToLongBits(getValue())
              != Double.doubleToLongBits(
              other.getValue())) return false;
        }
        if (hasName() != other.hasName()) return false;
        if (hasName()) {
          if (!getName()
              .equals(other.getName())) return false;
        }
        if (hasMetadata() != other.hasMetadata()) return false;
        if (hasMetadata()) {
          if (!getMetadata()
              .equals(other.getMetadata())) return false;
        }
        if (!i.equals(other.i)) return false;
        return true;
      }

      /**
       * The result is stored in g and reused; because 0 means not yet computed, a hash that comes
       * out as 0 is recomputed on each call. Each present field mixes in 37*hash plus its field
       * number, then 53*hash plus its value hash; with only value set, that is 779 plus the
       * descriptor hash, then field 1 and the long bits of value.
       */
      @Override
      public int hashCode() {
        if (g != 0) {
          return g;
        }
        int hash = 779 + getDescriptor().hashCode();
        if (hasValue()) {
          hash = (37 * hash) + 1;
          hash = (53 * hash) + e2.w_2
              .h(
                  Double.doubleToLongBits(getValue()));
        }
        if (hasName()) {
          hash = (37 * hash) + 2;
          hash = (53 * hash) + getName()
              .hashCode();
        }
        if (hasMetadata()) {
          hash = (37 * hash) + 3;
          hash = (53 * hash) + getMetadata()
              .hashCode();
        }
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
      }

      /**
       * The size is stored in h, with -1 meaning not yet computed; only fields whose bit is set
       * are counted, plus the size of i.
       */
      @Override
      public int j() {
        int size = h;
        if (size != -1) return size;

        size = 0;
        if ((bitField0 & 1) != 0) {
          size += e2.i_2
              .j(1, value);
        }
        if ((bitField0 & 2) != 0) {
          size += e2.u_2.M(2, name);
        }
        if ((bitField0 & 4) != 0) {
          size += e2.i_2
              .E(3, getMetadata());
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
      public Reading k() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Writes present fields in field-number order, then i, matching what j() counts.
       */
      @Override
      public void t(e2.i_2 output) throws IOException {
        if ((bitField0 & 1) != 0) {
          output.k0(1, value);
        }
        if ((bitField0 & 2) != 0) {
          e2.u_2.i0(output, 2, name);
        }
        if ((bitField0 & 4) != 0) {
          output.A0(3, getMetadata());
        }
        i.t(output);
      }

      public NumberFormat2 getMetadata() {
        return metadata == null ? NumberFormat2.getDefaultInstance() : metadata;
      }

      /**
       * A String is returned as is; bytes are decoded with U().
       */
      public String getName() {
        Object ref = name;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          e2.g_2 bs = (e2.g_2) ref;
          String s = bs.U();
          // The decoded string replaces the bytes only when bs.G() is true; otherwise every call
          // decodes again.
          if (bs.G()) {
            name = s;
          }
          return s;
        }
      }

      @Override
      public e2.O_2 v() {
        return PARSER;
      }

      public double getValue() {
        return value;
      }

      /**
       * No field is checked: the first call stores 1 and returns true, so ReadingBuilder.a() never
       * throws because of this check.
       */
      @Override
      public final boolean w() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
      }

      public boolean hasMetadata() {
        return (bitField0 & 4) != 0;
      }

      public boolean hasName() {
        return (bitField0 & 2) != 0;
      }

      public boolean hasValue() {
        return (bitField0 & 1) != 0;
      }

      /**
       * Reads tags until tag 0, or until e0() returns false for a tag not matched here. Each tag
       * is the field number shifted left three bits plus a wire type, so 9 is field 1 as a fixed
       * 64-bit value and 18 and 26 are fields 2 and 3 as length-delimited data.
       */
      private Reading(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        this();
        // A null registry fails with NullPointerException before anything is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        e2.c0_2.b_2 ubs = e2.c0_2.C();

        try {
          boolean done = false;
          while (!done) {
            int tag = input.H();
            if (tag == 0) {
              done = true;
            } else {
              switch (tag) {
                case 9: {
                  bitField0 |= 1;
                  value = input.q();
                  break;
                }

                case 18: {
                  e2.g_2 bs = input.p();
                  bitField0 |= 2;
                  // The raw bytes are kept; getName() decodes them on first use.
                  name = bs;
                  break;
                }

                case 26: {
                  NumberFormat2.Builder subBuilder = null;
                  // A second occurrence of field 3 is merged into the metadata read earlier
                  // instead of replacing it.
                  if ((bitField0 & 4) != 0) {
                    subBuilder = metadata.c();
                  }
                  metadata = (NumberFormat2) input.y(
                      NumberFormat2.PARSER,
                      extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(metadata);
                    metadata = subBuilder.d();
                  }
                  bitField0 |= 4;
                  break;
                }

                default: {
                  if (!e0(
                      input,
                      ubs,
                      extensionRegistry,
                      tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          }
        } catch (e2.x_2 e) {
          // Each failure is rethrown as e2.x_2 after k(this), and the finally block still sets i
          // from ubs and calls Y(), whether or not parsing finished.
          throw e.k(this);
        } catch (e2.b0_2 e) {
          throw e.a().k(this);
        } catch (IOException e) {
          throw new e2.x_2(e)
              .k(this);
        } finally {
          this.i = ubs.a();
          Y();
        }
      }

      private Reading(e2.u_2.b_2 builder) {
        super(builder);
      }

      /**
       * Bit 1 marks value as set, bit 2 marks name, and bit 4 marks metadata; d() copies these
       * bits into the Reading.
       */
      public static final class ReadingBuilder extends e2.u_2.b_2 implements e2.K_2 {
        private int bitField0;
        private double value;
        private NumberFormat2 metadata;
        private e2.V_2 metadataBuilder;
        private Object name = "";

        private ReadingBuilder() {
          maybeForceBuilderInitialization();
        }

        /**
         * Seeds the field builder from getMetadata() and nulls metadata, so afterwards only the
         * field builder holds the value.
         */
        private e2.V_2 getMetadataFieldBuilder() {
          if (metadataBuilder == null) {
            metadataBuilder = new e2.V_2(
                getMetadata(),
                X(),
                c0());
            metadata = null;
          }
          return metadataBuilder;
        }

        private void maybeForceBuilderInitialization() {
          if (e2.u_2.j) {
            getMetadataFieldBuilder();
          }
        }

        @Override
        protected e2.u_2.f_2 Z() {
          return ImageProto.getReadingFieldAccessorTable()
              .d(Reading.class, ReadingBuilder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
          return ImageProto.getReadingDescriptor();
        }

        @Override
        public ReadingBuilder h(e2.k_2.g_2 field, Object value) {
          return (ReadingBuilder) super.T(field, value);
        }

        @Override
        public Reading a() {
          Reading result = d();
          if (!result.w()) {
            throw e2.a_2.a_3.R(result);
          }
          return result;
        }

        /**
         * Value is copied only when bit 1 is set, but name is always copied. An unset name
         * therefore arrives as "" with bit 2 clear, and hasName() reports false. Metadata comes
         * from metadataBuilder.b() when a field builder exists.
         */
        @Override
        public Reading d() {
          Reading result = new Reading(this);
          int from_bitField0 = bitField0;
          int to_bitField0;
          if ((from_bitField0 & 1) != 0) {
            Reading.setValue(result, value);
            to_bitField0 = 1;
          } else {
            to_bitField0 = 0;
          }
          if ((from_bitField0 & 2) != 0) {
            to_bitField0 |= 2;
          }
          Reading.setName(result, name);
          if ((from_bitField0 & 4) != 0) {
            Reading.setMetadata(
                result,
                metadataBuilder == null ? this.metadata : (NumberFormat2) metadataBuilder.b());
            to_bitField0 |= 4;
          }
          Reading.setBitField0(result, to_bitField0);
          e0();
          return result;
        }

        @Override
        public ReadingBuilder clone() {
          return (ReadingBuilder) super
              .U();
        }

        @Override
        public Reading k() {
          return Reading.getDefaultInstance();
        }

        public NumberFormat2 getMetadata() {
          if (metadataBuilder == null) {
            return metadata == null ? NumberFormat2.getDefaultInstance() : metadata;
          } else {
            return (NumberFormat2) metadataBuilder.e();
          }
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) throws IOException {
          return H(input, extensionRegistry);
        }

        /**
         * If bit 4 is set and the current metadata is non-default, the new value is merged into a
         * copy of it; otherwise it replaces it. With a field builder, the merge goes to
         * metadataBuilder.f(). Bit 4 is set in every case.
         */
        public ReadingBuilder mergeMetadata(NumberFormat2 metadata) {
          if (metadataBuilder == null) {
            if (((bitField0 & 4) != 0) &&
                this.metadata != null &&
                this.metadata != NumberFormat2.getDefaultInstance()) {
              metadata = NumberFormat2.newBuilder(this.metadata).mergeFrom(metadata).d();
            }
            this.metadata = metadata;
            f0();
          } else {
            metadataBuilder.f(metadata);
          }
          bitField0 |= 4;
          return this;
        }

        /**
         * Only present fields are taken from other. The name is copied raw, as String or bytes, so
         * no decoding happens here.
         */
        public ReadingBuilder mergeFrom(Reading other) {
          if (other == Reading.getDefaultInstance()) return this;
          if (other.hasValue()) {
            setValue(other.getValue());
          }
          if (other.hasName()) {
            bitField0 |= 2;
            name = Reading.getRawName(other);
            f0();
          }
          if (other.hasMetadata()) {
            mergeMetadata(other.getMetadata());
          }
          Q(other.i);
          f0();
          return this;
        }

        /**
         * Same partial-merge pattern as BatchBuilder.H(): the message taken from e.a() is merged
         * before the exception from e.n() propagates.
         */
        @Override
        public ReadingBuilder H(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws IOException {
          Reading parsedMessage = null;
          try {
            parsedMessage = (Reading) Reading.PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            parsedMessage = (Reading) e.a();
            throw e.n();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
          return h0(unknownFields);
        }

        @Override
        public ReadingBuilder B(e2.H_2 other) {
          if (other instanceof Reading) {
            return mergeFrom((Reading) other);
          } else {
            super.B(other);
            return this;
          }
        }

        @Override
        public final ReadingBuilder Q(
            final e2.c0_2 unknownFields) {
          return (ReadingBuilder) super
              .d0(unknownFields);
        }

        @Override
        public final boolean w() {
          return true;
        }

        @Override
        public ReadingBuilder b(e2.k_2.g_2 field, Object value) {
          return (ReadingBuilder) super.g0(field, value);
        }

        @Override
        public final ReadingBuilder h0(e2.c0_2 unknownFields) {
          return (ReadingBuilder) super.h0(unknownFields);
        }

        /**
         * Setting bit 1 makes d() copy the value even when it is 0.0; without the bit, the value
         * is not passed to the Reading.
         */
        public ReadingBuilder setValue(double value) {
          this.value = value;
          bitField0 |= 1;
          f0();
          return this;
        }

        private ReadingBuilder(
            e2.u_2.c_2 parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
      }
    }
  }
}
