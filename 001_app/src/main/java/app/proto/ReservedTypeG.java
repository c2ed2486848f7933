/*
 * Empty abstract class with no members, so it is never instantiated directly.
 */
package app.proto;

public abstract class ReservedTypeG
{
}
