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
   public static Sequence asSequence(Iterator iterator) {
      return IteratorSequences.asSequence(iterator);
   }

   public static Iterable asIterable(Sequence sequence) {
      return kotlin.sequences.SequencesKt.asIterable(sequence);
   }

   public static Sequence drop(Sequence sequence, int n) {
      return kotlin.sequences.SequencesKt.drop(sequence, n);
   }

   /**
    * mask and marker are not used: every argument is passed as given, and nothing is defaulted here.
    */
   public static String joinToString(Sequence sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
      return kotlin.sequences.SequencesKt.joinToString(sequence, separator, prefix, postfix, limit, truncated, transform);
   }

   public static Sequence map(Sequence sequence, Function1 transform) {
      return kotlin.sequences.SequencesKt.map(sequence, transform);
   }

   public static List toList(Sequence sequence) {
      return kotlin.sequences.SequencesKt.toList(sequence);
   }
}
