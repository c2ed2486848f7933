/*
 * Holds a set of shape drawing options whose presence is tracked one bit per field in bitField0_,
 * with getters that fall back to defaults when a bit is unset. Messages are made either by the
 * nested ShapeOptionsBuilder, whose setters record values and bits and whose d() copies them into
 * a new instance through the static write helpers, or by PARSER, which runs the private stream
 * constructor over tagged input. t writes the set fields and j sizes them, both walking the
 * presence bits in field-number order. equals and hashCode look only at fields whose bits are set.
 */
package app.proto;

import java.io.IOException;

public final class ShapeOptions extends e2.u_2 implements e2.K_2
{
    /**
     * Built by the no-argument constructor, so it has every default value and no presence bits.
     * newBuilder, c() and mergeFrom compare against it by identity.
     */
    private static final ShapeOptions DEFAULT_INSTANCE = new ShapeOptions();

    /**
     * Parsing always goes through the private stream constructor. v() returns this object, and the
     * builder's H uses it to read a message before merging it.
     */
    public static final e2.O_2 PARSER = new e2.c_2()
    {
        @Override
        public ShapeOptions e(e2.h_2 input, e2.q_2 extensionRegistry)
                throws e2.x_2
        {
            return new ShapeOptions(input, extensionRegistry);
        }
    };

    /**
     * -1 means w() has not run yet; w() stores 1 on its first call and returns early from then on.
     */
    private byte memoizedIsInitialized = -1;

    private ShapeOptions(e2.u_2.b_2 builder)
    {
        super(builder);
    }

    /**
     * These are the values getters return when a field's bit is unset: cornerRadius 2, lineWidth
     * 5, opacity 50, empty label and caption, and 0 for shape, dash style and arrow type.
     * rotation_ is not set here and keeps Java's 0.
     */
    private ShapeOptions()
    {
        shape_ = 0;
        label_ = "";
        caption_ = "";
        cornerRadius_ = 2;
        lineWidth_ = 5;
        opacity_ = 50;
        dashStyle_ = 0;
        arrowType_ = 0;
    }

    public static final e2.k_2.b_2 getDescriptor()
    {
        return ImageProto.getShapeOptionsDescriptor();
    }

    /**
     * Because the receiver is DEFAULT_INSTANCE, c() takes its first branch and returns a fresh
     * builder with builder defaults and no bits set.
     */
    public static ShapeOptionsBuilder newBuilder()
    {
        return DEFAULT_INSTANCE.c();
    }

