/*
 * Lists the user's saved delivery addresses and lets them add, edit, delete or pick one, acting as
 * both the presenter's view and the list adapter's listener. onCreate reads the service type,
 * attaches the presenter and asks it to load addresses; the presenter answers through the
 * OrdersView callbacks, whose names do not match their effects here: they render the list, show
 * the empty state, show delete results, show the limit dialog or open the add screen. Edit and add
 * both go through deliveryPointLauncher, and a successful return reloads the list. Picking a row
 * returns it to the caller and finishes.
 */
package th.co.selrira.view.activity.landing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import app.binding.ToolbarWithHeadingBinding
import app.common.enums.BannerType
import app.consent.model2.PlaceAction
import app.dialog.ConfirmDialog
import app.listener.HistoryListener
import app.logging.Logger2
import app.model.address.SavedAddress
import app.ui.binding.ActivityManageSavePlacesBinding
import app.ui.binding.AddPlaceBinding
import app.ui.binding.SaveLocationListBinding
import app.ui.model.ToolbarType
import app.ui.views.OrdersView
import utils.ifNullGet
import utils.ifTrueGet
import ads.landing.SavedAddressPresenter
import banner.carousel.SavedAddressAdapter
import th.co.selrira.view.activity.BaseActivity
import th.co.selrira.view.activity.selectdeliverypoint.SavePlaceSelectDeliveryPointActivity
import th.`in`.robinhood.R
import ui.ViewUtils
import javax.inject.Inject

