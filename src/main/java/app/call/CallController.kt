/*
 * Runs voice-only direct calls through the SendBird Calls SDK. initialize must run first, because
 * it creates the lateinit inAppCallController and audioFileController that the upload, history and
 * recording paths use. Outgoing calls go through callWithOrder, which may post a driver profile
 * before placeCall dials. Incoming calls arrive through the listener set in registerListeners,
 * which stores them in activeCall. observeCall ties one call's events to recording: connecting
 * starts a local recording, and ending writes call history and stops it. Recorded files are
 * uploaded with an MD5 checksum and deleted once the upload completes.
 */
package app.call

import android.content.Context
import com.robinhood.robinhoodcalls.data.model.error.RetrofitException
import com.sendbird.calls.AcceptParams
import com.sendbird.calls.AudioDevice
import com.sendbird.calls.AuthenticateParams
import com.sendbird.calls.CallOptions
import com.sendbird.calls.DialParams
import com.sendbird.calls.DirectCall
import com.sendbird.calls.DirectCallEndResult
import com.sendbird.calls.RecordingOptions
import com.sendbird.calls.RoomInvitation
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.DirectCallListener
import com.sendbird.calls.handler.RecordingListener
import com.sendbird.calls.handler.SendBirdCallListener
import data.model.ApiConfig
import data.model.DriverProfile
import data.model.HistoryCallRequest
import data.model.Rider
import driver.AudioFileController
import driver.InAppCallController
import utils.DebugLogger
import utils.FileHasher
import utils.RetryPolicy
import util.ThreadSafeLazy
import java.io.File
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.TimeUnit
import th.`in`.robinhood.R

/**
 * Orchestrates the in-app call lifecycle via the SendBird Calls SDK.
 */
class CallController private constructor(private val context: Context) {

    private lateinit var inAppCallController: InAppCallController
    private lateinit var audioFileController: AudioFileController
    /**
     * Id handed back by the SDK when startRecording succeeds; stopRecording clears it.
     */
    private var recordingId: String? = null
    /**
     * Retry limit and delay for recording uploads, read from ApiConfig in initialize;
     * uploadRecordingFile treats the delay as minutes.
     */
    private var retryCount: Int = 0
    private var retryInterval: Int = 0

    var userId: String? = null
        private set
    /**
     * Set by an incoming call in registerListeners or by a returned dial in placeCall; the
     * call-control methods act on it and do nothing while it is null.
     */
    var activeCall: DirectCall? = null
        private set
    /**
     * Reflects the outcome of the last authenticate callback; unauthenticate does not reset it.
     */
    private var authenticated: Boolean = false

    // region Initialization

    fun initialize(appId: String, apiConfig: ApiConfig) {
        // The SDK is initialized before the controllers are built; methods that touch the lateinit
        // controllers throw if called before this runs.
        SendBirdCall.init(context, appId)
        inAppCallController   = InAppCallController.create(context, apiConfig)
        audioFileController   = AudioFileController.getInstance(context)
        retryCount            = apiConfig.inAppCallUploadRetryLimit
        retryInterval         = apiConfig.inAppCallUploadRetryDelay
    }
    // endregion

    // region Configuration

    fun setApiConfig(apiConfig: ApiConfig) {
        // Only the in-app call controller is replaced; the retry limit and delay keep the values
        // taken in initialize.
        inAppCallController = InAppCallController.reinitialize(context, apiConfig)
    }

    fun uploadPendingRecordings() {
        // If listFiles returns null, nothing is uploaded; each file takes the same
        // checksum-and-upload path as a fresh recording.
        audioFileController.listFiles()?.forEach { uploadRecordingFile(it) }
    }

