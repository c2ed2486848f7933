package app.fetch;

/**
 * The Logger2 that LogcatLogger.create hands out when logging is disabled: it drops every line.
 */
class NoOpLogger implements Logger2 {
    @Override
    public void log(String tag, String format, Object first) {
    }

    @Override
    public void log(String tag, String format, Object first, Object second, Object third) {
    }

    @Override
    public void log(String tag, String format, Object first, Object second) {
    }
}
