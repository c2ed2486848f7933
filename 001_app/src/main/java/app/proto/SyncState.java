/*
 * Defines an immutable SyncState message with two boolean flags, a profile, a ViewState metadata
 * value and five repeated lists, plus nested Session, Participant, Error and Ticket messages, each
 * paired with a mutable builder. A message is filled in one of two ways: a PARSER runs a private
 * constructor that reads tags from an e2.h_2 until tag 0, or a builder's d() copies its fields
 * into a new message through package-private static setters. Each message records which optional
 * fields are present in its bitField0, and equals, hashCode, j() and t() all test those bits field
 * by field. Builders keep extra bits to track whether each list is privately owned, so their bit
 * layout differs and d() translates it. Messages cache the results of hashCode, j() and w() on
 * first call, and those caches assume nothing changes after construction.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Instances come only from the three private constructors: the no-argument one for
 * defaultInstance, the parsing one behind PARSER, and the builder one used by
 * SyncStateBuilder.d(), which then fills every field through the static setters.
 */
public final class SyncState extends e2.u_2 implements e2.K_2 {
    /**
     * Shared empty instance returned by getDefaultInstance and k(). c() returns a blank builder
     * for it instead of merging, and mergeFromSyncState returns early when handed it, comparing by
     * identity.
     */
    private static final SyncState defaultInstance = new SyncState();
    /**
     * Parser whose e method runs the parsing constructor. v() returns it, and SyncStateBuilder.H
     * uses it to read a whole message before merging that message into the builder.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public SyncState e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new SyncState(input, extensionRegistry);
        }
    };
    /**
     * Tri-state cache for w(): -1 means not computed yet, 0 and 1 hold a cached false or true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Each list starts as the shared empty list from the no-argument constructor. The parsing
     * constructor replaces it with a new ArrayList only when that field's first element arrives,
     * and wraps it unmodifiable at the end. d() hands over the builder's list or the one from its
     * field builder.
     */
    private List sessions;
    private List hints;
    private List notes;
    private List errors;
    private List tickets;
    /**
     * Presence bits for this message: 1 active, 2 profile, 4 metadata, 8 enabled. Lists have no
     * bit here and count as present when non-empty.
     */
    private int bitField0;
    private boolean enabled;
    /**
     * Null until set. getMetadata substitutes ViewState's default instance, so hasMetadata is the
     * only way to tell "never set" from "set to an empty value".
     */
    private ViewState metadata;
    /**
     * Same null-until-set rule as metadata, with ChangeLog.Profile's default instance as the
     * fallback in getProfile.
     */
    private ChangeLog.Profile profile;
    private boolean active;

    /**
     * Used for defaultInstance and as the first step of the parsing constructor. Any list field
     * that never appears in the input keeps the empty list assigned here.
     */
    private SyncState() {
        this.sessions = Collections.emptyList();
        this.hints = Collections.emptyList();
        this.notes = Collections.emptyList();
        this.errors = Collections.emptyList();
        this.tickets = Collections.emptyList();
    }

    public static SyncState getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * hashCode seeds its result with this descriptor's hash.
     */
    public static final e2.k_2.b_2 getDescriptor() {
        return ChangeLog.getSyncStateDescriptor();
    }

    /**
     * Goes through c() on the default instance, which returns a fresh empty builder without
     * merging anything.
     */
    public static SyncStateBuilder newBuilder() {
        return defaultInstance.c();
    }

    /**
     * Returns a fresh builder already merged with prototype. Passing the default instance yields
     * an empty builder, because mergeFromSyncState returns at once for it.
     */
    public static SyncStateBuilder newBuilderFrom(SyncState prototype) {
        return defaultInstance.c().mergeFromSyncState(prototype);
    }

    /**
     * Package-private raw accessors return the stored lists as they are.
     * SyncStateBuilder.mergeFromSyncState reads another message's lists through them so it can
     * adopt or append those lists directly.
     */
    static List errorsOf(SyncState syncState) {
        return syncState.errors;
    }

    static List notesOf(SyncState syncState) {
        return syncState.notes;
    }

    static List ticketsOf(SyncState syncState) {
        return syncState.tickets;
    }

    static List sessionsOf(SyncState syncState) {
        return syncState.sessions;
    }

    static List hintsOf(SyncState syncState) {
        return syncState.hints;
    }

    /**
     * Package-private setters are how SyncStateBuilder.d() fills a message made by the builder
     * constructor. setBitField must receive bits in the message layout (1, 2, 4, 8), not the
     * builder's wider layout.
     */
    static void setBitField(SyncState syncState, int bitField0) {
        syncState.bitField0 = bitField0;
    }

    static void setErrors(SyncState syncState, List errors) {
        syncState.errors = errors;
    }

    static void setMetadata(SyncState syncState, ViewState metadata) {
        syncState.metadata = metadata;
    }

    static void setNotes(SyncState syncState, List notes) {
        syncState.notes = notes;
    }

    static void setEnabled(SyncState syncState, boolean enabled) {
        syncState.enabled = enabled;
    }

    static void setTickets(SyncState syncState, List tickets) {
        syncState.tickets = tickets;
    }

    static void setSessions(SyncState syncState, List sessions) {
        syncState.sessions = sessions;
    }

    static void setProfile(SyncState syncState, ChangeLog.Profile profile) {
        syncState.profile = profile;
    }

    static void setHints(SyncState syncState, List hints) {
        syncState.hints = hints;
    }

    static void setActive(SyncState syncState, boolean active) {
        syncState.active = active;
    }

    /**
     * Returns defaultInstance whatever this instance holds.
     */
    @Override
    public SyncState k() {
        return defaultInstance;
    }

    public int getErrorsCount() {
        return this.errors.size();
    }

    /**
     * Returns the stored list object itself rather than a copy.
     */
    public List getErrorsList() {
        return this.errors;
    }

    /**
     * When metadata was never set, the shared ViewState default instance is returned instead of
     * null. hasMetadata reports whether a value was actually stored.
     */
    public ViewState getMetadata() {
        ViewState viewState = this.metadata;
        return viewState == null ? ViewState.getDefaultInstance() : viewState;
    }

    public int getNotesCount() {
        return this.notes.size();
    }

    public List getNotesList() {
        return this.notes;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getTicketsCount() {
        return this.tickets.size();
    }

    public List getTicketsList() {
        return this.tickets;
    }

    public int getSessionsCount() {
        return this.sessions.size();
    }

    public List getSessionsList() {
        return this.sessions;
    }

    /**
     * Same fallback as getMetadata, using ChangeLog.Profile's default instance.
     */
    public ChangeLog.Profile getProfile() {
        ChangeLog.Profile profile = this.profile;
        return profile == null ? ChangeLog.Profile.getDefaultInstance() : profile;
    }

    public int getHintsCount() {
        return this.hints.size();
    }

    public List getHintsList() {
        return this.hints;
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ChangeLog.getSyncStateFieldAccessorTable().d(SyncState.class, SyncStateBuilder.class);
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * The message stores metadata under bit 4, while SyncStateBuilder tracks it under 0x20. d()
     * maps the builder bit to this one.
     */
    public boolean hasMetadata() {
        return (this.bitField0 & 4) != 0;
    }

    /**
     * Enabled is bit 8 here but 0x40 in the builder. As with active, isEnabled alone cannot tell
     * an unset false from an explicit false.
     */
    public boolean hasEnabled() {
        return (this.bitField0 & 8) != 0;
    }

    public boolean hasProfile() {
        return (this.bitField0 & 2) != 0;
    }

    public boolean hasActive() {
        return (this.bitField0 & 1) != 0;
    }

    /**
     * Returns a new empty builder whatever this instance contains. c() is the method that starts
     * from a copy of this message.
     */
    @Override
    public SyncStateBuilder p() {
        return newBuilder();
    }

    /**
     * Creates a builder tied to parent through the builder's parent constructor, which sets up the
     * same empty lists as the plain one.
     */
    @Override
    protected SyncStateBuilder b0(e2.u_2.c_2 parent) {
        return new SyncStateBuilder(parent);
    }

    /**
     * The default instance gets a bare builder, since merging it would change nothing. Any other
     * instance yields a builder that mergeFromSyncState has already filled from this message.
     */
    @Override
    public SyncStateBuilder c() {
        if (this == defaultInstance) {
            return new SyncStateBuilder();
        }
        return new SyncStateBuilder().mergeFromSyncState(this);
    }

    /**
     * For each optional field, presence is compared before value, so an unset field never equals a
     * set field holding the default value. Lists are compared with List.equals, which checks order
     * and elements. i is compared last.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SyncState)) {
            // Objects of any other type are passed to super.equals rather than being rejected
            // here.
            return super.equals(obj);
        }
        SyncState other = (SyncState) obj;
        if (hasActive() != other.hasActive()) {
            return false;
        }
        if (hasActive() && isActive() != other.isActive()) {
            return false;
        }
        if (hasProfile() != other.hasProfile()) {
            return false;
        }
        if (hasProfile() && !getProfile().equals(other.getProfile())) {
            return false;
        }
        if (!getSessionsList().equals(other.getSessionsList())) {
            return false;
        }
        if (!getHintsList().equals(other.getHintsList())) {
            return false;
        }
        if (!getNotesList().equals(other.getNotesList())) {
            return false;
        }
        if (hasMetadata() != other.hasMetadata()) {
            return false;
        }
        if (hasMetadata() && !getMetadata().equals(other.getMetadata())) {
            return false;
        }
        if (hasEnabled() != other.hasEnabled()) {
            return false;
        }
        if (hasEnabled() && isEnabled() != other.isEnabled()) {
            return false;
        }
        if (!getErrorsList().equals(other.getErrorsList())) {
            return false;
        }
        if (!getTicketsList().equals(other.getTicketsList())) {
            return false;
        }
        return this.i.equals(other.i);
    }

    /**
     * A nonzero g is returned as is. A hash that happens to compute to 0 is indistinguishable from
     * "not computed", so such a message redoes the work on every call.
     */
    @Override
    public int hashCode() {
        int hash = this.g;
        if (hash != 0) {
            return hash;
        }
        // Each present field is folded in as (hash * 37 + n) * 53 + value hash, where n is the
        // field number used in t(). For example, with only active set the result is ((779 + D) *
        // 37 + 1) * 53 + e2.w_2.c(active), then times 29 plus i's hash, with D the descriptor
        // hash. Unset fields and empty lists add nothing, matching equals. Visiting order differs
        // from number order, and changing it changes every hash.
        int hash2 = 779 + getDescriptor().hashCode();
        if (hasActive()) {
            hash2 = (hash2 * 37 + 1) * 53 + e2.w_2.c(isActive());
        }
        if (hasProfile()) {
            hash2 = (hash2 * 37 + 2) * 53 + getProfile().hashCode();
        }
        if (getSessionsCount() > 0) {
            hash2 = (hash2 * 37 + 3) * 53 + getSessionsList().hashCode();
        }
        if (getHintsCount() > 0) {
            hash2 = (hash2 * 37 + 5) * 53 + getHintsList().hashCode();
        }
        if (getNotesCount() > 0) {
            hash2 = (hash2 * 37 + 7) * 53 + getNotesList().hashCode();
        }
        if (hasMetadata()) {
            hash2 = (hash2 * 37 + 4) * 53 + getMetadata().hashCode();
        }
        if (hasEnabled()) {
            hash2 = (hash2 * 37 + 9) * 53 + e2.w_2.c(isEnabled());
        }
        if (getErrorsCount() > 0) {
            hash2 = (hash2 * 37 + 6) * 53 + getErrorsList().hashCode();
        }
        if (getTicketsCount() > 0) {
            hash2 = (hash2 * 37 + 8) * 53 + getTicketsList().hashCode();
        }
        int hash3 = hash2 * 29 + this.i.hashCode();
        this.g = hash3;
        return hash3;
    }

    /**
     * Sums what e2.i_2.e and e2.i_2.E return for every field that t() writes, using the same
     * presence tests and field numbers, then adds i.j(). Any value other than -1 in h is returned
     * as the cached total. j() and t() must change together, or the cached size will disagree with
     * what is written.
     */
    @Override
    public int j() {
        int size = this.h;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) != 0) {
            // Assigned rather than added because size is still 0 at this point.
            size = e2.i_2.e(1, this.active);
        }
        if ((this.bitField0 & 2) != 0) {
            size += e2.i_2.E(2, getProfile());
        }
        // Every list element counts separately under its field number, so an empty list adds 0.
        for (int index = 0; index < this.sessions.size(); index++) {
            size += e2.i_2.E(3, (e2.I_2) this.sessions.get(index));
        }
        if ((this.bitField0 & 4) != 0) {
            size += e2.i_2.E(4, getMetadata());
        }
        for (int index = 0; index < this.hints.size(); index++) {
            size += e2.i_2.E(5, (e2.I_2) this.hints.get(index));
        }
        for (int index = 0; index < this.errors.size(); index++) {
            size += e2.i_2.E(6, (e2.I_2) this.errors.get(index));
        }
        for (int index = 0; index < this.notes.size(); index++) {
            size += e2.i_2.E(7, (e2.I_2) this.notes.get(index));
        }
        for (int index = 0; index < this.tickets.size(); index++) {
            size += e2.i_2.E(8, (e2.I_2) this.tickets.get(index));
        }
        if ((this.bitField0 & 8) != 0) {
            size += e2.i_2.e(9, this.enabled);
        }
        size += this.i.j();
        this.h = size;
        return size;
    }

