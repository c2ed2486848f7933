/*
 * Defines a descriptor holder with static descriptor and accessor-table fields, a numbered
 * ProtectionFeature enum, and a Policy message type whose nested PolicyBuilder collects field
 * values together with presence bits in bitField0. Each setter sets one bit, stores the value and
 * calls f0(). d() copies the values into a new Policy and repacks the bits into the message's own
 * layout. mergeFromPolicy copies only what another Policy has, and H parses input and merges the
 * result into the builder. The entries and rules lists are shared until first written, and nested
 * options, settings and entries can move into lazily created field builders that then own the
 * value.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ProtectionProto {
    /**
     * Evaluated during class initialization, so getDescriptor().o() must already return a list
     * with at least one element before any other static of this class is read.
     */
    private static final e2.k_2.b_2 descriptor0 = (e2.k_2.b_2) getDescriptor().o().get(0);
    private static final e2.u_2.f_2 fieldAccessorTable0;
    private static final e2.u_2.f_2 fieldAccessorTable1;
    private static final e2.k_2.b_2 descriptor1;
    private static final e2.u_2.f_2 fieldAccessorTable2;
    private static final e2.k_2.b_2 descriptor2;
    private static final e2.u_2.f_2 fieldAccessorTable3;
    private static final e2.k_2.b_2 descriptor3;
    private static final e2.u_2.f_2 fieldAccessorTable4;
    private static final e2.u_2.f_2 fieldAccessorTable5;
    private static final e2.k_2.b_2 descriptor4;
    private static final e2.k_2.b_2 descriptor5;
    private static final e2.u_2.f_2 fieldAccessorTable6;
    private static final e2.k_2.b_2 descriptor6;
    private static final e2.k_2.b_2 descriptor7;
    private static final e2.u_2.f_2 fieldAccessorTable7;
    private static final e2.k_2.b_2 descriptor8;
    private static final e2.u_2.f_2 fieldAccessorTable8;
    private static final e2.u_2.f_2 fieldAccessorTable9;
    private static final e2.k_2.b_2 descriptor9;
    private static final e2.k_2.b_2 descriptor10;
    private static final e2.u_2.f_2 fieldAccessorTable10;
    private static final e2.u_2.f_2 fieldAccessorTable11;
    private static final e2.k_2.b_2 descriptor11;
    private static final e2.u_2.f_2 fieldAccessorTable12;
    private static final e2.u_2.f_2 fieldAccessorTable13;
    private static final e2.k_2.b_2 descriptor12;
    private static final e2.u_2.f_2 fieldAccessorTable14;
    private static final e2.k_2.b_2 descriptor13;
    private static final e2.u_2.f_2 fieldAccessorTable15;
    private static final e2.k_2.b_2 descriptor14;
    private static final e2.u_2.f_2 fieldAccessorTable16;
    private static final e2.u_2.f_2 fieldAccessorTable17;
    private static final e2.k_2.b_2 descriptor15;
    private static final e2.u_2.f_2 fieldAccessorTable18;
    private static final e2.k_2.b_2 descriptor16;
    private static final e2.u_2.f_2 fieldAccessorTable19;
    private static final e2.k_2.b_2 descriptor17;
    private static final e2.u_2.f_2 fieldAccessorTable20;
    private static final e2.k_2.b_2 descriptor18;
    private static final e2.u_2.f_2 fieldAccessorTable21;
    private static final e2.k_2.b_2 descriptor19;
    private static final e2.u_2.f_2 fieldAccessorTable22;
    private static final e2.k_2.b_2 descriptor20;
    private static final e2.u_2.f_2 fieldAccessorTable23;
    private static final e2.k_2.b_2 descriptor21;
    private static final e2.u_2.f_2 fieldAccessorTable24;
    private static final e2.k_2.b_2 descriptor22;
    private static final e2.u_2.f_2 fieldAccessorTable25;
    private static final e2.k_2.b_2 descriptor23;
    private static final e2.u_2.f_2 fieldAccessorTable26;
    private static final e2.k_2.b_2 descriptor24;
    private static final e2.u_2.f_2 fieldAccessorTable27;
    private static final e2.k_2.b_2 descriptor25;
    private static final e2.u_2.f_2 fieldAccessorTable28;
    private static final e2.k_2.b_2 descriptor26;
    private static final e2.u_2.f_2 fieldAccessorTable29;
    private static final e2.k_2.b_2 descriptor27;
    private static final e2.u_2.f_2 fieldAccessorTable30;
    private static final e2.k_2.b_2 descriptor28;
    private static final e2.u_2.f_2 fieldAccessorTable31;
    private static final e2.k_2.b_2 descriptor29;
    private static final e2.u_2.f_2 fieldAccessorTable32;
    private static final e2.k_2.b_2 descriptor30;
    private static final e2.u_2.f_2 fieldAccessorTable33;

    /**
     * Each constant carries the number passed to its constructor, which here equals its
     * declaration position (0 to 4).
     */
    public enum ProtectionFeature implements e2.Q_2 {
        ENCRYPTION(0),
        AV_SCANNING(1),
        EVENT_MONITORING(2),
        SHIELD(3),
        GOVERNANCE(4);

        private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
        private static final ProtectionFeature[] VALUES = values();
        /**
         * Number reported by a(); it is fixed per constant and never changes.
         */
        private final int value;

        ProtectionFeature(int value) {
            this.value = value;
        }

        /**
         * The nested tests map 0 to 4 onto the five constants; any other number returns null
         * instead of throwing. For example, forNumber(3) gives SHIELD, while forNumber(5) and
         * forNumber(-1) both give null, so callers must check for null.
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
         * Same lookup as forNumber, including null for unknown numbers; unlike the implicit
         * valueOf(String), it takes the numeric value.
         */
        public static ProtectionFeature valueOf(int number) {
            return forNumber(number);
        }

        /**
         * Returns the number given at construction. For example, SHIELD.a() is 3 and
         * forNumber(SHIELD.a()) returns SHIELD again.
         */
        @Override
        public final int a() {
            return value;
        }
    }

    public static final class Policy extends e2.u_2 implements e2.K_2 {
        /**
         * Every parse creates a fresh Policy through the (input, extensionRegistry) constructor;
         * PolicyBuilder.H reads from this parser and then merges the result.
         */
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public Policy e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new Policy(input, extensionRegistry);
            }
        };
        /**
         * Declared as Object; mergeFromPolicy fills the builder's matching fields from
         * getLabelBytes and similar calls, so code reading these must not assume one concrete
         * type.
         */
        private volatile Object label;
        private volatile Object tag;
        private List entries;
        private int mode;
        private boolean visible;
        private volatile Object extraSettings;
        private int severity;
        private boolean quarantine;
        private boolean silent;
        private int order;

        /**
         * Mutable collector for a Policy; a() or d() produce the message, and the builder can keep
         * being changed after that without affecting messages already built.
         */
        public static final class PolicyBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private boolean autoFix;
            private boolean dryRun;
            private boolean notifyOnly;
            /**
             * Bit per field: 1 name, 2 comment, 4 label, 8 tag, 0x10 options, 0x20 order, 0x80
             * mode, 0x200 enabled, 0x400 settings, 0x800 visible, 0x1000 extraSettings, 0x2000
             * severity, 0x4000 quarantine, 0x8000 silent, 0x10000 autoFix, 0x20000 dryRun, 0x40000
             * notifyOnly, 0x80000 action, 0x100000 trigger. 0x40 and 0x100 are not presence bits;
             * they mark entries and rules as private copies.
             */
            private int bitField0;
            /**
             * Holds options only while optionsBuilder is null; creating the field builder sets
             * this to null.
             */
            private SchemaLoader.ScanReport options;
            private e2.V_2 optionsBuilder;
            private int order;
            /**
             * Once created, this owns the entries and the entries field is set to null, so every
             * list operation must check it first.
             */
            private e2.T_2 entriesBuilder;
            private boolean enabled;
            /**
             * Holds settings only while settingsBuilder is null; getSettingsFieldBuilder nulls it
             * when the builder takes over.
             */
            private ExclusionList settings;
            private e2.V_2 settingsBuilder;
            private Object name = "";
            private Object comment = "";
            private Object label = "";
            private Object tag = "";
            private List entries = Collections.emptyList();
            /**
             * Mode starts at 1 rather than 0, and d() copies mode whether or not bit 0x80 is set,
             * so a built Policy carries 1 when mode was never set.
             */
            private int mode = 1;
            /**
             * Starts as a shared instance; ensureRulesIsMutable must copy it before any write.
             */
            private e2.C_2 rules = e2.B_2.j;
            /**
             * visible, quarantine and silent default to true; like mode, d() copies them
             * unconditionally and only the presence bit tells whether they were set.
             */
            private boolean visible = true;
            private Object extraSettings = "";
            private int severity = 0;
            private boolean quarantine = true;
            private boolean silent = true;
            private int action = 0;
            private int trigger = 0;

            /**
             * Bit 0x100 means rules is this builder's own copy. The first call wraps the current
             * rules in a new e2.B_2 and sets the bit, and later calls do nothing. Skipping it
             * would let addAll write into a list shared with another Policy or with the initial
             * shared value.
             */
            private void ensureRulesIsMutable() {
                if ((bitField0 & 0x100) == 0) {
                    rules = new e2.B_2(rules);
                    bitField0 |= 0x100;
                }
            }

            /**
             * Same pattern for entries with bit 0x40. d() clears that bit after sharing the list
             * with the built Policy, so the next write here copies again.
             */
            private void ensureEntriesIsMutable() {
                if ((bitField0 & 0x40) == 0) {
                    entries = new ArrayList<>(entries);
                    bitField0 |= 0x40;
                }
            }

            /**
             * Created on first use and seeded with getSettings(), which is the default instance
             * when nothing is stored. settings is then nulled, so getSettings, mergeSettings and
             * d() all read through the field builder from this point on.
             */
            private e2.V_2 getSettingsFieldBuilder() {
                if (settingsBuilder == null) {
                    settingsBuilder = new e2.V_2(getSettings(), X(), c0());
                    settings = null;
                }
                return settingsBuilder;
            }

            /**
             * Same lazy hand-over as settings, for options; afterwards options is null and
             * optionsBuilder holds the value.
             */
            private e2.V_2 getOptionsFieldBuilder() {
                if (optionsBuilder == null) {
                    optionsBuilder = new e2.V_2(getOptions(), X(), c0());
                    options = null;
                }
                return optionsBuilder;
            }

            /**
             * Passes along whether the list is already a private copy (bit 0x40), so the field
             * builder knows whether it may write into it. entries is then nulled and
             * mergeFromPolicy switches to its entriesBuilder branch.
             */
            private e2.T_2 getEntriesFieldBuilder() {
                if (entriesBuilder == null) {
                    entriesBuilder = new e2.T_2(entries, (bitField0 & 0x40) != 0, X(), c0());
                    entries = null;
                }
                return entriesBuilder;
            }

            /**
             * Creates all three field builders eagerly only when Policy.alwaysUseFieldBuilders()
             * returns true; both constructors run this.
             */
            private void maybeForceBuilderInitialization() {
                if (Policy.alwaysUseFieldBuilders()) {
                    getOptionsFieldBuilder();
                    getEntriesFieldBuilder();
                    getSettingsFieldBuilder();
                }
            }

            /**
             * Without a field builder, options is merged with value only when bit 0x10 is set,
             * options is non-null, and it is not the default instance; otherwise value simply
             * replaces it. With a field builder, the merge goes to builder.f(value). In both cases
             * bit 0x10 is then set, so merging even an empty value marks options present.
             */
            public Policy.PolicyBuilder mergeOptions(SchemaLoader.ScanReport value) {
                e2.V_2 builder = optionsBuilder;
                if (builder == null) {
                    SchemaLoader.ScanReport current;
                    if ((bitField0 & 0x10) != 0 && (current = options) != null && current != SchemaLoader.ScanReport.getDefaultInstance()) {
                        options = SchemaLoader.ScanReport.newBuilder(options).mergeFrom(value).d();
                    } else {
                        options = value;
                    }
                    f0();
                } else {
                    builder.f(value);
                }
                bitField0 |= 0x10;
                return this;
            }

            /**
             * Passes unknownFields to the superclass d0 and narrows the result; mergeFromPolicy
             * calls this with other.i.
             */
            @Override
            public final Policy.PolicyBuilder Q(e2.c0_2 unknownFields) {
                return (Policy.PolicyBuilder) super.d0(unknownFields);
            }

            /**
             * Builder bit 0x800 becomes bit 0x200 in the built Policy.
             */
            public Policy.PolicyBuilder setVisible(boolean value) {
                bitField0 |= 0x800;
                this.visible = value;
                f0();
                return this;
            }

            /**
             * value.getClass() throws NullPointerException on null before any bit or field
             * changes. Only the number from a() is stored, and builder bit 0x80 becomes message
             * bit 0x40.
             */
            public Policy.PolicyBuilder setMode(JoinPolicy value) {
                value.getClass();
                bitField0 |= 0x80;
                mode = value.a();
                f0();
                return this;
            }

            @Override
            public Policy.PolicyBuilder b(e2.k_2.g_2 field, Object value) {
                return (Policy.PolicyBuilder) super.g0(field, value);
            }

            /**
             * Bit 0x20 keeps the same position in the message, and d() copies order only when this
             * bit is set.
             */
            public Policy.PolicyBuilder setOrder(int value) {
                bitField0 |= 0x20;
                order = value;
                f0();
                return this;
            }

            /**
             * d() copies enabled only when bit 0x200 is set, and maps it to message bit 0x80.
             */
            public Policy.PolicyBuilder setEnabled(boolean value) {
                bitField0 |= 0x200;
                enabled = value;
                f0();
                return this;
            }

            /**
             * Builder bit 0x40000 becomes message bit 0x10000; notifyOnly is copied only when the
             * bit is set.
             */
            public Policy.PolicyBuilder setNotifyOnly(boolean value) {
                bitField0 |= 0x40000;
                notifyOnly = value;
                f0();
                return this;
            }

            /**
             * Builder bit 0x10000 becomes message bit 0x4000; autoFix is copied only when the bit
             * is set.
             */
            public Policy.PolicyBuilder setAutoFix(boolean value) {
                bitField0 |= 0x10000;
                autoFix = value;
                f0();
                return this;
            }

            /**
             * Null is rejected by getClass() before any state changes; the enum's number is
             * stored, and bit 0x80000 maps to message bit 0x20000.
             */
            public Policy.PolicyBuilder setAction(UserScope value) {
                value.getClass();
                bitField0 |= 0x80000;
                action = value.a();
                f0();
                return this;
            }

            /**
             * Same null check as setAction; bit 0x100000 maps to message bit 0x40000 in d().
             */
            public Policy.PolicyBuilder setTrigger(UserScope value) {
                value.getClass();
                bitField0 |= 0x100000;
                trigger = value.a();
                f0();
                return this;
            }

            /**
             * Builder bit 0x20000 becomes message bit 0x8000; dryRun is copied only when the bit
             * is set.
             */
            public Policy.PolicyBuilder setDryRun(boolean value) {
                bitField0 |= 0x20000;
                dryRun = value;
                f0();
                return this;
            }

            /**
             * Builder bit 0x8000 becomes message bit 0x2000.
             */
            public Policy.PolicyBuilder setSilent(boolean value) {
                bitField0 |= 0x8000;
                silent = value;
                f0();
                return this;
            }

            /**
             * Null is rejected before any state changes; bit 0x2000 maps to message bit 0x800, and
             * only severity's number is kept.
             */
            public Policy.PolicyBuilder setSeverity(AccessRole value) {
                value.getClass();
                bitField0 |= 0x2000;
                severity = value.a();
                f0();
                return this;
            }

            /**
             * Builder bit 0x4000 becomes message bit 0x1000.
             */
            public Policy.PolicyBuilder setQuarantine(boolean value) {
                bitField0 |= 0x4000;
                quarantine = value;
                f0();
                return this;
            }

            @Override
            public final Policy.PolicyBuilder h0(e2.c0_2 unknownFields) {
                return (Policy.PolicyBuilder) super.h0(unknownFields);
            }

            /**
             * Returns the table that ProtectionProto.getPolicyFieldAccessorTable().d gives for the
             * Policy and PolicyBuilder class pair.
             */
            @Override
            protected e2.u_2.f_2 Z() {
                return ProtectionProto.getPolicyFieldAccessorTable().d(Policy.class, Policy.PolicyBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ProtectionProto.getPolicyDescriptor();
            }

            @Override
            public Policy.PolicyBuilder h(e2.k_2.g_2 field, Object value) {
                return (Policy.PolicyBuilder) super.T(field, value);
            }

            /**
             * Builds through d() and then throws the exception produced by e2.a_2.a_3.R(result)
             * when the built Policy's w() is false. The check is made on the message, not on this
             * builder, whose w() always returns true.
             */
            @Override
            public Policy a() {
                Policy result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            /**
             * Unlike a(), this performs no w() check. Fields with defaults (name, comment, label,
             * tag, mode, rules, visible, extraSettings, severity, quarantine, silent, action,
             * trigger) and entries are always copied; options, order, enabled, settings, autoFix,
             * dryRun and notifyOnly are copied only when their bit is set. Because 0x40 and 0x100
             * are not presence bits, builder bit 0x80 moves down one place and bits from 0x200 up
             * move down two places. For example, visible's 0x800 becomes 0x200.
             */
            @Override
            public Policy d() {
                Policy result = new Policy(this);
                // Snapshot taken before the list handling below clears bits 0x40 and 0x100 in
                // bitField0, so presence tests keep using the original bits.
                int fromBits = bitField0;
                int toBits;
                // The builder's presence bits are repacked into the message's own bit layout.
                if ((fromBits & 1) != 0) {
                    toBits = 1;
                } else {
                    toBits = 0;
                }
                Policy.setNameField(result, name);
                if ((fromBits & 2) != 0) {
                    toBits |= 2;
                }
                Policy.setCommentField(result, comment);
                if ((fromBits & 4) != 0) {
                    toBits |= 4;
                }
                Policy.setLabelField(result, label);
                if ((fromBits & 8) != 0) {
                    toBits |= 8;
                }
                Policy.setTagField(result, tag);
                if ((fromBits & 0x10) != 0) {
                    e2.V_2 builder = optionsBuilder;
                    if (builder == null) {
                        Policy.setOptionsField(result, options);
                    } else {
                        Policy.setOptionsField(result, (SchemaLoader.ScanReport) builder.b());
                    }
                    toBits |= 0x10;
                }
                if ((fromBits & 0x20) != 0) {
                    Policy.setOrderField(result, order);
                    toBits |= 0x20;
                }
                e2.T_2 listBuilder = entriesBuilder;
                if (listBuilder == null) {
                    if ((bitField0 & 0x40) != 0) {
                        // The same unmodifiable list goes to both the result and this builder, and
                        // clearing 0x40 makes the next ensureEntriesIsMutable copy it before
                        // writing. Without this, later adds would show up in the built Policy.
                        entries = Collections.unmodifiableList(entries);
                        bitField0 &= ~0x40;
                    }
                    Policy.setEntriesField(result, entries);
                } else {
                    Policy.setEntriesField(result, listBuilder.e());
                }
                if ((fromBits & 0x80) != 0) {
                    toBits |= 0x40;
                }
                Policy.setModeField(result, mode);
                // Clearing 0x100 after replacing rules with rules.s() makes the next
                // ensureRulesIsMutable copy before writing, so the result's rules are never
                // changed through this builder.
                if ((bitField0 & 0x100) != 0) {
                    rules = rules.s();
                    bitField0 &= ~0x100;
                }
                Policy.setRulesField(result, rules);
                if ((fromBits & 0x200) != 0) {
                    Policy.setEnabledField(result, enabled);
                    toBits |= 0x80;
                }
                if ((fromBits & 0x400) != 0) {
                    e2.V_2 settingsBuilder = this.settingsBuilder;
                    if (settingsBuilder == null) {
                        Policy.setSettingsField(result, settings);
                    } else {
                        Policy.setSettingsField(result, (ExclusionList) settingsBuilder.b());
                    }
                    toBits |= 0x100;
                }
                if ((fromBits & 0x800) != 0) {
                    toBits |= 0x200;
                }
                Policy.setVisibleField(result, visible);
                if ((fromBits & 0x1000) != 0) {
                    toBits |= 0x400;
                }
                Policy.setExtraSettingsField(result, extraSettings);
                if ((fromBits & 0x2000) != 0) {
                    toBits |= 0x800;
                }
                Policy.setSeverityField(result, severity);
                if ((fromBits & 0x4000) != 0) {
                    toBits |= 0x1000;
                }
                Policy.setQuarantineField(result, quarantine);
                if ((fromBits & 0x8000) != 0) {
                    toBits |= 0x2000;
                }
                Policy.setSilentField(result, silent);
                if ((fromBits & 0x10000) != 0) {
                    Policy.setAutoFixField(result, autoFix);
                    toBits |= 0x4000;
                }
                if ((fromBits & 0x20000) != 0) {
                    Policy.setDryRunField(result, dryRun);
                    toBits |= 0x8000;
                }
                if ((fromBits & 0x40000) != 0) {
                    Policy.setNotifyOnlyField(result, notifyOnly);
                    toBits |= 0x10000;
                }
                if ((0x80000 & fromBits) != 0) {
                    toBits |= 0x20000;
                }
                Policy.setActionField(result, action);
                // Trigger's builder bit 0x100000 becomes message bit 0x40000, the highest bit in
                // the repacked layout.
                int finalBits = (fromBits & 0x100000) != 0 ? toBits | 0x40000 : toBits;
                Policy.setTriggerField(result, trigger);
                // Set only after every field has been copied, so the result's presence bits match
                // exactly what was copied above.
                Policy.setBitField0(result, finalBits);
                e0();
                return result;
            }

            @Override
            public Policy.PolicyBuilder clone() {
                return (Policy.PolicyBuilder) super.U();
            }

            @Override
            public Policy k() {
                return Policy.getDefaultInstance();
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            /**
             * Reads in priority order: the field builder's current value, then the stored
             * settings, then ExclusionList.getDefaultInstance(). It never returns null, even when
             * nothing was set.
             */
            public ExclusionList getSettings() {
                e2.V_2 settingsBuilder = this.settingsBuilder;
                if (settingsBuilder == null) {
                    ExclusionList settings = this.settings;
                    return settings == null ? ExclusionList.getDefaultInstance() : settings;
                }
                return (ExclusionList) settingsBuilder.e();
            }

            /**
             * Same priority order as getSettings: field builder, then stored options, then the
             * default ScanReport instance.
             */
            public SchemaLoader.ScanReport getOptions() {
                e2.V_2 builder = optionsBuilder;
                if (builder == null) {
                    SchemaLoader.ScanReport current = options;
                    return current == null ? SchemaLoader.ScanReport.getDefaultInstance() : current;
                }
                return (SchemaLoader.ScanReport) builder.e();
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            /**
             * Always true for the builder; a() still checks the built Policy's own w() result.
             */
            @Override
            public final boolean w() {
                return true;
            }

            /**
             * Same rules as mergeOptions, using bit 0x400. Merging occurs only when settings is
             * present, non-null and not the default instance; otherwise value replaces it, and the
             * bit is always set afterwards.
             */
            public Policy.PolicyBuilder mergeSettings(ExclusionList value) {
                e2.V_2 settingsBuilder = this.settingsBuilder;
                if (settingsBuilder == null) {
                    ExclusionList current;
                    if ((bitField0 & 0x400) != 0 && (current = this.settings) != null && current != ExclusionList.getDefaultInstance()) {
                        this.settings = ExclusionList.newBuilder(this.settings).mergeFrom(value).d();
                    } else {
                        this.settings = value;
                    }
                    f0();
                } else {
                    settingsBuilder.f(value);
                }
                bitField0 |= 0x400;
                return this;
            }

            /**
             * Returns at once for the default instance, which also skips merging its unknown
             * fields. Present string fields are copied from the other's getXBytes form and marked
             * with their bit. Nested messages are merged, scalars and enums pass through their
             * setters (so their bits are set), lists are appended, and unknown fields are merged
             * last.
             */
            public Policy.PolicyBuilder mergeFromPolicy(Policy other) {
                if (other == Policy.getDefaultInstance()) {
                    return this;
                }
                if (other.hasName()) {
                    bitField0 |= 1;
                    name = Policy.getNameBytes(other);
                    f0();
                }
                if (other.hasComment()) {
                    bitField0 |= 2;
                    comment = Policy.getCommentBytes(other);
                    f0();
                }
                if (other.hasLabel()) {
                    bitField0 |= 4;
                    label = Policy.getLabelBytes(other);
                    f0();
                }
                if (other.hasTag()) {
                    bitField0 |= 8;
                    tag = Policy.getTagBytes(other);
                    f0();
                }
                if (other.hasOptions()) {
                    mergeOptions(other.getOptions());
                }
                if (other.hasOrder()) {
                    setOrder(other.getOrder());
                }
                // With no field builder, an empty list in other changes nothing. An empty list
                // here adopts other's list as shared and clears 0x40, so the next write copies it
                // first. Otherwise this list is copied and appended to: for example, [a] merged
                // with [b, c] gives [a, b, c].
                if (entriesBuilder == null) {
                    if (!Policy.getEntries(other).isEmpty()) {
                        if (entries.isEmpty()) {
                            entries = Policy.getEntries(other);
                            bitField0 &= ~0x40;
                        } else {
                            ensureEntriesIsMutable();
                            entries.addAll(Policy.getEntries(other));
                        }
                        f0();
                    }
                } else if (!Policy.getEntries(other).isEmpty()) {
                    // When entriesBuilder.o() is true, the field builder is dropped via g() and
                    // other's list is adopted as shared. A new field builder is created only if
                    // Policy.alwaysUseFieldBuildersOnMerge() returns true; otherwise other's
                    // entries are passed to entriesBuilder.b.
                    if (entriesBuilder.o()) {
                        entriesBuilder.g();
                        entriesBuilder = null;
                        entries = Policy.getEntries(other);
                        bitField0 &= ~0x40;
                        entriesBuilder = Policy.alwaysUseFieldBuildersOnMerge() ? getEntriesFieldBuilder() : null;
                    } else {
                        entriesBuilder.b(Policy.getEntries(other));
                    }
                }
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                // Same adopt-or-append rule as entries, but rules has no field builder, so there
                // is only one path.
                if (!Policy.getRules(other).isEmpty()) {
                    if (rules.isEmpty()) {
                        rules = Policy.getRules(other);
                        bitField0 &= ~0x100;
                    } else {
                        ensureRulesIsMutable();
                        rules.addAll(Policy.getRules(other));
                    }
                    f0();
                }
                if (other.hasEnabled()) {
                    setEnabled(other.getEnabled());
                }
                if (other.hasSettings()) {
                    mergeSettings(other.getSettings());
                }
                if (other.hasVisible()) {
                    setVisible(other.getVisible());
                }
                if (other.hasExtraSettings()) {
                    bitField0 |= 0x1000;
                    extraSettings = Policy.getExtraSettingsBytes(other);
                    f0();
                }
                if (other.hasSeverity()) {
                    setSeverity(other.getSeverity());
                }
                if (other.hasQuarantine()) {
                    setQuarantine(other.getQuarantine());
                }
                if (other.hasSilent()) {
                    setSilent(other.getSilent());
                }
                if (other.hasAutoFix()) {
                    setAutoFix(other.getAutoFix());
                }
                if (other.hasDryRun()) {
                    setDryRun(other.getDryRun());
                }
                if (other.hasNotifyOnly()) {
                    setNotifyOnly(other.getNotifyOnly());
                }
                if (other.hasAction()) {
                    setAction(other.getAction());
                }
                if (other.hasTrigger()) {
                    setTrigger(other.getTrigger());
                }
                // Runs after all known fields are merged, so other's unknown fields are added on
                // top of a builder that already holds its known values.
                Q(other.i);
                f0();
                return this;
            }

            @Override
            public Policy.PolicyBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    Policy partial = null;
                    Policy parsed;
                    try {
                        try {
                            parsed = (Policy) Policy.PARSER.e(input, extensionRegistry);
                        } catch (e2.x_2 e) {
                            partial = (Policy) e.a();
                            throw e.n();
                        }
                    } catch (Throwable t) {
                        if (partial != null) {
                            mergeFromPolicy(partial);
                        }
                        throw t;
                    }
                    if (parsed != null) {
                        mergeFromPolicy(parsed);
                    }
                    return this;
                } catch (Throwable thrown) {
                    // Any throwable, checked or not, leaves through rethrow unchanged, which lets
                    // this override skip declaring it.
                    throw rethrow(thrown);
                }
            }

            @Override
            public Policy.PolicyBuilder B(e2.H_2 message) {
                if (message instanceof Policy) {
                    return mergeFromPolicy((Policy) message);
                }
                super.B(message);
                return this;
            }

            /**
             * Both constructors end with maybeForceBuilderInitialization, so the eager
             * field-builder setup is the same however the builder is made.
             */
            private PolicyBuilder() {
                maybeForceBuilderInitialization();
            }

            /**
             * The parent is passed to the superclass before the field builders are possibly
             * created, so X() and c0() inside them can use it.
             */
            private PolicyBuilder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast to T is unchecked and erased at runtime, so the original throwable is
                // thrown unchanged. The RuntimeException return type only allows callers to write
                // "throw rethrow(...)".
                throw (T) thrown;
            }
        }
    }
}
