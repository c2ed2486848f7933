/*
 * Gathers integer identifiers under one class so other code can name views, menu items, layouts
 * and strings as ResourceIds.X. It has two groups. The first is a run of non-final static int
 * fields whose values are written out as literals. The second is a run of static final fields,
 * each copied from R.id, R.string or R.layout. Every member is static and the class is abstract,
 * so it cannot be created with new, holds no per-instance state and is only read through the class
 * name. Several final names copy the same R.id field, so an id read back from a view or menu item
 * can match more than one name here.
 */
package app.config;

import com.syrovio.quip.R;

/**
 * Resource identifiers, each named after its entry number within the 0x7f0a id range.
 */
public abstract class ResourceIds {

    /**
     * Holds a literal rather than a value read from R, and is not final. Any code can reassign it,
     * and later reads see the new value. Because it is not a constant variable, it also cannot be
     * a case label in a switch. As a worked check of the rule in the class comment: 2131361889 in
     * hexadecimal is 0x7F0A0061, which is the base 0x7F0A0000 (2131361792) plus the 0x61 (97) in
     * the name.
     */
    public static int id0061 = 2131361889;

    /**
     * Declaration order does not follow the numbers. id00bb (2131361792 + 187 = 2131361979) comes
     * straight after id0061, and the list keeps cycling through low, middle and high entries in
     * turn. Find a field by searching for its name, not by scanning for where it should sit.
     */
    public static int id00bb = 2131361979;

    public static int id0110 = 2131362064;

    public static int id015f = 2131362143;

    public static int id019b = 2131362203;

    public static int id01e4 = 2131362276;

    public static int id021b = 2131362331;

    public static int id0271 = 2131362417;

    public static int id02b0 = 2131362480;

    public static int id02f1 = 2131362545;

    public static int id034a = 2131362634;

    public static int id03a8 = 2131362728;

    /**
     * The suffixes are not contiguous. After id0060 and id0061 the next name is id0064, so entries
     * 0x62 and 0x63 have no field in this class.
     */
    public static int id0064 = 2131361892;

    public static int id00bc = 2131361980;

    public static int id0111 = 2131362065;

    public static int id0160 = 2131362144;

    public static int id019c = 2131362204;

    public static int id01e5 = 2131362277;

    public static int id021c = 2131362332;

    public static int id0272 = 2131362418;

    public static int id02b2 = 2131362482;

    public static int id02f2 = 2131362546;

    public static int id034b = 2131362635;

    public static int id03a9 = 2131362729;

    public static int id0065 = 2131361893;

    public static int id00bd = 2131361981;

    public static int id0112 = 2131362066;

    public static int id0161 = 2131362145;

    public static int id019d = 2131362205;

    public static int id01e6 = 2131362278;

    public static int id021d = 2131362333;

    public static int id0273 = 2131362419;

    public static int id02b3 = 2131362483;

    public static int id02f3 = 2131362547;

    public static int id034c = 2131362636;

    public static int id03aa = 2131362730;

    public static int id0066 = 2131361894;

    public static int id00be = 2131361982;

    public static int id0113 = 2131362067;

    public static int id0162 = 2131362146;

    public static int id019e = 2131362206;

    public static int id01e7 = 2131362279;

    public static int id021e = 2131362334;

    public static int id0274 = 2131362420;

    public static int id02b4 = 2131362484;

    public static int id02f4 = 2131362548;

    public static int id034d = 2131362637;

    public static int id03ab = 2131362731;

    public static int id0068 = 2131361896;

    public static int id00bf = 2131361983;

    public static int id0114 = 2131362068;

    public static int id0163 = 2131362147;

    public static int id019f = 2131362207;

    public static int id01e8 = 2131362280;

    public static int id021f = 2131362335;

    public static int id0276 = 2131362422;

    public static int id02b5 = 2131362485;

    public static int id02f5 = 2131362549;

    public static int id034e = 2131362638;

    public static int id03ac = 2131362732;

    public static int id0069 = 2131361897;

    public static int id00c0 = 2131361984;

    public static int id0115 = 2131362069;

    public static int id0164 = 2131362148;

    public static int id01a0 = 2131362208;

    public static int id01e9 = 2131362281;

    public static int id0220 = 2131362336;

    public static int id0277 = 2131362423;

    public static int id02ba = 2131362490;

    public static int id02f6 = 2131362550;

    public static int id034f = 2131362639;

    public static int id03ad = 2131362733;

    public static int id006b = 2131361899;

    public static int id00c1 = 2131361985;

    public static int id0116 = 2131362070;

    public static int id0165 = 2131362149;

    public static int id01a1 = 2131362209;

    public static int id01ea = 2131362282;

    public static int id0221 = 2131362337;

    public static int id0278 = 2131362424;

    public static int id02bb = 2131362491;

    public static int id02f7 = 2131362551;

    public static int id0350 = 2131362640;

    public static int id03af = 2131362735;

    public static int id006d = 2131361901;

    public static int id00c2 = 2131361986;

    public static int id0117 = 2131362071;

    public static int id0166 = 2131362150;

    public static int id01a4 = 2131362212;

    public static int id01ed = 2131362285;

    public static int id0222 = 2131362338;

    public static int id027d = 2131362429;

    public static int id02bd = 2131362493;

    public static int id02f8 = 2131362552;

    public static int id0353 = 2131362643;

    public static int id03bc = 2131362748;

    public static int id006e = 2131361902;

    public static int id00c3 = 2131361987;

    public static int id0119 = 2131362073;

    public static int id0167 = 2131362151;

    public static int id01a6 = 2131362214;

    public static int id01ef = 2131362287;

    public static int id0223 = 2131362339;

    public static int id027e = 2131362430;

    public static int id02c0 = 2131362496;

    public static int id02fa = 2131362554;

    public static int id0355 = 2131362645;

    public static int id03c2 = 2131362754;

    public static int id0070 = 2131361904;

    public static int id00c4 = 2131361988;

    public static int id011a = 2131362074;

    public static int id0168 = 2131362152;

    public static int id01a7 = 2131362215;

    public static int id01f0 = 2131362288;

    public static int id0224 = 2131362340;

    public static int id027f = 2131362431;

    public static int id02c1 = 2131362497;

    public static int id02fb = 2131362555;

    public static int id035f = 2131362655;

    public static int id03c4 = 2131362756;

    public static int id0072 = 2131361906;

    public static int id00c5 = 2131361989;

    public static int id011c = 2131362076;

    public static int id0169 = 2131362153;

    public static int id01a8 = 2131362216;

    public static int id01f1 = 2131362289;

    public static int id0225 = 2131362341;

    public static int id0280 = 2131362432;

    public static int id02c3 = 2131362499;

    public static int id02fc = 2131362556;

    public static int id0364 = 2131362660;

    public static int id03cd = 2131362765;

    public static int id0073 = 2131361907;

    public static int id00c6 = 2131361990;

    public static int id011d = 2131362077;

    public static int id016a = 2131362154;

    public static int id01ab = 2131362219;

    public static int id01f2 = 2131362290;

    public static int id0228 = 2131362344;

    public static int id0281 = 2131362433;

    public static int id02c4 = 2131362500;

    public static int id02fd = 2131362557;

    public static int id0365 = 2131362661;

    public static int id03ce = 2131362766;

    /**
     * Every literal here lies between 2131361805 and 2131362827, well below Integer.MAX_VALUE
     * (2147483647). They are all positive ints, so comparing or sorting them as signed values
     * keeps their numeric order.
     */
    public static int id0076 = 2131361910;

    public static int id00c7 = 2131361991;

    public static int id011e = 2131362078;

    public static int id016b = 2131362155;

    public static int id01af = 2131362223;

    public static int id01f3 = 2131362291;

    public static int id022f = 2131362351;

    public static int id0282 = 2131362434;

    public static int id02c5 = 2131362501;

    public static int id02fe = 2131362558;

    public static int id0366 = 2131362662;

    public static int id03cf = 2131362767;

    public static int id0079 = 2131361913;

    public static int id00c8 = 2131361992;

    public static int id011f = 2131362079;

    public static int id016c = 2131362156;

    public static int id01b1 = 2131362225;

    public static int id01f4 = 2131362292;

    public static int id0230 = 2131362352;

    public static int id0283 = 2131362435;

    public static int id02c6 = 2131362502;

    public static int id02ff = 2131362559;

    public static int id0367 = 2131362663;

    public static int id03d2 = 2131362770;

    public static int id007a = 2131361914;

    public static int id00c9 = 2131361993;

    public static int id0120 = 2131362080;

    public static int id016d = 2131362157;

    public static int id01b2 = 2131362226;

    public static int id01f5 = 2131362293;

    public static int id0231 = 2131362353;

    public static int id0284 = 2131362436;

    public static int id02c7 = 2131362503;

    public static int id0300 = 2131362560;

    public static int id0368 = 2131362664;

    public static int id03d3 = 2131362771;

    public static int id007b = 2131361915;

    public static int id00ca = 2131361994;

    public static int id0121 = 2131362081;

    public static int id016e = 2131362158;

    public static int id01b3 = 2131362227;

    public static int id01f6 = 2131362294;

    public static int id0232 = 2131362354;

    public static int id0285 = 2131362437;

    public static int id02c8 = 2131362504;

    public static int id0301 = 2131362561;

    public static int id0369 = 2131362665;

    public static int id03d4 = 2131362772;

    public static int id007d = 2131361917;

    public static int id00cb = 2131361995;

    public static int id0122 = 2131362082;

    public static int id016f = 2131362159;

    public static int id01b4 = 2131362228;

    public static int id01f7 = 2131362295;

    public static int id0233 = 2131362355;

    public static int id0286 = 2131362438;

    public static int id02c9 = 2131362505;

    public static int id0302 = 2131362562;

    public static int id036a = 2131362666;

    public static int id03d6 = 2131362774;

    public static int id007e = 2131361918;

    public static int id00cc = 2131361996;

