/*
 * Implements OtpService on top of OrderingGateway. sendOtp fetches one order by id and maps it
 * with OrderMapper, and verifyOtp calls cancelOrder and maps the result with MenuResponseMapper.
 * Each path first unwraps the DataResponse body.
 */
package ordering.data

import app.landing.mapper.MenuResponseMapper
import app.landing.mapper.OrderMapper
import app.order.merchant.ListMyOrder
import app.order.merchant.MyOrderDetail
import app.order.request4.OrderRequest
import app.order2.ListMyOrderEntity
import app.order2.OrderDetailEntity
import app.ordering2.OrderingGateway
import app.response.DataResponse
import network.api.OtpService
import javax.inject.Inject
import io.reactivex.Single

class OrderRepositoryImpl @Inject constructor(
    private val api: OrderingGateway,
    private val orderMapper: MenuResponseMapper,
    private val orderDetailMapper: OrderMapper
) : OtpService {
    override fun sendOtp(orderId: String): Single<MyOrderDetail> {
        return api.fetchOrder(orderId).map(OrderDetailBodyExtractor).map { orderDetail ->
            orderDetailMapper.toDomain(orderDetail)
        }
    }

    /**
     * A stateless object, so one instance serves every call.
     */
    private object OrderDetailBodyExtractor :
        Function1<DataResponse<OrderDetailEntity>, OrderDetailEntity> {
        /**
         * If data is null, this throws inside map, and the Single fails with a
         * NullPointerException instead of emitting a value.
         */
        override fun invoke(it: DataResponse<OrderDetailEntity>) = it.data!!
    }

    override fun verifyOtp(request: OrderRequest): Single<ListMyOrder> =
        api.cancelOrder(request).map(OrderBodyExtractor).map { orderGroup ->
            orderMapper.toDomain(orderGroup)
        }

    /**
     * Plays the same role for list responses and fails the same way when data is null.
     */
    private object OrderBodyExtractor :
        Function1<DataResponse<ListMyOrderEntity>, ListMyOrderEntity> {
        override fun invoke(it: DataResponse<ListMyOrderEntity>) = it.data!!

    }

}
