/*
 * Drives an in-app voice call screen, reflecting the controller's active call in a view binding
 * and passing button presses to the presenter. onCreateView first runs loadCallState, which works
 * out callStatus from the active call and reads callId from the arguments, and only then inflates
 * the binding. onViewCreated then attaches this view to the presenter, loads the order named in
 * the call metadata and asks the presenter to show the call. The overridden view methods share
 * callStatus, callId and a single Timer that drives the elapsed-time label until the call ends or
 * the fragment is destroyed.
 */
package callscreen.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import app.common.enums.CallState
import app.contract.StartActivityContract
import app.entity.EntityMapper
import app.fragments.BaseFragment
import app.order.model.DriverDisplay
import app.orderdetail2.MyOrderDetailViewModel
import app.call.CallController
import app.ui.binding.InAppCallBinding
import app.util.TimeFormatter
import app.util3.orZeroLong
import app.view.AddressListView
import com.sendbird.calls.AudioDevice
import data.model.DriverProfile
import javax.inject.Inject
import java.util.Timer
import java.util.TimerTask
import th.co.selrira.service.FloatingControlService
import th.co.selrira.service.RobinhoodCallNotificationService
import th.`in`.robinhood.R
import res.ids.loadCircleImage

class InAppCallFragment : BaseFragment(), AddressListView {
    @Inject
    lateinit var presenter: MyOrderDetailViewModel

    @Inject
    lateinit var robinhoodCall: CallController

    @Inject
    lateinit var driverDisplayMapper: EntityMapper

    /**
     * Assigned in onCreateView, so any method that touches the binding must run after
     * onCreateView.
     */
    private lateinit var binding: InAppCallBinding
    /**
     * Only assigned when arguments is non-null; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callId: String
    private lateinit var callStatus: CallState
    /**
     * A java.util.Timer rejects schedule calls once it has been cancelled, so this one runs only
     * until handleEndCall or onDestroy.
     */
    private var timer = Timer()

