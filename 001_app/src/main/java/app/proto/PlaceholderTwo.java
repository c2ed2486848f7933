/*
 * An abstract class that declares nothing: no fields and no methods.
 */
package app.proto;

public abstract class PlaceholderTwo {
}
