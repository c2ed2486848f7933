package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.syrovio.ui.BoundedFrameLayout;

import app.config.DimenIds;
import com.google.common.base.Preconditions;
import app.config.DrawableIds;
import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StyleResources;
import com.syrovio.boot.Config;
import app.fetch.Logger2;
import app.ui.util.KeyboardUtils;
import app.ui.util.KeyboardUtils.KeyboardMetrics;
import app.ui.util.SystemBarUtils;
import app.ui.util.ToolbarUtils;
import app.ui.util.ViewUtils;
import app.ui3.ScreenDensity;
import app.ui3.ViewDimens;

/**
 * Hosts caller content in a dialog window. When fullscreen is false the window sits at the bottom
 * at full width. When it is true the window uses START|TOP gravity at getLandscapeWidth() and is
 * placed beside an anchor, with an arrow. Keyboard changes are tracked through a global layout
 * listener on the activity's decor view.
 */
public abstract class AnchoredDialogFragment extends DialogFragment
    implements ViewTreeObserver.OnGlobalLayoutListener {

  /** The edge around which the arrow is placed. */
  public enum Direction { UP, DOWN, LEFT, RIGHT;

    public static final Direction[] NO_DIRECTIONS = {};
    public static final Direction[] ALL_DIRECTIONS = {Direction.UP, Direction.LEFT, Direction.RIGHT, Direction.DOWN};
  }

  public enum Style {
    PRIMARY(DrawableIds.primaryTitleColor, DrawableIds.primaryArrowColor,
        DrawableIds.primaryBackgroundColor, DrawableIds.primaryBorderColor),
    SECONDARY(DrawableIds.secondaryTitleColor, DrawableIds.secondaryArrowColor,
        DrawableIds.secondaryBackgroundColor, DrawableIds.secondaryBorderColor),
    ;

    final int titleColor;
    final int arrowColor;
    final int backgroundColor;
    final int borderColor;

    private Style(int titleColor, int arrowColor,
        int backgroundColor, int borderColor) {
      this.titleColor = titleColor;
      this.arrowColor = arrowColor;
      this.backgroundColor = backgroundColor;
      this.borderColor = borderColor;
    }
  }

  /**
   * Returns the maximum height for a dialog opened by an activity.
   */
  public static final int maxDialogHeight(Activity activity) {
    Point size = SystemBarUtils.getDisplaySize(activity);
    // Taller-than-wide displays get 3/5 of the height; others get 2/3. For example, 2000 tall
    // gives 1200, and 1080 tall in landscape gives 720.
    return size.y > size.x
        ? size.y * 3 / 5
        : size.y * 2 / 3;
  }

  private static final String TAG = Logger2.tag(AnchoredDialogFragment.class);

  /** Full-screen or popover-style? */
  protected final boolean fullscreen;

  /**
   * View ID to use as an anchor point for the popover, or 0 to use the
   * anchor rectangle instead.
   */
  private int anchorViewId;

  /**
   * Anchor point, in window coordinates, around which to point the arrow
   * to which this dialog is attached.
   */
  private @Nullable Rect anchorRect;

  /** The directions in which we allow the dialog to show its arrow. */
  private Direction[] allowedDirections = Direction.ALL_DIRECTIONS;

  /** The dialog's toolbar, if it has one. */
  protected Toolbar toolbar;

  /** The dialog's content view. */
  private View contentView;

  /** The toolbar container */
  private View toolbarContainer;

  /** Frame that bounds height based on keyboard visibility */
  private BoundedFrameLayout outerFrame;

  /** Holds our content view plus optional toolbar */
  private FrameLayout contentFrame;

  /** The little arrow that goes on the popover */
  private ImageView arrowView;

  /** Last keyboard visibility seen by <code>onGlobalLayout()</code>. */
  private Boolean keyboardVisible;

  // SUBCLASSING

  /**
   * Size mode and maximum height of the dialog's content.
   */
  public static class SizeSpec {

    public static enum SizeMode { MATCH, WRAP };
    public final SizeMode mode;
    public final int maxHeight;

    public SizeSpec(SizeMode mode, int maxHeight) {
      this.mode = mode;
      this.maxHeight = maxHeight;
    }

    /**
     * Returns a size spec that fills the parent with no height limit.
     */
    public static SizeSpec matchParent(Activity activity) {
      // MAX_VALUE means no cap of its own. The fullscreen path still applies Math.min with
      // getMaxHeight().
      return new SizeSpec(SizeMode.MATCH, Integer.MAX_VALUE);
    }

    /**
     * Returns a size spec that match parent, up to some dialog-ish max height
     * based on the device size.
     */
    public static SizeSpec matchParentCapped(Activity activity) {
      return new SizeSpec(SizeMode.MATCH, maxDialogHeight(activity));
    }

    /**
     * Returns a size spec that wraps content, up to some dialog-ish max height
     * based on the device size.
     */
    public static SizeSpec wrapContentCapped(Activity activity) {
      return new SizeSpec(SizeMode.WRAP, maxDialogHeight(activity));
    }
  }

  protected AnchoredDialogFragment() {
    this(Config.isTablet());
  }

  protected AnchoredDialogFragment(boolean fullscreen) {
    this.fullscreen = fullscreen;
  }

  /**
   * Returns true if we should dim the background. Default is yes.
   */
  public boolean shouldDimBackground() {
    return true;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    Logger2.d(TAG, "onCreate(...)");
    super.onCreate(savedInstanceState);
    // Must be set before the dialog is created; NO_FRAME leaves all drawing to contentFrame and
    // the arrow.
    setStyle(DialogFragment.STYLE_NO_FRAME, StyleResources.dialogTheme);
    if (savedInstanceState != null) {
      // Only the view ID is saved. A rect anchor and the allowed directions are lost on
      // recreation, and a rect-anchored dialog then shows centered.
      anchorViewId = savedInstanceState.getInt(KEY_ANCHOR_VIEW);
    }
  }

  protected abstract View createContentView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState);

  protected SizeSpec getPortraitSize() {
    return SizeSpec.matchParent(getActivity());
  }

  protected SizeSpec getLandscapeSize() {
    return SizeSpec.matchParentCapped(getActivity());
  }

  protected int getLandscapeWidth() {
    return ScreenDensity.dpToPx(360);
  }

  public MenuItem findMenuItem(int id) {
    return toolbar.getMenu().findItem(id);
  }

  public void inflateToolbarMenu(int menuId,
      Toolbar.OnMenuItemClickListener menuItemClickListener) {
    if (toolbar != null) {
      toolbar.inflateMenu(menuId);
      toolbar.setOnMenuItemClickListener(menuItemClickListener);
    }
  }

  public final boolean isFullscreen() {
    return fullscreen;
  }

  public Style getStyle() {
    return Style.SECONDARY;
  }

  public int getDefaultGravity() {
    return Gravity.CENTER;
  }

  protected int getMaxHeight() {
    KeyboardMetrics m = KeyboardUtils.getKeyboardMetrics(getActivity());
    // The total height ignores the keyboard, while visibleHeight is only the part above it.
    return usesAnchorHeight() ? m.getTotalHeight() : m.visibleHeight;
  }

  /**
   * If true, bound our height based on the total height instead of the
   * height above the keyboard.
   */
  public boolean usesAnchorHeight() {
    return true;
  }

  /**
   * Whether to show the dark toolbar header. Default is yes.
   */
  public boolean isDarkTheme() {
    return true;
  }

  // STATE MANAGMENT
  private static final String KEY_ANCHOR_VIEW = "key_anchor_view";

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    Logger2.d(TAG, "onSaveInstanceState(...)");
    super.onSaveInstanceState(outState);
    outState.putInt(KEY_ANCHOR_VIEW, anchorViewId);
  }

  // VIEW HANDLERS
  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Logger2.d(TAG, "onCreateView(...)");
    // If our activity is finishing, return an empty view.
    if (getActivity().isFinishing()) {
      return new View(inflater.getContext());
    }

    // Any earlier listener is removed first, so a recreated view never registers twice.
    registerLayoutListener();
    Context context = inflater.getContext();
    outerFrame = new BoundedFrameLayout(context) {

      @Override
      public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach can happen after the fragment has lost its activity; the layout update is skipped
        // then.
        if (AnchoredDialogFragment.this.getActivity() == null) {
          Logger2.e(TAG, new NullPointerException());
          return;
        }
        AnchoredDialogFragment.this.updateLayoutParams(
            KeyboardUtils.getKeyboardMetrics(AnchoredDialogFragment.this.getActivity()));
      }

      @Override
      public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Ignore the size change from the first layout, when the old height is 0.
        if (AnchoredDialogFragment.this.isFullscreen() && oldh != 0 && h != oldh) {
          AnchoredDialogFragment.this.positionDialog("_outer.onSizeChanged()");
        }
      }
    };

    // The 0 height is a placeholder until updateLayoutParams sets the real one.
    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
    outerFrame.setLayoutParams(lp);

    contentFrame = new FrameLayout(context);
    Style style = getStyle();
    // The fullscreen mode takes its background from the style's arrow or title color, and the
    // other mode from its background color.
    int backgroundRes = fullscreen
            ? (isDarkTheme() ? style.arrowColor : style.titleColor)
            : style.backgroundColor;
    contentFrame.setBackgroundResource(backgroundRes);

    if (isDarkTheme()) {
      // With a root given, inflate attaches to contentFrame and returns contentFrame itself, hence
      // the lookup by ID.
      View toolbarContainerParent = inflater.inflate(ResourceIds.layoutToolbarContainer, contentFrame);
      toolbarContainer = toolbarContainerParent.findViewById(IdResources.toolbarContainer);
      FrameLayout.LayoutParams containerLayoutParams =
              (FrameLayout.LayoutParams)toolbarContainer.getLayoutParams();

      View toolbarParent = inflater.inflate(ResourceIds.layoutToolbar, contentFrame);
      toolbar = toolbarParent.findViewById(IdResources.toolbar);
      ViewUtils.syncTopMargin(toolbar, toolbarContainer, containerLayoutParams);

      if (!fullscreen) {
        ToolbarUtils.applyNavigationIcon(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dismiss();
          }
        });
      }
    }

    lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
    outerFrame.addView(contentFrame, lp);

    // The bottom-pinned mode has no arrow, no outside-click dismissal and no touch border.
    if (!fullscreen) {
      setUpContentView(inflater, savedInstanceState);
      return outerFrame;
    }

    if (getDialog() != null) {
      arrowView = new ImageView(context);
      lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      outerFrame.addView(arrowView, lp);

      getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
          // Sizes are only known once the dialog is shown, so this is the first useful placement.
          positionDialog("OnShowListener.onShow()");
        }
      });
    }

    // A click on the outer frame closes the dialog.
    outerFrame.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    // Let's catch touches being clicks (to close the dialog) only if they're
    // too close to the edge of the content frame.
    outerFrame.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent ev) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
          return false;
        }
        // Create a border around the content frame that should close the
        // dialog if clicked.
        int padding = contentFrame.getPaddingTop()
            - ScreenDensity.dpToPx(1);
        if (ev.getX() < padding
            || ev.getX() > contentFrame.getWidth() - padding
            || ev.getY() < padding
            || ev.getY() > contentFrame.getHeight() - padding) {
          v.performClick();
        }
        // Every ACTION_DOWN is consumed, so the click listener above runs only through
        // performClick() here.
        return true;
      }
    });
    setUpContentView(inflater, savedInstanceState);

    return outerFrame;
  }

  /** Creates the content view and adds it to the content frame */
  private void setUpContentView(LayoutInflater inflater,
      Bundle savedInstanceState) {
    // A throwaway parent lets createContentView inflate with proper LayoutParams. The check below
    // rejects content that attached itself to that parent.
    ViewGroup parent = new FrameLayout(inflater.getContext());

    contentView = createContentView(inflater, parent, savedInstanceState);
    Preconditions.checkArgument(parent.getChildCount() == 0);

    Preconditions.checkNotNull(contentView, getClass().getSimpleName());
    Preconditions.checkArgument(contentView.getLayoutParams() != null);
    // Content must fill the width; only its height is managed by updateLayoutParams.
    Preconditions.checkArgument(
        contentView.getLayoutParams().width
        == android.view.ViewGroup.LayoutParams.MATCH_PARENT);

    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0);
    lp.gravity = Gravity.TOP;
    // This margin keeps the content below the toolbar, which is drawn over the frame's top.
    int topMargin = toolbar != null ? ViewDimens.getDimenPixelSize(DimenIds.toolbarHeight) : 0;
    lp.setMargins(0, topMargin, 0, 0);

    contentFrame.addView(contentView, lp);
    if (toolbar != null) {
      // The container is brought forward after the toolbar, so it ends up on top of both the
      // toolbar and the content.
      contentFrame.updateViewLayout(toolbar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
      toolbar.bringToFront();
      toolbarContainer.bringToFront();
    }

    updateLayoutParams(KeyboardUtils.getKeyboardMetrics(getActivity()));
  }

  private void updateLayoutParams(KeyboardMetrics m) {
    Logger2.d(TAG, "updateLayoutParams()");
    if (outerFrame == null) {
      return;
    }

    // Embedded, not shown as a dialog, every level fills its parent.
    if (!getShowsDialog()) {
      setViewHeight(outerFrame, ViewGroup.LayoutParams.MATCH_PARENT);
      setViewHeight(contentFrame, ViewGroup.LayoutParams.MATCH_PARENT);
      setViewHeight(contentView, ViewGroup.LayoutParams.MATCH_PARENT);
      return;
    }

    if (isFullscreen()) {
      SizeSpec sizeSpec = getLandscapeSize();
      outerFrame.setMaxHeight(Math.min(sizeSpec.maxHeight, getMaxHeight()));
      if (sizeSpec.mode == SizeSpec.SizeMode.MATCH) {
        setViewHeight(outerFrame, ViewGroup.LayoutParams.MATCH_PARENT);
        setViewHeight(contentFrame, ViewGroup.LayoutParams.MATCH_PARENT);
        setViewHeight(contentView, ViewGroup.LayoutParams.MATCH_PARENT);
      } else {
        setViewHeight(outerFrame, ViewGroup.LayoutParams.WRAP_CONTENT);
        setViewHeight(contentFrame, ViewGroup.LayoutParams.WRAP_CONTENT);
        setViewHeight(contentView, ViewGroup.LayoutParams.WRAP_CONTENT);
      }
    } else {
      SizeSpec sizeSpec = getPortraitSize();
      // A visible keyboard caps the height at the space above it and forces an explicit height,
      // whatever the spec says.
      int maxHeight = m.keyboardVisible ? m.visibleHeight : sizeSpec.maxHeight;
      outerFrame.setMaxHeight(maxHeight);
      if (sizeSpec.mode != SizeSpec.SizeMode.MATCH && !m.keyboardVisible) {
        setViewHeight(outerFrame, ViewGroup.LayoutParams.WRAP_CONTENT);
        setViewHeight(contentFrame, ViewGroup.LayoutParams.WRAP_CONTENT);
        setViewHeight(contentView, ViewGroup.LayoutParams.WRAP_CONTENT);
      } else {
        setViewHeight(outerFrame, m.visibleHeight);
        setViewHeight(contentFrame, ViewGroup.LayoutParams.MATCH_PARENT);
        setViewHeight(contentView, ViewGroup.LayoutParams.MATCH_PARENT);
      }
    }
  }

  /**
   * Called when the keyboard visibility changes. Updates the layout params.
   */
  public void onKeyboardVisibilityChanged(KeyboardUtils.KeyboardMetrics m) {
    Logger2.d(TAG, "onKeyboardVisibilityChanged()");
    updateLayoutParams(m);
  }

  private static void setViewHeight(View v, int height) {
    ViewGroup.LayoutParams lp = v.getLayoutParams();
    // Unchanged heights return early and cause no relayout. A view without LayoutParams would fail
    // here.
    if (height == lp.height) {
      return;
    }

    lp.height = height;
    v.setLayoutParams(lp);
    v.requestLayout();
    if (v.getParent() != null) {
      ((ViewGroup)v.getParent()).updateViewLayout(v, lp);
      v.getParent().requestLayout();
    }
  }

  /** Sets the dialog window style based on the dialog's fullscreen flag */
  private void configureWindow() {
    if (!getShowsDialog()) {
      return;
    }

    Dialog dialog = getDialog();
    dialog.setCanceledOnTouchOutside(true);

    Window window = dialog.getWindow();
    if (shouldDimBackground()) {
      window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      window.setDimAmount(0.3f);
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    if (fullscreen) {
      // START|TOP makes attributes.x and y, set in positionDialog, offsets from the top-left.
      window.setGravity(Gravity.START | Gravity.TOP);
      window.setLayout(getLandscapeWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
    } else {
      window.setGravity(Gravity.BOTTOM);
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      window.setWindowAnimations(StyleResources.dialogWindowAnimations);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // The dialog window exists by onStart, so window flags can be set here.
    configureWindow();
  }

  @Override
  public void dismiss() {
    if (contentFrame != null) {
      // The keyboard is hidden while contentFrame is still attached.
      KeyboardUtils.hideKeyboard(contentFrame);
    }
    super.dismiss();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    toolbar = null;
    toolbarContainer = null;
    arrowView = null;
    outerFrame = null;
    contentFrame = null;
    contentView = null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The listener lives from onCreateView until onDestroy, not onDestroyView.
    unregisterLayoutListener();
  }

  // DIALOG POSITION LOGIC

  /**
   * Sets the anchor position on which dialog should be positioned. For an
   * alternative, consider {@link #setAnchorView2(int)}
   *
   * @param anchorRect Rectangle, in <em>activity window</em> coordinates, on
   * which we should center the dialog's arrow.
   */
  public void setAnchorRect2(Rect anchorRect) {
    Preconditions.checkNotNull(anchorRect);
    Logger2.d(TAG, "setAnchorRect(" + anchorRect + ")");
    // A copy, so later changes to the caller's Rect do not move the anchor.
    this.anchorRect = new Rect(anchorRect);
    if (isFullscreen()) {
      positionDialog("setAnchorRect()");
    }
  }

  /**
   * Sets the view that anchors this dialog. <em>This method supercedes
   * {@link #setAnchorRect2(Rect)}.</em> The view is looked up with
   * <code>findViewById()</code> on the activity each time the dialog is
   * positioned.
   *
   * @param anchorViewId Resource ID of the view we use for positioning.
   */
  public void setAnchorView2(int anchorViewId) {
    Preconditions.checkArgument(anchorViewId != 0);
    Logger2.d(TAG, "setAnchorView(" + anchorViewId + ")");
    // A nonzero view ID takes precedence over any anchor rect.
    this.anchorViewId = anchorViewId;
    if (isFullscreen()) {
      positionDialog("setAnchorView()");
    }
  }

  /** Sets the directions we're allowed to show the popover. */
  public void setAllowedDirections(Direction[] allowedDirections) {
    Preconditions.checkNotNull(allowedDirections);
    // A copy, so later changes to the caller's array do not alter the order.
    this.allowedDirections = allowedDirections.clone();
  }

  /** Sets the toolbar title, if there is a toolbar */
  public void setToolbarTitleRes(int titleRes) {
    if (toolbar != null) {
      toolbar.setTitle(titleRes);
    }
  }

  /** Sets the toolbar title, if there is a toolbar */
  public void setToolbarTitle(String title) {
    if (toolbar != null) {
      toolbar.setTitle(title);
    }
  }

  private void positionDialog(String reason) {
    Logger2.d(TAG, "positionDialog() (started by " + reason + ")");
    int btm = ScreenDensity.dpToPx(24);
    int ctr = ScreenDensity.dpToPx(37);
    int top = ScreenDensity.dpToPx(11);
    int arrowMargin = ScreenDensity.dpToPx(5);
    // Only the fullscreen mode is positioned; every caller checks isFullscreen() first, otherwise
    // this throws.
    Preconditions.checkArgument(fullscreen);

    Dialog dialog = getDialog();
    if (dialog == null) {
      return;
    }

    Context ctx = dialog.getContext();
    if (ctx == null) {
      return;
    }

    if (arrowView == null) {
      arrowView = new ImageView(ctx);
    }

    DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
    Window window = dialog.getWindow();

    // Get the rectangle, in window coords, to which we're anchoring.
    Rect anchor;
    // The view is looked up on each call so the arrow follows its current position. If the view is
    // gone, the anchor is null and the dialog is centered.
    if (anchorViewId != 0) {
      // Find anchor view on the activity, not on the dialog.
      View anchorView = getActivity().findViewById(anchorViewId);
      anchor = anchorView == null
          ? null
          : getViewRectInWindow(anchorView);
    } else {
      anchor = anchorRect;
    }

    int maxDialogHeight = getMaxHeight();

    // Without an anchor no direction is tried. If no direction fits, dir
    // stays null and the dialog is centered.
    Direction dir = null;
    // Directions are tried in array order and the first that fits wins. The default order is UP,
    // LEFT, RIGHT, DOWN. Without an anchor, or with an empty array, nothing is tried and the
    // dialog is centered.
    Direction[] dirsToTry = anchor == null ? Direction.NO_DIRECTIONS : allowedDirections;

    // Top-left corner of the dialog.
    int left = 0;
    int dialogTop = 0;

    // Coordinates for the arrow.
    int x = 0;
    int y = 0;

    for (Direction dirToTry : dirsToTry) {
      Direction attemptDir = dirToTry;
      // This is the height from the last layout. It is 0 before the first layout, which is why
      // onShow and onSizeChanged position again.
      int contentHeight = contentFrame.getHeight();

      // Attempt to center on the arrow.
      if (attemptDir != Direction.UP && attemptDir != Direction.DOWN) {
        // Check if centering works in the vertical direction.
        dialogTop = Math.max(0, anchor.centerY() - contentFrame.getHeight() / 2 - contentFrame.getPaddingTop());
        // For example, anchor centerY 500, frame height 400 and paddingTop 10 give dialogTop = 500 -
        // 200 - 10 = 290. If the frame then overruns maxDialogHeight, it is pushed up to end at
        // that height, but never above 0.
        if (contentFrame.getHeight() + dialogTop + contentFrame.getPaddingTop() + contentFrame.getPaddingBottom() > maxDialogHeight) {
          dialogTop = Math.max(0, maxDialogHeight - contentFrame.getHeight());
        }

        // Now, vertical position is set. Let's manually test whether the
        // arrow fits vertically.
        y = anchor.centerY() - dialogTop - ctr / 2;

        // Give up if we're scooted too close to an edge.
        if (y < ScreenDensity.dpToPx(41) + arrowMargin || y > contentHeight - ctr - arrowMargin) {
          continue;
        }
      } else {
        // Check if centering works in the horizontal direction.
        left = Math.max(0, anchor.centerX() - contentFrame.getWidth() / 2);
        if (contentFrame.getWidth() + left > dm.widthPixels) {
          left = Math.max(0, dm.widthPixels - contentFrame.getWidth());
        }

        // Now, horizontal position is set. Let's manually test whether the
        // arrow fits horizontally.
        x = anchor.centerX() - left - ctr / 2;
        // For example, anchor centerX 300 and frame width 360 give left = 120. The arrow x is then
        // 300 - 120 - ctr/2, and it must stay at least arrowMargin inside both edges.
        if (x < arrowMargin || x > contentFrame.getWidth() - ctr - arrowMargin) {
          continue;
        }
      }

      // Now, handle directions one by one.
      if (attemptDir == Direction.UP
          && anchor.bottom + contentHeight <= maxDialogHeight) {
        // Draw an upwards arrow just under the control.
        arrowView.setImageResource(
            isDarkTheme()
                ? DrawableIds.arrowUpDark
                : getStyle().borderColor);
        // The dialog starts at the anchor's bottom. The negative padding lifts the arrow above the
        // frame's top edge onto the anchor.
        dialogTop = anchor.bottom;
        y = -top;
        dir = dirToTry;
        break;
      } else if (attemptDir == Direction.DOWN
          && anchor.top - contentHeight >= 0) {
        // Draw a downwards arrow just over the control.
        arrowView.setImageResource(DrawableIds.arrowDown);
        // The dialog ends at the anchor's top, and the arrow sits at the frame's bottom edge.
        dialogTop = anchor.top - contentHeight;
        y = contentHeight - (btm - top);
        dir = dirToTry;
        break;
      } else if (attemptDir == Direction.LEFT
          && anchor.right + contentFrame.getWidth() <= dm.widthPixels) {
        left = anchor.right;
        arrowView.setImageResource(DrawableIds.arrowLeft);
        x = -top;
        dir = dirToTry;
        break;
      } else if (attemptDir == Direction.RIGHT
          && anchor.left - contentFrame.getWidth() >= 0) {
        // Draw a rightwards arrow just left of the control.
        left = anchor.left - contentFrame.getWidth();
        arrowView.setImageResource(DrawableIds.arrowRight);
        x = contentFrame.getWidth() - (btm - top);
        dir = dirToTry;
        break;
      }
    }

    // When no direction fits, x and y may still hold values from the last attempt. They only
    // matter for the padding below, because the arrow is hidden.
    int gravity;
    if (dir == null) {
      // Center the dialog.
      gravity = getDefaultGravity();
      dialogTop = 0;
      left = 0;
      if (arrowView.getVisibility() != View.GONE) {
        arrowView.setVisibility(View.GONE);
        arrowView.requestLayout();
      }
    } else {
      gravity = Gravity.START | Gravity.TOP;
      if (arrowView.getVisibility() != View.VISIBLE) {
        arrowView.setVisibility(View.VISIBLE);
        arrowView.requestLayout();
      }
    }

    // This runs on every global layout. Padding and window attributes change only when they
    // differ, so an unchanged position requests no new layout.
    if (arrowView.getPaddingLeft() != x
        || arrowView.getPaddingTop() != y) {
      arrowView.setPadding(x, y, 0, 0);
      arrowView.requestLayout();
    }

    WindowManager.LayoutParams attributes = window.getAttributes();
    // With START|TOP gravity, x and y are offsets from the top-left. With the default gravity,
    // both are 0.
    if (left != attributes.x || dialogTop != attributes.y || gravity != attributes.gravity) {
      attributes.x = left;
      attributes.y = dialogTop;
      attributes.gravity = gravity;

      window.setAttributes(attributes);
    }
  }

  private static Rect getViewRectInWindow(View view) {
    int[] position = new int[2];
    view.getLocationInWindow(position);
    return new Rect(position[0], position[1],
        position[0] + view.getWidth(),
        position[1] + view.getHeight());
  }

  /**
   * Adds a layout listener, removing any previously added one first.
   */
  private void registerLayoutListener() {
    if (!getShowsDialog()) {
      return;
    }

    unregisterLayoutListener();
    // The listener watches the activity's window, not the dialog's, so keyboard metrics come from
    // the activity.
    getActivity().getWindow().getDecorView()
      .getViewTreeObserver().addOnGlobalLayoutListener(this);
  }

  private void unregisterLayoutListener() {
    if (!getShowsDialog()) {
      return;
    }

    getActivity().getWindow().getDecorView()
        .getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }

  @Override
  public final void onGlobalLayout() {
    Logger2.d(TAG, "onGlobalLayout()");
    KeyboardMetrics m = KeyboardUtils.getKeyboardMetrics(getActivity());
    Boolean visible = m.keyboardVisible;
    // Autoboxing a boolean yields the shared Boolean.TRUE or Boolean.FALSE, so this reference
    // comparison works. The field starts as null, so the first layout always reports the keyboard
    // state.
    if (keyboardVisible != visible) {
      keyboardVisible = visible;
      onKeyboardVisibilityChanged(m);
    }

    if (isFullscreen()) {
      positionDialog("onGlobalLayout()");
    }
  }

  /**
   * A fullscreen old dialog is dismissed, and a bottom-pinned one stays. Its anchor carries over,
   * and the view ID is set last, so it wins in positionDialog.
   */
  public static void showAnchoredDialog(FragmentManager fm,
      AnchoredDialogFragment newDialog,
      String newTag, String existingTag) {
    AnchoredDialogFragment oldDialog = (AnchoredDialogFragment)fm
        .findFragmentByTag(existingTag);
    if (oldDialog != null) {
      if (oldDialog.isFullscreen()) {
        oldDialog.dismiss();
      }
      if (oldDialog.anchorRect != null) {
        // The new dialog is not added yet, so getDialog() is null and positionDialog returns
        // early. Positioning happens later, on show and on layout.
        newDialog.setAnchorRect2(oldDialog.anchorRect);
      }
      if (oldDialog.anchorViewId != 0) {
        newDialog.setAnchorView2(oldDialog.anchorViewId);
      }
    }
    fm.beginTransaction().add(
        newDialog,
        newTag).commit();
    // This runs the add immediately, so the new dialog exists when the method returns.
    fm.executePendingTransactions();
  }
}
