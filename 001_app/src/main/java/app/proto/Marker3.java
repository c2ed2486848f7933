/*
 * Declares an abstract class whose body defines nothing at all.
 */
package app.proto;

public abstract class Marker3 {}
