/*
 * Exposes the repository's alternate-settings lookup as a parameterless use case yielding a
 * PreferenceList, built like FetchItemUseCase except for which repository method it calls.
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
 * The builder never reads params, since the type argument is NoParams.
 */
class RefreshItemUseCase @Inject constructor(
  @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
  @Named("featureObserverOn") observerOn: SchedulerHolder,
  private val repository: PreferenceRepositoryImpl
) : SingleResultUseCase<PreferenceList, UseCase.NoParams>(
  subscriberOn = subscriberOn,
  observerOn = observerOn,
  builder = { repository.observeAlternateSettings() }
)
