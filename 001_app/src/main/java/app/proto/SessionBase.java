/*
 * Declares an empty abstract class in this package, with no fields or methods.
 */
package app.proto;

public abstract class SessionBase {
}
