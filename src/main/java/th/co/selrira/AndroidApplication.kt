package th.co.selrira

import android.app.Application
import app.di.DaggerAppComponentImpl
import app.di3.AppComponentImpl
import app.di3.ApplicationModule
import app.di3.CommonComponent
import app.di3.CommonComponentProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * The app's start: builds the feature components' common root (CommonComponent) and the
 * dagger-android root (app.di.AppComponent), which injects this object with the activities',
 * fragments' and services' injectors.
 */
class AndroidApplication : Application(), HasAndroidInjector, CommonComponentProvider {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private lateinit var commonComponent: CommonComponent

    override fun onCreate() {
        super.onCreate()
        commonComponent = AppComponentImpl.builder().contextModule(ApplicationModule(this)).build()
        DaggerAppComponentImpl.builder().application(this).build().injectApplication(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun getCommonComponent(): CommonComponent = commonComponent
}
