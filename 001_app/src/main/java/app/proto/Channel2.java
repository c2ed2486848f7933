/*
 * Declares an abstract class with no fields or methods.
 */
package app.proto;

public abstract class Channel2 {}
