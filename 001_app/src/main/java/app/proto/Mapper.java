/*
 * Declares an abstract class with no members and no behavior.
 */
package app.proto;

public abstract class Mapper {}
