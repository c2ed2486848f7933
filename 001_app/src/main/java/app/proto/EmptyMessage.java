/*
 * Defines a message type with no declared fields, so equality, hashing, sizing and writing depend
 * only on the inherited field i. PARSER builds instances through the private stream constructor,
 * which hands every nonzero tag to e0 together with an unknown-field builder and stores the result
 * in i. One static default instance backs k() and newBuilder. Builder.H reuses PARSER and, when
 * parsing fails, still merges the partly read message before the exception leaves.
 */
package app.proto;

import java.io.IOException;

public final class EmptyMessage extends e2.u_2 implements e2.K_2 {
    private static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public EmptyMessage e(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
            return new EmptyMessage(codedInputStream, extensionRegistryLite);
        }
    };
    private byte memoizedIsInitialized = -1;

    static boolean useFieldBuilders() {
        return e2.u_2.j;
    }

    public static EmptyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ImageProto.getEmptyMessageDescriptor();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    public static Builder newBuilder(EmptyMessage emptyMessage) {
        return DEFAULT_INSTANCE.c().mergeFromMessage(emptyMessage);
    }

    @Override
    public Builder c() {
        // Only the default instance skips the merge because it carries nothing to copy; any other
        // instance is copied into the new Builder through mergeFromMessage.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFromMessage(this);
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ImageProto.getEmptyMessageFieldAccessorTable().d(EmptyMessage.class, Builder.class);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of another type are passed to super.equals rather than answered false here.
        if (!(obj instanceof EmptyMessage)) {
            return super.equals(obj);
        }
        EmptyMessage emptyMessage = (EmptyMessage) obj;
        // With no declared fields, two instances are equal exactly when their i values are equal.
        if (!this.i.equals(emptyMessage.i)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int memoized = this.g;
        // A nonzero value cached in g is reused; a hash that works out to 0 looks like an empty
        // cache, so it is recomputed on every call.
        if (memoized != 0) {
            return memoized;
        }
        // With descriptor hash D and i hash U the result is (D + 779) * 29 + U in wrapping int
        // arithmetic; D = 1 and U = 0 give 22620.
        int hashCode = ((getDescriptor().hashCode() + 779) * 29) + this.i.hashCode();
        this.g = hashCode;
        return hashCode;
    }

    @Override
    public int j() {
        int memoized = this.h;
        // A value of -1 in h means the size is not computed yet; the first call stores i.j()
        // there.
        if (memoized != -1) {
            return memoized;
        }
        int size = this.i.j();
        this.h = size;
        return size;
    }

    @Override
    public EmptyMessage k() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final e2.c0_2 n() {
        return this.i;
    }

    @Override
    public Builder p() {
        return newBuilder();
    }

    @Override
    protected Builder b0(e2.u_2.c_2 builderParent) {
        return new Builder(builderParent);
    }

    @Override
    public void t(e2.i_2 codedOutputStream) throws IOException {
        this.i.t(codedOutputStream);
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
        // No field is validated, so the first call records 1 and every call returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    private EmptyMessage(e2.u_2.b_2 builder) {
        super(builder);
    }

    private EmptyMessage() {
    }

    private EmptyMessage(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
        this();
        // getClass() is called only so that a null registry throws NullPointerException before any
        // reading starts.
        extensionRegistryLite.getClass();
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // A tag of 0, or a tag for which e0 returns false, ends the loop; e0 returning
                    // true moves on to the next tag.
                    int tag = codedInputStream.H();
                    if (tag != 0 && e0(codedInputStream, unknownFields, extensionRegistryLite, tag)) {
                        continue;
                    }
                    done = true;
                } catch (e2.x_2 e) {
                    throw e.k(this);
                } catch (e2.b0_2 e2) {
                    throw e2.a().k(this);
                } catch (IOException e3) {
                    throw new e2.x_2(e3).k(this);
                }
            } catch (Throwable th) {
                // Even on failure the collected unknown fields are stored in i and Y() runs before
                // the exception continues, just as on the normal exit below.
                this.i = unknownFields.a();
                Y();
                throw th;
            }
        }
        this.i = unknownFields.a();
        Y();
    }

    /**
     * Keeps no field state of its own: building creates a message from it, and merging copies
     * another message's i in through Q.
     */
    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
        private void maybeForceBuilderInitialization() {
            EmptyMessage.useFieldBuilders();
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ImageProto.getEmptyMessageFieldAccessorTable().d(EmptyMessage.class, Builder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ImageProto.getEmptyMessageDescriptor();
        }

        @Override
        public Builder h(e2.k_2.g_2 fieldDescriptor, Object obj) {
            return (Builder) super.T(fieldDescriptor, obj);
        }

        @Override
        public EmptyMessage a() {
            // a() is d() followed by the w() check; if w() reports false, the exception made by
            // e2.a_2.a_3.R(result) is thrown instead.
            EmptyMessage result = d();
            if (result.w()) {
                return result;
            }
            throw e2.a_2.a_3.R(result);
        }

        @Override
        public EmptyMessage d() {
            EmptyMessage emptyMessage = new EmptyMessage(this);
            e0();
            return emptyMessage;
        }

        @Override
        public Builder clone() {
            return (Builder) super.U();
        }

        @Override
        public EmptyMessage k() {
            return EmptyMessage.getDefaultInstance();
        }

        public Builder mergeFromMessage(EmptyMessage emptyMessage) {
            // The default instance carries nothing, so it returns at once without calling Q or f0.
            if (emptyMessage == EmptyMessage.getDefaultInstance()) {
                return this;
            }
            Q(emptyMessage.i);
            f0();
            return this;
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) {
            return H(codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder H(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) {
            try {
                EmptyMessage partialMessage = null;
                EmptyMessage parsedMessage;
                try {
                    try {
                        // If PARSER throws e2.x_2, the message taken from e.a() is merged before
                        // e.n() is thrown, so whatever was read before the failure still reaches
                        // this builder.
                        parsedMessage = (EmptyMessage) EmptyMessage.PARSER.e(codedInputStream, extensionRegistryLite);
                    } catch (e2.x_2 e) {
                        partialMessage = (EmptyMessage) e.a();
                        throw e.n();
                    }
                } catch (Throwable th) {
                    if (partialMessage != null) {
                        mergeFromMessage(partialMessage);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
                return this;
            } catch (Throwable thrown) {
                // rethrow lets a checked exception leave even though H declares none.
                throw rethrow(thrown);
            }
        }

        @Override
        public Builder B(e2.H_2 message) {
            // Messages of this exact type take the typed merge; any other message goes to super.B.
            if (message instanceof EmptyMessage) {
                return mergeFromMessage((EmptyMessage) message);
            }
            super.B(message);
            return this;
        }

        @Override
        public final Builder Q(e2.c0_2 unknownFieldSet) {
            return (Builder) super.d0(unknownFieldSet);
        }

        @Override
        public Builder b(e2.k_2.g_2 fieldDescriptor, Object obj) {
            return (Builder) super.g0(fieldDescriptor, obj);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFieldSet) {
            return h0(unknownFieldSet);
        }

        @Override
        public final Builder h0(e2.c0_2 unknownFieldSet) {
            return (Builder) super.h0(unknownFieldSet);
        }

        @Override
        public final boolean w() {
            return true;
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 builderParent) {
            super(builderParent);
            maybeForceBuilderInitialization();
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Erasure makes the cast to T a no-op, so thrown propagates unchanged; the
            // RuntimeException return type lets callers write throw rethrow(...).
            throw (T) thrown;
        }
    }
}
