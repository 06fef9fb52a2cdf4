/*
 * Shows the favourite shops list inside a location-aware activity, with a toolbar titled from
 * resources. navigateToService places a FavoriteShopFragment and takes the service type and the
 * fab-navigation flag either from preferencesHelper or from the launching Intent. It runs from
 * onCreate and again from doAfterGrantedPermission, so a permission grant replaces the fragment
 * with a new instance. The overridden LocationActivity hooks answer a denied permission or
 * disabled location with popups. Permission results reach onLocationRequestPermissionsResult after
 * the superclass handles them.
 */
package th.co.selrira.features.favorite.activity

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import app.binding.ToolbarWithHeadingBinding
import app.favorite.inject.FavoriteComponent
import app.favorite.ui.FavoriteShopFragment
import di.activityComponent
import util.booleanOrFalse
import util.ifTrue
import util.replaceFragment
import bindings.ActivityFavoriteBinding
import th.co.selrira.common.base.LocationActivity
import th.`in`.robinhood.favorite.R

class FavoriteActivity : LocationActivity() {

    private lateinit var binding: ActivityFavoriteBinding
    private lateinit var toolBarBinding: ToolbarWithHeadingBinding

    private fun navigateToService() {
        // The intent branch runs whenever the ifTrue expression evaluates to null. When the
        // preference flag is set, both fragment arguments come from preferencesHelper and the
        // intent extras are ignored.
        ifTrue(preferencesHelper.isFromFabNavigate()) {
            replaceFragment(
                this,
                FavoriteShopFragment.newInstance(
                    preferencesHelper.serviceType,
                    preferencesHelper.isFromFabNavigate()
                ),
                binding.flContainer.id
            )
        } ?: run {
            val serviceType = intent.extras?.getString(SERVICE_TYPE_EXTRA).orEmpty()
            // Bundle.getBoolean yields false for a missing key, so this is null only when the
            // intent carries no extras at all.
            val isFromNavigation = intent.extras?.getBoolean(IS_FROM_FAB_NAVIGATE)
            replaceFragment(
                this,
                FavoriteShopFragment.newInstance(serviceType, booleanOrFalse(isFromNavigation)),
                binding.flContainer.id
            )
        }
    }

    override fun doRequestPermission() {
        requestLocationPermission()
    }

    override fun doAfterGrantedPermission() {
        navigateToService()
    }

    override fun doOnLocationNotGranted() {
        showPopupForceAllowLocation()
    }

    override fun doOnLocationNotEnabled() {
        showPopupForceEnableLocation()
    }

    /**
     * Location fixes are ignored here, and the fragment is created without any location argument.
     */
    override fun doOnGetCurrentLocation(location: Location) {
        // No op
    }

    override fun doAfterCheckLocationService() {

    }

    override fun inject() {
        FavoriteComponent.builder()
            .activity(activityComponent)
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFavoriteBinding.inflate(layoutInflater)
        // Binds onto the already inflated root instead of inflating a second view, so the toolbar
        // and the container share one view hierarchy.
        toolBarBinding = ToolbarWithHeadingBinding.bind(binding.root)
        setContentView(binding.root)

        setupActionBar(toolBarBinding.toolbar)
        showBackButton()

        toolBarBinding.headingText.text = getString(R.string.favorite_shop_title)

        navigateToService()

        // Called after navigateToService, so the fragment is already in place before the location
        // check begins.
        checkLocationService()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onLocationRequestPermissionsResult(requestCode, grantResults)
    }

    companion object {
        private const val IS_FROM_FAB_NAVIGATE = "IS_FROM_FAB_NAVIGATE"
        private const val SERVICE_TYPE_EXTRA = "SERVICE_TYPE_EXTRA"

        fun createIntent(
            context: Context,
            isFromFabNavigate: Boolean,
            serviceType: String
        ) = Intent(context, FavoriteActivity::class.java).apply {
            putExtra(IS_FROM_FAB_NAVIGATE, isFromFabNavigate)
            putExtra(SERVICE_TYPE_EXTRA, serviceType)
        }
    }
}
