/*
 * Declares an abstract class with no members at all.
 */
package app.proto;

public abstract class BaseListener {
}
