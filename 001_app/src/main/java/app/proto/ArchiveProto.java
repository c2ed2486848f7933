/*
 * Builds, once when the class first initializes, a fixed store of descriptor entries and field
 * accessor tables, and serves them through package-private static getters to code in app.proto.
 * The descriptor field is created first; fifty-eight entries are then read from descriptor.o() by
 * index, 0 through 57, and most are wrapped in an e2.u_2.f_2 table. Getters mostly come in pairs
 * per message, one returning an entry and one a table, while the keyNN getters return only an
 * entry and the valNN getters only a table. Four getter pairs build nothing here and instead ask
 * e2.GeneratedMessageV3 for com.google.protobuf types by a name string.
 */
package app.proto;

/**
 * Descriptor holder of the messages that name ArchiveProto: the generated file is absent, so it is written
 * from those messages' calls. Its descriptor data is empty like every holder's in app.proto, so
 * each getter hands out a descriptor and field accessor table of its own (see e2.Descriptors).
 */
public abstract class ArchiveProto {
   /**
    * Must stay the first static field. Java runs static initializers in textual order, and every
    * field below reads descriptor.o(); naming descriptor by its simple name in an earlier
    * initializer is an illegal forward reference and does not compile. The JVM runs this
    * initialization once, on the first call to any getter, and makes other threads that call in
    * meanwhile wait, so no caller sees a field half built.
    */
   private static final e2.k_2.h_2 descriptor = e2.k_2.h_2.t(new String[]{""}, new e2.k_2.h_2[0]);
   /**
    * Indexes 0 to 47 are read here in one run. Each get and cast runs during class initialization,
    * so a get that throws or an entry that is not an e2.k_2.b_2 fails there; Java then reports
    * ExceptionInInitializerError on that first use of ArchiveProto and NoClassDefFoundError on
    * every later one, so one bad line disables every getter in the class.
    */
   private static final e2.k_2.b_2 accountInfoType = (e2.k_2.b_2) descriptor.o().get(0);
   private static final e2.k_2.b_2 annotationType = (e2.k_2.b_2) descriptor.o().get(1);
   private static final e2.k_2.b_2 atlasOptionsType = (e2.k_2.b_2) descriptor.o().get(2);
   private static final e2.k_2.b_2 componentEntryType = (e2.k_2.b_2) descriptor.o().get(3);
   private static final e2.k_2.b_2 configType = (e2.k_2.b_2) descriptor.o().get(4);
   private static final e2.k_2.b_2 configMessageType = (e2.k_2.b_2) descriptor.o().get(5);
   private static final e2.k_2.b_2 contactType = (e2.k_2.b_2) descriptor.o().get(6);
   /**
    * Entry 7 is what getDescriptor returns, and tableFields further down is built on it, so
    * getDescriptor and getFieldAccessorTable hand out a matching pair; the descriptor field itself
    * has no getter in this class.
    */
   private static final e2.k_2.b_2 messageType = (e2.k_2.b_2) descriptor.o().get(7);
   private static final e2.k_2.b_2 emptyType = (e2.k_2.b_2) descriptor.o().get(8);
   /**
    * Entry 9 gets no table anywhere below; folderMoveRequest returns it alone.
    */
   private static final e2.k_2.b_2 folderMoveRequestType = (e2.k_2.b_2) descriptor.o().get(9);
   private static final e2.k_2.b_2 emptyMessage12Type = (e2.k_2.b_2) descriptor.o().get(10);
   private static final e2.k_2.b_2 emptyMessage13Type = (e2.k_2.b_2) descriptor.o().get(11);
   private static final e2.k_2.b_2 emptyMessage14Type = (e2.k_2.b_2) descriptor.o().get(12);
   /**
    * key38Type and the other keyNN entries, at indexes 13, 15, 22, 30, 40, 43 and 46, are likewise
    * never wrapped in a table; their getters return the bare entry, and the valNN tables that sit
    * beside them in the getter list are built on separate entries.
    */
   private static final e2.k_2.b_2 key38Type = (e2.k_2.b_2) descriptor.o().get(13);
   private static final e2.k_2.b_2 emptyMessage5Type = (e2.k_2.b_2) descriptor.o().get(14);
   private static final e2.k_2.b_2 key54Type = (e2.k_2.b_2) descriptor.o().get(15);
   private static final e2.k_2.b_2 emptyMessage7Type = (e2.k_2.b_2) descriptor.o().get(16);
   private static final e2.k_2.b_2 emptyMessage8Type = (e2.k_2.b_2) descriptor.o().get(17);
   private static final e2.k_2.b_2 emptyMessage9Type = (e2.k_2.b_2) descriptor.o().get(18);
   private static final e2.k_2.b_2 folderLookupType = (e2.k_2.b_2) descriptor.o().get(19);
   private static final e2.k_2.b_2 emptySettingsType = (e2.k_2.b_2) descriptor.o().get(20);
   private static final e2.k_2.b_2 featureConfigType = (e2.k_2.b_2) descriptor.o().get(21);
   private static final e2.k_2.b_2 key12Type = (e2.k_2.b_2) descriptor.o().get(22);
   private static final e2.k_2.b_2 itemListMessageType = (e2.k_2.b_2) descriptor.o().get(23);
   private static final e2.k_2.b_2 labelType = (e2.k_2.b_2) descriptor.o().get(24);
   private static final e2.k_2.b_2 membershipType = (e2.k_2.b_2) descriptor.o().get(25);
   private static final e2.k_2.b_2 pageSettingsType = (e2.k_2.b_2) descriptor.o().get(26);
   private static final e2.k_2.b_2 preferencesType = (e2.k_2.b_2) descriptor.o().get(27);
   private static final e2.k_2.b_2 reactionType = (e2.k_2.b_2) descriptor.o().get(28);
   private static final e2.k_2.b_2 record4Type = (e2.k_2.b_2) descriptor.o().get(29);
   private static final e2.k_2.b_2 key19Type = (e2.k_2.b_2) descriptor.o().get(30);
   private static final e2.k_2.b_2 regionSettingsType = (e2.k_2.b_2) descriptor.o().get(31);
   private static final e2.k_2.b_2 resourceRecord2Type = (e2.k_2.b_2) descriptor.o().get(32);
   private static final e2.k_2.b_2 searchRequestType = (e2.k_2.b_2) descriptor.o().get(33);
   private static final e2.k_2.b_2 settingsMessageType = (e2.k_2.b_2) descriptor.o().get(34);
   private static final e2.k_2.b_2 settingsProfileType = (e2.k_2.b_2) descriptor.o().get(35);
   private static final e2.k_2.b_2 singleStringMessageType = (e2.k_2.b_2) descriptor.o().get(36);
   private static final e2.k_2.b_2 stringMessageType = (e2.k_2.b_2) descriptor.o().get(37);
   private static final e2.k_2.b_2 stringSettingType = (e2.k_2.b_2) descriptor.o().get(38);
   private static final e2.k_2.b_2 textLabelType = (e2.k_2.b_2) descriptor.o().get(39);
   private static final e2.k_2.b_2 key40Type = (e2.k_2.b_2) descriptor.o().get(40);
   private static final e2.k_2.b_2 textMessage3Type = (e2.k_2.b_2) descriptor.o().get(41);
   private static final e2.k_2.b_2 textMessage5Type = (e2.k_2.b_2) descriptor.o().get(42);
   private static final e2.k_2.b_2 key10Type = (e2.k_2.b_2) descriptor.o().get(43);
   private static final e2.k_2.b_2 textValueType = (e2.k_2.b_2) descriptor.o().get(44);
   private static final e2.k_2.b_2 threeStringFlagMessageType = (e2.k_2.b_2) descriptor.o().get(45);
   private static final e2.k_2.b_2 key3Type = (e2.k_2.b_2) descriptor.o().get(46);
   private static final e2.k_2.b_2 wrappedValueType = (e2.k_2.b_2) descriptor.o().get(47);
   /**
    * Each table is built from one entry and a fresh empty name array. Because the initializer
    * names its entry field, that field has to be declared above it, which is why entries 48 to 57
    * appear further down, each just before its table, instead of in the first run.
    */
   private static final e2.u_2.f_2 accountInfoFields = new e2.u_2.f_2(accountInfoType, new String[0]);
   private static final e2.u_2.f_2 annotationFields = new e2.u_2.f_2(annotationType, new String[0]);
   private static final e2.u_2.f_2 atlasOptionsFields = new e2.u_2.f_2(atlasOptionsType, new String[0]);
   private static final e2.u_2.f_2 componentEntryFields = new e2.u_2.f_2(componentEntryType, new String[0]);
   private static final e2.u_2.f_2 configFields = new e2.u_2.f_2(configType, new String[0]);
   private static final e2.u_2.f_2 configMessageFields = new e2.u_2.f_2(configMessageType, new String[0]);
   private static final e2.u_2.f_2 contactFields = new e2.u_2.f_2(contactType, new String[0]);
   /**
    * Entries 48 to 57 continue the index count where the first run stopped, so every index from 0
    * to 57 is read exactly once and an entry added to this class takes index 58. Entry 48 has no
    * getter of its own: fieldAccessorTable returns only its table.
    */
   private static final e2.k_2.b_2 fieldType = (e2.k_2.b_2) descriptor.o().get(48);
   private static final e2.u_2.f_2 fieldFields = new e2.u_2.f_2(fieldType, new String[0]);
   private static final e2.u_2.f_2 emptyFields = new e2.u_2.f_2(emptyType, new String[0]);
   /**
    * Entry 49 likewise backs only a table, the one getFileTable returns.
    */
   private static final e2.k_2.b_2 fileType = (e2.k_2.b_2) descriptor.o().get(49);
   private static final e2.u_2.f_2 fileFields = new e2.u_2.f_2(fileType, new String[0]);
   private static final e2.u_2.f_2 emptyMessage12Fields = new e2.u_2.f_2(emptyMessage12Type, new String[0]);
   private static final e2.u_2.f_2 emptyMessage13Fields = new e2.u_2.f_2(emptyMessage13Type, new String[0]);
   private static final e2.u_2.f_2 emptyMessage14Fields = new e2.u_2.f_2(emptyMessage14Type, new String[0]);
   /**
    * The valNN tables wrap entries 50, 51, 52, 54, 56 and 57, none of which has a getter for the
    * entry itself; getVal36, for instance, hands out the table on entry 50 while getKey38 hands
    * out entry 13.
    */
   private static final e2.k_2.b_2 val36Type = (e2.k_2.b_2) descriptor.o().get(50);
   private static final e2.u_2.f_2 val36Fields = new e2.u_2.f_2(val36Type, new String[0]);
   private static final e2.u_2.f_2 emptyMessage5Fields = new e2.u_2.f_2(emptyMessage5Type, new String[0]);
   private static final e2.k_2.b_2 val51Type = (e2.k_2.b_2) descriptor.o().get(51);
   private static final e2.u_2.f_2 val51Fields = new e2.u_2.f_2(val51Type, new String[0]);
   private static final e2.u_2.f_2 emptyMessage7Fields = new e2.u_2.f_2(emptyMessage7Type, new String[0]);
   private static final e2.u_2.f_2 emptyMessage8Fields = new e2.u_2.f_2(emptyMessage8Type, new String[0]);
   private static final e2.u_2.f_2 emptyMessage9Fields = new e2.u_2.f_2(emptyMessage9Type, new String[0]);
   private static final e2.u_2.f_2 folderLookupFields = new e2.u_2.f_2(folderLookupType, new String[0]);
   private static final e2.u_2.f_2 emptySettingsFields = new e2.u_2.f_2(emptySettingsType, new String[0]);
   private static final e2.u_2.f_2 tableFields = new e2.u_2.f_2(messageType, new String[0]);
   private static final e2.u_2.f_2 featureConfigFields = new e2.u_2.f_2(featureConfigType, new String[0]);
   private static final e2.k_2.b_2 val11Type = (e2.k_2.b_2) descriptor.o().get(52);
   private static final e2.u_2.f_2 val11Fields = new e2.u_2.f_2(val11Type, new String[0]);
   private static final e2.u_2.f_2 itemListMessageFields = new e2.u_2.f_2(itemListMessageType, new String[0]);
   private static final e2.u_2.f_2 labelFields = new e2.u_2.f_2(labelType, new String[0]);
   private static final e2.u_2.f_2 membershipFields = new e2.u_2.f_2(membershipType, new String[0]);
   private static final e2.u_2.f_2 pageSettingsFields = new e2.u_2.f_2(pageSettingsType, new String[0]);
   private static final e2.u_2.f_2 preferencesFields = new e2.u_2.f_2(preferencesType, new String[0]);
   /**
    * Entry 53 backs only internalGetFields, which internalGetFieldAccessorTable returns; no getter
    * returns the entry itself.
    */
   private static final e2.k_2.b_2 internalGetType = (e2.k_2.b_2) descriptor.o().get(53);
   private static final e2.u_2.f_2 internalGetFields = new e2.u_2.f_2(internalGetType, new String[0]);
   private static final e2.u_2.f_2 reactionFields = new e2.u_2.f_2(reactionType, new String[0]);
   private static final e2.u_2.f_2 record4Fields = new e2.u_2.f_2(record4Type, new String[0]);
   private static final e2.k_2.b_2 val18Type = (e2.k_2.b_2) descriptor.o().get(54);
   private static final e2.u_2.f_2 val18Fields = new e2.u_2.f_2(val18Type, new String[0]);
   private static final e2.u_2.f_2 regionSettingsFields = new e2.u_2.f_2(regionSettingsType, new String[0]);
   private static final e2.u_2.f_2 resourceRecord2Fields = new e2.u_2.f_2(resourceRecord2Type, new String[0]);
   private static final e2.u_2.f_2 searchRequestFields = new e2.u_2.f_2(searchRequestType, new String[0]);
   private static final e2.u_2.f_2 settingsMessageFields = new e2.u_2.f_2(settingsMessageType, new String[0]);
   private static final e2.u_2.f_2 settingsProfileFields = new e2.u_2.f_2(settingsProfileType, new String[0]);
   private static final e2.u_2.f_2 singleStringMessageFields = new e2.u_2.f_2(singleStringMessageType, new String[0]);
   private static final e2.u_2.f_2 stringMessageFields = new e2.u_2.f_2(stringMessageType, new String[0]);
   private static final e2.u_2.f_2 stringSettingFields = new e2.u_2.f_2(stringSettingType, new String[0]);
   private static final e2.u_2.f_2 textLabelFields = new e2.u_2.f_2(textLabelType, new String[0]);
   /**
    * Entry 55 backs only textMessageFields, served by getTextMessageAccessorTable; it is a
    * different entry from textMessage3Type and textMessage5Type.
    */
   private static final e2.k_2.b_2 textMessageType = (e2.k_2.b_2) descriptor.o().get(55);
   private static final e2.u_2.f_2 textMessageFields = new e2.u_2.f_2(textMessageType, new String[0]);
   private static final e2.u_2.f_2 textMessage3Fields = new e2.u_2.f_2(textMessage3Type, new String[0]);
   private static final e2.u_2.f_2 textMessage5Fields = new e2.u_2.f_2(textMessage5Type, new String[0]);
   private static final e2.k_2.b_2 val10Type = (e2.k_2.b_2) descriptor.o().get(56);
   private static final e2.u_2.f_2 val10Fields = new e2.u_2.f_2(val10Type, new String[0]);
   private static final e2.u_2.f_2 textValueFields = new e2.u_2.f_2(textValueType, new String[0]);
   private static final e2.u_2.f_2 threeStringFlagMessageFields = new e2.u_2.f_2(threeStringFlagMessageType, new String[0]);
   private static final e2.k_2.b_2 val3Type = (e2.k_2.b_2) descriptor.o().get(57);
   private static final e2.u_2.f_2 val3Fields = new e2.u_2.f_2(val3Type, new String[0]);
   /**
    * The last static field set during initialization; from here on every getter reads only final
    * fields, so repeated calls return the same objects.
    */
   private static final e2.u_2.f_2 wrappedValueFields = new e2.u_2.f_2(wrappedValueType, new String[0]);

