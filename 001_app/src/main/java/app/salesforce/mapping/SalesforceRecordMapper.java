/*
 * Converts between protobuf Salesforce messages and the app's field and record models. mapRecord
 * turns a record message into ItemContent, sending each named field through mapField, which picks
 * a FieldValue subtype from the field's type and reads the matching typed slot. mapCompactLayout
 * turns a layout's items into one flat list of FieldSpecs through mapFieldMetadata. toProtoField
 * goes the other way, writing a single FieldValue back into a field message. The mapper keeps no
 * state, and its shared instance only lets the static entry points reach the private helpers.
 */
package app.salesforce.mapping;

import com.syrovio.proto.salesforce;

import kotlin.collections.CollectionsKt;

import com.google.protobuf.ByteString;

import app.salesforce.field.CompactLayout;
import app.salesforce.field.FieldSpec;
import app.salesforce.field.FieldValue;
import app.salesforce.field.ItemContent;
import app.salesforce.field.PicklistOption;
import app.salesforce.field.RecordFieldInfo;
import app.salesforce.field.RecordId;
import app.salesforce.field.RecordReference;

import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SalesforceRecordMapper {
  /**
   * Sole instance; the static methods reach the private instance helpers through it.
   */
  public static final SalesforceRecordMapper INSTANCE = new SalesforceRecordMapper();

  private SalesforceRecordMapper() {
    super();
  }

  /**
   * The name and label become the RecordFieldInfo that mapField attaches to every FieldValue it
   * builds.
   */
  private final RecordFieldInfo mapFieldLabel(salesforce.Record.Field fieldProto) {
    String name = fieldProto.getName();
    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
    String label = fieldProto.getLabel();
    Intrinsics.checkNotNullExpressionValue(label, "getLabel(...)");
    return new RecordFieldInfo(name, label);
  }

  /**
   * The spec kind depends only on whether picklist metadata is present, while both editable flags
   * come from the layout item and not from the field metadata, so the same field can get different
   * flags in different layout items.
   */
  private final FieldSpec mapFieldMetadata(salesforce.RecordDescribeLayouts.RecordLayoutItem itemProto, salesforce.RecordDescribe.FieldMetadata metadataProto) {
    FieldSpec fieldSpec;
    if(metadataProto.hasPicklistMetadata()) {
      String name = metadataProto.getName();
      Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
      boolean required = itemProto.getEditableForNew();
      boolean editable = itemProto.getEditableForUpdate();
      Iterable options = metadataProto.getPicklistMetadata().getOptionsList();
      Intrinsics.checkNotNullExpressionValue(options, "getOptionsList(...)");
      // The list is presized to the option count when the iterable is a Collection and to 10
      // otherwise; this is only a capacity hint.
      Collection optionList = new ArrayList(CollectionsKt.collectionSizeOrDefault(options, 10));
      Iterator iterator = options.iterator();
      while(iterator.hasNext()) {
        Object option = iterator.next();
        // Options are added in iteration order, so the picklist keeps the order the message lists
        // them in.
        String value = ((salesforce.RecordDescribe.FieldMetadata.PicklistMetadata.Option)option).getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        String label = ((salesforce.RecordDescribe.FieldMetadata.PicklistMetadata.Option)option).getLabel();
        Intrinsics.checkNotNullExpressionValue(label, "getLabel(...)");
        optionList.add(new PicklistOption(value, label));
      }
      fieldSpec = new FieldSpec.PicklistFieldSpec(name, required, editable, ((List)optionList));
    }
    else {
      String name = metadataProto.getName();
      Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
      fieldSpec = new FieldSpec.BasicFieldSpec(name, itemProto.getEditableForNew(), itemProto.getEditableForUpdate());
    }
    return fieldSpec;
  }

  private final FieldValue mapField(salesforce.Record.Field fieldProto) {
    RecordFieldInfo fieldInfo = this.mapFieldLabel(fieldProto);
    // Used when a non-empty field reports a null display value, so that null stays reserved for
    // fields flagged empty.
    String emptyValue = "";
    String displayValue;
    // The empty flag overrides the message's text: a field flagged empty that still carries
    // display text gets a null display value.
    if(fieldProto.getIsEmpty()) {
      displayValue = null;
    }
    else {
      displayValue = fieldProto.getDisplayValue();
      if(displayValue == null) {
        displayValue = emptyValue;
      }
    }
    salesforce.FieldType fieldType = fieldProto.getType();
    // A field without a type is treated like one of an unknown type.
    if(fieldType == null) {
      return new FieldValue.UnsupportedField(fieldInfo, displayValue);
    }
    FieldValue fieldValue;
    // The null check above must come first, because switching on a null enum reference throws
    // NullPointerException.
    switch(fieldType) {
      case STRING: {
        fieldValue = new FieldValue.StringField(fieldInfo, displayValue);
        break;
      }
      case REFERENCE: {
        RecordReference reference = null;
        CharSequence referenceTypeText = fieldProto.getReferenceValue().getType();
        Intrinsics.checkNotNullExpressionValue(referenceTypeText, "getType(...)");
        // A reference is built only when both the type text and the id text are non-empty; if
        // either is missing, the ReferenceField still carries the display value but has a null
        // reference.
        if(referenceTypeText.length() > 0) {
          CharSequence referenceIdText = fieldProto.getReferenceValue().getId();
          Intrinsics.checkNotNullExpressionValue(referenceIdText, "getId(...)");
          if(referenceIdText.length() > 0) {
            String referenceType = fieldProto.getReferenceValue().getType();
            Intrinsics.checkNotNullExpressionValue(referenceType, "getType(...)");
            // The id is kept as raw bytes, and toProtoField writes it back with setIdBytes, so it
            // round-trips without converting to a string.
            ByteString idBytes = fieldProto.getReferenceValue().getIdBytes();
            Intrinsics.checkNotNullExpressionValue(idBytes, "getIdBytes(...)");
            reference = new RecordReference(referenceType, idBytes);
          }
        }
        fieldValue = new FieldValue.ReferenceField(fieldInfo, displayValue, reference);
        break;
      }
      case BOOLEAN: {
        // Unlike the double, integer and percent cases below, boolean and currency values are read
        // even when the field is flagged empty, so an empty field gets the message's default
        // values here.
        Boolean booleanValue = fieldProto.getBooleanValue();
        fieldValue = new FieldValue.BooleanField(fieldInfo, displayValue, booleanValue);
        break;
      }
      case CURRENCY: {
        Float amount = fieldProto.getCurrencyValue().getValue();
        String isoCode = fieldProto.getCurrencyValue().getIsoCode();
        String isoLabel = fieldProto.getCurrencyValue().getIsoLabel();
        fieldValue = new FieldValue.CurrencyField(fieldInfo, displayValue, amount, isoCode, isoLabel);
        break;
      }
      case DATE: {
        LocalDate date = null;
        try {
          // The text must be an ISO year-month-day date; anything else ends in the catch and
          // leaves the date null.
          date = LocalDate.parse(fieldProto.getDateValue());
        }
        catch(DateTimeParseException ignored) {
          // An unparsable date is left empty.
        }
        fieldValue = new FieldValue.DateField(fieldInfo, displayValue, date);
        break;
      }
      case DATETIME: {
        // The proto holds microseconds.
        Instant instant = Instant.ofEpochMilli(fieldProto.getDatetimeUsec() / 1000L);
        fieldValue = new FieldValue.DateTimeField(fieldInfo, displayValue, instant);
        break;
      }
      case DOUBLE: {
        // The empty flag decides between null and a number, because an unset numeric slot reads as
        // zero and a real zero must stay distinct from no value.
        Double doubleValue = !fieldProto.getIsEmpty() ? Double.valueOf(fieldProto.getDoubleValue()) : null;
        fieldValue = new FieldValue.DoubleField(fieldInfo, displayValue, doubleValue);
        break;
      }
      case INTEGER: {
        Long integerValue = !fieldProto.getIsEmpty() ? Long.valueOf(fieldProto.getIntegerValue()) : null;
        fieldValue = new FieldValue.IntegerField(fieldInfo, displayValue, integerValue);
        break;
      }
      case PERCENT: {
        Float percentValue = !fieldProto.getIsEmpty() ? Float.valueOf(fieldProto.getPercentFloatValue()) : null;
        fieldValue = new FieldValue.PercentField(fieldInfo, displayValue, percentValue);
        break;
      }
      case TEXTAREA: {
        // Rich text areas use the text-only value in place of the display value and keep the
        // markup separately as rtml; other text areas keep just the display value.
        if(fieldProto.getExtraType() == salesforce.ExtraFieldType.RICH_TEXTAREA) {
          String richTextValue;
          if(fieldProto.getIsEmpty()) {
            richTextValue = null;
          }
          else {
            richTextValue = fieldProto.getTextOnlyValue();
            if(richTextValue == null) {
              richTextValue = emptyValue;
            }
          }
          String rtmlValue = fieldProto.getRtml();
          fieldValue = new FieldValue.RichTextAreaField(fieldInfo, richTextValue, rtmlValue);
        }
        else {
          fieldValue = new FieldValue.PlainTextAreaField(fieldInfo, displayValue);
        }
        break;
      }
      case PICKLIST: {
        fieldValue = new FieldValue.PickListField(fieldInfo, displayValue);
        break;
      }
      case EMAIL: {
        fieldValue = new FieldValue.EmailField(fieldInfo, displayValue);
        break;
      }
      case PHONE: {
        fieldValue = new FieldValue.PhoneField(fieldInfo, displayValue);
        break;
      }
      case URL: {
        fieldValue = new FieldValue.UrlField(fieldInfo, displayValue);
        break;
      }
      // Any other field type keeps only its display value.
      default: {
        fieldValue = new FieldValue.UnsupportedField(fieldInfo, displayValue);
        break;
      }
    }
    return fieldValue;
  }

  /**
   * Each layout item gives one list of specs, one per component, and the lists are then joined in
   * order. For example, items with two components and one component give three specs in item
   * order, and every spec from an item shares that item's editable flags.
   */
  public static final CompactLayout mapCompactLayout(salesforce.RecordDescribeLayouts compactLayoutProto) {
    Intrinsics.checkNotNullParameter(compactLayoutProto, "rdl");
    String orgId = compactLayoutProto.getOrgId();
    Intrinsics.checkNotNullExpressionValue(orgId, "getOrgId(...)");
    String objectType = compactLayoutProto.getObjectType();
    Intrinsics.checkNotNullExpressionValue(objectType, "getObjectType(...)");
    String recordTypeId = compactLayoutProto.getRecordTypeId();
    Intrinsics.checkNotNullExpressionValue(recordTypeId, "getRecordTypeId(...)");
    Iterable items = compactLayoutProto.getCompactLayoutFieldItemsList();
    Intrinsics.checkNotNullExpressionValue(items, "getCompactLayoutFieldItemsList(...)");
    Collection rows = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
    for(Object item: items) {
      // The private helper needs an instance, so this static method reaches it through INSTANCE.
      SalesforceRecordMapper mapper = SalesforceRecordMapper.INSTANCE;
      salesforce.RecordDescribeLayouts.RecordLayoutItem itemProto = (salesforce.RecordDescribeLayouts.RecordLayoutItem)item;
      Iterable components = itemProto.getComponentsList();
      Intrinsics.checkNotNullExpressionValue(components, "getComponentsList(...)");
      Collection specs = new ArrayList(CollectionsKt.collectionSizeOrDefault(components, 10));
      for(Object component: components) {
        salesforce.RecordDescribe.FieldMetadata metadataProto = ((salesforce.RecordDescribeLayouts.RecordLayoutItem.Component)component).getFieldMetadata();
        Intrinsics.checkNotNullExpressionValue(metadataProto, "getFieldMetadata(...)");
        ((List)specs).add(mapper.mapFieldMetadata(itemProto, metadataProto));
      }
      rows.add(((List)specs));
    }
    // flatten joins the per-item lists end to end, so CompactLayout does not keep the grouping by
    // layout item.
    return new CompactLayout(orgId, objectType, recordTypeId, CollectionsKt.flatten((Iterable)rows));
  }

  /**
   * Builds the record id from org, type and id, maps each named field in message order, and works
   * out a display name that falls back to a field's value when the record's own name is blank.
   */
  public static final ItemContent mapRecord(salesforce.Record recordProto) {
    Intrinsics.checkNotNullParameter(recordProto, "salesforceRecord");
    String orgId = recordProto.getOrgId();
    Intrinsics.checkNotNullExpressionValue(orgId, "getOrgId(...)");
    String type = recordProto.getType();
    Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
    String id = recordProto.getId();
    Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
    RecordId recordId = new RecordId(orgId, type, id);
    String typeLabel = recordProto.getTypeLabel();
    Intrinsics.checkNotNullExpressionValue(typeLabel, "getTypeLabel(...)");
    String typeLabelPlural = recordProto.getTypeLabelPlural();
    Intrinsics.checkNotNullExpressionValue(typeLabelPlural, "getTypeLabelPlural(...)");
    Iterable fields = recordProto.getFieldsList();
    Intrinsics.checkNotNullExpressionValue(fields, "getFieldsList(...)");
    Collection fieldValues = new ArrayList();
    Iterator iterator = fields.iterator();
    while(true) {
      if(!iterator.hasNext()) {
        break;
      }
      salesforce.Record.Field fieldProto = (salesforce.Record.Field)iterator.next();
      FieldValue fieldValue = null;
      // Fields without a name are dropped instead of mapped, so the result can hold fewer fields
      // than the message.
      if(fieldProto.hasName()) {
        Intrinsics.checkNotNull(fieldProto);
        fieldValue = SalesforceRecordMapper.INSTANCE.mapField(fieldProto);
      }
      if(fieldValue != null) {
        fieldValues.add(fieldValue);
      }
    }
    String name = recordProto.getName();
    Intrinsics.checkNotNull(name);
    // Blank means empty or whitespace only, so a name made only of spaces also leads to the
    // fallback below.
    if(kotlin.text.StringsKt.isBlank(name)) {
      name = null;
    }
    if(name == null) {
      // Fall back to the value of the record's name field.
      Iterable nameCandidates = recordProto.getFieldsList();
      Intrinsics.checkNotNullExpressionValue(nameCandidates, "getFieldsList(...)");
      salesforce.Record.Field nameField = null;
      for(Object candidate: nameCandidates) {
        salesforce.Record.Field candidateField = (salesforce.Record.Field)candidate;
        // The first field whose name matches the record's name-derived-from field wins, and later
        // fields with the same name are ignored.
        if(candidateField.hasName() && Intrinsics.areEqual(candidateField.getName(), recordProto.getNameDerivedFromField())) {
          nameField = candidateField;
          break;
        }
      }
      // The raw display value is used here even if that field is flagged empty, and a missing
      // field gives an empty name, so name is never null past this point.
      String nameValue = nameField == null ? null : nameField.getDisplayValue();
      name = nameValue == null ? "" : nameValue;
    }
    String recordType = recordProto.getRecordType();
    Intrinsics.checkNotNullExpressionValue(recordType, "getRecordType(...)");
    return new ItemContent(recordId, typeLabel, typeLabelPlural, ((List)fieldValues), name, recordType);
  }

  /**
   * The name is always written, and the field is marked empty when it has no display value. After
   * that, only the typed slot for the value's subtype is set, and only when that value is
   * non-null.
   */
  public static final salesforce.Record.Field toProtoField(FieldValue fieldValue) {
    Intrinsics.checkNotNullParameter(fieldValue, "change");
    salesforce.Record.Field.Builder builder = salesforce.Record.Field.newBuilder().setName(fieldValue.getInfo().getName());
    // The empty flag depends only on hasNoDisplayValue, independent of which typed value is
    // written below.
    if(fieldValue.hasNoDisplayValue()) {
      builder.setIsEmpty(true);
    }
    if(fieldValue instanceof FieldValue.StringField) {
      if(((FieldValue.StringField)fieldValue).getValue() != null) {
        // String, email, plain text area, picklist, phone and URL values all go back through the
        // display value slot, the same slot mapField reads them from.
        builder.setDisplayValue(((FieldValue.StringField)fieldValue).getValue());
      }
    }
    else if(fieldValue instanceof FieldValue.ReferenceField) {
      if(((FieldValue.ReferenceField)fieldValue).getReference() != null) {
        salesforce.Record.Field.ReferenceValue.Builder referenceBuilder = builder.getReferenceValueBuilder();
        referenceBuilder.setType(((FieldValue.ReferenceField)fieldValue).getReference().getType());
        // Type and id are written together, matching mapField, which only builds a reference when
        // both are non-empty.
        referenceBuilder.setIdBytes(((FieldValue.ReferenceField)fieldValue).getReference().getId());
      }
    }
    else if(fieldValue instanceof FieldValue.BooleanField) {
      if(((FieldValue.BooleanField)fieldValue).getValue() != null) {
        builder.setBooleanValue(((FieldValue.BooleanField)fieldValue).getValue());
      }
    }
    else if(fieldValue instanceof FieldValue.CurrencyField) {
      if(((FieldValue.CurrencyField)fieldValue).getValue() != null) {
        salesforce.Record.Field.CurrencyValue.Builder currencyBuilder = builder.getCurrencyValueBuilder();
        // The ISO code and label are written only when the amount is non-null; a currency field
        // with a null amount sends neither.
        currencyBuilder.setValue(((FieldValue.CurrencyField)fieldValue).getValue());
        currencyBuilder.setIsoCode(((FieldValue.CurrencyField)fieldValue).getIsoCode());
        currencyBuilder.setIsoLabel(((FieldValue.CurrencyField)fieldValue).getIsoLabel());
      }
    }
    else if(fieldValue instanceof FieldValue.DateField) {
      if(((FieldValue.DateField)fieldValue).getValue() != null) {
        // Formatted as an ISO local date, the same form LocalDate.parse accepts in mapField.
        builder.setDateValue(((FieldValue.DateField)fieldValue).getValue().format(DateTimeFormatter.ISO_LOCAL_DATE));
      }
    }
    else if(fieldValue instanceof FieldValue.DateTimeField) {
      if(((FieldValue.DateTimeField)fieldValue).getValue() != null) {
        // Converts milliseconds back to the microseconds the message holds; for example, 1,234 ms
        // becomes 1,234,000.
        builder.setDatetimeUsec(((FieldValue.DateTimeField)fieldValue).getValue().toEpochMilli() * 1000L);
      }
    }
    else if(fieldValue instanceof FieldValue.DoubleField) {
      if(((FieldValue.DoubleField)fieldValue).getValue() != null) {
        builder.setDoubleValue(((FieldValue.DoubleField)fieldValue).getValue().doubleValue());
      }
    }
    else if(fieldValue instanceof FieldValue.EmailField) {
      if(((FieldValue.EmailField)fieldValue).getValue() != null) {
        builder.setDisplayValue(((FieldValue.EmailField)fieldValue).getValue());
      }
    }
    else if(fieldValue instanceof FieldValue.IntegerField) {
      if(((FieldValue.IntegerField)fieldValue).getValue() != null) {
        builder.setIntegerValue(((FieldValue.IntegerField)fieldValue).getValue());
      }
    }
    else if(fieldValue instanceof FieldValue.PercentField) {
      if(((FieldValue.PercentField)fieldValue).getValue() != null) {
        builder.setPercentFloatValue(((FieldValue.PercentField)fieldValue).getValue());
      }
    }
    else if(fieldValue instanceof FieldValue.PlainTextAreaField) {
      if(((FieldValue.PlainTextAreaField)fieldValue).getValue() != null) {
        builder.setDisplayValue(((FieldValue.PlainTextAreaField)fieldValue).getValue());
      }
    }
    else if(fieldValue instanceof FieldValue.RichTextAreaField) {
      if(((FieldValue.RichTextAreaField)fieldValue).getRtmlValue() != null) {
        // Only the markup is written back; the text-only value that mapField read is not sent.
        builder.setRtml(((FieldValue.RichTextAreaField)fieldValue).getRtmlValue());
      }
    }
    else if(fieldValue instanceof FieldValue.PickListField) {
      if(((FieldValue.PickListField)fieldValue).getValue() != null) {
        builder.setDisplayValue(((FieldValue.PickListField)fieldValue).getValue());
      }
    }
    else if(fieldValue instanceof FieldValue.PhoneField) {
      if(((FieldValue.PhoneField)fieldValue).getValue() != null) {
        builder.setDisplayValue(((FieldValue.PhoneField)fieldValue).getValue());
      }
    }
    else if(fieldValue instanceof FieldValue.UrlField) {
      if(((FieldValue.UrlField)fieldValue).getValue() != null) {
        builder.setDisplayValue(((FieldValue.UrlField)fieldValue).getValue());
      }
    }
    else if(fieldValue instanceof FieldValue.UnsupportedField) {
      // Unsupported fields carry no value.
    }
    salesforce.Record.Field fieldProto = builder.build();
    Intrinsics.checkNotNullExpressionValue(fieldProto, "build(...)");
    return fieldProto;
  }
}
