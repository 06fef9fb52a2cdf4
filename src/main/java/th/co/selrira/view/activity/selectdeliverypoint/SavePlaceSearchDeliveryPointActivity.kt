/*
 * Lets the user search places by typed text and returns the chosen place's name, detail and
 * coordinates to the caller as an activity result. Typed text goes to the presenter through
 * onQueryChanged, and showQuery runs the inherited prediction search. Predictions arrive in
 * onPredictions, go back through the presenter, and are drawn by showPredictions. Tapping a
 * prediction fetches its details, and onPlaceSelected finishes with RESULT_OK. The presenter is
 * attached in onCreate and detached in onDestroy.
 */
package th.co.selrira.view.activity.selectdeliverypoint

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient

import app.analytics.AnalyticsEvent
import app.deliverypoint.selection.PlaceSearchPresenter
import app.listener.PlacesListener
import app.listener.ValueConsumer
import app.places.PlaceSearchView
import app.places2.PredictionListAdapter
import app.ui.binding.CustomSearchBinding
import app.ui.binding.SearchPlaceDeliveryPointBinding
import app.ui.binding.ToolbarWithSearchBinding
import app.ui.model.ToolbarType
import util.invokeIf
import th.co.selrira.view.activity.PlaceSearchActivity
import th.`in`.robinhood.R
import ui.ViewUtils

import javax.inject.Inject

