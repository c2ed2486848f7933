package app.config;

// Resource ids, named by their hexadecimal value.
public abstract class StringIds {

    /**
     * Each value must equal its name read as hex: 0x7f060138 = 0x7f060000 (2131099648) + 0x138
     * (312) = 2131099960. These fields are not final, so they are not compile-time constants: they
     * cannot be switch case labels, and any code can reassign them.
     */
    public static int id_7f060138 = 2131099960;

    public static int id_7f060139 = 2131099961;

    public static int id_7f06013b = 2131099963;

    public static int id_7f06013d = 2131099965;

    public static int id_7f06013e = 2131099966;

    public static int id_7f060140 = 2131099968;

    public static int id_7f060142 = 2131099970;

    public static int id_7f060148 = 2131099976;

    public static int id_7f06014b = 2131099979;

    public static int id_7f060159 = 2131099993;

    public static int id_7f06015a = 2131099994;

    public static int id_7f06015c = 2131099996;

    public static int id_7f06015d = 2131099997;

    public static int id_7f06015f = 2131099999;

    public static int id_7f060161 = 2131100001;

    public static int id_7f060162 = 2131100002;

    public static int id_7f060164 = 2131100004;

    public static int id_7f060167 = 2131100007;

    public static int id_7f060224 = 2131100196;

    public static int id_7f0602f4 = 2131100404;

    public static int id_7f0602f7 = 2131100407;

    public static int id_7f0602f8 = 2131100408;

    public static int id_7f060304 = 2131100420;

    public static int id_7f06030e = 2131100430;

    public static int id_7f06030f = 2131100431;

    public static int id_7f060310 = 2131100432;

    /**
     * Declaration order is not numeric. 0x7f06001f (2131099679) comes after larger ids, so nothing
     * may assume this list is sorted.
     */
    public static int id_7f06001f = 2131099679;

    public static int id_7f06031c = 2131100444;

    public static int id_7f060021 = 2131099681;

    public static int id_7f06031d = 2131100445;

    public static int id_7f060022 = 2131099682;

    public static int id_7f06031e = 2131100446;

    public static int id_7f060023 = 2131099683;

    public static int id_7f06031f = 2131100447;

    public static int id_7f060024 = 2131099684;

    public static int id_7f060320 = 2131100448;

    public static int id_7f060025 = 2131099685;

    public static int id_7f060322 = 2131100450;

    public static int id_7f060026 = 2131099686;

    public static int id_7f060323 = 2131100451;

    public static int id_7f060027 = 2131099687;

    public static int id_7f060028 = 2131099688;

    public static int id_7f060029 = 2131099689;

    public static int id_7f06002b = 2131099691;

    public static int id_7f06002c = 2131099692;

    public static int id_7f06002d = 2131099693;

    public static int id_7f06002e = 2131099694;

    public static int id_7f06002f = 2131099695;

    public static int id_7f060044 = 2131099716;

    public static int id_7f060062 = 2131099746;

    public static int id_7f060094 = 2131099796;

    public static int id_7f0600ae = 2131099822;

    public static int id_7f0600b9 = 2131099833;

    public static int id_7f0600be = 2131099838;

    public static int id_7f060116 = 2131099926;

    public static int id_7f060119 = 2131099929;

    public static int id_7f06011b = 2131099931;

    public static int id_7f06012b = 2131099947;

    public static int id_7f060136 = 2131099958;
}
