/*
 * Defines an immutable message made of a repeated list of Tile submessages, a repeated list of
 * byte strings, and an optional Corner enum. A new instance comes either from the parsing
 * constructor, reached through PARSER, or from a builder whose d() moves its accumulated state
 * into a fresh instance. Presence of optional fields is tracked in int bit masks, and the bit
 * positions differ between each message and its builder. Repeated fields start out as shared empty
 * defaults and are copied into a private list only before the first write, so lists handed to a
 * built message are never changed afterwards. Serialization (t), size (j), equals and hashCode
 * each walk the fields in the same number order: 1, 2, 3, then unknown fields.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds tiles as field 1, blobs as field 2 and corner as field 3, matching the numbers used in t()
 * and in the parse switch.
 */
public final class Layout2 extends e2.u_2
        implements e2.K_2 {

    /**
     * Each entry carries its wire number, so the numbering 0 to 3 is fixed independently of
     * declaration order.
     */
    public enum Corner
            implements e2.Q_2 {
        BOTTOM_RIGHT(0),
        BOTTOM_LEFT(1),
        TOP_LEFT(2),
        TOP_RIGHT(3),
        ;

        /**
         * Returns the wire number given to the constructor, which is what setCorner stores and
         * what t() writes.
         */
        @Override
        public final int a() {
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value, or null.
         */
        public static Corner valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static Corner forNumber(int value) {
            // Any number outside 0 to 3 maps to null, for example 7 or -1, and callers must treat
            // null as an unrecognised value.
            switch (value) {
                case 0:
                    return BOTTOM_RIGHT;
                case 1:
                    return BOTTOM_LEFT;
                case 2:
                    return TOP_LEFT;
                case 3:
                    return TOP_RIGHT;
                default:
                    return null;
            }
        }

        private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {
        };

        private static final Corner[] VALUES = values();

        private final int value;

        private Corner(int value) {
            this.value = value;
        }
    }

    /**
     * Bit 1 (0x1) records that corner was explicitly present; the repeated fields need no bit
     * because an empty list stands for absent.
     */
    private int bitField0_;
    /**
     * Unmodifiable after construction: either the shared empty list, a list wrapped in the parsing
     * constructor's finally block, or a list frozen by the builder's d().
     */
    private List<Tile> tiles;

    public List<Tile> getTilesList() {
        return tiles;
    }

    public int getTilesCount() {
        return tiles.size();
    }

    private e2.C_2 blobs;

    public e2.S_2 getBlobsList() {
        return blobs;
    }

    public int getBlobsCount() {
        return blobs.size();
    }

    /**
     * Raw wire number of the corner; it is read as meaningful only when hasCorner() is true.
     */
    private int corner;

    public boolean hasCorner() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * Never returns null: a stored number with no enum entry falls back to BOTTOM_RIGHT, and so
     * does an unset field, because corner defaults to 0.
     */
    public Corner getCorner() {
        Corner result = Corner.valueOf(corner);
        return result == null ? Corner.BOTTOM_RIGHT : result;
    }

    /**
     * Tri-state cache: -1 not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Produces the empty state that the default instance and the parsing constructor start from.
     */
    private Layout2() {
        tiles = Collections.emptyList();
        blobs = e2.B_2.j;
        corner = 0;
    }

    /**
     * Leaves every field unset; the builder's d() assigns tiles, blobs, corner and bitField0_
     * right after this call.
     */
    private Layout2(e2.u_2.b_2 builder) {
        super(builder);
    }

    @Override
    public final e2.c0_2 n() {
        return this.i;
    }

    /**
     * Reads fields in a loop until a zero value is returned or e0 reports false, so fields can
     * arrive in any order and repeat.
     */
    private Layout2(e2.h_2 input,
                    e2.q_2 extensionRegistry)
            throws e2.x_2 {
        this();
        // Dereferencing the registry makes a null registry fail with NullPointerException before
        // any input is consumed.
        extensionRegistry.getClass();

        // Local bits mark which repeated fields were given a fresh list during this parse: 0x1 for
        // tiles, 0x2 for blobs.
        int mutable_bitField0_ = 0;
        e2.c0_2.b_2 unknownFields =
                e2.c0_2.C();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.H();
                switch (tag) {
                    // A zero value ends the message normally.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Any value not matched below is handed to e0 together with unknownFields,
                        // and a false result stops the loop.
                        if (!e0(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2); the
                    // first occurrence swaps the shared empty list for a new ArrayList so the
                    // default is never appended to.
                    case 10: {
                        if ((mutable_bitField0_ & 0x00000001) == 0) {
                            tiles = new ArrayList<Tile>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        tiles.add(
                                (Tile) input.y(Tile.PARSER, extensionRegistry));
                        break;
                    }
                    // Tag 18 is field 2, length-delimited (2 << 3 | 2); each occurrence adds one
                    // element, so three such records give a list of three byte strings.
                    case 18: {
                        e2.g_2 bs = input.p();
                        if ((mutable_bitField0_ & 0x00000002) == 0) {
                            blobs = new e2.B_2();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        blobs.p(bs);
                        break;
                    }
                    // Tag 24 is field 3 with the varint wire type (3 << 3 | 0). If the raw value
                    // is 7, valueOf returns null, bit 0x1 stays clear, hasCorner() is false and
                    // getCorner() reports BOTTOM_RIGHT.
                    case 24: {
                        int rawValue = input.r();
                        // values outside the enum are kept as unknown varint fields
                        if (Corner.valueOf(rawValue) == null) {
                            unknownFields.P(3, rawValue);
                        } else {
                            bitField0_ |= 0x00000001;
                            corner = rawValue;
                        }
                        break;
                    }
                }
            }
        } catch (e2.x_2 e) {
            // Each of the three failure kinds leaves as an e2.x_2 built with this partly filled
            // instance passed to k.
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.x_2(e)
                    .k(this);
        } finally {
            // The finally block runs on success and failure alike, so only lists created during
            // this parse are wrapped, and the shared defaults are left untouched.
            if ((mutable_bitField0_ & 0x00000001) != 0) {
                tiles = Collections.unmodifiableList(tiles);
            }
            if ((mutable_bitField0_ & 0x00000002) != 0) {
                blobs = blobs.s();
            }
            // Unknown fields gathered in the loop are stored before the instance is handed back or
            // attached to an exception.
            this.i = unknownFields.a();
            Y();
        }
    }

    public static final e2.k_2.b_2
    getDescriptor() {
        return ImageProto.getLayoutDescriptor();
    }

    @Override
    protected e2.u_2.f_2
    V() {
        return ImageProto.getLayoutFieldAccessorTable()
                .d(
                        Layout2.class, LayoutBuilder.class);
    }

    /**
     * Nested message with a repeated byte-string field 1 (labels) and an optional string field 2
     * (title), following the same parse, build and merge rules as the outer message.
     */
    public static final class Tile extends e2.u_2
            implements e2.K_2 {
        private int bitField0_;
        /**
         * Either the shared empty default or a list passed through s() once parsing or building
         * has finished.
         */
        private e2.C_2 labels;

        @SuppressWarnings("serial")
        private volatile Object title;

        private byte memoizedIsInitialized = -1;

        /**
         * The empty title and empty labels here are also the values the default instance exposes.
         */
        private Tile() {
            labels = e2.B_2.j;
            title = "";
        }

        private Tile(e2.u_2.b_2 builder) {
            super(builder);
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        /**
         * Mirrors the outer parsing constructor: tag 10 is field 1 (labels) and tag 18 is field 2
         * (title), both length-delimited.
         */
        private Tile(e2.h_2 input,
                     e2.q_2 extensionRegistry)
                throws e2.x_2 {
            this();
            extensionRegistry.getClass();

            int mutable_bitField0_ = 0;
            e2.c0_2.b_2 unknownFields =
                    e2.c0_2.C();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.H();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!e0(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            e2.g_2 bs = input.p();
                            if ((mutable_bitField0_ & 0x00000001) == 0) {
                                labels = new e2.B_2();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            labels.p(bs);
                            break;
                        }
                        case 18: {
                            e2.g_2 bs = input.p();
                            // Title presence is recorded even for an empty byte string, so
                            // hasTitle() distinguishes an explicit empty title from an absent one.
                            bitField0_ |= 0x00000001;
                            title = bs;
                            break;
                        }
                    }
                }
            } catch (e2.x_2 e) {
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e)
                        .k(this);
            } finally {
                // Only a labels list created during this parse goes through s(); the shared
                // default stays as it is.
                if ((mutable_bitField0_ & 0x00000001) != 0) {
                    labels = labels.s();
                }
                this.i = unknownFields.a();
                Y();
            }
        }

        public static final e2.k_2.b_2
        getDescriptor() {
            return ImageProto.getTileDescriptor();
        }

        @Override
        protected e2.u_2.f_2
        V() {
            return ImageProto.getTileFieldAccessorTable()
                    .d(
                            Tile.class, TileBuilder.class);
        }

        public e2.S_2
                getLabelsList() {
            return labels;
        }

        public int getLabelsCount() {
            return labels.size();
        }

        public boolean hasTitle() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * Decodes lazily: stored bytes are converted on each call, and the String replaces them
         * only when G() returns true, after which later calls take the fast instanceof path.
         */
        public String getTitle() {
            Object ref = title;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs =
                        (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    title = s;
                }
                return s;
            }
        }

        /**
         * Nothing ever stores 0, so the first call sets the cache to 1 and every call returns
         * true.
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
         * Writes labels as field 2's sibling field 1, one record per element, then title only when
         * its presence bit is set, then the unknown fields last.
         */
        @Override
        public void t(e2.i_2 output)
                throws IOException {
            for (int i = 0; i < labels.size(); i++) {
                e2.u_2.i0(output, 1, labels.t(i));
            }
            if (((bitField0_ & 0x00000001) != 0)) {
                i0(output, 2, title);
            }
            this.i.t(output);
        }

        /**
         * The result is cached in h, where -1 means not yet computed. Each label costs N of its
         * bytes plus one tag byte, because tag 10 fits in a single varint byte.
         */
        @Override
        public int j() {
            int size = h;
            if (size != -1) return size;

            size = 0;
            {
                int dataSize = 0;
                for (int i = 0; i < labels.size(); i++) {
                    dataSize += N(labels.t(i));
                }
                size += dataSize;
                // Two labels whose N values are 4 and 6 add 10 for the data plus 2 for the tags,
                // giving 12.
                size += 1 * getLabelsList().size();
            }
            if (((bitField0_ & 0x00000001) != 0)) {
                size += M(2, title);
            }
            size += this.i.j();
            h = size;
            return size;
        }

        /**
         * Titles are compared only when both sides have one, so two absent titles match even if
         * their stored values differ; unknown fields must match as well.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Tile)) {
                return super.equals(obj);
            }
            Tile other = (Tile) obj;

            if (!getLabelsList()
                    .equals(other.getLabelsList())) return false;
            if (hasTitle() != other.hasTitle()) return false;
            if (hasTitle()) {
                if (!getTitle()
                        .equals(other.getTitle())) return false;
            }
            if (!i.equals(other.i)) return false;
            return true;
        }

        /**
         * The result is cached in g, where 0 means not computed, so a hash that happens to be 0 is
         * recomputed on every call. Empty labels and an absent title add nothing, which keeps the
         * hash consistent with equals.
         */
        @Override
        public int hashCode() {
            int g = this.g;
            if (g != 0) {
                return g;
            }
            g = 779 + getDescriptor().hashCode();
            if (getLabelsCount() > 0) {
                g = (37 * g) + 1;
                g = (53 * g) + getLabelsList().hashCode();
            }
            if (hasTitle()) {
                g = (37 * g) + 2;
                g = (53 * g) + getTitle().hashCode();
            }
            g = (29 * g) + i.hashCode();
            this.g = g;
            return g;
        }

        @Override
        public TileBuilder p() {
            return newBuilder();
        }

        public static TileBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * The default instance yields a blank builder; any other instance yields a builder
         * pre-loaded through mergeFrom.
         */
        @Override
        public TileBuilder c() {
            return this == DEFAULT_INSTANCE
                    ? new TileBuilder() : new TileBuilder()
                    .mergeFrom(this);
        }

        @Override
        protected TileBuilder b0(
                e2.u_2.c_2 parent) {
            TileBuilder builder = new TileBuilder(parent);
            return builder;
        }

        /**
         * Builder bits: 0x1 means labels is a private mutable list, and 0x2 means title was set;
         * d() translates 0x2 into the message's 0x1.
         */
        public static final class TileBuilder extends e2.u_2.b_2
                implements e2.K_2 {
            @Override
            protected e2.u_2.f_2
            Z() {
                return ImageProto.getTileFieldAccessorTable()
                        .d(
                                Tile.class, TileBuilder.class);
            }

            // Construct using Tile.newBuilder()
            private TileBuilder() {
                maybeForceBuilderInitialization();
            }

            private TileBuilder(
                    e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                }
            }

            @Override
            public e2.k_2.b_2
            g() {
                return ImageProto.getTileDescriptor();
            }

            @Override
            public Tile k() {
                return Tile.getDefaultInstance();
            }

            @Override
            public Tile a() {
                Tile result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            /**
             * Freezes labels before handing it over and clears the ownership bit, so a later add
             * in this builder copies first and the built message's list never changes.
             */
            @Override
            public Tile d() {
                Tile result = new Tile(this);
                int from_bitField0_ = bitField0_;
                if (((bitField0_ & 0x00000001) != 0)) {
                    labels = labels.s();
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.labels = labels;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Title is copied whether or not it was set; only the presence bit decides whether
                // hasTitle() reports it.
                result.title = title;
                result.bitField0_ = to_bitField0_;
                e0();
                return result;
            }

            @Override
            public TileBuilder clone() {
                return (TileBuilder) super.U();
            }

            @Override
            public TileBuilder b(
                    e2.k_2.g_2 field,
                    Object value) {
                return (TileBuilder) super.g0(field, value);
            }

            @Override
            public TileBuilder h(
                    e2.k_2.g_2 field,
                    Object value) {
                return (TileBuilder) super.T(field, value);
            }

            @Override
            public TileBuilder B(e2.H_2 other) {
                if (other instanceof Tile) {
                    return mergeFrom((Tile) other);
                } else {
                    super.B(other);
                    return this;
                }
            }

            /**
             * Repeated fields are appended, while title is overwritten only when other has one. An
             * empty builder adopts other's labels list by reference without copying.
             */
            public TileBuilder mergeFrom(Tile other) {
                if (other == Tile.getDefaultInstance()) return this;
                // Adopting other's list clears bit 0x1, so ensureLabelsIsMutable copies it before
                // any later change instead of altering other.
                if (!other.labels.isEmpty()) {
                    if (labels.isEmpty()) {
                        labels = other.labels;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureLabelsIsMutable();
                        labels.addAll(other.labels);
                    }
                    f0();
                }
                if (other.hasTitle()) {
                    bitField0_ |= 0x00000002;
                    title = other.title;
                    f0();
                }
                this.Q(other.i);
                f0();
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            @Override
            public e2.I_2.a_2 q(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry)
                    throws IOException {
                return H(input, extensionRegistry);
            }

            /**
             * The finally block merges whatever message was obtained even when parsing fails, so
             * on error the builder keeps the partial data and the exception from e.n() still
             * reaches the caller.
             */
            @Override
            public TileBuilder H(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry)
                    throws IOException {
                Tile parsedMessage = null;
                try {
                    parsedMessage = (Tile) Tile.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    // keep whatever was read before the failure
                    parsedMessage = (Tile) e.a();
                    throw e.n();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private e2.C_2 labels = e2.B_2.j;

            /**
             * Copy-on-write guard: copies only while bit 0x1 is clear, so repeated calls copy at
             * most once until d() or mergeFrom clears the bit again.
             */
            private void ensureLabelsIsMutable() {
                if ((bitField0_ & 0x00000001) == 0) {
                    labels = new e2.B_2(labels);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Like the message's title, this may hold either a String or e2.g_2 bytes taken from a
             * merged message.
             */
            private Object title = "";

            @Override
            public final TileBuilder Q(
                    final e2.c0_2 unknownFields) {
                return (TileBuilder) super.d0(unknownFields);
            }

            @Override
            public e2.H_2.a_2 u(
                    e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final TileBuilder h0(
                    final e2.c0_2 unknownFields) {
                return (TileBuilder) super.h0(unknownFields);
            }

        }

        /**
         * Built in the static block at the end of Tile with empty labels and no title; mergeFrom
         * compares against it by identity.
         */
        private static final Tile DEFAULT_INSTANCE;

        public static Tile getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each parse builds a new Tile through the private parsing constructor.
         */
        public static final e2.O_2
                PARSER = new e2.c_2() {
            @Override
            public Tile e(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry)
                    throws e2.x_2 {
                return new Tile(input, extensionRegistry);
            }
        };

        @Override
        public e2.O_2
        v() {
            return PARSER;
        }

        @Override
        public Tile k() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new Tile();
        }

    }

    /**
     * Same logic as Tile.w(): the cache never holds 0, so this returns true.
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
     * Each tile is written as field 1 and each blob as field 2, and corner is written as field 3
     * only when present, so a value that arrived unrecognised leaves through the unknown fields
     * instead.
     */
    @Override
    public void t(e2.i_2 output)
            throws IOException {
        for (int i = 0; i < tiles.size(); i++) {
            output.A0(1, tiles.get(i));
        }
        for (int i = 0; i < blobs.size(); i++) {
            e2.u_2.i0(output, 2, blobs.t(i));
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            output.m0(3, corner);
        }
        this.i.t(output);
    }

    /**
     * The size is cached in h, where -1 means not computed. Tiles use E with field 1, blobs cost N
     * plus one tag byte each, and corner adds l(3, corner) only when present.
     */
    @Override
    public int j() {
        int size = h;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < tiles.size(); i++) {
            size += e2.i_2.E(1, tiles.get(i));
        }
        {
            int dataSize = 0;
            for (int i = 0; i < blobs.size(); i++) {
                dataSize += N(blobs.t(i));
            }
            size += dataSize;
            // One byte per blob covers tag 18, which is below 128 and so fits in a single varint
            // byte.
            size += 1 * getBlobsList().size();
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            size += e2.i_2.l(3, corner);
        }
        size += this.i.j();
        h = size;
        return size;
    }

    /**
     * Corners are compared by raw number and only when both sides have one; the tile and blob
     * lists are compared by their own equals.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Layout2)) {
            return super.equals(obj);
        }
        Layout2 other = (Layout2) obj;

        if (!getTilesList()
                .equals(other.getTilesList())) return false;
        if (!getBlobsList()
                .equals(other.getBlobsList())) return false;
        if (hasCorner() != other.hasCorner()) return false;
        if (hasCorner()) {
            if (corner != other.corner) return false;
        }
        if (!i.equals(other.i)) return false;
        return true;
    }

    /**
     * Mixes each present field's number with 37 and its value with 53, skipping empty lists and an
     * absent corner. The result is cached in g, with 0 meaning not yet computed.
     */
    @Override
    public int hashCode() {
        int g = this.g;
        if (g != 0) {
            return g;
        }
        g = 779 + getDescriptor().hashCode();
        if (getTilesCount() > 0) {
            g = (37 * g) + 1;
            g = (53 * g) + getTilesList().hashCode();
        }
        if (getBlobsCount() > 0) {
            g = (37 * g) + 2;
            g = (53 * g) + getBlobsList().hashCode();
        }
        if (hasCorner()) {
            g = (37 * g) + 3;
            g = (53 * g) + corner;
        }
        g = (29 * g) + i.hashCode();
        this.g = g;
        return g;
    }

    @Override
    public LayoutBuilder p() {
        return newBuilder();
    }

    public static LayoutBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    /**
     * Equivalent to a blank builder followed by mergeFrom(prototype); a prototype that is the
     * default instance leaves it blank.
     */
    public static LayoutBuilder newBuilder(Layout2 prototype) {
        return DEFAULT_INSTANCE.c()
                .mergeFrom(prototype);
    }

    /**
     * Same choice as Tile.c(): a blank builder for the default instance, a merged copy for
     * anything else.
     */
    @Override
    public LayoutBuilder c() {
        return this == DEFAULT_INSTANCE
                ? new LayoutBuilder() : new LayoutBuilder()
                .mergeFrom(this);
    }

    @Override
    protected LayoutBuilder b0(
            e2.u_2.c_2 parent) {
        LayoutBuilder builder =
                new LayoutBuilder(parent);
        return builder;
    }

    /**
     * Builder bits: 0x1 means tiles is a private mutable list, 0x2 means blobs is, and 0x4 means
     * corner was set. Once tilesBuilder_ exists, tiles is null and every tile operation must go
     * through tilesBuilder_.
     */
    public static final class LayoutBuilder
            extends e2.u_2.b_2
            implements e2.K_2 {
        @Override
        protected e2.u_2.f_2
        Z() {
            return ImageProto.getLayoutFieldAccessorTable()
                    .d(
                            Layout2.class, LayoutBuilder.class);
        }

        // Construct using Layout2.newBuilder()
        private LayoutBuilder() {
            maybeForceBuilderInitialization();
        }

        private LayoutBuilder(
                e2.u_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * tilesBuilder_ is created eagerly only when the static flag e2.u_2.j is true; otherwise
         * tiles stays a plain list.
         */
        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
                getTilesFieldBuilder();
            }
        }

        @Override
        public e2.k_2.b_2
        g() {
            return ImageProto.getLayoutDescriptor();
        }

        @Override
        public Layout2 k() {
            return Layout2.getDefaultInstance();
        }

        @Override
        public Layout2 a() {
            Layout2 result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        /**
         * Hands over either the frozen plain list or the result of tilesBuilder_.e(), depending on
         * which one currently owns the tiles.
         */
        @Override
        public Layout2 d() {
            Layout2 result = new Layout2(this);
            int from_bitField0_ = bitField0_;
            // Freezing the list and clearing bit 0x1 means a later add in this builder goes
            // through ensureTilesIsMutable and copies first.
            if (tilesBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0)) {
                    tiles = Collections.unmodifiableList(tiles);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.tiles = tiles;
            } else {
                result.tiles = tilesBuilder_.e();
            }
            // Blobs follow the same rule: the list is passed through s(), and ownership is dropped
            // before it is shared with the result.
            if (((bitField0_ & 0x00000002) != 0)) {
                blobs = blobs.s();
                bitField0_ = (bitField0_ & ~0x00000002);
            }
            result.blobs = blobs;
            int to_bitField0_ = 0;
            // Builder bit 0x4 becomes message bit 0x1, the only presence bit the message keeps.
            if (((from_bitField0_ & 0x00000004) != 0)) {
                to_bitField0_ |= 0x00000001;
            }
            result.corner = corner;
            result.bitField0_ = to_bitField0_;
            e0();
            return result;
        }

        @Override
        public LayoutBuilder clone() {
            return (LayoutBuilder) super.U();
        }

        @Override
        public LayoutBuilder b(
                e2.k_2.g_2 field,
                Object value) {
            return (LayoutBuilder) super.g0(field, value);
        }

        @Override
        public LayoutBuilder h(
                e2.k_2.g_2 field,
                Object value) {
            return (LayoutBuilder) super.T(field, value);
        }

        @Override
        public LayoutBuilder B(e2.H_2 other) {
            if (other instanceof Layout2) {
                return mergeFrom((Layout2) other);
            } else {
                super.B(other);
                return this;
            }
        }

        /**
         * Appends tiles and blobs, and overwrites corner only when other has it, so merging A then
         * B leaves B's corner if B set one, otherwise A's.
         */
        public LayoutBuilder mergeFrom(Layout2 other) {
            if (other == Layout2.getDefaultInstance()) return this;
            // Without a field builder, an empty local list simply adopts other's tiles by
            // reference; the cleared bit 0x1 forces a copy before any later change.
            if (tilesBuilder_ == null) {
                if (!other.tiles.isEmpty()) {
                    if (tiles.isEmpty()) {
                        tiles = other.tiles;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureTilesIsMutable();
                        tiles.addAll(other.tiles);
                    }
                    f0();
                }
            } else {
                if (!other.tiles.isEmpty()) {
                    // When o() returns true, the existing field builder is released and rebuilt
                    // around other's list, recreated only if e2.u_2.j is set; otherwise other's
                    // tiles are passed to b().
                    if (tilesBuilder_.o()) {
                        tilesBuilder_.g();
                        tilesBuilder_ = null;
                        tiles = other.tiles;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        tilesBuilder_ =
                                e2.u_2.j ? getTilesFieldBuilder() : null;
                    } else {
                        tilesBuilder_.b(other.tiles);
                    }
                }
            }
            // The same adopt-or-append rule as for tiles, using ensureBlobsIsMutable before
            // appending to a list that already has elements.
            if (!other.blobs.isEmpty()) {
                if (blobs.isEmpty()) {
                    blobs = other.blobs;
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    ensureBlobsIsMutable();
                    blobs.addAll(other.blobs);
                }
                f0();
            }
            // Goes through setCorner, so the builder's bit 0x4 is set, and a raw number with no
            // enum entry could not reach this point, because other.hasCorner() would be false.
            if (other.hasCorner()) {
                setCorner(other.getCorner());
            }
            this.Q(other.i);
            f0();
            return this;
        }

        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public e2.I_2.a_2 q(
                e2.h_2 input,
                e2.q_2 extensionRegistry)
                throws IOException {
            return H(input, extensionRegistry);
        }

        /**
         * As in TileBuilder.H, a failed parse still merges the partial message in the finally
         * block before the exception propagates.
         */
        @Override
        public LayoutBuilder H(
                e2.h_2 input,
                e2.q_2 extensionRegistry)
                throws IOException {
            Layout2 parsedMessage = null;
            try {
                parsedMessage = (Layout2) Layout2.PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
                // keep whatever was read before the failure
                parsedMessage = (Layout2) e.a();
                throw e.n();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private int bitField0_;

        private List<app.proto.Layout2.Tile> tiles =
                Collections.emptyList();

        /**
         * Copies tiles into a new ArrayList only while this builder does not yet own it, so each
         * build or adoption triggers at most one copy.
         */
        private void ensureTilesIsMutable() {
            if ((bitField0_ & 0x00000001) == 0) {
                tiles = new ArrayList<app.proto.Layout2.Tile>(tiles);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Null until getTilesFieldBuilder runs; while it is set, the plain tiles field is null and
         * unused.
         */
        private e2.T_2 tilesBuilder_;

        /**
         * The current list and its ownership bit are passed to the new e2.T_2, and tiles is nulled
         * so that no code keeps writing to the old list.
         */
        private e2.T_2
        getTilesFieldBuilder() {
            if (tilesBuilder_ == null) {
                tilesBuilder_ = new e2.T_2(
                        tiles,
                        ((bitField0_ & 0x00000001) != 0),
                        X(),
                        c0());
                tiles = null;
            }
            return tilesBuilder_;
        }

        private e2.C_2 blobs = e2.B_2.j;

        private void ensureBlobsIsMutable() {
            if ((bitField0_ & 0x00000002) == 0) {
                blobs = new e2.B_2(blobs);
                bitField0_ |= 0x00000002;
            }
        }

        /**
         * Stores the wire number rather than the enum, matching the message's corner field that
         * d() copies it into.
         */
        private int corner = 0;

        /**
         * Rejects null with NullPointerException and stores value.a(), so only numbers that belong
         * to an enum entry can be set through this method.
         */
        public LayoutBuilder setCorner(
                Corner value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            corner = value.a();
            f0();
            return this;
        }

        @Override
        public final LayoutBuilder Q(
                final e2.c0_2 unknownFields) {
            return (LayoutBuilder) super.d0(unknownFields);
        }

        @Override
        public e2.H_2.a_2 u(
                e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        @Override
        public final LayoutBuilder h0(
                final e2.c0_2 unknownFields) {
            return (LayoutBuilder) super.h0(unknownFields);
        }

    }

    /**
     * Created in the static block at the end of the file with empty tiles and blobs and corner 0;
     * newBuilder, c() and mergeFrom all compare against it by identity.
     */
    private static final Layout2 DEFAULT_INSTANCE;

    public static Layout2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each call to e builds a new Layout2 through the parsing constructor, which is also the entry
     * point used by LayoutBuilder.H.
     */
    public static final e2.O_2
            PARSER = new e2.c_2() {
        @Override
        public Layout2 e(
                e2.h_2 input,
                e2.q_2 extensionRegistry)
                throws e2.x_2 {
            return new Layout2(input, extensionRegistry);
        }
    };

    @Override
    public e2.O_2
    v() {
        return PARSER;
    }

    @Override
    public Layout2 k() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Uses the no-argument constructor, so the default has no presence bits set and
        // getCorner() returns BOTTOM_RIGHT.
        DEFAULT_INSTANCE = new Layout2();
    }

}
