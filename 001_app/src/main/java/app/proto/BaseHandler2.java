/*
 * Declares an empty abstract base type with no declared members.
 */
package app.proto;

public abstract class BaseHandler2 {
}
