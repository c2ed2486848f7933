package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ContentProto {
    private static final e2.k_2.b_2 RECORD_DESCRIPTOR = (e2.k_2.b_2) getFileDescriptor().o().get(0);
    private static final e2.u_2.f_2 RECORD_ACCESSORS;
    private static final e2.k_2.b_2 LABEL_DESCRIPTOR;
    private static final e2.u_2.f_2 LABEL_ACCESSORS;
    private static final e2.k_2.b_2 NAME_DESCRIPTOR;
    private static final e2.u_2.f_2 NAME_ACCESSORS;
    private static final e2.k_2.b_2 SOURCE_DESCRIPTOR;
    private static final e2.u_2.f_2 SOURCE_ACCESSORS;
    private static final e2.k_2.b_2 TITLE_DESCRIPTOR;
    private static final e2.u_2.f_2 TITLE_ACCESSORS;
    private static final e2.k_2.b_2 COUNT_DESCRIPTOR;
    private static final e2.u_2.f_2 COUNT_ACCESSORS;
    private static final e2.k_2.b_2 VALUE_DESCRIPTOR;
    private static final e2.u_2.f_2 VALUE_ACCESSORS;
    private static final e2.k_2.b_2 FLAG_DESCRIPTOR;
    private static final e2.u_2.f_2 FLAG_ACCESSORS;
    private static final e2.k_2.b_2 DOCUMENT_DESCRIPTOR;
    private static final e2.u_2.f_2 documentTable;
    private static final e2.k_2.b_2 SUMMARY_DESCRIPTOR;
    private static final e2.u_2.f_2 SUMMARY_ACCESSORS;
    private static final e2.k_2.b_2 VALUE_TYPE_DESCRIPTOR;
    private static final e2.u_2.f_2 VALUE_TYPE_ACCESSORS;
    private static final e2.k_2.b_2 FORMAT_DESCRIPTOR;
    private static final e2.k_2.b_2 hintDescriptor;
    private static final e2.u_2.f_2 evaluationFieldTable;

    public enum ErrorCode implements e2.Q_2 {
        NONE(0),
        AUTH_ERR(1),
        CONTENT_NOT_FOUND(2),
        CIRCULAR_DEPENDENCY(3);

        private static final e2.w_2.b_2 ENUM_VERIFIER;
        private static final ErrorCode[] VALUES;
        private final int number;

        static {
            ENUM_VERIFIER = new e2.w_2.b_2() {};
            VALUES = values();
        }

        ErrorCode(int value) {
            number = value;
        }

        /**
         * Numbers 0 to 3 map to the constants. Any other number returns null, so callers must
         * handle null.
         */
        public static ErrorCode forNumber(int value) {
            if (value == 0) {
                return NONE;
            } else if (value == 1) {
                return AUTH_ERR;
            } else if (value == 2) {
                return CONTENT_NOT_FOUND;
            } else if (value != 3) {
                return null;
            }
            return CIRCULAR_DEPENDENCY;
        }

        @Override
        public final int a() {
            return number;
        }

        /**
         * Same mapping as forNumber, including null for unknown numbers.
         */
        public static ErrorCode fromNumber(int number) {
            return forNumber(number);
        }
    }

    public static final class LocalizedFunctions extends e2.u_2 implements e2.K_2 {
        private static final LocalizedFunctions DEFAULT_INSTANCE;
        public static final e2.O_2 PARSER;
        private byte memoizedIsInitialized = -1;
        private List entries;
        private Section forLocale;

        static {
            DEFAULT_INSTANCE = new LocalizedFunctions();
            PARSER = new e2.c_2() {
                @Override
                public LocalizedFunctions e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                    return new LocalizedFunctions(input, extensionRegistry);
                }
            };
        }

        public static final class RequestBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0_;
            private List entries_;
            private e2.T_2 entriesBuilder_;
            private Section header_;
            private e2.V_2 headerBuilder_;

            private void ensureEntriesIsMutable() {
                // Bit 2 set means entries_ is an ArrayList this builder owns. Otherwise it may be
                // the empty list, or a list shared with a built message or taken from a merged
                // one, so it is copied before the first write.
                if ((bitField0_ & 2) == 0) {
                    entries_ = new ArrayList<>(entries_);
                    bitField0_ |= 2;
                }
            }

            private e2.T_2 getEntriesFieldBuilder() {
                if (entriesBuilder_ == null) {
                    // The list and its ownership bit pass to the field builder. entries_ is nulled
                    // so only one holder remains, and every reader checks entriesBuilder_ first.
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

            private void maybeForceBuilderInitialization() {
                // When this flag is true, both field builders are created up front, header before
                // entries.
                if (LocalizedFunctions.alwaysUseFieldBuilders()) {
                    getHeaderFieldBuilder();
                    getEntriesFieldBuilder();
                }
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ContentProto.getLocaleFunctionsFieldTable().d(LocalizedFunctions.class, RequestBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ContentProto.getLocaleFunctionsDescriptor();
            }

            @Override
            public RequestBuilder h(e2.k_2.g_2 field, Object value) {
                return (RequestBuilder) super.T(field, value);
            }

            @Override
            public LocalizedFunctions a() {
                LocalizedFunctions result = d();
                // d() does no check of its own. Only a() throws when w() on the result is false.
                if (result.w())
                    return result;
                throw e2.a_2.a_3.R(result);
            }

            @Override
            public LocalizedFunctions d() {
                LocalizedFunctions result = new LocalizedFunctions(this);
                // Only header presence (bit 1) is carried over to the message. The entries list
                // has no presence bit.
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
                        // The list is frozen and handed to the result, and bit 2 (-3 is ~2) is
                        // cleared. The built message and this builder then share it, and a later
                        // edit here copies it first.
                        entries_ = Collections.unmodifiableList(entries_);
                        bitField0_ &= -3;
                    }
                    LocalizedFunctions.setEntries(result, entries_);
                } else {
                    LocalizedFunctions.setEntries(result, entriesBuilder_.e());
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

            public Section getHeader() {
                if (headerBuilder_ == null) {
                    Section section = header_;
                    // A header that was never set reads as the default instance, never as null.
                    return section == null ? Section.getDefaultInstance() : section;
                }
                return (Section) headerBuilder_.e();
            }

            public RequestBuilder mergeFrom(LocalizedFunctions other) {
                if (other == LocalizedFunctions.getDefaultInstance())
                    return this;
                // A present header is merged into any existing non-default header rather than
                // replacing it, through setHeader.
                if (other.hasMeta())
                    setHeader(other.getMeta());

                if (entriesBuilder_ == null) {
                    if (!LocalizedFunctions.getFunctions(other).isEmpty()) {
                        // When this builder has no entries, the other message's list is adopted
                        // without copying and marked not owned. Otherwise it is copied and the new
                        // items appended after the current ones.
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
                    // This is the same adopt-or-append choice made through the field builder. When
                    // o() is true the field builder is dropped and rebuilt only if
                    // alwaysUseFieldBuildersForMerge() is true.
                    if (entriesBuilder_.o()) {
                        entriesBuilder_.g();
                        entriesBuilder_ = null;
                        entries_ = LocalizedFunctions.getFunctions(other);
                        bitField0_ &= -3;
                        entriesBuilder_ = LocalizedFunctions.alwaysUseFieldBuildersForMerge() ?
                                getEntriesFieldBuilder() : null;
                    } else {
                        entriesBuilder_.b(LocalizedFunctions.getFunctions(other));
                    }
                }
                Q(other.i);
                f0();
                return this;
            }

            @Override
            public RequestBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    LocalizedFunctions parsedMessage = null;
                    try {
                        parsedMessage = (LocalizedFunctions) LocalizedFunctions.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        // If parsing fails, whatever message the exception carries is still merged
                        // in finally before the rethrow, so the builder keeps it.
                        parsedMessage = (LocalizedFunctions) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null)
                            mergeFrom(parsedMessage);
                    }
                    return this;
                } catch (Throwable thrown) {
                    // sneakyThrow lets checked exceptions leave H without a throws clause.
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public RequestBuilder B(e2.H_2 other) {
                // A LocalizedFunctions takes the typed merge above, and any other message goes
                // through super.B.
                if (other instanceof LocalizedFunctions)
                    return mergeFrom((LocalizedFunctions) other);
                super.B(other);
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            public RequestBuilder setHeader(Section value) {
                if (headerBuilder_ == null) {
                    // A header that is already set and not the default instance is merged with
                    // value through a Section builder. Otherwise value replaces it.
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

            private RequestBuilder() {
                // A builder starts on the shared empty list with bit 2 clear, so the first
                // addition makes its own copy.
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
}
