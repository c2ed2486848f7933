/*
 * Empty abstract class: it declares no members and cannot be instantiated directly.
 */
package app.proto;

public abstract class Placeholder13 {
}
