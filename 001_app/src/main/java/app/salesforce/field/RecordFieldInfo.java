/*
 * Identifies a field by a name and a label, both checked non-null at construction, so equals and
 * hashCode use them directly with no null branches; two infos match only when both strings match.
 */
package app.salesforce.field;

import kotlin.jvm.internal.Intrinsics;

public final class RecordFieldInfo {
    private final String name;
    private final String label;

    public RecordFieldInfo(String name, String label) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(label, "label");
        this.name = name;
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordFieldInfo)) {
            return false;
        }
        RecordFieldInfo that = (RecordFieldInfo) other;
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, that.label)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: name hash 2 and label hash 3 give 2*31+3 = 65.
        return (this.name.hashCode() * 31) + this.label.hashCode();
    }

    @Override
    public String toString() {
        // The printed prefix differs from the class name, so searches of logged output must use
        // the prefix shown here.
        return "SalesforceRecordFieldInfo(name=" + this.name + ", label=" + this.label + ")";
    }
}
