package app.editor3

import java.lang.reflect.Proxy

object NativeBridgeProxyFactory {
    // Builds a dynamic proxy whose calls are all handled by the invocation handler.
    @JvmStatic
    fun createDelegate(): DocumentEditorBridge {
        // Each call gets a fresh handler; the cast holds because the proxy implements this
        // interface.
        return Proxy.newProxyInstance(
            DocumentEditorBridge::class.java.classLoader,
            arrayOf(DocumentEditorBridge::class.java),
            NotReadyEditorProxy(),
        ) as DocumentEditorBridge
    }
}
