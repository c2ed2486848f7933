/*
 * Declares an abstract class with no fields, constructors or methods of its own.
 */
package app.proto;

public abstract class Adapter2 {}
