/*
 * Wraps one iterator as a Sequence that may be iterated only once: the anonymous sequence always
 * returns that same iterator, and constrainOnce makes a second iterator call throw, returning an
 * already constrained sequence as is.
 */
package sequences;

import kotlin.sequences.Sequence;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

abstract class IteratorSequences {
   public static Sequence asSequence(final Iterator iterator) {
      Intrinsics.checkNotNullParameter(iterator, "<this>");
      return constrainOnce(new Sequence() {
         public Iterator iterator() {
            return iterator;
         }
      });
   }

   public static final Sequence constrainOnce(Sequence sequence) {
      Intrinsics.checkNotNullParameter(sequence, "<this>");
      return sequence instanceof kotlin.sequences.ConstrainedOnceSequence ? sequence : new kotlin.sequences.ConstrainedOnceSequence(sequence);
   }
}
