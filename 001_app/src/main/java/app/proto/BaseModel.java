/*
 * Declares an empty abstract class, usable only as a type or superclass.
 */
package app.proto;

public abstract class BaseModel {
}
