/*
 * Holds one form-field record as a message that is read from and written to the protocol buffer
 * wire format, with a nested FieldType enum, a nested Choice message and a builder for each. Data
 * comes in through the parsing constructors behind PARSER, which decode tag by tag into a new
 * instance. It can also come in through FormFieldBuilder, whose setters and mergeFrom gather
 * values and whose d() copies them into a new FormField. Presence of each singular field is kept
 * in bitField0, but builder and message number their bits differently, so d() remaps them while
 * copying. Writing, sizing, equality and hashing all read those bits, and the size and hash
 * results are cached after the first call.
 */
package app.proto;

import e2.AbstractMessage;
import e2.AbstractParser;
import e2.ByteString;
import e2.CodedInputStream;
import e2.CodedOutputStream;
import e2.Descriptors;
import e2.ExtensionRegistryLite;
import e2.GeneratedMessageV3;
import e2.Internal;
import e2.InvalidProtocolBufferException;
import e2.LazyStringArrayList;
import e2.LazyStringList;
import e2.Message;
import e2.MessageLite;
import e2.MessageOrBuilder;
import e2.Parser;
import e2.ProtocolStringList;
import e2.Q_2;
import e2.RepeatedFieldBuilderV3;
import e2.UninitializedMessageException;
import e2.UnknownFieldSet;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wire field numbers are 1 name, 2 type, 3 tags, 4 choices, 5 required, 6 hidden, 7 helpText, 8
 * rules and 9 format. The three list fields have no presence bit and count as set only when
 * non-empty.
 */
public final class FormField extends GeneratedMessageV3 implements MessageOrBuilder {

    private static final FormField DEFAULT_INSTANCE;
    public static final Parser PARSER;
    /**
     * name, helpText and format each hold either a String or the ByteString read from the wire.
     * The getters put the decoded String back into the field when bs.G() is true, and volatile
     * makes that swap visible to other threads.
     */
    private volatile Object format;
    private volatile Object helpText;
    private boolean hidden;
    private volatile Object name;
    private boolean required;
    /**
     * -1 means not yet computed and 1 means initialized. w() stores 1 on its first call, since it
     * has no checks to fail.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Message presence bits: 1 name, 2 type, 4 required, 8 hidden, 16 helpText, 32 format. The
     * builder uses a different layout, so these are only ever set by the parser or by
     * FormFieldBuilder.d().
     */
    private int bitField0;
    private List<Filter2> rules;
    private LazyStringList tags;
    private List choices;
    private int type;

    /**
     * These static accessors let the builder read and write the raw field objects directly, so a
     * ByteString or a shared list passes through without going through the converting getters.
     */
    static List<Filter2> rulesOf(FormField f) { return f.rules; }
    static Object nameOf(FormField f) { return f.name; }
    static Object formatOf(FormField f) { return f.format; }
    static List choicesOf(FormField f) { return f.choices; }
    static Object helpTextOf(FormField f) { return f.helpText; }
    static LazyStringList tagsOf(FormField f) { return f.tags; }
    static void setRequired(FormField f, boolean v) { f.required = v; }
    static void setBitField(FormField f, int v) { f.bitField0 = v; }
    static void setRules(FormField f, List v) { f.rules = v; }
    static void setName(FormField f, Object v) { f.name = v; }
    static void setFormat(FormField f, Object v) { f.format = v; }
    static void setChoices(FormField f, List v) { f.choices = v; }
    static void setHelpText(FormField f, Object v) { f.helpText = v; }
    static void setHidden(FormField f, boolean v) { f.hidden = v; }
    static void setType(FormField f, int v) { f.type = v; }
    static void setTags(FormField f, LazyStringList v) { f.tags = v; }

    public static FormField getDefaultInstance() { return DEFAULT_INSTANCE; }
    /**
     * Returns the shared default instance whatever instance it is called on.
     */
    @Override public FormField k() { return DEFAULT_INSTANCE; }

