package e2;

/**
 * Joins the generated messages' GeneratedMessage, the runtime's older message base with the same
 * methods, to com.google.protobuf.GeneratedMessageV3 through e2.GeneratedMessageV3.
 */
public abstract class GeneratedMessage extends GeneratedMessageV3 {
   protected GeneratedMessage() {
   }

   protected GeneratedMessage(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /** GeneratedMessage.Builder */
   public abstract static class Builder<B extends Builder<B>> extends GeneratedMessageV3.Builder<B> {
      protected Builder() {
      }

      protected Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
         super(parent);
      }
   }
}
