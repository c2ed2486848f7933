/*
 * Holds the message types of one schema and an accessor table for each in static fields, and hands
 * them to the rest of the package through package-private static getters. At class load, entries
 * is built from three strings and an array of five dependency file descriptors. Its elements are
 * then read by position (0 to 96) and cast, and the tables are constructed from those types, all
 * in textual order. Twenty-three of the getters read none of these fields. They pass a fully
 * qualified message name to e2.GeneratedMessageV3 and return com.google.protobuf types.
 */
package app.proto;

import options.DescriptorBuilder;
import app.repoinfo.InfoProto;
import proto.Defaults;

/**
 * Declared abstract and holding only static members, so it is never instantiated. By Java's
 * class-initialization rules, the first call to any getter runs every initializer below, top to
 * bottom, before the getter body executes. If any initializer throws, for example on a failed
 * cast, the class fails to initialize. Later uses then fail as well, so one bad position breaks
 * every getter here, not just its own.
 */
public abstract class ImageProto {
  // Built from the serialized schema parts and the files it depends on.
  private static e2.k_2.h_2 entries =
      e2.k_2.h_2.t(
          new String[] {
            "",
            "",
            ""
          },
          new e2.Descriptors.FileDescriptor[] {
            SharingProto.getDescriptor(),
            Defaults.getFileDescriptor(),
            SchemaLoader.getFileDescriptor(),
            DescriptorBuilder.getDescriptor(),
            InfoProto.getDescriptor()
          });

