/*
 * Declares an abstract class with an empty body and nothing else.
 */
package app.proto;

public abstract class Registry2 {}
