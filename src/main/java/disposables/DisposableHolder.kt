package disposables

import io.reactivex.disposables.CompositeDisposable

open class DisposableHolder(
    protected val disposables: CompositeDisposable = CompositeDisposable()
) {

    /**
     * Open so subclasses can extend; the base version clears the held container, which subclasses
     * hand their requests to, so a holder that was cleared can make new ones.
     */
    open fun disposeAll() {
        disposables.clear()
    }

    /** disposeAll, under the name most holders' callers use. */
    fun dispose() = disposeAll()

    /** disposeAll, under the name the sign-in and consent presenters call. */
    fun clear() = disposeAll()
}
