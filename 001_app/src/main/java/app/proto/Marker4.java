/*
 * Declares an empty abstract class; it has no members or behavior.
 */
package app.proto;

public abstract class Marker4 {}
