package proto;

// Static descriptors and field accessor tables, each exposed through a static getter.
public abstract class ImageProto {
    /**
     * All state in this class is static, and the class is abstract, so it is never instantiated
     * directly. Every field is static final, so it is assigned exactly once while the class is
     * initialized and can never be reassigned afterwards. Any change to what a field holds must
     * therefore happen in that one-time assignment, not through a setter.
     */
    private static final e2.k_2.b_2 entryDescriptor;
    private static final e2.u_2.f_2 sectionIdsFields;
    private static final e2.k_2.b_2 namedFieldType;
    private static final e2.u_2.f_2 namedFieldFields;
    private static final e2.k_2.b_2 imageType;
    private static final e2.u_2.f_2 imageFields;
    private static final e2.k_2.b_2 imageSourceType;
    private static final e2.u_2.f_2 imageSourceFields;
    private static final e2.k_2.b_2 dataUriType;
    private static final e2.u_2.f_2 dataUriFields;
    private static final e2.k_2.b_2 pageBreakType;
    private static final e2.u_2.f_2 pageBreakFields;
    private static final e2.k_2.b_2 emptyFieldType;
    private static final e2.u_2.f_2 emptyFields;
    private static final e2.k_2.b_2 ruleSetType;
    private static final e2.u_2.f_2 ruleSetFields;
    private static final e2.k_2.b_2 ruleType;
    private static final e2.u_2.f_2 ruleFields;
    private static final e2.k_2.b_2 ruleStyleType;
    private static final e2.u_2.f_2 ruleStyleFields;
    private static final e2.k_2.b_2 formulaType;
    private static final e2.u_2.f_2 formulaFields;
    /**
     * Numbered slots follow the same pairing, with the handle numbered one above its entry. For
     * example, slotEntry39 pairs with slotHandle40 and slotEntry257 with slotHandle258. The
     * numbers skip values, so they give no count of fields.
     */
    private static final e2.k_2.b_2 slotEntry39;
    private static final e2.u_2.f_2 slotHandle40;
    private static final e2.k_2.b_2 slotEntry51;
    private static final e2.u_2.f_2 slotHandle52;
    private static final e2.k_2.b_2 slotEntry53;
    private static final e2.u_2.f_2 slotHandle54;
    private static final e2.k_2.b_2 objectRefType;
    private static final e2.u_2.f_2 objectRefFields;
    private static final e2.k_2.b_2 extraFieldType;
    private static final e2.u_2.f_2 extraFieldFields;
    private static final e2.k_2.b_2 lookupType;
    private static final e2.u_2.f_2 lookupFields;
    private static final e2.k_2.b_2 lookupFieldType;
    private static final e2.u_2.f_2 lookupFieldFields;
    private static final e2.k_2.b_2 fileRefType;
    private static final e2.u_2.f_2 fileRefFields;
    private static final e2.k_2.b_2 attachedFileType;
    private static final e2.u_2.f_2 attachedFileFields;
    private static final e2.k_2.b_2 documentType;
    private static final e2.u_2.f_2 documentFields;
    /**
     * keyValueType has no e2.u_2.f_2 field after it, so the next pair starts with slotEntry111. Do
     * not assume a getKeyValueFields counterpart exists.
     */
    private static final e2.k_2.b_2 keyValueType;
    private static final e2.k_2.b_2 slotEntry111;
    private static final e2.u_2.f_2 slotHandle112;
    private static final e2.k_2.b_2 slotEntry131;
    private static final e2.u_2.f_2 slotHandle132;
    private static final e2.k_2.b_2 slotEntry133;
    private static final e2.u_2.f_2 slotHandle134;
    private static final e2.k_2.b_2 slotEntry135;
    private static final e2.u_2.f_2 slotHandle136;
    private static final e2.k_2.b_2 slotEntry137;
    private static final e2.u_2.f_2 slotHandle138;
    private static final e2.k_2.b_2 slotEntry139;
    private static final e2.u_2.f_2 slotHandle140;
    private static final e2.k_2.b_2 slotEntry141;
    private static final e2.u_2.f_2 slotHandle142;
    /**
     * slotEntry143 is followed directly by slotEntry171, with no slotHandle144 among these
     * declarations. Its pairing differs from the neighbouring slots.
     */
    private static final e2.k_2.b_2 slotEntry143;
    private static final e2.k_2.b_2 slotEntry171;
    private static final e2.u_2.f_2 slotHandle172;
    private static final e2.k_2.b_2 slotEntry183;
    private static final e2.u_2.f_2 slotHandle184;
    /**
     * slotHandle186 follows slotHandle184 with no slotEntry185 declared between them. This breaks
     * the entry-then-handle order used elsewhere.
     */
    private static final e2.u_2.f_2 slotHandle186;
    private static final e2.k_2.b_2 slotEntry187;
    private static final e2.u_2.f_2 slotHandle188;
    private static final e2.k_2.b_2 slotEntry189;
    private static final e2.u_2.f_2 slotHandle190;
    private static final e2.k_2.b_2 slotEntry191;
    private static final e2.u_2.f_2 slotHandle192;
    private static final e2.k_2.b_2 slotEntry193;
    private static final e2.u_2.f_2 slotHandle194;
    private static final e2.k_2.b_2 slotEntry195;
    private static final e2.u_2.f_2 slotHandle196;
    private static final e2.k_2.b_2 slotEntry199;
    private static final e2.u_2.f_2 slotHandle200;
    private static final e2.k_2.b_2 slotEntry203;
    private static final e2.u_2.f_2 slotHandle204;
    private static final e2.k_2.b_2 slotEntry205;
    private static final e2.u_2.f_2 slotHandle206;
    private static final e2.k_2.b_2 slotEntry211;
    private static final e2.u_2.f_2 slotHandle212;
    private static final e2.k_2.b_2 slotEntry213;
    private static final e2.u_2.f_2 slotHandle214;
    private static final e2.k_2.b_2 slotEntry217;
    private static final e2.u_2.f_2 slotHandle218;
    /**
     * slotHandle226 stands alone here, with no slotEntry225 declared before it.
     */
    private static final e2.u_2.f_2 slotHandle226;
    private static final e2.k_2.b_2 slotEntry233;
    private static final e2.u_2.f_2 slotHandle234;
    private static final e2.k_2.b_2 slotEntry235;
    private static final e2.u_2.f_2 slotHandle236;
    private static final e2.k_2.b_2 slotEntry237;
    private static final e2.u_2.f_2 slotHandle238;
    private static final e2.k_2.b_2 slotEntry239;
    private static final e2.u_2.f_2 slotHandle240;
    private static final e2.k_2.b_2 slotEntry241;
    private static final e2.u_2.f_2 slotHandle242;
    private static final e2.k_2.b_2 slotEntry243;
    private static final e2.u_2.f_2 slotHandle244;
    private static final e2.k_2.b_2 slotEntry245;
    private static final e2.u_2.f_2 slotHandle246;
    private static final e2.k_2.b_2 slotEntry247;
    /**
     * slotEntry247 has no slotHandle248 after it among these declarations. slotEntry249 then
     * starts the next pair.
     */
    private static final e2.k_2.b_2 slotEntry249;
    private static final e2.u_2.f_2 slotHandle250;
    /**
     * slotHandle252 follows slotHandle250 with no slotEntry251 between them.
     */
    private static final e2.u_2.f_2 slotHandle252;
    private static final e2.k_2.b_2 slotEntry257;
    private static final e2.u_2.f_2 slotHandle258;

