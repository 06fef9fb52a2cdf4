/*
 * A Completable use case carries a note and a FirebaseTrackerWebhookRequest. It turns them into a
 * call to FlowFactory.createFlow. The base class gets the subscribe and observe schedulers plus a
 * mapper from Params to the Completable.
 */
package app.rentetro

import app.analytics.tracker.FirebaseTrackerWebhookRequest
import app.factory.FlowFactory
import io.reactivex.Completable
import app.scheduler.SchedulerHolder
import app.usecase3.CompletableUseCase
import app.usecase3.UseCase
import javax.inject.Inject
import javax.inject.Named

class RenteTroUseCase @Inject constructor(
    @Named("subscriberOnIO") subscriberOn: SchedulerHolder,
    @Named("observerOn") observerOn: SchedulerHolder,
    private val repository: FlowFactory,
) : CompletableUseCase<RenteTroUseCase.Params>(
    subscriberOn,
    observerOn,
    ParamsMapper(repository),
) {
    class Params (
        val note : String,
        val address: FirebaseTrackerWebhookRequest
    ) :
        UseCase.Params

    /**
     * The mapper holds its own reference to the repository. It forwards both fields unchanged as
     * createFlow's two arguments.
     */
    private class ParamsMapper(private val repository: FlowFactory) : (Params) -> Completable {
        override fun invoke(param: Params): Completable {
            val note = param.note
            val address = param.address
            return repository.createFlow(note, address)
        }
    }
}
