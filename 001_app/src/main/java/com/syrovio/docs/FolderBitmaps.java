/*
 * Builds a tinted folder bitmap for every folder color on a background thread and serves them from
 * two static maps of futures. loadResourcesAsync queues work on one single-thread executor. First
 * come two tasks that decode the drawables and invert the masks. Then come per-color tasks that
 * wait on those results and composite them through layerMasks. The getters block on the stored
 * future, so loadResourcesAsync must run first. Until then a lookup finds no future, and the
 * resulting exception is caught, logged and turned into null.
 */
package com.syrovio.docs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.common.base.Preconditions;
import com.syrovio.docs.App;
import com.syrovio.boot.Assets;
import com.syrovio.boot.Logging;
import com.google.common.collect.Maps;
import com.syrovio.model.Colors;
import com.syrovio.proto.folders;
import com.syrovio.quip_dev.R;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The class responsible for creating and serving bitmaps for various folder
 * icons of a given color.
 */
public class FolderBitmaps {
    /**
     * Tag passed to Logging when a getter's future lookup or wait fails.
     */
    private final static String TAG = "FolderBitmaps";

    /**
     * Resolved bitmaps for folder icon inside the circular toolbar icon. This map is populated
     * asynchronously and callers should call Future.get().
     */

    private static final Map<folders.FolderEnum.Color, Future<Bitmap>> kIconToolbarFolders =
        Maps.newHashMap();

    /**
     * Resolved bitmaps for the small folder thumbnail icon, made of a back and a front panel.
     */

    private static final Map<folders.FolderEnum.Color, Future<Bitmap>> kFolderSmallThumbnails =
        Maps.newHashMap();

    /**
     * Toolbar mask, already inverted, plus the icon drawn over it; one instance is shared by every
     * color's toolbar task.
     */
    static class IconToolbarFolderRes {
        public IconToolbarFolderRes(Bitmap mask, Bitmap icon) {
            this.mask = mask;
            this.icon = icon;
        }
        final Bitmap mask;
        final Bitmap icon;
    }

    /**
     * Back and front panel pairs, with both masks inverted, shared by every color's thumbnail
     * task.
     */
    static class FolderSmallThumbnailRes {
        FolderSmallThumbnailRes(
                Bitmap backMask, Bitmap back, Bitmap frontMask, Bitmap front) {
            this.backMask = backMask;
            this.back = back;
            this.frontMask = frontMask;
            this.front = front;
        }
        final Bitmap backMask;
        final Bitmap back;
        final Bitmap frontMask;
        final Bitmap front;
    }

    /**
     * Submission order matters: the single worker runs tasks first in, first out, so both resource
     * tasks finish before any color task calls get on them. This keeps those waits from blocking
     * the lone thread forever.
     */
    public static void loadResourcesAsync() {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        final Future<IconToolbarFolderRes> iconToolbarFolderRes = executorService
                .submit(new Callable<IconToolbarFolderRes>() {
                    @Override public IconToolbarFolderRes call() throws Exception {
                        return new IconToolbarFolderRes(
                                negative(getBitmap(
                                        R.drawable.icon_toolbar_folder_mask)),
                                getBitmap(
                                        R.drawable.icon_toolbar_folder));
                    }
                });
        final Future<FolderSmallThumbnailRes> folderSmallThumbnailRes = executorService
                .submit(new Callable<FolderSmallThumbnailRes>() {
                    @Override public FolderSmallThumbnailRes call() throws Exception {
                        return new FolderSmallThumbnailRes(
                                negative(getBitmap(
                                        R.drawable.folder_small_thumbnail_mask_back_panel)),
                                getBitmap(
                                        R.drawable.folder_small_thumbnail_back_panel),
                                negative(getBitmap(
                                        R.drawable.folder_small_thumbnail_mask_front_panel)),
                                getBitmap(
                                        R.drawable.folder_small_thumbnail_front_panel));
                    }
                });
        // Puts happen on the calling thread, so both maps hold a future for each enum value once
        // this method returns, even if no bitmap is ready yet.
        for (final folders.FolderEnum.Color color : folders.FolderEnum.Color.values()) {
            kIconToolbarFolders.put(color, executorService.submit(new Callable<Bitmap>() {
                @Override
                public Bitmap call() throws Exception {
                    // If loading the resources threw, get throws ExecutionException, which fails
                    // this color's future; the getter then logs it and returns null.
                    IconToolbarFolderRes res = iconToolbarFolderRes.get();
                    return layerMasks(color, res.mask, res.icon, null, null);
                }
            }));

            kFolderSmallThumbnails.put(color, executorService.submit(new Callable<Bitmap>() {
                @Override
                public Bitmap call() throws Exception {
                    FolderSmallThumbnailRes res = folderSmallThumbnailRes.get();
                    return layerMasks(
                            color, res.backMask, res.back, res.frontMask, res.front);
                }
            }));
        }
        // Shutdown still runs every queued task but accepts no new ones; calling this method again
        // makes a fresh executor and replaces the map entries.
        executorService.shutdown();
    }

