/*
 * Declares an abstract class with no fields or methods, so it cannot be instantiated.
 */
package app.proto;

public abstract class SpecBase {
}
