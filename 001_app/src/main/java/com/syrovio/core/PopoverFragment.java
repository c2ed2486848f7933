package com.syrovio.core;
import com.syrovio.view.Views;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;
import static com.syrovio.core.DisplayMetrics.dp2px;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syrovio.docs.DesktopActivity;
import com.syrovio.docs.NavigationBar;
import com.syrovio.docs.TabletDesktopActivity;
import com.syrovio.quip.R;

/**
 * A basic popover fragment.
 * <p/>
 * This fragment provides an approximation of a UIPopoverController that works
 * on phones and tablets. Some things aren't perfect, like animation and cases
 * where arrow directions are insufficient to provide enough space.
 * <p/>
 * Subclasses should use {@link com.syrovio.core.PopoverFragment#setContentView(android.view.View)} to
 * specify their content view. Wrapping it in the ScrollView if the content is
 * long or doesn't completely fit the available space is up to the subclass.
 */
public abstract class PopoverFragment extends DialogFragment {
    /**
     * Amount to dim the background.
     */
    public static final float kWindowDimAmount = 0.3f;

    /**
     * Valid arrow directions for use in {@link
     * com.syrovio.core.PopoverFragment#setPermittedArrowDirections(com.syrovio.core.PopoverFragment.ArrowDirection[])}.
     * <p/>
     * Directions are relative to the target rect given via {@link
     * com.syrovio.core.PopoverFragment#presentFromRect(android.graphics.Rect)}, not the display.
     */
    public enum ArrowDirection {
        UP,
        DOWN,
        LEFT,
        RIGHT;

        public static final ArrowDirection[] kNone = new ArrowDirection[0];
        /**
         * Order matters: positionDialog tries directions in array order and keeps the first that
         * fits. With kAll it tries UP, then LEFT, then RIGHT, then DOWN.
         */
        public static final ArrowDirection[] kAll = { UP, LEFT, RIGHT, DOWN };
    }

    private ImageView _arrow;
    protected NavigationBar _header;

    protected Rect _rect;

    protected boolean _popover;

    private FrameLayout _outer;
    private FrameLayout _view;
    /**
     * By default every direction is allowed, in kAll order. The array is cloned on set, so later
     * changes to a caller's array have no effect.
     */
    private ArrowDirection[] _arrowDirections = ArrowDirection.kAll;
    private int _visibleHeight;
    private int _unanchoredPopoverGravity = Gravity.CENTER;
    private View _topDecorator;
    private int _topDecoratorHeight;

    /**
     * Indicate that the popover should be presented with the arrow positioned
     * next to the given target rectangle.
     */
    public void presentFromRect(Rect rect) {
        checkNotNull(rect);
        this._rect = rect;
    }

    /**
     * Indicate that the popover should be presented with the arrow positioned
     * next to the given view.
     */
    public void presentFromView(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Only x comes from the view. The rect runs from the window top down by the view's height.
        // For example, a 40x30 view at (100, 500) gives the rect (100, 0, 140, 30).
        location[1] = 0; // The vertical position of the view is ignored.
        Rect rect = new Rect(
                location[0],
                location[1],
                location[0] + view.getWidth(),
                location[1] + view.getHeight()
        );
        presentFromRect(rect);
    }

    /**
     * Indicate that the popover should be presented with the arrow positioned
     * next to the given point.
     */
    public void presentFromPoint(int x, int y) {
        // The rect has zero size, so its centre and all four edges equal the point.
        presentFromRect(new Rect(x, y, x, y));
    }

    public void setUnanchoredPopoverGravity(int unanchoredPopoverGravity) {
        this._unanchoredPopoverGravity = unanchoredPopoverGravity;
    }

    /**
     * Update the target location of the popover. Useful when content above the popover view changes.
     */
    public void updateTarget(Rect rect) {
        // Unlike presentFromRect, null is accepted here. positionDialog then finds no direction
        // and places the window unanchored, without an arrow.
        this._rect = rect;
        // When shown as a popover, reposition it right away.
        if(isPopover()) positionDialog();
    }

    /**
     * Specify the arrow directions permitted.
     * <p/>
     * The directions are only valid if the specified direction would fit the
     * popover content view on the screen.
     * <p/>
     * Directions are relative to the target rect, not the display.
     * <p/>
     * If none of the specified directions fits, the popover will not have an
     * arrow and will be placed using the unanchored popover gravity.
     * <p/>
     * You must call {@link com.syrovio.core.PopoverFragment#presentFromRect(android.graphics.Rect)}
     * before this method.
     */
    public void setPermittedArrowDirections(ArrowDirection[] arrowDirections) {
        // Throws unless a target was set first, so presentFromRect (or presentFromView or
        // presentFromPoint) must run before this.
        checkNotNull(this._rect);
        checkNotNull(arrowDirections);
        this._arrowDirections = arrowDirections.clone();
    }

