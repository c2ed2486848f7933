/*
 * Declares an empty abstract base type with no members or behavior.
 */
package app.proto;

public abstract class Footer {
}
