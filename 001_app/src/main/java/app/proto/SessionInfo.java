/*
 * Holds one session record as an immutable message with optional start and end times, label,
 * enabled flag, description, repeated entries, duration and active flag, each scalar paired with a
 * presence bit. Bytes enter through the parsing constructor, which reads tagged fields until tag 0
 * or an unhandled tag. They leave through t(), which writes only present fields plus the unknown
 * fields kept from parsing, and j() computes the matching byte size. The nested Builder collects
 * values under its own bit layout, and d() remaps those bits when it copies values into a new
 * instance through the package-level static setters.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionInfo extends e2.u_2 implements e2.K_2 {
   /**
    * Shared empty instance returned by k() and getDefaultInstance(); mergeFrom compares against it
    * by identity and treats it as a source with nothing to merge.
    */
   private static final SessionInfo defaultInstance = new SessionInfo();
   /**
    * Parser whose e() runs the parsing constructor; v() exposes it and Builder.H delegates to it.
    */
   public static final e2.O_2 parser = new e2.c_2() {
      @Override
      public SessionInfo e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
         return new SessionInfo(input, extensionRegistry);
      }
   };
   // Presence bits: 1 startTime, 2 endTime, 4 label, 8 enabled, 16 description, 32 duration, 64 active.
   private int bitField0;
   private long startTime;
   private long endTime;
   /**
    * Holds either a String or e2.g_2 bytes; volatile, so the String that getLabel stores back is
    * seen by other threads.
    */
   private volatile Object label;
   private boolean enabled;
   private volatile Object description;
   /**
    * Starts as the shared empty list; parsing swaps in an ArrayList of StringFlagMessage and then
    * wraps it unmodifiable.
    */
   private List entries;
   private long duration;
   private boolean active;
   /**
    * -1 means not yet checked; w() replaces it with 1.
    */
   private byte memoizedInitialized;

   /**
    * Used by Builder.d, which fills every field afterwards through the static setters; label and
    * description are set unconditionally there, so they do not stay null.
    */
   private SessionInfo(e2.u_2.b_2 builder) {
      super(builder);
      this.memoizedInitialized = -1;
   }

   /**
    * Supplies the empty defaults that the parsing constructor also starts from through this().
    */
   private SessionInfo() {
      this.memoizedInitialized = -1;
      this.label = "";
      this.description = "";
      this.entries = Collections.emptyList();
   }

   private SessionInfo(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
      this();
      // Dereferences the registry so a null argument fails with NullPointerException before any
      // input is read.
      extensionRegistry.getClass();
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      // done is 0 while reading and 1 once the loop must stop; bit 32 of mutableBits records that
      // entries has been replaced by a fresh ArrayList.
      int done = 0;
      int mutableBits = 0;

      try {
         while(done == 0) {
            try {
               // Each tag is the field number times 8 plus the wire type, so 42 is field 5 with
               // type 2 (length-delimited) and 8 is field 1 with type 0 (varint), matching the
               // field numbers t() writes.
               int tag = input.H();
               switch (tag) {
                  // Tag 0 marks the end of input.
                  case 0:
                     done = 1;
                     break;
                  case 8:
                     this.bitField0 |= 1;
                     this.startTime = input.x();
                     break;
                  case 32:
                     this.bitField0 |= 2;
                     this.endTime = input.x();
                     break;
                  case 42:
                     e2.g_2 labelBytes = input.p();
                     this.bitField0 |= 4;
                     // Stores the raw bytes undecoded; getLabel converts them on its first call.
                     this.label = labelBytes;
                     break;
                  case 48:
                     this.bitField0 |= 8;
                     this.enabled = input.o();
                     break;
                  case 58:
                     e2.g_2 descriptionBytes = input.p();
                     this.bitField0 |= 16;
                     this.description = descriptionBytes;
                     break;
                  case 66:
                     // The first entry swaps the shared empty list for a private ArrayList; later
                     // entries append to it.
                     if ((mutableBits & 32) == 0) {
                        this.entries = new ArrayList();
                        mutableBits |= 32;
                     }

                     // Each entry is a nested StringFlagMessage read with its own parser and the
                     // same registry.
                     this.entries.add((StringFlagMessage)input.y(StringFlagMessage.parser, extensionRegistry));
                     break;
                  case 72:
                     this.bitField0 |= 32;
                     this.duration = input.x();
                     break;
                  case 80:
                     this.bitField0 |= 64;
                     this.active = input.o();
                     break;
                  default:
                     // Unrecognised tags go to e0 along with the unknown-field buffer; a false
                     // result stops the loop.
                     if (!this.e0(input, unknownFields, extensionRegistry, tag)) {
                        done = 1;
                     }
               }
            } catch (e2.x_2 e) {
               // Every failure leaves as e2.x_2 with this partly filled message attached by
               // k(this), which Builder.H later reads back through a() to keep the fields read
               // before the error.
               throw e.k(this);
            } catch (e2.b0_2 e) {
               throw e.a().k(this);
            } catch (IOException e) {
               throw (new e2.x_2(e)).k(this);
            }
         }
      } finally {
         // Runs even on failure, so a partial message still gets an unmodifiable entries list and
         // the unknown fields collected so far.
         if ((mutableBits & 32) != 0) {
            this.entries = Collections.unmodifiableList(this.entries);
         }

         // Unknown fields are stored in i, which t(), j(), equals and hashCode all include.
         this.i = unknownFields.a();
         this.Y();
      }

   }

   /**
    * Descriptor for this message type, taken from ImageProto and also mixed into hashCode.
    */
   public static final e2.k_2.b_2 getDescriptor() {
      return ImageProto.getSessionInfoDescriptor();
   }

   @Override
   protected e2.u_2.f_2 V() {
      return ImageProto.getSessionInfoFieldAccessorTable().d(SessionInfo.class, Builder.class);
   }

   public boolean hasStartTime() {
      return (this.bitField0 & 1) != 0;
   }

   public long getStartTime() {
      return this.startTime;
   }

   public boolean hasEndTime() {
      return (this.bitField0 & 2) != 0;
   }

   public long getEndTime() {
      return this.endTime;
   }

   public boolean hasLabel() {
      return (this.bitField0 & 4) != 0;
   }

   /**
    * Decodes lazily: byte content is converted with U(), and the String replaces the bytes only
    * when G() holds; otherwise every call decodes again.
    */
   public String getLabel() {
      Object value = this.label;
      if (value instanceof String) {
         return (String)value;
      } else {
         e2.g_2 bytes = (e2.g_2)value;
         String text = bytes.U();
         if (bytes.G()) {
            this.label = text;
         }

         return text;
      }
   }

   public boolean hasEnabled() {
      return (this.bitField0 & 8) != 0;
   }

   public boolean getEnabled() {
      return this.enabled;
   }

   public boolean hasDescription() {
      return (this.bitField0 & 16) != 0;
   }

   /**
    * Uses the same lazy decoding as getLabel, applied to the description.
    */
   public String getDescription() {
      Object value = this.description;
      if (value instanceof String) {
         return (String)value;
      } else {
         e2.g_2 bytes = (e2.g_2)value;
         String text = bytes.U();
         if (bytes.G()) {
            this.description = text;
         }

         return text;
      }
   }

   /**
    * Returns the stored list itself, which after parsing is either unmodifiable or the shared
    * empty list.
    */
   public List getEntriesList() {
      return this.entries;
   }

   public int getEntriesCount() {
      return this.entries.size();
   }

   public boolean hasDuration() {
      return (this.bitField0 & 32) != 0;
   }

   public long getDuration() {
      return this.duration;
   }

   public boolean hasActive() {
      return (this.bitField0 & 64) != 0;
   }

   public boolean getActive() {
      return this.active;
   }

   /**
    * No field is checked, so the first call stores 1 and this call and later ones return true.
    */
   @Override
   public final boolean w() {
      byte initialized = this.memoizedInitialized;
      if (initialized == 1) {
         return true;
      } else if (initialized == 0) {
         return false;
      } else {
         this.memoizedInitialized = 1;
         return true;
      }
   }

   /**
    * Writes present fields in ascending field-number order (1, 4, 5, 6, 7, 8, 9, 10), then each
    * entry as a nested message under field 8, then the unknown fields; the byte count agrees with
    * j().
    */
   @Override
   public void t(e2.i_2 output) throws IOException {
      if ((this.bitField0 & 1) != 0) {
         output.y0(1, this.startTime);
      }

      if ((this.bitField0 & 2) != 0) {
         output.y0(4, this.endTime);
      }

      if ((this.bitField0 & 4) != 0) {
         // The label is passed in whichever form it is stored, String or bytes.
         i0(output, 5, this.label);
      }

      if ((this.bitField0 & 8) != 0) {
         output.e0(6, this.enabled);
      }

      if ((this.bitField0 & 16) != 0) {
         i0(output, 7, this.description);
      }

      for(int index = 0; index < this.entries.size(); ++index) {
         output.A0(8, (e2.I_2)this.entries.get(index));
      }

      if ((this.bitField0 & 32) != 0) {
         output.y0(9, this.duration);
      }

      if ((this.bitField0 & 64) != 0) {
         output.e0(10, this.active);
      }

      this.i.t(output);
   }

   /**
    * Caches the size in h, and any value other than -1 is returned as is, so a static setter run
    * after this call would leave the cached size stale.
    */
   @Override
   public int j() {
      int size = this.h;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0 & 1) != 0) {
            // Plain assignment, since size is still 0 here.
            size = e2.i_2.x(1, this.startTime);
         }

         if ((this.bitField0 & 2) != 0) {
            size += e2.i_2.x(4, this.endTime);
         }

         if ((this.bitField0 & 4) != 0) {
            size += M(5, this.label);
         }

         if ((this.bitField0 & 8) != 0) {
            size += e2.i_2.e(6, this.enabled);
         }

         if ((this.bitField0 & 16) != 0) {
            size += M(7, this.description);
         }

         for(int index = 0; index < this.entries.size(); ++index) {
            size += e2.i_2.E(8, (e2.I_2)this.entries.get(index));
         }

         if ((this.bitField0 & 32) != 0) {
            size += e2.i_2.x(9, this.duration);
         }

         if ((this.bitField0 & 64) != 0) {
            size += e2.i_2.e(10, this.active);
         }

         // Unknown fields count as well, so the total matches what t() writes.
         size += this.i.j();
         this.h = size;
         return size;
      }
   }

   /**
    * A field present in one message and absent in the other makes the two unequal even if the
    * stored values match, while values of absent fields are ignored; entries compare as whole
    * lists.
    */
   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof SessionInfo)) {
         // An object of another type falls back to the superclass comparison.
         return super.equals(obj);
      } else {
         SessionInfo other = (SessionInfo)obj;
         if (this.hasStartTime() != other.hasStartTime()) {
            return false;
         } else if (this.hasStartTime() && this.getStartTime() != other.getStartTime()) {
            return false;
         } else if (this.hasEndTime() != other.hasEndTime()) {
            return false;
         } else if (this.hasEndTime() && this.getEndTime() != other.getEndTime()) {
            return false;
         } else if (this.hasLabel() != other.hasLabel()) {
            return false;
         } else if (this.hasLabel() && !this.getLabel().equals(other.getLabel())) {
            return false;
         } else if (this.hasEnabled() != other.hasEnabled()) {
            return false;
         } else if (this.hasEnabled() && this.getEnabled() != other.getEnabled()) {
            return false;
         } else if (this.hasDescription() != other.hasDescription()) {
            return false;
         } else if (this.hasDescription() && !this.getDescription().equals(other.getDescription())) {
            return false;
         } else if (!this.getEntriesList().equals(other.getEntriesList())) {
            return false;
         } else if (this.hasDuration() != other.hasDuration()) {
            return false;
         } else if (this.hasDuration() && this.getDuration() != other.getDuration()) {
            return false;
         } else if (this.hasActive() != other.hasActive()) {
            return false;
         } else if (this.hasActive() && this.getActive() != other.getActive()) {
            return false;
         } else {
            return this.i.equals(other.i);
         }
      }
   }

   /**
    * Cached in g, with 0 meaning not computed, so a hash that works out to 0 is recomputed on
    * every call. Each present field multiplies by 37 and adds its field number, then multiplies by
    * 53 and adds the value hash: for a start time with prior hash H this gives (H*37+1)*53 +
    * h(startTime).
    */
   @Override
   public int hashCode() {
      int hash = this.g;
      if (hash != 0) {
         return hash;
      } else {
         hash = 779 + getDescriptor().hashCode();
         if (this.hasStartTime()) {
            hash = (hash * 37 + 1) * 53 + e2.w_2.h(this.getStartTime());
         }

         if (this.hasEndTime()) {
            hash = (hash * 37 + 4) * 53 + e2.w_2.h(this.getEndTime());
         }

         if (this.hasLabel()) {
            hash = (hash * 37 + 5) * 53 + this.getLabel().hashCode();
         }

         if (this.hasEnabled()) {
            hash = (hash * 37 + 6) * 53 + e2.w_2.c(this.getEnabled());
         }

         if (this.hasDescription()) {
            hash = (hash * 37 + 7) * 53 + this.getDescription().hashCode();
         }

         // Entries join the hash only when the list is non-empty, which keeps the hash consistent
         // with equals for empty lists.
         if (this.getEntriesCount() > 0) {
            hash = (hash * 37 + 8) * 53 + this.getEntriesList().hashCode();
         }

         if (this.hasDuration()) {
            hash = (hash * 37 + 9) * 53 + e2.w_2.h(this.getDuration());
         }

         if (this.hasActive()) {
            hash = (hash * 37 + 10) * 53 + e2.w_2.c(this.getActive());
         }

         // Unknown fields are mixed in last, with multiplier 29.
         hash = hash * 29 + this.i.hashCode();
         this.g = hash;
         return hash;
      }
   }

   public static SessionInfo getDefaultInstance() {
      return defaultInstance;
   }

   @Override
   public SessionInfo k() {
      return defaultInstance;
   }

   public static Builder newBuilder() {
      return defaultInstance.c();
   }

   /**
    * The default instance yields a blank Builder without merging, since mergeFrom would return at
    * once for it anyway.
    */
   @Override
   public Builder c() {
      return this == defaultInstance ? new Builder() : (new Builder()).mergeFrom(this);
   }

   /**
    * Copies the prototype's present fields into a new Builder.
    */
   public static Builder newBuilderFrom(SessionInfo prototype) {
      return defaultInstance.c().mergeFrom(prototype);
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
   public final e2.c0_2 n() {
      return this.i;
   }

   @Override
   public e2.O_2 v() {
      return parser;
   }

   /**
    * Package-level accessors for Builder: the readers return the raw stored Object, and the
    * setters write fields directly without touching presence bits, so Builder.d must set bitField0
    * itself.
    */
   static Object readDescription(SessionInfo message) {
      return message.description;
   }

   static Object readLabel(SessionInfo message) {
      return message.label;
   }

   static List readEntries(SessionInfo message) {
      return message.entries;
   }

   static void setBitField0(SessionInfo message, int bitField0) {
      message.bitField0 = bitField0;
   }

   static void setDuration(SessionInfo message, long duration) {
      message.duration = duration;
   }

   static void setDescription(SessionInfo message, Object description) {
      message.description = description;
   }

   static void setLabel(SessionInfo message, Object label) {
      message.label = label;
   }

   static void setStartTime(SessionInfo message, long startTime) {
      message.startTime = startTime;
   }

   static void setEntries(SessionInfo message, List entries) {
      message.entries = entries;
   }

   static void setActive(SessionInfo message, boolean active) {
      message.active = active;
   }

   static void setEnabled(SessionInfo message, boolean enabled) {
      message.enabled = enabled;
   }

   static void setEndTime(SessionInfo message, long endTime) {
      message.endTime = endTime;
   }

   /**
    * Mutable collector of field values; d() builds a message from them and a() adds the w() check.
    */
   public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
      // Presence bits: 1 startTime, 2 endTime, 4 label, 8 enabled, 16 description,
      // 32 entries is a private mutable copy, 64 duration, 128 active.
      private int bitField0;
      private long startTime;
      private long endTime;
      private Object label;
      private boolean enabled;
      private Object description;
      /**
       * Used until getEntriesFieldBuilder hands the list to entriesFieldBuilder and sets it to
       * null; from then on only the field builder holds the entries.
       */
      private List entries;
      private e2.T_2 entriesFieldBuilder;
      private long duration;
      private boolean active;

      @Override
      protected e2.u_2.f_2 Z() {
         return ImageProto.getSessionInfoFieldAccessorTable().d(SessionInfo.class, Builder.class);
      }

      private Builder() {
         this.label = "";
         this.description = "";
         this.entries = Collections.emptyList();
         this.maybeForceBuilderInitialization();
      }

      private Builder(e2.u_2.c_2 parent) {
         super(parent);
         this.label = "";
         this.description = "";
         this.entries = Collections.emptyList();
         this.maybeForceBuilderInitialization();
      }

      /**
       * When the static flag e2.u_2.j is set, the entries field builder is created at
       * construction.
       */
      private void maybeForceBuilderInitialization() {
         if (e2.u_2.j) {
            this.getEntriesFieldBuilder();
         }

      }

      /**
       * Copy-on-write: entries may be shared with a message or be the immutable empty list, so it
       * is copied into a new ArrayList before the first change, and bit 32 marks that the list is
       * now a private copy.
       */
      private void ensureEntriesIsMutable() {
         if ((this.bitField0 & 32) == 0) {
            this.entries = new ArrayList(this.entries);
            this.bitField0 |= 32;
         }
      }

      private e2.T_2 getEntriesFieldBuilder() {
         if (this.entriesFieldBuilder == null) {
            // The bit-32 test tells the field builder whether the list is already a private copy,
            // and entries is nulled so no code keeps using the list handed over.
            this.entriesFieldBuilder = new e2.T_2(this.entries, (this.bitField0 & 32) != 0, this.X(), this.c0());
            this.entries = null;
         }

         return this.entriesFieldBuilder;
      }

      @Override
      public e2.k_2.b_2 g() {
         return ImageProto.getSessionInfoDescriptor();
      }

      @Override
      public SessionInfo k() {
         return SessionInfo.getDefaultInstance();
      }

      /**
       * Same as d(), but throws the error from R if the result fails w().
       */
      @Override
      public SessionInfo a() {
         SessionInfo result = this.d();
         if (!result.w()) {
            throw e2.a_2.a_3.R(result);
         } else {
            return result;
         }
      }

      /**
       * Maps builder bits to message bits: 1, 2, 4, 8 and 16 carry over, 64 becomes 32, 128
       * becomes 64, and bit 32 (entries copy) is dropped. For example, builder bits 197
       * (1|4|64|128) give message bits 101 (1|4|32|64).
       */
      @Override
      public SessionInfo d() {
         SessionInfo result = new SessionInfo(this);
         int fromBits = this.bitField0;
         byte noBits = 0;
         int bits;
         if ((fromBits & 1) != 0) {
            SessionInfo.setStartTime(result, this.startTime);
            bits = 1;
         } else {
            bits = 0;
         }

         int nextBits = bits;
         if ((fromBits & 2) != 0) {
            SessionInfo.setEndTime(result, this.endTime);
            bits |= 2;
            nextBits = bits;
         }

         if ((fromBits & 4) != 0) {
            nextBits = bits | 4;
         }

         // Label and description are copied even when unset, so the message receives the builder's
         // empty-String default.
         SessionInfo.setLabel(result, this.label);
         int enabledBits = nextBits;
         if ((fromBits & 8) != 0) {
            SessionInfo.setEnabled(result, this.enabled);
            enabledBits = nextBits | 8;
         }

         bits = enabledBits;
         if ((fromBits & 16) != 0) {
            bits = enabledBits | 16;
         }

         SessionInfo.setDescription(result, this.description);
         // Without a field builder the list is frozen and bit 32 cleared, so builder and message
         // share one unmodifiable list and a later builder edit copies it first.
         if (this.entriesFieldBuilder == null) {
            if ((this.bitField0 & 32) != 0) {
               this.entries = Collections.unmodifiableList(this.entries);
               this.bitField0 &= -33;
            }

            SessionInfo.setEntries(result, this.entries);
         } else {
            // With a field builder, its e() supplies the list.
            SessionInfo.setEntries(result, this.entriesFieldBuilder.e());
         }

         nextBits = bits;
         if ((fromBits & 64) != 0) {
            SessionInfo.setDuration(result, this.duration);
            nextBits = bits | 32;
         }

         bits = noBits;
         if ((fromBits & 128) != 0) {
            SessionInfo.setActive(result, this.active);
            bits = 64;
         }

         SessionInfo.setBitField0(result, nextBits | bits);
         this.e0();
         return result;
      }

      @Override
      public Builder clone() {
         return (Builder)super.U();
      }

      @Override
      public final Builder Q(e2.c0_2 unknownFields) {
         return (Builder)super.d0(unknownFields);
      }

      @Override
      public final Builder h0(e2.c0_2 unknownFields) {
         return (Builder)super.h0(unknownFields);
      }

      @Override
      public Builder b(e2.k_2.g_2 field, Object value) {
         return (Builder)super.g0(field, value);
      }

      @Override
      public Builder h(e2.k_2.g_2 field, Object value) {
         return (Builder)super.T(field, value);
      }

      /**
       * Present scalar fields in other overwrite this builder's values, entries are appended, and
       * unknown fields merge through Q.
       */
      public Builder mergeFrom(SessionInfo other) {
         if (other == SessionInfo.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasStartTime()) {
               this.setStartTime(other.getStartTime());
            }

            if (other.hasEndTime()) {
               this.setEndTime(other.getEndTime());
            }

            if (other.hasLabel()) {
               this.bitField0 |= 4;
               // Takes the stored form, String or bytes, without decoding it.
               this.label = SessionInfo.readLabel(other);
               this.f0();
            }

            if (other.hasEnabled()) {
               this.setEnabled(other.getEnabled());
            }

            if (other.hasDescription()) {
               this.bitField0 |= 16;
               this.description = SessionInfo.readDescription(other);
               this.f0();
            }

            if (this.entriesFieldBuilder == null) {
               if (!SessionInfo.readEntries(other).isEmpty()) {
                  // An empty builder list simply shares other's list, clearing bit 32 so any later
                  // edit copies it; a non-empty list gets a private copy and appends.
                  if (this.entries.isEmpty()) {
                     this.entries = SessionInfo.readEntries(other);
                     this.bitField0 &= -33;
                  } else {
                     this.ensureEntriesIsMutable();
                     this.entries.addAll(SessionInfo.readEntries(other));
                  }

                  this.f0();
               }
            } else if (!SessionInfo.readEntries(other).isEmpty()) {
               // When o() holds, the field builder is released with g() and replaced by other's
               // list, then recreated only if the static flag asks for it; otherwise other's
               // entries are passed to b().
               if (this.entriesFieldBuilder.o()) {
                  this.entriesFieldBuilder.g();
                  this.entriesFieldBuilder = null;
                  this.entries = SessionInfo.readEntries(other);
                  this.bitField0 &= -33;
                  e2.T_2 fieldBuilder;
                  if (e2.u_2.j) {
                     fieldBuilder = this.getEntriesFieldBuilder();
                  } else {
                     fieldBuilder = null;
                  }

                  this.entriesFieldBuilder = fieldBuilder;
               } else {
                  this.entriesFieldBuilder.b(SessionInfo.readEntries(other));
               }
            }

            if (other.hasDuration()) {
               this.setDuration(other.getDuration());
            }

            if (other.hasActive()) {
               this.setActive(other.getActive());
            }

            this.Q(other.i);
            this.f0();
            return this;
         }
      }

      @Override
      public final boolean w() {
         return true;
      }

      /**
       * Parses through the shared parser and merges the result. On a parse error, the partial
       * message taken from the exception is merged in the finally block before e.n() is thrown, so
       * fields read before the error stay in this builder.
       */
      @Override
      public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
         try {
            SessionInfo partial = null;
            SessionInfo parsed;
            try {
               parsed = (SessionInfo)SessionInfo.parser.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
               partial = (SessionInfo)e.a();
               throw e.n();
            } finally {
               if (partial != null) {
                  this.mergeFrom(partial);
               }

            }

            if (parsed != null) {
               this.mergeFrom(parsed);
            }

            return this;
         } catch (Throwable e) {
            throw rethrow(e);
         }
      }

      @Override
      public Builder B(e2.H_2 other) {
         // Another SessionInfo merges field by field; any other message goes through the
         // superclass merge.
         if (other instanceof SessionInfo) {
            return this.mergeFrom((SessionInfo)other);
         } else {
            super.B(other);
            return this;
         }
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
         return this.h0(unknownFields);
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
         return this.H(input, extensionRegistry);
      }

      /**
       * Setting a value marks it present, and f0() runs after every change.
       */
      public Builder setStartTime(long startTime) {
         this.bitField0 |= 1;
         this.startTime = startTime;
         this.f0();
         return this;
      }

      public Builder setEndTime(long endTime) {
         this.bitField0 |= 2;
         this.endTime = endTime;
         this.f0();
         return this;
      }

      public Builder setEnabled(boolean enabled) {
         this.bitField0 |= 8;
         this.enabled = enabled;
         this.f0();
         return this;
      }

      /**
       * The builder's bits for duration (64) and active (128) differ from the message's bits, and
       * d() remaps them.
       */
      public Builder setDuration(long duration) {
         this.bitField0 |= 64;
         this.duration = duration;
         this.f0();
         return this;
      }

      public Builder setActive(boolean active) {
         this.bitField0 |= 128;
         this.active = active;
         this.f0();
         return this;
      }

      // Throws any throwable without declaring it, so checked parse errors pass through unchanged.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         // The cast to T is erased at runtime, so no ClassCastException occurs and the original
         // throwable escapes unchanged.
         throw (T) thrown;
      }
   }
}