    /**
     * Specify the visible height of the screen, used to place the popover.
     */
    public void setVisibleHeight(int height) {
        // This must be non-zero before positionDialog runs. It is the lower limit for the UP
        // direction and for the vertical clamp of LEFT and RIGHT.
        this._visibleHeight = height;
    }

    public final boolean isPopover() {
        return _popover;
    }

    /**
     * Width used for the popover content; override to change it.
     */
    public int getWidth() {
        // These are the negative LayoutParams constants. Callers pass the value straight into
        // layout params and Window.setLayout.
        return _popover ? WindowManager.LayoutParams.WRAP_CONTENT : WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * If false, a non-popover dialog wraps its content instead of filling the screen.
     */
    public boolean isFullScreen() {
        return true;
    }

    /**
     * If false, don't display the NavBar at all.
     */
    public boolean showNavBar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, 0);

        // Popover mode is fixed once, at creation, by which desktop activity class is shown. Every
        // later branch reads _popover.
        this._popover = DesktopActivity.classToShow() == TabletDesktopActivity.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Context context = inflater.getContext();

        this._outer = new FrameLayout(context) {
            @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // The measured height becomes the content height plus the decorator height, and
                // ignores the arrow. In popover mode every measure pass also moves the window.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);

                // Grow this view's height to accomodate the top decorator.
                setMeasuredDimension(getMeasuredWidth(), _view.getMeasuredHeight() + _topDecoratorHeight);

                // onMeasure is called when the contents of our dialog changes.
                if(isPopover()) positionDialog();
            }
        };

        this._view = new FrameLayout(context);
        // The square background is for non-popover dialogs. The navbar variant is used when a
        // header is shown.
        Compatibility.viewSetBackground(
            _view,
            context.getResources().getDrawable(
                !_popover
                ? R.drawable.popover_background_square
                : (showNavBar() ? R.drawable.popover_background_navbar : R.drawable.popover_background)
            )
        );
        if(showNavBar()) {
            _header = new NavigationBar(context, _popover, !_popover && isFullScreen());
            _view.addView(_header, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The logo dismisses only in non-popover mode.
            if (!_popover) {
                _header.setOnLogoClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }
        this._outer.addView(_view);

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // Non-popover dialogs stop here, without an arrow, gravity or outside-touch listener.
        // onStart places their window.
        if (!_popover) {
            return _outer;
        }

        if (dialog != null) {
            Window window = dialog.getWindow();
            // Default to the top-down gravity, which is irrelevant if we
            // explicitly position the window with x and y.
            window.setGravity(Gravity.TOP|Gravity.LEFT);

            // The arrow is added after _view, so it draws on top of the content edge.
            this._arrow = new ImageView(context);
            this._outer.addView(_arrow, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            );

            // Positioning waits for the show event, because _view's width and height read 0 until
            // it is laid out.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    positionDialog();
                }
            });
        }
        // A touch down outside the padded border of the content dismisses the popover.
        this._outer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The top padding is used as the border on all four sides. For example, with 20px
                // top padding and 1dp equal to 2px, the border is 18, so a touch at x=10
                // dismisses.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    int border = _view.getPaddingTop() - dp2px(1);
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    if (x < border || x > _view.getWidth() - border || y < border || y > _view.getHeight() - border) {
                        dismiss();
                    }
                }
                // Returns false, so the touch still reaches the children even when it dismisses.
                return false;
            }
        });
        return _outer;
    }

    public void setTitle(String title) {
        if (_header != null) {
            _header.setTitle(title);
        } else if (isFullScreen()) {
            getActivity().getActionBar().setTitle(title);
        }
    }

    public void setTitle(int title) {
        if (_header != null) {
            _header.setTitle(title);
        } else if (isFullScreen()) {
            getActivity().getActionBar().setTitle(title);
        }
    }

    public void setRightButtons(View[] buttons) {
        // This does nothing when showNavBar() returned false.
        if (_header != null) {
            _header.setRightButtons(buttons);
        }
    }

    /**
     * Set the popover's content view to {@param view}.
     * <p/>
     * The {@param view} should ideally be wrapped in a ScrollView if the contents of the fragment
     * would overflow the containing view (_view).
     */
    public void setContentView(View view) {
        // The width comes from getWidth(), so subclass overrides apply here too.
        setContentView(view, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setContentView(View view, int width, int height) {
        if (!_popover && isFullScreen()) {
            // Fill the height of the screen.
            height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                width, height);
        params.gravity = Gravity.TOP;
        // The top margin equals the bar height, so the content starts below the header.
        params.setMargins(0, _header != null ? _header.getBarHeightPx() : 0, 0, 0);
        _view.addView(view, params);
        // If our header has since been added to _view, make sure to bring it back to the front.
        if(_header != null) {
            // addView puts the new content above the header in drawing order. Re-laying out the
            // header to the content width and raising it restores the header on top.
            _view.updateViewLayout(_header, new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
            _header.bringToFront();
        }

        // Cap the size of windowed popovers if the might be too large.
        if (!isFullScreen() && !isPopover()) {
            // Windowed non-popover dialogs are capped at 3/5 of the display height. For example,
            // 1920px tall gives a cap of 1152px.
            int maxHeight = view.getContext().getResources().getDisplayMetrics().heightPixels;
            // Measure the content manually to know its height now.
            int maxWidth = view.getContext().getResources().getDisplayMetrics().widthPixels;
            _view.measure(
                    ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST), 0, width),
                    ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, height));
            if (_view.getMeasuredHeight() > maxHeight * 3 / 5) {
                _view.getLayoutParams().height = maxHeight * 3 / 5;
            }
        }
    }

    /**
     * Add a view above the content, pushing the content down by {@param height}.
     * Passing a null view removes the current decorator.
     */
    protected void setTopDecorator(View view, int height) {
        // Only one decorator exists at a time; the previous one is removed first.
        if(_topDecorator != null) _outer.removeView(_topDecorator);
        _topDecorator = view;
        // The height is ignored for a null view, so the content moves back to the top.
        _topDecoratorHeight = view == null ? 0 : height;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                getWidth(), isFullScreen() ? FrameLayout.LayoutParams.MATCH_PARENT : FrameLayout.LayoutParams.WRAP_CONTENT);
        // The content is pushed down by the decorator height, and onMeasure adds the same amount
        // to _outer.
        params.setMargins(0, _topDecoratorHeight, 0, 0);
        _outer.updateViewLayout(_view, params);
        // The decorator is added after _view, so it draws above it.
        if(view != null) _outer.addView(view, getWidth(), FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    protected void updateContentViewHeight(View view, int height) {
        // Valid only for non-popover dialogs.
        checkState(!_popover);
        if (isFullScreen()) height = FrameLayout.LayoutParams.MATCH_PARENT;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getWidth(), height);
        params.gravity = Gravity.TOP;
        params.setMargins(0, _header != null ? _header.getBarHeightPx() : 0, 0, 0);
        _view.updateViewLayout(view, params);

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(getWidth(), isFullScreen() ? FrameLayout.LayoutParams.MATCH_PARENT : FrameLayout.LayoutParams.WRAP_CONTENT);
                WindowManager.LayoutParams lp = window.getAttributes();
                // Clearing the offsets leaves the window placed by gravity alone.
                lp.x = 0;
                lp.y = 0;
                window.setAttributes(lp);
            }
        }
    }

    @Override public void onStart() {
        super.onStart();
        // _view is created in onCreateView, so subclasses that override it must call super.
        checkState(
                this._view != null,
                "Did you forget to call super.onCreateView()?"
        );
        // If it's not a popover, the window is laid out at the bottom of the screen.
        if (!_popover && getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setLayout(getWidth(), isFullScreen() ? FrameLayout.LayoutParams.MATCH_PARENT : FrameLayout.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.phone_popover);
        }
    }

    @Override public void dismiss() {
        // The keyboard is hidden before super.dismiss() tears the view down.
        if (_view != null) com.syrovio.view.Keyboards.hideKeyboard(_view);

        super.dismiss();
    }

    /**
     * Position the dialog around our target rect.
     */
    protected void positionDialog() {
        // Arrow sizes in dp: 24 short side, 37 long side, 11 overlap past the content edge, 11
        // minimum distance from a corner.
        final int kArrowShortPx = dp2px(24);
        final int kArrowLongPx = dp2px(37);
        final int kArrowShortOffsetPx = dp2px(11);
        final int kArrowCornerPaddingPx = dp2px(11);
        checkState(this._popover);

        Dialog dialog = getDialog();
        // This can be reached from onMeasure before a dialog exists; it returns quietly then.
        if (dialog == null) {
            return;
        }
        Context context = dialog.getContext();
        if (context == null) {
            return;
        }

        if (this._arrow == null) {
            this._arrow = new ImageView(context);
        }

        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        checkState(
                this._visibleHeight != 0,
                "Did you forget to call setVisibleHeight()?"
        );

        Window window = dialog.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        int arrowX = 0;
        int arrowY = 0;
        // Direction of the arrow that fits, if any.
        ArrowDirection finalDirection = null;
        // A null _rect loops over no directions and falls through to unanchored placement. Failed
        // attempts leave attrs changed, which later attempts or the unanchored branch overwrite.
        for (ArrowDirection direction : _rect == null ? ArrowDirection.kNone : _arrowDirections) {
            // Height of the popover content.
            int h = _view.getHeight();

            // h is the content height only, without the decorator.
            if (direction == ArrowDirection.UP || direction == ArrowDirection.DOWN) {
                // Centres on the target, then clamps to the screen. For example, screen 1080,
                // content 600, target centre 900: x=600 overflows, so x=480.
                attrs.x = Math.max(0, _rect.centerX() - _view.getWidth() / 2);
                if (attrs.x + _view.getWidth() > metrics.widthPixels) {
                    attrs.x = Math.max(0, metrics.widthPixels - _view.getWidth());
                }

                // Ensure that the arrow is far enough from either edge of the
                // popover.
                arrowX = _rect.centerX() - attrs.x - kArrowLongPx / 2;
                // If the arrow would fall within the corner padding, the next direction is tried.
                // At density 1 that example gives arrowX 900-480-18=402, inside 11..552.
                if (arrowX < kArrowCornerPaddingPx || arrowX > _view.getWidth() - kArrowLongPx - kArrowCornerPaddingPx) {
                    continue;
                }
            } else {
                // Center vertically on the target, taking the padding of the
                // content view into account.
                attrs.y = Math.max(0, _rect.centerY() - _view.getHeight() / 2 - _view.getPaddingTop());
                int paddingPx  = _view.getPaddingTop() + _view.getPaddingBottom();
                // The top bound for the arrow is stricter than the bottom bound by a further 41dp.
                if (attrs.y + _view.getHeight() + paddingPx > _visibleHeight) {
                    attrs.y = Math.max(0, _visibleHeight - _view.getHeight());
                }

                // See above comment about the arrow.
                arrowY = _rect.centerY() - attrs.y - kArrowLongPx / 2;
                if (arrowY < kArrowCornerPaddingPx + DisplayMetrics.dp2px(41) || arrowY > (h - kArrowLongPx - kArrowCornerPaddingPx)) {
                    continue;
                }
            }

            // Do we have space for the popover in this direction?
            if (direction == ArrowDirection.UP && _rect.bottom + h <=
                    _visibleHeight) {
                // UP puts the content below the target. The arrow top sits 11dp above the content,
                // so it overlaps the target edge.
                attrs.y = _rect.bottom;
                _arrow.setImageResource(showNavBar() ? R.drawable.popover_arrow_top_toolbar : R.drawable.popover_arrow_top);
                arrowY = -kArrowShortOffsetPx;
            } else if (direction == ArrowDirection.DOWN && _rect.top - h >= 0) {
                // DOWN puts the content above the target. The arrow top is at h-13dp, so its 24dp
                // extends 11dp below the content.
                attrs.y = _rect.top - h;
                _arrow.setImageResource(R.drawable.popover_arrow_bottom_light);
                arrowY = h - (kArrowShortPx - kArrowShortOffsetPx);
            } else if (direction == ArrowDirection.LEFT && _rect.right + _view.getWidth() <= metrics.widthPixels) {
                // LEFT places the content to the right of the target.
                attrs.x = _rect.right;
                _arrow.setImageResource(R.drawable.popover_arrow_left_light);
                arrowX = -kArrowShortOffsetPx;
            } else if (direction == ArrowDirection.RIGHT && _rect.left - _view.getWidth() >= 0) {
                // RIGHT places the content to the left of the target.
                attrs.x = _rect.left - _view.getWidth();
                _arrow.setImageResource(R.drawable.popover_arrow_right_light);
                arrowX = _view.getWidth() - (kArrowShortPx - kArrowShortOffsetPx);
            } else {
                continue;
            }

            finalDirection = direction;
            break;
        }

        // Position the dialog, or use the unanchored gravity if no direction fits.
        if (finalDirection == null) {
            // When no direction fits there is no arrow. The offsets are cleared, so only the
            // unanchored gravity places the window.
            attrs.y = 0;
            attrs.x = 0;
            attrs.gravity = _unanchoredPopoverGravity;
            _arrow.setVisibility(View.GONE);
        } else {
            attrs.gravity = Gravity.TOP | Gravity.LEFT;
            _arrow.setVisibility(View.VISIBLE);
            // The arrow is positioned by padding inside a wrap-content ImageView at _outer's
            // origin. A negative padding moves it past the content edge.
            _arrow.setPadding(arrowX, arrowY, 0, 0);
            _arrow.requestLayout();
        }
        window.setAttributes(attrs);
    }
}
