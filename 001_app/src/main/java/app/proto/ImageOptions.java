/*
 * Holds a read-only message of image layout settings, two nested messages (Source and Options),
 * and a builder for each, all built on the e2 message base classes. Builders gather values along
 * with presence bits, and d() copies them into a new message, mapping the builder's bit layout
 * onto the message's. The private stream constructors read tagged fields until tag 0 or an
 * unhandled tag. Enum numbers they do not recognise are set aside in unknownFields instead of
 * being stored. t() writes the present fields in field-number order, and j() must count exactly
 * the same fields; j() and hashCode cache their results in h and g.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Read-only image settings message. Each singular field has a presence bit in bitField_, ordered
 * by field number with the two list fields (4 and 5) skipped. That gives bit index = field number
 * minus 1 for fields 1 to 3 and minus 3 for fields 6 to 22; for example margin, field 22, gets bit
 * 19, which is 0x80000. The builder keeps its own, shifted layout, and d() translates between the
 * two.
 */
public final class ImageOptions extends e2.u_2 implements e2.K_2 {
    /**
     * Built with the no-argument constructor, so it carries every field default. It is returned by
     * getDefaultInstance() and k(). c() and the builder's mergeFrom compare against it by identity
     * to take shortcuts.
     */
    private static final ImageOptions DEFAULT_INSTANCE = new ImageOptions();
    /**
     * Each call to e builds a fresh message through the private stream constructor. The builder's
     * H method goes through this parser, and v() returns it.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public ImageOptions e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new ImageOptions(input, extensionRegistry);
        }
    };
    /**
     * Three-state memo for w(): -1 means not yet computed, 1 means true, 0 means false. Nothing
     * here ever stores 0.
     */
    private byte memoizedIsInitialized = -1;
    private int floatType_;
    private List children_;
    private List items_;
    /**
     * Holds either a String or the e2.g_2 bytes taken from the stream. getLabel() converts on
     * demand. The field is volatile so that a converted String written back by one thread is seen
     * by others.
     */
    private volatile Object label_;
    private double scale_;
    private int fit_;
    private volatile Object name_;
    private volatile Object tag_;
    private int mode_;
    private double margin_;
    /**
     * Presence bits as the class comment describes: 1 floatType, 2 aspect, 4 size, 8 locked, 0x10
     * label, and so on, doubling up to 0x80000 for margin. A has-method reads exactly one of these
     * bits.
     */
    private int bitField_;
    private double ratio_;
    private Options options_;
    private int index_;
    private boolean enabled_;
    private boolean visible_;
    private Source source_;
    private double fraction_;
    private double maxScale_;
    private double minScale_;
    private boolean locked_;
    private proto.ImageProto.Dimensions size_;
    private double aspect_;

    /**
     * Fit choices, each carrying the number that is written to and read from field 11.
     */
    public enum FitType implements e2.Q_2 {
        CONTAIN(0),
        COVER(1),
        NO_FIT(2);

        private static final e2.w_2.b_2 VALUE_MAP = new e2.w_2.b_2() {};
        private static final FitType[] VALUES = values();
        private final int number;

        FitType(int number) {
            this.number = number;
        }

        /**
         * Maps a stored number to its constant: 0 gives CONTAIN, 1 gives COVER, 2 gives NO_FIT,
         * and any other number gives null. The parser relies on the null to send unrecognised
         * numbers to unknownFields.
         */
        public static FitType forNumber(int number) {
            if (number != 0) {
                if (number != 1) {
                    if (number != 2) {
                        return null;
                    }
                    return NO_FIT;
                }
                return COVER;
            }
            return CONTAIN;
        }

        /**
         * Same lookup as forNumber, including null for unmatched numbers. It is not
         * Enum.valueOf(String), which takes a name.
         */
        public static FitType valueOf(int number) {
            return forNumber(number);
        }

        /**
         * Returns the number stored in the stream for this constant. setFit() stores this value,
         * not the ordinal.
         */
        @Override
        public final int a() {
            return this.number;
        }
    }

