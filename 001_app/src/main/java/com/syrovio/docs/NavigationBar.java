package com.syrovio.docs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.syrovio.core.Compatibility;
import com.syrovio.core.Dimens;
import com.syrovio.core.QuipSearchView;
import com.syrovio.core.RoundedBitmapDrawable;
import com.syrovio.core.Search;
import com.syrovio.core.Typefaces;
import com.syrovio.quip.R;

/**
 * A vertical stack of the bar and a drop-shadow strip below it. The bar holds a left container
 * (back arrow, optional logo, title) and a right-aligned container for buttons and an optional
 * search view.
 */
public class NavigationBar extends LinearLayout
    implements SearchView.OnCloseListener, View.OnClickListener, View.OnLayoutChangeListener {
  private static final String TAG = "NavigationBar";
  private static final int kTitleRightPaddingDp = 10;

  private final FrameLayout _bar;
  private final ImageView _logo;
  private final ImageView _backArrow;
  private final LinearLayout _leftButton;
  private final LinearLayout _rightButtons;
  private final int _shadowHeightPx;

  private int _barHeightPx;
  private QuipSearchView _search;
  private int _searchMaxWidth;
  private TextView _title;

  public NavigationBar(Context context, boolean roundCorners, boolean showLogo) {
    super(context);

    setOrientation(VERTICAL);

    // Heights come from the drawables' intrinsic heights, so the bar follows the artwork size.
    _barHeightPx = getResources().getDrawable(R.drawable.toolbar_bg).getIntrinsicHeight();
    _shadowHeightPx = getResources().getDrawable(R.drawable.toolbar_shadow_bg).getIntrinsicHeight();

    // With rounded corners, a solid color layer fills in the bottom of the bar so that only the
    // top corners appear rounded.
    _bar = new FrameLayout(context);
    if (roundCorners) {
      // Assumes toolbar_bg is a bitmap drawable; any other drawable type throws ClassCastException
      // here.
      BitmapDrawable topBar = (BitmapDrawable) getResources().getDrawable(R.drawable.toolbar_bg);
      RoundedBitmapDrawable top = new RoundedBitmapDrawable(getResources(), topBar.getBitmap());
      top.setRadius(Dimens.size(R.dimen.navbar_corner_radius));
      Drawable bottom = new ColorDrawable(getResources().getColor(R.color.navigation_bar_blue));
      LayerDrawable background = new LayerDrawable(new Drawable[] { bottom, top });
      // The color layer is inset from the top by the bar height minus popover_inset_height, so it
      // covers only that bottom strip. For a 48px bar and an 8px inset height, it fills the bottom
      // 8px.
      background.setLayerInset(0, 0, _barHeightPx - Dimens.size(R.dimen.popover_inset_height), 0, 0);
      Compatibility.viewSetBackground(_bar, background);
    } else {
      _bar.setBackgroundResource(R.drawable.toolbar_bg);
    }

    // Add a back arrow.
    _backArrow = new ImageView(context);
    _backArrow.setScaleType(ImageView.ScaleType.CENTER);
    LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.MATCH_PARENT);

    _backArrow.setImageResource(R.drawable.ic_ab_back_holo_dark);

    // INVISIBLE rather than GONE keeps the arrow's width reserved; setOnLogoClickListener depends
    // on this starting state.
    _backArrow.setVisibility(View.INVISIBLE);

    // Add the Quip logo.
    _logo = new ImageView(context);
    _logo.setImageResource(R.drawable.icon_quiplogo);

    // Add a container that holds the back arrow, the optional logo and the title. This
    // is what gets a pressed background.
    _leftButton = new LinearLayout(context);
    _leftButton.setOrientation(LinearLayout.HORIZONTAL);
    _leftButton.addView(_backArrow, backParams);
    // The logo view exists either way; when it is not added it is never laid out, so its width
    // counts as 0 below.
    if (showLogo) {
      int size = Dimens.size(R.dimen.navbar_logo_size);
      LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(size, size);
      logoParams.gravity = Gravity.CENTER;
      _leftButton.addView(_logo, logoParams);
    }
    _leftButton.setBackgroundResource(R.drawable.action_bar_button_background);

    // The left container wraps its content horizontally, stretches from top to
    // bottom and sits at the left edge of the bar.
    FrameLayout.LayoutParams leftButtonParams = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
    leftButtonParams.gravity = Gravity.LEFT;

    // Set the title to either the activity label or an empty string if the context
    // is not an activity.
    String title = "";
    if (context instanceof Activity) {
      PackageManager packageManager = context.getPackageManager();
      // Uses the runtime class of the context, so the activity must be declared under that exact
      // class name; otherwise the title stays empty after a warning.
      ComponentName componentName = new ComponentName(context, context.getClass());

      ActivityInfo activityInfo = null;
      try {
        activityInfo = packageManager.getActivityInfo(componentName, 0);
      } catch (PackageManager.NameNotFoundException e) {
        Log.w(TAG, "Could not determine activity info: " + componentName);
      }

      if (activityInfo != null) {
        title = activityInfo.loadLabel(packageManager).toString();
      }
    }
    setTitle(title);

    // Add a container for the right-hand buttons, aligned to the right edge of the bar.
    _rightButtons = new LinearLayout(context);
    _rightButtons.setOrientation(LinearLayout.HORIZONTAL);
    FrameLayout.LayoutParams rightButtonsParams = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
    rightButtonsParams.gravity = Gravity.RIGHT;

    _bar.addView(_leftButton, leftButtonParams);
    _bar.addView(_rightButtons, rightButtonsParams);

    View shadow = new View(context);
    shadow.setBackgroundResource(R.drawable.toolbar_shadow_bg);

    // Put the bar above the shadow view.
    addView(_bar, LayoutParams.MATCH_PARENT, _barHeightPx);
    addView(shadow, LayoutParams.MATCH_PARENT, _shadowHeightPx);

    // Clear out the background.
    Compatibility.viewSetBackground(this, new ColorDrawable(Color.TRANSPARENT));
  }


  /**
   * @return The height of the bar portion, i.e. the bit that has text and icons.
   */
  public int getBarHeightPx() {
    return _barHeightPx;
  }

  /**
   * @return The total height including the drop shadow at the bottom.
   */
  public int getTotalHeightPx() {
    return _barHeightPx + _shadowHeightPx;
  }

  /**
   * Idempotent: later calls return the same view. Index 0 puts it left of the other right-hand
   * buttons, and the zero width with weight 1 gives it the container's spare room.
   */
  public QuipSearchView addSearchView() {
    if (_search == null) {
      _search = new QuipSearchView(getContext());
      Search.customizeSearchView(_search, Search.Style.DARK);
      _search.setImeOptions(EditorInfo.IME_ACTION_NONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

      _search.setSuggestionsAdapter(null);

      _search.setOnSearchClickListener(this);
      _search.setOnCloseListener(this);
      _search.setLayoutParams(
          new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
      _search.addOnLayoutChangeListener(this);

      _rightButtons.addView(_search, 0);
    }

    return _search;
  }

  @Override
  public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
      int oldTop, int oldRight, int oldBottom) {
    // Give the search view a fixed max-width on every layout pass, based on the space left
    // over by the other views in the bar.
    if (_search != null) {
      // Bar width minus the arrow and logo, minus the right buttons other than search; the title
      // is not counted. With a 1080px bar, 96px arrow, 72px logo and 600px of right buttons of
      // which search is 400, the limit is 1080 - 168 - 200 = 712.
      int searchMaxWidth = _bar.getWidth() - (_backArrow.getWidth() + _logo.getWidth())
          - (_rightButtons.getWidth() - _search.getWidth());
      // Applying only changed values keeps setMaxWidth's own relayout from repeating this work on
      // every pass.
      if (_searchMaxWidth != searchMaxWidth) {
        _searchMaxWidth = searchMaxWidth;
        _search.setMaxWidth(searchMaxWidth);
      }
    }
  }

  public void setRightHandPadding(int paddingPx) {
    _rightButtons.setPadding(_rightButtons.getPaddingLeft(), _rightButtons.getPaddingTop(),
        paddingPx, _rightButtons.getPaddingBottom());
  }

  public void setOnLogoClickListener(final OnClickListener listener) {
    // May be called only once; a second call throws IllegalArgumentException because the arrow is
    // already visible.
    Preconditions.checkArgument(_backArrow.getVisibility() == View.INVISIBLE);
    _backArrow.setVisibility(View.VISIBLE);

    _leftButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener receives the NavigationBar itself, not the inner container that was tapped.
        listener.onClick(NavigationBar.this);
      }
    });
  }

  @Override
  public void onClick(View v) {
    // Registered only as the search-open listener. The title is hidden while search is expanded,
    // and the width limit is recomputed at once rather than on the next layout pass.
    if (_search != null && !_search.isIconified() && _title != null) {
      _title.setVisibility(View.GONE);
      onLayoutChange(this, 0, 0, 0, 0, 0, 0, 0, 0);
    }
  }

  @Override
  public boolean onClose() {
    if (_title != null) {
      _title.setVisibility(View.VISIBLE);
    }
    // Returning false lets the SearchView carry out its default collapse.
    return false;
  }

  public void setTitle(String title) {
    // Created lazily; the constructor makes the first call.
    if (_title == null) {
      _title = new TextView(getContext());
      _title.setTypeface(Typefaces.Roboto.kMedium);

      // getDimension already returns pixels, so the size is applied in PX units.
      _title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          getResources().getDimension(R.dimen.navbar_title_text_size));
      _title.setTextColor(Color.WHITE);
      _title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
      _title.setMaxLines(1);
      _title.setEllipsize(TextUtils.TruncateAt.END);
      _title.setPadding(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
          kTitleRightPaddingDp, getResources().getDisplayMetrics()), 0);
      _leftButton.addView(_title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
          LayoutParams.MATCH_PARENT));
    }

    _title.setText(title);
  }

  /** Replaces the logo next to the back arrow (a folder screen shows its folder icon there). */
  public void setLogo(int resId) {
    _logo.setImageResource(resId);
  }

  public void setLogo(android.graphics.Bitmap bitmap) {
    _logo.setImageBitmap(bitmap);
  }

  public void setTitle(int resId) {
    setTitle(getResources().getString(resId));
  }

  public void setRightButtons(View[] buttons) {
    // Only one call is allowed, and only before addSearchView, since the search view also lives in
    // _rightButtons. A null entry throws after the earlier buttons have already been added.
    Preconditions.checkState(_rightButtons.getChildCount() == 0);

    for (View button : buttons) {
      Preconditions.checkNotNull(button);
      _rightButtons.addView(button, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }
    requestLayout();
    invalidate();
  }
}
