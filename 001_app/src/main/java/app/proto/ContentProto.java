package app.proto;

import options.DescriptorBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

/**
 * Declared abstract and holding only static members and nested types, so nothing creates an
 * instance; the nested messages reach the descriptors and accessor tables below through its
 * package-private static getters.
 */
public abstract class ContentProto {

    /**
     * Wire numbers 0 to 3 map to the four constants; each constant keeps the number it was
     * declared with and gives it back through a().
     */
    public enum ErrorCode implements e2.Q_2 {
        NONE(0),
        AUTH_ERR(1),
        CONTENT_NOT_FOUND(2),
        CIRCULAR_DEPENDENCY(3);

        private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
        private static final ErrorCode[] VALUES = values();
        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        /**
         * Switches on the wire number and returns null for anything outside 0 to 3, for example
         * forNumber(4) or forNumber(-1), so a caller holding an unchecked number must handle null
         * itself.
         */
        public static ErrorCode forNumber(int value) {
            switch (value) {
                case 0:
                    return NONE;
                case 1:
                    return AUTH_ERR;
                case 2:
                    return CONTENT_NOT_FOUND;
                case 3:
                    return CIRCULAR_DEPENDENCY;
                default:
                    return null;
            }
        }

        /**
         * Same lookup under another name; it adds no checks and also returns null for an unknown
         * number.
         */
        public static ErrorCode fromNumber(int value) {
            return forNumber(value);
        }

        /**
         * Returns the number passed to the constructor, e.g. 2 for CONTENT_NOT_FOUND, which
         * forNumber maps back to the same constant for each of the four declared values.
         */
        @Override
        public final int a() {
            return value;
        }
    }

    /**
     * Built from a string array and the descriptors of DependencyProto and DescriptorBuilder.
     * Static initializers run in source order, so this field has to stay above
     * numberFormatDescriptor, whose initializer calls getDescriptor() and would otherwise read
     * null.
     */
    private static e2.k_2.h_2 descriptor = e2.k_2.h_2.t(new String[]{""},
            new e2.k_2.h_2[]{DependencyProto.getDescriptor(), DescriptorBuilder.getDescriptor()});
    // Message descriptors and their field accessor tables.
    private static final e2.k_2.b_2 numberFormatDescriptor = (e2.k_2.b_2) getDescriptor().o().get(0);
    private static final e2.u_2.f_2 numberFormatAccessorTable;
    /**
     * Index 1 of the file's o() list; partDescriptor is taken from this descriptor's own q() list
     * rather than from the file's list, so it can only be resolved after this one.
     */
    private static final e2.k_2.b_2 partListDescriptor;
    private static final e2.u_2.f_2 partListAccessorTable;
    private static final e2.k_2.b_2 partDescriptor;
    private static final e2.u_2.f_2 partAccessorTable;
    private static final e2.k_2.b_2 valueDescriptor;
    private static final e2.u_2.f_2 valueAccessorTable;
    private static final e2.k_2.b_2 functionDescriptor;
    private static final e2.u_2.f_2 functionAccessorTable;
    /**
     * Resolved from functionDescriptor's q() list at index 0, so functionDescriptor has to be
     * assigned before it in the static block.
     */
    private static final e2.k_2.b_2 argumentDescriptor;
    private static final e2.u_2.f_2 argumentAccessorTable;
    private static final e2.k_2.b_2 functionListDescriptor;
    private static final e2.u_2.f_2 functionListAccessorTable;
    private static final e2.k_2.b_2 localizedFunctionsDescriptor;
    private static final e2.u_2.f_2 localizedFunctionsAccessorTable;
    /**
     * Taken from localizedFunctionsDescriptor's q() list; Page returns it from getDescriptor and
     * the Page builder from g().
     */
    private static final e2.k_2.b_2 localeFunctionsDescriptor;
    private static final e2.u_2.f_2 localeFunctionsAccessorTable;
    private static final e2.k_2.b_2 fetchInfoDescriptor;
    private static final e2.u_2.f_2 fetchInfoAccessorTable;
    private static final e2.k_2.b_2 fetchDescriptor;
    private static final e2.u_2.f_2 fetchAccessorTable;
    private static final e2.k_2.b_2 fetchListDescriptor;
    private static final e2.u_2.f_2 fetchListAccessorTable;
    private static final e2.k_2.b_2 refreshRequestDescriptor;
    private static final e2.u_2.f_2 refreshRequestAccessorTable;
    private static final e2.k_2.b_2 evaluationOptionsDescriptor;
    private static final e2.u_2.f_2 evaluationOptionsAccessorTable;

    // Looks up each message type of the file and binds its field names to an accessor table.
    static {
        // Ten names for the index-0 message, passed in this order with its descriptor to the
        // e2.u_2.f_2 constructor; NumberFormat2, which writes ten fields, gets its table from
        // e2.GeneratedMessageV3.runtimeTable rather than from getNumberFormatAccessorTable.
        String[] ss = {"Type", "Decimals", "Comma", "DateFormatIndex", "CustomDateFormat", "ScientificFallback",
                "CurrencySymbolType", "CustomCurrencySymbol", "CurrencySymbolIsPrefix", "NumeralFormatter"};
        numberFormatAccessorTable = new e2.u_2.f_2(numberFormatDescriptor, ss);
        partListDescriptor = (e2.k_2.b_2) getDescriptor().o().get(1);
        // One name for index 1; Document, whose only field is the repeated item list written as
        // field 1, returns this table from V() and Z().
        String[] ss1 = {"Parts"};
        partListAccessorTable = new e2.u_2.f_2(partListDescriptor, ss1);
        partDescriptor = (e2.k_2.b_2) partListDescriptor.q().get(0);
        // Two names for the message in partListDescriptor's q() list; Item returns this table and
        // writes two fields, an enum number as field 1 and a string as field 2.
        String[] ss2 = {"Type", "Value"};
        partAccessorTable = new e2.u_2.f_2(partDescriptor, ss2);
        valueDescriptor = (e2.k_2.b_2) getDescriptor().o().get(2);
        // Ten names for index 2; Record returns this table, and its parser, j() and t() handle ten
        // fields numbered 1 to 10.
        String[] ss3 = {"Type", "NumberValue", "BooleanValue", "StringValue", "ErrorValue", "ErrorMessage",
                "AnchorLink", "WarningType", "ExpandedRange", "IsEmptyCell"};
        valueAccessorTable = new e2.u_2.f_2(valueDescriptor, ss3);
        functionDescriptor = (e2.k_2.b_2) getDescriptor().o().get(3);
        // Nine names for index 3; FunctionCall returns this table, and its parser handles nine
        // field numbers: 1, 3, 4, 6, 7, 8, 9, 10 and 11.
        String[] ss4 = {"Name", "Description", "Arguments", "FormattedArguments", "ExampleLines", "Compatibility",
                "Category", "ResourceName", "RelevantLanguages"};
        functionAccessorTable = new e2.u_2.f_2(functionDescriptor, ss4);
        // Four names for the message in functionDescriptor's q() list; Entry returns this table
        // and handles four fields numbered 1 to 4.
        argumentDescriptor = (e2.k_2.b_2) functionDescriptor.q().get(0);
        String[] ss5 = {"Name", "Description", "IsOptional", "VarArg"};
        argumentAccessorTable = new e2.u_2.f_2(argumentDescriptor, ss5);
        functionListDescriptor = (e2.k_2.b_2) getDescriptor().o().get(4);
        // Index 4; Section returns this table, and its single repeated field holds FunctionCall
        // items.
        String[] ss6 = {"Functions"};
        functionListAccessorTable = new e2.u_2.f_2(functionListDescriptor, ss6);
        localizedFunctionsDescriptor = (e2.k_2.b_2) getDescriptor().o().get(5);
        // Index 5; LocalizedFunctions returns this table for its two fields, a Section as field 1
        // and repeated Page entries as field 2.
        String[] ss7 = {"Functions", "ForLocale"};
        localizedFunctionsAccessorTable = new e2.u_2.f_2(localizedFunctionsDescriptor, ss7);
        localeFunctionsDescriptor = (e2.k_2.b_2) localizedFunctionsDescriptor.q().get(0);
        // Two names for the locale message; Page returns this table for its string field 1 and its
        // Section field 2.
        String[] ss8 = {"Locale", "Functions"};
        localeFunctionsAccessorTable = new e2.u_2.f_2(localeFunctionsDescriptor, ss8);
        // Index 6 with five names; indices 6 to 10 get their descriptors and tables the same way
        // as indices 0 to 5 above, each from the file's o() list.
        fetchInfoDescriptor = (e2.k_2.b_2) getDescriptor().o().get(6);
        String[] ss9 = {"FetchUrl", "TableRange", "FormulaType", "UseSalesforceImportV2", "Filters"};
        fetchInfoAccessorTable = new e2.u_2.f_2(fetchInfoDescriptor, ss9);
        fetchDescriptor = (e2.k_2.b_2) getDescriptor().o().get(7);
        // Thirty names for index 7, handed in this order to the table constructor together with
        // fetchDescriptor.
        String[] ss10 = {"TableId", "RowIndex", "ColIndex", "ImportRangeId", "Url", "TopLevel", "NumRows", "NumCols",
                "FetchedData", "Body", "FileType", "ImageImport", "SectionId", "FormulaUserId", "FetchUsec",
                "FetchHash", "PreservedResult", "OriginalFetchUsec", "FetchType", "Label", "ExternalLink",
                "FetchUrlInfo", "ErrorMessage", "ErrorDescription", "ErrorType", "SyncFormatting", "ReferenceSource",
                "ActiveVersion", "MaxSectionSequence", "IgnoreFetch"};
        fetchAccessorTable = new e2.u_2.f_2(fetchDescriptor, ss10);
        fetchListDescriptor = (e2.k_2.b_2) getDescriptor().o().get(8);
        String[] ss11 = {"DocumentId", "Fetches", "CustomerDataFields"};
        fetchListAccessorTable = new e2.u_2.f_2(fetchListDescriptor, ss11);
        refreshRequestDescriptor = (e2.k_2.b_2) getDescriptor().o().get(9);
        String[] ss12 = {"ThreadId", "DocumentId", "UpdateTextCells", "ForExport", "ViaIntranet", "ImportRangeId",
                "RefreshNow", "ReportRefresh"};
        refreshRequestAccessorTable = new e2.u_2.f_2(refreshRequestDescriptor, ss12);
        evaluationOptionsDescriptor = (e2.k_2.b_2) getDescriptor().o().get(10);
        String[] ss13 = {"FormulaEvaluationOnly", "MagicPasteEvaluationOnly", "EnableLogging", "EnableDebugMode",
                "Source"};
        evaluationOptionsAccessorTable = new e2.u_2.f_2(evaluationOptionsDescriptor, ss13);
        // Runs only after every table exists: e2.o_2.i() yields a registry that receives
        // DescriptorBuilder.extension and is then passed with the file descriptor to e2.k_2.h_2.u.
        e2.o_2 registry = e2.o_2.i();
        registry.e(DescriptorBuilder.extension);
        e2.k_2.h_2.u(descriptor, registry);
        // Return values are dropped; the calls only touch both dependency classes, which Java
        // initializes on first static method use if that has not happened yet.
        DependencyProto.getDescriptor();
        DescriptorBuilder.getDescriptor();
    }

    /**
     * Package-private getters for the descriptors and tables of indices 0 to 5 and their nested
     * messages; the nested classes call them from getDescriptor, V, Z and g instead of reading the
     * private fields.
     */
    static e2.k_2.b_2 getNumberFormatDescriptor() {
        return numberFormatDescriptor;
    }

    static e2.u_2.f_2 getNumberFormatAccessorTable() {
        return numberFormatAccessorTable;
    }

    static e2.k_2.b_2 getPartDescriptor() {
        return partDescriptor;
    }

    static e2.u_2.f_2 getPartAccessorTable() {
        return partAccessorTable;
    }

    static e2.k_2.b_2 getPartListDescriptor() {
        return partListDescriptor;
    }

    static e2.u_2.f_2 getPartListAccessorTable() {
        return partListAccessorTable;
    }

    static e2.k_2.b_2 getLocaleFunctionsDescriptor() {
        return localeFunctionsDescriptor;
    }

    static e2.u_2.f_2 getLocaleFunctionsAccessorTable() {
        return localeFunctionsAccessorTable;
    }

    static e2.k_2.b_2 getLocalizedFunctionsDescriptor() {
        return localizedFunctionsDescriptor;
    }

    static e2.u_2.f_2 getLocalizedFunctionsAccessorTable() {
        return localizedFunctionsAccessorTable;
    }

    static e2.k_2.b_2 getArgumentDescriptor() {
        return argumentDescriptor;
    }

    static e2.u_2.f_2 getArgumentAccessorTable() {
        return argumentAccessorTable;
    }

    static e2.k_2.b_2 getFunctionDescriptor() {
        return functionDescriptor;
    }

    static e2.u_2.f_2 getFunctionAccessorTable() {
        return functionAccessorTable;
    }

    static e2.k_2.b_2 getFunctionListDescriptor() {
        return functionListDescriptor;
    }

    static e2.u_2.f_2 getFunctionListAccessorTable() {
        return functionListAccessorTable;
    }

    static e2.k_2.b_2 getValueDescriptor() {
        return valueDescriptor;
    }

    static e2.u_2.f_2 getValueAccessorTable() {
        return valueAccessorTable;
    }

    public static e2.k_2.h_2 getDescriptor() {
        return descriptor;
    }