    /**
     * The cast expects a BitmapDrawable; any other drawable type throws inside the submitted task
     * and surfaces through its future.
     */
    private static Bitmap getBitmap(int resId) {
        Drawable drawable = androidx.core.content.res.ResourcesCompat.getDrawable(App.get().getResources(), resId, null);
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * Blocks until this color's bitmap is composited; returns null if loading was never started or
     * failed.
     */
    public static Bitmap getIconToolbarFolder(folders.FolderEnum.Color color) {
        try {
            return kIconToolbarFolders.get(color).get();
        } catch (Exception e) {
            Logging.logException(TAG, e);
        }
        return null;
    }


    /**
     * Same blocking and null-on-failure behavior as getIconToolbarFolder, using the two-panel
     * thumbnails.
     */
    public static Bitmap getFolderSmallThumbnail(folders.FolderEnum.Color color) {
        try {
            return kFolderSmallThumbnails.get(color).get();
        } catch (Exception e) {
            Logging.logException(TAG, e);
        }
        return null;
    }

    /**
     * Applies a color mask to the base bitmap with colors defined based on the given folder's color.
     */

    private static Bitmap layerMasks(folders.FolderEnum.Color folderColor,
                              Bitmap mask1, Bitmap icon1,
                              Bitmap mask2, Bitmap icon2) {
        Preconditions.checkNotNull(folderColor);
        Preconditions.checkNotNull(mask1);
        Preconditions.checkNotNull(icon1);
        // The second mask and icon must be both present or both absent; the toolbar path passes
        // neither.
        Preconditions.checkArgument((mask2 == null) == (icon2 == null));

        // Output takes mask1's size; every layer is drawn at the origin, so anything larger is
        // clipped.
        int width = mask1.getWidth();
        int height = mask1.getHeight();
        Bitmap bmOverlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmOverlay);
        Paint paint = new Paint();
        // MULTIPLY scales the inverted mask by the folder color. A white mask pixel (255) times
        // color component c gives c, while black stays black, so only the mask's light areas take
        // the tint.
        paint.setColorFilter(
                new PorterDuffColorFilter(
                        Colors.folderColor(folderColor), PorterDuff.Mode.MULTIPLY));
        canvas.drawBitmap(mask1, 0, 0, paint);
        // The icon is drawn without the filter so its own colors sit over the tinted area.
        canvas.drawBitmap(icon1, 0, 0, null);
        if (mask2 != null) {
            // The front panel's mask and icon are layered after the back panel, so the front
            // covers it where they overlap.
            canvas.drawBitmap(mask2, 0, 0, paint);
            canvas.drawBitmap(icon2, 0, 0, null);
        }
        return Bitmap.createBitmap(bmOverlay);
    }

    private static Bitmap negative(Bitmap src) {
        ColorMatrix matrix = new ColorMatrix();
        // Each color channel becomes 255 minus itself while alpha passes through, so red 200
        // becomes 55. Turning dark mask areas light lets the multiply tint above color them.
        matrix.set(new float[] { -1, 0, 0, 0, 255, 0, -1,
                0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0 });
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        Bitmap result = Bitmap.createBitmap(
                src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, paint);
        return result;
    }
}
