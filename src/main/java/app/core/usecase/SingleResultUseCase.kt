package app.core.usecase

import pg.p_2
import app.rx.scheduler.SchedulerHolder
import rx.b_2

open class SingleResultUseCase<R, P: UseCase.Params>(
    subscriberOn: SchedulerHolder,
    observerOn: SchedulerHolder,
    private val builder: (param: P) -> p_2<R>
): UseCase(subscriberOn, observerOn) {

    /**
     * Unlike TransformSingleUseCase, transform sits between the two scheduler steps, not after
     * both.
     */
    fun <D> executeWithTransform(
        onSuccess: (D) -> Unit,
        onError: (Throwable) -> Unit,
        params: P,
        transform: (R) -> D,
        compositeDisposable: b_2) {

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

        compositeDisposable.add(subscription)
    }

    /**
     * Same chain as executeWithTransform minus the transform step, so onSuccess gets R unchanged.
     */
    fun execute(
        onSuccess: (R) -> Unit,
        onError: (Throwable) -> Unit,
        params: P,
        compositeDisposable: b_2) {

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

        // Without this add, nothing holds the subscription, so the caller could not dispose it
        // later.
        compositeDisposable.add(subscription)
    }

}
