/*
 * Exposes repository.getDeliveryPoints, the plural call, as a parameterless Single use case that
 * yields a DeliveryPointRequest; the scheduler holders go to the base class.
 */
package app.order.usecase2

import app.scheduler.SchedulerHolder
import app.service3.MartApi
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import ek.DeliveryPointRequest
import javax.inject.Inject
import javax.inject.Named

class LoadStoreUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: MartApi
) : SingleUseCase<DeliveryPointRequest, UseCase.NoParams>(subscriberOn, observerOn, { repository.getDeliveryPoints() })