    public static int id0128 = 2131362088;

    public static int id0170 = 2131362160;

    public static int id01b5 = 2131362229;

    public static int id01f8 = 2131362296;

    public static int id024a = 2131362378;

    public static int id0287 = 2131362439;

    public static int id02ca = 2131362506;

    public static int id0303 = 2131362563;

    public static int id036b = 2131362667;

    public static int id03d9 = 2131362777;

    public static int id0084 = 2131361924;

    public static int id00cd = 2131361997;

    public static int id012a = 2131362090;

    public static int id0171 = 2131362161;

    public static int id01b6 = 2131362230;

    public static int id01f9 = 2131362297;

    public static int id024b = 2131362379;

    public static int id0288 = 2131362440;

    public static int id02cb = 2131362507;

    public static int id030b = 2131362571;

    public static int id036c = 2131362668;

    public static int id03db = 2131362779;

    public static int id0085 = 2131361925;

    public static int id00ce = 2131361998;

    public static int id012b = 2131362091;

    public static int id0172 = 2131362162;

    public static int id01b7 = 2131362231;

    public static int id01fa = 2131362298;

    public static int id024e = 2131362382;

    public static int id0289 = 2131362441;

    public static int id02cc = 2131362508;

    public static int id030c = 2131362572;

    public static int id036d = 2131362669;

    public static int id03e1 = 2131362785;

    public static int id0087 = 2131361927;

    public static int id00cf = 2131361999;

    public static int id012c = 2131362092;

    public static int id0173 = 2131362163;

    public static int id01b8 = 2131362232;

    public static int id01fb = 2131362299;

    public static int id024f = 2131362383;

    public static int id028a = 2131362442;

    public static int id02cd = 2131362509;

    public static int id0310 = 2131362576;

    public static int id036e = 2131362670;

    public static int id03e3 = 2131362787;

    public static int id0088 = 2131361928;

    public static int id00d0 = 2131362000;

    public static int id012d = 2131362093;

    public static int id0174 = 2131362164;

    public static int id01b9 = 2131362233;

    public static int id01fc = 2131362300;

    public static int id0250 = 2131362384;

    public static int id028b = 2131362443;

    public static int id02ce = 2131362510;

    public static int id0311 = 2131362577;

    public static int id036f = 2131362671;

    public static int id03e5 = 2131362789;

    public static int id0089 = 2131361929;

    public static int id00d1 = 2131362001;

    public static int id012e = 2131362094;

    public static int id0175 = 2131362165;

    public static int id01ba = 2131362234;

    public static int id01fd = 2131362301;

    public static int id0251 = 2131362385;

    public static int id028c = 2131362444;

    public static int id02cf = 2131362511;

    public static int id0312 = 2131362578;

    public static int id0370 = 2131362672;

    public static int id03e7 = 2131362791;

    public static int id008a = 2131361930;

    public static int id00d2 = 2131362002;

    public static int id012f = 2131362095;

    public static int id0176 = 2131362166;

    public static int id01bb = 2131362235;

    public static int id01fe = 2131362302;

    public static int id0252 = 2131362386;

    public static int id028d = 2131362445;

    public static int id02d0 = 2131362512;

    public static int id031c = 2131362588;

    public static int id0371 = 2131362673;

    public static int id03e8 = 2131362792;

    public static int id008b = 2131361931;

    public static int id00d4 = 2131362004;

    public static int id0130 = 2131362096;

    public static int id0177 = 2131362167;

    public static int id01bc = 2131362236;

    public static int id01ff = 2131362303;

    public static int id0253 = 2131362387;

    public static int id028e = 2131362446;

    public static int id02d1 = 2131362513;

    public static int id031d = 2131362589;

    public static int id0372 = 2131362674;

    public static int id03e9 = 2131362793;

    public static int id008e = 2131361934;

    public static int id00d5 = 2131362005;

    public static int id0131 = 2131362097;

    public static int id0178 = 2131362168;

    public static int id01bd = 2131362237;

    public static int id0200 = 2131362304;

    public static int id0254 = 2131362388;

    public static int id028f = 2131362447;

    public static int id02d2 = 2131362514;

    public static int id0322 = 2131362594;

    public static int id0373 = 2131362675;

    public static int id03eb = 2131362795;

    /**
     * id000d has the smallest suffix in the class, and 2131361792 + 13 gives its 2131361805. From
     * here on, each cycle of declarations starts with an even lower entry (id000d, id002f, id0030
     * and so on) before returning to the 0x90s. This is another sign that position says nothing
     * about value.
     */
    public static int id000d = 2131361805;

    public static int id0093 = 2131361939;

    public static int id00d8 = 2131362008;

    public static int id0132 = 2131362098;

    public static int id0179 = 2131362169;

    public static int id01be = 2131362238;

    public static int id0201 = 2131362305;

    public static int id0255 = 2131362389;

    public static int id0290 = 2131362448;

    public static int id02d3 = 2131362515;

    public static int id0325 = 2131362597;

    public static int id0375 = 2131362677;

    public static int id03ed = 2131362797;

    public static int id002f = 2131361839;

    public static int id0094 = 2131361940;

    public static int id00d9 = 2131362009;

    public static int id0133 = 2131362099;

    public static int id017a = 2131362170;

    public static int id01bf = 2131362239;

    public static int id0202 = 2131362306;

    public static int id0256 = 2131362390;

    public static int id0291 = 2131362449;

    public static int id02d4 = 2131362516;

    public static int id0326 = 2131362598;

    public static int id0376 = 2131362678;

    public static int id03ef = 2131362799;

    public static int id0030 = 2131361840;

    public static int id0095 = 2131361941;

    public static int id00da = 2131362010;

    public static int id0134 = 2131362100;

    public static int id017b = 2131362171;

    public static int id01c0 = 2131362240;

    public static int id0203 = 2131362307;

    public static int id0257 = 2131362391;

    public static int id0292 = 2131362450;

    public static int id02d5 = 2131362517;

    public static int id0328 = 2131362600;

    public static int id0377 = 2131362679;

    public static int id03f0 = 2131362800;

    public static int id0031 = 2131361841;

    public static int id0096 = 2131361942;

    public static int id00dc = 2131362012;

    public static int id0137 = 2131362103;

    public static int id017c = 2131362172;

    public static int id01c2 = 2131362242;

    public static int id0204 = 2131362308;

    public static int id0258 = 2131362392;

    public static int id0293 = 2131362451;

    public static int id02d6 = 2131362518;

    public static int id032b = 2131362603;

    public static int id0378 = 2131362680;

    public static int id03f1 = 2131362801;

    public static int id0032 = 2131361842;

    public static int id0097 = 2131361943;

    public static int id00dd = 2131362013;

    public static int id013a = 2131362106;

    public static int id017d = 2131362173;

    public static int id01c3 = 2131362243;

    public static int id0205 = 2131362309;

    public static int id0259 = 2131362393;

    public static int id0294 = 2131362452;

    public static int id02d7 = 2131362519;

    public static int id032c = 2131362604;

    public static int id0379 = 2131362681;

    public static int id03f2 = 2131362802;

    public static int id0034 = 2131361844;

    public static int id0098 = 2131361944;

    public static int id00de = 2131362014;

    public static int id013d = 2131362109;

    public static int id017e = 2131362174;

    public static int id01c4 = 2131362244;

    public static int id0206 = 2131362310;

    public static int id025a = 2131362394;

    public static int id0295 = 2131362453;

    public static int id02d8 = 2131362520;

    public static int id032d = 2131362605;

    public static int id037a = 2131362682;

    public static int id03f3 = 2131362803;

    public static int id0038 = 2131361848;

    public static int id009b = 2131361947;

    public static int id00df = 2131362015;

    public static int id013e = 2131362110;

    public static int id017f = 2131362175;

    public static int id01c5 = 2131362245;

    public static int id0207 = 2131362311;

    public static int id025b = 2131362395;

    public static int id0296 = 2131362454;

    public static int id02d9 = 2131362521;

    public static int id032e = 2131362606;

    public static int id0380 = 2131362688;

    public static int id03f4 = 2131362804;

    public static int id0047 = 2131361863;

    public static int id00a7 = 2131361959;

    public static int id00e0 = 2131362016;

    public static int id013f = 2131362111;

    public static int id0180 = 2131362176;

    public static int id01c7 = 2131362247;

    public static int id0208 = 2131362312;

    public static int id025c = 2131362396;

    public static int id0297 = 2131362455;

    public static int id02da = 2131362522;

    public static int id032f = 2131362607;

    public static int id0381 = 2131362689;

    public static int id03f5 = 2131362805;

    public static int id0049 = 2131361865;

    public static int id00a8 = 2131361960;

    public static int id00e1 = 2131362017;

    public static int id0141 = 2131362113;

    public static int id0183 = 2131362179;

    public static int id01c8 = 2131362248;

    public static int id0209 = 2131362313;

    public static int id025d = 2131362397;

    public static int id0298 = 2131362456;

    public static int id02db = 2131362523;

    public static int id0330 = 2131362608;

    public static int id0382 = 2131362690;

    public static int id03f6 = 2131362806;

    public static int id004a = 2131361866;

    public static int id00aa = 2131361962;

    public static int id00e2 = 2131362018;

    public static int id0144 = 2131362116;

    public static int id0184 = 2131362180;

    public static int id01ca = 2131362250;

    public static int id020a = 2131362314;

    public static int id025e = 2131362398;

    public static int id0299 = 2131362457;

    public static int id02dc = 2131362524;

    public static int id0333 = 2131362611;

    public static int id0383 = 2131362691;

    public static int id03f7 = 2131362807;

    public static int id004b = 2131361867;

    public static int id00ab = 2131361963;

    public static int id00e5 = 2131362021;

    public static int id0146 = 2131362118;

    public static int id0185 = 2131362181;

    public static int id01cb = 2131362251;

    public static int id020b = 2131362315;

    public static int id025f = 2131362399;

    public static int id029e = 2131362462;

