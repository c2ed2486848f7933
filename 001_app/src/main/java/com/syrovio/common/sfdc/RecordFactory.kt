/*
 * Converts between the protobuf Salesforce messages and the app's record model, in both
 * directions. An incoming record becomes a SalesforceRecordSummary, and each of its named fields
 * is mapped by its declared type into a SalesforceRecordFieldData subclass. A compact layout
 * description becomes one SalesforceFieldTypeDetails entry per layout component. An edited field
 * goes the other way, into a Record.Field message. The object keeps no state, so its public
 * methods can be called in any order.
 */
package com.syrovio.common.sfdc

import app.salesforce.field.PicklistOption
import com.syrovio.common.sfdc.model.RecordId
import com.syrovio.common.sfdc.model.SalesforceFieldTypeDetails
import com.syrovio.common.sfdc.model.SalesforceRecordFieldData
import com.syrovio.common.sfdc.model.SalesforceRecordFieldInfo
import com.syrovio.common.sfdc.model.SalesforceRecordReference
import com.syrovio.common.sfdc.model.SalesforceRecordSummary
import com.syrovio.common.sfdc.model.SalesforceRecordTypeDetails
import com.syrovio.proto.salesforce
import java.time.Instant
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

object RecordFactory {

  /** Factory method to create a SalesforceRecordSummary from a Salesforce proto record */
  fun createRecordSummary(salesforceRecord: salesforce.Record): SalesforceRecordSummary {
    val id = RecordId(
        orgId = salesforceRecord.orgId,
        objectType = salesforceRecord.type,
        recordId = salesforceRecord.id
    )

    val typeLabel = salesforceRecord.typeLabel
    val typeLabelPlural = salesforceRecord.typeLabelPlural

    val fieldList = salesforceRecord.fieldsList

    // Fields whose name is not set are dropped, so fieldData can hold fewer entries than
    // fieldsList.
    val fieldsTemp = fieldList
        .filter { it.hasName() }
        .map { createRecordFieldData(it) }
    // Uses the record's own name unless it is blank. Otherwise it takes the displayValue of the
    // first named field whose name equals nameDerivedFromField, or "" when none matches. For
    // example, name "" with nameDerivedFromField "Title" and a field Title showing "Q3 Plan" gives
    // "Q3 Plan".
    val displayName = salesforceRecord.name.takeIf { it.isNotBlank() }
        ?: fieldList
            .firstOrNull { field -> field.hasName() && field.name == salesforceRecord.nameDerivedFromField }
            ?.displayValue.orEmpty()
    val recordType = salesforceRecord.recordType
    return SalesforceRecordSummary(
        salesforceRecordId = id,
        typeLabel = typeLabel,
        typeLabelPlural = typeLabelPlural,
        fieldData = fieldsTemp,
        name = displayName,
        recordTypeId = recordType)
  }


  private fun createRecordFieldInfo(field: salesforce.Record.Field) = SalesforceRecordFieldInfo(
      name = field.name,
      label = field.label
  )

  private fun createRecordFieldData(field: salesforce.Record.Field): SalesforceRecordFieldData {
    val info = createRecordFieldInfo(field)
    // A field flagged isEmpty gets a null display value, which the model can tell apart from an
    // empty string.
    val displayValue = if (field.isEmpty) null else field.displayValue ?: ""
    // Each type maps to its own model class. Any type not listed falls through to
    // UnsupportedField, which keeps only the info and display text.
    return when (field.type) {
      salesforce.FieldType.STRING -> SalesforceRecordFieldData.StringField(info, displayValue)
      // The structured reference is attached only when both its type and id are non-empty.
      // Otherwise it is null, while the display text is still kept. The id is carried as bytes.
      salesforce.FieldType.REFERENCE -> SalesforceRecordFieldData.ReferenceField(info, displayValue, SalesforceRecordReference(type = field.referenceValue.type, id = field.referenceValue.idBytes)
            .takeIf { field.referenceValue.type.isNotEmpty() && field.referenceValue.id.isNotEmpty() })
      salesforce.FieldType.BOOLEAN -> SalesforceRecordFieldData.BooleanField(
          info,
          displayValue,
          field.booleanValue)
      salesforce.FieldType.CURRENCY -> {
        SalesforceRecordFieldData.CurrencyField(
            info,
            displayValue,
            field.currencyValue.value,
            field.currencyValue.isoCode,
            field.currencyValue.isoLabel)
      }
      salesforce.FieldType.DATE -> {
        SalesforceRecordFieldData.DateField(
            info,
            displayValue,
            try {
              // Parses an ISO local date such as 2024-05-31. A value that fails to parse yields
              // null instead of throwing, so one bad date does not fail the whole record.
              LocalDate.parse(field.dateValue)
            } catch (e: DateTimeParseException) {
              null
            })
      }
      salesforce.FieldType.DATETIME -> {
        SalesforceRecordFieldData.DateTimeField(
            info,
            displayValue,
            Instant.ofEpochMilli(field.datetimeUsec.div(1000)))
      }
      // For the numeric types here and below, the typed value is null when the field is flagged
      // isEmpty. This keeps the proto default from being read as a real value.
      salesforce.FieldType.DOUBLE -> SalesforceRecordFieldData.DoubleField(
          info,
          displayValue,
          if (!field.isEmpty) field.doubleValue else null)
      salesforce.FieldType.EMAIL -> SalesforceRecordFieldData.EmailField(info, displayValue)
      salesforce.FieldType.INTEGER -> SalesforceRecordFieldData.IntegerField(
          info,
          displayValue,
          if (!field.isEmpty) field.integerValue else null)
      salesforce.FieldType.PERCENT -> SalesforceRecordFieldData.PercentField(
          info,
          displayValue,
          if (!field.isEmpty) field.percentFloatValue else null)
      salesforce.FieldType.PHONE -> SalesforceRecordFieldData.PhoneField(info, displayValue)
      salesforce.FieldType.TEXTAREA -> {
        // Rich text areas use textOnlyValue instead of displayValue for their text and carry the
        // rtml markup alongside. Other text areas keep the display value.
        if (field.extraType == salesforce.ExtraFieldType.RICH_TEXTAREA) {
          val textOnlyValue = if (field.isEmpty) null else field.textOnlyValue ?: ""
          SalesforceRecordFieldData.RichTextAreaField(
              info,
              textOnlyValue,
              field.rtml)
        } else {
          SalesforceRecordFieldData.PlainTextAreaField(info, displayValue)
        }
      }
      salesforce.FieldType.PICKLIST -> SalesforceRecordFieldData.PickListField(info, displayValue)
      salesforce.FieldType.URL -> SalesforceRecordFieldData.UrlField(info, displayValue)
      else -> SalesforceRecordFieldData.UnsupportedField(info, displayValue)
    }
  }

