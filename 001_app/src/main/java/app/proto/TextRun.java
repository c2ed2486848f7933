/*
 * Holds a run made of an optional DocumentView props, an optional text and an optional enabled
 * flag, with one presence bit for each in bitField0. Instances come either from the reading
 * constructor behind PARSER or from Builder.d, which copies the builder's bits and values into a
 * new run. equals, hashCode and the size method j look only at fields whose bit is set, plus the
 * field i. The write method t emits the set fields in field-number order. Text stays as raw bytes
 * until getText first decodes it.
 */
package app.proto;

import java.io.IOException;

import app.proto.ChangeLog.DocumentView;

public final class TextRun extends e2.u_2
        implements e2.K_2 {
    /**
     * The parser tags are each field number times eight plus a wire type, so props is 1*8+2=10,
     * text is 2*8+2=18 and enabled is 3*8+0=24; hashCode also mixes these numbers in.
     */
    public static final int PROPS_FIELD_NUMBER = 1;
    public static final int TEXT_FIELD_NUMBER = 2;
    public static final int ENABLED_FIELD_NUMBER = 3;
    /**
     * Every parse goes through the private reading constructor, including Builder.H, which calls
     * PARSER.e.
     */
    public static final e2.O_2 PARSER =
            new e2.c_2() {
                @Override
                public TextRun e(
                        e2.h_2 input,
                        e2.q_2 extensionRegistry)
                        throws e2.x_2 {
                    return new TextRun(input, extensionRegistry);
                }
            };
    /**
     * Built by the no-arg constructor, so it has no presence bits, text "" and enabled false;
     * mergeFromMessage tests for this exact object by identity and skips it.
     */
    private static final TextRun DEFAULT_INSTANCE = new TextRun();
    /**
     * Bit 0x1 marks props, 0x2 marks text and 0x4 marks enabled; the has methods read only these
     * bits, so enabled set to false still counts as present.
     */
    private
    int bitField0;
    private
    DocumentView props;
    // Either a String or undecoded e2.g_2 bytes; decoded on first read.
    private
    volatile Object text;
    private
    boolean enabled;
    /**
     * Caches the result of w: -1 means not yet checked, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Leaves every field at its default, because Builder.d fills props, text, enabled and
     * bitField0 right after calling this.
     */
    private TextRun(e2.u_2.b_2 builder) {
        super(builder);
    }

    /**
     * Seeding text with "" means getText returns "" rather than null for a run that never had
     * text.
     */
    private TextRun() {
        text = "";
    }

    private TextRun(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
        this();
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        e2.c0_2.b_2 unknownFields =
                e2.c0_2.C();
        try {
            boolean done = false;
            while (!done) {
                // Tags: 10 = props, 18 = text, 24 = enabled.
                int tag = input.H();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        DocumentView.Builder subBuilder = null;
                        // If props was already read earlier in the same input, the new value is
                        // merged into the old one rather than replacing it; text and enabled
                        // simply take their last occurrence.
                        if ((bitField0 & 0x00000001) != 0) {
                            subBuilder = props.c();
                        }
                        props =
                                (DocumentView) input.y(DocumentView.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(props);
                            props = subBuilder.d();
                        }
                        bitField0 |= 0x00000001;
                        break;
                    }
                    case 18: {
                        // The bytes are stored undecoded, and getText turns them into a String on
                        // first read.
                        e2.g_2 bs = input.p();
                        bitField0 |= 0x00000002;
                        text = bs;
                        break;
                    }
                    case 24: {
                        bitField0 |= 0x00000004;
                        enabled = input.o();
                        break;
                    }
                    // Any other tag is handed to e0 along with unknownFields, and a false result
                    // ends the loop.
                    default: {
                        if (!e0(
                                input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (e2.x_2 e) {
            // Each of the three catch paths ends by throwing an e2.x_2 after calling k(this);
            // Builder.H takes e.a() from such an exception and merges it when it is non-null.
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.x_2(e)
                    .k(this);
        } finally {
            // Because this runs in finally, i is set from the collected unknown fields and Y() is
            // called even when reading stops with an exception.
            i = unknownFields.a();
            Y();
        }
    }

    public static TextRun
    getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2
    getDescriptor() {
        return ConstantRegistry.getTextRunDescriptor();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    @Override
    protected e2.u_2.f_2
    V() {
        return ConstantRegistry.getTextRunFieldAccessorTable()
                .d(
                        TextRun.class, Builder.class);
    }

    /**
     * Presence is compared before values, so a run whose enabled bit is set to false differs from
     * one where enabled is unset, even though getEnabled returns false for both.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextRun)) {
            return super.equals(obj);
        }
        TextRun other = (TextRun) obj;

        if (hasProps() != other.hasProps()) {
            return false;
        }
        if (hasProps()) {
            if (!getProps().equals(other.getProps())) {
                return false;
            }
        }
        if (hasText() != other.hasText()) {
            return false;
        }
        if (hasText()) {
            if (!getText().equals(other.getText())) {
                return false;
            }
        }
        if (hasEnabled() != other.hasEnabled()) {
            return false;
        }
        if (hasEnabled()) {
            if (getEnabled() != other.getEnabled()) {
                return false;
            }
        }
        // The field i, taken from the unknown fields gathered while parsing, must also match.
        if (!i.equals(other.i)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // g caches the hash with 0 meaning not computed, so a hash that happens to come out as 0
        // is recomputed on every call.
        if (g != 0) {
            return g;
        }
        // Starts at 41 and mixes in the descriptor; each set field adds 37 times the running hash
        // plus its field number, then 53 times that plus its value's hash; i is folded in last
        // with 29.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasProps()) {
            hash = (37 * hash) + PROPS_FIELD_NUMBER;
            hash = (53 * hash) + getProps().hashCode();
        }
        if (hasText()) {
            hash = (37 * hash) + TEXT_FIELD_NUMBER;
            hash = (53 * hash) + getText().hashCode();
        }
        if (hasEnabled()) {
            hash = (37 * hash) + ENABLED_FIELD_NUMBER;
            hash = (53 * hash) + e2.w_2.c(
                    getEnabled());
        }
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
    }

    @Override
    public int j() {
        // h caches the size with -1 meaning not computed; only fields whose bit is set add to it,
        // and i's size is added at the end.
        int size = h;
        if (size != -1) {
            return size;
        }

        size = 0;
        if ((bitField0 & 0x00000001) != 0) {
            size += e2.i_2.E(1, getProps());
        }
        if ((bitField0 & 0x00000002) != 0) {
            size += e2.u_2.M(2, text);
        }
        if ((bitField0 & 0x00000004) != 0) {
            size += e2.i_2
                    .e(3, enabled);
        }
        size += i.j();
        h = size;
        return size;
    }

    @Override
    public final e2.c0_2 n() {
        return this.i;
    }

    @Override
    public final boolean w() {
        // Only a set props can make the result false, and the answer is cached in
        // memoizedIsInitialized for later calls.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        if (hasProps() && !getProps().w()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public boolean hasProps() {
        return ((bitField0 & 0x00000001) != 0);
    }

    public DocumentView getProps() {
        // This never returns null; an absent props reads as the default DocumentView.
        return props == null ? DocumentView.getDefaultInstance() : props;
    }

    public boolean hasText() {
        return ((bitField0 & 0x00000002) != 0);
    }

    /**
     * When text still holds bytes, they are decoded with U; the String replaces the bytes only
     * when bs.G() is true, and otherwise every call decodes again.
     */
    public String getText() {
        Object ref = text;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs =
                    (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                text = s;
            }
            return s;
        }
    }

    public boolean hasEnabled() {
        return ((bitField0 & 0x00000004) != 0);
    }

    /**
     * Returns false when the enabled bit is unset, so use hasEnabled to tell an unset flag from
     * false.
     */
    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Collects values and presence bits for a TextRun; props lives either in props or, once it has
     * been created, in propsBuilder_, and getPropsFieldBuilder nulls props so that only one of the
     * two is in use.
     */
    public static final class Builder extends
            e2.u_2.b_2<Builder> implements
            e2.K_2 {
        private
        int bitField0;
        private
        DocumentView props;
        private
        e2.V_2
                propsBuilder_;
        private
        Object text = "";

        private
        boolean enabled;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        @Override
        protected e2.u_2.f_2
        Z() {
            return ConstantRegistry.getTextRunFieldAccessorTable()
                    .d(
                            TextRun.class, Builder.class);
        }

        @Override
        public e2.k_2.b_2
        g() {
            return ConstantRegistry.getTextRunDescriptor();
        }

        @Override
        public TextRun
        k() {
            return TextRun.getDefaultInstance();
        }

        /**
         * Builds with d and then throws if w() fails, whereas d itself returns the run without
         * checking.
         */
        @Override
        public TextRun
        a() {
            TextRun result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        @Override
        public TextRun
        d() {
            // text is copied whether or not its bit is set, so an unset text still carries the
            // builder's "" while hasText stays false; enabled is copied only when its bit is set.
            TextRun result = new TextRun(this);
            int from_bitField0 = bitField0;
            int to_bitField0 = 0;
            if ((from_bitField0 & 0x00000001) != 0) {
                if (propsBuilder_ == null) {
                    result.props = props;
                } else {
                    result.props = (DocumentView) propsBuilder_.b();
                }
                to_bitField0 |= 0x00000001;
            }
            if ((from_bitField0 & 0x00000002) != 0) {
                to_bitField0 |= 0x00000002;
            }
            result.text = text;
            if ((from_bitField0 & 0x00000004) != 0) {
                result.enabled = enabled;
                to_bitField0 |= 0x00000004;
            }
            result.bitField0 = to_bitField0;
            e0();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.U();
        }

        @Override
        public Builder h(
                e2.k_2.g_2 field, Object value) {
            return (Builder) super.T(field, value);
        }

        @Override
        public Builder b(
                e2.k_2.g_2 field, Object value) {
            return (Builder) super.g0(field, value);
        }

        @Override
        public Builder B(
                e2.H_2 other) {
            // A TextRun goes through the field-by-field merge below; any other message goes to the
            // superclass merge.
            if (other instanceof TextRun) {
                return mergeFromMessage((TextRun) other);
            } else {
                super.B(other);
                return this;
            }
        }

        public Builder mergeFromMessage(TextRun other) {
            // Merging the default instance, found by identity, returns at once, so its unknown
            // fields are never merged in.
            if (other == TextRun.getDefaultInstance()) {
                return this;
            }
            // props is merged into any existing props, but text and enabled overwrite; for
            // example, merging enabled=false over enabled=true leaves false with the bit set.
            if (other.hasProps()) {
                mergeProps(other.getProps());
            }
            if (other.hasText()) {
                bitField0 |= 0x00000002;
                // The raw object is copied, so text that other has not decoded yet stays as bytes
                // here.
                text = other.text;
                f0();
            }
            if (other.hasEnabled()) {
                setEnabled(other.getEnabled());
            }
            this.Q(other.i);
            f0();
            return this;
        }

        @Override
        public final boolean w() {
            return !hasProps() || getProps().w();
        }

        @Override
        public Builder H(
                e2.h_2 input,
                e2.q_2 extensionRegistry)
                throws IOException {
            // If parsing fails, the partly read run taken from the exception is still merged in
            // finally before e.n() is thrown, so fields read before the failure stay in this
            // builder.
            TextRun parsedMessage = null;
            try {
                parsedMessage = (TextRun) PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
                parsedMessage =
                        (TextRun) e.a();
                throw e.n();
            } finally {
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
            }
            return this;
        }

        public boolean hasProps() {
            return ((bitField0 & 0x00000001) != 0);
        }

        public DocumentView getProps() {
            // Without a field builder, an unset props reads as the default DocumentView; with one,
            // the value comes from propsBuilder_.e().
            if (propsBuilder_ == null) {
                return props == null ? DocumentView.getDefaultInstance() : props;
            } else {
                return (DocumentView) propsBuilder_.e();
            }
        }

        public Builder setProps(
                DocumentView value) {
            if (propsBuilder_ == null) {
                // The null check applies only on the direct path; with a field builder, the value
                // goes to propsBuilder_.h unchecked here.
                if (value == null) {
                    throw new NullPointerException();
                }
                props = value;
                f0();
            } else {
                propsBuilder_.h(value);
            }
            bitField0 |= 0x00000001;
            return this;
        }

        public Builder mergeProps(DocumentView value) {
            if (propsBuilder_ == null) {
                // When props is already set to something other than the default, a merged copy is
                // built; otherwise value is taken as is, so merging into an empty builder just
                // stores it.
                if (((bitField0 & 0x00000001) != 0) &&
                        props != null &&
                        props !=
                                DocumentView.getDefaultInstance()) {
                    props =
                            DocumentView.newBuilder(props).mergeFrom(value).d();
                } else {
                    props = value;
                }
                f0();
            } else {
                propsBuilder_.f(value);
            }
            bitField0 |= 0x00000001;
            return this;
        }

        public Builder setText(
                e2.g_2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000002;
            text = value;
            f0();
            return this;
        }

        /**
         * Created lazily from the current props; after this props is null, and every later get,
         * set or merge of props goes through propsBuilder_.
         */
        private
        e2.V_2
        getPropsFieldBuilder() {
            if (propsBuilder_ == null) {
                propsBuilder_ = new e2.V_2(
                        getProps(),
                        X(),
                        c0());
                props = null;
            }
            return propsBuilder_;
        }

        @Override
        public final Builder h0(
                final e2.c0_2 unknownFields) {
            return (Builder) super.h0(unknownFields);
        }

        @Override
        public final Builder Q(
                final e2.c0_2 unknownFields) {
            return (Builder) super.d0(unknownFields);
        }

        public Builder setEnabled(boolean value) {
            bitField0 |= 0x00000004;
            enabled = value;
            f0();
            return this;
        }

        /**
         * When the static flag e2.u_2.j is true, both constructors create the props field builder
         * at once instead of waiting for first use.
         */
        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
                getPropsFieldBuilder();
            }
        }

}

    @Override
    public TextRun k() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Builder c() {
        // The shared default instance yields a fresh empty builder; any other run is copied into a
        // new builder with mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder p() {
        return newBuilder();
    }

    @Override
    protected Builder b0(
            e2.u_2.c_2 parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public e2.O_2
    v() {
        return PARSER;
    }

    /**
     * Writes props, text and enabled in ascending field order, each only when its bit is set,
     * followed by i.
     */
    @Override
    public void t(e2.i_2 output)
            throws IOException {
        if ((bitField0 & 0x00000001) != 0) {
            output.A0(1, getProps());
        }
        if ((bitField0 & 0x00000002) != 0) {
            e2.u_2.i0(output, 2, text);
        }
        if ((bitField0 & 0x00000004) != 0) {
            output.e0(3, enabled);
        }
        i.t(output);
    }

}
