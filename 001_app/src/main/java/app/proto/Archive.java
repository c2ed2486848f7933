/*
 * Archive is an immutable record holding an optional name, an optional mode and six repeated
 * lists: entries of Contact, and values, extras, tags, labels and children of
 * SharingProto.ObjectAccess. Bytes come in through PARSER, whose private constructor reads tagged
 * records into the fields and then freezes every list it filled; t() writes the fields back out in
 * field-number order, and j() computes and caches the matching byte count. ArchiveBuilder gathers
 * values in lists that are copied on first write, with ownership tracked in its bits field, and
 * d() moves them into a new Archive through the package-level static setters. mergeFrom combines
 * another Archive into a builder, and equals and hashCode compare only the fields that are present
 * or non-empty.
 */
package app.proto;

import app.proto.MessageTypes.Contact;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Archive extends e2.u_2 implements e2.K_2 {
    /**
     * Each parse runs the private stream constructor, so every Archive from PARSER comes out with
     * its lists frozen and its presence bits set.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public Archive e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new Archive(input, extensionRegistry);
        }
    };
    /**
     * Assigned in the static block at the end of the class, after PARSER, with the empty values
     * set by the no-argument constructor; newBuilder and c() test for it by identity.
     */
    private static final Archive defaultInstance;
    /**
     * In a finished message each list is the shared empty list, an unmodifiable wrapper made at
     * parse time, or whatever list d() hands over from the builder.
     */
    private List entries;
    private List values;
    private List extras;
    private List tags;
    private List labels;
    /**
     * The raw role number; it keeps its default of 4 when absent, so hasMode, not this value,
     * tells whether a mode was given.
     */
    private int mode;
    private List children;
    /**
     * Bit 1 marks the name as present and bit 2 the mode; the builder uses different bit
     * positions, and d() translates between the two.
     */
    private int bits;
    /**
     * Holds either a String or an e2.g_2 byte form; getName swaps in the String once decoded, and
     * volatile makes that swap visible to other threads.
     */
    private volatile Object name;
    /**
     * -1 means not yet computed; w() replaces it with 1.
     */
    private byte memoizedIsInitialized;

    public static final e2.k_2.b_2 getDescriptor() {
        return ProtoDescriptors.archiveDescriptor();
    }

    public static Archive getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * c() on the default instance skips the merge and returns a blank builder.
     */
    public static ArchiveBuilder newBuilder() {
        return Archive.defaultInstance.c();
    }

    /**
     * These package-level static accessors give ArchiveBuilder direct access to private fields;
     * mergeFrom reads through them, and d() writes through the setters below before returning the
     * new message.
     */
    static List accessEntries(Archive archive) {
        return archive.entries;
    }

    static List accessTags(Archive archive) {
        return archive.tags;
    }

    static List accessLabels(Archive archive) {
        return archive.labels;
    }

    static List accessChildren(Archive archive) {
        return archive.children;
    }

    static Object accessName(Archive archive) {
        return archive.name;
    }

    static List accessValues(Archive archive) {
        return archive.values;
    }

    static List accessExtras(Archive archive) {
        return archive.extras;
    }

    static void setMode(Archive archive, int value) {
        archive.mode = value;
    }

    static void setBits(Archive archive, int value) {
        archive.bits = value;
    }

    static void setEntries(Archive archive, List list) {
        archive.entries = list;
    }

    static void setTags(Archive archive, List list) {
        archive.tags = list;
    }

    static void setLabels(Archive archive, List list) {
        archive.labels = list;
    }

    static void setChildren(Archive archive, List list) {
        archive.children = list;
    }

    static void setName(Archive archive, Object object) {
        archive.name = object;
    }

    static void setValues(Archive archive, List list) {
        archive.values = list;
    }

    static void setExtras(Archive archive, List list) {
        archive.extras = list;
    }

    public boolean hasName() {
        return (bits & 1) == 1;
    }

    /**
     * When the field still holds the byte form, it is decoded into a String each call until the
     * case guarded by byteString.G() stores the String back, after which later calls return it
     * directly.
     */
    public String getName() {
        Object object = name;
        if (object instanceof String) {
            return (String) object;
        }
        e2.g_2 byteString = (e2.g_2) object;
        String stringValue = byteString.U();
        if (byteString.G()) {
            name = stringValue;
        }
        return stringValue;
    }

    /**
     * Returns the stored list itself; in parsed messages it is unmodifiable or the shared empty
     * list, so callers must not change it.
     */
    public List getEntriesList() {
        return entries;
    }

    public int getEntriesCount() {
        return entries.size();
    }

    public List getValuesList() {
        return values;
    }

    public int getValuesCount() {
        return values.size();
    }

    public List getExtrasList() {
        return extras;
    }

    public int getExtrasCount() {
        return extras.size();
    }

    public List getTagsList() {
        return tags;
    }

    public int getTagsCount() {
        return tags.size();
    }

    public List getLabelsList() {
        return labels;
    }

    public int getLabelsCount() {
        return labels.size();
    }

    public boolean hasMode() {
        return (bits & 2) == 2;
    }

    /**
     * Role.valueOf yields null for a number it does not know, and that case falls back to
     * Role.OWN, so this never returns null.
     */
    public Role getMode() {
        Role role = Role.valueOf(mode);
        return role == null ? Role.OWN : role;
    }

    public List getChildrenList() {
        return children;
    }

    public int getChildrenCount() {
        return children.size();
    }

    /**
     * Every instance reports the same shared default, whatever its own contents.
     */
    @Override
    public Archive k() {
        return defaultInstance;
    }

    @Override
    public final e2.c0_2 n() {
        // i is the value that the parsing constructor assigns from its unknown-field collector.
        return i;
    }

    /**
     * Only d() uses this constructor; it leaves every field unset, and d() then fills each of them
     * through the static setters.
     */
    private Archive(e2.u_2.b_2 builder) {
        super(builder);
        memoizedIsInitialized = -1;
    }

    /**
     * The parsing constructor calls this first, so any field missing from the input keeps these
     * defaults: empty name, empty lists and mode 4.
     */
    private Archive() {
        memoizedIsInitialized = -1;
        name = "";
        entries = Collections.emptyList();
        values = Collections.emptyList();
        extras = Collections.emptyList();
        tags = Collections.emptyList();
        labels = Collections.emptyList();
        mode = 4;
        children = Collections.emptyList();
    }

    private Archive(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Records this class does not consume are gathered here and stored in i by the finally
        // block.
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        // Tracks which lists got a fresh ArrayList during this parse; it reuses the builder's bit
        // values 2, 4, 8, 16, 32 and 128, leaving out 64, which belongs to the scalar mode.
        int mutableBits = 0;
        boolean done = false;
        try {
            while (!done) {
                // Each tag packs a field number and a wire type as number × 8 + type, and t()
                // writes the same field numbers; a tag of 0 means the input ended.
                int tag = input.H();
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    // Tag 10 is 1 × 8 + 2, the name field; the raw bytes are stored as-is and
                    // getName decodes them later.
                    e2.g_2 bytes = input.p();
                    bits = 1 | bits;
                    name = bytes;
                } else if (tag == 26) {
                    // The first record of a list swaps the shared empty list for a private
                    // ArrayList, and later records append; three tag-26 records give three entries
                    // in input order.
                    if ((mutableBits & 2) != 2) {
                        entries = new ArrayList();
                        mutableBits |= 2;
                    }
                    // Tag 26 is 3 × 8 + 2; each record is read with Contact.PARSER.
                    entries.add(input.y(Contact.PARSER, extensionRegistry));
                } else if (tag == 82) {
                    if ((mutableBits & 4) != 4) {
                        values = new ArrayList();
                        mutableBits |= 4;
                    }
                    // Tags 82, 90, 98, 106 and 122 are fields 10, 11, 12, 13 and 15 times 8 plus
                    // 2, and each is read with SharingProto.ObjectAccess.parser.
                    values.add(input.y(SharingProto.ObjectAccess.parser, extensionRegistry));
                } else if (tag == 90) {
                    if ((mutableBits & 8) != 8) {
                        extras = new ArrayList();
                        mutableBits |= 8;
                    }
                    extras.add(input.y(SharingProto.ObjectAccess.parser, extensionRegistry));
                } else if (tag == 98) {
                    if ((mutableBits & 16) != 16) {
                        tags = new ArrayList();
                        mutableBits |= 16;
                    }
                    tags.add(input.y(SharingProto.ObjectAccess.parser, extensionRegistry));
                } else if (tag == 106) {
                    if ((mutableBits & 32) != 32) {
                        labels = new ArrayList();
                        mutableBits |= 32;
                    }
                    labels.add(input.y(SharingProto.ObjectAccess.parser, extensionRegistry));
                } else if (tag == 112) {
                    // Tag 112 is 14 × 8 + 0, an integer field; a number Role does not recognise
                    // goes into the unknown fields under field 14, leaving hasMode false and mode
                    // at its default.
                    int roleValue = input.r();
                    Role role = Role.valueOf(roleValue);
                    if (role == null) {
                        unknownFields.P(14, roleValue);
                    } else {
                        bits = 2 | bits;
                        mode = roleValue;
                    }
                } else if (tag == 122) {
                    if ((mutableBits & 128) != 128) {
                        children = new ArrayList();
                        mutableBits |= 128;
                    }
                    children.add(input.y(SharingProto.ObjectAccess.parser, extensionRegistry));
                } else if (!e0(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (e2.x_2 e) {
            // Each failure is rethrown as e2.x_2 after this partly read message is passed to k, so
            // the builder's H can take a message back out through a() and merge it.
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.x_2(e).k(this);
        } finally {
            // finally runs after failures too, so even a partly parsed message ends up with frozen
            // lists; lists never replaced stay the shared empty list.
            if ((mutableBits & 2) == 2) {
                entries = Collections.unmodifiableList(entries);
            }
            if ((mutableBits & 4) == 4) {
                values = Collections.unmodifiableList(values);
            }
            if ((mutableBits & 8) == 8) {
                extras = Collections.unmodifiableList(extras);
            }
            if ((mutableBits & 16) == 16) {
                tags = Collections.unmodifiableList(tags);
            }
            if ((mutableBits & 32) == 32) {
                labels = Collections.unmodifiableList(labels);
            }
            if ((mutableBits & 128) == 128) {
                children = Collections.unmodifiableList(children);
            }
            // Runs last, once every field has its final value.
            i = unknownFields.a();
            Y();
        }
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ProtoDescriptors.archiveFieldAccessorTable().d(Archive.class, ArchiveBuilder.class);
    }

    @Override
    protected ArchiveBuilder b0(e2.u_2.c_2 parent) {
        return new ArchiveBuilder(parent);
    }

    @Override
    public ArchiveBuilder p() {
        return newBuilder();
    }

    @Override
    public ArchiveBuilder c() {
        // For any other instance the new builder starts from a full merge of this message.
        return (this == Archive.defaultInstance ? new ArchiveBuilder() : new ArchiveBuilder().mergeFrom(this));
    }

    @Override
    public e2.O_2 v() {
        return Archive.PARSER;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Archive)) {
            // Objects that are not Archive are handed to the inherited equals.
            return super.equals(obj);
        } else {
            Archive otherMessage = (Archive)obj;
            // Presence is compared before values, so an absent name and a present empty name are
            // not equal; lists are compared element by element in order.
            if (this.hasName() != otherMessage.hasName()) {
                return false;
            } else if (this.hasName() && !this.getName().equals(otherMessage.getName())) {
                return false;
            } else if (!this.getEntriesList().equals(otherMessage.getEntriesList())) {
                return false;
            } else if (!this.getValuesList().equals(otherMessage.getValuesList())) {
                return false;
            } else if (!this.getExtrasList().equals(otherMessage.getExtrasList())) {
                return false;
            } else if (!this.getTagsList().equals(otherMessage.getTagsList())) {
                return false;
            } else if (!this.getLabelsList().equals(otherMessage.getLabelsList())) {
                return false;
            } else if (this.hasMode() != otherMessage.hasMode()) {
                return false;
            } else if (this.hasMode() && this.mode != otherMessage.mode) {
                return false;
            } else if (!this.getChildrenList().equals(otherMessage.getChildrenList())) {
                return false;
            } else if (!this.i.equals(otherMessage.i)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // A nonzero g is a cached result; a hash that works out to exactly 0 is recomputed on
        // every call.
        int hash = g;
        if (hash != 0) {
            return hash;
        } else {
            // Each present or non-empty field adds 37 × hash + its field number, then 53 × hash +
            // its value's hash; with only a name set, the result is 53 × (37 × (779 + descriptor
            // hash) + 1) + name hash, followed by the final 29 × step.
            hash = 779 + getDescriptor().hashCode();
            if (this.hasName()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getName().hashCode();
            }

            if (this.getEntriesCount() > 0) {
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getEntriesList().hashCode();
            }

            if (this.getValuesCount() > 0) {
                hash = 37 * hash + 10;
                hash = 53 * hash + this.getValuesList().hashCode();
            }

            if (this.getExtrasCount() > 0) {
                hash = 37 * hash + 11;
                hash = 53 * hash + this.getExtrasList().hashCode();
            }

            if (this.getTagsCount() > 0) {
                hash = 37 * hash + 12;
                hash = 53 * hash + this.getTagsList().hashCode();
            }

            if (this.getLabelsCount() > 0) {
                hash = 37 * hash + 13;
                hash = 53 * hash + this.getLabelsList().hashCode();
            }

            if (this.hasMode()) {
                hash = 37 * hash + 14;
                hash = 53 * hash + this.mode;
            }

            if (this.getChildrenCount() > 0) {
                hash = 37 * hash + 15;
                hash = 53 * hash + this.getChildrenList().hashCode();
            }

            hash = 29 * hash + this.i.hashCode();
            g = hash;
            return hash;
        }
    }

    @Override
    public int j() {
        // h holds -1 until the first call; messages are not changed after construction, so the
        // cached size stays valid.
        int size = h;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            // The conditions and field numbers here match t() one for one, so the total equals the
            // bytes that t() writes.
            if ((bits & 1) == 1) {
                size += e2.u_2.M(1, name);
            }

            int i;
            for(i = 0; i < entries.size(); ++i) {
                size += e2.i_2.E(3, (e2.I_2) entries.get(i));
            }

            for(i = 0; i < values.size(); ++i) {
                size += e2.i_2.E(10, (e2.I_2) values.get(i));
            }

            for(i = 0; i < extras.size(); ++i) {
                size += e2.i_2.E(11, (e2.I_2) extras.get(i));
            }

            for(i = 0; i < tags.size(); ++i) {
                size += e2.i_2.E(12, (e2.I_2) tags.get(i));
            }

            for(i = 0; i < labels.size(); ++i) {
                size += e2.i_2.E(13, (e2.I_2) labels.get(i));
            }

            if ((bits & 2) == 2) {
                size += e2.i_2.l(14, mode);
            }

            for(i = 0; i < children.size(); ++i) {
                size += e2.i_2.E(15, (e2.I_2) children.get(i));
            }

            size += this.i.j();
            h = size;
            return size;
        }
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
        // Fields are written in ascending number order: 1, 3, 10 to 15, then the unknown fields;
        // empty lists write nothing, and the name is written only when bit 1 is set, even if it is
        // empty.
        if ((bits & 1) == 1) {
            e2.u_2.i0(output, 1, name);
        }

        for(int i = 0; i < entries.size(); ++i) {
            output.A0(3, (e2.I_2) entries.get(i));
        }

        for(int i = 0; i < values.size(); ++i) {
            output.A0(10, (e2.I_2) values.get(i));
        }

        for(int i = 0; i < extras.size(); ++i) {
            output.A0(11, (e2.I_2) extras.get(i));
        }

        for(int i = 0; i < tags.size(); ++i) {
            output.A0(12, (e2.I_2) tags.get(i));
        }

        for(int i = 0; i < labels.size(); ++i) {
            output.A0(13, (e2.I_2) labels.get(i));
        }

        if ((bits & 2) == 2) {
            output.m0(14, mode);
        }

        for(int i = 0; i < children.size(); ++i) {
            output.A0(15, (e2.I_2) children.get(i));
        }

        i.t(output);
    }

    @Override
    public final boolean w() {
        // No code here ever sets the field to 0; the first call stores 1 and returns true.
        byte i = memoizedIsInitialized;
        if (i == 1) {
            return true;
        } else if (i == 0) {
            return false;
        } else {
            memoizedIsInitialized = 1;
            return true;
        }
    }

    static {
        // Runs after PARSER is assigned, because static initialisers run in textual order.
        defaultInstance = new Archive();
    }

    /**
     * Each repeated field lives either in its plain List or, once its e2.T_2 field builder has
     * been created, inside that builder, and the plain List is then set to null; every method
     * checks which of the two is active before touching a list.
     */
    public static final class ArchiveBuilder extends e2.u_2.b_2 implements e2.K_2 {
        private List entries;
        private List values;
        private List extras;
        private List tags;
        private List labels;
        private int mode;
        private List children;
        /**
         * Bit 1: name set; bits 2, 4, 8, 16, 32 and 128: this builder owns a mutable copy of
         * entries, values, extras, tags, labels or children; bit 64: mode set.
         */
        private int bits;
        /**
         * A String or an e2.g_2, the same as the message's name field; it is handed to the message
         * unchanged.
         */
        private Object name;
        /**
         * The six field builders stay null until their *FieldBuilder method runs, either through
         * maybeForceBuilderInitialization or in mergeFrom when the static flag e2.u_2.j is set.
         */
        private e2.T_2 entriesBuilder;
        private e2.T_2 tagsBuilder;
        private e2.T_2 labelsBuilder;
        private e2.T_2 childrenBuilder;
        private e2.T_2 valuesBuilder;
        private e2.T_2 extrasBuilder;

        @Override
        public final ArchiveBuilder Q(e2.c0_2 unknownFields) {
            return (ArchiveBuilder)super.d0(unknownFields);
        }

        @Override
        public final ArchiveBuilder h0(e2.c0_2 unknownFields) {
            return (ArchiveBuilder)super.h0(unknownFields);
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ProtoDescriptors.archiveFieldAccessorTable().d(Archive.class, ArchiveBuilder.class);
        }

        /**
         * Starts from the same defaults as the message's no-argument constructor, so building
         * right away yields those default values.
         */
        private ArchiveBuilder() {
            name = "";
            entries = Collections.emptyList();
            values = Collections.emptyList();
            extras = Collections.emptyList();
            tags = Collections.emptyList();
            labels = Collections.emptyList();
            mode = 4;
            children = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        private ArchiveBuilder(e2.u_2.c_2 parent) {
            super(parent);
            name = "";
            entries = Collections.emptyList();
            values = Collections.emptyList();
            extras = Collections.emptyList();
            tags = Collections.emptyList();
            labels = Collections.emptyList();
            mode = 4;
            children = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the static flag e2.u_2.j is true, all six list field builders are created up
            // front; otherwise they are made only in the mergeFrom paths that check the same flag.
            if (e2.u_2.j) {
                this.entriesFieldBuilder();
                this.valuesFieldBuilder();
                this.extrasFieldBuilder();
                this.tagsFieldBuilder();
                this.labelsFieldBuilder();
                this.childrenFieldBuilder();
            }
        }

        @Override
        public ArchiveBuilder clone() {
            return (ArchiveBuilder)super.U();
        }

        @Override
        public e2.k_2.b_2 g() {
            return ProtoDescriptors.archiveDescriptor();
        }

        @Override
        public Archive k() {
            return Archive.getDefaultInstance();
        }

        @Override
        public Archive a() {
            // d() does the building; the w() check decides whether the result is returned or
            // passed to e2.a_2.a_3.R and thrown.
            Archive result = this.d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            } else {
                return result;
            }
        }

        @Override
        public Archive d() {
            Archive result = new Archive(this);
            // Builder bit 1 maps to message bit 1 and builder bit 64 to message bit 2; the
            // list-ownership bits are not carried over.
            int fromBits = bits;
            int toBits = 0;
            if ((fromBits & 1) == 1) {
                toBits |= 1;
            }

            Archive.setName(result, name);
            // Without a field builder the list is frozen and its ownership bit cleared, so the
            // next add copies it instead of changing the list the message now holds: add two
            // extras, call d(), add a third, and the built message still has two.
            if (this.entriesBuilder == null) {
                if ((bits & 2) == 2) {
                    entries = Collections.unmodifiableList(entries);
                    // -3 is ~2, which clears only the entries ownership bit; -5, -9, -17, -33 and
                    // -129 below clear 4, 8, 16, 32 and 128 the same way.
                    bits &= -3;
                }

                Archive.setEntries(result, entries);
            } else {
                // With a field builder, the list given to the message comes from its e().
                Archive.setEntries(result, this.entriesBuilder.e());
            }

            if (this.valuesBuilder == null) {
                if ((bits & 4) == 4) {
                    values = Collections.unmodifiableList(values);
                    bits &= -5;
                }

                Archive.setValues(result, values);
            } else {
                Archive.setValues(result, this.valuesBuilder.e());
            }

            if (this.extrasBuilder == null) {
                if ((bits & 8) == 8) {
                    extras = Collections.unmodifiableList(extras);
                    bits &= -9;
                }

                Archive.setExtras(result, extras);
            } else {
                Archive.setExtras(result, this.extrasBuilder.e());
            }

            if (this.tagsBuilder == null) {
                if ((bits & 16) == 16) {
                    tags = Collections.unmodifiableList(tags);
                    bits &= -17;
                }

                Archive.setTags(result, tags);
            } else {
                Archive.setTags(result, this.tagsBuilder.e());
            }

            if (this.labelsBuilder == null) {
                if ((bits & 32) == 32) {
                    labels = Collections.unmodifiableList(labels);
                    bits &= -33;
                }

                Archive.setLabels(result, labels);
            } else {
                Archive.setLabels(result, this.labelsBuilder.e());
            }

            if ((fromBits & 64) == 64) {
                toBits |= 2;
            }

            // mode is copied even when bit 64 is clear; the message then reports hasMode false,
            // and its raw number is not used.
            Archive.setMode(result, mode);
            if (this.childrenBuilder == null) {
                if ((bits & 128) == 128) {
                    children = Collections.unmodifiableList(children);
                    bits &= -129;
                }

                Archive.setChildren(result, children);
            } else {
                Archive.setChildren(result, this.childrenBuilder.e());
            }

            Archive.setBits(result, toBits);
            this.e0();
            return result;
        }

        @Override
        public ArchiveBuilder B(e2.H_2 other) {
            // An Archive goes through the typed mergeFrom; any other message goes to the inherited
            // merge.
            if (other instanceof Archive) {
                return this.mergeFrom((Archive)other);
            } else {
                super.B(other);
                return this;
            }
        }

        public ArchiveBuilder mergeFrom(Archive other) {
            // Merging the default instance changes nothing, and the identity test skips all
            // per-field work.
            if (other == Archive.getDefaultInstance()) {
                return this;
            } else {
                e2.T_2 fieldBuilder;
                // A present name in other replaces this builder's name; an absent one leaves it
                // alone.
                if (other.hasName()) {
                    bits |= 1;
                    name = Archive.accessName(other);
                    this.f0();
                }

                // When this list is empty, other's list is shared rather than copied and the
                // ownership bit is cleared, so ensureEntriesIsMutable copies it before any later
                // add; otherwise other's items are appended after this builder's own.
                if (this.entriesBuilder == null) {
                    if (!Archive.accessEntries(other).isEmpty()) {
                        if (entries.isEmpty()) {
                            entries = Archive.accessEntries(other);
                            bits &= -3;
                        } else {
                            this.ensureEntriesIsMutable();
                            entries.addAll(Archive.accessEntries(other));
                        }

                        this.f0();
                    }
                } else if (!Archive.accessEntries(other).isEmpty()) {
                    // With a field builder, either b() takes other's list, or in the o() case that
                    // builder is dropped, the plain list shares other's list, and a new field
                    // builder is made only when e2.u_2.j is set.
                    if (!this.entriesBuilder.o()) {
                        this.entriesBuilder.b(Archive.accessEntries(other));
                    } else {
                        this.entriesBuilder.g();
                        this.entriesBuilder = null;
                        entries = Archive.accessEntries(other);
                        bits &= -3;
                        fieldBuilder = e2.u_2.j ? this.entriesFieldBuilder() : null;
                        this.entriesBuilder = fieldBuilder;
                    }
                }

                if (this.valuesBuilder == null) {
                    if (!Archive.accessValues(other).isEmpty()) {
                        if (values.isEmpty()) {
                            values = Archive.accessValues(other);
                            bits &= -5;
                        } else {
                            this.ensureValuesIsMutable();
                            values.addAll(Archive.accessValues(other));
                        }

                        this.f0();
                    }
                } else if (!Archive.accessValues(other).isEmpty()) {
                    if (!this.valuesBuilder.o()) {
                        this.valuesBuilder.b(Archive.accessValues(other));
                    } else {
                        this.valuesBuilder.g();
                        this.valuesBuilder = null;
                        values = Archive.accessValues(other);
                        bits &= -5;
                        fieldBuilder = e2.u_2.j ? this.valuesFieldBuilder() : null;
                        this.valuesBuilder = fieldBuilder;
                    }
                }

                if (this.extrasBuilder == null) {
                    if (!Archive.accessExtras(other).isEmpty()) {
                        if (this.extras.isEmpty()) {
                            extras = Archive.accessExtras(other);
                            bits &= -9;
                        } else {
                            this.ensureExtrasIsMutable();
                            extras.addAll(Archive.accessExtras(other));
                        }

                        this.f0();
                    }
                } else if (!Archive.accessExtras(other).isEmpty()) {
                    if (!this.extrasBuilder.o()) {
                        this.extrasBuilder.b(Archive.accessExtras(other));
                    } else {
                        this.extrasBuilder.g();
                        this.extrasBuilder = null;
                        extras = Archive.accessExtras(other);
                        bits &= -9;
                        fieldBuilder = e2.u_2.j ? this.extrasFieldBuilder() : null;
                        this.extrasBuilder = fieldBuilder;
                    }
                }

                if (this.tagsBuilder == null) {
                    if (!Archive.accessTags(other).isEmpty()) {
                        if (tags.isEmpty()) {
                            tags = Archive.accessTags(other);
                            bits &= -17;
                        } else {
                            this.ensureTagsIsMutable();
                            tags.addAll(Archive.accessTags(other));
                        }

                        this.f0();
                    }
                } else if (!Archive.accessTags(other).isEmpty()) {
                    if (!this.tagsBuilder.o()) {
                        this.tagsBuilder.b(Archive.accessTags(other));
                    } else {
                        this.tagsBuilder.g();
                        this.tagsBuilder = null;
                        tags = Archive.accessTags(other);
                        bits &= -17;
                        fieldBuilder = e2.u_2.j ? this.tagsFieldBuilder() : null;
                        this.tagsBuilder = fieldBuilder;
                    }
                }

                if (this.labelsBuilder == null) {
                    if (!Archive.accessLabels(other).isEmpty()) {
                        if (labels.isEmpty()) {
                            labels = Archive.accessLabels(other);
                            bits &= -33;
                        } else {
                            this.ensureLabelsIsMutable();
                            labels.addAll(Archive.accessLabels(other));
                        }

                        this.f0();
                    }
                } else if (!Archive.accessLabels(other).isEmpty()) {
                    if (!this.labelsBuilder.o()) {
                        this.labelsBuilder.b(Archive.accessLabels(other));
                    } else {
                        this.labelsBuilder.g();
                        this.labelsBuilder = null;
                        labels = Archive.accessLabels(other);
                        bits &= -33;
                        fieldBuilder = e2.u_2.j ? this.labelsFieldBuilder() : null;
                        this.labelsBuilder = fieldBuilder;
                    }
                }

                if (other.hasMode()) {
                    // Goes through setMode, which sets bit 64; other's mode is present only for
                    // numbers Role recognised.
                    this.setMode(other.getMode());
                }

                if (this.childrenBuilder == null) {
                    if (!Archive.accessChildren(other).isEmpty()) {
                        if (children.isEmpty()) {
                            children = Archive.accessChildren(other);
                            bits &= -129;
                        } else {
                            this.ensureChildrenIsMutable();
                            children.addAll(Archive.accessChildren(other));
                        }

                        this.f0();
                    }
                } else if (!Archive.accessChildren(other).isEmpty()) {
                    if (!this.childrenBuilder.o()) {
                        this.childrenBuilder.b(Archive.accessChildren(other));
                    } else {
                        this.childrenBuilder.g();
                        this.childrenBuilder = null;
                        children = Archive.accessChildren(other);
                        bits &= -129;
                        fieldBuilder = e2.u_2.j ? this.childrenFieldBuilder() : null;
                        this.childrenBuilder = fieldBuilder;
                    }
                }

                // other's unknown fields are passed to Q before the final f0 call.
                this.Q(other.i);
                this.f0();
                return this;
            }
        }

        @Override
        public final boolean w() {
            // The builder always reports true, with no field checks.
            return true;
        }

        @Override
        public ArchiveBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
            try {
                Archive parsedMessage = null;

                try {
                    // On success the parsed message is merged in the finally block and this
                    // builder is returned.
                    parsedMessage = (Archive)Archive.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 ex) {
                    // On a parse failure the partly read message is taken from the exception,
                    // merged by the finally block, and the exception from ex.n() then propagates.
                    parsedMessage = (Archive)ex.a();
                    throw ex.n();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            } catch (Throwable thrown) {
                // Every throwable, checked IOException included, is rethrown unchanged through
                // rethrowUnchecked, so this method needs no throws clause.
                throw rethrowUnchecked(thrown);
            }
        }

        private void ensureEntriesIsMutable() {
            // With the bit clear the list may be shared, either the empty list or another
            // message's frozen list, so it is copied into a private ArrayList before its first
            // change; with the bit set, it is already owned.
            if ((bits & 2) != 2) {
                entries = new ArrayList(entries);
                bits |= 2;
            }

        }

        public int getEntriesCount() {
            // Once the field builder exists the plain list is null, so the count must come from
            // the field builder.
            return this.entriesBuilder == null ? entries.size() : this.entriesBuilder.j();
        }

        private e2.T_2 entriesFieldBuilder() {
            if (entriesBuilder == null) {
                // The field builder takes over the current list along with whether this builder
                // owns it; entries is then nulled, so every later access must go through
                // entriesBuilder.
                entriesBuilder = new e2.T_2(entries, (bits & 2) == 2, this.X(), this.c0());
                entries = null;
            }

            return entriesBuilder;
        }

        public ArchiveBuilder addEntries(Contact.Builder builderForValue) {
            if (this.entriesBuilder == null) {
                this.ensureEntriesIsMutable();
                // The element is the result of builderForValue.a() at the time of the call.
                entries.add(builderForValue.a());
                this.f0();
            } else {
                this.entriesBuilder.d(builderForValue.a());
            }

            return this;
        }

        private void ensureValuesIsMutable() {
            if ((bits & 4) != 4) {
                values = new ArrayList(values);
                bits |= 4;
            }

        }

        private e2.T_2 valuesFieldBuilder() {
            if (valuesBuilder == null) {
                valuesBuilder = new e2.T_2(values, (bits & 4) == 4, this.X(), this.c0());
                values = null;
            }

            return valuesBuilder;
        }

        private void ensureExtrasIsMutable() {
            if ((bits & 8) != 8) {
                extras = new ArrayList(extras);
                bits |= 8;
            }

        }

        public List getExtrasList() {
            // On the plain path this is a read-only view of the current list; an add that triggers
            // a copy replaces the field, so a view taken before it will not show that add.
            return this.extrasBuilder == null ? Collections.unmodifiableList(extras) : this.extrasBuilder.m();
        }

        public int getExtrasCount() {
            return this.extrasBuilder == null ? extras.size() : this.extrasBuilder.j();
        }

        private e2.T_2 extrasFieldBuilder() {
            if (extrasBuilder == null) {
                extrasBuilder = new e2.T_2(extras, (bits & 8) == 8, this.X(), this.c0());
                extras = null;
            }

            return extrasBuilder;
        }

        public ArchiveBuilder addExtras(SharingProto.ObjectAccess value) {
            if (this.extrasBuilder == null) {
                // null is rejected here only on the plain-list path; with a field builder the
                // value goes straight to its d().
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureExtrasIsMutable();
                extras.add(value);
                this.f0();
            } else {
                this.extrasBuilder.d(value);
            }

            return this;
        }

        public ArchiveBuilder addExtras(SharingProto.ObjectAccess.ObjectAccessBuilder builderForValue) {
            if (this.extrasBuilder == null) {
                this.ensureExtrasIsMutable();
                extras.add(builderForValue.a());
                this.f0();
            } else {
                this.extrasBuilder.d(builderForValue.a());
            }

            return this;
        }

        private void ensureTagsIsMutable() {
            if ((bits & 16) != 16) {
                tags = new ArrayList(tags);
                bits |= 16;
            }

        }

        private e2.T_2 tagsFieldBuilder() {
            if (tagsBuilder == null) {
                tagsBuilder = new e2.T_2(tags, (bits & 16) == 16, this.X(), this.c0());
                tags = null;
            }

            return tagsBuilder;
        }

        private void ensureLabelsIsMutable() {
            if ((bits & 32) != 32) {
                labels = new ArrayList(labels);
                bits |= 32;
            }

        }

        public List getLabelsList() {
            return this.labelsBuilder == null ? Collections.unmodifiableList(labels) : this.labelsBuilder.m();
        }

        public int getLabelsCount() {
            return this.labelsBuilder == null ? labels.size() : this.labelsBuilder.j();
        }

        private e2.T_2 labelsFieldBuilder() {
            if (labelsBuilder == null) {
                labelsBuilder = new e2.T_2(labels, (bits & 32) == 32, this.X(), this.c0());
                labels = null;
            }

            return labelsBuilder;
        }

        public ArchiveBuilder addLabels(SharingProto.ObjectAccess value) {
            if (this.labelsBuilder == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureLabelsIsMutable();
                labels.add(value);
                this.f0();
            } else {
                this.labelsBuilder.d(value);
            }

            return this;
        }

        public ArchiveBuilder addLabels(SharingProto.ObjectAccess.ObjectAccessBuilder builderForValue) {
            if (this.labelsBuilder == null) {
                this.ensureLabelsIsMutable();
                labels.add(builderForValue.a());
                this.f0();
            } else {
                this.labelsBuilder.d(builderForValue.a());
            }

            return this;
        }

        public Role getMode() {
            // Uses the same mapping as the message: a number Role does not know reads as Role.OWN.
            Role result = Role.valueOf(mode);
            return result == null ? Role.OWN : result;
        }

        public ArchiveBuilder setMode(Role value) {
            // null is rejected; otherwise the role's number is stored and bit 64 is set, which d()
            // turns into message bit 2.
            if (value == null) {
                throw new NullPointerException();
            } else {
                bits |= 64;
                mode = value.getNumber();
                this.f0();
                return this;
            }
        }

        private void ensureChildrenIsMutable() {
            if ((bits & 128) != 128) {
                children = new ArrayList(children);
                bits |= 128;
            }

        }

        private e2.T_2 childrenFieldBuilder() {
            if (childrenBuilder == null) {
                childrenBuilder = new e2.T_2(children, (bits & 128) == 128, this.X(), this.c0());
                children = null;
            }

            return childrenBuilder;
        }

        public ArchiveBuilder addChildren(SharingProto.ObjectAccess value) {
            if (this.childrenBuilder == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureChildrenIsMutable();
                children.add(value);
                this.f0();
            } else {
                this.childrenBuilder.d(value);
            }

            return this;
        }

        public ArchiveBuilder addChildren(SharingProto.ObjectAccess.ObjectAccessBuilder builderForValue) {
            if (this.childrenBuilder == null) {
                this.ensureChildrenIsMutable();
                children.add(builderForValue.a());
                this.f0();
            } else {
                this.childrenBuilder.d(builderForValue.a());
            }

            return this;
        }

        public ArchiveBuilder setName(e2.g_2 value) {
            // null is rejected; the byte form is stored as-is, and the built message decodes it on
            // its first getName call.
            if (value == null) {
                throw new NullPointerException();
            } else {
                bits |= 1;
                name = value;
                this.f0();
                return this;
            }
        }

        @Override
        public ArchiveBuilder b(e2.k_2.g_2 field, Object value) {
            return (ArchiveBuilder)super.g0(field, value);
        }

        @Override
        public ArchiveBuilder h(e2.k_2.g_2 field, Object value) {
            return (ArchiveBuilder)super.T(field, value);
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
            return this.H(input, extensionRegistry);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return this.h0(unknownFields);
        }

        // Throws a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            // The cast to T is unchecked and erased at run time, so the throwable leaves as it is;
            // the RuntimeException return type only lets callers write throw
            // rethrowUnchecked(...).
            throw (T) thrown;
        }
    }
}