    public static int id02dd = 2131362525;

    public static int id0339 = 2131362617;

    public static int id0384 = 2131362692;

    public static int id03f8 = 2131362808;

    public static int id004c = 2131361868;

    public static int id00ac = 2131361964;

    public static int id00e7 = 2131362023;

    public static int id0147 = 2131362119;

    public static int id0186 = 2131362182;

    public static int id01ce = 2131362254;

    public static int id020c = 2131362316;

    public static int id0260 = 2131362400;

    public static int id029f = 2131362463;

    public static int id02de = 2131362526;

    public static int id033b = 2131362619;

    public static int id0385 = 2131362693;

    public static int id03f9 = 2131362809;

    public static int id004e = 2131361870;

    public static int id00ad = 2131361965;

    /**
     * The suffix jumps from id00e7 to id00f7 in this column. The values go from 2131362023 to
     * 2131362039, a step of sixteen, so none of the entries in between has a name here.
     */
    public static int id00f7 = 2131362039;

    public static int id0148 = 2131362120;

    public static int id0187 = 2131362183;

    public static int id01d2 = 2131362258;

    public static int id020d = 2131362317;

    public static int id0261 = 2131362401;

    public static int id02a0 = 2131362464;

    public static int id02df = 2131362527;

    public static int id033c = 2131362620;

    public static int id0386 = 2131362694;

    public static int id03fa = 2131362810;

    public static int id004f = 2131361871;

    public static int id00ae = 2131361966;

    public static int id00fa = 2131362042;

    public static int id0149 = 2131362121;

    public static int id0188 = 2131362184;

    public static int id01d3 = 2131362259;

    public static int id020e = 2131362318;

    public static int id0262 = 2131362402;

    public static int id02a1 = 2131362465;

    public static int id02e0 = 2131362528;

    public static int id033d = 2131362621;

    public static int id0387 = 2131362695;

    public static int id03fb = 2131362811;

    public static int id0050 = 2131361872;

    public static int id00af = 2131361967;

    public static int id00fb = 2131362043;

    public static int id014a = 2131362122;

    public static int id018b = 2131362187;

    public static int id01d4 = 2131362260;

    public static int id020f = 2131362319;

    public static int id0263 = 2131362403;

    public static int id02a2 = 2131362466;

    public static int id02e1 = 2131362529;

    public static int id033e = 2131362622;

    public static int id038f = 2131362703;

    public static int id03fc = 2131362812;

    public static int id0051 = 2131361873;

    public static int id00b0 = 2131361968;

    public static int id00fc = 2131362044;

    public static int id014f = 2131362127;

    public static int id018e = 2131362190;

    public static int id01d5 = 2131362261;

    public static int id0210 = 2131362320;

    public static int id0264 = 2131362404;

    public static int id02a3 = 2131362467;

    public static int id02e2 = 2131362530;

    public static int id033f = 2131362623;

    public static int id0390 = 2131362704;

    public static int id03fd = 2131362813;

    public static int id0052 = 2131361874;

    public static int id00b1 = 2131361969;

    public static int id00fd = 2131362045;

    public static int id0153 = 2131362131;

    public static int id018f = 2131362191;

    public static int id01d6 = 2131362262;

    public static int id0211 = 2131362321;

    public static int id0265 = 2131362405;

    public static int id02a4 = 2131362468;

    public static int id02e3 = 2131362531;

    public static int id0340 = 2131362624;

    public static int id0391 = 2131362705;

    public static int id03fe = 2131362814;

    public static int id0053 = 2131361875;

    public static int id00b2 = 2131361970;

    public static int id00fe = 2131362046;

    public static int id0154 = 2131362132;

    public static int id0190 = 2131362192;

    public static int id01d9 = 2131362265;

    public static int id0212 = 2131362322;

    public static int id0266 = 2131362406;

    public static int id02a5 = 2131362469;

    public static int id02e4 = 2131362532;

    public static int id0341 = 2131362625;

    public static int id0399 = 2131362713;

    /**
     * id0400 is the first suffix above 0x3FF. Its value, 2131362816, is the base plus 1024, so the
     * four-digit names follow the same rule past three hex digits.
     */
    public static int id0400 = 2131362816;

    public static int id0054 = 2131361876;

    public static int id00b3 = 2131361971;

    public static int id00ff = 2131362047;

    public static int id0156 = 2131362134;

    public static int id0191 = 2131362193;

    public static int id01da = 2131362266;

    public static int id0213 = 2131362323;

    public static int id0267 = 2131362407;

    public static int id02a6 = 2131362470;

    public static int id02e5 = 2131362533;

    public static int id0342 = 2131362626;

    public static int id039d = 2131362717;

    public static int id0401 = 2131362817;

    public static int id0058 = 2131361880;

    public static int id00b4 = 2131361972;

    public static int id0100 = 2131362048;

    public static int id0158 = 2131362136;

    public static int id0192 = 2131362194;

    public static int id01db = 2131362267;

    public static int id0214 = 2131362324;

    public static int id0268 = 2131362408;

    public static int id02a7 = 2131362471;

    public static int id02e6 = 2131362534;

    public static int id0343 = 2131362627;

    public static int id039e = 2131362718;

    public static int id040a = 2131362826;

    public static int id0059 = 2131361881;

    public static int id00b5 = 2131361973;

    public static int id0101 = 2131362049;

    public static int id0159 = 2131362137;

    public static int id0193 = 2131362195;

    public static int id01dc = 2131362268;

    public static int id0215 = 2131362325;

    public static int id0269 = 2131362409;

    public static int id02a8 = 2131362472;

    public static int id02e7 = 2131362535;

    public static int id0344 = 2131362628;

    public static int id039f = 2131362719;

    /**
     * id040b, at 2131362827, is the largest literal in the class. A new literal field that keeps
     * the name-to-value rule lets a reader recover the exact number from the name alone.
     */
    public static int id040b = 2131362827;

    public static int id005a = 2131361882;

    public static int id00b6 = 2131361974;

    public static int id0107 = 2131362055;

    public static int id015a = 2131362138;

    public static int id0196 = 2131362198;

    public static int id01dd = 2131362269;

    public static int id0216 = 2131362326;

    public static int id026c = 2131362412;

    public static int id02ab = 2131362475;

    public static int id02e8 = 2131362536;

    public static int id0345 = 2131362629;

    public static int id03a0 = 2131362720;

    public static int id005b = 2131361883;

    public static int id00b7 = 2131361975;

    public static int id0108 = 2131362056;

    public static int id015b = 2131362139;

    public static int id0197 = 2131362199;

    public static int id01de = 2131362270;

    public static int id0217 = 2131362327;

    public static int id026d = 2131362413;

    public static int id02ac = 2131362476;

    public static int id02eb = 2131362539;

    public static int id0346 = 2131362630;

    public static int id03a3 = 2131362723;

    public static int id005d = 2131361885;

    public static int id00b8 = 2131361976;

    public static int id0109 = 2131362057;

    public static int id015c = 2131362140;

    public static int id0198 = 2131362200;

    public static int id01e0 = 2131362272;

    public static int id0218 = 2131362328;

    public static int id026e = 2131362414;

    public static int id02ad = 2131362477;

    public static int id02ec = 2131362540;

    public static int id0347 = 2131362631;

    public static int id03a4 = 2131362724;

    public static int id005e = 2131361886;

    public static int id00b9 = 2131361977;

    public static int id010e = 2131362062;

    public static int id015d = 2131362141;

    public static int id0199 = 2131362201;

    public static int id01e2 = 2131362274;

    public static int id0219 = 2131362329;

    public static int id026f = 2131362415;

    public static int id02ae = 2131362478;

    public static int id02ed = 2131362541;

    public static int id0348 = 2131362632;

    public static int id03a6 = 2131362726;

    public static int id0060 = 2131361888;

    public static int id00ba = 2131361978;

    public static int id010f = 2131362063;

    public static int id015e = 2131362142;

    public static int id019a = 2131362202;

    public static int id01e3 = 2131362275;

    public static int id021a = 2131362330;

    public static int id0270 = 2131362416;

    public static int id02af = 2131362479;

    public static int id02ef = 2131362543;

    public static int id0349 = 2131362633;

    /**
     * Last of the literal fields. The static initializer assigns them in textual order when the
     * class is initialized, so each read after initialization sees the written literal unless some
     * code has reassigned the field.
     */
    public static int id03a7 = 2131362727;

