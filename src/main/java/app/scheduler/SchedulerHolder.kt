/*
 * Holds one RxJava Scheduler, exposed read-only through the scheduler property.
 */
package app.scheduler

import io.reactivex.Scheduler

class SchedulerHolder(val scheduler: Scheduler)
