/*
 * Calls FavoriteRepository.deleteOta with a BookingRequest as a SingleUseCase. The injected
 * scheduler holders go to the base class with a lambda that unpacks the params.
 */
package app.basket.usecase

import app.core.usecase.SingleUseCase
import app.core.usecase.UseCase
import app.basket.repository.FavoriteRepository
import app.order7.BookingRequest
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class DriverNoteUseCase @Inject constructor(@Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder, @Named("featureObserverOn") observerOn: SchedulerHolder, private val repository: FavoriteRepository) :
        SingleUseCase<DriverNoteUseCase.DriverNoteParams>(subscriberOn, observerOn, { param ->
            repository.deleteOta(param.request)
        }) {

    // Carries the BookingRequest passed unchanged to deleteOta.
    class DriverNoteParams(val request: BookingRequest) : UseCase.Params
}