    /**
     * Every getter below just returns its field, so each call hands back the same object every
     * time and makes no copy. A caller that changes the returned object's state changes it for
     * every other caller too.
     */
    static e2.k_2.b_2 getSlotEntry199() {
        return slotEntry199;
    }

    static e2.k_2.b_2 getObjectRefType() {
        return objectRefType;
    }

    static e2.u_2.f_2 getSlotHandle226() {
        return slotHandle226;
    }

    static e2.u_2.f_2 getSlotHandle252() {
        return slotHandle252;
    }

    static e2.u_2.f_2 getSlotHandle40() {
        return slotHandle40;
    }

    static e2.u_2.f_2 getSlotHandle200() {
        return slotHandle200;
    }

    static e2.u_2.f_2 getObjectRefFields() {
        return objectRefFields;
    }

    static e2.k_2.b_2 getSlotEntry133() {
        return slotEntry133;
    }

    static e2.k_2.b_2 getSlotEntry239() {
        return slotEntry239;
    }

    static e2.k_2.b_2 getSlotEntry191() {
        return slotEntry191;
    }

    static e2.k_2.b_2 getSlotEntry205() {
        return slotEntry205;
    }

    static e2.k_2.b_2 getSlotEntry111() {
        return slotEntry111;
    }

    static e2.u_2.f_2 getSlotHandle134() {
        return slotHandle134;
    }

