/*
 * Declares an empty abstract class; it adds no fields or methods.
 */
package app.proto;

public abstract class ProtoHolder {
}
