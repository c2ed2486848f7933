package app.proto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Envelope extends e2.u_2 implements e2.K_2 {
    /**
     * Each parse builds a new Envelope from the input through the parsing constructor.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public Envelope e(e2.h_2 input, e2.q_2 registry) throws e2.x_2 {
            return new Envelope(input, registry);
        }
    };
    private int bitField0;
    private volatile Object title;
    private volatile Object caption;
    private Legend legend;
    private Layout layout;
    private Axes axes;
    private double radius;
    private double sweepAngle;
    private Batch border;
    private Place font;
    private Endpoint yScale;
    private Anchors tooltip;
    private LabelOptions area;

    /** Builder for {@link Envelope} messages. */
    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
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
         * Presence bits in the builder: 1 dataSource, 2 area, 4 chartType, 8 tooltip, 0x10 yScale,
         * 0x20 xScale, 0x40 font, 0x80 title, 0x100 border, 0x200 sweepAngle, 0x400 radius, 0x800
         * axes, 0x1000 layout, 0x4000 caption, 0x8000 style, 0x10000 legend. 0x2000 is not a
         * presence bit; it means dataTypes is a private copy this builder may change.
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
        private int chartType = 0;
        private Object title = "";
        private List dataTypes = Collections.emptyList();
        private Object caption = "";

        private Builder() {
            initFields();
        }

        /**
         * Creates the field builder on first use, seeded with the current value (or the default
         * instance), then nulls the plain field. From then on the getters and merges read and
         * write only through the builder.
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
         * When alwaysUseFieldBuilders() is true, every field builder is created up front instead
         * of on first use.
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
         * Copies the list at most once per ownership period; the bit stays set until d() freezes
         * the list again or mergeFrom adopts a shared one.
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
         * Never returns null: an unset area reads as LabelOptions.getDefaultInstance(). The same
         * holds for every message getter in this builder, so a has-style check must use the
         * presence bit, not null.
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
         * If border is already present and not the default instance, the two are merged field by
         * field, with the incoming value winning where both are set; otherwise the incoming value
         * replaces it. Default detection is by identity, not equality. The same rule applies to
         * every merge method below.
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
                // Once a field builder exists it alone holds the value, so the merge goes there
                // and the plain field stays null.
                builder.f(value);
            }
            // The bit is set after either path, so merging even a default instance marks border as
            // present.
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
         * Fields are merged one at a time: message fields merge recursively, scalars, title and
         * caption are overwritten, and the list is appended to. Each set bit in the result comes
         * only from a field that other has.
         */
        public Builder mergeFrom(Envelope other) {
            // Identity check: merging the shared default instance is a no-op, while an equal but
            // distinct empty message still runs through every field.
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
                // The stored object is copied without conversion, keeping whatever form the other
                // message holds.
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
            // An empty incoming list changes nothing and leaves the bits alone.
            if (!Envelope.getDataTypes(other).isEmpty()) {
                // With nothing local, adopt the other message's list as is and clear the ownership
                // bit, so the next mutation copies it instead of writing into the other message.
                if (dataTypes.isEmpty()) {
                    dataTypes = Envelope.getDataTypes(other);
                    bitField0 &= ~0x2000;
                } else {
                    // Otherwise take a private copy first, then append; entries are appended after
                    // the existing ones, and duplicates are kept.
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
            // Runs after all known fields are merged.
            Q(other.i);
            f0();
            return this;
        }

        @Override
        public Builder H(e2.h_2 input, e2.q_2 registry) {
            // Parses a whole Envelope, then merges it into this builder. If parsing fails partway,
            // the partially read message is merged before the exception leaves, so fields read
            // before the failure are kept.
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
                    // partial is null when the failure did not come from the parser's own
                    // exception; nothing is merged then.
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
            // Envelope inputs take the typed merge path; any other message goes through the
            // generic superclass merge.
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
         * Any double is accepted, including 0.0 and NaN; the bit marks radius present even when
         * the value equals the default.
         */
        public Builder setRadius(double value) {
            bitField0 |= 0x400;
            radius = value;
            f0();
            return this;
        }

        /**
         * Null is rejected here rather than stored, so chartType always holds value.a() of a real
         * constant.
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

        /**
         * As with radius, the bit records presence regardless of the value stored.
         */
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

        /**
         * Unlike d(), this rejects a result whose w() returns false, throwing instead of returning
         * it.
         */
        @Override
        public Envelope a() {
            Envelope result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        /**
         * Builds without that check. Only fields whose builder bit is set are copied into the
         * result, except chartType, title, caption and the list.
         */
        @Override
        public Envelope d() {
            Envelope result = new Envelope(this);
            int fromBits = bitField0;
            int toBits;
            if ((fromBits & 1) != 0) {
                // With a field builder the value comes from it; without one, the plain field is
                // used, and that field is non-null because its bit is set only by a merge.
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
            // chartType is copied whether or not bit 4 is set, since it always holds an int (0
            // when unset); only the bit tells the message whether it was present.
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
            // Title is copied unconditionally for the same reason; an unset builder still holds ""
            // here.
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
            // Freeze the list and clear the ownership bit so the built message and this builder
            // share one unmodifiable list; a later add through ensureDataTypesIsMutable copies it
            // first, so the message never changes after it is built.
            if ((bitField0 & 0x2000) != 0) {
                dataTypes = Collections.unmodifiableList(dataTypes);
                bitField0 &= ~0x2000;
            }
            Envelope.setDataTypes(result, dataTypes);
            // The message has no presence bit for the list, so the later bits shift down by one.
            if ((fromBits & 0x4000) != 0) {
                toBits |= 0x2000;
            }
            // Caption is likewise copied unconditionally; presence rests only on bit 0x2000 of the
            // message.
            Envelope.setCaptionRaw(result, caption);
            // Because 0x2000 is dropped, style's builder bit 0x8000 lands on 0x4000 in the message
            // and legend's 0x10000 lands on 0x8000.
            if ((fromBits & 0x8000) != 0) {
                e2.V_2 builder = styleBuilder;
                Envelope.setStyle(result, builder == null ? style : (Color2) builder.b());
                toBits |= 0x4000;
            }
            if ((fromBits & 0x10000) != 0) {
                e2.V_2 builder = legendBuilder;
                Envelope.setLegend(result, builder == null ? legend : (Legend) builder.b());
                toBits |= 0x8000;
            }
            Envelope.setBitField(result, toBits);
            e0();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.U();
        }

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

        /**
         * The builder itself places no required-field constraint; the check in a() runs on the
         * built message.
         */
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

        private Builder(e2.u_2.c_2 parent) {
            super(parent);
            initFields();
        }

        // Throws a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