    fun configureSounds() {
        SendBirdCall.Options.addDirectCallSound(SendBirdCall.SoundType.DIALING, R.raw.dialing)
        SendBirdCall.Options.addDirectCallSound(SendBirdCall.SoundType.RINGING, R.raw.ringing)
        SendBirdCall.Options.addDirectCallSound(SendBirdCall.SoundType.RECONNECTING, R.raw.reconnecting)
        SendBirdCall.Options.addDirectCallSound(SendBirdCall.SoundType.RECONNECTED, R.raw.reconnected)
    }
    // endregion

    // region Call Control

    fun setOnHold(onHold: Boolean) {
        if (onHold) activeCall?.unmuteMicrophone() else activeCall?.muteMicrophone()
    }

    fun setSpeakerphoneOn(enabled: Boolean) {
        // Enabling tries Bluetooth, then wired headset, then earpiece, moving on only when the
        // previous selection reports an error; disabling selects the speakerphone. For example,
        // with no Bluetooth listed, enabled=true goes straight to selectWiredHeadset.
        activeCall?.let { call ->
            if (enabled) {
                if (call.getAvailableAudioDevices().contains(AudioDevice.BLUETOOTH)) {
                    call.selectAudioDevice(AudioDevice.BLUETOOTH) { e ->
                        if (e != null) selectWiredHeadset()
                    }
                } else {
                    selectWiredHeadset()
                }
            } else {
                call.selectAudioDevice(AudioDevice.SPEAKERPHONE, null)
            }
        }
    }

    fun startRecording() {
        // The recording is written to the audio controller's cache directory, under its directory
        // name, and captures both local and remote audio.
        val file = audioFileController.getCacheDir()
        val folderName = audioFileController.getDirectoryName()
        val options = RecordingOptions(
            RecordingOptions.RecordingType.LOCAL_REMOTE_AUDIOS,
            file.path,
            folderName
        )
        // The id is stored only when there is no error, so a failed start leaves recordingId as it
        // was.
        activeCall?.startRecording(options) { id, e ->
            if (e == null) recordingId = id
        }
    }

    fun stopRecording() {
        val id = recordingId
        if (id != null) activeCall?.stopRecording(id)
        // Cleared even when there is no active call, so a later stop never reuses an old id.
        recordingId = null
    }

    fun acceptCall(onSuccess: () -> Unit, onError: (SendBirdException) -> Unit) {
        val params = CallOptions()
            .withVideoEnabled(false)
            .withAudioEnabled(true)
        val options = AcceptParams().withOptions(params)
        // onSuccess runs whenever accept does not throw, including when activeCall is null; only a
        // thrown SendBirdException reaches onError.
        try {
            activeCall?.accept(options)
            onSuccess()
        } catch (e: SendBirdException) {
            onError(e)
        }
    }

    fun endCall(callId: String) {
        // Looks the call up by id instead of using activeCall; an unknown id ends nothing.
        SendBirdCall.getCall(callId)?.end()
    }
    // endregion

    // region SendBird Listeners

    fun registerListeners(onRinging: () -> Unit, onEnded: () -> Unit) {
        // Clearing first means repeated registration leaves one call listener and one recording
        // listener, each under a fresh random key.
        SendBirdCall.removeAllListeners()
        SendBirdCall.removeAllRecordingListeners()

        SendBirdCall.addListener(UUID.randomUUID().toString(), object : SendBirdCallListener() {
            override fun onInvitationReceived(invitation: RoomInvitation) {}

            override fun onDirectCallReceived(call: DirectCall) {
                // The incoming call becomes activeCall before onRinging runs, so the callback can
                // accept or control it.
                activeCall = call
                onRinging()
                call.setListener(object : DirectCallListener() {
                    override fun onConnected(call: DirectCall) {}
                    override fun onEnded(call: DirectCall) { onEnded() }
                })
            }
        })

        SendBirdCall.addRecordingListener(UUID.randomUUID().toString(), object : RecordingListener {
            override fun onRecordingStarted(
                call: DirectCall,
                recordingId: String,
                recordingOptions: RecordingOptions,
                outputFilePath: String
            ) {
                // The recording file is looked up by call id; if the audio controller has none,
                // the event is ignored.
                val file = audioFileController.getFile(call.callId.toString())
                if (file == null) return
                // Upload when the user's role matches ours or the connection was lost; otherwise discard
                val isCaller = call.endedBy?.role == call.role
                val isConnectionLost = call.endResult == DirectCallEndResult.CONNECTION_LOST
                if (isCaller || isConnectionLost) uploadRecordingFile(file)
                else audioFileController.deleteFile(file)
            }

            override fun onRecordingError(call: DirectCall, recordingId: String, e: SendBirdException) {
                DebugLogger.logDebug("makeCall", e.message ?: "Recording fail")
            }
        })
    }

