/*
 * Chooses a profile-picture grid size from the drawable's square bounds and asks the subclass to
 * rebuild its content through updateDrawable. While visible it listens for changes to each of its
 * users. User changes and picture loads both trigger a rebuild followed by a redraw.
 */
package com.syrovio.docview.ui;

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
     * Stays LARGE until the first onBoundsChange; after that it is recomputed on every bounds
     * change.
     */
    ProfilePictureCache.GridSpec _size = ProfilePictureCache.GridSpec.LARGE;
    /**
     * Holds the caller's list reference, so it is the same list walked on each setVisible call.
     */
    final List<DbUser> _users;

    protected abstract void updateDrawable();

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The size is stored before updateDrawable runs, so the subclass builds its content at the
        // new size.
        _size = getSize(bounds.width(), bounds.height());
        updateDrawable();
    }
    
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // Showing the drawable adds this listener to every user. Hiding it removes the listener
        // only for users whose id SyncerManager.get resolves to non-null; other users keep it.
        for (DbUser u : _users) {
            if (visible)
                u.addObjectListener(this);
            else if (SyncerManager.get(u.getUserId()) != null)
                u.removeObjectListener(this);
        }
        // The content is rebuilt on each show, but hiding does not rebuild.
        if (visible) {
            updateDrawable();
        }
        // Drawable.setVisible reports whether the visibility actually changed, and that result is
        // passed back unchanged.
        return super.setVisible(visible, restart);
    }

    public UserDrawable(List<DbUser> users) {
        _users = users;
    }

    /**
     * The width is checked against the sizePx of each GridSpec in turn: LARGE, LARGISH, MEDIUM,
     * SMALLISH, then SMALL. The first match wins. Non-square bounds, such as 100x80, are logged
     * and fall back to LARGE before any width is checked. A square width that matches no GridSpec
     * is also logged and falls back to LARGE.
     */
    private static ProfilePictureCache.GridSpec getSize(int w, int h) {
        ProfilePictureCache.GridSpec size;
        if (w != h) {
            Logging.logException(TAG, new IllegalStateException("Non square image ("
                           + w + ", " + h +")"));
            size = ProfilePictureCache.GridSpec.LARGE;
        } else if (w == ProfilePictureCache.GridSpec.LARGE.sizePx) {
            size = ProfilePictureCache.GridSpec.LARGE;
        } else if (w == ProfilePictureCache.GridSpec.LARGISH.sizePx) {
            size = ProfilePictureCache.GridSpec.LARGISH;
        } else if (w == ProfilePictureCache.GridSpec.MEDIUM.sizePx) {
            size = ProfilePictureCache.GridSpec.MEDIUM;
        } else if (w == ProfilePictureCache.GridSpec.SMALLISH.sizePx) {
            size = ProfilePictureCache.GridSpec.SMALLISH;
        } else if (w == ProfilePictureCache.GridSpec.SMALL.sizePx) {
            size = ProfilePictureCache.GridSpec.SMALL;
        } else {
            Logging.logException(TAG, new IllegalStateException("Invalid image width " + w));
            size = ProfilePictureCache.GridSpec.LARGE;
        }
        return size;
    }

    @Override
    public void objectChanged(ByteString objectId) {
        // The content is rebuilt before invalidateSelf, so the redraw it requests picks up the
        // changed user data.
        updateDrawable();
        invalidateSelf();
    }

    @Override
    public void loadedPicture() {
        updateDrawable();
        invalidateSelf();
    }
}
