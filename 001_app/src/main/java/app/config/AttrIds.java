package app.config;

// Resource ids, named by their hexadecimal value.
public abstract class AttrIds {

    /**
     * The decimal equals the name read as hex: 0x7f01001c = 2130771996. Rename the field whenever
     * the value changes.
     */
    public static int id_7f01001c = 2130771996;

    public static int id_7f01001d = 2130771997;

    public static int id_7f01001e = 2130771998;

    public static int id_7f010029 = 2130772009;

    public static int id_7f01002a = 2130772010;

    public static int id_7f01002b = 2130772011;

    public static int id_7f01002c = 2130772012;

    public static int id_7f01002e = 2130772014;
}
