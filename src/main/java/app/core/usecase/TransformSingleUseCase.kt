/*
 * Subscribes to a Flowable built from params and maps each item through transform after observeOn,
 * so transform runs on the observer scheduler.
 */
package app.core.usecase

import io.reactivex.Flowable
import app.rx.scheduler.SchedulerHolder
import io.reactivex.disposables.CompositeDisposable

open class TransformSingleUseCase<R, P: UseCase.Params>(
    subscriberOn: SchedulerHolder,
    observerOn: SchedulerHolder,
    private val builder: (param: P) -> Flowable<R>
): UseCase(subscriberOn, observerOn) {

    fun <D> execute(onComplete: (D) -> Unit, onError: (Throwable) -> Unit, params: P, transform: (R) -> D, compositeDisposable: CompositeDisposable) {
        // Both schedulers are applied before transform; the subscription is kept in compositeDisposable.
        val subscription = builder(params)
            .subscribeOn(getSubscriberOn().scheduler)
            .observeOn(getObserverOn().scheduler)
            .map { transform(it) }
            .subscribe(
                {
                    // Runs once for every emitted item; the Flowable's own completion signal is
                    // not passed on.
                    onComplete.invoke(it)
                },
                {
                    onError.invoke(it)
                }
            )

        compositeDisposable.add(subscription)
    }
}
