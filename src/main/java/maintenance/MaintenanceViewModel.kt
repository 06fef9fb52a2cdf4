/*
 * Checks the app version against the auth config and turns the outcome into a one-shot view state.
 * Success and an error body without a middleware status both emit Loading, a middleware status is
 * passed on in Ready, and any other error gives Idle.
 */
package maintenance

import androidx.lifecycle.LiveData
import app.auth.config.FetchAuthConfigUseCaseHolder
import app.util.EventLiveData
import app.viewmodel.BaseViewModel
import presentation.state.ViewState
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.errors.RetrofitException
import javax.inject.Inject

class MaintenanceViewModel @Inject constructor(
    private val maintenanceController: FetchAuthConfigUseCaseHolder,
    errorDisplayMapper: ErrorMessageMapper
) : BaseViewModel(errorDisplayMapper) {

    /**
     * The EventLiveData stays private, so observers see only the read-only state.
     */
    private val mutableState by lazy { EventLiveData<ViewState>() }
    val state: LiveData<ViewState> = mutableState

    fun checkAppVersion(appVersion: String) {
        maintenanceController.fetchAuthConfig(
            appVersion, onSuccess = {
                mutableState.value = ViewState.Loading
            }, onError = {
                if (it is RetrofitException) {
                    // Only a RetrofitException carries an error response that can be read here.
                    when (val middlewareStatus = it.errorResponse?.middlewareStatus) {
                        null -> mutableState.value = ViewState.Loading
                        else -> mutableState.value = ViewState.Ready(middlewareStatus)
                    }
                } else {
                    mutableState.value = ViewState.Idle
                }
            }
        )
    }
}
