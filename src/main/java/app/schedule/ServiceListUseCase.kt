/*
 * Exposes ChannelRepository channels as a parameterless SingleUseCase of ConsentInfo lists,
 * handing the named schedulers to the base class.
 */
package app.schedule

import app.repository3.ChannelRepository
import app.scheduler.SchedulerHolder
import app.usecase3.SingleUseCase
import app.usecase3.UseCase
import consent4.ConsentInfo
import javax.inject.Inject
import javax.inject.Named

/**
 * The lambda reads repository.channels when the base class invokes it, not at construction.
 */
class ServiceListUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: ChannelRepository
) : SingleUseCase<List<ConsentInfo>, UseCase.NoParams>(
    subscriberOn, observerOn, { repository.channels }
)
