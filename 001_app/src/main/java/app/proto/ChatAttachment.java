/*
 * Models an attachment record with two optional strings, an optional Kind number and an optional
 * boolean. Each value is paired with a presence bit in bitField, so an explicitly set default
 * differs from an unset field. Instances come from PARSER, which runs the private stream
 * constructor, or from Builder, whose d() copies values and presence bits into a new object.
 * String fields hold either a String or an e2.g_2 and are decoded lazily on read. Serialization in
 * t, sizing in j, equals and hashCode all look only at fields whose bit is set, then at i, which
 * the stream constructor sets from the unknownFields it collected.
 */
package app.proto;

import java.io.IOException;

public final class ChatAttachment extends e2.u_2 implements e2.K_2 {
    /**
     * Wire numbers 0 to 3 map to the four constants; any other number has no constant, and
     * forNumber signals that with null.
     */
    public enum Kind implements e2.Q_2 {
        TEXT(0),
        USER(1),
        CHANNEL(2),
        DATE(3),
        ;

        private static final e2.w_2.b_2 VALUE_HOLDER =
                new e2.w_2.b_2() {};

        /**
         * Returns null for numbers outside 0 to 3, for example 7; the stream constructor uses that
         * null to divert the value, and getKind replaces it with TEXT.
         */
        public static Kind forNumber(int value) {
            switch (value) {
                case 0:
                    return TEXT;
                case 1:
                    return USER;
                case 2:
                    return CHANNEL;
                case 3:
                    return DATE;
                default:
                    return null;
            }
        }

        /**
         * Behaves exactly like forNumber, including the null result for unknown numbers, so
         * callers still need a null check.
         */
        public static Kind forNumberSafe(int value) {
            return forNumber(value);
        }

        private static final Kind[] VALUES = values();

        private final int number;

        Kind(int value) {
            this.number = value;
        }

        /**
         * Returns the number fixed at construction, for example 2 for CHANNEL; setKind stores this
         * number, not the constant.
         */
        @Override
        public final int a() {
            return number;
        }
    }

    /**
     * Built by the no-argument constructor, so strings are empty, kind_ is 0, flagged_ is false
     * and no presence bit is set; mergeFrom and c() compare against it by identity.
     */
    private static final ChatAttachment DEFAULT_INSTANCE = new ChatAttachment();

    /**
     * Presence bits are 0x1 label, 0x2 uri, 0x4 kind and 0x8 flagged; the has methods test them,
     * and writing, sizing, equality and hashing skip a field whose bit is clear.
     */
    private int bitField;

    /**
     * <code>optional string label = 1;</code>
     */
    private volatile Object label_;

    /**
     * <code>optional string uri = 2;</code>
     */
    private volatile Object uri_;

    /**
     * <code>optional Kind kind = 3;</code>
     */
    private int kind_;

    /**
     * <code>optional bool flagged = 4;</code>
     */
    private boolean flagged_;

    /**
     * Cache for w(): -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Called by Builder.d(), which then assigns the field values and bitField directly.
     */
    private ChatAttachment(e2.u_2.b_2 builder) {
        super(builder);
    }

    /**
     * flagged_ keeps Java's default false and bitField keeps 0, so no field counts as present.
     */
    private ChatAttachment() {
        label_ = "";
        uri_ = "";
        kind_ = 0;
    }

    /**
     * hashCode mixes the hash of this descriptor into every instance's hash.
     */
    public static final e2.k_2.b_2
    getDescriptor() {
        return ImageProto.chatAttachmentDescriptor();
    }

    @Override
    protected e2.u_2.f_2
    V() {
        return ImageProto.chatAttachmentAccessorTable()
                .d(
                        ChatAttachment.class, Builder.class);
    }

