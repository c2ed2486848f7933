package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message with optional fields numbered 1 to 18, with 13 unused. Presence of each field is tracked
 * by one bit in flags, and the repeated field 15 is held in items. Number fields, getters and has*
 * methods must be kept in step whenever a field is added or renumbered.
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
    private static final Envelope DEFAULT_INSTANCE = new Envelope();
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public Envelope e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new Envelope(input, extensionRegistry);
        }
    };
    private byte memoizedIsInitialized = -1;
    // Chart type number as read from the wire.
    private int bitField0;
    /**
     * Holds either a String or undecoded e2.g_2 bytes. It is volatile so that a String cached by
     * getTitle in one thread is seen by other threads.
     */
    private volatile Object title;
    /**
     * Stays the shared empty list until the parser reads a known entry. After parsing it is
     * wrapped unmodifiable.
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

    private Envelope() {
        bitField0 = 0;
        title = "";
        items = Collections.emptyList();
        caption = "";
    }

    /**
     * The static setters below write the field only. They never touch flags, so the caller must
     * also call setFlags with the matching bit, or the has* methods, equals, hashCode and
     * serialization will ignore the value.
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

    static List getDataTypes(Envelope envelope) {
        return envelope.items;
    }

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

    public static Envelope.Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    static void setFont(Envelope envelope, Place value) {
        envelope.font = value;
    }

    /**
     * Starts from an empty builder and merges the prototype in, rather than copying the
     * prototype's references wholesale.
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
     * Message getters never return null. An unset field yields its type's default instance, so use
     * the has* method to tell unset from default.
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
     * The String is stored back in place of the bytes only when bs.G() returns true. Otherwise the
     * bytes are decoded again on every call.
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
     * Falls back to PIE when bitField0 holds a number forNumber rejects. That includes the initial
     * 0 if 0 is not a known number.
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
     * Each optional field is compared only when present on both sides, so an unset field and one
     * set to its default are unequal. items is compared in every case because it has no presence
     * bit.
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
                // Compares the raw numbers, not the enum values produced by getChartType.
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
                // Comparing bit patterns makes NaN equal to NaN and 0.0 unequal to -0.0. This
                // matches hashCode, which hashes the same bits.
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
            // Unknown fields, including chart type numbers rejected by the parser, also take part
            // in equality.
            return result && i.equals(other.i);
        }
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
     * The cached g is trusted only when non-zero. A hash that happens to compute to 0 is
     * recomputed on every call.
     */
    @Override
    public int hashCode() {
        if (g != 0) {
            return g;
        }
        // Each present field mixes in its own field number. For example, a hash h with only data
        // source set becomes 53 * (37 * h + 1) + getDataSource().hashCode(). Field numbers must
        // therefore match those in j() and t().
        int hash = 779 + getDescriptor().hashCode();
        if (hasDataSource()) {
            hash = (53 * ((37 * hash) + 1)) + getDataSource().hashCode();
        }
        if (hasArea()) {
            hash = (53 * ((37 * hash) + 2)) + getArea().hashCode();
        }
        if (hasChartType()) {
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
        // An empty list adds nothing, which agrees with equals treating two empty lists as equal.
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
     * Sums the encoded size of every present field and caches it in h. The cache is computed once,
     * so it relies on the fields not changing afterwards. It must test the same bits with the same
     * field numbers as t(), or the computed size will not match the bytes written.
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
            // The raw title object is passed, so a value still held as bytes is sized without
            // decoding.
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
        int dataSize = 0;
        // Field 15 is sized as unpacked entries, matching the loop in t().
        for (int index = 0; index < items.size(); index++) {
            dataSize += e2.i_2.m((Integer) items.get(index));
        }
        // One tag byte per unpacked entry of field 15.
        size += dataSize + items.size();
        if ((flags & 8192) != 0) {
            size += e2.u_2.M(16, caption);
        }
        if ((flags & 16384) != 0) {
            size += e2.i_2.E(17, getStyle());
        }
        if ((flags & 32768) != 0) {
            size += e2.i_2.E(18, getLegend());
        }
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
     * Writes fields in ascending field-number order, each guarded by its presence bit, with
     * unknown fields written last.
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
        // Each entry is written with its own tag of field 15 (unpacked), even if it was read in
        // packed form.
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

    @Override
    public Envelope.Builder c() {
        // The default instance gets a plain empty builder. Any other instance seeds the new
        // builder by merging itself in.
        return this == DEFAULT_INSTANCE ? new Envelope.Builder() : new Envelope.Builder().mergeFrom(this);
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    /**
     * Memoizes the result in memoizedIsInitialized, where -1 means not yet computed. No field is
     * checked here, so the first call records 1.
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
     * Parsing constructor. Tags are (field number << 3) | wire type, so 10 is field 1
     * length-delimited, 24 is field 3 varint, 81 is field 10 as a 64-bit double, and 130 is field
     * 16, whose tag needs two bytes.
     */
    private Envelope(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        e2.c0_2.b_2 unknownFieldSet = e2.c0_2.C();
        // Bit 8192 records that items has been replaced by a fresh ArrayList. It is kept apart
        // from flags because items has no presence bit.
        int mutableBits = 0;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.H();
                switch (tag) {
                    // Tag 0 marks the end of input.
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        Envelope.Batch.BatchBuilder subBuilder = null;
                        // When field 1 appears more than once, the later copy is merged into the
                        // earlier one instead of replacing it. Every message-typed case below
                        // follows the same rule.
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
                    case 24: {
                        int rawValue = input.r();
                        // An unknown chart type number is kept among the unknown fields under
                        // field 3, so it is written back on serialization. hasChartType then stays
                        // false and bitField0 keeps its previous value.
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
                    case 66: {
                        e2.g_2 bs = input.p();
                        // The bytes are stored undecoded. Decoding is deferred to getTitle.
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
                    // For repeated doubles the last value read wins, with no merging.
                    case 81:
                        flags |= 512;
                        sweepAngle = input.q();
                        break;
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
                    // Tag 120 is field 15 as a single varint and tag 122 below is field 15 packed.
                    // Both are accepted, and entries from both forms are appended in wire order.
                    case 120: {
                        int rawValue = input.r();
                        if (ChartType.forNumber(rawValue) == null) {
                            // Unknown numbers are dropped from items but kept one by one as
                            // unknown field 15, so reserializing can reorder them relative to the
                            // known entries.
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
                        // Reads entries until e() reaches 0. The value from n is handed back to m
                        // afterwards.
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
                    default:
                        // Any other tag goes through e0 with the unknown field set. When e0
                        // returns false, the loop stops.
                        if (!e0(input, unknownFieldSet, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (e2.x_2 e) {
            // All failure paths leave as e2.x_2, passing this message to k.
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.x_2(e).k(this);
        } finally {
            if ((mutableBits & 8192) != 0) {
                // The list is wrapped only when it was replaced. Otherwise the shared empty list
                // is kept.
                items = Collections.unmodifiableList(items);
            }
            i = unknownFieldSet.a();
            Y();
        }
    }

    private Envelope(e2.u_2.b_2 builder) {
        super(builder);
    }

    public static final class Batch extends e2.u_2 implements e2.K_2 {
        private static final Envelope.Batch DEFAULT_INSTANCE = new Envelope.Batch();
    }
}
