/*
 * Searches for marts near a latitude/longitude pair, page by page, and publishes the outcome
 * through LiveData. searchMarts sends the request through the injected search controller and maps
 * the response. It keeps only ACTIVE mart items, appends them to marts and then updates the
 * results, loading, count and complete streams. loadDeliveryPoint posts the current delivery
 * point's coordinates to searchKey, which is where searchMarts can get its lat and long. onCleared
 * disposes of both controllers.
 */
package app.order.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.enums.BannerType
import app.common.enums.HomeEntry
import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.errors.RetrofitException
import app.deliverypoint2.DeliveryPointViewModel
import app.logging.Logger2
import app.search.SearchMartDisplay
import app.search.SearchMartItemDisplay
import app.search.mapper.SearchResponseMapper
import app.search3.SearchViewModel
import app.util3.ifTrueGet
import app.viewmodel.BaseViewModel
import javax.inject.Inject
import app.search.request.SearchLogRequest
import app.search.request.SearchRequest

class SearchMartViewModel @Inject constructor(
    private val controller: SearchViewModel,
    private val searchMartDisplayMapper: SearchResponseMapper,
    private val deliveryPointController: DeliveryPointViewModel,
    errorDisplayMapper: ErrorMessageMapper
) : BaseViewModel(errorDisplayMapper) {

    companion object

    /**
     * Each public property below reads its lazy at construction, so the property and its fetch
     * helper always share one LiveData instance.
     */
    private val resultsLazy = lazy { MutableLiveData<SearchMartDisplay>() }
    private val loadingLazy = lazy { MutableLiveData(false) }
    private val keyLazy = lazy { MutableLiveData<Pair<String, String>>() }
    private val countLazy = lazy { MutableLiveData<Int>() }
    private val completeLazy = lazy { MutableLiveData(false) }

    val results: LiveData<SearchMartDisplay> = fetchResultsLiveData()
    val loading: LiveData<Boolean> = fetchLoadingLiveData()
    val searchKey: LiveData<Pair<String, String>> = fetchKeyLiveData()
    val count: LiveData<Int> = fetchCountLiveData()
    val complete: LiveData<Boolean> = fetchCompleteLiveData()

    /**
     * Items from every successful page are appended here, and nothing in this class empties it.
     */
    var marts = ArrayList<SearchMartItemDisplay>()
        private set

    private fun fetchKeyLiveData() = keyLazy.value

    private fun fetchLoadingLiveData() = loadingLazy.value

    private fun fetchCompleteLiveData() = completeLazy.value

    private fun fetchResultsLiveData() = resultsLazy.value

    private fun fetchCountLiveData() = countLazy.value

    fun searchMarts(pageNumber: Int,
                    searchKey:String,
                    lat:String,
                    long:String,
                    ignoreError: Boolean) {
        ifTrueGet(lat.isNotEmpty() && long.isNotEmpty()) {
            // The complete stream is true while page 2 or later is loading and false for page 1,
            // and both callbacks set it back to false.
            fetchCompleteLiveData().setValue(pageNumber != 1)
            // Asks for MART content only, 20 items per page, at the given page number.
            controller.searchHome(SearchRequest(
                searchKey,
                lat,
                long,
                "DEFAULT",
                listOf(BannerType.MART.name),
                20,
                pageNumber),
                { response ->
                    searchMartDisplayMapper.map(response).apply {
                        sections.firstOrNull {
                            it.contentType == BannerType.MART
                        }?.apply {
                            // Reassigning the section's list means the display published below
                            // also holds only ACTIVE marts.
                            mart = mart.filter { mart -> mart.enableStatus == "ACTIVE" }
                            marts.addAll(mart)
                        }
                        fetchResultsLiveData().setValue(this)
                        // The loading stream carries the response's lastPageFlag, not a
                        // request-in-progress state.
                        fetchLoadingLiveData().setValue(lastPageFlag)

                        // Records the last page that loaded, so a successful page 3 sets count to
                        // 3.
                        fetchCountLiveData().setValue(pageNumber)
                        fetchCompleteLiveData().setValue(false)
                    }
                },
                {
                    fetchCompleteLiveData().setValue(false)
                    // when errors may be ignored, server error code "1899" shows no dialog
                    if (ignoreError && it is RetrofitException && it.errorResponse?.error?.code == "1899")
                    else {
                        // postValue queues the dialog to the main thread, with a button that only
                        // dismisses.
                        errorDialog.postValue(errorDisplayMapper.mapErrorWithAction(it, ErrorButton.ButtonAction.JUST_DISMISS))
                    }
                }
            )
        }
    }

    /**
     * Logs the key to search history under the home landing entry, and both result callbacks
     * ignore the outcome.
     */
    fun searchFromHome(searchKey:String) {
        controller.updateHistory(
            SearchLogRequest(searchKey=searchKey, entry= HomeEntry.HOME_LANDING.name),
            {
            },
            {
            }
        )



    }



    override fun onCleared() {
        controller.disposeAll()
        deliveryPointController.disposeAll()
    }

    fun loadDeliveryPoint(){
        deliveryPointController.getCurrentLocation(
            {
                // A pair is posted only when both latitude and longitude are non-null, and
                // otherwise searchKey keeps its old value.
                it.deliveryPoint?.latitude?.let { lat ->
                    it.deliveryPoint?.longitude?.let { lng ->
                        fetchKeyLiveData().postValue(Pair(lat,lng))
                    }
                }

            },
            {
                // A failed location lookup is only logged and leaves searchKey unchanged.
                Logger2.f(it)

            }
        )
    }


}
