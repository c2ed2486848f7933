/*
 * Defines a message type with no fields of its own; all of its content is the object held in the
 * inherited field i, which the private parsing constructor fills while reading input. PARSER,
 * getDefaultInstance and the nested Builder are the ways to get instances: builders start empty
 * from newBuilder, or are merged from an existing message through c(). Serialization in t, size in
 * j, equals and hashCode depend only on i, plus the descriptor from getDescriptor for the hash. j
 * and hashCode memoize into the inherited fields h and g, so repeated calls return the first
 * computed value.
 */
package app.proto;

import java.io.IOException;

public final class EmptyMessage11 extends e2.u_2 implements e2.K_2 {
    /**
     * Every parse through PARSER runs the private parsing constructor, so any read failure
     * surfaces as the e2.x_2 thrown there.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public EmptyMessage11 e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new EmptyMessage11(input, extensionRegistry);
        }
    };
    /**
     * Built by the no-argument constructor; c() and Builder.mergeFrom compare against it by
     * identity rather than by equals.
     */
    private static final EmptyMessage11 defaultInstance = new EmptyMessage11();
    /**
     * -1 means w() has not run yet; w() stores 1 on its first call.
     */
    private byte memoizedIsInitialized = -1;

    private EmptyMessage11(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        // With a null registry nothing is read, and the constructor ends in the
        // NullPointerException below after this() has already run.
        if (extensionRegistry != null) {
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            boolean done = false;
            // The loop ends when the tag is 0 or e0 returns false; because of short-circuiting, e0
            // is not called for a zero tag, and every nonzero tag goes to e0 together with
            // unknownFields.
            while (!done) {
                try {
                    try {
                        int tag = input.H();
                        if (tag == 0 || !e0(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (e2.x_2 e) {
                        throw e.k(this);
                    } catch (e2.b0_2 e) {
                        throw e.a().k(this);
                    } catch (IOException e) {
                        throw new e2.x_2(e).k(this);
                    }
                } catch (Throwable t) {
                    this.i = unknownFields.a();
                    Y();
                    throw t;
                }
            }
            this.i = unknownFields.a();
            Y();
            return;
        }
        throw new NullPointerException();
    }

    private EmptyMessage11(e2.u_2.b_2 builder) {
        super(builder);
    }

    private EmptyMessage11() {
    }

    public static EmptyMessage11 getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public EmptyMessage11 k() {
        return defaultInstance;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ArchiveProto.folderMoveRequest();
    }

    @Override
    public final e2.c0_2 n() {
        return i;
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    public static Builder newBuilder() {
        return defaultInstance.c();
    }

    @Override
    public Builder p() {
        return newBuilder();
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ArchiveProto.getFileTable().d(EmptyMessage11.class, Builder.class);
    }

    @Override
    protected Builder b0(e2.u_2.c_2 builderParent) {
        return new Builder(builderParent);
    }

    @Override
    public Builder c() {
        // The default instance yields a fresh Builder and skips the merge; any other message is
        // merged into a new Builder.
        return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
        this.i.t(output);
    }

    @Override
    public int j() {
        // h caches the result; -1 means it has not been computed yet.
        int size = h;
        if (size != -1) {
            return size;
        }
        return this.h = this.i.j();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyMessage11)) {
            // For objects of another type, the result comes from the superclass equals.
            return super.equals(obj);
        }

        return this.i.equals(((EmptyMessage11) obj).i);
    }

    @Override
    public int hashCode() {
        int i = this.g;
        if (i != 0) {
            return i;
        }
        // With a descriptor hash of D and an i hash of U, the value is (779 + D) * 29 + U; because
        // 0 marks "not computed", a result that is truly 0 is recomputed on every call.
        return this.g = (779 + getDescriptor().hashCode()) * 29 + this.i.hashCode();
    }

    @Override
    public final boolean w() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // Nothing is checked before caching 1, so this returns true on every call.
        this.memoizedIsInitialized = 1;
        return true;
    }

    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
        @Override
        protected e2.u_2.f_2 Z() {
            return ArchiveProto.getFileTable().d(EmptyMessage11.class, Builder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ArchiveProto.folderMoveRequest();
        }

        @Override
        public Builder h(e2.k_2.g_2 field, Object value) {
            return (Builder) super.T(field, value);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 builderParent) {
            super(builderParent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
            }
        }

        @Override
        public EmptyMessage11 a() {
            // Because w() returns true for this type, a() returns the same object that d() builds,
            // and R is never reached.
            EmptyMessage11 result = d();
            if (result.w()) {
                return result;
            }
            throw e2.a_2.a_3.R(result);
        }

        @Override
        public EmptyMessage11 d() {
            EmptyMessage11 result = new EmptyMessage11(this);
            e0();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.U();
        }

        @Override
        public EmptyMessage11 k() {
            return EmptyMessage11.getDefaultInstance();
        }

        public Builder mergeFrom(EmptyMessage11 other) {
            // Merging the default instance leaves the builder as it is; otherwise other's i is
            // merged through Q and then f0 is called.
            if (other == EmptyMessage11.getDefaultInstance()) {
                return this;
            }

            Q(other.i);
            f0();
            return this;
        }

        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
            return H(input, extensionRegistry);
        }

        @Override
        public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
            try {
                EmptyMessage11 parsedMessage = null;
                try {
                    // If the parse throws e2.x_2, the message taken from e.a() is still merged in
                    // the finally block before e.n() is rethrown through sneakyThrow.
                    parsedMessage = (EmptyMessage11) EmptyMessage11.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    parsedMessage = (EmptyMessage11) e.a();
                    throw e.n();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        @Override
        public Builder B(e2.H_2 other) {
            // A message of the same type takes the typed mergeFrom path; any other e2.H_2 goes to
            // the superclass B.
            if (other instanceof EmptyMessage11) {
                return mergeFrom((EmptyMessage11) other);
            }
            super.B(other);
            return this;
        }

        @Override
        public final Builder Q(e2.c0_2 unknownFields) {
            return (Builder) super.d0(unknownFields);
        }

        @Override
        public Builder b(e2.k_2.g_2 field, Object value) {
            return (Builder) super.g0(field, value);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        @Override
        public final Builder h0(e2.c0_2 unknownFields) {
            return (Builder) super.h0(unknownFields);
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