    /**
     * Every call yields a new builder, because c() on the default instance skips the merge step.
     */
    public static FormFieldBuilder newBuilder() { return DEFAULT_INSTANCE.c(); }
    @Override public FormFieldBuilder p() { return newBuilder(); }
    @Override protected FormFieldBuilder b0(GeneratedMessageV3.BuilderParent parent) {
        return new FormFieldBuilder(parent);
    }
    /**
     * A builder made from any other instance starts as a copy of it through mergeFrom, so changes
     * to the builder never reach this message's fields.
     */
    @Override public FormFieldBuilder c() {
        return (this == DEFAULT_INSTANCE) ? new FormFieldBuilder()
            : (new FormFieldBuilder()).mergeFrom(this);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ImageProto.getIndexDescriptor();
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable V() {
        return ImageProto.slotEntry235().d(FormField.class, FormFieldBuilder.class);
    }

    public enum FieldType implements Q_2 {
        ONE_OF(0), ATTACHMENT(1), CHECKBOX(2), DATE(3), EMAIL(4),
        RANGE_LIST(5), NUMBER(6), PERSON(7), TEXT(8), URL(9);

        private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {};
        private final int value;

        @Override public final int a() { return value; }

        /**
         * Returns null for any number outside 0 to 9, so callers must handle null. The parser
         * sends such numbers to the unknown fields, and getType falls back to ONE_OF.
         */
        public static FieldType forNumber(int n) {
            switch (n) {
                case 0: return ONE_OF;
                case 1: return ATTACHMENT;
                case 2: return CHECKBOX;
                case 3: return DATE;
                case 4: return EMAIL;
                case 5: return RANGE_LIST;
                case 6: return NUMBER;
                case 7: return PERSON;
                case 8: return TEXT;
                case 9: return URL;
                default: return null;
            }
        }
        /**
         * Delegates unchanged to forNumber, including its null result for unknown numbers.
         */
        public static FieldType fromNumber(int n) { return forNumber(n); }

        private static final FieldType[] VALUES = values();
        FieldType(int v) { value = v; }
    }

    public static final class Choice extends GeneratedMessageV3 implements MessageOrBuilder {
        private static final Choice DEFAULT_INSTANCE = new Choice();
        public static final Parser PARSER = new AbstractParser() {
            @Override
            public Choice e(CodedInputStream input, ExtensionRegistryLite reg) throws InvalidProtocolBufferException {
                return new Choice(input, reg);
            }
        };

        private volatile Object value;
        private volatile Object description;
        private int bitField0;
        private volatile Object label;
        private byte memoizedIsInitialized = -1;

        static Object valueOf(Choice c) { return c.value; }
        static Object descriptionOf(Choice c) { return c.description; }
        static Object labelOf(Choice c) { return c.label; }
        static void setBitField(Choice c, int v) { c.bitField0 = v; }
        static void setValue(Choice c, Object v) { c.value = v; }
        static void setDescription(Choice c, Object v) { c.description = v; }
        static void setLabel(Choice c, Object v) { c.label = v; }

        private Choice(GeneratedMessageV3.Builder b) { super(b); }
        /**
         * All three strings default to an empty string, so a getter on an unset field returns an
         * empty string, never null.
         */
        private Choice() { label = ""; value = ""; description = ""; }
        private Choice(CodedInputStream input, ExtensionRegistryLite reg)
            throws InvalidProtocolBufferException {
            this();
            // The registry is checked before anything is read, so a null registry throws
            // NullPointerException even on empty input.
            if (reg == null) throw new NullPointerException();
            UnknownFieldSet.Builder unknownBuilder = UnknownFieldSet.C();
            boolean done = false;
            // The finally block stores the collected unknown fields into i on success and on every
            // error path, so the instance passed to k(this) still carries them.
            try {
                while (!done) {
                    // Each tag is field number times 8 plus wire type. 10 is field 1
                    // length-delimited (1*8+2), 18 is field 2 and 26 is field 3, while 0 ends the
                    // loop.
                    int tag = input.H();
                    switch (tag) {
                    case 0: done = true; break;
                    // If the same field appears twice, the later value overwrites the earlier one
                    // and the bit just stays set, so the last occurrence on the wire wins.
                    case 10: { ByteString bs = input.p(); bitField0 |= 1; label = bs; break; }
                    case 18: { ByteString bs = input.p(); bitField0 |= 2; value = bs; break; }
                    case 26: { ByteString bs = input.p(); bitField0 |= 4; description = bs; break; }
                    // Any other tag goes to e0 along with the unknown-field builder. A false
                    // result stops the loop and keeps whatever was read so far.
                    default: if (!e0(input, unknownBuilder, reg, tag)) done = true; break; }
                }
            } catch (InvalidProtocolBufferException e) { throw e.k(this);
            } catch (UninitializedMessageException e) { throw e.a().k(this);
            } catch (IOException e) { throw new InvalidProtocolBufferException(e).k(this);
            } finally { i = unknownBuilder.a(); Y(); }
        }

        public static Choice getDefaultInstance() { return DEFAULT_INSTANCE; }
        @Override public Choice k() { return DEFAULT_INSTANCE; }
        public static ChoiceBuilder newBuilder() { return DEFAULT_INSTANCE.c(); }
        @Override public ChoiceBuilder p() { return newBuilder(); }
        @Override protected ChoiceBuilder b0(GeneratedMessageV3.BuilderParent p) { return new ChoiceBuilder(p); }
        @Override public ChoiceBuilder c() {
            return this == DEFAULT_INSTANCE ? new ChoiceBuilder() : new ChoiceBuilder().mergeFrom(this);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ImageProto.slotHandle232();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable V() {
            return ImageProto.slotEntry233().d(Choice.class, ChoiceBuilder.class);
        }

        public boolean hasLabel() { return (bitField0 & 1) != 0; }
        /**
         * Returns the cached String at once. Otherwise it decodes the ByteString and keeps the
         * String for later calls only when bs.G() is true; when it is false, each call decodes
         * again.
         */
        public String getLabel() {
            Object ref = label; if (ref instanceof String) return (String) ref;
            ByteString bs = (ByteString) ref;
            String s = bs.U(); if (bs.G()) label = s; return s;
        }
        public boolean hasValue() { return (bitField0 & 2) != 0; }
        public String getValue() {
            Object ref = value; if (ref instanceof String) return (String) ref;
            ByteString bs = (ByteString) ref;
            String s = bs.U(); if (bs.G()) value = s; return s;
        }
        public boolean hasDescription() { return (bitField0 & 4) != 0; }
        public String getDescription() {
            Object ref = description; if (ref instanceof String) return (String) ref;
            ByteString bs = (ByteString) ref;
            String s = bs.U(); if (bs.G()) description = s; return s;
        }

        @Override public final UnknownFieldSet n() { return i; }
        @Override public Parser v() { return PARSER; }

        /**
         * Choice declares no conditions, so the first call stores 1 and every later call returns
         * true from the cache.
         */
        @Override public final boolean w() {
            byte b = memoizedIsInitialized; if (b == 1) return true; if (b == 0) return false;
            memoizedIsInitialized = 1; return true;
        }
        /**
         * Writes only fields whose bit is set, in field order 1, 2, 3, then appends the unknown
         * fields held in i. j() must count exactly the same items.
         */
        @Override public void t(CodedOutputStream output) throws IOException {
            if ((bitField0 & 1) != 0) GeneratedMessageV3.i0(output, 1, label);
            if ((bitField0 & 2) != 0) GeneratedMessageV3.i0(output, 2, value);
            if ((bitField0 & 4) != 0) GeneratedMessageV3.i0(output, 3, description);
            this.i.t(output);
        }
        @Override public int j() {
            // h caches the size, with -1 meaning not yet computed. Because the message is not
            // changed after construction, the cached value stays valid.
            int size = h; if (size != -1) return size;
            size = 0;
            if ((bitField0 & 1) != 0) size += GeneratedMessageV3.M(1, label);
            if ((bitField0 & 2) != 0) size += GeneratedMessageV3.M(2, value);
            if ((bitField0 & 4) != 0) size += GeneratedMessageV3.M(3, description);
            size += this.i.j();
            return h = size;
        }
        /**
         * Presence must match before values are compared. An explicitly set empty label therefore
         * differs from an unset one, even though both read back as an empty string.
         */
        @Override public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof Choice)) return super.equals(obj);
            Choice o = (Choice) obj;
            if (hasLabel() != o.hasLabel()) return false; if (hasLabel() && !getLabel().equals(o.getLabel())) return false;
            if (hasValue() != o.hasValue()) return false; if (hasValue() && !getValue().equals(o.getValue())) return false;
            if (hasDescription() != o.hasDescription()) return false; if (hasDescription() && !getDescription().equals(o.getDescription())) return false;
            if (!i.equals(o.i)) return false;
            return true;
        }
        @Override public int hashCode() {
            int h = g; if (h != 0) return h;
            // Starts at 779 plus the descriptor hash. Each present field adds 37*h plus its number
            // and then 53*h plus its value hash, and the unknown fields finish with 29*h. The
            // result is cached in g, where 0 means not yet computed.
            h = 779 + getDescriptor().hashCode();
            if (hasLabel()) { h = (37*h) + 1; h = (53*h) + getLabel().hashCode(); }
            if (hasValue()) { h = (37*h) + 2; h = (53*h) + getValue().hashCode(); }
            if (hasDescription()) { h = (37*h) + 3; h = (53*h) + getDescription().hashCode(); }
            h = (29 * h) + i.hashCode();
            g = h; return h;
        }