  // The message types of this file and their field accessor tables, by the names the messages
  // call; the descriptor data being empty, each is one more type of entries.
  private static final e2.k_2.b_2 annotationType = (e2.k_2.b_2) entries.o().get(0);
  /**
   * Positions are fixed by hand: coordinatesType is index 1, the second element, and each
   * following field takes the next index up to labelType at 88. Swapping two indexes still
   * compiles. As long as both elements cast to b_2, each getter then quietly returns another
   * message's type, so these numbers must follow the element order of entries.
   */
  private static final e2.k_2.b_2 coordinatesType = (e2.k_2.b_2) entries.o().get(1);
  private static final e2.k_2.b_2 appDescriptorType = (e2.k_2.b_2) entries.o().get(2);
  private static final e2.k_2.b_2 itemType = (e2.k_2.b_2) entries.o().get(3);
  private static final e2.k_2.b_2 metadataType = (e2.k_2.b_2) entries.o().get(4);
  private static final e2.k_2.b_2 entryType = (e2.k_2.b_2) entries.o().get(5);
  private static final e2.k_2.b_2 sectionsType = (e2.k_2.b_2) entries.o().get(6);
  private static final e2.k_2.b_2 sectionType = (e2.k_2.b_2) entries.o().get(7);
  private static final e2.k_2.b_2 authSettingsType = (e2.k_2.b_2) entries.o().get(8);
  private static final e2.k_2.b_2 chatAttachmentType = (e2.k_2.b_2) entries.o().get(9);
  private static final e2.k_2.b_2 documentType = (e2.k_2.b_2) entries.o().get(10);
  private static final e2.k_2.b_2 previewType = (e2.k_2.b_2) entries.o().get(11);
  private static final e2.k_2.b_2 driveItemType = (e2.k_2.b_2) entries.o().get(12);
  /**
   * Index 13, with its table at emptyMessageFields and both getters further down.
   */
  private static final e2.k_2.b_2 emptyMessageType = (e2.k_2.b_2) entries.o().get(13);
  private static final e2.k_2.b_2 enumSettingType = (e2.k_2.b_2) entries.o().get(14);
  private static final e2.k_2.b_2 batchType = (e2.k_2.b_2) entries.o().get(15);
  private static final e2.k_2.b_2 sectionItemType = (e2.k_2.b_2) entries.o().get(16);
  private static final e2.k_2.b_2 marginsType = (e2.k_2.b_2) entries.o().get(17);
  private static final e2.k_2.b_2 chainType = (e2.k_2.b_2) entries.o().get(18);
  private static final e2.k_2.b_2 readingType = (e2.k_2.b_2) entries.o().get(19);
  private static final e2.k_2.b_2 envelopeType = (e2.k_2.b_2) entries.o().get(20);
  /**
   * Index 21, returned as-is by S(); no table is built over this entry.
   */
  private static final e2.k_2.b_2 sType = (e2.k_2.b_2) entries.o().get(21);
  private static final e2.k_2.b_2 endpointType = (e2.k_2.b_2) entries.o().get(22);
  private static final e2.k_2.b_2 colorType = (e2.k_2.b_2) entries.o().get(23);
  private static final e2.k_2.b_2 waypointType = (e2.k_2.b_2) entries.o().get(24);
  private static final e2.k_2.b_2 borderType = (e2.k_2.b_2) entries.o().get(25);
  private static final e2.k_2.b_2 layoutType = (e2.k_2.b_2) entries.o().get(26);
  private static final e2.k_2.b_2 extrasType = (e2.k_2.b_2) entries.o().get(27);
  /**
   * A second envelope entry at index 28, separate from envelopeType at index 20. The trailing
   * underscore is all that tells the field names apart. envelopeDescriptor and
   * envelopeFieldAccessorTable return this one, while the get-prefixed envelope getters return
   * index 20.
   */
  private static final e2.k_2.b_2 envelopeType_ = (e2.k_2.b_2) entries.o().get(28);
  /**
   * Index 29 is returned by this class's getDescriptor() and also backs tableFields. So
   * getDescriptor and getFieldAccessorTable describe the same entry despite the field names.
   */
  private static final e2.k_2.b_2 messageType = (e2.k_2.b_2) entries.o().get(29);
  private static final e2.k_2.b_2 filterSpecType = (e2.k_2.b_2) entries.o().get(30);
  private static final e2.k_2.b_2 sourceType = (e2.k_2.b_2) entries.o().get(31);
  private static final e2.k_2.b_2 comparisonType = (e2.k_2.b_2) entries.o().get(32);
  /**
   * Index 33 gets a descriptor getter but no accessor table is built over it.
   */
  private static final e2.k_2.b_2 indexType = (e2.k_2.b_2) entries.o().get(33);
  /**
   * Index 34; slotHandle232() returns this type, while the neighbouring slotEntry235 and
   * slotEntry233 tables are built over indexes 91 and 92.
   */
  private static final e2.k_2.b_2 slotHandle232Type = (e2.k_2.b_2) entries.o().get(34);
  private static final e2.k_2.b_2 optionsType = (e2.k_2.b_2) entries.o().get(35);
  private static final e2.k_2.b_2 imageOptionsType = (e2.k_2.b_2) entries.o().get(36);
  private static final e2.k_2.b_2 issueReportType = (e2.k_2.b_2) entries.o().get(37);
  private static final e2.k_2.b_2 itemBatchType = (e2.k_2.b_2) entries.o().get(38);
  private static final e2.k_2.b_2 recordType = (e2.k_2.b_2) entries.o().get(39);
  private static final e2.k_2.b_2 labeledTextType = (e2.k_2.b_2) entries.o().get(40);
  private static final e2.k_2.b_2 tileType = (e2.k_2.b_2) entries.o().get(41);
  private static final e2.k_2.b_2 logRecordType = (e2.k_2.b_2) entries.o().get(42);
  private static final e2.k_2.b_2 longValueMessageType = (e2.k_2.b_2) entries.o().get(43);
  private static final e2.k_2.b_2 mediaDescriptorType = (e2.k_2.b_2) entries.o().get(44);
  private static final e2.k_2.b_2 messageContentType = (e2.k_2.b_2) entries.o().get(45);
  /**
   * Index 46 is exposed only through getKeyValueDescriptor; there is no matching table field.
   */
  private static final e2.k_2.b_2 keyValueType = (e2.k_2.b_2) entries.o().get(46);
  private static final e2.k_2.b_2 placeType = (e2.k_2.b_2) entries.o().get(47);
  private static final e2.k_2.b_2 profileInfoType = (e2.k_2.b_2) entries.o().get(48);
  private static final e2.k_2.b_2 profileInfo2Type = (e2.k_2.b_2) entries.o().get(49);
  private static final e2.k_2.b_2 profileRecordType = (e2.k_2.b_2) entries.o().get(50);
  private static final e2.k_2.b_2 pageType = (e2.k_2.b_2) entries.o().get(51);
  /**
   * Indexes 52 and 53 are returned by slotHandle126() and slotHandle128(). The slotEntry127, 129
   * and 131 tables use indexes 94, 95 and 93.
   */
  private static final e2.k_2.b_2 slotHandle126Type = (e2.k_2.b_2) entries.o().get(52);
  private static final e2.k_2.b_2 slotHandle128Type = (e2.k_2.b_2) entries.o().get(53);
  private static final e2.k_2.b_2 recordDetailsType = (e2.k_2.b_2) entries.o().get(54);
  private static final e2.k_2.b_2 attributesEntryType = (e2.k_2.b_2) entries.o().get(55);
  private static final e2.k_2.b_2 resourceRecordType = (e2.k_2.b_2) entries.o().get(56);
  private static final e2.k_2.b_2 searchQueryType = (e2.k_2.b_2) entries.o().get(57);
  private static final e2.k_2.b_2 filterType = (e2.k_2.b_2) entries.o().get(58);
  private static final e2.k_2.b_2 conditionType = (e2.k_2.b_2) entries.o().get(59);
  private static final e2.k_2.b_2 predicateType = (e2.k_2.b_2) entries.o().get(60);
  /**
   * The contiguous block ends here at index 88; indexes 89 to 96 are read further down, each next
   * to the table that uses it.
   */
  private static final e2.k_2.b_2 serverConfigType = (e2.k_2.b_2) entries.o().get(61);
  private static final e2.k_2.b_2 objectRefType = (e2.k_2.b_2) entries.o().get(62);
  private static final e2.k_2.b_2 sessionInfoType = (e2.k_2.b_2) entries.o().get(63);
  private static final e2.k_2.b_2 settings4Type = (e2.k_2.b_2) entries.o().get(64);
  private static final e2.k_2.b_2 settings6Type = (e2.k_2.b_2) entries.o().get(65);
  private static final e2.k_2.b_2 shapeOptionsType = (e2.k_2.b_2) entries.o().get(66);
  private static final e2.k_2.b_2 shareInfoType = (e2.k_2.b_2) entries.o().get(67);
  private static final e2.k_2.b_2 shareTargetType = (e2.k_2.b_2) entries.o().get(68);
  private static final e2.k_2.b_2 shareHeaderType = (e2.k_2.b_2) entries.o().get(69);
  private static final e2.k_2.b_2 shareLabelType = (e2.k_2.b_2) entries.o().get(70);
  private static final e2.k_2.b_2 shareFooterType = (e2.k_2.b_2) entries.o().get(71);
  private static final e2.k_2.b_2 shareContentType = (e2.k_2.b_2) entries.o().get(72);
  private static final e2.k_2.b_2 shareSubtitleType = (e2.k_2.b_2) entries.o().get(73);
  private static final e2.k_2.b_2 shareAltTextType = (e2.k_2.b_2) entries.o().get(74);
  private static final e2.k_2.b_2 shareThumbnailType = (e2.k_2.b_2) entries.o().get(75);
  private static final e2.k_2.b_2 shareSnippetType = (e2.k_2.b_2) entries.o().get(76);
  private static final e2.k_2.b_2 shareTitleType = (e2.k_2.b_2) entries.o().get(77);
  private static final e2.k_2.b_2 statusRecordType = (e2.k_2.b_2) entries.o().get(78);
  private static final e2.k_2.b_2 stringFlagMessageType = (e2.k_2.b_2) entries.o().get(79);
  private static final e2.k_2.b_2 syncSettingsType = (e2.k_2.b_2) entries.o().get(80);
  private static final e2.k_2.b_2 taggedMessageType = (e2.k_2.b_2) entries.o().get(81);
  private static final e2.k_2.b_2 textModeMessageType = (e2.k_2.b_2) entries.o().get(82);
  private static final e2.k_2.b_2 slotHandle224Type = (e2.k_2.b_2) entries.o().get(83);
  private static final e2.k_2.b_2 textRecordType = (e2.k_2.b_2) entries.o().get(84);
  private static final e2.k_2.b_2 themeType = (e2.k_2.b_2) entries.o().get(85);
  private static final e2.k_2.b_2 videoConfigType = (e2.k_2.b_2) entries.o().get(86);
  private static final e2.k_2.b_2 overlayType = (e2.k_2.b_2) entries.o().get(87);
  private static final e2.k_2.b_2 labelType = (e2.k_2.b_2) entries.o().get(88);
  /**
   * Every table takes one type plus an empty String array. Java rejects reading a static field by
   * its simple name in an initializer placed above that field's declaration. So each type field
   * has to stay above the table built from it. This is why the later types such as tType are
   * declared on the line just before their table.
   */
  private static final e2.u_2.f_2 annotationFields = new e2.u_2.f_2(annotationType, new String[0]);
  private static final e2.u_2.f_2 coordinatesFields = new e2.u_2.f_2(coordinatesType, new String[0]);
  private static final e2.u_2.f_2 appDescriptorFields = new e2.u_2.f_2(appDescriptorType, new String[0]);
  private static final e2.u_2.f_2 itemFields = new e2.u_2.f_2(itemType, new String[0]);
  private static final e2.u_2.f_2 metadataFields = new e2.u_2.f_2(metadataType, new String[0]);
  private static final e2.u_2.f_2 entryFields = new e2.u_2.f_2(entryType, new String[0]);
  private static final e2.u_2.f_2 sectionsFields = new e2.u_2.f_2(sectionsType, new String[0]);
  private static final e2.u_2.f_2 sectionFields = new e2.u_2.f_2(sectionType, new String[0]);
  private static final e2.u_2.f_2 authSettingsFields = new e2.u_2.f_2(authSettingsType, new String[0]);
  private static final e2.u_2.f_2 chatAttachmentFields = new e2.u_2.f_2(chatAttachmentType, new String[0]);
  private static final e2.u_2.f_2 documentFields = new e2.u_2.f_2(documentType, new String[0]);
  private static final e2.u_2.f_2 previewFields = new e2.u_2.f_2(previewType, new String[0]);
  private static final e2.u_2.f_2 driveItemFields = new e2.u_2.f_2(driveItemType, new String[0]);
  private static final e2.u_2.f_2 emptyMessageFields = new e2.u_2.f_2(emptyMessageType, new String[0]);
  private static final e2.u_2.f_2 enumSettingFields = new e2.u_2.f_2(enumSettingType, new String[0]);
  private static final e2.u_2.f_2 batchFields = new e2.u_2.f_2(batchType, new String[0]);
  private static final e2.u_2.f_2 sectionItemFields = new e2.u_2.f_2(sectionItemType, new String[0]);
  private static final e2.u_2.f_2 marginsFields = new e2.u_2.f_2(marginsType, new String[0]);
  private static final e2.u_2.f_2 chainFields = new e2.u_2.f_2(chainType, new String[0]);
  private static final e2.u_2.f_2 readingFields = new e2.u_2.f_2(readingType, new String[0]);
  /**
   * Built over index 20, the first envelope entry; envelopeFields_ below uses index 28.
   */
  private static final e2.u_2.f_2 envelopeFields = new e2.u_2.f_2(envelopeType, new String[0]);
  /**
   * Index 89. Unlike sType at 21, this entry is reached only through tFields, which T() returns,
   * so S() and T() cover two different positions.
   */
  private static final e2.k_2.b_2 tType = (e2.k_2.b_2) entries.o().get(89);
  private static final e2.u_2.f_2 tFields = new e2.u_2.f_2(tType, new String[0]);
  private static final e2.u_2.f_2 endpointFields = new e2.u_2.f_2(endpointType, new String[0]);
  private static final e2.u_2.f_2 colorFields = new e2.u_2.f_2(colorType, new String[0]);
  private static final e2.u_2.f_2 waypointFields = new e2.u_2.f_2(waypointType, new String[0]);
  private static final e2.u_2.f_2 borderFields = new e2.u_2.f_2(borderType, new String[0]);
  private static final e2.u_2.f_2 layoutFields = new e2.u_2.f_2(layoutType, new String[0]);
  private static final e2.u_2.f_2 extrasFields = new e2.u_2.f_2(extrasType, new String[0]);
  /**
   * Built over envelopeType_ (index 28); envelopeFieldAccessorTable returns it.
   */
  private static final e2.u_2.f_2 envelopeFields_ = new e2.u_2.f_2(envelopeType_, new String[0]);
  /**
   * Index 90, declared here so the next line can read it. internalGetFieldAccessorTable returns
   * this table, not one over messageType.
   */
  private static final e2.k_2.b_2 internalGetType = (e2.k_2.b_2) entries.o().get(90);
  private static final e2.u_2.f_2 internalGetFields = new e2.u_2.f_2(internalGetType, new String[0]);
  private static final e2.u_2.f_2 filterSpecFields = new e2.u_2.f_2(filterSpecType, new String[0]);
  private static final e2.u_2.f_2 sourceFields = new e2.u_2.f_2(sourceType, new String[0]);
  private static final e2.u_2.f_2 comparisonFields = new e2.u_2.f_2(comparisonType, new String[0]);
  /**
   * Indexes 91 and 92, declared inline like tType; slotEntry235() and slotEntry233() return the
   * tables built on them.
   */
  private static final e2.k_2.b_2 slotEntry235Type = (e2.k_2.b_2) entries.o().get(91);
  private static final e2.u_2.f_2 slotEntry235Fields = new e2.u_2.f_2(slotEntry235Type, new String[0]);
  private static final e2.k_2.b_2 slotEntry233Type = (e2.k_2.b_2) entries.o().get(92);
  private static final e2.u_2.f_2 slotEntry233Fields = new e2.u_2.f_2(slotEntry233Type, new String[0]);
  private static final e2.u_2.f_2 optionsFields = new e2.u_2.f_2(optionsType, new String[0]);
  private static final e2.u_2.f_2 imageOptionsFields = new e2.u_2.f_2(imageOptionsType, new String[0]);
  private static final e2.u_2.f_2 issueReportFields = new e2.u_2.f_2(issueReportType, new String[0]);
  private static final e2.u_2.f_2 itemBatchFields = new e2.u_2.f_2(itemBatchType, new String[0]);
  private static final e2.u_2.f_2 recordFields = new e2.u_2.f_2(recordType, new String[0]);
  private static final e2.u_2.f_2 labeledTextFields = new e2.u_2.f_2(labeledTextType, new String[0]);
  private static final e2.u_2.f_2 tileFields = new e2.u_2.f_2(tileType, new String[0]);
  private static final e2.u_2.f_2 logRecordFields = new e2.u_2.f_2(logRecordType, new String[0]);
  private static final e2.u_2.f_2 longValueMessageFields = new e2.u_2.f_2(longValueMessageType, new String[0]);
  private static final e2.u_2.f_2 mediaDescriptorFields = new e2.u_2.f_2(mediaDescriptorType, new String[0]);
  private static final e2.u_2.f_2 messageContentFields = new e2.u_2.f_2(messageContentType, new String[0]);
  /**
   * Built over messageType (index 29) and returned by getFieldAccessorTable; the field name does
   * not follow the type name, unlike its neighbours.
   */
  private static final e2.u_2.f_2 tableFields = new e2.u_2.f_2(messageType, new String[0]);
  private static final e2.u_2.f_2 placeFields = new e2.u_2.f_2(placeType, new String[0]);
  private static final e2.u_2.f_2 profileInfoFields = new e2.u_2.f_2(profileInfoType, new String[0]);
  private static final e2.u_2.f_2 profileInfo2Fields = new e2.u_2.f_2(profileInfo2Type, new String[0]);
  private static final e2.u_2.f_2 profileRecordFields = new e2.u_2.f_2(profileRecordType, new String[0]);
  /**
   * Indexes 93, 94 and 95 go to slotEntry131, slotEntry127 and slotEntry129, in that order. The
   * numbers in the names do not track the positions, so match them by the index, not the suffix.
   */
  private static final e2.k_2.b_2 slotEntry131Type = (e2.k_2.b_2) entries.o().get(93);
  private static final e2.u_2.f_2 slotEntry131Fields = new e2.u_2.f_2(slotEntry131Type, new String[0]);
  private static final e2.k_2.b_2 slotEntry127Type = (e2.k_2.b_2) entries.o().get(94);
  private static final e2.u_2.f_2 slotEntry127Fields = new e2.u_2.f_2(slotEntry127Type, new String[0]);
  private static final e2.k_2.b_2 slotEntry129Type = (e2.k_2.b_2) entries.o().get(95);
  private static final e2.u_2.f_2 slotEntry129Fields = new e2.u_2.f_2(slotEntry129Type, new String[0]);
  /**
   * A second table over recordType (index 39). Because each new expression makes a distinct
   * object, this and recordFields are two separate tables over one entry.
   * getRecordFieldAccessorTable returns this one and getRecordAccessorTable the other.
   */
  private static final e2.u_2.f_2 recordFields_ = new e2.u_2.f_2(recordType, new String[0]);
  private static final e2.u_2.f_2 recordDetailsFields = new e2.u_2.f_2(recordDetailsType, new String[0]);
  private static final e2.u_2.f_2 resourceRecordFields = new e2.u_2.f_2(resourceRecordType, new String[0]);
  private static final e2.u_2.f_2 searchQueryFields = new e2.u_2.f_2(searchQueryType, new String[0]);
  private static final e2.u_2.f_2 filterFields = new e2.u_2.f_2(filterType, new String[0]);
  private static final e2.u_2.f_2 conditionFields = new e2.u_2.f_2(conditionType, new String[0]);
  private static final e2.u_2.f_2 predicateFields = new e2.u_2.f_2(predicateType, new String[0]);
  private static final e2.u_2.f_2 serverConfigFields = new e2.u_2.f_2(serverConfigType, new String[0]);
  private static final e2.u_2.f_2 objectRefFields = new e2.u_2.f_2(objectRefType, new String[0]);
  private static final e2.u_2.f_2 sessionInfoFields = new e2.u_2.f_2(sessionInfoType, new String[0]);
  private static final e2.u_2.f_2 settings4Fields = new e2.u_2.f_2(settings4Type, new String[0]);
  private static final e2.u_2.f_2 settings6Fields = new e2.u_2.f_2(settings6Type, new String[0]);
  private static final e2.u_2.f_2 shapeOptionsFields = new e2.u_2.f_2(shapeOptionsType, new String[0]);
  private static final e2.u_2.f_2 shareInfoFields = new e2.u_2.f_2(shareInfoType, new String[0]);
  private static final e2.u_2.f_2 shareTargetFields = new e2.u_2.f_2(shareTargetType, new String[0]);
  private static final e2.u_2.f_2 shareHeaderFields = new e2.u_2.f_2(shareHeaderType, new String[0]);
  private static final e2.u_2.f_2 shareLabelFields = new e2.u_2.f_2(shareLabelType, new String[0]);
  private static final e2.u_2.f_2 shareFooterFields = new e2.u_2.f_2(shareFooterType, new String[0]);
  private static final e2.u_2.f_2 shareContentFields = new e2.u_2.f_2(shareContentType, new String[0]);
  private static final e2.u_2.f_2 shareSubtitleFields = new e2.u_2.f_2(shareSubtitleType, new String[0]);
  private static final e2.u_2.f_2 shareAltTextFields = new e2.u_2.f_2(shareAltTextType, new String[0]);
  private static final e2.u_2.f_2 shareThumbnailFields = new e2.u_2.f_2(shareThumbnailType, new String[0]);
  private static final e2.u_2.f_2 shareSnippetFields = new e2.u_2.f_2(shareSnippetType, new String[0]);
  private static final e2.u_2.f_2 shareTitleFields = new e2.u_2.f_2(shareTitleType, new String[0]);
  private static final e2.u_2.f_2 statusRecordFields = new e2.u_2.f_2(statusRecordType, new String[0]);
  private static final e2.u_2.f_2 stringFlagMessageFields = new e2.u_2.f_2(stringFlagMessageType, new String[0]);
  private static final e2.u_2.f_2 syncSettingsFields = new e2.u_2.f_2(syncSettingsType, new String[0]);
  private static final e2.u_2.f_2 taggedMessageFields = new e2.u_2.f_2(taggedMessageType, new String[0]);
  private static final e2.u_2.f_2 textModeMessageFields = new e2.u_2.f_2(textModeMessageType, new String[0]);
  /**
   * Index 96, the highest position read; its table is returned by slotEntry225().
   */
  private static final e2.k_2.b_2 slotEntry225Type = (e2.k_2.b_2) entries.o().get(96);
  private static final e2.u_2.f_2 slotEntry225Fields = new e2.u_2.f_2(slotEntry225Type, new String[0]);
  private static final e2.u_2.f_2 textRecordFields = new e2.u_2.f_2(textRecordType, new String[0]);
  private static final e2.u_2.f_2 themeFields = new e2.u_2.f_2(themeType, new String[0]);
  private static final e2.u_2.f_2 videoConfigFields = new e2.u_2.f_2(videoConfigType, new String[0]);
  private static final e2.u_2.f_2 overlayFields = new e2.u_2.f_2(overlayType, new String[0]);
  /**
   * Last initializer. Once it runs, every field above holds its value for the life of the class.
   */
  private static final e2.u_2.f_2 labelFields = new e2.u_2.f_2(labelType, new String[0]);

