/*
 * Base drawable for pictures of one or more users. It chooses a picture grid spec from square
 * bounds, listens to each user while visible, and asks its subclass to rebuild through
 * updateDrawable. Bounds changes, becoming visible, object changes and loaded pictures all lead to
 * updateDrawable. The two callbacks also call invalidateSelf so the new picture is drawn.
 * Subclasses read _users and _size inside updateDrawable.
 */
package com.syrovio.ui;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbUser;
import com.syrovio.model.ProfilePictureCache;
import com.syrovio.model.SyncerManager;

import java.util.List;

public abstract class UserDrawable extends Drawable
        implements DbObject.Listener, ProfilePictureCache.Listener {
    private static final String TAG = Logging.tag(UserDrawable.class);

    /**
     * The list is kept as passed in and is shared with subclasses.
     */
    final List<DbUser> _users;
    /**
     * LARGE is used until the first bounds change picks a spec.
     */
    ProfilePictureCache.GridSpec _size = ProfilePictureCache.GridSpec.LARGE;

    public UserDrawable(List<DbUser> user) {
        super();
        _users = user;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // _size is updated before updateDrawable so the subclass loads the picture for the new
        // bounds.
        _size = getSize(bounds.width(), bounds.height());

        updateDrawable();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        for (DbUser user : _users) {
            if (visible) {
                user.addObjectListener(this);
            } else {
                // Removal is skipped when SyncerManager.get returns null for the user's id.
                if (SyncerManager.get(user.getUserId()) != null) {
                    user.removeObjectListener(this);
                }
            }
        }

        if (visible) {
            // Refreshing on becoming visible picks up changes made while no listener was
            // registered.
            updateDrawable();
        }

        return super.setVisible(visible, restart);
    }

    /**
     * Picks the spec whose sizePx equals the width exactly, checking from LARGE down to SMALL. For
     * example, a width equal to MEDIUM.sizePx gives MEDIUM. Non-square bounds or a width one pixel
     * off every size are logged and fall back to LARGE.
     */
    private static ProfilePictureCache.GridSpec getSize(int width, int height) {
        if (width != height) {
            Logging.logException(
                    TAG, new IllegalStateException("Non square image (" + width + ", " + height + ")"));
            return ProfilePictureCache.GridSpec.LARGE;
        }

        ProfilePictureCache.GridSpec L = ProfilePictureCache.GridSpec.LARGE;
        ProfilePictureCache.GridSpec LL = ProfilePictureCache.GridSpec.LARGISH;
        ProfilePictureCache.GridSpec M = ProfilePictureCache.GridSpec.MEDIUM;
        ProfilePictureCache.GridSpec SL = ProfilePictureCache.GridSpec.SMALLISH;
        ProfilePictureCache.GridSpec S = ProfilePictureCache.GridSpec.SMALL;

        if (width == L.sizePx) {
            return L;
        } else if (width == LL.sizePx) {
            return LL;
        } else if (width == M.sizePx) {
            return M;
        } else if (width == SL.sizePx) {
            return SL;
        } else if (width == S.sizePx) {
            return S;
        } else {
            Logging.logException(TAG, new IllegalStateException("Invalid image width " + width));
            return ProfilePictureCache.GridSpec.LARGE;
        }
    }

    /**
     * Subclasses rebuild their cached picture here; this runs on bounds changes, on becoming
     * visible, and from both callbacks below.
     */
    protected abstract void updateDrawable();

    @Override
    public void objectChanged(ByteString id) {
        // The id is ignored; any change to a listened user triggers a rebuild and a redraw.
        updateDrawable();
        invalidateSelf();
    }

    @Override
    public void loadedPicture() {
        // Called when a requested picture arrives, so the drawable can replace what it drew before
        // the picture was available.
        updateDrawable();
        invalidateSelf();
    }
}
