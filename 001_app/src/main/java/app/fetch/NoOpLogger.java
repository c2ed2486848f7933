package app.fetch;

/**
 * The Logger2 that LogcatLogger.create hands out when logging is disabled: it drops every line.
 */
class NoOpLogger implements Logger2 {
    @Override
    public void log(String str, String str2, Object obj) {
    }

    @Override
    public void log(String str, String str2, Object obj, Object obj2, Object obj3) {
    }

    @Override
    public void log(String str, String str2, Object obj, Object obj2) {
    }
}
