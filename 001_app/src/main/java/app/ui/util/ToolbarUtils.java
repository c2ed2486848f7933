/*
 * Gives a toolbar the up icon and makes it go to the parent activity with the app's back
 * transition.
 */
package app.ui.util;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.config.DrawableIds;
import app.config.AttrIds;

import androidx.core.app.NavUtils;

public abstract class ToolbarUtils {
    public static void setupNavigationBack(Toolbar toolbar, final Activity activity) {
        applyNavigationIcon(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                NavUtils.navigateUpFromSameTask(activity);
                // Must come right after the navigation call, since a pending transition applies to
                // the activity change that was just started.
                activity.overridePendingTransition(AttrIds.AppSettings_enterAnimationBack, AttrIds.AppSettings_exitAnimationBack);
            }
        });
    }

    public static void applyNavigationIcon(Toolbar toolbar) {
        toolbar.setNavigationIcon(DrawableIds.navigateUpIcon);
    }
}
