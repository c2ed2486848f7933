package app.config;

// Resource ids, named by their hexadecimal value.
public abstract class StyleIds {

    /**
     * 0x7f0400f1 = 0x7f040000 (2130968576) + 0xf1 (241) = 2130968817, matching the name.
     */
    public static int id_7f0400f1 = 2130968817;

    public static int id_7f0400f9 = 2130968825;

    public static int id_7f0400fa = 2130968826;

    public static int id_7f0400fb = 2130968827;

    public static int id_7f040146 = 2130968902;

    public static int id_7f040147 = 2130968903;

    public static int id_7f040242 = 2130969154;

    public static int id_7f040243 = 2130969155;
}
