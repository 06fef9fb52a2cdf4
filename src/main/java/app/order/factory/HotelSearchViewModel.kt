/*
 * Drives a hotel search screen: search fetches one page through the search controller, keeps only
 * the hotel list from the OTA section, and publishes it with the last-page flag and page number.
 * The other methods feed separate streams: updateLocation publishes the current delivery point's
 * coordinates, setFlutterData relays a method name with a booking request, and prefetchHome
 * records a search log entry and ignores the result. All updates use postValue, so callbacks may
 * arrive on any thread. Both controllers are disposed when the view model is cleared.
 */
package app.order.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.enums.BannerType
import app.common.enums.HomeEntry
import app.deliverypoint2.DeliveryPointViewModel
import app.environment.BookingRequest
import app.search.SearchHotelItemDisplay
import app.search.mapper.OtaSearchResultMapper
import app.search3.SearchViewModel
import app.viewmodel.BaseViewModel
import javax.inject.Inject
import app.search.request.SearchLogRequest
import app.search.request.SearchRequest
import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.common.errors.ErrorMessageMapper

class HotelSearchViewModel @Inject constructor(
    private val controller: SearchViewModel,
    private val searchHotelDisplayMapper: OtaSearchResultMapper,
    private val deliveryPointController: DeliveryPointViewModel,
    errorDisplayMapper: ErrorMessageMapper
) :
    BaseViewModel(errorDisplayMapper) {

    /**
     * Each lazy must stay declared above the public field that reads it, because property
     * initializers run in order and an earlier read would find it not yet set. The public fields
     * force every lazy at construction, so each createX call returns that same instance.
     */
    private val resultsLazy = lazy { MutableLiveData<List<SearchHotelItemDisplay>>() }
    private val flagLazy = lazy { MutableLiveData(false) }
    private val pairLazy = lazy { MutableLiveData<Pair<String, BookingRequest>>() }
    private val titleLazy = lazy { MutableLiveData<Pair<String, String>>() }
    private val countLazy = lazy { MutableLiveData<Int>() }

    val results: LiveData<List<SearchHotelItemDisplay>> = createResults()
    val flagData: LiveData<Boolean> = createFlag()
    val pairData: LiveData<Pair<String, BookingRequest>> = createPair()
    val titleData: LiveData<Pair<String, String>> = createTitle()
    val countData: LiveData<Int> = createCount()

    fun search(pageNumber: Int, searchKey: String, lat: String, long: String) {
        // The query is fixed to the DEFAULT filter, hotel banners only and 20 items per page, and
        // pageNumber is passed through unchanged.
        val searchRequest = SearchRequest(
            searchKey = searchKey,
            lat = lat,
            long = long,
            filterName = "DEFAULT",
            bannerType = listOf(BannerType.HOTEL.name),
            limit = 20,
            pageNumber = pageNumber
        )
        // On success the first section whose contentType is OTA supplies the hotel list; if there
        // is no such section or its list is null, an empty list is posted. Errors become a dialog
        // whose only action is dismiss.
        controller.searchHome(searchRequest, onSuccess = {
            val hotelSearchResultDisplay = searchHotelDisplayMapper.map(it)
            createResults().postValue(hotelSearchResultDisplay.sections.find { section ->
                section.contentType == BannerType.OTA
            }?.hotel ?: emptyList())
            createFlag().postValue(hotelSearchResultDisplay.lastPageFlag)
            createCount().postValue(hotelSearchResultDisplay.pageNumber)
        }, onError = {
            errorDialog.postValue(errorDisplayMapper.mapErrorWithAction(it, ErrorButton.ButtonAction.JUST_DISMISS))
        })
    }

    fun prefetchHome(searchKey: String) {

        val request = SearchLogRequest(
            searchKey = searchKey,
            entry = HomeEntry.HOME_LANDING.name
        )

        // Both the result and any failure are ignored, so a failed log call shows nothing to the
        // user.
        controller.updateHistory(request, NoOpAction, NoOpErrorHandler)
    }

    fun setFlutterData(methodName: String, flutterData: BookingRequest) {
        createPair().postValue(Pair(methodName, flutterData))
    }

    fun updateLocation() {
        // titleData carries latitude then longitude and is posted only when both are present;
        // failures are only written to the warning log.
        deliveryPointController.getCurrentLocation(
        onSuccess = {
            val latitude = it.deliveryPoint?.latitude
            val longitude = it.deliveryPoint?.longitude
            if (latitude != null && longitude != null)
                createTitle().postValue(Pair(latitude, longitude))
        }, ErrorLogger)
    }


    private fun createResults() = resultsLazy.value

    private fun createFlag() = flagLazy.value

    private fun createPair() = pairLazy.value

    private fun createTitle() = titleLazy.value

    private fun createCount() = countLazy.value

    /**
     * Releases outstanding work in both controllers.
     */
    override fun onCleared() {
        controller.disposeAll()
        deliveryPointController.disposeAll()
    }

    companion object
}
