/*
 * Defines a shared item message, ShareInfo, with its nested parts, each with its own parser,
 * builder and encoding methods. Input bytes go through each PARSER into a private constructor that
 * loops over tags, stores each recognized field and sets its presence bit in bitField0_; every
 * other field goes to an unknown-field collector whose result is saved in i. A builder gathers
 * values through setters and merge methods, then d() copies the present fields into a new
 * instance, and a() adds the w() check on top of d(). Output runs the other way: t() writes and
 * j() sizes the same present fields in ascending field-number order, and j() and hashCode() cache
 * their results in h and g. ShareInfo holds scalars, a ShareTarget and a MessageContent;
 * ShareTarget holds nine leaf messages, each carrying a string at field 1, two of which add a
 * display-mode enum at field 2.
 */
package app.proto;

import java.io.IOException;

/**
 * Each field's presence is one bit of bitField0_, laid out as 1 << (fieldNumber - 1): title 0x1
 * for field 1, type 0x2, target 0x4, status 0x8, isPublic 0x10, isInlinable 0x20, isReadOnly 0x40,
 * isTruncated 0x80 and metadata 0x100 for field 9. Getters ignore these bits and return the stored
 * or default value, so a caller that must tell "unset" from "set to the default" has to use the
 * has methods.
 */
public final class ShareInfo extends e2.u_2 implements e2.K_2 {
    /**
     * Shared empty instance built by the no-argument constructor, so every presence bit is clear.
     * Several methods test identity against it: c() uses it to hand out a blank builder, and
     * mergeFromInfo uses it to skip merging entirely.
     */
    private static final ShareInfo DEFAULT_INSTANCE = new ShareInfo();
    /**
     * Each call of e builds a fresh ShareInfo by running the parsing constructor over the input;
     * v() hands out this object, and ShareInfoBuilder.H calls it to read a whole message before
     * merging it into the builder.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public ShareInfo e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new ShareInfo(input, extensionRegistry);
        }
    };
    /**
     * Cache for w(): -1 means not yet checked and 1 means checked and passed; w() writes 1 on its
     * first call and returns it from then on.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Holds either a String or the raw e2.g_2 bytes stored by the parsing constructor; getTitle
     * may swap in the decoded String, and volatile makes that swap visible to other threads
     * reading the same instance.
     */
    private volatile Object title_;
    /**
     * type and status hold raw enum numbers rather than enum objects, so equals and hashCode work
     * on plain ints; the no-argument constructor sets them to 2 and 5, and getType and getStatus
     * map them back to constants.
     */
    private int type;
    private int status;
    /**
     * Stays null until parsing or ShareInfoBuilder.d() assigns it; getMetadata turns null into
     * MessageContent's default instance, so readers never receive null.
     */
    private MessageContent metadata;
    private int bitField0_;
    /**
     * The four flags default to false and only count as set together with their presence bits:
     * isTruncated 0x80, isReadOnly 0x40, isInlinable 0x20 and isPublic 0x10.
     */
    private boolean isTruncated;
    private boolean isReadOnly;
    private boolean isInlinable;
    private boolean isPublic;
    /**
     * Null until assigned, like metadata; getTarget substitutes ShareTarget's default instance.
     */
    private ShareTarget target;

    /**
     * Sets the defaults that the parsing constructor starts from through this(). bitField0_ stays
     * 0, so after this constructor every has method returns false even though getType already
     * yields the first ShareType constant (number 2).
     */
    private ShareInfo() {
        this.title_ = "";
        this.type = 2;
        this.status = 5;
    }

    /**
     * DEFAULT_INSTANCE.c() takes the identity branch in c() and returns a new empty builder, so
     * builders obtained here never share state.
     */
    public static ShareInfoBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    /**
     * Starts from an empty builder and merges in the prototype's present fields; passing the
     * default instance yields an empty builder because mergeFromInfo returns at once for it.
     */
    public static ShareInfoBuilder newBuilder(ShareInfo prototype) {
        return DEFAULT_INSTANCE.c().mergeFromInfo(prototype);
    }

    public static ShareInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Comes from ImageProto; hashCode seeds every hash with this descriptor's hash, so the
     * descriptor takes part in every hash value of this type.
     */
    public static final e2.k_2.b_2 getDescriptor() {
        return ImageProto.getShareInfoDescriptor();
    }

    public boolean getIsReadOnly() {
        return this.isReadOnly;
    }

    public boolean getIsTruncated() {
        return this.isTruncated;
    }

    public boolean getIsInlinable() {
        return this.isInlinable;
    }

    /**
     * Never returns null: an unset metadata yields MessageContent's default instance, so
     * hasMetadata is the only way to tell absence from an empty message.
     */
    public MessageContent getMetadata() {
        return (this.metadata == null) ? MessageContent.getDefaultInstance() : this.metadata;
    }

    public boolean getIsPublic() {
        return this.isPublic;
    }

    /**
     * Maps the stored number through valueOfNumber. A number with no constant comes back as null
     * and is replaced by the first constant, number 2, which is also the constructor default.
     */
    public ShareInfo.ShareType getType() {
        ShareInfo.ShareType result = ShareInfo.ShareType.valueOfNumber(this.type);
        return (result == null) ? ShareInfo.ShareType.SLACK_FILE : result;
    }

    /**
     * Same fallback scheme as getType, but through ImageMode.fromNumber, with ImageMode.UNKNOWN as
     * the replacement when the number has no constant.
     */
    public ImageMode getStatus() {
        ImageMode result = ImageMode.fromNumber(this.status);
        return (result == null) ? ImageMode.UNKNOWN : result;
    }

    /**
     * Decodes lazily: title_ may still hold the bytes stored during parsing, and the first read
     * converts them.
     */
    public String getTitle() {
        Object ref = this.title_;
        if (ref instanceof String) {
            return (String) ref;
        }
        e2.g_2 bytes = (e2.g_2) ref;
        // The String form comes from bytes.U(); the bytes object itself stays in title_ unless the
        // check below passes.
        String s = bytes.U();
        // The decoded String replaces the bytes only when bytes.G() returns true; otherwise title_
        // keeps the bytes, each later call converts them again, and t() and j() go on receiving
        // the raw object.
        if (bytes.G()) {
            this.title_ = s;
        }
        return s;
    }

    /**
     * Each has method tests a single bit of bitField0_; the masks run from 0x1 for title up to
     * 0x100 for metadata, one per field number, and match the masks used in t() and j().
     */
    public boolean hasTarget() {
        return ((this.bitField0_ & 4) != 0);
    }

    public boolean hasIsReadOnly() {
        return ((this.bitField0_ & 64) != 0);
    }

    public boolean hasIsTruncated() {
        return ((this.bitField0_ & 128) != 0);
    }

    public boolean hasIsInlinable() {
        return ((this.bitField0_ & 32) != 0);
    }

    public boolean hasMetadata() {
        return ((this.bitField0_ & 256) != 0);
    }

    public boolean hasIsPublic() {
        return ((this.bitField0_ & 16) != 0);
    }

    public boolean hasType() {
        return ((this.bitField0_ & 2) != 0);
    }

    public boolean hasStatus() {
        return ((this.bitField0_ & 8) != 0);
    }

    public boolean hasTitle() {
        return ((this.bitField0_ & 1) != 0);
    }

    /**
     * Returns a blank builder whatever this instance holds, unlike c(), which copies this message
     * into the builder it returns.
     */
    @Override
    public ShareInfoBuilder p() {
        return newBuilder();
    }

    @Override
    protected ShareInfoBuilder b0(e2.u_2.c_2 parent) {
        return new ShareInfoBuilder(parent);
    }

    @Override
    protected e2.u_2.f_2 V() {
        // Looks up ImageProto's accessor table for ShareInfo and binds it to this class and its
        // builder class through d.
        return ImageProto.getShareInfoFieldAccessorTable().d(ShareInfo.class, ShareInfoBuilder.class);
    }

    @Override
    public ShareInfoBuilder c() {
        // Identity test: the default instance yields a fresh builder with nothing to merge; any
        // other instance is copied in through mergeFromInfo, which keeps presence bits, so the
        // builder's result reports the same has values as this message.
        return (this == DEFAULT_INSTANCE) ? new ShareInfoBuilder() : new ShareInfoBuilder().mergeFromInfo(this);
    }

    @Override
    public boolean equals(Object obj) {
        // Identical references are equal without further work; an object of any other type is left
        // to super.equals.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShareInfo)) {
            return super.equals(obj);
        }
        ShareInfo other = (ShareInfo) obj;
        // For each field, presence is compared before value, so a message whose type was set to 2
        // differs from one whose type is unset, even though getType returns the same constant for
        // both. Values are only compared when both sides have the field.
        if (hasTitle() != other.hasTitle()) {
            return false;
        }
        if (hasTitle() && !getTitle().equals(other.getTitle())) {
            return false;
        }
        if (hasType() != other.hasType()) {
            return false;
        }
        // Compares the stored numbers directly; these are the same numbers that hashCode folds in,
        // which keeps equal messages hashing alike.
        if (hasType() && this.type != other.type) {
            return false;
        }
        if (hasTarget() != other.hasTarget()) {
            return false;
        }
        // getTarget cannot return null here, and since this branch runs only when the target bit
        // is set on both sides, the comparison recurses into ShareTarget.equals on the stored
        // values.
        if (hasTarget() && !getTarget().equals(other.getTarget())) {
            return false;
        }
        if (hasStatus() != other.hasStatus()) {
            return false;
        }
        if (hasStatus() && this.status != other.status) {
            return false;
        }
        if (hasIsPublic() != other.hasIsPublic()) {
            return false;
        }
        if (hasIsPublic() && getIsPublic() != other.getIsPublic()) {
            return false;
        }
        if (hasIsInlinable() != other.hasIsInlinable()) {
            return false;
        }
        if (hasIsInlinable() && getIsInlinable() != other.getIsInlinable()) {
            return false;
        }
        if (hasIsReadOnly() != other.hasIsReadOnly()) {
            return false;
        }
        if (hasIsReadOnly() && getIsReadOnly() != other.getIsReadOnly()) {
            return false;
        }
        if (hasIsTruncated() != other.hasIsTruncated()) {
            return false;
        }
        if (hasIsTruncated() && getIsTruncated() != other.getIsTruncated()) {
            return false;
        }
        if (hasMetadata() != other.hasMetadata()) {
            return false;
        }
        if (hasMetadata() && !getMetadata().equals(other.getMetadata())) {
            return false;
        }
        // Last, the i objects of both messages must be equal; two messages with identical known
        // fields but different i contents are unequal.
        if (!this.i.equals(other.i)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // g caches the hash, with 0 meaning not yet computed; a computed hash that happens to be 0
        // is therefore recomputed on every call.
        int hash = this.g;
        if (hash != 0) {
            return hash;
        }
        // Each present field folds in as (hash * 37 + fieldNumber) * 53 + valueHash in wrapping
        // int arithmetic. Example: with only type set to 3, hash becomes ((779 + D) * 37 + 2) * 53
        // + 3, where D is the descriptor hash, before the final * 29 + i.hashCode() step. Absent
        // fields add nothing.
        hash = 779 + getDescriptor().hashCode();
        if (hasTitle()) {
            hash = (hash * 37 + 1) * 53 + getTitle().hashCode();
        }
        if (hasType()) {
            hash = (hash * 37 + 2) * 53 + this.type;
        }
        if (hasTarget()) {
            hash = (hash * 37 + 3) * 53 + getTarget().hashCode();
        }
        if (hasStatus()) {
            hash = (hash * 37 + 4) * 53 + this.status;
        }
        if (hasIsPublic()) {
            // Booleans are turned into ints by e2.w_2.c before mixing, under field numbers 5 for
            // isPublic through 8 for isTruncated.
            hash = (hash * 37 + 5) * 53 + e2.w_2.c(getIsPublic());
        }
        if (hasIsInlinable()) {
            hash = (hash * 37 + 6) * 53 + e2.w_2.c(getIsInlinable());
        }
        if (hasIsReadOnly()) {
            hash = (hash * 37 + 7) * 53 + e2.w_2.c(getIsReadOnly());
        }
        if (hasIsTruncated()) {
            hash = (hash * 37 + 8) * 53 + e2.w_2.c(getIsTruncated());
        }
        if (hasMetadata()) {
            hash = (hash * 37 + 9) * 53 + getMetadata().hashCode();
        }
        // i is mixed in last and the result stored in g; equal messages get equal hashes because
        // equals compares exactly the fields folded in here.
        hash = hash * 29 + this.i.hashCode();
        this.g = hash;
        return hash;
    }

