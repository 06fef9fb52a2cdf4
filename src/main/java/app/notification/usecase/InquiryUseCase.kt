/*
 * Exposes the notification inquiry as a SingleUseCase, passing the base class both named
 * schedulers and a lambda that forwards InquiryParams.request unchanged to
 * repository.inquireNotifications.
 */
package app.notification.usecase

import app.request.InquiryRequest
import app.scheduler.SchedulerHolder
import app.search.api.SearchApi
import app.search.response.Inquiry
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named

class InquiryUseCase @Inject constructor(

    @Named("subscriberOnIO")
    subscriberOn: SchedulerHolder,
    @Named("observerOn")
    observerOn: SchedulerHolder,

    private val repository: SearchApi

) : SingleUseCase<Inquiry, InquiryUseCase.InquiryParams>(
    subscriberOn,
    observerOn,
    { param -> repository.inquireNotifications(param.request) }
) {

    // The use case reads only this request field.
    class InquiryParams(
        val request: InquiryRequest
    ) : UseCase.Params
}