    static e2.u_2.f_2 getSlotHandle240() {
        return slotHandle240;
    }

    static e2.u_2.f_2 getSlotHandle192() {
        return slotHandle192;
    }

    static e2.u_2.f_2 getSlotHandle206() {
        return slotHandle206;
    }

    static e2.u_2.f_2 getSlotHandle112() {
        return slotHandle112;
    }

    static e2.k_2.b_2 getPageBreakType() {
        return pageBreakType;
    }

    static e2.k_2.b_2 getSlotEntry241() {
        return slotEntry241;
    }

    static e2.k_2.b_2 getSlotEntry189() {
        return slotEntry189;
    }

    static e2.k_2.b_2 getSlotEntry203() {
        return slotEntry203;
    }

    static e2.k_2.b_2 getSlotEntry257() {
        return slotEntry257;
    }

    static e2.u_2.f_2 getPageBreakFields() {
        return pageBreakFields;
    }

    static e2.u_2.f_2 getSlotHandle242() {
        return slotHandle242;
    }

    static e2.u_2.f_2 getSlotHandle190() {
        return slotHandle190;
    }

    static e2.u_2.f_2 getSlotHandle204() {
        return slotHandle204;
    }

    static e2.u_2.f_2 getSlotHandle258() {
        return slotHandle258;
    }

    static e2.k_2.b_2 getDataUriType() {
        return dataUriType;
    }

    static e2.k_2.b_2 getSlotEntry243() {
        return slotEntry243;
    }

    static e2.k_2.b_2 getSlotEntry53() {
        return slotEntry53;
    }

    static e2.k_2.b_2 getSlotEntry195() {
        return slotEntry195;
    }

    /**
     * This getter returns a b_2 value that has no paired f_2 field declared beside it.
     */
    static e2.k_2.b_2 getKeyValueType() {
        return keyValueType;
    }

    static e2.u_2.f_2 getDataUriFields() {
        return dataUriFields;
    }

    static e2.u_2.f_2 getSlotHandle244() {
        return slotHandle244;
    }

    static e2.u_2.f_2 getSlotHandle54() {
        return slotHandle54;
    }

    static e2.u_2.f_2 getSlotHandle196() {
        return slotHandle196;
    }

    static e2.k_2.b_2 getDocumentType() {
        return documentType;
    }

    static e2.k_2.b_2 getImageSourceType() {
        return imageSourceType;
    }

    static e2.k_2.b_2 getSlotEntry245() {
        return slotEntry245;
    }

    static e2.k_2.b_2 getSlotEntry51() {
        return slotEntry51;
    }

    static e2.k_2.b_2 getSlotEntry211() {
        return slotEntry211;
    }

    static e2.u_2.f_2 getDocumentFields() {
        return documentFields;
    }

    static e2.u_2.f_2 getImageSourceFields() {
        return imageSourceFields;
    }

