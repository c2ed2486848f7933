/*
 * Declares Cursor3 as an abstract class with no declared members.
 */
package app.proto;

public abstract class Cursor3 {
}