    public static ShapeOptionsBuilder newBuilder(ShapeOptions prototype)
    {
        // mergeFrom copies only the fields the prototype has set, so any field it leaves unset
        // keeps the builder's default.
        return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    public static ShapeOptions getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public ShapeOptions k()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Numbers 0 to 4 map to the constants. fromNumber returns null for any other number, and the
     * stream constructor uses that null to send unknown numbers to unknownFields.
     */
    public enum ShapeKind implements e2.Q_2
    {
        OVAL(0),
        LINE(1),
        RECTANGLE(2),
        POLYGON(3),
        STAR(4);

        private final int number;

        private ShapeKind(int number)
        {
            this.number = number;
        }

        public static ShapeKind fromNumber(int value)
        {
            switch (value)
            {
                case 0:
                {
                    return OVAL;
                }
                case 1:
                {
                    return LINE;
                }
                case 2:
                {
                    return RECTANGLE;
                }
                case 3:
                {
                    return POLYGON;
                }
                case 4:
                {
                    return STAR;
                }
            }
            return null;
        }

        public static ShapeKind forNumber(int value)
        {
            return fromNumber(value);
        }

        @Override
        public final int a()
        {
            return this.number;
        }

        private static final ShapeKind[] VALUES = values();

        private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2()
        {
        };
    }

    /**
     * Numbers 0 to 2 map to the constants, and any other number gives null from fromNumber.
     */
    public enum DashStyle implements e2.Q_2
    {
        SOLID(0),
        DASHED(1),
        DOTTED(2);

        private final int number;

        private DashStyle(int number)
        {
            this.number = number;
        }

        public static DashStyle fromNumber(int value)
        {
            switch (value)
            {
                case 0:
                {
                    return SOLID;
                }
                case 1:
                {
                    return DASHED;
                }
                case 2:
                {
                    return DOTTED;
                }
            }
            return null;
        }

        public static DashStyle forNumber(int value)
        {
            return fromNumber(value);
        }

        @Override
        public final int a()
        {
            return this.number;
        }

        private static final DashStyle[] VALUES = values();

        private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2()
        {
        };
    }

    /**
     * Numbers 0 to 3 map to the constants, and any other number gives null from fromNumber.
     */
    public enum ArrowType implements e2.Q_2
    {
        NONE(0),
        RIGHT(1),
        LEFT(2),
        DOUBLE(3);

        private final int number;

        private ArrowType(int number)
        {
            this.number = number;
        }

        public static ArrowType fromNumber(int value)
        {
            switch (value)
            {
                case 0:
                {
                    return NONE;
                }
                case 1:
                {
                    return RIGHT;
                }
                case 2:
                {
                    return LEFT;
                }
                case 3:
                {
                    return DOUBLE;
                }
            }
            return null;
        }

        public static ArrowType forNumber(int value)
        {
            return fromNumber(value);
        }

        @Override
        public final int a()
        {
            return this.number;
        }

        private static final ArrowType[] VALUES = values();

        private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2()
        {
        };
    }

    /**
     * Presence bits are 1 shape, 2 label, 4 caption, 8 cornerRadius, 16 lineWidth, 32 opacity, 64
     * dashStyle, 128 arrowType and 256 rotation. Bit order follows the field declarations, not the
     * field numbers t writes, where cornerRadius is 6 and comes after lineWidth 4 and opacity 5.
     */
    private int bitField0_;
    private int shape_;

    public boolean hasShape()
    {
        return (bitField0_ & 1) != 0;
    }

    /**
     * shape_ holds a raw number, and a number with no constant gives OVAL rather than null. For
     * example, shape_ 3 gives POLYGON and shape_ 9 gives OVAL.
     */
    public ShapeKind getShape()
    {
        ShapeKind result = ShapeKind.forNumber(shape_);
        return result == null ? ShapeOptions.ShapeKind.OVAL : result;
    }

    /**
     * Holds either a String or an e2.g_2 stored by the stream constructor or copied by the
     * builder, and getLabel converts it lazily.
     */
    private volatile Object label_;

    public boolean hasLabel()
    {
        return (bitField0_ & 2) != 0;
    }

    public String getLabel()
    {
        Object ref = label_;
        if (ref instanceof String)
        {
            return (String) ref;
        } else
        {
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            // The converted String replaces the stored e2.g_2 only when bs.G() is true. Otherwise
            // the field keeps the e2.g_2 and each call converts it again.
            if (bs.G())
            {
                label_ = s;
            }
            return s;
        }
    }

    private volatile Object caption_;

    public boolean hasCaption()
    {
        return (bitField0_ & 4) != 0;
    }

    /**
     * Uses the same lazy conversion and conditional caching as getLabel.
     */
    public String getCaption()
    {
        Object ref = caption_;
        if (ref instanceof String)
        {
            return (String) ref;
        } else
        {
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G())
            {
                caption_ = s;
            }
            return s;
        }
    }

    private int cornerRadius_;

    public boolean hasCornerRadius()
    {
        return (bitField0_ & 8) != 0;
    }

    public int getCornerRadius()
    {
        return this.cornerRadius_;
    }

    private int lineWidth_;

    public boolean hasLineWidth()
    {
        return (bitField0_ & 16) != 0;
    }

