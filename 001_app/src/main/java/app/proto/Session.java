/*
 * Declares an abstract class that has no members of its own.
 */
package app.proto;

public abstract class Session {}