   /**
    * Every getter in this class is package-private, so only code in app.proto can call it, and
    * each returns a field fixed during initialization without building anything; the first call to
    * any of them pays for all entries and tables at once.
    */
   static e2.k_2.b_2 getAccountInfoDescriptor() {
      return accountInfoType;
   }

   static e2.u_2.f_2 getAccountInfoFieldAccessorTable() {
      return accountInfoFields;
   }

   static e2.k_2.b_2 getAnnotationDescriptor() {
      return annotationType;
   }

   static e2.u_2.f_2 getAnnotationFieldAccessorTable() {
      return annotationFields;
   }

   static e2.u_2.f_2 getAtlasOptionsFieldAccessorTable() {
      return atlasOptionsFields;
   }

   static e2.k_2.b_2 getAtlasOptionsDescriptor() {
      return atlasOptionsType;
   }

   static e2.k_2.b_2 getComponentEntryDescriptor() {
      return componentEntryType;
   }

   static e2.u_2.f_2 getComponentEntryFieldAccessorTable() {
      return componentEntryFields;
   }

   static e2.k_2.b_2 getConfigDescriptor() {
      return configType;
   }

   static e2.u_2.f_2 getConfigFieldAccessorTable() {
      return configFields;
   }

   static e2.k_2.b_2 getConfigMessageDescriptor() {
      return configMessageType;
   }

