package app.proto;

import extensions.ExtensionProto;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public abstract class ContentProto {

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

        public static ErrorCode fromNumber(int value) {
            return forNumber(value);
        }

        @Override
        public final int a() {
            return value;
        }
    }

    private static e2.k_2.h_2 descriptor = e2.k_2.h_2.t(new String[]{""},
            new e2.k_2.h_2[]{DependencyProto.getDescriptor(), ExtensionProto.getDescriptor()});
    private static final e2.k_2.b_2 numberFormatDescriptor = (e2.k_2.b_2) getDescriptor().o().get(0);
    private static final e2.u_2.f_2 numberFormatAccessorTable;
    private static final e2.k_2.b_2 partListDescriptor;
    private static final e2.u_2.f_2 partListAccessorTable;
    private static final e2.k_2.b_2 partDescriptor;
    private static final e2.u_2.f_2 partAccessorTable;
    private static final e2.k_2.b_2 valueDescriptor;
    private static final e2.u_2.f_2 valueAccessorTable;
    private static final e2.k_2.b_2 functionDescriptor;
    private static final e2.u_2.f_2 functionAccessorTable;
    private static final e2.k_2.b_2 argumentDescriptor;
    private static final e2.u_2.f_2 argumentAccessorTable;
    private static final e2.k_2.b_2 functionListDescriptor;
    private static final e2.u_2.f_2 functionListAccessorTable;
    private static final e2.k_2.b_2 localizedFunctionsDescriptor;
    private static final e2.u_2.f_2 localizedFunctionsAccessorTable;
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
        String[] ss = {"Type", "Decimals", "Comma", "DateFormatIndex", "CustomDateFormat", "ScientificFallback",
                "CurrencySymbolType", "CustomCurrencySymbol", "CurrencySymbolIsPrefix", "NumeralFormatter"};
        numberFormatAccessorTable = new e2.u_2.f_2(numberFormatDescriptor, ss);
        partListDescriptor = (e2.k_2.b_2) getDescriptor().o().get(1);
        String[] ss1 = {"Parts"};
        partListAccessorTable = new e2.u_2.f_2(partListDescriptor, ss1);
        partDescriptor = (e2.k_2.b_2) partListDescriptor.q().get(0);
        String[] ss2 = {"Type", "Value"};
        partAccessorTable = new e2.u_2.f_2(partDescriptor, ss2);
        valueDescriptor = (e2.k_2.b_2) getDescriptor().o().get(2);
        String[] ss3 = {"Type", "NumberValue", "BooleanValue", "StringValue", "ErrorValue", "ErrorMessage",
                "AnchorLink", "WarningType", "ExpandedRange", "IsEmptyCell"};
        valueAccessorTable = new e2.u_2.f_2(valueDescriptor, ss3);
        functionDescriptor = (e2.k_2.b_2) getDescriptor().o().get(3);
        String[] ss4 = {"Name", "Description", "Arguments", "FormattedArguments", "ExampleLines", "Compatibility",
                "Category", "ResourceName", "RelevantLanguages"};
        functionAccessorTable = new e2.u_2.f_2(functionDescriptor, ss4);
        argumentDescriptor = (e2.k_2.b_2) functionDescriptor.q().get(0);
        String[] ss5 = {"Name", "Description", "IsOptional", "VarArg"};
        argumentAccessorTable = new e2.u_2.f_2(argumentDescriptor, ss5);
        functionListDescriptor = (e2.k_2.b_2) getDescriptor().o().get(4);
        String[] ss6 = {"Functions"};
        functionListAccessorTable = new e2.u_2.f_2(functionListDescriptor, ss6);
        localizedFunctionsDescriptor = (e2.k_2.b_2) getDescriptor().o().get(5);
        String[] ss7 = {"Functions", "ForLocale"};
        localizedFunctionsAccessorTable = new e2.u_2.f_2(localizedFunctionsDescriptor, ss7);
        localeFunctionsDescriptor = (e2.k_2.b_2) localizedFunctionsDescriptor.q().get(0);
        String[] ss8 = {"Locale", "Functions"};
        localeFunctionsAccessorTable = new e2.u_2.f_2(localeFunctionsDescriptor, ss8);
        fetchInfoDescriptor = (e2.k_2.b_2) getDescriptor().o().get(6);
        String[] ss9 = {"FetchUrl", "TableRange", "FormulaType", "UseSalesforceImportV2", "Filters"};
        fetchInfoAccessorTable = new e2.u_2.f_2(fetchInfoDescriptor, ss9);
        fetchDescriptor = (e2.k_2.b_2) getDescriptor().o().get(7);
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
        e2.o_2 registry = e2.o_2.i();
        registry.e(ExtensionProto.extension);
        e2.k_2.h_2.u(descriptor, registry);
        DependencyProto.getDescriptor();
        ExtensionProto.getDescriptor();
    }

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

    public static final class LocalizedFunctions extends e2.u_2 implements e2.K_2 {
        private static final ContentProto.LocalizedFunctions DEFAULT_INSTANCE = new ContentProto.LocalizedFunctions();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public ContentProto.LocalizedFunctions e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ContentProto.LocalizedFunctions(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private List functions;
        private ContentProto.LocaleFunctions forLocale;
        private int bitField0;

        public static ContentProto.LocalizedFunctions parseFrom(InputStream stream) throws IOException {
            return (ContentProto.LocalizedFunctions) e2.u_2.f0(PARSER, stream);
        }

        static List getFunctions(ContentProto.LocalizedFunctions message) {
            return message.functions;
        }

        static void setBitField0(ContentProto.LocalizedFunctions message, int bits) {
            message.bitField0 = bits;
        }

        static void setFunctions(ContentProto.LocalizedFunctions message, List functions) {
            message.functions = functions;
        }

        static void setForLocale(ContentProto.LocalizedFunctions message, ContentProto.LocaleFunctions forLocale) {
            message.forLocale = forLocale;
        }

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

        public static ContentProto.LocalizedFunctions.Builder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        @Override
        public ContentProto.LocalizedFunctions.Builder c() {
            return this == DEFAULT_INSTANCE
                    ? new ContentProto.LocalizedFunctions.Builder()
                    : new ContentProto.LocalizedFunctions.Builder().mergeFrom(this);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ContentProto.getLocalizedFunctionsAccessorTable().d(ContentProto.LocalizedFunctions.class,
                    ContentProto.LocalizedFunctions.Builder.class);
        }
    }
}
