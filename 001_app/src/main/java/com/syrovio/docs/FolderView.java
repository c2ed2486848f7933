/*
 * Draws a folder thumbnail: a color-tinted folder image, the title over it, and an optional badge
 * for shared, restricted or personal folders. It can show either a DbFolder or a plain wrapper
 * that has only a title and a class. For a bound folder, it listens to the folder's member index
 * and rebuilds itself from the folder on each change. The listener follows the binding: rebinding
 * removes it from the old folder first, detaching removes it, and attaching rebinds the current
 * folder, which adds it again.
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

import androidx.core.content.res.ResourcesCompat;

import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.core.text.Typefaces;
import com.syrovio.model.Colors;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbObjectWrapper;
import com.syrovio.model.Index;
import com.syrovio.proto.folders;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;
import com.syrovio.view.Views;

public class FolderView extends FrameLayout implements Index.Listener {
    private final TextView _title;
    private final LinearLayout _titles;
    private final ImageView _image;
    private final ImageView _badge;
    /**
     * Null while a wrapper or nothing is shown; otherwise it is the folder whose member index this
     * view listens to.
     */
    private DbFolder _folder;

    public FolderView(Context context) {
        super(context);

        // The manila thumbnail also sizes the title box: integer math gives 80% of its intrinsic
        // size, so a 200 px wide image allows a title 160 px wide.
        Drawable smallThumbnail = getFolderSmallThumbnail(folders.FolderEnum.Color.MANILA);
        _image = new ImageView(context);
        _image.setImageDrawable(smallThumbnail);

        _title = new TextView(context);
        _title.setMaxWidth(smallThumbnail.getIntrinsicWidth() * 8 / 10);
        _title.setMaxHeight(smallThumbnail.getIntrinsicHeight() * 8 / 10);
        _title.setMaxLines(3);
        _title.setEllipsize(TextUtils.TruncateAt.END);
        _title.setGravity(Gravity.CENTER_HORIZONTAL);
        _title.setTextColor(Colors.res(R.color.quip_black));
        _title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        _title.setTypeface(Typefaces.Roboto.MEDIUM);
        _titles = new LinearLayout(context);
        _titles.setOrientation(LinearLayout.VERTICAL);
        _titles.addView(_title);
        // The padding is 24 dp on the left, 22 dp on top, 20 dp on the right and none at the
        // bottom, which places the title on the folder face.
        _titles.setPadding(
                DisplayMetrics.dp2px(24),
                DisplayMetrics.dp2px(22),
                DisplayMetrics.dp2px(20),
                0);

        _badge = new ImageView(context);
        _badge.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        _badge.setVisibility(View.GONE);

        // The order of addView sets the stacking: the image at the bottom, the title above it, and
        // the centered badge on top.
        addView(_image);
        addView(_titles);
        addView(_badge);
    }

    public void setFolder(DbFolder folder) {
        // The listener is removed from the old folder before the swap, so that folder's changes
        // stop rebinding this view. Passing the same folder again, as indexChanged does, removes
        // and then re-adds it.
        if (_folder != null) {
            _folder.getMembers().removeIndexListener(this);
        }
        _folder = folder;
        // A null or still-loading folder shows a blank manila folder with no title and no badge.
        if (_folder == null || _folder.isLoading()) {
            _image.setImageDrawable(getFolderSmallThumbnail(folders.FolderEnum.Color.MANILA));
            _titles.setVisibility(View.GONE);
            _title.setText("");
            _badge.setVisibility(View.GONE);
        } else {
            _image.setImageDrawable(getFolderSmallThumbnail(_folder.getProto().getColor()));
            _titles.setVisibility(View.VISIBLE);
            _title.setText(_folder.getTitle());

            // A shared folder gets the restricted badge when its inherit mode is RESET and the
            // shared badge otherwise; a personal-class folder gets the restricted badge; any other
            // folder gets none.
            if (_folder.getProto().getFolderType() == folders.FolderEnum.Type.SHARED) {
                _badge.setVisibility(View.VISIBLE);
                if (_folder.getProto().getInheritMode() == folders.FolderEnum.InheritMode.RESET) {
                    _badge.setImageResource(R.drawable.folder_thumbnail_modifier_restricted);
                } else {
                    _badge.setImageResource(R.drawable.folder_thumbnail_modifier_shared);
                }
            } else if (_folder.getProto().getFolderClass() == folders.FolderEnum.Class.PERSONAL) {
                _badge.setVisibility(View.VISIBLE);
                _badge.setImageResource(R.drawable.folder_thumbnail_modifier_restricted);
            } else {
                _badge.setVisibility(View.GONE);
            }
        }
        if (_folder != null) {
            // The listener is added even while the folder is loading, so later changes to its
            // member index rebind the view.
            _folder.getMembers().addIndexListener(this);
        }
        invalidate();
    }

    /**
     * Always manila. A resId of 0 means no badge. The folder is dropped first, so a change to an
     * earlier folder no longer redraws over the wrapper.
     */
    public void setDbObjectWrapper(DbObjectWrapper fileWrapper) {
        setFolder(null);
        _image.setImageDrawable(getFolderSmallThumbnail(folders.FolderEnum.Color.MANILA));
        _titles.setVisibility(View.VISIBLE);
        _title.setText(fileWrapper.getTitle());

        final int resId;
        // A null wrapper class and any class without a case both end with resId 0, which hides the
        // badge below.
        if (fileWrapper.getWrapperClass() != null) {
            switch (fileWrapper.getWrapperClass()) {
                case SHARED:
                    resId = R.drawable.folder_thumbnail_modifier_shared;
                    break;
                case PRIVATE:
                    resId = R.drawable.folder_thumbnail_modifier_restricted;
                    break;
                default:
                    resId = 0;
                    break;
            }
            _badge.setImageResource(resId);
        } else {
            resId = 0;
        }
        _badge.setVisibility(Views.visible(resId != 0 && fileWrapper.getWrapperClass() != null));
        invalidate();
    }

    private Drawable getFolderSmallThumbnail(folders.FolderEnum.Color color) {
        // Each call loads a fresh layered drawable. Layers 0 and 2 are tinted with the folder
        // color through SRC_ATOP, and layer 1 keeps its own colors. mutate keeps the tint from
        // reaching other drawables that share the same resource state.
        LayerDrawable drawable = (LayerDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.folder_small_thumbnail, null);

        final PorterDuffColorFilter shadowFilter = new PorterDuffColorFilter(Colors.folderColor(color), PorterDuff.Mode.SRC_ATOP);
        drawable.getDrawable(0).mutate().setColorFilter(shadowFilter);
        drawable.getDrawable(2).mutate().setColorFilter(shadowFilter);

        return drawable;
    }

    @Override
    public void indexChanged(final syncer.ChangesData.Index object) {
        // Any index change rebuilds the whole view from the current folder.
        setFolder(_folder);
    }

    public DbFolder getFolder() {
        return _folder;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (_folder != null) {
            // Rebinding re-adds the listener that detaching removed, and it refreshes any change
            // made while the view was detached.
            setFolder(_folder);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (_folder != null) {
            // Only the listener is dropped; _folder stays set so that attaching again can restore
            // it.
            _folder.getMembers().removeIndexListener(this);
        }
    }
}
