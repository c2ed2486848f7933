/*
 * A base dialog fragment that wraps subclass content in a styled frame with an optional navigation
 * bar. On tablets it is shown as a popover beside a target rectangle; otherwise it is a window
 * docked to the bottom. onCreateView builds the tree: an outer frame holding the content frame, an
 * optional arrow and an optional top decorator, with the content frame holding the header and the
 * content later added by setContentView. Callers choose a target through one of the present
 * methods and must set a non-zero visible height before a popover appears. positionDialog checks
 * that height and runs on show, on every outer measure and on updateTarget.
 */
package com.syrovio.core;
import com.syrovio.view.Views;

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

import com.google.common.base.Preconditions;
import com.syrovio.docs.NavigationBar;
import com.syrovio.boot.Config;
import com.syrovio.quip.R;

public abstract class QuipDialogFragment extends DialogFragment {
  public static final float kWindowDimAmount = 0.3f;

  /**
   * The content frame: the header sits at its top, and setContentView places content below it.
   */
  private FrameLayout _view;
  private NavigationBar _header;

  /**
   * The outer frame holds _view, the popover arrow and any top decorator.
   */
  private FrameLayout _outer;
  private ImageView _arrow;

  private View _topDecorator;
  /**
   * The top decorator's height pushes _view down and is added to the outer measured height. It is
   * 0 when there is no decorator.
   */
  private int _topDecoratorHeight;

  // When presenting a popover, _rect is the rectangle to target.
  private Rect _rect;
  /**
   * positionDialog uses this as the lower bound for the popover in place of the display height,
   * and requires it to be non-zero.
   */
  private int _visibleHeight;
  /**
   * This is empty unless a present method is called. With no directions, positionDialog shows no
   * arrow and uses the unanchored gravity.
   */
  private ArrowDirection[] _arrowDirections = new ArrowDirection[0];
  public static enum ArrowDirection {
    UP, DOWN, LEFT, RIGHT;
    /**
     * positionDialog tries directions in array order, so with kAll it prefers UP and tries DOWN
     * last.
     */
    public static final ArrowDirection kAll[] = { UP, LEFT, RIGHT, DOWN };
  }
  /**
   * This gravity is used only when no arrow direction fits.
   */
  private int _unanchoredPopoverGravity = Gravity.CENTER;

  protected boolean _popover;

  /**
   * Only stores the target. The window moves the next time positionDialog runs.
   */
  public void presentFromRect(Rect rect, ArrowDirection[] arrowDirections) {
    _rect = rect;
    _arrowDirections = arrowDirections;
  }

  public void setUnanchoredPopoverGravity(int unanchoredPopoverGravity) {
    _unanchoredPopoverGravity = unanchoredPopoverGravity;
  }

  /**
   * The rect keeps the view's horizontal span but starts at the window top. A 80x40 view at (200,
   * 300) gives Rect(200, 0, 280, 40).
   */
  public void presentFromView(View view) {
    int[] viewXY = new int[2];
    view.getLocationInWindow(viewXY);
    // Anchor the rect at the top of the window.
    viewXY[1] = 0;
    _rect = new Rect(viewXY[0], viewXY[1],
                     viewXY[0] + view.getWidth(), viewXY[1] + view.getHeight());
    _arrowDirections = ArrowDirection.kAll;
  }

  /**
   * A zero-size rect makes (x, y) its centre, which every arrow offset in positionDialog is
   * measured from.
   */
  public void presentFromPoint(int x, int y) {
    _rect = new Rect(x, y, x, y);
    _arrowDirections = ArrowDirection.kAll;
  }

  /**
   * For a non-popover dialog the rect is only stored.
   */
  public void updateTarget(Rect rect) {
    _rect = rect;
    if (isPopover()) {
      positionDialog();
    }
  }

  public void setVisibleHeight(int visibleHeight) {
    _visibleHeight = visibleHeight;
  }

  public final boolean isPopover() {
    return _popover;
  }

