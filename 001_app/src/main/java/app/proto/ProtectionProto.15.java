package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ProtectionProto {
    private static final e2.k_2.b_2 rootDescriptor = (e2.k_2.b_2) getDescriptor().o().get(0);
    private static final e2.u_2.f_2 FIELD_TABLE_1;
    private static final e2.k_2.b_2 DESCRIPTOR_2;
    private static final e2.u_2.f_2 FIELD_TABLE_3;
    private static final e2.k_2.b_2 DESCRIPTOR_4;
    private static final e2.k_2.b_2 DESCRIPTOR_5;
    private static final e2.u_2.f_2 FIELD_TABLE_6;
    private static final e2.k_2.b_2 DESCRIPTOR_7;
    private static final e2.u_2.f_2 FIELD_TABLE_8;
    private static final e2.k_2.b_2 DESCRIPTOR_9;
    private static final e2.u_2.f_2 FIELD_TABLE_10;
    private static final e2.k_2.b_2 DESCRIPTOR_11;
    private static final e2.u_2.f_2 FIELD_TABLE_12;
    private static final e2.k_2.b_2 DESCRIPTOR_13;
    private static final e2.u_2.f_2 FIELD_TABLE_14;
    private static final e2.k_2.b_2 DESCRIPTOR_15;
    private static final e2.u_2.f_2 FIELD_TABLE_16;
    private static final e2.u_2.f_2 FIELD_TABLE_17;
    private static final e2.k_2.b_2 EXCLUSION_LIST_DESCRIPTOR;
    private static final e2.u_2.f_2 EXCLUSION_LIST_FIELD_TABLE;
    private static final e2.k_2.b_2 DESCRIPTOR_20;
    private static final e2.u_2.f_2 FIELD_TABLE_21;
    private static final e2.k_2.b_2 STATUS_MESSAGE_DESCRIPTOR;
    private static final e2.u_2.f_2 STATUS_MESSAGE_FIELD_TABLE;
    private static final e2.k_2.b_2 DESCRIPTOR_24;
    private static final e2.k_2.b_2 DESCRIPTOR_25;
    private static final e2.u_2.f_2 FIELD_TABLE_26;
    private static final e2.k_2.b_2 DESCRIPTOR_27;
    private static final e2.k_2.b_2 DESCRIPTOR_28;
    private static final e2.u_2.f_2 FIELD_TABLE_29;
    private static final e2.u_2.f_2 FIELD_TABLE_30;
    private static final e2.k_2.b_2 DESCRIPTOR_31;
    private static final e2.u_2.f_2 FIELD_TABLE_32;
    private static final e2.u_2.f_2 FIELD_TABLE_33;
    private static final e2.k_2.b_2 DESCRIPTOR_34;
    private static final e2.u_2.f_2 FIELD_TABLE_35;
    private static final e2.u_2.f_2 FIELD_TABLE_36;
    private static final e2.k_2.b_2 DESCRIPTOR_37;
    private static final e2.u_2.f_2 FIELD_TABLE_38;
    private static final e2.k_2.b_2 DESCRIPTOR_39;
    private static final e2.u_2.f_2 FIELD_TABLE_40;
    private static final e2.k_2.b_2 DESCRIPTOR_41;
    private static final e2.u_2.f_2 FIELD_TABLE_42;
    private static final e2.k_2.b_2 DESCRIPTOR_43;
    private static final e2.u_2.f_2 FIELD_TABLE_44;
    private static final e2.k_2.b_2 DESCRIPTOR_45;
    private static final e2.u_2.f_2 FIELD_TABLE_46;
    private static final e2.k_2.b_2 DESCRIPTOR_47;
    private static final e2.u_2.f_2 FIELD_TABLE_48;
    private static final e2.k_2.b_2 DESCRIPTOR_49;
    private static final e2.u_2.f_2 FIELD_TABLE_50;
    private static final e2.k_2.b_2 DESCRIPTOR_51;
    private static final e2.u_2.f_2 FIELD_TABLE_52;
    private static final e2.k_2.b_2 DESCRIPTOR_53;
    private static final e2.u_2.f_2 FIELD_TABLE_54;
    private static final e2.k_2.b_2 DESCRIPTOR_55;
    private static final e2.u_2.f_2 FIELD_TABLE_56;
    private static final e2.k_2.b_2 DESCRIPTOR_57;
    private static final e2.u_2.f_2 FIELD_TABLE_58;
    private static final e2.k_2.b_2 DESCRIPTOR_59;
    private static final e2.u_2.f_2 FIELD_TABLE_60;
    private static final e2.k_2.b_2 DESCRIPTOR_61;
    private static final e2.u_2.f_2 FIELD_TABLE_62;
    private static final e2.u_2.f_2 FIELD_TABLE_63;

    public enum ProtectionFeature implements e2.Q_2 {
        ENCRYPTION(0),
        AV_SCANNING(1),
        EVENT_MONITORING(2),
        SHIELD(3),
        GOVERNANCE(4);

        private static final e2.w_2.b_2 emptyRegistry = new e2.w_2.b_2() {};
        private static final ProtectionFeature[] VALUES = values();
        private final int number;

        private ProtectionFeature(int number) {
            this.number = number;
        }

        /**
         * Numbers outside 0–4 return null rather than throwing, so callers must handle null. These
         * numbers are what gets stored, so changing one changes how previously written values are
         * read back.
         */
        public static ProtectionFeature forNumber(int value) {
            switch (value) {
                case 0:
                    return ENCRYPTION;
                case 1:
                    return AV_SCANNING;
                case 2:
                    return EVENT_MONITORING;
                case 3:
                    return SHIELD;
                case 4:
                    return GOVERNANCE;
                default:
                    return null;
            }
        }

        public static ProtectionFeature fromNumber(int value) {
            return forNumber(value);
        }

        /**
         * Returns the stored number, which forNumber maps back to the same constant.
         */
        @Override
        public final int a() {
            return number;
        }
    }

    public enum UsageType implements e2.Q_2 {
        USAGE_NONE(0),
        USAGE_2P_OPEN(1);

        private static final e2.w_2.b_2 emptyRegistry = new e2.w_2.b_2() {};
        private static final UsageType[] VALUES = values();
        private final int number;

        private UsageType(int number) {
            this.number = number;
        }

        /**
         * Numbers other than 0 and 1 return null, so callers must handle null.
         */
        public static UsageType forNumber(int value) {
            switch (value) {
                case 0:
                    return USAGE_NONE;
                case 1:
                    return USAGE_2P_OPEN;
                default:
                    return null;
            }
        }

        public static UsageType fromNumber(int value) {
            return forNumber(value);
        }

        @Override
        public final int a() {
            return number;
        }
    }

    public static final class ExclusionList extends e2.u_2 implements e2.K_2 {
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public ExclusionList e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ExclusionList(input, extensionRegistry);
            }
        };
        private volatile Object comment;
        private List blocks;

        public static final class SettingsBuilder extends e2.u_2.b_2 implements e2.K_2 {
            /**
             * Bits: 1 = firstList owned, 2 = secondList owned, 4 = comment set, 8 = thirdList
             * owned.
             */
            private int bitField;
            private e2.T_2 firstBuilder;
            private e2.T_2 secondBuilder;
            private e2.T_2 thirdBuilder;
            /**
             * All lists start as the shared immutable empty list. The ensure methods copy them
             * before the first write.
             */
            private List firstList = Collections.emptyList();
            private List secondList = Collections.emptyList();
            private Object textValue = "";
            private List thirdList = Collections.emptyList();

            /**
             * Bit 8 set means thirdList is an ArrayList owned only by this builder. When it is
             * clear, the list may be the shared empty list or a list taken from another message,
             * so it is copied before any write. The other two ensure methods follow the same rule
             * with bits 1 and 2.
             */
            private void ensureThirdListIsMutable() {
                if ((bitField & 8) == 0) {
                    thirdList = new ArrayList<>(thirdList);
                    bitField |= 8;
                }
            }

            private void ensureFirstListIsMutable() {
                if ((bitField & 1) == 0) {
                    firstList = new ArrayList<>(firstList);
                    bitField |= 1;
                }
            }

            private void ensureSecondListIsMutable() {
                if ((bitField & 2) == 0) {
                    secondList = new ArrayList<>(secondList);
                    bitField |= 2;
                }
            }

            /**
             * Once the field builder exists, it replaces thirdList. Every other path checks
             * thirdBuilder first and never reads thirdList again.
             */
            private e2.T_2 getThirdFieldBuilder() {
                if (thirdBuilder == null) {
                    thirdBuilder = new e2.T_2(thirdList, (bitField & 8) != 0, X(), c0());
                    // The list is handed over, and bit 8 tells the field builder whether it owns
                    // it. Clearing the reference leaves one holder of the elements, so a stray
                    // read of thirdList after this point fails fast.
                    thirdList = null;
                }
                return thirdBuilder;
            }

            private e2.T_2 getFirstFieldBuilder() {
                if (firstBuilder == null) {
                    firstBuilder = new e2.T_2(firstList, (bitField & 1) != 0, X(), c0());
                    firstList = null;
                }
                return firstBuilder;
            }

            private e2.T_2 getSecondFieldBuilder() {
                if (secondBuilder == null) {
                    secondBuilder = new e2.T_2(secondList, (bitField & 2) != 0, X(), c0());
                    secondList = null;
                }
                return secondBuilder;
            }

            /**
             * When the static flag e2.u_2.j is set, all three field builders are created at
             * construction time. The plain-list branches in d() and mergeFrom are then never
             * taken.
             */
            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                    getFirstFieldBuilder();
                    getSecondFieldBuilder();
                    getThirdFieldBuilder();
                }
            }

            @Override
            public final SettingsBuilder h0(e2.c0_2 unknownFields) {
                return (SettingsBuilder) super.h0(unknownFields);
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ProtectionProto.exclusionListFieldTable().d(ExclusionList.class, ExclusionList.SettingsBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ProtectionProto.exclusionListDescriptor();
            }

            @Override
            public SettingsBuilder h(e2.k_2.g_2 field, Object value) {
                return (SettingsBuilder) super.T(field, value);
            }

            @Override
            public ExclusionList a() {
                ExclusionList result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public ExclusionList d() {
                ExclusionList result = new ExclusionList(this);
                // The bit is read before the list steps below clear bits 1, 2 and 8. That way the
                // comment bit (4) is taken from the state on entry.
                int fromBitField = bitField;
                e2.T_2 first = firstBuilder;
                if (first == null) {
                    if ((fromBitField & 1) != 0) {
                        // Hand-off without copying: the built message and this builder now share
                        // one list, made read-only. Clearing bit 1 makes the next builder write
                        // copy the list first, so a later edit never changes the built message.
                        firstList = Collections.unmodifiableList(firstList);
                        bitField &= ~1;
                    }
                    ExclusionList.setFirstList(result, firstList);
                } else {
                    ExclusionList.setFirstList(result, first.e());
                }
                e2.T_2 second = secondBuilder;
                if (second == null) {
                    if ((bitField & 2) != 0) {
                        secondList = Collections.unmodifiableList(secondList);
                        bitField &= ~2;
                    }
                    ExclusionList.setSecondList(result, secondList);
                } else {
                    ExclusionList.setSecondList(result, second.e());
                }
                // bit 4 of the builder (text set) is bit 1 of the built message
                int toBitField = (fromBitField & 4) != 0 ? 1 : 0;
                // textValue is copied even when bit 4 is clear. An unset comment therefore carries
                // whatever the builder holds, "" by default, while the message bit stays 0.
                ExclusionList.setComment(result, textValue);
                e2.T_2 third = thirdBuilder;
                if (third == null) {
                    if ((bitField & 8) != 0) {
                        thirdList = Collections.unmodifiableList(thirdList);
                        bitField &= ~8;
                    }
                    ExclusionList.setThirdList(result, thirdList);
                } else {
                    ExclusionList.setThirdList(result, third.e());
                }
                ExclusionList.setBitField(result, toBitField);
                e0();
                return result;
            }

            @Override
            public SettingsBuilder clone() {
                return (SettingsBuilder) super.U();
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            @Override
            public ExclusionList k() {
                return ExclusionList.getDefaultInstance();
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            public SettingsBuilder mergeFrom(ExclusionList other) {
                if (other == ExclusionList.getDefaultInstance()) {
                    return this;
                }
                if (firstBuilder == null) {
                    if (!ExclusionList.getFirstList(other).isEmpty()) {
                        // If this builder has no elements yet, it adopts the other message's list
                        // instead of copying it. The bit is cleared because that list is not owned
                        // here, and any later add copies it first. Otherwise the elements are
                        // appended, so repeated fields concatenate and are never replaced.
                        if (firstList.isEmpty()) {
                            firstList = ExclusionList.getFirstList(other);
                            bitField &= ~1;
                        } else {
                            ensureFirstListIsMutable();
                            firstList.addAll(ExclusionList.getFirstList(other));
                        }
                        f0();
                    }
                } else if (!ExclusionList.getFirstList(other).isEmpty()) {
                    // With a field builder in place, e2.u_2.j decides whether a fresh field
                    // builder is rebuilt from the adopted list or the field is left on the
                    // plain-list path.
                    if (firstBuilder.o()) {
                        firstBuilder.g();
                        firstBuilder = null;
                        firstList = ExclusionList.getFirstList(other);
                        bitField &= ~1;
                        firstBuilder = e2.u_2.j ? getFirstFieldBuilder() : null;
                    } else {
                        firstBuilder.b(ExclusionList.getFirstList(other));
                    }
                }
                if (secondBuilder == null) {
                    if (!ExclusionList.getSecondList(other).isEmpty()) {
                        if (secondList.isEmpty()) {
                            secondList = ExclusionList.getSecondList(other);
                            bitField &= ~2;
                        } else {
                            ensureSecondListIsMutable();
                            secondList.addAll(ExclusionList.getSecondList(other));
                        }
                        f0();
                    }
                } else if (!ExclusionList.getSecondList(other).isEmpty()) {
                    if (secondBuilder.o()) {
                        secondBuilder.g();
                        secondBuilder = null;
                        secondList = ExclusionList.getSecondList(other);
                        bitField &= ~2;
                        secondBuilder = e2.u_2.j ? getSecondFieldBuilder() : null;
                    } else {
                        secondBuilder.b(ExclusionList.getSecondList(other));
                    }
                }
                // A comment present in other overwrites this one. The raw stored form is taken, so
                // nothing is decoded here.
                if (other.hasComment()) {
                    bitField |= 4;
                    textValue = ExclusionList.getCommentRaw(other);
                    f0();
                }
                if (thirdBuilder == null) {
                    if (!ExclusionList.getThirdList(other).isEmpty()) {
                        if (thirdList.isEmpty()) {
                            thirdList = ExclusionList.getThirdList(other);
                            bitField &= ~8;
                        } else {
                            ensureThirdListIsMutable();
                            thirdList.addAll(ExclusionList.getThirdList(other));
                        }
                        f0();
                    }
                } else if (!ExclusionList.getThirdList(other).isEmpty()) {
                    if (thirdBuilder.o()) {
                        thirdBuilder.g();
                        thirdBuilder = null;
                        thirdList = ExclusionList.getThirdList(other);
                        bitField &= ~8;
                        thirdBuilder = e2.u_2.j ? getThirdFieldBuilder() : null;
                    } else {
                        thirdBuilder.b(ExclusionList.getThirdList(other));
                    }
                }
                Q(other.i);
                f0();
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            @Override
            public SettingsBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    ExclusionList parsed = null;
                    try {
                        // Parsing goes through PARSER and the result is merged, so fields already
                        // in this builder are kept and lists are appended to.
                        parsed = (ExclusionList) ExclusionList.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        // On a parse failure, the partly read message is still merged by the
                        // finally block before the exception leaves. The builder then holds every
                        // field read before the error.
                        parsed = (ExclusionList) e.a();
                        throw e.n();
                    } finally {
                        if (parsed != null) {
                            mergeFrom(parsed);
                        }
                    }
                    return this;
                } catch (Throwable undeclared) {
                    // Checked exceptions pass through unchanged, even though this override
                    // declares none.
                    throw sneakyThrow(undeclared);
                }
            }

            @Override
            public SettingsBuilder B(e2.H_2 other) {
                if (other instanceof ExclusionList) {
                    return mergeFrom((ExclusionList) other);
                }
                super.B(other);
                return this;
            }

            @Override
            public final SettingsBuilder Q(e2.c0_2 unknownFields) {
                return (SettingsBuilder) super.d0(unknownFields);
            }

            @Override
            public SettingsBuilder b(e2.k_2.g_2 field, Object value) {
                return (SettingsBuilder) super.g0(field, value);
            }

            private SettingsBuilder() {
                maybeForceBuilderInitialization();
            }

            private SettingsBuilder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    public static final class StatusMessage extends e2.u_2 implements e2.K_2 {
        private static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public StatusMessage e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new StatusMessage(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * Holds either a String or the raw e2.g_2 bytes read by the parser. Decoding is deferred
         * to getName.
         */
        private volatile Object nameValue;
        /**
         * Presence bits: 1 = enabled, 2 = count, 4 = name. A field is serialized, sized, compared
         * and hashed only when its bit is set.
         */
        private int bitField;
        private long countValue;
        private boolean enabledValue;

        public static StatusBuilder newBuilderFrom(StatusMessage prototype) {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        static Object getNameRaw(StatusMessage message) {
            return message.nameValue;
        }

        static void setBitField(StatusMessage message, int bitField) {
            message.bitField = bitField;
        }

        static void setEnabledValue(StatusMessage message, boolean enabledValue) {
            message.enabledValue = enabledValue;
        }

        static void setNameValue(StatusMessage message, Object nameValue) {
            message.nameValue = nameValue;
        }

        static void setCountValue(StatusMessage message, long countValue) {
            message.countValue = countValue;
        }

        public static StatusMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ProtectionProto.statusMessageDescriptor();
        }

        public static StatusBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        @Override
        public StatusBuilder p() {
            return newBuilder();
        }

        @Override
        protected StatusBuilder b0(e2.u_2.c_2 parent) {
            return new StatusBuilder(parent);
        }

        @Override
        public StatusBuilder c() {
            // The default instance yields an empty builder directly. Any other instance is copied
            // in through mergeFrom.
            return this == DEFAULT_INSTANCE ? new StatusBuilder() : new StatusBuilder().mergeFrom(this);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ProtectionProto.statusMessageFieldTable().d(StatusMessage.class, StatusMessage.StatusBuilder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StatusMessage)) {
                return super.equals(obj);
            }
            StatusMessage other = (StatusMessage) obj;
            // Presence is compared before value. An unset field and one explicitly set to false, 0
            // or "" are therefore unequal.
            if (hasEnabled() != other.hasEnabled()) {
                return false;
            }
            if (hasEnabled() && getEnabled() != other.getEnabled()) {
                return false;
            }
            if (hasCount() != other.hasCount()) {
                return false;
            }
            if (hasCount() && getCount() != other.getCount()) {
                return false;
            }
            if (hasName() != other.hasName()) {
                return false;
            }
            if (hasName() && !getName().equals(other.getName())) {
                return false;
            }
            // Unknown fields take part in equality, so two messages with equal known fields can
            // still differ.
            if (!i.equals(other.i)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is cached in g, with 0 meaning not yet computed. A hash that really comes
            // out as 0 is recomputed on every call.
            int cached = g;
            if (cached != 0) {
                return cached;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasEnabled()) {
                // Mixing in the field number (1, 2, 3) before the value keeps equal values in
                // different fields from hashing alike. The value hash is added only when the field
                // is present, matching equals.
                hash = (hash * 37 + 1) * 53 + e2.w_2.c(getEnabled());
            }
            if (hasCount()) {
                hash = (hash * 37 + 2) * 53 + e2.w_2.h(getCount());
            }
            return g = (hasName() ? (hash * 37 + 3) * 53 + getName().hashCode() : hash) * 29 + i.hashCode();
        }

        @Override
        public int j() {
            // The size is cached in h, with -1 meaning not computed. This method and t() must
            // cover the same fields under the same presence bits.
            int cached = h;
            if (cached != -1) {
                return cached;
            }
            int size;
            if ((bitField & 1) != 0) {
                size = e2.i_2.e(1, enabledValue);
            } else {
                size = 0;
            }
            if ((bitField & 2) != 0) {
                size += e2.i_2.x(2, countValue);
            }
            return h = ((bitField & 4) != 0 ? size + e2.u_2.M(3, nameValue) : size) + i.j();
        }

        @Override
        public final e2.c0_2 n() {
            return i;
        }

        @Override
        public StatusMessage k() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            // Fields are written in field-number order 1, 2, 3, and unknown fields come last.
            if ((bitField & 1) != 0) {
                output.e0(1, enabledValue);
            }
            if ((bitField & 2) != 0) {
                output.y0(2, countValue);
            }
            if ((bitField & 4) != 0) {
                e2.u_2.i0(output, 3, nameValue);
            }
            i.t(output);
        }

        public boolean getEnabled() {
            return enabledValue;
        }

        public String getName() {
            // Decodes on first access. The decoded String replaces the raw bytes only when
            // bytes.G() holds; otherwise every call decodes again.
            Object ref = nameValue;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bytes = (e2.g_2) ref;
            String text = bytes.U();
            if (bytes.G()) {
                nameValue = text;
            }
            return text;
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        public long getCount() {
            return countValue;
        }

        @Override
        public final boolean w() {
            // -1 means not yet checked. Nothing here ever stores 0, so this always ends up
            // returning true.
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

        public boolean hasEnabled() {
            return (bitField & 1) != 0;
        }

        public boolean hasName() {
            return (bitField & 4) != 0;
        }

        public boolean hasCount() {
            return (bitField & 2) != 0;
        }

        private StatusMessage(e2.u_2.b_2 builder) {
            super(builder);
        }

        private StatusMessage() {
            // The default instance and every parsed message start with name "", so getName never
            // sees null.
            nameValue = "";
        }

        private StatusMessage(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            boolean done = false;
            try {
                while (!done) {
                    // Each tag is (field number << 3) | wire type. 8 = field 1 varint, 16 = field
                    // 2 varint, 26 = field 3 length-delimited (3 << 3 | 2). Tag 0 marks the end of
                    // input.
                    int tag = input.H();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            // A repeated tag simply overwrites the earlier value, so the last
                            // occurrence wins.
                            bitField |= 1;
                            enabledValue = input.o();
                            break;
                        case 16:
                            bitField |= 2;
                            countValue = input.x();
                            break;
                        case 26: {
                            // The bytes are stored undecoded. Text decoding happens only in
                            // getName.
                            e2.g_2 bytes = input.p();
                            bitField |= 4;
                            nameValue = bytes;
                            break;
                        }
                        default:
                            // Unrecognised tags go to e0. Parsing stops when it returns false.
                            if (!e0(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (e2.x_2 e) {
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                // This runs on both success and failure, so the message passed to the exception
                // via e.k(this) also has its unknown fields set.
                i = unknownFields.a();
                Y();
            }
        }

        public static final class StatusBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField;
            private boolean enabledValue;
            private long countValue;
            private Object nameValue = "";

            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                    // the message has no nested message fields, so there are no field builders to create
                }
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ProtectionProto.statusMessageFieldTable().d(StatusMessage.class, StatusMessage.StatusBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ProtectionProto.statusMessageDescriptor();
            }

            @Override
            public StatusBuilder h(e2.k_2.g_2 field, Object value) {
                return (StatusBuilder) super.T(field, value);
            }

            @Override
            public StatusMessage a() {
                StatusMessage result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public StatusMessage d() {
                StatusMessage result = new StatusMessage(this);
                int fromBitField = bitField;
                int toBitField;
                // Builder and message use the same bit positions here (1, 2, 4). Unset scalars are
                // not copied, so the message keeps false and 0.
                if ((fromBitField & 1) != 0) {
                    StatusMessage.setEnabledValue(result, enabledValue);
                    toBitField = 1;
                } else {
                    toBitField = 0;
                }
                if ((fromBitField & 2) != 0) {
                    StatusMessage.setCountValue(result, countValue);
                    toBitField |= 2;
                }
                int finalBitField = (fromBitField & 4) != 0 ? toBitField | 4 : toBitField;
                // nameValue is copied whether or not bit 4 is set. An unset name therefore carries
                // the builder's value, "" unless it was changed.
                StatusMessage.setNameValue(result, nameValue);
                StatusMessage.setBitField(result, finalBitField);
                e0();
                return result;
            }

            @Override
            public StatusBuilder clone() {
                return (StatusBuilder) super.U();
            }

            @Override
            public StatusMessage k() {
                return StatusMessage.getDefaultInstance();
            }

            public StatusBuilder mergeFrom(StatusMessage other) {
                // Merging the default instance returns at once and leaves unknown fields
                // untouched.
                if (other == StatusMessage.getDefaultInstance()) {
                    return this;
                }
                // Only fields present in other overwrite this builder. Fields absent in other keep
                // their current values.
                if (other.hasEnabled()) {
                    setEnabled(other.getEnabled());
                }
                if (other.hasCount()) {
                    setCount(other.getCount());
                }
                if (other.hasName()) {
                    bitField |= 4;
                    // The raw form, String or bytes, is copied as is, without decoding.
                    nameValue = StatusMessage.getNameRaw(other);
                    f0();
                }
                Q(other.i);
                f0();
                return this;
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            @Override
            public StatusBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    StatusMessage parsed = null;
                    try {
                        parsed = (StatusMessage) StatusMessage.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsed = (StatusMessage) e.a();
                        throw e.n();
                    } finally {
                        if (parsed != null) {
                            mergeFrom(parsed);
                        }
                    }
                    return this;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            @Override
            public StatusBuilder B(e2.H_2 other) {
                if (other instanceof StatusMessage) {
                    return mergeFrom((StatusMessage) other);
                }
                super.B(other);
                return this;
            }

            @Override
            public final StatusBuilder Q(e2.c0_2 unknownFields) {
                return (StatusBuilder) super.d0(unknownFields);
            }

            /**
             * Setting a value also sets the presence bit, so even false is serialized and counts
             * in equals.
             */
            public StatusBuilder setEnabled(boolean value) {
                bitField |= 1;
                enabledValue = value;
                f0();
                return this;
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public StatusBuilder b(e2.k_2.g_2 field, Object value) {
                return (StatusBuilder) super.g0(field, value);
            }

            @Override
            public final StatusBuilder h0(e2.c0_2 unknownFields) {
                return (StatusBuilder) super.h0(unknownFields);
            }

            @Override
            public final boolean w() {
                return true;
            }

            public StatusBuilder setCount(long value) {
                bitField |= 2;
                countValue = value;
                f0();
                return this;
            }

            private StatusBuilder() {
                maybeForceBuilderInitialization();
            }

            private StatusBuilder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
