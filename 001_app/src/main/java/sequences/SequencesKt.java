package sequences;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

/**
 * Static entry points that forward their arguments unchanged to the inherited j_2 helpers, except
 * asSequence.
 */
public abstract class SequencesKt extends j_2 {
   public static Sequence asSequence(Iterator $this$asSequence) {
      return IteratorSequences.asSequence($this$asSequence);
   }

   public static Iterable asIterable(Sequence $this$asIterable) {
      return j_2.c($this$asIterable);
   }

   public static Sequence drop(Sequence $this$drop, int n) {
      return j_2.d($this$drop, n);
   }

   /**
    * mask and marker pass straight through, and nothing is defaulted here.
    */
   public static String joinToString(Sequence $this$joinToString, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
      return j_2.g($this$joinToString, separator, prefix, postfix, limit, truncated, transform, mask, marker);
   }

   public static Sequence map(Sequence $this$map, Function1 transform) {
      return j_2.h($this$map, transform);
   }

   public static List toList(Sequence $this$toList) {
      return j_2.i($this$toList);
   }
}
