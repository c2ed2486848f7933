/*
 * Describes a record view either for one user or for one user within a thread, as two immutable
 * variants under a base whose private constructor allows no other subclasses. Each variant renders
 * as sr-v:org/record/user, and the threaded form appends /thread, with the byte IDs decoded as
 * UTF-8. RecordIds.parseRecordViewIdText reverses this: it picks the plain variant for three
 * slash-separated parts and the threaded one for four. Equality and hashing cover every field, and
 * a plain view and a threaded view never compare equal, even when org, record and user match.
 */
package app.salesforce.field;

import com.google.protobuf.ByteString;
import kotlin.jvm.internal.Intrinsics;

/**
 * A record view ID, either plain or threaded.
 */
public abstract class RecordView {
    private RecordView() {}

    public static final class PlainRecordView extends RecordView {
        private final String orgId;
        private final String recordId;
        /**
         * Held as bytes, compared by content through ByteString.equals, and decoded only when the
         * text form is built.
         */
        private final ByteString userId;

        public PlainRecordView(String orgId,
                               String recordId,
                               ByteString userId) {
            Intrinsics.checkNotNullParameter(orgId, "orgId");
            Intrinsics.checkNotNullParameter(recordId, "recordId");
            Intrinsics.checkNotNullParameter(userId, "userId");

            this.orgId = orgId;
            this.recordId = recordId;
            this.userId = userId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PlainRecordView)) {
                return false;
            }

            PlainRecordView o = (PlainRecordView) other;

            if (!Intrinsics.areEqual(orgId, o.orgId)) { return false; }
            if (!Intrinsics.areEqual(recordId, o.recordId)) { return false; }
            if (!Intrinsics.areEqual(userId, o.userId)) { return false; }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + orgId.hashCode();
            result = 31 * result + recordId.hashCode();
            result = 31 * result + userId.hashCode();
            return result;
        }

        @Override
        public String toString() {
            // Example: org o1, record r9 and user bytes "u2" give sr-v:o1/r9/u2.
            return "sr-v:" + orgId + "/" + recordId + "/" + userId.toStringUtf8();
        }
    }

    public static final class ThreadedRecordView extends RecordView {
        private final String orgId;
        private final String recordId;
        private final ByteString userId;
        /**
         * The thread ID is required here; a view without a thread has to use PlainRecordView
         * instead.
         */
        private final ByteString threadId;

        public ThreadedRecordView(String orgId,
                                  String recordId,
                                  ByteString userId,
                                  ByteString threadId) {
            Intrinsics.checkNotNullParameter(orgId, "orgId");
            Intrinsics.checkNotNullParameter(recordId, "recordId");
            Intrinsics.checkNotNullParameter(userId, "userId");
            Intrinsics.checkNotNullParameter(threadId, "threadId");

            this.orgId = orgId;
            this.recordId = recordId;
            this.userId = userId;
            this.threadId = threadId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ThreadedRecordView)) {
                return false;
            }

            ThreadedRecordView o = (ThreadedRecordView) other;

            if (!Intrinsics.areEqual(orgId, o.orgId)) { return false; }
            if (!Intrinsics.areEqual(recordId, o.recordId)) { return false; }
            if (!Intrinsics.areEqual(userId, o.userId)) { return false; }
            if (!Intrinsics.areEqual(threadId, o.threadId)) { return false; }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + orgId.hashCode();
            result = 31 * result + recordId.hashCode();
            result = 31 * result + userId.hashCode();
            result = 31 * result + threadId.hashCode();
            return result;
        }

        @Override
        public String toString() {
            // Example: adding thread bytes "t3" to the plain example gives sr-v:o1/r9/u2/t3, which
            // has four parts, so the parser maps it back to this variant.
            return "sr-v:" + orgId + "/" + recordId + "/" + userId.toStringUtf8() + "/" +
                    threadId.toStringUtf8();
        }
    }
}