    fun observeCall(
        callId: String,
        onEstablished: () -> Unit,
        onConnected: () -> Unit,
        onReconnecting: () -> Unit,
        onEnded: () -> Unit
    ) {
        // Listeners are wired only when the SDK still knows a call by this id; otherwise no
        // callback fires.
        SendBirdCall.getCall(callId)?.setListener(object : DirectCallListener() {
            override fun onEstablished(call: DirectCall) { onEstablished() }
            override fun onConnected(call: DirectCall) {
                // Recording starts on connect, not on establish, and acts on activeCall rather
                // than on the call passed in.
                startRecording()
                onConnected()
            }
            override fun onEnded(call: DirectCall) {
                // The history write and stopRecording run only for a non-null call id; onEnded
                // runs in every case.
                call.callId?.let { cid ->
                    inAppCallController.putHistory(
                        HistoryCallRequest(callId = cid),
                        onComplete = {},
                        onError = { e ->
                            DebugLogger.logDebug(
                                "makeCall",
                                e.message ?: "Error put history"
                            )
                        }
                    )
                    // Called right after putHistory is started, without waiting for it to
                    // complete.
                    stopRecording()
                }
                onEnded()
            }
            override fun onReconnecting(call: DirectCall) { onReconnecting() }
            override fun onAudioDeviceChanged(
                call: DirectCall,
                currentAudioDevice: AudioDevice?,
                availableAudioDevices: Set<AudioDevice>
            ) {
                // Prefer Bluetooth once it becomes available, unless speaker or Bluetooth is already in use
                if (availableAudioDevices.contains(AudioDevice.BLUETOOTH) &&
                    currentAudioDevice !in listOf(AudioDevice.SPEAKERPHONE, AudioDevice.BLUETOOTH)
                ) {
                    // The fallback goes through selectWiredHeadset, which acts on activeCall
                    // rather than on this call.
                    call.selectAudioDevice(AudioDevice.BLUETOOTH) { e ->
                        if (e != null) selectWiredHeadset()
                    }
                }
            }
        })
    }
    // endregion

    // region Private Helpers

    // Falls back from wired headset to earpiece when the headset cannot be selected
    private fun selectWiredHeadset() {
        // Both selections act on activeCall, so nothing happens when it is null.
        activeCall?.selectAudioDevice(AudioDevice.WIRED_HEADSET) { e ->
            if (e != null) activeCall?.selectAudioDevice(AudioDevice.EARPIECE, null)
        }
    }

    private fun uploadRecordingFile(file: File) {
        // getInstance returns a new digest for each file, so hashing state is not shared between
        // uploads.
        val md5 = MessageDigest.getInstance("MD5")
        val checksum = FileHasher.computeFileHash(md5, file)
        // The file is deleted only in onComplete, so a failed upload leaves it on disk for
        // uploadPendingRecordings. The policy gets retryCount, retryInterval in minutes, and a
        // predicate that accepts only RetrofitException.
        inAppCallController.postAudioRecordOfCall(
            file,
            checksum,
            onComplete = { audioFileController.deleteFile(file) },
            onError = {},
            retryWithDelay = RetryPolicy(
                retryCount,
                retryInterval,
                TimeUnit.MINUTES
            ) { it is RetrofitException }
        )
    }
    // endregion

