/*
 * Helpers for Set equality and hashing that follow the java.util.Set contracts, plus factories for
 * HashSet and LinkedHashSet.
 */
package app.util;
import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetUtil {
   /**
    * Two sets are equal when their sizes match and one contains every element of the other. A
    * NullPointerException or ClassCastException thrown by containsAll counts as not equal instead
    * of propagating.
    */
   static boolean setEquals(Set set, Object other) {
      if (set == other) {
         return true;
      } else if (other instanceof Set) {
         Set otherSet = (Set)other;

         try {
            return set.size() == otherSet.size() && set.containsAll(otherSet);
         } catch (NullPointerException e) {
            return false;
         } catch (ClassCastException e) {
            return false;
         }
      }

      return false;
   }

   // Sum of the element hashes, as Set.hashCode() specifies.
   static int setHashCode(Set set) {
      int hash = 0;

      for (Object element : set) {
         int elementHash;
         if (element != null) {
            elementHash = element.hashCode();
         } else {
            elementHash = 0;
         }

         // ~~ leaves the value unchanged. int addition wraps on overflow, which the contract
         // allows: {1, 2} gives 3, and null elements add 0.
         hash = ~~(hash + elementHash);
      }

      return hash;
   }

   public static HashSet newHashSet() {
      return new HashSet();
   }

   public static HashSet newHashSetWithExpectedSize(int expectedSize) {
      return Sets.newHashSetWithExpectedSize(expectedSize);
   }

   public static LinkedHashSet newLinkedHashSet() {
      return new LinkedHashSet();
   }
}