    static e2.u_2.f_2 getSlotHandle246() {
        return slotHandle246;
    }

    static e2.u_2.f_2 getSlotHandle52() {
        return slotHandle52;
    }

    static e2.u_2.f_2 getSlotHandle212() {
        return slotHandle212;
    }

    static e2.k_2.b_2 getSlotEntry131() {
        return slotEntry131;
    }

    static e2.k_2.b_2 getImageType() {
        return imageType;
    }

    static e2.k_2.b_2 getSlotEntry249() {
        return slotEntry249;
    }

    static e2.k_2.b_2 getEntryDescriptor() {
        return entryDescriptor;
    }

    static e2.k_2.b_2 getSlotEntry213() {
        return slotEntry213;
    }

    static e2.u_2.f_2 getSlotHandle132() {
        return slotHandle132;
    }

    static e2.u_2.f_2 getImageFields() {
        return imageFields;
    }

    static e2.u_2.f_2 getSlotHandle250() {
        return slotHandle250;
    }

    static e2.u_2.f_2 getSectionIdsFields() {
        return sectionIdsFields;
    }

    static e2.u_2.f_2 getSlotHandle214() {
        return slotHandle214;
    }

    static e2.k_2.b_2 getAttachedFileType() {
        return attachedFileType;
    }

    static e2.k_2.b_2 getSlotEntry171() {
        return slotEntry171;
    }

    static e2.k_2.b_2 getSlotEntry233() {
        return slotEntry233;
    }

    static e2.k_2.b_2 getNamedFieldType() {
        return namedFieldType;
    }

    static e2.k_2.b_2 getSlotEntry217() {
        return slotEntry217;
    }

    static e2.u_2.f_2 getAttachedFileFields() {
        return attachedFileFields;
    }

    static e2.u_2.f_2 getSlotHandle172() {
        return slotHandle172;
    }

    static e2.u_2.f_2 getSlotHandle234() {
        return slotHandle234;
    }

    static e2.u_2.f_2 getNamedFieldFields() {
        return namedFieldFields;
    }

    static e2.u_2.f_2 getSlotHandle218() {
        return slotHandle218;
    }

    static e2.k_2.b_2 getSlotEntry119() {
        return slotEntry119;
    }

    static e2.k_2.b_2 getSlotEntry169() {
        return slotEntry169;
    }

    static e2.k_2.b_2 getEmptyFieldType() {
        return emptyFieldType;
    }

    static e2.k_2.b_2 getSlotEntry121() {
        return slotEntry121;
    }

    static e2.k_2.b_2 getSlotEntry215() {
        return slotEntry215;
    }

    static e2.u_2.f_2 getSlotHandle120() {
        return slotHandle120;
    }

    static e2.u_2.f_2 getSlotHandle170() {
        return slotHandle170;
    }

    static e2.u_2.f_2 getEmptyFields() {
        return emptyFields;
    }

    static e2.u_2.f_2 getSlotHandle122() {
        return slotHandle122;
    }

    static e2.u_2.f_2 getSlotHandle216() {
        return slotHandle216;
    }

    static e2.k_2.b_2 getSlotEntry117() {
        return slotEntry117;
    }

    static e2.k_2.b_2 getSlotEntry177() {
        return slotEntry177;
    }

    static e2.k_2.b_2 getGridDisplayType() {
        return gridDisplayType;
    }

    static e2.k_2.b_2 getSlotEntry187() {
        return slotEntry187;
    }

    static e2.k_2.b_2 getSlotEntry219() {
        return slotEntry219;
    }

    static e2.u_2.f_2 getSlotHandle118() {
        return slotHandle118;
    }

    static e2.u_2.f_2 getSlotHandle178() {
        return slotHandle178;
    }

    static e2.u_2.f_2 getGridDisplayFields() {
        return gridDisplayFields;
    }

    static e2.u_2.f_2 getSlotHandle188() {
        return slotHandle188;
    }

