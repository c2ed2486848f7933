/*
 * Empty abstract class with no fields, methods or declared constructors.
 */
package app.proto;

public abstract class ButtonState {}
