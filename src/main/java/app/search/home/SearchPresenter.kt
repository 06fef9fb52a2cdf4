/*
 * Runs a food-only search for a key and a pair of coordinates through SearchViewModel, maps the
 * result, and passes the first food section, with only its active entries, to a SearchView along
 * with the load-more flag. A refresh instead asks DeliveryPointViewModel for the current location
 * and forwards its coordinates to the view. Both view models are disposed together in
 * disposeController.
 */
package app.search.home

import app.common.enums.BannerType
import app.deliverypoint2.DeliveryPointViewModel
import app.logging.Logger
import app.search3.SearchViewModel
import app.search.mapper.SearchResultMapper
import app.search.request.SearchRequest
import app.util.ifTrueGet
import javax.inject.Inject
import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.presenter.BasePresenter

class SearchPresenter @Inject constructor(
        private val controller: SearchViewModel,
        private val deliveryPointController: DeliveryPointViewModel,
        private val searchHomeDisplayMapper: SearchResultMapper,
        errorDisplayMapper: ErrorMessageMapper
) : BasePresenter<SearchView>(errorDisplayMapper) {

    /**
     * Both view models are released here because search and refresh each start work on a different
     * one.
     */
    override fun disposeController() {
        controller.disposeAll()
        deliveryPointController.disposeAll()
    }

    /**
     * Only reloads the delivery point; it does not repeat the last search.
     */
    fun refresh() {
        doInView { view ->
            loadDeliveryPoint()
        }
    }

    /**
     * Nothing is requested unless both lat and long are non-empty strings, which is the condition
     * passed to ifTrueGet. The request always asks only for the FOOD banner type and sends the
     * fixed string DEFAULT.
     */
    fun search(pageNumber: Int, searchKey: String, lat: String, long: String) {
        doInView { view ->
            ifTrueGet(lat.isNotEmpty() == true && long.isNotEmpty() == true,
                    { ->
                        controller.searchHome(
                                SearchRequest(
                                        searchKey,
                                        lat,
                                        long,
                                        "DEFAULT",
                                        listOf(BannerType.FOOD.name),
                                        50,
                                        pageNumber),
                                onSuccess = { searchHome ->
                                    val searchHomeDisplay = searchHomeDisplayMapper.map(searchHome)
                                    val searchFoodDisplay = searchHomeDisplay.sections.firstOrNull { it.contentType == BannerType.FOOD }
                                    searchFoodDisplay?.let {
                                        // Only active food entries are shown
                                        it.food = it.food.filter { fd -> fd.enableStatus == "ACTIVE" }
                                        // If the mapped result has no FOOD section, neither
                                        // showSearchResults nor setLoadMoreEnabled is called.
                                        view.showSearchResults(it)
                                        view.setLoadMoreEnabled(searchHomeDisplay.lastPageFlag)
                                    }
                                },
                                onError = { error ->
                                    view.showSearchLoading()
                                    view.showErrorDialog(errorDisplayMapper.mapErrorWithAction(error, ErrorButton.ButtonAction.JUST_DISMISS))
                                })
                    })
        }
    }

    /**
     * Coordinates reach the view only when the delivery point and both its latitude and longitude
     * are non-null; a failure is only logged, so the view gets no error.
     */
    private fun loadDeliveryPoint() {
        doInView { view ->
            deliveryPointController.getCurrentLocation({ delivery ->
                val latitude = delivery.deliveryPoint?.latitude
                val longitude = delivery.deliveryPoint?.longitude
                if (latitude != null && longitude != null) {
                    view.showCoordinates(latitude, longitude)
                }
            }, { e -> Logger.logError(e) })
        }
    }

    companion object
}

/** The name the see-all screen's fragment (searchhotel.SearchFragment) injects this presenter by. */
typealias SearchHomePresenter2 = SearchPresenter
