/*
 * Declares an abstract class with no declared fields, constructors or methods.
 */
package app.proto;

public abstract class Manifest {
}
