/*
 * Models feature flags as three message types laid out by a descriptor built at class load:
 * FeatureFlags holds fourteen optional Experiment entries, Experiment holds an enum number, an
 * optional TypedValue and two booleans, and TypedValue holds a boolean, an int and a string. The
 * static initializer resolves each type's descriptor by list index, along with a matching
 * field-name table, and the nested classes read both through package-private getters. Each builder
 * records values with presence bits, and d() copies the set ones into a new message through
 * package-private static setters. Parsing runs through each PARSER, and equals, hashCode, j() and
 * t() all consult the same presence bits.
 */
package app.proto;

import java.io.IOException;

import options.DescriptorBuilder;

/**
 * 实验开关
 */
public abstract class ExperimentProto {

    /**
     * Built from a one-element string array plus DescriptorBuilder's descriptor as its single
     * dependency. Static field initializers run in textual order before the static block, so this
     * declaration has to stay above rootDescriptor, which reads it; placed below, that read would
     * be an illegal forward reference.
     */
    private static e2.k_2.h_2 fileDescriptor = e2.k_2.h_2.t(new String[]{""}, new e2.k_2.h_2[]{
            DescriptorBuilder.getDescriptor()});

    /**
     * Index 0 of the o() list is taken as the root type, and the static block reads indices 1 to 3
     * from the same list, so reordering the types inside the descriptor would shift every one of
     * these casts.
     */
    private static final e2.k_2.b_2 rootDescriptor = (e2.k_2.b_2) fileDescriptor.o().get(0);
    private static final e2.u_2.f_2 rootFields;
    private static final e2.k_2.b_2 metaDescriptor;
    private static final e2.u_2.f_2 metaFields;
    private static final e2.k_2.b_2 typedValueDescriptor;
    private static final e2.u_2.f_2 typedValueFields;
    private static final e2.k_2.b_2 featureFlagsDescriptor;
    private static final e2.u_2.f_2 featureFlagsFields;
    private static final e2.k_2.b_2 experimentDescriptor;
    private static final e2.u_2.f_2 experimentFields;

    static {
        // The root and meta types get empty name tables; only the three types that have Java
        // classes below are given field names.
        rootFields = new e2.u_2.f_2(rootDescriptor, new String[0]);
        // getDescriptor() returns fileDescriptor, so this lookup and the two after it index the
        // same list that rootDescriptor came from.
        metaDescriptor = (e2.k_2.b_2) getDescriptor().o().get(1);
        metaFields = new e2.u_2.f_2(metaDescriptor, new String[0]);
        typedValueDescriptor = (e2.k_2.b_2) getDescriptor().o().get(2);
        // The names are listed in the same order as TypedValue's presence bits: BoolVal is bit 1,
        // IntVal bit 2 and StringVal bit 4.
        typedValueFields = new e2.u_2.f_2(typedValueDescriptor, new String[]{"BoolVal", "IntVal", "StringVal"});
        featureFlagsDescriptor = (e2.k_2.b_2) getDescriptor().o().get(3);
        // These fourteen names follow the FeatureFlags presence-bit order, from
        // LinkSharesAsInvites at bit 1 to the last entry at bit 0x2000. That is not the wire
        // field-number order: LinkSharesAsInvites is field 8, while AtGlyphMentions, thirteenth
        // here at bit 0x1000, is field 1.
        featureFlagsFields = new e2.u_2.f_2(featureFlagsDescriptor, new String[]{"LinkSharesAsInvites", "ShowCreateSiteDialog", "SearchNoQuickNullQuery", "ShortcutsRollout", "ShortcutsIconType", "SidebarHideFavorites", "CompanyMemberAutocompleteFromServer", "AutoConnectWithSso", "SalesforceQuipCloud", "FocusDocumentOnLoad", "TitleMatchSearch", "SidebarFrequentlyViewed", "AtGlyphMentions", "HighlightSfDocsInQuip"});
        // Unlike the others, this descriptor comes from the q() list of the FeatureFlags
        // descriptor rather than from the file-level list, matching Experiment's place as a class
        // nested inside FeatureFlags.
        experimentDescriptor = (e2.k_2.b_2) featureFlagsDescriptor.q().get(0);
        // Names follow Experiment's presence bits: Experiment is bit 1, Value bit 2, ShouldLog bit
        // 4 and Control bit 8.
        experimentFields = new e2.u_2.f_2(experimentDescriptor, new String[]{"Experiment", "Value", "ShouldLog", "Control"});
        // DescriptorBuilder.extension is added through e() before the registry is handed to
        // h_2.u() together with fileDescriptor, so that call receives a registry that already
        // holds the extension.
        e2.o_2 registry = e2.o_2.i();
        registry.e(DescriptorBuilder.extension);
        e2.k_2.h_2.u(fileDescriptor, registry);
        DescriptorBuilder.getDescriptor();
    }

    /**
     * The nested message and builder classes reach the descriptors and name tables through these
     * package-private getters, from their getDescriptor(), g(), V() and Z() methods.
     */
    static e2.k_2.b_2 getExperimentDescriptor() {
        return experimentDescriptor;
    }

    static e2.u_2.f_2 getExperimentFields() {
        return experimentFields;
    }

    static e2.k_2.b_2 getFeatureFlagsDescriptor() {
        return featureFlagsDescriptor;
    }

    static e2.u_2.f_2 getFeatureFlagsFields() {
        return featureFlagsFields;
    }

    static e2.k_2.b_2 getTypedValueDescriptor() {
        return typedValueDescriptor;
    }

    static e2.u_2.f_2 getTypedValueFields() {
        return typedValueFields;
    }

    /**
     * Public entry for the file-level descriptor; the static block itself calls it to index the
     * type list.
     */
    public static e2.k_2.h_2 getDescriptor() {
        return fileDescriptor;
    }

