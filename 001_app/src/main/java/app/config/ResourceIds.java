package app.config;

/**
 * Resource identifiers, each named after its entry number within the 0x7f0a id range.
 */
public abstract class ResourceIds {

    /**
     * Every value in this class equals 2131361792 (0x7f0a0000) plus the four hex digits in the
     * field name, which form the low 16 bits of the id. For this field: 2131361792 + 0x61 (97) =
     * 2131361889, which is 0x7f0a0061. In the Android resource id layout the top byte 0x7f and the
     * next byte 0x0a are shared by every field here, so only the last four hex digits differ.
     */
    public static int id0061 = 2131361889;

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
     * This is the lowest entry in the table: 2131361792 + 0x0d (13) = 2131361805. Entry numbers
     * neither start at zero nor run contiguously; for example, no field exists for 0x0062 or
     * 0x0063. Never derive one field's value from a neighbour by adding one.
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
     * 0x400 is 1024, so 2131361792 + 1024 = 2131362816. The name still uses exactly four hex
     * digits, which keeps it aligned with the low 16 bits of the value.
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
     * This is the highest entry: 0x40b is 1035, and 2131361792 + 1035 = 2131362827. Every value in
     * this class lies between 2131361805 and 2131362827 inclusive.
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

    public static int id03a7 = 2131362727;

};
