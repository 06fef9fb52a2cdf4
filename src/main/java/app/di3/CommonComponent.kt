/*
 * Declares which bindings from the two modules other components may use; a component that depends
 * on this one, such as AppComponent, can inject only the types listed here. The @Named qualifiers
 * on the Retrofit and SchedulerHolder methods must match the provider qualifiers exactly, or
 * Dagger fails to build the graph. retrofit() without a qualifier returns the default instance.
 */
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

@Component(modules = [CommonModule::class, ApplicationModule::class])
interface CommonComponent {
    fun context(): Context
    fun resources(): Resources
    fun appConfig(): DeliveryPointDraft
    @Named("RetrofitCallApi")
    fun retrofitCallApi(): Retrofit
    @Named("RetrofitRbhChatApi")
    fun retrofitChatApi(): Retrofit
    @Named("RetrofitStaticContent")
    fun retrofitStaticContent(): Retrofit
    fun retrofit(): Retrofit
    fun okHttpClient(): OkHttpClient
    fun preferences(): DeliveryPointTracker
    fun localStore(): AppsFlyerTracker
    fun dataSource(): FirebaseEventLogger
    fun cognitoUserPool(): CognitoUserPool
    fun fusedLocationClient(): FusedLocationClient
    fun dataCache(): ServiceEntityHolder
    @Named("featureObserverOn")
    fun featureObserverOn(): SchedulerHolder
    @Named("featureSubscriberOnIO")
    fun featureSubscriberOnIO(): SchedulerHolder
}
