/*
 * Fetches advertisement data on request and hands the result to caller-supplied callbacks. Each
 * public method wraps its argument in the params type of one use case, calls that use case's
 * executeWithTransform, and converts the raw result into a display model through one
 * OrderDataMapper method in the transform lambda. Each call builds a new CompositeDisposable
 * inline, and none is kept in a field of this class.
 */
package advertisement.presentation

import advertise.AdvertisementPopupDisplay
import velsazo.AdvertisementPopupLinkDisplay
import app.detail.usecase.FunctionDetailUseCase
import app.detail.usecase.PopupDetailUseCase
import app.detail.usecase.RequestDetailUseCase
import app.mvp.DisposableHolder
import talvirel.ShowPopupAdvertiseRequest
import javax.inject.Inject
import order.mapper.OrderDataMapper
import popup.advertise.ShowPopupAdvertiseDisplay
import io.reactivex.disposables.CompositeDisposable

class AdvertisementViewModel @Inject constructor(
    private val advertisementUseCase: FunctionDetailUseCase,
    private val advertisementPopupLinkUseCase: PopupDetailUseCase,
    private val showPopupAdvertiseUseCase: RequestDetailUseCase,
    private val mapper: OrderDataMapper
) : DisposableHolder() {

    fun fetchPopupLink(
        popupId: String,
        onSuccess: (AdvertisementPopupLinkDisplay) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Whatever mapTaxInvoice returns here must be an AdvertisementPopupLinkDisplay to match
        // onSuccess.
        advertisementPopupLinkUseCase.executeWithTransform(
            onSuccess = onSuccess,
            onError = onError,
            params = PopupDetailUseCase.PopupDetailParams(popupId = popupId),
            transform = { data -> mapper.mapTaxInvoice(data) },
            compositeDisposable = CompositeDisposable()
        )
    }

    /**
     * Wraps the function name in FunctionDetailParams, and the transform uses mapOrder, whose
     * result must be an AdvertisementPopupDisplay to match onSuccess.
     */
    fun fetchAdvertisement(
        function: String,
        onSuccess: (AdvertisementPopupDisplay) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        advertisementUseCase.executeWithTransform(
            onSuccess = onSuccess,
            onError = onError,
            params = FunctionDetailUseCase.FunctionDetailParams(function = function),
            transform = { data -> mapper.mapOrder(data) },
            compositeDisposable = CompositeDisposable()
        )
    }

    /**
     * Passes the request through unchanged inside RequestDetailParams, and the transform uses
     * mapNote, whose result must be a ShowPopupAdvertiseDisplay to match onSuccess.
     */
    fun showPopupAdvertise(
        request: ShowPopupAdvertiseRequest,
        onSuccess: (ShowPopupAdvertiseDisplay) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        showPopupAdvertiseUseCase.executeWithTransform(
            onSuccess = onSuccess,
            onError = onError,
            params = RequestDetailUseCase.RequestDetailParams(request = request),
            transform = { data -> mapper.mapNote(data) },
            compositeDisposable = CompositeDisposable()
        )
    }

}
