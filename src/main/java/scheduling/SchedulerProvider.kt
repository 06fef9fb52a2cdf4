/*
 * Hands out RxJava's Android main-thread scheduler and its IO scheduler, each wrapped in a new
 * SchedulerWrapper on every call, while the schedulers inside are the library's shared instances.
 */
package scheduling

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProvider {

    companion object {

        fun getMainThread(): SchedulerWrapper {
            val scheduler = AndroidSchedulers.mainThread()
            return SchedulerWrapper(scheduler)
        }

        fun getIo(): SchedulerWrapper {
            val scheduler = Schedulers.io()
            return SchedulerWrapper(scheduler)
        }
    }

}
