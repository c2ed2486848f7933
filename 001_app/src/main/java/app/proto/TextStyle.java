/*
 * Lists five inline text styles as a protocol enum. a() returns the number each constant was built
 * with, from 1 up to 16.
 */
package app.proto;

import e2.Internal;
import e2.ProtocolMessageEnum;

/*
 * Inline text styles; each constant's number is a distinct bit.
 */
public enum TextStyle implements ProtocolMessageEnum {
    BOLD(1),
    ITALIC(2),
    UNDERLINE(4),
    STRIKETHROUGH(8),
    CODE(16),
;

    TextStyle(int value) {
        this.value = value;
    }

    public final int a() {
        return this.value;
    }

    private static final Internal.EnumLiteMap styleMap = new Internal.EnumLiteMap() {};
    /**
     * A snapshot of values() taken once when the class loads.
     */
    private static final TextStyle[] VALUES = values();
    private final int value;
}
