package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.errors.factories.ErrorDisplay
import th.co.selrira.common.errors.ErrorMessageMapper

/**
 * Base of the screen view models: the loading flag and the error dialog that screens observe, and
 * the mapper that turns errors into dialogs.
 */
abstract class BaseViewModel(protected val errorDisplayMapper: ErrorMessageMapper) : ViewModel() {

    val loadingState = MutableLiveData<Boolean>()

    val errorDialog = MutableLiveData<ErrorDisplay>()
}
