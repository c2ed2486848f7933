/*
 * Builds a fixed five-entry map from loose key and value arguments, with no generic typing.
 */
package app.text3;

import java.util.AbstractMap;
import java.util.Map;

public abstract class MapBuilder
{
    /**
     * Builds a map from five key/value pairs, handed to ImmutableMap.ofEntries in argument order.
     */
    public static Map mapOf(Object firstKey, Object firstValue, Object secondKey, Object secondValue, Object thirdKey, Object thirdValue, Object fourthKey, Object fourthValue, Object fifthKey, Object fifthValue)
    {
        // Guava's ImmutableMap rejects null keys and null values and throws on a repeated key, so
        // all five keys must be distinct and non-null, and every value must be non-null.
        Map.Entry[] entries = new Map.Entry[5];
        entries[0] = new AbstractMap.SimpleEntry(firstKey, firstValue);
        entries[1] = new AbstractMap.SimpleEntry(secondKey, secondValue);
        entries[2] = new AbstractMap.SimpleEntry(thirdKey, thirdValue);
        entries[3] = new AbstractMap.SimpleEntry(fourthKey, fourthValue);
        entries[4] = new AbstractMap.SimpleEntry(fifthKey, fifthValue);
        return com.google.common.collect.ImmutableMap.ofEntries(entries);
    }
}
