/*
 * Runs a Completable built from params by the supplied builder, subscribing on one scheduler and
 * delivering the result on another.
 */
package app.usecase3

import app.scheduler.SchedulerHolder
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

open class CompletableUseCase<P : UseCase.Params>(subscriberOn: SchedulerHolder,
                                                  observerOn: SchedulerHolder,
                                                  private val builder: (P) -> Completable) :
        UseCase(subscriberOn, observerOn) {

    fun execute(onComplete: () -> Unit,
                onError: (Throwable) -> Unit,
                params: P,
                compositeDisposable: CompositeDisposable){
        // builder runs on the caller's thread right here, so any eager work inside it happens
        // before subscribeOn takes effect. Adding the subscription lets the caller cancel it by
        // clearing its CompositeDisposable.
        compositeDisposable.add(
                builder(params)
                        .subscribeOn(getSubscriberOn().scheduler)
                        .observeOn(getObserverOn().scheduler)
                        .subscribe({ onComplete() },{ onError(it) })
        )
    }
}
