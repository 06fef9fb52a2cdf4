/*
 * Drives a favorites screen through a SuperAppNavigator view. Most public methods run inside
 * doInView, call one of four injected view models with success and error callbacks, and turn the
 * results into view calls such as loaders, lists, empty states, toasts and dialogs. The two paging
 * loaders request a page by offset and choose one outcome from the page's item list and its
 * hasNextPage flag. When a page is empty but more pages exist, they request the next offset
 * themselves. Location is read and saved through the delivery point view model, and
 * disposeController releases all four view models.
 */
package app.superapp.view

import app.common.enums.FavoriteAction
import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.errors.RetrofitException
import th.co.selrira.common.presenter.BasePresenter
import app.deliverypoint2.DeliveryPointViewModel
import app.favorite.FavoriteOtaViewModel
import app.favorite.FavoriteShopActionViewModel
import app.favorite.FavoriteShopListViewModel
import app.favorite.ota.FavoriteOtaDataDisplay
import app.favorite.ota.FavoriteOtaDisplay
import app.favorite.ota.FavoriteShopDataDisplay
import app.favorite.ota.FavoriteShopDisplay
import app.logging.Logger2
import app.order7.BookingRequest
import app.order7.FavoriteShopRequest
import app.order7.ServiceTypePage
import app.util3.ifTrueGet
import app.deliverypoint.DeliveryPointRequest
import javax.inject.Inject

/**
 * The constructor's errorDisplayMapper is not stored here; it goes to BasePresenter, and every
 * error path below reads it back through the inherited errorDisplayMapper property.
 */
