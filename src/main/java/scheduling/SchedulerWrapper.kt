package scheduling

import pg.o_2

/**
 * Holds the scheduler unchanged and hands back that same instance on every call.
 */
class SchedulerWrapper(private val scheduler: o_2) {

    fun getScheduler(): o_2 {
        return scheduler
    }
}
