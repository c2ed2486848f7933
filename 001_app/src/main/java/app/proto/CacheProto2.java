/*
 * Resolves a fixed tree of type objects from one file-level object, descriptorData, and pairs each
 * with an e2.u_2.f_2 built from that type and an ordered array of names, keeping both as static
 * constants. All of it happens during class initialisation: the field initialisers run first, then
 * the static block walks the tree top-down, taking each nested type by position from its parent's
 * q() list and each top-level type from getFileDescriptor().o(). Once every constant is assigned,
 * it hands descriptorData and three DescriptorBuilder options to e2.k_2.h_2.u, then calls static
 * methods on several related classes so they initialise as well. Package-private getters at the
 * end reach top-level entries 7 to 19, resolving them again on each call instead of caching them.
 */
package app.proto;

import options.DescriptorBuilder;
import app.repoinfo.InfoProto;
import proto.Defaults;

// Builds the descriptor and field-accessor constants for the cache message types and then runs the
// static initialisers of related proto classes.
public abstract class CacheProto2 {
    /**
     * Must stay the first static field. Java runs static initialisers in textual order, and the
     * next declaration reads this field through getFileDescriptor(), a method call that the
     * compiler does not check for forward use. If this were declared lower, that call would return
     * null and class initialisation would fail with a NullPointerException. The object is made by
     * e2.k_2.h_2.t from a one-element string array and an empty e2.k_2.h_2 array.
     */
    private static final e2.k_2.h_2 descriptorData = e2.k_2.h_2.t(new String[]{""}, new e2.k_2.h_2[0]);
    /**
     * The only type assigned in a declaration rather than in the static block. It is element 0 of
     * the top-level list. Elements 1 to 6 are read in the static block, and 7 to 19 by the getters
     * at the end of the class.
     */
    private static final e2.k_2.b_2 fileMetadataType = getFileDescriptor().o().get(0);
    /**
     * A blank final, like every field declared below it. The static block must assign each one
     * exactly once, and the compiler rejects any read by simple name before that assignment. As a
     * result, a child type can never be resolved before its parent in the block.
     */
    private static final e2.u_2.f_2 fileMetadataFields;
    /**
     * Element 1 of the top-level list and the parent with the most nested types here. Sixty-five
     * of them come from its q() list at positions 0 to 64, with no position skipped.
     */
    private static final e2.k_2.b_2 cacheDescriptor;
    /**
     * Built once in the static block from cacheDescriptor and thirty-one names. Being static
     * final, it is the same object for every reader after initialisation.
     */
    private static final e2.u_2.f_2 cacheFieldTable;
    /**
     * Position 0 of cacheDescriptor.q(). It is the first nested lookup, so it also depends on
     * cacheDescriptor being assigned on the line just before it.
     */
    private static final e2.k_2.b_2 entryDescriptor;
    private static final e2.u_2.f_2 sectionIdsFields;
    private static final e2.k_2.b_2 indexDescriptor;
    private static final e2.u_2.f_2 indexFieldTable;
    /**
     * Position 2 under cacheDescriptor. Its table, paragraphFields, receives fifty-three names,
     * the longest name array in this class.
     */
    private static final e2.k_2.b_2 paragraphType;
    private static final e2.u_2.f_2 paragraphFields;
    private static final e2.k_2.b_2 namedFieldType;
    private static final e2.u_2.f_2 namedFieldFields;
    private static final e2.k_2.b_2 languageTextType;
    private static final e2.u_2.f_2 languageTextFields;
    private static final e2.k_2.b_2 headerType;
    private static final e2.u_2.f_2 headerFields;
    /**
     * Position 6 under cacheDescriptor and itself a parent. imageSourceType and dataUriType are
     * positions 0 and 1 of its own q() list, so imageType has to be assigned before either of
     * them.
     */
    private static final e2.k_2.b_2 imageType;
    private static final e2.u_2.f_2 imageFields;
    private static final e2.k_2.b_2 imageSourceType;
    private static final e2.u_2.f_2 imageSourceFields;
    private static final e2.k_2.b_2 dataUriType;
    private static final e2.u_2.f_2 dataUriFields;
    private static final e2.k_2.b_2 videoType;
    private static final e2.u_2.f_2 videoFields;
    private static final e2.k_2.b_2 attachmentType;
    private static final e2.u_2.f_2 attachmentFields;
    private static final e2.k_2.b_2 pageBreakType;
    private static final e2.u_2.f_2 pageBreakFields;
    /**
     * Position 10 under cacheDescriptor. Its table is built from an empty name array.
     * blankContentFields is the only other field in the static block built that way.
     */
    private static final e2.k_2.b_2 emptyFieldType;
    private static final e2.u_2.f_2 emptyFields;
    /**
     * Position 11 under cacheDescriptor. ruleType and ruleStyleType are positions 0 and 1 of its
     * own list, so positions restart at zero under each parent rather than continuing the outer
     * count.
     */
    private static final e2.k_2.b_2 ruleSetType;
    private static final e2.u_2.f_2 ruleSetFields;
    private static final e2.k_2.b_2 ruleType;
    private static final e2.u_2.f_2 ruleFields;
    private static final e2.k_2.b_2 ruleStyleType;
    private static final e2.u_2.f_2 ruleStyleFields;
    private static final e2.k_2.b_2 formulaType;
    private static final e2.u_2.f_2 formulaFields;
    private static final e2.k_2.b_2 dataValidationType;
    private static final e2.u_2.f_2 dataValidationFields;
    private static final e2.k_2.b_2 validationOptionType;
    private static final e2.u_2.f_2 validationOptionFields;
    private static final e2.k_2.b_2 borderType;
    private static final e2.u_2.f_2 borderFields;
    /**
     * Position 15 under cacheDescriptor. Its child filterType owns filterRowType, giving the chain
     * cacheDescriptor, spreadsheetType, filterType, filterRowType.
     */
    private static final e2.k_2.b_2 spreadsheetType;
    private static final e2.u_2.f_2 spreadsheetFields;
    private static final e2.k_2.b_2 filterType;
    private static final e2.u_2.f_2 filterFields;
    private static final e2.k_2.b_2 filterRowType;
    private static final e2.u_2.f_2 filterRowFields;
    private static final e2.k_2.b_2 sortedValuesType;
    private static final e2.u_2.f_2 sortedValuesFields;
    private static final e2.k_2.b_2 sortedValueType;
    private static final e2.u_2.f_2 sortedValueFields;
    /**
     * Position 17 under cacheDescriptor. It heads the deepest chain in the filter group, down to
     * numberComparisonType.
     */
    private static final e2.k_2.b_2 filterColumnType;
    private static final e2.u_2.f_2 filterColumnFields;
    private static final e2.k_2.b_2 filterStateType;
    private static final e2.u_2.f_2 filterStateFields;
    private static final e2.k_2.b_2 numberFilterType;
    private static final e2.u_2.f_2 numberFilterFields;
    /**
     * Reached by four positional steps. Position 17 of cacheDescriptor.q() gives filterColumnType,
     * its position 0 gives filterStateType, that type's position 0 gives numberFilterType, and
     * position 0 of that gives this type. A change in order at any of these levels changes what
     * lands here.
     */
    private static final e2.k_2.b_2 numberComparisonType;
    private static final e2.u_2.f_2 numberComparisonFields;
    private static final e2.k_2.b_2 rowLayoutType;
    private static final e2.u_2.f_2 rowLayoutFields;
    /**
     * Position 19 under cacheDescriptor and the parent of wallpaperType, which is position 0 of
     * its own list.
     */
    private static final e2.k_2.b_2 documentLayoutType;
    private static final e2.u_2.f_2 documentLayoutFields;
    private static final e2.k_2.b_2 wallpaperType;
    private static final e2.u_2.f_2 wallpaperFields;
    private static final e2.k_2.b_2 gridDisplayType;
    private static final e2.u_2.f_2 gridDisplayFields;
    private static final e2.k_2.b_2 personType;
    private static final e2.u_2.f_2 personFields;
    private static final e2.k_2.b_2 typeMarkerType;
    private static final e2.u_2.f_2 typeMarkerFields;
    /**
     * Position 23 under cacheDescriptor. documentIconType is its only child taken here, at
     * position 0.
     */
    private static final e2.k_2.b_2 documentLinkType;
    private static final e2.u_2.f_2 documentLinkFields;
    private static final e2.k_2.b_2 documentIconType;
    private static final e2.u_2.f_2 documentIconFields;
    /**
     * Position 24 under cacheDescriptor. extraFieldType sits at position 0 beneath it.
     */
    private static final e2.k_2.b_2 objectRefType;
    private static final e2.u_2.f_2 objectRefFields;
    private static final e2.k_2.b_2 extraFieldType;
    private static final e2.u_2.f_2 extraFieldFields;
    /**
     * Position 25 under cacheDescriptor. lookupFieldType is position 0 beneath it.
     */
    private static final e2.k_2.b_2 lookupType;
    private static final e2.u_2.f_2 lookupFields;
    private static final e2.k_2.b_2 lookupFieldType;
    private static final e2.u_2.f_2 lookupFieldFields;
    private static final e2.k_2.b_2 fileRefType;
    private static final e2.u_2.f_2 fileRefFields;
    private static final e2.k_2.b_2 attachedFileType;
    private static final e2.u_2.f_2 attachedFileFields;
    private static final e2.k_2.b_2 slackDocumentType;
    private static final e2.u_2.f_2 slackDocumentFields;
    private static final e2.k_2.b_2 keyValueType;
    private static final e2.u_2.f_2 keyValueFields;
    private static final e2.k_2.b_2 folderRefType;
    private static final e2.u_2.f_2 folderRefFields;
    private static final e2.k_2.b_2 workgroupType;
    private static final e2.u_2.f_2 workgroupFields;
    private static final e2.k_2.b_2 sizedTextType;
    private static final e2.u_2.f_2 sizedTextFields;
    private static final e2.k_2.b_2 reminderType;
    private static final e2.u_2.f_2 reminderFields;
    /**
     * Position 33 under cacheDescriptor. workflowParamType is position 0 of its list.
     */
    private static final e2.k_2.b_2 workflowType;
    private static final e2.u_2.f_2 workflowFields;
    private static final e2.k_2.b_2 workflowParamType;
    private static final e2.u_2.f_2 workflowParamFields;
    private static final e2.k_2.b_2 latexType;
    private static final e2.u_2.f_2 latexFields;
    private static final e2.k_2.b_2 githubType;
    private static final e2.u_2.f_2 githubFields;
    private static final e2.k_2.b_2 slackChannelType;
    private static final e2.u_2.f_2 slackChannelFields;
    private static final e2.k_2.b_2 slackUserType;
    private static final e2.u_2.f_2 slackUserFields;
    private static final e2.k_2.b_2 placeholderType;
    private static final e2.u_2.f_2 placeholderFields;
    private static final e2.k_2.b_2 slackListType;
    private static final e2.u_2.f_2 slackListFields;
    private static final e2.k_2.b_2 slackListRecordType;
    private static final e2.u_2.f_2 slackListRecordFields;
    private static final e2.k_2.b_2 userReminderType;
    private static final e2.u_2.f_2 userReminderFields;
    /**
     * Position 42 under cacheDescriptor. highlightPositionType is position 0 of its own list.
     */
    private static final e2.k_2.b_2 highlightType;
    private static final e2.u_2.f_2 highlightFields;
    private static final e2.k_2.b_2 highlightPositionType;
    private static final e2.u_2.f_2 highlightPositionFields;
    /**
     * Position 43 under cacheDescriptor. setStyleType is position 0 beneath it.
     */
    private static final e2.k_2.b_2 styleOpType;
    private static final e2.u_2.f_2 styleOpFields;
    private static final e2.k_2.b_2 setStyleType;
    private static final e2.u_2.f_2 setStyleFields;
    private static final e2.k_2.b_2 slackEmojiType;
    private static final e2.u_2.f_2 slackEmojiFields;
    private static final e2.k_2.b_2 formulaContentType;
    private static final e2.u_2.f_2 formulaContentFields;
    /**
     * Position 46 under cacheDescriptor, with three children at its positions 0 to 2. The second
     * of these, elementObjectsType, has a child of its own, objectSecretPathType.
     */
    private static final e2.k_2.b_2 elementType;
    private static final e2.u_2.f_2 elementFields;
    private static final e2.k_2.b_2 elementFileType;
    private static final e2.u_2.f_2 elementFileFields;
    private static final e2.k_2.b_2 elementObjectsType;
    private static final e2.u_2.f_2 elementObjectsFields;
    private static final e2.k_2.b_2 objectSecretPathType;
    private static final e2.u_2.f_2 objectSecretPathFields;
    private static final e2.k_2.b_2 sfdcAssociationsType;
    private static final e2.u_2.f_2 sfdcAssociationsFields;
    private static final e2.k_2.b_2 sfdcAssociationType;
    private static final e2.u_2.f_2 sfdcAssociationFields;
    /**
     * Position 47 under cacheDescriptor, with three children at positions 0 to 2 of its own list:
     * richTextType, childImageType and childContentType.
     */
    private static final e2.k_2.b_2 elementChildType;
    private static final e2.u_2.f_2 elementChildFields;
    private static final e2.k_2.b_2 richTextType;
    private static final e2.u_2.f_2 richTextFields;
    private static final e2.k_2.b_2 childImageType;
    private static final e2.u_2.f_2 childImageFields;
    private static final e2.k_2.b_2 childContentType;
    private static final e2.u_2.f_2 childContentFields;
    /**
     * Position 48 under cacheDescriptor. Row, column and cell types are its positions 0 to 2. The
     * cell type owns mergeBoundsType, whose positions 0 and 1 give boundingRowType and
     * boundingColumnType, four steps below cacheDescriptor.
     */
    private static final e2.k_2.b_2 tableType;
    private static final e2.u_2.f_2 tableFields;
    private static final e2.k_2.b_2 tableRowType;
    private static final e2.u_2.f_2 tableRowFields;
    private static final e2.k_2.b_2 tableColumnType;
    private static final e2.u_2.f_2 tableColumnFields;
    private static final e2.k_2.b_2 tableCellType;
    private static final e2.u_2.f_2 tableCellFields;
    private static final e2.k_2.b_2 mergeBoundsType;
    private static final e2.u_2.f_2 mergeBoundsFields;
    private static final e2.k_2.b_2 boundingRowType;
    private static final e2.u_2.f_2 boundingRowFields;
    private static final e2.k_2.b_2 boundingColumnType;
    private static final e2.u_2.f_2 boundingColumnFields;
    private static final e2.k_2.b_2 flexboxType;
    private static final e2.u_2.f_2 flexboxFields;
    private static final e2.k_2.b_2 flexboxColumnType;
    private static final e2.u_2.f_2 flexboxColumnFields;
    /**
     * Position 50 under cacheDescriptor. Its child gridLayerType owns layerSectionType, so
     * layerSectionType is three steps below cacheDescriptor.
     */
    private static final e2.k_2.b_2 layoutGridType;
    private static final e2.u_2.f_2 layoutGridFields;
    private static final e2.k_2.b_2 gridLayerType;
    private static final e2.u_2.f_2 gridLayerFields;
    private static final e2.k_2.b_2 layerSectionType;
    private static final e2.u_2.f_2 layerSectionFields;
    private static final e2.k_2.b_2 readerNotesType;
    private static final e2.u_2.f_2 readerNotesFields;
    private static final e2.k_2.b_2 readerNoteType;
    private static final e2.u_2.f_2 readerNoteFields;
    /**
     * Position 52 under cacheDescriptor. referencedSectionType is position 0 of its list.
     */
    private static final e2.k_2.b_2 referencedLayoutType;
    private static final e2.u_2.f_2 referencedLayoutFields;
    private static final e2.k_2.b_2 referencedSectionType;
    private static final e2.u_2.f_2 referencedSectionFields;
    private static final e2.k_2.b_2 tableSourceType;
    private static final e2.u_2.f_2 tableSourceFields;
    private static final e2.k_2.b_2 chartPlacementType;
    private static final e2.u_2.f_2 chartPlacementFields;
    private static final e2.k_2.b_2 chartPositionType;
    private static final e2.u_2.f_2 chartPositionFields;
    /**
     * Position 55 under cacheDescriptor, with eight children at its positions 0 to 7. The first
     * child, chartDataType, has four of its own, and the last of those, seriesInfoType, owns
     * dataLabelConfigType, four steps below cacheDescriptor.
     */
    private static final e2.k_2.b_2 chartType;
    private static final e2.u_2.f_2 chartFields;
    private static final e2.k_2.b_2 chartDataType;
    private static final e2.u_2.f_2 chartDataFields;
    private static final e2.k_2.b_2 chartValueType;
    private static final e2.u_2.f_2 chartValueFields;
    private static final e2.k_2.b_2 chartRowType;
    private static final e2.u_2.f_2 chartRowFields;
    private static final e2.k_2.b_2 chartColumnType;
    private static final e2.u_2.f_2 chartColumnFields;
    private static final e2.k_2.b_2 seriesInfoType;
    private static final e2.u_2.f_2 seriesInfoFields;
    private static final e2.k_2.b_2 dataLabelConfigType;
    private static final e2.u_2.f_2 dataLabelConfigFields;
    private static final e2.k_2.b_2 legendOptionsType;
    private static final e2.u_2.f_2 legendOptionsFields;
    private static final e2.k_2.b_2 axisOptionsType;
    private static final e2.u_2.f_2 axisOptionsFields;
    private static final e2.k_2.b_2 chartOptionsType;
    private static final e2.u_2.f_2 chartOptionsFields;
    private static final e2.k_2.b_2 spreadsheetLinkType;
    private static final e2.u_2.f_2 spreadsheetLinkFields;
    /**
     * Position 5 under chartType, not under cacheDescriptor. gaugeSectionType is position 0
     * beneath it.
     */
    private static final e2.k_2.b_2 gaugeOptionsType;
    private static final e2.u_2.f_2 gaugeOptionsFields;
    private static final e2.k_2.b_2 gaugeSectionType;
    private static final e2.u_2.f_2 gaugeSectionFields;
    private static final e2.k_2.b_2 internalRangeInfoType;
    private static final e2.u_2.f_2 internalRangeInfoFields;
    private static final e2.k_2.b_2 colorOptionsType;
    private static final e2.u_2.f_2 colorOptionsFields;
    private static final e2.k_2.b_2 shapeType;
    private static final e2.u_2.f_2 shapeFields;
    /**
     * Position 57 under cacheDescriptor. pollOptionType and pollVoteType are positions 0 and 1 of
     * its list.
     */
    private static final e2.k_2.b_2 pollType;
    private static final e2.u_2.f_2 pollFields;
    private static final e2.k_2.b_2 pollOptionType;
    private static final e2.u_2.f_2 pollOptionFields;
    private static final e2.k_2.b_2 pollVoteType;
    private static final e2.u_2.f_2 pollVoteFields;
    private static final e2.k_2.b_2 taskType;
    private static final e2.u_2.f_2 taskFields;
    /**
     * Position 59 under cacheDescriptor, with ten children at positions 0 to 9 of its own list.
     * The last child is placeholderMetadataType.
     */
    private static final e2.k_2.b_2 linkUnfurlType;
    private static final e2.u_2.f_2 linkUnfurlFields;
    private static final e2.k_2.b_2 unfurlSlackFileType;
    private static final e2.u_2.f_2 unfurlSlackFileFields;
    private static final e2.k_2.b_2 unfurlSlackDocumentType;
    private static final e2.u_2.f_2 unfurlSlackDocumentFields;
    private static final e2.k_2.b_2 unfurlSlackListType;
    private static final e2.u_2.f_2 unfurlSlackListFields;
    private static final e2.k_2.b_2 unfurlSlackListRecordType;
    private static final e2.u_2.f_2 unfurlSlackListRecordFields;
    private static final e2.k_2.b_2 unfurlSlackUnfurlType;
    private static final e2.u_2.f_2 unfurlSlackUnfurlFields;
    private static final e2.k_2.b_2 unfurlSlackUserType;
    private static final e2.u_2.f_2 unfurlSlackUserFields;
    private static final e2.k_2.b_2 unfurlSlackGenericType;
    private static final e2.u_2.f_2 unfurlSlackGenericFields;
    private static final e2.k_2.b_2 unfurlSlackWidgetType;
    private static final e2.u_2.f_2 unfurlSlackWidgetFields;
    private static final e2.k_2.b_2 unfurlInvitedUserType;
    private static final e2.u_2.f_2 unfurlInvitedUserFields;
    private static final e2.k_2.b_2 placeholderMetadataType;
    private static final e2.u_2.f_2 placeholderMetadataFields;
    private static final e2.k_2.b_2 slackUnfurlType;
    private static final e2.u_2.f_2 slackUnfurlFields;
    private static final e2.k_2.b_2 slackDateType;
    private static final e2.u_2.f_2 slackDateFields;
    private static final e2.k_2.b_2 blankContentType;
    private static final e2.u_2.f_2 blankContentFields;
    /**
     * Position 63 under cacheDescriptor. Its table receives fifty names.
     */
    private static final e2.k_2.b_2 sectionContentType;
    private static final e2.u_2.f_2 sectionContentFields;
    /**
     * Position 64, the last nested type taken from cacheDescriptor.
     */
    private static final e2.k_2.b_2 buildOrderType;
    private static final e2.u_2.f_2 buildOrderFields;
    /**
     * Element 2 of the top-level list. tombstoneMetadataType is its one child, at position 0.
     */
    private static final e2.k_2.b_2 tombstoneType;
    private static final e2.u_2.f_2 tombstoneFields;
    private static final e2.k_2.b_2 tombstoneMetadataType;
    private static final e2.u_2.f_2 tombstoneMetadataFields;
    /**
     * Element 3 of the top-level list. The next three types continue the list at elements 4, 5 and
     * 6.
     */
    private static final e2.k_2.b_2 rowcolChunkType;
    private static final e2.u_2.f_2 rowcolChunkFields;
    private static final e2.k_2.b_2 sectionsSnapshotType;
    private static final e2.u_2.f_2 sectionsSnapshotFields;
    private static final e2.k_2.b_2 textPositionType;
    private static final e2.u_2.f_2 textPositionFields;
    /**
     * Element 6 of the top-level list, the last one resolved here. Element 7 onward is reached
     * only through the getters.
     */
    private static final e2.k_2.b_2 rowColIdsType;
    private static final e2.u_2.f_2 rowColIdsFields;

