/*
 * Models a document as a read-only message type with nested Section and Entry types, each paired
 * with a mutable builder, and converts them to and from a tagged binary stream. Reading goes
 * through PARSER, whose e() runs a private constructor that loops over tags and fills fields.
 * Building goes through a builder's mergeFrom and setters and ends in d() or a(), which copy the
 * builder's state into a new message. Optional fields record their presence in bitField_ masks
 * whose bit positions differ between each builder and its message, and d() maps one layout onto
 * the other. Repeated fields are handed from builder to message as read-only lists and copied
 * again only when the builder next changes them. j(), t(), equals() and hashCode() all follow the
 * same presence bits, so a field that is set but empty is still counted.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Has getters only; every change goes through a DocumentBuilder from c() or newBuilder(). The
 * field numbers used in j() and t() are 1 title, 3 tags, 5 links, 6 summary, 7 keywords, 8
 * timestamp, 9 header, 10 sections, 11 notes, 12 flagged, 13 archived and 14 footer.
 */
public final class Document extends e2.u_2 implements e2.K_2 {
    /**
     * Shared instance with every field at its default and no presence bits. mergeFrom returns at
     * once when handed it, and c() on it makes an empty builder without merging.
     */
    private static final Document DEFAULT_INSTANCE = new Document();
    /**
     * Each e() call runs the private stream constructor on a fresh Document, so a parse failure
     * surfaces as the e2.x_2 that the constructor throws.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public Document e(e2.h_2 input, e2.q_2 registry) throws e2.x_2 {
            return new Document(input, registry);
        }
    };
    private boolean archived_;
    /**
     * Message presence bits: 1 title, 2 summary, 4 timestamp, 8 header, 16 flagged, 32 archived,
     * 64 footer. Repeated fields have no bit here; for them, presence means a non-empty list.
     */
    private int bitField_;
    /**
     * -1 until w() first runs. w() then stores 1 and returns the stored answer on later calls.
     */
    private byte memoizedIsInitialized;
    /**
     * Holds either a String or the undecoded e2.g_2 bytes read from the stream. getSummary() may
     * swap in the decoded String, and volatile makes that swap visible to other threads.
     */
    private volatile Object summary_;
    /**
     * FilterSpec elements read under field 3. After parsing, the list is wrapped read-only by the
     * constructor's finally block.
     */
    private List tags_;
    /**
     * FormField elements read under field 5, sealed the same way as tags_ after parsing.
     */
    private List links_;
    /**
     * Keyword strings read under field 7, one stream entry per keyword.
     */
    private e2.C_2 keywords_;
    /**
     * Section elements read under field 10, in stream order.
     */
    private List sections_;
    /**
     * BorderRule elements read under field 11, in stream order.
     */
    private List notes_;
    /**
     * Stays null in a message that never had a header; getHeader() then returns Section's default
     * instance.
     */
    private Section header_;
    private Section footer_;
    private boolean flagged_;
    /**
     * String or undecoded bytes, in the same way as summary_.
     */
    private volatile Object title_;
    private long timestamp_;

    /**
     * Mutable counterpart of Document. Each repeated field lives either in its plain list field
     * or, once its get...FieldBuilder() has run, in a nested e2.T_2 builder, never both, because
     * creating the nested builder sets the list field to null. Header and footer follow the same
     * pattern with e2.V_2.
     */
    public static final class DocumentBuilder extends e2.u_2.b_2 implements e2.K_2 {
        /**
         * Builder bits, laid out differently from Document's: 1 title, 2 tags owned, 4 links
         * owned, 8 summary, 16 keywords owned, 32 timestamp, 64 header, 128 sections owned, 256
         * notes owned, 512 flagged, 1024 archived, 2048 footer. An owned bit means the list is a
         * private copy that may be changed in place; without the bit, the list may be shared with
         * a built message.
         */
        private int bitField_;
        private List sections_;
        private e2.T_2 sectionsBuilder_;
        private List links_;
        private e2.T_2 linksBuilder_;
        private long timestamp_;
        private Object title_;
        private Section header_;
        private e2.V_2 headerBuilder_;
        private Object summary_;
        private e2.C_2 keywords_;
        private List tags_;
        private e2.T_2 tagsBuilder_;
        private List notes_;
        private e2.T_2 notesBuilder_;
        private boolean flagged_;
        private boolean archived_;
        private Section footer_;
        private e2.V_2 footerBuilder_;