        public static final class ChoiceBuilder
            extends GeneratedMessageV3.Builder implements MessageOrBuilder {
            /**
             * Builder bits match the message bits one to one: 1 label, 2 value, 4 description.
             */
            private int bitField0;
            private Object label = "";
            private Object value = "";
            private Object description = "";
            @Override protected GeneratedMessageV3.FieldAccessorTable Z() {
                return ImageProto.slotEntry233()
                    .d(Choice.class, ChoiceBuilder.class);
            }
            private ChoiceBuilder() { maybeForceBuilderInitialization(); }
            private ChoiceBuilder(GeneratedMessageV3.BuilderParent p) {
                super(p); maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {}
            @Override
            public Descriptors.Descriptor g() {
                return ImageProto.slotHandle232();
            }
            @Override
            public ChoiceBuilder h(Descriptors.FieldDescriptor field, Object v) {
                return (ChoiceBuilder) super.T(field, v);
            }
            @Override public Choice k() {
                return Choice.getDefaultInstance();
            }
            /**
             * Builds through d() and throws the exception made by R(r) when r.w() is false. For
             * Choice w() has no checks, so the result is the same as d().
             */
            @Override public Choice a() {
                Choice r = d();
                if (!r.w()) throw AbstractMessage.Builder.R(r);
                return r;
            }
            @Override public Choice d() {
                Choice r = new Choice(this);
                // All three strings are copied whether or not they are set, and only the bits
                // carry presence. A builder with only value set has bitField0 2, so r reports
                // hasValue alone while label and description stay empty strings.
                int from=bitField0,to=0;
                if ((from&1)!=0)to|=1;
                Choice.setLabel(r, label);
                if ((from&2)!=0)to|=2;
                Choice.setValue(r, value);
                if ((from & 4) != 0) to |= 4;
                Choice.setDescription(r, description);
                Choice.setBitField(r, to);
                e0(); return r;
            }
            @Override public ChoiceBuilder clone() {
                return (ChoiceBuilder) super.U();
            }
            /**
             * The default instance has nothing set and is skipped at once. Otherwise only fields
             * present in o overwrite this builder, and o's unknown fields are merged through Q.
             */
            public ChoiceBuilder mergeFrom(Choice o) {
                if (o == Choice.getDefaultInstance()) return this;
                if (o.hasLabel()) { bitField0 |= 1; label = Choice.labelOf(o); f0(); }
                if (o.hasValue()) { bitField0 |= 2; value = Choice.valueOf(o); f0(); }
                if (o.hasDescription()) { bitField0 |= 4; description = Choice.descriptionOf(o); f0(); }
                Q(o.i); f0(); return this;
            }
            @Override
            public MessageLite.Builder q(CodedInputStream input, ExtensionRegistryLite ex) {
                return H(input, ex);
            }
            @Override public ChoiceBuilder H(CodedInputStream input, ExtensionRegistryLite ex) {
                try {
                    Choice tmp = null;
                    // The finally block merges whichever Choice is at hand, either the parsed one
                    // or the one taken from the exception, so fields read before a failure still
                    // reach the builder before the exception continues.
                    try { tmp = (Choice) Choice.PARSER.e(input, ex); }
                    catch (InvalidProtocolBufferException e) { tmp = (Choice) e.a(); throw e.n();
                    } finally { if (tmp != null) mergeFrom(tmp); }
                    return this;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }
            /**
             * A Choice takes the typed mergeFrom path, and any other Message falls back to the
             * superclass's generic merge.
             */
            @Override
            public ChoiceBuilder B(Message o) {
                if (o instanceof Choice) return mergeFrom((Choice) o);
                super.B(o); return this;
            }
            @Override
            public final ChoiceBuilder Q(UnknownFieldSet unknownFields) {
                return (ChoiceBuilder) super.d0(unknownFields);
            }
            @Override
            public ChoiceBuilder b(Descriptors.FieldDescriptor field, Object v) {
                return (ChoiceBuilder) super.g0(field, v);
            }
            @Override
            public Message.Builder u(UnknownFieldSet unknownFields) {
                return h0(unknownFields);
            }
            @Override
            public final ChoiceBuilder h0(UnknownFieldSet unknownFields) {
                return (ChoiceBuilder) super.h0(unknownFields);
            }
            @Override public final boolean w() { return true; }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // Because T is inferred as an unchecked type at each call site, checked exceptions
                // pass through H without a throws clause. The RuntimeException return type only
                // lets callers write throw rethrow(t).
                throw (T) thrown;
            }
        }
    }

