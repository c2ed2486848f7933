/*
 * Holds the compact layout of one record type: the org id, object type and record type id it
 * belongs to, and the field specs in layout order, of which only the field list has a getter.
 */
package app.salesforce.field;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The compact layout of a record type: the specs of its fields, in layout order.
 */
public final class CompactLayout {
    private final String orgId;
    private final String objectType;
    private final String recordTypeId;
    private final List<FieldSpec> fields;

    /**
     * Each argument is null-checked through Kotlin's Intrinsics before any field is set, so a null
     * throws at once and names the parameter; the list reference is stored as given.
     */
    public CompactLayout(String orgId, String objectType, String recordTypeId, List<FieldSpec> fields) {
        Intrinsics.checkNotNullParameter(orgId, "orgId");
        Intrinsics.checkNotNullParameter(objectType, "objectType");
        Intrinsics.checkNotNullParameter(recordTypeId, "recordTypeId");
        Intrinsics.checkNotNullParameter(fields, "fields");
        this.orgId = orgId;
        this.objectType = objectType;
        this.recordTypeId = recordTypeId;
        this.fields = fields;
    }

    public final List<FieldSpec> getFields() {
        return this.fields;
    }
}
