/*
 * Empty abstract class, declaring no state, constructors or methods here.
 */
package app.proto;

public abstract class MarkerBaseTwo2 {
}
