/*
 * Builds a fixed list of descriptors once, when the class loads, by reading them by position from
 * one root object, builds field tables on them, and hands each one out through a static getter.
 * The nested Dimensions type is a message of eight optional fields, numbered 1 to 8, that takes
 * its descriptor and table from position 80. Values reach Dimensions in two ways: PARSER, whose
 * constructor reads tagged input into fields and presence bits, or its Builder, which collects
 * values and copies them out in d(). One int of presence bits is shared by equals, hashCode, the
 * size count j() and the writer t(), and each of them visits the fields in number order. String
 * fields stay in their parsed form until a getter converts them, and the hash and size are cached
 * in inherited fields after they are first computed.
 */
package proto;

import java.io.IOException;

// Static descriptors and field accessor tables, each exposed through a static getter.
public abstract class ImageProto {
    /**
     * Holds position 0 of the list from entries.o(). Every descriptor field is filled by an
     * explicit position in the static block, so the order of these declarations does not decide
     * which item a field receives.
     */
    private static final e2.k_2.b_2 entryDescriptor;
    /**
     * Built on position 126, a descriptor that no field keeps for itself; this table is the only
     * holder of that item.
     */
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
    /**
     * Built on position 127, not on emptyFieldType at position 6. Unlike imageType and
     * imageFields, these two are not a descriptor and table over the same item.
     */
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
     * Slot fields follow a numbering pattern: each slotHandleN that is built on a field is built
     * on slotEntry(N-1). For example, slotHandle40 wraps slotEntry39, which is read at position
     * 11.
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
     * Read from position 21. No table is built on it in the static block, so it is reachable only
     * as a descriptor.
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
    private static final e2.k_2.b_2 slotEntry143;
    private static final e2.k_2.b_2 slotEntry171;
    private static final e2.u_2.f_2 slotHandle172;
    private static final e2.k_2.b_2 slotEntry183;
    private static final e2.u_2.f_2 slotHandle184;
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
     * Built directly on position 128; there is no slotEntry225 field, so this table is the only
     * holder of that item.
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
    private static final e2.k_2.b_2 slotEntry249;
    private static final e2.u_2.f_2 slotHandle250;
    /**
     * Built directly on position 129, which no descriptor field keeps.
     */
    private static final e2.u_2.f_2 slotHandle252;
    private static final e2.k_2.b_2 slotEntry257;
    private static final e2.u_2.f_2 slotHandle258;
    /**
     * Root of every descriptor in this class, built by t from a one-item String array and an empty
     * array of other roots. It is declared with its initializer above the static block, and Java
     * runs static initializers in text order, so it is already set when the block first reads from
     * it.
     */
    private static final e2.k_2.h_2 entries = e2.k_2.h_2.t(new String[]{""}, new e2.k_2.h_2[0]);
    private static final e2.k_2.b_2 slotEntry119;
    private static final e2.k_2.b_2 slotEntry169;
    private static final e2.k_2.b_2 slotEntry121;
    private static final e2.k_2.b_2 slotEntry215;
    private static final e2.u_2.f_2 slotHandle120;
    private static final e2.u_2.f_2 slotHandle170;
    private static final e2.u_2.f_2 slotHandle122;
    private static final e2.u_2.f_2 slotHandle216;
    private static final e2.k_2.b_2 slotEntry117;
    private static final e2.k_2.b_2 slotEntry177;
    private static final e2.k_2.b_2 gridDisplayType;
    private static final e2.k_2.b_2 slotEntry219;
    private static final e2.u_2.f_2 slotHandle118;
    private static final e2.u_2.f_2 slotHandle178;
    private static final e2.u_2.f_2 gridDisplayFields;
    private static final e2.u_2.f_2 slotHandle220;
    private static final e2.k_2.b_2 slotEntry115;
    private static final e2.k_2.b_2 slotEntry175;
    private static final e2.k_2.b_2 slotEntry223;
    private static final e2.k_2.b_2 indexDescriptor;
    private static final e2.k_2.b_2 slotEntry207;
    private static final e2.u_2.f_2 slotHandle116;
    private static final e2.u_2.f_2 slotHandle176;
    private static final e2.u_2.f_2 slotHandle224;
    private static final e2.u_2.f_2 indexFieldTable;
    private static final e2.u_2.f_2 slotHandle208;
    private static final e2.k_2.b_2 slotEntry255;
    private static final e2.k_2.b_2 slotEntry173;
    private static final e2.k_2.b_2 slotEntry67;
    private static final e2.u_2.f_2 slotHandle256;
    private static final e2.u_2.f_2 slotHandle174;
    private static final e2.u_2.f_2 slotHandle68;
    private static final e2.k_2.b_2 slotEntry113;
    private static final e2.k_2.b_2 slotEntry181;
    /**
     * Read from position 71. Like keyValueType, it gets no table in the static block.
     */
    private static final e2.k_2.b_2 slotEntry105;
    private static final e2.k_2.b_2 slotEntry129;
    private static final e2.u_2.f_2 slotHandle114;
    private static final e2.u_2.f_2 slotHandle182;
    /**
     * Built directly on position 130; no descriptor field keeps that item.
     */
    private static final e2.u_2.f_2 documentLayoutFields;
    private static final e2.u_2.f_2 slotHandle130;
    private static final e2.k_2.b_2 slotEntry99;
    private static final e2.k_2.b_2 slotEntry179;
    private static final e2.k_2.b_2 filterRowType;
    private static final e2.k_2.b_2 slotEntry127;
    private static final e2.u_2.f_2 slotHandle100;
    private static final e2.u_2.f_2 slotHandle180;
    private static final e2.u_2.f_2 filterRowFields;
    private static final e2.u_2.f_2 slotHandle128;
    private static final e2.k_2.b_2 slotEntry97;
    private static final e2.k_2.b_2 slotEntry185;
    private static final e2.k_2.b_2 filterType;
    /**
     * Read from position 80. Dimensions returns it from getDescriptor() and Dimensions.Builder
     * returns it from g(), and it also feeds the Dimensions hash through getDescriptor().
     */
    private static final e2.k_2.b_2 fileMetadataType;
    private static final e2.k_2.b_2 reminderType;
    private static final e2.u_2.f_2 slotHandle98;
    private static final e2.u_2.f_2 filterFields;
    /**
     * Table on position 80. Dimensions.V() and Builder.Z() both call d on it, passing the message
     * and builder classes.
     */
    private static final e2.u_2.f_2 fileMetadataFields;
    private static final e2.u_2.f_2 reminderFields;
    private static final e2.k_2.b_2 slotEntry145;
    private static final e2.k_2.b_2 slotEntry45;
    private static final e2.k_2.b_2 paragraphType;
    private static final e2.k_2.b_2 slotEntry77;
    private static final e2.u_2.f_2 slotHandle146;
    private static final e2.u_2.f_2 slotHandle46;
    private static final e2.u_2.f_2 paragraphFields;
    private static final e2.u_2.f_2 slotHandle78;
    private static final e2.k_2.b_2 slotEntry167;
    private static final e2.k_2.b_2 numberComparisonType;
    private static final e2.k_2.b_2 borderType;
    private static final e2.k_2.b_2 documentLinkType;
    private static final e2.u_2.f_2 slotHandle144;
    private static final e2.u_2.f_2 slotHandle168;
    private static final e2.u_2.f_2 numberComparisonFields;
    private static final e2.u_2.f_2 borderFields;
    private static final e2.u_2.f_2 documentLinkFields;
    private static final e2.k_2.b_2 slotEntry165;
    private static final e2.k_2.b_2 numberFilterType;
    private static final e2.u_2.f_2 slotHandle166;
    private static final e2.u_2.f_2 numberFilterFields;
    private static final e2.k_2.b_2 slotEntry163;
    private static final e2.k_2.b_2 filterStateType;
    private static final e2.k_2.b_2 folderRefType;
    private static final e2.u_2.f_2 slotHandle164;
    private static final e2.u_2.f_2 filterStateFields;
    private static final e2.u_2.f_2 folderRefFields;
    private static final e2.k_2.b_2 slotEntry161;
    private static final e2.k_2.b_2 filterColumnType;
    private static final e2.k_2.b_2 slotEntry109;
    private static final e2.u_2.f_2 slotHandle162;
    private static final e2.u_2.f_2 filterColumnFields;
    private static final e2.u_2.f_2 slotHandle110;
    private static final e2.k_2.b_2 slotEntry159;
    private static final e2.k_2.b_2 rowLayoutType;
    private static final e2.k_2.b_2 slotEntry125;
    private static final e2.u_2.f_2 slotHandle160;
    private static final e2.u_2.f_2 rowLayoutFields;
    private static final e2.u_2.f_2 slotHandle126;
    private static final e2.k_2.b_2 slotEntry151;
    private static final e2.k_2.b_2 slotEntry157;
    private static final e2.k_2.b_2 slotEntry231;
    private static final e2.k_2.b_2 attachmentType;
    private static final e2.k_2.b_2 slotEntry123;
    private static final e2.u_2.f_2 slotHandle152;
    private static final e2.u_2.f_2 slotHandle158;
    private static final e2.u_2.f_2 slotHandle232;
    private static final e2.u_2.f_2 attachmentFields;
    private static final e2.u_2.f_2 slotHandle124;
    private static final e2.k_2.b_2 slotEntry149;
    private static final e2.k_2.b_2 slotEntry155;
    private static final e2.k_2.b_2 slotEntry13;
    private static final e2.k_2.b_2 slotEntry259;
    private static final e2.k_2.b_2 slotEntry107;
    private static final e2.u_2.f_2 slotHandle150;
    private static final e2.u_2.f_2 slotHandle156;
    private static final e2.u_2.f_2 slotHandle14;
    private static final e2.u_2.f_2 slotHandle260;
    private static final e2.u_2.f_2 slotHandle108;
    private static final e2.k_2.b_2 slotEntry153;
    private static final e2.k_2.b_2 slotEntry253;
    private static final e2.k_2.b_2 headerType;
    private static final e2.k_2.b_2 slotEntry209;
    private static final e2.k_2.b_2 slotEntry73;
    private static final e2.u_2.f_2 slotHandle154;
    private static final e2.u_2.f_2 slotHandle254;
    private static final e2.u_2.f_2 headerFields;
    private static final e2.u_2.f_2 slotHandle210;
    private static final e2.u_2.f_2 slotHandle74;
    private static final e2.k_2.b_2 slotEntry147;
    private static final e2.k_2.b_2 slotEntry23;
    private static final e2.k_2.b_2 slotEntry221;
    private static final e2.k_2.b_2 slotEntry71;
    private static final e2.u_2.f_2 slotHandle148;
    private static final e2.u_2.f_2 slotHandle24;
    private static final e2.u_2.f_2 slotHandle222;
    private static final e2.u_2.f_2 slotHandle72;
    private static final e2.k_2.b_2 slotEntry227;
    private static final e2.k_2.b_2 slotEntry261;
    private static final e2.k_2.b_2 slotEntry201;
    private static final e2.u_2.f_2 slotHandle228;
    private static final e2.u_2.f_2 slotHandle262;
    private static final e2.u_2.f_2 slotHandle202;
    private static final e2.k_2.b_2 slotEntry229;
    private static final e2.k_2.b_2 slotEntry41;
    private static final e2.k_2.b_2 slotEntry197;
    private static final e2.u_2.f_2 slotHandle230;
    private static final e2.u_2.f_2 slotHandle248;
    private static final e2.u_2.f_2 slotHandle42;
    private static final e2.u_2.f_2 slotHandle198;

