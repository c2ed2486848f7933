/*
 * Defines an Envelope message and, inside its nested Batch type, two further message types,
 * Margins and ChainLayout, each with a shared DEFAULT_INSTANCE and a static PARSER. A PARSER call
 * passes the stream to a private constructor that reads tags in a loop until tag 0, fills fields,
 * and keeps unrecognised tags in unknownFields. Presence bits in bitField0 are shared by the
 * has-methods, equals, hashCode, j() and t(), so an optional field counts only when its bit is
 * set. j() and t() must visit the same fields in the same order, because one sizes exactly what
 * the other writes. MarginsBuilder gathers values and copies them into a fresh Margins in d().
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Top-level message; DEFAULT_INSTANCE is built once when the class loads and is then shared.
 */
public final class Envelope extends e2.u_2 implements e2.K_2 {
    private static final Envelope DEFAULT_INSTANCE = new Envelope();
    /**
     * Each call to e builds a new Envelope straight from the stream, passing the registry through
     * to the parsing constructor.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public Envelope e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new Envelope(input, extensionRegistry);
        }
    };
    private byte memoizedIsInitialized = -1;
    private int bitField0;
    // String field, kept as raw bytes until first read
    private volatile Object title;
    private List entries;
    private Anchors anchors;
    private int flags;
    private Tile tile;
    private PageLayout pageLayout;
    private double weight;
    private double ratio;
    private Area area;
    private Palette palette;
    private Region primary;
    private Region secondary;
    private Attachment attachment;
    private Context context;
    private Batch dataSource;

    /**
     * Groups item and column lists with a ChainLayout; each nested message type here has its own
     * PARSER and can be read on its own.
     */
    public static final class Batch extends e2.u_2 implements e2.K_2 {
        private static final Batch DEFAULT_INSTANCE = new Batch();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public Batch e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new Batch(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private List items;
        private List columns;
        private ChainLayout chain;
        private int bitField0;

        public static final class Margins extends e2.u_2 implements e2.K_2 {
            private static final Margins DEFAULT_INSTANCE = new Margins();
            public static final e2.O_2 PARSER = new e2.c_2() {
                @Override
                public Margins e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                    return new Margins(input, extensionRegistry);
                }
            };
            /**
             * Bit value 1 records that bounds was set; hasBounds, j(), t() and the builder test
             * this bit, not whether bounds is null.
             */
            private int bitField0;
            /**
             * Stays null while unset; getBounds returns Reading's default instance in that case,
             * so callers never receive null.
             */
            private Reading bounds;
            private byte memoizedIsInitialized = -1;

            private Margins() {
            }

            /**
             * These package-level setters let MarginsBuilder.d() fill a message built by the
             * builder constructor while the fields stay private.
             */
            static void setBitField0(Margins message, int value) {
                message.bitField0 = value;
            }

            static void setBounds(Margins message, Reading value) {
                message.bounds = value;
            }

            public static Margins getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final e2.k_2.b_2 getDescriptor() {
                return ImageProto.getMarginsDescriptor();
            }

            @Override
            public Margins k() {
                return DEFAULT_INSTANCE;
            }

            public Reading getBounds() {
                Reading result = bounds;
                return result == null ? Reading.getDefaultInstance() : result;
            }

            public boolean hasBounds() {
                return (bitField0 & 1) != 0;
            }

            @Override
            protected e2.u_2.f_2 V() {
                return ImageProto.getMarginsFieldAccessorTable().d(Margins.class, MarginsBuilder.class);
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof Margins)) {
                    return super.equals(o);
                }
                Margins other = (Margins) o;
                // Presence is compared first, so a message with bounds unset differs from one
                // whose bounds was set to a value equal to the default.
                if (hasBounds() != other.hasBounds()) {
                    return false;
                }
                if (hasBounds() && !getBounds().equals(other.getBounds())) {
                    return false;
                }
                // Values kept under unrecognised tags also take part in equality.
                if (!i.equals(other.i)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // The hash is kept in g; 0 means not yet computed, so a hash that works out to 0
                // is computed again on each call.
                int hash = g;
                if (hash != 0) {
                    return hash;
                }
                // Bounds adds to the hash only when present, under its field number 3: with result
                // 1000 and a bounds hash of 7 this gives (1000*37+3)*53+7 = 1961166, which is then
                // multiplied by 29 and added to i.hashCode().
                int result = 779 + getDescriptor().hashCode();
                return g = (hasBounds() ? (result * 37 + 3) * 53 + getBounds().hashCode() : result) * 29 + i.hashCode();
            }

