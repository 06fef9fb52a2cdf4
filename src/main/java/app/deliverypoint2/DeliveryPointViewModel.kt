/*
 * Serves a delivery-location screen. It covers the current and delivery-point locations, the
 * location cache, geocoding of places and mart places, saved places, a service-based
 * delivery-point request and a stored list of cached delivery points. Every asynchronous method
 * forwards to one injected use case's execute, passing a success callback, an error callback, a
 * parameter object and a new CompositeDisposable, so results reach the caller only through those
 * callbacks. The two cache methods are the exception: they call the injected ItemStore directly
 * and return or accept the list synchronously. No method depends on another having run first.
 */
package app.deliverypoint2

import app.deliverypoint.usecase.ClearUseCase
import app.deliverypoint.usecase.CreateAccountUseCase
import app.deliverypoint.usecase.DismissUseCase
import app.deliverypoint.usecase.FetchRecordUseCase
import app.deliverypoint.usecase.FetchStatusUseCase
import app.deliverypoint.usecase.ItemStore
import app.deliverypoint.usecase.LoadCountUseCase
import app.deliverypoint.usecase.LoadDetailUseCase
import app.deliverypoint.usecase.LoadListUseCase
import app.deliverypoint.usecase.LoadSettingsUseCase
import app.deliverypoint.usecase.RemoveAccountUseCase
import app.deliverypoint.usecase.SearchUseCase
import app.deliverypoint.usecase.SubmitRequestUseCase
import app.deliverypoint.usecase.UpdateItemUseCase
import app.core.usecase.UseCase
import app.order.DeliveryPointCache
import app.address2.AddressListState
import customer.CustomerDeliveryPoint as DeliveryLocation
import delivery.request.DeliveryPointRequest
import delivery.request.GeoCodeRequest
import delivery.request.MartGeoCodeRequest
import disposables.DisposableHolder
import geocode.GeoCode
import geocode.MartGeoCode
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

/**
 * Each method wraps one injected use case and builds a fresh CompositeDisposable per call. No state is
 * kept here beyond what DisposableHolder provides.
 */
