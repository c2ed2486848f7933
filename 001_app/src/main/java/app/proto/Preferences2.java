/*
 * Defines a message type with two repeated string lists, primaryNames and secondaryNames (fields 1
 * and 2), and two optional strings, title and summary (fields 3 and 4), whose presence is tracked
 * in bitField. Instances come from PARSER through the private stream constructor, from Builder.d
 * and a through the static set methods, or as DEFAULT_INSTANCE with empty lists and empty strings.
 * The builder and the message use different bit layouts: in the builder, 0x1 and 0x2 mark owned
 * lists and 0x4 and 0x8 mark set strings, and d maps the last two to the message's 0x1 and 0x2.
 * The string fields hold either a String or a raw e2.g_2 until a getter decodes them.
 */
package app.proto;

import java.io.IOException;

public final class Preferences2 extends e2.u_2 implements e2.K_2 {

    /**
     * Built with the no-arg constructor, so both lists are e2.B_2.j and both strings are "";
     * mergeOther skips it entirely.
     */
    private static final Preferences2 DEFAULT_INSTANCE = new Preferences2();
    /**
     * Each call runs the private stream constructor into a new instance; Builder.H merges the
     * result into the builder.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
        public Preferences2 e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new Preferences2(input, extensionRegistry);
        }
    };

    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {

        /**
         * Holds a String or an e2.g_2 taken from another message. It starts as "" and is passed to
         * the built message whether or not bit 0x4 is set.
         */
        private Object title;
        private Object summary;
        /**
         * Starts as the shared e2.B_2.j; bit 0x1 of bitField marks it as this builder's own copy,
         * which may be changed in place.
         */
        private e2.C_2 primaryNames;
        /**
         * Same rule as primaryNames, with bit 0x2 as the ownership flag.
         */
        private e2.C_2 secondaryNames;
        /**
         * 0x1 and 0x2 mean the name lists are owned copies; 0x4 and 0x8 mean title and summary
         * were set by a merge.
         */
        private int bitField;

        private Builder() {
            primaryNames = e2.B_2.j;
            secondaryNames = e2.B_2.j;
            title = "";
            summary = "";
            maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 parent) {
            super(parent);
            primaryNames = e2.B_2.j;
            secondaryNames = e2.B_2.j;
            title = "";
            summary = "";
            maybeForceBuilderInitialization();
        }

        /**
         * Copies the list on the first change after it was shared, so an append never alters
         * e2.B_2.j or another message's list.
         */
        private void ensurePrimaryNamesIsMutable() {
            if ((bitField & 0x1) == 0) {
                primaryNames = new e2.B_2(primaryNames);
                bitField |= 0x1;
            }
        }

