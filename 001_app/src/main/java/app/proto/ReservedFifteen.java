/*
 * Declares an empty abstract class in app.proto that has no members.
 */
package app.proto;

public abstract class ReservedFifteen {

}
