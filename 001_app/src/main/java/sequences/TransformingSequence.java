/*
 * Lazily applies transformer to each element of another sequence as it is pulled. Each iterator
 * call opens a new underlying iterator, hasNext never invokes the transformer, and every next call
 * invokes it again, so results are not cached and a second pass recomputes them.
 */
package sequences;

import kotlin.sequences.Sequence;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class TransformingSequence implements Sequence {
   private final Sequence sequence;
   private final Function1 transformer;

   public TransformingSequence(Sequence sequence, Function1 transformer) {
      Intrinsics.checkNotNullParameter(sequence, "sequence");
      Intrinsics.checkNotNullParameter(transformer, "transformer");
      this.sequence = sequence;
      this.transformer = transformer;
   }

   public Iterator iterator() {
       class TransformingIterator implements Iterator {
          private final Iterator iterator;

          public boolean hasNext() {
             return this.iterator.hasNext();
          }

          public Object next() {
             // Exceptions from the source iterator or the transformer surface directly from this
             // call.
             return TransformingSequence.this.transformer.invoke(this.iterator.next());
          }

          public void remove() {
             throw new UnsupportedOperationException("Operation is not supported for read-only collection");
          }

          TransformingIterator() {
             this.iterator = TransformingSequence.this.sequence.iterator();
          }
       }

      return new TransformingIterator();
   }
}
