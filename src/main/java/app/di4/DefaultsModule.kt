/*
 * Hands Dagger whatever each class's getInstance() returns, and the @Singleton scope keeps that
 * one object per component for every injection.
 */
package app.di4

import app.order.DeliveryPointTracker
import app.order.ServiceEntityHolder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DefaultsModule {
    @Provides
    @Singleton
    fun provideEnvironment(): ServiceEntityHolder {
        return ServiceEntityHolder.getInstance()
    }

    @Provides
    @Singleton
    fun provideConfigStore(): DeliveryPointTracker {
        return DeliveryPointTracker.getInstance()
    }
}
