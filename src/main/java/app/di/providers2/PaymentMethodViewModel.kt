/*
 * Gives UI code callback-style entry points to payment operations. Each method wraps its request
 * in the matching use case's Params type and calls execute with the caller's onSuccess and
 * onError. The class declares no fields besides the injected use cases, so results reach callers
 * only through those callbacks. Fields are paired with operations by name, not type; for example,
 * editPaymentMethodUseCase is a HistoryUseCase.
 */
package app.di.providers2

import app.basket.request.PaymentMethodDeleteRequest
import app.basket.request.PaymentMethodEditRequest
import app.basket.response.PaymentList
import app.feature5.DetailUseCase
import app.feature5.HistoryUseCase
import app.feature5.ListUseCase
import app.feature5.QuoteUseCase
import app.feature5.SearchUseCase
import app.feature5.SettingsUseCase
import app.order.model3.PaymentStatusAuthorize
import app.order.model3.PaymentStatusRequest
import app.order.model3.PaymentTokenRequest
import app.payment6.PaymentTokenAuthorize
import disposables.DisposableHolder
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class PaymentMethodViewModel @Inject constructor(
    private val getPaymentMethodListUseCase: SettingsUseCase,
    private val editPaymentMethodUseCase: HistoryUseCase,
    private val deletePaymentMethodUseCase: DetailUseCase,
    private val getPaymentTokenUseCase: ListUseCase,
    private val getPaymentStatusUseCase: QuoteUseCase,
    private val getPaymentListUseCase: SearchUseCase
) : DisposableHolder() {
    /**
     * serviceType and tripsRequest go into SearchParams in that order, and a null tripsRequest is
     * passed on as is.
     */
    fun getPaymentList(
        serviceType: String,
        tripsRequest: String?,
        onSuccess: (PaymentList) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val params = SearchUseCase.SearchParams(serviceType, tripsRequest)
        // Each call builds a new CompositeDisposable, so no instance is shared between overlapping requests.
        getPaymentListUseCase.execute(onSuccess, onError, params, CompositeDisposable())
    }

    /**
     * Editing runs through HistoryUseCase and reports the resulting PaymentList through onSuccess.
     */
    fun editPaymentMethod(
        paymentMethodEditRequest: PaymentMethodEditRequest,
        onSuccess: (PaymentList) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val params = HistoryUseCase.HistoryParams(paymentMethodEditRequest)
        editPaymentMethodUseCase.execute(onSuccess, onError, params, CompositeDisposable())
    }

    /**
     * Deletion runs through DetailUseCase and, like editing, yields a PaymentList on success.
     */
    fun deletePaymentMethod(
        paymentMethodDeleteRequest: PaymentMethodDeleteRequest,
        onSuccess: (PaymentList) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val params = DetailUseCase.DetailParams(paymentMethodDeleteRequest)
        deletePaymentMethodUseCase.execute(onSuccess, onError, params, CompositeDisposable())
    }

    /**
     * Token requests run through ListUseCase, and success yields PaymentTokenAuthorize rather than
     * a list.
     */
    fun getPaymentToken(
        paymentTokenRequest: PaymentTokenRequest,
        onSuccess: (PaymentTokenAuthorize) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val params = ListUseCase.ListParams(paymentTokenRequest)
        getPaymentTokenUseCase.execute(onSuccess, onError, params, CompositeDisposable())
    }

    /**
     * Status checks run through QuoteUseCase and yield PaymentStatusAuthorize on success.
     */
    fun getPaymentStatus(
        paymentStatusRequest: PaymentStatusRequest,
        onSuccess: (PaymentStatusAuthorize) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val params = QuoteUseCase.QuoteParams(paymentStatusRequest)
        getPaymentStatusUseCase.execute(onSuccess, onError, params, CompositeDisposable())
    }
}
