/*
 * Models a field's description in two variants, a plain field and a picklist field that carries a
 * list of options, behind one abstract base. Callers read the field name, and whether the field
 * may be edited on update, through the base type. The flag for new records is kept only inside
 * each variant, where it takes part in equality, hashing and the text form. Both variants are
 * immutable value objects whose equals, hashCode and toString cover every stored field, so two
 * specs holding the same data compare equal and can serve as map keys.
 */
package app.salesforce.field;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class FieldSpec {
    /**
     * The private constructor lets only the nested variants extend the base, so a FieldSpec is
     * always one of those two.
     */
    private FieldSpec() {}

    public abstract String getName();

    public abstract boolean isEditableForUpdate();

    public static final class BasicFieldSpec extends FieldSpec {
        private final String name;
        private final boolean editableForNew;
        private final boolean editableForUpdate;

        public BasicFieldSpec(String name, boolean editableForNew, boolean editableForUpdate) {
            // A null name fails here with an exception, so getName and hashCode can rely on a
            // non-null value.
            Intrinsics.checkNotNullParameter(name, "name");

            this.name = name;
            this.editableForNew = editableForNew;
            this.editableForUpdate = editableForUpdate;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean isEditableForUpdate() {
            return editableForUpdate;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BasicFieldSpec)) {
                return false;
            }

            BasicFieldSpec o = (BasicFieldSpec) other;

            if (!Intrinsics.areEqual(name, o.name)) { return false; }
            if (editableForNew != o.editableForNew) { return false; }
            if (editableForUpdate != o.editableForUpdate) { return false; }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Example: for name "a" with both flags false, the result is 97, then 31*97+1237 =
            // 4244, then 31*4244+1237 = 132801, since Boolean.hashCode(false) is 1237.
            result = 31 * result + name.hashCode();
            result = 31 * result + Boolean.hashCode(editableForNew);
            result = 31 * result + Boolean.hashCode(editableForUpdate);
            return result;
        }

        @Override
        public String toString() {
            return "Basic(name=" + name + ", editableForNew=" + editableForNew +
                    ", editableForUpdate=" + editableForUpdate + ")";
        }
    }

    public static final class PicklistFieldSpec extends FieldSpec {
        private final String name;
        private final boolean editableForNew;
        private final boolean editableForUpdate;
        /**
         * A raw list of options, stored as passed without a copy, so later changes to the caller's
         * list show through equals, hashCode and toString.
         */
        private final List options;

        public PicklistFieldSpec(String name, boolean editableForNew, boolean editableForUpdate,
                                 List options) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(options, "options");

            this.name = name;
            this.editableForNew = editableForNew;
            this.editableForUpdate = editableForUpdate;
            this.options = options;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean isEditableForUpdate() {
            return editableForUpdate;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PicklistFieldSpec)) {
                return false;
            }

            PicklistFieldSpec o = (PicklistFieldSpec) other;

            if (!Intrinsics.areEqual(name, o.name)) { return false; }
            if (editableForNew != o.editableForNew) { return false; }
            if (editableForUpdate != o.editableForUpdate) { return false; }
            // List equality compares elements one by one in order, so the same options in a
            // different order make the specs unequal.
            if (!Intrinsics.areEqual(options, o.options)) { return false; }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + name.hashCode();
            result = 31 * result + Boolean.hashCode(editableForNew);
            result = 31 * result + Boolean.hashCode(editableForUpdate);
            result = 31 * result + options.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Picklist(name=" + name + ", editableForNew=" + editableForNew +
                    ", editableForUpdate=" + editableForUpdate + ", options=" + options + ")";
        }
    }
}
