/*
 * An empty abstract class: no declared members, and it cannot be instantiated.
 */
package app.proto;

public abstract class ReservedStub23 {}
