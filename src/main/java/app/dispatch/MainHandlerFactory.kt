package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

/*
 * Dispatcher on the main looper using an asynchronous handler, or `null` if it could not be created.
 */
@JvmField
internal val mainDispatcher: DelayedDispatcher? = runCatching {
    // If the handler or dispatcher cannot be created, mainDispatcher is null instead of throwing.
    HandlerContext(createHandler(Looper.getMainLooper(), true))
}.getOrNull()

/*
 * Creates a handler for the looper; for async, uses `createAsync` on API 28+ and the hidden
 * async constructor below that, falling back to a plain handler if that constructor is missing.
 */
fun createHandler(looper: Looper, async: Boolean): Handler = if (async) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // 9 (P)
        // createAsync is static, so it is invoked with a null receiver.
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
    } else {
        val ctor = try {
            Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
        } catch (e: NoSuchMethodException) {
            null
        }
        // Arguments are the looper, no callback, and async set to true.
        ctor?.newInstance(looper, null, true) ?: Handler(looper)
    }
} else {
    Handler(looper)
}
