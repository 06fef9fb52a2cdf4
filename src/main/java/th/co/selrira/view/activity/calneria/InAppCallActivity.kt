/*
 * Hosts an in-app voice call screen. On each start it asks the presenter for call permissions and,
 * unless the MAKE_CALL extra is set, asks it to show the call. Permission results run as a chain:
 * Bluetooth connect first, then record audio. A record-audio grant asks the presenter to show the
 * call, and a denial offers a dialog that leads to system settings. openCall either places a new
 * order call through robinhoodCall or reuses the active one, then puts InAppCallFragment in the
 * container. Going back restarts the floating control when overlay drawing is allowed; otherwise
 * it opens the overlay permission screen instead.
 */
package th.co.selrira.view.activity.calneria

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.dialog.ConfirmDialog
import app.orderdetail2.MyOrderDetailHeaderViewModel
import app.ui.binding.InAppCallBinding2
import util.replaceFragment
import app.view.PromptView
import callscreen.ui.InAppCallFragment
import data.model.Rider
import javax.inject.Inject
import th.co.selrira.service.FloatingControlService
import th.co.selrira.view.activity.BaseActivity
import th.`in`.robinhood.R

class InAppCallActivity : BaseActivity(), PromptView {

  @Inject
  lateinit var presenter: MyOrderDetailHeaderViewModel

  private lateinit var inAppCallFragment: InAppCallFragment
  private lateinit var binding: InAppCallBinding2
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Floating control is stopped while this screen is visible, and the back paths below start it
    // again.
    FloatingControlService.stopFloating(applicationContext)
    binding = InAppCallBinding2.inflate(layoutInflater)
    setContentView(binding.root)
    // The view is attached only after the binding exists, since attachCallFragment reads
    // binding.container.
    presenter.attachView(this)
  }

  override fun onStart() {
    super.onStart()
    presenter.askForCallPermissions()
    // When MAKE_CALL is true, the call is not shown here. onStart runs on every return to the
    // foreground, so the permission request repeats each time.
    if (!intent.getBooleanExtra("MAKE_CALL", false)) {
      presenter.showCall()
    }
  }

  override fun requestCallPermissions() {
    // An SDK above 30 means Android 12 or later, where BLUETOOTH_CONNECT is a runtime permission.
    // Its grant leads on to the RECORD_AUDIO request, so both are asked in sequence, while older
    // versions ask only for RECORD_AUDIO.
    if(android.os.Build.VERSION.SDK_INT>30){
      bluetoothPermissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
    }else{
      recordAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }
  }

  /**
   * Launchers must be registered before the activity starts, which property initialisers
   * guarantee. A RECORD_AUDIO grant shows the call; a denial shows the settings dialog.
   */
  private val recordAudioPermissionLauncher =
    registerForActivityResult(
      ActivityResultContracts.RequestPermission()
    ) { isGranted ->
      onRecordAudioResult(this, isGranted)
    }
  /**
   * Only a grant continues the chain to RECORD_AUDIO; a denial ends the permission flow without
   * showing the call or the settings dialog.
   */
  private val bluetoothPermissionLauncher =
    registerForActivityResult(
      ActivityResultContracts.RequestPermission()
    ) { isGranted ->
      onBluetoothPermissionResult(this, isGranted)
    }

  private val overlayPermissionLauncher =
    registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
      onOverlayPermissionResult(activityResult)
    }

  private fun onOverlayPermissionResult(activityResult: ActivityResult) {
  }

  override fun openCall() {
    // With MAKE_CALL set, a new call is placed for ORDER_ID, which is also sent as the order_id
    // extra. Absent string extras become empty strings, while the rider profile URL may stay null.
    // The fragment is attached only on success; on error, result code 1001 with ERROR_MESSAGE is
    // set, but the activity stays open.
    if (intent.getBooleanExtra("MAKE_CALL", false)) {
      val extras = HashMap<String, String>()
      extras["order_id"] = intent.getStringExtra("ORDER_ID") ?: ""
      robinhoodCall.callWithOrder(
        intent.getStringExtra("ORDER_ID") ?: "",
        extras,
        Rider(
          intent.getStringExtra("RIDER_NAME") ?: "",
          intent.getStringExtra("RIDER_PROFILE_URL")
        ),
        onSuccess = {
          attachCallFragment()
        },
        onError = {
          setResult(1001, Intent().putExtra("ERROR_MESSAGE", it.message))
        }
      )
    } else {
      // Without MAKE_CALL, the existing call is reused. An ended call closes the screen through
      // the back dispatcher, while a running call or a null activeCall attaches the fragment.
      if (robinhoodCall.activeCall?.isEnded() == true) {
        onBackPressedDispatcher.onBackPressed()
      } else {
        attachCallFragment()
      }
    }
  }

  private fun attachCallFragment() {
    // With no active call, the fragment gets an empty call id.
    inAppCallFragment = InAppCallFragment.newInstance(robinhoodCall.activeCall?.callId ?: "")
    replaceFragment(inAppCallFragment, binding.container.id)
  }

  private fun onRecordAudioResult(activity: InAppCallActivity, isGranted: Boolean) {
    if (isGranted) activity.presenter.showCall()
    else activity.showMicrophonePermissionDialog()
  }

  private fun onBluetoothPermissionResult(activity: InAppCallActivity, isGranted: Boolean) {
    if (isGranted) activity.recordAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
  }

  private fun showMicrophonePermissionDialog() {
    ConfirmDialog(this).newTransparentDialog()
      .setTitleText(getString(R.string.popup_allow_microphone_title))
      .setDescription(getString(R.string.popup_allow_microphone_message))
      .setSecondaryButton(getString(R.string.popup_allow_microphone_ok)) { dialogInterface, which ->
        onSettingsDialogClick(this, dialogInterface, which)
      }
      .show()
  }

  private fun onSettingsDialogClick(
    activity: InAppCallActivity,
    dialogInterface: DialogInterface,
    i2: Int
  ) {
    dialogInterface.dismiss()
    activity.navigateToSettingApp()
  }

  override fun onBackPressed() {
    // When overlays are allowed, the floating control takes over as the screen closes. Otherwise
    // back leaves the screen open and the overlay settings page for this package opens instead.
    if (canDrawOverlays()) {
      FloatingControlService.startFloating(this)
      super.onBackPressed()
    } else {
      requestOverlayPermission()
    }
  }

  private fun requestOverlayPermission() {
    if (canDrawOverlays()) {
      finishWithFloating()
    } else {
      val intent = Intent(
        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
        Uri.parse("package:$packageName")
      )
      overlayPermissionLauncher.launch(intent)
    }
  }

  private fun canDrawOverlays(): Boolean {
    return Settings.canDrawOverlays(this)
  }

  private fun finishWithFloating() {
    FloatingControlService.startFloating(this)
    // This calls the superclass directly, so the overlay check in this class's onBackPressed is
    // not run again.
    super.onBackPressed()
  }

  companion object {
    @JvmStatic
    fun createIntent(context: Context): Intent {
      // NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP removes activities
      // above an existing instance of it in the task.
      return Intent(context, InAppCallActivity::class.java)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
  }

}