    static  {
        // The first statement of the block. It can use fileMetadataType because that field's
        // declaration initialiser has already run. From here on, each table is built right after
        // the type it wraps is assigned.
        fileMetadataFields = new e2.u_2.f_2(fileMetadataType, new String[]{"Hash", "Width", "Height", "MimeType", "SlackFileId", "SlackSizeName", "SlackBackgroundId", "SlackHeaderImageId"});
        // Goes through getFileDescriptor() instead of naming descriptorData. Both give the same
        // object, since that method only returns the field.
        cacheDescriptor = getFileDescriptor().o().get(1);
        // Moving any table line above the assignment of its type would fail to compile, because
        // the constructor call reads a blank final by simple name before it is definitely
        // assigned.
        cacheFieldTable = new e2.u_2.f_2(cacheDescriptor, new String[]{"Type", "Style", "SectionClass", "Parents", "HasLayoutParent", "AltRtml", "Status", "Attributes", "Content", "ContentOrigin", "Deleted", "ReadOnly", "CannedDocMetadata", "AuthorId", "EditedByUserIds", "UnfinalizedEditedByUserIds", "DisplayEditedUsec", "TraceId", "CopyThreadId", "CopySecretPath", "OverwriteHistory", "OverwriteFormulaUserId", "ClientId", "IsAntimatterSection", "CustomerDataFields", "Id", "Position", "PositionPath", "CreatedUsec", "UpdatedUsec", "Sequence"});
        // Every nested position below is a plain integer literal. If the order of a q() list
        // changes, each later field silently receives a different entry, because nothing here
        // checks which entry a position returns.
        entryDescriptor = cacheDescriptor.q().get(0);
        sectionIdsFields = new e2.u_2.f_2(entryDescriptor, new String[]{"Ids", "ContainerId", "ContainerStyle"});
        indexDescriptor = cacheDescriptor.q().get(1);
        indexFieldTable = new e2.u_2.f_2(indexDescriptor, new String[]{"AuthorId", "LockedLease", "AuthorSession", "Deleted", "DisplayOnly"});
        paragraphType = cacheDescriptor.q().get(2);
        // The fifty-three names go in as one ordered array in a single constructor call.
        paragraphFields = new e2.u_2.f_2(paragraphType, new String[]{"Indentation", "ParagraphIndentation", "Checked", "VerticalMargin", "DefaultContent", "IsNewDocumentDefaultContent", "IsAutoExtractedTitle", "FontScaling", "BackgroundColor", "CellFormattingOptions", "CellFormat", "CellBackgroundColor", "TextAlignment", "VerticalAlignment", "WordWrapStyle", "CustomCellBgColor", "ImportRangeId", "ImportRangeUrl", "ConditionalFormat", "HideRowHeaders", "HideColHeaders", "HideGridlines", "RowsFrozen", "ColsFrozen", "MergedRange", "ContentId", "ValidationId", "ValidationFailure", "ValidationColor", "CustomCellTextColor", "IsLockedCell", "IsLdmDependentCell", "StoredAutoFormat", "StoredResult", "StoredFormattedResult", "StoredDisplayFormula", "StoredCellFormatType", "ColumnNumber", "ListPosition", "FullColumnCopy", "FullRowCopy", "CopyDisplayRange", "BulletColor", "BulletSize", "StartQuoteColor", "EndQuoteColor", "AwaitingImport", "ContinuePreviousListNumbering", "RestartListNumberingAt", "InfectionStatus", "ArrayFormulaId", "IsBookmarked", "IsUnfurled"});
        namedFieldType = cacheDescriptor.q().get(3);
        namedFieldFields = new e2.u_2.f_2(namedFieldType, new String[]{"Name", "Type"});
        languageTextType = cacheDescriptor.q().get(4);
        languageTextFields = new e2.u_2.f_2(languageTextType, new String[]{"Text", "Language"});
        headerType = cacheDescriptor.q().get(5);
        headerFields = new e2.u_2.f_2(headerType, new String[]{"Text", "HeaderImage", "HeaderImageSlackFileUploadUserId"});
        imageType = cacheDescriptor.q().get(6);
        imageFields = new e2.u_2.f_2(imageType, new String[]{"ImageFloat", "Scale", "Original", "Sizes", "NonAnimatedThumbnails", "IsAnimated", "Filename", "ImageZoom", "ImageLeft", "ImageTop", "ImageFit", "MaskRadius", "ViewTracking", "HasBorder", "Description", "IsDecoration", "AltTextUpdateCount", "Caption", "PasteSourceData", "UploadStatus", "FixedWidth", "VerticalPosition"});
        // One level down: position 0 of imageType's list. It is valid here only because imageType
        // was assigned two lines above.
        imageSourceType = imageType.q().get(0);
        imageSourceFields = new e2.u_2.f_2(imageSourceType, new String[]{"Type", "Id"});
        dataUriType = imageType.q().get(1);
        dataUriFields = new e2.u_2.f_2(dataUriType, new String[]{"DataUri", "OriginDomain"});
        videoType = cacheDescriptor.q().get(7);
        videoFields = new e2.u_2.f_2(videoType, new String[]{"Hash", "Width", "Height", "Autoplay", "SoundEnabled", "MaskRadius", "Loop", "Filename", "ThumbnailHash", "TranscodedVersions", "Original", "UploadStatus"});
        attachmentType = cacheDescriptor.q().get(8);
        attachmentFields = new e2.u_2.f_2(attachmentType, new String[]{"Filename", "FileType", "UploadStatus", "Hash"});
        pageBreakType = cacheDescriptor.q().get(9);
        pageBreakFields = new e2.u_2.f_2(pageBreakType, new String[]{"AsPageBreak"});
        emptyFieldType = cacheDescriptor.q().get(10);
        // Even with an empty name array, this type still gets its own e2.u_2.f_2 instance, as its
        // siblings do.
        emptyFields = new e2.u_2.f_2(emptyFieldType, new String[0]);
        ruleSetType = cacheDescriptor.q().get(11);
        ruleSetFields = new e2.u_2.f_2(ruleSetType, new String[]{"Id", "Rule", "Format", "CreatedUsec", "UpdatedUsec", "Range", "DisplayRange"});
        // Position 0 of ruleSetType, not of cacheDescriptor. The same index means different
        // entries under different parents.
        ruleType = ruleSetType.q().get(0);
        ruleFields = new e2.u_2.f_2(ruleType, new String[]{"RuleType", "Argument"});
        ruleStyleType = ruleSetType.q().get(1);
        ruleStyleFields = new e2.u_2.f_2(ruleStyleType, new String[]{"BackgroundColor"});
        formulaType = cacheDescriptor.q().get(12);
        formulaFields = new e2.u_2.f_2(formulaType, new String[]{"Type", "Arguments"});
        dataValidationType = cacheDescriptor.q().get(13);
        dataValidationFields = new e2.u_2.f_2(dataValidationType, new String[]{"Id", "Type", "Values", "Options", "AllowEmptyInput", "RejectInvalid", "Range", "Comparisons", "InternalRange"});
        validationOptionType = dataValidationType.q().get(0);
        validationOptionFields = new e2.u_2.f_2(validationOptionType, new String[]{"Value", "Color", "Id"});
        borderType = cacheDescriptor.q().get(14);
        borderFields = new e2.u_2.f_2(borderType, new String[]{"Id", "BorderType", "BorderRange", "BorderColor", "BorderDisplayRange"});
        spreadsheetType = cacheDescriptor.q().get(15);
        spreadsheetFields = new e2.u_2.f_2(spreadsheetType, new String[]{"Name", "ConditionalFormats", "DataValidations", "TabPosition", "StrandedDataValidationIds", "LastCompactedUsec", "Filter", "FilterViews", "CellBorderRanges", "IsHidden", "IsLocked", "ReportFilter"});
        filterType = spreadsheetType.q().get(0);
        filterFields = new e2.u_2.f_2(filterType, new String[]{"HiddenRows", "FilterRange", "FilterAuthorId", "FilterId", "Name"});
        // Position 0 under filterType, which is position 0 under spreadsheetType, which is
        // position 15 under cacheDescriptor.
        filterRowType = filterType.q().get(0);
        filterRowFields = new e2.u_2.f_2(filterRowType, new String[]{"RowId", "HiddenByColIds"});
        sortedValuesType = cacheDescriptor.q().get(16);
        sortedValuesFields = new e2.u_2.f_2(sortedValuesType, new String[]{"SortedValues", "Clean", "BottomValue", "ManuallySetValue"});
        sortedValueType = sortedValuesType.q().get(0);
        sortedValueFields = new e2.u_2.f_2(sortedValueType, new String[]{"Value", "Id"});
        filterColumnType = cacheDescriptor.q().get(17);
        filterColumnFields = new e2.u_2.f_2(filterColumnType, new String[]{"Width", "WidthDouble", "Filter", "FilterViews", "IsHidden"});
        // The first link of the chain from filterColumnType: its position 0.
        filterStateType = filterColumnType.q().get(0);
        filterStateFields = new e2.u_2.f_2(filterStateType, new String[]{"FilterState", "ConditionalFilter", "FilterAuthorId", "FilterId", "FilteredValues", "SortDirection"});
        // The second link: position 0 of filterStateType.
        numberFilterType = filterStateType.q().get(0);
        numberFilterFields = new e2.u_2.f_2(numberFilterType, new String[]{"Operator", "NumberComparisons"});
        // The end of the chain, reached as 17, then 0, then 0, then 0. These three lines must keep
        // this relative order because each reads the field assigned just before it.
        numberComparisonType = numberFilterType.q().get(0);
        numberComparisonFields = new e2.u_2.f_2(numberComparisonType, new String[]{"Operator", "Value"});
        rowLayoutType = cacheDescriptor.q().get(18);
        rowLayoutFields = new e2.u_2.f_2(rowLayoutType, new String[]{"Height", "FrozenHeight", "HeightCache", "MergeAnchorColIds", "CheckboxColIds", "FormulaColIds", "LockedColIds", "ControlColIds", "IsHidden"});
        documentLayoutType = cacheDescriptor.q().get(19);
        documentLayoutFields = new e2.u_2.f_2(documentLayoutType, new String[]{"Title", "LayoutGrid", "Wallpaper", "LayoutReaderNotes"});
        // Position 0 of documentLayoutType. Nothing else is taken from that parent here.
        wallpaperType = documentLayoutType.q().get(0);
        wallpaperFields = new e2.u_2.f_2(wallpaperType, new String[]{"Color", "ImageAlpha", "ImageSaturation", "PresetImageId", "Image", "PresetVideoId", "VideoHue"});
        gridDisplayType = cacheDescriptor.q().get(20);
        gridDisplayFields = new e2.u_2.f_2(gridDisplayType, new String[]{"GridDensity", "CustomImages", "ShowGridByUserIds"});
        personType = cacheDescriptor.q().get(21);
        personFields = new e2.u_2.f_2(personType, new String[]{"UserId", "Name", "FullName", "DisableNotification"});
        typeMarkerType = cacheDescriptor.q().get(22);
        typeMarkerFields = new e2.u_2.f_2(typeMarkerType, new String[]{"Type"});
        documentLinkType = cacheDescriptor.q().get(23);
        documentLinkFields = new e2.u_2.f_2(documentLinkType, new String[]{"DocId", "Title", "DocHref", "SectionId", "SectionTitle", "QueryParams", "InReaderMode", "MessageId", "MessageSnippet", "Icon"});
        documentIconType = documentLinkType.q().get(0);
        documentIconFields = new e2.u_2.f_2(documentIconType, new String[]{"IsTemplate", "SpreadsheetSelectionRowCount", "SpreadsheetSelectionColCount"});
        objectRefType = cacheDescriptor.q().get(24);
        objectRefFields = new e2.u_2.f_2(objectRefType, new String[]{"OrgId", "ObjectType", "RecordId", "UserId", "Name", "Icon", "FieldName", "DisplayValue", "ExtraFields"});
        // Position 0 of objectRefType.
        extraFieldType = objectRefType.q().get(0);
        extraFieldFields = new e2.u_2.f_2(extraFieldType, new String[]{"ExtraField"});
        lookupType = cacheDescriptor.q().get(25);
        lookupFields = new e2.u_2.f_2(lookupType, new String[]{"OrgId", "UserId", "Lookups", "DisplayValue", "MissingField"});
        lookupFieldType = lookupType.q().get(0);
        lookupFieldFields = new e2.u_2.f_2(lookupFieldType, new String[]{"ObjectType", "FieldName"});
        fileRefType = cacheDescriptor.q().get(26);
        fileRefFields = new e2.u_2.f_2(fileRefType, new String[]{"Name", "Hash", "Type", "DEPRECATEDThreadId", "Size", "Icon", "SlackFileId"});
        attachedFileType = cacheDescriptor.q().get(27);
        attachedFileFields = new e2.u_2.f_2(attachedFileType, new String[]{"Id", "Name", "AltText", "Deleted", "Type", "Size", "Icon", "Permalink"});
        slackDocumentType = cacheDescriptor.q().get(28);
        slackDocumentFields = new e2.u_2.f_2(slackDocumentType, new String[]{"SlackDocumentId", "SectionId", "IsSameDocument", "EmojiNameToHref", "Name", "SectionTitle"});
        keyValueType = slackDocumentType.q().get(0);
        keyValueFields = new e2.u_2.f_2(keyValueType, new String[]{"Key", "Value"});
        folderRefType = cacheDescriptor.q().get(29);
        folderRefFields = new e2.u_2.f_2(folderRefType, new String[]{"FolderId", "Title", "SecretPath"});
        workgroupType = cacheDescriptor.q().get(30);
        workgroupFields = new e2.u_2.f_2(workgroupType, new String[]{"WorkgroupId", "Title"});
        sizedTextType = cacheDescriptor.q().get(31);
        sizedTextFields = new e2.u_2.f_2(sizedTextType, new String[]{"Text", "Width"});
        reminderType = cacheDescriptor.q().get(32);
        reminderFields = new e2.u_2.f_2(reminderType, new String[]{"DateMs", "UtcOffset", "DateFormat", "RemindersEnabled", "CreatorUserId", "Recipients", "CreatedUsec", "RemindEveryone"});
        workflowType = cacheDescriptor.q().get(33);
        workflowFields = new e2.u_2.f_2(workflowType, new String[]{"Label", "SlackWorkflowUrl", "SlackWorkflowParams"});
        workflowParamType = workflowType.q().get(0);
        workflowParamFields = new e2.u_2.f_2(workflowParamType, new String[]{"Key", "Value"});
        latexType = cacheDescriptor.q().get(34);
        latexFields = new e2.u_2.f_2(latexType, new String[]{"Equation", "DisplayMode"});
        githubType = cacheDescriptor.q().get(35);
        githubFields = new e2.u_2.f_2(githubType, new String[]{"Type", "IssueInfo", "CommitInfo", "PullRequestInfo"});
        slackChannelType = cacheDescriptor.q().get(36);
        slackChannelFields = new e2.u_2.f_2(slackChannelType, new String[]{"SlackChannelId", "Name", "IsPrivate"});
        slackUserType = cacheDescriptor.q().get(37);
        slackUserFields = new e2.u_2.f_2(slackUserType, new String[]{"SlackUserId", "CreatorUserId", "ProfileUrl", "SlackTeamId", "DisplayName"});
        placeholderType = cacheDescriptor.q().get(38);
        placeholderFields = new e2.u_2.f_2(placeholderType, new String[]{"Placeholder", "Value", "Type", "IsLocked"});
        slackListType = cacheDescriptor.q().get(39);
        slackListFields = new e2.u_2.f_2(slackListType, new String[]{"SlackListId", "ViewId"});
        slackListRecordType = cacheDescriptor.q().get(40);
        slackListRecordFields = new e2.u_2.f_2(slackListRecordType, new String[]{"SlackListRecordId"});
        userReminderType = cacheDescriptor.q().get(41);
        userReminderFields = new e2.u_2.f_2(userReminderType, new String[]{"UserId", "RemindersEnabled"});
        highlightType = cacheDescriptor.q().get(42);
        highlightFields = new e2.u_2.f_2(highlightType, new String[]{"CreatorUserId", "HighlightSectionIds", "Hidden", "Mode", "CopyAnnotationId", "CopyThreadId", "CopySecretPath", "Color", "ContainerId", "Position", "ActivityClass", "ContainsFeedbackStickerResponses"});
        highlightPositionType = highlightType.q().get(0);
        highlightPositionFields = new e2.u_2.f_2(highlightPositionType, new String[]{"X", "Y", "UsePercentage"});
        styleOpType = cacheDescriptor.q().get(43);
        styleOpFields = new e2.u_2.f_2(styleOpType, new String[]{"Op", "Style", "TitleRtml", "SetStyle"});
        setStyleType = styleOpType.q().get(0);
        setStyleFields = new e2.u_2.f_2(setStyleType, new String[]{"Style"});
        slackEmojiType = cacheDescriptor.q().get(44);
        slackEmojiFields = new e2.u_2.f_2(slackEmojiType, new String[]{"EmojiName", "SlackEmojiId", "CustomEmojiUrl", "EmojiSize", "NonAnimatedUrl"});
        formulaContentType = cacheDescriptor.q().get(45);
        formulaContentFields = new e2.u_2.f_2(formulaContentType, new String[]{"Formula", "UserFormula", "UserId", "Image"});
        elementType = cacheDescriptor.q().get(46);
        elementFields = new e2.u_2.f_2(elementType, new String[]{"ElementConfigId", "JsonDataVersion", "JsonData", "Height", "Width", "LocalId", "Files", "AspectRatio", "InterceptedUrl", "DataVersion", "LoadDataAllowlist", "CreationUsec", "PrefetchBlobIds", "CreationUnsuccessful", "AllowlistedUserIds", "CreatingFromTemplateData", "InitOptions", "TemplateParams", "IsTemplate", "InitOptionsSource", "Payload", "Content", "CreatedVersion"});
        elementFileType = elementType.q().get(0);
        elementFileFields = new e2.u_2.f_2(elementFileType, new String[]{"Name", "Type", "Size", "Hash", "ImageWidth", "ImageHeight"});
        elementObjectsType = elementType.q().get(1);
        elementObjectsFields = new e2.u_2.f_2(elementObjectsType, new String[]{"ObjectIds", "SecretPaths"});
        // Three steps down. Position 46 of cacheDescriptor gives elementType, its position 1 gives
        // elementObjectsType, and position 0 there gives this type.
        objectSecretPathType = elementObjectsType.q().get(0);
        objectSecretPathFields = new e2.u_2.f_2(objectSecretPathType, new String[]{"ObjectId", "SecretPath"});
        sfdcAssociationsType = elementType.q().get(2);
        sfdcAssociationsFields = new e2.u_2.f_2(sfdcAssociationsType, new String[]{"SfdcAssociations"});
        // Position 0 of sfdcAssociationsType, which is itself position 2 of elementType. This type
        // is also three steps below cacheDescriptor.
        sfdcAssociationType = sfdcAssociationsType.q().get(0);
        sfdcAssociationFields = new e2.u_2.f_2(sfdcAssociationType, new String[]{"ObjectId", "OrgId", "ObjectApiName", "SfdcDataType"});
        elementChildType = cacheDescriptor.q().get(47);
        elementChildFields = new e2.u_2.f_2(elementChildType, new String[]{"JsonData", "IsRichText", "RecordConstructorKey", "LocalId", "Type", "Content", "DataVersion", "Orphaned"});
        richTextType = elementChildType.q().get(0);
        richTextFields = new e2.u_2.f_2(richTextType, new String[]{"DefaultText"});
        childImageType = elementChildType.q().get(1);
        childImageFields = new e2.u_2.f_2(childImageType, new String[]{"MaskWidth", "MaskHeight", "ImageScale", "CenterX", "CenterY", "MaskRadius", "OriginalHash", "ThumbnailHashes", "RequestedThumbnailWidths"});
        // The third and last child taken from elementChildType.
        childContentType = elementChildType.q().get(2);
        childContentFields = new e2.u_2.f_2(childContentType, new String[]{"RichText", "Image", "SalesforceSnapshot"});
        tableType = cacheDescriptor.q().get(48);
        tableFields = new e2.u_2.f_2(tableType, new String[]{"Rows", "Columns", "Cells", "HasHeaderRow", "HasHeaderColumn"});
        tableRowType = tableType.q().get(0);
        tableRowFields = new e2.u_2.f_2(tableRowType, new String[]{"RowId", "Position"});
        tableColumnType = tableType.q().get(1);
        tableColumnFields = new e2.u_2.f_2(tableColumnType, new String[]{"ColumnId", "Position", "Width"});
        tableCellType = tableType.q().get(2);
        tableCellFields = new e2.u_2.f_2(tableCellType, new String[]{"CellId", "RowId", "ColumnId", "SectionIds", "BackgroundColor", "MergeBounds"});
        // Position 0 of tableCellType. Both bounding types on the next lines read it.
        mergeBoundsType = tableCellType.q().get(0);
        mergeBoundsFields = new e2.u_2.f_2(mergeBoundsType, new String[]{"BoundingRow", "BoundingColumn"});
        // Four steps down: 48 under cacheDescriptor, 2 under tableType, 0 under tableCellType,
        // then 0 here.
        boundingRowType = mergeBoundsType.q().get(0);
        boundingRowFields = new e2.u_2.f_2(boundingRowType, new String[]{"RowId", "Position"});
        boundingColumnType = mergeBoundsType.q().get(1);
        boundingColumnFields = new e2.u_2.f_2(boundingColumnType, new String[]{"ColumnId", "Position"});
        flexboxType = cacheDescriptor.q().get(49);
        flexboxFields = new e2.u_2.f_2(flexboxType, new String[]{"Columns", "UseAutosizing"});
        flexboxColumnType = flexboxType.q().get(0);
        flexboxColumnFields = new e2.u_2.f_2(flexboxColumnType, new String[]{"SectionIds", "Span"});
        layoutGridType = cacheDescriptor.q().get(50);
        layoutGridFields = new e2.u_2.f_2(layoutGridType, new String[]{"ColCount", "RowCount", "Layers", "GridInset"});
        gridLayerType = layoutGridType.q().get(0);
        gridLayerFields = new e2.u_2.f_2(gridLayerType, new String[]{"LayerId", "StackingOrder", "Sections", "ColStart", "ColEnd", "RowStart", "RowEnd", "TextColor", "BackgroundColor", "BorderColor", "VerticalAlignment", "Inset", "StickerType", "RotationDegrees", "AutoRotate", "Zoom", "GroupedLayerIds"});
        // Position 0 under gridLayerType, which is position 0 under layoutGridType.
        layerSectionType = gridLayerType.q().get(0);
        layerSectionFields = new e2.u_2.f_2(layerSectionType, new String[]{"SectionId"});
        readerNotesType = cacheDescriptor.q().get(51);
        readerNotesFields = new e2.u_2.f_2(readerNotesType, new String[]{"Notes", "HiddenByUserIds", "Position"});
        readerNoteType = readerNotesType.q().get(0);
        readerNoteFields = new e2.u_2.f_2(readerNoteType, new String[]{"SectionIds", "NoteId"});
        referencedLayoutType = cacheDescriptor.q().get(52);
        referencedLayoutFields = new e2.u_2.f_2(referencedLayoutType, new String[]{"ReferencedThreadId", "ReferencedSecretPath", "ReferencedMaxSectionSequence", "ReferencedDocumentVersion", "ReferencedSectionMetadatas", "SectionIds", "UpdateAutomatic", "UpdateAvailable", "ContentDeleted", "ErrorType", "LastUpdatedUsec", "LastUpdatedErrorUsec", "OwnerId"});
        referencedSectionType = referencedLayoutType.q().get(0);
        referencedSectionFields = new e2.u_2.f_2(referencedSectionType, new String[]{"Id", "PositionPath", "Sequence"});
        tableSourceType = cacheDescriptor.q().get(53);
        tableSourceFields = new e2.u_2.f_2(tableSourceType, new String[]{"SourceSecretPath", "SourceTableId", "InternalRange", "SourceThreadTitle", "SourceThreadId"});
        chartPlacementType = cacheDescriptor.q().get(54);
        chartPlacementFields = new e2.u_2.f_2(chartPlacementType, new String[]{"Position", "SpreadsheetId", "ChartId"});
        chartPositionType = chartPlacementType.q().get(0);
        chartPositionFields = new e2.u_2.f_2(chartPositionType, new String[]{"X", "Y"});
        chartType = cacheDescriptor.q().get(55);
        chartFields = new e2.u_2.f_2(chartType, new String[]{"Data", "LegendOptions", "Type", "SpreadsheetLinkMetadata", "XAxisOptions", "YAxisOptions", "EmbeddedSpreadsheetData", "SpreadsheetInternalRange", "ChartOptions", "Width", "Height", "CopyMetadata", "GaugeOptions", "MixedChartSubtypes", "Title", "SpreadsheetInternalRangeInfo", "ColorOptions"});
        // Position 0 of chartType. Its four children follow at positions 0 to 3 of its own list.
        chartDataType = chartType.q().get(0);
        chartDataFields = new e2.u_2.f_2(chartDataType, new String[]{"Rows", "Columns", "SeriesInfo"});
        chartValueType = chartDataType.q().get(0);
        chartValueFields = new e2.u_2.f_2(chartValueType, new String[]{"Value", "FormattedValue", "Format"});
        chartRowType = chartDataType.q().get(1);
        chartRowFields = new e2.u_2.f_2(chartRowType, new String[]{"Points", "LabelPoint"});
        chartColumnType = chartDataType.q().get(2);
        chartColumnFields = new e2.u_2.f_2(chartColumnType, new String[]{"LabelPoint"});
        // Position 3 of chartDataType. It must precede the next line, which reads it.
        seriesInfoType = chartDataType.q().get(3);
        seriesInfoFields = new e2.u_2.f_2(seriesInfoType, new String[]{"Colors", "SeriesType", "DataLabelConfig"});
        // Four steps down: 55 under cacheDescriptor, 0 under chartType, 3 under chartDataType,
        // then 0 here.
        dataLabelConfigType = seriesInfoType.q().get(0);
        dataLabelConfigFields = new e2.u_2.f_2(dataLabelConfigType, new String[]{"Enabled", "Position", "Anchor", "TextColor"});
        // Back to chartType's own list, at position 1. The remaining chart children take positions
        // 2 to 7.
        legendOptionsType = chartType.q().get(1);
        legendOptionsFields = new e2.u_2.f_2(legendOptionsType, new String[]{"Position", "Units"});
        axisOptionsType = chartType.q().get(2);
        axisOptionsFields = new e2.u_2.f_2(axisOptionsType, new String[]{"Title", "GridLineWidth", "MinValue", "MaxValue", "TickInterval", "LabelOption", "LabelCustomPrefix", "LabelCustomSuffix", "Reverse", "ForceCategoricalData"});
        chartOptionsType = chartType.q().get(3);
        chartOptionsFields = new e2.u_2.f_2(chartOptionsType, new String[]{"FirstRowAsHeader", "FirstColumnAsHeader", "DisplayUnits"});
        spreadsheetLinkType = chartType.q().get(4);
        spreadsheetLinkFields = new e2.u_2.f_2(spreadsheetLinkType, new String[]{"ThreadId", "ThreadTitle", "SecretPath", "SpreadsheetId"});
        gaugeOptionsType = chartType.q().get(5);
        gaugeOptionsFields = new e2.u_2.f_2(gaugeOptionsType, new String[]{"Label", "Value", "Format", "Sections"});
        // Position 0 of gaugeOptionsType, assigned on the line above.
        gaugeSectionType = gaugeOptionsType.q().get(0);
        gaugeSectionFields = new e2.u_2.f_2(gaugeSectionType, new String[]{"Color", "LowerBound", "UpperBound"});
        internalRangeInfoType = chartType.q().get(6);
        internalRangeInfoFields = new e2.u_2.f_2(internalRangeInfoType, new String[]{"Ranges", "CombineDirection"});
        colorOptionsType = chartType.q().get(7);
        colorOptionsFields = new e2.u_2.f_2(colorOptionsType, new String[]{"ChartBackgroundColor", "ChartBorderColor"});
        shapeType = cacheDescriptor.q().get(56);
        shapeFields = new e2.u_2.f_2(shapeType, new String[]{"Type", "FillColor", "StrokeColor", "StrokeWidth", "NumPoints", "InnerRadius", "LineStyle", "ArrowStyle", "CornerRadius"});
        pollType = cacheDescriptor.q().get(57);
        pollFields = new e2.u_2.f_2(pollType, new String[]{"Title", "Options", "Votes", "Type"});
        pollOptionType = pollType.q().get(0);
        pollOptionFields = new e2.u_2.f_2(pollOptionType, new String[]{"Id", "Label", "Deleted", "UpdatedUsec"});
        pollVoteType = pollType.q().get(1);
        pollVoteFields = new e2.u_2.f_2(pollVoteType, new String[]{"UserId", "OptionId", "UpdatedUsec", "Deleted"});
        taskType = cacheDescriptor.q().get(58);
        taskFields = new e2.u_2.f_2(taskType, new String[]{"ThreadId", "SecretPath", "SectionId", "Snippet", "Checked", "CheckedUpdatedUsec", "ThreadTitle", "EditedUsec", "DateMentionUsec", "ReminderUsec", "Pinned", "Hidden", "UnhideUsec", "Deleted", "UpdatedUsec"});
        linkUnfurlType = cacheDescriptor.q().get(59);
        linkUnfurlFields = new e2.u_2.f_2(linkUnfurlType, new String[]{"Url", "Type", "CardContent", "UploadStatus", "SnapshotsPaused", "IsUnfurled", "Incomplete", "IsPlaceholder", "PlaceholderMetadata"});
        // The first of ten consecutive children of linkUnfurlType, at positions 0 to 9.
        unfurlSlackFileType = linkUnfurlType.q().get(0);
        unfurlSlackFileFields = new e2.u_2.f_2(unfurlSlackFileType, new String[]{"SlackFileId"});
        unfurlSlackDocumentType = linkUnfurlType.q().get(1);
        unfurlSlackDocumentFields = new e2.u_2.f_2(unfurlSlackDocumentType, new String[]{"SlackDocumentId"});
        unfurlSlackListType = linkUnfurlType.q().get(2);
        unfurlSlackListFields = new e2.u_2.f_2(unfurlSlackListType, new String[]{"SlackListId", "RenderType"});
        unfurlSlackListRecordType = linkUnfurlType.q().get(3);
        unfurlSlackListRecordFields = new e2.u_2.f_2(unfurlSlackListRecordType, new String[]{"SlackListRecordId"});
        unfurlSlackUnfurlType = linkUnfurlType.q().get(4);
        unfurlSlackUnfurlFields = new e2.u_2.f_2(unfurlSlackUnfurlType, new String[]{"SlackUnfurlId", "RenderType"});
        unfurlSlackUserType = linkUnfurlType.q().get(5);
        unfurlSlackUserFields = new e2.u_2.f_2(unfurlSlackUserType, new String[]{"SlackUserId"});
        unfurlSlackGenericType = linkUnfurlType.q().get(6);
        unfurlSlackGenericFields = new e2.u_2.f_2(unfurlSlackGenericType, new String[]{"SlackGenericId"});
        unfurlSlackWidgetType = linkUnfurlType.q().get(7);
        unfurlSlackWidgetFields = new e2.u_2.f_2(unfurlSlackWidgetType, new String[]{"SlackWidgetId"});
        unfurlInvitedUserType = linkUnfurlType.q().get(8);
        unfurlInvitedUserFields = new e2.u_2.f_2(unfurlInvitedUserType, new String[]{"EmailAddress"});
        // Position 9, the last child taken from linkUnfurlType. Its table has nine names.
        placeholderMetadataType = linkUnfurlType.q().get(9);
        placeholderMetadataFields = new e2.u_2.f_2(placeholderMetadataType, new String[]{"SlackFile", "SlackUnfurl", "SlackDocument", "SlackUser", "SlackGeneric", "SlackWidget", "SlackList", "SlackInvitedUser", "SlackListRecord"});
        slackUnfurlType = cacheDescriptor.q().get(60);
        slackUnfurlFields = new e2.u_2.f_2(slackUnfurlType, new String[]{"SlackUnfurlId", "InlinePreview", "Url", "Label", "Emoji", "FaviconUrl", "EmojiFallbackUrl", "EmojiNonAnimatedFallbackUrl", "IsSavedForLater", "ShouldReunfurlOnRender", "IsUnfurled"});
        slackDateType = cacheDescriptor.q().get(61);
        slackDateFields = new e2.u_2.f_2(slackDateType, new String[]{"UtcDateMs"});
        blankContentType = cacheDescriptor.q().get(62);
        // The second table built from an empty name array. The other is emptyFields.
        blankContentFields = new e2.u_2.f_2(blankContentType, new String[0]);
        sectionContentType = cacheDescriptor.q().get(63);
        sectionContentFields = new e2.u_2.f_2(sectionContentType, new String[]{"Text", "Image", "List", "TableBody", "TableColumn", "TableRow", "Person", "Document", "Textbox", "Highlight", "Action", "Folder", "File", "Date", "Formula", "ElementBody", "ElementChild", "Notifier", "LayoutFlexbox", "LayoutGrid", "Slide", "Presentation", "LayoutReaderNotes", "Chart", "LayoutTable", "Shape", "FeedbackSticker", "Task", "Workgroup", "Video", "LayoutReferenced", "Github", "Latex", "Salesforce", "Audio", "SalesforceTemplate", "SlackChannel", "HorizontalRule", "SlackUser", "SlackEmoji", "LinkUnfurl", "SlackFile", "SlackDocument", "CaptionedImageContainer", "SlackUnfurl", "Title", "SlackTemplate", "SlackList", "SlackListRecord", "SlackDate"});
        buildOrderType = cacheDescriptor.q().get(64);
        // Closes the sixty-five nested lookups under cacheDescriptor. The following lines go back
        // to the top-level list.
        buildOrderFields = new e2.u_2.f_2(buildOrderType, new String[]{"BuildOrder"});
        // Element 2 of the top-level list, read through getFileDescriptor() like the other
        // top-level entries.
        tombstoneType = getFileDescriptor().o().get(2);
        tombstoneFields = new e2.u_2.f_2(tombstoneType, new String[]{"SectionId", "TombstoneMetadata"});
        tombstoneMetadataType = tombstoneType.q().get(0);
        tombstoneMetadataFields = new e2.u_2.f_2(tombstoneMetadataType, new String[]{"ReplacementContent"});
        rowcolChunkType = getFileDescriptor().o().get(3);
        rowcolChunkFields = new e2.u_2.f_2(rowcolChunkType, new String[]{"Id", "Type", "RowcolIds", "ChunkIds", "ContainerId"});
        sectionsSnapshotType = getFileDescriptor().o().get(4);
        sectionsSnapshotFields = new e2.u_2.f_2(sectionsSnapshotType, new String[]{"Sections", "VersionType", "RelativeVersion", "RelativeVersionType", "NumPurgedSections", "Merged", "Partial", "MaxPositionPath", "MiniappContainerId", "PartialMiniapp", "CustomerDataFields"});
        textPositionType = getFileDescriptor().o().get(5);
        textPositionFields = new e2.u_2.f_2(textPositionType, new String[]{"SectionId", "NodeIndex", "NodeLength", "CharacterOffset", "ContentLength", "StartNodes", "OffsetFromStart", "OverallLength"});
        rowColIdsType = getFileDescriptor().o().get(6);
        // The last type and table pair. After this line, every blank final in the class has been
        // assigned.
        rowColIdsFields = new e2.u_2.f_2(rowColIdsType, new String[]{"RowIds", "ColIds", "Chunks"});
        // The object returned by e2.o_2.i() receives the three DescriptorBuilder options on the
        // next lines, before it is passed on.
        var extensions = e2.o_2.i();
        // The options are added in field, message, file order, one call to e() each.
        extensions.e(DescriptorBuilder.fieldOption);
        extensions.e(DescriptorBuilder.messageOption);
        extensions.e(DescriptorBuilder.fileOption);
        // The first statement after the last assignment, so it runs only once every constant above
        // exists. It takes descriptorData and the object filled on the three lines before it.
        e2.k_2.h_2.u(descriptorData, extensions);
        // The return value is discarded. Calling a static method initialises its class if that has
        // not happened yet, so this line and the ones below make those classes run their own
        // static setup before this one finishes.
        SharingProto.getDescriptor();
        // Also called only for its effect on class initialisation. The returned object is not
        // kept.
        Defaults.getFileDescriptor();

        // Same pattern with a different method name. getSchema's result is not stored.
        CacheProto.getSchema();
        // load() is invoked for its effect alone, and nothing it returns is kept.
        SchemaLoader.load();
        // Another discarded call, made so that ContentProto is initialised.
        ContentProto.getDescriptor();
        DescriptorBuilder.getDescriptor();
        // InfoProto comes from app.repoinfo, the import at the top. Its result is discarded like
        // the others.
        InfoProto.getDescriptor();
        // The last statement of the block. Because these calls follow every assignment, a class
        // that reads this class's constants while initialising on the same thread finds them all
        // set.
        ProtoInitializer.getDescriptor();
    }