    // The descriptor data is empty: each type is a data-less descriptor by position, each table
    // is the table of its type (see e2.Descriptors).
    static {
        // Reads positions 0 through 125 in one run, one position per field, and casts each item to
        // b_2. The list from o() must hold at least 131 items, because positions 126 to 130 are
        // read further down. An item of another type makes the cast fail during class
        // initialization, so the class cannot load.
        entryDescriptor = (e2.k_2.b_2) entries.o().get(0);
        namedFieldType = (e2.k_2.b_2) entries.o().get(1);
        imageType = (e2.k_2.b_2) entries.o().get(2);
        imageSourceType = (e2.k_2.b_2) entries.o().get(3);
        dataUriType = (e2.k_2.b_2) entries.o().get(4);
        pageBreakType = (e2.k_2.b_2) entries.o().get(5);
        emptyFieldType = (e2.k_2.b_2) entries.o().get(6);
        ruleSetType = (e2.k_2.b_2) entries.o().get(7);
        ruleType = (e2.k_2.b_2) entries.o().get(8);
        ruleStyleType = (e2.k_2.b_2) entries.o().get(9);
        formulaType = (e2.k_2.b_2) entries.o().get(10);
        slotEntry39 = (e2.k_2.b_2) entries.o().get(11);
        slotEntry51 = (e2.k_2.b_2) entries.o().get(12);
        slotEntry53 = (e2.k_2.b_2) entries.o().get(13);
        objectRefType = (e2.k_2.b_2) entries.o().get(14);
        extraFieldType = (e2.k_2.b_2) entries.o().get(15);
        lookupType = (e2.k_2.b_2) entries.o().get(16);
        lookupFieldType = (e2.k_2.b_2) entries.o().get(17);
        fileRefType = (e2.k_2.b_2) entries.o().get(18);
        attachedFileType = (e2.k_2.b_2) entries.o().get(19);
        documentType = (e2.k_2.b_2) entries.o().get(20);
        keyValueType = (e2.k_2.b_2) entries.o().get(21);
        slotEntry111 = (e2.k_2.b_2) entries.o().get(22);
        slotEntry131 = (e2.k_2.b_2) entries.o().get(23);
        slotEntry133 = (e2.k_2.b_2) entries.o().get(24);
        slotEntry135 = (e2.k_2.b_2) entries.o().get(25);
        slotEntry137 = (e2.k_2.b_2) entries.o().get(26);
        slotEntry139 = (e2.k_2.b_2) entries.o().get(27);
        slotEntry141 = (e2.k_2.b_2) entries.o().get(28);
        slotEntry143 = (e2.k_2.b_2) entries.o().get(29);
        slotEntry171 = (e2.k_2.b_2) entries.o().get(30);
        slotEntry183 = (e2.k_2.b_2) entries.o().get(31);
        slotEntry187 = (e2.k_2.b_2) entries.o().get(32);
        slotEntry189 = (e2.k_2.b_2) entries.o().get(33);
        slotEntry191 = (e2.k_2.b_2) entries.o().get(34);
        slotEntry193 = (e2.k_2.b_2) entries.o().get(35);
        slotEntry195 = (e2.k_2.b_2) entries.o().get(36);
        slotEntry199 = (e2.k_2.b_2) entries.o().get(37);
        slotEntry203 = (e2.k_2.b_2) entries.o().get(38);
        slotEntry205 = (e2.k_2.b_2) entries.o().get(39);
        slotEntry211 = (e2.k_2.b_2) entries.o().get(40);
        slotEntry213 = (e2.k_2.b_2) entries.o().get(41);
        slotEntry217 = (e2.k_2.b_2) entries.o().get(42);
        slotEntry233 = (e2.k_2.b_2) entries.o().get(43);
        slotEntry235 = (e2.k_2.b_2) entries.o().get(44);
        slotEntry237 = (e2.k_2.b_2) entries.o().get(45);
        slotEntry239 = (e2.k_2.b_2) entries.o().get(46);
        slotEntry241 = (e2.k_2.b_2) entries.o().get(47);
        slotEntry243 = (e2.k_2.b_2) entries.o().get(48);
        slotEntry245 = (e2.k_2.b_2) entries.o().get(49);
        slotEntry247 = (e2.k_2.b_2) entries.o().get(50);
        slotEntry249 = (e2.k_2.b_2) entries.o().get(51);
        slotEntry257 = (e2.k_2.b_2) entries.o().get(52);
        slotEntry119 = (e2.k_2.b_2) entries.o().get(53);
        slotEntry169 = (e2.k_2.b_2) entries.o().get(54);
        slotEntry121 = (e2.k_2.b_2) entries.o().get(55);
        slotEntry215 = (e2.k_2.b_2) entries.o().get(56);
        slotEntry117 = (e2.k_2.b_2) entries.o().get(57);
        slotEntry177 = (e2.k_2.b_2) entries.o().get(58);
        gridDisplayType = (e2.k_2.b_2) entries.o().get(59);
        slotEntry219 = (e2.k_2.b_2) entries.o().get(60);
        slotEntry115 = (e2.k_2.b_2) entries.o().get(61);
        slotEntry175 = (e2.k_2.b_2) entries.o().get(62);
        slotEntry223 = (e2.k_2.b_2) entries.o().get(63);
        indexDescriptor = (e2.k_2.b_2) entries.o().get(64);
        slotEntry207 = (e2.k_2.b_2) entries.o().get(65);
        slotEntry255 = (e2.k_2.b_2) entries.o().get(66);
        slotEntry173 = (e2.k_2.b_2) entries.o().get(67);
        slotEntry67 = (e2.k_2.b_2) entries.o().get(68);
        slotEntry113 = (e2.k_2.b_2) entries.o().get(69);
        slotEntry181 = (e2.k_2.b_2) entries.o().get(70);
        slotEntry105 = (e2.k_2.b_2) entries.o().get(71);
        slotEntry129 = (e2.k_2.b_2) entries.o().get(72);
        slotEntry99 = (e2.k_2.b_2) entries.o().get(73);
        slotEntry179 = (e2.k_2.b_2) entries.o().get(74);
        filterRowType = (e2.k_2.b_2) entries.o().get(75);
        slotEntry127 = (e2.k_2.b_2) entries.o().get(76);
        slotEntry97 = (e2.k_2.b_2) entries.o().get(77);
        slotEntry185 = (e2.k_2.b_2) entries.o().get(78);
        filterType = (e2.k_2.b_2) entries.o().get(79);
        fileMetadataType = (e2.k_2.b_2) entries.o().get(80);
        reminderType = (e2.k_2.b_2) entries.o().get(81);
        slotEntry145 = (e2.k_2.b_2) entries.o().get(82);
        slotEntry45 = (e2.k_2.b_2) entries.o().get(83);
        paragraphType = (e2.k_2.b_2) entries.o().get(84);
        slotEntry77 = (e2.k_2.b_2) entries.o().get(85);
        slotEntry167 = (e2.k_2.b_2) entries.o().get(86);
        numberComparisonType = (e2.k_2.b_2) entries.o().get(87);
        borderType = (e2.k_2.b_2) entries.o().get(88);
        documentLinkType = (e2.k_2.b_2) entries.o().get(89);
        slotEntry165 = (e2.k_2.b_2) entries.o().get(90);
        numberFilterType = (e2.k_2.b_2) entries.o().get(91);
        slotEntry163 = (e2.k_2.b_2) entries.o().get(92);
        filterStateType = (e2.k_2.b_2) entries.o().get(93);
        folderRefType = (e2.k_2.b_2) entries.o().get(94);
        slotEntry161 = (e2.k_2.b_2) entries.o().get(95);
        filterColumnType = (e2.k_2.b_2) entries.o().get(96);
        slotEntry109 = (e2.k_2.b_2) entries.o().get(97);
        slotEntry159 = (e2.k_2.b_2) entries.o().get(98);
        rowLayoutType = (e2.k_2.b_2) entries.o().get(99);
        slotEntry125 = (e2.k_2.b_2) entries.o().get(100);
        slotEntry151 = (e2.k_2.b_2) entries.o().get(101);
        slotEntry157 = (e2.k_2.b_2) entries.o().get(102);
        slotEntry231 = (e2.k_2.b_2) entries.o().get(103);
        attachmentType = (e2.k_2.b_2) entries.o().get(104);
        slotEntry123 = (e2.k_2.b_2) entries.o().get(105);
        slotEntry149 = (e2.k_2.b_2) entries.o().get(106);
        slotEntry155 = (e2.k_2.b_2) entries.o().get(107);
        slotEntry13 = (e2.k_2.b_2) entries.o().get(108);
        slotEntry259 = (e2.k_2.b_2) entries.o().get(109);
        slotEntry107 = (e2.k_2.b_2) entries.o().get(110);
        slotEntry153 = (e2.k_2.b_2) entries.o().get(111);
        slotEntry253 = (e2.k_2.b_2) entries.o().get(112);
        headerType = (e2.k_2.b_2) entries.o().get(113);
        slotEntry209 = (e2.k_2.b_2) entries.o().get(114);
        slotEntry73 = (e2.k_2.b_2) entries.o().get(115);
        slotEntry147 = (e2.k_2.b_2) entries.o().get(116);
        slotEntry23 = (e2.k_2.b_2) entries.o().get(117);
        slotEntry221 = (e2.k_2.b_2) entries.o().get(118);
        slotEntry71 = (e2.k_2.b_2) entries.o().get(119);
        slotEntry227 = (e2.k_2.b_2) entries.o().get(120);
        slotEntry261 = (e2.k_2.b_2) entries.o().get(121);
        slotEntry201 = (e2.k_2.b_2) entries.o().get(122);
        slotEntry229 = (e2.k_2.b_2) entries.o().get(123);
        slotEntry41 = (e2.k_2.b_2) entries.o().get(124);
        slotEntry197 = (e2.k_2.b_2) entries.o().get(125);
        // Every table is built from a descriptor and an empty String array. Positions 126 to 130
        // are read only here, inside table construction, for sectionIdsFields, emptyFields,
        // slotHandle226, slotHandle252 and documentLayoutFields.
        sectionIdsFields = new e2.u_2.f_2((e2.k_2.b_2) entries.o().get(126), new String[0]);
        namedFieldFields = new e2.u_2.f_2(namedFieldType, new String[0]);
        imageFields = new e2.u_2.f_2(imageType, new String[0]);
        imageSourceFields = new e2.u_2.f_2(imageSourceType, new String[0]);
        dataUriFields = new e2.u_2.f_2(dataUriType, new String[0]);
        pageBreakFields = new e2.u_2.f_2(pageBreakType, new String[0]);
        // Position 127 rather than emptyFieldType; see the note on the field.
        emptyFields = new e2.u_2.f_2((e2.k_2.b_2) entries.o().get(127), new String[0]);
        ruleSetFields = new e2.u_2.f_2(ruleSetType, new String[0]);
        ruleFields = new e2.u_2.f_2(ruleType, new String[0]);
        ruleStyleFields = new e2.u_2.f_2(ruleStyleType, new String[0]);
        formulaFields = new e2.u_2.f_2(formulaType, new String[0]);
        // All descriptor fields are assigned above, so the table lines may appear in any order.
        // The compiler rejects a read of a static final field before its assignment in the block,
        // so a table line can never run ahead of the descriptor it uses.
        slotHandle40 = new e2.u_2.f_2(slotEntry39, new String[0]);
        slotHandle52 = new e2.u_2.f_2(slotEntry51, new String[0]);
        slotHandle54 = new e2.u_2.f_2(slotEntry53, new String[0]);
        objectRefFields = new e2.u_2.f_2(objectRefType, new String[0]);
        extraFieldFields = new e2.u_2.f_2(extraFieldType, new String[0]);
        lookupFields = new e2.u_2.f_2(lookupType, new String[0]);
        lookupFieldFields = new e2.u_2.f_2(lookupFieldType, new String[0]);
        fileRefFields = new e2.u_2.f_2(fileRefType, new String[0]);
        attachedFileFields = new e2.u_2.f_2(attachedFileType, new String[0]);
        documentFields = new e2.u_2.f_2(documentType, new String[0]);
        slotHandle112 = new e2.u_2.f_2(slotEntry111, new String[0]);
        slotHandle132 = new e2.u_2.f_2(slotEntry131, new String[0]);
        slotHandle134 = new e2.u_2.f_2(slotEntry133, new String[0]);
        slotHandle136 = new e2.u_2.f_2(slotEntry135, new String[0]);
        slotHandle138 = new e2.u_2.f_2(slotEntry137, new String[0]);
        slotHandle140 = new e2.u_2.f_2(slotEntry139, new String[0]);
        slotHandle142 = new e2.u_2.f_2(slotEntry141, new String[0]);
        slotHandle172 = new e2.u_2.f_2(slotEntry171, new String[0]);
        slotHandle184 = new e2.u_2.f_2(slotEntry183, new String[0]);
        // Pairs with slotEntry185, which is read at position 78 earlier in the block, so it
        // follows the N-1 pattern even though it sits among lower-numbered neighbours.
        slotHandle186 = new e2.u_2.f_2(slotEntry185, new String[0]);
        slotHandle188 = new e2.u_2.f_2(slotEntry187, new String[0]);
        slotHandle190 = new e2.u_2.f_2(slotEntry189, new String[0]);
        slotHandle192 = new e2.u_2.f_2(slotEntry191, new String[0]);
        slotHandle194 = new e2.u_2.f_2(slotEntry193, new String[0]);
        slotHandle196 = new e2.u_2.f_2(slotEntry195, new String[0]);
        slotHandle200 = new e2.u_2.f_2(slotEntry199, new String[0]);
        slotHandle204 = new e2.u_2.f_2(slotEntry203, new String[0]);
        slotHandle206 = new e2.u_2.f_2(slotEntry205, new String[0]);
        slotHandle212 = new e2.u_2.f_2(slotEntry211, new String[0]);
        slotHandle214 = new e2.u_2.f_2(slotEntry213, new String[0]);
        slotHandle218 = new e2.u_2.f_2(slotEntry217, new String[0]);
        // Position 128 is read inline here; no slotEntry field holds it.
        slotHandle226 = new e2.u_2.f_2((e2.k_2.b_2) entries.o().get(128), new String[0]);
        slotHandle234 = new e2.u_2.f_2(slotEntry233, new String[0]);
        slotHandle236 = new e2.u_2.f_2(slotEntry235, new String[0]);
        slotHandle238 = new e2.u_2.f_2(slotEntry237, new String[0]);
        slotHandle240 = new e2.u_2.f_2(slotEntry239, new String[0]);
        slotHandle242 = new e2.u_2.f_2(slotEntry241, new String[0]);
        slotHandle244 = new e2.u_2.f_2(slotEntry243, new String[0]);
        slotHandle246 = new e2.u_2.f_2(slotEntry245, new String[0]);
        slotHandle250 = new e2.u_2.f_2(slotEntry249, new String[0]);
        // Position 129 is read inline here, in the same way as slotHandle226.
        slotHandle252 = new e2.u_2.f_2((e2.k_2.b_2) entries.o().get(129), new String[0]);
        slotHandle258 = new e2.u_2.f_2(slotEntry257, new String[0]);
        slotHandle120 = new e2.u_2.f_2(slotEntry119, new String[0]);
        slotHandle170 = new e2.u_2.f_2(slotEntry169, new String[0]);
        slotHandle122 = new e2.u_2.f_2(slotEntry121, new String[0]);
        slotHandle216 = new e2.u_2.f_2(slotEntry215, new String[0]);
        slotHandle118 = new e2.u_2.f_2(slotEntry117, new String[0]);
        slotHandle178 = new e2.u_2.f_2(slotEntry177, new String[0]);
        gridDisplayFields = new e2.u_2.f_2(gridDisplayType, new String[0]);
        slotHandle220 = new e2.u_2.f_2(slotEntry219, new String[0]);
        slotHandle116 = new e2.u_2.f_2(slotEntry115, new String[0]);
        slotHandle176 = new e2.u_2.f_2(slotEntry175, new String[0]);
        slotHandle224 = new e2.u_2.f_2(slotEntry223, new String[0]);
        indexFieldTable = new e2.u_2.f_2(indexDescriptor, new String[0]);
        slotHandle208 = new e2.u_2.f_2(slotEntry207, new String[0]);
        slotHandle256 = new e2.u_2.f_2(slotEntry255, new String[0]);
        slotHandle174 = new e2.u_2.f_2(slotEntry173, new String[0]);
        slotHandle68 = new e2.u_2.f_2(slotEntry67, new String[0]);
        slotHandle114 = new e2.u_2.f_2(slotEntry113, new String[0]);
        slotHandle182 = new e2.u_2.f_2(slotEntry181, new String[0]);
        // Position 130 is read inline; documentLayoutFields has no matching descriptor field or
        // getter.
        documentLayoutFields = new e2.u_2.f_2((e2.k_2.b_2) entries.o().get(130), new String[0]);
        slotHandle130 = new e2.u_2.f_2(slotEntry129, new String[0]);
        slotHandle100 = new e2.u_2.f_2(slotEntry99, new String[0]);
        slotHandle180 = new e2.u_2.f_2(slotEntry179, new String[0]);
        filterRowFields = new e2.u_2.f_2(filterRowType, new String[0]);
        slotHandle128 = new e2.u_2.f_2(slotEntry127, new String[0]);
        slotHandle98 = new e2.u_2.f_2(slotEntry97, new String[0]);
        filterFields = new e2.u_2.f_2(filterType, new String[0]);
        fileMetadataFields = new e2.u_2.f_2(fileMetadataType, new String[0]);
        reminderFields = new e2.u_2.f_2(reminderType, new String[0]);
        slotHandle146 = new e2.u_2.f_2(slotEntry145, new String[0]);
        slotHandle46 = new e2.u_2.f_2(slotEntry45, new String[0]);
        paragraphFields = new e2.u_2.f_2(paragraphType, new String[0]);
        slotHandle78 = new e2.u_2.f_2(slotEntry77, new String[0]);
        // Pairs with slotEntry143, read at position 29. It is placed out of numeric order, which
        // does no harm because table lines read only descriptor fields that are already set.
        slotHandle144 = new e2.u_2.f_2(slotEntry143, new String[0]);
        slotHandle168 = new e2.u_2.f_2(slotEntry167, new String[0]);
        numberComparisonFields = new e2.u_2.f_2(numberComparisonType, new String[0]);
        borderFields = new e2.u_2.f_2(borderType, new String[0]);
        documentLinkFields = new e2.u_2.f_2(documentLinkType, new String[0]);
        slotHandle166 = new e2.u_2.f_2(slotEntry165, new String[0]);
        numberFilterFields = new e2.u_2.f_2(numberFilterType, new String[0]);
        slotHandle164 = new e2.u_2.f_2(slotEntry163, new String[0]);
        filterStateFields = new e2.u_2.f_2(filterStateType, new String[0]);
        folderRefFields = new e2.u_2.f_2(folderRefType, new String[0]);
        slotHandle162 = new e2.u_2.f_2(slotEntry161, new String[0]);
        filterColumnFields = new e2.u_2.f_2(filterColumnType, new String[0]);
        slotHandle110 = new e2.u_2.f_2(slotEntry109, new String[0]);
        slotHandle160 = new e2.u_2.f_2(slotEntry159, new String[0]);
        rowLayoutFields = new e2.u_2.f_2(rowLayoutType, new String[0]);
        slotHandle126 = new e2.u_2.f_2(slotEntry125, new String[0]);
        slotHandle152 = new e2.u_2.f_2(slotEntry151, new String[0]);
        slotHandle158 = new e2.u_2.f_2(slotEntry157, new String[0]);
        slotHandle232 = new e2.u_2.f_2(slotEntry231, new String[0]);
        attachmentFields = new e2.u_2.f_2(attachmentType, new String[0]);
        slotHandle124 = new e2.u_2.f_2(slotEntry123, new String[0]);
        slotHandle150 = new e2.u_2.f_2(slotEntry149, new String[0]);
        slotHandle156 = new e2.u_2.f_2(slotEntry155, new String[0]);
        slotHandle14 = new e2.u_2.f_2(slotEntry13, new String[0]);
        slotHandle260 = new e2.u_2.f_2(slotEntry259, new String[0]);
        slotHandle108 = new e2.u_2.f_2(slotEntry107, new String[0]);
        slotHandle154 = new e2.u_2.f_2(slotEntry153, new String[0]);
        slotHandle254 = new e2.u_2.f_2(slotEntry253, new String[0]);
        headerFields = new e2.u_2.f_2(headerType, new String[0]);
        slotHandle210 = new e2.u_2.f_2(slotEntry209, new String[0]);
        slotHandle74 = new e2.u_2.f_2(slotEntry73, new String[0]);
        slotHandle148 = new e2.u_2.f_2(slotEntry147, new String[0]);
        slotHandle24 = new e2.u_2.f_2(slotEntry23, new String[0]);
        slotHandle222 = new e2.u_2.f_2(slotEntry221, new String[0]);
        slotHandle72 = new e2.u_2.f_2(slotEntry71, new String[0]);
        slotHandle228 = new e2.u_2.f_2(slotEntry227, new String[0]);
        slotHandle262 = new e2.u_2.f_2(slotEntry261, new String[0]);
        slotHandle202 = new e2.u_2.f_2(slotEntry201, new String[0]);
        slotHandle230 = new e2.u_2.f_2(slotEntry229, new String[0]);
        slotHandle248 = new e2.u_2.f_2(slotEntry247, new String[0]);
        slotHandle42 = new e2.u_2.f_2(slotEntry41, new String[0]);
        slotHandle198 = new e2.u_2.f_2(slotEntry197, new String[0]);
    }

