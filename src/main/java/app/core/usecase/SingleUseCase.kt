/*
 * Runs a Completable built from params on the subscriber scheduler and reports completion or
 * failure on the observer scheduler, keeping the subscription in the caller's composite.
 */
package app.core.usecase

import app.rx.scheduler.SchedulerHolder
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

open class SingleUseCase<P: UseCase.Params>(
    subscriberOn: SchedulerHolder,
    observerOn: SchedulerHolder,
    private val builder: (param: P) -> Completable
): UseCase(subscriberOn, observerOn) {

    /**
     * No value reaches the caller, since a Completable only signals that it finished or failed.
     */
    fun execute(onComplete: () -> Unit, onError: (Throwable) -> Unit, params: P, compositeDisposable: CompositeDisposable) {
        // Subscriber scheduler first, then observer scheduler; the subscription is kept in compositeDisposable.
        val subscription = builder(params)
            .subscribeOn(getSubscriberOn().scheduler)
            .observeOn(getObserverOn().scheduler)
            .subscribe(
                {
                    onComplete.invoke()
                },
                {
                    onError.invoke(it)
                }
            )
        compositeDisposable.add(subscription)
    }

}
