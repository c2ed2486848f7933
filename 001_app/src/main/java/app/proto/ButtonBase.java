/*
 * Empty abstract class with no members, fields or behavior of its own.
 */
package app.proto;

public abstract class ButtonBase {}
