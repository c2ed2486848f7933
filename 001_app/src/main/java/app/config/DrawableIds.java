/*
 * Holds drawable resource ids, plus eight color ids, for code that sets icons and backgrounds. The
 * id_ fields carry numbers written in the source, and the final named fields copy values from
 * R.drawable or R.color when the class is initialized. Most names map to one resource each, but a
 * few alias the same resource, so comparisons treat those ids as equal. The R.color entries sit
 * among the drawables and must be read as colors. The class is abstract with no methods, and
 * nothing ties an id_ literal to a named field.
 */
package app.config;

import com.syrovio.quip.R;

// Resource ids, named by their hexadecimal value.
public abstract class DrawableIds {

    /**
     * These literals are fixed in the source and not read from R, so they stay as written when
     * resources change. Being non-final, they can be reassigned and cannot serve as switch case
     * labels. Worked check: 0x7f080000 is 2131230720 and 0x99 is 153, so id_7f080099 holds
     * 2131230873.
     */
    public static int id_7f080099 = 2131230873;

    /**
     * The table interleaves several hex ranges: the 0x7f0800xx values, then runs starting at
     * 0x7f0800f8, 0x7f0801a0 and 0x7f08022c. The position of a field therefore says nothing about
     * its numeric value.
     */
    public static int id_7f0800f8 = 2131230968;

    public static int id_7f0801a0 = 2131231136;

    /**
     * 0x22c is 556, so id_7f08022c is 2131230720 + 556 = 2131231276.
     */
    public static int id_7f08022c = 2131231276;

    public static int id_7f08009c = 2131230876;

    public static int id_7f0800f9 = 2131230969;

    public static int id_7f0801a1 = 2131231137;

    public static int id_7f080234 = 2131231284;

    public static int id_7f08009d = 2131230877;

    public static int id_7f0800fa = 2131230970;

    public static int id_7f0801a2 = 2131231138;

    public static int id_7f08023c = 2131231292;

    /**
     * No field exists for 0x7f08009e, between id_7f08009d and this one, so do not assume that
     * consecutive hex values all have fields.
     */
    public static int id_7f08009f = 2131230879;

    public static int id_7f0800fb = 2131230971;

    public static int id_7f0801a3 = 2131231139;

    public static int id_7f08023d = 2131231293;

    public static int id_7f0800a0 = 2131230880;

    public static int id_7f080108 = 2131230984;

    public static int id_7f0801a4 = 2131231140;

    public static int id_7f08023e = 2131231294;

    public static int id_7f0800a1 = 2131230881;

    public static int id_7f080109 = 2131230985;

    public static int id_7f0801a5 = 2131231141;

    public static int id_7f08023f = 2131231295;

    public static int id_7f0800a2 = 2131230882;

    public static int id_7f08012f = 2131231023;

    public static int id_7f0801a6 = 2131231142;

    public static int id_7f080240 = 2131231296;

    public static int id_7f0800a3 = 2131230883;

    public static int id_7f080130 = 2131231024;

    public static int id_7f0801a7 = 2131231143;

    public static int id_7f080241 = 2131231297;

    public static int id_7f0800a4 = 2131230884;

    public static int id_7f080131 = 2131231025;

    public static int id_7f0801a8 = 2131231144;

    public static int id_7f080242 = 2131231298;

    public static int id_7f0800a5 = 2131230885;

    public static int id_7f080132 = 2131231026;

    public static int id_7f0801a9 = 2131231145;

    public static int id_7f080243 = 2131231299;

    public static int id_7f0800a6 = 2131230886;

    public static int id_7f080133 = 2131231027;

    public static int id_7f0801aa = 2131231146;

    public static int id_7f080244 = 2131231300;

    public static int id_7f0800a7 = 2131230887;

    public static int id_7f080137 = 2131231031;

    public static int id_7f0801ab = 2131231147;

    public static int id_7f080245 = 2131231301;

    public static int id_7f0800a8 = 2131230888;