    static e2.u_2.f_2 getSlotHandle220() {
        return slotHandle220;
    }

    static e2.k_2.b_2 getSlotEntry115() {
        return slotEntry115;
    }

    static e2.k_2.b_2 getSlotEntry175() {
        return slotEntry175;
    }

    static e2.k_2.b_2 getSlotEntry223() {
        return slotEntry223;
    }

    static e2.k_2.b_2 getIndexDescriptor() {
        return indexDescriptor;
    }

    static e2.k_2.b_2 getSlotEntry207() {
        return slotEntry207;
    }

    static e2.u_2.f_2 getSlotHandle116() {
        return slotHandle116;
    }

    static e2.u_2.f_2 getSlotHandle176() {
        return slotHandle176;
    }

    static e2.u_2.f_2 getSlotHandle224() {
        return slotHandle224;
    }

    static e2.u_2.f_2 getIndexFieldTable() {
        return indexFieldTable;
    }

    static e2.u_2.f_2 getSlotHandle208() {
        return slotHandle208;
    }

    static e2.k_2.b_2 getSlotEntry255() {
        return slotEntry255;
    }

    static e2.k_2.b_2 getSlotEntry173() {
        return slotEntry173;
    }

    static e2.k_2.b_2 getSlotEntry67() {
        return slotEntry67;
    }

    /**
     * This is the only public getter here, and it alone returns an e2.k_2.h_2 rather than a b_2 or
     * f_2. It is the one accessor this class offers to code outside package proto.
     */
    public static e2.k_2.h_2 getEntries() {
        return entries;
    }

    static e2.k_2.b_2 getSlotEntry193() {
        return slotEntry193;
    }

    static e2.u_2.f_2 getSlotHandle256() {
        return slotHandle256;
    }

    static e2.u_2.f_2 getSlotHandle174() {
        return slotHandle174;
    }

    static e2.u_2.f_2 getSlotHandle68() {
        return slotHandle68;
    }

    static e2.u_2.f_2 getSlotHandle194() {
        return slotHandle194;
    }

    static e2.k_2.b_2 getSlotEntry113() {
        return slotEntry113;
    }

    static e2.k_2.b_2 getSlotEntry181() {
        return slotEntry181;
    }

    static e2.k_2.b_2 getSlotEntry105() {
        return slotEntry105;
    }

    static e2.k_2.b_2 getSlotEntry129() {
        return slotEntry129;
    }

    static e2.u_2.f_2 getSlotHandle114() {
        return slotHandle114;
    }

    static e2.u_2.f_2 getSlotHandle182() {
        return slotHandle182;
    }

    static e2.u_2.f_2 getDocumentLayoutFields() {
        return documentLayoutFields;
    }

    static e2.u_2.f_2 getSlotHandle130() {
        return slotHandle130;
    }

    static e2.k_2.b_2 getSlotEntry99() {
        return slotEntry99;
    }

    static e2.k_2.b_2 getSlotEntry179() {
        return slotEntry179;
    }

    static e2.k_2.b_2 getFilterRowType() {
        return filterRowType;
    }

    static e2.k_2.b_2 getSlotEntry127() {
        return slotEntry127;
    }

    static e2.u_2.f_2 getSlotHandle100() {
        return slotHandle100;
    }

    static e2.u_2.f_2 getSlotHandle180() {
        return slotHandle180;
    }

    static e2.u_2.f_2 getFilterRowFields() {
        return filterRowFields;
    }

    static e2.u_2.f_2 getSlotHandle128() {
        return slotHandle128;
    }

    static e2.k_2.b_2 getSlotEntry97() {
        return slotEntry97;
    }

    static e2.k_2.b_2 getSlotEntry185() {
        return slotEntry185;
    }

    static e2.k_2.b_2 getFilterType() {
        return filterType;
    }

    static e2.k_2.b_2 getFileMetadataType() {
        return fileMetadataType;
    }

    static e2.k_2.b_2 getReminderType() {
        return reminderType;
    }

