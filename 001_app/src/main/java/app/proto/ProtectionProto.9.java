package app.proto;

import java.io.IOException;

/**
 * Holder for the protection message types. Each descriptor field below is declared beside the
 * accessor table that goes with it.
 */
public abstract class ProtectionProto {

    private static final e2.k_2.b_2 rootDescriptor = (e2.k_2.b_2) getDescriptor().o().get(0);

    private static final e2.u_2.f_2 accessorTable1;

    private static final e2.k_2.b_2 descriptor2;

    private static final e2.u_2.f_2 accessorTable2;

    private static final e2.k_2.b_2 descriptor3;

    private static final e2.k_2.b_2 descriptor4;

    private static final e2.u_2.f_2 accessorTable3;

    private static final e2.k_2.b_2 descriptor5;

    private static final e2.u_2.f_2 accessorTable4;

    private static final e2.k_2.b_2 descriptor6;

    private static final e2.u_2.f_2 accessorTable5;

    private static final e2.k_2.b_2 descriptor7;

    private static final e2.u_2.f_2 accessorTable6;

    private static final e2.k_2.b_2 descriptor8;

    private static final e2.u_2.f_2 accessorTable7;

    private static final e2.k_2.b_2 descriptor9;

    private static final e2.u_2.f_2 accessorTable8;

    private static final e2.k_2.b_2 descriptor10;

    private static final e2.u_2.f_2 accessorTable9;

    private static final e2.k_2.b_2 descriptor11;

    private static final e2.u_2.f_2 accessorTable10;

    private static final e2.k_2.b_2 descriptor12;

    private static final e2.u_2.f_2 accessorTable11;

    private static final e2.k_2.b_2 descriptor13;

    private static final e2.u_2.f_2 accessorTable12;

    private static final e2.u_2.f_2 accessorTable13;

    private static final e2.k_2.b_2 descriptor14;

    private static final e2.k_2.b_2 descriptor15;

    private static final e2.u_2.f_2 accessorTable14;

    private static final e2.u_2.f_2 accessorTable15;

    private static final e2.k_2.b_2 descriptor16;

    private static final e2.u_2.f_2 accessorTable16;

    private static final e2.u_2.f_2 accessorTable17;

    private static final e2.k_2.b_2 descriptor17;

    private static final e2.u_2.f_2 accessorTable18;

    private static final e2.k_2.b_2 descriptor18;

    private static final e2.u_2.f_2 accessorTable19;

    private static final e2.u_2.f_2 accessorTable20;

    private static final e2.u_2.f_2 accessorTable21;

    private static final e2.k_2.b_2 descriptor19;

    private static final e2.u_2.f_2 accessorTable22;

    private static final e2.k_2.b_2 descriptor20;

    private static final e2.u_2.f_2 accessorTable23;

    private static final e2.u_2.f_2 accessorTable24;

    private static final e2.k_2.b_2 descriptor21;

    private static final e2.u_2.f_2 accessorTable25;

    private static final e2.k_2.b_2 descriptor22;

    private static final e2.u_2.f_2 accessorTable26;

    private static final e2.k_2.b_2 descriptor23;

    private static final e2.u_2.f_2 accessorTable27;

    private static final e2.k_2.b_2 descriptor24;

    private static final e2.u_2.f_2 accessorTable28;

    private static final e2.k_2.b_2 descriptor25;

    private static final e2.u_2.f_2 accessorTable29;

    private static final e2.k_2.b_2 descriptor26;

    private static final e2.u_2.f_2 accessorTable30;

    private static final e2.k_2.b_2 descriptor27;

    private static final e2.u_2.f_2 accessorTable31;

    private static final e2.k_2.b_2 descriptor28;

    private static final e2.u_2.f_2 accessorTable32;

    private static final e2.k_2.b_2 descriptor29;

    private static final e2.u_2.f_2 accessorTable33;

    private static final e2.k_2.b_2 descriptor30;

    private static final e2.u_2.f_2 accessorTable34;

    private static final e2.k_2.b_2 descriptor31;

    private static final e2.u_2.f_2 accessorTable35;

    private static final e2.k_2.b_2 descriptor32;

    private static final e2.u_2.f_2 accessorTable36;

    private static final e2.k_2.b_2 descriptor33;

    private static final e2.u_2.f_2 accessorTable37;

    private static final e2.k_2.b_2 descriptor34;

    private static final e2.u_2.f_2 accessorTable38;

    private static final e2.k_2.b_2 descriptor35;

    private static final e2.u_2.f_2 accessorTable39;

    private static final e2.k_2.b_2 descriptor36;

    private static final e2.u_2.f_2 accessorTable40;

    private static final e2.k_2.b_2 descriptor37;