    // Names the code reads, pointing at the resources.
    public static final int BADGE = R.id.BADGE;
    /**
     * Like BADGE above it, this copies the R.id field of the same name. If that field is renamed
     * or removed, this line fails to compile, whereas the literal fields above keep whatever
     * number was written.
     */
    public static final int CHECK = R.id.CHECK;
    public static final int COUNT = R.id.COUNT;
    public static final int DATE = R.id.DATE;
    /**
     * EMPTY_CONTAINER, EMPTY_ICON and EMPTY_TEXT read the upper-case R.id fields. The lower-case
     * emptyState and emptyText further down read different fields, so the two spellings of "empty
     * text" are separate names.
     */
    public static final int EMPTY_CONTAINER = R.id.EMPTY_CONTAINER;
    public static final int EMPTY_ICON = R.id.EMPTY_ICON;
    public static final int EMPTY_TEXT = R.id.EMPTY_TEXT;
    public static final int FOOTER = R.id.FOOTER;
    public static final int GIF_IMAGE_VIEW = R.id.GIF_IMAGE_VIEW;
    /**
     * HEADER reads R.id.HEADER and the lower-case header further down reads R.id.header. Java
     * names are case-sensitive, so these are two distinct fields, and the same holds for ICON and
     * icon, TITLE and title, SUBTITLE and subtitle, TIME and time, LEADING_ICON and leading_icon,
     * and TRAILING_ICON and trailing_icon.
     */
    public static final int HEADER = R.id.HEADER;
    public static final int ICON = R.id.ICON;
    public static final int IMAGE_VIEW = R.id.IMAGE_VIEW;
    public static final int LEADING_ICON = R.id.LEADING_ICON;
    public static final int MENU_OPEN_WITH = R.id.MENU_OPEN_WITH;
    public static final int MENU_SAVE = R.id.MENU_SAVE;
    public static final int MENU_SHARE = R.id.MENU_SHARE;
    public static final int RESULT_LIST = R.id.RESULT_LIST;
    /**
     * The only name in this upper-case run whose source is spelled differently: it reads
     * R.id.snackbar_text. Searching for SNACKBAR_TEXT among the R fields will not find its source.
     */
    public static final int SNACKBAR_TEXT = R.id.snackbar_text;
    public static final int SUBTITLE = R.id.SUBTITLE;
    public static final int TIME = R.id.TIME;
    public static final int TITLE = R.id.TITLE;
    public static final int TRAILING_ICON = R.id.TRAILING_ICON;
    public static final int abc_button = R.id.abc_button;
    public static final int abc_keys = R.id.abc_keys;
    public static final int acceptAll_view = R.id.acceptAll_view;
    public static final int accept_button = R.id.accept_button;
    public static final int accessComment = R.id.accessComment;
    public static final int accessEdit = R.id.accessEdit;
    public static final int accessLabel = R.id.accessLabel;
    public static final int accessNone = R.id.accessNone;
    public static final int accessOwn = R.id.accessOwn;
    /**
     * The access-prefixed names around it (accessComment, accessEdit, accessNone, accessOwn,
     * accessView, plus accessLabel and accessRow) each read an R.id field of their own name. Code
     * that checks one of them must list each name it cares about.
     */
    public static final int accessRadioGroup = R.id.accessRadioGroup;
    public static final int accessRow = R.id.accessRow;
    public static final int accessView = R.id.accessView;
    public static final int accessory = R.id.accessory;
    public static final int accountEmail = R.id.accountEmail;
    public static final int accountHeader = R.id.accountHeader;
    public static final int accountImage = R.id.accountImage;
    public static final int accountList = R.id.accountList;
    public static final int accountName = R.id.accountName;
    public static final int accountPicture = R.id.accountPicture;
    public static final int accountSubtitle = R.id.accountSubtitle;
    public static final int acknowledgements = R.id.acknowledgements;
    public static final int actionDelete = R.id.actionDelete;
    public static final int actionMarkRead = R.id.actionMarkRead;
    /**
     * Does not read a field of its own name. It copies R.id.importAction, as do done_item and
     * importAction, so all three hold the same number. Code that compares an incoming id against
     * them cannot tell which of the three names was meant.
     */
    public static final int actionNext = R.id.importAction;
    public static final int actionSheetTitle = R.id.actionSheetTitle;
    public static final int actionStar = R.id.actionStar;
    public static final int actionUnstar = R.id.actionUnstar;
    /**
     * Copies R.id.importActionButton, the same source as importActionButton. An id comparison
     * treats action_button and importActionButton as one value.
     */
    public static final int action_button = R.id.importActionButton;
    public static final int action_done = R.id.action_done;
    public static final int action_menu_overflow = R.id.action_menu_overflow;
    public static final int actionsContainer = R.id.actionsContainer;
    public static final int actions_button = R.id.actions_button;
    public static final int add = R.id.add;
    public static final int addContacts = R.id.addContacts;
    public static final int addPeopleButton = R.id.addPeopleButton;
    public static final int addWorkgroupButton = R.id.addWorkgroupButton;
    public static final int add_col_left_button = R.id.add_col_left_button;
    public static final int add_col_right_button = R.id.add_col_right_button;
    public static final int add_row_above_button = R.id.add_row_above_button;
    public static final int add_row_below_button = R.id.add_row_below_button;
    public static final int add_sheet_button = R.id.add_sheet_button;
    public static final int align = R.id.align;
    public static final int align_center_button = R.id.align_center_button;
    public static final int align_left_button = R.id.align_left_button;
    public static final int align_right_button = R.id.align_right_button;
    public static final int alignment_row = R.id.alignment_row;
    public static final int annotation = R.id.annotation;
    public static final int annotationSnippet = R.id.annotationSnippet;
    public static final int annotation_count_text = R.id.annotation_count_text;
    public static final int annotation_icon = R.id.annotation_icon;
    public static final int anonymousButton = R.id.anonymousButton;
    public static final int archiveItem = R.id.archiveItem;
    public static final int avatar = R.id.avatar;
    public static final int avatarImage = R.id.avatarImage;
    public static final int avatars = R.id.avatars;
    public static final int back_button = R.id.back_button;
    public static final int background_color_button = R.id.background_color_button;
    public static final int badgeCount = R.id.badgeCount;
    public static final int blockquote_button = R.id.blockquote_button;
    public static final int bold_button = R.id.bold_button;
    /**
     * bottomNavigation and bottom_navigation read two differently spelled R.id fields. Pick the
     * one whose spelling matches the id used where the view is declared.
     */
    public static final int bottomNavigation = R.id.bottomNavigation;
    public static final int bottom_navigation = R.id.bottom_navigation;
    public static final int boundedContainer = R.id.boundedContainer;
    public static final int breadcrumb = R.id.breadcrumb;
    public static final int broadcastLabel = R.id.broadcastLabel;
    /**
     * Reads R.id.folder_button, the same source as folder_button near the end of the class. The
     * two names are interchangeable wherever an id is compared.
     */
    public static final int browseFolderItem = R.id.folder_button;
    public static final int bullet_list_button = R.id.bullet_list_button;
    public static final int buttonContainer = R.id.buttonContainer;
    public static final int canCommentCheckBox = R.id.canCommentCheckBox;
    public static final int canCopyCheckBox = R.id.canCopyCheckBox;
    public static final int canDownloadCheckBox = R.id.canDownloadCheckBox;
    public static final int canSuggestCheckBox = R.id.canSuggestCheckBox;
    /**
     * cancelButton and cancel_button, like several other camelCase and underscore pairs in this
     * class, read separate R.id fields rather than sharing one.
     */
    public static final int cancelButton = R.id.cancelButton;
    public static final int cancel_button = R.id.cancel_button;
    public static final int cardAttachments = R.id.cardAttachments;
    public static final int cardBody = R.id.cardBody;
    public static final int cardHeader = R.id.cardHeader;
    public static final int cardTitle = R.id.cardTitle;
    public static final int cell_edit_text = R.id.cell_edit_text;
    public static final int checkbox = R.id.checkbox;
    public static final int checkboxClickArea = R.id.checkboxClickArea;
    public static final int checklist_button = R.id.checklist_button;
    public static final int chooser_apps = R.id.chooser_apps;
    public static final int chooser_row = R.id.chooser_row;
    public static final int close = R.id.close;
    public static final int code_button = R.id.code_button;
    /**
     * Draws from R.string, not R.id like most of its neighbours. Code that treats every name in
     * this class as an R.id value gets a value from a different source for this one.
     */
    public static final int collapseSectionsItem = R.string.collapseSectionsItem;
    /**
     * This is the first of twelve color-prefixed names, from colorBlue to colorRed. Each reads its
     * own R.id field, and colorGroup sits among them as a thirteenth, separate id.
     */
    public static final int colorBlue = R.id.colorBlue;
    public static final int colorDarkYellow = R.id.colorDarkYellow;
    public static final int colorGreen = R.id.colorGreen;
    public static final int colorGroup = R.id.colorGroup;
    public static final int colorLightBlue = R.id.colorLightBlue;
    public static final int colorLightGreen = R.id.colorLightGreen;
    public static final int colorLightOrange = R.id.colorLightOrange;
    public static final int colorLightPurple = R.id.colorLightPurple;
    public static final int colorLightRed = R.id.colorLightRed;
    public static final int colorManila = R.id.colorManila;
    public static final int colorOrange = R.id.colorOrange;
    public static final int colorPurple = R.id.colorPurple;
    public static final int colorRed = R.id.colorRed;
    public static final int comment_allow_switch = R.id.comment_allow_switch;
    public static final int commitItem = R.id.commitItem;
    public static final int confirmActionItem = R.id.confirmActionItem;
    public static final int confirmItem = R.id.confirmItem;
    public static final int contentContainer = R.id.contentContainer;
    /**
     * This name and the next three (convertToSpreadsheetItem, copyDocumentItem and copyItem) also
     * come from R.string, even though they sit among R.id names.
     */
    public static final int convertToDocumentItem = R.string.convertToDocumentItem;
    public static final int convertToSpreadsheetItem = R.string.convertToSpreadsheetItem;
    public static final int copyDocumentItem = R.string.copyDocumentItem;
    public static final int copyItem = R.string.copyItem;
    public static final int copyLinkAction = R.id.copyLinkAction;
    public static final int copyLinkButton = R.id.copyLinkButton;
    /**
     * Copies R.id.menu_share_link, the same source as menu_share_link further down, so either name
     * matches that id.
     */
    public static final int copyLinkItem = R.id.menu_share_link;
    public static final int copyTextAction = R.id.copyTextAction;
    public static final int copy_button = R.id.copy_button;
    public static final int countLabel = R.id.countLabel;
    public static final int createFolder = R.id.createFolder;
    public static final int cut_button = R.id.cut_button;
    public static final int debug = R.id.debug;
    public static final int defaultButton = R.id.defaultButton;
    public static final int deleteAction = R.id.deleteAction;
    public static final int deleteButton = R.id.deleteButton;
    /**
     * deleteChatItem and deleteDocumentItem both read R.id.menu_delete, which is also the source
     * of menu_delete. The id alone cannot show whether the chat name or the document name was
     * meant.
     */
    public static final int deleteChatItem = R.id.menu_delete;
    public static final int deleteDocumentItem = R.id.menu_delete;
    /**
     * Unlike deleteChatItem and deleteDocumentItem just above, this one comes from
     * R.string.deleteItem, so it is not one of the R.id.menu_delete aliases.
     */
    public static final int deleteItem = R.string.deleteItem;
    public static final int delete_button = R.id.delete_button;
    public static final int delete_col_button = R.id.delete_col_button;
    public static final int delete_row_button = R.id.delete_row_button;
    public static final int divider = R.id.divider;
    /**
     * Comes from R.layout rather than R.id, so it belongs with layout lookups, not with the view
     * ids around it.
     */
    public static final int docListChatItem = R.layout.doc_list_chat_item;
    public static final int documentContainer = R.id.documentContainer;
    public static final int documentEditorContainer = R.id.documentEditorContainer;
    public static final int documentInfoTool = R.id.documentInfoTool;
    public static final int documentItemRoot = R.id.documentItemRoot;
    public static final int documentLayout = R.id.documentLayout;
    public static final int document_list = R.id.document_list;
    public static final int document_list_toolbar = R.id.document_list_toolbar;
    public static final int documents = R.id.documents;
    /**
     * A third alias of R.id.importAction, alongside actionNext and importAction. Any code matching
     * on one of the three also matches the others.
     */
    public static final int done_item = R.id.importAction;
    public static final int drawerLayout = R.id.drawerLayout;
    public static final int drawerToggle = R.id.drawerToggle;
    public static final int dsaReport = R.id.dsaReport;
    public static final int editAction = R.id.editAction;
    public static final int editAuthorName = R.id.editAuthorName;
    public static final int editAvatar = R.id.editAvatar;
    public static final int editDiffBody = R.id.editDiffBody;
    public static final int editOnlySection = R.id.editOnlySection;
    public static final int editRadioButton = R.id.editRadioButton;
    public static final int editTimestamp = R.id.editTimestamp;
    public static final int edit_allow_switch = R.id.edit_allow_switch;
    public static final int edit_button = R.id.edit_button;
    public static final int edit_mode_layout = R.id.edit_mode_layout;
    public static final int edit_options_layout = R.id.edit_options_layout;
    public static final int editorItem = R.id.editorItem;
    public static final int editsAction = R.id.editsAction;
    public static final int editsDiffBody = R.id.editsDiffBody;
    public static final int editsHeader = R.id.editsHeader;
    public static final int emailField = R.id.emailField;
    public static final int emailInput = R.id.emailInput;
    public static final int emailLayout = R.id.emailLayout;
    public static final int embeddedModeView = R.id.embeddedModeView;
    public static final int emojiGrid = R.id.emojiGrid;
    public static final int emojiText = R.id.emojiText;
    public static final int emptyState = R.id.emptyState;
    public static final int emptyText = R.id.emptyText;
    public static final int eula = R.id.eula;
    public static final int expandButton = R.id.expandButton;
    /**
     * Another R.string value placed among R.id names, like collapseSectionsItem and deleteItem.
     */
    public static final int exportAndPrintItem = R.string.exportAndPrintItem;
    /**
     * Copies R.id.menu_export, so it equals menu_export further down. It does not equal
     * menu_export_excel, menu_export_pdf or menu_export_word, which read their own fields.
     */
    public static final int exportItem = R.id.menu_export;
    public static final int externalSection = R.id.externalSection;
    public static final int externalSharesNames = R.id.externalSharesNames;
    public static final int externalSharesRow = R.id.externalSharesRow;
    public static final int externalSharesTitle = R.id.externalSharesTitle;
    public static final int fabMenu = R.id.fabMenu;
    public static final int fab_button = R.id.fab_button;
    public static final int fab_create = R.id.fab_create;
    public static final int fab_label = R.id.fab_label;
    public static final int fab_label_group_document = R.id.fab_label_group_document;
    public static final int fab_label_group_folder = R.id.fab_label_group_folder;
    public static final int fab_label_group_message = R.id.fab_label_group_message;
    public static final int fab_label_group_spreadsheet = R.id.fab_label_group_spreadsheet;
    public static final int fav_docs_label = R.id.fav_docs_label;
    public static final int favorite = R.id.favorite;
    public static final int favoriteButton = R.id.favoriteButton;
    public static final int favoritesEditButton = R.id.favoritesEditButton;
    /**
     * The seven WebViewTool names, from firstWebViewTool to seventhWebViewTool, are scattered
     * through the class because they sort by their ordinal word, not by their number.
     */
    public static final int fifthWebViewTool = R.id.fifthWebViewTool;
    public static final int firstWebViewTool = R.id.firstWebViewTool;
    public static final int folderIcon = R.id.folderIcon;
    public static final int folderRows = R.id.folderRows;
    public static final int folderSettingsItem = R.id.folderSettingsItem;
    public static final int folderSubtitle = R.id.folderSubtitle;
    public static final int folderTab = R.id.folderTab;
    public static final int folderTitle = R.id.folderTitle;
    public static final int footer = R.id.footer;
    public static final int format = R.id.format;
    public static final int formula_button = R.id.formula_button;
    /**
     * Starts a run of formula_key_ names: digits 0 to 9, then symbol and operator keys. Each reads
     * its own R.id field, separate from the key_ and numeric_key_ runs further down. A mapping
     * written for one run does not cover the ids of another.
     */
    public static final int formula_key_0 = R.id.formula_key_0;
    public static final int formula_key_1 = R.id.formula_key_1;
    public static final int formula_key_2 = R.id.formula_key_2;
    public static final int formula_key_3 = R.id.formula_key_3;
    public static final int formula_key_4 = R.id.formula_key_4;
    public static final int formula_key_5 = R.id.formula_key_5;
    public static final int formula_key_6 = R.id.formula_key_6;
    public static final int formula_key_7 = R.id.formula_key_7;
    public static final int formula_key_8 = R.id.formula_key_8;
    public static final int formula_key_9 = R.id.formula_key_9;
    public static final int formula_key_ampersand = R.id.formula_key_ampersand;
    public static final int formula_key_colon = R.id.formula_key_colon;
    public static final int formula_key_comma = R.id.formula_key_comma;
    public static final int formula_key_delete = R.id.formula_key_delete;
    public static final int formula_key_divide = R.id.formula_key_divide;
    public static final int formula_key_dollar = R.id.formula_key_dollar;
    public static final int formula_key_done = R.id.formula_key_done;
    public static final int formula_key_equals = R.id.formula_key_equals;
    public static final int formula_key_function_1 = R.id.formula_key_function_1;
    public static final int formula_key_function_2 = R.id.formula_key_function_2;
    public static final int formula_key_functions = R.id.formula_key_functions;
    public static final int formula_key_greater = R.id.formula_key_greater;
    public static final int formula_key_left_paren = R.id.formula_key_left_paren;
    public static final int formula_key_less = R.id.formula_key_less;
    public static final int formula_key_minus = R.id.formula_key_minus;
    public static final int formula_key_multiply = R.id.formula_key_multiply;
    public static final int formula_key_percent = R.id.formula_key_percent;
    public static final int formula_key_period = R.id.formula_key_period;
    public static final int formula_key_plus = R.id.formula_key_plus;
    public static final int formula_key_pound = R.id.formula_key_pound;
    public static final int formula_key_right_paren = R.id.formula_key_right_paren;
    public static final int formula_key_space = R.id.formula_key_space;
    public static final int formula_key_space_2 = R.id.formula_key_space_2;
    public static final int formula_keys = R.id.formula_keys;
    public static final int formula_layout = R.id.formula_layout;
    public static final int formula_tab = R.id.formula_tab;
    public static final int forwardAction = R.id.forwardAction;
    public static final int fourthWebViewTool = R.id.fourthWebViewTool;
    /**
     * fragmentContainer and fragment_container read two different R.id fields, as do
     * galleyFragmentContainer and the other container names. Choose by the exact spelling used in
     * the layout.
     */
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int fragment_container = R.id.fragment_container;
    public static final int frequent_list_container = R.id.frequent_list_container;
    public static final int function_description = R.id.function_description;
    public static final int function_list = R.id.function_list;
    public static final int function_name = R.id.function_name;
    public static final int galleyFragmentContainer = R.id.galleyFragmentContainer;
    public static final int googlePlayPolicy = R.id.googlePlayPolicy;
    public static final int googleSignInButton = R.id.googleSignInButton;
    public static final int googleSignInImage = R.id.googleSignInImage;
    public static final int googleSignInMessage = R.id.googleSignInMessage;
    /**
     * Lower-case counterpart of HEADER; it reads R.id.header, a separate field from R.id.HEADER.
     */
    public static final int header = R.id.header;
    public static final int headerButtonBar = R.id.headerButtonBar;
    public static final int headerShadow = R.id.headerShadow;
    public static final int headerTitle = R.id.headerTitle;
    public static final int heading1_button = R.id.heading1_button;
    public static final int heading2_button = R.id.heading2_button;
    public static final int heading3_button = R.id.heading3_button;
    public static final int heading_style_row = R.id.heading_style_row;
    public static final int help = R.id.help;
    public static final int hideAll_item = R.id.hideAll_item;
    public static final int hideConversation = R.id.hideConversation;
    public static final int hideFromInboxHint = R.id.hideFromInboxHint;
    public static final int hideFromInboxLabel = R.id.hideFromInboxLabel;
    public static final int hideFromInboxSwitch = R.id.hideFromInboxSwitch;
    public static final int hide_button = R.id.hide_button;
    public static final int highlight_count = R.id.highlight_count;
    public static final int highlight_frame = R.id.highlight_frame;
    public static final int highlight_icon = R.id.highlight_icon;
    public static final int hint = R.id.hint;
    public static final int icon = R.id.icon;
    public static final int ignoreEveryoneLabel = R.id.ignoreEveryoneLabel;
    public static final int ignoreEveryoneSwitch = R.id.ignoreEveryoneSwitch;
    public static final int image = R.id.image;
    /**
     * The shared source of actionNext, done_item and importAction. All three names hold this one
     * value.
     */
    public static final int importAction = R.id.importAction;
    public static final int importActionButton = R.id.importActionButton;
    public static final int importDocuments = R.id.importDocuments;
    public static final int importGoogleButton = R.id.importGoogleButton;
    public static final int importLocalButton = R.id.importLocalButton;
    public static final int importOutlookButton = R.id.importOutlookButton;
    public static final int importStatus = R.id.importStatus;
    public static final int inactiveMenuItem = R.id.inactiveMenuItem;
    public static final int inboxItemRoot = R.id.inboxItemRoot;
    public static final int inboxOverflowRoot = R.id.inboxOverflowRoot;
    public static final int inboxPager = R.id.inboxPager;
    /**
     * inboxTab0 to inboxTab6 and inboxTabContent0 to inboxTabContent6 form seven pairs with
     * matching suffixes. Code that picks a tab by index has indexes 0 to 6 available, and no name
     * exists for index 7.
     */
    public static final int inboxTab0 = R.id.inboxTab0;
    public static final int inboxTab1 = R.id.inboxTab1;
    public static final int inboxTab2 = R.id.inboxTab2;
    public static final int inboxTab3 = R.id.inboxTab3;
    public static final int inboxTab4 = R.id.inboxTab4;
    public static final int inboxTab5 = R.id.inboxTab5;
    public static final int inboxTab6 = R.id.inboxTab6;
    public static final int inboxTabContent0 = R.id.inboxTabContent0;
    public static final int inboxTabContent1 = R.id.inboxTabContent1;
    public static final int inboxTabContent2 = R.id.inboxTabContent2;
    public static final int inboxTabContent3 = R.id.inboxTabContent3;
    public static final int inboxTabContent4 = R.id.inboxTabContent4;
    public static final int inboxTabContent5 = R.id.inboxTabContent5;
    public static final int inboxTabContent6 = R.id.inboxTabContent6;
    public static final int inboxView = R.id.inboxView;
    public static final int inbox_container = R.id.inbox_container;
    public static final int inbox_submenu = R.id.inbox_submenu;
    public static final int indent = R.id.indent;
    public static final int indentGroup = R.id.indentGroup;
    public static final int individualsText = R.id.individualsText;
    public static final int input = R.id.input;
    public static final int input_cancel = R.id.input_cancel;
    public static final int input_expand = R.id.input_expand;
    public static final int input_message = R.id.input_message;
    public static final int input_row_cache = R.id.input_row_cache;
    public static final int input_send = R.id.input_send;
    public static final int interceptingLayout = R.id.interceptingLayout;
    /**
     * Copies R.id.menu_debug, so it equals menu_debug near the end. It is separate from debug and
     * from the debug_ names, which read their own fields.
     */
    public static final int internalToolsItem = R.id.menu_debug;
    public static final int introText = R.id.introText;
    public static final int inviteButton = R.id.inviteButton;
    public static final int inviteProgress = R.id.inviteProgress;
    public static final int inviteText = R.id.inviteText;
    public static final int italic_button = R.id.italic_button;
    public static final int itemContent = R.id.itemContent;
    public static final int itemDate = R.id.itemDate;
    public static final int itemIcon = R.id.itemIcon;
    public static final int itemTag = R.id.itemTag;
    public static final int itemText = R.id.itemText;
    public static final int itemTitle = R.id.itemTitle;
    /**
     * Starts the key_ run, which repeats the formula_key_ keys and adds three that the
     * formula_key_ run lacks: key_caret, key_function_3 and key_next.
     */
    public static final int key_0 = R.id.key_0;
    public static final int key_1 = R.id.key_1;
    public static final int key_2 = R.id.key_2;
    public static final int key_3 = R.id.key_3;
    public static final int key_4 = R.id.key_4;
    public static final int key_5 = R.id.key_5;
    public static final int key_6 = R.id.key_6;
    public static final int key_7 = R.id.key_7;
    public static final int key_8 = R.id.key_8;
    public static final int key_9 = R.id.key_9;
    public static final int key_ampersand = R.id.key_ampersand;
    /**
     * key_caret has no formula_key_ or numeric_key_ counterpart in this class.
     */
    public static final int key_caret = R.id.key_caret;
    public static final int key_colon = R.id.key_colon;
    public static final int key_comma = R.id.key_comma;
    public static final int key_delete = R.id.key_delete;
    public static final int key_divide = R.id.key_divide;
    public static final int key_dollar = R.id.key_dollar;
    public static final int key_done = R.id.key_done;
    public static final int key_equals = R.id.key_equals;
    public static final int key_function_1 = R.id.key_function_1;
    public static final int key_function_2 = R.id.key_function_2;
    public static final int key_function_3 = R.id.key_function_3;
    public static final int key_functions = R.id.key_functions;
    public static final int key_greater = R.id.key_greater;
    public static final int key_left_paren = R.id.key_left_paren;
    public static final int key_less = R.id.key_less;
    public static final int key_minus = R.id.key_minus;
    public static final int key_multiply = R.id.key_multiply;
    /**
     * key_next and numeric_key_next are the only next keys. The formula_key_ run has none.
     */
    public static final int key_next = R.id.key_next;
    public static final int key_percent = R.id.key_percent;
    public static final int key_period = R.id.key_period;
    public static final int key_plus = R.id.key_plus;
    public static final int key_pound = R.id.key_pound;
    public static final int key_right_paren = R.id.key_right_paren;
    public static final int key_space = R.id.key_space;
    public static final int key_space_2 = R.id.key_space_2;
    /**
     * layoutToolbar and layoutToolbarContainer come from R.layout, not R.id. They name layouts
     * that sit beside toolbar, toolbarContainer and toolbarLayout, which are R.id values.
     */
    public static final int layoutToolbar = R.layout.layout_toolbar;
    public static final int layoutToolbarContainer = R.layout.layout_toolbar_container;
    public static final int leading_icon = R.id.leading_icon;
    public static final int leaveChatItem = R.id.leaveChatItem;
    public static final int legalText = R.id.legalText;
    /**
     * levelAllActivity, levelNone and levelSignalsOnly come from R.string, while levelGroup
     * between them comes from R.id. Only levelGroup is one of the R.id values.
     */
    public static final int levelAllActivity = R.string.levelAllActivity;
    public static final int levelGroup = R.id.levelGroup;
    public static final int levelNone = R.string.levelNone;
    public static final int levelSignalsOnly = R.string.levelSignalsOnly;
    public static final int linkDescription = R.id.linkDescription;
    public static final int linkSettings = R.id.linkSettings;
    public static final int linkSettingsAccess = R.id.linkSettingsAccess;
    public static final int linkSettingsDescription = R.id.linkSettingsDescription;
    public static final int linkSettingsDivider = R.id.linkSettingsDivider;
    public static final int linkSettingsShareButton = R.id.linkSettingsShareButton;
    public static final int linkSettingsSwitch = R.id.linkSettingsSwitch;
    public static final int linkSettingsUrl = R.id.linkSettingsUrl;
    public static final int linkStatusText = R.id.linkStatusText;
    public static final int linkSwitch = R.id.linkSwitch;
    public static final int linkText = R.id.linkText;
    public static final int list = R.id.list;
    public static final int list_item = R.id.list_item;
    public static final int list_style_row = R.id.list_style_row;
    public static final int loadingText = R.id.loadingText;
    public static final int loadingView = R.id.loadingView;
    public static final int loginButton = R.id.loginButton;
    public static final int makePrivateButton = R.id.makePrivateButton;
    public static final int makePublicButton = R.id.makePublicButton;
    public static final int manageButton = R.id.manageButton;
    public static final int markAction = R.id.markAction;
    public static final int markUnreadAction = R.id.markUnreadAction;
    public static final int memberListContainer = R.id.memberListContainer;
    public static final int memberName = R.id.memberName;
    public static final int memberProgress = R.id.memberProgress;
    public static final int memberRowFolders = R.id.memberRowFolders;
    public static final int memberRowNames = R.id.memberRowNames;
    /**
     * membersList and members_list read differently spelled R.id fields. selectedMembersList and
     * memberListContainer are further separate names.
     */
    public static final int membersList = R.id.membersList;
    public static final int membersSection = R.id.membersSection;
    public static final int members_list = R.id.members_list;
    public static final int mentionDropdownLayout = R.id.mentionDropdownLayout;
    public static final int mentionToolbar = R.id.mentionToolbar;
    public static final int mentionToolbarLayout = R.id.mentionToolbarLayout;
    public static final int menu_done = R.id.menu_done;
    public static final int menu_layer = R.id.menu_layer;
    public static final int menu_search = R.id.menu_search;
    public static final int messageInput = R.id.messageInput;
    public static final int messageText = R.id.messageText;
    /**
     * message_input, messageInput and message_input_field read three separate R.id fields. The
     * message_input_ prefix is shared by many other distinct names as well.
     */
    public static final int message_input = R.id.message_input;
    public static final int message_input_attachment_clear = R.id.message_input_attachment_clear;
    public static final int message_input_attachment_image = R.id.message_input_attachment_image;
    public static final int message_input_attachment_list = R.id.message_input_attachment_list;
    public static final int message_input_attachment_progress = R.id.message_input_attachment_progress;
    public static final int message_input_bitmap_loader_id_tag = R.id.message_input_bitmap_loader_id_tag;
    public static final int message_input_camera = R.id.message_input_camera;
    public static final int message_input_content_container = R.id.message_input_content_container;
    public static final int message_input_documents = R.id.message_input_documents;
    public static final int message_input_edit_cancel = R.id.message_input_edit_cancel;
    public static final int message_input_edit_save = R.id.message_input_edit_save;
    public static final int message_input_field = R.id.message_input_field;
    public static final int message_input_files = R.id.message_input_files;
    public static final int message_input_image = R.id.message_input_image;
    public static final int message_input_list_scroll = R.id.message_input_list_scroll;
    public static final int message_input_send = R.id.message_input_send;
    public static final int message_input_thumbnail_loader_id_tag = R.id.message_input_thumbnail_loader_id_tag;
    public static final int message_input_toolbar = R.id.message_input_toolbar;
    public static final int message_input_users = R.id.message_input_users;
    public static final int message_text = R.id.message_text;
    public static final int modeGroup = R.id.modeGroup;
    public static final int modeNotify = R.id.modeNotify;
    public static final int modePush = R.id.modePush;
    public static final int more = R.id.more;
    public static final int moveAction = R.id.moveAction;
    public static final int moveButton = R.id.moveButton;
    public static final int name = R.id.name;
    /**
     * Another R.string value among R.id names. Contrast renameChatItem, which reads
     * R.id.menu_rename.
     */
    public static final int nameChatItem = R.string.nameChatItem;
    public static final int nameField = R.id.nameField;
    public static final int nameLayout = R.id.nameLayout;
    public static final int nameText = R.id.nameText;
    public static final int navHome = R.id.navHome;
    public static final int navMenu = R.id.navMenu;
    public static final int navSearch = R.id.navSearch;
    public static final int navTab = R.id.navTab;
    /**
     * Only chat, docs and signals have badge names. There is no nav_tab_badge_folders or
     * nav_tab_badge_inbox in this class.
     */
    public static final int nav_tab_badge_chat = R.id.nav_tab_badge_chat;
    public static final int nav_tab_badge_docs = R.id.nav_tab_badge_docs;
    public static final int nav_tab_badge_signals = R.id.nav_tab_badge_signals;
    public static final int nav_tab_chat = R.id.nav_tab_chat;
    /**
     * The tab names use files, while the matching icon and label names use docs
     * (nav_tab_icon_docs, nav_tab_label_docs). The suffixes therefore do not pair one-to-one
     * across the nav_tab_ names.
     */
    public static final int nav_tab_files = R.id.nav_tab_files;
    public static final int nav_tab_folders = R.id.nav_tab_folders;
    public static final int nav_tab_icon_chat = R.id.nav_tab_icon_chat;
    public static final int nav_tab_icon_docs = R.id.nav_tab_icon_docs;
    public static final int nav_tab_icon_folders = R.id.nav_tab_icon_folders;
    public static final int nav_tab_icon_inbox = R.id.nav_tab_icon_inbox;
    public static final int nav_tab_icon_signals = R.id.nav_tab_icon_signals;
    public static final int nav_tab_inbox = R.id.nav_tab_inbox;
    public static final int nav_tab_label_chat = R.id.nav_tab_label_chat;
    public static final int nav_tab_label_docs = R.id.nav_tab_label_docs;
    public static final int nav_tab_label_folders = R.id.nav_tab_label_folders;
    public static final int nav_tab_label_inbox = R.id.nav_tab_label_inbox;
    public static final int nav_tab_label_signals = R.id.nav_tab_label_signals;
    public static final int nav_tab_signals = R.id.nav_tab_signals;
    public static final int navigationView = R.id.navigationView;
    public static final int new_doc_label = R.id.new_doc_label;
    public static final int new_document_group = R.id.new_document_group;
    public static final int new_folder_group = R.id.new_folder_group;
    public static final int new_folder_label = R.id.new_folder_label;
    public static final int new_message_group = R.id.new_message_group;
    public static final int new_spreadsheet_group = R.id.new_spreadsheet_group;
    public static final int none_button = R.id.none_button;
    public static final int notificationDevices = R.id.notificationDevices;
    public static final int notificationLevel = R.id.notificationLevel;
    public static final int notifications = R.id.notifications;
    public static final int notificationsButton = R.id.notificationsButton;
    public static final int number_button = R.id.number_button;
    public static final int number_format_label = R.id.number_format_label;
    public static final int number_keys = R.id.number_keys;
    public static final int numbered_list_button = R.id.numbered_list_button;
    public static final int numeric_formula_layout = R.id.numeric_formula_layout;
    /**
     * Starts the numeric_key_ run. It has digits 0 to 9 and only comma, delete, dollar, done,
     * minus, next, percent, period and plus, a smaller set than formula_key_ or key_.
     */
    public static final int numeric_key_0 = R.id.numeric_key_0;
    public static final int numeric_key_1 = R.id.numeric_key_1;
    public static final int numeric_key_2 = R.id.numeric_key_2;
    public static final int numeric_key_3 = R.id.numeric_key_3;
    public static final int numeric_key_4 = R.id.numeric_key_4;
    public static final int numeric_key_5 = R.id.numeric_key_5;
    public static final int numeric_key_6 = R.id.numeric_key_6;
    public static final int numeric_key_7 = R.id.numeric_key_7;
    public static final int numeric_key_8 = R.id.numeric_key_8;
    public static final int numeric_key_9 = R.id.numeric_key_9;
    public static final int numeric_key_comma = R.id.numeric_key_comma;
    public static final int numeric_key_delete = R.id.numeric_key_delete;
    public static final int numeric_key_dollar = R.id.numeric_key_dollar;
    public static final int numeric_key_done = R.id.numeric_key_done;
    public static final int numeric_key_minus = R.id.numeric_key_minus;
    public static final int numeric_key_next = R.id.numeric_key_next;
    public static final int numeric_key_percent = R.id.numeric_key_percent;
    public static final int numeric_key_period = R.id.numeric_key_period;
    public static final int numeric_key_plus = R.id.numeric_key_plus;
    public static final int numeric_layout = R.id.numeric_layout;
    public static final int onlineOnlyItem = R.id.onlineOnlyItem;
    public static final int operators_toolbar = R.id.operators_toolbar;
    public static final int optionalMenuItem = R.id.optionalMenuItem;
    public static final int optionsContainer = R.id.optionsContainer;
    public static final int options_basic = R.id.options_basic;
    public static final int options_button = R.id.options_button;
    public static final int options_full = R.id.options_full;
    public static final int options_keys = R.id.options_keys;
    public static final int options_label = R.id.options_label;
    public static final int options_scroll_view = R.id.options_scroll_view;
    public static final int orgSubtitle = R.id.orgSubtitle;
    public static final int orgTitle = R.id.orgTitle;
    public static final int outdent = R.id.outdent;
    public static final int outline_list = R.id.outline_list;
    public static final int outsideAccessDescription = R.id.outsideAccessDescription;
    public static final int outsideAccessSwitch = R.id.outsideAccessSwitch;
    public static final int outsideAccessTitle = R.id.outsideAccessTitle;
    public static final int outside_company_layout = R.id.outside_company_layout;
    public static final int outside_company_switch = R.id.outside_company_switch;
    public static final int overlay = R.id.overlay;
    public static final int overlayContainer = R.id.overlayContainer;
    public static final int passwordField = R.id.passwordField;
    public static final int passwordLayout = R.id.passwordLayout;
    public static final int paste_button = R.id.paste_button;
    public static final int pendingUserSection = R.id.pendingUserSection;
    public static final int permissionsGroup = R.id.permissionsGroup;
    public static final int plain_text_button = R.id.plain_text_button;
    public static final int primaryAction = R.id.primaryAction;
    public static final int primaryMenuItem = R.id.primaryMenuItem;
    public static final int privacy = R.id.privacy;
    public static final int progress = R.id.progress;
    public static final int pull_quote_button = R.id.pull_quote_button;
    public static final int rateApp = R.id.rateApp;
    public static final int reactionPager = R.id.reactionPager;
    public static final int reactionTabs = R.id.reactionTabs;
    public static final int reactionUsers = R.id.reactionUsers;
    public static final int readOnlyButton = R.id.readOnlyButton;
    public static final int recent_list_container = R.id.recent_list_container;
    public static final int recipients = R.id.recipients;
    public static final int recipientsContainer = R.id.recipientsContainer;
    public static final int recipientsList = R.id.recipientsList;
    public static final int recordsList = R.id.recordsList;
    public static final int recreateEditorTool = R.id.recreateEditorTool;
    public static final int recyclerView = R.id.recyclerView;
    public static final int refreshEditorTool = R.id.refreshEditorTool;
    public static final int reloadEditorPageTool = R.id.reloadEditorPageTool;
    public static final int remove = R.id.remove;
    public static final int removePeopleButton = R.id.removePeopleButton;
    /**
     * Copies R.id.menu_rename, so it equals menu_rename further down.
     */
    public static final int renameChatItem = R.id.menu_rename;
    public static final int replyAction = R.id.replyAction;
    public static final int requestAccessItem = R.id.requestAccessItem;
    public static final int requestEditDescription = R.id.requestEditDescription;
    public static final int requestEditSwitch = R.id.requestEditSwitch;
    public static final int requestEditTitle = R.id.requestEditTitle;
    public static final int requestList = R.id.requestList;
    public static final int resolveItem = R.id.resolveItem;
    public static final int restartEditorTool = R.id.restartEditorTool;
    public static final int restrictButton = R.id.restrictButton;
    public static final int restrictedNotice = R.id.restrictedNotice;
    public static final int rowIcon = R.id.rowIcon;
    public static final int rowLabel = R.id.rowLabel;
    public static final int rowSubtitle = R.id.rowSubtitle;
    public static final int rowTitle = R.id.rowTitle;
    public static final int saveAction = R.id.saveAction;
    public static final int scrim = R.id.scrim;
    public static final int search = R.id.search;
    public static final int searchAccessIcon = R.id.searchAccessIcon;
    public static final int searchActionButton = R.id.searchActionButton;
    public static final int searchChipScroll = R.id.searchChipScroll;
    /**
     * Comes from R.layout, so it names a layout. Contrast search, searchInput and the other search
     * names, which read R.id.
     */
    public static final int searchFragment = R.layout.search_fragment;
    public static final int searchInput = R.id.searchInput;
    public static final int search_field = R.id.search_field;
    public static final int search_function = R.id.search_function;
    public static final int secondWebViewTool = R.id.secondWebViewTool;
    public static final int secondaryAction = R.id.secondaryAction;
    public static final int secondaryMenuItem = R.id.secondaryMenuItem;
    public static final int seeAll = R.id.seeAll;
    public static final int selectedMembersList = R.id.selectedMembersList;
    public static final int selection = R.id.selection;
    /**
     * The selectionButton run starts at B and ends at G. There is no selectionButtonA in this
     * class.
     */
    public static final int selectionButtonB = R.id.selectionButtonB;
    public static final int selectionButtonC = R.id.selectionButtonC;
    public static final int selectionButtonD = R.id.selectionButtonD;
    public static final int selectionButtonE = R.id.selectionButtonE;
    public static final int selectionButtonF = R.id.selectionButtonF;
    public static final int selectionButtonG = R.id.selectionButtonG;
    public static final int settingsButton = R.id.settingsButton;
    public static final int settingsMenuItem = R.id.settingsMenuItem;
    public static final int seventhWebViewTool = R.id.seventhWebViewTool;
    public static final int shareButton = R.id.shareButton;
    public static final int share_allow_switch = R.id.share_allow_switch;
    public static final int share_url_button = R.id.share_url_button;
    public static final int sharedWithText = R.id.sharedWithText;
    public static final int shared_list_container = R.id.shared_list_container;
    public static final int showConversation = R.id.showConversation;
    public static final int signInButton = R.id.signInButton;
    public static final int signOut = R.id.signOut;
    public static final int signUpButton = R.id.signUpButton;
    public static final int sixthWebViewTool = R.id.sixthWebViewTool;
    public static final int skipItem = R.id.skipItem;
    public static final int snippet = R.id.snippet;
    public static final int snippetContainer = R.id.snippetContainer;
    public static final int sort_button = R.id.sort_button;
    public static final int statusBar = R.id.statusBar;
    public static final int statusIcon = R.id.statusIcon;
    public static final int statusText = R.id.statusText;
    public static final int strikethrough_button = R.id.strikethrough_button;
    public static final int styleButton = R.id.styleButton;
    public static final int subcommand_id = R.id.subcommand_id;
    public static final int subcommand_label = R.id.subcommand_label;
    public static final int subcommands_layout = R.id.subcommands_layout;
    public static final int subcommands_list = R.id.subcommands_list;
    public static final int subtitle = R.id.subtitle;
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int switchAccount = R.id.switchAccount;
    public static final int switcherArrow = R.id.switcherArrow;
    public static final int symbolFontButton = R.id.symbolFontButton;
    public static final int syncSelectionTool = R.id.syncSelectionTool;
    public static final int tabs = R.id.tabs;
    public static final int tagIsLabel = R.id.tagIsLabel;
    public static final int tagItem = R.id.tagItem;
    public static final int text = R.id.text;
    public static final int textFontButton = R.id.textFontButton;
    public static final int text_style_row = R.id.text_style_row;
    public static final int thirdWebViewTool = R.id.thirdWebViewTool;
    public static final int threadContainer = R.id.threadContainer;
    public static final int threadDropdownLayout = R.id.threadDropdownLayout;
    public static final int threadLayout = R.id.threadLayout;
    public static final int time = R.id.time;
    public static final int timestamp = R.id.timestamp;
    public static final int tintedMenuItem = R.id.tintedMenuItem;
    /**
     * Lower-case title reads R.id.title. TITLE, title_text, title_view, titleText and
     * titleEditText are each separate fields, so the right one depends on the exact id in the
     * layout.
     */
    public static final int title = R.id.title;
    public static final int titleEditText = R.id.titleEditText;
    public static final int title_text = R.id.title_text;
    public static final int title_view = R.id.title_view;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarContainer = R.id.toolbarContainer;
    public static final int toolbarLayout = R.id.toolbarLayout;
    public static final int top_back_button = R.id.top_back_button;
    public static final int trailing_icon = R.id.trailing_icon;
    public static final int typingIcon = R.id.typingIcon;
    public static final int typingText = R.id.typingText;
    /**
     * Copies R.id.menu_theme, so it equals menu_theme further down.
     */
    public static final int typographyItem = R.id.menu_theme;
    public static final int underline_button = R.id.underline_button;
    public static final int undoTool = R.id.undoTool;
    public static final int unfavoriteButton = R.id.unfavoriteButton;
    public static final int unmarkAction = R.id.unmarkAction;
    /**
     * unreadBadge, unread_badge and badgeCount read separate R.id fields, and BADGE reads yet
     * another.
     */
    public static final int unreadBadge = R.id.unreadBadge;
    public static final int unread_badge = R.id.unread_badge;
    public static final int unread_indicator = R.id.unread_indicator;
    public static final int upperContainer = R.id.upperContainer;
    public static final int version = R.id.version;
    public static final int viewRadioButton = R.id.viewRadioButton;
    public static final int viewToggleItem = R.id.viewToggleItem;
    public static final int view_allow_switch = R.id.view_allow_switch;
    public static final int view_button = R.id.view_button;
    public static final int view_mode_layout = R.id.view_mode_layout;
    public static final int view_options_layout = R.id.view_options_layout;
    public static final int view_pager = R.id.view_pager;
    public static final int view_sharing_switch = R.id.view_sharing_switch;
    public static final int webViewContainer = R.id.webViewContainer;
    public static final int web_view = R.id.web_view;
    public static final int widgetList = R.id.widgetList;
    public static final int workgroupContainer = R.id.workgroupContainer;
    public static final int workgroupRow = R.id.workgroupRow;
    public static final int workgroupShareButton = R.id.workgroupShareButton;
    /**
     * The loose alphabetical order of the names above ends here. The rest are grouped without
     * sorting, so search the whole class before adding a name, because declaring the same field
     * name twice does not compile.
     */
    public static final int chat_name_input = R.id.chat_name_input;
    public static final int debug_model_browser = R.id.debug_model_browser;
    public static final int debug_recreate_editor = R.id.debug_recreate_editor;
    public static final int debug_reload_editor = R.id.debug_reload_editor;
    public static final int debug_send_report = R.id.debug_send_report;
    public static final int debug_send_syncer_report = R.id.debug_send_syncer_report;
    public static final int debug_toggle_overlay = R.id.debug_toggle_overlay;
    public static final int debug_toggle_overlay_10x = R.id.debug_toggle_overlay_10x;
    public static final int favorite_button = R.id.favorite_button;
    public static final int favorite_icon = R.id.favorite_icon;
    /**
     * Same source as browseFolderItem, so either name matches R.id.folder_button.
     */
    public static final int folder_button = R.id.folder_button;
    public static final int folder_row = R.id.folder_row;
    public static final int history_button = R.id.history_button;
    public static final int item_separator = R.id.item_separator;
    /**
     * menu_debug and the menu_ names after it are the sources that several earlier aliases copy.
     * internalToolsItem equals menu_debug, exportItem equals menu_export, copyLinkItem equals
     * menu_share_link, and typographyItem equals menu_theme.
     */
    public static final int menu_debug = R.id.menu_debug;
    /**
     * Shared by deleteChatItem and deleteDocumentItem, so three names in this class hold this one
     * value.
     */
    public static final int menu_delete = R.id.menu_delete;
    public static final int menu_document_info = R.id.menu_document_info;
    public static final int menu_export = R.id.menu_export;
    /**
     * menu_export_excel, menu_export_pdf and menu_export_word each read their own R.id field. None
     * of them equals menu_export or exportItem.
     */
    public static final int menu_export_excel = R.id.menu_export_excel;
    public static final int menu_export_pdf = R.id.menu_export_pdf;
    public static final int menu_export_word = R.id.menu_export_word;
    public static final int menu_members = R.id.menu_members;
    public static final int menu_new_chat = R.id.menu_new_chat;
    public static final int menu_new_document = R.id.menu_new_document;
    public static final int menu_new_spreadsheet = R.id.menu_new_spreadsheet;
    public static final int menu_notifications = R.id.menu_notifications;
    public static final int menu_print = R.id.menu_print;
    /**
     * Shared with renameChatItem. nameChatItem, despite its similar name, comes from R.string and
     * is not an alias of this.
     */
    public static final int menu_rename = R.id.menu_rename;
    public static final int menu_share_link = R.id.menu_share_link;
    public static final int menu_theme = R.id.menu_theme;
    public static final int message_list = R.id.message_list;
    public static final int message_tag = R.id.message_tag;
    public static final int pin_button = R.id.pin_button;
    public static final int messageContainer = R.id.messageContainer;
    public static final int leftGutter = R.id.leftGutter;
    public static final int rightGutter = R.id.rightGutter;
    public static final int annotationContainer = R.id.annotationContainer;
    public static final int headerSpacer = R.id.headerSpacer;
    public static final int cardContainer = R.id.cardContainer;
    public static final int cardAccent = R.id.cardAccent;
    public static final int annotationIconRow = R.id.annotationIconRow;
    public static final int annotationIconImage = R.id.annotationIconImage;
    public static final int attachments = R.id.attachments;
    public static final int imageAttachments = R.id.imageAttachments;
    public static final int fileAttachments = R.id.fileAttachments;
    public static final int actionText = R.id.actionText;
    /**
     * titleText and subtitleText read their own R.id fields, separate from title_text and
     * subtitle_text earlier in the class.
     */
    public static final int titleText = R.id.titleText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int quoteBlock = R.id.quoteBlock;
    public static final int quoteIcon = R.id.quoteIcon;
    public static final int quoteText = R.id.quoteText;
    public static final int annotationCount = R.id.annotationCount;
    public static final int imageProgress = R.id.imageProgress;
    public static final int imagePreview = R.id.imagePreview;
    public static final int fileProgress = R.id.fileProgress;
    public static final int fileIcon = R.id.fileIcon;
    public static final int fileName = R.id.fileName;
    public static final int imageGifBadge = R.id.imageGifBadge;
    /**
     * replyListTag and replyListenerTag close the class. Like every final name in this group they
     * cannot be reassigned, so their value is whatever R.id holds, unlike the literal fields at
     * the top.
     */
    public static final int replyListTag = R.id.replyListTag;
    public static final int replyListenerTag = R.id.replyListenerTag;
}
