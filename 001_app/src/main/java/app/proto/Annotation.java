/*
 * Holds a protocol message with an optional string label and an optional boolean flag, plus a
 * Builder that creates it. Bytes enter through the parsing constructor, which PARSER calls. That
 * constructor fills the fields and a presence bitmask. t() writes and j() sizes only the fields
 * whose presence bit is set, followed by the unknown fields kept in i. The Builder mirrors the
 * same fields and bitmask: its setters and mergeFrom set bits, and d() copies them into a new
 * message. The label slot holds either a String or a ByteString, and getLabel swaps it to a String
 * on read.
 */
package app.proto;

import e2.AbstractParser;
import e2.ByteString;
import e2.CodedInputStream;
import e2.CodedOutputStream;
import e2.Descriptors;
import e2.ExtensionRegistryLite;
import e2.Internal;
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
 * Protocol message with an optional string label (field 1) and an optional
 * boolean flag (field 2).
 */
public final class Annotation extends u_2 implements MessageOrBuilder {

    /**
     * Shared empty message built in the static block. c() and mergeFrom compare against it by
     * identity to skip work.
     */
    private static final Annotation DEFAULT_INSTANCE;
    public static final Parser PARSER;

    /**
     * Starts at -1 and is set to 1 on the first w() call. Nothing in this class stores 0, so w()
     * returns true for every instance.
     */
    private byte memoizedIsInitialized;
    /**
     * Presence bits: 1 for label, 2 for flag. A message parsed with both fields holds 3; one that
     * carried only the flag holds 2.
     */
    private int _bitField0_;
    /**
     * Holds either a String or a ByteString. It is volatile so a form swapped in by getLabel on
     * one thread is seen by other threads. The parsing and default constructors start it at "".
     */
    private volatile Object label;
    private boolean flag;

