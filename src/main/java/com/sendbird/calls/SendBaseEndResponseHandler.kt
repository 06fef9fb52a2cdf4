/*
 * Completes an end-type request for a direct call. A server response without an error goes
 * straight to the call's state manager. An error or a missing response is instead turned into a
 * matching, locally built response. That response goes to the state manager's error path together
 * with the error. The request's type alone picks the local response.
 */
package com.sendbird.calls

import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.BaseEndRequest
import com.sendbird.calls.internal.command.directcall.BaseEndResponse
import com.sendbird.calls.internal.command.directcall.CancelRequest
import com.sendbird.calls.internal.command.directcall.CancelResponse
import com.sendbird.calls.internal.command.directcall.ConnectionLostRequest
import com.sendbird.calls.internal.command.directcall.ConnectionLostResponse
import com.sendbird.calls.internal.command.directcall.DeclineRequest
import com.sendbird.calls.internal.command.directcall.DeclineResponse
import com.sendbird.calls.internal.command.directcall.EndRequest
import com.sendbird.calls.internal.command.directcall.EndResponse
import com.sendbird.calls.internal.command.directcall.NoAnswerRequest
import com.sendbird.calls.internal.command.directcall.NoAnswerResponse
import com.sendbird.calls.internal.command.directcall.TimeoutRequest
import com.sendbird.calls.internal.command.directcall.TimeoutResponse
import com.sendbird.calls.internal.command.directcall.UnknownEndRequest
import com.sendbird.calls.internal.command.directcall.UnknownEndResponse

internal class SendBaseEndResponseHandler(
        private val request: BaseEndRequest,
        private val impl: DirectCallImpl
) : (Command?, SendBirdException?) -> Unit {
    override fun invoke(command: Command?, e: SendBirdException?) {
        // Both conditions are needed, so a response that comes with an error takes the error path.
        if (command != null && e == null) {
            impl.getStateManager().handleCommand(command)
        } else {
            // Without a server response, a local response matching the request type is reported with the error
            val response: BaseEndResponse? = when (request) {
                is CancelRequest -> CancelResponse()
                is DeclineRequest -> DeclineResponse()
                is NoAnswerRequest -> NoAnswerResponse()
                is EndRequest -> EndResponse()
                is UnknownEndRequest -> UnknownEndResponse()
                is TimeoutRequest -> TimeoutResponse()
                is ConnectionLostRequest -> ConnectionLostResponse()
                else -> null
            }
            // Other request subtypes map to null, and then nothing is reported. For example, a
            // failed TimeoutRequest yields a TimeoutResponse. e may be null here when no command
            // arrived.
            response?.let {
                impl.getStateManager().handleError(it, e)
            }
        }
    }
}
