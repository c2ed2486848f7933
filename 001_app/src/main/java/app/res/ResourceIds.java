/*
 * Holds a flat table of public static int values and int arrays under terse names, followed by
 * three final fields bound to the MaterialCheckBox entries of the Android R.styleable class.
 * Nothing here computes anything. Each field gets its initial value once, during class
 * initialization, in the order the fields are written, and the first read of any field starts that
 * initialization. All ints and arrays except the last three are neither final nor private, so any
 * code in the process can read or replace them after startup. The three final fields follow the
 * R.styleable convention: one names an attribute array and the other two are positions inside that
 * same array.
 */
package app.res;

import com.syrovio.quip.R;

/**
 * Silences every compiler warning for the whole class and has no effect at run time. The class is
 * abstract but declares no abstract members, so it cannot be instantiated directly, and every
 * member is reached through the class name, as in ResourceIds.VALUE_A0.
 */
@SuppressWarnings("all")
public abstract class ResourceIds {

    /**
     * No VALUE_ int is final, so none is a compile-time constant. Callers read the field's current
     * value at run time instead of having a number inlined. The fields cannot serve as switch case
     * labels or annotation arguments. An assignment anywhere changes what every later reader sees.
     */
    public static int VALUE_A0 = 12;

    public static int VALUE_A1 = 4;

    public static int VALUE_A2 = 15;

    public static int VALUE_A3 = 6;

    public static int VALUE_A5 = 7;

    /**
     * Fields are listed by name, not by value. VALUE_A6, holding 61, sits near the top, while
     * VALUE_z6, holding 60, comes near the end. Finding the field for a given number therefore
     * means scanning the whole list.
     */
    public static int VALUE_A6 = 61;

    /**
     * Values are not unique across the table. VALUE_A0 and VALUE_F5 are both 12, and VALUE_A2
     * shares 15 with VALUE_D0, VALUE_I5, VALUE_J1, VALUE_J3 and VALUE_S4. A number read back from
     * somewhere cannot be mapped to one name.
     */
    public static int VALUE_B0 = 13;

    public static int VALUE_B1 = 5;

    public static int VALUE_B2 = 16;

    public static int VALUE_B3 = 7;

    public static int VALUE_B5 = 8;

    public static int VALUE_C0 = 14;

    public static int VALUE_C1 = 6;

    public static int VALUE_C2 = 19;

    public static int VALUE_C3 = 8;

    public static int VALUE_C5 = 9;

    public static int VALUE_C6 = 0;

    /**
     * The single-letter names form counting runs, one step per letter: VALUE_D to VALUE_J go from
     * 0 to 6, and VALUE_M to VALUE_X go from 0 to 11. Because both runs start at 0, VALUE_D,
     * VALUE_M and VALUE_C6 all read the same.
     */
    public static int VALUE_D = 0;

    public static int VALUE_D0 = 15;

    public static int VALUE_D1 = 7;

    public static int VALUE_D2 = 20;

    public static int VALUE_D3 = 9;

    /**
     * The uppercase names ending in 4 climb by one per letter, from VALUE_D4 = 0 up to VALUE_Z4 =
     * 22. The count then restarts at VALUE_a4 = 0 for the lowercase letters, so VALUE_D4 and
     * VALUE_a4 are equal, as are VALUE_E4 and VALUE_b4.
     */
    public static int VALUE_D4 = 0;

    public static int VALUE_D5 = 10;

    public static int VALUE_D6 = 1;

    public static int VALUE_E = 1;

    public static int VALUE_E0 = 16;

    public static int VALUE_E1 = 8;

    public static int VALUE_E3 = 10;

    public static int VALUE_E4 = 1;

    public static int VALUE_E5 = 11;

    public static int VALUE_E6 = 2;

    public static int VALUE_F = 2;

    public static int VALUE_F0 = 17;

    public static int VALUE_F1 = 9;

    public static int VALUE_F3 = 11;

    public static int VALUE_F4 = 2;

    public static int VALUE_F5 = 12;

    public static int VALUE_G = 3;

    public static int VALUE_G0 = 18;

    public static int VALUE_G1 = 10;

    public static int VALUE_G2 = 1;

    public static int VALUE_G3 = 12;

    public static int VALUE_G4 = 3;