    /**
     * Reads tags in a loop until tag 0 or until e0 returns false. It sets a field and its presence
     * bit for each known tag. A later occurrence of the same tag overwrites the earlier value, and
     * the bit is simply set again.
     */
    private Annotation(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        super();
        this.memoizedIsInitialized = -1;
        this.label = "";

        // Throwing null raises a NullPointerException, so a null registry fails before any input
        // is read.
        if (extensionRegistry == null) {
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

                        // The switched value is compared against protobuf wire tags, (field << 3)
                        // | wire type. 10 is field 1 with type 2 (length-delimited), and 16 is
                        // field 2 with type 0 (varint).
                        int currentFieldNumber = input.H();
                        switch (currentFieldNumber) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                ByteString bytes = input.p();
                                this._bitField0_ |= 1;
                                // Keeps the raw ByteString. Conversion to a String waits until
                                // getLabel is called.
                                this.label = bytes;
                                break;
                            case 16:
                                this._bitField0_ |= 2;
                                this.flag = input.o();
                                break;
                            default:
                                // Any other tag is handed to e0 along with the unknown-field
                                // builder. A false result ends the loop just as tag 0 does.
                                if (!this.e0(input, unknown, extensionRegistry, currentFieldNumber)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Each failure leaves as an InvalidProtocolBufferException passed through
                        // k with this partly filled message. Plain IOExceptions are wrapped first
                        // at 77.
                        throw e.k(this);
                    } catch (UninitializedMessageException e) {
                        throw e.a().k(this);
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e)).k(this);
                    }
                } catch (Throwable e) {
                    // On any throwable, i is set and Y() runs exactly as on a normal exit. This
                    // way the partial message holds the unknown fields gathered so far before the
                    // error propagates.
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
     * Leaves label null and the bits at 0. The Builder's d() fills them through the static setters
     * below.
     */
    private Annotation(u_2.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    private Annotation() {
        this.memoizedIsInitialized = -1;
        this.label = "";
    }

    /**
     * These static accessors let the nested Builder read and write the private fields directly.
     * They bypass the String conversion in getLabel and the bit handling.
     */
    static Object getLabelField(Annotation message) {
        return message.label;
    }

    static void setBitField(Annotation message, int bitField) {
        message._bitField0_ = bitField;
    }

    static void setFlagField(Annotation message, boolean flag) {
        message.flag = flag;
    }

    static void setLabelField(Annotation message, Object label) {
        message.label = label;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ArchiveProto.getAnnotationDescriptor();
    }

    protected u_2.FieldAccessorTable V() {
        return ArchiveProto.getAnnotationFieldAccessorTable().d(Annotation.class, Annotation.Builder.class);
    }

    public boolean hasLabel() {
        return (this._bitField0_ & 1) != 0;
    }

    /**
     * Returns a String directly. For a ByteString, it returns the String from U() and stores that
     * String back only when G() is true, so later calls skip the conversion. Otherwise each call
     * converts again.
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

    public boolean hasFlag() {
        return (this._bitField0_ & 2) != 0;
    }

    public boolean getFlag() {
        return this.flag;
    }

    /**
     * The -1 branch runs once and then caches 1. The message has no field that could make it
     * report false.
     */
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
     * Writes fields in field-number order, each only when its bit is set. An unset label is not
     * written even though the slot holds "". Unknown fields follow last.
     */
    public void t(CodedOutputStream output) throws IOException {
        if ((this._bitField0_ & 1) != 0) {
            i0(output, 1, this.label);
        }

        if ((this._bitField0_ & 2) != 0) {
            output.e0(2, this.flag);
        }

        this.i.t(output);
    }

    /**
     * The size is cached in h. Any value other than -1 is returned as is. The sum must match what
     * t() writes, so both methods test the same bits in the same order.
     */
    public int j() {
        int size = this.h;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this._bitField0_ & 1) != 0) {
                size += M(1, this.label);
            }

            if ((this._bitField0_ & 2) != 0) {
                size += CodedOutputStream.e(2, this.flag);
            }

            size += this.i.j();
            this.h = size;
            return size;
        }
    }

    public final UnknownFieldSet n() {
        return this.i;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Annotation)) {
            // A non-Annotation argument is handed to the superclass comparison rather than
            // rejected outright.
            return super.equals(obj);
        } else {
            Annotation other = (Annotation)obj;
            // Presence is compared before values, so an unset label and a label set to "" are
            // unequal. Values are compared only when both sides have the field set.
            if (this.hasLabel() != other.hasLabel()) {
                return false;
            } else if (this.hasLabel() && !this.getLabel().equals(other.getLabel())) {
                return false;
            } else if (this.hasFlag() != other.hasFlag()) {
                return false;
            } else if (this.hasFlag() && this.getFlag() != other.getFlag()) {
                return false;
            } else if (!this.i.equals(other.i)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // The result is cached in g, where 0 means not yet computed, so a hash that works out to 0
        // is recomputed on every call. Each set field adds 37 times the running hash plus its
        // number, then 53 times that plus its value's hash. An unset field leaves the hash
        // untouched.
        int ___hash = this.g;
        if (___hash != 0) {
            return ___hash;
        } else {
            int hash = 41;
            hash = 19 * hash + this.getDescriptor().hashCode();
            if (this.hasLabel()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getLabel().hashCode();
            }

            if (this.hasFlag()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + Internal.c(this.getFlag());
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
     * The default instance gets a fresh empty builder. Any other message gets a builder pre-filled
     * by mergeFrom, including its unknown fields.
     */
    public Builder c() {
        return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    protected Builder b0(u_2.BuilderParent parent) {
        return new Builder(parent);
    }

    public static Annotation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Parser v() {
        return PARSER;
    }

    public Annotation k() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new Annotation();
        // Every parse through PARSER builds a new message with the constructor above.
        PARSER = new AbstractParser() {
            public Annotation e(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Annotation(input, extensionRegistry);
            }
        };
    }

    public static final class Builder extends u_2.Builder implements MessageOrBuilder {

        /**
         * Uses the same presence bits as the message: 1 for label and 2 for flag.
         */
        private int _bitField0_;
        private Object label;
        private boolean flag;

        protected u_2.FieldAccessorTable Z() {
            return ArchiveProto.getAnnotationFieldAccessorTable().d(Annotation.class, Annotation.Builder.class);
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
            return ArchiveProto.getAnnotationDescriptor();
        }

        public Builder h(Descriptors.FieldDescriptor field, Object value) {
            return (Builder)super.T(field, value);
        }

        public Annotation k() {
            return Annotation.getDefaultInstance();
        }

        public Annotation a() {
            // Builds through d() and then checks w(). Since Annotation.w() returns true here, the
            // result is returned as built.
            Annotation result = this.d();
            if (!result.w()) {
                throw R(result);
            } else {
                return result;
            }
        }

        public Annotation d() {
            // The label is copied whether or not bit 1 is set, so an unset label carries the
            // builder's "" while staying absent. The flag is copied only under bit 2 and is
            // otherwise left false. Only bits 1 and 2 pass to the message; for example, a builder
            // with bits 3 gives a message with bits 3.
            Annotation result = new Annotation(this);
            int from_bitField0_ = this._bitField0_;
            int to_bitField0_ = 0;
            Annotation.setLabelField(result, this.label);
            if ((from_bitField0_ & 1) != 0) {
                to_bitField0_ |= 1;
            }

            if ((from_bitField0_ & 2) != 0) {
                Annotation.setFlagField(result, this.flag);
                to_bitField0_ |= 2;
            }

            Annotation.setBitField(result, to_bitField0_);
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
                Annotation tmpMessage = null;

                Annotation parsed;
                try {
                    // If parsing fails, the partial message taken from the exception is stored in
                    // tmpMessage. The finally block merges it into this builder before the
                    // exception leaves, so fields read before the error are kept.
                    parsed = (Annotation)Annotation.PARSER.e(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    Annotation unfinished = (Annotation)e.a();
                    tmpMessage = unfinished;
                    throw e.n();
                } finally {
                    if (tmpMessage != null) {
                        this.mergeFrom(tmpMessage);
                    }

                }

                if (parsed != null) {
                    this.mergeFrom(parsed);
                }

                return this;
            } catch (Throwable thrown) {
                // Sends every throwable on unchanged, checked or not, even though H declares none.
                throw rethrowUnchecked(thrown);
            }
        }

        public Builder setLabel(String value) {
            // A null value raises a NullPointerException because it throws null. The label and bit
            // stay as they were.
            if (value == null) {
                throw null;
            } else {
                this.label = value;
                this._bitField0_ |= 1;
                this.f0();
                return this;
            }
        }

        public Builder mergeFrom(Annotation other) {
            // This is an identity test, so only the shared default instance is skipped. Another
            // empty message still runs the body, which then merges only its unknown fields.
            if (other == Annotation.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasLabel()) {
                    // Copies the raw slot, String or ByteString, without converting it.
                    this.label = Annotation.getLabelField(other);
                    this._bitField0_ |= 1;
                    this.f0();
                }

                if (other.hasFlag()) {
                    this.setFlag(other.getFlag());
                }

                // Unknown fields are merged through Q after the known fields.
                this.Q(other.i);
                this.f0();
                return this;
            }
        }

        public final boolean w() {
            return true;
        }

        public Builder setFlag(boolean value) {
            this.flag = value;
            this._bitField0_ |= 2;
            this.f0();
            return this;
        }

        public Message.Builder u(UnknownFieldSet unknownFields) {
            return this.h0(unknownFields);
        }

        public final Builder h0(UnknownFieldSet unknownFields) {
            return (Builder)super.h0(unknownFields);
        }

        public Builder B(Message other) {
            // An Annotation takes the typed merge. Any other message goes to the superclass's
            // general merge.
            if (other instanceof Annotation) {
                return this.mergeFrom((Annotation)other);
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
