/*
 * Declares an abstract class that holds no state and no behavior.
 */
package app.proto;

public abstract class BaseEvent {
}
