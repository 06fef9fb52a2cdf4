/*
 * Sets up the app-wide Dagger object graph in singleton scope. The graph is assembled from the
 * listed modules, and it injects two targets: the AndroidApplication and AdsProfileUpdateThread.
 * Callers pass the Application into the Builder as an instance, then call build(), then use the
 * resulting component to inject those targets.
 */
package app.di

import ads.AdsProfileUpdateThread
import android.app.Application
import app.basket.di3.ServiceModule
import app.chat.di.ChatModule
import th.co.selrira.AndroidApplication
import app.di2.AppModule
import app.di2.AuthModule
import app.di2.ConfigModule
import app.di2.CoreProvidersModule
import app.di2.ObservabilityModule
import app.di4.ApiServiceModule
import app.di4.DefaultsModule
import app.di4.NetworkModule
import app.di4.RepositoryModule
import app.di4.StorageModule
import app.order5.OrderModule
import promotion3.PromotionModule
import session.di.SessionTokenModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import di.module.PrimaryModule
import di.module.SecondaryModule
import di.modules.DependencyModule
import javax.inject.Singleton

/**
 * Bare NetworkModule and StorageModule resolve to the imported app.di4 classes, while the fully
 * qualified entries pull in the same-named modules from app.di2.
 */
@Singleton
@Component(
    modules = [
        ObservabilityModule::class, AuthModule::class, AppModule::class, CoreProvidersModule::class,
        DependencyModule::class, PrimaryModule::class, DefaultsModule::class, RepositoryModule::class, ApiServiceModule::class,
        NetworkModule::class, SecondaryModule::class, app.di2.NetworkModule::class,
        StorageModule::class, AndroidSupportInjectionModule::class, app.di2.StorageModule::class, ConfigModule::class,
        ServiceModule::class, SessionTokenModule::class, PromotionModule::class,
        OrderModule::class, ChatModule::class, app.basket.di2.PaymentModule::class
    ]
)
interface AppComponent {

    fun injectApplication(application: AndroidApplication)
    fun injectTarget(target: AdsProfileUpdateThread)

    @Component.Builder
    interface Builder {

        // Binds the given Application into the graph, so modules can request it without providing
        // it themselves; call this before build().
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
