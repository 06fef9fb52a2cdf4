package disposables

import io.reactivex.disposables.CompositeDisposable

open class DisposableHolder(
    private val disposables: CompositeDisposable = CompositeDisposable()
) {

    /**
     * Open so subclasses can extend; the base version only disposes the held container.
     */
    open fun disposeAll() {
        disposables.dispose()
    }

    /** disposeAll, under the name most holders' callers use. */
    fun dispose() = disposeAll()

    /** disposeAll, under the name the sign-in and consent presenters call. */
    fun clear() = disposeAll()
}
