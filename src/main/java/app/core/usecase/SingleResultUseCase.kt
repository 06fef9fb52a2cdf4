/*
 * Runs a Single built from the given params on the subscriber scheduler and delivers its result or
 * error on the observer scheduler. The subscription goes into the caller's CompositeDisposable, so
 * the caller can cancel the work. Both entry points share the same builder; one of them first maps
 * the result through a transform.
 */
package app.core.usecase

import io.reactivex.Single
import app.rx.scheduler.SchedulerHolder
import io.reactivex.disposables.CompositeDisposable

open class SingleResultUseCase<R, P: UseCase.Params>(
    subscriberOn: SchedulerHolder,
    observerOn: SchedulerHolder,
    private val builder: (param: P) -> Single<R>
): UseCase(subscriberOn, observerOn) {

    /**
     * An exception thrown inside transform reaches onError, because map turns it into an error
     * signal.
     */
    fun <D> executeWithTransform(
        onSuccess: (D) -> Unit,
        onError: (Throwable) -> Unit,
        params: P,
        transform: (R) -> D,
        compositeDisposable: CompositeDisposable) {

        // transform runs after the subscriber scheduler and before the observer scheduler.
        val subscription =
            builder(params).subscribeOn(getSubscriberOn().scheduler)
                .map { transform(it) }
                .observeOn(getObserverOn().scheduler)
                .subscribe(
                { item ->
                    onSuccess.invoke(item)
                },
                { throwable ->
                    onError.invoke(throwable)
                })

        // If the composite is already disposed, CompositeDisposable disposes this subscription at
        // once, so neither callback runs.
        compositeDisposable.add(subscription)
    }

    fun execute(
        onSuccess: (R) -> Unit,
        onError: (Throwable) -> Unit,
        params: P,
        compositeDisposable: CompositeDisposable) {

        val subscription =
            builder(params).subscribeOn(getSubscriberOn().scheduler)
                .observeOn(getObserverOn().scheduler)
                .subscribe(
                { item ->
                    onSuccess.invoke(item)
                },
                { throwable ->
                    onError.invoke(throwable)
                })

        compositeDisposable.add(subscription)
    }

}