    /**
     * The getters below are package-private, except getEntries, and each returns a field set once
     * in the static block. The first call to any of them from outside triggers class
     * initialization, which runs that block.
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
     * The only public accessor, exposing the root from which every descriptor here was read.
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


    /**
     * Message with eight optional fields whose descriptor and table come from position 80 of the
     * root. Instances come only from its three private constructors, which are reached through
     * PARSER, Builder.d() or the shared default instance.
     */
    public static final class Dimensions extends e2.u_2 implements e2.K_2
    {
        /**
         * Presence flags: field n uses bit 1 << (n-1). That gives name (1) 0x1, size (2) 0x2,
         * offset (3) 0x4, author (4) 0x8, summary (5) 0x10, path (6) 0x20, hash (7) 0x40 and
         * language (8) 0x80.
         */
        private int bitField0;
        /**
         * Holds either a String or the e2.g_2 stored by the parsing constructor, hence Object. The
         * field is volatile, so a String that getName writes back on one thread is visible to
         * later reads on other threads.
         */
        private volatile Object name;
        private int offset;
        private volatile Object author;
        private volatile Object summary;
        private volatile Object path;
        private volatile Object hash;
        private volatile Object language;
        /**
         * Stays 0 when field 2 is absent. hasSize(), not the value, tells an absent field from an
         * explicit 0.
         */
        private int size;
        /**
         * -1 means the check has not run yet; w() stores 1 on its first call.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Built by the no-argument constructor, so its string fields hold the constructor
         * defaults, its ints are 0 and no presence bit is set. newBuilder(), k() and mergeFrom
         * compare against or return this one object.
         */
        private static final Dimensions DEFAULT_INSTANCE = new Dimensions();
        /**
         * Each call to e builds a new Dimensions through the parsing constructor. Any x_2 raised
         * while reading passes out of e unchanged.
         */
        public static final e2.O_2 PARSER = new e2.c_2()
        {
            @Override
            public Dimensions e(e2.h_2 input, e2.q_2 extensionRegistry)
                throws e2.x_2
            {
                return new Dimensions(input, extensionRegistry);
            }
        };