  /**
   * Returns com.google.protobuf's Descriptor obtained on each call by passing the name
   * app.proto.Annotation2 to runtimeDescriptor, instead of a field read at class load. The result
   * has a different type from the e2-typed getters.
   */
  static com.google.protobuf.Descriptors.Descriptor getAnnotationDescriptor() {
     return e2.GeneratedMessageV3.runtimeDescriptor("app.proto.Annotation2");
  }

  /**
   * Uses the same name string as getAnnotationDescriptor; when renaming the message, both strings
   * have to change together to keep the pair describing one message.
   */
  static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getAnnotationFieldAccessorTable() {
     return e2.GeneratedMessageV3.runtimeTable("app.proto.Annotation2");
  }

  /**
   * Returns the index-1 entry; since the field is final, every call yields the same object.
   */
  static e2.k_2.b_2 getCoordinatesDescriptor() {
    return coordinatesType;
  }

  /**
   * Returns the table built over index 1, the same entry getCoordinatesDescriptor returns.
   */
  static e2.u_2.f_2 getCoordinatesFieldAccessorTable() {
    return coordinatesFields;
  }

  /**
   * Index 2; its table is appDescriptorFields.
   */
  static e2.k_2.b_2 getAppDescriptorDescriptor() {
    return appDescriptorType;
  }