            @Override
            public final boolean w() {
                // The byte starts at -1; the first call stores 1 and returns true without checking
                // any field, and later calls return the stored answer.
                byte b = memoizedIsInitialized;
                if (b == 1) {
                    return true;
                } else if (b == 0) {
                    return false;
                } else {
                    memoizedIsInitialized = 1;
                    return true;
                }
            }

            @Override
            public int j() {
                int serialized;
                int tag;
                // A value other than -1 in h is the size computed earlier and is returned
                // unchanged.
                if (h != -1)
                    return h;
                serialized = 0;
                // Field number 3 must match the number t() writes bounds under, or the computed
                // size would not match the bytes written.
                tag = 3;
                if ((bitField0 & 1) != 0) {
                    serialized += e2.i_2.E(tag, getBounds());
                }
                serialized += i.j();
                return h = serialized;
            }

            @Override
            public final e2.c0_2 n() {
                return i;
            }

            @Override
            public MarginsBuilder p() {
                return newBuilder();
            }

            @Override
            protected MarginsBuilder b0(e2.u_2.c_2 parent) {
                return new MarginsBuilder(parent);
            }

            @Override
            public e2.O_2 v() {
                return PARSER;
            }

            public static MarginsBuilder newBuilder() {
                return DEFAULT_INSTANCE.c();
            }

            @Override
            public MarginsBuilder c() {
                // The default instance yields an empty builder; any other message yields a builder
                // already filled by mergeMargins.
                return this == DEFAULT_INSTANCE ? new MarginsBuilder() : (new MarginsBuilder()).mergeMargins(this);
            }

            @Override
            public void t(e2.i_2 output) throws IOException {
                // Bounds is written only when its bit is set, and the values in i always come
                // last; j() counts the same items in the same order.
                if ((bitField0 & 1) != 0) {
                    output.A0(3, this.getBounds());
                }
                this.i.t(output);
            }


