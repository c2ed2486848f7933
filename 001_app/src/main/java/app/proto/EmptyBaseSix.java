/*
 * Declares an abstract class with no members of its own.
 */
package app.proto;

public abstract class EmptyBaseSix {
}
