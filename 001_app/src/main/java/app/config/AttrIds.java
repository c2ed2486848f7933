/*
 * Gathers animation and dimension resource ids in one static holder. The id_ fields hold numbers
 * written in the source, while the final named fields copy their values from R.anim and R.dimen
 * when the class is initialized. Several named fields alias one another.
 */
package app.config;

import com.syrovio.quip.R;

// Resource ids, named by their hexadecimal value.
public abstract class AttrIds {

    /**
     * These fields are public and not final, so any code may reassign them and none can be a
     * switch case label. Worked check: 0x7f010000 is 2130771968, and adding 0x1c (28) gives
     * 2130771996.
     */
    public static int id_7f01001c = 2130771996;

    public static int id_7f01001d = 2130771997;

    public static int id_7f01001e = 2130771998;

    public static int id_7f010029 = 2130772009;

    public static int id_7f01002a = 2130772010;

    public static int id_7f01002b = 2130772011;

    public static int id_7f01002c = 2130772012;

    public static int id_7f01002e = 2130772014;

    // Names the code reads, pointing at the resources.
    public static final int AppSettings_enterAnimationBack = R.anim.app_settings_enter_animation_back;
    public static final int AppSettings_exitAnimationBack = R.anim.app_settings_exit_animation_back;
    /**
     * ENTER_ANIM and enterAnim, EXIT_ANIM and exitAnim, openEnter and open_enter, and openExit and
     * open_exit each read the same R.anim entry, so every pair always holds equal ids.
     */
    public static final int ENTER_ANIM = R.anim.enter_anim;
    public static final int EXIT_ANIM = R.anim.exit_anim;
    public static final int closeEnterAnim = R.anim.close_enter_anim;
    public static final int closeExitAnim = R.anim.close_exit_anim;
    public static final int enterAnim = R.anim.enter_anim;
    public static final int enterAnimation = R.anim.enter_animation;
    public static final int exitAnim = R.anim.exit_anim;
    public static final int exitAnimation = R.anim.exit_animation;
    public static final int loginEnter = R.anim.login_enter;
    public static final int loginExit = R.anim.login_exit;
    public static final int openEnter = R.anim.open_enter;
    public static final int openEnterAnim = R.anim.open_enter_anim;
    public static final int openExit = R.anim.open_exit;
    public static final int openExitAnim = R.anim.open_exit_anim;
    public static final int open_enter = R.anim.open_enter;
    public static final int open_exit = R.anim.open_exit;
    public static final int profileEnter = R.anim.profile_enter;
    public static final int profileExit = R.anim.profile_exit;
    public static final int recordEnter = R.anim.record_enter;
    public static final int recordExit = R.anim.record_exit;
    public static final int stepEnter = R.anim.step_enter;
    public static final int stepExit = R.anim.step_exit;
    /**
     * These two read R.dimen rather than R.anim, so they must be resolved as dimensions.
     */
    public static final int subtitleTextSize = R.dimen.subtitleTextSize;
    public static final int titleTextSize = R.dimen.titleTextSize;
}