    static {
        // The default instance comes from the no-argument constructor: empty strings, type 0,
        // shared empty lists, required true and no presence bits.
        DEFAULT_INSTANCE = new FormField();
        PARSER = new AbstractParser() {
            @Override
            public FormField e(CodedInputStream input,
                                   ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                return new FormField(input, extensionRegistry);
            }
        };
    }
    /**
     * No field is checked, so after the first call this always answers true from the memoized
     * byte.
     */
    @Override public final boolean w() {
        byte b = memoizedIsInitialized;
        if (b == 1) return true; if (b == 0) return false;
        memoizedIsInitialized = 1; return true; }
    private FormField(GeneratedMessageV3.Builder b) { super(b); }
    private FormField() {
        // required starts as true, so isRequired() returns true on a message where hasRequired()
        // is false. Callers that care whether the field was actually sent must check
        // hasRequired().
        name=""; type=0; tags=LazyStringArrayList.j; choices=Collections.emptyList();
        required=true; helpText=""; rules=Collections.emptyList();
        format="";
    }
    /**
     * Lists start as the shared empty defaults. _tags records, with bits 4, 8 and 128, which list
     * fields got a new ArrayList during this parse, so only those are wrapped in the finally
     * block.
     */
    private FormField(CodedInputStream input, ExtensionRegistryLite reg)
        throws InvalidProtocolBufferException {
        this(); if (reg == null) throw new NullPointerException();
        int _tags=0; UnknownFieldSet.Builder ub = UnknownFieldSet.C();
        // Tag keys: 10 name, 16 type (varint), 26 tags, 34 choices, 40 required (varint), 48
        // hidden (varint), 58 helpText, 66 rules and 74 format. Each is field number times 8 plus
        // wire type, and 0 ends the input.
        try { boolean d = false; while (!d) { int t = input.H(); if (t == 0) { d=true; continue; }
                if (t == 10) { ByteString v = input.p(); bitField0|=1; name = v; continue; }
            // An unknown enum number, for example 12, makes fromNumber return null. The raw value
            // is passed to ub.P with field number 2, while type stays 0 and bit 2 stays clear, so
            // hasType() is false.
            if (t == 16) { int raw = input.r(); if (FieldType.fromNumber(raw) == null) { ub.P(2, raw); continue; }
                bitField0|=2; type = raw; continue; }
            // Tags are appended in wire order, and duplicates are kept.
            if (t == 26) { ByteString v = input.p(); if ((_tags & 4) == 0) { tags = new LazyStringArrayList(); _tags|=4; } tags.p(v); continue; }
            // Each choice is parsed as a full nested Choice through Choice.PARSER with the same
            // registry, then appended in wire order.
            if (t == 34) { if ((_tags & 8) == 0) { choices = new ArrayList(); _tags|=8; }
                choices.add((Choice) input.y(Choice.PARSER, reg)); continue; }
            // A repeated boolean field overwrites the earlier value, so the last one read decides
            // required and hidden.
            if (t == 40) { bitField0|=4; required = input.o(); continue; }
            if (t == 48) { bitField0|=8; hidden = input.o(); continue; }
            if (t == 58) { ByteString v = input.p(); bitField0|=16; helpText = v; continue; }
            if (t == 66) { if ((_tags & 128) == 0) { rules = new ArrayList(); _tags|=128; }
                rules.add((Filter2) input.y(Filter2.PARSER, reg)); continue; }
            if (t == 74) { ByteString v = input.p(); bitField0|=32; format = v; continue; }
            // Unrecognized tags go to e0 with the unknown-field builder. A false result ends the
            // loop, keeping what was already read.
            if (!e0(input, ub, reg, t)) { d=true; }
        }
        } catch (InvalidProtocolBufferException e) { throw e.k(this);
        } catch (UninitializedMessageException e) { throw e.a().k(this);
        } catch (IOException e) { throw new InvalidProtocolBufferException(e).k(this);
        } finally {
            // Only lists created during this parse are wrapped as unmodifiable. Untouched fields
            // keep the shared empty defaults from the no-argument constructor.
            if ((_tags&4)!=0) { tags = tags.s(); } if ((_tags&8)!=0) choices=Collections.unmodifiableList(choices);
            if ((_tags&128)!=0) rules=Collections.unmodifiableList(rules);
            i=ub.a(); Y(); } }

