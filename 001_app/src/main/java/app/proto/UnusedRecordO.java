/*
 * Declares an empty abstract class with no fields, methods or nested types.
 */
package app.proto;

public abstract class UnusedRecordO {
}
