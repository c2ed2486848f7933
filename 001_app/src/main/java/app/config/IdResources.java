package app.config;

/**
 * Holder of int ids read through static fields. None is final, so none is a compile-time constant:
 * readers load the current value at run time, and an assignment anywhere changes it for every
 * later reader.
 */
public abstract class IdResources {
   /**
    * Each capital letter has a base field plus suffixes 0 and 1, rising within the group: idA
    * 2131558477 < idA0 2131558565 < idA1 2131558659. The values are not contiguous, so no id can
    * be worked out from a neighbour by adding an offset.
    */
   public static int idA = 2131558477;
   public static int idA0 = 2131558565;
   public static int idA1 = 2131558659;
   public static int idB = 2131558478;
   public static int idB0 = 2131558566;
   public static int idB1 = 2131558660;
   public static int idC = 2131558479;
   public static int idC0 = 2131558567;
   public static int idC1 = 2131558661;
   public static int idD = 2131558480;
   public static int idD0 = 2131558568;
   /**
    * 2131558662 lies between idC1 and idD1, and no field here holds it.
    */
   public static int idD1 = 2131558663;
   public static int idE = 2131558482;
   public static int idE0 = 2131558569;
   public static int idE1 = 2131558664;
   public static int idF = 2131558483;
   public static int idF0 = 2131558570;
   public static int idF1 = 2131558665;
   public static int idG = 2131558484;
   public static int idG0 = 2131558571;
   public static int idG1 = 2131558666;
   public static int idH = 2131558485;
   public static int idH0 = 2131558572;
   public static int idH1 = 2131558667;
   public static int idI = 2131558486;
   public static int idI0 = 2131558573;
   public static int idI1 = 2131558668;
   public static int idJ = 2131558487;
   public static int idJ0 = 2131558574;
   public static int idJ1 = 2131558669;
   public static int idK = 2131558488;
   public static int idK0 = 2131558576;
   public static int idK1 = 2131558670;
   public static int idL = 2131558489;
   public static int idL0 = 2131558577;
   public static int idL1 = 2131558671;
   public static int idM = 2131558490;
   public static int idM0 = 2131558578;
   public static int idM1 = 2131558674;
   public static int idN = 2131558491;
   public static int idN0 = 2131558579;
   public static int idN1 = 2131558675;
   public static int idO = 2131558492;
   public static int idO0 = 2131558580;
   public static int idO1 = 2131558676;
   public static int idP = 2131558493;
   public static int idP0 = 2131558585;
   public static int idP1 = 2131558679;
   public static int idQ = 2131558494;
   public static int idQ0 = 2131558598;
   public static int idQ1 = 2131558681;
   public static int idR = 2131558495;
   public static int idR0 = 2131558599;
   public static int idR1 = 2131558682;
   public static int idS = 2131558496;
   public static int idS0 = 2131558600;
   public static int idS1 = 2131558683;
   public static int idT = 2131558497;
   public static int idT0 = 2131558602;
   public static int idT1 = 2131558687;
   public static int idU = 2131558500;
   public static int idU0 = 2131558603;
   public static int idU1 = 2131558688;
   public static int idV = 2131558501;
   public static int idV0 = 2131558604;
   public static int idV1 = 2131558703;
   public static int idW = 2131558502;
   public static int idW0 = 2131558621;
   public static int idW1 = 2131558704;
   public static int idX = 2131558503;
   public static int idX0 = 2131558622;
   public static int idX1 = 2131558705;
   public static int idY = 2131558504;
   public static int idY0 = 2131558623;
   public static int idY1 = 2131558706;
   public static int idZ = 2131558505;
   public static int idZ0 = 2131558624;
   public static int idZ1 = 2131558707;
   /**
    * Within each tier the lower-case run comes just before the capital run. idLowerZ 2131558476 is
    * one below idA 2131558477, idLowerZ0 2131558564 is one below idA0, and idLowerZ1 2131558658 is
    * one below idA1.
    */
   public static int idLowerA = 2131558428;
   public static int idLowerA0 = 2131558506;
   public static int idLowerA1 = 2131558625;
   /**
    * Only the lower-case groups a through l carry a suffix 2, starting at 2131558708, one above
    * idZ1 2131558707. Groups m through z stop at suffix 1.
    */
   public static int idLowerA2 = 2131558708;
   public static int idLowerB = 2131558429;
   public static int idLowerB0 = 2131558507;
   public static int idLowerB1 = 2131558626;
   public static int idLowerB2 = 2131558709;
   public static int idLowerC = 2131558430;
   public static int idLowerC0 = 2131558508;
   public static int idLowerC1 = 2131558627;
   public static int idLowerC2 = 2131558711;
   public static int idLowerD = 2131558431;
   public static int idLowerD0 = 2131558509;
   public static int idLowerD1 = 2131558628;
   public static int idLowerD2 = 2131558713;
   public static int idLowerE = 2131558432;
   public static int idLowerE0 = 2131558510;
   public static int idLowerE1 = 2131558629;
   public static int idLowerE2 = 2131558714;
   public static int idLowerF = 2131558433;
   public static int idLowerF0 = 2131558511;
   public static int idLowerF1 = 2131558630;
   public static int idLowerF2 = 2131558716;
   public static int idLowerG = 2131558434;
   public static int idLowerG0 = 2131558512;
   public static int idLowerG1 = 2131558631;
   public static int idLowerG2 = 2131558717;
   public static int idLowerH = 2131558435;
   public static int idLowerH0 = 2131558513;
   public static int idLowerH1 = 2131558634;
   public static int idLowerH2 = 2131558718;
   public static int idLowerI = 2131558436;
   public static int idLowerI0 = 2131558514;
   public static int idLowerI1 = 2131558635;
   public static int idLowerI2 = 2131558719;
   public static int idLowerJ = 2131558439;
   public static int idLowerJ0 = 2131558516;
   public static int idLowerJ1 = 2131558636;
   public static int idLowerJ2 = 2131558720;
   public static int idLowerK = 2131558440;
   public static int idLowerK0 = 2131558517;
   public static int idLowerK1 = 2131558637;
   public static int idLowerK2 = 2131558721;
   public static int idLowerL = 2131558442;
   public static int idLowerL0 = 2131558518;
   public static int idLowerL1 = 2131558638;
   public static int idLowerL2 = 2131558724;
   public static int idLowerM = 2131558445;
   public static int idLowerM0 = 2131558519;
   public static int idLowerM1 = 2131558644;
   public static int idLowerN = 2131558448;
   public static int idLowerN0 = 2131558520;
   public static int idLowerN1 = 2131558645;
   public static int idLowerO = 2131558449;
   public static int idLowerO0 = 2131558521;
   public static int idLowerO1 = 2131558646;
   public static int idLowerP = 2131558466;
   public static int idLowerP0 = 2131558523;
   public static int idLowerP1 = 2131558647;
   public static int idLowerQ = 2131558467;
   public static int idLowerQ0 = 2131558524;
   public static int idLowerQ1 = 2131558648;
   public static int idLowerR = 2131558468;
   public static int idLowerR0 = 2131558525;
   public static int idLowerR1 = 2131558649;
   public static int idLowerS = 2131558469;
   public static int idLowerS0 = 2131558526;
   public static int idLowerS1 = 2131558650;
   public static int idLowerT = 2131558470;
   public static int idLowerT0 = 2131558527;
   public static int idLowerT1 = 2131558651;
   public static int idLowerU = 2131558471;
   public static int idLowerU0 = 2131558528;
   public static int idLowerU1 = 2131558652;
   public static int idLowerV = 2131558472;
   public static int idLowerV0 = 2131558529;
   public static int idLowerV1 = 2131558654;
   public static int idLowerW = 2131558473;
   public static int idLowerW0 = 2131558558;
   public static int idLowerW1 = 2131558655;
   public static int idLowerX = 2131558474;
   public static int idLowerX0 = 2131558560;
   public static int idLowerX1 = 2131558656;
   public static int idLowerY = 2131558475;
   public static int idLowerY0 = 2131558563;
   public static int idLowerY1 = 2131558657;
   public static int idLowerZ = 2131558476;
   public static int idLowerZ0 = 2131558564;
   public static int idLowerZ1 = 2131558658;
}
