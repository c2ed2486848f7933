/*
 * Builds a Handler bound to a looper, preferring an asynchronous one whose messages are not held
 * back by sync barriers. createHandler calls Handler.createAsync through reflection on API 28 and
 * above, tries the three-argument constructor on older versions, and otherwise falls back to a
 * plain Handler. The companion builds a main-looper handler once and passes it to
 * HandlerApiCompat.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

abstract class MainHandler {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        @JvmField
        val instance: ApiCompat? = runCatching {
            HandlerApiCompat(createHandler(Looper.getMainLooper(), true))
        }.getOrNull()

        @JvmStatic
        fun createHandler(mainLooper: Looper?, async: Boolean): Handler {
            if (async) {
                if (Build.VERSION.SDK_INT >= 28) {
                    val invoke: Any? = Handler::class.java.getDeclaredMethod(
                        "createAsync",
                        *arrayOf<Class<*>>(Looper::class.java)
                    ).invoke(null, mainLooper)
                    if (invoke != null) {
                        return invoke as Handler
                    }
                    // Reached only when the reflective createAsync call returned null.
                    throw NullPointerException("null cannot be cast to non-null type android.os.Handler")
                }
                try {
                    val declaredConstructor: Constructor<*> =
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                    // A null callback, with true as the async flag.
                    return declaredConstructor.newInstance(mainLooper, null, true) as Handler
                } catch (ignored: NoSuchMethodException) {
                    // No async constructor; fall back to a plain handler
                }
            }
            // Reached when async is false or the hidden constructor is missing; a null looper
            // fails here at the !!.
            return Handler(mainLooper!!)
        }
    }
}