  static e2.u_2.f_2 getAppDescriptorFieldAccessorTable() {
    return appDescriptorFields;
  }

  static e2.k_2.b_2 getItemDescriptor() {
    return itemType;
  }

  static e2.u_2.f_2 getItemFieldAccessorTable() {
    return itemFields;
  }

  static e2.k_2.b_2 getMetadataDescriptor() {
    return metadataType;
  }

  static e2.u_2.f_2 getMetadataFieldAccessorTable() {
    return metadataFields;
  }

  static e2.k_2.b_2 getEntryDescriptor() {
    return entryType;
  }

  static e2.u_2.f_2 getEntryFieldAccessorTable() {
    return entryFields;
  }

  static e2.k_2.b_2 getSectionsDescriptor() {
    return sectionsType;
  }

  static e2.u_2.f_2 getSectionsFieldAccessorTable() {
    return sectionsFields;
  }

  static e2.k_2.b_2 getSectionDescriptor() {
    return sectionType;
  }

  static e2.u_2.f_2 getSectionFieldAccessorTable() {
    return sectionFields;
  }

  static e2.k_2.b_2 getAuthSettingsDescriptor() {
    return authSettingsType;
  }

  static e2.u_2.f_2 getAuthSettingsFieldAccessorTable() {
    return authSettingsFields;
  }

