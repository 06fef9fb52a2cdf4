/*
 * Lets the user find a delivery point by typing a Places autocomplete query, or by picking a
 * history entry or saved address, and hands the chosen address back to the caller as an activity
 * result. Text changes go to the presenter, which passes the query back through showQuery into the
 * base class's prediction search, whose results come in through onPredictions and go back to the
 * presenter before showPredictions draws them. A tapped prediction, history item or saved address
 * becomes a SavedAddress for presenter.onAddressSelectionChanged, and showSavedPlace writes the
 * result and finishes. superAppServiceType, read once from the intent in onCreate, decides whether
 * each analytics event uses the food or the mart name. keyboardVisible is written by a layout
 * listener and read by the scroll listeners.
 */
package th.co.selrira.view.activity.selectdeliverypoint

import app.model.address.SavedAddress
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKeyValueParam
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient
import conditional.invokeIf
import app.ui.binding.AddPlaceBinding
import app.ui.binding.CustomSearchBinding
import app.ui.binding.SaveLocationListBinding
import app.ui.binding.SearchDeliveryPointBinding
import app.ui.binding.ToolbarWithSearchBinding
import app.deliverypoint.selection.SavedAddressSearchPresenter
import app.dialog.ConfirmDialog
import extension.ifNullGet
import extension.setGone
import app.delivery.point.HistoryDetailDisplay
import javax.inject.Inject
import app.listener.HistoryListener
import app.listener.ItemListener
import app.listener.PlacesListener
import app.listener.ValueConsumer
import app.logging.Logger2
import app.consent.model2.PlaceAction
import app.places.PlaceNavigationView
import banner.carousel.SavedAddressAdapter
import app.places2.PlaceListAdapter
import app.places2.PredictionListAdapter
import app.common.enums.BannerType
import th.co.selrira.view.activity.PlaceSearchActivity
import th.`in`.robinhood.R
import app.ui.model.ToolbarType
import visibility.show

/**
 * The same instance is the presenter's view, the consumer for PredictionListAdapter, the listener
 * passed twice to PlaceListAdapter, and the PlacesListener given to the base class.
 */
