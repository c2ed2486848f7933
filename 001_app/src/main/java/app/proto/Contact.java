/*
 * Models a message with an optional string name (field 1) and an optional embedded RecordProto
 * address (field 2), whose presence is tracked as bits in bitField0. Instances come either from
 * the private constructor that reads tags from a CodedInputStream, reached through PARSER, or from
 * the nested Builder, whose d() carries over only the fields it marked as set. Serialization in
 * t(), sizing in j(), equals and hashCode each look at a field only when its presence bit is set,
 * and then at the unknown-field set kept in i.
 */
package app.proto;

import java.io.IOException;
import app.proto.ProtoInitializer.RecordProto;

public final class Contact extends e2.GeneratedMessageV3 implements e2.MessageOrBuilder {
    private int bitField0;
    public static final int ADDRESS_FIELD_NUMBER = 2;
    /**
     * Holds either a String or the ByteString read from input; getName swaps in the converted
     * String when bs.G() is true, so this field can change after construction.
     */
    private volatile Object name;
    private RecordProto address;
    /**
     * -1 means w() has not run yet; w() stores 1 on its first call and answers from the stored
     * byte afterward.
     */
    private byte memoizedIsInitialized;
    private static final Contact DEFAULT_INSTANCE = new Contact();
    public static final e2.Parser<Contact> PARSER = new e2.AbstractParser<Contact>() {
        @Override
        public Contact e(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) throws e2.InvalidProtocolBufferException {
            return new Contact(input, extensionRegistry);
        }
    };
    @Override
    public e2.Parser<Contact> v() {
        return PARSER;
    }
    public static Contact getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    @Override
    public Contact k() {
        return DEFAULT_INSTANCE;
    }
    public static final int NAME_FIELD_NUMBER = 1;
    private Contact() {
        this.memoizedIsInitialized = -1;
        // Starting from the empty string means getName returns "" when no name tag is read, while
        // hasName still reports false.
        this.name = "";
    }
    private Contact(e2.GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }
    // Parses a message from the given input stream.
    private Contact(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry)
        throws e2.InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Tags not handled below are passed along with this builder, and its result is stored into
        // i in the finally block.
        final e2.UnknownFieldSet.Builder unknownFields = e2.UnknownFieldSet.C();
        boolean done = false;
        try {
            while (!done) {
                final int tag = input.H();
                // A zero tag marks the end of the input.
                if (tag == 0) {
                    done = true;
                    continue;
                }
                // The tag is field_number << 3 | wire_type:
                // 0x0A is field 1 (name), length-delimited.
                if (tag == 0x0A) {
                    final e2.ByteString bs = input.p();
                    // Bit 0 of bitField0 marks the presence of the name field.
                    bitField0 |= 0x00000001;
                    name = bs;
                // 0x12 is field 2 (address), an embedded message.
                } else if (tag == 0x12) {
                    // Example: if an address tag appears twice, the first record becomes
                    // subBuilder and the result is subBuilder.mergeFrom(second), not the second
                    // record alone.
                    RecordProto.Builder subBuilder = null;
                    // An address read earlier is merged with the new one.
                    if (((bitField0 & 0x00000002) != 0)) {
                        subBuilder = address.c();
                    }
                    address = (RecordProto) input.y(RecordProto.PARSER, extensionRegistry);
                    if (subBuilder != null) {
                        subBuilder.mergeFrom(address);
                        address = subBuilder.d();
                    }
                    // Bit 1 of bitField0 marks the presence of the address field.
                    bitField0 |= 0x00000002;
                } else {
                    // Any other tag goes to e0 with unknownFields; a false result ends the loop
                    // just as a zero tag does.
                    if (!e0(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            }
        } catch (e2.InvalidProtocolBufferException e) {
            // Every failure leaves as an InvalidProtocolBufferException passed through k(this); a
            // plain IOException is wrapped first.
            throw e.k(this);
        } catch (e2.UninitializedMessageException e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.InvalidProtocolBufferException(e).k(this);
        } finally {
            // Runs on success and on failure, so a partly parsed message still gets i assigned and
            // Y() called.
            this.i = unknownFields.a();
            Y();
        }
    }

    public static final e2.Descriptors.Descriptor getDescriptor() {
        return ArchiveProto.getContactDescriptor();
    }
    @Override
    protected e2.GeneratedMessageV3.FieldAccessorTable V() {
        return ArchiveProto.getContactFieldAccessorTable()
            .d(Contact.class, Contact.Builder.class);
    }
    @Override
    public final e2.UnknownFieldSet n() {
        return i;
    }
    public boolean hasName() {
        return (bitField0 & 0x00000001) != 0;
    }
    /**
     * A String is returned directly; otherwise the ByteString is converted with U() on each call,
     * and the result is cached in name only once bs.G() is true.
     */
    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.ByteString bs = (e2.ByteString) ref;
            String s = bs.U();
            if (bs.G()) {
                name = s;
            }
            return s;
        }
    }
    public boolean hasAddress() {
        return ((bitField0 & 0x00000002) != 0);
    }
    public RecordProto getAddress() {
        return address == null ? RecordProto.getDefaultInstance() : address;
    }
    @Override
    public final boolean w() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;
        memoizedIsInitialized = 1;
        return true;
    }
    /**
     * Writes name as field 1, then address as field 2, each only when its presence bit is set, and
     * appends the unknown fields from i last.
     */
    @Override
    public void t(e2.CodedOutputStream output)
        throws IOException {
        if (((bitField0 & 0x00000001) != 0)) {
            i0(output, 1, name);
        }
        if (((bitField0 & 0x00000002) != 0)) {
            output.A0(2, getAddress());
        }
        i.t(output);
    }
    /**
     * A value other than -1 left in h is returned at once; otherwise the size sums the present
     * fields plus i.j() and is stored in h. With only a name set, the address term is skipped.
     */
    @Override
    public int j() {
        int size = h;
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) != 0)) {
            size += e2.GeneratedMessageV3.M(1, name);
        }
        if (((bitField0 & 0x00000002) != 0)) {
            size += e2.CodedOutputStream
                .E(2, getAddress());
        }
        size += i.j();
        h = size;
        return size;
    }
    /**
     * Presence is compared before values, so a message with name unset and one with name set to ""
     * are unequal although both getName calls return "".
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Contact)) {
            return super.equals(obj);
        }
        Contact other = (Contact) obj;

        if (hasName() != other.hasName()) return false;
        if (hasName()) {
            if (!getName()
                .equals(other.getName())) return false;
        }
        if (hasAddress() != other.hasAddress()) return false;
        if (hasAddress()) {
            if (!getAddress()
                .equals(other.getAddress())) return false;
        }
        if (!i.equals(other.i)) return false;
        return true;
    }
    /**
     * The hash is kept in g and reused only while g is nonzero, so a computed hash of exactly 0 is
     * recomputed on every call; each present field mixes in its field number before its value.
     */
    @Override
    public int hashCode() {
        if (g != 0) {
            return g;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasName()) {
            hash = (37 * hash) + NAME_FIELD_NUMBER;
            hash = (53 * hash) + getName().hashCode();
        }
        if (hasAddress()) {
            hash = (37 * hash) + ADDRESS_FIELD_NUMBER;
            hash = (53 * hash) + getAddress().hashCode();
        }
        hash = (29 * hash) + i.hashCode();
         g = hash;
        return hash;
    }
    /**
     * Mutable counterpart of Contact with its own presence bits; the address lives in address
     * until getAddressFieldBuilder runs, then in addressBuilder, and each address method branches
     * on which one is active.
     */
    public static final class Builder extends e2.GeneratedMessageV3.Builder<Builder>
        implements e2.MessageOrBuilder {

        private int bitField0;
        private Object name = "";
        public Builder setName(String value) {
            if (value == null) { throw new NullPointerException(); }
            name = value;
            bitField0 |= 0x00000001;
            f0();
            return this;
        }
        private RecordProto address;
        private e2.SingleFieldBuilderV3 addressBuilder;
        public RecordProto getAddress() {
            if (addressBuilder == null) {
                return address == null ? RecordProto.getDefaultInstance() : address;
            } else {
                return (RecordProto) addressBuilder.e();
            }
        }
        /**
         * Stores builderForValue.a() in whichever of address or addressBuilder is active and sets
         * bit 1; the passed builder itself is not kept.
         */
        public Builder setAddress(RecordProto.Builder builderForValue) {
            if (addressBuilder == null) {
                address = builderForValue.a();
                f0();
            } else {
                addressBuilder.h(builderForValue.a());
            }
            bitField0 |= 0x00000002;
            return this;
        }
        /**
         * Merges only when bit 1 is set and the current address is neither null nor the default
         * instance; otherwise value replaces it. On a fresh builder, mergeAddress(x) stores x, and
         * a following mergeAddress(y) stores RecordProto.newBuilder(x).mergeFrom(y).d().
         */
        public Builder mergeAddress(RecordProto value) {
            if (addressBuilder == null) {
                if (((bitField0 & 0x00000002) != 0) &&
                    address != null &&
                    address != RecordProto.getDefaultInstance()) {
                    address =
                        RecordProto.newBuilder(address).mergeFrom(value).d();
                } else {
                    address = value;
                }
                f0();
            } else {
                addressBuilder.f(value);
            }
            bitField0 |= 0x00000002;
            return this;
        }
        /**
         * Merging the default instance changes nothing. A present name overwrites this one with
         * the raw field, which may still be a ByteString; a present address is merged, not
         * replaced; unknown fields go through Q.
         */
        public Builder mergeFrom(Contact other) {
            if (other == Contact.getDefaultInstance()) return this;
            if (other.hasName()) {
                bitField0 |= 0x00000001;
                name = other.name;
                f0();
            }
            if (other.hasAddress()) {
                mergeAddress(other.getAddress());
            }
            this.Q(other.i);
            f0();
            return this;
        }
        @Override
        public final boolean w() {
            return true;
        }
        @Override
        public e2.MessageLite.Builder q(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return H(input, extensionRegistry);
        }
        /**
         * If parsing fails, the partial message taken from e.a() is still merged in the finally
         * block before the exception from e.n() propagates, so this builder keeps what was read.
         */
        @Override
        public Builder H(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry)
            throws IOException {
            Contact parsedMessage = null;
            try {
                parsedMessage = (Contact) Contact.PARSER.e(input, extensionRegistry);
            } catch (e2.InvalidProtocolBufferException e) {
                parsedMessage = (Contact) e.a();
                throw e.n();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        @Override
        public e2.Message.Builder u(e2.UnknownFieldSet unknownFields) {
            return h0(unknownFields);
        }
        public final Builder Q(e2.UnknownFieldSet unknownFields) {return (Builder) super.d0(unknownFields);}
        public final Builder h0( final e2.UnknownFieldSet unknownFields) {return (Builder) super.h0(unknownFields);}

        @Override
        public e2.Descriptors.Descriptor g() {
            return ArchiveProto.getContactDescriptor();
        }
        @Override
        protected FieldAccessorTable Z() {
            return ArchiveProto.getContactFieldAccessorTable()
                .d(Contact.class, Contact.Builder.class);
        }
        @Override
        public Builder h( e2.Descriptors.FieldDescriptor field,  Object value) {
            return (Builder) super.T(field, value);
        }
        @Override
        public Builder b(e2.Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.g0(field, value);
        }
        @Override
        public Builder B(e2.Message other) {
            if (other instanceof Contact) { return mergeFrom((Contact) other);  } else { super.B(other); return this; }
        }
        /**
         * name is copied even when bit 0 is clear, but only set bits reach result.bitField0, so
         * hasName on the result follows the builder's bit; the address comes from
         * addressBuilder.b() when that builder exists.
         */
        @Override
        public Contact d() {
            Contact result = new Contact(this);
            int from_bitField0_ = bitField0;
            int to_bitField0_ = 0;
            if ( ((from_bitField0_ & 0x00000001) != 0)) { to_bitField0_ |= 0x00000001; }
            result.name = name;
            if ( ((from_bitField0_ & 0x00000002) != 0)) {
                if (addressBuilder == null) {
                    result.address = address;
                } else {
                    result.address = (RecordProto) addressBuilder.b();
                }
                to_bitField0_ |= 0x00000002;
            }
            result.bitField0 = to_bitField0_;
            e0( );
            return result;
        }
        @Override
        public Contact a() {
            Contact result = d();
            if (!result.w()) {
                throw e2.AbstractMessage.Builder.R(result);
            }
            return result;
        }
        @Override
        public Builder clone() {return (Builder) super.U();}


        private Builder() {
            maybeForceBuilderInitialization();
        }
        private Builder(e2.GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (e2.GeneratedMessageV3.j) {
                getAddressFieldBuilder();
            }
        }
        /**
         * Created on first call and seeded with the current getAddress() value; address is then
         * nulled so later reads and writes go through addressBuilder only.
         */
        private e2.SingleFieldBuilderV3 getAddressFieldBuilder() {
            if (addressBuilder == null) {
                addressBuilder = new e2.SingleFieldBuilderV3(
                    getAddress(), X(), c0()
                );
                address = null;
            }
            return addressBuilder;
        }
        @Override
        public Contact k() {
            return Contact.getDefaultInstance();
        }
    }
    @Override
    public Contact.Builder p() { return newBuilder(); }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }
    // uses mergeFrom to create a new builder for prototype message instance
    @Override
    public Contact.Builder c() { return this == DEFAULT_INSTANCE ? new Builder() : new Contact.Builder().mergeFrom(this); }
    @Override
    protected Contact.Builder b0(BuilderParent parent) {
        return new Contact.Builder(parent);
    }
}
