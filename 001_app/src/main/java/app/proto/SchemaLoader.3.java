/*
 * Defines a message that holds a list of ScanResult items under field number 1 and optional
 * KeysetProtos.KeyFlags metadata under field number 504, together with its parser, its builder and
 * a three-valued scan status enum. Data reaches a message in two ways: PARSER runs the private
 * parsing constructor over an input stream, or a Builder gathers values through setters and merges
 * and then copies them into a fresh message via d(), which writes the message's private fields
 * through the package-level static setters. Messages then compute equality, hash and size from the
 * same fields and write items, metadata and the unknown-field set i in that order. Presence of
 * metadata is tracked by bit flags, and the builder keeps one more flag for whether it owns a
 * private mutable copy of the item list. The descriptor and accessor table come from static
 * members of SchemaLoader that both the message and its builder consult.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Both ScanReport2 and its Builder reach the report descriptor through getReportDescriptor and
 * their accessor table through getUserFields.
 */
public abstract class SchemaLoader {
    private static final e2.k_2.b_2 reportDescriptor = (e2.k_2.b_2) getFileDescriptor().o().get(0);
    private static final e2.u_2.f_2 accessorTable0;
    private static final e2.k_2.b_2 findingDescriptor;
    private static final e2.u_2.f_2 accessorTable1;
    private static final e2.k_2.b_2 statusDescriptor;
    private static final e2.u_2.f_2 optionsFieldAccessors;
    private static final e2.k_2.b_2 descriptor3;
    private static final e2.u_2.f_2 accessorTable3;
    private static final e2.k_2.b_2 infoDescriptor;
    private static final e2.u_2.f_2 accessorTable4;
    private static final e2.k_2.b_2 sizeDescriptor;
    private static final e2.u_2.f_2 accessorTable5;
    private static final e2.k_2.b_2 detailDescriptor;
    private static final e2.u_2.f_2 accessorTable6;
    private static final e2.k_2.b_2 descriptor7;
    private static final e2.u_2.f_2 accessorTable7;
    private static final e2.k_2.b_2 descriptor8;
    private static final e2.u_2.f_2 accessorTable8;
    private static final e2.u_2.f_2 accessorTable9;
    private static final e2.k_2.b_2 appendixDescriptor;
    private static final e2.u_2.f_2 accessorTable10;
    private static final e2.k_2.b_2 bodyDescriptor;
    private static final e2.k_2.b_2 aiDescriptor;
    private static final e2.u_2.f_2 accessorTable12;

