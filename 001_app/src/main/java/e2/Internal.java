package e2;

import java.util.AbstractList;
import java.util.List;

/**
 * Joins the generated messages' Internal (obfuscated spelling e2.w_2) to
 * com.google.protobuf.Internal: the hash helpers, the enum value maps, the primitive lists (each
 * holding the runtime's own list) and the list adapter, under the names the messages call.
 */
public class Internal {
   /** hashBoolean */
   public static int c(boolean value) {
      return com.google.protobuf.Internal.hashBoolean(value);
   }

   public static int hashBoolean(boolean value) {
      return c(value);
   }

   /** hashLong */
   public static int h(long value) {
      return com.google.protobuf.Internal.hashLong(value);
   }

   public static int hashLong(long value) {
      return h(value);
   }

   /**
    * Internal.EnumLiteMap. Most of the enums' value maps had findValueByNumber stripped along with
    * its callers, so it is not required.
    */
   public interface EnumLiteMap<T> {
      default T findValueByNumber(int number) {
         throw new UnsupportedOperationException();
      }
   }

   /** Obfuscated spelling of Internal.EnumLiteMap. */
   @SuppressWarnings("rawtypes")
   public interface b_2 extends EnumLiteMap {
   }

   /** Internal.IntList, holding the runtime's own list. */
   public static class d_2 extends AbstractList<Integer> {
      final com.google.protobuf.Internal.IntList real;

      d_2(com.google.protobuf.Internal.IntList real) {
         this.real = real;
      }

      /** addInt */
      public void k(int value) {
         real.addInt(value);
      }

      /** getInt */
      public int o(int index) {
         return real.getInt(index);
      }

      /** makeImmutable */
      public void j() {
         real.makeImmutable();
      }

      @Override
      public Integer get(int index) {
         return real.get(index);
      }

      @Override
      public int size() {
         return real.size();
      }

      @Override
      public Integer set(int index, Integer value) {
         return real.set(index, value);
      }

      @Override
      public void add(int index, Integer value) {
         real.add(index, value);
      }

      @Override
      public Integer remove(int index) {
         return real.remove(index);
      }
   }

   /** Internal.FloatList, holding the runtime's own list. */
   public static class FloatList extends AbstractList<Float> {
      final com.google.protobuf.Internal.FloatList real;

      FloatList(com.google.protobuf.Internal.FloatList real) {
         this.real = real;
      }

      /** addFloat */
      public void f(float value) {
         real.addFloat(value);
      }

      /** getFloat */
      public float r(int index) {
         return real.getFloat(index);
      }

      /** makeImmutable */
      public void j() {
         real.makeImmutable();
      }

      @Override
      public Float get(int index) {
         return real.get(index);
      }

      @Override
      public int size() {
         return real.size();
      }

      @Override
      public Float set(int index, Float value) {
         return real.set(index, value);
      }

      @Override
      public void add(int index, Float value) {
         real.add(index, value);
      }

      @Override
      public Float remove(int index) {
         return real.remove(index);
      }
   }

   /** Internal.ListAdapter */
   @SuppressWarnings({"rawtypes", "unchecked"})
   public static class e_2 extends com.google.protobuf.Internal.ListAdapter {
      public e_2(List fromList, a_2 converter) {
         super(fromList, converter);
      }

      /** Internal.ListAdapter.Converter; a = convert */
      public interface a_2 extends com.google.protobuf.Internal.ListAdapter.Converter {
         Object a(Object from);

         @Override
         default Object convert(Object from) {
            return a(from);
         }
      }
   }
}