    public int getLineWidth()
    {
        return this.lineWidth_;
    }

    private int opacity_;

    public boolean hasOpacity()
    {
        return (bitField0_ & 32) != 0;
    }

    public int getOpacity()
    {
        return this.opacity_;
    }

    private int dashStyle_;

    public boolean hasDashStyle()
    {
        return (bitField0_ & 64) != 0;
    }

    public DashStyle getDashStyle()
    {
        DashStyle result = DashStyle.forNumber(dashStyle_);
        // An unknown raw number falls back to SOLID, the constant for 0.
        return result == null ? DashStyle.SOLID : result;
    }

    private int arrowType_;

    public boolean hasArrowType()
    {
        return (bitField0_ & 128) != 0;
    }

    public ArrowType getArrowType()
    {
        ArrowType result = ArrowType.forNumber(arrowType_);
        // An unknown raw number falls back to NONE, the constant for 0.
        return result == null ? ShapeOptions.ArrowType.NONE : result;
    }

    private int rotation_;

    public boolean hasRotation()
    {
        return (bitField0_ & 256) != 0;
    }

    public int getRotation()
    {
        return this.rotation_;
    }

    @Override
    protected e2.u_2.f_2 V()
    {
        return ImageProto.getShapeOptionsFieldAccessorTable().d(
                ShapeOptions.class,
                ShapeOptionsBuilder.class);
    }

