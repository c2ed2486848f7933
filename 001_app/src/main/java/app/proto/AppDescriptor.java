/*
 * Holds an application record as an immutable message with nested Item, Metadata (with Entry) and
 * Sections (with Section) message types plus a Kind enum; each message type is read from an e2.h_2
 * input through its PARSER, sized by j(), written by t() and compared through equals and hashCode.
 * Each message type keeps a presence mask in bitField0. It is assembled either by its private
 * parsing constructor or by a companion builder whose d() copies builder fields into a fresh
 * instance through package-private static setters. Builders number presence bits differently from
 * the message, so d() translates them, and list fields are shared between builder and message
 * until a builder edit copies them. String fields hold either a String or an e2.g_2 and change
 * form on demand in their getters.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message-side presence bits in bitField0: name 1, level 2, title 4, height 8, width 0x10, summary
 * 0x20, score 0x40, label 0x80, updatedAt 0x100, details 0x200, createdAt 0x400, hidden 0x800,
 * visible 0x1000, url 0x2000, host 0x4000, enabled 0x8000, kind 0x10000, path 0x20000, sections
 * 0x40000, revision 0x80000. items, keywords and categories carry no bit; they count as set when
 * non-empty. Every constructor is private, so instances come from PARSER, a builder or
 * getDefaultInstance.
 */
public final class AppDescriptor extends e2.u_2 implements e2.K_2
{
    /**
     * Shared instance made by the no-arg constructor, with empty strings and lists, zero numbers
     * and null details and sections. getDefaultInstance, k() and newBuilder return it or start
     * from it, and c() and the builder's mergeFrom compare against it by identity, so it must stay
     * unchanged.
     */
    private static final AppDescriptor DEFAULT_INSTANCE = new AppDescriptor();
    /**
     * Each call to e builds a brand-new AppDescriptor through the parsing constructor; v() hands
     * this object out, and the builder's H uses it to parse before merging the result in.
     */
    public static final e2.O_2 PARSER = new e2.c_2()
    {
        @Override
        public AppDescriptor e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2
        {
            return new AppDescriptor(input, extensionRegistry);
        }
    };
    /**
     * Tri-state cache for w(): -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Holds either a String or an e2.g_2; getName swaps bytes for the decoded String and
     * getNameBytes swaps a String for bytes. Being volatile, a swap made by one thread's getter is
     * visible to readers on other threads. title, summary, label, url, host and path follow the
     * same scheme.
     */
    private volatile Object name;
    private volatile Object title;
    private volatile Object summary;
    /**
     * Raw List of Item; stays the shared Collections.emptyList() unless the input or a builder
     * supplies elements, and after parsing it is wrapped with Collections.unmodifiableList.
     */
    private List items;
    private volatile Object label;
    /**
     * Repeated strings; keywords and categories start as the shared e2.B_2.j and are replaced by a
     * fresh e2.B_2 only when the input carries at least one element of that field.
     */
    private e2.C_2 keywords;
    private e2.C_2 categories;
    private volatile Object url;
    private volatile Object host;
    /**
     * Raw enum number for Kind; the parser stores only numbers that Kind.valueOf recognises, and
     * getKind falls back to NONE for any other value.
     */
    private int kind;
    private volatile Object path;
    /**
     * Presence mask in the message layout listed on the class; the builder uses a different layout
     * and its d() translates between the two.
     */
    private int bitField0;
    private int revision;
    /**
     * Null until parsed or copied in by a builder; getSections substitutes the default instance,
     * so hasSections is the only way to tell unset from empty.
     */
    private Sections sections;
    private int level;
    private boolean enabled;
    private boolean visible;
    private boolean hidden;
    private long createdAt;
    /**
     * Same null-until-set rule as sections; getDetails returns Metadata.getDefaultInstance() while
     * this is null.
     */
    private Metadata details;
    private long updatedAt;
    private double score;
    private int width;
    private int height;

    /**
     * Used for DEFAULT_INSTANCE and as the first step of parsing; numeric and boolean fields keep
     * Java defaults, and details and sections stay null.
     */
    private AppDescriptor()
    {
        name = "";
        title = "";
        summary = "";
        items = Collections.emptyList();
        label = "";
        keywords = e2.B_2.j;
        categories = e2.B_2.j;
        url = "";
        host = "";
        kind = 0;
        path = "";
    }

    /**
     * Used only by the builder's d(), which then fills every field through the static setters and
     * sets the presence mask last with setBitField0.
     */
    private AppDescriptor(e2.u_2.b_2 builder)
    {
        super(builder);
    }