  /**
   * These two drop the get prefix, so callers use exactly chatAttachmentDescriptor and
   * chatAttachmentAccessorTable. Both cover index 9.
   */
  static e2.k_2.b_2 chatAttachmentDescriptor() {
    return chatAttachmentType;
  }

  static e2.u_2.f_2 chatAttachmentAccessorTable() {
    return chatAttachmentFields;
  }

  /**
   * Declared before its descriptor getter; the order of getters has no effect because they only
   * read fields already set during initialization.
   */
  static e2.u_2.f_2 getDocumentFieldAccessorTable() {
    return documentFields;
  }

  static e2.k_2.b_2 getDocumentDescriptor() {
    return documentType;
  }

  static e2.k_2.b_2 getPreviewDescriptor() {
    return previewType;
  }

  static e2.u_2.f_2 getPreviewFieldAccessorTable() {
    return previewFields;
  }

  /**
   * Index 12's table; the descriptor getter follows.
   */
  static e2.u_2.f_2 getDriveItemFieldAccessorTable() {
    return driveItemFields;
  }

  static e2.k_2.b_2 getDriveItemDescriptor() {
    return driveItemType;
  }

  static e2.k_2.b_2 getEmptyMessageDescriptor() {
    return emptyMessageType;
  }

  static e2.u_2.f_2 getEmptyMessageFieldAccessorTable() {
    return emptyMessageFields;
  }

  static e2.k_2.b_2 getEnumSettingDescriptor() {
    return enumSettingType;
  }

  /**
   * Named without Field, unlike most table getters; it returns the index-14 table.
   */
  static e2.u_2.f_2 getEnumSettingAccessorTable() {
    return enumSettingFields;
  }

  static e2.k_2.b_2 getBatchDescriptor() {
    return batchType;
  }

  static e2.u_2.f_2 getBatchFieldAccessorTable() {
    return batchFields;
  }

  static e2.k_2.b_2 getSectionItemDescriptor() {
    return sectionItemType;
  }

  static e2.u_2.f_2 getSectionItemFieldAccessorTable() {
    return sectionItemFields;
  }

  static e2.k_2.b_2 getMarginsDescriptor() {
    return marginsType;
  }

  static e2.u_2.f_2 getMarginsFieldAccessorTable() {
    return marginsFields;
  }

  static e2.k_2.b_2 getChainDescriptor() {
    return chainType;
  }

  static e2.u_2.f_2 getChainFieldAccessorTable() {
    return chainFields;
  }

  static e2.k_2.b_2 getReadingDescriptor() {
    return readingType;
  }

  static e2.u_2.f_2 getReadingFieldAccessorTable() {
    return readingFields;
  }

  /**
   * Index 20, the first of the two envelope entries; envelopeDescriptor below returns index 28.
   */
  static e2.k_2.b_2 getEnvelopeDescriptor() {
    return envelopeType;
  }

  static e2.u_2.f_2 getEnvelopeFieldAccessorTable() {
    return envelopeFields;
  }

  /**
   * Returns sType, index 21.
   */
  static e2.k_2.b_2 S() {
    return sType;
  }

  /**
   * Returns the table over index 89 (tType), not over sType's index 21.
   */
  static e2.u_2.f_2 T() {
    return tFields;
  }

  static e2.k_2.b_2 getEndpointDescriptor() {
    return endpointType;
  }

