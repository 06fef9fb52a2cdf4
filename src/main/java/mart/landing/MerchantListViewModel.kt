/*
 * Shows the merchants of one list id around the customer's delivery point, fetched COUNT shops at
 * a time by offset through martController. loadMerchantList turns the delivery point into
 * coordinates and calls updateLocation. updateLocation starts a fresh load from offset 0 unless
 * fetchInProgress is set, and loadNextPage then requests the stored offset. Each page that has
 * shops advances offset by COUNT and recomputes hasMore against the response total. Missing
 * coordinates or a failed lookup emit backNavigation instead of loading.
 */
package mart.landing

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.delivery.point.DeliveryPointMapper
import app.deliverypoint2.DeliveryPointViewModel
import app.errors.factories.ErrorDisplay
import app.mart.landing.MartLandingViewModel
import app.request.MerchantListRequest
import app.util.EventLiveData
import app.util3.orZeroInt
import app.viewmodel.BaseViewModel
import merchant.list.MerchantListDetailDisplay
import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.common.errors.ErrorMessageMapper
import th.`in`.robinhood.R
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class MerchantListViewModel @Inject constructor(
    private val deliveryPointController: DeliveryPointViewModel,
    private val deliveryPointDisplayMapper: DeliveryPointMapper,
    private val martController: MartLandingViewModel,
    private val resources: Resources,
    errorDisplayMapper: ErrorMessageMapper

) : BaseViewModel(errorDisplayMapper) {
    /**
     * Coordinates sent with every request; they stay 0.0 until updateLocation runs.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Offset for the next page request, advanced by COUNT only after a page with shops arrives.
     */
    var offset: Int = 0
    var hasMore = false
    private var merchantListId: String = ""

    private val results by lazy { MutableLiveData<MerchantListDetailDisplay>() }
    private val loadingState2 = EventLiveData<Boolean>()
    private val backNavigation = EventLiveData<Unit>()

    /**
     * Set while a request is running; updateLocation checks it so that a location change does not
     * start a second first-page load over one that is still running.
     */
    private val fetchInProgress = AtomicBoolean(false)

    val results2: LiveData<MerchantListDetailDisplay>
        get() = results
    val loadingState2LiveData: EventLiveData<Boolean>
        get() = loadingState2
    val backNavigationLiveData: EventLiveData<Unit>
        get() = backNavigation
    val fetchInProgress2: AtomicBoolean
        get() = fetchInProgress

    fun loadMerchantList(merchantListId: String) {
        this.merchantListId = merchantListId
        deliveryPointController.getDeliveryPointLocation({
            val point = deliveryPointDisplayMapper.toCustomerDeliveryPoint(it).deliveryPoint
            val latitude = point?.latitude
            val longitude = point?.longitude
            // These locals are the delivery point's coordinate strings and shadow the fields; if
            // either is missing the user is sent back and nothing is loaded.
            if (latitude.isNullOrEmpty() || longitude.isNullOrEmpty()) {
                backNavigation.call()
            } else {
                updateLocation(latitude.toDouble(), longitude.toDouble())
            }
        }, {
            backNavigation.call()
        })
    }

    fun updateLocation(latitude: Double, longitude: Double) {
        this.latitude = latitude
        this.longitude = longitude
        if (!fetchInProgress2.get()) resetAndLoad()

    }

    private fun resetAndLoad() {
        fetchInProgress2.set(true)
        loadingState.setValue(true)
        offset = 0
        hasMore = false
        martController.postMerchantListDetail(
            MerchantListRequest(merchantListId, latitude, longitude, offset = 0),
            {
                loadingState.setValue(false)
                fetchInProgress2.set(false)
                // An empty shop list on the first page shows a generic error dialog built from
                // string resources and posts no results. A null list fails this check, so it goes
                // to the else branch and is published.
                if (it.shopDetails?.isEmpty() == true) {
                    val title1 = resources.getString(R.string.common_dialog_error_title)
                    val message1 = resources.getString(R.string.common_dialog_error_try_again)
                    val errorButton = resources.getString(R.string.common_dialog_ok)
                    errorDialog.postValue(ErrorDisplay(title1, message1, ErrorButton(errorButton)))
                } else {
                    offset += MerchantListViewModel.COUNT

                    // With 45 total items, the first page sets offset to 20 and hasMore to true;
                    // the next pages give 40 (true) and then 60 (false).
                    hasMore = offset < it.totalItems.orZeroInt()
                    results.postValue(it)
                }
            },
            {
                fetchInProgress2.set(false)
                loadingState.setValue(false)
                errorDialog.postValue(errorDisplayMapper.mapError(it))
            }
        )
    }

    /**
     * This method does not check fetchInProgress itself. It uses loadingState2 rather than
     * loadingState, so the full-screen loading indicator stays off during paging.
     */
    fun loadNextPage() {
        loadingState2.setValue(true)
        fetchInProgress2.set(true)
        martController.postMerchantListDetail(
            MerchantListRequest(merchantListId, latitude, longitude, offset = offset),
            {
                fetchInProgress2.set(false)
                loadingState2.setValue(false)
                // A null or empty page leaves offset and hasMore unchanged, so the next call asks
                // for the same offset again.
                if (it.shopDetails?.isNotEmpty() == true) {
                    offset += MerchantListViewModel.COUNT

                    hasMore = offset < it.totalItems.orZeroInt()
                    results.postValue(it)
                }

            },
            {
                // A failed later page only clears the flags; no error dialog is shown.
                fetchInProgress2.set(false)
                loadingState2.setValue(false)
            }
        )
    }

    companion object {
        const val COUNT = 20
    }

}
