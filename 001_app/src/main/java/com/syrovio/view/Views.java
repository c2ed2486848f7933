/*
 * Static helpers for setting up views: they attach listeners that position tooltips and toolbar
 * shadows, style tab widgets with a PinstripeDrawable bottom border, add inflated headers to a
 * MergeAdapter and walk view trees. None keeps state between calls; the listeners they attach
 * capture the views passed in and act on every long press or pre-draw pass.
 */
package com.syrovio.view;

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

import com.commonsware.cwac.merge.MergeAdapter;
import com.google.common.collect.Lists;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.Dimens;
import com.syrovio.docs.App;
import com.syrovio.model.Colors;
import com.syrovio.quip.R;

import java.util.List;

/** Common utilities related to android views. */
public final class Views {
    static {
        Logging.tag(Views.class);
    }

    private Views() {
    }

    /** Removes the given view from its parent. If without a parent, does nothing. */
    public static void removeFromParent(View view) {
        final ViewParent parent = view.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /** Attaches an android tooltip toast to this view. */
    public static void setTooltip(View view, final CharSequence text) {
        view.setLongClickable(true);
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int pos[]  = new int[2];
                Rect windowRect = new Rect();
                view.getLocationOnScreen(pos);
                view.getWindowVisibleDisplayFrame(windowRect);
                Context context = view.getContext();

                int width = view.getWidth();
                int height = view.getHeight();
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

                Toast cheatSheet = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                // The upper half of the screen puts the toast under the view, the lower half above
                // it. With END gravity the x offset counts from the right edge, so the toast's
                // right edge meets the view's centre: a 1080 screen and a view at x 900, 100 wide,
                // give 130, a right edge at 950.
                if (pos[1] < screenHeight / 2) {
                    // Show along the top; follow action buttons
                    cheatSheet.setGravity(
                            Gravity.END | Gravity.TOP,
                            screenWidth - pos[0] - width / 2, pos[1] - windowRect.top + height);
                } else {
                    // Show along the bottom
                    cheatSheet.setGravity(
                            Gravity.END | Gravity.BOTTOM,
                            screenWidth - pos[0] - width / 2, screenHeight - pos[1]);
                }
                // In the lower branch the y offset counts up from the bottom, so screen height
                // 1920 and view top 1500 give 420, putting the toast's bottom edge at the view's
                // top.
                cheatSheet.show();
                // Returning true consumes the long press, so no other long-click handling runs.
                return true;
            }
        });
    }

    /** Style tabs for inbox. */
    public static void styleTabWidget(TabWidget widget) {
        PinstripeDrawable drawable =
                new PinstripeDrawable(Gravity.BOTTOM, Colors.res(R.color.secondary_background), Colors.res(R.color.nav_button_border));
        // Replaces the drawable's default 1dp line with the themed border height.
        drawable.setPinstripeWidth(Dimens.sizePx(widget.getContext(), R.dimen.nav_button_border_height));
        widget.setBackground(drawable);

        for (int i = 0; i < widget.getChildCount(); i++) {
            // Each tab gets a state list background so it looks right when selected or not.
            View currentTab = widget.getChildAt(i);
            currentTab.setBackgroundResource(R.drawable.inbox_tab_states);

            // TabWidget is a LinearLayout, so its tabs carry LinearLayout params; height and
            // margins are changed in place and take effect at the next layout.
            LinearLayout.LayoutParams layout =
                    (LinearLayout.LayoutParams) currentTab.getLayoutParams();
            layout.height = Dimens.size(R.dimen.inbox_tab_indicator_height);

            int margin = Dimens.size(R.dimen.inbox_tab_margin);
            layout.setMargins(margin, margin, margin, margin);
        }
    }

    public static View addListViewHeader(MergeAdapter mergeAdapter, String title) {
        // Inflating with a null root leaves the header layout's own layout_ attributes unapplied;
        // the two overloads differ only in taking literal text or a string resource id.
        View view = LayoutInflater.from(App.get()).inflate(R.layout.list_view_header, null);
        TextView headerTextView = (TextView)view.findViewById(R.id.list_view_header);
        headerTextView.setText(title);
        mergeAdapter.addView(view);
        return view;
    }

    public static View addListViewHeader(MergeAdapter mergeAdapter, int stringId) {
        View view = LayoutInflater.from(App.get()).inflate(R.layout.list_view_header, null);
        TextView headerTextView = (TextView)view.findViewById(R.id.list_view_header);
        headerTextView.setText(stringId);
        mergeAdapter.addView(view);
        return view;
    }

    /** Get all the children of the given ViewGroup. */
    public static List<View> getAllChildren(View v) {
        // A leaf view yields a list holding just itself. A group lists itself first, then each
        // child's subtree depth-first in child order: a layout holding a TextView and an empty
        // FrameLayout yields the layout and the TextView.
        if (!(v instanceof ViewGroup)) {
            return Lists.newArrayList(v);
        }

        List<View> result = Lists.newArrayList();
        ViewGroup vg = (ViewGroup) v;
        // An empty group stays out: callers set a click listener on every view listed, and an
        // AdapterView (a list not filled yet) throws on that.
        if (vg.getChildCount() > 0) {
            result.add(v);
        }
        for(int i = 0; i < vg.getChildCount(); i++) {
            result.addAll(getAllChildren(vg.getChildAt(i)));
        }
        return result;
    }

    public static void toolbarShadowListener(final View toolbar, final View shadow, final ViewGroup.MarginLayoutParams params) {
        // Runs before every frame. The margin is rewritten and layout requested only when the
        // toolbar height changed, so unchanged frames cost no extra layout; params must belong to
        // the shadow for its requestLayout to move it.
        toolbar.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Keep the shadow positioned right below the toolbar.
                if (params.topMargin != toolbar.getHeight()) {
                    params.topMargin = toolbar.getHeight();
                    shadow.requestLayout();
                }
                return true;
            }
        });
    }

    /**
     * False maps to GONE, not INVISIBLE, so the hidden view takes no space.
     */
    public static int visible(boolean b) {
        return b ? View.VISIBLE : View.GONE;
    }
}
