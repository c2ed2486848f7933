package app.config;

// Resource ids, named by their hexadecimal value.
public abstract class DrawableIds {

    /**
     * Each value is its name read as hex: 0x7f080099 = 0x7f080000 (2131230720) + 0x99 (153) =
     * 2131230873. All values share the high half 0x7f08, so they fall within 2131230720 to
     * 2131296255. The fields are not final, so they are not compile-time constants: they cannot
     * appear as switch case labels, and any code can overwrite them. Keep each name and value in
     * step when editing.
     */
    public static int id_7f080099 = 2131230873;

    public static int id_7f0800f8 = 2131230968;

    public static int id_7f0801a0 = 2131231136;

    public static int id_7f08022c = 2131231276;

    public static int id_7f08009c = 2131230876;

    public static int id_7f0800f9 = 2131230969;

    public static int id_7f0801a1 = 2131231137;

    public static int id_7f080234 = 2131231284;

    public static int id_7f08009d = 2131230877;

    public static int id_7f0800fa = 2131230970;

    public static int id_7f0801a2 = 2131231138;

    public static int id_7f08023c = 2131231292;

    public static int id_7f08009f = 2131230879;

    public static int id_7f0800fb = 2131230971;

    public static int id_7f0801a3 = 2131231139;

    public static int id_7f08023d = 2131231293;

    public static int id_7f0800a0 = 2131230880;

    public static int id_7f080108 = 2131230984;

    public static int id_7f0801a4 = 2131231140;

    public static int id_7f08023e = 2131231294;

    public static int id_7f0800a1 = 2131230881;

    public static int id_7f080109 = 2131230985;

    public static int id_7f0801a5 = 2131231141;

    public static int id_7f08023f = 2131231295;

    public static int id_7f0800a2 = 2131230882;

    public static int id_7f08012f = 2131231023;

    public static int id_7f0801a6 = 2131231142;

    public static int id_7f080240 = 2131231296;

    public static int id_7f0800a3 = 2131230883;

    public static int id_7f080130 = 2131231024;

    public static int id_7f0801a7 = 2131231143;

    public static int id_7f080241 = 2131231297;

    public static int id_7f0800a4 = 2131230884;

    public static int id_7f080131 = 2131231025;

    public static int id_7f0801a8 = 2131231144;

    public static int id_7f080242 = 2131231298;

    public static int id_7f0800a5 = 2131230885;

    public static int id_7f080132 = 2131231026;

    public static int id_7f0801a9 = 2131231145;

    public static int id_7f080243 = 2131231299;

    public static int id_7f0800a6 = 2131230886;

    public static int id_7f080133 = 2131231027;

    public static int id_7f0801aa = 2131231146;

    public static int id_7f080244 = 2131231300;

    public static int id_7f0800a7 = 2131230887;

    public static int id_7f080137 = 2131231031;

    public static int id_7f0801ab = 2131231147;

    public static int id_7f080245 = 2131231301;

    public static int id_7f0800a8 = 2131230888;

    public static int id_7f080138 = 2131231032;

    public static int id_7f0801ac = 2131231148;

    public static int id_7f080246 = 2131231302;

    public static int id_7f0800a9 = 2131230889;

    public static int id_7f08013b = 2131231035;

    public static int id_7f0801ad = 2131231149;

    public static int id_7f080247 = 2131231303;

    public static int id_7f0800aa = 2131230890;

    public static int id_7f08013c = 2131231036;

    public static int id_7f0801ae = 2131231150;

    public static int id_7f08024b = 2131231307;

    public static int id_7f0800b5 = 2131230901;

    public static int id_7f08013f = 2131231039;

    public static int id_7f0801af = 2131231151;

    public static int id_7f08024c = 2131231308;

    public static int id_7f0800b6 = 2131230902;

    public static int id_7f080140 = 2131231040;

    public static int id_7f0801b0 = 2131231152;

