/*
 * Shows a shop's details (name, phone, address, opening hours and a map centred on the shop) from
 * a ShopDetailDisplay passed in the launching Intent. onCreate reads the extras first, then
 * bindShopInfo fills the views and setupMap starts the MapView only when both coordinates exist.
 * The activity lifecycle callbacks are forwarded to that MapView. Tapping the phone row logs an
 * analytics event and requests CALL_PHONE; the result either opens the dialer or shows a dialog
 * that leads to the app settings. serviceType picks food or mart analytics events on landing and
 * on phone clicks.
 */
package th.co.selrira.view.activity.shopdetail

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import app.binding.ToolbarWithHeadingBinding
import app.common.enums.BannerType
import app.contract.RequestPermissionContract
import app.dialog.ConfirmDialog
import app.ui.binding.MerchantInfoBinding
import app.ui.model.ToolbarType
import util.orZero
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import adapter.OpenHoursAdapter
import shop.ShopDetailDisplay
import shop.ShopOpenHoursDisplay
import th.co.selrira.view.activity.BaseActivity
import th.`in`.robinhood.R
import ui.ViewUtils

class ShopInfoActivity : BaseActivity(), OnMapReadyCallback {
    companion object {
        /**
         * Packs the shop display and ids into extras under the same keys that onCreate and the
         * analytics methods read back. merchantId and shopId default to 0. serviceType defaults to
         * the FOOD name, so the food event path is taken unless the caller passes another
         * BannerType name.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            shopDetailDisplay: ShopDetailDisplay,
            merchantId: Long = 0L,
            shopId: Long = 0L,
            serviceType: String = BannerType.FOOD.name
        ): Intent {
            val intent = Intent(context, ShopInfoActivity::class.java)
            intent.putExtra("MERCHANT_DATA_EXTRA", shopDetailDisplay)
            intent.putExtra("MERCHANT_ID_EXTRA", merchantId)
            intent.putExtra("SHOP_ID_EXTRA", shopId)
            intent.putExtra("SERVICE_TYPE_EXTRA", serviceType)
            return intent
        }
    }

    private lateinit var binding: MerchantInfoBinding
    private lateinit var toolbarBinding: ToolbarWithHeadingBinding

    private var openHoursAdapter: OpenHoursAdapter? = null
    /**
     * Set only in setupMap when both coordinates are non-null; moveCameraToShop reads it and is
     * reached only through that same branch.
     */
    private lateinit var position: LatLng
    private var googleMap: GoogleMap? = null
    /**
     * Null when the extras or the parcelable are missing; then bindShopInfo sets up only the
     * toolbar and setupMap does nothing.
     */
    private var merchantData: ShopDetailDisplay? = null

    /**
     * Matched against BannerType names. trackPhoneNumberClick sends nothing for a value that is
     * neither FOOD nor MART, while onResume sends the mart landing event for any value other than
     * FOOD.
     */
    private var serviceType = BannerType.FOOD.name

    /**
     * Registered during field initialisation because AndroidX requires result launchers to be
     * registered before the activity reaches the started state; the callback receives whether the
     * permission was granted.
     */
    private val permissionLauncher =
        registerForActivityResult(RequestPermissionContract()) {
            onPermissionResult(it)
        }

    private fun onPermissionResult(permitted: Boolean) {
        if (permitted) dialPhone() else showCallPermissionDialog()
    }

    private fun trackPhoneNumberClick() {
        when (serviceType) {
            BannerType.MART.name -> sendFirebaseEventAndParam(
                AnalyticsEvent("mart_shopdetail_phoneno_click"),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", "Mart"),
                AnalyticsKeyValueParam("screen_name", getString(R.string.mart_shopdetail_screen))
            )

            // Unlike the mart event, the food event also carries merchant and shop ids read from
            // the launching extras, with orZero applied to the nullable value that results when
            // there are no extras.
            BannerType.FOOD.name -> sendFirebaseEventAndParam(
                AnalyticsEvent("food_restaurantdetail_phoneno_click"),
                AnalyticsKeyValueParam("merchant_id", orZero(intent.extras?.getLong("MERCHANT_ID_EXTRA"))),
                AnalyticsKeyValueParam("shop_id", orZero(intent.extras?.getLong("SHOP_ID_EXTRA"))),
                AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
                AnalyticsKeyValueParam("content_group", "Food"),
                AnalyticsKeyValueParam("screen_name", getString(R.string.food_restaurantdetail_screen))
            )
        }
    }
    private fun bindShopInfo() {
        setupActionBar(toolbarBinding.toolbar)
        binding.scrollView.setScrollIndicators(33)

        merchantData?.let {
            toolbarBinding.headingText.text = it.shopName
            binding.shopPhoneText.text = it.shopPhoneNo
            // Logs the click before asking for the permission; the launcher's callback, not this
            // lambda, decides whether to dial or to show the settings dialog.
            ViewUtils.setOnClick(binding.shopPhoneLayout) {
                trackPhoneNumberClick()
                permissionLauncher.launch(Manifest.permission.CALL_PHONE)
            }
            val address = it.address
            // Joins the parts with ", " and puts the postal code last with no trailing separator,
            // e.g. "12 Main Rd", "A", "B", "C", "10110" gives "12 Main Rd, A, B, C, 10110".
            binding.addressDetailText.text = "${address.addressDetail}, " +
                    "${address.addressSubdistrict}, " +
                    "${address.addressDistrict}, " +
                    "${address.addressProvince}, " +
                    address.addressPostalCode

            val shopOpenHourList = it.openHours as ArrayList<ShopOpenHoursDisplay>
            val lang = getCurrentLanguage()
            // The adapter receives the hours list together with the language returned by
            // getCurrentLanguage.
            openHoursAdapter = OpenHoursAdapter(shopOpenHourList, lang)
            binding.openHourList.adapter = openHoursAdapter
        }

    }

    private fun dialPhone() {
        // launch the phone number
        merchantData?.run {
            // ACTION_DIAL opens the dialer with the number filled in; the user still has to place
            // the call.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${this.shopPhoneNo}"))
            startActivity(intent)
        }
    }

    private fun showCallPermissionDialog() {
        // show permission dialog
        ConfirmDialog(this).newTransparentDialog()
            .setTitleText(getString(R.string.popup_allow_call_phone_title))
            .setDescription(getString(R.string.popup_allow_call_phone_message))
            .setSecondaryButton(
                getString(R.string.popup_allow_call_phone_ok),
                this::onSettingDialogClick
            ).show()
    }

    /**
     * The button id is ignored. The dialog is dismissed before the settings screen is opened.
     */
    private fun onSettingDialogClick(dialog: DialogInterface, buttomId: Int) {
        dialog.dismiss()
        navigateToSettingApp()
    }

    /**
     * Landing event for the food flow; it carries the same ids as the food phone-click event.
     */
    private fun sendFoodLandingEvent() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("food_restaurantdetail_landing_view"),
            AnalyticsKeyValueParam(
                "merchant_id", orZero(
                    intent.extras?.getLong("MERCHANT_ID_EXTRA")
                )
            ),
            AnalyticsKeyValueParam(
                "shop_id", orZero(
                    intent.extras?.getLong(
                        "SHOP_ID_EXTRA"
                    )
                )
            ),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "Food"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.food_restaurantdetail_screen))
        )
    }

    private fun sendMartLandingEvent() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("mart_shopdetail_landing_view"),
            AnalyticsKeyValueParam("user_id", encryptedSharedPreferenceHelper.getUserId()),
            AnalyticsKeyValueParam("content_group", "Mart"),
            AnalyticsKeyValueParam("screen_name", getString(R.string.mart_shopdetail_screen))
        )
    }

    private fun setupMap(savedInstanceState: Bundle?) {
        val lat = merchantData?.shopLatitude
        val long = merchantData?.shopLongitude

        // Both coordinates are needed. Otherwise mapView.onCreate and getMapAsync are never called
        // and position stays uninitialised.
        if (lat != null && long != null) {
            position = LatLng(lat.toDouble(), long.toDouble())
            // setup map
            binding.mapView.onCreate(savedInstanceState)
            binding.mapView.getMapAsync {
                initGoogleMap(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MerchantInfoBinding.inflate(layoutInflater)
        // The toolbar views belong to the merchant layout's root, so both bindings share one view
        // tree.
        toolbarBinding = ToolbarWithHeadingBinding.bind(binding.root)
        setContentView(binding.root)
        // Extras must be read before bindShopInfo and setupMap, since both depend on merchantData.
        intent.extras?.let {
            merchantData = it.getParcelable("MERCHANT_DATA_EXTRA")
            serviceType = it.getString("SERVICE_TYPE_EXTRA") ?: BannerType.FOOD.name
        }
        bindShopInfo()
        setupMap(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // onResume runs on every return to this screen, so the landing event is sent again each
        // time.
        if (serviceType == BannerType.FOOD.name)
            sendFoodLandingEvent()
        else
            sendMartLandingEvent()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onPause() {
        // Lifecycle forwarding calls the MapView after super when starting and resuming, and
        // before super when pausing, stopping and destroying.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    /**
     * The toolbar type is set before the base setup runs, and the back button is shown after it.
     */
    override fun setupActionBar(toolbar: Toolbar?) {
        setToolbarType(ToolbarType.TOOLBAR)
        super.setupActionBar(toolbar)
        showBackButton()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.setTrafficEnabled(false)
        val uiSettings = googleMap.getUiSettings()
        uiSettings.setZoomControlsEnabled(false)
        uiSettings.setMyLocationButtonEnabled(false)
        uiSettings.setCompassEnabled(false)
        uiSettings.setMapToolbarEnabled(false)
        uiSettings.setRotateGesturesEnabled(false)
        uiSettings.setScrollGesturesEnabled(false)
    }

    private fun moveCameraToShop(googleMap: GoogleMap) {
        // Centres the camera on the shop at zoom level 16, without animation.
        val cameraPosition = CameraUpdateFactory.newLatLngZoom(position, 16f)
        googleMap.moveCamera(cameraPosition)
        // normal map type
        googleMap.setMapType(1)
    }

    private fun initGoogleMap(googleMap: GoogleMap) {
        // Maps is initialised before moveCameraToShop because CameraUpdateFactory needs it. The
        // map then gets zoom controls, the location button, compass, map toolbar and rotation
        // disabled.
        MapsInitializer.initialize(applicationContext)
        moveCameraToShop(googleMap)
        googleMap.setTrafficEnabled(false)
        val uiSettings = googleMap.getUiSettings()
        uiSettings.setZoomControlsEnabled(false)
        uiSettings.setMyLocationButtonEnabled(false)
        uiSettings.setCompassEnabled(false)
        uiSettings.setMapToolbarEnabled(false)
        uiSettings.setRotateGesturesEnabled(false)
    }
}