  static e2.u_2.f_2 getEndpointFieldAccessorTable() {
    return endpointFields;
  }

  static e2.k_2.b_2 getColorDescriptor() {
    return colorType;
  }

  static e2.u_2.f_2 getColorFieldAccessorTable() {
    return colorFields;
  }

  /**
   * Unprefixed names: waypointDescriptor and waypointAccessorTable cover index 24, and
   * borderAccessorTable and borderDescriptor cover index 25.
   */
  static e2.k_2.b_2 waypointDescriptor() {
    return waypointType;
  }

  static e2.u_2.f_2 waypointAccessorTable() {
    return waypointFields;
  }

  static e2.u_2.f_2 borderAccessorTable() {
    return borderFields;
  }

  static e2.k_2.b_2 borderDescriptor() {
    return borderType;
  }

  static e2.k_2.b_2 getLayoutDescriptor() {
    return layoutType;
  }

  static e2.u_2.f_2 getLayoutFieldAccessorTable() {
    return layoutFields;
  }

  static e2.k_2.b_2 getExtrasDescriptor() {
    return extrasType;
  }

  static e2.u_2.f_2 getExtrasFieldAccessorTable() {
    return extrasFields;
  }

  /**
   * Returns the table over index 28, the second envelope entry; getEnvelopeFieldAccessorTable
   * returns the one over index 20.
   */
  static e2.u_2.f_2 envelopeFieldAccessorTable() {
    return envelopeFields_;
  }

  static e2.k_2.b_2 envelopeDescriptor() {
    return envelopeType_;
  }

  /**
   * The getDescriptor of the dependency classes fills the FileDescriptor array of entries. This
   * one, by contrast, returns the message type at index 29.
   */
  static e2.k_2.b_2 getDescriptor() {
    return messageType;
  }

  /**
   * Returns the table over index 90, a different entry from the index 29 that getDescriptor
   * returns.
   */
  static e2.u_2.f_2 internalGetFieldAccessorTable() {
    return internalGetFields;
  }

  /**
   * Looks up app.proto.FilterSpec by name on each call and returns the com.google.protobuf
   * Descriptor; the companion below uses the identical string.
   */
  static com.google.protobuf.Descriptors.Descriptor getFilterSpecDescriptor() {
     return e2.GeneratedMessageV3.runtimeDescriptor("app.proto.FilterSpec");
  }

  static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getFilterSpecFieldAccessorTable() {
     return e2.GeneratedMessageV3.runtimeTable("app.proto.FilterSpec");
  }

  static e2.k_2.b_2 getSourceDescriptor() {
    return sourceType;
  }

  static e2.u_2.f_2 getSourceFieldAccessorTable() {
    return sourceFields;
  }

  /**
   * The dollar sign separates nested names as in Java binary class names, so this names Comparison
   * nested in FilterSpec; both methods of the pair use this string.
   */
  static com.google.protobuf.Descriptors.Descriptor getComparisonDescriptor() {
     return e2.GeneratedMessageV3.runtimeDescriptor("app.proto.FilterSpec$Comparison");
  }

  static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getComparisonFieldAccessorTable() {
     return e2.GeneratedMessageV3.runtimeTable("app.proto.FilterSpec$Comparison");
  }

  /**
   * Index 33 has only this descriptor getter; there is no table getter for it.
   */
  static e2.k_2.b_2 getIndexDescriptor() {
    return indexType;
  }

  /**
   * Returns the table over index 91.
   */
  static e2.u_2.f_2 slotEntry235() {
    return slotEntry235Fields;
  }

  /**
   * Returns the type at index 34.
   */
  static e2.k_2.b_2 slotHandle232() {
    return slotHandle232Type;
  }

  /**
   * Returns the table over index 92.
   */
  static e2.u_2.f_2 slotEntry233() {
    return slotEntry233Fields;
  }

  static e2.k_2.b_2 getOptionsDescriptor() {
    return optionsType;
  }

  static e2.u_2.f_2 getOptionsFieldAccessorTable() {
    return optionsFields;
  }

  static e2.k_2.b_2 getImageOptionsDescriptor() {
    return imageOptionsType;
  }

  static e2.u_2.f_2 getImageOptionsFieldAccessorTable() {
    return imageOptionsFields;
  }

  static e2.k_2.b_2 getIssueReportDescriptor() {
    return issueReportType;
  }

  static e2.u_2.f_2 getIssueReportFieldAccessorTable() {
    return issueReportFields;
  }

  static e2.k_2.b_2 getItemBatchDescriptor() {
    return itemBatchType;
  }

  /**
   * Returns the table over index 38; note the name lacks Field.
   */
  static e2.u_2.f_2 getItemBatchAccessorTable() {
    return itemBatchFields;
  }

  static e2.k_2.b_2 getRecordDescriptor() {
    return recordType;
  }

  /**
   * Returns recordFields, one of the two tables over index 39. getRecordFieldAccessorTable returns
   * the other, so code that compares tables by identity must use the same getter throughout.
   */
  static e2.u_2.f_2 getRecordAccessorTable() {
    return recordFields;
  }

  static e2.k_2.b_2 getLabeledTextDescriptor() {
    return labeledTextType;
  }

  static e2.u_2.f_2 getLabeledTextFieldAccessorTable() {
    return labeledTextFields;
  }

  static e2.k_2.b_2 getTileDescriptor() {
    return tileType;
  }

  static e2.u_2.f_2 getTileFieldAccessorTable() {
    return tileFields;
  }

  static e2.k_2.b_2 getLogRecordDescriptor() {
    return logRecordType;
  }

  static e2.u_2.f_2 getLogRecordFieldAccessorTable() {
    return logRecordFields;
  }

  static e2.k_2.b_2 getLongValueMessageDescriptor() {
    return longValueMessageType;
  }

  static e2.u_2.f_2 getLongValueMessageFieldAccessorTable() {
    return longValueMessageFields;
  }

  /**
   * Name-based lookup of app.proto.MediaDescriptor returning the com.google.protobuf types. It
   * does not read mediaDescriptorType.
   */
  static com.google.protobuf.Descriptors.Descriptor getMediaDescriptorDescriptor() {
     return e2.GeneratedMessageV3.runtimeDescriptor("app.proto.MediaDescriptor");
  }

  static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getMediaDescriptorFieldAccessorTable() {
     return e2.GeneratedMessageV3.runtimeTable("app.proto.MediaDescriptor");
  }