    public static int id_7f08024d = 2131231309;

    public static int id_7f0800b7 = 2131230903;

    public static int id_7f080142 = 2131231042;

    public static int id_7f0801b1 = 2131231153;

    public static int id_7f08024f = 2131231311;

    public static int id_7f0800b8 = 2131230904;

    public static int id_7f080144 = 2131231044;

    public static int id_7f0801b2 = 2131231154;

    public static int id_7f080250 = 2131231312;

    public static int id_7f0800b9 = 2131230905;

    public static int id_7f080145 = 2131231045;

    public static int id_7f0801b3 = 2131231155;

    public static int id_7f080251 = 2131231313;

    public static int id_7f0800ba = 2131230906;

    public static int id_7f080146 = 2131231046;

    public static int id_7f0801b5 = 2131231157;

    public static int id_7f080252 = 2131231314;

    public static int id_7f0800bb = 2131230907;

    public static int id_7f08014b = 2131231051;

    public static int id_7f0801b8 = 2131231160;

    public static int id_7f080253 = 2131231315;

    public static int id_7f0800bc = 2131230908;

    public static int id_7f08014c = 2131231052;

    public static int id_7f0801b9 = 2131231161;

    public static int id_7f080254 = 2131231316;

    public static int id_7f0800bd = 2131230909;

    public static int id_7f08014d = 2131231053;

    public static int id_7f0801bb = 2131231163;

    public static int id_7f080255 = 2131231317;

    public static int id_7f0800be = 2131230910;

    public static int id_7f08014e = 2131231054;

    public static int id_7f0801c5 = 2131231173;

    public static int id_7f080256 = 2131231318;

    public static int id_7f0800c4 = 2131230916;

    public static int id_7f08014f = 2131231055;

    public static int id_7f0801c7 = 2131231175;

    public static int id_7f08025d = 2131231325;

    /**
     * Entries are not in numeric order. 0x7f08005f (2131230815) is smaller than every id listed
     * before it, so a lookup must not assume sorted declarations.
     */
    public static int id_7f08005f = 2131230815;

    public static int id_7f0800c5 = 2131230917;

    public static int id_7f080150 = 2131231056;

    public static int id_7f0801c8 = 2131231176;

    public static int id_7f08025e = 2131231326;

    public static int id_7f080060 = 2131230816;

    public static int id_7f0800c6 = 2131230918;

    public static int id_7f080151 = 2131231057;

    public static int id_7f0801c9 = 2131231177;

    public static int id_7f08025f = 2131231327;

    public static int id_7f080061 = 2131230817;

    public static int id_7f0800c9 = 2131230921;

    public static int id_7f080156 = 2131231062;

    public static int id_7f0801ca = 2131231178;

    public static int id_7f080263 = 2131231331;

    public static int id_7f080062 = 2131230818;

    public static int id_7f0800cc = 2131230924;

    public static int id_7f080157 = 2131231063;

    public static int id_7f0801cb = 2131231179;

    public static int id_7f080264 = 2131231332;

    public static int id_7f080063 = 2131230819;

    public static int id_7f0800cd = 2131230925;

    public static int id_7f080158 = 2131231064;

    public static int id_7f0801cd = 2131231181;

    public static int id_7f080265 = 2131231333;

    public static int id_7f080064 = 2131230820;

    public static int id_7f0800d7 = 2131230935;

    public static int id_7f08015b = 2131231067;

    public static int id_7f0801ce = 2131231182;

    public static int id_7f0802d4 = 2131231444;

    public static int id_7f080065 = 2131230821;

    public static int id_7f0800d8 = 2131230936;

    public static int id_7f080165 = 2131231077;

    public static int id_7f0801cf = 2131231183;

    public static int id_7f08031a = 2131231514;

    public static int id_7f080066 = 2131230822;

    public static int id_7f0800dc = 2131230940;

    public static int id_7f080166 = 2131231078;

    public static int id_7f0801dc = 2131231196;

