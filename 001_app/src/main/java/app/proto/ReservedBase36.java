/*
 * Declares an empty public abstract class with no fields or methods.
 */
package app.proto;

public abstract class ReservedBase36 {
}
