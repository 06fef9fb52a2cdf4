/*
 * Dagger module that provides a PreferenceRepository built from three injected collaborators, plus
 * two Retrofit API interfaces. Each is Reusable, so Dagger may hand out a cached instance without
 * a strict singleton guarantee.
 */
package app.preference.di2

import app.common.prefs.AppPreferences
import app.content.StaticContentRepository
import app.lists.mapper.ListEntityMapper
import customer.CustomerPreferenceApi
import customer.SearchHistoryApi
import app.preferences.data.PreferenceRepository
import app.preferences.data.PreferenceRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Named
import retrofit2.Retrofit

@Module
class PreferenceNetworkModule {
  @Reusable
  @Provides
  fun provideRepository(
    api: StaticContentRepository,
    preferenceEntityMapper: ListEntityMapper,
    preferencesHelper: AppPreferences
  ): PreferenceRepository {
    return PreferenceRepositoryImpl(
        api,
        preferenceEntityMapper,
        preferencesHelper)
  }

  @Reusable
  @Provides
  fun provideApiService(retrofit: Retrofit): CustomerPreferenceApi =
      retrofit.create(CustomerPreferenceApi::class.java)

  /**
   * Takes the Retrofit bound under the name RetrofitStaticContent, not the unqualified one used
   * for CustomerPreferenceApi, so the two APIs can use different Retrofit setups.
   */
  @Reusable
  @Provides
  fun provideStaticContentApiService(@Named("RetrofitStaticContent") retrofit: Retrofit): SearchHistoryApi =
      retrofit.create(SearchHistoryApi::class.java)
}
