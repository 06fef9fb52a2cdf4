/*
 * Starts a call in two steps: it asks the view model for a session token for the user, then
 * rebuilds the booking request with that token and passes it to the attached view to start the
 * call. A failed token request is turned into a display error by the error display mapper and
 * shown as a dialog. Failures while starting the call go to the caller's onError, which the view
 * receives.
 */
package app.call.start

import app.call.controller.GenerateSessionTokenViewModel
import app.call.view.CallStartView
import app.environment.BookingRequest
import app.mvp.BasePresenter
import app.session2.GenerateSessionTokenRequest
import com.sendbird.calls.SendBirdException
import error.display.ErrorDisplayMapper
import javax.inject.Inject

class CallStartPresenter @Inject constructor(
    errorDisplayMapper: ErrorDisplayMapper,
    private val callController: GenerateSessionTokenViewModel
) : BasePresenter<CallStartView>(errorDisplayMapper) {

    fun startCall(
        userId: String?,
        mapCallData: BookingRequest,
        onError: (exception: SendBirdException) -> Unit
    ) {
        // A null userId is sent as an empty string. The request always carries the fixed flags
        // true and false.
        callController.requestSessionToken(
            userId.orEmpty(),
            GenerateSessionTokenRequest(true, false),
            onSuccess = { response ->
                withView {
                    // Only these eight fields are copied into the new request, with null strings
                    // turned into empty ones. The token from the response is added as the session
                    // token.
                    val updatedRequest = BookingRequest.Builder()
                        .setAction(mapCallData.action)
                        .setUserId(mapCallData.userId.orEmpty())
                        .setUserType(mapCallData.userType.orEmpty())
                        .setUserName(mapCallData.userName.orEmpty())
                        .setSessionToken(response.sessionToken)
                        .setOrderId(mapCallData.orderId.orEmpty())
                        .setLanguage(mapCallData.language.orEmpty())
                        .setEnv(mapCallData.env.orEmpty())
                        .build()

                    it.startCall(updatedRequest, onError)
                }
            },
            onError = { throwable ->
                withView { view ->
                    view.showErrorDialog(errorDisplayMapper.mapError(throwable))
                }
            }
        )
    }

}
