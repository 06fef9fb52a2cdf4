/*
 * Drives a sponsored-merchant search screen in three modes chosen by pageType: free-text search
 * box, category, and see-all section. restoreDisplay must run first. It sets pageType and
 * pageDisplay, and once the current location resolves it stores latitude and longitude, loads the
 * authentication config and calls refreshPage. Requests are built by buildRequest from the shared
 * paging fields, and their results come back through onLandingLoaded, onSearchLoaded or
 * onLoadError, which update isLastPage, clear isLoadingPage and set pageNumber. Ad decisions are
 * mapped to display items and their event URLs fired before the view gets them, and detachView
 * disposes all four view models.
 */
package ads.landing

import app.ads.decision.DecisionMapper
import app.ads.display.AdsItemDisplay
import app.address.mapper.AddressMapper
import app.common.enums.Language
import app.consent.model2.SearchItemType
import app.delivery.PreferenceStore
import app.deliverypoint.LandingDataDisplay
import app.deliverypoint.LandingSearchDisplay
import app.deliverypoint.SearchMerchantDisplay
import app.display3.AuthenticationConfigDisplay
import app.error2.ErrorButton
import app.home.section.HomeSectionMapper
import app.logging.Logger2
import app.mvp.BasePresenter
import app.search.model.SearchHistoryRequest
import app.search.model.SearchResultRequest
import app.ui.views.SearchTextView
import app.ui.views.SponsoredView
import app.util2.invokeIf
import app.util2.isZero
import authentication2.AuthenticationViewModel
import com.adzerk.android.sdk.rest.Decision
import com.adzerk.android.sdk.rest.DecisionResponse
import error.display.ErrorDisplayMapper
import javax.inject.Inject
import landing.viewmodel.LandingViewModel
import presentation.delivery.DeliveryPointViewModel
import presentation.mapper.DeliveryInfoMapper
import ads.presentation.SponsoredAdsViewModel
import th.co.selrira.domain.errors.RetrofitException

/**
 * Implements SearchTextView, so the view side drives this presenter through the override methods;
 * errorDisplayMapper is handed to BasePresenter and used later to build error dialogs.
 */
