/*
 * Defines a message type with no declared fields, so an instance's only content is the inherited
 * field i. Bytes enter through parser, whose private constructor reads tags until tag 0 or until
 * e0 returns false, handing each tag to e0 with a builder that becomes i. A Builder receives other
 * messages' i through mergeFrom, and d() builds the result from it. t(), j(), equals and hashCode
 * each work from i alone. One shared default instance, made once at class load, is returned by k()
 * and is where newBuilder() starts.
 */
package app.proto;

import java.io.IOException;

public final class EmptyMessage7 extends e2.u_2 implements e2.K_2 {
   private EmptyMessage7(e2.u_2.b_2 builder) {
      super(builder);
   }
   private EmptyMessage7() {
   }

   /**
    * Shared by both k() methods and newBuilder(); mergeFrom compares against it by identity and
    * skips it.
    */
   private static final EmptyMessage7 defaultInstance = new EmptyMessage7();
   public static EmptyMessage7 getDefaultInstance() { return defaultInstance; }
   @Override
   public EmptyMessage7 k() { return defaultInstance; }
   public static final e2.k_2.b_2 getDescriptor() {
      return ArchiveProto.getEmptyMessage7Descriptor();
   }
   @Override
   protected e2.u_2.f_2 V() {
      return ArchiveProto.getEmptyMessage7FieldAccessorTable()
              .d(EmptyMessage7.class,
                      Builder.class);
   }
   private byte memoizedIsInitialized = -1;
   /**
    * Always returns true: memoizedIsInitialized starts at -1, the first call stores 1, and later
    * calls return at the first check.
    */
   @Override
   public final boolean w() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
   }
   @Override
   public void t(e2.i_2 output)
           throws IOException {
      i.t(output);
   }
   /**
    * The size is cached in h, where -1 means not yet computed; with no fields the total is just
    * i.j(), matching t(), which writes only i.
    */
   @Override
   public int j() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      size += i.j();
      h = size;
      return size;
   }

   @Override
   public final e2.c0_2 n() {
      return i;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (!(o instanceof EmptyMessage7)) {
         return super.equals(o);
      }
      EmptyMessage7 other = (EmptyMessage7) o;
      if (!i.equals(other.i)) return false;
      return true;
   }

   /**
    * Cached in g with 0 meaning not computed, so a hash that works out to 0 is recomputed on each
    * call; int overflow in (779 + descriptor hash) * 29 + i.hashCode() simply wraps.
    */
   @Override
   public int hashCode() {
      if (g != 0) {
         return g;
      }
      int hash = (779 + getDescriptor().hashCode()) * 29 + i.hashCode();
      g = hash;
      return hash;
   }

   public static Builder newBuilder() { return defaultInstance.c(); }
   @Override
   public Builder p() { return newBuilder(); }
   /**
    * The default instance yields a new empty Builder; any other instance yields a new Builder
    * already filled by mergeFrom(this).
    */
   @Override
   public Builder c() { return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this); }

   @Override
   protected Builder b0(
           e2.u_2.c_2 parent) {
      Builder builder = new Builder(parent);
      return builder;
   }
   public static final class Builder extends
           e2.u_2.b_2 implements e2.K_2 {
      @Override
      protected e2.u_2.f_2 Z() {
         return ArchiveProto.getEmptyMessage7FieldAccessorTable()
                 .d(EmptyMessage7.class,
                         Builder.class);
      }

      private Builder() {
         maybeForceBuilderInitialization();
      }

      private Builder(
              e2.u_2.c_2 parent) {
         super(parent);
         maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
         // reads the library's builder flag; this message has no nested builders to create
         if (e2.u_2.j) {
         }
      }

      @Override
      public Builder clone() {
         return (Builder) super.U();
      }

      @Override
      public e2.k_2.b_2 g() {
         return ArchiveProto.getEmptyMessage7Descriptor();
      }

      @Override
      public Builder h(e2.k_2.g_2 field, Object value) {
         return (Builder) super.T(field, value);
      }

      @Override
      public Builder b(e2.k_2.g_2 field, Object value) {
         return (Builder) super.g0(field, value);
      }

      @Override
      public EmptyMessage7 k() {
         return EmptyMessage7.getDefaultInstance();
      }

      /**
       * Because w() here always returns true, a() returns exactly what d() built.
       */
      @Override
      public EmptyMessage7 a() {
         EmptyMessage7 result = d();
         if (!result.w()) {
            throw e2.a_2.a_3.R(result);
         }
         return result;
      }

      @Override
      public EmptyMessage7 d() {
         EmptyMessage7 result = new EmptyMessage7(this);
         e0();
         return result;
      }

      @Override
      public Builder B(e2.H_2 other) {
         if (other instanceof EmptyMessage7) {
            return mergeFrom((EmptyMessage7)other);
         } else {
            super.B(other);
            return this;
         }
      }

      public Builder mergeFrom(EmptyMessage7 other) {
         if (other == EmptyMessage7.getDefaultInstance()) return this;
         Q(other.i);
         f0();
         return this;
      }

      @Override
      public final boolean w() {
         return true;
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
         return H(input, extensionRegistry);
      }

      /**
       * On an e2.x_2 the message from e.a() is kept and the result of e.n() is thrown unchecked;
       * the finally block still merges the kept message first, so data read before the failure
       * reaches this Builder.
       */
      @Override
      public Builder H(
              e2.h_2 input,
              e2.q_2 extensionRegistry) {
         EmptyMessage7 parsedMessage = null;
         try {
            parsedMessage = (EmptyMessage7) EmptyMessage7.parser.e(input, extensionRegistry);
         } catch (e2.x_2 e) {
            parsedMessage = (EmptyMessage7) e.a();
            throw sneakyThrow(e.n());
         } finally {
            if (parsedMessage != null) {
               mergeFrom(parsedMessage);
            }
         }
         return this;
      }
      @Override
      public final Builder Q(
              final e2.c0_2 unknownFields) {
         return (Builder) super.d0(unknownFields);
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
         return h0(unknownFields);
      }

      @Override
      public final Builder h0(
              final e2.c0_2 unknownFields) {
         return (Builder) super.h0(unknownFields);
      }

      // rethrows a checked exception without declaring it
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }

   public static final e2.O_2 parser = new e2.c_2() {
      @Override
      public EmptyMessage7 e(
              e2.h_2 input,
              e2.q_2 extensionRegistry)
              throws e2.x_2 {
         return new EmptyMessage7(input, extensionRegistry);
      }
   };

   @Override
   public e2.O_2 v() {
      return parser;
   }

   /**
    * this() runs first so fields start at their defaults, and a null extensionRegistry is rejected
    * before any input is read.
    */
   private EmptyMessage7(
           e2.h_2 input,
           e2.q_2 extensionRegistry)
           throws e2.x_2 {
      this();
      if (extensionRegistry == null) {
         throw new NullPointerException();
      }
      e2.c0_2.b_2 unknownFieldsBuilder = e2.c0_2.C();
      boolean done = false;
      try {
         while (!done) {
            int tag = input.H();
            if (tag == 0 || !e0(input, unknownFieldsBuilder, extensionRegistry, tag)) {
               done = true;
            }
         }
      } catch (e2.x_2 e) {
         // Each failure leaves as an e2.x_2 after k(this): an e2.b0_2 is converted through a(),
         // and a plain IOException is wrapped in a new one.
         throw e.k(this);
      } catch (e2.b0_2 e) {
         throw e.a().k(this);
      } catch (IOException e) {
         throw new e2.x_2(e).k(this);
      } finally {
         // Runs on success and on every failure path, so i is assigned before the constructor
         // returns or its exception propagates; Y() is called last.
         i = unknownFieldsBuilder.a();
         Y();
      }
   }
}
