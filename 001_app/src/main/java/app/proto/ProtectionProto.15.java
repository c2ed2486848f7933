/*
 * Defines two number-backed enums and an ExclusionList message whose SettingsBuilder collects
 * three lists and one text value and then copies them into a new message. The static fields hold
 * descriptors and field tables; rootDescriptor comes from getDescriptor(), and the builder reaches
 * its descriptor and field table through exclusionListDescriptor() and exclusionListFieldTable().
 * In the builder, one bitField tracks which lists it owns and whether the text was set. d()
 * freezes the lists and hands them to the result, while mergeFrom and H feed data in from another
 * message or from parsed input.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ProtectionProto {
    /**
     * Runs during class initialization, so getDescriptor() must already be able to answer at that
     * point; the element at index 0 of the collection returned by o() is cast to the descriptor
     * type.
     */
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

    /**
     * Each constant's number equals its position (ENCRYPTION is 0 and GOVERNANCE is 4), so
     * forNumber and a() are inverse mappings over 0 to 4.
     */
    public enum ProtectionFeature implements e2.Q_2 {
        ENCRYPTION(0),
        AV_SCANNING(1),
        EVENT_MONITORING(2),
        SHIELD(3),
        GOVERNANCE(4);

        private static final e2.w_2.b_2 emptyRegistry = new e2.w_2.b_2() {};
        /**
         * values() returns a fresh array on every call; this copy is made once, when the enum is
         * initialized.
         */
        private static final ProtectionFeature[] VALUES = values();
        private final int number;

        private ProtectionFeature(int number) {
            this.number = number;
        }

        /**
         * Numbers outside 0 to 4 give null rather than an exception. For example, forNumber(7) is
         * null, so callers must handle a missing constant.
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

        /**
         * Same result as forNumber, including null for unknown numbers.
         */
        public static ProtectionFeature fromNumber(int value) {
            return forNumber(value);
        }

        /**
         * Returns the number passed to the constructor. For example, SHIELD.a() is 3 and
         * forNumber(3) gives SHIELD back.
         */
        @Override
        public final int a() {
            return number;
        }
    }

    /**
     * Only the numbers 0 and 1 map to constants.
     */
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
         * Any value other than 0 or 1 returns null. For example, forNumber(2) is null.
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

        /**
         * Delegates to forNumber, so it also returns null for unknown numbers.
         */
        public static UsageType fromNumber(int value) {
            return forNumber(value);
        }

        /**
         * Returns the constructor number: USAGE_NONE gives 0 and USAGE_2P_OPEN gives 1.
         */
        @Override
        public final int a() {
            return number;
        }
    }

    public static final class ExclusionList extends e2.u_2 implements e2.K_2 {
        /**
         * Builds a message straight from the input by calling the ExclusionList(input,
         * extensionRegistry) constructor. SettingsBuilder.H depends on this parser and on the
         * partial message carried by e2.x_2 when parsing fails.
         */
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public ExclusionList e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ExclusionList(input, extensionRegistry);
            }
        };
        /**
         * Filled by SettingsBuilder.d() from textValue and read back raw by getCommentRaw.
         * Declaring it volatile makes a write visible to reads on other threads.
         */
        private volatile Object comment;
        private List blocks;

        /**
         * A mutable builder that is not meant to be shared between threads. Each list is either a
         * plain List or, once its field builder exists, an e2.T_2, but never both: the getter that
         * creates the builder sets the plain list to null.
         */
        public static final class SettingsBuilder extends e2.u_2.b_2 implements e2.K_2 {
            /**
             * Bit 1 means firstList is a private ArrayList, bit 2 means the same for secondList,
             * and bit 8 for thirdList. Bit 4 means the text value has been set.
             */
            private int bitField;
            private e2.T_2 firstBuilder;
            private e2.T_2 secondBuilder;
            private e2.T_2 thirdBuilder;
            /**
             * Every list starts as the shared immutable empty list. The ensure methods must copy a
             * list before anything is added to it.
             */
            private List firstList = Collections.emptyList();
            private List secondList = Collections.emptyList();
            /**
             * The text starts as the empty string with bit 4 clear, so a message built from a
             * fresh builder has the text-present bit at zero.
             */
            private Object textValue = "";
            private List thirdList = Collections.emptyList();

            /**
             * Copy-on-write. While bit 8 is clear, thirdList may be the shared empty list or a
             * list taken from another message, so it is copied into an ArrayList first. Later
             * calls do nothing until d() clears the bit again.
             */
            private void ensureThirdListIsMutable() {
                if ((bitField & 8) == 0) {
                    thirdList = new ArrayList<>(thirdList);
                    bitField |= 8;
                }
            }

            /**
             * Copy-on-write for firstList under bit 1, following the same rule as the third list.
             */
            private void ensureFirstListIsMutable() {
                if ((bitField & 1) == 0) {
                    firstList = new ArrayList<>(firstList);
                    bitField |= 1;
                }
            }

            /**
             * Copy-on-write for secondList under bit 2.
             */
            private void ensureSecondListIsMutable() {
                if ((bitField & 2) == 0) {
                    secondList = new ArrayList<>(secondList);
                    bitField |= 2;
                }
            }

            /**
             * Created lazily and seeded with thirdList plus whether this builder owns that list
             * (bit 8). thirdList is then set to null, so from this point d() and mergeFrom must go
             * through thirdBuilder and not the list field.
             */
            private e2.T_2 getThirdFieldBuilder() {
                if (thirdBuilder == null) {
                    thirdBuilder = new e2.T_2(thirdList, (bitField & 8) != 0, X(), c0());
                    thirdList = null;
                }
                return thirdBuilder;
            }

            /**
             * Hands firstList and its ownership bit over to a new e2.T_2 and then drops the plain
             * list.
             */
            private e2.T_2 getFirstFieldBuilder() {
                if (firstBuilder == null) {
                    firstBuilder = new e2.T_2(firstList, (bitField & 1) != 0, X(), c0());
                    firstList = null;
                }
                return firstBuilder;
            }

            /**
             * Hands secondList and its ownership bit over to a new e2.T_2 and then drops the plain
             * list.
             */
            private e2.T_2 getSecondFieldBuilder() {
                if (secondBuilder == null) {
                    secondBuilder = new e2.T_2(secondList, (bitField & 2) != 0, X(), c0());
                    secondList = null;
                }
                return secondBuilder;
            }

            /**
             * When the flag e2.u_2.j is set, all three field builders are created during
             * construction, so the plain list fields are null from the start.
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

            /**
             * Same as d(), but throws the exception made by e2.a_2.a_3.R when result.w() is false.
             */
            @Override
            public ExclusionList a() {
                ExclusionList result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            /**
             * For each list, if no field builder exists, the list is wrapped read-only and its
             * ownership bit is cleared, so a later add through this builder copies it instead of
             * changing the list now held by the result. Example: a bitField of 13 (bits 1, 4 and
             * 8) gives the message bitField 1 and leaves the builder at 4. The first check uses
             * the snapshot fromBitField, and the later checks read the live bitField; both agree
             * because clearing bit 1 leaves bits 2 and 8 alone.
             */
            @Override
            public ExclusionList d() {
                ExclusionList result = new ExclusionList(this);
                int fromBitField = bitField;
                e2.T_2 first = firstBuilder;
                if (first == null) {
                    if ((fromBitField & 1) != 0) {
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
                // The text is copied whether or not bit 4 is set. Whether it counts as present is
                // carried only by toBitField.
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
                // The message bits are written after all fields have been set, and e0() is called
                // only once the result is complete.
                ExclusionList.setBitField(result, toBitField);
                e0();
                return result;
            }

            @Override
            public SettingsBuilder clone() {
                return (SettingsBuilder) super.U();
            }

            /**
             * Parses and merges into this builder through H.
             */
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

            /**
             * Merging the default instance is a no-op, detected by identity. For each list, if
             * this builder's list is empty it adopts the other's list without copying and clears
             * the ownership bit, so the next add copies it. Otherwise it appends: this [a] merged
             * with other [b, c] gives [a, b, c]. The comment is replaced rather than appended, and
             * it sets bit 4.
             */
            public SettingsBuilder mergeFrom(ExclusionList other) {
                if (other == ExclusionList.getDefaultInstance()) {
                    return this;
                }
                if (firstBuilder == null) {
                    if (!ExclusionList.getFirstList(other).isEmpty()) {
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
                    // When firstBuilder.o() is true, the builder is released through g() and
                    // seeded again from the other message's list, much like the empty-list case
                    // above. It is recreated only when e2.u_2.j is set.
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
                // The other message's field i is merged through Q, and f0() is then called once
                // more for the whole merge.
                Q(other.i);
                f0();
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            /**
             * If parsing fails, the partial message taken from e.a() is still merged in the
             * finally block before e.n() is thrown, so the builder keeps whatever was read before
             * the failure. Any throwable, checked or not, leaves through sneakyThrow unchanged.
             */
            @Override
            public SettingsBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    ExclusionList parsed = null;
                    try {
                        parsed = (ExclusionList) ExclusionList.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsed = (ExclusionList) e.a();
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

            /**
             * A message of the same type takes the direct mergeFrom path. Any other type goes to
             * the superclass.
             */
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

            /**
             * Forced initialization of the field builders happens here, so it applies before any
             * field is set.
             */
            private SettingsBuilder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Same as the no-argument constructor, but also passes parent to the superclass.
             */
            private SettingsBuilder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased and checks nothing, so the original throwable is
                // rethrown as it is. The RuntimeException return type lets callers write "throw
                // sneakyThrow(x)" so the compiler sees that path end.
                throw (T) thrown;
            }
        }
    }
}