    // region In-App Call

    fun fetchOrderCallInfo(
        orderId: String,
        onSuccess: (DriverProfile) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Both callbacks go straight through to the in-app call controller.
        inAppCallController.getDriverProfile(orderId, onSuccess, onError)
    }

    fun callWithOrder(
        userId: String,
        customItems: Map<String, String>,
        rider: Rider? = null,
        onSuccess: () -> Unit,
        onError: (SendBirdException) -> Unit
    ) {
        // A call is placed in every branch. Without a rider or an order_id it dials at once.
        // Otherwise it first posts the rider's name and profile URL as a driver profile, then
        // dials whether that post succeeds or fails. For example, a rider with customItems
        // {order_id: 42} posts the profile and then dials.
        if (rider == null) {
            placeCall(userId, customItems, onSuccess, onError)
        } else {
            val orderId = customItems["order_id"]
            if (orderId != null) {
                inAppCallController.postDriverProfile(
                    DriverProfile(orderId, rider.riderName, rider.riderProfileUrl, null),
                    onComplete = { placeCall(userId, customItems, onSuccess, onError) },
                    onError = {
                        DebugLogger.logError("CalneRia", "postDriverProfile: ${it.message}")
                        placeCall(userId, customItems, onSuccess, onError)
                    }
                )
            } else {
                placeCall(userId, customItems, onSuccess, onError)
            }
        }
    }

    private fun placeCall(
        calleeId: String,
        customItems: Map<String, String>,
        onSuccess: () -> Unit,
        onError: (SendBirdException) -> Unit
    ) {
        val callOptions = CallOptions()
            .withVideoEnabled(false)
            .withAudioEnabled(true)

        // The callee id and customItems, as metadata, go into the dial; video is off both on the
        // params and in the call options.
        val dialParams = DialParams(calleeId)
        dialParams.withMetadata(customItems)
        dialParams.isVideoEnabled = false
        dialParams.withCallOptions(callOptions)

        // dial returns the call object at once, and the callback reports the outcome later.
        // onSuccess fires only when there is no error and the call id is non-null, so a success
        // with a null id calls neither callback.
        val call = SendBirdCall.dial(dialParams) { call, e ->
            if (e == null) {
                call?.callId?.let { cid ->
                    inAppCallController.putHistory(
                        HistoryCallRequest(callId = cid),
                        onComplete = {},
                        onError = { err ->
                            DebugLogger.logDebug(
                                "makeCall",
                                err.message ?: "Error put history"
                            )
                        }
                    )
                    onSuccess()
                }
            } else {
                onError(e)
            }
        }
        // activeCall is set from the returned object, possibly before the dial callback runs, and
        // is left unchanged when dial returns null.
        call?.let { activeCall = it }
    }
    // endregion

    // region Authentication

    fun authenticate(userId: String, token: String?, onSuccess: () -> Unit, onError: (SendBirdException) -> Unit) {
        // The token may be null and is passed on as given.
        val params = AuthenticateParams(userId).withToken(token)
        // authenticated is updated before the matching callback runs.
        SendBirdCall.authenticate(params) { _, e ->
            if (e == null) { authenticated = true;  onSuccess() }
            else           { authenticated = false; onError(e) }
        }
    }

    fun unauthenticate(onSuccess: () -> Unit, onError: (SendBirdException) -> Unit) {
        SendBirdCall.deauthenticate { e ->
            if (e == null) onSuccess() else onError(e)
        }
    }

    /**
     * The push payload is handed to the SDK, whose result is returned as is.
     */
    fun isSendBirdPush(remoteMessageData: Map<String, String>): Boolean =
        SendBirdCall.handleFirebaseMessageData(remoteMessageData)
    // endregion

    companion object :
        ThreadSafeLazy<CallController, Context>(::CallController)
}