            private Margins(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                this();
                // getClass throws NullPointerException on a null registry, so a missing registry
                // fails before any input is read.
                extensionRegistry.getClass();
                // Collects fields whose tags this loop does not handle, so they can be kept on the
                // message.
                e2.c0_2.b_2 unknownFields = e2.c0_2.C();

                try {
                    boolean done = false;

                    while (!done) {
                        int tag = input.H();
                        switch (tag) {
                            // Tag 0 stops the loop.
                            case 0:
                                done = true;
                                break;
                            default:
                                // Tags not handled here go to e0 together with unknownFields; a
                                // false result ends the loop.
                                if (!this.e0(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            // Tag 26 is field 3 shifted left three bits with low bits 2 (3*8+2),
                            // the number t() writes bounds under.
                            case 26: {
                                // A repeated occurrence is merged into the value read before
                                Reading.ReadingBuilder subBuilder = null;
                                if ((this.bitField0 & 1) != 0) {
                                    subBuilder = this.bounds.c();
                                }

                                this.bounds = (Reading) input.y(Reading.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.bounds);
                                    this.bounds = subBuilder.d();
                                }

                                // The bit is set only after a successful read, so a failed read of
                                // bounds does not mark it present.
                                this.bitField0 |= 1;
                            }
                        }
                    }
                } catch (e2.x_2 e) {
                    // Each kind of failure ends up as an e2.x_2 passed through k with this partly
                    // read message; an IOException is first wrapped in a new e2.x_2.
                    throw e.k(this);
                } catch (e2.b0_2 e) {
                    throw e.a().k(this);
                } catch (IOException e) {
                    throw (new e2.x_2(e)).k(this);
                } finally {
                    // The finally block runs after success and after failure, so unknownFields is
                    // stored and Y() is called on both paths.
                    this.i = unknownFields.a();
                    this.Y();
                }
            }

            private Margins(e2.u_2.b_2 builder) {
                super(builder);
            }

            public static final class MarginsBuilder extends e2.u_2.b_2 implements e2.K_2 {
                /**
                 * Bit value 1 marks bounds as set in the builder; d() copies it to the message
                 * only when it is set.
                 */
                private int bitField0;
                private Reading bounds;
                /**
                 * Once this exists it holds the bounds value and bounds is null; getBounds and d()
                 * read from whichever of the two is in use.
                 */
                private e2.V_2 boundsBuilder;

                private MarginsBuilder() {
                    this.maybeForceBuilderInitialization();
                }

                /**
                 * Created on first use and seeded with the current getBounds(); bounds is then
                 * cleared so the value lives in one place only.
                 */
                private e2.V_2 getBoundsFieldBuilder() {
                    if (this.boundsBuilder == null) {
                        this.boundsBuilder = new e2.V_2(this.getBounds(), this.X(), this.c0());
                        this.bounds = null;
                    }

                    return this.boundsBuilder;
                }

                private void maybeForceBuilderInitialization() {
                    // The field builder is created ahead of time only when e2.u_2.j is true;
                    // otherwise it waits for first use.
                    if (e2.u_2.j) {
                        this.getBoundsFieldBuilder();
                    }

                }

                @Override
                protected e2.u_2.f_2 Z() {
                    return ImageProto.getMarginsFieldAccessorTable().d(Margins.class, MarginsBuilder.class);
                }

                @Override
                public e2.k_2.b_2 g() {
                    return ImageProto.getMarginsDescriptor();
                }

                @Override
                public MarginsBuilder h(e2.k_2.g_2 field, Object value) {
                    return (MarginsBuilder) super.T(field, value);
                }

                @Override
                public Margins a() {
                    // Builds through d(), then throws through R when the result's w() reports
                    // false.
                    Margins result = d();
                    if (!result.w()) {
                        throw e2.a_2.a_3.R(result);
                    }

                    return result;
                }

                @Override
                public Margins d() {
                    // The private constructor takes this builder; field values are copied
                    // afterwards through the static setters.
                    Margins result = new Margins(this);
                    int to_bitField0_ = 0;
                    int from_bitField0_ = this.bitField0;
                    // With the bit clear, bounds stays null in the message, so hasBounds() returns
                    // false and getBounds() returns the default.
                    if ((from_bitField0_ & 1) != 0) {
                        Margins.setBounds(result, this.boundsBuilder == null ? this.bounds : (Reading) this.boundsBuilder.b());
                        to_bitField0_ |= 1;
                    }

                    Margins.setBitField0(result, to_bitField0_);
                    // e0() runs only after all fields have been copied into the result.
                    this.e0();
                    return result;
                }

                @Override
                public MarginsBuilder clone() {
                    return (MarginsBuilder) super.U();
                }

                @Override
                public final boolean w() {
                    // Returns true without checking any field.
                    return true;
                }

                @Override
                public MarginsBuilder b(e2.k_2.g_2 field, Object value) {
                    return (MarginsBuilder) super.g0(field, value);
                }

                @Override
                public final MarginsBuilder h0(e2.c0_2 unknown_fields) {
                    return (MarginsBuilder) super.h0(unknown_fields);
                }

                @Override
                public final MarginsBuilder Q(e2.c0_2 unknown_fields) {
                    return (MarginsBuilder) super.d0(unknown_fields);
                }

                @Override
                public e2.H_2.a_2 u(e2.c0_2 unknown_fields) {
                    return h0(unknown_fields);
                }

                @Override
                public Margins k() {
                    return Margins.getDefaultInstance();
                }

                public Reading getBounds() {
                    // While no field builder exists, an unset bounds reads as Reading's default
                    // instance rather than null.
                    if (this.boundsBuilder == null) {
                        Reading result = this.bounds;
                        return result == null ? Reading.getDefaultInstance() : result;
                    } else {
                        return (Reading) this.boundsBuilder.e();
                    }
                }

                public MarginsBuilder mergeBounds(Reading bounds) {
                    if (this.boundsBuilder == null) {
                        // Merges only into a stored value that is set, non-null and not the
                        // default: with A already set, mergeBounds(B) stores A merged with B,
                        // while with nothing set B is stored as it is.
                        if ((this.bitField0 & 1) != 0 && this.bounds != null && this.bounds != Reading.getDefaultInstance()) {
                            this.bounds = Reading.newBuilder(this.bounds).mergeFrom(bounds).d();
                        } else {
                            this.bounds = bounds;
                        }

                        // f0() is called only on this path; on the other path the change goes to
                        // boundsBuilder.
                        this.f0();
                    } else {
                        this.boundsBuilder.f(bounds);
                    }

                    // Both paths mark bounds as present.
                    this.bitField0 |= 1;
                    return this;
                }

                @Override
                public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                    return H(input, extensionRegistry);
                }

                public MarginsBuilder mergeMargins(Margins other) {
                    // The default instance holds nothing to merge, so the builder is returned
                    // unchanged and f0() is not called.
                    if (other == Margins.getDefaultInstance()) {
                        return this;
                    } else {
                        if (other.hasBounds()) {
                            this.mergeBounds(other.getBounds());
                        }

                        // Values kept under unrecognised tags in other are merged as well, not
                        // only bounds.
                        this.Q(other.i);
                        this.f0();
                        return this;
                    }
                }

                @Override
                public MarginsBuilder B(e2.H_2 other) {
                    // Margins messages go to mergeMargins; any other type is left to the
                    // superclass B.
                    if (other instanceof Margins) {
                        return this.mergeMargins((Margins) other);
                    } else {
                        super.B(other);
                        return this;
                    }
                }

                @Override
                public MarginsBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                    try {
                        Margins parsedMessage = null;

                        try {
                            // Reads a whole new Margins first; its values reach this builder only
                            // through the merge below.
                            parsedMessage = (Margins) Margins.PARSER.e(input, extensionRegistry);
                        } catch (e2.x_2 e) {
                            // Whatever was read before the failure is still merged
                            parsedMessage = (Margins) e.a();
                            throw e.n();
                        } finally {
                            if (parsedMessage != null) {
                                this.mergeMargins(parsedMessage);
                            }

                        }
                    } catch (Throwable t) {
                        // The Throwable is rethrown with its own type, so an e2.x_2 from parsing
                        // reaches the caller without being wrapped.
                        throw rethrowUnchecked(t);
                    }

                    return this;
                }

