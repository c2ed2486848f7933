/*
 * Declares an abstract class with no members, so it holds nothing.
 */
package app.proto;

public abstract class ThirdReservedTypeAfterPrivacyLevel {
}
