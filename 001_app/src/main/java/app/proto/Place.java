/*
 * Defines a place message with optional coordinates, a title and a description, and a nested
 * coordinates message with optional latitude and longitude doubles. The private parsing
 * constructor of each message reads its fields from an input stream. t() writes the message back
 * out, and j() computes that output's size and caches it. Both messages are compared and hashed by
 * value. A Builder fills presence bits and field values through mergeFrom, setters or H(), and d()
 * or a() copies them into a new message through the static assign helpers. An int bitmask records
 * which optional fields are present, and the has-methods, t(), j(), equals and hashCode consult
 * it.
 */
package app.proto;

import java.io.IOException;

public final class Place extends e2.u_2 implements e2.K_2 {
   /**
    * Shared parser whose every call runs the private stream constructor, so a parse failure
    * surfaces as the e2.x_2 thrown there.
    */
   public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public Place e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
         return new Place(input, extensionRegistry);
      }
   };
   /**
    * Cache for w(), where -1 means not yet computed and w() stores 1 on its first call.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * Bit 1 marks location, bit 2 title and bit 4 description as present; a field can hold a
    * default value while its bit is clear.
    */
   private int presenceBits;
   private Coordinates location;
   /**
    * Holds either a String or the raw value read by input.p(), and getTitle converts the raw form
    * on demand; volatile makes a String cached by one thread visible to other threads.
    */
   private volatile Object title;
   private volatile Object description;
   /**
    * Shared empty message built by the no-argument constructor; getDefaultInstance, k() and the
    * builders return it, and mergeFrom treats it by identity as a source with nothing to merge.
    */
   private static final Place DEFAULT_INSTANCE = new Place();

   /**
    * Reads tags until a 0 tag arrives or e0 declines one, filling fields and setting presence bits
    * as it goes; any tag that no case matches goes to e0 together with the unknown-field builder.
    */
   private Place(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
      this();
      // Fails at once with a NullPointerException when no registry is passed.
      extensionRegistry.getClass();
      e2.c0_2.b_2 builder = e2.c0_2.C();

      try {
         parsing:
         while (true) {
            int tag = input.H();
            Coordinates.Builder locationBuilder;
            switch (tag) {
               case 0:
                  break parsing;
               // A location that was already read is merged with the new one rather than replaced:
               // a first occurrence with only latitude 1.0 and a second with only longitude 2.0
               // end as latitude 1.0 and longitude 2.0.
               case 10:
                  locationBuilder = null;
                  if ((this.presenceBits & 1) != 0) {
                     locationBuilder = this.location.c();
                  }

                  this.location = (Coordinates)input.y(Coordinates.PARSER, extensionRegistry);
                  if (locationBuilder != null) {
                     locationBuilder.mergeFrom(this.location);
                     this.location = locationBuilder.d();
                  }

                  this.presenceBits |= 1;
                  break;
               // Keeps the raw value and leaves the String conversion to getTitle; a repeated
               // title tag overwrites the earlier one.
               case 18:
                  e2.g_2 byteString = input.p();
                  this.presenceBits |= 2;
                  this.title = byteString;
                  break;
               case 26:
                  e2.g_2 descriptionBytes = input.p();
                  this.presenceBits |= 4;
                  this.description = descriptionBytes;
                  break;
               // e0 receives the unknown-field builder and the tag, and a false return ends
               // parsing.
               default:
                  if (!this.e0(input, builder, extensionRegistry, tag)) {
                     break parsing;
                  }
            }
         }
      } catch (e2.x_2 invalidProtocolBufferException) {
         throw invalidProtocolBufferException.k(this);
      } catch (e2.b0_2 uninitializedException) {
         throw uninitializedException.a().k(this);
      } catch (IOException iOException) {
         throw new e2.x_2(iOException).k(this);
      } finally {
         this.i = builder.a();
         this.Y();
      }
   }

   private Place(e2.u_2.b_2 builder) {
      super(builder);
   }

   /**
    * Empty strings make getTitle and getDescription return "" when the field never arrived;
    * location stays null, and getLocation handles that case.
    */
   private Place() {
      this.title = "";
      this.description = "";
   }

   public static final e2.k_2.b_2 getDescriptor() {
      return ImageProto.getPlaceDescriptor();
   }

   @Override
   protected e2.u_2.f_2 V() {
      return ImageProto.getPlaceFieldAccessorTable().d(Place.class, Builder.class);
   }

   @Override
   public e2.O_2 v() {
      return PARSER;
   }

   /**
    * Returns the stored String if there is one. Otherwise it converts the raw value with U(), and
    * it replaces the stored value with that String only when G() is true; when G() is false, every
    * call converts again.
    */
   public String getDescription() {
      Object object = this.description;
      if (object instanceof String) {
         return (String)object;
      } else {
         e2.g_2 byteString = (e2.g_2)object;
         String a;
         if (byteString.G()) {
            this.description = a = byteString.U();
            return a;
         } else {
            return byteString.U();
         }
      }
   }

   public boolean hasDescription() {
      return (this.presenceBits & 4) != 0;
   }

   @Override
   public final e2.c0_2 n() {
      return this.i;
   }

   /**
    * Never returns null: an absent location reads as the shared default Coordinates.
    */
   public Coordinates getLocation() {
      Coordinates location = this.location;
      return location == null ? Coordinates.getDefaultInstance() : location;
   }

   public boolean hasLocation() {
      return (this.presenceBits & 1) != 0;
   }

   /**
    * Uses the same conversion as getDescription, and keeps the String result only when G() on the
    * raw value is true.
    */
   public String getTitle() {
      Object object = this.title;
      if (object instanceof String) {
         return (String)object;
      } else {
         e2.g_2 byteString = (e2.g_2)object;
         String a;
         if (byteString.G()) {
            this.title = a = byteString.U();
            return a;
         } else {
            return byteString.U();
         }
      }
   }

   public boolean hasTitle() {
      return (this.presenceBits & 2) != 0;
   }

   @Override
   public Place k() {
      return DEFAULT_INSTANCE;
   }

   public static Place getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Builder newBuilder() {
      return getDefaultInstance().c();
   }

   public static Builder newBuilderFrom(Place place) {
      return getDefaultInstance().c().mergeFrom(place);
   }

   @Override
   protected Builder b0(e2.u_2.c_2 builderParent) {
      return new Builder(builderParent);
   }

   @Override
   public Builder p() {
      return newBuilder();
   }

   /**
    * The default instance gets a plain new Builder; any other message gets a Builder that already
    * has its present fields and unknown fields merged in.
    */
   @Override
   public Builder c() {
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
   }

   /**
    * No field is required, so the only reachable result is true, which is cached as 1 after the
    * first call.
    */
   @Override
   public final boolean w() {
      byte b = this.memoizedIsInitialized;
      if (b == 1) {
         return true;
      } else if (b == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Writes only the present fields, in field-number order 1, 2, 3, and then the unknown fields;
    * j() must count exactly the same parts.
    */
   @Override
   public void t(e2.i_2 codedOutputStream) throws IOException {
      if ((this.presenceBits & 1) != 0) {
         codedOutputStream.A0(1, this.getLocation());
      }

      if ((this.presenceBits & 2) != 0) {
         e2.u_2.i0(codedOutputStream, 2, this.title);
      }

      if ((this.presenceBits & 4) != 0) {
         e2.u_2.i0(codedOutputStream, 3, this.description);
      }

      this.i.t(codedOutputStream);
   }

   /**
    * h caches the size, with -1 meaning not yet computed. The sum adds the encoded size of each
    * present field under the same field number that t() uses, plus the unknown fields.
    */
   @Override
   public int j() {
      int size = this.h;
      if (size != -1) {
         return size;
      } else {
         int e = 0;
         if ((this.presenceBits & 1) != 0) {
            e = 0 + e2.i_2.E(1, this.getLocation());
         }

         if ((this.presenceBits & 2) != 0) {
            e += e2.u_2.M(2, this.title);
         }

         if ((this.presenceBits & 4) != 0) {
            e += e2.u_2.M(3, this.description);
         }

         e += this.i.j();
         return this.h = e;
      }
   }

   /**
    * Presence must match before values are compared, so a message with title "" set differs from
    * one with no title. Strings are compared after conversion, so raw and String forms of the same
    * text are equal. Unknown fields must match too.
    */
   @Override
   public boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (object instanceof Place) {
         Place that = (Place)object;
         if (this.hasLocation() != that.hasLocation()) {
            return false;
         } else if (this.hasLocation() && !this.getLocation().equals(that.getLocation())) {
            return false;
         } else if (this.hasTitle() != that.hasTitle()) {
            return false;
         } else if (this.hasTitle() && !this.getTitle().equals(that.getTitle())) {
            return false;
         } else if (this.hasDescription() != that.hasDescription()) {
            return false;
         } else if (this.hasDescription() && !this.getDescription().equals(that.getDescription())) {
            return false;
         } else {
            return !this.i.equals(that.i) ? false : true;
         }
      } else {
         return super.equals(object);
      }
   }

   /**
    * g caches the result and 0 means not yet computed, so a hash that really comes to 0 is
    * recomputed on every call. Each present field mixes in its number: with only a title set, the
    * result is (((779 + D) * 37 + 2) * 53 + title hash) * 29 + unknown-field hash, where D is the
    * descriptor hash.
    */
   @Override
   public int hashCode() {
      int g = this.g;
      if (g != 0) {
         return g;
      } else {
         g = 779 + getDescriptor().hashCode();
         if (this.hasLocation()) {
            g = (g * 37 + 1) * 53 + this.getLocation().hashCode();
         }

         if (this.hasTitle()) {
            g = (g * 37 + 2) * 53 + this.getTitle().hashCode();
         }

         if (this.hasDescription()) {
            g = (g * 37 + 3) * 53 + this.getDescription().hashCode();
         }

         g = g * 29 + this.i.hashCode();
         return this.g = g;
      }
   }

   /**
    * These package-level helpers let Builder read and write the private state without the getters,
    * so raw title and description values are copied without conversion.
    */
   static Object titleOf(Place place) {
      return place.title;
   }

   static Object descriptionOf(Place place) {
      return place.description;
   }

   static void assignPresenceBits(Place place, int bits) {
      place.presenceBits = bits;
   }

   static void assignLocation(Place place, Coordinates location) {
      place.location = location;
   }

   static void assignTitle(Place place, Object object) {
      place.title = object;
   }

   static void assignDescription(Place place, Object object) {
      place.description = object;
   }

   // When set, builders create their nested field builders eagerly.
   static boolean alwaysUseFieldBuilders() {
      return e2.u_2.j;
   }

   /**
    * Mutable builder for Place; the location lives either in the location field or, once the
    * nested field builder exists, in that builder, never in both.
    */
   public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
      private int presenceBits;
      private Coordinates location;
      private e2.V_2 locationBuilder;
      private Object title = "";
      private Object description = "";

      @Override
      protected e2.u_2.f_2 Z() {
         return ImageProto.getPlaceFieldAccessorTable().d(Place.class, Builder.class);
      }

      /**
       * Creates the nested builder on first use, seeded with the current location. It then nulls
       * location so that later reads and merges go through the builder only.
       */
      private e2.V_2 getLocationFieldBuilder() {
         if (this.locationBuilder == null) {
            this.locationBuilder = new e2.V_2(this.getLocation(), this.X(), this.c0());
            this.location = null;
         }

         return this.locationBuilder;
      }

      private Builder(e2.u_2.c_2 builderParent) {
         super(builderParent);
         this.maybeForceBuilderInitialization();
      }

      private Builder() {
         this.maybeForceBuilderInitialization();
      }

      /**
       * When the shared flag is set, the location field builder exists from construction on.
       */
      private void maybeForceBuilderInitialization() {
         if (Place.alwaysUseFieldBuilders()) {
            this.getLocationFieldBuilder();
         }
      }

      public e2.k_2.b_2 g() {
         return ImageProto.getPlaceDescriptor();
      }

      public Place k() {
         return Place.getDefaultInstance();
      }

      /**
       * Builds with d() and then checks w(); Place has no required fields, so the check passes.
       */
      public Place a() {
         Place result = this.d();
         if (!result.w()) {
            throw e2.a_2.a_3.R(result);
         } else {
            return result;
         }
      }

      /**
       * Copies the builder into a new Place. Location is copied only when its bit is set, and it
       * comes from the field builder when one exists. Title and description are always copied, so
       * an unset one carries the builder's "" default, but their presence bits are copied only
       * when set.
       */
      public Place d() {
         Place place = new Place(this);
         int presenceBits = this.presenceBits;
         int bits = 0;
         if ((presenceBits & 1) != 0) {
            e2.V_2 locationFieldBuilder = this.locationBuilder;
            Place.assignLocation(place, locationFieldBuilder == null ? this.location : (Coordinates)locationFieldBuilder.b());
            bits = 1;
         }

         if ((presenceBits & 2) != 0) {
            bits |= 2;
         }

         Place.assignTitle(place, this.title);
         if ((presenceBits & 4) != 0) {
            bits |= 4;
         }

         Place.assignDescription(place, this.description);
         Place.assignPresenceBits(place, bits);
         this.e0();
         return place;
      }

      public Builder clone() {
         return (Builder)super.U();
      }

      public Builder h(e2.k_2.g_2 field, Object value) {
         return (Builder)super.T(field, value);
      }

      public Builder b(e2.k_2.g_2 fieldDescriptor, Object object) {
         return (Builder)super.g0(fieldDescriptor, object);
      }

      public final Builder h0(e2.c0_2 unknownFieldSet) {
         return (Builder)super.h0(unknownFieldSet);
      }

      /**
       * Returns at once when given the default instance, compared by identity. Location is merged
       * field by field through mergeLocation. A present title or description replaces the
       * builder's value with the raw stored form. Unknown fields are merged last.
       */
      public Builder mergeFrom(Place place) {
         if (place == Place.getDefaultInstance()) {
            return this;
         } else {
            if (place.hasLocation()) {
               this.mergeLocation(place.getLocation());
            }

            if (place.hasTitle()) {
               this.presenceBits |= 2;
               this.title = Place.titleOf(place);
               this.f0();
            }

            if (place.hasDescription()) {
               this.presenceBits |= 4;
               this.description = Place.descriptionOf(place);
               this.f0();
            }

            this.Q(place.i);
            this.f0();
            return this;
         }
      }

      public final Builder Q(e2.c0_2 unknownFieldSet) {
         return (Builder)super.d0(unknownFieldSet);
      }

      @Override
      public final boolean w() {
         return true;
      }

      /**
       * Parses one whole Place from the stream and merges it into this builder. On a parse error,
       * the finally block still merges any partial message taken from the exception before the
       * rethrow, so the fields read before the error are kept.
       */
      public Builder H(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) {
         try {
            Place place = null;

            Place parsed;
            try {
               parsed = (Place)Place.PARSER.e(codedInputStream, extensionRegistryLite);
            } catch (e2.x_2 invalidProtocolBufferException) {
               place = (Place)invalidProtocolBufferException.a();
               throw invalidProtocolBufferException.n();
            } finally {
               if (place != null) {
                  this.mergeFrom(place);
               }
            }

            if (parsed != null) {
               this.mergeFrom(parsed);
            }

            return this;
         } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
         }
      }

      /**
       * Without a field builder, an already set location that is neither null nor the default is
       * combined with value: existing latitude 1.0 merged with a value carrying only longitude 2.0
       * gives latitude 1.0 and longitude 2.0. An unset or default location is simply replaced.
       * With a field builder, the merge is handed to f(value). Either way, bit 1 is set
       * afterwards.
       */
      public Builder mergeLocation(Coordinates value) {
         e2.V_2 locationFieldBuilder = this.locationBuilder;
         if (locationFieldBuilder == null) {
            if ((this.presenceBits & 1) != 0) {
               Coordinates location = this.location;
               if (location != null && location != Coordinates.getDefaultInstance()) {
                  value = Coordinates.newBuilderFrom(this.location).mergeFrom(value).d();
               }
            }

            this.location = value;
            this.f0();
         } else {
            locationFieldBuilder.f(value);
         }

         this.presenceBits |= 1;
         return this;
      }

      public e2.I_2.a_2 q(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) {
         return this.H(codedInputStream, extensionRegistryLite);
      }

      /**
       * Reads from the field builder when one exists, because location is nulled once the builder
       * is created; otherwise a null location falls back to the default instance.
       */
      public Coordinates getLocation() {
         e2.V_2 locationFieldBuilder = this.locationBuilder;
         if (locationFieldBuilder == null) {
            Coordinates location = this.location;
            return location == null ? Coordinates.getDefaultInstance() : location;
         } else {
            return (Coordinates)locationFieldBuilder.e();
         }
      }

      /**
       * A Place argument takes the typed mergeFrom; any other message goes to the superclass
       * merge.
       */
      public Builder B(e2.H_2 message) {
         if (message instanceof Place) {
            return this.mergeFrom((Place)message);
         } else {
            super.B(message);
            return this;
         }
      }

      public e2.H_2.a_2 u(e2.c0_2 unknownFieldSet) {
         return this.h0(unknownFieldSet);
      }

      // Rethrows any exception without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }

   /**
    * Nested message with two optional doubles, where presence bit 1 is latitude and bit 2 is
    * longitude, so an explicitly set 0.0 can be told apart from an absent value.
    */
   public static final class Coordinates extends e2.u_2 implements e2.K_2 {
      public static final e2.O_2 PARSER = new e2.c_2() {
         @Override
         public Coordinates e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new Coordinates(input, extensionRegistry);
         }
      };
      private int presenceBits;
      private double longitude;
      private double latitude;
      private byte memoizedIsInitialized = -1;
      private static final Coordinates DEFAULT_INSTANCE = new Coordinates();

      /**
       * Reads tags until a 0 tag arrives or e0 declines one. Each of the two known tags reads a
       * double with q() and sets its bit, and a repeated tag overwrites the earlier value.
       * Failures and the finally block are handled the same way as in Place's constructor.
       */
      private Coordinates(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
         this();
         extensionRegistry.getClass();
         e2.c0_2.b_2 builder = e2.c0_2.C();

         try {
            if (false) {
               throw (e2.x_2) null;
            }

            parsing:
            while (true) {
               int tag = input.H();
               switch (tag) {
                  case 0:
                     break parsing;
                  case 9:
                     this.presenceBits |= 1;
                     this.latitude = input.q();
                     break;
                  case 17:
                     this.presenceBits |= 2;
                     this.longitude = input.q();
                     break;
                  default:
                     if (!this.e0(input, builder, extensionRegistry, tag)) {
                        break parsing;
                     }
               }
            }
         } catch (e2.x_2 invalidProtocolBufferException) {
            throw invalidProtocolBufferException.k(this);
         } catch (e2.b0_2 uninitializedException) {
            throw uninitializedException.a().k(this);
         } catch (IOException iOException) {
            throw new e2.x_2(iOException).k(this);
         } finally {
            this.i = builder.a();
            this.Y();
         }
      }

      private Coordinates(e2.u_2.b_2 builder) {
         super(builder);
      }

      private Coordinates() {
      }

      public static final e2.k_2.b_2 getDescriptor() {
         return ImageProto.getCoordinatesDescriptor();
      }

      @Override
      protected e2.u_2.f_2 V() {
         return ImageProto.getCoordinatesFieldAccessorTable().d(Coordinates.class, Builder.class);
      }

      @Override
      public e2.O_2 v() {
         return PARSER;
      }

      public boolean hasLatitude() {
         return (this.presenceBits & 1) != 0;
      }

      public boolean hasLongitude() {
         return (this.presenceBits & 2) != 0;
      }

      @Override
      public final e2.c0_2 n() {
         return this.i;
      }

      @Override
      public Coordinates k() {
         return DEFAULT_INSTANCE;
      }

      public static Coordinates getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
         return getDefaultInstance().c();
      }

      public static Builder newBuilderFrom(Coordinates prototype) {
         return getDefaultInstance().c().mergeFrom(prototype);
      }

      @Override
      protected Builder b0(e2.u_2.c_2 builderParent) {
         return new Builder(builderParent);
      }

      @Override
      public Builder p() {
         return newBuilder();
      }

      @Override
      public Builder c() {
         return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
      }

      public double getLongitude() {
         return this.longitude;
      }

      public double getLatitude() {
         return this.latitude;
      }

      /**
       * Always returns true, cached as 1, since neither field is required.
       */
      @Override
      public final boolean w() {
         byte b = this.memoizedIsInitialized;
         if (b == 1) {
            return true;
         } else if (b == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * Writes latitude as field 1 and longitude as field 2, each only when present, and then the
       * unknown fields; j() adds up the same parts.
       */
      @Override
      public void t(e2.i_2 codedOutputStream) throws IOException {
         if ((this.presenceBits & 1) != 0) {
            codedOutputStream.k0(1, this.latitude);
         }

         if ((this.presenceBits & 2) != 0) {
            codedOutputStream.k0(2, this.longitude);
         }

         this.i.t(codedOutputStream);
      }

      @Override
      public int j() {
         int size = this.h;
         if (size != -1) {
            return size;
         } else {
            int e = 0;
            if ((this.presenceBits & 1) != 0) {
               e = 0 + e2.i_2.j(1, this.latitude);
            }

            if ((this.presenceBits & 2) != 0) {
               e += e2.i_2.j(2, this.longitude);
            }

            e += this.i.j();
            return this.h = e;
         }
      }

      /**
       * Presence is checked first. Doubles are then compared by their doubleToLongBits values, so
       * any two NaN values are equal while 0.0 and -0.0 are not.
       */
      @Override
      public boolean equals(Object object) {
         if (object == this) {
            return true;
         } else if (object instanceof Coordinates) {
            Coordinates that = (Coordinates)object;
            if (this.hasLatitude() != that.hasLatitude()) {
               return false;
            } else if (this.hasLatitude() && Double.doubleToLongBits(this.getLatitude()) != Double.doubleToLongBits(that.getLatitude())) {
               return false;
            } else if (this.hasLongitude() != that.hasLongitude()) {
               return false;
            } else if (this.hasLongitude() && Double.doubleToLongBits(this.getLongitude()) != Double.doubleToLongBits(that.getLongitude())) {
               return false;
            } else {
               return !this.i.equals(that.i) ? false : true;
            }
         } else {
            return super.equals(object);
         }
      }

      /**
       * Uses the same caching and field-number mixing as Place.hashCode; each double is hashed
       * through its long bits, so the hash agrees with equals.
       */
      @Override
      public int hashCode() {
         int g = this.g;
         if (g != 0) {
            return g;
         } else {
            g = 779 + getDescriptor().hashCode();
            if (this.hasLatitude()) {
               g = (g * 37 + 1) * 53 + e2.w_2.h(Double.doubleToLongBits(this.getLatitude()));
            }

            if (this.hasLongitude()) {
               g = (g * 37 + 2) * 53 + e2.w_2.h(Double.doubleToLongBits(this.getLongitude()));
            }

            g = g * 29 + this.i.hashCode();
            return this.g = g;
         }
      }

      static void assignPresenceBits(Coordinates coordinates, int bits) {
         coordinates.presenceBits = bits;
      }

      static void assignLatitude(Coordinates coordinates, double latitude) {
         coordinates.latitude = latitude;
      }

      static void assignLongitude(Coordinates coordinates, double longitude) {
         coordinates.longitude = longitude;
      }

      // When set, builders create their nested field builders eagerly.
      static boolean alwaysUseFieldBuilders() {
         return e2.u_2.j;
      }

      /**
       * The builder's fields hold 0.0 until set, and the presence bits decide what d() copies.
       */
      public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
         private int presenceBits;
         private double latitude;
         private double longitude;

         @Override
         protected e2.u_2.f_2 Z() {
            return ImageProto.getCoordinatesFieldAccessorTable().d(Coordinates.class, Builder.class);
         }

         private Builder(e2.u_2.c_2 builderParent) {
            super(builderParent);
            this.maybeForceBuilderInitialization();
         }

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            Coordinates.alwaysUseFieldBuilders();
         }

         public e2.k_2.b_2 g() {
            return ImageProto.getCoordinatesDescriptor();
         }

         public Coordinates k() {
            return Coordinates.getDefaultInstance();
         }

         public Coordinates a() {
            Coordinates result = this.d();
            if (!result.w()) {
               throw e2.a_2.a_3.R(result);
            } else {
               return result;
            }
         }

         /**
          * Copies only the fields whose bit is set, so the others stay 0.0 in the new message; the
          * bits are carried over unchanged.
          */
         public Coordinates d() {
            Coordinates result = new Coordinates(this);
            int presenceBits = this.presenceBits;
            int bits = 0;
            if ((presenceBits & 1) != 0) {
               bits = 1;

               Coordinates.assignLatitude(result, this.latitude);
            }

            if ((presenceBits & 2) != 0) {
               bits |= 2;

               Coordinates.assignLongitude(result, this.longitude);
            }

            Coordinates.assignPresenceBits(result, bits);
            this.e0();
            return result;
         }

         public Builder clone() {
            return (Builder)super.U();
         }

         public Builder h(e2.k_2.g_2 field, Object value) {
            return (Builder)super.T(field, value);
         }

         public Builder b(e2.k_2.g_2 fieldDescriptor, Object object) {
            return (Builder)super.g0(fieldDescriptor, object);
         }

         public final Builder h0(e2.c0_2 unknownFieldSet) {
            return (Builder)super.h0(unknownFieldSet);
         }

         /**
          * Does nothing when given the default instance, compared by identity. Otherwise each
          * present field overwrites this builder's value through the setters, and then the unknown
          * fields are merged.
          */
         public Builder mergeFrom(Coordinates other) {
            if (other == Coordinates.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasLatitude()) {
                  this.setLatitude(other.getLatitude());
               }

               if (other.hasLongitude()) {
                  this.setLongitude(other.getLongitude());
               }

               this.Q(other.i);
               this.f0();
               return this;
            }
         }

         public final Builder Q(e2.c0_2 unknownFieldSet) {
            return (Builder)super.d0(unknownFieldSet);
         }

         @Override
         public final boolean w() {
            return true;
         }

         /**
          * Follows the same flow as Place.Builder.H: a partial message from a parse error is
          * merged in the finally block before the error propagates undeclared.
          */
         public Builder H(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) {
            try {
               Coordinates coordinates = null;

               Coordinates parsed;
               try {
                  parsed = (Coordinates)Coordinates.PARSER.e(codedInputStream, extensionRegistryLite);
               } catch (e2.x_2 invalidProtocolBufferException) {
                  coordinates = (Coordinates)invalidProtocolBufferException.a();
                  throw invalidProtocolBufferException.n();
               } finally {
                  if (coordinates != null) {
                     this.mergeFrom(coordinates);
                  }
               }

               if (parsed != null) {
                  this.mergeFrom(parsed);
               }

               return this;
            } catch (Throwable undeclared) {
               throw sneakyThrow(undeclared);
            }
         }

         public e2.I_2.a_2 q(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) {
            return this.H(codedInputStream, extensionRegistryLite);
         }

         /**
          * Sets the bit even for 0.0, so an explicit zero reaches the built message and counts as
          * present there.
          */
         public Builder setLatitude(double latitude) {
            this.presenceBits |= 1;
            this.latitude = latitude;
            this.f0();
            return this;
         }

         public Builder setLongitude(double longitude) {
            this.presenceBits |= 2;
            this.longitude = longitude;
            this.f0();
            return this;
         }

         public Builder B(e2.H_2 message) {
            if (message instanceof Coordinates) {
               return this.mergeFrom((Coordinates)message);
            } else {
               super.B(message);
               return this;
            }
         }

         public e2.H_2.a_2 u(e2.c0_2 unknownFieldSet) {
            return this.h0(unknownFieldSet);
         }

         // Rethrows any exception without declaring it.
         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      }
   }
}