class SearchLandingPresenter  /* Dependency Injection */ @Inject constructor(
    private val controllerLanding: LandingViewModel,
    private val authenticationController: AuthenticationViewModel,
    private val merchantLandingDisplayMapper: HomeSectionMapper,
    private val controllerDeliveryPoint: DeliveryPointViewModel,
    private val appAdsController: SponsoredAdsViewModel,
    private val appAdsDisplayMapper: DecisionMapper,
    private val deliveryPointDisplayMapper: AddressMapper,
    private val authenticationConfigDisplayMapper: DeliveryInfoMapper,
    private val sharePreferenceUseCase: PreferenceStore,
    errorDisplayMapper: ErrorDisplayMapper) : BasePresenter<SponsoredView>(errorDisplayMapper),
    SearchTextView {

    companion object {
        /**
         * Pages are numbered from 1, and each request asks for 20 items.
         */
        private const val FIRST_PAGE = 1
        private const val LIMIT_PAGE_ITEM = 20
    }

    /**
     * Set only by restoreDisplay, so any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageType: SearchItemType
    /**
     * Set before each fetch and cleared in each result handler; loadNextPage and performSearch do
     * nothing while it is true.
     */
    private var isLoadingPage = false
    /**
     * Copied from lastPageFlag of the latest result; loadNextPage stops asking for pages once it
     * is true.
     */
    private var isLastPage = false
    /**
     * True until search history has loaded once; after that showAds only shows the empty state.
     * updateSearchText sets it again after posting a new query, so the history is fetched again.
     */
    private var isFirstLoad = true
    /**
     * Taken from cacheFlag of landing results; on a see-all page it makes resumeSearch delete the
     * cached section.
     */
    private var showSeeAll: Boolean = false

    private var landingState = AuthenticationConfigDisplay()
    private var pageDisplay = LandingDataDisplay()
    /**
     * Page number for the next request. It is incremented after each loaded result and reset to 1
     * by resetPaging or by a failed first load.
     */
    private var pageNumber = FIRST_PAGE
    /**
     * Current query read by buildRequest and passed to the view; lastQueriedText is the last one
     * posted to history, so updateSearchText posts each new text only once.
     */
    private var searchText = ""
    private var lastQueriedText = ""

    /**
     * Kept as strings from the delivery point and empty until restoreDisplay gets a location; no
     * page is loaded before then.
     */
    private var latitude = ""
    private var longitude = ""

    /*
     Checks whether the backend reported error 3018 on a category or see-all page
     */
    fun isNoResultsError(throwable: Throwable): Boolean {
        // Only category and see-all pages treat this code as no results; on the search box this
        // returns false, so onLoadError shows the error dialog instead.
        if ((pageType != SearchItemType.CATEGORY_TYPE)
            && (pageType != SearchItemType.SEE_ALL_TYPE)
        ) {
            return false
        }

        // The code is read through safe calls, so a missing error body or code gives false.
        if (throwable is RetrofitException) {
            if ("3018" == throwable.errorResponse?.error?.code)
                return true
        }
        return false
    }

    /*
     Loads the authentication config and stores it as the landing state
     */
    fun subscribeAuthentication() {
        // onError is empty, so a failed config load keeps the default AuthenticationConfigDisplay,
        // which both result handlers still pass to the view.
        authenticationController.apply {
            getAuthenticationConfig(onSuccess = { auth ->
                landingState = authenticationConfigDisplayMapper.mapDeliveryInfo(auth)
            }, onError = {})
        }
    }

    /*
     Reloads the content for the current page type
     */
    fun refreshPage() {
        withView {
            // Search-box mode sends no request here and shows history or the empty state through
            // showAds; category and see-all reload from page 1.
            when (pageType) {
                SearchItemType.LANDING_SEARCH_BOX_TYPE -> {
                    it.hideSponsoredLoading()
                    showAds()
                }
                SearchItemType.CATEGORY_TYPE, SearchItemType.SEE_ALL_TYPE -> {
                    loadPage(false)
                    it.hideSponsoredFooter()
                }
            }
        }
    }

    /**
     * Runs only if the last landing result on a see-all page had cacheFlag set and a section name
     * exists; the outcome is only logged.
     */
    override fun resumeSearch() {
        if (pageType == SearchItemType.SEE_ALL_TYPE && showSeeAll) {
            pageDisplay.sectionName?.let {
                controllerLanding.deleteCacheSeeAll(
                        it,
                        onSuccess = {
                            Logger2.info("Remove cache success")
                        },
                        onError = {
                            Logger2.error("Remove cache fail")
                        }
                )
            }
        }
    }

    /*
     Update paging parameter and clear view
     */
    fun resetPaging(loadMore: Boolean) {
        // A load-more keeps the pageNumber advanced by the last result; a fresh load restarts at
        // page 1 and hides the list before new results arrive.
        if (!loadMore) {
            pageNumber = FIRST_PAGE
            withView {
                it.hideSponsoredList()
            }
        }
    }

    /*
     Opens the selected landing item when it has an id
     */
    override fun displayLanding(display: LandingDataDisplay) {
        // A zero id means there is nothing to open, so the view is not called.
        withViewIf(!display.id.isZero()) {
            it.showSponsoredLink(selectScreenName(pageType, "food_search_select_click", "food_category_select_click", "food_carouselviewall_select_click"), display)
        }
    }

    /*
     Passes the back action to the view with its tracking screen name
     */
    override fun onBackPressed() {
        withView {
            it.showSponsoredBanner(selectScreenName(pageType, "robinhood_landing_search_merchant_back", "robinhood_search_food_type_back", "robinhood_see_all_section_back"), pageDisplay.categoryType)
        }
    }

    /*
     Builds API request for type of search
     */
    fun buildRequest(type: SearchItemType): SearchResultRequest {
        // Every request carries the location, page size and current page, and only the field for
        // the mode is added. For example, category page 3 with id 7 sends pageNumber 3 and id 7
        // but no searchKey or sectionName.
        var request = SearchResultRequest(
            deliveryLatitude = latitude,
            deliveryLongitude = longitude,
            pageSize = LIMIT_PAGE_ITEM,
            pageNumber = pageNumber)

        when (type) {
            SearchItemType.LANDING_SEARCH_BOX_TYPE -> request.searchKey = searchText
            SearchItemType.CATEGORY_TYPE -> request.id = pageDisplay.id
            SearchItemType.SEE_ALL_TYPE -> request.sectionName = pageDisplay.sectionName
        }
        return request
    }

    /*
     Loads a page of the landing category from the backend
     */
    fun loadPage(loadMore: Boolean) {
        // loadPage does not check isLoadingPage itself; loadNextPage checks it before calling, but
        // refreshPage does not.
        isLoadingPage = true
        resetPaging(loadMore)
        // Unlike searchLanding, this call takes pageDisplay.actionUrl as the path, and failures
        // offer NAVIGATE_BACK rather than JUST_DISMISS in the error dialog.
        controllerLanding.fetchLandingCategory(
            path = pageDisplay.actionUrl,
            request = buildRequest(pageType),
            onSuccess = {
                onLandingLoaded(loadMore, merchantLandingDisplayMapper.mapContainer(it))
            },
            onError = { error ->
                onLoadError(loadMore, error, ErrorButton.ButtonAction.NAVIGATE_BACK)
            })
    }

    /*
     Get tracking event for corresponding search type
     */
    fun selectScreenName(type: SearchItemType, searchScreen: String, categoryScreen: String, seeAllScreen: String): String {
        // The when has no else branch, so it must cover all three types, and a new type will not
        // compile here until it has a screen name.
        return when (type) {
            SearchItemType.LANDING_SEARCH_BOX_TYPE -> searchScreen
            SearchItemType.CATEGORY_TYPE -> categoryScreen
            SearchItemType.SEE_ALL_TYPE -> seeAllScreen
        }
    }

    /*
     Shows the search history on first load, otherwise the empty state
     */
    fun showAds() {
        withView {
            // History is fetched only on the first showing, or after a new query has been posted;
            // later calls only show the empty state.
            if (isFirstLoad) {
                it.hideSponsoredList()
                // On success, old items are cleared, history is shown if there is any, and
                // showSponsoredEmpty is called in both cases. isFirstLoad is cleared only on
                // success, so a failure fetches again next time.
                controllerLanding.fetchSearchHistory(
                    onSuccess = { searchHistory ->
                        it.clearSponsoredItems()

                        var searchHistoryDisplay = merchantLandingDisplayMapper.mapSearchHistory(searchHistory)
                        (!searchHistoryDisplay.searchHistoryList.isEmpty()).invokeIf {
                            val searchHistoryList = ArrayList(searchHistoryDisplay.searchHistoryList)
                            it.showSponsoredItems(searchHistoryList, searchText)
                        }

                        it.showSponsoredEmpty()

                        isFirstLoad = false

                    },
                    onError = { error ->
                        it.clearSponsoredItems()
                        it.showErrorDialog(errorDisplayMapper.mapError(error))
                    })
            } else {
                it.showSponsoredEmpty()
            }
        }
    }

    /*
     Populates results with data from backend, based on type of search
     */
    fun performSearch(loadMore: Boolean, searchText: String) {
        // The text is stored even when a request is running, so the next request, such as a
        // load-more, uses the newest text.
        this.searchText = searchText

        // A call made while a request is running is dropped, not queued.
        if (!isLoadingPage) {
            isLoadingPage = true

            resetPaging(loadMore)

            // Unlike loadPage, no path is given; results go to onSearchLoaded, and errors use
            // JUST_DISMISS.
            controllerLanding.searchLanding(
                request = buildRequest(pageType),
                onSuccess = {
                    onSearchLoaded(loadMore, merchantLandingDisplayMapper.mapContainer(it))
                },
                onError = { error ->
                    onLoadError(loadMore, error, ErrorButton.ButtonAction.JUST_DISMISS)
                })
        }
    }

    /*
     Determine localized string for search type
     */
    fun localizedListTitle(data: LandingSearchDisplay): String {
        // Any stored value other than the English name falls back to the Thai title.
        return if (sharePreferenceUseCase.primaryValue == Language.EN.name)
            data.restaurantListTitleEn
        else
            data.restaurantListTitleTh
    }

    /*
     Displays page results and stores the pagination state
     */
    fun onLandingLoaded(loadMore: Boolean, data: LandingSearchDisplay) {
        // The paging flags are updated before the view is checked, so they stay current even when
        // no view is attached.
        isLastPage = data.lastPageFlag
        showSeeAll = data.cacheFlag
        val restaurants: List<SearchMerchantDisplay>? = data.merchantList
        // A null merchant list skips all view updates, but isLoadingPage is still cleared and
        // pageNumber still advanced.
        restaurants?.let { restaurants ->
            withView { view ->
                if (loadMore) {
                    // A load-more calls showSponsoredLoading and then appends; a fresh page sets
                    // the localized title, clears items and shows the list with the landing state
                    // and current text.
                    view.showSponsoredLoading()
                    view.showSponsoredList(ArrayList(restaurants))
                } else {
                    view.showSponsoredMessage(localizedListTitle(data))
                    view.clearSponsoredItems()
                    view.showSponsoredDetails(ArrayList(restaurants), landingState, searchText)
                }
                // The placement is set only on a fresh load. See-all uses the result's placements
                // tagged LANDING, category uses those stored in pageDisplay tagged CATEGORY, and
                // both pass the section name or an empty string.
                when (pageType) {
                    SearchItemType.SEE_ALL_TYPE -> {
                        if (!loadMore && data.requestBodyDisplay != null && data.requestBodyDisplay!!.placements.isEmpty().not()) {
                            view.setSponsoredShopPlacement(data.requestBodyDisplay!!, "LANDING", pageDisplay.sectionName ?: "")
                        }
                    }
                    SearchItemType.CATEGORY_TYPE -> {
                        if (!loadMore && pageDisplay.requestBodyDisplay != null && pageDisplay.requestBodyDisplay!!.placements.isEmpty().not()) {
                            view.setSponsoredShopPlacement(pageDisplay.requestBodyDisplay!!, "CATEGORY", pageDisplay.sectionName ?: "")
                        }
                    }
                    SearchItemType.LANDING_SEARCH_BOX_TYPE -> {}
                }
                when (pageType) {
                    SearchItemType.SEE_ALL_TYPE -> {
                        if (!loadMore && data.requestBodyDisplay != null && data.requestBodyDisplay!!.placements.isEmpty().not()) {
                            view.setSponsoredShopPlacement(data.requestBodyDisplay!!, "LANDING", pageDisplay.sectionName ?: "")
                        }
                    }
                    SearchItemType.CATEGORY_TYPE -> {
                        if (!loadMore && pageDisplay.requestBodyDisplay != null && pageDisplay.requestBodyDisplay!!.placements.isEmpty().not()) {
                            view.setSponsoredShopPlacement(pageDisplay.requestBodyDisplay!!, "CATEGORY", pageDisplay.sectionName ?: "")
                        }
                    }
                    SearchItemType.LANDING_SEARCH_BOX_TYPE -> {}
                }
                when (pageType) {
                    SearchItemType.SEE_ALL_TYPE -> {
                        if (!loadMore && data.requestBodyDisplay != null && data.requestBodyDisplay!!.placements.isEmpty().not()) {
                            view.setSponsoredShopPlacement(data.requestBodyDisplay!!, "LANDING", pageDisplay.sectionName ?: "")
                        }
                    }
                    SearchItemType.CATEGORY_TYPE -> {
                        if (!loadMore && pageDisplay.requestBodyDisplay != null && pageDisplay.requestBodyDisplay!!.placements.isEmpty().not()) {
                            view.setSponsoredShopPlacement(pageDisplay.requestBodyDisplay!!, "CATEGORY", pageDisplay.sectionName ?: "")
                        }
                    }
                    SearchItemType.LANDING_SEARCH_BOX_TYPE -> {}
                }
            }
        }

        isLoadingPage = false
        // For example, once page 1 has loaded, the next request asks for page 2.
        pageNumber++
    }

    /*
     Displays search results or the footer, then the placement if any
     */
    fun onSearchLoaded(loadMore: Boolean, data: LandingSearchDisplay) {
        isLastPage = data.lastPageFlag
        val restaurants: List<SearchMerchantDisplay>? = data.merchantList
        restaurants?.let { restaurants ->
            withView { view ->
                if (loadMore) {
                    view.showSponsoredLoading()
                    view.showSponsoredList(ArrayList(restaurants))
                } else {
                    view.clearSponsoredItems()
                    (!restaurants.isEmpty()).invokeIf {
                        view.showSponsoredDetails(ArrayList(restaurants), landingState, searchText)
                    } ?: view.showSponsoredFooter()
                }
            }
            // Search placements are tagged SEARCH, have no section name and also receive the
            // query. They sit inside the merchant-list let, so a null list sends none, and they
            // are set only on a fresh search.
            if (!loadMore && data.requestBodyDisplay != null && !data.requestBodyDisplay!!.placements.isEmpty()) {
                withView { view ->
                    view.setSponsoredShopPlacement(
                        data.requestBodyDisplay!!,
                        "SEARCH",
                        "",
                        searchText)
                }
            }

        }

        // Same paging bookkeeping as onLandingLoaded, but showSeeAll is left unchanged.
        isLoadingPage = false
        pageNumber++
    }

    /*
     Change view to error
     */
    fun onLoadError(loadMore: Boolean, throwable: Throwable, actionPopup: ErrorButton.ButtonAction) {
        // A failed load-more keeps the existing list and only makes the loading-indicator call; a
        // failed fresh load clears the items.
        withView { view ->
            if (loadMore) {
                view.showSponsoredLoading()
            } else {
                view.clearSponsoredItems()
            }

            // On a category page the no-results code refreshes the view, and on a see-all page it
            // shows retry; any other failure shows a dialog with the given action.
            if (isNoResultsError(throwable)) {
                if (pageType == SearchItemType.CATEGORY_TYPE) view.refreshSponsored()
                else view.showSponsoredRetry()
            } else {
                view.showErrorDialog(errorDisplayMapper.mapErrorWithAction(throwable, actionPopup))
            }
        }

        // A failed first load leaves page 1 to ask for; a failed load-more asks for the same page again.
        isLoadingPage = false
        if (!loadMore) pageNumber = FIRST_PAGE
    }

    /*
     Opens the selected ad
     */
    override fun openAd(display: AdsItemDisplay) {
        withView {
            it.navigateToAds(display)
        }
    }

    /**
     * Gets the more data here based on the type of searched
     */
    override fun loadNextPage(loadMore: Boolean) {
        // All three conditions must hold, so a scroll that arrives during a load or after the last
        // page does nothing.
        if (loadMore && !isLoadingPage && !isLastPage) {
            withView(SponsoredView::hideSponsoredEmpty)

            when (pageType) {
                // Search-box paging goes through validateSearchText, so a query shorter than two
                // characters sends no request.
                SearchItemType.LANDING_SEARCH_BOX_TYPE -> validateSearchText(true, searchText)
                SearchItemType.CATEGORY_TYPE ->  loadPage(true)
                SearchItemType.SEE_ALL_TYPE -> loadPage(true)
            }

        }
    }

    override fun restoreDisplay(value: LandingDataDisplay?, type: SearchItemType) {
        // A null display is ignored, and pageType stays unset.
        value?.let {
            pageType = type
            pageDisplay = value

            // Load current location.
            controllerDeliveryPoint.getCurrentLocation(
                onSuccess =  {
                    deliveryPointDisplayMapper.toCustomerDeliveryPoint(it)
                        .deliveryPoint.run {
                        // Nothing loads until both coordinates exist, so a missing delivery point
                        // or a failed location call leaves the screen with no results and no auth
                        // config.
                        val aLatitude = this?.latitude
                        val aLongitude = this?.longitude

                        if (aLatitude != null && aLongitude != null) {
                            this@SearchLandingPresenter.latitude = aLatitude
                            this@SearchLandingPresenter.longitude = aLongitude

                            // Latitude and longitude are stored before refreshPage because
                            // buildRequest reads them.
                            subscribeAuthentication()
                            refreshPage()
                        }
                    }
                },
                onError = {})
        }
    }

    /*
     Shows the search text and posts it to the history when it differs from the last one
     */
    override fun updateSearchText() {
        // A text that differs from the last posted one is shown and posted. lastQueriedText
        // changes only on success, so a failed post is tried again on the next call.
        if (lastQueriedText != searchText) {
            withView { view ->
                view.showSponsoredTitle(searchText)
            }

            // Send search history to back-end
            controllerLanding.postSearchHistory(SearchHistoryRequest(searchText), onSuccess = {
                lastQueriedText = searchText
                isFirstLoad = true
            }, onError = { })
        }
    }

    /*
     Retrieve decisions then show those ads
     */
    override fun onDecisionsLoaded(response: DecisionResponse?, divName: String, fromIndex: Int, toIndex: Int) {
        // Stays empty when the response or its decisions for divName are null, and the view then
        // still gets an empty list for the range.
        var ads: List<AdsItemDisplay> = emptyList()

        if (response?.getDecisions(divName) != null) {
            // Extract decisions
            val decisions: List<Decision> = response.getDecisions(divName)

            // Map Decisions to its display object
            ads = appAdsDisplayMapper.toAds(decisions)

            // Each mapped ad's event URL is fired as soon as the decisions arrive, before the view
            // shows the ads.
            for(adsItem in ads) {
                trackEventUrl(adsItem.eventUrl)
            }
        }

        // Set the ads to present with
        withView { view ->
            view.showSponsoredPage(ads, fromIndex, toIndex)
        }
    }

    /*
     Activate view then call to publish ad impression
     */
    override fun fireImpression(impressionUrl: String) {
        // The view gets the same notice whether or not the call succeeded.
        withView { view ->
            appAdsController.fireImpression(impressionUrl, onSuccess = {
                view.fireImpressionUrlAlready(impressionUrl)
            }, onError = {
                view.fireImpressionUrlAlready(impressionUrl)
            })
        }
    }

    /*
     Call to publish ad impression
     */
    fun trackImpression(impressionUrl: String) {
        appAdsController.fireImpression(impressionUrl, onSuccess = {

        }, onError = {

        })
    }

    /*
     Call to notify ads tracking url
     */
    private fun trackEventUrl(legacyEventUrl: String) {
        // Event URLs go through the same fireImpression call as impressions, and the results are
        // only logged.
        appAdsController.fireImpression(legacyEventUrl,
                onSuccess = {
                    Logger2.info("Event url called success")
                },
                onError = {
                    Logger2.error("Event url called failed")
                })
    }

    override fun validateSearchText(loadMore: Boolean, searchText: String) {
        // Only the search box enforces the two-character minimum. For example, a one-letter query
        // clears searchText and returns without a request, leading to either the loading call or
        // showAds depending on loadMore.
        if (pageType == SearchItemType.LANDING_SEARCH_BOX_TYPE && searchText.length < 2){
            this.searchText = ""
            withView {
                loadMore.invokeIf {
                    it.showSponsoredLoading()
                } ?: showAds()
            }
            return
        }

        performSearch(loadMore, searchText)
    }

    override fun detachView() {
        // All four view models used here are disposed before the base class detaches the view.
        controllerLanding.dispose()
        controllerDeliveryPoint.dispose()
        authenticationController.dispose()
        appAdsController.dispose()
        super.detachView()
    }
}
