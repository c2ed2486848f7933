/*
 * Declares an abstract class whose body is empty, adding no behavior.
 */
package app.proto;

public abstract class Holder {}
