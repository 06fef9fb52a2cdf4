/*
 * End request sent when a call times out. It adds a reason to the payload built by BaseEndRequest,
 * and the end result is always TIMED_OUT.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.shadow.com.google.gson.JsonObject

internal class TimeoutRequest(
    callId: String,
    private val reason: Reason
) : BaseEndRequest(Constants.callPrefix, Constants.timeoutCommand, callId) {

    enum class Reason { ANSWER_NOT_RECEIVED, OFFER_NOT_RECEIVED, WEBRTC_NOT_CONNECTED }

    /**
     * This method always return DirectCallEndResult.TIMED_OUT
     * [BaseEndRequest.getEndResult] Method overriding
     * @see BaseEndRequest
     */
    override val endResult: DirectCallEndResult get() {
        return DirectCallEndResult.TIMED_OUT
    }

    override val payload: JsonObject get() {
        // Extends the base payload object in place instead of building a new one, so the base
        // fields are kept.
        return super.payload.apply {
            // Sent in lowercase; for example, OFFER_NOT_RECEIVED becomes "offer_not_received".
            addProperty("reason", reason.toString().lowercase())
        }
    }

}
