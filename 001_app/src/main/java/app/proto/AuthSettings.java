/*
 * Holds a message with five optional fields: two strings, a long and two booleans. Each field has
 * one presence bit in bitField0. Instances come either from the stream-reading constructor behind
 * parser or from Builder.d, which copies the builder's values and presence bits through the
 * package-level static setters. The presence bits drive equals, hashCode, the total computed by j
 * and the writing in t: all of them look only at fields whose bit is set, and all handle fields in
 * field-number order. Strings may be held as raw bytes until a getter first converts them.
 */
package app.proto;

import java.io.IOException;

public final class AuthSettings extends e2.u_2 implements e2.K_2 {

   /**
    * Shared empty instance. newBuilder, getDefaultInstance and k return it, and both c and
    * Builder.mergeFrom check for it by identity and treat it as having nothing to copy.
    */
   private static final AuthSettings defaultInstance = new AuthSettings();
   /**
    * -1 means not yet computed; w stores 1 on its first call.
    */
   private byte memoizedIsInitialized;
   /**
    * Holds either a String or the raw e2.g_2 bytes read from the stream. getUsername swaps the
    * bytes for the String when G() allows, and volatile makes that swap visible to other threads.
    */
   private volatile Object username;
   /**
    * Uses the same String-or-bytes storage as username, and getDomain converts it.
    */
   private volatile Object domain;
   private boolean enabled;
   private long timestamp;
   /**
    * Presence bits are 1 for username, 2 for timestamp, 4 for domain, 8 for visible and 16 for
    * enabled. A field counts as set only when its bit is on, whatever value it holds.
    */
   private int bitField0;
   private boolean visible;
   /**
    * Each call runs the private stream-reading constructor. On failure that constructor throws
    * e2.x_2 carrying the partly read message.
    */
   public static final e2.O_2 parser = new e2.c_2() {
      public AuthSettings e(e2.h_2 input, e2.q_2 registry) throws e2.x_2 {
         return new AuthSettings(input, registry);
      }
   };


   public static Builder newBuilder() {
      return defaultInstance.c();
   }
   /**
    * Starts from a blank builder and copies every field that prototype has set, plus its unknown
    * fields.
    */
   public static Builder newBuilderFrom(AuthSettings prototype) {
      return defaultInstance.c().mergeFrom(prototype);
   }

   /**
    * These accessors let Builder reach the private fields. The setters leave bitField0 alone, so
    * the caller must also call setBitField0 with matching bits, as Builder.d does.
    */
   static Object getRawUsername(AuthSettings self) { return self.username; }
   static Object getRawDomain(AuthSettings self) { return self.domain; }
   static void setUsername(AuthSettings self, Object v) { self.username = v; }
   static void setDomain(AuthSettings self, Object v) { self.domain = v; }
   static void setBitField0(AuthSettings self, int v) { self.bitField0 = v; }
   static void setVisible(AuthSettings self, boolean v) { self.visible = v; }
   static void setEnabled(AuthSettings self, boolean v) { self.enabled = v; }
   static void setTimestamp(AuthSettings self, long v) { self.timestamp = v; }

