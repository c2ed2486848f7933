/*
 * Declares an empty abstract class in app.proto with no members.
 */
package app.proto;

public abstract class ProtoStubEleven { }
