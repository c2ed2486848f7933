/*
 * Paragraph holds eight optional fields (author, title, label, caption, notes, enabled, timestamp,
 * alignment) and records which ones are present in bitField0_, with one bit per field. A Paragraph
 * comes from the parsing constructor, which reads tagged input into raw values, or from
 * Builder.d(), which copies the builder's values and bits into it through the static write
 * helpers. Each string field stores either a String or an e2.g_2, and its getter turns it into a
 * String only when first asked. equals, hashCode, j() and t() look only at fields whose bit is
 * set. hashCode and j() store their results so that later calls reuse them.
 */
package app.proto;

import java.io.IOException;

public final class Paragraph extends e2.u_2
        implements e2.K_2 {

    /**
     * Returns the descriptor from CacheProto2. Builder.g() returns the same descriptor, and
     * hashCode mixes its hash into every Paragraph hash.
     */
    public static final e2.k_2.b_2
    getDescriptor() {
        return CacheProto2.paragraphDescriptor();
    }

    public static Paragraph getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * DEFAULT_INSTANCE.c() skips merging for the default instance, so this yields a Builder with
     * only its field initializers applied and every bit clear.
     */
    public static Paragraph.Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    /**
     * Starts from an empty Builder and merges each set field of paragraph, so a field that is
     * unset in paragraph stays unset in the builder.
     */
    public static Paragraph.Builder newBuilderFrom(Paragraph paragraph) {
        return DEFAULT_INSTANCE.c().mergeFrom(paragraph);
    }

    /**
     * The read helpers return the raw field object, which may still be an e2.g_2, so
     * Builder.mergeFrom can copy it without converting it to a String.
     */
    static Object readLabel(Paragraph paragraph) {
        return paragraph.label;
    }

    static Object readAuthor(Paragraph paragraph) {
        return paragraph.author;
    }

    static Object readTitle(Paragraph paragraph) {
        return paragraph.title;
    }

    static Object readNotes(Paragraph paragraph) {
        return paragraph.notes;
    }

    static Object readCaption(Paragraph paragraph) {
        return paragraph.caption;
    }

    /**
     * The write helpers let Builder.d() fill a new Paragraph one field at a time. They set values
     * only, so writeBitField must be called separately to mark which fields are present.
     */
    static void writeLabel(Paragraph paragraph, Object value) {
        paragraph.label = value;
    }

    static void writeBitField(Paragraph paragraph, int bitField) {
        paragraph.bitField0_ = bitField;
    }

    static void writeEnabled(Paragraph paragraph, boolean value) {
        paragraph.enabled = value;
    }

    static void writeAlignment(Paragraph paragraph, int value) {
        paragraph.alignment = value;
    }

    static void writeAuthor(Paragraph paragraph, Object value) {
        paragraph.author = value;
    }

    static void writeTitle(Paragraph paragraph, Object value) {
        paragraph.title = value;
    }

    static void writeNotes(Paragraph paragraph, Object value) {
        paragraph.notes = value;
    }

    static void writeTimestamp(Paragraph paragraph, long value) {
        paragraph.timestamp = value;
    }

    static void writeCaption(Paragraph paragraph, Object value) {
        paragraph.caption = value;
    }

    /**
     * Returns the shared default instance, the same object that getDefaultInstance() returns.
     */
    @Override
    public Paragraph k() {
        return DEFAULT_INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The stored int is looked up in ScanProto.FileType, not in Alignment. Any number that valueOf
     * does not recognise comes back as GENERIC, so this method never returns null.
     */
    public ScanProto.FileType getAlignment() {
        ScanProto.FileType value = ScanProto.FileType.valueOf(alignment);
        return value == null ? ScanProto.FileType.GENERIC : value;
    }

    /**
     * author holds either a String or an e2.g_2 left by parsing. On a call that finds bytes, U()
     * builds the String, and the String replaces the bytes only when G() is true, so later calls
     * take the instanceof fast path. Because the field is volatile, the replaced value is visible
     * to other threads.
     */
    public String getAuthor() {
        Object ref = this.author;
        if (ref instanceof String)
            return (String) ref;
        e2.g_2 bytes = (e2.g_2) ref;
        String str = bytes.U();
        if (bytes.G())
            this.author = str;
        return str;
    }

    /**
     * Converts title in the same way that getAuthor converts author. When G() is false the bytes
     * stay in place and every call decodes them again.
     */
    public String getTitle() {
        Object ref = this.title;
        if (ref instanceof String)
            return (String) ref;
        e2.g_2 bytes = (e2.g_2) ref;
        String str = bytes.U();
        if (bytes.G())
            this.title = str;
        return str;
    }

    /**
     * Converts notes lazily in the same way as getAuthor.
     */
    public String getNotes() {
        Object ref = this.notes;
        if (ref instanceof String)
            return (String) ref;
        e2.g_2 bytes = (e2.g_2) ref;
        String str = bytes.U();
        if (bytes.G())
            this.notes = str;
        return str;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Converts caption lazily in the same way as getAuthor.
     */
    public String getCaption() {
        Object ref = this.caption;
        if (ref instanceof String)
            return (String) ref;
        e2.g_2 bytes = (e2.g_2) ref;
        String str = bytes.U();
        if (bytes.G())
            this.caption = str;
        return str;
    }

    /**
     * Presence bits are author 1, title 2, label 4, enabled 8, caption 16, timestamp 32, alignment
     * 64 and notes 128. For example, a bitField0_ of 6 means that only title and label are set.
     */
    public boolean hasLabel() {
        return (bitField0_ & 4) != 0;
    }

    public boolean hasEnabled() {
        return (bitField0_ & 8) != 0;
    }

    public boolean hasAlignment() {
        return (bitField0_ & 64) != 0;
    }

    public boolean hasAuthor() {
        return (bitField0_ & 1) != 0;
    }

    public boolean hasTitle() {
        return (bitField0_ & 2) != 0;
    }

    public boolean hasNotes() {
        return (bitField0_ & 128) != 0;
    }

    public boolean hasTimestamp() {
        return (bitField0_ & 32) != 0;
    }

    public boolean hasCaption() {
        return (bitField0_ & 16) != 0;
    }

    /**
     * p() returns a fresh empty Builder, not one seeded from this message. Use c() to copy this
     * message into a builder.
     */
    @Override
    public Paragraph.Builder p() {
        return newBuilder();
    }

    /**
     * Looks up the accessor table for Paragraph and its Builder from CacheProto2. Builder.Z()
     * performs the same lookup.
     */
    @Override
    protected e2.u_2.f_2 V() {
        return CacheProto2.paragraphFieldAccessorTable().
                d(Paragraph.class, Paragraph.Builder.class);
    }

    /**
     * Creates a Builder tied to the given parent rather than a standalone one.
     */
    @Override
    protected Paragraph.Builder b0(e2.u_2.c_2 parent) {
        return new Paragraph.Builder(parent);
    }

    /**
     * The default instance has nothing to merge, so it gets a bare Builder. Any other instance is
     * copied through mergeFrom, which also carries over its i through Q.
     */
    @Override
    public Paragraph.Builder c() {
        return this == DEFAULT_INSTANCE ?
                new Paragraph.Builder() :
                (new Paragraph.Builder()).mergeFrom(this);
    }

    /**
     * Two messages must agree on every field's presence bit and, where the bit is set, on the
     * field's value. alignment is compared as the raw int, and i is compared last. An object that
     * is not a Paragraph falls through to super.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Paragraph)) {
            return super.equals(o);
        }
        Paragraph other = (Paragraph) o;
        if (hasAuthor() != other.hasAuthor()) {
            return false;
        }
        if (hasAuthor() && !getAuthor().equals(other.getAuthor())) {
            return false;
        }
        if (hasTitle() != other.hasTitle()) {
            return false;
        }
        if (hasTitle() && !getTitle().equals(other.getTitle())) {
            return false;
        }
        if (hasLabel() != other.hasLabel()) {
            return false;
        }
        if (hasLabel() && !getLabel().equals(other.getLabel())) {
            return false;
        }
        if (hasEnabled() != other.hasEnabled()) {
            return false;
        }
        if (hasEnabled() && isEnabled() != other.isEnabled()) {
            return false;
        }
        if (hasCaption() != other.hasCaption()) {
            return false;
        }
        if (hasCaption() && !getCaption().equals(other.getCaption())) {
            return false;
        }
        if (hasTimestamp() != other.hasTimestamp()) {
            return false;
        }
        if (hasTimestamp() && getTimestamp() != other.getTimestamp()) {
            return false;
        }
        if (hasAlignment() != other.hasAlignment()) {
            return false;
        }
        if (hasAlignment() && alignment != other.alignment) {
            return false;
        }
        if (hasNotes() != other.hasNotes()) {
            return false;
        }
        if (hasNotes() && !getNotes().equals(other.getNotes())) {
            return false;
        }
        if (!i.equals(other.i)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The computed hash is kept in g, and a nonzero g is returned at once. A hash that happens
        // to come out as 0 is recomputed on every call.
        int memoized = this.g;
        if (memoized != 0) {
            return memoized;
        }
        // Each set field mixes in its own number. For example, with only title set, hash becomes
        // (h0 * 37 + 1) * 53 + title.hashCode(), where h0 is 779 plus the descriptor hash. The
        // stored g is then that value times 29 plus i.hashCode(). The numbers 1 to 8 match the
        // ones that j() and t() use.
        int hash = 779 + getDescriptor().hashCode();
        if (hasAuthor()) {
            hash = (hash * 37 + 2) * 53 + getAuthor().hashCode();
        }
        if (hasTitle()) {
            hash = (hash * 37 + 1) * 53 + getTitle().hashCode();
        }
        if (hasLabel()) {
            hash = (hash * 37 + 3) * 53 + getLabel().hashCode();
        }
        if (hasEnabled()) {
            hash = (hash * 37 + 4) * 53 + e2.w_2.c(isEnabled());
        }
        if (hasCaption()) {
            hash = (hash * 37 + 5) * 53 + getCaption().hashCode();
        }
        if (hasTimestamp()) {
            hash = (hash * 37 + 6) * 53 + e2.w_2.h(getTimestamp());
        }
        if (hasAlignment()) {
            hash = (hash * 37 + 7) * 53 + alignment;
        }
        if (hasNotes()) {
            hash = (hash * 37 + 8) * 53 + getNotes().hashCode();
        }
        this.g = (hash * 29 + this.i.hashCode());
        return this.g;
    }

    @Override
    public int j() {
        // h holds the computed size, and -1 means it has not been computed yet. Once h is set,
        // later calls return it without looking at the fields again.
        int size = this.h;
        if (size != -1) {
            return size;
        }

        // Only fields whose bit is set add to the size, using the same bit, number and order as
        // t(). The size of i is added last, before the total is stored in h.
        size = 0;
        if ((bitField0_ & 2) != 0) {
            size += e2.u_2.M(1, title);
        }
        if ((bitField0_ & 1) != 0) {
            size += e2.u_2.M(2, author);
        }
        if ((bitField0_ & 4) != 0) {
            size += e2.u_2.M(3, label);
        }
        if ((bitField0_ & 8) != 0) {
            size += e2.i_2.e(4, enabled);
        }
        if ((bitField0_ & 16) != 0) {
            size += e2.u_2.M(5, caption);
        }
        if ((bitField0_ & 32) != 0) {
            size += e2.i_2.x(6, timestamp);
        }
        if ((bitField0_ & 64) != 0) {
            size += e2.i_2.l(7, alignment);
        }
        if ((bitField0_ & 128) != 0) {
            size += e2.u_2.M(8, notes);
        }
        this.h = size += this.i.j();
        return size;
    }

    /**
     * Returns i, which the parsing constructor fills from the unknownFields it collects.
     */
    @Override
    public final e2.c0_2 n() {
        return i;
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
        // Writes the set fields in ascending number order, from title (1) to notes (8), and then
        // writes i. A field whose bit is clear writes nothing, even if it holds a value.
        if ((bitField0_ & 2) != 0) {
            e2.u_2.i0(output, 1, title);
        }
        if ((bitField0_ & 1) != 0) {
            e2.u_2.i0(output, 2, author);
        }
        if ((bitField0_ & 4) != 0) {
            e2.u_2.i0(output, 3, label);
        }
        if ((bitField0_ & 8) != 0) {
            output.e0(4, enabled);
        }
        if ((bitField0_ & 16) != 0) {
            e2.u_2.i0(output, 5, caption);
        }
        if ((bitField0_ & 32) != 0) {
            output.y0(6, timestamp);
        }
        if ((bitField0_ & 64) != 0) {
            output.m0(7, alignment);
        }
        if ((bitField0_ & 128) != 0) {
            e2.u_2.i0(output, 8, notes);
        }
        
        this.i.t(output);
        return;
    }

    /**
     * Returns the shared PARSER, which builds each message through the parsing constructor.
     */
    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    @Override
    public final boolean w() {
        // memoizedIsInitialized starts at -1, so the first call stores 1 and returns true. The
        // method returns false only when the byte holds 0.
        byte value = memoizedIsInitialized;
        if (value == 1) {
            return true;
        }
        if (value == 0) {
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Converts label lazily in the same way as getAuthor, replacing the bytes with the String only
     * when G() is true.
     */
    public String getLabel() {
        Object ref = this.label;
        if (ref instanceof String) {
            return (String) ref;
        }
        e2.g_2 bytes = (e2.g_2) ref;
        String str = bytes.U();
        if (bytes.G()) {
            this.label = str;
        }
        return str;
    }

    private Paragraph(e2.h_2 input,
                      e2.q_2 extensionRegistry)
            throws e2.x_2 {
        // this() runs first, so every string field starts as a String and alignment starts as 0
        // before any input is read. A field that is absent from the input keeps its default value,
        // and its bit stays clear.
        this();
        // Calling getClass() on a null registry throws NullPointerException before any input is
        // consumed.
        extensionRegistry.getClass();
        e2.c0_2.b_2 unknownFields =
                e2.c0_2.C();

        // Reads one tag per pass until H() returns 0 or e0 declines a tag. Each recognised tag
        // stores its value and sets the matching presence bit.
        for (boolean done = false; !done;) try {
            int tag = input.H();
            switch (tag) {
                case 0:
                    done = true;
                    break;
                case 56:
                    // An alignment number that ScanProto.FileType.valueOf rejects is not stored.
                    // It is kept in unknownFields under 7, and bit 64 stays clear, so
                    // hasAlignment() returns false.
                    final int value = input.r();
                    if (ScanProto.FileType.valueOf(value) == null) {
                        unknownFields.P(7, value);
                    } else {
                        bitField0_ |= 64;
                        this.alignment = value;
                    }
                    break;
                case 32:
                    bitField0_ |= 8;
                    enabled = input.o();
                    break;
                case 66:
                    // String fields keep the raw e2.g_2 that p() returns, and their getters
                    // convert it to a String later.
                    e2.g_2 bs = input.p();
                    bitField0_ |= 128;
                    notes = bs;
                    break;
                case 42:
                    final e2.g_2 bs2 = input.p();
                    bitField0_ |= 16;
                    caption = bs2;
                    break;
                case 18:
                    final e2.g_2 bs3 = input.p();
                    bitField0_ |= 1;
                    author = bs3;
                    break;
                case 26:
                    final e2.g_2 bs4 = input.p();
                    bitField0_ |= 4;
                    label = bs4;
                    break;
                case 10:
                    final e2.g_2 bs5 = input.p();
                    bitField0_ |= 2;
                    title = bs5;
                    break;
                case 48:
                    bitField0_ |= 32;
                    timestamp = input.x();
                    break;
                default:
                    // A tag that is not listed goes to e0 together with unknownFields, and the
                    // loop stops when e0 returns false.
                    if (!e0(input, unknownFields, extensionRegistry, tag))
                        done = true;
            }
        } catch (e2.x_2 invalid) {
            // Every failure leaves as an e2.x_2 after k(this) is applied. An IOException is
            // wrapped first, and an e2.b0_2 is converted through a().
            throw invalid.k(this);
        } catch (e2.b0_2 uninitialized) {
            throw uninitialized.a().k(this);
        } catch (IOException ioException) {
            throw (new e2.x_2(ioException)).k(this);
        } finally {
            // The finally block runs on success and on any thrown exception, so i is set from the
            // collected unknownFields and Y() is called in both cases.
            this.i = unknownFields.a();
            Y();
        }
    }

    private Paragraph(e2.u_2.b_2 builder) {
        super(builder);
    }

    /**
     * These defaults mean that getters on DEFAULT_INSTANCE, or on a parsed message that lacks a
     * field, find a String and take the fast path instead of casting to e2.g_2.
     */
    private Paragraph() {
        caption = "";
        title = "";
        author = "";
        label = "";
        notes = "";
        alignment = 0;
    }

    private int alignment;
    /**
     * Each Object field holds either a String or an e2.g_2, and volatile lets other threads see a
     * String that a getter has cached.
     */
    private volatile Object notes;
    private volatile Object caption;
    private volatile Object title;
    private volatile Object label;
    private volatile Object author;
    private long timestamp;
    private boolean enabled;
    /**
     * Holds the presence bits in the layout listed above hasLabel. equals, hashCode, j() and t()
     * ignore a value whose bit is clear.
     */
    private int bitField0_;
    /**
     * Built by the no-argument constructor with every bit clear. getDefaultInstance() and k()
     * return it, and Builder.mergeFrom treats it as empty.
     */
    private static final Paragraph
            DEFAULT_INSTANCE = new Paragraph();
    /**
     * Each call builds a new Paragraph through the parsing constructor, and Builder.H() calls it
     * directly.
     */
    public static final e2.O_2 PARSER =
            new e2.c_2() {
                @Override
                public Paragraph e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                    return new Paragraph(input, extensionRegistry);
                }
            };
    /**
     * -1 means not yet checked; w() replaces it with 1 on its first call.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Builder keeps its own copies of the eight fields and of bitField0_. Its setters and
     * mergeFrom set a bit and call f0(), and d() copies everything into a new Paragraph.
     */
    public static final class Builder extends e2.u_2.b_2
            implements e2.K_2 {

        /**
         * Returns the same CacheProto2 descriptor as Paragraph.getDescriptor().
         */
        @Override
        public e2.k_2.b_2
        g() {
            return CacheProto2.paragraphDescriptor();
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return CacheProto2.paragraphFieldAccessorTable().
                    d(Paragraph.class, Paragraph.Builder.class);
        }

        @Override
        public Paragraph.Builder h(e2.k_2.g_2 field, Object value) {
            return (Paragraph.Builder) super.T(field, value);
        }

        /**
         * a() runs d() and then the w() check on the result, and throws through R(result) when w()
         * is false.
         */
        @Override
        public Paragraph a() {
            Paragraph result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        @Override
        public Paragraph d() {
            final Paragraph result = new Paragraph(this);
            // Bits are copied one for one, so a builder bitField0_ of 33 gives the result 33,
            // meaning author and timestamp are set. String fields and alignment are written
            // whatever their bit, but enabled and timestamp are written only when their bit is
            // set, so otherwise the result keeps false and 0.
            final int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
                to_bitField0_ |= 1;
            }
            Paragraph.writeAuthor(result, this.author);
            if ((from_bitField0_ & 2) != 0) {
                to_bitField0_ |= 2;
            }
            Paragraph.writeTitle(result, this.title);
            if ((from_bitField0_ & 4) != 0) {
                to_bitField0_ |= 4;
            }
            Paragraph.writeLabel(result, this.label);
            if ((from_bitField0_ & 8) != 0) {
                Paragraph.writeEnabled(result, this.enabled);
                to_bitField0_ |= 8;
            }
            if ((from_bitField0_ & 16) != 0) {
                to_bitField0_ |= 16;
            }
            Paragraph.writeCaption(result, this.caption);
            if ((from_bitField0_ & 32) != 0) {
                Paragraph.writeTimestamp(result, this.timestamp);
                to_bitField0_ |= 32;
            }
            if ((from_bitField0_ & 64) != 0) {
                to_bitField0_ |= 64;
            }
            Paragraph.writeAlignment(result, this.alignment);
            if ((from_bitField0_ & 128) != 0) {
                to_bitField0_ |= 128;
            }
            Paragraph.writeNotes(result, this.notes);
            Paragraph.writeBitField(result, to_bitField0_);
            // e0() runs only after every field and the bit set have been copied into result.
            this.e0();
            return result;
        }

        @Override
        public Paragraph.Builder clone() {
            return (Paragraph.Builder)super.U();
        }

        @Override
        public Paragraph k() {
            return Paragraph.getDefaultInstance();
        }

        /**
         * For each field set in other, copies its value and sets the same bit, overwriting what
         * the builder held. Fields that are unset in other leave the builder unchanged, and raw
         * String or e2.g_2 objects are copied as they are.
         */
        public Paragraph.Builder mergeFrom(Paragraph other) {
            // The default instance has no set fields, so merging it is skipped entirely, including
            // its i.
            if (other == Paragraph.getDefaultInstance())
                return this;
            if (other.hasAuthor ()) {
                bitField0_ |= 1;
                author = Paragraph.readAuthor(other);
                f0();
            }
            if (other.hasTitle()) {
                bitField0_ |= 2;
                title = Paragraph.readTitle(other);
                f0();
            }
            if (other.hasLabel()) {
                bitField0_ |= 4;
                label = Paragraph.readLabel(other);
                f0();
            }
            if (other.hasEnabled()) {
                setEnabled(other.isEnabled());
            }
            if (other.hasCaption()) {
                bitField0_ |= 16;
                caption = Paragraph.readCaption(other);
                f0();
            }
            if (other.hasTimestamp()) {
                setTimestamp(other.getTimestamp());
            }
            // Alignment goes through getAlignment, so the number is mapped through
            // ScanProto.FileType, and a number that valueOf does not recognise is stored as
            // GENERIC's number.
            if (other.hasAlignment()) {
                setAlignment(other.getAlignment());
            }
            if (other.hasNotes()) {
                bitField0_ |= 128;
                notes = Paragraph.readNotes(other);
                f0();
            }
            // Merges other's i into this builder through d0 before the final f0().
            Q(other.i);
            f0();
            return this;
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 registry) throws IOException {
            return (e2.I_2.a_2)H(input, registry);
        }

        @Override
        public Paragraph.Builder H(e2.h_2 input, e2.q_2 registry) throws IOException {
            // If parsing fails, the object returned by the exception's a() is still merged in the
            // finally block before the exception from n() is thrown. As a result, fields read
            // before the failure end up in this builder.
            Paragraph parsedMessage = null;
            try {
                parsedMessage = (Paragraph)PARSER.e(input, registry);
            } catch (e2.x_2 invalidProtocolBufferException) {
                parsedMessage = (Paragraph)invalidProtocolBufferException.a();
                throw invalidProtocolBufferException.n();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * A Paragraph takes the field-by-field mergeFrom, and any other message type goes to
         * super.B.
         */
        @Override
        public Paragraph.Builder B(e2.H_2 other) {
            if (other instanceof Paragraph) {
                return this.mergeFrom((Paragraph)other);
            }
            super.B(other);
            return this;
        }

        @Override
        public final Paragraph.Builder Q(e2.c0_2 unknownFields) {
            return (Builder)super.d0(unknownFields);
        }

        /**
         * Sets bit 8 together with the value, so hasEnabled() becomes true even when value is
         * false.
         */
        public Paragraph.Builder setEnabled(boolean value) {
            bitField0_ |= 8;
            enabled = value;
            f0();
            return this;
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        @Override
        public Paragraph.Builder b(e2.k_2.g_2 field, Object value) {
            return (Paragraph.Builder) super.g0(field, value);
        }

        public Paragraph.Builder setAlignment(ScanProto.FileType value) {
            // value.getClass() throws NullPointerException on null before bitField0_ or alignment
            // changes. The stored number is value.a().
            value.getClass();
            bitField0_ |= 64;
            alignment = value.a();
            f0();
            return this;
        }

        @Override
        public final boolean w() {
            // Returns true without checking any field.
            return true;
        }

        /**
         * Sets bit 32 together with the value, so a timestamp of 0 still counts as present.
         */
        public Paragraph.Builder setTimestamp(long value) {
            bitField0_ |= 32;
            timestamp = value;
            f0();
            return this;
        }

        @Override
        public final Paragraph.Builder h0(e2.c0_2 unknownFields) {
            return ((Builder)super.h0(unknownFields));
        }

        private Builder(e2.u_2.c_2 parent) {
            super(parent);
            initFields();
        }

        private Builder() {
            initFields();
        }

        private void initFields() {
            boolean alwaysUseFieldBuilders = e2.u_2.j;
        }

        /**
         * These defaults match the values that Paragraph() sets, so d() on an untouched builder
         * copies the same values with every bit clear.
         */
        private int bitField0_;
        private boolean enabled;
        private Object caption = "";
        private long timestamp;
        private Object author = "";
        private int alignment = 0;
        private Object notes = "";
        private Object title = "";
        private Object label = "";
    }
}
