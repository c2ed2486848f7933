/*
 * An empty abstract class in app.proto; it declares no members.
 */
package app.proto;

public abstract class AbstractMarkerB {
}