   static e2.u_2.f_2 getConfigMessageFieldAccessorTable() {
      return configMessageFields;
   }

   static e2.k_2.b_2 getContactDescriptor() {
      return contactType;
   }

   static e2.u_2.f_2 getContactFieldAccessorTable() {
      return contactFields;
   }

   /**
    * Returns the table on entry 48; the entry behind it is not reachable through any getter.
    */
   static e2.u_2.f_2 fieldAccessorTable() {
      return fieldFields;
   }

   /**
    * Returns entry 7, the same entry that getFieldAccessorTable's table is built on.
    */
   static e2.k_2.b_2 getDescriptor() {
      return messageType;
   }

   static e2.k_2.b_2 getEmptyDescriptor() {
      return emptyType;
   }

   static e2.u_2.f_2 getEmptyFieldAccessorTable() {
      return emptyFields;
   }

   /**
    * Returns entry 9, for which no table exists in this class.
    */
   static e2.k_2.b_2 folderMoveRequest() {
      return folderMoveRequestType;
   }

   /**
    * Returns the table on entry 49; no getter returns that entry.
    */
   static e2.u_2.f_2 getFileTable() {
      return fileFields;
   }

   static e2.k_2.b_2 getEmptyMessage12Descriptor() {
      return emptyMessage12Type;
   }

