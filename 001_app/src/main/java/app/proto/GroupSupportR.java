/*
 * Declares an abstract class in app.proto with no members at all.
 */
package app.proto;

public abstract class GroupSupportR {
}
