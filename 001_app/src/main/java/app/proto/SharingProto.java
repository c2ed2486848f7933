/*
 * Defines message classes for sharing settings and permission lists. Each class can parse itself
 * from a tagged input stream, write itself back out, merge with another instance, compare and
 * hash. The static fields look up message types by index in the descriptor built first and pair
 * each type with a list of names; the nested classes reach these through the package-private
 * getters. Reading goes through each class's parser, which calls a private stream constructor: it
 * loops over tags, records which fields it saw in bitField0, and sends numbers no enum accepts to
 * unknownFieldSetBuilder, whose result is stored in i. Building goes the other way: a builder
 * collects values and presence bits, and its d() copies them into a new message. Enums map wire
 * numbers to constants with forNumber, which returns null for numbers they do not list, and the
 * getters replace that null with a default constant.
 */
package app.proto;

import options.DescriptorBuilder;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Abstract, so it is reached through its static members and nested types rather than through
 * instances.
 */
public abstract class SharingProto {

    /**
     * Must stay first among the static fields. Every type lookup below calls getDescriptor(),
     * which returns this field, and Java runs static initializers in text order. A lookup moved
     * above this line would see null.
     */
    private static e2.k_2.h_2 descriptor = e2.k_2.h_2.t(new String[]{""}, new e2.k_2.h_2[]{DescriptorBuilder.getDescriptor()});

    /**
     * Index 0 of the descriptor's o() list; the index, not the variable name, decides which type
     * this is. ShareSettings reports it as its descriptor. rootFields pairs it with twelve names,
     * the same count as the field numbers ShareSettings parses.
     */
    private static final e2.k_2.b_2 rootType = (e2.k_2.b_2) getDescriptor().o().get(0);
    private static final e2.u_2.f_2 rootFields = new e2.u_2.f_2(
            rootType, new String[]
                {"CreatedUsec", "UpdatedUsec", "SecretPath", "ViewSettings", "EnableRequestAccess", "AllowGuests",
                        "GuestMode", "WorkgroupId", "WorkgroupMode", "CompanyId", "CompanyMode", "LinkType"});

    /**
     * Unlike the other lookups, this one reads q() of rootType rather than o() of the file
     * descriptor, so it must come after rootType is set. ShareViewSettings, nested in
     * ShareSettings, takes its descriptor and field table from this pair.
     */
    private static final e2.k_2.b_2 childType = (e2.k_2.b_2) getRootType().q().get(0);
    private static final e2.u_2.f_2 childFields = new e2.u_2.f_2(
            childType, new String[]{"ShowConversation", "ShowDiffs", "AllowMessages", "AllowComments", "AllowJoin"});

    private static final e2.k_2.b_2 emptyType = (e2.k_2.b_2) getDescriptor().o().get(1);
    private static final e2.u_2.f_2 emptyFields = new e2.u_2.f_2(emptyType, new String[0]);

    /**
     * Index 2. ThreadPermission, not GroupPermission, takes its descriptor and field table from
     * this pair, through getGroupPermitsType and getGroupPermitsFields.
     */
    private static final e2.k_2.b_2 groupPermitsType = (e2.k_2.b_2) SharingProto.getDescriptor().o().get(2);
    private static final e2.u_2.f_2 groupPermitsFields
            = new e2.u_2.f_2(groupPermitsType, new String[]{"Permits", "Source"});

    /**
     * Index 3. GroupPermission returns this type from getDescriptor and uses linkPermitsFields in
     * its V() and in its builder's Z().
     */
    private static final e2.k_2.b_2 linkPermitsType = (e2.k_2.b_2) getDescriptor().o().get(3);
    private static final e2.u_2.f_2 linkPermitsFields = new e2.u_2.f_2(linkPermitsType, new String[]{"Permits", "Source"});

    private static final e2.k_2.b_2 companyPermitsType = (e2.k_2.b_2) getDescriptor().o().get(4);
    private static final e2.u_2.f_2 companyPermitsFields = new e2.u_2.f_2(companyPermitsType, new String[]{"Permits", "Source"});

    private static final e2.k_2.b_2 workgroupPermitsType = (e2.k_2.b_2) getDescriptor().o().get(5);
    private static final e2.u_2.f_2 workgroupPermitsFields = new e2.u_2.f_2(workgroupPermitsType, new String[]{"Permits", "Source"});

    private static final e2.k_2.b_2 viewerType = (e2.k_2.b_2) getDescriptor().o().get(6);
    private static final e2.u_2.f_2 viewerFields = new e2.u_2.f_2(viewerType, new String[]{"RequestUserId", "ViewedUserId", "View", "Edit"});
    private static final e2.k_2.b_2 guestType = (e2.k_2.b_2) getDescriptor().o().get(7);
    private static final e2.u_2.f_2 guestFields = new e2.u_2.f_2(guestType, new String[0]);

    /**
     * Index 8. ObjectAccess and its builder use this pair; the names array has two entries,
     * matching the two field numbers ObjectAccess reads.
     */
    private static final e2.k_2.b_2 threadSettingsType = (e2.k_2.b_2) SharingProto.getDescriptor().o().get(8);
    private static final e2.u_2.f_2 threadSettingsFields =
            new e2.u_2.f_2(threadSettingsType, new String[]{"", "ThreadAccessLevel"});

    private static final e2.k_2.b_2 guestSettingsType = (e2.k_2.b_2) getDescriptor().o().get(9);
    private static final e2.u_2.f_2 guestSettingsFields = new e2.u_2.f_2(guestSettingsType, new String[]{"AccessLevel", "GuestSource"});
    private static final e2.k_2.b_2 nameSettingsType = (e2.k_2.b_2) getDescriptor().o().get(10);
    private static final e2.u_2.f_2 nameSettingsFields = new e2.u_2.f_2(nameSettingsType, new String[]{"", "ViewPermits", "EditPermits", "Name"});

    static {
        // A static block runs after every static field initializer above it, so all the type
        // lookups have already run when this registry step happens. The registry from e2.o_2.i()
        // receives DescriptorBuilder's two extensions before it is passed to e2.k_2.h_2.u with
        // descriptor.
        e2.o_2 registry = e2.o_2.i();
        registry.e(DescriptorBuilder.primaryExtension);
        registry.e(DescriptorBuilder.secondaryExtension);
        e2.k_2.h_2.u(descriptor, registry);
        DescriptorBuilder.getDescriptor();
    }

    /**
     * These package-private getters are how the nested message and builder classes reach the
     * static types and field tables. Each returns the same object on every call, fixed at class
     * initialization.
     */
    static e2.k_2.b_2 getThreadSettingsType() {
        return threadSettingsType;
    }

    static e2.u_2.f_2 getThreadSettingsFields() {
        return threadSettingsFields;
    }

    static e2.k_2.b_2 getGroupPermitsType() {
        return groupPermitsType;
    }

    static e2.u_2.f_2 getGroupPermitsFields() {
        return groupPermitsFields;
    }

    static e2.k_2.b_2 getChildType() {
        return childType;
    }

    static e2.u_2.f_2 getChildFields() {
        return childFields;
    }

    static e2.k_2.b_2 getRootType() {
        return rootType;
    }

    static e2.u_2.f_2 getRootFields() {
        return rootFields;
    }

    static e2.k_2.b_2 getLinkPermitsType() {
        return linkPermitsType;
    }

    static e2.u_2.f_2 getLinkPermitsFields() {
        return linkPermitsFields;
    }

    /**
     * Message with two optional fields: text under field 1 and an access level number under field
     * 2, read as a Role. In bitField0, bit 1 marks text present and bit 2 marks the level present.
     * Instances come from the parser, from a builder's d(), or as the shared defaultInstance.
     */
    public static final class ObjectAccess extends e2.u_2 implements e2.K_2 {
        /**
         * Shared empty instance. c() and mergeFrom compare against it by identity to skip needless
         * work.
         */
        private static final ObjectAccess defaultInstance = new ObjectAccess();
        private int bitField0;
        /**
         * Holds either a String or an e2.g_2. getText swaps in a String after decoding, and
         * volatile makes that swap visible to other threads reading the same instance.
         */
        private volatile Object text;
        /**
         * Wire number of the Role, kept as an int so equals, hashCode and t() use it without
         * conversion; it is 4 unless set.
         */
        private int accessLevelNumber;
        /**
         * Holds -1 until w() first runs and 1 afterwards.
         */
        private byte memoizedIsInitialized;

        /**
         * Used by the builder's d(), which assigns every field right after this constructor
         * returns.
         */
        private ObjectAccess(e2.u_2.b_2 builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        /**
         * Used for defaultInstance and as the first step of the stream constructor, so a parsed
         * message starts from these values before any tag is read.
         */
        private ObjectAccess() {
            memoizedIsInitialized = -1;
            text = "";
            accessLevelNumber = 4;
        }

        public static ObjectAccess getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Returns threadSettingsType, the index-8 type, which the builder's g() also returns.
         */
        public static final e2.k_2.b_2 getDescriptor() {
            return SharingProto.getThreadSettingsType();
        }

        /**
         * Goes through c() on the default instance, which always takes the branch that returns a
         * fresh, empty builder.
         */
        public static ObjectAccessBuilder newBuilder() {
            return defaultInstance.c();
        }

        /**
         * Collects values for an ObjectAccess. bitField0 bit 1 records setText and bit 2 records
         * setAccessLevel, and d() carries both bits over to the message unchanged.
         */
        public static final class ObjectAccessBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0;
            private Object text = "";
            private int accessLevelNumber = 4;

            private ObjectAccessBuilder() {
                maybeForceBuilderInitialization();
            }

            private ObjectAccessBuilder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                }
            }