    /**
     * Returns the object built on the first field line, the same object on every call. A call from
     * another class first runs this whole static initialiser, including the step that hands
     * descriptorData and the options to e2.k_2.h_2.u.
     */
    public static e2.k_2.h_2 getFileDescriptor() {
        return descriptorData;
    }

    /**
     * Element 7 of descriptorData.o(), the first entry past those the static block reads. It is
     * looked up and cast on every call rather than stored in a field. The cast throws
     * ClassCastException if that element is not an e2.k_2.b_2.
     */
    static e2.k_2.b_2 getBlockDescriptor() {
        return (e2.k_2.b_2) descriptorData.o().get(7);
    }

    /**
     * Builds a new e2.u_2.f_2 on every call from the element 7 type and an empty name array, so
     * two calls return two distinct objects.
     */
    static e2.u_2.f_2 getBlockFieldAccessorTable() {
        return new e2.u_2.f_2(getBlockDescriptor(), new String[0]);
    }

    /**
     * Element 8 of the top-level list, resolved fresh on each call like the getter above.
     */
    static e2.k_2.b_2 getLayoutDescriptor() {
        return (e2.k_2.b_2) descriptorData.o().get(8);
    }

    /**
     * A new instance per call, wrapping the element 8 type with no names.
     */
    static e2.u_2.f_2 getLayoutFieldAccessorTable() {
        return new e2.u_2.f_2(getLayoutDescriptor(), new String[0]);
    }

