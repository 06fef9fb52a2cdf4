package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.errors.factories.ErrorDisplay
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.errors.RetrofitException

/**
 * Base of the screen view models: the loading flag and the error dialog that screens observe, and
 * the mapper that turns errors into dialogs.
 */
abstract class BaseViewModel(protected val errorDisplayMapper: ErrorMessageMapper) : ViewModel() {

    val loadingState = MutableLiveData<Boolean>()

    val errorDialog = MutableLiveData<ErrorDisplay>()

    /** The loading flag as the view models set it. */
    val isLoading get() = loadingState

    /** A lost connection or an expired sign-in: answered with the error dialog, whatever the code. */
    fun isAuthOrNetworkError(throwable: Throwable): Boolean =
        throwable is RetrofitException && (throwable.errorType == RetrofitException.ErrorKind.NETWORK ||
            throwable.errorType == RetrofitException.ErrorKind.TOKEN_COGNITO_EXPIRE)
}
