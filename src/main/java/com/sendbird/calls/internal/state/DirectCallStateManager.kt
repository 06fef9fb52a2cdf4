/*
 * Drives one call through its states: it holds the current DirectCallState and routes inputs to
 * that state's handler while holding this manager's monitor lock, so handlers reached this way
 * never overlap. Commands come in through handleCommand on the caller's thread, local events
 * through the post methods onto a single-threaded executor, and timeouts from two java.util.Timer
 * threads. Handlers react by calling changeState and the timer methods on this manager. Candidate
 * commands, and offers or answers that carry both a peer connection id and an SDP, go straight to
 * the call's WebRTC methods instead of the state.
 */
package com.sendbird.calls.internal.state

import com.sendbird.calls.DirectCallImpl
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.AcceptPushCommand
import com.sendbird.calls.internal.command.directcall.AcceptRequest
import com.sendbird.calls.internal.command.directcall.AcceptResponse
import com.sendbird.calls.internal.command.directcall.AnswerPushCommand
import com.sendbird.calls.internal.command.directcall.BaseEndPushCommand
import com.sendbird.calls.internal.command.directcall.BaseEndResponse
import com.sendbird.calls.internal.command.directcall.CandidatePushCommand
import com.sendbird.calls.internal.command.directcall.DialResponse
import com.sendbird.calls.internal.command.directcall.OfferPushCommand
import com.sendbird.calls.internal.command.directcall.OtherDeviceAcceptedPushCommand
import com.sendbird.calls.internal.command.directcall.RemoveCandidatesPushCommand
import com.sendbird.calls.internal.command.directcall.SignalingPushCommand
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.internal.util.runWithValue
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * directCall is public so states can reach the call through their context; the initial state's
 * enter runs only when enterCurrentState is called.
 */
