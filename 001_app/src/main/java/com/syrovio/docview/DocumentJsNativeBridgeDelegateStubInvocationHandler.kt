package com.syrovio.docview

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

import timber.log.Timber

internal class DocumentJsNativeBridgeDelegateStubInvocationHandler : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
        Timber.tag("DocJsNativeBrdgDlgtStub").i("Invoked ${method?.name} on non-ready editor.")
        // Every method returns null whatever its declared type; the call is only logged.
        return null
    }
}