class DeliveryPointViewModel @Inject constructor(
    private val historyDeliveryPointUseCase: LoadSettingsUseCase,
    private val getDeliveryPointLocationUseCase: LoadDetailUseCase,
    private val setDeliveryPointLocationUseCase: RemoveAccountUseCase,
    private val getCurrentLocationUseCase: LoadListUseCase,
    private val setCurrentLocationUseCase: CreateAccountUseCase,
    private val clearCacheLocationUseCase: ClearUseCase,
    private val getPlaceGeoCodeUseCase: FetchRecordUseCase,
    private val savePlaceDeliveryPointUseCase: UpdateItemUseCase,
    private val getSavePlaceDeliveryPointUseCase: LoadCountUseCase,
    private val updateSavePlaceDeliveryPointUseCase: DismissUseCase,
    private val deleteSavePlaceDeliveryPointUseCase: SearchUseCase,
    private val deliveryPointSharedPreferenceUseCase: ItemStore,
    private val getDeliveryPointUseCase: SubmitRequestUseCase,
    private val getPlaceMartGeoCodeUseCase: FetchStatusUseCase
) : DisposableHolder() {


        /**
         * Passes NoParams, so this method chooses nothing about what is cleared. onSuccess takes
         * no value and only signals that the clear finished.
         */
        fun clearCacheLocation(
            onSuccess: () -> Unit,
            onError: (e: Throwable) -> Unit) =
                clearCacheLocationUseCase.execute(onSuccess, onError, UseCase.NoParams(), CompositeDisposable())

        /**
         * The location arrives in onSuccess. Because the body is an expression, whatever execute
         * returns also becomes this function's return value.
         */
        fun getCurrentLocation(
            onSuccess: (location: DeliveryLocation) -> Unit,
            onError: (e: Throwable) -> Unit) =
                getCurrentLocationUseCase.execute(onSuccess, onError, UseCase.NoParams(), CompositeDisposable())

        /**
         * Bundles the request and the service string into one SubmitParams so the use case
         * receives both together. Neither is checked here, so an empty service string is passed
         * through unchanged.
         */
        fun getDeliveryPoint(
                deliveryPointRequest: DeliveryPointRequest,
                service:String,
                onSuccess: (result: DeliveryLocation) -> Unit,
                onError: (e: Throwable) -> Unit) =
                getDeliveryPointUseCase.execute(
                        onSuccess,
                        onError,
                        SubmitRequestUseCase.SubmitParams(deliveryPointRequest, service),
                        CompositeDisposable()
                )


        /**
         * Same shape as getCurrentLocation, but it reads through the delivery-point location use
         * case.
         */
        fun getDeliveryPointLocation(
                onSuccess: (location: DeliveryLocation) -> Unit,
                onError: (e: Throwable) -> Unit) =
                getDeliveryPointLocationUseCase.execute(onSuccess, onError, UseCase.NoParams(), CompositeDisposable())

        /**
         * Unlike the callback methods, this returns at once with the store's items list as it is.
         * No copy is made here.
         */
        fun getCachedDeliveryPoints(): ArrayList<DeliveryPointCache> {
                return deliveryPointSharedPreferenceUseCase.items
        }


        /**
         * Wraps the request in FetchRecordParams and delivers a GeoCode. Compare
         * getPlaceMartGeoCode, which uses a different use case and result type.
         */
        fun getPlaceGeoCode(
                request: GeoCodeRequest,
                onSuccess: (result: GeoCode) -> Unit,
                onError: (e: Throwable) -> Unit) =
                getPlaceGeoCodeUseCase.execute(
                        onSuccess,
                        onError,
                        FetchRecordUseCase.FetchRecordParams(request),
                        CompositeDisposable()
                )

        /**
         * Mart counterpart of getPlaceGeoCode: the request is wrapped in FetchStatusParams and the
         * result is a MartGeoCode.
         */
        fun getPlaceMartGeoCode(
                request: MartGeoCodeRequest,
                onSuccess: (result: MartGeoCode) -> Unit,
                onError: (e: Throwable) -> Unit) =
                getPlaceMartGeoCodeUseCase.execute(
                        onSuccess,
                        onError,
                        FetchStatusUseCase.FetchStatusParams(request),
                        CompositeDisposable()
                )

        /**
         * Loads saved places as a single AddressListState rather than a bare list, through the
         * LoadCountUseCase field.
         */
        fun getSavedPlaceDeliveryPoints(
                onSuccess: (list: AddressListState) -> Unit,
                onError: (e: Throwable) -> Unit) =
                getSavePlaceDeliveryPointUseCase.execute(onSuccess, onError, UseCase.NoParams(), CompositeDisposable())

        /**
         * Passes an empty lambda as the success callback, so the caller hears only about failures.
         * A null location is allowed by the type and goes into CreateParams unchanged.
         */
        fun setCurrentLocation(
                deliveryPointRequest: DeliveryLocation?,
                onError: (e: Throwable) -> Unit) =
                setCurrentLocationUseCase.execute(
                        {},
                        onError,
                        CreateAccountUseCase.CreateParams(deliveryPointRequest),
                        CompositeDisposable()
                )

        /**
         * Follows the same pattern as setCurrentLocation but goes through the RemoveAccountUseCase
         * field with RemoveParams. Success is again silent and a null location is passed on as is.
         */
        fun setDeliveryPointLocation(
                deliveryPointRequest: DeliveryLocation?,
                onError: (e: Throwable) -> Unit) =
                setDeliveryPointLocationUseCase.execute(
                        {},
                        onError,
                        RemoveAccountUseCase.RemoveParams(deliveryPointRequest),
                        CompositeDisposable()
                )

        /**
         * Counterpart of getCachedDeliveryPoints. The whole list goes to saveItems in one call,
         * with no merge here against what the store already holds.
         */
        fun cacheDeliveryPoints(listDeliveryPointCache: ArrayList<DeliveryPointCache>) {
                deliveryPointSharedPreferenceUseCase.saveItems(listDeliveryPointCache)
        }
}
