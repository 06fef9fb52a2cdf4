package th.co.selrira

import android.app.Application
import app.di.DaggerAppComponentImpl
import app.di3.AppComponentImpl
import app.di3.ApplicationModule
import app.di3.CommonComponent
import app.di3.CommonComponentProvider
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * The app's start: builds the feature components' common root (CommonComponent), which
 * activityComponent() and fragmentComponent() hand to every feature component, and the dagger-android
 * root (app.di.AppComponent), which injects this application with the activities', fragments' and
 * services' injectors that the DaggerAppCompatActivity screens ask for.
 */
class AndroidApplication : Application(), CommonComponentProvider, HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private lateinit var commonComponent: CommonComponent

    override fun onCreate() {
        super.onCreate()
        // AppModule's AppEventsLogger needs the Facebook SDK set up (its app id is the manifest's meta-data).
        FacebookSdk.sdkInitialize(this)
        // Remote config, messaging and analytics need the default Firebase app (its settings are the google_services values).
        FirebaseApp.initializeApp(this)
        commonComponent = AppComponentImpl.builder().contextModule(ApplicationModule(this)).build()
        DaggerAppComponentImpl.builder().application(this).build().injectApplication(this)
    }

    override fun getCommonComponent(): CommonComponent = commonComponent

    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector
}
