package proto;

/**
 * This class holds only static state, and because it is abstract it cannot be created with new.
 * When the class is initialized, descriptor0's initializer runs first in textual order. That is
 * when getDescriptor() is called, and the cast throws ClassCastException if element 0 is not an
 * e2.k_2.b_2. Any exception thrown while the class initializes surfaces as
 * ExceptionInInitializerError. Every later use of the class then fails with NoClassDefFoundError,
 * so one bad descriptor makes the whole class unusable, not just one field. The JVM initializes a
 * class once, under its own lock, so after that every thread sees all of these fields assigned.
 */
public abstract class ImageProto {

    // Message descriptors of the file descriptor and their field accessor tables, in pairs.
    // Apart from the first descriptor they are assigned in the class's static initialization.
    private static final e2.k_2.b_2 descriptor0 = (e2.k_2.b_2) getDescriptor().o().get(0);
    /**
     * Unlike descriptor0, this table has no initializer and is set with the rest during static
     * initialization. Until then it reads as null even though descriptor0 is already set.
     */
    private static final e2.u_2.f_2 accessorTable0;
    /**
     * From here on, the fields are blank finals. Each must be assigned exactly once on every path
     * through static initialization, or the class does not compile. A new pair needs its
     * declaration here and one assignment for each field. A repeated or missing assignment is
     * caught at compile time, not at run time. Code called during initialization that reads a
     * field whose assignment has not yet run gets null. Because the fields are private, only code
     * inside this class can read them.
     */
    private static final e2.k_2.b_2 descriptor1;
    private static final e2.u_2.f_2 accessorTable1;
    private static final e2.k_2.b_2 descriptor2;
    private static final e2.u_2.f_2 accessorTable2;
    private static final e2.k_2.b_2 descriptor3;
    private static final e2.u_2.f_2 accessorTable3;
    private static final e2.k_2.b_2 descriptor4;
    private static final e2.u_2.f_2 accessorTable4;
    private static final e2.k_2.b_2 descriptor5;
    private static final e2.u_2.f_2 accessorTable5;
    private static final e2.k_2.b_2 descriptor6;
    private static final e2.u_2.f_2 accessorTable6;
    private static final e2.k_2.b_2 descriptor7;
    private static final e2.u_2.f_2 accessorTable7;
    private static final e2.k_2.b_2 descriptor8;
    private static final e2.u_2.f_2 accessorTable8;
    private static final e2.k_2.b_2 descriptor9;
    private static final e2.u_2.f_2 accessorTable9;
    private static final e2.k_2.b_2 descriptor10;
    private static final e2.u_2.f_2 accessorTable10;
    private static final e2.k_2.b_2 descriptor11;
    private static final e2.u_2.f_2 accessorTable11;
    private static final e2.k_2.b_2 descriptor12;
    private static final e2.u_2.f_2 accessorTable12;
    private static final e2.k_2.b_2 descriptor13;
    private static final e2.u_2.f_2 accessorTable13;
    private static final e2.k_2.b_2 descriptor14;
    private static final e2.u_2.f_2 accessorTable14;
    private static final e2.k_2.b_2 descriptor15;
    private static final e2.u_2.f_2 accessorTable15;
    private static final e2.k_2.b_2 descriptor16;
    private static final e2.u_2.f_2 accessorTable16;
    private static final e2.k_2.b_2 descriptor17;
    private static final e2.u_2.f_2 accessorTable17;
    private static final e2.k_2.b_2 descriptor18;
    private static final e2.u_2.f_2 accessorTable18;
    private static final e2.k_2.b_2 descriptor19;
    private static final e2.u_2.f_2 accessorTable19;
    private static final e2.k_2.b_2 descriptor20;
    private static final e2.u_2.f_2 accessorTable20;
    private static final e2.k_2.b_2 descriptor21;
    private static final e2.u_2.f_2 accessorTable21;
    private static final e2.k_2.b_2 descriptor22;
    private static final e2.u_2.f_2 accessorTable22;
    private static final e2.k_2.b_2 descriptor23;
    private static final e2.u_2.f_2 accessorTable23;
    private static final e2.k_2.b_2 descriptor24;
    private static final e2.u_2.f_2 accessorTable24;
    private static final e2.k_2.b_2 descriptor25;
    private static final e2.u_2.f_2 accessorTable25;
    private static final e2.k_2.b_2 descriptor26;
    private static final e2.u_2.f_2 accessorTable26;
    private static final e2.k_2.b_2 descriptor27;
    private static final e2.u_2.f_2 accessorTable27;
    private static final e2.k_2.b_2 descriptor28;
    private static final e2.u_2.f_2 accessorTable28;
    private static final e2.k_2.b_2 descriptor29;
    private static final e2.u_2.f_2 accessorTable29;
    private static final e2.k_2.b_2 descriptor30;
    private static final e2.u_2.f_2 accessorTable30;
    private static final e2.k_2.b_2 descriptor31;
    private static final e2.u_2.f_2 accessorTable31;
    private static final e2.k_2.b_2 descriptor32;
    private static final e2.u_2.f_2 accessorTable32;
    private static final e2.k_2.b_2 descriptor33;
    private static final e2.u_2.f_2 accessorTable33;
    private static final e2.k_2.b_2 descriptor34;
    private static final e2.u_2.f_2 accessorTable34;
    private static final e2.k_2.b_2 descriptor35;
    private static final e2.u_2.f_2 accessorTable35;
    private static final e2.k_2.b_2 descriptor36;
    private static final e2.u_2.f_2 accessorTable36;
    private static final e2.k_2.b_2 descriptor37;
    private static final e2.u_2.f_2 accessorTable37;
    private static final e2.k_2.b_2 descriptor38;
    private static final e2.u_2.f_2 accessorTable38;
    private static final e2.k_2.b_2 descriptor39;
    private static final e2.u_2.f_2 accessorTable39;
    private static final e2.k_2.b_2 descriptor40;
    private static final e2.u_2.f_2 accessorTable40;
    private static final e2.k_2.b_2 descriptor41;
    private static final e2.u_2.f_2 accessorTable41;
    private static final e2.k_2.b_2 descriptor42;
    private static final e2.u_2.f_2 accessorTable42;
    private static final e2.k_2.b_2 descriptor43;
    private static final e2.u_2.f_2 accessorTable43;
    private static final e2.k_2.b_2 descriptor44;
    private static final e2.u_2.f_2 accessorTable44;
    private static final e2.k_2.b_2 descriptor45;
    private static final e2.u_2.f_2 accessorTable45;
    private static final e2.k_2.b_2 descriptor46;
    private static final e2.u_2.f_2 accessorTable46;
    private static final e2.k_2.b_2 descriptor47;
    private static final e2.u_2.f_2 accessorTable47;
    private static final e2.k_2.b_2 descriptor48;
    private static final e2.u_2.f_2 accessorTable48;
    private static final e2.k_2.b_2 descriptor49;
    private static final e2.u_2.f_2 accessorTable49;
    private static final e2.k_2.b_2 descriptor50;
    private static final e2.u_2.f_2 accessorTable50;
    private static final e2.k_2.b_2 descriptor51;
    private static final e2.u_2.f_2 accessorTable51;
    private static final e2.k_2.b_2 descriptor52;
    private static final e2.u_2.f_2 accessorTable52;
    private static final e2.k_2.b_2 descriptor53;
    private static final e2.u_2.f_2 accessorTable53;
    private static final e2.k_2.b_2 descriptor54;
    private static final e2.u_2.f_2 accessorTable54;
    private static final e2.k_2.b_2 descriptor55;
    private static final e2.u_2.f_2 accessorTable55;
    private static final e2.k_2.b_2 descriptor56;
    private static final e2.u_2.f_2 accessorTable56;
    private static final e2.k_2.b_2 descriptor57;
    private static final e2.u_2.f_2 accessorTable57;
    private static final e2.k_2.b_2 descriptor58;
    private static final e2.u_2.f_2 accessorTable58;
    private static final e2.k_2.b_2 descriptor59;
    private static final e2.u_2.f_2 accessorTable59;
    private static final e2.k_2.b_2 descriptor60;
    private static final e2.u_2.f_2 accessorTable60;
    private static final e2.k_2.b_2 descriptor61;
    private static final e2.u_2.f_2 accessorTable61;
    private static final e2.k_2.b_2 descriptor62;
    private static final e2.u_2.f_2 accessorTable62;
    private static final e2.k_2.b_2 descriptor63;
    private static final e2.u_2.f_2 accessorTable63;
    private static final e2.k_2.b_2 descriptor64;
    private static final e2.u_2.f_2 accessorTable64;
    private static final e2.k_2.b_2 descriptor65;
    private static final e2.u_2.f_2 accessorTable65;
    private static final e2.k_2.b_2 descriptor66;
    private static final e2.u_2.f_2 accessorTable66;
    private static final e2.k_2.b_2 descriptor67;
    private static final e2.u_2.f_2 accessorTable67;
    private static final e2.k_2.b_2 descriptor68;
    private static final e2.u_2.f_2 accessorTable68;
    private static final e2.k_2.b_2 descriptor69;
    private static final e2.u_2.f_2 accessorTable69;
    private static final e2.k_2.b_2 descriptor70;
    private static final e2.u_2.f_2 accessorTable70;
    private static final e2.k_2.b_2 descriptor71;
    private static final e2.u_2.f_2 accessorTable71;
    private static final e2.k_2.b_2 descriptor72;
    private static final e2.u_2.f_2 accessorTable72;
    private static final e2.k_2.b_2 descriptor73;
    private static final e2.u_2.f_2 accessorTable73;
    private static final e2.k_2.b_2 descriptor74;
    private static final e2.u_2.f_2 accessorTable74;
    private static final e2.k_2.b_2 descriptor75;
    private static final e2.u_2.f_2 accessorTable75;
    private static final e2.k_2.b_2 descriptor76;
    private static final e2.u_2.f_2 accessorTable76;
    private static final e2.k_2.b_2 descriptor77;
    private static final e2.u_2.f_2 accessorTable77;
    private static final e2.k_2.b_2 descriptor78;
    private static final e2.u_2.f_2 accessorTable78;
    private static final e2.k_2.b_2 descriptor79;
    private static final e2.u_2.f_2 accessorTable79;
    private static final e2.k_2.b_2 descriptor80;
    private static final e2.u_2.f_2 accessorTable80;
    private static final e2.k_2.b_2 descriptor81;
    private static final e2.u_2.f_2 accessorTable81;
    private static final e2.k_2.b_2 descriptor82;
    private static final e2.u_2.f_2 accessorTable82;
    private static final e2.k_2.b_2 descriptor83;
    private static final e2.u_2.f_2 accessorTable83;
    private static final e2.k_2.b_2 descriptor84;
    private static final e2.u_2.f_2 accessorTable84;
    private static final e2.k_2.b_2 descriptor85;
    private static final e2.u_2.f_2 accessorTable85;
    private static final e2.k_2.b_2 descriptor86;
    private static final e2.u_2.f_2 accessorTable86;
    private static final e2.k_2.b_2 descriptor87;
    private static final e2.u_2.f_2 accessorTable87;
    private static final e2.k_2.b_2 descriptor88;
    private static final e2.u_2.f_2 accessorTable88;
    private static final e2.k_2.b_2 descriptor89;
    private static final e2.u_2.f_2 accessorTable89;
    private static final e2.k_2.b_2 descriptor90;
    private static final e2.u_2.f_2 accessorTable90;
    private static final e2.k_2.b_2 descriptor91;
    private static final e2.u_2.f_2 accessorTable91;
    private static final e2.k_2.b_2 descriptor92;
    private static final e2.u_2.f_2 accessorTable92;
    private static final e2.k_2.b_2 descriptor93;
    private static final e2.u_2.f_2 accessorTable93;
    private static final e2.k_2.b_2 descriptor94;
    private static final e2.u_2.f_2 accessorTable94;
    private static final e2.k_2.b_2 descriptor95;
    private static final e2.u_2.f_2 accessorTable95;
    private static final e2.k_2.b_2 descriptor96;
    private static final e2.u_2.f_2 accessorTable96;
    private static final e2.k_2.b_2 descriptor97;
    private static final e2.u_2.f_2 accessorTable97;
    private static final e2.k_2.b_2 descriptor98;
    private static final e2.u_2.f_2 accessorTable98;
    private static final e2.k_2.b_2 descriptor99;
    private static final e2.u_2.f_2 accessorTable99;
    private static final e2.k_2.b_2 descriptor100;
    private static final e2.u_2.f_2 accessorTable100;
    private static final e2.k_2.b_2 descriptor101;
    private static final e2.u_2.f_2 accessorTable101;
    private static final e2.k_2.b_2 descriptor102;
    private static final e2.u_2.f_2 accessorTable102;
    private static final e2.k_2.b_2 descriptor103;
    private static final e2.u_2.f_2 accessorTable103;
    private static final e2.k_2.b_2 descriptor104;
    private static final e2.u_2.f_2 accessorTable104;
    private static final e2.k_2.b_2 descriptor105;
    private static final e2.u_2.f_2 accessorTable105;
    private static final e2.k_2.b_2 descriptor106;
    private static final e2.u_2.f_2 accessorTable106;
    private static final e2.k_2.b_2 descriptor107;
    private static final e2.u_2.f_2 accessorTable107;
    private static final e2.k_2.b_2 descriptor108;
    private static final e2.u_2.f_2 accessorTable108;
    private static final e2.k_2.b_2 descriptor109;
    private static final e2.u_2.f_2 accessorTable109;
    private static final e2.k_2.b_2 descriptor110;
    private static final e2.u_2.f_2 accessorTable110;
    private static final e2.k_2.b_2 descriptor111;
    private static final e2.u_2.f_2 accessorTable111;
    private static final e2.k_2.b_2 descriptor112;
    private static final e2.u_2.f_2 accessorTable112;
    private static final e2.k_2.b_2 descriptor113;
    private static final e2.u_2.f_2 accessorTable113;
    private static final e2.k_2.b_2 descriptor114;
    private static final e2.u_2.f_2 accessorTable114;
    private static final e2.k_2.b_2 descriptor115;
    private static final e2.u_2.f_2 accessorTable115;
    private static final e2.k_2.b_2 descriptor116;
    private static final e2.u_2.f_2 accessorTable116;
    private static final e2.k_2.b_2 descriptor117;
    private static final e2.u_2.f_2 accessorTable117;
    private static final e2.k_2.b_2 descriptor118;
    private static final e2.u_2.f_2 accessorTable118;
    private static final e2.k_2.b_2 descriptor119;
    private static final e2.u_2.f_2 accessorTable119;
    private static final e2.k_2.b_2 descriptor120;
    private static final e2.u_2.f_2 accessorTable120;
    private static final e2.k_2.b_2 descriptor121;
    private static final e2.u_2.f_2 accessorTable121;
    private static final e2.k_2.b_2 descriptor122;
    private static final e2.u_2.f_2 accessorTable122;
    private static final e2.k_2.b_2 descriptor123;
    private static final e2.u_2.f_2 accessorTable123;
    private static final e2.k_2.b_2 descriptor124;
    private static final e2.u_2.f_2 accessorTable124;
    private static final e2.k_2.b_2 descriptor125;
    private static final e2.u_2.f_2 accessorTable125;
    private static final e2.k_2.b_2 descriptor126;
    private static final e2.u_2.f_2 accessorTable126;
    private static final e2.k_2.b_2 descriptor127;
    private static final e2.u_2.f_2 accessorTable127;
    private static final e2.k_2.b_2 descriptor128;
    private static final e2.u_2.f_2 accessorTable128;
    private static final e2.k_2.b_2 descriptor129;
    private static final e2.u_2.f_2 accessorTable129;
    private static final e2.k_2.b_2 descriptor130;
    private static final e2.u_2.f_2 accessorTable130;
    private static final e2.k_2.b_2 descriptor131;
    private static final e2.u_2.f_2 accessorTable131;
    private static final e2.k_2.b_2 descriptor132;
    private static final e2.u_2.f_2 accessorTable132;
    private static final e2.k_2.b_2 descriptor133;
    private static final e2.u_2.f_2 accessorTable133;
    private static final e2.k_2.b_2 descriptor134;
    private static final e2.u_2.f_2 accessorTable134;
    private static final e2.k_2.b_2 descriptor135;
    private static final e2.u_2.f_2 accessorTable135;
    private static final e2.k_2.b_2 descriptor136;
    private static final e2.u_2.f_2 accessorTable136;
    /**
     * The suffixes run from 0 through 137, which gives 138 descriptors and 138 tables, 276 fields
     * in all. A table belongs to the descriptor with the same suffix, so keep the two numbers in
     * step when adding or removing a pair.
     */
    private static final e2.k_2.b_2 descriptor137;
    private static final e2.u_2.f_2 accessorTable137;
}
