/*
 * Holds one optional string, written under the number 1, whose presence is tracked by bit 1 of
 * bitField0_ and whose value sits in name_. Parsing stores the raw e2.g_2 read for tag 10, and
 * getName turns it into a String lazily. t and j write and size the string only when the bit is
 * set, followed by the unknown data in i. NameBuilder collects a value through setName or
 * mergeFromMessage, and d copies the bit and the value into a new instance. equals and hashCode
 * both treat an unset name differently from a name set to an empty string.
 */
package app.proto;

import java.io.IOException;

public final class NameMessage2 extends e2.u_2 implements e2.K_2 {
    private static final NameMessage2 DEFAULT_INSTANCE = new NameMessage2();
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public NameMessage2 e(e2.h_2 input, e2.q_2 registry)
                throws e2.x_2 {
            return new NameMessage2(input, registry);
        }
    };
    private byte memoizedIsInitialized = -1;
    private int bitField0_;
    /**
     * Holds either a String or the e2.g_2 read during parsing; it is volatile, so a String cached
     * by getName in one thread is visible to readers in other threads.
     */
    private volatile Object name_;

    private NameMessage2(e2.u_2.b_2 builder) {
        super(builder);
    }

    private NameMessage2() {
        // The default is an empty string, so getName on an unset name returns "" rather than null.
        this.name_ = "";
    }

    public static NameMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ConstantRegistry.getNameDescriptor();
    }

    public static NameBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    @Override
    protected e2.u_2.f_2 V() {
        // The message's V and the builder's Z fetch the same accessor table from ConstantRegistry,
        // keyed by both classes, so the two must name the same pair.
        return ConstantRegistry.getNameAccessors()
                .d(NameMessage2.class, NameBuilder.class);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NameMessage2)) {
            return super.equals(obj);
        }
        NameMessage2 other = (NameMessage2) obj;

        // Presence is compared first, so a name set to "" does not equal an unset name, even
        // though getName returns "" for both.
        if (hasName() != other.hasName())
            return false;
        if (hasName()) {
            if (!getName().equals(other.getName()))
                return false;
        }
        if (!i.equals(other.i))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        if (g != 0) {
            return g;
        }
        int hash = 779 + getDescriptor().hashCode();
        // Example: with descriptor hash 0, name "a" (hash 97) and i hashing to 0, 779 becomes
        // 37*779+1 = 28824, then 53*28824+97 = 1527769, and finally 29*1527769 = 44305301.
        if (hasName()) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getName().hashCode();
        }
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
    }

    @Override
    public int j() {
        int size = h;
        if (size != -1)
            return size;
        size = 0;
        if ((this.bitField0_ & 1) != 0) {
            // name_ is passed as stored, String or e2.g_2, so sizing never needs to decode it
            // first.
            size += e2.u_2.M(1, this.name_);
        }
        size += i.j();
        h = size;
        return size;
    }

    @Override
    public NameMessage2 k() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final e2.c0_2 n() {
        return this.i;
    }

    public String getName() {
        Object ref = this.name_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // Not yet a String, so it holds the e2.g_2 stored by the parsing constructor or copied
            // in from such a message by the builder; U converts it to a String.
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            // The String replaces the stored value only when G() holds for the bytes; otherwise
            // every call converts them again.
            if (bs.G()) {
                this.name_ = s;
            }
            return s;
        }
    }

    public boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
        // Uses the same condition as j, so the bytes written match the computed size; the name
        // comes before the unknown data.
        if ((this.bitField0_ & 1) != 0) {
            e2.u_2.i0(output, 1, this.name_);
        }
        i.t(output);
    }

    @Override
    public NameBuilder p() {
        return newBuilder();
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    @Override
    protected NameBuilder b0(e2.u_2.c_2 parent) {
        return new NameBuilder(parent);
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

    @Override
    public NameBuilder c() {
        return this == DEFAULT_INSTANCE ? new NameBuilder()
                : new NameBuilder().mergeFromMessage(this);
    }

    private NameMessage2(e2.h_2 input, e2.q_2 registry)
            throws e2.x_2 {
        this();
        registry.getClass();
        boolean done = false;
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        int tag;
        try {
            while (!done) {
                tag = input.H();
                if (tag != 0) {
                    // Tag 10 stores the bytes unconverted and sets the presence bit; if the tag
                    // appears twice, the later value replaces the earlier one.
                    if (tag == 10) {
                        e2.g_2 bs = input.p();
                        this.bitField0_ |= 1;
                        this.name_ = bs;
                        continue;
                    } else if (e0(input, unknownFields, registry, tag)) {
                        continue;
                    }
                }
                // Reached on tag 0, or when e0 declines a tag.
                done = true;
            }
        } catch (e2.x_2 e) {
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.x_2(e).k(this);
        } finally {
            this.i = unknownFields.a();
            Y();
        }
    }

    public static final class NameBuilder extends e2.u_2.b_2
            implements e2.K_2 {
        private int bitField0_;
        /**
         * The builder starts at "" with the bit clear, matching the default instance.
         */
        private Object name_ = "";

        private NameBuilder(e2.u_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private NameBuilder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {

            }
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ConstantRegistry.getNameAccessors()
                    .d(NameMessage2.class, NameBuilder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ConstantRegistry.getNameDescriptor();
        }

        @Override
        public NameBuilder h(e2.k_2.g_2 field, Object value) {
            return (NameBuilder) super.T(field, value);
        }

        @Override
        public NameBuilder b(e2.k_2.g_2 field, Object value) {
            return (NameBuilder) super.g0(field, value);
        }

        @Override
        public final NameBuilder h0(e2.c0_2 unknownFields) {
            return (NameBuilder) super.h0(unknownFields);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        @Override
        public final NameBuilder Q(e2.c0_2 unknownFields) {
            return (NameBuilder) super.d0(unknownFields);
        }

        @Override
        public NameMessage2 a() {
            NameMessage2 result = d();
            // Never throws here, because NameMessage2.w always returns true.
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        @Override
        public NameMessage2 d() {
            NameMessage2 result = new NameMessage2(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            // The presence bit is copied only when set, but name_ is always copied; a builder with
            // no name set therefore yields "" with hasName false.
            if ((from_bitField0_ & 0x00000001) != 0) {
                to_bitField0_ |= 0x00000001;
            }
            result.name_ = this.name_;
            result.bitField0_ = to_bitField0_;
            e0();
            return result;
        }

        @Override
        public NameBuilder clone() {
            return (NameBuilder) super.U();
        }

        @Override
        public NameMessage2 k() {
            return NameMessage2.getDefaultInstance();
        }

        @Override
        public NameBuilder B(e2.H_2 other) {
            if (other instanceof NameMessage2)
                return mergeFromMessage((NameMessage2) other);
            super.B(other);
            return this;
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 registry) {
            return H(input, registry);
        }

        @Override
        public NameBuilder H(e2.h_2 input,
                             e2.q_2 registry) {
            NameMessage2 parsedMessage = null;
            try {
                parsedMessage = (NameMessage2) PARSER.e(input, registry);
            } catch (e2.x_2 e) {
                parsedMessage = (NameMessage2) e.a();
                throw sneakyThrow(e.n());
            } finally {
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
            }
            return this;
        }

        public NameBuilder mergeFromMessage(NameMessage2 other) {
            if (other == NameMessage2.getDefaultInstance())
                return this;
            // Only a name that is present overwrites this builder's; the raw name_ is copied, so
            // an unconverted e2.g_2 stays unconverted.
            if (other.hasName()) {
                this.bitField0_ |= 1;
                this.name_ = other.name_;
                f0();
            }
            Q(other.i);
            f0();
            return this;
        }

        @Override
        public final boolean w() {
            return true;
        }

        public NameBuilder setName(String value) {
            // Null is rejected before the bit is set, so a failed call leaves the builder
            // unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 1;
            this.name_ = value;
            f0();
            return this;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