        public static Dimensions getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        /**
         * Delegates to the outer getter, so every Dimensions shares the descriptor at position 80.
         */
        public static final e2.k_2.b_2 getDescriptor()
        {
            return getFileMetadataType();
        }

        /**
         * On the default instance, c() returns a fresh Builder with nothing merged, so the result
         * starts empty.
         */
        public static Dimensions.Builder newBuilder()
        {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * Starts from an empty Builder and merges in only the fields the prototype marks as
         * present.
         */
        public static Dimensions.Builder newBuilder(Dimensions prototype)
        {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        /**
         * Returns the stored object without converting it, so mergeFrom can copy a field in either
         * form, String or g_2, without triggering the conversion the getters do.
         */
        static Object nameRef(Dimensions dimensions)
        {
            return dimensions.name;
        }

        static Object authorRef(Dimensions dimensions)
        {
            return dimensions.author;
        }

        static Object hashRef(Dimensions dimensions)
        {
            return dimensions.hash;
        }

        static Object summaryRef(Dimensions dimensions)
        {
            return dimensions.summary;
        }

        static Object languageRef(Dimensions dimensions)
        {
            return dimensions.language;
        }

        static Object pathRef(Dimensions dimensions)
        {
            return dimensions.path;
        }

        /**
         * Replaces the whole int instead of OR-ing into it. Builder.d() calls it once, after
         * collecting every bit.
         */
        static void setBitField(Dimensions dimensions, int value)
        {
            dimensions.bitField0 = value;
        }

        /**
         * Writes the raw object as given. The presence bit is set separately through setBitField.
         */
        static void setName(Dimensions dimensions, Object value)
        {
            dimensions.name = value;
        }

        static void setOffset(Dimensions dimensions, int value)
        {
            dimensions.offset = value;
        }

        static void setAuthor(Dimensions dimensions, Object value)
        {
            dimensions.author = value;
        }

        static void setHash(Dimensions dimensions, Object value)
        {
            dimensions.hash = value;
        }

        static void setSummary(Dimensions dimensions, Object value)
        {
            dimensions.summary = value;
        }

        static void setLanguage(Dimensions dimensions, Object value)
        {
            dimensions.language = value;
        }

        static void setPath(Dimensions dimensions, Object value)
        {
            dimensions.path = value;
        }

        static void setSize(Dimensions dimensions, int value)
        {
            dimensions.size = value;
        }

        /**
         * Returns the one shared default through an instance reference; the result is the same for
         * every Dimensions.
         */
        @Override
        public Dimensions k()
        {
            return this.DEFAULT_INSTANCE;
        }

        /**
         * Returns a stored String as is. Otherwise the stored object is the g_2 from parsing,
         * which U() turns into a String. That String replaces the stored object only when G()
         * returns true; otherwise each call converts again and the raw object stays, so t() and
         * mergeFrom keep passing on the g_2.
         */
        public String getName()
        {
            Object ref = this.name;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                e2.g_2 bs = (e2.g_2)ref;
                String s = bs.U();
                if (bs.G()) {
                    this.name = s;
                }

                return s;
            }
        }

        /**
         * Returns 0 when field 3 was never set; hasOffset() is the only way to tell that apart
         * from a stored 0.
         */
        public int getOffset()
        {
            return this.offset;
        }

        /**
         * Same lazy conversion as getName, applied to author. It returns the default when
         * hasAuthor() is false.
         */
        public String getAuthor()
        {
            Object ref = this.author;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                e2.g_2 bs = (e2.g_2)ref;
                String s = bs.U();
                if (bs.G()) {
                    this.author = s;
                }

                return s;
            }
        }

