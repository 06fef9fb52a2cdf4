package app.dispatch

import android.os.Build
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * A coroutine exception handler that, on API levels 26 and 27, passes exceptions to the thread's
 * uncaught exception pre-handler if one is available.
 */
internal class PreHandlerExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    // Holds `this` until the lookup has run, then the found method or null
    @Volatile
    private var _preHandler: Any? = this

    /**
     * The reflective lookup is cached after the first call, even when it finds nothing, so a
     * missing method is not searched again.
     */
    private fun getPreHandler(): Method? {
        val pre = _preHandler
        if (pre !== this) {
            return pre as Method?
        }
        var result: Method? = null
        runCatching {
            val getter = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
            // Public and static are required because the method is later invoked with a null
            // receiver.
            if (Modifier.isPublic(getter.modifiers) && Modifier.isStatic(getter.modifiers)) {
                result = getter
            }
        }
        _preHandler = result
        return result
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // API 26 and 27 only; P is excluded by until.
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O until Build.VERSION_CODES.P) {
            // If no pre-handler is set, the exception is not passed on.
            val preHandler = getPreHandler()?.invoke(null) as? Thread.UncaughtExceptionHandler
            preHandler?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
