package proto;

import java.io.IOException;

public abstract class SchemaLoader {
    private static final e2.k_2.b_2 reportDescriptor = (e2.k_2.b_2) getFileDescriptor().o().get(0);
    private static final e2.u_2.f_2 reportFieldAccessorTable;
    private static final e2.k_2.b_2 appendixDescriptor;
    private static final e2.u_2.f_2 appendixFieldAccessorTable;
    private static final e2.k_2.b_2 findingDescriptor;
    private static final e2.k_2.b_2 statusDescriptor;
    private static final e2.u_2.f_2 findingFieldAccessorTable;
    private static final e2.k_2.b_2 resultDescriptor;
    private static final e2.u_2.f_2 statusFieldAccessorTable;
    private static final e2.k_2.b_2 infoDescriptor;
    private static final e2.u_2.f_2 resultFieldAccessorTable;
    private static final e2.k_2.b_2 sizeDescriptor;
    private static final e2.u_2.f_2 infoFieldAccessorTable;
    private static final e2.k_2.b_2 detailDescriptor;
    private static final e2.u_2.f_2 sizeFieldAccessorTable;
    private static final e2.u_2.f_2 detailFieldAccessorTable;
    private static final e2.k_2.b_2 recordDescriptor;
    private static final e2.u_2.f_2 recordFieldAccessorTable;
    private static final e2.k_2.b_2 entryDescriptor;
    private static final e2.u_2.f_2 entryFieldAccessorTable;
    private static final e2.k_2.b_2 bodyDescriptor;
    private static final e2.u_2.f_2 bodyFieldAccessorTable;

    public enum ScanStatus implements e2.Q_2 {
        IN_PROGRESS(0),
        INFECTED(1),
        CLEAN(2);
        
        private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
        private static final ScanStatus[] VALUES = values();
        private final int number;

        private ScanStatus(int i) {
            this.number = i;
        }

        @Override
        public final int a() {
            return this.number;
        }

        /**
         * Numbers other than 0, 1 and 2 give null rather than an exception, so callers must check
         * for null.
         */
        public static ScanStatus forNumber(int i) {
            if (i == 0) {
                return IN_PROGRESS;
            }
            if (i == 1) {
                return INFECTED;
            }
            if (i != 2) {
                return null;
            }
            return CLEAN;
        }

        /**
         * Behaves exactly like forNumber, including returning null for unknown numbers.
         */
        public static ScanStatus fromNumber(int i) {
            return forNumber(i);
        }
    }

    /**
     * Fields 1 to 4 are name, count, size and label, and bits 1, 2, 4 and 8 of bitField0 record
     * which of them are present. Getters return the stored value even when its bit is clear.
     */
    public static final class ScanResult extends e2.u_2 implements e2.K_2 {
        private static final ScanResult defaultInstance = new ScanResult();
        public static final e2.O_2 parser = new e2.c_2() {
            @Override
            public ScanResult e(e2.h_2 input, e2.q_2 extensionRegistryLite) throws e2.x_2 {
                return new ScanResult(input, extensionRegistryLite);
            }
        };
        /**
         * Holds -1 until w() first runs, then caches the result.
         */
        private byte memoizedIsInitialized;
        /**
         * Holds either a String or a byteString value until getName() converts it, so it is typed
         * Object.
         */
        private volatile Object name;
        private volatile Object label;
        private int bitField0;
        private int size;
        private int count;

