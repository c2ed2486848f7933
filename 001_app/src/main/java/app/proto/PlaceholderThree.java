/*
 * An abstract class with no members, state or behavior of its own.
 */
package app.proto;

public abstract class PlaceholderThree {
}
