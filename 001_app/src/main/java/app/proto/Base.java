/*
 * Empty abstract base class in this package, declaring no members.
 */
package app.proto;

public abstract class Base {}
