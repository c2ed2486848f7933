/*
 * Defines a message type with no declared fields, whose whole content is the e2.UnknownFieldSet
 * held in the inherited field i. PARSER runs the private stream constructor, which passes each
 * nonzero tag to e0 until tag 0 or a false return, then stores the gathered set in i. Writing (t),
 * sizing (j), equality and hashing all defer to i, with size and hash cached in the inherited
 * fields h and g. Builders start from the shared defaultInstance through createBuilder or c(), and
 * mergeEmpty folds another instance's i into a builder.
 */
package app.proto;

import java.io.IOException;
import java.util.Objects;

public final class EmptySettings extends e2.GeneratedMessage implements e2.MessageOrBuilder{
    
    /**
     * Caches the result of w(): -1 means not yet computed, 1 true and 0 false; every constructor
     * sets -1, and w() only ever stores 1.
     */
    private byte memoizedIsInitialized;
    
    private EmptySettings(final e2.GeneratedMessage.Builder<?> builder) {
        super((e2.GeneratedMessage.Builder)builder);
        this.memoizedIsInitialized = -1;
    }
    
    private EmptySettings() {
        this.memoizedIsInitialized = -1;
    }
    
    /**
     * The hashCode below mixes the hash of this descriptor into every instance hash.
     */
    public static final e2.Descriptors.Descriptor loadDescriptor() {
        return ArchiveProto.emptySettingsDescriptor();
    }
    
    @Override
    protected e2.GeneratedMessage.FieldAccessorTable V() {
        return ArchiveProto.emptySettingsAccessorTable().d(EmptySettings.class, Builder.class);
    }
    
    /**
     * No field is required, so the first call stores 1 and every call returns true.
     */
    @Override
    public final boolean w() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    /**
     * Writes nothing of its own; the whole encoding is what i.t writes to the stream.
     */
    @Override
    public void t(final e2.CodedOutputStream codedOutputStream) throws IOException {
        this.i.t(codedOutputStream);
    }
    
    /**
     * h caches the serialized size, with -1 meaning not computed; here the size is just i.j(),
     * stored on the first call.
     */
    @Override
    public int j() {
        final int h = this.h;
        if (h != -1) {
            return h;
        }
        final int total = this.i.j();
        this.h = total;
        return total;
    }
    
    @Override
    public final e2.UnknownFieldSet n() {
        return this.i;
    }
    
    /**
     * Another EmptySettings is equal exactly when the two i sets are equal; objects of other types
     * go to super.equals.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EmptySettings)) {
            return super.equals(o);
        }
        final EmptySettings emptySettings = (EmptySettings)o;
        return this.i.equals(emptySettings.i);
    }
    
    /**
     * g caches the hash with 0 meaning not computed, so a hash that comes out as 0 is recomputed
     * on each call. Example: a descriptor hash of 1 and an i hash of 5 give 29 * (1 + 779) + 5 =
     * 22625.
     */
    @Override
    public int hashCode() {
        final int g = this.g;
        if (g != 0) {
            return g;
        }
        return this.g = 29 * (EmptySettings.loadDescriptor().hashCode() + 779) + this.i.hashCode();
    }
    
    @Override
    public Builder p() {
        return createBuilder();
    }
    
    @Override
    protected Builder b0(final e2.GeneratedMessage.BuilderParent builderParent) {
        return new Builder(builderParent);
    }
    
    /**
     * The shared default instance gets a plain new Builder; any other instance gets a new Builder
     * with itself merged in through mergeEmpty.
     */
    @Override
    public Builder c() {
        return (this == EmptySettings.defaultInstance) ? new Builder() : new Builder().mergeEmpty(this);
    }
    
    @Override
    public e2.Parser v() {
        return PARSER;
    }
    
    @Override
    public EmptySettings k() {
        return EmptySettings.defaultInstance;
    }
    
