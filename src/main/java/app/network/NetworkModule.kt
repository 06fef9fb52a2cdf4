/*
 * Dagger module that builds a Retrofit instance qualified by the name
 * RetrofitNotHandleMaintenance, creates the auth config API from it, and binds ConfigRepository to
 * its implementation. The @Named qualifier must match on provideRetrofit and on provideApi's
 * parameter, or Dagger resolves a different Retrofit or fails to build the graph.
 */
package app.network

import android.content.Context
import app.authconfig.AuthConfigApi
import app.common.prefs.AppPreferences
import app.config.data.ConfigRepository
import app.config.data.ConfigRepositoryImpl
import app.maintenance.domain.MaintenanceRepository
import chat.ErrorCallAdapterFactory
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Named
import app.basket.factory.ModelMapper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {
    @Provides
    @Reusable
    fun provideRepository(api: MaintenanceRepository, mapper: ModelMapper, commonSharedPreferencesHelper: AppPreferences): ConfigRepository =
        ConfigRepositoryImpl(api, mapper, commonSharedPreferencesHelper)

    @Provides
    @Reusable
    fun provideApi(@Named("RetrofitNotHandleMaintenance") retrofit: Retrofit): AuthConfigApi = retrofit.create(AuthConfigApi::class.java)

    @Provides
    @Reusable
    @Named("RetrofitNotHandleMaintenance")
    fun provideRetrofit(context: Context, okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(ErrorCallAdapterFactory.create(context, false))
            .baseUrl(System.getProperty("backend.api", "https://api.service.example/"))
            .build()
}
