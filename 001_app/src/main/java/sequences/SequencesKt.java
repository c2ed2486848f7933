package sequences;

import kotlin.sequences.Sequence;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

/**
 * Static entry points that forward their arguments unchanged to kotlin.sequences.SequencesKt, except
 * asSequence.
 */
public abstract class SequencesKt {
   public static Sequence asSequence(Iterator $this$asSequence) {
      return IteratorSequences.asSequence($this$asSequence);
   }

   public static Iterable asIterable(Sequence $this$asIterable) {
      return kotlin.sequences.SequencesKt.asIterable($this$asIterable);
   }

   public static Sequence drop(Sequence $this$drop, int n) {
      return kotlin.sequences.SequencesKt.drop($this$drop, n);
   }

   /**
    * mask and marker are not used: every argument is passed as given, and nothing is defaulted here.
    */
   public static String joinToString(Sequence $this$joinToString, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
      return kotlin.sequences.SequencesKt.joinToString($this$joinToString, separator, prefix, postfix, limit, truncated, transform);
   }

   public static Sequence map(Sequence $this$map, Function1 transform) {
      return kotlin.sequences.SequencesKt.map($this$map, transform);
   }

   public static List toList(Sequence $this$toList) {
      return kotlin.sequences.SequencesKt.toList($this$toList);
   }
}