    public static int VALUE_G5 = 13;

    public static int VALUE_H = 4;

    public static int VALUE_H0 = 19;

    public static int VALUE_H1 = 11;

    public static int VALUE_H2 = 2;

    public static int VALUE_H3 = 13;

    public static int VALUE_H4 = 4;

    public static int VALUE_H5 = 14;

    public static int VALUE_I = 5;

    public static int VALUE_I0 = 20;

    public static int VALUE_I1 = 12;

    public static int VALUE_I2 = 3;

    public static int VALUE_I3 = 14;

    public static int VALUE_I4 = 5;

    public static int VALUE_I5 = 15;

    public static int VALUE_J = 6;

    public static int VALUE_J0 = 21;

    public static int VALUE_J1 = 15;

    public static int VALUE_J2 = 4;

    public static int VALUE_J3 = 15;

    public static int VALUE_J4 = 6;

    public static int VALUE_J5 = 16;

    public static int VALUE_K0 = 22;

    public static int VALUE_K1 = 16;

    public static int VALUE_K2 = 5;

    public static int VALUE_K3 = 16;

    public static int VALUE_K4 = 7;

    public static int VALUE_K5 = 17;

    public static int VALUE_L0 = 23;

    public static int VALUE_L2 = 6;

    public static int VALUE_L3 = 17;

    public static int VALUE_L4 = 8;

    public static int VALUE_L5 = 18;

    /**
     * VALUE_M opens the second uppercase single-letter run. As with VALUE_D, its 0 is also the
     * default Java gives an int field, so the field reads the same before and after its
     * initializer runs.
     */
    public static int VALUE_M = 0;

    public static int VALUE_M0 = 24;

    public static int VALUE_M1 = 0;

    public static int VALUE_M2 = 7;

    public static int VALUE_M3 = 18;

    public static int VALUE_M4 = 9;

    public static int VALUE_M5 = 19;

    public static int VALUE_N = 1;

    public static int VALUE_N0 = 25;

    public static int VALUE_N2 = 8;

    public static int VALUE_N3 = 19;

    public static int VALUE_N4 = 10;

    public static int VALUE_N5 = 20;

    public static int VALUE_O = 2;

    public static int VALUE_O0 = 26;

    public static int VALUE_O1 = 0;

    public static int VALUE_O3 = 20;

    public static int VALUE_O4 = 11;

    public static int VALUE_O5 = 21;

    public static int VALUE_P = 3;

    public static int VALUE_P0 = 27;

    public static int VALUE_P1 = 1;

    public static int VALUE_P2 = 0;

    public static int VALUE_P4 = 12;

    public static int VALUE_P5 = 22;

    public static int VALUE_Q = 4;

    public static int VALUE_Q0 = 28;

    public static int VALUE_Q2 = 1;

    public static int VALUE_Q4 = 13;

    public static int VALUE_Q5 = 23;

    public static int VALUE_R = 5;

    public static int VALUE_R0 = 29;

    public static int VALUE_R2 = 2;

    public static int VALUE_R4 = 14;

    public static int VALUE_R5 = 24;

    public static int VALUE_S = 6;

    public static int VALUE_S0 = 30;

    public static int VALUE_S2 = 3;

    public static int VALUE_S4 = 15;

    public static int VALUE_S5 = 25;

    public static int VALUE_T = 7;

    public static int VALUE_T0 = 31;

    public static int VALUE_T1 = 0;

    public static int VALUE_T2 = 4;

    public static int VALUE_T4 = 16;

    public static int VALUE_T5 = 26;

    public static int VALUE_U = 8;

    public static int VALUE_U0 = 32;

    public static int VALUE_U1 = 1;

    public static int VALUE_U2 = 5;

    public static int VALUE_U4 = 17;

    public static int VALUE_U5 = 27;

    public static int VALUE_V = 9;

    public static int VALUE_V0 = 33;

    public static int VALUE_V1 = 2;

    public static int VALUE_V2 = 6;

    public static int VALUE_V3 = 0;

    public static int VALUE_V4 = 18;

    public static int VALUE_V5 = 28;

    public static int VALUE_W = 10;

    public static int VALUE_W0 = 34;

    public static int VALUE_W2 = 7;

