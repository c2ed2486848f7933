/*
 * Draws one folder tile: a layered folder graphic tinted with the folder's color, the title on
 * top, and a centered badge marking the folder as shared or private. The view is bound either to a
 * full folder model through setFolder or to a plain item through setDbObjectWrapper, which first
 * drops any folder binding. While it is bound to a folder it listens to that folder's child list
 * and rebuilds itself from the model on each change.
 */
package com.syrovio.docs;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrovio.model.FolderModel2;
import com.syrovio.model.ItemList;
import app.ui3.ScreenDensity;
import androidx.core.content.res.ResourcesCompat;
import app.proto.FolderType;
import app.proto.HighlightColor;
import app.proto.ResetMode;
import app.proto.ChangeLog;
import app.proto.Visibility;
import app.config.DrawableIds;
import app.config.StringIds;
import app.text3.TypefaceRegistry;
import com.syrovio.model.Colors;
import com.syrovio.model.DbObjectWrapper;
import app.ui.util.ViewUtils;

/**
 * Displays a folder as a tinted folder graphic with its title and a
 * private/shared badge.
 */
public class FolderItemView extends FrameLayout implements ItemList.Listener {
  
  private final ImageView iconView;
  private final TextView titleView;
  private final LinearLayout contentLayout;
  private final ImageView badgeView;
  private FolderModel2 folder;

  public FolderItemView(Context context) {
    super(context);

    Drawable drawable = buildTintedBackground(HighlightColor.MANILA);
    iconView = new ImageView(context);
    iconView.setImageDrawable(drawable);

    titleView = new TextView(context);
    // The title area is capped at 80% of the graphic's intrinsic size. For example, a 200 by 150
    // px graphic allows a title area of at most 160 by 120 px.
    titleView.setMaxWidth(drawable.getIntrinsicWidth() * 8 / 10);
    titleView.setMaxHeight(drawable.getIntrinsicHeight() * 8 / 10);
    titleView.setMaxLines(3);
    titleView.setEllipsize(TextUtils.TruncateAt.END);
    titleView.setGravity(Gravity.CENTER_HORIZONTAL);
    titleView.setTextColor(Colors.res(StringIds.folderTitle));
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    titleView.setTypeface(TypefaceRegistry.SystemFonts.medium);

    contentLayout = new LinearLayout(context);
    contentLayout.setOrientation(LinearLayout.VERTICAL);
    contentLayout.addView(titleView);
    // Padding is given in dp and converted to pixels for the current density.
    contentLayout.setPadding(ScreenDensity.dpToPx(24), ScreenDensity.dpToPx(22), ScreenDensity.dpToPx(20), 0);

    badgeView = new ImageView(context);
    badgeView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    badgeView.setVisibility(GONE);
    addView(iconView);
    addView(contentLayout);
    addView(badgeView);
  }

  /**
   * Loads the folder layer list and tints only layers 0 and 2 with the folder color, leaving layer
   * 1 as drawn. SRC_ATOP keeps each layer's shape while replacing its color, and mutate() gives
   * each layer its own state so the tint does not spread to other drawables from the same
   * resource.
   */
  private Drawable buildTintedBackground(HighlightColor proto) {
    LayerDrawable cardboardBox = (LayerDrawable) ResourcesCompat.getDrawable(
        getResources(), DrawableIds.folderBackground, null);
    cardboardBox.getDrawable(0).mutate().setColorFilter(
        new PorterDuffColorFilter(Colors.folderColor(proto), PorterDuff.Mode.SRC_ATOP));
    cardboardBox.getDrawable(2).mutate().setColorFilter(
        new PorterDuffColorFilter(Colors.folderColor(proto), PorterDuff.Mode.SRC_ATOP));
    return cardboardBox;
  }

  /**
   * Rebinding the same folder re-reads its data, and the unregister then register inside setFolder
   * leaves a single registration.
   */
  @Override
  public void onUpdate(ChangeLog.ChangeSet.FolderListener change) {
    // Redraw the view with the changed folder.
    setFolder(folder);
  }

  public FolderModel2 getFolder() {
    return folder;
  }
  
  public void setDbObjectWrapper(DbObjectWrapper item) {
    // Detaching first stops a previously bound folder's changes from redrawing over the item shown
    // here.
    setFolder(null);
    iconView.setImageDrawable(buildTintedBackground(HighlightColor.MANILA));
    contentLayout.setVisibility(View.VISIBLE);
    titleView.setText(item.getTitle());
    // resId stays 0 for wrapper classes other than SHARED and PRIVATE, and the badge is then
    // hidden.
    int resId = 0;
    if (item.getWrapperClass() != null) {
      switch(item.getWrapperClass()) {
        case SHARED:
          resId = DrawableIds.sharedBadge;
          break;
        case PRIVATE:
          resId = DrawableIds.privateBadge;
          break;
      }
      badgeView.setImageResource(resId);
    }
    badgeView.setVisibility(ViewUtils.toVisibility(resId != 0 && item.getWrapperClass() != null));
    invalidate();
  }

  public void setFolder(FolderModel2 folderWrapper) {
    // Unregistering from the previous folder ensures that only the current folder's changes
    // trigger redraws.
    if (folder != null) {
      folder.getChildren2().unregisterListener(this);
    }
    folder = folderWrapper;
    // A missing or still-loading folder shows the plain manila graphic with no title or badge.
    if (folder == null || folder.isLoading()) {
      iconView.setImageDrawable(buildTintedBackground(HighlightColor.MANILA));
      contentLayout.setVisibility(View.GONE);
      titleView.setText("");
      badgeView.setVisibility(View.GONE);
    } else {
      iconView.setImageDrawable(buildTintedBackground(((ChangeLog.ChatData) folder.getProto2()).getColor()));
      contentLayout.setVisibility(View.VISIBLE);
      titleView.setText(folder.getDescription());
      // Shared folders show the private badge when their reset mode is RESET and the shared badge
      // otherwise. Non-shared folders get the private badge only if they are PERSONAL.
      if (((ChangeLog.ChatData) folder.getProto2()).getVisibility() == app.proto.Visibility.SHARED) {
        badgeView.setVisibility(View.VISIBLE);
        if (((ChangeLog.ChatData) folder.getProto2()).getResetMode() == ResetMode.RESET) {
          badgeView.setImageResource(DrawableIds.privateBadge);
        } else {
          badgeView.setImageResource(DrawableIds.sharedBadge);
        }
      } else if (((ChangeLog.ChatData) folder.getProto2()).getFolderType() == FolderType.PERSONAL) {
        badgeView.setVisibility(View.VISIBLE);
        badgeView.setImageResource(DrawableIds.privateBadge);
      } else{
        badgeView.setVisibility(View.GONE);
      }
    }
    // A loading folder is registered too, so a later change on its child list runs setFolder again
    // and can show the loaded data.
    if (folder != null) {
      folder.getChildren2().registerListener(this);
    }
    invalidate();
  }
}
