package scheduling

class SchedulerProvider {

    companion object {

        /**
         * Each call builds a new wrapper, so two results are never the same instance even around
         * the same scheduler.
         */
        fun getMainThread(): SchedulerWrapper {
            val scheduler = rg.a_2.a()
            return SchedulerWrapper(scheduler)
        }

        fun getIo(): SchedulerWrapper {
            val scheduler = kh.a_2.b()
            return SchedulerWrapper(scheduler)
        }
    }

}