  /**
   * Walks the compact layout items in order and emits one detail per component of each item,
   * flattened into a single list. Every component inherits its item's editableForNew and
   * editableForUpdate flags.
   */
  fun createCompactRecordTypeDetail(rdl: salesforce.RecordDescribeLayouts) = SalesforceRecordTypeDetails(
      orgId = rdl.orgId,
      objectType = rdl.objectType,
      recordType = rdl.recordTypeId,
      fieldTypeDetails = rdl.compactLayoutFieldItemsList
          .map { layoutItem ->
            layoutItem.componentsList
                .toList()
                .map { it.fieldMetadata }
                .map { fieldMetadata ->
                  createRecordFieldDetail(layoutItem, fieldMetadata)
                }
          }.flatten()
  )

  private fun createRecordFieldDetail(
      item: salesforce.RecordDescribeLayouts.RecordLayoutItem,
      metadata: salesforce.RecordDescribe.FieldMetadata) = when (metadata.hasPicklistMetadata()) {
    true -> SalesforceFieldTypeDetails.Picklist(
        name = metadata.name,
        editableForNew = item.editableForNew,
        editableForUpdate = item.editableForUpdate,
        options = metadata.picklistMetadata.optionsList.map {
          PicklistOption(
              it.value,
              it.label
          )
        }
    )
    else -> SalesforceFieldTypeDetails.Basic(
        name = metadata.name,
        editableForNew = item.editableForNew,
        editableForUpdate = item.editableForUpdate
    )
  }

  /**
   * Builds the outgoing proto for one edited field, and the name is always set. A clear sets
   * isEmpty, but any non-null value below is still written alongside it.
   */
  fun extractFieldChange(change: SalesforceRecordFieldData): salesforce.Record.Field {
    val builder = salesforce.Record.Field.newBuilder()
    builder.setName(change.info.name)
    if (change.isClear) {
      builder.setIsEmpty(true)
    }

    when (change) {
      is SalesforceRecordFieldData.StringField -> change.value?.let { builder.setDisplayValue(it) }
      is SalesforceRecordFieldData.ReferenceField -> change.reference?.let {
        // The reference type and id bytes are written only when a reference is present, so a null
        // reference leaves referenceValue unset.
        builder.referenceValueBuilder.apply {
          setType(it.type)
          setIdBytes(it.id)
        }
      }
      is SalesforceRecordFieldData.BooleanField -> change.value?.let { builder.setBooleanValue(it) }
      is SalesforceRecordFieldData.CurrencyField -> change.value?.let {
        // The ISO code and label are sent only together with a non-null amount.
        builder.currencyValueBuilder.apply {
          setValue(it)
          setIsoCode(change.isoCode)
          setIsoLabel(change.isoLabel)
        }
      }

      is SalesforceRecordFieldData.DateField ->{
        change.value?.let {
          // Writes the same ISO yyyy-MM-dd form that the read path parses with LocalDate.parse.
          builder.setDateValue(it.format(DateTimeFormatter.ISO_LOCAL_DATE))
        }
      }
      is SalesforceRecordFieldData.DateTimeField -> change.value?.let {
        // Milliseconds times 1000 restores microseconds. The sub-millisecond digits dropped on
        // read come back as zeros.
        builder.setDatetimeUsec(it.toEpochMilli() * 1000)
      }
      is SalesforceRecordFieldData.DoubleField -> change.value?.let { builder.setDoubleValue(it) }
      is SalesforceRecordFieldData.EmailField -> change.value?.let { builder.setDisplayValue(it) }
      is SalesforceRecordFieldData.IntegerField -> change.value?.let { builder.setIntegerValue(it) }
      is SalesforceRecordFieldData.PercentField -> change.value?.let { builder.setPercentFloatValue(it) }
      is SalesforceRecordFieldData.PlainTextAreaField -> change.value?.let { builder.setDisplayValue(it) }
      is SalesforceRecordFieldData.RichTextAreaField -> change.rtmlValue?.let { builder.setRtml(it) }
      is SalesforceRecordFieldData.PickListField -> change.value?.let { builder.setDisplayValue(it) }
      is SalesforceRecordFieldData.PhoneField -> change.value?.let { builder.setDisplayValue(it) }
      is SalesforceRecordFieldData.UrlField -> change.value?.let { builder.setDisplayValue(it) }
      is SalesforceRecordFieldData.UnsupportedField -> {
        // Nothing
      }
    }
    // Any value that was null leaves its proto field unset. An UnsupportedField therefore sends
    // only its name, plus isEmpty when it is cleared.
    return builder.build()
  }
}
