/*
 * Drives a paged product feed that comes either from an action URL or from a named section,
 * sending each page request through martController and exposing the results as LiveData. Both
 * loaders share one page counter and the items list, so calling both on one instance mixes their
 * pages together. A refresh resets the counter to 1, and any other call advances it by one. On
 * success the loading flags are cleared, EMPTY or NORMAL is chosen from martList, the response is
 * published and its rows are appended to items. Every failure goes through handleError, which may
 * roll the counter back.
 */
package mart.landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.home.model.ServiceStatus
import app.mart.MartProductTypeAndCategoryDisplay
import app.mart.PlayListSeeAllDisplay
import app.mart.PlayListSeeAllMartListDisplay
import app.mart.landing.MartLandingViewModel
import app.request.ItemPageRequest
import app.request.SectionPageRequest
import app.util.EventLiveData
import app.viewmodel.BaseViewModel
import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.errors.RetrofitException
import javax.inject.Inject

class MartFeedViewModel @Inject constructor(
    private val martController: MartLandingViewModel,
    errorDisplayMapper: ErrorMessageMapper
) : BaseViewModel(errorDisplayMapper) {

    companion object {
        /**
         * Page size sent with every request.
         */
        const val COUNT = 20
    }

    private val sectionLiveData by lazy { MutableLiveData<PlayListSeeAllDisplay>() }
    private val headerLiveData by lazy { MutableLiveData<MartProductTypeAndCategoryDisplay>() }
    /**
     * Last page requested; it stays 0 until the first load, so even a non-refresh first call asks
     * for page 1.
     */
    private var page = 0
    val sectionResults: LiveData<PlayListSeeAllDisplay> get() = sectionLiveData
    val headerResults: LiveData<MartProductTypeAndCategoryDisplay> get() = headerLiveData
    /**
     * Rows from every page loaded since the last page-1 response; the list is changed in place and
     * not published as LiveData.
     */
    val items: ArrayList<PlayListSeeAllMartListDisplay> = ArrayList()
    val viewState = EventLiveData<ServiceStatus>()
    val pagingLoading = EventLiveData<Boolean>()
    val errorTitle = EventLiveData<String>()
    val errorSubtitle = EventLiveData<String>()

    /**
     * Calls disposeAll on the controller before the base cleanup runs.
     */
    override fun onCleared() {
        martController.disposeAll()
        super.onCleared()
    }

    /**
     * For the two server codes checked below, page 1 shows the EMPTY state with the server's
     * header and message. A later page instead decrements page, so the next load asks for the same
     * page again; for example, a failing page 4 leaves page at 3. Any other error, Retrofit or
     * not, shows a dialog whose button pops the back stack and sets ERROR.
     */
    private fun handleError(throwable: Throwable) {
        loadingState.setValue(false)
        pagingLoading.setValue(false)
        if (throwable is RetrofitException) {
            val erroResponse = throwable.errorResponse
            val code = erroResponse?.error?.code
            if (code == "1899" || code == "3018") {
                if (page == 1) {
                    viewState.setValue(ServiceStatus.EMPTY)
                    errorTitle.setValue(erroResponse?.error?.header.toString())
                    errorSubtitle.setValue(erroResponse?.error?.message.toString())
                } else {
                    page -= 1
                    viewState.setValue(ServiceStatus.NORMAL)
                }
            } else {
                errorDialog.setValue(errorDisplayMapper.mapErrorWithAction(throwable, ErrorButton.ButtonAction.NAVIGATE_POP_BACK_STACK))
                viewState.setValue(ServiceStatus.ERROR)
            }
        } else {
            errorDialog.setValue(errorDisplayMapper.mapErrorWithAction(throwable, ErrorButton.ButtonAction.NAVIGATE_POP_BACK_STACK))
            viewState.setValue(ServiceStatus.ERROR)
        }
    }

    fun loadActionPage(actionUrl: String, refId: Long, lat: String, lng: String, refresh: Boolean) {
        if (refresh)
            page = 1
        else
            page += 1

        // The first page uses the full-screen loading flag and later pages use the paging flag, so
        // a non-refresh call from page 3 sets loadingState false and pagingLoading true while it
        // asks for page 4.
        loadingState.setValue(page == 1)
        pagingLoading.setValue(page != 1)
        martController.postProductTypeAndCategory(actionUrl, ItemPageRequest(refId, lat, lng, COUNT, page), {
            loadingState.setValue(false)
            pagingLoading.setValue(false)
            viewState.setValue(if (it.martList.isEmpty()) ServiceStatus.EMPTY else ServiceStatus.NORMAL)
            headerLiveData.setValue(it)
            // Page 1 empties items first, so a refresh replaces what is already there.
            if (page == 1) items.clear()
            items.addAll(it.martList)
        }, {
            handleError(it)
        })
    }

    fun loadSectionByName(sectionName: String, lat: String, lng: String, refresh: Boolean) {
        if (refresh)
            page = 1
        else
            page += 1

        loadingState.setValue(page == 1)
        pagingLoading.setValue(page != 1)
        // Same flow as loadActionPage, except that the response goes to sectionLiveData instead of
        // headerLiveData.
        martController.postPlaylistSeeAll(
            SectionPageRequest(lat, lng, COUNT, page, sectionName),
            {
                loadingState.setValue(false)
                pagingLoading.setValue(false)
                viewState.setValue(if (it.martList.isEmpty()) ServiceStatus.EMPTY else ServiceStatus.NORMAL)
                sectionLiveData.setValue(it)
                if (page == 1) items.clear()
                items.addAll(it.martList)
            }, {
                handleError(it)
            })
    }
}
