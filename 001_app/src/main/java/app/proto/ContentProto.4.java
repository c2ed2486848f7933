package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ContentProto {
    /**
     * Index 0 ties this descriptor to the first entry of the list returned by
     * getFileDescriptor().o(). Reordering that list changes what it refers to.
     */
    private static final e2.k_2.b_2 numberFormatDescriptor = (e2.k_2.b_2) getFileDescriptor().o().get(0);

    private static final e2.u_2.f_2
            RECORD_ACCESSORS;

    private static final e2.k_2.b_2 numberScaleDescriptor;
    private static final e2.u_2.f_2 numberScaleAccessors;
    private static final e2.k_2.b_2 thirdDescriptor;
    private static final e2.k_2.b_2 fourthDescriptor;
    private static final e2.u_2.f_2 fourthAccessors;
    private static final e2.k_2.b_2 fifthDescriptor;
    private static final e2.u_2.f_2 fifthAccessors;
    private static final e2.k_2.b_2 sixthDescriptor;
    private static final e2.u_2.f_2 sixthAccessors;
    private static final e2.k_2.b_2 seventhDescriptor;
    private static final e2.u_2.f_2 seventhAccessors;
    private static final e2.k_2.b_2 eighthDescriptor;
    private static final e2.u_2.f_2 eighthAccessors;
    private static final e2.k_2.b_2 ninthDescriptor;
    private static final e2.u_2.f_2 ninthAccessors;
    private static final e2.k_2.b_2 tenthDescriptor;
    private static final e2.u_2.f_2 tenthAccessors;
    private static final e2.k_2.b_2 eleventhDescriptor;
    private static final e2.u_2.f_2 eleventhAccessors;
    private static final e2.k_2.b_2 twelfthDescriptor;
    private static final e2.k_2.b_2 thirteenthDescriptor;
    private static final e2.u_2.f_2 thirteenthAccessors;

    public enum ErrorCode implements e2.Q_2 {
        NONE(0),
        AUTH_ERR(1),
        CONTENT_NOT_FOUND(2),
        CIRCULAR_DEPENDENCY(3),
        ;

        private static final e2.w_2.b_2 ENUM_VERIFIER =
            new e2.w_2.b_2() {};

        private static final ErrorCode[] VALUES = values();
        @Override
        public final int a() {
            return value;
        }

        private final int value;

        private ErrorCode(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number outside 0 to 3, so callers must handle null rather than
         * expect a fallback constant.
         */
        public static ErrorCode forNumber(int value) {
            switch (value) {
                case 0: return NONE;
                case 1: return AUTH_ERR;
                case 2: return CONTENT_NOT_FOUND;
                case 3: return CIRCULAR_DEPENDENCY;
                default: return null;
            }
        }

        public static ErrorCode fromNumber(int value) {
            return forNumber(value);
        }
    }

    public static final class FunctionCall extends
            e2.u_2 implements
            e2.K_2 {
        /**
         * Built with the no-arg constructor, so every field is unset and every list is empty.
         */
        private static final FunctionCall DEFAULT_INSTANCE = new FunctionCall();

        /**
         * Each call builds a new FunctionCall through the input-reading constructor.
         */
        public static final e2.O_2
                PARSER = new e2.c_2() {
            @Override
            public FunctionCall e(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry)
                    throws e2.x_2 {
                return new FunctionCall(input, extensionRegistry);
            }
        };

        private FunctionCall(e2.u_2.b_2 builder) {
            super(builder);
        }
        /**
         * Every field starts unset and strings start as "", so getters never meet null. Repeated
         * fields share empty defaults until a parse replaces them.
         */
        private FunctionCall() {
            cacheKey_ = "";
            contentType_ = "";
            arguments_ = java.util.Collections.emptyList();
            etag_ = "";
            labels_ = e2.B_2.j;
            count_ = 0;
            description_ = "";
            related_ = e2.B_2.j;
        }

        private FunctionCall(
                e2.h_2 input,
                e2.q_2 extensionRegistry)
                throws e2.x_2 {
            this();
            // This check runs before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutableBits = 0;
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs field number and wire type as (field << 3) | type. For
                    // example, 10 is field 1, length-delimited (1*8+2); 48 is field 6, varint
                    // (6*8+0); 90 is field 11, length-delimited (11*8+2). A new case must use a
                    // tag computed this way, or that field falls through to the default branch.
                    int tag = input.H();
                    switch (tag) {
                        // Field numbers start at 1, so tag 0 cannot name a field and is taken as
                        // the end of input.
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            e2.g_2 bs = input.p();
                            // Presence bits do not follow field numbers: 0x01 cacheKey_, 0x02
                            // contentType_, 0x04 etag_, 0x08 flag_, 0x10 count_, 0x20
                            // description_. j() and t() must test the same masks.
                            bitField0 |= 0x00000001;
                            cacheKey_ = bs;
                            break;
                        }
                        case 26: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000002;
                            contentType_ = bs;
                            break;
                        }
                        case 34: {
                            // The first element of a repeated field replaces the shared empty
                            // default with a new list, so the default set by the no-arg
                            // constructor is never added to. mutableBits only tracks which lists
                            // were replaced; presence is tracked separately in bitField0.
                            if ((mutableBits & 0x00000004) == 0) {
                                arguments_ = new ArrayList<>();
                                mutableBits |= 0x00000004;
                            }
                            arguments_.add((Entry) input.y(Entry.PARSER, extensionRegistry));
                            break;
                        }
                        case 48: {
                            bitField0 |= 0x00000008;
                            flag_ = input.o();
                            break;
                        }
                        case 58: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000020;
                            description_ = bs;
                            break;
                        }
                        case 64: {
                            int rawValue = input.r();
                            // Only numbers Kind.fromNumber accepts set bit 0x10 and count_. Any
                            // other number is kept under field 8 among the unknown fields, so
                            // hasCount() stays false for it.
                            if (Kind.fromNumber(rawValue) == null) {
                                // unknown enum numbers are kept as unknown fields
                                unknownFields.P(8, rawValue);
                            } else {
                                bitField0 |= 0x00000010;
                                count_ = rawValue;
                            }
                            break;
                        }
                        case 74: {
                            e2.g_2 bs = input.p();
                            if ((mutableBits & 0x00000010) == 0) {
                                labels_ = new e2.B_2();
                                mutableBits |= 0x00000010;
                            }
                            labels_.p(bs);
                            break;
                        }
                        case 82: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000004;
                            etag_ = bs;
                            break;
                        }
                        case 90: {
                            e2.g_2 bs = input.p();
                            if ((mutableBits & 0x00000100) == 0) {
                                related_ = new e2.B_2();
                                mutableBits |= 0x00000100;
                            }
                            related_.p(bs);
                            break;
                        }
                        // Unrecognised tags go to e0 along with unknownFields. A false result ends
                        // the loop just as tag 0 does.
                        default: {
                            if (!e0(input, unknownFields, extensionRegistry, tag)) {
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
                throw new e2.x_2(e).k(this);
            } finally {
                if ((mutableBits & 0x00000004) != 0) {
                    arguments_ = Collections.unmodifiableList(arguments_);
                }
                if ((mutableBits & 0x00000010) != 0) {
                    labels_ = labels_.s();
                }
                if ((mutableBits & 0x00000100) != 0) {
                    related_ = related_.s();
                }
                this.i = unknownFields.a();
                Y();
            }
        }

        private int bitField0;

        private volatile Object cacheKey_;

        private volatile Object contentType_;

        private List arguments_;

        private volatile Object etag_;

        private e2.C_2 labels_;

        private boolean flag_;

        private int count_;

        private volatile Object description_;

        private e2.C_2 related_;

        private byte memoizedIsInitialized = -1;

        public static final class Entry extends
                e2.u_2 implements
                e2.K_2 {
            private static final Entry DEFAULT_INSTANCE = new Entry();

            private Entry(e2.u_2.b_2 builder) {
                super(builder);
            }
            private Entry() {
                name_ = "";
                value_ = "";
            }

            /**
             * Reads until tag 0, or until e0 rejects a tag. 10 is field 1 (name_), 16 is field 2
             * varint (hidden_), 26 is field 3 (value_), and 32 is field 4 varint (locked_).
             */
            private Entry(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry)
                    throws e2.x_2 {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                e2.c0_2.b_2 unknownFields = e2.c0_2.C();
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
                                // Bits are name 0x01, value 0x02, hidden 0x04, locked 0x08, while
                                // field numbers are name 1, hidden 2, value 3, locked 4. The
                                // builder, j() and t() rely on these same masks.
                                presenceBits |= 0x00000001;
                                name_ = bs;
                                break;
                            }
                            case 16: {
                                presenceBits |= 0x00000004;
                                hidden_ = input.o();
                                break;
                            }
                            case 26: {
                                e2.g_2 bs = input.p();
                                presenceBits |= 0x00000002;
                                value_ = bs;
                                break;
                            }
                            case 32: {
                                presenceBits |= 0x00000008;
                                locked_ = input.o();
                                break;
                            }
                            default: {
                                if (!e0(input, unknownFields, extensionRegistry, tag)) {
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
                    throw new e2.x_2(e).k(this);
                } finally {
                    this.i = unknownFields.a();
                    Y();
                }
            }

            private int presenceBits;

            private volatile Object name_;
            public boolean hasName() {
                return (((presenceBits) & 0x00000001) != 0);
            }

            public String getName() {
                // The field holds either a String or the raw bytes read from input. The decoded
                // text replaces the bytes only when bs.G() holds; otherwise every call decodes
                // again. Because the field is volatile, a replacement made on one thread is seen
                // whole by others.
                Object ref = name_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    e2.g_2 bs =
                        (e2.g_2) ref;
                    String s = bs.U();
                    if (bs.G()) {
                        name_ = s;
                    }
                    return s;
                }
            }

            private volatile Object value_;
            public boolean hasValue() {
                return (((presenceBits) & 0x00000002) != 0);
            }

            public String getValue() {
                // Uses the same String-or-bytes handling as getName().
                Object ref = value_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    e2.g_2 bs =
                        (e2.g_2) ref;
                    String s = bs.U();
                    if (bs.G()) {
                        value_ = s;
                    }
                    return s;
                }
            }

            private boolean hidden_;
            public boolean hasHidden() {
                return (((presenceBits) & 0x00000004) != 0);
            }

            public boolean getHidden() {
                return hidden_;
            }

            private boolean locked_;
            public boolean hasLocked() {
                return (((presenceBits) & 0x00000008) != 0);
            }

            public boolean getLocked() {
                return locked_;
            }

            private byte memoizedIsInitialized = -1;
            @Override
            public final boolean w() {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) return true;
                if (isInitialized == 0) return false;

                memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public void t(e2.i_2 output)
                                throws java.io.IOException {
                // Written in field-number order 1, 2, 3, 4, which differs from the presence-bit
                // order.
                if (((presenceBits) & 0x00000001) != 0) {
                    e2.u_2.i0(output, 1, name_);
                }
                if (((presenceBits) & 0x00000004) != 0) {
                    output.e0(2, hidden_);
                }
                if (((presenceBits) & 0x00000002) != 0) {
                    e2.u_2.i0(output, 3, value_);
                }
                if (((presenceBits) & 0x00000008) != 0) {
                    output.e0(4, locked_);
                }
                i.t(output);
            }

            @Override
            public int j() {
                // Any stored value other than -1 is returned as is. Otherwise the size is summed
                // and stored.
                int size = h;
                if (size != -1) return size;

                size = 0;
                if (((presenceBits) & 0x00000001) != 0) {
                    size += e2.u_2.M(1, name_);
                }
                if (((presenceBits) & 0x00000004) != 0) {
                    size += e2.i_2
                      .e(2, hidden_);
                }
                if (((presenceBits) & 0x00000002) != 0) {
                    size += e2.u_2.M(3, value_);
                }
                if (((presenceBits) & 0x00000008) != 0) {
                    size += e2.i_2
                      .e(4, locked_);
                }
                size += i.j();
                h = size;
                return size;
            }

            @Override
            public final e2.c0_2 n() {
                return i;
            }

            @Override
            public boolean equals(final Object obj) {
                if (obj == this) {
                 return true;
                }
                if (!(obj instanceof Entry)) {
                    return super.equals(obj);
                }
                Entry other = (Entry) obj;

                // Presence must match before values are compared, so an unset field and one set to
                // its default count as different.
                if (hasName() != other.hasName()) return false;
                if (hasName()) {
                    if (!getName()
                        .equals(other.getName())) return false;
                }
                if (hasValue() != other.hasValue()) return false;
                if (hasValue()) {
                    if (!getValue()
                        .equals(other.getValue())) return false;
                }
                if (hasHidden() != other.hasHidden()) return false;
                if (hasHidden()) {
                    if (getHidden()
                        != other.getHidden()) return false;
                }
                if (hasLocked() != other.hasLocked()) return false;
                if (hasLocked()) {
                    if (getLocked()
                        != other.getLocked()) return false;
                }
                if (!i.equals(other.i)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                // Same scheme as FunctionCall.hashCode(): a stored nonzero hash is reused, and
                // each present field mixes in its number and then its value.
                if (g != 0) return g;
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                if (hasName()) {
                    hash = (37 * hash) + 1;
                    hash = (53 * hash) + getName().hashCode();
                }
                if (hasValue()) {
                    hash = (37 * hash) + 3;
                    hash = (53 * hash) + getValue().hashCode();
                }
                if (hasHidden()) {
                    hash = (37 * hash) + 2;
                    hash = (53 * hash) + e2.w_2.c(
                        getHidden());
                }
                if (hasLocked()) {
                    hash = (37 * hash) + 4;
                    hash = (53 * hash) + e2.w_2.c(
                        getLocked());
                }
                hash = (29 * hash) + i.hashCode();
                g = hash;
                return hash;
            }

            public static Entry getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final e2.k_2.b_2
                    getDescriptor() {
                return ContentProto.getArgumentDescriptor();
            }

            @Override
            protected e2.u_2.f_2
                    V() {
                return ContentProto.getArgumentFieldTable()
                        .d(
                                Entry.class, EntryBuilder.class);
            }

            public static final e2.O_2
                    PARSER = new e2.c_2() {
                @Override
                public Entry e(
                        e2.h_2 input,
                        e2.q_2 extensionRegistry)
                        throws e2.x_2 {
                    return new Entry(input, extensionRegistry);
                }
            };

            @Override
            public e2.O_2 v() {
                return PARSER;
            }

            @Override
            public Entry k() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public EntryBuilder p() {
                return newBuilder();
            }
            public static EntryBuilder newBuilder() {
                return DEFAULT_INSTANCE.c();
            }
            @Override
            public EntryBuilder c() {
                // The default instance yields an empty builder; any other instance yields a
                // builder already filled from it.
                return this == DEFAULT_INSTANCE
                    ? new EntryBuilder() : new EntryBuilder().mergeFromEntry(this);
            }

            @Override
            protected EntryBuilder b0(
                    e2.u_2.c_2 parent) {
                EntryBuilder builder = new EntryBuilder(parent);
                return builder;
            }
            public static final class EntryBuilder extends
                    e2.u_2.b_2 implements
                    e2.K_2 {
                @Override
                protected e2.u_2.f_2
                        Z() {
                    return ContentProto.getArgumentFieldTable()
                            .d(
                                    Entry.class, EntryBuilder.class);
                }

                private EntryBuilder() {
                    maybeForceBuilderInitialization();
                }

                private EntryBuilder(
                        e2.u_2.c_2 parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }
                private void maybeForceBuilderInitialization() {
                    // Entry has no message fields, so there are no field builders to create
                    if (e2.u_2
                            .j) {
                    }
                }

                @Override
                public e2.k_2.b_2
                        g() {
                    return ContentProto.getArgumentDescriptor();
                }

                @Override
                public Entry k() {
                    return Entry.getDefaultInstance();
                }

                @Override
                public Entry a() {
                    // Throws when w() fails on the built message, whereas d() builds without that
                    // check.
                    Entry result = d();
                    if (!result.w()) {
                        throw e2.a_2.a_3.R(result);
                    }
                    return result;
                }

                @Override
                public Entry d() {
                    // name_ and value_ are copied whether or not their bits are set, carrying the
                    // builder's initial value when unset. hidden_ and locked_ are copied only when
                    // set. Presence on the result comes from to_bitField0_ alone.
                    Entry result = new Entry(this);
                    int from_bitField0_ = presenceBits;
                    int to_bitField0_ = 0;
                    if (((from_bitField0_ & 0x00000001) != 0)) {
                        to_bitField0_ |= 0x00000001;
                    }
                    result.name_ = name_;
                    if (((from_bitField0_ & 0x00000002) != 0)) {
                        to_bitField0_ |= 0x00000002;
                    }
                    result.value_ = value_;
                    if (((from_bitField0_ & 0x00000004) != 0)) {
                        result.hidden_ = hidden_;
                        to_bitField0_ |= 0x00000004;
                    }
                    if (((from_bitField0_ & 0x00000008) != 0)) {
                        result.locked_ = locked_;
                        to_bitField0_ |= 0x00000008;
                    }
                    result.presenceBits = to_bitField0_;
                    e0();
                    return result;
                }

                @Override
                public EntryBuilder clone() {
                    return (EntryBuilder) super.U();
                }
                @Override
                public EntryBuilder h(
                        e2.k_2.g_2 field,
                        Object value) {
                    return (EntryBuilder) super.T(field, value);
                }

                @Override
                public EntryBuilder b(
                        e2.k_2.g_2 field,
                        Object value) {
                    return (EntryBuilder) super.g0(field, value);
                }
                @Override
                public final EntryBuilder Q(
                        e2.c0_2 unknownFields) {
                    return (EntryBuilder) super.d0(unknownFields);
                }

                @Override
                public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                    return h0(unknownFields);
                }

                @Override
                public e2.I_2.a_2 q(
                        e2.h_2 input,
                        e2.q_2 extensionRegistry)
                        throws java.io.IOException {
                    return H(input, extensionRegistry);
                }

                @Override
                public EntryBuilder H(
                        e2.h_2 input,
                        e2.q_2 extensionRegistry)
                        throws java.io.IOException {
                    // The merge sits in finally, so when parsing fails, whatever message e.a()
                    // yields is still merged before the exception leaves. A null result merges
                    // nothing.
                    Entry parsedMessage = null;
                    try {
                        parsedMessage = (Entry) Entry.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (Entry) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFromEntry(parsedMessage);
                        }
                    }
                    return this;
                }
                private int presenceBits;

                private Object name_ = "";

                private Object value_ = "";

                private boolean hidden_ ;

                public EntryBuilder setHidden(boolean value) {
                    // Setting a value also marks it present, so even false counts as set and is
                    // written by t().
                    presenceBits |= 0x00000004;
                    hidden_ = value;
                    f0();
                    return this;
                }

                private boolean locked_ ;

                public EntryBuilder setLocked(boolean value) {
                    presenceBits |= 0x00000008;
                    locked_ = value;
                    f0();
                    return this;
                }

                @Override
                public final boolean w() {
                    return true;
                }

                @Override
                public final EntryBuilder h0(
                        final e2.c0_2 unknownFields) {
                    return (EntryBuilder) super.h0(unknownFields);

                }
                public EntryBuilder mergeFromEntry(Entry other) {
                    // The default instance has no fields set, so merging it would change nothing.
                    // Only fields present in other overwrite this builder; absent ones keep their
                    // current values. Unknown fields are merged through Q().
                    if (other == Entry.getDefaultInstance()) return this;
                    if (other.hasName()) {
                        presenceBits |= 0x00000001;
                        name_ = other.name_;
                        f0();
                    }
                    if (other.hasValue()) {
                        presenceBits |= 0x00000002;
                        value_ = other.value_;
                        f0();
                    }
                    if (other.hasHidden()) {
                        setHidden(other.getHidden());
                    }
                    if (other.hasLocked()) {
                        setLocked(other.getLocked());
                    }
                    this.Q(other.i);
                    f0();
                    return this;
                }

                @Override
                public EntryBuilder B(e2.H_2 other) {
                    // Entry arguments take the field-by-field path; any other message goes to the
                    // superclass merge.
                    if (other instanceof Entry) {
                        return mergeFromEntry((Entry)other);
                    } else {
                        super.B(other);
                        return this;
                    }
                }

            }
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FunctionCall)) {
                return super.equals(obj);
            }
            FunctionCall other = (FunctionCall) obj;

            // Presence is compared before value, so a field never set and one set to its default
            // value are not equal. Unknown fields also take part in the comparison.
            if (hasName() != other.hasName()) return false;
            if (hasName()) {
                if (!getName()
                    .equals(other.getName())) return false;
            }
            if (hasTitle() != other.hasTitle()) return false;
            if (hasTitle()) {
                if (!getTitle()
                    .equals(other.getTitle())) return false;
            }
            if (!getArgumentsList()
                .equals(other.getArgumentsList())) return false;
            if (hasEtag() != other.hasEtag()) return false;
            if (hasEtag()) {
                if (!getEtag()
                    .equals(other.getEtag())) return false;
            }
            if (!getLabelsList()
                .equals(other.getLabelsList())) return false;
            if (hasFlag() != other.hasFlag()) return false;
            if (hasFlag()) {
                if (getFlag()
                    != other.getFlag()) return false;
            }
            if (hasCount() != other.hasCount()) return false;
            if (hasCount()) {
                if (count_ != other.count_) return false;
            }
            if (hasDescription() != other.hasDescription()) return false;
            if (hasDescription()) {
                if (!getDescription()
                    .equals(other.getDescription())) return false;
            }
            if (!getRelatedList()
                .equals(other.getRelatedList())) return false;
            if (!i.equals(other.i)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A nonzero stored hash is reused; a hash that works out to 0 is recomputed on every
            // call. Each present field mixes in its field number before its value, so the same
            // value in a different field gives a different hash. Unknown fields are mixed in last.
            if (g != 0) return g;
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasName()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getName().hashCode();
            }
            if (hasTitle()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getTitle().hashCode();
            }
            if (getArgumentsCount() > 0) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getArgumentsList().hashCode();
            }
            if (hasEtag()) {
                hash = (37 * hash) + 10;
                hash = (53 * hash) + getEtag().hashCode();
            }
            if (getLabelsCount() > 0) {
                hash = (37 * hash) + 9;
                hash = (53 * hash) + getLabelsList().hashCode();
            }
            if (hasFlag()) {
                hash = (37 * hash) + 6;
                hash = (53 * hash) + e2.w_2.c(
                    getFlag());
            }
            if (hasCount()) {
                hash = (37 * hash) + 8;
                hash = (53 * hash) + count_;
            }
            if (hasDescription()) {
                hash = (37 * hash) + 7;
                hash = (53 * hash) + getDescription().hashCode();
            }
            if (getRelatedCount() > 0) {
                hash = (37 * hash) + 11;
                hash = (53 * hash) + getRelatedList().hashCode();
            }
            hash = (29 * hash) + i.hashCode();
            g = hash;
            return hash;
        }

        @Override
        public int j() {
            // Any stored value other than -1 is returned without recounting. Otherwise the total
            // is summed once and stored for later calls.
            int size = h;
            if (size != -1) return size;

            size = 0;
            if (((bitField0) & 0x00000001) != 0) {
                size += e2.u_2.M(1, cacheKey_);
            }
            if (((bitField0) & 0x00000002) != 0) {
                size += e2.u_2.M(3, contentType_);
            }
            for (int index = 0; index < arguments_.size(); index++) {
                size += e2.i_2
                  .E(4, (e2.I_2) arguments_.get(index));
            }
            if (((bitField0) & 0x00000008) != 0) {
                size += e2.i_2
                  .e(6, flag_);
            }
            if (((bitField0) & 0x00000020) != 0) {
                size += e2.u_2.M(7, description_);
            }
            if (((bitField0) & 0x00000010) != 0) {
                size += e2.i_2
                  .l(8, count_);
            }
            {
                // Every label is written with tag 74, which fits in one varint byte, so the tag
                // costs exactly one byte per element. For example, 3 labels add 3 bytes on top of
                // dataSize.
                int dataSize = 0;
                for (int index = 0; index < labels_.size(); index++) {
                    dataSize += e2.u_2.N(labels_.t(index));
                }
                size += dataSize;
                size += getLabelsList().size();
            }
            if (((bitField0) & 0x00000004) != 0) {
                size += e2.u_2.M(10, etag_);
            }
            {
                // Tag 90 also fits in one byte, so each related entry adds one byte beyond
                // dataSize.
                int dataSize = 0;
                for (int index = 0; index < related_.size(); index++) {
                    dataSize += e2.u_2.N(related_.t(index));
                }
                size += dataSize;
                size += getRelatedList().size();
            }
            size += i.j();
            h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return i;
        }

        @Override
        public void t(e2.i_2 output)
                            throws java.io.IOException {
            // Fields are written in ascending field number (1, 3, 4, 6, 7, 8, 9, 10, 11), not in
            // presence-bit order. Unset singular fields are skipped, and repeated fields write one
            // entry per element.
            if (((bitField0) & 0x00000001) != 0) {
                e2.u_2.i0(output, 1, cacheKey_);
            }
            if (((bitField0) & 0x00000002) != 0) {
                e2.u_2.i0(output, 3, contentType_);
            }
            for (int index = 0; index < arguments_.size(); index++) {
                output.A0(4, (e2.I_2) arguments_.get(index));
            }
            if (((bitField0) & 0x00000008) != 0) {
                output.e0(6, flag_);
            }
            if (((bitField0) & 0x00000020) != 0) {
                e2.u_2.i0(output, 7, description_);
            }
            if (((bitField0) & 0x00000010) != 0) {
                output.m0(8, count_);
            }
            for (int index = 0; index < labels_.size(); index++) {
                e2.u_2.i0(output, 9, labels_.t(index));
            }
            if (((bitField0) & 0x00000004) != 0) {
                e2.u_2.i0(output, 10, etag_);
            }
            for (int index = 0; index < related_.size(); index++) {
                e2.u_2.i0(output, 11, related_.t(index));
            }
            i.t(output);
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        /**
         * No field is checked, so this always returns true; the byte only records that the check
         * already ran.
         */
        @Override
        public final boolean w() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

    }

}
