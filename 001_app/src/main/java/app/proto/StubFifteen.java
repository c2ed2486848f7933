/*
 * An abstract class with no fields, constructors or methods declared.
 */
package app.proto;

public abstract class StubFifteen {}
