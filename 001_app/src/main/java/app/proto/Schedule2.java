/*
 * Declares an empty abstract class whose sole member is a public no-argument constructor.
 */
package app.proto;

public abstract class Schedule2 {
   public Schedule2() {
   }
}
