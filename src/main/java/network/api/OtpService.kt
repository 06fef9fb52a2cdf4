package network.api

import app.order.merchant.ListMyOrder
import app.order.merchant.MyOrderDetail
import io.reactivex.Single
import app.order.request4.OrderRequest

interface OtpService {

    /**
     * Neither call is suspending; each returns its Single result directly.
     */
    fun sendOtp(phone: String): Single<MyOrderDetail>

    fun verifyOtp(request: OrderRequest): Single<ListMyOrder>
}
