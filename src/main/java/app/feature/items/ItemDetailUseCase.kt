/*
 * Fetches preferences for a caller-supplied PreferenceRequest through the shared single use-case
 * base and its two named scheduler holders.
 */
package app.feature.items

import app.core.usecase.SingleUseCase
import app.core.usecase.UseCase
import app.preference.PreferenceRequest
import app.preferences.data.PreferenceRepository
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

/**
 * Takes the PreferenceRepository type rather than the concrete class used by the settings use
 * cases, and the builder passes params.request on unchanged.
 */
class ItemDetailUseCase @Inject constructor(
    @Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: PreferenceRepository
) : SingleUseCase<ItemDetailUseCase.ItemDetailParams>(
    subscriberOn = subscriberOn,
    observerOn = observerOn,
    builder = { params ->
        repository.fetchPreferences(params.request)
    }
) {
    // Wraps the request so it satisfies the base class's UseCase.Params bound.
    class ItemDetailParams(val request: PreferenceRequest) : UseCase.Params
}
