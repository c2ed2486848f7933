/*
 * Declares an empty abstract base class whose only constructor takes no arguments.
 */
package app.proto;

public abstract class AbstractBaseDa {
   public AbstractBaseDa() {
      super();
   }
}
