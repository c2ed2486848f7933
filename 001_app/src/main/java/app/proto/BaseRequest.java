/*
 * Declares an empty abstract class that defines no behavior.
 */
package app.proto;

public abstract class BaseRequest {
}