internal class DirectCallStateManager(
    val directCall: DirectCallImpl,
    private var currentState: DirectCallState
) {
    /**
     * Recomputed on each read from isCallee.
     */
    private val logTag: String get() {
        return if (directCall.isCallee()) {
            "[DirectCallStateManager][Callee]"
        } else {
            "[DirectCallStateManager][Caller]"
        }
    }
    /**
     * One worker thread runs posted events one at a time in submission order; only
     * shutdownExecutor stops it.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private var stateTimer: Timer? = Timer()
    private var connectionTimer: Timer? = Timer()

    val state: DirectCallState get() = currentState

    @Synchronized
    private fun runSynchronized(runnable: Runnable) {
        runnable.run()
    }

    private fun post(runnable: Runnable) {
        // After shutdownExecutor, posted events are dropped without running.
        if (!executor.isShutdown) {
            executor.execute(runnable)
        }
    }

    /**
     * Not locked and not called by the constructor; this must be called to run the initial state's
     * enter.
     */
    fun enterCurrentState() {
        currentState.enter(this)
    }

    fun shutdownExecutor() {
        executor.shutdown()
    }

    fun postPeerConnectionClosed() {
        post(Runnable { runPeerConnectionClosed(this) })
    }

    fun postPeerConnectionConnected() {
        post(Runnable { runPeerConnectionConnected(this) })
    }

    fun postPeerConnectionReconnecting() {
        post(Runnable { runPeerConnectionReconnecting(this) })
    }

    fun postUnknownEnd() {
        post(Runnable { runUnknownEnd(this) })
    }

    fun postAccept() {
        post(Runnable { runAccept(this) })
    }

    fun postEnd() {
        post(Runnable { runEnd(this) })
    }

    fun startConnectionTimer() {
        // Options.timeout is treated as seconds: a value of 60 gives 60,000 ms.
        val time = SendBirdCall.Options.timeout * 1000L
        Logger.verbose("$logTag[${currentState.stateName}] => startConnectionTimer($time)")

        // A cancelled Timer cannot schedule again, so a fresh one is created each time; cancelling
        // the old one drops any pending timeout, so a repeated call restarts the countdown.
        connectionTimer?.cancel()
        connectionTimer = Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    // Runs on the Timer's thread and takes the lock first; the handler is looked
                    // up on state at run time, so it goes to whichever state is current then.
                    runLocked(this@DirectCallStateManager, Runnable { handleConnectionTimeout(this@DirectCallStateManager) })
                }
            }, time)
        }
    }

    /**
     * time is in milliseconds, passed straight to Timer.schedule.
     */
    fun startStateTimer(time: Long) {
        Logger.verbose("$logTag[${currentState.stateName}] => startStateTimer($time)")

        stateTimer?.cancel()
        stateTimer = Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    runLocked(this@DirectCallStateManager, Runnable { handleStateTimeout(this@DirectCallStateManager) })
                }
            }, time)
        }
    }

    fun stopConnectionTimer() {
        Logger.verbose("$logTag[${currentState.stateName}] => stopConnectionTimer()")

        connectionTimer?.cancel()
        // With the field null, a later stop or cancel skips it through the ?. call.
        connectionTimer = null
    }

    fun stopStateTimer() {
        Logger.verbose("$logTag[${currentState.stateName}] => stopStateTimer()")

        stateTimer?.cancel()
        stateTimer = null
    }

    fun changeState(nextState: DirectCallState) {
        Logger.verbose("$logTag changeState(). ${currentState.stateName} => ${nextState.stateName}")

        // Moving to a state with the same stateName does nothing: neither exit nor enter runs.
        // This takes no lock itself; called from a state handler it runs under the lock the
        // dispatch already holds.
        if (currentState.stateName != nextState.stateName) {
            // The old state exits while still current; the new one is stored before its enter, so
            // enter sees itself as state.
            currentState.exit(this)
            currentState = nextState
            currentState.enter(this)
        }
    }

    fun handleCommand(command: Command) {
        handleCommandWithError(command, null)
    }

    fun handleCommandWithError(command: Command, e: SendBirdException?) {
        Logger.verbose("$logTag handleCommand(command: $command, e: $e)")

        // Unlike the post methods, commands are dispatched on the calling thread, which waits for
        // the lock and the handler.
        runSynchronized(Runnable { dispatchCommand(command, this, e) })
    }

    companion object {
        private fun dispatchCommand(command: Command, context: DirectCallStateManager, e: SendBirdException?) {
            // The first matching branch wins, so branch order decides which handler gets a command
            // matching more than one type.
            when (command) {
                is DialResponse -> {
                    context.state.onDialAckReceived(context, command, e)
                }

                is AcceptRequest -> {
                    // Reaches the same accept handler as postAccept, but synchronously.
                    context.state.accept(context)
                }
                is AcceptResponse -> {
                    context.state.onAcceptAckReceived(context, command, e)
                }
                is AcceptPushCommand -> {
                    context.state.onAcceptReceived(context, command)
                }
                is OtherDeviceAcceptedPushCommand -> {
                    context.state.onOtherDeviceAccepted(context)
                }

                is BaseEndResponse -> {
                    context.state.onEndAckReceived(context, command, e)
                }
                is BaseEndPushCommand -> {
                    context.state.onEndReceived(context, command)
                }

                is SignalingPushCommand -> {
                    when (command) {
                        is OfferPushCommand -> {
                            var processed = false
                            // An offer with both a peer connection id and an SDP is applied to the
                            // call as a remote OFFER description and skips the state; otherwise
                            // the current state handles it.
                            if (command.getPeerConnectionId() != null && command.getSdp() != null) {
                                runWithValue(command.getSdp()) {
                                    context.directCall.setRemoteDescription(
                                        SessionDescription.Type.OFFER, it, command.getPeerConnectionId()
                                    )
                                }
                                processed = true
                            }
                            if (!processed) {
                                context.state.onOfferReceived(context, command)
                            }
                        }
                        is AnswerPushCommand -> {
                            var processed = false
                            // Same rule as offers, applying the SDP as a remote ANSWER.
                            if (command.getPeerConnectionId() != null && command.sdp != null) {
                                runWithValue(command.sdp) {
                                    context.directCall.setRemoteDescription(
                                        SessionDescription.Type.ANSWER, it, command.getPeerConnectionId()
                                    )
                                }
                                processed = true
                            }
                            if (!processed) {
                                context.state.onAnswerReceived(context, command)
                            }
                        }
                        is CandidatePushCommand -> {
                            // Candidates always bypass the state; a command without a candidate is
                            // ignored, otherwise its fields become a WebRTC IceCandidate for the
                            // given peer connection.
                            command.candidate?.let {
                                val candidate = IceCandidate(it.sdpMid, it.sdpMlineIndex, it.sdp)
                                context.directCall.addRemoteCandidate(candidate, command.getPeerConnectionId())
                            }
                        }
                        is RemoveCandidatesPushCommand -> {
                            val candidates = command.getCandidates()
                            // A null or empty list causes no call.
                            if (!candidates.isNullOrEmpty()) {
                                context.directCall.removeRemoteCandidates(candidates.map {
                                    IceCandidate(it.sdpMid, it.sdpMlineIndex, it.sdp)
                                }.toTypedArray(), command.getPeerConnectionId())
                            }
                        }
                    }
                }
                else -> { }
            }
        }

        /**
         * Each run/invoke pair is what a posted event executes: run takes the lock, then invoke
         * calls the handler on the state current at that moment.
         */
        private fun runPeerConnectionClosed(context: DirectCallStateManager) {
            context.runSynchronized(Runnable { invokePeerConnectionClosed(context) })
        }

        private fun invokePeerConnectionClosed(context: DirectCallStateManager) {
            context.state.onPeerConnectionClosed(context)
        }

        private fun runPeerConnectionConnected(context: DirectCallStateManager) {
            context.runSynchronized(Runnable { invokePeerConnectionConnected(context) })
        }

        private fun invokePeerConnectionConnected(context: DirectCallStateManager) {
            context.state.onPeerConnectionConnected(context)
        }

        private fun runPeerConnectionReconnecting(context: DirectCallStateManager) {
            context.runSynchronized(Runnable { invokePeerConnectionReconnecting(context) })
        }

        private fun invokePeerConnectionReconnecting(context: DirectCallStateManager) {
            context.state.onPeerConnectionReconnecting(context)
        }

        private fun runUnknownEnd(context: DirectCallStateManager) {
            context.runSynchronized(Runnable { invokeUnknownEnd(context) })
        }

        private fun invokeUnknownEnd(context: DirectCallStateManager) {
            context.state.onUnknownEnd(context)
        }

        private fun runAccept(context: DirectCallStateManager) {
            context.runSynchronized(Runnable { invokeAccept(context) })
        }

        private fun invokeAccept(context: DirectCallStateManager) {
            context.state.accept(context)
        }

        /**
         * Public entry, also used by the timer tasks, for running work under the same lock as
         * command and event handling.
         */
        fun runLocked(context: DirectCallStateManager, runnable: Runnable) {
            context.runSynchronized(runnable)
        }

        private fun runEnd(context: DirectCallStateManager) {
            context.runSynchronized(Runnable { invokeEnd(context) })
        }

        private fun invokeEnd(context: DirectCallStateManager) {
            context.state.end(context)
        }

        /**
         * Reached only from the timer tasks, already under the lock.
         */
        private fun handleConnectionTimeout(context: DirectCallStateManager) {
            context.state.onConnectionTimeout(context)
        }

        private fun handleStateTimeout(context: DirectCallStateManager) {
            context.state.onStateTimeout(context)
        }
    }
}
