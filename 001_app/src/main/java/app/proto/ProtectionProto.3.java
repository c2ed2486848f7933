package app.proto;

import java.io.IOException;

public abstract class ProtectionProto {
    // Message descriptors of this file and their field accessor tables.
    private static final e2.k_2.b_2 rootDescriptor = (e2.k_2.b_2) getDescriptor().o().get(0);
    private static final e2.u_2.f_2 accessorTable1;
    private static final e2.k_2.b_2 descriptor2;
    private static final e2.u_2.f_2 accessorTable2;
    private static final e2.k_2.b_2 descriptor3;
    private static final e2.k_2.b_2 descriptor4;
    private static final e2.u_2.f_2 accessorTable3;
    private static final e2.k_2.b_2 descriptor5;
    private static final e2.u_2.f_2 accessorTable4;
    private static final e2.k_2.b_2 descriptor6;
    private static final e2.u_2.f_2 accessorTable5;
    private static final e2.u_2.f_2 accessorTable6;
    private static final e2.k_2.b_2 descriptor7;
    private static final e2.u_2.f_2 accessorTable7;
    private static final e2.k_2.b_2 descriptor8;
    private static final e2.u_2.f_2 accessorTable8;
    private static final e2.k_2.b_2 descriptor9;
    private static final e2.u_2.f_2 accessorTable9;
    private static final e2.k_2.b_2 descriptor10;
    private static final e2.u_2.f_2 accessorTable10;
    private static final e2.k_2.b_2 descriptor11;
    private static final e2.k_2.b_2 descriptor12;
    private static final e2.u_2.f_2 accessorTable11;
    private static final e2.k_2.b_2 descriptor13;
    private static final e2.k_2.b_2 descriptor14;
    private static final e2.u_2.f_2 accessorTable12;
    private static final e2.u_2.f_2 accessorTable13;
    private static final e2.k_2.b_2 descriptor15;
    private static final e2.u_2.f_2 accessorTable14;
    private static final e2.k_2.b_2 descriptor16;
    private static final e2.u_2.f_2 accessorTable15;
    private static final e2.u_2.f_2 accessorTable16;
    private static final e2.u_2.f_2 accessorTable17;
    private static final e2.k_2.b_2 descriptor17;
    private static final e2.u_2.f_2 accessorTable18;
    private static final e2.k_2.b_2 descriptor18;
    private static final e2.u_2.f_2 accessorTable19;
    private static final e2.k_2.b_2 descriptor19;
    private static final e2.u_2.f_2 accessorTable20;
    private static final e2.k_2.b_2 descriptor20;
    private static final e2.u_2.f_2 accessorTable21;
    private static final e2.k_2.b_2 descriptor21;
    private static final e2.u_2.f_2 accessorTable22;
    private static final e2.k_2.b_2 descriptor22;
    private static final e2.u_2.f_2 accessorTable23;
    private static final e2.k_2.b_2 descriptor23;
    private static final e2.u_2.f_2 accessorTable24;
    private static final e2.k_2.b_2 descriptor24;

    public enum ProtectionFeature implements e2.Q_2 {
        ENCRYPTION(0),
        AV_SCANNING(1),
        EVENT_MONITORING(2),
        SHIELD(3),
        GOVERNANCE(4);
        
        private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {
        };
        private static final ProtectionFeature[] VALUES = values();
        private final int number;

        @Override
        public final int a() {
            return this.number;
        }

