/*
 * Declares an empty abstract class; it holds no fields or methods.
 */
package app.proto;

public abstract class PlaceholderDelta {}
