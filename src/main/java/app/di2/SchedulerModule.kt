/*
 * Supplies RxJava schedulers in holders under four names: an I/O scheduler and the Android
 * main-thread scheduler, each once as a singleton app.scheduler.SchedulerHolder and once as a
 * reusable app.rx.scheduler.SchedulerHolder. A consumer needs both the matching holder type and
 * the matching @Named qualifier.
 */
package app.di2

import app.scheduler.SchedulerHolder
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Named
import javax.inject.Singleton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Module class SchedulerModule {
    /**
     * Global shared [SchedulerHolder].
     */
    @Provides @Singleton
    @Named("subscriberOnIO")
    fun provideSubscriberOnIO(): SchedulerHolder = SchedulerHolder(Schedulers.io())

    /**
     * Global shared [SchedulerHolder].
     */
    @Provides @Singleton
    @Named("observerOn")
    fun provideObserverOn(): SchedulerHolder = SchedulerHolder(AndroidSchedulers.mainThread())

    /**
     * Feature scoped [SchedulerHolder].
     */
    @Provides @Reusable
    @Named("featureSubscriberOnIO")
    fun provideFeatureSubscriberOnIO(): app.rx.scheduler.SchedulerHolder =
            app.rx.scheduler.SchedulerHolder(Schedulers.io())

    /**
     * Feature scoped [SchedulerHolder].
     */
    @Provides @Reusable
    @Named("featureObserverOn")
    fun provideFeatureObserverOn(): app.rx.scheduler.SchedulerHolder =
            app.rx.scheduler.SchedulerHolder(AndroidSchedulers.mainThread())
}
