package app.fetch;

/**
 * An error met while fetching or sending data, reported to the log without stopping the caller.
 */
public class FetchError extends RuntimeException {
    public FetchError(String message) {
        super(message);
    }

    public static void report(String tag, Throwable error) {
        Logger2.e(tag, error);
    }
}