        private ScanResult(e2.u_2.b_2 builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private ScanResult() {
            this.memoizedIsInitialized = -1;
            this.name = "";
            this.label = "";
        }

        @Override
        public final boolean w() {
            // No field is checked here, so the first call stores 1 and every later call returns
            // true.
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public boolean hasName() {
            return (this.bitField0 & 1) != 0;
        }

        public String getName() {
            // Converts lazily. The String is cached only when G() reports true; otherwise it is
            // decoded again on every call.
            Object obj = this.name;
            if (obj instanceof String) {
                return (String) obj;
            }
            e2.g_2 byteString = (e2.g_2) obj;
            String str = byteString.U();
            if (byteString.G()) {
                this.name = str;
            }
            return str;
        }

        public boolean hasCount() {
            return (this.bitField0 & 2) != 0;
        }

        public int getCount() {
            return this.count;
        }

        public boolean hasSize() {
            return (this.bitField0 & 4) != 0;
        }

        public int getSize() {
            return this.size;
        }

        public boolean hasLabel() {
            return (this.bitField0 & 8) != 0;
        }

        public String getLabel() {
            Object obj = this.label;
            if (obj instanceof String) {
                return (String) obj;
            }
            e2.g_2 byteString = (e2.g_2) obj;
            String str = byteString.U();
            if (byteString.G()) {
                this.label = str;
            }
            return str;
        }

        @Override
        public void t(e2.i_2 codedOutputStream) throws IOException {
            // Only fields whose presence bit is set are written, in field-number order. Unknown
            // fields read during parsing are appended last.
            if ((this.bitField0 & 1) != 0) {
                e2.u_2.i0(codedOutputStream, 1, this.name);
            }
            if ((this.bitField0 & 2) != 0) {
                codedOutputStream.w0(2, this.count);
            }
            if ((this.bitField0 & 4) != 0) {
                codedOutputStream.w0(3, this.size);
            }
            if ((this.bitField0 & 8) != 0) {
                e2.u_2.i0(codedOutputStream, 4, this.label);
            }
            this.i.t(codedOutputStream);
        }

        @Override
        public int j() {
            // -1 means the size has not been computed yet. The result is cached in h, so it must
            // not change after the message is built.
            int i = this.h;
            if (i != -1) {
                return i;
            }
            int total = (this.bitField0 & 1) != 0 ? e2.u_2.M(1, this.name) : 0;
            if ((this.bitField0 & 2) != 0) {
                total += e2.i_2.v(2, this.count);
            }
            if ((this.bitField0 & 4) != 0) {
                total += e2.i_2.v(3, this.size);
            }
            if ((this.bitField0 & 8) != 0) {
                total += e2.u_2.M(4, this.label);
            }
            int serializedSize = total + this.i.j();
            this.h = serializedSize;
            return serializedSize;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ScanResult)) {
                return super.equals(obj);
            }
            ScanResult scanResult = (ScanResult) obj;
            // Presence is compared before values, so an unset field and a set field holding 0 or
            // "" are not equal.
            if (hasName() != scanResult.hasName()) {
                return false;
            }
            if (hasName() && !getName().equals(scanResult.getName())) {
                return false;
            }
            if (hasCount() != scanResult.hasCount()) {
                return false;
            }
            if (hasCount() && getCount() != scanResult.getCount()) {
                return false;
            }
            if (hasSize() != scanResult.hasSize()) {
                return false;
            }
            if (hasSize() && getSize() != scanResult.getSize()) {
                return false;
            }
            if (hasLabel() != scanResult.hasLabel()) {
                return false;
            }
            return (!hasLabel() || getLabel().equals(scanResult.getLabel())) && this.i.equals(scanResult.i);
        }

        @Override
        public int hashCode() {
            // 0 means not yet computed, so a message whose hash really is 0 is rehashed on every
            // call. Each present field mixes in its number, for example ((h * 37) + 3) * 53 + size
            // for size.
            int i = this.g;
            if (i != 0) {
                return i;
            }
            int hashCode = 779 + getDescriptor().hashCode();
            if (hasName()) {
                hashCode = (((hashCode * 37) + 1) * 53) + getName().hashCode();
            }
            if (hasCount()) {
                hashCode = (((hashCode * 37) + 2) * 53) + getCount();
            }
            if (hasSize()) {
                hashCode = (((hashCode * 37) + 3) * 53) + getSize();
            }
            if (hasLabel()) {
                hashCode = (((hashCode * 37) + 4) * 53) + getLabel().hashCode();
            }
            int result = (hashCode * 29) + this.i.hashCode();
            this.g = result;
            return result;
        }

        public static ScanResult getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public ScanResult k() {
            return defaultInstance;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return SchemaLoader.getImageType();
        }

        @Override
        public e2.O_2 v() {
            return parser;
        }

        public static Builder newBuilder() {
            return defaultInstance.c();
        }

        @Override
        public Builder p() {
            return newBuilder();
        }

        public static Builder newBuilder(ScanResult scanResult) {
            return defaultInstance.c().mergeFrom(scanResult);
        }

        @Override
        public Builder c() {
            // The default instance gets an empty builder. Any other instance gets one preloaded
            // with its fields.
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return SchemaLoader.getImageFields().d(ScanResult.class, Builder.class);
        }

        @Override
        protected Builder b0(e2.u_2.c_2 builderParent) {
            return new Builder(builderParent);
        }

        private ScanResult(e2.h_2 input, e2.q_2 extensionRegistryLite) throws e2.x_2 {
            this();
            // Throws NullPointerException on a null registry before any input is read.
            extensionRegistryLite.getClass();
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            boolean done = false;
            try {
                while (!done) {
                    // Each tag is the field number shifted left three bits plus the wire type. For
                    // example, 34 = (4 << 3) | 2 is field 4, length-delimited, and 16 = (2 << 3) |
                    // 0 is field 2 as a varint. Tag 0 means the end of input.
                    int tag = input.H();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        e2.g_2 bytes = input.p();
                        this.bitField0 |= 1;
                        // A repeated field in the input overwrites the earlier value, so the last
                        // occurrence wins.
                        this.name = bytes;
                    } else if (tag == 16) {
                        this.bitField0 |= 2;
                        this.count = input.w();
                    } else if (tag == 24) {
                        this.bitField0 |= 4;
                        this.size = input.w();
                    } else if (tag == 34) {
                        e2.g_2 bytes = input.p();
                        this.bitField0 |= 8;
                        this.label = bytes;
                    } else if (!e0(input, unknownFields, extensionRegistryLite, tag)) {
                        done = true;
                    }
                }
            } catch (e2.x_2 e) {
                // Every failure is rethrown with this partly filled message attached.
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                // Runs on failure too, so the partial message keeps the unknown fields read so
                // far.
                this.i = unknownFields.a();
                Y();
            }
        }