    /**
     * Starts from the defaults set by this(), so absent fields keep them, then reads tag after tag
     * until tag 0 or until e0 returns false.
     */
    private ChatAttachment(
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
                // Tag is (field number << 3) | wire type.
                int tag = input.H();
                // Using that layout, 10 is field 1 and 18 is field 2, both with wire type 2
                // (length-delimited), while 24 is field 3 and 32 is field 4 with wire type 0
                // (varint).
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // The raw bytes are stored undecoded; getLabel turns them into a String on
                        // first read.
                        e2.g_2 bs = input.p();
                        bitField |= 0x00000001;
                        label_ = bs;
                        break;
                    }
                    case 18: {
                        e2.g_2 bs = input.p();
                        bitField |= 0x00000002;
                        uri_ = bs;
                        break;
                    }
                    case 24: {
                        int rawValue = input.r();
                        // A number with no Kind constant, such as 9, leaves kind_ and its presence
                        // bit untouched and is handed to unknownFields.P under field number 3
                        // instead.
                        if (Kind.forNumber(rawValue) == null) {
                            unknownFields.P(3, rawValue);
                        } else {
                            // If field 3 appears more than once, each valid value overwrites the
                            // previous one, so the last one wins.
                            bitField |= 0x00000004;
                            kind_ = rawValue;
                        }
                        break;
                    }
                    case 32: {
                        bitField |= 0x00000008;
                        flagged_ = input.o();
                        break;
                    }
                    // Any other tag, including a known field number with an unexpected wire type
                    // such as 26 (field 3, type 2), goes to e0; a false return ends the loop.
                    default: {
                        if (!e0(
                                input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (e2.x_2 e) {
            // Each failure leaves as e2.x_2 carrying this partly read object through k(this);
            // Builder.H reads it back with e.a() and merges what was read before rethrowing.
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.x_2(e).k(this);
        } finally {
            // Runs on success and on failure, so unknown fields gathered before an error are still
            // assigned to i before Y() is called.
            this.i = unknownFields.a();
            Y();
        }
    }

    /**
     * True when field 1 was read, or copied from a builder with its bit set, even if the value is
     * an empty string.
     */
    public boolean hasLabel() {
        return ((bitField & 0x00000001) != 0);
    }

    /**
     * Decodes stored bytes on demand and writes the String back into label_ only when bs.G() is
     * true; otherwise each call decodes again. Because the field is volatile, other threads see
     * the swapped reference.
     */
    public String getLabel() {
        Object ref = label_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                label_ = s;
            }
            return s;
        }
    }

    public boolean hasKind() {
        return ((bitField & 0x00000004) != 0);
    }

    /**
     * An unset kind_ is 0, so this returns TEXT both when field 3 is absent and when it was sent
     * as 0; hasKind tells the two cases apart.
     */
    public Kind getKind() {
        Kind result = Kind.forNumber(kind_);
        return result == null ? Kind.TEXT : result;
    }

    public boolean hasUri() {
        return ((bitField & 0x00000002) != 0);
    }

