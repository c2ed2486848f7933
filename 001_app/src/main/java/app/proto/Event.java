/*
 * Holds one event record of nineteen optional fields (four strings, seven nested messages, two
 * enums, one int, four booleans and one long) and moves it between tagged byte input and objects.
 * The private stream constructor, reached through PARSER, fills the fields and sets one presence
 * bit per field in bits. t() and j() then write and measure exactly the fields whose bits are set,
 * in ascending field number, and hashCode and equals look only at those fields. Builder gathers
 * values under its own mask of the same layout, and d() copies them into a new Event. String
 * fields keep the raw bytes read from input until a getter first asks for them.
 */
package app.proto;

import java.io.IOException;
import app.proto.RegistryInitializer.Detail;
import app.proto.RegistryInitializer.Info;
import app.proto.RegistryInitializer.Level2;
import app.proto.RegistryInitializer.Location;
import app.proto.RegistryInitializer.Owner;
import app.proto.RegistryInitializer.Range;
import app.proto.RegistryInitializer.Rect2;
import app.proto.RegistryInitializer.Window2;

public final class Event extends e2.u_2 implements e2.K_2 {
    /**
     * Presence mask, one bit per field: name 1, label 2, range 4, location 8, count 16, enabled
     * 32, hidden 64, active 128, owner 256, timestamp 512, detail 1024, meta 2048, text 4096,
     * flagged 8192, kind 16384, source 32768, level 65536, extraInfo 131072, tag 262144. Bit order
     * does not follow field number: active (14) and owner (15) sit below timestamp (9). A field
     * counts as set only through its bit, so a field set to its default value is still written and
     * compared.
     */
    private int bits;
    private RegistryInitializer.Rect2 source;
    private long timestamp;
    private RegistryInitializer.Range range;
    /**
     * Holds either a String or the raw e2.g_2 stored by the parser, and getLabel may swap the
     * bytes for their String. Because the field is volatile, other threads see that swap. name,
     * text and tag use the same scheme.
     */
    private volatile Object label;
    private int kind;
    private int level;
    private int count;
    private RegistryInitializer.Location location;
    private RegistryInitializer.Owner owner;
    private boolean enabled;
    private boolean hidden;
    private boolean flagged;
    private volatile Object name;
    private boolean active;
    private RegistryInitializer.Detail detail;
    private RegistryInitializer.Window2 extraInfo;
    private volatile Object text;
    private volatile Object tag;
    private RegistryInitializer.Info meta;
    /**
     * Starts at -1 in both constructors. w() turns -1 into 1 and answers false only for 0.
     */
    private byte initialized;
    /**
     * Shared empty message made by the no-argument constructor: no bits set, empty strings and
     * enum number 0. c() and Builder.mergeFrom test for it by identity to skip work.
     */
    private static final Event DEFAULT_INSTANCE = new Event();
    /**
     * Every parse goes through the private stream constructor. Builder.H uses this parser and
     * merges what it returns.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public Event e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new Event(input, extensionRegistry);
        }
    };

    public static Event getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * hashCode mixes the hash of this descriptor into every result.
     */
    public static final e2.k_2.b_2 getDescriptor() {
        return ArchiveProto.getDescriptor();
    }

    /**
     * Maps the stored number to a constant and falls back to NONE when forNumber gives null, so
     * callers never receive null here. getLevel does the same with Level2.
     */
    public Kind2 getKind() {
        Kind2 value = Kind2.forNumber(this.kind);
        return value == null ? Kind2.NONE : value;
    }

    /**
     * Never returns null. An unset detail yields the shared default instance, so a caller must
     * check hasDetail to tell unset apart from set-to-default. The other sub-message getters
     * behave the same way.
     */
    public RegistryInitializer.Detail getDetail() {
        return this.detail == null ? RegistryInitializer.Detail.defaultInstance() : this.detail;
    }

    public RegistryInitializer.Info getMeta() {
        return this.meta == null ? RegistryInitializer.Info.getDefaultInstance() : this.meta;
    }

    public RegistryInitializer.Rect2 getSource() {
        return this.source == null ? RegistryInitializer.Rect2.getDefaultInstance() : this.source;
    }

    public int getCount() {
        return this.count;
    }

    public boolean getHidden() {
        return this.hidden;
    }

    public boolean getFlagged() {
        return this.flagged;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public RegistryInitializer.Window2 getExtraInfo() {
        return this.extraInfo == null ? RegistryInitializer.Window2.getDefaultInstance() : this.extraInfo;
    }

    public RegistryInitializer.Range getRange() {
        return this.range == null ? RegistryInitializer.Range.getDefaultInstance() : this.range;
    }

    /**
     * When the field still holds the parsed e2.g_2, U() produces the String. The String is stored
     * back only when G() reports true, and then later calls return it directly; otherwise each
     * call converts again. getText, getTag and getLabel repeat this pattern.
     */
    public String getName() {
        Object ref = this.name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bytes = (e2.g_2) ref;
            String value = bytes.U();
            if (bytes.G()) {
                this.name = value;
            }

            return value;
        }
    }

