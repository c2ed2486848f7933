/*
 * Declares an abstract class with an empty body and no behavior.
 */
package app.proto;

public abstract class Descriptor {}