        @Override
        protected e2.u_2.f_2 Z() {
            return ImageProto.getDocumentFieldAccessorTable().d(Document.class, DocumentBuilder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ImageProto.getDocumentDescriptor();
        }

        @Override
        public DocumentBuilder h(e2.k_2.g_2 field, Object value) {
            return (DocumentBuilder) super.T(field, value);
        }

        @Override
        public DocumentBuilder b(e2.k_2.g_2 field, Object value) {
            return (DocumentBuilder) super.g0(field, value);
        }

        /**
         * A Document goes through the typed mergeFrom; any other message is handed to the
         * superclass's B.
         */
        @Override
        public DocumentBuilder B(e2.H_2 message) {
            if (message instanceof Document) {
                return mergeFrom((Document) message);
            }
            super.B(message);
            return this;
        }

        /**
         * Starts every field at its default: empty strings, empty lists, and e2.B_2.j for
         * keywords. No bits are set, so no list is owned yet, and the first ensure...IsMutable
         * call on a list replaces it with a new one.
         */
        private DocumentBuilder() {
            this.title_ = "";
            this.tags_ = Collections.emptyList();
            this.links_ = Collections.emptyList();
            this.summary_ = "";
            this.keywords_ = e2.B_2.j;
            this.sections_ = Collections.emptyList();
            this.notes_ = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        /**
         * Same defaults as the no-argument constructor, with builderParent passed to the
         * superclass constructor first.
         */
        private DocumentBuilder(e2.u_2.c_2 builderParent) {
            super(builderParent);
            this.title_ = "";
            this.tags_ = Collections.emptyList();
            this.links_ = Collections.emptyList();
            this.summary_ = "";
            this.keywords_ = e2.B_2.j;
            this.sections_ = Collections.emptyList();
            this.notes_ = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        /**
         * When the flag e2.u_2.j is set, creates all six nested field builders at once. That moves
         * tags, links, header, sections, notes and footer into those builders and nulls the plain
         * fields, so from then on the code takes its builder-present branches.
         */
        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
                getTagsFieldBuilder();
                getLinksFieldBuilder();
                getHeaderFieldBuilder();
                getSectionsFieldBuilder();
                getNotesFieldBuilder();
                getFooterFieldBuilder();
            }
        }

        @Override
        public Document k() {
            return Document.getDefaultInstance();
        }

        @Override
        public Document a() {
            Document document = d();
            if (!document.w()) {
                throw e2.a_2.a_3.R(document);
            }
            return document;
        }

        @Override
        public Document d() {
            Document document = new Document(this);
            int bits = this.bitField_;
            // Title keeps bit 1 in both layouts. bits is read once, before the owned bits are
            // cleared below, and the presence tests use that snapshot.
            int resultBits = (bits & 1) != 0 ? 1 : 0;
            document.title_ = this.title_;
            e2.T_2 repeatedFieldBuilder = this.tagsBuilder_;
            if (repeatedFieldBuilder == null) {
                // Sealing the owned list and clearing bit 2 lets the message and the builder share
                // one read-only list. A later change through ensureTagsIsMutable then makes a new
                // copy instead of altering the built message.
                if ((this.bitField_ & 2) != 0) {
                    this.tags_ = Collections.unmodifiableList(this.tags_);
                    this.bitField_ &= -3;
                }
                document.tags_ = this.tags_;
            } else {
                // With a nested builder, the message's list comes from that builder's e() instead
                // of the plain field.
                document.tags_ = repeatedFieldBuilder.e();
            }
            e2.T_2 repeatedFieldBuilder2 = this.linksBuilder_;
            if (repeatedFieldBuilder2 == null) {
                if ((this.bitField_ & 4) != 0) {
                    this.links_ = Collections.unmodifiableList(this.links_);
                    this.bitField_ &= -5;
                }
                document.links_ = this.links_;
            } else {
                document.links_ = repeatedFieldBuilder2.e();
            }
            // Summary moves from builder bit 8 to message bit 2; its value is copied on the next
            // line regardless.
            if ((bits & 8) != 0) {
                resultBits |= 2;
            }
            document.summary_ = this.summary_;
            // Same sharing step for keywords: s() is called on the owned collection and bit 16 is
            // cleared before the message takes it.
            if ((this.bitField_ & 16) != 0) {
                this.keywords_ = this.keywords_.s();
                this.bitField_ &= -17;
            }
            document.keywords_ = this.keywords_;
            // The timestamp is copied only when bit 32 is set; otherwise the message keeps the
            // long default 0.
            if ((bits & 32) != 0) {
                document.timestamp_ = this.timestamp_;
                resultBits |= 4;
            }
            // Header bit 64 becomes 8. The value comes from headerBuilder_.b() when a nested
            // builder exists, else from the plain field, which may be null and then reads as
            // Section's default.
            if ((bits & 64) != 0) {
                e2.V_2 singleFieldBuilder = this.headerBuilder_;
                document.header_ = singleFieldBuilder == null ? this.header_ : (Section) singleFieldBuilder.b();
                resultBits |= 8;
            }
            // Sections repeat the tags pattern with owned bit 128, and notes follow with bit 256.
            e2.T_2 repeatedFieldBuilder3 = this.sectionsBuilder_;
            if (repeatedFieldBuilder3 == null) {
                if ((this.bitField_ & 128) != 0) {
                    this.sections_ = Collections.unmodifiableList(this.sections_);
                    this.bitField_ &= -129;
                }
                document.sections_ = this.sections_;
            } else {
                document.sections_ = repeatedFieldBuilder3.e();
            }
            e2.T_2 repeatedFieldBuilder4 = this.notesBuilder_;
            if (repeatedFieldBuilder4 == null) {
                if ((this.bitField_ & 256) != 0) {
                    this.notes_ = Collections.unmodifiableList(this.notes_);
                    this.bitField_ &= -257;
                }
                document.notes_ = this.notes_;
            } else {
                document.notes_ = repeatedFieldBuilder4.e();
            }
            // Flagged 512 becomes 16, archived 1024 becomes 32 and footer 2048 becomes 64. A value
            // whose bit is clear is left at its Java default on the message.
            if ((bits & 512) != 0) {
                document.flagged_ = this.flagged_;
                resultBits |= 16;
            }
            if ((bits & 1024) != 0) {
                document.archived_ = this.archived_;
                resultBits |= 32;
            }
            if ((bits & 2048) != 0) {
                e2.V_2 singleFieldBuilder2 = this.footerBuilder_;
                document.footer_ = singleFieldBuilder2 == null ? this.footer_ : (Section) singleFieldBuilder2.b();
                resultBits |= 64;
            }
            // Only the remapped presence bits are stored. The builder's owned bits never reach the
            // message.
            document.bitField_ = resultBits;
            e0();
            return document;
        }

        @Override
        public DocumentBuilder clone() {
            return (DocumentBuilder) super.U();
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 registry) {
            return H(input, registry);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        @Override
        public final boolean w() {
            return true;
        }

        /**
         * Copy-on-write step. The first call after the list was adopted or shared with a built
         * message replaces it with a private ArrayList copy and sets bit 2, so later calls do
         * nothing. It must run before any in-place change to tags_ while tagsBuilder_ is null.
         */
        private void ensureTagsIsMutable() {
            if ((this.bitField_ & 2) == 0) {
                this.tags_ = new ArrayList(this.tags_);
                this.bitField_ |= 2;
            }
        }

        /**
         * Same copy-on-write step for links, using owned bit 4.
         */
        private void ensureLinksIsMutable() {
            if ((this.bitField_ & 4) == 0) {
                this.links_ = new ArrayList(this.links_);
                this.bitField_ |= 4;
            }
        }

        /**
         * Same step for keywords with bit 16. keywords_ is replaced by a new e2.B_2 constructed
         * from the current one.
         */
        private void ensureKeywordsIsMutable() {
            if ((this.bitField_ & 16) == 0) {
                this.keywords_ = new e2.B_2(this.keywords_);
                this.bitField_ |= 16;
            }
        }

        /**
         * Sets bit 32 even for 0, so an explicit timestamp of 0 counts as present and is written
         * by t().
         */
        public DocumentBuilder setTimestamp(long j) {
            this.timestamp_ = j;
            this.bitField_ |= 32;
            onChanged();
            return this;
        }

        /**
         * Merges rather than replaces. When a non-default header is already stored, the result is
         * a Section built from the old header with the new one merged over it, so strings set in
         * section win and entries are appended. If nothing is set yet, or the stored value is null
         * or the default instance, section is stored as it is. Bit 64 is set in every path.
         */
        public DocumentBuilder mergeHeader(Section section) {
            e2.V_2 singleFieldBuilder = this.headerBuilder_;
            if (singleFieldBuilder == null) {
                Section section2 = this.header_;
                if ((this.bitField_ & 64) == 0 || section2 == null || section2 == Section.getDefaultInstance()) {
                    this.header_ = section;
                } else {
                    this.header_ = Section.newBuilder(section2).mergeFrom(section).d();
                }
                onChanged();
            } else {
                // With a nested builder, the merge is handed to its f(), and this path does not
                // call onChanged.
                singleFieldBuilder.f(section);
            }
            this.bitField_ |= 64;
            return this;
        }

        /**
         * Copy-on-write for sections with owned bit 128, the same as ensureTagsIsMutable.
         */
        private void ensureSectionsIsMutable() {
            if ((this.bitField_ & 128) == 0) {
                this.sections_ = new ArrayList(this.sections_);
                this.bitField_ |= 128;
            }
        }

        /**
         * Copy-on-write for notes with owned bit 256.
         */
        private void ensureNotesIsMutable() {
            if ((this.bitField_ & 256) == 0) {
                this.notes_ = new ArrayList(this.notes_);
                this.bitField_ |= 256;
            }
        }

        /**
         * An explicit false still sets bit 512, so the message reports hasFlagged() true with the
         * value false.
         */
        public DocumentBuilder setFlagged(boolean z) {
            this.flagged_ = z;
            this.bitField_ |= 512;
            onChanged();
            return this;
        }

        /**
         * Like setFlagged, but using bit 1024, so an explicit false stays present.
         */
        public DocumentBuilder setArchived(boolean z) {
            this.archived_ = z;
            this.bitField_ |= 1024;
            onChanged();
            return this;
        }

        /**
         * Same merge rules as mergeHeader, applied to the footer with bit 2048.
         */
        public DocumentBuilder mergeFooter(Section section) {
            e2.V_2 singleFieldBuilder = this.footerBuilder_;
            if (singleFieldBuilder == null) {
                Section section2 = this.footer_;
                if ((this.bitField_ & 2048) == 0 || section2 == null || section2 == Section.getDefaultInstance()) {
                    this.footer_ = section;
                } else {
                    this.footer_ = Section.newBuilder(section2).mergeFrom(section).d();
                }
                onChanged();
            } else {
                singleFieldBuilder.f(section);
            }
            this.bitField_ |= 2048;
            return this;
        }

        @Override
        public final DocumentBuilder h0(e2.c0_2 unknownFieldSet) {
            return (DocumentBuilder) super.h0(unknownFieldSet);
        }

        @Override
        public final DocumentBuilder Q(e2.c0_2 unknownFieldSet) {
            return (DocumentBuilder) super.d0(unknownFieldSet);
        }

        /**
         * Reads the current header without creating a nested builder. It falls back to Section's
         * default when the plain field is null.
         */
        public Section getHeader() {
            e2.V_2 singleFieldBuilder = this.headerBuilder_;
            if (singleFieldBuilder == null) {
                Section section = this.header_;
                return section == null ? Section.getDefaultInstance() : section;
            }
            return (Section) singleFieldBuilder.e();
        }

        /**
         * Footer counterpart of getHeader, with the same fallback to Section's default.
         */
        public Section getFooter() {
            e2.V_2 singleFieldBuilder = this.footerBuilder_;
            if (singleFieldBuilder == null) {
                Section section = this.footer_;
                return section == null ? Section.getDefaultInstance() : section;
            }
            return (Section) singleFieldBuilder.e();
        }

        /**
         * Overlays document onto this builder: set scalars and strings overwrite, header and
         * footer merge, and repeated fields append. For example, builder tags [a] merged with
         * document tags [b, c] give [a, b, c]. A builder title x merged with a document that has
         * no title keeps x.
         */
        public DocumentBuilder mergeFrom(Document document) {
            // The default instance has nothing to add, so this return also skips the unknown-field
            // merge and the final onChanged.
            if (document == Document.getDefaultInstance()) {
                return this;
            }
            if (document.hasTitle()) {
                this.bitField_ |= 1;
                // Copies the raw value, which may still be undecoded bytes; decoding is left to
                // the message getters.
                this.title_ = document.title_;
                onChanged();
            }
            if (this.tagsBuilder_ == null) {
                if (!document.tags_.isEmpty()) {
                    // An empty builder list adopts the document's list directly and clears bit 2.
                    // Nothing is copied until the builder next changes tags, and then
                    // ensureTagsIsMutable makes the copy.
                    if (this.tags_.isEmpty()) {
                        this.tags_ = document.tags_;
                        this.bitField_ &= -3;
                    } else {
                        // The builder already has tags, so it takes a private copy first and then
                        // appends the document's tags after its own.
                        ensureTagsIsMutable();
                        this.tags_.addAll(document.tags_);
                    }
                    onChanged();
                }
            } else if (!document.tags_.isEmpty()) {
                // With a nested builder, when its o() check holds, g() is called on it and it is
                // dropped. The document's list is then adopted as for an empty plain list, and a
                // new nested builder is created only if e2.u_2.j is set. Otherwise the elements
                // are passed to its b().
                if (this.tagsBuilder_.o()) {
                    this.tagsBuilder_.g();
                    this.tagsBuilder_ = null;
                    this.tags_ = document.tags_;
                    this.bitField_ &= -3;
                    this.tagsBuilder_ = e2.u_2.j ? getTagsFieldBuilder() : null;
                } else {
                    this.tagsBuilder_.b(document.tags_);
                }
            }
            // Links, sections and notes below follow the same three-way pattern as tags, using
            // bits 4, 128 and 256.
            if (this.linksBuilder_ == null) {
                if (!document.links_.isEmpty()) {
                    if (this.links_.isEmpty()) {
                        this.links_ = document.links_;
                        this.bitField_ &= -5;
                    } else {
                        ensureLinksIsMutable();
                        this.links_.addAll(document.links_);
                    }
                    onChanged();
                }
            } else if (!document.links_.isEmpty()) {
                if (this.linksBuilder_.o()) {
                    this.linksBuilder_.g();
                    this.linksBuilder_ = null;
                    this.links_ = document.links_;
                    this.bitField_ &= -5;
                    this.linksBuilder_ = e2.u_2.j ? getLinksFieldBuilder() : null;
                } else {
                    this.linksBuilder_.b(document.links_);
                }
            }
            // The summary overwrites only when the document has one, and the raw value is copied
            // as with the title.
            if (document.hasSummary()) {
                this.bitField_ |= 8;
                this.summary_ = document.summary_;
                onChanged();
            }
            // Keywords have no nested builder. The builder adopts the document's collection when
            // its own is empty, and otherwise copies then appends.
            if (!document.keywords_.isEmpty()) {
                if (this.keywords_.isEmpty()) {
                    this.keywords_ = document.keywords_;
                    this.bitField_ &= -17;
                } else {
                    ensureKeywordsIsMutable();
                    this.keywords_.addAll(document.keywords_);
                }
                onChanged();
            }
            // Timestamp, flagged and archived overwrite only when present on document. The setters
            // also set their builder bits 32, 512 and 1024.
            if (document.hasTimestamp()) {
                setTimestamp(document.getTimestamp());
            }
            // A present header merges into any existing one through mergeHeader rather than
            // replacing it.
            if (document.hasHeader()) {
                mergeHeader(document.getHeader());
            }
            if (this.sectionsBuilder_ == null) {
                if (!document.sections_.isEmpty()) {
                    if (this.sections_.isEmpty()) {
                        this.sections_ = document.sections_;
                        this.bitField_ &= -129;
                    } else {
                        ensureSectionsIsMutable();
                        this.sections_.addAll(document.sections_);
                    }
                    onChanged();
                }
            } else if (!document.sections_.isEmpty()) {
                if (this.sectionsBuilder_.o()) {
                    this.sectionsBuilder_.g();
                    this.sectionsBuilder_ = null;
                    this.sections_ = document.sections_;
                    this.bitField_ &= -129;
                    this.sectionsBuilder_ = e2.u_2.j ? getSectionsFieldBuilder() : null;
                } else {
                    this.sectionsBuilder_.b(document.sections_);
                }
            }
            if (this.notesBuilder_ == null) {
                if (!document.notes_.isEmpty()) {
                    if (this.notes_.isEmpty()) {
                        this.notes_ = document.notes_;
                        this.bitField_ &= -257;
                    } else {
                        ensureNotesIsMutable();
                        this.notes_.addAll(document.notes_);
                    }
                    onChanged();
                }
            } else if (!document.notes_.isEmpty()) {
                if (this.notesBuilder_.o()) {
                    this.notesBuilder_.g();
                    this.notesBuilder_ = null;
                    this.notes_ = document.notes_;
                    this.bitField_ &= -257;
                    this.notesBuilder_ = e2.u_2.j ? getNotesFieldBuilder() : null;
                } else {
                    this.notesBuilder_.b(document.notes_);
                }
            }
            if (document.hasFlagged()) {
                setFlagged(document.isFlagged());
            }
            if (document.hasArchived()) {
                setArchived(document.isArchived());
            }
            if (document.hasFooter()) {
                mergeFooter(document.getFooter());
            }
            // Unknown fields from the source are merged last, after all known fields.
            Q(document.i);
            onChanged();
            return this;
        }

        @Override
        public DocumentBuilder H(e2.h_2 input, e2.q_2 registry) {
            try {
                Document parsed = null;
                try {
                    parsed = (Document) Document.PARSER.e(input, registry);
                } catch (e2.x_2 e) {
                    parsed = (Document) e.a();
                    throw e.n();
                } finally {
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                }
                return this;
            } catch (Throwable thrown) {
                // sneakyThrow lets any Throwable, checked or not, leave this method without a
                // throws clause. The throw keyword is there only for the compiler, because the
                // call never returns normally.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Creates the nested builder once from the current list and its owned flag, then nulls
         * tags_, so all later access must go through tagsBuilder_. Repeat calls return the same
         * builder.
         */
        private e2.T_2 getTagsFieldBuilder() {
            if (this.tagsBuilder_ == null) {
                this.tagsBuilder_ = new e2.T_2(this.tags_, (this.bitField_ & 2) != 0, X(), c0());
                this.tags_ = null;
            }
            return this.tagsBuilder_;
        }

        /**
         * Same move into a nested builder for links, using owned bit 4.
         */
        private e2.T_2 getLinksFieldBuilder() {
            if (this.linksBuilder_ == null) {
                this.linksBuilder_ = new e2.T_2(this.links_, (this.bitField_ & 4) != 0, X(), c0());
                this.links_ = null;
            }
            return this.linksBuilder_;
        }

        /**
         * Seeds the nested builder with getHeader(), so a missing header starts as Section's
         * default, then nulls header_.
         */
        private e2.V_2 getHeaderFieldBuilder() {
            if (this.headerBuilder_ == null) {
                this.headerBuilder_ = new e2.V_2(getHeader(), X(), c0());
                this.header_ = null;
            }
            return this.headerBuilder_;
        }

        /**
         * Same move for sections with owned bit 128.
         */
        private e2.T_2 getSectionsFieldBuilder() {
            if (this.sectionsBuilder_ == null) {
                this.sectionsBuilder_ = new e2.T_2(this.sections_, (this.bitField_ & 128) != 0, X(), c0());
                this.sections_ = null;
            }
            return this.sectionsBuilder_;
        }

        /**
         * Same move for notes with owned bit 256.
         */
        private e2.T_2 getNotesFieldBuilder() {
            if (this.notesBuilder_ == null) {
                this.notesBuilder_ = new e2.T_2(this.notes_, (this.bitField_ & 256) != 0, X(), c0());
                this.notes_ = null;
            }
            return this.notesBuilder_;
        }

        /**
         * Footer counterpart of getHeaderFieldBuilder.
         */
        private e2.V_2 getFooterFieldBuilder() {
            if (this.footerBuilder_ == null) {
                this.footerBuilder_ = new e2.V_2(getFooter(), X(), c0());
                this.footer_ = null;
            }
            return this.footerBuilder_;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ImageProto.getDocumentDescriptor();
    }

    public static Document getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Used by DocumentBuilder.d(), which then assigns every list and string field. Fields that d()
     * skips keep Java defaults: a null header_ or footer_, a 0 timestamp and false booleans.
     */
    private Document(e2.u_2.b_2 builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Builds DEFAULT_INSTANCE and is also the first step of the parsing constructor: empty
     * strings, empty lists and no presence bits.
     */
    private Document() {
        this.memoizedIsInitialized = (byte) -1;
        this.title_ = "";
        this.tags_ = Collections.emptyList();
        this.links_ = Collections.emptyList();
        this.summary_ = "";
        this.keywords_ = e2.B_2.j;
        this.sections_ = Collections.emptyList();
        this.notes_ = Collections.emptyList();
    }

    // Reads fields until the end tag or an unparsable unknown field.
    private Document(e2.h_2 input, e2.q_2 registry) throws e2.x_2 {
        // Starting from the defaults makes any field absent from the stream read as empty.
        this();
        // Calling getClass() on a null registry throws NullPointerException before any input is
        // read.
        registry.getClass();
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        // Records which repeated fields got a fresh ArrayList or e2.B_2 during this parse, using
        // the values 2, 4, 0x10, 0x80 and 0x100, so the finally block knows which ones to seal.
        int mutableBits = 0;
        try {
            boolean done = false;
            while (!done) {
                // Each tag is eight times a field number plus a type code: 2 for string and
                // message fields, 0 for the long and the booleans. For example, 26 is field 3 and
                // 64 is field 8. Tag 0 ends the loop.
                int tag = input.H();
                Section.SectionBuilder subBuilder = null;
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // The string is kept as undecoded bytes, and getTitle() converts it on first
                    // read. A later title tag overwrites an earlier one.
                    case 10: {
                        e2.g_2 bytes = input.p();
                        this.bitField_ |= 1;
                        this.title_ = bytes;
                        break;
                    }
                    case 26:
                        // The first occurrence replaces the shared empty list with a new
                        // ArrayList; each repeated tag appends in stream order.
                        if ((mutableBits & 2) == 0) {
                            this.tags_ = new ArrayList<>();
                            mutableBits |= 2;
                        }
                        this.tags_.add((FilterSpec) input.y(FilterSpec.parser, registry));
                        break;
                    case 42:
                        if ((mutableBits & 4) == 0) {
                            this.links_ = new ArrayList<>();
                            mutableBits |= 4;
                        }
                        this.links_.add((FormField) input.y(FormField.PARSER, registry));
                        break;
                    case 50: {
                        e2.g_2 bytes = input.p();
                        this.bitField_ |= 2;
                        this.summary_ = bytes;
                        break;
                    }
                    // Each field 7 entry adds one keyword. The first one swaps the shared e2.B_2.j
                    // for a new e2.B_2.
                    case 58: {
                        e2.g_2 bytes = input.p();
                        if ((mutableBits & 0x10) == 0) {
                            this.keywords_ = new e2.B_2();
                            mutableBits |= 0x10;
                        }
                        this.keywords_.p(bytes);
                        break;
                    }
                    // A later timestamp overwrites an earlier one, and bit 4 marks it present.
                    case 64:
                        this.bitField_ |= 4;
                        this.timestamp_ = input.x();
                        break;
                    // A repeated header merges into the one already read instead of replacing it.
                    // With two headers in the stream, the second's set strings win and their entry
                    // lists are concatenated.
                    case 74: {
                        if ((this.bitField_ & 8) != 0) {
                            subBuilder = this.header_.c();
                        }
                        Section section = (Section) input.y(Section.PARSER, registry);
                        this.header_ = section;
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(section);
                            this.header_ = subBuilder.d();
                        }
                        this.bitField_ |= 8;
                        break;
                    }
                    case 82:
                        if ((mutableBits & 0x80) == 0) {
                            this.sections_ = new ArrayList<>();
                            mutableBits |= 0x80;
                        }
                        this.sections_.add((Section) input.y(Section.PARSER, registry));
                        break;
                    case 90:
                        if ((mutableBits & 0x100) == 0) {
                            this.notes_ = new ArrayList<>();
                            mutableBits |= 0x100;
                        }
                        this.notes_.add((BorderRule) input.y(BorderRule.PARSER, registry));
                        break;
                    case 96:
                        this.bitField_ |= 0x10;
                        this.flagged_ = input.o();
                        break;
                    case 104:
                        this.bitField_ |= 0x20;
                        this.archived_ = input.o();
                        break;
                    // The footer follows the same merge-on-repeat rule as the header, using bit
                    // 0x40.
                    case 114: {
                        if ((this.bitField_ & 0x40) != 0) {
                            subBuilder = this.footer_.c();
                        }
                        Section section = (Section) input.y(Section.PARSER, registry);
                        this.footer_ = section;
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(section);
                            this.footer_ = subBuilder.d();
                        }
                        this.bitField_ |= 0x40;
                        break;
                    }
                    // Any other tag, including those for field numbers 2 and 4, goes to e0 with
                    // the unknown-field collector. A false result ends the loop.
                    default:
                        if (!e0(input, unknownFields, registry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (e2.x_2 e) {
            // Every failure is rethrown as e2.x_2 with this partly filled message passed to k. A
            // plain IOException is wrapped in a new e2.x_2 first.
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.x_2(e).k(this);
        } finally {
            // Runs on success and on failure. Lists filled in this parse are wrapped read-only,
            // keywords get s(), and the collected unknown fields are stored in i, so even the
            // message passed to k ends up with sealed fields.
            if ((mutableBits & 2) != 0) {
                this.tags_ = Collections.unmodifiableList(this.tags_);
            }
            if ((mutableBits & 4) != 0) {
                this.links_ = Collections.unmodifiableList(this.links_);
            }
            if ((mutableBits & 0x10) != 0) {
                this.keywords_ = this.keywords_.s();
            }
            if ((mutableBits & 0x80) != 0) {
                this.sections_ = Collections.unmodifiableList(this.sections_);
            }
            if ((mutableBits & 0x100) != 0) {
                this.notes_ = Collections.unmodifiableList(this.notes_);
            }
            this.i = unknownFields.a();
            Y();
        }
    }

    @Override
    public final e2.c0_2 n() {
        return this.i;
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ImageProto.getDocumentFieldAccessorTable().d(Document.class, DocumentBuilder.class);
    }

    @Override
    public Document k() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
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

    public boolean hasTitle() {
        return (this.bitField_ & 1) != 0;
    }

    /**
     * Decodes stored bytes with U() on each call until the String can be cached. The String
     * replaces the bytes only when G() holds on them. An unset title returns the empty default
     * string.
     */
    public String getTitle() {
        Object obj = this.title_;
        if (obj instanceof String) {
            return (String) obj;
        }
        e2.g_2 byteString = (e2.g_2) obj;
        String stringUtf8 = byteString.U();
        if (byteString.G()) {
            this.title_ = stringUtf8;
        }
        return stringUtf8;
    }

    /**
     * Returns the stored list itself, which is read-only after parsing.
     */
    public List getTagsList() {
        return this.tags_;
    }

    public int getTagsCount() {
        return this.tags_.size();
    }

    public List getLinksList() {
        return this.links_;
    }

    public int getLinksCount() {
        return this.links_.size();
    }

    public boolean hasSummary() {
        return (this.bitField_ & 2) != 0;
    }

    /**
     * Same decode-and-maybe-cache steps as getTitle, applied to summary_.
     */
    public String getSummary() {
        Object obj = this.summary_;
        if (obj instanceof String) {
            return (String) obj;
        }
        e2.g_2 byteString = (e2.g_2) obj;
        String stringUtf8 = byteString.U();
        if (byteString.G()) {
            this.summary_ = stringUtf8;
        }
        return stringUtf8;
    }

    /**
     * Returns the keyword collection the message holds, in stream order.
     */
    public e2.S_2 getKeywords() {
        return this.keywords_;
    }

    public int getKeywordsCount() {
        return this.keywords_.size();
    }

    public boolean hasTimestamp() {
        return (this.bitField_ & 4) != 0;
    }

    /**
     * Returns 0 when hasTimestamp() is false.
     */
    public long getTimestamp() {
        return this.timestamp_;
    }

    public boolean hasHeader() {
        return (this.bitField_ & 8) != 0;
    }

    /**
     * Never null: a missing header reads as Section's default instance, so hasHeader() is the only
     * way to tell absent from empty.
     */
    public Section getHeader() {
        Section section = this.header_;
        return section == null ? Section.getDefaultInstance() : section;
    }

    public List getSectionsList() {
        return this.sections_;
    }

    public int getSectionsCount() {
        return this.sections_.size();
    }

    public List getNotesList() {
        return this.notes_;
    }

    public int getNotesCount() {
        return this.notes_.size();
    }

    public boolean hasFlagged() {
        return (this.bitField_ & 16) != 0;
    }

    /**
     * Returns false when unset; hasFlagged() separates unset from an explicit false.
     */
    public boolean isFlagged() {
        return this.flagged_;
    }

    public boolean hasArchived() {
        return (this.bitField_ & 32) != 0;
    }

    /**
     * Returns false when unset; hasArchived() separates the two cases.
     */
    public boolean isArchived() {
        return this.archived_;
    }

    public boolean hasFooter() {
        return (this.bitField_ & 64) != 0;
    }

    /**
     * Never null, with the same fallback to Section's default as getHeader().
     */
    public Section getFooter() {
        Section section = this.footer_;
        return section == null ? Section.getDefaultInstance() : section;
    }

    @Override
    public int j() {
        int size = this.h;
        if (size != -1) {
            return size;
        }
        int total = (this.bitField_ & 1) != 0 ? e2.u_2.M(1, this.title_) : 0;
        for (int index = 0; index < this.tags_.size(); index++) {
            total += e2.i_2.E(3, (e2.I_2) this.tags_.get(index));
        }
        for (int index = 0; index < this.links_.size(); index++) {
            total += e2.i_2.E(5, (e2.I_2) this.links_.get(index));
        }
        if ((this.bitField_ & 2) != 0) {
            total += e2.u_2.M(6, this.summary_);
        }
        int keywordsSize = 0;
        for (int index = 0; index < this.keywords_.size(); index++) {
            keywordsSize += e2.u_2.N(this.keywords_.t(index));
        }
        // The keyword sizes from N take no field number, so the keyword count is added on top, one
        // per keyword. For example, two keywords with N sizes 3 and 5 add 3 + 5 + 2 = 10.
        total = total + keywordsSize + getKeywords().size();
        if ((this.bitField_ & 4) != 0) {
            total += e2.i_2.x(8, this.timestamp_);
        }
        if ((this.bitField_ & 8) != 0) {
            total += e2.i_2.E(9, getHeader());
        }
        for (int index = 0; index < this.sections_.size(); index++) {
            total += e2.i_2.E(10, (e2.I_2) this.sections_.get(index));
        }
        for (int index = 0; index < this.notes_.size(); index++) {
            total += e2.i_2.E(11, (e2.I_2) this.notes_.get(index));
        }
        if ((this.bitField_ & 0x10) != 0) {
            total += e2.i_2.e(12, this.flagged_);
        }
        if ((this.bitField_ & 0x20) != 0) {
            total += e2.i_2.e(13, this.archived_);
        }
        if ((this.bitField_ & 0x40) != 0) {
            total += e2.i_2.E(14, getFooter());
        }
        // Unknown fields are counted last, matching t(), which writes them after all known fields.
        total += this.i.j();
        this.h = total;
        return total;
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
        if ((this.bitField_ & 1) != 0) {
            e2.u_2.i0(output, 1, this.title_);
        }
        for (int index = 0; index < this.tags_.size(); index++) {
            output.A0(3, (e2.I_2) this.tags_.get(index));
        }
        for (int index = 0; index < this.links_.size(); index++) {
            output.A0(5, (e2.I_2) this.links_.get(index));
        }
        if ((this.bitField_ & 2) != 0) {
            e2.u_2.i0(output, 6, this.summary_);
        }
        for (int index = 0; index < this.keywords_.size(); index++) {
            // Each keyword is written as its own field 7 entry rather than as a single block.
            e2.u_2.i0(output, 7, this.keywords_.t(index));
        }
        if ((this.bitField_ & 4) != 0) {
            output.y0(8, this.timestamp_);
        }
        if ((this.bitField_ & 8) != 0) {
            output.A0(9, getHeader());
        }
        for (int index = 0; index < this.sections_.size(); index++) {
            output.A0(10, (e2.I_2) this.sections_.get(index));
        }
        for (int index = 0; index < this.notes_.size(); index++) {
            output.A0(11, (e2.I_2) this.notes_.get(index));
        }
        if ((this.bitField_ & 0x10) != 0) {
            output.e0(12, this.flagged_);
        }
        if ((this.bitField_ & 0x20) != 0) {
            output.e0(13, this.archived_);
        }
        if ((this.bitField_ & 0x40) != 0) {
            output.A0(14, getFooter());
        }
        this.i.t(output);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Document)) {
            return super.equals(obj);
        }
        Document document = (Document) obj;
        if (hasTitle() != document.hasTitle()) {
            return false;
        }
        if ((hasTitle() && !getTitle().equals(document.getTitle())) || !getTagsList().equals(document.getTagsList()) || !getLinksList().equals(document.getLinksList()) || hasSummary() != document.hasSummary()) {
            return false;
        }
        if ((hasSummary() && !getSummary().equals(document.getSummary())) || !getKeywords().equals(document.getKeywords()) || hasTimestamp() != document.hasTimestamp()) {
            return false;
        }
        if ((hasTimestamp() && getTimestamp() != document.getTimestamp()) || hasHeader() != document.hasHeader()) {
            return false;
        }
        if ((hasHeader() && !getHeader().equals(document.getHeader())) || !getSectionsList().equals(document.getSectionsList()) || !getNotesList().equals(document.getNotesList()) || hasFlagged() != document.hasFlagged()) {
            return false;
        }
        if ((hasFlagged() && isFlagged() != document.isFlagged()) || hasArchived() != document.hasArchived()) {
            return false;
        }
        if ((!hasArchived() || isArchived() == document.isArchived()) && hasFooter() == document.hasFooter()) {
            return (!hasFooter() || getFooter().equals(document.getFooter())) && this.i.equals(document.i);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = this.g;
        if (i != 0) {
            return i;
        }
        int hashLong = 779 + getDescriptor().hashCode();
        // For example, a Document with only a title t hashes to ((779 + D) * 37 + 1) * 53 +
        // t.hashCode(), times 29 plus the unknown-field hash, where D is the descriptor's hash.
        // Int arithmetic wraps on overflow.
        if (hasTitle()) {
            hashLong = (((hashLong * 37) + 1) * 53) + getTitle().hashCode();
        }
        if (getTagsCount() > 0) {
            hashLong = (((hashLong * 37) + 3) * 53) + getTagsList().hashCode();
        }
        if (getLinksCount() > 0) {
            hashLong = (((hashLong * 37) + 5) * 53) + getLinksList().hashCode();
        }
        if (hasSummary()) {
            hashLong = (((hashLong * 37) + 6) * 53) + getSummary().hashCode();
        }
        if (getKeywordsCount() > 0) {
            hashLong = (((hashLong * 37) + 7) * 53) + getKeywords().hashCode();
        }
        if (hasTimestamp()) {
            hashLong = (((hashLong * 37) + 8) * 53) + e2.w_2.h(getTimestamp());
        }
        if (hasHeader()) {
            hashLong = (((hashLong * 37) + 9) * 53) + getHeader().hashCode();
        }
        if (getSectionsCount() > 0) {
            hashLong = (((hashLong * 37) + 10) * 53) + getSectionsList().hashCode();
        }
        if (getNotesCount() > 0) {
            hashLong = (((hashLong * 37) + 11) * 53) + getNotesList().hashCode();
        }
        if (hasFlagged()) {
            hashLong = (((hashLong * 37) + 12) * 53) + e2.w_2.c(isFlagged());
        }
        if (hasArchived()) {
            hashLong = (((hashLong * 37) + 13) * 53) + e2.w_2.c(isArchived());
        }
        if (hasFooter()) {
            hashLong = (((hashLong * 37) + 14) * 53) + getFooter().hashCode();
        }
        int iHashCode = (hashLong * 29) + this.i.hashCode();
        this.g = iHashCode;
        return iHashCode;
    }

    @Override
    public DocumentBuilder p() {
        return newBuilder();
    }

    public static DocumentBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    /**
     * Builder pre-filled by merging document into an empty builder. Because that builder's lists
     * are empty, it adopts document's lists without copying them.
     */
    public static DocumentBuilder newBuilder(Document document) {
        return DEFAULT_INSTANCE.c().mergeFrom(document);
    }

    @Override
    public DocumentBuilder c() {
        return this == DEFAULT_INSTANCE ? new DocumentBuilder() : new DocumentBuilder().mergeFrom(this);
    }

    @Override
    protected DocumentBuilder b0(e2.u_2.c_2 builderParent) {
        return new DocumentBuilder(builderParent);
    }

    /**
     * Message used for the header, the footer and each element of sections. It holds a repeated
     * Entry list under field 1 and four optional strings under fields 2 to 5. Its presence bits
     * are 1 title, 2 subtitle, 4 footnote and 8 comment.
     */
    public static final class Section extends e2.u_2 implements e2.K_2 {
        private static final Section DEFAULT_INSTANCE = new Section();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public Section e(e2.h_2 input, e2.q_2 registry) throws e2.x_2 {
                return new Section(input, registry);
            }
        };
        private byte memoizedIsInitialized;
        private List entries_;
        /**
         * Like Document's string fields, each of these holds a String or undecoded bytes until its
         * getter decodes it.
         */
        private volatile Object title_;
        private volatile Object subtitle_;
        private volatile Object footnote_;
        private volatile Object comment_;
        private int bitField_;

        public static final e2.k_2.b_2 getDescriptor() {
            return ImageProto.getSectionDescriptor();
        }

        public static Section getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private Section(e2.u_2.b_2 builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private Section() {
            this.memoizedIsInitialized = (byte) -1;
            this.entries_ = Collections.emptyList();
            this.title_ = "";
            this.subtitle_ = "";
            this.footnote_ = "";
            this.comment_ = "";
        }

        // Reads fields until the end tag or an unparsable unknown field.
        private Section(e2.h_2 input, e2.q_2 registry) throws e2.x_2 {
            this();
            // A null registry fails here with NullPointerException before any input is read.
            registry.getClass();
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            int mutableBits = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.H();
                    // Tags 10, 18, 26, 34 and 42 are fields 1 to 5, all with type code 2. Tag 0
                    // ends the loop.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // Entries append in stream order; the first one replaces the shared empty
                        // list with a new ArrayList.
                        if ((mutableBits & 1) == 0) {
                            this.entries_ = new ArrayList<>();
                            mutableBits |= 1;
                        }
                        this.entries_.add((Entry) input.y(Entry.PARSER, registry));
                    } else if (tag == 18) {
                        // A later occurrence of a string field overwrites an earlier one and sets
                        // its bit again.
                        e2.g_2 bytes = input.p();
                        this.bitField_ |= 1;
                        this.title_ = bytes;
                    } else if (tag == 26) {
                        e2.g_2 bytes = input.p();
                        this.bitField_ |= 2;
                        this.subtitle_ = bytes;
                    } else if (tag == 34) {
                        e2.g_2 bytes = input.p();
                        this.bitField_ |= 4;
                        this.footnote_ = bytes;
                    } else if (tag == 42) {
                        e2.g_2 bytes = input.p();
                        this.bitField_ |= 8;
                        this.comment_ = bytes;
                    } else if (!e0(input, unknownFields, registry, tag)) {
                        done = true;
                    }
                }
            } catch (e2.x_2 e) {
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                // On success or failure, a list filled during this parse is sealed read-only, and
                // the unknown fields are stored in i.
                if ((mutableBits & 1) != 0) {
                    this.entries_ = Collections.unmodifiableList(this.entries_);
                }
                this.i = unknownFields.a();
                Y();
            }
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ImageProto.getSectionFieldAccessorTable().d(Section.class, SectionBuilder.class);
        }

        @Override
        public Section k() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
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

        public List getEntriesList() {
            return this.entries_;
        }

        public int getEntriesCount() {
            return this.entries_.size();
        }

        public boolean hasTitle() {
            return (this.bitField_ & 1) != 0;
        }

        /**
         * Decodes on read and caches the String only when G() holds on the bytes. The subtitle,
         * footnote and comment getters below repeat the same steps.
         */
        public String getTitle() {
            Object obj = this.title_;
            if (obj instanceof String) {
                return (String) obj;
            }
            e2.g_2 byteString = (e2.g_2) obj;
            String stringUtf8 = byteString.U();
            if (byteString.G()) {
                this.title_ = stringUtf8;
            }
            return stringUtf8;
        }

        public boolean hasSubtitle() {
            return (this.bitField_ & 2) != 0;
        }

        public String getSubtitle() {
            Object obj = this.subtitle_;
            if (obj instanceof String) {
                return (String) obj;
            }
            e2.g_2 byteString = (e2.g_2) obj;
            String stringUtf8 = byteString.U();
            if (byteString.G()) {
                this.subtitle_ = stringUtf8;
            }
            return stringUtf8;
        }

        public boolean hasFootnote() {
            return (this.bitField_ & 4) != 0;
        }

        public String getFootnote() {
            Object obj = this.footnote_;
            if (obj instanceof String) {
                return (String) obj;
            }
            e2.g_2 byteString = (e2.g_2) obj;
            String stringUtf8 = byteString.U();
            if (byteString.G()) {
                this.footnote_ = stringUtf8;
            }
            return stringUtf8;
        }

        public boolean hasComment() {
            return (this.bitField_ & 8) != 0;
        }

        public String getComment() {
            Object obj = this.comment_;
            if (obj instanceof String) {
                return (String) obj;
            }
            e2.g_2 byteString = (e2.g_2) obj;
            String stringUtf8 = byteString.U();
            if (byteString.G()) {
                this.comment_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public int j() {
            int size = this.h;
            if (size != -1) {
                return size;
            }
            int total = 0;
            for (int index = 0; index < this.entries_.size(); index++) {
                total += e2.i_2.E(1, (e2.I_2) this.entries_.get(index));
            }
            if ((this.bitField_ & 1) != 0) {
                total += e2.u_2.M(2, this.title_);
            }
            if ((this.bitField_ & 2) != 0) {
                total += e2.u_2.M(3, this.subtitle_);
            }
            if ((this.bitField_ & 4) != 0) {
                total += e2.u_2.M(4, this.footnote_);
            }
            if ((this.bitField_ & 8) != 0) {
                total += e2.u_2.M(5, this.comment_);
            }
            total += this.i.j();
            this.h = total;
            return total;
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            for (int index = 0; index < this.entries_.size(); index++) {
                output.A0(1, (e2.I_2) this.entries_.get(index));
            }
            if ((this.bitField_ & 1) != 0) {
                e2.u_2.i0(output, 2, this.title_);
            }
            if ((this.bitField_ & 2) != 0) {
                e2.u_2.i0(output, 3, this.subtitle_);
            }
            if ((this.bitField_ & 4) != 0) {
                e2.u_2.i0(output, 4, this.footnote_);
            }
            if ((this.bitField_ & 8) != 0) {
                e2.u_2.i0(output, 5, this.comment_);
            }
            this.i.t(output);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Section)) {
                return super.equals(obj);
            }
            Section section = (Section) obj;
            if (getEntriesList().equals(section.getEntriesList()) && hasTitle() == section.hasTitle()) {
                if ((!hasTitle() || getTitle().equals(section.getTitle())) && hasSubtitle() == section.hasSubtitle()) {
                    if ((!hasSubtitle() || getSubtitle().equals(section.getSubtitle())) && hasFootnote() == section.hasFootnote()) {
                        if ((!hasFootnote() || getFootnote().equals(section.getFootnote())) && hasComment() == section.hasComment()) {
                            return (!hasComment() || getComment().equals(section.getComment())) && this.i.equals(section.i);
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i = this.g;
            if (i != 0) {
                return i;
            }
            int hashCode = 779 + getDescriptor().hashCode();
            if (getEntriesCount() > 0) {
                hashCode = (((hashCode * 37) + 1) * 53) + getEntriesList().hashCode();
            }
            if (hasTitle()) {
                hashCode = (((hashCode * 37) + 2) * 53) + getTitle().hashCode();
            }
            if (hasSubtitle()) {
                hashCode = (((hashCode * 37) + 3) * 53) + getSubtitle().hashCode();
            }
            if (hasFootnote()) {
                hashCode = (((hashCode * 37) + 4) * 53) + getFootnote().hashCode();
            }
            if (hasComment()) {
                hashCode = (((hashCode * 37) + 5) * 53) + getComment().hashCode();
            }
            int iHashCode = (hashCode * 29) + this.i.hashCode();
            this.g = iHashCode;
            return iHashCode;
        }

        @Override
        public SectionBuilder p() {
            return newBuilder();
        }

        public static SectionBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        public static SectionBuilder newBuilder(Section section) {
            return DEFAULT_INSTANCE.c().mergeFrom(section);
        }

        @Override
        public SectionBuilder c() {
            return this == DEFAULT_INSTANCE ? new SectionBuilder() : new SectionBuilder().mergeFrom(this);
        }

        @Override
        protected SectionBuilder b0(e2.u_2.c_2 builderParent) {
            return new SectionBuilder(builderParent);
        }

        /**
         * Pairs an optional label under field 1 with a repeated list of string values under field
         * 2. Its only presence bit is 1, for the label.
         */
        public static final class Entry extends e2.u_2 implements e2.K_2 {
            private static final Entry DEFAULT_INSTANCE = new Entry();
            public static final e2.O_2 PARSER = new e2.c_2() {
                @Override
                public Entry e(e2.h_2 input, e2.q_2 registry) throws e2.x_2 {
                    return new Entry(input, registry);
                }
            };
            private byte memoizedIsInitialized;
            private volatile Object label_;
            private e2.C_2 values_;
            private int bitField_;

            public static Entry getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final e2.k_2.b_2 getDescriptor() {
                return ImageProto.getEntryDescriptor();
            }

            public static EntryBuilder newBuilder() {
                return DEFAULT_INSTANCE.c();
            }

            @Override
            public EntryBuilder c() {
                return this == DEFAULT_INSTANCE ? new EntryBuilder() : new EntryBuilder().mergeFrom(this);
            }

            @Override
            protected e2.u_2.f_2 V() {
                return ImageProto.getEntryFieldAccessorTable().d(Entry.class, EntryBuilder.class);
            }

            private Entry(e2.u_2.b_2 builder) {
                super(builder);
                this.memoizedIsInitialized = (byte) -1;
            }

            private Entry() {
                this.memoizedIsInitialized = (byte) -1;
                this.label_ = "";
                this.values_ = e2.B_2.j;
            }

            // Reads fields until the end tag or an unparsable unknown field.
            private Entry(e2.h_2 input, e2.q_2 registry) throws e2.x_2 {
                this();
                // A null registry fails here with NullPointerException before reading.
                registry.getClass();
                e2.c0_2.b_2 unknownFields = e2.c0_2.C();
                int mutableBits = 0;
                try {
                    boolean done = false;
                    while (!done) {
                        // Tag 10 is the label; tag 18 appends one value per occurrence, and tag 0
                        // ends the loop.
                        int tag = input.H();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            e2.g_2 bytes = input.p();
                            this.bitField_ |= 1;
                            this.label_ = bytes;
                        } else if (tag == 18) {
                            e2.g_2 bytes = input.p();
                            // The first value replaces the shared e2.B_2.j with a new e2.B_2, so
                            // values from different parses never share storage.
                            if ((mutableBits & 2) == 0) {
                                this.values_ = new e2.B_2();
                                mutableBits |= 2;
                            }
                            this.values_.p(bytes);
                        } else if (!e0(input, unknownFields, registry, tag)) {
                            done = true;
                        }
                    }
                } catch (e2.x_2 e) {
                    throw e.k(this);
                } catch (e2.b0_2 e) {
                    throw e.a().k(this);
                } catch (IOException e) {
                    throw new e2.x_2(e).k(this);
                } finally {
                    // s() is called on values filled during this parse, on success or failure, and
                    // the unknown fields are stored in i.
                    if ((mutableBits & 2) != 0) {
                        this.values_ = this.values_.s();
                    }
                    this.i = unknownFields.a();
                    Y();
                }
            }

            @Override
            public final e2.c0_2 n() {
                return this.i;
            }

            @Override
            public Entry k() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public e2.O_2 v() {
                return PARSER;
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

            public boolean hasLabel() {
                return (this.bitField_ & 1) != 0;
            }

            /**
             * Same decode-and-maybe-cache steps as Section's getters; an unset label returns the
             * empty default string.
             */
            public String getLabel() {
                Object obj = this.label_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                e2.g_2 byteString = (e2.g_2) obj;
                String stringUtf8 = byteString.U();
                if (byteString.G()) {
                    this.label_ = stringUtf8;
                }
                return stringUtf8;
            }

            public e2.S_2 getValues() {
                return this.values_;
            }

            public int getValuesCount() {
                return this.values_.size();
            }

            @Override
            public int j() {
                int size = this.h;
                if (size != -1) {
                    return size;
                }
                int total = (this.bitField_ & 1) != 0 ? e2.u_2.M(1, this.label_) : 0;
                int valuesSize = 0;
                for (int index = 0; index < this.values_.size(); index++) {
                    valuesSize += e2.u_2.N(this.values_.t(index));
                }
                total = total + valuesSize + getValues().size() + this.i.j();
                this.h = total;
                return total;
            }

            @Override
            public void t(e2.i_2 output) throws IOException {
                if ((this.bitField_ & 1) != 0) {
                    e2.u_2.i0(output, 1, this.label_);
                }
                for (int index = 0; index < this.values_.size(); index++) {
                    e2.u_2.i0(output, 2, this.values_.t(index));
                }
                this.i.t(output);
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Entry)) {
                    return super.equals(obj);
                }
                Entry entry = (Entry) obj;
                if (hasLabel() != entry.hasLabel()) {
                    return false;
                }
                return (!hasLabel() || getLabel().equals(entry.getLabel())) && getValues().equals(entry.getValues()) && this.i.equals(entry.i);
            }

            @Override
            public int hashCode() {
                int i = this.g;
                if (i != 0) {
                    return i;
                }
                int hashCode = 779 + getDescriptor().hashCode();
                if (hasLabel()) {
                    hashCode = (((hashCode * 37) + 1) * 53) + getLabel().hashCode();
                }
                if (getValuesCount() > 0) {
                    hashCode = (((hashCode * 37) + 2) * 53) + getValues().hashCode();
                }
                int iHashCode = (hashCode * 29) + this.i.hashCode();
                this.g = iHashCode;
                return iHashCode;
            }

            @Override
            public EntryBuilder p() {
                return newBuilder();
            }

            @Override
            protected EntryBuilder b0(e2.u_2.c_2 builderParent) {
                return new EntryBuilder(builderParent);
            }

            /**
             * Builder bits: 1 label, 2 values owned. There is no nested builder for values, so
             * values_ is always the plain field.
             */
            public static final class EntryBuilder extends e2.u_2.b_2 implements e2.K_2 {
                private int bitField_;
                private Object label_;
                private e2.C_2 values_;

                @Override
                protected e2.u_2.f_2 Z() {
                    return ImageProto.getEntryFieldAccessorTable().d(Entry.class, EntryBuilder.class);
                }

                @Override
                public e2.k_2.b_2 g() {
                    return ImageProto.getEntryDescriptor();
                }

                @Override
                public EntryBuilder h(e2.k_2.g_2 field, Object value) {
                    return (EntryBuilder) super.T(field, value);
                }

                @Override
                public EntryBuilder b(e2.k_2.g_2 field, Object value) {
                    return (EntryBuilder) super.g0(field, value);
                }

                @Override
                public EntryBuilder B(e2.H_2 message) {
                    if (message instanceof Entry) {
                        return mergeFrom((Entry) message);
                    }
                    super.B(message);
                    return this;
                }

                private EntryBuilder() {
                    this.label_ = "";
                    this.values_ = e2.B_2.j;
                    maybeForceBuilderInitialization();
                }

                private EntryBuilder(e2.u_2.c_2 builderParent) {
                    super(builderParent);
                    this.label_ = "";
                    this.values_ = e2.B_2.j;
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                    boolean z = e2.u_2.j;
                }

                @Override
                public Entry k() {
                    return Entry.getDefaultInstance();
                }

                @Override
                public Entry a() {
                    Entry entry = d();
                    if (!entry.w()) {
                        throw e2.a_2.a_3.R(entry);
                    }
                    return entry;
                }

                @Override
                public Entry d() {
                    Entry entry = new Entry(this);
                    int i2 = this.bitField_;
                    int i;
                    if ((i2 & 1) != 0) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    entry.label_ = this.label_;
                    if ((this.bitField_ & 2) != 0) {
                        this.values_ = this.values_.s();
                        this.bitField_ &= -3;
                    }
                    entry.values_ = this.values_;
                    entry.bitField_ = i;
                    e0();
                    return entry;
                }

                @Override
                public EntryBuilder clone() {
                    return (EntryBuilder) super.U();
                }

                @Override
                public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 registry) {
                    return H(input, registry);
                }

                @Override
                public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                    return h0(unknownFields);
                }

                @Override
                public final boolean w() {
                    return true;
                }

                /**
                 * Copy-on-write for values. It replaces a possibly shared collection with a new
                 * e2.B_2 constructed from it and sets bit 2.
                 */
                private void ensureValuesIsMutable() {
                    if ((this.bitField_ & 2) == 0) {
                        this.values_ = new e2.B_2(this.values_);
                        this.bitField_ |= 2;
                    }
                }

                @Override
                public final EntryBuilder Q(e2.c0_2 unknownFieldSet) {
                    return (EntryBuilder) super.d0(unknownFieldSet);
                }

                @Override
                public final EntryBuilder h0(e2.c0_2 unknownFieldSet) {
                    return (EntryBuilder) super.h0(unknownFieldSet);
                }

                /**
                 * The label overwrites when present. Values append, or are adopted directly when
                 * the builder has none; for example, values [a] merged with [b] give [a, b]. f0 is
                 * called after each change and once more at the end.
                 */
                public EntryBuilder mergeFrom(Entry entry) {
                    if (entry == Entry.getDefaultInstance()) {
                        return this;
                    }
                    if (entry.hasLabel()) {
                        this.bitField_ |= 1;
                        this.label_ = entry.label_;
                        f0();
                    }
                    if (!entry.values_.isEmpty()) {
                        if (this.values_.isEmpty()) {
                            this.values_ = entry.values_;
                            this.bitField_ &= -3;
                        } else {
                            ensureValuesIsMutable();
                            this.values_.addAll(entry.values_);
                        }
                        f0();
                    }
                    Q(entry.i);
                    f0();
                    return this;
                }

                @Override
                public EntryBuilder H(e2.h_2 input, e2.q_2 registry) {
                    try {
                        Entry parsed = null;
                        try {
                            parsed = (Entry) Entry.PARSER.e(input, registry);
                        } catch (e2.x_2 e) {
                            parsed = (Entry) e.a();
                            throw e.n();
                        } finally {
                            if (parsed != null) {
                                mergeFrom(parsed);
                            }
                        }
                        return this;
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }

                // Rethrows a checked exception without declaring it.
                private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }
        }

        /**
         * Builder bits: 1 entries owned, 2 title, 4 subtitle, 8 footnote, 16 comment. d() shifts
         * the string bits down by one for Section.
         */
        public static final class SectionBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private List entries_;
            private e2.T_2 entriesBuilder_;
            private Object title_;
            private int bitField_;
            private Object footnote_;
            private Object subtitle_;
            private Object comment_;

            @Override
            protected e2.u_2.f_2 Z() {
                return ImageProto.getSectionFieldAccessorTable().d(Section.class, SectionBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ImageProto.getSectionDescriptor();
            }

            @Override
            public SectionBuilder h(e2.k_2.g_2 field, Object value) {
                return (SectionBuilder) super.T(field, value);
            }

            @Override
            public SectionBuilder b(e2.k_2.g_2 field, Object value) {
                return (SectionBuilder) super.g0(field, value);
            }

            @Override
            public SectionBuilder B(e2.H_2 message) {
                if (message instanceof Section) {
                    return mergeFrom((Section) message);
                }
                super.B(message);
                return this;
            }

            /**
             * All strings start empty and the entries list starts as the shared empty list, with
             * no owned bit set.
             */
            private SectionBuilder() {
                this.entries_ = Collections.emptyList();
                this.title_ = "";
                this.subtitle_ = "";
                this.footnote_ = "";
                this.comment_ = "";
                maybeForceBuilderInitialization();
            }

            private SectionBuilder(e2.u_2.c_2 builderParent) {
                super(builderParent);
                this.entries_ = Collections.emptyList();
                this.title_ = "";
                this.subtitle_ = "";
                this.footnote_ = "";
                this.comment_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                    getEntriesFieldBuilder();
                }
            }

            @Override
            public Section k() {
                return Section.getDefaultInstance();
            }

            @Override
            public Section a() {
                Section section = d();
                if (!section.w()) {
                    throw e2.a_2.a_3.R(section);
                }
                return section;
            }

            @Override
            public Section d() {
                Section section = new Section(this);
                int i2 = this.bitField_;
                e2.T_2 repeatedFieldBuilder = this.entriesBuilder_;
                if (repeatedFieldBuilder == null) {
                    if ((i2 & 1) != 0) {
                        this.entries_ = Collections.unmodifiableList(this.entries_);
                        this.bitField_ &= -2;
                    }
                    section.entries_ = this.entries_;
                } else {
                    section.entries_ = repeatedFieldBuilder.e();
                }
                int i;
                if ((i2 & 2) != 0) {
                    i = 1;
                } else {
                    i = 0;
                }
                section.title_ = this.title_;
                if ((i2 & 4) != 0) {
                    i |= 2;
                }
                section.subtitle_ = this.subtitle_;
                if ((i2 & 8) != 0) {
                    i |= 4;
                }
                section.footnote_ = this.footnote_;
                if ((i2 & 16) != 0) {
                    i |= 8;
                }
                section.comment_ = this.comment_;
                section.bitField_ = i;
                e0();
                return section;
            }

            @Override
            public SectionBuilder clone() {
                return (SectionBuilder) super.U();
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 registry) {
                return H(input, registry);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final boolean w() {
                return true;
            }

            /**
             * Copy-on-write for entries, keyed on owned bit 1.
             */
            private void ensureEntriesIsMutable() {
                if ((this.bitField_ & 1) == 0) {
                    this.entries_ = new ArrayList(this.entries_);
                    this.bitField_ |= 1;
                }
            }

            @Override
            public final SectionBuilder Q(e2.c0_2 unknownFieldSet) {
                return (SectionBuilder) super.d0(unknownFieldSet);
            }

            @Override
            public final SectionBuilder h0(e2.c0_2 unknownFieldSet) {
                return (SectionBuilder) super.h0(unknownFieldSet);
            }

            /**
             * Entries append, or are adopted as Document's lists are. Each string set on section
             * overwrites this builder's, so merging two headers keeps the second header's set
             * strings and concatenated entries.
             */
            public SectionBuilder mergeFrom(Section section) {
                if (section == Section.getDefaultInstance()) {
                    return this;
                }
                if (this.entriesBuilder_ == null) {
                    if (!section.entries_.isEmpty()) {
                        if (this.entries_.isEmpty()) {
                            this.entries_ = section.entries_;
                            this.bitField_ &= -2;
                        } else {
                            ensureEntriesIsMutable();
                            this.entries_.addAll(section.entries_);
                        }
                        f0();
                    }
                } else if (!section.entries_.isEmpty()) {
                    // With a nested entries builder, the same o() and g() steps as in
                    // DocumentBuilder either adopt the incoming list or pass its elements to b().
                    if (this.entriesBuilder_.o()) {
                        this.entriesBuilder_.g();
                        this.entriesBuilder_ = null;
                        this.entries_ = section.entries_;
                        this.bitField_ &= -2;
                        this.entriesBuilder_ = e2.u_2.j ? getEntriesFieldBuilder() : null;
                    } else {
                        this.entriesBuilder_.b(section.entries_);
                    }
                }
                if (section.hasTitle()) {
                    this.bitField_ |= 2;
                    this.title_ = section.title_;
                    f0();
                }
                if (section.hasSubtitle()) {
                    this.bitField_ |= 4;
                    this.subtitle_ = section.subtitle_;
                    f0();
                }
                if (section.hasFootnote()) {
                    this.bitField_ |= 8;
                    this.footnote_ = section.footnote_;
                    f0();
                }
                if (section.hasComment()) {
                    this.bitField_ |= 16;
                    this.comment_ = section.comment_;
                    f0();
                }
                Q(section.i);
                f0();
                return this;
            }

            @Override
            public SectionBuilder H(e2.h_2 input, e2.q_2 registry) {
                try {
                    Section parsed = null;
                    try {
                        parsed = (Section) Section.PARSER.e(input, registry);
                    } catch (e2.x_2 e) {
                        parsed = (Section) e.a();
                        throw e.n();
                    } finally {
                        if (parsed != null) {
                            mergeFrom(parsed);
                        }
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            /**
             * Moves entries into a nested builder once, passing the owned flag, then nulls
             * entries_, so later access must go through entriesBuilder_.
             */
            private e2.T_2 getEntriesFieldBuilder() {
                if (this.entriesBuilder_ == null) {
                    this.entriesBuilder_ = new e2.T_2(this.entries_, (this.bitField_ & 1) != 0, X(), c0());
                    this.entries_ = null;
                }
                return this.entriesBuilder_;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
