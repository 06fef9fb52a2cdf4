package scheduling

class SchedulerProvider {

    companion object {

        /**
         * Each call builds a new wrapper, so two results are never the same instance even around
         * the same scheduler.
         */
        fun getMainThread(): SchedulerWrapper {
            val scheduler = rg.a_2.mainThread()
            return SchedulerWrapper(scheduler)
        }

        fun getIo(): SchedulerWrapper {
            val scheduler = kh.a_2.io()
            return SchedulerWrapper(scheduler)
        }
    }

}
