/*
 * Static file helpers: read a whole file into a byte array, write a file's bytes or a byte array
 * to a destination by first writing a temporary file beside it and then renaming it over the
 * destination, and delete directory trees. The two delete methods call each other and descend
 * depth first, so each directory is emptied before it is removed.
 */
package com.syrovio.guava;

import com.google.common.base.Preconditions;

import com.google.common.io.ByteStreams;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Files {
    private Files() {}

    public static byte[] toByteArray(File file) throws IOException {
        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(file));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies until the end of the stream, so the whole file is held in memory.
            ByteStreams.copy(in, out);
            return out.toByteArray();
        } finally {
            com.google.common.io.Closeables.closeQuietly(in);
        }
    }

    public static void writeAtomic(File src, File dest) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new BufferedInputStream(new FileInputStream(src));
            // The temporary file sits in the destination's own directory so the rename stays on
            // one file system; its prefix is the destination name, which File.createTempFile
            // rejects if it is shorter than three characters.
            File tmpFile = File.createTempFile(dest.getName(), ".tmp", dest.getAbsoluteFile().getParentFile());
            out = new BufferedOutputStream(new FileOutputStream(tmpFile));
            final byte[] b = new byte[1024];
            for (int n; (n = in.read(b)) != -1;) {
                out.write(b, 0, n);
            }
            // Closed before the rename so the buffered bytes reach the temporary file first.
            out.close();
            // A failed rename is reported as IllegalStateException carrying the destination path,
            // not as IOException.
            if (!tmpFile.renameTo(dest)) {
                throw new IllegalStateException(dest.getAbsolutePath());
            }
         } finally {
            com.google.common.io.Closeables.closeQuietly(in);
            com.google.common.io.Closeables.close(out, true);
        }
    }

    public static void writeAtomic(byte[] src, File dest) throws IOException {
        OutputStream out = null;
        try {
            File tmpFile = File.createTempFile(dest.getName(), ".tmp", dest.getAbsoluteFile().getParentFile());
            out = new BufferedOutputStream(new FileOutputStream(tmpFile));
            out.write(src);
            out.close();
            if (!tmpFile.renameTo(dest)) {
                throw new IllegalStateException(dest.getAbsolutePath());
            }
        } finally {
            com.google.common.io.Closeables.close(out, true);
        }
    }

    public static void deleteDirectoryContentsDangerous(File directory) throws IOException {
        Preconditions.checkArgument(directory.isDirectory(), "Not a directory: %s", directory);
        // Symbolic links will have different canonical and absolute paths
        if (!directory.getCanonicalPath().equals(directory.getAbsolutePath())) {
            return;
        }
        File[] files = directory.listFiles();
        // listFiles returns null on an I/O error rather than throwing.
        if (files == null) {
            throw new IOException("Error listing files for " + directory);
        }
        for (File file : files) {
            deleteRecursivelyDangerous(file);
        }
    }

    public static void deleteRecursivelyDangerous(File file) throws IOException {
        if (file.isDirectory()) {
            deleteDirectoryContentsDangerous(file);
        }
        // Runs after the contents are gone, because File.delete does not remove a non-empty
        // directory.
        if (!file.delete()) {
            throw new IOException("Failed to delete " + file);
        }
    }
}