  /**
   * Small screens fill the width; other screens wrap to the content.
   */
  public int getWidth() {
    return Config.getScreenSize() == Config.ScreenSize.small
        ? ViewGroup.LayoutParams.MATCH_PARENT
        : ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  public boolean isFullScreen() {
    return true;
  }

  public boolean showNavBar() {
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // STYLE_NO_FRAME drops the platform frame so this class's own backgrounds and arrow are the
    // only decoration.
    setStyle(STYLE_NO_FRAME, 0);

    // The popover mode is fixed here for the fragment's lifetime, and every later layout branch
    // reads it.
    _popover = Config.isTablet();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Context context = inflater.getContext();

    _outer = new FrameLayout(context) {
      @Override
      protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The outer height becomes the content height plus the decorator, so the frame hugs the
        // content. Repositioning on each measure keeps the popover and arrow aligned while the
        // content resizes.
        setMeasuredDimension(getMeasuredWidth(), _view.getMeasuredHeight() + _topDecoratorHeight);
        if (isPopover()) {
          positionDialog();
        }
      }
    };

    _view = new FrameLayout(context);
    // Popovers use a rounded background, with a variant when a nav bar is shown; phone dialogs use
    // the square one.
    Compatibility.viewSetBackground(_view, context.getResources().getDrawable(
        _popover ? (showNavBar() ? R.drawable.popover_background_navbar : R.drawable.popover_background)
                 : R.drawable.popover_background_square));

    if (showNavBar()) {
      // Only the phone layout dismisses on a logo tap; a popover is dismissed by touching outside
      // it.
      _header = new NavigationBar(context, _popover, !_popover && isFullScreen());
      if (!_popover) {
        _header.setOnLogoClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            QuipDialogFragment.this.dismiss();
          }
        });
      }
      _view.addView(_header, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    _outer.addView(_view);

    getDialog().setCanceledOnTouchOutside(true);

    if (_popover) {
      // With top-left gravity, the x and y set in positionDialog become offsets from the screen's
      // top-left corner.
      getDialog().getWindow().setGravity(Gravity.TOP | Gravity.LEFT);

      _arrow = new ImageView(context);
      // The arrow is added after _view so it draws over the content's edge.
      _outer.addView(_arrow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT));

      getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialogInterface) {
          // The first positioning waits until the dialog is shown, when the content has real width
          // and height.
          positionDialog();
        }
      });

      // Dismiss when a touch goes down outside of the content view.
      _outer.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //Discount padding by 1dp:
            int offset = _view.getPaddingTop() - DisplayMetrics.dp2px(1);
            float x = event.getX();
            float y = event.getY();
            if (x < offset
                || x > _view.getWidth() - offset
                || y < offset
                || y > _view.getHeight() - offset) {
              dismiss();
            }
          }
          // Returning false lets the touch reach child views as usual.
          return false;
        }
      });
    }
    return _outer;
  }

  public void setTitle(String title) {
    // _header exists only when showNavBar() was true in onCreateView; before that, or without a
    // nav bar, this does nothing.
    if (_header != null) {
      _header.setTitle(title);
    }
  }

  public void setRightButtons(View[] rightButtons) {
    if (_header != null) {
      _header.setRightButtons(rightButtons);
    }
  }

  public void setContentView(View view) {
    setContentView(view, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  /**
   * This must follow onCreateView, because _view is built there.
   */
  public void setContentView(View view, int width, int height) {
    if (!_popover && isFullScreen()) {
      height = ViewGroup.LayoutParams.MATCH_PARENT;
    }
    FrameLayout.LayoutParams params =
      new FrameLayout.LayoutParams(width, height);
    params.gravity = Gravity.TOP;
    // The top margin equals the bar height, so content starts below the header instead of under
    // it.
    params.setMargins(0, _header != null ? _header.getBarHeightPx() : 0, 0, 0);
    _view.addView(view, params);
    if (_header != null) {
      _view.updateViewLayout(_header,
                             new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
      // The header is re-sized to the content width and raised above the content added after it.
      _header.bringToFront();
    }

    // Limit non-full-screen dialogs to 3/5 of the screen height.
    if (!isFullScreen() && !isPopover()) {
      int screenHeight = view.getContext().getResources().getDisplayMetrics().heightPixels;
      _view.measure(width, height);
      // On a 1920px-tall screen, content measured taller than 1152px is capped at 1152.
      if (_view.getMeasuredHeight() > screenHeight * 3 / 5) {
        _view.getLayoutParams().height = screenHeight * 3 / 5;
      }
    }
  }

  protected void setTopDecorator(View topDecorator, int topDecoratorHeight) {
    // Any earlier decorator is removed first so only one is attached.
    if (_topDecorator != null) {
      _outer.removeView(_topDecorator);
    }
    _topDecorator = topDecorator;
    _topDecoratorHeight = topDecorator == null ? 0 : topDecoratorHeight;
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getWidth(),
        isFullScreen() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
    // _view is shifted down by the decorator height, and the decorator itself is added at the top
    // of _outer.
    params.setMargins(0, _topDecoratorHeight, 0, 0);
    _outer.updateViewLayout(_view, params);
    if (topDecorator != null) {
      _outer.addView(topDecorator, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  /**
   * Updates the height of contents in full-screen, non-popover mode.  Useful for fitting content
   * around an expanding and shrinking text input area.
   * @param view The view whose layout parameters are to be updated.
   * @param height The new height.
   */
  protected void updateContentViewHeight(View view, int height) {
    // This throws IllegalStateException for popovers, whose size and position come from
    // positionDialog.
    Preconditions.checkState(!_popover);

    if (isFullScreen()) {
      height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    FrameLayout.LayoutParams params =
      new FrameLayout.LayoutParams(getWidth(), height);
    params.gravity = Gravity.TOP;
    params.setMargins(0, _header != null ? _header.getBarHeightPx() : 0, 0, 0);
    _view.updateViewLayout(view, params);

    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        window.setLayout(getWidth(),
                         isFullScreen() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Clearing x and y puts the window back at its gravity position after the size change.
        attributes.x = 0;
        attributes.y = 0;
        window.setAttributes(attributes);
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    // Phone dialogs dock to the bottom with the phone_popover animation. Popovers are sized and
    // placed by positionDialog instead.
    if (!_popover) {
      Window window = getDialog().getWindow();
      window.setLayout(getWidth(),
                       isFullScreen() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
      window.setGravity(Gravity.BOTTOM);
      window.setWindowAnimations(R.style.phone_popover);
    }
  }

  @Override
  public void dismiss() {
    // _view is null if the view was never created, so the keyboard step is skipped then.
    if (_view != null) {
      // Hide the keyboard.
      com.syrovio.view.Keyboards.hideKeyboard(_view);
    }
    super.dismiss();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
  }

  // Positions the popover window and its arrow relative to _rect, trying the permitted
  // arrow directions in order.
  protected void positionDialog() {
    // These sizes are converted from dp on each call, so they follow the current display density.
    final int kArrowShortPx = DisplayMetrics.dp2px(24);
    final int kArrowLongPx = DisplayMetrics.dp2px(37);
    final int kArrowShortOffsetPx = DisplayMetrics.dp2px(11);
    final int kArrowCornerPaddingPx = DisplayMetrics.dp2px(11);

    Preconditions.checkState(_popover);

    Dialog dialog = getDialog();
    // The method returns quietly when there is no dialog or context yet, such as when updateTarget
    // is called before showing.
    if (dialog == null) return;

    Context context = getDialog().getContext();
    if (context == null) return;

    // The arrow is created here if missing so the code below never calls methods on null.
    if (_arrow == null) {
      _arrow = new ImageView(context);
    }
    android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();

    // This throws if setVisibleHeight was never called with a non-zero value.
    Preconditions.checkState(_visibleHeight != 0);

    Window window = getDialog().getWindow();
    WindowManager.LayoutParams params = window.getAttributes();

    int arrowPaddingLeft = 0;
    int arrowPaddingTop = 0;

    ArrowDirection arrowDirection = null;
    // The first candidate that passes both its arrow-offset check and its room check wins. Values
    // set for rejected candidates are overwritten by later ones or reset in the fallback.
    for (ArrowDirection candidateDirection : _arrowDirections) {
      final int viewHeight = _view.getHeight();
      if (candidateDirection == ArrowDirection.UP || candidateDirection == ArrowDirection.DOWN) {
        // The view is centred on the target and kept on screen. With density 2, a target centre of
        // 500 and a view width of 400, x is 300. The arrow offset is then 500 - 300 - 37 = 163,
        // which lies within the allowed 22..304.
        params.x = Math.max(0, _rect.centerX() - _view.getWidth() / 2);
        if (params.x + _view.getWidth() > metrics.widthPixels) {
          params.x = Math.max(0, metrics.widthPixels - _view.getWidth());
        }

        int offset = _rect.centerX() - params.x - kArrowLongPx / 2;
        if (offset < kArrowCornerPaddingPx
            || offset > _view.getWidth() - kArrowLongPx - kArrowCornerPaddingPx) {
          continue;
        }
        arrowPaddingLeft = offset;

      } else {
        // The view is centred vertically on the target, then clamped so it stays within
        // _visibleHeight, including its padding.
        params.y = Math.max(0, _rect.centerY() - _view.getHeight() / 2 - _view.getPaddingTop());

        // Account for padding around the fragment
        int padding = _view.getPaddingTop() + _view.getPaddingBottom();
        if (params.y + _view.getHeight() + padding > _visibleHeight) {
          params.y = Math.max(0, _visibleHeight - _view.getHeight());
        }

        arrowPaddingTop = _rect.centerY() - params.y - kArrowLongPx / 2;
        // The arrow must sit at least 41dp plus the corner padding below the top, and clear of the
        // bottom corner; otherwise this direction is skipped.
        if (arrowPaddingTop < DisplayMetrics.dp2px(41) + kArrowCornerPaddingPx
            || arrowPaddingTop > viewHeight - kArrowLongPx - kArrowCornerPaddingPx) {
          continue;
        }
      }

      if (candidateDirection == ArrowDirection.UP && _rect.bottom + viewHeight <= _visibleHeight) {
        params.y = _rect.bottom;
        _arrow.setImageResource(showNavBar() ? R.drawable.popover_arrow_top_toolbar : R.drawable.popover_arrow_top);
        // A negative padding raises the arrow 11dp above the content's top edge, toward the target
        // below it.
        arrowPaddingTop = -kArrowShortOffsetPx;

      } else if (candidateDirection == ArrowDirection.DOWN && _rect.top - viewHeight >= 0) {
        params.y = _rect.top - viewHeight;
        _arrow.setImageResource(R.drawable.popover_arrow_bottom_light);
        // The arrow starts 13dp (24 minus 11) above the bottom of the view, so it overhangs the
        // target below the view.
        arrowPaddingTop = viewHeight - (kArrowShortPx - kArrowShortOffsetPx);

      } else if (candidateDirection == ArrowDirection.LEFT && _rect.right + _view.getWidth() <= metrics.widthPixels) {
        // LEFT places the view to the right of the target, so the arrow points left at it.
        params.x = _rect.right;
        _arrow.setImageResource(R.drawable.popover_arrow_left_light);
        arrowPaddingLeft = -kArrowShortOffsetPx;

      } else if (candidateDirection == ArrowDirection.RIGHT && _rect.left - _view.getWidth() >= 0) {
        // RIGHT places the view to the left of the target, so the arrow points right at it.
        params.x = _rect.left - _view.getWidth();
        _arrow.setImageResource(R.drawable.popover_arrow_right_light);
        arrowPaddingLeft = _view.getWidth() - (kArrowShortPx - kArrowShortOffsetPx);

      } else {
        continue;
      }

      arrowDirection = candidateDirection;
      break;
    }

    if (arrowDirection == null) {
      // No direction fits; fall back to the unanchored gravity without an arrow.
      params.x = 0;
      params.y = 0;
      params.gravity = _unanchoredPopoverGravity;
      _arrow.setVisibility(View.GONE);
    } else {
      params.gravity = Gravity.TOP | Gravity.LEFT;
      _arrow.setVisibility(View.VISIBLE);
      _arrow.setPadding(arrowPaddingLeft, arrowPaddingTop, 0, 0);
    }

    // Setting the attributes moves the window, which has top-left gravity when an arrow is shown.
    window.setAttributes(params);
  }
}