    @Override public final UnknownFieldSet n() { return i; }
    @Override public Parser v() { return PARSER; }

    /**
     * Writes fields in ascending number order. Singular fields depend on their bit, while list
     * fields write every element under their field number, with one key per element.
     */
    @Override public void t(CodedOutputStream output) throws IOException {
        if((bitField0&1)!=0) GeneratedMessageV3.i0(output,1,name);
        if((bitField0&2)!=0) output.m0(2,type);
        // Each tag is written separately under field 3, including empty strings, so a list of two
        // tags gives two field-3 entries.
        for(int i=0;i<tags.size();i++) GeneratedMessageV3.i0(output,3,tags.t(i));
        for(int i=0;i<choices.size();i++) output.A0(4,(MessageLite)choices.get(i));
        if((bitField0&4)!=0) output.e0(5,required);
        if((bitField0&8)!=0) output.e0(6,hidden);
        if((bitField0&16)!=0) GeneratedMessageV3.i0(output,7,helpText);
        for(int i=0;i<rules.size();i++) output.A0(8,(MessageLite)rules.get(i));
        if((bitField0&32)!=0) GeneratedMessageV3.i0(output,9,format);
        this.i.t(output); }
    @Override public int j() {
        // h caches the computed size, and -1 means not yet computed.
        int size=h; if(size!=-1) return size; size=0;
        if((bitField0&1)!=0) size+=GeneratedMessageV3.M(1,name);
        if((bitField0&2)!=0) size+=CodedOutputStream.l(2,type);
        { int dataSize=0; for(int i=0;i<tags.size();i++)dataSize+=GeneratedMessageV3.N(tags.t(i));
            // getTagsList().size() adds one byte per element for the key 26, which fits in a
            // single byte. Three tags add 3 on top of their summed data sizes.
            size+=dataSize; size+=getTagsList().size(); }
        for(int i=0;i<choices.size();i++) size+=CodedOutputStream.E(4,(MessageLite)choices.get(i));
        if((bitField0&4)!=0) size+=CodedOutputStream.e(5,required);
        if((bitField0&8)!=0) size+=CodedOutputStream.e(6,hidden);
        if((bitField0&16)!=0) size+=GeneratedMessageV3.M(7,helpText);
        for(int i=0;i<rules.size();i++) size+=CodedOutputStream.E(8,(MessageLite)rules.get(i));
        if((bitField0&32)!=0) size+=GeneratedMessageV3.M(9,format);
        size+=this.i.j(); return h=size; }
    /**
     * Lists are compared with List.equals, so the same elements in a different order make two
     * messages unequal.
     */
    @Override public boolean equals(Object obj) {
        if(obj==this)return true; if(!(obj instanceof FormField))return super.equals(obj);
        FormField o=(FormField)obj;
        if(hasName()!=o.hasName())return false; if(hasName()&&!getName().equals(o.getName()))return false;
        if(hasType()!=o.hasType())return false; if(hasType()&&type!=o.type)return false;
        if(!getTagsList().equals(o.getTagsList()))return false;
        if(!getChoicesList().equals(o.getChoicesList()))return false;
        if(hasRequired()!=o.hasRequired())return false; if(hasRequired()&&isRequired()!=o.isRequired())return false;
        if(hasHidden()!=o.hasHidden())return false; if(hasHidden()&&isHidden()!=o.isHidden())return false;
        if(hasHelpText()!=o.hasHelpText())return false; if(hasHelpText()&&!getHelpText().equals(o.getHelpText()))return false;
        if(!getRulesList().equals(o.getRulesList()))return false;
        if(hasFormat()!=o.hasFormat())return false; if(hasFormat()&&!getFormat().equals(o.getFormat()))return false;
        if(!i.equals(o.i))return false; return true; }
    /**
     * List fields are mixed in only when non-empty, and booleans go through Internal.c. Field
     * numbers 1 to 9 are used as the salts, matching the wire numbering.
     */
    @Override public int hashCode() {
        int h=g; if(h!=0)return h; h=779+getDescriptor().hashCode();
        if(hasName()){h=(37*h)+1;h=(53*h)+getName().hashCode();}
        if(hasType()){h=(37*h)+2;h=(53*h)+type;}
        if(getTagsCount()>0){h=(37*h)+3;h=(53*h)+getTagsList().hashCode();}
        if(getChoicesCount()>0){h=(37*h)+4;h=(53*h)+getChoicesList().hashCode();}
        if(hasRequired()){h=(37*h)+5;h=(53*h)+Internal.c(isRequired());}
        if(hasHidden()){h=(37*h)+6;h=(53*h)+Internal.c(isHidden());}
        if(hasHelpText()){h=(37*h)+7;h=(53*h)+getHelpText().hashCode();}
        if(getRulesCount()>0){h=(37*h)+8;h=(53*h)+getRulesList().hashCode();}
        if(hasFormat()){h=(37*h)+9;h=(53*h)+getFormat().hashCode();}
        h=(29*h)+i.hashCode(); g=h; return h; }