    private static final e2.u_2.f_2 accessorTable41;

    /**
     * The numbers are wire values, running without gaps from 0 to 4. When a constant is added,
     * forNumber must list it too, or its number decodes to null.
     */
    public enum ProtectionFeature implements e2.Q_2 {

        ENCRYPTION(0),
        AV_SCANNING(1),
        EVENT_MONITORING(2),
        SHIELD(3),
        GOVERNANCE(4),
        ;

        /**
         * Any number outside 0..4 returns null rather than throwing. Callers that read a number
         * from input must handle null; for example, forNumber(5) and forNumber(-1) both give null.
         */
        public static ProtectionFeature forNumber(int value) {
            switch (value) {
            case 0: return ENCRYPTION;
            case 1: return AV_SCANNING;
            case 2: return EVENT_MONITORING;
            case 3: return SHIELD;
            case 4: return GOVERNANCE;
            default: return null;
            }
        }

        /**
         * This gives the same result as forNumber, including null for unknown numbers. It is not
         * the name-based Enum.valueOf(String).
         */
        public static ProtectionFeature valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns the number given to the constructor, which is what forNumber maps back from.
         * Keep the two in step when adding a constant.
         */
        @Override
        public final int a() {
            return value;
        }

        private final int value;

        ProtectionFeature(int value) {
            this.value = value;
        }

        private static final e2.w_2.b_2
            emptyRegistry = new e2.w_2.b_2() {};

        private static final ProtectionFeature[] VALUES = values();
    }