class SearchDeliveryPointActivity : PlaceSearchActivity(), PlaceNavigationView,
    ValueConsumer<AutocompletePrediction>,
    ItemListener<HistoryDetailDisplay>, PlacesListener, HistoryListener {

    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which the Activity Result API requires. Only RESULT_OK reloads the presenter, so a new or
     * edited place shows up in the lists. Any other code, such as a cancel, changes nothing.
     */
    private val savePlaceLauncher = registerForActivityResult(
        SavePlaceSelectDeliveryPointActivity.SavePlaceSelectContract()
    ) {
        invokeIf(it == Activity.RESULT_OK) {
            presenter.reload()
            showSuccessSnackBar(getString(R.string.save_place_success))
        }
    }

    /**
     * attachView in onCreate and detachView in onDestroy bracket the presenter's link to this
     * view.
     */
    @Inject
    lateinit var presenter: SavedAddressSearchPresenter
    /**
     * Both adapters are created in setupViews, which runs after presenter.reload() in onCreate.
     */
    private lateinit var searchAdapter: PredictionListAdapter
    private lateinit var historyAdapter: PlaceListAdapter

    private lateinit var binding: SearchDeliveryPointBinding
    private lateinit var toolBarWithSearchBinding: ToolbarWithSearchBinding
    private lateinit var savePlaceLayoutBinding: SaveLocationListBinding
    private lateinit var customHeaderManageSaveAddressBinding: AddPlaceBinding
    /**
     * Replaced with a new adapter on every showPlaces call.
     */
    private lateinit var savePlaceAdapter: SavedAddressAdapter

    /**
     * Stays FOOD when the intent carries no service type.
     */
    private var superAppServiceType: String = BannerType.FOOD.name
    /**
     * Stays false until the first global layout pass. While false, scrolling does not try to hide
     * the keyboard.
     */
    private var keyboardVisible: Boolean = false
    /**
     * Id of the saved address flagged setDefaultAddr in the last list given to showPlaces. It is
     * sent as defaultAddrId whenever the add or edit screen opens.
     */
    private var selectedSavedAddressId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every binding hangs off this one inflated root, and the add-place header is bound inside
        // the save-location layout.
        binding = SearchDeliveryPointBinding.inflate(layoutInflater)
        toolBarWithSearchBinding = ToolbarWithSearchBinding.bind(binding.root)
        // searchBinding is not declared in this class. It is filled here from the toolbar's search
        // view so later code can reach tvAutoComplete.
        searchBinding = CustomSearchBinding.bind(toolBarWithSearchBinding.searchView)
        savePlaceLayoutBinding = SaveLocationListBinding.bind(binding.root)
        customHeaderManageSaveAddressBinding = AddPlaceBinding.bind(savePlaceLayoutBinding.root)

        setContentView(binding.root)
        // Must run before setupViews and onResume, since both branch on superAppServiceType.
        getExtraData()

        // Attaching before reload gives the presenter a view to push its loaded data to.
        presenter.attachView(this)
        presenter.reload()

        setupActionBar(toolBarWithSearchBinding.toolbar)
        setupViews()
        observeKeyboardVisibility()
        setPlacesListener(this)
    }

    /**
     * Detaching before super.onDestroy stops the presenter from calling into a view that is being
     * torn down.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Only the toolbar home button is handled, and it goes through onBackPressed so the back
     * analytics event still fires. Other items return false without calling super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return false
    }

    /**
     * Runs on every resume, including the return from the save-place screen. FOOD sends
     * robinhood_landing_deliverypoint and food_deliverypointsearch_landing_view each time. In the
     * ifNullGet block the mart variant sends only mart_landing_deliverypoint, because its landing
     * view event is sent once from setupViews.
     */
    override fun onResume() {
        super.onResume()
        invokeIf(superAppServiceType == BannerType.FOOD.name) {
            sendFirebaseEvent(AnalyticsEvent("robinhood_landing_deliverypoint"))
            sendFoodLandingEvent()
        }.ifNullGet {
            sendFirebaseEvent(AnalyticsEvent("mart_landing_deliverypoint"))
        }
    }

    override fun setupActionBar(toolbar: Toolbar?) {
        // The toolbar type is set before the base setup runs on the toolbar.
        setToolbarType(ToolbarType.TOOLBAR_WITH_SEARCH)
        super.setupActionBar(toolbar)
        showBackButton()
        setStatusBarColor(R.color.white)
    }

    private fun getExtraData() {
        intent.extras?.let {
            // If the extras exist but hold no string under this key, getString gives null and
            // the type falls back to FOOD.
            // SearchDeliveryPointContract puts the key even for a null input, so a null input ends
            // up here.
            superAppServiceType = it.getString("SUPER_APP_SERVICE_TYPE_EXTRA") ?: BannerType.FOOD.name
        }
    }

    private fun setupViews() {
        setupSearchField()
        // The mart landing view event fires once per creation here, unlike the food one, which
        // fires from onResume.
        invokeIf(superAppServiceType == BannerType.MART.name) {
            sendMartLandingEvent()
        }
        searchAdapter = PredictionListAdapter(this)
        historyAdapter = PlaceListAdapter(this, this)

        binding.apply {
            rvItemSearchResult.adapter = searchAdapter
            rvHistory.adapter = historyAdapter
            // Hides the keyboard only on a vertical scroll while it is shown. RecyclerView reports
            // layout-triggered onScrolled calls with dy 0, and this check skips them.
            rvItemSearchResult.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    invokeIf(keyboardVisible && dy != 0) {
                        hideKeyboard()
                    }
                }
            })
            // Unlike the list listener, any scroll change of the outer NestedScrollView hides a
            // visible keyboard.
            binding.scrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                    invokeIf(keyboardVisible) { hideKeyboard() }
                }
            )
        }
        // The presenter decides how to handle ADD_PLACE with no address. Here the test is for
        // MART, so any type other than MART, not only FOOD, is sent as the Food add-address event.
        customHeaderManageSaveAddressBinding.layoutAddPlace.setOnClickListener {
            presenter.onSaveAddressSelected(PlaceAction.ADD_PLACE, null, superAppServiceType)
            invokeIf(superAppServiceType == BannerType.MART.name) {
                sendAddAddressEvent(
                    "mart_deliverypointsearch_adradd_click",
                    "Mart"
                )
            }.ifNullGet {
                sendAddAddressEvent(
                    "food_deliverypointsearch_adradd_click",
                    "Food"
                )
            }
        }

        // Guests never see the saved-place section, so none of its add or edit actions can be
        // reached.
        invokeIf(isUserGuestMode()) {
            binding.llLayoutSavePlace.setGone()
        }
    }

    /**
     * The listener is never removed and recomputes the flag on every layout pass of the window.
     * Example: with a root height of 2000 px and a visible frame bottom of 1200, the keypad is 800
     * px, more than 300 (15%), so the keyboard counts as shown. With a bottom of 1900, the 100 px
     * gap counts as hidden.
     */
    private fun observeKeyboardVisibility() {
        val layout = binding.csRvLayout

        layout.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            layout.getWindowVisibleDisplayFrame(rect)
            val screenHeight = layout.rootView.height
            val keypadHeight = screenHeight - rect.bottom

            // the keyboard counts as shown once it covers more than 15% of the screen
            keyboardVisible = (keypadHeight > screenHeight * 0.15)
        }
    }

    /**
     * Sends the add-address click with the user id, the given content group and the
     * deliverypointsearch screen name.
     */
    private fun sendAddAddressEvent(eventName: String, contentGroup: String) {
        sendFirebaseEventAndParam(
            AnalyticsEvent(eventName),
            AnalyticsKeyValueParam(
                key = "user_id",
                value = encryptedSharedPreferenceHelper.getUserId()
            ),
            AnalyticsKeyValueParam(
                key = "content_group",
                value = contentGroup
            ),
            AnalyticsKeyValueParam(
                key = "screen_name",
                value = getString(R.string.rbh_deliverypointsearch_screen)
            )
        )
    }

    /**
     * Returns to the idle layout: history and saved places are visible, and search results and the
     * error view are hidden.
     */
    override fun showEmptyState() {
        binding.apply {
            rvItemSearchResult.setGone()
            customErrorState.setGone()
            csLayoutHistory.show()
            csRvLayout.show()
        }
    }

    /**
     * Shows nothing. It only logs an analytics event under the given name, which the back press
     * and the delete dialog buttons use.
     */
    override fun showError(eventName: String) {
        sendFirebaseEvent(AnalyticsEvent(eventName))
    }

    /**
     * The saved-places area, csRvLayout, is left as it was. Only history and results are hidden in
     * favour of the not-found view.
     */
    override fun showSearchNotFound() {
        binding.apply {
            csLayoutHistory.setGone()
            rvItemSearchResult.setGone()
            customErrorState.show()
            customErrorState.setImage(R.drawable.ic_search_not_found)
            customErrorState.setTitleText(getString(R.string.search_not_found_title))
            customErrorState.setDescriptionText(getString(R.string.search_not_found_detail))
        }
    }

    /**
     * The only place the result is written. Both extras are set even when location is null, and
     * SearchDeliveryPointContract.parseResult returns this intent to the caller unchanged.
     */
    override fun showSavedPlace(navigateToLanding: Boolean, location: SavedAddress?) {
        val savedAddressSelectedIntent = Intent().apply {
            putExtra("IS_NAVIGATE_TO_LANDING", navigateToLanding)
            putExtra("SAVE_ADDRESS_DETAIL_EXTRA", location)
        }
        setResult(Activity.RESULT_OK, savedAddressSelectedIntent)
        finish()
    }

    /**
     * Clears all three content areas so that only the base class's search error display is left.
     */
    override fun onFetchError(error: Exception) {
        binding.apply {
            rvItemSearchResult.setGone()
            customErrorState.setGone()
            csLayoutHistory.setGone()
        }
        showSearchError(error)
    }

    /**
     * Clears the same three areas as onFetchError and shows the error the same way.
     */
    override fun onPredictionError(error: Exception) {
        binding.apply {
            rvItemSearchResult.setGone()
            customErrorState.setGone()
            csLayoutHistory.setGone()
        }
        showSearchError(error)
    }

    /**
     * Raw predictions from the base class go to the presenter first, and the presenter chooses
     * what the view shows.
     */
    override fun onPredictions(data: List<AutocompletePrediction>) {
        presenter.onPredictionsLoaded(data)
    }

    /**
     * The saved-places area is hidden while results are on screen. The adapter's item count is
     * passed to the text view's filter-complete callback, as if its own filter had just finished,
     * so its dropdown state follows the new results.
     */
    override fun showPredictions(data: List<AutocompletePrediction>) {
        searchAdapter.submitPredictions(data)
        binding.apply {
            csLayoutHistory.setGone()
            customErrorState.setGone()
            rvItemSearchResult.show()
            csRvLayout.setGone()
        }

        searchBinding.tvAutoComplete.onFilterComplete(searchAdapter.itemCount)
    }

    /**
     * Touches only the history section and the error view, so a visible results list stays as it
     * is.
     */
    override fun showRecentPlaces(history: List<HistoryDetailDisplay>) {
        binding.apply {
            csLayoutHistory.show()
            customErrorState.setGone()
        }
        historyAdapter.submitItems(items = history)
    }

    /**
     * Asks Places for only the id, name and coordinates. A null style makes getPrimaryText and
     * getSecondaryText return unstyled text. The primary text is also the value sent in the
     * selection analytics event.
     */
    override fun accept(display: AutocompletePrediction) {
        fetchPlaceDetail(
            placesClient,
            display.placeId,
            listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG),
            display.getPrimaryText(null).toString(),
            display.getSecondaryText(null).toString()
        )
        sendSearchSelectedEvents(display.getPrimaryText(null).toString())
    }

    private fun fetchPlaceDetail(
        placesClient: PlacesClient,
        placeId: String,
        fields: List<Place.Field>,
        fullAddress: String,
        locationName: String
    ) {
        // Hides the results list before the details are requested, so it is already gone when the
        // selection completes.
        binding.rvItemSearchResult.setGone()
        fetchPlaceDetails(placesClient, placeId, fields, fullAddress, locationName)
    }

    /**
     * A null latLng makes latitude?.toString() produce the string "null", not a null field. This
     * path passes false for isDeliveryAddressSave, while saved and history picks pass true.
     */
    override fun onPlaceSelected(locationName: String, locationDetail: String, latLng: LatLng?) {
        SavedAddress(
            latitude = latLng?.latitude.toString(),
            longitude = latLng?.longitude.toString(),
            savedAddrName = locationName,
            savedAddrDesc = locationDetail
        ).also { savedAddress ->
            sendSelectedAddress(false, savedAddress)
        }

    }

    override fun showQuery(text: CharSequence) {
        // Called back by the presenter; the base class's searchPredictions runs the actual
        // autocomplete query.
        searchPredictions(text)
    }

    /**
     * Every text change goes to the presenter, which decides whether to call showQuery.
     */
    override fun onQueryChanged(text: CharSequence) {
        presenter.onSearchTextChanged(text)
    }

    /**
     * Starts editing a saved address. A missing savedAddrId is sent as an empty string, and the
     * edit screen opens whichever analytics branch runs.
     */
    override fun onHistoryOpened(savedAddrDetail: SavedAddress) {
        invokeIf(superAppServiceType == BannerType.FOOD.name) {
            sendFirebaseEventAndParam(
                AnalyticsEvent("landing_search_saved_addr_edit"),
                AnalyticsKeyValueParam(
                    key = "value",
                    value = savedAddrDetail.savedAddrId.orEmpty()
                )
            )
        }.ifNullGet {
            sendFirebaseEventAndParam(
                AnalyticsEvent("mart_landing_search_saved_addr_edit"),
                AnalyticsKeyValueParam(
                    key = "value",
                    value = savedAddrDetail.savedAddrId.orEmpty()
                )
            )
        }
        navigateToAddPlace(PlaceAction.EDIT_PLACE, savedAddrDetail)
    }

    /**
     * The presenter gets ADD_PLACE_FROM_HISTORY together with the history entry and the current
     * service type.
     */
    override fun onHistoryDetail(historyDetailDisplay: HistoryDetailDisplay) {
        presenter.onSaveAddressSelected(
            PlaceAction.ADD_PLACE_FROM_HISTORY,
            historyDetailDisplay,
            superAppServiceType
        )
    }

    override fun onHistoryClosed(savedAddrDetail: SavedAddress) {
        moveToSavedAddress(savedAddrDetail)
    }

    /**
     * The history list is hidden before the presenter turns the entry into a SavedAddress. The
     * analytics event is skipped entirely when deliveryPointName is null.
     */
    override fun onCallbackItemData(display: HistoryDetailDisplay) {
        binding.csLayoutHistory.setGone()
        moveToSavedAddress(presenter.toSavedAddress(display))
        display.deliveryPointName?.let { value ->
            invokeIf(superAppServiceType == BannerType.FOOD.name) {
                sendFirebaseEventAndParam(
                    AnalyticsEvent("landing_search_deliverypoint_history"),
                    AnalyticsKeyValueParam(key = "value", value = value)
                )
            }.ifNullGet {
                sendFirebaseEventAndParam(
                    AnalyticsEvent("mart_landing_search_deliverypoint_history"),
                    AnalyticsKeyValueParam(key = "value", value = value)
                )
            }
        }
    }

    private fun moveToSavedAddress(location: SavedAddress) {
        val latitude = location.latitude?.toDouble()
        val longitude = location.longitude?.toDouble()
        if (latitude != null && longitude != null) {
            sendSelectedAddress(true, location)
        }
    }

    private fun sendSelectedAddress(isDeliveryAddressSave: Boolean, location: SavedAddress?) {
        presenter.onAddressSelectionChanged(isDeliveryAddressSave, location)
    }

    /**
     * Returns early only when isRunning is false and the activity is already finishing. Otherwise
     * a one-button error dialog is shown, and any failure while building or showing it is logged
     * instead of thrown.
     */
    override fun finish2() {
        if (!isRunning && this.isFinishing) return

        runCatching {
            val dialog = ConfirmDialog(this)
                .newTransparentDialog()
                .setTitleText(getString(R.string.common_dialog_error_title))
                .setDescription(getString(R.string.save_place_dialog_error_desc))
                .setSecondaryButton(
                    getString(R.string.common_dialog_ok)
                ) { alertDialog, _ ->
                    invokeIf(superAppServiceType == BannerType.FOOD.name) {
                        sendFirebaseEvent(AnalyticsEvent("landing_search_saved_addr_reach_max"))
                    }.ifNullGet {
                        sendFirebaseEvent(AnalyticsEvent("mart_landing_search_saved_addr_reach_max"))
                    }
                    alertDialog.dismiss()
                }
            dialog.show()
        }.onFailure { Logger2.logError(it) }
    }

    /**
     * When no address is flagged as default, the previous selectedSavedAddressId is kept rather
     * than cleared. A fresh adapter is attached on each call.
     */
    override fun showPlaces(savePlaceList: List<SavedAddress>) {
        savePlaceList.firstOrNull { it.setDefaultAddr }?.let {
            selectedSavedAddressId = it.savedAddrId
        }

        savePlaceLayoutBinding.apply {
            tvEmptyList.setGone()
            rvSaveLocationList.show()
        }

        savePlaceAdapter = SavedAddressAdapter(this)

        savePlaceAdapter.setItems(savePlaceList)

        savePlaceLayoutBinding.rvSaveLocationList.adapter = savePlaceAdapter
    }

    override fun showProgress() {
        showErrorSnackBar(getString(R.string.save_place_delete_error))
    }

    override fun hideProgress() {
        savePlaceLayoutBinding.apply {
            tvEmptyList.show()
            rvSaveLocationList.setGone()
        }
    }

    override fun showPlaceSelected(savedAddrDetail: SavedAddress) {
        showSuccessSnackBar(getString(R.string.save_place_delete_success))
    }

    /**
     * Passes the current default address id and the service type to the save-place screen. Its
     * result comes back through savePlaceLauncher.
     */
    override fun navigateToAddPlace(savePlaceType: PlaceAction, location: SavedAddress?) {
        savePlaceLauncher.launch(
            SavePlaceSelectDeliveryPointActivity.SavePlaceSelectContract.ContractInput(
                savePlaceType = savePlaceType,
                defaultAddrId = selectedSavedAddressId,
                savedAddrDetail = location,
                serviceType = superAppServiceType
            )
        )
    }

    /**
     * Deleting a saved address needs confirmation. The secondary button dismisses the dialog, then
     * asks the presenter to act on the address, while the primary button only logs the cancel and
     * dismisses. The entry event, and each button's event, use the food or mart name.
     */
    override fun onHistoryUpdated(savedAddrDetail: SavedAddress) {
        invokeIf(superAppServiceType == BannerType.FOOD.name) {
            sendFirebaseEventAndParam(
                AnalyticsEvent("landing_search_saved_addr_del"),
                AnalyticsKeyValueParam(
                    key = "value",
                    value = savedAddrDetail.savedAddrId.orEmpty()
                )
            )
        }.ifNullGet {
            sendFirebaseEventAndParam(
                AnalyticsEvent("mart_landing_search_saved_addr_del"),
                AnalyticsKeyValueParam(
                    key = "value",
                    value = savedAddrDetail.savedAddrId.orEmpty()
                )
            )
        }

        ConfirmDialog(this@SearchDeliveryPointActivity)
            .newTransparentDialog()
            .setTitleText(
                getString(R.string.save_place_delete_dialog_title)
            )
            .setDescription(
                getString(R.string.save_place_delete_dialog_message)
            )
            .setSecondaryButton(
                getString(R.string.save_place_delete_dialog_sure)
            ) { alertDialog, _ ->
                invokeIf(superAppServiceType == BannerType.FOOD.name) {
                    showError("landing_search_saved_addr_del_confirm")
                }.ifNullGet {
                    showError("mart_landing_search_saved_addr_del_cf")
                }
                alertDialog.dismiss()
                presenter.onSavedAddressSelected(savedAddrDetail)
            }.setPrimaryButton(
                getString(R.string.save_place_delete_dialog_cancel)
            ) { alertDialog, _ ->
                invokeIf(superAppServiceType == BannerType.FOOD.name) {
                    showError("landing_search_saved_addr_del_cancel")
                }.ifNullGet {
                    showError("mart_landing_search_saved_addr_del_cc")
                }
                alertDialog.dismiss()
            }.show()
    }

    /**
     * Logs the back event before the normal back handling, which finishes with whatever result, if
     * any, was set earlier.
     */
    override fun onBackPressed() {
        invokeIf(superAppServiceType == BannerType.FOOD.name) {
            showError("landing_search_saved_addr_back")
        }.ifNullGet {
            showError("mart_landing_search_saved_addr_back")
        }
        super.onBackPressed()
    }

    /**
     * Both snackbar helpers pass the same message through the base showSnackBar, differing only in
     * background and icon.
     */
    private fun showSuccessSnackBar(message: String) {
        showSnackBar(message, R.drawable.bg_snackbar_success, R.drawable.ic_success_white)
    }

    private fun showErrorSnackBar(message: String) {
        showSnackBar(message, R.drawable.bg_snackbar_error, R.drawable.ic_error_white)
    }

    private fun sendMartLandingEvent() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("mart_deliverypointsearch_landing_view"),
            AnalyticsKeyValueParam(
                key = "user_id",
                value = encryptedSharedPreferenceHelper.getUserId()
            ),
            AnalyticsKeyValueParam(
                key = "content_group",
                value = "Mart"
            ),
            AnalyticsKeyValueParam(
                key = "screen_name",
                value = getString(R.string.rbh_deliverypointsearch_screen)
            )
        )
    }

    /**
     * Unlike the mart and add-address events, this one uses rbh_deliverypoint_screen as the screen
     * name.
     */
    private fun sendFoodLandingEvent() {
        sendFirebaseEventAndParam(
            AnalyticsEvent("food_deliverypointsearch_landing_view"),
            AnalyticsKeyValueParam(
                key = "user_id",
                value = encryptedSharedPreferenceHelper.getUserId()
            ),
            AnalyticsKeyValueParam(
                key = "content_group",
                value = "Food"
            ),
            AnalyticsKeyValueParam(
                key = "screen_name",
                value = getString(R.string.rbh_deliverypoint_screen)
            )
        )
    }

    /**
     * The textsearch value is read from the field at the moment of selection, so it holds what the
     * user typed, next to the chosen prediction's primary text.
     */
    private fun sendSearchSelectedEvents(value: String) {
        invokeIf(superAppServiceType == BannerType.FOOD.name) {
            sendFirebaseEventAndParam(
                AnalyticsEvent("robinhood_landing_deliverypoint_input"),
                AnalyticsKeyValueParam(
                    key = "textsearch",
                    value = searchBinding.tvAutoComplete.text.toString()
                )
            )
            sendFirebaseEventAndParam(
                AnalyticsEvent("robinhood_landing_deliverypoint_selected"),
                AnalyticsKeyValueParam(key = "value", value = value)
            )
        }.ifNullGet {
            sendFirebaseEventAndParam(
                AnalyticsEvent("mart_landing_deliverypoint_input"),
                AnalyticsKeyValueParam(
                    key = "textsearch",
                    value = searchBinding.tvAutoComplete.text.toString()
                )
            )
            sendFirebaseEventAndParam(
                AnalyticsEvent("mart_landing_deliverypoint_selected"),
                AnalyticsKeyValueParam(key = "value", value = value)
            )
        }
    }

    companion object

    /**
     * Takes the service type, possibly null, as input and returns the raw result code and intent.
     * On RESULT_OK the caller finds IS_NAVIGATE_TO_LANDING and SAVE_ADDRESS_DETAIL_EXTRA in that
     * intent.
     */
    class SearchDeliveryPointContract :
        ActivityResultContract<String?, Pair<Int, Intent?>>() {

        override fun createIntent(context: Context, input: String?): Intent {
            return Intent(context, SearchDeliveryPointActivity::class.java).apply {
                // The extra is put even when input is null, so getExtraData falls back to FOOD in
                // that case.
                putExtra("SUPER_APP_SERVICE_TYPE_EXTRA", input)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Intent?> {
            // The result code is not checked here, so the caller must test it before reading the
            // intent, which can be null.
            return resultCode to intent
        }
    }

}
