/*
 * Keeps integer style identifiers: fifteen mutable letter-named fields with literal values, and
 * seventeen final constants taken from R.style.
 */
package app.config;

import com.syrovio.quip.R;

/**
 * Abstract and member-only, so it serves purely as a holder of static values.
 */
public abstract class StyleResources {
   public static int styleA = 2131820544;
   public static int styleB = 2131820555;
   public static int styleC = 2131820822;
   public static int styleD = 2131820868;
   public static int styleE = 2131820871;
   public static int styleF = 2131821184;
   public static int styleG = 2131821185;
   /**
    * The values do not follow letter order. styleH to styleM are all lower than styleF and styleG,
    * and styleL is lower than styleK, so no ordering can be assumed from the names.
    */
   public static int styleH = 2131821114;
   public static int styleI = 2131821115;
   public static int styleJ = 2131821116;
   public static int styleK = 2131821119;
   public static int styleL = 2131821118;
   public static int styleM = 2131821128;
   public static int styleN = 2131821371;
   public static int styleO = 2131821390;

    // Names the code reads, pointing at the resources.
    public static final int ANIMATION_STYLE = R.style.ANIMATION_STYLE;
    public static final int DEF_STYLE = R.style.DEF_STYLE;
    /**
     * DIALOG_THEME and dialogTheme differ only in case. Java treats them as separate constants
     * with separate R.style sources, so picking the wrong one still compiles.
     */
    public static final int DIALOG_THEME = R.style.DIALOG_THEME;
    public static final int action_mode_dialog = R.style.action_mode_dialog;
    public static final int chat_theme = R.style.chat_theme;
    public static final int commentsTheme = R.style.commentsTheme;
    public static final int dialogAnimations = R.style.dialogAnimations;
    public static final int dialogStyle = R.style.dialogStyle;
    public static final int dialogTheme = R.style.dialogTheme;
    public static final int dialogWindowAnimations = R.style.dialogWindowAnimations;
    public static final int editTheme = R.style.editTheme;
    public static final int keyboard_theme = R.style.keyboard_theme;
    public static final int messageMeta = R.style.messageMeta;
    public static final int navTheme = R.style.navTheme;
    public static final int outline_animation = R.style.outline_animation;
    public static final int promptStyle = R.style.promptStyle;
    public static final int thumbnailTheme = R.style.thumbnailTheme;
}
