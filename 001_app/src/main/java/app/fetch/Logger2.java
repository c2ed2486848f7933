package app.fetch;

public interface Logger2 {
    /**
     * The four shared loggers use android.util.Log priorities: DEBUG 3, INFO 4, WARN 5, ERROR 6.
     */
    public static final Logger2 debug = LogcatLogger.create(3);
    public static final Logger2 info = LogcatLogger.create(4);
    public static final Logger2 warn = LogcatLogger.create(5);
    public static final Logger2 error = LogcatLogger.create(6);

    void log(String str, String str2, Object obj);

    void log(String str, String str2, Object obj, Object obj2, Object obj3);

    void log(String str, String str2, Object obj, Object obj2);
}