    /**
     * Element 9, read directly from descriptorData without going through getFileDescriptor(). It
     * returns the same entry either way.
     */
    static e2.k_2.b_2 getGeometryDescriptor() {
        return (e2.k_2.b_2) descriptorData.o().get(9);
    }

    /**
     * Builds a new table on each call. Callers that need one shared instance must keep the result
     * themselves.
     */
    static e2.u_2.f_2 getGeometryFieldAccessorTable() {
        return new e2.u_2.f_2(getGeometryDescriptor(), new String[0]);
    }

    /**
     * Element 10 of the top-level list.
     */
    static e2.k_2.b_2 getReferenceDescriptor() {
        return (e2.k_2.b_2) descriptorData.o().get(10);
    }

    /**
     * Pairs the element 10 type with an empty name array in a new object on each call.
     */
    static e2.u_2.f_2 getReferenceFieldAccessorTable() {
        return new e2.u_2.f_2(getReferenceDescriptor(), new String[0]);
    }

    /**
     * Element 11. Its table method, getBorderRuleAccessorTable, drops the word Field found in the
     * other getter names.
     */
    static e2.k_2.b_2 getBorderRuleDescriptor() {
        return (e2.k_2.b_2) descriptorData.o().get(11);
    }

    /**
     * Built on every call from getBorderRuleDescriptor() and an empty name array.
     */
    static e2.u_2.f_2 getBorderRuleAccessorTable() {
        return new e2.u_2.f_2(getBorderRuleDescriptor(), new String[0]);
    }

