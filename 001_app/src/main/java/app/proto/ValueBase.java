/*
 * Declares an empty abstract base class containing no members.
 */
package app.proto;

public abstract class ValueBase {}