    public static int id_7f080138 = 2131231032;

    public static int id_7f0801ac = 2131231148;

    public static int id_7f080246 = 2131231302;

    public static int id_7f0800a9 = 2131230889;

    public static int id_7f08013b = 2131231035;

    public static int id_7f0801ad = 2131231149;

    public static int id_7f080247 = 2131231303;

    public static int id_7f0800aa = 2131230890;

    public static int id_7f08013c = 2131231036;

    public static int id_7f0801ae = 2131231150;

    public static int id_7f08024b = 2131231307;

    public static int id_7f0800b5 = 2131230901;

    public static int id_7f08013f = 2131231039;

    public static int id_7f0801af = 2131231151;

    public static int id_7f08024c = 2131231308;

    public static int id_7f0800b6 = 2131230902;

    public static int id_7f080140 = 2131231040;

    public static int id_7f0801b0 = 2131231152;

    public static int id_7f08024d = 2131231309;

    public static int id_7f0800b7 = 2131230903;

    public static int id_7f080142 = 2131231042;

    public static int id_7f0801b1 = 2131231153;

    public static int id_7f08024f = 2131231311;

    public static int id_7f0800b8 = 2131230904;

    public static int id_7f080144 = 2131231044;

    public static int id_7f0801b2 = 2131231154;

    public static int id_7f080250 = 2131231312;

    public static int id_7f0800b9 = 2131230905;

    public static int id_7f080145 = 2131231045;

    public static int id_7f0801b3 = 2131231155;

    public static int id_7f080251 = 2131231313;

    public static int id_7f0800ba = 2131230906;

    public static int id_7f080146 = 2131231046;

    public static int id_7f0801b5 = 2131231157;

    public static int id_7f080252 = 2131231314;

    public static int id_7f0800bb = 2131230907;

    public static int id_7f08014b = 2131231051;

    public static int id_7f0801b8 = 2131231160;

    public static int id_7f080253 = 2131231315;

    public static int id_7f0800bc = 2131230908;

    public static int id_7f08014c = 2131231052;

    public static int id_7f0801b9 = 2131231161;

    public static int id_7f080254 = 2131231316;

    public static int id_7f0800bd = 2131230909;

    public static int id_7f08014d = 2131231053;

    public static int id_7f0801bb = 2131231163;

    public static int id_7f080255 = 2131231317;

    public static int id_7f0800be = 2131230910;

    public static int id_7f08014e = 2131231054;

    public static int id_7f0801c5 = 2131231173;

    public static int id_7f080256 = 2131231318;

    public static int id_7f0800c4 = 2131230916;

    public static int id_7f08014f = 2131231055;

    public static int id_7f0801c7 = 2131231175;

    public static int id_7f08025d = 2131231325;

    /**
     * From this row, a fifth range starting at 0x7f08005f joins the rotation, so rows hold five
     * fields each until the 0x7f0803xx values run out.
     */
    public static int id_7f08005f = 2131230815;

    public static int id_7f0800c5 = 2131230917;

    public static int id_7f080150 = 2131231056;

    public static int id_7f0801c8 = 2131231176;

    public static int id_7f08025e = 2131231326;

    public static int id_7f080060 = 2131230816;

    public static int id_7f0800c6 = 2131230918;

    public static int id_7f080151 = 2131231057;

    public static int id_7f0801c9 = 2131231177;

    public static int id_7f08025f = 2131231327;

    public static int id_7f080061 = 2131230817;

    public static int id_7f0800c9 = 2131230921;

    public static int id_7f080156 = 2131231062;

    public static int id_7f0801ca = 2131231178;

    public static int id_7f080263 = 2131231331;

    public static int id_7f080062 = 2131230818;

    public static int id_7f0800cc = 2131230924;

    public static int id_7f080157 = 2131231063;

    public static int id_7f0801cb = 2131231179;

    public static int id_7f080264 = 2131231332;

    public static int id_7f080063 = 2131230819;

    public static int id_7f0800cd = 2131230925;

