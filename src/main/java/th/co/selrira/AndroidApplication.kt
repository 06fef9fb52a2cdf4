package th.co.selrira

import android.app.Application
import app.di3.AppComponentImpl
import app.di3.ApplicationModule
import app.di3.CommonComponent
import app.di3.CommonComponentProvider

/**
 * The app's start: builds the feature components' common root (CommonComponent), which
 * activityComponent() and fragmentComponent() hand to every feature component.
 *
 * The dagger-android root (app.di.AppComponent, built by DaggerAppComponentImpl) joins here once its
 * modules are in the build: this class then also implements HasAndroidInjector, builds that root in
 * onCreate and injects itself with the activities', fragments' and services' injectors
 * (DaggerAppComponentImpl.builder().application(this).build().injectApplication(this)).
 */
class AndroidApplication : Application(), CommonComponentProvider {

    private lateinit var commonComponent: CommonComponent

    override fun onCreate() {
        super.onCreate()
        commonComponent = AppComponentImpl.builder().contextModule(ApplicationModule(this)).build()
    }

    override fun getCommonComponent(): CommonComponent = commonComponent
}
