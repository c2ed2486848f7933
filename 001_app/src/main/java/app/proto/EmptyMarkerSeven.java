/*
 * An empty abstract class; only a subclass can create instances.
 */
package app.proto;

public abstract class EmptyMarkerSeven {
}
