package disposables

import rx.b_2

open class DisposableHolder(
    private val disposables: b_2 = b_2()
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