        public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0;
            private int count;
            private int size;
            private Object name = "";
            private Object label = "";

            @Override
            public e2.k_2.b_2 g() {
                return SchemaLoader.getImageType();
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return SchemaLoader.getImageFields().d(ScanResult.class, Builder.class);
            }

            @Override
            public Builder h(e2.k_2.g_2 fieldDescriptor, Object obj) {
                return (Builder) super.T(fieldDescriptor, obj);
            }

            @Override
            public Builder b(e2.k_2.g_2 fieldDescriptor, Object obj) {
                return (Builder) super.g0(fieldDescriptor, obj);
            }

            @Override
            public final Builder h0(e2.c0_2 unknownFieldSet) {
                return (Builder) super.h0(unknownFieldSet);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFieldSet) {
                return h0(unknownFieldSet);
            }

            @Override
            public final Builder Q(e2.c0_2 unknownFieldSet) {
                return (Builder) super.d0(unknownFieldSet);
            }

            @Override
            public ScanResult a() {
                ScanResult buildPartial = d();
                if (buildPartial.w()) {
                    return buildPartial;
                }
                throw e2.a_2.a_3.R(buildPartial);
            }

            @Override
            public ScanResult d() {
                ScanResult scanResult = new ScanResult(this);
                int fromBits = this.bitField0;
                // Name and label are always copied, because the builder starts them at "". Their
                // presence comes only from the copied bits.
                int toBits = (fromBits & 1) != 0 ? 1 : 0;
                scanResult.name = this.name;
                if ((fromBits & 2) != 0) {
                    scanResult.count = this.count;
                    toBits |= 2;
                }
                if ((fromBits & 4) != 0) {
                    scanResult.size = this.size;
                    toBits |= 4;
                }
                if ((fromBits & 8) != 0) {
                    toBits |= 8;
                }
                scanResult.label = this.label;
                scanResult.bitField0 = toBits;
                e0();
                return scanResult;
            }

            @Override
            public Builder clone() {
                return (Builder) super.U();
            }

            @Override
            public ScanResult k() {
                return ScanResult.getDefaultInstance();
            }

            @Override
            public Builder B(e2.H_2 message) {
                if (message instanceof ScanResult) {
                    return mergeFrom((ScanResult) message);
                }
                super.B(message);
                return this;
            }

            public Builder mergeFrom(ScanResult scanResult) {
                // Merging the default instance changes nothing, so it returns early.
                if (scanResult == ScanResult.getDefaultInstance()) {
                    return this;
                }
                // Only fields present in the source overwrite this builder. Name and label take
                // the stored object as is, in either String or byteString form.
                if (scanResult.hasName()) {
                    this.bitField0 |= 1;
                    this.name = scanResult.name;
                    f0();
                }
                if (scanResult.hasCount()) {
                    setCount(scanResult.getCount());
                }
                if (scanResult.hasSize()) {
                    setSize(scanResult.getSize());
                }
                if (scanResult.hasLabel()) {
                    this.bitField0 |= 8;
                    this.label = scanResult.label;
                    f0();
                }
                // Unknown fields from the source are merged in, not replaced.
                Q(scanResult.i);
                f0();
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            @Override
            public Builder H(e2.h_2 input, e2.q_2 extensionRegistryLite) {
                try {
                    ScanResult scanResult = null;
                    try {
                        scanResult = (ScanResult) ScanResult.parser.e(input, extensionRegistryLite);
                    } catch (e2.x_2 e) {
                        // Whatever ScanResult e.a() yields is merged in the finally block before
                        // e.n() is thrown. Fields read before the failure therefore stay in this
                        // builder.
                        scanResult = (ScanResult) e.a();
                        throw e.n();
                    } finally {
                        if (scanResult != null) {
                            mergeFrom(scanResult);
                        }
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            public Builder setSize(int i) {
                this.bitField0 |= 4;
                this.size = i;
                f0();
                return this;
            }

            public Builder setCount(int i) {
                this.bitField0 |= 2;
                this.count = i;
                f0();
                return this;
            }

            private Builder() {
                initialize();
            }

            private Builder(e2.u_2.c_2 builderParent) {
                super(builderParent);
                initialize();
            }

            private void initialize() {
                boolean useFieldBuilders = e2.u_2.j;
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistryLite) {
                return H(input, extensionRegistryLite);
            }

            // Rethrows any throwable, checked ones included, without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

}
