/*
 * Empty abstract class with no fields, methods or explicit constructors.
 */
package app.proto;

public abstract class BaseMarkerFour {}
