/*
 * Models a chart envelope message and its nested messages, enums and builders. Each message here
 * reads tagged input field by field, writes itself back in t(), and reports its encoded size in
 * j(). A presence bit in an int guards each optional field, and the has-methods, equals, hashCode,
 * j() and t() all test that same bit before using the field. Builders gather values under their
 * own bit layout, and d() copies them into a fresh message while translating those bits. String
 * fields hold either a String or raw e2.g_2 bytes until first read. Enum numbers that match no
 * constant on input go to the unknown-field collector instead of the field.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import common.Details;
import app.proto.NumberFormat2;

/**
 * Top-level message with sixteen optional fields and one repeated list of chart type numbers. The
 * field numbers are 1 to 12 and 14 to 18, and the list is field 15. Instances come only from the
 * parsing constructor or from Builder.d(). Fields are not changed after that, which is what lets
 * hashCode and j() cache their results in g and h.
 */
public final class Envelope extends e2.u_2 implements e2.K_2 {
    // Maps stored chart type numbers back to enum values, falling back to PIE for unknown numbers.
    private static final e2.w_2.e_2.a_2 chartTypeConverter = new e2.w_2.e_2.a_2() {
        @Override
        public Object a(Object number) {
            return convert((Integer) number);
        }

        public ChartType convert(Integer number) {
            ChartType result = ChartType.forNumber(number);
            return result == null ? ChartType.PIE : result;
        }
    };
    /**
     * Shared empty instance built by the no-argument constructor. All of its flags are zero, so
     * every has-method on it returns false. Builders and mergeFrom compare against it by identity
     * and skip work when it is passed in.
     */
    private static final Envelope DEFAULT_INSTANCE = new Envelope();
    /**
     * Parsing entry point. Each call runs the private stream constructor, so every parse yields a
     * new Envelope. Builder.H() goes through this same object and merges the result.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public Envelope e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new Envelope(input, extensionRegistry);
        }
    };
    /**
     * Tri-state cache for w(). The value -1 means not yet checked, and w() then stores 1. A stored
     * 1 or 0 is returned at once on later calls.
     */
    private byte memoizedIsInitialized = -1;
    // Chart type number as read from the wire.
    private int bitField0;
    /**
     * Holds either a String or the e2.g_2 bytes read for field 8. getTitle() swaps in the String
     * when G() allows it. The field is volatile so that swap becomes visible to other threads
     * reading the same message.
     */
    private volatile Object title;
    /**
     * Boxed Integer chart type numbers for field 15. The list starts as the shared empty list. The
     * parser wraps its own ArrayList as unmodifiable before the constructor returns, so the list
     * cannot be changed through getDataTypes().
     */
    private List items;
    private volatile Object caption;
    private Envelope.Extras legend;
    // Presence bits of the optional fields.
    private int flags;
    private Layout2 style;
    private Border layout;
    private Font axes;
    private double radius;
    private double sweepAngle;
    private Color2 border;
    private Place font;
    private Envelope.Endpoint xScale;
    private Envelope.Endpoint yScale;
    private Anchors tooltip;
    private LabelOptions area;
    private Envelope.Batch dataSource;

    /**
     * Gives both strings empty text and the list an empty immutable list, so getters on a fresh or
     * default message never meet null. Message-typed fields stay null, and their getters
     * substitute each type's default instance.
     */
    private Envelope() {
        bitField0 = 0;
        title = "";
        items = Collections.emptyList();
        caption = "";
    }

    /**
     * Package-level setters that Builder.d() uses to fill a new message without public mutators.
     * None of them touches flags. The builder therefore computes presence separately and stores it
     * through setFlags, and a value set here without its bit stays invisible to has-methods,
     * equals and t().
     */
    static void setChartType(Envelope envelope, int value) {
        envelope.bitField0 = value;
    }

    static void setSweepAngle(Envelope envelope, double value) {
        envelope.sweepAngle = value;
    }

    static void setYScale(Envelope envelope, Envelope.Endpoint value) {
        envelope.yScale = value;
    }

    static void setXScale(Envelope envelope, Envelope.Endpoint value) {
        envelope.xScale = value;
    }

