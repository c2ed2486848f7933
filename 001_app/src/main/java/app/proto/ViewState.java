/*
 * Defines an immutable view-state message with four nested message types (ViewConfig, Header,
 * Section and Badge), plus one builder per type, all read and written as numbered, tagged fields.
 * A message is filled in one of two ways. Its private parsing constructor reads tags until tag 0
 * or a tag it does not handle, then freezes its repeated fields. Alternatively, a builder's d()
 * method moves the builder's values and translated presence bits into a new instance through
 * package-private static setters. Readers use has-methods backed by a bits field, t() writes
 * fields in field-number order, and j() and hashCode() cache their results in inherited fields,
 * which assumes the fields stay unchanged once built. Builders take lists from merged messages by
 * reference and copy them before their first change.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Top-level message with twelve fields. Four are repeated id lists: threadIds (field 1),
 * messageIds (2), folderIds (7) and bookmarkIds (9). Five are repeated message lists: views (3),
 * filters (4), headers (8), sections (10) and badges (13). Three are optional singular values:
 * title (5), version (6) and enabled (11). No field is numbered 12, so a tag for it is treated
 * like any other unhandled tag.
 */
public final class ViewState extends e2.u_2 implements e2.K_2 {
    /**
     * Built with the private no-argument constructor, so every list is at its initial value and no
     * presence bit is set. It is returned by getDefaultInstance() and k(). c() uses it to hand out
     * a fresh builder without merging, and mergeFrom compares against it by identity so it can
     * return at once.
     */
    private static final ViewState defaultInstance = new ViewState();
    /**
     * Parser object whose e() method just runs the private parsing constructor with the given
     * input and registry. It is returned by v(), and ViewStateBuilder.H uses it so that parsing
     * into a builder and parsing directly share one code path.
     */
    public static final e2.O_2 parser = new e2.c_2() {

        @Override
        public ViewState e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new ViewState(input, extensionRegistry);
        }
    };
    /**
     * Tri-state cache for w(): -1 means not yet checked and 1 means checked. The branch for 0 is
     * never reached, because nothing in this class writes 0.
     */
    private byte initialized = -1;
    private e2.C_2 threadIds;
    private e2.C_2 messageIds;
    private List filters;
    private List views;
    private List sections;
    private e2.C_2 folderIds;
    private volatile Object title;
    private List headers;
    private e2.C_2 bookmarkIds;
    private List badges;
    /**
     * Presence bits for the singular fields: 1 is title, 2 is version and 4 is enabled. Repeated
     * fields have no presence bit; an empty list is what counts as absent, in equals, hashCode,
     * j() and t() alike.
     */
    private int bits;
    private boolean enabled;
    private int version;

    /**
     * Sets every field to its empty value. This serves the default instance, and it is also the
     * first step of the parsing constructor, so any field missing from the input keeps these
     * values and getTitle() returns "".
     */
    private ViewState() {
        this.threadIds = e2.B_2.j;
        this.messageIds = e2.B_2.j;
        this.filters = Collections.emptyList();
        this.views = Collections.emptyList();
        this.sections = Collections.emptyList();
        this.folderIds = e2.B_2.j;
        this.title = "";
        this.headers = Collections.emptyList();
        this.bookmarkIds = e2.B_2.j;
        this.badges = Collections.emptyList();
    }

    /**
     * The static setters write straight into a message without resetting the cached hash or size.
     * ViewStateBuilder.d() calls them on a brand-new instance before anything has read it, which
     * is the only order in which the caches stay consistent.
     */
    static void setBadges(ViewState message, List value) {
        message.badges = value;
    }

    static void setThreadIds(ViewState message, e2.C_2 value) {
        message.threadIds = value;
    }

    static void setFilters(ViewState message, List value) {
        message.filters = value;
    }

    static void setHeaders(ViewState message, List value) {
        message.headers = value;
    }

    static void setVersion(ViewState message, int value) {
        message.version = value;
    }

    static void setTitleRaw(ViewState message, Object value) {
        message.title = value;
    }

    /**
     * Each of these six accessors returns the same inherited static flag e2.u_2.j. access$000
     * decides whether the builder creates all five nested field builders as soon as it is
     * constructed. access$100 to access$500 decide, in mergeFrom, whether to recreate the filters,
     * views, sections, headers or badges field builder after it has been discarded.
     */
    static boolean access$000() {
        return e2.u_2.j;
    }

    static boolean access$100() {
        return e2.u_2.j;
    }

    static boolean access$200() {
        return e2.u_2.j;
    }

    static boolean access$300() {
        return e2.u_2.j;
    }

    static boolean access$400() {
        return e2.u_2.j;
    }

    static boolean access$500() {
        return e2.u_2.j;
    }

    public static ViewState getDefaultInstance() {
        return ViewState.defaultInstance;
    }

    /**
     * Returns the descriptor held by ChangeLog. hashCode() mixes its hash into the seed value 779,
     * and ViewStateBuilder.g() hands out the same descriptor.
     */
    public static final e2.k_2.b_2 getDescriptor() {
        return ChangeLog.getViewStateDescriptor();
    }

    /**
     * These static getters hand back the internal list objects themselves, not copies.
     * ViewStateBuilder.mergeFrom relies on this to take over another message's list without
     * copying it whenever the builder's own list is empty.
     */
    static e2.C_2 getBookmarkIds(ViewState message) {
        return message.bookmarkIds;
    }

    static List getViews(ViewState message) {
        return message.views;
    }

    static List getSections(ViewState message) {
        return message.sections;
    }

    static e2.C_2 getFolderIds(ViewState message) {
        return message.folderIds;
    }

    static e2.C_2 getMessageIds(ViewState message) {
        return message.messageIds;
    }

    static List getBadges(ViewState message) {
        return message.badges;
    }

    /**
     * Calling c() on the default instance takes its identity branch, so this returns an empty
     * builder and no merge step runs.
     */
    public static ViewStateBuilder newBuilder() {
        return ViewState.defaultInstance.c();
    }

    static e2.C_2 getThreadIds(ViewState message) {
        return message.threadIds;
    }

    /**
     * Starts from an empty builder and then merges the prototype. If the prototype is the default
     * instance, mergeFrom returns straight away and the builder stays empty.
     */
    public static ViewStateBuilder newBuilder(ViewState prototype) {
        return ViewState.defaultInstance.c().mergeFrom(prototype);
    }

    static List getFilters(ViewState message) {
        return message.filters;
    }

    static List getHeaders(ViewState message) {
        return message.headers;
    }

    static Object getTitleRaw(ViewState message) {
        return message.title;
    }

    static void setBookmarkIds(ViewState message, e2.C_2 value) {
        message.bookmarkIds = value;
    }

    static void setBits(ViewState message, int value) {
        message.bits = value;
    }

    static void setViews(ViewState message, List value) {
        message.views = value;
    }

    static void setSections(ViewState message, List value) {
        message.sections = value;
    }

    static void setFolderIds(ViewState message, e2.C_2 value) {
        message.folderIds = value;
    }

    static void setMessageIds(ViewState message, e2.C_2 value) {
        message.messageIds = value;
    }

    static void setEnabled(ViewState message, boolean value) {
        message.enabled = value;
    }

    public int getBookmarkIdsCount() {
        return this.bookmarkIds.size();
    }

    /**
     * Returns the stored list object itself, typed as e2.S_2. The object a caller receives is the
     * same one that hashCode(), j() and t() read.
     */
    public e2.S_2 getBookmarkIdsList() {
        return this.bookmarkIds;
    }

    public int getViewsCount() {
        return this.views.size();
    }

    public List getViewsList() {
        return this.views;
    }

    public int getSectionsCount() {
        return this.sections.size();
    }

    public List getSectionsList() {
        return this.sections;
    }

    @Override
    public ViewState k() {
        return ViewState.defaultInstance;
    }

    /**
     * Binds ChangeLog's accessor table for this message to the ViewState and ViewStateBuilder
     * class pair through its d() method. ViewStateBuilder.Z() makes the same call.
     */
    @Override
    protected e2.u_2.f_2 V() {
        return ChangeLog.getViewStateAccessorTable().d(ViewState.class, ViewStateBuilder.class);
    }

    public int getFolderIdsCount() {
        return this.folderIds.size();
    }

    public e2.S_2 getFolderIdsList() {
        return this.folderIds;
    }

    public int getMessageIdsCount() {
        return this.messageIds.size();
    }

    public e2.S_2 getMessageIdsList() {
        return this.messageIds;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public int getBadgesCount() {
        return this.badges.size();
    }

    public List getBadgesList() {
        return this.badges;
    }

    public int getThreadIdsCount() {
        return this.threadIds.size();
    }

    public e2.S_2 getThreadIdsList() {
        return this.threadIds;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity is a shortcut to true. An argument that is not a ViewState is left to the
        // inherited equals, so the field-by-field comparison below only ever sees two ViewState
        // instances.
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof ViewState)) {
            return super.equals(obj);
        }

        ViewState other = (ViewState)obj;
        // Repeated fields are compared with list equality, which depends on both order and count.
        // For example, thread ids [a, b] and [b, a] make two messages unequal, and so do [a] and
        // [a, a].
        if(!this.getThreadIdsList().equals(other.getThreadIdsList())) return false;
        if(!this.getMessageIdsList().equals(other.getMessageIdsList())) return false;
        if(!this.getFiltersList().equals(other.getFiltersList())) return false;
        if(!this.getViewsList().equals(other.getViewsList())) return false;
        if(!this.getSectionsList().equals(other.getSectionsList())) return false;
        if(!this.getFolderIdsList().equals(other.getFolderIdsList())) return false;
        // For singular fields, presence is compared before value. A title explicitly set to "" is
        // therefore not equal to an unset title, even though getTitle() returns "" in both cases.
        if(this.hasTitle() != other.hasTitle()) return false;
        if(this.hasTitle() && !this.getTitle().equals(other.getTitle())) return false;
        if(this.hasVersion() != other.hasVersion()) return false;
        if(this.hasVersion() && this.getVersion() != other.getVersion()) return false;
        if(!this.getHeadersList().equals(other.getHeadersList())) return false;
        if(!this.getBookmarkIdsList().equals(other.getBookmarkIdsList())) return false;
        if(!this.getBadgesList().equals(other.getBadgesList())) return false;
        if(this.hasEnabled() != other.hasEnabled()) return false;
        if(this.hasEnabled() && this.getEnabled() != other.getEnabled()) return false;
        // Unknown fields, held in the inherited i, are compared last. Two messages that agree on
        // every known field but were parsed from inputs with different unrecognised tags are
        // unequal.
        if(!this.i.equals(other.i)) return false;
        return true;
    }

    public int getFiltersCount() {
        return this.filters.size();
    }

    public List getFiltersList() {
        return this.filters;
    }

    public int getHeadersCount() {
        return this.headers.size();
    }

    @Override
    public int hashCode() {
        // A stored value of 0 stands for "not computed yet". If the real hash happens to be 0, it
        // is simply recomputed on every call, which still returns the same number.
        int hash = this.g;
        if (hash != 0) {
            return hash;
        }

        // Each present field adds its field number and then its value: first hash = 37*hash +
        // number, then hash = 53*hash + valueHash. For instance, with only version 3 set, hash =
        // 779 + d becomes 37*(779+d) + 6, then 53 times that plus 3, and finally 29 times that
        // plus the unknown-field hash, where d is the descriptor's hash. The number mixed in is
        // the field's own number, so filters uses 4 and views uses 3, the numbers they are
        // serialized under.
        hash = 779 + ViewState.getDescriptor().hashCode();
        if(this.getThreadIdsCount() > 0) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getThreadIdsList().hashCode();
        }
        if(this.getMessageIdsCount() > 0) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getMessageIdsList().hashCode();
        }
        if(this.getFiltersCount() > 0) {
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getFiltersList().hashCode();
        }
        if(this.getViewsCount() > 0) {
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getViewsList().hashCode();
        }
        if(this.getSectionsCount() > 0) {
            hash = 37 * hash + 10;
            hash = 53 * hash + this.getSectionsList().hashCode();
        }
        if(this.getFolderIdsCount() > 0) {
            hash = 37 * hash + 7;
            hash = 53 * hash + this.getFolderIdsList().hashCode();
        }
        if(this.hasTitle()) {
            hash = 37 * hash + 5;
            hash = 53 * hash + this.getTitle().hashCode();
        }
        if(this.hasVersion()) {
            hash = 37 * hash + 6;
            hash = 53 * hash + this.getVersion();
        }
        if(this.getHeadersCount() > 0) {
            hash = 37 * hash + 8;
            hash = 53 * hash + this.getHeadersList().hashCode();
        }
        if(this.getBookmarkIdsCount() > 0) {
            hash = 37 * hash + 9;
            hash = 53 * hash + this.getBookmarkIdsList().hashCode();
        }
        if(this.getBadgesCount() > 0) {
            hash = 37 * hash + 13;
            hash = 53 * hash + this.getBadgesList().hashCode();
        }
        if(this.hasEnabled()) {
            hash = 37 * hash + 11;
            hash = 53 * hash + e2.w_2.c(this.getEnabled());
        }
        hash = 29 * hash + this.i.hashCode();
        // The hash is cached only after every field and the unknown fields have been mixed in. A
        // later change through the static setters would leave this value stale.
        this.g = hash;
        return hash;
    }

    public List getHeadersList() {
        return this.headers;
    }

    @Override
    public int j() {
        // A value of -1 stands for "size not computed". After the first call, the stored total is
        // returned without walking any list again.
        int size = this.h;
        if (size != -1) {
            return size;
        }

        size = 0;
        int dataSize = 0;
        // For each string-id list, the size is the sum of the per-element values from e2.u_2.N
        // plus one byte per element for its tag. The tags 10, 18, 58 and 74 are all below 128, so
        // each takes a single byte. For example, three thread ids each sized 5 add 3*5 + 3 = 18.
        for(int i = 0; i < this.threadIds.size(); ++i) {
            dataSize += e2.u_2.N(this.threadIds.t(i));
        }
        size += dataSize;
        size += 1 * this.getThreadIdsList().size();
        dataSize = 0;
        for(int i = 0; i < this.messageIds.size(); ++i) {
            dataSize += e2.u_2.N(this.messageIds.t(i));
        }
        size += dataSize;
        size += 1 * this.getMessageIdsList().size();
        // Message lists add e2.i_2.E(fieldNumber, element) for each element. The field numbers
        // passed here (3, 4, 8, 10 and 13) must match the ones t() writes, or the computed size
        // would not fit the bytes actually written.
        for(int i = 0; i < this.views.size(); ++i) {
            size += e2.i_2.E(3, (e2.I_2) this.views.get(i));
        }
        for(int i = 0; i < this.filters.size(); ++i) {
            size += e2.i_2.E(4, (e2.I_2) this.filters.get(i));
        }
        // Singular fields count only when their presence bit is set. A version explicitly set to 0
        // therefore still adds bytes, while an unset version adds none.
        if((this.bits & 1) != 0) {
            size += e2.u_2.M(5, this.title);
        }
        if((this.bits & 2) != 0) {
            size += e2.i_2.v(6, this.version);
        }
        dataSize = 0;
        for(int i = 0; i < this.folderIds.size(); ++i) {
            dataSize += e2.u_2.N(this.folderIds.t(i));
        }
        size += dataSize;
        size += 1 * this.getFolderIdsList().size();
        for(int i = 0; i < this.headers.size(); ++i) {
            size += e2.i_2.E(8, (e2.I_2) this.headers.get(i));
        }
        dataSize = 0;
        for(int i = 0; i < this.bookmarkIds.size(); ++i) {
            dataSize += e2.u_2.N(this.bookmarkIds.t(i));
        }
        size += dataSize;
        size += 1 * this.getBookmarkIdsList().size();
        for(int i = 0; i < this.sections.size(); ++i) {
            size += e2.i_2.E(10, (e2.I_2) this.sections.get(i));
        }
        if((this.bits & 4) != 0) {
            size += e2.i_2.e(11, this.enabled);
        }
        for(int i = 0; i < this.badges.size(); ++i) {
            size += e2.i_2.E(13, (e2.I_2) this.badges.get(i));
        }

        // The size of the unknown fields is added last, matching t(), which writes them after all
        // known fields.
        size += this.i.j();
        this.h = size;
        return size;
    }

    /**
     * The raw field holds either a String or an e2.g_2. The parsing constructor stores the e2.g_2
     * form, and a builder may pass either form through setTitleRaw. If the field already holds a
     * String, it is returned directly.
     */
    public String getTitle() {
        Object ref = this.title;
        if (ref instanceof String) {
            return (String)ref;
        }

        // The bytes are converted with U(). The String is written back only when bs.G() holds, so
        // afterwards the first branch answers at once. Otherwise every call converts again.
        // Because the field is volatile, a String written back by one thread is seen by other
        // threads.
        e2.g_2 bs = (e2.g_2)ref;
        String s = bs.U();
        if (bs.G()) {
            this.title = s;
        }

        return s;
    }

    public int getVersion() {
        return this.version;
    }

    public boolean hasEnabled() {
        return (this.bits & 4) != 0;
    }

    /**
     * Reports bit 1, which only the parsing constructor (on tag 42) and ViewStateBuilder.d() (when
     * builder bit 64 was set) turn on.
     */
    public boolean hasTitle() {
        return (this.bits & 1) != 0;
    }

    @Override
    public final e2.c0_2 n() {
        return this.i;
    }

    public boolean hasVersion() {
        return (this.bits & 2) != 0;
    }

    @Override
    public ViewStateBuilder p() {
        // p() always returns an empty builder, whatever this instance contains. c() is the method
        // that copies this instance's fields into the new builder.
        return ViewState.newBuilder();
    }

    @Override
    protected ViewStateBuilder b0(e2.u_2.c_2 parent) {
        return new ViewStateBuilder(parent);
    }

    @Override
    public ViewStateBuilder c() {
        // For the default instance, a fresh builder is already equal to it, so the merge is
        // skipped. Any other instance is merged into a new builder field by field.
        return this == ViewState.defaultInstance ? new ViewStateBuilder() : new ViewStateBuilder().mergeFrom(this);
    }

    @Override
    public void t(e2.i_2 output) throws IOException {

        // Fields are written in ascending field-number order, 1 through 13, with views (3) written
        // before filters (4). Each id is written under its own tag, one entry per element. Unknown
        // fields are written last, which keeps the byte count equal to the total from j().
        for(int i = 0; i < this.threadIds.size(); ++i) {
            e2.u_2.i0(output, 1, this.threadIds.t(i));
        }
        for(int i = 0; i < this.messageIds.size(); ++i) {
            e2.u_2.i0(output, 2, this.messageIds.t(i));
        }
        for(int i = 0; i < this.views.size(); ++i) {
            output.A0(3, (e2.I_2) this.views.get(i));
        }
        for(int i = 0; i < this.filters.size(); ++i) {
            output.A0(4, (e2.I_2) this.filters.get(i));
        }
        if((this.bits & 1) != 0) {
            e2.u_2.i0(output, 5, this.title);
        }
        if((this.bits & 2) != 0) {
            output.w0(6, this.version);
        }
        for(int i = 0; i < this.folderIds.size(); ++i) {
            e2.u_2.i0(output, 7, this.folderIds.t(i));
        }
        for(int i = 0; i < this.headers.size(); ++i) {
            output.A0(8, (e2.I_2) this.headers.get(i));
        }
        for(int i = 0; i < this.bookmarkIds.size(); ++i) {
            e2.u_2.i0(output, 9, this.bookmarkIds.t(i));
        }
        for(int i = 0; i < this.sections.size(); ++i) {
            output.A0(10, (e2.I_2) this.sections.get(i));
        }
        if((this.bits & 4) != 0) {
            output.e0(11, this.enabled);
        }
        for(int i = 0; i < this.badges.size(); ++i) {
            output.A0(13, (e2.I_2) this.badges.get(i));
        }

        this.i.t(output);
    }

    @Override
    public e2.O_2 v() {
        return ViewState.parser;
    }

    @Override
    public final boolean w() {
        // No field is required, so the first call stores 1 and returns true. Every later call
        // returns true from the cache.
        byte isInitialized = this.initialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.initialized = 1;
        return true;
    }

    // Reads fields until the end of input or an unhandled tag; repeated fields are frozen afterwards.
    private ViewState(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        // Runs the no-argument constructor first, so that any field never seen in the input keeps
        // its empty default.
        this();
        // A null registry makes throw null raise a NullPointerException before any input is read.
        if(extensionRegistry == null) {
            throw null;
        }

        // Every tag this loop does not recognise is handed to e0 together with this collector. The
        // collector's contents become the unknown fields in i at both exits.
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        boolean done_parsing = false;
        // Local record of which repeated fields received a fresh list during this parse. It uses
        // the same bit values as ViewStateBuilder: 1 threadIds, 2 messageIds, 4 filters, 8 views,
        // 16 sections, 32 folderIds, 256 headers, 512 bookmarkIds and 1024 badges.
        int mutable_bits = 0;
        while(!done_parsing) {
            try {
                try {
                    int tag = input.H();
                    // A tag of 0 ends the loop normally. The code after the loop then freezes the
                    // lists and builds the unknown fields.
                    if(tag == 0) {
                        done_parsing = true;
                        continue;
                    }
                    // Tag 10 is field 1 times 8 plus wire type 2. On the first occurrence, the
                    // initial list object from the constructor is replaced by a new e2.B_2, so the
                    // shared initial object is never appended to. Later occurrences append,
                    // keeping the ids in input order.
                    if(tag == 10) {
                        e2.g_2 value = input.p();
                        if((mutable_bits & 1) == 0) {
                            this.threadIds = new e2.B_2();
                            mutable_bits |= 1;
                        }

                        this.threadIds.p(value);
                        continue;
                    }

                    if(tag == 18) {
                        e2.g_2 value = input.p();
                        if((mutable_bits & 2) == 0) {
                            this.messageIds = new e2.B_2();
                            mutable_bits |= 2;
                        }

                        this.messageIds.p(value);
                        continue;
                    }

                    // Tag 26 is field 3. Each occurrence parses one nested ViewConfig with
                    // ViewConfig.parser and the same registry, and appends it. The first
                    // occurrence sets mutable bit 8.
                    if(tag == 26) {
                        if((mutable_bits & 8) == 0) {
                            this.views = new ArrayList<>();
                            mutable_bits |= 8;
                        }

                        this.views.add((ViewConfig) input.y(ViewConfig.parser, extensionRegistry));
                        continue;
                    }

                    // Tag 34 is field 4, and it uses mutable bit 4. The bit order is not the field
                    // order here: filters have bit 4 while views have bit 8, matching the
                    // builder's bit layout.
                    if(tag == 34) {
                        if((mutable_bits & 4) == 0) {
                            this.filters = new ArrayList<>();
                            mutable_bits |= 4;
                        }

                        this.filters.add((ChangeLog.Filter) input.y(ChangeLog.Filter.parser, extensionRegistry));
                        continue;
                    }

                    // Tag 42 is field 5. The title is stored as raw bytes, and conversion is left
                    // to getTitle(). If the tag appears more than once, the last value wins.
                    if(tag == 42) {
                        e2.g_2 value = input.p();
                        this.bits |= 1;
                        this.title = value;
                        continue;
                    }

                    // Tag 48 is field 6 with wire type 0. The value read by w() overwrites any
                    // earlier version and sets presence bit 2.
                    if(tag == 48) {
                        this.bits |= 2;
                        this.version = input.w();
                        continue;
                    }

                    // Tag 58 is field 7. The first occurrence swaps in a new list and sets mutable
                    // bit 32.
                    if(tag == 58) {
                        e2.g_2 value = input.p();
                        if((mutable_bits & 32) == 0) {
                            this.folderIds = new e2.B_2();
                            mutable_bits |= 32;
                        }

                        this.folderIds.p(value);
                        continue;
                    }

                    // Tag 66 is field 8. Headers are parsed with Header.parser, and the first
                    // occurrence sets mutable bit 256.
                    if(tag == 66) {
                        if((mutable_bits & 256) == 0) {
                            this.headers = new ArrayList<>();
                            mutable_bits |= 256;
                        }

                        this.headers.add((Header) input.y(Header.parser, extensionRegistry));
                        continue;
                    }

                    // Tag 74 is field 9. The first occurrence swaps in a new list and sets mutable
                    // bit 512.
                    if(tag == 74) {
                        e2.g_2 value = input.p();
                        if((mutable_bits & 512) == 0) {
                            this.bookmarkIds = new e2.B_2();
                            mutable_bits |= 512;
                        }

                        this.bookmarkIds.p(value);
                        continue;
                    }

                    // Tag 82 is field 10. Sections are parsed with Section.parser, and the first
                    // occurrence sets mutable bit 16.
                    if(tag == 82) {
                        if((mutable_bits & 16) == 0) {
                            this.sections = new ArrayList<>();
                            mutable_bits |= 16;
                        }

                        this.sections.add((Section) input.y(Section.parser, extensionRegistry));
                        continue;
                    }

                    // Tag 88 is field 11 times 8 plus wire type 0. The value read by o() sets
                    // enabled and presence bit 4, with the last occurrence winning.
                    if(tag == 88) {
                        this.bits |= 4;
                        this.enabled = input.o();
                        continue;
                    }

                    // Tag 106 is field 13 times 8 plus 2. Badges are parsed with Badge.parser, and
                    // the first occurrence sets mutable bit 1024.
                    if(tag == 106) {
                        if((mutable_bits & 1024) == 0) {
                            this.badges = new ArrayList<>();
                            mutable_bits |= 1024;
                        }

                        this.badges.add((Badge) input.y(Badge.parser, extensionRegistry));
                        continue;
                    }

                    // Any other tag goes to e0. A true result keeps reading. A false result ends
                    // the loop just as tag 0 does, without an exception.
                    if(this.e0(input, unknownFields, extensionRegistry, tag)) {
                        continue;
                    }

                    done_parsing = true;
                }
                catch(e2.x_2 e) {
                    throw e.k(this);
                }
                catch(e2.b0_2 e) {
                    throw e.a().k(this);
                }
                catch(IOException e) {
                    throw new e2.x_2(e).k(this);
                }
            } catch(Throwable e) {
                if((mutable_bits & 1) != 0) {
                    this.threadIds = this.threadIds.s();
                }
                if((mutable_bits & 2) != 0) {
                    this.messageIds = this.messageIds.s();
                }
                if((mutable_bits & 8) != 0) {
                    // Wrapping with Collections.unmodifiableList makes any later add through
                    // getViewsList() throw UnsupportedOperationException. Only lists replaced
                    // during this parse are wrapped; the others keep their initial values.
                    this.views = Collections.unmodifiableList(this.views);
                }
                if((mutable_bits & 4) != 0) {
                    this.filters = Collections.unmodifiableList(this.filters);
                }
                if((mutable_bits & 32) != 0) {
                    this.folderIds = this.folderIds.s();
                }
                if((mutable_bits & 256) != 0) {
                    this.headers = Collections.unmodifiableList(this.headers);
                }
                if((mutable_bits & 512) != 0) {
                    this.bookmarkIds = this.bookmarkIds.s();
                }
                if((mutable_bits & 16) != 0) {
                    this.sections = Collections.unmodifiableList(this.sections);
                }
                if((mutable_bits & 1024) != 0) {
                    this.badges = Collections.unmodifiableList(this.badges);
                }
                this.i = unknownFields.a();
                this.Y();
                throw e;
            }
        }

        // On a normal exit the same freezing runs as on the error path. Without it, the growable
        // lists built during parsing would be exposed through the public list getters.
        if((mutable_bits & 1) != 0) {
            this.threadIds = this.threadIds.s();
        }
        if((mutable_bits & 2) != 0) {
            this.messageIds = this.messageIds.s();
        }
        if((mutable_bits & 8) != 0) {
            this.views = Collections.unmodifiableList(this.views);
        }
        if((mutable_bits & 4) != 0) {
            this.filters = Collections.unmodifiableList(this.filters);
        }
        if((mutable_bits & 32) != 0) {
            this.folderIds = this.folderIds.s();
        }
        if((mutable_bits & 256) != 0) {
            this.headers = Collections.unmodifiableList(this.headers);
        }
        if((mutable_bits & 512) != 0) {
            this.bookmarkIds = this.bookmarkIds.s();
        }
        if((mutable_bits & 16) != 0) {
            this.sections = Collections.unmodifiableList(this.sections);
        }
        if((mutable_bits & 1024) != 0) {
            this.badges = Collections.unmodifiableList(this.badges);
        }

        // The unknown fields are stored in i and Y() is called as the last steps of the normal
        // exit. The error path ends with the same two calls.
        this.i = unknownFields.a();
        this.Y();
    }

    /**
     * Builder-side constructor. Apart from super(builder), every field keeps its Java default, so
     * list fields start as null. ViewStateBuilder.d() fills every list field and the title through
     * the static setters; version and enabled are set only when present, otherwise they stay 0 and
     * false.
     */
    private ViewState(e2.u_2.b_2 builder) {
        super(builder);
    }

    /**
     * Nested message with eight optional singular fields and no repeated ones: mode (field 1),
     * label (2), summary (3), and the five flags collapsed, selectable, muted, starred and
     * archived (fields 4 to 8).
     */
    public static final class ViewConfig extends e2.u_2 implements e2.K_2 {
        private static final ViewConfig defaultInstance = new ViewConfig();
        public static final e2.O_2 parser = new e2.c_2() {

            @Override
            public ViewConfig e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ViewConfig(input, extensionRegistry);
            }
        };
        private byte initialized = -1;
        private int mode;
        private volatile Object label;
        private volatile Object summary;
        /**
         * Presence bits in field-number order: 1 mode, 2 label, 4 summary, 8 collapsed, 16
         * selectable, 32 muted, 64 starred and 128 archived. For example, a message with only
         * muted and starred set has bits 96.
         */
        private int bits;
        private boolean archived;
        private boolean starred;
        private boolean muted;
        private boolean selectable;
        private boolean collapsed;

        /**
         * Mode starts at 0, which fromNumber maps to INBOX. Label and summary start as "".
         */
        private ViewConfig() {
            this.mode = 0;
            this.label = "";
            this.summary = "";
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ChangeLog.getViewConfigDescriptor();
        }

        public static ViewConfigBuilder newBuilder() {
            return ViewConfig.defaultInstance.c();
        }

        /**
         * The raw getters and setters pass label and summary through unconverted, whether they
         * hold a String or bytes. ViewConfigBuilder.mergeFrom and d() copy them this way without
         * decoding.
         */
        static Object getLabelRaw(ViewConfig message) {
            return message.label;
        }

        static Object getSummaryRaw(ViewConfig message) {
            return message.summary;
        }

        static void setLabelRaw(ViewConfig message, Object value) {
            message.label = value;
        }

        static void setSummaryRaw(ViewConfig message, Object value) {
            message.summary = value;
        }

        /**
         * Used only by ViewConfigBuilder.d(), on a new instance, before it has been hashed or
         * sized.
         */
        static void setBits(ViewConfig message, int value) {
            message.bits = value;
        }

        static void setStarred(ViewConfig message, boolean value) {
            message.starred = value;
        }

        static void setSelectable(ViewConfig message, boolean value) {
            message.selectable = value;
        }

        static void setCollapsed(ViewConfig message, boolean value) {
            message.collapsed = value;
        }

        static void setArchived(ViewConfig message, boolean value) {
            message.archived = value;
        }

        static void setMuted(ViewConfig message, boolean value) {
            message.muted = value;
        }

        static void setMode(ViewConfig message, int value) {
            message.mode = value;
        }

        static boolean access$000() {
            return e2.u_2.j;
        }

        public static ViewConfig getDefaultInstance() {
            return ViewConfig.defaultInstance;
        }

        public boolean getStarred() {
            return this.starred;
        }

        public boolean getSelectable() {
            return this.selectable;
        }

        public boolean getCollapsed() {
            return this.collapsed;
        }

        public boolean getArchived() {
            return this.archived;
        }

        public boolean getMuted() {
            return this.muted;
        }

        /**
         * Turns the stored number into a ViewMode. Numbers with no constant (7, 13, 15, or
         * anything above 19 or below 0) give null, which falls back to INBOX. For example, a
         * stored mode of 7 reads back as INBOX.
         */
        public ViewMode getMode() {
            ViewMode result = ViewMode.valueOf(this.mode);
            return result == null ? ViewMode.INBOX : result;
        }

        public boolean hasLabel() {
            return (this.bits & 2) != 0;
        }

        public boolean hasSummary() {
            return (this.bits & 4) != 0;
        }

        public boolean hasStarred() {
            return (this.bits & 64) != 0;
        }

        public boolean hasSelectable() {
            return (this.bits & 16) != 0;
        }

        public boolean hasCollapsed() {
            return (this.bits & 8) != 0;
        }

        public boolean hasArchived() {
            return (this.bits & 128) != 0;
        }

        public boolean hasMuted() {
            return (this.bits & 32) != 0;
        }

        /**
         * Bit 1 is set only when the parsed number had a ViewMode constant, or by the builder's
         * setMode. An unrecognised number therefore leaves hasMode() false.
         */
        public boolean hasMode() {
            return (this.bits & 1) != 0;
        }

        @Override
        public ViewConfigBuilder p() {
            return ViewConfig.newBuilder();
        }

        @Override
        protected ViewConfigBuilder b0(e2.u_2.c_2 parent) {
            return new ViewConfigBuilder(parent);
        }

        @Override
        public ViewConfigBuilder c() {
            // For the default instance, an empty builder already matches it, so the merge is
            // skipped.
            return this == ViewConfig.defaultInstance ? new ViewConfigBuilder() : new ViewConfigBuilder().mergeFrom(this);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ChangeLog.getViewConfigAccessorTable().d(ViewConfig.class, ViewConfigBuilder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (!(obj instanceof ViewConfig)) {
                return super.equals(obj);
            }

            ViewConfig other = (ViewConfig)obj;
            // Mode is compared by its stored number, not through getMode(). Present flags are
            // compared by value, after their presence bits agree.
            if(this.hasMode() != other.hasMode()) return false;
            if(this.hasMode() && this.mode != other.mode) return false;
            if(this.hasLabel() != other.hasLabel()) return false;
            if(this.hasLabel() && !this.getLabel().equals(other.getLabel())) return false;
            if(this.hasSummary() != other.hasSummary()) return false;
            if(this.hasSummary() && !this.getSummary().equals(other.getSummary())) return false;
            if(this.hasCollapsed() != other.hasCollapsed()) return false;
            if(this.hasCollapsed() && this.getCollapsed() != other.getCollapsed()) return false;
            if(this.hasSelectable() != other.hasSelectable()) return false;
            if(this.hasSelectable() && this.getSelectable() != other.getSelectable()) return false;
            if(this.hasMuted() != other.hasMuted()) return false;
            if(this.hasMuted() && this.getMuted() != other.getMuted()) return false;
            if(this.hasStarred() != other.hasStarred()) return false;
            if(this.hasStarred() && this.getStarred() != other.getStarred()) return false;
            if(this.hasArchived() != other.hasArchived()) return false;
            if(this.hasArchived() && this.getArchived() != other.getArchived()) return false;
            if(!this.i.equals(other.i)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hash = this.g;
            if (hash != 0) {
                return hash;
            }

            // Same mixing as ViewState.hashCode(). Each present field adds its own number, 1 to 8,
            // followed by its value, and mode contributes its raw number.
            hash = 779 + ViewConfig.getDescriptor().hashCode();
            if(this.hasMode()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.mode;
            }
            if(this.hasLabel()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getLabel().hashCode();
            }
            if(this.hasSummary()) {
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getSummary().hashCode();
            }
            if(this.hasCollapsed()) {
                hash = 37 * hash + 4;
                hash = 53 * hash + e2.w_2.c(this.getCollapsed());
            }
            if(this.hasSelectable()) {
                hash = 37 * hash + 5;
                hash = 53 * hash + e2.w_2.c(this.getSelectable());
            }
            if(this.hasMuted()) {
                hash = 37 * hash + 6;
                hash = 53 * hash + e2.w_2.c(this.getMuted());
            }
            if(this.hasStarred()) {
                hash = 37 * hash + 7;
                hash = 53 * hash + e2.w_2.c(this.getStarred());
            }
            if(this.hasArchived()) {
                hash = 37 * hash + 8;
                hash = 53 * hash + e2.w_2.c(this.getArchived());
            }
            hash = 29 * hash + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        @Override
        public int j() {
            int size = this.h;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Only fields whose presence bit is set add to the size, in the same order and with
            // the same field numbers that t() writes.
            if ((bits & 1) != 0) {
                size += e2.i_2.l(1, mode);
            }
            if ((bits & 2) != 0) {
                size += e2.u_2.M(2, this.label);
            }
            if ((bits & 4) != 0) {
                size += e2.u_2.M(3, this.summary);
            }
            if ((bits & 8) != 0) {
                size += e2.i_2.e(4, collapsed);
            }
            if ((bits & 16) != 0) {
                size += e2.i_2.e(5, selectable);
            }
            if ((bits & 32) != 0) {
                size += e2.i_2.e(6, muted);
            }
            if ((bits & 64) != 0) {
                size += e2.i_2.e(7, starred);
            }
            if ((bits & 128) != 0) {
                size += e2.i_2.e(8, archived);
            }
            size += this.i.j();
            this.h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public void t(e2.i_2 output) throws IOException {

            // Writes the present fields in ascending field-number order, 1 to 8, and then the
            // unknown fields, the same set and order that j() measures.
            if ((bits & 1) != 0) {
                output.m0(1, mode);
            }
            if ((bits & 2) != 0) {
                e2.u_2.i0(output, 2, this.label);
            }
            if ((bits & 4) != 0) {
                e2.u_2.i0(output, 3, this.summary);
            }
            if ((bits & 8) != 0) {
                output.e0(4, collapsed);
            }
            if ((bits & 16) != 0) {
                output.e0(5, selectable);
            }
            if ((bits & 32) != 0) {
                output.e0(6, muted);
            }
            if ((bits & 64) != 0) {
                output.e0(7, starred);
            }
            if ((bits & 128) != 0) {
                output.e0(8, archived);
            }
            this.i.t(output);
        }

        @Override
        public e2.O_2 v() {
            return ViewConfig.parser;
        }

        @Override
        public final boolean w() {
            // Nothing in this message is required, so the first call stores 1 and every call
            // returns true.
            byte initialized = this.initialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.initialized = 1;
            return true;
        }

        /**
         * Same lazy conversion as ViewState.getTitle(). The decoded String replaces the bytes only
         * when bs.G() holds, and because label is volatile, other threads see the String once it
         * is stored.
         */
        public String getLabel() {
            Object ref = this.label;
            if (ref instanceof String) {
                return (String)ref;
            }

            e2.g_2 bs = (e2.g_2)ref;
            String s = bs.U();
            if (bs.G()) {
                this.label = s;
            }

            return s;
        }

        /**
         * Same lazy conversion as getLabel(), applied to the summary field.
         */
        public String getSummary() {
            Object ref = this.summary;
            if (ref instanceof String) {
                return (String)ref;
            }

            e2.g_2 bs = (e2.g_2)ref;
            String s = bs.U();
            if (bs.G()) {
                this.summary = s;
            }

            return s;
        }

        @Override
        public ViewConfig k() {
            return ViewConfig.defaultInstance;
        }

        private ViewConfig(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            // A null registry makes throw null raise a NullPointerException before any input is
            // read.
            if (extensionRegistry == null) {
                throw null;
            }
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.H();
                        if (tag != 0) {
                            // Tag 8 is field 1 with wire type 0. The raw number is checked against
                            // ViewMode before it is stored, so mode only ever holds a number that
                            // has a constant.
                            if (tag == 8) {
                                int rawValue = input.r();
                                if (ViewMode.valueOf(rawValue) == null) {
                                    // An unrecognised number, for example 7, is passed to the
                                    // unknown-field collector under field number 1 instead of
                                    // being stored. hasMode() stays false, but t() writes i, so
                                    // the number appears again when the message is serialized.
                                    unknownFields.P(1, rawValue);
                                    continue;
                                }
                                this.bits |= 1;
                                this.mode = rawValue;
                                continue;
                            }
                            // Tags 18 and 26 are fields 2 and 3. Label and summary are stored as
                            // raw bytes, and a repeated tag overwrites the earlier value.
                            if (tag == 18) {
                                e2.g_2 value = input.p();
                                this.bits |= 2;
                                this.label = value;
                                continue;
                            }
                            if (tag == 26) {
                                e2.g_2 value = input.p();
                                this.bits |= 4;
                                this.summary = value;
                                continue;
                            }
                            // Tags 32, 40, 48, 56 and 64 are fields 4 to 8 with wire type 0. Each
                            // sets its flag through o() and its own presence bit, from 8 up to
                            // 128.
                            if (tag == 32) {
                                this.bits |= 8;
                                this.collapsed = input.o();
                                continue;
                            }
                            if (tag == 40) {
                                this.bits |= 16;
                                this.selectable = input.o();
                                continue;
                            }
                            if (tag == 48) {
                                this.bits |= 32;
                                this.muted = input.o();
                                continue;
                            }
                            if (tag == 56) {
                                this.bits |= 64;
                                this.starred = input.o();
                                continue;
                            }
                            if (tag == 64) {
                                this.bits |= 128;
                                this.archived = input.o();
                                continue;
                            }
                            // Unhandled tags go to e0. A false result ends the loop, just as tag 0
                            // does.
                            if (this.e0(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (e2.x_2 e) {
                        throw e.k(this);
                    } catch (e2.b0_2 e) {
                        throw e.a().k(this);
                    } catch (IOException e) {
                        throw new e2.x_2(e).k(this);
                    }
                } catch (Throwable e) {
                    this.i = unknownFields.a();
                    this.Y();
                    throw e;
                }
            }
            this.i = unknownFields.a();
            this.Y();
        }

        private ViewConfig(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Enum of view modes with explicit field numbers. The numbers have gaps at 7, 13 and 15,
         * so they cannot be derived from ordinal().
         */
        public enum ViewMode implements e2.Q_2 {
            INBOX(0),
            THREAD(1),
            FOLDER_GRID_SCROLL(2),
            INBOX_SCROLL(3),
            MESSAGE_LIST_SCROLL(4),
            SIGNALS_SCROLL(5),
            SIDEBAR(6),
            FOLDER(8),
            THREAD_COPY(9),
            WORKGROUP(10),
            ALL_DOCUMENTS(11),
            SHARED_DOCUMENTS(12),
            TASKS(14),
            CHAT(16),
            TEAMS(17),
            ALL_FILES(18),
            TEMPLATE_LIBRARY(19);

            private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
            private static final ViewMode[] valuesArray = values();
            /**
             * The number written to and read from the wire, returned by a(). It is what
             * ViewConfigBuilder.setMode stores.
             */
            private final int number;

            ViewMode(int number) {
                this.number = number;
            }

            /**
             * Maps a number to its constant. Any number not listed, including the gaps 7, 13 and
             * 15 and negative values, returns null, which the callers treat as unknown.
             */
            public static ViewMode fromNumber(int number) {
                switch(number) {
                    case 0: {
                        return INBOX;
                    }
                    case 1: {
                        return THREAD;
                    }
                    case 2: {
                        return FOLDER_GRID_SCROLL;
                    }
                    case 3: {
                        return INBOX_SCROLL;
                    }
                    case 4: {
                        return MESSAGE_LIST_SCROLL;
                    }
                    case 5: {
                        return SIGNALS_SCROLL;
                    }
                    case 6: {
                        return SIDEBAR;
                    }
                    case 8: {
                        return FOLDER;
                    }
                    case 9: {
                        return THREAD_COPY;
                    }
                    case 10: {
                        return WORKGROUP;
                    }
                    case 11: {
                        return ALL_DOCUMENTS;
                    }
                    case 12: {
                        return SHARED_DOCUMENTS;
                    }
                    case 14: {
                        return TASKS;
                    }
                    case 16: {
                        return CHAT;
                    }
                    case 17: {
                        return TEAMS;
                    }
                    case 18: {
                        return ALL_FILES;
                    }
                    case 19: {
                        return TEMPLATE_LIBRARY;
                    }
                    default: {
                        return null;
                    }
                }
            }

            /**
             * An int overload that simply calls fromNumber. It does not take part in the enum's
             * own valueOf(String) lookup by name.
             */
            public static ViewMode valueOf(int value) {
                return ViewMode.fromNumber(value);
            }

            @Override
            public final int a() {
                return this.number;
            }
        }

        /**
         * Builder for ViewConfig. It uses the same presence-bit layout as the message (1 mode
         * through 128 archived), so d() can carry the bits over one for one.
         */
        public static final class ViewConfigBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bits;
            private boolean collapsed;
            private boolean selectable;
            private boolean muted;
            private boolean starred;
            private boolean archived;
            private int mode;
            private Object label;
            private Object summary;

            /**
             * Starts with mode 0 and empty strings, the same as the message defaults. A new
             * builder therefore builds an instance that equals the default instance.
             */
            private ViewConfigBuilder() {
                this.mode = 0;
                this.label = "";
                this.summary = "";
                this.maybeForceBuilderInitialization();
            }

            /**
             * Reads the shared builder flag. ViewConfig has no nested message lists, so no field
             * builders are created either way.
             */
            private void maybeForceBuilderInitialization() {
                ViewConfig.access$000();
            }

            @Override
            public final ViewConfigBuilder h0(e2.c0_2 unknownFields) {
                return (ViewConfigBuilder) super.h0(unknownFields);
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ChangeLog.getViewConfigAccessorTable().d(ViewConfig.class, ViewConfigBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ChangeLog.getViewConfigDescriptor();
            }

            @Override
            public ViewConfigBuilder h(e2.k_2.g_2 field, Object value) {
                return (ViewConfigBuilder) super.T(field, value);
            }

            @Override
            public ViewConfig a() {
                // Builds the message and then checks w(). Since ViewConfig.w() always returns
                // true, the exception branch is never taken.
                ViewConfig result = this.d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public ViewConfig d() {
                // Mode, label and summary are copied whether or not their bits are set, and
                // presence comes only from to_bits. The five flags are copied only when set,
                // otherwise they stay false. For example, after setMuted(true) and nothing else,
                // the result has muted true and bits 32.
                ViewConfig result = new ViewConfig(this);
                int from_bits = this.bits;
                int to_bits = 0;
                if ((from_bits & 1) != 0) {
                    to_bits |= 1;
                }
                ViewConfig.setMode(result, this.mode);
                if ((from_bits & 2) != 0) {
                    to_bits |= 2;
                }
                ViewConfig.setLabelRaw(result, this.label);
                if ((from_bits & 4) != 0) {
                    to_bits |= 4;
                }
                ViewConfig.setSummaryRaw(result, this.summary);
                if ((from_bits & 8) != 0) {
                    ViewConfig.setCollapsed(result, this.collapsed);
                    to_bits |= 8;
                }
                if ((from_bits & 16) != 0) {
                    ViewConfig.setSelectable(result, this.selectable);
                    to_bits |= 16;
                }
                if ((from_bits & 32) != 0) {
                    ViewConfig.setMuted(result, this.muted);
                    to_bits |= 32;
                }
                if ((from_bits & 64) != 0) {
                    ViewConfig.setStarred(result, this.starred);
                    to_bits |= 64;
                }
                if ((from_bits & 128) != 0) {
                    ViewConfig.setArchived(result, this.archived);
                    to_bits |= 128;
                }
                ViewConfig.setBits(result, to_bits);
                this.e0();
                return result;
            }

            @Override
            public ViewConfigBuilder clone() {
                return (ViewConfigBuilder) super.U();
            }

            @Override
            public ViewConfig k() {
                return ViewConfig.getDefaultInstance();
            }

            public ViewConfigBuilder mergeFrom(ViewConfig other) {
                // The default instance has nothing to add, so it is skipped by identity. Each
                // field present in other overwrites this builder's value; absent fields leave it
                // unchanged. Label and summary are copied raw, without decoding.
                if (other == ViewConfig.getDefaultInstance()) {
                    return this;
                }
                if (other.hasMode()) {
                    this.setMode(other.getMode());
                }
                if (other.hasLabel()) {
                    this.bits |= 2;
                    this.label = ViewConfig.getLabelRaw(other);
                    this.f0();
                }
                if (other.hasSummary()) {
                    this.bits |= 4;
                    this.summary = ViewConfig.getSummaryRaw(other);
                    this.f0();
                }
                if (other.hasCollapsed()) {
                    this.setCollapsed(other.getCollapsed());
                }
                if (other.hasSelectable()) {
                    this.setSelectable(other.getSelectable());
                }
                if (other.hasMuted()) {
                    this.setMuted(other.getMuted());
                }
                if (other.hasStarred()) {
                    this.setStarred(other.getStarred());
                }
                if (other.hasArchived()) {
                    this.setArchived(other.getArchived());
                }
                // The unknown fields of other are merged in through Q, which calls super.d0.
                this.Q(other.i);
                this.f0();
                return this;
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return this.H(input, extensionRegistry);
            }

            @Override
            public ViewConfigBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                // Parses a whole message with ViewConfig.parser and merges it into this builder.
                // If parsing fails, the partial message obtained from e.a() is merged first and
                // e.n() is thrown. The outer catch passes every throwable through rethrow, because
                // this method declares no checked exceptions.
                try {
                    ViewConfig parsedMessage = null;
                    ViewConfig message;
                    try {
                        try {
                            message = (ViewConfig) ViewConfig.parser.e(input, extensionRegistry);
                        } catch (e2.x_2 e) {
                            parsedMessage = (ViewConfig) e.a();
                            throw e.n();
                        }
                    } catch (Throwable e) {
                        if (parsedMessage != null) {
                            this.mergeFrom(parsedMessage);
                        }
                        throw e;
                    }
                    if (message != null) {
                        this.mergeFrom(message);
                    }
                    return this;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public ViewConfigBuilder B(e2.H_2 other) {
                // A ViewConfig argument goes through the typed mergeFrom with its presence checks.
                // Any other message type is left to the inherited B.
                if (other instanceof ViewConfig) {
                    return this.mergeFrom((ViewConfig)other);
                }
                super.B(other);
                return this;
            }

            @Override
            public final ViewConfigBuilder Q(e2.c0_2 unknownFields) {
                return (ViewConfigBuilder) super.d0(unknownFields);
            }

            @Override
            public ViewConfigBuilder b(e2.k_2.g_2 field, Object value) {
                return (ViewConfigBuilder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return this.h0(unknownFields);
            }

            /**
             * Each flag setter sets the value together with its presence bit and then calls f0().
             * Setting false still marks the field present, so it is serialized.
             */
            public ViewConfigBuilder setStarred(boolean value) {
                this.bits |= 64;
                this.starred = value;
                this.f0();
                return this;
            }

            public ViewConfigBuilder setSelectable(boolean value) {
                this.bits |= 16;
                this.selectable = value;
                this.f0();
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            public ViewConfigBuilder setCollapsed(boolean value) {
                this.bits |= 8;
                this.collapsed = value;
                this.f0();
                return this;
            }

            public ViewConfigBuilder setArchived(boolean value) {
                this.bits |= 128;
                this.archived = value;
                this.f0();
                return this;
            }

            public ViewConfigBuilder setMuted(boolean value) {
                this.bits |= 32;
                this.muted = value;
                this.f0();
                return this;
            }

            /**
             * A null value raises a NullPointerException through throw null. Otherwise the enum's
             * number is stored and bit 1 is set.
             */
            public ViewConfigBuilder setMode(ViewMode value) {
                if (value != null) {
                    this.bits = 1 | this.bits;
                    this.mode = value.a();
                    this.f0();
                    return this;
                }
                throw null;
            }

            /**
             * Same defaults as the no-argument constructor, but the builder is attached to the
             * given parent via super(parent).
             */
            private ViewConfigBuilder(e2.u_2.c_2 parent) {
                super(parent);
                this.mode = 0;
                this.label = "";
                this.summary = "";
                this.maybeForceBuilderInitialization();
            }

            // Throws a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // Java erases T, so the cast never checks anything and the original throwable,
                // checked or not, propagates unchanged. The declared RuntimeException return type
                // lets callers write throw rethrow(x).
                throw (T) thrown;
            }
        }
    }

    /**
     * Nested message with two optional strings: title (field 1, bit 1) and subtitle (field 2, bit
     * 2).
     */
    public static final class Header extends e2.u_2 implements e2.K_2 {
        private static final Header defaultInstance = new Header();
        public static final e2.O_2 parser = new e2.c_2() {

            @Override
            public Header e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new Header(input, extensionRegistry);
            }
        };
        private byte initialized = -1;
        private volatile Object title;
        private volatile Object subtitle;
        private int bits;

        /**
         * Both strings start as "", so an unset field still reads as "" through its getter.
         */
        private Header() {
            this.title = "";
            this.subtitle = "";
        }

        static Object getSubtitleRaw(Header message) {
            return message.subtitle;
        }

        static Object getTitleRaw(Header message) {
            return message.title;
        }

        static void setBits(Header message, int value) {
            message.bits = value;
        }

        static void setSubtitleRaw(Header message, Object value) {
            message.subtitle = value;
        }

        static void setTitleRaw(Header message, Object value) {
            message.title = value;
        }

        static boolean access$000() {
            return e2.u_2.j;
        }

        public static Header getDefaultInstance() {
            return Header.defaultInstance;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ChangeLog.getHeaderDescriptor();
        }

        public static HeaderBuilder newBuilder() {
            return Header.defaultInstance.c();
        }

        @Override
        public HeaderBuilder c() {
            // For the default instance, the merge is skipped. Any other instance copies its
            // present title and subtitle into a new builder.
            return this == Header.defaultInstance ? new HeaderBuilder() : new HeaderBuilder().mergeFrom(this);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ChangeLog.getHeaderAccessorTable().d(Header.class, HeaderBuilder.class);
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }

            if (!(obj instanceof Header)) {
                return super.equals(obj);
            }

            Header other = (Header)obj;
            // Presence is compared before value, so an explicitly empty title does not equal an
            // absent one.
            if(this.hasTitle() != other.hasTitle()) return false;
            if(this.hasTitle() && !this.getTitle().equals(other.getTitle())) return false;
            if(this.hasSubtitle() != other.hasSubtitle()) return false;
            if(this.hasSubtitle() && !this.getSubtitle().equals(other.getSubtitle())) return false;
            if(!this.i.equals(other.i)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hash = this.g;
            if (hash != 0) {
                return hash;
            }

            // Seeded with 779 plus the descriptor hash. Title mixes in 1, subtitle mixes in 2, and
            // the unknown-field hash is added last with multiplier 29.
            hash = 779 + Header.getDescriptor().hashCode();
            if(this.hasTitle()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getTitle().hashCode();
            }
            if(this.hasSubtitle()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getSubtitle().hashCode();
            }
            hash = 29 * hash + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        @Override
        public int j() {
            // Cached with -1 meaning not computed. Only present strings count, plus the unknown
            // fields.
            int size = this.h;
            if (size != -1) {
                return size;
            }

            size = 0;
            if((this.bits & 1) != 0) {
                size += e2.u_2.M(1, this.title);
            }
            if((this.bits & 2) != 0) {
                size += e2.u_2.M(2, this.subtitle);
            }
            size += this.i.j();
            this.h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public Header k() {
            return Header.defaultInstance;
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            // Writes title, then subtitle, then the unknown fields, matching the order j()
            // measures.
            if((this.bits & 1) != 0) {
                e2.u_2.i0(output, 1, this.title);
            }
            if((this.bits & 2) != 0) {
                e2.u_2.i0(output, 2, this.subtitle);
            }
            this.i.t(output);
        }

        /**
         * Lazy conversion, as in the other string getters. The bytes are replaced by the decoded
         * String only when bs.G() holds.
         */
        public String getSubtitle() {
            Object ref = this.subtitle;
            if (ref instanceof String) {
                return (String)ref;
            }

            e2.g_2 bs = (e2.g_2)ref;
            String s = bs.U();
            if (bs.G()) {
                this.subtitle = s;
            }

            return s;
        }

        public String getTitle() {
            Object ref = this.title;
            if (ref instanceof String) {
                return (String)ref;
            }

            e2.g_2 bs = (e2.g_2)ref;
            String s = bs.U();
            if (bs.G()) {
                this.title = s;
            }

            return s;
        }

        @Override
        public e2.O_2 v() {
            return Header.parser;
        }

        public boolean hasSubtitle() {
            return (this.bits & 2) != 0;
        }

        @Override
        public final boolean w() {
            byte isInitialized = this.initialized;
            if (isInitialized == 1) {
                return true;
            }

            if (isInitialized == 0) {
                return false;
            }

            this.initialized = 1;
            return true;
        }

        public boolean hasTitle() {
            return (this.bits & 1) != 0;
        }

        @Override
        public HeaderBuilder p() {
            return Header.newBuilder();
        }

        @Override
        protected HeaderBuilder b0(e2.u_2.c_2 parent) {
            return new HeaderBuilder(parent);
        }

        private Header(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            // A null registry raises a NullPointerException through throw null.
            if(extensionRegistry == null) {
                throw null;
            }

            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            boolean done_parsing = false;
            while(!done_parsing) {
                try {
                    try {
                        int tag = input.H();
                        if(tag != 0) {
                            // Tag 10 is field 1 and tag 18 is field 2, both length-delimited. They
                            // are stored raw, and a later occurrence overwrites an earlier one.
                            if(tag == 10) {
                                e2.g_2 value = input.p();
                                this.bits |= 1;
                                this.title = value;
                                continue;
                            }

                            if(tag == 18) {
                                e2.g_2 value = input.p();
                                this.bits |= 2;
                                this.subtitle = value;
                                continue;
                            }

                            if(this.e0(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                        }

                        done_parsing = true;
                    }
                    catch(e2.x_2 e) {
                        throw e.k(this);
                    }
                    catch(e2.b0_2 e) {
                        throw e.a().k(this);
                    }
                    catch(IOException e) {
                        throw new e2.x_2(e).k(this);
                    }
                } catch(Throwable e) {
                    // On failure, the unknown fields gathered so far are stored and Y() is called
                    // before rethrowing, so the instance passed to k() carries them.
                    this.i = unknownFields.a();
                    this.Y();
                    throw e;
                }
            }

            this.i = unknownFields.a();
            this.Y();
        }

        private Header(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Builder for Header. It has no typed setters; content arrives only through mergeFrom, H,
         * or the inherited descriptor-based setters routed by b and h.
         */
        public static final class HeaderBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bits;
            private Object title;
            private Object subtitle;

            private HeaderBuilder() {
                this.title = "";
                this.subtitle = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                Header.access$000();
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ChangeLog.getHeaderAccessorTable().d(Header.class, HeaderBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ChangeLog.getHeaderDescriptor();
            }

            @Override
            public HeaderBuilder h(e2.k_2.g_2 field, Object value) {
                return (HeaderBuilder) super.T(field, value);
            }

            @Override
            public Header a() {
                Header result = this.d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }

                return result;
            }

            @Override
            public Header d() {
                // Both strings are copied whatever their bits say; to_bits carries bits 1 and 2
                // over unchanged to decide presence.
                Header result = new Header(this);
                int from_bits = this.bits;
                int to_bits = 0;
                if((from_bits & 1) != 0) {
                    to_bits |= 1;
                }
                Header.setTitleRaw(result, this.title);
                if((from_bits & 2) != 0) {
                    to_bits |= 2;
                }
                Header.setSubtitleRaw(result, this.subtitle);
                Header.setBits(result, to_bits);
                this.e0();
                return result;
            }

            @Override
            public HeaderBuilder clone() {
                return (HeaderBuilder) super.U();
            }

            @Override
            public Header k() {
                return Header.getDefaultInstance();
            }

            public HeaderBuilder mergeFrom(Header other) {
                // The default instance is skipped by identity. A present title or subtitle is
                // copied raw and overwrites this builder's value.
                if (other == Header.getDefaultInstance()) {
                    return this;
                }

                if (other.hasTitle()) {
                    this.bits |= 1;
                    this.title = Header.getTitleRaw(other);
                    this.f0();
                }

                if (other.hasSubtitle()) {
                    this.bits |= 2;
                    this.subtitle = Header.getSubtitleRaw(other);
                    this.f0();
                }

                this.Q(other.i);
                this.f0();
                return this;
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return this.H(input, extensionRegistry);
            }

            @Override
            public HeaderBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                // Parses with Header.parser. On failure, any partial Header from e.a() is merged
                // before e.n() is thrown, and rethrow lets checked exceptions pass an undeclared
                // signature.
                try {
                    Header parsedMessage = null;
                    Header message;
                    try {
                        try {
                            message = (Header) Header.parser.e(input, extensionRegistry);
                        } catch (e2.x_2 e) {
                            parsedMessage = (Header) e.a();
                            throw e.n();
                        }
                    } catch (Throwable e) {
                        if (parsedMessage != null) {
                            this.mergeFrom(parsedMessage);
                        }
                        throw e;
                    }
                    if (message != null) {
                        this.mergeFrom(message);
                    }
                    return this;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public HeaderBuilder B(e2.H_2 other) {
                if (other instanceof Header) {
                    return this.mergeFrom((Header)other);
                }

                super.B(other);
                return this;
            }

            @Override
            public final HeaderBuilder Q(e2.c0_2 unknownFields) {
                return (HeaderBuilder) super.d0(unknownFields);
            }

            @Override
            public HeaderBuilder b(e2.k_2.g_2 field, Object value) {
                return (HeaderBuilder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return this.h0(unknownFields);
            }

            @Override
            public final HeaderBuilder h0(e2.c0_2 unknownFields) {
                return (HeaderBuilder) super.h0(unknownFields);
            }

            @Override
            public final boolean w() {
                return true;
            }

            private HeaderBuilder(e2.u_2.c_2 parent) {
                super(parent);
                this.title = "";
                this.subtitle = "";
                this.maybeForceBuilderInitialization();
            }

            // Throws a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Nested message with four optional strings (title, subtitle, iconUrl and description, fields
     * 1, 2, 3 and 6) and two repeated id lists (itemIds field 4 and childIds field 5).
     */
    public static final class Section extends e2.u_2 implements e2.K_2 {
        private static final Section defaultInstance = new Section();
        public static final e2.O_2 parser = new e2.c_2() {

            @Override
            public Section e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new Section(input, extensionRegistry);
            }
        };
        private byte initialized = -1;
        private volatile Object title;
        private volatile Object subtitle;
        private volatile Object iconUrl;
        private volatile Object description;
        private e2.C_2 itemIds;
        private e2.C_2 childIds;
        /**
         * Presence bits: 1 title, 2 subtitle, 4 iconUrl and 8 description. The id lists have no
         * bit; an empty list counts as absent.
         */
        private int bits;

        private Section() {
            this.title = "";
            this.subtitle = "";
            this.iconUrl = "";
            this.description = "";
            this.itemIds = e2.B_2.j;
            this.childIds = e2.B_2.j;
        }

        public static Section getDefaultInstance() {
            return Section.defaultInstance;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ChangeLog.getSectionDescriptor();
        }

        public static SectionBuilder newBuilder() {
            return Section.defaultInstance.c();
        }

        /**
         * The raw getters and setters pass the id lists and the strings through by reference.
         * SectionBuilder.mergeFrom and d() move them without copying or decoding.
         */
        static e2.C_2 getChildIdsRaw(Section message) {
            return message.childIds;
        }

        static Object getTitleRaw(Section message) {
            return message.title;
        }

        static Object getDescriptionRaw(Section message) {
            return message.description;
        }

        static e2.C_2 getItemIdsRaw(Section message) {
            return message.itemIds;
        }

        static Object getIconUrlRaw(Section message) {
            return message.iconUrl;
        }

        static Object getSubtitleRaw(Section message) {
            return message.subtitle;
        }

        static void setBits(Section message, int value) {
            message.bits = value;
        }

        static void setChildIdsRaw(Section message, e2.C_2 value) {
            message.childIds = value;
        }

        static void setTitleRaw(Section message, Object value) {
            message.title = value;
        }

        static void setDescriptionRaw(Section message, Object value) {
            message.description = value;
        }

        static void setItemIdsRaw(Section message, e2.C_2 value) {
            message.itemIds = value;
        }

        static void setIconUrlRaw(Section message, Object value) {
            message.iconUrl = value;
        }

        static void setSubtitleRaw(Section message, Object value) {
            message.subtitle = value;
        }

        static boolean access$000() {
            return e2.u_2.j;
        }

        @Override
        public Section k() {
            return Section.defaultInstance;
        }

        /**
         * Lazy conversion, as elsewhere. The decoded String is stored back only when bs.G() holds,
         * and the volatile field makes it visible to other threads.
         */
        public String getTitle() {
            Object ref = this.title;
            if (ref instanceof String) {
                return (String)ref;
            }

            e2.g_2 bs = (e2.g_2)ref;
            String s = bs.U();
            if (bs.G()) {
                this.title = s;
            }

            return s;
        }

        public String getDescription() {
            Object ref = this.description;
            if (ref instanceof String) {
                return (String)ref;
            }

            e2.g_2 bs = (e2.g_2)ref;
            String s = bs.U();
            if (bs.G()) {
                this.description = s;
            }

            return s;
        }

        public int getItemIdsCount() {
            return this.itemIds.size();
        }

        /**
         * Returns the internal list object itself; callers get no copy.
         */
        public e2.S_2 getItemIdsList() {
            return this.itemIds;
        }

        public String getIconUrl() {
            Object ref = this.iconUrl;
            if (ref instanceof String) {
                return (String)ref;
            }

            e2.g_2 bs = (e2.g_2)ref;
            String s = bs.U();
            if (bs.G()) {
                this.iconUrl = s;
            }

            return s;
        }

        public String getSubtitle() {
            Object ref = this.subtitle;
            if (ref instanceof String) {
                return (String)ref;
            }

            e2.g_2 bs = (e2.g_2)ref;
            String s = bs.U();
            if (bs.G()) {
                this.subtitle = s;
            }

            return s;
        }

        public boolean hasTitle() {
            return (this.bits & 1) != 0;
        }

        public boolean hasDescription() {
            return (this.bits & 8) != 0;
        }

        public boolean hasIconUrl() {
            return (this.bits & 4) != 0;
        }

        public boolean hasSubtitle() {
            return (this.bits & 2) != 0;
        }

        @Override
        public SectionBuilder p() {
            return Section.newBuilder();
        }

        @Override
        protected SectionBuilder b0(e2.u_2.c_2 parent) {
            return new SectionBuilder(parent);
        }

        @Override
        public SectionBuilder c() {
            return this == Section.defaultInstance ? new SectionBuilder() : new SectionBuilder().mergeFrom(this);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ChangeLog.getSectionAccessorTable().d(Section.class, SectionBuilder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (!(obj instanceof Section)) {
                return super.equals(obj);
            }

            Section other = (Section)obj;
            // Strings are compared by presence and then by value. The id lists are compared by
            // order and content, then the unknown fields.
            if(this.hasTitle() != other.hasTitle()) return false;
            if(this.hasTitle() && !this.getTitle().equals(other.getTitle())) return false;
            if(this.hasSubtitle() != other.hasSubtitle()) return false;
            if(this.hasSubtitle() && !this.getSubtitle().equals(other.getSubtitle())) return false;
            if(this.hasIconUrl() != other.hasIconUrl()) return false;
            if(this.hasIconUrl() && !this.getIconUrl().equals(other.getIconUrl())) return false;
            if(this.hasDescription() != other.hasDescription()) return false;
            if(this.hasDescription() && !this.getDescription().equals(other.getDescription())) return false;
            if(!this.getItemIdsList().equals(other.getItemIdsList())) return false;
            if(!this.getChildIdsList().equals(other.getChildIdsList())) return false;
            if(!this.i.equals(other.i)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hash = this.g;
            if (hash != 0) {
                return hash;
            }

            // Description mixes in 6 before the id lists mix in 4 and 5. The order differs from
            // field order, but each field always uses its own number.
            hash = 779 + Section.getDescriptor().hashCode();
            if(this.hasTitle()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getTitle().hashCode();
            }
            if(this.hasSubtitle()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getSubtitle().hashCode();
            }
            if(this.hasIconUrl()) {
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getIconUrl().hashCode();
            }
            if(this.hasDescription()) {
                hash = 37 * hash + 6;
                hash = 53 * hash + this.getDescription().hashCode();
            }
            if(this.getItemIdsCount() > 0) {
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getItemIdsList().hashCode();
            }
            if(this.getChildIdsCount() > 0) {
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getChildIdsList().hashCode();
            }
            hash = 29 * hash + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        @Override
        public int j() {
            int size = this.h;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Only present strings add to the size. Each id adds its element size plus one tag
            // byte, since tags 34 and 42 are below 128.
            if ((this.bits & 1) != 0) {
                size += e2.u_2.M(1, this.title);
            }
            if((this.bits & 2) != 0) {
                size += e2.u_2.M(2, this.subtitle);
            }
            if((this.bits & 4) != 0) {
                size += e2.u_2.M(3, this.iconUrl);
            }
            // For example, two item ids each sized 4 add 2*4 + 2 = 10.
            int dataSize = 0;
            for(int i = 0; i < this.itemIds.size(); ++i) {
                dataSize += e2.u_2.N(this.itemIds.t(i));
            }

            size += dataSize;
            size += 1 * this.getItemIdsList().size();
            dataSize = 0;
            for(int i = 0; i < this.childIds.size(); ++i) {
                dataSize += e2.u_2.N(this.childIds.t(i));
            }

            size += dataSize;
            size += 1 * this.getChildIdsList().size();
            if((this.bits & 8) != 0) {
                size += e2.u_2.M(6, this.description);
            }
            size += this.i.j();
            this.h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            // Writes in field-number order (1, 2, 3, then ids 4 and 5, then description 6), one
            // tag per id, then the unknown fields.
            if((this.bits & 1) != 0) {
                e2.u_2.i0(output, 1, this.title);
            }
            if((this.bits & 2) != 0) {
                e2.u_2.i0(output, 2, this.subtitle);
            }
            if((this.bits & 4) != 0) {
                e2.u_2.i0(output, 3, this.iconUrl);
            }
            for(int i = 0; i < this.itemIds.size(); ++i) {
                e2.u_2.i0(output, 4, this.itemIds.t(i));
            }
            for(int i = 0; i < this.childIds.size(); ++i) {
                e2.u_2.i0(output, 5, this.childIds.t(i));
            }
            if((this.bits & 8) != 0) {
                e2.u_2.i0(output, 6, this.description);
            }
            this.i.t(output);
        }

        @Override
        public e2.O_2 v() {
            return Section.parser;
        }

        @Override
        public final boolean w() {
            // No field is required, so this stores 1 on the first call and returns true every
            // time.
            byte isInitialized = this.initialized;
            if (isInitialized == 1) {
                return true;
            }

            if (isInitialized == 0) {
                return false;
            }

            this.initialized = 1;
            return true;
        }

        public int getChildIdsCount() {
            return this.childIds.size();
        }

        public e2.S_2 getChildIdsList() {
            return this.childIds;
        }

        private Section(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            // A null registry raises a NullPointerException through throw null.
            if(extensionRegistry == null) {
                throw null;
            }

            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            boolean done_parsing = false;
            // Local flags for the id lists: 16 for itemIds and 32 for childIds. They live apart
            // from this.bits, which holds only the string presence bits.
            int mutable_bits = 0;
            while(!done_parsing) {
                try {
                    try {
                        int tag = input.H();
                        if(tag != 0) {
                            // Tags 10, 18 and 26 are fields 1 to 3. Each is stored raw with its
                            // presence bit, and the last occurrence wins.
                            if(tag == 10) {
                                e2.g_2 value = input.p();
                                this.bits |= 1;
                                this.title = value;
                                continue;
                            }

                            if(tag == 18) {
                                e2.g_2 value = input.p();
                                this.bits |= 2;
                                this.subtitle = value;
                                continue;
                            }

                            if(tag == 26) {
                                e2.g_2 value = input.p();
                                this.bits |= 4;
                                this.iconUrl = value;
                                continue;
                            }

                            // Tag 34 is field 4. The first occurrence swaps the initial list for a
                            // new one, so that initial object is never appended to; later ones
                            // append in input order.
                            if(tag == 34) {
                                e2.g_2 value = input.p();
                                if((mutable_bits & 16) == 0) {
                                    this.itemIds = new e2.B_2();
                                    mutable_bits |= 16;
                                }

                                this.itemIds.p(value);
                                continue;
                            }

                            // Tag 42 is field 5, handled like the item ids but with mutable bit
                            // 32.
                            if(tag == 42) {
                                e2.g_2 value = input.p();
                                if((mutable_bits & 32) == 0) {
                                    this.childIds = new e2.B_2();
                                    mutable_bits |= 32;
                                }

                                this.childIds.p(value);
                                continue;
                            }

                            // Tag 50 is field 6 times 8 plus 2. The description is stored raw with
                            // presence bit 8.
                            if(tag == 50) {
                                e2.g_2 value = input.p();
                                this.bits |= 8;
                                this.description = value;
                                continue;
                            }

                            if(this.e0(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                        }

                        done_parsing = true;
                    }
                    catch(e2.x_2 e) {
                        throw e.k(this);
                    }
                    catch(e2.b0_2 e) {
                        throw e.a().k(this);
                    }
                    catch(IOException e) {
                        throw new e2.x_2(e).k(this);
                    }
                } catch(Throwable e) {
                    // Before rethrowing, only the id lists filled during this parse are passed
                    // through s(), the same step as on the normal exit.
                    if((mutable_bits & 16) != 0) {
                        this.itemIds = this.itemIds.s();
                    }

                    if((mutable_bits & 32) != 0) {
                        this.childIds = this.childIds.s();
                    }

                    this.i = unknownFields.a();
                    this.Y();
                    throw e;
                }
            }

            if((mutable_bits & 16) != 0) {
                this.itemIds = this.itemIds.s();
            }

            if((mutable_bits & 32) != 0) {
                this.childIds = this.childIds.s();
            }

            this.i = unknownFields.a();
            this.Y();
        }

        private Section(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Builder for Section. Bits 1 to 8 are the string presence bits. Bits 16 and 32 instead
         * mean "this builder owns its own copy of itemIds or childIds" and never reach the built
         * message.
         */
        public static final class SectionBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bits;
            private Object title;
            private Object subtitle;
            private Object iconUrl;
            private Object description;
            private e2.C_2 itemIds;
            private e2.C_2 childIds;

            private SectionBuilder() {
                this.title = "";
                this.subtitle = "";
                this.iconUrl = "";
                this.description = "";
                this.itemIds = e2.B_2.j;
                this.childIds = e2.B_2.j;
                this.maybeForceBuilderInitialization();
            }

            /**
             * Copy on write: if childIds may be shared with a merged message or a built result, it
             * is first copied into a new e2.B_2, and bit 32 records the ownership.
             */
            private void ensureChildIdsMutable() {
                if((this.bits & 32) == 0) {
                    this.childIds = new e2.B_2(this.childIds);
                    this.bits |= 32;
                }

            }

            private void ensureItemIdsMutable() {
                if((this.bits & 16) == 0) {
                    this.itemIds = new e2.B_2(this.itemIds);
                    this.bits |= 16;
                }

            }

            /**
             * Reads the shared builder flag. Section has no nested message lists, so no field
             * builders are created.
             */
            private void maybeForceBuilderInitialization() {
                Section.access$000();
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ChangeLog.getSectionAccessorTable().d(Section.class, SectionBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ChangeLog.getSectionDescriptor();
            }

            @Override
            public SectionBuilder h(e2.k_2.g_2 field, Object value) {
                return (SectionBuilder) super.T(field, value);
            }

            @Override
            public Section a() {
                // Builds and then checks w(). Section.w() always returns true, so the check never
                // throws.
                Section result = this.d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }

                return result;
            }

            @Override
            public Section d() {
                // Strings are copied whatever their bits say, and to_bits keeps bits 1 to 8 only.
                // Owned id lists are passed through s() and their ownership bit is cleared (-17 is
                // ~16, -33 is ~32), so the result and the builder share the list and the next
                // change copies it first.
                Section result = new Section(this);
                int from_bits = this.bits;
                int to_bits = 0;
                if((from_bits & 1) != 0) {
                    to_bits |= 1;
                }
                Section.setTitleRaw(result, this.title);
                if((from_bits & 2) != 0) {
                    to_bits |= 2;
                }
                Section.setSubtitleRaw(result, this.subtitle);
                if((from_bits & 4) != 0) {
                    to_bits |= 4;
                }
                Section.setIconUrlRaw(result, this.iconUrl);
                if((from_bits & 8) != 0) {
                    to_bits |= 8;
                }
                Section.setDescriptionRaw(result, this.description);
                if((this.bits & 16) != 0) {
                    this.itemIds = this.itemIds.s();
                    this.bits &= -17;
                }

                Section.setItemIdsRaw(result, this.itemIds);
                if((this.bits & 32) != 0) {
                    this.childIds = this.childIds.s();
                    this.bits &= -33;
                }

                Section.setChildIdsRaw(result, this.childIds);
                Section.setBits(result, to_bits);
                this.e0();
                return result;
            }

            @Override
            public SectionBuilder clone() {
                return (SectionBuilder) super.U();
            }

            @Override
            public Section k() {
                return Section.getDefaultInstance();
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return this.H(input, extensionRegistry);
            }

            public SectionBuilder mergeFrom(Section other) {
                // The default instance is skipped by identity. Present strings are copied raw and
                // overwrite this builder's values.
                if (other == Section.getDefaultInstance()) {
                    return this;
                }

                if (other.hasTitle()) {
                    this.bits |= 1;
                    this.title = Section.getTitleRaw(other);
                    this.f0();
                }

                if (other.hasSubtitle()) {
                    this.bits |= 2;
                    this.subtitle = Section.getSubtitleRaw(other);
                    this.f0();
                }

                if (other.hasIconUrl()) {
                    this.bits |= 4;
                    this.iconUrl = Section.getIconUrlRaw(other);
                    this.f0();
                }

                if (other.hasDescription()) {
                    this.bits |= 8;
                    this.description = Section.getDescriptionRaw(other);
                    this.f0();
                }

                // If this builder has no item ids, it takes the other list by reference and clears
                // bit 16 so any later change copies first. Otherwise it makes its own list owned
                // and appends. For example, [x] merged with [y, z] gives [x, y, z].
                if (!Section.getItemIdsRaw(other).isEmpty()) {
                    if (this.itemIds.isEmpty()) {
                        this.itemIds = Section.getItemIdsRaw(other);
                        this.bits &= -17;
                    } else {
                        this.ensureItemIdsMutable();
                        this.itemIds.addAll(Section.getItemIdsRaw(other));
                    }
                    this.f0();
                }

                if (!Section.getChildIdsRaw(other).isEmpty()) {
                    if (this.childIds.isEmpty()) {
                        this.childIds = Section.getChildIdsRaw(other);
                        this.bits &= -33;
                    } else {
                        this.ensureChildIdsMutable();
                        this.childIds.addAll(Section.getChildIdsRaw(other));
                    }
                    this.f0();
                }

                this.Q(other.i);
                this.f0();
                return this;
            }

            @Override
            public SectionBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    Section parsedMessage = null;
                    Section message;
                    try {
                        try {
                            message = (Section) Section.parser.e(input, extensionRegistry);
                        } catch (e2.x_2 e) {
                            parsedMessage = (Section) e.a();
                            throw e.n();
                        }
                    } catch (Throwable e) {
                        if (parsedMessage != null) {
                            this.mergeFrom(parsedMessage);
                        }
                        throw e;
                    }
                    if (message != null) {
                        this.mergeFrom(message);
                    }
                    return this;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public SectionBuilder B(e2.H_2 other) {
                if (other instanceof Section) {
                    return this.mergeFrom((Section)other);
                }

                super.B(other);
                return this;
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return this.h0(unknownFields);
            }

            @Override
            public final SectionBuilder Q(e2.c0_2 unknownFields) {
                return (SectionBuilder) super.d0(unknownFields);
            }

            @Override
            public SectionBuilder b(e2.k_2.g_2 field, Object value) {
                return (SectionBuilder) super.g0(field, value);
            }

            @Override
            public final boolean w() {
                return true;
            }

            @Override
            public final SectionBuilder h0(e2.c0_2 unknownFields) {
                return (SectionBuilder) super.h0(unknownFields);
            }

            /**
             * Attached to the given parent, with the same empty strings and initial id lists as
             * the no-argument constructor.
             */
            private SectionBuilder(e2.u_2.c_2 parent) {
                super(parent);
                this.title = "";
                this.subtitle = "";
                this.iconUrl = "";
                this.description = "";
                this.itemIds = e2.B_2.j;
                this.childIds = e2.B_2.j;
                this.maybeForceBuilderInitialization();
            }

            // Throws a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Nested message with an optional string label (field 1, bit 1) and an optional int count
     * (field 2, bit 2).
     */
    public static final class Badge extends e2.u_2 implements e2.K_2 {
        private static final Badge defaultInstance = new Badge();
        public static final e2.O_2 parser = new e2.c_2() {

            @Override
            public Badge e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new Badge(input, extensionRegistry);
            }
        };
        private byte initialized = -1;
        private volatile Object label;
        private int bits;
        /**
         * The count stays 0 unless it is parsed or set. hasCount() tells an explicit 0 apart from
         * an absent one.
         */
        private int count;

        private Badge() {
            this.label = "";
        }

        static Object getLabelRaw(Badge message) {
            return message.label;
        }

        static void setBits(Badge message, int value) {
            message.bits = value;
        }

        static void setLabelRaw(Badge message, Object value) {
            message.label = value;
        }

        static void setCount(Badge message, int value) {
            message.count = value;
        }

        static boolean access$000() {
            return e2.u_2.j;
        }

        public static Badge getDefaultInstance() {
            return Badge.defaultInstance;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ChangeLog.getBadgeDescriptor();
        }

        public static BadgeBuilder newBuilder() {
            return Badge.defaultInstance.c();
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ChangeLog.getBadgeAccessorTable().d(Badge.class, BadgeBuilder.class);
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }

            if (!(obj instanceof Badge)) {
                return super.equals(obj);
            }

            Badge other = (Badge)obj;
            // Presence is compared before value, so count explicitly 0 does not equal an absent
            // count.
            if(this.hasLabel() != other.hasLabel()) return false;
            if(this.hasLabel() && !this.getLabel().equals(other.getLabel())) return false;
            if(this.hasCount() != other.hasCount()) return false;
            if(this.hasCount() && this.getCount() != other.getCount()) return false;
            if(!this.i.equals(other.i)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hash = this.g;
            if (hash != 0) {
                return hash;
            }

            // Seeded with 779 plus the descriptor hash. Label mixes in 1 and count mixes in 2 and
            // its raw value, and the unknown fields come last.
            hash = 779 + Badge.getDescriptor().hashCode();
            if(this.hasLabel()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getLabel().hashCode();
            }
            if(this.hasCount()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getCount();
            }
            hash = 29 * hash + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        @Override
        public int j() {
            // Cached with -1 meaning not computed. Only present fields count, plus the unknown
            // fields.
            int size = this.h;
            if (size != -1) {
                return size;
            }

            size = 0;
            if((this.bits & 1) != 0) {
                size += e2.u_2.M(1, this.label);
            }
            if((this.bits & 2) != 0) {
                size += e2.i_2.v(2, this.count);
            }
            size += this.i.j();
            this.h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public Badge k() {
            return Badge.defaultInstance;
        }

        /**
         * Lazy conversion, as elsewhere. The decoded String replaces the bytes only when bs.G()
         * holds.
         */
        public String getLabel() {
            Object ref = this.label;
            if (ref instanceof String) {
                return (String)ref;
            }

            e2.g_2 bs = (e2.g_2)ref;
            String s = bs.U();
            if (bs.G()) {
                this.label = s;
            }

            return s;
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            // Writes label, then count, then the unknown fields, the same order j() measures.
            if((this.bits & 1) != 0) {
                e2.u_2.i0(output, 1, this.label);
            }
            if((this.bits & 2) != 0) {
                output.w0(2, this.count);
            }
            this.i.t(output);
        }

        public int getCount() {
            return this.count;
        }

        public boolean hasLabel() {
            return (this.bits & 1) != 0;
        }

        @Override
        public e2.O_2 v() {
            return Badge.parser;
        }

        public boolean hasCount() {
            return (this.bits & 2) != 0;
        }

        @Override
        public final boolean w() {
            byte isInitialized = this.initialized;
            if (isInitialized == 1) {
                return true;
            }

            if (isInitialized == 0) {
                return false;
            }

            this.initialized = 1;
            return true;
        }

        @Override
        public BadgeBuilder p() {
            return Badge.newBuilder();
        }

        @Override
        protected BadgeBuilder b0(e2.u_2.c_2 parent) {
            return new BadgeBuilder(parent);
        }

        @Override
        public BadgeBuilder c() {
            return this == Badge.defaultInstance ? new BadgeBuilder() : new BadgeBuilder().mergeFrom(this);
        }

        private Badge(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            // A null registry raises a NullPointerException through throw null.
            if(extensionRegistry == null) {
                throw null;
            }

            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            boolean done_parsing = false;
            while(!done_parsing) {
                try {
                    try {
                        int tag = input.H();
                        if(tag != 0) {
                            // Tag 10 is field 1, length-delimited, stored raw.
                            if(tag == 10) {
                                e2.g_2 value = input.p();
                                this.bits |= 1;
                                this.label = value;
                                continue;
                            }

                            // Tag 16 is field 2 times 8 plus wire type 0. The count is read with
                            // w() and the last occurrence wins.
                            if(tag == 16) {
                                this.bits |= 2;
                                this.count = input.w();
                                continue;
                            }

                            if(this.e0(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                        }

                        done_parsing = true;
                    }
                    catch(e2.x_2 e) {
                        throw e.k(this);
                    }
                    catch(e2.b0_2 e) {
                        throw e.a().k(this);
                    }
                    catch(IOException e) {
                        throw new e2.x_2(e).k(this);
                    }
                } catch(Throwable e) {
                    // On failure, the unknown fields read so far are stored and Y() is called
                    // before rethrowing.
                    this.i = unknownFields.a();
                    this.Y();
                    throw e;
                }
            }

            this.i = unknownFields.a();
            this.Y();
        }

        private Badge(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Builder for Badge. Bit 1 marks label and bit 2 marks count, the same layout as the
         * message.
         */
        public static final class BadgeBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bits;
            private int count;
            private Object label;

            private BadgeBuilder() {
                this.label = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                Badge.access$000();
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ChangeLog.getBadgeAccessorTable().d(Badge.class, BadgeBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ChangeLog.getBadgeDescriptor();
            }

            @Override
            public BadgeBuilder h(e2.k_2.g_2 field, Object value) {
                return (BadgeBuilder) super.T(field, value);
            }

            @Override
            public Badge a() {
                Badge result = this.d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }

                return result;
            }

            @Override
            public Badge d() {
                // The label is copied whatever its bit says. The count is copied only when bit 2
                // is set, otherwise the result keeps 0.
                Badge result = new Badge(this);
                int from_bits = this.bits;
                int to_bits = 0;
                if((from_bits & 1) != 0) {
                    to_bits |= 1;
                }
                Badge.setLabelRaw(result, this.label);
                if((from_bits & 2) != 0) {
                    Badge.setCount(result, this.count);
                    to_bits |= 2;
                }
                Badge.setBits(result, to_bits);
                this.e0();
                return result;
            }

            @Override
            public BadgeBuilder clone() {
                return (BadgeBuilder) super.U();
            }

            @Override
            public Badge k() {
                return Badge.getDefaultInstance();
            }

            public BadgeBuilder mergeFrom(Badge other) {
                // The default instance is skipped by identity. A present label is copied raw, and
                // a present count goes through setCount so its bit is set too.
                if (other == Badge.getDefaultInstance()) {
                    return this;
                }

                if (other.hasLabel()) {
                    this.bits |= 1;
                    this.label = Badge.getLabelRaw(other);
                    this.f0();
                }

                if (other.hasCount()) {
                    this.setCount(other.getCount());
                }

                this.Q(other.i);
                this.f0();
                return this;
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return this.H(input, extensionRegistry);
            }

            @Override
            public BadgeBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                // Parses with Badge.parser. A partial Badge from e.a() is merged before e.n() is
                // thrown, and rethrow carries checked exceptions through.
                try {
                    Badge parsedMessage = null;
                    Badge message;
                    try {
                        try {
                            message = (Badge) Badge.parser.e(input, extensionRegistry);
                        } catch (e2.x_2 e) {
                            parsedMessage = (Badge) e.a();
                            throw e.n();
                        }
                    } catch (Throwable e) {
                        if (parsedMessage != null) {
                            this.mergeFrom(parsedMessage);
                        }
                        throw e;
                    }
                    if (message != null) {
                        this.mergeFrom(message);
                    }
                    return this;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public BadgeBuilder B(e2.H_2 other) {
                if (other instanceof Badge) {
                    return this.mergeFrom((Badge)other);
                }

                super.B(other);
                return this;
            }

            @Override
            public final BadgeBuilder Q(e2.c0_2 unknownFields) {
                return (BadgeBuilder) super.d0(unknownFields);
            }

            @Override
            public BadgeBuilder b(e2.k_2.g_2 field, Object value) {
                return (BadgeBuilder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return this.h0(unknownFields);
            }

            /**
             * Sets bit 2 even for 0, so an explicit zero count is serialized and hasCount() is
             * true on the built message.
             */
            public BadgeBuilder setCount(int value) {
                this.bits |= 2;
                this.count = value;
                this.f0();
                return this;
            }

            @Override
            public final BadgeBuilder h0(e2.c0_2 unknownFields) {
                return (BadgeBuilder) super.h0(unknownFields);
            }

            @Override
            public final boolean w() {
                return true;
            }

            private BadgeBuilder(e2.u_2.c_2 parent) {
                super(parent);
                this.label = "";
                this.maybeForceBuilderInitialization();
            }

            // Throws a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Builder for ViewState. For list fields, its bits mean "owns a private mutable copy": 1
     * threadIds, 2 messageIds, 4 filters, 8 views, 16 sections, 32 folderIds, 256 headers, 512
     * bookmarkIds and 1024 badges. The remaining bits are presence bits: 64 title, 128 version and
     * 2048 enabled.
     */
    public static final class ViewStateBuilder extends e2.u_2.b_2 implements e2.K_2 {
        /**
         * Each message list can instead be held by an e2.T_2 field builder. Once one of these is
         * non-null, the plain list field beside it is null, and mergeFrom and d() check the field
         * builder first.
         */
        private e2.T_2 badgesBuilder;
        private boolean enabled;
        private int bits;
        private e2.T_2 filtersBuilder;
        private e2.T_2 viewsBuilder;
        private e2.T_2 sectionsBuilder;
        private int version;
        private e2.T_2 headersBuilder;
        private e2.C_2 threadIds;
        private e2.C_2 messageIds;
        private List filters;
        private List views;
        private List sections;
        private e2.C_2 folderIds;
        private Object title;
        private List headers;
        private e2.C_2 bookmarkIds;
        private List badges;

        /**
         * Starts with the same empty values as the default instance, then may create the field
         * builders up front.
         */
        private ViewStateBuilder() {
            this.threadIds = e2.B_2.j;
            this.messageIds = e2.B_2.j;
            this.filters = Collections.emptyList();
            this.views = Collections.emptyList();
            this.sections = Collections.emptyList();
            this.folderIds = e2.B_2.j;
            this.title = "";
            this.headers = Collections.emptyList();
            this.bookmarkIds = e2.B_2.j;
            this.badges = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        /**
         * Creates the field builder on first use. It passes the current filters, whether the
         * builder owns them (bit 4), and the values of X() and c0(), then clears the plain list so
         * the two representations never disagree.
         */
        private e2.T_2 getFiltersFieldBuilder() {
            if (this.filtersBuilder == null) {
                this.filtersBuilder = new e2.T_2(this.filters, (this.bits & 4) != 0, X(), c0());
                this.filters = null;
            }
            return this.filtersBuilder;
        }

        private e2.T_2 getHeadersFieldBuilder() {
            if (this.headersBuilder == null) {
                this.headersBuilder = new e2.T_2(this.headers, (this.bits & 256) != 0, X(), c0());
                this.headers = null;
            }
            return this.headersBuilder;
        }

        /**
         * When the shared flag is true, all five message lists move into field builders at once.
         * Otherwise they stay plain lists until a getter above is called.
         */
        private void maybeForceBuilderInitialization() {
            if (ViewState.access$000()) {
                this.getFiltersFieldBuilder();
                this.getViewsFieldBuilder();
                this.getSectionsFieldBuilder();
                this.getHeadersFieldBuilder();
                this.getBadgesFieldBuilder();
            }

        }

        /**
         * Copy on write. A list taken by reference from a merged message, or shared with a built
         * result, is copied into a new e2.B_2 before the first change, and the bit records that
         * the builder now owns it.
         */
        private void ensureBookmarkIdsIsMutable() {
            if ((this.bits & 512) == 0) {
                this.bookmarkIds = new e2.B_2(this.bookmarkIds);
                this.bits |= 512;
            }
        }

        /**
         * Same copy on write for views, using an ArrayList and bit 8. The other ensure methods
         * follow this pattern with their own bits.
         */
        private void ensureViewsIsMutable() {
            if ((this.bits & 8) == 0) {
                this.views = new ArrayList<>(this.views);
                this.bits |= 8;
            }
        }

        private void ensureSectionsIsMutable() {
            if ((this.bits & 16) == 0) {
                this.sections = new ArrayList<>(this.sections);
                this.bits |= 16;
            }
        }

        private void ensureFolderIdsIsMutable() {
            if ((this.bits & 32) == 0) {
                this.folderIds = new e2.B_2(this.folderIds);
                this.bits |= 32;
            }
        }

        private void ensureMessageIdsIsMutable() {
            if ((this.bits & 2) == 0) {
                this.messageIds = new e2.B_2(this.messageIds);
                this.bits |= 2;
            }
        }

        private void ensureBadgesIsMutable() {
            if ((this.bits & 1024) == 0) {
                this.badges = new ArrayList<>(this.badges);
                this.bits |= 1024;
            }
        }

        private void ensureThreadIdsIsMutable() {
            if ((this.bits & 1) == 0) {
                this.threadIds = new e2.B_2(this.threadIds);
                this.bits |= 1;
            }
        }

        private void ensureFiltersIsMutable() {
            if ((this.bits & 4) == 0) {
                this.filters = new ArrayList<>(this.filters);
                this.bits |= 4;
            }
        }

        private void ensureHeadersIsMutable() {
            if ((this.bits & 256) == 0) {
                this.headers = new ArrayList<>(this.headers);
                this.bits |= 256;
            }
        }

        /**
         * Same conversion as for filters, for views with ownership bit 8. The plain views field
         * becomes null from here on.
         */
        private e2.T_2 getViewsFieldBuilder() {
            if (this.viewsBuilder == null) {
                this.viewsBuilder = new e2.T_2(this.views, (this.bits & 8) != 0, X(), c0());
                this.views = null;
            }
            return this.viewsBuilder;
        }

        private e2.T_2 getSectionsFieldBuilder() {
            if (this.sectionsBuilder == null) {
                this.sectionsBuilder = new e2.T_2(this.sections, (this.bits & 16) != 0, X(), c0());
                this.sections = null;
            }
            return this.sectionsBuilder;
        }

        private e2.T_2 getBadgesFieldBuilder() {
            if (this.badgesBuilder == null) {
                this.badgesBuilder = new e2.T_2(this.badges, (this.bits & 1024) != 0, X(), c0());
                this.badges = null;
            }
            return this.badgesBuilder;
        }

        public ViewStateBuilder mergeFrom(ViewState other) {
            // Nothing is merged from the default instance. For id lists, an empty builder list
            // adopts the other's list by reference and clears the ownership bit. A non-empty one
            // is made owned and the other's ids are appended, so [a] merged with [b] becomes [a,
            // b].
            if (other == ViewState.getDefaultInstance()) {
                return this;
            }
            if (!ViewState.getThreadIds(other).isEmpty()) {
                if (this.threadIds.isEmpty()) {
                    this.threadIds = ViewState.getThreadIds(other);
                    this.bits &= ~1;
                } else {
                    this.ensureThreadIdsIsMutable();
                    this.threadIds.addAll(ViewState.getThreadIds(other));
                }
                this.f0();
            }
            if (!ViewState.getMessageIds(other).isEmpty()) {
                if (this.messageIds.isEmpty()) {
                    this.messageIds = ViewState.getMessageIds(other);
                    this.bits &= ~2;
                } else {
                    this.ensureMessageIdsIsMutable();
                    this.messageIds.addAll(ViewState.getMessageIds(other));
                }
                this.f0();
            }
            // Without a field builder, filters follow the same adopt-or-append rule as the id
            // lists.
            if (this.filtersBuilder == null) {
                if (!ViewState.getFilters(other).isEmpty()) {
                    if (this.filters.isEmpty()) {
                        this.filters = ViewState.getFilters(other);
                        this.bits &= ~4;
                    } else {
                        this.ensureFiltersIsMutable();
                        this.filters.addAll(ViewState.getFilters(other));
                    }
                    this.f0();
                }
            } else if (!ViewState.getFilters(other).isEmpty()) {
                // With a field builder, when o() reports true the field builder is discarded
                // through g(). The other list is adopted by reference and the field builder is
                // recreated only if access$100() is true. Otherwise the other filters are handed
                // to the field builder through b().
                if (this.filtersBuilder.o()) {
                    this.filtersBuilder.g();
                    this.filtersBuilder = null;
                    this.filters = ViewState.getFilters(other);
                    this.bits &= ~4;
                    this.filtersBuilder = ViewState.access$100() ? this.getFiltersFieldBuilder() : null;
                } else {
                    this.filtersBuilder.b(ViewState.getFilters(other));
                }
            }
            if (this.viewsBuilder == null) {
                if (!ViewState.getViews(other).isEmpty()) {
                    if (this.views.isEmpty()) {
                        this.views = ViewState.getViews(other);
                        this.bits &= ~8;
                    } else {
                        this.ensureViewsIsMutable();
                        this.views.addAll(ViewState.getViews(other));
                    }
                    this.f0();
                }
            } else if (!ViewState.getViews(other).isEmpty()) {
                if (this.viewsBuilder.o()) {
                    this.viewsBuilder.g();
                    this.viewsBuilder = null;
                    this.views = ViewState.getViews(other);
                    this.bits &= ~8;
                    this.viewsBuilder = ViewState.access$200() ? this.getViewsFieldBuilder() : null;
                } else {
                    this.viewsBuilder.b(ViewState.getViews(other));
                }
            }
            if (this.sectionsBuilder == null) {
                if (!ViewState.getSections(other).isEmpty()) {
                    if (this.sections.isEmpty()) {
                        this.sections = ViewState.getSections(other);
                        this.bits &= ~16;
                    } else {
                        this.ensureSectionsIsMutable();
                        this.sections.addAll(ViewState.getSections(other));
                    }
                    this.f0();
                }
            } else if (!ViewState.getSections(other).isEmpty()) {
                if (this.sectionsBuilder.o()) {
                    this.sectionsBuilder.g();
                    this.sectionsBuilder = null;
                    this.sections = ViewState.getSections(other);
                    this.bits &= ~16;
                    this.sectionsBuilder = ViewState.access$300() ? this.getSectionsFieldBuilder() : null;
                } else {
                    this.sectionsBuilder.b(ViewState.getSections(other));
                }
            }
            if (!ViewState.getFolderIds(other).isEmpty()) {
                if (this.folderIds.isEmpty()) {
                    this.folderIds = ViewState.getFolderIds(other);
                    this.bits &= ~32;
                } else {
                    this.ensureFolderIdsIsMutable();
                    this.folderIds.addAll(ViewState.getFolderIds(other));
                }
                this.f0();
            }
            // The title is copied raw, without decoding, and builder bit 64 marks it present.
            if (other.hasTitle()) {
                this.bits |= 64;
                this.title = ViewState.getTitleRaw(other);
                this.f0();
            }
            // Version goes through setVersion, which sets builder bit 128.
            if (other.hasVersion()) {
                this.setVersion(other.getVersion());
            }
            if (this.headersBuilder == null) {
                if (!ViewState.getHeaders(other).isEmpty()) {
                    if (this.headers.isEmpty()) {
                        this.headers = ViewState.getHeaders(other);
                        this.bits &= ~256;
                    } else {
                        this.ensureHeadersIsMutable();
                        this.headers.addAll(ViewState.getHeaders(other));
                    }
                    this.f0();
                }
            } else if (!ViewState.getHeaders(other).isEmpty()) {
                if (this.headersBuilder.o()) {
                    this.headersBuilder.g();
                    this.headersBuilder = null;
                    this.headers = ViewState.getHeaders(other);
                    this.bits &= ~256;
                    this.headersBuilder = ViewState.access$400() ? this.getHeadersFieldBuilder() : null;
                } else {
                    this.headersBuilder.b(ViewState.getHeaders(other));
                }
            }
            if (!ViewState.getBookmarkIds(other).isEmpty()) {
                if (this.bookmarkIds.isEmpty()) {
                    this.bookmarkIds = ViewState.getBookmarkIds(other);
                    this.bits &= ~512;
                } else {
                    this.ensureBookmarkIdsIsMutable();
                    this.bookmarkIds.addAll(ViewState.getBookmarkIds(other));
                }
                this.f0();
            }
            if (this.badgesBuilder == null) {
                if (!ViewState.getBadges(other).isEmpty()) {
                    if (this.badges.isEmpty()) {
                        this.badges = ViewState.getBadges(other);
                        this.bits &= ~1024;
                    } else {
                        this.ensureBadgesIsMutable();
                        this.badges.addAll(ViewState.getBadges(other));
                    }
                    this.f0();
                }
            } else if (!ViewState.getBadges(other).isEmpty()) {
                if (this.badgesBuilder.o()) {
                    this.badgesBuilder.g();
                    this.badgesBuilder = null;
                    this.badges = ViewState.getBadges(other);
                    this.bits &= ~1024;
                    this.badgesBuilder = ViewState.access$500() ? this.getBadgesFieldBuilder() : null;
                } else {
                    this.badgesBuilder.b(ViewState.getBadges(other));
                }
            }
            // Enabled goes through setEnabled, which sets builder bit 2048, after the lists and
            // the other singular fields have been merged.
            if (other.hasEnabled()) {
                this.setEnabled(other.getEnabled());
            }
            // The unknown fields of other are merged last, and f0() runs once more before the
            // builder is returned.
            this.Q(other.i);
            this.f0();
            return this;
        }

        @Override
        public ViewStateBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
            try {
                ViewState parsedMessage = null;
                ViewState message;
                try {
                    try {
                        message = (ViewState) ViewState.parser.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (ViewState) e.a();
                        throw e.n();
                    }
                } catch (Throwable e) {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                    throw e;
                }
                if (message != null) {
                    this.mergeFrom(message);
                }
                return this;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        @Override
        public ViewStateBuilder B(e2.H_2 other) {
            // A ViewState argument uses the typed mergeFrom with its list-sharing rules. Any other
            // message type is left to the inherited B.
            if (other instanceof ViewState) {
                return this.mergeFrom((ViewState) other);
            }
            super.B(other);
            return this;
        }

        @Override
        public final ViewStateBuilder Q(e2.c0_2 unknownFields) {
            return (ViewStateBuilder) super.d0(unknownFields);
        }

        @Override
        public ViewStateBuilder b(e2.k_2.g_2 field, Object value) {
            return (ViewStateBuilder) super.g0(field, value);
        }

        /**
         * Sets presence bit 2048, which d() turns into message bit 4. Setting false still marks
         * enabled present.
         */
        public ViewStateBuilder setEnabled(boolean value) {
            this.bits |= 2048;
            this.enabled = value;
            this.f0();
            return this;
        }

        @Override
        public final ViewStateBuilder h0(e2.c0_2 unknownFields) {
            return (ViewStateBuilder) super.h0(unknownFields);
        }

        /**
         * Sets presence bit 128, which d() turns into message bit 2. An explicit 0 is still
         * serialized.
         */
        public ViewStateBuilder setVersion(int value) {
            this.bits |= 128;
            this.version = value;
            this.f0();
            return this;
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ChangeLog.getViewStateAccessorTable().d(ViewState.class, ViewStateBuilder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ChangeLog.getViewStateDescriptor();
        }

        @Override
        public ViewStateBuilder h(e2.k_2.g_2 field, Object value) {
            return (ViewStateBuilder) super.T(field, value);
        }

        @Override
        public ViewState a() {
            // Builds and then checks w(). ViewState.w() always returns true, so the exception is
            // never thrown here.
            ViewState result = this.d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        @Override
        public ViewState d() {
            // Each owned list is frozen (s() for ids, Collections.unmodifiableList for messages)
            // and its ownership bit is cleared. The result and the builder then share the list,
            // and the builder's next change copies it first through an ensure method.
            ViewState result = new ViewState(this);
            int from_bits = this.bits;
            if ((from_bits & 1) != 0) {
                this.threadIds = this.threadIds.s();
                this.bits &= ~1;
            }
            ViewState.setThreadIds(result, this.threadIds);
            if ((this.bits & 2) != 0) {
                this.messageIds = this.messageIds.s();
                this.bits &= ~2;
            }
            ViewState.setMessageIds(result, this.messageIds);
            List filters;
            if (this.filtersBuilder == null) {
                if ((this.bits & 4) != 0) {
                    this.filters = Collections.unmodifiableList(this.filters);
                    this.bits &= ~4;
                }
                filters = this.filters;
            } else {
                // With a field builder present, its e() supplies the list. The plain filters field
                // is null at this point and is not read.
                filters = this.filtersBuilder.e();
            }
            ViewState.setFilters(result, filters);
            List views;
            if (this.viewsBuilder == null) {
                if ((this.bits & 8) != 0) {
                    this.views = Collections.unmodifiableList(this.views);
                    this.bits &= ~8;
                }
                views = this.views;
            } else {
                views = this.viewsBuilder.e();
            }
            ViewState.setViews(result, views);
            List sections;
            if (this.sectionsBuilder == null) {
                if ((this.bits & 16) != 0) {
                    this.sections = Collections.unmodifiableList(this.sections);
                    this.bits &= ~16;
                }
                sections = this.sections;
            } else {
                sections = this.sectionsBuilder.e();
            }
            ViewState.setSections(result, sections);
            if ((this.bits & 32) != 0) {
                this.folderIds = this.folderIds.s();
                this.bits &= ~32;
            }
            ViewState.setFolderIds(result, this.folderIds);
            // Presence bits are translated from builder to message: 64 becomes 1, 128 becomes 2
            // and 2048 becomes 4. For example, builder bits 64|2048 = 2112 give to_bits 1|4 = 5,
            // so hasTitle() and hasEnabled() are true on the result and hasVersion() is false.
            int to_bits;
            if ((from_bits & 64) != 0) {
                to_bits = 1;
            } else {
                to_bits = 0;
            }
            // The title is always copied, even when bit 64 is clear. In that case it is the
            // builder's initial "" or a previously merged raw value, and hasTitle() on the result
            // is false.
            ViewState.setTitleRaw(result, this.title);
            if ((from_bits & 128) != 0) {
                ViewState.setVersion(result, this.version);
                to_bits |= 2;
            }
            List headers;
            if (this.headersBuilder == null) {
                if ((this.bits & 256) != 0) {
                    this.headers = Collections.unmodifiableList(this.headers);
                    this.bits &= ~256;
                }
                headers = this.headers;
            } else {
                headers = this.headersBuilder.e();
            }
            ViewState.setHeaders(result, headers);
            if ((this.bits & 512) != 0) {
                this.bookmarkIds = this.bookmarkIds.s();
                this.bits &= ~512;
            }
            ViewState.setBookmarkIds(result, this.bookmarkIds);
            List badges;
            if (this.badgesBuilder == null) {
                if ((this.bits & 1024) != 0) {
                    this.badges = Collections.unmodifiableList(this.badges);
                    this.bits &= ~1024;
                }
                badges = this.badges;
            } else {
                badges = this.badgesBuilder.e();
            }
            ViewState.setBadges(result, badges);
            if ((from_bits & 2048) != 0) {
                ViewState.setEnabled(result, this.enabled);
                to_bits |= 4;
            }
            // The translated presence bits are stored last, after every field has been copied.
            // e0() runs before the new instance is returned.
            ViewState.setBits(result, to_bits);
            this.e0();
            return result;
        }

        @Override
        public ViewStateBuilder clone() {
            return (ViewStateBuilder) super.U();
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
            return this.H(input, extensionRegistry);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return this.h0(unknownFields);
        }

        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public ViewState k() {
            return ViewState.getDefaultInstance();
        }

        /**
         * Attached to the given parent, with the same empty values and the same optional early
         * creation of field builders as the no-argument constructor.
         */
        private ViewStateBuilder(e2.u_2.c_2 parent) {
            super(parent);
            this.threadIds = e2.B_2.j;
            this.messageIds = e2.B_2.j;
            this.filters = Collections.emptyList();
            this.views = Collections.emptyList();
            this.sections = Collections.emptyList();
            this.folderIds = e2.B_2.j;
            this.title = "";
            this.headers = Collections.emptyList();
            this.bookmarkIds = e2.B_2.j;
            this.badges = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        // Throws a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Java erases T, so the cast does nothing at run time and the caught throwable
            // propagates as is. This lets H pass on checked parse exceptions without declaring
            // them.
            throw (T) thrown;
        }
    }
}
