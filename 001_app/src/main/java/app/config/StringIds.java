/*
 * Holds color and string resource ids despite the class name. The id_ fields carry numbers written
 * in the source, and the final named fields copy R.color and R.string values at class
 * initialization. Of the 48 named fields, 16 read R.string and 32 read R.color, so each must be
 * resolved with the getter for its own type.
 */
package app.config;

import com.syrovio.quip.R;

// Resource ids, named by their hexadecimal value.
public abstract class StringIds {

    /**
     * These literals are not read from R, can be reassigned by any code and cannot be switch case
     * labels. Worked check: 0x7f060000 is 2131099648 and 0x138 is 312, giving 2131099960.
     */
    public static int id_7f060138 = 2131099960;

    public static int id_7f060139 = 2131099961;

    public static int id_7f06013b = 2131099963;

    public static int id_7f06013d = 2131099965;

    public static int id_7f06013e = 2131099966;

    public static int id_7f060140 = 2131099968;

    public static int id_7f060142 = 2131099970;

    public static int id_7f060148 = 2131099976;

    public static int id_7f06014b = 2131099979;

    public static int id_7f060159 = 2131099993;

    public static int id_7f06015a = 2131099994;

    public static int id_7f06015c = 2131099996;

    public static int id_7f06015d = 2131099997;

    public static int id_7f06015f = 2131099999;

    public static int id_7f060161 = 2131100001;

    public static int id_7f060162 = 2131100002;

    public static int id_7f060164 = 2131100004;

    public static int id_7f060167 = 2131100007;

    /**
     * Values jump here from 0x7f06016x to 0x7f0602xx and later fall back to 0x7f06001f, so the
     * table is not in numeric order.
     */
    public static int id_7f060224 = 2131100196;

    public static int id_7f0602f4 = 2131100404;

    public static int id_7f0602f7 = 2131100407;

    public static int id_7f0602f8 = 2131100408;

    public static int id_7f060304 = 2131100420;

    public static int id_7f06030e = 2131100430;

    public static int id_7f06030f = 2131100431;

    public static int id_7f060310 = 2131100432;

    /**
     * Down to id_7f060323, the fields alternate between the low run starting at 0x7f06001f and the
     * run starting at 0x7f06031c; after that, the low run continues alone.
     */
    public static int id_7f06001f = 2131099679;

    public static int id_7f06031c = 2131100444;

    public static int id_7f060021 = 2131099681;

    public static int id_7f06031d = 2131100445;

    public static int id_7f060022 = 2131099682;

    public static int id_7f06031e = 2131100446;

    public static int id_7f060023 = 2131099683;

    public static int id_7f06031f = 2131100447;

    public static int id_7f060024 = 2131099684;

    public static int id_7f060320 = 2131100448;

    public static int id_7f060025 = 2131099685;

    public static int id_7f060322 = 2131100450;

    public static int id_7f060026 = 2131099686;

    public static int id_7f060323 = 2131100451;

    public static int id_7f060027 = 2131099687;

    public static int id_7f060028 = 2131099688;

    public static int id_7f060029 = 2131099689;

    public static int id_7f06002b = 2131099691;

    public static int id_7f06002c = 2131099692;

    public static int id_7f06002d = 2131099693;

    public static int id_7f06002e = 2131099694;

    public static int id_7f06002f = 2131099695;

    /**
     * From here the low run skips widely, for example from 0x7f06002f to 0x7f060044, so
     * neighbouring names do not mean neighbouring values.
     */
    public static int id_7f060044 = 2131099716;

    public static int id_7f060062 = 2131099746;

    public static int id_7f060094 = 2131099796;

    public static int id_7f0600ae = 2131099822;

    public static int id_7f0600b9 = 2131099833;

    public static int id_7f0600be = 2131099838;

    public static int id_7f060116 = 2131099926;

    public static int id_7f060119 = 2131099929;

    public static int id_7f06011b = 2131099931;

