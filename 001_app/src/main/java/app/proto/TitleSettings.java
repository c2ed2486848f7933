/*
 * Holds an optional title, an optional label and an optional enabled flag, each with a presence
 * bit in bitField (label 1, title 2, enabled 4), and converts them to and from a tagged stream.
 * Parsing goes through PARSER into the stream constructor, while t() writes title, enabled and
 * label under numbers 1, 2 and 3, and j() computes and caches the matching size. The nested
 * Builder collects values with the same bit layout, and d() copies them into a new message through
 * the static setters. A string field may hold either a String or an e2.g_2 value until it is first
 * read.
 */
package app.proto;

import java.io.IOException;

public final class TitleSettings extends e2.u_2 implements e2.K_2 {
   private static final TitleSettings DEFAULT_INSTANCE = new TitleSettings();
   public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public TitleSettings e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
         return new TitleSettings(input, extensionRegistry);
      }
   };
   /**
    * Presence bits: 1 marks label, 2 marks title, 4 marks enabled. The has methods, t(), j() and
    * the Builder all rely on this layout.
    */
   private int bitField;
   private boolean enabled;
   /**
    * Holds either a String or the e2.g_2 stored by the parser, and getLabel may swap the latter
    * for its String form.
    */
   private volatile Object label;
   /**
    * Is -1 until w() first runs, and 1 afterwards.
    */
   private byte memoizedIsInitialized;
   private volatile Object title;

   /**
    * Defaults are empty strings and false with no presence bits set. Getters on an unset field
    * return "" or false, while the has methods return false.
    */
   private TitleSettings() {
      this.memoizedIsInitialized = -1;
      this.label = "";
      this.title = "";
   }

   /**
    * Reads until a zero tag or a tag that e0 does not accept. Tag 10 fills title, 16 fills enabled
    * and 26 fills label, matching the numbers 1, 2 and 3 that t() writes. A repeated tag
    * overwrites the earlier value.
    */
   private TitleSettings(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
      this();
      // Throws NullPointerException when the registry is null, before any input is read.
      extensionRegistry.getClass();
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      boolean done = false;

      while (!done) {
         try {
            try {
               int tag = input.H();
               if (tag != 0) {
                  if (tag == 10) {
                     e2.g_2 value = input.p();
                     this.bitField |= 2;
                     this.title = value;
                     continue;
                  }

                  if (tag == 16) {
                     this.bitField |= 4;
                     this.enabled = input.o();
                     continue;
                  }

                  if (tag == 26) {
                     e2.g_2 value = input.p();
                     this.bitField |= 1;
                     this.label = value;
                     continue;
                  }

                  // Tags other than the three above go to e0 together with unknownFields, and a
                  // false result ends the loop just as a zero tag does.
                  if (e0(input, unknownFields, extensionRegistry, tag)) {
                     continue;
                  }
               }

               done = true;
            } catch (e2.x_2 e) {
               throw e.k(this);
            } catch (e2.b0_2 e) {
               throw e.a().k(this);
            } catch (IOException e) {
               // An IOException is wrapped in a new e2.x_2. Like the two catches above, this path
               // calls k(this) before throwing.
               throw (new e2.x_2(e)).k(this);
            }
         } catch (Throwable e) {
            // On any throwable, the values gathered in unknownFields are stored in i and Y() runs
            // before the exception propagates. These are the same two steps taken after a normal
            // end of input.
            this.i = unknownFields.a();
            Y();
            throw e;
         }
      }

      this.i = unknownFields.a();
      Y();
   }

   /**
    * These static setters and getters let the Builder write and read the private fields directly,
    * without the String conversion done in getTitle and getLabel.
    */
   static void setTitleRef(TitleSettings message, Object value) {
      message.title = value;
   }

   static void setLabelRef(TitleSettings message, Object value) {
      message.label = value;
   }

   static void setEnabledValue(TitleSettings message, boolean value) {
      message.enabled = value;
   }

   static void setBitField(TitleSettings message, int value) {
      message.bitField = value;
   }

   /**
    * Returns the raw stored object, either a String or an e2.g_2, so mergeFrom can copy it without
    * decoding.
    */
   static Object titleRef(TitleSettings message) {
      return message.title;
   }

   static Object labelRef(TitleSettings message) {
      return message.label;
   }

   public static TitleSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static final e2.k_2.b_2 getDescriptor() {
      return ConstantRegistry.getTitleSettingsDescriptor();
   }

   /**
    * Builders come from the default instance, which c() turns into an empty Builder.
    */
   public static TitleSettings.Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
   }

   @Override
   public TitleSettings.Builder p() {
      return newBuilder();
   }

   @Override
   protected TitleSettings.Builder b0(e2.u_2.c_2 parent) {
      return new TitleSettings.Builder(parent);
   }

   @Override
   public TitleSettings.Builder c() {
      // Only the default instance yields a blank builder. Any other message yields a builder
      // already merged with its present fields.
      return this == DEFAULT_INSTANCE ? new TitleSettings.Builder() : (new TitleSettings.Builder()).mergeFrom(this);
   }

   @Override
   protected e2.u_2.f_2 V() {
      return ConstantRegistry.getTitleSettingsAccessorTable().d(TitleSettings.class, TitleSettings.Builder.class);
   }

   /**
    * Two messages are equal when each field has the same presence and, where present, the same
    * value, and their i values are equal. An unset field's default value is never compared.
    * Objects of another type fall back to super.equals.
    */
   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof TitleSettings)) {
         return super.equals(obj);
      } else {
         TitleSettings other = (TitleSettings)obj;
         if (this.hasLabel() != other.hasLabel()) {
            return false;
         } else if (this.hasLabel() && !this.getLabel().equals(other.getLabel())) {
            return false;
         } else if (this.hasTitle() != other.hasTitle()) {
            return false;
         } else if (this.hasTitle() && !this.getTitle().equals(other.getTitle())) {
            return false;
         } else if (this.hasEnabled() != other.hasEnabled()) {
            return false;
         } else if (this.hasEnabled() && this.isEnabled() != other.isEnabled()) {
            return false;
         } else {
            return this.i.equals(other.i);
         }
      }
   }

   /**
    * Caches the result in g, with 0 meaning not yet computed, so a hash that works out to 0 is
    * recomputed on every call. Each present field mixes in its number (label 3, title 1, enabled
    * 2) and its value, so unset fields leave the hash unchanged.
    */
   @Override
   public int hashCode() {
      int memoizedHash = this.g;
      if (memoizedHash != 0) {
         return memoizedHash;
      } else {
         int hash = 779 + getDescriptor().hashCode();
         if (this.hasLabel()) {
            hash = (37 * hash + 3) * 53 + this.getLabel().hashCode();
         }

         if (this.hasTitle()) {
            hash = (37 * hash + 1) * 53 + this.getTitle().hashCode();
         }

         if (this.hasEnabled()) {
            hash = (37 * hash + 2) * 53 + e2.w_2.c(this.isEnabled());
         }

         hash = 29 * hash + this.i.hashCode();
         this.g = hash;
         return hash;
      }
   }

   /**
    * Returns the size cached in h unless it is -1. Otherwise it sums the present fields with the
    * same numbers t() uses, adds i's size, and caches the total, so the cached value holds only
    * while the content stays as it is.
    */
   @Override
   public int j() {
      int size = this.h;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField & 2) != 0) {
            size += e2.u_2.M(1, this.title);
         }

         if ((this.bitField & 4) != 0) {
            size += e2.i_2.e(2, this.enabled);
         }

         if ((this.bitField & 1) != 0) {
            size += e2.u_2.M(3, this.label);
         }

         size += this.i.j();
         this.h = size;
         return size;
      }
   }

   @Override
   public final e2.c0_2 n() {
      return this.i;
   }

   @Override
   public TitleSettings k() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Writes only fields whose presence bit is set, then i. A field set to "" or false with its bit
    * on is still written.
    */
   @Override
   public void t(e2.i_2 output) throws IOException {
      if ((this.bitField & 2) != 0) {
         e2.u_2.i0(output, 1, this.title);
      }

      if ((this.bitField & 4) != 0) {
         output.e0(2, this.enabled);
      }

      if ((this.bitField & 1) != 0) {
         e2.u_2.i0(output, 3, this.label);
      }

      this.i.t(output);
   }

   /**
    * A stored String is returned directly. An e2.g_2 is decoded with U(), and the String replaces
    * it only when G() returns true; otherwise every call decodes again.
    */
   public String getTitle() {
      Object ref = this.title;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         e2.g_2 bs = (e2.g_2)ref;
         String s = bs.U();
         if (bs.G()) {
            this.title = s;
         }

         return s;
      }
   }

   @Override
   public e2.O_2 v() {
      return PARSER;
   }

   /**
    * Applies the same lazy decoding as getTitle, to label.
    */
   public String getLabel() {
      Object ref = this.label;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         e2.g_2 bs = (e2.g_2)ref;
         String s = bs.U();
         if (bs.G()) {
            this.label = s;
         }

         return s;
      }
   }

   /**
    * Nothing in this message can fail the check, so the first call caches 1 and every call returns
    * true.
    */
   @Override
   public final boolean w() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Returns false when the flag was never set, so use hasEnabled to tell that apart from an
    * explicit false.
    */
   public boolean isEnabled() {
      return this.enabled;
   }

   public boolean hasTitle() {
      return (this.bitField & 2) != 0;
   }

   public boolean hasLabel() {
      return (this.bitField & 1) != 0;
   }

   public boolean hasEnabled() {
      return (this.bitField & 4) != 0;
   }

   /**
    * Used by Builder.d(), which fills the field values and bits afterwards through the static
    * setters.
    */
   private TitleSettings(e2.u_2.b_2 builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   /**
    * Mutable counterpart of the message, using the same bit layout (label 1, title 2, enabled 4).
    */
   public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
      private int bitField;
      private boolean enabled;
      private Object label;
      private Object title;

      private Builder() {
         this.label = "";
         this.title = "";
         this.maybeForceBuilderInitialization();
      }

      private Builder(e2.u_2.c_2 parent) {
         super(parent);
         this.label = "";
         this.title = "";
         this.maybeForceBuilderInitialization();
      }

      /**
       * Has an empty body whatever value e2.u_2.j holds.
       */
      private void maybeForceBuilderInitialization() {
         if (e2.u_2.j) {
         }

      }

      @Override
      protected e2.u_2.f_2 Z() {
         return ConstantRegistry.getTitleSettingsAccessorTable().d(TitleSettings.class, TitleSettings.Builder.class);
      }

      @Override
      public e2.k_2.b_2 g() {
         return ConstantRegistry.getTitleSettingsDescriptor();
      }

      @Override
      public TitleSettings.Builder h(e2.k_2.g_2 field, Object value) {
         return (TitleSettings.Builder)super.T(field, value);
      }

      /**
       * Builds with d() and throws what R(result) returns if w() is false. Since w() returns true
       * for this type, a() yields the d() result.
       */
      @Override
      public TitleSettings a() {
         TitleSettings result = this.d();
         if (!result.w()) {
            throw e2.a_2.a_3.R(result);
         } else {
            return result;
         }
      }

      /**
       * Copies label and title on every call, but enabled only when its bit is set, so an unset
       * enabled stays false. Bits carry over one for one: a builder with title and enabled set
       * (bitField 6) gives a message with bitField 6.
       */
      @Override
      public TitleSettings d() {
         TitleSettings result = new TitleSettings(this);
         int fromBitField = this.bitField;
         int toBitField0_;
         if ((fromBitField & 1) != 0) {
            toBitField0_ = 0 | 1;
         } else {
            toBitField0_ = 0;
         }

         TitleSettings.setLabelRef(result, this.label);
         if ((fromBitField & 2) != 0) {
            toBitField0_ |= 2;
         }

         TitleSettings.setTitleRef(result, this.title);
         if ((fromBitField & 4) != 0) {
            TitleSettings.setEnabledValue(result, this.enabled);
            toBitField0_ |= 4;
         }

         TitleSettings.setBitField(result, toBitField0_);
         e0();
         return result;
      }

      @Override
      public TitleSettings.Builder clone() {
         return (TitleSettings.Builder)super.U();
      }

      @Override
      public TitleSettings k() {
         return TitleSettings.getDefaultInstance();
      }

      /**
       * The default instance is skipped outright. Each field present in other replaces the
       * builder's value and sets its bit, while absent fields leave the builder untouched. Label
       * and title copy the raw object, so an undecoded e2.g_2 stays undecoded. Finally, other's i
       * is passed to Q.
       */
      public TitleSettings.Builder mergeFrom(TitleSettings other) {
         if (other == TitleSettings.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasLabel()) {
               this.bitField |= 1;
               this.label = TitleSettings.labelRef(other);
               f0();
            }

            if (other.hasTitle()) {
               this.bitField |= 2;
               this.title = TitleSettings.titleRef(other);
               f0();
            }

            if (other.hasEnabled()) {
               this.setEnabled(other.isEnabled());
            }

            this.Q(other.i);
            f0();
            return this;
         }
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
         return H(input, extensionRegistry);
      }

      /**
       * Parses a whole message with PARSER and merges it. If parsing throws e2.x_2, the message
       * obtained from a() on the exception is merged first and the exception from n() is then
       * thrown, so fields read before the failure stay in this builder.
       */
      @Override
      public TitleSettings.Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
         try {
            TitleSettings partialMessage = null;
            TitleSettings parsedMessage;
            try {
               try {
                  parsedMessage = (TitleSettings)TitleSettings.PARSER.e(input, extensionRegistry);
               } catch (e2.x_2 e) {
                  partialMessage = (TitleSettings)e.a();
                  throw e.n();
               }
            } catch (Throwable e) {
               if (partialMessage != null) {
                  this.mergeFrom(partialMessage);
               }

               throw e;
            }

            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

            return this;
         } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves through sneakyThrow without being wrapped.
            throw sneakyThrow(thrown);
         }
      }

      /**
       * Another TitleSettings takes the typed mergeFrom path, and any other e2.H_2 goes to the
       * superclass.
       */
      @Override
      public TitleSettings.Builder B(e2.H_2 other) {
         if (other instanceof TitleSettings) {
            return this.mergeFrom((TitleSettings)other);
         } else {
            super.B(other);
            return this;
         }
      }

      @Override
      public final TitleSettings.Builder Q(e2.c0_2 unknownFields) {
         return (TitleSettings.Builder)super.d0(unknownFields);
      }

      @Override
      public TitleSettings.Builder b(e2.k_2.g_2 field, Object value) {
         return (TitleSettings.Builder)super.g0(field, value);
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
         return this.h0(unknownFields);
      }

      /**
       * Sets bit 4 even for false, so an explicit false is kept, compared and written by t().
       */
      public TitleSettings.Builder setEnabled(boolean value) {
         this.bitField |= 4;
         this.enabled = value;
         f0();
         return this;
      }

      @Override
      public final TitleSettings.Builder h0(e2.c0_2 unknownFields) {
         return (TitleSettings.Builder)super.h0(unknownFields);
      }

      /**
       * The builder has nothing to check, so it reports true.
       */
      @Override
      public final boolean w() {
         return true;
      }

      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
