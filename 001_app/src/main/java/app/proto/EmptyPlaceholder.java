/*
 * An abstract class that declares no fields, methods or behavior.
 */
package app.proto;

public abstract class EmptyPlaceholder {
}