    public static Envelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ImageProto.getEnvelopeDescriptor();
    }

    /**
     * Returns the list itself, not a copy. Builder.mergeFrom adopts this reference directly when
     * its own list is empty, so the builder and this message can share one list until the builder
     * copies it.
     */
    static List getDataTypes(Envelope envelope) {
        return envelope.items;
    }

    /**
     * Returns whichever form is stored, String or bytes. Builder.mergeFrom can then copy the title
     * across without converting it, and the conversion happens at most once, on whichever object
     * is read first.
     */
    static Object getTitleRaw(Envelope envelope) {
        return envelope.title;
    }

    static Object getCaptionRaw(Envelope envelope) {
        return envelope.caption;
    }

    static void setFlags(Envelope envelope, int value) {
        envelope.flags = value;
    }

    static void setBorder(Envelope envelope, Color2 value) {
        envelope.border = value;
    }

    static void setLegend(Envelope envelope, Envelope.Extras value) {
        envelope.legend = value;
    }

    static void setAxes(Envelope envelope, Font value) {
        envelope.axes = value;
    }

    static void setDataSource(Envelope envelope, Envelope.Batch value) {
        envelope.dataSource = value;
    }

    /**
     * Starts from the default instance. Its c() returns a plain new Builder without running any
     * merge.
     */
    public static Envelope.Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    static void setFont(Envelope envelope, Place value) {
        envelope.font = value;
    }

    /**
     * Builds a new Builder and merges prototype into it. Only fields that prototype has set are
     * copied; fields it lacks keep the builder's initial values.
     */
    public static Envelope.Builder newBuilder(Envelope prototype) {
        return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    static void setLayout(Envelope envelope, Border value) {
        envelope.layout = value;
    }

    static void setRadius(Envelope envelope, double value) {
        envelope.radius = value;
    }

    static void setArea(Envelope envelope, LabelOptions value) {
        envelope.area = value;
    }

    static void setDataTypes(Envelope envelope, List value) {
        envelope.items = value;
    }

    static void setStyle(Envelope envelope, Layout2 value) {
        envelope.style = value;
    }

    static void setTitleRaw(Envelope envelope, Object value) {
        envelope.title = value;
    }

    static void setTooltip(Envelope envelope, Anchors value) {
        envelope.tooltip = value;
    }

    static void setCaptionRaw(Envelope envelope, Object value) {
        envelope.caption = value;
    }

    /**
     * Never returns null: an unset border yields the nested default instance. Callers must use
     * hasBorder() to tell an unset border from one explicitly set to its default. The other
     * message-typed getters below follow the same rule.
     */
    public Color2 getBorder() {
        return border == null ? Color2.getDefaultInstance() : border;
    }

    public Envelope.Extras getLegend() {
        return legend == null ? Envelope.Extras.getDefaultInstance() : legend;
    }

    public Font getAxes() {
        return axes == null ? Font.getDefaultInstance() : axes;
    }

    public Envelope.Batch getDataSource() {
        return dataSource == null ? Envelope.Batch.getDefaultInstance() : dataSource;
    }

    @Override
    public Envelope k() {
        return DEFAULT_INSTANCE;
    }

    public Place getFont() {
        return font == null ? Place.getDefaultInstance() : font;
    }

    public Border getLayout() {
        return layout == null ? Border.getDefaultInstance() : layout;
    }

    public double getRadius() {
        return radius;
    }

    public LabelOptions getArea() {
        return area == null ? LabelOptions.getDefaultInstance() : area;
    }

    public int getDataTypesCount() {
        return items.size();
    }

    /**
     * A stored String is returned directly. Otherwise the bytes go through U(), and the result
     * replaces the bytes only when G() is true, so later calls take the fast path. When G() is
     * false the bytes stay, and every call converts them again.
     */
    public String getTitle() {
        Object ref = title;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                title = s;
            }
            return s;
        }
    }

    public Layout2 getStyle() {
        return style == null ? Layout2.getDefaultInstance() : style;
    }

    public Anchors getTooltip() {
        return tooltip == null ? Anchors.getDefaultInstance() : tooltip;
    }

    /**
     * Binds the accessor table from ImageProto to Envelope and its Builder class. Reflective field
     * access inherited from e2.u_2 goes through this table.
     */
    @Override
    protected e2.u_2.f_2 V() {
        return ImageProto.getEnvelopeFieldAccessorTable().d(Envelope.class, Envelope.Builder.class);
    }

    public String getCaption() {
        Object ref = caption;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                caption = s;
            }
            return s;
        }
    }

    /**
     * Maps the stored number back to a constant with forNumber. Any number it does not know yields
     * PIE, and so does an unset field because the stored number starts at 0. For example, 5 gives
     * STACKED_COLUMN, while 42 gives PIE.
     */
    public ChartType getChartType() {
        ChartType result = ChartType.forNumber(bitField0);
        return result == null ? ChartType.PIE : result;
    }

    public double getSweepAngle() {
        return sweepAngle;
    }

    public Envelope.Endpoint getYScale() {
        return yScale == null ? Envelope.Endpoint.getDefaultInstance() : yScale;
    }

    public Envelope.Endpoint getXScale() {
        return xScale == null ? Envelope.Endpoint.getDefaultInstance() : xScale;
    }

    /**
     * Each has-method tests one bit of flags from the map on that field. Here 256 is the border
     * bit; the builder keeps it at the same position, 0x100.
     */
    public boolean hasBorder() {
        return (flags & 256) != 0;
    }

    public boolean hasLegend() {
        return (flags & 32768) != 0;
    }

    public boolean hasAxes() {
        return (flags & 2048) != 0;
    }

    public boolean hasDataSource() {
        return (flags & 1) != 0;
    }

    public boolean hasFont() {
        return (flags & 64) != 0;
    }

    /**
     * Compares presence first and values only when both sides have the field, so an unset field
     * and a field set to its default count as unequal. Chart types compare raw numbers, and
     * doubles compare by bit pattern. The list is compared element by element regardless of
     * presence, and the two i values must also match.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Envelope) {
            Envelope other = (Envelope) obj;
            boolean result = true;
            result = result && hasDataSource() == other.hasDataSource();
            if (hasDataSource()) {
                result = result && getDataSource().equals(other.getDataSource());
            }
            result = result && hasArea() == other.hasArea();
            if (hasArea()) {
                result = result && getArea().equals(other.getArea());
            }
            result = result && hasChartType() == other.hasChartType();
            if (hasChartType()) {
                result = result && bitField0 == other.bitField0;
            }
            result = result && hasTooltip() == other.hasTooltip();
            if (hasTooltip()) {
                result = result && getTooltip().equals(other.getTooltip());
            }
            result = result && hasYScale() == other.hasYScale();
            if (hasYScale()) {
                result = result && getYScale().equals(other.getYScale());
            }
            result = result && hasXScale() == other.hasXScale();
            if (hasXScale()) {
                result = result && getXScale().equals(other.getXScale());
            }
            result = result && hasFont() == other.hasFont();
            if (hasFont()) {
                result = result && getFont().equals(other.getFont());
            }
            result = result && hasTitle() == other.hasTitle();
            if (hasTitle()) {
                result = result && getTitle().equals(other.getTitle());
            }
            result = result && hasBorder() == other.hasBorder();
            if (hasBorder()) {
                result = result && getBorder().equals(other.getBorder());
            }
            result = result && hasSweepAngle() == other.hasSweepAngle();
            if (hasSweepAngle()) {
                // doubleToLongBits makes NaN equal to NaN and keeps 0.0 apart from -0.0. Comparing
                // this way matches the bit pattern that t() writes for the field.
                result = result && Double.doubleToLongBits(getSweepAngle()) == Double.doubleToLongBits(other.getSweepAngle());
            }
            result = result && hasRadius() == other.hasRadius();
            if (hasRadius()) {
                result = result && Double.doubleToLongBits(getRadius()) == Double.doubleToLongBits(other.getRadius());
            }
            result = result && hasAxes() == other.hasAxes();
            if (hasAxes()) {
                result = result && getAxes().equals(other.getAxes());
            }
            result = result && hasLayout() == other.hasLayout();
            if (hasLayout()) {
                result = result && getLayout().equals(other.getLayout());
            }
            // The list has no presence bit, so two empty lists compare equal. A list on one side
            // must match the other element for element, in order.
            result = result && items.equals(other.items);
            result = result && hasCaption() == other.hasCaption();
            if (hasCaption()) {
                result = result && getCaption().equals(other.getCaption());
            }
            result = result && hasStyle() == other.hasStyle();
            if (hasStyle()) {
                result = result && getStyle().equals(other.getStyle());
            }
            result = result && hasLegend() == other.hasLegend();
            if (hasLegend()) {
                result = result && getLegend().equals(other.getLegend());
            }
            return result && i.equals(other.i);
        }
        // Any other type falls through to the superclass comparison.
        return super.equals(obj);
    }

    public boolean hasLayout() {
        return (flags & 4096) != 0;
    }

    public boolean hasRadius() {
        return (flags & 1024) != 0;
    }

    public boolean hasArea() {
        return (flags & 2) != 0;
    }

    /**
     * Caches the result in g, where 0 means not yet computed. Each set field mixes in its field
     * number and its value's hash as 53 * (37 * hash + number) + valueHash. The seed 779 equals 41
     * * 19, the same seed other messages here build in two steps. Example: with only area set,
     * hash = 53 * (37 * seed + 2) + area's hash, followed by the final 29 * hash + i's hash.
     */
    @Override
    public int hashCode() {
        if (g != 0) {
            return g;
        }
        int hash = 779 + getDescriptor().hashCode();
        if (hasDataSource()) {
            hash = (53 * ((37 * hash) + 1)) + getDataSource().hashCode();
        }
        if (hasArea()) {
            hash = (53 * ((37 * hash) + 2)) + getArea().hashCode();
        }
        if (hasChartType()) {
            // Chart type contributes its raw number, which matches equals comparing raw numbers
            // for that field.
            hash = (53 * ((37 * hash) + 3)) + bitField0;
        }
        if (hasTooltip()) {
            hash = (53 * ((37 * hash) + 4)) + getTooltip().hashCode();
        }
        if (hasYScale()) {
            hash = (53 * ((37 * hash) + 5)) + getYScale().hashCode();
        }
        if (hasXScale()) {
            hash = (53 * ((37 * hash) + 6)) + getXScale().hashCode();
        }
        if (hasFont()) {
            hash = (53 * ((37 * hash) + 7)) + getFont().hashCode();
        }
        if (hasTitle()) {
            hash = (53 * ((37 * hash) + 8)) + getTitle().hashCode();
        }
        if (hasBorder()) {
            hash = (53 * ((37 * hash) + 9)) + getBorder().hashCode();
        }
        if (hasSweepAngle()) {
            // Doubles pass their bit pattern to e2.w_2.h, which keeps the hash consistent with
            // equals' doubleToLongBits comparison. Equal messages therefore always hash alike.
            hash = (53 * ((37 * hash) + 10)) + e2.w_2.h(Double.doubleToLongBits(getSweepAngle()));
        }
        if (hasRadius()) {
            hash = (53 * ((37 * hash) + 11)) + e2.w_2.h(Double.doubleToLongBits(getRadius()));
        }
        if (hasAxes()) {
            hash = (53 * ((37 * hash) + 12)) + getAxes().hashCode();
        }
        if (hasLayout()) {
            hash = (53 * ((37 * hash) + 14)) + getLayout().hashCode();
        }
        // The list contributes only when it is non-empty, under field number 15. A message with an
        // empty list thus hashes like one that never had entries.
        if (getDataTypesCount() > 0) {
            hash = (53 * ((37 * hash) + 15)) + items.hashCode();
        }
        if (hasCaption()) {
            hash = (53 * ((37 * hash) + 16)) + getCaption().hashCode();
        }
        if (hasStyle()) {
            hash = (53 * ((37 * hash) + 17)) + getStyle().hashCode();
        }
        if (hasLegend()) {
            hash = (53 * ((37 * hash) + 18)) + getLegend().hashCode();
        }
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
    }

    public boolean hasTitle() {
        return (flags & 128) != 0;
    }

    /**
     * Computes the serialized size once and caches it in h, where -1 means not yet computed. Set
     * fields are summed in the same order and under the same bits that t() uses, so the cached
     * size matches what t() writes.
     */
    @Override
    public int j() {
        int size = h;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((flags & 1) != 0) {
            size += e2.i_2.E(1, getDataSource());
        }
        if ((flags & 2) != 0) {
            size += e2.i_2.E(2, getArea());
        }
        if ((flags & 4) != 0) {
            size += e2.i_2.l(3, bitField0);
        }
        if ((flags & 8) != 0) {
            size += e2.i_2.E(4, getTooltip());
        }
        if ((flags & 16) != 0) {
            size += e2.i_2.E(5, getYScale());
        }
        if ((flags & 32) != 0) {
            size += e2.i_2.E(6, getXScale());
        }
        if ((flags & 64) != 0) {
            size += e2.i_2.E(7, getFont());
        }
        if ((flags & 128) != 0) {
            // The raw title Object goes to e2.u_2.M whether it holds a String or bytes. Sizing
            // therefore does not force the String conversion that getTitle() performs.
            size += e2.u_2.M(8, title);
        }
        if ((flags & 256) != 0) {
            size += e2.i_2.E(9, getBorder());
        }
        if ((flags & 512) != 0) {
            size += e2.i_2.j(10, sweepAngle);
        }
        if ((flags & 1024) != 0) {
            size += e2.i_2.j(11, radius);
        }
        if ((flags & 2048) != 0) {
            size += e2.i_2.E(12, getAxes());
        }
        if ((flags & 4096) != 0) {
            size += e2.i_2.E(14, getLayout());
        }
        // Field 15 is written unpacked, so each entry needs its own tag. Tag 120 is 15 * 8 + 0,
        // which is under 128 and takes one byte. Example: items [1, 4] add m(1) + m(4) for the
        // values plus 2 for the tags.
        int dataSize = 0;
        for (int index = 0; index < items.size(); index++) {
            dataSize += e2.i_2.m((Integer) items.get(index));
        }
        // One tag byte per unpacked entry of field 15.
        size += dataSize + items.size();
        // Field 16's tag is 130 (16 * 8 + 2), the first tag in this message above 127. The field
        // number is passed to M together with the raw caption Object.
        if ((flags & 8192) != 0) {
            size += e2.u_2.M(16, caption);
        }
        if ((flags & 16384) != 0) {
            size += e2.i_2.E(17, getStyle());
        }
        if ((flags & 32768) != 0) {
            size += e2.i_2.E(18, getLegend());
        }
        // i's size is added last, matching t(), which writes i after every known field.
        size += i.j();
        h = size;
        return size;
    }

    public boolean hasStyle() {
        return (flags & 16384) != 0;
    }

    public boolean hasTooltip() {
        return (flags & 8) != 0;
    }

    public boolean hasCaption() {
        return (flags & 8192) != 0;
    }

    public boolean hasChartType() {
        return (flags & 4) != 0;
    }

    @Override
    public final e2.c0_2 n() {
        return i;
    }

    public boolean hasSweepAngle() {
        return (flags & 512) != 0;
    }

    public boolean hasYScale() {
        return (flags & 16) != 0;
    }

    public boolean hasXScale() {
        return (flags & 32) != 0;
    }

    @Override
    public Envelope.Builder p() {
        return newBuilder();
    }

    /**
     * Writes set fields in ascending field number, each guarded by the same bit that j() checks.
     * Message fields go through A0 with their getter, and chart type numbers through m0. Doubles
     * go through k0, strings through e2.u_2.i0 with the raw Object, and i is written last.
     */
    @Override
    public void t(e2.i_2 output) throws IOException {
        if ((flags & 1) != 0) {
            output.A0(1, getDataSource());
        }
        if ((flags & 2) != 0) {
            output.A0(2, getArea());
        }
        if ((flags & 4) != 0) {
            output.m0(3, bitField0);
        }
        if ((flags & 8) != 0) {
            output.A0(4, getTooltip());
        }
        if ((flags & 16) != 0) {
            output.A0(5, getYScale());
        }
        if ((flags & 32) != 0) {
            output.A0(6, getXScale());
        }
        if ((flags & 64) != 0) {
            output.A0(7, getFont());
        }
        if ((flags & 128) != 0) {
            e2.u_2.i0(output, 8, title);
        }
        if ((flags & 256) != 0) {
            output.A0(9, getBorder());
        }
        if ((flags & 512) != 0) {
            output.k0(10, sweepAngle);
        }
        if ((flags & 1024) != 0) {
            output.k0(11, radius);
        }
        if ((flags & 2048) != 0) {
            output.A0(12, getAxes());
        }
        if ((flags & 4096) != 0) {
            output.A0(14, getLayout());
        }
        // Each list entry is written with its own field-15 tag, the unpacked form that case 120 of
        // the parser reads back. The parser also accepts the packed form under tag 122, so both
        // forms decode to the same list.
        for (int index = 0; index < items.size(); index++) {
            output.m0(15, (Integer) items.get(index));
        }
        if ((flags & 8192) != 0) {
            e2.u_2.i0(output, 16, caption);
        }
        if ((flags & 16384) != 0) {
            output.A0(17, getStyle());
        }
        if ((flags & 32768) != 0) {
            output.A0(18, getLegend());
        }
        i.t(output);
    }

    @Override
    protected Envelope.Builder b0(e2.u_2.c_2 parent) {
        return new Envelope.Builder(parent);
    }

    /**
     * The default instance gets a plain new Builder, since merging it would copy nothing. Any
     * other instance gets a builder pre-filled by mergeFrom(this). Parsing constructors call c()
     * on a sub-message they already hold in the same way, to merge a repeated occurrence into it.
     */
    @Override
    public Envelope.Builder c() {
        return this == DEFAULT_INSTANCE ? new Envelope.Builder() : new Envelope.Builder().mergeFrom(this);
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    /**
     * Envelope has no field that this check inspects. The first call therefore stores 1 and
     * returns true, and later calls return the stored answer without checking again.
     */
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

    /**
     * Reads tags until tag 0, or until e0 returns false for a tag no case handles. Each tag is
     * field number * 8 + wire type: 10 is field 1 length-delimited, 24 is field 3 varint, and 81
     * is field 10 fixed 64-bit. A message field that repeats is merged into its earlier value,
     * while a repeated scalar or string overwrites the earlier one.
     */
    private Envelope(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        // Starts from the no-argument defaults, so fields absent from the input keep empty
        // strings, the empty list and null messages.
        this();
        // A null registry is rejected before anything is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        e2.c0_2.b_2 unknownFieldSet = e2.c0_2.C();
        // Local bit 8192 records that items was already replaced by a fresh ArrayList during this
        // parse. It is separate from flags, which only tracks presence, and the finally block uses
        // it to decide whether to wrap the list.
        int mutableBits = 0;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.H();
                switch (tag) {
                    // Tag 0 ends the loop. Tag 0 is the value the loop treats as the end of this
                    // message's input.
                    case 0:
                        done = true;
                        break;
                    // Field 1 (1 * 8 + 2). If dataSource is already set, its builder is taken
                    // first, the new occurrence is parsed, and the two are merged with d(). Data
                    // split across several occurrences is combined rather than replaced. The
                    // following message cases repeat this pattern with their own bits.
                    case 10: {
                        Envelope.Batch.BatchBuilder subBuilder = null;
                        if ((flags & 1) != 0) {
                            subBuilder = dataSource.c();
                        }
                        dataSource = (Envelope.Batch) input.y(Envelope.Batch.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(dataSource);
                            dataSource = subBuilder.d();
                        }
                        flags |= 1;
                        break;
                    }
                    case 18: {
                        LabelOptions.LabelOptionsBuilder subBuilder = null;
                        if ((flags & 2) != 0) {
                            subBuilder = area.c();
                        }
                        area = (LabelOptions) input.y(LabelOptions.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(area);
                            area = subBuilder.d();
                        }
                        flags |= 2;
                        break;
                    }
                    // Field 3 as a varint. A number ChartType does not know goes to the
                    // unknown-field set under field 3 and leaves both the presence bit and the
                    // stored number untouched. Example: 7 is stored as STACKED_COLUMN_100, while
                    // 99 is kept only in the unknown set, and getChartType() still reports the
                    // earlier or default value.
                    case 24: {
                        int rawValue = input.r();
                        if (ChartType.forNumber(rawValue) == null) {
                            unknownFieldSet.P(3, rawValue);
                        } else {
                            flags |= 4;
                            bitField0 = rawValue;
                        }
                        break;
                    }
                    case 34: {
                        Anchors.Builder subBuilder = null;
                        if ((flags & 8) != 0) {
                            subBuilder = tooltip.c();
                        }
                        tooltip = (Anchors) input.y(Anchors.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(tooltip);
                            tooltip = subBuilder.d();
                        }
                        flags |= 8;
                        break;
                    }
                    case 42: {
                        Endpoint.Builder subBuilder = null;
                        if ((flags & 16) != 0) {
                            subBuilder = yScale.c();
                        }
                        yScale = (Endpoint) input.y(Endpoint.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(yScale);
                            yScale = subBuilder.d();
                        }
                        flags |= 16;
                        break;
                    }
                    case 50: {
                        Endpoint.Builder subBuilder = null;
                        if ((flags & 32) != 0) {
                            subBuilder = xScale.c();
                        }
                        xScale = (Endpoint) input.y(Endpoint.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(xScale);
                            xScale = subBuilder.d();
                        }
                        flags |= 32;
                        break;
                    }
                    case 58: {
                        Place.PlaceBuilder subBuilder = null;
                        if ((flags & 64) != 0) {
                            subBuilder = font.c();
                        }
                        font = (Place) input.y(Place.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(font);
                            font = subBuilder.d();
                        }
                        flags |= 64;
                        break;
                    }
                    // Field 8 (8 * 8 + 2). The title is kept as bytes, and the String conversion
                    // waits for the first getTitle() call.
                    case 66: {
                        e2.g_2 bs = input.p();
                        flags |= 128;
                        title = bs;
                        break;
                    }
                    case 74: {
                        Color2.Builder subBuilder = null;
                        if ((flags & 256) != 0) {
                            subBuilder = border.c();
                        }
                        border = (Color2) input.y(Color2.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(border);
                            border = subBuilder.d();
                        }
                        flags |= 256;
                        break;
                    }
                    // Field 10 with wire type 1 (10 * 8 + 1 = 81), a fixed 64-bit double read
                    // through q(). A second occurrence simply overwrites sweepAngle.
                    case 81:
                        flags |= 512;
                        sweepAngle = input.q();
                        break;
                    // Field 11 (11 * 8 + 1 = 89), read the same way into radius.
                    case 89:
                        flags |= 1024;
                        radius = input.q();
                        break;
                    case 98: {
                        Font.LabelsBuilder subBuilder = null;
                        if ((flags & 2048) != 0) {
                            subBuilder = axes.c();
                        }
                        axes = (Font) input.y(Font.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(axes);
                            axes = subBuilder.d();
                        }
                        flags |= 2048;
                        break;
                    }
                    // Field 14 (14 * 8 + 2 = 114). Like the other message fields, a repeat is
                    // merged into the earlier layout.
                    case 114: {
                        Border.RouteBuilder subBuilder = null;
                        if ((flags & 4096) != 0) {
                            subBuilder = layout.c();
                        }
                        layout = (Border) input.y(Border.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(layout);
                            layout = subBuilder.d();
                        }
                        flags |= 4096;
                        break;
                    }
                    // Field 15 in unpacked form, one number per tag. On the first accepted number
                    // the shared empty list is replaced by an ArrayList, and bit 8192 of
                    // mutableBits stops later tags from replacing it again. Numbers ChartType does
                    // not know go to the unknown set under 15 and are not added.
                    case 120: {
                        int rawValue = input.r();
                        if (ChartType.forNumber(rawValue) == null) {
                            unknownFieldSet.P(15, rawValue);
                        } else {
                            if ((mutableBits & 8192) == 0) {
                                items = new ArrayList<>();
                                mutableBits |= 8192;
                            }
                            items.add(Integer.valueOf(rawValue));
                        }
                        break;
                    }
                    case 122: {
                        // Packed encoding of field 15.
                        int oldLimit = input.n(input.A());
                        // The packed run shares one length prefix. A() and n() open it, this loop
                        // reads while e() is positive, and m(oldLimit) restores the saved value
                        // afterwards. Each number passes the same known-number check as the
                        // unpacked case, so packed and unpacked input build the same list.
                        while (input.e() > 0) {
                            int rawValue = input.r();
                            if (ChartType.forNumber(rawValue) == null) {
                                unknownFieldSet.P(15, rawValue);
                            } else {
                                if ((mutableBits & 8192) == 0) {
                                    items = new ArrayList<>();
                                    mutableBits |= 8192;
                                }
                                items.add(Integer.valueOf(rawValue));
                            }
                        }
                        input.m(oldLimit);
                        break;
                    }
                    // Field 16 (16 * 8 + 2 = 130), needing a two-byte tag. The caption is kept as
                    // bytes, just like the title.
                    case 130: {
                        e2.g_2 bs = input.p();
                        flags |= 8192;
                        caption = bs;
                        break;
                    }
                    case 138: {
                        Layout2.Builder subBuilder = null;
                        if ((flags & 16384) != 0) {
                            subBuilder = style.c();
                        }
                        style = (Layout2) input.y(Layout2.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(style);
                            style = subBuilder.d();
                        }
                        flags |= 16384;
                        break;
                    }
                    case 146: {
                        Envelope.Extras.Builder subBuilder = null;
                        if ((flags & 32768) != 0) {
                            subBuilder = legend.c();
                        }
                        legend = (Envelope.Extras) input.y(Envelope.Extras.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(legend);
                            legend = subBuilder.d();
                        }
                        flags |= 32768;
                        break;
                    }
                    // Every tag not listed goes here, including a known field number arriving with
                    // a different wire type, such as 11 for field 1. e0 receives the unknown-field
                    // set, and a false return ends the loop.
                    default:
                        if (!e0(input, unknownFieldSet, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (e2.x_2 e) {
            // Each failure path attaches this partly filled message through k(this) before
            // rethrowing. Builder.H() recovers it with e.a() and merges what was read. A b0_2 is
            // first turned into an x_2 by a(), and a plain IOException is wrapped in a new x_2.
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.x_2(e).k(this);
        } finally {
            // Runs on success and on failure. The list is wrapped only if this parse created it,
            // because the shared empty list needs no wrapping. Then i is set from the collected
            // unknown fields, and Y() is called.
            if ((mutableBits & 8192) != 0) {
                items = Collections.unmodifiableList(items);
            }
            i = unknownFieldSet.a();
            Y();
        }
    }

    /**
     * Used by Builder.d(). The strings, list and chart number start unset here, and d() always
     * assigns them. Message-typed fields left null read as their defaults through the getters.
     */
    private Envelope(e2.u_2.b_2 builder) {
        super(builder);
    }

    /**
     * Nested message type. Its shared default instance is what getDataSource() returns while
     * dataSource is unset.
     */
    public static final class Batch extends e2.u_2 implements e2.K_2 {
        private static final Envelope.Batch DEFAULT_INSTANCE = new Envelope.Batch();
    }


  /**
   * Message with two optional enum fields: label position (field 1) and label format (field 2).
   * Each is stored as its raw number next to a presence bit, and the getters map the number back
   * to a constant.
   */
  public static final class LabelOptions extends e2.u_2 implements e2.K_2 {
    /**
     * Zero is the number of both BOTTOM and PERCENTAGE, so an unset field reads as those
     * constants.
     */
    private LabelOptions() {
      position = 0;
      format = 0;
    }

    /**
     * extensionRegistry.getClass() throws NullPointerException for a null registry before any
     * input is read. Tag 8 is field 1 as a varint and tag 16 is field 2 as a varint. A number
     * outside the enum goes to the unknown set under its field number and sets no bit.
     */
    private LabelOptions(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
      this();
      extensionRegistry.getClass();
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              int rawValue = input.r();
              if (app.proto.Envelope.LabelOptions.LabelPosition.forNumberOrNull(rawValue) == null) {
                unknownFields.P(1, rawValue);
              }
              else {
                bitField0 |= 0x00000001;
                position = rawValue;
              }
              break;
            }
            case 16: {
              int rawValue = input.r();
              if (app.proto.Envelope.LabelOptions.LabelFormat.forNumberOrNull(rawValue) == null) {
                unknownFields.P(2, rawValue);
              }
              else {
                bitField0 |= 0x00000002;
                format = rawValue;
              }
              break;
            }
            default: {
              if (!e0(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (e2.x_2 e) {
        throw e.k(this);
      }
      catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e) {
        throw new e2.x_2(e).k(this);
      } finally {
        this.i = unknownFields.a();
        Y();
      }
    }

    public static final e2.k_2.b_2 getDescriptor() {
      return ImageProto.S();
    }

    @Override
    protected e2.u_2.f_2 V() {
      return ImageProto.T().d(
          app.proto.Envelope.LabelOptions.class, app.proto.Envelope.LabelOptions.LabelOptionsBuilder.class);
    }

    /**
     * Bit 1 marks position and bit 2 marks format. The builder uses the same two bits, so d()
     * copies them one to one.
     */
    private int bitField0;
    private int position;
    public boolean hasPosition() {
      return ((bitField0 & 0x00000001) != 0);
    }
    /**
     * Unset reads as BOTTOM because the stored number starts at 0. A number forNumberOrNull
     * rejects also falls back to BOTTOM.
     */
    public app.proto.Envelope.LabelOptions.LabelPosition getPosition() {
      app.proto.Envelope.LabelOptions.LabelPosition result = app.proto.Envelope.LabelOptions.LabelPosition.forNumberOrNull(position);
      return result == null ? app.proto.Envelope.LabelOptions.LabelPosition.BOTTOM : result;
    }

    /**
     * Six positions numbered 0 to 5. a() returns the number that is stored in the message and
     * written to the stream.
     */
    public enum LabelPosition
        implements e2.Q_2 {
      BOTTOM(0),
      TOP(1),
      RIGHT(2),
      LEFT(3),
      INLINE(4),
      HIDDEN(5),
      ;

      @Override
      public final int a() {
        return value;
      }

      
      /**
       * Same result as forNumber: null for any number outside 0 to 5. The parser relies on that
       * null to send such numbers to the unknown set.
       */
      public static LabelPosition forNumberOrNull(int value) {
        return forNumber(value);
      }

      public static LabelPosition forNumber(int value) {
        switch (value) {
          case 0: return BOTTOM;
          case 1: return TOP;
          case 2: return RIGHT;
          case 3: return LEFT;
          case 4: return INLINE;
          case 5: return HIDDEN;
          default: return null;
        }
      }

      private static final e2.w_2.b_2 internalValueMap =
            new e2.w_2.b_2() {};

      private static final LabelPosition[] VALUES = values();
      private final int value;

      private LabelPosition(int value) {
        this.value = value;
      }

    }

    private int format;
    public boolean hasFormat() {
      return ((bitField0 & 0x00000002) != 0);
    }
    /**
     * Unset, or any number outside 0 and 1, reads as PERCENTAGE.
     */
    public app.proto.Envelope.LabelOptions.LabelFormat getFormat() {
      app.proto.Envelope.LabelOptions.LabelFormat result = app.proto.Envelope.LabelOptions.LabelFormat.forNumberOrNull(format);
      return result == null ? app.proto.Envelope.LabelOptions.LabelFormat.PERCENTAGE : result;
    }

    public enum LabelFormat
        implements e2.Q_2 {
      PERCENTAGE(0),
      NUMBER(1),
      ;

      @Override
      public final int a() {
        return value;
      }

      
      public static LabelFormat forNumberOrNull(int value) {
        return forNumber(value);
      }

      public static LabelFormat forNumber(int value) {
        switch (value) {
          case 0: return PERCENTAGE;
          case 1: return NUMBER;
          default: return null;
        }
      }

      private static final e2.w_2.b_2 internalValueMap =
            new e2.w_2.b_2() {};

      private static final LabelFormat[] VALUES = values();
      private final int value;

      private LabelFormat(int value) {
        this.value = value;
      }

    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean w() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes position under field 1 and format under field 2, each only when its bit is set, and
     * then i. The order and guards match j().
     */
    @Override
    public void t(e2.i_2 output)
                        throws IOException {
      if (((bitField0 & 0x00000001) != 0)) {
        output.m0(1, position);
      }
      if (((bitField0 & 0x00000002) != 0)) {
        output.m0(2, format);
      }
      i.t(output);
    }

    /**
     * Sizes the same fields that t() writes and caches the total in h. A value of -1 in h means
     * the size has not been computed yet.
     */
    @Override
    public int j() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) != 0)) {
        size += e2.i_2
          .l(1, position);
      }
      if (((bitField0 & 0x00000002) != 0)) {
        size += e2.i_2
          .l(2, format);
      }
      size += i.j();
      h = size;
      return size;
    }

    /**
     * Fields compare by presence first and then by raw number. Two messages that hold the same
     * unknown number on both sides are still compared through i.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof app.proto.Envelope.LabelOptions)) {
        return super.equals(obj);
      }
      app.proto.Envelope.LabelOptions other = (app.proto.Envelope.LabelOptions) obj;

      if (hasPosition() != other.hasPosition()) return false;
      if (hasPosition()) {
        if (position != other.position) return false;
      }
      if (hasFormat() != other.hasFormat()) return false;
      if (hasFormat()) {
        if (format != other.format) return false;
      }
      if (!this.i.equals(other.i)) return false;
      return true;
    }

    /**
     * Builds the seed in two steps, 41 * 19 = 779 plus the descriptor hash, the same seed Envelope
     * uses. Each set field then applies 37 * hash + number, followed by 53 * hash + raw value.
     * Example: with only format = 1 set, hash becomes 53 * (37 * seed + 2) + 1 before the final 29
     * * hash + i's hash.
     */
    @Override
    public int hashCode() {
      if (g != 0) return g;
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasPosition()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + position;
      }
      if (hasFormat()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + format;
      }
      hash = (29 * hash) + this.i.hashCode();
      g = hash;
      return hash;
    }

    public static final e2.O_2
        PARSER = new e2.c_2() {
      @Override
      public app.proto.Envelope.LabelOptions e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new app.proto.Envelope.LabelOptions(input, extensionRegistry);
      }
    };

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    @Override
    public app.proto.Envelope.LabelOptions k() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final e2.c0_2 n() {
      return i;
    }

    @Override
    public app.proto.Envelope.LabelOptions.LabelOptionsBuilder p() {
      return newBuilder();
    }

    @Override
    protected app.proto.Envelope.LabelOptions.LabelOptionsBuilder b0(e2.u_2.c_2 parent) {
      return new app.proto.Envelope.LabelOptions.LabelOptionsBuilder(parent);
    }

    public static app.proto.Envelope.LabelOptions.LabelOptionsBuilder newBuilder() { return DEFAULT_INSTANCE.c(); }
    public static app.proto.Envelope.LabelOptions.LabelOptionsBuilder newBuilder(app.proto.Envelope.LabelOptions prototype) {
      return DEFAULT_INSTANCE.c().mergeOptions(prototype);
    }
    /**
     * The default instance gets an empty builder. Any other instance gets a builder pre-filled
     * through mergeOptions(this).
     */
    @Override
    public app.proto.Envelope.LabelOptions.LabelOptionsBuilder c() {
      return this == DEFAULT_INSTANCE
          ? new app.proto.Envelope.LabelOptions.LabelOptionsBuilder() : new app.proto.Envelope.LabelOptions.LabelOptionsBuilder().mergeOptions(this);
    }

    /**
     * Mutable counterpart of LabelOptions. Its two bits match the message's bits, and both numbers
     * start at 0 like the message defaults.
     */
    public static final class LabelOptionsBuilder extends
        e2.u_2.b_2 implements e2.K_2 {
      @Override
      protected e2.u_2.f_2 Z() {
        return ImageProto.T().d(
            app.proto.Envelope.LabelOptions.class, app.proto.Envelope.LabelOptions.LabelOptionsBuilder.class);
      }

      private LabelOptionsBuilder() {
        initFields();
      }

      private LabelOptionsBuilder(
          e2.u_2.c_2 parent) {
        super(parent);
        initFields();
      }
      private void initFields() {
        if (e2.u_2.j) {
          // LabelOptions has no message fields whose builders could be created here.
        }
      }

      @Override
      public e2.k_2.b_2
          g() {
        return ImageProto.S();
      }

      @Override
      public app.proto.Envelope.LabelOptions.LabelOptionsBuilder h(e2.k_2.g_2 field, Object value) {
        return (app.proto.Envelope.LabelOptions.LabelOptionsBuilder) super.T(field, value);
      }

      @Override
      public app.proto.Envelope.LabelOptions k() {
        return app.proto.Envelope.LabelOptions.getDefaultInstance();
      }

      /**
       * Builds with d() and throws the exception from R when w() rejects the result. For a freshly
       * built LabelOptions, w() returns true, because the only value its memo field ever receives
       * is 1.
       */
      @Override
      public app.proto.Envelope.LabelOptions a() {
        app.proto.Envelope.LabelOptions result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      /**
       * Copies both raw numbers whether or not they were set. Presence travels only through
       * to_bitField0, so an unset field carries the builder's initial 0 and reports false from its
       * has-method.
       */
      @Override
      public app.proto.Envelope.LabelOptions d() {
        app.proto.Envelope.LabelOptions result = new app.proto.Envelope.LabelOptions(this);
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if (((from_bitField0 & 0x00000001) != 0)) {
          to_bitField0 |= 0x00000001;
        }
        LabelOptions.setPosition(result, position);
        if (((from_bitField0 & 0x00000002) != 0)) {
          to_bitField0 |= 0x00000002;
        }
        LabelOptions.setFormat(result, format);
        LabelOptions.setBitField0(result, to_bitField0);
        e0();
        return result;
      }

      @Override
      public app.proto.Envelope.LabelOptions.LabelOptionsBuilder clone() {
        return (app.proto.Envelope.LabelOptions.LabelOptionsBuilder) super.U();
      }

      /**
       * A LabelOptions is merged directly. Any other message type goes to the superclass's generic
       * merge.
       */
      @Override
      public app.proto.Envelope.LabelOptions.LabelOptionsBuilder B(e2.H_2 other) {
        if (other instanceof app.proto.Envelope.LabelOptions) {
          return mergeOptions((app.proto.Envelope.LabelOptions)other);
        } else {
          super.B(other);
          return this;
        }
      }

      /**
       * Returns at once for the default instance, which has nothing set. Otherwise each field set
       * in other is copied through its setter, which marks presence and turns the constant back
       * into its number. Then other.i is handed to Q.
       */
      public app.proto.Envelope.LabelOptions.LabelOptionsBuilder mergeOptions(app.proto.Envelope.LabelOptions other) {
        if (other == app.proto.Envelope.LabelOptions.getDefaultInstance()) return this;
        if (other.hasPosition()) {
          setPosition(other.getPosition());
        }
        if (other.hasFormat()) {
          setFormat(other.getFormat());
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
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) throws IOException {
        return H(input, extensionRegistry);
      }

      /**
       * Parses a whole LabelOptions and merges it. On a parse error, the partial message from
       * e.a() is still merged in the finally block before the exception from e.n() propagates, so
       * fields read before the failure are kept.
       */
      @Override
      public app.proto.Envelope.LabelOptions.LabelOptionsBuilder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws IOException {
        app.proto.Envelope.LabelOptions parsedMessage = null;
        try {
          parsedMessage = (app.proto.Envelope.LabelOptions) app.proto.Envelope.LabelOptions.PARSER.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          parsedMessage = (app.proto.Envelope.LabelOptions) e.a();
          throw e.n();
        } finally {
          if (parsedMessage != null) {
            mergeOptions(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public final app.proto.Envelope.LabelOptions.LabelOptionsBuilder Q(e2.c0_2 unknownFields) {
        return (app.proto.Envelope.LabelOptions.LabelOptionsBuilder) super.d0(unknownFields);
      }

      @Override
      public app.proto.Envelope.LabelOptions.LabelOptionsBuilder b(e2.k_2.g_2 field, Object value) {
        return (app.proto.Envelope.LabelOptions.LabelOptionsBuilder) super.g0(field, value);
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public final app.proto.Envelope.LabelOptions.LabelOptionsBuilder h0(e2.c0_2 unknownFields) {
        return (app.proto.Envelope.LabelOptions.LabelOptionsBuilder) super.h0(unknownFields);
      }

      private int bitField0;

      private int position = 0;
      /**
       * Rejects null, sets bit 1 and stores the constant's number. setFormat below does the same
       * with bit 2.
       */
      public LabelOptions.LabelOptionsBuilder setPosition(app.proto.Envelope.LabelOptions.LabelPosition value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000001;
        position = value.a();
        f0();
        return this;
      }

      private int format = 0;
      public LabelOptions.LabelOptionsBuilder setFormat(app.proto.Envelope.LabelOptions.LabelFormat value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000002;
        format = value.a();
        f0();
        return this;
      }

    }

    private LabelOptions(e2.u_2.b_2 builder) {
      super(builder);
    }

    public static app.proto.Envelope.LabelOptions getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    private static final app.proto.Envelope.LabelOptions DEFAULT_INSTANCE = new app.proto.Envelope.LabelOptions();

    /**
     * Used only by the builder's d() to fill a new message. These setters write fields directly
     * and leave presence to setBitField0.
     */
    static void setBitField0(app.proto.Envelope.LabelOptions mi, int value) {
      mi.bitField0 = value;
    }
    static void setPosition(app.proto.Envelope.LabelOptions mi, int value) {
      mi.position = value;
    }
    static void setFormat(app.proto.Envelope.LabelOptions mi, int value) {
      mi.format = value;
    }
  }

  /**
   * Fourteen chart kinds numbered 0 to 13. Envelope stores and writes the numbers, not the names.
   * PIE (0) is what getChartType() returns for a number forNumber does not know.
   */
  public enum ChartType
      implements e2.Q_2 {
    PIE(0),
    LINE(1),
    BAR(2),
    DONUT(3),
    HORIZONTAL_BAR(4),
    STACKED_COLUMN(5),
    STACKED_HORIZONTAL_BAR(6),
    STACKED_COLUMN_100(7),
    AREA(8),
    STACKED_AREA(9),
    MIXED(10),
    SCATTER(11),
    STACKED_HORIZONTAL_BAR_100(12),
    BUBBLE(13),
    ;

    @Override
    public final int a() {
      return value;
    }

    
    public static ChartType forNumberOrNull(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number outside 0 to 13. The parser relies on that null to divert such
     * numbers into the unknown-field set.
     */
    public static ChartType forNumber(int value) {
      switch (value) {
        case 0: return PIE;
        case 1: return LINE;
        case 2: return BAR;
        case 3: return DONUT;
        case 4: return HORIZONTAL_BAR;
        case 5: return STACKED_COLUMN;
        case 6: return STACKED_HORIZONTAL_BAR;
        case 7: return STACKED_COLUMN_100;
        case 8: return AREA;
        case 9: return STACKED_AREA;
        case 10: return MIXED;
        case 11: return SCATTER;
        case 12: return STACKED_HORIZONTAL_BAR_100;
        case 13: return BUBBLE;
        default: return null;
      }
    }

    private static final e2.w_2.b_2 internalValueMap =
          new e2.w_2.b_2() {};

    private static final ChartType[] VALUES = values();
    private final int value;

    private ChartType(int value) {
      this.value = value;
    }

  }

    /**
     * Message with ten optional fields: label (1), index (2), value (3), offset (4), precision
     * (5), source (6), format (7), unit (8), visible (9) and inclusive (10). Presence bits run 1,
     * 2, 4, 8, 0x10, 0x20, 0x40, 0x80, 0x100 and 0x200 in that order, and its Builder uses the
     * same layout.
     */
    public static final class Endpoint extends e2.u_2 implements e2.K_2 {
        private static final Endpoint DEFAULT_INSTANCE = new Endpoint();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public Endpoint e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new Endpoint(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * Like format_ and unit_, holds a String or e2.g_2 bytes. The getter swaps in the String
         * when G() allows it.
         */
        private volatile Object label_;
        private int source_;
        private volatile Object format_;
        private volatile Object unit_;
        // Bits mark which optional fields are set.
        private int bitField0;
        private boolean inclusive_;
        private boolean visible_;
        private int precision_;
        private double offset_;
        private double value_;
        private int index_;

        private Endpoint() {
            label_ = "";
            source_ = 0;
            format_ = "";
            unit_ = "";
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ImageProto.getEndpointDescriptor();
        }

        public static Endpoint.Builder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        public static Endpoint.Builder newBuilder(Endpoint prototype) {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        public static Endpoint getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Endpoint k() {
            return DEFAULT_INSTANCE;
        }

        public boolean getInclusive() {
            return inclusive_;
        }

        public int getIndex() {
            return index_;
        }

        public String getFormat() {
            Object ref = format_;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                format_ = s;
            }
            return s;
        }

        public String getUnit() {
            Object ref = unit_;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                unit_ = s;
            }
            return s;
        }

        /**
         * Unset, or a number Source does not know, reads as FROM_DATA, the constant for 0.
         */
        public Source getSource() {
            Source result = Source.valueOf(source_);
            return result == null ? Source.FROM_DATA : result;
        }

        public double getOffset() {
            return offset_;
        }

        public double getValue() {
            return value_;
        }

        public boolean getVisible() {
            return visible_;
        }

        public int getPrecision() {
            return precision_;
        }

        public String getLabel() {
            Object ref = label_;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                label_ = s;
            }
            return s;
        }

        public boolean hasInclusive() {
            return (bitField0 & 0x200) != 0;
        }

        public boolean hasIndex() {
            return (bitField0 & 2) != 0;
        }

        public boolean hasFormat() {
            return (bitField0 & 0x40) != 0;
        }

        public boolean hasUnit() {
            return (bitField0 & 0x80) != 0;
        }

        public boolean hasSource() {
            return (bitField0 & 0x20) != 0;
        }

        public boolean hasOffset() {
            return (bitField0 & 8) != 0;
        }

        public boolean hasValue() {
            return (bitField0 & 4) != 0;
        }

        public boolean hasVisible() {
            return (bitField0 & 0x100) != 0;
        }

        public boolean hasPrecision() {
            return (bitField0 & 0x10) != 0;
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ImageProto.getEndpointFieldAccessorTable().d(Endpoint.class, Endpoint.Builder.class);
        }

        public boolean hasLabel() {
            return (bitField0 & 1) != 0;
        }

        @Override
        public Endpoint.Builder p() {
            return newBuilder();
        }

        @Override
        protected Endpoint.Builder b0(e2.u_2.c_2 parent) {
            return new Endpoint.Builder(parent);
        }

        @Override
        public Endpoint.Builder c() {
            return this == DEFAULT_INSTANCE ? new Endpoint.Builder() : new Endpoint.Builder().mergeFrom(this);
        }

        /**
         * Returns false at the first difference. For each field, presence must match, and then the
         * value is checked only when it is present. Doubles compare by bit pattern, and source
         * compares by raw number.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Endpoint)) {
                return super.equals(obj);
            }
            Endpoint other = (Endpoint) obj;
            if (hasLabel() != other.hasLabel()) {
                return false;
            }
            if (hasLabel() && !getLabel().equals(other.getLabel())) {
                return false;
            }
            if (hasIndex() != other.hasIndex()) {
                return false;
            }
            if (hasIndex() && getIndex() != other.getIndex()) {
                return false;
            }
            if (hasValue() != other.hasValue()) {
                return false;
            }
            if (hasValue() && Double.doubleToLongBits(getValue()) != Double.doubleToLongBits(other.getValue())) {
                return false;
            }
            if (hasOffset() != other.hasOffset()) {
                return false;
            }
            if (hasOffset() && Double.doubleToLongBits(getOffset()) != Double.doubleToLongBits(other.getOffset())) {
                return false;
            }
            if (hasPrecision() != other.hasPrecision()) {
                return false;
            }
            if (hasPrecision() && getPrecision() != other.getPrecision()) {
                return false;
            }
            if (hasSource() != other.hasSource()) {
                return false;
            }
            if (hasSource() && source_ != other.source_) {
                return false;
            }
            if (hasFormat() != other.hasFormat()) {
                return false;
            }
            if (hasFormat() && !getFormat().equals(other.getFormat())) {
                return false;
            }
            if (hasUnit() != other.hasUnit()) {
                return false;
            }
            if (hasUnit() && !getUnit().equals(other.getUnit())) {
                return false;
            }
            if (hasVisible() != other.hasVisible()) {
                return false;
            }
            if (hasVisible() && getVisible() != other.getVisible()) {
                return false;
            }
            if (hasInclusive() != other.hasInclusive()) {
                return false;
            }
            if (hasInclusive() && getInclusive() != other.getInclusive()) {
                return false;
            }
            if (!i.equals(other.i)) {
                return false;
            }
            return true;
        }

        /**
         * (hash * 37 + n) * 53 + v is the same formula as Envelope's 53 * (37 * hash + n) + v.
         * Booleans pass through e2.w_2.c, and doubles pass their bit pattern to e2.w_2.h.
         */
        @Override
        public int hashCode() {
            int memoized = g;
            if (memoized != 0) {
                return memoized;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasLabel()) {
                hash = (hash * 37 + 1) * 53 + getLabel().hashCode();
            }
            if (hasIndex()) {
                hash = (hash * 37 + 2) * 53 + getIndex();
            }
            if (hasValue()) {
                hash = (hash * 37 + 3) * 53 + e2.w_2.h(Double.doubleToLongBits(getValue()));
            }
            if (hasOffset()) {
                hash = (hash * 37 + 4) * 53 + e2.w_2.h(Double.doubleToLongBits(getOffset()));
            }
            if (hasPrecision()) {
                hash = (hash * 37 + 5) * 53 + getPrecision();
            }
            if (hasSource()) {
                hash = (hash * 37 + 6) * 53 + source_;
            }
            if (hasFormat()) {
                hash = (hash * 37 + 7) * 53 + getFormat().hashCode();
            }
            if (hasUnit()) {
                hash = (hash * 37 + 8) * 53 + getUnit().hashCode();
            }
            if (hasVisible()) {
                hash = (hash * 37 + 9) * 53 + e2.w_2.c(getVisible());
            }
            // Folds in inclusive (field 10) when it is set. Then it multiplies by 29, adds i's
            // hash, and stores the result in g in one expression.
            return g = (hasInclusive() ? (hash * 37 + 10) * 53 + e2.w_2.c(getInclusive()) : hash) * 29 + i.hashCode();
        }

        /**
         * The first present field initialises size. The last line adds inclusive when set, plus
         * i's size, and caches the sum in h. Integers, doubles, the enum and booleans each go
         * through their own e2.i_2 size helper.
         */
        @Override
        public int j() {
            int memoized = h;
            if (memoized != -1) {
                return memoized;
            }
            int size;
            if ((bitField0 & 1) != 0) {
                size = e2.u_2.M(1, label_);
            } else {
                size = 0;
            }
            if ((bitField0 & 2) != 0) {
                size += e2.i_2.v(2, index_);
            }
            if ((bitField0 & 4) != 0) {
                size += e2.i_2.j(3, value_);
            }
            if ((bitField0 & 8) != 0) {
                size += e2.i_2.j(4, offset_);
            }
            if ((bitField0 & 0x10) != 0) {
                size += e2.i_2.v(5, precision_);
            }
            if ((bitField0 & 0x20) != 0) {
                size += e2.i_2.l(6, source_);
            }
            if ((bitField0 & 0x40) != 0) {
                size += e2.u_2.M(7, format_);
            }
            if ((bitField0 & 0x80) != 0) {
                size += e2.u_2.M(8, unit_);
            }
            if ((bitField0 & 0x100) != 0) {
                size += e2.i_2.e(9, visible_);
            }
            return h = ((bitField0 & 0x200) != 0 ? size + e2.i_2.e(10, inclusive_) : size) + i.j();
        }

        @Override
        public final e2.c0_2 n() {
            return i;
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            if ((bitField0 & 1) != 0) {
                e2.u_2.i0(output, 1, label_);
            }
            if ((bitField0 & 2) != 0) {
                output.w0(2, index_);
            }
            if ((bitField0 & 4) != 0) {
                output.k0(3, value_);
            }
            if ((bitField0 & 8) != 0) {
                output.k0(4, offset_);
            }
            if ((bitField0 & 0x10) != 0) {
                output.w0(5, precision_);
            }
            if ((bitField0 & 0x20) != 0) {
                output.m0(6, source_);
            }
            if ((bitField0 & 0x40) != 0) {
                e2.u_2.i0(output, 7, format_);
            }
            if ((bitField0 & 0x80) != 0) {
                e2.u_2.i0(output, 8, unit_);
            }
            if ((bitField0 & 0x100) != 0) {
                output.e0(9, visible_);
            }
            if ((bitField0 & 0x200) != 0) {
                output.e0(10, inclusive_);
            }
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

        /**
         * Tags follow field * 8 + wire type. 16 and 40 are varints for fields 2 and 5, and 25 and
         * 33 are fixed 64-bit doubles for fields 3 and 4. 72 and 80 are varint booleans for fields
         * 9 and 10, and 10, 58 and 66 are strings kept as bytes.
         */
        private Endpoint(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.H();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 1;
                            label_ = bs;
                            break;
                        }
                        case 16:
                            bitField0 |= 2;
                            index_ = input.w();
                            break;
                        case 25:
                            bitField0 |= 4;
                            value_ = input.q();
                            break;
                        case 33:
                            bitField0 |= 8;
                            offset_ = input.q();
                            break;
                        case 40:
                            bitField0 |= 0x10;
                            precision_ = input.w();
                            break;
                        // A Source number that forNumber does not know goes to the unknown set
                        // under field 6. The break inside the if skips both the presence bit and
                        // the assignment.
                        case 48: {
                            int rawValue = input.r();
                            if (Source.valueOf(rawValue) == null) {
                                unknownFields.P(6, rawValue);
                                break;
                            }
                            bitField0 |= 0x20;
                            source_ = rawValue;
                            break;
                        }
                        case 58: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x40;
                            format_ = bs;
                            break;
                        }
                        case 66: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x80;
                            unit_ = bs;
                            break;
                        }
                        case 72:
                            bitField0 |= 0x100;
                            visible_ = input.o();
                            break;
                        case 80:
                            bitField0 |= 0x200;
                            inclusive_ = input.o();
                            break;
                        default:
                            if (!e0(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (e2.x_2 e) {
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                i = unknownFields.a();
                Y();
            }
        }

        private Endpoint(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Three sources numbered 0 to 2. FROM_DATA (0) is the fallback in getSource().
         */
        public enum Source implements e2.Q_2 {
            FROM_DATA(0),
            CUSTOM(1),
            NONE(2);

            private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
            private static final Source[] VALUES = values();
            private final int value;

            Source(int value) {
                this.value = value;
            }

            public static Source forNumber(int number) {
                switch (number) {
                    case 0:
                        return FROM_DATA;
                    case 1:
                        return CUSTOM;
                    case 2:
                        return NONE;
                    default:
                        return null;
                }
            }

            /**
             * An int overload, separate from the valueOf(String) that every Java enum has. It
             * returns null for unknown numbers instead of throwing.
             */
            public static Source valueOf(int number) {
                return forNumber(number);
            }

            @Override
            public final int a() {
                return value;
            }
        }

        /**
         * Builder for Endpoint with the same presence bits as the message. The strings start as ""
         * and source as 0, matching the message's no-argument constructor.
         */
        public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0;
            private int index_;
            private double value_;
            private double offset_;
            private int precision_;
            private boolean visible_;
            private boolean inclusive_;
            private Object label_ = "";
            private int source_ = 0;
            private Object format_ = "";
            private Object unit_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // This message has no nested message fields to build eagerly.
                if (e2.u_2.j) {
                }
            }

            public Endpoint.Builder setPrecision(int value) {
                bitField0 |= 0x10;
                precision_ = value;
                f0();
                return this;
            }

            @Override
            public final Endpoint.Builder h0(e2.c0_2 unknownFields) {
                return (Endpoint.Builder) super.h0(unknownFields);
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ImageProto.getEndpointFieldAccessorTable().d(Endpoint.class, Endpoint.Builder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ImageProto.getEndpointDescriptor();
            }

            @Override
            public Endpoint.Builder h(e2.k_2.g_2 field, Object value) {
                return (Endpoint.Builder) super.T(field, value);
            }

            @Override
            public Endpoint a() {
                Endpoint result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            /**
             * Numbers, doubles and booleans are copied only when their bit is set. The three
             * strings and source are copied regardless, and when unset they still carry the
             * builder's initial "" or 0, which equals the message defaults. Bits map one to one
             * into toBits.
             */
            @Override
            public Endpoint d() {
                Endpoint result = new Endpoint(this);
                int fromBits = bitField0;
                int toBits;
                if ((fromBits & 1) != 0) {
                    toBits = 1;
                } else {
                    toBits = 0;
                }
                result.label_ = label_;
                if ((fromBits & 2) != 0) {
                    result.index_ = index_;
                    toBits |= 2;
                }
                if ((fromBits & 4) != 0) {
                    result.value_ = value_;
                    toBits |= 4;
                }
                if ((fromBits & 8) != 0) {
                    result.offset_ = offset_;
                    toBits |= 8;
                }
                if ((fromBits & 0x10) != 0) {
                    result.precision_ = precision_;
                    toBits |= 0x10;
                }
                if ((fromBits & 0x20) != 0) {
                    toBits |= 0x20;
                }
                result.source_ = source_;
                if ((fromBits & 0x40) != 0) {
                    toBits |= 0x40;
                }
                result.format_ = format_;
                if ((fromBits & 0x80) != 0) {
                    toBits |= 0x80;
                }
                result.unit_ = unit_;
                if ((fromBits & 0x100) != 0) {
                    result.visible_ = visible_;
                    toBits |= 0x100;
                }
                if ((fromBits & 0x200) != 0) {
                    result.inclusive_ = inclusive_;
                    toBits |= 0x200;
                }
                result.bitField0 = toBits;
                e0();
                return result;
            }

            @Override
            public Endpoint.Builder clone() {
                return (Endpoint.Builder) super.U();
            }

            @Override
            public Endpoint k() {
                return Endpoint.getDefaultInstance();
            }

            /**
             * Skips the default instance by identity. The strings are copied as the raw Object, so
             * bytes are not converted. Other set fields go through the public setters, and then
             * other.i goes to Q.
             */
            public Endpoint.Builder mergeFrom(Endpoint other) {
                if (other == Endpoint.getDefaultInstance()) {
                    return this;
                }
                if (other.hasLabel()) {
                    bitField0 |= 1;
                    label_ = other.label_;
                    f0();
                }
                if (other.hasIndex()) {
                    setIndex(other.getIndex());
                }
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                if (other.hasOffset()) {
                    setOffset(other.getOffset());
                }
                if (other.hasPrecision()) {
                    setPrecision(other.getPrecision());
                }
                if (other.hasSource()) {
                    setSource(other.getSource());
                }
                if (other.hasFormat()) {
                    bitField0 |= 0x40;
                    format_ = other.format_;
                    f0();
                }
                if (other.hasUnit()) {
                    bitField0 |= 0x80;
                    unit_ = other.unit_;
                    f0();
                }
                if (other.hasVisible()) {
                    setVisible(other.getVisible());
                }
                if (other.hasInclusive()) {
                    setInclusive(other.getInclusive());
                }
                Q(other.i);
                f0();
                return this;
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            /**
             * The inner catch records the partial message from e.a() and rethrows what e.n()
             * returns. The middle catch merges that partial and rethrows the same Throwable. The
             * outer catch passes everything to sneakyThrow, which lets checked exceptions leave
             * this method. On success the parsed message is merged instead.
             */
            @Override
            public Endpoint.Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    Endpoint unfinished = null;
                    Endpoint parsed;
                    try {
                        try {
                            parsed = (Endpoint) Endpoint.PARSER.e(input, extensionRegistry);
                        } catch (e2.x_2 e) {
                            unfinished = (Endpoint) e.a();
                            throw e.n();
                        }
                    } catch (Throwable e) {
                        if (unfinished != null) {
                            mergeFrom(unfinished);
                        }
                        throw e;
                    }
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public Endpoint.Builder B(e2.H_2 other) {
                if (other instanceof Endpoint) {
                    return mergeFrom((Endpoint) other);
                }
                super.B(other);
                return this;
            }

            @Override
            public final Endpoint.Builder Q(e2.c0_2 unknownFields) {
                return (Endpoint.Builder) super.d0(unknownFields);
            }

            @Override
            public Endpoint.Builder b(e2.k_2.g_2 field, Object value) {
                return (Endpoint.Builder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            public Endpoint.Builder setInclusive(boolean value) {
                bitField0 |= 0x200;
                inclusive_ = value;
                f0();
                return this;
            }

            public Endpoint.Builder setIndex(int value) {
                bitField0 |= 2;
                index_ = value;
                f0();
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            /**
             * Rejects null, sets bit 0x20 and stores the constant's number rather than the
             * constant itself.
             */
            public Endpoint.Builder setSource(Source value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 0x20;
                source_ = value.a();
                f0();
                return this;
            }

            public Endpoint.Builder setOffset(double value) {
                bitField0 |= 8;
                offset_ = value;
                f0();
                return this;
            }

            public Endpoint.Builder setValue(double value) {
                bitField0 |= 4;
                value_ = value;
                f0();
                return this;
            }

            public Endpoint.Builder setVisible(boolean value) {
                bitField0 |= 0x100;
                visible_ = value;
                f0();
                return this;
            }

            private Builder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is unchecked and erased, so the original Throwable leaves
                // unchanged. The RuntimeException return type only lets callers write throw in
                // front of the call.
                throw (T) thrown;
            }
        }
    }

  /**
   * Message with two optional booleans, showSign (field 1) and showDecimal (field 2), and an
   * optional Magnitude number kept in style (field 3).
   */
  public static final class Color2 extends e2.u_2 implements e2.K_2 {

    private static final Color2 defaultInstance = new Color2();

    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public Color2 e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        return new Color2(input, extensionRegistry);
      }
    };

    private byte memoizedIsInitialized = -1;
    private int style;

    public static Color2 getDefault() {
      return defaultInstance;
    }

    @Override
    public Color2 k() {
      return defaultInstance;
    }

    private Color2() {
      style = 0;
    }

    /**
     * Tags 8 and 16 are fields 1 and 2 as varint booleans, and tag 24 is field 3 as a varint.
     * Repeated occurrences overwrite earlier values.
     */
    private Color2(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8:
              bitField0 |= 1;
              showSign = input.o();
              break;
            case 16:
              bitField0 |= 2;
              showDecimal = input.o();
              break;
            case 24: {
              int rawValue = input.r();
              // An unknown enum number is kept as an unknown varint of field 3
              if (Color2.Magnitude.forNumberSafe(rawValue) == null) {
                unknownFields.P(3, rawValue);
              } else {
                bitField0 |= 4;
                style = rawValue;
              }
              break;
            }
            default:
              if (!e0(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (e2.x_2 e) {
        throw e.k(this);
      } catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e) {
        throw new e2.x_2(e).k(this);
      } finally {
        i = unknownFields.a();
        Y();
      }
    }

    private Color2(e2.u_2.b_2 builder) {
      super(builder);
    }

    /**
     * Eight magnitudes numbered 0 to 7. forNumberSafe and forNumber both return null outside that
     * range, and getStyle() falls back to NONE.
     */
    public enum Magnitude implements e2.Q_2 {
      NONE(0),
      WHOLE(1),
      AUTO(2),
      HUNDREDS(3),
      THOUSANDS(4),
      MILLIONS(5),
      BILLIONS(6),
      TRILLIONS(7),
      ;
      private final int number;

      @Override
      public final int a() {
        return number;
      }

      public static Magnitude forNumber(int value) {
        switch (value) {
          case 0:
            return NONE;
          case 1:
            return WHOLE;
          case 2:
            return AUTO;
          case 3:
            return HUNDREDS;
          case 4:
            return THOUSANDS;
          case 5:
            return MILLIONS;
          case 6:
            return BILLIONS;
          case 7:
            return TRILLIONS;
          default:
            return null;
        }
      }

      private static final e2.w_2.b_2 internalValueMap =
          new e2.w_2.b_2() {};

      public static Magnitude forNumberSafe(int value) {
        return forNumber(value);
      }

      private static final Magnitude[] VALUES = values();

      private Magnitude(int value) {
        number = value;
      }
    }

    public static final e2.k_2.b_2 getFormatDescriptor() {
      return ImageProto.getColorDescriptor();
    }

    // Used by the builder to fill a new message
    static void setBitField(Envelope.Color2 dest, int value) {
      dest.bitField0 = value;
    }

    static void setStyleValue(Envelope.Color2 dest, int value) {
      dest.style = value;
    }

    static void setShowDecimalValue(Envelope.Color2 dest, boolean value) {
      dest.showDecimal = value;
    }

    static void setShowSignValue(Envelope.Color2 dest, boolean value) {
      dest.showSign = value;
    }

    /**
     * Bits: 1 showSign, 2 showDecimal, 4 style. The builder uses the same bits, so d() copies them
     * one to one.
     */
    private int bitField0;
    private boolean showSign;

    public boolean getShowSign() {
      return showSign;
    }

    /**
     * An unset style reads as NONE because the stored number starts at 0. The same holds for any
     * number forNumberSafe does not know.
     */
    public Color2.Magnitude getStyle() {
      Color2.Magnitude result = Color2.Magnitude.forNumberSafe(style);
      return result == null ? Color2.Magnitude.NONE : result;
    }

    public boolean hasShowSign() {
      return ((bitField0 & 0x00000001) != 0);
    }

    public boolean hasShowDecimal() {
      return ((bitField0 & 0x00000002) != 0);
    }

    public boolean hasStyle() {
      return ((bitField0 & 0x00000004) != 0);
    }

    private boolean showDecimal;

    public boolean getShowDecimal() {
      return showDecimal;
    }

    @Override
    protected e2.u_2.f_2 V() {
      return ImageProto.getColorFieldAccessorTable().d(
              Color2.class,
              Color2.Builder.class);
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
    public final boolean w() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
      if (((bitField0 & 0x00000001) != 0)) {
        output.e0(1, showSign);
      }
      if (((bitField0 & 0x00000002) != 0)) {
        output.e0(2, showDecimal);
      }
      if (((bitField0 & 0x00000004) != 0)) {
        output.m0(3, style);
      }
      i.t(output);
    }

    @Override
    public int j() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) != 0)) {
        size += e2.i_2.e(1, showSign);
      }
      if (((bitField0 & 0x00000002) != 0)) {
        size += e2.i_2.e(2, showDecimal);
      }
      if (((bitField0 & 0x00000004) != 0)) {
        size += e2.i_2.l(3, style);
      }
      size += i.j();
      h = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Color2)) {
        return super.equals(obj);
      }
      Color2 other = (Color2) obj;

      if (hasShowSign() != other.hasShowSign()) return false;
      if (hasShowSign()) {
        if (getShowSign() != other.getShowSign()) return false;
      }
      if (hasShowDecimal() != other.hasShowDecimal()) return false;
      if (hasShowDecimal()) {
        if (getShowDecimal() != other.getShowDecimal()) return false;
      }
      if (hasStyle() != other.hasStyle()) return false;
      if (hasStyle()) {
        if (style != other.style) return false;
      }
      if (!i.equals(other.i)) return false;
      return true;
    }

    /**
     * The seed is 779 plus the descriptor hash. Each set field applies 37 * hash + number and then
     * 53 * hash + value. Booleans go through e2.w_2.c, and style contributes its raw number.
     */
    @Override
    public int hashCode() {
      if (g != 0) return g;

      int hash = 779 + getFormatDescriptor().hashCode();
      if (hasShowSign()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + e2.w_2.c(getShowSign());
      }
      if (hasShowDecimal()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + e2.w_2.c(getShowDecimal());
      }
      if (hasStyle()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + style;
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
    }

    public static Color2.Builder newBuilder() {
      return defaultInstance.c();
    }

    public static Color2.Builder newBuilder(Color2 prototype) {
      return defaultInstance.c().mergeOptions(prototype);
    }

    @Override
    public Color2.Builder p() {
      return newBuilder();
    }

    @Override
    protected Color2.Builder b0(e2.u_2.c_2 parent) {
      return new Color2.Builder(parent);
    }

    @Override
    public Color2.Builder c() {
      return this == defaultInstance ? new Color2.Builder() : new Color2.Builder().mergeOptions(this);
    }

    /**
     * Builder for Color2. style starts at 0 and both booleans at false, matching the message
     * defaults.
     */
    public static final class Builder
        extends e2.u_2.b_2
        implements e2.K_2 {

      private int bitField0;

      private boolean showSign;

      private boolean showDecimal;

      private int style = 0;

      @Override
      public e2.k_2.b_2 g() {
        return ImageProto.getColorDescriptor();
      }

      @Override
      protected e2.u_2.f_2 Z() {
        return ImageProto.getColorFieldAccessorTable().d(
                Color2.class,
                Color2.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j) {
        }
      }

      @Override
      public Color2.Builder h(e2.k_2.g_2 field, Object value) {
        return (Color2.Builder) super.T(field, value);
      }

      @Override
      public Color2 k() {
        return Color2.getDefault();
      }

      @Override
      public Color2 a() {
        Color2 sample = d();
        if (!sample.w()) {
          throw e2.a_2.a_3.R(sample);
        }
        return sample;
      }

      /**
       * The booleans are copied only when set, while style is copied regardless, so an unset style
       * carries the initial 0. Bits 1, 2 and 4 pass through unchanged.
       */
      @Override
      public Color2 d() {
        Color2 sample = new Color2(this);
        int bitField = bitField0;
        int to_bitField = 0;
        if ((bitField & 0x00000001) != 0) {
          Color2.setShowSignValue(sample, showSign);
          to_bitField |= 0x00000001;
        }
        if ((bitField & 0x00000002) != 0) {
          Color2.setShowDecimalValue(sample, showDecimal);
          to_bitField |= 0x00000002;
        }
        if ((bitField & 0x00000004) != 0) {
          to_bitField |= 0x00000004;
        }
        Color2.setStyleValue(sample, style);
        Color2.setBitField(sample, to_bitField);
        e0();
        return sample;
      }

      @Override
      public Color2.Builder clone() {
        return (Color2.Builder) super.U();
      }

      /**
       * Skips the default by identity. Each field set in other goes through its setter, so
       * presence is marked, and style becomes a constant and back to its number. Then other.i goes
       * to Q.
       */
      public Builder mergeOptions(Color2 other) {
        if (other == Color2.getDefault()) return this;
        if (other.hasShowSign()) {
          setShowSign(other.getShowSign());
        }
        if (other.hasShowDecimal()) {
          setShowDecimal(other.getShowDecimal());
        }
        if (other.hasStyle()) {
          setStyle(other.getStyle());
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
      public Color2.Builder B(
          e2.H_2 other) {
        if (other instanceof Color2) {
          return mergeOptions((Color2) other);
        } else {
          super.B(other);
          return this;
        }
      }

      @Override
      public e2.I_2.a_2 q(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      /**
       * The finally block merges whatever message is in hand: the full result, or the partial from
       * e.a() when parsing failed. Then the exception, if any, leaves through sneakyThrow.
       */
      @Override
      public Color2.Builder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        try {
          Color2 parsedMessage = null;
          try {
            try {
              parsedMessage = (Color2) Color2.PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
              parsedMessage = (Color2) e.a();
              throw e.n();
            }
          } finally {
            if (parsedMessage != null) {
              mergeOptions(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      @Override
      public final Color2.Builder h0(
          final e2.c0_2 unknownFields) {
        return (Color2.Builder) super.h0(unknownFields);
      }

      @Override
      public final Color2.Builder Q(
          final e2.c0_2 unknownFields) {
        return (Color2.Builder) super.d0(unknownFields);
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public Color2.Builder b(e2.k_2.g_2 field, Object value) {
        return (Color2.Builder) super.g0(field, value);
      }

      /**
       * Rejects null, sets bit 4 and stores the constant's number.
       */
      public Builder setStyle(Color2.Magnitude value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000004;
        style = value.a();
        f0();
        return this;
      }

      public Builder setShowDecimal(boolean value) {
        bitField0 |= 0x00000002;
        showDecimal = value;
        f0();
        return this;
      }

      public Builder setShowSign(boolean value) {
        bitField0 |= 0x00000001;
        showSign = value;
        f0();
        return this;
      }

      // Rethrows a checked exception without declaring it
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    } // End of nested class
  }

    /**
     * Message with four optional strings, first to fourth, as fields 1 to 4. Each holds a String
     * or bytes until read. Presence bits are 1, 2, 4 and 8 in field order.
     */
    public static final class Font extends e2.u_2
        implements e2.K_2 {
        private static final Font DEFAULT_INSTANCE = new Font();

        public static final e2.O_2 PARSER =
                new e2.c_2() {
                    @Override
                    public Font e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                        return new Font(input, extensionRegistry);
                    }
                };

        private byte memoizedIsInitialized = -1;
        private volatile Object first;
        private volatile Object second;
        private volatile Object third;
        private volatile Object fourth;
        private int bitField0;

        // Use Font.newBuilder() to construct.
        private Font() {
            second = "";
            third = "";
            fourth = "";
            first = "";
        }

        public static LabelsBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        public static LabelsBuilder newBuilder(Font prototype) {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        /**
         * These return or replace the stored Object without conversion. LabelsBuilder uses them to
         * copy strings in either form and to fill a new message.
         */
        static Object rawThird(Font font) {
            return font.third;
        }

        static Object rawFourth(Font font) {
            return font.fourth;
        }

        static Object rawFirst(Font font) {
            return font.first;
        }

        static Object rawSecond(Font font) {
            return font.second;
        }

        static void setBitField(Font font, int bits) {
            font.bitField0 = bits;
        }

        static void setThird(Font font, Object value) {
            font.third = value;
        }

        static void setFourth(Font font, Object value) {
            font.fourth = value;
        }

        static void setFirst(Font font, Object value) {
            font.first = value;
        }

        static void setSecond(Font font, Object value) {
            font.second = value;
        }

        public static Font getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2
        getDescriptor() {
            return EnvelopeProto.fontDescriptor();
        }

        /**
         * A stored String is returned as is. Bytes go through U(), and the result is cached only
         * when G() is true. The other three string getters work the same way.
         */
        public String getSecond() {
            Object ref = second;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs =
                        (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    second = s;
                }
                return s;
            }
        }

        public boolean hasThird() {
            return ((bitField0 & 0x00000004) != 0);
        }

        public boolean hasFourth() {
            return ((bitField0 & 0x00000008) != 0);
        }

        public boolean hasFirst() {
            return ((bitField0 & 0x00000001) != 0);
        }

        public boolean hasSecond() {
            return ((bitField0 & 0x00000002) != 0);
        }

        @Override
        public LabelsBuilder p() {
            return newBuilder();
        }

        @Override
        protected LabelsBuilder b0(
                e2.u_2.c_2 parent) {
            LabelsBuilder builder = new LabelsBuilder(parent);
            return builder;
        }

        @Override
        public LabelsBuilder c() {
            return this == DEFAULT_INSTANCE
                    ? new LabelsBuilder() : new LabelsBuilder().mergeFrom(this);
        }

        @Override
        protected e2.u_2.f_2
        V() {
            return EnvelopeProto.fontAccessorTable()
                    .d(
                            Font.class, Font.LabelsBuilder.class);
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Font)) {
                return super.equals(obj);
            }
            Font other = (Font) obj;

            if (hasFirst() != other.hasFirst()) return false;
            if (hasFirst()) {
                if (!getFirst()
                        .equals(other.getFirst())) return false;
            }
            if (hasSecond() != other.hasSecond()) return false;
            if (hasSecond()) {
                if (!getSecond()
                        .equals(other.getSecond())) return false;
            }
            if (hasThird() != other.hasThird()) return false;
            if (hasThird()) {
                if (!getThird()
                        .equals(other.getThird())) return false;
            }
            if (hasFourth() != other.hasFourth()) return false;
            if (hasFourth()) {
                if (!getFourth()
                        .equals(other.getFourth())) return false;
            }
            if (!i.equals(other.i)) return false;
            return true;
        }

        /**
         * The seed is 41, then 19 * 41 + descriptor hash, giving 779 + descriptor hash. Each set
         * string then adds 37 * hash + number and 53 * hash + string hash, and 29 * hash + i's
         * hash comes last.
         */
        @Override
        public int hashCode() {
            if (g != 0) {
                return g;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasFirst()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getFirst().hashCode();
            }
            if (hasSecond()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getSecond().hashCode();
            }
            if (hasThird()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getThird().hashCode();
            }
            if (hasFourth()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getFourth().hashCode();
            }
            hash = (29 * hash) + i.hashCode();
            g = hash;
            return hash;
        }

        /**
         * Each set string is sized from its raw Object through e2.u_2.M, then i's size is added.
         * The total is cached in h.
         */
        @Override
        public int j() {
            int size = h;
            if (size != -1) return size;

            size = 0;
            if (((bitField0 & 0x00000001) != 0)) {
                size += e2.u_2.M(1, first);
            }
            if (((bitField0 & 0x00000002) != 0)) {
                size += e2.u_2.M(2, second);
            }
            if (((bitField0 & 0x00000004) != 0)) {
                size += e2.u_2.M(3, third);
            }
            if (((bitField0 & 0x00000008) != 0)) {
                size += e2.u_2.M(4, fourth);
            }
            size += i.j();
            h = size;
            return size;
        }

        @Override
        public final e2.c0_2
        n() {
            return i;
        }

        @Override
        public void t(e2.i_2 output)
                throws IOException {
            if (((bitField0 & 0x00000001) != 0)) {
                e2.u_2.i0(output, 1, first);
            }
            if (((bitField0 & 0x00000002) != 0)) {
                e2.u_2.i0(output, 2, second);
            }
            if (((bitField0 & 0x00000004) != 0)) {
                e2.u_2.i0(output, 3, third);
            }
            if (((bitField0 & 0x00000008) != 0)) {
                e2.u_2.i0(output, 4, fourth);
            }
            i.t(output);
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public Font k() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final boolean w() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public String getThird() {
            Object ref = third;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs =
                        (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    third = s;
                }
                return s;
            }
        }

        public String getFourth() {
            Object ref = fourth;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs =
                        (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    fourth = s;
                }
                return s;
            }
        }

        public String getFirst() {
            Object ref = first;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs =
                        (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    first = s;
                }
                return s;
            }
        }

        // Reads tagged fields until the end of input; unrecognized tags are kept as unknown fields.
        private Font(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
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
                        // Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2 (1 * 8 + 2 =
                        // 10, up to 4 * 8 + 2 = 34). Each case keeps the bytes and sets its bit,
                        // and a later occurrence overwrites the earlier one.
                        case 10: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000001;
                            first = bs;
                            break;
                        }
                        case 18: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000002;
                            second = bs;
                            break;
                        }
                        case 26: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000004;
                            third = bs;
                            break;
                        }
                        case 34: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000008;
                            fourth = bs;
                            break;
                        }
                        default: {
                            if (!e0(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (e2.x_2 e) {
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(
                    e).k(this);
            } finally {
                i = unknownFields.a();
                Y();
            }
        }

        private Font(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Builder for Font. All four strings start as "", the same as the message defaults, so d()
         * can copy them without checking presence.
         */
        public static final class LabelsBuilder extends
                e2.u_2.b_2
                implements e2.K_2 {
            private int bitField0;
            private Object first = "";
            private Object second = "";
            private Object third = "";
            private Object fourth = "";

            private LabelsBuilder() {
                initFieldBuilders();
            }

            private void initFieldBuilders() {
                if (e2.u_2.j) {
                    // this message has no nested message fields to prepare
                }
            }

            @Override
            protected e2.u_2.f_2
            Z() {
                return EnvelopeProto.fontAccessorTable()
                        .d(
                                Font.class, Font.LabelsBuilder.class);
            }

            @Override
            public e2.k_2.b_2
            g() {
                return EnvelopeProto.fontDescriptor();
            }

            @Override
            public LabelsBuilder h(
                    e2.k_2.g_2 field,
                    Object value) {
                return (LabelsBuilder) super.T(field, value);
            }

            @Override
            public Font a() {
                Font result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            /**
             * All four strings are copied regardless of presence. The first presence check assigns
             * to_bitField0 instead of OR-ing, which gives the same result because it starts at 0.
             */
            @Override
            public Font d() {
                Font result = new Font(this);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                if ((from_bitField0 & 0x00000001) != 0) {
                    to_bitField0 = 0x00000001;
                }
                {
                    Object targetValue = first;
                    Font.setFirst(result, targetValue);
                }
                if ((from_bitField0 & 0x00000002) != 0) {
                    to_bitField0 |= 0x00000002;
                }
                {
                    Object targetValue = second;
                    Font.setSecond(result, targetValue);
                }
                if ((from_bitField0 & 0x00000004) != 0) {
                    to_bitField0 |= 0x00000004;
                }
                {
                    Object targetValue = third;
                    Font.setThird(result, targetValue);
                }
                if ((from_bitField0 & 0x00000008) != 0) {
                    to_bitField0 |= 0x00000008;
                }
                {
                    Object targetValue = fourth;
                    Font.setFourth(result, targetValue);
                }
                Font.setBitField(result, to_bitField0);
                e0();
                return result;
            }

            @Override
            public LabelsBuilder clone() {
                return (LabelsBuilder) super.U();
            }

            @Override
            public Font k() {
                return Font.getDefaultInstance();
            }

            /**
             * Skips the default by identity. Each set string is copied as the raw Object through
             * the raw accessors and marked present. Then other.i goes to Q.
             */
            public LabelsBuilder mergeFrom(Font other) {
                if (other == Font.getDefaultInstance()) return this;
                if (other.hasFirst()) {
                    bitField0 |= 0x00000001;
                    first = Font.rawFirst(other);
                    f0();
                }
                if (other.hasSecond()) {
                    bitField0 |= 0x00000002;
                    second = Font.rawSecond(other);
                    f0();
                }
                if (other.hasThird()) {
                    bitField0 |= 0x00000004;
                    third = Font.rawThird(other);
                    f0();
                }
                if (other.hasFourth()) {
                    bitField0 |= 0x00000008;
                    fourth = Font.rawFourth(other);
                    f0();
                }
                this.Q(other.i);
                f0();
                return this;
            }

            @Override
            public e2.I_2.a_2 q(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            /**
             * Merges the full result, or in the finally block the partial message from a failed
             * parse. Any exception then leaves through sneakyThrow.
             */
            @Override
            public LabelsBuilder H(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry) {
                try {
                    Font parsedMessage = null;
                    try {
                        parsedMessage =
                                (Font) Font.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (Font) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public LabelsBuilder B(e2.H_2 other) {
                if (other instanceof Font) {
                    return mergeFrom((Font)other);
                } else {
                    super.B(other);
                    return this;
                }
            }

            @Override
            public final LabelsBuilder Q(
                    e2.c0_2 unknownFields) {
                return (LabelsBuilder) super.d0(unknownFields);
            }

            @Override
            public LabelsBuilder b(
                    e2.k_2.g_2 field,
                    Object value) {
                return (LabelsBuilder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(
                    e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final LabelsBuilder h0(
                    e2.c0_2 unknownFields) {
                return (LabelsBuilder) super.h0(unknownFields);
            }

            @Override
            public final boolean w() {
                return true;
            }

            private LabelsBuilder(
                    e2.u_2.c_2 parent) {
                super(parent);
                initFieldBuilders();
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Message with a name string (field 1), a double value (field 2), a repeated list of
     * ItemGroup.Item messages (field 3) and an optional Details message (field 4).
     */
    public static final class ItemGroup extends e2.u_2
        implements e2.K_2 {
        private static final ItemGroup DEFAULT_INSTANCE = new ItemGroup();

        public static final e2.O_2 PARSER =
                new e2.c_2() {
                    @Override
                    public ItemGroup e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                        return new ItemGroup(input, extensionRegistry);
                    }
                };

        private byte memoizedIsInitialized = -1;
        private volatile Object name;
        private List items;
        private Details details;
        /**
         * Bits: 1 name, 2 value, 4 details. The item list has no presence bit.
         */
        private int bitField0;
        private double value;

        private ItemGroup() {
            name = "";
            items = Collections.emptyList();
        }

        public static ItemGroup.Builder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        public static ItemGroup.Builder newBuilder(ItemGroup prototype) {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        /**
         * Package-level raw access for filling or copying without conversion. rawName returns a
         * String or bytes, and rawItems returns the list itself.
         */
        static Object rawName(ItemGroup group) {
            return group.name;
        }

        static List rawItems(ItemGroup group) {
            return group.items;
        }

        static void setBitField(ItemGroup group, int bits) {
            group.bitField0 = bits;
        }

        static void setDetails(ItemGroup group, Details details) {
            group.details = details;
        }

        static void setName(ItemGroup group, Object name) {
            group.name = name;
        }

        static void setItems(ItemGroup group, List items) {
            group.items = items;
        }

        static void setValue(ItemGroup group, double value) {
            group.value = value;
        }

        public static ItemGroup getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2
        getDescriptor() {
            return EnvelopeProto.itemGroupDescriptor();
        }

        public double getValue() {
            return value;
        }

        public boolean hasDetails() {
            return ((bitField0 & 0x00000004) != 0);
        }

        public boolean hasName() {
            return ((bitField0 & 0x00000001) != 0);
        }

        public boolean hasValue() {
            return ((bitField0 & 0x00000002) != 0);
        }

        @Override
        public ItemGroup.Builder p() {
            return newBuilder();
        }

        @Override
        protected ItemGroup.Builder b0(
                e2.u_2.c_2 parent) {
            return new ItemGroup.Builder(parent);
        }

        @Override
        public ItemGroup.Builder c() {
            return this == DEFAULT_INSTANCE
                    ? new ItemGroup.Builder() : new ItemGroup.Builder().mergeFrom(this);
        }

        @Override
        protected e2.u_2.f_2
        V() {
            return EnvelopeProto.itemGroupAccessorTable()
                    .d(
                            ItemGroup.class, ItemGroup.Builder.class);
        }

        /**
         * Optional fields compare by presence and then value, with the double compared by bit
         * pattern. The item lists are compared in order regardless of presence, and the i values
         * must match.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ItemGroup)) {
                return super.equals(obj);
            }
            ItemGroup other = (ItemGroup) obj;

            if (hasName() != other.hasName()) return false;
            if (hasName()) {
                if (!getName()
                        .equals(other.getName())) return false;
            }
            if (hasValue() != other.hasValue()) return false;
            if (hasValue()) {
                if (Double.doubleToLongBits(getValue())
                        != Double.doubleToLongBits(other.getValue())) return false;
            }
            if (hasDetails() != other.hasDetails()) return false;
            if (hasDetails()) {
                if (!getDetails()
                        .equals(other.getDetails())) return false;
            }
            if (!getItemsList()
                    .equals(other.getItemsList())) return false;
            if (!i.equals(other.i)) return false;
            return true;
        }

        /**
         * details uses number 4 and comes before the item list with number 3. The order is fixed,
         * so equal messages still produce equal hashes. The list counts only when non-empty.
         */
        @Override
        public int hashCode() {
            if (g != 0) {
                return g;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasName()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getName().hashCode();
            }
            if (hasValue()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + e2.w_2.h(Double.doubleToLongBits(getValue()));
            }
            if (hasDetails()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getDetails().hashCode();
            }
            if (getItemsCount() > 0) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getItemsList().hashCode();
            }
            hash = (29 * hash) + i.hashCode();
            g = hash;
            return hash;
        }

        /**
         * Each item is sized as its own field-3 entry, with the element cast to e2.I_2. Fields are
         * summed in the order t() writes them.
         */
        @Override
        public int j() {
            int size = h;
            if (size != -1) return size;

            size = 0;
            if (((bitField0 & 0x00000001) != 0)) {
                size += e2.u_2.M(1, name);
            }
            if (((bitField0 & 0x00000002) != 0)) {
                size += e2.i_2.j(2, value);
            }
            for (int index = 0; index < items.size(); index++) {
                size += e2.i_2.E(3, (e2.I_2) items.get(index));
            }
            if (((bitField0 & 0x00000004) != 0)) {
                size += e2.i_2.E(4, getDetails());
            }
            size += i.j();
            h = size;
            return size;
        }

        @Override
        public final e2.c0_2
        n() {
            return i;
        }

        @Override
        public void t(e2.i_2 output)
                throws IOException {
            if (((bitField0 & 0x00000001) != 0)) {
                e2.u_2.i0(output, 1, name);
            }
            if (((bitField0 & 0x00000002) != 0)) {
                output.k0(2, value);
            }
            for (int index = 0; index < items.size(); index++) {
                output.A0(3, (e2.I_2) items.get(index));
            }
            if (((bitField0 & 0x00000004) != 0)) {
                output.A0(4, getDetails());
            }
            i.t(output);
        }

        @Override
        public ItemGroup k() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public final boolean w() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Returns the Details default instance while details is null.
         */
        public Details getDetails() {
            Details current = details;
            return current == null ? Details.getDefaultInstance() : current;
        }

        public String getName() {
            Object ref = name;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs =
                        (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    name = s;
                }
                return s;
            }
        }

        public int getItemsCount() {
            return items.size();
        }

        /**
         * Returns the list itself. After parsing it is either the shared empty list or an
         * unmodifiable wrapper.
         */
        public List getItemsList() {
            return items;
        }

        // Reads tagged fields until the end of input; the item list is frozen once parsing stops.
        private ItemGroup(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            e2.c0_2.b_2 unknownFields =
                    e2.c0_2.C();
            // Local marker 0x8 records that items now holds an ArrayList created by this parse. It
            // prevents re-creation on later tags and tells the finally block to wrap the list.
            int mutable_bitField0 = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.H();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000001;
                            name = bs;
                            break;
                        }
                        case 17: {
                            bitField0 |= 0x00000002;
                            value = input.q();
                            break;
                        }
                        // Field 3 (3 * 8 + 2 = 26). Each occurrence appends one parsed Item, so
                        // items keep their input order.
                        case 26: {
                            if ((mutable_bitField0 & 0x00000008) == 0) {
                                items = new ArrayList<>();
                                mutable_bitField0 = 0x00000008;
                            }
                            items.add((ItemGroup.Item) input.y(ItemGroup.Item.PARSER, extensionRegistry));
                            break;
                        }
                        // Field 4 (4 * 8 + 2 = 34). A repeated occurrence is merged into the
                        // earlier details through its builder instead of replacing it.
                        case 34: {
                            Details.Builder subBuilder = null;
                            if ((bitField0 & 0x00000004) != 0) {
                                subBuilder = details.c();
                            }
                            details = (Details) input.y(Details.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(details);
                                details = subBuilder.d();
                            }
                            bitField0 |= 0x00000004;
                            break;
                        }
                        default: {
                            if (!e0(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (e2.x_2 e) {
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(
                    e).k(this);
            } finally {
                // Wraps the list only if this parse created it, then stores i and calls Y(). This
                // runs whether the loop ended normally or by exception.
                if ((mutable_bitField0 & 0x00000008) != 0) {
                    items = Collections.unmodifiableList(items);
                }
                i = unknownFields.a();
                Y();
            }
        }

        private ItemGroup(e2.u_2.b_2 builder) {
            super(builder);
        }
    }

  /**
   * Message holding a name, a length, a NumberFormat2 kept in color, and a repeated list of
   * Waypoint messages. Waypoint and RouteBuilder are nested inside it.
   */
  public static final class Border extends e2.u_2 implements e2.K_2 {

    /**
     * Nested message with a label string (field 1) and two doubles stored in lat_ (field 2) and
     * lng_ (field 3). The doubles are read back through getX() and getY().
     */
    public static final class Waypoint extends e2.u_2 implements e2.K_2 {
      public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public Waypoint e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
          return new Waypoint(input, extensionRegistry);
        }
      };

      private static final Waypoint DEFAULT_INSTANCE = new Waypoint();

      private byte memoizedIsInitialized = -1;
      private int bitField0_;
      private volatile Object label_;
      private double lat_;
      private double lng_;

      /**
       * Uses continue instead of break inside the switch. continue jumps straight to the while
       * test, so setting done on tag 0 still ends the loop. Tags 17 and 25 are fields 2 and 3 as
       * fixed 64-bit doubles.
       */
      private Waypoint(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }

        e2.c0_2.b_2 unknownFields = e2.c0_2.C();

        try {
          boolean done = false;
          while (!done) {
            int tag = input.H();
            switch (tag) {
              case 0:
                done = true;
                continue;
              case 10: {
                e2.g_2 bs = input.p();
                bitField0_ |= 0x00000001;
                label_ = bs;
                continue;
              }
              case 17: {
                bitField0_ |= 0x00000002;
                lat_ = input.q();
                continue;
              }
              case 25: {
                bitField0_ |= 0x00000004;
                lng_ = input.q();
                continue;
              }
              default: {
                if (!e0(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                continue;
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
          i = unknownFields.a();
          Y();
        }
      }

      private Waypoint() {
        label_ = "";
      }

      private Waypoint(e2.u_2.b_2 builder) {
        super(builder);
      }

      public static final e2.k_2.b_2 getDescriptor() {
        return ImageProto.waypointDescriptor();
      }

      public static Waypoint.WaypointBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
      }

      public static Waypoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      @Override
      public Waypoint k() {
        return DEFAULT_INSTANCE;
      }

      @Override
      public Waypoint.WaypointBuilder p() {
        return newBuilder();
      }

      @Override
      protected Waypoint.WaypointBuilder b0(e2.u_2.c_2 parent) {
        return new Waypoint.WaypointBuilder(parent);
      }

      @Override
      public Waypoint.WaypointBuilder c() {
        return this == DEFAULT_INSTANCE
            ? new Waypoint.WaypointBuilder() : new Waypoint.WaypointBuilder().mergeWaypoint(this);
      }

      @Override
      protected e2.u_2.f_2 V() {
        return ImageProto.waypointAccessorTable().d(Waypoint.class, Waypoint.WaypointBuilder.class);
      }

      @Override
      public e2.O_2 v() {
        return PARSER;
      }

      @Override
      public final e2.c0_2 n() {
        return this.i;
      }

      /**
       * A stored String is returned as is. Bytes go through U() and are cached only when G() is
       * true.
       */
      public String getLabelText() {
        Object ref = label_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          e2.g_2 bs = (e2.g_2) ref;
          String s = bs.U();
          if (bs.G()) {
            label_ = s;
          }
          return s;
        }
      }

      public boolean hasLabel() {
        return ((bitField0_ & 0x00000001) != 0);
      }

      public boolean hasX() {
        return ((bitField0_ & 0x00000002) != 0);
      }

      /**
       * Returns lat_, the field-2 double. getY() returns lng_, the field-3 double.
       */
      public double getX() {
        return lat_;
      }

      public boolean hasY() {
        return ((bitField0_ & 0x00000004) != 0);
      }

      public double getY() {
        return lng_;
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
      public void t(e2.i_2 output) throws IOException {
        if (((bitField0_ & 0x00000001) != 0)) {
          e2.u_2.i0(output, 1, this.label_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          output.k0(2, this.lat_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
          output.k0(3, this.lng_);
        }
        i.t(output);
      }

      @Override
      public int j() {
        int size = h;
        if (size != -1) {
          return size;
        }

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
          size += e2.u_2.M(1, this.label_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          size += e2.i_2.j(2, this.lat_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
          size += e2.i_2.j(3, this.lng_);
        }
        size += i.j();
        h = size;
        return size;
      }

      /**
       * Compares presence and then value for each field. The doubles compare by bit pattern, and
       * the i values must match.
       */
      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
          return true;
        }
        if (!(obj instanceof Waypoint)) {
          return super.equals(obj);
        }
        Waypoint other = (Waypoint) obj;

        if (hasLabel() != other.hasLabel()) return false;
        if (hasLabel()) {
          if (!getLabelText()
              .equals(other.getLabelText())) return false;
        }
        if (hasX() != other.hasX()) return false;
        if (hasX()) {
          if (Double.doubleToLongBits(getX())
              != Double.doubleToLongBits(
                  other.getX())) return false;
        }
        if (hasY() != other.hasY()) return false;
        if (hasY()) {
          if (Double.doubleToLongBits(getY())
              != Double.doubleToLongBits(
                  other.getY())) return false;
        }
        if (!i.equals(other.i)) return false;
        return true;
      }

      /**
       * Seed 41 * 19 + descriptor hash. Each set field applies 37 * hash + number and then 53 *
       * hash + value hash, with doubles passing their bit pattern to e2.w_2.h.
       */
      @Override
      public int hashCode() {
        if (g != 0) {
          return g;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasLabel()) {
          hash = (37 * hash) + 1;
          hash = (53 * hash) + getLabelText().hashCode();
        }
        if (hasX()) {
          hash = (37 * hash) + 2;
          hash = (53 * hash) + e2.w_2.h(
              Double.doubleToLongBits(getX()));
        }
        if (hasY()) {
          hash = (37 * hash) + 3;
          hash = (53 * hash) + e2.w_2.h(
              Double.doubleToLongBits(getY()));
        }
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
      }

      /**
       * Builder for Waypoint. label_ starts as "" and both doubles at 0.0, matching the message
       * defaults.
       */
      public static final class WaypointBuilder extends e2.u_2.b_2 implements e2.K_2 {
        private int bitField0_;

        private Object label_ = "";

        private double lat_;

        private double lng_;

        @Override
        protected e2.u_2.f_2 Z() {
          return ImageProto.waypointAccessorTable()
              .d(Waypoint.class, Waypoint.WaypointBuilder.class);
        }

        private WaypointBuilder() {
          maybeForceBuilderInitialization();
        }

        private WaypointBuilder(e2.u_2.c_2 parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
          if (Waypoint.j) {
          }
        }

        @Override
        public e2.k_2.b_2 g() {
          return ImageProto.waypointDescriptor();
        }

        @Override
        public Waypoint k() {
          return Waypoint.getDefaultInstance();
        }

        @Override
        public Waypoint a() {
          Waypoint result = d();
          if (!result.w()) {
            throw e2.a_2.a_3.R(result);
          }
          return result;
        }

        /**
         * The label is copied regardless of presence. The doubles are copied only when their bit
         * is set, and bits map one to one.
         */
        @Override
        public Waypoint d() {
          Waypoint result = new Waypoint(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            to_bitField0_ |= 0x00000001;
          }
          result.label_ = label_;
          if (((from_bitField0_ & 0x00000002) != 0)) {
            result.lat_ = lat_;
            to_bitField0_ |= 0x00000002;
          }
          if (((from_bitField0_ & 0x00000004) != 0)) {
            result.lng_ = lng_;
            to_bitField0_ |= 0x00000004;
          }
          result.bitField0_ = to_bitField0_;
          e0();
          return result;
        }

        @Override
        public Waypoint.WaypointBuilder clone() {
          return (Waypoint.WaypointBuilder) super.U();
        }

        @Override
        public Waypoint.WaypointBuilder h(e2.k_2.g_2 field, Object value) {
          return (Waypoint.WaypointBuilder) super.T(field, value);
        }

        @Override
        public Waypoint.WaypointBuilder b(e2.k_2.g_2 field, Object value) {
          return (Waypoint.WaypointBuilder) super.g0(field, value);
        }

        @Override
        public Waypoint.WaypointBuilder B(e2.H_2 other) {
          if (other instanceof Waypoint) {
            return mergeWaypoint((Waypoint) other);
          } else {
            super.B(other);
            return this;
          }
        }

        /**
         * Skips the default by identity. The label is copied as the raw Object, the doubles go
         * through setX and setY, and other.i goes to Q.
         */
        public Waypoint.WaypointBuilder mergeWaypoint(Waypoint other) {
          if (other == Waypoint.getDefaultInstance()) return this;
          if (other.hasLabel()) {
            bitField0_ |= 0x00000001;
            label_ = other.label_;
            f0();
          }
          if (other.hasX()) {
            setX(other.getX());
          }
          if (other.hasY()) {
            setY(other.getY());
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
        public Waypoint.WaypointBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
          try {
            Waypoint parsedMessage = null;
            try {
              parsedMessage = (Waypoint) Waypoint.PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
              parsedMessage = (Waypoint) e.a();
              throw e.n();
            } finally {
              if (parsedMessage != null) {
                mergeWaypoint(parsedMessage);
              }
            }
            return this;
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }

        /**
         * Sets bit 2 and writes lat_. setY below sets bit 4 and writes lng_.
         */
        public Waypoint.WaypointBuilder setX(double value) {
          bitField0_ |= 0x00000002;
          lat_ = value;
          f0();
          return this;
        }

        public Waypoint.WaypointBuilder setY(double value) {
          lng_ = value;
          bitField0_ |= 0x00000004;
          f0();
          return this;
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
          return h0(unknownFields);
        }

        @Override
        public final Waypoint.WaypointBuilder h0(final e2.c0_2 unknownFields) {
          return (Waypoint.WaypointBuilder) super.h0(unknownFields);
        }

        @Override
        public final Waypoint.WaypointBuilder Q(final e2.c0_2 unknownFields) {
          return (Waypoint.WaypointBuilder) super.d0(unknownFields);
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          throw (T) thrown;
        }
      }
    }

    /**
     * Shared Border instance. RouteBuilder compares against it by identity to skip merging.
     */
    private static final Border DEFAULT_INSTANCE = new Border();

    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public Border e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        return new Border(input, extensionRegistry);
      }
    };

    private byte memoizedIsInitialized = -1;
    /**
     * Presence bits set by RouteBuilder.d(): 1 name, 2 length, 4 color. The waypoint list has no
     * bit.
     */
    private int bitField2;
    private volatile Object name;
    private double length;
    private NumberFormat2 color;
    /**
     * Filled by RouteBuilder.d() either with a list wrapped unmodifiable or with the nested list
     * builder's result.
     */
    private List waypoints;

    /**
     * Builder for Border. color lives either in color or, once getColorFieldBuilder() has run,
     * inside colorBuilder, because creating the nested builder nulls the plain field. waypoints
     * works the same way with waypointsBuilder. Bit 0x8 marks a waypoints list this builder may
     * change in place.
     */
    public static final class RouteBuilder extends e2.u_2.b_2 implements e2.K_2 {

      private int bitField0_;

      private Object name_ = "";

      private double length;

      private NumberFormat2 color;

      private e2.V_2 colorBuilder;

      private List waypoints = Collections.emptyList();

      private e2.T_2 waypointsBuilder;

      @Override
      protected e2.u_2.f_2 Z() {
        return ImageProto.borderAccessorTable()
            .d(Border.class, Border.RouteBuilder.class);
      }

      private RouteBuilder() {
        maybeForceBuilderInitialization();
      }

      private RouteBuilder(e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      /**
       * When Border.j is true, both nested builders are created at once. From then on every read
       * and write of color and waypoints goes through them.
       */
      private void maybeForceBuilderInitialization() {
        if (Border.j) {
          getColorFieldBuilder();
          getWaypointsFieldBuilder();
        }
      }

      @Override
      public e2.k_2.b_2 g() {
        return ImageProto.borderDescriptor();
      }

      @Override
      public Border k() {
        return Border.getDefaultInstance();
      }

      @Override
      public Border.RouteBuilder h(e2.k_2.g_2 field, Object value) {
        return (Border.RouteBuilder) super.T(field, value);
      }

      @Override
      public Border.RouteBuilder B(e2.H_2 other) {
        if (other instanceof Border) {
          return mergeRoute((Border) other);
        } else {
          super.B(other);
          return this;
        }
      }

      public Border.RouteBuilder setLength(double value) {
        bitField0_ |= 0x00000002;
        length = value;
        f0();
        return this;
      }

      /**
       * Combines rather than overwrites when a non-default color is already set: the stored and
       * new values are merged through NumberFormat2.newBuilder(color).mergeFrom(value).d(). An
       * unset or default color is replaced by value. With a nested builder, value goes to
       * colorBuilder.f. Bit 4 is set in every case.
       */
      public Border.RouteBuilder setColor(NumberFormat2 value) {
        if (colorBuilder == null) {
          if (((bitField0_ & 0x00000004) != 0) &&
              color != null &&
              color != NumberFormat2.getDefaultInstance()) {
            value =
                NumberFormat2.newBuilder(color).mergeFrom(value).d();
          }
          color = value;
          f0();
        } else {
          colorBuilder.f(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }

      /**
       * Reads through colorBuilder.e() when a nested builder exists. Otherwise it returns the
       * plain field, or the NumberFormat2 default while that field is null.
       */
      public NumberFormat2 getColor() {
        if (colorBuilder == null) {
          return color == null ? NumberFormat2.getDefaultInstance() : color;
        } else {
          return (NumberFormat2) colorBuilder.e();
        }
      }

      /**
       * Moves the current color into a new e2.V_2 and nulls the plain field. Later reads and
       * writes must then go through the nested builder.
       */
      private e2.V_2 getColorFieldBuilder() {
        if (colorBuilder == null) {
          colorBuilder = new e2.V_2(getColor(), X(), c0());
          color = null;
        }
        return colorBuilder;
      }

      @Override
      public final Border.RouteBuilder h0(final e2.c0_2 unknownFields) {
        return (Border.RouteBuilder) super.h0(unknownFields);
      }

      @Override
      public final Border.RouteBuilder Q(final e2.c0_2 unknownFields) {
        return (Border.RouteBuilder) super.d0(unknownFields);
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public final boolean w() {
        return true;
      }

      @Override
      public Border a() {
        Border result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      /**
       * The name is copied regardless of presence, and length and color only with their bits.
       * color comes from the nested builder's b() when one exists. An owned waypoint list is
       * wrapped unmodifiable and bit 0x8 cleared, so a later edit copies it first instead of
       * changing the list the message now shares.
       */
      @Override
      public Border d() {
        Border result = new Border(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.name = name_;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.length = length;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          e2.V_2 builder = this.colorBuilder;
          result.color = builder == null ? color : (NumberFormat2) builder.b();
          to_bitField0_ |= 0x00000004;
        }
        e2.T_2 listBuilder = this.waypointsBuilder;
        List list;
        if (listBuilder == null) {
          if ((bitField0_ & 0x00000008) != 0) {
            waypoints = Collections.unmodifiableList(waypoints);
            bitField0_ = (bitField0_ & ~0x00000008);
          }
          list = waypoints;
        } else {
          list = listBuilder.e();
        }
        result.waypoints = list;
        result.bitField2 = to_bitField0_;
        e0();
        return result;
      }

      @Override
      public Border.RouteBuilder clone() {
        return (Border.RouteBuilder) super.U();
      }

      /**
       * With no nested list builder, an empty own list adopts other's list as is and clears 0x8,
       * deferring any copy. A non-empty one is made owned and gets other's waypoints appended.
       * With a nested builder, a true o() discards it after g() and rebuilds only when Border.j is
       * true; otherwise other's list goes to b().
       */
      public Border.RouteBuilder mergeRoute(Border other) {
        if (other == Border.getDefaultInstance()) return this;
        if (other.hasName()) {
          bitField0_ |= 0x00000001;
          name_ = other.name;
          f0();
        }
        if (other.hasLength()) {
          setLength(other.getLength());
        }
        if (other.hasColor()) {
          setColor(other.getColor());
        }
        if (waypointsBuilder == null) {
          if (!other.waypoints.isEmpty()) {
            if (waypoints.isEmpty()) {
              waypoints = other.waypoints;
              bitField0_ = (bitField0_ & ~0x00000008);
            } else {
              ensureWaypointsIsMutable();
              waypoints.addAll(other.waypoints);
            }
            f0();
          }
        } else {
          if (!other.waypoints.isEmpty()) {
            if (waypointsBuilder.o()) {
              waypointsBuilder.g();
              waypointsBuilder = null;
              waypoints = other.waypoints;
              bitField0_ = (bitField0_ & ~0x00000008);
              waypointsBuilder =
                  Border.j
                      ? getWaypointsFieldBuilder() : null;
            } else {
              waypointsBuilder.b(other.waypoints);
            }
          }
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
      public Border.RouteBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
        try {
          Border parsedMessage = null;
          try {
            parsedMessage = (Border) Border.PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            parsedMessage = (Border) e.a();
            throw e.n();
          } finally {
            if (parsedMessage != null) {
              mergeRoute(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      @Override
      public Border.RouteBuilder b(e2.k_2.g_2 field, Object value) {
        return (Border.RouteBuilder) super.g0(field, value);
      }

      /**
       * Copies the list into a fresh ArrayList the first time it must change and marks it owned
       * with 0x8, so later calls do nothing. Example: after adopting a parsed message's list, the
       * first append copies it, leaving that message's list untouched.
       */
      private void ensureWaypointsIsMutable() {
        if ((bitField0_ & 0x00000008) == 0) {
          waypoints = new ArrayList<>(waypoints);
          bitField0_ |= 0x00000008;
        }
      }

      /**
       * Hands the list and its ownership bit to a new e2.T_2 and nulls waypoints. After that only
       * the nested builder holds the list.
       */
      private e2.T_2 getWaypointsFieldBuilder() {
        if (waypointsBuilder == null) {
          waypointsBuilder = new e2.T_2(waypoints, (bitField0_ & 0x00000008) != 0, X(), c0());
          waypoints = null;
        }
        return waypointsBuilder;
      }

      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  /**
   * Message with a repeated string field values (field 1) kept in an e2.C_2, and an optional Axis
   * number (field 2).
   */
  public static final class Layout2 extends
      e2.u_2 implements e2.K_2 {
    private static final Layout2 DEFAULT_INSTANCE = new Layout2();
    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public Layout2 e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new Layout2(input, extensionRegistry);
      }
    };
    private byte memoizedIsInitialized = -1;
    private e2.C_2 values_;
    private int axis_;
    /**
     * Only bit 1 is used here, for axis. values_ has no presence bit.
     */
    private int bitField0_;

    private Layout2() {
      values_ = e2.B_2.j;
      axis_ = 0;
    }

    /**
     * Returns the stored list itself. Builder.mergeFrom adopts it directly when the builder's own
     * list is empty.
     */
    static e2.C_2 valuesOf(Layout2 message) {
      return message.values_;
    }

    static void setBitField0(Layout2 message, int bits) {
      message.bitField0_ = bits;
    }

    static void setAxisValue(Layout2 message, int axis) {
      message.axis_ = axis;
    }

    static void setValues(Layout2 message, e2.C_2 values) {
      message.values_ = values;
    }

    /**
     * Layout2.Builder calls this from maybeForceBuilderInitialization and discards the result. The
     * message has no nested message field to prepare.
     */
    static boolean alwaysUseFieldBuilders() {
      return e2.u_2.j;
    }

    public static Layout2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2
        getDescriptor() {
      return ImageProto.getLayoutDescriptor();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }

    public static Builder newBuilder(Layout2 prototype) {
      return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    @Override
    public Builder c() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected e2.u_2.f_2
        V() {
      return ImageProto.getLayoutFieldAccessorTable()
          .d(Layout2.class, Builder.class);
    }

    /**
     * values are compared in order regardless of presence. axis compares raw numbers only when
     * both sides have it, and the i values must match.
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

      if (!getValuesList()
          .equals(other.getValuesList())) return false;
      if (hasAxis() != other.hasAxis()) return false;
      if (hasAxis()) {
        if (axis_ != other.axis_) return false;
      }
      if (!i.equals(other.i)) return false;
      return true;
    }

    /**
     * values count only when non-empty, under number 1. axis contributes its raw number under
     * number 2, and i's hash comes last with factor 29.
     */
    @Override
    public int hashCode() {
      int memoized = g;
      if (memoized != 0) {
        return memoized;
      }
      int hash = 779 + getDescriptor().hashCode();
      if (getValuesCount() > 0) {
        hash = (hash * 37 + 1) * 53 + getValuesList().hashCode();
      }
      if (hasAxis()) {
        hash = (hash * 37 + 2) * 53 + axis_;
      }
      hash = hash * 29 + i.hashCode();
      g = hash;
      return hash;
    }

    /**
     * Tag 10 is 1 * 8 + 2, which fits in one byte. Example: two values add their N() sizes plus 2
     * for the tags, and a set axis adds l(2, axis_).
     */
    @Override
    public int j() {
      int size = h;
      if (size != -1) return size;

      int dataSize = 0;
      for (int index = 0; index < values_.size(); index++) {
        dataSize += e2.u_2.N(values_.t(index));
      }
      // One tag byte per repeated entry.
      size = dataSize + getValuesList().size();
      if ((bitField0_ & 0x00000001) != 0) {
        size += e2.i_2.l(2, axis_);
      }
      size += i.j();
      h = size;
      return size;
    }

    @Override
    public final e2.c0_2 n() {
      return i;
    }

    /**
     * <code>axis = 2;</code>
     * @return The axis, or HORIZONTAL when the stored number is unknown.
     */
    public Axis getAxis() {
      Axis result = Axis.valueOf(axis_);
      return result == null ? Axis.HORIZONTAL : result;
    }

    @Override
    public Layout2 k() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Each entry is written under field 1 in list order, then axis under field 2 when set, then i.
     */
    @Override
    public void t(e2.i_2 output)
        throws IOException {
      for (int index = 0; index < values_.size(); index++) {
        e2.u_2.i0(output, 1, values_.t(index));
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.m0(2, axis_);
      }
      i.t(output);
    }

    /**
     * <code>repeated string values = 1;</code>
     * @return The count of values.
     */
    public int getValuesCount() {
      return values_.size();
    }

    /**
     * <code>repeated string values = 1;</code>
     * @return A list containing the values.
     */
    public e2.S_2
        getValuesList() {
      return values_;
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    /**
     * <code>axis = 2;</code>
     * @return Whether the axis field is set.
     */
    public boolean hasAxis() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public final boolean w() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public Builder p() {
      return newBuilder();
    }

    @Override
    protected Builder b0(
        e2.u_2.c_2 parent) {
      return new Builder(parent);
    }

    /**
     * Tag 10 appends a string, replacing the shared initial value with a new e2.B_2 on first use.
     * Tag 16 is field 2 as a varint, and an Axis number that is not known goes to the unknown set.
     * The finally block calls s() on values_ only when this parse created it, then stores i.
     */
    private Layout2(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              e2.g_2 bs = input.p();
              if ((mutable_bitField0_ & 0x00000001) == 0) {
                values_ = new e2.B_2();
                mutable_bitField0_ = 0x00000001;
              }
              values_.p(bs);
              break;
            }
            case 16: {
              int rawValue = input.r();
              // Unknown axis numbers are kept among the unknown fields.
              if (Axis.valueOf(rawValue) == null) {
                unknownFields.P(2, rawValue);
              } else {
                bitField0_ |= 0x00000001;
                axis_ = rawValue;
              }
              break;
            }
            default:
              if (!e0(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (e2.x_2 e) {
        throw e.k(this);
      } catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e) {
        throw new e2.x_2(e).k(this);
      } finally {
        if ((mutable_bitField0_ & 0x00000001) != 0) {
          values_ = values_.s();
        }
        i = unknownFields.a();
        Y();
      }
    }

    private Layout2(e2.u_2.b_2 builder) {
      super(builder);
    }

    /**
     * Two axes numbered 0 and 1. HORIZONTAL (0) is the fallback in getAxis().
     */
    public enum Axis
        implements e2.Q_2 {
      HORIZONTAL(0),
      VERTICAL(1);

      private static final e2.w_2.b_2 internalValueMap =
          new e2.w_2.b_2() {};
      private static final Axis[] VALUES = values();
      private final int value;

      Axis(int value) {
        this.value = value;
      }

      public static Axis forNumber(int value) {
        switch (value) {
          case 0: return HORIZONTAL;
          case 1: return VERTICAL;
          default: return null;
        }
      }

      public static Axis valueOf(int value) {
        return forNumber(value);
      }

      @Override
      public final int a() {
        return value;
      }
    }

    /**
     * Builder for Layout2. Bit 0x1 marks values_ as owned by this builder, and bit 0x2 marks axis
     * presence, which d() maps to the message's bit 0x1.
     */
    public static final class Builder extends
        e2.u_2.b_2 implements
        e2.K_2 {
      private int bitField0_;
      private e2.C_2 values_ = e2.B_2.j;
      private int axis_ = 0;

      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * Copies values_ into a new e2.B_2 the first time it must change and marks it owned. A list
       * adopted from another message is therefore never changed in place.
       */
      private void ensureValuesIsMutable() {
        if ((bitField0_ & 0x00000001) == 0) {
          values_ = new e2.B_2(values_);
          bitField0_ |= 0x00000001;
        }
      }

      private void maybeForceBuilderInitialization() {
        Layout2.alwaysUseFieldBuilders();
      }

      @Override
      protected e2.u_2.f_2
          Z() {
        return ImageProto.getLayoutFieldAccessorTable()
            .d(Layout2.class, Builder.class);
      }

      @Override
      public e2.k_2.b_2
          g() {
        return ImageProto.getLayoutDescriptor();
      }

      @Override
      public Builder h(
          e2.k_2.g_2 field,
          Object value) {
        return (Builder) super.T(field, value);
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
       * An owned list goes through s() and loses its ownership bit before it is shared, so a later
       * edit copies it first. Example: bitField0_ = 0x3 (owned values, axis set) gives the message
       * bitField0_ = 0x1 and leaves the builder at 0x2.
       */
      @Override
      public Layout2 d() {
        Layout2 result = new Layout2(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          values_ = values_.s();
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        Layout2.setValues(result, values_);
        if (((from_bitField0_ & 0x00000002) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        Layout2.setAxisValue(result, axis_);
        Layout2.setBitField0(result, to_bitField0_);
        e0();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.U();
      }

      @Override
      public Layout2 k() {
        return Layout2.getDefaultInstance();
      }

      @Override
      public e2.I_2.a_2 q(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      /**
       * Skips the default by identity. An empty builder list adopts other's list and drops bit
       * 0x1; a non-empty one is made owned and gets other's entries appended. A set axis goes
       * through setAxis, and other.i goes to Q.
       */
      public Builder mergeFrom(Layout2 other) {
        if (other == Layout2.getDefaultInstance()) return this;
        if (!Layout2.valuesOf(other).isEmpty()) {
          if (values_.isEmpty()) {
            values_ = Layout2.valuesOf(other);
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureValuesIsMutable();
            values_.addAll(Layout2.valuesOf(other));
          }
          f0();
        }
        if (other.hasAxis()) {
          setAxis(other.getAxis());
        }
        this.Q(other.i);
        f0();
        return this;
      }

      /**
       * Merges the full result, or in the finally block the partial message from a failed parse.
       * Any exception then leaves through rethrow.
       */
      @Override
      public Builder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        try {
          Layout2 parsedMessage = null;
          try {
            parsedMessage = (Layout2) PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            parsedMessage = (Layout2) e.a();
            throw e.n();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      @Override
      public Builder B(e2.H_2 other) {
        if (other instanceof Layout2) {
          return mergeFrom((Layout2) other);
        } else {
          super.B(other);
          return this;
        }
      }

      @Override
      public final Builder Q(
          final e2.c0_2 unknownFields) {
        return (Builder) super.d0(unknownFields);
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      /**
       * <code>axis = 2;</code>
       * @param value The axis to set.
       * @return This builder for chaining.
       */
      public Builder setAxis(Axis value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Bit 0x2 is the builder's axis bit, one place above the message's. d() translates it.
        bitField0_ |= 0x00000002;
        axis_ = value.a();
        f0();
        return this;
      }

      @Override
      public Builder b(
          e2.k_2.g_2 field,
          Object value) {
        return (Builder) super.g0(field, value);
      }

      @Override
      public final boolean w() {
        return true;
      }

      @Override
      public final Builder h0(
          final e2.c0_2 unknownFields) {
        return (Builder) super.h0(unknownFields);
      }

      private Builder(
          e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      // Lets checked exceptions pass through methods that do not declare them.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  /**
   * Message with two optional strings, title (field 1) and subtitle (field 2). Each holds a String
   * or bytes until read.
   */
  public static final class Extras extends
      e2.u_2 implements e2.K_2 {
    private static final Extras DEFAULT_INSTANCE = new Extras();
    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public Extras e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new Extras(input, extensionRegistry);
      }
    };
    private byte memoizedIsInitialized = -1;
    // Each holds either a String or the raw e2.g_2 bytes until first read.
    private volatile Object title_;
    private volatile Object subtitle_;
    /**
     * Bits: 1 title, 2 subtitle. The builder uses the same bits.
     */
    private int bitField0_;

    private Extras() {
      title_ = "";
      subtitle_ = "";
    }

    /**
     * Return the stored Object without conversion. Builder.mergeFrom uses them to copy strings in
     * either form.
     */
    static Object titleOf(Extras message) {
      return message.title_;
    }

    static Object subtitleOf(Extras message) {
      return message.subtitle_;
    }

    static void setBitField0(Extras message, int bits) {
      message.bitField0_ = bits;
    }

    static void setTitleValue(Extras message, Object title) {
      message.title_ = title;
    }

    static void setSubtitleValue(Extras message, Object subtitle) {
      message.subtitle_ = subtitle;
    }

    static boolean alwaysUseFieldBuilders() {
      return e2.u_2.j;
    }

    public static Extras getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2
        getDescriptor() {
      return ImageProto.getExtrasDescriptor();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }

    public static Builder newBuilder(Extras prototype) {
      return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    @Override
    protected Builder b0(
        e2.u_2.c_2 parent) {
      return new Builder(parent);
    }

    @Override
    public Builder c() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected e2.u_2.f_2
        V() {
      return ImageProto.getExtrasFieldAccessorTable()
          .d(Extras.class, Builder.class);
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Extras)) {
        return super.equals(obj);
      }
      Extras other = (Extras) obj;

      if (hasTitle() != other.hasTitle()) return false;
      if (hasTitle()) {
        if (!getTitle()
            .equals(other.getTitle())) return false;
      }
      if (hasSubtitle() != other.hasSubtitle()) return false;
      if (hasSubtitle()) {
        if (!getSubtitle()
            .equals(other.getSubtitle())) return false;
      }
      if (!i.equals(other.i)) return false;
      return true;
    }

    /**
     * The seed is 779 plus the descriptor hash, then (hash * 37 + number) * 53 + string hash for
     * each set string, and 29 * hash + i's hash last.
     */
    @Override
    public int hashCode() {
      int memoized = g;
      if (memoized != 0) {
        return memoized;
      }
      int hash = 779 + getDescriptor().hashCode();
      if (hasTitle()) {
        hash = (hash * 37 + 1) * 53 + getTitle().hashCode();
      }
      if (hasSubtitle()) {
        hash = (hash * 37 + 2) * 53 + getSubtitle().hashCode();
      }
      hash = hash * 29 + i.hashCode();
      g = hash;
      return hash;
    }

    @Override
    public int j() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += e2.u_2.M(1, title_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += e2.u_2.M(2, subtitle_);
      }
      size += i.j();
      h = size;
      return size;
    }

    @Override
    public final e2.c0_2 n() {
      return i;
    }

    /**
     * <code>optional string title = 1;</code>
     * @return The title.
     */
    public String getTitle() {
      Object ref = title_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          title_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string subtitle = 2;</code>
     * @return The subtitle.
     */
    public String getSubtitle() {
      Object ref = subtitle_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          subtitle_ = s;
        }
        return s;
      }
    }

    @Override
    public void t(e2.i_2 output)
        throws IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        e2.u_2.i0(output, 1, title_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        e2.u_2.i0(output, 2, subtitle_);
      }
      i.t(output);
    }

    @Override
    public Extras k() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    /**
     * <code>optional string title = 1;</code>
     * @return Whether the title field is set.
     */
    public boolean hasTitle() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public final boolean w() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * <code>optional string subtitle = 2;</code>
     * @return Whether the subtitle field is set.
     */
    public boolean hasSubtitle() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public Builder p() {
      return newBuilder();
    }

    /**
     * Tags 10 and 18 are fields 1 and 2 with wire type 2. Each case keeps the bytes and sets its
     * bit, and anything else goes to e0 with the unknown set.
     */
    private Extras(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000001;
              title_ = bs;
              break;
            }
            case 18: {
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000002;
              subtitle_ = bs;
              break;
            }
            default:
              if (!e0(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (e2.x_2 e) {
        throw e.k(this);
      } catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e) {
        throw new e2.x_2(e).k(this);
      } finally {
        i = unknownFields.a();
        Y();
      }
    }

    private Extras(e2.u_2.b_2 builder) {
      super(builder);
    }

    /**
     * Builder for Extras. Both strings start as "", matching the message defaults.
     */
    public static final class Builder extends
        e2.u_2.b_2 implements
        e2.K_2 {
      private int bitField0_;
      private Object title_ = "";
      private Object subtitle_ = "";

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        Extras.alwaysUseFieldBuilders();
      }

      @Override
      protected e2.u_2.f_2
          Z() {
        return ImageProto.getExtrasFieldAccessorTable()
            .d(Extras.class, Builder.class);
      }

      @Override
      public e2.k_2.b_2
          g() {
        return ImageProto.getExtrasDescriptor();
      }

      @Override
      public Builder h(
          e2.k_2.g_2 field,
          Object value) {
        return (Builder) super.T(field, value);
      }

      @Override
      public Extras a() {
        Extras result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      /**
       * Both strings are copied regardless of presence, and bits 1 and 2 pass through unchanged.
       */
      @Override
      public Extras d() {
        Extras result = new Extras(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        Extras.setTitleValue(result, title_);
        if (((from_bitField0_ & 0x00000002) != 0)) {
          to_bitField0_ |= 0x00000002;
        }
        Extras.setSubtitleValue(result, subtitle_);
        Extras.setBitField0(result, to_bitField0_);
        e0();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.U();
      }

      @Override
      public Extras k() {
        return Extras.getDefaultInstance();
      }

      /**
       * Skips the default by identity. Set strings are copied as raw Objects and marked present,
       * and other.i goes to Q.
       */
      public Builder mergeFrom(Extras other) {
        if (other == Extras.getDefaultInstance()) return this;
        if (other.hasTitle()) {
          bitField0_ |= 0x00000001;
          title_ = Extras.titleOf(other);
          f0();
        }
        if (other.hasSubtitle()) {
          bitField0_ |= 0x00000002;
          subtitle_ = Extras.subtitleOf(other);
          f0();
        }
        this.Q(other.i);
        f0();
        return this;
      }

      @Override
      public e2.I_2.a_2 q(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      /**
       * Merges the full result, or in the finally block the partial message from a failed parse.
       * Any exception then leaves through rethrow.
       */
      @Override
      public Builder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        try {
          Extras parsedMessage = null;
          try {
            parsedMessage = (Extras) PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            parsedMessage = (Extras) e.a();
            throw e.n();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      @Override
      public Builder B(e2.H_2 other) {
        if (other instanceof Extras) {
          return mergeFrom((Extras) other);
        } else {
          super.B(other);
          return this;
        }
      }

      @Override
      public final Builder Q(
          final e2.c0_2 unknownFields) {
        return (Builder) super.d0(unknownFields);
      }

      @Override
      public Builder b(
          e2.k_2.g_2 field,
          Object value) {
        return (Builder) super.g0(field, value);
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public final Builder h0(
          final e2.c0_2 unknownFields) {
        return (Builder) super.h0(unknownFields);
      }

      @Override
      public final boolean w() {
        return true;
      }

      private Builder(
          e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      // Lets checked exceptions pass through methods that do not declare them.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

    /** Builder for {@link Envelope} messages. */
    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
        /**
         * Each nested message field has a plain field and an e2.V_2. Only one is in use at a time,
         * because each get...FieldBuilder method nulls the plain field when it creates the V_2.
         */
        private e2.V_2 borderBuilder;
        private double sweepAngle;
        private double radius;
        private Axes axes;
        private e2.V_2 axesBuilder;
        private Layout layout;
        private e2.V_2 layoutBuilder;
        private Color2 style;
        private e2.V_2 styleBuilder;
        private Legend legend;
        private e2.V_2 legendBuilder;
        /**
         * Same bits as the message up to 0x1000. 0x2000 marks dataTypes as owned by this builder.
         * caption, style and legend use 0x4000, 0x8000 and 0x10000, one place above the message's
         * bits.
         */
        private int bitField0;
        private DataSource dataSource;
        private e2.V_2 dataSourceBuilder;
        private LabelOptions area;
        private e2.V_2 areaBuilder;
        private Anchors tooltip;
        private e2.V_2 tooltipBuilder;
        private Endpoint yScale;
        private e2.V_2 yScaleBuilder;
        private Endpoint xScale;
        private e2.V_2 xScaleBuilder;
        private Place font;
        private e2.V_2 fontBuilder;
        private Batch border;
        /**
         * Stored as the constant's number. 0 is PIE, so d() can copy it even when unset.
         */
        private int chartType = 0;
        private Object title = "";
        /**
         * May be the list of a merged message until ensureDataTypesIsMutable copies it. Bit 0x2000
         * tells which case holds.
         */
        private List dataTypes = Collections.emptyList();
        private Object caption = "";

        private Builder() {
            initFields();
        }

        /**
         * Moves the current layout into a new e2.V_2 and nulls the plain field. Getters and merges
         * then go through the nested builder. The other get...FieldBuilder methods do the same for
         * their fields.
         */
        private e2.V_2 getLayoutFieldBuilder() {
            if (layoutBuilder == null) {
                layoutBuilder = new e2.V_2(getLayout(), X(), c0());
                layout = null;
            }
            return layoutBuilder;
        }

        private e2.V_2 getAreaFieldBuilder() {
            if (areaBuilder == null) {
                areaBuilder = new e2.V_2(getArea(), X(), c0());
                area = null;
            }
            return areaBuilder;
        }

        private e2.V_2 getStyleFieldBuilder() {
            if (styleBuilder == null) {
                styleBuilder = new e2.V_2(getStyle(), X(), c0());
                style = null;
            }
            return styleBuilder;
        }

        private e2.V_2 getTooltipFieldBuilder() {
            if (tooltipBuilder == null) {
                tooltipBuilder = new e2.V_2(getTooltip(), X(), c0());
                tooltip = null;
            }
            return tooltipBuilder;
        }

        private e2.V_2 getYScaleFieldBuilder() {
            if (yScaleBuilder == null) {
                yScaleBuilder = new e2.V_2(getYScale(), X(), c0());
                yScale = null;
            }
            return yScaleBuilder;
        }

        private e2.V_2 getXScaleFieldBuilder() {
            if (xScaleBuilder == null) {
                xScaleBuilder = new e2.V_2(getXScale(), X(), c0());
                xScale = null;
            }
            return xScaleBuilder;
        }

        /**
         * When Envelope.alwaysUseFieldBuilders() returns true, all eleven nested builders are
         * created at once. From then on every message-typed field is read and written through its
         * V_2.
         */
        private void initFields() {
            if (Envelope.alwaysUseFieldBuilders()) {
                getDataSourceFieldBuilder();
                getAreaFieldBuilder();
                getTooltipFieldBuilder();
                getYScaleFieldBuilder();
                getXScaleFieldBuilder();
                getFontFieldBuilder();
                getBorderFieldBuilder();
                getAxesFieldBuilder();
                getLayoutFieldBuilder();
                getStyleFieldBuilder();
                getLegendFieldBuilder();
            }
        }

        /**
         * Copies the list into a fresh ArrayList the first time it must change and marks it owned
         * with 0x2000. An adopted list is never modified in place.
         */
        private void ensureDataTypesIsMutable() {
            if ((bitField0 & 0x2000) == 0) {
                dataTypes = new ArrayList<>(dataTypes);
                bitField0 |= 0x2000;
            }
        }

        private e2.V_2 getBorderFieldBuilder() {
            if (borderBuilder == null) {
                borderBuilder = new e2.V_2(getBorder(), X(), c0());
                border = null;
            }
            return borderBuilder;
        }

        private e2.V_2 getLegendFieldBuilder() {
            if (legendBuilder == null) {
                legendBuilder = new e2.V_2(getLegend(), X(), c0());
                legend = null;
            }
            return legendBuilder;
        }

        private e2.V_2 getAxesFieldBuilder() {
            if (axesBuilder == null) {
                axesBuilder = new e2.V_2(getAxes(), X(), c0());
                axes = null;
            }
            return axesBuilder;
        }

        private e2.V_2 getDataSourceFieldBuilder() {
            if (dataSourceBuilder == null) {
                dataSourceBuilder = new e2.V_2(getDataSource(), X(), c0());
                dataSource = null;
            }
            return dataSourceBuilder;
        }

        private e2.V_2 getFontFieldBuilder() {
            if (fontBuilder == null) {
                fontBuilder = new e2.V_2(getFont(), X(), c0());
                font = null;
            }
            return fontBuilder;
        }

        /**
         * Reads through the nested builder's e() when one exists. Otherwise it returns the plain
         * field, or the default instance while that field is null. The other builder getters
         * follow the same shape.
         */
        public LabelOptions getArea() {
            e2.V_2 builder = areaBuilder;
            if (builder == null) {
                LabelOptions value = area;
                return value == null ? LabelOptions.getDefaultInstance() : value;
            }
            return (LabelOptions) builder.e();
        }

        public Color2 getStyle() {
            e2.V_2 builder = styleBuilder;
            if (builder == null) {
                Color2 value = style;
                return value == null ? Color2.getDefaultInstance() : value;
            }
            return (Color2) builder.e();
        }

        public Anchors getTooltip() {
            e2.V_2 builder = tooltipBuilder;
            if (builder == null) {
                Anchors value = tooltip;
                return value == null ? Anchors.getDefaultInstance() : value;
            }
            return (Anchors) builder.e();
        }

        public Endpoint getYScale() {
            e2.V_2 builder = yScaleBuilder;
            if (builder == null) {
                Endpoint value = yScale;
                return value == null ? Endpoint.getDefaultInstance() : value;
            }
            return (Endpoint) builder.e();
        }

        public Endpoint getXScale() {
            e2.V_2 builder = xScaleBuilder;
            if (builder == null) {
                Endpoint value = xScale;
                return value == null ? Endpoint.getDefaultInstance() : value;
            }
            return (Endpoint) builder.e();
        }

        /**
         * With no nested builder and a non-default value already set, the new value is merged on
         * top through newBuilder(border).mergeFrom(value).d(). An unset or default border is
         * simply replaced. With a nested builder, value goes to f(). The bit is set either way,
         * and the other merge methods repeat this pattern.
         */
        public Builder mergeBorder(Batch value) {
            e2.V_2 builder = borderBuilder;
            if (builder == null) {
                if ((bitField0 & 0x100) != 0) {
                    Batch current = border;
                    if (current != null && current != Batch.getDefaultInstance()) {
                        value = Batch.newBuilder(border).mergeFrom(value).d();
                    }
                }
                border = value;
                f0();
            } else {
                builder.f(value);
            }
            bitField0 |= 0x100;
            return this;
        }

        public Builder mergeLegend(Legend value) {
            e2.V_2 builder = legendBuilder;
            if (builder == null) {
                if ((bitField0 & 0x10000) != 0) {
                    Legend current = legend;
                    if (current != null && current != Legend.getDefaultInstance()) {
                        value = Legend.newBuilder(legend).mergeFrom(value).d();
                    }
                }
                legend = value;
                f0();
            } else {
                builder.f(value);
            }
            bitField0 |= 0x10000;
            return this;
        }

        public Builder mergeAxes(Axes value) {
            e2.V_2 builder = axesBuilder;
            if (builder == null) {
                if ((bitField0 & 0x800) != 0) {
                    Axes current = axes;
                    if (current != null && current != Axes.getDefaultInstance()) {
                        value = Axes.newBuilder(axes).mergeFrom(value).d();
                    }
                }
                axes = value;
                f0();
            } else {
                builder.f(value);
            }
            bitField0 |= 0x800;
            return this;
        }

        public Builder mergeDataSource(DataSource value) {
            e2.V_2 builder = dataSourceBuilder;
            if (builder == null) {
                if ((bitField0 & 1) != 0) {
                    DataSource current = dataSource;
                    if (current != null && current != DataSource.getDefaultInstance()) {
                        value = DataSource.newBuilder(dataSource).mergeFrom(value).d();
                    }
                }
                dataSource = value;
                f0();
            } else {
                builder.f(value);
            }
            bitField0 |= 1;
            return this;
        }

        public Builder mergeFont(Place value) {
            e2.V_2 builder = fontBuilder;
            if (builder == null) {
                if ((bitField0 & 0x40) != 0) {
                    Place current = font;
                    if (current != null && current != Place.getDefaultInstance()) {
                        value = Place.newBuilder(font).mergeFrom(value).d();
                    }
                }
                font = value;
                f0();
            } else {
                builder.f(value);
            }
            bitField0 |= 0x40;
            return this;
        }

        /**
         * Skips the default by identity. Message fields go through the merge methods, and scalars
         * and the chart type through setters. title and caption copy the raw Object under builder
         * bits 0x80 and 0x4000. other.i goes to Q last.
         */
        public Builder mergeFrom(Envelope other) {
            if (other == Envelope.getDefaultInstance()) {
                return this;
            }
            if (other.hasDataSource()) {
                mergeDataSource(other.getDataSource());
            }
            if (other.hasArea()) {
                mergeArea(other.getArea());
            }
            if (other.hasChartType()) {
                setChartType(other.getChartType());
            }
            if (other.hasTooltip()) {
                mergeTooltip(other.getTooltip());
            }
            if (other.hasYScale()) {
                mergeYScale(other.getYScale());
            }
            if (other.hasXScale()) {
                mergeXScale(other.getXScale());
            }
            if (other.hasFont()) {
                mergeFont(other.getFont());
            }
            if (other.hasTitle()) {
                bitField0 |= 0x80;
                title = Envelope.getTitleRaw(other);
                f0();
            }
            if (other.hasBorder()) {
                mergeBorder(other.getBorder());
            }
            if (other.hasSweepAngle()) {
                setSweepAngle(other.getSweepAngle());
            }
            if (other.hasRadius()) {
                setRadius(other.getRadius());
            }
            if (other.hasAxes()) {
                mergeAxes(other.getAxes());
            }
            if (other.hasLayout()) {
                mergeLayout(other.getLayout());
            }
            // An empty builder list adopts other's list as is and drops bit 0x2000, so the first
            // later change copies it. Otherwise the list is made owned and other's entries
            // appended. Example: [1] merged with [2, 3] becomes [1, 2, 3].
            if (!Envelope.getDataTypes(other).isEmpty()) {
                if (dataTypes.isEmpty()) {
                    dataTypes = Envelope.getDataTypes(other);
                    bitField0 &= ~0x2000;
                } else {
                    ensureDataTypesIsMutable();
                    dataTypes.addAll(Envelope.getDataTypes(other));
                }
                f0();
            }
            if (other.hasCaption()) {
                bitField0 |= 0x4000;
                caption = Envelope.getCaptionRaw(other);
                f0();
            }
            if (other.hasStyle()) {
                mergeStyle(other.getStyle());
            }
            if (other.hasLegend()) {
                mergeLegend(other.getLegend());
            }
            Q(other.i);
            f0();
            return this;
        }

        /**
         * The inner catch records the partial message from e.a() and rethrows what e.n() returns.
         * The middle catch merges that partial and rethrows. On success the parsed message is
         * merged. The outer catch passes every Throwable to rethrowUnchecked.
         */
        @Override
        public Builder H(e2.h_2 input, e2.q_2 registry) {
            try {
                Envelope partial = null;
                Envelope parsed;
                try {
                    try {
                        parsed = (Envelope) Envelope.PARSER.e(input, registry);
                    } catch (e2.x_2 e) {
                        partial = (Envelope) e.a();
                        throw e.n();
                    }
                } catch (Throwable t) {
                    if (partial != null) {
                        mergeFrom(partial);
                    }
                    throw t;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            } catch (Throwable undeclared) {
                throw rethrowUnchecked(undeclared);
            }
        }

        @Override
        public Builder B(e2.H_2 other) {
            if (other instanceof Envelope) {
                return mergeFrom((Envelope) other);
            }
            super.B(other);
            return this;
        }

        public Builder mergeLayout(Layout value) {
            e2.V_2 builder = layoutBuilder;
            if (builder == null) {
                if ((bitField0 & 0x1000) != 0) {
                    Layout current = layout;
                    if (current != null && current != Layout.getDefaultInstance()) {
                        value = Layout.newBuilder(layout).mergeFrom(value).d();
                    }
                }
                layout = value;
                f0();
            } else {
                builder.f(value);
            }
            bitField0 |= 0x1000;
            return this;
        }

        public Builder mergeArea(LabelOptions value) {
            e2.V_2 builder = areaBuilder;
            if (builder == null) {
                if ((bitField0 & 2) != 0) {
                    LabelOptions current = area;
                    if (current != null && current != LabelOptions.getDefaultInstance()) {
                        value = LabelOptions.newBuilder(area).mergeFrom(value).d();
                    }
                }
                area = value;
                f0();
            } else {
                builder.f(value);
            }
            bitField0 |= 2;
            return this;
        }

        public Builder mergeStyle(Color2 value) {
            e2.V_2 builder = styleBuilder;
            if (builder == null) {
                if ((bitField0 & 0x8000) != 0) {
                    Color2 current = style;
                    if (current != null && current != Color2.getDefaultInstance()) {
                        value = Color2.newBuilder(style).mergeFrom(value).d();
                    }
                }
                style = value;
                f0();
            } else {
                builder.f(value);
            }
            bitField0 |= 0x8000;
            return this;
        }

        public Builder mergeTooltip(Anchors value) {
            e2.V_2 builder = tooltipBuilder;
            if (builder == null) {
                if ((bitField0 & 8) != 0) {
                    Anchors current = tooltip;
                    if (current != null && current != Anchors.getDefaultInstance()) {
                        value = Anchors.newBuilder(tooltip).mergeFrom(value).d();
                    }
                }
                tooltip = value;
                f0();
            } else {
                builder.f(value);
            }
            bitField0 |= 8;
            return this;
        }

        @Override
        public final Builder Q(e2.c0_2 unknownFields) {
            return (Builder) super.d0(unknownFields);
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ImageProto.envelopeFieldAccessorTable().d(Envelope.class, Builder.class);
        }

        public Builder mergeYScale(Endpoint value) {
            e2.V_2 builder = yScaleBuilder;
            if (builder == null) {
                if ((bitField0 & 0x10) != 0) {
                    Endpoint current = yScale;
                    if (current != null && current != Endpoint.getDefaultInstance()) {
                        value = Endpoint.newBuilder(yScale).mergeFrom(value).d();
                    }
                }
                yScale = value;
                f0();
            } else {
                builder.f(value);
            }
            bitField0 |= 0x10;
            return this;
        }

        public Builder mergeXScale(Endpoint value) {
            e2.V_2 builder = xScaleBuilder;
            if (builder == null) {
                if ((bitField0 & 0x20) != 0) {
                    Endpoint current = xScale;
                    if (current != null && current != Endpoint.getDefaultInstance()) {
                        value = Endpoint.newBuilder(xScale).mergeFrom(value).d();
                    }
                }
                xScale = value;
                f0();
            } else {
                builder.f(value);
            }
            bitField0 |= 0x20;
            return this;
        }

        @Override
        public Builder b(e2.k_2.g_2 field, Object value) {
            return (Builder) super.g0(field, value);
        }

        /**
         * Sets builder bit 0x400, the same position as the message's radius bit. setSweepAngle
         * below uses 0x200 the same way.
         */
        public Builder setRadius(double value) {
            bitField0 |= 0x400;
            radius = value;
            f0();
            return this;
        }

        /**
         * Rejects null, sets bit 4 and stores the constant's number. d() copies that number
         * unconditionally.
         */
        public Builder setChartType(ChartType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 4;
            chartType = value.a();
            f0();
            return this;
        }

        @Override
        public final Builder h0(e2.c0_2 unknownFields) {
            return (Builder) super.h0(unknownFields);
        }

        public Builder setSweepAngle(double value) {
            bitField0 |= 0x200;
            sweepAngle = value;
            f0();
            return this;
        }

        @Override
        public e2.k_2.b_2 g() {
            return ImageProto.envelopeDescriptor();
        }

        @Override
        public Builder h(e2.k_2.g_2 field, Object value) {
            return (Builder) super.T(field, value);
        }

        @Override
        public Envelope a() {
            Envelope result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        /**
         * Each set message field is copied, from the nested builder's b() when one exists. The
         * chart number, title, caption and list are copied regardless of presence. toBits rebuilds
         * presence in the message's layout, which differs from the builder's above 0x1000.
         */
        @Override
        public Envelope d() {
            Envelope result = new Envelope(this);
            int fromBits = bitField0;
            int toBits;
            if ((fromBits & 1) != 0) {
                e2.V_2 builder = dataSourceBuilder;
                Envelope.setDataSource(result, builder == null ? dataSource : (DataSource) builder.b());
                toBits = 1;
            } else {
                toBits = 0;
            }
            if ((fromBits & 2) != 0) {
                e2.V_2 builder = areaBuilder;
                Envelope.setArea(result, builder == null ? area : (LabelOptions) builder.b());
                toBits |= 2;
            }
            if ((fromBits & 4) != 0) {
                toBits |= 4;
            }
            Envelope.setChartType(result, chartType);
            if ((fromBits & 8) != 0) {
                e2.V_2 builder = tooltipBuilder;
                Envelope.setTooltip(result, builder == null ? tooltip : (Anchors) builder.b());
                toBits |= 8;
            }
            if ((fromBits & 0x10) != 0) {
                e2.V_2 builder = yScaleBuilder;
                Envelope.setYScale(result, builder == null ? yScale : (Endpoint) builder.b());
                toBits |= 0x10;
            }
            if ((fromBits & 0x20) != 0) {
                e2.V_2 builder = xScaleBuilder;
                Envelope.setXScale(result, builder == null ? xScale : (Endpoint) builder.b());
                toBits |= 0x20;
            }
            if ((fromBits & 0x40) != 0) {
                e2.V_2 builder = fontBuilder;
                Envelope.setFont(result, builder == null ? font : (Place) builder.b());
                toBits |= 0x40;
            }
            if ((fromBits & 0x80) != 0) {
                toBits |= 0x80;
            }
            Envelope.setTitleRaw(result, title);
            if ((fromBits & 0x100) != 0) {
                e2.V_2 builder = borderBuilder;
                Envelope.setBorder(result, builder == null ? border : (Batch) builder.b());
                toBits |= 0x100;
            }
            if ((fromBits & 0x200) != 0) {
                Envelope.setSweepAngle(result, sweepAngle);
                toBits |= 0x200;
            }
            if ((fromBits & 0x400) != 0) {
                Envelope.setRadius(result, radius);
                toBits |= 0x400;
            }
            if ((fromBits & 0x800) != 0) {
                e2.V_2 builder = axesBuilder;
                Envelope.setAxes(result, builder == null ? axes : (Axes) builder.b());
                toBits |= 0x800;
            }
            if ((fromBits & 0x1000) != 0) {
                e2.V_2 builder = layoutBuilder;
                Envelope.setLayout(result, builder == null ? layout : (Layout) builder.b());
                toBits |= 0x1000;
            }
            // An owned list is wrapped unmodifiable and its bit cleared, so the message and
            // builder share it safely. A later builder change copies the list first.
            if ((bitField0 & 0x2000) != 0) {
                dataTypes = Collections.unmodifiableList(dataTypes);
                bitField0 &= ~0x2000;
            }
            Envelope.setDataTypes(result, dataTypes);
            // The message has no presence bit for the list, so the later bits shift down by one.
            if ((fromBits & 0x4000) != 0) {
                toBits |= 0x2000;
            }
            Envelope.setCaptionRaw(result, caption);
            if ((fromBits & 0x8000) != 0) {
                e2.V_2 builder = styleBuilder;
                Envelope.setStyle(result, builder == null ? style : (Color2) builder.b());
                toBits |= 0x4000;
            }
            // Example: builder bits 0x4000 | 0x10000 (caption and legend) become message flags
            // 0x2000 | 0x8000, the bits that hasCaption() and hasLegend() test.
            if ((fromBits & 0x10000) != 0) {
                e2.V_2 builder = legendBuilder;
                Envelope.setLegend(result, builder == null ? legend : (Legend) builder.b());
                toBits |= 0x8000;
            }
            // Stores the rebuilt presence bits last, after every field value is in place.
            Envelope.setFlags(result, toBits);
            e0();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.U();
        }

        /**
         * Reads through borderBuilder.e() when a nested builder exists, otherwise the plain field
         * or the default instance while it is null.
         */
        public Batch getBorder() {
            e2.V_2 builder = borderBuilder;
            if (builder == null) {
                Batch value = border;
                return value == null ? Batch.getDefaultInstance() : value;
            }
            return (Batch) builder.e();
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 registry) {
            return H(input, registry);
        }

        public Legend getLegend() {
            e2.V_2 builder = legendBuilder;
            if (builder == null) {
                Legend value = legend;
                return value == null ? Legend.getDefaultInstance() : value;
            }
            return (Legend) builder.e();
        }

        public Axes getAxes() {
            e2.V_2 builder = axesBuilder;
            if (builder == null) {
                Axes value = axes;
                return value == null ? Axes.getDefaultInstance() : value;
            }
            return (Axes) builder.e();
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        public DataSource getDataSource() {
            e2.V_2 builder = dataSourceBuilder;
            if (builder == null) {
                DataSource value = dataSource;
                return value == null ? DataSource.getDefaultInstance() : value;
            }
            return (DataSource) builder.e();
        }

        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public Envelope k() {
            return Envelope.getDefaultInstance();
        }

        public Place getFont() {
            e2.V_2 builder = fontBuilder;
            if (builder == null) {
                Place value = font;
                return value == null ? Place.getDefaultInstance() : value;
            }
            return (Place) builder.e();
        }

        public Layout getLayout() {
            e2.V_2 builder = layoutBuilder;
            if (builder == null) {
                Layout value = layout;
                return value == null ? Layout.getDefaultInstance() : value;
            }
            return (Layout) builder.e();
        }

        /**
         * Same setup as the no-argument constructor, but tied to a parent e2.u_2.c_2.
         */
        private Builder(e2.u_2.c_2 parent) {
            super(parent);
            initFields();
        }

        // Throws a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged
            // even when it is checked. The RuntimeException return type only lets callers write
            // throw in front of the call.
            throw (T) thrown;
        }
    }
}
