/*
 * Declares Retry, an abstract class with no fields or methods to inherit.
 */
package app.proto;

public abstract class Retry {
}