    public static final class ScanReport2 extends e2.u_2 implements e2.K_2 {
        /**
         * Built by the no-argument constructor, so it has an empty item list and no metadata;
         * mergeReport tests for this exact instance and returns without merging anything.
         */
        private static final ScanReport2 DEFAULT_INSTANCE = new ScanReport2();
        /**
         * Used by Builder.H and returned by v(); each call builds a new message through the
         * parsing constructor.
         */
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public ScanReport2 e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ScanReport2(input, extensionRegistry);
            }
        };
        /**
         * -1 means not yet checked and 1 means initialized; w() only ever stores 1 here.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Either the shared empty list, an unmodifiable list made at the end of parsing, or
         * whatever list a Builder hands over in d().
         */
        private List items;
        private KeysetProtos.KeyFlags metadata;
        /**
         * Bit 0x1 marks metadata as present; only the parsing constructor and setBitField0 change
         * it.
         */
        private int bitField0;

        /**
         * These package-level static accessors let Builder read and fill the private fields of a
         * message it did not construct with arguments.
         */
        static List itemsOf(ScanReport2 request) {
            return request.items;
        }

        static void setBitField0(ScanReport2 request, int value) {
            request.bitField0 = value;
        }

        static void setMetadata(ScanReport2 request, KeysetProtos.KeyFlags value) {
            request.metadata = value;
        }

        static void setItems(ScanReport2 request, List value) {
            request.items = value;
        }

        public static ScanReport2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return SchemaLoader.getReportDescriptor();
        }

        public static ScanReport2.Builder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        public static ScanReport2.Builder newBuilderFrom(ScanReport2 report) {
            return DEFAULT_INSTANCE.c().mergeReport(report);
        }

        @Override
        protected ScanReport2.Builder b0(e2.u_2.c_2 parent) {
            return new ScanReport2.Builder(parent);
        }

        @Override
        public ScanReport2.Builder c() {
            // The default instance gets an empty builder, while any other message gets a builder
            // already merged with its own contents.
            return this == DEFAULT_INSTANCE ? new ScanReport2.Builder() : new ScanReport2.Builder().mergeReport(this);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return SchemaLoader.getUserFields().d(ScanReport2.class, ScanReport2.Builder.class);
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ScanReport2)) {
                return super.equals(obj);
            }
            ScanReport2 other = (ScanReport2) obj;
            // Metadata is compared only when both sides have it, so two messages without metadata
            // are equal here whatever their metadata fields hold.
            if (!getItemsList()
                    .equals(other.getItemsList())) {
                return false;
            }
            if (hasMetadata() != other.hasMetadata()) {
                return false;
            }
            if (hasMetadata() && !getMetadata()
                    .equals(other.getMetadata())) {
                return false;
            }
            if (!i.equals(other.i)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash;
            hash = g;
            if (hash != 0) {
                return hash;
            }
            // For a message with no items and no metadata this ends as 29 * (779 + descriptor
            // hash) + unknown-field hash.
            hash = 779 + getDescriptor().hashCode();
            if (getItemsCount() > 0) {
                // Each present field mixes in its field number with 37 and then its value hash
                // with 53, for example 1 for items and 504 for metadata.
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getItemsList().hashCode();
            }
            if (hasMetadata()) {
                hash = (37 * hash) + 504;
                hash = (53 * hash) + getMetadata().hashCode();
            }
            hash = (29 * hash) + i.hashCode();
            // The result is cached and reused while nonzero, so a hash that happens to come out as
            // 0 is recomputed on every call.
            g = hash;
            return hash;
        }

        @Override
        public int j() {
            int size;
            size = h;
            // The value -1 means not yet computed; the total is cached in h after the first call.
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int index = 0; index < items.size(); index++) {
                size += e2.i_2
                        .E(1, (e2.I_2) items.get(index));
            }
            // Metadata counts only when the presence bit is set, so a null metadata field with the
            // bit clear adds nothing.
            if ((bitField0 & 0x00000001) != 0) {
                size += e2.i_2
                        .E(504, getMetadata());
            }
            size += i.j();
            h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return i;
        }

        public boolean hasMetadata() {
            return (bitField0 & 0x00000001) != 0;
        }

        public KeysetProtos.KeyFlags getMetadata() {
            // Never returns null, which is why equals and hashCode can call it without a check.
            return metadata == null ? KeysetProtos.KeyFlags.getDefaultInstance()
                    : metadata;
        }

        public int getItemsCount() {
            return items.size();
        }

        public List getItemsList() {
            return items;
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public final boolean w() {
            final byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void t(final e2.i_2 output)
                throws IOException {
            // Writes fields in the same order and under the same conditions that j() counts them.
            for (int index = 0; index < items.size(); index++) {
                output.A0(1, (e2.I_2) items.get(index));
            }
            if ((bitField0 & 0x00000001) != 0) {
                output.A0(504, getMetadata());
            }
            i.t(output);
        }

        @Override
        public ScanReport2.Builder p() {
            // Returns an empty builder, not one holding this message's contents; use c() for a
            // copy.
            return newBuilder();
        }

        @Override
        public ScanReport2 k() {
            return DEFAULT_INSTANCE;
        }

        private ScanReport2(e2.u_2.b_2 builder) {
            super(builder);
        }

        private ScanReport2() {
            items = Collections.emptyList();
        }

        private ScanReport2(final e2.h_2 input, final e2.q_2 extensionRegistry)
                throws e2.x_2 {
            this();
            // The extension registry must not be null; no input is read if it is.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0x1 records that a new ArrayList replaced the shared empty list, so it is
            // created only once and frozen in the finally block.
            int mutableBits = 0;
            final e2.c0_2.b_2 unknownFieldBuilder = e2.c0_2.C();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is the field number shifted left by three plus the wire type: 1 * 8
                    // + 2 = 10 and 504 * 8 + 2 = 4034, and a tag of 0 ends the loop.
                    final int tag = input.H();
                    switch (tag) {
                        case 0 -> done = true;
                        default -> {
                            // Tags for other fields go to e0 with the unknown-field builder; a
                            // false result stops reading.
                            if (!e0(input, unknownFieldBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                        }
                        // field 1, length-delimited
                        case 10 -> {
                            if ((mutableBits & 0x00000001) == 0) {
                                items = new ArrayList<>();
                                mutableBits |= 0x00000001;
                            }
                            items.add((ScanResult) input.y(ScanResult.parser, extensionRegistry));
                        }
                        // field 504, length-delimited
                        case 4034 -> {
                            KeysetProtos.KeyFlags.Builder subBuilder =
                                    null;
                            // When field 504 appears more than once, the earlier value is turned
                            // into a builder and the newly parsed value is merged into it instead
                            // of replacing it.
                            if ((bitField0 & 0x00000001) != 0) {
                                subBuilder = metadata.c();
                            }
                            metadata = (KeysetProtos.KeyFlags) input.y(KeysetProtos.KeyFlags.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeKeyFlags(metadata);
                                metadata = subBuilder.d();
                            }
                            bitField0 |= 0x00000001;
                        }
                    }
                }
            } catch (e2.x_2 e) {
                // Every failure, with IOException wrapped first, is rethrown as an e2.x_2 after
                // k(this).
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a()
                        .k(this);
            } catch (IOException e) {
                throw new e2.x_2(e)
                        .k(this);
            } finally {
                // Runs on both success and failure, so a partly parsed message still gets a frozen
                // item list and its unknown fields.
                if ((mutableBits & 0x00000001) != 0) {
                    items = Collections.unmodifiableList(items);
                }
                i = unknownFieldBuilder.a();
                Y();
            }
        }

        public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
            /**
             * Bit 0x1 means items is a private mutable copy owned by this builder; bit 0x2 means
             * metadata has been set.
             */
            private int bitField0;
            private List items;
            /**
             * Once created, this nested builder holds the items and the plain items field is set
             * to null.
             */
            private e2.T_2 itemsBuilder;
            private KeysetProtos.KeyFlags metadata;
            private e2.V_2 metadataBuilder;

            /**
             * Copies the list before the first change, because items may be a list shared with a
             * message or the immutable empty list.
             */
            private void ensureItemsMutable() {
                if ((bitField0 & 0x00000001) == 0) {
                    items = new ArrayList<>(items);
                    bitField0 |= 0x00000001;
                }
            }

            private e2.V_2 getMetadataBuilder() {
                if (metadataBuilder == null) {
                    // Seeds the nested builder with the current value and then clears metadata, so
                    // from here on getMetadata reads from metadataBuilder.
                    metadataBuilder = new e2.V_2(getMetadata(), X(), c0());
                    metadata = null;
                }
                return metadataBuilder;
            }

            private e2.T_2 getItemsBuilder() {
                if (itemsBuilder == null) {
                    // Passes along whether the current list is owned (bit 0x1) before dropping the
                    // plain reference.
                    itemsBuilder = new e2.T_2(items, (bitField0 & 0x00000001) != 0, X(), c0());
                    items = null;
                }
                return itemsBuilder;
            }

            private void maybeInitBuilders() {
                // When the static flag e2.u_2.j is set, both nested builders are created up front
                // in every constructor.
                if (e2.u_2.j) {
                    getItemsBuilder();
                    getMetadataBuilder();
                }
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return SchemaLoader.getUserFields().d(ScanReport2.class, ScanReport2.Builder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return SchemaLoader.getReportDescriptor();
            }

            @Override
            public ScanReport2 a() {
                // Because the message's w() only ends true in this code, a() returns the same
                // result as d().
                ScanReport2 x = d();
                if (!x.w()) {
                    throw e2.a_2.a_3.R(x);
                }
                return x;
            }

            @Override
            public ScanReport2 d() {
                ScanReport2 x = new ScanReport2(this);
                // The bits are read before bit 0x1 is cleared below, so the metadata check still
                // sees the builder's own flags.
                int bits = bitField0;
                if (itemsBuilder == null) {
                    // The owned list is frozen and handed to the message, and ownership is given
                    // up so a later change in this builder copies it first.
                    if ((bits & 0x00000001) != 0) {
                        items = Collections.unmodifiableList(items);
                        bitField0 &= ~0x00000001;
                    }
                    ScanReport2.setItems(x, items);
                } else {
                    ScanReport2.setItems(x, itemsBuilder.e());
                }
                int toBitField0 = 0;
                // Builder bit 0x2 maps to message bit 0x1; for example builder bits 0b11 give a
                // message with bitField0 = 1.
                if ((bits & 0x00000002) != 0) {
                    if (metadataBuilder == null) {
                        ScanReport2.setMetadata(x, metadata);
                    } else {
                        ScanReport2.setMetadata(x, (KeysetProtos.KeyFlags) metadataBuilder.b());
                    }
                    toBitField0 |= 0x00000001;
                }
                ScanReport2.setBitField0(x, toBitField0);
                e0();
                return x;
            }

            @Override
            public ScanReport2.Builder B(final e2.H_2 x) {
                if (x instanceof ScanReport2) {
                    return mergeReport((ScanReport2) x);
                }
                super.B(x);
                return this;
            }

            public ScanReport2.Builder mergeReport(final ScanReport2 x) {
                // Merging the default instance changes nothing, including the unknown fields.
                if (x == ScanReport2.getDefaultInstance()) {
                    return this;
                }
                if (itemsBuilder == null) {
                    if (!ScanReport2
                            .itemsOf(x)
                            .isEmpty()) {
                        // An empty builder list just takes the other message's list without
                        // copying, with ownership cleared so any later add copies first.
                        if (items.isEmpty()) {
                            items = ScanReport2
                                    .itemsOf(x);
                            bitField0 &= ~0x00000001;
                        } else {
                            // A non-empty list is copied if needed and then has all of the other
                            // items appended after its own.
                            ensureItemsMutable();
                            items.addAll(
                                    ScanReport2
                                            .itemsOf(x));
                        }
                        f0();
                    }
                } else if (!ScanReport2
                        .itemsOf(x)
                        .isEmpty()) {
                    // When itemsBuilder.o() is true, the nested builder is dropped, the other list
                    // is taken over as in the plain case, and the nested builder is rebuilt only
                    // if e2.u_2.j is set.
                    if (itemsBuilder
                            .o()) {
                        itemsBuilder.g();
                        itemsBuilder = null;
                        items = ScanReport2
                                .itemsOf(x);
                        bitField0 &= ~0x00000001;
                        itemsBuilder =
                                e2.u_2.j ?
                                        getItemsBuilder()
                                        : null;
                    } else {
                        itemsBuilder.b(
                                ScanReport2
                                        .itemsOf(x));
                    }
                }
                // Metadata is merged only when the other message has it, so an absent value never
                // clears the builder's metadata.
                if (x.hasMetadata()) {
                    mergeMetadata(x.getMetadata());
                }
                Q(x.i);
                f0();
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            @Override
            public ScanReport2.Builder H(final e2.h_2 input, final e2.q_2 extensionRegistry) {
                try {
                    ScanReport2 parsedMessage = null;
                    try {
                        parsedMessage =
                                (ScanReport2)
                                        ScanReport2.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        // On a parse failure the partly parsed message is kept so that the finally
                        // block can still merge it before the exception leaves.
                        parsedMessage = (ScanReport2) e.a();
                        throw e.n();
                    } finally {
                        // Merges in whatever was parsed, even when an exception is in flight.
                        if (parsedMessage != null) {
                            mergeReport(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable thrown) {
                    // Any Throwable, checked or not, goes back to the caller unchanged through
                    // rethrow.
                    throw rethrow(thrown);
                }
            }

            public KeysetProtos.KeyFlags getMetadata() {
                if (metadataBuilder == null) {
                    return metadata == null ? KeysetProtos.KeyFlags.getDefaultInstance()
                            : metadata;
                }
                // While metadataBuilder exists, the value comes from it instead of from the
                // metadata field.
                return (KeysetProtos.KeyFlags) metadataBuilder.e();
            }

            public ScanReport2.Builder setMetadata(final KeysetProtos.KeyFlags value) {
                if (metadataBuilder == null) {
                    // A later call replaces any value held before.
                    metadata = value;
                    f0();
                } else {
                    metadataBuilder.f(value);
                }
                // Marks metadata as set, so d() copies it into the message and sets the message's
                // presence bit.
                bitField0 |= 0x00000002;
                return this;
            }

            private void mergeMetadata(final KeysetProtos.KeyFlags value) {
                KeysetProtos.KeyFlags merged = value;
                // A field-by-field merge happens only when a non-default value was already set and
                // no nested builder exists; otherwise the incoming value is passed on as is.
                if (metadataBuilder == null && (bitField0 & 0x00000002) != 0 && metadata != null && metadata != KeysetProtos.KeyFlags.getDefaultInstance()) {
                    merged =
                            KeysetProtos.KeyFlags.newBuilderFrom(metadata)
                                    .mergeKeyFlags(value)
                                    .d();
                }
                setMetadata(merged);
            }

            @Override
            public final ScanReport2.Builder Q(final e2.c0_2 unknownFields) {
                return (ScanReport2.Builder) super.d0(unknownFields);
            }

            @Override
            public ScanReport2.Builder b(final e2.k_2.g_2 field, final Object value) {
                return (ScanReport2.Builder) super.g0(field, value);
            }

            @Override
            public final ScanReport2.Builder h0(final e2.c0_2 unknownFields) {
                return (ScanReport2.Builder) super.h0(unknownFields);
            }

            @Override
            public e2.I_2.a_2 q(final e2.h_2 input, final e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            @Override
            public ScanReport2 k() {
                return ScanReport2.getDefaultInstance();
            }

            @Override
            public ScanReport2.Builder clone() {
                return (ScanReport2.Builder) super.U();
            }

            @Override
            public ScanReport2.Builder h(final e2.k_2.g_2 field, final Object value) {
                return (ScanReport2.Builder) super.T(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            private Builder() {
                // Starts with the shared empty list and no owned copy, so the first change to the
                // items allocates a fresh ArrayList.
                items = Collections.emptyList();
                maybeInitBuilders();
            }

            private Builder(final e2.u_2.c_2 parent) {
                super(parent);
                items = Collections.emptyList();
                maybeInitBuilders();
            }

            // Throws a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    public enum ScanStatus implements e2.Q_2 {
        /**
         * Each constant carries the number that a() returns and forNumber maps back.
         */
        IN_PROGRESS(0),
        INFECTED(1),
        CLEAN(2);

        private static final e2.w_2.b_2 internalValueMap;
        private static final ScanStatus[] VALUES;
        private final int number;

        ScanStatus(int number) {
            this.number = number;
        }

        @Override
        public final int a() {
            return number;
        }

        public static ScanStatus forNumber(final int value) {
            return switch (value) {
                case 0 -> IN_PROGRESS;
                case 1 -> INFECTED;
                case 2 -> CLEAN;
                // Numbers outside 0 to 2, for example 3, give null, so callers must check the
                // result.
                default -> null;
            };
        }

        public static ScanStatus fromNumber(final int value) {
            return forNumber(value);
        }

        static {
            internalValueMap = new e2.w_2.b_2() {};
            // values() is called once here and its array is kept in VALUES.
            VALUES = values();
        }
    }
}
