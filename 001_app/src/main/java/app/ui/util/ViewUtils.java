/*
 * View helpers: label rows appended to a merged list adapter, a walk over a view tree, long-press
 * toasts placed next to their view, tab bar styling, and keeping a list's top margin equal to a
 * header's height.
 */
package app.ui.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import app.config.DimenIds;
import app.config.DrawableIds;
import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringIds;
import com.syrovio.model.Colors;
import app.ui3.ViewDimens;
import com.google.common.collect.Lists;

import com.commonsware.cwac.merge.MergeAdapter;

import com.syrovio.docs.App;

import app.fetch.Logger2;

import java.util.List;

public abstract class ViewUtils {
    private static final String TAG = Logger2.tag(ViewUtils.class);

    /**
     * Inflates with the application context and no parent, then appends the row to the adapter.
     * Rows therefore appear in call order and take no theme from an activity.
     */
    public static View inflateRowRes(MergeAdapter cache, int textResId) {
        View rowView = LayoutInflater.from(App.getInstance()).inflate(IdResources.labelRowLayout, null);
        ((TextView) rowView.findViewById(ResourceIds.rowLabel)).setText(textResId);
        cache.addView(rowView);
        return rowView;
    }

    public static View inflateRowText(MergeAdapter cache, String text) {
        View rowView = LayoutInflater.from(App.getInstance()).inflate(IdResources.labelRowLayout, null);
        ((TextView) rowView.findViewById(ResourceIds.rowLabel)).setText(text);
        cache.addView(rowView);
        return rowView;
    }

    /**
     * A pre-order walk, in which each group comes before its descendants. Example: a layout
     * holding a TextView and an empty FrameLayout yields [layout, TextView]. A root that is not a
     * group returns a list holding just itself.
     */
    public static List<View> getAllDescendants(View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return Lists.newArrayList(rootView);
        }
        List<View> viewTree = Lists.newArrayList();
        ViewGroup rootGroup = (ViewGroup) rootView;
        // An empty group stays out: callers set a click listener on every view listed, and an
        // AdapterView (a list not filled yet) throws on that.
        if (rootGroup.getChildCount() > 0) {
            viewTree.add(rootView);
        }
        for (int i = 0; i < rootGroup.getChildCount(); i++) {
            viewTree.addAll(getAllDescendants(rootGroup.getChildAt(i)));
        }
        return viewTree;
    }

    /**
     * The parent is cast to ViewGroup; a view with no parent is left alone.
     */
    public static void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public static void setLongPressToast(View view, final CharSequence toastText) {
        view.setLongClickable(true);
        view.setOnLongClickListener(new View.OnLongClickListener() {

            public boolean onLongClick(View v) {
                int[] location = new int[2];
                Rect r = new Rect();
                v.getLocationOnScreen(location);
                v.getWindowVisibleDisplayFrame(r);
                Context context = v.getContext();
                int width = v.getWidth();
                int height = v.getHeight();
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
                Toast cheatSheet = Toast.makeText(context, toastText, Toast.LENGTH_SHORT);
                // xOffset is the distance from the screen's right edge to the view's centre, for
                // use with END gravity. Example: a screen 1080 wide and a view at x 900 that is
                // 100 wide give 1080 - 900 - 50 = 130.
                int xOffset = screenWidth - location[0] - (width / 2);
                int yOffset = location[1];
                // Show below the view in the upper half of the screen (TOP|END), above it otherwise (BOTTOM|END).
                if (yOffset < screenHeight / 2) {
                    // TOP offsets count from the window's visible top, so r.top is subtracted
                    // before adding the view height, which places the toast just below the view.
                    cheatSheet.setGravity(Gravity.TOP | Gravity.END, xOffset, (yOffset - r.top) + height);
                } else {
                    // The distance from the screen bottom to the view's top puts the toast's
                    // bottom edge at the view's top. A view at y 1500 on a screen 2000 px high
                    // gives 500.
                    cheatSheet.setGravity(Gravity.BOTTOM | Gravity.END, xOffset, screenHeight - yOffset);
                }
                cheatSheet.show();
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    /**
     * Only tabs that exist at the time of the call are styled, so call it after adding them. Each
     * tab's layout params are cast to LinearLayout's and edited in place.
     */
    public static void styleTabWidget(TabWidget tabWidget) {
        // BOTTOM gravity puts the divider along the lower edge of the tab bar.
        tabWidget.setBackground(new DividerDrawable(Gravity.BOTTOM, Colors.res(StringIds.tabBackgroundColor), Colors.res(StringIds.tabDividerColor)).setLineWidth(ViewDimens.getPixelSize(tabWidget.getContext(), DimenIds.tabDividerWidth)));
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            View tab = tabWidget.getChildAt(i);
            tab.setBackgroundResource(DrawableIds.tabBackground);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            params.height = ViewDimens.getDimenPixelSize(DimenIds.tabHeight);
            int margin = ViewDimens.getDimenPixelSize(DimenIds.tabMargin);
            params.setMargins(margin, margin, margin, margin);
        }
    }

    public static int toVisibility(boolean condition) {
        // false gives GONE, which also removes the view from layout.
        return condition ? View.VISIBLE : View.GONE;
    }

    /**
     * The pre-draw listener runs before every frame and stays registered. Comparing the values
     * first means a layout is requested only when the header height changes, not on every frame.
     * listLayoutParams must be the list's own params object, since it is changed in place.
     */
    public static void syncTopMargin(final View timelineHeader, final View timelineList, final ViewGroup.MarginLayoutParams listLayoutParams) {
        timelineHeader.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            public boolean onPreDraw() {
                if (listLayoutParams.topMargin != timelineHeader.getHeight()) {
                    listLayoutParams.topMargin = timelineHeader.getHeight();
                    timelineList.requestLayout();
                }
                return true;
            }
        });
    }
}
