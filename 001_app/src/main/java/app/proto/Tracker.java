/*
 * Declares an abstract class with no state and no methods.
 */
package app.proto;

public abstract class Tracker {}
