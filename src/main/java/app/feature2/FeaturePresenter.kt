/*
 * Fetches the AuthenticationConfig for an app version as a single-result use case. The constructor
 * hands the named subscribe-on and observe-on scheduler holders to SingleResultUseCase, together
 * with a lambda that queries ConfigRepository.
 */
package app.feature2

import auth.AuthenticationConfig
import app.config.data.ConfigRepository
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import javax.inject.Inject
import javax.inject.Named

class FeaturePresenter @Inject constructor(
    @param:Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
    @param:Named("featureObserverOn") observerOn: SchedulerHolder,
    private val repository: ConfigRepository
) : SingleResultUseCase<AuthenticationConfig, FeaturePresenter.VersionParams>(
    subscriberOn,
    observerOn,
    {
        params -> repository.fetchConfig(params.appVersion)
    }) {

    // Carries the app version string that the lambda passes to fetchConfig.
    class VersionParams(val appVersion: String) : UseCase.Params
}
