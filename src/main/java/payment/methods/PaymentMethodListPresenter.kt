package payment.methods

import app.basket.response.PaymentList
import app.mvp.DisposableHolder
import domain.order.list.ListOrdersUseCase
import javax.inject.Inject

class PaymentMethodListPresenter @Inject constructor(
    private val getPaymentMethodListUseCase: ListOrdersUseCase
) : DisposableHolder() {

    fun loadPaymentMethods(
        serviceType: String,
        orderType: String?,
        onSuccess: (PaymentList) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        with(getPaymentMethodListUseCase) {
            // Each call adds its subscription to the holder's container, which disposeAll clears;
            // orderType may be null and is passed through unchanged.
            execute(
                onSuccess,
                onError,
                ListOrdersUseCase.OrderListParams(
                    serviceType, orderType
                ),
                disposables
            )
        }
    }
}