        /**
         * Returns null for any number without a constant, so callers must handle null.
         */
        public static ProtectionFeature forNumber(int value) {
            switch (value) {
                case 0:
                    return ENCRYPTION;
                case 1:
                    return AV_SCANNING;
                case 2:
                    return EVENT_MONITORING;
                case 3:
                    return SHIELD;
                case 4:
                    return GOVERNANCE;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as forNumber, including null for unknown numbers.
         */
        public static ProtectionFeature fromNumber(int value) {
            return forNumber(value);
        }

        private ProtectionFeature(int value) {
            this.number = value;
        }
    }

    public enum UsageType implements e2.Q_2 {
        USAGE_NONE(0),
        USAGE_2P_OPEN(1);
        
        private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {
        };
        private static final UsageType[] VALUES = values();
        private final int number;

        @Override
        public final int a() {
            return this.number;
        }

        /**
         * Returns null for any number other than 0 or 1, so callers must handle null.
         */
        public static UsageType forNumber(int value) {
            switch (value) {
                case 0:
                    return USAGE_NONE;
                case 1:
                    return USAGE_2P_OPEN;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as forNumber, including null for unknown numbers.
         */
        public static UsageType forNumber2(int value) {
            return forNumber(value);
        }

        private UsageType(int value) {
            this.number = value;
        }
    }

    public static final class ProductInfo extends e2.u_2 implements e2.K_2 {
        private static final ProductInfo DEFAULT_INSTANCE = new ProductInfo();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public ProductInfo e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ProductInfo(input, extensionRegistry);
            }
        };
        private int bitField0;
        private volatile Object name;
        private byte memoizedIsInitialized = -1;

        static Object getRawName(ProductInfo x0) {
            return x0.name;
        }

        static void setBitField0(ProductInfo x0, int x1) {
            x0.bitField0 = x1;
        }

        static void setRawName(ProductInfo x0, Object x1) {
            x0.name = x1;
        }

        static boolean fieldBuildersEnabled() {
            return e2.u_2.j;
        }

        public static ProductInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ProtectionProto.descriptorThree();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        public static Builder newBuilder(ProductInfo prototype) {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ProtectionProto.accessorNine().d(ProductInfo.class, Builder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ProductInfo)) {
                // Objects that are not a ProductInfo are left to the superclass comparison, not
                // simply rejected.
                return super.equals(obj);
            }
            ProductInfo other = (ProductInfo) obj;
            // Both sides must agree on whether name is set. The names are compared only when it is
            // set, so an unset name equals another unset name whatever the stored default.
            boolean result = hasName() == other.hasName();
            if (hasName()) {
                boolean z;
                if (result && getName().equals(other.getName())) {
                    z = true;
                } else {
                    z = false;
                }
                result = z;
            }
            return (result && this.i.equals(other.i)) ? true : false;
        }

        @Override
        public int hashCode() {
            // A zero in g means not yet computed. A hash that really comes out as 0 is therefore
            // recomputed on every call.
            int i = this.g;
            if (i != 0) {
                return i;
            }
            // Worked number: if the descriptor hash were 0 and name were unset, the result is 779
            // * 29 + i.hashCode(), that is 22591 + i.hashCode().
            i = 779 + getDescriptor().hashCode();
            if (hasName()) {
                i = (((i * 37) + 1) * 53) + getName().hashCode();
            }
            i = (i * 29) + this.i.hashCode();
            this.g = i;
            return i;
        }

        @Override
        public int j() {
            // -1 in h means the size has not been computed yet. The result is cached, so fields
            // must not change after the first call.
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = 0;
            // name counts toward the size only when bit 1 is set, matching what t() writes.
            if ((this.bitField0 & 1) != 0) {
                size = 0 + M(1, this.name);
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
        public ProductInfo k() {
            return DEFAULT_INSTANCE;
        }

        public String getName() {
            Object ref = this.name;
            if (ref instanceof String) {
                return (String) ref;
            }
            // name holds either a String or an e2.g_2. The decoded String is written back only
            // when G() is true; otherwise every call decodes again.
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                this.name = s;
            }
            return s;
        }

        public boolean hasName() {
            return (this.bitField0 & 1) != 0;
        }

        @Override
        protected Builder b0(e2.u_2.c_2 parent) {
            return new Builder(parent);
        }

        @Override
        public Builder c() {
            // The default instance holds nothing to copy, so it gets an empty builder without a
            // merge.
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        public Builder p() {
            return newBuilder();
        }

        @Override
        public final boolean w() {
            // Starts at -1. The first call stores 1, and this class checks no fields before doing
            // so.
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

        private ProductInfo(e2.u_2.b_2 builder) {
            super(builder);
        }

        private ProductInfo() {
            this.name = "";
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            if ((this.bitField0 & 1) != 0) {
                i0(output, 1, this.name);
            }
            this.i.t(output);
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        /**
         * Rejects a null registry before reading anything, so a bad call fails before any input is
         * consumed.
         */
        private ProductInfo(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            boolean done = false;
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            // Tag 0 ends the loop, as does any tag that e0 returns false for. Tag 10 is field 1
            // with wire type 2 (1 << 3 | 2), the same field number that j() and t() use for name.
            while (!done) {
                try {
                    try {
                        int tag = input.H();
                        if (tag != 0) {
                            if (tag == 10) {
                                e2.g_2 bs = input.p();
                                // Each repeat of tag 10 overwrites name, so the last occurrence in
                                // the input wins.
                                this.bitField0 |= 1;
                                this.name = bs;
                                continue;
                            }
                            if (e0(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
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
                    // This runs on every failure path before the rethrow, so even a message that
                    // failed to parse gets i set and Y() called, the same as on success.
                    this.i = unknownFields.a();
                    Y();
                    throw th;
                }
            }
            this.i = unknownFields.a();
            Y();
        }

        public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0;
            private Object name = "";

            private void initFieldBuilders() {
                ProductInfo.fieldBuildersEnabled();
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ProtectionProto.accessorNine().d(ProductInfo.class, Builder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ProtectionProto.descriptorThree();
            }

            @Override
            public Builder h(e2.k_2.g_2 field, Object value) {
                return (Builder) super.T(field, value);
            }

            @Override
            public ProductInfo a() {
                ProductInfo result = d();
                // Because w() on the message has no fields to check, this never throws for this
                // type.
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public ProductInfo d() {
                ProductInfo result = new ProductInfo(this);
                // name is copied whatever the bit says; the bit alone decides whether hasName() is
                // true on the result.
                int fromBitField0 = (this.bitField0 & 1) == 0 ? 0 : 1;
                ProductInfo.setRawName(result, this.name);
                ProductInfo.setBitField0(result, fromBitField0);
                e0();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.U();
            }

            @Override
            public ProductInfo k() {
                return ProductInfo.getDefaultInstance();
            }

            public Builder mergeFrom(ProductInfo other) {
                // Merging the default instance changes nothing, so it returns early and f0() is
                // not called.
                if (other == ProductInfo.getDefaultInstance()) {
                    return this;
                }
                // name is overwritten only when other has it set; an unset name in other leaves
                // this builder's name as it is.
                if (other.hasName()) {
                    this.bitField0 |= 1;
                    // The raw value is copied, so a name that has not been decoded yet stays
                    // undecoded.
                    this.name = ProductInfo.getRawName(other);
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
            public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    ProductInfo parsedMessage = null;
                    ProductInfo result;
                    try {
                        try {
                            result = (ProductInfo) ProductInfo.PARSER.e(input, extensionRegistry);
                        } catch (e2.x_2 e) {
                            // When parsing fails and the exception carries a message from a(),
                            // that message is merged into this builder before the exception goes
                            // on.
                            parsedMessage = (ProductInfo) e.a();
                            throw e.n();
                        }
                    } catch (Throwable th) {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                        throw th;
                    }
                    // On success the parsed message is merged in, not assigned, so fields already
                    // set here remain unless the input sets them.
                    if (result != null) {
                        mergeFrom(result);
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public Builder B(e2.H_2 other) {
                if (other instanceof ProductInfo) {
                    return mergeFrom((ProductInfo) other);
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

            /**
             * Always true, because this builder has no fields that must be set before a() will
             * build.
             */
            @Override
            public final boolean w() {
                return true;
            }

            private Builder() {
                initFieldBuilders();
            }

            private Builder(e2.u_2.c_2 parent) {
                super(parent);
                initFieldBuilders();
            }

            // Rethrows any throwable without declaring it.
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                // Because of the unchecked cast to T, checked exceptions pass through without a
                // throws clause. The RuntimeException return type exists only so that callers can
                // write "throw rethrowUnchecked(...)".
                throw (T) thrown;
            }
        }
    }
}
