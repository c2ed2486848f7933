/*
 * Holds theme attribute and style ids. The id_ fields carry numbers written in the source, and the
 * final named fields copy R.attr or R.style values at class initialization. Fourteen named fields
 * are attributes, to be resolved against a theme, and three are styles, passed where a style
 * resource is expected.
 */
package app.config;

import com.syrovio.quip.R;

// Resource ids, named by their hexadecimal value.
public abstract class StyleIds {

    /**
     * Worked check: 0x7f040000 is 2130968576 and 0xf1 is 241, giving 2130968817.
     */
    public static int id_7f0400f1 = 2130968817;

    public static int id_7f0400f9 = 2130968825;

    public static int id_7f0400fa = 2130968826;

    public static int id_7f0400fb = 2130968827;

    public static int id_7f040146 = 2130968902;

    public static int id_7f040147 = 2130968903;

    public static int id_7f040242 = 2130969154;

    public static int id_7f040243 = 2130969155;

    // Names the code reads, pointing at the resources.
    public static final int actionBarSize = R.attr.actionBarSize;
    public static final int bullet_icon_size = R.attr.bullet_icon_size;
    public static final int checkbox_icon_size = R.attr.checkbox_icon_size;
    public static final int colorControlActivated = R.attr.colorControlActivated;
    public static final int colorOnSurface = R.attr.colorOnSurface;
    public static final int colorSurface = R.attr.colorSurface;
    /**
     * compoundButtonStyle is an attribute and defaultCompoundButton is a style, so the two ids are
     * not interchangeable.
     */
    public static final int compoundButtonStyle = R.attr.compoundButtonStyle;
    public static final int defaultCompoundButton = R.style.defaultCompoundButton;
    public static final int diffGroupBodyViewStyle = R.attr.diffGroupBodyViewStyle;
    public static final int headerHeight = R.attr.headerHeight;
    public static final int headerSize = R.attr.headerSize;
    public static final int menuIconTint = R.attr.menuIconTint;
    public static final int numbered_icon_size = R.attr.numbered_icon_size;
    public static final int popup_menu = R.style.popup_menu;
    public static final int style = R.attr.style;
    public static final int themeOverlay = R.attr.themeOverlay;
    public static final int toolbar_dialog = R.style.toolbar_dialog;
}