    public static int VALUE_W4 = 19;

    public static int VALUE_W5 = 29;

    public static int VALUE_X = 11;

    public static int VALUE_X0 = 35;

    public static int VALUE_X2 = 8;

    public static int VALUE_X3 = 0;

    public static int VALUE_X4 = 20;

    public static int VALUE_X5 = 30;

    public static int VALUE_Y0 = 36;

    public static int VALUE_Y2 = 9;

    public static int VALUE_Y4 = 21;

    public static int VALUE_Y5 = 31;

    /**
     * VALUE_Z does not continue the VALUE_M to VALUE_X count, which ended at 11. It holds 0, the
     * same as VALUE_D and VALUE_M.
     */
    public static int VALUE_Z = 0;

    /**
     * VALUE_A0 through VALUE_Y0 rise by one per letter, from 12 to 36. VALUE_Z0 holds 38, two past
     * VALUE_Y0, and VALUE_a1 and VALUE_b1 go on with 39 and 40.
     */
    public static int VALUE_Z0 = 38;

    public static int VALUE_Z4 = 22;

    public static int VALUE_Z5 = 32;

    /**
     * Java identifiers are case-sensitive, so lowercase names are separate fields from their
     * uppercase look-alikes: VALUE_a0 is 1 while VALUE_A0 is 12. A slip in case still compiles and
     * silently reads a different number.
     */
    public static int VALUE_a0 = 1;

    public static int VALUE_a1 = 39;

    public static int VALUE_a4 = 0;

    public static int VALUE_a5 = 23;

    public static int VALUE_a6 = 33;

    public static int VALUE_b0 = 2;

    public static int VALUE_b1 = 40;

    public static int VALUE_b3 = 0;

    public static int VALUE_b4 = 1;

    public static int VALUE_b5 = 24;

    public static int VALUE_b6 = 34;

    public static int VALUE_c0 = 3;

    public static int VALUE_c3 = 1;

    public static int VALUE_c4 = 2;

    public static int VALUE_c6 = 35;

    public static int VALUE_d0 = 4;

    public static int VALUE_d1 = 0;

    public static int VALUE_d2 = 0;

    public static int VALUE_d4 = 3;

    public static int VALUE_d5 = 0;

    public static int VALUE_d6 = 36;

    public static int VALUE_e0 = 5;

    public static int VALUE_e1 = 1;

    public static int VALUE_e2 = 1;

    public static int VALUE_e3 = 0;

    public static int VALUE_e4 = 4;

    public static int VALUE_e5 = 1;

    public static int VALUE_e6 = 37;

    public static int VALUE_f0 = 6;

    public static int VALUE_f1 = 2;

    public static int VALUE_f2 = 2;

    public static int VALUE_f3 = 1;

    public static int VALUE_f4 = 5;

    public static int VALUE_f5 = 2;

    public static int VALUE_f6 = 38;

    public static int VALUE_g0 = 7;

    public static int VALUE_g1 = 3;

    public static int VALUE_g2 = 3;

    public static int VALUE_g4 = 6;

    public static int VALUE_g5 = 3;

    public static int VALUE_g6 = 39;

    public static int VALUE_h0 = 8;

    public static int VALUE_h1 = 4;

    public static int VALUE_h3 = 0;

    public static int VALUE_h4 = 7;

    public static int VALUE_h5 = 4;

    public static int VALUE_h6 = 40;

    public static int VALUE_i0 = 9;

    public static int VALUE_i1 = 5;

    public static int VALUE_i3 = 1;

    public static int VALUE_i4 = 8;

    public static int VALUE_i5 = 5;

    public static int VALUE_i6 = 41;

    public static int VALUE_j0 = 10;

    public static int VALUE_j1 = 6;

    public static int VALUE_j2 = 0;

    public static int VALUE_j4 = 9;

    public static int VALUE_j5 = 6;

    public static int VALUE_j6 = 42;

    public static int VALUE_k0 = 11;

    public static int VALUE_k3 = 0;

    public static int VALUE_k5 = 7;

    public static int VALUE_k6 = 43;

    /**
     * VALUE_l, with a lowercase L, is a different field from VALUE_I, with an uppercase i; they
     * hold 0 and 5. The run VALUE_l to VALUE_s counts from 0 to 7.
     */
    public static int VALUE_l = 0;

