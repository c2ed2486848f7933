/*
 * An empty abstract class that declares no fields, constructors or methods.
 */
package app.proto;

public abstract class ReservedE {
}
