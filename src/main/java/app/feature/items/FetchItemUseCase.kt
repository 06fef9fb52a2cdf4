/*
 * Exposes the repository's user-settings lookup as a parameterless use case that yields a
 * PreferenceList.
 */
package app.feature.items

import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.preferences.data.PreferenceRepositoryImpl
import app.rx.scheduler.SchedulerHolder
import preference.PreferenceList
import javax.inject.Inject
import javax.inject.Named

/**
 * Depends on the concrete PreferenceRepositoryImpl rather than an interface, and the builder never
 * reads a params value, matching NoParams.
 */
class FetchItemUseCase @Inject constructor(
  @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
  @Named("featureObserverOn") observerOn: SchedulerHolder,
  private val repository: PreferenceRepositoryImpl
) : SingleResultUseCase<PreferenceList, UseCase.NoParams>(
  subscriberOn = subscriberOn,
  observerOn = observerOn,
  builder = { repository.observeUserSettings() }
)
