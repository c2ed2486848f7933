package com.syrovio.boot;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utility for miscellaneous file operations.  Note that many of the methods
 * throw IOException.
 */
class Files {
    private static final int BUF_SIZE = 4096;

    /**
     * Thrown by {@link Files#atomicCreate} if we're unable to rename the
     * temporary file.
     */
    static class AtomicCreateException extends IOException {
        AtomicCreateException(String msg) {
            super(msg);
        }
    }

    // Copy the contents of inp to a temporary file and rename it to out.  This
    // doesn't close inp.
    static void atomicCreate(InputStream inp, File out) throws IOException {
        // Create the temporary file in the same directory as out.
        // This makes it easier to move atomically with {@link File#renameTo}
        File tmpOut = File.createTempFile(out.getName(), /* suffix */ null, out.getParentFile());

        // Closing before the rename flushes the buffer, so out never appears with partial content.
        // If copy throws, the temp file stays behind and out is untouched.
        OutputStream tmpOutp = new BufferedOutputStream(new FileOutputStream(tmpOut));
        try {
            copy(inp, tmpOutp);
        } finally {
            tmpOutp.close();
        }
        // renameTo reports failure by returning false, not by throwing, so the failure is turned
        // into an exception here.
        if (!tmpOut.renameTo(out)) {
            throw new AtomicCreateException(out.getAbsolutePath());
        }
    }

    static byte[] read(InputStream inp) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(inp, out);
        return out.toByteArray();
    }

    static byte[] readAsset(Context ctx, String name) throws IOException {
        InputStream assetStream = new BufferedInputStream(ctx.getAssets().open(name));
        try {
            return read(assetStream);
        } finally {
            assetStream.close();
        }
    }

    static byte[] readFile(File file) throws IOException {
        InputStream fileStream = new BufferedInputStream(new FileInputStream(file));
        try {
            return read(fileStream);
        } finally {
            fileStream.close();
        }
    }

    /**
     * Only a missing file maps to an empty array; other I/O errors still propagate.
     */
    static byte[] readFileOrEmpty(File file) throws IOException {
        try {
            return readFile(file);
        } catch (FileNotFoundException e) {
            return new byte[0];
        }
    }

    /**
     * Copies until end of stream and returns the byte count. Neither stream is closed or flushed
     * here.
     */
    static long copy(InputStream inp, OutputStream out) throws IOException {
        long n = 0;
        byte[] buf = new byte[BUF_SIZE];
        int r;
        while ((r = inp.read(buf)) != -1) {
            out.write(buf, 0, r);
            n += r;
        }
        return n;
    }
}