    /**
     * Holds fourteen optional Experiment entries, each with its own wire field number and presence
     * bit. Values arrive either from FeatureFlagsBuilder.d() or from the stream constructor.
     * Callers read them through get methods that return the default Experiment instead of null,
     * and test presence through the has methods.
     */
    public static final class FeatureFlags extends e2.u_2 implements e2.K_2 {
        /**
         * Shared empty instance made by the no-argument constructor, so every field is null and
         * bitField0 is 0. Several methods compare against it by identity: c() hands out a blank
         * builder for it, and mergeFeatureFlags returns at once when given it.
         */
        private static final FeatureFlags DEFAULT_INSTANCE = new FeatureFlags();
        /**
         * Each call to e() runs the stream constructor on a fresh FeatureFlags, so parsed messages
         * share no field state with each other or with DEFAULT_INSTANCE.
         */
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public FeatureFlags e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new FeatureFlags(input, extensionRegistry);
            }
        };
        /**
         * Starts at -1; w() stores 1 on its first call and returns true from then on.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Presence bits in name-table order: 1 LinkSharesAsInvites, 2 ShowCreateSiteDialog, 4
         * SearchNoQuickNullQuery, 8 ShortcutsRollout, 0x10 ShortcutsIconType, 0x20
         * SidebarHideFavorites, 0x40 CompanyMemberAutocompleteFromServer, 0x80 AutoConnectWithSso,
         * 0x100 the ninth entry, 0x200 FocusDocumentOnLoad, 0x400 TitleMatchSearch, 0x800
         * SidebarFrequentlyViewed, 0x1000 AtGlyphMentions and 0x2000 the last entry.
         */
        private int bitField0;
        /**
         * Each Experiment field stays null until the stream constructor or a static setter called
         * from the builder's d() assigns it; the get methods substitute
         * Experiment.getDefaultInstance() for null.
         */
        private Experiment linkSharesAsInvites;
        private Experiment showCreateSiteDialog;
        private Experiment searchNoQuickNullQuery;
        private Experiment shortcutsRollout;
        private Experiment shortcutsIconType;
        private Experiment sidebarHideFavorites;
        private Experiment companyMemberAutocompleteFromServer;
        private Experiment autoConnectWithSso;
        private Experiment salesforceQuipCloud;
        private Experiment focusDocumentOnLoad;
        private Experiment titleMatchSearch;
        private Experiment sidebarFrequentlyViewed;
        private Experiment atGlyphMentions;
        private Experiment highlightSfDocsInQuip;

        /**
         * Returns the shared empty instance; the builders' k() methods and the identity checks in
         * the merge methods both rely on this same object.
         */
        public static FeatureFlags getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ExperimentProto.getFeatureFlagsDescriptor();
        }

        /**
         * Goes through c() on DEFAULT_INSTANCE, which, by the identity check there, returns a new
         * empty builder without merging anything.
         */
        public static FeatureFlagsBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * Starts from an empty builder and merges prototype's present fields and unknown fields
         * into it, so the builder begins as a copy; passing DEFAULT_INSTANCE yields an empty
         * builder.
         */
        public static FeatureFlagsBuilder newBuilder(FeatureFlags prototype) {
            return DEFAULT_INSTANCE.c().mergeFeatureFlags(prototype);
        }

        /**
         * The static setters write straight into a message's private fields and change nothing
         * else. FeatureFlagsBuilder.d() uses them to fill a freshly created result, so the
         * matching presence bit has to be set separately through setBitField0.
         */
        static void setAtGlyphMentions(FeatureFlags message, Experiment value) {
            message.atGlyphMentions = value;
        }

        static void setAutoConnectWithSso(FeatureFlags message, Experiment value) {
            message.autoConnectWithSso = value;
        }

        /**
         * d() calls this last with all the bits it collected, so the has methods report a copied
         * field only after this runs.
         */
        static void setBitField0(FeatureFlags message, int value) {
            message.bitField0 = value;
        }

        static void setCompanyMemberAutocompleteFromServer(FeatureFlags message, Experiment value) {
            message.companyMemberAutocompleteFromServer = value;
        }

        static void setFocusDocumentOnLoad(FeatureFlags message, Experiment value) {
            message.focusDocumentOnLoad = value;
        }

        static void setHighlightSfDocsInQuip(FeatureFlags message, Experiment value) {
            message.highlightSfDocsInQuip = value;
        }

        static void setLinkSharesAsInvites(FeatureFlags message, Experiment value) {
            message.linkSharesAsInvites = value;
        }

        static void setSalesforceQuipCloud(FeatureFlags message, Experiment value) {
            message.salesforceQuipCloud = value;
        }

        static void setSearchNoQuickNullQuery(FeatureFlags message, Experiment value) {
            message.searchNoQuickNullQuery = value;
        }

        static void setShortcutsIconType(FeatureFlags message, Experiment value) {
            message.shortcutsIconType = value;
        }

        static void setShortcutsRollout(FeatureFlags message, Experiment value) {
            message.shortcutsRollout = value;
        }

        static void setShowCreateSiteDialog(FeatureFlags message, Experiment value) {
            message.showCreateSiteDialog = value;
        }

        static void setSidebarFrequentlyViewed(FeatureFlags message, Experiment value) {
            message.sidebarFrequentlyViewed = value;
        }

        static void setSidebarHideFavorites(FeatureFlags message, Experiment value) {
            message.sidebarHideFavorites = value;
        }

        static void setTitleMatchSearch(FeatureFlags message, Experiment value) {
            message.titleMatchSearch = value;
        }

        /**
         * Like every get method here, this returns the default Experiment when nothing is stored,
         * so only hasAtGlyphMentions() can tell an unset field from one set to an empty
         * Experiment.
         */
        public Experiment getAtGlyphMentions() {
            return this.atGlyphMentions == null ? Experiment.getDefaultInstance() : this.atGlyphMentions;
        }

        public Experiment getAutoConnectWithSso() {
            return this.autoConnectWithSso == null ? Experiment.getDefaultInstance() : this.autoConnectWithSso;
        }

        public Experiment getCompanyMemberAutocompleteFromServer() {
            return this.companyMemberAutocompleteFromServer == null ? Experiment.getDefaultInstance() : this.companyMemberAutocompleteFromServer;
        }

        /**
         * Returns the shared empty instance, whatever this message holds.
         */
        @Override
        public FeatureFlags k() {
            return DEFAULT_INSTANCE;
        }

        public Experiment getFocusDocumentOnLoad() {
            return this.focusDocumentOnLoad == null ? Experiment.getDefaultInstance() : this.focusDocumentOnLoad;
        }

        public Experiment getHighlightSfDocsInQuip() {
            return this.highlightSfDocsInQuip == null ? Experiment.getDefaultInstance() : this.highlightSfDocsInQuip;
        }

        public Experiment getLinkSharesAsInvites() {
            return this.linkSharesAsInvites == null ? Experiment.getDefaultInstance() : this.linkSharesAsInvites;
        }

        public Experiment getSalesforceQuipCloud() {
            return this.salesforceQuipCloud == null ? Experiment.getDefaultInstance() : this.salesforceQuipCloud;
        }

        public Experiment getSearchNoQuickNullQuery() {
            return this.searchNoQuickNullQuery == null ? Experiment.getDefaultInstance() : this.searchNoQuickNullQuery;
        }

        public Experiment getShortcutsIconType() {
            return this.shortcutsIconType == null ? Experiment.getDefaultInstance() : this.shortcutsIconType;
        }

        public Experiment getShortcutsRollout() {
            return this.shortcutsRollout == null ? Experiment.getDefaultInstance() : this.shortcutsRollout;
        }

        public Experiment getShowCreateSiteDialog() {
            return this.showCreateSiteDialog == null ? Experiment.getDefaultInstance() : this.showCreateSiteDialog;
        }

        public Experiment getSidebarFrequentlyViewed() {
            return this.sidebarFrequentlyViewed == null ? Experiment.getDefaultInstance() : this.sidebarFrequentlyViewed;
        }

        public Experiment getSidebarHideFavorites() {
            return this.sidebarHideFavorites == null ? Experiment.getDefaultInstance() : this.sidebarHideFavorites;
        }

        public Experiment getTitleMatchSearch() {
            return this.titleMatchSearch == null ? Experiment.getDefaultInstance() : this.titleMatchSearch;
        }

        /**
         * Each has method tests one bit of bitField0. This one uses 0x1000 even though the field
         * is wire number 1, because bits follow the name-table order and not field numbers.
         */
        public boolean hasAtGlyphMentions() {
            return (this.bitField0 & 0x1000) != 0;
        }

        public boolean hasAutoConnectWithSso() {
            return (this.bitField0 & 0x80) != 0;
        }

        public boolean hasCompanyMemberAutocompleteFromServer() {
            return (this.bitField0 & 0x40) != 0;
        }

        public boolean hasFocusDocumentOnLoad() {
            return (this.bitField0 & 0x200) != 0;
        }

        /**
         * Hands the message and builder classes to d() on the FeatureFlags name table from the
         * static block; FeatureFlagsBuilder.Z() makes the same call.
         */
        @Override
        protected e2.u_2.f_2 V() {
            return ExperimentProto.getFeatureFlagsFields().d(FeatureFlags.class, FeatureFlagsBuilder.class);
        }

        public boolean hasHighlightSfDocsInQuip() {
            return (this.bitField0 & 0x2000) != 0;
        }

        /**
         * Bit 1 is the lowest bit and belongs to the first entry of the name table, which is field
         * 8 on the wire.
         */
        public boolean hasLinkSharesAsInvites() {
            return (this.bitField0 & 1) != 0;
        }

        public boolean hasSalesforceQuipCloud() {
            return (this.bitField0 & 0x100) != 0;
        }

        public boolean hasSearchNoQuickNullQuery() {
            return (this.bitField0 & 4) != 0;
        }

        public boolean hasShortcutsIconType() {
            return (this.bitField0 & 0x10) != 0;
        }

        public boolean hasShortcutsRollout() {
            return (this.bitField0 & 8) != 0;
        }

        public boolean hasShowCreateSiteDialog() {
            return (this.bitField0 & 2) != 0;
        }

        public boolean hasSidebarFrequentlyViewed() {
            return (this.bitField0 & 0x800) != 0;
        }

        public boolean hasSidebarHideFavorites() {
            return (this.bitField0 & 0x20) != 0;
        }

        public boolean hasTitleMatchSearch() {
            return (this.bitField0 & 0x400) != 0;
        }

        /**
         * Equal when obj is this same object, or when it is a FeatureFlags with the same presence
         * bits, equal values for every present field and equal sets held in i. Any other type of
         * obj is passed to the superclass equals.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FeatureFlags)) {
                return super.equals(obj);
            }
            FeatureFlags other = (FeatureFlags) obj;
            // Presence is compared before value, so a field set on one side only makes the
            // messages differ, even when the set value equals the default Experiment that the
            // other side's getter would return.
            if (hasLinkSharesAsInvites() != other.hasLinkSharesAsInvites()) {
                return false;
            }
            if (hasLinkSharesAsInvites() && !getLinkSharesAsInvites().equals(other.getLinkSharesAsInvites())) {
                return false;
            }
            if (hasShowCreateSiteDialog() != other.hasShowCreateSiteDialog()) {
                return false;
            }
            if (hasShowCreateSiteDialog() && !getShowCreateSiteDialog().equals(other.getShowCreateSiteDialog())) {
                return false;
            }
            if (hasSearchNoQuickNullQuery() != other.hasSearchNoQuickNullQuery()) {
                return false;
            }
            if (hasSearchNoQuickNullQuery() && !getSearchNoQuickNullQuery().equals(other.getSearchNoQuickNullQuery())) {
                return false;
            }
            if (hasShortcutsRollout() != other.hasShortcutsRollout()) {
                return false;
            }
            if (hasShortcutsRollout() && !getShortcutsRollout().equals(other.getShortcutsRollout())) {
                return false;
            }
            if (hasShortcutsIconType() != other.hasShortcutsIconType()) {
                return false;
            }
            if (hasShortcutsIconType() && !getShortcutsIconType().equals(other.getShortcutsIconType())) {
                return false;
            }
            if (hasSidebarHideFavorites() != other.hasSidebarHideFavorites()) {
                return false;
            }
            if (hasSidebarHideFavorites() && !getSidebarHideFavorites().equals(other.getSidebarHideFavorites())) {
                return false;
            }
            if (hasCompanyMemberAutocompleteFromServer() != other.hasCompanyMemberAutocompleteFromServer()) {
                return false;
            }
            if (hasCompanyMemberAutocompleteFromServer() && !getCompanyMemberAutocompleteFromServer().equals(other.getCompanyMemberAutocompleteFromServer())) {
                return false;
            }
            if (hasAutoConnectWithSso() != other.hasAutoConnectWithSso()) {
                return false;
            }
            if (hasAutoConnectWithSso() && !getAutoConnectWithSso().equals(other.getAutoConnectWithSso())) {
                return false;
            }
            if (hasSalesforceQuipCloud() != other.hasSalesforceQuipCloud()) {
                return false;
            }
            if (hasSalesforceQuipCloud() && !getSalesforceQuipCloud().equals(other.getSalesforceQuipCloud())) {
                return false;
            }
            if (hasFocusDocumentOnLoad() != other.hasFocusDocumentOnLoad()) {
                return false;
            }
            if (hasFocusDocumentOnLoad() && !getFocusDocumentOnLoad().equals(other.getFocusDocumentOnLoad())) {
                return false;
            }
            if (hasTitleMatchSearch() != other.hasTitleMatchSearch()) {
                return false;
            }
            if (hasTitleMatchSearch() && !getTitleMatchSearch().equals(other.getTitleMatchSearch())) {
                return false;
            }
            if (hasSidebarFrequentlyViewed() != other.hasSidebarFrequentlyViewed()) {
                return false;
            }
            if (hasSidebarFrequentlyViewed() && !getSidebarFrequentlyViewed().equals(other.getSidebarFrequentlyViewed())) {
                return false;
            }
            if (hasAtGlyphMentions() != other.hasAtGlyphMentions()) {
                return false;
            }
            if (hasAtGlyphMentions() && !getAtGlyphMentions().equals(other.getAtGlyphMentions())) {
                return false;
            }
            if (hasHighlightSfDocsInQuip() != other.hasHighlightSfDocsInQuip()) {
                return false;
            }
            if (hasHighlightSfDocsInQuip() && !getHighlightSfDocsInQuip().equals(other.getHighlightSfDocsInQuip())) {
                return false;
            }
            // Once all fourteen fields match, the sets the constructors stored in i are compared.
            // Two messages with the same known fields but different unknown data are therefore not
            // equal.
            if (!this.i.equals(other.i)) {
                return false;
            }
            return true;
        }

        /**
         * Returns a blank builder whatever this message holds; c() is the method that copies this
         * message into a builder.
         */
        @Override
        public FeatureFlagsBuilder p() {
            return newBuilder();
        }

        /**
         * Stores its result in the inherited g and returns that directly while it is nonzero, so
         * each message normally computes its hash once. A message whose hash works out to exactly
         * 0 recomputes it on every call.
         */
        @Override
        public int hashCode() {
            int cached = this.g;
            if (cached != 0) {
                return cached;
            }
            // Mixing starts at 779 plus the descriptor's hash. Each present field then folds in as
            // (hash*37 + fieldNumber)*53 + valueHash, using the wire field number (8 here, 11
            // next) and not the bit. With hash at 1000 and only field 8 present with value hash 5:
            // (1000*37+8)*53+5 = 37008*53+5 = 1961429.
            int hash = 779 + getDescriptor().hashCode();
            if (hasLinkSharesAsInvites()) {
                hash = (hash * 37 + 8) * 53 + getLinkSharesAsInvites().hashCode();
            }
            if (hasShowCreateSiteDialog()) {
                hash = (hash * 37 + 11) * 53 + getShowCreateSiteDialog().hashCode();
            }
            if (hasSearchNoQuickNullQuery()) {
                hash = (hash * 37 + 16) * 53 + getSearchNoQuickNullQuery().hashCode();
            }
            if (hasShortcutsRollout()) {
                hash = (hash * 37 + 20) * 53 + getShortcutsRollout().hashCode();
            }
            if (hasShortcutsIconType()) {
                hash = (hash * 37 + 21) * 53 + getShortcutsIconType().hashCode();
            }
            if (hasSidebarHideFavorites()) {
                hash = (hash * 37 + 27) * 53 + getSidebarHideFavorites().hashCode();
            }
            if (hasCompanyMemberAutocompleteFromServer()) {
                hash = (hash * 37 + 28) * 53 + getCompanyMemberAutocompleteFromServer().hashCode();
            }
            if (hasAutoConnectWithSso()) {
                hash = (hash * 37 + 29) * 53 + getAutoConnectWithSso().hashCode();
            }
            if (hasSalesforceQuipCloud()) {
                hash = (hash * 37 + 30) * 53 + getSalesforceQuipCloud().hashCode();
            }
            if (hasFocusDocumentOnLoad()) {
                hash = (hash * 37 + 33) * 53 + getFocusDocumentOnLoad().hashCode();
            }
            if (hasTitleMatchSearch()) {
                // From here the added numbers leave ascending order: TitleMatchSearch adds 2,
                // SidebarFrequentlyViewed 5 and AtGlyphMentions 1, because these checks run in the
                // bit order that equals also uses.
                hash = (hash * 37 + 2) * 53 + getTitleMatchSearch().hashCode();
            }
            if (hasSidebarFrequentlyViewed()) {
                hash = (hash * 37 + 5) * 53 + getSidebarFrequentlyViewed().hashCode();
            }
            if (hasAtGlyphMentions()) {
                hash = (hash * 37 + 1) * 53 + getAtGlyphMentions().hashCode();
            }
            if (hasHighlightSfDocsInQuip()) {
                hash = (hash * 37 + 34) * 53 + getHighlightSfDocsInQuip().hashCode();
            }
            // The unknown-field set's hash joins last with multiplier 29, so messages that differ
            // only in unknown data usually hash differently.
            hash = hash * 29 + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        /**
         * Creates a builder through the FeatureFlagsBuilder(parent) constructor, which passes
         * parent on to the superclass constructor.
         */
        @Override
        protected FeatureFlagsBuilder b0(e2.u_2.c_2 parent) {
            return new FeatureFlagsBuilder(parent);
        }

        /**
         * Computes the encoded size once and keeps it in the inherited h, which holds -1 until
         * then. Fields are summed in the same ascending field-number order that t() writes them,
         * each through e2.i_2.E with its field number and current value.
         */
        @Override
        public int j() {
            int size = this.h;
            if (size != -1) {
                return size;
            }
            // The first term is field 1 at bit 0x1000 and is 0 when that field is absent, so size
            // starts either at that field's size or at zero.
            size = (this.bitField0 & 0x1000) != 0 ? e2.i_2.E(1, this.getAtGlyphMentions()) : 0;
            if ((this.bitField0 & 0x400) != 0) {
                size += e2.i_2.E(2, this.getTitleMatchSearch());
            }
            if ((this.bitField0 & 0x800) != 0) {
                size += e2.i_2.E(5, this.getSidebarFrequentlyViewed());
            }
            if ((this.bitField0 & 1) != 0) {
                size += e2.i_2.E(8, this.getLinkSharesAsInvites());
            }
            if ((this.bitField0 & 2) != 0) {
                size += e2.i_2.E(11, this.getShowCreateSiteDialog());
            }
            if ((this.bitField0 & 4) != 0) {
                size += e2.i_2.E(16, this.getSearchNoQuickNullQuery());
            }
            if ((this.bitField0 & 8) != 0) {
                size += e2.i_2.E(20, this.getShortcutsRollout());
            }
            if ((this.bitField0 & 0x10) != 0) {
                size += e2.i_2.E(21, this.getShortcutsIconType());
            }
            if ((this.bitField0 & 0x20) != 0) {
                size += e2.i_2.E(27, this.getSidebarHideFavorites());
            }
            if ((this.bitField0 & 0x40) != 0) {
                size += e2.i_2.E(28, this.getCompanyMemberAutocompleteFromServer());
            }
            if ((this.bitField0 & 0x80) != 0) {
                size += e2.i_2.E(29, this.getAutoConnectWithSso());
            }
            if ((this.bitField0 & 0x100) != 0) {
                size += e2.i_2.E(30, this.getSalesforceQuipCloud());
            }
            if ((this.bitField0 & 0x200) != 0) {
                size += e2.i_2.E(33, this.getFocusDocumentOnLoad());
            }
            if ((this.bitField0 & 0x2000) != 0) {
                size += e2.i_2.E(34, this.getHighlightSfDocsInQuip());
            }
            // The unknown-field set's own j() is added before caching. This matches t(), which
            // writes that set after the known fields.
            int size2 = size + this.i.j();
            this.h = size2;
            return size2;
        }

        /**
         * DEFAULT_INSTANCE yields an empty builder without a merge. Any other message yields a new
         * builder with this message merged in through mergeFeatureFlags, so the builder starts
         * with the same present fields.
         */
        @Override
        public FeatureFlagsBuilder c() {
            return this == DEFAULT_INSTANCE ? new FeatureFlagsBuilder() : new FeatureFlagsBuilder().mergeFeatureFlags(this);
        }

        /**
         * Returns the set the constructors stored in i, the same one equals, hashCode, j() and t()
         * use.
         */
        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        /**
         * Writes present fields in ascending field number (1, 2, 5, 8, 11, 16, 20, 21, 27, 28, 29,
         * 30, 33, 34), each through A0 with its number, and then the unknown-field set. j() sizes
         * them in the same order, and the two have to stay in step when a field is added.
         */
        @Override
        public void t(e2.i_2 output) throws IOException {
            if ((this.bitField0 & 0x1000) != 0) {
                output.A0(1, this.getAtGlyphMentions());
            }
            if ((this.bitField0 & 0x400) != 0) {
                output.A0(2, this.getTitleMatchSearch());
            }
            if ((this.bitField0 & 0x800) != 0) {
                output.A0(5, this.getSidebarFrequentlyViewed());
            }
            if ((this.bitField0 & 1) != 0) {
                output.A0(8, this.getLinkSharesAsInvites());
            }
            if ((this.bitField0 & 2) != 0) {
                output.A0(11, this.getShowCreateSiteDialog());
            }
            if ((this.bitField0 & 4) != 0) {
                output.A0(16, this.getSearchNoQuickNullQuery());
            }
            if ((this.bitField0 & 8) != 0) {
                output.A0(20, this.getShortcutsRollout());
            }
            if ((this.bitField0 & 0x10) != 0) {
                output.A0(21, this.getShortcutsIconType());
            }
            if ((this.bitField0 & 0x20) != 0) {
                output.A0(27, this.getSidebarHideFavorites());
            }
            if ((this.bitField0 & 0x40) != 0) {
                output.A0(28, this.getCompanyMemberAutocompleteFromServer());
            }
            if ((this.bitField0 & 0x80) != 0) {
                output.A0(29, this.getAutoConnectWithSso());
            }
            if ((this.bitField0 & 0x100) != 0) {
                output.A0(30, this.getSalesforceQuipCloud());
            }
            if ((this.bitField0 & 0x200) != 0) {
                output.A0(33, this.getFocusDocumentOnLoad());
            }
            if ((this.bitField0 & 0x2000) != 0) {
                output.A0(34, this.getHighlightSfDocsInQuip());
            }
            this.i.t(output);
        }

        /**
         * Returns the shared PARSER, so parsing through any instance builds a new FeatureFlags
         * each time.
         */
        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        /**
         * Nothing in the message is inspected. The first call stores 1 and every call returns
         * true, which is why FeatureFlagsBuilder.a() accepts whatever d() builds.
         */
        @Override
        public final boolean w() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Used by FeatureFlagsBuilder.d(). The builder goes to the superclass constructor, and the
         * fields are then filled by the static setters.
         */
        private FeatureFlags(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Leaves every field null and bitField0 at 0; DEFAULT_INSTANCE and the stream constructor
         * both start from here.
         */
        private FeatureFlags() {
        }

        /**
         * Reads tags until the value 0 arrives or e0() declines a tag, filling fields and bits as
         * it goes. Whether it ends normally or throws, it stores the collected unknown fields in i
         * and calls Y() first.
         */
        private FeatureFlags(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            // getClass() on a null registry throws NullPointerException, so a missing registry
            // fails here before any input is consumed.
            extensionRegistry.getClass();
            // Tags that no case handles are passed to e0() with this collector, and the collector
            // becomes the message's unknown-field set through a() when parsing ends.
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A tag packs field number and wire type as number*8+type. Every case
                        // below is a message field of wire type 2, so case 10 is field 1, 66 is
                        // field 8 and 274 is field 34, the same numbers t() writes. The value 0
                        // ends the loop.
                        int tag = input.H();
                        // subBuilder stays null unless the same field was already read earlier in
                        // this input.
                        Experiment.ExperimentBuilder subBuilder = null;
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // When field 1 appears again, the earlier value is turned into a
                                // builder, the new occurrence is merged over it, and the combined
                                // result replaces both. Repeated occurrences therefore combine
                                // field by field, with the later one winning only on fields it
                                // sets.
                                if ((this.bitField0 & 0x1000) != 0) {
                                    subBuilder = this.atGlyphMentions.c();
                                }
                                this.atGlyphMentions = (Experiment) input.y(Experiment.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeExperiment(this.atGlyphMentions);
                                    this.atGlyphMentions = subBuilder.d();
                                }
                                // The bit is set only after the value is stored; every other case
                                // follows the same order with its own bit.
                                this.bitField0 |= 0x1000;
                                break;
                            case 18:
                                if ((this.bitField0 & 0x400) != 0) {
                                    subBuilder = this.titleMatchSearch.c();
                                }
                                this.titleMatchSearch = (Experiment) input.y(Experiment.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeExperiment(this.titleMatchSearch);
                                    this.titleMatchSearch = subBuilder.d();
                                }
                                this.bitField0 |= 0x400;
                                break;
                            case 42:
                                if ((this.bitField0 & 0x800) != 0) {
                                    subBuilder = this.sidebarFrequentlyViewed.c();
                                }
                                this.sidebarFrequentlyViewed = (Experiment) input.y(Experiment.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeExperiment(this.sidebarFrequentlyViewed);
                                    this.sidebarFrequentlyViewed = subBuilder.d();
                                }
                                this.bitField0 |= 0x800;
                                break;
                            case 66:
                                if ((this.bitField0 & 1) != 0) {
                                    subBuilder = this.linkSharesAsInvites.c();
                                }
                                this.linkSharesAsInvites = (Experiment) input.y(Experiment.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeExperiment(this.linkSharesAsInvites);
                                    this.linkSharesAsInvites = subBuilder.d();
                                }
                                this.bitField0 |= 1;
                                break;
                            case 90:
                                if ((this.bitField0 & 2) != 0) {
                                    subBuilder = this.showCreateSiteDialog.c();
                                }
                                this.showCreateSiteDialog = (Experiment) input.y(Experiment.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeExperiment(this.showCreateSiteDialog);
                                    this.showCreateSiteDialog = subBuilder.d();
                                }
                                this.bitField0 |= 2;
                                break;
                            case 130:
                                if ((this.bitField0 & 4) != 0) {
                                    subBuilder = this.searchNoQuickNullQuery.c();
                                }
                                this.searchNoQuickNullQuery = (Experiment) input.y(Experiment.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeExperiment(this.searchNoQuickNullQuery);
                                    this.searchNoQuickNullQuery = subBuilder.d();
                                }
                                this.bitField0 |= 4;
                                break;
                            case 162:
                                if ((this.bitField0 & 8) != 0) {
                                    subBuilder = this.shortcutsRollout.c();
                                }
                                this.shortcutsRollout = (Experiment) input.y(Experiment.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeExperiment(this.shortcutsRollout);
                                    this.shortcutsRollout = subBuilder.d();
                                }
                                this.bitField0 |= 8;
                                break;
                            case 170:
                                if ((this.bitField0 & 0x10) != 0) {
                                    subBuilder = this.shortcutsIconType.c();
                                }
                                this.shortcutsIconType = (Experiment) input.y(Experiment.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeExperiment(this.shortcutsIconType);
                                    this.shortcutsIconType = subBuilder.d();
                                }
                                this.bitField0 |= 0x10;
                                break;
                            case 218:
                                if ((this.bitField0 & 0x20) != 0) {
                                    subBuilder = this.sidebarHideFavorites.c();
                                }
                                this.sidebarHideFavorites = (Experiment) input.y(Experiment.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeExperiment(this.sidebarHideFavorites);
                                    this.sidebarHideFavorites = subBuilder.d();
                                }
                                this.bitField0 |= 0x20;
                                break;
                            case 226:
                                if ((this.bitField0 & 0x40) != 0) {
                                    subBuilder = this.companyMemberAutocompleteFromServer.c();
                                }
                                this.companyMemberAutocompleteFromServer = (Experiment) input.y(Experiment.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeExperiment(this.companyMemberAutocompleteFromServer);
                                    this.companyMemberAutocompleteFromServer = subBuilder.d();
                                }
                                this.bitField0 |= 0x40;
                                break;
                            case 234:
                                if ((this.bitField0 & 0x80) != 0) {
                                    subBuilder = this.autoConnectWithSso.c();
                                }
                                this.autoConnectWithSso = (Experiment) input.y(Experiment.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeExperiment(this.autoConnectWithSso);
                                    this.autoConnectWithSso = subBuilder.d();
                                }
                                this.bitField0 |= 0x80;
                                break;
                            case 242:
                                if ((this.bitField0 & 0x100) != 0) {
                                    subBuilder = this.salesforceQuipCloud.c();
                                }
                                this.salesforceQuipCloud = (Experiment) input.y(Experiment.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeExperiment(this.salesforceQuipCloud);
                                    this.salesforceQuipCloud = subBuilder.d();
                                }
                                this.bitField0 |= 0x100;
                                break;
                            case 266:
                                if ((this.bitField0 & 0x200) != 0) {
                                    subBuilder = this.focusDocumentOnLoad.c();
                                }
                                this.focusDocumentOnLoad = (Experiment) input.y(Experiment.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeExperiment(this.focusDocumentOnLoad);
                                    this.focusDocumentOnLoad = subBuilder.d();
                                }
                                this.bitField0 |= 0x200;
                                break;
                            case 274:
                                if ((this.bitField0 & 0x2000) != 0) {
                                    subBuilder = this.highlightSfDocsInQuip.c();
                                }
                                this.highlightSfDocsInQuip = (Experiment) input.y(Experiment.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeExperiment(this.highlightSfDocsInQuip);
                                    this.highlightSfDocsInQuip = subBuilder.d();
                                }
                                this.bitField0 |= 0x2000;
                                break;
                            // Tags not listed go to e0() with the unknown-field collector. When
                            // e0() returns false the loop ends just as it does for tag 0.
                            default:
                                if (!e0(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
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
         * One flag entry: a raw enum number for the experiment, an optional TypedValue and two
         * booleans, each with its own presence bit. FeatureFlags and its builder create and
         * combine these through ExperimentBuilder and mergeExperiment.
         */
        public static final class Experiment extends e2.u_2 implements e2.K_2 {
            private static final Experiment DEFAULT_INSTANCE = new Experiment();
            /**
             * Each call to e() runs the stream constructor on a new Experiment; FeatureFlags'
             * constructor uses this parser for every Experiment field it reads.
             */
            public static final e2.O_2 PARSER = new e2.c_2() {
                @Override
                public Experiment e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                    return new Experiment(input, extensionRegistry);
                }
            };
            private byte memoizedIsInitialized = -1;
            /**
             * Holds the raw enum number, not an ExperimentType. The no-argument constructor sets
             * it to 1, and getExperiment() converts it on every call.
             */
            private int experiment;
            /**
             * Bits: 1 experiment, 2 value, 4 shouldLog, 8 control, the same order as the
             * Experiment name table in the static block.
             */
            private int bitField0;
            private boolean control;
            private boolean shouldLog;
            /**
             * Null until set; getValue() substitutes the default TypedValue.
             */
            private TypedValue value;

            public static ExperimentBuilder newBuilder() {
                return DEFAULT_INSTANCE.c();
            }

            /**
             * Starts from an empty builder and merges prototype's present fields and unknown
             * fields into it.
             */
            public static ExperimentBuilder newBuilder(Experiment prototype) {
                return DEFAULT_INSTANCE.c().mergeExperiment(prototype);
            }

            /**
             * Used by ExperimentBuilder.d() to fill a new result. setExperiment stores whatever
             * int it is given, and presence is set separately through setBitField0.
             */
            static void setBitField0(Experiment message, int value) {
                message.bitField0 = value;
            }

            static void setControl(Experiment message, boolean value) {
                message.control = value;
            }

            static void setExperiment(Experiment message, int value) {
                message.experiment = value;
            }

            static void setShouldLog(Experiment message, boolean value) {
                message.shouldLog = value;
            }

            static void setValue(Experiment message, TypedValue value) {
                message.value = value;
            }

            public static Experiment getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final e2.k_2.b_2 getDescriptor() {
                return ExperimentProto.getExperimentDescriptor();
            }

            public boolean hasValue() {
                return (this.bitField0 & 2) != 0;
            }

            /**
             * Returns a blank builder whatever this message holds; c() is the copying variant.
             */
            @Override
            public ExperimentBuilder p() {
                return newBuilder();
            }

            @Override
            protected ExperimentBuilder b0(e2.u_2.c_2 parent) {
                return new ExperimentBuilder(parent);
            }

            @Override
            public ExperimentBuilder c() {
                // DEFAULT_INSTANCE yields an empty builder; any other Experiment is merged into a
                // new builder through mergeExperiment.
                return this == DEFAULT_INSTANCE ? new ExperimentBuilder() : new ExperimentBuilder().mergeExperiment(this);
            }

            @Override
            protected e2.u_2.f_2 V() {
                // Hands the message and builder classes to d() on the Experiment name table, the
                // same call ExperimentBuilder.Z() makes.
                return ExperimentProto.getExperimentFields().d(Experiment.class, ExperimentBuilder.class);
            }

            /**
             * Compares presence and then value for experiment, value, shouldLog and control in bit
             * order, then the unknown-field sets. The experiment is compared by its stored int,
             * not through getExperiment().
             */
            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Experiment)) {
                    return super.equals(obj);
                }
                Experiment other = (Experiment) obj;
                if (hasExperiment() != other.hasExperiment()) {
                    return false;
                }
                if (hasExperiment() && this.experiment != other.experiment) {
                    return false;
                }
                if (hasValue() != other.hasValue()) {
                    return false;
                }
                if (hasValue() && !getValue().equals(other.getValue())) {
                    return false;
                }
                if (hasShouldLog() != other.hasShouldLog()) {
                    return false;
                }
                if (hasShouldLog() && getShouldLog() != other.getShouldLog()) {
                    return false;
                }
                if (hasControl() != other.hasControl()) {
                    return false;
                }
                if (hasControl() && getControl() != other.getControl()) {
                    return false;
                }
                if (!this.i.equals(other.i)) {
                    return false;
                }
                return true;
            }

            /**
             * Same scheme as FeatureFlags with field numbers 1 to 4, and the experiment
             * contributes its raw int. With hash at 800 and only experiment present with number 3:
             * (800*37+1)*53+3 = 29601*53+3 = 1568856. Multiplying by 29 and adding the
             * unknown-field hash finishes it.
             */
            @Override
            public int hashCode() {
                int cached = this.g;
                if (cached != 0) {
                    return cached;
                }
                int hash = 779 + getDescriptor().hashCode();
                if (hasExperiment()) {
                    hash = (hash * 37 + 1) * 53 + this.experiment;
                }
                if (hasValue()) {
                    hash = (hash * 37 + 2) * 53 + getValue().hashCode();
                }
                if (hasShouldLog()) {
                    hash = (hash * 37 + 3) * 53 + e2.w_2.c(getShouldLog());
                }
                if (hasControl()) {
                    hash = (hash * 37 + 4) * 53 + e2.w_2.c(getControl());
                }
                hash = hash * 29 + this.i.hashCode();
                this.g = hash;
                return hash;
            }

            /**
             * Sizes each present field with the helper used for its kind: l() for the enum number,
             * E() for the TypedValue and e() for the two booleans. The total, plus the unknown
             * fields, is cached in h exactly as FeatureFlags.j() does.
             */
            @Override
            public int j() {
                int size = this.h;
                if (size != -1) {
                    return size;
                }
                size = (this.bitField0 & 1) != 0 ? e2.i_2.l(1, this.experiment) : 0;
                if ((this.bitField0 & 2) != 0) {
                    size += e2.i_2.E(2, getValue());
                }
                if ((this.bitField0 & 4) != 0) {
                    size += e2.i_2.e(3, this.shouldLog);
                }
                if ((this.bitField0 & 8) != 0) {
                    size += e2.i_2.e(4, this.control);
                }
                int size2 = size + this.i.j();
                this.h = size2;
                return size2;
            }

            @Override
            public final e2.c0_2 n() {
                return this.i;
            }

            public boolean getControl() {
                return this.control;
            }

            @Override
            public Experiment k() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Writes fields 1 to 4 in number order through m0, A0 and e0, matching the helpers j()
             * sizes them with, and then the unknown-field set.
             */
            @Override
            public void t(e2.i_2 output) throws IOException {
                if ((this.bitField0 & 1) != 0) {
                    output.m0(1, this.experiment);
                }
                if ((this.bitField0 & 2) != 0) {
                    output.A0(2, getValue());
                }
                if ((this.bitField0 & 4) != 0) {
                    output.e0(3, this.shouldLog);
                }
                if ((this.bitField0 & 8) != 0) {
                    output.e0(4, this.control);
                }
                this.i.t(output);
            }

            /**
             * When fromNumber yields null for the stored number, NO_OP is returned instead, so the
             * result is never null. With bit 1 clear the stored number is whatever the constructor
             * or d() left there, 1 unless something else was set.
             */
            public ExperimentType getExperiment() {
                ExperimentType result = ExperimentType.fromNumber(this.experiment);
                return result == null ? ExperimentType.NO_OP : result;
            }

            @Override
            public e2.O_2 v() {
                return PARSER;
            }

            public boolean getShouldLog() {
                return this.shouldLog;
            }

            /**
             * Nothing is inspected; the first call stores 1 and every call returns true, so
             * ExperimentBuilder.a() accepts every result of d().
             */
            @Override
            public final boolean w() {
                byte initialized = this.memoizedIsInitialized;
                if (initialized == 1) {
                    return true;
                }
                if (initialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Returns the default TypedValue while value is null; hasValue() is the only way to
             * tell whether a value was set.
             */
            public TypedValue getValue() {
                return this.value == null ? TypedValue.getDefaultInstance() : this.value;
            }

            public boolean hasControl() {
                return (this.bitField0 & 8) != 0;
            }

            public boolean hasExperiment() {
                return (this.bitField0 & 1) != 0;
            }

            public boolean hasShouldLog() {
                return (this.bitField0 & 4) != 0;
            }

            private Experiment(e2.u_2.b_2 builder) {
                super(builder);
            }

            /**
             * Sets the stored number to 1 without a presence bit, the same starting value
             * ExperimentBuilder uses.
             */
            private Experiment() {
                this.experiment = 1;
            }

            /**
             * Same loop, unknown-field handling and cleanup as the FeatureFlags stream
             * constructor, but the four tags are checked with an if-chain.
             */
            private Experiment(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                this();
                extensionRegistry.getClass();
                e2.c0_2.b_2 unknownFields = e2.c0_2.C();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.H();
                            if (tag != 0) {
                                // Tag 8 is field 1 with wire type 0. The raw number is read first
                                // and checked against ExperimentType before anything is stored.
                                if (tag == 8) {
                                    int rawValue = input.r();
                                    if (ExperimentType.fromNumber(rawValue) == null) {
                                        // unknown enum numbers are kept as unknown fields
                                        unknownFields.P(1, rawValue);
                                    } else {
                                        // Only a recognized number sets bit 1 and replaces the
                                        // stored value. An unrecognized one leaves hasExperiment()
                                        // as it was and the stored number unchanged.
                                        this.bitField0 |= 1;
                                        this.experiment = rawValue;
                                    }
                                } else if (tag == 18) {
                                    // Tag 18 is field 2. As in FeatureFlags, a second occurrence
                                    // is merged into the first through a builder instead of
                                    // replacing it.
                                    TypedValue.TypedValueBuilder subBuilder = null;
                                    if ((this.bitField0 & 2) != 0) {
                                        subBuilder = this.value.c();
                                    }
                                    this.value = (TypedValue) input.y(TypedValue.PARSER, extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeTypedValue(this.value);
                                        this.value = subBuilder.d();
                                    }
                                    this.bitField0 |= 2;
                                } else if (tag == 24) {
                                    // Tags 24 and 32 are fields 3 and 4 with wire type 0; a
                                    // repeated tag simply overwrites the earlier boolean.
                                    this.bitField0 |= 4;
                                    this.shouldLog = input.o();
                                } else if (tag == 32) {
                                    this.bitField0 |= 8;
                                    this.control = input.o();
                                } else if (!e0(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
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
             * Mutable counterpart of Experiment: setters and merges update fields and presence
             * bits, and d() copies the set ones into a new Experiment. The value field lives
             * either in value or, once ensureValueFieldBuilder() has run, in valueBuilder, and
             * getValue(), mergeValue() and d() check valueBuilder first.
             */
            public static final class ExperimentBuilder extends e2.u_2.b_2 implements e2.K_2 {
                private int bitField0;
                private TypedValue value;
                private e2.V_2 valueBuilder;
                private boolean shouldLog;
                private boolean control;
                /**
                 * Starts at 1 like the message constructor, so d() on an untouched builder copies
                 * 1 into the result with bit 1 clear.
                 */
                private int experiment = 1;

                /**
                 * Moves the current value, or the default TypedValue when none is set, into a new
                 * e2.V_2 built with X() and c0(), then clears the plain field. From then on,
                 * reads, merges and d() go through valueBuilder.
                 */
                private e2.V_2 ensureValueFieldBuilder() {
                    if (this.valueBuilder == null) {
                        this.valueBuilder = new e2.V_2(getValue(), this.X(), this.c0());
                        this.value = null;
                    }
                    return this.valueBuilder;
                }

                /**
                 * Creates the nested value builder up front only when the static e2.u_2.j is true;
                 * otherwise it waits for ensureValueFieldBuilder().
                 */
                private void maybeForceBuilderInitialization() {
                    if (e2.u_2.j) {
                        this.ensureValueFieldBuilder();
                    }
                }

                /**
                 * h0 and Q here only cast the superclass results back to ExperimentBuilder so that
                 * calls can be chained.
                 */
                @Override
                public final ExperimentBuilder h0(e2.c0_2 unknownFields) {
                    return (ExperimentBuilder) super.h0(unknownFields);
                }

                @Override
                protected e2.u_2.f_2 Z() {
                    return ExperimentProto.getExperimentFields().d(Experiment.class, ExperimentBuilder.class);
                }

                @Override
                public e2.k_2.b_2 g() {
                    return ExperimentProto.getExperimentDescriptor();
                }

                /**
                 * Delegates to the superclass T() and casts the result back to this builder type.
                 */
                @Override
                public ExperimentBuilder h(e2.k_2.g_2 field, Object value) {
                    return (ExperimentBuilder) super.T(field, value);
                }

                /**
                 * Builds through d() and then checks the result's w(). w() returns true for every
                 * Experiment, so this returns what d() built; the R() throw covers only a false
                 * result.
                 */
                @Override
                public Experiment a() {
                    Experiment result = d();
                    if (!result.w()) {
                        throw e2.a_2.a_3.R(result);
                    }
                    return result;
                }

                /**
                 * Copies only fields whose bit is set, carrying each bit to the same position in
                 * the result, then calls e0(). A builder holding shouldLog=true with control unset
                 * produces an Experiment with bit 4 alone, so hasControl() reads false there.
                 */
                @Override
                public Experiment d() {
                    Experiment result = new Experiment(this);
                    int from_bitField0_ = this.bitField0;
                    int to_bitField0_ = 0;
                    if ((from_bitField0_ & 1) != 0) {
                        to_bitField0_ |= 1;
                    }
                    // The number is copied whether or not bit 1 is set, so the result always holds
                    // the builder's number (1 if untouched), and presence is decided solely by the
                    // bits.
                    Experiment.setExperiment(result, this.experiment);
                    if ((from_bitField0_ & 2) != 0) {
                        // The value comes from valueBuilder.b() once that builder exists, because
                        // the plain field is null by then; otherwise it comes from the plain
                        // field.
                        if (this.valueBuilder == null) {
                            Experiment.setValue(result, this.value);
                        } else {
                            Experiment.setValue(result, (TypedValue) this.valueBuilder.b());
                        }
                        to_bitField0_ |= 2;
                    }
                    if ((from_bitField0_ & 4) != 0) {
                        Experiment.setShouldLog(result, this.shouldLog);
                        to_bitField0_ |= 4;
                    }
                    if ((from_bitField0_ & 8) != 0) {
                        Experiment.setControl(result, this.control);
                        to_bitField0_ |= 8;
                    }
                    // Presence bits are written in one call after every field value is in place.
                    Experiment.setBitField0(result, to_bitField0_);
                    this.e0();
                    return result;
                }

                /**
                 * Delegates to the superclass U() and casts the result back to this builder type.
                 */
                @Override
                public ExperimentBuilder clone() {
                    return (ExperimentBuilder) super.U();
                }

                @Override
                public Experiment k() {
                    return Experiment.getDefaultInstance();
                }

                /**
                 * Reads through valueBuilder.e() once it exists; before that it returns the plain
                 * field, or the default TypedValue when that is null.
                 */
                public TypedValue getValue() {
                    if (this.valueBuilder == null) {
                        return this.value == null ? TypedValue.getDefaultInstance() : this.value;
                    }
                    return (TypedValue) this.valueBuilder.e();
                }

                /**
                 * Forwards to H(), which does the parse and merge.
                 */
                @Override
                public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                    return H(input, extensionRegistry);
                }

                /**
                 * Copies each field that other has present: experiment, shouldLog and control
                 * overwrite the values here, while value is merged with any value already held.
                 * Passing the default Experiment returns at once by identity; otherwise other's
                 * unknown fields go to Q() before f0().
                 */
                public ExperimentBuilder mergeExperiment(Experiment other) {
                    if (other == Experiment.getDefaultInstance()) {
                        return this;
                    }
                    if (other.hasExperiment()) {
                        // Converts through other's getExperiment(), so the number stored here is
                        // the number of the ExperimentType constant it returns.
                        this.setExperiment(other.getExperiment());
                    }
                    if (other.hasValue()) {
                        this.mergeValue(other.getValue());
                    }
                    if (other.hasShouldLog()) {
                        this.setShouldLog(other.getShouldLog());
                    }
                    if (other.hasControl()) {
                        this.setControl(other.getControl());
                    }
                    this.Q(other.i);
                    this.f0();
                    return this;
                }

                /**
                 * Parses a whole Experiment with PARSER and merges it in. If parsing throws
                 * e2.x_2, whatever e.a() returns is still merged in the finally block before the
                 * exception from e.n() leaves, so a failed parse can leave this builder partly
                 * updated.
                 */
                @Override
                public ExperimentBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                    try {
                        Experiment parsedMessage = null;
                        try {
                            parsedMessage = (Experiment) PARSER.e(input, extensionRegistry);
                        } catch (e2.x_2 e) {
                            parsedMessage = (Experiment) e.a();
                            throw e.n();
                        } finally {
                            if (parsedMessage != null) {
                                this.mergeExperiment(parsedMessage);
                            }
                        }
                        return this;
                    } catch (Throwable throwable) {
                        // rethrow$ lets any caught throwable, checked or not, leave this method
                        // without a throws clause.
                        throw rethrow$(throwable);
                    }
                }

                /**
                 * Another Experiment is merged field by field through mergeExperiment; any other
                 * message type goes to the superclass B().
                 */
                @Override
                public ExperimentBuilder B(e2.H_2 other) {
                    if (other instanceof Experiment) {
                        return this.mergeExperiment((Experiment) other);
                    }
                    super.B(other);
                    return this;
                }

                @Override
                public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                    return this.h0(unknownFields);
                }

                @Override
                public final ExperimentBuilder Q(e2.c0_2 unknownFields) {
                    return (ExperimentBuilder) super.d0(unknownFields);
                }

                /**
                 * Without a nested builder, a present, non-null, non-default current value is
                 * copied into a new builder, value is merged over it, and the result is stored;
                 * otherwise value simply replaces it. With boolVal true held here and value
                 * carrying only intVal 7, the stored TypedValue ends with boolVal true and intVal
                 * 7.
                 */
                public ExperimentBuilder mergeValue(TypedValue value) {
                    if (this.valueBuilder == null) {
                        this.value = (this.bitField0 & 2) != 0 && this.value != null && this.value != TypedValue.getDefaultInstance() ? TypedValue.newBuilder(this.value).mergeTypedValue(value).d() : value;
                        this.f0();
                    } else {
                        // Once valueBuilder exists, the merge goes to its f() and the plain field
                        // is left alone.
                        this.valueBuilder.f(value);
                    }
                    // The bit is set even when value is the default TypedValue, so hasValue() is
                    // true after any merge.
                    this.bitField0 |= 2;
                    return this;
                }

                /**
                 * The builder reports true without inspecting anything, matching the message's
                 * w().
                 */
                @Override
                public final boolean w() {
                    return true;
                }

                /**
                 * Each setter records presence and value together and then calls f0(), the step
                 * every mutation in these builders ends with.
                 */
                public ExperimentBuilder setControl(boolean value) {
                    this.bitField0 |= 8;
                    this.control = value;
                    this.f0();
                    return this;
                }

                /**
                 * getClass() rejects a null constant with NullPointerException before anything
                 * changes. The builder stores the constant's getNumber(), not the constant itself.
                 */
                public ExperimentBuilder setExperiment(ExperimentType value) {
                    value.getClass();
                    this.bitField0 |= 1;
                    this.experiment = value.getNumber();
                    this.f0();
                    return this;
                }

                /**
                 * Delegates to the superclass g0() and casts the result back to this builder type.
                 */
                @Override
                public ExperimentBuilder b(e2.k_2.g_2 field, Object value) {
                    return (ExperimentBuilder) super.g0(field, value);
                }

                public ExperimentBuilder setShouldLog(boolean value) {
                    this.bitField0 |= 4;
                    this.shouldLog = value;
                    this.f0();
                    return this;
                }

                /**
                 * Both constructors end in maybeForceBuilderInitialization(), so the static
                 * e2.u_2.j decides whether valueBuilder exists from the start.
                 */
                private ExperimentBuilder() {
                    this.maybeForceBuilderInitialization();
                }

                private ExperimentBuilder(e2.u_2.c_2 parent) {
                    super(parent);
                    this.maybeForceBuilderInitialization();
                }

                /**
                 * The cast to type parameter T is unchecked and erased, so the throwable is
                 * rethrown unchanged while Java's checked-exception rules see only the inferred T.
                 * The RuntimeException return type lets callers write throw rethrow$(...).
                 */
                private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
                    throw (T) throwable;
                }
            }
        }

        /**
         * Mutable counterpart of FeatureFlags with one Experiment field and one lazily created
         * e2.V_2 per flag. For each flag, reads, merges and d() use the nested builder when it
         * exists and the plain field otherwise, and the ensure methods move a value from the plain
         * field into a nested builder.
         */
        public static final class FeatureFlagsBuilder extends e2.u_2.b_2 implements e2.K_2 {

            /**
             * Uses the same bit positions as FeatureFlags.bitField0, so d() copies each bit to the
             * same place.
             */
            private int bitField0;
            /**
             * Each Experiment field pairs with the e2.V_2 declared after it. Once that nested
             * builder is created, the plain field is set to null and is no longer read.
             */
            private Experiment linkSharesAsInvites;
            private e2.V_2 linkSharesAsInvitesBuilder;
            private Experiment showCreateSiteDialog;
            private e2.V_2 showCreateSiteDialogBuilder;
            private Experiment searchNoQuickNullQuery;
            private e2.V_2 searchNoQuickNullQueryBuilder;
            private Experiment shortcutsRollout;
            private e2.V_2 shortcutsRolloutBuilder;
            private Experiment shortcutsIconType;
            private e2.V_2 shortcutsIconTypeBuilder;
            private Experiment sidebarHideFavorites;
            private e2.V_2 sidebarHideFavoritesBuilder;
            private Experiment companyMemberAutocompleteFromServer;
            private e2.V_2 companyMemberAutocompleteFromServerBuilder;
            private Experiment autoConnectWithSso;
            private e2.V_2 autoConnectWithSsoBuilder;
            private Experiment salesforceQuipCloud;
            private e2.V_2 salesforceQuipCloudBuilder;
            private Experiment focusDocumentOnLoad;
            private e2.V_2 focusDocumentOnLoadBuilder;
            private Experiment titleMatchSearch;
            private e2.V_2 titleMatchSearchBuilder;
            private Experiment sidebarFrequentlyViewed;
            private e2.V_2 sidebarFrequentlyViewedBuilder;
            private Experiment atGlyphMentions;
            private e2.V_2 atGlyphMentionsBuilder;
            private Experiment highlightSfDocsInQuip;
            private e2.V_2 highlightSfDocsInQuipBuilder;

            /**
             * Wraps the current value, or the default Experiment when none is set, in a new e2.V_2
             * built with X() and c0(), then nulls the plain field. The other thirteen ensure
             * methods follow the same steps for their own pair.
             */
            private e2.V_2 ensureSalesforceQuipCloudFieldBuilder() {
                if (this.salesforceQuipCloudBuilder == null) {
                    this.salesforceQuipCloudBuilder = new e2.V_2(this.getSalesforceQuipCloud(), this.X(), this.c0());
                    this.salesforceQuipCloud = null;
                }
                return this.salesforceQuipCloudBuilder;
            }

            private e2.V_2 ensureSearchNoQuickNullQueryFieldBuilder() {
                if (this.searchNoQuickNullQueryBuilder == null) {
                    this.searchNoQuickNullQueryBuilder = new e2.V_2(this.getSearchNoQuickNullQuery(), this.X(), this.c0());
                    this.searchNoQuickNullQuery = null;
                }
                return this.searchNoQuickNullQueryBuilder;
            }

            private e2.V_2 ensureShortcutsIconTypeFieldBuilder() {
                if (this.shortcutsIconTypeBuilder == null) {
                    this.shortcutsIconTypeBuilder = new e2.V_2(this.getShortcutsIconType(), this.X(), this.c0());
                    this.shortcutsIconType = null;
                }
                return this.shortcutsIconTypeBuilder;
            }

            private e2.V_2 ensureShortcutsRolloutFieldBuilder() {
                if (this.shortcutsRolloutBuilder == null) {
                    this.shortcutsRolloutBuilder = new e2.V_2(this.getShortcutsRollout(), this.X(), this.c0());
                    this.shortcutsRollout = null;
                }
                return this.shortcutsRolloutBuilder;
            }

            private e2.V_2 ensureShowCreateSiteDialogFieldBuilder() {
                if (this.showCreateSiteDialogBuilder == null) {
                    this.showCreateSiteDialogBuilder = new e2.V_2(this.getShowCreateSiteDialog(), this.X(), this.c0());
                    this.showCreateSiteDialog = null;
                }
                return this.showCreateSiteDialogBuilder;
            }

            private e2.V_2 ensureSidebarFrequentlyViewedFieldBuilder() {
                if (this.sidebarFrequentlyViewedBuilder == null) {
                    this.sidebarFrequentlyViewedBuilder = new e2.V_2(this.getSidebarFrequentlyViewed(), this.X(), this.c0());
                    this.sidebarFrequentlyViewed = null;
                }
                return this.sidebarFrequentlyViewedBuilder;
            }

            private e2.V_2 ensureSidebarHideFavoritesFieldBuilder() {
                if (this.sidebarHideFavoritesBuilder == null) {
                    this.sidebarHideFavoritesBuilder = new e2.V_2(this.getSidebarHideFavorites(), this.X(), this.c0());
                    this.sidebarHideFavorites = null;
                }
                return this.sidebarHideFavoritesBuilder;
            }

            private e2.V_2 ensureTitleMatchSearchFieldBuilder() {
                if (this.titleMatchSearchBuilder == null) {
                    this.titleMatchSearchBuilder = new e2.V_2(this.getTitleMatchSearch(), this.X(), this.c0());
                    this.titleMatchSearch = null;
                }
                return this.titleMatchSearchBuilder;
            }

            /**
             * When e2.u_2.j is true, all fourteen nested builders are created at construction, so
             * the plain Experiment fields are null from the start.
             */
            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                    this.ensureLinkSharesAsInvitesFieldBuilder();
                    this.ensureShowCreateSiteDialogFieldBuilder();
                    this.ensureSearchNoQuickNullQueryFieldBuilder();
                    this.ensureShortcutsRolloutFieldBuilder();
                    this.ensureShortcutsIconTypeFieldBuilder();
                    this.ensureSidebarHideFavoritesFieldBuilder();
                    this.ensureCompanyMemberAutocompleteFromServerFieldBuilder();
                    this.ensureAutoConnectWithSsoFieldBuilder();
                    this.ensureSalesforceQuipCloudFieldBuilder();
                    this.ensureFocusDocumentOnLoadFieldBuilder();
                    this.ensureTitleMatchSearchFieldBuilder();
                    this.ensureSidebarFrequentlyViewedFieldBuilder();
                    this.ensureAtGlyphMentionsFieldBuilder();
                    this.ensureHighlightSfDocsInQuipFieldBuilder();
                }
            }

            private e2.V_2 ensureAtGlyphMentionsFieldBuilder() {
                if (this.atGlyphMentionsBuilder == null) {
                    this.atGlyphMentionsBuilder = new e2.V_2(this.getAtGlyphMentions(), this.X(), this.c0());
                    this.atGlyphMentions = null;
                }
                return this.atGlyphMentionsBuilder;
            }

            private e2.V_2 ensureAutoConnectWithSsoFieldBuilder() {
                if (this.autoConnectWithSsoBuilder == null) {
                    this.autoConnectWithSsoBuilder = new e2.V_2(this.getAutoConnectWithSso(), this.X(), this.c0());
                    this.autoConnectWithSso = null;
                }
                return this.autoConnectWithSsoBuilder;
            }

            private e2.V_2 ensureCompanyMemberAutocompleteFromServerFieldBuilder() {
                if (this.companyMemberAutocompleteFromServerBuilder == null) {
                    this.companyMemberAutocompleteFromServerBuilder = new e2.V_2(this.getCompanyMemberAutocompleteFromServer(), this.X(), this.c0());
                    this.companyMemberAutocompleteFromServer = null;
                }
                return this.companyMemberAutocompleteFromServerBuilder;
            }

            private e2.V_2 ensureFocusDocumentOnLoadFieldBuilder() {
                if (this.focusDocumentOnLoadBuilder == null) {
                    this.focusDocumentOnLoadBuilder = new e2.V_2(this.getFocusDocumentOnLoad(), this.X(), this.c0());
                    this.focusDocumentOnLoad = null;
                }
                return this.focusDocumentOnLoadBuilder;
            }

            private e2.V_2 ensureHighlightSfDocsInQuipFieldBuilder() {
                if (this.highlightSfDocsInQuipBuilder == null) {
                    this.highlightSfDocsInQuipBuilder = new e2.V_2(this.getHighlightSfDocsInQuip(), this.X(), this.c0());
                    this.highlightSfDocsInQuip = null;
                }
                return this.highlightSfDocsInQuipBuilder;
            }

            private e2.V_2 ensureLinkSharesAsInvitesFieldBuilder() {
                if (this.linkSharesAsInvitesBuilder == null) {
                    this.linkSharesAsInvitesBuilder = new e2.V_2(this.getLinkSharesAsInvites(), this.X(), this.c0());
                    this.linkSharesAsInvites = null;
                }
                return this.linkSharesAsInvitesBuilder;
            }

            /**
             * Like every getter on this builder, this prefers the nested builder's e() when it
             * exists, then the plain field, then the default Experiment. None of these getters
             * consult the presence bit.
             */
            public Experiment getSalesforceQuipCloud() {
                if (this.salesforceQuipCloudBuilder == null) {
                    return this.salesforceQuipCloud == null ? Experiment.getDefaultInstance() : this.salesforceQuipCloud;
                }
                return (Experiment) this.salesforceQuipCloudBuilder.e();
            }

            public Experiment getSearchNoQuickNullQuery() {
                if (this.searchNoQuickNullQueryBuilder == null) {
                    return this.searchNoQuickNullQuery == null ? Experiment.getDefaultInstance() : this.searchNoQuickNullQuery;
                }
                return (Experiment) this.searchNoQuickNullQueryBuilder.e();
            }

            public Experiment getShortcutsIconType() {
                if (this.shortcutsIconTypeBuilder == null) {
                    return this.shortcutsIconType == null ? Experiment.getDefaultInstance() : this.shortcutsIconType;
                }
                return (Experiment) this.shortcutsIconTypeBuilder.e();
            }

            public Experiment getShortcutsRollout() {
                if (this.shortcutsRolloutBuilder == null) {
                    return this.shortcutsRollout == null ? Experiment.getDefaultInstance() : this.shortcutsRollout;
                }
                return (Experiment) this.shortcutsRolloutBuilder.e();
            }

            public Experiment getShowCreateSiteDialog() {
                if (this.showCreateSiteDialogBuilder == null) {
                    return this.showCreateSiteDialog == null ? Experiment.getDefaultInstance() : this.showCreateSiteDialog;
                }
                return (Experiment) this.showCreateSiteDialogBuilder.e();
            }

            public Experiment getSidebarFrequentlyViewed() {
                if (this.sidebarFrequentlyViewedBuilder == null) {
                    return this.sidebarFrequentlyViewed == null ? Experiment.getDefaultInstance() : this.sidebarFrequentlyViewed;
                }
                return (Experiment) this.sidebarFrequentlyViewedBuilder.e();
            }

            public Experiment getSidebarHideFavorites() {
                if (this.sidebarHideFavoritesBuilder == null) {
                    return this.sidebarHideFavorites == null ? Experiment.getDefaultInstance() : this.sidebarHideFavorites;
                }
                return (Experiment) this.sidebarHideFavoritesBuilder.e();
            }

            public Experiment getTitleMatchSearch() {
                if (this.titleMatchSearchBuilder == null) {
                    return this.titleMatchSearch == null ? Experiment.getDefaultInstance() : this.titleMatchSearch;
                }
                return (Experiment) this.titleMatchSearchBuilder.e();
            }

            /**
             * Merges value into the flag at bit 0x1000. Without a nested builder, if the bit is
             * set and the current value is non-null and not the default, the two are combined
             * through Experiment.newBuilder(current).mergeExperiment(value).d(); otherwise value
             * replaces it. With a nested builder, f() receives value. The bit is set in every
             * case.
             */
            public FeatureFlagsBuilder mergeAtGlyphMentions(Experiment value) {
                if (this.atGlyphMentionsBuilder == null) {
                    this.atGlyphMentions = (this.bitField0 & 0x1000) != 0 && this.atGlyphMentions != null && this.atGlyphMentions != Experiment.getDefaultInstance() ? Experiment.newBuilder(this.atGlyphMentions).mergeExperiment(value).d() : value;
                    this.f0();
                } else {
                    this.atGlyphMentionsBuilder.f(value);
                }
                this.bitField0 |= 0x1000;
                return this;
            }

            /**
             * Same steps as mergeAtGlyphMentions, on bit 0x80 and its own nested builder.
             */
            public FeatureFlagsBuilder mergeAutoConnectWithSso(Experiment value) {
                if (this.autoConnectWithSsoBuilder == null) {
                    this.autoConnectWithSso = (this.bitField0 & 0x80) != 0 && this.autoConnectWithSso != null && this.autoConnectWithSso != Experiment.getDefaultInstance() ? Experiment.newBuilder(this.autoConnectWithSso).mergeExperiment(value).d() : value;
                    this.f0();
                } else {
                    this.autoConnectWithSsoBuilder.f(value);
                }
                this.bitField0 |= 0x80;
                return this;
            }

            /**
             * Same steps as mergeAtGlyphMentions, on bit 0x40 and its own nested builder.
             */
            public FeatureFlagsBuilder mergeCompanyMemberAutocompleteFromServer(Experiment value) {
                if (this.companyMemberAutocompleteFromServerBuilder == null) {
                    this.companyMemberAutocompleteFromServer = (this.bitField0 & 0x40) != 0 && this.companyMemberAutocompleteFromServer != null && this.companyMemberAutocompleteFromServer != Experiment.getDefaultInstance() ? Experiment.newBuilder(this.companyMemberAutocompleteFromServer).mergeExperiment(value).d() : value;
                    this.f0();
                } else {
                    this.companyMemberAutocompleteFromServerBuilder.f(value);
                }
                this.bitField0 |= 0x40;
                return this;
            }

            /**
             * Same steps as mergeAtGlyphMentions, on bit 0x200 and its own nested builder.
             */
            public FeatureFlagsBuilder mergeFocusDocumentOnLoad(Experiment value) {
                if (this.focusDocumentOnLoadBuilder == null) {
                    this.focusDocumentOnLoad = (this.bitField0 & 0x200) != 0 && this.focusDocumentOnLoad != null && this.focusDocumentOnLoad != Experiment.getDefaultInstance() ? Experiment.newBuilder(this.focusDocumentOnLoad).mergeExperiment(value).d() : value;
                    this.f0();
                } else {
                    this.focusDocumentOnLoadBuilder.f(value);
                }
                this.bitField0 |= 0x200;
                return this;
            }

            /**
             * Walks other's flags in bit order and merges each present one through its merge
             * method, so an Experiment present on both sides is combined field by field. The
             * default instance returns at once by identity; otherwise other's unknown-field set
             * goes to Q() before f0().
             */
            public FeatureFlagsBuilder mergeFeatureFlags(FeatureFlags other) {
                if (other == FeatureFlags.getDefaultInstance()) {
                    return this;
                }
                if (other.hasLinkSharesAsInvites()) {
                    this.mergeLinkSharesAsInvites(other.getLinkSharesAsInvites());
                }
                if (other.hasShowCreateSiteDialog()) {
                    this.mergeShowCreateSiteDialog(other.getShowCreateSiteDialog());
                }
                if (other.hasSearchNoQuickNullQuery()) {
                    this.mergeSearchNoQuickNullQuery(other.getSearchNoQuickNullQuery());
                }
                if (other.hasShortcutsRollout()) {
                    this.mergeShortcutsRollout(other.getShortcutsRollout());
                }
                if (other.hasShortcutsIconType()) {
                    this.mergeShortcutsIconType(other.getShortcutsIconType());
                }
                if (other.hasSidebarHideFavorites()) {
                    this.mergeSidebarHideFavorites(other.getSidebarHideFavorites());
                }
                if (other.hasCompanyMemberAutocompleteFromServer()) {
                    this.mergeCompanyMemberAutocompleteFromServer(other.getCompanyMemberAutocompleteFromServer());
                }
                if (other.hasAutoConnectWithSso()) {
                    this.mergeAutoConnectWithSso(other.getAutoConnectWithSso());
                }
                if (other.hasSalesforceQuipCloud()) {
                    this.mergeSalesforceQuipCloud(other.getSalesforceQuipCloud());
                }
                if (other.hasFocusDocumentOnLoad()) {
                    this.mergeFocusDocumentOnLoad(other.getFocusDocumentOnLoad());
                }
                if (other.hasTitleMatchSearch()) {
                    this.mergeTitleMatchSearch(other.getTitleMatchSearch());
                }
                if (other.hasSidebarFrequentlyViewed()) {
                    this.mergeSidebarFrequentlyViewed(other.getSidebarFrequentlyViewed());
                }
                if (other.hasAtGlyphMentions()) {
                    this.mergeAtGlyphMentions(other.getAtGlyphMentions());
                }
                if (other.hasHighlightSfDocsInQuip()) {
                    this.mergeHighlightSfDocsInQuip(other.getHighlightSfDocsInQuip());
                }
                this.Q(other.i);
                this.f0();
                return this;
            }

            /**
             * Parses a whole FeatureFlags with PARSER and merges it as mergeFeatureFlags does. If
             * parsing throws e2.x_2, the message from e.a() is still merged before the exception
             * from e.n() leaves, so this builder can end partly updated.
             */
            @Override
            public FeatureFlagsBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    FeatureFlags parsedMessage = null;
                    try {
                        parsedMessage = (FeatureFlags) PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (FeatureFlags) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null) {
                            this.mergeFeatureFlags(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable throwable) {
                    throw rethrow$(throwable);
                }
            }

            /**
             * Another FeatureFlags is merged through mergeFeatureFlags; any other message type
             * goes to the superclass B().
             */
            @Override
            public FeatureFlagsBuilder B(e2.H_2 other) {
                if (other instanceof FeatureFlags) {
                    return this.mergeFeatureFlags((FeatureFlags) other);
                }
                super.B(other);
                return this;
            }

            /**
             * Same steps as mergeAtGlyphMentions, on bit 0x2000 and its own nested builder.
             */
            public FeatureFlagsBuilder mergeHighlightSfDocsInQuip(Experiment value) {
                if (this.highlightSfDocsInQuipBuilder == null) {
                    this.highlightSfDocsInQuip = (this.bitField0 & 0x2000) != 0 && this.highlightSfDocsInQuip != null && this.highlightSfDocsInQuip != Experiment.getDefaultInstance() ? Experiment.newBuilder(this.highlightSfDocsInQuip).mergeExperiment(value).d() : value;
                    this.f0();
                } else {
                    this.highlightSfDocsInQuipBuilder.f(value);
                }
                this.bitField0 |= 0x2000;
                return this;
            }

            /**
             * Hands the message and builder classes to d() on the FeatureFlags name table, the
             * same call FeatureFlags.V() makes.
             */
            @Override
            protected e2.u_2.f_2 Z() {
                return ExperimentProto.getFeatureFlagsFields().d(FeatureFlags.class, FeatureFlagsBuilder.class);
            }

            /**
             * Same steps as mergeAtGlyphMentions, on bit 1 and its own nested builder.
             */
            public FeatureFlagsBuilder mergeLinkSharesAsInvites(Experiment value) {
                if (this.linkSharesAsInvitesBuilder == null) {
                    this.linkSharesAsInvites = (this.bitField0 & 1) != 0 && this.linkSharesAsInvites != null && this.linkSharesAsInvites != Experiment.getDefaultInstance() ? Experiment.newBuilder(this.linkSharesAsInvites).mergeExperiment(value).d() : value;
                    this.f0();
                } else {
                    this.linkSharesAsInvitesBuilder.f(value);
                }
                this.bitField0 |= 1;
                return this;
            }

            public FeatureFlagsBuilder mergeSalesforceQuipCloud(Experiment value) {
                if (this.salesforceQuipCloudBuilder == null) {
                    this.salesforceQuipCloud = (this.bitField0 & 0x100) != 0 && this.salesforceQuipCloud != null && this.salesforceQuipCloud != Experiment.getDefaultInstance() ? Experiment.newBuilder(this.salesforceQuipCloud).mergeExperiment(value).d() : value;
                    this.f0();
                } else {
                    this.salesforceQuipCloudBuilder.f(value);
                }
                this.bitField0 |= 0x100;
                return this;
            }

            public FeatureFlagsBuilder mergeSearchNoQuickNullQuery(Experiment value) {
                if (this.searchNoQuickNullQueryBuilder == null) {
                    this.searchNoQuickNullQuery = (this.bitField0 & 4) != 0 && this.searchNoQuickNullQuery != null && this.searchNoQuickNullQuery != Experiment.getDefaultInstance() ? Experiment.newBuilder(this.searchNoQuickNullQuery).mergeExperiment(value).d() : value;
                    this.f0();
                } else {
                    this.searchNoQuickNullQueryBuilder.f(value);
                }
                this.bitField0 |= 4;
                return this;
            }

            public FeatureFlagsBuilder mergeShortcutsIconType(Experiment value) {
                if (this.shortcutsIconTypeBuilder == null) {
                    this.shortcutsIconType = (this.bitField0 & 0x10) != 0 && this.shortcutsIconType != null && this.shortcutsIconType != Experiment.getDefaultInstance() ? Experiment.newBuilder(this.shortcutsIconType).mergeExperiment(value).d() : value;
                    this.f0();
                } else {
                    this.shortcutsIconTypeBuilder.f(value);
                }
                this.bitField0 |= 0x10;
                return this;
            }

            /**
             * Same steps as mergeAtGlyphMentions, on bit 8 and its own nested builder.
             */
            public FeatureFlagsBuilder mergeShortcutsRollout(Experiment value) {
                if (this.shortcutsRolloutBuilder == null) {
                    this.shortcutsRollout = (this.bitField0 & 8) != 0 && this.shortcutsRollout != null && this.shortcutsRollout != Experiment.getDefaultInstance() ? Experiment.newBuilder(this.shortcutsRollout).mergeExperiment(value).d() : value;
                    this.f0();
                } else {
                    this.shortcutsRolloutBuilder.f(value);
                }
                this.bitField0 |= 8;
                return this;
            }

            public FeatureFlagsBuilder mergeShowCreateSiteDialog(Experiment value) {
                if (this.showCreateSiteDialogBuilder == null) {
                    this.showCreateSiteDialog = (this.bitField0 & 2) != 0 && this.showCreateSiteDialog != null && this.showCreateSiteDialog != Experiment.getDefaultInstance() ? Experiment.newBuilder(this.showCreateSiteDialog).mergeExperiment(value).d() : value;
                    this.f0();
                } else {
                    this.showCreateSiteDialogBuilder.f(value);
                }
                this.bitField0 |= 2;
                return this;
            }

            public FeatureFlagsBuilder mergeSidebarFrequentlyViewed(Experiment value) {
                if (this.sidebarFrequentlyViewedBuilder == null) {
                    this.sidebarFrequentlyViewed = (this.bitField0 & 0x800) != 0 && this.sidebarFrequentlyViewed != null && this.sidebarFrequentlyViewed != Experiment.getDefaultInstance() ? Experiment.newBuilder(this.sidebarFrequentlyViewed).mergeExperiment(value).d() : value;
                    this.f0();
                } else {
                    this.sidebarFrequentlyViewedBuilder.f(value);
                }
                this.bitField0 |= 0x800;
                return this;
            }

            /**
             * Returns the FeatureFlags descriptor from the static block through the outer getter.
             */
            @Override
            public e2.k_2.b_2 g() {
                return ExperimentProto.getFeatureFlagsDescriptor();
            }

            public FeatureFlagsBuilder mergeSidebarHideFavorites(Experiment value) {
                if (this.sidebarHideFavoritesBuilder == null) {
                    this.sidebarHideFavorites = (this.bitField0 & 0x20) != 0 && this.sidebarHideFavorites != null && this.sidebarHideFavorites != Experiment.getDefaultInstance() ? Experiment.newBuilder(this.sidebarHideFavorites).mergeExperiment(value).d() : value;
                    this.f0();
                } else {
                    this.sidebarHideFavoritesBuilder.f(value);
                }
                this.bitField0 |= 0x20;
                return this;
            }

            public FeatureFlagsBuilder mergeTitleMatchSearch(Experiment value) {
                if (this.titleMatchSearchBuilder == null) {
                    this.titleMatchSearch = (this.bitField0 & 0x400) != 0 && this.titleMatchSearch != null && this.titleMatchSearch != Experiment.getDefaultInstance() ? Experiment.newBuilder(this.titleMatchSearch).mergeExperiment(value).d() : value;
                    this.f0();
                } else {
                    this.titleMatchSearchBuilder.f(value);
                }
                this.bitField0 |= 0x400;
                return this;
            }

            /**
             * Q, h0, h and b here only cast the superclass results back to FeatureFlagsBuilder so
             * calls can be chained.
             */
            @Override
            public final FeatureFlagsBuilder Q(e2.c0_2 unknownFields) {
                return (FeatureFlagsBuilder) super.d0(unknownFields);
            }

            @Override
            public FeatureFlagsBuilder h(e2.k_2.g_2 field, Object value) {
                return (FeatureFlagsBuilder) super.T(field, value);
            }

            @Override
            public FeatureFlagsBuilder b(e2.k_2.g_2 field, Object value) {
                return (FeatureFlagsBuilder) super.g0(field, value);
            }

            /**
             * Builds through d() and then checks the result's w(). w() returns true for every
             * FeatureFlags, so this returns what d() built.
             */
            @Override
            public FeatureFlags a() {
                FeatureFlags result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public final FeatureFlagsBuilder h0(e2.c0_2 unknownFields) {
                return (FeatureFlagsBuilder) super.h0(unknownFields);
            }

            /**
             * Creates the result with FeatureFlags(this) and, for each bit set here, stores either
             * the plain Experiment or the nested builder's b() through the message's static
             * setter. Bits are copied position for position and written last, then e0() is called.
             * A builder with only bits 1 and 0x1000 set yields a message where just
             * hasLinkSharesAsInvites() and hasAtGlyphMentions() are true.
             */
            @Override
            public FeatureFlags d() {
                FeatureFlags result = new FeatureFlags(this);
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    if (this.linkSharesAsInvitesBuilder == null) {
                        FeatureFlags.setLinkSharesAsInvites(result, this.linkSharesAsInvites);
                    } else {
                        // b() on the nested builder supplies the value here because, once that
                        // builder exists, the plain field is null.
                        FeatureFlags.setLinkSharesAsInvites(result, (Experiment) this.linkSharesAsInvitesBuilder.b());
                    }
                    to_bitField0_ |= 1;
                }
                if ((from_bitField0_ & 2) != 0) {
                    if (this.showCreateSiteDialogBuilder == null) {
                        FeatureFlags.setShowCreateSiteDialog(result, this.showCreateSiteDialog);
                    } else {
                        FeatureFlags.setShowCreateSiteDialog(result, (Experiment) this.showCreateSiteDialogBuilder.b());
                    }
                    to_bitField0_ |= 2;
                }
                if ((from_bitField0_ & 4) != 0) {
                    if (this.searchNoQuickNullQueryBuilder == null) {
                        FeatureFlags.setSearchNoQuickNullQuery(result, this.searchNoQuickNullQuery);
                    } else {
                        FeatureFlags.setSearchNoQuickNullQuery(result, (Experiment) this.searchNoQuickNullQueryBuilder.b());
                    }
                    to_bitField0_ |= 4;
                }
                if ((from_bitField0_ & 8) != 0) {
                    if (this.shortcutsRolloutBuilder == null) {
                        FeatureFlags.setShortcutsRollout(result, this.shortcutsRollout);
                    } else {
                        FeatureFlags.setShortcutsRollout(result, (Experiment) this.shortcutsRolloutBuilder.b());
                    }
                    to_bitField0_ |= 8;
                }
                if ((from_bitField0_ & 0x10) != 0) {
                    if (this.shortcutsIconTypeBuilder == null) {
                        FeatureFlags.setShortcutsIconType(result, this.shortcutsIconType);
                    } else {
                        FeatureFlags.setShortcutsIconType(result, (Experiment) this.shortcutsIconTypeBuilder.b());
                    }
                    to_bitField0_ |= 0x10;
                }
                if ((from_bitField0_ & 0x20) != 0) {
                    if (this.sidebarHideFavoritesBuilder == null) {
                        FeatureFlags.setSidebarHideFavorites(result, this.sidebarHideFavorites);
                    } else {
                        FeatureFlags.setSidebarHideFavorites(result, (Experiment) this.sidebarHideFavoritesBuilder.b());
                    }
                    to_bitField0_ |= 0x20;
                }
                if ((from_bitField0_ & 0x40) != 0) {
                    if (this.companyMemberAutocompleteFromServerBuilder == null) {
                        FeatureFlags.setCompanyMemberAutocompleteFromServer(result, this.companyMemberAutocompleteFromServer);
                    } else {
                        FeatureFlags.setCompanyMemberAutocompleteFromServer(result, (Experiment) this.companyMemberAutocompleteFromServerBuilder.b());
                    }
                    to_bitField0_ |= 0x40;
                }
                if ((from_bitField0_ & 0x80) != 0) {
                    if (this.autoConnectWithSsoBuilder == null) {
                        FeatureFlags.setAutoConnectWithSso(result, this.autoConnectWithSso);
                    } else {
                        FeatureFlags.setAutoConnectWithSso(result, (Experiment) this.autoConnectWithSsoBuilder.b());
                    }
                    to_bitField0_ |= 0x80;
                }
                if ((from_bitField0_ & 0x100) != 0) {
                    if (this.salesforceQuipCloudBuilder == null) {
                        FeatureFlags.setSalesforceQuipCloud(result, this.salesforceQuipCloud);
                    } else {
                        FeatureFlags.setSalesforceQuipCloud(result, (Experiment) this.salesforceQuipCloudBuilder.b());
                    }
                    to_bitField0_ |= 0x100;
                }
                if ((from_bitField0_ & 0x200) != 0) {
                    if (this.focusDocumentOnLoadBuilder == null) {
                        FeatureFlags.setFocusDocumentOnLoad(result, this.focusDocumentOnLoad);
                    } else {
                        FeatureFlags.setFocusDocumentOnLoad(result, (Experiment) this.focusDocumentOnLoadBuilder.b());
                    }
                    to_bitField0_ |= 0x200;
                }
                if ((from_bitField0_ & 0x400) != 0) {
                    if (this.titleMatchSearchBuilder == null) {
                        FeatureFlags.setTitleMatchSearch(result, this.titleMatchSearch);
                    } else {
                        FeatureFlags.setTitleMatchSearch(result, (Experiment) this.titleMatchSearchBuilder.b());
                    }
                    to_bitField0_ |= 0x400;
                }
                if ((from_bitField0_ & 0x800) != 0) {
                    if (this.sidebarFrequentlyViewedBuilder == null) {
                        FeatureFlags.setSidebarFrequentlyViewed(result, this.sidebarFrequentlyViewed);
                    } else {
                        FeatureFlags.setSidebarFrequentlyViewed(result, (Experiment) this.sidebarFrequentlyViewedBuilder.b());
                    }
                    to_bitField0_ |= 0x800;
                }
                if ((from_bitField0_ & 0x1000) != 0) {
                    if (this.atGlyphMentionsBuilder == null) {
                        FeatureFlags.setAtGlyphMentions(result, this.atGlyphMentions);
                    } else {
                        FeatureFlags.setAtGlyphMentions(result, (Experiment) this.atGlyphMentionsBuilder.b());
                    }
                    to_bitField0_ |= 0x1000;
                }
                if ((from_bitField0_ & 0x2000) != 0) {
                    if (this.highlightSfDocsInQuipBuilder == null) {
                        FeatureFlags.setHighlightSfDocsInQuip(result, this.highlightSfDocsInQuip);
                    } else {
                        FeatureFlags.setHighlightSfDocsInQuip(result, (Experiment) this.highlightSfDocsInQuipBuilder.b());
                    }
                    to_bitField0_ |= 0x2000;
                }
                // All collected bits are written in one call after every present field has been
                // stored.
                FeatureFlags.setBitField0(result, to_bitField0_);
                this.e0();
                return result;
            }

            /**
             * Delegates to the superclass U() and casts the result back to this builder type.
             */
            @Override
            public FeatureFlagsBuilder clone() {
                return (FeatureFlagsBuilder) super.U();
            }

            public Experiment getAtGlyphMentions() {
                if (this.atGlyphMentionsBuilder == null) {
                    return this.atGlyphMentions == null ? Experiment.getDefaultInstance() : this.atGlyphMentions;
                }
                return (Experiment) this.atGlyphMentionsBuilder.e();
            }

            public Experiment getAutoConnectWithSso() {
                if (this.autoConnectWithSsoBuilder == null) {
                    return this.autoConnectWithSso == null ? Experiment.getDefaultInstance() : this.autoConnectWithSso;
                }
                return (Experiment) this.autoConnectWithSsoBuilder.e();
            }

            /**
             * Forwards to H(), which does the parse and merge.
             */
            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return this.H(input, extensionRegistry);
            }

            public Experiment getCompanyMemberAutocompleteFromServer() {
                if (this.companyMemberAutocompleteFromServerBuilder == null) {
                    return this.companyMemberAutocompleteFromServer == null ? Experiment.getDefaultInstance() : this.companyMemberAutocompleteFromServer;
                }
                return (Experiment) this.companyMemberAutocompleteFromServerBuilder.e();
            }

            /**
             * Returns the shared empty FeatureFlags, the same object the merge methods compare
             * against.
             */
            @Override
            public FeatureFlags k() {
                return FeatureFlags.getDefaultInstance();
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return this.h0(unknownFields);
            }

            public Experiment getFocusDocumentOnLoad() {
                if (this.focusDocumentOnLoadBuilder == null) {
                    return this.focusDocumentOnLoad == null ? Experiment.getDefaultInstance() : this.focusDocumentOnLoad;
                }
                return (Experiment) this.focusDocumentOnLoadBuilder.e();
            }

            /**
             * The builder reports true without inspecting anything, matching FeatureFlags.w().
             */
            @Override
            public final boolean w() {
                return true;
            }

            public Experiment getHighlightSfDocsInQuip() {
                if (this.highlightSfDocsInQuipBuilder == null) {
                    return this.highlightSfDocsInQuip == null ? Experiment.getDefaultInstance() : this.highlightSfDocsInQuip;
                }
                return (Experiment) this.highlightSfDocsInQuipBuilder.e();
            }

            public Experiment getLinkSharesAsInvites() {
                if (this.linkSharesAsInvitesBuilder == null) {
                    return this.linkSharesAsInvites == null ? Experiment.getDefaultInstance() : this.linkSharesAsInvites;
                }
                return (Experiment) this.linkSharesAsInvitesBuilder.e();
            }

            /**
             * Both constructors end in maybeForceBuilderInitialization(), so the static e2.u_2.j
             * decides whether the fourteen nested builders exist from the start.
             */
            private FeatureFlagsBuilder() {
                this.maybeForceBuilderInitialization();
            }

            private FeatureFlagsBuilder(e2.u_2.c_2 parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            /**
             * Same unchecked-cast rethrow as in ExperimentBuilder, letting H() throw any caught
             * throwable without a throws clause.
             */
            private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
                throw (T) throwable;
            }
        }
    }

    /**
     * Carries one typed setting as any combination of a boolean, an int and a string, each with
     * its own presence bit. Nothing here makes them exclusive, so all three can be present at
     * once. Experiment holds one of these as its value field.
     */
    public static final class TypedValue extends e2.u_2 implements e2.K_2 {
        private static final TypedValue DEFAULT_INSTANCE = new TypedValue();
        /**
         * Each call to e() runs the stream constructor on a new TypedValue; Experiment's
         * constructor uses this parser for field 2.
         */
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public TypedValue e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new TypedValue(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * Holds either a String or the raw e2.g_2 stored by the parser at tag 26. getStringVal()
         * converts on demand and may replace the raw value with the String. The field is volatile,
         * so a replacement written by one thread is visible to reads on other threads.
         */
        private volatile Object stringVal;
        /**
         * Bits: 1 boolVal, 2 intVal, 4 stringVal, the order of the TypedValue name table.
         */
        private int bitField0;
        private int intVal;
        private boolean boolVal;

        /**
         * Starts from an empty builder and merges prototype's present fields and unknown fields
         * into it; ExperimentBuilder.mergeValue uses this to combine two values.
         */
        public static TypedValueBuilder newBuilder(TypedValue prototype) {
            return DEFAULT_INSTANCE.c().mergeTypedValue(prototype);
        }

        /**
         * Exposes the stored object without conversion, so TypedValueBuilder.mergeTypedValue can
         * copy it as it is, String or raw.
         */
        static Object getRawStringVal(TypedValue message) {
            return message.stringVal;
        }

        static void setBitField0(TypedValue message, int value) {
            message.bitField0 = value;
        }

        static void setBoolVal(TypedValue message, boolean value) {
            message.boolVal = value;
        }

        static void setIntVal(TypedValue message, int value) {
            message.intVal = value;
        }

        /**
         * Takes an Object because the builder may hold either a String or a raw value, and d()
         * passes along whichever it has.
         */
        static void setStringVal(TypedValue message, Object value) {
            message.stringVal = value;
        }

        public static TypedValue getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ExperimentProto.getTypedValueDescriptor();
        }

        public static TypedValueBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        @Override
        public TypedValueBuilder p() {
            return newBuilder();
        }

        @Override
        protected TypedValueBuilder b0(e2.u_2.c_2 parent) {
            return new TypedValueBuilder(parent);
        }

        @Override
        public TypedValueBuilder c() {
            // DEFAULT_INSTANCE yields an empty builder; any other value is merged into a new
            // builder through mergeTypedValue.
            return this == DEFAULT_INSTANCE ? new TypedValueBuilder() : new TypedValueBuilder().mergeTypedValue(this);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ExperimentProto.getTypedValueFields().d(TypedValue.class, TypedValueBuilder.class);
        }

        /**
         * Compares presence and value for boolVal, intVal and stringVal, then the unknown-field
         * sets. Strings are compared as the Strings that getStringVal() returns, so the form each
         * side stores does not decide the outcome.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TypedValue)) {
                return super.equals(obj);
            }
            TypedValue other = (TypedValue) obj;
            if (hasBoolVal() != other.hasBoolVal()) {
                return false;
            }
            if (hasBoolVal() && getBoolVal() != other.getBoolVal()) {
                return false;
            }
            if (hasIntVal() != other.hasIntVal()) {
                return false;
            }
            if (hasIntVal() && getIntVal() != other.getIntVal()) {
                return false;
            }
            if (hasStringVal() != other.hasStringVal()) {
                return false;
            }
            if (hasStringVal() && !getStringVal().equals(other.getStringVal())) {
                return false;
            }
            if (!this.i.equals(other.i)) {
                return false;
            }
            return true;
        }

        /**
         * Fields 1 to 3 fold in as in the other messages: intVal adds its raw value and stringVal
         * the hash of the String from getStringVal(). With hash at 100 and only intVal 4 present:
         * (100*37+2)*53+4 = 3702*53+4 = 196210.
         */
        @Override
        public int hashCode() {
            int cached = this.g;
            if (cached != 0) {
                return cached;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasBoolVal()) {
                hash = (hash * 37 + 1) * 53 + e2.w_2.c(getBoolVal());
            }
            if (hasIntVal()) {
                hash = (hash * 37 + 2) * 53 + getIntVal();
            }
            if (hasStringVal()) {
                hash = (hash * 37 + 3) * 53 + getStringVal().hashCode();
            }
            hash = hash * 29 + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        /**
         * Sums fields 1 to 3 plus the unknown fields and caches the total in h. The string is
         * sized by e2.u_2.M from whatever object is stored, String or raw, without calling
         * getStringVal().
         */
        @Override
        public int j() {
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = (this.bitField0 & 1) != 0 ? e2.i_2.e(1, this.boolVal) : 0;
            if ((this.bitField0 & 2) != 0) {
                size += e2.i_2.v(2, this.intVal);
            }
            if ((this.bitField0 & 4) != 0) {
                size += e2.u_2.M(3, this.stringVal);
            }
            int size2 = size + this.i.j();
            this.h = size2;
            return size2;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        public boolean getBoolVal() {
            return this.boolVal;
        }

        @Override
        public TypedValue k() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Writes the three fields in number order through e0, w0 and e2.u_2.i0, the last taking
         * the stored object directly, and then the unknown-field set.
         */
        @Override
        public void t(e2.i_2 output) throws IOException {
            if ((this.bitField0 & 1) != 0) {
                output.e0(1, this.boolVal);
            }
            if ((this.bitField0 & 2) != 0) {
                output.w0(2, this.intVal);
            }
            if ((this.bitField0 & 4) != 0) {
                e2.u_2.i0(output, 3, this.stringVal);
            }
            this.i.t(output);
        }

        public int getIntVal() {
            return this.intVal;
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        /**
         * A stored String is returned as it is. Otherwise the e2.g_2 is converted with U(), and
         * only when G() on it returns true is the String written back, so later calls skip the
         * conversion; when G() returns false, every call converts again.
         */
        public String getStringVal() {
            Object ref = this.stringVal;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bs = (e2.g_2) ref;
            String s2 = bs.U();
            if (bs.G()) {
                this.stringVal = s2;
            }
            return s2;
        }

        @Override
        public final boolean w() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public boolean hasBoolVal() {
            return (this.bitField0 & 1) != 0;
        }

        public boolean hasIntVal() {
            return (this.bitField0 & 2) != 0;
        }

        public boolean hasStringVal() {
            return (this.bitField0 & 4) != 0;
        }

        private TypedValue(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Starts stringVal as a String, so getStringVal() on the default instance returns it
         * without conversion.
         */
        private TypedValue() {
            this.stringVal = "";
        }

        /**
         * Reads tags 8, 16 and 26, which are fields 1, 2 and 3, and each handled tag continues the
         * loop. Tag 0, or an unknown tag that e0() refuses, falls through to done = true. Cleanup
         * matches the other stream constructors.
         */
        private TypedValue(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            extensionRegistry.getClass();
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.H();
                        if (tag != 0) {
                            // A repeated tag overwrites the earlier value, since none of these
                            // fields is a message to merge.
                            if (tag == 8) {
                                this.bitField0 |= 1;
                                this.boolVal = input.o();
                                continue;
                            }
                            if (tag == 16) {
                                this.bitField0 |= 2;
                                this.intVal = input.w();
                                continue;
                            }
                            // Tag 26 is field 3 with wire type 2. The object from p() is stored
                            // unconverted, leaving getStringVal() to convert it on first read.
                            if (tag == 26) {
                                e2.g_2 bs = input.p();
                                this.bitField0 |= 4;
                                this.stringVal = bs;
                                continue;
                            }
                            if (e0(input, unknownFields, extensionRegistry, tag)) continue;
                        }
                        // Reached only for tag 0 or when e0() returns false, because every handled
                        // tag has already continued.
                        done = true;
                    } catch (e2.x_2 e) {
                        throw e.k(this);
                    } catch (e2.b0_2 e) {
                        throw e.a().k(this);
                    } catch (IOException e) {
                        throw new e2.x_2(e).k(this);
                    }
                } catch (Throwable th) {
                    this.i = unknownFields.a();
                    this.Y();
                    throw th;
                }
            }
            this.i = unknownFields.a();
            this.Y();
        }

        /**
         * Mutable counterpart of TypedValue with three plain fields and no nested builders.
         * Setters and merges mark presence bits, and d() copies the present values into a new
         * TypedValue.
         */
        public static final class TypedValueBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0;
            private boolean boolVal;
            private int intVal;
            /**
             * Initial string object; d() copies it into every result whether or not bit 4 is set.
             */
            private Object stringVal = "";

            private void maybeForceBuilderInitialization() {
                // no message fields, so there are no nested builders to create
                if (e2.u_2.j) {
                }
            }

            @Override
            protected e2.u_2.f_2 Z() {
                // Hands the message and builder classes to d() on the TypedValue name table, the
                // same call TypedValue.V() makes.
                return ExperimentProto.getTypedValueFields().d(TypedValue.class, TypedValueBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ExperimentProto.getTypedValueDescriptor();
            }

            @Override
            public TypedValueBuilder h(e2.k_2.g_2 field, Object value) {
                return (TypedValueBuilder) super.T(field, value);
            }

            /**
             * Builds through d() and then checks the result's w(), which returns true for every
             * TypedValue.
             */
            @Override
            public TypedValue a() {
                TypedValue result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            /**
             * Copies boolVal and intVal only when their bits are set, but always copies the string
             * object. Presence comes solely from the bits written last, so an unset string still
             * travels in the result while hasStringVal() stays false.
             */
            @Override
            public TypedValue d() {
                TypedValue result = new TypedValue(this);
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    TypedValue.setBoolVal(result, this.boolVal);
                    to_bitField0_ |= 1;
                }
                if ((from_bitField0_ & 2) != 0) {
                    TypedValue.setIntVal(result, this.intVal);
                    to_bitField0_ |= 2;
                }
                // Bit 4 is carried here without a value copy because the string is copied
                // unconditionally just below.
                if ((from_bitField0_ & 4) != 0) {
                    to_bitField0_ |= 4;
                }
                TypedValue.setStringVal(result, this.stringVal);
                TypedValue.setBitField0(result, to_bitField0_);
                this.e0();
                return result;
            }

            @Override
            public TypedValueBuilder clone() {
                return (TypedValueBuilder) super.U();
            }

            @Override
            public TypedValue k() {
                return TypedValue.getDefaultInstance();
            }

            /**
             * Present fields of other overwrite this builder's, and the default instance returns
             * at once by identity. The string is taken raw through getRawStringVal, so no
             * conversion happens during a merge, and other's unknown fields then go to Q().
             */
            public TypedValueBuilder mergeTypedValue(TypedValue other) {
                if (other == TypedValue.getDefaultInstance()) {
                    return this;
                }
                if (other.hasBoolVal()) {
                    this.setBoolVal(other.getBoolVal());
                }
                if (other.hasIntVal()) {
                    this.setIntVal(other.getIntVal());
                }
                if (other.hasStringVal()) {
                    this.bitField0 |= 4;
                    this.stringVal = TypedValue.getRawStringVal(other);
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

            /**
             * Parses a whole TypedValue with PARSER and merges it in. On e2.x_2, the value from
             * e.a() is still merged before the exception from e.n() leaves, so a failed parse can
             * leave this builder partly updated.
             */
            @Override
            public TypedValueBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    TypedValue parsedMessage = null;
                    try {
                        parsedMessage = (TypedValue) PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (TypedValue) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null) {
                            this.mergeTypedValue(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable throwable) {
                    throw rethrow$(throwable);
                }
            }

            /**
             * Another TypedValue is merged through mergeTypedValue; any other message type goes to
             * the superclass B().
             */
            @Override
            public TypedValueBuilder B(e2.H_2 other) {
                if (other instanceof TypedValue) {
                    return this.mergeTypedValue((TypedValue) other);
                }
                super.B(other);
                return this;
            }

            /**
             * Q and h0 here only cast the superclass results back to TypedValueBuilder so calls
             * can be chained.
             */
            @Override
            public final TypedValueBuilder Q(e2.c0_2 unknownFields) {
                return (TypedValueBuilder) super.d0(unknownFields);
            }

            /**
             * Sets bit 1 with the value and calls f0(); setIntVal does the same with bit 2.
             * Neither clears the other values, so both can be present together.
             */
            public TypedValueBuilder setBoolVal(boolean value) {
                this.bitField0 |= 1;
                this.boolVal = value;
                this.f0();
                return this;
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return this.h0(unknownFields);
            }

            @Override
            public TypedValueBuilder b(e2.k_2.g_2 field, Object value) {
                return (TypedValueBuilder) super.g0(field, value);
            }

            public TypedValueBuilder setIntVal(int value) {
                this.bitField0 |= 2;
                this.intVal = value;
                this.f0();
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            @Override
            public final TypedValueBuilder h0(e2.c0_2 unknownFields) {
                return (TypedValueBuilder) super.h0(unknownFields);
            }

            /**
             * Both constructors end in maybeForceBuilderInitialization(), which has nothing to
             * create for this type.
             */
            private TypedValueBuilder() {
                this.maybeForceBuilderInitialization();
            }

            private TypedValueBuilder(e2.u_2.c_2 parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            /**
             * Same unchecked-cast rethrow as in the other builders, letting H() throw any caught
             * throwable without a throws clause.
             */
            private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
                throw (T) throwable;
            }
        }
    }
}
