/*
 * Closes a possibly null resource after a block that may already have failed.
 */
package h3;

import kotlin.ExceptionsKt;

import java.io.Closeable;

/**
 * Helpers for closing {@link Closeable} resources.
 */
public abstract class Closeables {
    public static final void closeWithSuppressed(Closeable closeable, Throwable primaryThrowable) {
        try {
            if (closeable != null) {
                if (primaryThrowable == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable t) {
                        ExceptionsKt.addSuppressed(primaryThrowable, t);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Errors from an unguarded close are rethrown unchanged, checked ones included,
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
