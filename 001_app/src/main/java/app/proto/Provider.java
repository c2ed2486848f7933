/*
 * Declares an abstract class that contributes no members or behavior.
 */
package app.proto;

public abstract class Provider {}
