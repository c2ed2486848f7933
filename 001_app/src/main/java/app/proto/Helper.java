/*
 * Declares an abstract class with no fields or methods defined.
 */
package app.proto;

public abstract class Helper {}
