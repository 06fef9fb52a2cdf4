/*
 * Holds one RxJava Scheduler, fixed at construction, and returns it unchanged.
 */
package scheduling

import io.reactivex.Scheduler

class SchedulerWrapper(private val scheduler: Scheduler) {

    fun getScheduler(): Scheduler {
        return scheduler
    }
}
