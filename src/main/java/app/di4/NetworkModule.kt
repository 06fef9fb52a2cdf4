/*
 * Builds three HTTP stacks for Dagger. In each one a header interceptor feeds an OkHttpClient, and
 * that client feeds a Retrofit. The unqualified interceptor, client and Retrofit make up the
 * default stack, and the static-content Retrofit reuses that same default client. The Call and
 * RbhChat stacks are held apart only by matching @Named qualifiers, so renaming a qualifier on one
 * side leaves Dagger without a binding at compile time. Each interceptor reads AppPreferences and
 * SecureTokenStore inside its lambda, so those values are fetched on every request rather than
 * once when the client is built.
 */
package app.di4

import android.content.Context
import app.common.prefs.AppPreferences
import app.common.prefs.SecureTokenStore
import app.rxerrors.ErrorHandlingCallAdapterFactory
import chat.ChatHostInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    /**
     * This is the unqualified binding, so provideOkHttpClient receives it, and through that client
     * it adds headers to both the API and static-content Retrofits.
     */
    @Provides
    @Singleton
    fun provideAppHeaderInterceptor(sp: AppPreferences, esp: SecureTokenStore): Interceptor {
        return Interceptor { chain -> interceptAuthOrNone(sp, esp, chain) }
    }

    /**
     * The qualifier keeps this apart from the unqualified Interceptor, and provideCallOkHttpClient
     * asks for exactly this name.
     */
    @Provides
    @Named("AppHeaderInterceptorCall")
    @Singleton
    fun provideCallHeaderInterceptor(sp: AppPreferences, esp: SecureTokenStore): Interceptor {
        return Interceptor { chain -> interceptChannelConsumer(sp, esp, chain) }
    }

    /**
     * Same pattern for the chat stack, and provideChatOkHttpClient consumes it under this name.
     */
    @Provides
    @Named("AppHeaderInterceptorRbhChat")
    @Singleton
    fun provideChatHeaderInterceptor(sp: AppPreferences, esp: SecureTokenStore): Interceptor {
        return Interceptor { chain -> interceptOriginConsumer(sp, esp, chain) }
    }

    /**
     * Default settings leave null fields out of the JSON. In this module only the static-content
     * Retrofit takes this Gson, while the other Retrofits build their own null-serializing one.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson {
        return GsonBuilder()
            .create()
    }

    /**
     * Level NONE makes this interceptor log nothing, and all three clients share this single
     * instance, so changing the level here changes logging for every client.
     */
    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return httpLoggingInterceptor
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        interceptor: Interceptor,
        logging: HttpLoggingInterceptor
    ): OkHttpClient {
        // OkHttp runs interceptors in the order they are added, so the header interceptor has
        // rewritten the request before the logging interceptor sees it. Connect, read and write
        // each wait up to 35 seconds.
        return OkHttpClient.Builder()
            .connectTimeout(35, TimeUnit.SECONDS)
            .readTimeout(35, TimeUnit.SECONDS)
            .writeTimeout(35, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .addInterceptor(logging)
            .build()
    }

    @Provides
    @Named("OkHttpClientCall")
    @Singleton
    fun provideCallOkHttpClient(
        @Named("AppHeaderInterceptorCall")
        interceptor: Interceptor,
        logging: HttpLoggingInterceptor
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(35, TimeUnit.SECONDS)
            .readTimeout(35, TimeUnit.SECONDS)
            .writeTimeout(35, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .addInterceptor(logging)
            .build()
    }

    @Provides
    @Named("OkHttpClientRbhChat")
    @Singleton
    fun provideChatOkHttpClient(
        @Named("AppHeaderInterceptorRbhChat")
        interceptor: Interceptor,
        logging: HttpLoggingInterceptor,
        sp: AppPreferences,
    ): OkHttpClient {
        // ChatHostInterceptor is added last, so it receives the request after the chat headers are
        // set. It is constructed here with AppPreferences rather than injected.
        return OkHttpClient.Builder()
            .connectTimeout(35, TimeUnit.SECONDS)
            .readTimeout(35, TimeUnit.SECONDS)
            .writeTimeout(35, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .addInterceptor(logging)
            .addInterceptor(ChatHostInterceptor(sp))
            .build()
    }

    @Provides
    @Singleton
    fun provideApiRetrofit(context: Context, okHttpClient: OkHttpClient): Retrofit {
        // Bodies are written by a fresh Gson with serializeNulls, so a property note = null is
        // sent as "note": null instead of being dropped. The base URL comes from the backend.api
        // system property when that is set, and otherwise from the built-in default.
        return Retrofit.Builder()
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .serializeNulls()
                        .create()
                )
            )
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create(context))
            .client(okHttpClient)
            .baseUrl(System.getProperty("backend.api", "https://backend.foodapp.example/"))
            .build()
    }

    @Provides
    @Named("RetrofitCallApi")
    @Singleton
    fun provideCallRetrofit(
        context: Context,
        @Named("OkHttpClientCall")
        okHttpClient: OkHttpClient
    ): Retrofit {
        // This works like the default API Retrofit but runs over the Call client, so its requests
        // carry the channel header. Its host comes from the backend.call property or the default.
        return Retrofit.Builder()
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .serializeNulls()
                        .create()
                )
            )
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create(context))
            .client(okHttpClient)
            .baseUrl(System.getProperty("backend.call", "https://calls.foodapp.example"))
            .build()
    }

    @Provides
    @Named("RetrofitRbhChatApi")
    @Singleton
    fun provideChatRetrofit(
        context: Context,
        @Named("OkHttpClientRbhChat")
        okHttpClient: OkHttpClient
    ): Retrofit {
        // Requests go through the chat client, so they get a lowercase language and the origin
        // header, and then pass through ChatHostInterceptor.
        return Retrofit.Builder()
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .serializeNulls()
                        .create()
                )
            )
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create(context))
            .client(okHttpClient)
            .baseUrl(System.getProperty("backend.chat", "https://chat.foodapp.example/"))
            .build()
    }

    @Provides
    @Named("RetrofitStaticContent")
    @Singleton
    fun provideStaticContentRetrofit(
        gson: Gson,
        context: Context,
        okHttpClient: OkHttpClient
    ): Retrofit {
        // This uses the shared Gson without serializeNulls, so null fields are omitted. It also
        // uses the unqualified client, so these requests get the same default headers as API
        // calls.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create(context))
            .client(okHttpClient)
            .baseUrl(System.getProperty("backend.static", "https://content.foodapp.example"))
            .build()
    }

    /**
     * header() replaces any value of the same name already on the request. Headers set through
     * Retrofit annotations with these names are therefore overwritten here.
     */
    private fun interceptAuthOrNone(sp: AppPreferences, esp: SecureTokenStore, chain: Interceptor.Chain): Response {
        // Add request header
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
            .header("Content-Type", "application/json")
        // The language is sent uppercased, so a stored "en" becomes "EN"; the chat interceptor
        // lowercases it instead.
        val language = sp.appLanguage.uppercase()
        builder.header("Accept-Language", language)
        builder.header("userId", esp.userId)
        builder.header("x-api-key", esp.apiKey)
        val accessToken = esp.accessToken
        // The token is sent bare, without a Bearer prefix. An empty token is sent as the literal
        // NONE, so Authorization is present on every request.
        builder
            .header("Authorization", accessToken.ifEmpty { "NONE" })
            .header("appVersion", sp.appVersionHeader)
            .header("buildVersion", sp.buildVersionHeader)
            .header("os", "Android")
            .header("osVersion", sp.osVersionHeader)
        // Each pass through the interceptor draws a new random UUID, so each call carries its own
        // correlationid.
        val requestId = UUID.randomUUID().toString()
        builder.header("correlationid", requestId)
        val request = builder.build()

        // Continue with the request.
        return chain.proceed(request)
    }

    /**
     * The header set matches the default interceptor, except that Authorization always uses the
     * Bearer scheme and a channel header is added.
     */
    private fun interceptChannelConsumer(
        sp: AppPreferences,
        esp: SecureTokenStore,
        chain: Interceptor.Chain
    ): Response {
        // Add request header
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
            .header("Content-Type", "application/json")
        val language = sp.appLanguage.uppercase()
        builder.header("Accept-Language", language)
        builder.header("userId", esp.userId)
        builder.header("x-api-key", esp.apiKey)
        val accessToken = esp.accessToken
        // There is no NONE fallback here. A token "abc" is sent as "Bearer abc", and an empty
        // token still produces the header with only the prefix.
        builder.header("Authorization", "Bearer $accessToken")
        builder.header("appVersion", sp.appVersionHeader)
        builder.header("buildVersion", sp.buildVersionHeader)
        builder.header("os", "Android")
        builder.header("osVersion", sp.osVersionHeader)
        val requestId = UUID.randomUUID().toString()
        builder.header("correlationid", requestId)
        builder.header("channel", "consumer")
        val request = builder.build()

        // Continue with the request.
        return chain.proceed(request)
    }

    /**
     * This is the chat variant: it sends a Bearer token like the Call interceptor, but lowercases
     * the language and adds an origin header in place of channel.
     */
    private fun interceptOriginConsumer(
        sp: AppPreferences,
        esp: SecureTokenStore,
        chain: Interceptor.Chain
    ): Response {
        // Add request header
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
            .header("Content-Type", "application/json")
        // The language is lowercased, so "EN" is sent as "en", the reverse of the other two
        // interceptors.
        val language = sp.appLanguage.lowercase()
        builder.header("Accept-Language", language)
        builder.header("userId", esp.userId)
        builder.header("x-api-key", esp.apiKey)
        val accessToken = esp.accessToken
        builder.header("Authorization", "Bearer $accessToken")
        builder.header("appVersion", sp.appVersionHeader)
        builder.header("buildVersion", sp.buildVersionHeader)
        builder.header("os", "Android")
        builder.header("osVersion", sp.osVersionHeader)
        val requestId = UUID.randomUUID().toString()
        builder.header("correlationid", requestId)
        builder.header("origin", "consumer")
        val request = builder.build()

        // Continue with the request.
        return chain.proceed(request)
    }

    companion object
}