   static e2.u_2.f_2 getEmptyMessage12FieldAccessorTable() {
      return emptyMessage12Fields;
   }

   static e2.k_2.b_2 getEmptyMessage13Descriptor() {
      return emptyMessage13Type;
   }

   static e2.u_2.f_2 getEmptyMessage13FieldAccessorTable() {
      return emptyMessage13Fields;
   }

   static e2.k_2.b_2 getEmptyMessage14Descriptor() {
      return emptyMessage14Type;
   }

   static e2.u_2.f_2 getEmptyMessage14FieldAccessorTable() {
      return emptyMessage14Fields;
   }

   /**
    * Returns the table on entry 50; getKey38 just below returns entry 13, so the two come from
    * different reads.
    */
   static e2.u_2.f_2 getVal36() {
      return val36Fields;
   }

   static e2.k_2.b_2 getKey38() {
      return key38Type;
   }

   static e2.k_2.b_2 emptyMessage5Descriptor() {
      return emptyMessage5Type;
   }

   static e2.u_2.f_2 emptyMessage5FieldAccessorTable() {
      return emptyMessage5Fields;
   }

   static e2.k_2.b_2 getKey54() {
      return key54Type;
   }

   static e2.u_2.f_2 getVal51() {
      return val51Fields;
   }

   static e2.k_2.b_2 getEmptyMessage7Descriptor() {
      return emptyMessage7Type;
   }

