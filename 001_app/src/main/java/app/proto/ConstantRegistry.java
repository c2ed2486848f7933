/*
 * Builds, once on first use of the class, twenty-one entries read from descriptor.o() at indexes 0
 * through 20 plus a field accessor table for most of them, and returns these from package-private
 * getters. Most getters come in entry and table pairs; getKey39 returns entry 2 with no table,
 * while getVal37 returns the table on entry 19, whose entry has no getter. The Record2 pair reads
 * no field and asks e2.GeneratedMessageV3 for com.google.protobuf types by name.
 */
package app.proto;

/**
 * Descriptor holder of the messages that name ConstantRegistry: the generated file is absent, so it is written
 * from those messages' calls. Its descriptor data is empty like every holder's in app.proto, so
 * each getter hands out a descriptor and field accessor table of its own (see e2.Descriptors).
 */
public abstract class ConstantRegistry {
   /**
    * Declared first because each initializer below reads it and Java runs static initializers in
    * textual order; the first getter call runs all of them, and the JVM makes any other thread
    * calling in meanwhile wait until they finish.
    */
   private static final e2.k_2.h_2 descriptor = e2.k_2.h_2.t(new String[]{""}, new e2.k_2.h_2[0]);
   /**
    * Indexes 0 to 18 are read in one run and 19 and 20 later, each just above the table that needs
    * it, so every index from 0 to 20 is read once and the next free one is 21. A get or cast that
    * fails here aborts class initialization, giving ExceptionInInitializerError on first use and
    * NoClassDefFoundError afterwards.
    */
   private static final e2.k_2.b_2 messageType = (e2.k_2.b_2) descriptor.o().get(0);
   private static final e2.k_2.b_2 emptyMessageType = (e2.k_2.b_2) descriptor.o().get(1);
   private static final e2.k_2.b_2 key39Type = (e2.k_2.b_2) descriptor.o().get(2);
   private static final e2.k_2.b_2 groupEmptyType = (e2.k_2.b_2) descriptor.o().get(3);
   private static final e2.k_2.b_2 groupInfoType = (e2.k_2.b_2) descriptor.o().get(4);
   private static final e2.k_2.b_2 itemListType = (e2.k_2.b_2) descriptor.o().get(5);
   private static final e2.k_2.b_2 label2Type = (e2.k_2.b_2) descriptor.o().get(6);
   private static final e2.k_2.b_2 menuNodeType = (e2.k_2.b_2) descriptor.o().get(7);
   private static final e2.k_2.b_2 nameType = (e2.k_2.b_2) descriptor.o().get(8);
   private static final e2.k_2.b_2 nestedValueType = (e2.k_2.b_2) descriptor.o().get(9);
   private static final e2.k_2.b_2 pairType = (e2.k_2.b_2) descriptor.o().get(10);
   private static final e2.k_2.b_2 primaryTextMessageType = (e2.k_2.b_2) descriptor.o().get(11);
   private static final e2.k_2.b_2 descriptorInstanceType = (e2.k_2.b_2) descriptor.o().get(12);
   private static final e2.k_2.b_2 secondaryTextMessageType = (e2.k_2.b_2) descriptor.o().get(13);
   private static final e2.k_2.b_2 textMessageType = (e2.k_2.b_2) descriptor.o().get(14);
   private static final e2.k_2.b_2 textRunType = (e2.k_2.b_2) descriptor.o().get(15);
   private static final e2.k_2.b_2 titleSettingsType = (e2.k_2.b_2) descriptor.o().get(16);
   private static final e2.k_2.b_2 valueType = (e2.k_2.b_2) descriptor.o().get(17);
   private static final e2.k_2.b_2 viewVisibilityType = (e2.k_2.b_2) descriptor.o().get(18);
   /**
    * Tables are built from one entry and a fresh empty name array; tableFields pairs with
    * messageType at index 0, the entry getDescriptor returns.
    */
   private static final e2.u_2.f_2 tableFields = new e2.u_2.f_2(messageType, new String[0]);
   private static final e2.u_2.f_2 emptyMessageFields = new e2.u_2.f_2(emptyMessageType, new String[0]);
   /**
    * Entry 19 is declared here, beside its table, because an initializer may not name by its
    * simple name a static field declared below it.
    */
   private static final e2.k_2.b_2 val37Type = (e2.k_2.b_2) descriptor.o().get(19);
   private static final e2.u_2.f_2 val37Fields = new e2.u_2.f_2(val37Type, new String[0]);
   private static final e2.u_2.f_2 groupEmptyFields = new e2.u_2.f_2(groupEmptyType, new String[0]);
   private static final e2.u_2.f_2 groupInfoFields = new e2.u_2.f_2(groupInfoType, new String[0]);
   private static final e2.u_2.f_2 itemListFields = new e2.u_2.f_2(itemListType, new String[0]);
   private static final e2.u_2.f_2 label2Fields = new e2.u_2.f_2(label2Type, new String[0]);
   private static final e2.u_2.f_2 menuNodeFields = new e2.u_2.f_2(menuNodeType, new String[0]);
   private static final e2.u_2.f_2 nameFields = new e2.u_2.f_2(nameType, new String[0]);
   private static final e2.u_2.f_2 nestedValueFields = new e2.u_2.f_2(nestedValueType, new String[0]);
   private static final e2.u_2.f_2 pairFields = new e2.u_2.f_2(pairType, new String[0]);
   private static final e2.u_2.f_2 primaryTextMessageFields = new e2.u_2.f_2(primaryTextMessageType, new String[0]);
   private static final e2.k_2.b_2 fieldAccessorTableInstanceType = (e2.k_2.b_2) descriptor.o().get(20);
   private static final e2.u_2.f_2 fieldAccessorTableInstanceFields = new e2.u_2.f_2(fieldAccessorTableInstanceType, new String[0]);
   private static final e2.u_2.f_2 secondaryTextMessageFields = new e2.u_2.f_2(secondaryTextMessageType, new String[0]);
   private static final e2.u_2.f_2 textMessageFields = new e2.u_2.f_2(textMessageType, new String[0]);
   private static final e2.u_2.f_2 textRunFields = new e2.u_2.f_2(textRunType, new String[0]);
   private static final e2.u_2.f_2 titleSettingsFields = new e2.u_2.f_2(titleSettingsType, new String[0]);
   private static final e2.u_2.f_2 valueFields = new e2.u_2.f_2(valueType, new String[0]);
   private static final e2.u_2.f_2 viewVisibilityFields = new e2.u_2.f_2(viewVisibilityType, new String[0]);