    static e2.u_2.f_2 getSlotHandle98() {
        return slotHandle98;
    }

    /**
     * getSlotHandle186 returns the handle that has no slotEntry185 declared before it.
     */
    static e2.u_2.f_2 getSlotHandle186() {
        return slotHandle186;
    }

    static e2.u_2.f_2 getFilterFields() {
        return filterFields;
    }

    static e2.u_2.f_2 getFileMetadataFields() {
        return fileMetadataFields;
    }

    static e2.u_2.f_2 getReminderFields() {
        return reminderFields;
    }

    static e2.k_2.b_2 getSlotEntry145() {
        return slotEntry145;
    }

    static e2.k_2.b_2 getSlotEntry183() {
        return slotEntry183;
    }

    static e2.k_2.b_2 getSlotEntry45() {
        return slotEntry45;
    }

    static e2.k_2.b_2 getParagraphType() {
        return paragraphType;
    }

    static e2.k_2.b_2 getSlotEntry77() {
        return slotEntry77;
    }

    static e2.u_2.f_2 getSlotHandle146() {
        return slotHandle146;
    }

    static e2.u_2.f_2 getSlotHandle184() {
        return slotHandle184;
    }

    static e2.u_2.f_2 getSlotHandle46() {
        return slotHandle46;
    }

    static e2.u_2.f_2 getParagraphFields() {
        return paragraphFields;
    }

    static e2.u_2.f_2 getSlotHandle78() {
        return slotHandle78;
    }

    static e2.k_2.b_2 getSlotEntry143() {
        return slotEntry143;
    }

    static e2.k_2.b_2 getSlotEntry167() {
        return slotEntry167;
    }

    static e2.k_2.b_2 getNumberComparisonType() {
        return numberComparisonType;
    }

    static e2.k_2.b_2 getBorderType() {
        return borderType;
    }

    static e2.k_2.b_2 getDocumentLinkType() {
        return documentLinkType;
    }

    static e2.u_2.f_2 getSlotHandle144() {
        return slotHandle144;
    }

    static e2.u_2.f_2 getSlotHandle168() {
        return slotHandle168;
    }

    static e2.u_2.f_2 getNumberComparisonFields() {
        return numberComparisonFields;
    }

    static e2.u_2.f_2 getBorderFields() {
        return borderFields;
    }

    static e2.u_2.f_2 getDocumentLinkFields() {
        return documentLinkFields;
    }

    static e2.k_2.b_2 getSlotEntry137() {
        return slotEntry137;
    }

    static e2.k_2.b_2 getSlotEntry165() {
        return slotEntry165;
    }

    static e2.k_2.b_2 getNumberFilterType() {
        return numberFilterType;
    }

    static e2.k_2.b_2 getFormulaType() {
        return formulaType;
    }

    static e2.k_2.b_2 getFileRefType() {
        return fileRefType;
    }

    static e2.u_2.f_2 getSlotHandle138() {
        return slotHandle138;
    }

    static e2.u_2.f_2 getSlotHandle166() {
        return slotHandle166;
    }

    static e2.u_2.f_2 getNumberFilterFields() {
        return numberFilterFields;
    }

    static e2.u_2.f_2 getFormulaFields() {
        return formulaFields;
    }

    static e2.u_2.f_2 getFileRefFields() {
        return fileRefFields;
    }

    static e2.k_2.b_2 getSlotEntry141() {
        return slotEntry141;
    }

    static e2.k_2.b_2 getSlotEntry163() {
        return slotEntry163;
    }

    static e2.k_2.b_2 getFilterStateType() {
        return filterStateType;
    }

    static e2.k_2.b_2 getRuleStyleType() {
        return ruleStyleType;
    }

    static e2.k_2.b_2 getFolderRefType() {
        return folderRefType;
    }

    static e2.u_2.f_2 getSlotHandle142() {
        return slotHandle142;
    }

    static e2.u_2.f_2 getSlotHandle164() {
        return slotHandle164;
    }