   static e2.u_2.f_2 getEmptyMessage7FieldAccessorTable() {
      return emptyMessage7Fields;
   }

   static e2.k_2.b_2 getEmptyMessage8Descriptor() {
      return emptyMessage8Type;
   }

   static e2.u_2.f_2 getEmptyMessage8FieldAccessorTable() {
      return emptyMessage8Fields;
   }

   /**
    * This pair, like the ItemListMessage, ResourceRecord2 and TextMessage3 pairs below, returns
    * com.google.protobuf types instead of a field: each call passes the name string
    * app.proto.EmptyMessage9 to e2.GeneratedMessageV3, so both getters rely on the same string and
    * a rename has to change both. Nothing in this class keeps the answer, so what a repeated call
    * returns depends on that lookup.
    */
   static com.google.protobuf.Descriptors.Descriptor getEmptyMessage9Descriptor() {
      return e2.GeneratedMessageV3.runtimeDescriptor("app.proto.EmptyMessage9");
   }

   static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getEmptyMessage9FieldAccessorTable() {
      return e2.GeneratedMessageV3.runtimeTable("app.proto.EmptyMessage9");
   }

   static e2.k_2.b_2 getFolderLookupDescriptor() {
      return folderLookupType;
   }

   static e2.u_2.f_2 getFolderLookupAccessorTable() {
      return folderLookupFields;
   }

