/*
 * Drives offer/answer negotiation once a call is set up. An outgoing call creates its own offer,
 * and an incoming one applies the offer it was built with or one that arrives later. A connection
 * timer starts on entry, and a connected peer connection leads to the connected state. A local
 * end, a remote end, an unknown end or a timeout all move to closing; each of these except the
 * remote end first sends an end request when a call id is known. The offerReceived and
 * answerReceived flags choose the timeout reason.
 */
package com.sendbird.calls.internal.state

import com.sendbird.calls.DirectCallImpl
import com.sendbird.calls.internal.command.directcall.AnswerPushCommand
import com.sendbird.calls.internal.command.directcall.BaseEndPushCommand
import com.sendbird.calls.internal.command.directcall.EndRequest
import com.sendbird.calls.internal.command.directcall.OfferPushCommand
import com.sendbird.calls.internal.command.directcall.TimeoutRequest
import com.sendbird.calls.internal.command.directcall.UnknownEndRequest
import com.sendbird.calls.internal.util.decode
import org.webrtc.SessionDescription

internal class DirectCallEstablishedState(
    private val outgoing: Boolean,
    private val offerCommand: OfferPushCommand?
) : DirectCallState() {
    override val stateName: String
        get() = DirectCallEstablishedState::class.java.simpleName

    /**
     * Starts true whenever an offer command is passed in, even before its SDP is decoded. After
     * that it is only ever set to true, never back to false.
     */
    private var offerReceived = offerCommand != null
    private var answerReceived = false

    /**
     * Shared by enter and onOfferReceived. Nothing happens when the command, its SDP or the
     * decoded SDP is null, so an unusable offer leaves offerReceived as it was.
     */
    private val handleReceivedOffer = { context: DirectCallStateManager, offerCommand: OfferPushCommand? ->
        offerCommand?.getSdp()?.decode { sdp ->
            if (sdp != null) {
                offerReceived = true
                with(context.directCall) {
                    updateStartedAt()
                    setRemoteDescription(SessionDescription.Type.OFFER, sdp, offerCommand.getPeerConnectionId())
                }
            }
        }
    }

    override fun enter(context: DirectCallStateManager) {
        // This timer bounds the whole negotiation; when it expires, onConnectionTimeout runs.
        context.startConnectionTimer()
        with(context.directCall) {
            dispatchEventType(DirectCallImpl.DirectCallEventType.ESTABLISHED)
            // The outgoing side creates the offer itself; the incoming side applies the peer's
            // offer instead.
            if (outgoing) {
                createOffer(false)
            } else {
                handleReceivedOffer(context, offerCommand)
            }
        }
    }

    override fun exit(context: DirectCallStateManager) {
    }

    override fun onUnknownEnd(context: DirectCallStateManager) {
        super.onUnknownEnd(context)
        with(context.directCall) {
            callId?.also { callId ->
                sendBaseEndRequest(UnknownEndRequest(callId))
            }
        }
        context.changeState(DirectCallClosingState())
    }

    override fun onOfferReceived(context: DirectCallStateManager, command: OfferPushCommand) {
        super.onOfferReceived(context, command)
        handleReceivedOffer(context, command)
    }

    override fun onAnswerReceived(context: DirectCallStateManager, command: AnswerPushCommand) {
        super.onAnswerReceived(context, command)
        // Set before the SDP is decoded, so any answer command counts for the timeout reason even
        // if its SDP is missing.
        answerReceived = true
        with(context.directCall) {
            updateStartedAt()
            command.sdp?.decode {
                setRemoteDescription(SessionDescription.Type.ANSWER, it, command.getPeerConnectionId())
            }
        }
    }

    override fun onPeerConnectionConnected(context: DirectCallStateManager) {
        super.onPeerConnectionConnected(context)
        context.changeState(DirectCallConnectedState(false))
    }

    override fun onEndReceived(context: DirectCallStateManager, command: BaseEndPushCommand) {
        super.onEndReceived(context, command)
        context.changeState(DirectCallClosingState())
    }

    override fun end(context: DirectCallStateManager) {
        super.end(context)
        with(context.directCall) {
            callId?.also { callId ->
                sendBaseEndRequest(EndRequest(callId))
            }
        }
        context.changeState(DirectCallClosingState())
    }

    override fun onConnectionTimeout(context: DirectCallStateManager) {
        super.onConnectionTimeout(context)
        with(context.directCall) {
            // With a null callId no request is sent, but the state still moves to closing.
            callId?.also { callId ->
                val request = if (offerReceived || answerReceived) {
                    TimeoutRequest(callId, TimeoutRequest.Reason.WEBRTC_NOT_CONNECTED)
                } else {
                    val reason = if (outgoing) {
                        TimeoutRequest.Reason.ANSWER_NOT_RECEIVED
                    } else {
                        TimeoutRequest.Reason.OFFER_NOT_RECEIVED
                    }
                    TimeoutRequest(callId, reason)
                }
                sendBaseEndRequest(request)
            }
        }
        context.changeState(DirectCallClosingState())
    }
}
