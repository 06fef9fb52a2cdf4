/*
 * Hosts a merchant list fragment in a full-screen activity and passes the list id and device
 * location to the shared MerchantListViewModel. In onCreate, each emission of the view model's
 * backNavigationLiveData requests the current location. The fragment is placed before
 * checkLocationService runs. After the service check or a permission grant, the list is loaded by
 * the intent's id. Each location fix is then forwarded to updateLocation as latitude and
 * longitude.
 */
package th.co.selrira.features.mart.activity.merchantlist

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import commondi.activityComponent
import extensions.replaceFragment
import javax.inject.Inject
import app.mart.binding.ActivityMerchantListBinding
import app.providers.core.MartComponentImpl
import mart.landing.MerchantListViewModel
import app.mart.args.MerchantListFragment
import th.co.selrira.common.base.LocationActivity

class MerchantListActivity : LocationActivity() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Nullable so onDestroy can drop the view tree; every access uses a safe call, so anything
     * that reaches it after onDestroy does nothing.
     */
    private var binding: ActivityMerchantListBinding? = null
    private lateinit var merchantListFragment: MerchantListFragment
    /**
     * Created on first read, which happens in observeLocation during onCreate; factory must be
     * injected by then, because reading an unset lateinit throws.
     */
    private val viewModel by lazy { ViewModelProvider(this, factory).get(MerchantListViewModel::class.java) }

    companion object {
        const val MERCHANT_LIST_ID_EXTRA = "MERCHANT_LIST_ID_EXTRA"
        @JvmStatic
        fun createIntent(context: Context, merchantListId: String) =
            Intent(context, MerchantListActivity::class.java).putExtra(MERCHANT_LIST_ID_EXTRA, merchantListId)
    }

    override fun inject() {
         MartComponentImpl.builder()
            .activityComponent(activityComponent())
            .build()
            .injectMerchantList(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMerchantListBinding.inflate(layoutInflater)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        binding?.let { setContentView(it.root) }
        setupCloseButton()
        observeLocation()
        initFragment()
        checkLocationService()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    private fun initFragment() {
        // A missing extra becomes an empty id, the same fallback doAfterCheckLocationService uses,
        // so the fragment and the view model get the same value.
        val merchantListId = intent.extras?.getString(MERCHANT_LIST_ID_EXTRA)
        merchantListFragment = MerchantListFragment.FACTORY.newInstance(merchantListId.orEmpty())
        binding?.flContainer?.let { replaceFragment(merchantListFragment, it.id) }
    }

    private fun setupCloseButton() {
        binding?.ivBack?.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun observeLocation() {
        viewModel.backNavigationLiveData
            .observe(this) {
                getCurrentLocation()
            }
    }

    override fun doAfterCheckLocationService() {
        val merchantListId = intent.extras?.getString(MERCHANT_LIST_ID_EXTRA)
        viewModel.loadMerchantList(merchantListId.orEmpty())
    }

    override fun doAfterGrantedPermission() {
        doAfterCheckLocationService()
    }

    override fun doOnGetCurrentLocation(location: Location) {
        viewModel.updateLocation(
            location.latitude,
            location.longitude
        )
    }

    /**
     * Both of these callbacks do nothing, so neither of them triggers a list load when location is
     * refused or switched off.
     */
    override fun doOnLocationNotGranted() {}

    override fun doOnLocationNotEnabled() {}
    override fun doRequestPermission() = requestLocationPermission()
}
