package app.fetch;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileUtils {
    public static void deleteContents(File file) throws IOException {
        // Throws unless file is a directory.
        com.google.common.base.Preconditions.checkArgument(file.isDirectory(), "Not a directory: %s", file);
        // Leave the contents alone when the path goes through a symbolic link
        if (file.getCanonicalPath().equals(file.getAbsolutePath())) {
            File[] listFiles = file.listFiles();
            // listFiles returns null on an I/O error, which becomes the IOException below.
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    deleteRecursively(file2);
                }
                return;
            }
            throw new IOException("Error listing files for " + file);
        }
    }

    public static void deleteRecursively(File file) throws IOException {
        // Directories are emptied first because File.delete only removes empty directories.
        if (file.isDirectory()) {
            deleteContents(file);
        }
        if (!file.delete()) {
            throw new IOException("Failed to delete " + file);
        }
    }

    // Copies into a temporary file next to the target, then renames it into place
    public static void copyFile(File file, File file2) throws IOException {
        InputStream bufferedInputStream = null;
        OutputStream bufferedOutputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
            // The temp file sits in the target's directory, so the rename stays on one filesystem
            // and the target is never seen half-written.
            File createTempFile = File.createTempFile(file2.getName(), ".tmp", file2.getAbsoluteFile().getParentFile());
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(createTempFile));
            byte[] bArr = new byte[1024];
            while (true) {
                int read = bufferedInputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                bufferedOutputStream.write(bArr, 0, read);
            }
            bufferedOutputStream.close();
            // A failed rename throws IllegalStateException carrying the target path, not
            // IOException.
            if (!createTempFile.renameTo(file2)) {
                throw new IllegalStateException(file2.getAbsolutePath());
            }
        } finally {
            com.google.common.io.Closeables.closeQuietly(bufferedInputStream);
            com.google.common.io.Closeables.close(bufferedOutputStream, true);
        }
    }

    /**
     * Uses the same temp-file-then-rename pattern as copyFile.
     */
    public static void writeBytes(byte[] bArr, File file) throws IOException {
        BufferedOutputStream bufferedOutputStream = null;
        try {
            File createTempFile = File.createTempFile(file.getName(), ".tmp", file.getAbsoluteFile().getParentFile());
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(createTempFile));
            bufferedOutputStream.write(bArr);
            bufferedOutputStream.close();
            if (!createTempFile.renameTo(file)) {
                throw new IllegalStateException(file.getAbsolutePath());
            }
        } finally {
            com.google.common.io.Closeables.close(bufferedOutputStream, true);
        }
    }
}
