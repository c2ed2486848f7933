/*
 * Enumerates two visibility values numbered 0 and 1; forNumber maps a number back to its constant
 * and returns null for any other value, and fromNumber and the lookup in internalValueMap both
 * delegate to it.
 */
package app.proto;

public enum Visibility3 implements e2.ProtocolMessageEnum {
    EVERYONE(0),
    EVERYONE_WITH_MUTED(1);
    private final int value;

    private Visibility3(int value) { this.value = value; }

    @Override
    public final int a() {
        return value;
    }
    public static Visibility3 forNumber( int value) {
        switch (value) {
            case 0: return EVERYONE;
            case 1: return EVERYONE_WITH_MUTED;
            default: return null;
        }
    }

    public static Visibility3 fromNumber(int value) {
        return forNumber(value);
    }

    private static final e2.Internal.EnumLiteMap internalValueMap =
        new e2.Internal.EnumLiteMap() {
            @Override
            public Visibility3 findValueByNumber( int number) {
                return Visibility3.forNumber( number);
            }
        };
    private static final Visibility3[] VALUES = values();
}
