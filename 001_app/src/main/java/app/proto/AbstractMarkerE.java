/*
 * Declares an empty abstract class in app.proto; it has no members.
 */
package app.proto;

public abstract class AbstractMarkerE {
}