   static e2.k_2.b_2 emptySettingsDescriptor() {
      return emptySettingsType;
   }

   static e2.u_2.f_2 emptySettingsAccessorTable() {
      return emptySettingsFields;
   }

   static e2.u_2.f_2 getFieldAccessorTable() {
      return tableFields;
   }

   static e2.k_2.b_2 getFeatureConfigDescriptor() {
      return featureConfigType;
   }

   static e2.u_2.f_2 getFeatureConfigFieldAccessorTable() {
      return featureConfigFields;
   }

   static e2.k_2.b_2 getKey12() {
      return key12Type;
   }

   static e2.u_2.f_2 getVal11() {
      return val11Fields;
   }

   /**
    * Same name lookup as the EmptyMessage9 pair, keyed by app.proto.ItemListMessage in both calls.
    */
   static com.google.protobuf.Descriptors.Descriptor getItemListMessageDescriptor() {
      return e2.GeneratedMessageV3.runtimeDescriptor("app.proto.ItemListMessage");
   }

   static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getItemListMessageFieldAccessorTable() {
      return e2.GeneratedMessageV3.runtimeTable("app.proto.ItemListMessage");
   }

   static e2.k_2.b_2 getLabelDescriptor() {
      return labelType;
   }

   static e2.u_2.f_2 getLabelFieldAccessorTable() {
      return labelFields;
   }

   static e2.k_2.b_2 getMembershipDescriptor() {
      return membershipType;
   }

   static e2.u_2.f_2 getMembershipFieldAccessorTable() {
      return membershipFields;
   }

   static e2.k_2.b_2 getPageSettingsDescriptor() {
      return pageSettingsType;
   }

   static e2.u_2.f_2 getPageSettingsFieldAccessorTable() {
      return pageSettingsFields;
   }

   static e2.u_2.f_2 getPreferencesFieldAccessorTable() {
      return preferencesFields;
   }

   static e2.k_2.b_2 getPreferencesDescriptor() {
      return preferencesType;
   }

   /**
    * Returns the table on entry 53, whose entry has no getter.
    */
   static e2.u_2.f_2 internalGetFieldAccessorTable() {
      return internalGetFields;
   }

   static e2.k_2.b_2 getReactionDescriptor() {
      return reactionType;
   }

   static e2.u_2.f_2 getReactionFieldAccessorTable() {
      return reactionFields;
   }

   static e2.k_2.b_2 record4Descriptor() {
      return record4Type;
   }

   static e2.u_2.f_2 record4FieldAccessorTable() {
      return record4Fields;
   }

   /**
    * Returns the table on entry 54; getKey19 below returns entry 30.
    */
   static e2.u_2.f_2 getVal18() {
      return val18Fields;
   }

   static e2.k_2.b_2 getKey19() {
      return key19Type;
   }

   static e2.k_2.b_2 regionSettingsDescriptor() {
      return regionSettingsType;
   }

   static e2.u_2.f_2 regionSettingsAccessorTable() {
      return regionSettingsFields;
   }

