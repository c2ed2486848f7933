/*
 * Defines a message schema: static descriptor and accessor-table fields, two number-backed enums,
 * and a Config message whose nested Builder collects field values before producing a Config. Each
 * Builder setter records a presence bit in bitField and stores its value. d() copies the values
 * into a new Config and remaps the bits into the message's layout, and a() adds a w() check on the
 * result. mergeFrom copies every field that another Config has set, appends its repeated lists and
 * merges its sub-message. H parses input with PARSER and merges the result into the builder. The
 * repeated fields entries and labels are held either as plain lists with copy-on-write or inside
 * lazily created T_2 wrappers, and code must check which form is live before touching them.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ProtectionProto {
    /**
     * Taken from index 0 of the list returned by getDescriptor().o(), so getDescriptor() must
     * already work while this class is being initialized.
     */
    private static final e2.k_2.b_2 messageDescriptor1 = (e2.k_2.b_2) getDescriptor().o().get(0);
    /**
     * Like the other blank static finals below, this must be assigned exactly once during class
     * initialization, or the class will not compile.
     */
    private static final e2.u_2.f_2 fieldAccessorTable1;
    private static final e2.u_2.f_2 fieldAccessorTable2;
    private static final e2.k_2.b_2 messageDescriptor2;
    private static final e2.u_2.f_2 fieldAccessorTable3;
    private static final e2.k_2.b_2 messageDescriptor3;
    private static final e2.u_2.f_2 fieldAccessorTable4;
    private static final e2.k_2.b_2 configDescriptor;
    private static final e2.u_2.f_2 configFieldAccessorTable;
    private static final e2.k_2.b_2 messageDescriptor4;
    private static final e2.u_2.f_2 fieldAccessorTable5;
    private static final e2.k_2.b_2 messageDescriptor5;
    private static final e2.u_2.f_2 fieldAccessorTable6;
    private static final e2.k_2.b_2 messageDescriptor6;
    private static final e2.u_2.f_2 fieldAccessorTable7;
    private static final e2.u_2.f_2 fieldAccessorTable8;
    private static final e2.u_2.f_2 fieldAccessorTable9;
    private static final e2.k_2.b_2 messageDescriptor7;
    private static final e2.u_2.f_2 fieldAccessorTable10;
    private static final e2.u_2.f_2 fieldAccessorTable11;
    private static final e2.k_2.b_2 messageDescriptor8;
    private static final e2.u_2.f_2 fieldAccessorTable12;
    private static final e2.u_2.f_2 fieldAccessorTable13;
    private static final e2.k_2.b_2 messageDescriptor9;
    private static final e2.u_2.f_2 fieldAccessorTable14;
    private static final e2.k_2.b_2 messageDescriptor10;
    private static final e2.u_2.f_2 fieldAccessorTable15;
    private static final e2.k_2.b_2 messageDescriptor11;
    private static final e2.u_2.f_2 fieldAccessorTable16;
    private static final e2.u_2.f_2 fieldAccessorTable17;
    private static final e2.k_2.b_2 messageDescriptor12;
    private static final e2.u_2.f_2 fieldAccessorTable18;
    private static final e2.k_2.b_2 messageDescriptor13;
    private static final e2.u_2.f_2 fieldAccessorTable19;
    private static final e2.k_2.b_2 messageDescriptor14;
    private static final e2.u_2.f_2 fieldAccessorTable20;
    private static final e2.k_2.b_2 messageDescriptor15;
    private static final e2.u_2.f_2 fieldAccessorTable21;
    private static final e2.k_2.b_2 messageDescriptor16;
    private static final e2.u_2.f_2 fieldAccessorTable22;
    private static final e2.k_2.b_2 messageDescriptor17;
    private static final e2.u_2.f_2 fieldAccessorTable23;
    private static final e2.k_2.b_2 messageDescriptor18;
    private static final e2.u_2.f_2 fieldAccessorTable24;
    private static final e2.k_2.b_2 messageDescriptor19;
    private static final e2.u_2.f_2 fieldAccessorTable25;
    private static final e2.k_2.b_2 messageDescriptor20;
    private static final e2.u_2.f_2 fieldAccessorTable26;
    private static final e2.k_2.b_2 messageDescriptor21;
    private static final e2.u_2.f_2 fieldAccessorTable27;
    private static final e2.k_2.b_2 messageDescriptor22;
    private static final e2.u_2.f_2 fieldAccessorTable28;
    private static final e2.k_2.b_2 messageDescriptor23;
    private static final e2.u_2.f_2 fieldAccessorTable29;
    private static final e2.k_2.b_2 messageDescriptor24;
    private static final e2.u_2.f_2 fieldAccessorTable30;
    private static final e2.k_2.b_2 messageDescriptor25;
    private static final e2.u_2.f_2 fieldAccessorTable31;
    private static final e2.k_2.b_2 messageDescriptor26;
    private static final e2.u_2.f_2 fieldAccessorTable32;
    private static final e2.k_2.b_2 messageDescriptor27;
    private static final e2.u_2.f_2 fieldAccessorTable33;
    private static final e2.k_2.b_2 messageDescriptor28;
    private static final e2.u_2.f_2 fieldAccessorTable34;

    /**
     * Each constant stores its wire number, and a() returns that number.
     */
    public enum ProtectionFeature implements e2.Q_2 {
        ENCRYPTION(0),
        AV_SCANNING(1),
        EVENT_MONITORING(2),
        SHIELD(3),
        GOVERNANCE(4);

        private static final e2.w_2.b_2 emptyRegistry = new e2.w_2.b_2() {};
        /**
         * Cached copy of values(), in declaration order, so repeated lookups avoid cloning the
         * array.
         */
        private static final ProtectionFeature[] VALUES = values();

        private final int number;

        ProtectionFeature(int value) {
            this.number = value;
        }

        @Override
        public final int a() {
            return this.number;
        }

        /**
         * Maps 0 to 4 onto the five constants in order; any other number, such as 5 or -1, yields
         * null, so callers must check for null before using the result.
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
            if (value != 4) {
                return null;
            }
            return GOVERNANCE;
        }

        /**
         * Only delegates to forNumber, so an unknown number gives null here as well.
         */
        public static ProtectionFeature fromNumber(int value) {
            return forNumber(value);
        }
    }

    /**
     * Two-valued counterpart of ProtectionFeature, with the same number storage and lookup rules.
     */
    public enum UsageType implements e2.Q_2 {
        USAGE_NONE(0),
        USAGE_2P_OPEN(1);

        private static final e2.w_2.b_2 emptyRegistry = new e2.w_2.b_2() {};
        private static final UsageType[] VALUES = values();

        private final int number;

        UsageType(int value) {
            this.number = value;
        }

        @Override
        public final int a() {
            return this.number;
        }

        /**
         * 0 gives USAGE_NONE and 1 gives USAGE_2P_OPEN; any other number gives null.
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

        public static UsageType fromNumber(int value) {
            return forNumber(value);
        }
    }

    public static final class Config extends e2.u_2 implements e2.K_2 {
        /**
         * Each parse goes through the Config constructor that takes the input and the registry;
         * the builder's H method uses this parser.
         */
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public Config e(e2.h_2 input, e2.q_2 registry) throws e2.x_2 {
                return new Config(input, registry);
            }
        };
        /**
         * Builder.d() writes these values into the message through the static assign helpers.
         */
        private boolean scanOnStart;
        private boolean silent;
        private long minSize;
        private long maxSize;
        private boolean retentionApplied;
        private int port;

        /**
         * Holds pending values until d() or a() turns them into a Config. Text fields start as ""
         * and are typed Object, so mergeFrom can store another message's raw value without
         * converting it.
         */
        public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
            private boolean retentionApplied;
            private boolean active;
            private Config.Filter2 subConfig;
            private e2.V_2 subConfigBuilder;
            private long timestamp;
            private int priority;
            private e2.T_2 entriesBuilder;
            private e2.T_2 labelsBuilder;
            private int level;
            /**
             * Presence and ownership flags. Bits 0x1 to 0x400000 mark individual setters. 0x800000
             * and 0x1000000 mean the entries and labels lists are private mutable copies.
             * 0x2000000, 0x4000000, 0x8000000 and 0x10000000 mark licenseTier, protectionFeature,
             * level and tag.
             */
            private int bitField;
            private long maxSize;
            private long minSize;
            private long size;
            private int enabledFlags;
            private int mode;
            private boolean scanOnStart;
            private boolean silent;
            private int port;
            private int category = 0;
            private Object name = "";
            private Object description = "";
            private Object normalizedName = "";
            private Object path = "";
            private Object label = "";
            private Object note = "";
            private Object summary = "";
            private Object detail = "";
            /**
             * The enum-backed defaults are stored as wire numbers: severity and licenseTier start
             * at 2, category and protectionFeature at 0.
             */
            private int severity = 2;
            /**
             * Starts as a shared immutable empty list, so it must be copied before anything is
             * added to it.
             */
            private List entries = Collections.emptyList();
            private List labels = Collections.emptyList();
            private int licenseTier = 2;
            private int protectionFeature = 0;
            private Object tag = "";

            /**
             * Copy-on-write guard for labels. The first call replaces the list with a private
             * ArrayList and sets 0x1000000, and later calls do nothing. Without it, addAll would
             * throw on the immutable empty list or change a list shared with another Config.
             */
            private void ensureLabelsMutable() {
                if ((bitField & 0x1000000) == 0) {
                    labels = new ArrayList<>(labels);
                    bitField |= 0x1000000;
                }
            }

            /**
             * Same copy-on-write guard as for labels, using bit 0x800000 for entries.
             */
            private void ensureEntriesMutable() {
                if ((bitField & 0x800000) == 0) {
                    entries = new ArrayList<>(entries);
                    bitField |= 0x800000;
                }
            }

            /**
             * Creates the wrapper once from the current list and tells it whether that list is
             * already a private copy. labels is then set to null, so from here on every read and
             * write must go through labelsBuilder.
             */
            private e2.T_2 getLabelsBuilder() {
                if (labelsBuilder == null) {
                    labelsBuilder = new e2.T_2(
                        labels, (this.bitField & 0x1000000) != 0, X(), c0());
                    labels = null;
                }
                return labelsBuilder;
            }

            /**
             * Same lazy hand-over as for labels: after the first call, entries is null and
             * entriesBuilder holds the list.
             */
            private e2.T_2 getEntriesBuilder() {
                if (entriesBuilder == null) {
                    entriesBuilder = new e2.T_2(
                        entries, (this.bitField & 0x800000) != 0, X(), c0());
                    entries = null;
                }
                return entriesBuilder;
            }

            /**
             * Seeds the wrapper with getSubConfig(), which is the default instance when nothing is
             * set, then clears subConfig so that later reads come from the wrapper.
             */
            private e2.V_2 getSubConfigBuilder() {
                if (subConfigBuilder == null) {
                    subConfigBuilder = new e2.V_2(
                        getSubConfig(), X(), c0());
                    subConfig = null;
                }
                return subConfigBuilder;
            }

            /**
             * Creates all three wrappers at construction time, but only when Config.access$000()
             * returns true.
             */
            private void maybeForceBuilderInitialization() {
                if (Config.access$000()) {
                    getSubConfigBuilder();
                    getEntriesBuilder();
                    getLabelsBuilder();
                }
            }

            /**
             * Each setter follows the same steps: set its presence bit, store the value, call f0()
             * and return this so calls can be chained.
             */
            public Config.Builder setEnabledFlags(int i) {
                this.bitField |= 0x80;
                this.enabledFlags = i;
                f0();
                return this;
            }

            public Config.Builder setMode(int i) {
                this.bitField |= 0x100;
                this.mode = i;
                f0();
                return this;
            }

            /**
             * Bit 0x8000000 becomes bit 0x2000000 in the built message.
             */
            public Config.Builder setLevel(int i) {
                this.bitField |= 0x8000000;
                this.level = i;
                f0();
                return this;
            }

            /**
             * getClass() throws NullPointerException on a null argument before any state changes,
             * so the bit and the value stay untouched. Only the enum's number from a() is stored.
             */
            public Config.Builder setProtectionFeature(ProtectionFeature protectionFeature) {
                protectionFeature.getClass();
                this.bitField |= 0x4000000;
                this.protectionFeature = protectionFeature.a();
                f0();
                return this;
            }

            /**
             * Null-checked like setProtectionFeature; stores the number under bit 0x2000000.
             */
            public Config.Builder setLicenseTier(LicenseTier licenseTier) {
                licenseTier.getClass();
                this.bitField |= 0x2000000;
                this.licenseTier = licenseTier.a();
                f0();
                return this;
            }

            @Override
            public Config.Builder b(e2.k_2.g_2 field, Object value) {
                return (Config.Builder) super.g0(field, value);
            }

            public Config.Builder setPriority(int i) {
                this.bitField |= 0x200000;
                this.priority = i;
                f0();
                return this;
            }

            public Config.Builder setTimestamp(long j) {
                this.bitField |= 0x100000;
                this.timestamp = j;
                f0();
                return this;
            }

            /**
             * Takes a LicenseTier but stores its number in severity under bit 0x400000.
             */
            public Config.Builder setSeverity(LicenseTier licenseTier) {
                licenseTier.getClass();
                this.bitField |= 0x400000;
                this.severity = licenseTier.a();
                f0();
                return this;
            }

            public Config.Builder setActive(boolean z) {
                this.bitField |= 0x40000;
                this.active = z;
                f0();
                return this;
            }

            public Config.Builder setScanOnStart(boolean z) {
                this.bitField |= 0x400;
                this.scanOnStart = z;
                f0();
                return this;
            }

            public Config.Builder setSilent(boolean z) {
                this.bitField |= 0x800;
                this.silent = z;
                f0();
                return this;
            }

            /**
             * Stores the number from Header2.a() and sets bit 1.
             */
            public Config.Builder setCategory(Header2 header) {
                header.getClass();
                this.bitField |= 1;
                this.category = header.a();
                f0();
                return this;
            }

            public Config.Builder setRetentionApplied(boolean z) {
                this.bitField |= 0x10000;
                this.retentionApplied = z;
                f0();
                return this;
            }

            public Config.Builder setPort(int i) {
                this.bitField |= 0x4000;
                this.port = i;
                f0();
                return this;
            }

            public Config.Builder setSize(long j) {
                this.bitField |= 0x10;
                this.size = j;
                f0();
                return this;
            }

            /**
             * maxSize uses bit 4 and minSize uses bit 8, and d() copies each one only when its bit
             * is set.
             */
            public Config.Builder setMaxSize(long j) {
                this.bitField |= 4;
                this.maxSize = j;
                f0();
                return this;
            }

            public Config.Builder setMinSize(long j) {
                this.bitField |= 8;
                this.minSize = j;
                f0();
                return this;
            }

            @Override
            public final Config.Builder h0(e2.c0_2 unknownFields) {
                return (Config.Builder) super.h0(unknownFields);
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ProtectionProto.getConfigFieldAccessorTable().d(Config.class, Config.Builder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ProtectionProto.getConfigDescriptor();
            }

            @Override
            public Config.Builder h(e2.k_2.g_2 field, Object value) {
                return (Config.Builder) super.T(field, value);
            }

            /**
             * Builds with d() and then checks the result with w(); on false it throws whatever
             * e2.a_2.a_3.R returns for that result, so a failed build returns nothing.
             */
            @Override
            public Config a() {
                Config result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            // Builder bits are remapped to the message's own presence bits.
            @Override
            public Config d() {
                // No w() check is made here. Low bits keep their position, but the four top
                // builder bits move down. For example, a builder bitField of 0x2000004
                // (licenseTier and maxSize set) gives the message 0x800004.
                Config result = new Config(this);
                int fromBits = bitField;
                int toBits;
                if ((fromBits & 1) != 0) {
                    toBits = 1;
                } else {
                    toBits = 0;
                }
                // Text and enum fields are assigned even when their bit is clear, so the result
                // carries the builder defaults with the presence bit off. Numeric and boolean
                // fields are assigned only when their bit is set.
                Config.assignCategory(result, category);
                if ((fromBits & 2) != 0) {
                    toBits |= 2;
                }
                Config.assignName(result, name);
                if ((fromBits & 4) != 0) {
                    Config.assignMaxSize(result, maxSize);
                    toBits |= 4;
                }
                if ((fromBits & 8) != 0) {
                    Config.assignMinSize(result, minSize);
                    toBits |= 8;
                }
                if ((fromBits & 0x10) != 0) {
                    Config.assignSize(result, size);
                    toBits |= 0x10;
                }
                if ((fromBits & 0x20) != 0) {
                    toBits |= 0x20;
                }
                Config.assignDescription(result, description);
                if ((fromBits & 0x40) != 0) {
                    toBits |= 0x40;
                }
                Config.assignNormalizedName(result, normalizedName);
                if ((fromBits & 0x80) != 0) {
                    Config.assignEnabledFlags(result, enabledFlags);
                    toBits |= 0x80;
                }
                if ((fromBits & 0x100) != 0) {
                    Config.assignMode(result, mode);
                    toBits |= 0x100;
                }
                if ((fromBits & 0x200) != 0) {
                    toBits |= 0x200;
                }
                Config.assignPath(result, path);
                if ((fromBits & 0x400) != 0) {
                    Config.assignScanOnStart(result, scanOnStart);
                    toBits |= 0x400;
                }
                if ((fromBits & 0x800) != 0) {
                    Config.assignSilent(result, silent);
                    toBits |= 0x800;
                }
                if ((fromBits & 0x1000) != 0) {
                    toBits |= 0x1000;
                }
                Config.assignLabel(result, label);
                if ((fromBits & 0x2000) != 0) {
                    toBits |= 0x2000;
                }
                Config.assignNote(result, note);
                if ((fromBits & 0x4000) != 0) {
                    Config.assignPort(result, port);
                    toBits |= 0x4000;
                }
                if ((fromBits & 0x8000) != 0) {
                    toBits |= 0x8000;
                }
                Config.assignSummary(result, summary);
                if ((fromBits & 0x10000) != 0) {
                    Config.assignRetentionApplied(result, retentionApplied);
                    toBits |= 0x10000;
                }
                if ((fromBits & 0x20000) != 0) {
                    toBits |= 0x20000;
                }
                Config.assignDetail(result, detail);
                if ((fromBits & 0x40000) != 0) {
                    Config.assignActive(result, active);
                    toBits |= 0x40000;
                }
                if ((fromBits & 0x80000) != 0) {
                    // The wrapper's b() result wins when the wrapper exists; otherwise the stored
                    // subConfig is used.
                    e2.V_2 builder = subConfigBuilder;
                    if (builder == null) {
                        Config.assignSubConfig(result, subConfig);
                    } else {
                        Config.assignSubConfig(result, (Config.Filter2) builder.b());
                    }
                    toBits |= 0x80000;
                }
                if ((fromBits & 0x100000) != 0) {
                    Config.assignTimestamp(result, timestamp);
                    toBits |= 0x100000;
                }
                if ((fromBits & 0x200000) != 0) {
                    Config.assignPriority(result, priority);
                    toBits |= 0x200000;
                }
                if ((0x400000 & fromBits) != 0) {
                    toBits |= 0x400000;
                }
                Config.assignSeverity(result, severity);
                // Before sharing a private list, d() makes it unmodifiable and clears the
                // ownership bit. The built Config and the builder then share a read-only list, and
                // the next add goes through ensureEntriesMutable, which copies it again, so later
                // edits cannot reach the built message.
                e2.T_2 entriesFieldBuilder = entriesBuilder;
                if (entriesFieldBuilder == null) {
                    if ((bitField & 0x800000) != 0) {
                        entries = Collections.unmodifiableList(entries);
                        bitField &= ~0x800000;
                    }
                    Config.assignEntries(result, entries);
                } else {
                    Config.assignEntries(result, entriesFieldBuilder.e());
                }
                e2.T_2 labelsFieldBuilder = labelsBuilder;
                if (labelsFieldBuilder == null) {
                    if ((bitField & 0x1000000) != 0) {
                        labels = Collections.unmodifiableList(labels);
                        // 0xfeffffff is ~0x1000000 and clears the labels ownership flag.
                        bitField &= 0xfeffffff;
                    }
                    Config.assignLabels(result, labels);
                } else {
                    Config.assignLabels(result, labelsFieldBuilder.e());
                }
                // The builder's ownership bits 0x800000 and 0x1000000 are not copied; the message
                // reuses those positions for licenseTier and protectionFeature.
                if ((0x2000000 & fromBits) != 0) {
                    toBits |= 0x800000;
                }
                Config.assignLicenseTier(result, licenseTier);
                if ((0x4000000 & fromBits) != 0) {
                    toBits |= 0x1000000;
                }
                Config.assignProtectionFeature(result, protectionFeature);
                if ((0x8000000 & fromBits) != 0) {
                    Config.assignLevel(result, level);
                    toBits |= 0x2000000;
                }
                // The tag bit 0x10000000 becomes 0x4000000.
                int finalBits = (fromBits & 0x10000000) != 0 ? toBits | 0x4000000 : toBits;
                Config.assignTag(result, tag);
                Config.assignBitField(result, finalBits);
                // e0() runs only after every field and the bit set have been assigned.
                e0();
                return result;
            }

            @Override
            public Config.Builder clone() {
                return (Config.Builder) super.U();
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 registry) {
                return H(input, registry);
            }

            @Override
            public Config k() {
                return Config.getDefaultInstance();
            }

            /**
             * Reads from the wrapper when it exists. Otherwise it returns the stored value, or
             * Config.Filter2.getDefaultInstance() when that value is null.
             */
            public Config.Filter2 getSubConfig() {
                e2.V_2 builder = subConfigBuilder;
                if (builder == null) {
                    Config.Filter2 value = subConfig;
                    return value == null ? Config.Filter2.getDefaultInstance() : value;
                }
                return (Config.Filter2) builder.e();
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            /**
             * The default instance returns at once. Otherwise each field present in other
             * overwrites this builder's value, the sub-message is merged, the lists are appended,
             * and other.i is passed to Q, which delegates to super.d0.
             */
            public Config.Builder mergeFrom(Config other) {
                if (other == Config.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCategory()) {
                    setCategory(other.getCategory());
                }
                // Text fields are copied in raw form through the raw accessors, with their bit set
                // directly instead of through a setter.
                if (other.hasName()) {
                    bitField |= 2;
                    name = Config.rawName(other);
                    f0();
                }
                if (other.hasMaxSize()) {
                    setMaxSize(other.getMaxSize());
                }
                if (other.hasMinSize()) {
                    setMinSize(other.getMinSize());
                }
                if (other.hasSize()) {
                    setSize(other.getSize());
                }
                if (other.hasDescription()) {
                    bitField |= 0x20;
                    description = Config.rawDescription(other);
                    f0();
                }
                if (other.hasNormalizedName()) {
                    bitField |= 0x40;
                    normalizedName = Config.rawNormalizedName(other);
                    f0();
                }
                if (other.hasEnabledFlags()) {
                    setEnabledFlags(other.getEnabledFlags());
                }
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (other.hasPath()) {
                    bitField |= 0x200;
                    path = Config.rawPath(other);
                    f0();
                }
                if (other.hasScanOnStart()) {
                    setScanOnStart(other.getScanOnStart());
                }
                if (other.hasSilent()) {
                    setSilent(other.getSilent());
                }
                if (other.hasLabel()) {
                    bitField |= 0x1000;
                    label = Config.rawLabel(other);
                    f0();
                }
                if (other.hasNote()) {
                    bitField |= 0x2000;
                    note = Config.rawNote(other);
                    f0();
                }
                if (other.hasPort()) {
                    setPort(other.getPort());
                }
                if (other.hasSummary()) {
                    bitField |= 0x8000;
                    summary = Config.rawSummary(other);
                    f0();
                }
                if (other.hasRetentionApplied()) {
                    setRetentionApplied(other.getRetentionApplied());
                }
                if (other.hasDetail()) {
                    bitField |= 0x20000;
                    detail = Config.rawDetail(other);
                    f0();
                }
                if (other.hasActive()) {
                    setActive(other.getActive());
                }
                if (other.hasSubConfig()) {
                    mergeSubConfig(other.getSubConfig());
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasPriority()) {
                    setPriority(other.getPriority());
                }
                if (other.hasSeverity()) {
                    setSeverity(other.getSeverity());
                }
                // Without a wrapper: if this list is empty it simply points at other's list and
                // clears the ownership bit, so the first later add copies it; otherwise it copies
                // and appends. For example, [a] merged with [b, c] gives [a, b, c].
                e2.T_2 entriesFieldBuilder = entriesBuilder;
                e2.T_2 noFieldBuilder = null;
                if (entriesFieldBuilder == null) {
                    if (!Config.rawEntries(other).isEmpty()) {
                        if (entries.isEmpty()) {
                            entries = Config.rawEntries(other);
                            bitField &= ~0x800000;
                        } else {
                            ensureEntriesMutable();
                            entries.addAll(Config.rawEntries(other));
                        }
                        f0();
                    }
                } else if (!Config.rawEntries(other).isEmpty()) {
                    // With a wrapper: when o() is true, the wrapper is released with g() and
                    // replaced by other's list, and it is recreated only if Config.access$100() is
                    // true; otherwise other's items are passed to b().
                    if (entriesBuilder.o()) {
                        entriesBuilder.g();
                        entriesBuilder = null;
                        entries = Config.rawEntries(other);
                        bitField &= ~0x800000;
                        entriesBuilder = Config.access$100() ? getEntriesBuilder() : null;
                    } else {
                        entriesBuilder.b(Config.rawEntries(other));
                    }
                }
                // Same empty-or-append logic as for entries, using the labels ownership bit.
                if (labelsBuilder == null) {
                    if (!Config.rawLabels(other).isEmpty()) {
                        if (labels.isEmpty()) {
                            labels = Config.rawLabels(other);
                            bitField &= 0xfeffffff;
                        } else {
                            ensureLabelsMutable();
                            labels.addAll(Config.rawLabels(other));
                        }
                        f0();
                    }
                } else if (!Config.rawLabels(other).isEmpty()) {
                    if (labelsBuilder.o()) {
                        labelsBuilder.g();
                        labelsBuilder = null;
                        labels = Config.rawLabels(other);
                        bitField &= 0xfeffffff;
                        // noFieldBuilder is always null here, so when Config.access$200() is false
                        // no labels wrapper is kept.
                        labelsBuilder = Config.access$200() ? getLabelsBuilder() : noFieldBuilder;
                    } else {
                        labelsBuilder.b(Config.rawLabels(other));
                    }
                }
                if (other.hasLicenseTier()) {
                    setLicenseTier(other.getLicenseTier());
                }
                if (other.hasProtectionFeature()) {
                    setProtectionFeature(other.getProtectionFeature());
                }
                if (other.hasLevel()) {
                    setLevel(other.getLevel());
                }
                // The raw tag is copied with bit 0x10000000, which d() moves to 0x4000000.
                if (other.hasTag()) {
                    bitField |= 0x10000000;
                    tag = Config.rawTag(other);
                    f0();
                }
                Q(other.i);
                f0();
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            /**
             * If parsing fails with e2.x_2, ex.a() gives a partial Config, which is merged before
             * the exception from ex.n() is rethrown, so fields read before the failure stay in the
             * builder.
             */
            @Override
            public Config.Builder H(e2.h_2 input, e2.q_2 registry) {
                try {
                    Config partial = null;
                    Config parsed;
                    try {
                        try {
                            parsed = (Config) Config.PARSER.e(input, registry);
                        } catch (e2.x_2 ex) {
                            partial = (Config) ex.a();
                            throw ex.n();
                        }
                    } catch (Throwable failure) {
                        if (partial != null) {
                            mergeFrom(partial);
                        }
                        throw failure;
                    }
                    // Reached only after a successful parse.
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                } catch (Throwable undeclared) {
                    // Every failure leaves through sneakyThrow unchanged, including checked ones
                    // that H does not declare.
                    throw sneakyThrow(undeclared);
                }
            }

            @Override
            public Config.Builder B(e2.H_2 other) {
                if (other instanceof Config) {
                    return mergeFrom((Config) other);
                }
                super.B(other);
                return this;
            }

            /**
             * With no wrapper and a present, non-default value, the result is the current value
             * merged with filter2 and built with d(), which makes no w() check. Otherwise filter2
             * replaces the value, and a live wrapper receives it through f(). Bit 0x80000 is set
             * in every case.
             */
            public Config.Builder mergeSubConfig(Config.Filter2 filter2) {
                e2.V_2 builder = this.subConfigBuilder;
                if (builder == null) {
                    Config.Filter2 current;
                    if ((this.bitField & 0x80000) != 0 && (current = this.subConfig) != null && current != Config.Filter2.getDefaultInstance()) {
                        this.subConfig = Config.Filter2.newBuilder(
                            this.subConfig)
                            .mergeFrom(filter2)
                            .d();
                    } else {
                        this.subConfig = filter2;
                    }
                    f0();
                } else {
                    builder.f(filter2);
                }
                this.bitField |= 0x80000;
                return this;
            }

            @Override
            public final Config.Builder Q(e2.c0_2 unknownFields) {
                return (Config.Builder) super.d0(unknownFields);
            }

            /**
             * Both constructors run maybeForceBuilderInitialization, so wrappers may exist from
             * the start.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            // Rethrows a checked throwable without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
                throw (T) th;
            }
        }
    }
}
