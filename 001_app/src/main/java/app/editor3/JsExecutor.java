package app.editor3;

/**
 * In EditorWebView, executeJs2 only queues the script, while executeJsBlocking2 also waits for the
 * queue to drain.
 */
public interface JsExecutor {
    void executeJs2(e2.g_2 byteString);

    void executeJsBlocking2(e2.g_2 byteString);
}
