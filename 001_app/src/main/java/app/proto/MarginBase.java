/*
 * Declares an empty abstract class that has no fields or methods.
 */
package app.proto;

public abstract class MarginBase {}
