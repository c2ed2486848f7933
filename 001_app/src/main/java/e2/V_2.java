package e2;

/** Obfuscated spelling of com.google.protobuf.SingleFieldBuilderV3; see e2.SingleFieldBuilderV3. */
public class V_2 extends SingleFieldBuilderV3 {
   public V_2(com.google.protobuf.AbstractMessage message, GeneratedMessageV3.BuilderParent parent, boolean isClean) {
      super(message, parent, isClean);
   }
}