   public static AuthSettings getDefaultInstance() {
      return defaultInstance;
   }
   public static final e2.k_2.b_2 getDescriptor() {
      return ImageProto.getAuthSettingsDescriptor();
   }
   public long getTimestamp() {
      return this.timestamp;
   }
   /**
    * The bits follow field-number order, not declaration order. hasTimestamp (field 2) uses bit 2
    * and hasDomain (field 3) uses bit 4.
    */
   public boolean hasUsername() {
      return (1 & this.bitField0) != 0;
   }
   public boolean hasDomain() {
      return (4 & this.bitField0) != 0;
   }
   public boolean hasVisible() {
      return (8 & this.bitField0) != 0;
   }
   public boolean hasEnabled() {
      return (16 & this.bitField0) != 0;
   }
   public boolean hasTimestamp() {
      return (2 & this.bitField0) != 0;
   }
   public Builder p() {
      Builder builder = newBuilder();
      return builder;
   }
   protected Builder b0(e2.u_2.c_2 parent) {
      Builder builder = new Builder(parent);
      return builder;
   }
   public Builder c() {
      // The default instance gets a blank builder. Any other message seeds the new builder through
      // mergeFrom, so the builder ends up with the same values and presence bits.
      Builder builder = this == defaultInstance ? new Builder() : (new Builder()).mergeFrom(this);
      return builder;
   }
   protected e2.u_2.f_2 V() {
      return ImageProto.getAuthSettingsFieldAccessorTable().d(AuthSettings.class, Builder.class);
   }
   /**
    * Two messages are equal when each field has the same presence, each set field has the same
    * value, and their unknown fields match. A field unset in both counts as equal whatever its
    * storage holds. Objects of any other type go to the superclass.
    */
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof AuthSettings)) {
         return super.equals(other);
      } else {
         AuthSettings that = (AuthSettings)other;
         boolean result = true;
         // This assignment replaces the initial true, so the username comparison starts the chain
         // and every later check is ANDed onto it.
         result = this.hasUsername() == that.hasUsername();
         if (this.hasUsername()) {
            result = result && this.getUsername().equals(that.getUsername());
         }

         result = result && this.hasTimestamp() == that.hasTimestamp();
         if (this.hasTimestamp()) {
            result = result && this.getTimestamp() == that.getTimestamp();
         }

         result = result && this.hasDomain() == that.hasDomain();
         if (this.hasDomain()) {
            result = result && this.getDomain().equals(that.getDomain());
         }

         result = result && this.hasVisible() == that.hasVisible();
         if (this.hasVisible()) {
            result = result && this.getVisible() == that.getVisible();
         }

         result = result && this.hasEnabled() == that.hasEnabled();
         if (this.hasEnabled()) {
            result = result && this.getEnabled() == that.getEnabled();
         }

         result = result && this.i.equals(that.i);
         return result;
      }
   }
   public int hashCode() {
      // g caches the hash, and 0 means not cached. A message whose computed hash is exactly 0 is
      // therefore recomputed on every call.
      if (this.g != 0) {
         return this.g;
      } else {
         // Each set field mixes in its field number and then its value. For example, with only
         // timestamp set, hash = 53*(37*(779+D)+2) + w_2.h(timestamp), where D is the descriptor
         // hash. The result is then multiplied by 29 and the unknown-field hash is added.
         int hash = 779 + this.getDescriptor().hashCode();
         if (this.hasUsername()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getUsername().hashCode();
         }

         if (this.hasTimestamp()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + e2.w_2.h(this.getTimestamp());
         }

         if (this.hasDomain()) {
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getDomain().hashCode();
         }

         if (this.hasVisible()) {
            hash = 37 * hash + 4;
            hash = 53 * hash + e2.w_2.c(this.getVisible());
         }

         if (this.hasEnabled()) {
            hash = 37 * hash + 5;
            hash = 53 * hash + e2.w_2.c(this.getEnabled());
         }

         hash = 29 * hash + this.i.hashCode();
         this.g = hash;
         return hash;
      }
   }
   public int j() {
      // h caches the total, and -1 means not yet computed. Only fields with their presence bit set
      // contribute, each through a helper given its field number and value. The unknown fields'
      // amount is added at the end.
      int size = this.h;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0 & 1) != 0) {
            size += e2.u_2.M(1, this.username);
         }

         if ((this.bitField0 & 2) != 0) {
            size += e2.i_2.x(2, this.timestamp);
         }

         if ((this.bitField0 & 4) != 0) {
            size += e2.u_2.M(3, this.domain);
         }

         if ((this.bitField0 & 8) != 0) {
            size += e2.i_2.e(4, this.visible);
         }

         if ((this.bitField0 & 16) != 0) {
            size += e2.i_2.e(5, this.enabled);
         }

         size += this.i.j();
         this.h = size;
         return size;
      }
   }
   public final e2.c0_2 n() {
      e2.c0_2 unknownFields = this.i;
      return unknownFields;
   }
   /**
    * Writes the set fields in field-number order, 1 to 5, then the unknown fields. A field whose
    * bit is clear is skipped even if it holds a non-default value.
    */
   public void t(e2.i_2 output) throws IOException {
      if ((this.bitField0 & 1) != 0) {
         e2.u_2.i0(output, 1, this.username);
      }

      if ((this.bitField0 & 2) != 0) {
         output.y0(2, this.timestamp);
      }

      if ((this.bitField0 & 4) != 0) {
         e2.u_2.i0(output, 3, this.domain);
      }

      if ((this.bitField0 & 8) != 0) {
         output.e0(4, this.visible);
      }

      if ((this.bitField0 & 16) != 0) {
         output.e0(5, this.enabled);
      }

      this.i.t(output);
   }

   /**
    * If the field still holds bytes, they are converted with U(). Only when G() returns true is
    * the String stored back; otherwise every call converts again.
    */
   public String getUsername() {
      Object ref = this.username;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         e2.g_2 bytes = (e2.g_2)ref;
         String value = bytes.U();
         if (bytes.G()) {
            this.username = value;
         }

         return value;
      }
   }
   public String getDomain() {
      Object ref = this.domain;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         e2.g_2 bytes = (e2.g_2)ref;
         String value = bytes.U();
         if (bytes.G()) {
            this.domain = value;
         }

         return value;
      }
   }
   public e2.O_2 v() {
      e2.O_2 result = parser;
      return result;
   }
   public final boolean w() {
      // No field is checked here. The first call sees -1, stores 1 and returns true, and later
      // calls return the cached answer.
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         boolean initialized = true;
         this.memoizedIsInitialized = (byte)(initialized ? 1 : 0);
         return initialized;
      }
   }
   public AuthSettings k() {
      AuthSettings result = defaultInstance;
      return result;
   }
   public boolean getVisible() {
      return this.visible;
   }
   public boolean getEnabled() {
      return this.enabled;
   }
   private AuthSettings(e2.u_2.b_2 builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }
   private AuthSettings() {
      this.memoizedIsInitialized = -1;
      // The empty-string defaults keep the getters from reaching the bytes branch with a null
      // reference.
      this.username = "";
      this.domain = "";
   }
   private AuthSettings(e2.h_2 input, e2.q_2 registry) throws e2.x_2 {
      this();
      // A null registry throws a NullPointerException through throw null before any input is read.
      if (registry == null) {
         throw null;
      } else {
         e2.c0_2.b_2 unknownFields = e2.c0_2.C();
         boolean done = false;

         try {
            while(!done) {
               // A tag of 0 ends the loop. Tags 10, 16, 26, 32 and 40 set bits 1, 2, 4, 8 and 16,
               // matching fields 1 to 5 that t writes. Each overwrites the previous value, so a
               // repeated field keeps its last occurrence.
               int tag = input.H();
               if (tag != 0) {
                  if (tag == 10) {
                     // The string is stored as raw bytes here, and conversion waits until
                     // getUsername or getDomain is called.
                     e2.g_2 bytes = input.p();
                     this.bitField0 |= 1;
                     this.username = bytes;
                     continue;
                  }

                  if (tag == 16) {
                     this.bitField0 |= 2;
                     this.timestamp = input.x();
                     continue;
                  }

                  if (tag == 26) {
                     e2.g_2 bytes = input.p();
                     this.bitField0 |= 4;
                     this.domain = bytes;
                     continue;
                  }

                  if (tag == 32) {
                     this.bitField0 |= 8;
                     this.visible = input.o();
                     continue;
                  }

                  if (tag == 40) {
                     this.bitField0 |= 16;
                     this.enabled = input.o();
                     continue;
                  }

                  // e0 handles any other tag, recording it in unknownFields. When e0 returns false
                  // the loop stops, just as it does at end of input.
                  if (this.e0(input, unknownFields, registry, tag)) {
                     continue;
                  }
               }

               done = true;
            }
         } catch (e2.x_2 e) {
            throw e.k(this);
         } catch (e2.b0_2 e) {
            throw e.a().k(this);
         } catch (IOException e) {
            throw (new e2.x_2(e)).k(this);
         } finally {
            // This runs on success and failure alike, so even a partial message gets its unknown
            // fields and the Y() call.
            this.i = unknownFields.a();
            this.Y();
         }

      }
   }
   /**
    * Mutable counterpart with the same fields and presence bits. Its setters set the bit and call
    * f0(), and d copies everything into a new AuthSettings.
    */
   public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {

      /**
       * Like the message fields, this may hold a String or raw bytes copied by mergeFrom, and it
       * passes to the built message unconverted.
       */
      private Object username;
      private Object domain;
      private boolean enabled;
      private boolean visible;
      private long timestamp;
      private int bitField0;


      private void maybeForceBuilderInitialization() {
         // No nested message fields, so the flag is only read.
         if (e2.u_2.j) {
            ;
         }
      }
      public final boolean w() {
         return true;
      }
      protected e2.u_2.f_2 Z() {
         return ImageProto.getAuthSettingsFieldAccessorTable().d(AuthSettings.class, Builder.class);
      }
      public e2.k_2.b_2 g() {
         return ImageProto.getAuthSettingsDescriptor();
      }
      public Builder h(e2.k_2.g_2 field, Object value) {
         return (Builder)super.T(field, value);
      }
      /**
       * Builds with d, then throws the exception made by R if w() on the result reports false.
       */
      public AuthSettings a() {
         AuthSettings result = this.d();
         if (!result.w()) {
            throw e2.a_2.a_3.R(result);
         } else {
            return result;
         }
      }
      public AuthSettings d() {
         AuthSettings result = new AuthSettings(this);
         int fromBits = this.bitField0;
         int toBits = 0;
         if ((fromBits & 1) != 0) {
            toBits |= 1;
         }

         // username and domain are copied whether or not their bits are set, so the builder's
         // stored value (by default empty) still travels; the cleared bit keeps it out of has,
         // equals and output. The other three fields are copied only when set.
         AuthSettings.setUsername(result, this.username);
         if ((fromBits & 2) != 0) {
            AuthSettings.setTimestamp(result, this.timestamp);
            toBits |= 2;
         }

         if ((fromBits & 4) != 0) {
            toBits |= 4;
         }

         AuthSettings.setDomain(result, this.domain);
         if ((fromBits & 8) != 0) {
            AuthSettings.setVisible(result, this.visible);
            toBits |= 8;
         }

         if ((fromBits & 16) != 0) {
            AuthSettings.setEnabled(result, this.enabled);
            toBits |= 16;
         }

         AuthSettings.setBitField0(result, toBits);
         this.e0();
         return result;
      }
      public Builder clone() {
         Builder copy = (Builder)super.U();
         return copy;
      }
      public AuthSettings k() {
         AuthSettings result = AuthSettings.getDefaultInstance();
         return result;
      }
      /**
       * Each field set in other overwrites this builder's value, and fields unset in other are
       * left alone. Merging the default instance returns at once, without touching unknown fields.
       * Strings are copied raw, so bytes stay unconverted.
       */
      public Builder mergeFrom(AuthSettings other) {
         if (other == AuthSettings.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasUsername()) {
               this.bitField0 |= 1;
               this.username = AuthSettings.getRawUsername(other);
               this.f0();
            }

            if (other.hasTimestamp()) {
               this.setTimestamp(other.getTimestamp());
            }

            if (other.hasDomain()) {
               this.bitField0 |= 4;
               this.domain = AuthSettings.getRawDomain(other);
               this.f0();
            }

            if (other.hasVisible()) {
               this.setVisible(other.getVisible());
            }

            if (other.hasEnabled()) {
               this.setEnabled(other.getEnabled());
            }

            this.Q(other.i);
            this.f0();
            return this;
         }
      }
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 registry) {
         return this.H(input, registry);
      }
      /**
       * Parses a whole message and merges it in. On failure, the inner catch takes the partial
       * message from the exception and rethrows e.n(). The outer catch merges that partial message
       * first, so fields read before the error still reach this builder, and then rethrows.
       */
      public Builder H(e2.h_2 input, e2.q_2 registry) {
         try {
            AuthSettings partial = null;
            AuthSettings parsed;
            try {
               try {
                  parsed = (AuthSettings)AuthSettings.parser.e(input, registry);
               } catch (e2.x_2 e) {
                  partial = (AuthSettings)e.a();
                  throw e.n();
               }
            } catch (Throwable e) {
               if (partial != null) {
                  this.mergeFrom(partial);
               }
               throw e;
            }

            if (parsed != null) {
               this.mergeFrom(parsed);
            }

            return this;
         } catch (Throwable thrown) {
            // sneakyThrow lets a checked exception leave this method even though H declares none.
            throw sneakyThrow(thrown);
         }
      }
      /**
       * A message of this type takes the typed merge; any other message goes to the superclass
       * merge.
       */
      public Builder B(e2.H_2 other) {
         if (other instanceof AuthSettings) {
            return this.mergeFrom((AuthSettings)other);
         }
         super.B(other);
         return this;
      }
      public final Builder Q(e2.c0_2 unknownFields) {
         return (Builder)super.d0(unknownFields);
      }
      /**
       * Each setter marks its presence bit. Setting false or 0 explicitly still makes the matching
       * has method return true in the built message.
       */
      public Builder setEnabled(boolean value) {
         this.bitField0 |= 16;
         this.enabled = value;
         this.f0();
         return this;
      }
      public Builder setVisible(boolean value) {
         this.bitField0 |= 8;
         this.visible = value;
         this.f0();
         return this;
      }
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
         Builder builder = this.h0(unknownFields);
         return builder;
      }
      public Builder setTimestamp(long value) {
         this.bitField0 |= 2;
         this.timestamp = value;
         this.f0();
         return this;
      }
      public Builder b(e2.k_2.g_2 field, Object value) {
         return (Builder)super.g0(field, value);
      }
      public final Builder h0(e2.c0_2 unknownFields) {
         return (Builder)super.h0(unknownFields);
      }
      /**
       * Builders start with empty strings, matching the message defaults.
       */
      private Builder() {
         super();
         this.username = "";
         this.domain = "";
         this.maybeForceBuilderInitialization();
      }
      private Builder(e2.u_2.c_2 parent) {
         super(parent);
         this.username = "";
         this.domain = "";
         this.maybeForceBuilderInitialization();
      }

      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }

   }
}
