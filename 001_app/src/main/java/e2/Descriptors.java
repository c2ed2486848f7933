package e2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Joins the generated messages' Descriptors (obfuscated spelling e2.k_2) to
 * com.google.protobuf.Descriptors. The descriptor data in the generated files is empty
 * (new String[]{""}), so these descriptors carry no fields: each type named by position in
 * getMessageTypes / getNestedTypes / getEnumTypes is made when first asked for, and stays the
 * same object, so static initialisers, field accessor tables and hashCode have one descriptor per
 * type. The runtime's own descriptor of a message comes from GeneratedMessageV3.FieldAccessorTable.
 */
public class Descriptors {
   /** Entries made when first asked for by position. */
   static final class Positions<T> extends AbstractList<T> {
      private final List<T> made = new ArrayList<>();
      private final Supplier<T> make;

      Positions(Supplier<T> make) {
         this.make = make;
      }

      @Override
      public synchronized T get(int index) {
         while (made.size() <= index) {
            made.add(make.get());
         }
         return made.get(index);
      }

      @Override
      public synchronized int size() {
         return made.size();
      }
   }

   public static class FileDescriptor {
      final List<k_2.b_2> messageTypes = new Positions<>(k_2.b_2::new);
      final List<k_2.EnumDescriptor> enumTypes = new Positions<>(k_2.EnumDescriptor::new);

      FileDescriptor() {
      }

      /** internalBuildGeneratedFileFrom */
      public static k_2.h_2 t(String[] descriptorData, FileDescriptor[] dependencies) {
         return new k_2.h_2();
      }

      public static k_2.h_2 buildFrom(String[] descriptorData, FileDescriptor[] dependencies) {
         return t(descriptorData, dependencies);
      }

      /** internalUpdateFileDescriptor: there are no options to apply to data-less descriptors. */
      public static void u(FileDescriptor descriptor, ExtensionRegistry registry) {
      }

      /** getMessageTypes */
      public List<k_2.b_2> o() {
         return messageTypes;
      }

      public List<k_2.b_2> getMessageTypes() {
         return messageTypes;
      }

      public List<k_2.EnumDescriptor> getEnumTypes() {
         return enumTypes;
      }
   }

   public static class Descriptor {
      final List<k_2.b_2> nestedTypes = new Positions<>(k_2.b_2::new);
      final List<k_2.EnumDescriptor> enumTypes = new Positions<>(k_2.EnumDescriptor::new);

      Descriptor() {
      }

      /** getNestedTypes */
      public List<k_2.b_2> q() {
         return nestedTypes;
      }

      public List<k_2.b_2> getNestedTypes() {
         return nestedTypes;
      }

      public List<k_2.EnumDescriptor> getEnumTypes() {
         return enumTypes;
      }
   }

   public static class FieldDescriptor {
      FieldDescriptor() {
      }
   }

   public static class EnumDescriptor {
      final List<EnumValueDescriptor> values = new Positions<>(EnumValueDescriptor::new);

      EnumDescriptor() {
      }

      public List<EnumValueDescriptor> getValues() {
         return values;
      }
   }

   public static class EnumValueDescriptor {
      EnumValueDescriptor() {
      }
   }
}
