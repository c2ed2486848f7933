/*
 * Declares an empty abstract class; it cannot be instantiated directly.
 */
package app.proto;

public abstract class BaseConfig {
}
