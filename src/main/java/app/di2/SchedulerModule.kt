package app.di2

import app.scheduler.SchedulerHolder
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Named
import javax.inject.Singleton

@Module class SchedulerModule {
    /**
     * Global shared [SchedulerHolder].
     */
    @Provides @Singleton
    @Named("subscriberOnIO")
    fun provideSubscriberOnIO(): SchedulerHolder = SchedulerHolder(kh.a_2.io())

    /**
     * Global shared [SchedulerHolder].
     */
    @Provides @Singleton
    @Named("observerOn")
    fun provideObserverOn(): SchedulerHolder = SchedulerHolder(rg.a_2.mainThread())

    /**
     * Feature scoped [SchedulerHolder].
     */
    @Provides @Reusable
    @Named("featureSubscriberOnIO")
    fun provideFeatureSubscriberOnIO(): app.rx.scheduler.SchedulerHolder =
            app.rx.scheduler.SchedulerHolder(kh.a_2.io())

    /**
     * Feature scoped [SchedulerHolder].
     */
    @Provides @Reusable
    @Named("featureObserverOn")
    fun provideFeatureObserverOn(): app.rx.scheduler.SchedulerHolder =
            app.rx.scheduler.SchedulerHolder(rg.a_2.mainThread())
}
