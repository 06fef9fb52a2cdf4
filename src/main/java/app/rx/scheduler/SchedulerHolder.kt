package app.rx.scheduler

import pg.o_2

/**
 * Holds one scheduler in a read-only property, so it is never swapped.
 */
class SchedulerHolder(val scheduler: o_2)
