/*
 * Stacks the logo icon above the logo type and lets callers hide the type, with the change
 * animated by the shared fade transition from LoginActivity.
 */
package com.syrovio.docs;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syrovio.core.DisplayMetrics;
import com.syrovio.quip.R;

/**
 * Shows either the Quip icon and the Quip logo type below it, or just the
 * Quip icon.
 */
public class LoginLogoView extends LinearLayout
{
    private final ImageView _logoType;

    public LoginLogoView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);

        ImageView logoIcon = new ImageView(context);
        logoIcon.setImageResource(R.drawable.home_screen_logo);
        logoIcon.setScaleType(ImageView.ScaleType.CENTER);
        // A height of 0 with weight 1 makes the icon take all spare vertical space, and bottom
        // gravity keeps the icon image directly above the type.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        logoIcon.setLayoutParams(layoutParams);

        _logoType = new ImageView(context);
        _logoType.setImageResource(R.drawable.home_screen_logo_type);
        _logoType.setScaleType(ImageView.ScaleType.CENTER);
        LinearLayout.LayoutParams tyLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The negative 2dp top margin pulls the type slightly up toward the icon.
        tyLayoutParams.topMargin = -DisplayMetrics.dp2px(2);
        tyLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        _logoType.setLayoutParams(tyLayoutParams);

        addView(logoIcon);
        addView(_logoType);

        setLayoutTransition(LoginActivity.kFadeTransition);
    }

    public void setLogoTypeVisible(boolean visible)
    {
        // GONE frees the type's space, so the weighted icon area grows to fill it.
        _logoType.setVisibility(visible ? VISIBLE : GONE);
    }

}
