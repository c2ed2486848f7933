/*
 * Represents a message with no declared fields: the stream-reading constructor hands every nonzero
 * tag to e0 together with an unknown-field builder whose result is stored in i, and serialization,
 * size, equality and hashing all depend on i alone. PARSER creates one instance per parse, and the
 * nested Builder carries only unknown fields, merged from other instances through mergeFrom and
 * turned into a message by d() or a().
 */
package app.proto;

import java.io.IOException;

public final class EmptyMessage13 extends e2.GeneratedMessageV3 implements e2.MessageOrBuilder {
    private byte memoizedIsInitialized;
    /**
     * Shared empty instance; newBuilder() starts from it, and Builder.mergeFrom returns early when
     * given it.
     */
    private static final EmptyMessage13 DEFAULT_INSTANCE = new EmptyMessage13();
    public static final e2.Parser<EmptyMessage13> PARSER = new e2.AbstractParser<EmptyMessage13>() {
        @Override
        public EmptyMessage13 e(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) throws e2.InvalidProtocolBufferException {
            return new EmptyMessage13(input, extensionRegistry);
        }
    };
    @Override
    public e2.Parser<EmptyMessage13> v() {
        return PARSER;
    }
    public static EmptyMessage13 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    @Override
    public EmptyMessage13 k() {
        return DEFAULT_INSTANCE;
    }
    private EmptyMessage13() {
        this.memoizedIsInitialized = -1;
    }
    private EmptyMessage13(e2.GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }
    // Parses a message from the given input stream; every field is kept as an unknown field.
    private EmptyMessage13(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry)
        throws e2.InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        final e2.UnknownFieldSet.Builder unknownFields = e2.UnknownFieldSet.C();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.H();
                if (tag == 0) {
                    done = true;
                } else {
                    // A false result from e0 ends the loop just as a zero tag does.
                    if (!e0(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            }
        } catch (e2.InvalidProtocolBufferException e) {
            // Every failure surfaces as InvalidProtocolBufferException passed through k(this); an
            // IOException is wrapped first.
            throw e.k(this);
        } catch (e2.UninitializedMessageException e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.InvalidProtocolBufferException(e)
                .k(this);
        } finally {
            // Runs on success and on failure, so even a partly read message has i assigned and Y()
            // called.
            this.i = unknownFields.a();
            Y();
        }
    }

    public static final e2.Descriptors.Descriptor getDescriptor() {
        return ArchiveProto.getEmptyMessage13Descriptor();
    }
    @Override
    protected e2.GeneratedMessageV3.FieldAccessorTable V() {
        return ArchiveProto.getEmptyMessage13FieldAccessorTable()
            .d(EmptyMessage13.class, EmptyMessage13.Builder.class);
    }
    @Override
    public final e2.UnknownFieldSet n() {
        return this.i;
    }
    /**
     * Returns true on every call; the first call records 1 in memoizedIsInitialized.
     */
    @Override
    public final boolean w() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;
        memoizedIsInitialized = 1;
        return true;
    }
    /**
     * Output is produced solely by i.t, so the unknown fields make up the whole serialized form.
     */
    @Override
    public void t(e2.CodedOutputStream output)
        throws IOException {
        i.t(output);
    }
    /**
     * Returns the value left in h when it is not -1; otherwise the size is just i.j(), stored in h
     * for later calls.
     */
    @Override
    public int j() {
        int size = h;
        if (size != -1) { return size; }
        size = 0;
        size += i.j();
        h = size;
        return size;
    }
    /**
     * Two instances are equal exactly when their unknown-field sets are equal; objects of other
     * types fall back to super.equals.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyMessage13)) {
            return super.equals(obj);
        }
        EmptyMessage13 other = (EmptyMessage13) obj;
        if (!i.equals(other.i)) return false;
        return true;
    }
    /**
     * Caches the hash in g; a computed hash of 0 is not remembered and is recomputed on each call.
     */
    @Override
    public int hashCode() {
        if (g != 0) {
            return g;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
    }
    /**
     * Builder with no fields of its own; its state comes only from unknown fields merged through Q
     * or h0, and d() wraps it in a new EmptyMessage13.
     */
    public static final class Builder extends e2.GeneratedMessageV3.Builder<Builder>
        implements e2.MessageOrBuilder {

        public final Builder Q(e2.UnknownFieldSet unknownFields) {return (Builder) super.d0(unknownFields);}

        @Override
        public e2.Descriptors.Descriptor g() {
            return ArchiveProto.getEmptyMessage13Descriptor();
        }
        @Override
        protected FieldAccessorTable Z() {
            return ArchiveProto.getEmptyMessage13FieldAccessorTable()
                .d(EmptyMessage13.class, EmptyMessage13.Builder.class);
        }
        @Override
        public Builder h( e2.Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.T(field, value);
        }
        public final Builder h0( final e2.UnknownFieldSet unknownFields) {return (Builder) super.h0(unknownFields);}
        @Override
        public e2.Message.Builder u(e2.UnknownFieldSet unknownFields) {
            return h0(unknownFields);
        }
        @Override
        public Builder b(e2.Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.g0(field, value);
        }
        /**
         * The default instance is skipped; otherwise only the other message's unknown fields are
         * merged via Q before f0().
         */
        public Builder mergeFrom(EmptyMessage13 other) {
            if (other == EmptyMessage13.getDefaultInstance()) return this;
            Q(other.i);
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
         * A failed parse still merges the partial message from e.a() in the finally block before
         * the exception from e.n() propagates.
         */
        @Override
        public Builder H(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry)
            throws IOException {
            EmptyMessage13 parsedMessage = null;
            try {
                parsedMessage = (EmptyMessage13) EmptyMessage13.PARSER.e(input, extensionRegistry);
            } catch (e2.InvalidProtocolBufferException e) {
                parsedMessage = (EmptyMessage13) e.a();
                throw e.n();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public Builder B(e2.Message other) {
            if (other instanceof EmptyMessage13) { return mergeFrom((EmptyMessage13) other); } else {
                super.B(other);
                return this;
            }
        }
        /**
         * Creates the message from this builder, then calls e0(); with no declared fields there is
         * nothing else to copy.
         */
        @Override
        public EmptyMessage13 d() {
            EmptyMessage13 result = new EmptyMessage13(this);
            e0();
            return result;
        }
        /**
         * Throws the exception from R when result.w() is false, otherwise returns what d() built.
         */
        @Override
        public EmptyMessage13 a() {
            EmptyMessage13 result = d();
            if (!result.w()) {
                throw e2.AbstractMessage.Builder.R(result);
            }
            return result;
        }
        @Override
        public Builder clone() {
            return (Builder) super.U();
        }
        private Builder() {
            maybeForceBuilderInitialization();
        }
        private Builder( e2.GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (j) {

            }
        }
        @Override
        public EmptyMessage13 k() {
            return EmptyMessage13.getDefaultInstance();
        }
    }
    @Override
    public EmptyMessage13.Builder p() { return newBuilder(); }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }
    /**
     * The default instance yields an empty builder; any other instance yields a builder with its
     * unknown fields merged in.
     */
    @Override
    public EmptyMessage13.Builder c() { return this == DEFAULT_INSTANCE ? new EmptyMessage13.Builder() : new EmptyMessage13.Builder().mergeFrom(this); }

    @Override
    protected EmptyMessage13.Builder b0( BuilderParent parent) {
        return new EmptyMessage13.Builder(parent);
    }
}