    public static int VALUE_l2 = 0;

    public static int VALUE_l3 = 1;

    public static int VALUE_l5 = 8;

    public static int VALUE_l6 = 44;

    public static int VALUE_m = 1;

    public static int VALUE_m2 = 1;

    public static int VALUE_m5 = 9;

    public static int VALUE_m6 = 45;

    public static int VALUE_n = 2;

    public static int VALUE_n2 = 2;

    public static int VALUE_n3 = 0;

    public static int VALUE_n5 = 10;

    public static int VALUE_n6 = 46;

    public static int VALUE_o = 3;

    public static int VALUE_o0 = 0;

    public static int VALUE_o2 = 3;

    public static int VALUE_o3 = 1;

    public static int VALUE_o4 = 0;

    public static int VALUE_o5 = 12;

    public static int VALUE_o6 = 47;

    public static int VALUE_p = 4;

    public static int VALUE_p0 = 1;

    public static int VALUE_p2 = 4;

    public static int VALUE_p3 = 2;

    public static int VALUE_p4 = 1;

    public static int VALUE_p5 = 14;

    public static int VALUE_p6 = 48;

    public static int VALUE_q = 5;

    public static int VALUE_q0 = 2;

    public static int VALUE_q2 = 5;

    public static int VALUE_q4 = 2;

    public static int VALUE_q6 = 49;

    public static int VALUE_r = 6;

    public static int VALUE_r0 = 3;

    public static int VALUE_r2 = 6;

    public static int VALUE_r4 = 3;

    public static int VALUE_r5 = 0;

    public static int VALUE_r6 = 50;

    public static int VALUE_s = 7;

    public static int VALUE_s0 = 4;

    public static int VALUE_s2 = 7;

    public static int VALUE_s4 = 4;

    public static int VALUE_s6 = 51;

    public static int VALUE_t0 = 5;

    public static int VALUE_t1 = 0;

    public static int VALUE_t2 = 8;

    public static int VALUE_t4 = 5;

    public static int VALUE_t5 = 0;

    public static int VALUE_t6 = 54;

    public static int VALUE_u0 = 6;

    public static int VALUE_u1 = 1;

    public static int VALUE_u2 = 9;

    public static int VALUE_u3 = 0;

    public static int VALUE_u4 = 6;

    public static int VALUE_u5 = 1;

    public static int VALUE_u6 = 55;

    /**
     * VALUE_v and VALUE_w start another lowercase single-letter run at 0 and 1, so VALUE_v equals
     * VALUE_l and VALUE_w equals VALUE_m.
     */
    public static int VALUE_v = 0;

    public static int VALUE_v0 = 7;

    public static int VALUE_v2 = 10;

    public static int VALUE_v3 = 1;

    public static int VALUE_v4 = 7;

    public static int VALUE_v5 = 2;

    public static int VALUE_v6 = 56;

    public static int VALUE_w = 1;

    public static int VALUE_w0 = 8;

    public static int VALUE_w1 = 0;

    public static int VALUE_w2 = 11;

    public static int VALUE_w3 = 2;

    public static int VALUE_w5 = 3;

    public static int VALUE_w6 = 57;

    public static int VALUE_x0 = 9;

    public static int VALUE_x1 = 1;

    public static int VALUE_x2 = 12;

    public static int VALUE_x3 = 3;

    public static int VALUE_x5 = 4;

    public static int VALUE_x6 = 58;

    public static int VALUE_y0 = 10;

    public static int VALUE_y1 = 2;

    public static int VALUE_y2 = 13;

    public static int VALUE_y3 = 4;

    public static int VALUE_y5 = 5;

    public static int VALUE_y6 = 59;

    public static int VALUE_z0 = 11;

    public static int VALUE_z1 = 3;

    public static int VALUE_z2 = 14;

    public static int VALUE_z3 = 5;

    public static int VALUE_z5 = 6;

    public static int VALUE_z6 = 60;