    public static int id_7f080158 = 2131231064;

    public static int id_7f0801cd = 2131231181;

    public static int id_7f080265 = 2131231333;

    public static int id_7f080064 = 2131230820;

    public static int id_7f0800d7 = 2131230935;

    public static int id_7f08015b = 2131231067;

    public static int id_7f0801ce = 2131231182;

    public static int id_7f0802d4 = 2131231444;

    public static int id_7f080065 = 2131230821;

    public static int id_7f0800d8 = 2131230936;

    public static int id_7f080165 = 2131231077;

    public static int id_7f0801cf = 2131231183;

    public static int id_7f08031a = 2131231514;

    public static int id_7f080066 = 2131230822;

    public static int id_7f0800dc = 2131230940;

    public static int id_7f080166 = 2131231078;

    public static int id_7f0801dc = 2131231196;

    public static int id_7f0803e0 = 2131231712;

    public static int id_7f080067 = 2131230823;

    public static int id_7f0800dd = 2131230941;

    public static int id_7f080168 = 2131231080;

    public static int id_7f0801dd = 2131231197;

    public static int id_7f0803f2 = 2131231730;

    public static int id_7f080068 = 2131230824;

    public static int id_7f0800de = 2131230942;

    public static int id_7f08016e = 2131231086;

    public static int id_7f0801de = 2131231198;

    /**
     * This is the highest value in the table: 0x3f7 is 1015, giving 2131230720 + 1015 =
     * 2131231735.
     */
    public static int id_7f0803f7 = 2131231735;

    public static int id_7f080069 = 2131230825;

    public static int id_7f0800df = 2131230943;

    public static int id_7f08016f = 2131231087;

    public static int id_7f0801df = 2131231199;

    /**
     * After the 0x7f0803xx values end, the rows drop back to four fields each.
     */
    public static int id_7f08006a = 2131230826;

    public static int id_7f0800e3 = 2131230947;

    public static int id_7f080171 = 2131231089;

    public static int id_7f0801e0 = 2131231200;

    public static int id_7f08006b = 2131230827;

    public static int id_7f0800e4 = 2131230948;

    public static int id_7f080172 = 2131231090;

    public static int id_7f0801e1 = 2131231201;

    public static int id_7f08006d = 2131230829;

    public static int id_7f0800e5 = 2131230949;

    public static int id_7f080173 = 2131231091;

    public static int id_7f0801e2 = 2131231202;

    public static int id_7f08006e = 2131230830;

    public static int id_7f0800e7 = 2131230951;

    public static int id_7f080174 = 2131231092;

    public static int id_7f0801e3 = 2131231203;

    public static int id_7f08006f = 2131230831;

    public static int id_7f0800ed = 2131230957;

    public static int id_7f080175 = 2131231093;

    public static int id_7f0801e4 = 2131231204;

    public static int id_7f080070 = 2131230832;

    public static int id_7f0800ee = 2131230958;

    public static int id_7f080181 = 2131231105;

    public static int id_7f0801e5 = 2131231205;

    public static int id_7f080071 = 2131230833;

    public static int id_7f0800ef = 2131230959;

    public static int id_7f080183 = 2131231107;

    public static int id_7f0801e6 = 2131231206;

    public static int id_7f080073 = 2131230835;

    public static int id_7f0800f0 = 2131230960;

    public static int id_7f080184 = 2131231108;

    public static int id_7f0801e7 = 2131231207;

    public static int id_7f080074 = 2131230836;

    public static int id_7f0800f1 = 2131230961;

    public static int id_7f080186 = 2131231110;

    public static int id_7f0801e9 = 2131231209;

    public static int id_7f080075 = 2131230837;

    public static int id_7f0800f2 = 2131230962;

    public static int id_7f080188 = 2131231112;

    public static int id_7f0801eb = 2131231211;

    public static int id_7f080076 = 2131230838;

    public static int id_7f0800f3 = 2131230963;

    public static int id_7f080189 = 2131231113;