    public static int id_7f06012b = 2131099947;

    public static int id_7f060136 = 2131099958;

    // Names the code reads, pointing at the resources.
    public static final int accent = R.color.accent;
    /**
     * accent and accentColor read two separate color resources, so changing one leaves the other
     * unchanged.
     */
    public static final int accentColor = R.color.accentColor;
    /**
     * badge_active and badge_idle are colors, not drawables; the badge drawables are in
     * DrawableIds.
     */
    public static final int badge_active = R.color.badge_active;
    public static final int badge_idle = R.color.badge_idle;
    public static final int baseColor = R.color.baseColor;
    /**
     * cancel is a string resource among colors, so read it with a string getter.
     */
    public static final int cancel = R.string.cancel;
    /**
     * colorFocused and colorUnfocused, like tintEnabled and tintDisabled and tabTextSelected and
     * tabTextUnselected, are separate resources for each state.
     */
    public static final int colorFocused = R.color.colorFocused;
    public static final int colorHighlight = R.color.colorHighlight;
    public static final int colorSecondary = R.color.colorSecondary;
    public static final int colorUnfocused = R.color.colorUnfocused;
    public static final int dangerColor = R.color.dangerColor;
    public static final int defaultText = R.color.defaultText;
    public static final int delete = R.string.delete;
    /**
     * Five kinds (chat, document, presentation, room and spreadsheet) each have a title string and
     * a message string, ten fields in all.
     */
    public static final int delete_chat_message = R.string.delete_chat_message;
    public static final int delete_chat_title = R.string.delete_chat_title;
    public static final int delete_document_message = R.string.delete_document_message;
    public static final int delete_document_title = R.string.delete_document_title;
    public static final int delete_presentation_message = R.string.delete_presentation_message;
    public static final int delete_presentation_title = R.string.delete_presentation_title;
    public static final int delete_room_message = R.string.delete_room_message;
    public static final int delete_room_title = R.string.delete_room_title;
    public static final int delete_spreadsheet_message = R.string.delete_spreadsheet_message;
    public static final int delete_spreadsheet_title = R.string.delete_spreadsheet_title;
    public static final int fadeColor = R.color.fadeColor;
    public static final int folderTitle = R.color.folderTitle;
    /**
     * frequent, recent, sectionHeader and shared are the remaining string entries; every other
     * named field in this class is a color.
     */
    public static final int frequent = R.string.frequent;
    public static final int labelText = R.color.labelText;
    public static final int letterBackground = R.color.letterBackground;
    public static final int messageText = R.color.messageText;
    public static final int neutralFolderColor = R.color.neutralFolderColor;
    public static final int popupBackground = R.color.popupBackground;
    public static final int primaryText = R.color.primaryText;
    public static final int recent = R.string.recent;
    public static final int secondaryText = R.color.secondaryText;
    public static final int sectionHeader = R.string.sectionHeader;
    public static final int selectedText = R.color.selectedText;
    public static final int shared = R.string.shared;
    public static final int statusIcon = R.color.statusIcon;
    /**
     * tabBackgroundColor is a color, whereas DrawableIds.tabBackground is a separate drawable
     * resource.
     */
    public static final int tabBackgroundColor = R.color.tabBackgroundColor;
    public static final int tabDividerColor = R.color.tabDividerColor;
    public static final int tabTextSelected = R.color.tabTextSelected;
    public static final int tabTextUnselected = R.color.tabTextUnselected;
    public static final int tintDisabled = R.color.tintDisabled;
    public static final int tintEnabled = R.color.tintEnabled;
    /**
     * The last four follow tintEnabled, outside the character-code order of the names above, so
     * check the whole list before adding a name.
     */
    public static final int countBadge = R.color.countBadge;
    public static final int selectedOverlay = R.color.selectedOverlay;
    public static final int metaText = R.color.metaText;
    public static final int editingHighlight = R.color.editingHighlight;
}
