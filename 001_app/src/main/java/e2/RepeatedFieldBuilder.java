package e2;

import java.util.List;

/**
 * The generated builders' RepeatedFieldBuilder, the older GeneratedMessage's repeated-field
 * builder: e2.GeneratedMessage builds on GeneratedMessageV3, so it is RepeatedFieldBuilderV3.
 */
public class RepeatedFieldBuilder extends RepeatedFieldBuilderV3 {
   public RepeatedFieldBuilder(List messages, boolean isMessagesListMutable, GeneratedMessageV3.BuilderParent parent, boolean isClean) {
      super(messages, isMessagesListMutable, parent, isClean);
   }
}
