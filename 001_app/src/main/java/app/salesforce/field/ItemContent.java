/*
 * Carries one record as the record screens show it: its RecordId, singular and plural type labels,
 * the field values, its display name and its record type, all required non-null and fixed at
 * construction. The plural label is stored but has no getter.
 */
package app.salesforce.field;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A record as shown on the record screens: its id, type labels, visible field values, display
 * name and record type.
 */
public final class ItemContent {
    private final RecordId recordId;
    private final String typeLabel;
    private final String typeLabelPlural;
    private final List<FieldValue> fields;
    private final String name;
    private final String recordType;

    /**
     * The arguments are null-checked in parameter order through Kotlin's Intrinsics, so a null
     * throws naming the first null parameter, and no field is assigned before every check has
     * passed.
     */
    public ItemContent(RecordId recordId, String typeLabel, String typeLabelPlural, List<FieldValue> fields,
            String name, String recordType) {
        Intrinsics.checkNotNullParameter(recordId, "recordId");
        Intrinsics.checkNotNullParameter(typeLabel, "typeLabel");
        Intrinsics.checkNotNullParameter(typeLabelPlural, "typeLabelPlural");
        Intrinsics.checkNotNullParameter(fields, "fields");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(recordType, "recordType");
        this.recordId = recordId;
        this.typeLabel = typeLabel;
        this.typeLabelPlural = typeLabelPlural;
        this.fields = fields;
        this.name = name;
        this.recordType = recordType;
    }

    public final RecordId getRecordId() {
        return this.recordId;
    }

    public final String getTypeLabel() {
        return this.typeLabel;
    }

    public final List<FieldValue> getFields() {
        return this.fields;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRecordType() {
        return this.recordType;
    }
}
