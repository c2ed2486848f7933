/*
 * Helpers for recursive deletion and for replacing a file with new content. copyFile and
 * writeBytes each write into a temporary file in the target's own directory and then rename it
 * onto the target, so the target is replaced by one rename instead of being written in place.
 */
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
        // A path that is not a directory throws IllegalArgumentException with the path in the
        // message.
        com.google.common.base.Preconditions.checkArgument(file.isDirectory(), "Not a directory: %s", file);
        // Leave the contents alone when the path goes through a symbolic link
        if (file.getCanonicalPath().equals(file.getAbsolutePath())) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File child : listFiles) {
                    deleteRecursively(child);
                }
                return;
            }
            // listFiles returns null on an I/O error, and that case is reported as an exception
            // rather than treated as an empty directory.
            throw new IOException("Error listing files for " + file);
        }
    }

    /**
     * Depth-first: the contents of a directory are deleted before the directory itself, because
     * File.delete fails on a non-empty directory. A failed delete throws IOException.
     */
    public static void deleteRecursively(File file) throws IOException {
        if (file.isDirectory()) {
            deleteContents(file);
        }
        if (!file.delete()) {
            throw new IOException("Failed to delete " + file);
        }
    }

    // Copies into a temporary file next to the target, then renames it into place
    public static void copyFile(File source, File target) throws IOException {
        InputStream bufferedInputStream = null;
        OutputStream bufferedOutputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(source));
            // createTempFile inserts a random part between the target name and ".tmp", and it
            // throws IllegalArgumentException when the target name is shorter than three
            // characters.
            File createTempFile = File.createTempFile(target.getName(), ".tmp", target.getAbsoluteFile().getParentFile());
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(createTempFile));
            byte[] buffer = new byte[1024];
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                bufferedOutputStream.write(buffer, 0, read);
            }
            // Closed before the rename so all buffered bytes are in the temporary file when it
            // takes the target's name; the later close in finally then has nothing to do.
            bufferedOutputStream.close();
            // A failed rename throws IllegalStateException carrying the target path, not an
            // IOException.
            if (!createTempFile.renameTo(target)) {
                throw new IllegalStateException(target.getAbsolutePath());
            }
        } finally {
            com.google.common.io.Closeables.closeQuietly(bufferedInputStream);
            // Closing with swallowIOException set means an error while closing does not hide an
            // earlier exception from the try block.
            com.google.common.io.Closeables.close(bufferedOutputStream, true);
        }
    }

    /**
     * Same temporary-file-then-rename scheme as copyFile, writing the whole array at once;
     * DownloadCache stores downloads through it.
     */
    public static void writeBytes(byte[] bytes, File file) throws IOException {
        BufferedOutputStream bufferedOutputStream = null;
        try {
            File createTempFile = File.createTempFile(file.getName(), ".tmp", file.getAbsoluteFile().getParentFile());
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(createTempFile));
            bufferedOutputStream.write(bytes);
            bufferedOutputStream.close();
            if (!createTempFile.renameTo(file)) {
                throw new IllegalStateException(file.getAbsolutePath());
            }
        } finally {
            com.google.common.io.Closeables.close(bufferedOutputStream, true);
        }
    }
}
