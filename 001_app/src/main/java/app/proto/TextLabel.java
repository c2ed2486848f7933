/*
 * Holds a protocol message with one optional string, label, stored under field number 2, together
 * with its Builder. The parsing constructor reads tags until tag 0 or until e0 returns false,
 * keeping label as raw bytes. t() and j() emit the label only when presence bit 1 is set, then the
 * unknown fields in i. The label slot holds either a String or a ByteString, and getLabel and
 * getLabelBytes each swap it to the form they return. The Builder keeps the same slot and bit,
 * merges through mergeFromValue and copies into a new message in d().
 */
package app.proto;

import e2.AbstractParser;
import e2.ByteString;
import e2.CodedInputStream;
import e2.CodedOutputStream;
import e2.Descriptors;
import e2.ExtensionRegistryLite;
import e2.InvalidProtocolBufferException;
import e2.Message;
import e2.MessageLite;
import e2.MessageOrBuilder;
import e2.Parser;
import e2.UninitializedMessageException;
import e2.UnknownFieldSet;
import e2.u_2;
import java.io.IOException;

/*
 * Protocol message with a single optional string field, label (field 2).
 */
public final class TextLabel extends u_2 implements MessageOrBuilder {

    private static final TextLabel DEFAULT_INSTANCE;
    public static final Parser PARSER;

    /**
     * Starts at -1 and becomes 1 on the first w() call. No code here stores 0.
     */
    private byte memoizedIsInitialized;
    /**
     * Only bit 1 is used; it marks label as present.
     */
    private int _bitField0_;
    /**
     * Holds a String or a ByteString, depending on which getter ran last. It is volatile so a
     * swapped form is seen across threads.
     */
    private volatile Object label;

