/*
 * Declares an abstract class in app.proto that has no fields or methods.
 */
package app.proto;

public abstract class ChartFormat {
}
