/*
 * Fulfils the SearchApi notification operations by forwarding each request to OrderDataSource,
 * taking the data payload out of the response wrapper and converting it with the mapper for that
 * operation. No state is kept beyond the injected collaborators.
 */
package app.notification.data

import app.di.factories2.DriverMapper
import app.di.factories2.RouteMapper
import app.di.factories2.VehicleMapper
import app.factories.injected.OrderDataSource
import app.message2.DeleteMessage
import app.message2.ReadMessage
import app.request.CalculateRequest
import app.request.InquiryRequest
import app.request.InquiryRequest2
import app.search.api.SearchApi
import app.search.response.Inquiry
import io.reactivex.Single
import javax.inject.Inject

class NotificationRepositoryImpl @Inject constructor(
    private val api: OrderDataSource,

    private val inquiryEntityMapper: RouteMapper,
    private val deleteEntityMapper: DriverMapper,
    private val readEntityMapper: VehicleMapper
) : SearchApi {

    override fun inquireNotifications(request: InquiryRequest): Single<Inquiry> {
        // Under RxJava 2, a null payload makes this map emit a NullPointerException error instead
        // of reaching the mapper.
        return api.inquireNotifications(request)
            .map { it.data }
            .map { inquiryEntityMapper.map(it) }
    }

    /**
     * Errors from the data source skip both map steps and reach the subscriber unchanged.
     */
    override fun deleteNotification(request: CalculateRequest): Single<DeleteMessage> {
        return api.deleteNotification(request)
            .map { it.data }
            .map { deleteEntityMapper.map(it) }
    }

    override fun markNotificationRead(request: InquiryRequest2): Single<ReadMessage> {
        return api.markNotificationRead(request)
            .map { it.data }
            .map { readEntityMapper.map(it) }
    }
}