    public String getText() {
        Object ref = this.text;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bytes = (e2.g_2) ref;
            String value = bytes.U();
            if (bytes.G()) {
                this.text = value;
            }

            return value;
        }
    }

    public String getTag() {
        Object ref = this.tag;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bytes = (e2.g_2) ref;
            String value = bytes.U();
            if (bytes.G()) {
                this.tag = value;
            }

            return value;
        }
    }

    public RegistryInitializer.Location getLocation() {
        return this.location == null ? RegistryInitializer.Location.getDefaultInstance() : this.location;
    }

    public RegistryInitializer.Owner getOwner() {
        return this.owner == null ? RegistryInitializer.Owner.getDefaultInstance() : this.owner;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public RegistryInitializer.Level2 getLevel() {
        RegistryInitializer.Level2 value = RegistryInitializer.Level2.valueOf(this.level);
        return value == null ? RegistryInitializer.Level2.NONE : value;
    }

    public boolean getActive() {
        return this.active;
    }

    public String getLabel() {
        Object ref = this.label;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bytes = (e2.g_2) ref;
            String value = bytes.U();
            if (bytes.G()) {
                this.label = value;
            }

            return value;
        }
    }

    /**
     * Gives the same shared object as getDefaultInstance.
     */
    @Override
    public Event k() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected e2.u_2.f_2 V() {
        // Looks up the ArchiveProto accessor table under Event and its Builder; Builder.Z performs
        // the same lookup.
        return ArchiveProto.getFieldAccessorTable().d(Event.class, Event.Builder.class);
    }

    /**
     * Each has method tests the single bit listed at bits. A has method can be false while the
     * matching getter still returns a default value.
     */
    public boolean hasName() {
        return (this.bits & 1) != 0;
    }

    /**
     * Inspects no field. From the starting -1 it records 1, so each later call returns at once.
     * Builder.a calls it on every result it builds.
     */
    @Override
    public final boolean w() {
        byte state = this.initialized;
        if (state == 1) {
            return true;
        } else if (state == 0) {
            return false;
        } else {
            this.initialized = 1;
            return true;
        }
    }

    public boolean hasLabel() {
        return (this.bits & 2) != 0;
    }

    public boolean hasSource() {
        return (this.bits & 32768) != 0;
    }

    /**
     * Writes each field whose bit is set, in ascending field number: 1 to 7, 9 to 15, 17 to 19, 21
     * and 22. Sub-messages are written through their getters, so a set bit with a null value
     * writes the default instance. Any change here must be mirrored in j(), because sizes and
     * bytes have to agree.
     */
    @Override
    public void t(e2.i_2 output) throws IOException {
        if ((this.bits & 1) != 0) {
            // The raw Object is passed, so the field is written from whichever form it holds,
            // String or parsed bytes.
            e2.u_2.i0(output, 1, this.name);
        }

        if ((this.bits & 2) != 0) {
            e2.u_2.i0(output, 2, this.label);
        }

        if ((this.bits & 4) != 0) {
            output.A0(3, this.getRange());
        }

        if ((this.bits & 8) != 0) {
            output.A0(4, this.getLocation());
        }

        if ((this.bits & 16) != 0) {
            output.w0(5, this.count);
        }

        if ((this.bits & 32) != 0) {
            output.e0(6, this.enabled);
        }

        if ((this.bits & 64) != 0) {
            output.e0(7, this.hidden);
        }

        if ((this.bits & 512) != 0) {
            output.y0(9, this.timestamp);
        }

        if ((this.bits & 1024) != 0) {
            output.A0(10, this.getDetail());
        }

        if ((this.bits & 2048) != 0) {
            output.A0(11, this.getMeta());
        }

        if ((this.bits & 4096) != 0) {
            e2.u_2.i0(output, 12, this.text);
        }

        if ((this.bits & 8192) != 0) {
            output.e0(13, this.flagged);
        }

        // active and owner use bits 128 and 256 but are written here, after field 13, to keep
        // field-number order.
        if ((this.bits & 128) != 0) {
            output.e0(14, this.active);
        }

        if ((this.bits & 256) != 0) {
            output.A0(15, this.getOwner());
        }

        if ((this.bits & 16384) != 0) {
            output.m0(17, this.kind);
        }

        if ((this.bits & 32768) != 0) {
            output.A0(18, this.getSource());
        }

        if ((this.bits & 65536) != 0) {
            output.m0(19, this.level);
        }

        if ((this.bits & 131072) != 0) {
            output.A0(21, this.getExtraInfo());
        }

        if ((this.bits & 262144) != 0) {
            e2.u_2.i0(output, 22, this.tag);
        }

        // i holds what the parsing constructor set aside in unknownFields. It goes out after all
        // known fields, so parsed input that carried extra tags is reproduced.
        this.i.t(output);
    }

    public boolean hasMeta() {
        return (this.bits & 2048) != 0;
    }

    public boolean hasCount() {
        return (this.bits & 16) != 0;
    }

    /**
     * Returns the total cached in h unless h is -1. Otherwise it adds one size per present field,
     * using the same bit tests and field numbers as t(), plus the size of i, and stores the sum in
     * h. Reusing the cache holds because Event has no setters, so only the constructors and
     * Builder.d assign its fields.
     */
    @Override
    public int j() {
        int size = this.h;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bits & 1) != 0) {
                size += e2.u_2.M(1, this.name);
            }

            if ((this.bits & 2) != 0) {
                size += e2.u_2.M(2, this.label);
            }

            if ((this.bits & 4) != 0) {
                size += e2.i_2.E(3, this.getRange());
            }

            if ((this.bits & 8) != 0) {
                size += e2.i_2.E(4, this.getLocation());
            }

            if ((this.bits & 16) != 0) {
                size += e2.i_2.v(5, this.count);
            }

            if ((this.bits & 32) != 0) {
                size += e2.i_2.e(6, this.enabled);
            }

            if ((this.bits & 64) != 0) {
                size += e2.i_2.e(7, this.hidden);
            }

            if ((this.bits & 512) != 0) {
                size += e2.i_2.x(9, this.timestamp);
            }

            if ((this.bits & 1024) != 0) {
                size += e2.i_2.E(10, this.getDetail());
            }

            if ((this.bits & 2048) != 0) {
                size += e2.i_2.E(11, this.getMeta());
            }

            if ((this.bits & 4096) != 0) {
                size += e2.u_2.M(12, this.text);
            }

            if ((this.bits & 8192) != 0) {
                size += e2.i_2.e(13, this.flagged);
            }

            if ((this.bits & 128) != 0) {
                size += e2.i_2.e(14, this.active);
            }

            if ((this.bits & 256) != 0) {
                size += e2.i_2.E(15, this.getOwner());
            }

            if ((this.bits & 16384) != 0) {
                size += e2.i_2.l(17, this.kind);
            }

            if ((this.bits & 32768) != 0) {
                size += e2.i_2.E(18, this.getSource());
            }

            if ((this.bits & 65536) != 0) {
                size += e2.i_2.l(19, this.level);
            }

            if ((this.bits & 131072) != 0) {
                size += e2.i_2.E(21, this.getExtraInfo());
            }

            if ((this.bits & 262144) != 0) {
                size += e2.u_2.M(22, this.tag);
            }

            // i is counted because t() writes it. Without this line the computed size would fall
            // short of the bytes actually written.
            size += this.i.j();
            this.h = size;
            return size;
        }
    }

    @Override
    public final e2.c0_2 n() {
        return this.i;
    }

    public boolean hasTimestamp() {
        return (this.bits & 512) != 0;
    }

    public boolean hasDetail() {
        return (this.bits & 1024) != 0;
    }

    public boolean hasKind() {
        return (this.bits & 16384) != 0;
    }

    public boolean hasLocation() {
        return (this.bits & 8) != 0;
    }

    public boolean hasRange() {
        return (this.bits & 4) != 0;
    }

    public boolean hasText() {
        return (this.bits & 4096) != 0;
    }

    public boolean hasOwner() {
        return (this.bits & 256) != 0;
    }

    public boolean hasEnabled() {
        return (this.bits & 32) != 0;
    }

    public boolean hasHidden() {
        return (this.bits & 64) != 0;
    }

    @Override
    protected Builder b0(e2.u_2.c_2 parent) {
        return new Builder(parent);
    }

    /**
     * Cached in g, where 0 means not yet computed, so a hash that happens to come out as 0 is
     * recomputed on every call. Each present field folds in (hash * 37 + fieldNumber) * 53 +
     * valueHash, with int overflow wrapping. For example, with only count = 5 and descriptor hash
     * D, the result is (((779 + D) * 37 + 5) * 53 + 5) * 29 + i.hashCode().
     */
    @Override
    public int hashCode() {
        int hash = this.g;
        if (hash != 0) {
            return hash;
        } else {
            hash = 779 + getDescriptor().hashCode();
            if (this.hasName()) {
                hash = (hash * 37 + 1) * 53 + this.getName().hashCode();
            }

            if (this.hasLabel()) {
                hash = (hash * 37 + 2) * 53 + this.getLabel().hashCode();
            }

            if (this.hasRange()) {
                hash = (hash * 37 + 3) * 53 + this.getRange().hashCode();
            }

            if (this.hasLocation()) {
                hash = (hash * 37 + 4) * 53 + this.getLocation().hashCode();
            }

            if (this.hasCount()) {
                hash = (hash * 37 + 5) * 53 + this.getCount();
            }

            if (this.hasEnabled()) {
                hash = (hash * 37 + 6) * 53 + e2.w_2.c(this.getEnabled());
            }

            if (this.hasHidden()) {
                hash = (hash * 37 + 7) * 53 + e2.w_2.c(this.getHidden());
            }

            // active and owner are folded in before timestamp, an order different from t().
            // Changing this order changes every hash but not which objects are equal.
            if (this.hasActive()) {
                hash = (hash * 37 + 14) * 53 + e2.w_2.c(this.getActive());
            }

            if (this.hasOwner()) {
                hash = (hash * 37 + 15) * 53 + this.getOwner().hashCode();
            }

            if (this.hasTimestamp()) {
                hash = (hash * 37 + 9) * 53 + e2.w_2.h(this.getTimestamp());
            }

            if (this.hasDetail()) {
                hash = (hash * 37 + 10) * 53 + this.getDetail().hashCode();
            }

            if (this.hasMeta()) {
                hash = (hash * 37 + 11) * 53 + this.getMeta().hashCode();
            }

            if (this.hasText()) {
                hash = (hash * 37 + 12) * 53 + this.getText().hashCode();
            }

            if (this.hasFlagged()) {
                hash = (hash * 37 + 13) * 53 + e2.w_2.c(this.getFlagged());
            }

            // Enums are mixed in by their stored number, not through getKind or getLevel.
            if (this.hasKind()) {
                hash = (hash * 37 + 17) * 53 + this.kind;
            }

            if (this.hasSource()) {
                hash = (hash * 37 + 18) * 53 + this.getSource().hashCode();
            }

            if (this.hasLevel()) {
                hash = (hash * 37 + 19) * 53 + this.level;
            }

            if (this.hasExtraInfo()) {
                hash = (hash * 37 + 21) * 53 + this.getExtraInfo().hashCode();
            }

            if (this.hasTag()) {
                hash = (hash * 37 + 22) * 53 + this.getTag().hashCode();
            }

            hash = hash * 29 + this.i.hashCode();
            this.g = hash;
            return hash;
        }
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    /**
     * For each field this requires equal presence on both sides and then, only when present, equal
     * values. An unset field and a field set to its default are therefore unequal. Strings are
     * compared through their getters, which may convert stored bytes, and enums by raw number. The
     * retained i must match last. Anything that is not an Event goes to super.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Event)) {
            return super.equals(obj);
        } else {
            Event other = (Event) obj;
            if (this.hasName() != other.hasName()) {
                return false;
            } else if (this.hasName() && !this.getName().equals(other.getName())) {
                return false;
            } else if (this.hasLabel() != other.hasLabel()) {
                return false;
            } else if (this.hasLabel() && !this.getLabel().equals(other.getLabel())) {
                return false;
            } else if (this.hasRange() != other.hasRange()) {
                return false;
            } else if (this.hasRange() && !this.getRange().equals(other.getRange())) {
                return false;
            } else if (this.hasLocation() != other.hasLocation()) {
                return false;
            } else if (this.hasLocation() && !this.getLocation().equals(other.getLocation())) {
                return false;
            } else if (this.hasCount() != other.hasCount()) {
                return false;
            } else if (this.hasCount() && this.getCount() != other.getCount()) {
                return false;
            } else if (this.hasEnabled() != other.hasEnabled()) {
                return false;
            } else if (this.hasEnabled() && this.getEnabled() != other.getEnabled()) {
                return false;
            } else if (this.hasHidden() != other.hasHidden()) {
                return false;
            } else if (this.hasHidden() && this.getHidden() != other.getHidden()) {
                return false;
            } else if (this.hasActive() != other.hasActive()) {
                return false;
            } else if (this.hasActive() && this.getActive() != other.getActive()) {
                return false;
            } else if (this.hasOwner() != other.hasOwner()) {
                return false;
            } else if (this.hasOwner() && !this.getOwner().equals(other.getOwner())) {
                return false;
            } else if (this.hasTimestamp() != other.hasTimestamp()) {
                return false;
            } else if (this.hasTimestamp() && this.getTimestamp() != other.getTimestamp()) {
                return false;
            } else if (this.hasDetail() != other.hasDetail()) {
                return false;
            } else if (this.hasDetail() && !this.getDetail().equals(other.getDetail())) {
                return false;
            } else if (this.hasMeta() != other.hasMeta()) {
                return false;
            } else if (this.hasMeta() && !this.getMeta().equals(other.getMeta())) {
                return false;
            } else if (this.hasText() != other.hasText()) {
                return false;
            } else if (this.hasText() && !this.getText().equals(other.getText())) {
                return false;
            } else if (this.hasFlagged() != other.hasFlagged()) {
                return false;
            } else if (this.hasFlagged() && this.getFlagged() != other.getFlagged()) {
                return false;
            } else if (this.hasKind() != other.hasKind()) {
                return false;
            } else if (this.hasKind() && this.kind != other.kind) {
                return false;
            } else if (this.hasSource() != other.hasSource()) {
                return false;
            } else if (this.hasSource() && !this.getSource().equals(other.getSource())) {
                return false;
            } else if (this.hasLevel() != other.hasLevel()) {
                return false;
            } else if (this.hasLevel() && this.level != other.level) {
                return false;
            } else if (this.hasExtraInfo() != other.hasExtraInfo()) {
                return false;
            } else if (this.hasExtraInfo() && !this.getExtraInfo().equals(other.getExtraInfo())) {
                return false;
            } else if (this.hasTag() != other.hasTag()) {
                return false;
            } else if (this.hasTag() && !this.getTag().equals(other.getTag())) {
                return false;
            } else {
                return this.i.equals(other.i);
            }
        }
    }

    public boolean hasExtraInfo() {
        return (this.bits & 131072) != 0;
    }

    public boolean hasTag() {
        return (this.bits & 262144) != 0;
    }

    public boolean hasFlagged() {
        return (this.bits & 8192) != 0;
    }

    /**
     * Called from Builder.d, which fills the fields after construction. initialized starts at -1
     * so that the first w() call evaluates.
     */
    private Event(e2.u_2.b_2 builder) {
        super(builder);
        this.initialized = -1;
    }

    /**
     * For the shared empty instance a fresh Builder already matches, so no merge is needed. Any
     * other instance is copied in through mergeFrom.
     */
    @Override
    public Builder c() {
        return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    public boolean hasLevel() {
        return (this.bits & 65536) != 0;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    public boolean hasActive() {
        return (this.bits & 128) != 0;
    }

    @Override
    public Builder p() {
        return newBuilder();
    }

    /**
     * Defaults for the fields Builder.d copies whether set or not: empty strings and enum number
     * 0. Sub-message fields stay null, and their getters substitute default instances.
     */
    private Event() {
        this.initialized = -1;
        this.name = "";
        this.label = "";
        this.text = "";
        this.kind = 0;
        this.level = 0;
        this.tag = "";
    }

    /**
     * Starts from the no-argument defaults and reads tags until the input gives 0 or e0 returns
     * false. Each case value selects one field; for example, 10 fills name, which t() writes as
     * number 1, and 136 reads kind, written as 17. Scalars and strings overwrite earlier
     * occurrences, while a repeated sub-message is merged into the one read before it. Every
     * failure surfaces as e2.x_2 after k(this) is applied.
     */
    private Event(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        // getClass on a null extensionRegistry throws NullPointerException before any input is
        // read.
        extensionRegistry.getClass();
        // Collects tags this switch does not handle and enum numbers that have no constant. Its
        // result becomes i in the finally block.
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        boolean done = false;

        try {
            while (!done) {
                int fieldTag = input.H();
                switch (fieldTag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // The string stays as raw e2.g_2 here; conversion is deferred to the
                        // getter.
                        e2.g_2 bytes = input.p();
                        this.bits |= 1;
                        this.name = bytes;
                        break;
                    }
                    case 18: {
                        e2.g_2 bytes = input.p();
                        this.bits |= 2;
                        this.label = bytes;
                        break;
                    }
                    case 26: {
                        // If range was already read earlier in the same input, the new value is
                        // merged into the earlier one. On first sight the parsed value is stored
                        // as it is.
                        Range.Builder rangeBuilder = null;
                        if ((this.bits & 4) != 0) {
                            rangeBuilder = this.range.c();
                        }

                        Range parsedRange = (Range) input.y(Range.PARSER, extensionRegistry);
                        this.range = parsedRange;
                        if (rangeBuilder != null) {
                            rangeBuilder.mergeFrom(parsedRange);
                            this.range = rangeBuilder.d();
                        }

                        this.bits |= 4;
                        break;
                    }
                    case 34: {
                        Location.Builder locationBuilder = null;
                        if ((this.bits & 8) != 0) {
                            locationBuilder = this.location.c();
                        }

                        Location parsedLocation = (Location) input.y(Location.PARSER, extensionRegistry);
                        this.location = parsedLocation;
                        if (locationBuilder != null) {
                            locationBuilder.mergeFrom(parsedLocation);
                            this.location = locationBuilder.d();
                        }

                        this.bits |= 8;
                        break;
                    }
                    case 40:
                        this.bits |= 16;
                        // A repeated scalar simply overwrites the earlier value; the bit only
                        // records that the field was seen at least once.
                        this.count = input.w();
                        break;
                    case 48:
                        this.bits |= 32;
                        this.enabled = input.o();
                        break;
                    case 56:
                        this.bits |= 64;
                        this.hidden = input.o();
                        break;
                    case 72:
                        this.bits |= 512;
                        this.timestamp = input.x();
                        break;
                    case 82: {
                        Detail.Builder detailBuilder = null;
                        if ((this.bits & 1024) != 0) {
                            detailBuilder = this.detail.c();
                        }

                        Detail parsedDetail = (Detail) input.y(Detail.PARSER, extensionRegistry);
                        this.detail = parsedDetail;
                        if (detailBuilder != null) {
                            // Detail merges through mergeHeartbeat, Info through mergeFromMessage
                            // and Owner through mergeFromSettings, while the other sub-messages
                            // use mergeFrom. Builder applies the same pairing.
                            detailBuilder.mergeHeartbeat(parsedDetail);
                            this.detail = detailBuilder.d();
                        }

                        this.bits |= 1024;
                        break;
                    }
                    case 90: {
                        Info.Builder metaBuilder = null;
                        if ((this.bits & 2048) != 0) {
                            metaBuilder = this.meta.c();
                        }

                        Info parsedMeta = (Info) input.y(Info.PARSER, extensionRegistry);
                        this.meta = parsedMeta;
                        if (metaBuilder != null) {
                            metaBuilder.mergeFromMessage(parsedMeta);
                            this.meta = metaBuilder.d();
                        }

                        this.bits |= 2048;
                        break;
                    }
                    case 98: {
                        e2.g_2 bytes = input.p();
                        this.bits |= 4096;
                        this.text = bytes;
                        break;
                    }
                    case 104:
                        this.bits |= 8192;
                        this.flagged = input.o();
                        break;
                    case 112:
                        this.bits |= 128;
                        this.active = input.o();
                        break;
                    case 122: {
                        Owner.Builder ownerBuilder = null;
                        if ((this.bits & 256) != 0) {
                            ownerBuilder = this.owner.c();
                        }

                        Owner parsedOwner = (Owner) input.y(Owner.PARSER, extensionRegistry);
                        this.owner = parsedOwner;
                        if (ownerBuilder != null) {
                            ownerBuilder.mergeFromSettings(parsedOwner);
                            this.owner = ownerBuilder.d();
                        }

                        this.bits |= 256;
                        break;
                    }
                    case 136: {
                        int kindValue = input.r();
                        // Unrecognized enum numbers are kept as unknown varint fields.
                        if (Kind2.forNumber(kindValue) == null) {
                            // hasKind then stays false, and the number survives only through i,
                            // which t() writes after the known fields.
                            unknownFields.P(17, kindValue);
                        } else {
                            this.bits |= 16384;
                            this.kind = kindValue;
                        }
                        break;
                    }
                    case 146: {
                        Rect2.Builder sourceBuilder = null;
                        if ((this.bits & 32768) != 0) {
                            sourceBuilder = this.source.c();
                        }

                        Rect2 parsedSource = (Rect2) input.y(Rect2.PARSER, extensionRegistry);
                        this.source = parsedSource;
                        if (sourceBuilder != null) {
                            sourceBuilder.mergeFrom(parsedSource);
                            this.source = sourceBuilder.d();
                        }

                        this.bits |= 32768;
                        break;
                    }
                    case 152: {
                        int levelValue = input.r();
                        // Same handling as kind: a number with no Level2 constant goes to
                        // unknownFields under 19 and leaves hasLevel false.
                        if (RegistryInitializer.Level2.valueOf(levelValue) == null) {
                            unknownFields.P(19, levelValue);
                        } else {
                            this.bits |= 65536;
                            this.level = levelValue;
                        }
                        break;
                    }
                    case 170: {
                        Window2.Builder extraInfoBuilder = null;
                        if ((this.bits & 131072) != 0) {
                            extraInfoBuilder = this.extraInfo.c();
                        }

                        Window2 parsedExtraInfo = (Window2) input.y(Window2.PARSER, extensionRegistry);
                        this.extraInfo = parsedExtraInfo;
                        if (extraInfoBuilder != null) {
                            extraInfoBuilder.mergeFrom(parsedExtraInfo);
                            this.extraInfo = extraInfoBuilder.d();
                        }

                        this.bits |= 131072;
                        break;
                    }
                    case 178: {
                        e2.g_2 bytes = input.p();
                        this.bits |= 262144;
                        this.tag = bytes;
                        break;
                    }
                    default:
                        // e0 receives the tag together with unknownFields; a false return ends the
                        // loop just as tag 0 does.
                        if (!this.e0(input, unknownFields, extensionRegistry, fieldTag)) {
                            done = true;
                        }
                }
            }
        } catch (e2.x_2 e) {
            // Every failure path passes through k(this). Builder.H reads the message back with a()
            // and merges whatever was read.
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (IOException e) {
            // A plain IOException is wrapped so that callers only ever see e2.x_2.
            throw (new e2.x_2(e)).k(this);
        } finally {
            // Runs on success and on failure alike, so even a partly read message has i set before
            // Y() is called.
            this.i = unknownFields.a();
            this.Y();
        }
    }

    /**
     * Mutable counterpart of Event, with presence kept in bitField0. Each sub-message has two
     * slots, a plain value and an e2.V_2. Once the matching get...FieldBuilder method has created
     * the V_2, the plain slot is nulled, and from then on every read, merge and build goes through
     * the V_2.
     */
    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
        /**
         * Uses the same bit values as Event.bits, and d() carries it over bit by bit.
         */
        private int bitField0;
        private Rect2 source;
        private Object name;
        private e2.V_2 locationBuilder;
        private Window2 extraInfo;
        private e2.V_2 extraInfoBuilder;
        private boolean flagged;
        private Object tag;
        private int level;
        private Range range;
        private boolean hidden;
        private int count;
        private Info meta;
        private e2.V_2 metaBuilder;
        private boolean active;
        private e2.V_2 sourceBuilder;
        private e2.V_2 detailBuilder;
        private long timestamp;
        private e2.V_2 ownerBuilder;
        private Location location;
        private Object text;
        private int kind;
        private Owner owner;
        private Detail detail;
        private e2.V_2 rangeBuilder;
        private boolean enabled;
        private Object label;

        /**
         * Keeps the bytes unconverted, as the parser does. A null argument is refused with
         * NullPointerException before any state changes.
         */
        public Builder setName(e2.g_2 value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0 |= 1;
                this.name = value;
                this.f0();
                return this;
            }
        }

        /**
         * Reads the V_2 when one exists, otherwise the plain slot, falling back to the default
         * instance when that slot is null.
         */
        public Window2 getExtraInfo() {
            return this.extraInfoBuilder == null ? (this.extraInfo == null ? Window2.getDefaultInstance() : this.extraInfo) : (Window2) this.extraInfoBuilder.e();
        }

        /**
         * Copies through the superclass U() and narrows the type.
         */
        @Override
        public Builder clone() {
            return (Builder) super.U();
        }

        /**
         * Creates the field builder once, seeded with the current value or the default, then
         * clears the plain slot so the two slots never both hold a value.
         */
        private e2.V_2 getExtraInfoFieldBuilder() {
            if (this.extraInfoBuilder == null) {
                this.extraInfoBuilder = new e2.V_2(this.getExtraInfo(), this.X(), this.c0());
                this.extraInfo = null;
            }

            return this.extraInfoBuilder;
        }

        /**
         * Without a field builder, merges into the current detail only when its bit is set and the
         * value is neither null nor the shared default. Otherwise the argument replaces it
         * outright, which avoids copying an empty value. With a field builder, the value goes to
         * its f. The bit ends up set in every case.
         */
        public Builder mergeDetail(Detail value) {
            if (this.detailBuilder == null) {
                if ((this.bitField0 & 1024) != 0 && this.detail != null && this.detail != Detail.defaultInstance()) {
                    this.detail = Detail.newBuilderFrom(this.detail).mergeHeartbeat(value).d();
                } else {
                    this.detail = value;
                }

                this.f0();
            } else {
                this.detailBuilder.f(value);
            }

            this.bitField0 |= 1024;
            return this;
        }

        public Builder setLabel(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0 |= 2;
                this.label = value;
                this.f0();
                return this;
            }
        }

        public Detail getDetail() {
            return this.detailBuilder == null ? (this.detail == null ? Detail.defaultInstance() : this.detail) : (Detail) this.detailBuilder.e();
        }

        /**
         * Stores the number that a() gives for the constant, the same form Event keeps in kind.
         * setLevel does the same for level.
         */
        public Builder setKind(Kind2 value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0 |= 16384;
                this.kind = value.a();
                this.f0();
                return this;
            }
        }

        public Builder mergeSource(Rect2 value) {
            if (this.sourceBuilder == null) {
                if ((this.bitField0 & 32768) != 0 && this.source != null && this.source != Rect2.getDefaultInstance()) {
                    this.source = Rect2.newBuilder(this.source).mergeFrom(value).d();
                } else {
                    this.source = value;
                }

                this.f0();
            } else {
                this.sourceBuilder.f(value);
            }

            this.bitField0 |= 32768;
            return this;
        }

        /**
         * The builder-side check always passes. a() runs the real check on the built Event.
         */
        @Override
        public final boolean w() {
            return true;
        }

        private e2.V_2 getSourceFieldBuilder() {
            if (this.sourceBuilder == null) {
                this.sourceBuilder = new e2.V_2(this.getSource(), this.X(), this.c0());
                this.source = null;
            }

            return this.sourceBuilder;
        }

        @Override
        public e2.k_2.b_2 g() {
            return ArchiveProto.getDescriptor();
        }

        public Info getMeta() {
            return this.metaBuilder == null ? (this.meta == null ? Info.getDefaultInstance() : this.meta) : (Info) this.metaBuilder.e();
        }

        /**
         * The generic field setters and their counterparts only narrow the return type of the
         * superclass calls.
         */
        @Override
        public Builder b(e2.k_2.g_2 field, Object value) {
            return (Builder) super.g0(field, value);
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ArchiveProto.getFieldAccessorTable().d(Event.class, Builder.class);
        }

        /**
         * Any int is accepted, including 0, and the bit makes it count as present, so it is still
         * written.
         */
        public Builder setCount(int value) {
            this.bitField0 |= 16;
            this.count = value;
            this.f0();
            return this;
        }

        public Builder setFlagged(boolean value) {
            this.bitField0 |= 8192;
            this.flagged = value;
            this.f0();
            return this;
        }

        /**
         * Unlike mergeLocation, this replaces the current location. The value from the given
         * builder's a() is either stored directly or handed to the field builder's h.
         */
        public Builder setLocation(Location.Builder builderForValue) {
            if (this.locationBuilder == null) {
                this.location = builderForValue.a();
                this.f0();
            } else {
                this.locationBuilder.h(builderForValue.a());
            }

            this.bitField0 |= 8;
            return this;
        }

        @Override
        public Builder h(e2.k_2.g_2 field, Object value) {
            return (Builder) super.T(field, value);
        }

        /**
         * Builds without the w() check that a() adds. Strings and enums are copied whether their
         * bits are set or not, since unset ones hold their defaults. Sub-messages are copied only
         * when present, taken through b() when a V_2 exists. The result's bits are rebuilt from
         * bitField0 one bit at a time into to.
         */
        @Override
        public Event d() {
            Event result = new Event(this);
            int from = this.bitField0;
            int to = 0;
            if ((from & 1) != 0) {
                // Plain assignment is enough here because to is still 0.
                to = 1;
            }

            result.name = this.name;
            if ((from & 2) != 0) {
                to |= 2;
            }

            result.label = this.label;
            if ((from & 4) != 0) {
                if (this.rangeBuilder == null) {
                    result.range = this.range;
                } else {
                    result.range = (Range) this.rangeBuilder.b();
                }

                to |= 4;
            }

            if ((from & 8) != 0) {
                if (this.locationBuilder == null) {
                    result.location = this.location;
                } else {
                    result.location = (Location) this.locationBuilder.b();
                }

                to |= 8;
            }

            if ((from & 16) != 0) {
                result.count = this.count;
                to |= 16;
            }

            if ((from & 32) != 0) {
                result.enabled = this.enabled;
                to |= 32;
            }

            if ((from & 64) != 0) {
                result.hidden = this.hidden;
                to |= 64;
            }

            if ((from & 128) != 0) {
                result.active = this.active;
                to |= 128;
            }

            if ((from & 256) != 0) {
                if (this.ownerBuilder == null) {
                    result.owner = this.owner;
                } else {
                    result.owner = (Owner) this.ownerBuilder.b();
                }

                to |= 256;
            }

            if ((from & 512) != 0) {
                result.timestamp = this.timestamp;
                to |= 512;
            }

            if ((from & 1024) != 0) {
                if (this.detailBuilder == null) {
                    result.detail = this.detail;
                } else {
                    result.detail = (Detail) this.detailBuilder.b();
                }

                to |= 1024;
            }

            if ((from & 2048) != 0) {
                if (this.metaBuilder == null) {
                    result.meta = this.meta;
                } else {
                    result.meta = (Info) this.metaBuilder.b();
                }

                to |= 2048;
            }

            if ((from & 4096) != 0) {
                to |= 4096;
            }

            // Copied even when bit 4096 is clear, in which case the empty-string default lands in
            // the result with hasText false.
            result.text = this.text;
            if ((from & 8192) != 0) {
                result.flagged = this.flagged;
                to |= 8192;
            }

            if ((from & 16384) != 0) {
                to |= 16384;
            }

            result.kind = this.kind;
            if ((from & 32768) != 0) {
                if (this.sourceBuilder == null) {
                    result.source = this.source;
                } else {
                    result.source = (Rect2) this.sourceBuilder.b();
                }

                to |= 32768;
            }

            if ((from & 65536) != 0) {
                to |= 65536;
            }

            result.level = this.level;
            if ((from & 131072) != 0) {
                if (this.extraInfoBuilder == null) {
                    result.extraInfo = this.extraInfo;
                } else {
                    result.extraInfo = (Window2) this.extraInfoBuilder.b();
                }

                to |= 131072;
            }

            if ((from & 262144) != 0) {
                to |= 262144;
            }

            result.tag = this.tag;
            result.bits = to;
            this.e0();
            return result;
        }

        /**
         * An Event takes the typed mergeFrom path; any other message is left to the superclass.
         */
        @Override
        public Builder B(e2.H_2 other) {
            if (other instanceof Event) {
                return this.mergeFrom((Event) other);
            } else {
                super.B(other);
                return this;
            }
        }

        @Override
        public Event k() {
            return Event.getDefaultInstance();
        }

        public Builder setHidden(boolean value) {
            this.bitField0 |= 64;
            this.hidden = value;
            this.f0();
            return this;
        }

        public Builder setEnabled(boolean value) {
            this.bitField0 |= 32;
            this.enabled = value;
            this.f0();
            return this;
        }

        public Location getLocation() {
            return this.locationBuilder == null ? (this.location == null ? Location.getDefaultInstance() : this.location) : (Location) this.locationBuilder.e();
        }

        /**
         * When e2.u_2.j is true, creates all seven field builders up front, so every sub-message
         * then lives in its V_2. Both constructors call this.
         */
        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
                this.getRangeFieldBuilder();
                this.getLocationFieldBuilder();
                this.getOwnerFieldBuilder();
                this.getDetailFieldBuilder();
                this.getMetaFieldBuilder();
                this.getSourceFieldBuilder();
                this.getExtraInfoFieldBuilder();
            }

        }

        public Builder setTimestamp(long value) {
            this.bitField0 |= 512;
            this.timestamp = value;
            this.f0();
            return this;
        }

        /**
         * Same replace-or-merge rule as mergeDetail, with Info combined through newBuilder and
         * mergeFromMessage. mergeOwner follows the same rule with mergeFromSettings.
         */
        public Builder mergeMeta(Info value) {
            if (this.metaBuilder == null) {
                if ((this.bitField0 & 2048) != 0 && this.meta != null && this.meta != Info.getDefaultInstance()) {
                    this.meta = Info.newBuilder(this.meta).mergeFromMessage(value).d();
                } else {
                    this.meta = value;
                }

                this.f0();
            } else {
                this.metaBuilder.f(value);
            }

            this.bitField0 |= 2048;
            return this;
        }

        public Builder mergeOwner(Owner value) {
            if (this.ownerBuilder == null) {
                if ((this.bitField0 & 256) != 0 && this.owner != null && this.owner != Owner.getDefaultInstance()) {
                    this.owner = Owner.newBuilder(this.owner).mergeFromSettings(value).d();
                } else {
                    this.owner = value;
                }

                this.f0();
            } else {
                this.ownerBuilder.f(value);
            }

            this.bitField0 |= 256;
            return this;
        }

        /**
         * Replaces the range rather than merging, like setLocation.
         */
        public Builder setRange(Range.Builder builderForValue) {
            if (this.rangeBuilder == null) {
                this.range = builderForValue.a();
                this.f0();
            } else {
                this.rangeBuilder.h(builderForValue.a());
            }

            this.bitField0 |= 4;
            return this;
        }

        @Override
        public final Builder h0(e2.c0_2 unknownFields) {
            return (Builder) super.h0(unknownFields);
        }

        /**
         * Same rule as mergeDetail. The current Window2 is copied through newBuilderFrom before
         * mergeFrom.
         */
        public Builder mergeExtraInfo(Window2 value) {
            if (this.extraInfoBuilder == null) {
                if ((this.bitField0 & 131072) != 0 && this.extraInfo != null && this.extraInfo != Window2.getDefaultInstance()) {
                    this.extraInfo = Window2.newBuilderFrom(this.extraInfo).mergeFrom(value).d();
                } else {
                    this.extraInfo = value;
                }

                this.f0();
            } else {
                this.extraInfoBuilder.f(value);
            }

            this.bitField0 |= 131072;
            return this;
        }

        public Builder setActive(boolean value) {
            this.bitField0 |= 128;
            this.active = value;
            this.f0();
            return this;
        }

        public Builder setLevel(Level2 value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0 |= 65536;
                this.level = value.a();
                this.f0();
                return this;
            }
        }

        /**
         * Fields present in other overwrite scalars and strings here and are merged into
         * sub-messages; fields absent in other leave this builder untouched. Merging the shared
         * default instance returns at once. Finally, other's i is merged through Q.
         */
        public Builder mergeFrom(Event other) {
            if (other == Event.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasName()) {
                    this.bitField0 |= 1;
                    // Copies whichever form other holds, String or raw bytes, without converting
                    // it.
                    this.name = other.name;
                    this.f0();
                }

                if (other.hasLabel()) {
                    this.bitField0 |= 2;
                    this.label = other.label;
                    this.f0();
                }

                if (other.hasRange()) {
                    this.mergeRange(other.getRange());
                }

                if (other.hasLocation()) {
                    this.mergeLocation(other.getLocation());
                }

                if (other.hasCount()) {
                    this.setCount(other.getCount());
                }

                if (other.hasEnabled()) {
                    this.setEnabled(other.getEnabled());
                }

                if (other.hasHidden()) {
                    this.setHidden(other.getHidden());
                }

                if (other.hasActive()) {
                    this.setActive(other.getActive());
                }

                if (other.hasOwner()) {
                    this.mergeOwner(other.getOwner());
                }

                if (other.hasTimestamp()) {
                    this.setTimestamp(other.getTimestamp());
                }

                if (other.hasDetail()) {
                    this.mergeDetail(other.getDetail());
                }

                if (other.hasMeta()) {
                    this.mergeMeta(other.getMeta());
                }

                if (other.hasText()) {
                    this.bitField0 |= 4096;
                    this.text = other.text;
                    this.f0();
                }

                if (other.hasFlagged()) {
                    this.setFlagged(other.getFlagged());
                }

                if (other.hasKind()) {
                    this.setKind(other.getKind());
                }

                if (other.hasSource()) {
                    this.mergeSource(other.getSource());
                }

                if (other.hasLevel()) {
                    this.setLevel(other.getLevel());
                }

                if (other.hasExtraInfo()) {
                    this.mergeExtraInfo(other.getExtraInfo());
                }

                if (other.hasTag()) {
                    this.bitField0 |= 262144;
                    this.tag = other.tag;
                    this.f0();
                }

                this.Q(other.i);
                this.f0();
                return this;
            }
        }

        /**
         * Parses a whole Event through PARSER and merges it into this builder. When parsing fails,
         * the message taken from the exception is still merged by the finally block before the
         * exception from n() propagates.
         */
        @Override
        public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) throws IOException {
            Event parsed = null;

            try {
                parsed = (Event) Event.PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
                // Keep whatever was read before the failure.
                parsed = (Event) e.a();
                throw e.n();
            } finally {
                // Runs on both paths. parsed stays null only when the exception's a() returned
                // null, and then nothing is merged.
                if (parsed != null) {
                    this.mergeFrom(parsed);
                }

            }

            return this;
        }

        public Builder mergeRange(Range value) {
            if (this.rangeBuilder == null) {
                if ((this.bitField0 & 4) != 0 && this.range != null && this.range != Range.getDefaultInstance()) {
                    this.range = Range.newBuilder(this.range).mergeFrom(value).d();
                } else {
                    this.range = value;
                }

                this.f0();
            } else {
                this.rangeBuilder.f(value);
            }

            this.bitField0 |= 4;
            return this;
        }

        /**
         * Passes the retained fields to the superclass d0; mergeFrom uses this for other.i.
         */
        @Override
        public final Builder Q(e2.c0_2 unknownFields) {
            return (Builder) super.d0(unknownFields);
        }

        public Builder mergeLocation(Location value) {
            if (this.locationBuilder == null) {
                if ((this.bitField0 & 8) != 0 && this.location != null && this.location != Location.getDefaultInstance()) {
                    this.location = Location.newBuilder(this.location).mergeFrom(value).d();
                } else {
                    this.location = value;
                }

                this.f0();
            } else {
                this.locationBuilder.f(value);
            }

            this.bitField0 |= 8;
            return this;
        }

        /**
         * Same defaults as Event's no-argument constructor, so d() can copy strings and enums
         * without checking their bits.
         */
        private Builder() {
            this.name = "";
            this.label = "";
            this.text = "";
            this.kind = 0;
            this.level = 0;
            this.tag = "";
            this.maybeForceBuilderInitialization();
        }

        /**
         * Used by Event.b0 to tie the builder to a parent; otherwise it matches the no-argument
         * constructor.
         */
        private Builder(e2.u_2.c_2 parent) {
            super(parent);
            this.name = "";
            this.label = "";
            this.text = "";
            this.kind = 0;
            this.level = 0;
            this.tag = "";
            this.maybeForceBuilderInitialization();
        }

        private e2.V_2 getDetailFieldBuilder() {
            if (this.detailBuilder == null) {
                this.detailBuilder = new e2.V_2(this.getDetail(), this.X(), this.c0());
                this.detail = null;
            }

            return this.detailBuilder;
        }

        private e2.V_2 getMetaFieldBuilder() {
            if (this.metaBuilder == null) {
                this.metaBuilder = new e2.V_2(this.getMeta(), this.X(), this.c0());
                this.meta = null;
            }

            return this.metaBuilder;
        }

        private e2.V_2 getOwnerFieldBuilder() {
            if (this.ownerBuilder == null) {
                this.ownerBuilder = new e2.V_2(this.getOwner(), this.X(), this.c0());
                this.owner = null;
            }

            return this.ownerBuilder;
        }

        private e2.V_2 getLocationFieldBuilder() {
            if (this.locationBuilder == null) {
                this.locationBuilder = new e2.V_2(this.getLocation(), this.X(), this.c0());
                this.location = null;
            }

            return this.locationBuilder;
        }

        public Rect2 getSource() {
            return this.sourceBuilder == null ? (this.source == null ? Rect2.getDefaultInstance() : this.source) : (Rect2) this.sourceBuilder.e();
        }

        public Owner getOwner() {
            return this.ownerBuilder == null ? (this.owner == null ? Owner.getDefaultInstance() : this.owner) : (Owner) this.ownerBuilder.e();
        }

        private e2.V_2 getRangeFieldBuilder() {
            if (this.rangeBuilder == null) {
                this.rangeBuilder = new e2.V_2(this.getRange(), this.X(), this.c0());
                this.range = null;
            }

            return this.rangeBuilder;
        }

        /**
         * This and q are generic entry points that forward to h0 and H.
         */
        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return this.h0(unknownFields);
        }

        public Range getRange() {
            return this.rangeBuilder == null ? (this.range == null ? Range.getDefaultInstance() : this.range) : (Range) this.rangeBuilder.e();
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) throws IOException {
            return this.H(input, extensionRegistry);
        }

        /**
         * Builds through d() and then checks the result with w(). If that check fails, the
         * exception from e2.a_2.a_3.R is thrown instead of returning the message.
         */
        @Override
        public Event a() {
            Event result = this.d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            } else {
                return result;
            }
        }
    }
}
