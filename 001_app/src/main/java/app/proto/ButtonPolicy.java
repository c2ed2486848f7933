/*
 * Empty abstract class; it stores no state and defines no methods.
 */
package app.proto;

public abstract class ButtonPolicy {}