    /**
     * Each STYLEABLE_ array is created once, when the class initializes. Because the field is
     * neither final nor private, code can both swap the whole array and overwrite single slots.
     * The C-style form int NAME[] declares the same type as int[] NAME. STYLEABLE_a holds 29
     * numbers, so its valid positions run from 0 to 28, and reading position 29 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int STYLEABLE_a[] = { 2130968632, 2130968639, 2130968640, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968801, 2130968820, 2130968821, 2130968845, 2130968915, 2130968921, 2130968927, 2130968928, 2130968931, 2130968944, 2130968959, 2130969063, 2130969099, 2130969128, 2130969150, 2130969151, 2130969225, 2130969228, 2130969318, 2130969328 };

    /**
     * STYLEABLE_b has a single entry, so 0 is its only valid position. Its one value, 16842931,
     * also opens STYLEABLE_p1 and STYLEABLE_a2. Numbers recur across arrays, so an array is
     * identified by its field and not by any value it holds.
     */
    public static int STYLEABLE_b[] = { 16842931 };

    public static int STYLEABLE_c[] = { 16843071 };

    /**
     * STYLEABLE_d is empty: its length is 0, a for-each loop over it runs no iterations, and any
     * indexed read throws ArrayIndexOutOfBoundsException. It is still a real array object and not
     * null, so code can test its length without a null check.
     */
    public static int STYLEABLE_d[] = new int[0];

    /**
     * STYLEABLE_e holds six numbers, at positions 0 to 5. Five of them (2130968632, 2130968639,
     * 2130968915, 2130969228 and 2130969328) also appear in STYLEABLE_a, but at different
     * positions, such as 2130968915 at 3 here and at 13 in STYLEABLE_a.
     */
    public static int STYLEABLE_e[] = { 2130968632, 2130968639, 2130968737, 2130968915, 2130969228, 2130969328 };

    public static int STYLEABLE_f[] = { 2130968868, 2130968945 };

    public static int STYLEABLE_g[] = { 16842994, 2130968684, 2130968685, 2130969052, 2130969053, 2130969096, 2130969190, 2130969192 };

    /**
     * STYLEABLE_h and STYLEABLE_x4 list the same six numbers in the same order, yet each
     * initializer builds its own array. So STYLEABLE_h == STYLEABLE_x4 is false while
     * Arrays.equals on the two is true, and writing into one leaves the other unchanged.
     */
    public static int STYLEABLE_h[] = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

    public static int STYLEABLE_i[] = { 16842960, 16843161 };

    public static int STYLEABLE_j[] = { 16843161, 16843849, 16843850, 16843851 };

    public static int STYLEABLE_k[] = { 16842964, 16843919, 16844096, 2130968845, 2130968869, 2130969043, 2130969044, 2130969219 };

    public static int STYLEABLE_t[] = { 2130969213, 2130969214, 2130969216, 2130969217 };

    public static int STYLEABLE_u[] = { 2130969041, 2130969042 };

    public static int STYLEABLE_x[] = { 16843033, 2130969205, 2130969316, 2130969317 };

    public static int STYLEABLE_y[] = { 16843074, 2130969313, 2130969314, 2130969315 };