    /**
     * Message holding an optional Section under field 1, stored as forLocale and read through
     * getMeta, and repeated Page entries under field 2; RequestBuilder assembles it, and whatever
     * the parser hands to e0 is collected into i, which t() writes after the known fields.
     */
    public static final class LocalizedFunctions extends e2.u_2 implements e2.K_2 {
        /**
         * Created by the no-argument constructor, so it has no Section and an empty entry list;
         * c(), mergeFrom and the builders compare against it by identity to skip all work.
         */
        private static final ContentProto.LocalizedFunctions DEFAULT_INSTANCE = new ContentProto.LocalizedFunctions();
        /**
         * Stateless parser whose e method only runs the private stream constructor; parseFrom and
         * RequestBuilder.H both go through it.
         */
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public ContentProto.LocalizedFunctions e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ContentProto.LocalizedFunctions(input, extensionRegistry);
            }
        };
        /**
         * Caches the answer of w(): -1 before the first call, then 1; nothing in this class ever
         * stores 0, so w() reports true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Only bit 1 is used, meaning forLocale was set; entries has no presence bit, and an empty
         * list simply writes nothing.
         */
        private int bitField0;

        /**
         * Reads a whole message from a stream by passing PARSER to the static e2.u_2.f0 and
         * casting its result.
         */
        public static ContentProto.LocalizedFunctions parseFrom(InputStream stream) throws IOException {
            return (ContentProto.LocalizedFunctions) e2.u_2.f0(PARSER, stream);
        }

        /**
         * Static hooks through which RequestBuilder.d() and mergeFrom read and replace the private
         * fields of a message it is building or merging from; they store and return references
         * without copying or checking.
         */
        static List getFunctions(ContentProto.LocalizedFunctions message) {
            return message.entries;
        }

        static void setBitField0(ContentProto.LocalizedFunctions message, int bits) {
            message.bitField0 = bits;
        }

        static void setFunctions(ContentProto.LocalizedFunctions message, List functions) {
            message.entries = functions;
        }

        static void setForLocale(ContentProto.LocalizedFunctions message, Section forLocale) {
            message.forLocale = forLocale;
        }

        /**
         * Both hooks return the static flag e2.u_2.j; RequestBuilder reads the first when
         * constructed and the second after mergeFrom releases its list field builder, creating
         * field builders eagerly when the flag is true.
         */
        static boolean access$000() {
            return e2.u_2.j;
        }

        static boolean access$100() {
            return e2.u_2.j;
        }

        public static ContentProto.LocalizedFunctions getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ContentProto.getLocalizedFunctionsDescriptor();
        }

        /**
         * Returns an empty RequestBuilder, since c() on the default instance skips mergeFrom.
         */
        public static ContentProto.LocalizedFunctions.RequestBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * Any instance but the default returns a new builder already merged with this message's
         * Section, entries and unknown fields, so edits start from its current content; the merge
         * borrows the entry list and copies it before the first change, leaving this instance as
         * it was.
         */
        @Override
        public ContentProto.LocalizedFunctions.RequestBuilder c() {
            return this == DEFAULT_INSTANCE
                    ? new ContentProto.LocalizedFunctions.RequestBuilder()
                    : new ContentProto.LocalizedFunctions.RequestBuilder().mergeFrom(this);
        }

        /**
         * Gives the accessor table for this message's descriptor, bound through d() to the message
         * and builder classes.
         */
        @Override
        protected e2.u_2.f_2 V() {
            return ContentProto.getLocalizedFunctionsAccessorTable().d(ContentProto.LocalizedFunctions.class,
                    ContentProto.LocalizedFunctions.RequestBuilder.class);
        }
        /**
         * Null until a Section is parsed or set; getMeta substitutes Section's default instance,
         * and bit 1 of bitField0, not a null test, says whether it was really present.
         */
        private Section forLocale;
        /**
         * List of Page messages; it starts as an immutable empty list, and the parser replaces it
         * with an ArrayList on the first entry and wraps that as unmodifiable when done.
         */
        private List entries;

        /**
         * Compares presence of the Section first, then its value only when present, then the entry
         * lists element by element, then i; an object of another type falls through to
         * super.equals.
         */
        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof LocalizedFunctions)) {
                return super.equals(object);
            }
            LocalizedFunctions localizedFunctions = (LocalizedFunctions) object;
            if (this.hasMeta() != localizedFunctions.hasMeta()) {
                return false;
            }
            if (this.hasMeta() && !this.getMeta().equals(localizedFunctions.getMeta())) {
                return false;
            }
            if (!this.getItemsList().equals(localizedFunctions.getItemsList())) {
                return false;
            }
            if (!this.i.equals(localizedFunctions.i)) {
                return false;
            }
            return true;
        }

        /**
         * Returns the number stored in g when it is non-zero; otherwise mixes in the descriptor
         * hash and, per present field, its field number and value hash. Example: with no Section
         * and no entries the result is (779 + D) * 29 + U, D and U being the descriptor and i
         * hashes. A computed result of 0 is stored but not recognised, so it is recomputed on each
         * call.
         */
        @Override
        public int hashCode() {
            int memoized = this.g;
            if (memoized != 0) {
                return memoized;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (this.hasMeta()) {
                hash = (hash * 37 + 1) * 53 + this.getMeta().hashCode();
            }
            if (this.getItemsCount() > 0) {
                hash = (hash * 37 + 2) * 53 + this.getItemsList().hashCode();
            }
            this.g = memoized = hash * 29 + this.i.hashCode();
            return memoized;
        }

        /**
         * Returns the size stored in h unless it is -1; otherwise adds e2.i_2.E for field 1 when
         * bit 1 is set, one E per entry under field 2, and i.j(), then stores the total in h. The
         * guards and field numbers mirror t(), so changing one without the other would make the
         * counted size disagree with the bytes written.
         */
        @Override
        public int j() {
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) != 0) {
                size = e2.i_2.E(1, this.getMeta());
            }
            for (int index = 0; index < this.entries.size(); ++index) {
                size += e2.i_2.E(2, (e2.I_2) this.entries.get(index));
            }
            this.h = size = size + this.i.j();
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public LocalizedFunctions k() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Writes field 1 only when bit 1 is set, then each entry as its own field 2 record in list
         * order, then i, under the same guards j() uses.
         */
        @Override
        public void t(e2.i_2 codedOutputStream) throws IOException {
            if ((this.bitField0 & 1) != 0) {
                codedOutputStream.A0(1, this.getMeta());
            }
            for (int index = 0; index < this.entries.size(); ++index) {
                codedOutputStream.A0(2, (e2.I_2) this.entries.get(index));
            }
            this.i.t(codedOutputStream);
        }

        public int getItemsCount() {
            return this.entries.size();
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<Page> getItemsList() {
            return this.entries;
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        /**
         * Never returns null: an unset forLocale yields Section's default instance, which is why
         * hasMeta decides presence.
         */
        public Section getMeta() {
            Section section = this.forLocale;
            if (section == null) {
                section = Section.getDefaultInstance();
            }
            return section;
        }

        /**
         * Returns true for a cached 1 and false for a cached 0; on the first call it records 1
         * without checking any field.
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

        public boolean hasMeta() {
            boolean has = (this.bitField0 & 1) != 0;
            return has;
        }

        /**
         * Unlike c(), which copies this message, p() returns an empty builder for a new message of
         * the same type.
         */
        @Override
        public LocalizedFunctions.RequestBuilder p() {
            return newBuilder();
        }

        /**
         * Builds a RequestBuilder attached to builderParent through its parent-taking constructor.
         */
        @Override
        protected LocalizedFunctions.RequestBuilder b0(e2.u_2.c_2 builderParent) {
            return new LocalizedFunctions.RequestBuilder(builderParent);
        }

        /**
         * Used by RequestBuilder.d(); the fields are filled afterwards through the static setters,
         * not from the builder argument here.
         */
        private LocalizedFunctions(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Default state: no Section, bitField0 0, and an immutable empty entry list that the
         * parser and builders replace rather than add to.
         */
        private LocalizedFunctions() {
            this.entries = Collections.emptyList();
        }

        // Parses the wire format, keeping unrecognised fields.
        private LocalizedFunctions(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
            // Starts from the default state, so fields absent from the input keep their defaults.
            this();
            Objects.requireNonNull(extensionRegistryLite);
            e2.c0_2.b_2 unknownFieldSetBuilder = e2.c0_2.C();
            boolean done = false;
            int mutableBitField0 = 0;
            // Reads tags until tag 0 or until e0 declines one. Tag 10 is field 1 with wire type 2
            // under the layout field << 3 | type and carries a Section; tag 18 is field 2 and
            // carries a Page. In every outcome the entry list is sealed, i is built and Y() runs.
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.H();
                        if (tag != 0) {
                            if (tag == 10) {
                                Section.SectionBuilder sectionBuilder;
                                // A second field 1 in the same input does not replace the first
                                // Section: the earlier one is turned into a builder, the new one
                                // merged on top and the result rebuilt with d(). Example: two
                                // Section records with 2 and 1 items give one Section with 3
                                // items.
                                if ((this.bitField0 & 1) != 0) {
                                    sectionBuilder = this.forLocale.c();
                                } else {
                                    sectionBuilder = null;
                                }
                                Section section = this.forLocale = (Section) codedInputStream.y(Section.PARSER, extensionRegistryLite);
                                if (sectionBuilder != null) {
                                    sectionBuilder.mergeFrom(section);
                                    this.forLocale = sectionBuilder.d();
                                }
                                this.bitField0 |= 1;
                                continue;
                            }
                            if (tag == 18) {
                                // The first Page replaces the immutable empty list with an
                                // ArrayList and sets the local marker, so later Pages append to
                                // that list and the end of parsing knows to seal it.
                                if ((mutableBitField0 & 2) == 0) {
                                    this.entries = new ArrayList<>();
                                    mutableBitField0 = 2;
                                }
                                this.entries.add((Page) codedInputStream.y(Page.PARSER, extensionRegistryLite));
                                continue;
                            }
                            // Unmatched tags go to e0 with the unknown-field builder; true means
                            // it consumed the field and the loop continues, false falls through to
                            // end the loop just like tag 0.
                            if (e0(codedInputStream, unknownFieldSetBuilder, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (e2.x_2 invalidProtocolBufferException) {
                        // Each failure leaves as e2.x_2 after k(this) is called with this partly
                        // parsed message; builder H methods read such a message back through a().
                        throw invalidProtocolBufferException.k(this);
                    } catch (e2.b0_2 uninitializedException) {
                        throw uninitializedException.a().k(this);
                    } catch (IOException iOException) {
                        throw new e2.x_2(iOException).k(this);
                    }
                } catch (Throwable throwable) {
                    // Runs the same finishing steps as the normal path before rethrowing, so the
                    // message handed to the exception has a sealed list and its unknown fields
                    // built.
                    if ((mutableBitField0 & 2) != 0) {
                        this.entries = Collections.unmodifiableList(this.entries);
                    }
                    this.i = unknownFieldSetBuilder.a();
                    this.Y();
                    throw throwable;
                }
            }
            if ((mutableBitField0 & 2) != 0) {
                this.entries = Collections.unmodifiableList(this.entries);
            }
            this.i = unknownFieldSetBuilder.a();
            this.Y();
        }

        /**
         * Locale message nested in LocalizedFunctions: an optional string under field 1 kept in
         * name and an optional Section under field 2 kept in meta, with presence bits 1 and 2;
         * fields consumed by e0 are kept in i like its parent's.
         */
        public static final class Page
                extends e2.u_2
                implements e2.K_2 {
            /**
             * Default instance with an empty name and no Section; builders and mergeFrom test
             * against it by identity.
             */
            private static final Page defaultInstance = new Page();
            public static final e2.O_2 PARSER = new e2.c_2() {

                @Override
                public Page e(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
                    return new Page(codedInputStream, extensionRegistryLite);
                }
            };
            private int bitField0;
            /**
             * Holds either a String or the raw e2.g_2 bytes read by the parser; getName converts
             * on demand, and volatile makes a String cached by one thread visible to others.
             */
            private volatile Object name;
            /**
             * Null until set; getMeta substitutes the default Section.
             */
            private Section meta;
            private byte memoizedIsInitialized = -1;

            public static Page getDefaultInstance() {
                return defaultInstance;
            }

            public static final e2.k_2.b_2 getDescriptor() {
                return ContentProto.getLocaleFunctionsDescriptor();
            }

            public static Builder newBuilder() {
                return defaultInstance.c();
            }

            @Override
            protected e2.u_2.f_2 V() {
                return ContentProto.getLocaleFunctionsAccessorTable().d(Page.class, Builder.class);
            }

            @Override
            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                }
                if (!(object instanceof Page)) {
                    return super.equals(object);
                }
                Page page = (Page) object;
                if (this.hasName() != page.hasName()) {
                    return false;
                }
                if (this.hasName() && !this.getName().equals(page.getName())) {
                    return false;
                }
                if (this.hasMeta() != page.hasMeta()) {
                    return false;
                }
                if (this.hasMeta() && !this.getMeta().equals(page.getMeta())) {
                    return false;
                }
                if (!this.i.equals(page.i)) {
                    return false;
                }
                return true;
            }

            /**
             * Same scheme as LocalizedFunctions.hashCode: 779 plus the descriptor hash, then (hash
             * * 37 + n) * 53 + value hash for each present field n, 1 for the name and 2 for the
             * Section, then * 29 plus the hash of i. Example: with only a name whose hash is H,
             * the value before the last step is ((779 + D) * 37 + 1) * 53 + H.
             */
            @Override
            public int hashCode() {
                int memoized = this.g;
                if (memoized != 0) {
                    return memoized;
                }
                int hash = 779 + getDescriptor().hashCode();
                if (this.hasName()) {
                    hash = (hash * 37 + 1) * 53 + this.getName().hashCode();
                }
                if (this.hasMeta()) {
                    hash = (hash * 37 + 2) * 53 + this.getMeta().hashCode();
                }
                this.g = memoized = hash * 29 + this.i.hashCode();
                return memoized;
            }

            /**
             * Counts field 1 from the raw name object, String or bytes, through e2.u_2.M, and
             * field 2 from the Section through e2.i_2.E, each only when its bit is set, plus
             * i.j(); the total is kept in h.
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
                if ((this.bitField0 & 2) != 0) {
                    size += e2.i_2.E(2, this.getMeta());
                }
                this.h = size = size + this.i.j();
                return size;
            }

            @Override
            public final e2.c0_2 n() {
                return this.i;
            }

            @Override
            public Page k() {
                return defaultInstance;
            }

            public Section getMeta() {
                Section section = this.meta;
                if (section == null) {
                    section = Section.getDefaultInstance();
                }
                return section;
            }

            /**
             * Writes the name as field 1 and the Section as field 2 under the same bits j() tests,
             * then i.
             */
            @Override
            public void t(e2.i_2 codedOutputStream) throws IOException {
                if ((this.bitField0 & 1) != 0) {
                    e2.u_2.i0(codedOutputStream, 1, this.name);
                }
                if ((this.bitField0 & 2) != 0) {
                    codedOutputStream.A0(2, this.getMeta());
                }
                this.i.t(codedOutputStream);
            }

            /**
             * Returns a cached String directly; otherwise decodes the bytes with U() and replaces
             * the field with the String only when G() holds, so bytes failing that test stay
             * stored as bytes and are decoded again on every call.
             */
            public String getName() {
                Object object = this.name;
                if (object instanceof String) {
                    return (String) object;
                }
                e2.g_2 bytes = (e2.g_2) object;
                String string = bytes.U();
                if (bytes.G()) {
                    this.name = string;
                }
                return string;
            }

            public boolean hasMeta() {
                boolean has = (this.bitField0 & 2) != 0;
                return has;
            }

            @Override
            public e2.O_2 v() {
                return PARSER;
            }

            public boolean hasName() {
                boolean has = (this.bitField0 & 1) != 0;
                return has;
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

            @Override
            public Builder p() {
                return Page.newBuilder();
            }

            @Override
            protected Builder b0(e2.u_2.c_2 builderParent) {
                return new Builder(builderParent);
            }

            /**
             * The default instance gives an empty Builder; any other instance gives a Builder
             * merged with its name, Section and unknown fields.
             */
            @Override
            public Builder c() {
                if (this == defaultInstance) {
                    return new Builder();
                }
                return new Builder().mergeFrom(this);
            }

            private Page(e2.u_2.b_2 builder) {
                super(builder);
            }

            /**
             * Default state: empty name, null Section and no presence bits.
             */
            private Page() {
                this.name = "";
            }

            // Parses the wire format, keeping unrecognised fields.
            private Page(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
                this();
                Objects.requireNonNull(extensionRegistryLite);
                e2.c0_2.b_2 unknownFieldSetBuilder = e2.c0_2.C();
                boolean done = false;
                // Reads tags until 0 or until e0 declines one. Tag 10 stores the name as raw
                // bytes, leaving decoding to getName; tag 18 reads a Section. The catches rethrow
                // failures as e2.x_2 with k(this), and i and Y() are finished on both paths.
                while (!done) {
                    try {
                        try {
                            int tag = codedInputStream.H();
                            if (tag != 0) {
                                if (tag == 10) {
                                    e2.g_2 bytes = codedInputStream.p();
                                    this.bitField0 |= 1;
                                    this.name = bytes;
                                    continue;
                                }
                                if (tag == 18) {
                                    Section.SectionBuilder sectionBuilder;
                                    // A repeated field 2 merges into the Section already read
                                    // instead of replacing it, the same rule LocalizedFunctions
                                    // applies to its field 1.
                                    if ((this.bitField0 & 2) != 0) {
                                        sectionBuilder = this.meta.c();
                                    } else {
                                        sectionBuilder = null;
                                    }
                                    Section section = this.meta = (Section) codedInputStream.y(Section.PARSER, extensionRegistryLite);
                                    if (sectionBuilder != null) {
                                        sectionBuilder.mergeFrom(section);
                                        this.meta = sectionBuilder.d();
                                    }
                                    this.bitField0 |= 2;
                                    continue;
                                }
                                if (e0(codedInputStream, unknownFieldSetBuilder, extensionRegistryLite, tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (e2.x_2 invalidProtocolBufferException) {
                            throw invalidProtocolBufferException.k(this);
                        } catch (e2.b0_2 uninitializedException) {
                            throw uninitializedException.a().k(this);
                        } catch (IOException iOException) {
                            throw new e2.x_2(iOException).k(this);
                        }
                    } catch (Throwable throwable) {
                        this.i = unknownFieldSetBuilder.a();
                        this.Y();
                        throw throwable;
                    }
                }
                this.i = unknownFieldSetBuilder.a();
                this.Y();
            }

            /**
             * Builder for Page. bitField0 bit 1 marks a name and bit 2 a Section; once metaBuilder
             * exists it alone holds the Section and meta stays null.
             */
            public static final class Builder
                    extends e2.u_2.b_2
                    implements e2.K_2 {
                private int bitField0;
                private Object name = "";
                private Section meta;
                private e2.V_2 metaBuilder;

                /**
                 * Created on first need and seeded with the current getMeta() value; meta is
                 * cleared afterwards so only one of the two holds the Section, and later reads go
                 * through metaBuilder.
                 */
                private e2.V_2 getMetaFieldBuilder() {
                    if (this.metaBuilder == null) {
                        this.metaBuilder = new e2.V_2(this.getMeta(), this.X(), this.c0());
                        this.meta = null;
                    }
                    return this.metaBuilder;
                }

                /**
                 * Creates the Section field builder at construction when the static flag e2.u_2.j
                 * is set; otherwise it is made lazily on first need.
                 */
                private void maybeForceBuilderInitialization() {
                    if (e2.u_2.j) {
                        this.getMetaFieldBuilder();
                    }
                }

                @Override
                protected e2.u_2.f_2 Z() {
                    return ContentProto.getLocaleFunctionsAccessorTable().d(Page.class, Builder.class);
                }

                @Override
                public e2.k_2.b_2 g() {
                    return ContentProto.getLocaleFunctionsDescriptor();
                }

                @Override
                public Builder h(e2.k_2.g_2 fieldDescriptor, Object object) {
                    return (Builder) super.T(fieldDescriptor, object);
                }

                /**
                 * Builds with d() and throws the exception from e2.a_2.a_3.R when w() on the
                 * result is false; Page.w() on a new instance returns true, so the check passes.
                 */
                @Override
                public Page a() {
                    Page page = this.d();
                    if (!page.w()) {
                        throw e2.a_2.a_3.R(page);
                    }
                    return page;
                }

                /**
                 * Copies the name whatever bit 1 says, so an unset name carries the empty default
                 * across; the Section is copied only with bit 2, from metaBuilder.b() when a field
                 * builder exists. Both bits map one-to-one onto the message, and e0() is called
                 * last.
                 */
                @Override
                public Page d() {
                    Page page = new Page(this);
                    int fromBitField = this.bitField0;
                    int toBitField = 0;
                    if ((fromBitField & 1) != 0) {
                        toBitField = 1;
                    }
                    page.name = this.name;
                    if ((fromBitField & 2) != 0) {
                        e2.V_2 singleFieldBuilder = this.metaBuilder;
                        if (singleFieldBuilder == null) {
                            page.meta = this.meta;
                        } else {
                            page.meta = (Section) singleFieldBuilder.b();
                        }
                        toBitField |= 2;
                    }
                    page.bitField0 = toBitField;
                    this.e0();
                    return page;
                }

                @Override
                public Builder clone() {
                    return (Builder) super.U();
                }

                @Override
                public Page k() {
                    return Page.getDefaultInstance();
                }

                /**
                 * Reads through metaBuilder once it exists; before that an unset meta yields the
                 * default Section.
                 */
                public Section getMeta() {
                    Section section;
                    e2.V_2 singleFieldBuilder = this.metaBuilder;
                    if (singleFieldBuilder == null) {
                        section = this.meta;
                        if (section == null) {
                            section = Section.getDefaultInstance();
                        }
                    } else {
                        section = (Section) singleFieldBuilder.e();
                    }
                    return section;
                }

                @Override
                public e2.I_2.a_2 q(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) {
                    return this.H(codedInputStream, extensionRegistryLite);
                }

                /**
                 * Skips the default instance entirely. The name is copied in its raw form, String
                 * or bytes, without decoding; the Section is merged into any existing one rather
                 * than replacing it; then the other message's i is merged through Q.
                 */
                public Builder mergeFrom(Page page) {
                    if (page == Page.getDefaultInstance()) {
                        return this;
                    }
                    if (page.hasName()) {
                        this.bitField0 |= 1;
                        this.name = page.name;
                        this.f0();
                    }
                    if (page.hasMeta()) {
                        this.mergeMeta(page.getMeta());
                    }
                    this.Q(page.i);
                    this.f0();
                    return this;
                }

                /**
                 * Parses with Page.PARSER; on e2.x_2 it takes the partial message from a() and
                 * rethrows n(), and the surrounding catch merges that partial message before the
                 * throwable leaves. A full parse is merged after the try. The outer catch passes
                 * everything through sneakyThrow, so checked exceptions escape although the method
                 * declares none.
                 */
                @Override
                public Builder H(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) {
                    try {
                        Page unfinished = null;
                        Page parsed;
                        try {
                            try {
                                parsed = (Page) Page.PARSER.e(codedInputStream, extensionRegistryLite);
                            } catch (e2.x_2 invalidProtocolBufferException) {
                                unfinished = (Page) invalidProtocolBufferException.a();
                                throw invalidProtocolBufferException.n();
                            }
                        } catch (Throwable throwable) {
                            if (unfinished != null) {
                                this.mergeFrom(unfinished);
                            }
                            throw throwable;
                        }
                        if (parsed != null) {
                            this.mergeFrom(parsed);
                        }
                        return this;
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }

                /**
                 * A Page is merged field by field through mergeFrom; any other message goes to the
                 * generic super.B.
                 */
                @Override
                public Builder B(e2.H_2 message) {
                    if (message instanceof Page) {
                        return this.mergeFrom((Page) message);
                    }
                    super.B(message);
                    return this;
                }

                @Override
                public e2.H_2.a_2 u(e2.c0_2 unknownFieldSet) {
                    return this.h0(unknownFieldSet);
                }

                /**
                 * With no field builder, a Section already present and not the default is merged
                 * with the new one through a Section builder, so item lists concatenate; an absent
                 * or default Section is simply replaced. With a field builder the merge goes
                 * through its f(). Bit 2 is set in both cases.
                 */
                public Builder mergeMeta(Section section) {
                    e2.V_2 singleFieldBuilder = this.metaBuilder;
                    if (singleFieldBuilder == null) {
                        Section section2;
                        if ((this.bitField0 & 2) != 0 && (section2 = this.meta) != null && section2 != Section.getDefaultInstance()) {
                            this.meta = Section.newBuilder(this.meta).mergeFrom(section).d();
                        } else {
                            this.meta = section;
                        }
                        this.f0();
                    } else {
                        singleFieldBuilder.f(section);
                    }
                    this.bitField0 |= 2;
                    return this;
                }

                @Override
                public final Builder Q(e2.c0_2 unknownFieldSet) {
                    return (Builder) super.d0(unknownFieldSet);
                }

                @Override
                public final boolean w() {
                    return true;
                }

                @Override
                public Builder b(e2.k_2.g_2 fieldDescriptor, Object object) {
                    return (Builder) super.g0(fieldDescriptor, object);
                }

                @Override
                public final Builder h0(e2.c0_2 unknownFieldSet) {
                    return (Builder) super.h0(unknownFieldSet);
                }

                private Builder() {
                    this.maybeForceBuilderInitialization();
                }

                private Builder(e2.u_2.c_2 builderParent) {
                    super(builderParent);
                    this.maybeForceBuilderInitialization();
                }

                // Rethrows any throwable without declaring it.
                private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    // The cast to T is unchecked and erased, so the original throwable, checked or
                    // not, is thrown as it is; the RuntimeException return type is never produced
                    // and only lets callers write throw sneakyThrow(...) so the compiler sees the
                    // branch end.
                    throw (T) thrown;
                }
            }

        }


        /**
         * Builder for LocalizedFunctions; its header becomes the message's forLocale Section and
         * its entries the Page list.
         */
        public static final class RequestBuilder extends e2.u_2.b_2 implements e2.K_2 {
            /**
             * Bit 1 marks a header; bit 2 means entries_ is this builder's own ArrayList and may
             * be changed in place. Without bit 2 the list may be shared with a built or merged
             * message.
             */
            private int bitField0_;
            private List entries_;
            /**
             * Once created it owns the entries and entries_ is null; until then entries_ is used
             * directly.
             */
            private e2.T_2 entriesBuilder_;
            private Section header_;
            private e2.V_2 headerBuilder_;

            /**
             * Copy-on-write step: a list borrowed from another message is copied into a new
             * ArrayList before any change. Example: after mergeFrom adopts message A's list,
             * merging B copies A's entries here and then appends B's.
             */
            private void ensureEntriesIsMutable() {
                if ((bitField0_ & 2) == 0) {
                    entries_ = new ArrayList<>(entries_);
                    bitField0_ |= 2;
                }
            }

            /**
             * Hands the current list and whether the builder owns it to the new field builder,
             * then drops entries_ so the two never hold diverging lists.
             */
            private e2.T_2 getEntriesFieldBuilder() {
                if (entriesBuilder_ == null) {
                    entriesBuilder_ = new e2.T_2(entries_, (bitField0_ & 2) != 0, X(), c0());
                    entries_ = null;
                }
                return entriesBuilder_;
            }

            private e2.V_2 getHeaderFieldBuilder() {
                if (headerBuilder_ == null) {
                    headerBuilder_ = new e2.V_2(getHeader(), X(), c0());
                    header_ = null;
                }
                return headerBuilder_;
            }

            /**
             * When access$000() is true, both field builders are created up front, header first,
             * then entries.
             */
            private void maybeForceBuilderInitialization() {
                if (LocalizedFunctions.access$000()) {
                    getHeaderFieldBuilder();
                    getEntriesFieldBuilder();
                }
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ContentProto.getLocalizedFunctionsAccessorTable().d(LocalizedFunctions.class, RequestBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ContentProto.getLocalizedFunctionsDescriptor();
            }

            @Override
            public RequestBuilder h(e2.k_2.g_2 field, Object value) {
                return (RequestBuilder) super.T(field, value);
            }

            /**
             * Returns d()'s result when w() accepts it, otherwise throws the exception from
             * e2.a_2.a_3.R.
             */
            @Override
            public LocalizedFunctions a() {
                LocalizedFunctions result = d();
                if (result.w())
                    return result;
                throw e2.a_2.a_3.R(result);
            }

            /**
             * Puts the header in only when bit 1 is set, taking it from headerBuilder_.b() if a
             * field builder exists. An owned entries_ is wrapped unmodifiable and bit 2 cleared
             * before it is handed over, so a later change to this builder copies first instead of
             * altering the built message. Only bit 1 is carried into the message.
             */
            @Override
            public LocalizedFunctions d() {
                LocalizedFunctions result = new LocalizedFunctions(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    if (headerBuilder_ == null) {
                        LocalizedFunctions.setForLocale(result, header_);
                    } else {
                        LocalizedFunctions.setForLocale(result, (Section) headerBuilder_.b());
                    }
                    to_bitField0_ |= 1;
                }
                if (entriesBuilder_ == null) {
                    if ((bitField0_ & 2) != 0) {
                        entries_ = Collections.unmodifiableList(entries_);
                        bitField0_ &= -3;
                    }
                    LocalizedFunctions.setFunctions(result, entries_);
                } else {
                    LocalizedFunctions.setFunctions(result, entriesBuilder_.e());
                }
                LocalizedFunctions.setBitField0(result, to_bitField0_);
                e0();
                return result;
            }

            @Override
            public RequestBuilder clone() {
                return (RequestBuilder) super.U();
            }

            @Override
            public LocalizedFunctions k() {
                return LocalizedFunctions.getDefaultInstance();
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            /**
             * Never null: the default Section stands in until a header is set.
             */
            public Section getHeader() {
                if (headerBuilder_ == null) {
                    Section section = header_;
                    return section == null ? Section.getDefaultInstance() : section;
                }
                return (Section) headerBuilder_.e();
            }

            /**
             * The default instance merges nothing. A present Section goes through setHeader, which
             * merges rather than replaces. With no field builder, an empty own list adopts the
             * other's list without copying and clears bit 2, while a non-empty one is copied and
             * appended to. With a field builder, when o() holds it is released with g() and the
             * other's list adopted, otherwise b() appends.
             */
            public RequestBuilder mergeFrom(LocalizedFunctions other) {
                if (other == LocalizedFunctions.getDefaultInstance())
                    return this;
                if (other.hasMeta())
                    setHeader(other.getMeta());

                if (entriesBuilder_ == null) {
                    if (!LocalizedFunctions.getFunctions(other).isEmpty()) {
                        if (entries_.isEmpty()) {
                            entries_ = LocalizedFunctions.getFunctions(other);
                            bitField0_ &= -3;
                        } else {
                            ensureEntriesIsMutable();
                            entries_.addAll(LocalizedFunctions.getFunctions(other));
                        }
                        f0();
                    }
                } else if (!LocalizedFunctions.getFunctions(other).isEmpty()) {
                    if (entriesBuilder_.o()) {
                        entriesBuilder_.g();
                        entriesBuilder_ = null;
                        entries_ = LocalizedFunctions.getFunctions(other);
                        bitField0_ &= -3;
                        entriesBuilder_ = LocalizedFunctions.access$100() ?
                                getEntriesFieldBuilder() : null;
                    } else {
                        entriesBuilder_.b(LocalizedFunctions.getFunctions(other));
                    }
                }
                Q(other.i);
                f0();
                return this;
            }

            /**
             * Whatever PARSER returns, or the partial message a failure carries, is merged in the
             * finally block before the method returns or rethrows; sneakyThrow lets checked
             * failures escape undeclared.
             */
            @Override
            public RequestBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    LocalizedFunctions parsedMessage = null;
                    try {
                        parsedMessage = (LocalizedFunctions) LocalizedFunctions.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (LocalizedFunctions) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null)
                            mergeFrom(parsedMessage);
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public RequestBuilder B(e2.H_2 other) {
                if (other instanceof LocalizedFunctions)
                    return mergeFrom((LocalizedFunctions) other);
                super.B(other);
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            /**
             * Without a field builder, a present non-default header is merged with value instead
             * of being replaced. Example: a header holding 2 FunctionCall items set to a Section
             * with 1 item ends with 3 items. An absent or default header is replaced. Bit 1 is set
             * either way.
             */
            public RequestBuilder setHeader(Section value) {
                if (headerBuilder_ == null) {
                    if ((bitField0_ & 1) != 0 && header_ != null && header_ != Section.getDefaultInstance()) {
                        header_ = Section.newBuilder(header_).mergeFrom(value).d();
                    } else {
                        header_ = value;
                    }
                    f0();
                } else {
                    headerBuilder_.f(value);
                }
                bitField0_ |= 1;
                return this;
            }

            @Override
            public final RequestBuilder Q(e2.c0_2 unknownFields) {
                return (RequestBuilder) super.d0(unknownFields);
            }

            @Override
            public RequestBuilder b(e2.k_2.g_2 field, Object value) {
                return (RequestBuilder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            /**
             * Starts with an immutable empty entry list and no header, then creates field builders
             * if access$000() asks for it.
             */
            private RequestBuilder() {
                entries_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            @Override
            public final RequestBuilder h0(e2.c0_2 unknownFields) {
                return (RequestBuilder) super.h0(unknownFields);
            }

            private RequestBuilder(e2.u_2.c_2 parent) {
                super(parent);
                entries_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            // Rethrows any throwable, checked ones included, without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }


    /**
     * Message with one repeated field, FunctionCall items under field 1; LocalizedFunctions and
     * Page carry it, and its builder concatenates item lists on merge.
     */
    public static final class Section extends e2.u_2 implements e2.K_2 {

        /**
         * Both static fields are assigned in the static block below, DEFAULT_INSTANCE first.
         */
        private static final Section DEFAULT_INSTANCE;
        public static final e2.O_2 PARSER;
        private byte memoizedIsInitialized = -1;
        private List items;

        static List getItems(Section section) {
            return section.items;
        }

        static void setItems(Section section, List items1) {
            section.items = items1;
        }

        /**
         * Both return the static flag e2.u_2.j; SectionBuilder reads the first at construction and
         * the second after a merge releases its field builder.
         */
        static boolean alwaysUseFieldBuilders() {
            return e2.u_2.j;
        }

        static boolean alwaysUseFieldBuildersForMerge() {
            return e2.u_2.j;
        }

        public static Section getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ContentProto.getFunctionListDescriptor();
        }

        public static SectionBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * Builder pre-filled from prototype through mergeFrom; setHeader and mergeMeta use it to
         * merge two Sections.
         */
        public static SectionBuilder newBuilder(Section prototype) {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        public int getItemsCount() {
            return items.size();
        }

        public List getItemsList() {
            return items;
        }

        @Override
        public Section k() {
            return DEFAULT_INSTANCE;
        }

        static {
            // The default instance comes from the no-argument constructor, with an immutable empty
            // item list, before PARSER is created.
            DEFAULT_INSTANCE = new Section();
            PARSER = new e2.c_2() {
                @Override
                public Section e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                    return new Section(input, extensionRegistry);
                }
            };
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public final e2.c0_2 n() {
            return i;
        }

        private Section(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Writes every item as its own field 1 record in list order, then i; an empty list writes
         * only i.
         */
        @Override
        public void t(e2.i_2 output) throws IOException {
            for (int index = 0; index < items.size(); index++)
                output.A0(1, (e2.I_2) items.get(index));

            this.i.t(output);
        }

        private Section() {
            items = Collections.emptyList();
        }

        @Override
        public SectionBuilder p() {
            return newBuilder();
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ContentProto.getFunctionListAccessorTable().d(Section.class, SectionBuilder.class);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Section)) {
                return super.equals(o);
            }
            Section other = (Section) o;
            if (!getItemsList().equals(other.getItemsList())) {
                return false;
            }
            if (!i.equals(other.i)) {
                return false;
            }
            return true;
        }

        /**
         * Returns the non-zero value stored in g; otherwise computes it. Example: with no items
         * the result is (779 + D) * 29 + U, and with items it is (((779 + D) * 37 + 1) * 53 + L) *
         * 29 + U, where D, L and U are the descriptor, list and i hashes.
         */
        @Override
        public int hashCode() {
            int memoizedHash = g;
            if (memoizedHash != 0) {
                return memoizedHash;
            }
            int hash = 779 + getDescriptor().hashCode();
            return g = (getItemsCount() > 0 ? (hash * 37 + 1) * 53 + getItemsList().hashCode() : hash) * 29 + i.hashCode();
        }

        /**
         * Returns h unless it holds -1; otherwise sums e2.i_2.E(1, item) over the items plus i.j()
         * and stores the total in h.
         */
        @Override
        public int j() {
            int memoizedSize = h;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int size = 0;
            for (int index = 0; index < items.size(); index++) {
                size += e2.i_2.E(1, (e2.I_2) items.get(index));
            }
            return h = size + i.j();
        }

        private Section(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            // Calling getClass() on the registry throws NullPointerException for a null registry
            // before any byte is read.
            extensionRegistry.getClass();
            e2.c0_2.b_2 unknownFields1 = e2.c0_2.C();
            boolean done = false;
            int mutable_bitField0_ = 0;
            try {
                // Tag 10 holds the repeated items; other tags go to the unknown fields.
                while (done == false) {
                    int tag = input.H();
                    // Thanks to short-circuit ||, e0 is called only for tags other than 0 and 10.
                    // When e0 returns true neither inner branch matches and the loop reads the
                    // next tag; when it returns false the else branch ends the loop.
                    if (tag == 0 || (tag == 10 || e0(input, unknownFields1, extensionRegistry, tag) == true)) {
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // The first item swaps the immutable empty list for an ArrayList and
                            // marks it, so the finally block knows to seal it.
                            if ((mutable_bitField0_ & 1) == 0) {
                                items = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }
                            items.add((FunctionCall) input.y(FunctionCall.PARSER, extensionRegistry));
                        }
                    } else {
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
                // Runs after success and failure alike, so a partly parsed Section also ends with
                // an unmodifiable list and built unknown fields.
                if ((mutable_bitField0_ & 1) != 0) {
                    items = Collections.unmodifiableList(items);
                }
                this.i = unknownFields1.a();
                Y();
            }
        }

        @Override
        protected SectionBuilder b0(e2.u_2.c_2 parent) {
            return new SectionBuilder(parent);
        }

        /**
         * Caches 1 in memoizedIsInitialized on the first call and reports true; no field is
         * checked.
         */
        @Override
        public final boolean w() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                memoizedIsInitialized = (byte)1;
                return true;
            }
        }

        @Override
        public SectionBuilder c() {
            return (this == DEFAULT_INSTANCE) ? new SectionBuilder() : new SectionBuilder().mergeFrom(this);
        }

        /**
         * Builder for Section. Bit 1 of bitField0_ means items_ is its own ArrayList;
         * itemsBuilder_, once created, owns the items and items_ is null.
         */
        public static final class SectionBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0_;
            private e2.T_2 itemsBuilder_;
            private List items_;

            /**
             * Copies a borrowed list into a new ArrayList before the first change and marks it
             * owned.
             */
            private void ensureItemsIsMutable() {
                if ((bitField0_ & 1) == 0) {
                    items_ = new ArrayList<>(items_);
                    bitField0_ |= 1;
                }
            }

            private e2.T_2 getItemsFieldBuilder() {
                if (itemsBuilder_ == null) {
                    itemsBuilder_ = new e2.T_2(items_, (bitField0_ & 1) != 0, X(), c0());
                    items_ = null;
                }
                return itemsBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (Section.alwaysUseFieldBuilders())
                    getItemsFieldBuilder();
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ContentProto.getFunctionListAccessorTable().d(Section.class, SectionBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ContentProto.getFunctionListDescriptor();
            }

            @Override
            public SectionBuilder h(e2.k_2.g_2 field, Object value) {
                return (SectionBuilder) super.T(field, value);
            }

            @Override
            public Section a() {
                Section result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            /**
             * With no field builder, an owned list is wrapped unmodifiable and bit 1 cleared
             * before being given to the message, so a later add copies instead of altering it;
             * with one, the list comes from itemsBuilder_.e().
             */
            @Override
            public Section d() {
                Section result = new Section(this);
                if (itemsBuilder_ == null) {
                    if ((bitField0_ & 1) != 0) {
                        items_ = Collections.unmodifiableList(this.items_);
                        bitField0_ &= -2;
                    }
                    Section.setItems(result, items_);
                } else {
                    Section.setItems(result, itemsBuilder_.e());
                }
                e0();
                return result;
            }

            @Override
            public SectionBuilder clone() {
                return (SectionBuilder) super.U();
            }

            @Override
            public Section k() {
                return ContentProto.Section.getDefaultInstance();
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            /**
             * Skips the default instance. An empty own list adopts the other's list outright; a
             * non-empty one is copied and extended. Example: merging a Section with 3 items into a
             * builder holding 2 copies the 2 and appends 3, giving 5. The other's i is merged
             * last.
             */
            public SectionBuilder mergeFrom(Section other) {
                if (other == Section.getDefaultInstance()) {
                    return this;
                }

                if (itemsBuilder_ == null) {
                    if (!Section.getItems(other).isEmpty()) {

                        if (items_.isEmpty()) {
                            items_ = Section.getItems(other);
                            bitField0_ &= -2;
                        } else {
                            ensureItemsIsMutable();
                            items_.addAll(Section.getItems(other));
                        }
                        f0();
                    }
                } else if (!Section.getItems(other).isEmpty()) {

                    if (itemsBuilder_.o()) {
                        itemsBuilder_.g();
                        itemsBuilder_ = null;
                        items_ = Section.getItems(other);
                        bitField0_ &= -2;
                        itemsBuilder_ = Section.alwaysUseFieldBuildersForMerge() ?
                                getItemsFieldBuilder() : null;
                    } else {
                        itemsBuilder_.b(Section.getItems(other));
                    }
                }

                Q(other.i);
                f0();
                return this;
            }

            /**
             * Merges whatever was parsed, or the partial message of a failure, in the finally
             * block; sneakyThrow rethrows without a throws clause.
             */
            @Override
            public SectionBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    Section parsedMessage = null;
                    try {
                        parsedMessage = (Section) Section.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (Section) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null)
                            mergeFrom(parsedMessage);
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public SectionBuilder B(e2.H_2 other) {
                if (other instanceof Section)
                    return mergeFrom((Section) other);
                super.B(other);
                return this;
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final boolean w() {
                return true;
            }

            @Override
            public final SectionBuilder Q(e2.c0_2 unknownFields) {
                return (SectionBuilder) super.d0(unknownFields);
            }

            @Override
            public SectionBuilder b(e2.k_2.g_2 field, Object value) {
                return (SectionBuilder) super.g0(field, value);
            }

            private SectionBuilder() {
                items_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            @Override
            public final SectionBuilder h0(e2.c0_2 unknownFields) {
                return (SectionBuilder) super.h0(unknownFields);
            }

            private SectionBuilder(e2.u_2.c_2 parent) {
                super(parent);
                items_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            // Rethrows any throwable, checked ones included, without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Message with strings under fields 1, 3, 7 and 10, repeated Entry arguments under field 4, a
     * boolean under 6, a FunctionCategory number under 8 and repeated strings under 9 and 11; it
     * is parsed, merged into FunctionCallBuilder and built from it, and its presence bits are laid
     * out differently from the builder's.
     */
    public static final class FunctionCall extends e2.u_2 implements e2.K_2 {

        private static final FunctionCall DEFAULT_INSTANCE;
        public static final e2.O_2 PARSER;
        /**
         * The string fields hold either a String or raw e2.g_2 bytes until a getter decodes them;
         * volatile publishes a cached String to other threads.
         */
        private volatile Object cacheKey;
        /**
         * Field 8's number; the parser stores only numbers FunctionCategory knows, and getKind
         * maps it back to a constant.
         */
        private int count;
        private volatile Object description;
        private volatile Object contentType;
        private boolean enabled;
        private volatile Object etag;
        private List arguments;
        /**
         * Start as e2.B_2.j and are replaced by e2.B_2 lists from the parser or builder; the raw
         * bytes of fields 9 and 11 go in without decoding.
         */
        private e2.C_2 labels;
        private e2.C_2 related;
        private byte memoizedIsInitialized = -1;
        private int bitField0;

        /**
         * Both return e2.u_2.j; FunctionCallBuilder reads the first at construction and the second
         * after a merge releases its argument field builder.
         */
        static boolean alwaysUseFieldBuilders() {
            return e2.u_2.j;
        }

        static boolean alwaysUseFieldBuildersForMerge() {
            return e2.u_2.j;
        }

        /**
         * Raw field access for FunctionCallBuilder's d() and mergeFrom; the Object getters return
         * the stored String or bytes undecoded, and the setters store without checks.
         */
        static List getArguments(FunctionCall call) {
            return call.arguments;
        }

        static Object getContentType(FunctionCall call) {
            return call.contentType;
        }

        static e2.C_2 getLabels(FunctionCall call) {
            return call.labels;
        }

        static Object getEtag(FunctionCall call) {
            return call.etag;
        }

        static Object getCacheKey(FunctionCall call) {
            return call.cacheKey;
        }

        static e2.C_2 getRelated(FunctionCall call) {
            return call.related;
        }

        static Object getDescription(FunctionCall call) {
            return call.description;
        }

        static void setArguments(FunctionCall call, List arguments1) {
            call.arguments = arguments1;
        }

        static void setBitField0(FunctionCall call, int bitField01) {
            call.bitField0 = bitField01;
        }

        static void setCount(FunctionCall call, int count1) {
            call.count = count1;
        }

        static void setEnabled(FunctionCall call, boolean enabled1) {
            call.enabled = enabled1;
        }

        static void setContentType(FunctionCall call, Object contentType1) {
            call.contentType = contentType1;
        }

        static void setLabels(FunctionCall call, e2.C_2 labels1) {
            call.labels = labels1;
        }

        static void setEtag(FunctionCall call, Object etag1) {
            call.etag = etag1;
        }

        static void setCacheKey(FunctionCall call, Object cacheKey1) {
            call.cacheKey = cacheKey1;
        }

        static void setRelated(FunctionCall call, e2.C_2 related1) {
            call.related = related1;
        }

        static void setDescription(FunctionCall call, Object description1) {
            call.description = description1;
        }

        public static FunctionCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ContentProto.getFunctionDescriptor();
        }

        public static FunctionCallBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * Counts the Entry arguments of field 4.
         */
        public int getTagsCount() {
            return arguments.size();
        }

        public List getTagsList() {
            return arguments;
        }

        /**
         * Maps count through FunctionCategory.forNumber and falls back to DATE_TIME, number 0,
         * when there is no constant; e.g. a count of 13 reads as DATE_TIME.
         */
        public FunctionCategory getKind() {
            FunctionCategory result = FunctionCategory.forNumber(count);
            return (result == null) ? FunctionCategory.DATE_TIME : result;
        }

        public boolean getPublished() {
            return enabled;
        }

        @Override
        public FunctionCall k() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Decodes contentType, field 3, with U(), caching the String only when G() holds.
         */
        public String getTitle() {
            Object ref = contentType;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs = (e2.g_2) ref;
                String s = bs.U();
                if (bs.G())
                    contentType = s;
                return s;
            }
        }

        public int getLinksCount() {
            return labels.size();
        }

        /**
         * Returns the field 9 list itself; getLinksCount reports its size.
         */
        public e2.S_2 getLinksList() {
            return labels;
        }

        /**
         * Decodes etag, field 10, with the same caching rule.
         */
        public String getUrl() {
            Object ref = etag;
            if (ref instanceof String)
                return (String) ref;
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G())
                etag = s;
            return s;
        }

        /**
         * Decodes cacheKey, field 1, with the same caching rule.
         */
        public String getName() {
            Object ref = cacheKey;
            if (ref instanceof String)
                return (String) ref;
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G())
                cacheKey = s;
            return s;
        }

        public int getRelatedCount() {
            return related.size();
        }

        /**
         * Returns the field 11 list itself; getRelatedCount reports its size.
         */
        public e2.S_2 getRelatedList() {
            return related;
        }

        /**
         * Decodes description, field 7, with the same caching rule.
         */
        public String getSummary() {
            Object ref = description;
            if (ref instanceof String)
                return (String) ref;
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G())
                description = s;
            return s;
        }

        /**
         * Tests bit 0x10, the bit the parser sets together with count; mergeFrom checks it before
         * copying getKind().
         */
        public boolean hasSummary() {
            return (bitField0 & 16) != 0;
        }

        /**
         * Tests bit 0x08, set together with enabled; mergeFrom checks it before copying
         * getPublished().
         */
        public boolean hasKind() {
            return (bitField0 & 8) != 0;
        }

        /**
         * Tests bit 0x02, set together with contentType; mergeFrom checks it before copying that
         * field.
         */
        public boolean hasUrl() {
            return (bitField0 & 2) != 0;
        }

        static {
            // DEFAULT_INSTANCE comes from the no-argument constructor before PARSER is created.
            DEFAULT_INSTANCE = new FunctionCall();
            PARSER = new e2.c_2() {
                @Override
                public FunctionCall e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                    return new FunctionCall(input, extensionRegistry);
                }
            };
        }

        /**
         * Tests bit 0x04, set together with description.
         */
        public boolean hasTitle() {
            return (bitField0 & 4) != 0;
        }

        @Override
        public FunctionCallBuilder p() {
            return newBuilder();
        }

        /**
         * Tests bit 0x01, set together with cacheKey.
         */
        public boolean hasName() {
            return (bitField0 & 1) != 0;
        }

        /**
         * Tests bit 0x20, set together with etag.
         */
        public boolean hasPublished() {
            return (bitField0 & 0x20) != 0;
        }

        @Override
        protected FunctionCallBuilder b0(e2.u_2.c_2 parent) {
            return new FunctionCallBuilder(parent);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ContentProto.getFunctionAccessorTable().d(FunctionCall.class, FunctionCallBuilder.class);
        }

        /**
         * The default instance gives an empty builder; any other instance is merged into a new
         * one.
         */
        @Override
        public FunctionCallBuilder c() {
            return (this == DEFAULT_INSTANCE) ? new FunctionCallBuilder() : new FunctionCallBuilder().mergeFrom(this);
        }

    /**
     * Thirteen categories numbered 0 to 12, nested in FunctionCall; field 8 of FunctionCall holds
     * one of these numbers.
     */
    public enum FunctionCategory implements e2.Q_2 {
      DATE_TIME(0),
      ENGINEERING(1),
      FINANCIAL(2),
      INFORMATION(3),
      LOGICAL(4),
      LOOKUP(5),
      MATHEMATICAL(6),
      OPERATOR(7),
      STATISTICAL(8),
      TEXT(9),
      ZOIDBERG(10),
      IMPORT(11),
      ARRAY(12),
      ;

      private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
      private static final FunctionCategory[] VALUES = values();
      private final int number;

      FunctionCategory(int value) {
        this.number = value;
      }

      /**
       * Another name for forNumber, returning null for numbers outside 0 to 12.
       */
      public static FunctionCategory valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Returns the declared number, e.g. 5 for LOOKUP, which setCategory stores in count.
       */
      @Override
      public final int a() {
        return number;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number, or null if there is none.
       */
      public static FunctionCategory forNumber(int value) {
        switch (value) {
          case 0: return DATE_TIME;
          case 1: return ENGINEERING;
          case 2: return FINANCIAL;
          case 3: return INFORMATION;
          case 4: return LOGICAL;
          case 5: return LOOKUP;
          case 6: return MATHEMATICAL;
          case 7: return OPERATOR;
          case 8: return STATISTICAL;
          case 9: return TEXT;
          case 10: return ZOIDBERG;
          case 11: return IMPORT;
          case 12: return ARRAY;
          default: return null;
        }
      }
    }

        /**
         * Reads fields until tag 0 or until e0 declines a tag; string fields are kept as raw
         * e2.g_2 until a getter decodes them. A null registry is rejected up front with
         * NullPointerException.
         */
        private FunctionCall(
                e2.h_2 input,
                e2.q_2 extensionRegistry)
                throws e2.x_2 {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Tracks which repeated fields got fresh lists: 0x04 arguments, 0x10 labels, 0x100
            // related, the same values FunctionCallBuilder uses for owned lists; only those are
            // sealed in the finally block.
            int mutableBits = 0;
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.H();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            e2.g_2 bs = input.p();
                            // Presence bits do not follow field numbers: 0x01 cacheKey, 0x02
                            // contentType, 0x04 description, 0x08 enabled, 0x10 count, 0x20
                            // etag, as the builder maps them. j() and t() must test the same masks.
                            bitField0 |= 0x00000001;
                            cacheKey = bs;
                            break;
                        }
                        case 26: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000002;
                            contentType = bs;
                            break;
                        }
                        case 34: {
                            // The first Entry replaces the immutable empty list with an ArrayList.
                            if ((mutableBits & 0x00000004) == 0) {
                                arguments = new ArrayList<>();
                                mutableBits |= 0x00000004;
                            }
                            arguments.add((Entry) input.y(Entry.PARSER, extensionRegistry));
                            break;
                        }
                        case 48: {
                            // Tag 48 is field 6 as a varint; the boolean lands in enabled under
                            // bit 0x08.
                            bitField0 |= 0x00000008;
                            enabled = input.o();
                            break;
                        }
                        case 58: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000004;
                            description = bs;
                            break;
                        }
                        case 64: {
                            int rawValue = input.r();
                            // Only numbers Kind.fromNumber accepts set bit 0x10 and count. Any
                            // other number is kept under field 8 among the unknown fields, so
                            // hasCount() stays false for it.
                            if (FunctionCategory.forNumber(rawValue) == null) {
                                // unknown enum numbers are kept as unknown fields
                                unknownFields.P(8, rawValue);
                            } else {
                                bitField0 |= 0x00000010;
                                count = rawValue;
                            }
                            break;
                        }
                        case 74: {
                            e2.g_2 bs = input.p();
                            // Tags 74 and 90 each append raw bytes to a fresh e2.B_2 created on
                            // the first occurrence, without decoding.
                            if ((mutableBits & 0x00000010) == 0) {
                                labels = new e2.B_2();
                                mutableBits |= 0x00000010;
                            }
                            labels.p(bs);
                            break;
                        }
                        case 82: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000020;
                            etag = bs;
                            break;
                        }
                        case 90: {
                            e2.g_2 bs = input.p();
                            if ((mutableBits & 0x00000100) == 0) {
                                related = new e2.B_2();
                                mutableBits |= 0x00000100;
                            }
                            related.p(bs);
                            break;
                        }
                        default: {
                            // Unmatched tags are offered to e0; a false return ends the loop as
                            // tag 0 does.
                            if (!e0(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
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
                // Seals the lists the parser created, through unmodifiableList or s(), whether or
                // not parsing succeeded, then builds i and calls Y().
                if ((mutableBits & 0x00000004) != 0) {
                    arguments = Collections.unmodifiableList(arguments);
                }
                if ((mutableBits & 0x00000010) != 0) {
                    labels = labels.s();
                }
                if ((mutableBits & 0x00000100) != 0) {
                    related = related.s();
                }
                this.i = unknownFields.a();
                Y();
            }
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

    /**
     * Builder for FunctionCall. Its bitField: 0x01 name, 0x02 namespace, 0x04 arguments owned,
     * 0x08 description, 0x10 literals owned, 0x20 flag, 0x40 count, 0x80 tag, 0x100 operands
     * owned; d() translates the value bits into the message's layout.
     */
    public static final class FunctionCallBuilder extends
        e2.u_2.b_2 implements e2.K_2 {
      private int bitField;
      /**
       * In the built message name becomes cacheKey, namespace contentType, description
       * description, literals labels, tag etag, operands related, flag enabled and count count.
       */
      private Object name;
      private Object namespace;
      private List arguments;
      private e2.T_2 argumentsBuilder;
      private Object description;
      private e2.C_2 literals;
      private Object tag;
      private e2.C_2 operands;
      private int count;
      private boolean flag;

      /**
       * Starts every string empty, both string lists as e2.B_2.j and arguments as an immutable
       * empty list, then creates the argument field builder if the flag asks.
       */
      private FunctionCallBuilder() {
        name = "";
        namespace = "";
        arguments = Collections.emptyList();
        description = "";
        literals = e2.B_2.j;
        count = 0;
        tag = "";
        operands = e2.B_2.j;
        maybeForceBuilderInitialization();
      }

      private FunctionCallBuilder(e2.u_2.c_2 parent) {
        super(parent);
        name = "";
        namespace = "";
        arguments = Collections.emptyList();
        description = "";
        literals = e2.B_2.j;
        count = 0;
        tag = "";
        operands = e2.B_2.j;
        maybeForceBuilderInitialization();
      }

      /**
       * The three ensure methods copy a borrowed list into a new one the first time it is changed
       * and mark it owned with its bit.
       */
      private void ensureArgumentsMutable() {
        if (!((bitField & 0x00000004) != 0)) {
          arguments = new ArrayList(arguments);
          bitField |= 0x00000004;
        }
      }

      private void ensureLiteralsMutable() {
        if (!((bitField & 0x00000010) != 0)) {
          literals = new e2.B_2(literals);
          bitField |= 0x00000010;
        }
      }

      private void ensureOperandsMutable() {
        if (!((bitField & 0x00000100) != 0)) {
          operands = new e2.B_2(operands);
          bitField |= 0x00000100;
        }
      }
      /**
       * Seeds the field builder with the current list and whether it is owned, then nulls
       * arguments so the field builder is the only holder.
       */
      private e2.T_2
          getArgumentsFieldBuilder() {
        if (argumentsBuilder == null) {
          argumentsBuilder = new e2.T_2(
              arguments,
              ((bitField & 0x00000004) != 0),
              X(),
              c0());
          arguments = null;
        }
        return argumentsBuilder;
      }

      private void maybeForceBuilderInitialization() {
        if (FunctionCall.alwaysUseFieldBuilders()) {
          getArgumentsFieldBuilder();
        }
      }

      @Override
      public final FunctionCallBuilder h0(
          e2.c0_2 unknownFields) {
        return (FunctionCallBuilder) super.h0(unknownFields);
      }

      @Override
      protected e2.u_2.f_2 Z() {
        return getFunctionAccessorTable().d(
            FunctionCall.class, FunctionCallBuilder.class);
      }

      @Override
      public e2.k_2.b_2 g() {
        return getFunctionDescriptor();
      }

      @Override
      public FunctionCallBuilder h(e2.k_2.g_2 field, Object value) {
        return (FunctionCallBuilder) super.T(field, value);
      }

      /**
       * Builds with d() and throws via e2.a_2.a_3.R if w() rejects the result.
       */
      @Override
      public FunctionCall a() {
        FunctionCall result;
        result = d();

        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      /**
       * Strings, count and the string lists are copied whatever their bits say; enabled only with
       * bit 0x20. Value bits are renumbered: 0x01 and 0x02 stay, 0x08 becomes 0x04, 0x20 becomes
       * 0x08, 0x40 becomes 0x10 and 0x80 becomes 0x20. Example: builder bits 0x49 give message
       * bits 0x15. Owned lists are sealed and their bits cleared first, so later builder edits
       * copy.
       */
      @Override
      public FunctionCall d() {
        FunctionCall result = new FunctionCall(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if ((from_bitField & 0x00000001) != 0) {
          to_bitField |= 0x00000001;
        }
        setCacheKey(result, name);
        if ((from_bitField & 0x00000002) != 0) {
          to_bitField |= 0x00000002;
        }
        setContentType(result, namespace);
        if (argumentsBuilder == null) {
          if ((bitField & 0x00000004) != 0) {
            arguments = Collections.unmodifiableList(arguments);
            bitField &= ~0x00000004;
          }
          setArguments(result, arguments);
        } else {
          setArguments(result, argumentsBuilder.e());
        }
        if ((from_bitField & 0x00000008) != 0) {
          to_bitField |= 0x00000004;
        }
        setDescription(result, description);
        if ((bitField & 0x00000010) != 0) {
          literals = literals.s();
          bitField &= ~0x00000010;
        }
        setLabels(result, literals);
        if ((from_bitField & 0x00000020) != 0) {
          setEnabled(result, flag);
          to_bitField |= 0x00000008;
        }
        if ((from_bitField & 0x00000040) != 0) {
          to_bitField |= 0x00000010;
        }
        setCount(result, count);
        if ((from_bitField & 0x00000080) != 0) {
          to_bitField |= 0x00000020;
        }
        setEtag(result, tag);
        if ((bitField & 0x00000100) != 0) {
          operands = operands.s();
          bitField &= ~0x00000100;
        }
        setRelated(result, operands);
        setBitField0(result, to_bitField);
        e0();
        return result;
      }

      @Override
      public FunctionCallBuilder clone() {
        return (FunctionCallBuilder) super.U();
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      @Override
      public FunctionCall k() {
        return FunctionCall.getDefaultInstance();
      }

      /**
       * Skips the default instance. Each message bit guards one copy: 0x01 cacheKey to name, 0x02
       * contentType to namespace, 0x04 description, 0x08 enabled through setFlag, 0x10 count
       * through setCategory(getKind()), 0x20 etag to tag, with strings copied raw. Lists adopt the
       * other's list when this one is empty and otherwise copy and append; i is merged last.
       */
      public FunctionCallBuilder mergeFrom(FunctionCall other) {
        if (other == FunctionCall.getDefaultInstance()) {
          return this;
        }
        if (other.hasName()) {
          bitField |= 0x00000001;
          name = getCacheKey(other);
          f0();
        }
        if (other.hasUrl()) {
          bitField |= 0x00000002;
          namespace = getContentType(other);
          f0();
        }
        if (argumentsBuilder == null) {
          if (!getArguments(other).isEmpty()) {
            if (arguments.isEmpty()) {
              arguments = getArguments(other);
              bitField &= ~0x00000004;
            } else {
              ensureArgumentsMutable();
              arguments.addAll(getArguments(other));
            }
            f0();
          }
        } else {
          // With a field builder, when o() holds it is released with g() and the other's list
          // adopted, and a new one is created only if alwaysUseFieldBuildersForMerge() is true;
          // otherwise b() appends the arguments.
          if (!getArguments(other).isEmpty()) {
            if (argumentsBuilder.o()) {
              argumentsBuilder.g();
              argumentsBuilder = null;
              arguments = getArguments(other);
              bitField &= ~0x00000004;
              argumentsBuilder = 
                FunctionCall.alwaysUseFieldBuildersForMerge() ?
                   getArgumentsFieldBuilder() : null;
            } else {
              argumentsBuilder.b(getArguments(other));
            }
          }
        }
        if (other.hasTitle()) {
          bitField |= 0x00000008;
          description = getDescription(other);
          f0();
        }
        // Example: literals holding 2 strings merged with 3 labels copies the 2 into a fresh
        // e2.B_2 and appends the 3, leaving 5 and setting 0x10.
        if (!getLabels(other).isEmpty()) {
          if (literals.isEmpty()) {
            literals = getLabels(other);
            bitField &= ~0x00000010;
          } else {
            ensureLiteralsMutable();
            literals.addAll(getLabels(other));
          }
          f0();
        }
        if (other.hasKind()) {
          setFlag(other.getPublished());
        }
        if (other.hasSummary()) {
          setCategory(other.getKind());
        }
        if (other.hasPublished()) {
          bitField |= 0x00000080;
          tag = getEtag(other);
          f0();
        }
        if (!getRelated(other).isEmpty()) {
          if (operands.isEmpty()) {
            operands = getRelated(other);
            bitField &= ~0x00000100;
          } else {
            ensureOperandsMutable();
            operands.addAll(getRelated(other));
          }
          f0();
        }
        Q(other.i);
        f0();
        return this;
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      /**
       * Parses with PARSER; a failure's partial message from a() is merged in the catch before the
       * throwable is rethrown, a full result after the try, and sneakyThrow lets checked
       * exceptions pass undeclared.
       */
      @Override
      public FunctionCallBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
        try {
          FunctionCall parsedMessage = null;
          FunctionCall result;
          try {
            try {
              result = (FunctionCall) PARSER.e(input, extensionRegistry);
            }
            catch (e2.x_2 e) {
              parsedMessage = (FunctionCall) e.a();
              throw e.n();
            }
          }
          catch (Throwable error) {
            // merge whatever was parsed before the failure
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
            throw error;
          }
          if (result != null) {
            mergeFrom(result);
          }
          return this;
        }
        catch (Throwable error) {
          throw sneakyThrow(error);
        }
      }

      @Override
      public FunctionCallBuilder B(e2.H_2 other) {
        if (other instanceof FunctionCall) {
          return mergeFrom((FunctionCall) other);
        }
        super.B(other);
        return this;
      }

      @Override
      public final boolean w() {
        return true;
      }

      @Override
      public final FunctionCallBuilder Q(
          e2.c0_2 unknownFields) {
        return (FunctionCallBuilder) super.d0(unknownFields);
      }

      /**
       * Rejects null, stores the constant's number in count and sets 0x40; e.g. LOOKUP stores 5,
       * which d() carries into the message under bit 0x10.
       */
      public FunctionCallBuilder setCategory(FunctionCall.FunctionCategory value) {
        Objects.requireNonNull(value);
        bitField |= 0x00000040;
        count = value.a();
        f0();
        return this;
      }

      /**
       * Sets 0x20, which d() turns into message bit 0x08 together with enabled.
       */
      public FunctionCallBuilder setFlag(boolean value) {
        bitField |= 0x00000020;
        flag = value;
        f0();
        return this;
      }

      @Override
      public FunctionCallBuilder b(
          e2.k_2.g_2 field,
          Object value) {
        return (FunctionCallBuilder) super.g0(field, value);
      }

      // Rethrows any throwable without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }

        private FunctionCall(e2.u_2.b_2 builder) {
            super(builder);
        }
        /**
         * Default state: empty strings, empty lists, count 0, enabled false and no presence bits.
         */
        private FunctionCall() {
            cacheKey = "";
            contentType = "";
            arguments = java.util.Collections.emptyList();
            etag = "";
            labels = e2.B_2.j;
            count = 0;
            description = "";
            related = e2.B_2.j;
        }

        /**
         * Argument message nested in FunctionCall: a string name under field 1, a boolean under 2,
         * a string value under 3 and a boolean under 4. presenceBits uses 0x01 name, 0x02 value,
         * 0x04 hidden and 0x08 locked, so bit order differs from field order.
         */
        public static final class Entry extends
                e2.u_2 implements
                e2.K_2 {
            private static final Entry DEFAULT_INSTANCE = new Entry();

            private Entry(e2.u_2.b_2 builder) {
                super(builder);
            }
            /**
             * The strings start empty; hidden_ and locked_ keep Java's false, and the builder's
             * d() leaves them false unless their bits are set.
             */
            private Entry() {
                name_ = "";
                value_ = "";
            }

            /**
             * Tags 10 and 26 keep raw bytes for fields 1 and 3; tags 16 and 32 are fields 2 and 4
             * as varints. Unmatched tags go to e0, and i and Y() are finished in the finally block
             * on every path.
             */
            private Entry(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry)
                    throws e2.x_2 {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                e2.c0_2.b_2 unknownFields = e2.c0_2.C();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.H();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                e2.g_2 bs = input.p();
                                presenceBits |= 0x00000001;
                                name_ = bs;
                                break;
                            }
                            case 16: {
                                presenceBits |= 0x00000004;
                                hidden_ = input.o();
                                break;
                            }
                            case 26: {
                                e2.g_2 bs = input.p();
                                presenceBits |= 0x00000002;
                                value_ = bs;
                                break;
                            }
                            case 32: {
                                presenceBits |= 0x00000008;
                                locked_ = input.o();
                                break;
                            }
                            default: {
                                if (!e0(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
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
                    this.i = unknownFields.a();
                    Y();
                }
            }

            /**
             * These presence and value fields have no initializer, so they hold Java defaults
             * before any constructor body runs, wherever they are declared.
             */
            private int presenceBits;

            private volatile Object name_;
            public boolean hasName() {
                return (((presenceBits) & 0x00000001) != 0);
            }

            /**
             * Returns a cached String or decodes the bytes, storing the String only when G()
             * holds; getValue follows the same rule.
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

            private volatile Object value_;
            public boolean hasValue() {
                return (((presenceBits) & 0x00000002) != 0);
            }

            public String getValue() {
                Object ref = value_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    e2.g_2 bs =
                        (e2.g_2) ref;
                    String s = bs.U();
                    if (bs.G()) {
                        value_ = s;
                    }
                    return s;
                }
            }

            private boolean hidden_;
            public boolean hasHidden() {
                return (((presenceBits) & 0x00000004) != 0);
            }

            public boolean getHidden() {
                return hidden_;
            }

            private boolean locked_;
            public boolean hasLocked() {
                return (((presenceBits) & 0x00000008) != 0);
            }

            public boolean getLocked() {
                return locked_;
            }

            private byte memoizedIsInitialized = -1;
            @Override
            public final boolean w() {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) return true;
                if (isInitialized == 0) return false;

                memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Writes in field-number order 1, 2, 3, 4, each under its own bit, so hidden comes
             * before value even though its bit is 0x04; then i.
             */
            @Override
            public void t(e2.i_2 output)
                                throws java.io.IOException {
                if (((presenceBits) & 0x00000001) != 0) {
                    e2.u_2.i0(output, 1, name_);
                }
                if (((presenceBits) & 0x00000004) != 0) {
                    output.e0(2, hidden_);
                }
                if (((presenceBits) & 0x00000002) != 0) {
                    e2.u_2.i0(output, 3, value_);
                }
                if (((presenceBits) & 0x00000008) != 0) {
                    output.e0(4, locked_);
                }
                i.t(output);
            }

            /**
             * Same guards and order as t(); returns h unless it holds -1, and stores the computed
             * total there.
             */
            @Override
            public int j() {
                int size = h;
                if (size != -1) return size;

                size = 0;
                if (((presenceBits) & 0x00000001) != 0) {
                    size += e2.u_2.M(1, name_);
                }
                if (((presenceBits) & 0x00000004) != 0) {
                    size += e2.i_2
                      .e(2, hidden_);
                }
                if (((presenceBits) & 0x00000002) != 0) {
                    size += e2.u_2.M(3, value_);
                }
                if (((presenceBits) & 0x00000008) != 0) {
                    size += e2.i_2
                      .e(4, locked_);
                }
                size += i.j();
                h = size;
                return size;
            }

            @Override
            public final e2.c0_2 n() {
                return i;
            }

            /**
             * Compares presence then value for name, value, hidden and locked in turn, then i.
             */
            @Override
            public boolean equals(final Object obj) {
                if (obj == this) {
                 return true;
                }
                if (!(obj instanceof Entry)) {
                    return super.equals(obj);
                }
                Entry other = (Entry) obj;

                if (hasName() != other.hasName()) return false;
                if (hasName()) {
                    if (!getName()
                        .equals(other.getName())) return false;
                }
                if (hasValue() != other.hasValue()) return false;
                if (hasValue()) {
                    if (!getValue()
                        .equals(other.getValue())) return false;
                }
                if (hasHidden() != other.hasHidden()) return false;
                if (hasHidden()) {
                    if (getHidden()
                        != other.getHidden()) return false;
                }
                if (hasLocked() != other.hasLocked()) return false;
                if (hasLocked()) {
                    if (getLocked()
                        != other.getLocked()) return false;
                }
                if (!i.equals(other.i)) return false;
                return true;
            }

            /**
             * Starts at 41 and multiplies by 19 before adding the descriptor hash, which equals
             * the 779 + D start of the other messages. Each present field adds (hash * 37 + n) *
             * 53 + its value hash with n its field number: 1 name, 3 value, 2 hidden, 4 locked, in
             * that order.
             */
            @Override
            public int hashCode() {
                if (g != 0) return g;
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                if (hasName()) {
                    hash = (37 * hash) + 1;
                    hash = (53 * hash) + getName().hashCode();
                }
                if (hasValue()) {
                    hash = (37 * hash) + 3;
                    hash = (53 * hash) + getValue().hashCode();
                }
                if (hasHidden()) {
                    hash = (37 * hash) + 2;
                    hash = (53 * hash) + e2.w_2.c(
                        getHidden());
                }
                if (hasLocked()) {
                    hash = (37 * hash) + 4;
                    hash = (53 * hash) + e2.w_2.c(
                        getLocked());
                }
                hash = (29 * hash) + i.hashCode();
                g = hash;
                return hash;
            }

            public static Entry getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final e2.k_2.b_2
                    getDescriptor() {
                return ContentProto.getArgumentDescriptor();
            }

            @Override
            protected e2.u_2.f_2
                    V() {
                return ContentProto.getArgumentAccessorTable()
                        .d(
                                Entry.class, EntryBuilder.class);
            }

            public static final e2.O_2
                    PARSER = new e2.c_2() {
                @Override
                public Entry e(
                        e2.h_2 input,
                        e2.q_2 extensionRegistry)
                        throws e2.x_2 {
                    return new Entry(input, extensionRegistry);
                }
            };

            @Override
            public e2.O_2 v() {
                return PARSER;
            }

            @Override
            public Entry k() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public EntryBuilder p() {
                return newBuilder();
            }
            /**
             * Empty builder from the default instance's c().
             */
            public static EntryBuilder newBuilder() {
                return DEFAULT_INSTANCE.c();
            }
            /**
             * The default instance gives an empty builder; others a builder filled by
             * mergeFromEntry.
             */
            @Override
            public EntryBuilder c() {
                return this == DEFAULT_INSTANCE
                    ? new EntryBuilder() : new EntryBuilder().mergeFromEntry(this);
            }

            @Override
            protected EntryBuilder b0(
                    e2.u_2.c_2 parent) {
                EntryBuilder builder = new EntryBuilder(parent);
                return builder;
            }
            /**
             * Builder for Entry with the same presenceBits layout as the message, so d() carries
             * each bit across unchanged.
             */
            public static final class EntryBuilder extends
                    e2.u_2.b_2 implements
                    e2.K_2 {
                @Override
                protected e2.u_2.f_2
                        Z() {
                    return ContentProto.getArgumentAccessorTable()
                            .d(
                                    Entry.class, EntryBuilder.class);
                }

                private EntryBuilder() {
                    maybeForceBuilderInitialization();
                }

                private EntryBuilder(
                        e2.u_2.c_2 parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }
                private void maybeForceBuilderInitialization() {
                    // Entry has no message fields, so there are no field builders to create
                    if (e2.u_2
                            .j) {
                    }
                }

                @Override
                public e2.k_2.b_2
                        g() {
                    return ContentProto.getArgumentDescriptor();
                }

                @Override
                public Entry k() {
                    return Entry.getDefaultInstance();
                }

                @Override
                public Entry a() {
                    Entry result = d();
                    if (!result.w()) {
                        throw e2.a_2.a_3.R(result);
                    }
                    return result;
                }

                /**
                 * name_ and value_ are copied whatever their bits say, keeping the empty defaults
                 * when unset; hidden_ and locked_ only when their bits are set, otherwise the new
                 * Entry's false stays.
                 */
                @Override
                public Entry d() {
                    Entry result = new Entry(this);
                    int from_bitField0_ = presenceBits;
                    int to_bitField0_ = 0;
                    if (((from_bitField0_ & 0x00000001) != 0)) {
                        to_bitField0_ |= 0x00000001;
                    }
                    result.name_ = name_;
                    if (((from_bitField0_ & 0x00000002) != 0)) {
                        to_bitField0_ |= 0x00000002;
                    }
                    result.value_ = value_;
                    if (((from_bitField0_ & 0x00000004) != 0)) {
                        result.hidden_ = hidden_;
                        to_bitField0_ |= 0x00000004;
                    }
                    if (((from_bitField0_ & 0x00000008) != 0)) {
                        result.locked_ = locked_;
                        to_bitField0_ |= 0x00000008;
                    }
                    result.presenceBits = to_bitField0_;
                    e0();
                    return result;
                }

                @Override
                public EntryBuilder clone() {
                    return (EntryBuilder) super.U();
                }
                @Override
                public EntryBuilder h(
                        e2.k_2.g_2 field,
                        Object value) {
                    return (EntryBuilder) super.T(field, value);
                }

                @Override
                public EntryBuilder b(
                        e2.k_2.g_2 field,
                        Object value) {
                    return (EntryBuilder) super.g0(field, value);
                }
                @Override
                public final EntryBuilder Q(
                        e2.c0_2 unknownFields) {
                    return (EntryBuilder) super.d0(unknownFields);
                }

                @Override
                public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                    return h0(unknownFields);
                }

                @Override
                public e2.I_2.a_2 q(
                        e2.h_2 input,
                        e2.q_2 extensionRegistry)
                        throws java.io.IOException {
                    return H(input, extensionRegistry);
                }

                /**
                 * Declares IOException instead of using sneakyThrow; the finally block merges the
                 * parsed or partial message before returning or rethrowing n().
                 */
                @Override
                public EntryBuilder H(
                        e2.h_2 input,
                        e2.q_2 extensionRegistry)
                        throws java.io.IOException {
                    Entry parsedMessage = null;
                    try {
                        parsedMessage = (Entry) Entry.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (Entry) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFromEntry(parsedMessage);
                        }
                    }
                    return this;
                }
                private int presenceBits;

                private Object name_ = "";

                private Object value_ = "";

                private boolean hidden_ ;

                /**
                 * Sets 0x04 along with the value; mergeFromEntry reuses it.
                 */
                public EntryBuilder setHidden(boolean value) {
                    presenceBits |= 0x00000004;
                    hidden_ = value;
                    f0();
                    return this;
                }

                private boolean locked_ ;

                public EntryBuilder setLocked(boolean value) {
                    presenceBits |= 0x00000008;
                    locked_ = value;
                    f0();
                    return this;
                }

                @Override
                public final boolean w() {
                    return true;
                }

                @Override
                public final EntryBuilder h0(
                        final e2.c0_2 unknownFields) {
                    return (EntryBuilder) super.h0(unknownFields);

                }
                /**
                 * Skips the default instance; copies name_ and value_ raw without decoding, the
                 * booleans through their setters, then merges i through Q.
                 */
                public EntryBuilder mergeFromEntry(Entry other) {
                    if (other == Entry.getDefaultInstance()) return this;
                    if (other.hasName()) {
                        presenceBits |= 0x00000001;
                        name_ = other.name_;
                        f0();
                    }
                    if (other.hasValue()) {
                        presenceBits |= 0x00000002;
                        value_ = other.value_;
                        f0();
                    }
                    if (other.hasHidden()) {
                        setHidden(other.getHidden());
                    }
                    if (other.hasLocked()) {
                        setLocked(other.getLocked());
                    }
                    this.Q(other.i);
                    f0();
                    return this;
                }

                @Override
                public EntryBuilder B(e2.H_2 other) {
                    if (other instanceof Entry) {
                        return mergeFromEntry((Entry)other);
                    } else {
                        super.B(other);
                        return this;
                    }
                }

            }
        }
    }

    /**
     * Message with ten optional fields numbered 1 to 10: a ValueType, a double, a boolean, strings
     * under 4, 6, 7 and 9, an integer under 5, a Format under 8 and a boolean under 10. Presence
     * bits run 0x01 to 0x200 in field-number order, and Builder uses the same layout.
     */
    public static final class Record extends e2.u_2 implements e2.K_2 {
        private static final Record DEFAULT_INSTANCE = new Record();

        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public Record e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new Record(input, extensionRegistry);
            }
        };

        private byte memoizedIsInitialized = -1;
        private int valueType;
        /**
         * String fields hold a String or raw bytes until their getter decodes and caches them.
         */
        private volatile Object source;
        private volatile Object name;
        private volatile Object label;
        private int format;
        private volatile Object description;
        // presence bits of the optional fields
        private int bitField0;
        private boolean enabled;
        private int count;
        private boolean flag;
        private double value;

        public static Record getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return getValueDescriptor();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * Builder pre-filled from prototype through mergeFrom.
         */
        public static Builder newBuilder(Record prototype) {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        /**
         * Returns the cached String or decodes the bytes with U(), storing the result only when
         * G() holds; getName, getDescription and getSource work the same way.
         */
        public String getLabel() {
            Object ref = label;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs = (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    label = s;
                }
                return s;
            }
        }

        public boolean isFlag() {
            return flag;
        }

        @Override
        public Record k() {
            return DEFAULT_INSTANCE;
        }

        public String getName() {
            Object ref = name;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs = (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    name = s;
                }
                return s;
            }
        }

        public int getCount() {
            return count;
        }

        public String getDescription() {
            Object ref = description;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs = (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    description = s;
                }
                return s;
            }
        }

        public boolean isEnabled() {
            return enabled;
        }

        public double getValue() {
            return value;
        }

        public String getSource() {
            Object ref = source;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs = (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    source = s;
                }
                return s;
            }
        }

        /**
         * Maps valueType back to a constant, falling back to NUMBER, number 0, for a number with
         * none; a default instance reads as NUMBER.
         */
        public ValueType getValueType() {
            ValueType result = ValueType.valueOf(valueType);
            return result == null ? ValueType.NUMBER : result;
        }

        /**
         * Format has only LDM, number 0, so this returns LDM whatever number is stored.
         */
        public Format getFormat() {
            Format result = Format.valueOf(format);
            return result == null ? Format.LDM : result;
        }

        public boolean hasLabel() {
            return ((bitField0 & 0x00000040) != 0);
        }

        /**
         * Tests bit 0x04, which the parser sets with flag, field 3; hasSource tests 0x08 for the
         * source string, field 4.
         */
        public boolean hasSourceField() {
            return ((bitField0 & 0x00000004) != 0);
        }

        public boolean hasName() {
            return ((bitField0 & 0x00000020) != 0);
        }

        public boolean hasCount() {
            return ((bitField0 & 0x00000010) != 0);
        }

        public boolean hasDescription() {
            return ((bitField0 & 0x00000100) != 0);
        }

        public boolean hasEnabled() {
            return ((bitField0 & 0x00000200) != 0);
        }

        public boolean hasValue() {
            return ((bitField0 & 0x00000002) != 0);
        }

        public boolean hasSource() {
            return ((bitField0 & 0x00000008) != 0);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return getValueAccessorTable().d(Record.class, Builder.class);
        }

        public boolean hasType() {
            return ((bitField0 & 0x00000001) != 0);
        }

        public boolean hasFormat() {
            return ((bitField0 & 0x00000080) != 0);
        }

        @Override
        public Builder p() {
            return newBuilder();
        }

        @Override
        protected Builder b0(e2.u_2.c_2 parent) {
            return new Builder(parent);
        }

        @Override
        public Builder c() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Compares each field's presence, then its value only where present, then i. Doubles are
         * compared through doubleToLongBits, so NaN equals a NaN with the same bits while 0.0 and
         * -0.0 differ; enums compare as raw numbers.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Record)) {
                return super.equals(o);
            }
            Record other = (Record) o;
            if (hasType() != other.hasType()) {
                return false;
            }
            if (hasType() && valueType != other.valueType) {
                return false;
            }
            if (hasValue() != other.hasValue()) {
                return false;
            }
            if (hasValue() && Double.doubleToLongBits(getValue()) != Double.doubleToLongBits(other.getValue())) {
                return false;
            }
            if (hasSourceField() != other.hasSourceField()) {
                return false;
            }
            if (hasSourceField() && isFlag() != other.isFlag()) {
                return false;
            }
            if (hasSource() != other.hasSource()) {
                return false;
            }
            if (hasSource() && !getSource().equals(other.getSource())) {
                return false;
            }
            if (hasCount() != other.hasCount()) {
                return false;
            }
            if (hasCount() && getCount() != other.getCount()) {
                return false;
            }
            if (hasName() != other.hasName()) {
                return false;
            }
            if (hasName() && !getName().equals(other.getName())) {
                return false;
            }
            if (hasLabel() != other.hasLabel()) {
                return false;
            }
            if (hasLabel() && !getLabel().equals(other.getLabel())) {
                return false;
            }
            if (hasFormat() != other.hasFormat()) {
                return false;
            }
            if (hasFormat() && format != other.format) {
                return false;
            }
            if (hasDescription() != other.hasDescription()) {
                return false;
            }
            if (hasDescription() && !getDescription().equals(other.getDescription())) {
                return false;
            }
            if (hasEnabled() != other.hasEnabled()) {
                return false;
            }
            if (hasEnabled() && isEnabled() != other.isEnabled()) {
                return false;
            }
            if (!i.equals(other.i)) {
                return false;
            }
            return true;
        }

        /**
         * Each present field adds (hash * 37 + n) * 53 + its value hash for field numbers n from 1
         * to 10 in order; the double goes through doubleToLongBits and e2.w_2.h, booleans through
         * e2.w_2.c. Example: only valueType 2 present gives ((779 + D) * 37 + 1) * 53 + 2 before
         * the final * 29 plus the hash of i.
         */
        @Override
        public int hashCode() {
            int memoized = g;
            if (memoized != 0) {
                return memoized;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasType()) {
                hash = (hash * 37 + 1) * 53 + valueType;
            }
            if (hasValue()) {
                hash = (hash * 37 + 2) * 53 + e2.w_2.h(Double.doubleToLongBits(getValue()));
            }
            if (hasSourceField()) {
                hash = (hash * 37 + 3) * 53 + e2.w_2.c(isFlag());
            }
            if (hasSource()) {
                hash = (hash * 37 + 4) * 53 + getSource().hashCode();
            }
            if (hasCount()) {
                hash = (hash * 37 + 5) * 53 + getCount();
            }
            if (hasName()) {
                hash = (hash * 37 + 6) * 53 + getName().hashCode();
            }
            if (hasLabel()) {
                hash = (hash * 37 + 7) * 53 + getLabel().hashCode();
            }
            if (hasFormat()) {
                hash = (hash * 37 + 8) * 53 + format;
            }
            if (hasDescription()) {
                hash = (hash * 37 + 9) * 53 + getDescription().hashCode();
            }
            if (hasEnabled()) {
                hash = (hash * 37 + 10) * 53 + e2.w_2.c(isEnabled());
            }
            hash = hash * 29 + this.i.hashCode();
            g = hash;
            return hash;
        }

        /**
         * Adds the size of each field whose bit is set, with the same field numbers t() writes,
         * plus i.j(), and stores the total in h.
         */
        @Override
        public int j() {
            int size = h;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0 & 0x00000001) != 0) {
                size += e2.i_2.l(1, valueType);
            }
            if ((bitField0 & 0x00000002) != 0) {
                size += e2.i_2.j(2, value);
            }
            if ((bitField0 & 0x00000004) != 0) {
                size += e2.i_2.e(3, flag);
            }
            if ((bitField0 & 0x00000008) != 0) {
                size += e2.u_2.M(4, source);
            }
            if ((bitField0 & 0x00000010) != 0) {
                size += e2.i_2.v(5, count);
            }
            if ((bitField0 & 0x00000020) != 0) {
                size += e2.u_2.M(6, name);
            }
            if ((bitField0 & 0x00000040) != 0) {
                size += e2.u_2.M(7, label);
            }
            if ((bitField0 & 0x00000080) != 0) {
                size += e2.i_2.l(8, format);
            }
            if ((bitField0 & 0x00000100) != 0) {
                size += e2.u_2.M(9, description);
            }
            if ((bitField0 & 0x00000200) != 0) {
                size += e2.i_2.e(10, enabled);
            }
            size += i.j();
            h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        /**
         * Writes fields 1 to 10 in number order, each only under its bit, then i; j() mirrors the
         * same guards.
         */
        @Override
        public void t(e2.i_2 output) throws IOException {
            if ((bitField0 & 0x00000001) != 0) {
                output.m0(1, valueType);
            }
            if ((bitField0 & 0x00000002) != 0) {
                output.k0(2, value);
            }
            if ((bitField0 & 0x00000004) != 0) {
                output.e0(3, flag);
            }
            if ((bitField0 & 0x00000008) != 0) {
                e2.u_2.i0(output, 4, source);
            }
            if ((bitField0 & 0x00000010) != 0) {
                output.w0(5, count);
            }
            if ((bitField0 & 0x00000020) != 0) {
                e2.u_2.i0(output, 6, name);
            }
            if ((bitField0 & 0x00000040) != 0) {
                e2.u_2.i0(output, 7, label);
            }
            if ((bitField0 & 0x00000080) != 0) {
                output.m0(8, format);
            }
            if ((bitField0 & 0x00000100) != 0) {
                e2.u_2.i0(output, 9, description);
            }
            if ((bitField0 & 0x00000200) != 0) {
                output.e0(10, enabled);
            }
            i.t(output);
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public final boolean w() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        private Record(e2.u_2.b_2 builder) {
            super(builder);
        }

        private Record() {
            valueType = 0;
            source = "";
            name = "";
            label = "";
            format = 0;
            description = "";
        }

        /**
         * Reads tags until 0 or until e0 declines one; the default label sits first in the switch,
         * but Java matches case labels regardless of position, so it still catches only unmatched
         * tags. Tag 17 is field 2 with the 64-bit wire type and carries the double.
         */
        private Record(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            e2.c0_2.b_2 unknownFields2 =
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
                            if (!e0(input, unknownFields2,
                                                     extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            int rawValue = input.r();
                            // A number ValueType does not know goes to the unknown-field builder
                            // under field 1 through P, leaving bit 0x01 clear; e.g. 7 is kept
                            // there and hasType() stays false.
                            ValueType value = ValueType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields2.P(1, rawValue);
                            } else {
                                bitField0 |= 0x00000001;
                                valueType = rawValue;
                            }
                            break;
                        }
                        case 17: {
                            bitField0 |= 0x00000002;
                            value = input.q();
                            break;
                        }
                        case 24: {
                            bitField0 |= 0x00000004;
                            flag = input.o();
                            break;
                        }
                        case 34: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000008;
                            source = bs;
                            break;
                        }
                        case 40: {
                            bitField0 |= 0x00000010;
                            count = input.w();
                            break;
                        }
                        case 50: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000020;
                            name = bs;
                            break;
                        }
                        case 58: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000040;
                            label = bs;
                            break;
                        }
                        case 64: {
                            int rawValue = input.r();
                            // Format knows only 0, so any other number, e.g. 1, goes to the
                            // unknown-field builder under field 8.
                            Format value = Format.valueOf(rawValue);
                            if (value == null) {
                                unknownFields2.P(8, rawValue);
                            } else {
                                bitField0 |= 0x00000080;
                                format = rawValue;
                            }
                            break;
                        }
                        case 74: {
                            e2.g_2 bs = input.p();
                            bitField0 |= 0x00000100;
                            description = bs;
                            break;
                        }
                        case 80: {
                            bitField0 |= 0x00000200;
                            enabled = input.o();
                            break;
                        }
                    }
                }
            } catch (e2.x_2 e) {
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(
                    e).k(this);
            } finally {
                this.i = unknownFields2.a();
                Y();
            }
        }

        /**
         * Four kinds numbered 0 to 3; the parser keeps other numbers out of valueType.
         */
        public enum ValueType implements e2.Q_2 {
            NUMBER(0),
            BOOLEAN(1),
            STRING(2),
            ERROR(3);

            private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
            private static final ValueType[] VALUES = values();
            private final int value;

            private ValueType(int value) {
                this.value = value;
            }

            /**
             * Returns null outside 0 to 3.
             */
            public static ValueType forNumber(int value) {
                switch (value) {
                    case 0: return NUMBER;
                    case 1: return BOOLEAN;
                    case 2: return STRING;
                    case 3: return ERROR;
                    default: return null;
                }
            }

            public static ValueType valueOf(int value) {
                return forNumber(value);
            }

            @Override
            public final int a() {
                return value;
            }
        }

        /**
         * Single constant LDM with number 0; forNumber returns null for every other number.
         */
        public enum Format implements e2.Q_2 {
            LDM(0);

            private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
            private static final Format[] VALUES = values();
            private final int value;

            private Format(int value) {
                this.value = value;
            }

            public static Format forNumber(int value) {
                switch (value) {
                    case 0: return LDM;
                    default: return null;
                }
            }

            public static Format valueOf(int value) {
                return forNumber(value);
            }

            @Override
            public final int a() {
                return value;
            }
        }

        /**
         * Builder for Record with the message's presence bit layout; its fields start at the same
         * defaults the message constructor sets.
         */
        public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0;
            private int valueType = 0;
            private double value;
            private boolean flag;
            private Object source = "";
            private int count;
            private Object name = "";
            private Object label = "";
            private int format = 0;
            private Object description = "";
            private boolean enabled;

            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                }
            }

            /**
             * Rejects null before touching state, then stores the number, 0 for LDM, and sets
             * 0x80.
             */
            public Builder setFormat(Format value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 0x00000080;
                format = value.a();
                f0();
                return this;
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return getValueAccessorTable().d(Record.class, Builder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return getValueDescriptor();
            }

            @Override
            public Builder h(e2.k_2.g_2 field, Object value) {
                return (Builder) super.T(field, value);
            }

            @Override
            public Record a() {
                Record result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            /**
             * Copies valueType, source, name, label, format and description whatever their bits,
             * so unset ones carry their empty or zero defaults; value, flag, count and enabled
             * only when set. Every bit maps to itself, and e0() runs last.
             */
            @Override
            public Record d() {
                Record result = new Record(this);
                int from_bitField0 = bitField0;
                int to_bitField0 = 0;
                if ((from_bitField0 & 0x00000001) != 0) {
                    to_bitField0 |= 0x00000001;
                }
                result.valueType = valueType;
                if ((from_bitField0 & 0x00000002) != 0) {
                    result.value = value;
                    to_bitField0 |= 0x00000002;
                }
                if ((from_bitField0 & 0x00000004) != 0) {
                    result.flag = flag;
                    to_bitField0 |= 0x00000004;
                }
                if ((from_bitField0 & 0x00000008) != 0) {
                    to_bitField0 |= 0x00000008;
                }
                result.source = source;
                if ((from_bitField0 & 0x00000010) != 0) {
                    result.count = count;
                    to_bitField0 |= 0x00000010;
                }
                if ((from_bitField0 & 0x00000020) != 0) {
                    to_bitField0 |= 0x00000020;
                }
                result.name = name;
                if ((from_bitField0 & 0x00000040) != 0) {
                    to_bitField0 |= 0x00000040;
                }
                result.label = label;
                if ((from_bitField0 & 0x00000080) != 0) {
                    to_bitField0 |= 0x00000080;
                }
                result.format = format;
                if ((from_bitField0 & 0x00000100) != 0) {
                    to_bitField0 |= 0x00000100;
                }
                result.description = description;
                if ((from_bitField0 & 0x00000200) != 0) {
                    result.enabled = enabled;
                    to_bitField0 |= 0x00000200;
                }
                result.bitField0 = to_bitField0;
                e0();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.U();
            }

            @Override
            public Record k() {
                return Record.getDefaultInstance();
            }

            /**
             * Skips the default instance; enums and scalars go through their setters, strings are
             * copied raw with their bits, then i is merged through Q and f0() called.
             */
            public Builder mergeFrom(Record other) {
                if (other == Record.getDefaultInstance()) {
                    return this;
                }
                if (other.hasType()) {
                    setValueType(other.getValueType());
                }
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                if (other.hasSourceField()) {
                    setFlag(other.isFlag());
                }
                if (other.hasSource()) {
                    bitField0 |= 0x00000008;
                    source = other.source;
                    f0();
                }
                if (other.hasCount()) {
                    setCount(other.getCount());
                }
                if (other.hasName()) {
                    bitField0 |= 0x00000020;
                    name = other.name;
                    f0();
                }
                if (other.hasLabel()) {
                    bitField0 |= 0x00000040;
                    label = other.label;
                    f0();
                }
                if (other.hasFormat()) {
                    setFormat(other.getFormat());
                }
                if (other.hasDescription()) {
                    bitField0 |= 0x00000100;
                    description = other.description;
                    f0();
                }
                if (other.hasEnabled()) {
                    setEnabled(other.isEnabled());
                }
                this.Q(other.i);
                f0();
                return this;
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            /**
             * Merges the parsed or partial message in the finally block, then sneakyThrow passes
             * any throwable on undeclared.
             */
            @Override
            public Builder H(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry) {
                try {
                    Record parsedMessage = null;
                    try {
                        parsedMessage = (Record) PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (Record) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public Builder B(e2.H_2 other) {
                if (other instanceof Record) {
                    return mergeFrom((Record) other);
                } else {
                    super.B(other);
                    return this;
                }
            }

            @Override
            public final Builder Q(e2.c0_2 unknownFields) {
                return (Builder) super.d0(unknownFields);
            }

            public Builder setFlag(boolean value) {
                bitField0 |= 0x00000004;
                flag = value;
                f0();
                return this;
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            public Builder setCount(int value) {
                bitField0 |= 0x00000010;
                count = value;
                f0();
                return this;
            }

            @Override
            public Builder b(
            e2.k_2.g_2 field,
            Object newField) {
                return (Builder) super.g0(field, newField);
            }

            @Override
            public final boolean w() {
                return true;
            }

            public Builder setEnabled(boolean value) {
                bitField0 |= 0x00000200;
                enabled = value;
                f0();
                return this;
            }

            public Builder setValue(double value) {
                bitField0 |= 0x00000002;
                this.value = value;
                f0();
                return this;
            }

            /**
             * Rejects null, stores the constant's number, e.g. 3 for ERROR, and sets 0x01.
             */
            public Builder setValueType(ValueType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 0x00000001;
                valueType = value.a();
                f0();
                return this;
            }

            @Override
            public final Builder h0(e2.c0_2 unknownFields) {
                return (Builder) super.h0(unknownFields);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            // rethrows checked exceptions from the parser without declaring them
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

  /**
   * Message with one repeated field, Items under field 1; NumberFormat2 carries one as its field
   * 10.
   */
  public static final class Document extends e2.u_2 implements e2.K_2 {
    private static final Document DEFAULT_INSTANCE = new Document();
    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public Document e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        return new Document(input, extensionRegistry);
      }
    };
    /**
     * List of Items as stored; it starts as an immutable empty list.
     */
    private List items;
    private byte memoizedIsInitialized = -1;

    static List getItems(Document document) {
      return document.items;
    }

    static void setItems(Document document, List items) {
      document.items = items;
    }

    public static Document getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
      return ContentProto.getPartListDescriptor();
    }

    public static DocumentBuilder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }

    /**
     * Builder pre-filled from prototype; NumberFormat2.Builder uses it to merge two Documents.
     */
    public static DocumentBuilder newBuilderFrom(Document prototype) {
      return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    @Override
    protected e2.u_2.f_2 V() {
      return ContentProto.getPartListAccessorTable().d(Document.class, DocumentBuilder.class);
    }

    /**
     * Equal when the item lists match element by element and i matches; a repeated field has no
     * presence bit to compare.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Document)) {
        return super.equals(obj);
      }

      Document other = (Document) obj;
      boolean result = getItemsList().equals(other.getItemsList());
      result = result && this.i.equals(other.i);
      return result;
    }

    /**
     * Example: with no items the result is (779 + D) * 29 + U; with items the list hash L enters
     * as ((779 + D) * 37 + 1) * 53 + L before the final step.
     */
    @Override
    public int hashCode() {
      int myHashCode = this.g;
      if (myHashCode != 0) {
        return myHashCode;
      }
      myHashCode = 779 + getDescriptor().hashCode();
      if (getItemsCount() > 0) {
        myHashCode = (((myHashCode * 37) + 1) * 53) + getItemsList().hashCode();
      }
      myHashCode = (myHashCode * 29) + this.i.hashCode();
      this.g = myHashCode;
      return myHashCode;
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
      // The loop counter is named i like the field, so inside the loop i is the index and the
      // field is reached as this.i after it.
      for (int i = 0; i < this.items.size(); i++) {
        output.A0(1, (e2.I_2) this.items.get(i));
      }
      this.i.t(output);
    }

    /**
     * Same loop as t(), adding one e2.i_2.E per item under field 1, plus this.i.j(); the total is
     * kept in h.
     */
    @Override
    public int j() {
      int mySize = this.h;
      if (mySize != -1) {
        return mySize;
      }

      mySize = 0;
      for (int i = 0; i < this.items.size(); i++) {
        mySize += e2.i_2.E(1, (e2.I_2) this.items.get(i));
      }
      mySize += this.i.j();
      this.h = mySize;
      return mySize;
    }

    @Override
    public final e2.c0_2 n() {
      return this.i;
    }

    @Override
    public Document k() {
      return DEFAULT_INSTANCE;
    }

    public int getItemsCount() {
      return this.items.size();
    }

    public List getItemsList() {
      return this.items;
    }

    /**
     * Reads the static PARSER through this, which Java resolves statically.
     */
    @Override
    public e2.O_2 v() {
      return this.PARSER;
    }

    @Override
    public final boolean w() {
      byte myMemoizedIsInitialized = this.memoizedIsInitialized;
      if (myMemoizedIsInitialized == 1) {
        return true;
      }
      if (myMemoizedIsInitialized == 0) {
        return false;
      }

      this.memoizedIsInitialized = (byte) 1;
      return true;
    }

    @Override
    public DocumentBuilder p() {
      return newBuilder();
    }

    @Override
    protected DocumentBuilder b0(e2.u_2.c_2 parent) {
      return new DocumentBuilder(parent);
    }

    @Override
    public DocumentBuilder c() {
      return this == DEFAULT_INSTANCE ? new DocumentBuilder() : new DocumentBuilder().mergeFrom(this);
    }

    private Document(e2.u_2.b_2 builder) {
      super(builder);
    }

    private Document() {
      this.items = Collections.emptyList();
    }

    /**
     * Reads items under tag 10, field 1, and hands other tags to e0 until tag 0 or a false return.
     * (mutable_bitField0_ & 1) != 1 is the same test as == 0 for bit 1. A null registry fails at
     * getClass() with NullPointerException.
     */
    private Document(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
      this();
      extensionRegistry.getClass();
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      boolean done = false;
      int mutable_bitField0_ = 0;
      try {
        while (!done) {
          int tag = input.H();
          if (tag == 0) {
            done = true;
          } else if (tag == 10) {
            if ((mutable_bitField0_ & 1) != 1) {
              this.items = new ArrayList();
              mutable_bitField0_ |= 1;
            }
            this.items.add(input.y(Item.PARSER, extensionRegistry));
          } else if (!e0(input, unknownFields, extensionRegistry, tag)) {
            done = true;
          }
        }
      } catch (e2.x_2 e) {
        throw e.k(this);
      } catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e3) {
        e2.x_2 invalidProtocolBufferException = new e2.x_2(e3);
        throw invalidProtocolBufferException.k(this);
      } finally {
        // Seals the list only if the parser created it, on success and failure alike.
        if ((mutable_bitField0_ & 1) == 1) {
          this.items = Collections.unmodifiableList(this.items);
        }
        this.i = unknownFields.a();
        Y();
      }
    }

    /**
     * Builder for Document; bit 1 of bitField0 means items is its own ArrayList, and
     * itemsFieldBuilder, once made, owns the items.
     */
    public static final class DocumentBuilder extends e2.u_2.b_2 implements e2.K_2 {
      private int bitField0;
      private e2.T_2 itemsFieldBuilder;
      private List items = Collections.emptyList();

      /**
       * Copies a borrowed list on the first change and marks it owned.
       */
      private void ensureItemsIsMutable() {
        if ((this.bitField0 & 1) != 1) {
          this.items = new ArrayList(this.items);
          this.bitField0 |= 1;
        }
      }

      private e2.T_2 getItemsFieldBuilder() {
        if (this.itemsFieldBuilder == null) {
          this.itemsFieldBuilder = new e2.T_2(this.items, (this.bitField0 & 1) == 1, X(), c0());
          this.items = null;
        }
        return this.itemsFieldBuilder;
      }

      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j) {
          getItemsFieldBuilder();
        }
      }

      @Override
      protected e2.u_2.f_2 Z() {
        return ContentProto.getPartListAccessorTable().d(Document.class, DocumentBuilder.class);
      }

      @Override
      public e2.k_2.b_2 g() {
        return ContentProto.getPartListDescriptor();
      }

      @Override
      public DocumentBuilder h(e2.k_2.g_2 field, Object value) {
        return (DocumentBuilder) super.T(field, value);
      }

      @Override
      public Document a() {
        Document result = d();
        if (result.w()) {
          return result;
        }
        throw e2.a_2.a_3.R(result);
      }

      /**
       * An owned list is wrapped unmodifiable and bit 1 cleared before being handed over; with a
       * field builder the list comes from its e().
       */
      @Override
      public Document d() {
        Document result = new Document(this);
        int from_bitField0_ = this.bitField0;
        if (this.itemsFieldBuilder == null) {
          if ((from_bitField0_ & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField0 &= -2;
          }
          Document.setItems(result, this.items);
        } else {
          Document.setItems(result, this.itemsFieldBuilder.e());
        }
        e0();
        return result;
      }

      @Override
      public DocumentBuilder clone() {
        return (DocumentBuilder) super.U();
      }

      @Override
      public Document k() {
        return Document.getDefaultInstance();
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      /**
       * Same list rules as SectionBuilder.mergeFrom. Example: merging a Document with 2 items into
       * an empty builder adopts that list without copying, and a later merge of 1 more copies both
       * before appending, giving 3. The static flag e2.u_2.j decides whether a released field
       * builder is recreated.
       */
      public DocumentBuilder mergeFrom(Document other) {
        if (other == Document.getDefaultInstance()) {
          return this;
        }
        if (this.itemsFieldBuilder == null) {
          if (!Document.getItems(other).isEmpty()) {
            if (this.items.isEmpty()) {
              this.items = Document.getItems(other);
              this.bitField0 &= -2;
            } else {
              ensureItemsIsMutable();
              this.items.addAll(Document.getItems(other));
            }
            f0();
          }
        } else {
          if (!Document.getItems(other).isEmpty()) {
            if (this.itemsFieldBuilder.o()) {
              this.itemsFieldBuilder.g();
              this.itemsFieldBuilder = null;
              this.items = Document.getItems(other);
              this.bitField0 &= -2;
              this.itemsFieldBuilder = e2.u_2.j ? getItemsFieldBuilder() : null;
            } else {
              this.itemsFieldBuilder.b(Document.getItems(other));
            }
          }
        }
        Q(other.i);
        f0();
        return this;
      }

      @Override
      public DocumentBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
        try {
          Document document = null;
          try {
            document = (Document) Document.PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            document = (Document) e.a();
            throw e.n();
          } finally {
            if (document != null) {
              mergeFrom(document);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      @Override
      public DocumentBuilder B(e2.H_2 other) {
        if (other instanceof Document) {
          return mergeFrom((Document) other);
        }
        super.B(other);
        return this;
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public final DocumentBuilder Q(e2.c0_2 unknownFields) {
        return (DocumentBuilder) super.d0(unknownFields);
      }

      @Override
      public DocumentBuilder b(e2.k_2.g_2 field, Object value) {
        return (DocumentBuilder) super.g0(field, value);
      }

      @Override
      public final boolean w() {
        return true;
      }

      @Override
      public final DocumentBuilder h0(e2.c0_2 unknownFields) {
        return (DocumentBuilder) super.h0(unknownFields);
      }

      private DocumentBuilder() {
        maybeForceBuilderInitialization();
      }

      private DocumentBuilder(e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }

    /**
     * Part inside a Document: an ItemType number under field 1 and a string under field 2, with
     * presence bits 1 and 2.
     */
    public static final class Item extends e2.u_2 implements e2.K_2 {
      private static final Item DEFAULT_INSTANCE = new Item();
      public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public Item e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
          return new Item(input, extensionRegistry);
        }
      };
      private int bitField0;
      private int number;
      private byte memoizedIsInitialized = -1;
      private volatile Object text;

      static Object getText(Item item) {
        return item.text;
      }

      static void setBitField(Item item, int bitField0) {
        item.bitField0 = bitField0;
      }

      static void setNumber(Item item, int number) {
        item.number = number;
      }

      static void setText(Item item, Object text) {
        item.text = text;
      }

      /**
       * Builder for Item with the same two presence bits; initFields does nothing, so the field
       * initializers alone set the defaults.
       */
      public static final class ItemBuilder extends e2.u_2.b_2 implements e2.K_2 {
        private int bitField0;
        private int number = 0;
        private Object text = "";

        @Override
        protected e2.u_2.f_2 Z() {
          return ContentProto.getPartAccessorTable().d(Item.class, ItemBuilder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
          return ContentProto.getPartDescriptor();
        }

        @Override
        public ItemBuilder h(e2.k_2.g_2 field, Object value) {
          return (ItemBuilder) super.T(field, value);
        }

        @Override
        public Item a() {
          Item result = d();
          if (result.w()) {
            return result;
          }
          throw e2.a_2.a_3.R(result);
        }

        /**
         * Copies number and text whatever their bits, so unset ones carry 0 and the empty string;
         * bits 1 and 2 map to themselves.
         */
        @Override
        public Item d() {
          Item result = new Item(this);
          int from_bitField0_ = this.bitField0;
          int to_bitField0_ = 0;
          if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ = 0 | 1;
          }
          Item.setNumber(result, this.number);
          if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
          }
          Item.setText(result, this.text);
          Item.setBitField(result, to_bitField0_);
          e0();
          return result;
        }

        @Override
        public ItemBuilder clone() {
          return (ItemBuilder) super.U();
        }

        @Override
        public Item k() {
          return Item.getDefaultInstance();
        }

        /**
         * Type goes through setType(getType()), text is copied raw with bit 2, then i is merged.
         */
        public ItemBuilder mergeFrom(Item other) {
          if (other == Item.getDefaultInstance()) {
            return this;
          }
          if (other.hasType()) {
            setType(other.getType());
          }
          if (other.hasText()) {
            this.bitField0 |= 2;
            this.text = Item.getText(other);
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

        @Override
        public ItemBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
          try {
            Item parsedItem = null;
            try {
              parsedItem = (Item) Item.PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
              parsedItem = (Item) e.a();
              throw e.n();
            } finally {
              if (parsedItem != null) {
                mergeFrom(parsedItem);
              }
            }
            return this;
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }

        @Override
        public ItemBuilder B(e2.H_2 other) {
          if (other instanceof Item) {
            return mergeFrom((Item) other);
          }
          super.B(other);
          return this;
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
          return h0(unknownFields);
        }

        @Override
        public final ItemBuilder Q(e2.c0_2 unknownFields) {
          return (ItemBuilder) super.d0(unknownFields);
        }

        @Override
        public ItemBuilder b(e2.k_2.g_2 field, Object value) {
          return (ItemBuilder) super.g0(field, value);
        }

        @Override
        public final boolean w() {
          return true;
        }

        /**
         * Rejects null, then stores the number, e.g. 1 for TOKEN, and sets bit 1.
         */
        public ItemBuilder setType(ItemType value) {
          if (value == null) {
            throw new NullPointerException();
          } else {
            this.bitField0 |= 1;
            this.number = value.a();
            f0();
          }
          return this;
        }

        @Override
        public final ItemBuilder h0(e2.c0_2 unknownFields) {
          return (ItemBuilder) super.h0(unknownFields);
        }

        private void initFields() {
        }

        private ItemBuilder() {
          initFields();
        }

        private ItemBuilder(e2.u_2.c_2 parent) {
          super(parent);
          initFields();
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          throw (T) thrown;
        }
      }

      /**
       * Two kinds numbered 0 and 1; fromNumber is another name for forNumber.
       */
      public static enum ItemType implements e2.Q_2 {
        TEXT(0),
        TOKEN(1);

        private static final e2.w_2.b_2 registry = new e2.w_2.b_2() {
        };
        private static final ItemType[] allValues = values();
        private final int number;

        private ItemType(int value) {
          this.number = value;
        }

        public static ItemType fromNumber(int value) {
          return forNumber(value);
        }

        public static ItemType forNumber(int value) {
          switch (value) {
            case 0:
              return TEXT;
            case 1:
              return TOKEN;
            default:
              return null;
          }
        }

        @Override
        public final int a() {
          return this.number;
        }
      }

      public static Item getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static final e2.k_2.b_2 getDescriptor() {
        return ContentProto.getPartDescriptor();
      }

      public static ItemBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
      }

      @Override
      protected e2.u_2.f_2 V() {
        return ContentProto.getPartAccessorTable().d(Item.class, ItemBuilder.class);
      }

      /**
       * Compares type presence, then the stored numbers directly, then text presence and the
       * decoded text, then i.
       */
      @Override
      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        if (!(obj instanceof Item)) {
          return super.equals(obj);
        }

        Item other = (Item) obj;
        boolean result = hasType() == other.hasType();
        if (hasType()) {
          result = result && this.number == other.number;
        }
        result = result && hasText() == other.hasText();
        if (hasText()) {
          result = result && getTextString().equals(other.getTextString());
        }
        result = result && this.i.equals(other.i);
        return result;
      }

      /**
       * Example: with only type TOKEN the value is ((779 + D) * 37 + 1) * 53 + 1 before the final
       * * 29 plus the hash of i.
       */
      @Override
      public int hashCode() {
        int myHashCode = this.g;
        if (myHashCode != 0) {
          return myHashCode;
        }
        myHashCode = 779 + getDescriptor().hashCode();
        if (hasType()) {
          myHashCode = (((myHashCode * 37) + 1) * 53) + this.number;
        }
        if (hasText()) {
          myHashCode = (((myHashCode * 37) + 2) * 53) + getTextString().hashCode();
        }
        myHashCode = (myHashCode * 29) + this.i.hashCode();
        this.g = myHashCode;
        return myHashCode;
      }

      /**
       * Writes the type number as field 1 and the raw text as field 2, each under its bit, then i.
       */
      @Override
      public void t(e2.i_2 output) throws IOException {
        if ((this.bitField0 & 1) == 1) {
          output.m0(1, this.number);
        }
        if ((this.bitField0 & 2) == 2) {
          e2.u_2.i0(output, 2, this.text);
        }
        this.i.t(output);
      }

      /**
       * Same guards as t(); returns h unless it holds -1.
       */
      @Override
      public int j() {
        int mySize = this.h;
        if (mySize != -1) {
          return mySize;
        }

        mySize = 0;
        if ((this.bitField0 & 1) == 1) {
          mySize = 0 + e2.i_2.l(1, this.number);
        }
        if ((this.bitField0 & 2) == 2) {
          mySize += e2.u_2.M(2, this.text);
        }
        mySize += this.i.j();
        this.h = mySize;
        return mySize;
      }

      @Override
      public final e2.c0_2 n() {
        return this.i;
      }

      @Override
      public Item k() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Falls back to TEXT, number 0, when the stored number has no constant.
       */
      public ItemType getType() {
        ItemType result = ItemType.fromNumber(this.number);
        return result == null ? ItemType.TEXT : result;
      }

      @Override
      public e2.O_2 v() {
        return this.PARSER;
      }

      /**
       * Decodes the text bytes with U(), caching the String only when G() holds.
       */
      public String getTextString() {
        Object ref = this.text;
        if (ref instanceof String) {
          return (String) ref;
        }
        e2.g_2 bs = (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          this.text = s;
        }
        return s;
      }

      public boolean hasType() {
        return (this.bitField0 & 1) == 1;
      }

      public boolean hasText() {
        return (this.bitField0 & 2) == 2;
      }

      @Override
      public final boolean w() {
        byte myMemoizedIsInitialized = this.memoizedIsInitialized;
        if (myMemoizedIsInitialized == 1) {
          return true;
        }
        if (myMemoizedIsInitialized == 0) {
          return false;
        }

        this.memoizedIsInitialized = (byte) 1;
        return true;
      }

      @Override
      public ItemBuilder p() {
        return newBuilder();
      }

      @Override
      protected ItemBuilder b0(e2.u_2.c_2 parent) {
        return new ItemBuilder(parent);
      }

      @Override
      public ItemBuilder c() {
        return this == DEFAULT_INSTANCE ? new ItemBuilder() : new ItemBuilder().mergeFrom(this);
      }

      private Item(e2.u_2.b_2 builder) {
        super(builder);
      }

      private Item() {
        this.number = 0;
        this.text = "";
      }

      /**
       * Tag 8 is field 1 as a varint: a number ItemType lacks, e.g. 2, goes to the unknown-field
       * builder under field 1 and leaves bit 1 clear; tag 18 stores the text bytes raw.
       */
      private Item(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        extensionRegistry.getClass();
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.H();
            if (tag == 0) {
              done = true;
            } else if (tag == 8) {
              int value = input.r();
              ItemType valueType = ItemType.fromNumber(value);
              if (valueType == null) {
                unknownFields.P(1, value);
              } else {
                this.bitField0 |= 1;
                this.number = value;
              }
            } else if (tag == 18) {
              e2.g_2 bs = input.p();
              this.bitField0 |= 2;
              this.text = bs;
            } else if (!e0(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
          }
        } catch (e2.x_2 e) {
          throw e.k(this);
        } catch (e2.b0_2 e) {
          throw e.a().k(this);
        } catch (IOException e3) {
          e2.x_2 invalidProtocolBufferException = new e2.x_2(e3);
          throw invalidProtocolBufferException.k(this);
        } finally {
          this.i = unknownFields.a();
          Y();
        }
      }
    }
  }

  /**
   * Number format message built directly on protobuf's GeneratedMessageV3: enum FormatType under
   * field 1, uint32 decimals and precision under 2 and 4, booleans under 3, 5 and 8, enum
   * CurrencyType under 6, strings under 7 and 9 and a Document under 10. Presence bits follow
   * field order except the Document, field 10, which holds 0x10 and pushes fields 5 to 9 up to
   * 0x20 through 0x200.
   */
  public static final class NumberFormat2 extends GeneratedMessageV3
      implements
      MessageOrBuilder {
    private static final NumberFormat2 DEFAULT_INSTANCE = new NumberFormat2();
    /**
     * AbstractParser whose parsePartialFrom runs the private stream constructor; AbstractParser's
     * public parse methods build on it.
     */
    public static final Parser PARSER =
        new AbstractParser<NumberFormat2>() {
          @Override
          public NumberFormat2 parsePartialFrom(
              CodedInputStream input, ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new NumberFormat2(input, extensionRegistry);
          }
        };

    private byte memoizedIsInitialized = -1;
    private int type;
    /**
     * showZero and showCurrencySymbol are set to true in the constructor, so an unset one reads
     * true.
     */
    private boolean showZero;
    private int currency;
    private volatile Object symbol;
    private boolean showCurrencySymbol;
    private volatile Object customFormat;
    private ContentProto.Document formatOptions;
    private int bitField0;
    private int precision;
    private boolean useGrouping;
    private int decimals;

    public static NumberFormat2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return e2.GeneratedMessageV3.runtimeDescriptor(NumberFormat2.class);
    }

    public static NumberFormat2.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static NumberFormat2.Builder newBuilder(NumberFormat2 prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Falls back to DOLLAR, number 0, when currency has no constant.
     */
    public NumberFormat2.CurrencyType getCurrency() {
      NumberFormat2.CurrencyType result = NumberFormat2.CurrencyType.valueOf(currency);
      return result == null ? NumberFormat2.CurrencyType.DOLLAR : result;
    }

    /**
     * Decodes with toStringUtf8 and caches the String only when isValidUtf8 holds, so invalid
     * bytes are decoded again on each call and written back unchanged.
     */
    public String getSymbol() {
      Object ref = this.symbol;
      if (ref instanceof String) {
        return (String) ref;
      }
      ByteString bytes = (ByteString) ref;
      String text = bytes.toStringUtf8();
      if (bytes.isValidUtf8()) {
        this.symbol = text;
      }
      return text;
    }

    /**
     * Never null: the default Document stands in when unset.
     */
    public ContentProto.Document getFormatOptions() {
      ContentProto.Document value = this.formatOptions;
      return value == null ? ContentProto.Document.getDefaultInstance() : value;
    }

    public int getPrecision() {
      return precision;
    }

    public int getDecimals() {
      return decimals;
    }

    @Override
    public NumberFormat2 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public String getCustomFormat() {
      Object ref = customFormat;
      if (ref instanceof String) {
        return (String) ref;
      }
      ByteString bytes = (ByteString) ref;
      String text = bytes.toStringUtf8();
      if (bytes.isValidUtf8()) {
        customFormat = text;
      }
      return text;
    }

    public boolean getShowZero() {
      return showZero;
    }

    /**
     * Falls back to TEXT, number 0, for a stored number with no constant.
     */
    public NumberFormat2.FormatType getType() {
      NumberFormat2.FormatType result = NumberFormat2.FormatType.valueOf(type);
      return result == null ? NumberFormat2.FormatType.TEXT : result;
    }

    public boolean hasUseGrouping() {
      return (bitField0 & 0x00000004) != 0;
    }

    public boolean hasShowCurrencySymbol() {
      return (bitField0 & 0x00000100) != 0;
    }

    public boolean hasCurrency() {
      return (bitField0 & 0x00000040) != 0;
    }

    public boolean hasSymbol() {
      return (bitField0 & 0x00000080) != 0;
    }

    public boolean hasFormatOptions() {
      return (bitField0 & 0x00000010) != 0;
    }

    public boolean hasPrecision() {
      return (bitField0 & 0x00000008) != 0;
    }

    public boolean hasDecimals() {
      return (bitField0 & 0x00000002) != 0;
    }

    public boolean hasCustomFormat() {
      return (bitField0 & 0x00000200) != 0;
    }

    public boolean hasShowZero() {
      return (bitField0 & 0x00000020) != 0;
    }

    public boolean hasType() {
      return (bitField0 & 0x00000001) != 0;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return e2.GeneratedMessageV3.runtimeTable(NumberFormat2.class)
              .ensureFieldAccessorsInitialized(ContentProto.NumberFormat2.class, ContentProto.NumberFormat2.Builder.class);
    }

    @Override
    public NumberFormat2.Builder newBuilderForType() {
      return newBuilder();
    }

    @Override
    protected NumberFormat2.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new NumberFormat2.Builder(parent);
    }

    @Override
    public NumberFormat2.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new NumberFormat2.Builder() : new NumberFormat2.Builder().mergeFrom(this);
    }

    /**
     * Compares presence then value for each field, with the Document compared right after
     * precision, then unknownFields; enums compare as raw numbers.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof NumberFormat2)) {
        return super.equals(obj);
      }
      NumberFormat2 other = (NumberFormat2) obj;
      if (hasType() != other.hasType()) {
        return false;
      }
      if (hasType() && type != other.type) {
        return false;
      }
      if (hasDecimals() != other.hasDecimals()) {
        return false;
      }
      if (hasDecimals() && getDecimals() != other.getDecimals()) {
        return false;
      }
      if (hasUseGrouping() != other.hasUseGrouping()) {
        return false;
      }
      if (hasUseGrouping() && getUseGrouping() != other.getUseGrouping()) {
        return false;
      }
      if (hasPrecision() != other.hasPrecision()) {
        return false;
      }
      if (hasPrecision() && getPrecision() != other.getPrecision()) {
        return false;
      }
      if (hasFormatOptions() != other.hasFormatOptions()) {
        return false;
      }
      if (hasFormatOptions() && !getFormatOptions().equals(other.getFormatOptions())) {
        return false;
      }
      if (hasShowZero() != other.hasShowZero()) {
        return false;
      }
      if (hasShowZero() && getShowZero() != other.getShowZero()) {
        return false;
      }
      if (hasCurrency() != other.hasCurrency()) {
        return false;
      }
      if (hasCurrency() && currency != other.currency) {
        return false;
      }
      if (hasSymbol() != other.hasSymbol()) {
        return false;
      }
      if (hasSymbol() && !getSymbol().equals(other.getSymbol())) {
        return false;
      }
      if (hasShowCurrencySymbol() != other.hasShowCurrencySymbol()) {
        return false;
      }
      if (hasShowCurrencySymbol() && getShowCurrencySymbol() != other.getShowCurrencySymbol()) {
        return false;
      }
      if (hasCustomFormat() != other.hasCustomFormat()) {
        return false;
      }
      if (hasCustomFormat() && !getCustomFormat().equals(other.getCustomFormat())) {
        return false;
      }
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    /**
     * Mixes (hash * 37 + n) * 53 + value hash for each present field, n being its field number, so
     * the Document enters with 10 although it is handled right after precision; reordering the
     * steps changes the number but not equals. Booleans go through Internal.hashBoolean, and the
     * result is kept in memoizedHashCode.
     */
    @Override
    public int hashCode() {
      int cached = memoizedHashCode;
      if (cached != 0) {
        return cached;
      }
      int hash = 779 + getDescriptor().hashCode();
      if (hasType()) {
        hash = (hash * 37 + 1) * 53 + type;
      }
      if (hasDecimals()) {
        hash = (hash * 37 + 2) * 53 + getDecimals();
      }
      if (hasUseGrouping()) {
        hash = (hash * 37 + 3) * 53 + Internal.hashBoolean(getUseGrouping());
      }
      if (hasPrecision()) {
        hash = (hash * 37 + 4) * 53 + getPrecision();
      }
      if (hasFormatOptions()) {
        hash = (hash * 37 + 10) * 53 + getFormatOptions().hashCode();
      }
      if (hasShowZero()) {
        hash = (hash * 37 + 5) * 53 + Internal.hashBoolean(getShowZero());
      }
      if (hasCurrency()) {
        hash = (hash * 37 + 6) * 53 + currency;
      }
      if (hasSymbol()) {
        hash = (hash * 37 + 7) * 53 + getSymbol().hashCode();
      }
      if (hasShowCurrencySymbol()) {
        hash = (hash * 37 + 8) * 53 + Internal.hashBoolean(getShowCurrencySymbol());
      }
      if (hasCustomFormat()) {
        hash = (hash * 37 + 9) * 53 + getCustomFormat().hashCode();
      }
      return memoizedHashCode = hash * 29 + this.unknownFields.hashCode();
    }

    /**
     * Sums the encoded size of each present field, the Document last as field 10, plus the unknown
     * fields, and keeps it in memoizedSize; the order and guards match writeTo.
     */
    @Override
    public int getSerializedSize() {
      int cached = memoizedSize;
      if (cached != -1) {
        return cached;
      }
      int size;
      if ((bitField0 & 0x00000001) != 0) {
        size = CodedOutputStream.computeEnumSize(1, this.type);
      } else {
        size = 0;
      }
      if ((bitField0 & 0x00000002) != 0) {
        size += CodedOutputStream.computeUInt32Size(2, decimals);
      }
      if ((bitField0 & 0x00000004) != 0) {
        size += CodedOutputStream.computeBoolSize(3, useGrouping);
      }
      if ((bitField0 & 0x00000008) != 0) {
        size += CodedOutputStream.computeUInt32Size(4, precision);
      }
      if ((bitField0 & 0x00000020) != 0) {
        size += CodedOutputStream.computeBoolSize(5, showZero);
      }
      if ((bitField0 & 0x00000040) != 0) {
        size += CodedOutputStream.computeEnumSize(6, currency);
      }
      if ((bitField0 & 0x00000080) != 0) {
        size += GeneratedMessageV3.computeStringSize(7, symbol);
      }
      if ((bitField0 & 0x00000100) != 0) {
        size += CodedOutputStream.computeBoolSize(8, showCurrencySymbol);
      }
      if ((bitField0 & 0x00000200) != 0) {
        size += GeneratedMessageV3.computeStringSize(9, customFormat);
      }
      if ((bitField0 & 0x00000010) != 0) {
        size += CodedOutputStream.computeMessageSize(10, getFormatOptions());
      }
      return memoizedSize = size + unknownFields.getSerializedSize();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    /**
     * Writes fields in number order 1 to 10, so the Document is written last even though its bit
     * is 0x10, then the unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if ((bitField0 & 0x00000001) != 0) {
        output.writeEnum(1, type);
      }
      if ((bitField0 & 0x00000002) != 0) {
        output.writeUInt32(2, decimals);
      }
      if ((bitField0 & 0x00000004) != 0) {
        output.writeBool(3, useGrouping);
      }
      if ((bitField0 & 0x00000008) != 0) {
        output.writeUInt32(4, precision);
      }
      if ((bitField0 & 0x00000020) != 0) {
        output.writeBool(5, showZero);
      }
      if ((bitField0 & 0x00000040) != 0) {
        output.writeEnum(6, currency);
      }
      if ((bitField0 & 0x00000080) != 0) {
        GeneratedMessageV3.writeString(output, 7, symbol);
      }
      if ((bitField0 & 0x00000100) != 0) {
        output.writeBool(8, showCurrencySymbol);
      }
      if ((bitField0 & 0x00000200) != 0) {
        GeneratedMessageV3.writeString(output, 9, customFormat);
      }
      if ((bitField0 & 0x00000010) != 0) {
        output.writeMessage(10, getFormatOptions());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public Parser<NumberFormat2> getParserForType() {
      return PARSER;
    }

    @Override
    public final boolean isInitialized() {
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

    public boolean getUseGrouping() {
      return useGrouping;
    }

    public boolean getShowCurrencySymbol() {
      return showCurrencySymbol;
    }

    private NumberFormat2(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Defaults: type 0, currency 0, empty strings, and showZero and showCurrencySymbol true; a
     * message parsed from empty input reports getShowZero() true with hasShowZero() false.
     */
    private NumberFormat2() {
      type = 0;
      showZero = true;
      currency = 0;
      symbol = "";
      showCurrencySymbol = true;
      customFormat = "";
    }

    /**
     * Reads tags with CodedInputStream until 0 or until parseUnknownField declines one. Unknown
     * enum numbers for fields 1 and 6 go to the unknown fields through mergeVarintField, leaving
     * their bits clear; e.g. a currency of 9 stays there and getCurrency() returns DOLLAR.
     */
    private NumberFormat2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              int rawValue = input.readEnum();
              if (NumberFormat2.FormatType.valueOf(rawValue) == null) {
                unknownFields.mergeVarintField(1, rawValue);
              } else {
                bitField0 |= 0x00000001;
                type = rawValue;
              }
              break;
            }
            case 16:
              bitField0 |= 0x00000002;
              decimals = input.readUInt32();
              break;
            case 24:
              bitField0 |= 0x00000004;
              useGrouping = input.readBool();
              break;
            case 32:
              bitField0 |= 0x00000008;
              precision = input.readUInt32();
              break;
            case 40:
              bitField0 |= 0x00000020;
              showZero = input.readBool();
              break;
            case 48: {
              int rawValue = input.readEnum();
              if (NumberFormat2.CurrencyType.valueOf(rawValue) == null) {
                unknownFields.mergeVarintField(6, rawValue);
              } else {
                bitField0 |= 0x00000040;
                currency = rawValue;
              }
              break;
            }
            case 58: {
              ByteString bytes = input.readBytes();
              bitField0 |= 0x00000080;
              symbol = bytes;
              break;
            }
            case 64:
              bitField0 |= 0x00000100;
              showCurrencySymbol = input.readBool();
              break;
            case 74: {
              ByteString bytes = input.readBytes();
              bitField0 |= 0x00000200;
              customFormat = bytes;
              break;
            }
            case 82: {
              ContentProto.Document.DocumentBuilder subBuilder;
              // A repeated field 10 merges into the Document already read, concatenating item
              // lists, instead of replacing it.
              if ((bitField0 & 0x00000010) != 0) {
                subBuilder = formatOptions.c();
              } else {
                subBuilder = null;
              }
              formatOptions = (ContentProto.Document) input.readMessage(ContentProto.Document.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(formatOptions);
                formatOptions = subBuilder.d();
              }
              bitField0 |= 0x00000010;
              break;
            }
            default:
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Each failure leaves as InvalidProtocolBufferException carrying this partial message
        // through setUnfinishedMessage, which Builder.mergeFrom reads back with
        // getUnfinishedMessage.
        throw e.setUnfinishedMessage(this);
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs on every path, so even a failed parse leaves unknownFields built.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    /**
     * Ten kinds numbered 0 to 9; internalValueMap resolves through forNumber.
     */
    public enum FormatType implements Internal.EnumLite {
      TEXT(0),
      NUMBER(1),
      FINANCIAL(2),
      SCIENTIFIC(3),
      CURRENCY(4),
      PERCENT(5),
      DATE(6),
      BOOLEAN(7),
      ERROR(8),
      CHECKBOX(9),
      ;

      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * Returns null outside 0 to 9, e.g. forNumber(10).
       */
      public static FormatType forNumber(int value) {
        switch (value) {
          case 0:
            return TEXT;
          case 1:
            return NUMBER;
          case 2:
            return FINANCIAL;
          case 3:
            return SCIENTIFIC;
          case 4:
            return CURRENCY;
          case 5:
            return PERCENT;
          case 6:
            return DATE;
          case 7:
            return BOOLEAN;
          case 8:
            return ERROR;
          case 9:
            return CHECKBOX;
          default:
            return null;
        }
      }

      public static FormatType valueOf(int value) {
        return forNumber(value);
      }

      private static final Internal.EnumLiteMap<FormatType> internalValueMap =
              new Internal.EnumLiteMap<FormatType>() {
                public FormatType findValueByNumber(int number) {
                  return FormatType.forNumber(number);
                }
              };

      private final int value;

      private FormatType(int value) {
        this.value = value;
      }

      private static final FormatType[] valueArray = values();
    }

    /**
     * Eight currencies numbered 0 to 7, with CUSTOM last at 7; forNumber returns null for any
     * other number.
     */
    public enum CurrencyType implements Internal.EnumLite {
      DOLLAR(0),            //美元
      YEN(1),               //日元
      POUND(2),             // 英镑
      EURO(3),              // 欧元
      PESO(4),
      RUBLE(5),
      WON(6),
      CUSTOM(7),;

      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static CurrencyType forNumber(int value) {
        switch (value) {
          case 0:
            return DOLLAR;
          case 1:
            return YEN;
          case 2:
            return POUND;
          case 3:
            return EURO;
          case 4:
            return PESO;
          case 5:
            return RUBLE;
          case 6:
            return WON;
          case 7:
            return CUSTOM;
          default:
            return null;
        }
      }


      public static CurrencyType valueOf(int value) {
        return forNumber(value);
      }

      private static final Internal.EnumLiteMap<CurrencyType> internalValueMap =
              new Internal.EnumLiteMap<CurrencyType>() {
                public CurrencyType findValueByNumber(int number) {
                  return CurrencyType.forNumber(number);
                }
              };


      private final int value;

      private CurrencyType(int value) {
        this.value = value;
      }

      private static final CurrencyType[] valueArray = values();
    }

    /**
     * Builder for NumberFormat2 with the same presence bit layout; its fields start at the
     * message's defaults, including true for showZero and showCurrencySymbol, so buildPartial
     * copying unset values keeps them.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<NumberFormat2.Builder>
        implements MessageOrBuilder {
      private int bitField0;
      private int decimals;
      private boolean useGrouping;
      private int precision;
      private ContentProto.Document formatOptions;
      private SingleFieldBuilderV3 formatOptionsBuilder;
      private int type = 0;
      private boolean showZero = true;
      private int currency = 0;
      private Object symbol = "";
      private boolean showCurrencySymbol = true;
      private Object customFormat = "";

      // Creates the nested builder lazily; the plain field is cleared once the builder owns the value.
      private SingleFieldBuilderV3 getFormatOptionsFieldBuilder() {
        if (formatOptionsBuilder == null) {
          formatOptionsBuilder = new SingleFieldBuilderV3(getFormatOptions(), getParentForChildren(), isClean());
          formatOptions = null;
        }
        return formatOptionsBuilder;
      }

      /**
       * Reads through formatOptionsBuilder once it exists; otherwise returns the stored Document
       * or the default one.
       */
      public ContentProto.Document getFormatOptions() {
        if (formatOptionsBuilder == null) {
          return formatOptions == null ? ContentProto.Document.getDefaultInstance() : formatOptions;
        } else {
          return (ContentProto.Document) formatOptionsBuilder.getMessage();
        }
      }


      /**
       * With no field builder, a present non-default Document is merged with value through
       * newBuilderFrom, so item lists concatenate: 2 items merged with 1 gives 3. An absent or
       * default one is replaced. With a field builder its mergeFrom does the work. Bit 0x10 is set
       * in every case.
       */
      public ContentProto.NumberFormat2.Builder mergeFormatOptions(ContentProto.Document value) {
        if (formatOptionsBuilder == null) {
          if (((bitField0 & 0x00000010) != 0)
                  && formatOptions != null
                  && formatOptions != ContentProto.Document.getDefaultInstance()) {
            this.formatOptions =
                ContentProto.Document.newBuilderFrom(this.formatOptions).mergeFrom(value).d();
          } else {
            this.formatOptions = value;
          }
          onChanged();
        } else {
          formatOptionsBuilder.mergeFrom(value);
        }
        bitField0 |= 0x00000010;
        return this;
      }


      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
          getFormatOptionsFieldBuilder();
        }
      }

      /**
       * Sets 0x02; written as uint32, a negative int such as -1 is encoded as its unsigned 32-bit
       * value.
       */
      public NumberFormat2.Builder setDecimals(int value) {
        bitField0 |= 0x00000002;
        decimals = value;
        onChanged();
        return this;
      }

      @Override
      public NumberFormat2.Builder setField(
          Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      public NumberFormat2.Builder setShowZero(boolean value) {
        bitField0 |= 0x00000020;
        showZero = value;
        onChanged();
        return this;
      }

      /**
       * Rejects null, stores the number, e.g. 4 for CURRENCY, and sets 0x01.
       */
      public NumberFormat2.Builder setType(NumberFormat2.FormatType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000001;
        type = value.getNumber();
        onChanged();
        return this;
      }

      @Override
      public final NumberFormat2.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return e2.GeneratedMessageV3.runtimeTable(NumberFormat2.class)
                .ensureFieldAccessorsInitialized(ContentProto.NumberFormat2.class, NumberFormat2.Builder.class);
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return e2.GeneratedMessageV3.runtimeDescriptor(NumberFormat2.class);
      }

      @Override
      public NumberFormat2.Builder addRepeatedField(
              Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      /**
       * Throws newUninitializedMessageException when isInitialized is false;
       * NumberFormat2.isInitialized on a new instance reports true, so the check passes.
       */
      @Override
      public NumberFormat2 build() {
        NumberFormat2 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies decimals, useGrouping, precision and the Document only when set, taking the
       * Document from formatOptionsBuilder.build() when a field builder exists; type, showZero,
       * currency, symbol, showCurrencySymbol and customFormat are copied always, carrying their
       * defaults. Each bit maps to itself, then onBuilt() runs.
       */
      @Override
      public NumberFormat2 buildPartial() {
        NumberFormat2 result = new NumberFormat2(this);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.type = type;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          to_bitField0_ |= 0x00000002;
          result.decimals = decimals;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          to_bitField0_ |= 0x00000004;
          result.useGrouping = useGrouping;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          to_bitField0_ |= 0x00000008;
          result.precision = precision;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          to_bitField0_ |= 0x00000010;
          if (formatOptionsBuilder == null) {
            result.formatOptions = formatOptions;
          } else {
            result.formatOptions = (ContentProto.Document) formatOptionsBuilder.build();
          }
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          to_bitField0_ |= 0x00000020;
        }
        result.showZero = showZero;
        if (((from_bitField0_ & 0x00000040) != 0)) {
          to_bitField0_ |= 0x00000040;
        }
        result.currency = currency;
        if (((from_bitField0_ & 0x00000080) != 0)) {
          to_bitField0_ |= 0x00000080;
        }
        result.symbol = symbol;
        if (((from_bitField0_ & 0x00000100) != 0)) {
          to_bitField0_ |= 0x00000100;
        }
        result.showCurrencySymbol = showCurrencySymbol;
        if (((from_bitField0_ & 0x00000200) != 0)) {
          to_bitField0_ |= 0x00000200;
        }
        result.customFormat = customFormat;
        result.bitField0 = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public NumberFormat2.Builder clone() {
        return super.clone();
      }

      @Override
      public NumberFormat2 getDefaultInstanceForType() {
        return NumberFormat2.getDefaultInstance();
      }

      /**
       * Skips the default instance. Scalars and enums go through their setters, the Document
       * through mergeFormatOptions, and symbol and customFormat are copied raw with their bits, so
       * undecoded bytes stay undecoded; unknown fields are merged last.
       */
      public NumberFormat2.Builder mergeFrom(NumberFormat2 other) {
        if (other == NumberFormat2.getDefaultInstance()) {
          return this;
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasDecimals()) {
          setDecimals(other.getDecimals());
        }
        if (other.hasUseGrouping()) {
          setUseGrouping(other.getUseGrouping());
        }
        if (other.hasPrecision()) {
          setPrecision(other.getPrecision());
        }
        if (other.hasFormatOptions()) {
          mergeFormatOptions(other.getFormatOptions());
        }
        if (other.hasShowZero()) {
          setShowZero(other.getShowZero());
        }
        if (other.hasCurrency()) {
          setCurrency(other.getCurrency());
        }
        if (other.hasSymbol()) {
          bitField0 |= 0x00000080;
          symbol = other.symbol;
          onChanged();
        }
        if (other.hasShowCurrencySymbol()) {
          setShowCurrencySymbol(other.getShowCurrencySymbol());
        }
        if (other.hasCustomFormat()) {
          bitField0 |= 0x00000200;
          customFormat = other.customFormat;
          onChanged();
        }
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Parses with PARSER; on failure the unfinished message is merged in the finally block
       * before the result of unwrapIOException is thrown.
       */
      @Override
      public NumberFormat2.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        NumberFormat2 parsedMessage = null;
        try {
          parsedMessage = (NumberFormat2) NumberFormat2.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (NumberFormat2) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public NumberFormat2.Builder mergeFrom(Message other) {
        if (other instanceof NumberFormat2) {
          return mergeFrom((NumberFormat2) other);
        }
        super.mergeFrom(other);
        return this;
      }

      @Override
      public final NumberFormat2.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      public NumberFormat2.Builder setUseGrouping(boolean value) {
        bitField0 |= 0x00000004;
        useGrouping = value;
        onChanged();
        return this;
      }

      public NumberFormat2.Builder setShowCurrencySymbol(boolean value) {
        bitField0 |= 0x00000100;
        showCurrencySymbol = value;
        onChanged();
        return this;
      }

      /**
       * Rejects null, stores the number, e.g. 3 for EURO, and sets 0x40.
       */
      public NumberFormat2.Builder setCurrency(NumberFormat2.CurrencyType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000040;
        currency = value.getNumber();
        onChanged();
        return this;
      }

      public NumberFormat2.Builder setPrecision(int value) {
        bitField0 |= 0x00000008;
        precision = value;
        onChanged();
        return this;
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
    }
  }

  /**
   * Six source kinds numbered 0 to 5, each giving its number back through a().
   */
  public enum SourceType
      implements e2.Q_2 {
    /**
     * <code>HTTP = 0;</code>
     */
    HTTP(0),
    /**
     * <code>DOCUMENT = 1;</code>
     */
    DOCUMENT(1),
    /**
     * <code>SALESFORCE = 2;</code>
     */
    SALESFORCE(2),
    /**
     * <code>DOCUMENT_RANGE = 3;</code>
     */
    DOCUMENT_RANGE(3),
    /**
     * <code>SALESFORCE_V2 = 4;</code>
     */
    SALESFORCE_V2(4),
    /**
     * <code>DOCUMENT_MAGIC_PASTE = 5;</code>
     */
    DOCUMENT_MAGIC_PASTE(5),
    ;

    private static final e2.w_2.b_2 internalValueMap =
          new e2.w_2.b_2() {};

    private static final SourceType[] VALUES = values();
    private final int code;

    private SourceType(int code) {
      this.code = code;
    }

    /**
     * Returns null for any code outside 0 to 5, reached once the switch finds no case; valueOf is
     * another name for it.
     */
    public static SourceType fromCode(int code) {
      switch (code) {
        case 0: return HTTP;
        case 1: return DOCUMENT;
        case 2: return SALESFORCE;
        case 3: return DOCUMENT_RANGE;
        case 4: return SALESFORCE_V2;
        case 5: return DOCUMENT_MAGIC_PASTE;
      }
      return null;
    }

    public static SourceType valueOf(int code) {
      return fromCode(code);
    }

    @Override
    public final int a() {
      return code;
    }
  }
}
