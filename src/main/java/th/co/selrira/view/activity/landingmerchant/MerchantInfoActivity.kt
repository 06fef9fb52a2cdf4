/*
 * Shows one merchant's details from the LandingMerchantData that createIntent puts into the
 * launching Intent, together with a map centred on the merchant's coordinates. onCreate reads that
 * extra first, and then populateContent and initMapView both read the stored value.
 * populateContent fills the toolbar title, texts and item list. initMapView places the map only
 * when both coordinates exist. The lifecycle overrides pass each stage on to the map view.
 */
package th.co.selrira.view.activity.landingmerchant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import java.util.ArrayList
import th.co.selrira.databinding.MerchantInfoBinding
import th.co.selrira.domain.model.entity.landing.LandingMerchantData
import th.co.selrira.ui.adapter.landing.MerchantInfoAdapter
import th.co.selrira.ui.toolbar.ToolbarType
import th.co.selrira.view.activity.BaseToolbarActivity

class MerchantInfoActivity : BaseToolbarActivity(), OnMapReadyCallback {

    companion object IntentFactory {

        /**
         * The extra key must match the one onCreate reads back with getParcelable, or
         * landingMerchantData stays null and nothing is filled in.
         */
        fun createIntent(context: Context, landingMerchantData: LandingMerchantData) =
            Intent(context, MerchantInfoActivity::class.java).apply {
                putExtra(
                    "MERCHANT_DATA_EXTRA",
                    landingMerchantData
                )
            }
    }

    /**
     *  Class properties.
     */
    private lateinit var binding: MerchantInfoBinding
    private lateinit var adapter: MerchantInfoAdapter
    private var landingMerchantData: LandingMerchantData? = null
    private var googleMap: GoogleMap? = null
    /**
     * This is set only inside initMapView when both coordinates are present, and setupMap is
     * reached only through that same branch, so it is always set before it is read.
     */
    private lateinit var position: LatLng

    private fun setupMap(googleMap: GoogleMap) {
        // Centres the camera on the merchant at zoom level 16.
        val zoom = CameraUpdateFactory.newLatLngZoom(
            position,
            16f
        )
        googleMap.f(zoom)
        googleMap.g(1)
    }

    private fun initMapView(savedInstanceState: Bundle?) {
        val latString = landingMerchantData?.merchantDetails?.latitude
        val lonString = landingMerchantData?.merchantDetails?.longitude

        if (latString != null && lonString != null) {
            position =
                LatLng(latString.toDouble(), lonString.toDouble())
            with(binding.mapView) {
                b(savedInstanceState)
                // The map arrives asynchronously, and configureMap runs with it once it is ready.
                getMapAsync {
                    configureMap(it)
                }
            }
        }
    }

    private fun configureMap(googleMap: GoogleMap) {
        // Initialises the Maps SDK before the camera is moved in setupMap.
        MapsInitializer.initialize(applicationContext)
        setupMap(googleMap)

        googleMap.h(false)
        googleMap.e().apply {
            c(false)
            b(false)
            a(false)
            f(false)
            d(false)
        }
    }

    /**
     * Populate merchant info.
     */
    private fun populateContent() {
        setupActionBar()
        binding.container.setState(33)
        // If the data or its merchantDetails is null, this whole block is skipped, so the title,
        // texts and adapter stay unset.
        landingMerchantData?.merchantDetails?.apply {
            setToolbarTitle(name)
            binding.nameText.text = description
            val merchantAddress = address
            // Joins the address parts with ", " in the order street, subDistrict, district,
            // province, postalCode.
            binding.addressText.text =
                "${merchantAddress.street}, ${merchantAddress.subDistrict}, ${merchantAddress.district}, ${merchantAddress.province}, ${merchantAddress.postalCode}"

            // The cast requires items to be an ArrayList at runtime.
            adapter = MerchantInfoAdapter(items as ArrayList<*>, getCurrentLanguage())
            binding.recyclerView.adapter = adapter
        }
    }

    /**
     * Keeps a reference to the map, and the safe call skips the settings block when e() returns
     * null.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.h(false)

        googleMap.e()?.apply {
            c(false)
            b(false)
            a(false)
            f(false)
            d(false)
            e(false)
        }
    }

    /**
     * Life cycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MerchantInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extras must be read before populateContent and initMapView, because both depend on
        // landingMerchantData.
        intent.extras?.apply {
            landingMerchantData =
                getParcelable("MERCHANT_DATA_EXTRA")
        }
        populateContent()
        initMapView(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.c()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.d()
    }

    override fun onPause() {
        // The pause, stop and destroy stages reach the map view before super, which mirrors the
        // start and resume overrides that call super first.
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

    override fun setupActionBar() {
        setToolbarType(ToolbarType.TOOLBAR)
        super.setupActionBar()
        showBackButton()
    }
}