    /**
     * Builder bits: 1 name, 2 type, 4 tags owned, 8 choices owned, 16 required, 32 hidden, 64
     * helpText, 128 rules owned, 256 format. Bits 4, 8 and 128 mean the list is the builder's own
     * mutable copy, not a presence flag.
     */
    public static final class FormFieldBuilder
        extends GeneratedMessageV3.Builder implements MessageOrBuilder {
        private int bitField0;
        private Object name = "";
        private int type = 0;
        /**
         * Starts on the shared LazyStringArrayList.j and is replaced by a copy in
         * ensureTagsIsMutable before any write.
         */
        private LazyStringList tags = LazyStringArrayList.j;
        private List choices = Collections.emptyList();
        private boolean required = true;
        private boolean hidden;
        private Object helpText = "";
        private List rules = Collections.emptyList();
        private Object format = "";
        /**
         * Once created, a field builder takes over the list and the plain choices or rules field
         * is set to null. Every path that reads the list checks choicesBuilder or rulesBuilder
         * first.
         */
        private RepeatedFieldBuilderV3 choicesBuilder;
        private RepeatedFieldBuilderV3 rulesBuilder;
        @Override protected GeneratedMessageV3.FieldAccessorTable Z() {
            return ImageProto.slotEntry235().d(FormField.class, FormFieldBuilder.class);
        }
        private FormFieldBuilder() { maybeForceBuilderInitialization(); }
        private FormFieldBuilder(GeneratedMessageV3.BuilderParent p) {
            super(p); maybeForceBuilderInitialization();
        }
        /**
         * When GeneratedMessageV3.j is true, both field builders are created at once, which moves
         * choices and rules into them from the start.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.j) {
                getChoicesFieldBuilder(); getRulesFieldBuilder();
            }
        }
        @Override
        public Descriptors.Descriptor g() {
            return ImageProto.getIndexDescriptor();
        }
        @Override
        public FormFieldBuilder h(Descriptors.FieldDescriptor field, Object v) {
            return (FormFieldBuilder) super.T(field, v);
        }
        @Override public FormField k() { return getDefaultInstance(); }
        /**
         * Builds through d() and throws the exception from R(r) only when the new message's w() is
         * false.
         */
        @Override public FormField a() { FormField r=d();
            if(!r.w())throw AbstractMessage.Builder.R(r); return r; }
        /**
         * Remaps builder bits to message bits. For example, name, required and format set gives
         * builder bitField0 1|16|256 = 273, which becomes to = 1|4|32 = 37 in the message.
         */
        @Override public FormField d() {
            FormField r=new FormField(this); int from=bitField0,to=0;
            if((from&1)!=0)to|=1; FormField.setName(r,name);
            if((from&2)!=0)to|=2; FormField.setType(r,type);
            // tags is replaced by tags.s() and bit 4 is cleared (-5 is ~4). The message keeps that
            // list, and the builder's next write copies it first through ensureTagsIsMutable.
            if((bitField0&4)!=0){tags=tags.s(); bitField0&=-5;} FormField.setTags(r,tags);
            // Without a field builder, choices is wrapped by Collections.unmodifiableList and bit
            // 8 is cleared (-9 is ~8), so message and builder share a read-only view until the
            // builder copies it. With a field builder, the list comes from choicesBuilder.e().
            if(choicesBuilder==null){if((bitField0&8)!=0){choices=Collections.unmodifiableList(choices);
                    bitField0&=-9;} FormField.setChoices(r,choices);}else{FormField.setChoices(r,choicesBuilder.e());}
            if((from&16)!=0)to|=4; FormField.setRequired(r,required);
            // hidden is copied only when bit 32 is set. Otherwise r keeps the Java default false,
            // which matches the builder's own default.
            if((from&32)!=0){FormField.setHidden(r,hidden);to|=8;} if((from&64)!=0)to|=16; FormField.setHelpText(r,helpText);
            if(rulesBuilder==null){if((bitField0&128)!=0){rules=Collections.unmodifiableList(rules);
                    bitField0&=-129;} FormField.setRules(r,rules);}else{FormField.setRules(r,rulesBuilder.e());}
            // Builder bit 256 maps to message bit 32, and format is copied whether or not it was
            // set.
            if((from&256)!=0)to|=32; FormField.setFormat(r,format); FormField.setBitField(r,to); e0(); return r; }

        @Override public FormFieldBuilder clone() {
            return (FormFieldBuilder) super.U();
        }

        @Override
        public MessageLite.Builder q(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return H(input, extensionRegistry);
        }

        @Override
        public Message.Builder u(UnknownFieldSet unknownFields) {
            return h0(unknownFields);
        }

        /**
         * Present singular fields in o overwrite this builder's values, while list fields are
         * appended. The default instance is returned early because it carries nothing.
         */
        public FormFieldBuilder mergeFrom(FormField o) {
            if (o == getDefaultInstance()) return this;
            if (o.hasName()) { bitField0 |= 1; name = nameOf(o); f0(); }
            // Goes through getType(), so the stored number is what FieldType maps it to, with
            // ONE_OF for numbers outside 0 to 9.
            if (o.hasType()) { setType(o.getType());}
            // If this builder has no tags yet, it adopts o's list and clears bit 4, so a later
            // write copies it first. Otherwise its own list is made mutable and o's tags are added
            // after the existing ones.
            if (!tagsOf(o).isEmpty()) { if (tags.isEmpty()) { tags = tagsOf(o); bitField0 &= -5;
                } else { ensureTagsIsMutable(); tags.addAll(tagsOf(o)); } f0(); }
            if (choicesBuilder == null) { if (!choicesOf(o).isEmpty()) { if (choices.isEmpty()) { choices = choicesOf(o); bitField0 &= -9;
                } else { ensureChoicesIsMutable(); choices.addAll(choicesOf(o)); } f0(); }
            } else { if (!choicesOf(o).isEmpty()) { if (choicesBuilder.o()) { choicesBuilder.g(); choicesBuilder = null;
                    choices = choicesOf(o); bitField0 &= -9; choicesBuilder = GeneratedMessageV3.j ? getChoicesFieldBuilder() : null;
                } else { choicesBuilder.b(choicesOf(o)); } } }
            // The public setters set bits 16 and 32, so presence carries over along with the
            // value.
            if (o.hasRequired()) { setRequired(o.isRequired()); }
            if (o.hasHidden()) { setHidden(o.isHidden()); }
            if (o.hasHelpText()) { bitField0 |= 64; helpText = helpTextOf(o); f0(); }
            if (rulesBuilder == null) { if (!rulesOf(o).isEmpty()) { if (rules.isEmpty()) { rules = rulesOf(o); bitField0 &= -129;
                } else { ensureRulesIsMutable(); rules.addAll(rulesOf(o)); } f0(); }
            } else { if (!rulesOf(o).isEmpty()) { if (rulesBuilder.o()) { rulesBuilder.g(); rulesBuilder = null;
                    rules = rulesOf(o); bitField0 &= -129; rulesBuilder = GeneratedMessageV3.j ? getRulesFieldBuilder() : null;
                } else { rulesBuilder.b(rulesOf(o)); } } }
            if (o.hasFormat()) { bitField0 |= 256; format = formatOf(o); f0(); }
            Q(o.i); f0(); return this; }
        @Override public FormFieldBuilder H(CodedInputStream i, ExtensionRegistryLite e) {
            try {
            // Merges in the finally block whichever FormField is at hand, parsed or taken from the
            // exception. Fields read before a parse failure are therefore kept in the builder when
            // the error propagates.
            FormField t=null;try{t=(FormField)FormField.PARSER.e(i,e);}catch(InvalidProtocolBufferException ex){t=(FormField)ex.a();
                throw ex.n();}finally{ if(t!=null)mergeFrom(t);}return this;
            } catch (Throwable thrown) { throw rethrow(thrown); } }
        @Override public final boolean w() { return true; }
        @Override
        public FormFieldBuilder B(Message o) {
            if (o instanceof FormField) return mergeFrom((FormField) o);
            super.B(o); return this;
        }
        @Override
        public final FormFieldBuilder Q(UnknownFieldSet unknownFields){
            return (FormFieldBuilder)super.d0(unknownFields);
        }
        @Override
        public FormFieldBuilder b(Descriptors.FieldDescriptor field,Object v){
            return (FormFieldBuilder)super.g0(field,v);}
        @Override
        public final FormFieldBuilder h0(UnknownFieldSet unknownFields){
            return (FormFieldBuilder)super.h0(unknownFields);
        }
        /**
         * Copies the list into a new LazyStringArrayList the first time after adoption or build,
         * then marks it owned with bit 4. This keeps writes from reaching a list shared with a
         * message.
         */
        private void ensureTagsIsMutable() {if((bitField0&4)==0){tags=new LazyStringArrayList(
                tags);bitField0|=4;}}
        private void ensureChoicesIsMutable() {if((bitField0&8)==0){choices=new ArrayList(
                choices);bitField0|=8;}}
        /**
         * Same copy-on-first-write rule for rules, using bit 128, so adopted lists from mergeFrom
         * or d() are never changed in place.
         */
        private void ensureRulesIsMutable(){if((bitField0&128)==0){rules=new ArrayList(rules);
                bitField0|=128;}}
        /**
         * Sets builder bit 16, which d() turns into message bit 4. Setting true still marks the
         * field present, even though true is already the default.
         */
        public FormFieldBuilder setRequired(boolean v){bitField0|=16;required=v;f0();return this;}
        public FormFieldBuilder setHidden(boolean v){bitField0|=32;hidden=v;f0();return this;}
        /**
         * A null argument throws NullPointerException, and the enum's number from a() is stored,
         * so only values 0 to 9 can enter through this path.
         */
        public FormFieldBuilder setType(FieldType v){if(v==null)throw new NullPointerException();
            bitField0|=2;type=v.a();f0();return this;}
        /**
         * Hands the current list and its ownership bit 8 to RepeatedFieldBuilderV3, then sets
         * choices to null. From then on, all access must go through choicesBuilder.
         */
        private RepeatedFieldBuilderV3 getChoicesFieldBuilder(){if(choicesBuilder==null){choicesBuilder=new
                RepeatedFieldBuilderV3(choices,(bitField0&8)!=0,X(),c0());choices=null;}return choicesBuilder;}
        private RepeatedFieldBuilderV3 getRulesFieldBuilder(){if(rulesBuilder==null){rulesBuilder=new
                RepeatedFieldBuilderV3(rules,(bitField0&128)!=0,X(),c0());rules=null;}return rulesBuilder;}

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
    /**
     * Returns true on an instance where required was never set, because of the constructor
     * default.
     */
    public boolean isRequired() {
        return required;
    }

    public boolean isHidden() {
        return hidden;
    }

    public int getRulesCount() {
        return rules.size();
    }

    public List getChoicesList() {
        return choices;
    }

    public ProtocolStringList getTagsList() {
        return tags;
    }

    public List getRulesList() {
        return rules;
    }

    public int getChoicesCount() {
        return choices.size();
    }

    /**
     * Message bit 32 holds format, while the builder keeps it in bit 256.
     */
    public boolean hasFormat() {
        return (bitField0 & 32) != 0;
    }

    public boolean hasRequired() {
        return (bitField0 & 4) != 0;
    }

    public boolean hasName() {
        return (bitField0 & 1) != 0;
    }

    /**
     * Maps the stored number back to an enum constant, with ONE_OF as the fallback for a number
     * FieldType does not know.
     */
    public FieldType getType() {
        FieldType result = FieldType.fromNumber(type);
        return result == null ? FieldType.ONE_OF : result;
    }

    /**
     * Lazily swaps the ByteString for its decoded String when bs.G() is true, so later calls skip
     * decoding. When it is false, each call decodes again.
     */
    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.U();
            if (bs.G()) {
                name = s;
            }
            return s;
        }
    }

    public String getFormat() {
        Object ref = format;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.U();
            if (bs.G()) {
                format = s;
            }
            return s;
        }
    }

    public String getHelpText() {
        Object ref = helpText;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.U();
            if (bs.G()) {
                helpText = s;
            }
            return s;
        }
    }

    public int getTagsCount() {
        return tags.size();
    }

    /**
     * Message bits for type, helpText and hidden are 2, 16 and 8, while the builder keeps them in
     * 2, 64 and 32.
     */
    public boolean hasType() {
        return (bitField0 & 2) != 0;
    }

    public boolean hasHelpText() {
        return (bitField0 & 16) != 0;
    }

    /**
     * Reflects message bit 8, which d() sets only when the builder's bit 32 was set.
     */
    public boolean hasHidden() {
        return (bitField0 & 8) != 0;
    }
}