        /**
         * Same pattern again. A result equal to the default says nothing about presence; check
         * hasHash() for that.
         */
        public String getHash()
        {
            Object ref = this.hash;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                e2.g_2 bs = (e2.g_2)ref;
                String s = bs.U();
                if (bs.G()) {
                    this.hash = s;
                }

                return s;
            }
        }

        public String getSummary()
        {
            Object ref = this.summary;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                e2.g_2 bs = (e2.g_2)ref;
                String s = bs.U();
                if (bs.G()) {
                    this.summary = s;
                }

                return s;
            }
        }

        public String getLanguage()
        {
            Object ref = this.language;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                e2.g_2 bs = (e2.g_2)ref;
                String s = bs.U();
                if (bs.G()) {
                    this.language = s;
                }

                return s;
            }
        }

        public String getPath()
        {
            Object ref = this.path;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                e2.g_2 bs = (e2.g_2)ref;
                String s = bs.U();
                if (bs.G()) {
                    this.path = s;
                }

                return s;
            }
        }

        /**
         * Read from field 2. It shares the name size with the local sum in j(), but the two are
         * unrelated.
         */
        public int getSize()
        {
            return this.size;
        }

        /**
         * Checks bit 0x1, which belongs to field 1. The getter still returns the default when this
         * is false.
         */
        public boolean hasName()
        {
            return (this.bitField0 & 0x1) != 0;
        }

        /**
         * Offset is field 3, so its bit is 1 << 2 = 0x4, while size, field 2, takes 0x2. The has
         * methods are declared out of field order, but each bit follows its field number.
         */
        public boolean hasOffset()
        {
            return (this.bitField0 & 0x4) != 0;
        }

        public boolean hasAuthor()
        {
            return (this.bitField0 & 0x8) != 0;
        }

        public boolean hasHash()
        {
            return (this.bitField0 & 0x40) != 0;
        }

        public boolean hasSummary()
        {
            return (this.bitField0 & 0x10) != 0;
        }

        public boolean hasLanguage()
        {
            return (this.bitField0 & 0x80) != 0;
        }

        public boolean hasPath()
        {
            return (this.bitField0 & 0x20) != 0;
        }

        /**
         * Bit 0x2, for field 2. Both the parsing constructor and Builder.setSize set it.
         */
        public boolean hasSize()
        {
            return (this.bitField0 & 0x2) != 0;
        }

        /**
         * Asks the position-80 table for its view bound to the Dimensions and Dimensions.Builder
         * classes. Builder.Z() makes the same call, so the message and its builder share one
         * table.
         */
        @Override
        protected e2.u_2.f_2 V()
        {
            return getFileMetadataFields().d(Dimensions.class, Dimensions.Builder.class);
        }

        /**
         * Returns an empty builder and does not copy this instance's values; c() is the one that
         * copies.
         */
        @Override
        public Dimensions.Builder p()
        {
            return newBuilder();
        }

        /**
         * Builds a Builder tied to the given parent, through the Builder(parent) constructor.
         */
        @Override
        protected Dimensions.Builder b0(e2.u_2.c_2 parent)
        {
            return new Builder(parent);
        }

        /**
         * The default instance has nothing to copy, so it skips the merge. Any other instance
         * yields a builder pre-filled by mergeFrom with its present fields and leftovers.
         */
        @Override
        public Dimensions.Builder c()
        {
            return this == this.DEFAULT_INSTANCE ? new Dimensions.Builder() : new Dimensions.Builder().mergeFrom(this);
        }

        /**
         * Compares field by field in number order, presence first and then value, and finally the
         * leftover store i. The first difference found returns false.
         */
        @Override
        public boolean equals(Object obj)
        {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Dimensions)) {
                // An object of another class gets no field comparison here; the result comes from
                // super.equals.
                return super.equals(obj);
            } else {
                Dimensions other = (Dimensions)obj;
                // Presence counts on its own: a message with name unset and one with name
                // explicitly set to the default value differ here, although getName() returns the
                // same String for both.
                if (this.hasName() != other.hasName()) {
                    return false;
                } else if (this.hasName() && !this.getName().equals(other.getName())) {
                    return false;
                } else if (this.hasSize() != other.hasSize()) {
                    return false;
                } else if (this.hasSize() && this.getSize() != other.getSize()) {
                    return false;
                } else if (this.hasOffset() != other.hasOffset()) {
                    return false;
                } else if (this.hasOffset() && this.getOffset() != other.getOffset()) {
                    return false;
                } else if (this.hasAuthor() != other.hasAuthor()) {
                    return false;
                } else if (this.hasAuthor() && !this.getAuthor().equals(other.getAuthor())) {
                    return false;
                } else if (this.hasSummary() != other.hasSummary()) {
                    return false;
                } else if (this.hasSummary() && !this.getSummary().equals(other.getSummary())) {
                    return false;
                } else if (this.hasPath() != other.hasPath()) {
                    return false;
                } else if (this.hasPath() && !this.getPath().equals(other.getPath())) {
                    return false;
                } else if (this.hasHash() != other.hasHash()) {
                    return false;
                } else if (this.hasHash() && !this.getHash().equals(other.getHash())) {
                    return false;
                } else if (this.hasLanguage() != other.hasLanguage()) {
                    return false;
                } else if (this.hasLanguage() && !this.getLanguage().equals(other.getLanguage())) {
                    return false;
                } else if (!this.i.equals(other.i)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Mixes the descriptor's hash with each present field's number and value, in field order,
         * and stores the result in the inherited g.
         */
        @Override
        public int hashCode()
        {
            // g serves as the cache, with 0 meaning not yet computed. A hash that truly works out
            // to 0 is therefore recomputed on every call.
            int hash = this.g;
            if (hash != 0) {
                return hash;
            } else {
                // Worked case with only size = 5 set and a descriptor hash D: start at 779 + D,
                // then size gives (37 * (779 + D) + 2) * 53 + 5, then the leftovers multiply that
                // by 29 and add i.hashCode(). Overflow simply wraps.
                hash = 779 + getDescriptor().hashCode();
                if (this.hasName()) {
                    // The field number, 1 here, is mixed in before the value, so equal values in
                    // different fields still change the hash differently.
                    hash = (37 * hash + 1) * 53 + this.getName().hashCode();
                }

                if (this.hasSize()) {
                    hash = (37 * hash + 2) * 53 + this.getSize();
                }

                if (this.hasOffset()) {
                    hash = (37 * hash + 3) * 53 + this.getOffset();
                }

                if (this.hasAuthor()) {
                    hash = (37 * hash + 4) * 53 + this.getAuthor().hashCode();
                }

                if (this.hasSummary()) {
                    hash = (37 * hash + 5) * 53 + this.getSummary().hashCode();
                }

                if (this.hasPath()) {
                    hash = (37 * hash + 6) * 53 + this.getPath().hashCode();
                }

                if (this.hasHash()) {
                    hash = (37 * hash + 7) * 53 + this.getHash().hashCode();
                }

                if (this.hasLanguage()) {
                    hash = (37 * hash + 8) * 53 + this.getLanguage().hashCode();
                }

                // Leftovers are folded in last, matching equals, which also compares i.
                hash = hash * 29 + this.i.hashCode();
                this.g = hash;
                return hash;
            }
        }

        /**
         * Sums a size contribution for each present field and for the leftovers, and caches the
         * total in the inherited h.
         */
        @Override
        public int j()
        {
            // -1 in h means not yet computed; any other value is returned straight away, so the
            // fields must not change after the first call.
            int size = this.h;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                // String fields go through e2.u_2.M and int fields through e2.i_2.v, each with its
                // field number. A field whose bit is clear adds nothing.
                size += ((this.bitField0 & 0x1) != 0) ? e2.u_2.M(1, this.name) : 0;
                if ((this.bitField0 & 0x2) != 0) {
                    size += e2.i_2.v(2, this.size);
                }

                if ((this.bitField0 & 0x4) != 0) {
                    size += e2.i_2.v(3, this.offset);
                }

                size += ((this.bitField0 & 0x8) != 0) ? e2.u_2.M(4, this.author) : 0;
                size += ((this.bitField0 & 0x10) != 0) ? e2.u_2.M(5, this.summary) : 0;
                size += ((this.bitField0 & 0x20) != 0) ? e2.u_2.M(6, this.path) : 0;
                size += ((this.bitField0 & 0x40) != 0) ? e2.u_2.M(7, this.hash) : 0;
                size += ((this.bitField0 & 0x80) != 0) ? e2.u_2.M(8, this.language) : 0;
                // The size of the leftover store i is added, so the total matches what t() writes,
                // since t() also ends with i.
                size += this.i.j();
                this.h = size;
                return size;
            }
        }

        @Override
        public final e2.c0_2 n()
        {
            return this.i;
        }

        /**
         * Writes the present fields in number order 1 to 8, then the leftovers. It must cover the
         * same fields as j(), or the size j() reports will not match the output.
         */
        @Override
        public void t(e2.i_2 output)
            throws IOException
        {
            if ((this.bitField0 & 1) != 0) {
                // Passes the stored object as it stands, String or g_2, without going through
                // getName().
                e2.u_2.i0(output, 1, this.name);
            }

            if ((this.bitField0 & 2) != 0) {
                output.w0(2, this.size);
            }

            if ((this.bitField0 & 4) != 0) {
                output.w0(3, this.offset);
            }

            if ((this.bitField0 & 8) != 0) {
                e2.u_2.i0(output, 4, this.author);
            }

            if ((this.bitField0 & 0x10) != 0) {
                e2.u_2.i0(output, 5, this.summary);
            }

            if ((this.bitField0 & 0x20) != 0) {
                e2.u_2.i0(output, 6, this.path);
            }

            if ((this.bitField0 & 0x40) != 0) {
                e2.u_2.i0(output, 7, this.hash);
            }

            if ((this.bitField0 & 0x80) != 0) {
                e2.u_2.i0(output, 8, this.language);
            }

            // The leftovers kept by the parsing constructor are written back after the known
            // fields.
            this.i.t(output);
        }

        @Override
        public e2.O_2 v()
        {
            return PARSER;
        }

        /**
         * Nothing is checked here. The first call records 1 and returns true, and later calls
         * return the stored answer.
         */
        @Override
        public final boolean w()
        {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Leaves the fields unset. Builder.d() fills every string field and the presence bits
         * right after this call, and fills the ints only when they are set, so an absent int stays
         * at Java's 0.
         */
        private Dimensions(e2.u_2.b_2 builder)
        {
            super(builder);
        }

        /**
         * Gives each string field its default, so the getters never meet a null on the default
         * instance or before parsing.
         */
        private Dimensions()
        {
            this.name = "";
            this.author = "";
            this.summary = "";
            this.path = "";
            this.hash = "";
            this.language = "";
        }

        /**
         * Reads tags until 0 or until e0 declines one, storing each known field and setting its
         * bit. Everything else goes into a leftover store that is attached to the message even
         * when reading fails.
         */
        private Dimensions(e2.h_2 input, e2.q_2 extensionRegistry)
            throws e2.x_2
        {
            this();
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                boolean done = false;
                e2.c0_2.b_2 unknownFields = e2.c0_2.C();

                try {
                    while (!done) {
                        int tag;
                        e2.g_2 bs;
                        try {
                            // Each case label is the field number times 8 plus a small code: 2 for
                            // the string fields and 0 for the ints. For example, 10 = 1 * 8 + 2 is
                            // name, 16 = 2 * 8 + 0 is size and 66 = 8 * 8 + 2 is language.
                            tag = input.H();
                            switch (tag) {
                                // Tag 0 ends the loop normally.
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    // The raw g_2 is kept; conversion waits for the first
                                    // getName(). If the tag appears twice, the later value
                                    // overwrites the earlier one while the bit stays set.
                                    bs = input.p();
                                    this.bitField0 |= 0x1;
                                    this.name = bs;
                                    break;
                                case 16:
                                    this.bitField0 |= 0x2;
                                    // size is field 2, the same number t() passes to w0 when
                                    // writing it.
                                    this.size = input.w();
                                    break;
                                case 24:
                                    this.bitField0 |= 0x4;
                                    this.offset = input.w();
                                    break;
                                case 34:
                                    bs = input.p();
                                    this.bitField0 |= 0x8;
                                    this.author = bs;
                                    break;
                                case 42:
                                    bs = input.p();
                                    this.bitField0 |= 0x10;
                                    this.summary = bs;
                                    break;
                                case 50:
                                    bs = input.p();
                                    this.bitField0 |= 0x20;
                                    this.path = bs;
                                    break;
                                case 58:
                                    bs = input.p();
                                    this.bitField0 |= 0x40;
                                    this.hash = bs;
                                    break;
                                case 66:
                                    bs = input.p();
                                    this.bitField0 |= 0x80;
                                    this.language = bs;
                                    break;
                                // Any other tag, including a known number with an unexpected code,
                                // goes to e0 together with the leftover store. A false result
                                // stops the loop without an exception.
                                default:
                                    if (!this.e0(input, unknownFields, extensionRegistry, tag)) {
                                        done = true;
                                    }
                            }
                        } catch (e2.x_2 e) {
                            // Passes this, the partly filled message, to k before rethrowing, so
                            // the exception carries the fields read so far.
                            throw e.k(this);
                        } catch (e2.b0_2 e) {
                            // A b0_2 is turned into an x_2 through a() and then given the partial
                            // message in the same way.
                            throw e.a().k(this);
                        } catch (IOException e) {
                            // Any other IOException is wrapped in a new x_2 so that callers see
                            // one exception type.
                            throw (new e2.x_2(e)).k(this);
                        }
                    }
                } finally {
                    // Runs on success and on failure, so even a message attached to an exception
                    // gets its leftover store and the Y() call.
                    this.i = unknownFields.a();
                    this.Y();
                }
            }
        }

        /**
         * Collects field values and presence bits, then copies them into a new Dimensions in d().
         * It has setters for the two int fields only; string fields arrive through mergeFrom or
         * parsing.
         */
        public static final class Builder extends e2.u_2.b_2 implements e2.K_2
        {
            /**
             * Uses the same bit layout as Dimensions.bitField0, so d() can copy the bits one for
             * one.
             */
            private int bitField0;
            /**
             * Holds a String or a g_2, whichever form mergeFrom copied from its source message.
             */
            private Object name;
            private int offset;
            private Object author;
            private Object hash;
            private Object summary;
            private Object path;
            private Object language;
            private int size;

            /**
             * The same table view that Dimensions.V() returns.
             */
            @Override
            protected e2.u_2.f_2 Z()
            {
                return getFileMetadataFields().d(Dimensions.class, Dimensions.Builder.class);
            }

            @Override
            public e2.k_2.b_2 g()
            {
                return getFileMetadataType();
            }

            /**
             * Kept in both constructors so both paths run the same setup.
             */
            private void initFields()
            {
                // this message has no nested message fields needing field builders
                if (e2.u_2.j) {
                }
            }

            /**
             * Matches the message defaults, so a built message that had no strings set has the
             * same string values as the default instance.
             */
            private Builder()
            {
                this.name = "";
                this.author = "";
                this.summary = "";
                this.path = "";
                this.hash = "";
                this.language = "";
                this.initFields();
            }

            /**
             * Same defaults as the no-argument constructor, with the parent handed to the
             * superclass.
             */
            private Builder(e2.u_2.c_2 parent)
            {
                super(parent);
                this.name = "";
                this.author = "";
                this.summary = "";
                this.path = "";
                this.hash = "";
                this.language = "";
                this.initFields();
            }

            /**
             * Narrows the superclass result to Dimensions.Builder so calls can be chained.
             */
            @Override
            public Dimensions.Builder h(e2.k_2.g_2 field, Object value)
            {
                return (Dimensions.Builder)super.T(field, value);
            }

            @Override
            public Dimensions.Builder b(e2.k_2.g_2 field, Object value)
            {
                return (Dimensions.Builder)super.g0(field, value);
            }

            /**
             * Another Dimensions goes through the typed mergeFrom; any other message falls back to
             * the superclass merge.
             */
            @Override
            public Dimensions.Builder B(e2.H_2 other)
            {
                if (other instanceof Dimensions) {
                    return this.mergeFrom((Dimensions)other);
                } else {
                    super.B(other);
                    return this;
                }
            }

            /**
             * Builds through d(), then fails through R if w() says no. Because Dimensions.w()
             * returns true, the shown code does not reach the throw.
             */
            @Override
            public Dimensions a()
            {
                Dimensions result = this.d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                } else {
                    return result;
                }
            }

            /**
             * Copies every string field across whether set or not, since unset ones hold defaults.
             * The int fields are copied only when set, and the collected bits are installed last
             * with setBitField.
             */
            @Override
            public Dimensions d()
            {
                Dimensions result = new Dimensions(this);
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) != 0) {
                    to_bitField0_ |= 0x1;
                }

                // Copied even when bit 0x1 is clear, so the result carries the builder's default
                // rather than a null.
                Dimensions.setName(result, this.name);
                // When bit 0x2 is clear, setSize is skipped and the result's size stays at 0 from
                // the Dimensions(builder) constructor.
                if ((from_bitField0_ & 0x2) != 0) {
                    Dimensions.setSize(result, this.size);
                    to_bitField0_ |= 0x2;
                }

                if ((from_bitField0_ & 0x4) != 0) {
                    Dimensions.setOffset(result, this.offset);
                    to_bitField0_ |= 0x4;
                }

                if ((from_bitField0_ & 0x8) != 0) {
                    to_bitField0_ |= 0x8;
                }

                Dimensions.setAuthor(result, this.author);
                if ((from_bitField0_ & 0x10) != 0) {
                    to_bitField0_ |= 0x10;
                }

                Dimensions.setSummary(result, this.summary);
                if ((from_bitField0_ & 0x20) != 0) {
                    to_bitField0_ |= 0x20;
                }

                Dimensions.setPath(result, this.path);
                if ((from_bitField0_ & 0x40) != 0) {
                    to_bitField0_ |= 0x40;
                }

                Dimensions.setHash(result, this.hash);
                if ((from_bitField0_ & 0x80) != 0) {
                    to_bitField0_ |= 0x80;
                }

                Dimensions.setLanguage(result, this.language);
                // Installs all the collected bits at once, after each value is already in place.
                Dimensions.setBitField(result, to_bitField0_);
                this.e0();
                return result;
            }

            @Override
            public Dimensions.Builder clone()
            {
                return (Dimensions.Builder)super.U();
            }

            @Override
            public Dimensions k()
            {
                return Dimensions.getDefaultInstance();
            }

            /**
             * Copies each field that other marks as present, leaving this builder's other fields
             * alone, and then merges other's leftovers.
             */
            public Dimensions.Builder mergeFrom(Dimensions other)
            {
                // Merging the default instance changes nothing, and its leftover store is skipped
                // as well.
                if (other == Dimensions.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasName()) {
                        this.bitField0 |= 0x1;
                        // Copies the raw reference, so a g_2 stays a g_2 and no conversion happens
                        // during the merge.
                        this.name = Dimensions.nameRef(other);
                        this.f0();
                    }

                    if (other.hasSize()) {
                        // Goes through the setter, which also sets bit 0x2.
                        this.setSize(other.getSize());
                    }

                    if (other.hasOffset()) {
                        this.setOffset(other.getOffset());
                    }

                    if (other.hasAuthor()) {
                        this.bitField0 |= 0x8;
                        this.author = Dimensions.authorRef(other);
                        this.f0();
                    }

                    if (other.hasSummary()) {
                        this.bitField0 |= 0x10;
                        this.summary = Dimensions.summaryRef(other);
                        this.f0();
                    }

                    if (other.hasPath()) {
                        this.bitField0 |= 0x20;
                        this.path = Dimensions.pathRef(other);
                        this.f0();
                    }

                    if (other.hasHash()) {
                        this.bitField0 |= 0x40;
                        this.hash = Dimensions.hashRef(other);
                        this.f0();
                    }

                    if (other.hasLanguage()) {
                        this.bitField0 |= 0x80;
                        this.language = Dimensions.languageRef(other);
                        this.f0();
                    }

                    // Combines other's leftover store with this builder's through Q, which
                    // forwards to the superclass d0.
                    this.Q(other.i);
                    this.f0();
                    return this;
                }
            }

            /**
             * Always true here, as nothing in Dimensions needs checking.
             */
            @Override
            public final boolean w()
            {
                return true;
            }

            /**
             * Delegates to H with the same input and registry.
             */
            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry)
            {
                return this.H(input, extensionRegistry);
            }

            /**
             * Parses a whole Dimensions with PARSER and merges it into this builder. On failure,
             * whatever part was parsed is still merged before the exception leaves.
             */
            @Override
            public Dimensions.Builder H(e2.h_2 input, e2.q_2 extensionRegistry)
            {
                try {
                    Dimensions parsedMessage = null;

                    try {
                        // A separate message is parsed first; this builder changes only in the
                        // finally block.
                        parsedMessage = (Dimensions)Dimensions.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        // Takes the partial message that the parsing constructor attached through
                        // k, then throws the exception returned by n().
                        parsedMessage = (Dimensions)e.a();
                        throw e.n();
                    } finally {
                        // Reached on success and on failure, so any fields read before an error
                        // land in the builder.
                        if (parsedMessage != null) {
                            this.mergeFrom(parsedMessage);
                        }

                    }

                    return this;
                } catch (Throwable e) {
                    // Every Throwable, the rethrown x_2 included, leaves unchanged, without being
                    // wrapped or needing a throws clause.
                    throw rethrowUndeclared(e);
                }
            }

            @Override
            public final Dimensions.Builder Q(e2.c0_2 unknownFields)
            {
                return (Dimensions.Builder)super.d0(unknownFields);
            }

            @Override
            public final Dimensions.Builder h0(e2.c0_2 unknownFields)
            {
                return (Dimensions.Builder)super.h0(unknownFields);
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrowUndeclared(Throwable thrown)
                throws T
            {
                // The cast to T is unchecked and has no effect at run time, so the original
                // Throwable is thrown as is. The declared RuntimeException return type only lets
                // callers write throw before the call.
                throw (T)thrown;
            }

            /**
             * Sets bit 0x4 and the value together, so d() copies offset and marks it present.
             */
            public Dimensions.Builder setOffset(int value)
            {
                this.bitField0 |= 0x4;
                this.offset = value;
                this.f0();
                return this;
            }

            /**
             * Sets bit 0x2 and the value. Used by mergeFrom as well as by callers.
             */
            public Dimensions.Builder setSize(int value)
            {
                this.bitField0 |= 0x2;
                this.size = value;
                this.f0();
                return this;
            }

            /**
             * Delegates to h0, which forwards to the superclass h0 and narrows the result back to
             * Dimensions.Builder.
             */
            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields)
            {
                return this.h0(unknownFields);
            }
        }
    }
}
