package th.co.selrira.common.presenter

import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.errors.RetrofitException

/**
 * The base of the presenters built on th.co.selrira.common's error mapper (app.mvp.BasePresenter is the
 * one of the presenters on error.display's mapper). Holds the attached view between attachView (setView) and
 * detachView (onDestroy); doInView runs its block (or a view action object) only while a view is attached.
 * detachView lets the presenter dispose its controllers first (disposeController).
 */
abstract class BasePresenter<V>(
    open val errorDisplayMapper: ErrorMessageMapper
) {

    private var attachedView: V? = null

    val errorMapper: ErrorMessageMapper
        @JvmName("errorMapper") get() = errorDisplayMapper

    fun getErrorMapper(): ErrorMessageMapper = errorDisplayMapper

    open fun attachView(view: V) {
        attachedView = view
    }

    fun setView(view: V) = attachView(view)

    open fun detachView() {
        disposeController()
        attachedView = null
    }

    open fun onDestroy() = detachView()

    /** Disposes what the presenter's controllers still run; called by detachView. */
    open fun disposeController() {}

    fun doInView(block: V.(V) -> Unit) {
        attachedView?.let { it.block(it) }
    }

    fun <A : (V) -> Unit> doInView(action: A) {
        attachedView?.let(action)
    }

    fun doInView(enabled: Boolean, block: V.(V) -> Unit) {
        if (enabled) doInView(block)
    }

    fun <A : (V) -> Unit> doInView(enabled: Boolean, action: A) {
        if (enabled) doInView(action)
    }

    /** A lost connection. */
    fun checkThrowableErrorInternet(throwable: Throwable): Boolean =
        errorKind(throwable) == RetrofitException.ErrorKind.NETWORK

    /** A lost connection or an expired sign-in. */
    fun checkThrowableErrorInternetAndCognito(throwable: Throwable): Boolean =
        errorKind(throwable).let { it == RetrofitException.ErrorKind.NETWORK || it == RetrofitException.ErrorKind.TOKEN_COGNITO_EXPIRE }

    /** A lost connection or a timed-out call. */
    fun checkThrowableErrorInternetAndTimeout(throwable: Throwable): Boolean =
        errorKind(throwable).let { it == RetrofitException.ErrorKind.NETWORK || it == RetrofitException.ErrorKind.TIME_OUT }

    // The API's call adapter throws th.co.selrira.domain.errors.RetrofitException, the chat's this package's one.
    private fun errorKind(throwable: Throwable): RetrofitException.ErrorKind? = when (throwable) {
        is RetrofitException -> throwable.errorType
        is th.co.selrira.domain.errors.RetrofitException ->
            throwable.errorType?.let { RetrofitException.ErrorKind.valueOf(it.name) }
        else -> null
    }
}
