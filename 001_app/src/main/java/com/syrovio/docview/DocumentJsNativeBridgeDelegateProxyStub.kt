package com.syrovio.docview

import java.lang.reflect.Proxy

class DocumentJsNativeBridgeDelegateProxyStub {
    companion object {
        /**
         * Every call on the returned delegate goes to the stub handler, which logs it and returns
         * null.
         */
        @JvmStatic
        fun proxy() =
            Proxy.newProxyInstance(
                DocumentJsNativeBridgeDelegate::class.java.classLoader,
                arrayOf(DocumentJsNativeBridgeDelegate::class.java),
                DocumentJsNativeBridgeDelegateStubInvocationHandler(),
            ) as DocumentJsNativeBridgeDelegate
    }
}
