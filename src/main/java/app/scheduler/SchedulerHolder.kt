package app.scheduler

import pg.o_2

/**
 * Holds one scheduler value and exposes it unchanged.
 */
class SchedulerHolder(val scheduler: o_2)
