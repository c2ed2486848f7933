/*
 * Empty abstract class with no members; subclasses inherit no state or behaviour.
 */
package app.proto;

public abstract class MarkerBaseOne {
}
