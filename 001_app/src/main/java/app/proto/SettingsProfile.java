/*
 * Holds one immutable settings record with sixteen optional string, enum, boolean and
 * nested-message fields plus two repeated message lists, tracked by presence bits in bitField0,
 * and converts it to and from a tag-based binary form. The parsing constructor, reached through
 * PARSER, reads tags until the input ends and fills fields and bits. t writes the set fields in
 * field-number order, and j computes and caches the matching byte size. equals and hashCode look
 * only at fields whose presence bit is set, plus both lists and the unknown fields. The nested
 * Builder keeps a wider bit layout of its own, and its d copies every value into a new message
 * while translating the bits.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable once built: the only writers of its fields are the constructors, the lazy String
 * caching in the string getters, and Builder.d before it hands the result out.
 */
public final class SettingsProfile extends
        e2.u_2 implements
        e2.K_2 {

    /**
     * Used by Builder.d, which creates the instance through this constructor and then assigns
     * every field and the translated presence bits itself.
     */
    private SettingsProfile(e2.u_2.b_2 builder) {
        super(builder);
    }
    /**
     * Sets every field to its empty or zero value: "" for strings, 0 for enums, and immutable
     * empty lists. DEFAULT_INSTANCE and the parsing constructor both start from this state, so a
     * field absent from the input keeps these values and its presence bit stays clear.
     */
    private SettingsProfile() {
        name_ = "";
        state_ = 0;
        description_ = "";
        visibility_ = 0;
        label_ = "";
        entries_ = Collections.emptyList();
        mode_ = 0;
        format_ = 0;
        items_ = Collections.emptyList();
        hash_ = "";
        alias_ = "";
    }

    /**
     * Parses one message from input. Each case value is the field number times eight plus the wire
     * type; for example 136 is 17 * 8 + 0, which is why an unknown enum number in that case is
     * kept under field 17. A duplicated scalar or string tag overwrites the earlier value, a
     * duplicated nested message merges into it, and repeated tags append.
     */
    private SettingsProfile(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
        // Runs the default constructor first so that fields missing from the input keep empty
        // values instead of null.
        this();
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects tags this switch does not handle, and enum numbers no known constant maps to,
        // so they are kept and written back out rather than lost.
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        // Tracks which repeated fields were replaced by mutable lists while parsing
        int mutableBitField0 = 0;
        try {
            boolean done = false;
            // Stops when a tag of 0 arrives or when the default handler returns false.
            while (!done) {
                int tag = input.H();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Stores the raw e2.g_2 value without converting it; getName converts it to a
                    // String on first read.
                    case 10: {
                        e2.g_2 bs = input.p();
                        bitField0 |= 0x00000001;
                        name_ = bs;
                        break;
                    }
                    case 16: {
                        int rawValue = input.r();
                        // An enum number with no matching NotificationLevel constant goes to
                        // unknownFields under field 2 and leaves the presence bit clear. For
                        // example, a value of 99 with no constant makes hasState() false, yet the
                        // number is still written back out through the unknown fields.
                        if (NotificationLevel.valueOf(rawValue) == null) {
                            unknownFields.P(2, rawValue);
                        } else {
                            bitField0 |= 0x00000002;
                            state_ = rawValue;
                        }
                        break;
                    }
                    case 26: {
                        e2.g_2 bs = input.p();
                        bitField0 |= 0x00000008;
                        description_ = bs;
                        break;
                    }
                    case 32: {
                        int rawValue = input.r();
                        if (SharingProto.AccessLevel.forNumber(rawValue) == null) {
                            unknownFields.P(4, rawValue);
                        } else {
                            bitField0 |= 0x00000010;
                            visibility_ = rawValue;
                        }
                        break;
                    }
                    // A nested message that has already been seen is not replaced. The earlier
                    // value's builder takes the newly parsed message through mergeFrom, and the
                    // merged result becomes limits_. On the first occurrence subBuilder stays null
                    // and the parsed value is stored as it is.
                    case 42: {
                        SharingProto.ShareSettings.ShareViewSettings.ShareViewSettingsBuilder subBuilder = null;
                        if (((bitField0 & 0x00000020) != 0)) {
                            subBuilder = limits_.c();
                        }
                        limits_ = (SharingProto.ShareSettings.ShareViewSettings) input.y(
                                SharingProto.ShareSettings.ShareViewSettings.parser, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(limits_);
                            limits_ = subBuilder.d();
                        }
                        bitField0 |= 0x00000020;
                        break;
                    }
                    // Field 6 sets bit 0x80 while field 12 sets 0x40: the bits follow the
                    // message's field layout, not the order of the tags.
                    case 48: {
                        bitField0 |= 0x00000080;
                        active_ = input.o();
                        break;
                    }
                    case 58: {
                        e2.g_2 bs = input.p();
                        bitField0 |= 0x00000100;
                        label_ = bs;
                        break;
                    }
                    // Field 11 (tag 90) uses bit 0x4, ahead of description's 0x8, so bit order and
                    // field-number order differ. t and j write and size fields by number, while
                    // hashCode walks them in bit order.
                    case 90: {
                        MessageTypes.Settings3.Builder subBuilder = null;
                        if (((bitField0 & 0x00000004) != 0)) {
                            subBuilder = spec_.c();
                        }
                        spec_ = (MessageTypes.Settings3) input.y(MessageTypes.Settings3.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(spec_);
                            spec_ = subBuilder.d();
                        }
                        bitField0 |= 0x00000004;
                        break;
                    }
                    case 96: {
                        bitField0 |= 0x00000040;
                        flagged_ = input.o();
                        break;
                    }
                    // Switches entries_ from the shared empty list to a fresh ArrayList only on
                    // the first occurrence of tag 106. The 0x200 bit in the local mutableBitField0
                    // records that switch, and the finally block reads it.
                    case 106: {
                        if ((mutableBitField0 & 0x00000200) == 0) {
                            entries_ = new ArrayList<>();
                            mutableBitField0 |= 0x00000200;
                        }
                        entries_.add((RegistryInitializer.Envelope2) input.y(
                                RegistryInitializer.Envelope2.PARSER, extensionRegistry));
                        break;
                    }
                    // Bit 0x200 here is the message's options bit. It happens to equal the local
                    // mutable bit used for entries, but the two live in different variables.
                    case 114: {
                        RegistryInitializer.Envelope2.Builder subBuilder = null;
                        if (((bitField0 & 0x00000200) != 0)) {
                            subBuilder = options_.c();
                        }
                        options_ = (RegistryInitializer.Envelope2) input.y(
                                RegistryInitializer.Envelope2.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(options_);
                            options_ = subBuilder.d();
                        }
                        bitField0 |= 0x00000200;
                        break;
                    }
                    case 136: {
                        int rawValue = input.r();
                        if (SharingProto.ShareSettings.LinkType.forNumber(rawValue) == null) {
                            unknownFields.P(17, rawValue);
                        } else {
                            bitField0 |= 0x00000400;
                            mode_ = rawValue;
                        }
                        break;
                    }
                    case 154: {
                        RegistryInitializer.Zone.Builder subBuilder = null;
                        if (((bitField0 & 0x00000800) != 0)) {
                            subBuilder = config_.c();
                        }
                        config_ = (RegistryInitializer.Zone) input.y(RegistryInitializer.Zone.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(config_);
                            config_ = subBuilder.d();
                        }
                        bitField0 |= 0x00000800;
                        break;
                    }
                    case 160: {
                        int rawValue = input.r();
                        if (RegistryInitializer.Level2.valueOf(rawValue) == null) {
                            unknownFields.P(20, rawValue);
                        } else {
                            bitField0 |= 0x00001000;
                            format_ = rawValue;
                        }
                        break;
                    }
                    // Tag 178 is field 22 with wire type 2 (22 * 8 + 2). Items collect in their
                    // own list, marked by mutable bit 0x4000.
                    case 178: {
                        if ((mutableBitField0 & 0x00004000) == 0) {
                            items_ = new ArrayList<>();
                            mutableBitField0 |= 0x00004000;
                        }
                        items_.add((PropertyModel.Property3) input.y(
                                PropertyModel.Property3.PARSER, extensionRegistry));
                        break;
                    }
                    case 186: {
                        e2.g_2 bs = input.p();
                        bitField0 |= 0x00002000;
                        hash_ = bs;
                        break;
                    }
                    case 194: {
                        e2.g_2 bs = input.p();
                        bitField0 |= 0x00004000;
                        alias_ = bs;
                        break;
                    }
                    case 200: {
                        bitField0 |= 0x00008000;
                        enabled_ = input.o();
                        break;
                    }
                    // Hands any other tag to e0 together with unknownFields, and ends the loop
                    // when e0 returns false.
                    default: {
                        if (!e0(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (e2.x_2 e) {
            // Each failure leaves as e2.x_2 after k is given this partly filled message, so
            // callers such as Builder.H can still merge what was read before the error.
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (IOException e) {
            // A plain IOException is wrapped in a new e2.x_2 so the constructor only declares that
            // one checked type.
            throw new e2.x_2(e).k(this);
        } finally {
            // Runs on success and on failure alike: each list replaced during parsing is sealed as
            // unmodifiable so the finished message cannot be changed through getEntriesList or
            // getItemsList. A list never touched stays the immutable empty default.
            if ((mutableBitField0 & 0x00000200) != 0) {
                entries_ = Collections.unmodifiableList(entries_);
            }
            if ((mutableBitField0 & 0x00004000) != 0) {
                items_ = Collections.unmodifiableList(items_);
            }
            // Stores the collected unknown fields in i, where t, j, equals and hashCode read them,
            // and then calls Y.
            this.i = unknownFields.a();
            Y();
        }
    }


    /**
     * Returns the descriptor that ArchiveProto keeps for this message; hashCode mixes its hash
     * into every message hash.
     */
    public static final e2.k_2.b_2
    getDescriptor() {
        return ArchiveProto.getSettingsProfileDescriptor();
    }


    /**
     * Returns the accessor table from ArchiveProto, keyed by this class and its Builder; Builder.Z
     * returns the same table.
     */
    @Override
    @SuppressWarnings({"rawtypes"})
    protected e2.u_2.f_2
    V() {
        return ArchiveProto.getSettingsProfileFieldAccessorTable()
                .d(
                        SettingsProfile.class, Builder.class);
    }

    /**
     * Presence bits of the built message: 0x1 name, 0x2 state, 0x4 spec, 0x8 description, 0x10
     * visibility, 0x20 limits, 0x40 flagged, 0x80 active, 0x100 label, 0x200 options, 0x400 mode,
     * 0x800 config, 0x1000 format, 0x2000 hash, 0x4000 alias and 0x8000 enabled. The two lists
     * have no bit.
     */
    private int bitField0;
    /**
     * Holds either a String or an e2.g_2 byte form, and starts in the byte form after parsing. It
     * is volatile so that the String written back by getName becomes visible to other threads.
     */
    private volatile Object name_;

    public boolean hasName() {
        return ((bitField0 & 0x00000001) != 0);
    }

    /**
     * Returns the cached String directly. Otherwise it converts the byte form with U and writes
     * the String back only when G is true on that value, so later calls skip the conversion; when
     * G is false the conversion repeats on every call.
     */
    public String getName() {
        Object ref = name_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs =
                    (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                name_ = s;
            }
            return s;
        }
    }
    private int state_;

    public boolean hasState() {
        return ((bitField0 & 0x00000002) != 0);
    }

    /**
     * Maps the stored number back to a constant, falling back to NONE for a number without one.
     * Parsing only stores numbers that map, so the fallback covers only a state_ of 0 from the
     * default constructor in case 0 has no constant.
     */
    public NotificationLevel getState() {
        NotificationLevel result = NotificationLevel.valueOf(state_);
        return result == null ? NotificationLevel.NONE : result;
    }
    private MessageTypes.Settings3 spec_;

    public boolean hasSpec() {
        return ((bitField0 & 0x00000004) != 0);
    }

    /**
     * Never returns null: when spec_ was never set, the shared default Settings3 instance comes
     * back, so callers must use hasSpec to tell whether the field was present.
     */
    public MessageTypes.Settings3 getSpec() {
        return spec_ == null ? MessageTypes.Settings3.getDefaultInstance() : spec_;
    }

    private volatile Object description_;

    public boolean hasDescription() {
        return ((bitField0 & 0x00000008) != 0);
    }

    public String getDescription() {
        Object ref = description_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs =
                    (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                description_ = s;
            }
            return s;
        }
    }

    private int visibility_;

    public boolean hasVisibility() {
        return ((bitField0 & 0x00000010) != 0);
    }

    /**
     * Same fallback pattern as getState, using AccessLevel.forNumber and NONE.
     */
    public SharingProto.AccessLevel getVisibility() {
        SharingProto.AccessLevel result = SharingProto.AccessLevel.forNumber(visibility_);
        return result == null ? SharingProto.AccessLevel.NONE : result;
    }

    private SharingProto.ShareSettings.ShareViewSettings limits_;

    public boolean hasLimits() {
        return ((bitField0 & 0x00000020) != 0);
    }

    /**
     * Falls back to the ShareViewSettings default instance when limits_ is null, so the result is
     * never null.
     */
    public SharingProto.ShareSettings.ShareViewSettings getLimits() {
        return limits_ == null ? SharingProto.ShareSettings.ShareViewSettings.getDefaultInstance() : limits_;
    }

    private boolean flagged_;

    public boolean hasFlagged() {
        return ((bitField0 & 0x00000040) != 0);
    }

    public boolean isFlagged() {
        return flagged_;
    }

    private boolean active_;

    public boolean hasActive() {
        return ((bitField0 & 0x00000080) != 0);
    }

    public boolean isActive() {
        return active_;
    }

    private volatile Object label_;

    public boolean hasLabel() {
        return ((bitField0 & 0x00000100) != 0);
    }

    public String getLabel() {
        Object ref = label_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs =
                    (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                label_ = s;
            }
            return s;
        }
    }

    /**
     * Immutable after construction. It is the empty list, the list sealed by the parsing
     * constructor, or a list that Builder.d made unmodifiable before sharing.
     */
    private List<RegistryInitializer.Envelope2> entries_;

    /**
     * Returns the stored list itself rather than a copy; it is unmodifiable, so callers cannot
     * change the message through it.
     */
    public List<RegistryInitializer.Envelope2> getEntriesList() {
        return entries_;
    }

    public int getEntriesCount() {
        return entries_.size();
    }

    private RegistryInitializer.Envelope2 options_;

    public boolean hasOptions() {
        return ((bitField0 & 0x00000200) != 0);
    }

    public RegistryInitializer.Envelope2 getOptions() {
        // options_ uses defaultInstance() rather than getDefaultInstance(), following what
        // Envelope2 offers; this is the same null fallback as the other nested fields.
        return options_ == null ? RegistryInitializer.Envelope2.defaultInstance() : options_;
    }

    private int mode_;

    public boolean hasMode() {
        return ((bitField0 & 0x00000400) != 0);
    }

    /**
     * An unmapped number falls back to DEFAULT instead of NONE, so an unset mode reads as
     * LinkType.DEFAULT.
     */
    public SharingProto.ShareSettings.LinkType getMode() {
        SharingProto.ShareSettings.LinkType result = SharingProto.ShareSettings.LinkType.forNumber(mode_);
        return result == null ? SharingProto.ShareSettings.LinkType.DEFAULT : result;
    }

    private RegistryInitializer.Zone config_;

    public boolean hasConfig() {
        return ((bitField0 & 0x00000800) != 0);
    }

    public RegistryInitializer.Zone getConfig() {
        return config_ == null ? RegistryInitializer.Zone.getDefaultInstance() : config_;
    }

    private int format_;

    public boolean hasFormat() {
        return ((bitField0 & 0x00001000) != 0);
    }

    /**
     * Unmapped or unset numbers read as Level2.NONE.
     */
    public RegistryInitializer.Level2 getFormat() {
        RegistryInitializer.Level2 result = RegistryInitializer.Level2.valueOf(format_);
        return result == null ? RegistryInitializer.Level2.NONE : result;
    }

    private List<PropertyModel.Property3> items_;

    /**
     * Returns the unmodifiable list itself; getItemsCount reads its size, and hashCode only mixes
     * it in when that count is above zero.
     */
    public List<PropertyModel.Property3> getItemsList() {
        return items_;
    }

    public int getItemsCount() {
        return items_.size();
    }

    private volatile Object hash_;

    public boolean hasHash() {
        return ((bitField0 & 0x00002000) != 0);
    }

    /**
     * Same lazy byte-to-String caching as getName, applied to hash_.
     */
    public String getHash() {
        Object ref = hash_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs =
                    (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                hash_ = s;
            }
            return s;
        }
    }

    private volatile Object alias_;

    public boolean hasAlias() {
        return ((bitField0 & 0x00004000) != 0);
    }

    /**
     * Same lazy byte-to-String caching as getName, applied to alias_.
     */
    public String getAlias() {
        Object ref = alias_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs =
                    (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                alias_ = s;
            }
            return s;
        }
    }

    private boolean enabled_;

    public boolean hasEnabled() {
        return ((bitField0 & 0x00008000) != 0);
    }

    public boolean isEnabled() {
        return enabled_;
    }

    /**
     * Caches the initialization check: -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Returns the cached answer when there is one. Otherwise it stores 1 and returns true, because
     * none of the fields is required.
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
     * Writes each set field in ascending field-number order: 1 to 7, then 11 to 14, 17, 19, 20 and
     * 22 to 25. The presence bits decide what is written, so a field that was set to its default
     * value is still emitted.
     */
    @Override
    public void t(e2.i_2 output)
            throws IOException {
        if (((bitField0 & 0x00000001) != 0)) {
            // Passes the raw name_ object, which may still be in byte form, so writing does not
            // force a String conversion.
            e2.u_2.i0(output, 1, name_);
        }
        if (((bitField0 & 0x00000002) != 0)) {
            output.m0(2, state_);
        }
        if (((bitField0 & 0x00000008) != 0)) {
            e2.u_2.i0(output, 3, description_);
        }
        if (((bitField0 & 0x00000010) != 0)) {
            output.m0(4, visibility_);
        }
        if (((bitField0 & 0x00000020) != 0)) {
            // Writes getLimits() rather than limits_, so the null-safe getter supplies the value.
            output.A0(5, getLimits());
        }
        if (((bitField0 & 0x00000080) != 0)) {
            output.e0(6, active_);
        }
        if (((bitField0 & 0x00000100) != 0)) {
            e2.u_2.i0(output, 7, label_);
        }
        if (((bitField0 & 0x00000004) != 0)) {
            output.A0(11, getSpec());
        }
        if (((bitField0 & 0x00000040) != 0)) {
            output.e0(12, flagged_);
        }
        // Repeated fields have no presence bit: every element is written under field 13 in list
        // order, and an empty list writes nothing.
        for (int i = 0; i < entries_.size(); i++) {
            output.A0(13, entries_.get(i));
        }
        if (((bitField0 & 0x00000200) != 0)) {
            output.A0(14, getOptions());
        }
        if (((bitField0 & 0x00000400) != 0)) {
            output.m0(17, mode_);
        }
        if (((bitField0 & 0x00000800) != 0)) {
            output.A0(19, getConfig());
        }
        if (((bitField0 & 0x00001000) != 0)) {
            output.m0(20, format_);
        }
        for (int i = 0; i < items_.size(); i++) {
            output.A0(22, items_.get(i));
        }
        if (((bitField0 & 0x00002000) != 0)) {
            e2.u_2.i0(output, 23, hash_);
        }
        if (((bitField0 & 0x00004000) != 0)) {
            e2.u_2.i0(output, 24, alias_);
        }
        if (((bitField0 & 0x00008000) != 0)) {
            output.e0(25, enabled_);
        }
        // Unknown fields collected while parsing go out last, so numbers this class does not know
        // survive a read and write round trip.
        this.i.t(output);
    }

    /**
     * Computes the encoded size with the same conditions and order as t, so the two must change
     * together. The result is cached in h, where -1 means not yet computed.
     */
    @Override
    public int j() {
        // Returns the cached size. This is safe only because the message is immutable after
        // construction.
        int size = this.h;
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x00000001) != 0)) {
            size += e2.u_2.M(1, name_);
        }
        if (((bitField0 & 0x00000002) != 0)) {
            size += e2.i_2
                    .l(2, state_);
        }
        if (((bitField0 & 0x00000008) != 0)) {
            size += e2.u_2.M(3, description_);
        }
        if (((bitField0 & 0x00000010) != 0)) {
            size += e2.i_2
                    .l(4, visibility_);
        }
        if (((bitField0 & 0x00000020) != 0)) {
            size += e2.i_2
                    .E(5, getLimits());
        }
        if (((bitField0 & 0x00000080) != 0)) {
            size += e2.i_2
                    .e(6, active_);
        }
        if (((bitField0 & 0x00000100) != 0)) {
            size += e2.u_2.M(7, label_);
        }
        if (((bitField0 & 0x00000004) != 0)) {
            size += e2.i_2
                    .E(11, getSpec());
        }
        if (((bitField0 & 0x00000040) != 0)) {
            size += e2.i_2
                    .e(12, flagged_);
        }
        // Each entry adds its own tag and length-prefixed size. For example, two entries of 10
        // bytes each add 2 * (1 + 1 + 10) = 24 bytes, since field 13's tag and a length under 128
        // each take one byte.
        for (int i = 0; i < entries_.size(); i++) {
            size += e2.i_2
                    .E(13, entries_.get(i));
        }
        if (((bitField0 & 0x00000200) != 0)) {
            size += e2.i_2
                    .E(14, getOptions());
        }
        if (((bitField0 & 0x00000400) != 0)) {
            size += e2.i_2
                    .l(17, mode_);
        }
        if (((bitField0 & 0x00000800) != 0)) {
            size += e2.i_2
                    .E(19, getConfig());
        }
        if (((bitField0 & 0x00001000) != 0)) {
            size += e2.i_2
                    .l(20, format_);
        }
        for (int i = 0; i < items_.size(); i++) {
            size += e2.i_2
                    .E(22, items_.get(i));
        }
        if (((bitField0 & 0x00002000) != 0)) {
            size += e2.u_2.M(23, hash_);
        }
        if (((bitField0 & 0x00004000) != 0)) {
            size += e2.u_2.M(24, alias_);
        }
        if (((bitField0 & 0x00008000) != 0)) {
            size += e2.i_2
                    .e(25, enabled_);
        }
        // Adds the unknown fields' size to match the final write in t, then stores the total in h.
        size += this.i.j();
        this.h = size;
        return size;
    }

    /**
     * Two messages are equal when the same presence bits are set, those fields hold equal values,
     * both lists are equal element by element, and the unknown fields match. A value held by an
     * unset field is ignored.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Any other type goes to the base class's equals instead of returning false.
        if (!(obj instanceof SettingsProfile)) {
            return super.equals(obj);
        }
        SettingsProfile other = (SettingsProfile) obj;

        if (hasName() != other.hasName()) return false;
        if (hasName()) {
            if (!getName()
                    .equals(other.getName())) return false;
        }
        if (hasState() != other.hasState()) return false;
        if (hasState()) {
            // Enum fields compare the raw stored numbers, not the mapped constants.
            if (state_ != other.state_) return false;
        }
        if (hasSpec() != other.hasSpec()) return false;
        if (hasSpec()) {
            if (!getSpec()
                    .equals(other.getSpec())) return false;
        }
        if (hasDescription() != other.hasDescription()) return false;
        if (hasDescription()) {
            if (!getDescription()
                    .equals(other.getDescription())) return false;
        }
        if (hasVisibility() != other.hasVisibility()) return false;
        if (hasVisibility()) {
            if (visibility_ != other.visibility_) return false;
        }
        if (hasLimits() != other.hasLimits()) return false;
        if (hasLimits()) {
            if (!getLimits()
                    .equals(other.getLimits())) return false;
        }
        if (hasFlagged() != other.hasFlagged()) return false;
        if (hasFlagged()) {
            if (isFlagged()
                    != other.isFlagged()) return false;
        }
        if (hasActive() != other.hasActive()) return false;
        if (hasActive()) {
            if (isActive()
                    != other.isActive()) return false;
        }
        if (hasLabel() != other.hasLabel()) return false;
        if (hasLabel()) {
            if (!getLabel()
                    .equals(other.getLabel())) return false;
        }
        // The lists are always compared, with no presence check, so two empty lists count as
        // equal.
        if (!getEntriesList()
                .equals(other.getEntriesList())) return false;
        if (hasOptions() != other.hasOptions()) return false;
        if (hasOptions()) {
            if (!getOptions()
                    .equals(other.getOptions())) return false;
        }
        if (hasMode() != other.hasMode()) return false;
        if (hasMode()) {
            if (mode_ != other.mode_) return false;
        }
        if (hasConfig() != other.hasConfig()) return false;
        if (hasConfig()) {
            if (!getConfig()
                    .equals(other.getConfig())) return false;
        }
        if (hasFormat() != other.hasFormat()) return false;
        if (hasFormat()) {
            if (format_ != other.format_) return false;
        }
        if (!getItemsList()
                .equals(other.getItemsList())) return false;
        if (hasHash() != other.hasHash()) return false;
        if (hasHash()) {
            if (!getHash()
                    .equals(other.getHash())) return false;
        }
        if (hasAlias() != other.hasAlias()) return false;
        if (hasAlias()) {
            if (!getAlias()
                    .equals(other.getAlias())) return false;
        }
        if (hasEnabled() != other.hasEnabled()) return false;
        if (hasEnabled()) {
            if (isEnabled()
                    != other.isEnabled()) return false;
        }
        // Messages that differ only in unknown fields are not equal.
        if (!this.i.equals(other.i)) return false;
        return true;
    }

    /**
     * Mixes the descriptor, then each set field's number and value, in the message's bit order
     * rather than field-number order; reordering these blocks changes every hash. The result is
     * cached in g, and a zero there means not yet computed.
     */
    @Override
    public int hashCode() {
        // A computed hash that happens to be 0 is never treated as cached, so it is recomputed on
        // each call.
        if (this.g != 0) {
            return this.g;
        }
        // For example, with only name set: hash = 19 * 41 + descriptor hash, then 37 * hash + 1,
        // then 53 * hash + the name's hash, and finally 29 * hash + the unknown fields' hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasName()) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getName().hashCode();
        }
        if (hasState()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + state_;
        }
        if (hasSpec()) {
            hash = (37 * hash) + 11;
            hash = (53 * hash) + getSpec().hashCode();
        }
        if (hasDescription()) {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getDescription().hashCode();
        }
        if (hasVisibility()) {
            hash = (37 * hash) + 4;
            hash = (53 * hash) + visibility_;
        }
        if (hasLimits()) {
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getLimits().hashCode();
        }
        if (hasFlagged()) {
            hash = (37 * hash) + 12;
            // Booleans are reduced to an int by e2.w_2.c before being mixed in.
            hash = (53 * hash) + e2.w_2.c(
                    isFlagged());
        }
        if (hasActive()) {
            hash = (37 * hash) + 6;
            hash = (53 * hash) + e2.w_2.c(
                    isActive());
        }
        if (hasLabel()) {
            hash = (37 * hash) + 7;
            hash = (53 * hash) + getLabel().hashCode();
        }
        // A list is mixed in only when it has elements, which matches equals treating empty lists
        // as equal.
        if (getEntriesCount() > 0) {
            hash = (37 * hash) + 13;
            hash = (53 * hash) + getEntriesList().hashCode();
        }
        if (hasOptions()) {
            hash = (37 * hash) + 14;
            hash = (53 * hash) + getOptions().hashCode();
        }
        if (hasMode()) {
            hash = (37 * hash) + 17;
            hash = (53 * hash) + mode_;
        }
        if (hasConfig()) {
            hash = (37 * hash) + 19;
            hash = (53 * hash) + getConfig().hashCode();
        }
        if (hasFormat()) {
            hash = (37 * hash) + 20;
            hash = (53 * hash) + format_;
        }
        if (getItemsCount() > 0) {
            hash = (37 * hash) + 22;
            hash = (53 * hash) + getItemsList().hashCode();
        }
        if (hasHash()) {
            hash = (37 * hash) + 23;
            hash = (53 * hash) + getHash().hashCode();
        }
        if (hasAlias()) {
            hash = (37 * hash) + 24;
            hash = (53 * hash) + getAlias().hashCode();
        }
        if (hasEnabled()) {
            hash = (37 * hash) + 25;
            hash = (53 * hash) + e2.w_2.c(
                    isEnabled());
        }
        hash = (29 * hash) + this.i.hashCode();
        this.g = hash;
        return hash;
    }

    /**
     * Exposes the unknown fields stored in i by the parsing constructor.
     */
    @Override
    public final e2.c0_2 n() {
        return this.i;
    }

    /**
     * Starts from DEFAULT_INSTANCE.c(), which takes the branch that returns a fresh, empty
     * Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    /**
     * Ignores this message's contents and returns an empty builder, unlike c.
     */
    @Override
    public Builder p() {
        return newBuilder();
    }

    /**
     * For the default instance it skips the merge, since mergeFrom would return at once anyway.
     * Any other message yields a builder already holding a copy of its fields.
     */
    @Override
    public Builder c() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder attached to parent through the Builder(parent) constructor.
     */
    @Override
    protected Builder b0(
            e2.u_2.c_2 parent) {
        return new Builder(parent);
    }

    /**
     * Collects values before a message is built. Its presence bits use a wider layout than the
     * message because they also carry the mutable flags of the two lists, at 0x200 for entries and
     * 0x4000 for items. Nested values live either in the plain field or in the matching field
     * builder, never in both.
     */
    public static final class Builder extends
            e2.u_2.b_2 implements
            e2.K_2 {

        @Override
        @SuppressWarnings({"rawtypes"})
        protected e2.u_2.f_2
        Z() {
            return ArchiveProto.getSettingsProfileFieldAccessorTable()
                    .d(
                            SettingsProfile.class, Builder.class);
        }

        /**
         * Both constructors run maybeForceBuilderInitialization, so the flag e2.u_2.j is checked
         * at creation time.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                e2.u_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When e2.u_2.j is true, all six nested field builders are created at once. Each getter
         * then moves its plain value into the new builder and nulls the field.
         */
        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
                getSpecFieldBuilder();
                getLimitsFieldBuilder();
                getEntriesFieldBuilder();
                getOptionsFieldBuilder();
                getConfigFieldBuilder();
                getItemsFieldBuilder();
            }
        }

        @Override
        public e2.k_2.b_2
        g() {
            return ArchiveProto.getSettingsProfileDescriptor();
        }

        /**
         * Returns the message's shared default instance as this builder's default.
         */
        @Override
        public SettingsProfile k() {
            return SettingsProfile.getDefaultInstance();
        }

        /** build, typed (the e2 base gives a Message) */
        public SettingsProfile build() {
            // Adds a return type of SettingsProfile over the base a() so callers do not need to
            // cast.
            return a();
        }

        /**
         * Builds with d and then throws what e2.a_2.a_3.R produces if the result's w() check
         * fails.
         */
        @Override
        public SettingsProfile a() {
            SettingsProfile result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        /**
         * Creates the message and translates the builder's presence bits into the message layout.
         * For example, a builder with hash set carries 0x8000, and the result gets 0x2000, the bit
         * hasHash tests. Scalars and strings are copied whether or not their bit is set; nested
         * values and booleans are copied only when set.
         */
        @Override
        public SettingsProfile d() {
            SettingsProfile result = new SettingsProfile(this);
            int from_bitField0 = bitField0;
            int to_bitField0_ = 0;
            if (((from_bitField0 & 0x00000001) != 0)) {
                to_bitField0_ |= 0x00000001;
            }
            result.name_ = name_;
            if (((from_bitField0 & 0x00000002) != 0)) {
                to_bitField0_ |= 0x00000002;
            }
            result.state_ = state_;
            if (((from_bitField0 & 0x00000004) != 0)) {
                // Takes the value from specBuilder_ when one exists, because getSpecFieldBuilder
                // nulled spec_ once the builder took over.
                result.spec_ = specBuilder_ == null
                        ? spec_
                        : (MessageTypes.Settings3) specBuilder_.b();
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0 & 0x00000008) != 0)) {
                to_bitField0_ |= 0x00000008;
            }
            result.description_ = description_;
            if (((from_bitField0 & 0x00000010) != 0)) {
                to_bitField0_ |= 0x00000010;
            }
            result.visibility_ = visibility_;
            if (((from_bitField0 & 0x00000020) != 0)) {
                result.limits_ = limitsBuilder_ == null
                        ? limits_
                        : (SharingProto.ShareSettings.ShareViewSettings) limitsBuilder_.b();
                to_bitField0_ |= 0x00000020;
            }
            if (((from_bitField0 & 0x00000040) != 0)) {
                result.flagged_ = flagged_;
                to_bitField0_ |= 0x00000040;
            }
            if (((from_bitField0 & 0x00000080) != 0)) {
                result.active_ = active_;
                to_bitField0_ |= 0x00000080;
            }
            if (((from_bitField0 & 0x00000100) != 0)) {
                to_bitField0_ |= 0x00000100;
            }
            result.label_ = label_;
            // Without a list builder the list is made unmodifiable and its mutable bit cleared
            // before it is shared with the result. A later add on this builder then goes through
            // ensureEntriesIsMutable, which copies it first, so the built message never changes.
            if (entriesBuilder_ == null) {
                if (((bitField0 & 0x00000200) != 0)) {
                    entries_ = Collections.unmodifiableList(entries_);
                    bitField0 = (bitField0 & ~0x00000200);
                }
                result.entries_ = entries_;
            } else {
                result.entries_ = entriesBuilder_.e();
            }
            // Builder bit 0x400 for options maps to message bit 0x200. Every field from here on
            // shifts down this way, because the builder's own bit 0x200 marks the entries list as
            // mutable.
            if (((from_bitField0 & 0x00000400) != 0)) {
                result.options_ = optionsBuilder_ == null
                        ? options_
                        : (RegistryInitializer.Envelope2) optionsBuilder_.b();
                to_bitField0_ |= 0x00000200;
            }
            if (((from_bitField0 & 0x00000800) != 0)) {
                to_bitField0_ |= 0x00000400;
            }
            result.mode_ = mode_;
            if (((from_bitField0 & 0x00001000) != 0)) {
                result.config_ = configBuilder_ == null
                        ? config_
                        : (RegistryInitializer.Zone) configBuilder_.b();
                to_bitField0_ |= 0x00000800;
            }
            if (((from_bitField0 & 0x00002000) != 0)) {
                to_bitField0_ |= 0x00001000;
            }
            result.format_ = format_;
            // Same sealing as entries, using the items mutable bit 0x4000.
            if (itemsBuilder_ == null) {
                if (((bitField0 & 0x00004000) != 0)) {
                    items_ = Collections.unmodifiableList(items_);
                    bitField0 = (bitField0 & ~0x00004000);
                }
                result.items_ = items_;
            } else {
                result.items_ = itemsBuilder_.e();
            }
            // Builder bits 0x8000, 0x10000 and 0x20000 for hash, alias and enabled become message
            // bits 0x2000, 0x4000 and 0x8000.
            if (((from_bitField0 & 0x00008000) != 0)) {
                to_bitField0_ |= 0x00002000;
            }
            result.hash_ = hash_;
            if (((from_bitField0 & 0x00010000) != 0)) {
                to_bitField0_ |= 0x00004000;
            }
            result.alias_ = alias_;
            if (((from_bitField0 & 0x00020000) != 0)) {
                result.enabled_ = enabled_;
                to_bitField0_ |= 0x00008000;
            }
            // Stores the translated bits in the result, then calls e0 before returning.
            result.bitField0 = to_bitField0_;
            e0();
            return result;
        }

        /**
         * Narrows the base U() result to Builder so calls can be chained.
         */
        @Override
        public Builder clone() {
            return (Builder) super.U();
        }
        @Override
        public Builder h(
                e2.k_2.g_2 field,
                Object value) {
            return (Builder) super.T(field, value);
        }
        @Override
        public Builder b(
                e2.k_2.g_2 field,
                Object value) {
            return (Builder) super.g0(field, value);
        }
        /**
         * A SettingsProfile goes to the typed mergeFrom; any other message goes to the base
         * class's B.
         */
        @Override
        public Builder B(e2.H_2 other) {
            if (other instanceof SettingsProfile) {
                return mergeFrom((SettingsProfile) other);
            } else {
                super.B(other);
                return this;
            }
        }

        /**
         * Copies each field that is set in other over this builder. Strings and scalars are
         * overwritten, nested messages merge into existing ones, lists append, and the unknown
         * fields are passed to Q. A field unset in other leaves this builder unchanged.
         */
        public Builder mergeFrom(SettingsProfile other) {
            // Merging the default instance changes nothing, so the method returns at once, without
            // even calling f0.
            if (other == SettingsProfile.getDefaultInstance())
                return this;
            if (other.hasName()) {
                // Copies the raw object, String or byte form, without converting it.
                name_ = other.name_;
                bitField0 |= 0x00000001;
                f0();
            }
            if (other.hasState()) {
                // Goes through the setter so the enum value becomes its number and the builder's
                // bit is set.
                setState(other.getState());
            }
            if (other.hasSpec()) {
                mergeSpec(other.getSpec());
            }
            if (other.hasDescription()) {
                description_ = other.description_;
                bitField0 |= 0x00000008;
                f0();
            }
            if (other.hasVisibility()) {
                setVisibility(other.getVisibility());
            }
            if (other.hasLimits()) {
                mergeLimits(other.getLimits());
            }
            if (other.hasFlagged()) {
                setFlagged(other.isFlagged());
            }
            if (other.hasActive()) {
                setActive(other.isActive());
            }
            if (other.hasLabel()) {
                label_ = other.label_;
                bitField0 |= 0x00000100;
                f0();
            }
            if (entriesBuilder_ == null) {
                if (!other.entries_.isEmpty()) {
                    // When this builder's list is empty it shares other's unmodifiable list
                    // instead of copying it, and clears the mutable bit. The first later add then
                    // copies it, so other is never modified.
                    if (entries_.isEmpty()) {
                        entries_ = other.entries_;
                        bitField0 = (bitField0 & ~0x00000200);
                    } else {
                        ensureEntriesIsMutable();
                        entries_.addAll(other.entries_);
                    }
                    f0();
                }
            } else {
                if (!other.entries_.isEmpty()) {
                    // When o() is true on entriesBuilder_, that builder is dropped after g() and
                    // replaced by other's list. The builder is recreated only when e2.u_2.j is
                    // set; otherwise other's list goes to entriesBuilder_.b.
                    if (entriesBuilder_.o()) {
                        entriesBuilder_.g();
                        entriesBuilder_ = null;
                        entries_ = other.entries_;
                        bitField0 = (bitField0 & ~0x00000200);
                        entriesBuilder_ = e2.u_2.j ?
                                getEntriesFieldBuilder() : null;
                    } else {
                        entriesBuilder_.b(other.entries_);
                    }
                }
            }
            if (other.hasOptions()) {
                mergeOptions(other.getOptions());
            }
            if (other.hasMode()) {
                setMode(other.getMode());
            }
            if (other.hasConfig()) {
                mergeConfig(other.getConfig());
            }
            if (other.hasFormat()) {
                setFormat(other.getFormat());
            }
            if (itemsBuilder_ == null) {
                if (!other.items_.isEmpty()) {
                    if (items_.isEmpty()) {
                        items_ = other.items_;
                        bitField0 = (bitField0 & ~0x00004000);
                    } else {
                        ensureItemsIsMutable();
                        items_.addAll(other.items_);
                    }
                    f0();
                }
            } else {
                if (!other.items_.isEmpty()) {
                    if (itemsBuilder_.o()) {
                        itemsBuilder_.g();
                        itemsBuilder_ = null;
                        items_ = other.items_;
                        bitField0 = (bitField0 & ~0x00004000);
                        itemsBuilder_ =
                                e2.u_2.j ?
                                        getItemsFieldBuilder() : null;
                    } else {
                        itemsBuilder_.b(other.items_);
                    }
                }
            }
            // Builder bits 0x8000 and 0x10000 here are hash and alias in the builder layout; d
            // maps them to the message's 0x2000 and 0x4000.
            if (other.hasHash()) {
                hash_ = other.hash_;
                bitField0 |= 0x00008000;
                f0();
            }
            if (other.hasAlias()) {
                alias_ = other.alias_;
                bitField0 |= 0x00010000;
                f0();
            }
            if (other.hasEnabled()) {
                setEnabled(other.isEnabled());
            }
            // Passes other's unknown fields to Q, so they are kept alongside those already in this
            // builder.
            this.Q(other.i);
            f0();
            return this;
        }

        /**
         * Always true, matching the message's w, since no field is required.
         */
        @Override
        public final boolean w() {
            return true;
        }

        /**
         * Parses a whole message and merges it in. If parsing fails, the partial message carried
         * by the exception is still merged in the finally block before the exception from n()
         * propagates, so fields read before the error reach this builder.
         */
        @Override
        public Builder H(
                e2.h_2 input,
                e2.q_2 extensionRegistry)
                throws IOException {
            SettingsProfile parsedMessage = null;
            try {
                parsedMessage = (SettingsProfile) PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
                parsedMessage = (SettingsProfile) e.a();
                throw e.n();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Delegates to H, returning this builder under the broader interface type.
         */
        @Override
        public e2.I_2.a_2 q(
                e2.h_2 input,
                e2.q_2 extensionRegistry)
                throws IOException {
            return H(input, extensionRegistry);
        }

        // Presence bits; the builder's layout differs from the message's, see d()
        private int bitField0;

        /**
         * Holds a String or an e2.g_2 byte form; setNameBytes stores the byte form as it is.
         */
        private Object name_ = "";
        /**
         * Rejects null, stores the bytes without conversion, sets bit 0x1 and calls f0.
         */
        public Builder setNameBytes(
                e2.g_2 value) {
            if (value == null) { throw new NullPointerException(); }
            name_ = value;
            bitField0 |= 0x00000001;
            f0();
            return this;
        }

        private int state_ = 0;
        /**
         * Null throws NullPointerException before any state changes; otherwise the enum's number
         * is stored, so build emits the number, not the constant.
         */
        public Builder setState(NotificationLevel value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000002;
            state_ = value.getNumber();
            f0();
            return this;
        }

        /**
         * Either spec_ or specBuilder_ holds the nested value, never both; once
         * getSpecFieldBuilder runs, spec_ stays null.
         */
        private MessageTypes.Settings3 spec_;
        private e2.V_2 specBuilder_;

        /**
         * Reads through specBuilder_ when it exists and otherwise falls back from a null spec_ to
         * the default instance, so the result is never null.
         */
        public MessageTypes.Settings3 getSpec() {
            if (specBuilder_ == null) {
                return spec_ == null ? MessageTypes.Settings3.getDefaultInstance() : spec_;
            } else {
                return (MessageTypes.Settings3) specBuilder_.e();
            }
        }
        /**
         * The null check runs only on the plain-field path; with specBuilder_ present, the value
         * goes to its h method.
         */
        public Builder setSpecValue(
                MessageTypes.Settings3 value) {
            if (specBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                spec_ = value;
                f0();
            } else {
                specBuilder_.h(value);
            }
            bitField0 |= 0x00000004;
            return this;
        }
        /**
         * Merges value into an existing, set, non-default spec_ through a Settings3 builder;
         * otherwise value replaces it. For example, with bit 0x4 clear the incoming value is
         * stored unchanged.
         */
        public Builder mergeSpec(
                MessageTypes.Settings3 value) {
            if (specBuilder_ == null) {
                if (((bitField0 & 0x00000004) != 0) &&
                        spec_ != null &&
                        spec_ != MessageTypes.Settings3.getDefaultInstance()) {
                    spec_ = MessageTypes.Settings3.newBuilder(spec_).mergeFrom(value).d();
                } else {
                    spec_ = value;
                }
                f0();
            } else {
                specBuilder_.f(value);
            }
            bitField0 |= 0x00000004;
            return this;
        }

        /**
         * Creates the builder on first use from the current value, then nulls spec_ so that only
         * the builder holds the value from then on.
         */
        private e2.V_2
        getSpecFieldBuilder() {
            if (specBuilder_ == null) {
                specBuilder_ = new e2.V_2(
                        getSpec(),
                        X(),
                        c0());
                spec_ = null;
            }
            return specBuilder_;
        }

        private Object description_ = "";
        /**
         * Stores the String and sets bit 0x8; a null value throws before anything is changed.
         */
        public Builder setDescription(
                String value) {
            if (value == null) { throw new NullPointerException(); }
            description_ = value;
            bitField0 |= 0x00000008;
            f0();
            return this;
        }

        /**
         * Stores the AccessLevel number under builder bit 0x10, which maps to the same bit in the
         * message.
         */
        private int visibility_ = 0;
        public Builder setVisibility(SharingProto.AccessLevel value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000010;
            visibility_ = value.getNumber();
            f0();
            return this;
        }

        private SharingProto.ShareSettings.ShareViewSettings limits_;
        private e2.V_2 limitsBuilder_;

        public SharingProto.ShareSettings.ShareViewSettings getLimits() {
            if (limitsBuilder_ == null) {
                return limits_ == null ? SharingProto.ShareSettings.ShareViewSettings.getDefaultInstance() : limits_;
            } else {
                return (SharingProto.ShareSettings.ShareViewSettings) limitsBuilder_.e();
            }
        }
        public Builder setLimitsValue(
                SharingProto.ShareSettings.ShareViewSettings value) {
            if (limitsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                limits_ = value;
                f0();
            } else {
                limitsBuilder_.h(value);
            }
            bitField0 |= 0x00000020;
            return this;
        }
        /**
         * Stores the value from builderForValue.a(); unlike setLimitsValue there is no explicit
         * null check, so a null builderForValue fails on that call.
         */
        public Builder setLimitsBuilder(
                SharingProto.ShareSettings.ShareViewSettings.ShareViewSettingsBuilder builderForValue) {
            if (limitsBuilder_ == null) {
                limits_ = builderForValue.a();
                f0();
            } else {
                limitsBuilder_.h(builderForValue.a());
            }
            bitField0 |= 0x00000020;
            return this;
        }
        /**
         * Same merge-or-replace rule as mergeSpec, keyed on bit 0x20 and the ShareViewSettings
         * default instance.
         */
        public Builder mergeLimits(
                SharingProto.ShareSettings.ShareViewSettings value) {
            if (limitsBuilder_ == null) {
                if (((bitField0 & 0x00000020) != 0) &&
                        limits_ != null &&
                        limits_ != SharingProto.ShareSettings.ShareViewSettings.getDefaultInstance()) {
                    limits_ = SharingProto.ShareSettings.ShareViewSettings.newBuilder(limits_).mergeFrom(value).d();
                } else {
                    limits_ = value;
                }
                f0();
            } else {
                limitsBuilder_.f(value);
            }
            bitField0 |= 0x00000020;
            return this;
        }

        /**
         * Same hand-over as getSpecFieldBuilder: after this call limits_ is null and
         * limitsBuilder_ holds the value.
         */
        private e2.V_2
        getLimitsFieldBuilder() {
            if (limitsBuilder_ == null) {
                limitsBuilder_ = new e2.V_2(
                        getLimits(),
                        X(),
                        c0());
                limits_ = null;
            }
            return limitsBuilder_;
        }

        private boolean flagged_ ;
        /**
         * Sets bit 0x40 even when value is false, so hasFlagged becomes true and the false is
         * written out.
         */
        public Builder setFlagged(boolean value) {

            flagged_ = value;
            bitField0 |= 0x00000040;
            f0();
            return this;
        }

        private boolean active_ ;
        public Builder setActive(boolean value) {

            active_ = value;
            bitField0 |= 0x00000080;
            f0();
            return this;
        }

        /**
         * Holds the label as a String or a byte form, the latter copied in by mergeFrom.
         */
        private Object label_ = "";
        public Builder setLabel(
                String value) {
            if (value == null) { throw new NullPointerException(); }
            label_ = value;
            bitField0 |= 0x00000100;
            f0();
            return this;
        }

        /**
         * Starts as the shared immutable empty list; bit 0x200 in the builder's bits says whether
         * it has been replaced by a private ArrayList.
         */
        private List<RegistryInitializer.Envelope2> entries_ =
                Collections.emptyList();
        /**
         * Copies the current list into a new ArrayList once, before the first change, so a list
         * shared with a built message or with another message is never modified in place.
         */
        private void ensureEntriesIsMutable() {
            if (!((bitField0 & 0x00000200) != 0)) {
                entries_ = new ArrayList<>(entries_);
                bitField0 |= 0x00000200;
            }
        }

        /**
         * Stays null unless getEntriesFieldBuilder is called; while it is set, entries_ is null
         * and list reads go through it.
         */
        private e2.T_2 entriesBuilder_;

        /**
         * Hands the current list and its mutable flag to a new e2.T_2, then nulls entries_ so that
         * the builder is the only holder.
         */
        private e2.T_2
        getEntriesFieldBuilder() {
            if (entriesBuilder_ == null) {
                entriesBuilder_ = new e2.T_2(
                        entries_,
                        ((bitField0 & 0x00000200) != 0),
                        X(),
                        c0());
                entries_ = null;
            }
            return entriesBuilder_;
        }

        /**
         * Builder bit 0x400 marks options as set; d moves it to message bit 0x200.
         */
        private RegistryInitializer.Envelope2 options_;
        private e2.V_2 optionsBuilder_;

        public RegistryInitializer.Envelope2 getOptions() {
            if (optionsBuilder_ == null) {
                return options_ == null ? RegistryInitializer.Envelope2.defaultInstance() : options_;
            } else {
                return (RegistryInitializer.Envelope2) optionsBuilder_.e();
            }
        }
        /**
         * Merge-or-replace keyed on builder bit 0x400, comparing against
         * Envelope2.defaultInstance().
         */
        public Builder mergeOptions(
                RegistryInitializer.Envelope2 value) {
            if (optionsBuilder_ == null) {
                if (((bitField0 & 0x00000400) != 0) &&
                        options_ != null &&
                        options_ != RegistryInitializer.Envelope2.defaultInstance()) {
                    options_ = RegistryInitializer.Envelope2.newBuilder(options_).mergeFrom(value).d();
                } else {
                    options_ = value;
                }
                f0();
            } else {
                optionsBuilder_.f(value);
            }
            bitField0 |= 0x00000400;
            return this;
        }

        private e2.V_2
        getOptionsFieldBuilder() {
            if (optionsBuilder_ == null) {
                optionsBuilder_ = new e2.V_2(
                        getOptions(),
                        X(),
                        c0());
                options_ = null;
            }
            return optionsBuilder_;
        }

        private int mode_ = 0;
        /**
         * Uses builder bit 0x800, which d maps to the message's 0x400.
         */
        public Builder setMode(SharingProto.ShareSettings.LinkType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000800;
            mode_ = value.getNumber();
            f0();
            return this;
        }

        private RegistryInitializer.Zone config_;
        private e2.V_2 configBuilder_;

        public RegistryInitializer.Zone getConfig() {
            if (configBuilder_ == null) {
                return config_ == null ? RegistryInitializer.Zone.getDefaultInstance() : config_;
            } else {
                return (RegistryInitializer.Zone) configBuilder_.e();
            }
        }
        /**
         * Merge-or-replace keyed on builder bit 0x1000, which maps to message bit 0x800.
         */
        public Builder mergeConfig(
                RegistryInitializer.Zone value) {
            if (configBuilder_ == null) {
                if (((bitField0 & 0x00001000) != 0) &&
                        config_ != null &&
                        config_ != RegistryInitializer.Zone.getDefaultInstance()) {
                    config_ = RegistryInitializer.Zone.newBuilder(config_).mergeFrom(value).d();
                } else {
                    config_ = value;
                }
                f0();
            } else {
                configBuilder_.f(value);
            }
            bitField0 |= 0x00001000;
            return this;
        }

        private e2.V_2
        getConfigFieldBuilder() {
            if (configBuilder_ == null) {
                configBuilder_ = new e2.V_2(
                        getConfig(),
                        X(),
                        c0());
                config_ = null;
            }
            return configBuilder_;
        }

        private int format_ = 0;
        /**
         * Uses builder bit 0x2000, which becomes message bit 0x1000 in d.
         */
        public Builder setFormat(RegistryInitializer.Level2 value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00002000;
            format_ = value.getNumber();
            f0();
            return this;
        }

        /**
         * Same sharing scheme as entries_, with builder bit 0x4000 as the mutable flag.
         */
        private List<PropertyModel.Property3> items_ =
                Collections.emptyList();
        /**
         * Same copy-on-first-write rule as ensureEntriesIsMutable, using bit 0x4000.
         */
        private void ensureItemsIsMutable() {
            if (!((bitField0 & 0x00004000) != 0)) {
                items_ = new ArrayList<>(items_);
                bitField0 |= 0x00004000;
            }
        }

        private e2.T_2 itemsBuilder_;

        /**
         * Same hand-over as getEntriesFieldBuilder, nulling items_ after passing it and its
         * mutable flag on.
         */
        private e2.T_2
        getItemsFieldBuilder() {
            if (itemsBuilder_ == null) {
                itemsBuilder_ = new e2.T_2(
                        items_,
                        ((bitField0 & 0x00004000) != 0),
                        X(),
                        c0());
                items_ = null;
            }
            return itemsBuilder_;
        }

        /**
         * Set only through mergeFrom, which copies other's raw value and sets builder bit 0x8000.
         */
        private Object hash_ = "";

        /**
         * Set only through mergeFrom, under builder bit 0x10000.
         */
        private Object alias_ = "";

        private boolean enabled_ ;
        /**
         * Uses builder bit 0x20000, which d maps to message bit 0x8000; a false value still counts
         * as set.
         */
        public Builder setEnabled(boolean value) {

            enabled_ = value;
            bitField0 |= 0x00020000;
            f0();
            return this;
        }

        /**
         * Narrows the base h0 result to Builder.
         */
        @Override
        public final Builder h0(
                e2.c0_2 unknownFields) {
            return (Builder) super.h0(unknownFields);
        }

        /**
         * Delegates to h0, returning the builder under the interface type.
         */
        @Override
        public e2.H_2.a_2 u(
                e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        /**
         * Used by mergeFrom to take over other's unknown fields; it delegates to the base d0 and
         * narrows the result.
         */
        @Override
        public final Builder Q(
                e2.c0_2 unknownFields) {
            return (Builder) super.d0(unknownFields);
        }
    }

    /**
     * Built once during class initialization with every field empty and no bits set; newBuilder,
     * getDefaultInstance and the default checks in mergeFrom and c all compare against this one
     * object.
     */
    private static final SettingsProfile DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new SettingsProfile();
    }

    public static SettingsProfile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each call to e creates a new message through the parsing constructor, which throws e2.x_2 on
     * bad input.
     */
    public static final e2.O_2
            PARSER = new e2.c_2() {
        @Override
        public SettingsProfile e(
                e2.h_2 input,
                e2.q_2 extensionRegistry)
                throws e2.x_2 {
            return new SettingsProfile(input, extensionRegistry);
        }
    };

    /**
     * Returns the shared PARSER rather than a new parser per call.
     */
    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    /**
     * Returns DEFAULT_INSTANCE as this message's default.
     */
    @Override
    public SettingsProfile k() {
        return DEFAULT_INSTANCE;
    }

}