    private fun canDrawOverlays(): Boolean = Settings.canDrawOverlays(context)

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is started.
     */
    private val overlayPermissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityContract()
    ) { result ->
        onOverlayPermissionResult(result)
    }

    /**
     * The floating service is started before leaving the screen.
     */
    private fun startFloatingControl() {
        FloatingControlService.startFloating(requireContext())
        presenter.leaveScreen()
    }


    companion object {
        @JvmStatic
        fun newInstance(callId: String): InAppCallFragment {
            val fragment = InAppCallFragment()
            val bundle = Bundle()
            bundle.putString("CALL_ID", callId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * For example, a duration of 12000 gives CONNECTED, while a duration of 0 with the callee's
     * userId equal to the stored user id gives RINGING.
     */
    private fun loadCallState() {
        val call = robinhoodCall.activeCall
        val lastConnectedAt = orZeroLong(call?.getDuration())
        val isCalleeSelf = (robinhoodCall.activeCall?.callee?.userId == encryptedSharedPreferenceHelper.getUserId())
        // A call that already has a duration is connected; otherwise the user match decides between ringing and dialing
        val status = if (lastConnectedAt > 0) CallState.CONNECTED else {
            if (isCalleeSelf) CallState.RINGING else CallState.DIALING
        }
        callStatus = status
        // A missing key yields an empty callId rather than leaving it uninitialized.
        arguments?.let {
            callId = it.getString("CALL_ID", "")
        }
    }

    private fun onAcceptCallClick(v: View) {
        presenter.acceptCall()
    }

    private fun onSpeakerClick(v: View) {
        presenter.speakerClicked()
    }

    private fun onMuteClick(v: View) {
        presenter.muteClicked()
    }

    /**
     * Unlike hang-up, decline also stops the floating service before ending the call.
     */
    private fun onDeclineCallClick(v: View) {
        FloatingControlService.stopFloating(requireContext())
        presenter.endCall()
    }


    private fun onFloatingButtonClick(v: View) {
            ensureOverlayPermission()
    }

    private fun onHangUpClick(v: View) {
        presenter.endCall()
    }
    /**
     * With the permission already granted, floating starts at once; otherwise the system overlay
     * settings page for this package opens through the launcher.
     */
    private fun ensureOverlayPermission() {
        if (canDrawOverlays()) {
            startFloatingControl()
        } else {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${context?.packageName}")
            )
            overlayPermissionLauncher.launch(intent)
        }
    }

    private fun onOverlayPermissionResult(result: ActivityResult) { }

    /**
     * Needs callId, so it must run after loadCallState; the four callbacks are passed as function
     * references.
     */
    override fun observeCall() {        
        robinhoodCall.observeCall(callId,
            onEstablished = ::handleEstablishedCall,
            onConnected = ::handleConnectedCall,
            onReconnecting = ::handleReconnectingCall,
            onEnded = ::handleEndCall)
    }

    /**
     * The controller receives the selection from before the flip; for example, an unselected mic
     * passes false, then becomes selected and shows the unmute label.
     */
    override fun toggleMute() {
        robinhoodCall.setOnHold(binding.micButton.isSelected)
        binding.micButton.isSelected = !binding.micButton.isSelected
        binding.micText.text = if (binding.micButton.isSelected) {
            context?.getString(R.string.in_app_call_unmute_mic_button)
        } else {
            context?.getString(R.string.in_app_call_mute_mic_button)
        }
    }

    /**
     * Marks the call ENDED and stops the label timer first, then ends the call, stops the
     * notification service, clears the in-call flag and leaves.
     */
    override fun handleEndCall() {
        callStatus = CallState.ENDED
        timer.cancel()
        robinhoodCall.endCall(callId)
        RobinhoodCallNotificationService.stop(context)
        preferencesHelper.setInCall(false)
        presenter.leaveScreen()
    }

    /**
     * Accepts the call through the controller, then tells the notification service.
     */
    override fun answerCall() {
        robinhoodCall.acceptCall(onSuccess = {}, onError = {})
        RobinhoodCallNotificationService.acceptCall(context)
    }

    /**
     * Goes through the back dispatcher so any registered back handling runs.
     */
    override fun closeScreen() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * DIALING and CONNECTED show the same layouts and differ only in text; RINGING swaps to the
     * incoming layout and hides the back (floating) button; ENDED leaves the views as they are.
     */
    override fun showCallStatus() {
        when (callStatus) {
            CallState.DIALING -> {
                binding.statusText.text = context?.getString(R.string.in_app_call_status_calling)
                binding.arrowBackButton.visibility = View.VISIBLE
                binding.callingLayout.visibility = View.VISIBLE
                binding.incomingCallLayout.visibility = View.GONE
            }

            CallState.CONNECTED -> {
                binding.statusText.text =
                    context?.getString(R.string.in_app_call_status_ongoing_call)
                binding.arrowBackButton.visibility = View.VISIBLE
                binding.callingLayout.visibility = View.VISIBLE
                binding.incomingCallLayout.visibility = View.GONE
            }

            CallState.RINGING -> {
                binding.statusText.text = context?.getString(R.string.in_app_call_status_calling)
                binding.arrowBackButton.visibility = View.GONE
                binding.callingLayout.visibility = View.GONE
                binding.incomingCallLayout.visibility = View.VISIBLE
            }

            else -> {
            }
        }
    }

    /**
     * A selected button means speaker on or mic muted. With no active call, the speaker shows off
     * and the mic shows muted, because null is never SPEAKERPHONE or true.
     */
    override fun bindControls() {
        val call = robinhoodCall.activeCall
        if (call?.getCurrentAudioDevice() != AudioDevice.SPEAKERPHONE ) {
            binding.speakerButton.isSelected = false
            binding.speakerText.text = context?.getString(R.string.in_app_call_turn_on_speaker_button)
        } else {
            binding.speakerButton.isSelected = true
            binding.speakerText.text = context?.getString(R.string.in_app_call_turn_off_speaker_button)
        }

        if (robinhoodCall.activeCall?.isLocalAudioEnabled() == true) {
            binding.micButton.isSelected = false
            binding.micText.text = context?.getString(R.string.in_app_call_mute_mic_button)
        } else {
            binding.micButton.isSelected = true
            binding.micText.text = context?.getString(R.string.in_app_call_unmute_mic_button)
        }
        binding.acceptCallButton.setOnClickListener { onAcceptCallClick(it) }
        binding.speakerButton.setOnClickListener { onSpeakerClick(it) }
        binding.micButton.setOnClickListener { onMuteClick(it) }
        binding.declineCallButton.setOnClickListener { onDeclineCallClick(it) }
        binding.arrowBackButton.setOnClickListener { onFloatingButtonClick(it) }
        binding.endCallButton.setOnClickListener { onHangUpClick(it) }

        // Starts the timer for a call that was already connected when the screen opened, since
        // loadCallState only gives CONNECTED for a positive duration.
        if (callStatus == CallState.CONNECTED) {
            handleEstablishedCall()
        }
    }

    /**
     * Maps the fetched DriverProfile through driverDisplayMapper and hands the result to
     * presenter.showDriver.
     */
    override fun loadRider(orderId: String) {
        robinhoodCall.fetchOrderCallInfo(
            orderId = orderId,
            onSuccess = { driverData: DriverProfile ->
                val newDriverData = driverDisplayMapper.map(driverData)
                presenter.showDriver(newDriverData)

            },
            onError = {}
        )
    }


    /**
     * Only updates the status views; the elapsed-time timer is started by handleEstablishedCall.
     */
    fun handleConnectedCall() {
        callStatus = CallState.CONNECTED
        showCallStatus()
    }

    /**
     * Uses the same pattern as toggleMute: the controller receives the selection from before the
     * flip.
     */
    override fun toggleSpeaker() {
        robinhoodCall.setSpeakerphoneOn(binding.speakerButton.isSelected)
        binding.speakerButton.isSelected = !binding.speakerButton.isSelected
        binding.speakerText.text = if (binding.speakerButton.isSelected) {
            context?.getString(R.string.in_app_call_turn_off_speaker_button)
        } else {
            context?.getString(R.string.in_app_call_turn_on_speaker_button)
        }
    }

    /**
     * Fixed-delay ticks on the timer thread: the first comes after 1 s and the rest every 1 s,
     * each posted to the UI thread. With no activity nothing updates, and with no active call the
     * text becomes null. Each call adds another task to the same timer.
     */
    fun handleEstablishedCall() {
        timer.schedule(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    binding.timeText.text = robinhoodCall.activeCall?.let {
                        TimeFormatter.formatDuration(it.getDuration())
                    }
                }
            }
        }, 1000, 1000)
    }

    fun handleReconnectingCall() { }

    /**
     * Cancels the timer so no further ticks run after the fragment is destroyed.
     */
    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    override fun showRider(driverData: DriverDisplay) {
        loadCircleImage(
            binding.riderImage,
            driverData.image,
            R.drawable.ic_driver
        )
        // An empty name falls back to the driver-name prefix string formatted with an empty
        // argument.
        if(driverData.name.isNotEmpty()) {
            binding.riderNameText.text = driverData.name
        } else {
            binding.riderNameText.text = context?.getString(R.string.prefix_driver_name, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before inflation, so callStatus and callId are set before any view method can read
        // them. Inflation uses the fragment's layoutInflater rather than the passed inflater.
        loadCallState()
        binding = InAppCallBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches before loadOrder and showCall so the presenter has its view; with no "order_id"
        // in the metadata, loadOrder is skipped.
        presenter.attachView(this)
        robinhoodCall.activeCall?.getMetadata()?.get("order_id")?.let {
            presenter.loadOrder(
                it
            )
        }
        presenter.showCall()
    }

}
