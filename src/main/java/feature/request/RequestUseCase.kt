/*
 * Plugs session token generation into SingleResultUseCase. It passes the schedulers named
 * featureSubscriberOnIO and featureObserverOn, plus a lambda that calls
 * SessionTokenRepository.getSessionToken with each params' token and request.
 */
package feature.request

import app.call.repository.SessionTokenRepository
import app.core.usecase.SingleResultUseCase
import app.core.usecase.UseCase
import app.rx.scheduler.SchedulerHolder
import app.session2.GenerateSessionTokenRequest
import session.token.GenerateSessionToken
import javax.inject.Inject
import javax.inject.Named

class RequestUseCase @Inject constructor(@Named("featureSubscriberOnIO") subscriberOn: SchedulerHolder,
                                         @Named("featureObserverOn") observerOn: SchedulerHolder,
                                         private val repository: SessionTokenRepository) :
        SingleResultUseCase<GenerateSessionToken, RequestUseCase.RequestParams>(subscriberOn,
                observerOn,
                { repository.getSessionToken(it.token, it.request) }) {

    // Both the token and the request are read by the lambda given to the superclass, so each
    // execution needs an instance of this class.
    class RequestParams(val token: String, val request: GenerateSessionTokenRequest) : UseCase.Params

}
