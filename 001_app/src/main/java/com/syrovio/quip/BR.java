/*
 * Integer ids for bindable properties and layout variables, shared as compile-time constants by
 * the bindings that use them. A binding's setVariable compares the id it is handed against these;
 * SfdcLoadingRecordBindingImpl, for one, accepts only isProgressBarLoading, 19.
 * notifyPropertyChanged passes the same ids on to property observers.
 */
package com.syrovio.quip;

/**
 * Binding property ids of this module (the class the data-binding compiler generates beside
 * DataBinderMapperImpl). The ids are those of DataBinderMapperImpl's property names; hasValue,
 * text and placeholder, which the record editor's field models notify, follow them.
 */
public class BR {
  /**
   * Id 0 stands for all properties at once, so a notification with it tells observers to re-read
   * everything. The data-binding library reports LiveData changes with this id, which is why
   * onFieldChange in SfdcLoadingRecordBindingImpl tests fieldId == 0.
   */
  public static final int _all = 0;
  public static final int clear = 1;
  public static final int docTitle = 2;
  public static final int edited = 3;
  public static final int error = 4;
  public static final int field = 5;
  public static final int fieldBinder = 6;
  public static final int fieldClickHandler = 7;
  public static final int fieldData = 8;
  public static final int fieldInfo = 9;
  public static final int fieldInfoItemBinding = 10;
  public static final int fieldInfos = 11;
  public static final int fieldItemBinding = 12;
  public static final int fieldSearchString = 13;
  public static final int globalErrorMessage = 14;
  public static final int hasEdits = 15;
  public static final int highlighted = 16;
  public static final int hintText = 17;
  public static final int interactions = 18;
  public static final int isLoading = 19;
  public static final int isProgressBarLoading = 20;
  public static final int mentionClickListener = 21;
  public static final int mentionItem = 22;
  public static final int mentionItemBinding = 23;
  public static final int mentionItemDiff = 24;
  public static final int mentionItems = 25;
  public static final int objectItemBinding = 26;
  public static final int objectTypes = 27;
  public static final int onBack = 28;
  public static final int outlineSection = 29;
  public static final int outlineSectionClickHandler = 30;
  public static final int outlineSectionItemBinding = 31;
  public static final int outlineSections = 32;
  public static final int recordClickListener = 33;
  public static final int recordData = 34;
  public static final int recordSearchString = 35;
  public static final int salesforceObjectTypeInfo = 36;
  public static final int salesforceRecord = 37;
  public static final int searchString = 38;
  public static final int selectedField = 39;
  public static final int sfdcObjectTypeClickHandler = 40;
  public static final int sfdcObjectTypeDiff = 41;
  public static final int sfdcObjectTypeFilterString = 42;
  public static final int sfdcRecordDiff = 43;
  public static final int sfdcRecords = 44;
  public static final int state = 45;
  public static final int stringValue = 46;
  public static final int working = 47;
  /**
   * Ids 1 to 47 follow the alphabetical order of their names, and these three sit after it. The
   * values are constants compiled into each class that reads them, so renumbering an existing id
   * means rebuilding every user. A new property is safest at the next free number, 51.
   */
  public static final int hasValue = 48;
  public static final int placeholder = 49;
  public static final int text = 50;
}