  /**
   * Same name-based scheme for app.proto.MessageContent; the descriptor and table calls must keep
   * matching strings.
   */
  static com.google.protobuf.Descriptors.Descriptor getMessageContentDescriptor() {
     return e2.GeneratedMessageV3.runtimeDescriptor("app.proto.MessageContent");
  }

  static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getMessageContentFieldAccessorTable() {
     return e2.GeneratedMessageV3.runtimeTable("app.proto.MessageContent");
  }

  /**
   * Returns the table over index 29, pairing with getDescriptor.
   */
  static e2.u_2.f_2 getFieldAccessorTable() {
    return tableFields;
  }

  /**
   * Index 46; no table getter exists for this type.
   */
  static e2.k_2.b_2 getKeyValueDescriptor() {
    return keyValueType;
  }

  static e2.k_2.b_2 getPlaceDescriptor() {
    return placeType;
  }

  static e2.u_2.f_2 getPlaceFieldAccessorTable() {
    return placeFields;
  }

  static e2.k_2.b_2 getProfileInfoDescriptor() {
    return profileInfoType;
  }

  /**
   * Index 48's table; the next pair covers index 49.
   */
  static e2.u_2.f_2 getProfileInfoAccessorTable() {
    return profileInfoFields;
  }

  static e2.k_2.b_2 getProfileInfo2Descriptor() {
    return profileInfo2Type;
  }

  static e2.u_2.f_2 getProfileInfo2AccessorTable() {
    return profileInfo2Fields;
  }

  static e2.k_2.b_2 getProfileRecordDescriptor() {
    return profileRecordType;
  }

  static e2.u_2.f_2 getProfileRecordFieldAccessorTable() {
    return profileRecordFields;
  }

  /**
   * Returns index 51; no table is built over it.
   */
  static e2.k_2.b_2 getPageDescriptor() {
    return pageType;
  }

  /**
   * Returns the table over index 93.
   */
  static e2.u_2.f_2 slotEntry131() {
    return slotEntry131Fields;
  }

  /**
   * Returns the type at index 52.
   */
  static e2.k_2.b_2 slotHandle126() {
    return slotHandle126Type;
  }

  /**
   * Returns the table over index 94.
   */
  static e2.u_2.f_2 slotEntry127() {
    return slotEntry127Fields;
  }

  /**
   * Returns the type at index 53.
   */
  static e2.k_2.b_2 slotHandle128() {
    return slotHandle128Type;
  }

  /**
   * Returns the table over index 95.
   */
  static e2.u_2.f_2 slotEntry129() {
    return slotEntry129Fields;
  }

  /**
   * Returns recordFields_, the second table over index 39.
   */
  static e2.u_2.f_2 getRecordFieldAccessorTable() {
    return recordFields_;
  }

  static e2.k_2.b_2 getRecordDetailsDescriptor() {
    return recordDetailsType;
  }

  static e2.u_2.f_2 getRecordDetailsFieldAccessorTable() {
    return recordDetailsFields;
  }

  /**
   * Only a descriptor is looked up for this nested name, AttributesEntry inside ResourceRecord. No
   * table getter goes with it.
   */
  static com.google.protobuf.Descriptors.Descriptor getAttributesEntryDescriptor() {
     return e2.GeneratedMessageV3.runtimeDescriptor("app.proto.ResourceRecord$AttributesEntry");
  }

  /**
   * Looks up app.proto.ResourceRecord by name; the table getter below uses the same string.
   */
  static com.google.protobuf.Descriptors.Descriptor getResourceRecordDescriptor() {
     return e2.GeneratedMessageV3.runtimeDescriptor("app.proto.ResourceRecord");
  }

  static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getResourceRecordFieldAccessorTable() {
     return e2.GeneratedMessageV3.runtimeTable("app.proto.ResourceRecord");
  }

  /**
   * Looks up app.proto.SearchQuery by name; its nested messages follow with longer
   * dollar-separated names.
   */
  static com.google.protobuf.Descriptors.Descriptor getSearchQueryDescriptor() {
     return e2.GeneratedMessageV3.runtimeDescriptor("app.proto.SearchQuery");
  }

  static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getSearchQueryFieldAccessorTable() {
     return e2.GeneratedMessageV3.runtimeTable("app.proto.SearchQuery");
  }

  /**
   * Filter2 nested in SearchQuery, looked up by name.
   */
  static com.google.protobuf.Descriptors.Descriptor getFilterDescriptor() {
     return e2.GeneratedMessageV3.runtimeDescriptor("app.proto.SearchQuery$Filter2");
  }

  static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getFilterFieldAccessorTable() {
     return e2.GeneratedMessageV3.runtimeTable("app.proto.SearchQuery$Filter2");
  }

  /**
   * Condition nested in Filter2 nested in SearchQuery; each level adds one dollar-separated
   * segment.
   */
  static com.google.protobuf.Descriptors.Descriptor getConditionDescriptor() {
     return e2.GeneratedMessageV3.runtimeDescriptor("app.proto.SearchQuery$Filter2$Condition");
  }

  static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getConditionFieldAccessorTable() {
     return e2.GeneratedMessageV3.runtimeTable("app.proto.SearchQuery$Filter2$Condition");
  }

  /**
   * Predicate sits three levels deep: SearchQuery, then Filter2, then Condition. The table getter
   * must use the identical string.
   */
  static com.google.protobuf.Descriptors.Descriptor getPredicateDescriptor() {
     return e2.GeneratedMessageV3.runtimeDescriptor("app.proto.SearchQuery$Filter2$Condition$Predicate");
  }

  static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getPredicateFieldAccessorTable() {
     return e2.GeneratedMessageV3.runtimeTable("app.proto.SearchQuery$Filter2$Condition$Predicate");
  }

  static e2.k_2.b_2 getServerConfigDescriptor() {
    return serverConfigType;
  }

  static e2.u_2.f_2 getServerConfigFieldAccessorTable() {
    return serverConfigFields;
  }

  /**
   * A method may share a name with a field in Java. Inside the body the bare name refers to the
   * field, so objectRefType() returns index 62 and objectRefFields() its table.
   */
  static e2.k_2.b_2 objectRefType() {
    return objectRefType;
  }

  static e2.u_2.f_2 objectRefFields() {
    return objectRefFields;
  }

