package th.co.selrira.robinlibrary.keyboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import listener.Disposable

/**
 * Stops observing the owner and disposes the listener handle
 * once the owner's lifecycle is destroyed.
 * */
class KeyboardVisibilityObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val listenerHandle: Disposable
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // The observer unregisters itself first, so the destroyed lifecycle keeps no reference to
        // it, then it disposes the listener.
        lifecycleOwner.lifecycle.removeObserver(this)
        listenerHandle.dispose()
    }
}