    /**
     * this() runs first so memoizedIsInitialized starts at -1, and requireNonNull rejects a null
     * registry before any tag is read.
     */
    private EmptySettings(final e2.CodedInputStream codedInputStream, final e2.ExtensionRegistryLite extensionRegistryLite) throws e2.InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistryLite);
        final e2.UnknownFieldSet.Builder unknownFields = e2.UnknownFieldSet.C();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // Tag 0 ends the loop, as does e0 returning false for a nonzero tag; otherwise
                    // the loop reads the next tag.
                    final int tag = codedInputStream.H();
                    if (tag != 0 && this.e0(codedInputStream, unknownFields, extensionRegistryLite, tag)) {
                        continue;
                    }
                    done = true;
                }
                catch (e2.InvalidProtocolBufferException ex) {
                    // Each caught exception is rethrown through k(this); an IOException is first
                    // wrapped in a new e2.InvalidProtocolBufferException.
                    throw ex.k(this);
                }
                catch (e2.UninitializedMessageException ex2) {
                    throw ex2.a().k(this);
                }
                catch (IOException ex3) {
                    throw new e2.InvalidProtocolBufferException(ex3).k(this);
                }
            }
            catch (Throwable ex4) {
                // On any throwable, i is assigned from unknownFields.a() and Y() is called before
                // rethrowing, the same two steps as the normal exit below, so i is set on both
                // paths.
                this.i = unknownFields.a();
                this.Y();
                throw ex4;
            }
        }
        this.i = unknownFields.a();
        this.Y();
    }
    
    /**
     * Goes through the default instance's c(), so the result is a fresh Builder with nothing
     * merged in.
     */
    public static Builder createBuilder() {
        return EmptySettings.defaultInstance.c();
    }
    
    public static EmptySettings getDefaultInstance() {
        return EmptySettings.defaultInstance;
    }

    static {
        // PARSER builds a new instance per call through the stream constructor; defaultInstance
        // uses the no-argument constructor.
        PARSER = new e2.AbstractParser() {
            @Override
            public EmptySettings e(final e2.CodedInputStream codedInputStream, final e2.ExtensionRegistryLite extensionRegistryLite) throws e2.InvalidProtocolBufferException {
                return new EmptySettings(codedInputStream, extensionRegistryLite);
            }
        };
        defaultInstance = new EmptySettings();
    }
    
    /**
     * Holds no fields of its own; its content comes from the inherited builder state, which
     * mergeEmpty feeds through Q.
     */
    public static final class Builder extends e2.GeneratedMessage.Builder<Builder> implements e2.MessageOrBuilder
    {
        
        @Override
        protected e2.GeneratedMessage.FieldAccessorTable Z() {
            return ArchiveProto.emptySettingsAccessorTable().d(EmptySettings.class, Builder.class);
        }
        
        private Builder() {
            this.ensureLoaded();
        }
        
        private Builder(final e2.GeneratedMessage.BuilderParent builderParent) {
            super(builderParent);
            this.ensureLoaded();
        }
        
        private void ensureLoaded() {
            boolean j = e2.GeneratedMessage.j;
        }
        
        @Override
        public Builder clone() {
            return (Builder) super.U();
        }
        
        @Override
        public Builder h(final e2.Descriptors.FieldDescriptor fieldDescriptor, final Object o) {
            return (Builder)super.T(fieldDescriptor, o);
        }
        
        @Override
        public EmptySettings k() {
            return EmptySettings.getDefaultInstance();
        }
        
        /**
         * w() on this type returns true, so a() returns the instance built by d().
         */
        @Override
        public EmptySettings a() {
            final EmptySettings result = this.d();
            if (!result.w()) {
                throw e2.AbstractMessage.Builder.R(result);
            }
            return result;
        }
        
        /**
         * Creates the message through the Builder constructor, then calls e0() once the instance
         * exists.
         */
        @Override
        public EmptySettings d() {
            final EmptySettings emptySettings = new EmptySettings(this);
            this.e0();
            return emptySettings;
        }
        
        @Override
        public e2.MessageLite.Builder q(final e2.CodedInputStream codedInputStream, final e2.ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return this.H(codedInputStream, extensionRegistryLite);
        }

        /**
         * Parses a whole message with PARSER and merges it in. On InvalidProtocolBufferException,
         * parsed takes ex.a() and the exception from ex.n() is thrown, but the finally block still
         * merges parsed whenever it is non-null.
         */
        @Override
        public Builder H(final e2.CodedInputStream codedInputStream, final e2.ExtensionRegistryLite extensionRegistryLite) throws IOException {
            EmptySettings parsed = null;
            try {
                parsed = (EmptySettings)EmptySettings.PARSER.e(codedInputStream, extensionRegistryLite);
            }
            catch (e2.InvalidProtocolBufferException ex) {
                parsed = (EmptySettings)ex.a();
                throw ex.n();
            }
            finally {
                if (parsed != null) {
                    this.mergeEmpty(parsed);
                }
            }
            return this;
        }
        
        /**
         * Another EmptySettings goes through mergeEmpty; any other message type is left to
         * super.B.
         */
        @Override
        public Builder B(final e2.Message message) {
            if (message instanceof EmptySettings) {
                return this.mergeEmpty((EmptySettings)message);
            }
            super.B(message);
            return this;
        }
        
        /**
         * Merging the default instance returns at once with no change; otherwise the other
         * instance's i is passed to Q and f0() is called.
         */
        public Builder mergeEmpty(final EmptySettings emptySettings) {
            if (emptySettings == EmptySettings.getDefaultInstance()) {
                return this;
            }
            this.Q(emptySettings.i);
            this.f0();
            return this;
        }
        
        @Override
        public final Builder Q(final e2.UnknownFieldSet unknownFieldSet) {
            return (Builder)super.d0(unknownFieldSet);
        }
        
        @Override
        public final Builder h0(final e2.UnknownFieldSet unknownFieldSet) {
            return (Builder)super.h0(unknownFieldSet);
        }
        
        @Override
        public final boolean w() {
            return true;
        }
        
        @Override
        public e2.Descriptors.Descriptor g() {
            return ArchiveProto.emptySettingsDescriptor();
        }
        
        
        @Override
        public Builder b(final e2.Descriptors.FieldDescriptor fieldDescriptor, final Object o) {
            return (Builder) super.g0(fieldDescriptor, o);
        }
        
        @Override
        public e2.Message.Builder u(final e2.UnknownFieldSet set) {
            return this.h0(set);
        }
    }
    
    private static final EmptySettings defaultInstance;
    public static final e2.Parser PARSER;
}
