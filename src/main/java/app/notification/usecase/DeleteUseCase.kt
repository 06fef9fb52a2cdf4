/*
 * Exposes notification deletion as a SingleUseCase, passing the base class both named schedulers
 * and a lambda that forwards DeleteParams.request unchanged to repository.deleteNotification.
 */
package app.notification.usecase

import app.message2.DeleteMessage
import app.request.CalculateRequest
import app.scheduler.SchedulerHolder
import app.search.api.SearchApi
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named

class DeleteUseCase @Inject constructor(

    @Named("subscriberOnIO")
    subscriberOn: SchedulerHolder,
    @Named("observerOn")
    observerOn: SchedulerHolder,

    private val repository: SearchApi

) : SingleUseCase<DeleteMessage, DeleteUseCase.DeleteParams>(
    subscriberOn,
    observerOn,
    { param -> repository.deleteNotification(param.request) }
) {

    // The use case reads only this request field.
    class DeleteParams(
        val request: CalculateRequest
    ) : UseCase.Params
}
