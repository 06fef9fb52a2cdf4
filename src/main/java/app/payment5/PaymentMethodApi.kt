package app.payment5

import app.basket.response.PaymentListEntity
import app.entity3.DataHolder
import io.reactivex.Single
import si.f_2
import si.t_2

interface PaymentMethodApi {

    /**
     * id goes under the key "service" and authToken under "paymentmethod"; authToken may be null.
     */
    @f_2("customer-profile/v2/customer/paymentmethod")
    fun getPaymentMethod(
        @t_2("service") id: String,
        @t_2("paymentmethod") authToken: String?
    ): Single<DataHolder<PaymentListEntity>>
}