            /**
             * Both this method and the message's V() pass the same message and builder class pair
             * to d(), so both sides work from one field table.
             */
            @Override
            protected e2.u_2.f_2 Z() {
                return SharingProto.getThreadSettingsFields().d(ObjectAccess.class, ObjectAccessBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return SharingProto.getThreadSettingsType();
            }

            /**
             * This override and the ones like it call the superclass method and cast the result,
             * so chained calls keep the ObjectAccessBuilder type.
             */
            @Override
            public ObjectAccessBuilder h(e2.k_2.g_2 field, Object value) {
                return (ObjectAccessBuilder) super.T(field, value);
            }

            /**
             * Builds through d() and then checks w(). Since ObjectAccess.w() has no failing path,
             * this returns the built message.
             */
            @Override
            public ObjectAccess a() {
                ObjectAccess result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            /**
             * Copies both fields whatever the bits say, so an unset field carries the builder's
             * starting value; only the bits decide what hasText, hasAccessLevel and t() see. For
             * example, after only setAccessLevel, bitField0 is 2, so the result gets bitField0 2,
             * the new number, and the starting text. e0() runs only after the result is fully
             * filled.
             */
            @Override
            public ObjectAccess d() {
                ObjectAccess result = new ObjectAccess(this);
                int fromBitField = this.bitField0;
                int toBitField = 0;
                if ((fromBitField & 1) != 0) {
                    toBitField = 1;
                }
                result.text = this.text;
                if ((fromBitField & 2) != 0) {
                    toBitField |= 2;
                }
                result.accessLevelNumber = this.accessLevelNumber;
                result.bitField0 = toBitField;
                e0();
                return result;
            }

            @Override
            public ObjectAccessBuilder clone() {
                return (ObjectAccessBuilder) super.U();
            }

            @Override
            public ObjectAccess k() {
                return ObjectAccess.getDefaultInstance();
            }

            /**
             * Copies only the fields that are present in other, so a field absent in other never
             * clears one here. text is copied as the raw object, String or e2.g_2, without
             * decoding. Merging defaultInstance returns at once; otherwise other.i is also handed
             * to Q.
             */
            public ObjectAccessBuilder mergeFrom(ObjectAccess other) {
                if (other == ObjectAccess.getDefaultInstance()) {
                    return this;
                }
                if (other.hasText()) {
                    this.bitField0 |= 1;
                    this.text = other.text;
                    f0();
                }
                // Goes through setAccessLevel, which needs a Role; getAccessLevel supplies one,
                // using Role.OWN when the stored number is not listed.
                if (other.hasAccessLevel()) {
                    setAccessLevel(other.getAccessLevel());
                }
                Q(other.i);
                f0();
                return this;
            }

            /**
             * Delegates to H, so both entry points parse and merge the same way.
             */
            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            /**
             * Parses a full ObjectAccess from input and merges it into this builder. If the parser
             * throws e2.x_2, the message taken from e.a() is still merged in the finally block
             * before e.n() propagates, so a failed parse can leave this builder partly updated.
             */
            @Override
            public ObjectAccessBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    ObjectAccess parsedMessage = null;

                    try {
                        parsedMessage = (ObjectAccess) ObjectAccess.parser.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (ObjectAccess) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }

                    }
                    return this;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            /**
             * Takes the typed merge path when other is an ObjectAccess and hands any other message
             * type to the superclass.
             */
            @Override
            public ObjectAccessBuilder B(e2.H_2 other) {
                if (other instanceof ObjectAccess) {
                    return mergeFrom((ObjectAccess) other);
                } else {
                    super.B(other);
                    return this;
                }
            }

            @Override
            public final ObjectAccessBuilder Q(e2.c0_2 unknownFields) {
                return (ObjectAccessBuilder) super.d0(unknownFields);
            }

            @Override
            public ObjectAccessBuilder b(e2.k_2.g_2 field, Object value) {
                return (ObjectAccessBuilder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            /**
             * Both setText overloads reject null with NullPointerException before touching any
             * state, then set bit 1 and store the value as given. The e2.g_2 overload keeps the
             * bytes undecoded until getText is called on a built message.
             */
            public ObjectAccessBuilder setText(String value) {
                Objects.requireNonNull(value);
                this.bitField0 |= 1;
                this.text = value;
                f0();
                return this;
            }

            public ObjectAccessBuilder setText(e2.g_2 value) {
                Objects.requireNonNull(value);
                this.bitField0 |= 1;
                this.text = value;
                f0();
                return this;
            }

            /**
             * The builder's check has no conditions, so it always reports true.
             */
            @Override
            public final boolean w() {
                return true;
            }

            /**
             * Stores value.a(), the enum's wire number, rather than the constant, so d() can copy
             * the int straight into the message.
             */
            public ObjectAccessBuilder setAccessLevel(Role value) {
                Objects.requireNonNull(value);
                this.bitField0 |= 2;
                this.accessLevelNumber = value.a();
                f0();
                return this;
            }

            @Override
            public final ObjectAccessBuilder h0(e2.c0_2 unknownFields) {
                return (ObjectAccessBuilder) super.h0(unknownFields);
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /**
         * Two ObjectAccess values are equal when they agree on which fields are present, on each
         * present value, and on i. A field absent from both sides is never compared, so different
         * stored starting values do not matter. Objects of any other type go to super.equals.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ObjectAccess)) {
                return super.equals(obj);
            } else {
                ObjectAccess other = (ObjectAccess) obj;
                if (this.hasText() != other.hasText()) {
                    return false;
                } else if (this.hasText() && !this.getText().equals(other.getText())) {
                    return false;
                } else if (this.hasAccessLevel() != other.hasAccessLevel()) {
                    return false;
                } else if (this.hasAccessLevel() && this.accessLevelNumber != other.accessLevelNumber) {
                    return false;
                } else {
                    return !this.i.equals(other.i) ? false : true;
                }
            }
        }

        /**
         * The result is cached in g, where 0 means not yet computed. Each present field mixes in
         * its field number and its value. With only text set, the result is ((779 + d) × 37 + 1) ×
         * 53 + the text hash, then × 29 plus the hash of i, where d is the descriptor's hash. A
         * hash that comes out as exactly 0 is recomputed on every call.
         */
        @Override
        public int hashCode() {
            if (this.g != 0) {
                return this.g;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.hasText()) {
                    hash = (hash * 37 + 1) * 53 + getText().hashCode();
                }

                if (this.hasAccessLevel()) {
                    hash = (hash * 37 + 2) * 53 + this.accessLevelNumber;
                }

                hash = hash * 29 + this.i.hashCode();
                this.g = hash;
                return hash;
            }
        }

        /**
         * The result is cached in h, where -1 means not yet computed. Each present field adds its
         * term under the same bit and field number that t() writes, and the contents of i add
         * their own, so this total and t() stay in step.
         */
        @Override
        public int j() {
            int size = this.h;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0 & 1) != 0) {
                    size += e2.u_2.M(1, this.text);
                }

                if ((this.bitField0 & 2) != 0) {
                    size += e2.i_2.l(2, this.accessLevelNumber);
                }

                size += this.i.j();
                this.h = size;
                return size;
            }
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public ObjectAccess k() {
            return defaultInstance;
        }

        @Override
        protected e2.u_2.f_2 V() {
            return SharingProto.getThreadSettingsFields().d(ObjectAccess.class, ObjectAccessBuilder.class);
        }

        /**
         * text holds an e2.g_2 after parsing. The first call decodes it with U() and replaces the
         * field with the String only when G() is true; otherwise every call decodes again.
         */
        public String getText() {
            Object ref = this.text;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs = (e2.g_2) ref;
                String valueStr = bs.U();
                if (bs.G()) {
                    this.text = valueStr;
                }

                return valueStr;
            }
        }

        /**
         * Writes field 1 and then field 2, each only when its bit is set, and the contents of i
         * last.
         */
        @Override
        public void t(e2.i_2 output) throws IOException {
            if ((this.bitField0 & 1) != 0) {
                e2.u_2.i0(output, 1, this.text);
            }

            if ((this.bitField0 & 2) != 0) {
                output.m0(2, this.accessLevelNumber);
            }

            this.i.t(output);
        }

        /**
         * Numbers that forNumber rejects map to Role.OWN. Parsing never stores such a number here,
         * because the stream constructor sends it to unknownFieldSetBuilder instead.
         */
        public Role getAccessLevel() {
            Role result = Role.forNumber(this.accessLevelNumber);
            return result == null ? Role.OWN : result;
        }

        public boolean hasText() {
            return (this.bitField0 & 1) != 0;
        }

        @Override
        public e2.O_2 v() {
            return parser;
        }

