/*
 * Defines an enum of numeric error codes and a FunctionCall message class, alongside static
 * descriptor and accessor tables. FunctionCall keeps optional scalar fields whose presence is
 * tracked by bits in bitField0, plus repeated arguments, labels and related lists. Those bits
 * decide what equals, hashCode, the size method j() and the writer t() look at. j() and t() walk
 * the fields in the same ascending field-number order, so any field added to one must be added to
 * the other. hashCode, j() and w() cache their results in fields, and nothing shown ever resets
 * those caches.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Abstract, and only static members and nested types appear here, so it serves as a holder rather
 * than something to instantiate.
 */
public abstract class ContentProto {
    /**
     * Taken from position 0 of the list returned by the file descriptor's o(), so it depends on
     * that list's order; if that element is not a k_2.b_2, the cast fails during class
     * initialization.
     */
    private static final e2.k_2.b_2 numberFormatDescriptor = (e2.k_2.b_2) getFileDescriptor().o().get(0);

    private static final e2.u_2.f_2
            RECORD_ACCESSORS;

    private static final e2.k_2.b_2 numberScaleDescriptor;
    private static final e2.u_2.f_2 numberScaleAccessors;
    private static final e2.k_2.b_2 thirdDescriptor;
    private static final e2.k_2.b_2 fourthDescriptor;
    private static final e2.u_2.f_2 fourthAccessors;
    private static final e2.k_2.b_2 fifthDescriptor;
    private static final e2.u_2.f_2 fifthAccessors;
    private static final e2.k_2.b_2 sixthDescriptor;
    private static final e2.u_2.f_2 sixthAccessors;
    private static final e2.k_2.b_2 seventhDescriptor;
    private static final e2.u_2.f_2 seventhAccessors;
    private static final e2.k_2.b_2 eighthDescriptor;
    private static final e2.u_2.f_2 eighthAccessors;
    private static final e2.k_2.b_2 ninthDescriptor;
    private static final e2.u_2.f_2 ninthAccessors;
    private static final e2.k_2.b_2 tenthDescriptor;
    private static final e2.u_2.f_2 tenthAccessors;
    private static final e2.k_2.b_2 eleventhDescriptor;
    private static final e2.u_2.f_2 eleventhAccessors;
    private static final e2.k_2.b_2 twelfthDescriptor;
    private static final e2.k_2.b_2 thirteenthDescriptor;
    private static final e2.u_2.f_2 thirteenthAccessors;

    /**
     * Each constant carries a fixed int, returned by a() and looked up again by forNumber.
     */
    public enum ErrorCode implements e2.Q_2 {
        NONE(0),
        AUTH_ERR(1),
        CONTENT_NOT_FOUND(2),
        CIRCULAR_DEPENDENCY(3),
        ;

        private static final e2.w_2.b_2 ENUM_VERIFIER =
            new e2.w_2.b_2() {};

        /**
         * values() returns a fresh array on every call, so one copy is cached here.
         */
        private static final ErrorCode[] VALUES = values();
        @Override
        public final int a() {
            return value;
        }

        private final int value;

        private ErrorCode(int value) {
            this.value = value;
        }

        /**
         * Only 0 to 3 map to constants; any other value, including a negative one, yields null, so
         * callers must check. For example, forNumber(2) gives CONTENT_NOT_FOUND and forNumber(4)
         * gives null.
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
         * Delegates to forNumber, so it also returns null for unknown numbers.
         */
        public static ErrorCode fromNumber(int value) {
            return forNumber(value);
        }
    }

