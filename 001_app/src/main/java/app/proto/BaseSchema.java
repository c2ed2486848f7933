/*
 * Declares an empty abstract class with no members of its own; subclasses inherit only from
 * Object.
 */
package app.proto;

public abstract class BaseSchema {}