    /**
     * Same loop as a one-field parse: tag 0 or a false result from e0 ends it, and a repeated
     * label tag overwrites the earlier value.
     */
    private TextLabel(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        super();
        this.memoizedIsInitialized = -1;
        this.label = "";

        if (extensionRegistry == null) {
            // Throwing null raises a NullPointerException before any input is read.
            throw null;
        } else {
            UnknownFieldSet.Builder unknown = UnknownFieldSet.C();
            boolean done = false;

            while(!done) {
                try {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }

                        int currentFieldNumber = input.H();
                        // Java matches the switch by value, so placing default before case 18
                        // changes nothing. Case 18 is last and needs no break.
                        switch (currentFieldNumber) {
                            case 0:
                                done = true;
                                break;
                            default:
                                if (!this.e0(input, unknown, extensionRegistry, currentFieldNumber)) {
                                    done = true;
                                }
                                break;
                            // 18 is (2 << 3) | 2: field 2 with the length-delimited wire type.
                            case 18:
                                ByteString bytes = input.p();
                                this._bitField0_ |= 1;
                                this.label = bytes;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Every failure leaves as an InvalidProtocolBufferException passed through
                        // k with this partial message. A plain IOException is wrapped first.
                        throw e.k(this);
                    } catch (UninitializedMessageException e) {
                        throw e.a().k(this);
                    } catch (IOException ex) {
                        throw (new InvalidProtocolBufferException(ex)).k(this);
                    }
                } catch (Throwable e) {
                    // i is set and Y() runs on failure just as on a normal exit, so the partial
                    // message keeps the unknown fields read so far.
                    this.i = unknown.a();
                    this.Y();
                    throw e;
                }
            }

            this.i = unknown.a();
            this.Y();
        }
    }

    /**
     * Leaves label null and bit 0 clear until the Builder's d() sets them.
     */
    private TextLabel(u_2.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    private TextLabel() {
        this.memoizedIsInitialized = -1;
        this.label = "";
    }

    /**
     * These static accessors give the Builder raw access to the slot and bits, with no String
     * conversion.
     */
    static Object getLabelField(TextLabel message) {
        return message.label;
    }

    static void setBitField(TextLabel message, int bitField) {
        message._bitField0_ = bitField;
    }

    static void setLabelField(TextLabel message, Object label) {
        message.label = label;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ArchiveProto.getTextLabelDescriptor();
    }

    protected u_2.FieldAccessorTable V() {
        return ArchiveProto.getTextLabelFieldAccessorTable().d(TextLabel.class, TextLabel.Builder.class);
    }

    public boolean hasLabel() {
        return (this._bitField0_ & 1) != 0;
    }

    /**
     * Returns a String directly. For a ByteString, it returns U()'s String and stores it back only
     * when G() is true; otherwise each call converts again.
     */
    public String getLabel() {
        Object ref = this.label;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.U();
            if (bs.G()) {
                this.label = s;
            }

            return s;
        }
    }

    /**
     * The reverse of getLabel: a String is turned into a ByteString with ByteString.A, which then
     * replaces the slot. Alternating calls to the two getters therefore keep swapping the stored
     * form.
     */
    public ByteString getLabelBytes() {
        Object ref = this.label;
        if (ref instanceof String) {
            ByteString b = ByteString.A((String)ref);
            this.label = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    public final boolean w() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Writes label under field number 2 only when bit 1 is set, so an unset "" label is not
     * written. Unknown fields follow.
     */
    public void t(CodedOutputStream output) throws IOException {
        if ((this._bitField0_ & 1) != 0) {
            i0(output, 2, this.label);
        }

        this.i.t(output);
    }

    /**
     * A cached h other than -1 is returned as is. Otherwise the size is summed under the same bit
     * test as t() and stored for later calls.
     */
    public int j() {
        int size = this.h;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this._bitField0_ & 1) != 0) {
                size += M(2, this.label);
            }

            size += this.i.j();
            this.h = size;
            return size;
        }
    }

    public final UnknownFieldSet n() {
        return this.i;
    }

    /**
     * Compares presence first, then label text, then unknown fields. An unset label is therefore
     * not equal to a label set to "".
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof TextLabel)) {
            return super.equals(obj);
        } else {
            TextLabel other = (TextLabel)obj;
            if (this.hasLabel() != other.hasLabel()) {
                return false;
            } else if (this.hasLabel() && !this.getLabel().equals(other.getLabel())) {
                return false;
            } else if (!this.i.equals(other.i)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * The result is cached in g; 0 means not yet computed, so a hash of 0 is recomputed each time.
     * The set label mixes in its field number 2 with factor 37 and its text hash with factor 53.
     */
    public int hashCode() {
        int ___hash = this.g;
        if (___hash != 0) {
            return ___hash;
        } else {
            int hash = 41;
            hash = 19 * hash + this.getDescriptor().hashCode();
            if (this.hasLabel()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getLabel().hashCode();
            }

            hash = 29 * hash + this.i.hashCode();
            this.g = hash;
            return hash;
        }
    }

    public Builder p() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    /**
     * The default instance yields an empty builder. Any other message yields a builder pre-filled
     * through mergeFromValue.
     */
    public Builder c() {
        return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFromValue(this);
    }

    protected Builder b0(u_2.BuilderParent parent) {
        return new Builder(parent);
    }

    public static TextLabel getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Parser v() {
        return PARSER;
    }

    public TextLabel k() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new TextLabel();
        // Each parse through PARSER creates a new message with the parsing constructor.
        PARSER = new AbstractParser() {
            public TextLabel e(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new TextLabel(input, extensionRegistry);
            }
        };
    }

    public static final class Builder extends u_2.Builder implements MessageOrBuilder {

        private int _bitField0_;
        private Object label;

        protected u_2.FieldAccessorTable Z() {
            return ArchiveProto.getTextLabelFieldAccessorTable().d(TextLabel.class, TextLabel.Builder.class);
        }

        private Builder() {
            super();
            this.label = "";
            this.initializeBuilder();
        }

        private Builder(u_2.BuilderParent parent) {
            super(parent);
            this.label = "";
            this.initializeBuilder();
        }

        private void initializeBuilder() {
            boolean alwaysUseFieldBuilders = u_2.alwaysUseFieldBuilders;
        }

        public Descriptors.Descriptor g() {
            return ArchiveProto.getTextLabelDescriptor();
        }

        public Builder h(Descriptors.FieldDescriptor field, Object value) {
            return (Builder)super.T(field, value);
        }

        public TextLabel k() {
            return TextLabel.getDefaultInstance();
        }

        /**
         * Builds through d() and checks w(). Because TextLabel.w() returns true, the result is
         * returned as built.
         */
        public TextLabel a() {
            TextLabel result = this.d();
            if (!result.w()) {
                throw R(result);
            } else {
                return result;
            }
        }

        /**
         * The label slot is copied even when bit 1 is clear, so an unset label carries "" while
         * hasLabel stays false. Only bit 1 passes to the message.
         */
        public TextLabel d() {
            TextLabel result = new TextLabel(this);
            int from_bitField0_ = this._bitField0_;
            int to_bitField0_ = 0;
            TextLabel.setLabelField(result, this.label);
            if ((from_bitField0_ & 1) != 0) {
                to_bitField0_ |= 1;
            }

            TextLabel.setBitField(result, to_bitField0_);
            this.e0();
            return result;
        }

        public Builder clone() {
            return (Builder)super.U();
        }

        public final Builder Q(UnknownFieldSet unknownFields) {
            return (Builder)super.d0(unknownFields);
        }

        public Builder b(Descriptors.FieldDescriptor field, Object value) {
            return (Builder)super.g0(field, value);
        }

        public Builder H(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                TextLabel tmpMessage = null;

                TextLabel parsed;
                try {
                    // A failed parse leaves its partial message in tmpMessage. The finally block
                    // merges it into this builder before the exception propagates, keeping what
                    // was read.
                    parsed = (TextLabel)TextLabel.PARSER.e(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    TextLabel unfinished = (TextLabel)e.a();
                    tmpMessage = unfinished;
                    throw e.n();
                } finally {
                    if (tmpMessage != null) {
                        this.mergeFromValue(tmpMessage);
                    }

                }

                if (parsed != null) {
                    this.mergeFromValue(parsed);
                }

                return this;
            } catch (Throwable thrown) {
                // Sends every throwable on unchanged, including checked ones that H does not
                // declare.
                throw rethrowUnchecked(thrown);
            }
        }

        /**
         * Only the shared default instance is skipped, by identity. A set label is copied in its
         * raw form with bit 1, and unknown fields are merged through Q.
         */
        public Builder mergeFromValue(TextLabel other) {
            if (other == TextLabel.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasLabel()) {
                    this.label = TextLabel.getLabelField(other);
                    this._bitField0_ |= 1;
                    this.f0();
                }

                this.Q(other.i);
                this.f0();
                return this;
            }
        }

        public final boolean w() {
            return true;
        }

        public Message.Builder u(UnknownFieldSet unknownFields) {
            return this.h0(unknownFields);
        }

        public final Builder h0(UnknownFieldSet unknownFields) {
            return (Builder)super.h0(unknownFields);
        }

        public Builder B(Message other) {
            // A TextLabel takes the typed merge. Other messages go to the superclass merge.
            if (other instanceof TextLabel) {
                return this.mergeFromValue((TextLabel)other);
            } else {
                super.B(other);
                return this;
            }
        }

        public MessageLite.Builder q(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return this.H(input, extensionRegistry);
        }

        // Rethrows any throwable, checked or not, without declaring it.
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
