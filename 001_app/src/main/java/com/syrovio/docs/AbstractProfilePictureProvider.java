/*
 * Serves a user's profile picture as a readable stream through a content provider whose authority
 * comes from the resolved provider class and whose path is the user id. openFile looks the user up
 * by the last path segment and compresses the 96-pixel picture as JPEG into the write end of a
 * pipe. It then closes that end and hands the read end to the caller. Each failure path closes the
 * descriptors it still holds and returns null.
 */
package com.syrovio.docs;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.BaseContentProvider;
import com.syrovio.model.DbUser;
import com.syrovio.model.SyncerManager;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Provides the profile picture for a particular user
 */
public abstract class AbstractProfilePictureProvider extends BaseContentProvider  {
    private static final String TAG = "ProfilePictureProvider";

    public static Uri getUri(ByteString userId) {
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(Quip.getRealClass(AbstractProfilePictureProvider.class).getName())
                .path(userId.toStringUtf8())
                .build();
    }

    public AbstractProfilePictureProvider() {
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        // Only read access is served; any other mode is logged and refused with null.
        if (!"r".equals(mode)) {
            Logging.w(TAG, "Unexpected file mode: " + mode);
            return null;
        }
        ParcelFileDescriptor[] pipe;
        try {
            pipe = ParcelFileDescriptor.createPipe();
        } catch (IOException e) {
            Logging.e(TAG, "Failed to create pipe", e);
            return null;
        }
        ByteString userId = ByteString.copyFromUtf8(uri.getLastPathSegment());
        DbUser user = (DbUser) SyncerManager.getUnsafe().getDatabase().get(userId);
        Bitmap profilePicture = user.getProfilePicture(96, null);
        if (profilePicture == null) {
            closeQuietly(pipe[0]);
            closeQuietly(pipe[1]);
            return null;
        }
        // The whole JPEG, at quality 100, is written into the pipe here on the calling thread,
        // before the read end is returned.
        boolean result = profilePicture.compress(Bitmap.CompressFormat.JPEG, 100,
                new FileOutputStream(pipe[1].getFileDescriptor()));
        try {
            // Closing the write end lets the reader reach end of stream after the image bytes; if
            // that fails, the read end is closed too because the caller will never receive it.
            pipe[1].close();
        } catch (IOException e) {
            Logging.e(TAG, "Failed to close pipe", e);
            closeQuietly(pipe[0]);
            return null;
        }
        if (!result) {
            Logging.e(TAG, "Failed to compress profile picture for " + uri);
            closeQuietly(pipe[0]);
            return null;
        }
        return pipe[0];
    }

    private static void closeQuietly(ParcelFileDescriptor fd) {
        try {
            fd.close();
        } catch (IOException e) {
            Logging.e(TAG, "Failed to close pipe", e);
        }
    }
}
