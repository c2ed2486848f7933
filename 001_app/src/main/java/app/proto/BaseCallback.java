/*
 * Declares an abstract class with no members, so it only serves as a type.
 */
package app.proto;

public abstract class BaseCallback {
}
