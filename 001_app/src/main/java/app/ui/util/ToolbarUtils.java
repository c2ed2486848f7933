package app.ui.util;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.compat.CompatDrawableIds;
import app.config.AnimIds;

import app.navigation.Options2;

public abstract class ToolbarUtils {
    public static void setupNavigationBack(Toolbar toolbar, final Activity activity) {
        applyNavigationIcon(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Options2.navigateUp(activity);
                // This call must directly follow the navigation call, so that the back animations
                // replace the default transition.
                activity.overridePendingTransition(AnimIds.AppSettings_enterAnimationBack, AnimIds.AppSettings_exitAnimationBack);
            }
        });
    }

    public static void applyNavigationIcon(Toolbar toolbar) {
        toolbar.setNavigationIcon(CompatDrawableIds.navigateUpIcon);
    }
}