class ManageMySavePlacesActivity : BaseActivity(), OrdersView,
    HistoryListener {

    /**
     * Injected by the base activity's setup, so it is only usable from onCreate onward; attachView
     * must precede any presenter call that reports back.
     */
    @Inject
    lateinit var presenter: SavedAddressPresenter
    private lateinit var binding: ActivityManageSavePlacesBinding
    private lateinit var savePlaceLayoutBinding: SaveLocationListBinding
    private lateinit var customHeaderManageSaveAddressBinding: AddPlaceBinding
    private lateinit var toolBarBinding: ToolbarWithHeadingBinding
    private lateinit var savePlaceAdapter: SavedAddressAdapter
    /**
     * Id of the address flagged as default in the last loaded list, or null; it is passed to the
     * add and edit screens.
     */
    private var selectedPlaceId: String? = null
    /**
     * Defaults to the food service; an incoming extra can replace it, and every analytics branch
     * compares against this value.
     */
    private var serviceType = BannerType.FOOD.name
    /**
     * Registered as a field because activity result launchers must be registered before the
     * activity is started. The callback compares the returned code to RESULT_OK, so only a
     * successful add or edit reloads the list and shows the success snackbar.
     */
    private val deliveryPointLauncher =
        registerForActivityResult(
            SavePlaceSelectDeliveryPointActivity.SavePlaceSelectContract()) { isSuccess ->
            if (isSuccess == Activity.RESULT_OK) {
                presenter.loadSavedAddresses()
                showSuccessSnackBar(getString(R.string.save_place_success))
            }
        }

    /**
     * Lets a caller open this screen with a service type and get back the raw result code and
     * intent; a chosen address comes back under DELIVERY_POINT_DATA.
     */
    class ServiceTypeContract : androidx.activity.result.contract.ActivityResultContract<String?, Pair<Int, Intent?>>() {
        override fun createIntent(context: Context, input: String?): Intent {
            val intent = Intent(context, ManageMySavePlacesActivity::class.java)
            // The same key is read back in getExtraData; a null input leaves the food default in
            // place.
            intent.putExtra("SUPER_APP_SERVICE_TYPE_EXTRA", input)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Intent?> {
            // The code and intent are passed through unparsed, so the caller must read the address
            // extra itself.
            return Pair(resultCode, intent)
        }
    }

    companion object {
        /**
         * Opens the screen with no service type extra, so serviceType stays FOOD.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ManageMySavePlacesActivity::class.java)
        }
    }

    /**
     * Sends the event with the user id, a fixed content group and this screen's name, so food
     * events from this screen share the same three parameters.
     */
    private fun trackEvent(event: String) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(event),
            AnalyticsKeyValueParam("user_id",
                encryptedSharedPreferenceHelper.getUserId()
            ), AnalyticsKeyValueParam("content_group", "SuperApp"),
            AnalyticsKeyValueParam("screen_name",
                getString(R.string.superapp_myaddress_screen))
        )
    }

    private fun showSuccessSnackBar(message: String) {
        showSnackBar(message,
            R.drawable.bg_snackbar_success,
            R.drawable.ic_success_white)
    }

    private fun showErrorSnackBar(message: String) {
        showSnackBar(message, R.drawable.bg_snackbar_error, R.drawable.ic_error_white)
    }

    private fun setupHeader() {
        // The generic header in the list layout is hidden; only the add-place row from
        // AddPlaceBinding is used.
        ViewUtils.hide(savePlaceLayoutBinding.csLayoutHeaderSaveAddress)
        customHeaderManageSaveAddressBinding.layoutAddPlace.setOnClickListener {
            (serviceType == BannerType.FOOD.name).ifTrueGet { trackEvent("superapp_myaddress_add_click") }
                .ifNullGet { sendFirebaseEvent(AnalyticsEvent("mart_my_saved_address_add")) }
            // The activity does not open the add screen here: the presenter replies through either
            // showOrdersLoading (limit dialog) or hideOrdersLoading (launch add).
            presenter.showSavedAddresses()
        }
    }

    private fun getExtraData() {
        intent.extras?.let {
            // A missing or null extra keeps the current value rather than clearing it.
            serviceType = it.getString("SUPER_APP_SERVICE_TYPE_EXTRA") ?: serviceType
        }
    }

    private fun returnResultAndFinish(savedAddr: SavedAddress?) {
        val intent = Intent()
        intent.putExtra("DELIVERY_POINT_DATA", savedAddr)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onHistoryOpened(savedAddrDetail: SavedAddress) {
        (serviceType == BannerType.FOOD.name).ifTrueGet { trackEvent("superapp_myaddress_edit_click") }
            .ifNullGet { sendFirebaseEventAndParam(AnalyticsEvent("mart_my_saved_address_edit"), AnalyticsKeyValueParam("value", savedAddrDetail.savedAddrId.toString())) }
        // The current default id goes along with the tapped address so the edit screen knows which
        // address is the default.
        deliveryPointLauncher.launch(
            SavePlaceSelectDeliveryPointActivity.SavePlaceSelectContract.ContractInput(PlaceAction.EDIT_PLACE, selectedPlaceId, savedAddrDetail))
    }

    override fun onHistoryClosed(savedAddrDetail: SavedAddress) {
        (serviceType == BannerType.FOOD.name).ifTrueGet { sendFirebaseEventAndParam(AnalyticsEvent("robinhood_my_saved_address_position"), AnalyticsKeyValueParam("seq", savedAddrDetail.sortSequence)) }
            .ifNullGet { sendFirebaseEventAndParam(AnalyticsEvent("mart_my_saved_address_position"), AnalyticsKeyValueParam("seq", savedAddrDetail.sortSequence)) }
        // finish only schedules the close, so the presenter update on the next line still runs.
        returnResultAndFinish(savedAddrDetail)
        presenter.updateAddress(savedAddrDetail)
    }

    override fun showOrders(savePlaceList: List<SavedAddress>) {
        // Reset first so a list with no default address clears an id left from an earlier load.
        selectedPlaceId = null
        // Only the first flagged address counts; with three addresses where only the second is
        // flagged, selectedPlaceId becomes the second's id.
        val selectedPlace = savePlaceList.firstOrNull { it.setDefaultAddr }
        if (selectedPlace != null) {
            selectedPlaceId = selectedPlace.savedAddrId
        }
        ViewUtils.hide(savePlaceLayoutBinding.tvEmptyList)
        ViewUtils.show(savePlaceLayoutBinding.rvSaveLocationList)
        // A fresh adapter is built on every load, which drops any previous adapter state.
        savePlaceAdapter = SavedAddressAdapter(this)
        savePlaceAdapter.setItems(savePlaceList)
        savePlaceLayoutBinding.rvSaveLocationList.adapter = savePlaceAdapter
    }

    override fun hideOrders() {
        // Shows the delete-success message.
        showSuccessSnackBar(getString(R.string.save_place_delete_success))
    }

    override fun onHistoryUpdated(savedAddrDetail: SavedAddress) {
        (serviceType == BannerType.FOOD.name).ifTrueGet { trackEvent("superapp_myaddress_delete_click") }
            .ifNullGet { sendFirebaseEventAndParam(AnalyticsEvent("mart_my_saved_address_delete"), AnalyticsKeyValueParam("value", savedAddrDetail.savedAddrId.toString())) }
        // Deletion waits for the dialog: only the confirm button passes the address to
        // presenter.saveAddress, and cancel just dismisses.
        val title = getString(R.string.save_place_delete_dialog_title)
        val message = getString(R.string.save_place_delete_dialog_message)
        val sure = getString(R.string.save_place_delete_dialog_sure)
        val cancel = getString(R.string.save_place_delete_dialog_cancel)
        ConfirmDialog(this)
            .newTransparentDialog()
            .setTitleText(title)
            .setDescription(message)
            .setSecondaryButton(sure) { dialogInterface, _ ->
                (serviceType == BannerType.FOOD.name).ifTrueGet { sendFirebaseEvent(AnalyticsEvent("robinhood_my_saved_address_del_cf")) }
                    .ifNullGet { sendFirebaseEvent(AnalyticsEvent("mart_my_saved_address_del_cf")) }
                dialogInterface.dismiss()
                presenter.saveAddress(savedAddrDetail)
            }
            .setPrimaryButton(cancel) { dialogInterface, _ ->
                (serviceType == BannerType.FOOD.name).ifTrueGet { sendFirebaseEvent(AnalyticsEvent("robinhood_my_saved_address_del_cancel")) }
                    .ifNullGet { sendFirebaseEvent(AnalyticsEvent("mart_my_saved_address_del_cancel")) }
                dialogInterface.dismiss()
            }
            .show()
    }

    override fun showOrdersEmpty() {
        // Shows the delete-failure message.
        showErrorSnackBar(getString(R.string.save_place_delete_error))
    }

    override fun showOrdersLoading() {
        // Returns early only when the activity is both not running and finishing.
        if (!isRunning && this.isFinishing) {
            return
        }
        // Any exception while building or showing the limit dialog is logged instead of thrown.
        runCatching {
            val title = getString(R.string.common_dialog_error_title)
            val message = getString(R.string.save_place_dialog_error_desc)
            val okBtn = getString(R.string.common_dialog_ok)
            ConfirmDialog(this)
                .newTransparentDialog()
                .setTitleText(title)
                .setDescription(message)
                .setSecondaryButton(okBtn) { dialogInterface, _ ->
                    (serviceType == BannerType.FOOD.name).ifTrueGet { sendFirebaseEvent(AnalyticsEvent("robinhood_my_saved_address_reach_max")) }
                        .ifNullGet { sendFirebaseEvent(AnalyticsEvent("mart_my_saved_address_reach_max")) }
                    dialogInterface.dismiss()
                }
                .show()
        }.onFailure { Logger2.error(it) }

    }

    override fun hideOrdersLoading() {
        // Opens the add flow with the current default id and the service type, so the add screen
        // can follow the same service.
        deliveryPointLauncher.launch(
            SavePlaceSelectDeliveryPointActivity.SavePlaceSelectContract.ContractInput(
                PlaceAction.ADD_PLACE,
                selectedPlaceId, serviceType = serviceType))
    }

    override fun hideOrdersEmpty() {
        // Empty state: message shown, list hidden, the reverse of showOrders.
        ViewUtils.show(savePlaceLayoutBinding.tvEmptyList)
        ViewUtils.hide(savePlaceLayoutBinding.rvSaveLocationList)
    }

    override fun onBackPressed() {
        (serviceType == BannerType.FOOD.name).ifTrueGet { sendFirebaseEvent(AnalyticsEvent("robinhood_my_saved_address_back")) }
            .ifNullGet { sendFirebaseEvent(AnalyticsEvent("mart_my_saved_address_back")) }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All three sub-bindings bind to the one inflated root, so they share its views, and they
        // must exist before setupHeader and the presenter callbacks touch them.
        binding = ActivityManageSavePlacesBinding.inflate(layoutInflater)
        toolBarBinding = ToolbarWithHeadingBinding.bind(binding.root)
        savePlaceLayoutBinding = SaveLocationListBinding.bind(binding.root)
        customHeaderManageSaveAddressBinding = AddPlaceBinding.bind(binding.root)
        setContentView(binding.root)

        // Runs before setupHeader and any tracking because both branch on serviceType.
        getExtraData()
        presenter.attachView(this)
        presenter.loadSavedAddresses()
        setupActionBar(toolBarBinding.toolbar)
        setupHeader()
        trackEvent("superapp_myaddress_landing_view")
    }

    override fun onDestroy() {
        // Detached before super so the presenter stops reporting to a destroyed activity.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Routing the home button through onBackPressed keeps the back analytics event.
            onBackPressed()
            true
        } else false
    }

    override fun setupActionBar(toolbar: Toolbar?) {
        setToolbarType(ToolbarType.TOOLBAR)
        // The heading is set before the base setup runs, and the back button and white colours are
        // applied after it.
        toolBarBinding.headingText.text = getString(R.string.save_place_title)
        super.setupActionBar(toolbar)
        showBackButton()
        setStatusBarColor(R.color.white)
        setToolbarBackGroundColor(R.color.white, toolBarBinding.toolbar)
    }


}
