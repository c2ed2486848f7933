/*
 * Defines protection-settings data types: two enums that map fixed integers to constants, and
 * Policy, a record of about twenty optional fields. Policy records which fields are set as single
 * bits of bitField0, and each has* method tests one of those bits. Getters decode string fields
 * lazily and fall back to defaults for unset nested values and unknown enum numbers. t writes the
 * present fields in ascending number order, and j sums a per-field amount over the same presence
 * checks. equals and hashCode look only at present fields; j caches its result in h and hashCode
 * caches its result in g.
 */
package app.proto;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public abstract class ProtectionProto {
    private static final e2.k_2.b_2 descriptor2;
    private static final e2.u_2.f_2 accessorTable2;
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
    private static final e2.k_2.b_2 updateDescriptor;
    private static final e2.u_2.f_2 accessorTable9;
    private static final e2.k_2.b_2 descriptor9;
    private static final e2.u_2.f_2 accessorTable10;
    private static final e2.k_2.b_2 descriptor10;
    private static final e2.u_2.f_2 FIELD_TABLE_16;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_17;
    private static final e2.u_2.f_2 FIELD_TABLE_18;
    private static final e2.k_2.b_2 countDescriptor;
    private static final e2.u_2.f_2 accessorTable11;
    private static final e2.k_2.b_2 descriptor11;
    private static final e2.u_2.f_2 accessorTable13;
    private static final e2.k_2.b_2 deviceDescriptor;
    private static final e2.u_2.f_2 deviceTable;
    private static final e2.k_2.b_2 channelEnum;
    private static final e2.u_2.f_2 accessorTable12;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_20;
    private static final e2.u_2.f_2 accessorTable16;
    private static final e2.u_2.f_2 accessorTable18;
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
    private static final e2.u_2.f_2 FIELD_TABLE_49;
    private static final e2.u_2.f_2 FEATURE_DESCRIPTOR_50;
    private static final e2.u_2.f_2 FIELD_TABLE_55;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_56;
    private static final e2.u_2.f_2 FIELD_TABLE_57;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_58;
    private static final e2.u_2.f_2 FIELD_TABLE_59;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_60;
    private static final e2.u_2.f_2 FIELD_TABLE_61;
    private static final e2.u_2.f_2 accessorTable29;
    private static final e2.k_2.b_2 downloadDescriptor;
    private static final e2.u_2.f_2 FIELD_TABLE_65;

    /**
     * Each constant's number equals its declaration index (0 to 4), and a() returns that number.
     */
    public enum ProtectionFeature implements e2.Q_2 {
        ENCRYPTION(0),
        AV_SCANNING(1),
        EVENT_MONITORING(2),
        SHIELD(3),
        GOVERNANCE(4);

        private static final e2.w_2.b_2 emptyRegistry = new e2.w_2.b_2() {};
        private static final ProtectionFeature[] VALUES = values();
        private final int number;

        ProtectionFeature(int number) {
            this.number = number;
        }

        /**
         * Maps a number back to its constant, or returns null when the number is outside 0 to 4.
         * For example, 3 gives SHIELD and 5 gives null, so callers must handle null.
         */
        public static ProtectionFeature forNumber(int number) {
            if (number != 0) {
                if (number != 1) {
                    if (number != 2) {
                        if (number != 3) {
                            if (number != 4) {
                                return null;
                            }
                            return GOVERNANCE;
                        }
                        return SHIELD;
                    }
                    return EVENT_MONITORING;
                }
                return AV_SCANNING;
            }
            return ENCRYPTION;
        }

        /**
         * Gives the same result as forNumber, including null for numbers outside 0 to 4.
         */
        public static ProtectionFeature fromNumber(int number) {
            return forNumber(number);
        }

        @Override
        public final int a() {
            return number;
        }
    }

    /**
     * Two constants numbered 0 and 1, and a() exposes the number.
     */
    public enum UsageType implements e2.Q_2 {
        USAGE_NONE(0),
        USAGE_2P_OPEN(1);

        private static final e2.w_2.b_2 emptyRegistry = new e2.w_2.b_2() {};
        private static final UsageType[] VALUES = values();
        private final int number;

        UsageType(int number) {
            this.number = number;
        }

        /**
         * 0 gives USAGE_NONE and 1 gives USAGE_2P_OPEN; any other value, such as -1 or 2, gives
         * null.
         */
        public static UsageType forNumber(int number) {
            if (number != 0) {
                if (number != 1) {
                    return null;
                }
                return USAGE_2P_OPEN;
            }
            return USAGE_NONE;
        }

        public static UsageType forNumber2(int number) {
            return forNumber(number);
        }

        @Override
        public final int a() {
            return number;
        }
    }

    /**
     * Policy extends e2.u_2 and reads the inherited fields g, h and i. Its string fields switch
     * between String and e2.g_2 form, and its nested and enum values are read through getters that
     * never return null.
     */
    public static final class Policy extends e2.u_2 implements e2.K_2 {
        /**
         * Built by the no-argument constructor, so it carries that constructor's defaults. It is
         * shared by newBuilder, getDefaultInstance and k(), and c() compares against it by
         * identity.
         */
        private static final Policy DEFAULT_INSTANCE = new Policy();
        /**
         * Starts at -1, meaning not yet computed. w() replaces it with 1 on the first call.
         */
        private byte memoizedIsInitialized = -1;
        // String fields hold either a String or its byte form until first decoded.
        private volatile Object name;
        private volatile Object description;
        private volatile Object name2;
        private volatile Object commentBytes;
        /**
         * Raw list with no element type. The no-argument constructor sets it to an empty list, and
         * getItemsList returns this same reference without wrapping it.
         */
        private List entries;
        private int level;
        /**
         * The no-argument constructor sets it to e2.B_2.j. getValuesList and getValuesCount read
         * it directly.
         */
        private e2.C_2 extraValues;
        private boolean active;
        private volatile Object label;
        private int level2;
        private boolean autoRun;
        private boolean flagA;
        private int scope;
        private int status;
        /**
         * Presence bits: name 0x1, description 0x2, name2 0x4, commentBytes 0x8, nestedConfig
         * 0x10, count 0x20, level 0x40, enabled 0x80, extraSettings 0x100, active 0x200, label
         * 0x400, level2 0x800, autoRun 0x1000, flagA 0x2000, flagB 0x4000, flagC 0x8000, flagD
         * 0x10000, scope 0x20000, status 0x40000. Bit order does not follow field-number order;
         * for example, autoRun uses 0x1000 but number 18.
         */
        private int bitField0;
        private boolean flagD;
        private boolean flagC;
        private boolean flagB;
        private ExclusionList extraSettings;
        private boolean enabled;
        private SchemaLoader.ScanReport2 nestedConfig;
        private int count;

        /**
         * This and the other static setters assign only the value. The matching presence bit
         * changes only through setBitField0, so a has* method stays false until that call, and
         * equals, hashCode, j and t then skip the value.
         */
        static void setFlagB(Policy policy, boolean value) {
            policy.flagB = value;
        }

        static void setScope(Policy policy, int value) {
            policy.scope = value;
        }

        static void setStatus(Policy policy, int value) {
            policy.status = value;
        }

        static void setFlagC(Policy policy, boolean value) {
            policy.flagC = value;
        }

        static void setFlagA(Policy policy, boolean value) {
            policy.flagA = value;
        }

        /**
         * Returns DEFAULT_INSTANCE.c(), which for the default instance is a new empty
         * PolicyBuilder.
         */
        public static PolicyBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        static void setLevel2(Policy policy, int value) {
            policy.level2 = value;
        }

        /**
         * Starts from a fresh builder and merges the given policy into it with mergeFromPolicy.
         */
        public static PolicyBuilder newBuilderFrom(Policy policy) {
            return DEFAULT_INSTANCE.c().mergeFromPolicy(policy);
        }

        static void setAutoRun(Policy policy, boolean value) {
            policy.autoRun = value;
        }

        public static Policy getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ProtectionProto.getCompanyKind();
        }

        /**
         * Returns the field itself, so changes made through the returned object are visible in
         * this policy.
         */
        static e2.C_2 getExtraValues(Policy policy) {
            return policy.extraValues;
        }

        static Object getNameRef(Policy policy) {
            return policy.name;
        }

        /**
         * Despite the name, this returns name2, the field that getPattern decodes, not name.
         */
        static Object getTitleBytes(Policy policy) {
            return policy.name2;
        }

        /**
         * Returns commentBytes, the field that getPath decodes.
         */
        static Object getPathBytes(Policy policy) {
            return policy.commentBytes;
        }

        /**
         * Returns description, the field that getDescription decodes, not commentBytes.
         */
        static Object getCommentBytes(Policy policy) {
            return policy.description;
        }

        static Object getLabelBytes(Policy policy) {
            return policy.label;
        }

        static List getRules(Policy policy) {
            return policy.entries;
        }

        static void setExtraValues(Policy policy, e2.C_2 value) {
            policy.extraValues = value;
        }

        static void setActive(Policy policy, boolean value) {
            policy.active = value;
        }

        /**
         * Replaces the whole bit word. A caller adding one field must include the bits already
         * set, or those fields stop counting as present.
         */
        static void setBitField0(Policy policy, int value) {
            policy.bitField0 = value;
        }

        static void setNameBytes(Policy policy, Object value) {
            policy.name = value;
        }

        /**
         * Writes level, which getLevel reads; getMode reads level2 instead.
         */
        static void setMode(Policy policy, int value) {
            policy.level = value;
        }

        /**
         * Writes name2, the field behind getPattern and hasName2.
         */
        static void setPathBytes(Policy policy, Object value) {
            policy.name2 = value;
        }

        static void setSettings(Policy policy, ExclusionList value) {
            policy.extraSettings = value;
        }

        /**
         * Writes commentBytes, the field behind getPath and hasCommentBytes.
         */
        static void setCommentBytes(Policy policy, Object value) {
            policy.commentBytes = value;
        }

        static void setNestedConfig(Policy policy, SchemaLoader.ScanReport2 value) {
            policy.nestedConfig = value;
        }

        static void setCountValue(Policy policy, int value) {
            policy.count = value;
        }

        /**
         * Each has* method tests one bit of bitField0; see the bit table on that field.
         */
        public boolean hasEnabled() {
            return (bitField0 & 0x80) != 0;
        }

        public boolean hasFlagD() {
            return (bitField0 & 0x10000) != 0;
        }

        public boolean hasFlagB() {
            return (bitField0 & 0x4000) != 0;
        }

        public boolean hasScope() {
            return (bitField0 & 0x20000) != 0;
        }

        public boolean hasStatus() {
            return (bitField0 & 0x40000) != 0;
        }

        public boolean hasFlagC() {
            return (bitField0 & 0x8000) != 0;
        }

        public boolean hasFlagA() {
            return (bitField0 & 0x2000) != 0;
        }

        public boolean hasLevel2() {
            return (bitField0 & 0x800) != 0;
        }

        public boolean hasAutoRun() {
            return (bitField0 & 0x1000) != 0;
        }

        @Override
        public PolicyBuilder p() {
            return newBuilder();
        }

        @Override
        protected PolicyBuilder b0(e2.u_2.c_2 parent) {
            return new PolicyBuilder(parent);
        }

        /**
         * The default instance yields an empty builder. Any other instance yields a builder
         * already merged with its own values.
         */
        @Override
        public PolicyBuilder c() {
            return this == DEFAULT_INSTANCE ? new PolicyBuilder() : new PolicyBuilder().mergeFromPolicy(this);
        }

        public int getValuesCount() {
            return extraValues.size();
        }

        public e2.S_2 getValuesList() {
            return extraValues;
        }

        public boolean getVisible() {
            return active;
        }

        /**
         * If the field holds bytes, this decodes them with U(). It stores the String back only
         * when G() on those bytes is true; otherwise every call decodes again. getPattern,
         * getPath, getDescription and getLabel follow the same steps for their own fields.
         */
        public String getName() {
            Object ref = name;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bytes = (e2.g_2) ref;
            String value = bytes.U();
            if (bytes.G()) {
                name = value;
            }
            return value;
        }

        /**
         * Opposite of getName: a String is converted with e2.g_2.A, and the bytes replace it in
         * the field, so the next getName decodes them again.
         */
        public e2.g_2 getNameBytes() {
            Object ref = name;
            if (ref instanceof String) {
                e2.g_2 bytes = e2.g_2.A((String) ref);
                name = bytes;
                return bytes;
            }
            return (e2.g_2) ref;
        }

        /**
         * Gets the table from ProtectionProto.getCompanyFields() keyed by Policy and
         * PolicyBuilder.
         */
        @Override
        protected e2.u_2.f_2 V() {
            return ProtectionProto.getCompanyFields().d(Policy.class, PolicyBuilder.class);
        }

        @Override
        public Policy k() {
            return DEFAULT_INSTANCE;
        }

        public String getPattern() {
            Object ref = name2;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bytes = (e2.g_2) ref;
            String value = bytes.U();
            if (bytes.G()) {
                name2 = value;
            }
            return value;
        }

        /**
         * Falls back to AUTO_ADD when JoinPolicy.lookup gives null, for example for a number it
         * does not know. The default level is 1.
         */
        public JoinPolicy getLevel() {
            JoinPolicy joinPolicy = JoinPolicy.lookup(level);
            return joinPolicy == null ? JoinPolicy.AUTO_ADD : joinPolicy;
        }

        /**
         * Returns ExclusionList's default instance when the field is null, so callers never
         * receive null.
         */
        public ExclusionList getExtraSettings() {
            ExclusionList settings = extraSettings;
            return settings == null ? ExclusionList.getDefaultInstance() : settings;
        }

        public String getPath() {
            Object ref = commentBytes;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bytes = (e2.g_2) ref;
            String value = bytes.U();
            if (bytes.G()) {
                commentBytes = value;
            }
            return value;
        }

        /**
         * Returns SchemaLoader.ScanReport2's default instance when unset.
         */
        public SchemaLoader.ScanReport2 getOptions() {
            SchemaLoader.ScanReport2 options = nestedConfig;
            return options == null ? SchemaLoader.ScanReport2.getDefaultInstance() : options;
        }

        /**
         * Returns count, the value that hasCount guards with bit 0x20.
         */
        public int getOrder() {
            return count;
        }

        public String getDescription() {
            Object ref = description;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bytes = (e2.g_2) ref;
            String value = bytes.U();
            if (bytes.G()) {
                description = value;
            }
            return value;
        }

        public String getLabel() {
            Object ref = this.label;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bytes = (e2.g_2) ref;
            String value = bytes.U();
            if (bytes.G()) {
                this.label = value;
            }
            return value;
        }

        /**
         * For each optional field, presence must match first and the values are compared only when
         * present. So two policies that differ only in a value whose bit is clear still compare
         * equal. An object that is not a Policy goes to super.equals.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Policy)) {
                return super.equals(obj);
            }
            Policy other = (Policy) obj;
            if (hasName() != other.hasName()) {
                return false;
            }
            if (hasName() && !getName().equals(other.getName())) {
                return false;
            }
            if (hasDescription() != other.hasDescription()) {
                return false;
            }
            if (hasDescription() && !getDescription().equals(other.getDescription())) {
                return false;
            }
            if (hasName2() != other.hasName2()) {
                return false;
            }
            if (hasName2() && !getPattern().equals(other.getPattern())) {
                return false;
            }
            if (hasCommentBytes() != other.hasCommentBytes()) {
                return false;
            }
            if (hasCommentBytes() && !getPath().equals(other.getPath())) {
                return false;
            }
            if (hasNestedConfig() != other.hasNestedConfig()) {
                return false;
            }
            if (hasNestedConfig() && !getOptions().equals(other.getOptions())) {
                return false;
            }
            if (hasCount() != other.hasCount()) {
                return false;
            }
            if (hasCount() && getOrder() != other.getOrder()) {
                return false;
            }
            // List fields are compared without a presence check, so two empty lists count as
            // equal.
            if (!getItemsList().equals(other.getItemsList())) {
                return false;
            }
            if (hasLevel() != other.hasLevel()) {
                return false;
            }
            if (hasLevel() && level != other.level) {
                return false;
            }
            if (!getValuesList().equals(other.getValuesList())) {
                return false;
            }
            if (hasEnabled() != other.hasEnabled()) {
                return false;
            }
            if (hasEnabled() && getEnabled() != other.getEnabled()) {
                return false;
            }
            if (hasExtraSettings() != other.hasExtraSettings()) {
                return false;
            }
            if (hasExtraSettings() && !getExtraSettings().equals(other.getExtraSettings())) {
                return false;
            }
            if (hasActive() != other.hasActive()) {
                return false;
            }
            if (hasActive() && getVisible() != other.getVisible()) {
                return false;
            }
            if (hasLabel() != other.hasLabel()) {
                return false;
            }
            if (hasLabel() && !getLabel().equals(other.getLabel())) {
                return false;
            }
            if (hasLevel2() != other.hasLevel2()) {
                return false;
            }
            if (hasLevel2() && level2 != other.level2) {
                return false;
            }
            if (hasAutoRun() != other.hasAutoRun()) {
                return false;
            }
            if (hasAutoRun() && getLogging() != other.getLogging()) {
                return false;
            }
            if (hasFlagA() != other.hasFlagA()) {
                return false;
            }
            if (hasFlagA() && getNotify() != other.getNotify()) {
                return false;
            }
            if (hasFlagB() != other.hasFlagB()) {
                return false;
            }
            if (hasFlagB() && getScan() != other.getScan()) {
                return false;
            }
            if (hasFlagC() != other.hasFlagC()) {
                return false;
            }
            if (hasFlagC() && getRealtime() != other.getRealtime()) {
                return false;
            }
            if (hasFlagD() != other.hasFlagD()) {
                return false;
            }
            if (hasFlagD() && getQuarantine() != other.getQuarantine()) {
                return false;
            }
            if (hasScope() != other.hasScope()) {
                return false;
            }
            if (hasScope() && scope != other.scope) {
                return false;
            }
            if (hasStatus() != other.hasStatus()) {
                return false;
            }
            if (hasStatus() && status != other.status) {
                return false;
            }
            // Compares the inherited i of both objects last, after every declared field.
            if (!i.equals(other.i)) {
                return false;
            }
            return true;
        }

        public int getItemsCount() {
            return entries.size();
        }

        public List getItemsList() {
            return entries;
        }

        public boolean getEnabled() {
            return enabled;
        }

        /**
         * The result is cached in g, and 0 means not yet computed. A hash that comes out as
         * exactly 0 is therefore recomputed on every call.
         */
        @Override
        public int hashCode() {
            int memoized = g;
            if (memoized != 0) {
                return memoized;
            }
            // Starts from 779 plus the descriptor's hash. Each present field then applies (hash *
            // 37 + number) * 53 + valueHash. For example, with hash at 1000 before the name step,
            // the result is (37000 + 1) * 53 = 1961053 plus the name's hash, and int overflow
            // simply wraps.
            int hash = 779 + getDescriptor().hashCode();
            if (hasName()) {
                hash = (hash * 37 + 1) * 53 + getName().hashCode();
            }
            if (hasDescription()) {
                hash = (hash * 37 + 2) * 53 + getDescription().hashCode();
            }
            if (hasName2()) {
                hash = (hash * 37 + 3) * 53 + getPattern().hashCode();
            }
            if (hasCommentBytes()) {
                hash = (hash * 37 + 4) * 53 + getPath().hashCode();
            }
            // nestedConfig (7) is mixed in before count (5). Because each step depends on the
            // previous hash, reordering these steps changes every resulting value.
            if (hasNestedConfig()) {
                hash = (hash * 37 + 7) * 53 + getOptions().hashCode();
            }
            if (hasCount()) {
                hash = (hash * 37 + 5) * 53 + getOrder();
            }
            // List steps depend on a non-empty list, not on a presence bit, which matches how
            // equals compares lists.
            if (getItemsCount() > 0) {
                hash = (hash * 37 + 6) * 53 + getItemsList().hashCode();
            }
            if (hasLevel()) {
                hash = (hash * 37 + 9) * 53 + level;
            }
            if (getValuesCount() > 0) {
                hash = (hash * 37 + 10) * 53 + getValuesList().hashCode();
            }
            // Booleans go through e2.w_2.c before mixing, and the number used is the field's own
            // (11 here), not its bit position.
            if (hasEnabled()) {
                hash = (hash * 37 + 11) * 53 + e2.w_2.c(getEnabled());
            }
            if (hasExtraSettings()) {
                hash = (hash * 37 + 12) * 53 + getExtraSettings().hashCode();
            }
            if (hasActive()) {
                hash = (hash * 37 + 13) * 53 + e2.w_2.c(getVisible());
            }
            if (hasLabel()) {
                hash = (hash * 37 + 14) * 53 + getLabel().hashCode();
            }
            if (hasLevel2()) {
                hash = (hash * 37 + 15) * 53 + level2;
            }
            if (hasAutoRun()) {
                hash = (hash * 37 + 18) * 53 + e2.w_2.c(getLogging());
            }
            if (hasFlagA()) {
                hash = (hash * 37 + 16) * 53 + e2.w_2.c(getNotify());
            }
            if (hasFlagB()) {
                hash = (hash * 37 + 17) * 53 + e2.w_2.c(getScan());
            }
            if (hasFlagC()) {
                hash = (hash * 37 + 19) * 53 + e2.w_2.c(getRealtime());
            }
            if (hasFlagD()) {
                hash = (hash * 37 + 20) * 53 + e2.w_2.c(getQuarantine());
            }
            if (hasScope()) {
                hash = (hash * 37 + 21) * 53 + scope;
            }
            // status (22) is mixed in only when bit 0x40000 is set. The result is then multiplied
            // by 29, i's hash is added, and the value is stored in g.
            return g = (hasStatus() ? (hash * 37 + 22) * 53 + status : hash) * 29 + i.hashCode();
        }

        public boolean getQuarantine() {
            return flagD;
        }

        /**
         * Cached in h, with -1 meaning not computed. Otherwise it adds one amount per present
         * field using the same numbers t writes with, plus i.j(), and stores the total.
         */
        @Override
        public int j() {
            int memoized = h;
            if (memoized != -1) {
                return memoized;
            }
            int nameBit = bitField0 & 1;
            int extraIndex = 0;
            int total;
            if (nameBit != 0) {
                total = e2.u_2.M(1, name);
            } else {
                total = 0;
            }
            if ((bitField0 & 2) != 0) {
                total += e2.u_2.M(2, description);
            }
            if ((bitField0 & 4) != 0) {
                total += e2.u_2.M(3, name2);
            }
            if ((bitField0 & 8) != 0) {
                total += e2.u_2.M(4, commentBytes);
            }
            if ((bitField0 & 0x20) != 0) {
                total += e2.i_2.v(5, count);
            }
            // Every list element counts, whatever the presence bits say.
            for (int i = 0; i < entries.size(); i++) {
                total += e2.i_2.E(6, (e2.I_2) entries.get(i));
            }
            if ((bitField0 & 0x10) != 0) {
                total += e2.i_2.E(7, getOptions());
            }
            if ((bitField0 & 0x40) != 0) {
                total += e2.i_2.l(9, level);
            }
            int extraSize = 0;
            for (; extraIndex < extraValues.size(); extraIndex++) {
                extraSize += e2.u_2.N(extraValues.t(extraIndex));
            }
            int size = total + extraSize + getValuesList().size();
            if ((bitField0 & 0x80) != 0) {
                size += e2.i_2.e(11, enabled);
            }
            if ((bitField0 & 0x100) != 0) {
                size += e2.i_2.E(12, getExtraSettings());
            }
            if ((bitField0 & 0x200) != 0) {
                size += e2.i_2.e(13, active);
            }
            if ((bitField0 & 0x400) != 0) {
                size += e2.u_2.M(14, label);
            }
            if ((bitField0 & 0x800) != 0) {
                size += e2.i_2.l(15, level2);
            }
            if ((bitField0 & 0x2000) != 0) {
                size += e2.i_2.e(16, flagA);
            }
            if ((bitField0 & 0x4000) != 0) {
                size += e2.i_2.e(17, flagB);
            }
            if ((bitField0 & 0x1000) != 0) {
                size += e2.i_2.e(18, autoRun);
            }
            if ((bitField0 & 0x8000) != 0) {
                size += e2.i_2.e(19, flagC);
            }
            if ((bitField0 & 0x10000) != 0) {
                size += e2.i_2.e(20, flagD);
            }
            if ((bitField0 & 0x20000) != 0) {
                size += e2.i_2.l(21, scope);
            }
            // The status amount is added only when bit 0x40000 is set, and i.j() is always added
            // before caching in h.
            return h = ((bitField0 & 0x40000) != 0 ? size + e2.i_2.l(22, status) : size) + i.j();
        }

        public boolean getScan() {
            return flagB;
        }

        /**
         * Reads scope through UserScope.forNumberAlias and falls back to ALL_USERS for an unknown
         * number. The default scope is 0.
         */
        public UserScope getScopeValue() {
            UserScope value = UserScope.forNumberAlias(scope);
            return value == null ? UserScope.ALL_USERS : value;
        }

        /**
         * Same mapping as getScopeValue, but it reads status.
         */
        public UserScope getTargetValue() {
            UserScope value = UserScope.forNumberAlias(status);
            return value == null ? UserScope.ALL_USERS : value;
        }

        public boolean getRealtime() {
            return flagC;
        }

        @Override
        public final e2.c0_2 n() {
            return i;
        }

        public boolean getNotify() {
            return flagA;
        }

        /**
         * Reads level2, not level, and falls back to CREATOR when AccessRole.forNumber gives null.
         */
        public AccessRole getMode() {
            AccessRole value = AccessRole.forNumber(level2);
            return value == null ? AccessRole.CREATOR : value;
        }

        public boolean getLogging() {
            return autoRun;
        }

        /**
         * Writes the present fields in ascending number order: 1 to 7, then 9 to 22, with no 8.
         * Each write is guarded by the field's presence bit, and list elements are written one per
         * element with no bit check.
         */
        @Override
        public void t(e2.i_2 output) throws IOException {
            if ((bitField0 & 1) != 0) {
                e2.u_2.i0(output, 1, name);
            }
            if ((bitField0 & 2) != 0) {
                e2.u_2.i0(output, 2, description);
            }
            if ((bitField0 & 4) != 0) {
                e2.u_2.i0(output, 3, name2);
            }
            if ((bitField0 & 8) != 0) {
                e2.u_2.i0(output, 4, commentBytes);
            }
            if ((bitField0 & 0x20) != 0) {
                output.w0(5, count);
            }
            // Declared here but used only by the extraValues loop below, which writes each element
            // under number 10.
            int extraIndex = 0;
            for (int i = 0; i < entries.size(); i++) {
                output.A0(6, (e2.I_2) entries.get(i));
            }
            if ((bitField0 & 0x10) != 0) {
                output.A0(7, getOptions());
            }
            if ((bitField0 & 0x40) != 0) {
                output.m0(9, level);
            }
            for (; extraIndex < extraValues.size(); extraIndex++) {
                e2.u_2.i0(output, 10, extraValues.t(extraIndex));
            }
            if ((bitField0 & 0x80) != 0) {
                output.e0(11, enabled);
            }
            if ((bitField0 & 0x100) != 0) {
                output.A0(12, getExtraSettings());
            }
            if ((bitField0 & 0x200) != 0) {
                output.e0(13, active);
            }
            if ((bitField0 & 0x400) != 0) {
                e2.u_2.i0(output, 14, label);
            }
            if ((bitField0 & 0x800) != 0) {
                output.m0(15, level2);
            }
            if ((bitField0 & 0x2000) != 0) {
                output.e0(16, flagA);
            }
            if ((bitField0 & 0x4000) != 0) {
                output.e0(17, flagB);
            }
            if ((bitField0 & 0x1000) != 0) {
                output.e0(18, autoRun);
            }
            if ((bitField0 & 0x8000) != 0) {
                output.e0(19, flagC);
            }
            if ((bitField0 & 0x10000) != 0) {
                output.e0(20, flagD);
            }
            if ((bitField0 & 0x20000) != 0) {
                output.m0(21, scope);
            }
            if ((bitField0 & 0x40000) != 0) {
                output.m0(22, status);
            }
            // Hands the output to i last, after every declared field.
            i.t(output);
        }

        public boolean hasLevel() {
            return (bitField0 & 0x40) != 0;
        }

        public boolean hasExtraSettings() {
            return (bitField0 & 0x100) != 0;
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        public boolean hasCommentBytes() {
            return (bitField0 & 8) != 0;
        }

        /**
         * No field is checked. The first call stores 1, and every later call returns true unless
         * something else has stored 0 in memoizedIsInitialized.
         */
        @Override
        public final boolean w() {
            byte initialized = memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public boolean hasActive() {
            return (bitField0 & 0x200) != 0;
        }

        public boolean hasName2() {
            return (bitField0 & 4) != 0;
        }

        public boolean hasName() {
            return (bitField0 & 1) != 0;
        }

        public boolean hasDescription() {
            return (bitField0 & 2) != 0;
        }

        public boolean hasLabel() {
            return (bitField0 & 0x400) != 0;
        }

        public boolean hasNestedConfig() {
            return (bitField0 & 0x10) != 0;
        }

        public boolean hasCount() {
            return (bitField0 & 0x20) != 0;
        }

        /**
         * Only the superclass receives the builder. This Policy's own fields keep Java defaults
         * (null, 0, false) until the static setters assign them.
         */
        private Policy(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Strings start as empty Strings, entries as an empty list and extraValues as e2.B_2.j.
         * level starts at 1, and active, autoRun and flagA start true, so getters on the default
         * instance return these values even though no presence bit is set.
         */
        private Policy() {
            name = "";
            description = "";
            name2 = "";
            commentBytes = "";
            entries = Collections.emptyList();
            level = 1;
            extraValues = e2.B_2.j;
            active = true;
            label = "";
            level2 = 0;
            autoRun = true;
            flagA = true;
            scope = 0;
            status = 0;
        }
    }
}
