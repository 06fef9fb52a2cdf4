package app.di3

import android.content.Context
import android.content.res.Resources
import analytics.AppsFlyerTracker
import analytics.FirebaseEventLogger
import app.order.DeliveryPointDraft
import app.order.DeliveryPointTracker
import app.order.ServiceEntityHolder
import app.rx.scheduler.SchedulerHolder
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.google.android.gms.location.FusedLocationProviderClient as FusedLocationClient
import dagger.Component
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Lists the bindings that dependent components such as AppComponent may use; each Named qualifier
 * must match one provided in CommonModule.
 */
@Component(modules = [CommonModule::class, ApplicationModule::class])
interface CommonComponent {
    val context: Context
    val resources: Resources
    val appConfig: DeliveryPointDraft
    @get:Named("RetrofitCallApi")
    val retrofitCallApi: Retrofit
    @get:Named("RetrofitRbhChatApi")
    val retrofitChatApi: Retrofit
    @get:Named("RetrofitStaticContent")
    val retrofitStaticContent: Retrofit
    /**
     * The unqualified Retrofit and OkHttpClient are the ones built with the standard header
     * interceptor, separate from the named variants.
     */
    val retrofit: Retrofit
    val okHttpClient: OkHttpClient
    val preferences: DeliveryPointTracker
    val localStore: AppsFlyerTracker
    val dataSource: FirebaseEventLogger
    val cognitoUserPool: CognitoUserPool
    val fusedLocationClient: FusedLocationClient
    val dataCache: ServiceEntityHolder
    @get:Named("featureObserverOn")
    val featureObserverOn: SchedulerHolder
    @get:Named("featureSubscriberOnIO")
    val featureSubscriberOnIO: SchedulerHolder
}