class FavoriteShopPresenter @Inject constructor(
        private val favoriteShopListController: FavoriteShopListViewModel,
        private val deliveryPointController: DeliveryPointViewModel,
        private val favoriteShopController: FavoriteShopActionViewModel,
        private val favoriteOtaController: FavoriteOtaViewModel,
        errorDisplayMapper: ErrorMessageMapper,
) : BasePresenter<SuperAppNavigator>(errorDisplayMapper) {

    /**
     * Only RetrofitException produces any UI; any other throwable passes through silently.
     */
    private fun showError(throwable: Throwable) {
        doInView { view ->
            if (throwable is RetrofitException) {
                // The code stays null when the response, its error or its code is missing, so it
                // falls to the confirm dialog.
                val errorCode = throwable.errorResponse?.error?.code
                // Error code 3043 is shown with the same dialog as an empty first page
                if (errorCode == "3043") {
                    view.showEmptyState(errorDisplayMapper.mapError(throwable))
                } else {
                    view.showConfirmDialog(errorDisplayMapper.mapError(throwable))
                }
            }
        }
    }

    /**
     * This is true only when the page is empty and no further page exists; an empty page that
     * still has a next page does not count.
     */
    private fun isShopListEmpty(it: FavoriteShopDisplay): Boolean = it.shopsList.isEmpty() && !it.pagination.hasNextPage

    /**
     * The view calls run in order, then the saved location is fetched, which may later trigger a
     * GPS request.
     */
    fun refresh() {
        doInView { view ->
            view.openProfileEditor()
            view.openAccountDetails()
            loadCurrentLocation()
        }
    }

    /**
     * This calls deleteFavoriteShop and maps failures with FavoriteAction.UNFAVORITE. On success
     * the view receives the same display object it passed in.
     */
    fun addFavoriteShop(display: FavoriteShopDataDisplay, latitude: String, longitude: String, favoriteType:String) {
        doInView { view ->
            view.showLoading()
            favoriteShopController.deleteFavoriteShop(display.shopId, favoriteType, onSuccess = {
                view.showSettingsMenu(display)
                view.hideLoading()
            }, onError = { throwable ->
                if (!checkThrowableErrorInternetAndCognito(throwable)) {
                    view.hideLoading()
                    // A mapped error with a null message shows an empty toast rather than skipping
                    // it.
                    view.showToast(errorDisplayMapper.mapFavoriteError(throwable, FavoriteAction.UNFAVORITE, favoriteType).message ?: "")
                } else {
                    view.showErrorDialog(errorDisplayMapper.mapErrorWithAction(throwable, ErrorButton.ButtonAction.JUST_DISMISS))
                    view.hideLoading()
                }
            }
            )
        }
    }

    fun addFavoriteOta(display: FavoriteOtaDataDisplay, favoriteType:String) {
        doInView { view ->
            view.showLoading()
            // BookingRequest is built from the display's fields in positional order, so their
            // order must match buildOtaRequest's parameters.
            favoriteOtaController.deleteFavoriteOta(buildOtaRequest(display.serviceName, display.productId, display.supplierId,
                    display.pickupLocation, display.returnLocation, display.pickupCounter, display.returnCounter), onSuccess = {
                view.showPaymentMenu(display)
                view.hideLoading()
            }, onError = { throwable ->
                if (!checkThrowableErrorInternetAndCognito(throwable)) {
                    view.hideLoading()
                    view.showToast(errorDisplayMapper.mapFavoriteError(throwable, FavoriteAction.UNFAVORITE, favoriteType).message ?: "")
                } else {
                    view.showErrorDialog(errorDisplayMapper.mapErrorWithAction(throwable, ErrorButton.ButtonAction.JUST_DISMISS))
                    view.hideLoading()
                }
            }
            )
        }
    }

    /**
     * offset counts pages, not items: an empty page with more to come re-requests with offset + 1
     * and the same count.
     */
    fun loadFavoriteOtaList(serviceType: String, offset: Int, count: Int, orientationChange: Boolean, fromDetails: Boolean) {
        doInView { view ->
            ifTrueGet(offset == 0 && !fromDetails) { view.showLoading() }
            favoriteOtaController.requestFavoriteOta(
                    newShopListRequest(serviceType, offset, count),
                    { it ->
                        when {
                            // The branches are tried in order. Example: offset 0, empty, no next
                            // page gives the empty state. Offset 0, empty, has next page loads
                            // offset 1. Offset 2, empty, no next page gives setUnreadCount(2) plus
                            // hideListLoader.
                            isFirstPageOtaEmpty(offset, it) -> view.showEmptyState(null)
                            isOtaListEmptyAndFinished(it) -> loadFavoriteOtaList(serviceType, offset + 1, count, orientationChange, fromDetails)
                            isOtaListEmpty(it) -> {
                                view.setUnreadCount(offset)
                                view.hideListLoader()
                            }
                            else -> {
                                view.setUnreadCount(offset)
                                if (fromDetails) {
                                    view.openAccountDetails()
                                }
                                view.showDeleteAccountDialog(it)
                            }
                        }
                        // This runs after every branch, including the one that just launched the
                        // next-page request, so the loader is hidden before that request answers.
                        view.hideLoading()
                        if (fromDetails) view.navigateBack()
                    },
                    {
                        if (!checkThrowableErrorInternetAndCognito(it)) {
                            view.hideLoading()
                            if (fromDetails) view.navigateBack()
                            showError(it)
                        } else {
                            // ifTrueGet gives NAVIGATE_BACK when orientationChange is true;
                            // otherwise the null result falls back to JUST_DISMISS.
                            val action = ifTrueGet(orientationChange) { ErrorButton.ButtonAction.NAVIGATE_BACK }
                            view.showErrorDialog(errorDisplayMapper.mapErrorWithAction(it, action ?: ErrorButton.ButtonAction.JUST_DISMISS))
                            view.hideLoading()
                            if (fromDetails) view.navigateBack()
                        }
                    }
            )
        }
    }

    /**
     * This mirrors loadFavoriteOtaList, but the page size comes from the request type, and
     * orientationChange takes the role that fromDetails has there.
     */
    fun loadFavoriteShopList(latitude: String, longitude: String, offset: Int, orientationChange: Boolean, fromDetails: Boolean, serviceType: String) {
        doInView { view ->
            ifTrueGet(offset == 0 && !orientationChange) { view.showLoading() }
            favoriteShopListController.fetchFavoriteShopList(
                    newOtaListRequest(latitude, longitude, offset, serviceType),
                    { it ->
                        when {
                            isFirstPageShopEmpty(offset, it) -> view.showEmptyState(null)
                            // An empty page that still reports a next page is skipped by recursing
                            // with offset + 1 and all other arguments unchanged.
                            isShopListEndReached(it) -> loadFavoriteShopList(latitude, longitude, offset + 1, orientationChange, fromDetails, serviceType)
                            isShopListEmpty(it) -> {
                                view.setUnreadCount(offset)
                                view.hideListLoader()
                            }
                            else -> {
                                view.setUnreadCount(offset)
                                if (orientationChange) {
                                    view.openProfileEditor()
                                }
                                view.showDisplayList(it)
                            }
                        }
                        view.hideLoading()
                        if (orientationChange) view.navigateBack()
                    },
                    {
                        if (!checkThrowableErrorInternetAndCognito(it)) {
                            view.hideLoading()
                            if (orientationChange) view.navigateBack()
                            showError(it)
                        } else {
                            // Here the dialog's back navigation depends on fromDetails, while the
                            // navigateBack calls depend on orientationChange.
                            val action = ifTrueGet(fromDetails) { ErrorButton.ButtonAction.NAVIGATE_BACK }
                            view.showErrorDialog(errorDisplayMapper.mapErrorWithAction(it, action ?: ErrorButton.ButtonAction.JUST_DISMISS))
                            view.hideLoading()
                            if (orientationChange) view.navigateBack()
                        }
                    }
            )
        }
    }

    /**
     * Three outcomes are possible. Both saved coordinates present shows them, and one missing asks
     * for GPS. A failed lookup also asks for GPS, while a null deliveryPoint does nothing.
     */
    private fun loadCurrentLocation() {
        doInView { view ->
            deliveryPointController.getCurrentLocation({
                it.deliveryPoint?.let { details ->
                    if (details.latitude != null && details.longitude != null) {
                        view.showMessage(details.latitude ?: "", details.longitude ?: "")
                    } else {
                        view.requestCurrentLocationFromGps()
                    }
                }
            }, {
                view.requestCurrentLocationFromGps()
            })
        }
    }

    /**
     * Each of these predicates tests an empty item list and splits on hasNextPage; the first-page
     * variants also require offset 0.
     */
    private fun isFirstPageOtaEmpty(offset: Int, it: FavoriteOtaDisplay): Boolean = offset == 0 && it.otaList.isEmpty() && !it.pagination.hasNextPage
    private fun isOtaListEmptyAndFinished(it: FavoriteOtaDisplay): Boolean = it.otaList.isEmpty() && it.pagination.hasNextPage
    private fun isOtaListEmpty(it: FavoriteOtaDisplay): Boolean = it.otaList.isEmpty() && !it.pagination.hasNextPage
    private fun isFirstPageShopEmpty(offset: Int, it: FavoriteShopDisplay): Boolean = offset == 0 && it.shopsList.isEmpty() && !it.pagination.hasNextPage
    private fun isShopListEndReached(it: FavoriteShopDisplay): Boolean = it.shopsList.isEmpty() && it.pagination.hasNextPage
    /**
     * The method only forwards its arguments positionally; nullable fields pass through unchanged.
     */
    private fun buildOtaRequest(serviceName: String, productId: String, supplierId: String?, pickupLocation: String?,
                                returnLocation: String?, pickupCounter: String?, returnCounter: String?): BookingRequest {
        return BookingRequest(serviceName, productId, supplierId, pickupLocation, returnLocation, pickupCounter, returnCounter)
    }

    private fun newShopListRequest(serviceType:String, offset: Int, count: Int): ServiceTypePage {
        return ServiceTypePage(serviceType, offset, count)
    }

    private fun newOtaListRequest(lat: String, lng: String, offset: Int, serviceType: String): FavoriteShopRequest {
        return FavoriteShopRequest(lat, lng, offset, serviceType)
    }

    /**
     * This does not use doInView, so it runs even with no view attached.
     */
    fun saveDeliveryPoint(latitude: String, longitude: String) {
        val deliveryPointRequest = DeliveryPointRequest()
        // Safe calls mean the coordinates are dropped if a new DeliveryPointRequest has no
        // deliveryPoint.
        deliveryPointRequest.deliveryPoint?.latitude = latitude
        deliveryPointRequest.deliveryPoint?.longitude = longitude
        // There is no success callback; failures are only logged and never reach the view.
        deliveryPointController.setCurrentLocation(deliveryPointRequest) { throwable -> Logger2.logError(throwable) }
    }

    /**
     * This simply asks the view to initialise again; no state is reset here.
     */
    public fun retryInit() {
        doInView { view ->
            view.initView()
        }
    }

    /**
     * All four view models are disposed, so any pending callbacks from their requests are released
     * together.
     */
    override fun disposeController() {
        favoriteShopListController.disposeAll()
        deliveryPointController.disposeAll()
        favoriteShopController.disposeAll()
        favoriteOtaController.disposeAll()
    }

    companion object
    /**
     * Only position 0 triggers a load; other positions return without a request. fromDetails is
     * always false from here.
     */
    fun loadFavoriteOtaPage(pos: Int, serviceType:String, offset: Int, pageSize:Int, orientationChange:Boolean) {
        if (pos == 0) {
            loadFavoriteOtaList(serviceType, offset, pageSize, orientationChange, false)
        }
    }

    /**
     * As with the OTA page, a pos other than 0 makes no request.
     */
    fun loadFavoriteShopPage(pos: Int, latitude:String, longitude:String, offset:Int, orientationChange:Boolean, serviceType:String) {
        if (pos == 0) {
            loadFavoriteShopList(latitude, longitude, offset, false, orientationChange, serviceType)
        }
    }
}
