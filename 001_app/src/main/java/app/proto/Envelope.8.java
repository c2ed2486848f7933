package app.proto;

import common.Details;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Envelope extends e2.u_2
    implements e2.K_2 {
    private static final Envelope DEFAULT_INSTANCE = new Envelope();
    private byte memoizedIsInitialized = -1;
    private int bitField0;
    private volatile Object text;
    private List entries;
    private Envelope.Meta meta;
    private int kind;
    private ItemGroup itemGroup;
    private Font font;
    private double primaryValue;
    private double secondaryValue;
    private Theme theme;
    private Section section;
    private Envelope.Anchor startAnchor;
    private Envelope.Anchor endAnchor;
    private Block block;
    private Margin margin;
    private Envelope.Footer footer;

    /**
     * Message with four optional string fields, numbered 1 to 4. Presence of each is tracked in
     * bitField0 with bits 0x1, 0x2, 0x4 and 0x8 in field-number order, not in the order the fields
     * or getters are declared.
     */
    public static final class Font extends e2.u_2
        implements e2.K_2 {
        private static final Font DEFAULT_INSTANCE = new Font();

        public static final e2.O_2 PARSER =
                new e2.c_2() {
                    @Override
                    public Font e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                        return new Font(input, extensionRegistry);
                    }
                };

        private byte memoizedIsInitialized = -1;
        /**
         * Each text field holds either a String or the raw e2.g_2 read from input. The getters
         * convert on demand, so code reading these fields directly must handle both types.
         */
        private volatile Object first;
        private volatile Object second;
        private volatile Object third;
        private volatile Object fourth;
        private int bitField0;

        // Use Font.newBuilder() to construct.
        private Font() {
            // All four start as "", so a getter on an unset field returns "" and never null. Only
            // hasFirst() through hasFourth() tell an unset field from one explicitly set to "".
            second = "";
            third = "";
            fourth = "";
            first = "";
        }

        public static LabelsBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        public static LabelsBuilder newBuilder(Font prototype) {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        static Object rawThird(Font font) {
            return font.third;
        }

        static Object rawFourth(Font font) {
            return font.fourth;
        }

        static Object rawFirst(Font font) {
            return font.first;
        }

        static Object rawSecond(Font font) {
            return font.second;
        }

        static void setBitField(Font font, int bits) {
            font.bitField0 = bits;
        }

        static void setThird(Font font, Object value) {
            font.third = value;
        }

        static void setFourth(Font font, Object value) {
            font.fourth = value;
        }

        static void setFirst(Font font, Object value) {
            font.first = value;
        }

        static void setSecond(Font font, Object value) {
            font.second = value;
        }

        public static Font getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2
        getDescriptor() {
            return EnvelopeProto.fontDescriptor();
        }

        public String getSecond() {
            // The converted String replaces the raw value only when bs.G() holds, so later calls
            // skip conversion. Otherwise every call converts again and the raw value is kept.
            Object ref = second;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs =
                        (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    second = s;
                }
                return s;
            }
        }

        public boolean hasThird() {
            return ((bitField0 & 0x00000004) != 0);
        }

        public boolean hasFourth() {
            return ((bitField0 & 0x00000008) != 0);
        }

        public boolean hasFirst() {
            return ((bitField0 & 0x00000001) != 0);
        }

        public boolean hasSecond() {
            return ((bitField0 & 0x00000002) != 0);
        }

        @Override
        public LabelsBuilder p() {
            return newBuilder();
        }

        @Override
        protected LabelsBuilder b0(
                e2.u_2.c_2 parent) {
            LabelsBuilder builder = new LabelsBuilder(parent);
            return builder;
        }

        @Override
        public LabelsBuilder c() {
            // The default instance gets a fresh builder without a merge; any other instance is
            // copied into the new builder.
            return this == DEFAULT_INSTANCE
                    ? new LabelsBuilder() : new LabelsBuilder().mergeFrom(this);
        }

        @Override
        protected e2.u_2.f_2
        V() {
            return EnvelopeProto.fontAccessorTable()
                    .d(
                            Font.class, Font.LabelsBuilder.class);
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Font)) {
                return super.equals(obj);
            }
            Font other = (Font) obj;

            // Presence is compared before values. Two messages with the same field unset are equal
            // whatever raw value sits behind it.
            if (hasFirst() != other.hasFirst()) return false;
            if (hasFirst()) {
                if (!getFirst()
                        .equals(other.getFirst())) return false;
            }
            if (hasSecond() != other.hasSecond()) return false;
            if (hasSecond()) {
                if (!getSecond()
                        .equals(other.getSecond())) return false;
            }
            if (hasThird() != other.hasThird()) return false;
            if (hasThird()) {
                if (!getThird()
                        .equals(other.getThird())) return false;
            }
            if (hasFourth() != other.hasFourth()) return false;
            if (hasFourth()) {
                if (!getFourth()
                        .equals(other.getFourth())) return false;
            }
            // i is also compared, so two messages whose set fields match but whose i differs are
            // not equal.
            if (!i.equals(other.i)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // g caches the hash, with 0 meaning not yet computed. A hash that really works out to
            // 0 is recomputed on every call.
            if (g != 0) {
                return g;
            }
            int hash = 41;
            // Field numbers are mixed in, so the same string in first and in second gives
            // different hashes.
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasFirst()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getFirst().hashCode();
            }
            if (hasSecond()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getSecond().hashCode();
            }
            if (hasThird()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getThird().hashCode();
            }
            if (hasFourth()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getFourth().hashCode();
            }
            hash = (29 * hash) + i.hashCode();
            g = hash;
            return hash;
        }

        @Override
        public int j() {
            // h caches the size, with -1 meaning not yet computed. Each term below must match a
            // write in t(), or the computed size and the written bytes drift apart.
            int size = h;
            if (size != -1) return size;

            size = 0;
            if (((bitField0 & 0x00000001) != 0)) {
                size += e2.u_2.M(1, first);
            }
            if (((bitField0 & 0x00000002) != 0)) {
                size += e2.u_2.M(2, second);
            }
            if (((bitField0 & 0x00000004) != 0)) {
                size += e2.u_2.M(3, third);
            }
            if (((bitField0 & 0x00000008) != 0)) {
                size += e2.u_2.M(4, fourth);
            }
            size += i.j();
            h = size;
            return size;
        }

        @Override
        public final e2.c0_2
        n() {
            return i;
        }

        @Override
        public void t(e2.i_2 output)
                throws IOException {
            // Fields are written in ascending field number, and only those whose presence bit is
            // set. An unset field costs no bytes even though it holds "".
            if (((bitField0 & 0x00000001) != 0)) {
                e2.u_2.i0(output, 1, first);
            }
            if (((bitField0 & 0x00000002) != 0)) {
                e2.u_2.i0(output, 2, second);
            }
            if (((bitField0 & 0x00000004) != 0)) {
                e2.u_2.i0(output, 3, third);
            }
            if (((bitField0 & 0x00000008) != 0)) {
                e2.u_2.i0(output, 4, fourth);
            }
            i.t(output);
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public Font k() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final boolean w() {
            // -1 means not yet checked, and 1 or 0 is a cached answer. Nothing here can fail the
            // check, so the first call always caches 1.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public String getThird() {
            Object ref = third;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs =
                        (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    third = s;
                }
                return s;
            }
        }

        public String getFourth() {
            Object ref = fourth;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs =
                        (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    fourth = s;
                }
                return s;
            }
        }

        public String getFirst() {
            Object ref = first;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs =
                        (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    first = s;
                }
                return s;
            }
        }

        // Reads tagged fields until the end of input; unrecognized tags are kept as unknown fields.
        private Font(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
            this();
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            e2.c0_2.b_2 unknownFields =
                    e2.c0_2.C();
            try {
                boolean done = false;
                while (!done) {
                    // Tag is field number times 8 plus wire type. 10, 18, 26 and 34 are fields 1
                    // to 4 with wire type 2 (for example 26 = 3·8 + 2), and 0 ends the loop.
                    int tag = input.H();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            e2.g_2 bs = input.p();
                            // If the same field appears more than once, the last occurrence wins
                            // and the bit simply stays set.
                            bitField0 |= 0x00000001;
                            first = bs;
                            break;
                        }
                        case 18: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000002;
                            second = bs;
                            break;
                        }
                        case 26: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000004;
                            third = bs;
                            break;
                        }
                        case 34: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000008;
                            fourth = bs;
                            break;
                        }
                        default: {
                            if (!e0(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (e2.x_2 e) {
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(
                    e).k(this);
            } finally {
                // Running this in finally means i is set even when parsing throws. The partial
                // message handed to the exception above then has it too.
                i = unknownFields.a();
                Y();
            }
        }

        private Font(e2.u_2.b_2 builder) {
            super(builder);
        }

        public static final class LabelsBuilder extends
                e2.u_2.b_2
                implements e2.K_2 {
            private int bitField0;
            private Object first = "";
            private Object second = "";
            private Object third = "";
            private Object fourth = "";

            private LabelsBuilder() {
                initFieldBuilders();
            }

            private void initFieldBuilders() {
                if (e2.u_2.j) {
                    // this message has no nested message fields to prepare
                }
            }

            @Override
            protected e2.u_2.f_2
            Z() {
                return EnvelopeProto.fontAccessorTable()
                        .d(
                                Font.class, Font.LabelsBuilder.class);
            }

            @Override
            public e2.k_2.b_2
            g() {
                return EnvelopeProto.fontDescriptor();
            }

            @Override
            public LabelsBuilder h(
                    e2.k_2.g_2 field,
                    Object value) {
                return (LabelsBuilder) super.T(field, value);
            }

            @Override
            public Font a() {
                Font result = d();
                // Unlike d(), a() rejects a result that fails w(). For Font w() always returns
                // true, so both return the same message.
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public Font d() {
                Font result = new Font(this);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                // All four values are copied even when unset, and only the bits decide presence.
                // The builder's "" defaults therefore reach the message for unset fields.
                if ((from_bitField0 & 0x00000001) != 0) {
                    to_bitField0 = 0x00000001;
                }
                {
                    Object targetValue = first;
                    Font.setFirst(result, targetValue);
                }
                if ((from_bitField0 & 0x00000002) != 0) {
                    to_bitField0 |= 0x00000002;
                }
                {
                    Object targetValue = second;
                    Font.setSecond(result, targetValue);
                }
                if ((from_bitField0 & 0x00000004) != 0) {
                    to_bitField0 |= 0x00000004;
                }
                {
                    Object targetValue = third;
                    Font.setThird(result, targetValue);
                }
                if ((from_bitField0 & 0x00000008) != 0) {
                    to_bitField0 |= 0x00000008;
                }
                {
                    Object targetValue = fourth;
                    Font.setFourth(result, targetValue);
                }
                Font.setBitField(result, to_bitField0);
                e0();
                return result;
            }

            @Override
            public LabelsBuilder clone() {
                return (LabelsBuilder) super.U();
            }

            @Override
            public Font k() {
                return Font.getDefaultInstance();
            }

            public LabelsBuilder mergeFrom(Font other) {
                // Merging the default instance changes nothing, so it returns early.
                if (other == Font.getDefaultInstance()) return this;
                // Only fields set in other overwrite this builder. Unset ones leave existing
                // values alone. Raw values are copied as they are, without String conversion.
                if (other.hasFirst()) {
                    bitField0 |= 0x00000001;
                    first = Font.rawFirst(other);
                    f0();
                }
                if (other.hasSecond()) {
                    bitField0 |= 0x00000002;
                    second = Font.rawSecond(other);
                    f0();
                }
                if (other.hasThird()) {
                    bitField0 |= 0x00000004;
                    third = Font.rawThird(other);
                    f0();
                }
                if (other.hasFourth()) {
                    bitField0 |= 0x00000008;
                    fourth = Font.rawFourth(other);
                    f0();
                }
                this.Q(other.i);
                f0();
                return this;
            }

            @Override
            public e2.I_2.a_2 q(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            @Override
            public LabelsBuilder H(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry) {
                try {
                    // The input is parsed into a separate message and merged in finally. Fields
                    // read before a failure, recovered through e.a(), still land in this builder
                    // before the exception propagates.
                    Font parsedMessage = null;
                    try {
                        parsedMessage =
                                (Font) Font.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (Font) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable thrown) {
                    // sneakyThrow lets the checked parse exception escape even though H declares
                    // none.
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public LabelsBuilder B(e2.H_2 other) {
                // Another Font is merged field by field. Any other message type goes to the
                // generic merge in super.
                if (other instanceof Font) {
                    return mergeFrom((Font)other);
                } else {
                    super.B(other);
                    return this;
                }
            }

            @Override
            public final LabelsBuilder Q(
                    e2.c0_2 unknownFields) {
                return (LabelsBuilder) super.d0(unknownFields);
            }

            @Override
            public LabelsBuilder b(
                    e2.k_2.g_2 field,
                    Object value) {
                return (LabelsBuilder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(
                    e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final LabelsBuilder h0(
                    e2.c0_2 unknownFields) {
                return (LabelsBuilder) super.h0(unknownFields);
            }

            @Override
            public final boolean w() {
                return true;
            }

            private LabelsBuilder(
                    e2.u_2.c_2 parent) {
                super(parent);
                initFieldBuilders();
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Message with name (field 1, bit 0x1), a double value (field 2, bit 0x2), repeated items
     * (field 3, no presence bit) and details (field 4, bit 0x4).
     */
    public static final class ItemGroup extends e2.u_2
        implements e2.K_2 {
        private static final ItemGroup DEFAULT_INSTANCE = new ItemGroup();

        public static final e2.O_2 PARSER =
                new e2.c_2() {
                    @Override
                    public ItemGroup e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                        return new ItemGroup(input, extensionRegistry);
                    }
                };

        private byte memoizedIsInitialized = -1;
        private volatile Object name;
        private List items;
        private Details details;
        private int bitField0;
        private double value;

        private ItemGroup() {
            name = "";
            // items starts as the shared immutable empty list. Parsing must swap in its own
            // ArrayList before the first add.
            items = Collections.emptyList();
        }

        public static ItemGroup.Builder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        public static ItemGroup.Builder newBuilder(ItemGroup prototype) {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        static Object rawName(ItemGroup group) {
            return group.name;
        }

        static List rawItems(ItemGroup group) {
            return group.items;
        }

        static void setBitField(ItemGroup group, int bits) {
            group.bitField0 = bits;
        }

        static void setDetails(ItemGroup group, Details details) {
            group.details = details;
        }

        static void setName(ItemGroup group, Object name) {
            group.name = name;
        }

        static void setItems(ItemGroup group, List items) {
            group.items = items;
        }

        static void setValue(ItemGroup group, double value) {
            group.value = value;
        }

        public static ItemGroup getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2
        getDescriptor() {
            return EnvelopeProto.itemGroupDescriptor();
        }

        public double getValue() {
            return value;
        }

        public boolean hasDetails() {
            return ((bitField0 & 0x00000004) != 0);
        }

        public boolean hasName() {
            return ((bitField0 & 0x00000001) != 0);
        }

        public boolean hasValue() {
            return ((bitField0 & 0x00000002) != 0);
        }

        @Override
        public ItemGroup.Builder p() {
            return newBuilder();
        }

        @Override
        protected ItemGroup.Builder b0(
                e2.u_2.c_2 parent) {
            return new ItemGroup.Builder(parent);
        }

        @Override
        public ItemGroup.Builder c() {
            return this == DEFAULT_INSTANCE
                    ? new ItemGroup.Builder() : new ItemGroup.Builder().mergeFrom(this);
        }

        @Override
        protected e2.u_2.f_2
        V() {
            return EnvelopeProto.itemGroupAccessorTable()
                    .d(
                            ItemGroup.class, ItemGroup.Builder.class);
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ItemGroup)) {
                return super.equals(obj);
            }
            ItemGroup other = (ItemGroup) obj;

            if (hasName() != other.hasName()) return false;
            if (hasName()) {
                if (!getName()
                        .equals(other.getName())) return false;
            }
            if (hasValue() != other.hasValue()) return false;
            if (hasValue()) {
                // Comparing doubleToLongBits makes NaN equal to NaN and keeps 0.0 and -0.0 apart.
                // The hash below uses the same bits, so equal messages hash alike.
                if (Double.doubleToLongBits(getValue())
                        != Double.doubleToLongBits(other.getValue())) return false;
            }
            if (hasDetails() != other.hasDetails()) return false;
            if (hasDetails()) {
                if (!getDetails()
                        .equals(other.getDetails())) return false;
            }
            // Lists are always compared. Two empty lists are equal, and element order matters.
            if (!getItemsList()
                    .equals(other.getItemsList())) return false;
            if (!i.equals(other.i)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (g != 0) {
                return g;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasName()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getName().hashCode();
            }
            if (hasValue()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + e2.w_2.h(Double.doubleToLongBits(getValue()));
            }
            if (hasDetails()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getDetails().hashCode();
            }
            // Items contribute only when non-empty, so an empty list hashes the same as never
            // adding any.
            if (getItemsCount() > 0) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getItemsList().hashCode();
            }
            hash = (29 * hash) + i.hashCode();
            g = hash;
            return hash;
        }

        @Override
        public int j() {
            int size = h;
            if (size != -1) return size;

            size = 0;
            if (((bitField0 & 0x00000001) != 0)) {
                size += e2.u_2.M(1, name);
            }
            if (((bitField0 & 0x00000002) != 0)) {
                // value is counted only when its bit is set, so an explicitly set 0.0 is still
                // written.
                size += e2.i_2.j(2, value);
            }
            // Every item is written as its own field-3 entry. With 3 items, three tagged entries
            // are counted.
            for (int index = 0; index < items.size(); index++) {
                size += e2.i_2.E(3, (e2.I_2) items.get(index));
            }
            if (((bitField0 & 0x00000004) != 0)) {
                size += e2.i_2.E(4, getDetails());
            }
            size += i.j();
            h = size;
            return size;
        }

        @Override
        public final e2.c0_2
        n() {
            return i;
        }

        @Override
        public void t(e2.i_2 output)
                throws IOException {
            if (((bitField0 & 0x00000001) != 0)) {
                e2.u_2.i0(output, 1, name);
            }
            if (((bitField0 & 0x00000002) != 0)) {
                output.k0(2, value);
            }
            for (int index = 0; index < items.size(); index++) {
                output.A0(3, (e2.I_2) items.get(index));
            }
            if (((bitField0 & 0x00000004) != 0)) {
                output.A0(4, getDetails());
            }
            i.t(output);
        }

        @Override
        public ItemGroup k() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public final boolean w() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public Details getDetails() {
            Details current = details;
            // Never returns null. With no details parsed or set, the shared default instance is
            // returned.
            return current == null ? Details.getDefaultInstance() : current;
        }

        public String getName() {
            Object ref = name;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs =
                        (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    name = s;
                }
                return s;
            }
        }

        public int getItemsCount() {
            return items.size();
        }

        public List getItemsList() {
            return items;
        }

        // Reads tagged fields until the end of input; the item list is frozen once parsing stops.
        private ItemGroup(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            e2.c0_2.b_2 unknownFields =
                    e2.c0_2.C();
            // Local bit 0x8 records that this parse replaced items with its own list. It is kept
            // apart from bitField0, which holds presence.
            int mutable_bitField0 = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.H();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000001;
                            name = bs;
                            break;
                        }
                        // 17 = 2·8 + 1 is field 2 with a fixed 64-bit wire type, read as a double.
                        case 17: {
                            bitField0 |= 0x00000002;
                            value = input.q();
                            break;
                        }
                        case 26: {
                            // The first item seen replaces the shared empty list. Later items
                            // append to that same ArrayList.
                            if ((mutable_bitField0 & 0x00000008) == 0) {
                                items = new ArrayList<>();
                                mutable_bitField0 = 0x00000008;
                            }
                            items.add((ItemGroup.Item) input.y(ItemGroup.Item.PARSER, extensionRegistry));
                            break;
                        }
                        case 34: {
                            Details.Builder subBuilder = null;
                            // A repeated details field is merged into the earlier value rather
                            // than replacing it. The builder must be taken before details is
                            // overwritten on the next line.
                            if ((bitField0 & 0x00000004) != 0) {
                                subBuilder = details.c();
                            }
                            details = (Details) input.y(Details.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(details);
                                details = subBuilder.d();
                            }
                            bitField0 |= 0x00000004;
                            break;
                        }
                        default: {
                            if (!e0(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (e2.x_2 e) {
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(
                    e).k(this);
            } finally {
                // Only a list created during this parse is wrapped. The untouched default is
                // already immutable. The wrap runs even when parsing fails part way.
                if ((mutable_bitField0 & 0x00000008) != 0) {
                    items = Collections.unmodifiableList(items);
                }
                i = unknownFields.a();
                Y();
            }
        }

        private ItemGroup(e2.u_2.b_2 builder) {
            super(builder);
        }
    }
}
