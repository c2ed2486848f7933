/*
 * Points at another record by a type string and a protobuf ByteString id, both checked non-null at
 * construction. ByteString compares and hashes by byte content, so references built from
 * separately read bytes with the same content are equal, and ReferenceField's equality depends on
 * this.
 */
package app.salesforce.field;

import com.google.protobuf.ByteString;
import kotlin.jvm.internal.Intrinsics;

public final class RecordReference {
    private final String type;
    private final ByteString id;

    public RecordReference(String type, ByteString id) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(id, "id");
        this.type = type;
        this.id = id;
    }

    public final ByteString getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordReference)) {
            return false;
        }
        RecordReference that = (RecordReference) other;
        if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Type hash times 31 plus the id's content hash; neither field can be null, so no null
        // branch is needed.
        return (this.type.hashCode() * 31) + this.id.hashCode();
    }

    @Override
    public String toString() {
        return "SalesforceRecordReference(type=" + this.type + ", id=" + this.id + ")";
    }
}