    /**
     * Element 12 of the top-level list, cast on each call.
     */
    static e2.k_2.b_2 getStyledValueListDescriptor() {
        return (e2.k_2.b_2) descriptorData.o().get(12);
    }

    /**
     * A new e2.u_2.f_2 on every call, wrapping the element 12 type.
     */
    static e2.u_2.f_2 getStyledValueListFieldAccessorTable() {
        return new e2.u_2.f_2(getStyledValueListDescriptor(), new String[0]);
    }

    /**
     * Element 13. From here to the end, the getters drop the get prefix but follow the same
     * index-then-cast pattern.
     */
    static e2.k_2.b_2 settingsDescriptor() {
        return (e2.k_2.b_2) descriptorData.o().get(13);
    }

    /**
     * Wraps settingsDescriptor() in a new table with no names on every call.
     */
    static e2.u_2.f_2 settingsFieldAccessorTable() {
        return new e2.u_2.f_2(settingsDescriptor(), new String[0]);
    }

    /**
     * Element 14 of the top-level list.
     */
    static e2.k_2.b_2 sectionDescriptor() {
        return (e2.k_2.b_2) descriptorData.o().get(14);
    }

    /**
     * A new table per call around the element 14 type.
     */
    static e2.u_2.f_2 sectionFieldAccessorTable() {
        return new e2.u_2.f_2(sectionDescriptor(), new String[0]);
    }

