/*
 * Declares an abstract class whose body holds no members at all.
 */
package app.proto;

public abstract class Token4 {}