    public static int id_7f0803e0 = 2131231712;

    public static int id_7f080067 = 2131230823;

    public static int id_7f0800dd = 2131230941;

    public static int id_7f080168 = 2131231080;

    public static int id_7f0801dd = 2131231197;

    public static int id_7f0803f2 = 2131231730;

    public static int id_7f080068 = 2131230824;

    public static int id_7f0800de = 2131230942;

    public static int id_7f08016e = 2131231086;

    public static int id_7f0801de = 2131231198;

    /**
     * Larger offsets follow the same rule: 0x3f7 is 1015, and 2131230720 + 1015 = 2131231735.
     */
    public static int id_7f0803f7 = 2131231735;

    public static int id_7f080069 = 2131230825;

    public static int id_7f0800df = 2131230943;

    public static int id_7f08016f = 2131231087;

    public static int id_7f0801df = 2131231199;

    public static int id_7f08006a = 2131230826;

    public static int id_7f0800e3 = 2131230947;

    public static int id_7f080171 = 2131231089;

    public static int id_7f0801e0 = 2131231200;

    public static int id_7f08006b = 2131230827;

    public static int id_7f0800e4 = 2131230948;

    public static int id_7f080172 = 2131231090;

    public static int id_7f0801e1 = 2131231201;

    public static int id_7f08006d = 2131230829;

    public static int id_7f0800e5 = 2131230949;

    public static int id_7f080173 = 2131231091;

    public static int id_7f0801e2 = 2131231202;

    public static int id_7f08006e = 2131230830;

    public static int id_7f0800e7 = 2131230951;

    public static int id_7f080174 = 2131231092;

    public static int id_7f0801e3 = 2131231203;

    public static int id_7f08006f = 2131230831;

    public static int id_7f0800ed = 2131230957;

    public static int id_7f080175 = 2131231093;

    public static int id_7f0801e4 = 2131231204;

    public static int id_7f080070 = 2131230832;

    public static int id_7f0800ee = 2131230958;

    public static int id_7f080181 = 2131231105;

    public static int id_7f0801e5 = 2131231205;

    public static int id_7f080071 = 2131230833;

    public static int id_7f0800ef = 2131230959;

    public static int id_7f080183 = 2131231107;

    public static int id_7f0801e6 = 2131231206;

    public static int id_7f080073 = 2131230835;

    public static int id_7f0800f0 = 2131230960;

    public static int id_7f080184 = 2131231108;

    public static int id_7f0801e7 = 2131231207;

    public static int id_7f080074 = 2131230836;

    public static int id_7f0800f1 = 2131230961;

    public static int id_7f080186 = 2131231110;

    public static int id_7f0801e9 = 2131231209;

    public static int id_7f080075 = 2131230837;

    public static int id_7f0800f2 = 2131230962;

    public static int id_7f080188 = 2131231112;

    public static int id_7f0801eb = 2131231211;

    public static int id_7f080076 = 2131230838;

    public static int id_7f0800f3 = 2131230963;

    public static int id_7f080189 = 2131231113;

    public static int id_7f0801f9 = 2131231225;

    public static int id_7f08007b = 2131230843;

    public static int id_7f0800f4 = 2131230964;

    public static int id_7f08018a = 2131231114;

    public static int id_7f0801fa = 2131231226;

    public static int id_7f08008c = 2131230860;

    public static int id_7f0800f5 = 2131230965;

    public static int id_7f080191 = 2131231121;

    public static int id_7f08020b = 2131231243;

    public static int id_7f080091 = 2131230865;

    public static int id_7f0800f6 = 2131230966;

    public static int id_7f080192 = 2131231122;

    public static int id_7f08020c = 2131231244;

    public static int id_7f080098 = 2131230872;

    public static int id_7f0800f7 = 2131230967;

    public static int id_7f08019e = 2131231134;

    public static int id_7f080211 = 2131231249;
}