    /**
     * Reads one message from input, switching on each tag until tag 0 or until e0 returns false. A
     * scalar or string field that appears twice keeps the later value, a nested details or
     * sections that appears twice is merged into the earlier one, and a repeated field appends.
     * Example: name arriving twice as "a" then "b" ends as "b" with bit 1 set.
     */
    private AppDescriptor(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2
    {
        this();
        // getClass() on a null reference throws NullPointerException, so a null registry fails
        // here before any input is consumed.
        extensionRegistry.getClass();
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        // Records which lists this parse replaced with fresh mutable ones: 0x40 items, 0x1000
        // keywords, 0x4000 categories. It is kept apart from bitField0, where 0x40 means score, so
        // the two meanings never mix; the finally block reads it to know which lists to freeze.
        int mutableBitField0 = 0;
        boolean done = false;
        try
        {
            // done is set either by tag 0 or when e0 returns false for a tag with no case.
            while(!done)
            {
                int tag = input.H();
                switch(tag)
                {
                // Tag 0 ends the loop and so the message.
                case 0:
                    done = true;
                    break;

                case 10:
                {
                    // Kept as the raw e2.g_2 without decoding; getName turns it into a String on
                    // first use.
                    e2.g_2 bytes = input.p();
                    bitField0 |= 1;
                    name = bytes;
                    break;
                }

                case 18:
                {
                    e2.g_2 bytes = input.p();
                    bitField0 |= 4;
                    title = bytes;
                    break;
                }

                // j() and t() pair height with field 3 and width with field 4, with bits 8 and
                // 0x10 on both message and builder.
                case 24:
                    bitField0 |= 8;
                    height = input.w();
                    break;

                case 32:
                    bitField0 |= 0x10;
                    width = input.w();
                    break;

                case 42:
                {
                    e2.g_2 bytes = input.p();
                    bitField0 |= 0x20;
                    summary = bytes;
                    break;
                }

                // The first items record swaps the shared empty list for a fresh ArrayList and
                // marks 0x40 in mutableBitField0; later records append, so three records give a
                // three-element list in input order.
                case 50:
                    if((mutableBitField0 & 0x40) == 0)
                    {
                        items = new ArrayList<>();
                        mutableBitField0 |= 0x40;
                    }
                    // Each element is parsed by Item.PARSER through input.y with the same
                    // registry, so every nested Item goes through Item's own parsing constructor.
                    items.add((Item)input.y(Item.PARSER, extensionRegistry));
                    break;

                // score is read with input.q() and marked with bit 0x40 of bitField0, which is
                // unrelated to the 0x40 in mutableBitField0 that tracks items.
                case 57:
                    bitField0 |= 0x40;
                    score = input.q();
                    break;

                case 66:
                {
                    e2.g_2 bytes = input.p();
                    bitField0 |= 0x80;
                    label = bytes;
                    break;
                }

                // updatedAt and createdAt are both 64-bit values; t() writes them under fields 9
                // and 12 with the same y0 call.
                case 72:
                    bitField0 |= 0x100;
                    updatedAt = input.x();
                    break;

                // When details arrives a second time, the earlier Metadata becomes a builder, the
                // new one is merged in and the built result kept. Example: a first details with
                // values [a] and a second with values [b] end as values [a, b], since Metadata's
                // mergeFrom appends lists.
                case 82:
                {
                    Metadata.MetadataBuilder detailsBuilder = null;
                    // Bit 0x200 tells whether an earlier details was read in this same parse;
                    // details.c() then yields a builder seeded from it.
                    if((bitField0 & 0x200) != 0)
                        detailsBuilder = details.c();
                    details = (Metadata)input.y(Metadata.PARSER, extensionRegistry);
                    if(detailsBuilder != null)
                    {
                        detailsBuilder.mergeFrom(details);
                        details = detailsBuilder.d();
                    }
                    // Set only after the merge, so the check above reflects earlier occurrences
                    // alone.
                    bitField0 |= 0x200;
                    break;
                }

                case 96:
                    bitField0 |= 0x400;
                    createdAt = input.x();
                    break;

                // Each keywords element adds one entry; the first swaps the shared initial list
                // for a fresh e2.B_2 tracked by 0x1000 in mutableBitField0.
                case 106:
                {
                    e2.g_2 bytes = input.p();
                    if((mutableBitField0 & 0x1000) == 0)
                    {
                        keywords = new e2.B_2();
                        mutableBitField0 |= 0x1000;
                    }
                    keywords.p(bytes);
                    break;
                }

                // Booleans are read with input.o(); hidden, visible and enabled use message bits
                // 0x800, 0x1000 and 0x8000.
                case 112:
                    bitField0 |= 0x800;
                    hidden = input.o();
                    break;

                // Same scheme as keywords, tracked by 0x4000 in mutableBitField0; categories and
                // keywords stay separate lists.
                case 122:
                {
                    e2.g_2 bytes = input.p();
                    if((mutableBitField0 & 0x4000) == 0)
                    {
                        categories = new e2.B_2();
                        mutableBitField0 |= 0x4000;
                    }
                    categories.p(bytes);
                    break;
                }

                case 128:
                    bitField0 |= 0x1000;
                    visible = input.o();
                    break;

                case 138:
                {
                    e2.g_2 bytes = input.p();
                    bitField0 |= 0x2000;
                    url = bytes;
                    break;
                }

                case 146:
                {
                    e2.g_2 bytes = input.p();
                    bitField0 |= 0x4000;
                    host = bytes;
                    break;
                }

                case 152:
                    bitField0 |= 0x8000;
                    enabled = input.o();
                    break;

                // Only numbers that Kind.valueOf maps, 0 to 3, are stored. Any other, say 7, is
                // handed to unknownFields under 20 instead and bit 0x10000 stays clear, so hasKind
                // is false and getKind returns NONE.
                case 160:
                {
                    int rawValue = input.r();
                    if(Kind.valueOf(rawValue) == null)
                    {
                        unknownFields.P(20, rawValue);
                    } else
                    {
                        bitField0 |= 0x10000;
                        kind = rawValue;
                    }
                    break;
                }

                // level uses bit 2 although t() writes it under field 21; bits follow their own
                // order, not field numbers, so the table on the class is the reference.
                case 168:
                    bitField0 |= 2;
                    level = input.w();
                    break;

                case 178:
                {
                    e2.g_2 bytes = input.p();
                    bitField0 |= 0x20000;
                    path = bytes;
                    break;
                }

                // Same merge-on-repeat as details, keyed on bit 0x40000; two Sections blocks end
                // as one whose section lists are concatenated.
                case 186:
                {
                    Sections.SectionsBuilder sectionsBuilder = null;
                    if((bitField0 & 0x40000) != 0)
                        sectionsBuilder = sections.c();
                    sections = (Sections)input.y(Sections.PARSER, extensionRegistry);
                    if(sectionsBuilder != null)
                    {
                        sectionsBuilder.mergeFrom(sections);
                        sections = sectionsBuilder.d();
                    }
                    bitField0 |= 0x40000;
                    break;
                }

                // revision takes the highest message bit, 0x80000.
                case 192:
                    bitField0 |= 0x80000;
                    revision = input.w();
                    break;

                // Tags with no case are handed to e0 together with unknownFields; parsing stops
                // when e0 returns false.
                default:
                    if(!e0(input, unknownFields, extensionRegistry, tag))
                        done = true;
                    break;
                }
            }
        }
        catch(e2.x_2 e)
        {
            // Each catch rethrows through k(this), passing along the partly filled instance; by
            // the time the exception leaves, the finally block has frozen that instance's lists.
            throw e.k(this);
        }
        catch(e2.b0_2 e)
        {
            throw e.a().k(this);
        }
        catch(IOException e)
        {
            // A plain IOException is first wrapped in a new e2.x_2, then k(this) is applied as in
            // the other catches.
            throw new e2.x_2(e).k(this);
        }
        finally
        {
            // Runs on success and failure, so even a partial instance never exposes the mutable
            // lists used while parsing: items is wrapped unmodifiable and keywords and categories
            // take their s() results, but only for lists this parse created.
            if((mutableBitField0 & 0x40) != 0)
                items = Collections.unmodifiableList(items);
            if((mutableBitField0 & 0x1000) != 0)
                keywords = keywords.s();
            if((mutableBitField0 & 0x4000) != 0)
                categories = categories.s();
            // The collected unknown fields become this.i, which equals, hashCode, j and t all
            // read.
            this.i = unknownFields.a();
            Y();
        }
    }

    /**
     * Package-private setters let the builder's d() fill private fields of a fresh instance; none
     * of them touches bitField0, which d() sets once at the end through setBitField0.
     */
    static void setCreatedAt(AppDescriptor message, long value)
    {
        message.createdAt = value;
    }

    static void setUpdatedAt(AppDescriptor message, long value)
    {
        message.updatedAt = value;
    }

    /**
     * Takes Object so a String or a raw e2.g_2 from the builder is stored as is, without
     * conversion.
     */
    static void setName(AppDescriptor message, Object value)
    {
        message.name = value;
    }

    /**
     * Stores the list reference itself; d() passes either a list it wrapped unmodifiable or the
     * one from itemsBuilder.e().
     */
    static void setItems(AppDescriptor message, List value)
    {
        message.items = value;
    }

    static void setHeight(AppDescriptor message, int value)
    {
        message.height = value;
    }

    static void setKind(AppDescriptor message, int value)
    {
        message.kind = value;
    }

    static void setUrl(AppDescriptor message, Object value)
    {
        message.url = value;
    }

    static void setLabel(AppDescriptor message, Object value)
    {
        message.label = value;
    }

    static void setEnabled(AppDescriptor message, boolean value)
    {
        message.enabled = value;
    }

    static void setLevel(AppDescriptor message, int value)
    {
        message.level = value;
    }

    static void setTitle(AppDescriptor message, Object value)
    {
        message.title = value;
    }

    static void setDetails(AppDescriptor message, Metadata value)
    {
        message.details = value;
    }

    static void setSummary(AppDescriptor message, Object value)
    {
        message.summary = value;
    }

    static void setPath(AppDescriptor message, Object value)
    {
        message.path = value;
    }

    static void setKeywords(AppDescriptor message, e2.C_2 value)
    {
        message.keywords = value;
    }

    static void setHost(AppDescriptor message, Object value)
    {
        message.host = value;
    }

    static void setWidth(AppDescriptor message, int value)
    {
        message.width = value;
    }

    static void setCategories(AppDescriptor message, e2.C_2 value)
    {
        message.categories = value;
    }

    static void setScore(AppDescriptor message, double value)
    {
        message.score = value;
    }

    /**
     * Replaces the whole mask; d() calls it once with the translated builder bits.
     */
    static void setBitField0(AppDescriptor message, int value)
    {
        message.bitField0 = value;
    }

    static void setSections(AppDescriptor message, Sections value)
    {
        message.sections = value;
    }

    static void setRevision(AppDescriptor message, int value)
    {
        message.revision = value;
    }

    static void setVisible(AppDescriptor message, boolean value)
    {
        message.visible = value;
    }

    static void setHidden(AppDescriptor message, boolean value)
    {
        message.hidden = value;
    }

    /**
     * Raw getters return the stored form, String or e2.g_2, so the builder's mergeFrom can copy it
     * without decoding; list getters return the message's own list, which mergeFrom may adopt
     * rather than copy.
     */
    static e2.C_2 getRawCategories(AppDescriptor message)
    {
        return message.categories;
    }

    static Object getRawName(AppDescriptor message)
    {
        return message.name;
    }

    static List getRawItems(AppDescriptor message)
    {
        return message.items;
    }

    static Object getRawUrl(AppDescriptor message)
    {
        return message.url;
    }

    static Object getRawLabel(AppDescriptor message)
    {
        return message.label;
    }

    static Object getRawTitle(AppDescriptor message)
    {
        return message.title;
    }

    static Object getRawSummary(AppDescriptor message)
    {
        return message.summary;
    }

    static Object getRawPath(AppDescriptor message)
    {
        return message.path;
    }

    static e2.C_2 getRawKeywords(AppDescriptor message)
    {
        return message.keywords;
    }

    static Object getRawHost(AppDescriptor message)
    {
        return message.host;
    }

    /**
     * c() on the default instance returns a fresh builder without merging, so this builder has
     * every field unset.
     */
    public static AppDescriptorBuilder newBuilder()
    {
        return DEFAULT_INSTANCE.c();
    }

    /**
     * Starts from an empty builder and copies each present field of prototype; lists may stay
     * shared with prototype until the builder changes them.
     */
    public static AppDescriptorBuilder newBuilder(AppDescriptor prototype)
    {
        return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    public static AppDescriptor getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * The descriptor's hashCode seeds hashCode, so messages of different types with equal field
     * values still hash apart.
     */
    public static final e2.k_2.b_2 getDescriptor()
    {
        return ImageProto.getAppDescriptorDescriptor();
    }

    /**
     * has methods test the message-side bits listed on the class, not the builder's bits;
     * revision, for example, is 0x80000 here but 0x400000 in the builder.
     */
    public boolean hasRevision()
    {
        return (bitField0 & 0x80000) != 0;
    }

    public boolean hasVisible()
    {
        return (bitField0 & 0x1000) != 0;
    }

    public boolean hasHidden()
    {
        return (bitField0 & 0x800) != 0;
    }

    public boolean hasCreatedAt()
    {
        return (bitField0 & 0x400) != 0;
    }

    public boolean hasUpdatedAt()
    {
        return (bitField0 & 0x100) != 0;
    }

    public boolean hasName()
    {
        return (bitField0 & 1) != 0;
    }

    public boolean hasHeight()
    {
        return (bitField0 & 8) != 0;
    }

    public boolean hasUrl()
    {
        return (bitField0 & 0x2000) != 0;
    }

    public boolean hasKind()
    {
        return (bitField0 & 0x10000) != 0;
    }

    public boolean hasLabel()
    {
        return (bitField0 & 0x80) != 0;
    }

    public boolean hasEnabled()
    {
        return (bitField0 & 0x8000) != 0;
    }

    public boolean hasTitle()
    {
        return (bitField0 & 4) != 0;
    }

    public boolean hasLevel()
    {
        return (bitField0 & 2) != 0;
    }

    public boolean hasDetails()
    {
        return (bitField0 & 0x200) != 0;
    }

    public boolean hasSummary()
    {
        return (bitField0 & 0x20) != 0;
    }

    public boolean hasPath()
    {
        return (bitField0 & 0x20000) != 0;
    }

    public boolean hasHost()
    {
        return (bitField0 & 0x4000) != 0;
    }

    public boolean hasWidth()
    {
        return (bitField0 & 0x10) != 0;
    }

    /**
     * hashCode uses this count to leave an empty categories list out of the hash.
     */
    public int getCategoriesCount()
    {
        return categories.size();
    }

    @Override
    public AppDescriptorBuilder p()
    {
        return newBuilder();
    }

    /**
     * Pairs AppDescriptor with AppDescriptorBuilder in the accessor table taken from ImageProto.
     */
    @Override
    protected e2.u_2.f_2 V()
    {
        return ImageProto.getAppDescriptorFieldAccessorTable().d(AppDescriptor.class, AppDescriptorBuilder.class);
    }

    /**
     * Returns the stored categories object itself, not a copy.
     */
    public e2.S_2 getCategoriesList()
    {
        return categories;
    }

    /**
     * Creates an AppDescriptorBuilder through its constructor that takes parent.
     */
    @Override
    protected AppDescriptorBuilder b0(e2.u_2.c_2 parent)
    {
        return new AppDescriptorBuilder(parent);
    }

    public double getScore()
    {
        return score;
    }

    /**
     * The default instance yields an empty builder directly, since a merge would copy nothing; any
     * other instance yields a builder seeded by mergeFrom(this).
     */
    @Override
    public AppDescriptorBuilder c()
    {
        return this == DEFAULT_INSTANCE ? new AppDescriptorBuilder() : new AppDescriptorBuilder().mergeFrom(this);
    }

    /**
     * Never returns null: while sections is null the default instance stands in, so use
     * hasSections to tell unset from empty.
     */
    public Sections getSections()
    {
        Sections value = sections;
        return value == null ? Sections.getDefaultInstance() : value;
    }

    public int getRevision()
    {
        return revision;
    }

    public boolean getVisible()
    {
        return visible;
    }

    public boolean getHidden()
    {
        return hidden;
    }

    public long getCreatedAt()
    {
        return createdAt;
    }

    public long getUpdatedAt()
    {
        return updatedAt;
    }

    /**
     * Returns the shared default for this type, whatever this instance holds.
     */
    @Override
    public AppDescriptor k()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Fields are compared in the order hashCode folds them. For each optional field presence must
     * match and, when present, values must be equal; lists are compared whole; unknown fields in
     * this.i come last. An argument that is not an AppDescriptor goes to super.equals.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof AppDescriptor))
            return super.equals(obj);
        AppDescriptor other = (AppDescriptor)obj;
        // A field set to an empty value differs from an unset one: name set to "" with bit 1
        // compared with the default instance returns false here.
        if(hasName() != other.hasName())
            return false;
        if(hasName() && !getName().equals(other.getName()))
            return false;
        if(hasLevel() != other.hasLevel())
            return false;
        if(hasLevel() && getLevel() != other.getLevel())
            return false;
        if(hasTitle() != other.hasTitle())
            return false;
        if(hasTitle() && !getTitle().equals(other.getTitle()))
            return false;
        if(hasHeight() != other.hasHeight())
            return false;
        if(hasHeight() && getHeight() != other.getHeight())
            return false;
        if(hasWidth() != other.hasWidth())
            return false;
        if(hasWidth() && getWidth() != other.getWidth())
            return false;
        if(hasSummary() != other.hasSummary())
            return false;
        if(hasSummary() && !getSummary().equals(other.getSummary()))
            return false;
        // Lists have no presence bits, so an empty list equals an unset one.
        if(!getItemsList().equals(other.getItemsList()))
            return false;
        if(hasScore() != other.hasScore())
            return false;
        // Comparing raw bit patterns makes a NaN equal to an identical NaN and 0.0 unequal to
        // -0.0, unlike ==.
        if(hasScore() && Double.doubleToLongBits(getScore()) != Double.doubleToLongBits(other.getScore()))
            return false;
        if(hasLabel() != other.hasLabel())
            return false;
        if(hasLabel() && !getLabel().equals(other.getLabel()))
            return false;
        if(hasUpdatedAt() != other.hasUpdatedAt())
            return false;
        if(hasUpdatedAt() && getUpdatedAt() != other.getUpdatedAt())
            return false;
        if(hasDetails() != other.hasDetails())
            return false;
        if(hasDetails() && !getDetails().equals(other.getDetails()))
            return false;
        if(hasCreatedAt() != other.hasCreatedAt())
            return false;
        if(hasCreatedAt() && getCreatedAt() != other.getCreatedAt())
            return false;
        if(!getKeywordsList().equals(other.getKeywordsList()))
            return false;
        if(hasHidden() != other.hasHidden())
            return false;
        if(hasHidden() && getHidden() != other.getHidden())
            return false;
        if(!getCategoriesList().equals(other.getCategoriesList()))
            return false;
        if(hasVisible() != other.hasVisible())
            return false;
        if(hasVisible() && getVisible() != other.getVisible())
            return false;
        if(hasUrl() != other.hasUrl())
            return false;
        if(hasUrl() && !getUrl().equals(other.getUrl()))
            return false;
        if(hasHost() != other.hasHost())
            return false;
        if(hasHost() && !getHost().equals(other.getHost()))
            return false;
        if(hasEnabled() != other.hasEnabled())
            return false;
        if(hasEnabled() && getEnabled() != other.getEnabled())
            return false;
        if(hasKind() != other.hasKind())
            return false;
        // Compares the raw stored number rather than the Kind returned by getKind.
        if(hasKind() && kind != other.kind)
            return false;
        if(hasPath() != other.hasPath())
            return false;
        if(hasPath() && !getPath().equals(other.getPath()))
            return false;
        if(hasSections() != other.hasSections())
            return false;
        if(hasSections() && !getSections().equals(other.getSections()))
            return false;
        if(hasRevision() != other.hasRevision())
            return false;
        if(hasRevision() && getRevision() != other.getRevision())
            return false;
        // Unknown fields take part, so two messages with equal known fields but different extra
        // data from their input are unequal.
        if(!this.i.equals(other.i))
            return false;
        return true;
    }

    /**
     * Returns a stored String directly; otherwise decodes the stored e2.g_2 with U().
     */
    public String getName()
    {
        Object ref = name;
        if(ref instanceof String)
            return (String)ref;
        e2.g_2 bytes = (e2.g_2)ref;
        String value = bytes.U();
        // The decoded String replaces the bytes only when bytes.G() returns true; otherwise the
        // field stays as bytes and every call decodes again.
        if(bytes.G())
            name = value;
        return value;
    }

    /**
     * Mirror of getName: a stored String is turned into bytes by e2.g_2.A and those replace it, so
     * alternating getName and getNameBytes can switch the field's form back and forth.
     */
    public e2.g_2 getNameBytes()
    {
        Object ref = name;
        if(ref instanceof String)
        {
            e2.g_2 bytes = e2.g_2.A((String)ref);
            name = bytes;
            return bytes;
        }
        return (e2.g_2)ref;
    }

    /**
     * Cached in this.g after the first call. Example with only level = 5 set and unknown-field
     * hash U: start h = 779 + D, where D is the descriptor's hash; level gives h = (h * 37 + 21) *
     * 53 + 5; the end gives h * 29 + U. Int arithmetic wraps on overflow without error.
     */
    @Override
    public int hashCode()
    {
        int memoized = this.g;
        // Zero means not yet computed, so a hash that works out to exactly 0 is recomputed on
        // every call.
        if(memoized != 0)
            return memoized;
        // Each present field adds its field number in the (h * 37 + number) * 53 step, so equal
        // values in different fields still give different hashes.
        int hash = 779 + getDescriptor().hashCode();
        if(hasName())
            hash = (hash * 37 + 1) * 53 + getName().hashCode();
        if(hasLevel())
            hash = (hash * 37 + 21) * 53 + getLevel();
        if(hasTitle())
            hash = (hash * 37 + 2) * 53 + getTitle().hashCode();
        if(hasHeight())
            hash = (hash * 37 + 3) * 53 + getHeight();
        if(hasWidth())
            hash = (hash * 37 + 4) * 53 + getWidth();
        if(hasSummary())
            hash = (hash * 37 + 5) * 53 + getSummary().hashCode();
        // Lists contribute only when non-empty, matching equals, where an empty list equals an
        // unset one.
        if(getItemsCount() > 0)
            hash = (hash * 37 + 6) * 53 + getItemsList().hashCode();
        // score is hashed from its long bit pattern, consistent with the bit comparison in equals.
        if(hasScore())
            hash = (hash * 37 + 7) * 53 + e2.w_2.h(Double.doubleToLongBits(getScore()));
        if(hasLabel())
            hash = (hash * 37 + 8) * 53 + getLabel().hashCode();
        if(hasUpdatedAt())
            hash = (hash * 37 + 9) * 53 + e2.w_2.h(getUpdatedAt());
        if(hasDetails())
            hash = (hash * 37 + 10) * 53 + getDetails().hashCode();
        if(hasCreatedAt())
            hash = (hash * 37 + 12) * 53 + e2.w_2.h(getCreatedAt());
        if(getKeywordsCount() > 0)
            hash = (hash * 37 + 13) * 53 + getKeywordsList().hashCode();
        if(hasHidden())
            hash = (hash * 37 + 14) * 53 + e2.w_2.c(getHidden());
        if(getCategoriesCount() > 0)
            hash = (hash * 37 + 15) * 53 + getCategoriesList().hashCode();
        if(hasVisible())
            hash = (hash * 37 + 16) * 53 + e2.w_2.c(getVisible());
        if(hasUrl())
            hash = (hash * 37 + 17) * 53 + getUrl().hashCode();
        if(hasHost())
            hash = (hash * 37 + 18) * 53 + getHost().hashCode();
        if(hasEnabled())
            hash = (hash * 37 + 19) * 53 + e2.w_2.c(getEnabled());
        if(hasKind())
            hash = (hash * 37 + 20) * 53 + kind;
        if(hasPath())
            hash = (hash * 37 + 22) * 53 + getPath().hashCode();
        if(hasSections())
            hash = (hash * 37 + 23) * 53 + getSections().hashCode();
        if(hasRevision())
            hash = (hash * 37 + 24) * 53 + getRevision();
        // Unknown fields are folded in last, since equals compares them too.
        hash = hash * 29 + this.i.hashCode();
        this.g = hash;
        return hash;
    }

    public int getItemsCount()
    {
        return items.size();
    }

    /**
     * Sums the encoded size under the same presence guards and field order as t(), so the two must
     * change together. The total is cached in this.h, where -1 means not computed.
     */
    @Override
    public int j()
    {
        int size = this.h;
        if(size != -1)
            return size;
        size = 0;
        if((bitField0 & 1) != 0)
            size += e2.u_2.M(1, name);
        if((bitField0 & 4) != 0)
            size += e2.u_2.M(2, title);
        if((bitField0 & 8) != 0)
            size += e2.i_2.v(3, height);
        if((bitField0 & 0x10) != 0)
            size += e2.i_2.v(4, width);
        if((bitField0 & 0x20) != 0)
            size += e2.u_2.M(5, summary);
        // Each Item is sized as a nested message under field 6, one per element, matching the loop
        // in t().
        for(int index = 0; index < items.size(); index++)
            size += e2.i_2.E(6, (e2.I_2)items.get(index));
        if((bitField0 & 0x40) != 0)
            size += e2.i_2.j(7, score);
        if((bitField0 & 0x80) != 0)
            size += e2.u_2.M(8, label);
        if((bitField0 & 0x100) != 0)
            size += e2.i_2.x(9, updatedAt);
        if((bitField0 & 0x200) != 0)
            size += e2.i_2.E(10, getDetails());
        if((bitField0 & 0x400) != 0)
            size += e2.i_2.x(12, createdAt);
        // Sizes every keyword with e2.u_2.N; example: two keywords add N of each plus 2 for their
        // tags.
        int keywordsSize = 0;
        for(int index = 0; index < keywords.size(); index++)
            keywordsSize += e2.u_2.N(keywords.t(index));
        // one tag byte per repeated element
        size += keywordsSize + getKeywordsList().size();
        if((bitField0 & 0x800) != 0)
            size += e2.i_2.e(14, hidden);
        // Same per-element sum plus one per element for categories, field 15.
        int categoriesSize = 0;
        for(int index = 0; index < categories.size(); index++)
            categoriesSize += e2.u_2.N(categories.t(index));
        size += categoriesSize + getCategoriesList().size();
        if((bitField0 & 0x1000) != 0)
            size += e2.i_2.e(16, visible);
        if((bitField0 & 0x2000) != 0)
            size += e2.u_2.M(17, url);
        if((bitField0 & 0x4000) != 0)
            size += e2.u_2.M(18, host);
        if((bitField0 & 0x8000) != 0)
            size += e2.i_2.e(19, enabled);
        if((bitField0 & 0x10000) != 0)
            size += e2.i_2.l(20, kind);
        if((bitField0 & 2) != 0)
            size += e2.i_2.v(21, level);
        if((bitField0 & 0x20000) != 0)
            size += e2.u_2.M(22, path);
        if((bitField0 & 0x40000) != 0)
            size += e2.i_2.E(23, getSections());
        if((bitField0 & 0x80000) != 0)
            size += e2.i_2.v(24, revision);
        // The unknown fields add their own size.
        size += this.i.j();
        this.h = size;
        return size;
    }

    /**
     * Returns the stored list rather than a copy; after parsing it is the list wrapped by
     * Collections.unmodifiableList.
     */
    public List getItemsList()
    {
        return items;
    }

    public int getHeight()
    {
        return height;
    }

    public String getUrl()
    {
        Object ref = url;
        if(ref instanceof String)
            return (String)ref;
        e2.g_2 bytes = (e2.g_2)ref;
        String value = bytes.U();
        if(bytes.G())
            url = value;
        return value;
    }

    /**
     * Maps the raw number through Kind.valueOf and falls back to NONE, so NONE is returned both
     * for 0 and for any number outside 0 to 3.
     */
    public Kind getKind()
    {
        Kind value = Kind.valueOf(kind);
        return value == null ? Kind.NONE : value;
    }

    /**
     * Returns this.i, the unknown fields that the parsing constructor collected.
     */
    @Override
    public final e2.c0_2 n()
    {
        return this.i;
    }

    public String getLabel()
    {
        Object ref = label;
        if(ref instanceof String)
            return (String)ref;
        e2.g_2 bytes = (e2.g_2)ref;
        String value = bytes.U();
        if(bytes.G())
            label = value;
        return value;
    }

    public boolean getEnabled()
    {
        return enabled;
    }

    public String getTitle()
    {
        Object ref = title;
        if(ref instanceof String)
            return (String)ref;
        e2.g_2 bytes = (e2.g_2)ref;
        String value = bytes.U();
        if(bytes.G())
            title = value;
        return value;
    }

    public int getLevel()
    {
        return level;
    }

    /**
     * Falls back to Metadata.getDefaultInstance() while details is null, so callers need
     * hasDetails to tell unset from empty.
     */
    public Metadata getDetails()
    {
        Metadata value = details;
        return value == null ? Metadata.getDefaultInstance() : value;
    }

    public String getSummary()
    {
        Object ref = summary;
        if(ref instanceof String)
            return (String)ref;
        e2.g_2 bytes = (e2.g_2)ref;
        String value = bytes.U();
        if(bytes.G())
            summary = value;
        return value;
    }

    /**
     * Writes each present field in ascending field-number order, 1 through 24, then the unknown
     * fields. The guards match j(), so the size j() reports is what this method writes.
     */
    @Override
    public void t(e2.i_2 output) throws IOException
    {
        if((bitField0 & 1) != 0)
            e2.u_2.i0(output, 1, name);
        if((bitField0 & 4) != 0)
            e2.u_2.i0(output, 2, title);
        if((bitField0 & 8) != 0)
            output.w0(3, height);
        if((bitField0 & 0x10) != 0)
            output.w0(4, width);
        if((bitField0 & 0x20) != 0)
            e2.u_2.i0(output, 5, summary);
        // Writes each Item as a nested message under field 6, in list order; an empty list writes
        // nothing.
        for(int index = 0; index < items.size(); index++)
            output.A0(6, (e2.I_2)items.get(index));
        if((bitField0 & 0x40) != 0)
            output.k0(7, score);
        if((bitField0 & 0x80) != 0)
            e2.u_2.i0(output, 8, label);
        if((bitField0 & 0x100) != 0)
            output.y0(9, updatedAt);
        if((bitField0 & 0x200) != 0)
            output.A0(10, getDetails());
        if((bitField0 & 0x400) != 0)
            output.y0(12, createdAt);
        // Each keyword is written as its own field 13 entry, one per element, in list order.
        for(int index = 0; index < keywords.size(); index++)
            e2.u_2.i0(output, 13, keywords.t(index));
        if((bitField0 & 0x800) != 0)
            output.e0(14, hidden);
        for(int index = 0; index < categories.size(); index++)
            e2.u_2.i0(output, 15, categories.t(index));
        if((bitField0 & 0x1000) != 0)
            output.e0(16, visible);
        if((bitField0 & 0x2000) != 0)
            e2.u_2.i0(output, 17, url);
        if((bitField0 & 0x4000) != 0)
            e2.u_2.i0(output, 18, host);
        if((bitField0 & 0x8000) != 0)
            output.e0(19, enabled);
        // Writes the raw stored kind number under field 20.
        if((bitField0 & 0x10000) != 0)
            output.m0(20, kind);
        if((bitField0 & 2) != 0)
            output.w0(21, level);
        if((bitField0 & 0x20000) != 0)
            e2.u_2.i0(output, 22, path);
        if((bitField0 & 0x40000) != 0)
            output.A0(23, getSections());
        if((bitField0 & 0x80000) != 0)
            output.w0(24, revision);
        // Unknown fields go last, after all known ones.
        this.i.t(output);
    }

    public String getPath()
    {
        Object ref = path;
        if(ref instanceof String)
            return (String)ref;
        e2.g_2 bytes = (e2.g_2)ref;
        String value = bytes.U();
        if(bytes.G())
            path = value;
        return value;
    }

    public int getKeywordsCount()
    {
        return keywords.size();
    }

    @Override
    public e2.O_2 v()
    {
        return PARSER;
    }

    public e2.S_2 getKeywordsList()
    {
        return keywords;
    }

    /**
     * No field here is required: the first call stores 1 and returns true, and no path in this
     * method stores 0.
     */
    @Override
    public final boolean w()
    {
        byte isInitialized = memoizedIsInitialized;
        if(isInitialized == 1)
            return true;
        if(isInitialized == 0)
            return false;
        memoizedIsInitialized = 1;
        return true;
    }

    public String getHost()
    {
        Object ref = host;
        if(ref instanceof String)
            return (String)ref;
        e2.g_2 bytes = (e2.g_2)ref;
        String value = bytes.U();
        if(bytes.G())
            host = value;
        return value;
    }

    public int getWidth()
    {
        return width;
    }

    public boolean hasScore()
    {
        return (bitField0 & 0x40) != 0;
    }

    public boolean hasSections()
    {
        return (bitField0 & 0x40000) != 0;
    }

    /**
     * Item's presence bits: name 1, code 2, size 4, note 8, rank 0x10, count 0x20; t() writes them
     * under fields 1, 2, 3, 4, 6 and 7. ItemBuilder uses the same bit layout, so its d() copies
     * bits one for one.
     */
    public static final class Item extends e2.u_2 implements e2.K_2
    {
        /**
         * Shared empty Item; newBuilder starts from it, c() tests for it, and
         * ItemBuilder.mergeFrom skips it by identity.
         */
        private static final Item DEFAULT_INSTANCE = new Item();
        public static final e2.O_2 PARSER = new e2.c_2()
        {
            @Override
            public Item e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2
            {
                return new Item(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * Like AppDescriptor's string fields, name, code and note hold either a String or an
         * e2.g_2, replaced by the decoded String on read when bytes.G() allows.
         */
        private volatile Object name;
        private volatile Object code;
        private volatile Object note;
        private int bitField0;
        private int count;
        private int rank;
        private long size;

        /**
         * Strings start empty; size, rank and count keep Java defaults.
         */
        private Item()
        {
            name = "";
            code = "";
            note = "";
        }

        private Item(e2.u_2.b_2 builder)
        {
            super(builder);
        }

        /**
         * Reads one Item; with no lists or nested messages it tracks no mutable state, and a field
         * seen twice keeps its later value.
         */
        private Item(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2
        {
            this();
            // A null registry throws NullPointerException here, before any input is read.
            extensionRegistry.getClass();
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            boolean done = false;
            try
            {
                while(!done)
                {
                    int tag = input.H();
                    switch(tag)
                    {
                    case 0:
                        done = true;
                        break;

                    case 10:
                    {
                        e2.g_2 bytes = input.p();
                        bitField0 |= 1;
                        name = bytes;
                        break;
                    }

                    case 18:
                    {
                        e2.g_2 bytes = input.p();
                        bitField0 |= 2;
                        code = bytes;
                        break;
                    }

                    case 24:
                        bitField0 |= 4;
                        // size is this type's only 64-bit field, read with input.x() and written
                        // back with y0.
                        size = input.x();
                        break;

                    case 34:
                    {
                        e2.g_2 bytes = input.p();
                        bitField0 |= 8;
                        note = bytes;
                        break;
                    }

                    // rank and count arrive under tags 48 and 56 and pair with fields 6 and 7 in
                    // t().
                    case 48:
                        bitField0 |= 0x10;
                        rank = input.w();
                        break;

                    case 56:
                        bitField0 |= 0x20;
                        count = input.w();
                        break;

                    // Tags with no case go to e0 with unknownFields; a false result ends the loop.
                    default:
                        if(!e0(input, unknownFields, extensionRegistry, tag))
                            done = true;
                        break;
                    }
                }
            }
            catch(e2.x_2 e)
            {
                throw e.k(this);
            }
            catch(e2.b0_2 e)
            {
                throw e.a().k(this);
            }
            catch(IOException e)
            {
                throw new e2.x_2(e).k(this);
            }
            finally
            {
                // Runs on success and failure; the collected unknown fields become this.i.
                this.i = unknownFields.a();
                Y();
            }
        }

        /**
         * An empty ItemBuilder, since c() on the default instance skips the merge.
         */
        public static ItemBuilder newBuilder()
        {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * The raw getters and static setters below let ItemBuilder read and write private fields
         * in their stored form; setBitField0 replaces the whole mask.
         */
        static Object getRawNote(Item item)
        {
            return item.note;
        }

        static Object getRawName(Item item)
        {
            return item.name;
        }

        static Object getRawCode(Item item)
        {
            return item.code;
        }

        static void setBitField0(Item item, int value)
        {
            item.bitField0 = value;
        }

        static void setNote(Item item, Object value)
        {
            item.note = value;
        }

        static void setCount(Item item, int value)
        {
            item.count = value;
        }

        static void setRank(Item item, int value)
        {
            item.rank = value;
        }

        static void setName(Item item, Object value)
        {
            item.name = value;
        }

        static void setSize(Item item, long value)
        {
            item.size = value;
        }

        static void setCode(Item item, Object value)
        {
            item.code = value;
        }

        public static Item getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor()
        {
            return ImageProto.getItemDescriptor();
        }

        public int getRank()
        {
            return rank;
        }

        /**
         * Decodes bytes on demand and keeps the String only when bytes.G() is true.
         */
        public String getName()
        {
            Object ref = name;
            if(ref instanceof String)
                return (String)ref;
            e2.g_2 bytes = (e2.g_2)ref;
            String value = bytes.U();
            if(bytes.G())
                name = value;
            return value;
        }

        public long getSize()
        {
            return size;
        }

        public String getCode()
        {
            Object ref = code;
            if(ref instanceof String)
                return (String)ref;
            e2.g_2 bytes = (e2.g_2)ref;
            String value = bytes.U();
            if(bytes.G())
                code = value;
            return value;
        }

        public boolean hasNote()
        {
            return (bitField0 & 8) != 0;
        }

        public boolean hasCount()
        {
            return (bitField0 & 0x20) != 0;
        }

        public boolean hasRank()
        {
            return (bitField0 & 0x10) != 0;
        }

        public boolean hasName()
        {
            return (bitField0 & 1) != 0;
        }

        public boolean hasSize()
        {
            return (bitField0 & 4) != 0;
        }

        public boolean hasCode()
        {
            return (bitField0 & 2) != 0;
        }

        @Override
        public ItemBuilder p()
        {
            return newBuilder();
        }

        @Override
        protected ItemBuilder b0(e2.u_2.c_2 parent)
        {
            return new ItemBuilder(parent);
        }

        /**
         * The default instance gives an empty builder; any other gives a builder merged from this.
         */
        @Override
        public ItemBuilder c()
        {
            return this == DEFAULT_INSTANCE ? new ItemBuilder() : new ItemBuilder().mergeFrom(this);
        }

        @Override
        protected e2.u_2.f_2 V()
        {
            return ImageProto.getItemFieldAccessorTable().d(Item.class, ItemBuilder.class);
        }

        /**
         * Same pattern as AppDescriptor.equals: presence first, then value, then unknown fields.
         */
        @Override
        public boolean equals(Object obj)
        {
            if(obj == this)
                return true;
            if(!(obj instanceof Item))
                return super.equals(obj);
            Item other = (Item)obj;
            if(hasName() != other.hasName())
                return false;
            if(hasName() && !getName().equals(other.getName()))
                return false;
            if(hasCode() != other.hasCode())
                return false;
            if(hasCode() && !getCode().equals(other.getCode()))
                return false;
            if(hasSize() != other.hasSize())
                return false;
            if(hasSize() && getSize() != other.getSize())
                return false;
            if(hasNote() != other.hasNote())
                return false;
            if(hasNote() && !getNote().equals(other.getNote()))
                return false;
            if(hasRank() != other.hasRank())
                return false;
            if(hasRank() && getRank() != other.getRank())
                return false;
            if(hasCount() != other.hasCount())
                return false;
            if(hasCount() && getCount() != other.getCount())
                return false;
            if(!this.i.equals(other.i))
                return false;
            return true;
        }

        /**
         * Fields fold in with their field numbers, so rank and count use 6 and 7. Example with
         * only size = 10 set: h = (779 + D) * 37 + 3, times 53 plus e2.w_2.h of 10, then h * 29
         * plus the unknown-field hash. A result of exactly 0 is recomputed each call.
         */
        @Override
        public int hashCode()
        {
            int memoized = this.g;
            if(memoized != 0)
                return memoized;
            int hash = 779 + getDescriptor().hashCode();
            if(hasName())
                hash = (hash * 37 + 1) * 53 + getName().hashCode();
            if(hasCode())
                hash = (hash * 37 + 2) * 53 + getCode().hashCode();
            if(hasSize())
                hash = (hash * 37 + 3) * 53 + e2.w_2.h(getSize());
            if(hasNote())
                hash = (hash * 37 + 4) * 53 + getNote().hashCode();
            if(hasRank())
                hash = (hash * 37 + 6) * 53 + getRank();
            if(hasCount())
                hash = (hash * 37 + 7) * 53 + getCount();
            hash = hash * 29 + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        /**
         * Cached in this.h, -1 meaning not computed; the guards mirror t() exactly.
         */
        @Override
        public int j()
        {
            int serializedSize = this.h;
            if(serializedSize != -1)
                return serializedSize;
            serializedSize = 0;
            if((bitField0 & 1) != 0)
                serializedSize += e2.u_2.M(1, name);
            if((bitField0 & 2) != 0)
                serializedSize += e2.u_2.M(2, code);
            if((bitField0 & 4) != 0)
                serializedSize += e2.i_2.x(3, size);
            if((bitField0 & 8) != 0)
                serializedSize += e2.u_2.M(4, note);
            if((bitField0 & 0x10) != 0)
                serializedSize += e2.i_2.v(6, rank);
            if((bitField0 & 0x20) != 0)
                serializedSize += e2.i_2.v(7, count);
            serializedSize += this.i.j();
            this.h = serializedSize;
            return serializedSize;
        }

        @Override
        public final e2.c0_2 n()
        {
            return this.i;
        }

        /**
         * Writes fields 1, 2, 3, 4, 6 and 7 in that order when present, then the unknown fields.
         */
        @Override
        public void t(e2.i_2 output) throws IOException
        {
            if((bitField0 & 1) != 0)
                e2.u_2.i0(output, 1, name);
            if((bitField0 & 2) != 0)
                e2.u_2.i0(output, 2, code);
            if((bitField0 & 4) != 0)
                output.y0(3, size);
            if((bitField0 & 8) != 0)
                e2.u_2.i0(output, 4, note);
            if((bitField0 & 0x10) != 0)
                output.w0(6, rank);
            if((bitField0 & 0x20) != 0)
                output.w0(7, count);
            this.i.t(output);
        }

        @Override
        public e2.O_2 v()
        {
            return PARSER;
        }

        /**
         * The first call stores 1 and returns true, as Item has no required fields.
         */
        @Override
        public final boolean w()
        {
            byte isInitialized = memoizedIsInitialized;
            if(isInitialized == 1)
                return true;
            if(isInitialized == 0)
                return false;
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Item k()
        {
            return DEFAULT_INSTANCE;
        }

        public String getNote()
        {
            Object ref = note;
            if(ref instanceof String)
                return (String)ref;
            e2.g_2 bytes = (e2.g_2)ref;
            String value = bytes.U();
            if(bytes.G())
                note = value;
            return value;
        }

        public int getCount()
        {
            return count;
        }

        /**
         * Mutable counterpart of Item with the same bit layout; its strings start as empty Strings
         * and d() copies them into the Item whether or not set.
         */
        public static final class ItemBuilder extends e2.u_2.b_2 implements e2.K_2
        {
            private int bitField0;
            private long size;
            private int rank;
            private int count;
            private Object name = "";
            private Object code = "";
            private Object note = "";

            /**
             * Both constructors end in maybeForceBuilderInitialization, which has nothing to do
             * for this type.
             */
            private ItemBuilder()
            {
                maybeForceBuilderInitialization();
            }

            private ItemBuilder(e2.u_2.c_2 parent)
            {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization()
            {
                // no message fields, so there are no nested field builders to create
            }

            @Override
            protected e2.u_2.f_2 Z()
            {
                return ImageProto.getItemFieldAccessorTable().d(Item.class, ItemBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g()
            {
                return ImageProto.getItemDescriptor();
            }

            /**
             * Casts the result of super.T(field, value) back to ItemBuilder so calls can chain.
             */
            @Override
            public ItemBuilder h(e2.k_2.g_2 field, Object value)
            {
                return (ItemBuilder)super.T(field, value);
            }

            /**
             * Builds through d(), then checks w() on the result and throws the exception made by
             * e2.a_2.a_3.R from it when w() is false; d() alone skips that check.
             */
            @Override
            public Item a()
            {
                Item result = d();
                if(!result.w())
                    throw e2.a_2.a_3.R(result);
                return result;
            }

            /**
             * Strings are copied whatever their bit, so an unset name goes in as "" with bit 1
             * clear; numbers are copied only when set. Bits map one for one, so fromBitField0 =
             * 0x05 yields toBitField0 = 0x05.
             */
            @Override
            public Item d()
            {
                Item result = new Item(this);
                int fromBitField0 = bitField0;
                int toBitField0 = 0;
                // Plain assignment is enough for the first bit because toBitField0 is still 0.
                if((fromBitField0 & 1) != 0)
                    toBitField0 = 1;
                Item.setName(result, name);
                if((fromBitField0 & 2) != 0)
                    toBitField0 |= 2;
                Item.setCode(result, code);
                if((fromBitField0 & 4) != 0)
                {
                    Item.setSize(result, size);
                    toBitField0 |= 4;
                }
                if((fromBitField0 & 8) != 0)
                    toBitField0 |= 8;
                Item.setNote(result, note);
                if((fromBitField0 & 0x10) != 0)
                {
                    Item.setRank(result, rank);
                    toBitField0 |= 0x10;
                }
                if((fromBitField0 & 0x20) != 0)
                {
                    Item.setCount(result, count);
                    toBitField0 |= 0x20;
                }
                Item.setBitField0(result, toBitField0);
                e0();
                return result;
            }

            @Override
            public ItemBuilder clone()
            {
                return (ItemBuilder)super.U();
            }

            @Override
            public Item k()
            {
                return Item.getDefaultInstance();
            }

            /**
             * Copies each field present in other: strings move in their stored form without
             * decoding, numbers go through the setters, and other's unknown fields are merged with
             * Q. Merging the default instance returns at once.
             */
            public ItemBuilder mergeFrom(Item other)
            {
                if(other == Item.getDefaultInstance())
                    return this;
                if(other.hasName())
                {
                    bitField0 |= 1;
                    name = Item.getRawName(other);
                    f0();
                }
                if(other.hasCode())
                {
                    bitField0 |= 2;
                    code = Item.getRawCode(other);
                    f0();
                }
                if(other.hasSize())
                    setSize(other.getSize());
                if(other.hasNote())
                {
                    bitField0 |= 8;
                    note = Item.getRawNote(other);
                    f0();
                }
                if(other.hasRank())
                    setRank(other.getRank());
                if(other.hasCount())
                    setCount(other.getCount());
                Q(other.i);
                f0();
                return this;
            }

            /**
             * Delegates to H, which parses and merges.
             */
            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry)
            {
                return H(input, extensionRegistry);
            }

            /**
             * Parses a complete Item and merges it in. On failure, the object from e.a() is cast
             * to Item and, when non-null, merged by the finally block before e.n() is rethrown
             * unchecked, so fields read before the failure still land in this builder.
             */
            @Override
            public ItemBuilder H(e2.h_2 input, e2.q_2 extensionRegistry)
            {
                Item parsedMessage = null;
                try
                {
                    parsedMessage = (Item)Item.PARSER.e(input, extensionRegistry);
                }
                catch(e2.x_2 e)
                {
                    parsedMessage = (Item)e.a();
                    throw sneakyThrow(e.n());
                }
                finally
                {
                    if(parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            }

            /**
             * Merges directly when other is an Item; any other message goes to the superclass B.
             */
            @Override
            public ItemBuilder B(e2.H_2 other)
            {
                if(other instanceof Item)
                    return mergeFrom((Item)other);
                super.B(other);
                return this;
            }

            @Override
            public final ItemBuilder Q(e2.c0_2 unknownFields)
            {
                return (ItemBuilder)super.d0(unknownFields);
            }

            @Override
            public ItemBuilder b(e2.k_2.g_2 field, Object value)
            {
                return (ItemBuilder)super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields)
            {
                return h0(unknownFields);
            }

            /**
             * Each setter marks its bit, stores the value, calls f0() and returns this for
             * chaining.
             */
            public ItemBuilder setCount(int value)
            {
                bitField0 |= 0x20;
                count = value;
                f0();
                return this;
            }

            public ItemBuilder setRank(int value)
            {
                bitField0 |= 0x10;
                rank = value;
                f0();
                return this;
            }

            /**
             * Always true, as Item has no required fields.
             */
            @Override
            public final boolean w()
            {
                return true;
            }

            public ItemBuilder setSize(long value)
            {
                bitField0 |= 4;
                size = value;
                f0();
                return this;
            }

            @Override
            public final ItemBuilder h0(e2.c0_2 unknownFields)
            {
                return (ItemBuilder)super.h0(unknownFields);
            }

            // lets a checked exception pass through a method that does not declare it
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
            {
                throw (T)thrown;
            }
        }
    }

    /**
     * Holds two lists and no presence bits: values, strings under field 1, and entries, Entry
     * messages under field 2. Both start empty and are frozen after parsing or building.
     */
    public static final class Metadata extends e2.u_2 implements e2.K_2
    {
        private static final Metadata DEFAULT_INSTANCE = new Metadata();
        public static final e2.O_2 PARSER = new e2.c_2()
        {
            @Override
            public Metadata e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2
            {
                return new Metadata(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * Starts as the shared e2.B_2.j and is replaced by a fresh e2.B_2 when the input carries
         * values.
         */
        private e2.C_2 values;
        private List entries;

        private Metadata()
        {
            values = e2.B_2.j;
            entries = Collections.emptyList();
        }

        private Metadata(e2.u_2.b_2 builder)
        {
            super(builder);
        }

        /**
         * Reads one Metadata; bit 1 of mutableBitField0 tracks values and bit 2 tracks entries, so
         * the finally block freezes only lists this parse created.
         */
        private Metadata(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2
        {
            this();
            // A null registry throws NullPointerException here.
            extensionRegistry.getClass();
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            int mutableBitField0 = 0;
            boolean done = false;
            try
            {
                while(!done)
                {
                    int tag = input.H();
                    switch(tag)
                    {
                    case 0:
                        done = true;
                        break;

                    case 10:
                    {
                        e2.g_2 bytes = input.p();
                        // The first value swaps the shared initial list for a fresh e2.B_2; later
                        // values append.
                        if((mutableBitField0 & 1) == 0)
                        {
                            values = new e2.B_2();
                            mutableBitField0 |= 1;
                        }
                        values.p(bytes);
                        break;
                    }

                    // Each entry is parsed by Entry.PARSER and appended in input order.
                    case 18:
                        if((mutableBitField0 & 2) == 0)
                        {
                            entries = new ArrayList<>();
                            mutableBitField0 |= 2;
                        }
                        entries.add((Entry)input.y(Entry.PARSER, extensionRegistry));
                        break;

                    default:
                        if(!e0(input, unknownFields, extensionRegistry, tag))
                            done = true;
                        break;
                    }
                }
            }
            catch(e2.x_2 e)
            {
                throw e.k(this);
            }
            catch(e2.b0_2 e)
            {
                throw e.a().k(this);
            }
            catch(IOException e)
            {
                throw new e2.x_2(e).k(this);
            }
            finally
            {
                // Runs on success and failure, so a partial Metadata handed to the exception has
                // frozen lists too.
                if((mutableBitField0 & 1) != 0)
                    values = values.s();
                if((mutableBitField0 & 2) != 0)
                    entries = Collections.unmodifiableList(entries);
                this.i = unknownFields.a();
                Y();
            }
        }

        static e2.C_2 getRawValues(Metadata metadata)
        {
            return metadata.values;
        }

        static List getRawEntries(Metadata metadata)
        {
            return metadata.entries;
        }

        static void setValues(Metadata metadata, e2.C_2 value)
        {
            metadata.values = value;
        }

        static void setEntries(Metadata metadata, List value)
        {
            metadata.entries = value;
        }

        public static Metadata getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor()
        {
            return ImageProto.getMetadataDescriptor();
        }

        public static MetadataBuilder newBuilder()
        {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * Empty builder plus the prototype's lists, which may be adopted rather than copied until
         * the builder edits them.
         */
        public static MetadataBuilder newBuilder(Metadata prototype)
        {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        @Override
        protected MetadataBuilder b0(e2.u_2.c_2 parent)
        {
            return new MetadataBuilder(parent);
        }

        @Override
        public MetadataBuilder c()
        {
            return this == DEFAULT_INSTANCE ? new MetadataBuilder() : new MetadataBuilder().mergeFrom(this);
        }

        @Override
        protected e2.u_2.f_2 V()
        {
            return ImageProto.getMetadataFieldAccessorTable().d(Metadata.class, MetadataBuilder.class);
        }

        /**
         * Compares both lists whole, then unknown fields.
         */
        @Override
        public boolean equals(Object obj)
        {
            if(obj == this)
                return true;
            if(!(obj instanceof Metadata))
                return super.equals(obj);
            Metadata other = (Metadata)obj;
            if(!getValuesList().equals(other.getValuesList()))
                return false;
            if(!getEntriesList().equals(other.getEntriesList()))
                return false;
            if(!this.i.equals(other.i))
                return false;
            return true;
        }

        /**
         * Each list contributes only when non-empty. Example with one value and no entries: h =
         * (779 + D) * 37 + 1, times 53 plus the values list's hash, then h * 29 plus the
         * unknown-field hash.
         */
        @Override
        public int hashCode()
        {
            int memoized = this.g;
            if(memoized != 0)
                return memoized;
            int hash = 779 + getDescriptor().hashCode();
            if(getValuesCount() > 0)
                hash = (hash * 37 + 1) * 53 + getValuesList().hashCode();
            if(getEntriesCount() > 0)
                hash = (hash * 37 + 2) * 53 + getEntriesList().hashCode();
            hash = hash * 29 + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        /**
         * Cached in this.h. Example: two values and one entry give N of each value plus 2, plus
         * the entry's nested size under field 2, plus the unknown-field size.
         */
        @Override
        public int j()
        {
            int size = this.h;
            if(size != -1)
                return size;
            int valuesSize = 0;
            for(int index = 0; index < values.size(); index++)
                valuesSize += e2.u_2.N(values.t(index));
            // one tag byte per repeated element
            size = valuesSize + getValuesList().size();
            // Entries add their nested size under field 2 on top of the values total assigned
            // above.
            for(int index = 0; index < entries.size(); index++)
                size += e2.i_2.E(2, (e2.I_2)entries.get(index));
            size += this.i.j();
            this.h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n()
        {
            return this.i;
        }

        @Override
        public Metadata k()
        {
            return DEFAULT_INSTANCE;
        }

        /**
         * Writes every value under field 1, then every entry under field 2, then unknown fields;
         * j() sizes the same sequence.
         */
        @Override
        public void t(e2.i_2 output) throws IOException
        {
            for(int index = 0; index < values.size(); index++)
                e2.u_2.i0(output, 1, values.t(index));
            for(int index = 0; index < entries.size(); index++)
                output.A0(2, (e2.I_2)entries.get(index));
            this.i.t(output);
        }

        public int getValuesCount()
        {
            return values.size();
        }

        public e2.S_2 getValuesList()
        {
            return values;
        }

        @Override
        public e2.O_2 v()
        {
            return PARSER;
        }

        public int getEntriesCount()
        {
            return entries.size();
        }

        @Override
        public final boolean w()
        {
            byte isInitialized = memoizedIsInitialized;
            if(isInitialized == 1)
                return true;
            if(isInitialized == 0)
                return false;
            memoizedIsInitialized = 1;
            return true;
        }

        public List getEntriesList()
        {
            return entries;
        }

        @Override
        public MetadataBuilder p()
        {
            return newBuilder();
        }

        /**
         * Entry holds two optional strings: key, bit 1, field 1, and value, bit 2, field 2.
         * EntryBuilder uses the same bits.
         */
        public static final class Entry extends e2.u_2 implements e2.K_2
        {
            private static final Entry DEFAULT_INSTANCE = new Entry();
            public static final e2.O_2 PARSER = new e2.c_2()
            {
                @Override
                public Entry e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2
                {
                    return new Entry(input, extensionRegistry);
                }
            };
            private byte memoizedIsInitialized = -1;
            private volatile Object key;
            private volatile Object value;
            private int bitField0;

            private Entry()
            {
                key = "";
                value = "";
            }

            private Entry(e2.u_2.b_2 builder)
            {
                super(builder);
            }

            /**
             * Reads one Entry; a key or value seen twice keeps its later bytes.
             */
            private Entry(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2
            {
                this();
                // A null registry throws NullPointerException here.
                extensionRegistry.getClass();
                e2.c0_2.b_2 unknownFields = e2.c0_2.C();
                boolean done = false;
                try
                {
                    while(!done)
                    {
                        int tag = input.H();
                        switch(tag)
                        {
                        case 0:
                            done = true;
                            break;

                        case 10:
                        {
                            e2.g_2 bytes = input.p();
                            bitField0 |= 1;
                            key = bytes;
                            break;
                        }

                        case 18:
                        {
                            e2.g_2 bytes = input.p();
                            bitField0 |= 2;
                            value = bytes;
                            break;
                        }

                        // Tags with no case go to e0 with unknownFields; false ends the loop.
                        default:
                            if(!e0(input, unknownFields, extensionRegistry, tag))
                                done = true;
                            break;
                        }
                    }
                }
                catch(e2.x_2 e)
                {
                    throw e.k(this);
                }
                catch(e2.b0_2 e)
                {
                    throw e.a().k(this);
                }
                catch(IOException e)
                {
                    throw new e2.x_2(e).k(this);
                }
                finally
                {
                    this.i = unknownFields.a();
                    Y();
                }
            }

            static Object getRawKey(Entry entry)
            {
                return entry.key;
            }

            static Object getRawValue(Entry entry)
            {
                return entry.value;
            }

            static void setBitField0(Entry entry, int bits)
            {
                entry.bitField0 = bits;
            }

            static void setKey(Entry entry, Object key)
            {
                entry.key = key;
            }

            static void setValue(Entry entry, Object value)
            {
                entry.value = value;
            }

            public static Entry getDefaultInstance()
            {
                return DEFAULT_INSTANCE;
            }

            public static final e2.k_2.b_2 getDescriptor()
            {
                return ImageProto.getEntryDescriptor();
            }

            public static EntryBuilder newBuilder()
            {
                return DEFAULT_INSTANCE.c();
            }

            @Override
            public EntryBuilder c()
            {
                return this == DEFAULT_INSTANCE ? new EntryBuilder() : new EntryBuilder().mergeFrom(this);
            }

            @Override
            protected e2.u_2.f_2 V()
            {
                return ImageProto.getEntryFieldAccessorTable().d(Entry.class, EntryBuilder.class);
            }

            /**
             * Presence must match for key and for value, then their values, then unknown fields.
             */
            @Override
            public boolean equals(Object obj)
            {
                if(obj == this)
                    return true;
                if(!(obj instanceof Entry))
                    return super.equals(obj);
                Entry other = (Entry)obj;
                if(hasKey() != other.hasKey())
                    return false;
                if(hasKey() && !getKey().equals(other.getKey()))
                    return false;
                if(hasValue() != other.hasValue())
                    return false;
                if(hasValue() && !getValue().equals(other.getValue()))
                    return false;
                if(!this.i.equals(other.i))
                    return false;
                return true;
            }

            /**
             * Example with only key set: h = (779 + D) * 37 + 1, times 53 plus the key's String
             * hash, then h * 29 plus the unknown-field hash. Cached in this.g; a result of 0 is
             * recomputed each call.
             */
            @Override
            public int hashCode()
            {
                int memoized = this.g;
                if(memoized != 0)
                    return memoized;
                int hash = 779 + getDescriptor().hashCode();
                if(hasKey())
                    hash = (hash * 37 + 1) * 53 + getKey().hashCode();
                if(hasValue())
                    hash = (hash * 37 + 2) * 53 + getValue().hashCode();
                hash = hash * 29 + this.i.hashCode();
                this.g = hash;
                return hash;
            }

            /**
             * Cached in this.h, -1 meaning not computed; sums key, value and unknown fields.
             */
            @Override
            public int j()
            {
                int size = this.h;
                if(size != -1)
                    return size;
                size = 0;
                if((bitField0 & 1) != 0)
                    size += e2.u_2.M(1, key);
                if((bitField0 & 2) != 0)
                    size += e2.u_2.M(2, value);
                size += this.i.j();
                this.h = size;
                return size;
            }

            @Override
            public final e2.c0_2 n()
            {
                return this.i;
            }

            @Override
            public Entry k()
            {
                return DEFAULT_INSTANCE;
            }

            @Override
            public void t(e2.i_2 output) throws IOException
            {
                if((bitField0 & 1) != 0)
                    e2.u_2.i0(output, 1, key);
                if((bitField0 & 2) != 0)
                    e2.u_2.i0(output, 2, value);
                this.i.t(output);
            }

            /**
             * Decodes on demand and keeps the String only when bytes.G() is true.
             */
            public String getKey()
            {
                Object ref = key;
                if(ref instanceof String)
                    return (String)ref;
                e2.g_2 bytes = (e2.g_2)ref;
                String text = bytes.U();
                if(bytes.G())
                    key = text;
                return text;
            }

            public String getValue()
            {
                Object ref = value;
                if(ref instanceof String)
                    return (String)ref;
                e2.g_2 bytes = (e2.g_2)ref;
                String text = bytes.U();
                if(bytes.G())
                    value = text;
                return text;
            }

            @Override
            public e2.O_2 v()
            {
                return PARSER;
            }

            public boolean hasKey()
            {
                return (bitField0 & 1) != 0;
            }

            @Override
            public final boolean w()
            {
                byte isInitialized = memoizedIsInitialized;
                if(isInitialized == 1)
                    return true;
                if(isInitialized == 0)
                    return false;
                memoizedIsInitialized = 1;
                return true;
            }

            public boolean hasValue()
            {
                return (bitField0 & 2) != 0;
            }

            @Override
            public EntryBuilder p()
            {
                return newBuilder();
            }

            @Override
            protected EntryBuilder b0(e2.u_2.c_2 parent)
            {
                return new EntryBuilder(parent);
            }

            /**
             * Mutable Entry; key and value start as empty Strings.
             */
            public static final class EntryBuilder extends e2.u_2.b_2 implements e2.K_2
            {
                private int bitField0;
                private Object key = "";
                private Object value = "";

                private EntryBuilder()
                {
                    maybeForceBuilderInitialization();
                }

                private EntryBuilder(e2.u_2.c_2 parent)
                {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization()
                {
                    // no message fields, so there are no nested field builders to create
                }

                @Override
                protected e2.u_2.f_2 Z()
                {
                    return ImageProto.getEntryFieldAccessorTable().d(Entry.class, EntryBuilder.class);
                }

                @Override
                public e2.k_2.b_2 g()
                {
                    return ImageProto.getEntryDescriptor();
                }

                @Override
                public EntryBuilder h(e2.k_2.g_2 field, Object fieldValue)
                {
                    return (EntryBuilder)super.T(field, fieldValue);
                }

                /**
                 * d() followed by the w() check on the result.
                 */
                @Override
                public Entry a()
                {
                    Entry result = d();
                    if(!result.w())
                        throw e2.a_2.a_3.R(result);
                    return result;
                }

                /**
                 * key and value are copied whatever their bits; an unset key goes in as "" with
                 * bit 1 clear, so hasKey stays false.
                 */
                @Override
                public Entry d()
                {
                    Entry result = new Entry(this);
                    int fromBitField0 = bitField0;
                    int toBitField0 = 0;
                    if((fromBitField0 & 1) != 0)
                        toBitField0 = 1;
                    Entry.setKey(result, key);
                    if((fromBitField0 & 2) != 0)
                        toBitField0 |= 2;
                    Entry.setValue(result, value);
                    Entry.setBitField0(result, toBitField0);
                    e0();
                    return result;
                }

                @Override
                public EntryBuilder clone()
                {
                    return (EntryBuilder)super.U();
                }

                @Override
                public Entry k()
                {
                    return Entry.getDefaultInstance();
                }

                /**
                 * Copies key and value in stored form when present; merging the default instance
                 * returns at once.
                 */
                public EntryBuilder mergeFrom(Entry other)
                {
                    if(other == Entry.getDefaultInstance())
                        return this;
                    if(other.hasKey())
                    {
                        bitField0 |= 1;
                        key = Entry.getRawKey(other);
                        f0();
                    }
                    if(other.hasValue())
                    {
                        bitField0 |= 2;
                        value = Entry.getRawValue(other);
                        f0();
                    }
                    Q(other.i);
                    f0();
                    return this;
                }

                @Override
                public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry)
                {
                    return H(input, extensionRegistry);
                }

                /**
                 * On a parse failure, the partial Entry from e.a() is merged in the finally block
                 * before e.n() is rethrown unchecked.
                 */
                @Override
                public EntryBuilder H(e2.h_2 input, e2.q_2 extensionRegistry)
                {
                    Entry parsedMessage = null;
                    try
                    {
                        parsedMessage = (Entry)Entry.PARSER.e(input, extensionRegistry);
                    }
                    catch(e2.x_2 e)
                    {
                        parsedMessage = (Entry)e.a();
                        throw sneakyThrow(e.n());
                    }
                    finally
                    {
                        if(parsedMessage != null)
                            mergeFrom(parsedMessage);
                    }
                    return this;
                }

                @Override
                public EntryBuilder B(e2.H_2 other)
                {
                    if(other instanceof Entry)
                        return mergeFrom((Entry)other);
                    super.B(other);
                    return this;
                }

                @Override
                public final EntryBuilder Q(e2.c0_2 unknownFields)
                {
                    return (EntryBuilder)super.d0(unknownFields);
                }

                @Override
                public EntryBuilder b(e2.k_2.g_2 field, Object fieldValue)
                {
                    return (EntryBuilder)super.g0(field, fieldValue);
                }

                @Override
                public e2.H_2.a_2 u(e2.c0_2 unknownFields)
                {
                    return h0(unknownFields);
                }

                @Override
                public final EntryBuilder h0(e2.c0_2 unknownFields)
                {
                    return (EntryBuilder)super.h0(unknownFields);
                }

                @Override
                public final boolean w()
                {
                    return true;
                }

                // lets a checked exception pass through a method that does not declare it
                private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
                {
                    throw (T)thrown;
                }
            }
        }

        /**
         * Bit 1 of bitField0 means values is this builder's own mutable copy, bit 2 the same for
         * entries. A clear bit means the list may be shared with a message, so any in-place change
         * must first go through ensureValuesMutable or ensureEntriesMutable.
         */
        public static final class MetadataBuilder extends e2.u_2.b_2 implements e2.K_2
        {
            private int bitField0;
            /**
             * Null until getEntriesFieldBuilder creates it; once created, entries is null and the
             * entries live inside it.
             */
            private e2.T_2 entriesBuilder;
            private e2.C_2 values = e2.B_2.j;
            private List entries = Collections.emptyList();

            private MetadataBuilder()
            {
                maybeForceBuilderInitialization();
            }

            private MetadataBuilder(e2.u_2.c_2 parent)
            {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Copy-on-write: the first edit after the list was adopted or frozen copies it into a
             * new e2.B_2 and sets bit 1; later edits reuse that copy.
             */
            private void ensureValuesMutable()
            {
                if((bitField0 & 1) == 0)
                {
                    values = new e2.B_2(values);
                    bitField0 |= 1;
                }
            }

            /**
             * Same copy-on-write for entries, with an ArrayList and bit 2.
             */
            private void ensureEntriesMutable()
            {
                if((bitField0 & 2) == 0)
                {
                    entries = new ArrayList<>(entries);
                    bitField0 |= 2;
                }
            }

            /**
             * Hands the current list and whether this builder owns it, bit 2, to a new e2.T_2,
             * then nulls entries; that is why mergeFrom and d() test entriesBuilder first.
             */
            private e2.T_2 getEntriesFieldBuilder()
            {
                if(entriesBuilder == null)
                {
                    entriesBuilder = new e2.T_2(entries, (bitField0 & 2) != 0, X(), c0());
                    entries = null;
                }
                return entriesBuilder;
            }

            /**
             * Creates the entries field builder up front only when the static flag e2.u_2.j is
             * true.
             */
            private void maybeForceBuilderInitialization()
            {
                if(e2.u_2.j)
                    getEntriesFieldBuilder();
            }

            @Override
            protected e2.u_2.f_2 Z()
            {
                return ImageProto.getMetadataFieldAccessorTable().d(Metadata.class, MetadataBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g()
            {
                return ImageProto.getMetadataDescriptor();
            }

            @Override
            public MetadataBuilder h(e2.k_2.g_2 field, Object value)
            {
                return (MetadataBuilder)super.T(field, value);
            }

            /**
             * d() plus the w() check; a fresh Metadata starts its cache at -1, so w() returns true
             * and this does not throw.
             */
            @Override
            public Metadata a()
            {
                Metadata result = d();
                if(!result.w())
                    throw e2.a_2.a_3.R(result);
                return result;
            }

            /**
             * Freezes values with s() and clears bit 1, so result and builder share the list and
             * the next builder edit copies it first. Entries come from the plain list, frozen the
             * same way, or from entriesBuilder.e() once a field builder exists.
             */
            @Override
            public Metadata d()
            {
                Metadata result = new Metadata(this);
                if((bitField0 & 1) != 0)
                {
                    values = values.s();
                    bitField0 &= ~1;
                }
                Metadata.setValues(result, values);
                List entriesValue;
                if(entriesBuilder == null)
                {
                    if((bitField0 & 2) != 0)
                    {
                        entries = Collections.unmodifiableList(entries);
                        bitField0 &= ~2;
                    }
                    entriesValue = entries;
                } else
                {
                    entriesValue = entriesBuilder.e();
                }
                Metadata.setEntries(result, entriesValue);
                e0();
                return result;
            }

            @Override
            public MetadataBuilder clone()
            {
                return (MetadataBuilder)super.U();
            }

            @Override
            public Metadata k()
            {
                return Metadata.getDefaultInstance();
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry)
            {
                return H(input, extensionRegistry);
            }

            /**
             * Merges both lists. When this builder's list is empty it adopts other's and clears
             * the ownership bit, avoiding a copy; otherwise it makes its own copy and appends.
             * Example: values [x] merged with [y, z] copies [x] and ends as [x, y, z].
             */
            public MetadataBuilder mergeFrom(Metadata other)
            {
                if(other == Metadata.getDefaultInstance())
                    return this;
                if(!Metadata.getRawValues(other).isEmpty())
                {
                    if(values.isEmpty())
                    {
                        values = Metadata.getRawValues(other);
                        bitField0 &= ~1;
                    } else
                    {
                        ensureValuesMutable();
                        values.addAll(Metadata.getRawValues(other));
                    }
                    f0();
                }
                if(entriesBuilder == null)
                {
                    if(!Metadata.getRawEntries(other).isEmpty())
                    {
                        if(entries.isEmpty())
                        {
                            entries = Metadata.getRawEntries(other);
                            bitField0 &= ~2;
                        } else
                        {
                            ensureEntriesMutable();
                            entries.addAll(Metadata.getRawEntries(other));
                        }
                        f0();
                    }
                } else if(!Metadata.getRawEntries(other).isEmpty())
                {
                    // A true entriesBuilder.o() drops the field builder through g() and adopts
                    // other's list directly, recreating a field builder only when e2.u_2.j is set;
                    // otherwise the list goes to entriesBuilder.b.
                    if(entriesBuilder.o())
                    {
                        entriesBuilder.g();
                        entriesBuilder = null;
                        entries = Metadata.getRawEntries(other);
                        bitField0 &= ~2;
                        entriesBuilder = e2.u_2.j ? getEntriesFieldBuilder() : null;
                    } else
                    {
                        entriesBuilder.b(Metadata.getRawEntries(other));
                    }
                }
                // other's unknown fields are merged through Q before the final f0().
                Q(other.i);
                f0();
                return this;
            }

            /**
             * On failure, the partial Metadata from e.a() is still merged in the finally block
             * before e.n() is rethrown unchecked.
             */
            @Override
            public MetadataBuilder H(e2.h_2 input, e2.q_2 extensionRegistry)
            {
                Metadata parsedMessage = null;
                try
                {
                    parsedMessage = (Metadata)Metadata.PARSER.e(input, extensionRegistry);
                }
                catch(e2.x_2 e)
                {
                    parsedMessage = (Metadata)e.a();
                    throw sneakyThrow(e.n());
                }
                finally
                {
                    if(parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields)
            {
                return h0(unknownFields);
            }

            @Override
            public MetadataBuilder B(e2.H_2 other)
            {
                if(other instanceof Metadata)
                    return mergeFrom((Metadata)other);
                super.B(other);
                return this;
            }

            @Override
            public final MetadataBuilder Q(e2.c0_2 unknownFields)
            {
                return (MetadataBuilder)super.d0(unknownFields);
            }

            @Override
            public final boolean w()
            {
                return true;
            }

            @Override
            public MetadataBuilder b(e2.k_2.g_2 field, Object value)
            {
                return (MetadataBuilder)super.g0(field, value);
            }

            @Override
            public final MetadataBuilder h0(e2.c0_2 unknownFields)
            {
                return (MetadataBuilder)super.h0(unknownFields);
            }

            // lets a checked exception pass through a method that does not declare it
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
            {
                throw (T)thrown;
            }
        }
    }

    /**
     * Numbers 0 to 3 map to the four constants; forNumber and valueOf return null for any other
     * number, which the parser sends to unknown fields and getKind turns into NONE.
     */
    public enum Kind implements e2.Q_2
    {
        NONE(0),
        TEMPLATE(1),
        HTML_IMPORT(2),
        COPY_DOCUMENT_LIVE_APP_DATA(3);

        private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
        private static final Kind[] VALUES = values();
        private final int value;

        Kind(int value)
        {
            this.value = value;
        }

        /**
         * A switch rather than an index into VALUES, so negative or large numbers return null
         * instead of throwing.
         */
        public static Kind forNumber(int number)
        {
            switch(number)
            {
            case 0:
                return NONE;
            case 1:
                return TEMPLATE;
            case 2:
                return HTML_IMPORT;
            case 3:
                return COPY_DOCUMENT_LIVE_APP_DATA;
            default:
                return null;
            }
        }

        /**
         * Same result as forNumber; the parsing constructor and getKind call it.
         */
        public static Kind valueOf(int number)
        {
            return forNumber(number);
        }

        /**
         * Returns the constant's number, which the builder's setKind stores in kind.
         */
        @Override
        public final int a()
        {
            return value;
        }
    }

    /**
     * Wraps one list of Section messages under field 1, with no presence bits of its own.
     */
    public static final class Sections extends e2.u_2 implements e2.K_2
    {
        private static final Sections DEFAULT_INSTANCE = new Sections();
        public static final e2.O_2 PARSER = new e2.c_2()
        {
            @Override
            public Sections e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2
            {
                return new Sections(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * Shared Collections.emptyList() until parsing or a builder supplies elements.
         */
        private List sections;

        private Sections()
        {
            sections = Collections.emptyList();
        }

        private Sections(e2.u_2.b_2 builder)
        {
            super(builder);
        }

        /**
         * Reads one Sections; each tag 10 appends one Section in input order.
         */
        private Sections(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2
        {
            this();
            extensionRegistry.getClass();
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            int mutableBitField0 = 0;
            boolean done = false;
            try
            {
                while(!done)
                {
                    int tag = input.H();
                    switch(tag)
                    {
                    case 0:
                        done = true;
                        break;

                    case 10:
                        if((mutableBitField0 & 1) == 0)
                        {
                            sections = new ArrayList<>();
                            // Plain assignment works as an OR here because bit 1 is the only
                            // tracking bit.
                            mutableBitField0 = 1;
                        }
                        sections.add((Section)input.y(Section.PARSER, extensionRegistry));
                        break;

                    default:
                        if(!e0(input, unknownFields, extensionRegistry, tag))
                            done = true;
                        break;
                    }
                }
            }
            catch(e2.x_2 e)
            {
                throw e.k(this);
            }
            catch(e2.b0_2 e)
            {
                throw e.a().k(this);
            }
            catch(IOException e)
            {
                throw new e2.x_2(e).k(this);
            }
            finally
            {
                // Runs on success and failure, so the list is frozen either way.
                if((mutableBitField0 & 1) != 0)
                    sections = Collections.unmodifiableList(sections);
                this.i = unknownFields.a();
                Y();
            }
        }

        static List getRawSections(Sections message)
        {
            return message.sections;
        }

        static void setSections(Sections message, List value)
        {
            message.sections = value;
        }

        public static Sections getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor()
        {
            return ImageProto.getSectionsDescriptor();
        }

        public static SectionsBuilder newBuilder()
        {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * Empty builder merged with prototype; its list may be adopted without copying.
         */
        public static SectionsBuilder newBuilder(Sections prototype)
        {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        @Override
        protected e2.u_2.f_2 V()
        {
            return ImageProto.getSectionsFieldAccessorTable().d(Sections.class, SectionsBuilder.class);
        }

        @Override
        public boolean equals(Object obj)
        {
            if(obj == this)
                return true;
            if(!(obj instanceof Sections))
                return super.equals(obj);
            Sections other = (Sections)obj;
            if(!getSectionsList().equals(other.getSectionsList()))
                return false;
            if(!this.i.equals(other.i))
                return false;
            return true;
        }

        /**
         * Example with one Section: h = (779 + D) * 37 + 1, times 53 plus the list's hash, then h
         * * 29 plus the unknown-field hash; an empty list skips the middle step.
         */
        @Override
        public int hashCode()
        {
            int memoized = this.g;
            if(memoized != 0)
                return memoized;
            int hash = 779 + getDescriptor().hashCode();
            if(getSectionsCount() > 0)
                hash = (hash * 37 + 1) * 53 + getSectionsList().hashCode();
            hash = hash * 29 + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        /**
         * Sums each Section's nested size under field 1 plus unknown fields; cached in this.h.
         */
        @Override
        public int j()
        {
            int size = this.h;
            if(size != -1)
                return size;
            size = 0;
            for(int index = 0; index < sections.size(); index++)
                size += e2.i_2.E(1, (e2.I_2)sections.get(index));
            size += this.i.j();
            this.h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n()
        {
            return this.i;
        }

        @Override
        public Sections k()
        {
            return DEFAULT_INSTANCE;
        }

        public int getSectionsCount()
        {
            return sections.size();
        }

        public List getSectionsList()
        {
            return sections;
        }

        /**
         * Writes each Section under field 1 in list order, then unknown fields.
         */
        @Override
        public void t(e2.i_2 output) throws IOException
        {
            for(int index = 0; index < sections.size(); index++)
                output.A0(1, (e2.I_2)sections.get(index));
            this.i.t(output);
        }

        @Override
        public e2.O_2 v()
        {
            return PARSER;
        }

        @Override
        public SectionsBuilder p()
        {
            return newBuilder();
        }

        @Override
        public final boolean w()
        {
            byte isInitialized = memoizedIsInitialized;
            if(isInitialized == 1)
                return true;
            if(isInitialized == 0)
                return false;
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        protected SectionsBuilder b0(e2.u_2.c_2 parent)
        {
            return new SectionsBuilder(parent);
        }

        @Override
        public SectionsBuilder c()
        {
            return this == DEFAULT_INSTANCE ? new SectionsBuilder() : new SectionsBuilder().mergeFrom(this);
        }

        /**
         * Section's bits: id 1, title 2, summary 4, component 8, for fields 1 to 4; component
         * holds a raw app.proto.ComponentType number.
         */
        public static final class Section extends e2.u_2 implements e2.K_2
        {
            private static final Section DEFAULT_INSTANCE = new Section();
            public static final e2.O_2 PARSER = new e2.c_2()
            {
                @Override
                public Section e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2
                {
                    return new Section(input, extensionRegistry);
                }
            };
            private byte memoizedIsInitialized = -1;
            private volatile Object id;
            private volatile Object title;
            private volatile Object summary;
            private int component;
            private int bitField0;

            private Section()
            {
                id = "";
                title = "";
                summary = "";
                component = 0;
            }

            private Section(e2.u_2.b_2 builder)
            {
                super(builder);
            }

            /**
             * Reads one Section; a field seen twice keeps its later value.
             */
            private Section(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2
            {
                this();
                // A null registry throws NullPointerException here.
                extensionRegistry.getClass();
                e2.c0_2.b_2 unknownFields = e2.c0_2.C();
                boolean done = false;
                try
                {
                    while(!done)
                    {
                        int tag = input.H();
                        switch(tag)
                        {
                        case 0:
                            done = true;
                            break;

                        case 10:
                        {
                            e2.g_2 bytes = input.p();
                            bitField0 |= 1;
                            id = bytes;
                            break;
                        }

                        case 18:
                        {
                            e2.g_2 bytes = input.p();
                            bitField0 |= 2;
                            title = bytes;
                            break;
                        }

                        case 26:
                        {
                            e2.g_2 bytes = input.p();
                            bitField0 |= 4;
                            summary = bytes;
                            break;
                        }

                        // Only numbers that app.proto.ComponentType.fromNumber recognises are
                        // stored; others go to unknownFields under 4 with bit 8 left clear, so
                        // getComponent returns UNKNOWN.
                        case 32:
                        {
                            int rawValue = input.r();
                            if(app.proto.ComponentType.fromNumber(rawValue) == null)
                            {
                                unknownFields.P(4, rawValue);
                            } else
                            {
                                bitField0 |= 8;
                                component = rawValue;
                            }
                            break;
                        }

                        default:
                            if(!e0(input, unknownFields, extensionRegistry, tag))
                                done = true;
                            break;
                        }
                    }
                }
                catch(e2.x_2 e)
                {
                    throw e.k(this);
                }
                catch(e2.b0_2 e)
                {
                    throw e.a().k(this);
                }
                catch(IOException e)
                {
                    throw new e2.x_2(e).k(this);
                }
                finally
                {
                    this.i = unknownFields.a();
                    Y();
                }
            }

            public static SectionBuilder newBuilder()
            {
                return DEFAULT_INSTANCE.c();
            }

            static Object getRawSummary(Section section)
            {
                return section.summary;
            }

            static Object getRawId(Section section)
            {
                return section.id;
            }

            static Object getRawTitle(Section section)
            {
                return section.title;
            }

            static void setBitField0(Section section, int value)
            {
                section.bitField0 = value;
            }

            static void setSummary(Section section, Object value)
            {
                section.summary = value;
            }

            static void setId(Section section, Object value)
            {
                section.id = value;
            }

            static void setTitle(Section section, Object value)
            {
                section.title = value;
            }

            static void setComponent(Section section, int value)
            {
                section.component = value;
            }

            public static Section getDefaultInstance()
            {
                return DEFAULT_INSTANCE;
            }

            public static final e2.k_2.b_2 getDescriptor()
            {
                return ImageProto.getSectionDescriptor();
            }

            public boolean hasSummary()
            {
                return (bitField0 & 4) != 0;
            }

            public boolean hasId()
            {
                return (bitField0 & 1) != 0;
            }

            public boolean hasTitle()
            {
                return (bitField0 & 2) != 0;
            }

            public boolean hasComponent()
            {
                return (bitField0 & 8) != 0;
            }

            @Override
            public SectionBuilder p()
            {
                return newBuilder();
            }

            @Override
            protected SectionBuilder b0(e2.u_2.c_2 parent)
            {
                return new SectionBuilder(parent);
            }

            @Override
            public SectionBuilder c()
            {
                return this == DEFAULT_INSTANCE ? new SectionBuilder() : new SectionBuilder().mergeFrom(this);
            }

            @Override
            protected e2.u_2.f_2 V()
            {
                return ImageProto.getSectionFieldAccessorTable().d(Section.class, SectionBuilder.class);
            }

            /**
             * Compares id, title, summary and the raw component number, each only when present,
             * after checking presence matches, then unknown fields.
             */
            @Override
            public boolean equals(Object obj)
            {
                if(obj == this)
                    return true;
                if(!(obj instanceof Section))
                    return super.equals(obj);
                Section other = (Section)obj;
                if(hasId() != other.hasId())
                    return false;
                if(hasId() && !getId().equals(other.getId()))
                    return false;
                if(hasTitle() != other.hasTitle())
                    return false;
                if(hasTitle() && !getTitle().equals(other.getTitle()))
                    return false;
                if(hasSummary() != other.hasSummary())
                    return false;
                if(hasSummary() && !getSummary().equals(other.getSummary()))
                    return false;
                if(hasComponent() != other.hasComponent())
                    return false;
                if(hasComponent() && component != other.component)
                    return false;
                if(!this.i.equals(other.i))
                    return false;
                return true;
            }

            /**
             * Example with only component set to c: h = (779 + D) * 37 + 4, times 53 plus c, then
             * h * 29 plus the unknown-field hash.
             */
            @Override
            public int hashCode()
            {
                int memoized = this.g;
                if(memoized != 0)
                    return memoized;
                int hash = 779 + getDescriptor().hashCode();
                if(hasId())
                    hash = (hash * 37 + 1) * 53 + getId().hashCode();
                if(hasTitle())
                    hash = (hash * 37 + 2) * 53 + getTitle().hashCode();
                if(hasSummary())
                    hash = (hash * 37 + 3) * 53 + getSummary().hashCode();
                if(hasComponent())
                    hash = (hash * 37 + 4) * 53 + component;
                hash = hash * 29 + this.i.hashCode();
                this.g = hash;
                return hash;
            }

            /**
             * Cached in this.h; the guards match t().
             */
            @Override
            public int j()
            {
                int size = this.h;
                if(size != -1)
                    return size;
                size = 0;
                if((bitField0 & 1) != 0)
                    size += e2.u_2.M(1, id);
                if((bitField0 & 2) != 0)
                    size += e2.u_2.M(2, title);
                if((bitField0 & 4) != 0)
                    size += e2.u_2.M(3, summary);
                if((bitField0 & 8) != 0)
                    size += e2.i_2.l(4, component);
                size += this.i.j();
                this.h = size;
                return size;
            }

            @Override
            public final e2.c0_2 n()
            {
                return this.i;
            }

            @Override
            public void t(e2.i_2 output) throws IOException
            {
                if((bitField0 & 1) != 0)
                    e2.u_2.i0(output, 1, id);
                if((bitField0 & 2) != 0)
                    e2.u_2.i0(output, 2, title);
                if((bitField0 & 4) != 0)
                    e2.u_2.i0(output, 3, summary);
                if((bitField0 & 8) != 0)
                    output.m0(4, component);
                this.i.t(output);
            }

            @Override
            public Section k()
            {
                return DEFAULT_INSTANCE;
            }

            @Override
            public e2.O_2 v()
            {
                return PARSER;
            }

            @Override
            public final boolean w()
            {
                byte isInitialized = memoizedIsInitialized;
                if(isInitialized == 1)
                    return true;
                if(isInitialized == 0)
                    return false;
                memoizedIsInitialized = 1;
                return true;
            }

            public String getSummary()
            {
                Object ref = summary;
                if(ref instanceof String)
                    return (String)ref;
                e2.g_2 bytes = (e2.g_2)ref;
                String value = bytes.U();
                if(bytes.G())
                    summary = value;
                return value;
            }

            public String getId()
            {
                Object ref = id;
                if(ref instanceof String)
                    return (String)ref;
                e2.g_2 bytes = (e2.g_2)ref;
                String value = bytes.U();
                if(bytes.G())
                    id = value;
                return value;
            }

            public String getTitle()
            {
                Object ref = title;
                if(ref instanceof String)
                    return (String)ref;
                e2.g_2 bytes = (e2.g_2)ref;
                String value = bytes.U();
                if(bytes.G())
                    title = value;
                return value;
            }

            /**
             * Falls back to UNKNOWN for any number that fromNumber does not map.
             */
            public app.proto.ComponentType getComponent()
            {
                app.proto.ComponentType value = app.proto.ComponentType.fromNumber(component);
                return value == null ? app.proto.ComponentType.UNKNOWN : value;
            }

            /**
             * Mutable Section with the same bit layout; strings start empty and component at 0.
             */
            public static final class SectionBuilder extends e2.u_2.b_2 implements e2.K_2
            {
                private int bitField0;
                private Object id = "";
                private Object title = "";
                private Object summary = "";
                private int component = 0;

                private SectionBuilder()
                {
                    maybeForceBuilderInitialization();
                }

                private SectionBuilder(e2.u_2.c_2 parent)
                {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization()
                {
                    // no message fields, so there are no nested field builders to create
                }

                @Override
                protected e2.u_2.f_2 Z()
                {
                    return ImageProto.getSectionFieldAccessorTable().d(Section.class, SectionBuilder.class);
                }

                @Override
                public e2.k_2.b_2 g()
                {
                    return ImageProto.getSectionDescriptor();
                }

                @Override
                public SectionBuilder h(e2.k_2.g_2 field, Object value)
                {
                    return (SectionBuilder)super.T(field, value);
                }

                @Override
                public Section a()
                {
                    Section result = d();
                    if(!result.w())
                        throw e2.a_2.a_3.R(result);
                    return result;
                }

                /**
                 * Strings and component are copied whatever their bits; a component never set goes
                 * in as 0 with bit 8 clear, so hasComponent is false.
                 */
                @Override
                public Section d()
                {
                    Section result = new Section(this);
                    int fromBitField0 = bitField0;
                    int toBitField0 = 0;
                    if((fromBitField0 & 1) != 0)
                        toBitField0 = 1;
                    Section.setId(result, id);
                    if((fromBitField0 & 2) != 0)
                        toBitField0 |= 2;
                    Section.setTitle(result, title);
                    if((fromBitField0 & 4) != 0)
                        toBitField0 |= 4;
                    Section.setSummary(result, summary);
                    if((fromBitField0 & 8) != 0)
                        toBitField0 |= 8;
                    Section.setComponent(result, component);
                    Section.setBitField0(result, toBitField0);
                    e0();
                    return result;
                }

                @Override
                public SectionBuilder clone()
                {
                    return (SectionBuilder)super.U();
                }

                @Override
                public Section k()
                {
                    return Section.getDefaultInstance();
                }

                /**
                 * Copies present fields; component passes through getComponent and setComponent,
                 * so the stored number is the enum's a() value.
                 */
                public SectionBuilder mergeFrom(Section other)
                {
                    if(other == Section.getDefaultInstance())
                        return this;
                    if(other.hasId())
                    {
                        bitField0 |= 1;
                        id = Section.getRawId(other);
                        f0();
                    }
                    if(other.hasTitle())
                    {
                        bitField0 |= 2;
                        title = Section.getRawTitle(other);
                        f0();
                    }
                    if(other.hasSummary())
                    {
                        bitField0 |= 4;
                        summary = Section.getRawSummary(other);
                        f0();
                    }
                    if(other.hasComponent())
                        setComponent(other.getComponent());
                    Q(other.i);
                    f0();
                    return this;
                }

                @Override
                public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry)
                {
                    return H(input, extensionRegistry);
                }

                /**
                 * On failure, the partial Section from e.a() is merged in the finally block before
                 * e.n() is rethrown unchecked.
                 */
                @Override
                public SectionBuilder H(e2.h_2 input, e2.q_2 extensionRegistry)
                {
                    Section parsedMessage = null;
                    try
                    {
                        parsedMessage = (Section)Section.PARSER.e(input, extensionRegistry);
                    }
                    catch(e2.x_2 e)
                    {
                        parsedMessage = (Section)e.a();
                        throw sneakyThrow(e.n());
                    }
                    finally
                    {
                        if(parsedMessage != null)
                            mergeFrom(parsedMessage);
                    }
                    return this;
                }

                @Override
                public SectionBuilder B(e2.H_2 other)
                {
                    if(other instanceof Section)
                        return mergeFrom((Section)other);
                    super.B(other);
                    return this;
                }

                @Override
                public final SectionBuilder Q(e2.c0_2 unknownFields)
                {
                    return (SectionBuilder)super.d0(unknownFields);
                }

                @Override
                public SectionBuilder b(e2.k_2.g_2 field, Object value)
                {
                    return (SectionBuilder)super.g0(field, value);
                }

                @Override
                public e2.H_2.a_2 u(e2.c0_2 unknownFields)
                {
                    return h0(unknownFields);
                }

                /**
                 * value.getClass() throws NullPointerException for null before the bit is set, so
                 * a failed call leaves the builder unchanged.
                 */
                public SectionBuilder setComponent(app.proto.ComponentType value)
                {
                    value.getClass();
                    bitField0 |= 8;
                    component = value.a();
                    f0();
                    return this;
                }

                @Override
                public final SectionBuilder h0(e2.c0_2 unknownFields)
                {
                    return (SectionBuilder)super.h0(unknownFields);
                }

                @Override
                public final boolean w()
                {
                    return true;
                }

                // lets a checked exception pass through a method that does not declare it
                private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
                {
                    throw (T)thrown;
                }
            }
        }

        /**
         * Bit 1 of bitField0 marks sections as this builder's own mutable copy; while clear, the
         * list may be shared with a message and must be copied before any change.
         */
        public static final class SectionsBuilder extends e2.u_2.b_2 implements e2.K_2
        {
            private int bitField0;
            /**
             * Once getSectionsFieldBuilder creates it, it holds the list and sections is null.
             */
            private e2.T_2 sectionsBuilder;
            private List sections = Collections.emptyList();

            private SectionsBuilder()
            {
                maybeForceBuilderInitialization();
            }

            private SectionsBuilder(e2.u_2.c_2 parent)
            {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Copy-on-write for sections: copies into an ArrayList on the first edit and sets bit
             * 1.
             */
            private void ensureSectionsMutable()
            {
                if((bitField0 & 1) == 0)
                {
                    sections = new ArrayList<>(sections);
                    bitField0 |= 1;
                }
            }

            /**
             * Passes the list and its ownership bit to a new e2.T_2 and nulls sections.
             */
            private e2.T_2 getSectionsFieldBuilder()
            {
                if(sectionsBuilder == null)
                {
                    sectionsBuilder = new e2.T_2(sections, (bitField0 & 1) != 0, X(), c0());
                    sections = null;
                }
                return sectionsBuilder;
            }

            private void maybeForceBuilderInitialization()
            {
                if(e2.u_2.j)
                    getSectionsFieldBuilder();
            }

            @Override
            protected e2.u_2.f_2 Z()
            {
                return ImageProto.getSectionsFieldAccessorTable().d(Sections.class, SectionsBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g()
            {
                return ImageProto.getSectionsDescriptor();
            }

            @Override
            public SectionsBuilder h(e2.k_2.g_2 field, Object value)
            {
                return (SectionsBuilder)super.T(field, value);
            }

            @Override
            public Sections a()
            {
                Sections result = d();
                if(!result.w())
                    throw e2.a_2.a_3.R(result);
                return result;
            }

            /**
             * Without a field builder, an owned list is wrapped unmodifiable and bit 1 cleared, so
             * result and builder share it; with one, sectionsBuilder.e() supplies the list.
             */
            @Override
            public Sections d()
            {
                Sections result = new Sections(this);
                List sectionsValue;
                if(sectionsBuilder == null)
                {
                    if((bitField0 & 1) != 0)
                    {
                        sections = Collections.unmodifiableList(sections);
                        bitField0 &= ~1;
                    }
                    sectionsValue = sections;
                } else
                {
                    sectionsValue = sectionsBuilder.e();
                }
                Sections.setSections(result, sectionsValue);
                e0();
                return result;
            }

            @Override
            public SectionsBuilder clone()
            {
                return (SectionsBuilder)super.U();
            }

            @Override
            public Sections k()
            {
                return Sections.getDefaultInstance();
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry)
            {
                return H(input, extensionRegistry);
            }

            /**
             * Example: an empty builder merged with a Sections of two adopts that list as is;
             * merging a second Sections of one more then copies the two into a new ArrayList and
             * appends, ending with three.
             */
            public SectionsBuilder mergeFrom(Sections other)
            {
                if(other == Sections.getDefaultInstance())
                    return this;
                if(sectionsBuilder == null)
                {
                    if(!Sections.getRawSections(other).isEmpty())
                    {
                        if(sections.isEmpty())
                        {
                            sections = Sections.getRawSections(other);
                            bitField0 &= ~1;
                        } else
                        {
                            ensureSectionsMutable();
                            sections.addAll(Sections.getRawSections(other));
                        }
                        f0();
                    }
                } else if(!Sections.getRawSections(other).isEmpty())
                {
                    // A true sectionsBuilder.o() drops the field builder through g() and adopts
                    // other's list directly, recreating it only when e2.u_2.j is set; otherwise
                    // the list goes to sectionsBuilder.b.
                    if(sectionsBuilder.o())
                    {
                        sectionsBuilder.g();
                        sectionsBuilder = null;
                        sections = Sections.getRawSections(other);
                        bitField0 &= ~1;
                        sectionsBuilder = e2.u_2.j ? getSectionsFieldBuilder() : null;
                    } else
                    {
                        sectionsBuilder.b(Sections.getRawSections(other));
                    }
                }
                Q(other.i);
                f0();
                return this;
            }

            /**
             * A partial Sections from a failed parse is merged in the finally block before e.n()
             * is rethrown unchecked.
             */
            @Override
            public SectionsBuilder H(e2.h_2 input, e2.q_2 extensionRegistry)
            {
                Sections parsedMessage = null;
                try
                {
                    parsedMessage = (Sections)Sections.PARSER.e(input, extensionRegistry);
                }
                catch(e2.x_2 e)
                {
                    parsedMessage = (Sections)e.a();
                    throw sneakyThrow(e.n());
                }
                finally
                {
                    if(parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public SectionsBuilder B(e2.H_2 other)
            {
                if(other instanceof Sections)
                    return mergeFrom((Sections)other);
                super.B(other);
                return this;
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields)
            {
                return h0(unknownFields);
            }

            @Override
            public final SectionsBuilder Q(e2.c0_2 unknownFields)
            {
                return (SectionsBuilder)super.d0(unknownFields);
            }

            @Override
            public SectionsBuilder b(e2.k_2.g_2 field, Object value)
            {
                return (SectionsBuilder)super.g0(field, value);
            }

            @Override
            public final boolean w()
            {
                return true;
            }

            @Override
            public final SectionsBuilder h0(e2.c0_2 unknownFields)
            {
                return (SectionsBuilder)super.h0(unknownFields);
            }

            // lets a checked exception pass through a method that does not declare it
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
            {
                throw (T)thrown;
            }
        }
    }

    /**
     * Builder bits differ from the message's: name 1, level 2, title 4, height 8, width 0x10,
     * summary 0x20, items owned 0x40, score 0x80, label 0x100, updatedAt 0x200, details 0x400,
     * createdAt 0x800, keywords owned 0x1000, hidden 0x2000, categories owned 0x4000, visible
     * 0x8000, url 0x10000, host 0x20000, enabled 0x40000, kind 0x80000, path 0x100000, sections
     * 0x200000, revision 0x400000. The three owned bits mark lists this builder may change in
     * place; d() translates the rest.
     */
    public static final class AppDescriptorBuilder extends e2.u_2.b_2 implements e2.K_2
    {
        private boolean hidden;
        private boolean visible;
        private boolean enabled;
        private Sections sections;
        /**
         * Null until getSectionsFieldBuilder creates it; afterwards sections is null and
         * getSections, mergeSections and d() go through this field builder.
         */
        private e2.V_2 sectionsBuilder;
        private int revision;
        private int bitField0;
        private int level;
        private int height;
        private int width;
        /**
         * Once created, items is null and the list lives here, so code must check itemsBuilder
         * before touching items.
         */
        private e2.T_2 itemsBuilder;
        private double score;
        private long updatedAt;
        private Metadata details;
        /**
         * Same rule as sectionsBuilder, for details.
         */
        private e2.V_2 detailsBuilder;
        private long createdAt;
        private Object name = "";
        private Object title = "";
        private Object summary = "";
        private List items = Collections.emptyList();
        private Object label = "";
        private e2.C_2 keywords = e2.B_2.j;
        private e2.C_2 categories = e2.B_2.j;
        private Object url = "";
        private Object host = "";
        private int kind = 0;
        private Object path = "";

        private AppDescriptorBuilder()
        {
            maybeForceBuilderInitialization();
        }

        private AppDescriptorBuilder(e2.u_2.c_2 parent)
        {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * Copy-on-write for categories: copied into a new e2.B_2 on the first edit after adoption
         * or after d() froze it, with bit 0x4000 then marking ownership.
         */
        private void ensureCategoriesMutable()
        {
            if((bitField0 & 0x4000) == 0)
            {
                categories = new e2.B_2(categories);
                bitField0 |= 0x4000;
            }
        }

        /**
         * Same for items, with an ArrayList and bit 0x40.
         */
        private void ensureItemsMutable()
        {
            if((bitField0 & 0x40) == 0)
            {
                items = new ArrayList<>(items);
                bitField0 |= 0x40;
            }
        }

        /**
         * Same for keywords, with bit 0x1000.
         */
        private void ensureKeywordsMutable()
        {
            if((bitField0 & 0x1000) == 0)
            {
                keywords = new e2.B_2(keywords);
                bitField0 |= 0x1000;
            }
        }

        /**
         * Seeds the field builder with getSections(), the default instance when nothing is set,
         * then nulls sections so the field builder holds the value.
         */
        private e2.V_2 getSectionsFieldBuilder()
        {
            if(sectionsBuilder == null)
            {
                sectionsBuilder = new e2.V_2(getSections(), X(), c0());
                sections = null;
            }
            return sectionsBuilder;
        }

        /**
         * Gives the list and whether this builder owns it, bit 0x40, to a new e2.T_2, then nulls
         * items.
         */
        private e2.T_2 getItemsFieldBuilder()
        {
            if(itemsBuilder == null)
            {
                itemsBuilder = new e2.T_2(items, (bitField0 & 0x40) != 0, X(), c0());
                items = null;
            }
            return itemsBuilder;
        }

        /**
         * Like getSectionsFieldBuilder, seeded with getDetails().
         */
        private e2.V_2 getDetailsFieldBuilder()
        {
            if(detailsBuilder == null)
            {
                detailsBuilder = new e2.V_2(getDetails(), X(), c0());
                details = null;
            }
            return detailsBuilder;
        }

        /**
         * When the static flag e2.u_2.j is true, all three field builders are created up front.
         */
        private void maybeForceBuilderInitialization()
        {
            if(e2.u_2.j)
            {
                getItemsFieldBuilder();
                getDetailsFieldBuilder();
                getSectionsFieldBuilder();
            }
        }

        /**
         * Merges directly when other is an AppDescriptor; any other message goes to the superclass
         * B.
         */
        @Override
        public AppDescriptorBuilder B(e2.H_2 other)
        {
            if(other instanceof AppDescriptor)
                return mergeFrom((AppDescriptor)other);
            super.B(other);
            return this;
        }

        /**
         * Merges into existing details instead of replacing. Without a field builder, a set and
         * non-default current value is combined through
         * Metadata.newBuilder(details).mergeFrom(value).d(), so lists concatenate: current values
         * [a] and incoming [b] give [a, b]; otherwise value is taken as is. With a field builder,
         * f(value) receives it. Either way bit 0x400 ends set.
         */
        public AppDescriptorBuilder mergeDetails(Metadata value)
        {
            e2.V_2 fieldBuilder = detailsBuilder;
            if(fieldBuilder == null)
            {
                if((bitField0 & 0x400) != 0)
                {
                    Metadata current = details;
                    if(current != null && current != Metadata.getDefaultInstance())
                        value = Metadata.newBuilder(details).mergeFrom(value).d();
                }
                details = value;
                f0();
            } else
            {
                fieldBuilder.f(value);
            }
            bitField0 |= 0x400;
            return this;
        }

        @Override
        public final AppDescriptorBuilder Q(e2.c0_2 unknownFields)
        {
            return (AppDescriptorBuilder)super.d0(unknownFields);
        }

        /**
         * Builder bit 0x80 becomes message bit 0x40 in d().
         */
        public AppDescriptorBuilder setScore(double value)
        {
            bitField0 |= 0x80;
            score = value;
            f0();
            return this;
        }

        /**
         * Builder bit 0x400000 becomes message bit 0x80000 in d().
         */
        public AppDescriptorBuilder setRevision(int value)
        {
            bitField0 |= 0x400000;
            revision = value;
            f0();
            return this;
        }

        /**
         * Builder bit 0x8000 becomes message bit 0x1000 in d().
         */
        public AppDescriptorBuilder setVisible(boolean value)
        {
            bitField0 |= 0x8000;
            visible = value;
            f0();
            return this;
        }

        /**
         * Builder bit 0x2000 becomes message bit 0x800 in d().
         */
        public AppDescriptorBuilder setHidden(boolean value)
        {
            bitField0 |= 0x2000;
            hidden = value;
            f0();
            return this;
        }

        /**
         * Builder bit 0x800 becomes message bit 0x400 in d().
         */
        public AppDescriptorBuilder setCreatedAt(long value)
        {
            bitField0 |= 0x800;
            createdAt = value;
            f0();
            return this;
        }

        /**
         * Builder bit 0x200 becomes message bit 0x100 in d().
         */
        public AppDescriptorBuilder setUpdatedAt(long value)
        {
            bitField0 |= 0x200;
            updatedAt = value;
            f0();
            return this;
        }

        @Override
        public AppDescriptorBuilder b(e2.k_2.g_2 field, Object value)
        {
            return (AppDescriptorBuilder)super.g0(field, value);
        }

        /**
         * height keeps bit 8 on both sides.
         */
        public AppDescriptorBuilder setHeight(int value)
        {
            bitField0 |= 8;
            height = value;
            f0();
            return this;
        }

        /**
         * A null value throws NullPointerException before any state changes; the stored number is
         * value.a(), and builder bit 0x80000 becomes message bit 0x10000.
         */
        public AppDescriptorBuilder setKind(Kind value)
        {
            value.getClass();
            bitField0 |= 0x80000;
            kind = value.a();
            f0();
            return this;
        }

        /**
         * Builder bit 0x40000 becomes message bit 0x8000 in d().
         */
        public AppDescriptorBuilder setEnabled(boolean value)
        {
            bitField0 |= 0x40000;
            enabled = value;
            f0();
            return this;
        }

        /**
         * level keeps bit 2 on both sides.
         */
        public AppDescriptorBuilder setLevel(int value)
        {
            bitField0 |= 2;
            level = value;
            f0();
            return this;
        }

        @Override
        public final AppDescriptorBuilder h0(e2.c0_2 unknownFields)
        {
            return (AppDescriptorBuilder)super.h0(unknownFields);
        }

        /**
         * width keeps bit 0x10 on both sides.
         */
        public AppDescriptorBuilder setWidth(int value)
        {
            bitField0 |= 0x10;
            width = value;
            f0();
            return this;
        }

        @Override
        protected e2.u_2.f_2 Z()
        {
            return ImageProto.getAppDescriptorFieldAccessorTable().d(AppDescriptor.class, AppDescriptorBuilder.class);
        }

        @Override
        public e2.k_2.b_2 g()
        {
            return ImageProto.getAppDescriptorDescriptor();
        }

        /**
         * Casts the result of super.T(field, value) back to AppDescriptorBuilder so calls can
         * chain.
         */
        @Override
        public AppDescriptorBuilder h(e2.k_2.g_2 field, Object value)
        {
            return (AppDescriptorBuilder)super.T(field, value);
        }

        /**
         * d() plus the w() check; a fresh AppDescriptor starts its cache at -1, so w() returns
         * true and this does not throw.
         */
        @Override
        public AppDescriptor a()
        {
            AppDescriptor result = d();
            if(!result.w())
                throw e2.a_2.a_3.R(result);
            return result;
        }

        /**
         * Copies builder state into a new message and translates presence bits. Example: with only
         * score and revision set, fromBitField0 is 0x400080 and toBitField0 ends as 0x40 | 0x80000
         * = 0x80040, so hasScore and hasRevision are true.
         */
        @Override
        public AppDescriptor d()
        {
            AppDescriptor result = new AppDescriptor(this);
            int fromBitField0 = bitField0;
            int toBitField0 = 0;
            if((fromBitField0 & 1) != 0)
                toBitField0 = 1;
            // Strings are copied even when unset, so the message holds the builder's "" with its
            // bit clear.
            AppDescriptor.setName(result, name);
            if((fromBitField0 & 2) != 0)
            {
                AppDescriptor.setLevel(result, level);
                toBitField0 |= 2;
            }
            if((fromBitField0 & 4) != 0)
                toBitField0 |= 4;
            AppDescriptor.setTitle(result, title);
            if((fromBitField0 & 8) != 0)
            {
                AppDescriptor.setHeight(result, height);
                toBitField0 |= 8;
            }
            if((fromBitField0 & 0x10) != 0)
            {
                AppDescriptor.setWidth(result, width);
                toBitField0 |= 0x10;
            }
            if((fromBitField0 & 0x20) != 0)
                toBitField0 |= 0x20;
            AppDescriptor.setSummary(result, summary);
            List itemsValue;
            // Without a field builder, an owned list is wrapped unmodifiable and bit 0x40 cleared,
            // so message and builder share it and a later builder edit copies first; with one,
            // itemsBuilder.e() supplies the list.
            if(itemsBuilder == null)
            {
                if((bitField0 & 0x40) != 0)
                {
                    items = Collections.unmodifiableList(items);
                    bitField0 &= ~0x40;
                }
                itemsValue = items;
            } else
            {
                itemsValue = itemsBuilder.e();
            }
            AppDescriptor.setItems(result, itemsValue);
            if((fromBitField0 & 0x80) != 0)
            {
                AppDescriptor.setScore(result, score);
                toBitField0 |= 0x40;
            }
            if((fromBitField0 & 0x100) != 0)
                toBitField0 |= 0x80;
            AppDescriptor.setLabel(result, label);
            if((fromBitField0 & 0x200) != 0)
            {
                AppDescriptor.setUpdatedAt(result, updatedAt);
                toBitField0 |= 0x100;
            }
            if((fromBitField0 & 0x400) != 0)
            {
                // Takes details from the field builder's b() when one exists, else from the plain
                // field.
                AppDescriptor.setDetails(result, detailsBuilder == null ? details : (Metadata)detailsBuilder.b());
                toBitField0 |= 0x200;
            }
            if((fromBitField0 & 0x800) != 0)
            {
                AppDescriptor.setCreatedAt(result, createdAt);
                toBitField0 |= 0x400;
            }
            // The live bitField0 is tested and cleared rather than fromBitField0, because giving
            // up ownership must stick in the builder: once the list is shared with the result, the
            // next edit must copy.
            if((bitField0 & 0x1000) != 0)
            {
                keywords = keywords.s();
                bitField0 &= ~0x1000;
            }
            AppDescriptor.setKeywords(result, keywords);
            if((fromBitField0 & 0x2000) != 0)
            {
                AppDescriptor.setHidden(result, hidden);
                toBitField0 |= 0x800;
            }
            if((bitField0 & 0x4000) != 0)
            {
                categories = categories.s();
                bitField0 &= ~0x4000;
            }
            AppDescriptor.setCategories(result, categories);
            if((fromBitField0 & 0x8000) != 0)
            {
                AppDescriptor.setVisible(result, visible);
                toBitField0 |= 0x1000;
            }
            // url, host and path are copied unconditionally like the other strings; only their
            // bits depend on the flags.
            if((fromBitField0 & 0x10000) != 0)
                toBitField0 |= 0x2000;
            AppDescriptor.setUrl(result, url);
            if((fromBitField0 & 0x20000) != 0)
                toBitField0 |= 0x4000;
            AppDescriptor.setHost(result, host);
            if((fromBitField0 & 0x40000) != 0)
            {
                AppDescriptor.setEnabled(result, enabled);
                toBitField0 |= 0x8000;
            }
            // kind is copied even when unset, as 0, with message bit 0x10000 left clear.
            if((fromBitField0 & 0x80000) != 0)
                toBitField0 |= 0x10000;
            AppDescriptor.setKind(result, kind);
            if((fromBitField0 & 0x100000) != 0)
                toBitField0 |= 0x20000;
            AppDescriptor.setPath(result, path);
            // sections comes from sectionsBuilder.b() when a field builder exists, else from the
            // plain field.
            if((fromBitField0 & 0x200000) != 0)
            {
                AppDescriptor.setSections(result, sectionsBuilder == null ? sections : (Sections)sectionsBuilder.b());
                toBitField0 |= 0x40000;
            }
            if((fromBitField0 & 0x400000) != 0)
            {
                AppDescriptor.setRevision(result, revision);
                toBitField0 |= 0x80000;
            }
            // The translated mask is installed once, after every field is in place.
            AppDescriptor.setBitField0(result, toBitField0);
            e0();
            return result;
        }

        @Override
        public AppDescriptorBuilder clone()
        {
            return (AppDescriptorBuilder)super.U();
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry)
        {
            return H(input, extensionRegistry);
        }

        /**
         * Returns the default instance while nothing is set; once a field builder exists, reads
         * through its e().
         */
        public Sections getSections()
        {
            e2.V_2 fieldBuilder = sectionsBuilder;
            if(fieldBuilder == null)
            {
                Sections value = sections;
                return value == null ? Sections.getDefaultInstance() : value;
            }
            return (Sections)fieldBuilder.e();
        }

        @Override
        public AppDescriptor k()
        {
            return AppDescriptor.getDefaultInstance();
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields)
        {
            return h0(unknownFields);
        }

        /**
         * Same as getSections, for details.
         */
        public Metadata getDetails()
        {
            e2.V_2 fieldBuilder = detailsBuilder;
            if(fieldBuilder == null)
            {
                Metadata value = details;
                return value == null ? Metadata.getDefaultInstance() : value;
            }
            return (Metadata)fieldBuilder.e();
        }

        @Override
        public final boolean w()
        {
            return true;
        }

        /**
         * Works like mergeDetails with bit 0x200000: a set, non-default current value absorbs
         * value through Sections.newBuilder(sections).mergeFrom(value).d(), which concatenates
         * their section lists.
         */
        public AppDescriptorBuilder mergeSections(Sections value)
        {
            e2.V_2 fieldBuilder = sectionsBuilder;
            if(fieldBuilder == null)
            {
                if((bitField0 & 0x200000) != 0)
                {
                    Sections current = sections;
                    if(current != null && current != Sections.getDefaultInstance())
                        value = Sections.newBuilder(sections).mergeFrom(value).d();
                }
                sections = value;
                f0();
            } else
            {
                fieldBuilder.f(value);
            }
            bitField0 |= 0x200000;
            return this;
        }

        /**
         * Copies every field present in other. Scalars and strings overwrite; details and sections
         * merge; items, keywords and categories append or, when this builder's list is empty,
         * adopt other's list without copying. Example: a builder with name "a" and keywords [k1]
         * merged with a message holding name "b" and keywords [k2] ends with name "b" and keywords
         * [k1, k2].
         */
        public AppDescriptorBuilder mergeFrom(AppDescriptor other)
        {
            // Merging the default instance changes nothing and returns at once.
            if(other == AppDescriptor.getDefaultInstance())
                return this;
            if(other.hasName())
            {
                bitField0 |= 1;
                // Copies the stored String or e2.g_2 as is; name uses bit 1 on both sides.
                name = AppDescriptor.getRawName(other);
                f0();
            }
            if(other.hasLevel())
                setLevel(other.getLevel());
            if(other.hasTitle())
            {
                bitField0 |= 4;
                title = AppDescriptor.getRawTitle(other);
                f0();
            }
            if(other.hasHeight())
                setHeight(other.getHeight());
            if(other.hasWidth())
                setWidth(other.getWidth());
            if(other.hasSummary())
            {
                bitField0 |= 0x20;
                summary = AppDescriptor.getRawSummary(other);
                f0();
            }
            // Adopts other's item list when ours is empty, clearing 0x40 because the adopted list
            // belongs to other; otherwise copies ours through ensureItemsMutable and appends.
            if(itemsBuilder == null)
            {
                if(!AppDescriptor.getRawItems(other).isEmpty())
                {
                    if(items.isEmpty())
                    {
                        items = AppDescriptor.getRawItems(other);
                        bitField0 &= ~0x40;
                    } else
                    {
                        ensureItemsMutable();
                        items.addAll(AppDescriptor.getRawItems(other));
                    }
                    f0();
                }
            } else if(!AppDescriptor.getRawItems(other).isEmpty())
            {
                // A true itemsBuilder.o() drops the field builder through g() and adopts other's
                // list, recreating one only when e2.u_2.j is set; otherwise the list goes to
                // itemsBuilder.b.
                if(itemsBuilder.o())
                {
                    itemsBuilder.g();
                    itemsBuilder = null;
                    items = AppDescriptor.getRawItems(other);
                    bitField0 &= ~0x40;
                    itemsBuilder = e2.u_2.j ? getItemsFieldBuilder() : null;
                } else
                {
                    itemsBuilder.b(AppDescriptor.getRawItems(other));
                }
            }
            if(other.hasScore())
                setScore(other.getScore());
            if(other.hasLabel())
            {
                // label's builder bit is 0x100, not the message's 0x80.
                bitField0 |= 0x100;
                label = AppDescriptor.getRawLabel(other);
                f0();
            }
            if(other.hasUpdatedAt())
                setUpdatedAt(other.getUpdatedAt());
            // details merges rather than replaces, so list entries from both sides survive.
            if(other.hasDetails())
                mergeDetails(other.getDetails());
            if(other.hasCreatedAt())
                setCreatedAt(other.getCreatedAt());
            if(!AppDescriptor.getRawKeywords(other).isEmpty())
            {
                if(keywords.isEmpty())
                {
                    keywords = AppDescriptor.getRawKeywords(other);
                    bitField0 &= ~0x1000;
                } else
                {
                    ensureKeywordsMutable();
                    keywords.addAll(AppDescriptor.getRawKeywords(other));
                }
                f0();
            }
            if(other.hasHidden())
                setHidden(other.getHidden());
            if(!AppDescriptor.getRawCategories(other).isEmpty())
            {
                if(categories.isEmpty())
                {
                    categories = AppDescriptor.getRawCategories(other);
                    bitField0 &= ~0x4000;
                } else
                {
                    ensureCategoriesMutable();
                    categories.addAll(AppDescriptor.getRawCategories(other));
                }
                f0();
            }
            if(other.hasVisible())
                setVisible(other.getVisible());
            if(other.hasUrl())
            {
                bitField0 |= 0x10000;
                url = AppDescriptor.getRawUrl(other);
                f0();
            }
            if(other.hasHost())
            {
                bitField0 |= 0x20000;
                host = AppDescriptor.getRawHost(other);
                f0();
            }
            if(other.hasEnabled())
                setEnabled(other.getEnabled());
            // kind passes through getKind and setKind, so the builder stores the enum's a()
            // number.
            if(other.hasKind())
                setKind(other.getKind());
            if(other.hasPath())
            {
                bitField0 |= 0x100000;
                path = AppDescriptor.getRawPath(other);
                f0();
            }
            if(other.hasSections())
                mergeSections(other.getSections());
            if(other.hasRevision())
                setRevision(other.getRevision());
            // other's unknown fields are merged through Q, then f0() is called once more.
            Q(other.i);
            f0();
            return this;
        }

        /**
         * Parses a full AppDescriptor and merges it in. On failure, the object from e.a() is cast
         * and, when non-null, merged by the finally block before e.n() is rethrown unchecked
         * through sneakyThrow, so fields read before the failure are kept.
         */
        @Override
        public AppDescriptorBuilder H(e2.h_2 input, e2.q_2 extensionRegistry)
        {
            AppDescriptor parsedMessage = null;
            try
            {
                parsedMessage = (AppDescriptor)AppDescriptor.PARSER.e(input, extensionRegistry);
            }
            catch(e2.x_2 e)
            {
                parsedMessage = (AppDescriptor)e.a();
                throw sneakyThrow(e.n());
            }
            finally
            {
                if(parsedMessage != null)
                    mergeFrom(parsedMessage);
            }
            return this;
        }

        // lets a checked exception pass through a method that does not declare it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
        {
            throw (T)thrown;
        }
    }
}
