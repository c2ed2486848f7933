/*
 * Defines a message type with no declared fields, so each instance carries only the unknown-field
 * set kept in the inherited i. That set is all that gets serialized, sized, compared and hashed.
 * The static block creates one shared default instance and a parser, and the parser builds each
 * message through the private constructor that reads tags until tag 0 or until e0 declines one.
 * EmptyMessageBuilder gathers unknown fields by merging other messages or parsing input, and d()
 * or a() then produces a new message. Descriptor and accessor-table lookups go to ArchiveProto.
 */
package app.proto;

import java.io.IOException;

public final class EmptyMessage2 extends e2.GeneratedMessageV3 implements e2.MessageOrBuilder {
    /**
     * Shared instance returned by getDefaultInstance and k(). Builders compare against it by
     * identity, both to skip merging it and to hand out empty builders.
     */
    private static final EmptyMessage2 defaultInstance;
    /**
     * Its e() runs the parsing constructor, and the builder's H calls it, so the byte-reading
     * logic lives in one place.
     */
    public static final e2.Parser parser;
    /**
     * Caches the result of w(): -1 means not yet computed, 1 means true and 0 means false. Only 1
     * is ever stored here.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Builder with no fields of its own; it only gathers unknown fields, through mergeFromMessage,
     * Q and H.
     */
    public static final class EmptyMessageBuilder extends e2.GeneratedMessageV3.Builder implements e2.MessageOrBuilder {
        private EmptyMessageBuilder() {
            maybeForceBuilderInitialization();
        }

