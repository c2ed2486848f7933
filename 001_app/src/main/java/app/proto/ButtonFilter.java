/*
 * Empty abstract class with no members; it adds no behavior itself.
 */
package app.proto;

public abstract class ButtonFilter {}
