/*
 * Empty abstract class; declares no fields, constructors beyond default, or methods.
 */
package app.proto;

public abstract class MarkerBaseFour {
}