    /**
     * Fourteen optional scalar settings. Fields 1-5, 11 and 13 are longs; fields 6-10, 12 and 14
     * are booleans. Presence is tracked per field in bitField0, so a field set to 0 or false is
     * not the same as an unset one in has*(), equals, hashCode or output. Bits are assigned by
     * type, not by field number. The longs take 0x01..0x40 in the order 1, 2, 3, 4, 5, 11, 13. The
     * booleans take 0x80..0x2000 in the order 6, 7, 8, 9, 10, 12, 14. Every mask in this class and
     * its Builder must follow that table.
     */
    public static final class ProtectionSettings2 extends
            e2.u_2 implements e2.K_2 {

        private ProtectionSettings2(e2.u_2.b_2 builder) {
            super(builder);
        }

        private ProtectionSettings2() {
        }

        /**
         * Reads fields until tag 0, or until an unrecognised tag ends the loop. A field that
         * appears twice keeps the last value read, and its bit stays set.
         */
        private ProtectionSettings2(
                e2.h_2 input,
                e2.q_2 extensionRegistry)
                throws e2.x_2 {
            this();
            // throw null raises NullPointerException, so a null registry fails before any input is
            // read.
            if (extensionRegistry == null) throw null;
            e2.c0_2.b_2 unknownFields =
                e2.c0_2.C();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.H();
                    switch (tag) {
                        // Tag 0 ends the loop.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Any tag not listed below lands here. That includes a known field
                            // number with an unexpected wire type: field 1 with wire type 2
                            // arrives as tag 10, not 8. A false result from this call ends the
                            // loop. Having default placed before the cases does not change which
                            // case matches.
                            if (!e0(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // A tag is the field number shifted left by 3, ORed with the wire type. So
                        // 8 is field 1 with wire type 0, 16 is field 2, and so on up to 112 for
                        // field 14. Long and boolean fields both use wire type 0.
                        case 8: {
                            bitField0 |= 0x00000001;
                            timeoutMillis = input.x();
                            break;
                        }
                        case 16: {
                            bitField0 |= 0x00000002;
                            sizeLimit = input.x();
                            break;
                        }
                        case 24: {
                            bitField0 |= 0x00000004;
                            retryCount = input.x();
                            break;
                        }
                        case 32: {
                            bitField0 |= 0x00000008;
                            intervalSeconds = input.x();
                            break;
                        }
                        case 40: {
                            bitField0 |= 0x00000010;
                            maxDepth = input.x();
                            break;
                        }
                        case 48: {
                            bitField0 |= 0x00000080;
                            scanOnOpen = input.o();
                            break;
                        }
                        case 56: {
                            bitField0 |= 0x00000100;
                            scanOnWrite = input.o();
                            break;
                        }
                        case 64: {
                            bitField0 |= 0x00000200;
                            scanOnExec = input.o();
                            break;
                        }
                        case 72: {
                            bitField0 |= 0x00000400;
                            scanArchives = input.o();
                            break;
                        }
                        case 80: {
                            bitField0 |= 0x00000800;
                            quarantine = input.o();
                            break;
                        }
                        // Field 11 takes bit 0x20, not the bit after field 10's 0x800, because all
                        // long fields come before the booleans in the bit table.
                        case 88: {
                            bitField0 |= 0x00000020;
                            bufferSize = input.x();
                            break;
                        }
                        case 96: {
                            bitField0 |= 0x00001000;
                            notifyUser = input.o();
                            break;
                        }
                        // Field 13 takes bit 0x40 for the same reason: it is the last long in the
                        // bit table.
                        case 104: {
                            bitField0 |= 0x00000040;
                            cacheTtl = input.x();
                            break;
                        }
                        case 112: {
                            bitField0 |= 0x00002000;
                            verbose = input.o();
                            break;
                        }
                    }
                }
            } catch (e2.x_2 e) {
                // All three failure paths end in the same exception type, and each one passes this
                // partly filled instance along. Builder.H reads that instance back.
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

        public static final e2.k_2.b_2
                getDescriptor() {
            return ProtectionProto.getSessionPolicyKind();
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ProtectionProto.getSessionPolicyFields()
                .d(ProtectionSettings2.class,
                        ProtectionSettings2.Builder.class);
        }

        /**
         * Presence bits; see the class comment for which bit belongs to which field.
         */
        private int bitField0;
        private long timeoutMillis;
        private long sizeLimit;
        private long retryCount;
        private long intervalSeconds;
        private long maxDepth;
        private boolean scanOnOpen;

        /**
         * Getters return the stored value whether or not the field is set. An unset field reads 0
         * or false, so check has*() first wherever absence matters.
         */
        public boolean getScanOnOpen() {
            return scanOnOpen;
        }
        private boolean scanOnExec;

        public boolean getScanOnExec() {
            return scanOnExec;
        }
        private boolean scanOnWrite;

        public boolean getScanOnWrite() {
            return scanOnWrite;
        }
        private boolean scanArchives;

        public boolean getScanArchives() {
            return scanArchives;
        }
        private boolean verbose;

        public boolean getVerbose() {
            return verbose;
        }
        private boolean notifyUser;

        public boolean getNotifyUser() {
            return notifyUser;
        }
        private boolean quarantine;

        public boolean getQuarantine() {
            return quarantine;
        }
        private long bufferSize;

        public long getBufferSize() {
            return bufferSize;
        }
        private long cacheTtl;

        public long getCacheTtl() {
            return cacheTtl;
        }

        /**
         * Each has* method tests its field's own bit. Bit order differs from field order, so take
         * the mask from the matching parse case, not from the neighbouring method.
         */
        public boolean hasTimeoutMillis() {
            return ((bitField0 & 0x00000001) != 0);
        }

        public long getTimeoutMillis() {
            return timeoutMillis;
        }

        public boolean hasSizeLimit() {
            return ((bitField0 & 0x00000002) != 0);
        }

        public long getSizeLimit() {
            return sizeLimit;
        }

        public boolean hasRetryCount() {
            return ((bitField0 & 0x00000004) != 0);
        }

        public long getRetryCount() {
            return retryCount;
        }

        public boolean hasIntervalSeconds() {
            return ((bitField0 & 0x00000008) != 0);
        }

        public long getIntervalSeconds() {
            return intervalSeconds;
        }

        public boolean hasMaxDepth() {
            return ((bitField0 & 0x00000010) != 0);
        }

        public long getMaxDepth() {
            return maxDepth;
        }

        public boolean hasScanOnOpen() {
            return ((bitField0 & 0x00000080) != 0);
        }

        public boolean hasScanOnExec() {
            return ((bitField0 & 0x00000200) != 0);
        }

        public boolean hasScanOnWrite() {
            return ((bitField0 & 0x00000100) != 0);
        }

        public boolean hasScanArchives() {
            return ((bitField0 & 0x00000400) != 0);
        }

        public boolean hasVerbose() {
            return ((bitField0 & 0x00002000) != 0);
        }

        public boolean hasNotifyUser() {
            return ((bitField0 & 0x00001000) != 0);
        }

        public boolean hasQuarantine() {
            return ((bitField0 & 0x00000800) != 0);
        }

        public boolean hasBufferSize() {
            return ((bitField0 & 0x00000020) != 0);
        }

        public boolean hasCacheTtl() {
            return ((bitField0 & 0x00000040) != 0);
        }

        /**
         * -1 means not yet checked, 0 means false, 1 means true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * No field is required, so the first call stores 1 and every call returns true.
         */
        @Override
        public final boolean w() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes only the fields whose bit is set, in field-number order 1 to 14, followed by the
         * unknown fields. j() must count exactly the same fields, or the computed size will not
         * match the bytes written.
         */
        @Override
        public void t(e2.i_2 output)
                            throws IOException {
            if (((bitField0 & 0x00000001) != 0)) {
                output.y0(1, timeoutMillis);
            }
            if (((bitField0 & 0x00000002) != 0)) {
                output.y0(2, sizeLimit);
            }
            if (((bitField0 & 0x00000004) != 0)) {
                output.y0(3, retryCount);
            }
            if (((bitField0 & 0x00000008) != 0)) {
                output.y0(4, intervalSeconds);
            }
            if (((bitField0 & 0x00000010) != 0)) {
                output.y0(5, maxDepth);
            }
            if (((bitField0 & 0x00000080) != 0)) {
                output.e0(6, scanOnOpen);
            }
            if (((bitField0 & 0x00000100) != 0)) {
                output.e0(7, scanOnWrite);
            }
            if (((bitField0 & 0x00000200) != 0)) {
                output.e0(8, scanOnExec);
            }
            if (((bitField0 & 0x00000400) != 0)) {
                output.e0(9, scanArchives);
            }
            if (((bitField0 & 0x00000800) != 0)) {
                output.e0(10, quarantine);
            }
            if (((bitField0 & 0x00000020) != 0)) {
                output.y0(11, bufferSize);
            }
            if (((bitField0 & 0x00001000) != 0)) {
                output.e0(12, notifyUser);
            }
            if (((bitField0 & 0x00000040) != 0)) {
                output.y0(13, cacheTtl);
            }
            if (((bitField0 & 0x00002000) != 0)) {
                output.e0(14, verbose);
            }
            i.t(output);
        }

        /**
         * The size is cached: a stored value other than -1 is returned as is. Otherwise the sum is
         * built field by field, mirroring t(), and stored back so later calls skip it.
         */
        @Override
        public int j() {
            int size = h;
            if (size != -1) return size;

            size = 0;
            if (((bitField0 & 0x00000001) != 0)) {
                size += e2.i_2
                    .x(1, timeoutMillis);
            }
            if (((bitField0 & 0x00000002) != 0)) {
                size += e2.i_2
                    .x(2, sizeLimit);
            }
            if (((bitField0 & 0x00000004) != 0)) {
                size += e2.i_2
                    .x(3, retryCount);
            }
            if (((bitField0 & 0x00000008) != 0)) {
                size += e2.i_2
                    .x(4, intervalSeconds);
            }
            if (((bitField0 & 0x00000010) != 0)) {
                size += e2.i_2
                    .x(5, maxDepth);
            }
            if (((bitField0 & 0x00000080) != 0)) {
                size += e2.i_2
                    .e(6, scanOnOpen);
            }
            if (((bitField0 & 0x00000100) != 0)) {
                size += e2.i_2
                    .e(7, scanOnWrite);
            }
            if (((bitField0 & 0x00000200) != 0)) {
                size += e2.i_2
                    .e(8, scanOnExec);
            }
            if (((bitField0 & 0x00000400) != 0)) {
                size += e2.i_2
                    .e(9, scanArchives);
            }
            if (((bitField0 & 0x00000800) != 0)) {
                size += e2.i_2
                    .e(10, quarantine);
            }
            if (((bitField0 & 0x00000020) != 0)) {
                size += e2.i_2
                    .x(11, bufferSize);
            }
            if (((bitField0 & 0x00001000) != 0)) {
                size += e2.i_2
                    .e(12, notifyUser);
            }
            if (((bitField0 & 0x00000040) != 0)) {
                size += e2.i_2
                    .x(13, cacheTtl);
            }
            if (((bitField0 & 0x00002000) != 0)) {
                size += e2.i_2
                    .e(14, verbose);
            }
            size += i.j();
            h = size;
            return size;
        }

        /**
         * Presence is compared before value. A field set to 0 and an unset field are therefore
         * unequal, even though both getters return 0. Objects of any other type fall back to
         * super.equals, and unknown fields take part in the comparison too.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
               return true;
            }
            if (!(obj instanceof ProtectionSettings2)) {
                return super.equals(obj);
            }
            ProtectionSettings2 other = (ProtectionSettings2) obj;

            if (hasTimeoutMillis() != other.hasTimeoutMillis()) return false;
            if (hasTimeoutMillis()) {
                if (getTimeoutMillis()
                        != other.getTimeoutMillis()) return false;
            }
            if (hasSizeLimit() != other.hasSizeLimit()) return false;
            if (hasSizeLimit()) {
                if (getSizeLimit()
                        != other.getSizeLimit()) return false;
            }
            if (hasRetryCount() != other.hasRetryCount()) return false;
            if (hasRetryCount()) {
                if (getRetryCount()
                        != other.getRetryCount()) return false;
            }
            if (hasIntervalSeconds() != other.hasIntervalSeconds())
                return false;
            if (hasIntervalSeconds()) {
                if (getIntervalSeconds()
                        != other.getIntervalSeconds()) return false;
            }
            if (hasMaxDepth() != other.hasMaxDepth()) return false;
            if (hasMaxDepth()) {
                if (getMaxDepth()
                        != other.getMaxDepth()) return false;
            }
            if (hasBufferSize() != other.hasBufferSize()) return false;
            if (hasBufferSize()) {
                if (getBufferSize()
                        != other.getBufferSize()) return false;
            }
            if (hasCacheTtl() != other.hasCacheTtl())
                return false;
            if (hasCacheTtl()) {
                if (getCacheTtl()
                        != other.getCacheTtl()) return false;
            }
            if (hasScanOnOpen() != other.hasScanOnOpen())
                return false;
            if (hasScanOnOpen()) {
                if (getScanOnOpen()
                        != other.getScanOnOpen()) return false;
            }
            if (hasScanOnWrite() != other.hasScanOnWrite()) return false;
            if (hasScanOnWrite()) {
                if (getScanOnWrite()
                        != other.getScanOnWrite()) return false;
            }
            if (hasScanOnExec() != other.hasScanOnExec()) return false;
            if (hasScanOnExec()) {
                if (getScanOnExec()
                        != other.getScanOnExec()) return false;
            }
            if (hasScanArchives() != other.hasScanArchives()) return false;
            if (hasScanArchives()) {
                if (getScanArchives()
                        != other.getScanArchives()) return false;
            }
            if (hasQuarantine() != other.hasQuarantine()) return false;
            if (hasQuarantine()) {
                if (getQuarantine()
                        != other.getQuarantine()) return false;
            }
            if (hasNotifyUser() != other.hasNotifyUser()) return false;
            if (hasNotifyUser()) {
                if (getNotifyUser()
                        != other.getNotifyUser()) return false;
            }
            if (hasVerbose() != other.hasVerbose()) return false;
            if (hasVerbose()) {
                if (getVerbose()
                        != other.getVerbose()) return false;
            }
            if (!i.equals(other.i)) return false;
            return true;
        }

        /**
         * 0 means not yet computed, so a hash that happens to come out as 0 is recomputed on every
         * call. The start is 41 * 19 = 779, plus the descriptor's hash. Each set field then mixes
         * in its field number (after multiplying by 37) and its value (after multiplying by 53).
         * Longs are mixed in before booleans, so the order is 1-5, 11, 13, then 6-10, 12, 14.
         * Reordering changes every hash value, but the result stays consistent with equals as long
         * as both cover the same fields.
         */
        @Override
        public int hashCode() {
            if (g != 0) return g;
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasTimeoutMillis()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + e2.w_2.h(                    getTimeoutMillis());
            }
            if (hasSizeLimit()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + e2.w_2.h(                    getSizeLimit());
            }
            if (hasRetryCount()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + e2.w_2.h(                    getRetryCount());
            }
            if (hasIntervalSeconds()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + e2.w_2.h(                    getIntervalSeconds());
            }
            if (hasMaxDepth()) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + e2.w_2.h(                    getMaxDepth());
            }
            if (hasBufferSize()) {
                hash = (37 * hash) + 11;
                hash = (53 * hash) + e2.w_2.h(                    getBufferSize());
            }
            if (hasCacheTtl()) {
                hash = (37 * hash) + 13;
                hash = (53 * hash) + e2.w_2.h(                    getCacheTtl());
            }
            if (hasScanOnOpen()) {
                hash = (37 * hash) + 6;
                hash = (53 * hash) + e2.w_2.c(                    getScanOnOpen());
            }
            if (hasScanOnWrite()) {
                hash = (37 * hash) + 7;
                hash = (53 * hash) + e2.w_2.c(                    getScanOnWrite());
            }
            if (hasScanOnExec()) {
                hash = (37 * hash) + 8;
                hash = (53 * hash) + e2.w_2.c(                    getScanOnExec());
            }
            if (hasScanArchives()) {
                hash = (37 * hash) + 9;
                hash = (53 * hash) + e2.w_2.c(                    getScanArchives());
            }
            if (hasQuarantine()) {
                hash = (37 * hash) + 10;
                hash = (53 * hash) + e2.w_2.c(                    getQuarantine());
            }
            if (hasNotifyUser()) {
                hash = (37 * hash) + 12;
                hash = (53 * hash) + e2.w_2.c(                    getNotifyUser());
            }
            if (hasVerbose()) {
                hash = (37 * hash) + 14;
                hash = (53 * hash) + e2.w_2.c(                    getVerbose());
            }
            hash = (29 * hash) + i.hashCode();
            g = hash;
            return hash;
        }

        /**
         * The default instance has no presence bits set. mergeFrom returns at once when given it,
         * and c() skips the merge for it.
         */
        private static final ProtectionSettings2 DEFAULT_INSTANCE =
            new ProtectionSettings2();

        @Override
        public ProtectionSettings2 k() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each call builds a fresh instance through the parsing constructor.
         */
        public static final e2.O_2
                PARSER = new e2.c_2() {
            @Override
            public ProtectionSettings2 e(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry)
                    throws e2.x_2 {
                return new ProtectionSettings2(input, extensionRegistry);
            }
        };

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public final e2.c0_2 n() {
            return i;
        }

        @Override
        public ProtectionSettings2.Builder p() {
            return newBuilder();
        }
        public static ProtectionSettings2.Builder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }
        /**
         * Only the fields set in prototype are copied into the new builder.
         */
        public static ProtectionSettings2.Builder newBuilder(ProtectionSettings2 prototype) {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }
        /**
         * The default instance has nothing to copy, so it gets an empty builder directly. Any
         * other instance is merged into a new one.
         */
        @Override
        public ProtectionSettings2.Builder c() {
            return this == DEFAULT_INSTANCE
                ? new ProtectionSettings2.Builder() : new ProtectionSettings2.Builder().mergeFrom(this);
        }