        /**
         * Same copy-on-write as ensurePrimaryNamesIsMutable, using bit 0x2.
         */
        private void ensureSecondaryNamesIsMutable() {
            if ((bitField & 0x2) == 0) {
                secondaryNames = new e2.B_2(secondaryNames);
                bitField |= 0x2;
            }
        }

        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
            }
        }

        protected e2.u_2.f_2 Z() {
            return ArchiveProto.getPreferencesFieldAccessorTable()
                    .d(Preferences2.class, Builder.class);
        }

        public e2.k_2.b_2 g() {
            return ArchiveProto.getPreferencesDescriptor();
        }

        public Builder h(e2.k_2.g_2 field, Object value) {
            return (Builder) super.T(field, value);
        }

        /**
         * Builds through d and then throws if the result's w() is false.
         */
        public Preferences2 a() {
            Preferences2 result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        /**
         * Builds without the w check. Worked case: with builder bits 0x9, primaryNames is owned
         * and summary is set. primaryNames goes through s(), bitField drops to 0x8, to_bitField0_
         * becomes 0x2, and the message reports hasSummary true and hasTitle false.
         */
        public Preferences2 d() {
            Preferences2 result = new Preferences2(this);
            // Captured before the list bits below are cleared; only its 0x4 and 0x8 bits are read.
            int fromBitField = bitField;

            // An owned list is passed through s() and its bit cleared, so the built message and
            // this builder hold the same object and the builder copies it again before its next
            // append.
            if ((bitField & 0x1) != 0) {
                primaryNames = primaryNames.s();
                bitField &= (~0x1);
            }
            Preferences2.setPrimaryNames(result, primaryNames);

            if ((bitField & 0x2) != 0) {
                secondaryNames = secondaryNames.s();
                bitField &= (~0x2);
            }
            Preferences2.setSecondaryNames(result, secondaryNames);

            int to_bitField0_ = 0;
            if ((fromBitField & 0x4) != 0) {
                to_bitField0_ |= 0x1;
            }
            // The title is copied even when it is unset; only the presence bit decides hasTitle,
            // t, j, equals and hashCode.
            Preferences2.setTitle(result, title);
            if ((fromBitField & 0x8) != 0) {
                to_bitField0_ |= 0x2;
            }
            Preferences2.setSummary(result, summary);

            Preferences2.setBitField(result, to_bitField0_);

            e0();
            return result;
        }

        public Builder clone() {
            return (Builder) super.U();
        }

        public Preferences2 k() {
            return Preferences2.getDefaultInstance();
        }

        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
            return H(input, extensionRegistry);
        }

        /**
         * Appends other's name lists to this builder's lists and takes other's title and summary
         * when they are present; merging the default instance returns at once.
         */
        public Builder mergeOther(Preferences2 other) {
            if (other == Preferences2.getDefaultInstance()) return this;
            if (!Preferences2.readPrimaryNames(other).isEmpty()) {
                // If this builder's list is empty, other's list is taken by reference and the
                // ownership bit cleared, so the next append copies it; otherwise the list is made
                // owned first and then extended.
                if (primaryNames.isEmpty()) {
                    primaryNames = Preferences2.readPrimaryNames(other);
                    bitField &= (~0x1);
                } else {
                    ensurePrimaryNamesIsMutable();
                    primaryNames.addAll(Preferences2.readPrimaryNames(other));
                }
                f0();
            }
            if (!Preferences2.readSecondaryNames(other).isEmpty()) {
                if (secondaryNames.isEmpty()) {
                    secondaryNames = Preferences2.readSecondaryNames(other);
                    bitField &= (~0x2);
                } else {
                    ensureSecondaryNamesIsMutable();
                    secondaryNames.addAll(Preferences2.readSecondaryNames(other));
                }
                f0();
            }
            // A title or summary that is present in other replaces this builder's value outright,
            // in other's raw String or e2.g_2 form, and sets 0x4 or 0x8; absent ones leave this
            // builder unchanged.
            if (other.hasTitle()) {
                bitField |= 0x4;
                title = Preferences2.readTitle(other);
                f0();
            }
            if (other.hasSummary()) {
                bitField |= 0x8;
                summary = Preferences2.readSummary(other);
                f0();
            }
            Q(other.i);
            f0();
            return this;
        }

        /**
         * Parses a whole message and merges it. The merge sits in finally, so a partial message
         * taken from a failed parse with e.a() is merged before e.n() is thrown. Any Throwable
         * leaves through sneakyThrow, so the method needs no throws clause.
         */
        public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
            try {
                Preferences2 parsedMessage = null;
                try {
                    parsedMessage = (Preferences2) PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    parsedMessage = (Preferences2) e.a();
                    throw e.n();
                } finally {
                    if (parsedMessage != null) {
                        mergeOther(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * A message of this type is merged through mergeOther; any other e2.H_2 goes to the
         * superclass merge.
         */
        public Builder B(e2.H_2 other) {
            if (other instanceof Preferences2) {
                return mergeOther((Preferences2) other);
            } else {
                super.B(other);
                return this;
            }
        }

        public final boolean w() {
            return true;
        }

        public final Builder h0(e2.c0_2 unknownFields) {
            return (Builder) super.h0(unknownFields);
        }

        public final Builder Q(e2.c0_2 unknownFields) {
            return (Builder) super.d0(unknownFields);
        }

        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        public Builder b(e2.k_2.g_2 field, Object value) {
            return (Builder) super.g0(field, value);
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The unchecked cast lets the compiler accept throwing a checked type; the
            // RuntimeException return type only lets callers write throw sneakyThrow(...).
            throw (T) thrown;
        }
    }

    /**
     * Leaves every field at its Java default; Builder.d fills them all through the static set
     * methods right after this call.
     */
    private Preferences2(e2.u_2.b_2 builder) {
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and as the first step of the stream constructor, which replaces a
     * list only when it reads that list's first element.
     */
    private Preferences2() {
        primaryNames = e2.B_2.j;
        secondaryNames = e2.B_2.j;
        title = "";
        summary = "";
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    /**
     * These readers return the stored objects as they are: the lists themselves and the raw title
     * and summary, without decoding them to String.
     */
    static e2.C_2 readPrimaryNames(Preferences2 instance) {
        return instance.primaryNames;
    }

    static e2.C_2 readSecondaryNames(Preferences2 instance) {
        return instance.secondaryNames;
    }

    static Object readTitle(Preferences2 instance) {
        return instance.title;
    }

    static Object readSummary(Preferences2 instance) {
        return instance.summary;
    }

    static void setPrimaryNames(Preferences2 instance, e2.C_2 value) {
        instance.primaryNames = value;
    }

    static void setBitField(Preferences2 instance, int value) {
        instance.bitField = value;
    }

    static void setSecondaryNames(Preferences2 instance, e2.C_2 value) {
        instance.secondaryNames = value;
    }

    static void setTitle(Preferences2 instance, Object value) {
        instance.title = value;
    }

    static void setSummary(Preferences2 instance, Object value) {
        instance.summary = value;
    }

    private e2.C_2 primaryNames;

    /**
     * Returns the stored list object itself as an e2.S_2, with no copy made here.
     */
    public e2.S_2 getPrimaryNamesList() {
        return primaryNames;
    }

    private e2.C_2 secondaryNames;

    public e2.S_2 getSecondaryNamesList() {
        return secondaryNames;
    }

    /**
     * 0x1 means the title is present and 0x2 means the summary is present; the bits are set by the
     * stream constructor on tags 26 and 34 and by Builder.d.
     */
    private int bitField;

    public static final int TITLE_FIELD_NUMBER = 3;
    /**
     * volatile, so that a decoded String written back by getTitle is seen by other threads that
     * read this field.
     */
    private volatile Object title;

    /**
     * Returns a stored String directly. Otherwise it decodes the e2.g_2 with U() and writes the
     * String back only when G() is true; when G() is false, every later call decodes again.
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

    /**
     * Reports presence only: a title read from input counts as present even when it is empty.
     */
    public boolean hasTitle() {
        return (bitField & 0x1) != 0;
    }

    public static final int SUMMARY_FIELD_NUMBER = 4;
    private volatile Object summary;

    /**
     * Works the same way as getTitle, on the summary field.
     */
    public String getSummary() {
        Object ref = summary;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                summary = s;
            }
            return s;
        }
    }

    public boolean hasSummary() {
        return (bitField & 0x2) != 0;
    }

    /**
     * -1 means not yet computed; w stores 1 on its first call, and nothing here stores 0.
     */
    private byte memoizedIsInitialized = -1;

    public static Preferences2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ArchiveProto.getPreferencesDescriptor();
    }

    /**
     * Tags 10 and 18 in the stream constructor are these field numbers shifted left by 3, with
     * wire type 2 added.
     */
    public static final int PRIMARY_NAMES_FIELD_NUMBER = 1;

    public static final int SECONDARY_NAMES_FIELD_NUMBER = 2;

    public Builder p() {
        return newBuilder();
    }

    protected Builder b0(e2.u_2.c_2 parent) {
        return new Builder(parent);
    }

    /**
     * The default instance gets a new empty builder; any other instance gets a builder pre-filled
     * through mergeOther.
     */
    public Builder c() {
        return this == DEFAULT_INSTANCE ?
                new Builder() : new Builder().mergeOther(this);
    }

    protected e2.u_2.f_2 V() {
        return ArchiveProto.getPreferencesFieldAccessorTable()
                .d(Preferences2.class, Builder.class);
    }

    /**
     * Lists are compared element by element. For each optional string the presence bits must match
     * first, and the values are compared only when both are present, so two unset titles are equal
     * whatever their raw values hold. Last, the i values are compared.
     */
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Preferences2)) return super.equals(obj);
        Preferences2 other = (Preferences2) obj;

        if (!getPrimaryNamesList().equals(other.getPrimaryNamesList())) return false;
        if (!getSecondaryNamesList().equals(other.getSecondaryNamesList())) return false;
        if (hasTitle() != other.hasTitle()) return false;
        if (hasTitle()) {
            if (!getTitle()
                    .equals(other.getTitle())) return false;
        }
        if (hasSummary() != other.hasSummary()) return false;
        if (hasSummary()) {
            if (!getSummary()
                    .equals(other.getSummary())) return false;
        }
        if (!i.equals(other.i)) return false;
        return true;
    }

    /**
     * The result is cached in the inherited g, where 0 means not computed. The start value is 779
     * plus the descriptor's hash. Each non-empty list, and each present string, adds 37 * g + its
     * field number and then 53 * g + its value's hash, in field order 1 to 4. The last step is 29
     * * g + i's hash.
     */
    public int hashCode() {
        int g = this.g;
        if (g != 0) return g;
        g = 41;
        g = 19 * g;
        g += getDescriptor().hashCode();
        if (getPrimaryNamesCount() > 0) {
            g = 37 * g + PRIMARY_NAMES_FIELD_NUMBER;
            g = 53 * g + getPrimaryNamesList().hashCode();
        }
        if (getSecondaryNamesCount() > 0) {
            g = 37 * g + SECONDARY_NAMES_FIELD_NUMBER;
            g = 53 * g + getSecondaryNamesList().hashCode();
        }
        if (hasTitle()) {
            g = (37 * g) + TITLE_FIELD_NUMBER;
            g = (53 * g) + getTitle().hashCode();
        }
        if (hasSummary()) {
            g = (37 * g) + SUMMARY_FIELD_NUMBER;
            g = (53 * g) + getSummary().hashCode();
        }
        g = (29 * g) + i.hashCode();
        this.g = g;
        return g;
    }

    public int getPrimaryNamesCount() {
        return primaryNames.size();
    }

    public int getSecondaryNamesCount() {
        return secondaryNames.size();
    }

    public Preferences2 k() {
        return DEFAULT_INSTANCE;
    }

    public final e2.c0_2 n() {
        return i;
    }

    public e2.O_2 v() {
        return PARSER;
    }

    /**
     * Memoized: from the second call on, the stored byte answers. No field here has a condition,
     * so the result is true.
     */
    public final boolean w() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes list elements in order under fields 1 and 2, then title and summary only if their
     * presence bits are set, then i; j has to count the same bytes.
     */
    public void t(e2.i_2 output) throws IOException {
        for (int i = 0; i < primaryNames.size(); i++) {
            e2.u_2.i0(output, 1, primaryNames.t(i));
        }
        for (int i = 0; i < secondaryNames.size(); i++) {
            e2.u_2.i0(output, 2, secondaryNames.t(i));
        }
        if ((bitField & 0x1) != 0) {
            e2.u_2.i0(output, 3, title);
        }
        if ((bitField & 0x2) != 0) {
            e2.u_2.i0(output, 4, summary);
        }
        i.t(output);
    }

    /**
     * Returns the size cached in h unless it is -1. Otherwise it sums the values of N over every
     * element of both lists, adds the tag bytes and the M(3, title) and M(4, summary) terms for
     * present strings, adds i.j(), and stores the total.
     */
    public int j() {
        int size = h;
        if (size != -1) return size;

        size = 0;
        {
            int dataSize = 0;
            for (int i = 0; i < primaryNames.size(); i++) {
                dataSize += e2.u_2
                        .N(primaryNames.t(i));
            }
            size += dataSize;
            // Adds one byte per element for its tag: tag 10 (and tag 18 below) is under 128, so it
            // fits in a single byte.
            size += getPrimaryNamesList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < secondaryNames.size(); i++) {
                dataSize += e2.u_2
                        .N(secondaryNames.t(i));
            }
            size += dataSize;
            size += getSecondaryNamesList().size();
        }
        if ((bitField & 0x1) != 0) {
            size += e2.u_2.M(3, title);
        }
        if ((bitField & 0x2) != 0) {
            size += e2.u_2.M(4, summary);
        }
        size += i.j();
        h = size;
        return size;
    }

    /**
     * Reads tags until it gets tag 0 or until e0 returns false; any tag not listed goes to e0 with
     * the unknownFields builder. Every failure ends as an e2.x_2 from k(this), which Builder.H
     * merges from.
     */
    private Preferences2(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bits 0x1 and 0x2 record which name lists this parse has replaced with new e2.B_2
        // instances.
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
                        if (!e0(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is (1 << 3) | 2, field 1 as length-delimited. The list is allocated
                    // on its first element, so the shared e2.B_2.j from this() is never appended
                    // to.
                    case 10: {
                        e2.g_2 bs = input.p();
                        if ((mutable_bitField0_ & 0x1) == 0) {
                            primaryNames = new e2.B_2();
                            mutable_bitField0_ |= 0x1;
                        }
                        primaryNames.p(bs);
                        break;
                    }
                    case 18: {
                        e2.g_2 bs = input.p();
                        if ((mutable_bitField0_ & 0x2) == 0) {
                            secondaryNames = new e2.B_2();
                            mutable_bitField0_ |= 0x2;
                        }
                        secondaryNames.p(bs);
                        break;
                    }
                    // Tag 26 is (3 << 3) | 2. The raw e2.g_2 is stored as it is and decoded only
                    // when getTitle runs; a repeated tag overwrites the earlier value.
                    case 26: {
                        e2.g_2 bs = input.p();
                        bitField |= 0x1;
                        title = bs;
                        break;
                    }
                    // Tag 34 is (4 << 3) | 2, handled like title with presence bit 0x2.
                    case 34: {
                        e2.g_2 bs = input.p();
                        bitField |= 0x2;
                        summary = bs;
                        break;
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
            // Runs even after a failure, so any list allocated by this parse goes through s()
            // before the object is exposed; lists that were never allocated are still e2.B_2.j.
            if ((mutable_bitField0_ & 0x1) != 0) {
                primaryNames = primaryNames.s();
            }
            if ((mutable_bitField0_ & 0x2) != 0) {
                secondaryNames = secondaryNames.s();
            }
            this.i = unknownFields.a();
            Y();
        }
    }

}