   /**
    * Returns entry 0, not the descriptor field, which has no getter in this class.
    */
   static e2.k_2.b_2 getDescriptor() {
      return messageType;
   }

   static e2.u_2.f_2 getFieldAccessorTable() {
      return tableFields;
   }

   static e2.k_2.b_2 getEmptyMessageDescriptor() {
      return emptyMessageType;
   }

   static e2.u_2.f_2 getEmptyMessageAccessors() {
      return emptyMessageFields;
   }

   /**
    * Returns entry 2, which no table is built on; getVal37 below returns the table on entry 19, so
    * the two come from separate reads.
    */
   static e2.k_2.b_2 getKey39() {
      return key39Type;
   }

   static e2.u_2.f_2 getVal37() {
      return val37Fields;
   }

   static e2.u_2.f_2 groupEmptyAccessorTable() {
      return groupEmptyFields;
   }

   static e2.k_2.b_2 groupEmptyDescriptor() {
      return groupEmptyType;
   }

   static e2.u_2.f_2 groupInfoAccessorTable() {
      return groupInfoFields;
   }

   static e2.k_2.b_2 groupInfoDescriptor() {
      return groupInfoType;
   }

   static e2.u_2.f_2 getItemListFieldAccessorTable() {
      return itemListFields;
   }

   static e2.k_2.b_2 getItemListDescriptor() {
      return itemListType;
   }

   static e2.u_2.f_2 getLabel2FieldAccessorTable() {
      return label2Fields;
   }

   static e2.k_2.b_2 getLabel2Descriptor() {
      return label2Type;
   }

   static e2.k_2.b_2 getMenuNodeDescriptor() {
      return menuNodeType;
   }

   static e2.u_2.f_2 getMenuNodeFieldAccessorTable() {
      return menuNodeFields;
   }

   static e2.k_2.b_2 getNameDescriptor() {
      return nameType;
   }

   static e2.u_2.f_2 getNameAccessors() {
      return nameFields;
   }

   static e2.k_2.b_2 getNestedValueDescriptor() {
      return nestedValueType;
   }

   static e2.u_2.f_2 getNestedValueAccessors() {
      return nestedValueFields;
   }

   static e2.k_2.b_2 getPairDescriptor() {
      return pairType;
   }

   static e2.u_2.f_2 getPairFieldAccessorTable() {
      return pairFields;
   }

   static e2.k_2.b_2 getPrimaryTextMessageDescriptor() {
      return primaryTextMessageType;
   }

   static e2.u_2.f_2 getPrimaryTextMessageFieldAccessorTable() {
      return primaryTextMessageFields;
   }

   /**
    * This pair alone returns com.google.protobuf types, got on every call from
    * e2.GeneratedMessageV3 by the name string app.proto.Record2 rather than from a field; both
    * calls pass that same string, so renaming means changing both.
    */
   static com.google.protobuf.Descriptors.Descriptor getDescriptorInstance() {
      return e2.GeneratedMessageV3.runtimeDescriptor("app.proto.Record2");
   }

   static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getFieldAccessorTableInstance() {
      return e2.GeneratedMessageV3.runtimeTable("app.proto.Record2");
   }

   static e2.k_2.b_2 getSecondaryTextMessageDescriptor() {
      return secondaryTextMessageType;
   }

   static e2.u_2.f_2 getSecondaryTextMessageFieldAccessorTable() {
      return secondaryTextMessageFields;
   }

   static e2.k_2.b_2 getTextMessageDescriptor() {
      return textMessageType;
   }

   static e2.u_2.f_2 getTextMessageAccessorTable() {
      return textMessageFields;
   }

   static e2.k_2.b_2 getTextRunDescriptor() {
      return textRunType;
   }

   static e2.u_2.f_2 getTextRunFieldAccessorTable() {
      return textRunFields;
   }

   static e2.k_2.b_2 getTitleSettingsDescriptor() {
      return titleSettingsType;
   }

   static e2.u_2.f_2 getTitleSettingsAccessorTable() {
      return titleSettingsFields;
   }

   static e2.k_2.b_2 getValueDescriptor() {
      return valueType;
   }

   static e2.u_2.f_2 getValueFieldAccessorTable() {
      return valueFields;
   }

   static e2.k_2.b_2 getViewVisibilityDescriptor() {
      return viewVisibilityType;
   }

   /**
    * Like every field-backed getter here, returns the same instance on each call; being
    * package-private, it is reachable only from code in app.proto.
    */
   static e2.u_2.f_2 getViewVisibilityAccessorTable() {
      return viewVisibilityFields;
   }
}
