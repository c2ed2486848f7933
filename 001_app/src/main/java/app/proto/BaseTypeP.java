/*
 * Declares an empty abstract class with no state or behaviour of its own.
 */
package app.proto;

public abstract class BaseTypeP {
}