    /**
     * Element 15, looked up again on each call.
     */
    static e2.k_2.b_2 ruleDescriptor() {
        return (e2.k_2.b_2) descriptorData.o().get(15);
    }

    /**
     * Built fresh each time from ruleDescriptor() and an empty name array.
     */
    static e2.u_2.f_2 ruleFieldAccessorTable() {
        return new e2.u_2.f_2(ruleDescriptor(), new String[0]);
    }

    /**
     * Element 16 of the top-level list.
     */
    static e2.k_2.b_2 rangeDescriptor() {
        return (e2.k_2.b_2) descriptorData.o().get(16);
    }

    /**
     * Each call yields a distinct table object around the element 16 type.
     */
    static e2.u_2.f_2 rangeFieldAccessorTable() {
        return new e2.u_2.f_2(rangeDescriptor(), new String[0]);
    }

    /**
     * Element 17, resolved and cast on every call.
     */
    static e2.k_2.b_2 metricDescriptor() {
        return (e2.k_2.b_2) descriptorData.o().get(17);
    }

    /**
     * A new table per call for the element 17 type.
     */
    static e2.u_2.f_2 metricFieldAccessorTable() {
        return new e2.u_2.f_2(metricDescriptor(), new String[0]);
    }

    /**
     * Element 18 of the top-level list.
     */
    static e2.k_2.b_2 labelDescriptor() {
        return (e2.k_2.b_2) descriptorData.o().get(18);
    }

    /**
     * Built on each call with an empty name array around labelDescriptor().
     */
    static e2.u_2.f_2 labelFieldAccessorTable() {
        return new e2.u_2.f_2(labelDescriptor(), new String[0]);
    }

    /**
     * Element 19, the highest index read anywhere in this class. It sits one past the element 18
     * entry used by the getter above.
     */
    static e2.k_2.b_2 boundDescriptor() {
        return (e2.k_2.b_2) descriptorData.o().get(19);
    }

    /**
     * The last getter. Like the others from element 7 on, it creates a new e2.u_2.f_2 each time
     * instead of returning a stored constant.
     */
    static e2.u_2.f_2 boundFieldAccessorTable() {
        return new e2.u_2.f_2(boundDescriptor(), new String[0]);
    }

}