    public static final class FunctionCall extends
            e2.u_2 implements
            e2.K_2 {
        private static final FunctionCall DEFAULT_INSTANCE = new FunctionCall();

        /**
         * Each call builds a fresh FunctionCall from the input and registry, and the x_2 exception
         * propagates to the caller.
         */
        public static final e2.O_2
                PARSER = new e2.c_2() {
            @Override
            public FunctionCall e(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry)
                    throws e2.x_2 {
                return new FunctionCall(input, extensionRegistry);
            }
        };



        /**
         * Presence bits are 0x1 for cacheKey_ (field 1), 0x2 for contentType_ (3), 0x4 for etag_
         * (10), 0x8 for flag_ (6), 0x10 for count_ (8) and 0x20 for description_ (7).
         */
        private int bitField0;

        private volatile Object cacheKey_;

        private volatile Object contentType_;

        private List arguments_;

        private volatile Object etag_;

        private e2.C_2 labels_;

        private boolean flag_;

        private int count_;

        private volatile Object description_;

        private e2.C_2 related_;

        /**
         * -1 means not yet checked, 1 means true and 0 means false.
         */
        private byte memoizedIsInitialized = -1;


        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FunctionCall)) {
                // Objects of other types fall back to the superclass comparison.
                return super.equals(obj);
            }
            FunctionCall other = (FunctionCall) obj;

            // Presence is compared before value, so an unset field never equals one that is
            // explicitly set to its default.
            if (hasName() != other.hasName()) return false;
            if (hasName()) {
                if (!getName()
                    .equals(other.getName())) return false;
            }
            if (hasTitle() != other.hasTitle()) return false;
            if (hasTitle()) {
                if (!getTitle()
                    .equals(other.getTitle())) return false;
            }
            if (!getArgumentsList()
                .equals(other.getArgumentsList())) return false;
            if (hasEtag() != other.hasEtag()) return false;
            if (hasEtag()) {
                if (!getEtag()
                    .equals(other.getEtag())) return false;
            }
            if (!getLabelsList()
                .equals(other.getLabelsList())) return false;
            if (hasFlag() != other.hasFlag()) return false;
            if (hasFlag()) {
                if (getFlag()
                    != other.getFlag()) return false;
            }
            if (hasCount() != other.hasCount()) return false;
            if (hasCount()) {
                if (count_ != other.count_) return false;
            }
            if (hasDescription() != other.hasDescription()) return false;
            if (hasDescription()) {
                if (!getDescription()
                    .equals(other.getDescription())) return false;
            }
            if (!getRelatedList()
                .equals(other.getRelatedList())) return false;
            // The i object, which n() also returns, must match too.
            if (!i.equals(other.i)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // g holds the cached hash, with 0 meaning not yet computed, so a hash that really
            // comes out as 0 is recomputed on every call.
            if (g != 0) return g;
            int hash = 41;
            // The result starts at 41 * 19 = 779 plus the descriptor hash; each present field then
            // mixes in its number through 37 and its value through 53.
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasName()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getName().hashCode();
            }
            if (hasTitle()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getTitle().hashCode();
            }
            // A list is mixed in only when it is non-empty, so an empty list hashes the same as an
            // untouched one.
            if (getArgumentsCount() > 0) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getArgumentsList().hashCode();
            }
            if (hasEtag()) {
                hash = (37 * hash) + 10;
                hash = (53 * hash) + getEtag().hashCode();
            }
            if (getLabelsCount() > 0) {
                hash = (37 * hash) + 9;
                hash = (53 * hash) + getLabelsList().hashCode();
            }
            if (hasFlag()) {
                hash = (37 * hash) + 6;
                hash = (53 * hash) + e2.w_2.c(
                    getFlag());
            }
            if (hasCount()) {
                hash = (37 * hash) + 8;
                hash = (53 * hash) + count_;
            }
            if (hasDescription()) {
                hash = (37 * hash) + 7;
                hash = (53 * hash) + getDescription().hashCode();
            }
            if (getRelatedCount() > 0) {
                hash = (37 * hash) + 11;
                hash = (53 * hash) + getRelatedList().hashCode();
            }
            hash = (29 * hash) + i.hashCode();
            g = hash;
            return hash;
        }

        @Override
        public int j() {
            // h caches the size, with -1 meaning not yet computed.
            int size = h;
            if (size != -1) return size;

            size = 0;
            if (((bitField0) & 0x00000001) != 0) {
                size += e2.u_2.M(1, cacheKey_);
            }
            if (((bitField0) & 0x00000002) != 0) {
                size += e2.u_2.M(3, contentType_);
            }
            for (int index = 0; index < arguments_.size(); index++) {
                size += e2.i_2
                  .E(4, (e2.I_2) arguments_.get(index));
            }
            // Bits do not follow write order: 0x8 (field 6) and 0x20 (field 7) come before 0x10
            // (field 8), because the order follows field numbers.
            if (((bitField0) & 0x00000008) != 0) {
                size += e2.i_2
                  .e(6, flag_);
            }
            if (((bitField0) & 0x00000020) != 0) {
                size += e2.u_2.M(7, description_);
            }
            if (((bitField0) & 0x00000010) != 0) {
                size += e2.i_2
                  .l(8, count_);
            }
            {
                // Each label adds its own N() size plus one more per element; three labels whose
                // N() is 5 each give 15 + 3 = 18.
                int dataSize = 0;
                for (int index = 0; index < labels_.size(); index++) {
                    dataSize += e2.u_2.N(labels_.t(index));
                }
                size += dataSize;
                size += getLabelsList().size();
            }
            if (((bitField0) & 0x00000004) != 0) {
                size += e2.u_2.M(10, etag_);
            }
            {
                // The same per-element rule applies to related_.
                int dataSize = 0;
                for (int index = 0; index < related_.size(); index++) {
                    dataSize += e2.u_2.N(related_.t(index));
                }
                size += dataSize;
                size += getRelatedList().size();
            }
            // The size of i is added last, matching t(), which writes i last.
            size += i.j();
            h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return i;
        }

        @Override
        public void t(e2.i_2 output)
                            throws java.io.IOException {
            // Writes in ascending field order 1, 3, 4, 6, 7, 8, 9, 10, 11, the same order j()
            // sums. Optional fields are gated by their bits, while lists write one entry per
            // element with no presence check.
            if (((bitField0) & 0x00000001) != 0) {
                e2.u_2.i0(output, 1, cacheKey_);
            }
            if (((bitField0) & 0x00000002) != 0) {
                e2.u_2.i0(output, 3, contentType_);
            }
            for (int index = 0; index < arguments_.size(); index++) {
                output.A0(4, (e2.I_2) arguments_.get(index));
            }
            if (((bitField0) & 0x00000008) != 0) {
                output.e0(6, flag_);
            }
            if (((bitField0) & 0x00000020) != 0) {
                e2.u_2.i0(output, 7, description_);
            }
            if (((bitField0) & 0x00000010) != 0) {
                output.m0(8, count_);
            }
            for (int index = 0; index < labels_.size(); index++) {
                e2.u_2.i0(output, 9, labels_.t(index));
            }
            if (((bitField0) & 0x00000004) != 0) {
                e2.u_2.i0(output, 10, etag_);
            }
            for (int index = 0; index < related_.size(); index++) {
                e2.u_2.i0(output, 11, related_.t(index));
            }
            // Written after every numbered field.
            i.t(output);
        }


        @Override
        public final boolean w() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            // Nothing shown ever stores 0, so this branch is not reached by the code here.
            if (isInitialized == 0) return false;

            // No field checks are made before caching, so after the first call w() always returns
            // true.
            memoizedIsInitialized = 1;
            return true;
        }

    }

}
