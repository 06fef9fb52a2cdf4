/*
 * Builds the networking stack for in-app calls once per module instance: an OkHttp client with
 * auth and logging interceptors, a Retrofit instance using lenient Gson and
 * ErrorHandlingCallAdapterFactory, the CallService, and a CallRemoteRepository over it. create
 * stores apiConfig in the companion before calling getInstance. That order is required because
 * construction reads apiConfig.baseUrl and the interceptor reads apiConfig on every request.
 */
package calneria

import android.content.Context
import android.content.pm.ApplicationInfo
import app.storage.RemoteStorage
import callrecording.CallRemoteRepository
import com.google.gson.GsonBuilder
import data.model.ApiConfig
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import util.ThreadSafeLazy

class InAppCallModule private constructor(private val context: Context) {
    companion object :
        ThreadSafeLazy<InAppCallModule, Context>(::InAppCallModule) {

        lateinit var apiConfig: ApiConfig

        fun create(context: Context, apiConfig: ApiConfig): InAppCallModule {
            this.apiConfig = apiConfig
            return getInstance(context)
        }
    }

    private lateinit var providesRobinhoodCallService: CallService
    /**
     * Exposed as the RemoteStorage interface; set during init.
     */
    lateinit var providesInAppCallRepository: RemoteStorage

    init {
        initService()
    }

    private fun initService() {
        // Auth is added before logging, so logged requests include the added headers, with
        // Authorization redacted. Bodies are logged only when the app is debuggable.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor())
            .addInterceptor(
                HttpLoggingInterceptor().setLevel(
                    if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        HttpLoggingInterceptor.Level.BODY
                    } else {
                        HttpLoggingInterceptor.Level.NONE
                    }
                ).apply { redactHeader("Authorization") }
            )
            .build()

        val jsonParser = GsonBuilder().setLenient().create()

        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("backend.call") ?: apiConfig.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(jsonParser))
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
            .build()

        providesRobinhoodCallService =
            retrofit.create(CallService::class.java)

        providesInAppCallRepository =
            CallRemoteRepository(providesRobinhoodCallService)
    }

    class AuthInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // header() replaces any existing value. apiConfig is read on each request, so the
            // headers reflect the companion's current config.
            val newRequest = chain.request()
                .newBuilder()
                .header("Authorization", apiConfig.authentication)
                .header("channel", apiConfig.channel)
                .header("userId", apiConfig.userId)
                .build()

            return chain.proceed(newRequest)
        }
    }
}
