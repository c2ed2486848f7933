/*
 * Holds a message with no declared fields, carrying only the unknown data kept in the inherited
 * field i. Data comes in through PARSER, whose parsing constructor reads tags until it meets 0 or
 * a tag that e0 declines, and goes out through t, which writes only i. The nested builder is
 * reached through c or newBuilder and produces instances with d or a. Size and hash are computed
 * once and cached in the inherited fields h and g, so both assume the instance stays unchanged
 * after construction.
 */
package app.proto;

import java.io.IOException;

public final class EmptyMessage3 extends e2.u_2 implements e2.K_2 {
    /**
     * Shared empty instance; c and mergeFromMessage compare against it by identity so they can
     * skip copying.
     */
    private static final EmptyMessage3 DEFAULT_INSTANCE = new EmptyMessage3();
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public EmptyMessage3 e(e2.h_2 input, e2.q_2 registry)
                throws e2.x_2 {
            return new EmptyMessage3(input, registry);
        }
    };
    /**
     * -1 means not yet checked, 1 means true and 0 means false; this class only ever stores 1, so
     * w always answers true.
     */
    private byte memoizedIsInitialized = -1;

    private EmptyMessage3(e2.u_2.b_2 builder) {
        super(builder);
    }

    private EmptyMessage3() {
    }

    public static EmptyMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ConstantRegistry.getEmptyMessageDescriptor();
    }

    public static EmptyMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ConstantRegistry.getEmptyMessageAccessors()
                .d(EmptyMessage3.class, EmptyMessageBuilder.class);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyMessage3)) {
            return super.equals(obj);
        }
        EmptyMessage3 other = (EmptyMessage3) obj;

        if (!i.equals(other.i))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero marks an uncomputed hash, so a hash that happens to compute to 0 is recalculated on
        // every call.
        if (g != 0) {
            return g;
        }
        // Example: if the descriptor hashed to 0 and i hashed to 0, the result is 29 * 779 =
        // 22591; int arithmetic wraps on overflow.
        int hash = 779 + getDescriptor().hashCode();
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
    }

    @Override
    public int j() {
        // -1 in h marks an uncomputed size; with no declared fields, the size is just the size of
        // i.
        int size = h;
        if (size != -1)
            return size;
        size = 0;
        size += i.j();
        h = size;
        return size;
    }

    @Override
    public EmptyMessage3 k() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final e2.c0_2 n() {
        return this.i;
    }

    @Override
    public EmptyMessageBuilder p() {
        return newBuilder();
    }

    @Override
    protected EmptyMessageBuilder b0(e2.u_2.c_2 parent) {
        return new EmptyMessageBuilder(parent);
    }

    @Override
    public EmptyMessageBuilder c() {
        // The shared empty instance needs no merge, so it gets a fresh builder; any other instance
        // is copied in through mergeFromMessage.
        return this == DEFAULT_INSTANCE ? new EmptyMessageBuilder()
                : new EmptyMessageBuilder().mergeFromMessage(this);
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
        i.t(output);
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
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

        memoizedIsInitialized = 1;
        return true;
    }

    private EmptyMessage3(e2.h_2 input, e2.q_2 registry)
            throws e2.x_2 {
        this();
        // Dereferences registry, so a null registry fails with NullPointerException before any
        // input is read.
        registry.getClass();
        boolean done = false;
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        int tag;
        try {
            while (!done) {
                tag = input.H();
                // Each nonzero tag is handed to e0 along with the unknown-field builder; a tag of
                // 0 or a false result from e0 ends the loop.
                if (tag != 0 && e0(input, unknownFields, registry, tag)) {
                    continue;
                } else {
                    done = true;
                }
            }
        } catch (e2.x_2 e) {
            // Each catch passes this partly filled message to k before rethrowing; a plain
            // IOException is first wrapped in a new e2.x_2.
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.x_2(e).k(this);
        } finally {
            // Runs even when parsing fails, so the tags collected up to the failure end up in i
            // before Y is called.
            this.i = unknownFields.a();
            Y();
        }
    }

    public static final class EmptyMessageBuilder extends e2.u_2.b_2
            implements e2.K_2 {
        @Override
        protected e2.u_2.f_2 Z() {
            return ConstantRegistry.getEmptyMessageAccessors()
                    .d(EmptyMessage3.class, EmptyMessageBuilder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ConstantRegistry.getEmptyMessageDescriptor();
        }

        @Override
        public EmptyMessageBuilder h(e2.k_2.g_2 field, Object value) {
            return (EmptyMessageBuilder) super.T(field, value);
        }

        @Override
        public EmptyMessageBuilder b(e2.k_2.g_2 field, Object value) {
            return (EmptyMessageBuilder) super.g0(field, value);
        }

        @Override
        public final EmptyMessageBuilder h0(e2.c0_2 unknownFields) {
            return (EmptyMessageBuilder) super.h0(unknownFields);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        @Override
        public final EmptyMessageBuilder Q(e2.c0_2 unknownFields) {
            return (EmptyMessageBuilder) super.d0(unknownFields);
        }

        @Override
        public EmptyMessage3 a() {
            // Builds through d and then checks w; because w on this message always returns true,
            // the exception branch is never taken.
            EmptyMessage3 result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        @Override
        public EmptyMessage3 d() {
            EmptyMessage3 result = new EmptyMessage3(this);
            e0();
            return result;
        }

        @Override
        public EmptyMessageBuilder clone() {
            return (EmptyMessageBuilder) super.U();
        }

        @Override
        public EmptyMessageBuilder B(e2.H_2 other) {
            if (other instanceof EmptyMessage3)
                return mergeFromMessage((EmptyMessage3) other);
            super.B(other);
            return this;
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 registry) {
            return H(input, registry);
        }

        @Override
        public EmptyMessageBuilder H(e2.h_2 input,
                                     e2.q_2 registry) {
            EmptyMessage3 parsedMessage = null;
            try {
                // If parsing fails, the message taken from e.a() is still merged in the finally
                // block before the result of e.n() is rethrown unchecked, so this builder keeps
                // what was read before the error.
                parsedMessage = (EmptyMessage3) PARSER.e(input, registry);
            } catch (e2.x_2 e) {
                parsedMessage = (EmptyMessage3) e.a();
                throw sneakyThrow(e.n());
            } finally {
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
            }
            return this;
        }

        public EmptyMessageBuilder mergeFromMessage(EmptyMessage3 other) {
            // Merging the shared empty instance changes nothing, so the method returns at once.
            if (other == EmptyMessage3.getDefaultInstance())
                return this;
            // Only i can differ between instances, so passing other's unknown data to Q is the
            // whole merge.
            Q(other.i);
            f0();
            return this;
        }

        @Override
        public EmptyMessage3 k() {
            return EmptyMessage3.getDefaultInstance();
        }

        @Override
        public final boolean w() {
            return true;
        }

        private EmptyMessageBuilder(e2.u_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private EmptyMessageBuilder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {

            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased at runtime, so any Throwable passes through.
            // The RuntimeException return type only lets callers write throw sneakyThrow(...), so
            // the compiler treats that branch as ending.
            throw (T) thrown;
        }
    }
}