    @Override
    public final boolean w()
    {
        // No field is checked: the first call turns -1 into 1, and every later call takes the
        // early return.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
        {
            return true;
        }
        if (isInitialized == 0)
        {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void t(e2.i_2 output)
            throws IOException
    {
        // Each field is written only when its bit is set, in field numbers 1 to 9, so cornerRadius
        // (bit 8, field 6) is written after opacity. Enum-backed fields go through m0 and plain
        // ints through w0, and i.t(output) is called last.
        if ((bitField0_ & 1) != 0)
        {
            output.m0(1, shape_);
        }
        if ((bitField0_ & 2) != 0)
        {
            e2.u_2.i0(output, 2, label_);
        }
        if ((bitField0_ & 4) != 0)
        {
            e2.u_2.i0(output, 3, caption_);
        }
        if ((bitField0_ & 16) != 0)
        {
            output.w0(4, lineWidth_);
        }
        if ((bitField0_ & 32) != 0)
        {
            output.w0(5, opacity_);
        }
        if ((bitField0_ & 8) != 0)
        {
            output.w0(6, cornerRadius_);
        }
        if ((bitField0_ & 64) != 0)
        {
            output.m0(7, dashStyle_);
        }
        if ((bitField0_ & 128) != 0)
        {
            output.m0(8, arrowType_);
        }
        if ((bitField0_ & 256) != 0)
        {
            output.w0(9, rotation_);
        }
        i.t(output);
    }

    @Override
    public int j()
    {
        // h is returned as is unless it is -1. Otherwise the loop below sums the same fields with
        // the same numbers and calls t uses, adds i.j(), and stores the total in h for later
        // calls.
        int size = h;
        if (size != -1)
            return size;

        size = 0;
        if ((bitField0_ & 1) != 0)
        {
            size += e2.i_2.l(1, shape_);
        }
        if ((bitField0_ & 2) != 0)
        {
            size += e2.u_2.M(2, label_);
        }
        if ((bitField0_ & 4) != 0)
        {
            size += e2.u_2.M(3, caption_);
        }
        if ((bitField0_ & 16) != 0)
        {
            size += e2.i_2.v(4, lineWidth_);
        }
        if ((bitField0_ & 32) != 0)
        {
            size += e2.i_2.v(5, opacity_);
        }
        if ((bitField0_ & 8) != 0)
        {
            size += e2.i_2.v(6, cornerRadius_);
        }
        if ((bitField0_ & 64) != 0)
        {
            size += e2.i_2.l(7, dashStyle_);
        }
        if ((bitField0_ & 128) != 0)
        {
            size += e2.i_2.l(8, arrowType_);
        }
        if ((bitField0_ & 256) != 0)
        {
            size += e2.i_2.v(9, rotation_);
        }
        size += i.j();
        h = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        // A non-ShapeOptions argument is passed to super.equals instead of returning false here.
        if (!(obj instanceof ShapeOptions))
        {
            return super.equals(obj);
        }
        ShapeOptions other = (ShapeOptions) obj;

        // Both sides must agree on which fields are set before values are compared. So a message
        // with cornerRadius explicitly set to 2 is not equal to one that leaves it at the default
        // 2.
        if (hasShape() != other.hasShape())
        {
            return false;
        }
        if (hasShape())
        {
            // Enum-backed fields compare raw numbers, not converted constants, so two different
            // unknown numbers are not equal even though both getters return the same fallback.
            if (shape_ != other.shape_)
            {
                return false;
            }
        }
        if (hasLabel() != other.hasLabel())
        {
            return false;
        }
        if (hasLabel())
        {
            if (!getLabel().equals(other.getLabel()))
            {
                return false;
            }
        }
        if (hasCaption() != other.hasCaption())
        {
            return false;
        }
        if (hasCaption())
        {
            if (!getCaption().equals(other.getCaption()))
            {
                return false;
            }
        }
        if (hasCornerRadius() != other.hasCornerRadius())
        {
            return false;
        }
        if (hasCornerRadius())
        {
            if (getCornerRadius() != other.getCornerRadius())
            {
                return false;
            }
        }
        if (hasLineWidth() != other.hasLineWidth())
        {
            return false;
        }
        if (hasLineWidth())
        {
            if (getLineWidth() != other.getLineWidth())
            {
                return false;
            }
        }
        if (hasOpacity() != other.hasOpacity())
        {
            return false;
        }
        if (hasOpacity())
        {
            if (getOpacity() != other.getOpacity())
            {
                return false;
            }
        }
        if (hasDashStyle() != other.hasDashStyle())
        {
            return false;
        }
        if (hasDashStyle())
        {
            if (dashStyle_ != other.dashStyle_)
            {
                return false;
            }
        }
        if (hasArrowType() != other.hasArrowType())
        {
            return false;
        }
        if (hasArrowType())
        {
            if (arrowType_ != other.arrowType_)
            {
                return false;
            }
        }
        if (hasRotation() != other.hasRotation())
        {
            return false;
        }
        if (hasRotation())
        {
            if (getRotation() != other.getRotation())
            {
                return false;
            }
        }
        if (!i.equals(other.i))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // g caches the hash, and 0 means not yet computed, so a hash that happens to come out as
        // exactly 0 is recomputed on every call.
        if (g != 0)
        {
            return g;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Each set field mixes in its field number times 37 and then its value times 53, using the
        // numbers t writes, so cornerRadius adds 6. Unset fields add nothing, which keeps equal
        // messages at equal hashes.
        if (hasShape())
        {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + shape_;
        }
        if (hasLabel())
        {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getLabel().hashCode();
        }
        if (hasCaption())
        {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getCaption().hashCode();
        }
        if (hasCornerRadius())
        {
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getCornerRadius();
        }
        if (hasLineWidth())
        {
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getLineWidth();
        }
        if (hasOpacity())
        {
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getOpacity();
        }
        if (hasDashStyle())
        {
            hash = (37 * hash) + 7;
            hash = (53 * hash) + dashStyle_;
        }
        if (hasArrowType())
        {
            hash = (37 * hash) + 8;
            hash = (53 * hash) + arrowType_;
        }
        if (hasRotation())
        {
            hash = (37 * hash) + 9;
            hash = (53 * hash) + getRotation();
        }
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
    }

    @Override
    public final e2.c0_2 n()
    {
        return i;
    }

    @Override
    public ShapeOptionsBuilder p()
    {
        return newBuilder();
    }

    @Override
    protected ShapeOptionsBuilder b0(e2.u_2.c_2 parent)
    {
        return new ShapeOptionsBuilder(parent);
    }

    @Override
    public ShapeOptionsBuilder c()
    {
        // The default instance has no bits set, so an empty builder is returned directly instead
        // of merging nothing.
        return (this == DEFAULT_INSTANCE)
                ? new ShapeOptionsBuilder()
                : new ShapeOptionsBuilder().mergeFrom(this);
    }

    private ShapeOptions(e2.h_2 input,
                         e2.q_2 extensionRegistry)
            throws e2.x_2
    {
        // this() first applies the defaults, so fields missing from the input keep them. The loop
        // then reads tags until it gets 0, or until e0 returns false for a tag it does not handle.
        this();
        if (extensionRegistry == null)
        {
            // throw null raises a NullPointerException, so a null registry fails before any input
            // is read.
            throw null;
        }
        e2.c0_2.b_2 unknownFields =
                e2.c0_2.C();
        boolean done = false;
        try
        {
            while (!done)
            {
                int tag = input.H();
                switch (tag)
                {
                    case 0:
                    {
                        done = true;
                        break;
                    }
                    case 8:
                    {
                        int rawValue = input.r();
                        // An unknown number is stored in unknownFields under field 1 and the shape
                        // bit stays unset, so getShape gives OVAL. For example, raw 7 ends up only
                        // in unknownFields.
                        if (ShapeOptions.ShapeKind.forNumber(rawValue) == null)
                        {
                            unknownFields.P(1, rawValue);
                        } else
                        {
                            // A field that occurs more than once keeps the last value read.
                            bitField0_ |= 1;
                            shape_ = rawValue;
                        }
                        break;
                    }
                    case 18:
                    {
                        // The e2.g_2 is stored as read, and getLabel converts it to a String on
                        // first use.
                        e2.g_2 bs = input.p();
                        bitField0_ |= 2;
                        label_ = bs;
                        break;
                    }
                    case 26:
                    {
                        e2.g_2 bs = input.p();
                        bitField0_ |= 4;
                        caption_ = bs;
                        break;
                    }
                    case 32:
                    {
                        // Tags 32, 40 and 48 carry lineWidth, opacity and cornerRadius, field
                        // numbers 4, 5 and 6 in t. The bit is set before the read, so if input.w()
                        // throws, the bit stays set while the field keeps its default.
                        bitField0_ |= 16;
                        lineWidth_ = input.w();
                        break;
                    }
                    case 40:
                    {
                        bitField0_ |= 32;
                        opacity_ = input.w();
                        break;
                    }
                    case 48:
                    {
                        bitField0_ |= 8;
                        cornerRadius_ = input.w();
                        break;
                    }
                    case 56:
                    {
                        int rawValue = input.r();
                        if (ShapeOptions.DashStyle.forNumber(rawValue) == null)
                        {
                            unknownFields.P(7, rawValue);
                        } else
                        {
                            bitField0_ |= 64;
                            dashStyle_ = rawValue;
                        }
                        break;
                    }
                    case 64:
                    {
                        int rawValue = input.r();
                        if (ShapeOptions.ArrowType.forNumber(rawValue) == null)
                        {
                            unknownFields.P(8, rawValue);
                        } else
                        {
                            bitField0_ |= 128;
                            arrowType_ = rawValue;
                        }
                        break;
                    }
                    case 72:
                    {
                        bitField0_ |= 256;
                        rotation_ = input.w();
                        break;
                    }
                    default:
                    {
                        // Any other tag goes to e0 along with unknownFields, and a false result
                        // ends the loop as if the input had ended.
                        if (!e0(input, unknownFields,
                                extensionRegistry, tag))
                        {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (e2.x_2 e)
        {
            throw e.k(this);
        } catch (e2.b0_2 e)
        {
            throw e.a().k(this);
        } catch (IOException e)
        {
            throw new e2.x_2(e).k(this);
        } finally
        {
            // The finally block runs whether reading finished or threw, so i and Y() are applied
            // even to a message whose read stopped early.
            i = unknownFields.a();
            Y();
        }
    }

    /**
     * Keeps its own copies of the fields and presence bits. Each setter sets a bit, stores the
     * value and calls f0(), and d() copies everything into a new ShapeOptions.
     */
    public static final class ShapeOptionsBuilder extends e2.u_2.b_2 implements e2.K_2
    {

        @Override
        public e2.k_2.b_2 g()
        {
            return ImageProto.getShapeOptionsDescriptor();
        }

        @Override
        protected e2.u_2.f_2 Z()
        {
            return ImageProto.getShapeOptionsFieldAccessorTable().d(
                    ShapeOptions.class,
                    ShapeOptionsBuilder.class);
        }

        private ShapeOptionsBuilder()
        {
            initFields();
        }

        private ShapeOptionsBuilder(
                e2.u_2.c_2 parent)
        {
            super(parent);
            initFields();
        }

        private void initFields()
        {
            // No nested message fields, so there are no field builders to create
            if (e2.u_2.j)
            {
            }
        }

        @Override
        public ShapeOptionsBuilder h(e2.k_2.g_2 field, Object value)
        {
            return (ShapeOptionsBuilder) super.T(field, value);
        }

        @Override
        public final ShapeOptionsBuilder h0(e2.c0_2 unknownFields)
        {
            return (ShapeOptionsBuilder) super.h0(unknownFields);
        }

        private int bitField0_;
        private int shape_ = 0;

        /**
         * A null kind throws a NullPointerException before any bit changes. Otherwise the enum's
         * number from a() is stored, not the constant.
         */
        public ShapeOptionsBuilder setShape(ShapeKind value)
        {
            if (value == null)
            {
                throw null;
            }
            bitField0_ |= 1;
            shape_ = value.a();
            f0();
            return this;
        }

        /**
         * mergeFrom fills this with the other message's stored object, String or e2.g_2, without
         * converting it.
         */
        private Object label_ = "";

        private Object caption_ = "";

        /**
         * These builder defaults match the no-argument constructor of ShapeOptions, so unset
         * fields read the same from a built message.
         */
        private int cornerRadius_ = 2;

        public ShapeOptionsBuilder setCornerRadius(int value)
        {
            bitField0_ |= 8;
            cornerRadius_ = value;
            f0();
            return this;
        }

        private int lineWidth_ = 5;

        public ShapeOptionsBuilder setLineWidth(int value)
        {
            bitField0_ |= 16;
            lineWidth_ = value;
            f0();
            return this;
        }

        private int opacity_ = 50;

        public ShapeOptionsBuilder setOpacity(int value)
        {
            bitField0_ |= 32;
            opacity_ = value;
            f0();
            return this;
        }

        private int dashStyle_ = 0;

        public ShapeOptionsBuilder setDashStyle(DashStyle value)
        {
            if (value == null)
            {
                throw null;
            }
            bitField0_ |= 64;
            dashStyle_ = value.a();
            f0();
            return this;
        }

        private int arrowType_ = 0;

        public ShapeOptionsBuilder setArrowType(ArrowType value)
        {
            if (value == null)
            {
                throw null;
            }
            bitField0_ |= 128;
            arrowType_ = value.a();
            f0();
            return this;
        }

        private int rotation_;

        public ShapeOptionsBuilder setRotation(int value)
        {
            bitField0_ |= 256;
            rotation_ = value;
            f0();
            return this;
        }

        @Override
        public final boolean w()
        {
            return true;
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry)
        {
            return H(input, extensionRegistry);
        }

        @Override
        public ShapeOptionsBuilder H(e2.h_2 input, e2.q_2 extensionRegistry)
        {
            try
            {
                ShapeOptions parsedMessage = null;
                try
                {
                    // Parses a whole message with PARSER, and the result is merged into this
                    // builder rather than replacing it.
                    parsedMessage = (ShapeOptions) ShapeOptions.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e)
                {
                    // On failure, whatever e.a() yields is cast and merged in the finally block
                    // before e.n() is thrown, so values read before the error still reach this
                    // builder.
                    parsedMessage = (ShapeOptions) e.a();
                    throw e.n();
                } finally
                {
                    if (parsedMessage != null)
                    {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            } catch (IOException e)
            {
                // An IOException leaves unchecked through sneakyThrow, since this override
                // declares no checked exceptions.
                throw sneakyThrow(e);
            }
        }

        @Override
        public ShapeOptions a()
        {
            // Builds through d(), then throws what e2.a_2.a_3.R returns when the result's w() is
            // false.
            ShapeOptions result = d();
            if (!result.w())
            {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        @Override
        public ShapeOptions d()
        {
            // Every value except rotation is copied whether or not its bit is set, so an unset
            // cornerRadius still carries the builder's 2. rotation is copied only with bit 256
            // set; otherwise the message keeps 0.
            ShapeOptions result = new ShapeOptions(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 0x00000001) != 0)
            {
                to_bitField0_ |= 0x00000001;
            }
            ShapeOptions.writeShape(result, shape_);
            if ((from_bitField0_ & 0x00000002) != 0)
            {
                to_bitField0_ |= 0x00000002;
            }
            ShapeOptions.writeLabel(result, label_);
            if ((from_bitField0_ & 0x00000004) != 0)
            {
                to_bitField0_ |= 0x00000004;
            }
            ShapeOptions.writeCaption(result, caption_);
            if ((from_bitField0_ & 0x00000008) != 0)
            {
                to_bitField0_ |= 0x00000008;
            }
            ShapeOptions.writeCornerRadius(result, cornerRadius_);
            if ((from_bitField0_ & 0x00000010) != 0)
            {
                to_bitField0_ |= 0x00000010;
            }
            ShapeOptions.writeLineWidth(result, lineWidth_);
            if ((from_bitField0_ & 0x00000020) != 0)
            {
                to_bitField0_ |= 0x00000020;
            }
            ShapeOptions.writeOpacity(result, opacity_);
            if ((from_bitField0_ & 0x00000040) != 0)
            {
                to_bitField0_ |= 0x00000040;
            }
            ShapeOptions.writeDashStyle(result, dashStyle_);
            if ((from_bitField0_ & 0x00000080) != 0)
            {
                to_bitField0_ |= 0x00000080;
            }
            ShapeOptions.writeArrowType(result, arrowType_);
            if ((from_bitField0_ & 0x00000100) != 0)
            {
                ShapeOptions.writeRotation(result, rotation_);
                to_bitField0_ |= 0x00000100;
            }
            // The bits are written after all values, and e0() runs only after the message is
            // complete.
            ShapeOptions.writeBitField(result, to_bitField0_);
            e0();
            return result;
        }

        @Override
        public ShapeOptionsBuilder clone()
        {
            return (ShapeOptionsBuilder) super.U();
        }

        @Override
        public final ShapeOptionsBuilder Q(e2.c0_2 unknownFields)
        {
            return (ShapeOptionsBuilder) super.d0(unknownFields);
        }

        @Override
        public ShapeOptionsBuilder b(e2.k_2.g_2 field, Object value)
        {
            return (ShapeOptionsBuilder) super.g0(field, value);
        }

        @Override
        public e2.H_2.a_2 u(
                e2.c0_2 unknownFields)
        {
            return h0(unknownFields);
        }

        @Override
        public ShapeOptionsBuilder B(e2.H_2 other)
        {
            // A ShapeOptions goes to the typed mergeFrom below, and any other message type is left
            // to super.B.
            if (other instanceof ShapeOptions)
            {
                return mergeFrom((ShapeOptions) other);
            } else
            {
                super.B(other);
                return this;
            }
        }

        public ShapeOptionsBuilder mergeFrom(ShapeOptions other)
        {
            // The default instance has no bits set, so merging it would change nothing and returns
            // at once.
            if (other == ShapeOptions.getDefaultInstance())
            {
                return this;
            }
            // Only fields set in other are copied, each overwriting the builder's value and
            // setting its bit, and fields unset in other leave the builder as it was. Enum fields
            // pass through getters, so an unknown raw number arrives as its fallback constant.
            if (other.hasShape())
            {
                setShape(other.getShape());
            }
            if (other.hasLabel())
            {
                bitField0_ |= 2;
                // The raw stored object is copied, so an unconverted e2.g_2 stays unconverted in
                // the builder.
                label_ = ShapeOptions.readLabel(other);
                f0();
            }
            if (other.hasCaption())
            {
                bitField0_ |= 4;
                caption_ = ShapeOptions.readCaption(other);
                f0();
            }
            if (other.hasCornerRadius())
            {
                setCornerRadius(other.getCornerRadius());
            }
            if (other.hasLineWidth())
            {
                setLineWidth(other.getLineWidth());
            }
            if (other.hasOpacity())
            {
                setOpacity(other.getOpacity());
            }
            if (other.hasDashStyle())
            {
                setDashStyle(other.getDashStyle());
            }
            if (other.hasArrowType())
            {
                setArrowType(other.getArrowType());
            }
            if (other.hasRotation())
            {
                setRotation(other.getRotation());
            }
            // Q hands other.i to super.d0 after all fields are copied, and f0() runs once more at
            // the end.
            Q(other.i);
            f0();
            return this;
        }

        @Override
        public ShapeOptions k()
        {
            return ShapeOptions.getDefaultInstance();
        }

        // Rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
        {
            // T is inferred as RuntimeException at the call site and the cast is erased, so the
            // original IOException propagates unchanged.
            throw (T) thrown;
        }
    }

    /**
     * These package-level helpers let the builder's d() fill a new message's private fields.
     * writeBitField is called after all the value writes.
     */
    static void writeRotation(ShapeOptions message, int rotation)
    {
        message.rotation_ = rotation;
    }

    static void writeBitField(ShapeOptions message, int bitField)
    {
        message.bitField0_ = bitField;
    }

    static void writeArrowType(ShapeOptions message, int arrowType)
    {
        message.arrowType_ = arrowType;
    }

    static void writeDashStyle(ShapeOptions message, int dashStyle)
    {
        message.dashStyle_ = dashStyle;
    }

    static void writeOpacity(ShapeOptions message, int opacity)
    {
        message.opacity_ = opacity;
    }

    static void writeLineWidth(ShapeOptions message, int lineWidth)
    {
        message.lineWidth_ = lineWidth;
    }

    static void writeCornerRadius(ShapeOptions message, int cornerRadius)
    {
        message.cornerRadius_ = cornerRadius;
    }

    /**
     * Returns the raw stored object, which may be a String or an e2.g_2, for mergeFrom to copy.
     */
    static Object readCaption(ShapeOptions message)
    {
        return message.caption_;
    }

    static void writeCaption(ShapeOptions message, Object caption)
    {
        message.caption_ = caption;
    }

    /**
     * Returns the raw stored label object without the conversion getLabel performs.
     */
    static Object readLabel(ShapeOptions message)
    {
        return message.label_;
    }

    static void writeLabel(ShapeOptions message, Object label)
    {
        message.label_ = label;
    }

    static void writeShape(ShapeOptions message, int shape)
    {
        message.shape_ = shape;
    }

    @Override
    public e2.O_2 v()
    {
        return PARSER;
    }
}
