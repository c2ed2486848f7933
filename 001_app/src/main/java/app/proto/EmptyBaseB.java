/*
 * Declares an abstract class in app.proto with no fields or methods.
 */
package app.proto;

public abstract class EmptyBaseB {
}
