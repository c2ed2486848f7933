/*
 * Two ways to hand script bytes to the editor: queue and return, or queue and wait.
 */
package app.editor3;

public interface JsExecutor {
    void executeJs2(com.google.protobuf.ByteString byteString);

    void executeJsBlocking2(com.google.protobuf.ByteString byteString);
}
