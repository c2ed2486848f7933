package com.syrovio.view;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import com.syrovio.quip.R;

/** Utilities related to toolbar. */
public final class Toolbars {
    /** Sets the back arrow as the toolbar's navigation icon. */
    public static void setNavigationIcon(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
    }

    /**
     * Shows the back arrow and makes it navigate to the parent activity.
     */
    public static void enableUp(Toolbar toolbar, final Activity activity) {
        setNavigationIcon(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The activity must declare a parent activity for this to work.
                NavUtils.navigateUpFromSameTask(activity);
                // Since we're doing explicit navigation, make the transition a slide out.
                activity.overridePendingTransition(R.anim.slide_in_to_east,
                                                   R.anim.slide_out_to_east);
            }
        });
    }
}
