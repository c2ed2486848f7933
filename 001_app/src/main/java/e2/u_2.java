/*
 * Gives the library's generated-message base classes the short names that generated code uses. The
 * message, builder and builder-parent types only subclass their e2 counterparts and pass
 * constructor arguments on. The field accessor table also maps both of its initialisation names
 * onto one chaining call.
 */
package e2;

/** Obfuscated spelling of com.google.protobuf.GeneratedMessageV3; see e2.GeneratedMessageV3. */
public abstract class u_2 extends GeneratedMessageV3 {
   protected u_2() {
   }

   protected u_2(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /** GeneratedMessageV3.BuilderParent */
   public interface c_2 extends BuilderParent {
   }

   /** GeneratedMessageV3.Builder */
   public abstract static class b_2<BuilderT extends b_2<BuilderT>> extends Builder<BuilderT> {
      protected b_2() {
      }

      protected b_2(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
         super(parent);
      }
   }

   /** GeneratedMessageV3.FieldAccessorTable */
   public static class f_2 extends FieldAccessorTable {
      public f_2(Descriptors.Descriptor descriptor, String[] camelCaseNames) {
         super(descriptor, camelCaseNames);
      }

      @Override
      public f_2 d(Class<?> messageClass, Class<?> builderClass) {
         // Runs the superclass's initialisation, then returns this so the caller keeps the f_2
         // type for chaining.
         super.d(messageClass, builderClass);
         return this;
      }

      @Override
      public f_2 ensureFieldAccessorsInitialized(Class<?> messageClass, Class<?> builderClass) {
         // The library's name is routed through d, so both spellings perform the same
         // initialisation and return the same table.
         return d(messageClass, builderClass);
      }
   }
}
