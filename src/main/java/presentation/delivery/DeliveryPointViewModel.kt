/*
 * Bridges the view layer to delivery-point, current-location, geocode and saved-address use cases
 * through callback methods. Every public method wraps its input, or UseCase.NoParams when there is
 * none, in the params type its use case expects. It then calls that use case's execute with the
 * caller's onSuccess and onError lambdas, so results come back only through those callbacks. The
 * class holds no fields beyond the injected use cases, and its methods depend neither on one
 * another nor on call order.
 */
package presentation.delivery

import javax.inject.Inject

import app.mvp.DisposableHolder
import app.usecase3.UseCase
import app.order.usecase2.DeleteItemUseCase
import app.order.usecase2.FetchOrderUseCase
import app.order.usecase2.LoadDetailUseCase
import app.order.usecase2.LoadItemUseCase
import app.order.usecase2.LoadRecordUseCase
import app.order.usecase2.LoadStatusUseCase
import app.order.usecase2.LoadStoreUseCase
import app.order.usecase2.RemoveItemUseCase
import app.order.usecase2.SaveAddressUseCase
import app.order.usecase2.SubmitOrderUseCase
import app.order.usecase2.SubmitRequestUseCase
import app.order.usecase2.UpdateRequestUseCase
import geocode.GeoCode
import app.geocode.HistoryDeliveryPoint
import app.geocode.SaveAddress
import app.geocode.SearchState
import geocode.MartGeoCode
import request2.GeoCodeRequest
import request2.MartGeoCodeRequest
import request2.SaveAddressRequest
import location.DeliveryPointRequest
import io.reactivex.disposables.CompositeDisposable

/**
 * When tracing a call, match each field to its declared type rather than its name; for example
 * setDeliveryPointLocationUseCase is a RemoveItemUseCase and getPlaceGeoCodeUseCase is a
 * SubmitRequestUseCase.
 */
class DeliveryPointViewModel @Inject constructor(
    private val historyDeliveryPointUseCase: LoadRecordUseCase,
    private val getDeliveryPointLocationUseCase: LoadStoreUseCase,
    private val setDeliveryPointLocationUseCase: RemoveItemUseCase,
    private val getCurrentLocationUseCase: LoadItemUseCase,
    private val setCurrentLocationUseCase: DeleteItemUseCase,
    private val clearCacheLocationUseCase: LoadDetailUseCase,
    private val getPlaceGeoCodeUseCase: SubmitRequestUseCase,
    private val savePlaceDeliveryPointUseCase: UpdateRequestUseCase,
    private val getSavePlaceDeliveryPointUseCase: LoadStatusUseCase,
    private val updateSavePlaceDeliveryPointUseCase: FetchOrderUseCase,
    private val deleteSavePlaceDeliveryPointUseCase: SaveAddressUseCase,
    private val getPlaceMartGeoCodeUseCase: SubmitOrderUseCase
) : DisposableHolder() {

    fun getCurrentLocation(
        onSuccess: (DeliveryPointRequest) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // No input is needed, so UseCase.NoParams is passed; the location reaches the caller only
        // through onSuccess.
        getCurrentLocationUseCase.execute(
            onSuccess, onError, params = UseCase.NoParams(), compositeDisposable = CompositeDisposable()
        )
    }

    /**
     * The request may be null and is handed to ItemIdParams unchecked, so any null handling rests
     * with DeleteItemUseCase.
     */
    fun setCurrentLocation(
        request: DeliveryPointRequest?,
        onError: (Throwable) -> Unit
    ) {
        // The empty success lambda drops whatever the use case emits, so callers hear back only on
        // failure.
        setCurrentLocationUseCase.execute(
            {}, onError, params = DeleteItemUseCase.ItemIdParams(request), compositeDisposable = CompositeDisposable()
        )
    }

    fun getDeliveryPointLocation(
        onSuccess: (DeliveryPointRequest) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        getDeliveryPointLocationUseCase.execute(
            onSuccess, onError, params = UseCase.NoParams(), compositeDisposable = CompositeDisposable()
        )
    }

    fun setDeliveryPointLocation(
        request: DeliveryPointRequest?,
        onError: (Throwable) -> Unit
    ) {
        // As in setCurrentLocation, the empty lambda swallows success, and a null request passes
        // straight into ItemParams.
        setDeliveryPointLocationUseCase.execute(
            {}, onError, params = RemoveItemUseCase.ItemParams(request), compositeDisposable = CompositeDisposable()
        )
    }

    fun clearCacheLocation(
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // onSuccess takes no argument, so the caller only learns that the clear finished.
        clearCacheLocationUseCase.execute(
            onSuccess, onError, params = UseCase.NoParams(), compositeDisposable = CompositeDisposable()
        )
    }

    fun getPlaceGeoCode(
        request: GeoCodeRequest,
        onSuccess: (result: GeoCode) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The GeoCodeRequest is wrapped as SubmitRequestParams, and the resulting GeoCode goes to
        // onSuccess unchanged.
        getPlaceGeoCodeUseCase.execute(
            onSuccess, onError, params = SubmitRequestUseCase.SubmitRequestParams(request), compositeDisposable = CompositeDisposable()
        )
    }

    fun getHistoryDeliveryPoint(
        onSuccess: (result: HistoryDeliveryPoint) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        historyDeliveryPointUseCase.execute(
            onSuccess, onError, params = UseCase.NoParams(), compositeDisposable = CompositeDisposable()
        )
    }

    fun savePlaceDeliveryPoint(
        request: SaveAddressRequest,
        onSuccess: (result: SaveAddress) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Saving yields a SaveAddress for onSuccess, whereas updateSavePlaceDeliveryPoint below
        // reports success with no value.
        savePlaceDeliveryPointUseCase.execute(
            onSuccess, onError, params = UpdateRequestUseCase.UpdateRequestParams(request), compositeDisposable = CompositeDisposable()
        )
    }

    fun getSavePlaceDeliveryPoint(
        onSuccess: (result: SearchState) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        getSavePlaceDeliveryPointUseCase.execute(
            onSuccess, onError, params = UseCase.NoParams(), compositeDisposable = CompositeDisposable()
        )
    }

    fun updateSavePlaceDeliveryPoint(
        request: SaveAddressRequest,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // This takes the same request type as the save call but wraps it in
        // FetchOrderUseCase.Params, and onSuccess carries no result.
        updateSavePlaceDeliveryPointUseCase.execute(
            onSuccess, onError, params = FetchOrderUseCase.Params(request), compositeDisposable = CompositeDisposable()
        )
    }

    fun deleteSavePlaceDeliveryPoint(
        savedAddrId: String,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // savedAddrId is not checked here, so a blank id reaches the use case as is.
        deleteSavePlaceDeliveryPointUseCase.execute(
            onSuccess, onError, params = SaveAddressUseCase.SaveAddressParams(savedAddrId), compositeDisposable = CompositeDisposable()
        )
    }

    fun getPlaceMartGeoCode(
        request: MartGeoCodeRequest,
        onSuccess: (result: MartGeoCode) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The mart variant takes a MartGeoCodeRequest and returns a MartGeoCode, going through
        // SubmitOrderUseCase instead of the plain geocode use case.
        getPlaceMartGeoCodeUseCase.execute(
            onSuccess, onError, params = SubmitOrderUseCase.SubmitOrderParams(request), compositeDisposable = CompositeDisposable()
        )
    }
}
