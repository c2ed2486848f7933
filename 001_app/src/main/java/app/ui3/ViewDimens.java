/*
 * Applies margins and padding taken from dimension resources to views and layout params, and looks
 * up dimension sizes in pixels.
 */
package app.ui3;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import com.syrovio.docs.App;

/**
 * Utility methods for setting dimensions of a view.
 */
public abstract class ViewDimens {

    public static void setMarginsFromDimens(Resources resources, LinearLayout.LayoutParams layoutParams,
                                            int leftDimen, int topDimen, int rightDimen, int bottomDimen) {

        // getDimensionPixelOffset truncates the scaled value to an int, so 10.6px becomes 10.
        layoutParams.setMargins(resources.getDimensionPixelOffset(leftDimen),
            resources.getDimensionPixelOffset(topDimen),
            resources.getDimensionPixelOffset(rightDimen),
            resources.getDimensionPixelOffset(bottomDimen)
        );

    }

    public static void setHorizontalVerticalPadding(View targetView,
                                                    int leftDimenResId, int rightDimenResId,
                                                    int verticalDimenResId) {
        // Read once and then used for both the top and the bottom padding.
        int verticalDimension = targetView.getResources().getDimensionPixelOffset(
            verticalDimenResId);

        targetView.setPadding(
            targetView.getResources().getDimensionPixelOffset(leftDimenResId),
            verticalDimension,
            targetView.getResources().getDimensionPixelOffset(rightDimenResId), verticalDimension
        );
    }

    /**
     * Each edge is resolved on its own, and all four are applied in one setPadding call.
     */
    public static void setPaddingFromDimens(View targetView, int leftDimen, int topDimen,
                                            int rightDimen, int bottomDimen) {

        targetView.setPadding(targetView.getResources().getDimensionPixelOffset(leftDimen),
                                targetView.getResources().getDimensionPixelOffset(topDimen),
                                targetView.getResources().getDimensionPixelOffset(rightDimen),
                                targetView.getResources().getDimensionPixelOffset(bottomDimen));

    }

    public static int getDimenPixelSize(int dimenResource) {
        // Resolves the dimension against the application context's resources.
        return getPixelSize(App.getInstance(), dimenResource);
    }

    public static int getPixelSize(Context context, int dimenResource) {
        // Unlike the offset calls above, getDimensionPixelSize rounds to nearest and gives at
        // least 1 pixel for any nonzero size, so 10.6px becomes 11 and 0.3px becomes 1.
        return context.getResources().getDimensionPixelSize(dimenResource);
    }
}