    @Override
    public int j() {
        // h caches the encoded size with -1 meaning not computed; unlike the hash cache, a size of
        // 0 is cached because it differs from the sentinel.
        int size = this.h;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 0x1) != 0) {
            // Plain assignment is enough for the first field because size was just reset to 0;
            // title_ is passed as stored, String or bytes.
            size = e2.u_2.M(1, this.title_);
        }
        if ((this.bitField0_ & 0x2) != 0) {
            // Enum fields are sized from their raw numbers through e2.i_2.l under field numbers 2
            // and 4, while the four booleans use e2.i_2.e under fields 5 to 8.
            size += e2.i_2.l(2, this.type);
        }
        if ((this.bitField0_ & 0x4) != 0) {
            // Sub-messages are sized with e2.i_2.E from getTarget or getMetadata; the presence bit
            // guards the call, so a default instance is never counted for an absent field.
            size += e2.i_2.E(3, getTarget());
        }
        if ((this.bitField0_ & 0x8) != 0) {
            size += e2.i_2.l(4, this.status);
        }
        if ((this.bitField0_ & 0x10) != 0) {
            size += e2.i_2.e(5, this.isPublic);
        }
        if ((this.bitField0_ & 0x20) != 0) {
            size += e2.i_2.e(6, this.isInlinable);
        }
        if ((this.bitField0_ & 0x40) != 0) {
            size += e2.i_2.e(7, this.isReadOnly);
        }
        if ((this.bitField0_ & 0x80) != 0) {
            size += e2.i_2.e(8, this.isTruncated);
        }
        if ((this.bitField0_ & 0x100) != 0) {
            size += e2.i_2.E(9, getMetadata());
        }
        // Adds the size reported by i, so content kept from parsing counts toward the total, then
        // caches the sum in h for later calls.
        size += this.i.j();
        this.h = size;
        return size;
    }

    @Override
    public final e2.c0_2 n() {
        return this.i;
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
        // Writes the present fields in ascending field number, the same set and order j()
        // measures, so the cached size matches what goes out; title_ is written through e2.u_2.i0
        // as stored.
        if ((this.bitField0_ & 0x1) != 0)
            e2.u_2.i0(output, 1, this.title_);
        if ((this.bitField0_ & 0x2) != 0)
            output.m0(2, this.type);
        if ((this.bitField0_ & 0x4) != 0)
            output.A0(3, getTarget());
        if ((this.bitField0_ & 0x8) != 0)
            output.m0(4, this.status);
        if ((this.bitField0_ & 0x10) != 0)
            output.e0(5, this.isPublic);
        if ((this.bitField0_ & 0x20) != 0)
            output.e0(6, this.isInlinable);
        if ((this.bitField0_ & 0x40) != 0)
            output.e0(7, this.isReadOnly);
        if ((this.bitField0_ & 0x80) != 0)
            output.e0(8, this.isTruncated);
        if ((this.bitField0_ & 0x100) != 0)
            output.A0(9, getMetadata());
        // i is written after every known field, so whatever the parsing constructor collected
        // there is emitted again on output.
        this.i.t(output);
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    @Override
    public final boolean w() {
        // No field here is checked for initialization, so the first call records 1 and every call
        // returns true; the false branch applies only if memoizedIsInitialized ever holds 0.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Same null-to-default rule as getMetadata, using ShareTarget's default instance.
     */
    public ShareTarget getTarget() {
        return (this.target == null) ? ShareTarget.getDefaultInstance() : this.target;
    }

    /**
     * Reports the shared default instance, the same object getDefaultInstance returns.
     */
    @Override
    public ShareInfo k() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parsing constructor behind PARSER: reads tags until tag 0 or until e0 declines one, records
     * each known field with its presence bit, and leaves every other field to the collector.
     */
    private ShareInfo(e2.h_2 input, e2.q_2 extensionRegistry)
            throws e2.x_2 {
        // Runs the no-argument constructor first so fields missing from the input keep its
        // defaults, such as type 2 and status 5.
        this();
        // A null registry fails with NullPointerException before any byte is read, so callers
        // always have to supply one.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects every field this loop does not keep; the finally block stores its result in i
        // whether parsing succeeds or throws.
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        try {
            boolean done = false;
            while (!done) {
                // Each tag is fieldNumber * 8 + wireType: 10 is field 1 with wire type 2, 16 is
                // field 2 with wire type 0, 74 is field 9 with wire type 2. Tag 0 ends the loop.
                int tag = input.H();
                switch (tag) {
                    case 0:
                        done = true;
                        break;

                    case 10: {
                        // Stores the raw bytes without decoding, leaving that to getTitle; a
                        // repeated field 1 simply overwrites the earlier value.
                        e2.g_2 value = input.p();
                        this.bitField0_ |= 1;
                        this.title_ = value;
                        break;
                    }

                    case 16: {
                        // The number is read first and accepted only when ShareType has a constant
                        // for it.
                        int rawValue = input.r();
                        ShareType val = ShareType.valueOfNumber(rawValue);
                        // Unrecognized enum numbers are kept as unknown varint fields.
                        if (val == null) {
                            unknownFields.P(2, rawValue);
                        } else {
                            // Accepted numbers set bit 0x2 and are stored raw; rejected ones leave
                            // hasType false and type at its default of 2.
                            this.bitField0_ |= 2;
                            this.type = rawValue;
                        }
                        break;
                    }

                    case 26: {
                        // If field 3 has already been read, the earlier ShareTarget becomes a
                        // builder through c(), so a second occurrence merges into it rather than
                        // replacing it.
                        ShareTarget.ShareTargetBuilder subBuilder = null;
                        if ((this.bitField0_ & 4) != 0) {
                            subBuilder = this.target.c();
                        }
                        // input.y reads one nested ShareTarget using ShareTarget.PARSER and the
                        // same registry.
                        this.target = (ShareTarget) input.y(ShareTarget.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFromTarget(this.target);
                            // Example: a first occurrence holding a title and a second holding
                            // only a header leave a target with both, because mergeFromTarget
                            // copies only the fields present in the second and d() builds the
                            // combination.
                            this.target = subBuilder.d();
                        }
                        this.bitField0_ |= 4;
                        break;
                    }

                    case 32: {
                        int rawValue = input.r();
                        ImageMode val = ImageMode.fromNumber(rawValue);
                        if (val == null) {
                            // Same screening as field 2 but against ImageMode; an unrecognized
                            // status is kept under field number 4 and hasStatus stays false.
                            unknownFields.P(4, rawValue);
                        } else {
                            this.bitField0_ |= 8;
                            this.status = rawValue;
                        }
                        break;
                    }

                    case 40:
                        // Tags 40, 48, 56 and 64 are fields 5 to 8 as varints; each sets its bit
                        // before reading, and a repeated occurrence overwrites the earlier flag.
                        this.bitField0_ |= 16;
                        this.isPublic = input.o();
                        break;

                    case 48:
                        this.bitField0_ |= 32;
                        this.isInlinable = input.o();
                        break;

                    case 56:
                        this.bitField0_ |= 64;
                        this.isReadOnly = input.o();
                        break;

                    case 64:
                        this.bitField0_ |= 128;
                        this.isTruncated = input.o();
                        break;

                    case 74: {
                        // Field 9 repeats the merge-on-repeat pattern of field 3, using
                        // MessageContent's toBuilder, mergeFromMessage and buildPartial.
                        MessageContent.MessageContentBuilder subBuilder2 = null;
                        if ((this.bitField0_ & 256) != 0) {
                            subBuilder2 = this.metadata.toBuilder();
                        }
                        this.metadata = (MessageContent) input.y(MessageContent.PARSER, extensionRegistry);
                        if (subBuilder2 != null) {
                            subBuilder2.mergeFromMessage(this.metadata);
                            this.metadata = subBuilder2.buildPartial();
                        }
                        this.bitField0_ |= 256;
                        break;
                    }

                    default:
                        // Any other tag, including one for a field this message lacks, goes to e0
                        // along with the collector; a false return stops the loop just as tag 0
                        // does.
                        if (e0(input, unknownFields, extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
                        break;
                }

            }
        } catch (e2.x_2 e) {
            // e2.x_2 failures are rethrown after k(this) receives this partly filled message;
            // e2.b0_2 is first converted through a(), and any other IOException is wrapped in a
            // new e2.x_2, so callers see a single exception type.
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.x_2(e).k(this);
        } finally {
            // Runs on success and on failure alike: i gets whatever the collector gathered, then
            // Y() is called, so a partly parsed message passed along with an exception still has i
            // set.
            this.i = unknownFields.a();
            Y();
        }
    }

    /**
     * Called from ShareInfoBuilder.d(), which fills the fields and presence bits after this
     * returns.
     */
    private ShareInfo(e2.u_2.b_2 builder) {
        super(builder);
    }

    /**
     * Wire numbers run from 2 to 11 with no constant for 0 or 1; a() gives the number and
     * forNumber maps a number back.
     */
    public enum ShareType implements e2.Q_2 {
        SLACK_FILE(2),
        SLACK_UNFURL(3),
        SLACK_DOCUMENT(4),
        SLACK_PENDING_URL(5),
        SLACK_USER(6),
        SLACK_GENERIC(7),
        SLACK_WIDGET(8),
        SLACK_LIST(9),
        SLACK_INVITED_USER(10),
        SLACK_LIST_RECORD(11);

        private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
        /**
         * VALUES holds the constants in declaration order, so index 0 is number 2 and each index
         * equals its number minus 2.
         */
        private static final ShareType[] VALUES = values();
        private final int value;

        ShareType(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number without a constant, for example 0, 1 or 12, so callers must
         * handle null: getType substitutes the number-2 constant and the parser moves the number
         * into the collector.
         */
        public static ShareInfo.ShareType forNumber(int value) {
            switch (value) {
                case 2:
                    return SLACK_FILE;
                case 3:
                    return SLACK_UNFURL;
                case 4:
                    return SLACK_DOCUMENT;
                case 5:
                    return SLACK_PENDING_URL;
                case 6:
                    return SLACK_USER;
                case 7:
                    return SLACK_GENERIC;
                case 8:
                    return SLACK_WIDGET;
                case 9:
                    return SLACK_LIST;
                case 10:
                    return SLACK_INVITED_USER;
                case 11:
                    return SLACK_LIST_RECORD;
                default:
                    return null;
            }
        }

        /**
         * Same mapping and the same null-on-unknown rule as forNumber.
         */
        public static ShareInfo.ShareType valueOfNumber(int value) {
            return forNumber(value);
        }

        @Override
        public final int a() {
            return this.value;
        }
    }

    /**
     * Holds up to nine leaf sub-messages. Bits follow ascending field number, with 1 and 7 having
     * no member: title 0x1 is field 2, subtitle 0x2 field 3, snippet 0x4 field 4, content 0x8
     * field 5, footer 0x10 field 6, label 0x20 field 8, thumbnail 0x40 field 9, header 0x80 field
     * 10 and altText 0x100 field 11.
     */
    public static final class ShareTarget extends e2.u_2 implements e2.K_2 {
        /**
         * Empty shared instance used by mergeFromTarget, c() and mergeTarget as an identity
         * sentinel.
         */
        private static final ShareTarget DEFAULT_INSTANCE = new ShareTarget();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public ShareTarget e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ShareTarget(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * Each sub-message field stays null until parsing or ShareTargetBuilder.d() assigns it.
         */
        private ShareAltText altText;
        private int bitField0_;
        private ShareHeader header;
        private ShareThumbnail thumbnail;
        private ShareLabel label;
        private ShareFooter footer;
        private ShareContent content;
        private ShareSnippet snippet;
        private ShareSubtitle subtitle;
        private ShareTitle title;

        /**
         * Leaves every sub-message null and every presence bit clear.
         */
        private ShareTarget() {
        }

        public static ShareTargetBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        public static ShareTargetBuilder newBuilder(ShareInfo.ShareTarget prototype) {
            return DEFAULT_INSTANCE.c().mergeFromTarget(prototype);
        }

        public static ShareTarget getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ImageProto.getShareTargetDescriptor();
        }

        /**
         * Each getter returns the stored sub-message or that type's default instance, so none
         * returns null; the matching has method is the only sign of absence.
         */
        public ShareFooter getFooter() {
            return (this.footer == null) ? ShareFooter.getDefaultInstance() : this.footer;
        }

        public ShareHeader getHeader() {
            return (this.header == null) ? ShareHeader.getDefaultInstance() : this.header;
        }

        public ShareThumbnail getThumbnail() {
            return (this.thumbnail == null) ? ShareThumbnail.getDefaultInstance() : this.thumbnail;
        }

        public ShareAltText getAltText() {
            return (this.altText == null) ? ShareAltText.getDefaultInstance() : this.altText;
        }

        public ShareSubtitle getSubtitle() {
            return (this.subtitle == null) ? ShareSubtitle.getDefaultInstance() : this.subtitle;
        }

        public ShareContent getContent() {
            return (this.content == null) ? ShareContent.getDefaultInstance() : this.content;
        }

        public ShareLabel getLabel() {
            return (this.label == null) ? ShareLabel.getDefaultInstance() : this.label;
        }

        /**
         * Snippet is bit 0x4 and field 4, one of the few members whose bit value and field number
         * coincide; label, for one, is bit 0x20 but field 8.
         */
        public boolean hasSnippet() {
            return ((this.bitField0_ & 0x4) != 0);
        }

        public boolean hasTitle() {
            return ((this.bitField0_ & 0x1) != 0);
        }

        public boolean hasFooter() {
            return ((this.bitField0_ & 0x10) != 0);
        }

        public boolean hasHeader() {
            return ((this.bitField0_ & 0x80) != 0);
        }

        public boolean hasThumbnail() {
            return ((this.bitField0_ & 0x40) != 0);
        }

        public boolean hasAltText() {
            return ((this.bitField0_ & 0x100) != 0);
        }

        public boolean hasSubtitle() {
            return ((this.bitField0_ & 0x2) != 0);
        }

        public boolean hasContent() {
            return ((this.bitField0_ & 0x8) != 0);
        }

        public boolean hasLabel() {
            return ((this.bitField0_ & 0x20) != 0);
        }

        @Override
        public ShareTargetBuilder p() {
            return newBuilder();
        }

        @Override
        protected ShareTargetBuilder b0(e2.u_2.c_2 parent) {
            return new ShareTargetBuilder(parent);
        }

        @Override
        public ShareTargetBuilder c() {
            // The default instance gets a fresh builder; any other instance is copied in with
            // mergeFromTarget.
            return (this == DEFAULT_INSTANCE) ? new ShareTargetBuilder() : new ShareTargetBuilder().mergeFromTarget(this);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ImageProto.getShareTargetFieldAccessorTable().d(ShareInfo.ShareTarget.class, ShareInfo.ShareTarget.ShareTargetBuilder.class);
        }

        @Override
        public boolean equals(Object obj) {
            // Same presence-then-value rule as ShareInfo.equals, in field-number order, recursing
            // into each leaf type's equals and comparing i last.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ShareTarget)) {
                return super.equals(obj);
            }
            ShareTarget other = (ShareTarget) obj;
            if (hasTitle() != other.hasTitle()) {
                return false;
            }
            if (hasTitle() && !getTitle().equals(other.getTitle())) {
                return false;
            }
            if (hasSubtitle() != other.hasSubtitle()) {
                return false;
            }
            if (hasSubtitle() && !getSubtitle().equals(other.getSubtitle())) {
                return false;
            }
            if (hasSnippet() != other.hasSnippet()) {
                return false;
            }
            if (hasSnippet() && !getSnippet().equals(other.getSnippet())) {
                return false;
            }
            if (hasContent() != other.hasContent()) {
                return false;
            }
            if (hasContent() && !getContent().equals(other.getContent())) {
                return false;
            }
            if (hasFooter() != other.hasFooter()) {
                return false;
            }
            if (hasFooter() && !getFooter().equals(other.getFooter())) {
                return false;
            }
            if (hasLabel() != other.hasLabel()) {
                return false;
            }
            if (hasLabel() && !getLabel().equals(other.getLabel())) {
                return false;
            }
            if (hasThumbnail() != other.hasThumbnail()) {
                return false;
            }
            if (hasThumbnail() && !getThumbnail().equals(other.getThumbnail())) {
                return false;
            }
            if (hasHeader() != other.hasHeader()) {
                return false;
            }
            if (hasHeader() && !getHeader().equals(other.getHeader())) {
                return false;
            }
            if (hasAltText() != other.hasAltText()) {
                return false;
            }
            if (hasAltText() && !getAltText().equals(other.getAltText())) {
                return false;
            }
            if (!this.i.equals(other.i)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = this.g;
            if (hash != 0) {
                return hash;
            }
            // Mixing uses field numbers, not bit positions: title mixes in 2, label 8 and altText
            // 11. Example: with only a label present, hash is ((779 + D) * 37 + 8) * 53 +
            // labelHash before the * 29 + i.hashCode() step.
            hash = 779 + getDescriptor().hashCode();
            if (hasTitle()) {
                hash = (hash * 37 + 2) * 53 + getTitle().hashCode();
            }
            if (hasSubtitle()) {
                hash = (hash * 37 + 3) * 53 + getSubtitle().hashCode();
            }
            if (hasSnippet()) {
                hash = (hash * 37 + 4) * 53 + getSnippet().hashCode();
            }
            if (hasContent()) {
                hash = (hash * 37 + 5) * 53 + getContent().hashCode();
            }
            if (hasFooter()) {
                hash = (hash * 37 + 6) * 53 + getFooter().hashCode();
            }
            if (hasLabel()) {
                hash = (hash * 37 + 8) * 53 + getLabel().hashCode();
            }
            if (hasThumbnail()) {
                hash = (hash * 37 + 9) * 53 + getThumbnail().hashCode();
            }
            if (hasHeader()) {
                hash = (hash * 37 + 10) * 53 + getHeader().hashCode();
            }
            if (hasAltText()) {
                hash = (hash * 37 + 11) * 53 + getAltText().hashCode();
            }
            hash = hash * 29 + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        @Override
        public int j() {
            int size = this.h;
            if (size != -1) {
                return size;
            }
            // Every member is a sub-message, so each present one is sized by e2.i_2.E under its
            // field number; the first uses plain assignment because size starts at 0.
            size = 0;
            if ((this.bitField0_ & 0x1) != 0) {
                size = e2.i_2.E(2, getTitle());
            }
            if ((this.bitField0_ & 0x2) != 0) {
                size += e2.i_2.E(3, getSubtitle());
            }
            if ((this.bitField0_ & 0x4) != 0) {
                size += e2.i_2.E(4, getSnippet());
            }
            if ((this.bitField0_ & 0x8) != 0) {
                size += e2.i_2.E(5, getContent());
            }
            if ((this.bitField0_ & 0x10) != 0) {
                size += e2.i_2.E(6, getFooter());
            }
            if ((this.bitField0_ & 0x20) != 0) {
                size += e2.i_2.E(8, getLabel());
            }
            if ((this.bitField0_ & 0x40) != 0) {
                size += e2.i_2.E(9, getThumbnail());
            }
            if ((this.bitField0_ & 0x80) != 0) {
                size += e2.i_2.E(10, getHeader());
            }
            if ((this.bitField0_ & 0x100) != 0) {
                size += e2.i_2.E(11, getAltText());
            }
            size += this.i.j();
            this.h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            // Writes the present sub-messages through output.A0 in the same order j() measured
            // them, then i.
            if ((this.bitField0_ & 0x1) != 0) {
                output.A0(2, getTitle());
            }
            if ((this.bitField0_ & 0x2) != 0) {
                output.A0(3, getSubtitle());
            }
            if ((this.bitField0_ & 0x4) != 0) {
                output.A0(4, getSnippet());
            }
            if ((this.bitField0_ & 0x8) != 0) {
                output.A0(5, getContent());
            }
            if ((this.bitField0_ & 0x10) != 0) {
                output.A0(6, getFooter());
            }
            if ((this.bitField0_ & 0x20) != 0) {
                output.A0(8, getLabel());
            }
            if ((this.bitField0_ & 0x40) != 0) {
                output.A0(9, getThumbnail());
            }
            if ((this.bitField0_ & 0x80) != 0) {
                output.A0(10, getHeader());
            }
            if ((this.bitField0_ & 0x100) != 0) {
                output.A0(11, getAltText());
            }
            this.i.t(output);
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public final boolean w() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public ShareTarget k() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Null-to-default like the other getters of this class.
         */
        public ShareSnippet getSnippet() {
            return (this.snippet == null) ? ShareSnippet.getDefaultInstance() : this.snippet;
        }

        public ShareTitle getTitle() {
            return (this.title == null) ? ShareTitle.getDefaultInstance() : this.title;
        }

        /**
         * Same loop as ShareInfo's parsing constructor, with nine nested-message cases whose tags
         * are fieldNumber * 8 + 2: 18 for field 2 through 90 for field 11, with no case for 58
         * because field 7 has no member.
         */
        private ShareTarget(e2.h_2 input, e2.q_2 extensionRegistry)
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

                        case 18: {
                            // A repeated field 2 merges into the title read earlier: the old value
                            // becomes a builder through c(), the new one is merged with
                            // mergeFromTitle, and d() rebuilds the result.
                            ShareTitle.ShareTitleBuilder subBuilder = null;
                            if ((this.bitField0_ & 0x1) != 0) {
                                subBuilder = this.title.c();
                            }
                            this.title = (ShareTitle) input.y(ShareTitle.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFromTitle(this.title);
                                this.title = subBuilder.d();
                            }
                            this.bitField0_ |= 0x1;
                            break;
                        }

                        case 26: {
                            // Tag 26 is field 3; the subtitle follows the same merge-on-repeat
                            // rule, so a later occurrence's mode overrides an earlier one while an
                            // absent value keeps the earlier value.
                            ShareSubtitle.ShareSubtitleBuilder subBuilder = null;
                            if ((this.bitField0_ & 0x2) != 0) {
                                subBuilder = this.subtitle.c();
                            }
                            this.subtitle = (ShareSubtitle) input.y(ShareSubtitle.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFromSubtitle(this.subtitle);
                                this.subtitle = subBuilder.d();
                            }
                            this.bitField0_ |= 0x2;
                            break;
                        }

                        case 34: {
                            ShareSnippet.ShareSnippetBuilder subBuilder = null;
                            if ((this.bitField0_ & 0x4) != 0) {
                                subBuilder = this.snippet.c();
                            }
                            this.snippet = (ShareSnippet) input.y(ShareSnippet.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFromSnippet(this.snippet);
                                this.snippet = subBuilder.d();
                            }
                            this.bitField0_ |= 0x4;
                            break;
                        }

                        case 42: {
                            ShareContent.ShareContentBuilder subBuilder = null;
                            if ((this.bitField0_ & 0x8) != 0) {
                                subBuilder = this.content.c();
                            }
                            this.content = (ShareContent) input.y(ShareContent.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFromContent(this.content);
                                this.content = subBuilder.d();
                            }
                            this.bitField0_ |= 0x8;
                            break;
                        }

                        case 50: {
                            ShareFooter.ShareFooterBuilder subBuilder = null;
                            if ((this.bitField0_ & 0x10) != 0) {
                                subBuilder = this.footer.c();
                            }
                            this.footer = (ShareFooter) input.y(ShareFooter.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFromFooter(this.footer);
                                this.footer = subBuilder.d();
                            }
                            this.bitField0_ |= 0x10;
                            break;
                        }

                        // Tag 66 is 8 * 8 + 2, field 8, stored under bit 0x20.
                        case 66: {
                            ShareLabel.ShareLabelBuilder subBuilder = null;
                            if ((this.bitField0_ & 0x20) != 0) {
                                subBuilder = this.label.c();
                            }
                            this.label = (ShareLabel) input.y(ShareLabel.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFromLabel(this.label);
                                this.label = subBuilder.d();
                            }
                            this.bitField0_ |= 0x20;
                            break;
                        }

                        case 74: {
                            ShareThumbnail.ShareThumbnailBuilder subBuilder = null;
                            if ((this.bitField0_ & 0x40) != 0) {
                                subBuilder = this.thumbnail.c();
                            }
                            this.thumbnail = (ShareThumbnail) input.y(ShareThumbnail.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFromThumbnail(this.thumbnail);
                                this.thumbnail = subBuilder.d();
                            }
                            this.bitField0_ |= 0x40;
                            break;
                        }

                        case 82: {
                            ShareHeader.ShareHeaderBuilder subBuilder = null;
                            if ((this.bitField0_ & 0x80) != 0) {
                                subBuilder = this.header.c();
                            }
                            this.header = (ShareHeader) input.y(ShareHeader.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFromHeader(this.header);
                                this.header = subBuilder.d();
                            }
                            this.bitField0_ |= 0x80;
                            break;
                        }

                        // Tag 90 is field 11. The bit is set only after the nested read returns,
                        // so a first occurrence whose read throws leaves hasAltText false.
                        case 90: {
                            ShareAltText.ShareAltTextBuilder subBuilder = null;
                            if ((this.bitField0_ & 0x100) != 0) {
                                subBuilder = this.altText.c();
                            }
                            this.altText = (ShareAltText) input.y(ShareAltText.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFromAltText(this.altText);
                                this.altText = subBuilder.d();
                            }
                            this.bitField0_ |= 0x100;
                            break;
                        }

                        default:
                            // Tags for fields 1 and 7, and any other unlisted tag, go to e0; a
                            // false return ends parsing.
                            if (e0(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                    }

                }
            } catch (e2.x_2 e) {
                // Same exception handling as ShareInfo's parsing constructor: every failure leaves
                // as e2.x_2 after k(this).
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                // i is set and Y() called even when parsing throws.
                this.i = unknownFields.a();
                Y();
            }
        }

        /**
         * Called from ShareTargetBuilder.d(), which fills in the sub-messages and bits afterwards.
         */
        private ShareTarget(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Each sub-message lives in one of two places: the plain field, or, once its
         * get...FieldBuilder method has run, an e2.V_2, after which the plain field is null and
         * getters, merges and d() go through the V_2. bitField0_ uses the same masks as
         * ShareTarget.
         */
        public static final class ShareTargetBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private e2.V_2 headerBuilder_;
            private ShareAltText altText;
            private e2.V_2 altTextBuilder_;
            private int bitField0_;
            private ShareTitle title;
            private e2.V_2 titleBuilder_;
            private ShareSubtitle subtitle;
            private e2.V_2 subtitleBuilder_;
            private ShareSnippet snippet;
            private e2.V_2 snippetBuilder_;
            private ShareContent content;
            private e2.V_2 contentBuilder_;
            private ShareFooter footer;
            private e2.V_2 footerBuilder_;
            private ShareLabel label;
            private e2.V_2 labelBuilder_;
            private ShareThumbnail thumbnail;
            private e2.V_2 thumbnailBuilder_;
            private ShareHeader header;

            /**
             * Calls maybeForceBuilderInitialization, which acts only when the static flag e2.u_2.j
             * is true.
             */
            private ShareTargetBuilder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Creates the V_2 once, seeded with the current subtitle or its default plus X() and
             * c0(); nulling the plain field afterwards is what switches getSubtitle and d() over
             * to the V_2.
             */
            private e2.V_2 getSubtitleFieldBuilder() {
                if (this.subtitleBuilder_ == null) {
                    this.subtitleBuilder_ = new e2.V_2(getSubtitle(), X(), c0());
                    this.subtitle = null;
                }
                return this.subtitleBuilder_;
            }

            /**
             * Same hand-over for content: from here on mergeContent calls f on the V_2 and d()
             * reads it back with b().
             */
            private e2.V_2 getContentFieldBuilder() {
                if (this.contentBuilder_ == null) {
                    this.contentBuilder_ = new e2.V_2(getContent(), X(), c0());
                    this.content = null;
                }
                return this.contentBuilder_;
            }

            /**
             * Same hand-over for label; later calls return the existing V_2 without reseeding it.
             */
            private e2.V_2 getLabelFieldBuilder() {
                if (this.labelBuilder_ == null) {
                    this.labelBuilder_ = new e2.V_2(getLabel(), X(), c0());
                    this.label = null;
                }
                return this.labelBuilder_;
            }

            /**
             * When e2.u_2.j is true, all nine V_2 objects are created at once, so every
             * sub-message is then read and merged through them rather than the plain fields.
             */
            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                    getTitleFieldBuilder();
                    getSubtitleFieldBuilder();
                    getSnippetFieldBuilder();
                    getContentFieldBuilder();
                    getFooterFieldBuilder();
                    getLabelFieldBuilder();
                    getThumbnailFieldBuilder();
                    getHeaderFieldBuilder();
                    getAltTextFieldBuilder();
                }
            }

            /**
             * Seeds from getSnippet before the field is nulled; the order matters, since nulling
             * first would seed from the default instance.
             */
            private e2.V_2 getSnippetFieldBuilder() {
                if (this.snippetBuilder_ == null) {
                    this.snippetBuilder_ = new e2.V_2(getSnippet(), X(), c0());
                    this.snippet = null;
                }
                return this.snippetBuilder_;
            }

            /**
             * Title hand-over; the seed is the current title, or the default instance when none
             * has been set.
             */
            private e2.V_2 getTitleFieldBuilder() {
                if (this.titleBuilder_ == null) {
                    this.titleBuilder_ = new e2.V_2(getTitle(), X(), c0());
                    this.title = null;
                }
                return this.titleBuilder_;
            }

            /**
             * Footer hand-over, same protocol as the others.
             */
            private e2.V_2 getFooterFieldBuilder() {
                if (this.footerBuilder_ == null) {
                    this.footerBuilder_ = new e2.V_2(getFooter(), X(), c0());
                    this.footer = null;
                }
                return this.footerBuilder_;
            }

            /**
             * Header hand-over; headerBuilder_ is declared first in the class but behaves exactly
             * like the others.
             */
            private e2.V_2 getHeaderFieldBuilder() {
                if (this.headerBuilder_ == null) {
                    this.headerBuilder_ = new e2.V_2(getHeader(), X(), c0());
                    this.header = null;
                }
                return this.headerBuilder_;
            }

            /**
             * Thumbnail hand-over.
             */
            private e2.V_2 getThumbnailFieldBuilder() {
                if (this.thumbnailBuilder_ == null) {
                    this.thumbnailBuilder_ = new e2.V_2(getThumbnail(), X(), c0());
                    this.thumbnail = null;
                }
                return this.thumbnailBuilder_;
            }

            /**
             * AltText hand-over, the last in maybeForceBuilderInitialization's order.
             */
            private e2.V_2 getAltTextFieldBuilder() {
                if (this.altTextBuilder_ == null) {
                    this.altTextBuilder_ = new e2.V_2(getAltText(), X(), c0());
                    this.altText = null;
                }
                return this.altTextBuilder_;
            }

            /**
             * Without a V_2 the plain field is returned, or the default instance when it is null;
             * with one, the V_2's e() value is returned.
             */
            public ShareSubtitle getSubtitle() {
                if (this.subtitleBuilder_ == null) {
                    return (this.subtitle == null) ? ShareSubtitle.getDefaultInstance() : this.subtitle;
                }
                return (ShareSubtitle) this.subtitleBuilder_.e();
            }

            /**
             * Same two-way read as getSubtitle, for content.
             */
            public ShareContent getContent() {
                if (this.contentBuilder_ == null) {
                    return (this.content == null) ? ShareContent.getDefaultInstance() : this.content;
                }
                return (ShareContent) this.contentBuilder_.e();
            }

            /**
             * Same two-way read, for label.
             */
            public ShareLabel getLabel() {
                if (this.labelBuilder_ == null) {
                    return (this.label == null) ? ShareLabel.getDefaultInstance() : this.label;
                }
                return (ShareLabel) this.labelBuilder_.e();
            }

            /**
             * Merges only the fields present in other, each into the current value rather than
             * replacing it, so unset fields in other never clear anything here. The identity check
             * against the default instance skips all work, including the merge of i.
             */
            public ShareTargetBuilder mergeFromTarget(ShareTarget other) {
                if (other == ShareTarget.getDefaultInstance()) {
                    return this;
                }
                if (other.hasTitle()) {
                    mergeTitle(other.getTitle());
                }
                if (other.hasSubtitle()) {
                    mergeSubtitle(other.getSubtitle());
                }
                if (other.hasSnippet()) {
                    mergeSnippet(other.getSnippet());
                }
                if (other.hasContent()) {
                    mergeContent(other.getContent());
                }
                if (other.hasFooter()) {
                    mergeFooter(other.getFooter());
                }
                if (other.hasLabel()) {
                    mergeLabel(other.getLabel());
                }
                if (other.hasThumbnail()) {
                    mergeThumbnail(other.getThumbnail());
                }
                if (other.hasHeader()) {
                    mergeHeader(other.getHeader());
                }
                if (other.hasAltText()) {
                    mergeAltText(other.getAltText());
                }
                // Q merges other's i into this builder, and f0 runs once more after every field is
                // done.
                Q(other.i);
                f0();
                return this;
            }

            @Override
            public ShareTargetBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                ShareInfo.ShareTarget parsedMessage = null;
                try {
                    parsedMessage = (ShareInfo.ShareTarget) ShareInfo.ShareTarget.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    // On failure the partial message is taken from e.a() and e.n() is thrown
                    // unchecked through rethrow; the finally block runs before the exception
                    // leaves, so whatever was read is still merged here.
                    parsedMessage = (ShareInfo.ShareTarget) e.a();
                    throw rethrow(e.n());
                } finally {
                    if (parsedMessage != null) {
                        mergeFromTarget(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public ShareTargetBuilder B(e2.H_2 other) {
                if (other instanceof ShareTarget) {
                    return mergeFromTarget((ShareTarget) other);
                }
                super.B(other);
                return this;
            }

            /**
             * Without a V_2: a non-default snippet already present is merged with value through a
             * fresh ShareSnippet builder, so value's present fields win and the rest stay;
             * otherwise value replaces the field. With a V_2 the merge goes through f. Bit 0x4 is
             * set either way, even for the default instance. Example: holding "a" and merging one
             * with "b" leaves "b".
             */
            public ShareTargetBuilder mergeSnippet(ShareSnippet value) {
                if (this.snippetBuilder_ == null) {
                    if ((this.bitField0_ & 0x4) != 0 &&
                            this.snippet != null && this.snippet != ShareSnippet.getDefaultInstance()) {
                        this.snippet = ShareSnippet.newBuilder(this.snippet).mergeFromSnippet(value).d();
                    } else {
                        this.snippet = value;
                    }
                    f0();
                } else {
                    this.snippetBuilder_.f(value);
                }
                this.bitField0_ |= 0x4;
                return this;
            }

            /**
             * Same merge rule for title under bit 0x1; a title merged into an empty builder is
             * stored as given, not copied.
             */
            public ShareTargetBuilder mergeTitle(ShareTitle value) {
                if (this.titleBuilder_ == null) {
                    if ((this.bitField0_ & 0x1) != 0 &&
                            this.title != null && this.title != ShareTitle.getDefaultInstance()) {
                        this.title = ShareTitle.newBuilder(this.title).mergeFromTitle(value).d();
                    } else {
                        this.title = value;
                    }
                    f0();
                } else {
                    this.titleBuilder_.f(value);
                }
                this.bitField0_ |= 0x1;
                return this;
            }

            /**
             * Footer merge under bit 0x10, same rule.
             */
            public ShareTargetBuilder mergeFooter(ShareFooter value) {
                if (this.footerBuilder_ == null) {
                    if ((this.bitField0_ & 0x10) != 0 &&
                            this.footer != null && this.footer != ShareFooter.getDefaultInstance()) {
                        this.footer = ShareFooter.newBuilder(this.footer).mergeFromFooter(value).d();
                    } else {
                        this.footer = value;
                    }
                    f0();
                } else {
                    this.footerBuilder_.f(value);
                }
                this.bitField0_ |= 0x10;
                return this;
            }

            /**
             * Header merge under bit 0x80.
             */
            public ShareTargetBuilder mergeHeader(ShareHeader value) {
                if (this.headerBuilder_ == null) {
                    if ((this.bitField0_ & 0x80) != 0 &&
                            this.header != null && this.header != ShareHeader.getDefaultInstance()) {
                        this.header = ShareHeader.newBuilder(this.header).mergeFromHeader(value).d();
                    } else {
                        this.header = value;
                    }
                    f0();
                } else {
                    this.headerBuilder_.f(value);
                }
                this.bitField0_ |= 0x80;
                return this;
            }

            /**
             * Thumbnail merge under bit 0x40; mode and value both follow mergeFromThumbnail's
             * present-field rule.
             */
            public ShareTargetBuilder mergeThumbnail(ShareThumbnail value) {
                if (this.thumbnailBuilder_ == null) {
                    if ((this.bitField0_ & 0x40) != 0 &&
                            this.thumbnail != null && this.thumbnail != ShareThumbnail.getDefaultInstance()) {
                        this.thumbnail = ShareThumbnail.newBuilder(this.thumbnail).mergeFromThumbnail(value).d();
                    } else {
                        this.thumbnail = value;
                    }
                    f0();
                } else {
                    this.thumbnailBuilder_.f(value);
                }
                this.bitField0_ |= 0x40;
                return this;
            }

            /**
             * AltText merge under bit 0x100.
             */
            public ShareTargetBuilder mergeAltText(ShareAltText value) {
                if (this.altTextBuilder_ == null) {
                    if ((this.bitField0_ & 0x100) != 0 &&
                            this.altText != null && this.altText != ShareAltText.getDefaultInstance()) {
                        this.altText = ShareAltText.newBuilder(this.altText).mergeFromAltText(value).d();
                    } else {
                        this.altText = value;
                    }
                    f0();
                } else {
                    this.altTextBuilder_.f(value);
                }
                this.bitField0_ |= 0x100;
                return this;
            }

            /**
             * Subtitle merge under bit 0x2; merging a subtitle with only a mode keeps the existing
             * value string.
             */
            public ShareTargetBuilder mergeSubtitle(ShareSubtitle value) {
                if (this.subtitleBuilder_ == null) {
                    if ((this.bitField0_ & 0x2) != 0 &&
                            this.subtitle != null && this.subtitle != ShareSubtitle.getDefaultInstance()) {
                        this.subtitle = ShareSubtitle.newBuilder(this.subtitle).mergeFromSubtitle(value).d();
                    } else {
                        this.subtitle = value;
                    }
                    f0();
                } else {
                    this.subtitleBuilder_.f(value);
                }
                this.bitField0_ |= 0x2;
                return this;
            }

            /**
             * Content merge under bit 0x8.
             */
            public ShareTargetBuilder mergeContent(ShareContent value) {
                if (this.contentBuilder_ == null) {
                    if ((this.bitField0_ & 0x8) != 0 &&
                            this.content != null && this.content != ShareContent.getDefaultInstance()) {
                        this.content = ShareContent.newBuilder(this.content).mergeFromContent(value).d();
                    } else {
                        this.content = value;
                    }
                    f0();
                } else {
                    this.contentBuilder_.f(value);
                }
                this.bitField0_ |= 0x8;
                return this;
            }

            /**
             * Label merge under bit 0x20.
             */
            public ShareTargetBuilder mergeLabel(ShareLabel value) {
                if (this.labelBuilder_ == null) {
                    if ((this.bitField0_ & 0x20) != 0 &&
                            this.label != null && this.label != ShareLabel.getDefaultInstance()) {
                        this.label = ShareLabel.newBuilder(this.label).mergeFromLabel(value).d();
                    } else {
                        this.label = value;
                    }
                    f0();
                } else {
                    this.labelBuilder_.f(value);
                }
                this.bitField0_ |= 0x20;
                return this;
            }

            @Override
            public final ShareTargetBuilder Q(e2.c0_2 unknownFields) {
                return (ShareTargetBuilder) super.d0(unknownFields);
            }

            @Override
            public ShareTargetBuilder b(e2.k_2.g_2 field, Object value) {
                return (ShareTargetBuilder) super.g0(field, value);
            }

            @Override
            public final ShareTargetBuilder h0(e2.c0_2 unknownFields) {
                return (ShareTargetBuilder) super.h0(unknownFields);
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ImageProto.getShareTargetFieldAccessorTable().d(ShareTarget.class, ShareTargetBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ImageProto.getShareTargetDescriptor();
            }

            @Override
            public ShareTargetBuilder h(e2.k_2.g_2 field, Object value) {
                return (ShareTargetBuilder) super.T(field, value);
            }

            @Override
            public ShareTarget a() {
                ShareTarget result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public ShareTarget d() {
                ShareInfo.ShareTarget result = new ShareInfo.ShareTarget(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) != 0) {
                    result.title = (this.titleBuilder_ == null) ? this.title : (ShareTitle) this.titleBuilder_.b();
                    to_bitField0_ |= 0x1;
                }
                if ((from_bitField0_ & 0x2) != 0) {
                    result.subtitle = (this.subtitleBuilder_ == null) ? this.subtitle : (ShareSubtitle) this.subtitleBuilder_.b();
                    to_bitField0_ |= 0x2;
                }
                if ((from_bitField0_ & 0x4) != 0) {
                    result.snippet = (this.snippetBuilder_ == null) ? this.snippet : (ShareSnippet) this.snippetBuilder_.b();
                    to_bitField0_ |= 0x4;
                }
                if ((from_bitField0_ & 0x8) != 0) {
                    result.content = (this.contentBuilder_ == null) ? this.content : (ShareContent) this.contentBuilder_.b();
                    to_bitField0_ |= 0x8;
                }
                if ((from_bitField0_ & 0x10) != 0) {
                    result.footer = (this.footerBuilder_ == null) ? this.footer : (ShareFooter) this.footerBuilder_.b();
                    to_bitField0_ |= 0x10;
                }
                if ((from_bitField0_ & 0x20) != 0) {
                    result.label = (this.labelBuilder_ == null) ? this.label : (ShareLabel) this.labelBuilder_.b();
                    to_bitField0_ |= 0x20;
                }
                if ((from_bitField0_ & 0x40) != 0) {
                    result.thumbnail = (this.thumbnailBuilder_ == null) ? this.thumbnail : (ShareThumbnail) this.thumbnailBuilder_.b();
                    to_bitField0_ |= 0x40;
                }
                if ((from_bitField0_ & 0x80) != 0) {
                    result.header = (this.headerBuilder_ == null) ? this.header : (ShareHeader) this.headerBuilder_.b();
                    to_bitField0_ |= 0x80;
                }
                if ((from_bitField0_ & 0x100) != 0) {
                    result.altText = (this.altTextBuilder_ == null) ? this.altText : (ShareAltText) this.altTextBuilder_.b();
                    to_bitField0_ |= 0x100;
                }
                // The result's bits are written once at the end and hold only the bits that were
                // set here; e0() then runs on this builder.
                result.bitField0_ = to_bitField0_;
                e0();
                return result;
            }

            @Override
            public ShareTargetBuilder clone() {
                return (ShareTargetBuilder) super.U();
            }

            @Override
            public ShareTarget k() {
                return ShareInfo.ShareTarget.getDefaultInstance();
            }

            public ShareSnippet getSnippet() {
                if (this.snippetBuilder_ == null) {
                    return (this.snippet == null) ? ShareSnippet.getDefaultInstance() : this.snippet;
                }
                return (ShareSnippet) this.snippetBuilder_.e();
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            public ShareTitle getTitle() {
                if (this.titleBuilder_ == null) {
                    return (this.title == null) ? ShareTitle.getDefaultInstance() : this.title;
                }
                return (ShareTitle) this.titleBuilder_.e();
            }

            public ShareFooter getFooter() {
                if (this.footerBuilder_ == null) {
                    return (this.footer == null) ? ShareFooter.getDefaultInstance() : this.footer;
                }
                return (ShareFooter) this.footerBuilder_.e();
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            public ShareHeader getHeader() {
                if (this.headerBuilder_ == null) {
                    return (this.header == null) ? ShareHeader.getDefaultInstance() : this.header;
                }
                return (ShareHeader) this.headerBuilder_.e();
            }

            @Override
            public final boolean w() {
                return true;
            }

            public ShareThumbnail getThumbnail() {
                if (this.thumbnailBuilder_ == null) {
                    return (this.thumbnail == null) ? ShareThumbnail.getDefaultInstance() : this.thumbnail;
                }
                return (ShareThumbnail) this.thumbnailBuilder_.e();
            }

            public ShareAltText getAltText() {
                if (this.altTextBuilder_ == null) {
                    return (this.altText == null) ? ShareAltText.getDefaultInstance() : this.altText;
                }
                return (ShareAltText) this.altTextBuilder_.e();
            }

            /**
             * Builder bound to a parent, which goes to the superclass; the optional eager V_2
             * setup runs after it.
             */
            private ShareTargetBuilder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * At the call site T is inferred as an unchecked type, so any Throwable, checked or
             * not, is thrown without a throws clause; the RuntimeException return type only lets
             * callers write throw rethrow(...).
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Mutable counterpart of ShareInfo with the same bit masks; title_, type and status start at
     * the message constructor's defaults, and target and metadata may move into e2.V_2 field
     * builders just as in ShareTargetBuilder.
     */
    public static final class ShareInfoBuilder extends e2.u_2.b_2 implements e2.K_2 {
        private int bitField0_;
        private ShareTarget target;
        private e2.V_2 targetBuilder_;
        private boolean isPublic;
        private boolean isInlinable;
        private boolean isReadOnly;
        private boolean isTruncated;
        private MessageContent metadata;
        private e2.V_2 metadataBuilder_;
        private Object title_ = "";
        private int type = 2;
        private int status = 5;

        /**
         * Runs the optional eager setup of the two V_2 field builders.
         */
        private ShareInfoBuilder() {
            maybeForceBuilderInitialization();
        }

        /**
         * Creates the target V_2 once from the current target and nulls the plain field, so
         * getTarget, mergeTarget and d() then use the V_2.
         */
        private e2.V_2 getTargetFieldBuilder() {
            if (this.targetBuilder_ == null) {
                this.targetBuilder_ = new e2.V_2(getTarget(), X(), c0());
                this.target = null;
            }
            return this.targetBuilder_;
        }

        /**
         * Same hand-over for metadata.
         */
        private e2.V_2 getMetadataFieldBuilder() {
            if (this.metadataBuilder_ == null) {
                this.metadataBuilder_ = new e2.V_2(getMetadata(), X(), c0());
                this.metadata = null;
            }
            return this.metadataBuilder_;
        }

        /**
         * Only when e2.u_2.j is true are both V_2 objects created up front.
         */
        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
                getTargetFieldBuilder();
                getMetadataFieldBuilder();
            }
        }

        /**
         * Each boolean setter marks presence before storing, so setting false still makes
         * hasIsReadOnly true on the built message; f0() follows every change.
         */
        public ShareInfoBuilder setIsReadOnly(boolean value) {
            this.bitField0_ |= 0x40;
            this.isReadOnly = value;
            f0();
            return this;
        }

        /**
         * Bit 0x80, field 8.
         */
        public ShareInfoBuilder setIsTruncated(boolean value) {
            this.bitField0_ |= 0x80;
            this.isTruncated = value;
            f0();
            return this;
        }

        /**
         * Bit 0x20, field 6.
         */
        public ShareInfoBuilder setIsInlinable(boolean value) {
            this.bitField0_ |= 0x20;
            this.isInlinable = value;
            f0();
            return this;
        }

        /**
         * Bit 0x10, field 5.
         */
        public ShareInfoBuilder setIsPublic(boolean value) {
            this.bitField0_ |= 0x10;
            this.isPublic = value;
            f0();
            return this;
        }

        /**
         * Null is rejected; the constant's wire number is stored, so passing the first constant
         * stores 2 and sets bit 0x2.
         */
        public ShareInfoBuilder setType(ShareInfo.ShareType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 0x2;
            this.type = value.a();
            f0();
            return this;
        }

        @Override
        public final ShareInfoBuilder h0(e2.c0_2 unknownFields) {
            return (ShareInfoBuilder) super.h0(unknownFields);
        }

        /**
         * Same as setType for status, storing the ImageMode number under bit 0x8.
         */
        public ShareInfoBuilder setStatus(ImageMode value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 0x8;
            this.status = value.a();
            f0();
            return this;
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ImageProto.getShareInfoFieldAccessorTable().d(ShareInfo.class, ShareInfoBuilder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ImageProto.getShareInfoDescriptor();
        }

        @Override
        public ShareInfoBuilder h(e2.k_2.g_2 field, Object value) {
            return (ShareInfoBuilder) super.T(field, value);
        }

        @Override
        public ShareInfo a() {
            ShareInfo result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        @Override
        public ShareInfo d() {
            ShareInfo result = new ShareInfo(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 0x1) != 0) {
                to_bitField0_ |= 0x1;
            }
            result.title_ = this.title_;
            if ((from_bitField0_ & 0x2) != 0) {
                to_bitField0_ |= 0x2;
            }
            result.type = this.type;
            if ((from_bitField0_ & 0x4) != 0) {
                // Target is read from the V_2 through b() when one exists, otherwise from the
                // plain field, and only when bit 0x4 is set.
                result.target = (this.targetBuilder_ == null) ? this.target : (ShareTarget) this.targetBuilder_.b();
                to_bitField0_ |= 0x4;
            }
            if ((from_bitField0_ & 0x8) != 0) {
                to_bitField0_ |= 0x8;
            }
            result.status = this.status;
            if ((from_bitField0_ & 0x10) != 0) {
                result.isPublic = this.isPublic;
                to_bitField0_ |= 0x10;
            }
            if ((from_bitField0_ & 0x20) != 0) {
                result.isInlinable = this.isInlinable;
                to_bitField0_ |= 0x20;
            }
            if ((from_bitField0_ & 0x40) != 0) {
                result.isReadOnly = this.isReadOnly;
                to_bitField0_ |= 0x40;
            }
            if ((from_bitField0_ & 0x80) != 0) {
                result.isTruncated = this.isTruncated;
                to_bitField0_ |= 0x80;
            }
            if ((from_bitField0_ & 0x100) != 0) {
                result.metadata = (this.metadataBuilder_ == null) ? this.metadata : (MessageContent) this.metadataBuilder_.b();
                to_bitField0_ |= 0x100;
            }
            // Bits are assigned in one step at the end, after every field is in place.
            result.bitField0_ = to_bitField0_;
            e0();
            return result;
        }

        @Override
        public ShareInfoBuilder clone() {
            return (ShareInfoBuilder) super.U();
        }

        /**
         * Two-way read: plain field or default without a V_2, the V_2's e() value with one.
         */
        public ShareTarget getTarget() {
            if (this.targetBuilder_ == null) {
                return (this.target == null) ? ShareTarget.getDefaultInstance() : this.target;
            }
            return (ShareTarget) this.targetBuilder_.e();
        }

        @Override
        public ShareInfo k() {
            return ShareInfo.getDefaultInstance();
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
            return H(input, extensionRegistry);
        }

        /**
         * Same two-way read for metadata.
         */
        public MessageContent getMetadata() {
            if (this.metadataBuilder_ == null) {
                return (this.metadata == null) ? MessageContent.getDefaultInstance() : this.metadata;
            }
            return (MessageContent) this.metadataBuilder_.e();
        }

        /**
         * Without a V_2, an existing non-default target is merged with value through a fresh
         * ShareTarget builder; otherwise value replaces it. With a V_2, f does the merge. Bit 0x4
         * ends up set either way. Example: a stored target with a title merged with one holding
         * only a footer yields both.
         */
        public ShareInfoBuilder mergeTarget(ShareTarget value) {
            if (this.targetBuilder_ == null) {
                if ((this.bitField0_ & 0x4) != 0 &&
                        this.target != null && this.target != ShareTarget.getDefaultInstance()) {
                    this.target = ShareTarget.newBuilder(this.target).mergeFromTarget(value).d();
                } else {
                    this.target = value;
                }
                f0();
            } else {
                this.targetBuilder_.f(value);
            }
            this.bitField0_ |= 0x4;
            return this;
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        /**
         * Copies only the fields present in other, in field-number order, merging the two
         * sub-messages and overwriting the scalars; the default instance is skipped outright.
         */
        public ShareInfoBuilder mergeFromInfo(ShareInfo other) {
            if (other == ShareInfo.getDefaultInstance()) {
                return this;
            }
            if (other.hasTitle()) {
                this.bitField0_ |= 0x1;
                // title_ is copied as stored, String or bytes, so no decoding happens during the
                // merge.
                this.title_ = other.title_;
                f0();
            }
            if (other.hasType()) {
                // Enum fields go through getType and setType, turning the stored number into a
                // constant and back into its number.
                setType(other.getType());
            }
            if (other.hasTarget()) {
                mergeTarget(other.getTarget());
            }
            if (other.hasStatus()) {
                setStatus(other.getStatus());
            }
            if (other.hasIsPublic()) {
                setIsPublic(other.getIsPublic());
            }
            if (other.hasIsInlinable()) {
                setIsInlinable(other.getIsInlinable());
            }
            if (other.hasIsReadOnly()) {
                setIsReadOnly(other.getIsReadOnly());
            }
            if (other.hasIsTruncated()) {
                setIsTruncated(other.getIsTruncated());
            }
            if (other.hasMetadata()) {
                mergeMetadata(other.getMetadata());
            }
            // other's i is merged through Q, then f0 runs a final time.
            Q(other.i);
            f0();
            return this;
        }

        @Override
        public ShareInfoBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
            ShareInfo parsedMessage = null;
            try {
                parsedMessage = (ShareInfo) ShareInfo.PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
                // The partial message from e.a() is still merged by the finally block before e.n()
                // leaves through rethrow.
                parsedMessage = (ShareInfo) e.a();
                throw rethrow(e.n());
            } finally {
                if (parsedMessage != null) {
                    mergeFromInfo(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public ShareInfoBuilder B(e2.H_2 other) {
            if (other instanceof ShareInfo) {
                return mergeFromInfo((ShareInfo) other);
            }
            super.B(other);
            return this;
        }

        /**
         * Same merge rule as mergeTarget but for MessageContent under bit 0x100, using
         * newBuilderFrom, mergeFromMessage and buildPartial.
         */
        public ShareInfoBuilder mergeMetadata(MessageContent value) {
            if (this.metadataBuilder_ == null) {
                if ((this.bitField0_ & 0x100) != 0 &&
                        this.metadata != null && this.metadata != MessageContent.getDefaultInstance()) {
                    this.metadata = MessageContent.newBuilderFrom(this.metadata).mergeFromMessage(value).buildPartial();
                } else {
                    this.metadata = value;
                }
                f0();
            } else {
                this.metadataBuilder_.f(value);
            }
            this.bitField0_ |= 0x100;
            return this;
        }

        @Override
        public final ShareInfoBuilder Q(e2.c0_2 unknownFields) {
            return (ShareInfoBuilder) super.d0(unknownFields);
        }

        @Override
        public ShareInfoBuilder b(e2.k_2.g_2 field, Object value) {
            return (ShareInfoBuilder) super.g0(field, value);
        }

        /**
         * Parent-bound builder; the eager V_2 setup follows the superclass constructor.
         */
        private ShareInfoBuilder(e2.u_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * Same unchecked rethrow helper as in ShareTargetBuilder.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Leaf message with one string at field 1, tag 10, bit 0x1; it is the header member of
     * ShareTarget, field 10 there.
     */
    public static final class ShareHeader extends e2.u_2 implements e2.K_2 {
        private static final ShareHeader DEFAULT_INSTANCE = new ShareHeader();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public ShareHeader e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ShareHeader(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * String or raw e2.g_2 bytes, volatile so the lazy decode in getValue is visible across
         * threads.
         */
        private volatile Object value_;
        private int bitField0_;

        /**
         * Starts value_ at its default with the bit clear, so hasValue is false.
         */
        private ShareHeader() {
            this.value_ = "";
        }

        public static ShareHeader getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ImageProto.getShareHeaderDescriptor();
        }

        public static ShareHeaderBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * Empty builder merged with the prototype; only a present value is carried over.
         */
        public static ShareHeaderBuilder newBuilder(ShareHeader prototype) {
            return DEFAULT_INSTANCE.c().mergeFromHeader(prototype);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ImageProto.getShareHeaderFieldAccessorTable().d(ShareHeader.class, ShareHeaderBuilder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ShareHeader)) {
                return super.equals(obj);
            }
            ShareHeader other = (ShareHeader) obj;
            // A set value and an unset one never compare equal, even when both read the same
            // through getValue.
            if (hasValue() != other.hasValue()) {
                return false;
            }
            if (hasValue() && !getValue().equals(other.getValue())) {
                return false;
            }
            if (!this.i.equals(other.i)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = this.g;
            if (hash != 0) {
                return hash;
            }
            // Example: with value "ab", whose String hash is 97 * 31 + 98 = 3105, hash becomes
            // ((779 + D) * 37 + 1) * 53 + 3105 before the * 29 + i.hashCode() step.
            hash = 779 + getDescriptor().hashCode();
            if (hasValue()) {
                hash = (hash * 37 + 1) * 53 + getValue().hashCode();
            }
            hash = hash * 29 + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        @Override
        public int j() {
            // Cached size with -1 as the not-computed sentinel.
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 0x1) != 0) {
                size = e2.u_2.M(1, this.value_);
            }
            size += this.i.j();
            this.h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public ShareHeader k() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Lazy decode: bytes stored by the parser become a String via U(), and the String is kept
         * only when G() returns true.
         */
        public String getValue() {
            Object ref = this.value_;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bytes = (e2.g_2) ref;
            String s = bytes.U();
            if (bytes.G()) {
                this.value_ = s;
            }
            return s;
        }

        public boolean hasValue() {
            return ((this.bitField0_ & 0x1) != 0);
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            // Writes value_ as stored through e2.u_2.i0, then i.
            if ((this.bitField0_ & 0x1) != 0) {
                e2.u_2.i0(output, 1, this.value_);
            }
            this.i.t(output);
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public ShareHeaderBuilder p() {
            return newBuilder();
        }

        @Override
        public final boolean w() {
            // Memoized, always true after the first call.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        protected ShareHeaderBuilder b0(e2.u_2.c_2 parent) {
            return new ShareHeaderBuilder(parent);
        }

        @Override
        public ShareHeaderBuilder c() {
            // Default instance gives a blank builder; anything else is merged in.
            return (this == DEFAULT_INSTANCE) ? new ShareHeaderBuilder() : new ShareHeaderBuilder().mergeFromHeader(this);
        }

        /**
         * Parsing constructor: only tag 10 is kept; everything else goes to e0 and the collector.
         */
        private ShareHeader(e2.h_2 input, e2.q_2 extensionRegistry)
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
                            // A repeated field 1 overwrites the earlier bytes; the last occurrence
                            // wins.
                            e2.g_2 value = input.p();
                            this.bitField0_ |= 1;
                            this.value_ = value;
                            break;
                        }

                        default:
                            // A false return from e0 ends parsing, like tag 0.
                            if (e0(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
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
                // i is set from the collector and Y() called on every exit.
                this.i = unknownFields.a();
                Y();
            }
        }

        private ShareHeader(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Builder holding value_ and one presence bit.
         */
        public static final class ShareHeaderBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0_;
            private Object value_ = "";

            private ShareHeaderBuilder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                    // No message fields to prepare.
                }
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ImageProto.getShareHeaderFieldAccessorTable().d(ShareHeader.class, ShareHeaderBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ImageProto.getShareHeaderDescriptor();
            }

            @Override
            public ShareHeaderBuilder h(e2.k_2.g_2 field, Object value) {
                return (ShareHeaderBuilder) super.T(field, value);
            }

            @Override
            public ShareHeader a() {
                // Builds with d(), then applies the w() check.
                ShareHeader result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public ShareHeader d() {
                // value_ is copied unconditionally, but the result's bit is 0x1 only if the
                // builder's bit was set.
                ShareHeader result = new ShareHeader(this);
                int to_bitField0_ = ((this.bitField0_ & 0x1) == 0) ? 0 : 0x1;
                result.value_ = this.value_;
                result.bitField0_ = to_bitField0_;
                e0();
                return result;
            }

            @Override
            public ShareHeaderBuilder clone() {
                return (ShareHeaderBuilder) super.U();
            }

            @Override
            public ShareHeader k() {
                return ShareHeader.getDefaultInstance();
            }

            /**
             * Copies other's value only when present, taking the stored object as is, then merges
             * other's i.
             */
            public ShareHeaderBuilder mergeFromHeader(ShareHeader other) {
                if (other == ShareHeader.getDefaultInstance()) {
                    return this;
                }
                if (other.hasValue()) {
                    this.bitField0_ |= 0x1;
                    this.value_ = other.value_;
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
            public ShareHeaderBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                ShareHeader parsedMessage = null;
                try {
                    parsedMessage = (ShareHeader) ShareHeader.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    parsedMessage = (ShareHeader) e.a();
                    throw rethrow(e.n());
                } finally {
                    if (parsedMessage != null) {
                        mergeFromHeader(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public ShareHeaderBuilder B(e2.H_2 other) {
                if (other instanceof ShareHeader) {
                    return mergeFromHeader((ShareHeader) other);
                }
                super.B(other);
                return this;
            }

            @Override
            public final ShareHeaderBuilder Q(e2.c0_2 unknownFields) {
                return (ShareHeaderBuilder) super.d0(unknownFields);
            }

            @Override
            public ShareHeaderBuilder b(e2.k_2.g_2 field, Object value) {
                return (ShareHeaderBuilder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final ShareHeaderBuilder h0(e2.c0_2 unknownFields) {
                return (ShareHeaderBuilder) super.h0(unknownFields);
            }

            @Override
            public final boolean w() {
                return true;
            }

            /**
             * Parent-bound builder; the eager setup after super has nothing to create here.
             */
            private ShareHeaderBuilder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Leaf message with one string at field 1, bit 0x1; ShareTarget keeps it as label, field 8,
     * tag 66.
     */
    public static final class ShareLabel extends e2.u_2 implements e2.K_2 {
        private static final ShareLabel DEFAULT_INSTANCE = new ShareLabel();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public ShareLabel e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ShareLabel(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * Holds String or bytes; getValue may replace bytes with the decoded String.
         */
        private volatile Object value_;
        private int bitField0_;

        /**
         * Default value_ and clear bit, so a fresh label reports hasValue false.
         */
        private ShareLabel() {
            this.value_ = "";
        }

        public static ShareLabel getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ImageProto.getShareLabelDescriptor();
        }

        public static ShareLabelBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * Only a present value of the prototype is copied into the new builder.
         */
        public static ShareLabelBuilder newBuilder(ShareLabel prototype) {
            return DEFAULT_INSTANCE.c().mergeFromLabel(prototype);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ImageProto.getShareLabelFieldAccessorTable().d(ShareLabel.class, ShareLabelBuilder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ShareLabel)) {
                return super.equals(obj);
            }
            ShareLabel other = (ShareLabel) obj;
            // Presence first, then the decoded strings, then i.
            if (hasValue() != other.hasValue()) {
                return false;
            }
            if (hasValue() && !getValue().equals(other.getValue())) {
                return false;
            }
            if (!this.i.equals(other.i)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = this.g;
            if (hash != 0) {
                return hash;
            }
            // Example: value "x" has hash 120, so hash is ((779 + D) * 37 + 1) * 53 + 120 before i
            // is mixed in; an unset value adds nothing.
            hash = 779 + getDescriptor().hashCode();
            if (hasValue()) {
                hash = (hash * 37 + 1) * 53 + getValue().hashCode();
            }
            hash = hash * 29 + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        @Override
        public int j() {
            // Size is cached in h once computed; -1 marks it as unknown.
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 0x1) != 0) {
                size = e2.u_2.M(1, this.value_);
            }
            size += this.i.j();
            this.h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public ShareLabel k() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the String directly when already decoded, else decodes the bytes.
         */
        public String getValue() {
            Object ref = this.value_;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bytes = (e2.g_2) ref;
            String s = bytes.U();
            // Only when bytes.G() is true is the decoded String stored back.
            if (bytes.G()) {
                this.value_ = s;
            }
            return s;
        }

        public boolean hasValue() {
            return ((this.bitField0_ & 0x1) != 0);
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            // Field 1 is written only when its bit is set, followed by i.
            if ((this.bitField0_ & 0x1) != 0) {
                e2.u_2.i0(output, 1, this.value_);
            }
            this.i.t(output);
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public ShareLabelBuilder p() {
            return newBuilder();
        }

        @Override
        public final boolean w() {
            // Nothing to check: always true once memoized.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        protected ShareLabelBuilder b0(e2.u_2.c_2 parent) {
            return new ShareLabelBuilder(parent);
        }

        @Override
        public ShareLabelBuilder c() {
            // Blank builder for the default instance, otherwise a copy via mergeFromLabel.
            return (this == DEFAULT_INSTANCE) ? new ShareLabelBuilder() : new ShareLabelBuilder().mergeFromLabel(this);
        }

        /**
         * Same tag loop as the other leaves, keeping only tag 10.
         */
        private ShareLabel(e2.h_2 input, e2.q_2 extensionRegistry)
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
                            // Raw bytes are kept; decoding waits for getValue.
                            e2.g_2 value = input.p();
                            this.bitField0_ |= 1;
                            this.value_ = value;
                            break;
                        }

                        default:
                            // Unlisted tags go to e0, which may stop the loop.
                            if (e0(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                    }

                }
            } catch (e2.x_2 e) {
                // Failures surface as e2.x_2 after k(this).
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                // Runs on every exit, so i is never left unset.
                this.i = unknownFields.a();
                Y();
            }
        }

        private ShareLabel(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Builder with value_ and one bit.
         */
        public static final class ShareLabelBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0_;
            private Object value_ = "";

            private ShareLabelBuilder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                    // No message fields to prepare.
                }
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ImageProto.getShareLabelFieldAccessorTable().d(ShareLabel.class, ShareLabelBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ImageProto.getShareLabelDescriptor();
            }

            @Override
            public ShareLabelBuilder h(e2.k_2.g_2 field, Object value) {
                return (ShareLabelBuilder) super.T(field, value);
            }

            @Override
            public ShareLabel a() {
                // d() then the w() check.
                ShareLabel result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public ShareLabel d() {
                ShareLabel result = new ShareLabel(this);
                // The bit is carried over only if it was set; value_ is copied regardless.
                int to_bitField0_ = ((this.bitField0_ & 0x1) == 0) ? 0 : 0x1;
                result.value_ = this.value_;
                result.bitField0_ = to_bitField0_;
                e0();
                return result;
            }

            @Override
            public ShareLabelBuilder clone() {
                return (ShareLabelBuilder) super.U();
            }

            @Override
            public ShareLabel k() {
                return ShareLabel.getDefaultInstance();
            }

            /**
             * Default instance skipped; otherwise a present value overwrites this builder's, then
             * other's i is merged.
             */
            public ShareLabelBuilder mergeFromLabel(ShareLabel other) {
                if (other == ShareLabel.getDefaultInstance()) {
                    return this;
                }
                if (other.hasValue()) {
                    this.bitField0_ |= 0x1;
                    // The stored object, String or bytes, is shared rather than decoded.
                    this.value_ = other.value_;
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
            public ShareLabelBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                ShareLabel parsedMessage = null;
                // Whole-message parse through PARSER, merged in the finally block.
                try {
                    parsedMessage = (ShareLabel) ShareLabel.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    // Partial result is recovered from e.a() and merged before e.n() is thrown.
                    parsedMessage = (ShareLabel) e.a();
                    throw rethrow(e.n());
                } finally {
                    if (parsedMessage != null) {
                        mergeFromLabel(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public ShareLabelBuilder B(e2.H_2 other) {
                // Typed merge for ShareLabel only.
                if (other instanceof ShareLabel) {
                    return mergeFromLabel((ShareLabel) other);
                }
                super.B(other);
                return this;
            }

            @Override
            public final ShareLabelBuilder Q(e2.c0_2 unknownFields) {
                return (ShareLabelBuilder) super.d0(unknownFields);
            }

            @Override
            public ShareLabelBuilder b(e2.k_2.g_2 field, Object value) {
                return (ShareLabelBuilder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final ShareLabelBuilder h0(e2.c0_2 unknownFields) {
                return (ShareLabelBuilder) super.h0(unknownFields);
            }

            @Override
            public final boolean w() {
                return true;
            }

            /**
             * Parent goes to the superclass; the eager setup finds nothing to create.
             */
            private ShareLabelBuilder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Leaf message with one string at field 1, bit 0x1; ShareTarget holds it as footer, field 6,
     * tag 50.
     */
    public static final class ShareFooter extends e2.u_2 implements e2.K_2 {
        private static final ShareFooter DEFAULT_INSTANCE = new ShareFooter();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public ShareFooter e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ShareFooter(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * String or bytes, with a lazy decode in getValue.
         */
        private volatile Object value_;
        private int bitField0_;

        /**
         * Default value with the presence bit clear.
         */
        private ShareFooter() {
            this.value_ = "";
        }

        public static ShareFooter getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ImageProto.getShareFooterDescriptor();
        }

        public static ShareFooterBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * Prototype's present value copied into a fresh builder.
         */
        public static ShareFooterBuilder newBuilder(ShareFooter prototype) {
            return DEFAULT_INSTANCE.c().mergeFromFooter(prototype);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ImageProto.getShareFooterFieldAccessorTable().d(ShareFooter.class, ShareFooterBuilder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ShareFooter)) {
                return super.equals(obj);
            }
            ShareFooter other = (ShareFooter) obj;
            // Presence mismatch alone makes two footers unequal.
            if (hasValue() != other.hasValue()) {
                return false;
            }
            if (hasValue() && !getValue().equals(other.getValue())) {
                return false;
            }
            if (!this.i.equals(other.i)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = this.g;
            if (hash != 0) {
                return hash;
            }
            // Example: value "hi" hashes to 104 * 31 + 105 = 3329, giving ((779 + D) * 37 + 1) *
            // 53 + 3329 before the i step.
            hash = 779 + getDescriptor().hashCode();
            if (hasValue()) {
                hash = (hash * 37 + 1) * 53 + getValue().hashCode();
            }
            hash = hash * 29 + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        @Override
        public int j() {
            // Cached size; a cached 0 is reused because only -1 means unknown.
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 0x1) != 0) {
                size = e2.u_2.M(1, this.value_);
            }
            size += this.i.j();
            this.h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public ShareFooter k() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Decodes bytes on demand and may cache the String.
         */
        public String getValue() {
            Object ref = this.value_;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bytes = (e2.g_2) ref;
            String s = bytes.U();
            // The cache write depends on bytes.G() returning true.
            if (bytes.G()) {
                this.value_ = s;
            }
            return s;
        }

        public boolean hasValue() {
            return ((this.bitField0_ & 0x1) != 0);
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            // Value written only when present, then i.
            if ((this.bitField0_ & 0x1) != 0) {
                e2.u_2.i0(output, 1, this.value_);
            }
            this.i.t(output);
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public ShareFooterBuilder p() {
            return newBuilder();
        }

        @Override
        public final boolean w() {
            // Always true, memoized after the first call.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        protected ShareFooterBuilder b0(e2.u_2.c_2 parent) {
            return new ShareFooterBuilder(parent);
        }

        @Override
        public ShareFooterBuilder c() {
            // Copying builder unless this is the default instance.
            return (this == DEFAULT_INSTANCE) ? new ShareFooterBuilder() : new ShareFooterBuilder().mergeFromFooter(this);
        }

        /**
         * Parsing constructor keeping only tag 10.
         */
        private ShareFooter(e2.h_2 input, e2.q_2 extensionRegistry)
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
                            // Later occurrences overwrite earlier ones.
                            e2.g_2 value = input.p();
                            this.bitField0_ |= 1;
                            this.value_ = value;
                            break;
                        }

                        default:
                            // e0 decides whether to continue on any other tag.
                            if (e0(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                    }

                }
            } catch (e2.x_2 e) {
                // e2.x_2, e2.b0_2 and IOException failures all leave as e2.x_2.
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                // i always receives the collector's result.
                this.i = unknownFields.a();
                Y();
            }
        }

        private ShareFooter(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Builder for footers: value_ plus one bit.
         */
        public static final class ShareFooterBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0_;
            private Object value_ = "";

            private ShareFooterBuilder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                    // No message fields to prepare.
                }
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ImageProto.getShareFooterFieldAccessorTable().d(ShareFooter.class, ShareFooterBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ImageProto.getShareFooterDescriptor();
            }

            @Override
            public ShareFooterBuilder h(e2.k_2.g_2 field, Object value) {
                return (ShareFooterBuilder) super.T(field, value);
            }

            @Override
            public ShareFooter a() {
                // d() followed by the w() check.
                ShareFooter result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public ShareFooter d() {
                ShareFooter result = new ShareFooter(this);
                // Result bit mirrors the builder's bit; value_ is copied either way.
                int to_bitField0_ = ((this.bitField0_ & 0x1) == 0) ? 0 : 0x1;
                result.value_ = this.value_;
                result.bitField0_ = to_bitField0_;
                e0();
                return result;
            }

            @Override
            public ShareFooterBuilder clone() {
                return (ShareFooterBuilder) super.U();
            }

            @Override
            public ShareFooter k() {
                return ShareFooter.getDefaultInstance();
            }

            /**
             * Only a present value is copied, as stored, before i is merged.
             */
            public ShareFooterBuilder mergeFromFooter(ShareFooter other) {
                if (other == ShareFooter.getDefaultInstance()) {
                    return this;
                }
                if (other.hasValue()) {
                    this.bitField0_ |= 0x1;
                    this.value_ = other.value_;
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
            public ShareFooterBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                ShareFooter parsedMessage = null;
                // Parse then merge, with partial data merged on failure.
                try {
                    parsedMessage = (ShareFooter) ShareFooter.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    // e.a() supplies the partial message; e.n() is what gets thrown.
                    parsedMessage = (ShareFooter) e.a();
                    throw rethrow(e.n());
                } finally {
                    if (parsedMessage != null) {
                        mergeFromFooter(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public ShareFooterBuilder B(e2.H_2 other) {
                // ShareFooter uses mergeFromFooter; others go to the superclass.
                if (other instanceof ShareFooter) {
                    return mergeFromFooter((ShareFooter) other);
                }
                super.B(other);
                return this;
            }

            @Override
            public final ShareFooterBuilder Q(e2.c0_2 unknownFields) {
                return (ShareFooterBuilder) super.d0(unknownFields);
            }

            @Override
            public ShareFooterBuilder b(e2.k_2.g_2 field, Object value) {
                return (ShareFooterBuilder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final ShareFooterBuilder h0(e2.c0_2 unknownFields) {
                return (ShareFooterBuilder) super.h0(unknownFields);
            }

            @Override
            public final boolean w() {
                return true;
            }

            /**
             * Parent-bound builder with nothing to pre-create.
             */
            private ShareFooterBuilder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Leaf message with one string at field 1, bit 0x1; it sits in ShareTarget as content, field
     * 5, tag 42.
     */
    public static final class ShareContent extends e2.u_2 implements e2.K_2 {
        private static final ShareContent DEFAULT_INSTANCE = new ShareContent();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public ShareContent e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ShareContent(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * Either String or bytes until getValue decodes it.
         */
        private volatile Object value_;
        private int bitField0_;

        /**
         * Default value, bit clear.
         */
        private ShareContent() {
            this.value_ = "";
        }

        public static ShareContent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ImageProto.getShareContentDescriptor();
        }

        public static ShareContentBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * Builder seeded from the prototype's present value.
         */
        public static ShareContentBuilder newBuilder(ShareContent prototype) {
            return DEFAULT_INSTANCE.c().mergeFromContent(prototype);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ImageProto.getShareContentFieldAccessorTable().d(ShareContent.class, ShareContentBuilder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ShareContent)) {
                return super.equals(obj);
            }
            ShareContent other = (ShareContent) obj;
            // Compares presence, then decoded value, then i.
            if (hasValue() != other.hasValue()) {
                return false;
            }
            if (hasValue() && !getValue().equals(other.getValue())) {
                return false;
            }
            if (!this.i.equals(other.i)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = this.g;
            if (hash != 0) {
                return hash;
            }
            // Example: value "go" hashes to 103 * 31 + 111 = 3304, so hash is ((779 + D) * 37 + 1)
            // * 53 + 3304 before i is mixed in.
            hash = 779 + getDescriptor().hashCode();
            if (hasValue()) {
                hash = (hash * 37 + 1) * 53 + getValue().hashCode();
            }
            hash = hash * 29 + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        @Override
        public int j() {
            // h holds the cached size, -1 until first computed.
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 0x1) != 0) {
                size = e2.u_2.M(1, this.value_);
            }
            size += this.i.j();
            this.h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public ShareContent k() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Lazy decode of stored bytes.
         */
        public String getValue() {
            Object ref = this.value_;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bytes = (e2.g_2) ref;
            String s = bytes.U();
            // The decoded String is kept only when G() allows it.
            if (bytes.G()) {
                this.value_ = s;
            }
            return s;
        }

        public boolean hasValue() {
            return ((this.bitField0_ & 0x1) != 0);
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            // Field 1 out when present, then i.
            if ((this.bitField0_ & 0x1) != 0) {
                e2.u_2.i0(output, 1, this.value_);
            }
            this.i.t(output);
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public ShareContentBuilder p() {
            return newBuilder();
        }

        @Override
        public final boolean w() {
            // Memoized true.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        protected ShareContentBuilder b0(e2.u_2.c_2 parent) {
            return new ShareContentBuilder(parent);
        }

        @Override
        public ShareContentBuilder c() {
            // Builder copy unless default instance.
            return (this == DEFAULT_INSTANCE) ? new ShareContentBuilder() : new ShareContentBuilder().mergeFromContent(this);
        }

        /**
         * Parsing constructor; only tag 10 is stored.
         */
        private ShareContent(e2.h_2 input, e2.q_2 extensionRegistry)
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
                            // Last occurrence of field 1 wins.
                            e2.g_2 value = input.p();
                            this.bitField0_ |= 1;
                            this.value_ = value;
                            break;
                        }

                        default:
                            // Other tags handled by e0; a false return ends the loop.
                            if (e0(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                    }

                }
            } catch (e2.x_2 e) {
                // Every failure is rethrown as e2.x_2 after k(this).
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                // i is filled even on failure.
                this.i = unknownFields.a();
                Y();
            }
        }

        private ShareContent(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Builder for content: value_ and one presence bit.
         */
        public static final class ShareContentBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0_;
            private Object value_ = "";

            private ShareContentBuilder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                    // No message fields to prepare.
                }
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ImageProto.getShareContentFieldAccessorTable().d(ShareContent.class, ShareContentBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ImageProto.getShareContentDescriptor();
            }

            @Override
            public ShareContentBuilder h(e2.k_2.g_2 field, Object value) {
                return (ShareContentBuilder) super.T(field, value);
            }

            @Override
            public ShareContent a() {
                // d() plus the w() check.
                ShareContent result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public ShareContent d() {
                ShareContent result = new ShareContent(this);
                // Presence bit copied only if set; value_ always copied.
                int to_bitField0_ = ((this.bitField0_ & 0x1) == 0) ? 0 : 0x1;
                result.value_ = this.value_;
                result.bitField0_ = to_bitField0_;
                e0();
                return result;
            }

            @Override
            public ShareContentBuilder clone() {
                return (ShareContentBuilder) super.U();
            }

            @Override
            public ShareContent k() {
                return ShareContent.getDefaultInstance();
            }

            /**
             * Copies a present value as stored, then merges other's i.
             */
            public ShareContentBuilder mergeFromContent(ShareContent other) {
                if (other == ShareContent.getDefaultInstance()) {
                    return this;
                }
                if (other.hasValue()) {
                    this.bitField0_ |= 0x1;
                    this.value_ = other.value_;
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
            public ShareContentBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                ShareContent parsedMessage = null;
                // Parse and merge, merging partial input before rethrowing.
                try {
                    parsedMessage = (ShareContent) ShareContent.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    // Partial message from e.a(), exception from e.n().
                    parsedMessage = (ShareContent) e.a();
                    throw rethrow(e.n());
                } finally {
                    if (parsedMessage != null) {
                        mergeFromContent(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public ShareContentBuilder B(e2.H_2 other) {
                // Typed merge for ShareContent.
                if (other instanceof ShareContent) {
                    return mergeFromContent((ShareContent) other);
                }
                super.B(other);
                return this;
            }

            @Override
            public final ShareContentBuilder Q(e2.c0_2 unknownFields) {
                return (ShareContentBuilder) super.d0(unknownFields);
            }

            @Override
            public ShareContentBuilder b(e2.k_2.g_2 field, Object value) {
                return (ShareContentBuilder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final ShareContentBuilder h0(e2.c0_2 unknownFields) {
                return (ShareContentBuilder) super.h0(unknownFields);
            }

            @Override
            public final boolean w() {
                return true;
            }

            /**
             * Parent-bound builder.
             */
            private ShareContentBuilder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Leaf message with a string at field 1 (bit 0x1, tag 10) and a DisplayMode at field 2 (bit
     * 0x2, tag 16); ShareTarget holds it as subtitle, field 3.
     */
    public static final class ShareSubtitle extends e2.u_2 implements e2.K_2 {
        private static final ShareSubtitle DEFAULT_INSTANCE = new ShareSubtitle();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public ShareSubtitle e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ShareSubtitle(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * String or bytes with lazy decoding.
         */
        private volatile Object value_;
        /**
         * Raw DisplayMode number, 0 by default, which getMode maps to STATIC.
         */
        private int mode_;
        private int bitField0_;

        /**
         * Defaults for both fields, both bits clear.
         */
        private ShareSubtitle() {
            this.value_ = "";
            this.mode_ = 0;
        }

        public static ShareSubtitle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ImageProto.getShareSubtitleDescriptor();
        }

        public static ShareSubtitleBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * Both present fields of the prototype are copied into a blank builder.
         */
        public static ShareSubtitleBuilder newBuilder(ShareSubtitle prototype) {
            return DEFAULT_INSTANCE.c().mergeFromSubtitle(prototype);
        }

        @Override
        public ShareSubtitleBuilder c() {
            // Default instance yields a blank builder; any other is merged in through
            // mergeFromSubtitle.
            return (this == DEFAULT_INSTANCE) ? new ShareSubtitleBuilder() : new ShareSubtitleBuilder().mergeFromSubtitle(this);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ImageProto.getShareSubtitleFieldAccessorTable().d(ShareSubtitle.class, ShareSubtitleBuilder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ShareSubtitle)) {
                return super.equals(obj);
            }
            ShareSubtitle other = (ShareSubtitle) obj;
            // Value presence and contents are checked first.
            if (hasValue() != other.hasValue()) {
                return false;
            }
            if (hasValue() && !getValue().equals(other.getValue())) {
                return false;
            }
            // Then the mode: presence must match, and when present the raw numbers must be equal.
            if (hasMode() != other.hasMode()) {
                return false;
            }
            if (hasMode() && this.mode_ != other.mode_) {
                return false;
            }
            if (!this.i.equals(other.i)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = this.g;
            if (hash != 0) {
                return hash;
            }
            // Example: value unset and mode 2 gives ((779 + D) * 37 + 2) * 53 + 2 before the i
            // step; the value, when present, is mixed in first with field number 1.
            hash = 779 + getDescriptor().hashCode();
            if (hasValue()) {
                hash = (hash * 37 + 1) * 53 + getValue().hashCode();
            }
            if (hasMode()) {
                hash = (hash * 37 + 2) * 53 + this.mode_;
            }
            hash = hash * 29 + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        @Override
        public int j() {
            // Cached size, -1 until computed.
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 0x1) != 0) {
                size = e2.u_2.M(1, this.value_);
            }
            if ((this.bitField0_ & 0x2) != 0) {
                // The mode is sized from its raw number through e2.i_2.l under field 2.
                size += e2.i_2.l(2, this.mode_);
            }
            size += this.i.j();
            this.h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public ShareSubtitle k() {
            return DEFAULT_INSTANCE;
        }

        public DisplayMode getMode() {
            // Any number without a constant falls back to STATIC, which is also the default for
            // number 0.
            DisplayMode result = DisplayMode.valueOfNumber(this.mode_);
            return (result == null) ? DisplayMode.STATIC : result;
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            // Value then mode, each only when present, then i.
            if ((this.bitField0_ & 0x1) != 0) {
                e2.u_2.i0(output, 1, this.value_);
            }
            if ((this.bitField0_ & 0x2) != 0) {
                output.m0(2, this.mode_);
            }
            this.i.t(output);
        }

        /**
         * Lazy decode of stored bytes.
         */
        public String getValue() {
            Object ref = this.value_;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bytes = (e2.g_2) ref;
            String s = bytes.U();
            // Decoded String stored back only if G() is true.
            if (bytes.G()) {
                this.value_ = s;
            }
            return s;
        }

        public boolean hasMode() {
            return ((this.bitField0_ & 0x2) != 0);
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        public boolean hasValue() {
            return ((this.bitField0_ & 0x1) != 0);
        }

        @Override
        public final boolean w() {
            // Memoized true.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public ShareSubtitleBuilder p() {
            return newBuilder();
        }

        @Override
        protected ShareSubtitleBuilder b0(e2.u_2.c_2 parent) {
            return new ShareSubtitleBuilder(parent);
        }

        /**
         * Parsing constructor for tags 10 and 16.
         */
        private ShareSubtitle(e2.h_2 input, e2.q_2 extensionRegistry)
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
                            // Raw bytes stored; a repeat overwrites.
                            e2.g_2 value = input.p();
                            this.bitField0_ |= 1;
                            this.value_ = value;
                            break;
                        }

                        case 16: {
                            int rawValue = input.r();
                            // Only 0, 1 and 2 are accepted; any other number goes to the collector
                            // under field 2 and hasMode stays false.
                            if (DisplayMode.valueOfNumber(rawValue) == null) {
                                unknownFields.P(2, rawValue);
                            } else {
                                // Accepted numbers set bit 0x2 and are stored raw.
                                this.bitField0_ |= 2;
                                this.mode_ = rawValue;
                            }
                            break;
                        }

                        default:
                            // Other tags go to e0.
                            if (e0(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                    }

                }
            } catch (e2.x_2 e) {
                // Failures leave as e2.x_2 after k(this).
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                // i set on every exit.
                this.i = unknownFields.a();
                Y();
            }
        }

        private ShareSubtitle(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Modes for subtitles: STATIC 0, EMBED 1, BUTTON 2; a separate type from
         * ShareThumbnail.DisplayMode.
         */
        public enum DisplayMode implements e2.Q_2 {
            STATIC(0),
            EMBED(1),
            BUTTON(2);

            private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
            private static final DisplayMode[] VALUES = values();
            private final int value;

            DisplayMode(int value) {
                this.value = value;
            }

            /**
             * Null for anything outside 0 to 2, for example 3 or -1.
             */
            public static DisplayMode forNumber(int value) {
                switch (value) {
                    case 0:
                        return STATIC;
                    case 1:
                        return EMBED;
                    case 2:
                        return BUTTON;
                    default:
                        return null;
                }
            }

            /**
             * Same mapping as forNumber.
             */
            public static DisplayMode valueOfNumber(int value) {
                return forNumber(value);
            }

            @Override
            public final int a() {
                return this.value;
            }
        }

        /**
         * Builder with value_, mode_ and two presence bits.
         */
        public static final class ShareSubtitleBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0_;
            private Object value_ = "";
            /**
             * Same default as the message, number 0.
             */
            private int mode_ = 0;

            private ShareSubtitleBuilder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                    // No message fields to prepare.
                }
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ImageProto.getShareSubtitleFieldAccessorTable().d(ShareSubtitle.class, ShareSubtitleBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ImageProto.getShareSubtitleDescriptor();
            }

            @Override
            public ShareSubtitleBuilder h(e2.k_2.g_2 field, Object value) {
                return (ShareSubtitleBuilder) super.T(field, value);
            }

            @Override
            public ShareSubtitle a() {
                // d() then the w() check.
                ShareSubtitle result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public ShareSubtitle d() {
                // Both value_ and mode_ are copied unconditionally; only their bits depend on what
                // was set here.
                ShareSubtitle result = new ShareSubtitle(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) != 0) {
                    to_bitField0_ |= 0x1;
                }
                // Example: setMode alone produces a result with bit 0x2 only, value_ copied at its
                // default but hasValue false.
                result.value_ = this.value_;
                if ((from_bitField0_ & 0x2) != 0) {
                    to_bitField0_ |= 0x2;
                }
                result.mode_ = this.mode_;
                result.bitField0_ = to_bitField0_;
                e0();
                return result;
            }

            @Override
            public ShareSubtitleBuilder clone() {
                return (ShareSubtitleBuilder) super.U();
            }

            @Override
            public ShareSubtitle k() {
                return ShareSubtitle.getDefaultInstance();
            }

            /**
             * Copies a present value as stored and a present mode through setMode, then merges i;
             * absent fields in other change nothing.
             */
            public ShareSubtitleBuilder mergeFromSubtitle(ShareSubtitle other) {
                if (other == ShareSubtitle.getDefaultInstance()) {
                    return this;
                }
                if (other.hasValue()) {
                    this.bitField0_ |= 0x1;
                    this.value_ = other.value_;
                    f0();
                }
                // getMode turns the number into a constant, and setMode stores its number again.
                if (other.hasMode()) {
                    setMode(other.getMode());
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
            public ShareSubtitleBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                ShareSubtitle parsedMessage = null;
                try {
                    parsedMessage = (ShareSubtitle) ShareSubtitle.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    // Partial message from e.a(); e.n() is rethrown unchecked.
                    parsedMessage = (ShareSubtitle) e.a();
                    throw rethrow(e.n());
                } finally {
                    if (parsedMessage != null) {
                        mergeFromSubtitle(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public ShareSubtitleBuilder B(e2.H_2 other) {
                if (other instanceof ShareSubtitle) {
                    return mergeFromSubtitle((ShareSubtitle) other);
                }
                super.B(other);
                return this;
            }

            @Override
            public final ShareSubtitleBuilder Q(e2.c0_2 unknownFields) {
                return (ShareSubtitleBuilder) super.d0(unknownFields);
            }

            @Override
            public ShareSubtitleBuilder b(e2.k_2.g_2 field, Object value) {
                return (ShareSubtitleBuilder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            /**
             * Null is rejected; the constant's number is stored and bit 0x2 set, so
             * setMode(BUTTON) stores 2.
             */
            public ShareSubtitleBuilder setMode(DisplayMode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x2;
                this.mode_ = value.a();
                f0();
                return this;
            }

            @Override
            public final ShareSubtitleBuilder h0(e2.c0_2 unknownFields) {
                return (ShareSubtitleBuilder) super.h0(unknownFields);
            }

            @Override
            public final boolean w() {
                return true;
            }

            private ShareSubtitleBuilder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Unchecked rethrow helper, as in the other builders.
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Leaf message with one string at field 1, bit 0x1; ShareTarget holds it as altText, field 11,
     * tag 90.
     */
    public static final class ShareAltText extends e2.u_2 implements e2.K_2 {
        private static final ShareAltText DEFAULT_INSTANCE = new ShareAltText();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public ShareAltText e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ShareAltText(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * String or bytes, decoded lazily in getValue.
         */
        private volatile Object value_;
        private int bitField0_;

        /**
         * Default value with bit clear.
         */
        private ShareAltText() {
            this.value_ = "";
        }

        public static ShareAltText getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ImageProto.getShareAltTextDescriptor();
        }

        public static ShareAltTextBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * Present value of the prototype copied over.
         */
        public static ShareAltTextBuilder newBuilder(ShareAltText prototype) {
            return DEFAULT_INSTANCE.c().mergeFromAltText(prototype);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ImageProto.getShareAltTextFieldAccessorTable().d(ShareAltText.class, ShareAltTextBuilder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ShareAltText)) {
                return super.equals(obj);
            }
            ShareAltText other = (ShareAltText) obj;
            // Presence then decoded value then i.
            if (hasValue() != other.hasValue()) {
                return false;
            }
            if (hasValue() && !getValue().equals(other.getValue())) {
                return false;
            }
            if (!this.i.equals(other.i)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = this.g;
            if (hash != 0) {
                return hash;
            }
            // Example: value "ok" hashes to 111 * 31 + 107 = 3548, giving ((779 + D) * 37 + 1) *
            // 53 + 3548 before the i step.
            hash = 779 + getDescriptor().hashCode();
            if (hasValue()) {
                hash = (hash * 37 + 1) * 53 + getValue().hashCode();
            }
            hash = hash * 29 + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        @Override
        public int j() {
            // Cached size, -1 meaning not computed.
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 0x1) != 0) {
                size = e2.u_2.M(1, this.value_);
            }
            size += this.i.j();
            this.h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public ShareAltText k() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Decodes stored bytes when needed.
         */
        public String getValue() {
            Object ref = this.value_;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bytes = (e2.g_2) ref;
            String s = bytes.U();
            // Caches the String only if G() returns true.
            if (bytes.G()) {
                this.value_ = s;
            }
            return s;
        }

        public boolean hasValue() {
            return ((this.bitField0_ & 0x1) != 0);
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            // Field 1 written only when present, then i.
            if ((this.bitField0_ & 0x1) != 0) {
                e2.u_2.i0(output, 1, this.value_);
            }
            this.i.t(output);
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public ShareAltTextBuilder p() {
            return newBuilder();
        }

        @Override
        public final boolean w() {
            // Memoized true.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        protected ShareAltTextBuilder b0(e2.u_2.c_2 parent) {
            return new ShareAltTextBuilder(parent);
        }

        @Override
        public ShareAltTextBuilder c() {
            // Copying builder unless default instance.
            return (this == DEFAULT_INSTANCE) ? new ShareAltTextBuilder() : new ShareAltTextBuilder().mergeFromAltText(this);
        }

        /**
         * Parsing constructor keeping only tag 10.
         */
        private ShareAltText(e2.h_2 input, e2.q_2 extensionRegistry)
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
                            // Last occurrence wins.
                            e2.g_2 value = input.p();
                            this.bitField0_ |= 1;
                            this.value_ = value;
                            break;
                        }

                        default:
                            // Other tags go to e0.
                            if (e0(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                    }

                }
            } catch (e2.x_2 e) {
                // All failures surface as e2.x_2.
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                // i set on every exit.
                this.i = unknownFields.a();
                Y();
            }
        }

        private ShareAltText(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Builder with value_ and one bit.
         */
        public static final class ShareAltTextBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0_;
            private Object value_ = "";

            private ShareAltTextBuilder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                    // No message fields to prepare.
                }
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ImageProto.getShareAltTextFieldAccessorTable().d(ShareAltText.class, ShareAltTextBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ImageProto.getShareAltTextDescriptor();
            }

            @Override
            public ShareAltTextBuilder h(e2.k_2.g_2 field, Object value) {
                return (ShareAltTextBuilder) super.T(field, value);
            }

            @Override
            public ShareAltText a() {
                // d() then the w() check.
                ShareAltText result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public ShareAltText d() {
                ShareAltText result = new ShareAltText(this);
                // Bit carried only if set; value_ copied regardless.
                int to_bitField0_ = ((this.bitField0_ & 0x1) == 0) ? 0 : 0x1;
                result.value_ = this.value_;
                result.bitField0_ = to_bitField0_;
                e0();
                return result;
            }

            @Override
            public ShareAltTextBuilder clone() {
                return (ShareAltTextBuilder) super.U();
            }

            @Override
            public ShareAltText k() {
                return ShareAltText.getDefaultInstance();
            }

            /**
             * Present value copied as stored, then i merged.
             */
            public ShareAltTextBuilder mergeFromAltText(ShareAltText other) {
                if (other == ShareAltText.getDefaultInstance()) {
                    return this;
                }
                if (other.hasValue()) {
                    this.bitField0_ |= 0x1;
                    this.value_ = other.value_;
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
            public ShareAltTextBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                ShareAltText parsedMessage = null;
                // Parse and merge, partial data included on failure.
                try {
                    parsedMessage = (ShareAltText) ShareAltText.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    // Partial result from e.a() before rethrowing e.n().
                    parsedMessage = (ShareAltText) e.a();
                    throw rethrow(e.n());
                } finally {
                    if (parsedMessage != null) {
                        mergeFromAltText(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public ShareAltTextBuilder B(e2.H_2 other) {
                // Typed merge for ShareAltText.
                if (other instanceof ShareAltText) {
                    return mergeFromAltText((ShareAltText) other);
                }
                super.B(other);
                return this;
            }

            @Override
            public final ShareAltTextBuilder Q(e2.c0_2 unknownFields) {
                return (ShareAltTextBuilder) super.d0(unknownFields);
            }

            @Override
            public ShareAltTextBuilder b(e2.k_2.g_2 field, Object value) {
                return (ShareAltTextBuilder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final ShareAltTextBuilder h0(e2.c0_2 unknownFields) {
                return (ShareAltTextBuilder) super.h0(unknownFields);
            }

            @Override
            public final boolean w() {
                return true;
            }

            /**
             * Parent-bound builder.
             */
            private ShareAltTextBuilder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Leaf message with a string at field 1 (bit 0x1) and its own DisplayMode at field 2 (bit
     * 0x2); ShareTarget holds it as thumbnail, field 9, tag 74.
     */
    public static final class ShareThumbnail extends e2.u_2 implements e2.K_2 {
        private static final ShareThumbnail DEFAULT_INSTANCE = new ShareThumbnail();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public ShareThumbnail e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ShareThumbnail(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * String or bytes, decoded lazily.
         */
        private volatile Object value_;
        /**
         * Raw mode number, 0 by default, which maps to STATIC.
         */
        private int mode_;
        private int bitField0_;

        /**
         * Both defaults set, both bits clear.
         */
        private ShareThumbnail() {
            this.value_ = "";
            this.mode_ = 0;
        }

        public static ShareThumbnail getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ImageProto.getShareThumbnailDescriptor();
        }

        public static ShareThumbnailBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * Present value and mode copied into a blank builder.
         */
        public static ShareThumbnailBuilder newBuilder(ShareThumbnail prototype) {
            return DEFAULT_INSTANCE.c().mergeFromThumbnail(prototype);
        }

        @Override
        public ShareThumbnailBuilder c() {
            // Default instance yields a blank builder; others are merged in.
            return (this == DEFAULT_INSTANCE) ? new ShareThumbnailBuilder() : new ShareThumbnailBuilder().mergeFromThumbnail(this);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ImageProto.getShareThumbnailFieldAccessorTable().d(ShareThumbnail.class, ShareThumbnailBuilder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ShareThumbnail)) {
                return super.equals(obj);
            }
            ShareThumbnail other = (ShareThumbnail) obj;
            // Value presence and contents first.
            if (hasValue() != other.hasValue()) {
                return false;
            }
            if (hasValue() && !getValue().equals(other.getValue())) {
                return false;
            }
            // Mode presence must match; when present the raw numbers are compared.
            if (hasMode() != other.hasMode()) {
                return false;
            }
            if (hasMode() && this.mode_ != other.mode_) {
                return false;
            }
            if (!this.i.equals(other.i)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = this.g;
            if (hash != 0) {
                return hash;
            }
            // Example: value unset and mode 1 gives ((779 + D) * 37 + 2) * 53 + 1 before the * 29
            // + i.hashCode() step.
            hash = 779 + getDescriptor().hashCode();
            if (hasValue()) {
                hash = (hash * 37 + 1) * 53 + getValue().hashCode();
            }
            if (hasMode()) {
                hash = (hash * 37 + 2) * 53 + this.mode_;
            }
            hash = hash * 29 + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        @Override
        public int j() {
            // Cached size, -1 as the not-computed marker.
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 0x1) != 0) {
                size = e2.u_2.M(1, this.value_);
            }
            if ((this.bitField0_ & 0x2) != 0) {
                // Mode sized from its raw number under field 2.
                size += e2.i_2.l(2, this.mode_);
            }
            size += this.i.j();
            this.h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public ShareThumbnail k() {
            return DEFAULT_INSTANCE;
        }

        public DisplayMode getMode() {
            // Unrecognized numbers fall back to STATIC.
            DisplayMode result = DisplayMode.valueOfNumber(this.mode_);
            return (result == null) ? DisplayMode.STATIC : result;
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            // Value, then mode, then i.
            if ((this.bitField0_ & 0x1) != 0) {
                e2.u_2.i0(output, 1, this.value_);
            }
            if ((this.bitField0_ & 0x2) != 0) {
                output.m0(2, this.mode_);
            }
            this.i.t(output);
        }

        /**
         * Lazy decode of stored bytes.
         */
        public String getValue() {
            Object ref = this.value_;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bytes = (e2.g_2) ref;
            String s = bytes.U();
            // String stored back only when G() is true.
            if (bytes.G()) {
                this.value_ = s;
            }
            return s;
        }

        public boolean hasMode() {
            return ((this.bitField0_ & 0x2) != 0);
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        public boolean hasValue() {
            return ((this.bitField0_ & 0x1) != 0);
        }

        @Override
        public final boolean w() {
            // Memoized true.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public ShareThumbnailBuilder p() {
            return newBuilder();
        }

        @Override
        protected ShareThumbnailBuilder b0(e2.u_2.c_2 parent) {
            return new ShareThumbnailBuilder(parent);
        }

        /**
         * Parsing constructor for tags 10 and 16.
         */
        private ShareThumbnail(e2.h_2 input, e2.q_2 extensionRegistry)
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
                            // Raw bytes stored; repeats overwrite.
                            e2.g_2 value = input.p();
                            this.bitField0_ |= 1;
                            this.value_ = value;
                            break;
                        }

                        case 16: {
                            int rawValue = input.r();
                            // This enum knows only 0 and 1, so a mode of 2, valid for subtitles,
                            // goes to the collector under field 2 and hasMode stays false.
                            if (DisplayMode.valueOfNumber(rawValue) == null) {
                                unknownFields.P(2, rawValue);
                            } else {
                                // Accepted numbers set bit 0x2 and are stored raw.
                                this.bitField0_ |= 2;
                                this.mode_ = rawValue;
                            }
                            break;
                        }

                        default:
                            // Other tags go to e0.
                            if (e0(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                    }

                }
            } catch (e2.x_2 e) {
                // Failures leave as e2.x_2.
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                // i set on every exit.
                this.i = unknownFields.a();
                Y();
            }
        }

        private ShareThumbnail(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Thumbnail modes: STATIC 0 and EMBED 1 only.
         */
        public enum DisplayMode implements e2.Q_2 {
            STATIC(0),
            EMBED(1);

            private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
            private static final DisplayMode[] VALUES = values();
            private final int value;

            DisplayMode(int value) {
                this.value = value;
            }

            /**
             * Null for any number other than 0 or 1.
             */
            public static DisplayMode forNumber(int value) {
                switch (value) {
                    case 0:
                        return STATIC;
                    case 1:
                        return EMBED;
                    default:
                        return null;
                }
            }

            /**
             * Same mapping as forNumber.
             */
            public static DisplayMode valueOfNumber(int value) {
                return forNumber(value);
            }

            @Override
            public final int a() {
                return this.value;
            }
        }

        /**
         * Builder with value_, mode_ and two bits.
         */
        public static final class ShareThumbnailBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0_;
            private Object value_ = "";
            /**
             * Default mode number 0, as in the message.
             */
            private int mode_ = 0;

            private ShareThumbnailBuilder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                    // No message fields to prepare.
                }
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ImageProto.getShareThumbnailFieldAccessorTable().d(ShareThumbnail.class, ShareThumbnailBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ImageProto.getShareThumbnailDescriptor();
            }

            @Override
            public ShareThumbnailBuilder h(e2.k_2.g_2 field, Object value) {
                return (ShareThumbnailBuilder) super.T(field, value);
            }

            @Override
            public ShareThumbnail a() {
                // d() then the w() check.
                ShareThumbnail result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public ShareThumbnail d() {
                // Both fields copied unconditionally; only the bits depend on what was set.
                ShareThumbnail result = new ShareThumbnail(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) != 0) {
                    to_bitField0_ |= 0x1;
                }
                // value_ moves over as stored, String or bytes.
                result.value_ = this.value_;
                if ((from_bitField0_ & 0x2) != 0) {
                    to_bitField0_ |= 0x2;
                }
                result.mode_ = this.mode_;
                result.bitField0_ = to_bitField0_;
                e0();
                return result;
            }

            @Override
            public ShareThumbnailBuilder clone() {
                return (ShareThumbnailBuilder) super.U();
            }

            @Override
            public ShareThumbnail k() {
                return ShareThumbnail.getDefaultInstance();
            }

            /**
             * Copies a present value and a present mode, then merges i.
             */
            public ShareThumbnailBuilder mergeFromThumbnail(ShareThumbnail other) {
                if (other == ShareThumbnail.getDefaultInstance()) {
                    return this;
                }
                if (other.hasValue()) {
                    this.bitField0_ |= 0x1;
                    this.value_ = other.value_;
                    f0();
                }
                // The mode goes through getMode and setMode, constant and back to number.
                if (other.hasMode()) {
                    setMode(other.getMode());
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
            public ShareThumbnailBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                ShareThumbnail parsedMessage = null;
                try {
                    parsedMessage = (ShareThumbnail) ShareThumbnail.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    // Partial message from e.a(); e.n() rethrown.
                    parsedMessage = (ShareThumbnail) e.a();
                    throw rethrow(e.n());
                } finally {
                    if (parsedMessage != null) {
                        mergeFromThumbnail(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public ShareThumbnailBuilder B(e2.H_2 other) {
                // Typed merge for ShareThumbnail.
                if (other instanceof ShareThumbnail) {
                    return mergeFromThumbnail((ShareThumbnail) other);
                }
                super.B(other);
                return this;
            }

            @Override
            public final ShareThumbnailBuilder Q(e2.c0_2 unknownFields) {
                return (ShareThumbnailBuilder) super.d0(unknownFields);
            }

            @Override
            public ShareThumbnailBuilder b(e2.k_2.g_2 field, Object value) {
                return (ShareThumbnailBuilder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            /**
             * Null rejected; the constant's number is stored under bit 0x2, so setMode(EMBED)
             * stores 1.
             */
            public ShareThumbnailBuilder setMode(DisplayMode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x2;
                this.mode_ = value.a();
                f0();
                return this;
            }

            @Override
            public final ShareThumbnailBuilder h0(e2.c0_2 unknownFields) {
                return (ShareThumbnailBuilder) super.h0(unknownFields);
            }

            @Override
            public final boolean w() {
                return true;
            }

            private ShareThumbnailBuilder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Unchecked rethrow helper.
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Leaf message with one string at field 1, bit 0x1; ShareTarget holds it as snippet, field 4,
     * tag 34.
     */
    public static final class ShareSnippet extends e2.u_2 implements e2.K_2 {
        private static final ShareSnippet DEFAULT_INSTANCE = new ShareSnippet();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public ShareSnippet e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ShareSnippet(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * String or bytes, decoded lazily.
         */
        private volatile Object value_;
        private int bitField0_;

        /**
         * Default value, bit clear.
         */
        private ShareSnippet() {
            this.value_ = "";
        }

        public static ShareSnippet getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ImageProto.getShareSnippetDescriptor();
        }

        public static ShareSnippetBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * Present value copied from the prototype.
         */
        public static ShareSnippetBuilder newBuilder(ShareSnippet prototype) {
            return DEFAULT_INSTANCE.c().mergeFromSnippet(prototype);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ImageProto.getShareSnippetFieldAccessorTable().d(ShareSnippet.class, ShareSnippetBuilder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ShareSnippet)) {
                return super.equals(obj);
            }
            ShareSnippet other = (ShareSnippet) obj;
            // Presence, then value, then i.
            if (hasValue() != other.hasValue()) {
                return false;
            }
            if (hasValue() && !getValue().equals(other.getValue())) {
                return false;
            }
            if (!this.i.equals(other.i)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = this.g;
            if (hash != 0) {
                return hash;
            }
            // Example: value "a" hashes to 97, so hash is ((779 + D) * 37 + 1) * 53 + 97 before i
            // is mixed in.
            hash = 779 + getDescriptor().hashCode();
            if (hasValue()) {
                hash = (hash * 37 + 1) * 53 + getValue().hashCode();
            }
            hash = hash * 29 + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        @Override
        public int j() {
            // Cached size; -1 until computed.
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 0x1) != 0) {
                size = e2.u_2.M(1, this.value_);
            }
            size += this.i.j();
            this.h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public ShareSnippet k() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Decodes stored bytes on demand.
         */
        public String getValue() {
            Object ref = this.value_;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bytes = (e2.g_2) ref;
            String s = bytes.U();
            // Caches only when G() returns true.
            if (bytes.G()) {
                this.value_ = s;
            }
            return s;
        }

        public boolean hasValue() {
            return ((this.bitField0_ & 0x1) != 0);
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            // Field 1 out when present, then i.
            if ((this.bitField0_ & 0x1) != 0) {
                e2.u_2.i0(output, 1, this.value_);
            }
            this.i.t(output);
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public ShareSnippetBuilder p() {
            return newBuilder();
        }

        @Override
        public final boolean w() {
            // Memoized true.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        protected ShareSnippetBuilder b0(e2.u_2.c_2 parent) {
            return new ShareSnippetBuilder(parent);
        }

        @Override
        public ShareSnippetBuilder c() {
            // Copying builder unless default.
            return (this == DEFAULT_INSTANCE) ? new ShareSnippetBuilder() : new ShareSnippetBuilder().mergeFromSnippet(this);
        }

        /**
         * Parsing constructor keeping only tag 10.
         */
        private ShareSnippet(e2.h_2 input, e2.q_2 extensionRegistry)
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
                            // Last occurrence wins.
                            e2.g_2 value = input.p();
                            this.bitField0_ |= 1;
                            this.value_ = value;
                            break;
                        }

                        default:
                            // Other tags go to e0.
                            if (e0(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                    }

                }
            } catch (e2.x_2 e) {
                // Failures leave as e2.x_2 after k(this).
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                // i set on every exit.
                this.i = unknownFields.a();
                Y();
            }
        }

        private ShareSnippet(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Builder with value_ and one bit.
         */
        public static final class ShareSnippetBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0_;
            private Object value_ = "";

            private ShareSnippetBuilder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                    // No message fields to prepare.
                }
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ImageProto.getShareSnippetFieldAccessorTable().d(ShareSnippet.class, ShareSnippetBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ImageProto.getShareSnippetDescriptor();
            }

            @Override
            public ShareSnippetBuilder h(e2.k_2.g_2 field, Object value) {
                return (ShareSnippetBuilder) super.T(field, value);
            }

            @Override
            public ShareSnippet a() {
                // d() then the w() check.
                ShareSnippet result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public ShareSnippet d() {
                ShareSnippet result = new ShareSnippet(this);
                // Bit copied only if set; value_ always copied.
                int to_bitField0_ = ((this.bitField0_ & 0x1) == 0) ? 0 : 0x1;
                result.value_ = this.value_;
                result.bitField0_ = to_bitField0_;
                e0();
                return result;
            }

            @Override
            public ShareSnippetBuilder clone() {
                return (ShareSnippetBuilder) super.U();
            }

            @Override
            public ShareSnippet k() {
                return ShareSnippet.getDefaultInstance();
            }

            /**
             * Present value copied as stored, then i merged; mergeSnippet in ShareTargetBuilder
             * relies on this to let the new value win.
             */
            public ShareSnippetBuilder mergeFromSnippet(ShareSnippet other) {
                if (other == ShareSnippet.getDefaultInstance()) {
                    return this;
                }
                if (other.hasValue()) {
                    this.bitField0_ |= 0x1;
                    this.value_ = other.value_;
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
            public ShareSnippetBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                ShareSnippet parsedMessage = null;
                // Parse and merge, partial input merged on failure.
                try {
                    parsedMessage = (ShareSnippet) ShareSnippet.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    // Partial message from e.a(); e.n() rethrown.
                    parsedMessage = (ShareSnippet) e.a();
                    throw rethrow(e.n());
                } finally {
                    if (parsedMessage != null) {
                        mergeFromSnippet(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public ShareSnippetBuilder B(e2.H_2 other) {
                // Typed merge for ShareSnippet.
                if (other instanceof ShareSnippet) {
                    return mergeFromSnippet((ShareSnippet) other);
                }
                super.B(other);
                return this;
            }

            @Override
            public final ShareSnippetBuilder Q(e2.c0_2 unknownFields) {
                return (ShareSnippetBuilder) super.d0(unknownFields);
            }

            @Override
            public ShareSnippetBuilder b(e2.k_2.g_2 field, Object value) {
                return (ShareSnippetBuilder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final ShareSnippetBuilder h0(e2.c0_2 unknownFields) {
                return (ShareSnippetBuilder) super.h0(unknownFields);
            }

            @Override
            public final boolean w() {
                return true;
            }

            /**
             * Parent-bound builder.
             */
            private ShareSnippetBuilder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Leaf message with one string at field 1, bit 0x1; ShareTarget holds it as title, field 2,
     * tag 18.
     */
    public static final class ShareTitle extends e2.u_2 implements e2.K_2 {
        private static final ShareTitle DEFAULT_INSTANCE = new ShareTitle();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public ShareTitle e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ShareTitle(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * String or bytes, decoded lazily.
         */
        private volatile Object value_;
        private int bitField0_;

        /**
         * Default value, bit clear.
         */
        private ShareTitle() {
            this.value_ = "";
        }

        public static ShareTitle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ImageProto.getShareTitleDescriptor();
        }

        public static ShareTitleBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * Present value copied from the prototype.
         */
        public static ShareTitleBuilder newBuilder(ShareTitle prototype) {
            return DEFAULT_INSTANCE.c().mergeFromTitle(prototype);
        }

        @Override
        protected e2.u_2.f_2 V() {
            // Accessor table bound to ShareTitle and its builder, named through ShareInfo.
            return ImageProto.getShareTitleFieldAccessorTable().d(ShareInfo.ShareTitle.class, ShareInfo.ShareTitle.ShareTitleBuilder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ShareTitle)) {
                return super.equals(obj);
            }
            ShareTitle other = (ShareTitle) obj;
            // Presence, then value, then i.
            if (hasValue() != other.hasValue()) {
                return false;
            }
            if (hasValue() && !getValue().equals(other.getValue())) {
                return false;
            }
            if (!this.i.equals(other.i)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = this.g;
            if (hash != 0) {
                return hash;
            }
            // Example: value "ab" hashes to 3105, giving ((779 + D) * 37 + 1) * 53 + 3105 before
            // the i step.
            hash = 779 + getDescriptor().hashCode();
            if (hasValue()) {
                hash = (hash * 37 + 1) * 53 + getValue().hashCode();
            }
            hash = hash * 29 + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        @Override
        public int j() {
            // Cached size, -1 until computed.
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 0x1) != 0) {
                size = e2.u_2.M(1, this.value_);
            }
            size += this.i.j();
            this.h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public ShareTitle k() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Lazy decode of stored bytes.
         */
        public String getValue() {
            Object ref = this.value_;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bytes = (e2.g_2) ref;
            String s = bytes.U();
            // String stored back only when G() is true.
            if (bytes.G()) {
                this.value_ = s;
            }
            return s;
        }

        public boolean hasValue() {
            return ((this.bitField0_ & 0x1) != 0);
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            // Field 1 when present, then i.
            if ((this.bitField0_ & 0x1) != 0) {
                e2.u_2.i0(output, 1, this.value_);
            }
            this.i.t(output);
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public ShareTitleBuilder p() {
            return newBuilder();
        }

        @Override
        public final boolean w() {
            // Memoized true.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        protected ShareTitleBuilder b0(e2.u_2.c_2 parent) {
            return new ShareTitleBuilder(parent);
        }

        @Override
        public ShareTitleBuilder c() {
            // Copying builder unless default.
            return (this == DEFAULT_INSTANCE) ? new ShareTitleBuilder() : new ShareTitleBuilder().mergeFromTitle(this);
        }

        /**
         * Parsing constructor keeping only tag 10.
         */
        private ShareTitle(e2.h_2 input, e2.q_2 extensionRegistry)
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
                            // Last occurrence wins.
                            e2.g_2 value = input.p();
                            this.bitField0_ |= 1;
                            this.value_ = value;
                            break;
                        }

                        default:
                            // Other tags go to e0.
                            if (e0(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                    }

                }
            } catch (e2.x_2 e) {
                // Failures leave as e2.x_2.
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                // i set on every exit.
                this.i = unknownFields.a();
                Y();
            }
        }

        private ShareTitle(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Builder with value_ and one bit.
         */
        public static final class ShareTitleBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0_;
            private Object value_ = "";

            private ShareTitleBuilder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                    // No message fields to prepare.
                }
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ImageProto.getShareTitleFieldAccessorTable().d(ShareInfo.ShareTitle.class, ShareInfo.ShareTitle.ShareTitleBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ImageProto.getShareTitleDescriptor();
            }

            @Override
            public ShareTitleBuilder h(e2.k_2.g_2 field, Object value) {
                return (ShareTitleBuilder) super.T(field, value);
            }

            @Override
            public ShareTitle a() {
                // d() then the w() check.
                ShareTitle result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public ShareTitle d() {
                ShareInfo.ShareTitle result = new ShareInfo.ShareTitle(this);
                // Bit copied only if set; value_ always copied.
                int to_bitField0_ = ((this.bitField0_ & 0x1) == 0) ? 0 : 0x1;
                result.value_ = this.value_;
                result.bitField0_ = to_bitField0_;
                e0();
                return result;
            }

            @Override
            public ShareTitleBuilder clone() {
                return (ShareTitleBuilder) super.U();
            }

            @Override
            public ShareInfo.ShareTitle k() {
                return ShareInfo.ShareTitle.getDefaultInstance();
            }

            /**
             * Present value copied as stored, then i merged.
             */
            public ShareTitleBuilder mergeFromTitle(ShareInfo.ShareTitle other) {
                if (other == ShareInfo.ShareTitle.getDefaultInstance()) {
                    return this;
                }
                if (other.hasValue()) {
                    this.bitField0_ |= 0x1;
                    this.value_ = other.value_;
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
            public ShareTitleBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                ShareInfo.ShareTitle parsedMessage = null;
                // Parse and merge, partial input merged on failure.
                try {
                    parsedMessage = (ShareInfo.ShareTitle) ShareInfo.ShareTitle.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    // Partial message from e.a(); e.n() rethrown.
                    parsedMessage = (ShareInfo.ShareTitle) e.a();
                    throw rethrow(e.n());
                } finally {
                    if (parsedMessage != null) {
                        mergeFromTitle(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public ShareTitleBuilder B(e2.H_2 other) {
                // Typed merge for ShareTitle.
                if (other instanceof ShareInfo.ShareTitle) {
                    return mergeFromTitle((ShareInfo.ShareTitle) other);
                }
                super.B(other);
                return this;
            }

            @Override
            public final ShareTitleBuilder Q(e2.c0_2 unknownFields) {
                return (ShareTitleBuilder) super.d0(unknownFields);
            }

            @Override
            public ShareTitleBuilder b(e2.k_2.g_2 field, Object value) {
                return (ShareTitleBuilder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final ShareTitleBuilder h0(e2.c0_2 unknownFields) {
                return (ShareTitleBuilder) super.h0(unknownFields);
            }

            @Override
            public final boolean w() {
                return true;
            }

            /**
             * Parent-bound builder.
             */
            private ShareTitleBuilder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Unchecked rethrow helper.
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
