/*
 * Identifies a record by organization, object type and record key, all of which must be non-null
 * at construction. Its text form is sr:org/type/record, for example sr:o1/T/r9, and
 * RecordIds.parseRecordIdText reads it back by splitting on "/" into exactly three parts.
 * toByteString passes that text through StringProtos, and toLayoutId reuses the organization and
 * object type to build a LayoutId for a given user.
 */
package app.salesforce.field;

import app.proto2.StringProtos;
import com.google.protobuf.ByteString;
import kotlin.jvm.internal.Intrinsics;

/**
 * A record ID.
 */
public final class RecordId {
    private final String orgId;
    private final String objectType;
    private final String recordId;

    public RecordId(String orgId, String objectType, String recordId) {
        Intrinsics.checkNotNullParameter(orgId, "orgId");
        Intrinsics.checkNotNullParameter(objectType, "objectType");
        Intrinsics.checkNotNullParameter(recordId, "recordId");

        this.orgId = orgId;
        this.objectType = objectType;
        this.recordId = recordId;
    }

    public final ByteString toByteString() {
        return StringProtos.toByteString(toString()).unwrap();
    }

    public final String getObjectType() { return objectType; }

    public final String getOrgId() { return orgId; }

    public final String getRecordId() { return recordId; }

    /**
     * Only userId is checked here. layoutId may be null or empty, in which case the builder
     * supplies its default layout key.
     */
    public final LayoutId toLayoutId(ByteString userId, String layoutId) {
        Intrinsics.checkNotNullParameter(userId, "userId");

        return LayoutId.builder.build(orgId, userId, objectType, layoutId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordId)) {
            return false;
        }

        RecordId o = (RecordId) other;

        if (!Intrinsics.areEqual(orgId, o.orgId)) { return false; }
        if (!Intrinsics.areEqual(objectType, o.objectType)) { return false; }
        if (!Intrinsics.areEqual(recordId, o.recordId)) { return false; }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + orgId.hashCode();
        result = 31 * result + objectType.hashCode();
        result = 31 * result + recordId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // A component that contains "/" changes the part count the parser sees, so a round trip
        // works only when no component contains it.
        return "sr:" + orgId + "/" + objectType + "/" + recordId;
    }
}
