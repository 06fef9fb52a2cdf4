/*
 * Runs a Single built from params by the supplied builder on the subscribe scheduler and hands the
 * result to callbacks on the observe scheduler. The subscription goes into the caller's
 * CompositeDisposable so that clearing it cancels the work.
 */
package app.usecase3

import app.scheduler.SchedulerHolder
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

open class SingleUseCase<R, P : UseCase.Params>(subscriberOn: SchedulerHolder,
                                                observerOn: SchedulerHolder,
                                                private val builder: (P) -> Single<R>) :
        UseCase(subscriberOn, observerOn) {

    /**
     * transform sits between subscribeOn and observeOn, so it runs on the subscribe scheduler, off
     * the observer thread. An exception thrown by transform reaches onError.
     */
    fun <D>executeWithTransform(onSuccess: (D) -> Unit,
                          onError: (Throwable) -> Unit,
                          params: P,
                          transform: (R) -> D,
                          compositeDisposable: CompositeDisposable){
        compositeDisposable.add(
                builder(params)
                        .subscribeOn(getSubscriberOn().scheduler)
                        .map { transform(it) }
                        .observeOn(getObserverOn().scheduler)
                        .subscribe({ onSuccess(it) }, { onError(it) })
        )

    }

    /**
     * Same chain as executeWithTransform without the map step, so onSuccess receives the builder's
     * value unchanged.
     */
    fun execute(onSuccess: (R) -> Unit,
                onError: (Throwable) -> Unit,
                params: P,
                compositeDisposable: CompositeDisposable){
        compositeDisposable.add(
                builder(params)
                        .subscribeOn(getSubscriberOn().scheduler)
                        .observeOn(getObserverOn().scheduler)
                        .subscribe({ onSuccess(it) }, { onError(it) })
        )
    }

}
