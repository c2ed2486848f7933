/*
 * Declares static descriptor and accessor handles for a set of message types: number formats,
 * error codes, value sets, content requests, labels, cells, cell entries, columns, sub-views, cell
 * views, views and view buffers. It also defines the ErrorCode enumeration, which maps each error
 * constant to a fixed integer code and back.
 */
package app.proto;

import java.io.IOException;

public abstract class ContentProto {
    /**
     * Taken as element 0 of the list that o() returns on the file descriptor, so the order of that
     * list decides which type this handle refers to.
     */
    private static final e2.k_2.b_2 numberFormatDescriptor = (e2.k_2.b_2) getFileDescriptor().o().get(0);
    private static final e2.u_2.f_2 numberFormatAccessors;
    private static final e2.k_2.b_2 errorCodeDescriptor;
    private static final e2.u_2.f_2 errorCodeAccessors;
    private static final e2.k_2.b_2 valueSetDescriptor;
    private static final e2.k_2.b_2 contentRequestDescriptor;
    private static final e2.u_2.f_2 valueSetAccessors;
    private static final e2.k_2.b_2 labelDescriptor;
    private static final e2.u_2.f_2 contentRequestAccessors;
    private static final e2.k_2.b_2 cellEntryDescriptor;
    private static final e2.u_2.f_2 labelAccessors;
    private static final e2.k_2.b_2 cellDescriptor;
    private static final e2.u_2.f_2 cellEntryAccessors;
    private static final e2.k_2.b_2 columnDescriptor;
    private static final e2.u_2.f_2 cellAccessors;
    private static final e2.k_2.b_2 subViewDescriptor;
    private static final e2.u_2.f_2 columnAccessors;
    private static final e2.k_2.b_2 cellViewDescriptor;
    private static final e2.u_2.f_2 subViewAccessors;
    private static final e2.k_2.b_2 viewDescriptor;
    private static final e2.u_2.f_2 cellViewAccessors;
    private static final e2.k_2.b_2 viewBufferDescriptor;
    private static final e2.u_2.f_2 viewAccessors;
    private static final e2.u_2.f_2 viewBufferAccessors;

    public enum ErrorCode implements e2.Q_2 {
        NONE(0),
        AUTH_ERR(1),
        CONTENT_NOT_FOUND(2),
        CIRCULAR_DEPENDENCY(3);

        private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
        private static final ErrorCode[] VALUES = values();
        private final int value;

        private ErrorCode(int value) {
            this.value = value;
        }

        /**
         * Any number outside 0 to 3 yields null rather than an exception, so callers must check
         * the result; forNumber(4) returns null.
         */
        public static ErrorCode forNumber(int value) {
            switch (value) {
                case 0: return NONE;
                case 1: return AUTH_ERR;
                case 2: return CONTENT_NOT_FOUND;
                case 3: return CIRCULAR_DEPENDENCY;
                default: return null;
            }
        }

        /**
         * Delegates to forNumber, so valueOf(2) gives CONTENT_NOT_FOUND and unknown numbers also
         * give null.
         */
        public static ErrorCode valueOf(int value) {
            return forNumber(value);
        }

        @Override
        public final int a() {
            return value;
        }
    }
}