    /**
     * Nested message with two optional fields: an enum type (field 1, presence bit 1) and a string
     * value (field 2, presence bit 2). Its structure matches ImageOptions on a small scale, with a
     * stream constructor, a builder, and cached hash and size.
     */
    public static final class Source extends e2.u_2 implements e2.K_2 {
        private static final Source DEFAULT_INSTANCE = new Source();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public Source e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new Source(input, extensionRegistry);
            }
        };
        /**
         * Three-state memo for w(): -1 unknown, 1 true, 0 false. Only 1 is ever written here.
         */
        private byte memoizedIsInitialized = -1;
        private int type_;
        /**
         * Either a String or e2.g_2 bytes from the stream. getValue() turns it into a String and
         * may write the String back.
         */
        private volatile Object value_;
        /**
         * Presence bits: 1 means type_ was set, 2 means value_ was set. Unset fields still hold
         * their constructor defaults (0 and the empty string).
         */
        private int bitField;

        public static Source getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ImageProto.getSourceDescriptor();
        }

        public static SourceBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        public static SourceBuilder newBuilder(Source prototype) {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        @Override
        public SourceBuilder c() {
            // The shared default instance gets a blank builder. Any other instance is copied in
            // through mergeFrom, which carries over only present fields and the contents of i.
            return this == DEFAULT_INSTANCE ? new SourceBuilder() : new SourceBuilder().mergeFrom(this);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ImageProto.getSourceFieldAccessorTable().d(Source.class, SourceBuilder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Source)) {
                return super.equals(obj);
            }
            Source other = (Source) obj;
            if (hasType() != other.hasType()) {
                return false;
            }
            if (hasType() && this.type_ != other.type_) {
                return false;
            }
            if (hasValue() != other.hasValue()) {
                return false;
            }
            if (hasValue() && !getValue().equals(other.getValue())) {
                return false;
            }
            if (!this.i.equals(other.i)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Memoised in g, where 0 means not computed; a hash that happens to come out as 0 is
            // recomputed on every call. Each present field mixes in its field number. For example,
            // if the descriptor hash were 0 and type_ = 0 were set, the hash would be 779, then
            // (779*37+1)*53 + 0 = 1527672, before value and i are mixed in.
            int memo = this.g;
            if (memo != 0) {
                return memo;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasType()) {
                hash = (((hash * 37) + 1) * 53) + this.type_;
            }
            if (hasValue()) {
                hash = (((hash * 37) + 2) * 53) + getValue().hashCode();
            }
            hash = (hash * 29) + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        @Override
        public int j() {
            // Cached in h, where -1 counts as not computed. It only adds the fields whose presence
            // bits are set, plus i.j(), so it must stay in step with t(): a field written there
            // but not counted here would give a wrong size.
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) != 0) {
                size += e2.i_2.l(1, this.type_);
            }
            if ((this.bitField & 2) != 0) {
                size += e2.u_2.M(2, this.value_);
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
        public Source k() {
            return DEFAULT_INSTANCE;
        }

        public String getValue() {
            // If the stored object is still e2.g_2 bytes, it is decoded with U(). The String is
            // written back only when bs.G() returns true; otherwise the bytes stay and each call
            // decodes again.
            Object ref = this.value_;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                this.value_ = s;
            }
            return s;
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            if ((this.bitField & 1) != 0) {
                output.m0(1, this.type_);
            }
            if ((this.bitField & 2) != 0) {
                e2.u_2.i0(output, 2, this.value_);
            }
            this.i.t(output);
        }

        public SourceType getType() {
            // Maps type_ through the enum. A number with no constant falls back to UNSPLASH, which
            // is also what an unset field returns, since type_ defaults to 0.
            SourceType result = SourceType.valueOf(this.type_);
            return result == null ? SourceType.UNSPLASH : result;
        }

        public boolean hasValue() {
            return (this.bitField & 2) != 0;
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        public boolean hasType() {
            return (this.bitField & 1) != 0;
        }

        @Override
        public final boolean w() {
            // No field here is required, so the first call stores 1 and returns true, and later
            // calls return the cached 1.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public SourceBuilder p() {
            return newBuilder();
        }

        @Override
        protected SourceBuilder b0(e2.u_2.c_2 parent) {
            return new SourceBuilder(parent);
        }

        private Source(e2.u_2.b_2 builder) {
            super(builder);
        }

        private Source() {
            this.type_ = 0;
            this.value_ = "";
        }

        /**
         * Starts from the defaults set by the no-argument constructor, then reads tags until the
         * loop ends. extensionRegistry.getClass() throws NullPointerException for a null registry
         * before any input is read.
         */
        private Source(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            extensionRegistry.getClass();
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Keeps the checked catch clauses below valid.
                        if (false) {
                            throw (e2.x_2) null;
                        }
                        // A tag is the field number times eight plus a low kind code. Here 8 is
                        // field 1 read as a number, and 18 is field 2 as length-prefixed bytes. A
                        // tag of 0 skips all branches and sets done.
                        int tag = input.H();
                        if (tag != 0) {
                            if (tag == 8) {
                                int rawValue = input.r();
                                // A number outside SourceType goes to unknownFields under field 1.
                                // The presence bit stays clear, so hasType() is false and the
                                // number is kept apart from type_.
                                if (SourceType.valueOf(rawValue) == null) {
                                    unknownFields.P(1, rawValue);
                                    continue;
                                }
                                this.bitField |= 1;
                                this.type_ = rawValue;
                                continue;
                            }
                            if (tag == 18) {
                                // The bytes are stored as they are; conversion to a String waits
                                // until getValue() is called.
                                e2.g_2 bs = input.p();
                                this.bitField |= 2;
                                this.value_ = bs;
                                continue;
                            }
                            // Any other tag is handed to e0. When e0 returns false, control falls
                            // through to done = true and reading stops.
                            if (e0(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (e2.x_2 e) {
                        // Every failure leaves as e2.x_2 after k(this) is applied. An IOException
                        // is first wrapped in a new e2.x_2, and the e2.b0_2 branch goes through
                        // a() before k(this).
                        throw e.k(this);
                    } catch (e2.b0_2 e) {
                        throw e.a().k(this);
                    } catch (IOException e) {
                        throw new e2.x_2(e).k(this);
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

        /**
         * Only one constant, number 0. Any other number makes forNumber return null.
         */
        public enum SourceType implements e2.Q_2 {
            UNSPLASH(0);

            private static final e2.w_2.b_2 VALUE_MAP = new e2.w_2.b_2() {};
            private static final SourceType[] VALUES = values();
            private final int number;

            SourceType(int number) {
                this.number = number;
            }

            public static SourceType forNumber(int number) {
                if (number != 0) {
                    return null;
                }
                return UNSPLASH;
            }

            public static SourceType valueOf(int number) {
                return forNumber(number);
            }

            @Override
            public final int a() {
                return this.number;
            }
        }

        /**
         * Mutable builder for Source. It keeps the same two presence bits as the message, so d()
         * copies them straight across.
         */
        public static final class SourceBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField;
            private int type_ = 0;
            private Object value_ = "";

            /**
             * The condition has an empty body, so this does nothing whatever the value of
             * e2.u_2.j.
             */
            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                }
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ImageProto.getSourceFieldAccessorTable().d(Source.class, SourceBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ImageProto.getSourceDescriptor();
            }

            @Override
            public SourceBuilder h(e2.k_2.g_2 field, Object value) {
                return (SourceBuilder) super.T(field, value);
            }

            @Override
            public Source a() {
                // Builds through d() and then checks w(). A fresh Source starts its memo at -1, so
                // w() returns true and the throw is not reached.
                Source result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public Source d() {
                // Both values are copied whether or not they were set, so an unset value carries
                // the builder's defaults (0 and the empty string). Only the presence bits decide
                // what has-methods report and what t() writes.
                Source result = new Source(this);
                int fromBitField = this.bitField;
                int toBitField;
                if ((fromBitField & 1) != 0) {
                    toBitField = 1;
                } else {
                    toBitField = 0;
                }
                result.type_ = this.type_;
                if ((fromBitField & 2) != 0) {
                    toBitField |= 2;
                }
                result.value_ = this.value_;
                result.bitField = toBitField;
                e0();
                return result;
            }

            @Override
            public SourceBuilder clone() {
                return (SourceBuilder) super.U();
            }

            @Override
            public Source k() {
                return Source.getDefaultInstance();
            }

            /**
             * The default instance has nothing to add, so it returns at once. type is re-set
             * through the enum, so a present type must map to a constant. value_ is copied raw,
             * keeping whichever of the bytes or String form the other message holds.
             */
            public SourceBuilder mergeFrom(Source other) {
                if (other == Source.getDefaultInstance()) {
                    return this;
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (other.hasValue()) {
                    this.bitField |= 2;
                    this.value_ = other.value_;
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
            public SourceBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    Source parsedMessage = null;
                    Source result;
                    try {
                        try {
                            result = (Source) Source.PARSER.e(input, extensionRegistry);
                        } catch (e2.x_2 e) {
                            parsedMessage = (Source) e.a();
                            throw e.n();
                        }
                    } catch (Throwable th) {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                        throw th;
                    }
                    if (result != null) {
                        mergeFrom(result);
                    }
                    return this;
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
            }

            @Override
            public SourceBuilder B(e2.H_2 message) {
                if (message instanceof Source) {
                    return mergeFrom((Source) message);
                }
                super.B(message);
                return this;
            }

            @Override
            public final SourceBuilder Q(e2.c0_2 unknownFields) {
                return (SourceBuilder) super.d0(unknownFields);
            }

            @Override
            public SourceBuilder b(e2.k_2.g_2 field, Object value) {
                return (SourceBuilder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            public SourceBuilder setType(SourceType value) {
                // getClass() throws NullPointerException on a null value before any state changes,
                // so the builder stays as it was.
                value.getClass();
                this.bitField |= 1;
                this.type_ = value.a();
                f0();
                return this;
            }

            @Override
            public final SourceBuilder h0(e2.c0_2 unknownFields) {
                return (SourceBuilder) super.h0(unknownFields);
            }

            @Override
            public final boolean w() {
                return true;
            }

            private SourceBuilder() {
                maybeForceBuilderInitialization();
            }

            private SourceBuilder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Nested message with two optional string fields: name (field 1, bit 1) and value (field 2,
     * bit 2). Both start as empty strings.
     */
    public static final class Options extends e2.u_2 implements e2.K_2 {
        private static final Options DEFAULT_INSTANCE = new Options();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public Options e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new Options(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private volatile Object name_;
        private volatile Object value_;
        private int bitField;

        public static Options getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ImageProto.getOptionsDescriptor();
        }

        public static OptionsBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        public static OptionsBuilder newBuilder(Options prototype) {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        @Override
        protected OptionsBuilder b0(e2.u_2.c_2 parent) {
            return new OptionsBuilder(parent);
        }

        @Override
        public OptionsBuilder c() {
            // As in Source: the default instance gets a blank builder, and other instances are
            // copied through mergeFrom.
            return this == DEFAULT_INSTANCE ? new OptionsBuilder() : new OptionsBuilder().mergeFrom(this);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ImageProto.getOptionsFieldAccessorTable().d(Options.class, OptionsBuilder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Options)) {
                return super.equals(obj);
            }
            Options other = (Options) obj;
            if (hasName() != other.hasName()) {
                return false;
            }
            if (hasName() && !getName().equals(other.getName())) {
                return false;
            }
            if (hasValue() != other.hasValue()) {
                return false;
            }
            if (hasValue() && !getValue().equals(other.getValue())) {
                return false;
            }
            if (!this.i.equals(other.i)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same scheme as Source.hashCode, with 0 meaning uncomputed; name mixes in field
            // number 1 and value field number 2.
            int memo = this.g;
            if (memo != 0) {
                return memo;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasName()) {
                hash = (((hash * 37) + 1) * 53) + getName().hashCode();
            }
            if (hasValue()) {
                hash = (((hash * 37) + 2) * 53) + getValue().hashCode();
            }
            hash = (hash * 29) + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        @Override
        public int j() {
            // Counts only present fields plus i.j(), cached in h. It must list the same fields as
            // t().
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField & 1) != 0) {
                size += e2.u_2.M(1, this.name_);
            }
            if ((this.bitField & 2) != 0) {
                size += e2.u_2.M(2, this.value_);
            }
            size += this.i.j();
            this.h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        public String getName() {
            // Same lazy conversion as Source.getValue(): the bytes are decoded with U() and
            // written back only when G() reports true.
            Object ref = this.name_;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                this.name_ = s;
            }
            return s;
        }

        @Override
        public Options k() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            if ((this.bitField & 1) != 0) {
                e2.u_2.i0(output, 1, this.name_);
            }
            if ((this.bitField & 2) != 0) {
                e2.u_2.i0(output, 2, this.value_);
            }
            this.i.t(output);
        }

        public String getValue() {
            Object ref = this.value_;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                this.value_ = s;
            }
            return s;
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        public boolean hasName() {
            return (this.bitField & 1) != 0;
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
            this.memoizedIsInitialized = 1;
            return true;
        }

        public boolean hasValue() {
            return (this.bitField & 2) != 0;
        }

        @Override
        public OptionsBuilder p() {
            return newBuilder();
        }

        private Options(e2.u_2.b_2 builder) {
            super(builder);
        }

        private Options() {
            this.name_ = "";
            this.value_ = "";
        }

        /**
         * Same reading loop as Source, with tag 10 for field 1 and tag 18 for field 2, both
         * length-prefixed. There is no enum check, so every name or value found is stored as
         * bytes.
         */
        private Options(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            extensionRegistry.getClass();
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Keeps the checked catch clauses below valid.
                        if (false) {
                            throw (e2.x_2) null;
                        }
                        int tag = input.H();
                        if (tag != 0) {
                            if (tag == 10) {
                                e2.g_2 bs = input.p();
                                this.bitField |= 1;
                                this.name_ = bs;
                                continue;
                            }
                            if (tag == 18) {
                                e2.g_2 bs = input.p();
                                this.bitField |= 2;
                                this.value_ = bs;
                                continue;
                            }
                            if (e0(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (e2.x_2 e) {
                        throw e.k(this);
                    } catch (e2.b0_2 e) {
                        throw e.a().k(this);
                    } catch (IOException e) {
                        throw new e2.x_2(e).k(this);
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

        /**
         * Builder for Options, using the same two presence bits as the message.
         */
        public static final class OptionsBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField;
            private Object name_ = "";
            private Object value_ = "";

            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                }
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ImageProto.getOptionsFieldAccessorTable().d(Options.class, OptionsBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ImageProto.getOptionsDescriptor();
            }

            @Override
            public OptionsBuilder h(e2.k_2.g_2 field, Object value) {
                return (OptionsBuilder) super.T(field, value);
            }

            @Override
            public Options a() {
                Options result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public Options d() {
                // Copies name_ and value_ in their raw form even when unset. toBitField records
                // only the fields that were set, so has-methods on the result match the builder.
                Options result = new Options(this);
                int fromBitField = this.bitField;
                int toBitField;
                if ((fromBitField & 1) != 0) {
                    toBitField = 1;
                } else {
                    toBitField = 0;
                }
                result.name_ = this.name_;
                if ((fromBitField & 2) != 0) {
                    toBitField |= 2;
                }
                result.value_ = this.value_;
                result.bitField = toBitField;
                e0();
                return result;
            }

            @Override
            public OptionsBuilder clone() {
                return (OptionsBuilder) super.U();
            }

            @Override
            public Options k() {
                return Options.getDefaultInstance();
            }

            /**
             * Each present field is copied in its raw form and marks its own bit. Absent fields
             * leave this builder's values untouched, so merging only adds and overwrites.
             */
            public OptionsBuilder mergeFrom(Options other) {
                if (other == Options.getDefaultInstance()) {
                    return this;
                }
                if (other.hasName()) {
                    this.bitField |= 1;
                    this.name_ = other.name_;
                    f0();
                }
                if (other.hasValue()) {
                    this.bitField |= 2;
                    this.value_ = other.value_;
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
            public OptionsBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    Options parsedMessage = null;
                    Options result;
                    try {
                        try {
                            result = (Options) Options.PARSER.e(input, extensionRegistry);
                        } catch (e2.x_2 e) {
                            parsedMessage = (Options) e.a();
                            throw e.n();
                        }
                    } catch (Throwable th) {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                        throw th;
                    }
                    if (result != null) {
                        mergeFrom(result);
                    }
                    return this;
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
            }

            @Override
            public OptionsBuilder B(e2.H_2 message) {
                if (message instanceof Options) {
                    return mergeFrom((Options) message);
                }
                super.B(message);
                return this;
            }

            @Override
            public final OptionsBuilder Q(e2.c0_2 unknownFields) {
                return (OptionsBuilder) super.d0(unknownFields);
            }

            @Override
            public OptionsBuilder b(e2.k_2.g_2 field, Object value) {
                return (OptionsBuilder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final OptionsBuilder h0(e2.c0_2 unknownFields) {
                return (OptionsBuilder) super.h0(unknownFields);
            }

            @Override
            public final boolean w() {
                return true;
            }

            private OptionsBuilder() {
                maybeForceBuilderInitialization();
            }

            private OptionsBuilder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Used by the builders' d(). The fields are filled in by d() after super(builder) returns.
     */
    private ImageOptions(e2.u_2.b_2 builder) {
        super(builder);
    }

    /**
     * Defaults that getters return when a field is unset: scale 1.0, mode 5, margin 50.0, empty
     * strings, and empty immutable lists. The other numbers and booleans keep the Java defaults of
     * 0 and false.
     */
    private ImageOptions() {
        this.floatType_ = 0;
        this.children_ = Collections.emptyList();
        this.items_ = Collections.emptyList();
        this.label_ = "";
        this.scale_ = 1.0d;
        this.fit_ = 0;
        this.name_ = "";
        this.tag_ = "";
        this.mode_ = 5;
        this.margin_ = 50.0d;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ImageProto.getImageOptionsDescriptor();
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ImageProto.getImageOptionsFieldAccessorTable().d(ImageOptions.class, ImageOptionsBuilder.class);
    }

    @Override
    public final e2.c0_2 n() {
        return this.i;
    }

    public boolean hasFloatType() {
        return (this.bitField_ & 1) != 0;
    }

    public boolean hasAspect() {
        return (this.bitField_ & 2) != 0;
    }

    /**
     * Returns 0.0 when unset. Check hasAspect() to tell an unset value from an explicit 0.0.
     */
    public double getAspect() {
        return this.aspect_;
    }

    public boolean hasSize() {
        return (this.bitField_ & 4) != 0;
    }

    public int getChildrenCount() {
        return this.children_.size();
    }

    /**
     * Returns the stored list itself. After stream parsing it is either the shared empty list or
     * an unmodifiable wrapper, so callers cannot add to it.
     */
    public List getChildrenList() {
        return this.children_;
    }

    public int getItemsCount() {
        return this.items_.size();
    }

    public List getItemsList() {
        return this.items_;
    }

    public boolean hasLocked() {
        return (this.bitField_ & 8) != 0;
    }

    public boolean isLocked() {
        return this.locked_;
    }

    public boolean hasLabel() {
        return (this.bitField_ & 0x10) != 0;
    }

    public String getLabel() {
        Object ref = this.label_;
        if (ref instanceof String) {
            return (String) ref;
        }
        e2.g_2 bs = (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
            this.label_ = s;
        }
        return s;
    }

    public boolean hasScale() {
        return (this.bitField_ & 0x20) != 0;
    }

    public double getScale() {
        return this.scale_;
    }

    public boolean hasMinScale() {
        return (this.bitField_ & 0x40) != 0;
    }

    public double getMinScale() {
        return this.minScale_;
    }

    public boolean hasMaxScale() {
        return (this.bitField_ & 0x80) != 0;
    }

    public double getMaxScale() {
        return this.maxScale_;
    }

    public boolean hasFit() {
        return (this.bitField_ & 0x100) != 0;
    }

    public boolean hasFraction() {
        return (this.bitField_ & 0x200) != 0;
    }

    public double getFraction() {
        return this.fraction_;
    }

    public boolean hasSource() {
        return (this.bitField_ & 0x400) != 0;
    }

    /**
     * Never returns null: an unset source gives Source's default instance. That default looks like
     * any other empty Source, so only hasSource() shows whether the field was present.
     */
    public Source getSource() {
        Source source = this.source_;
        return source == null ? Source.getDefaultInstance() : source;
    }

    public boolean hasVisible() {
        return (this.bitField_ & 0x800) != 0;
    }

    public boolean isVisible() {
        return this.visible_;
    }

    public boolean hasName() {
        return (this.bitField_ & 0x1000) != 0;
    }

    public boolean hasEnabled() {
        return (this.bitField_ & 0x2000) != 0;
    }

    public boolean isEnabled() {
        return this.enabled_;
    }

    public boolean hasIndex() {
        return (this.bitField_ & 0x4000) != 0;
    }

    public int getIndex() {
        return this.index_;
    }

    public boolean hasTag() {
        return (this.bitField_ & 0x8000) != 0;
    }

    public String getTag() {
        Object ref = this.tag_;
        if (ref instanceof String) {
            return (String) ref;
        }
        e2.g_2 bs = (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
            this.tag_ = s;
        }
        return s;
    }

    public boolean hasOptions() {
        return (this.bitField_ & 0x10000) != 0;
    }

    /**
     * Same fallback as getSource: a null options_ gives the Options default instance instead of
     * null.
     */
    public Options getOptions() {
        Options options = this.options_;
        return options == null ? Options.getDefaultInstance() : options;
    }

    public boolean hasMode() {
        return (this.bitField_ & 0x20000) != 0;
    }

    public boolean hasRatio() {
        return (this.bitField_ & 0x40000) != 0;
    }

    public double getRatio() {
        return this.ratio_;
    }

    public boolean hasMargin() {
        return (this.bitField_ & 0x80000) != 0;
    }

    public double getMargin() {
        return this.margin_;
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
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
        if ((this.bitField_ & 1) != 0) {
            output.m0(1, this.floatType_);
        }
        if ((this.bitField_ & 2) != 0) {
            output.k0(2, this.aspect_);
        }
        if ((this.bitField_ & 4) != 0) {
            // getSize() rather than size_ is passed, so a null size_ would be written as the
            // Dimensions default instance.
            output.A0(3, getSize());
        }
        for (int index = 0; index < this.children_.size(); index++) {
            output.A0(4, (e2.I_2) this.children_.get(index));
        }
        for (int index = 0; index < this.items_.size(); index++) {
            output.A0(5, (e2.I_2) this.items_.get(index));
        }
        if ((this.bitField_ & 8) != 0) {
            output.e0(6, this.locked_);
        }
        if ((this.bitField_ & 0x10) != 0) {
            e2.u_2.i0(output, 7, this.label_);
        }
        if ((this.bitField_ & 0x20) != 0) {
            output.k0(8, this.scale_);
        }
        if ((this.bitField_ & 0x40) != 0) {
            output.k0(9, this.minScale_);
        }
        if ((this.bitField_ & 0x80) != 0) {
            output.k0(10, this.maxScale_);
        }
        if ((this.bitField_ & 0x100) != 0) {
            output.m0(11, this.fit_);
        }
        if ((this.bitField_ & 0x200) != 0) {
            output.k0(12, this.fraction_);
        }
        if ((this.bitField_ & 0x400) != 0) {
            output.A0(13, getSource());
        }
        if ((this.bitField_ & 0x800) != 0) {
            output.e0(14, this.visible_);
        }
        if ((this.bitField_ & 0x1000) != 0) {
            e2.u_2.i0(output, 15, this.name_);
        }
        if ((this.bitField_ & 0x2000) != 0) {
            output.e0(16, this.enabled_);
        }
        if ((this.bitField_ & 0x4000) != 0) {
            output.w0(17, this.index_);
        }
        if ((this.bitField_ & 0x8000) != 0) {
            e2.u_2.i0(output, 18, this.tag_);
        }
        if ((this.bitField_ & 0x10000) != 0) {
            output.A0(19, getOptions());
        }
        if ((this.bitField_ & 0x20000) != 0) {
            output.m0(20, this.mode_);
        }
        if ((this.bitField_ & 0x40000) != 0) {
            output.k0(21, this.ratio_);
        }
        if ((this.bitField_ & 0x80000) != 0) {
            output.k0(22, this.margin_);
        }
        this.i.t(output);
    }

    @Override
    public int j() {
        // Cached in h, with -1 as not yet computed. Each list element adds its own entry under
        // field 4 or 5. The message is read-only, so the cached value stays valid.
        int size = this.h;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField_ & 1) != 0) {
            size += e2.i_2.l(1, this.floatType_);
        }
        if ((this.bitField_ & 2) != 0) {
            size += e2.i_2.j(2, this.aspect_);
        }
        if ((this.bitField_ & 4) != 0) {
            size += e2.i_2.E(3, getSize());
        }
        for (int index = 0; index < this.children_.size(); index++) {
            size += e2.i_2.E(4, (e2.I_2) this.children_.get(index));
        }
        for (int index = 0; index < this.items_.size(); index++) {
            size += e2.i_2.E(5, (e2.I_2) this.items_.get(index));
        }
        if ((this.bitField_ & 8) != 0) {
            size += e2.i_2.e(6, this.locked_);
        }
        if ((this.bitField_ & 0x10) != 0) {
            size += e2.u_2.M(7, this.label_);
        }
        if ((this.bitField_ & 0x20) != 0) {
            size += e2.i_2.j(8, this.scale_);
        }
        if ((this.bitField_ & 0x40) != 0) {
            size += e2.i_2.j(9, this.minScale_);
        }
        if ((this.bitField_ & 0x80) != 0) {
            size += e2.i_2.j(10, this.maxScale_);
        }
        if ((this.bitField_ & 0x100) != 0) {
            size += e2.i_2.l(11, this.fit_);
        }
        if ((this.bitField_ & 0x200) != 0) {
            size += e2.i_2.j(12, this.fraction_);
        }
        if ((this.bitField_ & 0x400) != 0) {
            size += e2.i_2.E(13, getSource());
        }
        if ((this.bitField_ & 0x800) != 0) {
            size += e2.i_2.e(14, this.visible_);
        }
        if ((this.bitField_ & 0x1000) != 0) {
            size += e2.u_2.M(15, this.name_);
        }
        if ((this.bitField_ & 0x2000) != 0) {
            size += e2.i_2.e(16, this.enabled_);
        }
        if ((this.bitField_ & 0x4000) != 0) {
            size += e2.i_2.v(17, this.index_);
        }
        if ((this.bitField_ & 0x8000) != 0) {
            size += e2.u_2.M(18, this.tag_);
        }
        if ((this.bitField_ & 0x10000) != 0) {
            size += e2.i_2.E(19, getOptions());
        }
        if ((this.bitField_ & 0x20000) != 0) {
            size += e2.i_2.l(20, this.mode_);
        }
        if ((this.bitField_ & 0x40000) != 0) {
            size += e2.i_2.j(21, this.ratio_);
        }
        if ((this.bitField_ & 0x80000) != 0) {
            size += e2.i_2.j(22, this.margin_);
        }
        size += this.i.j();
        this.h = size;
        return size;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImageOptions)) {
            return super.equals(obj);
        }
        ImageOptions other = (ImageOptions) obj;
        if (hasFloatType() != other.hasFloatType()) {
            return false;
        }
        if (hasFloatType() && this.floatType_ != other.floatType_) {
            return false;
        }
        if (hasAspect() != other.hasAspect()) {
            return false;
        }
        if (hasAspect() && Double.doubleToLongBits(getAspect()) != Double.doubleToLongBits(other.getAspect())) {
            return false;
        }
        if (hasSize() != other.hasSize()) {
            return false;
        }
        if (hasSize() && !getSize().equals(other.getSize())) {
            return false;
        }
        if (!getChildrenList().equals(other.getChildrenList())) {
            return false;
        }
        if (!getItemsList().equals(other.getItemsList())) {
            return false;
        }
        if (hasLocked() != other.hasLocked()) {
            return false;
        }
        if (hasLocked() && isLocked() != other.isLocked()) {
            return false;
        }
        if (hasLabel() != other.hasLabel()) {
            return false;
        }
        if (hasLabel() && !getLabel().equals(other.getLabel())) {
            return false;
        }
        if (hasScale() != other.hasScale()) {
            return false;
        }
        if (hasScale() && Double.doubleToLongBits(getScale()) != Double.doubleToLongBits(other.getScale())) {
            return false;
        }
        if (hasMinScale() != other.hasMinScale()) {
            return false;
        }
        if (hasMinScale() && Double.doubleToLongBits(getMinScale()) != Double.doubleToLongBits(other.getMinScale())) {
            return false;
        }
        if (hasMaxScale() != other.hasMaxScale()) {
            return false;
        }
        if (hasMaxScale() && Double.doubleToLongBits(getMaxScale()) != Double.doubleToLongBits(other.getMaxScale())) {
            return false;
        }
        if (hasFit() != other.hasFit()) {
            return false;
        }
        if (hasFit() && this.fit_ != other.fit_) {
            return false;
        }
        if (hasFraction() != other.hasFraction()) {
            return false;
        }
        if (hasFraction() && Double.doubleToLongBits(getFraction()) != Double.doubleToLongBits(other.getFraction())) {
            return false;
        }
        if (hasSource() != other.hasSource()) {
            return false;
        }
        if (hasSource() && !getSource().equals(other.getSource())) {
            return false;
        }
        if (hasVisible() != other.hasVisible()) {
            return false;
        }
        if (hasVisible() && isVisible() != other.isVisible()) {
            return false;
        }
        if (hasName() != other.hasName()) {
            return false;
        }
        if (hasName() && !getName().equals(other.getName())) {
            return false;
        }
        if (hasEnabled() != other.hasEnabled()) {
            return false;
        }
        if (hasEnabled() && isEnabled() != other.isEnabled()) {
            return false;
        }
        if (hasIndex() != other.hasIndex()) {
            return false;
        }
        if (hasIndex() && getIndex() != other.getIndex()) {
            return false;
        }
        if (hasTag() != other.hasTag()) {
            return false;
        }
        if (hasTag() && !getTag().equals(other.getTag())) {
            return false;
        }
        if (hasOptions() != other.hasOptions()) {
            return false;
        }
        if (hasOptions() && !getOptions().equals(other.getOptions())) {
            return false;
        }
        if (hasMode() != other.hasMode()) {
            return false;
        }
        if (hasMode() && this.mode_ != other.mode_) {
            return false;
        }
        if (hasRatio() != other.hasRatio()) {
            return false;
        }
        if (hasRatio() && Double.doubleToLongBits(getRatio()) != Double.doubleToLongBits(other.getRatio())) {
            return false;
        }
        if (hasMargin() != other.hasMargin()) {
            return false;
        }
        if (hasMargin() && Double.doubleToLongBits(getMargin()) != Double.doubleToLongBits(other.getMargin())) {
            return false;
        }
        if (!this.i.equals(other.i)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Memoised in g, where 0 means uncomputed. Each present field is mixed in as (hash*37 +
        // fieldNumber)*53 + valueHash. Doubles go through their long bits, as in equals. The lists
        // are skipped when empty, which is consistent with equals because all empty lists compare
        // equal.
        int memo = this.g;
        if (memo != 0) {
            return memo;
        }
        int hash = 779 + getDescriptor().hashCode();
        if (hasFloatType()) {
            hash = (((hash * 37) + 1) * 53) + this.floatType_;
        }
        if (hasAspect()) {
            hash = (((hash * 37) + 2) * 53) + e2.w_2.h(Double.doubleToLongBits(getAspect()));
        }
        if (hasSize()) {
            hash = (((hash * 37) + 3) * 53) + getSize().hashCode();
        }
        if (getChildrenCount() > 0) {
            hash = (((hash * 37) + 4) * 53) + getChildrenList().hashCode();
        }
        if (getItemsCount() > 0) {
            hash = (((hash * 37) + 5) * 53) + getItemsList().hashCode();
        }
        if (hasLocked()) {
            hash = (((hash * 37) + 6) * 53) + e2.w_2.c(isLocked());
        }
        if (hasLabel()) {
            hash = (((hash * 37) + 7) * 53) + getLabel().hashCode();
        }
        if (hasScale()) {
            hash = (((hash * 37) + 8) * 53) + e2.w_2.h(Double.doubleToLongBits(getScale()));
        }
        if (hasMinScale()) {
            hash = (((hash * 37) + 9) * 53) + e2.w_2.h(Double.doubleToLongBits(getMinScale()));
        }
        if (hasMaxScale()) {
            hash = (((hash * 37) + 10) * 53) + e2.w_2.h(Double.doubleToLongBits(getMaxScale()));
        }
        if (hasFit()) {
            hash = (((hash * 37) + 11) * 53) + this.fit_;
        }
        if (hasFraction()) {
            hash = (((hash * 37) + 12) * 53) + e2.w_2.h(Double.doubleToLongBits(getFraction()));
        }
        if (hasSource()) {
            hash = (((hash * 37) + 13) * 53) + getSource().hashCode();
        }
        if (hasVisible()) {
            hash = (((hash * 37) + 14) * 53) + e2.w_2.c(isVisible());
        }
        if (hasName()) {
            hash = (((hash * 37) + 15) * 53) + getName().hashCode();
        }
        if (hasEnabled()) {
            hash = (((hash * 37) + 16) * 53) + e2.w_2.c(isEnabled());
        }
        if (hasIndex()) {
            hash = (((hash * 37) + 17) * 53) + getIndex();
        }
        if (hasTag()) {
            hash = (((hash * 37) + 18) * 53) + getTag().hashCode();
        }
        if (hasOptions()) {
            hash = (((hash * 37) + 19) * 53) + getOptions().hashCode();
        }
        if (hasMode()) {
            hash = (((hash * 37) + 20) * 53) + this.mode_;
        }
        if (hasRatio()) {
            hash = (((hash * 37) + 21) * 53) + e2.w_2.h(Double.doubleToLongBits(getRatio()));
        }
        if (hasMargin()) {
            hash = (((hash * 37) + 22) * 53) + e2.w_2.h(Double.doubleToLongBits(getMargin()));
        }
        hash = (hash * 29) + this.i.hashCode();
        this.g = hash;
        return hash;
    }

    public static ImageOptionsBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    public static ImageOptionsBuilder newBuilder(ImageOptions prototype) {
        return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    @Override
    public ImageOptionsBuilder p() {
        return newBuilder();
    }

    @Override
    public ImageOptionsBuilder c() {
        // The default instance gets a blank builder. Any other message is merged into a new
        // builder, so the builder starts with this message's present fields and list contents.
        return this == DEFAULT_INSTANCE ? new ImageOptionsBuilder() : new ImageOptionsBuilder().mergeFrom(this);
    }

    @Override
    protected ImageOptionsBuilder b0(e2.u_2.c_2 parent) {
        return new ImageOptionsBuilder(parent);
    }

    /**
     * Reads tagged fields into the default-initialised fields. The tag is the field number times
     * eight plus a low kind code: 0 for values read by r(), o() or w(), 1 for doubles read by q(),
     * 2 for length-prefixed strings and messages. For example, 17 is 2*8+1 for aspect, and 177 is
     * 22*8+1 for margin.
     */
    private ImageOptions(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        extensionRegistry.getClass();
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        // Local flags marking that children_ (8) or items_ (0x10) has been swapped for a fresh
        // ArrayList. These flags only decide which lists to wrap when reading ends; they are never
        // stored in bitField_.
        int mutableBitField = 0;
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.H();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            int rawValue = input.r();
                            // A number that FloatKind does not know goes to unknownFields under
                            // field 1. hasFloatType() stays false and floatType_ keeps 0.
                            if (FloatKind.forNumber(rawValue) == null) {
                                unknownFields.P(1, rawValue);
                            } else {
                                this.bitField_ |= 1;
                                this.floatType_ = rawValue;
                            }
                            break;
                        }
                        case 17:
                            this.bitField_ |= 2;
                            this.aspect_ = input.q();
                            break;
                        // A repeated size field is merged, not replaced. When bit 4 is already
                        // set, the earlier Dimensions is turned into a builder, the new one is
                        // merged into it, and the combined result is stored.
                        case 26: {
                            proto.ImageProto.Dimensions.Builder subBuilder = null;
                            if ((this.bitField_ & 4) != 0) {
                                subBuilder = this.size_.c();
                            }
                            proto.ImageProto.Dimensions dimensions = (proto.ImageProto.Dimensions) input.y(proto.ImageProto.Dimensions.PARSER, extensionRegistry);
                            this.size_ = dimensions;
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(dimensions);
                                this.size_ = subBuilder.d();
                            }
                            this.bitField_ |= 4;
                            break;
                        }
                        case 34:
                            // The first field-4 entry replaces the shared empty list with a fresh
                            // ArrayList. Later entries append to it, in stream order.
                            if ((mutableBitField & 8) == 0) {
                                this.children_ = new ArrayList<>();
                                mutableBitField |= 8;
                            }
                            this.children_.add((proto.ImageProto.Dimensions) input.y(proto.ImageProto.Dimensions.PARSER, extensionRegistry));
                            break;
                        case 42:
                            // Same lazy creation for items, under its own local flag 0x10.
                            if ((mutableBitField & 0x10) == 0) {
                                this.items_ = new ArrayList<>();
                                mutableBitField |= 0x10;
                            }
                            this.items_.add((proto.ImageProto.Dimensions) input.y(proto.ImageProto.Dimensions.PARSER, extensionRegistry));
                            break;
                        case 48:
                            this.bitField_ |= 8;
                            this.locked_ = input.o();
                            break;
                        case 58: {
                            e2.g_2 bs = input.p();
                            this.bitField_ |= 0x10;
                            this.label_ = bs;
                            break;
                        }
                        case 65:
                            this.bitField_ |= 0x20;
                            this.scale_ = input.q();
                            break;
                        case 73:
                            this.bitField_ |= 0x40;
                            this.minScale_ = input.q();
                            break;
                        case 81:
                            this.bitField_ |= 0x80;
                            this.maxScale_ = input.q();
                            break;
                        case 88: {
                            int rawValue = input.r();
                            // Only 0, 1 and 2 are stored in fit_. Any other number goes to
                            // unknownFields under field 11, and getFit() keeps returning CONTAIN.
                            if (FitType.valueOf(rawValue) == null) {
                                unknownFields.P(11, rawValue);
                            } else {
                                this.bitField_ |= 0x100;
                                this.fit_ = rawValue;
                            }
                            break;
                        }
                        case 97:
                            this.bitField_ |= 0x200;
                            this.fraction_ = input.q();
                            break;
                        case 106: {
                            // Merges repeated source fields the same way size does, using the
                            // presence bit 0x400 to decide whether there is an earlier value to
                            // merge into.
                            Source.SourceBuilder subBuilder = null;
                            if ((this.bitField_ & 0x400) != 0) {
                                subBuilder = this.source_.c();
                            }
                            Source source = (Source) input.y(Source.PARSER, extensionRegistry);
                            this.source_ = source;
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(source);
                                this.source_ = subBuilder.d();
                            }
                            this.bitField_ |= 0x400;
                            break;
                        }
                        case 112:
                            this.bitField_ |= 0x800;
                            this.visible_ = input.o();
                            break;
                        case 122: {
                            e2.g_2 bs = input.p();
                            this.bitField_ |= 0x1000;
                            this.name_ = bs;
                            break;
                        }
                        case 128:
                            this.bitField_ |= 0x2000;
                            this.enabled_ = input.o();
                            break;
                        case 136:
                            this.bitField_ |= 0x4000;
                            this.index_ = input.w();
                            break;
                        case 146: {
                            e2.g_2 bs = input.p();
                            this.bitField_ |= 0x8000;
                            this.tag_ = bs;
                            break;
                        }
                        case 154: {
                            // Options entries merge across repeats the same way, keyed on presence
                            // bit 0x10000.
                            Options.OptionsBuilder subBuilder = null;
                            if ((this.bitField_ & 0x10000) != 0) {
                                subBuilder = this.options_.c();
                            }
                            Options options = (Options) input.y(Options.PARSER, extensionRegistry);
                            this.options_ = options;
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(options);
                                this.options_ = subBuilder.d();
                            }
                            this.bitField_ |= 0x10000;
                            break;
                        }
                        case 160: {
                            int rawValue = input.r();
                            // A mode number that ImageMode does not know goes to unknownFields
                            // under field 20. mode_ keeps its default of 5.
                            if (ImageMode.forNumber(rawValue) == null) {
                                unknownFields.P(20, rawValue);
                            } else {
                                this.bitField_ |= 0x20000;
                                this.mode_ = rawValue;
                            }
                            break;
                        }
                        case 169:
                            this.bitField_ |= 0x40000;
                            this.ratio_ = input.q();
                            break;
                        case 177:
                            this.bitField_ |= 0x80000;
                            this.margin_ = input.q();
                            break;
                        default:
                            // Tags not listed above go to e0. A false result ends the loop, just
                            // as tag 0 does.
                            if (!e0(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                } catch (e2.x_2 e) {
                    throw e.k(this);
                } catch (e2.b0_2 e) {
                    throw e.a().k(this);
                } catch (IOException e) {
                    throw new e2.x_2(e).k(this);
                }
            } catch (Throwable th) {
                // Even when reading fails, any list filled so far is wrapped as unmodifiable, and
                // i and Y() are set up. The partial message given to k(this) therefore has the
                // same shape as a complete one.
                if ((mutableBitField & 8) != 0) {
                    this.children_ = Collections.unmodifiableList(this.children_);
                }
                if ((mutableBitField & 0x10) != 0) {
                    this.items_ = Collections.unmodifiableList(this.items_);
                }
                this.i = unknownFields.a();
                Y();
                throw th;
            }
        }
        // Wraps only lists that were actually created. Untouched fields keep the shared empty list
        // from the no-argument constructor.
        if ((mutableBitField & 8) != 0) {
            this.children_ = Collections.unmodifiableList(this.children_);
        }
        if ((mutableBitField & 0x10) != 0) {
            this.items_ = Collections.unmodifiableList(this.items_);
        }
        this.i = unknownFields.a();
        Y();
    }

    public static ImageOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public ImageOptions k() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    public String getName() {
        Object ref = this.name_;
        if (ref instanceof String) {
            return (String) ref;
        }
        e2.g_2 bs = (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
            this.name_ = s;
        }
        return s;
    }

    /**
     * A fit_ with no matching constant falls back to CONTAIN. That is also what an unset field
     * returns, since fit_ defaults to 0.
     */
    public FitType getFit() {
        FitType result = FitType.valueOf(this.fit_);
        return result == null ? FitType.CONTAIN : result;
    }

    /**
     * Falls back to NONE_FLOAT when floatType_ has no matching FloatKind constant.
     */
    public FloatKind getFloatType() {
        FloatKind result = FloatKind.forNumber(this.floatType_);
        return result == null ? FloatKind.NONE_FLOAT : result;
    }

    /**
     * Falls back to UNKNOWN when mode_ has no ImageMode constant. The default mode_ of 5 is passed
     * to forNumber like any other number.
     */
    public ImageMode getMode() {
        ImageMode result = ImageMode.forNumber(this.mode_);
        return result == null ? ImageMode.UNKNOWN : result;
    }

    /**
     * Never returns null: an unset size gives the Dimensions default instance.
     */
    public proto.ImageProto.Dimensions getSize() {
        proto.ImageProto.Dimensions dimensions = this.size_;
        return dimensions == null ? proto.ImageProto.Dimensions.getDefaultInstance() : dimensions;
    }

    /**
     * Builder bits 1, 2 and 4 match the message. Bits 8 and 0x10 mean that children_ or items_ is
     * a private mutable copy. Every later field sits at its message bit times four: locked is 8 in
     * the message and 0x20 here, and margin is 0x80000 there and 0x200000 here.
     */
    public static final class ImageOptionsBuilder extends e2.u_2.b_2 implements e2.K_2 {
        private Source source_;
        private e2.V_2 sourceBuilder_;
        private boolean visible_;
        private boolean enabled_;
        private int index_;
        private Options options_;
        private e2.V_2 optionsBuilder_;
        private double ratio_;
        private int bitField_;
        private double aspect_;
        private proto.ImageProto.Dimensions size_;
        private e2.V_2 sizeBuilder_;
        private e2.T_2 childrenBuilder_;
        private e2.T_2 itemsBuilder_;
        private boolean locked_;
        private double minScale_;
        private double maxScale_;
        private double fraction_;
        /**
         * These start at the same defaults as the message's no-argument constructor, so d() can
         * copy label, scale, fit, name, tag, mode and margin without checking their bits.
         */
        private int floatType_ = 0;
        private List children_ = Collections.emptyList();
        private List items_ = Collections.emptyList();
        private Object label_ = "";
        private double scale_ = 1.0d;
        private int fit_ = 0;
        private Object name_ = "";
        private Object tag_ = "";
        private int mode_ = 5;
        private double margin_ = 50.0d;

        /**
         * Copy-on-write guard. While bit 0x10 is clear, items_ may be the shared empty list or a
         * list shared with a built message, so it is copied before any change.
         */
        private void ensureItemsIsMutable() {
            if ((this.bitField_ & 0x10) == 0) {
                this.items_ = new ArrayList<>(this.items_);
                this.bitField_ |= 0x10;
            }
        }

        /**
         * Same copy-on-write guard for children_, keyed on bit 8.
         */
        private void ensureChildrenIsMutable() {
            if ((this.bitField_ & 8) == 0) {
                this.children_ = new ArrayList<>(this.children_);
                this.bitField_ |= 8;
            }
        }

        /**
         * Created on first use from the current list. The mutable flag is passed along and items_
         * is nulled, so from then on the list is reached only through itemsBuilder_. That is why
         * d() and mergeFrom check itemsBuilder_ first.
         */
        private e2.T_2 getItemsFieldBuilder() {
            if (this.itemsBuilder_ == null) {
                this.itemsBuilder_ = new e2.T_2(this.items_, (this.bitField_ & 0x10) != 0, X(), c0());
                this.items_ = null;
            }
            return this.itemsBuilder_;
        }

        /**
         * Seeded from getSize(), so an unset size starts from the Dimensions default. size_ is
         * then nulled, and getSize() and d() read through sizeBuilder_ from then on.
         */
        private e2.V_2 getSizeFieldBuilder() {
            if (this.sizeBuilder_ == null) {
                this.sizeBuilder_ = new e2.V_2(getSize(), X(), c0());
                this.size_ = null;
            }
            return this.sizeBuilder_;
        }

        /**
         * Same hand-over for options: after this call, options_ is null and optionsBuilder_ holds
         * the value.
         */
        private e2.V_2 getOptionsFieldBuilder() {
            if (this.optionsBuilder_ == null) {
                this.optionsBuilder_ = new e2.V_2(getOptions(), X(), c0());
                this.options_ = null;
            }
            return this.optionsBuilder_;
        }

        private e2.T_2 getChildrenFieldBuilder() {
            if (this.childrenBuilder_ == null) {
                this.childrenBuilder_ = new e2.T_2(this.children_, (this.bitField_ & 8) != 0, X(), c0());
                this.children_ = null;
            }
            return this.childrenBuilder_;
        }

        /**
         * Same hand-over for source: after this call, source_ is null and only sourceBuilder_
         * holds the value.
         */
        private e2.V_2 getSourceFieldBuilder() {
            if (this.sourceBuilder_ == null) {
                this.sourceBuilder_ = new e2.V_2(getSource(), X(), c0());
                this.source_ = null;
            }
            return this.sourceBuilder_;
        }

        /**
         * When e2.u_2.j is true, all five field builders are created at once, so the raw size_,
         * source_, options_ and list fields are nulled from the start.
         */
        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
                getSizeFieldBuilder();
                getChildrenFieldBuilder();
                getItemsFieldBuilder();
                getSourceFieldBuilder();
                getOptionsFieldBuilder();
            }
        }

        @Override
        public ImageOptionsBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
            try {
                ImageOptions parsedMessage = null;
                ImageOptions result;
                try {
                    try {
                        result = (ImageOptions) ImageOptions.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (ImageOptions) e.a();
                        throw e.n();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (result != null) {
                    mergeFrom(result);
                }
                return this;
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }

        @Override
        public ImageOptionsBuilder B(e2.H_2 message) {
            if (message instanceof ImageOptions) {
                return mergeFrom((ImageOptions) message);
            }
            super.B(message);
            return this;
        }

        /**
         * With no field builder and an existing non-default size, the new value is merged into the
         * current one through a Dimensions builder. Otherwise the value simply replaces size_. For
         * example, on a fresh builder, bit 4 is clear, so size_ becomes value as it is.
         */
        public ImageOptionsBuilder mergeSize(proto.ImageProto.Dimensions value) {
            e2.V_2 builder = this.sizeBuilder_;
            if (builder == null) {
                proto.ImageProto.Dimensions current;
                if ((this.bitField_ & 4) != 0 && (current = this.size_) != null && current != proto.ImageProto.Dimensions.getDefaultInstance()) {
                    this.size_ = proto.ImageProto.Dimensions.newBuilder(this.size_).mergeFrom(value).d();
                } else {
                    this.size_ = value;
                }
                f0();
            } else {
                builder.f(value);
            }
            this.bitField_ |= 4;
            return this;
        }

        /**
         * Same merge-or-replace rule as mergeSize, keyed on the builder's options bit 0x40000,
         * which d() maps to message bit 0x10000.
         */
        public ImageOptionsBuilder mergeOptions(Options value) {
            e2.V_2 builder = this.optionsBuilder_;
            if (builder == null) {
                Options current;
                if ((this.bitField_ & 0x40000) != 0 && (current = this.options_) != null && current != Options.getDefaultInstance()) {
                    this.options_ = Options.newBuilder(this.options_).mergeFrom(value).d();
                } else {
                    this.options_ = value;
                }
                f0();
            } else {
                builder.f(value);
            }
            this.bitField_ |= 0x40000;
            return this;
        }

        @Override
        public final ImageOptionsBuilder Q(e2.c0_2 unknownFields) {
            return (ImageOptionsBuilder) super.d0(unknownFields);
        }

        /**
         * Merge-or-replace for source, keyed on builder bit 0x1000, which d() maps to message bit
         * 0x400.
         */
        public ImageOptionsBuilder mergeSource(Source value) {
            e2.V_2 builder = this.sourceBuilder_;
            if (builder == null) {
                Source current;
                if ((this.bitField_ & 0x1000) != 0 && (current = this.source_) != null && current != Source.getDefaultInstance()) {
                    this.source_ = Source.newBuilder(this.source_).mergeFrom(value).d();
                } else {
                    this.source_ = value;
                }
                f0();
            } else {
                builder.f(value);
            }
            this.bitField_ |= 0x1000;
            return this;
        }

        /**
         * Builder bit 0x10000 corresponds to message bit 0x4000 (0x4000*4). Any int is accepted,
         * negatives included.
         */
        public ImageOptionsBuilder setIndex(int value) {
            this.bitField_ |= 0x10000;
            this.index_ = value;
            f0();
            return this;
        }

        @Override
        public ImageOptionsBuilder b(e2.k_2.g_2 field, Object value) {
            return (ImageOptionsBuilder) super.g0(field, value);
        }

        /**
         * Builder bit 0x100000 becomes message bit 0x40000 in d(). No range check is made, so NaN
         * and infinities are stored as given.
         */
        public ImageOptionsBuilder setRatio(double value) {
            this.bitField_ |= 0x100000;
            this.ratio_ = value;
            f0();
            return this;
        }

        /**
         * Builder bit 0x2000 becomes message bit 0x800.
         */
        public ImageOptionsBuilder setVisible(boolean value) {
            this.bitField_ |= 0x2000;
            this.visible_ = value;
            f0();
            return this;
        }

        public ImageOptionsBuilder setFit(FitType value) {
            // Throws NullPointerException on null before any bit is set. The enum's number, not
            // its ordinal, is stored.
            value.getClass();
            this.bitField_ |= 0x400;
            this.fit_ = value.a();
            f0();
            return this;
        }

        public ImageOptionsBuilder setFloatType(FloatKind value) {
            // Same null check. The bit is 1 in both the builder and the message.
            value.getClass();
            this.bitField_ |= 1;
            this.floatType_ = value.a();
            f0();
            return this;
        }

        /**
         * The bounds are stored independently: nothing compares minScale with maxScale or with
         * scale.
         */
        public ImageOptionsBuilder setMinScale(double value) {
            this.bitField_ |= 0x100;
            this.minScale_ = value;
            f0();
            return this;
        }

        public ImageOptionsBuilder setMaxScale(double value) {
            this.bitField_ |= 0x200;
            this.maxScale_ = value;
            f0();
            return this;
        }

        public ImageOptionsBuilder setScale(double value) {
            this.bitField_ |= 0x80;
            this.scale_ = value;
            f0();
            return this;
        }

        public ImageOptionsBuilder setLocked(boolean value) {
            this.bitField_ |= 0x20;
            this.locked_ = value;
            f0();
            return this;
        }

        public ImageOptionsBuilder setEnabled(boolean value) {
            this.bitField_ |= 0x8000;
            this.enabled_ = value;
            f0();
            return this;
        }

        public ImageOptionsBuilder setFraction(double value) {
            this.bitField_ |= 0x800;
            this.fraction_ = value;
            f0();
            return this;
        }

        public ImageOptionsBuilder setAspect(double value) {
            this.bitField_ |= 2;
            this.aspect_ = value;
            f0();
            return this;
        }

        @Override
        public final ImageOptionsBuilder h0(e2.c0_2 unknownFields) {
            return (ImageOptionsBuilder) super.h0(unknownFields);
        }

        public ImageOptionsBuilder setMode(ImageMode value) {
            value.getClass();
            this.bitField_ |= 0x80000;
            this.mode_ = value.a();
            f0();
            return this;
        }

        public ImageOptionsBuilder setMargin(double value) {
            this.bitField_ |= 0x200000;
            this.margin_ = value;
            f0();
            return this;
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ImageProto.getImageOptionsFieldAccessorTable().d(ImageOptions.class, ImageOptionsBuilder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ImageProto.getImageOptionsDescriptor();
        }

        @Override
        public ImageOptionsBuilder h(e2.k_2.g_2 field, Object value) {
            return (ImageOptionsBuilder) super.T(field, value);
        }

        @Override
        public ImageOptions a() {
            ImageOptions result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        @Override
        public ImageOptions d() {
            ImageOptions result = new ImageOptions(this);
            int fromBitField = this.bitField_;
            int toBitField;
            if ((fromBitField & 1) != 0) {
                toBitField = 1;
            } else {
                toBitField = 0;
            }
            result.floatType_ = this.floatType_;
            if ((fromBitField & 2) != 0) {
                result.aspect_ = this.aspect_;
                toBitField |= 2;
            }
            if ((fromBitField & 4) != 0) {
                e2.V_2 builder = this.sizeBuilder_;
                if (builder == null) {
                    result.size_ = this.size_;
                } else {
                    result.size_ = (proto.ImageProto.Dimensions) builder.b();
                }
                toBitField |= 4;
            }
            // Without a field builder, the list is wrapped as unmodifiable and bit 8 is cleared,
            // so the builder and the message share one read-only list. Any later edit to the
            // builder copies the list first through ensureChildrenIsMutable.
            e2.T_2 childrenBuilder = this.childrenBuilder_;
            if (childrenBuilder == null) {
                if ((this.bitField_ & 8) != 0) {
                    this.children_ = Collections.unmodifiableList(this.children_);
                    this.bitField_ &= ~8;
                }
                result.children_ = this.children_;
            } else {
                result.children_ = childrenBuilder.e();
            }
            // Same sharing rule for items, with bit 0x10 cleared after wrapping.
            e2.T_2 itemsBuilder = this.itemsBuilder_;
            if (itemsBuilder == null) {
                if ((this.bitField_ & 0x10) != 0) {
                    this.items_ = Collections.unmodifiableList(this.items_);
                    this.bitField_ &= ~0x10;
                }
                result.items_ = this.items_;
            } else {
                result.items_ = itemsBuilder.e();
            }
            if ((fromBitField & 0x20) != 0) {
                result.locked_ = this.locked_;
                toBitField |= 8;
            }
            // Label, scale, fit, name, tag, mode and margin only take their bit from the builder
            // here; their values are copied unconditionally just below, because the builder's
            // defaults match the message's.
            if ((fromBitField & 0x40) != 0) {
                toBitField |= 0x10;
            }
            result.label_ = this.label_;
            if ((fromBitField & 0x80) != 0) {
                toBitField |= 0x20;
            }
            result.scale_ = this.scale_;
            if ((fromBitField & 0x100) != 0) {
                result.minScale_ = this.minScale_;
                toBitField |= 0x40;
            }
            if ((fromBitField & 0x200) != 0) {
                result.maxScale_ = this.maxScale_;
                toBitField |= 0x80;
            }
            if ((fromBitField & 0x400) != 0) {
                toBitField |= 0x100;
            }
            result.fit_ = this.fit_;
            if ((fromBitField & 0x800) != 0) {
                result.fraction_ = this.fraction_;
                toBitField |= 0x200;
            }
            // Reads from sourceBuilder_ when one exists, since source_ is nulled once the field
            // builder takes over.
            if ((fromBitField & 0x1000) != 0) {
                e2.V_2 builder = this.sourceBuilder_;
                if (builder == null) {
                    result.source_ = this.source_;
                } else {
                    result.source_ = (Source) builder.b();
                }
                toBitField |= 0x400;
            }
            if ((fromBitField & 0x2000) != 0) {
                result.visible_ = this.visible_;
                toBitField |= 0x800;
            }
            if ((fromBitField & 0x4000) != 0) {
                toBitField |= 0x1000;
            }
            result.name_ = this.name_;
            if ((fromBitField & 0x8000) != 0) {
                result.enabled_ = this.enabled_;
                toBitField |= 0x2000;
            }
            if ((fromBitField & 0x10000) != 0) {
                result.index_ = this.index_;
                toBitField |= 0x4000;
            }
            if ((fromBitField & 0x20000) != 0) {
                toBitField |= 0x8000;
            }
            result.tag_ = this.tag_;
            if ((fromBitField & 0x40000) != 0) {
                e2.V_2 builder = this.optionsBuilder_;
                if (builder == null) {
                    result.options_ = this.options_;
                } else {
                    result.options_ = (Options) builder.b();
                }
                toBitField |= 0x10000;
            }
            if ((fromBitField & 0x80000) != 0) {
                toBitField |= 0x20000;
            }
            result.mode_ = this.mode_;
            if ((fromBitField & 0x100000) != 0) {
                result.ratio_ = this.ratio_;
                toBitField |= 0x40000;
            }
            if ((fromBitField & 0x200000) != 0) {
                toBitField |= 0x80000;
            }
            result.margin_ = this.margin_;
            result.bitField_ = toBitField;
            e0();
            return result;
        }

        @Override
        public ImageOptionsBuilder clone() {
            return (ImageOptionsBuilder) super.U();
        }

        @Override
        public ImageOptions k() {
            return ImageOptions.getDefaultInstance();
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
            return H(input, extensionRegistry);
        }

        /**
         * Reads through sizeBuilder_ once it exists, because size_ is then null. Before that, a
         * null size_ gives the default instance.
         */
        public proto.ImageProto.Dimensions getSize() {
            e2.V_2 builder = this.sizeBuilder_;
            if (builder == null) {
                proto.ImageProto.Dimensions dimensions = this.size_;
                return dimensions == null ? proto.ImageProto.Dimensions.getDefaultInstance() : dimensions;
            }
            return (proto.ImageProto.Dimensions) builder.e();
        }

        /**
         * Reads through optionsBuilder_ once it exists; otherwise a null options_ gives the
         * Options default.
         */
        public Options getOptions() {
            e2.V_2 builder = this.optionsBuilder_;
            if (builder == null) {
                Options options = this.options_;
                return options == null ? Options.getDefaultInstance() : options;
            }
            return (Options) builder.e();
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        @Override
        public final boolean w() {
            return true;
        }

        /**
         * Same two-way lookup for source: the field builder if one exists, otherwise source_ with
         * the Source default in place of null.
         */
        public Source getSource() {
            e2.V_2 builder = this.sourceBuilder_;
            if (builder == null) {
                Source source = this.source_;
                return source == null ? Source.getDefaultInstance() : source;
            }
            return (Source) builder.e();
        }

        /**
         * Copies every present field of other into this builder. Singular values overwrite. size,
         * source and options merge with any existing value. The lists are appended. Merging the
         * default instance changes nothing and returns at once.
         */
        public ImageOptionsBuilder mergeFrom(ImageOptions other) {
            if (other == ImageOptions.getDefaultInstance()) {
                return this;
            }
            if (other.hasFloatType()) {
                setFloatType(other.getFloatType());
            }
            if (other.hasAspect()) {
                setAspect(other.getAspect());
            }
            if (other.hasSize()) {
                mergeSize(other.getSize());
            }
            // With no field builder, other's list is adopted as it is when this list is empty, and
            // bit 8 is cleared so a later edit copies it. Otherwise the list is made private and
            // other's elements are appended. For example, [] merged with [a, b] shares other's
            // list, while [x] merged with [a, b] gives a new list [x, a, b].
            if (this.childrenBuilder_ == null) {
                if (!other.children_.isEmpty()) {
                    if (this.children_.isEmpty()) {
                        this.children_ = other.children_;
                        this.bitField_ &= ~8;
                    } else {
                        ensureChildrenIsMutable();
                        this.children_.addAll(other.children_);
                    }
                    f0();
                }
            } else if (!other.children_.isEmpty()) {
                // When childrenBuilder_.o() returns true, the field builder is dropped after g(),
                // other's list is adopted, and a new field builder is made only if e2.u_2.j holds.
                // Otherwise other's elements are handed to childrenBuilder_.b.
                if (this.childrenBuilder_.o()) {
                    this.childrenBuilder_.g();
                    this.childrenBuilder_ = null;
                    this.children_ = other.children_;
                    this.bitField_ &= ~8;
                    this.childrenBuilder_ = e2.u_2.j ? getChildrenFieldBuilder() : null;
                } else {
                    this.childrenBuilder_.b(other.children_);
                }
            }
            // Same adopt-or-append logic for items, using bit 0x10 and itemsBuilder_.
            if (this.itemsBuilder_ == null) {
                if (!other.items_.isEmpty()) {
                    if (this.items_.isEmpty()) {
                        this.items_ = other.items_;
                        this.bitField_ &= ~0x10;
                    } else {
                        ensureItemsIsMutable();
                        this.items_.addAll(other.items_);
                    }
                    f0();
                }
            } else if (!other.items_.isEmpty()) {
                if (this.itemsBuilder_.o()) {
                    this.itemsBuilder_.g();
                    this.itemsBuilder_ = null;
                    this.items_ = other.items_;
                    this.bitField_ &= ~0x10;
                    this.itemsBuilder_ = e2.u_2.j ? getItemsFieldBuilder() : null;
                } else {
                    this.itemsBuilder_.b(other.items_);
                }
            }
            if (other.hasLocked()) {
                setLocked(other.isLocked());
            }
            // Copied raw, keeping other's bytes or String form. Builder bit 0x40 corresponds to
            // message bit 0x10.
            if (other.hasLabel()) {
                this.bitField_ |= 0x40;
                this.label_ = other.label_;
                f0();
            }
            if (other.hasScale()) {
                setScale(other.getScale());
            }
            if (other.hasMinScale()) {
                setMinScale(other.getMinScale());
            }
            if (other.hasMaxScale()) {
                setMaxScale(other.getMaxScale());
            }
            if (other.hasFit()) {
                setFit(other.getFit());
            }
            if (other.hasFraction()) {
                setFraction(other.getFraction());
            }
            if (other.hasSource()) {
                mergeSource(other.getSource());
            }
            if (other.hasVisible()) {
                setVisible(other.isVisible());
            }
            // Also copied raw. Builder bit 0x4000 maps to message bit 0x1000 in d().
            if (other.hasName()) {
                this.bitField_ |= 0x4000;
                this.name_ = other.name_;
                f0();
            }
            if (other.hasEnabled()) {
                setEnabled(other.isEnabled());
            }
            if (other.hasIndex()) {
                setIndex(other.getIndex());
            }
            // Raw copy under builder bit 0x20000, which d() maps to message bit 0x8000.
            if (other.hasTag()) {
                this.bitField_ |= 0x20000;
                this.tag_ = other.tag_;
                f0();
            }
            if (other.hasOptions()) {
                mergeOptions(other.getOptions());
            }
            if (other.hasMode()) {
                setMode(other.getMode());
            }
            if (other.hasRatio()) {
                setRatio(other.getRatio());
            }
            if (other.hasMargin()) {
                setMargin(other.getMargin());
            }
            // other.i goes through Q, which here delegates to super.d0 and casts the result back
            // to this builder type.
            Q(other.i);
            f0();
            return this;
        }

        /**
         * Runs the optional eager set-up, so when e2.u_2.j is true, a new builder already holds
         * all five field builders.
         */
        private ImageOptionsBuilder() {
            maybeForceBuilderInitialization();
        }

        private ImageOptionsBuilder(e2.u_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
