/*
 * Declares Signal2 as an abstract class with no declared members.
 */
package app.proto;

public abstract class Signal2 {
}
