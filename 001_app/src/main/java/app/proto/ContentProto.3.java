/*
 * Defines static fields that pair a lookup object with an accessor table for each record kind, an
 * error-code enum that maps constants to and from integer numbers, and a message class,
 * LocalizedFunctions, which has a shared default instance and a parser. Static initialization
 * reads from getFileDescriptor(), so the first access to any of these members runs that lookup.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ContentProto {
    /**
     * Takes element 0 of the list from getFileDescriptor().o() and casts it, so class
     * initialization fails if that list is empty or its first element has another type.
     */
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
            // Caches values() once, because each call to values() returns a fresh array.
            VALUES = values();
        }

        ErrorCode(int value) {
            number = value;
        }

        /**
         * Maps 0 to NONE, 1 to AUTH_ERR, 2 to CONTENT_NOT_FOUND and 3 to CIRCULAR_DEPENDENCY. Any
         * other value, such as 7 or -1, gives null, so callers must check for it.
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
         * Has the same null result for unknown numbers as forNumber.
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
            // The default instance is built before PARSER within the same static block.
            DEFAULT_INSTANCE = new LocalizedFunctions();
            PARSER = new e2.c_2() {
                @Override
                public LocalizedFunctions e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                    return new LocalizedFunctions(input, extensionRegistry);
                }
            };
        }

    }
}