                private MarginsBuilder(e2.u_2.c_2 parent) {
                    super(parent);
                    this.maybeForceBuilderInitialization();
                }

                // Rethrows a checked exception without declaring it
                private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
                    throw (T) t;
                }

            }
        }

        public static final class ChainLayout extends e2.u_2 implements e2.K_2 {
            private static final ChainLayout DEFAULT_INSTANCE = new ChainLayout();
            public static final e2.O_2 PARSER = new e2.c_2() {
                @Override
                public ChainLayout e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                    return new ChainLayout(input, extensionRegistry);
                }
            };
            private byte memoizedIsInitialized = -1;
            /**
             * Strings from field 1; the shared e2.B_2.j set in the constructor is replaced only
             * when parsing finds the first such value.
             */
            private e2.C_2 values;
            private int direction;
            /**
             * ChainItem messages from field 3; empty unless parsing or a setter puts a list here.
             */
            private List cells;
            /**
             * Bit value 1 marks direction as present.
             */
            private int bitField0;

            private ChainLayout() {
                values = e2.B_2.j;
                direction = 0;
                cells = Collections.emptyList();
            }

            public static ChainLayout getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final e2.k_2.b_2 getDescriptor() {
                return ImageProto.getChainDescriptor();
            }

            /**
             * These package-level accessors and setters give code in this package access to the
             * private fields without exposing them publicly.
             */
            static e2.C_2 getValuesField(ChainLayout message) {
                return message.values;
            }

            static List getCellsField(ChainLayout message) {
                return message.cells;
            }

            static void setBitField0(ChainLayout message, int value) {
                message.bitField0 = value;
            }

            static void setValues(ChainLayout message, e2.C_2 value) {
                message.values = value;
            }

            static void setCells(ChainLayout message, List value) {
                message.cells = value;
            }

            /**
             * Any int can be stored; getDirection maps numbers it does not recognise to COLUMN.
             */
            static void setDirection(ChainLayout message, int value) {
                message.direction = value;
            }

            public boolean hasDirection() {
                return (bitField0 & 1) != 0;
            }

            @Override
            public ChainLayout k() {
                return DEFAULT_INSTANCE;
            }

            @Override
            protected e2.u_2.f_2 V() {
                return ImageProto.getChainFieldAccessorTable().d(ChainLayout.class, ChainLayoutBuilder.class);
            }

            @Override
            public final boolean w() {
                byte initialized = memoizedIsInitialized;
                if (initialized == 1) {
                    return true;
                }
                if (initialized == 0) {
                    return false;
                }
                memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof ChainLayout)) {
                    return super.equals(o);
                }
                ChainLayout other = (ChainLayout) o;
                if (!getValuesList().equals(other.getValuesList())) {
                    return false;
                }
                // Presence is compared before the value, so a direction set to 0 differs from an
                // unset direction that also holds 0.
                if (hasDirection() != other.hasDirection()) {
                    return false;
                }
                if (hasDirection() && direction != other.direction) {
                    return false;
                }
                // An empty list equals an empty list, so a message with no cells matches one
                // parsed without field 3.
                if (!getCellsList().equals(other.getCellsList())) {
                    return false;
                }
                if (!i.equals(other.i)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                int hash = g;
                if (hash != 0) {
                    return hash;
                }
                int result = 779 + getDescriptor().hashCode();
                // Each field adds to the hash only when it is non-empty or present, using its
                // field number 1, 2 or 3 as in t(); direction adds its raw int.
                if (getValuesCount() > 0) {
                    result = (result * 37 + 1) * 53 + getValuesList().hashCode();
                }
                if (hasDirection()) {
                    result = (result * 37 + 2) * 53 + direction;
                }
                return g = (getCellsCount() > 0 ? (result * 37 + 3) * 53 + getCellsList().hashCode() : result) * 29 + i.hashCode();
            }

            @Override
            public int j() {
                int memoizedSize = h;
                if (memoizedSize != -1) {
                    return memoizedSize;
                }
                int dataSize = 0;

                // Only the string bytes are summed here; tag bytes are added afterwards.
                for(int i = 0; i < values.size(); ++i) {
                    dataSize += e2.u_2.N(values.t(i));
                }

                int size = dataSize;
                // one tag byte per string
                size += this.getValuesList().size();
                // Direction adds its tag and value size only when its bit is set, matching the
                // check in t().
                size += (this.bitField0 & 1) != 0 ? e2.i_2.l(2, this.direction) : 0;

                // Each cell is sized as a nested message under field 3, the same number t() writes
                // it under.
                for(int i = 0; i < cells.size(); ++i) {
                    size += e2.i_2.E(3, (e2.I_2) this.cells.get(i));
                }

                size += i.j();
                h = size;
                return size;
            }

            @Override
            public final e2.c0_2 n() {
                return i;
            }

            @Override
            public e2.O_2 v() {
                return PARSER;
            }

            @Override
            public ChainLayoutBuilder p() {
                return newBuilder();
            }

            @Override
            protected ChainLayoutBuilder b0(e2.u_2.c_2 parent) {
                return new ChainLayoutBuilder(parent);
            }

            public static ChainLayoutBuilder newBuilder() {
                return DEFAULT_INSTANCE.c();
            }
            public static ChainLayoutBuilder newBuilderFrom(ChainLayout prototype) {
                return DEFAULT_INSTANCE.c().mergeFrom(prototype);
            }
            @Override
            public ChainLayoutBuilder c() {
                return this == DEFAULT_INSTANCE ? new ChainLayoutBuilder() : (new ChainLayoutBuilder()).mergeFrom(this);
            }

            @Override
            public void t(e2.i_2 output) throws IOException {
                // Fields are written in the order 1, 2, 3 and then i; j() must count exactly these
                // items for the size to match.
                for(int i = 0; i < this.values.size(); ++i) {
                    e2.u_2.i0(output, 1, this.values.t(i));
                }

                if ((this.bitField0 & 1) != 0) {
                    output.m0(2, this.direction);
                }

                for(int i = 0; i < this.cells.size(); ++i) {
                    output.A0(3, (e2.I_2) this.cells.get(i));
                }

                this.i.t(output);
            }


            private ChainLayout(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                this();
                extensionRegistry.getClass();
                e2.c0_2.b_2 unknownFields = e2.c0_2.C();
                // Local bits: 1 means values was given its own list, 4 means cells was; a new list
                // is made only on the first occurrence, and the finally block finishes only those
                // lists.
                int mutable_bitField0_ = 0;

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.H();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with low bits 2 (1*8+2), the number t() writes
                            // each string under.
                            case 10:
                                e2.g_2 bytes = input.p();
                                if ((mutable_bitField0_ & 1) == 0) {
                                    values = new e2.B_2();
                                    mutable_bitField0_ |= 1;
                                }

                                values.p(bytes);
                                break;
                            // Tag 16 is field 2 with low bits 0 (2*8+0), the number t() writes
                            // direction under.
                            case 16:
                                int rawValue = input.r();
                                Direction value = Direction.forNumberLenient(rawValue);
                                if (value == null) {
                                    // unrecognised enum numbers are kept as unknown fields
                                    unknownFields.P(2, rawValue);
                                } else {
                                    // Only numbers that forNumberLenient recognises set the
                                    // presence bit and are stored.
                                    bitField0 |= 1;
                                    direction = rawValue;
                                }
                                break;
                            // Tag 26 is field 3 with low bits 2 (3*8+2); each occurrence appends
                            // one ChainItem, so repeats add elements rather than replacing them.
                            case 26:
                                if ((mutable_bitField0_ & 4) == 0) {
                                    cells = new ArrayList<>();
                                    mutable_bitField0_ |= 4;
                                }

                                cells.add((ChainItem) input.y(ChainItem.PARSER, extensionRegistry));
                                break;
                            default:
                                if (!this.e0(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (e2.x_2 e) {
                    throw e.k(this);
                } catch (e2.b0_2 e) {
                    throw e.a().k(this);
                } catch (IOException e) {
                    throw new e2.x_2(e).k(this);
                } finally {
                    // The finally block runs even when parsing fails, so lists created during this
                    // parse are finished on both paths.
                    if ((mutable_bitField0_ & 1) != 0) {
                        values = values.s();
                    }

                    if ((mutable_bitField0_ & 4) != 0) {
                        // After this, calling add on cells throws UnsupportedOperationException.
                        cells = Collections.unmodifiableList(cells);
                    }

                    i = unknownFields.a();
                    Y();
                }

            }

            private ChainLayout(e2.u_2.b_2 builder) {
                super(builder);
            }

            public Direction getDirection() {
                // For example, a stored 1 gives ROW, while 5 has no constant and falls back to
                // COLUMN, the same as 0.
                Direction result = Direction.forNumberLenient(direction);
                return result == null ? Direction.COLUMN : result;
            }

            public e2.S_2 getValuesList() {
                return values;
            }
            public int getValuesCount() {
                return values.size();
            }
            public List getCellsList() {
                return cells;
            }
            public int getCellsCount() {
                return cells.size();
            }

            // determines the direction of a layout
            public enum Direction implements e2.Q_2 {
                COLUMN(0),
                ROW(1);
                private static final e2.w_2.b_2 VALIDATOR = new e2.w_2.b_2() {};
                private static final Direction[] VALUES = values();
                private final int number;

                private Direction(int value) {
                    this.number = value;
                }

                public static Direction forNumber(int value) {
                    // Only 0 and 1 have constants; any other number yields null, which callers
                    // here check for.
                    switch (value) {
                        case 0: return COLUMN;
                        case 1: return ROW;
                        default: return null;
                    }
                }

                @Override
                public final int a() {
                    // Returns the number given to the constant, such as 1 for ROW, which is what
                    // parsing stores in direction.
                    return number;
                }

                public static Direction forNumberLenient(int number) {
                    // Gives the same result as forNumber, including null for numbers other than 0
                    // and 1.
                    return Direction.forNumber(number);
                }
            }
        }

    }

}
