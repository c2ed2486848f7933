/*
 * An empty abstract class in app.proto that declares no members.
 */
package app.proto;

public abstract class AbstractMarkerF {
}
