/*
 * Holds class-wide references to the message descriptors and field accessor tables of one schema
 * file. rootDescriptor is read eagerly as element 0 of the list that o() returns on
 * getDescriptor(). Every other field is a blank static final, so each gets its value once during
 * class initialization and never changes afterwards.
 */
package app.proto;

import java.io.IOException;

public abstract class ProtectionProto {
    // Message descriptors of this file and their field accessor tables.
    private static final e2.k_2.b_2 rootDescriptor = (e2.k_2.b_2) getDescriptor().o().get(0);
    /**
     * Java compiles this class only if a static initializer assigns this and every later
     * unassigned final field exactly once, on every path.
     */
    private static final e2.u_2.f_2 accessorTable1;
    private static final e2.k_2.b_2 descriptor2;
    private static final e2.u_2.f_2 accessorTable2;
    /**
     * Descriptor and table numbers advance separately, so a suffix does not tie a descriptor to a
     * table: descriptor3 and descriptor4 are both declared before accessorTable3.
     */
    private static final e2.k_2.b_2 descriptor3;
    private static final e2.k_2.b_2 descriptor4;
    private static final e2.u_2.f_2 accessorTable3;
    private static final e2.k_2.b_2 descriptor5;
    private static final e2.u_2.f_2 accessorTable4;
    private static final e2.k_2.b_2 descriptor6;
    private static final e2.u_2.f_2 accessorTable5;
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
    private static final e2.k_2.b_2 descriptor12;
    private static final e2.u_2.f_2 accessorTable11;
    private static final e2.k_2.b_2 descriptor13;
    private static final e2.k_2.b_2 descriptor14;
    private static final e2.u_2.f_2 accessorTable12;
    private static final e2.u_2.f_2 accessorTable13;
    private static final e2.k_2.b_2 descriptor15;
    private static final e2.u_2.f_2 accessorTable14;
    private static final e2.k_2.b_2 descriptor16;
    private static final e2.u_2.f_2 accessorTable15;
    /**
     * Three tables in a row, accessorTable15 to accessorTable17, again show that the two sequences
     * are counted independently.
     */
    private static final e2.u_2.f_2 accessorTable16;
    private static final e2.u_2.f_2 accessorTable17;
    private static final e2.k_2.b_2 descriptor17;
    private static final e2.u_2.f_2 accessorTable18;
    private static final e2.k_2.b_2 descriptor18;
    private static final e2.u_2.f_2 accessorTable19;
    private static final e2.k_2.b_2 descriptor19;
    private static final e2.u_2.f_2 accessorTable20;
    private static final e2.k_2.b_2 descriptor20;
    private static final e2.u_2.f_2 accessorTable21;
    private static final e2.k_2.b_2 descriptor21;
    private static final e2.u_2.f_2 accessorTable22;
    private static final e2.k_2.b_2 descriptor22;
    private static final e2.u_2.f_2 accessorTable23;
    private static final e2.k_2.b_2 descriptor23;
    private static final e2.u_2.f_2 accessorTable24;
    /**
     * This is the 24th descriptor counting rootDescriptor, which matches the 24 accessor tables in
     * count only.
     */
    private static final e2.k_2.b_2 descriptor24;
}
