package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ContentProto {
  private static final e2.k_2.b_2 numberFormatDescriptor = (e2.k_2.b_2) getFileDescriptor().o().get(0);
  private static final e2.u_2.f_2 RECORD_ACCESSORS;
  private static final e2.k_2.b_2 ERROR_CODE_DESCRIPTOR;
  private static final e2.u_2.f_2 ERROR_CODE_ACCESSORS;
  private static final e2.k_2.b_2 VALUE_TYPE_DESCRIPTOR;
  private static final e2.u_2.f_2 documentTable;
  private static final e2.k_2.b_2 FORMAT_DESCRIPTOR;
  private static final e2.u_2.f_2 FORMAT_ACCESSORS;
  private static final e2.k_2.b_2 VALUE_DESCRIPTOR;
  private static final e2.u_2.f_2 VALUE_ACCESSORS;
  private static final e2.k_2.b_2 LABEL_DESCRIPTOR;
  private static final e2.u_2.f_2 LABEL_ACCESSORS;
  private static final e2.k_2.b_2 NAME_DESCRIPTOR;
  private static final e2.u_2.f_2 NAME_ACCESSORS;
  private static final e2.k_2.b_2 SOURCE_DESCRIPTOR;
  private static final e2.u_2.f_2 SOURCE_ACCESSORS;
  private static final e2.k_2.b_2 TITLE_DESCRIPTOR;
  private static final e2.u_2.f_2 TITLE_ACCESSORS;
  private static final e2.k_2.b_2 COUNT_DESCRIPTOR;
  private static final e2.u_2.f_2 COUNT_ACCESSORS;
  private static final e2.k_2.b_2 FLAG_DESCRIPTOR;
  private static final e2.u_2.f_2 FLAG_ACCESSORS;
  private static final e2.k_2.b_2 SUMMARY_DESCRIPTOR;
  private static final e2.k_2.b_2 hintDescriptor;
  private static final e2.u_2.f_2 evaluationFieldTable;

  public static final class Document extends e2.u_2 implements e2.K_2 {
    private static final Document DEFAULT_INSTANCE = new Document();
    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public Document e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        return new Document(input, extensionRegistry);
      }
    };
    private List items;
    private byte memoizedIsInitialized = -1;

    static List getItems(Document document) {
      return document.items;
    }

    static void setItems(Document document, List items) {
      document.items = items;
    }

    public static Document getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
      return ContentProto.getPartsDescriptor();
    }

    public static DocumentBuilder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }

    public static DocumentBuilder newBuilderFrom(Document prototype) {
      return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    @Override
    protected e2.u_2.f_2 V() {
      return ContentProto.getPartsFieldTable().d(Document.class, DocumentBuilder.class);
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Document)) {
        return super.equals(obj);
      }

      Document other = (Document) obj;
      // List equality, so the same items in a different order are not equal.
      boolean result = getItemsList().equals(other.getItemsList());
      result = result && this.i.equals(other.i);
      return result;
    }

    @Override
    public int hashCode() {
      // A nonzero value from an earlier call is returned as is. A hash that really comes out as 0
      // is simply recomputed on every call.
      int myHashCode = this.g;
      if (myHashCode != 0) {
        return myHashCode;
      }
      myHashCode = 779 + getDescriptor().hashCode();
      if (getItemsCount() > 0) {
        // Mixing in field number 1 before the value keeps equal data in different fields from
        // hashing alike. An empty list adds nothing, matching an absent field.
        myHashCode = (((myHashCode * 37) + 1) * 53) + getItemsList().hashCode();
      }
      myHashCode = (myHashCode * 29) + this.i.hashCode();
      this.g = myHashCode;
      return myHashCode;
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
      // Items are written as field 1 in list order, and the extra fields from this.i come last.
      for (int i = 0; i < this.items.size(); i++) {
        output.A0(1, (e2.I_2) this.items.get(i));
      }
      this.i.t(output);
    }

    @Override
    public int j() {
      int mySize = this.h;
      // -1 means not yet computed. After that the stored size is reused, which relies on the
      // message never changing once built.
      if (mySize != -1) {
        return mySize;
      }

      mySize = 0;
      for (int i = 0; i < this.items.size(); i++) {
        mySize += e2.i_2.E(1, (e2.I_2) this.items.get(i));
      }
      mySize += this.i.j();
      this.h = mySize;
      return mySize;
    }

    @Override
    public final e2.c0_2 n() {
      return this.i;
    }

    @Override
    public Document k() {
      return DEFAULT_INSTANCE;
    }

    public int getItemsCount() {
      return this.items.size();
    }

    public List getItemsList() {
      return this.items;
    }

    @Override
    public e2.O_2 v() {
      return this.PARSER;
    }

    @Override
    public final boolean w() {
      byte myMemoizedIsInitialized = this.memoizedIsInitialized;
      if (myMemoizedIsInitialized == 1) {
        return true;
      }
      if (myMemoizedIsInitialized == 0) {
        return false;
      }

      // Nothing is checked before 1 is stored, so this always returns true.
      this.memoizedIsInitialized = (byte) 1;
      return true;
    }

    @Override
    public DocumentBuilder p() {
      return newBuilder();
    }

    @Override
    protected DocumentBuilder b0(e2.u_2.c_2 parent) {
      return new DocumentBuilder(parent);
    }

    @Override
    public DocumentBuilder c() {
      // The default instance gives an empty builder; any other message is copied into a new one.
      return this == DEFAULT_INSTANCE ? new DocumentBuilder() : new DocumentBuilder().mergeFrom(this);
    }

    private Document(e2.u_2.b_2 builder) {
      super(builder);
    }

    private Document() {
      // Starts with the shared immutable empty list; the parse loop replaces it on the first item.
      this.items = Collections.emptyList();
    }

    private Document(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
      this();
      // Throws NullPointerException for a null registry before any input is read.
      extensionRegistry.getClass();
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      boolean done = false;
      int mutable_bitField0_ = 0;
      try {
        while (!done) {
          int tag = input.H();
          if (tag == 0) {
            done = true;
          } else if (tag == 10) {
            if ((mutable_bitField0_ & 1) != 1) {
              // The first item replaces the shared empty list with a private ArrayList. Bit 0
              // records that, so later items reuse it.
              this.items = new ArrayList();
              mutable_bitField0_ |= 1;
            }
            this.items.add(input.y(Item.PARSER, extensionRegistry));
          } else if (!e0(input, unknownFields, extensionRegistry, tag)) {
            done = true;
          }
        }
      } catch (e2.x_2 e) {
        throw e.k(this);
      } catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e3) {
        e2.x_2 invalidProtocolBufferException = new e2.x_2(e3);
        throw invalidProtocolBufferException.k(this);
      } finally {
        // Runs even when reading fails, so the partly read message carried by the thrown exception
        // already holds an unmodifiable list.
        if ((mutable_bitField0_ & 1) == 1) {
          this.items = Collections.unmodifiableList(this.items);
        }
        this.i = unknownFields.a();
        Y();
      }
    }

    public static final class DocumentBuilder extends e2.u_2.b_2 implements e2.K_2 {
      private int bitField0;
      private e2.T_2 itemsFieldBuilder;
      private List items = Collections.emptyList();

      /**
       * Copy on write: bit 0 set means this builder owns a private mutable list. Without it, add
       * calls would hit a shared or unmodifiable list.
       */
      private void ensureItemsIsMutable() {
        if ((this.bitField0 & 1) != 1) {
          this.items = new ArrayList(this.items);
          this.bitField0 |= 1;
        }
      }

      private e2.T_2 getItemsFieldBuilder() {
        if (this.itemsFieldBuilder == null) {
          this.itemsFieldBuilder = new e2.T_2(this.items, (this.bitField0 & 1) == 1, X(), c0());
          // From here on the list lives only in the field builder. Every method that touches items
          // checks itemsFieldBuilder first and must not read this.items while it is set.
          this.items = null;
        }
        return this.itemsFieldBuilder;
      }

      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j) {
          getItemsFieldBuilder();
        }
      }

      @Override
      protected e2.u_2.f_2 Z() {
        return ContentProto.getPartsFieldTable().d(Document.class, DocumentBuilder.class);
      }

      @Override
      public e2.k_2.b_2 g() {
        return ContentProto.getPartsDescriptor();
      }

      @Override
      public DocumentBuilder h(e2.k_2.g_2 field, Object value) {
        return (DocumentBuilder) super.T(field, value);
      }

      @Override
      public Document a() {
        Document result = d();
        // w() always returns true for Document, so the throw is not reached.
        if (result.w()) {
          return result;
        }
        throw e2.a_2.a_3.R(result);
      }

      @Override
      public Document d() {
        Document result = new Document(this);
        int from_bitField0_ = this.bitField0;
        if (this.itemsFieldBuilder == null) {
          if ((from_bitField0_ & 1) == 1) {
            // Freezes the list and hands the same object to the result. Clearing bit 0 (-2 is
            // every bit but bit 0) makes any later edit in this builder copy the list first, so
            // the built Document never changes.
            this.items = Collections.unmodifiableList(this.items);
            this.bitField0 &= -2;
          }
          Document.setItems(result, this.items);
        } else {
          Document.setItems(result, this.itemsFieldBuilder.e());
        }
        e0();
        return result;
      }

      @Override
      public DocumentBuilder clone() {
        return (DocumentBuilder) super.U();
      }

      @Override
      public Document k() {
        return Document.getDefaultInstance();
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      public DocumentBuilder mergeFrom(Document other) {
        // Merging the default instance is a no-op and leaves the unknown fields untouched.
        if (other == Document.getDefaultInstance()) {
          return this;
        }
        if (this.itemsFieldBuilder == null) {
          if (!Document.getItems(other).isEmpty()) {
            // An empty builder shares other's list instead of copying it, and clears bit 0 so the
            // next edit copies first. Other's list is never modified, since it is unmodifiable or
            // empty after parsing or building.
            if (this.items.isEmpty()) {
              this.items = Document.getItems(other);
              this.bitField0 &= -2;
            } else {
              // The builder's list is not owned by it here (shared or frozen), so it is copied
              // into a fresh list before the other items are appended.
              ensureItemsIsMutable();
              this.items.addAll(Document.getItems(other));
            }
            f0();
          }
        } else {
          if (!Document.getItems(other).isEmpty()) {
            // When o() is true the field builder is dropped and other's list is shared as in the
            // branch above. Otherwise other's items are appended through it.
            if (this.itemsFieldBuilder.o()) {
              this.itemsFieldBuilder.g();
              this.itemsFieldBuilder = null;
              this.items = Document.getItems(other);
              this.bitField0 &= -2;
              this.itemsFieldBuilder = e2.u_2.j ? getItemsFieldBuilder() : null;
            } else {
              this.itemsFieldBuilder.b(Document.getItems(other));
            }
          }
        }
        Q(other.i);
        f0();
        return this;
      }

      @Override
      public DocumentBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
        try {
          Document document = null;
          try {
            document = (Document) Document.PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            document = (Document) e.a();
            throw e.n();
          } finally {
            if (document != null) {
              mergeFrom(document);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      @Override
      public DocumentBuilder B(e2.H_2 other) {
        if (other instanceof Document) {
          return mergeFrom((Document) other);
        }
        super.B(other);
        return this;
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public final DocumentBuilder Q(e2.c0_2 unknownFields) {
        return (DocumentBuilder) super.d0(unknownFields);
      }

      @Override
      public DocumentBuilder b(e2.k_2.g_2 field, Object value) {
        return (DocumentBuilder) super.g0(field, value);
      }

      @Override
      public final boolean w() {
        return true;
      }

      @Override
      public final DocumentBuilder h0(e2.c0_2 unknownFields) {
        return (DocumentBuilder) super.h0(unknownFields);
      }

      private DocumentBuilder() {
        maybeForceBuilderInitialization();
      }

      private DocumentBuilder(e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }

    public static final class Item extends e2.u_2 implements e2.K_2 {
      private static final Item DEFAULT_INSTANCE = new Item();
      public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public Item e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
          return new Item(input, extensionRegistry);
        }
      };
      private int bitField0;
      private int number;
      private byte memoizedIsInitialized = -1;
      private volatile Object text;

      static Object getText(Item item) {
        return item.text;
      }

      static void setBitField(Item item, int bitField0) {
        item.bitField0 = bitField0;
      }

      static void setNumber(Item item, int number) {
        item.number = number;
      }

      static void setText(Item item, Object text) {
        item.text = text;
      }

      public static final class ItemBuilder extends e2.u_2.b_2 implements e2.K_2 {
        private int bitField0;
        private int number = 0;
        private Object text = "";

        @Override
        protected e2.u_2.f_2 Z() {
          return ContentProto.getPartFieldTable().d(Item.class, ItemBuilder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
          return ContentProto.getPartDescriptor();
        }

        @Override
        public ItemBuilder h(e2.k_2.g_2 field, Object value) {
          return (ItemBuilder) super.T(field, value);
        }

        @Override
        public Item a() {
          Item result = d();
          // w() always returns true for Item, so the throw is not reached.
          if (result.w()) {
            return result;
          }
          throw e2.a_2.a_3.R(result);
        }

        @Override
        public Item d() {
          Item result = new Item(this);
          int from_bitField0_ = this.bitField0;
          int to_bitField0_ = 0;
          // Number and text are always copied, but their presence bits are only copied when set.
          // An unset field therefore builds with its default value and reads back as absent.
          if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ = 0 | 1;
          }
          Item.setNumber(result, this.number);
          if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
          }
          Item.setText(result, this.text);
          Item.setBitField(result, to_bitField0_);
          e0();
          return result;
        }

        @Override
        public ItemBuilder clone() {
          return (ItemBuilder) super.U();
        }

        @Override
        public Item k() {
          return Item.getDefaultInstance();
        }

        public ItemBuilder mergeFrom(Item other) {
          // Merging the default instance is a no-op and leaves the unknown fields untouched.
          if (other == Item.getDefaultInstance()) {
            return this;
          }
          if (other.hasType()) {
            setType(other.getType());
          }
          if (other.hasText()) {
            this.bitField0 |= 2;
            // Copies the stored reference as is, which may still be undecoded bytes.
            this.text = Item.getText(other);
            f0();
          }
          Q(other.i);
          f0();
          return this;
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
          return H(input, extensionRegistry);
        }

        @Override
        public ItemBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
          try {
            Item parsedItem = null;
            try {
              parsedItem = (Item) Item.PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
              parsedItem = (Item) e.a();
              throw e.n();
            } finally {
              if (parsedItem != null) {
                mergeFrom(parsedItem);
              }
            }
            return this;
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }

        @Override
        public ItemBuilder B(e2.H_2 other) {
          if (other instanceof Item) {
            return mergeFrom((Item) other);
          }
          super.B(other);
          return this;
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
          return h0(unknownFields);
        }

        @Override
        public final ItemBuilder Q(e2.c0_2 unknownFields) {
          return (ItemBuilder) super.d0(unknownFields);
        }

        @Override
        public ItemBuilder b(e2.k_2.g_2 field, Object value) {
          return (ItemBuilder) super.g0(field, value);
        }

        @Override
        public final boolean w() {
          return true;
        }

        public ItemBuilder setType(ItemType value) {
          // A null value is rejected, so number always holds a number that has a constant.
          if (value == null) {
            throw new NullPointerException();
          } else {
            this.bitField0 |= 1;
            this.number = value.a();
            f0();
          }
          return this;
        }

        @Override
        public final ItemBuilder h0(e2.c0_2 unknownFields) {
          return (ItemBuilder) super.h0(unknownFields);
        }

        private void initFields() {
        }

        private ItemBuilder() {
          initFields();
        }

        private ItemBuilder(e2.u_2.c_2 parent) {
          super(parent);
          initFields();
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          throw (T) thrown;
        }
      }

      public static enum ItemType implements e2.Q_2 {
        TEXT(0),
        TOKEN(1);

        private static final e2.w_2.b_2 registry = new e2.w_2.b_2() {
        };
        private static final ItemType[] allValues = values();
        private final int number;

        private ItemType(int value) {
          this.number = value;
        }

        public static ItemType fromNumber(int value) {
          return forNumber(value);
        }

        /**
         * Returns null for any number without a constant, so callers must handle null.
         */
        public static ItemType forNumber(int value) {
          switch (value) {
            case 0:
              return TEXT;
            case 1:
              return TOKEN;
            default:
              return null;
          }
        }

        @Override
        public final int a() {
          return this.number;
        }
      }

      public static Item getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static final e2.k_2.b_2 getDescriptor() {
        return ContentProto.getPartDescriptor();
      }

      public static ItemBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
      }

      @Override
      protected e2.u_2.f_2 V() {
        return ContentProto.getPartFieldTable().d(Item.class, ItemBuilder.class);
      }

      @Override
      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        if (!(obj instanceof Item)) {
          return super.equals(obj);
        }

        Item other = (Item) obj;
        // Presence must match before values are compared. An unset field never equals one
        // explicitly set to its default.
        boolean result = hasType() == other.hasType();
        if (hasType()) {
          result = result && this.number == other.number;
        }
        result = result && hasText() == other.hasText();
        if (hasText()) {
          result = result && getTextString().equals(other.getTextString());
        }
        result = result && this.i.equals(other.i);
        return result;
      }

      @Override
      public int hashCode() {
        int myHashCode = this.g;
        if (myHashCode != 0) {
          return myHashCode;
        }
        myHashCode = 779 + getDescriptor().hashCode();
        if (hasType()) {
          // Field numbers 1 and 2 are mixed in ahead of each value. Absent fields add nothing, so
          // presence affects the hash just as it affects equals.
          myHashCode = (((myHashCode * 37) + 1) * 53) + this.number;
        }
        if (hasText()) {
          myHashCode = (((myHashCode * 37) + 2) * 53) + getTextString().hashCode();
        }
        myHashCode = (myHashCode * 29) + this.i.hashCode();
        this.g = myHashCode;
        return myHashCode;
      }

      @Override
      public void t(e2.i_2 output) throws IOException {
        // Only fields whose presence bit is set are written, so a default that was never set takes
        // no bytes.
        if ((this.bitField0 & 1) == 1) {
          output.m0(1, this.number);
        }
        if ((this.bitField0 & 2) == 2) {
          e2.u_2.i0(output, 2, this.text);
        }
        this.i.t(output);
      }

      @Override
      public int j() {
        // -1 means not yet computed. After that the stored size is reused, which relies on the
        // message never changing once built.
        int mySize = this.h;
        if (mySize != -1) {
          return mySize;
        }

        mySize = 0;
        if ((this.bitField0 & 1) == 1) {
          mySize = 0 + e2.i_2.l(1, this.number);
        }
        if ((this.bitField0 & 2) == 2) {
          mySize += e2.u_2.M(2, this.text);
        }
        mySize += this.i.j();
        this.h = mySize;
        return mySize;
      }

      @Override
      public final e2.c0_2 n() {
        return this.i;
      }

      @Override
      public Item k() {
        return DEFAULT_INSTANCE;
      }

      public ItemType getType() {
        ItemType result = ItemType.fromNumber(this.number);
        // Falls back to TEXT (0) for any number without a constant, so this never returns null.
        return result == null ? ItemType.TEXT : result;
      }

      @Override
      public e2.O_2 v() {
        return this.PARSER;
      }

      public String getTextString() {
        Object ref = this.text;
        if (ref instanceof String) {
          return (String) ref;
        }
        e2.g_2 bs = (e2.g_2) ref;
        String s = bs.U();
        // The decoded String replaces the bytes only when bs.G() is true; otherwise every call
        // decodes again. The field is volatile, so other threads see the replacement.
        if (bs.G()) {
          this.text = s;
        }
        return s;
      }

      public boolean hasType() {
        return (this.bitField0 & 1) == 1;
      }

      public boolean hasText() {
        return (this.bitField0 & 2) == 2;
      }

      @Override
      public final boolean w() {
        byte myMemoizedIsInitialized = this.memoizedIsInitialized;
        if (myMemoizedIsInitialized == 1) {
          return true;
        }
        if (myMemoizedIsInitialized == 0) {
          return false;
        }

        // Nothing is checked before 1 is stored, so this always returns true.
        this.memoizedIsInitialized = (byte) 1;
        return true;
      }

      @Override
      public ItemBuilder p() {
        return newBuilder();
      }

      @Override
      protected ItemBuilder b0(e2.u_2.c_2 parent) {
        return new ItemBuilder(parent);
      }

      @Override
      public ItemBuilder c() {
        // The default instance gives an empty builder; any other message is copied into a new one.
        return this == DEFAULT_INSTANCE ? new ItemBuilder() : new ItemBuilder().mergeFrom(this);
      }

      private Item(e2.u_2.b_2 builder) {
        super(builder);
      }

      private Item() {
        this.number = 0;
        this.text = "";
      }

      private Item(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        // Throws NullPointerException for a null registry before any input is read.
        extensionRegistry.getClass();
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.H();
            if (tag == 0) {
              done = true;
            } else if (tag == 8) {
              int value = input.r();
              ItemType valueType = ItemType.fromNumber(value);
              // A number with no ItemType, such as 7, goes into the unknown fields under field 1.
              // The presence bit is not set, so hasType() stays false.
              if (valueType == null) {
                unknownFields.P(1, value);
              } else {
                this.bitField0 |= 1;
                this.number = value;
              }
            } else if (tag == 18) {
              e2.g_2 bs = input.p();
              this.bitField0 |= 2;
              // Keeps the raw bytes. getTextString() decodes them the first time the text is asked
              // for.
              this.text = bs;
            } else if (!e0(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
          }
        } catch (e2.x_2 e) {
          throw e.k(this);
        } catch (e2.b0_2 e) {
          throw e.a().k(this);
        } catch (IOException e3) {
          e2.x_2 invalidProtocolBufferException = new e2.x_2(e3);
          throw invalidProtocolBufferException.k(this);
        } finally {
          this.i = unknownFields.a();
          Y();
        }
      }
    }
  }

  public static enum ErrorCode implements e2.Q_2 {
    NONE(0),
    AUTH_ERR(1),
    CONTENT_NOT_FOUND(2),
    CIRCULAR_DEPENDENCY(3);

    private static final e2.w_2.b_2 ENUM_VERIFIER = new e2.w_2.b_2() {
    };
    private static final ErrorCode[] VALUES = values();
    private final int number;

    private ErrorCode(int value) {
      this.number = value;
    }

    public static ErrorCode fromNumber(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number without a constant, e.g. 4, so callers must handle null.
     */
    public static ErrorCode forNumber(int value) {
      switch (value) {
        case 0:
          return NONE;
        case 1:
          return AUTH_ERR;
        case 2:
          return CONTENT_NOT_FOUND;
        case 3:
          return CIRCULAR_DEPENDENCY;
        default:
          return null;
      }
    }

    @Override
    public final int a() {
      return this.number;
    }
  }

}
