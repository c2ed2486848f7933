/*
 * Defines Attachment, a message with three text fields, a flag, two 64-bit numbers and a repeated
 * list of nested Attachment values, plus ScanStatus, an enum that maps the numbers 0 to 2 to
 * constants. An Attachment comes either from an input stream, through PARSER and the private
 * parsing constructor, or from AttachmentBuilder, whose d() copies builder state into a fresh
 * message through the static assign helpers. A bitField0 mask records which optional fields are
 * present, and t(), j(), equals and hashCode all read it. Serialized size and hash are cached on
 * the message after their first computation.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class SchemaLoader {
    /**
     * Resolved once at class initialization from element 0 of getFileDescriptor().o().
     */
    private static final e2.k_2.b_2 messageDescriptor0 = (e2.k_2.b_2) getFileDescriptor().o().get(0);
    private static final e2.u_2.f_2 fieldAccessorTable0;
    private static final e2.k_2.b_2 messageDescriptor1;
    private static final e2.u_2.f_2 fieldAccessorTable1;
    private static final e2.k_2.b_2 messageDescriptor2;
    private static final e2.k_2.b_2 messageDescriptor3;
    private static final e2.u_2.f_2 fieldAccessorTable3;
    private static final e2.k_2.b_2 messageDescriptor4;
    private static final e2.u_2.f_2 fieldAccessorTable4;
    private static final e2.k_2.b_2 messageDescriptor5;
    private static final e2.u_2.f_2 fieldAccessorTable5;
    private static final e2.k_2.b_2 messageDescriptor6;
    private static final e2.u_2.f_2 fieldAccessorTable6;
    private static final e2.k_2.b_2 messageDescriptor7;
    private static final e2.u_2.f_2 fieldAccessorTable7;
    private static final e2.k_2.b_2 messageDescriptor8;
    private static final e2.u_2.f_2 fieldAccessorTable8;
    private static final e2.k_2.b_2 messageDescriptor9;
    private static final e2.u_2.f_2 fieldAccessorTable9;
    private static final e2.k_2.b_2 messageDescriptor10;
    private static final e2.u_2.f_2 fieldAccessorTable10;
    private static final e2.k_2.b_2 messageDescriptor11;
    private static final e2.u_2.f_2 fieldAccessorTable11;
    private static final e2.k_2.b_2 messageDescriptor12;
    private static final e2.u_2.f_2 fieldAccessorTable12;

    /**
     * Message value built by AttachmentBuilder or read by PARSER; because items holds further
     * Attachment values, parsing, writing, sizing and equality all recurse into nested messages.
     */
    public static final class Attachment extends e2.u_2 implements e2.K_2 {
        /**
         * Shared empty message: mergeFrom skips it outright, and c() returns a bare builder for it
         * instead of merging defaults.
         */
        private static final Attachment DEFAULT_INSTANCE = new Attachment();
        /**
         * Parses by calling the private stream constructor; the builder's H() also reads input
         * through this object.
         */
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public Attachment e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new Attachment(input, extensionRegistry);
            }
        };
        /**
         * Presence bits: 1 label, 2 enabled, 4 caption, 8 description, 16 size, 32 timestamp.
         * Items have no presence bit.
         */
        private int bitField0;
        /**
         * Each text field holds either a String or the e2.g_2 byte form read from input; the
         * getters swap in the String lazily, and volatile makes that swap visible to other
         * threads.
         */
        private volatile Object caption;
        private volatile Object description;
        private boolean enabled;
        private List<Attachment> items;
        private volatile Object label;
        /**
         * Holds -1 until w() first runs, then 1.
         */
        private byte memoizedIsInitialized;
        private long size;
        private long timestamp;

        /**
         * Mutable counterpart of Attachment; its setters and mergeFrom set the same presence bits
         * as the message, and d() snapshots them into a new message.
         */
        public static final class AttachmentBuilder extends e2.u_2.b_2 implements e2.K_2 {
            /**
             * Uses the message's bit layout plus bit 64, which means items is a private ArrayList
             * this builder may change; while bit 64 is clear, items may be shared with a built
             * message or be the immutable empty list.
             */
            private int bitField0;
            private Object caption;
            private Object description;
            private boolean enabled;
            /**
             * Only one of itemsBuilder_ and items is in use at a time, because
             * getItemsFieldBuilder hands the list over and sets items to null.
             */
            private e2.T_2 itemsBuilder_;
            private List<Attachment> items;
            private Object label;
            private long size;
            private long timestamp;

            @Override
            protected e2.u_2.f_2 Z() {
                return SchemaLoader.accessorTable11().d(Attachment.class, AttachmentBuilder.class);
            }

            /**
             * Starts from the same defaults as the message: empty strings and the immutable empty
             * list.
             */
            private AttachmentBuilder() {
                this.label = "";
                this.caption = "";
                this.description = "";
                this.items = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private AttachmentBuilder(e2.u_2.c_2 parent) {
                super(parent);
                this.label = "";
                this.caption = "";
                this.description = "";
                this.items = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            /**
             * Creates the items field builder eagerly only when the static flag e2.u_2.j is set;
             * otherwise the plain list is used until something asks for the field builder.
             */
            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                    getItemsFieldBuilder();
                }
            }

            @Override
            public e2.k_2.b_2 g() {
                return SchemaLoader.getFileType();
            }

            @Override
            public Attachment k() {
                return Attachment.getDefaultInstance();
            }

            /**
             * Builds through d() and then checks w(); on false it throws the exception made by
             * R(result) instead of returning the message.
             */
            @Override
            public Attachment a() {
                Attachment result = d();
                if (result.w()) {
                    return result;
                }
                throw e2.a_2.a_3.R(result);
            }

            /**
             * Copies each field into a fresh message and translates the presence bits. Example:
             * builder bits 1|16|64 give result bits 17, with label and size present; bit 64 is not
             * a presence bit and is never copied.
             */
            @Override
            public Attachment d() {
                Attachment result = new Attachment(this);
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    to_bitField0_ = 1;
                }
                // Text fields are assigned even when unset because their defaults are empty
                // strings; only the copied bit decides presence.
                Attachment.assignLabel(result, this.label);
                if ((from_bitField0_ & 2) != 0) {
                    Attachment.assignEnabled(result, this.enabled);
                    to_bitField0_ |= 2;
                }
                if ((from_bitField0_ & 4) != 0) {
                    to_bitField0_ |= 4;
                }
                Attachment.assignCaption(result, this.caption);
                if ((from_bitField0_ & 8) != 0) {
                    to_bitField0_ |= 8;
                }
                Attachment.assignDescription(result, this.description);
                if ((from_bitField0_ & 16) != 0) {
                    Attachment.assignSize(result, this.size);
                    to_bitField0_ |= 16;
                }
                if ((from_bitField0_ & 32) != 0) {
                    Attachment.assignTimestamp(result, this.timestamp);
                    to_bitField0_ |= 32;
                }
                // On the plain-list path the list is frozen and bit 64 cleared, so the message and
                // this builder share one unmodifiable list; the next change goes through
                // ensureItemsIsMutable, which copies it and leaves the built message untouched.
                e2.T_2 itemsBuilder = this.itemsBuilder_;
                if (itemsBuilder == null) {
                    if ((this.bitField0 & 64) != 0) {
                        this.items = Collections.unmodifiableList(this.items);
                        this.bitField0 &= -65;
                    }
                    Attachment.assignItems(result, this.items);
                } else {
                    Attachment.assignItems(result, itemsBuilder.e());
                }
                Attachment.assignBitField0(result, to_bitField0_);
                e0();
                return result;
            }

            @Override
            public AttachmentBuilder clone() {
                return (AttachmentBuilder) super.U();
            }

            @Override
            public AttachmentBuilder h(e2.k_2.g_2 field, Object value) {
                return (AttachmentBuilder) super.T(field, value);
            }

            @Override
            public AttachmentBuilder b(e2.k_2.g_2 field, Object value) {
                return (AttachmentBuilder) super.g0(field, value);
            }

            /**
             * Sends Attachment values to the typed merge; any other message type goes through the
             * generic super.B path.
             */
            @Override
            public AttachmentBuilder B(e2.H_2 other) {
                if (other instanceof Attachment) {
                    return mergeFrom((Attachment) other);
                }
                super.B(other);
                return this;
            }

            /**
             * Only fields the other message marks present overwrite this builder, so unset fields
             * there never clear values here.
             */
            public AttachmentBuilder mergeFrom(Attachment other) {
                if (other == Attachment.getDefaultInstance()) {
                    return this;
                }
                if (other.hasLabel()) {
                    this.bitField0 |= 1;
                    // The raw field is copied, so a value still in byte form stays undecoded until
                    // a getter needs it.
                    this.label = Attachment.labelOf(other);
                    f0();
                }
                if (other.hasEnabled()) {
                    setEnabled(other.getEnabled());
                }
                if (other.hasCaption()) {
                    this.bitField0 |= 4;
                    this.caption = Attachment.captionOf(other);
                    f0();
                }
                if (other.hasDescription()) {
                    this.bitField0 |= 8;
                    this.description = Attachment.descriptionOf(other);
                    f0();
                }
                if (other.hasSize()) {
                    setSize(other.getSize());
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                // Repeated items are appended, not replaced. An empty list here simply adopts the
                // other's list and clears bit 64, so nothing is copied unless a later change
                // forces it.
                if (this.itemsBuilder_ == null) {
                    if (!Attachment.itemsOf(other).isEmpty()) {
                        if (this.items.isEmpty()) {
                            this.items = Attachment.itemsOf(other);
                            this.bitField0 &= -65;
                        } else {
                            ensureItemsIsMutable();
                            this.items.addAll(Attachment.itemsOf(other));
                        }
                        f0();
                    }
                } else if (!Attachment.itemsOf(other).isEmpty()) {
                    // With a field builder in use: when o() is true, the field builder is dropped
                    // and the other list adopted, and a new field builder is made only if e2.u_2.j
                    // is set; otherwise the items are added through b().
                    if (this.itemsBuilder_.o()) {
                        this.itemsBuilder_.g();
                        this.itemsBuilder_ = null;
                        this.items = Attachment.itemsOf(other);
                        this.bitField0 &= -65;
                        this.itemsBuilder_ = e2.u_2.j ? getItemsFieldBuilder() : null;
                    } else {
                        this.itemsBuilder_.b(Attachment.itemsOf(other));
                    }
                }
                // The other message's unknown fields are merged last, through Q.
                Q(other.i);
                f0();
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) throws IOException {
                return H(input, extensionRegistry);
            }

            /**
             * Parses a whole message and merges it into this builder. On e2.x_2 the partial result
             * from e.a() is kept for the finally block, and the exception from e.n() is thrown
             * after that merge has run.
             */
            @Override
            public AttachmentBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) throws IOException {
                Attachment parsedMessage = null;
                try {
                    parsedMessage = (Attachment) PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    parsedMessage = (Attachment) e.a();
                    throw e.n();
                } finally {
                    // Whatever was parsed before a failure is still merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Each setter marks its field present, stores the value and calls f0(), then returns
             * this so calls can be chained.
             */
            public AttachmentBuilder setEnabled(boolean value) {
                this.bitField0 |= 2;
                this.enabled = value;
                f0();
                return this;
            }

            public AttachmentBuilder setSize(long value) {
                this.bitField0 |= 16;
                this.size = value;
                f0();
                return this;
            }

            public AttachmentBuilder setTimestamp(long value) {
                this.bitField0 |= 32;
                this.timestamp = value;
                f0();
                return this;
            }

            /**
             * Copy-on-write: replaces a shared or immutable list with a private ArrayList once;
             * bit 64 then prevents further copies until d() clears it again.
             */
            private void ensureItemsIsMutable() {
                if ((this.bitField0 & 64) == 0) {
                    this.items = new ArrayList<>(this.items);
                    this.bitField0 |= 64;
                }
            }

            /**
             * Moves the plain list into a field builder on first request and passes along whether
             * the list is privately owned; items becomes null afterwards, so every later items
             * access has to go through itemsBuilder_.
             */
            private e2.T_2 getItemsFieldBuilder() {
                if (this.itemsBuilder_ == null) {
                    this.itemsBuilder_ = new e2.T_2(this.items, (this.bitField0 & 64) != 0, X(), c0());
                    this.items = null;
                }
                return this.itemsBuilder_;
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final AttachmentBuilder Q(e2.c0_2 unknownFields) {
                return (AttachmentBuilder) super.d0(unknownFields);
            }

            @Override
            public final AttachmentBuilder h0(e2.c0_2 unknownFields) {
                return (AttachmentBuilder) super.h0(unknownFields);
            }
        }

        /**
         * Goes through the default instance, so the result is an empty builder with no merge step.
         */
        public static AttachmentBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        @Override
        public AttachmentBuilder p() {
            return newBuilder();
        }

        @Override
        public AttachmentBuilder c() {
            // A non-default message seeds the new builder by mergeFrom, which copies only present
            // fields and shares the items list instead of copying it.
            return this == DEFAULT_INSTANCE ? new AttachmentBuilder() : new AttachmentBuilder().mergeFrom(this);
        }

        @Override
        protected AttachmentBuilder b0(e2.u_2.c_2 parent) {
            return new AttachmentBuilder(parent);
        }

        public static Attachment getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public Attachment k() {
            return DEFAULT_INSTANCE;
        }

        // Raw field access used by the builder.
        static List<Attachment> itemsOf(Attachment message) {
            return message.items;
        }

        static Object captionOf(Attachment message) {
            return message.caption;
        }

        static Object descriptionOf(Attachment message) {
            return message.description;
        }

        static Object labelOf(Attachment message) {
            return message.label;
        }

        /**
         * d() uses these helpers to fill a new message before returning it.
         */
        static void assignBitField0(Attachment message, int bitField0) {
            message.bitField0 = bitField0;
        }

        static void assignItems(Attachment message, List<Attachment> items) {
            message.items = items;
        }

        static void assignCaption(Attachment message, Object caption) {
            message.caption = caption;
        }

        static void assignEnabled(Attachment message, boolean enabled) {
            message.enabled = enabled;
        }

        static void assignDescription(Attachment message, Object description) {
            message.description = description;
        }

        static void assignSize(Attachment message, long size) {
            message.size = size;
        }

        static void assignLabel(Attachment message, Object label) {
            message.label = label;
        }

        static void assignTimestamp(Attachment message, long timestamp) {
            message.timestamp = timestamp;
        }

        /**
         * Defaults for the shared instance and the starting point for parsing: empty strings, the
         * immutable empty list and initialization state -1.
         */
        private Attachment() {
            this.memoizedIsInitialized = (byte) -1;
            this.label = "";
            this.caption = "";
            this.description = "";
            this.items = Collections.emptyList();
        }

        /**
         * Leaves every field unset; d() fills them right after this constructor returns.
         */
        private Attachment(e2.u_2.b_2 builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        /**
         * Reads tag by tag until tag 0, or until e0 returns false. Each tag equals a field number
         * times 8 plus a small kind value, matching the numbers t() writes: 10 is field 1, 16
         * field 2, 24 and 32 fields 3 and 4, 42 field 5, and 50 and 58 fields 6 and 7.
         */
        private Attachment(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            // getClass() throws NullPointerException here if extensionRegistry is null, before any
            // input is read.
            extensionRegistry.getClass();
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.H();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // Text is kept in byte form; the getter converts it on first use.
                        e2.g_2 bs = input.p();
                        this.bitField0 |= 1;
                        this.label = bs;
                    } else if (tag == 16) {
                        this.bitField0 |= 2;
                        this.enabled = input.o();
                    } else if (tag == 24) {
                        this.bitField0 |= 16;
                        this.size = input.x();
                    } else if (tag == 32) {
                        this.bitField0 |= 32;
                        this.timestamp = input.x();
                    } else if (tag == 42) {
                        // The first item allocates a private list in place of the shared empty
                        // list from this(); the local mask records that, so the finally block
                        // knows to freeze the list.
                        if ((mutable_bitField0_ & 64) == 0) {
                            this.items = new ArrayList<>();
                            mutable_bitField0_ = 64;
                        }
                        this.items.add((Attachment) input.y(PARSER, extensionRegistry));
                    } else if (tag == 50) {
                        e2.g_2 bs = input.p();
                        this.bitField0 |= 4;
                        this.caption = bs;
                    } else if (tag == 58) {
                        e2.g_2 bs = input.p();
                        this.bitField0 |= 8;
                        this.description = bs;
                    } else if (!e0(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (e2.x_2 e) {
                // Each of the three failure kinds leaves as an e2.x_2 with k(this) applied.
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                // Runs on both success and failure, so even a partly read message ends with an
                // unmodifiable items list and its unknown fields stored before Y() is called.
                if ((mutable_bitField0_ & 64) != 0) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                this.i = unknownFields.a();
                Y();
            }
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return SchemaLoader.getFileType();
        }

        @Override
        protected e2.u_2.f_2 V() {
            return SchemaLoader.accessorTable11().d(Attachment.class, AttachmentBuilder.class);
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        public boolean hasLabel() {
            return (this.bitField0 & 1) != 0;
        }

        /**
         * Returns a cached String directly; otherwise it decodes the byte form with U() and keeps
         * the String only when G() is true, so in the other case every call decodes again.
         */
        public String getLabel() {
            Object ref = this.label;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                this.label = s;
            }
            return s;
        }

        public boolean hasEnabled() {
            return (this.bitField0 & 2) != 0;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

        public boolean hasCaption() {
            return (this.bitField0 & 4) != 0;
        }

        /**
         * Same lazy decoding and caching as getLabel, applied to caption; getDescription works the
         * same way.
         */
        public String getCaption() {
            Object ref = this.caption;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                this.caption = s;
            }
            return s;
        }

        public boolean hasDescription() {
            return (this.bitField0 & 8) != 0;
        }

        public String getDescription() {
            Object ref = this.description;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                this.description = s;
            }
            return s;
        }

        public boolean hasSize() {
            return (this.bitField0 & 16) != 0;
        }

        public long getSize() {
            return this.size;
        }

        public boolean hasTimestamp() {
            return (this.bitField0 & 32) != 0;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        /**
         * Returns the stored list itself, without copying it.
         */
        public List<Attachment> getItemsList() {
            return this.items;
        }

        public int getItemsCount() {
            return this.items.size();
        }

        /**
         * Memoized check: -1 means not yet computed and the first call stores 1. No line here sets
         * the value to 0, so the check passes.
         */
        @Override
        public final boolean w() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes present fields in field-number order, 1 to 7, and then the unknown fields.
         * Caption and description use bits 4 and 8 but field numbers 6 and 7, so they are written
         * after the items. An empty items list writes nothing.
         */
        @Override
        public void t(e2.i_2 output) throws IOException {
            if ((this.bitField0 & 1) != 0) {
                e2.u_2.i0(output, 1, this.label);
            }
            if ((this.bitField0 & 2) != 0) {
                output.e0(2, this.enabled);
            }
            if ((this.bitField0 & 16) != 0) {
                output.y0(3, this.size);
            }
            if ((this.bitField0 & 32) != 0) {
                output.y0(4, this.timestamp);
            }
            for (int i = 0; i < this.items.size(); i++) {
                output.A0(5, (e2.I_2) this.items.get(i));
            }
            if ((this.bitField0 & 4) != 0) {
                e2.u_2.i0(output, 6, this.caption);
            }
            if ((this.bitField0 & 8) != 0) {
                e2.u_2.i0(output, 7, this.description);
            }
            this.i.t(output);
        }

        /**
         * Follows the same layout as t() and caches the result in h, where -1 means not yet
         * computed; the first present field assigns rather than adds because size starts at 0.
         * Example: with only enabled set, the result is e2.i_2.e(2, enabled) plus the
         * unknown-field size.
         */
        @Override
        public int j() {
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) != 0) {
                size = e2.u_2.M(1, this.label);
            }
            if ((this.bitField0 & 2) != 0) {
                size += e2.i_2.e(2, this.enabled);
            }
            if ((this.bitField0 & 16) != 0) {
                size += e2.i_2.x(3, this.size);
            }
            if ((this.bitField0 & 32) != 0) {
                size += e2.i_2.x(4, this.timestamp);
            }
            for (int i = 0; i < this.items.size(); i++) {
                size += e2.i_2.E(5, (e2.I_2) this.items.get(i));
            }
            if ((this.bitField0 & 4) != 0) {
                size += e2.u_2.M(6, this.caption);
            }
            if ((this.bitField0 & 8) != 0) {
                size += e2.u_2.M(7, this.description);
            }
            size += this.i.j();
            this.h = size;
            return size;
        }

        /**
         * Compares presence first and values only when a field is present, so two unset fields are
         * equal whatever they store; an object that is not an Attachment falls back to
         * super.equals.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Attachment)) {
                return super.equals(obj);
            }
            Attachment other = (Attachment) obj;
            if (hasLabel() != other.hasLabel()) {
                return false;
            }
            if (hasLabel() && !getLabel().equals(other.getLabel())) {
                return false;
            }
            if (hasEnabled() != other.hasEnabled()) {
                return false;
            }
            if (hasEnabled() && getEnabled() != other.getEnabled()) {
                return false;
            }
            if (hasCaption() != other.hasCaption()) {
                return false;
            }
            if (hasCaption() && !getCaption().equals(other.getCaption())) {
                return false;
            }
            if (hasDescription() != other.hasDescription()) {
                return false;
            }
            if (hasDescription() && !getDescription().equals(other.getDescription())) {
                return false;
            }
            if (hasSize() != other.hasSize()) {
                return false;
            }
            if (hasSize() && getSize() != other.getSize()) {
                return false;
            }
            if (hasTimestamp() != other.hasTimestamp()) {
                return false;
            }
            // Combines three final checks: the timestamp when present, the items lists through
            // List.equals (element by element, so nested messages are compared recursively), and
            // the unknown fields.
            if ((!hasTimestamp() || getTimestamp() == other.getTimestamp()) && getItemsList().equals(other.getItemsList())) {
                return this.i.equals(other.i);
            }
            return false;
        }

        /**
         * Cached in g, where 0 means not computed, so a message whose hash really is 0 recomputes
         * it on each call. Each present field mixes in as (hash*37 + fieldNumber)*53 + valueHash;
         * with nothing set and no items the result is (779 + descriptor hash)*29 + unknown-field
         * hash.
         */
        @Override
        public int hashCode() {
            int i = this.g;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptor().hashCode();
            // Fields are mixed in a fixed order (label, enabled, caption, description, size,
            // timestamp, items) that differs from field-number order; equal messages still hash
            // alike because the order never varies.
            if (hasLabel()) {
                hash = (((hash * 37) + 1) * 53) + getLabel().hashCode();
            }
            if (hasEnabled()) {
                hash = (((hash * 37) + 2) * 53) + e2.w_2.c(getEnabled());
            }
            if (hasCaption()) {
                hash = (((hash * 37) + 6) * 53) + getCaption().hashCode();
            }
            if (hasDescription()) {
                hash = (((hash * 37) + 7) * 53) + getDescription().hashCode();
            }
            if (hasSize()) {
                hash = (((hash * 37) + 3) * 53) + e2.w_2.h(getSize());
            }
            if (hasTimestamp()) {
                hash = (((hash * 37) + 4) * 53) + e2.w_2.h(getTimestamp());
            }
            if (getItemsCount() > 0) {
                hash = (((hash * 37) + 5) * 53) + getItemsList().hashCode();
            }
            int hashCode = (hash * 29) + this.i.hashCode();
            this.g = hashCode;
            return hashCode;
        }
    }

    /**
     * Number-backed enum; a() returns the number given to each constant.
     */
    public enum ScanStatus implements e2.Q_2 {
        IN_PROGRESS(0),
        INFECTED(1),
        CLEAN(2);

        private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {
        };
        private static final ScanStatus[] VALUES = values();
        private final int number;

        @Override
        public final int a() {
            return this.number;
        }

        /**
         * Returns null for any number outside 0 to 2, so callers must handle values they do not
         * recognize.
         */
        public static ScanStatus forNumber(int number) {
            switch (number) {
                case 0:
                    return IN_PROGRESS;
                case 1:
                    return INFECTED;
                case 2:
                    return CLEAN;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as forNumber, including the null result for unknown numbers.
         */
        public static ScanStatus valueOf(int number) {
            return forNumber(number);
        }

        private ScanStatus(int number) {
            this.number = number;
        }
    }
}
