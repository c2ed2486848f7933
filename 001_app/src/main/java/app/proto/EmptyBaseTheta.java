/*
 * Declares an empty abstract class, which cannot be instantiated itself.
 */
package app.proto;

public abstract class EmptyBaseTheta {}