        /**
         * Single shared parser. Its e() builds a message with the private stream constructor, and
         * v() returns this object.
         */
        public static final e2.O_2 parser = new e2.c_2() {
            @Override
            public ObjectAccess e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ObjectAccess(input, extensionRegistry);
            }
        };

        public boolean hasAccessLevel() {
            return (this.bitField0 & 2) != 0;
        }

        /**
         * No field condition is checked: the first call stores 1, later calls read it back, and
         * the result is always true.
         */
        @Override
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

        @Override
        public ObjectAccessBuilder p() {
            return newBuilder();
        }

        @Override
        protected ObjectAccessBuilder b0(e2.u_2.c_2 parent) {
            return new ObjectAccessBuilder(parent);
        }

        @Override
        public ObjectAccessBuilder c() {
            // The default instance gets a fresh builder. Any other instance gets a builder
            // preloaded through mergeFrom with this message's present fields.
            return this == defaultInstance ? new ObjectAccessBuilder() : (new ObjectAccessBuilder()).mergeFrom(this);
        }

        /**
         * Starts from this() defaults, then reads tags until tag 0, or until e0 returns false for
         * a tag no case matches. Each tag is field number × 8 plus wire type: tag 10 is field 1
         * length-delimited (1 × 8 + 2), and tag 16 is field 2 as a varint (2 × 8 + 0). A field
         * repeated in the input overwrites its earlier value. extensionRegistry is checked for
         * null before any read.
         */
        private ObjectAccess(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            Objects.requireNonNull(extensionRegistry);
            e2.c0_2.b_2 unknownFieldSetBuilder = e2.c0_2.C();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.H();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            e2.g_2 byteString;
                            byteString = input.p();
                            bitField0 |= 1;
                            this.text = byteString;
                            break;
                        case 16:
                            int accessLevelN = input.r();
                            // An access number that Role does not list is stored under field
                            // number 2 in unknownFieldSetBuilder and leaves bit 2 clear.
                            // hasAccessLevel stays false, and the number travels in i rather than
                            // in accessLevelNumber.
                            if (Role.forNumber(accessLevelN) == null) {
                                unknownFieldSetBuilder.P(2, accessLevelN);
                            } else {
                                bitField0 |= 2;
                                this.accessLevelNumber = accessLevelN;
                            }
                            break;
                        default:
                            if (!e0(input, unknownFieldSetBuilder, extensionRegistry, tag)) {
                                done = true;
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
                this.i = unknownFieldSetBuilder.a();
                this.Y();
            }

        }
    }

    /**
     * Message with a list of action numbers under field 1, read as GroupAction values, and an
     * optional PermitSource under field 2. bitField0 bit 1 marks the source present; the list has
     * no presence bit and counts as present when it is non-empty. Its descriptor and field table
     * are the index-3 pair from SharingProto.
     */
    public static final class GroupPermission extends e2.u_2 implements e2.K_2 {
        private static final GroupPermission defaultInstance = new GroupPermission();
        /**
         * Raw List of Integer wire numbers. It is emptyList by default and an unmodifiable wrapper
         * after parsing or building, so it is not changed in place once a message holds it.
         */
        private List permitList;
        private int bitField0;
        private int sourceNumber;
        private byte memoizedIsInitialized;

        private GroupPermission(e2.u_2.b_2 builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        private GroupPermission() {
            memoizedIsInitialized = -1;
            permitList = Collections.emptyList();
            sourceNumber = 0;
        }

        public static GroupPermission getDefaultInstance() {
            return defaultInstance;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return SharingProto.getLinkPermitsType();
        }

        public static GroupPermissionBuilder newBuilder() {
            return defaultInstance.c();
        }

        /**
         * Starts from an empty builder and merges prototype, so the builder begins with
         * prototype's present fields and list.
         */
        public static GroupPermissionBuilder newBuilder(GroupPermission prototype) {
            return defaultInstance.c().mergeFrom(prototype);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return SharingProto.getLinkPermitsFields().d(GroupPermission.class, GroupPermissionBuilder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof GroupPermission)) {
                return super.equals(obj);
            } else {
                GroupPermission other = (GroupPermission) obj;
                // Lists are compared element by element with List.equals, so order and duplicates
                // matter: [1, 2] differs from [2, 1], and [1] differs from [1, 1].
                if (!this.permitList.equals(other.permitList)) {
                    return false;
                } else if (this.hasSource() != other.hasSource()) {
                    return false;
                } else if (this.hasSource() && this.sourceNumber != other.sourceNumber) {
                    return false;
                } else {
                    return !this.i.equals(other.i) ? false : true;
                }
            }
        }

        @Override
        public int hashCode() {
            if (this.g != 0) {
                return this.g;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                // The list is mixed in under number 1 only when it is non-empty, matching how
                // presence works for the list in equals and t().
                if (this.getPermitCount() > 0) {
                    hash = (hash * 37 + 1) * 53 + this.permitList.hashCode();
                }

                if (this.hasSource()) {
                    hash = (hash * 37 + 2) * 53 + this.sourceNumber;
                }

                hash = hash * 29 + this.i.hashCode();
                this.g = hash;
                return hash;
            }
        }


        /**
         * Each element adds its e2.i_2.m term plus one more for its tag, since tag 8 fits in one
         * byte; three elements add three tag bytes on top of their element terms. The list is
         * written unpacked, one tag per element, so no length prefix is counted.
         */
        @Override
        public int j() {
            int size = this.h;
            if (size != -1) {
                return size;
            } else {
                int dataSize = 0;

                for (int i = 0; i < this.permitList.size(); ++i) {
                    int element = (Integer) this.permitList.get(i);
                    dataSize += e2.i_2.m(element);
                }

                size = dataSize;
                size += this.permitList.size() * 1;
                if ((this.bitField0 & 1) != 0) {
                    size += e2.i_2.l(2, this.sourceNumber);
                }

                size += this.i.j();
                this.h = size;
                return size;
            }
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public GroupPermission k() {
            return defaultInstance;
        }

        public int getPermitCount() {
            return this.permitList.size();
        }

        /**
         * Writes one field-1 entry per element in list order, then the source if its bit is set,
         * then i. The parser accepts this unpacked form as well as the packed one.
         */
        @Override
        public void t(e2.i_2 output) throws IOException {
            for (int i = 0; i < this.permitList.size(); ++i) {
                int element = (Integer) this.permitList.get(i);
                output.m0(1, element);
            }

            if ((this.bitField0 & 1) != 0) {
                output.m0(2, this.sourceNumber);
            }

            this.i.t(output);
        }

        /**
         * Returns UNKNOWN_SOURCE both when no source was read, where the number is 0, and for any
         * number PermitSource does not list. Only hasSource tells these cases apart.
         */
        public PermitSource getSource() {
            PermitSource result = PermitSource.forNumber(this.sourceNumber);
            return result == null ? PermitSource.UNKNOWN_SOURCE : result;
        }

        public boolean hasSource() {
            return (this.bitField0 & 1) != 0;
        }

        @Override
        public e2.O_2 v() {
            return parser;
        }

        public static final e2.O_2 parser = new e2.c_2() {
            @Override
            public GroupPermission e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new GroupPermission(input, extensionRegistry);
            }
        };

        @Override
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

        @Override
        public GroupPermissionBuilder p() {
            return newBuilder();
        }

        @Override
        protected GroupPermissionBuilder b0(e2.u_2.c_2 parent) {
            return new GroupPermissionBuilder(parent);
        }

        /**
         * A fresh builder for the default instance; any other instance gets one preloaded with its
         * list and source through mergeFrom.
         */
        @Override
        public GroupPermissionBuilder c() {
            return this == defaultInstance ? new GroupPermissionBuilder() : (new GroupPermissionBuilder()).mergeFrom(this);
        }

        private static final e2.w_2.e_2.a_2 converter = new e2.w_2.e_2.a_2() {
            public GroupAction toGroupAction(Integer from) {
                GroupAction result = GroupPermission.GroupAction.forNumber(from);
                return result == null ? GroupAction.ALL : result;
            }

            @Override
            public Object a(Object from) {
                return this.toGroupAction((Integer) from);
            }
        };

        /**
         * Reads tags as ObjectAccess does, but accepts two forms for field 1: tag 8 carries a
         * single varint (1 × 8 + 0), and tag 10 carries a length-delimited run (1 × 8 + 2). The
         * list is created on the first accepted element, which sets bit 1 of mutable_bitField0_,
         * and it is wrapped unmodifiable in finally. Numbers that GroupAction rejects go to
         * unknownFieldSetBuilder under field 1 and are left out of the list.
         */
        private GroupPermission(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            Objects.requireNonNull(extensionRegistry);
            int mutable_bitField0_ = 0;
            e2.c0_2.b_2 unknownFieldSetBuilder = e2.c0_2.C();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.H();
                    int permitN;
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            permitN = input.r();
                            if (GroupPermission.GroupAction.forNumber(permitN) == null) {
                                unknownFieldSetBuilder.P(1, permitN);
                            } else {
                                // Creating the ArrayList only on the first accepted element keeps
                                // the shared emptyList for inputs with no valid actions.
                                if ((mutable_bitField0_ & 1) == 0) {
                                    this.permitList = new ArrayList();
                                    mutable_bitField0_ |= 1;
                                }

                                this.permitList.add(permitN);
                            }
                            break;
                        case 10:
                            // Run form: the length from A() is passed to n(), and the value n()
                            // returns is handed back to m() once the loop stops, with elements
                            // read while e() is positive. Each element goes through the same
                            // GroupAction check as the single form.
                            permitN = input.A();
                            int oldLimit = input.n(permitN);

                            while (input.e() > 0) {
                                permitN = input.r();
                                if (GroupPermission.GroupAction.forNumber(permitN) == null) {
                                    unknownFieldSetBuilder.P(1, permitN);
                                } else {
                                    if ((mutable_bitField0_ & 1) == 0) {
                                        this.permitList = new ArrayList();
                                        mutable_bitField0_ |= 1;
                                    }

                                    this.permitList.add(permitN);
                                }
                            }

                            input.m(oldLimit);
                            break;
                        case 16:
                            permitN = input.r();
                            // A PermitSource number not listed is stored under field 2 in
                            // unknownFieldSetBuilder, so hasSource stays false.
                            if (PermitSource.forNumber(permitN) == null) {
                                unknownFieldSetBuilder.P(2, permitN);
                            } else {
                                this.bitField0 |= 1;
                                this.sourceNumber = permitN;
                            }
                            break;
                        default:
                            if (!e0(input, unknownFieldSetBuilder, extensionRegistry, tag)) {
                                done = true;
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
                // Wraps only a list this constructor created; the emptyList default is left as it
                // is.
                if ((mutable_bitField0_ & 1) != 0) {
                    this.permitList = Collections.unmodifiableList(this.permitList);
                }
                this.i = unknownFieldSetBuilder.a();
                this.Y();
            }

        }

        /**
         * Wire numbers 0 through 8 in declaration order. a() returns the number, and forNumber
         * returns null for any other number, which the parser treats as unknown.
         */
        public enum GroupAction implements e2.Q_2 {
            ALL(0),
            DISCOVER_GROUP(1),
            VIEW_CONTENT(2),
            REQUEST_ACCESS(3),
            JOIN_GROUP(4),
            EDIT_CONTENT(5),
            ADD_MEMBERS(6),
            REMOVE_MEMBERS(7),
            EDIT_INVITE_LINK(8);

            private final int value;
            private static final GroupAction[] VALUES = values();
            private static final e2.w_2.b_2 VALUE_MAP = new e2.w_2.b_2() {};

            @Override
            public final int a() {
                return this.value;
            }

            private GroupAction(int value) {
                this.value = value;
            }

            public static GroupAction valueOfNumber(int value) {
                switch (value) {
                    case 0:
                        return ALL;
                    case 1:
                        return DISCOVER_GROUP;
                    case 2:
                        return VIEW_CONTENT;
                    case 3:
                        return REQUEST_ACCESS;
                    case 4:
                        return JOIN_GROUP;
                    case 5:
                        return EDIT_CONTENT;
                    case 6:
                        return ADD_MEMBERS;
                    case 7:
                        return REMOVE_MEMBERS;
                    case 8:
                        return EDIT_INVITE_LINK;
                    default:
                        return null;
                }
            }

            public static GroupAction forNumber(int value) {
                return valueOfNumber(value);
            }
        }

        /**
         * In this builder, bitField0 bit 1 means permitList is a private ArrayList this builder
         * may change, and bit 2 means a source was set. d() maps bit 2 to the message's bit 1.
         */
        public static final class GroupPermissionBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private List permitList;
            private int sourceNumber;
            private int bitField0;

            private GroupPermissionBuilder() {
                this.permitList = Collections.emptyList();
                this.sourceNumber = 0;
                this.maybeForceBuilderInitialization();
            }

            private GroupPermissionBuilder(e2.u_2.c_2 parent) {
                super(parent);
                this.permitList = Collections.emptyList();
                this.sourceNumber = 0;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                }
            }

            /**
             * Uses the index-3 field table, the same one GroupPermission's V() uses.
             */
            @Override
            protected e2.u_2.f_2 Z() {
                return SharingProto.getLinkPermitsFields().d(GroupPermission.class, GroupPermissionBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return SharingProto.getLinkPermitsType();
            }

            @Override
            public GroupPermissionBuilder h(e2.k_2.g_2 field, Object value) {
                return (GroupPermissionBuilder) super.T(field, value);
            }

            /**
             * Builds through d() and checks w(), which never fails for GroupPermission, so the
             * built message is returned.
             */
            @Override
            public GroupPermission a() {
                GroupPermission result = this.d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                } else {
                    return result;
                }
            }

            /**
             * A private list is wrapped unmodifiable and bit 1 is cleared, so the built message
             * and this builder share the list, and the next change made through
             * ensureMutablePermitList copies it first. Example: bitField0 3 (private list, source
             * set) leaves the builder at 2 and gives the message bitField0 1. sourceNumber is
             * copied even when unset, where it is 0.
             */
            @Override
            public GroupPermission d() {
                GroupPermission result = new GroupPermission(this);
                int fromBitField = this.bitField0;
                int toBitField = 0;
                if ((fromBitField & 1) != 0) {
                    this.permitList = Collections.unmodifiableList(this.permitList);
                    this.bitField0 &= -2;
                }

                result.permitList = this.permitList;
                if ((fromBitField & 2) != 0) {
                    toBitField |= 1;
                }

                result.sourceNumber = this.sourceNumber;
                result.bitField0 = toBitField;
                this.e0();
                return result;
            }

            @Override
            public GroupPermissionBuilder clone() {
                return (GroupPermissionBuilder) super.U();
            }

            @Override
            public GroupPermission k() {
                return GroupPermission.getDefaultInstance();
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            /**
             * Parses a GroupPermission and merges it; on e2.x_2 the message from e.a() is merged
             * in finally before e.n() propagates, as in the other builders.
             */
            @Override
            public GroupPermissionBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    GroupPermission parsedMessage = null;

                    try {
                        parsedMessage = (GroupPermission) GroupPermission.parser.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (GroupPermission) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null) {
                            this.mergeFrom(parsedMessage);
                        }

                    }

                    return this;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            /**
             * When this builder's list is empty, it takes other's list by reference with bit 1
             * cleared, which is possible because that list is not changed in place. A non-empty
             * list is first copied into a private ArrayList, and other's elements are appended, so
             * [1] merged with [2, 3] gives [1, 2, 3]. An empty list in other leaves this list
             * untouched.
             */
            public GroupPermissionBuilder mergeFrom(GroupPermission other) {
                if (other == GroupPermission.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.permitList.isEmpty()) {
                        if (this.permitList.isEmpty()) {
                            this.permitList = other.permitList;
                            this.bitField0 &= -2;
                        } else {
                            this.ensureMutablePermitList();
                            this.permitList.addAll(other.permitList);
                        }

                        this.f0();
                    }

                    // The source from other replaces this builder's source only when other has one
                    // set.
                    if (other.hasSource()) {
                        this.setSource(other.getSource());
                    }

                    this.Q(other.i);
                    this.f0();
                    return this;
                }
            }

            /**
             * Typed merge for GroupPermission; any other message type goes to the superclass.
             */
            @Override
            public GroupPermissionBuilder B(e2.H_2 other) {
                if (other instanceof GroupPermission) {
                    return this.mergeFrom((GroupPermission) other);
                } else {
                    super.B(other);
                    return this;
                }
            }

            @Override
            public final GroupPermissionBuilder Q(e2.c0_2 unknownFields) {
                return (GroupPermissionBuilder) super.d0(unknownFields);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return this.h0(unknownFields);
            }

            @Override
            public GroupPermissionBuilder b(e2.k_2.g_2 field, Object value) {
                return (GroupPermissionBuilder) super.g0(field, value);
            }

            /**
             * Copies the list before the first in-place change and sets bit 1, so a list shared
             * with a message or another builder is never altered.
             */
            private void ensureMutablePermitList() {
                if ((this.bitField0 & 1) == 0) {
                    this.permitList = new ArrayList(this.permitList);
                    this.bitField0 |= 1;
                }

            }

            /**
             * Rejects null, sets bit 2 and stores the enum's wire number.
             */
            public GroupPermissionBuilder setSource(PermitSource value) {
                Objects.requireNonNull(value);
                this.bitField0 |= 2;
                this.sourceNumber = value.a();
                this.f0();
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            @Override
            public final GroupPermissionBuilder h0(e2.c0_2 unknownFields) {
                return (GroupPermissionBuilder) super.h0(unknownFields);
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Same layout and logic as GroupPermission, but its elements are checked against ThreadAction,
     * and its descriptor and field table are the index-2 pair from SharingProto. It also has
     * getPermitList, which shows the stored numbers as ThreadAction constants.
     */
    public static final class ThreadPermission extends e2.u_2 implements e2.K_2 {
        private static final ThreadPermission defaultInstance = new ThreadPermission();
        private List permitList;
        private int bitField0;
        private int sourceNumber;
        private byte memoizedIsInitialized;

        private ThreadPermission(e2.u_2.b_2 builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        private ThreadPermission() {
            memoizedIsInitialized = -1;
            permitList = Collections.emptyList();
            sourceNumber = 0;
        }

        public static ThreadPermission getDefaultInstance() {
            return defaultInstance;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return SharingProto.getGroupPermitsType();
        }

        public static ThreadPermissionBuilder newBuilder() {
            return defaultInstance.c();
        }

        public static ThreadPermissionBuilder newBuilder(ThreadPermission prototype) {
            return defaultInstance.c().mergeFrom(prototype);
        }

        @Override
        public ThreadPermissionBuilder p() {
            return newBuilder();
        }

        @Override
        protected e2.u_2.f_2 V() {
            return SharingProto.getGroupPermitsFields().d(ThreadPermission.class, ThreadPermissionBuilder.class);
        }

        /**
         * Same rules as GroupPermission.equals: the lists are compared in order, the source first
         * by presence and then by number, and then i. When a source is present, the number and i
         * checks are folded into one expression.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ThreadPermission)) {
                return super.equals(obj);
            } else {
                ThreadPermission other = (ThreadPermission) obj;
                if (!this.permitList.equals(other.permitList)) {
                    return false;
                }

                if (this.hasSource() != other.hasSource()) {
                    return false;
                }

                if(this.hasSource()) {
                    return this.sourceNumber == other.sourceNumber && this.i.equals(other.i);
                }
                return this.i.equals(other.i);
            }
        }

        /**
         * Mixes fields in the same way as GroupPermission.hashCode, but starts from this type's
         * descriptor hash.
         */
        @Override
        public int hashCode() {
            if (this.g != 0) {
                return this.g;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.getPermitCount() > 0) {
                    hash = (hash * 37 + 1) * 53 + this.permitList.hashCode();
                }

                if (this.hasSource()) {
                    hash = (hash * 37 + 2) * 53 + this.sourceNumber;
                }

                hash = hash * 29 + this.i.hashCode();
                this.g = hash;
                return hash;
            }
        }

        /**
         * Same sizing as GroupPermission: each element's e2.i_2.m term plus one tag byte, then the
         * source if present, then i.
         */
        @Override
        public int j() {
            int size = this.h;
            if (size != -1) {
                return size;
            } else {
                int dataSize = 0;

                for (int i = 0; i < this.permitList.size(); ++i) {
                    int element = (Integer) this.permitList.get(i);
                    dataSize += e2.i_2.m(element);
                }

                size = dataSize;
                size += this.permitList.size() * 1;
                if ((this.bitField0 & 1) != 0) {
                    size += e2.i_2.l(2, this.sourceNumber);
                }

                size += this.i.j();
                this.h = size;
                return size;
            }
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public ThreadPermission k() {
            return defaultInstance;
        }

        public int getPermitCount() {
            return this.permitList.size();
        }

        /**
         * Builds a new e2.w_2.e_2 over permitList and converter on every call. converter turns
         * each stored number into its ThreadAction, with ALL for a number forNumber rejects,
         * although parsing only stores accepted numbers.
         */
        public List getPermitList() {
            return new e2.w_2.e_2(this.permitList, converter);
        }

        public PermitSource getSource() {
            PermitSource result = PermitSource.forNumber(this.sourceNumber);
            return result == null ? PermitSource.UNKNOWN_SOURCE : result;
        }

        /**
         * Writes each element unpacked under field 1, then the source under field 2 if set, then
         * i.
         */
        @Override
        public void t(e2.i_2 output) throws IOException {
            for (int i = 0; i < this.permitList.size(); ++i) {
                int element = (Integer) this.permitList.get(i);
                output.m0(1, element);
            }

            if ((this.bitField0 & 1) != 0) {
                output.m0(2, this.sourceNumber);
            }

            this.i.t(output);
        }

        public boolean hasSource() {
            return (this.bitField0 & 1) != 0;
        }

        @Override
        public e2.O_2 v() {
            return parser;
        }

        public static final e2.O_2 parser = new e2.c_2() {
            @Override
            public ThreadPermission e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ThreadPermission(input, extensionRegistry);
            }
        };

        @Override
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

        @Override
        protected ThreadPermissionBuilder b0(e2.u_2.c_2 parent) {
            return new ThreadPermissionBuilder(parent);
        }

        @Override
        public ThreadPermissionBuilder c() {
            return this == defaultInstance ? new ThreadPermissionBuilder() : (new ThreadPermissionBuilder()).mergeFrom(this);
        }

        /**
         * Used by getPermitList; the Object form unboxes its argument and delegates to
         * toThreadAction.
         */
        private static final e2.w_2.e_2.a_2 converter = new e2.w_2.e_2.a_2() {
            public ThreadAction toThreadAction(Integer from) {
                ThreadAction result = ThreadPermission.ThreadAction.forNumber(from);
                return result == null ? ThreadPermission.ThreadAction.ALL : result;
            }

            @Override
            public Object a(Object object) {
                return this.toThreadAction((Integer) object);
            }
        };

        /**
         * Parses exactly as the GroupPermission constructor does, including both forms of field 1,
         * but checks field-1 values against ThreadAction.
         */
        private ThreadPermission(e2.h_2 input, e2.q_2 extensionRegistry)
                throws e2.x_2 {
            this();
            Objects.requireNonNull(extensionRegistry);
            int mutable_bitField0_ = 0;
            e2.c0_2.b_2 unknownFieldSetBuilder = e2.c0_2.C();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.H();
                    int permitN;
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            permitN = input.r();
                            if (ThreadAction.forNumber(permitN) == null) {
                                unknownFieldSetBuilder.P(1, permitN);
                            } else {
                                if ((mutable_bitField0_ & 1) == 0) {
                                    this.permitList = new ArrayList();
                                    mutable_bitField0_ |= 1;
                                }

                                this.permitList.add(permitN);
                            }
                            break;
                        case 10:
                            permitN = input.A();
                            int oldLimit = input.n(permitN);

                            while (input.e() > 0) {
                                permitN = input.r();
                                if (ThreadAction.forNumber(permitN) == null) {
                                    unknownFieldSetBuilder.P(1, permitN);
                                } else {
                                    if ((mutable_bitField0_ & 1) == 0) {
                                        this.permitList = new ArrayList();
                                        mutable_bitField0_ |= 1;
                                    }

                                    this.permitList.add(permitN);
                                }
                            }

                            input.m(oldLimit);
                            break;
                        case 16:
                            permitN = input.r();
                            if (PermitSource.forNumber(permitN) == null) {
                                unknownFieldSetBuilder.P(2, permitN);
                            } else {
                                this.bitField0 |= 1;
                                this.sourceNumber = permitN;
                            }
                            break;
                        default:
                            if (!e0(input, unknownFieldSetBuilder, extensionRegistry, tag)) {
                                done = true;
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
                // Only a list this constructor created is wrapped; the emptyList default stays as
                // it is.
                if ((mutable_bitField0_ & 1) != 0) {
                    this.permitList = Collections.unmodifiableList(this.permitList);
                }

                this.i = unknownFieldSetBuilder.a();
                this.Y();
            }

        }


        /**
         * Declaration order differs from number order: CREATE_OR_MOVE_CHILD_FOLDER (4) is declared
         * before DELETE_OBJECT (3), so ordinal() and a() disagree for these two. Wire values must
         * go through a() and valueOfNumber, never through ordinal().
         */
        public enum ThreadAction implements e2.Q_2 {
            ALL(0),
            READ(1),
            CREATE_THREAD(2),
            CREATE_OR_MOVE_CHILD_FOLDER(4),
            DELETE_OBJECT(3),
            JOIN(5),
            GUEST(6),
            COPY(7);

            private final int value;
            private static final e2.w_2.b_2 VALUE_MAP = new e2.w_2.b_2() {};
            private static final ThreadAction[] VALUES = values();

            @Override
            public final int a() {
                return this.value;
            }

            private ThreadAction(int value) {
                this.value = value;
            }

            public static ThreadAction valueOfNumber(int number) {
                switch (number) {
                    case 0:
                        return ALL;
                    case 1:
                        return READ;
                    case 2:
                        return CREATE_THREAD;
                    case 3:
                        return DELETE_OBJECT;
                    case 4:
                        return CREATE_OR_MOVE_CHILD_FOLDER;
                    case 5:
                        return JOIN;
                    case 6:
                        return GUEST;
                    case 7:
                        return COPY;
                    default:
                        return null;
                }
            }

            public static ThreadAction forNumber(int value) {
                return valueOfNumber(value);
            }
        }

        /**
         * Follows the same list-sharing and bit rules as GroupPermissionBuilder: bit 1 means the
         * list is private, bit 2 means a source was set.
         */
        public static final class ThreadPermissionBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private List permitList;
            private int sourceNumber;
            private int bitField0;

            private ThreadPermissionBuilder() {
                permitList = Collections.emptyList();
                sourceNumber = 0;
                maybeForceBuilderInitialization();
            }

            private ThreadPermissionBuilder(e2.u_2.c_2 parent) {
                super(parent);
                this.permitList = Collections.emptyList();
                this.sourceNumber = 0;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                }
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return SharingProto.getGroupPermitsFields().d(ThreadPermission.class, ThreadPermissionBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return SharingProto.getGroupPermitsType();
            }

            @Override
            public ThreadPermissionBuilder h(e2.k_2.g_2 field, Object value) {
                return (ThreadPermission.ThreadPermissionBuilder)super.T(field, value);
            }

            @Override
            public ThreadPermission a() {
                ThreadPermission result = this.d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                } else {
                    return result;
                }
            }

            /**
             * Freezes a private list before sharing it with the result, and maps builder bit 2 to
             * message bit 1. For example, bitField0 2 (source set, list shared) leaves the list as
             * is and gives the message bitField0 1.
             */
            @Override
            public ThreadPermission d() {
                ThreadPermission result = new ThreadPermission(this);
                int fromBitField = this.bitField0;
                int toBitField = 0;
                if ((fromBitField & 1) != 0) {
                    this.permitList = Collections.unmodifiableList(this.permitList);
                    this.bitField0 &= -2;
                }

                result.permitList = this.permitList;
                if ((fromBitField & 2) != 0) {
                    toBitField |= 1;
                }

                result.sourceNumber = this.sourceNumber;
                result.bitField0 = toBitField;
                this.e0();
                return result;
            }

            @Override
            public ThreadPermissionBuilder clone() {
                return (ThreadPermissionBuilder) super.U();
            }

            @Override
            public ThreadPermission k() {
                return ThreadPermission.getDefaultInstance();
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            /**
             * Parses a ThreadPermission and merges it; on e2.x_2 the message from e.a() is merged
             * before e.n() propagates.
             */
            @Override
            public ThreadPermissionBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    ThreadPermission parsedMessage = null;

                    try {
                        parsedMessage = (ThreadPermission) ThreadPermission.parser.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (ThreadPermission) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null) {
                            this.mergeFrom(parsedMessage);
                        }

                    }

                    return this;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }


            /**
             * Takes other's list by reference when this list is empty; otherwise it copies this
             * list first and appends other's elements in order. other's source replaces this one
             * only when other has one set.
             */
            public ThreadPermissionBuilder mergeFrom(ThreadPermission other) {
                if (other == ThreadPermission.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.permitList.isEmpty()) {
                        if (this.permitList.isEmpty()) {
                            this.permitList = other.permitList;
                            this.bitField0 &= -2;
                        } else {
                            this.ensureMutablePermitList();
                            this.permitList.addAll(other.permitList);
                        }

                        this.f0();
                    }

                    if (other.hasSource()) {
                        this.setSource(other.getSource());
                    }

                    this.Q(other.i);
                    this.f0();
                    return this;
                }
            }

            @Override
            public ThreadPermissionBuilder B(e2.H_2 other) {
                if (other instanceof ThreadPermission) {
                    return this.mergeFrom((ThreadPermission) other);
                } else {
                    super.B(other);
                    return this;
                }
            }

            @Override
            public final ThreadPermissionBuilder Q(e2.c0_2 unknownFields) {
                return (ThreadPermissionBuilder) super.d0(unknownFields);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return this.h0(unknownFields);
            }

            @Override
            public ThreadPermissionBuilder b(e2.k_2.g_2 field, Object value) {
                return (ThreadPermissionBuilder) super.g0(field, value);
            }

            /**
             * Copies before the first in-place change, so a list shared with a built message is
             * not altered.
             */
            private void ensureMutablePermitList() {
                if ((this.bitField0 & 1) == 0) {
                    this.permitList = new ArrayList(this.permitList);
                    this.bitField0 |= 1;
                }

            }

            public ThreadPermissionBuilder setSource(PermitSource value) {
                Objects.requireNonNull(value);
                this.bitField0 |= 2;
                this.sourceNumber = value.a();
                this.f0();
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            @Override
            public final ThreadPermissionBuilder h0(e2.c0_2 unknownFields) {
                return (ThreadPermissionBuilder) super.h0(unknownFields);
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Message with twelve optional fields, each flagged by its own bit of bitField0: times under
     * fields 3 and 4, strings under 5, 8 and 16, a nested ShareViewSettings under 14, booleans
     * under 6 and 15, and enum numbers under 10, 11, 17 and 19. The comments on the fields and
     * getters below give the field number and bit behind each one, since the member names alone do
     * not show it.
     */
    public static final class ShareSettings extends e2.u_2 implements e2.K_2 {
        private static final ShareSettings defaultInstance = new ShareSettings();
        private int bitField0;
        /**
         * Field 4, bit 2, read by getCreatedUsec.
         */
        private long createdUsec;
        /**
         * Field 3, bit 1, read by getUpdatedUsec.
         */
        private long updatedUsec;
        /**
         * Field 5, bit 4. Holds a String or an e2.g_2 and is read by getWorkgroupIdText.
         */
        private volatile Object secretPathRaw;
        /**
         * Field 14, bit 8. It is null when never read, in which case getCompanyMode returns the
         * ShareViewSettings default instead.
         */
        private ShareViewSettings viewSettingsMessage;
        /**
         * Field 15, bit 16. It is true when absent, as set by the no-argument constructor.
         */
        private boolean allowGuests;
        /**
         * Field 6, bit 32.
         */
        private boolean viewFlag;
        /**
         * Field 10, bit 64: an AccessLevel number read by getGuestMode.
         */
        private int guestMode;
        /**
         * Field 11, bit 256: an AccessLevel number read by getWorkgroupMode.
         */
        private int workgroupMode;
        /**
         * Field 16, bit 512. Holds a String or an e2.g_2 and is read by getSecretPathText and
         * getSecretPath.
         */
        private volatile Object updatedRaw;
        /**
         * Field 17, bit 1024: an AccessLevel number read by getViewSettings, whose presence is
         * reported by hasWorkgroupId.
         */
        private int viewAccess;
        /**
         * Field 19, bit 2048: a LinkType number.
         */
        private int linkType;
        private byte memoizedIsInitialized;
        /**
         * Field 8, bit 128. Holds a String or an e2.g_2 and is read by getCompanyIdText; the
         * builder fills it from its own workgroupIdRaw.
         */
        private volatile Object companyIdRaw;

        private ShareSettings(e2.u_2.b_2 builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        /**
         * Sets the values a message shows when a field is absent, used by defaultInstance and at
         * the start of parsing; allowGuests is the only field that defaults to true.
         */
        private ShareSettings() {
            this.memoizedIsInitialized = -1;
            this.secretPathRaw = "";
            this.allowGuests = true;
            this.guestMode = 0;
            this.viewAccess = 0;
            this.companyIdRaw = "";
            this.workgroupMode = 0;
            this.updatedRaw = "";
            this.linkType = 0;
        }

        public static ShareSettings getDefaultInstance() {
            return defaultInstance;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return SharingProto.getRootType();
        }

        public static ShareSettingsBuilder newBuilder() {
            return defaultInstance.c();
        }

        /**
         * Starts from an empty builder and merges prototype, including its nested field 14
         * message.
         */
        public static ShareSettingsBuilder newBuilder(ShareSettings prototype) {
            return defaultInstance.c().mergeFrom(prototype);
        }

        @Override
        public ShareSettingsBuilder p() {
            return newBuilder();
        }

        @Override
        protected ShareSettingsBuilder b0(e2.u_2.c_2 parent) {
            return new ShareSettingsBuilder(parent);
        }

        @Override
        public ShareSettingsBuilder c() {
            return this == defaultInstance ? new ShareSettingsBuilder() : (new ShareSettingsBuilder()).mergeFrom(this);
        }

        /**
         * Compares field by field, first by presence and then, when present, by value, and finally
         * i. Each has-method pairs with the getter that reads the same bit: hasWorkgroupIdText
         * with getWorkgroupIdText (field 5), hasViewSettings with getCompanyMode (field 14),
         * hasSecretPath with getSecretPathText (field 16), and hasWorkgroupId with viewAccess
         * (field 17).
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ShareSettings)) {
                return super.equals(obj);
            } else {
                ShareSettings other = (ShareSettings) obj;
                if (this.hasUpdatedUsec() != other.hasUpdatedUsec()) {
                    return false;
                } else if (this.hasUpdatedUsec() && this.getUpdatedUsec() != other.getUpdatedUsec()) {
                    return false;
                } else if (this.hasCreatedUsec() != other.hasCreatedUsec()) {
                    return false;
                } else if (this.hasCreatedUsec() && this.getCreatedUsec() != other.getCreatedUsec()) {
                    return false;
                } else if (this.hasWorkgroupIdText() != other.hasWorkgroupIdText()) {
                    return false;
                } else if (this.hasWorkgroupIdText() && !this.getWorkgroupIdText().equals(other.getWorkgroupIdText())) {
                    return false;
                } else if (this.hasViewSettings() != other.hasViewSettings()) {
                    return false;
                } else if (this.hasViewSettings() && !this.getCompanyMode().equals(other.getCompanyMode())) {
                    return false;
                } else if (this.hasAllowGuests() != other.hasAllowGuests()) {
                    return false;
                } else if (this.hasAllowGuests() && this.getAllowGuests() != other.getAllowGuests()) {
                    return false;
                } else if (this.hasViewFlag() != other.hasViewFlag()) {
                    return false;
                } else if (this.hasViewFlag() && this.getViewFlag() != other.getViewFlag()) {
                    return false;
                } else if (this.hasGuestMode() != other.hasGuestMode()) {
                    return false;
                } else if (this.hasGuestMode() && this.guestMode != other.guestMode) {
                    return false;
                } else if (this.hasCompanyId() != other.hasCompanyId()) {
                    return false;
                } else if (this.hasCompanyId() && !this.getCompanyIdText().equals(other.getCompanyIdText())) {
                    return false;
                } else if (this.hasWorkgroupMode() != other.hasWorkgroupMode()) {
                    return false;
                } else if (this.hasWorkgroupMode() && this.workgroupMode != other.workgroupMode) {
                    return false;
                } else if (this.hasSecretPath() != other.hasSecretPath()) {
                    return false;
                } else if (this.hasSecretPath() && !this.getSecretPathText().equals(other.getSecretPathText())) {
                    return false;
                } else if (this.hasWorkgroupId() != other.hasWorkgroupId()) {
                    return false;
                } else if (this.hasWorkgroupId() && this.viewAccess != other.viewAccess) {
                    return false;
                } else if (this.hasLinkType() != other.hasLinkType()) {
                    return false;
                } else if (this.hasLinkType() && this.linkType != other.linkType) {
                    return false;
                } else {
                    return !this.i.equals(other.i) ? false : true;
                }
            }
        }

        /**
         * Each present field mixes in its own field number, such as 14 for the nested message and
         * 17 for viewAccess, the same numbers t() writes, and equals checks the same fields. The
         * long times go through e2.w_2.h and the booleans through e2.w_2.c. The result is cached
         * in g, where 0 means not yet computed.
         */
        @Override
        public int hashCode() {
            if (this.g != 0) {
                return this.g;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.hasUpdatedUsec()) {
                    hash = (hash * 37 + 3) * 53 + e2.w_2.h(this.getUpdatedUsec());
                }

                if (this.hasCreatedUsec()) {
                    hash = (hash * 37 + 4) * 53 + e2.w_2.h(this.getCreatedUsec());
                }

                if (this.hasWorkgroupIdText()) {
                    hash = (hash * 37 + 5) * 53 + this.getWorkgroupIdText().hashCode();
                }

                if (this.hasViewSettings()) {
                    hash = (hash * 37 + 14) * 53 + this.getCompanyMode().hashCode();
                }

                if (this.hasAllowGuests()) {
                    hash = (hash * 37 + 15) * 53 + e2.w_2.c(this.getAllowGuests());
                }

                if (this.hasViewFlag()) {
                    hash = (hash * 37 + 6) * 53 + e2.w_2.c(this.getViewFlag());
                }

                if (this.hasGuestMode()) {
                    hash = (hash * 37 + 10) * 53 + this.guestMode;
                }

                if (this.hasCompanyId()) {
                    hash = (hash * 37 + 8) * 53 + this.getCompanyIdText().hashCode();
                }

                if (this.hasWorkgroupMode()) {
                    hash = (hash * 37 + 11) * 53 + this.workgroupMode;
                }

                if (this.hasSecretPath()) {
                    hash = (hash * 37 + 16) * 53 + this.getSecretPathText().hashCode();
                }

                if (this.hasWorkgroupId()) {
                    hash = (hash * 37 + 17) * 53 + this.viewAccess;
                }

                if (this.hasLinkType()) {
                    hash = (hash * 37 + 19) * 53 + this.linkType;
                }

                hash = hash * 29 + this.i.hashCode();
                this.g = hash;
                return hash;
            }
        }

        /**
         * Adds terms in ascending field order under the same bits as t(). The nested message at
         * field 14 is measured through getCompanyMode, so it is never null at this point.
         */
        @Override
        public int j() {
            int size = this.h;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0 & 1) != 0) {
                    size += e2.i_2.x(3, this.updatedUsec);
                }

                if ((this.bitField0 & 2) != 0) {
                    size += e2.i_2.x(4, this.createdUsec);
                }

                if ((this.bitField0 & 4) != 0) {
                    size += e2.u_2.M(5, this.secretPathRaw);
                }

                if ((this.bitField0 & 32) != 0) {
                    size += e2.i_2.e(6, this.viewFlag);
                }

                if ((this.bitField0 & 128) != 0) {
                    size += e2.u_2.M(8, this.companyIdRaw);
                }

                if ((this.bitField0 & 64) != 0) {
                    size += e2.i_2.l(10, this.guestMode);
                }

                if ((this.bitField0 & 256) != 0) {
                    size += e2.i_2.l(11, this.workgroupMode);
                }

                if ((this.bitField0 & 8) != 0) {
                    size += e2.i_2.E(14, this.getCompanyMode());
                }

                if ((this.bitField0 & 16) != 0) {
                    size += e2.i_2.e(15, this.allowGuests);
                }

                if ((this.bitField0 & 512) != 0) {
                    size += e2.u_2.M(16, this.updatedRaw);
                }

                if ((this.bitField0 & 1024) != 0) {
                    size += e2.i_2.l(17, this.viewAccess);
                }

                if ((this.bitField0 & 2048) != 0) {
                    size += e2.i_2.l(19, this.linkType);
                }

                size += this.i.j();
                this.h = size;
                return size;
            }
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public ShareSettings k() {
            return defaultInstance;
        }

        /**
         * Reads updatedRaw, field 16 at bit 512. An e2.g_2 is decoded with U(), and the String is
         * cached back only when G() is true.
         */
        public String getSecretPathText() {
            Object ref = this.updatedRaw;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs = (e2.g_2) ref;
                String valueStr = bs.U();
                if (bs.G()) {
                    this.updatedRaw = valueStr;
                }

                return valueStr;
            }
        }

        /**
         * Returns the nested field 14 message, or the ShareViewSettings default when none was
         * read, so it never returns null.
         */
        public ShareViewSettings getCompanyMode() {
            return this.viewSettingsMessage == null ? ShareViewSettings.getDefaultInstance() : this.viewSettingsMessage;
        }

        /**
         * Writes present fields in ascending number order, 3 through 19, then i. The nested
         * message is written through getCompanyMode with A0.
         */
        @Override
        public void t(e2.i_2 output) throws IOException {
            if ((this.bitField0 & 1) != 0) {
                output.y0(3, this.updatedUsec);
            }

            if ((this.bitField0 & 2) != 0) {
                output.y0(4, this.createdUsec);
            }

            if ((this.bitField0 & 4) != 0) {
                e2.u_2.i0(output, 5, this.secretPathRaw);
            }

            if ((this.bitField0 & 32) != 0) {
                output.e0(6, this.viewFlag);
            }

            if ((this.bitField0 & 128) != 0) {
                e2.u_2.i0(output, 8, this.companyIdRaw);
            }

            if ((this.bitField0 & 64) != 0) {
                output.m0(10, this.guestMode);
            }

            if ((this.bitField0 & 256) != 0) {
                output.m0(11, this.workgroupMode);
            }

            if ((this.bitField0 & 8) != 0) {
                output.A0(14, this.getCompanyMode());
            }

            if ((this.bitField0 & 16) != 0) {
                output.e0(15, this.allowGuests);
            }

            if ((this.bitField0 & 512) != 0) {
                e2.u_2.i0(output, 16, this.updatedRaw);
            }

            if ((this.bitField0 & 1024) != 0) {
                output.m0(17, this.viewAccess);
            }

            if ((this.bitField0 & 2048) != 0) {
                output.m0(19, this.linkType);
            }

            this.i.t(output);
        }

        public boolean getViewFlag() {
            return this.viewFlag;
        }

        /**
         * Reads secretPathRaw, field 5 at bit 4, with the same lazy decoding and caching as
         * getSecretPathText.
         */
        public String getWorkgroupIdText() {
            Object ref = this.secretPathRaw;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs = (e2.g_2) ref;
                String valueStr = bs.U();
                if (bs.G()) {
                    this.secretPathRaw = valueStr;
                }

                return valueStr;
            }
        }

        /**
         * Turns viewAccess, field 17, into an AccessLevel. It gives NONE both when the field is
         * unset, where the number is 0, and for numbers AccessLevel does not list.
         */
        public AccessLevel getViewSettings() {
            AccessLevel result = AccessLevel.forNumber(this.viewAccess);
            return result == null ? AccessLevel.NONE : result;
        }

        @Override
        public e2.O_2 v() {
            return parser;
        }

        /**
         * Each has-method tests one bit of bitField0. The bits follow the order the parser assigns
         * them, not the field numbers: bit 1 is field 3, 2 is field 4, 4 is field 5, 8 is field
         * 14, 16 is field 15, 32 is field 6, 64 is field 10, 128 is field 8, 256 is field 11, 512
         * is field 16, 1024 is field 17, and 2048 is field 19.
         */
        public boolean hasUpdatedUsec() {
            return (this.bitField0 & 1) != 0;
        }

        public boolean hasCreatedUsec() {
            return (this.bitField0 & 2) != 0;
        }

        public boolean hasAllowGuests() {
            return (this.bitField0 & 16) != 0;
        }

        public boolean hasViewFlag() {
            return (this.bitField0 & 32) != 0;
        }

        public boolean hasGuestMode() {
            return (this.bitField0 & 64) != 0;
        }

        public boolean hasWorkgroupId() {
            return (this.bitField0 & 1024) != 0;
        }

        public boolean hasCompanyId() {
            return (this.bitField0 & 128) != 0;
        }

        public boolean hasWorkgroupMode() {
            return (this.bitField0 & 256) != 0;
        }

        public boolean hasSecretPath() {
            return (this.bitField0 & 512) != 0;
        }

        public boolean hasWorkgroupIdText() {
            return (this.bitField0 & 4) != 0;
        }

        public boolean hasViewSettings() {
            return (this.bitField0 & 8) != 0;
        }

        public boolean hasLinkType() {
            return (this.bitField0 & 2048) != 0;
        }

        @Override
        protected e2.u_2.f_2 V() {
            return SharingProto.getRootFields().d(ShareSettings.class, ShareSettingsBuilder.class);
        }

        public boolean getAllowGuests() {
            return this.allowGuests;
        }

        /**
         * Reads companyIdRaw, field 8 at bit 128, with the same lazy decoding as the other string
         * getters.
         */
        public String getCompanyIdText() {
            Object ref = this.companyIdRaw;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs = (e2.g_2) ref;
                String valueStr = bs.U();
                if (bs.G()) {
                    this.companyIdRaw = valueStr;
                }

                return valueStr;
            }
        }

        /**
         * Field 10 as an AccessLevel, giving NONE when it is unset or the number is not listed.
         */
        public AccessLevel getGuestMode() {
            AccessLevel result = AccessLevel.forNumber(this.guestMode);
            return result == null ? AccessLevel.NONE : result;
        }

        public long getCreatedUsec() {
            return this.createdUsec;
        }

        public long getUpdatedUsec() {
            return this.updatedUsec;
        }

        /**
         * Gives field 16 as an e2.g_2. A stored String is encoded once with e2.g_2.A and the
         * result is put back in updatedRaw, so the field may hold either form and later calls
         * reuse the bytes.
         */
        public e2.g_2 getSecretPath() {
            Object ref = this.updatedRaw;
            if (ref instanceof String) {
                e2.g_2 b = e2.g_2.A((String) ref);
                this.updatedRaw = b;
                return b;
            } else {
                return (e2.g_2) ref;
            }
        }

        /**
         * Field 11 as an AccessLevel, giving NONE when it is unset or the number is not listed.
         */
        public AccessLevel getWorkgroupMode() {
            AccessLevel result = AccessLevel.forNumber(this.workgroupMode);
            return result == null ? AccessLevel.NONE : result;
        }

        @Override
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
         * Field 19 as a LinkType, giving DEFAULT when it is unset or the number is not listed.
         */
        public LinkType getLinkType() {
            LinkType result = LinkType.forNumber(this.linkType);
            return result == null ? LinkType.DEFAULT : result;
        }

        /**
         * Reads tags until tag 0, or until e0 returns false. Each tag is field number × 8 plus
         * wire type: 24 and 32 are fields 3 and 4 as varints; 42, 66 and 130 are fields 5, 8 and
         * 16, length-delimited; 48 and 120 are the booleans at fields 6 and 15; 80, 88, 136 and
         * 152 are the enum numbers at fields 10, 11, 17 and 19; and 114 is the nested message at
         * field 14 (14 × 8 + 2).
         */
        private ShareSettings(e2.h_2 input, e2.q_2 extensionRegistry)
                throws e2.x_2 {
            this();
            Objects.requireNonNull(extensionRegistry);
            e2.c0_2.b_2 unknownFieldSetBuilder = e2.c0_2.C();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.H();
                    int csN;
                    e2.g_2 suffix;
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 24:
                            this.bitField0 |= 1;
                            this.updatedUsec = input.x();
                            break;
                        case 32:
                            this.bitField0 |= 2;
                            this.createdUsec = input.x();
                            break;
                        case 42:
                            suffix = input.p();
                            this.bitField0 |= 4;
                            this.secretPathRaw = suffix;
                            break;
                        case 48:
                            this.bitField0 |= 32;
                            this.viewFlag = input.o();
                            break;
                        case 66:
                            suffix = input.p();
                            this.bitField0 |= 128;
                            this.companyIdRaw = suffix;
                            break;
                        case 80:
                            csN = input.r();
                            // An enum number that AccessLevel rejects is stored under its field
                            // number in unknownFieldSetBuilder with the bit left clear. Fields 11,
                            // 17 and 19 follow the same pattern, field 19 checked against
                            // LinkType.
                            if (AccessLevel.forNumber(csN) == null) {
                                unknownFieldSetBuilder.P(10, csN);
                            } else {
                                this.bitField0 |= 64;
                                this.guestMode = csN;
                            }
                            break;
                        case 88:
                            csN = input.r();
                            if (AccessLevel.forNumber(csN) == null) {
                                unknownFieldSetBuilder.P(11, csN);
                            } else {
                                this.bitField0 |= 256;
                                this.workgroupMode = csN;
                            }
                            break;
                        case 114:
                            // A second copy of field 14 is merged into the first rather than
                            // replacing it. When bit 8 is already set, the earlier message becomes
                            // a builder through c(), the new message is merged over it, and the
                            // result is rebuilt with d(). For example, a first copy with only
                            // boolOne set and a second with only boolTwo set end up as one message
                            // with both set.
                            ShareViewSettings.ShareViewSettingsBuilder subBuilder = null;
                            if ((this.bitField0 & 8) != 0) {
                                subBuilder = this.viewSettingsMessage.c();
                            }

                            this.viewSettingsMessage = (ShareViewSettings) input.y(ShareViewSettings.parser,
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.viewSettingsMessage);
                                this.viewSettingsMessage = subBuilder.d();
                            }

                            this.bitField0 |= 8;
                            break;
                        case 120:
                            this.bitField0 |= 16;
                            this.allowGuests = input.o();
                            break;
                        case 130:
                            suffix = input.p();
                            this.bitField0 |= 512;
                            this.updatedRaw = suffix;
                            break;
                        case 136:
                            csN = input.r();
                            if (AccessLevel.forNumber(csN) == null) {
                                unknownFieldSetBuilder.P(17, csN);
                            } else {
                                this.bitField0 |= 1024;
                                this.viewAccess = csN;
                            }
                            break;
                        case 152:
                            csN = input.r();
                            if (LinkType.forNumber(csN) == null) {
                                unknownFieldSetBuilder.P(19, csN);
                            } else {
                                this.bitField0 |= 2048;
                                this.linkType = csN;
                            }
                            break;
                        default:
                            if (!e0(input, unknownFieldSetBuilder, extensionRegistry, tag)) {
                                done = true;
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
                this.i = unknownFieldSetBuilder.a();
                this.Y();
            }
        }

        /**
         * Single shared parser for ShareSettings; the case for field 14 reads its nested message
         * through ShareViewSettings.parser in the same way.
         */
        public static final e2.O_2 parser = new e2.c_2() {
            @Override
            public ShareSettings e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ShareSettings(input, extensionRegistry);
            }
        };

        /**
         * Nested message of five optional booleans under fields 1 to 5, flagged by bits 1, 2, 4, 8
         * and 16 of bitField0; boolFive reads as true when absent. ShareSettings holds it as field
         * 14, and its descriptor is the type found inside rootType.
         */
        public static final class ShareViewSettings extends e2.u_2 implements e2.K_2 {
            private static final ShareViewSettings defaultInstance = new ShareViewSettings();
            private int bitField0;
            private boolean boolOne;
            private boolean boolTwo;
            private boolean boolThree;
            private boolean boolFour;
            private boolean boolFive;
            private byte memoizedIsInitialized;

            private ShareViewSettings(e2.u_2.b_2 builder) {
                super(builder);
                memoizedIsInitialized = -1;
            }

            /**
             * Only boolFive gets a non-false default; the other four start false, so the parser
             * and the builders all begin from these values.
             */
            private ShareViewSettings() {
                memoizedIsInitialized = -1;
                boolFive = true;
            }

            public static ShareViewSettingsBuilder newBuilder() {
                return defaultInstance.c();
            }

            public static ShareViewSettingsBuilder newBuilder(ShareViewSettings prototype) {
                return defaultInstance.c().mergeFrom(prototype);
            }

            @Override
            public ShareViewSettingsBuilder p() {
                return newBuilder();
            }

            public static final class ShareViewSettingsBuilder extends e2.u_2.b_2 implements e2.K_2 {
                private boolean boolOne;
                private boolean boolTwo;
                private boolean boolThree;
                private boolean boolFour;
                private boolean boolFive;
                private int bitField0;

                /**
                 * Matches the message's starting values, so an unset boolFive builds as true.
                 */
                private ShareViewSettingsBuilder() {
                    boolFive = true;
                    maybeForceBuilderInitialization();
                }

                private ShareViewSettingsBuilder(e2.u_2.c_2 parent) {
                    super(parent);
                    boolFive = true;
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                    if (e2.u_2.j) {
                    }
                }

                @Override
                protected e2.u_2.f_2 Z() {
                    return SharingProto.getChildFields().d(ShareViewSettings.class, ShareViewSettings.ShareViewSettingsBuilder.class);
                }

                @Override
                public e2.k_2.b_2 g() {
                    return SharingProto.getChildType();
                }

                @Override
                public ShareViewSettingsBuilder h(e2.k_2.g_2 field, Object value) {
                    return (ShareViewSettings.ShareViewSettingsBuilder) super.T(field, value);
                }

                @Override
                public ShareViewSettings a() {
                    ShareViewSettings result = this.d();
                    if (!result.w()) {
                        throw e2.a_2.a_3.R(result);
                    } else {
                        return result;
                    }
                }

                /**
                 * The first four booleans are copied only when their bit is set, and otherwise
                 * stay false. boolFive is always copied, so an unset boolFive keeps the builder's
                 * true. Example: bitField0 17 copies boolOne and marks fields 1 and 5 present.
                 */
                @Override
                public ShareViewSettings d() {
                    ShareViewSettings result = new ShareViewSettings(this);
                    int fromBitField = this.bitField0;
                    int toBitField = 0;
                    if ((fromBitField & 1) != 0) {
                        toBitField = 1;
                        result.boolOne = this.boolOne;
                    }

                    if ((fromBitField & 2) != 0) {
                        toBitField |= 2;
                        result.boolTwo = this.boolTwo;
                    }

                    if ((fromBitField & 4) != 0) {
                        toBitField |= 4;
                        result.boolThree = this.boolThree;
                    }

                    if ((fromBitField & 8) != 0) {
                        toBitField |= 8;
                        result.boolFour = this.boolFour;
                    }

                    if ((fromBitField & 16) != 0) {
                        toBitField |= 16;
                    }

                    result.boolFive = this.boolFive;
                    result.bitField0 = toBitField;
                    this.e0();
                    return result;
                }

                @Override
                public ShareViewSettingsBuilder clone() {
                    return (ShareViewSettings.ShareViewSettingsBuilder) super.U();
                }

                @Override
                public ShareViewSettings k() {
                    return ShareViewSettings.getDefaultInstance();
                }

                /**
                 * Copies each boolean that other has set through its matching setter, so bits are
                 * turned on but never off. A false value that other has set still overrides a true
                 * value here.
                 */
                public ShareViewSettingsBuilder mergeFrom(ShareViewSettings other) {
                    if (other == ShareViewSettings.getDefaultInstance()) {
                        return this;
                    } else {
                        if (other.hasBoolOne()) {
                            this.setBoolOne(other.getBoolOne());
                        }

                        if (other.hasBoolTwo()) {
                            this.setBoolTwo(other.getBoolTwo());
                        }

                        if (other.hasBoolThree()) {
                            this.setBoolThree(other.getBoolThree());
                        }

                        if (other.hasBoolFour()) {
                            this.setBoolFour(other.getBoolFour());
                        }

                        if (other.hasBoolFive()) {
                            this.setBoolFive(other.getBoolFive());
                        }

                        this.Q(other.i);
                        this.f0();
                        return this;
                    }
                }

                @Override
                public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                    return H(input, extensionRegistry);
                }

                @Override
                public ShareViewSettingsBuilder B(e2.H_2 other) {
                    if (other instanceof ShareViewSettings) {
                        return this.mergeFrom((ShareViewSettings) other);
                    } else {
                        super.B(other);
                        return this;
                    }
                }

                @Override
                public final ShareViewSettingsBuilder Q(e2.c0_2 unknownFields) {
                    return (ShareViewSettingsBuilder) super.d0(unknownFields);
                }

                @Override
                public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                    return this.h0(unknownFields);
                }

                @Override
                public ShareViewSettingsBuilder b(e2.k_2.g_2 field, Object value) {
                    return (ShareViewSettings.ShareViewSettingsBuilder) super.g0(field, value);
                }

                /**
                 * Parses a ShareViewSettings and merges it; on e2.x_2 the message from e.a() is
                 * merged before e.n() propagates.
                 */
                @Override
                public ShareViewSettings.ShareViewSettingsBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                    try {
                        ShareViewSettings parsedMessage = null;

                        try {
                            parsedMessage = (ShareViewSettings) ShareViewSettings.parser.e(input, extensionRegistry);
                        } catch (e2.x_2 e) {
                            parsedMessage = (ShareViewSettings) e.a();
                            throw e.n();
                        } finally {
                            if (parsedMessage != null) {
                                this.mergeFrom(parsedMessage);
                            }

                        }

                        return this;
                    } catch (Throwable undeclared) {
                        throw rethrow(undeclared);
                    }
                }

                /**
                 * Each boolean setter sets its own bit and stores the value. setBoolFive(true)
                 * still marks field 5 present, so t() writes it even though true is also its
                 * absent value.
                 */
                public ShareViewSettingsBuilder setBoolFive(boolean value) {
                    this.bitField0 |= 16;
                    this.boolFive = value;
                    this.f0();
                    return this;
                }

                public ShareViewSettingsBuilder setBoolFour(boolean value) {
                    this.bitField0 |= 8;
                    this.boolFour = value;
                    this.f0();
                    return this;
                }

                public ShareViewSettingsBuilder setBoolThree(boolean value) {
                    this.bitField0 |= 4;
                    this.boolThree = value;
                    this.f0();
                    return this;
                }

                public ShareViewSettingsBuilder setBoolTwo(boolean value) {
                    this.bitField0 |= 2;
                    this.boolTwo = value;
                    this.f0();
                    return this;
                }

                @Override
                public final boolean w() {
                    return true;
                }

                public ShareViewSettingsBuilder setBoolOne(boolean value) {
                    this.bitField0 |= 1;
                    this.boolOne = value;
                    this.f0();
                    return this;
                }

                @Override
                public final ShareViewSettingsBuilder h0(e2.c0_2 unknownFields) {
                    return (ShareViewSettingsBuilder) super.h0(unknownFields);
                }

                // Rethrows a checked exception without declaring it.
                private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }

            /**
             * Compares presence and value for each of the five booleans, then i. An unset boolFive
             * and one explicitly set to true read the same through getBoolFive but are not equal.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                } else if (!(obj instanceof ShareViewSettings)) {
                    return super.equals(obj);
                } else {
                    ShareViewSettings other = (ShareViewSettings) obj;
                    if (this.hasBoolOne() != other.hasBoolOne()) {
                        return false;
                    } else if (this.hasBoolOne() && this.getBoolOne() != other.getBoolOne()) {
                        return false;
                    } else if (this.hasBoolTwo() != other.hasBoolTwo()) {
                        return false;
                    } else if (this.hasBoolTwo() && this.getBoolTwo() != other.getBoolTwo()) {
                        return false;
                    } else if (this.hasBoolThree() != other.hasBoolThree()) {
                        return false;
                    } else if (this.hasBoolThree() && this.getBoolThree() != other.getBoolThree()) {
                        return false;
                    } else if (this.hasBoolFour() != other.hasBoolFour()) {
                        return false;
                    } else if (this.hasBoolFour() && this.getBoolFour() != other.getBoolFour()) {
                        return false;
                    } else if (this.hasBoolFive() != other.hasBoolFive()) {
                        return false;
                    } else if (this.hasBoolFive() && this.getBoolFive() != other.getBoolFive()) {
                        return false;
                    } else {
                        return !this.i.equals(other.i) ? false : true;
                    }
                }
            }

            /**
             * Mixes each present boolean under its field number, 1 to 5, through e2.w_2.c, then
             * the hash of i; the result is cached in g.
             */
            @Override
            public int hashCode() {
                if (this.g != 0) {
                    return this.g;
                } else {
                    int hash = 779 + getDescriptor().hashCode();
                    if (this.hasBoolOne()) {
                        hash = (hash * 37 + 1) * 53 + e2.w_2.c(this.getBoolOne());
                    }

                    if (this.hasBoolTwo()) {
                        hash = (hash * 37 + 2) * 53 + e2.w_2.c(this.getBoolTwo());
                    }

                    if (this.hasBoolThree()) {
                        hash = (hash * 37 + 3) * 53 + e2.w_2.c(this.getBoolThree());
                    }

                    if (this.hasBoolFour()) {
                        hash = (hash * 37 + 4) * 53 + e2.w_2.c(this.getBoolFour());
                    }

                    if (this.hasBoolFive()) {
                        hash = (hash * 37 + 5) * 53 + e2.w_2.c(this.getBoolFive());
                    }

                    hash = hash * 29 + this.i.hashCode();
                    this.g = hash;
                    return hash;
                }
            }

            public boolean getBoolOne() {
                return this.boolOne;
            }

            public boolean getBoolTwo() {
                return this.boolTwo;
            }

            public boolean hasBoolOne() {
                return (this.bitField0 & 1) != 0;
            }

            public boolean hasBoolTwo() {
                return (this.bitField0 & 2) != 0;
            }

            public boolean hasBoolThree() {
                return (this.bitField0 & 4) != 0;
            }

            public boolean hasBoolFour() {
                return (this.bitField0 & 8) != 0;
            }

            public boolean hasBoolFive() {
                return (this.bitField0 & 16) != 0;
            }

            public boolean getBoolThree() {
                return this.boolThree;
            }

            public boolean getBoolFour() {
                return this.boolFour;
            }

            public boolean getBoolFive() {
                return this.boolFive;
            }

            /**
             * Adds a term for each present boolean in field order 1 to 5, then i; the result is
             * cached in h, where -1 means not yet computed.
             */
            @Override
            public int j() {
                int size = this.h;
                if (size != -1) {
                    return size;
                } else {
                    size = 0;
                    if ((this.bitField0 & 1) != 0) {
                        size += e2.i_2.e(1, this.boolOne);
                    }

                    if ((this.bitField0 & 2) != 0) {
                        size += e2.i_2.e(2, this.boolTwo);
                    }

                    if ((this.bitField0 & 4) != 0) {
                        size += e2.i_2.e(3, this.boolThree);
                    }

                    if ((this.bitField0 & 8) != 0) {
                        size += e2.i_2.e(4, this.boolFour);
                    }

                    if ((this.bitField0 & 16) != 0) {
                        size += e2.i_2.e(5, this.boolFive);
                    }

                    size += this.i.j();
                    this.h = size;
                    return size;
                }
            }

            @Override
            public final e2.c0_2 n() {
                return this.i;
            }

            @Override
            public ShareViewSettings k() {
                return defaultInstance;
            }

            @Override
            protected e2.u_2.f_2 V() {
                return SharingProto.getChildFields().d(ShareViewSettings.class, ShareViewSettingsBuilder.class);
            }

            /**
             * Writes the present booleans in field order 1 to 5, then i, under the same bits that
             * the size computation above uses.
             */
            @Override
            public void t(e2.i_2 output) throws IOException {
                if ((this.bitField0 & 1) != 0) {
                    output.e0(1, this.boolOne);
                }

                if ((this.bitField0 & 2) != 0) {
                    output.e0(2, this.boolTwo);
                }

                if ((this.bitField0 & 4) != 0) {
                    output.e0(3, this.boolThree);
                }

                if ((this.bitField0 & 8) != 0) {
                    output.e0(4, this.boolFour);
                }

                if ((this.bitField0 & 16) != 0) {
                    output.e0(5, this.boolFive);
                }

                this.i.t(output);
            }

            @Override
            public e2.O_2 v() {
                return parser;
            }

            public static ShareViewSettings getDefaultInstance() {
                return defaultInstance;
            }

            public static final e2.k_2.b_2 getDescriptor() {
                return SharingProto.getChildType();
            }

            public static final e2.O_2 parser = new e2.c_2() {
                @Override
                public ShareViewSettings e(e2.h_2 input, e2.q_2 extensionRegistry)
                        throws e2.x_2 {
                    return new ShareViewSettings(input, extensionRegistry);
                }
            };

            @Override
            public final boolean w() {
                byte b = this.memoizedIsInitialized;
                if (b == 1) {
                    return true;
                } else if (b == 0) {
                    return false;
                } else {
                    this.memoizedIsInitialized = 1;
                    return true;
                }
            }

            @Override
            protected ShareViewSettingsBuilder b0(e2.u_2.c_2 parent) {
                return new ShareViewSettings.ShareViewSettingsBuilder(parent);
            }

            @Override
            public ShareViewSettingsBuilder c() {
                // A fresh builder for the default instance; any other instance gets one preloaded
                // through mergeFrom, which the field 14 merge in the ShareSettings parser relies
                // on.
                return this == defaultInstance ? new ShareViewSettings.ShareViewSettingsBuilder() : (new ShareViewSettings.ShareViewSettingsBuilder()).mergeFrom(this);
            }

            /**
             * Tags 8, 16, 24, 32 and 40 are fields 1 to 5 as varints (number × 8). A field
             * repeated in the input keeps its last value, and any other tag goes to e0.
             */
            private ShareViewSettings(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                this();
                Objects.requireNonNull(extensionRegistry);
                e2.c0_2.b_2 unknownFieldSetBuilder = e2.c0_2.C();
                boolean done = false;

                try {
                    while (!done) {
                        int tag = input.H();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.bitField0 |= 1;
                                this.boolOne = input.o();
                                break;
                            case 16:
                                this.bitField0 |= 2;
                                this.boolTwo = input.o();
                                break;
                            case 24:
                                this.bitField0 |= 4;
                                this.boolThree = input.o();
                                break;
                            case 32:
                                this.bitField0 |= 8;
                                this.boolFour = input.o();
                                break;
                            case 40:
                                this.bitField0 |= 16;
                                this.boolFive = input.o();
                                break;
                            default:
                                if (!e0(input, unknownFieldSetBuilder, extensionRegistry, tag)) {
                                    done = true;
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
                    this.i = unknownFieldSetBuilder.a();
                    this.Y();
                }
            }
        }

        /**
         * Wire numbers 0 to 2. getLinkType maps any other number, and an unset field, to DEFAULT.
         */
        public enum LinkType implements e2.Q_2 {
            DEFAULT(0),
            READER_LINK(1),
            EDITOR_LINK(2);

            private final int value;
            private static final e2.w_2.b_2 VALUE_MAP = new e2.w_2.b_2() {};
            private static final LinkType[] VALUES = values();

            @Override
            public final int a() {
                return this.value;
            }

            private LinkType(int value) {
                this.value = value;
            }

            public static LinkType valueOfNumber(int number) {
                switch (number) {
                    case 0:
                        return DEFAULT;
                    case 1:
                        return READER_LINK;
                    case 2:
                        return EDITOR_LINK;
                    default:
                        return null;
                }
            }

            public static LinkType forNumber(int value) {
                return valueOfNumber(value);
            }
        }

        /**
         * Mirrors the twelve message fields with the same bit layout. The nested message lives
         * either in viewSettingsMessage or, once getViewSettingsFieldBuilder has run, in
         * viewSettingsBuilder, never in both at once. The builder's workgroupIdRaw holds what the
         * message calls companyIdRaw, field 8 at bit 128.
         */
        public static final class ShareSettingsBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private long updatedUsec;
            private long createdUsec;
            private int bitField0;
            private Object secretPathRaw;
            private ShareSettings.ShareViewSettings viewSettingsMessage;
            private e2.V_2 viewSettingsBuilder;
            private boolean allowGuests;
            private boolean viewFlag;
            private int guestMode;
            private Object workgroupIdRaw;
            private int workgroupMode;
            private Object updatedRaw;
            private int viewAccess;
            private int linkType;

            /**
             * Starting values match the message's no-argument constructor, including allowGuests
             * set to true, so fields that d() copies without checking bits build to the same
             * values a parsed message would show.
             */
            private ShareSettingsBuilder() {
                this.secretPathRaw = "";
                this.allowGuests = true;
                this.workgroupIdRaw = "";
                this.updatedRaw = "";
                this.maybeForceBuilderInitialization();
            }

            private ShareSettingsBuilder(e2.u_2.c_2 parent) {
                super(parent);
                this.secretPathRaw = "";
                this.allowGuests = true;
                this.workgroupIdRaw = "";
                this.updatedRaw = "";
                this.maybeForceBuilderInitialization();
            }

            /**
             * Created on first use from the current nested message, or the default, together with
             * X() and c0(). viewSettingsMessage is then cleared so the field builder is the only
             * holder, and later reads, merges and d() go through it.
             */
            private e2.V_2 getViewSettingsFieldBuilder() {
                if (this.viewSettingsBuilder == null) {
                    this.viewSettingsBuilder = new e2.V_2(this.getViewSettingsMessage(), X(), c0());
                    this.viewSettingsMessage = null;
                }
                return this.viewSettingsBuilder;
            }

            /**
             * When the static flag e2.u_2.j is true, the field builder is created up front;
             * otherwise it is created on first use.
             */
            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                    this.getViewSettingsFieldBuilder();
                }

            }

            @Override
            protected e2.u_2.f_2 Z() {
                return SharingProto.getRootFields().d(ShareSettings.class, ShareSettings.ShareSettingsBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return SharingProto.getRootType();
            }

            @Override
            public ShareSettingsBuilder h(e2.k_2.g_2 field, Object value) {
                return (ShareSettings.ShareSettingsBuilder) super.T(field, value);
            }

            @Override
            public ShareSettings a() {
                ShareSettings result = this.d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                } else {
                    return result;
                }
            }

            /**
             * The times and viewFlag are copied only when their bits are set. The other fields are
             * copied whatever the bits say, so an unset field carries its starting value, and only
             * the bits decide presence. The nested message comes from viewSettingsBuilder.b() when
             * that exists, and otherwise from viewSettingsMessage, and only when bit 8 is set.
             * Bits map one to one: builder bitField0 9 gives the message 9, meaning fields 3 and
             * 14 are present.
             */
            @Override
            public ShareSettings d() {
                ShareSettings result = new ShareSettings(this);
                int fromBitField = this.bitField0;
                int toBitField = 0;
                if ((fromBitField & 1) != 0) {
                    toBitField = 1;
                    result.updatedUsec = this.updatedUsec;
                }

                if ((fromBitField & 2) != 0) {
                    toBitField |= 2;
                    result.createdUsec = this.createdUsec;
                }

                if ((fromBitField & 4) != 0) {
                    toBitField |= 4;
                }

                result.secretPathRaw = this.secretPathRaw;
                if ((fromBitField & 8) != 0) {
                    e2.V_2 fieldBuilder = this.viewSettingsBuilder;
                    if (fieldBuilder == null) {
                        result.viewSettingsMessage = this.viewSettingsMessage;
                    } else {
                        result.viewSettingsMessage = (ShareSettings.ShareViewSettings) fieldBuilder.b();
                    }

                    toBitField |= 8;
                }

                if ((fromBitField & 16) != 0) {
                    toBitField |= 16;
                }

                result.allowGuests = this.allowGuests;
                if ((fromBitField & 32) != 0) {
                    toBitField |= 32;
                    result.viewFlag = this.viewFlag;
                }

                if ((fromBitField & 64) != 0) {
                    toBitField |= 64;
                }

                result.guestMode = this.guestMode;
                if ((fromBitField & 128) != 0) {
                    toBitField |= 128;
                }

                // The builder's workgroupIdRaw becomes the message's companyIdRaw, the field read
                // by getCompanyIdText.
                result.companyIdRaw = this.workgroupIdRaw;
                if ((fromBitField & 256) != 0) {
                    toBitField |= 256;
                }

                result.workgroupMode = this.workgroupMode;
                if ((fromBitField & 512) != 0) {
                    toBitField |= 512;
                }

                result.updatedRaw = this.updatedRaw;
                if ((fromBitField & 1024) != 0) {
                    toBitField |= 1024;
                }

                result.viewAccess = this.viewAccess;
                if ((fromBitField & 2048) != 0) {
                    toBitField |= 2048;
                }

                result.linkType = this.linkType;
                result.bitField0 = toBitField;
                this.e0();
                return result;
            }

            @Override
            public ShareSettingsBuilder clone() {
                return (ShareSettings.ShareSettingsBuilder) super.U();
            }

            @Override
            public ShareSettings k() {
                return ShareSettings.getDefaultInstance();
            }

            /**
             * Reads from the field builder when one exists, otherwise returns the stored message
             * or the default, so it never returns null.
             */
            public ShareViewSettings getViewSettingsMessage() {
                if (this.viewSettingsBuilder == null) {
                    return this.viewSettingsMessage == null ? ShareViewSettings.getDefaultInstance() : this.viewSettingsMessage;
                } else {
                    return (ShareViewSettings) this.viewSettingsBuilder.e();
                }
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            /**
             * Copies each field that is present in other. String fields copy the raw object, and
             * field 14 is merged into the current nested message rather than replacing it.
             * setWorkgroupId receives other's field 17 through getViewSettings.
             */
            public ShareSettingsBuilder mergeFrom(ShareSettings other) {
                if (other == ShareSettings.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasUpdatedUsec()) {
                        this.setUpdatedUsec(other.getUpdatedUsec());
                    }

                    if (other.hasCreatedUsec()) {
                        this.setCreatedUsec(other.getCreatedUsec());
                    }

                    // Field 5 copies other's secretPathRaw as it is, String or e2.g_2, without
                    // decoding it.
                    if (other.hasWorkgroupIdText()) {
                        this.bitField0 |= 4;
                        this.secretPathRaw = other.secretPathRaw;
                        this.f0();
                    }

                    if (other.hasViewSettings()) {
                        this.mergeViewSettings(other.getCompanyMode());
                    }

                    if (other.hasAllowGuests()) {
                        this.setAllowGuests(other.getAllowGuests());
                    }

                    if (other.hasViewFlag()) {
                        this.setViewFlag(other.getViewFlag());
                    }

                    if (other.hasGuestMode()) {
                        this.setGuestMode(other.getGuestMode());
                    }

                    // Field 8 goes from other's companyIdRaw into this builder's workgroupIdRaw.
                    if (other.hasCompanyId()) {
                        this.bitField0 |= 128;
                        this.workgroupIdRaw = other.companyIdRaw;
                        this.f0();
                    }

                    if (other.hasWorkgroupMode()) {
                        this.setWorkgroupMode(other.getWorkgroupMode());
                    }

                    if (other.hasSecretPath()) {
                        this.bitField0 |= 512;
                        this.updatedRaw = other.updatedRaw;
                        this.f0();
                    }

                    if (other.hasWorkgroupId()) {
                        this.setWorkgroupId(other.getViewSettings());
                    }

                    if (other.hasLinkType()) {
                        this.setLinkType(other.getLinkType());
                    }

                    this.Q(other.i);
                    this.f0();
                    return this;
                }
            }

            /**
             * Parses a ShareSettings and merges it; on e2.x_2 the message from e.a() is merged in
             * finally before e.n() propagates, so this builder may keep fields from a failed
             * parse.
             */
            @Override
            public ShareSettingsBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    ShareSettings parsedMessage = null;

                    try {
                        parsedMessage = (ShareSettings) ShareSettings.parser.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (ShareSettings) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null) {
                            this.mergeFrom(parsedMessage);
                        }

                    }

                    return this;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public ShareSettingsBuilder B(e2.H_2 other) {
                if (other instanceof ShareSettings) {
                    return mergeFrom((ShareSettings) other);
                } else {
                    super.B(other);
                    return this;
                }
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return this.h0(unknownFields);
            }

            @Override
            public final ShareSettings.ShareSettingsBuilder Q(e2.c0_2 unknownFields) {
                return (ShareSettings.ShareSettingsBuilder) super.d0(unknownFields);
            }

            @Override
            public ShareSettingsBuilder b(e2.k_2.g_2 field, Object value) {
                return (ShareSettings.ShareSettingsBuilder) super.g0(field, value);
            }

            /**
             * Without a field builder, an already set, non-default nested message is merged with
             * value through a temporary builder, so only value's set booleans override it;
             * otherwise value simply replaces it. With a field builder, the merge is passed to
             * f(value). Either way bit 8 ends up set, even when value is the default instance.
             */
            public ShareSettingsBuilder mergeViewSettings(ShareViewSettings value) {
                e2.V_2 fieldBuilder = this.viewSettingsBuilder;
                if (fieldBuilder == null) {
                    ShareViewSettings current;
                    if ((this.bitField0 & 8) != 0 && (current = this.viewSettingsMessage) != null
                            && current != ShareViewSettings.getDefaultInstance()) {
                        this.viewSettingsMessage = ShareViewSettings.newBuilder(this.viewSettingsMessage).mergeFrom(value).d();
                    } else {
                        this.viewSettingsMessage = value;
                    }
                    this.f0();
                } else {
                    fieldBuilder.f(value);
                }
                this.bitField0 |= 8;
                return this;
            }

            /**
             * Sets bit 1, which is field 3, the same field getUpdatedUsec reads on the message.
             */
            public ShareSettingsBuilder setUpdatedUsec(long value) {
                this.bitField0 |= 1;
                this.updatedUsec = value;
                this.f0();
                return this;
            }

            public ShareSettingsBuilder setCreatedUsec(long value) {
                this.bitField0 |= 2;
                this.createdUsec = value;
                this.f0();
                return this;
            }

            public ShareSettingsBuilder setViewFlag(boolean value) {
                this.bitField0 |= 32;
                this.viewFlag = value;
                this.f0();
                return this;
            }

            public ShareSettingsBuilder setAllowGuests(boolean value) {
                this.bitField0 |= 16;
                this.allowGuests = value;
                this.f0();
                return this;
            }

            /**
             * Each enum setter rejects null and stores value.a(), the wire number: setGuestMode
             * writes field 10, setWorkgroupMode field 11, and setLinkType field 19.
             */
            public ShareSettingsBuilder setGuestMode(AccessLevel value) {
                Objects.requireNonNull(value);
                this.bitField0 |= 64;
                this.guestMode = value.a();
                this.f0();
                return this;
            }

            public ShareSettingsBuilder setWorkgroupMode(AccessLevel value) {
                Objects.requireNonNull(value);
                this.bitField0 |= 256;
                this.workgroupMode = value.a();
                this.f0();
                return this;
            }

            public ShareSettingsBuilder setLinkType(LinkType value) {
                Objects.requireNonNull(value);
                this.bitField0 |= 2048;
                this.linkType = value.a();
                this.f0();
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            /**
             * Stores the AccessLevel number in viewAccess, field 17 at bit 1024, which the message
             * reads through getViewSettings.
             */
            public ShareSettingsBuilder setWorkgroupId(AccessLevel value) {
                Objects.requireNonNull(value);
                this.bitField0 |= 1024;
                this.viewAccess = value.a();
                this.f0();
                return this;
            }

            @Override
            public final ShareSettingsBuilder h0(e2.c0_2 unknownFields) {
                return (ShareSettings.ShareSettingsBuilder) super.h0(unknownFields);
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Wire numbers 0 to 2, used by ShareSettings fields 10, 11 and 17. forNumber returns null for
     * other numbers, and the parser keeps such numbers out of those fields.
     */
    public enum AccessLevel implements e2.Q_2 {
        NONE(0),

        VIEW(1),

        EDIT(2);

        private final int value;
        private static final e2.w_2.b_2 VALUE_MAP = new e2.w_2.b_2() {};
        private static final AccessLevel[] VALUES = values();

        @Override
        public final int a() {
            return value;
        }

        private AccessLevel(int value) {
            this.value = value;
        }

        public static AccessLevel valueOfNumber(int number) {
            switch (number) {
                case 0:
                    return NONE;
                case 1:
                    return VIEW;
                case 2:
                    return EDIT;
                default:
                    return null;
            }
        }

        public static AccessLevel forNumber(int number) {
            return valueOfNumber(number);
        }

    }

    /**
     * Wire numbers 0 to 5, used by the source field of GroupPermission and ThreadPermission.
     * Number 0 is also what getSource reports when no source is set.
     */
    public enum PermitSource implements e2.Q_2 {
        UNKNOWN_SOURCE(0),

        LINK(1),

        COMPANY(2),

        WORKGROUP(3),

        SYNCED_SHARING(4),

        SLACK(5);

        private final int value;
        private static final e2.w_2.b_2 VALUE_MAP = new e2.w_2.b_2() {};
        private static final PermitSource[] VALUES = values();

        @Override
        public final int a() {
            return value;
        }

        private PermitSource(int value) {
            this.value = value;
        }

        public static PermitSource valueOfNumber(int number) {
            switch (number) {
                case 0:
                    return UNKNOWN_SOURCE;
                case 1:
                    return LINK;
                case 2:
                    return COMPANY;
                case 3:
                    return WORKGROUP;
                case 4:
                    return SYNCED_SHARING;
                case 5:
                    return SLACK;
                default:
                    return null;
            }
        }

        public static PermitSource forNumber(int number) {
            return valueOfNumber(number);
        }
    }

    /**
     * Number 10 is not listed, so forNumber(10) returns null, as does any number below 0 or above
     * 14. Apart from that gap, declaration order matches number order.
     */
    public enum DocumentAction implements e2.Q_2 {
        ALL(0),

        READ_DOCUMENT(1),

        READ_ACTIVITY_LOG(2),

        READ_DIFFS(3),

        ADD_MESSAGE(4),

        ADD_SECTION_COMMENT(5),

        JOIN(6),

        REQUEST_ACCESS(7),

        RECOVER_DOCUMENT(8),

        RECOVER_OR_READ_DOCUMENT(9),

        READ_READER_ACTIVITY(11),

        ADD_READER_COMMENT(12),

        EDIT_DOCUMENT(13),

        VIEW_COLLABORATORS(14);

        private final int value;
        private static final e2.w_2.b_2 VALUE_MAP = new e2.w_2.b_2() {};
        private static final DocumentAction[] VALUES = values();

        @Override
        public final int a() {
            return value;
        }


        private DocumentAction(int value) {
            this.value = value;
        }

        public static DocumentAction valueOfNumber(int number) {
            switch (number) {
                case 0:
                    return ALL;
                case 1:
                    return READ_DOCUMENT;
                case 2:
                    return READ_ACTIVITY_LOG;
                case 3:
                    return READ_DIFFS;
                case 4:
                    return ADD_MESSAGE;
                case 5:
                    return ADD_SECTION_COMMENT;
                case 6:
                    return JOIN;
                case 7:
                    return REQUEST_ACCESS;
                case 8:
                    return RECOVER_DOCUMENT;
                case 9:
                    return RECOVER_OR_READ_DOCUMENT;
                case 11:
                    return READ_READER_ACTIVITY;
                case 12:
                    return ADD_READER_COMMENT;
                case 13:
                    return EDIT_DOCUMENT;
                case 14:
                    return VIEW_COLLABORATORS;
                default:
                    return null;
            }
        }

        public static DocumentAction forNumber(int number) {
            return valueOfNumber(number);
        }

    }

    /**
     * Returns the descriptor assigned first during class initialization. The static type lookups
     * call this while initialization is still under way, which is why the descriptor field is
     * declared before them.
     */
    public static e2.k_2.h_2 getDescriptor() {
        return descriptor;
    }

}
