/*
 * Abstract class with no members and nothing to inherit.
 */
package app.proto;

public abstract class BaseSettings {
}
