package sequences;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

abstract class IteratorSequences extends g_2 {
   /**
    * Each call to iterator() hands back the same iterator, so the wrapper from constrainOnce
    * matters here.
    */
   public static Sequence asSequence(final Iterator iterator) {
      Intrinsics.f(iterator, "<this>");
      return constrainOnce(new Sequence() {
         public Iterator iterator() {
            return iterator;
         }
      });
   }

   public static final Sequence constrainOnce(Sequence sequence) {
      Intrinsics.f(sequence, "<this>");
      // Returns an already constrained sequence as is, so wrapping never stacks.
      return sequence instanceof ConstrainedOnceSequence ? sequence : new ConstrainedOnceSequence(sequence);
   }
}
