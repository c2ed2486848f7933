/*
 * File helpers for atomic writes and recursive deletion. Writes fill a temporary file beside the
 * target and rename it into place. Deletion refuses to descend into directories reached through
 * links. The two delete methods recurse into each other, removing contents first and then the
 * entry itself.
 */
package com.syrovio.core.util;

import com.google.common.base.Preconditions;
import com.google.common.io.Closeables;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtil {
    /**
     * Copies in to a temp file in out's directory, then renames the temp file to out.
     *
     * @throws IllegalStateException if renaming the temp file to out fails.
     */
    public static void writeAtomic(File in, File out) throws IOException {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new BufferedInputStream(new FileInputStream(in));
            // The temp file sits in out's own directory so the rename stays within one filesystem;
            // createTempFile requires the prefix, here out's name, to have at least three
            // characters.
            File newOut = File.createTempFile(out.getName(), ".tmp", out.getAbsoluteFile().getParentFile());
            os = new BufferedOutputStream(new FileOutputStream(newOut));
            byte buf[] = new byte[1024];
            int n;
            while ((n = is.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            // Closed before renaming so buffered bytes reach the temp file; the second close in
            // finally then does nothing.
            os.close();
            if (!newOut.renameTo(out)) {
                throw new IllegalStateException(out.getAbsolutePath());
            }
        } finally {
            Closeables.closeQuietly(is);
            // Errors from these cleanup closes are swallowed and not thrown.
            Closeables.close(os, true);
        }
    }

    public static void writeAtomic(byte[] in, File out) throws IOException {
        OutputStream os = null;
        try {
            File newOut = File.createTempFile(out.getName(), ".tmp", out.getAbsoluteFile().getParentFile());
            os = new BufferedOutputStream(new FileOutputStream(newOut));
            os.write(in);
            os.close();
            if (!newOut.renameTo(out)) {
                throw new IllegalStateException(out.getAbsolutePath());
            }
        } finally {
            Closeables.close(os, true);
        }
    }

    public static void deleteDirectoryContentsDangerous(File dir) throws IOException {
        Preconditions.checkArgument(dir.isDirectory(), "Not a directory: %s", dir);
        // A path whose canonical form differs from its absolute form, because of a link or a "."
        // or ".." segment, is skipped without error.
        if (!dir.getCanonicalPath().equals(dir.getAbsolutePath())) {
            // A symlink.
            return;
        }
        File[] files = dir.listFiles();
        // listFiles returns null on an I/O error rather than throwing.
        if (files == null) {
            throw new IOException("Error listing files for " + dir);
        }
        for (File file : files) {
            deleteRecursivelyDangerous(file);
        }
    }

    public static void deleteRecursivelyDangerous(File file) throws IOException {
        if (file.isDirectory()) {
            deleteDirectoryContentsDangerous(file);
        }
        // Runs after the contents are gone, since delete fails on a non-empty directory; for a
        // linked directory, the target's contents are left alone and only this delete is
        // attempted.
        if (!file.delete()) {
            throw new IOException("Failed to delete " + file);
        }
    }
}
