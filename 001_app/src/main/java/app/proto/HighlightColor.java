package app.proto;

public enum HighlightColor
        implements e2.Q_2 {
    /**
     * <code>MANILA = 0;</code>
     */
    MANILA(0),
    /**
     * <code>RED = 1;</code>
     */
    RED(1),
    /**
     * <code>ORANGE = 2;</code>
     */
    ORANGE(2),
    /**
     * <code>GREEN = 3;</code>
     */
    GREEN(3),
    /**
     * <code>BLUE = 4;</code>
     */
    BLUE(4),
    /**
     * <code>PURPLE = 5;</code>
     */
    PURPLE(5),
    /**
     * <code>DARK_YELLOW = 6;</code>
     */
    DARK_YELLOW(6),
    /**
     * <code>LIGHT_RED = 7;</code>
     */
    LIGHT_RED(7),
    /**
     * <code>LIGHT_ORANGE = 8;</code>
     */
    LIGHT_ORANGE(8),
    /**
     * <code>LIGHT_GREEN = 9;</code>
     */
    LIGHT_GREEN(9),
    /**
     * <code>LIGHT_BLUE = 10;</code>
     */
    LIGHT_BLUE(10),
    /**
     * <code>LIGHT_PURPLE = 11;</code>
     */
    LIGHT_PURPLE(11),
    /**
     * Here the wire numbers 0 to 11 match declaration order, unlike in StyleType.
     */
    ;

    private static final e2.w_2.b_2
            VALUE_MAP = new e2.w_2.b_2() {};

    private static final HighlightColor[] VALUES;

    static {
        // VALUES lines up with wire numbers only because the numbers run from 0 to 11 without
        // gaps.
        VALUES = values();
    }

    private final int number;

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     */
    public static HighlightColor valueOf(int value) {
        return forNumber(value);
    }

    HighlightColor(int number) {
        this.number = number;
    }

    @Override
    public final int a() {
            return number;
        }

    /**
     * @return the value with the given wire number, or null if there is none.
     */
    public static HighlightColor forNumber(int value) {
            // Any number outside 0 to 11, including negatives, returns null. valueOf(int) passes
            // that null on unchanged.
            switch (value) {
                case 0: return MANILA;
                case 1: return RED;
                case 2: return ORANGE;
                case 3: return GREEN;
                case 4: return BLUE;
                case 5: return PURPLE;
                case 6: return DARK_YELLOW;
                case 7: return LIGHT_RED;
                case 8: return LIGHT_ORANGE;
                case 9: return LIGHT_GREEN;
                case 10: return LIGHT_BLUE;
                case 11: return LIGHT_PURPLE;
                default: return null;
            }
        }

}
