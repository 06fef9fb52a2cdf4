package app.ids

/** Disposables attached to a view; they are disposed in reverse order. */
internal class DisposableList {
    private val callbacks = ArrayList<Disposable>()

    fun disposeAll() {
        // Reverse index order disposes the most recently added entries before earlier ones.
        for (i in callbacks.indices.reversed()) {
            callbacks[i].dispose()
        }
    }
}
