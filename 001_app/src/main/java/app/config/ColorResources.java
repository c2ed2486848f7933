/*
 * Holds integer identifiers for colours, menus and one drawable, and turns a paragraph's
 * background colour into a colour int for table cells. The letter-named fields are mutable static
 * ints set from literal values. The named constants are final and take their values from R.color,
 * R.menu and R.drawable. Only colorForMessage has behaviour, and everything else is data that
 * other code reads.
 */
package app.config;

import android.graphics.Color;
import app.proto.ChangeLog;
import com.syrovio.quip.R;

/**
 * Being abstract, the class cannot be instantiated directly, so callers only read its static
 * members.
 */
public abstract class ColorResources {
   /**
    * Unlike the named constants below, these letter fields are not final, so any code can reassign
    * them at run time and readers see the last value written.
    */
   public static int colorA = 2131623936;
   public static int colorB = 2131623937;
   public static int colorC = 2131623938;
   public static int colorD = 2131623939;
   public static int colorE = 2131623940;
   public static int colorF = 2131623941;
   public static int colorG = 2131623942;
   public static int colorH = 2131623943;
   public static int colorI = 2131623944;
   public static int colorJ = 2131623945;
   public static int colorK = 2131623946;
   public static int colorL = 2131623947;
   public static int colorM = 2131623948;
   public static int colorN = 2131623949;
   /**
    * The literal sequence skips values from colorN to colorO and again to colorP, so no field can
    * be derived from its neighbour by adding one.
    */
   public static int colorO = 2131623951;
   public static int colorP = 2131623954;
   public static int colorQ = 2131623955;
   public static int colorR = 2131623956;
   public static int colorS = 2131623957;
   public static int colorT = 2131623958;
   public static int colorU = 2131623959;

    // Names the code reads, pointing at the resources.
    public static final int BUTTON_BACKGROUND = R.color.BUTTON_BACKGROUND;
    /**
     * Despite the class name, this block mixes kinds: entries from R.menu and one from R.drawable
     * sit beside the R.color ones. Check which class a constant comes from before passing it to a
     * colour, menu or drawable API.
     */
    public static final int BUTTON_DIVIDER = R.color.BUTTON_DIVIDER;
    public static final int FIRST_BUTTON_DIVIDER = R.color.FIRST_BUTTON_DIVIDER;
    public static final int MENU_IMAGE_VIEWER = R.menu.menu_image_viewer;
    public static final int TEXT_PRIMARY = R.color.TEXT_PRIMARY;
    public static final int TEXT_SECONDARY = R.color.TEXT_SECONDARY;
    public static final int accentColor = R.color.accentColor;
    public static final int actionMenu = R.menu.action_menu;
    public static final int actionModeColor = R.color.actionModeColor;
    public static final int add_members_menu = R.menu.add_members_menu;
    public static final int annotationMenu = R.menu.annotation_menu;
    public static final int badgeColor = R.color.badgeColor;
    public static final int chat_menu = R.menu.chat_menu;
    public static final int colorSelected = R.color.colorSelected;
    public static final int colorUnselected = R.color.colorUnselected;
    public static final int defaultColor = R.color.defaultColor;
    public static final int deleteColor = R.color.deleteColor;
    public static final int disabledTextColor = R.color.disabledTextColor;
    public static final int enabledTextColor = R.color.enabledTextColor;
    public static final int format_selected_background = R.color.format_selected_background;
    public static final int format_selected_text = R.color.format_selected_text;
    public static final int highlightColor = R.color.highlightColor;
    public static final int iconBack = R.menu.icon_back;
    public static final int importContactsMenu = R.menu.import_contacts_menu;
    public static final int inbox_menu = R.menu.inbox_menu;
    public static final int listItemSelected = R.color.listItemSelected;
    public static final int menuAddContacts = R.menu.menu_add_contacts;
    public static final int menuDocuments = R.menu.menu_documents;
    public static final int menuSharing = R.menu.menu_sharing;
    public static final int menu_overflow = R.menu.menu_overflow;
    public static final int nav_tab_selected = R.color.nav_tab_selected;
    public static final int nav_tab_unselected = R.color.nav_tab_unselected;
    public static final int navigationDrawer = R.menu.navigation_drawer;
    public static final int newFolderMenu = R.menu.new_folder_menu;
    public static final int option_tint = R.color.option_tint;
    public static final int overflow_icon = R.color.overflow_icon;
    public static final int primaryColor = R.color.primaryColor;
    public static final int recordPicker = R.menu.record_picker;
    public static final int requestsMenu = R.menu.requests_menu;
    public static final int search_menu = R.menu.search_menu;
    public static final int secondaryColor = R.color.secondaryColor;
    public static final int selected_background = R.drawable.selected_background;
    public static final int selectionMenu = R.menu.selection_menu;
    public static final int sharingMembersMenu = R.menu.sharing_members_menu;
    public static final int sharingSettingsMenu = R.menu.sharing_settings_menu;
    public static final int style_selected = R.color.style_selected;
    public static final int style_unselected = R.color.style_unselected;
    public static final int textColor = R.color.textColor;
    public static final int thread_members_menu = R.menu.thread_members_menu;
    public static final int toolbarColor = R.color.toolbarColor;
    public static final int toolbarMenu = R.menu.toolbar_menu;
    public static final int typingTitle = R.color.typingTitle;

    /**
     * Background of a table cell from its paragraph's web colour ('#rrggbb'). A cell without one
     * gets 0x00ffffff, no background.
     */
    public static int colorForMessage(ChangeLog.Section.Paragraph paragraph) {
        // With a six-digit string, Color.parseColor sets alpha to 0xff, so '#ff0000' becomes
        // 0xffff0000, opaque red. The fallback 0x00ffffff has alpha 0, so it paints nothing. A
        // present but malformed string makes parseColor throw IllegalArgumentException, which
        // reaches the caller.
        return paragraph.hasBackgroundColor() ? Color.parseColor(paragraph.getBackgroundColor()) : 0x00ffffff;
    }
    /**
     * Declared after the method, but like the constants above it is a final menu id read directly
     * by callers.
     */
    public static final int archiveMenu = R.menu.archive_menu;
}
