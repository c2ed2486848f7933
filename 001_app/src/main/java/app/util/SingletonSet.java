/*
 * Immutable set holding exactly one non-null element. Membership, iteration, copying and toString
 * all work on that single field, and the element's hash is computed lazily and cached in a
 * transient field.
 */
package app.util;

import java.util.Iterator;

import com.google.common.base.Preconditions;

final class SingletonSet extends FixedSet {
   private transient int cachedHash;
   final transient Object element;

   SingletonSet(Object element) {
      // This constructor rejects null through checkNotNull. The second one skips the check and
      // takes a precomputed hash.
      this.element = Preconditions.checkNotNull(element);
   }

   SingletonSet(Object element, int cachedHash) {
      this.element = element;
      this.cachedHash = cachedHash;
   }

   /**
    * Writes the element and returns the next free index: offset 3 fills slot 3 and returns 4.
    */
   int copyIntoArray(Object[] target, int offset) {
      target[offset] = this.element;
      return offset + 1;
   }

   /**
    * Uses the element's equals, so a null argument gives false.
    */
   public boolean contains(Object other) {
      return this.element.equals(other);
   }

   FixedList createAsImmutableList() {
      return FixedList.of(this.element);
   }

   /**
    * A hash of 0 doubles as "not cached". An element whose hash is 0 is rehashed on every call,
    * and isHashCodeCached reports false for it.
    */
   public final int hashCode() {
      int hash = this.cachedHash;
      if (hash == 0) {
         hash = this.element.hashCode();
         this.cachedHash = hash;
      }

      return hash;
   }

   boolean isHashCodeCached() {
      boolean cached;
      if (this.cachedHash != 0) {
         cached = true;
      } else {
         cached = false;
      }

      return cached;
   }

   boolean isPartialView() {
      return false;
   }

   public Iterator iterator() {
      return this.singletonIterator();
   }

   public ReadOnlyIterator singletonIterator() {
      return IteratorUtil.singletonIterator(this.element);
   }

   public int size() {
      return 1;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(this.element.toString());
      builder.append("]");
      return builder.toString();
   }
}
