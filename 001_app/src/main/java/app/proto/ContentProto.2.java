package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class ContentProto {

    // Message descriptors and their field accessor tables.
    private static final e2.k_2.b_2 firstDescriptor = (e2.k_2.b_2) getDescriptor().o().get(0);
    private static final e2.u_2.f_2 firstFieldAccessorTable;
    private static final e2.k_2.b_2 secondDescriptor;
    private static final e2.u_2.f_2 secondFieldAccessorTable;
    private static final e2.k_2.b_2 thirdDescriptor;
    private static final e2.u_2.f_2 thirdFieldAccessorTable;
    private static final e2.k_2.b_2 fourthDescriptor;
    private static final e2.u_2.f_2 fourthFieldAccessorTable;
    private static final e2.k_2.b_2 fifthDescriptor;
    private static final e2.u_2.f_2 fifthFieldAccessorTable;
    private static final e2.k_2.b_2 sixthDescriptor;
    private static final e2.u_2.f_2 sixthFieldAccessorTable;
    private static final e2.k_2.b_2 seventhDescriptor;
    private static final e2.u_2.f_2 seventhFieldAccessorTable;
    private static final e2.k_2.b_2 eighthDescriptor;
    private static final e2.u_2.f_2 eighthFieldAccessorTable;
    private static final e2.k_2.b_2 ninthDescriptor;
    private static final e2.k_2.b_2 tenthDescriptor;
    private static final e2.u_2.f_2 tenthFieldAccessorTable;
    private static final e2.k_2.b_2 eleventhDescriptor;
    private static final e2.u_2.f_2 eleventhFieldAccessorTable;
    private static final e2.k_2.b_2 twelfthDescriptor;
    private static final e2.k_2.b_2 thirteenthDescriptor;
    private static final e2.u_2.f_2 thirteenthFieldAccessorTable;

    public enum ErrorCode implements e2.Q_2 {
        NONE(0),
        AUTH_ERR(1),
        CONTENT_NOT_FOUND(2),
        CIRCULAR_DEPENDENCY(3),
        ;

        /**
         * Values outside 0 to 3 give null, not an exception, so callers must handle an
         * unrecognised number.
         */
        public static ErrorCode forNumber(int value) {
            if (value != 0) {
                if (value != 1) {
                    if (value != 2) {
                        if (value != 3) {
                            return null;
                        }
                        return CIRCULAR_DEPENDENCY;
                    }
                    return CONTENT_NOT_FOUND;
                }
                return AUTH_ERR;
            }
            return NONE;
        }

        /**
         * This is the same as forNumber, including returning null for unknown values.
         */
        public static ErrorCode fromNumber(int value) {
            return forNumber(value);
        }

        @Override
        public final int a() {
            return this.number;
        }

        /**
         * VALUES is filled in declaration order, which here matches the numbers 0 to 3.
         */
        private static final ErrorCode[] VALUES = values();
        private final int number;
        private static final e2.w_2.b_2 ENUM_VERIFIER =
                new e2.w_2.b_2() {
                };


        ErrorCode(int number) {
            this.number = number;
        }
    }


}