   /**
    * Name lookup again, with app.proto.ResourceRecord2 passed to both calls.
    */
   static com.google.protobuf.Descriptors.Descriptor getResourceRecord2Descriptor() {
      return e2.GeneratedMessageV3.runtimeDescriptor("app.proto.ResourceRecord2");
   }

   static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getResourceRecord2FieldAccessorTable() {
      return e2.GeneratedMessageV3.runtimeTable("app.proto.ResourceRecord2");
   }

   static e2.k_2.b_2 getSearchRequestDescriptor() {
      return searchRequestType;
   }

   static e2.u_2.f_2 getSearchRequestFieldAccessorTable() {
      return searchRequestFields;
   }

   static e2.k_2.b_2 getSettingsMessageDescriptor() {
      return settingsMessageType;
   }

   static e2.u_2.f_2 getSettingsMessageFieldAccessorTable() {
      return settingsMessageFields;
   }

   static e2.k_2.b_2 getSettingsProfileDescriptor() {
      return settingsProfileType;
   }

   static e2.u_2.f_2 getSettingsProfileFieldAccessorTable() {
      return settingsProfileFields;
   }

   static e2.k_2.b_2 getSingleStringMessageDescriptor() {
      return singleStringMessageType;
   }

   static e2.u_2.f_2 getSingleStringMessageAccessorTable() {
      return singleStringMessageFields;
   }

   static e2.k_2.b_2 stringMessageDescriptor() {
      return stringMessageType;
   }

   static e2.u_2.f_2 stringMessageFieldAccessorTable() {
      return stringMessageFields;
   }

   static e2.k_2.b_2 getStringSettingDescriptor() {
      return stringSettingType;
   }

   static e2.u_2.f_2 getStringSettingAccessorTable() {
      return stringSettingFields;
   }

   static e2.k_2.b_2 getTextLabelDescriptor() {
      return textLabelType;
   }

   static e2.u_2.f_2 getTextLabelFieldAccessorTable() {
      return textLabelFields;
   }

   /**
    * Returns the table on entry 55; no getter returns that entry.
    */
   static e2.u_2.f_2 getTextMessageAccessorTable() {
      return textMessageFields;
   }

   static e2.k_2.b_2 getKey40() {
      return key40Type;
   }

   /**
    * Name lookup with app.proto.TextMessage3, while the TextMessage5 pair below reads fields
    * instead.
    */
   static com.google.protobuf.Descriptors.Descriptor getTextMessage3Descriptor() {
      return e2.GeneratedMessageV3.runtimeDescriptor("app.proto.TextMessage3");
   }

   static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getTextMessage3FieldAccessorTable() {
      return e2.GeneratedMessageV3.runtimeTable("app.proto.TextMessage3");
   }

   static e2.k_2.b_2 getTextMessage5Descriptor() {
      return textMessage5Type;
   }

   static e2.u_2.f_2 getTextMessage5FieldAccessorTable() {
      return textMessage5Fields;
   }

   /**
    * Returns the table on entry 56; getKey10 below returns entry 43.
    */
   static e2.u_2.f_2 getVal10() {
      return val10Fields;
   }

   static e2.k_2.b_2 getKey10() {
      return key10Type;
   }

   static e2.k_2.b_2 getTextValueDescriptor() {
      return textValueType;
   }

   static e2.u_2.f_2 getTextValueFieldAccessorTable() {
      return textValueFields;
   }

   static e2.k_2.b_2 getThreeStringFlagMessageDescriptor() {
      return threeStringFlagMessageType;
   }

   static e2.u_2.f_2 getThreeStringFlagMessageAccessorTable() {
      return threeStringFlagMessageFields;
   }

   /**
    * Returns the table on entry 57, the highest index read; getKey3 below returns entry 46.
    */
   static e2.u_2.f_2 getVal3() {
      return val3Fields;
   }

   static e2.k_2.b_2 getKey3() {
      return key3Type;
   }

   static e2.k_2.b_2 getWrappedValueDescriptor() {
      return wrappedValueType;
   }

   /**
    * Returns the table on entry 47, the last entry of the first run of reads.
    */
   static e2.u_2.f_2 getWrappedValueFieldAccessorTable() {
      return wrappedValueFields;
   }
}
