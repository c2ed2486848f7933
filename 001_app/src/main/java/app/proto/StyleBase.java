package app.proto;

/**
 * Empty abstract class with no members, so subclasses inherit nothing.
 */
public abstract class StyleBase {
}