    static e2.u_2.f_2 getFilterStateFields() {
        return filterStateFields;
    }

    static e2.u_2.f_2 getRuleStyleFields() {
        return ruleStyleFields;
    }

    static e2.u_2.f_2 getFolderRefFields() {
        return folderRefFields;
    }

    static e2.k_2.b_2 getSlotEntry139() {
        return slotEntry139;
    }

    static e2.k_2.b_2 getSlotEntry161() {
        return slotEntry161;
    }

    static e2.k_2.b_2 getFilterColumnType() {
        return filterColumnType;
    }

    static e2.k_2.b_2 getRuleType() {
        return ruleType;
    }

    static e2.k_2.b_2 getSlotEntry109() {
        return slotEntry109;
    }

    static e2.u_2.f_2 getSlotHandle140() {
        return slotHandle140;
    }

    static e2.u_2.f_2 getSlotHandle162() {
        return slotHandle162;
    }

    static e2.u_2.f_2 getFilterColumnFields() {
        return filterColumnFields;
    }

    static e2.u_2.f_2 getRuleFields() {
        return ruleFields;
    }

    static e2.u_2.f_2 getSlotHandle110() {
        return slotHandle110;
    }

    static e2.k_2.b_2 getSlotEntry135() {
        return slotEntry135;
    }

    static e2.k_2.b_2 getSlotEntry159() {
        return slotEntry159;
    }

    static e2.k_2.b_2 getRowLayoutType() {
        return rowLayoutType;
    }

    static e2.k_2.b_2 getRuleSetType() {
        return ruleSetType;
    }

    static e2.k_2.b_2 getSlotEntry125() {
        return slotEntry125;
    }

    static e2.u_2.f_2 getSlotHandle136() {
        return slotHandle136;
    }

    static e2.u_2.f_2 getSlotHandle160() {
        return slotHandle160;
    }

    static e2.u_2.f_2 getRowLayoutFields() {
        return rowLayoutFields;
    }

    static e2.u_2.f_2 getRuleSetFields() {
        return ruleSetFields;
    }

    static e2.u_2.f_2 getSlotHandle126() {
        return slotHandle126;
    }

    static e2.k_2.b_2 getSlotEntry151() {
        return slotEntry151;
    }

    static e2.k_2.b_2 getSlotEntry157() {
        return slotEntry157;
    }

    static e2.k_2.b_2 getSlotEntry231() {
        return slotEntry231;
    }

    static e2.k_2.b_2 getAttachmentType() {
        return attachmentType;
    }

    static e2.k_2.b_2 getSlotEntry123() {
        return slotEntry123;
    }

    static e2.u_2.f_2 getSlotHandle152() {
        return slotHandle152;
    }

    static e2.u_2.f_2 getSlotHandle158() {
        return slotHandle158;
    }

    static e2.u_2.f_2 getSlotHandle232() {
        return slotHandle232;
    }

    static e2.u_2.f_2 getAttachmentFields() {
        return attachmentFields;
    }

    static e2.u_2.f_2 getSlotHandle124() {
        return slotHandle124;
    }

    static e2.k_2.b_2 getSlotEntry149() {
        return slotEntry149;
    }

    static e2.k_2.b_2 getSlotEntry155() {
        return slotEntry155;
    }

    static e2.k_2.b_2 getSlotEntry13() {
        return slotEntry13;
    }

    static e2.k_2.b_2 getSlotEntry259() {
        return slotEntry259;
    }

    static e2.k_2.b_2 getSlotEntry107() {
        return slotEntry107;
    }

    static e2.u_2.f_2 getSlotHandle150() {
        return slotHandle150;
    }

    static e2.u_2.f_2 getSlotHandle156() {
        return slotHandle156;
    }

    static e2.u_2.f_2 getSlotHandle14() {
        return slotHandle14;
    }

    static e2.u_2.f_2 getSlotHandle260() {
        return slotHandle260;
    }

