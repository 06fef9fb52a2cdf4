/*
 * Supplies the shared bindings that CommonComponent exposes: the network stack, singleton holders,
 * the location client, helper objects and Rx schedulers. Each of three header interceptors feeds
 * its own OkHttpClient, and each client backs Retrofit instances. The unnamed client serves both
 * the default and the "RetrofitStaticContent" Retrofit, while the "Call" and "RbhChat" chains are
 * wired through matching @Named qualifiers. Most providers are @Reusable, so Dagger may cache and
 * share an instance but does not promise a single one.
 */
package app.di3

import android.content.Context
import analytics.AppsFlyerTracker
import analytics.FirebaseEventLogger
import app.common.prefs.AppPreferences
import app.common.prefs.SecureTokenStore
import app.order.DeliveryPointDraft
import app.order.DeliveryPointTracker
import app.order.ServiceEntityHolder
import app.auth.CognitoUserPoolProvider
import app.rx.scheduler.SchedulerHolder
import chat.ChatHostInterceptor
import chat.ErrorCallAdapterFactory
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.google.android.gms.location.FusedLocationProviderClient as FusedLocationClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.Reusable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Named

@Module
class CommonModule {

    @Provides
    @Reusable
    fun provideCognitoUserPool(context: Context): CognitoUserPool =
        CognitoUserPoolProvider.create(context).userPool

    @Provides
    @Reusable
    fun provideStorage(context: Context) = FirebaseEventLogger(context)

    @Provides
    @Reusable
    fun provideAppsFlyerTracker(context: Context) = AppsFlyerTracker(context)

    /**
     * This provider, like providePreferences and provideAppConfig, hands out whatever
     * getInstance() returns rather than building an object here.
     */
    @Provides
    @Reusable
    fun provideDataCache() = ServiceEntityHolder.getInstance()

    @Provides
    // Play services' fused provider is a device service the host lacks: its stand-in answers from LocationManager (as AppModule's).
    fun provideFusedLocationClient(context: Context): FusedLocationClient = devicelocation.DeviceFusedLocationClient(context)

    @Provides
    @Reusable
    fun provideGson(): Gson = GsonBuilder().create()

    @Provides
    @Reusable
    fun provideLogging() = HttpLoggingInterceptor().apply {
        // At level NONE the interceptor passes requests and responses through without writing
        // anything. Changing it here affects all three clients, since each one takes this binding.
        level = HttpLoggingInterceptor.Level.NONE
    }

    @Provides
    @Reusable
    fun providePreferences() = DeliveryPointTracker.getInstance()

    @Provides
    @Named("featureObserverOn")
    @Reusable
    fun provideObserverOn() = SchedulerHolder(AndroidSchedulers.mainThread())

    @Provides
    @Reusable
    fun provideAppHeaderInterceptor(sp: AppPreferences, esp: SecureTokenStore): Interceptor = Interceptor { chain -> addAppHeaders(sp, esp, chain) }

    @Provides
    @Reusable
    @Named("AppHeaderInterceptorCall")
    fun provideCallHeaderInterceptor(sp: AppPreferences, esp: SecureTokenStore): Interceptor = Interceptor { chain -> addBearerHeaders(sp, esp, chain) }

    @Provides
    @Reusable
    @Named("AppHeaderInterceptorRbhChat")
    fun provideChatHeaderInterceptor(sp: AppPreferences, esp: SecureTokenStore): Interceptor = Interceptor { chain -> addLowerCaseHeaders(sp, esp, chain) }