class SavePlaceSearchDeliveryPointActivity : PlaceSearchActivity()
    , PlaceSearchView
    , ValueConsumer<AutocompletePrediction>
    , PlacesListener {

    // createIntent ignores the Int input. parseResult passes the raw result code and intent
    // through unchanged, so the caller must check for RESULT_OK and read the LOCATION_* extras
    // itself.
    class SelectDeliveryPointContract
        : ActivityResultContract<Int?, Pair<Int, Intent?>>() {
        override fun createIntent(context: Context, params: Int?): Intent {
            return Intent(context, SavePlaceSearchDeliveryPointActivity::class.java)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Intent?> {
            return resultCode to intent
        }
    }

    // Injected and used by attachView in onCreate, so it must be set before that point or the
    // lateinit access throws.
    @Inject
    lateinit var presenter: PlaceSearchPresenter

    // These three bindings are assigned only in onCreate; any use before that throws.
    private lateinit var binding: SearchPlaceDeliveryPointBinding
    private lateinit var searchAdapter: PredictionListAdapter
    private lateinit var toolBarWithSearchBinding: ToolbarWithSearchBinding

    private fun setupRecyclerView() {
        // The search field is set up before the adapter is created.
        setupSearchField()

        // The adapter gets this activity as its ValueConsumer, so a tapped row comes back through
        // accept.
        searchAdapter = PredictionListAdapter(this@SavePlaceSearchDeliveryPointActivity)
        binding.rvItemSearchResult.adapter = searchAdapter
        binding.rvItemSearchResult.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (dy != 0) invokeIf {
                    hideKeyboard()
                }
            }

        })
    }

    override fun setupActionBar(toolbar: Toolbar?) {

        // The toolbar type is set before calling super, so it is already in place when the base
        // setup runs.
        setToolbarType(ToolbarType.TOOLBAR_WITH_SEARCH)

        super.setupActionBar(toolbar)

        this@SavePlaceSearchDeliveryPointActivity.showBackButton()
        this@SavePlaceSearchDeliveryPointActivity.setStatusBarColor(R.color.white)

    }

    private fun selectPrediction(
        client: PlacesClient, placeId: String,
        fields: List<Place.Field>, primaryText: String,
        secondaryText: String,
    ) {
        // The list is hidden while details load. The outcome arrives later in onPlaceSelected or
        // onFetchError.
        ViewUtils.hide(binding.rvItemSearchResult)
        fetchPlaceDetails(
            client = client,
            placeId = placeId,
            placeFields = fields,
            locationName = primaryText,
            locationDetail = secondaryText
        )
    }

    // Packs the three LOCATION_* extras, closes the screen and delivers them to
    // SelectDeliveryPointContract.parseResult. A null latLng is still put, as a null extra.
    private fun returnLocationResult(placeName: String, locationDetail: String, latLng: LatLng?) {
        val intent = Intent()
        intent.putExtra("LOCATION_NAME_EXTRA", placeName)
        intent.putExtra("LOCATION_DETAIL_EXTRA", locationDetail)
        intent.putExtra("LOCATION_LAT_LNG_EXTRA", latLng)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun applyCursorColor() {
        val drawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.bg_common_gradient_cursor,
            null
        )

        // Applied only when the drawable resolves and the device runs Android Q or later;
        // otherwise the default cursor stays.
        if (drawable != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            toolBarWithSearchBinding.searchView.setCursorColor(drawable)
        }
    }

    private fun setSearchHint() {
        // searchBinding is assigned in onCreate, so this must run after that binding step.
        searchBinding.apply {
            tvAutoComplete.hint = getString(R.string.search_save_address_hint)
        }
    }

    // The order matters. The toolbar and search views are bound from the inflated root, the hint
    // needs searchBinding, and the presenter is attached before the toolbar, list and listener are
    // set up.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchPlaceDeliveryPointBinding.inflate(layoutInflater)
        toolBarWithSearchBinding = ToolbarWithSearchBinding.bind(binding.root)
        applyCursorColor()
        searchBinding = CustomSearchBinding.bind(toolBarWithSearchBinding.searchView)
        setSearchHint()
        setContentView(binding.root)
        presenter.attachView(this)
        setupActionBar(toolBarWithSearchBinding.toolbar)
        setupRecyclerView()
        setPlacesListener(this)
        checkPermissionEnable(forceAllow = true)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun onQueryChanged(text: CharSequence) {
        presenter.onSearchTextChanged(text)
    }

    override fun onPredictionError(error: Exception) {
        // Both the list and the not-found state are hidden before the generic error is shown, so
        // only one message is visible.
        ViewUtils.hide(binding.rvItemSearchResult)
        ViewUtils.hide(binding.customErrorState)
        showSearchError(error)

    }

    override fun onPredictions(data: List<AutocompletePrediction>) {
        presenter.showPredictions(data)
    }

    override fun onPlaceSelected(
        locationName: String, locationDetail: String,
        latLng: LatLng?,
    ) {
        this@SavePlaceSearchDeliveryPointActivity.returnLocationResult(
            placeName = locationName, locationDetail = locationDetail,
            latLng = latLng
        )
    }

    override fun showQuery(text: CharSequence) {
        searchPredictions(text)
    }

    override fun showPredictions(data: List<AutocompletePrediction>) {
        searchAdapter.submitPredictions(data)
        ViewUtils.hide(binding.customErrorState)
        ViewUtils.show(binding.rvItemSearchResult)
        // Reports the new row count to the text field, so its filter state matches what the list
        // shows.
        searchBinding.tvAutoComplete.onFilterComplete(searchAdapter.itemCount)
    }

    override fun showLoading() {
        ViewUtils.hide(binding.rvItemSearchResult)
        ViewUtils.hide(binding.customErrorState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The dialog appears whenever the result is not a grant for request code 1. For example,
        // code 1 with an empty grantResults (a cancelled request) or with PERMISSION_DENIED first
        // shows it, as does any other request code.
        if (requestCode != 1 || grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showAppSettingsDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // When location was denied, the presenter's controller is bound and the app restarts at
        // the splash screen with the task cleared.
        isDenyLocation invokeIf {
            presenter.bindController()
            navigateToSplashScreenWithClearTask()
        }

        // Checked on every resume, so the settings dialog reappears each time the user returns
        // with location still off.
        !isLocationEnabled() invokeIf {
            showLocationSettingsDialog()
        }
    }

    override fun onBackPressed() {
        // The toolbar's home button also comes here through onOptionsItemSelected, so both exits
        // log the event before the screen closes.
        sendFirebaseEvent(
            AnalyticsEvent("robinhood_search_deliverypoint_addrback")
        )
        super.onBackPressed()
    }

    override fun onFetchError(error: Exception) {
        ViewUtils.hide(binding.rvItemSearchResult)
        ViewUtils.hide(binding.customErrorState)
        showSearchError(error)
    }

    override fun showSearchNotFound() {
        ViewUtils.hide(binding.rvItemSearchResult)
        ViewUtils.show(binding.customErrorState)
        binding.customErrorState.apply {
            setImage(R.drawable.ic_search_not_found)
            setTitleText(getString(R.string.search_not_found_title))
            setDescriptionText(getString(R.string.search_not_found_detail))
        }
    }

    // Only ID, NAME and LAT_LNG are requested. The prediction's primary and secondary text, taken
    // with a null style, become the location name and detail passed on to onPlaceSelected.
    override fun accept(display: AutocompletePrediction) {
        val fields = listOf(
            Place.Field.ID,
            Place.Field.NAME,
            Place.Field.LAT_LNG
        )

        selectPrediction(
            client = placesClient,
            placeId = display.placeId,
            fields = fields,
            primaryText = display.getPrimaryText(null).toString(),
            secondaryText = display.getSecondaryText(null).toString()
        )
    }

    companion object
}