        @Override
        protected ProtectionSettings2.Builder b0(
                e2.u_2.c_2 parent) {
            ProtectionSettings2.Builder builder = new ProtectionSettings2.Builder(parent);
            return builder;
        }
        public static ProtectionSettings2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * These static setters write values only and leave bitField0 alone. Builder.d() uses them
         * and then calls setBitField once with all the presence bits. A value written without that
         * call reads back through its getter, but its has*() stays false and it is not written
         * out.
         */
        static void setScanOnOpen(ProtectionSettings2 instance,boolean value){instance.scanOnOpen=value;}
        static void setBitField(ProtectionSettings2 instance,int value){instance.bitField0=value;}
        static void setScanOnExec(ProtectionSettings2 instance,boolean value){instance.scanOnExec=value;}
        static void setScanOnWrite(ProtectionSettings2 instance,boolean value){instance.scanOnWrite=value;}
        static void setScanArchives(ProtectionSettings2 instance,boolean value){instance.scanArchives=value;}
        static void setVerbose(ProtectionSettings2 instance,boolean value){instance.verbose=value;}
        static void setNotifyUser(ProtectionSettings2 instance,boolean value){instance.notifyUser=value;}
        static void setQuarantine(ProtectionSettings2 instance,boolean value){instance.quarantine=value;}
        static void setBufferSize(ProtectionSettings2 instance,long value){instance.bufferSize=value;}
        static void setRetryCount(ProtectionSettings2 instance,long value){instance.retryCount=value;}
        static void setSizeLimit(ProtectionSettings2 instance,long value){instance.sizeLimit=value;}
        static void setIntervalSeconds(ProtectionSettings2 instance,long value){instance.intervalSeconds=value;}
        static void setCacheTtl(ProtectionSettings2 instance,long value){instance.cacheTtl=value;}
        static void setTimeoutMillis(ProtectionSettings2 instance,long value){instance.timeoutMillis=value;}
        static void setMaxDepth(ProtectionSettings2 instance,long value){instance.maxDepth=value;}

