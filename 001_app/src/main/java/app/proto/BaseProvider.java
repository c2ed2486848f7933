/*
 * Declares an abstract class with no state, methods or constructors.
 */
package app.proto;

public abstract class BaseProvider {
}
