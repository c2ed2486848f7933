/*
 * Pairs an option's stored value with its display label as an immutable value object. Both parts
 * must be non-null, and two options are equal only when value and label both match;
 * PicklistFieldSpec relies on this when it compares option lists.
 */
package app.salesforce.field;

import kotlin.jvm.internal.Intrinsics;

/**
 * A Picklist field option.
 */
public final class PicklistOption {
    private final String value;
    private final String label;

    public PicklistOption(String value, String label) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(label, "label");

        this.value = value;
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PicklistOption)) {
            return false;
        }

        PicklistOption o = (PicklistOption) other;

        if (!Intrinsics.areEqual(value, o.value)) { return false; }
        if (!Intrinsics.areEqual(label, o.label)) { return false; }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // The value is hashed first, so swapping value and label generally gives a different hash.
        result = 31 * result + value.hashCode();
        result = 31 * result + label.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PicklistOption(value=" + value +
                ", label=" + label + ")";
    }
}
