/*
 * View contract for starting a call from a booking request, with SendBird failures reported
 * through onError.
 */
package app.call.view

import app.environment.BookingRequest
import app.mvp.BaseView
import com.sendbird.calls.SendBirdException

interface CallStartView : BaseView {
    fun startCall(request: BookingRequest, onError: (exception: SendBirdException) -> Unit)
}
