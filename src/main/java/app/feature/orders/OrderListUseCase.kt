/*
 * Lists notification ids from the chat repository as a List<String> with no parameters, through
 * the transform single use-case base rather than the plain single base the other order use cases
 * extend.
 */
package app.feature.orders

import app.chat2.ChatRepository
import app.core.usecase.TransformSingleUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class OrderListUseCase @Inject constructor(
  @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
  @Named("featureObserverOn") observerOn: SchedulerHolder,
  private val repository: ChatRepository
) : TransformSingleUseCase<List<String>, UseCase.NoParams>(
  subscriberOn = subscriberOn,
  observerOn = observerOn,
  builder = { repository.getNotificationIds() }
)