  /**
   * Index 63 and its table.
   */
  static e2.k_2.b_2 getSessionInfoDescriptor() {
    return sessionInfoType;
  }

  static e2.u_2.f_2 getSessionInfoFieldAccessorTable() {
    return sessionInfoFields;
  }

  static e2.k_2.b_2 getSettings4Descriptor() {
    return settings4Type;
  }

  static e2.u_2.f_2 getSettings4FieldAccessorTable() {
    return settings4Fields;
  }

  /**
   * Name-based lookup for app.proto.Settings6, returning com.google.protobuf types rather than the
   * e2-typed field for index 65.
   */
  static com.google.protobuf.Descriptors.Descriptor getSettings6Descriptor() {
     return e2.GeneratedMessageV3.runtimeDescriptor("app.proto.Settings6");
  }

  static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getSettings6FieldAccessorTable() {
     return e2.GeneratedMessageV3.runtimeTable("app.proto.Settings6");
  }

  static e2.k_2.b_2 getShapeOptionsDescriptor() {
    return shapeOptionsType;
  }

  static e2.u_2.f_2 getShapeOptionsFieldAccessorTable() {
    return shapeOptionsFields;
  }

  /**
   * The share getters run in pairs over indexes 67 to 77, one descriptor and one table each.
   */
  static e2.k_2.b_2 getShareInfoDescriptor() {
    return shareInfoType;
  }

  static e2.u_2.f_2 getShareInfoFieldAccessorTable() {
    return shareInfoFields;
  }

  static e2.k_2.b_2 getShareTargetDescriptor() {
    return shareTargetType;
  }

  static e2.u_2.f_2 getShareTargetFieldAccessorTable() {
    return shareTargetFields;
  }

  static e2.k_2.b_2 getShareHeaderDescriptor() {
    return shareHeaderType;
  }

  static e2.u_2.f_2 getShareHeaderFieldAccessorTable() {
    return shareHeaderFields;
  }

  static e2.k_2.b_2 getShareLabelDescriptor() {
    return shareLabelType;
  }

  static e2.u_2.f_2 getShareLabelFieldAccessorTable() {
    return shareLabelFields;
  }

  static e2.k_2.b_2 getShareFooterDescriptor() {
    return shareFooterType;
  }

  static e2.u_2.f_2 getShareFooterFieldAccessorTable() {
    return shareFooterFields;
  }

  static e2.k_2.b_2 getShareContentDescriptor() {
    return shareContentType;
  }

  static e2.u_2.f_2 getShareContentFieldAccessorTable() {
    return shareContentFields;
  }

  static e2.k_2.b_2 getShareSubtitleDescriptor() {
    return shareSubtitleType;
  }

  static e2.u_2.f_2 getShareSubtitleFieldAccessorTable() {
    return shareSubtitleFields;
  }

  static e2.k_2.b_2 getShareAltTextDescriptor() {
    return shareAltTextType;
  }

  static e2.u_2.f_2 getShareAltTextFieldAccessorTable() {
    return shareAltTextFields;
  }

  static e2.k_2.b_2 getShareThumbnailDescriptor() {
    return shareThumbnailType;
  }

  static e2.u_2.f_2 getShareThumbnailFieldAccessorTable() {
    return shareThumbnailFields;
  }

  static e2.k_2.b_2 getShareSnippetDescriptor() {
    return shareSnippetType;
  }

  static e2.u_2.f_2 getShareSnippetFieldAccessorTable() {
    return shareSnippetFields;
  }

  static e2.k_2.b_2 getShareTitleDescriptor() {
    return shareTitleType;
  }

  static e2.u_2.f_2 getShareTitleFieldAccessorTable() {
    return shareTitleFields;
  }

  /**
   * Index 78 and its table.
   */
  static e2.k_2.b_2 getStatusRecordDescriptor() {
    return statusRecordType;
  }

  static e2.u_2.f_2 getStatusRecordFieldAccessorTable() {
    return statusRecordFields;
  }

  static e2.k_2.b_2 getStringFlagMessageDescriptor() {
    return stringFlagMessageType;
  }

  static e2.u_2.f_2 getStringFlagMessageFieldAccessorTable() {
    return stringFlagMessageFields;
  }

  static e2.k_2.b_2 getSyncSettingsDescriptor() {
    return syncSettingsType;
  }

  static e2.u_2.f_2 getSyncSettingsFieldAccessorTable() {
    return syncSettingsFields;
  }

  static e2.k_2.b_2 getTaggedMessageDescriptor() {
    return taggedMessageType;
  }

  static e2.u_2.f_2 getTaggedMessageFieldAccessorTable() {
    return taggedMessageFields;
  }

  /**
   * Named without Field and declared before its descriptor getter; both cover index 82.
   */
  static e2.u_2.f_2 getTextModeMessageAccessorTable() {
    return textModeMessageFields;
  }

  static e2.k_2.b_2 getTextModeMessageDescriptor() {
    return textModeMessageType;
  }

  /**
   * Returns the type at index 83.
   */
  static e2.k_2.b_2 slotHandle224() {
    return slotHandle224Type;
  }

  /**
   * Returns the table over index 96, the last position read.
   */
  static e2.u_2.f_2 slotEntry225() {
    return slotEntry225Fields;
  }

  /**
   * Index 84 and its table.
   */
  static e2.k_2.b_2 getTextRecordDescriptor() {
    return textRecordType;
  }

  static e2.u_2.f_2 getTextRecordFieldAccessorTable() {
    return textRecordFields;
  }

  static e2.k_2.b_2 getThemeDescriptor() {
    return themeType;
  }

  static e2.u_2.f_2 getThemeFieldAccessorTable() {
    return themeFields;
  }

  static e2.k_2.b_2 getVideoConfigDescriptor() {
    return videoConfigType;
  }

  static e2.u_2.f_2 getVideoConfigFieldAccessorTable() {
    return videoConfigFields;
  }

  static e2.k_2.b_2 getOverlayDescriptor() {
    return overlayType;
  }

  static e2.u_2.f_2 getOverlayFieldAccessorTable() {
    return overlayFields;
  }

  /**
   * Index 88, the last of the contiguous block, and its table, the last field initialized.
   */
  static e2.k_2.b_2 getLabelDescriptor() {
    return labelType;
  }

  static e2.u_2.f_2 getLabelFieldAccessorTable() {
    return labelFields;
  }
}