    @Provides
    @Reusable
    fun provideOkHttpClient(standardInterceptor: Interceptor, logging: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(standardInterceptor)
            .addInterceptor(logging)
            .build()

    @Provides
    @Reusable
    @Named("OkHttpClientCall")
    fun provideCallOkHttpClient(@Named("AppHeaderInterceptorCall") callInterceptor: Interceptor, logging: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(callInterceptor)
            .addInterceptor(logging)
            .build()

    /**
     * ChatHostInterceptor is added last, so it runs after the chat headers and logging and
     * receives the request with those headers already set.
     */
    @Provides
    @Reusable
    @Named("OkHttpClientRbhChat")
    fun provideChatOkHttpClient(
        @Named("AppHeaderInterceptorRbhChat") chatInterceptor: Interceptor,
        logging: HttpLoggingInterceptor,
        sp: AppPreferences
    ): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(chatInterceptor)
        .addInterceptor(logging)
        .addInterceptor(ChatHostInterceptor(sp))
        .build()

    @Provides
    @Reusable
    fun provideRetrofit(context: Context, okHttpClient: OkHttpClient): Retrofit {
        // The base URL comes from the "backend.api" system property when it is set, otherwise from
        // the default. Each Retrofit here gets a fresh lenient Gson, which tolerates some
        // malformed JSON, and the context-built ErrorCallAdapterFactory.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(ErrorCallAdapterFactory.create(context))
            .client(okHttpClient)
            .baseUrl(System.getProperty("backend.api", "https://api.service.example/"))
            .build()
    }

    @Provides
    @Reusable
    @Named("RetrofitCallApi")
    fun provideCallRetrofit(context: Context, @Named("OkHttpClientCall") okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .addCallAdapterFactory(ErrorCallAdapterFactory.create(context))
        .client(okHttpClient)
        .baseUrl(System.getProperty("backend.call", "https://call.service.example"))
        .build()

    @Provides
    @Reusable
    @Named("RetrofitRbhChatApi")
    fun provideChatRetrofit(context: Context, @Named("OkHttpClientRbhChat") okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .addCallAdapterFactory(ErrorCallAdapterFactory.create(context))
        .client(okHttpClient)
        .baseUrl(System.getProperty("backend.chat", "https://chat.service.example/"))
        .build()

    @Provides
    @Reusable
    @Named("RetrofitStaticContent")
    fun provideStaticContentRetrofit(context: Context, okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .addCallAdapterFactory(ErrorCallAdapterFactory.create(context))
        .client(okHttpClient)
        .baseUrl(System.getProperty("backend.static", "https://static.service.example"))
        .build()

    @Provides
    @Reusable
    fun provideAppConfig() = DeliveryPointDraft.getInstance()

    /**
     * Runs once per outgoing call. addHeader appends, so a header of the same name already on the
     * request stays alongside the new one. The language is uppercased, so "en" becomes "EN", and
     * each run gets a fresh random UUID as its correlation id.
     */
    private fun addAppHeaders(sp: AppPreferences, esp: SecureTokenStore, chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept-Language", sp.appLanguage.uppercase())
            .addHeader("userId", esp.getUserId())
            .addHeader("x-api-key", esp.getApiKey())
            // Falls back to "NONE" when no access token is stored
            .addHeader("Authorization", esp.getAccessToken().ifEmpty { "NONE" })
            .addHeader("appVersion", sp.appVersionHeader)
            .addHeader("buildVersion", sp.buildVersionHeader)
            .addHeader("os", "Android")
            .addHeader("osVersion", sp.osVersionHeader)
            .addHeader("correlationid", UUID.randomUUID().toString())
            .build()

        // proceed passes the rewritten request on to the next interceptor, and the response comes
        // back unchanged.
        return chain.proceed(request)
    }

    /**
     * Unlike addAppHeaders, this always prefixes the stored token with "Bearer " and has no "NONE"
     * fallback; it also adds "channel: consumer" last.
     */
    private fun addBearerHeaders(sp: AppPreferences, esp: SecureTokenStore, chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept-Language", sp.appLanguage.uppercase())
            .addHeader("userId", esp.getUserId())
            .addHeader("x-api-key", esp.getApiKey())
            .addHeader("Authorization", "Bearer " + esp.getAccessToken())
            .addHeader("appVersion", sp.appVersionHeader)
            .addHeader("buildVersion", sp.buildVersionHeader)
            .addHeader("os", "Android")
            .addHeader("osVersion", sp.osVersionHeader)
            .addHeader("correlationid", UUID.randomUUID().toString())
            .addHeader("channel", "consumer")
            .build()

        return chain.proceed(request)
    }

    /**
     * Like addBearerHeaders, except the language is lowercased ("EN" becomes "en") and "origin:
     * consumer" replaces "channel".
     */
    private fun addLowerCaseHeaders(sp: AppPreferences, esp: SecureTokenStore, chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept-Language", sp.appLanguage.lowercase())
            .addHeader("userId", esp.getUserId())
            .addHeader("x-api-key", esp.getApiKey())
            .addHeader("Authorization", "Bearer " + esp.getAccessToken())
            .addHeader("appVersion", sp.appVersionHeader)
            .addHeader("buildVersion", sp.buildVersionHeader)
            .addHeader("os", "Android")
            .addHeader("osVersion", sp.osVersionHeader)
            .addHeader("correlationid", UUID.randomUUID().toString())
            .addHeader("origin", "consumer")
            .build()

        return chain.proceed(request)
    }

    @Provides
    @Reusable
    @Named("featureSubscriberOnIO")
    fun provideIoScheduler(): SchedulerHolder {
        // Counterpart to featureObserverOn: this one wraps RxJava's io scheduler, whose thread
        // pool grows as blocking work needs it.
        return SchedulerHolder(Schedulers.io())
    }

    companion object
}
