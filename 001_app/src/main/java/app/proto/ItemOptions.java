/*
 * Declares an empty abstract class that has no members at all.
 */
package app.proto;

public abstract class ItemOptions {}
