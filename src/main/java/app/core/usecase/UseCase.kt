/*
 * Base type that holds the scheduler used to run the work and the scheduler used to deliver
 * callbacks, both exposed only to subclasses.
 */
package app.core.usecase

import app.rx.scheduler.SchedulerHolder

sealed class UseCase(
    private val subscriberOn: SchedulerHolder,
    private val observerOn: SchedulerHolder,
) {
    interface Params

    class NoParams : Params


    protected fun getObserverOn(): SchedulerHolder{
        return observerOn
    }

    protected fun getSubscriberOn(): SchedulerHolder{
        return subscriberOn
    }
}