    static e2.u_2.f_2 getSlotHandle108() {
        return slotHandle108;
    }

    static e2.k_2.b_2 getSlotEntry153() {
        return slotEntry153;
    }

    static e2.k_2.b_2 getSlotEntry253() {
        return slotEntry253;
    }

    static e2.k_2.b_2 getHeaderType() {
        return headerType;
    }

    static e2.k_2.b_2 getSlotEntry209() {
        return slotEntry209;
    }

    static e2.k_2.b_2 getSlotEntry73() {
        return slotEntry73;
    }

    static e2.u_2.f_2 getSlotHandle154() {
        return slotHandle154;
    }

    static e2.u_2.f_2 getSlotHandle254() {
        return slotHandle254;
    }

    static e2.u_2.f_2 getHeaderFields() {
        return headerFields;
    }

    static e2.u_2.f_2 getSlotHandle210() {
        return slotHandle210;
    }

    static e2.u_2.f_2 getSlotHandle74() {
        return slotHandle74;
    }

    static e2.k_2.b_2 getSlotEntry147() {
        return slotEntry147;
    }

    static e2.k_2.b_2 getSlotEntry237() {
        return slotEntry237;
    }

    static e2.k_2.b_2 getSlotEntry23() {
        return slotEntry23;
    }

    static e2.k_2.b_2 getSlotEntry221() {
        return slotEntry221;
    }

    static e2.k_2.b_2 getSlotEntry71() {
        return slotEntry71;
    }

    static e2.u_2.f_2 getSlotHandle148() {
        return slotHandle148;
    }

    static e2.u_2.f_2 getSlotHandle238() {
        return slotHandle238;
    }

    static e2.u_2.f_2 getSlotHandle24() {
        return slotHandle24;
    }

    static e2.u_2.f_2 getSlotHandle222() {
        return slotHandle222;
    }

    static e2.u_2.f_2 getSlotHandle72() {
        return slotHandle72;
    }

    static e2.k_2.b_2 getSlotEntry227() {
        return slotEntry227;
    }

    static e2.k_2.b_2 getSlotEntry235() {
        return slotEntry235;
    }

    static e2.k_2.b_2 getSlotEntry261() {
        return slotEntry261;
    }

    static e2.k_2.b_2 getSlotEntry201() {
        return slotEntry201;
    }

    static e2.k_2.b_2 getLookupFieldType() {
        return lookupFieldType;
    }

    static e2.u_2.f_2 getSlotHandle228() {
        return slotHandle228;
    }

    static e2.u_2.f_2 getSlotHandle236() {
        return slotHandle236;
    }

    static e2.u_2.f_2 getSlotHandle262() {
        return slotHandle262;
    }

    static e2.u_2.f_2 getSlotHandle202() {
        return slotHandle202;
    }

    static e2.u_2.f_2 getLookupFieldFields() {
        return lookupFieldFields;
    }

    static e2.k_2.b_2 getSlotEntry229() {
        return slotEntry229;
    }

    /**
     * slotEntry247 is declared without a slotHandle248 beside it. Check which handle a caller
     * actually needs before pairing the two getters.
     */
    static e2.k_2.b_2 getSlotEntry247() {
        return slotEntry247;
    }

    static e2.k_2.b_2 getSlotEntry41() {
        return slotEntry41;
    }

    static e2.k_2.b_2 getSlotEntry197() {
        return slotEntry197;
    }

    static e2.k_2.b_2 getLookupType() {
        return lookupType;
    }

    static e2.u_2.f_2 getSlotHandle230() {
        return slotHandle230;
    }

    static e2.u_2.f_2 getSlotHandle248() {
        return slotHandle248;
    }

    static e2.u_2.f_2 getSlotHandle42() {
        return slotHandle42;
    }

    static e2.u_2.f_2 getSlotHandle198() {
        return slotHandle198;
    }

    static e2.u_2.f_2 getLookupFields() {
        return lookupFields;
    }
}
