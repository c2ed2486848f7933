/*
 * Adds only a constructor that passes every argument unchanged to RepeatedFieldBuilderV3, so both
 * names share all of its behaviour.
 */
package e2;

import java.util.List;

/** Obfuscated spelling of com.google.protobuf.RepeatedFieldBuilderV3; see e2.RepeatedFieldBuilderV3. */
public class T_2 extends RepeatedFieldBuilderV3 {
   public T_2(List messages, boolean isMessagesListMutable, GeneratedMessageV3.BuilderParent parent, boolean isClean) {
      super(messages, isMessagesListMutable, parent, isClean);
   }
}
