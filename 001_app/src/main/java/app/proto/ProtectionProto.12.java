/*
 * Holds the static descriptor and accessor-table fields for a set of message types, and the
 * Request message with its parser, its AccessLevel enum and its Builder. Builder keeps each field
 * value in its own slot and records which fields were set as bits in bitField0. Builder.d() copies
 * those values into a new Request and remaps the presence bits into the message's own layout.
 * mergeFrom folds another Request into the builder, and H merges parsed input through the same
 * path. The three nested message fields (detail, due date, location) are held either as a plain
 * value or, once created on demand, in an e2.V_2 field builder, and the getters read the field
 * builder first whenever it exists.
 */
package app.proto;

public abstract class ProtectionProto {
    // Descriptor of the first message type declared in the file descriptor.
    private static final e2.k_2.b_2 firstMessageDescriptor = (e2.k_2.b_2) getDescriptor().o().get(0);
    private static final e2.u_2.f_2 accessorTable1;
    private static final e2.u_2.f_2 accessorTable2;
    private static final e2.k_2.b_2 descriptor2;
    private static final e2.u_2.f_2 accessorTable3;
    private static final e2.k_2.b_2 descriptor3;
    private static final e2.u_2.f_2 accessorTable4;
    private static final e2.k_2.b_2 descriptor4;
    private static final e2.u_2.f_2 accessorTable5;
    private static final e2.u_2.f_2 accessorTable6;
    private static final e2.k_2.b_2 descriptor5;
    private static final e2.u_2.f_2 accessorTable7;
    private static final e2.k_2.b_2 descriptor6;
    private static final e2.u_2.f_2 accessorTable8;
    private static final e2.k_2.b_2 descriptor7;
    private static final e2.u_2.f_2 accessorTable9;
    private static final e2.u_2.f_2 accessorTable10;
    private static final e2.k_2.b_2 descriptor8;
    private static final e2.u_2.f_2 accessorTable11;
    /**
     * Builder.g() and Builder.Z() reach the Request descriptor and accessor table through
     * ProtectionProto.getRequestDescriptor() and getRequestAccessorTable(), not through these
     * fields directly.
     */
    private static final e2.k_2.b_2 requestDescriptor;
    private static final e2.u_2.f_2 requestAccessorTable;
    private static final e2.k_2.b_2 descriptor10;
    private static final e2.u_2.f_2 accessorTable13;
    private static final e2.u_2.f_2 accessorTable14;
    private static final e2.k_2.b_2 descriptor11;
    private static final e2.u_2.f_2 accessorTable15;
    private static final e2.u_2.f_2 accessorTable16;
    private static final e2.k_2.b_2 descriptor12;
    private static final e2.u_2.f_2 accessorTable17;
    private static final e2.k_2.b_2 descriptor13;
    private static final e2.u_2.f_2 accessorTable18;
    private static final e2.k_2.b_2 descriptor14;
    private static final e2.u_2.f_2 accessorTable19;
    private static final e2.u_2.f_2 accessorTable20;
    private static final e2.k_2.b_2 descriptor15;
    private static final e2.u_2.f_2 accessorTable21;
    private static final e2.k_2.b_2 descriptor16;
    private static final e2.u_2.f_2 accessorTable22;
    private static final e2.k_2.b_2 descriptor17;
    private static final e2.u_2.f_2 accessorTable23;
    private static final e2.k_2.b_2 descriptor18;
    private static final e2.u_2.f_2 accessorTable24;
    private static final e2.k_2.b_2 descriptor19;
    private static final e2.u_2.f_2 accessorTable25;
    private static final e2.k_2.b_2 descriptor20;
    private static final e2.u_2.f_2 accessorTable26;
    private static final e2.k_2.b_2 descriptor21;
    private static final e2.u_2.f_2 accessorTable27;
    private static final e2.k_2.b_2 descriptor22;
    private static final e2.u_2.f_2 accessorTable28;
    private static final e2.k_2.b_2 descriptor23;
    private static final e2.u_2.f_2 accessorTable29;
    private static final e2.k_2.b_2 descriptor24;
    private static final e2.u_2.f_2 accessorTable30;
    private static final e2.k_2.b_2 descriptor25;
    private static final e2.u_2.f_2 accessorTable31;
    private static final e2.k_2.b_2 descriptor26;
    private static final e2.u_2.f_2 accessorTable32;
    private static final e2.k_2.b_2 descriptor27;
    private static final e2.u_2.f_2 accessorTable33;
    private static final e2.k_2.b_2 descriptor28;
    private static final e2.u_2.f_2 accessorTable34;
    private static final e2.k_2.b_2 descriptor29;
    private static final e2.u_2.f_2 accessorTable35;
    private static final e2.k_2.b_2 descriptor30;
    private static final e2.u_2.f_2 accessorTable36;
    private static final e2.k_2.b_2 descriptor31;