    public static int STYLEABLE_z[] = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };

    public static int STYLEABLE_A[] = { 16842804, 2130968627, 2130968628, 2130968629, 2130968630, 2130968631, 2130968828, 2130968829, 2130968830, 2130968831, 2130968833, 2130968834, 2130968835, 2130968836, 2130968891, 2130968894, 2130968905, 2130968980, 2130969045, 2130969270, 2130969299 };

    /**
     * STYLEABLE_B has well over a hundred entries, and its numbers rise strictly from first to
     * last. Inserting a number ahead of an existing one moves that value to a later position, so
     * any stored position into this array would then refer to a different entry.
     */
    public static int STYLEABLE_B[] = { 16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968610, 2130968612, 2130968613, 2130968614, 2130968615, 2130968626, 2130968661, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968687, 2130968688, 2130968701, 2130968708, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968756, 2130968757, 2130968764, 2130968782, 2130968809, 2130968814, 2130968815, 2130968822, 2130968824, 2130968838, 2130968839, 2130968841, 2130968842, 2130968844, 2130968927, 2130968943, 2130969048, 2130969049, 2130969050, 2130969051, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969114, 2130969115, 2130969116, 2130969127, 2130969129, 2130969156, 2130969158, 2130969159, 2130969160, 2130969171, 2130969174, 2130969176, 2130969177, 2130969202, 2130969203, 2130969240, 2130969281, 2130969283, 2130969284, 2130969285, 2130969287, 2130969288, 2130969289, 2130969290, 2130969294, 2130969295, 2130969330, 2130969331, 2130969332, 2130969333, 2130969350, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362 };

    public static int STYLEABLE_C[] = { 2130968633, 2130968643, 2130968645, 2130968929, 2130969087, 2130969102, 2130969349 };

    /**
     * STYLEABLE_K ends with the same three numbers that make up STYLEABLE_Y1: 2130969108,
     * 2130969110 and 2130969111. Its first two, 2130968641 and 2130968845, also open STYLEABLE_L.
     * Equal values still sit at different positions in each array, for example 2130969108 at 8
     * here and at 0 in STYLEABLE_Y1.
     */
    public static int STYLEABLE_K[] = { 2130968641, 2130968845, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968922, 2130969108, 2130969110, 2130969111 };

    public static int STYLEABLE_L[] = { 2130968641, 2130968845, 2130968951, 2130968954, 2130968956, 2130968957, 2130968960, 2130968972, 2130968973, 2130968974, 2130968979, 2130969093 };

    public static int STYLEABLE_Y[] = { 16843840, 2130968641, 2130968651, 2130968652, 2130968653, 2130968654, 2130968655, 2130968657, 2130968658, 2130968659, 2130968910, 2130969179, 2130969182 };

    public static int STYLEABLE_l0[] = { 2130968619 };

    public static int STYLEABLE_m0[] = { 16843071, 16843072, 2130968691, 2130968692, 2130968693, 2130968695, 2130968696, 2130968697, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780 };

    public static int STYLEABLE_n0[] = { 16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968704, 2130968705, 2130968706, 2130968707, 2130968709, 2130968710, 2130968711, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968724, 2130968725, 2130968726, 2130968728, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968858, 2130968920, 2130968932, 2130968937, 2130969164, 2130969179, 2130969182, 2130969187, 2130969296, 2130969300 };

    public static int STYLEABLE_c1[] = { 2130968703, 2130968720, 2130968721, 2130968722, 2130969178, 2130969193, 2130969195 };

    public static int STYLEABLE_k1[] = { 2130968740, 2130968741, 2130968781, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130969090, 2130969166, 2130969168, 2130969220, 2130969318, 2130969319, 2130969329 };

    public static int STYLEABLE_l1[] = { 2130968986, 2130968987 };

    public static int STYLEABLE_m1[] = { 16843173, 16843551, 2130968620 };

    public static int STYLEABLE_n1[] = { 16843015, 2130968682, 2130968689, 2130968690 };

    public static int STYLEABLE_o1[] = { 2130968976, 2130969218 };

    public static int STYLEABLE_p1[] = { 16842931, 2130968983, 2130968984, 2130968985, 2130969029, 2130969038, 2130969039 };

    public static int STYLEABLE_q1[] = { 2130968624, 2130968625, 2130968646, 2130968742, 2130968832, 2130968909, 2130969201, 2130969303 };

    public static int STYLEABLE_r1[] = { 2130968845, 2130968877, 2130968920, 2130969187, 2130969191 };

    public static int STYLEABLE_s1[] = { 2130968649, 2130968650 };

    public static int STYLEABLE_v1[] = { 16842766, 2130968641, 2130968642, 2130968660, 2130968845, 2130968858, 2130968884, 2130968885, 2130968920, 2130968930, 2130969089, 2130969149, 2130969164, 2130969179, 2130969182, 2130969187, 2130969346 };

    public static int STYLEABLE_L1[] = { 2130968649 };

    public static int STYLEABLE_N1[] = { 2130968968, 2130969046 };

    public static int STYLEABLE_Q1[] = { 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900 };

    public static int STYLEABLE_R1[] = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968893, 2130968904, 2130968905, 2130968906, 2130969345 };

    public static int STYLEABLE_S1[] = { 16843017, 16843264, 2130968907 };

    public static int STYLEABLE_W1[] = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

    public static int STYLEABLE_X1[] = { 16843173, 16844052 };

    public static int STYLEABLE_Y1[] = { 2130969108, 2130969110, 2130969111 };

    public static int STYLEABLE_Z1[] = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968821, 2130968823, 2130969092, 2130969186 };

    public static int STYLEABLE_a2[] = { 16842931, 16842996, 16842997, 16843137 };

    public static int STYLEABLE_b2[] = { 16843436, 16843437 };

    public static int STYLEABLE_c2[] = { 2130968634, 2130968635, 2130968636, 2130968637 };

    public static int STYLEABLE_h2[] = { 2130969065, 2130969066, 2130969067, 2130969068, 2130969069 };

    public static int STYLEABLE_i2[] = { 16843296 };

    public static int STYLEABLE_k2[] = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968641, 2130968642, 2130968789, 2130968845, 2130968931, 2130968933, 2130968934, 2130968935, 2130968938, 2130968939, 2130969164, 2130969179, 2130969182, 2130969221, 2130969222 };

    public static int STYLEABLE_E2[] = { 2130968702, 2130969178, 2130969195 };

    public static int STYLEABLE_F2[] = { 16843277, 2130968802, 2130968803, 2130968804, 2130968805, 2130969157, 2130969363, 2130969364, 2130969365 };

    public static int STYLEABLE_O2[] = { 16843191, 16843192, 16843193, 16843194, 2130968952, 2130968961, 2130968962, 2130968969, 2130968970, 2130968974 };

    public static int STYLEABLE_Z2[] = { 16843237, 2130968694, 2130968704, 2130968706, 2130969164, 2130969179, 2130969182, 2130969215, 2130969221, 2130969222 };

    /**
     * STYLEABLE_a3 and STYLEABLE_d3 likewise hold equal contents in two distinct arrays, so a
     * write into either one is not seen through the other.
     */
    public static int STYLEABLE_a3[] = { 2130968689, 2130969347 };

    public static int STYLEABLE_d3[] = { 2130968689, 2130969347 };

    public static int STYLEABLE_g3[] = { 2130969179, 2130969182 };

    /**
     * STYLEABLE_m3 is STYLEABLE_j3 with 16842804 placed in front, so every value in STYLEABLE_j3
     * sits one position further along in STYLEABLE_m3. For example, 16844159 is at 0 in
     * STYLEABLE_j3 and at 1 in STYLEABLE_m3.
     */
    public static int STYLEABLE_j3[] = { 16844159, 2130969045 };

    public static int STYLEABLE_m3[] = { 16842804, 16844159, 2130969045 };

    public static int STYLEABLE_q3[] = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };

    public static int STYLEABLE_r3[] = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968609, 2130968621, 2130968769, 2130968938, 2130968939, 2130969103, 2130969185, 2130969335 };

    public static int STYLEABLE_s3[] = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969148, 2130969223 };

    public static int STYLEABLE_t3[] = { 16842964, 16842973, 16843039, 2130968845, 2130968914, 2130968951, 2130968953, 2130968955, 2130968956, 2130968957, 2130968958, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968971, 2130968974, 2130969093 };

    public static int STYLEABLE_P3[] = { 16843126, 16843465, 2130969106 };

    public static int STYLEABLE_Q3[] = { 2130969212 };

    public static int STYLEABLE_R3[] = { 2130969348 };

    public static int STYLEABLE_S3[] = { 2130969107, 2130969113 };

    public static int STYLEABLE_T3[] = { 16842948, 16842987, 16842993, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968982, 2130969162, 2130969200, 2130969206 };

    public static int STYLEABLE_U3[] = { 2130968947 };

    public static int STYLEABLE_W3[] = { 2130968656 };

    public static int STYLEABLE_Y3[] = { 16842970, 16843039, 16843296, 16843364, 2130968730, 2130968765, 2130968806, 2130968911, 2130968940, 2130968981, 2130969152, 2130969153, 2130969169, 2130969170, 2130969224, 2130969232, 2130969351 };

    public static int STYLEABLE_Z3[] = { 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794 };

    public static int STYLEABLE_k4[] = { 2130969179, 2130969182, 2130969221, 2130969222 };

    public static int STYLEABLE_l4[] = { 16842766, 16842788, 16843078, 16843486, 16843487, 2130968912, 2130968913, 2130968977, 2130968978, 2130969304, 2130969305, 2130969306, 2130969310, 2130969311, 2130969312, 2130969338, 2130969339, 2130969340, 2130969341 };

    public static int STYLEABLE_m4[] = { 2130969197, 2130969198, 2130969199 };

    public static int STYLEABLE_n4[] = { 16843039, 2130968608, 2130968622, 2130968638, 2130968641, 2130968642, 2130968845, 2130969085 };

    public static int STYLEABLE_w4[] = { 16842930, 16843126, 16843131, 16843362, 2130969128 };

    public static int STYLEABLE_x4[] = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

    public static int STYLEABLE_y4[] = { 16843161 };

    public static int STYLEABLE_z4[] = { 16843044, 16843045, 16843074, 2130969189, 2130969204, 2130969236, 2130969237, 2130969241, 2130969307, 2130969308, 2130969309, 2130969337, 2130969342, 2130969343 };

    public static int STYLEABLE_A4[] = { 2130969347 };

    public static int STYLEABLE_B4[] = { 16842754, 16842994, 16843087 };

    /**
     * STYLEABLE_C4 holds 25 numbers, so its positions run from 0 to 24. Its first 22 values are
     * consecutive, from 2130969244 to 2130969265, and the last three are 2130969267 to 2130969269.
     */
    public static int STYLEABLE_C4[] = { 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969267, 2130969268, 2130969269 };

    public static int STYLEABLE_c5[] = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968894, 2130968905, 2130969270, 2130969299 };

    public static int STYLEABLE_q5[] = { 2130969297 };

    /**
     * STYLEABLE_s5 holds 62 numbers, so its valid positions run from 0 to 61. Like STYLEABLE_B, it
     * begins with smaller numbers before the larger ones.
     */
    public static int STYLEABLE_s5[] = { 16842766, 16842906, 16843088, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968916, 2130968917, 2130968918, 2130968919, 2130968923, 2130968924, 2130968925, 2130968926, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969123, 2130969124, 2130969125, 2130969145, 2130969146, 2130969147, 2130969179, 2130969182, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969229, 2130969230, 2130969231 };

    public static int STYLEABLE_B6[] = { 16842804, 2130968856, 2130968857 };

    public static int STYLEABLE_F6[] = { 16842927, 16843072, 2130968683, 2130968738, 2130968739, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130969063, 2130969064, 2130969086, 2130969093, 2130969097, 2130969098, 2130969128, 2130969225, 2130969226, 2130969227, 2130969318, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327 };

    public static int STYLEABLE_G6[] = { 16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968641 };

    public static int STYLEABLE_H6[] = { 16842752, 16842970, 2130969109, 2130969112, 2130969301 };

    public static int STYLEABLE_I6[] = { 16842964, 2130968641, 2130968642 };

    public static int STYLEABLE_J6[] = { 16842948 };

    /**
     * STYLEABLE_K6 is the last array initialized, and the three final fields below are assigned
     * after it. R.styleable.MaterialCheckBox is an array and so never a compile-time constant.
     * Reading it makes the JVM initialize R.styleable at that point, if that has not already
     * happened.
     */
    public static int STYLEABLE_K6[] = { 16842960, 16842994, 16842995 };

    // Names the code reads, pointing at the resources.
    public static final int[] compoundButtonAttrs = R.styleable.MaterialCheckBox;
    /**
     * compoundButtonAttrs holds the same array object as R.styleable.MaterialCheckBox, not a copy.
     * The final modifier stops the field from being reassigned but does not stop the array's slots
     * from being written, and any write shows through both names. Under the R.styleable naming
     * rule, MaterialCheckBox_buttonTint is the position of the buttonTint attribute inside that
     * array. compoundButtonTint is therefore meaningful only as an index into a TypedArray
     * obtained with compoundButtonAttrs, not with any other attribute array.
     */
    public static final int compoundButtonTint = R.styleable.MaterialCheckBox_buttonTint;
    /**
     * compoundButtonUseMaterialThemeColors is the position of the useMaterialThemeColors attribute
     * within that same array. The resource build regenerates the array and both positions
     * together, so reading them through these names keeps them matched with compoundButtonAttrs,
     * where copied literal numbers could drift apart.
     */
    public static final int compoundButtonUseMaterialThemeColors = R.styleable.MaterialCheckBox_useMaterialThemeColors;
}
