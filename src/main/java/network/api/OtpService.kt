package network.api

import app.order.merchant.ListMyOrder
import app.order.merchant.MyOrderDetail
import pg.p_2
import app.order.request4.OrderRequest

interface OtpService {

    /**
     * Neither call is suspending; each returns its p_2 result directly.
     */
    fun sendOtp(phone: String): p_2<MyOrderDetail>

    fun verifyOtp(request: OrderRequest): p_2<ListMyOrder>
}
