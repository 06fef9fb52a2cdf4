/*
 * Wraps one RxJava Scheduler so it can be passed or injected as a value.
 */
package app.rx.scheduler

import io.reactivex.Scheduler

class SchedulerHolder(val scheduler: Scheduler)
