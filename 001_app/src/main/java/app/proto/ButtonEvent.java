/*
 * Empty abstract class; it declares no fields, methods or constructors.
 */
package app.proto;

public abstract class ButtonEvent {}