        /**
         * Holds its own copy of every value, plus a bitField0 that uses the same bit table as the
         * message. d() copies bit for bit, so the two tables must stay identical.
         */
        public static final class Builder extends
                e2.u_2.b_2
                implements e2.K_2 {

            @Override
            public e2.k_2.b_2
                    g() {
                return ProtectionProto.getSessionPolicyKind();
            }

            @Override
            protected e2.u_2.f_2
                    Z() {
                return ProtectionProto.getSessionPolicyFields()
                    .d(ProtectionSettings2.class,
                            ProtectionSettings2.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                // This message has no nested field builders to create.
                if (e2.u_2.j) {
                }
            }
            private int bitField0;

            private long timeoutMillis;

            private long sizeLimit;

            private long retryCount;

            private long intervalSeconds;

            private long maxDepth;

            private boolean scanOnOpen;
            /**
             * Setting false or 0 still marks the field as present, so it is written out and
             * counted in equals and hashCode.
             */
            public ProtectionSettings2.Builder setScanOnOpen(boolean value) {

                scanOnOpen = value;
                bitField0 |= 0x00000080;
                f0();
                return this;
            }

            private boolean scanOnExec;
            public ProtectionSettings2.Builder setScanOnExec(boolean value) {

                scanOnExec = value;
                bitField0 |= 0x00000200;
                f0();
                return this;
            }

            private boolean scanOnWrite;
            public ProtectionSettings2.Builder setScanOnWrite(boolean value) {

                scanOnWrite = value;
                bitField0 |= 0x00000100;
                f0();
                return this;
            }

            private boolean scanArchives;
            public ProtectionSettings2.Builder setScanArchives(boolean value) {

                scanArchives = value;
                bitField0 |= 0x00000400;
                f0();
                return this;
            }

            private boolean verbose;
            public ProtectionSettings2.Builder setVerbose(boolean value) {

                verbose = value;
                bitField0 |= 0x00002000;
                f0();
                return this;
            }

            private boolean notifyUser;
            public ProtectionSettings2.Builder setNotifyUser(boolean value) {

                notifyUser = value;
                bitField0 |= 0x00001000;
                f0();
                return this;
            }

            private boolean quarantine;
            public ProtectionSettings2.Builder setQuarantine(boolean value) {

                quarantine = value;
                bitField0 |= 0x00000800;
                f0();
                return this;
            }

            private long bufferSize;
            public ProtectionSettings2.Builder setBufferSize(long value) {

                bufferSize = value;
                bitField0 |= 0x00000020;
                f0();
                return this;
            }

            private long cacheTtl;
            public ProtectionSettings2.Builder setCacheTtl(long value) {

                cacheTtl = value;
                bitField0 |= 0x00000040;
                f0();
                return this;
            }

            /**
             * Only fields set in other overwrite this builder; fields unset there keep their
             * current values here. Unknown fields from other are merged in as well. Passing the
             * default instance returns at once, with no change.
             */
            public ProtectionSettings2.Builder mergeFrom(ProtectionSettings2 other) {
                if (other == ProtectionSettings2.getDefaultInstance()) return this;
                if (other.hasTimeoutMillis()) {
                    setTimeoutMillis(other.getTimeoutMillis());
                }
                if (other.hasSizeLimit()) {
                    setSizeLimit(other.getSizeLimit());
                }
                if (other.hasRetryCount()) {
                    setRetryCount(other.getRetryCount());
                }
                if (other.hasIntervalSeconds()) {
                    setIntervalSeconds(other.getIntervalSeconds());
                }
                if (other.hasMaxDepth()) {
                    setMaxDepth(other.getMaxDepth());
                }
                if (other.hasBufferSize()) {
                    setBufferSize(other.getBufferSize());
                }
                if (other.hasCacheTtl()) {
                    setCacheTtl(other.getCacheTtl());
                }
                if (other.hasScanOnOpen()) {
                    setScanOnOpen(other.getScanOnOpen());
                }
                if (other.hasScanOnWrite()) {
                    setScanOnWrite(other.getScanOnWrite());
                }
                if (other.hasScanOnExec()) {
                    setScanOnExec(other.getScanOnExec());
                }
                if (other.hasScanArchives()) {
                    setScanArchives(other.getScanArchives());
                }
                if (other.hasQuarantine()) {
                    setQuarantine(other.getQuarantine());
                }
                if (other.hasNotifyUser()) {
                    setNotifyUser(other.getNotifyUser());
                }
                if (other.hasVerbose()) {
                    setVerbose(other.getVerbose());
                }
                this.Q(other.i);
                f0();
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            /**
             * If parsing fails, the partly read message is taken from the exception and still
             * merged in the finally block before the exception propagates. Fields read up to the
             * error therefore stay in this builder. On success the whole parsed message is merged
             * the same way.
             */
            @Override
            public ProtectionSettings2.Builder H(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry)
                    throws IOException {
                ProtectionSettings2 parsedMessage = null;
                try {
                    parsedMessage = (ProtectionSettings2) ProtectionSettings2.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    parsedMessage = (ProtectionSettings2) e.a();
                    throw e.n();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Same pattern as the boolean setters: the value is stored, then the field's bit from
             * the shared table is set.
             */
            public ProtectionSettings2.Builder setTimeoutMillis(long value) {

                timeoutMillis = value;
                bitField0 |= 0x00000001;
                f0();
                return this;
            }

            public ProtectionSettings2.Builder setSizeLimit(long value) {

                sizeLimit = value;
                bitField0 |= 0x00000002;
                f0();
                return this;
            }

            public ProtectionSettings2.Builder setRetryCount(long value) {

                retryCount = value;
                bitField0 |= 0x00000004;
                f0();
                return this;
            }

            public ProtectionSettings2.Builder setIntervalSeconds(long value) {

                intervalSeconds = value;
                bitField0 |= 0x00000008;
                f0();
                return this;
            }

            public ProtectionSettings2.Builder setMaxDepth(long value) {

                maxDepth = value;
                bitField0 |= 0x00000010;
                f0();
                return this;
            }

            @Override
            public final ProtectionSettings2.Builder h0(
                    final e2.c0_2 unknownFields) {
                return (ProtectionSettings2.Builder)super.h0(unknownFields);
            }

            @Override
            public final ProtectionSettings2.Builder Q(
                    final e2.c0_2 unknownFields) {
                return (ProtectionSettings2.Builder)super.d0(unknownFields);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            /**
             * This is d() plus the initialization check. Because w() always returns true for this
             * message, the throw is never reached.
             */
            @Override
            public ProtectionSettings2 a() {
                ProtectionSettings2 result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            /**
             * Builds without the initialization check. Presence bits are gathered in to_bitField0_
             * and written once at the end. Fields whose bit is clear keep the Java defaults, 0 and
             * false, in the result.
             */
            @Override
            public ProtectionSettings2 d() {
                ProtectionSettings2 result = new ProtectionSettings2(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    ProtectionSettings2.setTimeoutMillis(result, timeoutMillis);
                    to_bitField0_ |= 0x00000001;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    ProtectionSettings2.setSizeLimit(result, sizeLimit);
                    to_bitField0_ |= 0x00000002;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    ProtectionSettings2.setRetryCount(result, retryCount);
                    to_bitField0_ |= 0x00000004;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    ProtectionSettings2.setIntervalSeconds(result, intervalSeconds);
                    to_bitField0_ |= 0x00000008;
                }
                if (((from_bitField0_ & 0x00000010) != 0)) {
                    ProtectionSettings2.setMaxDepth(result, maxDepth);
                    to_bitField0_ |= 0x00000010;
                }
                if (((from_bitField0_ & 0x00000020) != 0)) {
                    ProtectionSettings2.setBufferSize(result, bufferSize);
                    to_bitField0_ |= 0x00000020;
                }
                if (((from_bitField0_ & 0x00000040) != 0)) {
                    ProtectionSettings2.setCacheTtl(result, cacheTtl);
                    to_bitField0_ |= 0x00000040;
                }
                if (((from_bitField0_ & 0x00000080) != 0)) {
                    ProtectionSettings2.setScanOnOpen(result, scanOnOpen);
                    to_bitField0_ |= 0x00000080;
                }
                if (((from_bitField0_ & 0x00000100) != 0)) {
                    ProtectionSettings2.setScanOnWrite(result, scanOnWrite);
                    to_bitField0_ |= 0x00000100;
                }
                if (((from_bitField0_ & 0x00000200) != 0)) {
                    ProtectionSettings2.setScanOnExec(result, scanOnExec);
                    to_bitField0_ |= 0x00000200;
                }
                if (((from_bitField0_ & 0x00000400) != 0)) {
                    ProtectionSettings2.setScanArchives(result, scanArchives);
                    to_bitField0_ |= 0x00000400;
                }
                if (((from_bitField0_ & 0x00000800) != 0)) {
                    ProtectionSettings2.setQuarantine(result, quarantine);
                    to_bitField0_ |= 0x00000800;
                }
                if (((from_bitField0_ & 0x00001000) != 0)) {
                    ProtectionSettings2.setNotifyUser(result, notifyUser);
                    to_bitField0_ |= 0x00001000;
                }
                if (((from_bitField0_ & 0x00002000) != 0)) {
                    ProtectionSettings2.setVerbose(result, verbose);
                    to_bitField0_ |= 0x00002000;
                }
                setBitField(result, to_bitField0_);
                e0();
                return result;
            }

            @Override
            public ProtectionSettings2.Builder clone() {
                return (ProtectionSettings2.Builder) super.U();
            }
            @Override
            public ProtectionSettings2 k() {
                return ProtectionSettings2.getDefaultInstance();
            }

            @Override
            public e2.I_2.a_2 q(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry)
                    throws IOException {
                return H(input, extensionRegistry);
            }
            /**
             * A ProtectionSettings2 takes the typed mergeFrom path; any other message is passed to
             * the superclass.
             */
            @Override
            public ProtectionSettings2.Builder B(e2.H_2 other) {
                if (other instanceof ProtectionSettings2) {
                    return mergeFrom((ProtectionSettings2)other);
                } else {
                    super.B(other);
                    return this;
                }
            }

            @Override
            public ProtectionSettings2.Builder b(
                    e2.k_2.g_2 field,
                    Object value) {
                return (ProtectionSettings2.Builder) super.g0(field, value);
            }

            @Override
            public ProtectionSettings2.Builder h(
                    e2.k_2.g_2 field,
                    Object value) {
                return (ProtectionSettings2.Builder) super.T(field, value);
            }

        }

    }

}