    /**
     * Uses the same lazy decoding and conditional caching as getLabel, applied to uri_.
     */
    public String getUri() {
        Object ref = uri_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                uri_ = s;
            }
            return s;
        }
    }

    public boolean hasFlagged() {
        return ((bitField & 0x00000008) != 0);
    }

    /**
     * Returns false when the field is unset; hasFlagged separates that case from an explicit
     * false.
     */
    public boolean getFlagged() {
        return flagged_;
    }

    /**
     * Checks no fields, so the first call stores 1 and every later call returns the cached true.
     */
    @Override
    public final boolean w() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes present fields in number order 1 to 4, passing each string field in whatever form it
     * is stored, then passes the output to i.t.
     */
    @Override
    public void t(e2.i_2 output)
            throws IOException {
        if (((bitField & 0x00000001) != 0)) {
            e2.u_2.i0(output, 1, label_);
        }
        if (((bitField & 0x00000002) != 0)) {
            e2.u_2.i0(output, 2, uri_);
        }
        if (((bitField & 0x00000004) != 0)) {
            output.m0(3, kind_);
        }
        if (((bitField & 0x00000008) != 0)) {
            output.e0(4, flagged_);
        }
        i.t(output);
    }

    /**
     * Caches the total in h, where -1 means not yet computed; the sum covers only fields with a
     * set bit, plus i.j().
     */
    @Override
    public int j() {
        int size = h;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField & 0x00000001) != 0)) {
            size += e2.u_2.M(1, label_);
        }
        if (((bitField & 0x00000002) != 0)) {
            size += e2.u_2.M(2, uri_);
        }
        if (((bitField & 0x00000004) != 0)) {
            size += e2.i_2
                    .l(3, kind_);
        }
        if (((bitField & 0x00000008) != 0)) {
            size += e2.i_2
                    .e(4, flagged_);
        }
        size += i.j();
        h = size;
        return size;
    }

    @Override
    public final e2.c0_2 n() {
        return i;
    }

    /**
     * Presence is compared before value, so a record with label unset differs from one whose label
     * is set to an empty string. Kind is compared by raw number, and objects of other types fall
     * back to super.equals.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChatAttachment)) {
            return super.equals(obj);
        }
        ChatAttachment other = (ChatAttachment) obj;

        if (hasLabel() != other.hasLabel()) {
            return false;
        }
        if (hasLabel()) {
            if (!getLabel()
                    .equals(other.getLabel())) {
                return false;
            }
        }
        if (hasUri() != other.hasUri()) {
            return false;
        }
        if (hasUri()) {
            if (!getUri()
                    .equals(other.getUri())) {
                return false;
            }
        }
        if (hasKind() != other.hasKind()) {
            return false;
        }
        if (hasKind()) {
            if (kind_ != other.kind_) {
                return false;
            }
        }
        if (hasFlagged() != other.hasFlagged()) {
            return false;
        }
        if (hasFlagged()) {
            if (getFlagged()
                    != other.getFlagged()) {
                return false;
            }
        }
        if (!i.equals(other.i)) {
            return false;
        }
        return true;
    }

    /**
     * Caches the result in g, with 0 meaning not computed, so a hash that works out to 0 is
     * recomputed on every call. For example, with only label "a" set: start from 779 plus the
     * descriptor hash, then hash = 37 * hash + 1, then hash = 53 * hash + 97, then hash = 29 *
     * hash + i.hashCode().
     */
    @Override
    public int hashCode() {
        int hash = g;
        if (hash != 0) {
            return hash;
        }
        hash = 779;
        hash = hash
                + getDescriptor().hashCode();
        if (hasLabel()) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getLabel()
                    .hashCode();
        }
        if (hasUri()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getUri()
                    .hashCode();
        }
        if (hasKind()) {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + kind_;
        }
        if (hasFlagged()) {
            hash = (37 * hash) + 4;
            hash = (53 * hash) + e2.w_2
                    .c(getFlagged());
        }
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
    }

    @Override
    public ChatAttachment k() {
        return DEFAULT_INSTANCE;
    }

    /**
     * DEFAULT_INSTANCE.c() returns a blank Builder, because c() skips the merge for the default
     * instance.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    /**
     * Starts blank, then copies every field that has its presence bit set on prototype.
     */
    public static Builder newBuilder(ChatAttachment prototype) {
        return DEFAULT_INSTANCE.c()
                .mergeFrom(prototype);
    }

    @Override
    public Builder p() {
        return newBuilder();
    }

    /**
     * Prefills a new builder from this instance; the default instance has nothing to copy, so the
     * merge is skipped.
     */
    @Override
    public Builder c() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder()
                .mergeFrom(this);
    }

    @Override
    protected Builder b0(
            e2.u_2.c_2 parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart holding the same four values with the same bit layout; d() copies them
     * into a new ChatAttachment.
     */
    public static final class Builder extends e2.u_2.b_2
            implements e2.K_2 {
        private int bitField;

        private Object label_ = "";

        private Object uri_ = "";

        private int kind_ = 0;

        private boolean flagged_ ;

        @Override
        protected e2.u_2.f_2
        Z() {
            return ImageProto.chatAttachmentAccessorTable()
                    .d(
                            ChatAttachment.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                e2.u_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j
                    ) {
            }
        }

        @Override
        public e2.k_2.b_2
        g() {
            return ImageProto.chatAttachmentDescriptor();
        }

        @Override
        public ChatAttachment
        k() {
            return ChatAttachment.getDefaultInstance();
        }

        /**
         * Builds through d(), then throws what e2.a_2.a_3.R returns for the result if result.w()
         * is false.
         */
        @Override
        public ChatAttachment a() {
            ChatAttachment result = d();
            if (!result.w()) {
                throw e2.a_2.a_3
                        .R(result);
            }
            return result;
        }

        /**
         * Presence bits are copied one to one. Strings and kind_ are copied even when unset, which
         * only carries the defaults; flagged_ is copied only with its bit, so an unset flag stays
         * false.
         */
        @Override
        public ChatAttachment
        d() {
            ChatAttachment result = new ChatAttachment(this);
            int from_bitField = bitField;
            int to_bitField = 0;
            if (((from_bitField & 0x00000001) != 0)) {
                to_bitField |= 0x00000001;
            }
            result.label_ = label_;
            if (((from_bitField & 0x00000002) != 0)) {
                to_bitField |= 0x00000002;
            }
            result.uri_ = uri_;
            if (((from_bitField & 0x00000004) != 0)) {
                to_bitField |= 0x00000004;
            }
            result.kind_ = kind_;
            if (((from_bitField & 0x00000008) != 0)) {
                result.flagged_ = flagged_;
                to_bitField |= 0x00000008;
            }
            result.bitField = to_bitField;
            e0();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.U();
        }

        @Override
        public Builder h(
                e2.k_2.g_2 field,
                Object value) {
            return (Builder) super.T(field, value);
        }

        @Override
        public Builder b(
                e2.k_2.g_2 field,
                Object value) {
            return (Builder) super.g0(
                    field, value);
        }

        /**
         * A ChatAttachment goes to the typed mergeFrom; any other message is passed to super.B.
         */
        @Override
        public Builder B(e2.H_2 other) {
            if (other instanceof ChatAttachment) {
                return mergeFrom((ChatAttachment) other);
            } else {
                super.B(other);
                return this;
            }
        }

        /**
         * Fields set on other overwrite this builder's values and unset ones leave them alone. For
         * example, with label "x" here and only uri "y" on other, the builder keeps label "x" and
         * gains uri "y". Strings are copied in their stored form, without decoding.
         */
        public Builder mergeFrom(ChatAttachment other) {
            // Merging the default instance returns at once and changes nothing, unknown fields
            // included.
            if (other == ChatAttachment
                    .getDefaultInstance()) {
                return this;
            }
            if (other.hasLabel()) {
                label_ = other.label_;
                bitField |= 0x00000001;
                f0();
            }
            if (other.hasUri()) {
                uri_ = other.uri_;
                bitField |= 0x00000002;
                f0();
            }
            if (other.hasKind()) {
                // Goes through setKind, so the presence bit is set just as it would be by a direct
                // call.
                setKind(other.getKind());
            }
            if (other.hasFlagged()) {
                setFlagged(other.getFlagged());
            }
            // Unknown fields of other are merged through Q after the known fields.
            Q(other.i);
            f0();
            return this;
        }

        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public e2.I_2.a_2 q(
                e2.h_2 input,
                e2.q_2 extensionRegistry) {
            return H(input, extensionRegistry);
        }

        /**
         * Parses a whole message through PARSER and merges it into this builder. On a parse error,
         * the finally block merges the partial message before e.n() is thrown.
         */
        @Override
        public Builder H(
                e2.h_2 input,
                e2.q_2 extensionRegistry) {
            try {
                ChatAttachment parsedMessage = null;
                try {
                    parsedMessage = (ChatAttachment) PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    // Keep whatever was parsed before the failure.
                    parsedMessage = (ChatAttachment) e.a();
                    throw e.n();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable undeclared) {
                // sneakyThrow throws by itself; the throw keyword here only lets the method end
                // without a return value.
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * A null value throws before the bit or kind_ changes; otherwise the constant's number is
         * stored, for example 3 for DATE.
         */
        public Builder setKind(
                Kind value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField |= 0x00000004;
            kind_ = value.a();
            f0();
            return this;
        }

        /**
         * Even false sets bit 0x8, so hasFlagged becomes true and t writes field 4.
         */
        public Builder setFlagged(boolean value) {

            flagged_ = value;
            bitField |= 0x00000008;
            f0();
            return this;
        }

        @Override
        public final Builder Q(
                final e2.c0_2 unknownFields) {
            return (Builder) super.d0(unknownFields);
        }

        @Override
        public e2.H_2.a_2 u(
                final e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        @Override
        public final Builder h0(
                final e2.c0_2 unknownFields) {
            return (Builder) super.h0(unknownFields);
        }

        // Rethrows any throwable, checked or not, without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to the type variable is not checked at run time, so the original throwable,
            // checked or not, propagates unchanged and the caller needs no throws clause.
            throw (T) thrown;
        }
    }

    /**
     * Keeps no state, so one shared instance serves all callers; each call to e runs the stream
     * constructor and yields a new object.
     */
    public static final e2.O_2
            PARSER = new e2.c_2() {
        @Override
        public ChatAttachment e(
                e2.h_2 input,
                e2.q_2 extensionRegistry)
                throws e2.x_2 {
            return new ChatAttachment(input, extensionRegistry);
        }
    };

    public static ChatAttachment getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public e2.O_2
    v() {
        return PARSER;
    }
}