    /**
     * Instances are built through Request.Builder, and Builder.d() fills them with the static
     * setters such as setName, setTag and setBitField0.
     */
    public static final class Request extends e2.u_2
            implements e2.K_2 {
        /**
         * Builder.H parses through this object, so every parse goes through the Request(input,
         * extensionRegistry) constructor and hands over both arguments unchanged.
         */
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public Request e(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry)
                    throws e2.x_2 {
                return new Request(input, extensionRegistry);
            }
        };

        /**
         * Each constant carries the integer that Builder.setAccess stores and that forNumber maps
         * back to the constant, so the constants can be kept as plain numbers.
         */
        public enum AccessLevel
                implements e2.Q_2 {
            NONE(0),
            VIEW(1),
            COMMENT(2),
            EDIT(3),
            OWN(4),
            SALESFORCE(-1),;

            /**
             * This is the number returned by a(), and Builder.setAccess writes it into
             * Builder.accessLevel, so changing it changes what value a stored access level has.
             */
            private final int value;

            @Override
            public final int a() {
                return value;
            }

            /**
             * Inverse of a(): for example 3 gives EDIT and -1 gives the last constant; any number
             * with no constant, such as 5, gives null rather than throwing, so callers must check
             * for null.
             */
            public static AccessLevel forNumber(int n) {
                return switch (n) {
                    case 0 -> NONE;
                    case 1 -> VIEW;
                    case 2 -> COMMENT;
                    case 3 -> EDIT;
                    case 4 -> OWN;
                    case -1 -> SALESFORCE;
                    default -> null;
                };
            }

            /**
             * Delegates to forNumber with the same argument, so it has the same mapping and also
             * returns null for unknown numbers.
             */
            public static AccessLevel forNumber2(int n) {
                return forNumber(n);
            }

            private static final e2.w_2.b_2 internalValueMap =
                    new e2.w_2.b_2() {};

            /**
             * Cached once when the enum class loads, so repeated lookups need not call values()
             * again, since each call to values() returns a fresh array.
             */
            private static final AccessLevel[] values = values();

            private AccessLevel(int value) {
                this.value = value;
            }
        }

        private volatile Object flag;
        private boolean anyoneCanEdit;
        private boolean count;
        private Defaults.Endpoint dueDate;
        private ProtoInitializer.ItemMessage location;
        /**
         * Builder.d() sets this from Builder.items through Request.setTag, and Builder.mergeFrom
         * reads it back with Request.getTag.
         */
        private e2.C_2 tag_;
        private Detail detail;
        private volatile Object comment;

