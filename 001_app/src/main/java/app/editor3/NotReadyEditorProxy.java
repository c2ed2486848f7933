/*
 * Dynamic-proxy handler for an editor that is not ready yet. Every call made on the proxy logs the
 * method's name at info level and returns null.
 */
package app.editor3;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class NotReadyEditorProxy implements InvocationHandler {
    @Override // java.lang.reflect.InvocationHandler
    public Object invoke(Object proxy, Method method, Object[] args) {
        Object[] formatArgs = new Object[1];
        formatArgs[0] = method != null ? method.getName() : null;
        timber.log.Timber.tag("DocJsNativeBrdgDlgtStub").i(String.format("Invoked %s on non-ready editor.", formatArgs));
        return null;
    }

    public NotReadyEditorProxy() {}
}
