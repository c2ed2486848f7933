/*
 * Declares an empty abstract class whose body defines no members.
 */
package app.proto;

public abstract class AbstractTag {
}