    public static int id_7f0801f9 = 2131231225;

    public static int id_7f08007b = 2131230843;

    public static int id_7f0800f4 = 2131230964;

    public static int id_7f08018a = 2131231114;

    public static int id_7f0801fa = 2131231226;

    public static int id_7f08008c = 2131230860;

    public static int id_7f0800f5 = 2131230965;

    public static int id_7f080191 = 2131231121;

    public static int id_7f08020b = 2131231243;

    public static int id_7f080091 = 2131230865;

    public static int id_7f0800f6 = 2131230966;

    public static int id_7f080192 = 2131231122;

    public static int id_7f08020c = 2131231244;

    /**
     * The table ends with id_7f080098, which is lower than id_7f080099 at the top, another sign
     * that position and value are unrelated.
     */
    public static int id_7f080098 = 2131230872;

    public static int id_7f0800f7 = 2131230967;

    public static int id_7f08019e = 2131231134;

    public static int id_7f080211 = 2131231249;

    // Names the code reads, pointing at the resources.
    public static final int DEFAULT_ICON = R.drawable.default_icon;
    /**
     * DESKTOP, PHONE and TABLET read R.drawable.desktop, phone and tablet; desktopIcon further
     * down is a separate resource, R.drawable.desktop_icon.
     */
    public static final int DESKTOP = R.drawable.desktop;
    public static final int PHONE = R.drawable.phone;
    /**
     * Each PLACEHOLDER entry reads its own resource, and the caller picks which one to use.
     * PLACEHOLDER_ICON, placeholderAvatar, contactPlaceholder and thumbnailPlaceholder are further
     * distinct resources.
     */
    public static final int PLACEHOLDER = R.drawable.placeholder;
    public static final int PLACEHOLDER_100 = R.drawable.placeholder_100;
    public static final int PLACEHOLDER_25 = R.drawable.placeholder_25;
    public static final int PLACEHOLDER_31 = R.drawable.placeholder_31;
    public static final int PLACEHOLDER_35 = R.drawable.placeholder_35;
    public static final int PLACEHOLDER_45 = R.drawable.placeholder_45;
    public static final int PLACEHOLDER_54 = R.drawable.placeholder_54;
    public static final int PLACEHOLDER_64 = R.drawable.placeholder_64;
    public static final int PLACEHOLDER_ICON = R.drawable.placeholder_icon;
    public static final int SEARCH_DOC_ICON = R.drawable.search_doc_icon;
    public static final int SEARCH_PEOPLE_ICON = R.drawable.search_people_icon;
    /**
     * SELECTED_OVERLAY is a drawable, while StringIds.selectedOverlay is an R.color entry with a
     * similar name; the two ids are not interchangeable.
     */
    public static final int SELECTED_OVERLAY = R.drawable.selected_overlay;
    /**
     * STATUS_NEW_UNREAD is its own resource, not something built here from STATUS_NEW and
     * STATUS_UNREAD.
     */
    public static final int STATUS_NEW = R.drawable.status_new;
    public static final int STATUS_NEW_UNREAD = R.drawable.status_new_unread;
    public static final int STATUS_UNREAD = R.drawable.status_unread;
    public static final int TABLET = R.drawable.tablet;
    public static final int THUMB_BACKGROUND = R.drawable.thumb_background;
    public static final int TILE = R.drawable.tile;
    public static final int accountDivider = R.drawable.account_divider;
    public static final int addIcon = R.drawable.add_icon;
    public static final int archiveIcon = R.drawable.archive_icon;
    /**
     * Only the upward arrow exists in a dark variant, arrowUpDark; there is no plain upward arrow
     * field.
     */
    public static final int arrowDown = R.drawable.arrow_down;
    public static final int arrowIcon = R.drawable.arrow_icon;
    public static final int arrowLeft = R.drawable.arrow_left;
    public static final int arrowRight = R.drawable.arrow_right;
    public static final int arrowUpDark = R.drawable.arrow_up_dark;
    public static final int audioIcon = R.drawable.audio_icon;
    public static final int background = R.drawable.background;
    /**
     * badge, badgeBackground, countBadgeBackground, displayBadge, docListBadge, gifBadge,
     * privateBadge and sharedBadge all read different resources.
     */
    public static final int badge = R.drawable.badge;
    public static final int badgeBackground = R.drawable.badge_background;
    public static final int bulleted_list = R.drawable.bulleted_list;
    /**
     * cardBodyBackground and cardHeaderBackground have self-prefixed versions further down;
     * cardHeaderNoTextBackground and cardBackground have none.
     */
    public static final int cardBodyBackground = R.drawable.card_body_background;
    public static final int cardHeaderBackground = R.drawable.card_header_background;
    public static final int cardHeaderNoTextBackground = R.drawable.card_header_no_text_background;
    public static final int changeIcon = R.drawable.change_icon;
    public static final int channelIcon = R.drawable.channel_icon;
    public static final int chat = R.drawable.chat;
    public static final int checkIcon = R.drawable.check_icon;
    /**
     * checkboxIcon, checkbox_checked, checkbox_unchecked, checkedIcon and uncheckedIcon are five
     * separate drawables, so the checked and unchecked pair to use must be picked by name.
     */
    public static final int checkboxIcon = R.drawable.checkbox_icon;
    public static final int checkbox_checked = R.drawable.checkbox_checked;
    public static final int checkbox_unchecked = R.drawable.checkbox_unchecked;
    public static final int checkedIcon = R.drawable.checked_icon;
    /**
     * checklist, iconChecklist, styleChecklist and styleChecklistInverted read four different
     * resources, and code, iconCode, styleCode and styleCodeInverted follow the same pattern.
     */
    public static final int checklist = R.drawable.checklist;
    public static final int checkmark = R.drawable.checkmark;
    /**
     * chevron and chevronInverted are separate resources, as are collectionIcon and
     * collectionIconAlt; nothing here derives one from the other.
     */
    public static final int chevron = R.drawable.chevron;
    public static final int chevronInverted = R.drawable.chevron_inverted;
    public static final int clearIcon = R.drawable.clear_icon;
    public static final int code = R.drawable.code;
    public static final int collectionIcon = R.drawable.collection_icon;
    public static final int collectionIconAlt = R.drawable.collection_icon_alt;
    public static final int commentIcon = R.drawable.comment_icon;
    public static final int contactPlaceholder = R.drawable.contact_placeholder;
    public static final int contentBackground = R.drawable.content_background;
    public static final int copyIcon = R.drawable.copy_icon;
    public static final int createIcon = R.drawable.create_icon;
    public static final int date = R.drawable.date;
    public static final int defaultAvatar = R.drawable.default_avatar;
    /**
     * defaultIcon and DEFAULT_ICON both read R.drawable.default_icon, so the two names always hold
     * the same id.
     */
    public static final int defaultIcon = R.drawable.default_icon;
    public static final int desktopIcon = R.drawable.desktop_icon;
    public static final int diffDeletePattern = R.drawable.diff_delete_pattern;
    public static final int displayBadge = R.drawable.display_badge;
    public static final int divider = R.drawable.divider;
    public static final int docListBadge = R.drawable.doc_list_badge;
    public static final int document = R.drawable.document;
    public static final int editIcon = R.drawable.edit_icon;
    public static final int everyone = R.drawable.everyone;
    public static final int everyoneNotifierIcon = R.drawable.everyone_notifier_icon;
    /**
     * The three fab entries are separate from createIcon, so fab_create and createIcon can differ.
     */
    public static final int fab_create = R.drawable.fab_create;
    public static final int fab_icon = R.drawable.fab_icon;
    public static final int fab_mark_read = R.drawable.fab_mark_read;
    public static final int favorites_icon = R.drawable.favorites_icon;
    /**
     * The file-type drawables are distinct from similarly named icons: filePdf differs from
     * pdfIcon, filePsd from psdIcon, fileAudio from audioIcon, fileImage from imageIcon and
     * fileVideo from videoIcon.
     */
    public static final int fileAudio = R.drawable.file_audio;
    public static final int fileCompressed = R.drawable.file_compressed;
    public static final int fileGeneric = R.drawable.file_generic;
    public static final int fileIcon = R.drawable.file_icon;
    public static final int fileImage = R.drawable.file_image;
    public static final int filePdf = R.drawable.file_pdf;
    public static final int filePsd = R.drawable.file_psd;
    public static final int fileVideo = R.drawable.file_video;
    /**
     * folder reads R.drawable.folder, while folderIcon and folder_icon both read
     * R.drawable.folder_icon and so always hold the same id.
     */
    public static final int folder = R.drawable.folder;
    public static final int folderBackground = R.drawable.folder_background;
    public static final int folderBackgroundAlt = R.drawable.folder_background_alt;
    public static final int folderIcon = R.drawable.folder_icon;
    /**
     * The overlays come in base and Alt forms for plain, private and shared folders, except that
     * plainFolderOverlayAlt has no base form among these fields.
     */
    public static final int folderOverlay = R.drawable.folder_overlay;
    public static final int folderOverlayAlt = R.drawable.folder_overlay_alt;
    public static final int folder_icon = R.drawable.folder_icon;
    public static final int formula = R.drawable.formula;
    public static final int gifBadge = R.drawable.gif_badge;
    public static final int googleSignInIcon = R.drawable.google_sign_in_icon;
    public static final int gridModeIcon = R.drawable.grid_mode_icon;
    public static final int group_avatar = R.drawable.group_avatar;
    /**
     * highlightBackground and highlight_background read the same R.drawable.highlight_background.
     * highlightSelected and selfHighlightBackground are different resources.
     */
    public static final int highlightBackground = R.drawable.highlight_background;
    public static final int highlightSelected = R.drawable.highlight_selected;
    public static final int highlight_background = R.drawable.highlight_background;
    public static final int horizontal_rule = R.drawable.horizontal_rule;
    /**
     * There are eight toolbar keyboard drawables: formula, number, options and text, each in a
     * fill form followed by a line form.
     */
    public static final int ic_toolbar_keyboard_formula_fill = R.drawable.ic_toolbar_keyboard_formula_fill;
    public static final int ic_toolbar_keyboard_formula_line = R.drawable.ic_toolbar_keyboard_formula_line;
    public static final int ic_toolbar_keyboard_number_fill = R.drawable.ic_toolbar_keyboard_number_fill;
    public static final int ic_toolbar_keyboard_number_line = R.drawable.ic_toolbar_keyboard_number_line;
    public static final int ic_toolbar_keyboard_options_fill = R.drawable.ic_toolbar_keyboard_options_fill;
    public static final int ic_toolbar_keyboard_options_line = R.drawable.ic_toolbar_keyboard_options_line;
    public static final int ic_toolbar_keyboard_text_fill = R.drawable.ic_toolbar_keyboard_text_fill;
    public static final int ic_toolbar_keyboard_text_line = R.drawable.ic_toolbar_keyboard_text_line;
    public static final int iconChecklist = R.drawable.icon_checklist;
    public static final int iconCode = R.drawable.icon_code;
    public static final int iconDocument = R.drawable.icon_document;
    public static final int iconFormula = R.drawable.icon_formula;
    public static final int iconImage = R.drawable.icon_image;
    public static final int iconLink = R.drawable.icon_link;
    public static final int iconMessage = R.drawable.icon_message;
    public static final int iconPeople = R.drawable.icon_people;
    public static final int iconRule = R.drawable.icon_rule;
    public static final int iconSpreadsheet = R.drawable.icon_spreadsheet;
    public static final int iconVideo = R.drawable.icon_video;
    public static final int image = R.drawable.image;
    /**
     * image, imageIcon, iconImage, fileImage, styleImage and styleImageInverted are six separate
     * resources.
     */
    public static final int imageIcon = R.drawable.image_icon;
    /**
     * large_heading, medium_heading and small_heading are separate from the styleH1 to styleH6
     * drawables.
     */
    public static final int large_heading = R.drawable.large_heading;
    public static final int link = R.drawable.link;
    public static final int listModeIcon = R.drawable.list_mode_icon;
    public static final int medium_heading = R.drawable.medium_heading;
    public static final int messageEditorBackground = R.drawable.message_editor_background;
    public static final int navigateUpIcon = R.drawable.navigate_up_icon;
    public static final int notificationIcon = R.drawable.notification_icon;
    public static final int numbered_list = R.drawable.numbered_list;
    public static final int overflowIcon = R.drawable.overflow_icon;
    public static final int ownerIcon = R.drawable.owner_icon;
    public static final int panel_background = R.drawable.panel_background;
    public static final int pdfIcon = R.drawable.pdf_icon;
    public static final int people = R.drawable.people;
    public static final int person = R.drawable.person;
    public static final int placeholderAvatar = R.drawable.placeholder_avatar;
    public static final int plainFolderOverlayAlt = R.drawable.plain_folder_overlay_alt;
    public static final int pollVoteIcon = R.drawable.poll_vote_icon;
    /**
     * These four are R.color entries, not drawables, so read them with a color getter. Each has a
     * secondary counterpart further down with the same suffix.
     */
    public static final int primaryArrowColor = R.color.primaryArrowColor;
    public static final int primaryBackgroundColor = R.color.primaryBackgroundColor;
    public static final int primaryBorderColor = R.color.primaryBorderColor;
    public static final int primaryTitleColor = R.color.primaryTitleColor;
    public static final int privateBadge = R.drawable.private_badge;
    public static final int privateFolderOverlay = R.drawable.private_folder_overlay;
    public static final int privateFolderOverlayAlt = R.drawable.private_folder_overlay_alt;
    public static final int psdIcon = R.drawable.psd_icon;
    public static final int radioSelected = R.drawable.radio_selected;
    public static final int reminder = R.drawable.reminder;
    public static final int removeIcon = R.drawable.remove_icon;
    public static final int replyIcon = R.drawable.reply_icon;
    public static final int rowBackground = R.drawable.row_background;
    public static final int salesforce = R.drawable.salesforce;
    public static final int searchIcon = R.drawable.search_icon;
    /**
     * These are R.color entries again, matching the four primary colors above name for name after
     * the prefix.
     */
    public static final int secondaryArrowColor = R.color.secondaryArrowColor;
    public static final int secondaryBackgroundColor = R.color.secondaryBackgroundColor;
    public static final int secondaryBorderColor = R.color.secondaryBorderColor;
    public static final int secondaryTitleColor = R.color.secondaryTitleColor;
    /**
     * selected, selectedRowBackground, radioSelected and SELECTED_OVERLAY are four different
     * drawables.
     */
    public static final int selected = R.drawable.selected;
    public static final int selectedRowBackground = R.drawable.selected_row_background;
    /**
     * selfBackground, selfCardBodyBackground, selfCardHeaderBackground and selfHighlightBackground
     * each match an unprefixed field: background, cardBodyBackground, cardHeaderBackground and
     * highlightBackground.
     */
    public static final int selfBackground = R.drawable.self_background;
    public static final int selfCardBodyBackground = R.drawable.self_card_body_background;
    public static final int selfCardHeaderBackground = R.drawable.self_card_header_background;
    public static final int selfHighlightBackground = R.drawable.self_highlight_background;
    public static final int sharedBadge = R.drawable.shared_badge;
    public static final int sharedFolderOverlay = R.drawable.shared_folder_overlay;
    public static final int sharedFolderOverlayAlt = R.drawable.shared_folder_overlay_alt;
    public static final int small_heading = R.drawable.small_heading;
    public static final int snippetBackground = R.drawable.snippet_background;
    public static final int spreadsheet = R.drawable.spreadsheet;
    public static final int stackBackground = R.drawable.stack_background;
    public static final int stickerIcon = R.drawable.sticker_icon;
    /**
     * Fourteen style kinds follow, each as a plain and an Inverted drawable: bullet, checklist,
     * code, H1 to H6, image, numbered, quote, table and text, 28 fields in all.
     */
    public static final int styleBullet = R.drawable.style_bullet;
    public static final int styleBulletInverted = R.drawable.style_bullet_inverted;
    public static final int styleChecklist = R.drawable.style_checklist;
    public static final int styleChecklistInverted = R.drawable.style_checklist_inverted;
    public static final int styleCode = R.drawable.style_code;
    public static final int styleCodeInverted = R.drawable.style_code_inverted;
    public static final int styleH1 = R.drawable.style_h1;
    public static final int styleH1Inverted = R.drawable.style_h1_inverted;
    public static final int styleH2 = R.drawable.style_h2;
    public static final int styleH2Inverted = R.drawable.style_h2_inverted;
    public static final int styleH3 = R.drawable.style_h3;
    public static final int styleH3Inverted = R.drawable.style_h3_inverted;
    public static final int styleH4 = R.drawable.style_h4;
    public static final int styleH4Inverted = R.drawable.style_h4_inverted;
    public static final int styleH5 = R.drawable.style_h5;
    public static final int styleH5Inverted = R.drawable.style_h5_inverted;
    public static final int styleH6 = R.drawable.style_h6;
    public static final int styleH6Inverted = R.drawable.style_h6_inverted;
    public static final int styleImage = R.drawable.style_image;
    public static final int styleImageInverted = R.drawable.style_image_inverted;
    /**
     * styleNumbered and numbered_list are separate resources, as are styleBullet and
     * bulleted_list.
     */
    public static final int styleNumbered = R.drawable.style_numbered;
    public static final int styleNumberedInverted = R.drawable.style_numbered_inverted;
    public static final int styleQuote = R.drawable.style_quote;
    public static final int styleQuoteInverted = R.drawable.style_quote_inverted;
    public static final int styleTable = R.drawable.style_table;
    public static final int styleTableInverted = R.drawable.style_table_inverted;
    public static final int styleText = R.drawable.style_text;
    public static final int styleTextInverted = R.drawable.style_text_inverted;
    public static final int tabBackground = R.drawable.tab_background;
    public static final int teamIcon = R.drawable.team_icon;
    public static final int thread = R.drawable.thread;
    public static final int threadIcon = R.drawable.thread_icon;
    public static final int thumbnailPlaceholder = R.drawable.thumbnail_placeholder;
    /**
     * typingAnimation, typingBubble, typingDotsAnimation and typingIcon read four different
     * resources, so the two animation entries are not the same drawable.
     */
    public static final int typingAnimation = R.drawable.typing_animation;
    public static final int typingBubble = R.drawable.typing_bubble;
    public static final int typingDotsAnimation = R.drawable.typing_dots_animation;
    public static final int typingIcon = R.drawable.typing_icon;
    public static final int uncheckedIcon = R.drawable.unchecked_icon;
    public static final int unread_dot = R.drawable.unread_dot;
    /**
     * video, videoIcon, iconVideo and fileVideo likewise read four separate resources.
     */
    public static final int video = R.drawable.video;
    public static final int videoIcon = R.drawable.video_icon;
    public static final int viewIcon = R.drawable.view_icon;
    public static final int webViewBackground = R.drawable.web_view_background;
    /**
     * The last three come after webViewBackground, outside the character-code order of the names
     * above, so check the whole list for an existing name before adding one.
     */
    public static final int annotationIcon = R.drawable.annotation_icon;
    /**
     * countBadgeBackground is a drawable, while StringIds.countBadge is an R.color entry; the two
     * ids are not interchangeable.
     */
    public static final int countBadgeBackground = R.drawable.count_badge_background;
    public static final int cardBackground = R.drawable.card_background;
}
