/*
 * Holds one optional text field, numbered 2, and a builder that creates and merges instances.
 * Bytes reach a Label3 through PARSER, whose private constructor reads tags into text and sets bit
 * 1 of bitField0. LabelBuilder.d instead copies its own text and presence bit into a new instance
 * through the static package-level setters. text is kept either as a String or as an e2.g_2, and
 * the getters convert it lazily. Writing in t and sizing in j test the same presence bit, so an
 * unset field is neither written nor counted.
 */
package app.proto;

import java.io.IOException;

public final class Label3 extends e2.u_2 implements e2.K_2 {
    /**
     * Made by the no-argument constructor, so text is "" and no presence bit is set; c and
     * mergeFrom compare against this exact object.
     */
    private static final Label3 DEFAULT_INSTANCE = new Label3();
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public Label3 e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new Label3(input, extensionRegistry);
        }
    };
    /**
     * Tri-state cache read by w: -1 means not yet checked, 1 means true and 0 means false.
     */
    private byte initialized = -1;
    /**
     * Holds either a String or an e2.g_2, and getText and getTextBytes each swap it to the form
     * they return, so every reader must accept either form; volatile makes a swap visible to other
     * threads.
     */
    private volatile Object text;
    /**
     * Bit 1 records whether text was set; hasText, j and t test only this bit, never whether text
     * is empty.
     */
    private int bitField0;

    /**
     * Used by LabelBuilder.mergeFrom to take the stored form as it is, without converting it.
     */
    static Object readText(Label3 label) {
        return label.text;
    }

    static void setBitField0(Label3 label, int bitField0) {
        label.bitField0 = bitField0;
    }

    static void setText(Label3 label, Object text) {
        label.text = text;
    }

    public static Label3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ArchiveProto.getLabelDescriptor();
    }

    public static LabelBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ArchiveProto.getLabelFieldAccessorTable().d(Label3.class, LabelBuilder.class);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Label3)) {
            return super.equals(o);
        }
        Label3 other = (Label3) o;
        // Presence is compared before value, so an unset text and an explicitly set "" are
        // unequal.
        if (hasText() != other.hasText()) {
            return false;
        } else if (hasText() && !getText().equals(other.getText())) {
            return false;
        } else return i.equals(other.i);
    }

    @Override
    public int hashCode() {
        // The hash is cached in g, and 0 means not yet computed, so a hash that happens to come
        // out as 0 is recomputed on every call.
        int g = this.g;
        if (g != 0) {
            return g;
        } else {
            int hash = 779 + getDescriptor().hashCode();
            if (hasText()) {
                // Mixes in 2, the field number, before the value; an unset text adds nothing.
                hash = (hash * 37 + 2) * 53 + getText().hashCode();
            }

            hash = hash * 29 + this.i.hashCode();
            return this.g = hash;
        }
    }

    @Override
    public int j() {
        // The size is cached in h, and -1 means not yet computed, so every later call returns the
        // first result.
        int h = this.h;
        if (h != -1) {
            return h;
        }
        h = 0;
        if ((bitField0 & 1) != 0) {
            // Field number 2 here must match the one that t writes.
            h = e2.u_2.M(2, text);
        }
        h += i.j();
        return this.h = h;
    }

    @Override
    public final e2.c0_2 n() {
        return i;
    }

    @Override
    public Label3 k() {
        return DEFAULT_INSTANCE;
    }

    public String getText() {
        Object ref = text;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // The byte form is converted with U, and the String is stored back only when bs.G()
            // returns true; otherwise each call converts again.
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                text = s;
            }
            return s;
        }
    }

    public e2.g_2 getTextBytes() {
        Object ref = text;
        if (ref instanceof String) {
            // Converts the String once and caches the result in text, so later calls return that
            // same e2.g_2.
            e2.g_2 b = e2.g_2.A((String) ref);
            text = b;
            return b;
        } else {
            return (e2.g_2) ref;
        }
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
        if ((bitField0 & 1) != 0) {
            // Written only when bit 1 is set, matching the check in j so the computed size and the
            // output agree.
            e2.u_2.i0(output, 2, text);
        }
        i.t(output);
    }

    public boolean hasText() {
        return (bitField0 & 1) != 0;
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    @Override
    public LabelBuilder p() {
        return newBuilder();
    }

    @Override
    public final boolean w() {
        byte isInitialized = initialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        initialized = 1;
        return true;
    }

    @Override
    protected LabelBuilder b0(e2.u_2.c_2 parent) {
        return new LabelBuilder(parent);
    }

    @Override
    public LabelBuilder c() {
        // The default instance yields an empty builder; any other instance yields a builder with
        // its fields merged in through mergeFrom.
        return this == DEFAULT_INSTANCE ? new LabelBuilder() : (new LabelBuilder()).mergeFrom(this);
    }

    private Label3(e2.u_2.b_2 builder) {
        super(builder);
    }

    private Label3() {
        text = "";
    }

    private Label3(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        // Starts from the empty state, so a field absent from the input keeps "" and a clear bit.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.H();
                    if (tag != 0) {
                        // 18 is field number 2 shifted left three bits plus 2. The raw e2.g_2 is
                        // stored unconverted, and a repeated tag 18 overwrites the earlier value.
                        if (tag == 18) {
                            e2.g_2 bs = input.p();
                            bitField0 |= 1;
                            text = bs;
                            continue;
                        }
                        // Every other tag is passed to e0 with unknownFields; a false result stops
                        // the loop, as does tag 0.
                        if (!e0(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        continue;
                    }
                    done = true;
                }
            } catch (e2.x_2 e) {
                // Each failure is rethrown as an e2.x_2 after this partly filled message is passed
                // to k, and an IOException is wrapped first.
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw (new e2.x_2(e)).k(this);
            } finally {
                // Runs on failure as well as success, so even a message passed along with an
                // exception has i set from unknownFields and Y called.
                this.i = unknownFields.a();
                Y();
            }
        }
    }

    public static final class LabelBuilder extends e2.u_2.b_2 implements e2.K_2 {
        private int bitField0;
        private Object text;

        private void initFields() {
            // Only reads the shared builder flag; there are no nested field builders to create.
            if (e2.u_2.j) {
            }
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ArchiveProto.getLabelFieldAccessorTable().d(Label3.class, LabelBuilder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ArchiveProto.getLabelDescriptor();
        }

        @Override
        public LabelBuilder h(e2.k_2.g_2 field, Object value) {
            return (LabelBuilder) super.T(field, value);
        }

        @Override
        public Label3 a() {
            Label3 result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            } else {
                return result;
            }
        }

        @Override
        public Label3 d() {
            Label3 result = new Label3(this);
            // Builder bit 1 maps straight to message bit 1; text is copied even when it is unset,
            // which carries the "" default along.
            int from_bitField0_ = bitField0;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
                to_bitField0_ |= 1;
            }

            Label3.setText(result, text);
            Label3.setBitField0(result, to_bitField0_);
            e0();
            return result;
        }

        @Override
        public LabelBuilder clone() {
            return (LabelBuilder) super.U();
        }

        @Override
        public Label3 k() {
            return Label3.getDefaultInstance();
        }

        public LabelBuilder mergeFrom(Label3 other) {
            // Merging the default instance changes nothing.
            if (other == Label3.getDefaultInstance()) {
                return this;
            } else {
                // Only a set text overwrites this builder's value, and it is taken in its stored
                // form through readText.
                if (other.hasText()) {
                    bitField0 |= 1;
                    text = Label3.readText(other);
                    f0();
                }

                Q(other.i);
                f0();
                return this;
            }
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
            return H(input, extensionRegistry);
        }

        @Override
        public LabelBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
            try {
                Label3 parsedMessage = null;
                try {
                    // Merging happens in finally, so on an e2.x_2 the partial message from e.a()
                    // is merged into this builder before e.n() is thrown.
                    parsedMessage = (Label3) Label3.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    parsedMessage = (Label3) e.a();
                    throw e.n();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable e) {
                // H declares no checked exceptions, so sneakyThrow rethrows whatever escaped, such
                // as an IOException, unchanged.
                throw sneakyThrow(e);
            }
        }

        @Override
        public LabelBuilder B(e2.H_2 other) {
            // A Label3 is merged field by field through mergeFrom; any other message goes to the
            // superclass.
            if (other instanceof Label3) {
                return mergeFrom((Label3) other);
            } else {
                super.B(other);
                return this;
            }
        }

        @Override
        public final LabelBuilder Q(e2.c0_2 unknownFields) {
            return (LabelBuilder) super.d0(unknownFields);
        }

        @Override
        public LabelBuilder b(e2.k_2.g_2 field, Object value) {
            return (LabelBuilder) super.g0(field, value);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        @Override
        public final LabelBuilder h0(e2.c0_2 unknownFields) {
            return (LabelBuilder) super.h0(unknownFields);
        }

        @Override
        public final boolean w() {
            return true;
        }

        private LabelBuilder() {
            // Starts with "" and a clear bit, the same state as the default instance.
            text = "";
            initFields();
        }

        private LabelBuilder(e2.u_2.c_2 parent) {
            super(parent);
            text = "";
            initFields();
        }

        // Rethrows any throwable, including checked ones, without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
