/*
 * Models one field's value on a Salesforce record, with one subtype per kind of field, each
 * pairing the field's info with its data. Typed subtypes take displayValue from the caller beside
 * a typed value, while the string-like subtypes derive displayValue from their own value. isClear
 * depends only on displayValue, so a BooleanField with value true but a null displayValue still
 * counts as clear.
 */
package com.syrovio.common.sfdc.model

import java.time.Instant
import java.time.LocalDate

/** Contains data associated with a [SalesforceRecordFieldInfo]. */
sealed class SalesforceRecordFieldData {
  abstract val info: SalesforceRecordFieldInfo

  /** The string that should be displayed for this field's value. */
  abstract val displayValue: String?

  val isClear: Boolean
    get() = displayValue == null

  /**
   * Carries only the caller's display text, with no typed value to read.
   */
  data class UnsupportedField(
    override val info: SalesforceRecordFieldInfo,
    override val displayValue: String?,
  ) : SalesforceRecordFieldData()

  data class StringField(
    override val info: SalesforceRecordFieldInfo,
    val value: String?,
  ) : SalesforceRecordFieldData() {
    /**
     * Computed on each read from value, so the two never diverge, and equality compares value
     * alone.
     */
    override val displayValue: String?
      get() = value
  }

  /**
   * reference and displayValue are set independently, so either may be null while the other is
   * not.
   */
  data class ReferenceField(
    override val info: SalesforceRecordFieldInfo,
    override val displayValue: String?,
    val reference: SalesforceRecordReference?,
  ) : SalesforceRecordFieldData()

  data class BooleanField(
    override val info: SalesforceRecordFieldInfo,
    override val displayValue: String?,
    val value: Boolean?,
  ) : SalesforceRecordFieldData()

  /**
   * The amount is kept as a Float beside its ISO code and label, and displayValue is passed in
   * separately rather than formatted from them.
   */
  data class CurrencyField(
    override val info: SalesforceRecordFieldInfo,
    override val displayValue: String?,
    val value: Float?,
    val isoCode: String?,
    val isoLabel: String?,
  ) : SalesforceRecordFieldData()

  data class DateField(
    override val info: SalesforceRecordFieldInfo,
    override val displayValue: String?,
    val value: LocalDate?,
  ) : SalesforceRecordFieldData()

  data class DateTimeField(
    override val info: SalesforceRecordFieldInfo,
    override val displayValue: String?,
    val value: Instant?,
  ) : SalesforceRecordFieldData()

  data class DoubleField(
    override val info: SalesforceRecordFieldInfo,
    override val displayValue: String?,
    val value: Double?,
  ) : SalesforceRecordFieldData()

  data class IntegerField(
    override val info: SalesforceRecordFieldInfo,
    override val displayValue: String?,
    val value: Long?,
  ) : SalesforceRecordFieldData()

  data class PercentField(
    override val info: SalesforceRecordFieldInfo,
    override val displayValue: String?,
    val value: Float?,
  ) : SalesforceRecordFieldData()

  data class PlainTextAreaField(
    override val info: SalesforceRecordFieldInfo,
    val value: String?,
  ) : SalesforceRecordFieldData() {
    override val displayValue: String?
      get() = value
  }

  /**
   * rtmlValue holds the markup form, and displayValue is given by the caller rather than derived
   * from rtmlValue.
   */
  data class RichTextAreaField(
    override val info: SalesforceRecordFieldInfo,
    override val displayValue: String?,
    val rtmlValue: String?,
  ) : SalesforceRecordFieldData()

  data class PickListField(
    override val info: SalesforceRecordFieldInfo,
    val value: String?,
  ) : SalesforceRecordFieldData() {
    override val displayValue: String?
      get() = value
  }

  data class EmailField(
    override val info: SalesforceRecordFieldInfo,
    val value: String?,
  ) : SalesforceRecordFieldData() {
    override val displayValue: String?
      get() = value
  }

  data class PhoneField(
    override val info: SalesforceRecordFieldInfo,
    val value: String?,
  ) : SalesforceRecordFieldData() {
    override val displayValue: String?
      get() = value
  }

  data class UrlField(
    override val info: SalesforceRecordFieldInfo,
    val value: String?,
  ) : SalesforceRecordFieldData() {
    /**
     * As in the other string-like subtypes, a null value makes this field clear.
     */
    override val displayValue: String?
      get() = value
  }
}
