package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.errors.factories.ErrorDisplay
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.errors.RetrofitException
import th.co.selrira.common.errors.RetrofitException.ErrorKind

/**
 * Base of the screen view models: the loading flag and the error dialog that screens observe, and
 * the mapper that turns errors into dialogs.
 */
abstract class BaseViewModel(protected val errorDisplayMapper: ErrorMessageMapper) : ViewModel() {

    val loadingState = MutableLiveData<Boolean>()

    val errorDialog = MutableLiveData<ErrorDisplay>()

    /** The loading flag as the view models set it. */
    val isLoading get() = loadingState

    val errorMessage = MutableLiveData<String>()

    val intPair = MutableLiveData<Pair<Int, Int>>()

    /** A request that failed for want of a connection, as the screens show it. */
    val finishEvent = MutableLiveData<Unit>()

    /** A request that failed for want of a connection. */
    protected fun isNetworkError(throwable: Throwable): Boolean =
        throwable is RetrofitException && throwable.errorType == ErrorKind.NETWORK

    /** A connection failure or an expired sign-in. */
    fun isAuthOrNetworkError(throwable: Throwable): Boolean = isNetworkError(throwable) ||
        (throwable is RetrofitException && throwable.errorType == ErrorKind.TOKEN_COGNITO_EXPIRE)
}