    @Override
    public final e2.c0_2 n() {
        return this.i;
    }

    /**
     * Writes fields in ascending number order from 1 to 9: optional ones only when their presence
     * bit is set, list elements in list order, then i. These numbers must match j() and the tags
     * the parsing constructor accepts.
     */
    @Override
    public void t(e2.i_2 output) throws IOException {
        if ((this.bitField0 & 1) != 0) {
            output.e0(1, this.active);
        }
        if ((this.bitField0 & 2) != 0) {
            output.A0(2, getProfile());
        }
        for (int index = 0; index < this.sessions.size(); index++) {
            output.A0(3, (e2.I_2) this.sessions.get(index));
        }
        if ((this.bitField0 & 4) != 0) {
            output.A0(4, getMetadata());
        }
        for (int index = 0; index < this.hints.size(); index++) {
            output.A0(5, (e2.I_2) this.hints.get(index));
        }
        for (int index = 0; index < this.errors.size(); index++) {
            output.A0(6, (e2.I_2) this.errors.get(index));
        }
        for (int index = 0; index < this.notes.size(); index++) {
            output.A0(7, (e2.I_2) this.notes.get(index));
        }
        for (int index = 0; index < this.tickets.size(); index++) {
            output.A0(8, (e2.I_2) this.tickets.get(index));
        }
        if ((this.bitField0 & 8) != 0) {
            output.e0(9, this.enabled);
        }
        this.i.t(output);
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    /**
     * Cached in memoizedIsInitialized after the first call. The only false case is a set profile
     * whose own w() is false, and that case makes SyncStateBuilder.a() throw.
     */
    @Override
    public final boolean w() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        if (hasProfile() && !getProfile().w()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Reads tags with input.H() until it returns 0 or e0 rejects a tag. Each tag is the field
     * number used in t() times 8, plus 0 for the boolean fields or 2 for the others. For example,
     * 26 = 3 * 8 + 2 selects sessions and 72 = 9 * 8 selects enabled.
     */
    private SyncState(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        // A null registry fails with NullPointerException before any input is read.
        Objects.requireNonNull(extensionRegistry);
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        boolean done = false;
        // Records which lists this constructor has replaced with its own ArrayList. It uses the
        // builder's mutable-bit values (4, 8, 0x10, 0x80, 0x100) and is only a local, never stored
        // on the message.
        int mutableBitField0 = 0;
        while (!done) {
            try {
                try {
                    int tag = input.H();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        // If the tag repeats, the boolean keeps the last value read.
                        this.bitField0 |= 1;
                        this.active = input.o();
                    } else if (tag == 18) {
                        // A repeated profile tag is merged, not replaced. The earlier profile's
                        // builder takes in the newly parsed one through mergeFrom, so fields set
                        // only by the first occurrence survive.
                        ChangeLog.Profile.Builder subBuilder = null;
                        if ((this.bitField0 & 2) != 0) {
                            subBuilder = this.profile.c();
                        }
                        this.profile = (ChangeLog.Profile) input.y(ChangeLog.Profile.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.profile);
                            this.profile = subBuilder.d();
                        }
                        this.bitField0 |= 2;
                    } else if (tag == 26) {
                        // The first sessions entry swaps the shared empty list for a fresh
                        // ArrayList. Later entries append in input order, so duplicates are kept.
                        if ((mutableBitField0 & 4) == 0) {
                            this.sessions = new ArrayList<>();
                            mutableBitField0 |= 4;
                        }
                        this.sessions.add((Session) input.y(Session.PARSER, extensionRegistry));
                    } else if (tag == 34) {
                        // Metadata follows the same merge-on-repeat rule as profile, using
                        // ViewState.parser and ViewState's builder.
                        ViewState.ViewStateBuilder subBuilder = null;
                        if ((this.bitField0 & 4) != 0) {
                            subBuilder = this.metadata.c();
                        }
                        this.metadata = (ViewState) input.y(ViewState.parser, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.metadata);
                            this.metadata = subBuilder.d();
                        }
                        this.bitField0 |= 4;
                    } else if (tag == 42) {
                        if ((mutableBitField0 & 8) == 0) {
                            this.hints = new ArrayList<>();
                            mutableBitField0 |= 8;
                        }
                        this.hints.add((ChangeLog.Hint) input.y(ChangeLog.Hint.PARSER, extensionRegistry));
                    } else if (tag == 50) {
                        // Errors use bit 0x80 rather than 0x20 because this layout matches
                        // SyncStateBuilder, where 0x20 and 0x40 belong to metadata and enabled.
                        if ((mutableBitField0 & 0x80) == 0) {
                            this.errors = new ArrayList<>();
                            mutableBitField0 |= 0x80;
                        }
                        this.errors.add((Error) input.y(Error.PARSER, extensionRegistry));
                    } else if (tag == 58) {
                        if ((mutableBitField0 & 0x10) == 0) {
                            this.notes = new ArrayList<>();
                            mutableBitField0 |= 0x10;
                        }
                        this.notes.add((ProtoTypes.Page) input.y(ProtoTypes.Page.PARSER, extensionRegistry));
                    } else if (tag == 66) {
                        if ((mutableBitField0 & 0x100) == 0) {
                            this.tickets = new ArrayList<>();
                            mutableBitField0 |= 0x100;
                        }
                        this.tickets.add((Ticket) input.y(Ticket.PARSER, extensionRegistry));
                    } else if (tag == 72) {
                        this.bitField0 |= 8;
                        this.enabled = input.o();
                    } else if (!e0(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                } catch (e2.x_2 e) {
                    throw e.k(this);
                } catch (e2.b0_2 e) {
                    throw e.a().k(this);
                } catch (IOException e) {
                    throw new e2.x_2(e).k(this);
                }
            } catch (Throwable th) {
                if ((mutableBitField0 & 4) != 0) {
                    this.sessions = Collections.unmodifiableList(this.sessions);
                }
                if ((mutableBitField0 & 8) != 0) {
                    this.hints = Collections.unmodifiableList(this.hints);
                }
                if ((mutableBitField0 & 0x80) != 0) {
                    this.errors = Collections.unmodifiableList(this.errors);
                }
                if ((mutableBitField0 & 0x10) != 0) {
                    this.notes = Collections.unmodifiableList(this.notes);
                }
                if ((mutableBitField0 & 0x100) != 0) {
                    this.tickets = Collections.unmodifiableList(this.tickets);
                }
                this.i = unknownFields.a();
                Y();
                throw th;
            }
        }
        // Only lists this constructor created are wrapped; fields that never appeared keep the
        // shared empty list from the no-argument constructor.
        if ((mutableBitField0 & 4) != 0) {
            this.sessions = Collections.unmodifiableList(this.sessions);
        }
        if ((mutableBitField0 & 8) != 0) {
            this.hints = Collections.unmodifiableList(this.hints);
        }
        if ((mutableBitField0 & 0x80) != 0) {
            this.errors = Collections.unmodifiableList(this.errors);
        }
        if ((mutableBitField0 & 0x10) != 0) {
            this.notes = Collections.unmodifiableList(this.notes);
        }
        if ((mutableBitField0 & 0x100) != 0) {
            this.tickets = Collections.unmodifiableList(this.tickets);
        }
        // i is built from everything e0 collected into unknownFields, and Y() runs as the final
        // step.
        this.i = unknownFields.a();
        Y();
    }

    /**
     * Used only by SyncStateBuilder.d(). The fields start at their Java defaults and are then
     * filled through the static setters.
     */
    private SyncState(e2.u_2.b_2 builder) {
        super(builder);
    }

    /**
     * Nested message holding a name, a list of Participant entries and the booleans connected,
     * muted and verified plus an int level. It follows SyncState's pattern throughout: presence
     * bits, cached hash and size, and a tag-reading constructor.
     */
    public static final class Session extends e2.u_2 implements e2.K_2 {
        private static final Session defaultInstance = new Session();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public Session e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new Session(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * Volatile because getName may replace a parsed e2.g_2 with its String form after
         * construction. It holds "" when no name was set.
         */
        private volatile Object name;
        private List participants;
        /**
         * Message bits: 1 name, 2 connected, 4 muted, 8 level, 0x10 verified. SessionBuilder
         * shifts these up by one position because it keeps bit 2 for owning participants.
         */
        private int bitField0;
        private boolean verified;
        private int level;
        private boolean muted;
        private boolean connected;

        /**
         * Used for defaultInstance and as the parsing constructor's first step. It gives an unset
         * name the value "" and participants the shared empty list.
         */
        private Session() {
            this.name = "";
            this.participants = Collections.emptyList();
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ChangeLog.getSessionDescriptor();
        }

        public static SessionBuilder newBuilder() {
            return defaultInstance.c();
        }

        /**
         * Raw accessors for SessionBuilder.mergeFrom. nameOf can return an unconverted e2.g_2,
         * which the builder copies without turning it into a String.
         */
        static List participantsOf(Session session) {
            return session.participants;
        }

        static Object nameOf(Session session) {
            return session.name;
        }

        /**
         * Setters used only by SessionBuilder.d(). setBitField expects this message's bit layout,
         * not the builder's.
         */
        static void setBitField(Session session, int bitField0) {
            session.bitField0 = bitField0;
        }

        static void setVerified(Session session, boolean verified) {
            session.verified = verified;
        }

        static void setLevel(Session session, int level) {
            session.level = level;
        }

        static void setConnected(Session session, boolean connected) {
            session.connected = connected;
        }

        static void setParticipants(Session session, List participants) {
            session.participants = participants;
        }

        static void setName(Session session, Object name) {
            session.name = name;
        }

        static void setMuted(Session session, boolean muted) {
            session.muted = muted;
        }

        public static Session getDefaultInstance() {
            return defaultInstance;
        }

        public int getParticipantsCount() {
            return this.participants.size();
        }

        public List getParticipantsList() {
            return this.participants;
        }

        /**
         * A stored String is returned directly. A stored e2.g_2 is converted with U(), and the
         * String is written back only when bs.G() is true; otherwise every call converts again.
         * Two threads may both convert, and the volatile field makes the cached String visible to
         * both.
         */
        public String getName() {
            Object ref = this.name;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                this.name = s;
            }
            return s;
        }

        public boolean isMuted() {
            return this.muted;
        }

        /**
         * Verified is bit 0x10 here but 0x20 in SessionBuilder. The same one-position shift
         * applies to connected, muted and level.
         */
        public boolean hasVerified() {
            return (this.bitField0 & 0x10) != 0;
        }

        public boolean hasLevel() {
            return (this.bitField0 & 8) != 0;
        }

        public boolean hasConnected() {
            return (this.bitField0 & 2) != 0;
        }

        public boolean hasName() {
            return (this.bitField0 & 1) != 0;
        }

        public boolean hasMuted() {
            return (this.bitField0 & 4) != 0;
        }

        @Override
        public SessionBuilder p() {
            return newBuilder();
        }

        @Override
        protected SessionBuilder b0(e2.u_2.c_2 parent) {
            return new SessionBuilder(parent);
        }

        /**
         * Same scheme as SyncState.c(): a bare builder for the default instance, otherwise a
         * builder pre-filled by mergeFrom.
         */
        @Override
        public SessionBuilder c() {
            if (this == defaultInstance) {
                return new SessionBuilder();
            }
            return new SessionBuilder().mergeFrom(this);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ChangeLog.getSessionFieldAccessorTable().d(Session.class, SessionBuilder.class);
        }

        /**
         * Uses the same presence-then-value checks as SyncState. The name is compared through
         * getName, so a stored e2.g_2 is compared by what U() produces, not by object identity.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Session)) {
                return super.equals(obj);
            }
            Session other = (Session) obj;
            if (hasName() != other.hasName()) {
                return false;
            }
            if (hasName() && !getName().equals(other.getName())) {
                return false;
            }
            if (!getParticipantsList().equals(other.getParticipantsList())) {
                return false;
            }
            if (hasConnected() != other.hasConnected()) {
                return false;
            }
            if (hasConnected() && isConnected() != other.isConnected()) {
                return false;
            }
            if (hasMuted() != other.hasMuted()) {
                return false;
            }
            if (hasMuted() && isMuted() != other.isMuted()) {
                return false;
            }
            if (hasLevel() != other.hasLevel()) {
                return false;
            }
            if (hasLevel() && getLevel() != other.getLevel()) {
                return false;
            }
            if (hasVerified() != other.hasVerified()) {
                return false;
            }
            if (hasVerified() && isVerified() != other.isVerified()) {
                return false;
            }
            return this.i.equals(other.i);
        }

        /**
         * Here fields 1 to 6 are folded in ascending order, and level adds its int value directly
         * instead of a computed hash.
         */
        @Override
        public int hashCode() {
            int hash = this.g;
            if (hash != 0) {
                return hash;
            }
            int hash2 = 779 + getDescriptor().hashCode();
            if (hasName()) {
                hash2 = (((hash2 * 37) + 1) * 53) + getName().hashCode();
            }
            if (getParticipantsCount() > 0) {
                hash2 = (((hash2 * 37) + 2) * 53) + getParticipantsList().hashCode();
            }
            if (hasConnected()) {
                hash2 = (((hash2 * 37) + 3) * 53) + e2.w_2.c(isConnected());
            }
            if (hasMuted()) {
                hash2 = (((hash2 * 37) + 4) * 53) + e2.w_2.c(isMuted());
            }
            if (hasLevel()) {
                hash2 = (((hash2 * 37) + 5) * 53) + getLevel();
            }
            if (hasVerified()) {
                hash2 = (((hash2 * 37) + 6) * 53) + e2.w_2.c(isVerified());
            }
            int hash3 = (hash2 * 29) + this.i.hashCode();
            this.g = hash3;
            return hash3;
        }

        /**
         * The name is sized through e2.u_2.M from the raw stored Object, so j() never calls
         * getName and never converts it. level uses e2.i_2.v, while the booleans use e2.i_2.e as
         * in SyncState.
         */
        @Override
        public int j() {
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) != 0) {
                size = e2.u_2.M(1, this.name);
            }
            for (int index = 0; index < this.participants.size(); index++) {
                size += e2.i_2.E(2, (e2.I_2) this.participants.get(index));
            }
            if ((this.bitField0 & 2) != 0) {
                size += e2.i_2.e(3, this.connected);
            }
            if ((this.bitField0 & 4) != 0) {
                size += e2.i_2.e(4, this.muted);
            }
            if ((this.bitField0 & 8) != 0) {
                size += e2.i_2.v(5, this.level);
            }
            if ((this.bitField0 & 0x10) != 0) {
                size += e2.i_2.e(6, this.verified);
            }
            size += this.i.j();
            this.h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        /**
         * Writes fields 1 to 6 in order, under the same presence tests j() uses. The name goes
         * through e2.u_2.i0 as the stored Object.
         */
        @Override
        public void t(e2.i_2 output) throws IOException {
            if ((this.bitField0 & 1) != 0) {
                e2.u_2.i0(output, 1, this.name);
            }
            for (int index = 0; index < this.participants.size(); index++) {
                output.A0(2, (e2.I_2) this.participants.get(index));
            }
            if ((this.bitField0 & 2) != 0) {
                output.e0(3, this.connected);
            }
            if ((this.bitField0 & 4) != 0) {
                output.e0(4, this.muted);
            }
            if ((this.bitField0 & 8) != 0) {
                output.w0(5, this.level);
            }
            if ((this.bitField0 & 0x10) != 0) {
                output.e0(6, this.verified);
            }
            this.i.t(output);
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        public boolean isVerified() {
            return this.verified;
        }

        /**
         * Session has no field whose own check can fail, so this returns true on the first call
         * and afterwards from the cache.
         */
        @Override
        public final boolean w() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Session k() {
            return defaultInstance;
        }

        public int getLevel() {
            return this.level;
        }

        public boolean isConnected() {
            return this.connected;
        }

        /**
         * Tags follow SyncState's rule: 10 = 1 * 8 + 2 for name, 18 for each participant, and 24,
         * 32, 40 and 48 for connected, muted, level and verified.
         */
        private Session(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            Objects.requireNonNull(extensionRegistry);
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            boolean done = false;
            int mutableBitField0 = 0;
            while (!done) {
                try {
                    try {
                        int tag = input.H();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // The name is kept as the e2.g_2 from input.p(); the conversion to
                            // String waits until getName is called.
                            e2.g_2 bs = input.p();
                            this.bitField0 |= 1;
                            this.name = bs;
                        } else if (tag == 18) {
                            // Bit 2 here marks a participants list owned by this constructor, the
                            // same value SessionBuilder uses for its owned list.
                            if ((mutableBitField0 & 2) == 0) {
                                this.participants = new ArrayList<>();
                                mutableBitField0 |= 2;
                            }
                            this.participants.add((Participant) input.y(Participant.PARSER, extensionRegistry));
                        } else if (tag == 24) {
                            this.bitField0 |= 2;
                            this.connected = input.o();
                        } else if (tag == 32) {
                            this.bitField0 |= 4;
                            this.muted = input.o();
                        } else if (tag == 40) {
                            this.bitField0 |= 8;
                            this.level = input.w();
                        } else if (tag == 48) {
                            this.bitField0 |= 0x10;
                            this.verified = input.o();
                        } else if (!e0(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (e2.x_2 e) {
                        throw e.k(this);
                    } catch (e2.b0_2 e) {
                        throw e.a().k(this);
                    } catch (IOException e) {
                        throw new e2.x_2(e).k(this);
                    }
                } catch (Throwable th) {
                    if ((mutableBitField0 & 2) != 0) {
                        this.participants = Collections.unmodifiableList(this.participants);
                    }
                    this.i = unknownFields.a();
                    Y();
                    throw th;
                }
            }
            if ((mutableBitField0 & 2) != 0) {
                this.participants = Collections.unmodifiableList(this.participants);
            }
            this.i = unknownFields.a();
            Y();
        }

        /**
         * Used only by SessionBuilder.d(), which fills every field afterwards through the static
         * setters.
         */
        private Session(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Innermost message with two optional strings, userId and displayName. Each is stored
         * either as a String or as the e2.g_2 read from input, the same way Session.name is.
         */
        public static final class Participant extends e2.u_2 implements e2.K_2 {
            private static final Participant defaultInstance = new Participant();
            public static final e2.O_2 PARSER = new e2.c_2() {
                @Override
                public Participant e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                    return new Participant(input, extensionRegistry);
                }
            };
            private byte memoizedIsInitialized = -1;
            /**
             * Both fields are volatile for the same reason as Session.name: the getters may swap
             * in a converted String. Both start as "".
             */
            private volatile Object userId;
            private volatile Object displayName;
            /**
             * Bits: 1 userId, 2 displayName. ParticipantBuilder uses the same positions because it
             * has no lists to track.
             */
            private int bitField0;

            private Participant() {
                this.userId = "";
                this.displayName = "";
            }

            /**
             * Raw accessors used by ParticipantBuilder.mergeFrom so it can copy stored values
             * without converting them.
             */
            static Object userIdOf(Participant participant) {
                return participant.userId;
            }

            static Object displayNameOf(Participant participant) {
                return participant.displayName;
            }

            static void setBitField(Participant participant, int bitField0) {
                participant.bitField0 = bitField0;
            }

            static void setUserId(Participant participant, Object userId) {
                participant.userId = userId;
            }

            static void setDisplayName(Participant participant, Object displayName) {
                participant.displayName = displayName;
            }

            public static Participant getDefaultInstance() {
                return defaultInstance;
            }

            public static final e2.k_2.b_2 getDescriptor() {
                return ChangeLog.getParticipantDescriptor();
            }

            public static ParticipantBuilder newBuilder() {
                return defaultInstance.c();
            }

            @Override
            public ParticipantBuilder c() {
                if (this == defaultInstance) {
                    return new ParticipantBuilder();
                }
                return new ParticipantBuilder().mergeFrom(this);
            }

            @Override
            protected e2.u_2.f_2 V() {
                return ChangeLog.getParticipantFieldAccessorTable().d(Participant.class, ParticipantBuilder.class);
            }

            /**
             * Presence and value are compared for each string, with values compared through the
             * converting getters, then i.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Participant)) {
                    return super.equals(obj);
                }
                Participant other = (Participant) obj;
                if (hasUserId() != other.hasUserId()) {
                    return false;
                }
                if (hasUserId() && !getUserId().equals(other.getUserId())) {
                    return false;
                }
                if (hasDisplayName() != other.hasDisplayName()) {
                    return false;
                }
                if (hasDisplayName() && !getDisplayName().equals(other.getDisplayName())) {
                    return false;
                }
                return this.i.equals(other.i);
            }

            /**
             * Folds userId as field 1 and displayName as field 2 using the same 37/53 scheme, and
             * caches the result in g as the other messages do.
             */
            @Override
            public int hashCode() {
                int hash = this.g;
                if (hash != 0) {
                    return hash;
                }
                int hash2 = 779 + getDescriptor().hashCode();
                if (hasUserId()) {
                    hash2 = (((hash2 * 37) + 1) * 53) + getUserId().hashCode();
                }
                if (hasDisplayName()) {
                    hash2 = (((hash2 * 37) + 2) * 53) + getDisplayName().hashCode();
                }
                int hash3 = (hash2 * 29) + this.i.hashCode();
                this.g = hash3;
                return hash3;
            }

            /**
             * Sizes both strings from their raw stored Objects through e2.u_2.M and caches the
             * total in h, with -1 meaning not yet computed.
             */
            @Override
            public int j() {
                int size = this.h;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if ((this.bitField0 & 1) != 0) {
                    size = e2.u_2.M(1, this.userId);
                }
                if ((this.bitField0 & 2) != 0) {
                    size += e2.u_2.M(2, this.displayName);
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
            public Participant k() {
                return defaultInstance;
            }

            /**
             * Writes userId as field 1 and displayName as field 2, each only when its bit is set,
             * then i.
             */
            @Override
            public void t(e2.i_2 output) throws IOException {
                if ((this.bitField0 & 1) != 0) {
                    e2.u_2.i0(output, 1, this.userId);
                }
                if ((this.bitField0 & 2) != 0) {
                    e2.u_2.i0(output, 2, this.displayName);
                }
                this.i.t(output);
            }

            /**
             * Same lazy conversion as Session.getName: an e2.g_2 is decoded with U() and cached
             * back only when G() is true.
             */
            public String getUserId() {
                Object ref = this.userId;
                if (ref instanceof String) {
                    return (String) ref;
                }
                e2.g_2 bs = (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    this.userId = s;
                }
                return s;
            }

            /**
             * Same lazy conversion as getUserId, applied to displayName.
             */
            public String getDisplayName() {
                Object ref = this.displayName;
                if (ref instanceof String) {
                    return (String) ref;
                }
                e2.g_2 bs = (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    this.displayName = s;
                }
                return s;
            }

            @Override
            public e2.O_2 v() {
                return PARSER;
            }

            public boolean hasUserId() {
                return (this.bitField0 & 1) != 0;
            }

            /**
             * Always ends up true, because Participant has no field with its own check; the result
             * is cached after the first call.
             */
            @Override
            public final boolean w() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            public boolean hasDisplayName() {
                return (this.bitField0 & 2) != 0;
            }

            @Override
            public ParticipantBuilder p() {
                return newBuilder();
            }

            @Override
            protected ParticipantBuilder b0(e2.u_2.c_2 parent) {
                return new ParticipantBuilder(parent);
            }

            /**
             * Accepts tag 10 for userId and 18 for displayName, keeping the read e2.g_2 values
             * unconverted. A repeated tag replaces the earlier value. With no lists, there are no
             * mutable bits to track.
             */
            private Participant(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                this();
                Objects.requireNonNull(extensionRegistry);
                e2.c0_2.b_2 unknownFields = e2.c0_2.C();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.H();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                e2.g_2 bs = input.p();
                                this.bitField0 |= 1;
                                this.userId = bs;
                            } else if (tag == 18) {
                                e2.g_2 bs2 = input.p();
                                this.bitField0 |= 2;
                                this.displayName = bs2;
                            } else if (!e0(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        } catch (e2.x_2 e) {
                            throw e.k(this);
                        } catch (e2.b0_2 e) {
                            throw e.a().k(this);
                        } catch (IOException e) {
                            throw new e2.x_2(e).k(this);
                        }
                    } catch (Throwable th) {
                        this.i = unknownFields.a();
                        Y();
                        throw th;
                    }
                }
                this.i = unknownFields.a();
                Y();
            }

            private Participant(e2.u_2.b_2 builder) {
                super(builder);
            }

            /**
             * Builder for Participant. Its two fields mirror the message's, starting at "" with
             * presence in bits 1 and 2.
             */
            public static final class ParticipantBuilder extends e2.u_2.b_2 implements e2.K_2 {
                private int bitField0;
                private Object userId;
                private Object displayName;

                private ParticipantBuilder() {
                    this.userId = "";
                    this.displayName = "";
                    maybeInitialize();
                }

                // Participant has no message fields, so there are no field builders to create.
                private void maybeInitialize() {
                }

                @Override
                protected e2.u_2.f_2 Z() {
                    return ChangeLog.getParticipantFieldAccessorTable().d(Participant.class, ParticipantBuilder.class);
                }

                @Override
                public e2.k_2.b_2 g() {
                    return ChangeLog.getParticipantDescriptor();
                }

                @Override
                public ParticipantBuilder h(e2.k_2.g_2 field, Object value) {
                    return (ParticipantBuilder) super.T(field, value);
                }

                /**
                 * Builds with d(), then checks the result's w(). On false it throws whatever
                 * e2.a_2.a_3.R returns for that result.
                 */
                @Override
                public Participant a() {
                    Participant result = d();
                    if (!result.w()) {
                        throw e2.a_2.a_3.R(result);
                    }
                    return result;
                }

                /**
                 * Copies both strings even when unset; only the copied bits decide what hasUserId
                 * and hasDisplayName report. For example, a builder with just bit 2 set yields a
                 * message with bitField0 2 whose userId is still "".
                 */
                @Override
                public Participant d() {
                    Participant result = new Participant(this);
                    int from_bitField0_ = this.bitField0;
                    int to_bitField0_ = 0;
                    if ((from_bitField0_ & 1) != 0) {
                        to_bitField0_ = 1;
                    }
                    Participant.setUserId(result, this.userId);
                    if ((from_bitField0_ & 2) != 0) {
                        to_bitField0_ |= 2;
                    }
                    Participant.setDisplayName(result, this.displayName);
                    Participant.setBitField(result, to_bitField0_);
                    e0();
                    return result;
                }

                /**
                 * Delegates to super.U() and casts the result back to this builder type.
                 */
                @Override
                public ParticipantBuilder clone() {
                    return (ParticipantBuilder) super.U();
                }

                @Override
                public Participant k() {
                    return Participant.getDefaultInstance();
                }

                /**
                 * Returns early for the default instance. Otherwise it copies each string that is
                 * set in other exactly as stored, raw e2.g_2 included, then passes other.i to Q.
                 */
                public ParticipantBuilder mergeFrom(Participant other) {
                    if (other == Participant.getDefaultInstance()) {
                        return this;
                    }
                    if (other.hasUserId()) {
                        this.bitField0 |= 1;
                        this.userId = Participant.userIdOf(other);
                        f0();
                    }
                    if (other.hasDisplayName()) {
                        this.bitField0 |= 2;
                        this.displayName = Participant.displayNameOf(other);
                        f0();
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
                 * Parses a whole Participant with PARSER and merges it. On e2.x_2, the partial
                 * message from e.a() is merged before e.n() is rethrown, so fields read before the
                 * failure still reach this builder.
                 */
                @Override
                public ParticipantBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                    try {
                        Participant partialMessage = null;
                        Participant parsedMessage;
                        try {
                            try {
                                parsedMessage = (Participant) Participant.PARSER.e(input, extensionRegistry);
                            } catch (e2.x_2 e) {
                                partialMessage = (Participant) e.a();
                                throw e.n();
                            }
                        } catch (Throwable th) {
                            if (partialMessage != null) {
                                mergeFrom(partialMessage);
                            }
                            throw th;
                        }
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                        return this;
                    } catch (Throwable thrown) {
                        // sneakyThrow lets a checked exception leave H even though H declares
                        // none. Unchecked exceptions and errors pass through as the same object.
                        throw sneakyThrow(thrown);
                    }
                }

                /**
                 * A Participant takes the typed mergeFrom path; any other message type is handed
                 * to super.B.
                 */
                @Override
                public ParticipantBuilder B(e2.H_2 other) {
                    if (other instanceof Participant) {
                        return mergeFrom((Participant) other);
                    }
                    super.B(other);
                    return this;
                }

                @Override
                public final ParticipantBuilder Q(e2.c0_2 unknownFields) {
                    return (ParticipantBuilder) super.d0(unknownFields);
                }

                @Override
                public ParticipantBuilder b(e2.k_2.g_2 field, Object value) {
                    return (ParticipantBuilder) super.g0(field, value);
                }

                @Override
                public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                    return h0(unknownFields);
                }

                @Override
                public final ParticipantBuilder h0(e2.c0_2 unknownFields) {
                    return (ParticipantBuilder) super.h0(unknownFields);
                }

                /**
                 * Always true, because the message's own w() can never be false.
                 */
                @Override
                public final boolean w() {
                    return true;
                }

                /**
                 * Parent-attached variant of the plain constructor, with the same "" defaults.
                 */
                private ParticipantBuilder(e2.u_2.c_2 parent) {
                    super(parent);
                    this.userId = "";
                    this.displayName = "";
                    maybeInitialize();
                }

                // Rethrows a checked exception without declaring it.
                private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    // The cast to T is unchecked and erased, so the compiler accepts rethrowing
                    // the same object without a throws clause for its real type.
                    throw (T) thrown;
                }
            }
        }

        /**
         * Builder bits: 1 name, 2 participants owned and mutable, 4 connected, 8 muted, 0x10
         * level, 0x20 verified. The participants live either in the plain list or, once
         * participantsBuilder exists, inside that builder with the plain field set to null.
         */
        public static final class SessionBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0;
            private e2.T_2 participantsBuilder;
            private boolean connected;
            private boolean muted;
            private int level;
            private boolean verified;
            private Object name;
            private List participants;

            /**
             * Starts with "" and the shared empty list, then may create the field builder straight
             * away when e2.u_2.j is set.
             */
            private SessionBuilder() {
                this.name = "";
                this.participants = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            /**
             * Before the first change, copies the list into a new ArrayList so that an adopted
             * list, such as another Session's, is never written into. Bit 2 then marks the copy as
             * owned.
             */
            private void ensureParticipantsIsMutable() {
                if ((this.bitField0 & 2) == 0) {
                    this.participants = new ArrayList<>(this.participants);
                    this.bitField0 |= 2;
                }
            }

            /**
             * On first use, moves the list into a new e2.T_2, passing whether the list is owned,
             * and nulls participants. From then on, mergeFrom and d() go through
             * participantsBuilder.
             */
            private e2.T_2 getParticipantsFieldBuilder() {
                if (this.participantsBuilder == null) {
                    this.participantsBuilder = new e2.T_2(this.participants, (this.bitField0 & 2) != 0, X(), c0());
                    this.participants = null;
                }
                return this.participantsBuilder;
            }

            /**
             * When the static flag e2.u_2.j is true, the field builder is created at construction,
             * so mergeFrom and d() take their field-builder branches from the start.
             */
            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                    getParticipantsFieldBuilder();
                }
            }

            @Override
            public final SessionBuilder h0(e2.c0_2 unknownFields) {
                return (SessionBuilder) super.h0(unknownFields);
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ChangeLog.getSessionFieldAccessorTable().d(Session.class, SessionBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ChangeLog.getSessionDescriptor();
            }

            @Override
            public SessionBuilder h(e2.k_2.g_2 field, Object value) {
                return (SessionBuilder) super.T(field, value);
            }

            /**
             * Same as d(), but the result's w() is checked. For Session that check passes every
             * time.
             */
            @Override
            public Session a() {
                Session result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            /**
             * Copies name unconditionally and maps builder bits to message bits: 1 stays 1, 4 to
             * 2, 8 to 4, 0x10 to 8, 0x20 to 0x10. For example, builder bits 0x25 (name, connected,
             * verified) give message bits 0x13.
             */
            @Override
            public Session d() {
                Session result = new Session(this);
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    to_bitField0_ = 1;
                }
                Session.setName(result, this.name);
                e2.T_2 rfb = this.participantsBuilder;
                List participantList;
                // Without a field builder, an owned list is wrapped unmodifiable and bit 2 is
                // cleared. The message and the builder then share that wrapper, and the next
                // change in the builder copies it first through ensureParticipantsIsMutable.
                if (rfb == null) {
                    if ((this.bitField0 & 2) != 0) {
                        this.participants = Collections.unmodifiableList(this.participants);
                        this.bitField0 &= ~2;
                    }
                    participantList = this.participants;
                } else {
                    participantList = rfb.e();
                }
                Session.setParticipants(result, participantList);
                // Each scalar is copied only when its builder bit is set, so an unset one stays at
                // its Java default in the message.
                if ((from_bitField0_ & 4) != 0) {
                    Session.setConnected(result, this.connected);
                    to_bitField0_ |= 2;
                }
                if ((from_bitField0_ & 8) != 0) {
                    Session.setMuted(result, this.muted);
                    to_bitField0_ |= 4;
                }
                if ((from_bitField0_ & 0x10) != 0) {
                    Session.setLevel(result, this.level);
                    to_bitField0_ |= 8;
                }
                if ((from_bitField0_ & 0x20) != 0) {
                    Session.setVerified(result, this.verified);
                    to_bitField0_ |= 0x10;
                }
                Session.setBitField(result, to_bitField0_);
                e0();
                return result;
            }

            @Override
            public SessionBuilder clone() {
                return (SessionBuilder) super.U();
            }

            @Override
            public Session k() {
                return Session.getDefaultInstance();
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            /**
             * Returns early for the default instance. A name present in other is copied as stored,
             * and scalars present in other overwrite through the setters. Participants are
             * appended after this builder's own, and duplicates are kept.
             */
            public SessionBuilder mergeFrom(Session other) {
                if (other == Session.getDefaultInstance()) {
                    return this;
                }
                if (other.hasName()) {
                    this.bitField0 |= 1;
                    this.name = Session.nameOf(other);
                    f0();
                }
                if (this.participantsBuilder == null) {
                    if (!Session.participantsOf(other).isEmpty()) {
                        // With nothing of its own yet, the builder adopts other's list object and
                        // clears bit 2 to mark it as not owned. A later addAll therefore copies it
                        // first instead of changing other's list.
                        if (this.participants.isEmpty()) {
                            this.participants = Session.participantsOf(other);
                            this.bitField0 &= ~2;
                        } else {
                            ensureParticipantsIsMutable();
                            this.participants.addAll(Session.participantsOf(other));
                        }
                        f0();
                    }
                } else if (!Session.participantsOf(other).isEmpty()) {
                    // When participantsBuilder.o() is true, the field builder is released with g()
                    // and dropped, other's list is adopted as in the plain branch, and a new field
                    // builder is made only if e2.u_2.j is set. Otherwise other's entries are
                    // passed to b.
                    if (this.participantsBuilder.o()) {
                        this.participantsBuilder.g();
                        this.participantsBuilder = null;
                        this.participants = Session.participantsOf(other);
                        this.bitField0 &= ~2;
                        this.participantsBuilder = e2.u_2.j ? getParticipantsFieldBuilder() : null;
                    } else {
                        this.participantsBuilder.b(Session.participantsOf(other));
                    }
                }
                if (other.hasConnected()) {
                    setConnected(other.isConnected());
                }
                if (other.hasMuted()) {
                    setMuted(other.isMuted());
                }
                if (other.hasLevel()) {
                    setLevel(other.getLevel());
                }
                if (other.hasVerified()) {
                    setVerified(other.isVerified());
                }
                Q(other.i);
                f0();
                return this;
            }

            /**
             * Same parse-then-merge flow as ParticipantBuilder.H, including merging the partial
             * message from a failed parse before rethrowing.
             */
            @Override
            public SessionBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    Session partialMessage = null;
                    Session parsedMessage;
                    try {
                        try {
                            parsedMessage = (Session) Session.PARSER.e(input, extensionRegistry);
                        } catch (e2.x_2 e) {
                            partialMessage = (Session) e.a();
                            throw e.n();
                        }
                    } catch (Throwable th) {
                        if (partialMessage != null) {
                            mergeFrom(partialMessage);
                        }
                        throw th;
                    }
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            /**
             * A Session takes the typed mergeFrom path; any other message type is handed to
             * super.B.
             */
            @Override
            public SessionBuilder B(e2.H_2 other) {
                if (other instanceof Session) {
                    return mergeFrom((Session) other);
                }
                super.B(other);
                return this;
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final SessionBuilder Q(e2.c0_2 unknownFields) {
                return (SessionBuilder) super.d0(unknownFields);
            }

            /**
             * Each scalar setter records presence in the builder's own bit (0x20 here) and calls
             * f0. d() later shifts that bit down one position for the message.
             */
            public SessionBuilder setVerified(boolean value) {
                this.bitField0 |= 0x20;
                this.verified = value;
                f0();
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            /**
             * Level is marked with bit 0x10, which d() turns into message bit 8.
             */
            public SessionBuilder setLevel(int value) {
                this.bitField0 |= 0x10;
                this.level = value;
                f0();
                return this;
            }

            /**
             * Connected is marked with bit 4, which d() turns into message bit 2.
             */
            public SessionBuilder setConnected(boolean value) {
                this.bitField0 |= 4;
                this.connected = value;
                f0();
                return this;
            }

            @Override
            public SessionBuilder b(e2.k_2.g_2 field, Object value) {
                return (SessionBuilder) super.g0(field, value);
            }

            /**
             * Muted is marked with bit 8, which d() turns into message bit 4.
             */
            public SessionBuilder setMuted(boolean value) {
                this.bitField0 |= 8;
                this.muted = value;
                f0();
                return this;
            }

            /**
             * Parent-attached variant of the plain constructor, with the same defaults and the
             * same optional early field-builder creation.
             */
            private SessionBuilder(e2.u_2.c_2 parent) {
                super(parent);
                this.name = "";
                this.participants = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Message holding an ErrorCode stored as its int number, an optional ViewState metadata and a
     * repeated list of string ids kept in an e2.C_2.
     */
    public static final class Error extends e2.u_2 implements e2.K_2 {
        private static final Error defaultInstance = new Error();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public Error e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new Error(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * Holds the raw number. getCode maps it back to an ErrorCode, and equals and hashCode use
         * the int directly.
         */
        private int code;
        /**
         * Starts as the shared e2.B_2.j. The parsing constructor replaces it with its own e2.B_2
         * on the first id it reads.
         */
        private e2.C_2 ids;
        private ViewState metadata;
        /**
         * Bits: 1 code, 2 metadata. ErrorBuilder uses the same two positions and adds 4 for owning
         * ids.
         */
        private int bitField0;

        private Error() {
            this.code = 0;
            this.ids = e2.B_2.j;
        }

        /**
         * Raw accessor used by ErrorBuilder.mergeFrom to adopt or append another Error's ids.
         */
        static e2.C_2 idsOf(Error error) {
            return error.ids;
        }

        /**
         * Setters used only by ErrorBuilder.d(), which passes bits in the layout above.
         */
        static void setBitField(Error error, int bitField0) {
            error.bitField0 = bitField0;
        }

        static void setIds(Error error, e2.C_2 ids) {
            error.ids = ids;
        }

        static void setCode(Error error, int code) {
            error.code = code;
        }

        static void setMetadata(Error error, ViewState metadata) {
            error.metadata = metadata;
        }

        public static Error getDefaultInstance() {
            return defaultInstance;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ChangeLog.getErrorDescriptor();
        }

        public static ErrorBuilder newBuilder() {
            return defaultInstance.c();
        }

        @Override
        public ErrorBuilder p() {
            return newBuilder();
        }

        @Override
        protected ErrorBuilder b0(e2.u_2.c_2 parent) {
            return new ErrorBuilder(parent);
        }

        /**
         * Same scheme as the other c() methods: a bare builder for the default instance, otherwise
         * one pre-filled by mergeFrom.
         */
        @Override
        public ErrorBuilder c() {
            if (this == defaultInstance) {
                return new ErrorBuilder();
            }
            return new ErrorBuilder().mergeFrom(this);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ChangeLog.getErrorFieldAccessorTable().d(Error.class, ErrorBuilder.class);
        }

        /**
         * Compares code by its stored int when present in both, metadata through getMetadata, then
         * ids through getIdsList().equals and finally i.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return super.equals(obj);
            }
            Error other = (Error) obj;
            if (hasCode() != other.hasCode()) {
                return false;
            }
            if (hasCode() && this.code != other.code) {
                return false;
            }
            if (hasMetadata() != other.hasMetadata()) {
                return false;
            }
            if (hasMetadata() && !getMetadata().equals(other.getMetadata())) {
                return false;
            }
            if (!getIdsList().equals(other.getIdsList())) {
                return false;
            }
            return this.i.equals(other.i);
        }

        /**
         * The code contributes its stored int directly as field 1; metadata and a non-empty ids
         * list follow as fields 2 and 3.
         */
        @Override
        public int hashCode() {
            int hash = this.g;
            if (hash != 0) {
                return hash;
            }
            int hash2 = 779 + getDescriptor().hashCode();
            if (hasCode()) {
                hash2 = (((hash2 * 37) + 1) * 53) + this.code;
            }
            if (hasMetadata()) {
                hash2 = (((hash2 * 37) + 2) * 53) + getMetadata().hashCode();
            }
            if (getIdsCount() > 0) {
                hash2 = (((hash2 * 37) + 3) * 53) + getIdsList().hashCode();
            }
            int hash3 = (hash2 * 29) + this.i.hashCode();
            this.g = hash3;
            return hash3;
        }

        /**
         * ids are sized in two parts: dataSize sums e2.u_2.N over every entry, and
         * getIdsList().size() adds one more per entry. For example, three ids add N(a) + N(b) +
         * N(c) + 3, and an empty list adds 0. The total is cached in h.
         */
        @Override
        public int j() {
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) != 0) {
                // Code is sized with e2.i_2.l and written with m0 in t(), unlike the boolean
                // fields elsewhere.
                size = e2.i_2.l(1, this.code);
            }
            if ((this.bitField0 & 2) != 0) {
                size += e2.i_2.E(2, getMetadata());
            }
            int dataSize = 0;
            for (int index = 0; index < this.ids.size(); index++) {
                dataSize += e2.u_2.N(this.ids.t(index));
            }
            size = size + dataSize + getIdsList().size() + this.i.j();
            this.h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public Error k() {
            return defaultInstance;
        }

        /**
         * Writes code, then metadata, then each id as field 3 in list order, and finally i.
         */
        @Override
        public void t(e2.i_2 output) throws IOException {
            if ((this.bitField0 & 1) != 0) {
                output.m0(1, this.code);
            }
            if ((this.bitField0 & 2) != 0) {
                output.A0(2, getMetadata());
            }
            for (int index = 0; index < this.ids.size(); index++) {
                e2.u_2.i0(output, 3, this.ids.t(index));
            }
            this.i.t(output);
        }

        public int getIdsCount() {
            return this.ids.size();
        }

        public e2.S_2 getIdsList() {
            return this.ids;
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        /**
         * An unset code is 0, which maps to AUTH, and any number fromNumber does not know also
         * falls back to AUTH. Callers need hasCode to tell an explicit AUTH from no code at all.
         */
        public ErrorCode getCode() {
            ErrorCode result = ErrorCode.fromNumber(this.code);
            return result == null ? ErrorCode.AUTH : result;
        }

        @Override
        public final boolean w() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public ViewState getMetadata() {
            ViewState viewState = this.metadata;
            return viewState == null ? ViewState.getDefaultInstance() : viewState;
        }

        public boolean hasCode() {
            return (this.bitField0 & 1) != 0;
        }

        public boolean hasMetadata() {
            return (this.bitField0 & 2) != 0;
        }

        /**
         * Accepts tag 8 = 1 * 8 for code, 18 = 2 * 8 + 2 for metadata and 26 = 3 * 8 + 2 for each
         * id. Repeated metadata is merged the same way as in SyncState.
         */
        private Error(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            Objects.requireNonNull(extensionRegistry);
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            boolean done = false;
            int mutableBitField0 = 0;
            while (!done) {
                try {
                    try {
                        int tag = input.H();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // A number that ErrorCode does not know is not stored. It goes into
                            // unknownFields under field 1 through P, and code and its bit are left
                            // as they were. For example, a raw 9 on a fresh message leaves hasCode
                            // false and getCode reporting AUTH.
                            int rawValue = input.r();
                            if (ErrorCode.fromNumber(rawValue) == null) {
                                unknownFields.P(1, rawValue);
                            } else {
                                this.bitField0 |= 1;
                                this.code = rawValue;
                            }
                        } else if (tag == 18) {
                            ViewState.ViewStateBuilder subBuilder = null;
                            if ((this.bitField0 & 2) != 0) {
                                subBuilder = this.metadata.c();
                            }
                            this.metadata = (ViewState) input.y(ViewState.parser, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.metadata);
                                this.metadata = subBuilder.d();
                            }
                            this.bitField0 |= 2;
                        } else if (tag == 26) {
                            // Each id is kept as the e2.g_2 read from input and appended to an
                            // e2.B_2 that this constructor creates on the first id.
                            e2.g_2 bs = input.p();
                            if ((mutableBitField0 & 4) == 0) {
                                this.ids = new e2.B_2();
                                mutableBitField0 |= 4;
                            }
                            this.ids.p(bs);
                        } else if (!e0(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (e2.x_2 e) {
                        throw e.k(this);
                    } catch (e2.b0_2 e) {
                        throw e.a().k(this);
                    } catch (IOException e) {
                        throw new e2.x_2(e).k(this);
                    }
                } catch (Throwable th) {
                    // ids.s() is applied only when this constructor created its own e2.B_2; the
                    // shared e2.B_2.j is left untouched.
                    if ((mutableBitField0 & 4) != 0) {
                        this.ids = this.ids.s();
                    }
                    this.i = unknownFields.a();
                    Y();
                    throw th;
                }
            }
            if ((mutableBitField0 & 4) != 0) {
                this.ids = this.ids.s();
            }
            this.i = unknownFields.a();
            Y();
        }

        /**
         * Used only by ErrorBuilder.d(), which fills code, metadata, ids and bits afterwards.
         */
        private Error(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Numbers run from 0 to 7 in declaration order. forNumber returns null for anything else,
         * and both Error's parsing constructor and getCode rely on that null.
         */
        public enum ErrorCode implements e2.Q_2 {
            AUTH(0),
            TRANSIENT(1),
            NOT_FOUND(2),
            NOT_IMPLEMENTED(3),
            AUTH_DISABLE_REQUEST_ACCESS(4),
            NOT_ON_ELEMENT_ALLOWLIST(5),
            INTERNAL_ERROR(6),
            EXCEEDS_PRELOAD_ALLOWANCE(7);

            private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
            private static final ErrorCode[] VALUES = values();
            private final int value;

            ErrorCode(int value) {
                this.value = value;
            }

            /**
             * Maps a stored number back to a constant. For example, 4 gives
             * AUTH_DISABLE_REQUEST_ACCESS, and a negative number or one above 7 gives null.
             */
            public static ErrorCode forNumber(int value) {
                switch (value) {
                    case 0:
                        return AUTH;
                    case 1:
                        return TRANSIENT;
                    case 2:
                        return NOT_FOUND;
                    case 3:
                        return NOT_IMPLEMENTED;
                    case 4:
                        return AUTH_DISABLE_REQUEST_ACCESS;
                    case 5:
                        return NOT_ON_ELEMENT_ALLOWLIST;
                    case 6:
                        return INTERNAL_ERROR;
                    case 7:
                        return EXCEEDS_PRELOAD_ALLOWANCE;
                    default:
                        return null;
                }
            }

            /**
             * Returns exactly what forNumber returns; Error calls it under this name.
             */
            public static ErrorCode fromNumber(int value) {
                return forNumber(value);
            }

            /**
             * Returns the number passed to the constructor, which ErrorBuilder.setCode stores as
             * the code.
             */
            @Override
            public final int a() {
                return this.value;
            }
        }

        /**
         * Builder bits: 1 code, 2 metadata, 4 ids owned and mutable. Metadata lives in the
         * metadata field until getMetadataFieldBuilder moves it into metadataBuilder, after which
         * the plain field stays null.
         */
        public static final class ErrorBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0;
            private ViewState metadata;
            private e2.V_2 metadataBuilder;
            private int code;
            private e2.C_2 ids;

            /**
             * Starts with code 0 and the shared e2.B_2.j ids, then may create the metadata field
             * builder at once when e2.u_2.j is set.
             */
            private ErrorBuilder() {
                this.code = 0;
                this.ids = e2.B_2.j;
                maybeForceBuilderInitialization();
            }

            /**
             * Before the first change, builds a new e2.B_2 from the current ids so that an adopted
             * list from another Error is not altered. Bit 4 then marks it as owned.
             */
            private void ensureIdsIsMutable() {
                if ((this.bitField0 & 4) == 0) {
                    this.ids = new e2.B_2(this.ids);
                    this.bitField0 |= 4;
                }
            }

            /**
             * Seeds the field builder from getMetadata(), which at this point still reads the
             * plain field or its default, then clears metadata so the value is reachable only
             * through metadataBuilder.
             */
            private e2.V_2 getMetadataFieldBuilder() {
                if (this.metadataBuilder == null) {
                    this.metadataBuilder = new e2.V_2(getMetadata(), X(), c0());
                    this.metadata = null;
                }
                return this.metadataBuilder;
            }

            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                    getMetadataFieldBuilder();
                }
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ChangeLog.getErrorFieldAccessorTable().d(Error.class, ErrorBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ChangeLog.getErrorDescriptor();
            }

            @Override
            public ErrorBuilder h(e2.k_2.g_2 field, Object value) {
                return (ErrorBuilder) super.T(field, value);
            }

            /**
             * Same as d() but checks the result's w(); for Error that check passes every time.
             */
            @Override
            public Error a() {
                Error result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            /**
             * Code is copied even when unset, but only bits 1 and 2 reach the message, in the same
             * positions. Metadata comes from metadataBuilder.b() when a field builder exists,
             * otherwise from the plain field.
             */
            @Override
            public Error d() {
                Error result = new Error(this);
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    to_bitField0_ = 1;
                }
                Error.setCode(result, this.code);
                if ((from_bitField0_ & 2) != 0) {
                    e2.V_2 sfb = this.metadataBuilder;
                    Error.setMetadata(result, sfb == null ? this.metadata : (ViewState) sfb.b());
                    to_bitField0_ |= 2;
                }
                // An owned ids list is finished with s() and bit 4 is cleared. The builder and the
                // message then share the result, and ensureIdsIsMutable starts a new e2.B_2 before
                // the next change.
                if ((this.bitField0 & 4) != 0) {
                    this.ids = this.ids.s();
                    this.bitField0 &= ~4;
                }
                Error.setIds(result, this.ids);
                Error.setBitField(result, to_bitField0_);
                e0();
                return result;
            }

            @Override
            public ErrorBuilder clone() {
                return (ErrorBuilder) super.U();
            }

            @Override
            public Error k() {
                return Error.getDefaultInstance();
            }

            /**
             * Reads the plain field, or the ViewState default when it is null, until a field
             * builder exists; after that it reads e() from metadataBuilder.
             */
            public ViewState getMetadata() {
                e2.V_2 singleFieldBuilder = this.metadataBuilder;
                if (singleFieldBuilder == null) {
                    ViewState viewState = this.metadata;
                    return viewState == null ? ViewState.getDefaultInstance() : viewState;
                }
                return (ViewState) singleFieldBuilder.e();
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            /**
             * Returns early for the default instance. Code travels as the ErrorCode from getCode,
             * metadata goes through setMetadata, which merges into any metadata already set, and
             * ids are appended after this builder's own, adopting other's e2.C_2 directly when
             * this builder's ids are empty.
             */
            public ErrorBuilder mergeFrom(Error other) {
                if (other == Error.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCode()) {
                    setCode(other.getCode());
                }
                if (other.hasMetadata()) {
                    setMetadata(other.getMetadata());
                }
                if (!Error.idsOf(other).isEmpty()) {
                    if (this.ids.isEmpty()) {
                        this.ids = Error.idsOf(other);
                        this.bitField0 &= ~4;
                    } else {
                        ensureIdsIsMutable();
                        this.ids.addAll(Error.idsOf(other));
                    }
                    f0();
                }
                Q(other.i);
                f0();
                return this;
            }

            /**
             * Same parse-then-merge flow as the other builders' H, keeping the fields read before
             * a failure.
             */
            @Override
            public ErrorBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    Error partialMessage = null;
                    Error parsedMessage;
                    try {
                        try {
                            parsedMessage = (Error) Error.PARSER.e(input, extensionRegistry);
                        } catch (e2.x_2 e) {
                            partialMessage = (Error) e.a();
                            throw e.n();
                        }
                    } catch (Throwable th) {
                        if (partialMessage != null) {
                            mergeFrom(partialMessage);
                        }
                        throw th;
                    }
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public ErrorBuilder B(e2.H_2 other) {
                if (other instanceof Error) {
                    return mergeFrom((Error) other);
                }
                super.B(other);
                return this;
            }

            /**
             * Despite its name this can merge. When metadata is already set to a non-null value
             * other than the default, value is merged into it through
             * ViewState.newBuilder(old).mergeFrom(value), so old fields that value leaves unset
             * survive. With a field builder the value goes to f instead, and bit 2 is set in both
             * cases.
             */
            public ErrorBuilder setMetadata(ViewState value) {
                e2.V_2 singleFieldBuilder = this.metadataBuilder;
                if (singleFieldBuilder == null) {
                    if ((this.bitField0 & 2) != 0) {
                        ViewState viewState = this.metadata;
                        if (viewState != null && viewState != ViewState.getDefaultInstance()) {
                            value = ViewState.newBuilder(this.metadata).mergeFrom(value).d();
                        }
                    }
                    this.metadata = value;
                    f0();
                } else {
                    singleFieldBuilder.f(value);
                }
                this.bitField0 |= 2;
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            @Override
            public final ErrorBuilder Q(e2.c0_2 unknownFields) {
                return (ErrorBuilder) super.d0(unknownFields);
            }

            @Override
            public ErrorBuilder b(e2.k_2.g_2 field, Object value) {
                return (ErrorBuilder) super.g0(field, value);
            }

            /**
             * Rejects null with NullPointerException and stores value.a(), the constant's number;
             * for example, NOT_FOUND stores 2.
             */
            public ErrorBuilder setCode(ErrorCode value) {
                Objects.requireNonNull(value);
                this.bitField0 |= 1;
                this.code = value.a();
                f0();
                return this;
            }

            @Override
            public final ErrorBuilder h0(e2.c0_2 unknownFields) {
                return (ErrorBuilder) super.h0(unknownFields);
            }

            /**
             * Parent-attached variant with the same code, ids and optional early field-builder
             * setup.
             */
            private ErrorBuilder(e2.u_2.c_2 parent) {
                super(parent);
                this.code = 0;
                this.ids = e2.B_2.j;
                maybeForceBuilderInitialization();
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Message with an optional token string and an optional ChangeLog.Extras. Presence is held in
     * bits 1 and 2, the same positions TicketBuilder uses.
     */
    public static final class Ticket extends e2.u_2 implements e2.K_2 {
        private static final Ticket defaultInstance = new Ticket();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public Ticket e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new Ticket(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * Volatile and lazily converted like Session.name; starts as "".
         */
        private volatile Object token;
        /**
         * Null until set; getExtras substitutes the ChangeLog.Extras default instance.
         */
        private ChangeLog.Extras extras;
        private int bitField0;

        private Ticket() {
            this.token = "";
        }

        /**
         * Raw accessor so TicketBuilder.mergeFrom can copy the token without converting it.
         */
        static Object tokenOf(Ticket ticket) {
            return ticket.token;
        }

        /**
         * Setters used only by TicketBuilder.d().
         */
        static void setBitField(Ticket ticket, int bitField0) {
            ticket.bitField0 = bitField0;
        }

        static void setExtras(Ticket ticket, ChangeLog.Extras extras) {
            ticket.extras = extras;
        }

        static void setToken(Ticket ticket, Object token) {
            ticket.token = token;
        }

        public static Ticket getDefaultInstance() {
            return defaultInstance;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ChangeLog.getTicketDescriptor();
        }

        public static TicketBuilder newBuilder() {
            return defaultInstance.c();
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ChangeLog.getTicketFieldAccessorTable().d(Ticket.class, TicketBuilder.class);
        }

        /**
         * Compares the token through the converting getter and extras through getExtras, each only
         * when present in both, then i.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Ticket)) {
                return super.equals(obj);
            }
            Ticket other = (Ticket) obj;
            if (hasToken() != other.hasToken()) {
                return false;
            }
            if (hasToken() && !getToken().equals(other.getToken())) {
                return false;
            }
            if (hasExtras() != other.hasExtras()) {
                return false;
            }
            if (hasExtras() && !getExtras().equals(other.getExtras())) {
                return false;
            }
            return this.i.equals(other.i);
        }

        /**
         * Folds the token as field 1 and extras as field 2 with the shared 37/53 scheme, and
         * caches the result in g.
         */
        @Override
        public int hashCode() {
            int hash = this.g;
            if (hash != 0) {
                return hash;
            }
            int hash2 = 779 + getDescriptor().hashCode();
            if (hasToken()) {
                hash2 = (((hash2 * 37) + 1) * 53) + getToken().hashCode();
            }
            if (hasExtras()) {
                hash2 = (((hash2 * 37) + 2) * 53) + getExtras().hashCode();
            }
            int hash3 = (hash2 * 29) + this.i.hashCode();
            this.g = hash3;
            return hash3;
        }

        /**
         * Sizes the raw token with e2.u_2.M and extras with e2.i_2.E, then adds i.j(); the total
         * is cached in h.
         */
        @Override
        public int j() {
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) != 0) {
                size = e2.u_2.M(1, this.token);
            }
            if ((this.bitField0 & 2) != 0) {
                size += e2.i_2.E(2, getExtras());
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
        public Ticket k() {
            return defaultInstance;
        }

        /**
         * Returns the ChangeLog.Extras default instance instead of null when extras was never set.
         */
        public ChangeLog.Extras getExtras() {
            ChangeLog.Extras extras2 = this.extras;
            return extras2 == null ? ChangeLog.Extras.getDefaultInstance() : extras2;
        }

        /**
         * Writes the token as field 1 and extras as field 2, each only when its bit is set, then
         * i.
         */
        @Override
        public void t(e2.i_2 output) throws IOException {
            if ((this.bitField0 & 1) != 0) {
                e2.u_2.i0(output, 1, this.token);
            }
            if ((this.bitField0 & 2) != 0) {
                output.A0(2, getExtras());
            }
            this.i.t(output);
        }

        /**
         * Same lazy conversion as the other string getters: the String is cached back only when
         * G() is true.
         */
        public String getToken() {
            Object ref = this.token;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                this.token = s;
            }
            return s;
        }

        public boolean hasExtras() {
            return (this.bitField0 & 2) != 0;
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        public boolean hasToken() {
            return (this.bitField0 & 1) != 0;
        }

        /**
         * Always ends up true, because Ticket has no field with its own check; the result is
         * cached after the first call.
         */
        @Override
        public final boolean w() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public TicketBuilder p() {
            return newBuilder();
        }

        @Override
        protected TicketBuilder b0(e2.u_2.c_2 parent) {
            return new TicketBuilder(parent);
        }

        @Override
        public TicketBuilder c() {
            if (this == defaultInstance) {
                return new TicketBuilder();
            }
            return new TicketBuilder().mergeFrom(this);
        }

        /**
         * Accepts tag 10 for the token and 18 for extras. A repeated extras tag is merged into the
         * earlier value through its builder, while a repeated token replaces the earlier one.
         */
        private Ticket(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            Objects.requireNonNull(extensionRegistry);
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.H();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            e2.g_2 bs = input.p();
                            this.bitField0 |= 1;
                            this.token = bs;
                        } else if (tag == 18) {
                            ChangeLog.Extras.Builder subBuilder = null;
                            if ((this.bitField0 & 2) != 0) {
                                subBuilder = this.extras.c();
                            }
                            this.extras = (ChangeLog.Extras) input.y(ChangeLog.Extras.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.extras);
                                this.extras = subBuilder.d();
                            }
                            this.bitField0 |= 2;
                        } else if (!e0(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (e2.x_2 e) {
                        throw e.k(this);
                    } catch (e2.b0_2 e) {
                        throw e.a().k(this);
                    } catch (IOException e) {
                        throw new e2.x_2(e).k(this);
                    }
                } catch (Throwable th) {
                    this.i = unknownFields.a();
                    Y();
                    throw th;
                }
            }
            this.i = unknownFields.a();
            Y();
        }

        /**
         * Used only by TicketBuilder.d(), which fills the token, extras and bits afterwards.
         */
        private Ticket(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Builder for Ticket. Extras live in the plain field until getExtrasFieldBuilder moves
         * them into extrasBuilder, after which the plain field stays null.
         */
        public static final class TicketBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0;
            private ChangeLog.Extras extras;
            private e2.V_2 extrasBuilder;
            private Object token;

            /**
             * Starts with a "" token and may create the extras field builder at once when e2.u_2.j
             * is set.
             */
            private TicketBuilder() {
                this.token = "";
                maybeForceBuilderInitialization();
            }

            /**
             * Seeds the field builder from getExtras(), which still reads the plain field or its
             * default here, then clears extras.
             */
            private e2.V_2 getExtrasFieldBuilder() {
                if (this.extrasBuilder == null) {
                    this.extrasBuilder = new e2.V_2(getExtras(), X(), c0());
                    this.extras = null;
                }
                return this.extrasBuilder;
            }

            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                    getExtrasFieldBuilder();
                }
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ChangeLog.getTicketFieldAccessorTable().d(Ticket.class, TicketBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ChangeLog.getTicketDescriptor();
            }

            @Override
            public TicketBuilder h(e2.k_2.g_2 field, Object value) {
                return (TicketBuilder) super.T(field, value);
            }

            /**
             * Same as d() but checks the result's w(); for Ticket that check passes every time.
             */
            @Override
            public Ticket a() {
                Ticket result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            /**
             * Copies the token even when unset; only bits 1 and 2 reach the message. Extras come
             * from extrasBuilder.b() when a field builder exists.
             */
            @Override
            public Ticket d() {
                Ticket result = new Ticket(this);
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    to_bitField0_ = 1;
                }
                Ticket.setToken(result, this.token);
                if ((from_bitField0_ & 2) != 0) {
                    e2.V_2 sfb = this.extrasBuilder;
                    Ticket.setExtras(result, sfb == null ? this.extras : (ChangeLog.Extras) sfb.b());
                    to_bitField0_ |= 2;
                }
                Ticket.setBitField(result, to_bitField0_);
                e0();
                return result;
            }

            @Override
            public TicketBuilder clone() {
                return (TicketBuilder) super.U();
            }

            @Override
            public Ticket k() {
                return Ticket.getDefaultInstance();
            }

            /**
             * Reads the plain field, or the default instance when it is null, until a field
             * builder exists; after that it reads e() from extrasBuilder.
             */
            public ChangeLog.Extras getExtras() {
                e2.V_2 singleFieldBuilder = this.extrasBuilder;
                if (singleFieldBuilder == null) {
                    ChangeLog.Extras extras2 = this.extras;
                    return extras2 == null ? ChangeLog.Extras.getDefaultInstance() : extras2;
                }
                return (ChangeLog.Extras) singleFieldBuilder.e();
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            /**
             * Returns early for the default instance. A present token is copied as stored, and
             * present extras go through setExtras, which merges into extras already set.
             */
            public TicketBuilder mergeFrom(Ticket other) {
                if (other == Ticket.getDefaultInstance()) {
                    return this;
                }
                if (other.hasToken()) {
                    this.bitField0 |= 1;
                    this.token = Ticket.tokenOf(other);
                    f0();
                }
                if (other.hasExtras()) {
                    setExtras(other.getExtras());
                }
                Q(other.i);
                f0();
                return this;
            }

            /**
             * Same parse-then-merge flow as the other builders' H.
             */
            @Override
            public TicketBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    Ticket partialMessage = null;
                    Ticket parsedMessage;
                    try {
                        try {
                            parsedMessage = (Ticket) Ticket.PARSER.e(input, extensionRegistry);
                        } catch (e2.x_2 e) {
                            partialMessage = (Ticket) e.a();
                            throw e.n();
                        }
                    } catch (Throwable th) {
                        if (partialMessage != null) {
                            mergeFrom(partialMessage);
                        }
                        throw th;
                    }
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public TicketBuilder B(e2.H_2 other) {
                if (other instanceof Ticket) {
                    return mergeFrom((Ticket) other);
                }
                super.B(other);
                return this;
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            /**
             * Merges rather than replaces when extras is already set to a non-null value other
             * than the default: ChangeLog.Extras.newBuilder(old).mergeFrom(value).d() becomes the
             * new value. With a field builder the value goes to f, and bit 2 is set in both cases.
             */
            public TicketBuilder setExtras(ChangeLog.Extras value) {
                e2.V_2 singleFieldBuilder = this.extrasBuilder;
                if (singleFieldBuilder == null) {
                    if ((this.bitField0 & 2) != 0) {
                        ChangeLog.Extras extras2 = this.extras;
                        if (extras2 != null && extras2 != ChangeLog.Extras.getDefaultInstance()) {
                            value = ChangeLog.Extras.newBuilder(this.extras).mergeFrom(value).d();
                        }
                    }
                    this.extras = value;
                    f0();
                } else {
                    singleFieldBuilder.f(value);
                }
                this.bitField0 |= 2;
                return this;
            }

            @Override
            public final TicketBuilder Q(e2.c0_2 unknownFields) {
                return (TicketBuilder) super.d0(unknownFields);
            }

            @Override
            public final boolean w() {
                return true;
            }

            @Override
            public TicketBuilder b(e2.k_2.g_2 field, Object value) {
                return (TicketBuilder) super.g0(field, value);
            }

            @Override
            public final TicketBuilder h0(e2.c0_2 unknownFields) {
                return (TicketBuilder) super.h0(unknownFields);
            }

            /**
             * Parent-attached variant with the same "" token and optional early field-builder
             * creation.
             */
            private TicketBuilder(e2.u_2.c_2 parent) {
                super(parent);
                this.token = "";
                maybeForceBuilderInitialization();
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Builder bits: 1 active, 2 profile, 4 sessions, 8 hints, 0x10 notes, 0x20 metadata, 0x40
     * enabled, 0x80 errors, 0x100 tickets; the list bits mean the list is owned and mutable. Each
     * single message field lives either in its plain field or in its e2.V_2 builder, and each list
     * either in its plain field or in its e2.T_2 builder, never both at once.
     */
    public static final class SyncStateBuilder extends e2.u_2.b_2 implements e2.K_2 {
        private e2.T_2 ticketsBuilder;
        private int bitField0;
        private boolean active;
        private ChangeLog.Profile profile;
        private e2.V_2 profileBuilder;
        private e2.T_2 sessionsBuilder;
        private e2.T_2 hintsBuilder;
        private e2.T_2 notesBuilder;
        private ViewState metadata;
        private e2.V_2 metadataBuilder;
        private boolean enabled;
        private e2.T_2 errorsBuilder;
        private List sessions;
        private List hints;
        private List notes;
        private List errors;
        private List tickets;

        /**
         * All five lists start as the shared empty list, and maybeForceBuilderInitialization may
         * move every field into a field builder right away.
         */
        private SyncStateBuilder() {
            this.sessions = Collections.emptyList();
            this.hints = Collections.emptyList();
            this.notes = Collections.emptyList();
            this.errors = Collections.emptyList();
            this.tickets = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        /**
         * Seeds profileBuilder from getProfile() while the plain field is still in use, then nulls
         * profile so every later read and write goes through the field builder.
         */
        private e2.V_2 getProfileFieldBuilder() {
            if (this.profileBuilder == null) {
                this.profileBuilder = new e2.V_2(getProfile(), X(), c0());
                this.profile = null;
            }
            return this.profileBuilder;
        }

        /**
         * Moves hints into a new e2.T_2, passing whether bit 8 marks the list as owned, and nulls
         * the plain field.
         */
        private e2.T_2 getHintsFieldBuilder() {
            if (this.hintsBuilder == null) {
                this.hintsBuilder = new e2.T_2(this.hints, (this.bitField0 & 8) != 0, X(), c0());
                this.hints = null;
            }
            return this.hintsBuilder;
        }

        /**
         * When the static flag e2.u_2.j is true, all seven field builders are created here, so
         * every later merge and d() call uses the field-builder paths.
         */
        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
                getProfileFieldBuilder();
                getSessionsFieldBuilder();
                getHintsFieldBuilder();
                getNotesFieldBuilder();
                getMetadataFieldBuilder();
                getErrorsFieldBuilder();
                getTicketsFieldBuilder();
            }
        }

        /**
         * Errors use bit 0x80, which skips over 0x20 and 0x40 because those belong to metadata and
         * enabled. Copying into a new ArrayList keeps an adopted list from being written into.
         */
        private void ensureErrorsIsMutable() {
            if ((this.bitField0 & 0x80) == 0) {
                this.errors = new ArrayList<>(this.errors);
                this.bitField0 |= 0x80;
            }
        }

        /**
         * Notes use bit 0x10 and the same copy-before-first-change rule.
         */
        private void ensureNotesIsMutable() {
            if ((this.bitField0 & 0x10) == 0) {
                this.notes = new ArrayList<>(this.notes);
                this.bitField0 |= 0x10;
            }
        }

        /**
         * Tickets use bit 0x100 and the same copy-before-first-change rule.
         */
        private void ensureTicketsIsMutable() {
            if ((this.bitField0 & 0x100) == 0) {
                this.tickets = new ArrayList<>(this.tickets);
                this.bitField0 |= 0x100;
            }
        }

        /**
         * Sessions use bit 4 and the same copy-before-first-change rule.
         */
        private void ensureSessionsIsMutable() {
            if ((this.bitField0 & 4) == 0) {
                this.sessions = new ArrayList<>(this.sessions);
                this.bitField0 |= 4;
            }
        }

        /**
         * Hints use bit 8 and the same copy-before-first-change rule.
         */
        private void ensureHintsIsMutable() {
            if ((this.bitField0 & 8) == 0) {
                this.hints = new ArrayList<>(this.hints);
                this.bitField0 |= 8;
            }
        }

        /**
         * Moves errors into a new e2.T_2 with the ownership flag from bit 0x80, then nulls the
         * plain field.
         */
        private e2.T_2 getErrorsFieldBuilder() {
            if (this.errorsBuilder == null) {
                this.errorsBuilder = new e2.T_2(this.errors, (this.bitField0 & 0x80) != 0, X(), c0());
                this.errors = null;
            }
            return this.errorsBuilder;
        }

        /**
         * Seeds metadataBuilder from getMetadata() before nulling metadata, so a value set earlier
         * is carried into the field builder.
         */
        private e2.V_2 getMetadataFieldBuilder() {
            if (this.metadataBuilder == null) {
                this.metadataBuilder = new e2.V_2(getMetadata(), X(), c0());
                this.metadata = null;
            }
            return this.metadataBuilder;
        }

        private e2.T_2 getNotesFieldBuilder() {
            if (this.notesBuilder == null) {
                this.notesBuilder = new e2.T_2(this.notes, (this.bitField0 & 0x10) != 0, X(), c0());
                this.notes = null;
            }
            return this.notesBuilder;
        }

        private e2.T_2 getTicketsFieldBuilder() {
            if (this.ticketsBuilder == null) {
                this.ticketsBuilder = new e2.T_2(this.tickets, (this.bitField0 & 0x100) != 0, X(), c0());
                this.tickets = null;
            }
            return this.ticketsBuilder;
        }

        private e2.T_2 getSessionsFieldBuilder() {
            if (this.sessionsBuilder == null) {
                this.sessionsBuilder = new e2.T_2(this.sessions, (this.bitField0 & 4) != 0, X(), c0());
                this.sessions = null;
            }
            return this.sessionsBuilder;
        }

        /**
         * Checks only bit 2, which stays set after the profile moves into profileBuilder.
         */
        public boolean hasProfile() {
            return (this.bitField0 & 2) != 0;
        }

        /**
         * Merges when metadata is already set (bit 0x20) to a non-null value other than the
         * default: the new value is folded into the old through
         * ViewState.newBuilder(old).mergeFrom(value). With a field builder it goes to f. Bit 0x20
         * is set either way.
         */
        public SyncStateBuilder setMetadata(ViewState value) {
            e2.V_2 singleFieldBuilder = this.metadataBuilder;
            if (singleFieldBuilder == null) {
                if ((this.bitField0 & 0x20) != 0) {
                    ViewState viewState = this.metadata;
                    if (viewState != null && viewState != ViewState.getDefaultInstance()) {
                        value = ViewState.newBuilder(this.metadata).mergeFrom(value).d();
                    }
                }
                this.metadata = value;
                f0();
            } else {
                singleFieldBuilder.f(value);
            }
            this.bitField0 |= 0x20;
            return this;
        }

        /**
         * Returns early for the default instance. Singular fields present in other go through the
         * setters, so profile and metadata merge into existing values and booleans overwrite. Each
         * of the five lists follows the adopt-or-append pattern described for Session
         * participants, using bits 4, 8, 0x10, 0x80 and 0x100.
         */
        public SyncStateBuilder mergeFromSyncState(SyncState other) {
            if (other == SyncState.getDefaultInstance()) {
                return this;
            }
            if (other.hasActive()) {
                setActive(other.isActive());
            }
            if (other.hasProfile()) {
                setProfile(other.getProfile());
            }
            if (this.sessionsBuilder == null) {
                if (!SyncState.sessionsOf(other).isEmpty()) {
                    // With nothing of its own yet, the builder shares other's list object and
                    // clears bit 4, so a later append copies it first through
                    // ensureSessionsIsMutable instead of changing other's list.
                    if (this.sessions.isEmpty()) {
                        this.sessions = SyncState.sessionsOf(other);
                        this.bitField0 &= ~4;
                    } else {
                        ensureSessionsIsMutable();
                        this.sessions.addAll(SyncState.sessionsOf(other));
                    }
                    f0();
                }
            } else if (!SyncState.sessionsOf(other).isEmpty()) {
                // When sessionsBuilder.o() is true, the field builder is released with g() and
                // dropped, other's list is adopted, and a new field builder is made only if
                // e2.u_2.j is set. Otherwise other's entries are appended through b.
                if (this.sessionsBuilder.o()) {
                    this.sessionsBuilder.g();
                    this.sessionsBuilder = null;
                    this.sessions = SyncState.sessionsOf(other);
                    this.bitField0 &= ~4;
                    this.sessionsBuilder = e2.u_2.j ? getSessionsFieldBuilder() : null;
                } else {
                    this.sessionsBuilder.b(SyncState.sessionsOf(other));
                }
            }
            // Hints use the same adopt-or-append steps with bit 8 and hintsBuilder.
            if (this.hintsBuilder == null) {
                if (!SyncState.hintsOf(other).isEmpty()) {
                    if (this.hints.isEmpty()) {
                        this.hints = SyncState.hintsOf(other);
                        this.bitField0 &= ~8;
                    } else {
                        ensureHintsIsMutable();
                        this.hints.addAll(SyncState.hintsOf(other));
                    }
                    f0();
                }
            } else if (!SyncState.hintsOf(other).isEmpty()) {
                if (this.hintsBuilder.o()) {
                    this.hintsBuilder.g();
                    this.hintsBuilder = null;
                    this.hints = SyncState.hintsOf(other);
                    this.bitField0 &= ~8;
                    this.hintsBuilder = e2.u_2.j ? getHintsFieldBuilder() : null;
                } else {
                    this.hintsBuilder.b(SyncState.hintsOf(other));
                }
            }
            // Notes use the same steps with bit 0x10 and notesBuilder.
            if (this.notesBuilder == null) {
                if (!SyncState.notesOf(other).isEmpty()) {
                    if (this.notes.isEmpty()) {
                        this.notes = SyncState.notesOf(other);
                        this.bitField0 &= ~0x10;
                    } else {
                        ensureNotesIsMutable();
                        this.notes.addAll(SyncState.notesOf(other));
                    }
                    f0();
                }
            } else if (!SyncState.notesOf(other).isEmpty()) {
                if (this.notesBuilder.o()) {
                    this.notesBuilder.g();
                    this.notesBuilder = null;
                    this.notes = SyncState.notesOf(other);
                    this.bitField0 &= ~0x10;
                    this.notesBuilder = e2.u_2.j ? getNotesFieldBuilder() : null;
                } else {
                    this.notesBuilder.b(SyncState.notesOf(other));
                }
            }
            // Metadata and enabled are merged here, after the lists, but each step is independent
            // of the list steps around it.
            if (other.hasMetadata()) {
                setMetadata(other.getMetadata());
            }
            if (other.hasEnabled()) {
                setEnabled(other.isEnabled());
            }
            // Errors use the same adopt-or-append steps with bit 0x80 and errorsBuilder.
            if (this.errorsBuilder == null) {
                if (!SyncState.errorsOf(other).isEmpty()) {
                    if (this.errors.isEmpty()) {
                        this.errors = SyncState.errorsOf(other);
                        this.bitField0 &= ~0x80;
                    } else {
                        ensureErrorsIsMutable();
                        this.errors.addAll(SyncState.errorsOf(other));
                    }
                    f0();
                }
            } else if (!SyncState.errorsOf(other).isEmpty()) {
                if (this.errorsBuilder.o()) {
                    this.errorsBuilder.g();
                    this.errorsBuilder = null;
                    this.errors = SyncState.errorsOf(other);
                    this.bitField0 &= ~0x80;
                    this.errorsBuilder = e2.u_2.j ? getErrorsFieldBuilder() : null;
                } else {
                    this.errorsBuilder.b(SyncState.errorsOf(other));
                }
            }
            // Tickets use the same adopt-or-append steps with bit 0x100 and ticketsBuilder.
            if (this.ticketsBuilder == null) {
                if (!SyncState.ticketsOf(other).isEmpty()) {
                    if (this.tickets.isEmpty()) {
                        this.tickets = SyncState.ticketsOf(other);
                        this.bitField0 &= ~0x100;
                    } else {
                        ensureTicketsIsMutable();
                        this.tickets.addAll(SyncState.ticketsOf(other));
                    }
                    f0();
                }
            } else if (!SyncState.ticketsOf(other).isEmpty()) {
                if (this.ticketsBuilder.o()) {
                    this.ticketsBuilder.g();
                    this.ticketsBuilder = null;
                    this.tickets = SyncState.ticketsOf(other);
                    this.bitField0 &= ~0x100;
                    this.ticketsBuilder = e2.u_2.j ? getTicketsFieldBuilder() : null;
                } else {
                    this.ticketsBuilder.b(SyncState.ticketsOf(other));
                }
            }
            // other.i is passed to Q after every field has been merged, and f0 runs one final
            // time.
            Q(other.i);
            f0();
            return this;
        }

        /**
         * Parses a whole SyncState with PARSER and merges it through mergeFromSyncState. On
         * e2.x_2, the partial message from e.a() is merged before e.n() is rethrown, so sessions
         * and other fields read before the failure are kept.
         */
        @Override
        public SyncStateBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
            try {
                SyncState partialMessage = null;
                SyncState parsedMessage;
                try {
                    try {
                        parsedMessage = (SyncState) SyncState.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        partialMessage = (SyncState) e.a();
                        throw e.n();
                    }
                } catch (Throwable th) {
                    if (partialMessage != null) {
                        mergeFromSyncState(partialMessage);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFromSyncState(parsedMessage);
                }
                return this;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * A SyncState takes the typed mergeFromSyncState path; any other message type is handed to
         * super.B.
         */
        @Override
        public SyncStateBuilder B(e2.H_2 other) {
            if (other instanceof SyncState) {
                return mergeFromSyncState((SyncState) other);
            }
            super.B(other);
            return this;
        }

        /**
         * Merges rather than replaces when a non-default profile is already set:
         * ChangeLog.Profile.newBuilder(old).mergeFrom(value).d() becomes the stored value. With
         * profileBuilder present, the value goes to f. Bit 2 is set in both cases.
         */
        public SyncStateBuilder setProfile(ChangeLog.Profile value) {
            e2.V_2 singleFieldBuilder = this.profileBuilder;
            if (singleFieldBuilder == null) {
                if ((this.bitField0 & 2) != 0) {
                    ChangeLog.Profile profile = this.profile;
                    if (profile != null && profile != ChangeLog.Profile.getDefaultInstance()) {
                        value = ChangeLog.Profile.newBuilder(this.profile).mergeFrom(value).d();
                    }
                }
                this.profile = value;
                f0();
            } else {
                singleFieldBuilder.f(value);
            }
            this.bitField0 |= 2;
            return this;
        }

        @Override
        public final SyncStateBuilder Q(e2.c0_2 unknownFields) {
            return (SyncStateBuilder) super.d0(unknownFields);
        }

        @Override
        public SyncStateBuilder b(e2.k_2.g_2 field, Object value) {
            return (SyncStateBuilder) super.g0(field, value);
        }

        /**
         * Bit 0x40 records presence; d() turns it into message bit 8.
         */
        public SyncStateBuilder setEnabled(boolean value) {
            this.bitField0 |= 0x40;
            this.enabled = value;
            f0();
            return this;
        }

        /**
         * Active keeps bit 1 in both the builder and the message.
         */
        public SyncStateBuilder setActive(boolean active) {
            this.bitField0 |= 1;
            this.active = active;
            f0();
            return this;
        }

        @Override
        public final SyncStateBuilder h0(e2.c0_2 unknownFields) {
            return (SyncStateBuilder) super.h0(unknownFields);
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ChangeLog.getSyncStateFieldAccessorTable().d(SyncState.class, SyncStateBuilder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ChangeLog.getSyncStateDescriptor();
        }

        @Override
        public SyncStateBuilder h(e2.k_2.g_2 field, Object value) {
            return (SyncStateBuilder) super.T(field, value);
        }

        /**
         * Builds with d() and throws whatever e2.a_2.a_3.R returns if the result's w() is false,
         * which happens only for a set profile that fails its own w().
         */
        @Override
        public SyncState a() {
            SyncState result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        /**
         * Maps builder bits to message bits: 1 to 1, 2 to 2, 0x20 to 4, 0x40 to 8; list bits are
         * never copied. For example, builder bits 0x61 (active, metadata, enabled) give message
         * bits 1 | 4 | 8 = 13. Active and enabled are copied only when set, so an unset one stays
         * false in the message.
         */
        @Override
        public SyncState d() {
            SyncState syncState = new SyncState(this);
            int from_bitField0_ = this.bitField0;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
                SyncState.setActive(syncState, this.active);
                to_bitField0_ = 1;
            }
            // The profile is taken from profileBuilder.b() when a field builder exists, otherwise
            // from the plain field, which may be null and then reads back as the default.
            if ((from_bitField0_ & 2) != 0) {
                e2.V_2 sfb = this.profileBuilder;
                SyncState.setProfile(syncState, sfb == null ? this.profile : (ChangeLog.Profile) sfb.b());
                to_bitField0_ |= 2;
            }
            // Plain path: an owned list is wrapped unmodifiable and its bit cleared, so the
            // message and builder share the wrapper and a later change in the builder copies it
            // first. With a field builder, the list comes from rfb.e() instead.
            e2.T_2 rfb = this.sessionsBuilder;
            if (rfb == null) {
                if ((this.bitField0 & 4) != 0) {
                    this.sessions = Collections.unmodifiableList(this.sessions);
                    this.bitField0 &= ~4;
                }
                SyncState.setSessions(syncState, this.sessions);
            } else {
                SyncState.setSessions(syncState, rfb.e());
            }
            e2.T_2 rfb2 = this.hintsBuilder;
            if (rfb2 == null) {
                if ((this.bitField0 & 8) != 0) {
                    this.hints = Collections.unmodifiableList(this.hints);
                    this.bitField0 &= ~8;
                }
                SyncState.setHints(syncState, this.hints);
            } else {
                SyncState.setHints(syncState, rfb2.e());
            }
            e2.T_2 rfb3 = this.notesBuilder;
            if (rfb3 == null) {
                if ((this.bitField0 & 0x10) != 0) {
                    this.notes = Collections.unmodifiableList(this.notes);
                    this.bitField0 &= ~0x10;
                }
                SyncState.setNotes(syncState, this.notes);
            } else {
                SyncState.setNotes(syncState, rfb3.e());
            }
            // Metadata follows the same rule as profile but is read from bit 0x20 and lands in
            // message bit 4.
            if ((from_bitField0_ & 0x20) != 0) {
                e2.V_2 sfb2 = this.metadataBuilder;
                SyncState.setMetadata(syncState, sfb2 == null ? this.metadata : (ViewState) sfb2.b());
                to_bitField0_ |= 4;
            }
            if ((from_bitField0_ & 0x40) != 0) {
                SyncState.setEnabled(syncState, this.enabled);
                to_bitField0_ |= 8;
            }
            e2.T_2 rfb4 = this.errorsBuilder;
            if (rfb4 == null) {
                if ((this.bitField0 & 0x80) != 0) {
                    this.errors = Collections.unmodifiableList(this.errors);
                    this.bitField0 &= ~0x80;
                }
                SyncState.setErrors(syncState, this.errors);
            } else {
                SyncState.setErrors(syncState, rfb4.e());
            }
            e2.T_2 rfb5 = this.ticketsBuilder;
            if (rfb5 == null) {
                if ((this.bitField0 & 0x100) != 0) {
                    this.tickets = Collections.unmodifiableList(this.tickets);
                    this.bitField0 &= ~0x100;
                }
                SyncState.setTickets(syncState, this.tickets);
            } else {
                SyncState.setTickets(syncState, rfb5.e());
            }
            // Bits are set after all fields so that only the translated presence bits reach the
            // message.
            SyncState.setBitField(syncState, to_bitField0_);
            e0();
            return syncState;
        }

        /**
         * Delegates to super.U() and casts the copy back to this builder type.
         */
        @Override
        public SyncStateBuilder clone() {
            return (SyncStateBuilder) super.U();
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
            return H(input, extensionRegistry);
        }

        @Override
        public SyncState k() {
            return SyncState.getDefaultInstance();
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        /**
         * Reads the plain field, or the ViewState default when it is null, until metadataBuilder
         * exists; after that it reads e() from the field builder.
         */
        public ViewState getMetadata() {
            e2.V_2 singleFieldBuilder = this.metadataBuilder;
            if (singleFieldBuilder == null) {
                ViewState result = this.metadata;
                return result == null ? ViewState.getDefaultInstance() : result;
            }
            return (ViewState) singleFieldBuilder.e();
        }

        /**
         * Same rule as SyncState.w() but not cached. It reads through getProfile, so a profile
         * being edited in profileBuilder is checked at its current state.
         */
        @Override
        public final boolean w() {
            return !hasProfile() || getProfile().w();
        }

        /**
         * Reads the plain field, or the ChangeLog.Profile default when it is null, until
         * profileBuilder exists; after that it reads e().
         */
        public ChangeLog.Profile getProfile() {
            e2.V_2 singleFieldBuilder = this.profileBuilder;
            if (singleFieldBuilder == null) {
                ChangeLog.Profile result = this.profile;
                return result == null ? ChangeLog.Profile.getDefaultInstance() : result;
            }
            return (ChangeLog.Profile) singleFieldBuilder.e();
        }

        /**
         * Parent-attached variant with the same empty lists and the same optional early creation
         * of all seven field builders.
         */
        private SyncStateBuilder(e2.u_2.c_2 parent) {
            super(parent);
            this.sessions = Collections.emptyList();
            this.hints = Collections.emptyList();
            this.notes = Collections.emptyList();
            this.errors = Collections.emptyList();
            this.tickets = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Same erased-cast rethrow as in the nested builders: the original throwable object
            // leaves unchanged, with no throws clause needed.
            throw (T) thrown;
        }
    }
}
