/*
 * Models one record field's value as a family of types with final fields, each pairing a
 * RecordFieldInfo (field name and label) with an optional display string and, for most kinds, a
 * typed value such as a Boolean, Float, Double, Long, LocalDate, Instant, String or
 * RecordReference. Callers read getInfo, getDisplayValue and hasNoDisplayValue through the base
 * type and cast to a subtype to reach its typed value. Kinds built from a single String return
 * that string as both value and display text. Every subtype compares, hashes and prints by all of
 * its fields, so two separately built values with the same contents are equal.
 */
package app.salesforce.field;

import java.time.Instant;
import java.time.LocalDate;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state of its own; all data lives in the nested subtypes, and getInfo never returns null
 * because each subtype constructor rejects a null info.
 */
public abstract class FieldValue {
    /**
     * Ignores the marker argument and runs the private no-argument constructor, so calling it has
     * the same effect as a plain construction.
     */
    public FieldValue(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Sets nothing; each nested subtype reaches it through its implicit super() call.
     */
    private FieldValue() {
    }

    /**
     * Returns null when there is nothing to show. Single-String kinds return their one field here;
     * the other kinds return a string passed in separately, which need not match their typed
     * value.
     */
    public abstract String getDisplayValue();

    /**
     * Only null counts as missing; any non-null string counts as present, whatever its content.
     * For EmailField(info, null) this returns true, and for any non-null address it returns false.
     */
    public final boolean hasNoDisplayValue() {
        return getDisplayValue() == null;
    }

    /**
     * Each subtype constructor checks this argument for null, so callers can use the result
     * without a null check.
     */
    public abstract RecordFieldInfo getInfo();

    /**
     * Boolean kind: value is a boxed Boolean, so it can be true, false or null, and that state is
     * separate from displayValue.
     */
    public static final class BooleanField extends FieldValue {
        private final RecordFieldInfo info;
        private final String displayValue;
        private final Boolean value;

        /**
         * Throws before any field is set if info is null; displayValue and value accept null and
         * are stored as given.
         */
        public BooleanField(RecordFieldInfo info, String displayValue, Boolean value) {
            Intrinsics.checkNotNullParameter(info, "info");
            this.info = info;
            this.displayValue = displayValue;
            this.value = value;
        }

        @Override
        public String getDisplayValue() {
            return this.displayValue;
        }

        @Override
        public RecordFieldInfo getInfo() {
            return this.info;
        }

        /**
         * May be null even when displayValue is not, since the two are supplied separately.
         */
        public final Boolean getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            // Identity shortcut. The checks below compare info, displayValue and value in that
            // order, each through Intrinsics.areEqual, which treats two nulls as equal and
            // otherwise calls equals.
            if (this == other) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false; a different kind with
            // the same info and display text is never equal.
            if (!(other instanceof BooleanField)) {
                return false;
            }
            BooleanField that = (BooleanField) other;
            if (!Intrinsics.areEqual(this.info, that.info)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.displayValue, that.displayValue)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.value, that.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields with multiplier 31, a null adding 0, and int overflow wraps
            // silently. Example: info hash 5, displayValue null, value Boolean.TRUE (hash 1231)
            // gives ((5*31)+0)*31+1231 = 6036. Equal objects give equal parts, so the result stays
            // consistent with equals.
            int result = ((this.info.hashCode() * 31) + (this.displayValue == null ? 0 : this.displayValue.hashCode())) * 31;
            int valueHash = 0;
            if (this.value != null) {
                valueHash = this.value.hashCode();
            }
            return result + valueHash;
        }

        @Override
        public String toString() {
            return "BooleanField(info=" + this.info + ", displayValue=" + this.displayValue + ", value=" + this.value + ")";
        }
    }

    /**
     * Money kind: a boxed Float amount plus isoCode and isoLabel strings, each stored as given and
     * independent of displayValue and of each other.
     */
    public static final class CurrencyField extends FieldValue {
        private final RecordFieldInfo info;
        private final String displayValue;
        private final Float value;
        private final String isoCode;
        private final String isoLabel;

