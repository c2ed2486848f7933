package app.proto;

/**
 * Abstract and empty: it has no members and cannot be instantiated.
 */
public abstract class PlaceholderLambda
{
}
