/*
 * Lazily skips the first count elements of another sequence. Each call to iterator opens a fresh
 * underlying iterator, and the skipping happens on its first hasNext or next, so nothing is read
 * until iteration starts. Negative counts are rejected in the constructor.
 */
package sequences;

import kotlin.sequences.Sequence;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class DropSequence implements Sequence {
   private final Sequence sequence;
   private final int count;

   public DropSequence(Sequence sequence, int count) {
      Intrinsics.checkNotNullParameter(sequence, "sequence");
      this.sequence = sequence;
      this.count = count;

      if (this.count < 0) {
         String message = ("count must be non-negative, but was " + this.count + '.').toString();
         throw new IllegalArgumentException(message);
      }
   }

   public Iterator iterator() {
       class DropIterator implements Iterator {
          private final Iterator iterator;
          private int remaining;

          /**
           * Stops early when the source runs out, so dropping more elements than exist yields an
           * empty iterator; remaining reaches zero once, after which later calls skip nothing.
           */
          private final void skip() {
             while(this.remaining > 0 && this.iterator.hasNext()) {
                this.iterator.next();
                --this.remaining;
             }

          }

          public boolean hasNext() {
             this.skip();
             return this.iterator.hasNext();
          }

          public Object next() {
             this.skip();
             return this.iterator.next();
          }

          public void remove() {
             throw new UnsupportedOperationException("Operation is not supported for read-only collection");
          }

          DropIterator() {
             this.iterator = DropSequence.this.sequence.iterator();
             this.remaining = DropSequence.this.count;
          }
       }

      return new DropIterator();
   }

   // Drops n more elements; if the combined count overflows, wraps this sequence instead.
   public Sequence a(int n) {
      // E.g. count 5 and n 3 give one DropSequence over the original sequence with count 8.
      int newCount = this.count + n;
      return (Sequence)(newCount < 0 ? new DropSequence(this, n) : new DropSequence(this.sequence, newCount));
   }
}