        /**
         * Only info is checked; the amount and both ISO strings may each be null on their own.
         */
        public CurrencyField(RecordFieldInfo info, String displayValue, Float value, String isoCode, String isoLabel) {
            Intrinsics.checkNotNullParameter(info, "info");
            this.info = info;
            this.displayValue = displayValue;
            this.value = value;
            this.isoCode = isoCode;
            this.isoLabel = isoLabel;
        }

        @Override
        public String getDisplayValue() {
            return this.displayValue;
        }

        @Override
        public RecordFieldInfo getInfo() {
            return this.info;
        }

        /**
         * Null means no amount; a non-null amount is a 32-bit float as supplied.
         */
        public final Float getValue() {
            return this.value;
        }

        public final String getIsoCode() {
            return this.isoCode;
        }

        public final String getIsoLabel() {
            return this.isoLabel;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CurrencyField)) {
                return false;
            }
            CurrencyField that = (CurrencyField) other;
            if (!Intrinsics.areEqual(this.info, that.info)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.displayValue, that.displayValue)) {
                return false;
            }
            // Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f are not
            // equal.
            if (!Intrinsics.areEqual(this.value, that.value)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.isoCode, that.isoCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.isoLabel, that.isoLabel)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same fold as BooleanField across five fields in declaration order, nulls adding 0;
            // isoLabel's hash is added last without a further multiply.
            int result = ((((((this.info.hashCode() * 31) + (this.displayValue == null ? 0 : this.displayValue.hashCode())) * 31) + (this.value == null ? 0 : this.value.hashCode())) * 31) + (this.isoCode == null ? 0 : this.isoCode.hashCode())) * 31;
            int isoLabelHash = 0;
            if (this.isoLabel != null) {
                isoLabelHash = this.isoLabel.hashCode();
            }
            return result + isoLabelHash;
        }

        @Override
        public String toString() {
            return "CurrencyField(info=" + this.info + ", displayValue=" + this.displayValue + ", value=" + this.value + ", isoCode=" + this.isoCode + ", isoLabel=" + this.isoLabel + ")";
        }
    }

    /**
     * Date kind with no time of day: value is a nullable LocalDate stored as given.
     */
    public static final class DateField extends FieldValue {
        private final RecordFieldInfo info;
        private final String displayValue;
        private final LocalDate value;

        public DateField(RecordFieldInfo info, String displayValue, LocalDate value) {
            Intrinsics.checkNotNullParameter(info, "info");
            this.info = info;
            this.displayValue = displayValue;
            this.value = value;
        }

        @Override
        public String getDisplayValue() {
            return this.displayValue;
        }

        @Override
        public RecordFieldInfo getInfo() {
            return this.info;
        }

        public final LocalDate getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DateField)) {
                return false;
            }
            DateField that = (DateField) other;
            if (!Intrinsics.areEqual(this.info, that.info)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.displayValue, that.displayValue)) {
                return false;
            }
            // LocalDate.equals compares year, month and day, so the same date from two separate
            // parses is equal.
            if (!Intrinsics.areEqual(this.value, that.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = ((this.info.hashCode() * 31) + (this.displayValue == null ? 0 : this.displayValue.hashCode())) * 31;
            int valueHash = 0;
            if (this.value != null) {
                valueHash = this.value.hashCode();
            }
            return result + valueHash;
        }

        @Override
        public String toString() {
            return "DateField(info=" + this.info + ", displayValue=" + this.displayValue + ", value=" + this.value + ")";
        }
    }

    /**
     * Timestamp kind: value is a nullable Instant, and displayValue is stored as supplied rather
     * than computed from it.
     */
    public static final class DateTimeField extends FieldValue {
        private final RecordFieldInfo info;
        private final String displayValue;
        private final Instant value;

        public DateTimeField(RecordFieldInfo info, String displayValue, Instant value) {
            Intrinsics.checkNotNullParameter(info, "info");
            this.info = info;
            this.displayValue = displayValue;
            this.value = value;
        }

        @Override
        public String getDisplayValue() {
            return this.displayValue;
        }

        @Override
        public RecordFieldInfo getInfo() {
            return this.info;
        }

        public final Instant getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DateTimeField)) {
                return false;
            }
            DateTimeField that = (DateTimeField) other;
            if (!Intrinsics.areEqual(this.info, that.info)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.displayValue, that.displayValue)) {
                return false;
            }
            // Instant.equals compares seconds and nanoseconds, so two Instant objects for the same
            // moment are equal.
            if (!Intrinsics.areEqual(this.value, that.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = ((this.info.hashCode() * 31) + (this.displayValue == null ? 0 : this.displayValue.hashCode())) * 31;
            int valueHash = 0;
            if (this.value != null) {
                valueHash = this.value.hashCode();
            }
            return result + valueHash;
        }

        @Override
        public String toString() {
            return "DateTimeField(info=" + this.info + ", displayValue=" + this.displayValue + ", value=" + this.value + ")";
        }
    }

    /**
     * Number kind held as a nullable Double, which is wider than the Float used by CurrencyField
     * and PercentField.
     */
    public static final class DoubleField extends FieldValue {
        private final RecordFieldInfo info;
        private final String displayValue;
        private final Double value;

        public DoubleField(RecordFieldInfo info, String displayValue, Double value) {
            Intrinsics.checkNotNullParameter(info, "info");
            this.info = info;
            this.displayValue = displayValue;
            this.value = value;
        }

        @Override
        public String getDisplayValue() {
            return this.displayValue;
        }

        @Override
        public RecordFieldInfo getInfo() {
            return this.info;
        }

        public final Double getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DoubleField)) {
                return false;
            }
            DoubleField that = (DoubleField) other;
            if (!Intrinsics.areEqual(this.info, that.info)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.displayValue, that.displayValue)) {
                return false;
            }
            // Double.equals, like Float.equals, treats NaN as equal to NaN and 0.0 as different
            // from -0.0.
            if (!Intrinsics.areEqual(this.value, that.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = ((this.info.hashCode() * 31) + (this.displayValue == null ? 0 : this.displayValue.hashCode())) * 31;
            int valueHash = 0;
            if (this.value != null) {
                valueHash = this.value.hashCode();
            }
            return result + valueHash;
        }

        @Override
        public String toString() {
            return "DoubleField(info=" + this.info + ", displayValue=" + this.displayValue + ", value=" + this.value + ")";
        }
    }

    /**
     * Single-String kind: its one value field also serves as the display text, so
     * hasNoDisplayValue is true exactly when value is null.
     */
    public static final class EmailField extends FieldValue {
        private final RecordFieldInfo info;
        private final String value;

        /**
         * The address is stored as given, with no format check.
         */
        public EmailField(RecordFieldInfo info, String value) {
            Intrinsics.checkNotNullParameter(info, "info");
            this.info = info;
            this.value = value;
        }

        @Override
        public String getDisplayValue() {
            return this.value;
        }

        @Override
        public RecordFieldInfo getInfo() {
            return this.info;
        }

        public final String getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EmailField)) {
                return false;
            }
            EmailField that = (EmailField) other;
            if (!Intrinsics.areEqual(this.info, that.info)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.value, that.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Two-field fold: info hash times 31 plus the value hash, or plus 0 when value is
            // null. Example: info hash 5 with a null value gives 155.
            return (this.info.hashCode() * 31) + (this.value == null ? 0 : this.value.hashCode());
        }

        @Override
        public String toString() {
            return "EmailField(info=" + this.info + ", value=" + this.value + ")";
        }
    }

    /**
     * Whole-number kind: value is a nullable Long, so it holds 64-bit values.
     */
    public static final class IntegerField extends FieldValue {
        private final RecordFieldInfo info;
        private final String displayValue;
        private final Long value;

        public IntegerField(RecordFieldInfo info, String displayValue, Long value) {
            Intrinsics.checkNotNullParameter(info, "info");
            this.info = info;
            this.displayValue = displayValue;
            this.value = value;
        }

        @Override
        public String getDisplayValue() {
            return this.displayValue;
        }

        @Override
        public RecordFieldInfo getInfo() {
            return this.info;
        }

        public final Long getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof IntegerField)) {
                return false;
            }
            IntegerField that = (IntegerField) other;
            if (!Intrinsics.areEqual(this.info, that.info)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.displayValue, that.displayValue)) {
                return false;
            }
            // Long.equals compares numeric values, so two separately boxed Longs holding 5 are
            // equal.
            if (!Intrinsics.areEqual(this.value, that.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = ((this.info.hashCode() * 31) + (this.displayValue == null ? 0 : this.displayValue.hashCode())) * 31;
            int valueHash = 0;
            if (this.value != null) {
                valueHash = this.value.hashCode();
            }
            return result + valueHash;
        }

        @Override
        public String toString() {
            return "IntegerField(info=" + this.info + ", displayValue=" + this.displayValue + ", value=" + this.value + ")";
        }
    }

    /**
     * Percentage kind held as a nullable Float, stored with no range or scale check.
     */
    public static final class PercentField extends FieldValue {
        private final RecordFieldInfo info;
        private final String displayValue;
        private final Float value;

        public PercentField(RecordFieldInfo info, String displayValue, Float value) {
            Intrinsics.checkNotNullParameter(info, "info");
            this.info = info;
            this.displayValue = displayValue;
            this.value = value;
        }

        @Override
        public String getDisplayValue() {
            return this.displayValue;
        }

        @Override
        public RecordFieldInfo getInfo() {
            return this.info;
        }

        public final Float getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PercentField)) {
                return false;
            }
            PercentField that = (PercentField) other;
            if (!Intrinsics.areEqual(this.info, that.info)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.displayValue, that.displayValue)) {
                return false;
            }
            // Float.equals applies here as well: NaN equals NaN, and 0.0f differs from -0.0f.
            if (!Intrinsics.areEqual(this.value, that.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = ((this.info.hashCode() * 31) + (this.displayValue == null ? 0 : this.displayValue.hashCode())) * 31;
            int valueHash = 0;
            if (this.value != null) {
                valueHash = this.value.hashCode();
            }
            return result + valueHash;
        }

        @Override
        public String toString() {
            return "PercentField(info=" + this.info + ", displayValue=" + this.displayValue + ", value=" + this.value + ")";
        }
    }

    /**
     * Single-String kind like EmailField: value doubles as display text and is stored as given.
     */
    public static final class PhoneField extends FieldValue {
        private final RecordFieldInfo info;
        private final String value;

        public PhoneField(RecordFieldInfo info, String value) {
            Intrinsics.checkNotNullParameter(info, "info");
            this.info = info;
            this.value = value;
        }

        @Override
        public String getDisplayValue() {
            return this.value;
        }

        @Override
        public RecordFieldInfo getInfo() {
            return this.info;
        }

        public final String getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PhoneField)) {
                return false;
            }
            PhoneField that = (PhoneField) other;
            if (!Intrinsics.areEqual(this.info, that.info)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.value, that.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same two-field fold as EmailField; a null value adds 0.
            return (this.info.hashCode() * 31) + (this.value == null ? 0 : this.value.hashCode());
        }

        @Override
        public String toString() {
            return "PhoneField(info=" + this.info + ", value=" + this.value + ")";
        }
    }

    /**
     * Single-String kind holding one chosen entry that is also the display text; the class keeps
     * no list of allowed entries.
     */
    public static final class PickListField extends FieldValue {
        private final RecordFieldInfo info;
        private final String value;

        public PickListField(RecordFieldInfo info, String value) {
            Intrinsics.checkNotNullParameter(info, "info");
            this.info = info;
            this.value = value;
        }

        @Override
        public String getDisplayValue() {
            return this.value;
        }

        @Override
        public RecordFieldInfo getInfo() {
            return this.info;
        }

        public final String getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PickListField)) {
                return false;
            }
            PickListField that = (PickListField) other;
            if (!Intrinsics.areEqual(this.info, that.info)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.value, that.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (this.info.hashCode() * 31) + (this.value == null ? 0 : this.value.hashCode());
        }

        @Override
        public String toString() {
            return "PickListField(info=" + this.info + ", value=" + this.value + ")";
        }
    }

    /**
     * Text-area kind whose one String serves as both value and display text.
     */
    public static final class PlainTextAreaField extends FieldValue {
        private final RecordFieldInfo info;
        private final String value;

        public PlainTextAreaField(RecordFieldInfo info, String value) {
            Intrinsics.checkNotNullParameter(info, "info");
            this.info = info;
            this.value = value;
        }

        @Override
        public String getDisplayValue() {
            return this.value;
        }

        @Override
        public RecordFieldInfo getInfo() {
            return this.info;
        }

        public final String getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PlainTextAreaField)) {
                return false;
            }
            PlainTextAreaField that = (PlainTextAreaField) other;
            if (!Intrinsics.areEqual(this.info, that.info)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.value, that.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (this.info.hashCode() * 31) + (this.value == null ? 0 : this.value.hashCode());
        }

        @Override
        public String toString() {
            return "PlainTextAreaField(info=" + this.info + ", value=" + this.value + ")";
        }
    }

    /**
     * Link to another record: reference carries its type and id, displayValue the text to show,
     * and either may be null without the other.
     */
    public static final class ReferenceField extends FieldValue {
        private final RecordFieldInfo info;
        private final String displayValue;
        private final RecordReference reference;

        public ReferenceField(RecordFieldInfo info, String displayValue, RecordReference reference) {
            Intrinsics.checkNotNullParameter(info, "info");
            this.info = info;
            this.displayValue = displayValue;
            this.reference = reference;
        }

        @Override
        public String getDisplayValue() {
            return this.displayValue;
        }

        @Override
        public RecordFieldInfo getInfo() {
            return this.info;
        }

        public final RecordReference getReference() {
            return this.reference;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReferenceField)) {
                return false;
            }
            ReferenceField that = (ReferenceField) other;
            if (!Intrinsics.areEqual(this.info, that.info)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.displayValue, that.displayValue)) {
                return false;
            }
            // Delegates to RecordReference.equals, which compares the type and the id's byte
            // content.
            if (!Intrinsics.areEqual(this.reference, that.reference)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null reference adds 0, so a field with no reference and one with a reference whose
            // hash is 0 hash alike but are still told apart by equals.
            int result = ((this.info.hashCode() * 31) + (this.displayValue == null ? 0 : this.displayValue.hashCode())) * 31;
            int referenceHash = 0;
            if (this.reference != null) {
                referenceHash = this.reference.hashCode();
            }
            return result + referenceHash;
        }

        @Override
        public String toString() {
            return "ReferenceField(info=" + this.info + ", displayValue=" + this.displayValue + ", reference=" + this.reference + ")";
        }
    }

    /**
     * Two-string kind: displayValue is what getDisplayValue returns, and rtmlValue is kept
     * alongside it; equality needs both to match.
     */
    public static final class RichTextAreaField extends FieldValue {
        private final RecordFieldInfo info;
        private final String displayValue;
        private final String rtmlValue;

        public RichTextAreaField(RecordFieldInfo info, String displayValue, String rtmlValue) {
            Intrinsics.checkNotNullParameter(info, "info");
            this.info = info;
            this.displayValue = displayValue;
            this.rtmlValue = rtmlValue;
        }

        @Override
        public String getDisplayValue() {
            return this.displayValue;
        }

        @Override
        public RecordFieldInfo getInfo() {
            return this.info;
        }

        public final String getRtmlValue() {
            return this.rtmlValue;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RichTextAreaField)) {
                return false;
            }
            RichTextAreaField that = (RichTextAreaField) other;
            if (!Intrinsics.areEqual(this.info, that.info)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.displayValue, that.displayValue)) {
                return false;
            }
            // Two fields with the same display text but different rtmlValue are not equal.
            if (!Intrinsics.areEqual(this.rtmlValue, that.rtmlValue)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = ((this.info.hashCode() * 31) + (this.displayValue == null ? 0 : this.displayValue.hashCode())) * 31;
            int rtmlValueHash = 0;
            if (this.rtmlValue != null) {
                rtmlValueHash = this.rtmlValue.hashCode();
            }
            return result + rtmlValueHash;
        }

        @Override
        public String toString() {
            return "RichTextAreaField(info=" + this.info + ", displayValue=" + this.displayValue + ", rtmlValue=" + this.rtmlValue + ")";
        }
    }

    /**
     * Single-String kind, and the only subtype here with copy methods; value doubles as display
     * text.
     */
    public static final class StringField extends FieldValue {
        private final RecordFieldInfo info;
        private final String value;

        public StringField(RecordFieldInfo info, String value) {
            Intrinsics.checkNotNullParameter(info, "info");
            this.info = info;
            this.value = value;
        }

        // Each bit set in mask keeps the current field's value instead of the given one.
        public static StringField copy$default(StringField field, RecordFieldInfo info, String value, int mask, Object unused) {
            // Example: copy$default(f, null, "x", 1, null) keeps f.info and sets value to "x",
            // while mask 3 rebuilds a copy equal to f. With bit 1 clear, the given info must be
            // non-null or copy throws.
            return field.copy((mask & 1) != 0 ? field.info : info, (mask & 2) != 0 ? field.value : value);
        }

        @Override
        public String getDisplayValue() {
            return this.value;
        }

        @Override
        public RecordFieldInfo getInfo() {
            return this.info;
        }

        /**
         * Builds a new instance instead of changing this one; the constructor checks info again.
         */
        public final StringField copy(RecordFieldInfo info, String value) {
            Intrinsics.checkNotNullParameter(info, "info");
            return new StringField(info, value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StringField)) {
                return false;
            }
            StringField that = (StringField) other;
            if (!Intrinsics.areEqual(this.info, that.info)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.value, that.value)) {
                return false;
            }
            return true;
        }

        public final String getValue() {
            return this.value;
        }

        @Override
        public int hashCode() {
            // Same fold as the other single-String kinds: info hash times 31 plus the value hash,
            // or 0 for null.
            return (this.info.hashCode() * 31) + (this.value == null ? 0 : this.value.hashCode());
        }

        @Override
        public String toString() {
            return "StringField(info=" + this.info + ", value=" + this.value + ")";
        }
    }

    /**
     * Kind with no typed value: only info and displayValue are kept, so the display text is its
     * whole content.
     */
    public static final class UnsupportedField extends FieldValue {
        private final RecordFieldInfo info;
        private final String displayValue;

        public UnsupportedField(RecordFieldInfo info, String displayValue) {
            Intrinsics.checkNotNullParameter(info, "info");
            this.info = info;
            this.displayValue = displayValue;
        }

        @Override
        public String getDisplayValue() {
            return this.displayValue;
        }

        @Override
        public RecordFieldInfo getInfo() {
            return this.info;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UnsupportedField)) {
                return false;
            }
            UnsupportedField that = (UnsupportedField) other;
            if (!Intrinsics.areEqual(this.info, that.info)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.displayValue, that.displayValue)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Two-field fold; a null displayValue adds 0.
            return (this.info.hashCode() * 31) + (this.displayValue == null ? 0 : this.displayValue.hashCode());
        }

        @Override
        public String toString() {
            return "UnsupportedField(info=" + this.info + ", displayValue=" + this.displayValue + ")";
        }
    }

    /**
     * Single-String kind: value doubles as display text and is stored without parsing or
     * validation.
     */
    public static final class UrlField extends FieldValue {
        private final RecordFieldInfo info;
        private final String value;

        public UrlField(RecordFieldInfo info, String value) {
            Intrinsics.checkNotNullParameter(info, "info");
            this.info = info;
            this.value = value;
        }

        @Override
        public String getDisplayValue() {
            return this.value;
        }

        @Override
        public RecordFieldInfo getInfo() {
            return this.info;
        }

        public final String getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UrlField)) {
                return false;
            }
            UrlField that = (UrlField) other;
            if (!Intrinsics.areEqual(this.info, that.info)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.value, that.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (this.info.hashCode() * 31) + (this.value == null ? 0 : this.value.hashCode());
        }

        @Override
        public String toString() {
            return "UrlField(info=" + this.info + ", value=" + this.value + ")";
        }
    }
}
