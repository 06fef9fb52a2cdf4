package app.listener

/**
 * All three callbacks are abstract, and SessionListener inherits them, so its implementers must
 * supply them too.
 */
interface LifecycleListener {
    fun onCreate()

    fun onResume()

    fun onPause()
}