        /**
         * Each setter records presence in bitField0 before it stores the value, and mergeFrom
         * calls those same setters, so a merged field counts as set in the same way as a field set
         * directly.
         */
        public static final class Builder extends e2.u_2.b_2
                implements e2.K_2 {
            /**
             * Presence and ownership bits: 1 documentId, 2 ownerEmail, 4 messageText, 8
             * privateFlag, 16 accessFlag, 32 archived, 64 done, 128 pinned, 256 accessLevel, 512
             * starred, 1024 enabled, 2048 options, 4096 expiry, 16384 detail, 32768 timestamp,
             * 65536 comment. Bit 8192 is not a presence bit: it marks that items is the builder's
             * own e2.B_2 and may be appended to.
             */
            private int bitField0;
            /**
             * The three text fields start as empty strings and are typed Object because mergeFrom
             * stores whatever Request.getNameRaw, getEmailRaw and getFlagRaw return.
             */
            private Object documentId = "";
            private Object ownerEmail = "";
            private Object messageText = "";
            private boolean privateFlag;
            private boolean accessFlag;
            private boolean archived;
            private boolean done;
            private boolean pinned;
            /**
             * Holds the number of an AccessLevel rather than the constant; 2 is the number COMMENT
             * carries, so an unset builder produces that level.
             */
            private int accessLevel = 2;
            private boolean starred;
            private boolean enabled;
            /**
             * The due-date value lives here only until getDueDateFieldBuilder creates
             * optionsBuilder; after that this field is nulled and optionsBuilder holds the value.
             */
            private Defaults.Endpoint options;
            private e2.V_2 optionsBuilder;
            private ProtoInitializer.ItemMessage expiry;
            private e2.V_2 expiryBuilder;
            /**
             * Starts as e2.B_2.j with bit 8192 clear, so the first append goes through
             * ensureTagIsMutable, which wraps the list in a new e2.B_2 first.
             */
            private e2.C_2 items = e2.B_2.j;
            private Detail detail;
            private e2.V_2 detailBuilder;
            private long timestamp;
            private Object comment = "";

            /**
             * When no field builder exists, an unset or null detail reads as
             * Detail.getDefaultInstance(), so this getter never returns null.
             */
            public Detail getDetail() {
                if (detailBuilder == null) {
                    return detail == null ? Detail.getDefaultInstance() : detail;
                } else {
                    return (Detail) detailBuilder.e();
                }
            }

            public Builder mergeDetail
            (Detail value) {
                if (detailBuilder == null) {
                    // Merging only happens when a real detail is already present: the presence bit
                    // is set, the value is non-null and it is not the shared default instance.
                    // Example: the first call with bit 16384 clear just stores value, and a second
                    // call builds a merged copy of the two.
                    if ((bitField0 & 16384) != 0 &&
                            detail != null &&
                            detail
                                    != Detail.getDefaultInstance()) {
                        detail =
                                Detail.newBuilder
                                        (detail).mergeFrom(value).d
                                        ();
                    } else {
                        detail = value;
                    }
                    f0();
                } else {
                    // Once a field builder exists, the incoming value goes to it and the plain
                    // detail field is left alone, because getters no longer read that field.
                    detailBuilder.f(value);
                }
                // Set on both paths, so a merge with the default instance still marks detail as
                // present for d().
                bitField0 |= 16384;
                return this;
            }

            /**
             * Lazily creates the detail field builder, seeded with the current value.
             */
            private e2.V_2 getDetailFieldBuilder() {
                if (detailBuilder == null) {
                    detailBuilder = new e2.V_2(
                            getDetail(),
                            X(),
                            c0());
                    // getDetail() must run before this line, while detail still holds the value;
                    // clearing first would seed the field builder with the default instance and
                    // lose the stored detail.
                    detail = null;
                }
                return detailBuilder;
            }

            /**
             * Bit 32768 here becomes bit 16384 in the built message, because d() shifts every bit
             * above 8192 down one place.
             */
            public Builder setTimestamp(long value) {
                bitField0 |= 32768;
                timestamp = value;
                f0();
                return this;
            }

            /**
             * A null argument throws immediately, leaving bitField0 and accessLevel unchanged.
             */
            public Builder setAccess(AccessLevel value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 256;
                // Only the number is kept; for example setAccess(EDIT) stores 3 and sets bit 256,
                // and d() passes that 3 to Request.setAccess.
                accessLevel = value.a();
                f0();
                return this;
            }

            /**
             * Stored under bit 16; d() hands accessFlag to Request.setFlag2 and mergeFrom fills it
             * from getFlag2, so the builder name and the message name differ.
             */
            public Builder setAccessFlag(boolean value) {
                bitField0 |= 16;
                accessFlag = value;
                f0();
                return this;
            }

            /**
             * pinned is the builder's slot for the message's anyoneCanEdit field: d() passes it to
             * Request.setAnyoneCanEdit and mergeFrom reads it from getAnyoneCanEdit.
             */
            public Builder setPinned(boolean value) {
                bitField0 |= 128;
                pinned = value;
                f0();
                return this;
            }

            public Builder setArchived(boolean value) {
                bitField0 |= 32;
                archived = value;
                f0();
                return this;
            }

            /**
             * starred maps to the message's locked field in both directions, through
             * Request.setLocked in d() and getLocked in mergeFrom.
             */
            public Builder setStarred(boolean value) {
                bitField0 |= 512;
                starred = value;
                f0();
                return this;
            }

            public Builder setPrivate(boolean value) {
                bitField0 |= 8;
                privateFlag = value;
                f0();
                return this;
            }

            public Builder setDone(boolean value) {
                bitField0 |= 64;
                done = value;
                f0();
                return this;
            }

            /**
             * enabled maps to the message's count field, through Request.setCount in d() and
             * getCount in mergeFrom.
             */
            public Builder setEnabled(boolean value) {
                bitField0 |= 1024;
                enabled = value;
                f0();
                return this;
            }

            @Override
            protected e2.u_2.f_2 Z() {
                // Looks up the accessor table for the Request and Builder class pair.
                return ProtectionProto.getRequestAccessorTable().d(Request.class, Builder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ProtectionProto.getRequestDescriptor();
            }

            @Override
            public Builder h(e2.k_2.g_2 field, Object value) {
                return (Builder) super.T(field, value);
            }

            /**
             * Unlike d(), this refuses a result whose w() check fails and throws what e2.a_2.a_3.R
             * builds from it; the builder's own w() always returns true.
             */
            @Override
            public Request a() {
                Request result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            @Override
            public Request k() {
                return Request.getDefaultInstance();
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final boolean w() {
                // The builder reports true unconditionally, so it never blocks a build by itself;
                // the check that can fail is on the built Request in a().
                return true;
            }

            // Copies the set fields into a new message; message presence bits differ from the builder's.
            @Override
            public Request d() {
                Request result = new Request(this);
                // The builder's bits are read into a local copy before the loop because the list
                // step below changes bitField0 itself.
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                // The string fields are copied whether or not they were set; only the presence bit
                // depends on the builder's bit, so an unset name still reaches the message as the
                // empty string.
                if ((from_bitField0_ & 1) != 0) {
                    to_bitField0_ |= 1;
                }
                Request.setName
                        (result, documentId);
                if ((from_bitField0_ & 2) != 0) {
                    to_bitField0_ |= 2;
                }
                Request.setEmail
                        (result, ownerEmail);
                if ((from_bitField0_ & 4) != 0) {
                    to_bitField0_ |= 4;
                }
                Request.setFlag
                        (result, messageText);
                if ((from_bitField0_ & 8) != 0) {
                    Request.setPrivate(result, privateFlag);
                    to_bitField0_ |= 8;
                }
                if ((from_bitField0_
                        & 16) != 0) {
                    Request.setFlag2
                            (result, accessFlag);
                    to_bitField0_ |= 16;
                }
                if ((from_bitField0_ & 32) != 0) {
                    Request.setArchived(result, archived);
                    to_bitField0_ |= 32;
                }
                if ((from_bitField0_ & 64) != 0) {
                    Request.setDone
                            (result, done);
                    to_bitField0_ |= 64;
                }
                if ((from_bitField0_ & 128) != 0) {
                    Request.setAnyoneCanEdit(result, pinned);
                    to_bitField0_ |= 128;
                }
                // Like the strings, the access level is copied unconditionally, so an unset
                // builder still gives the message the number 2.
                if ((from_bitField0_ & 256) != 0) {
                    to_bitField0_ |= 256;
                }
                Request.setAccess(
                        result, this.accessLevel);
                if ((from_bitField0_ & 512) != 0) {
                    Request.setLocked(result, starred);
                    to_bitField0_ |= 512;
                }
                if ((from_bitField0_
                        & 1024) != 0) {
                    Request.setCount
                            (result, enabled);
                    to_bitField0_ |= 1024;
                }
                // A nested value comes from the field builder when one exists, otherwise from the
                // plain field; the plain field may be null when the bit is set with no field
                // builder, and it is passed on as it is.
                if ((from_bitField0_ & 2048) != 0) {
                    if (optionsBuilder == null) {
                        Request.setDueDate
                                (result, options);
                    } else {
                        Request.setDueDate
                                (result, (Defaults.Endpoint) optionsBuilder.b());
                    }
                    to_bitField0_ |= 2048;
                }
                if ((from_bitField0_ & 4096) != 0) {
                    if (expiryBuilder == null) {
                        Request.setLocation
                                (result, expiry);
                    } else {
                        Request.setLocation
                                (result, (ProtoInitializer.ItemMessage) expiryBuilder.b());
                    }
                    to_bitField0_ |= 4096;
                }
                // Clearing bit 8192 gives up ownership of items: the message now refers to the
                // list, and the next ensureTagIsMutable wraps it in a new e2.B_2 before any
                // append. This tests bitField0, not the local copy, on purpose.
                if ((bitField0 & 8192) != 0) {
                    items = items.s();
                    bitField0 =
                            (bitField0 & ~8192);
                }
                Request.setTag
                        (result, items);
                // Because 8192 is the list-ownership bit in the builder, bits above it shift down
                // one place in the message: detail 16384 becomes 8192, timestamp 32768 becomes
                // 16384, and comment 65536 becomes 32768.
                if ((from_bitField0_ & 16384) != 0) {
                    if (detailBuilder ==
                            null) {
                        Request.setDetail
                                (result, detail);
                    } else {
                        Request.setDetail
                                (result, (Detail) detailBuilder.b());
                    }
                    to_bitField0_ |= 8192;
                }
                if ((from_bitField0_
                        & 32768) != 0) {
                    Request.setTimestamp
                            (result, timestamp);
                    to_bitField0_ |= 16384;
                }
                if ((from_bitField0_ & 65536)
                        != 0) {
                    to_bitField0_ |= 32768;
                }
                // comment is copied unconditionally, and only its presence bit follows bit 65536.
                Request.setComment(result, comment);
                // The remapped presence bits are written in one call after all the values, so the
                // message's bits always match the values set above.
                Request.setBitField0
                        (result, to_bitField0_);
                e0();
                return result;
            }

            @Override
            public Builder clone
            () {
                return (Builder) super.U
                        ();
            }

            @Override
            public final Builder Q
                    (e2.c0_2 unknownFields) {
                return (Builder) super.d0
                        (unknownFields);
            }

            @Override
            public Builder b
                    (e2.k_2.g_2 field, Object value) {
                return (Builder) super.g0
                        (field, value);
            }

            @Override
            public final Builder h0
                    (e2.c0_2 unknownFields) {
                return (Builder) super.h0
                        (unknownFields);
            }

            public Builder mergeFrom(Request other) {
                // Returns before any change when other is the default instance, so bitField0 stays
                // untouched and no field is marked set.
                if (other == Request.getDefaultInstance()) {
                    return this;
                }
                // The raw getters are used so the string fields take whatever Object the message
                // holds, and the presence bits are set directly rather than through a setter.
                if (other.hasName
                        ()) {
                    bitField0 |= 1;
                    documentId =
                            Request.getNameRaw
                                    (other);
                    f0();
                }
                if (other.hasEmail
                        ()) {
                    bitField0 |= 2;
                    ownerEmail =
                            Request.getEmailRaw
                                    (other);
                    f0();
                }
                if (other.hasFlag()) {
                    bitField0 |= 4;
                    messageText = Request.getFlagRaw
                            (other);
                    f0();
                }
                if (other.hasPrivate()) {
                    // From here on the scalar fields go through the public setters, which set the
                    // matching bit, so only fields present in other are overwritten.
                    setPrivate(other.getPrivate());
                }
                if (other.hasFlag2
                        ()) {
                    setAccessFlag(other.getFlag2
                            ());
                }
                if (other.hasArchived
                        ()) {
                    setArchived(other.getArchived
                            ());
                }
                if (other.hasDone()) {
                    setDone(other.getDone());
                }
                if (other.hasAnyoneCanEdit()) {
                    setPinned(other.getAnyoneCanEdit());
                }
                if (other.hasAccess
                        ()) {
                    setAccess(other.getAccess
                            ());
                }
                if (other.hasLocked()) {
                    setStarred(other.getLocked());
                }
                if (other.hasCount
                        ()) {
                    setEnabled(other.getCount
                            ());
                }
                if (other.hasDueDate()) {
                    // Nested fields are merged, not replaced, through mergeDueDate, mergeLocation
                    // and mergeDetail, each with the rule described in mergeDetail.
                    mergeDueDate(other.getDueDate());
                }
                if (other.hasLocation
                        ()) {
                    mergeLocation(other.getLocation
                            ());
                }
                // Appends other's tags. If the builder's list is empty it adopts other's list and
                // clears bit 8192, so a later append copies it first; otherwise it secures its own
                // list and then appends.
                if (!Request.getTag
                        (other).isEmpty()) {
                    if (items.isEmpty()) {
                        items = Request.getTag
                                (other);
                        bitField0 =
                                (bitField0 & ~8192);
                    } else {
                        ensureTagIsMutable();
                        items.addAll(Request.getTag
                                (other));
                    }
                    f0();
                }
                if (other.hasDetail()) {
                    mergeDetail(other.getDetail());
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasComment()) {
                    // comment is set directly with bit 65536, the same way as the other string
                    // fields.
                    bitField0 |= 65536;
                    comment = Request.getCommentRaw
                            (other);
                    f0();
                }
                Q(other.i);
                f0();
                return this;
            }

            @Override
            public Builder H(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry) {
                // Whatever parse result is available is merged in the finally block before any
                // exception leaves this method, so fields read before a failure stay in the
                // builder.
                try {
                    Request parsedMessage = null;
                    try {
                        parsedMessage =
                                (Request) PARSER.e
                                        (input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        // On a parse failure, takes the value e.a() returns, cast to Request, for
                        // the finally block to merge, then throws the exception that e.n()
                        // returns.
                        parsedMessage =
                                (Request) e.a
                                        ();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable thrown) {
                    // Every throwable, checked ones included, leaves unchanged through
                    // sneakyThrow, so H needs no throws clause.
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public Builder B(e2.H_2 other) {
                // A Request uses the typed mergeFrom with its field-by-field rules; any other
                // message type goes to the superclass merge.
                if (other instanceof Request) {
                    return mergeFrom((Request) other);
                }
                super.B(other);
                return this;
            }

            private void ensureTagIsMutable() {
                // Bit 8192 clear means items may be shared, such as e2.B_2.j, a list adopted in
                // mergeFrom, or a list handed to a built message, so it is wrapped in a new e2.B_2
                // before the builder appends to it.
                if ((bitField0 & 0x00002000) == 0) {
                    items = new e2.B_2
                            (items);
                    bitField0 |= 0x00002000;
                }
            }

            /**
             * When Request.alwaysUseFieldBuilders() is true, all three field builders are created
             * at construction, so getters and merges use the field-builder path from the start.
             */
            private void maybeForceBuilderInitialization() {
                if (Request.alwaysUseFieldBuilders()) {
                    getDueDateFieldBuilder();
                    getLocationFieldBuilder();
                    getDetailFieldBuilder();
                }
            }

            /**
             * Same rule as getDetail: the field builder wins, otherwise a null value reads as
             * Defaults.Endpoint.getDefaultInstance().
             */
            public Defaults.Endpoint getDueDate
            () {
                if (optionsBuilder == null) {
                    return options == null ? Defaults.Endpoint.getDefaultInstance() : options;
                } else {
                    return (Defaults.Endpoint) optionsBuilder.e();
                }
            }

            public Builder mergeDueDate
            (Defaults.Endpoint value) {
                if (optionsBuilder == null) {
                    // Merges into the existing due date only if bit 2048 is set and the value is a
                    // real, non-default instance; otherwise value replaces it outright.
                    if ((bitField0 & 0x00000800) != 0 &&
                            options != null &&
                            options
                                    != Defaults.Endpoint.getDefaultInstance()) {
                        options =
                                Defaults.Endpoint.newBuilderFrom(options).mergeFrom(value).d();
                    } else {
                        options = value;
                    }
                    f0();
                } else {
                    optionsBuilder.f(value);
                }
                // Set on both paths, so presence is recorded even when value goes to
                // optionsBuilder.
                bitField0 |= 0x00000800;
                return this;
            }

            private e2.V_2
            getDueDateFieldBuilder() {
                if (optionsBuilder == null) {
                    optionsBuilder = new e2.V_2(getDueDate(), X(), c0());
                    // As in getDetailFieldBuilder, getDueDate() must run before options is
                    // cleared, or the field builder would start from the default instance.
                    options = null;
                }
                return optionsBuilder;
            }

            public ProtoInitializer.ItemMessage getLocation
            () {
                if (expiryBuilder == null) {
                    return expiry == null ? ProtoInitializer.ItemMessage.getDefaultInstance() : expiry;
                } else {
                    return (ProtoInitializer.ItemMessage) expiryBuilder.e();
                }
            }

            public Builder mergeLocation
            (ProtoInitializer.ItemMessage value) {
                // Merges into the existing location only if bit 4096 is set and the value is a
                // real, non-default instance; otherwise value replaces it.
                if (expiryBuilder == null) {
                    if ((bitField0 & 0x00001000) != 0 &&
                            expiry != null &&
                            expiry
                                    != ProtoInitializer.ItemMessage.getDefaultInstance()) {
                        expiry =
                                ProtoInitializer.ItemMessage.newBuilder
                                        (expiry).mergeFrom(value).d
                                        ();
                    } else {
                        expiry = value;
                    }
                    f0();
                } else {
                    expiryBuilder.f(value);
                }
                bitField0 |= 0x00001000;
                return this;
            }

            private e2.V_2
            getLocationFieldBuilder() {
                if (expiryBuilder == null) {
                    // Seeds the field builder with the current location before expiry is nulled,
                    // after which getLocation reads only expiryBuilder.
                    expiryBuilder = new e2.V_2(getLocation(), X(), c0());
                    expiry = null;
                }
                return expiryBuilder;
            }

            private Builder() {
                // Field builders are forced only after all field initializers have run, so they
                // are seeded from the initial empty values.
                maybeForceBuilderInitialization();
            }

            private Builder(e2.u_2.c_2 parent) {
                // The parent is passed to the superclass first, and the field builders are forced
                // after it, as in the no-argument constructor.
                super(parent);
                maybeForceBuilderInitialization();
            }

            // Rethrows any throwable, checked ones included, without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The unchecked cast to T is erased, so this throws the original throwable itself;
                // the RuntimeException return type only lets callers write throw sneakyThrow(x)
                // where a statement must end in a throw.
                throw (T) thrown;
            }
        }
    }
}
