/*
 * Declares Segment as an abstract class with no declared members.
 */
package app.proto;

public abstract class Segment {
}
