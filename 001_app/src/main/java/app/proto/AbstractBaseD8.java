/*
 * Declares an empty abstract base class whose only constructor takes no arguments.
 */
package app.proto;

public abstract class AbstractBaseD8 {
   public AbstractBaseD8() {
      super();
   }
}
