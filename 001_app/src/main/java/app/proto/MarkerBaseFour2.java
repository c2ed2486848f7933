/*
 * Declares an abstract class with an empty body and no members.
 */
package app.proto;

public abstract class MarkerBaseFour2 {
}
