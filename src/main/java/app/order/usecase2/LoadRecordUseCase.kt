/*
 * Exposes repository.getHistoryDeliveryPoints as a parameterless Single use case that yields a
 * HistoryDeliveryPoint; the two named scheduler holders are handed to the base class as given.
 */
package app.order.usecase2

import app.geocode.HistoryDeliveryPoint
import app.scheduler.SchedulerHolder
import app.service3.MartApi
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named

class LoadRecordUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: MartApi
) : SingleUseCase<HistoryDeliveryPoint, UseCase.NoParams>(subscriberOn, observerOn, { repository.getHistoryDeliveryPoints() })