        private EmptyMessageBuilder(e2.GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * Calls alwaysUseFieldBuilders and discards the result; this message has no nested message
         * fields, so there are no field builders to create.
         */
        private void maybeForceBuilderInitialization() {
            EmptyMessage2.alwaysUseFieldBuilders();
        }

        @Override
        protected e2.GeneratedMessageV3.FieldAccessorTable Z() {
            return ArchiveProto.getVal36().d(EmptyMessage2.class, EmptyMessageBuilder.class);
        }

        @Override
        public e2.Descriptors.Descriptor g() {
            return ArchiveProto.getKey38();
        }

        @Override
        public EmptyMessageBuilder h(e2.Descriptors.FieldDescriptor f, Object value) {
            return (EmptyMessageBuilder) super.T(f, value);
        }

        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public final EmptyMessageBuilder h0(e2.UnknownFieldSet unknownFields) {
            return (EmptyMessageBuilder) super.h0(unknownFields);
        }

        /**
         * Builds the message and then checks w(). Because w() on this type always ends up
         * returning true, the exception from R is not reached.
         */
        @Override
        public EmptyMessage2 a() {
            EmptyMessage2 result = d();
            if (result.w()) {
                return result;
            }
            throw e2.AbstractMessage.Builder.R(result);
        }

        /**
         * Builds without the w() check; the builder-taking constructor hands this builder to
         * super, and e0() is called only after the message exists.
         */
        @Override
        public EmptyMessage2 d() {
            EmptyMessage2 result = new EmptyMessage2(this);
            e0();
            return result;
        }

        @Override
        public EmptyMessageBuilder clone() {
            return (EmptyMessageBuilder) super.U();
        }

        @Override
        public EmptyMessage2 k() {
            return EmptyMessage2.getDefaultInstance();
        }

        /**
         * Merging the default instance is a no-op because it carries nothing. Otherwise only the
         * other message's unknown set i is merged through Q, then f0() is called.
         */
        public EmptyMessageBuilder mergeFromMessage(EmptyMessage2 other) {
            if (other == EmptyMessage2.getDefaultInstance()) {
                return this;
            }
            Q(other.i);
            f0();
            return this;
        }

        /**
         * Parses a whole message with the shared parser and merges it into this builder. If
         * parsing throws InvalidProtocolBufferException, whatever a() on that exception yields is
         * merged first, so data read before the failure is kept, and then the throwable
         * propagates.
         */
        @Override
        public EmptyMessageBuilder H(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) {
            try {
                EmptyMessage2 parsedMessage = null;
                EmptyMessage2 parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (EmptyMessage2) EmptyMessage2.parser.e(input, extensionRegistry);
                    } catch (e2.InvalidProtocolBufferException e) {
                        parsedMessage = (EmptyMessage2) e.a();
                        throw e.n();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFromMessage(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFromMessage(parsedMessage2);
                }
                return this;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        @Override
        public EmptyMessageBuilder b(e2.Descriptors.FieldDescriptor field, Object value) {
            return (EmptyMessageBuilder) super.g0(field, value);
        }

        /**
         * A message of the same type takes the direct merge path; any other message is handed to
         * the superclass merge.
         */
        @Override
        public EmptyMessageBuilder B(e2.Message other) {
            if (other instanceof EmptyMessage2) {
                return mergeFromMessage((EmptyMessage2) other);
            }
            super.B(other);
            return this;
        }

        @Override
        public final EmptyMessageBuilder Q(e2.UnknownFieldSet unknownFields) {
            return (EmptyMessageBuilder) super.d0(unknownFields);
        }

        /**
         * Routes this builder entry point to H, so both parse routes share one implementation.
         */
        @Override
        public e2.MessageLite.Builder q(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) {
            return H(input, extensionRegistry);
        }

        @Override
        public e2.Message.Builder u(e2.UnknownFieldSet unknownFields) {
            return h0(unknownFields);
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static {
        // The default instance is created before the parser. Each call to the parser's e() creates
        // a fresh instance by reading input.
        defaultInstance = new EmptyMessage2();
        parser = new e2.AbstractParser() {
            @Override
            public EmptyMessage2 e(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) throws e2.InvalidProtocolBufferException {
                return new EmptyMessage2(input, extensionRegistry);
            }
        };
    }

    static boolean alwaysUseFieldBuilders() {
        return e2.GeneratedMessageV3.j;
    }

    public static EmptyMessage2 getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public EmptyMessage2 k() {
        return defaultInstance;
    }

    private EmptyMessage2() {
    }

    /**
     * Every tag other than 0 goes to e0 together with unknownFields, and reading stops at tag 0 or
     * when e0 returns false. A null extensionRegistry is rejected with NullPointerException before
     * any input is read.
     */
    private EmptyMessage2(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) throws e2.InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        e2.UnknownFieldSet.Builder unknownFields = e2.UnknownFieldSet.C();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.H();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (e0(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                    }
                } catch (e2.InvalidProtocolBufferException e) {
                    throw e.k(this);
                } catch (e2.UninitializedMessageException e) {
                    throw e.a().k(this);
                } catch (IOException e) {
                    throw new e2.InvalidProtocolBufferException(e).k(this);
                }
            } catch (Throwable th) {
                this.i = unknownFields.a();
                Y();
                throw th;
            }
        }
        this.i = unknownFields.a();
        Y();
    }

    private EmptyMessage2(e2.GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    @Override
    protected e2.GeneratedMessageV3.FieldAccessorTable V() {
        return ArchiveProto.getVal36().d(EmptyMessage2.class, EmptyMessageBuilder.class);
    }

    @Override
    public e2.Parser v() {
        return parser;
    }

    /**
     * The first call stores 1, so this call and every later one return true; there are no required
     * fields to check.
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

    @Override
    public void t(e2.CodedOutputStream output) throws IOException {
        this.i.t(output);
    }

    /**
     * Caches the serialized size in h, using -1 to mean not yet computed. For this type the size
     * is just the size of the unknown set i.
     */
    @Override
    public int j() {
        int size = this.h;
        if (size != -1) {
            return size;
        }
        size = 0 + this.i.j();
        this.h = size;
        return size;
    }

    public static final e2.Descriptors.Descriptor getDescriptor() {
        return ArchiveProto.getKey38();
    }

    @Override
    protected EmptyMessageBuilder b0(e2.GeneratedMessageV3.BuilderParent parent) {
        return new EmptyMessageBuilder(parent);
    }

    /**
     * Two EmptyMessage2 objects are equal exactly when their unknown sets are equal. Objects of
     * other types are left to the superclass equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyMessage2)) {
            return super.equals(obj);
        }
        EmptyMessage2 other = (EmptyMessage2) obj;
        boolean result = true;
        if (result && this.i.equals(other.i)) {
            result = true;
        } else {
            result = false;
        }
        if (!result) {
            return false;
        }
        return true;
    }

    /**
     * Caches the hash in g, using 0 to mean not computed, so a hash that works out to 0 is
     * recomputed on every call. For example, a descriptor hash of 1 and an unknown-set hash of 0
     * give (1 + 779) * 29 = 22620.
     */
    @Override
    public int hashCode() {
        int hash = this.g;
        if (hash != 0) {
            return hash;
        }
        hash = getDescriptor().hashCode() + 779;
        hash = (hash * 29) + this.i.hashCode();
        this.g = hash;
        return hash;
    }

    @Override
    public final e2.UnknownFieldSet n() {
        return this.i;
    }

    /**
     * New builders come from the default instance's c(), which gives an empty builder for that
     * instance.
     */
    public static EmptyMessageBuilder newBuilder() {
        return defaultInstance.c();
    }

    @Override
    public EmptyMessageBuilder p() {
        return newBuilder();
    }

    /**
     * The default instance gets a plain new builder. Any other instance gets a builder already
     * merged with its own contents.
     */
    @Override
    public EmptyMessageBuilder c() {
        return this == defaultInstance ? new EmptyMessageBuilder() : new EmptyMessageBuilder().mergeFromMessage(this);
    }
}
