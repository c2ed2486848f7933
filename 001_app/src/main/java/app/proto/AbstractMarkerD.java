/*
 * An empty abstract class in app.proto, with nothing declared inside.
 */
package app.proto;

public abstract class AbstractMarkerD {
}
