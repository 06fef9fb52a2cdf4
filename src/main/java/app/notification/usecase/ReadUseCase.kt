/*
 * Exposes marking a notification as read as a SingleUseCase, passing the base class both named
 * schedulers and a lambda that forwards ReadParams.request unchanged to
 * repository.markNotificationRead.
 */
package app.notification.usecase

import app.message2.ReadMessage
import app.request.InquiryRequest2
import app.scheduler.SchedulerHolder
import app.search.api.SearchApi
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named

class ReadUseCase @Inject constructor(

    @Named("subscriberOnIO")
    subscriberOn: SchedulerHolder,
    @Named("observerOn")
    observerOn: SchedulerHolder,

    private val repository: SearchApi

) : SingleUseCase<ReadMessage, ReadUseCase.ReadParams>(
    subscriberOn,
    observerOn,
    { param -> repository.markNotificationRead(param.request) }
) {

    // The use case reads only this request field.
    class ReadParams(
        val request: InquiryRequest2
    ) : UseCase.Params
}
