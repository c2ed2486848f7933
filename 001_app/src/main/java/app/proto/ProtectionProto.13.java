/*
 * Defines two enumerations whose constants carry fixed integer numbers: ProtectionFeature with
 * five constants numbered 0 to 4, and UsageType with two numbered 0 and 1. Each maps a constant to
 * its number through a() and maps a number back through forNumber, or through valueOf(int), which
 * delegates to it. Both return null for a number outside their set. The class also holds many
 * static descriptor and table fields, the first of which is read from getDescriptor().
 */
package app.proto;

import java.io.IOException;
import java.util.List;

public abstract class ProtectionProto {
    /**
     * Taken from index 0 of what getDescriptor().o() returns, so it depends on the order of those
     * entries. It is evaluated once, when ProtectionProto is first initialized; an exception here
     * surfaces as a class initialization error.
     */
    private static final e2.k_2.b_2 rootDescriptor = (e2.k_2.b_2) getDescriptor().o().get(0);
    private static final e2.u_2.f_2 accessorTable1;
    private static final e2.k_2.b_2 descriptor2;
    private static final e2.u_2.f_2 accessorTable2;
    private static final e2.k_2.b_2 descriptor3;
    private static final e2.k_2.b_2 descriptor4;
    private static final e2.u_2.f_2 accessorTable3;
    private static final e2.k_2.b_2 statusDescriptor;
    private static final e2.u_2.f_2 accessorTable4;
    private static final e2.k_2.b_2 descriptor6;
    private static final e2.u_2.f_2 accessorTable5;
    private static final e2.k_2.b_2 messageDescriptor7;
    private static final e2.u_2.f_2 accessorTable6;
    private static final e2.k_2.b_2 descriptor7;
    private static final e2.u_2.f_2 accessorTable7;
    private static final e2.k_2.b_2 descriptor8;
    private static final e2.u_2.f_2 accessorTable8;
    private static final e2.u_2.f_2 accessorTable9;
    private static final e2.k_2.b_2 descriptor9;
    private static final e2.u_2.f_2 accessorTable10;
    private static final e2.k_2.b_2 descriptor10;
    private static final e2.u_2.f_2 FIELD_TABLE_16;
    private static final e2.u_2.f_2 accessorTable11;
    private static final e2.k_2.b_2 descriptor11;
    private static final e2.k_2.b_2 channelEnum;
    private static final e2.u_2.f_2 accessorTable12;
    private static final e2.k_2.b_2 billingExceptionKind;
    private static final e2.u_2.f_2 accessorTable13;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_21;
    private static final e2.u_2.f_2 accessorTable14;
    private static final e2.u_2.f_2 accessorTable152;
    private static final e2.k_2.b_2 pathDescriptor;
    private static final e2.u_2.f_2 accessorTable16;
    private static final e2.k_2.b_2 adminKind;
    private static final e2.u_2.f_2 accessorTable17;
    private static final e2.u_2.f_2 accessorTable18;
    private static final e2.u_2.f_2 accessorTable19;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_29;
    private static final e2.u_2.f_2 accessorTable20;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_31;
    private static final e2.u_2.f_2 accessorTable21;
    private static final e2.k_2.b_2 descriptor19;
    private static final e2.u_2.f_2 accessorTable22;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_34;
    private static final e2.u_2.f_2 accessorTable23;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_36;
    private static final e2.u_2.f_2 FIELD_TABLE_37;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_38;
    private static final e2.u_2.f_2 FIELD_TABLE_39;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_40;
    private static final e2.u_2.f_2 FIELD_TABLE_41;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_42;
    private static final e2.u_2.f_2 accessorTable26;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_44;
    private static final e2.u_2.f_2 accessorTable27;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_46;
    private static final e2.u_2.f_2 FIELD_TABLE_47;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_48;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_50;
    private static final e2.u_2.f_2 FIELD_TABLE_51;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_52;
    private static final e2.u_2.f_2 FIELD_TABLE_53;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_54;
    private static final e2.u_2.f_2 FIELD_TABLE_55;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_56;
    private static final e2.u_2.f_2 FIELD_TABLE_57;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_58;
    private static final e2.u_2.f_2 FIELD_TABLE_59;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_60;
    private static final e2.u_2.f_2 FIELD_TABLE_61;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_62;
    private static final e2.u_2.f_2 FIELD_TABLE_63;

    /**
     * Each constant's number equals its declaration position, so reordering or inserting constants
     * here must keep the constructor arguments and the forNumber checks in step.
     */
    public enum ProtectionFeature implements e2.Q_2 {
        ENCRYPTION(0),
        AV_SCANNING(1),
        EVENT_MONITORING(2),
        SHIELD(3),
        GOVERNANCE(4);

        private static final e2.w_2.b_2 registry = new e2.w_2.b_2() {
        };
        private static final ProtectionFeature[] VALUES = values();
        /**
         * Fixed per constant by the constructor and read back only through a().
         */
        private final int number;

        ProtectionFeature(int value) {
            this.number = value;
        }

        /**
         * Returns the constant's assigned number, for example SHIELD.a() gives 3, which
         * forNumber(3) turns back into SHIELD.
         */
        @Override
        public final int a() {
            return this.number;
        }

        /**
         * Tests the values 0 to 3 in turn, returning the first match. For example, forNumber(2)
         * yields EVENT_MONITORING. Inputs such as 5 or -1 yield null rather than throwing, so
         * callers must check for null.
         */
        public static ProtectionFeature forNumber(int value) {
            if (value == 0) {
                return ENCRYPTION;
            }
            if (value == 1) {
                return AV_SCANNING;
            }
            if (value == 2) {
                return EVENT_MONITORING;
            }
            if (value == 3) {
                return SHIELD;
            }
            // The negated test sends every value left over after 0 to 3, other than 4, to null, so
            // only 4 falls through to GOVERNANCE.
            if (value != 4) {
                return null;
            }
            return GOVERNANCE;
        }

        /**
         * Overloads the enum's implicit valueOf(String) with a numeric lookup. It has the same
         * null result as forNumber for unknown numbers, unlike the String form, which throws.
         */
        public static ProtectionFeature valueOf(int value) {
            return forNumber(value);
        }
    }

    /**
     * USAGE_NONE takes number 0, so a zero number maps to it.
     */
    public enum UsageType implements e2.Q_2 {
        USAGE_NONE(0),
        USAGE_2P_OPEN(1);

        private static final e2.w_2.b_2 registry = new e2.w_2.b_2() {
        };
        private static final UsageType[] VALUES = values();
        private final int number;

        UsageType(int value) {
            this.number = value;
        }

        /**
         * Returns the number set in the constructor, so USAGE_2P_OPEN.a() gives 1.
         */
        @Override
        public final int a() {
            return this.number;
        }

        /**
         * Only 0 and 1 are recognised. For example, forNumber(0) gives USAGE_NONE and forNumber(1)
         * gives USAGE_2P_OPEN, while forNumber(2) or forNumber(-1) gives null.
         */
        public static UsageType forNumber(int value) {
            if (value == 0) {
                return USAGE_NONE;
            }
            if (value != 1) {
                return null;
            }
            return USAGE_2P_OPEN;
        }

        /**
         * Delegates to forNumber, so an unrecognised number returns null instead of throwing.
         */
        public static UsageType valueOf(int value) {
            return forNumber(value);
        }
    }
}
