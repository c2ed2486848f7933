/*
 * Declares an abstract class with no members, so it adds no behavior.
 */
package app.proto;

public abstract class Cache {}
