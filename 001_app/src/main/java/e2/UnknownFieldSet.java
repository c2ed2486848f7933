package e2;

import java.io.IOException;

/**
 * Joins the generated messages' UnknownFieldSet (obfuscated spelling e2.c0_2) to
 * com.google.protobuf.UnknownFieldSet, a final class: an instance holds the real set, and the
 * methods below are the real ones under the names the messages call.
 */
public class UnknownFieldSet {
   final com.google.protobuf.UnknownFieldSet real;

   UnknownFieldSet(com.google.protobuf.UnknownFieldSet real) {
      this.real = real;
   }

   public com.google.protobuf.UnknownFieldSet unwrap() {
      return real;
   }

   /** newBuilder */
   public static c0_2.b_2 C() {
      return new c0_2.b_2(com.google.protobuf.UnknownFieldSet.newBuilder());
   }

   public static c0_2.b_2 newBuilder() {
      return C();
   }

   /** writeTo */
   public void t(CodedOutputStream output) throws IOException {
      real.writeTo(output.real);
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      t(output);
   }

   /** getSerializedSize */
   public int j() {
      return real.getSerializedSize();
   }

   public int getSerializedSize() {
      return j();
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof UnknownFieldSet && real.equals(((UnknownFieldSet) other).real);
   }

   @Override
   public int hashCode() {
      return real.hashCode();
   }

   @Override
   public String toString() {
      return real.toString();
   }

   /** UnknownFieldSet.Builder, holding the real builder. */
   public static class Builder {
      final com.google.protobuf.UnknownFieldSet.Builder real;

      Builder(com.google.protobuf.UnknownFieldSet.Builder real) {
         this.real = real;
      }

      /** build */
      public c0_2 a() {
         return c0_2.wrap(real.build());
      }

      public c0_2 build() {
         return a();
      }

      /** mergeVarintField */
      public Builder P(int number, int value) {
         real.mergeVarintField(number, value);
         return this;
      }

      public Builder mergeVarintField(int number, int value) {
         return P(number, value);
      }
   }
}
