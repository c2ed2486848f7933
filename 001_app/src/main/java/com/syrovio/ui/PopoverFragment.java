/*
 * Hosts subclass content either as an anchored popover window with an arrow or as a full-width
 * bottom sheet, chosen once at construction. onCreateView builds a fixed hierarchy: _outer, a
 * height-capped root; _inner, which holds the tinted background and the optional toolbar and
 * shadow; and the subclass view from onCreatePopoverView. In popover mode it also adds an arrow
 * image. updateLayoutParams recomputes the three heights from keyboard metrics on creation, on
 * attach and on keyboard changes. positionDialog places the popover window against an anchor rect
 * or view id on show, on anchor changes, on height changes and on every global layout of the
 * activity's window, while onStart sets window gravity, size and dimming.
 */
package com.syrovio.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.common.base.Preconditions;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.Dimens;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.quip.R;
import com.syrovio.view.Keyboards;
import com.syrovio.view.Toolbars;
import com.syrovio.view.Views;
import com.syrovio.view.Windows;

/**
 * Base fragment class for popovers, or fragments presented in popovers on tablets and modal bottom
 * sheets on phones.
 */
public abstract class PopoverFragment extends DialogFragment
        implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = Logging.tag(PopoverFragment.class);

    /**
     * Bundle key for _anchorView. Only the view id is saved, so an anchor set by rect alone is
     * lost on recreation, and positionDialog then falls back to the unanchored placement.
     */
    private static final String KEY_ANCHOR_VIEW = "key_anchor_view";
    /**
     * Fixed at construction. True selects popover placement with an arrow; false selects the
     * bottom-sheet layout. View creation, sizing and window setup all branch on it.
     */
    protected final boolean _popover;
    private ImageView _arrow; // only applicable to popovers
    private Rect _anchorRect;
    /**
     * Resource id of a view in the activity to anchor to. Zero means none; when non-zero it takes
     * precedence over _anchorRect in positionDialog.
     */
    private int _anchorView;
    /**
     * Directions positionDialog tries in array order. The default ALL tries UP, LEFT, RIGHT, then
     * DOWN.
     */
    private ArrowDirection[] _arrowDirections = ArrowDirection.ALL;
    /**
     * Root view returned from onCreateView, with its max height capped by updateLayoutParams. It
     * is null before creation, after onDestroyView, and when the activity was finishing at
     * creation; in all three cases updateLayoutParams does nothing.
     */
    private BoundedFrameLayout _outer;
    private FrameLayout _inner;
    private View _toolbarShadow;
    private View _content;
    protected Toolbar _toolbar;
    /**
     * Last keyboard visibility seen by onGlobalLayout. It starts null, so the first callback
     * always dispatches onKeyboardVisibilityChanged.
     */
    private Boolean _keyboardVisible;

    protected PopoverFragment(boolean popover) {
        _popover = popover;
    }

    /**
     * Uses popover mode exactly when Config.isTablet() returns true.
     */
    protected PopoverFragment() {
        this(Config.isTablet());
    }

    /** Set the anchor to which this popover should point. */
    public void setAnchorRect(Rect anchorRect) {
        Preconditions.checkNotNull(anchorRect);
        Logging.d(TAG, "setAnchorRect(" + anchorRect + ")");

        // Rect is mutable. Copy it instead of holding on to a reference in case a caller is
        // mutating the rect or reusing the reference to do other things.
        _anchorRect = new Rect(anchorRect);
        // Before the dialog exists, positionDialog returns at its null-dialog check, so calling
        // this before showing only stores the rect for later placement.
        if (isPopover()) positionDialog("setAnchorRect()");
    }

    /** Set an anchor view id for a popover. */
    public void setAnchorView(int anchorView) {
        // Zero is reserved as the no-anchor-view value checked by positionDialog and showPopover.
        Preconditions.checkState(anchorView != 0);
        Logging.d(TAG, "setAnchorView(" + anchorView + ")");
        _anchorView = anchorView;
        if (isPopover()) positionDialog("setAnchorView()");
    }

    /**
     * Converts a view's window position into its bounds. Example: a 100x40 view at window (300,
     * 500) yields Rect(300, 0, 400, 40).
     */
    private static Rect viewToRect(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // The vertical position in the window is ignored:
        location[1] = 0;
        return new Rect(
                location[0],
                location[1],
                location[0] + view.getWidth(),
                location[1] + view.getHeight());
    }

    /** Set a restricted set of allowed arrow directions for this popover. */
    public void setPermittedArrowDirections(ArrowDirection[] arrowDirections) {
        // Requires an anchor rect to have been set first; an anchor given only by view id fails
        // this check.
        Preconditions.checkNotNull(_anchorRect);
        Preconditions.checkNotNull(arrowDirections);
        // Cloned so later changes to the caller's array do not alter the order positionDialog
        // tries.
        _arrowDirections = arrowDirections.clone();
    }

    public final boolean isPopover() {
        return _popover;
    }

    /**
     * Drawables for each color scheme, in this order: the rounded popover background, the variant
     * used with a toolbar, the square background for bottom sheets, and the up arrow used when no
     * toolbar is shown.
     */
    public enum Tint {
        PRIMARY(
                R.drawable.popover_background_primary,
                R.drawable.popover_background_navbar_primary,
                R.drawable.popover_background_square_primary,
                R.drawable.popover_arrow_top),
        SECONDARY(
                R.drawable.popover_background_secondary,
                R.drawable.popover_background_navbar_secondary,
                R.drawable.popover_background_square_secondary,
                R.drawable.popover_arrow_top_toolbar_options);

        final int _res, _navBarRes, _squareRes, _upArrowRes;

        Tint(int res, int navBarRes, int squareRes, int upArrowRes) {
            _res = res;
            _navBarRes = navBarRes;
            _squareRes = squareRes;
            _upArrowRes = upArrowRes;
        }
    }

    public Tint getTint() {
        return Tint.SECONDARY;
    }

    /** The default height for popovers: 3/5 of the display height in portrait, 2/3 otherwise. */
    public static final int defaultHeight(Activity activity) {
        Point size = Windows.getDisplaySize(activity);
        // Integer math. A 1200x2000 portrait display gives 3*2000/5 = 1200 px; a 2000x1200
        // landscape display gives 2*1200/3 = 800 px.
        return size.y > size.x ? 3 * size.y / 5 : 2 * size.y / 3;
    }

    private static final int POPOVER_WIDTH_DP = 360;

    /**
     * Window width applied to popovers in updateWindowParams; subclasses may override it.
     */
    protected int popoverWidth() {
        return DisplayMetrics.dp2px(POPOVER_WIDTH_DP);
    }

    /**
     * Height policy for popover mode. The default matches the parent and caps at defaultHeight,
     * and updateLayoutParams caps it further by getUsableHeight.
     */
    protected HeightParams popoverParams() {
        return HeightParams.newPopoverInstance(getActivity());
    }

    /**
     * Height policy for bottom-sheet mode. The default sets no cap of its own (Integer.MAX_VALUE).
     */
    protected HeightParams drawerParams() {
        return HeightParams.newDrawerInstance(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters from the activity's decor view so layout callbacks stop once the fragment is
        // detached.
        removeOnGlobalLayoutListener();
    }

    /**
     * Removes before adding, so repeated onCreateView calls leave one registration on the
     * activity's decor view. Skipped when the fragment is embedded rather than shown as a dialog.
     */
    private void resetOnGlobalLayoutListener() {
        if (!getShowsDialog()) {
            return;
        }
        removeOnGlobalLayoutListener();
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                this);
    }

    private void removeOnGlobalLayoutListener() {
        if (!getShowsDialog()) {
            return;
        }
        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(
                this);
    }

    /** Called on layout changes of the activity's window once the view has been created. */
    @Override
    public final void onGlobalLayout() {
        Logging.d(TAG, "onGlobalLayout()");
        // Runs on every layout of the activity window. Keyboard visibility changes resize the
        // views, and popovers are repositioned on every call.
        Keyboards.KeyboardMetrics keyboardMetrics = Keyboards.getKeyboardMetrics(getActivity());
        Boolean keyboardVisible = keyboardMetrics.keyboardVisible;
        if (_keyboardVisible != keyboardVisible) {
            _keyboardVisible = keyboardVisible;
            onKeyboardVisibilityChanged(keyboardMetrics);
        }
        if (isPopover()) positionDialog("onGlobalLayout()");
    }

    /**
     * Heights track the keyboard only through this call, so an override that skips super leaves
     * them stale.
     */
    public void onKeyboardVisibilityChanged(Keyboards.KeyboardMetrics keyboardMetrics) {
        Logging.d(TAG, "onKeyboardVisibilityChanged()");
        updateLayoutParams(keyboardMetrics);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Logging.d(TAG, "onCreate(...)");
        super.onCreate(bundle);
        // No frame around the dialog; the visible background comes from _inner's tint drawable.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Quip_Panel);
        if (bundle != null) {
            _anchorView = bundle.getInt(PopoverFragment.KEY_ANCHOR_VIEW);
        }
    }

    /** A PopoverFragment creates the equivalent of its popover view and calls onCreatePopoverView. */
    @Override
    public final View onCreateView(
            final LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Logging.d(TAG, "onCreateView(...)");

        // A finishing activity gets a plain placeholder view. No listener is registered and _outer
        // stays null, so later sizing calls do nothing.
        if (getActivity().isFinishing()) {
            return new View(inflater.getContext());
        }

        resetOnGlobalLayoutListener();
        Context ctx = inflater.getContext();
        // Root container whose max height updateLayoutParams sets. Its overrides size the views on
        // attach and reposition the popover when its height changes.
        _outer = new BoundedFrameLayout(ctx) {

            /** Resize the content once the view is attached to the window. */
            @Override
            public void onAttachedToWindow() {
                super.onAttachedToWindow();
                // The fragment may already be detached when the view attaches; that case is logged
                // and sizing is skipped.
                if (getActivity() == null) {
                    Logging.logException(TAG, new NullPointerException());
                    return;
                }
                updateLayoutParams(Keyboards.getKeyboardMetrics(getActivity()));
            }

            @Override
            public void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
                // An old height of 0 is the first layout, which is not treated as a change. Later
                // height changes alter where the popover fits around the anchor.
                if (isPopover() && oldHeight != 0 && newHeight != oldHeight) {
                    // Reposition the popover when its height changes.
                    positionDialog("_outer.onSizeChanged()");
                }
            }
        };
        // Height 0 is a placeholder; updateLayoutParams replaces it with MATCH_PARENT,
        // WRAP_CONTENT or a pixel height.
        _outer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        // Add _inner as a child of _outer:
        _inner = new FrameLayout(ctx);
        Tint tint = getTint();
        int bgRes;
        // Popovers use the rounded background, or its toolbar variant when the nav bar shows;
        // bottom sheets use the square one.
        if (_popover) bgRes = showNavBar() ? tint._navBarRes : tint._res;
        else bgRes = tint._squareRes;
        _inner.setBackgroundResource(bgRes);
        if (showNavBar()) {
            // Note that we inflate the shadow first so it's behind.
            _toolbarShadow = inflater.inflate(R.layout.action_bar_shadow, _inner)
                    .findViewById(R.id.action_bar_shadow);
            FrameLayout.LayoutParams shadowLayoutParams =
                    (FrameLayout.LayoutParams) _toolbarShadow.getLayoutParams();
            // Inflating with a root attaches the layout to _inner and returns _inner, hence
            // findViewById to reach the toolbar itself.
            _toolbar = (Toolbar) inflater.inflate(R.layout.action_bar_light, _inner)
                    .findViewById(R.id.action_bar);
            Views.toolbarShadowListener(_toolbar, _toolbarShadow, shadowLayoutParams);
            // Only bottom sheets get a navigation icon that closes them; popovers close by a tap
            // outside.
            if (!_popover) {
                Toolbars.setNavigationIcon(_toolbar);
                _toolbar.setNavigationOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
            }
        }

        _outer.addView(_inner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Bottom sheets stop here, with no arrow, outside-touch handling or onShow positioning.
        if (!_popover) {
            createPopoverView(inflater, bundle);
            return _outer;
        }

        // The arrow is a second child of _outer, added after _inner so it draws on top. The
        // padding set by positionDialog decides where it appears.
        if (getDialog() != null) {
            _arrow = new ImageView(ctx);
            _outer.addView(_arrow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Anchored placement runs when the dialog is shown, as well as on each later global
            // layout.
            getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    positionDialog("OnShowListener.onShow()");
                }
            });
        }

        // A click on _outer dismisses; the touch listener below routes outside down events here
        // through performClick.
        _outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        _outer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only down events are examined; all others return false.
                if (event.getAction() != MotionEvent.ACTION_DOWN) return false;

                // Was the down event not within the popover bounds?
                int popoverPadding = _inner.getPaddingTop() - DisplayMetrics.dp2px(1);
                float x = event.getX();
                float y = event.getY();
                if (x < popoverPadding
                        || x > _inner.getWidth() - popoverPadding
                        || y < popoverPadding
                        || y > _inner.getHeight() - popoverPadding) {
                    v.performClick();
                }
                return true; // Consumed either way.
            }
        });

        createPopoverView(inflater, bundle);

        return _outer;
    }

    /**
     * Gives the subclass a throwaway FrameLayout as container, so it can inflate with FrameLayout
     * params without attaching. The checks enforce that the container stayed empty, that the view
     * has params, and that the view fills the width.
     */
    private void createPopoverView(LayoutInflater inflater, Bundle bundle) {
        FrameLayout tempInner = new FrameLayout(inflater.getContext());
        _content = onCreatePopoverView(inflater, tempInner, bundle);
        Preconditions.checkState(tempInner.getChildCount() == 0);

        Preconditions.checkNotNull(_content, getClass().getSimpleName());
        Preconditions.checkState(_content.getLayoutParams() != null);
        Preconditions.checkState(
                _content.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        // When a toolbar exists, the top margin equals the action bar height so the content starts
        // below the toolbar.
        params.gravity = Gravity.TOP;
        params.setMargins(
                0,
                _toolbar != null
                        ? Dimens.size(R.dimen.abc_action_bar_default_height_material)
                        : 0,
                0,
                0);
        _inner.addView(_content, params);
        if (_toolbar != null) {
            // Resets the toolbar to full width and wrapped height inside _inner.
            _inner.updateViewLayout(
                    _toolbar,
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

            // Keep the toolbar and its shadow above the content:
            _toolbar.bringToFront();
            _toolbarShadow.bringToFront();
        }

        // Sets the three heights right away; _outer's onAttachedToWindow applies them again once
        // attached.
        updateLayoutParams(Keyboards.getKeyboardMetrics(getActivity()));
    }

    /**
     * Sets heights for _outer, _inner and _content in one of three modes: embedded, popover or
     * bottom sheet. Example for a bottom sheet with default drawerParams: with the keyboard
     * hidden, the max is Integer.MAX_VALUE and, since fill is MATCH, _outer gets
     * kbm.visibleHeight; with the keyboard shown, both the max and _outer become
     * kbm.visibleHeight.
     */
    private void updateLayoutParams(Keyboards.KeyboardMetrics kbm) {
        Logging.d(TAG, "updateLayoutParams()");

        if (_outer == null) return;

        if (!getShowsDialog()) {
            // If we're embedded, we need to match the parent, not just our ancestor dialog height.
            setHeight(_outer, ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(_inner, ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(_content, ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (isPopover()) {
            HeightParams params = popoverParams();
            // The cap is the smaller of the policy max and getUsableHeight; for example, a 1200 px
            // policy with 900 px usable gives 900.
            _outer.setMaxHeight(Math.min(params.max, getUsableHeight()));
            if (params.fill == HeightParams.Fill.MATCH) {
                setHeight(_outer, ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(_inner, ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(_content, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                setHeight(_outer, ViewGroup.LayoutParams.WRAP_CONTENT);
                setHeight(_inner, ViewGroup.LayoutParams.WRAP_CONTENT);
                setHeight(_content, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            // Drawers always fill width.
            HeightParams params = drawerParams();
            _outer.setMaxHeight(kbm.keyboardVisible ? kbm.visibleHeight : params.max);
            // WRAP is honored only while the keyboard is hidden.
            if (params.fill != HeightParams.Fill.MATCH && !kbm.keyboardVisible) {
                setHeight(_outer, ViewGroup.LayoutParams.WRAP_CONTENT);
                setHeight(_inner, ViewGroup.LayoutParams.WRAP_CONTENT);
                setHeight(_content, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                // Also fill when the keyboard is up.
                setHeight(_outer, kbm.visibleHeight);
                setHeight(_inner, ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(_content, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    /**
     * Returns early when the height is unchanged, so repeated calls from layout callbacks trigger
     * no relayout.
     */
    private static void setHeight(View view, int heightParam) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (heightParam == params.height) return;

        params.height = heightParam;
        view.setLayoutParams(params);
        view.requestLayout();

        // Also passes the params through the parent so the parent lays the view out with them.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).updateViewLayout(view, params);
            view.getParent().requestLayout();
        }
    }

    public void setTitle(String title) {
        if (_toolbar != null) _toolbar.setTitle(title);
    }

    public void setTitle(int resId) {
        if (_toolbar != null) _toolbar.setTitle(resId);
    }

    /**
     * No-op when there is no toolbar, i.e. when showNavBar returns false or the view is not
     * created.
     */
    public void inflateMenu(int resId, Toolbar.OnMenuItemClickListener listener) {
        if (_toolbar != null) {
            _toolbar.inflateMenu(resId);
            _toolbar.setOnMenuItemClickListener(listener);
        }
    }

    /**
     * Requires the toolbar to exist: showNavBar must be true and the view created.
     */
    public MenuItem findMenuItem(int id) {
        return _toolbar.getMenu().findItem(id);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Logging.d(TAG, "onSaveInstanceState(...)");
        super.onSaveInstanceState(bundle);
        bundle.putInt(KEY_ANCHOR_VIEW, _anchorView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start and reapplies the window flags, gravity and size.
        updateWindowParams();
    }

    private void updateWindowParams() {
        if (!getShowsDialog()) {
            return;
        }
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();

        // Dim our background if desired. There is some weirdness that make this tricky:
        // 1) To get a dim material overlay behind the window, we need to have FLAG_DIM_BEHIND.
        // 2) That seems to force a window background image, so we have to pick some drawable to
        //    assign for that (anything works).
        if (dimBehind()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.3f);
            // A transparent ColorDrawable satisfies the background that FLAG_DIM_BEHIND needs.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        if (_popover) {
            // With START|TOP gravity, the window's x and y attributes are offsets from the
            // top-left, which positionDialog writes.
            window.setGravity(Gravity.START | Gravity.TOP);
            window.setLayout(popoverWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // Bottom sheets sit at the bottom at full width, with height following content and
            // their own window animation.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.phone_popover);
        }
    }

    @Override
    public void dismiss() {
        if (_inner != null) {
            // Hides the soft keyboard before the dialog goes away.
            Keyboards.hideKeyboard(_inner);
        }

        super.dismiss();
    }

    /**
     * Used with ARROW_TOP_OVERLAP to place DOWN and RIGHT arrows. Their inset from the far edge is
     * this value minus the overlap, e.g. 24 - 11 = 13 dp inside the popover.
     */
    private static final int ARROW_INSET_DP = 24;

    // Width of the arrow image.
    private static final int ARROW_IMAGE_WIDTH_DP = 37;
    // Minimum top inset of a horizontal arrow, added to the padding below.
    private static final int ARROW_INSET_EXTEND_THRESHOLD_DP = 41;
    // Minimum distance of the arrow from the popover's edges.
    private static final int ARROW_INSET_PADDING_DP = 5;
    // How far the arrow reaches outside the popover.
    private static final int ARROW_TOP_OVERLAP = 11;

    /**
     * Positions dialog based on anchor rect and in-content rect for arrow and shadow.
     *
     * <p>The permitted arrow directions are tried in order; the first one that fits is used.
     * If none fits, the popover is placed with {@link #unanchoredPopoverGravity()} and no arrow.
     */
    private void positionDialog(String reason) {
        Logging.d(TAG, "positionDialog() (started by " + reason + ")");
        // Only popover mode positions a window; every caller checks isPopover first.
        Preconditions.checkState(_popover);
        Dialog dialog = getDialog();
        // There is no dialog before showing, for example when an anchor is set early, so nothing
        // is moved.
        if (dialog == null) return;

        Context context = dialog.getContext();
        if (context == null) return;

        if (_arrow == null) {
            _arrow = new ImageView(context);
        }
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        Window window = dialog.getWindow();

        Rect anchor;
        // The anchor view is looked up on each call, so its current position is used. If the view
        // is not found, the popover goes unanchored.
        if (_anchorView != 0) {
            View anchorView = getActivity().findViewById(_anchorView);
            anchor = anchorView == null ? null : viewToRect(anchorView);
        } else {
            anchor = _anchorRect;
        }
        // Keyboard-aware height limit used by the vertical fit checks; see getUsableHeight.
        int usableHeight = getUsableHeight();

        int arrowLeftInset = 0;
        int arrowTopInset = 0;
        int x = 0;
        int y = 0;
        ArrowDirection match = null;

        int arrowInsetPx = DisplayMetrics.dp2px(ARROW_INSET_DP);
        int arrowImageWidthPx = DisplayMetrics.dp2px(ARROW_IMAGE_WIDTH_DP);
        int arrowTopOverlap = DisplayMetrics.dp2px(ARROW_TOP_OVERLAP);
        int arrowInsetExtendedThresholdPx = DisplayMetrics.dp2px(ARROW_INSET_EXTEND_THRESHOLD_DP);
        int arrowInsetPaddingPx = DisplayMetrics.dp2px(ARROW_INSET_PADDING_DP);

        ArrowDirection[] directions;
        // With no anchor the list is empty, so the loop never runs and the popover is placed by
        // unanchoredPopoverGravity.
        if (anchor == null) {
            directions = ArrowDirection.NONE;
        } else {
            directions = _arrowDirections;
        }
        for (ArrowDirection direction : directions) {
            int contentHeight = _inner.getHeight();
            // UP/DOWN center the popover horizontally on the anchor, clamped to the screen, and
            // require the arrow to sit at least the padding away from both side edges. Example
            // with _inner 720 px wide, screen 1280, anchor centerX 500, arrow width 74 and padding
            // 10: x = 140 and arrowLeftInset = 500 - 140 - 37 = 323, inside 10..636, so it fits.
            if (direction == ArrowDirection.UP || direction == ArrowDirection.DOWN) {
                x = Math.max(0, anchor.centerX() - _inner.getWidth() / 2);
                if (x + _inner.getWidth() > metrics.widthPixels) {
                    x = Math.max(0, metrics.widthPixels - _inner.getWidth());
                }
                arrowLeftInset = anchor.centerX() - x - arrowImageWidthPx / 2;
                if (arrowLeftInset < arrowInsetPaddingPx
                        || arrowLeftInset > _inner.getWidth() - arrowImageWidthPx - arrowInsetPaddingPx) {
                    continue;
                }
            } else {
                // LEFT/RIGHT center the popover vertically on the anchor, clamped within
                // usableHeight. The arrow's top inset must clear the threshold plus padding at the
                // top and the padding at the bottom; otherwise the next direction is tried.
                y = Math.max(0, anchor.centerY() - _inner.getHeight() / 2 - _inner.getPaddingTop());
                if (y + _inner.getPaddingTop() + _inner.getPaddingBottom()
                        + _inner.getHeight()
                        > usableHeight) {
                    y = Math.max(0, usableHeight - _inner.getHeight());
                }
                arrowTopInset = anchor.centerY() - y - arrowImageWidthPx / 2;
                if (arrowTopInset < arrowInsetExtendedThresholdPx + arrowInsetPaddingPx
                        || arrowTopInset > contentHeight
                        - arrowImageWidthPx
                        - arrowInsetPaddingPx) {
                    continue;
                }
            }

            // Second check: the popover must fit entirely on the chosen side of the anchor. Then y
            // or x is set to that side, and the arrow image and inset are chosen. Example:
            // anchor.bottom 300, contentHeight 500 and usableHeight 900 give 800 <= 900, so y =
            // 300.
            if (direction == ArrowDirection.UP && anchor.bottom + contentHeight <= usableHeight) {
                // Put the popover below.
                y = anchor.bottom;
                _arrow.setImageResource(
                        showNavBar() ? R.drawable.popover_arrow_top_toolbar : getTint()._upArrowRes);
                // A negative inset lifts the arrow above _inner's top so it points at the anchor.
                arrowTopInset = -arrowTopOverlap;
            } else if (direction == ArrowDirection.DOWN && anchor.top - contentHeight >= 0) {
                // Popover above.
                y = anchor.top - contentHeight;
                _arrow.setImageResource(R.drawable.popover_arrow_bottom_light);
                arrowTopInset = contentHeight - (arrowInsetPx - arrowTopOverlap);
            } else if (direction == ArrowDirection.LEFT
                    && anchor.right + _inner.getWidth() <= metrics.widthPixels) {
                // Popover to right.
                x = anchor.right;
                _arrow.setImageResource(R.drawable.popover_arrow_left_light);
                arrowLeftInset = -arrowTopOverlap;
            } else if (direction == ArrowDirection.RIGHT && anchor.left - _inner.getWidth() >= 0) {
                // Popover to left.
                x = anchor.left - _inner.getWidth();
                _arrow.setImageResource(R.drawable.popover_arrow_right_light);
                arrowLeftInset = _inner.getWidth() - (arrowInsetPx - arrowTopOverlap);
            } else continue;
            match = direction;
            break;
        }
        int gravity;
        int arrowVisibility;
        // No direction fit: gravity comes from unanchoredPopoverGravity, offsets are zeroed and
        // the arrow is hidden.
        if (match == null) {
            gravity = unanchoredPopoverGravity();
            x = y = 0;
            arrowVisibility = View.GONE;
        } else {
            gravity = Gravity.START | Gravity.TOP;
            arrowVisibility = View.VISIBLE;
        }

        // Visibility and padding change only when they differ, which avoids extra layout passes
        // from the frequent calls.
        if (_arrow.getVisibility() != arrowVisibility) {
            _arrow.setVisibility(arrowVisibility);
            _arrow.requestLayout();
        }

        if (_arrow.getPaddingLeft() != arrowLeftInset || _arrow.getPaddingTop() != arrowTopInset) {
            _arrow.setPadding(arrowLeftInset, arrowTopInset, 0, 0);
            _arrow.requestLayout();
        }
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Skips setAttributes when position and gravity are unchanged, which is common because
        // onGlobalLayout calls this on every layout.
        if (x == windowParams.x && y == windowParams.y && gravity == windowParams.gravity) {
            return;
        }
        windowParams.x = x;
        windowParams.y = y;
        windowParams.gravity = gravity;
        window.setAttributes(windowParams);
    }

    /**
     * With the default ignoreKeyboard of true this is the full height regardless of the keyboard;
     * otherwise it is only the visible height.
     */
    protected int getUsableHeight() {
        Keyboards.KeyboardMetrics kbm = Keyboards.getKeyboardMetrics(getActivity());
        return ignoreKeyboard() ? kbm.totalHeight() : kbm.visibleHeight;
    }

    /**
     * Creates the content view of the popover. It is called from {@link #onCreateView} and must
     * not attach the view to the given container.
     *
     * <p>The returned view must have layout params with a width of MATCH_PARENT.
     */
    protected abstract View onCreatePopoverView(
            LayoutInflater inflater, ViewGroup container, Bundle bundle);

    @Override
    public void onDestroyView() {
        // Drops view references so that the null checks in updateLayoutParams and dismiss skip
        // work once the view is gone.
        super.onDestroyView();
        _toolbar = null;
        _toolbarShadow = null;
        _arrow = null;
        _outer = null;
        _inner = null;
        _content = null;
    }

    /**
     * Controls whether the toolbar and shadow are created and which background is used. False
     * leaves _toolbar null, so setTitle and inflateMenu do nothing.
     */
    public boolean showNavBar() {
        return true;
    }

    /**
     * Window gravity used when no anchor is set or no arrow direction fits.
     */
    public int unanchoredPopoverGravity() {
        return Gravity.CENTER;
    }

    /**
     * Whether the usable height of the popover includes the area covered by the soft keyboard.
     */
    public boolean ignoreKeyboard() {
        return true;
    }

    /**
     * When true, updateWindowParams dims the activity behind the dialog at 0.3.
     */
    public boolean dimBehind() {
        return true;
    }

    /**
     * Adds fragment under tag. If a fragment is found under currentTag, which must be a
     * PopoverFragment, it is dismissed when in popover mode, and any anchor rect or view it had is
     * copied over. The transaction tolerates state loss and runs right away through
     * executePendingTransactions.
     */
    public static void showPopover(
            FragmentManager fragmentManager,
            PopoverFragment fragment,
            String tag,
            String currentTag) {
        PopoverFragment current = (PopoverFragment) fragmentManager.findFragmentByTag(currentTag);
        if (current != null) {
            if (current.isPopover()) current.dismiss();
            // Only set the anchor if one of them was actually set.
            if (current._anchorRect != null) {
                fragment.setAnchorRect(current._anchorRect);
            }
            if (current._anchorView != 0) {
                fragment.setAnchorView(current._anchorView);
            }
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(fragment, tag);
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /**
     * Height policy: whether the views fill or wrap, and the max height in px applied to _outer.
     */
    public static class HeightParams {
        public enum Fill {
            // Fill the container.
            MATCH,

            // Wrap content.
            WRAP
        }

        public final Fill fill;
        public final int max; // max height (in px)

        public HeightParams(Fill fill, int max) {
            this.fill = fill;
            this.max = max;
        }

        public static HeightParams newPopoverInstance(Activity activity) {
            return new HeightParams(Fill.MATCH, PopoverFragment.defaultHeight(activity));
        }

        public static HeightParams newDrawerInstance(Activity activity) {
            // No cap beyond the keyboard handling in updateLayoutParams.
            return new HeightParams(Fill.MATCH, Integer.MAX_VALUE);
        }

        /**
         * Wrapping variant for a subclass to return from popoverParams or drawerParams.
         */
        public static HeightParams newWrapInstance(Activity activity) {
            return new HeightParams(Fill.WRAP, PopoverFragment.defaultHeight(activity));
        }
    }

    /**
     * Named for where the arrow points: UP places the popover below the anchor, DOWN above, LEFT
     * to its right and RIGHT to its left.
     */
    public enum ArrowDirection {
        UP,
        DOWN,
        LEFT,
        RIGHT;

        /** Hides the arrow. */
        public static final ArrowDirection[] NONE = new ArrowDirection[] {};

        /** Shows arrow if it fits, otherwise it's hidden. */
        public static final ArrowDirection[] ALL = new ArrowDirection[] {UP, LEFT, RIGHT, DOWN};
    }
}
