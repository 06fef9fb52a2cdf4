package app.mvp

import error.display.ErrorDisplayMapper
import th.co.selrira.domain.errors.RetrofitException
import kotlin.reflect.KFunction1

/**
 * Holds the attached view between attachView and detachView. withView (also named view and
 * ifViewAttached; withViewIf adds a condition) runs its block only while a view is attached; the withView and view blocks get
 * the view both as receiver and as argument.
 */
abstract class BasePresenter<V>(
    open val errorDisplayMapper: ErrorDisplayMapper
) {

    private var attachedView: V? = null

    val errorMapper: ErrorDisplayMapper get() = errorDisplayMapper

    open fun attachView(view: V) {
        attachedView = view
    }

    open fun detachView() {
        attachedView = null
    }

    fun withView(block: V.(V) -> Unit) {
        attachedView?.let { it.block(it) }
    }

    fun withView(action: KFunction1<V, Unit>) {
        attachedView?.let { action(it) }
    }

    fun withViewIf(condition: Boolean, block: V.(V) -> Unit) {
        if (condition) withView(block)
    }

    fun ifViewAttached(action: (V) -> Unit) {
        attachedView?.let(action)
    }

    fun view(block: V.(V) -> Unit) = withView(block)

    /**
     * True for a lost connection or an expired sign-in: the errors the screens answer with the
     * error dialog (ErrorDisplayMapper's network and restart texts) instead of their own handling.
     */
    fun isTokenOrNetworkError(throwable: Throwable): Boolean =
        throwable is RetrofitException && (throwable.errorType == RetrofitException.ErrorType.NETWORK ||
            throwable.errorType == RetrofitException.ErrorType.TOKEN_COGNITO_EXPIRE)
}
