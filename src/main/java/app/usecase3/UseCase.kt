/*
 * Holds the subscribe and observe scheduler pair that both use-case types read, plus the Params
 * marker and an empty NoParams.
 */
package app.usecase3

import app.scheduler.SchedulerHolder

sealed class UseCase(private val subscriberOn: SchedulerHolder,
                     private val observerOn: SchedulerHolder) {
    protected fun getObserverOn(): SchedulerHolder {
        return observerOn
    }

    protected fun getSubscriberOn(): SchedulerHolder {
        return subscriberOn
    }
    interface Params
    class NoParams : Params
}
