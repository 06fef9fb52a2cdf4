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
import pi.x_2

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
  fun provideApiService(retrofit: x_2): CustomerPreferenceApi =
      retrofit.create(CustomerPreferenceApi::class.java)

  /**
   * Uses the retrofit instance qualified "RetrofitStaticContent", not the unqualified one used for
   * CustomerPreferenceApi.
   */
  @Reusable
  @Provides
  fun provideStaticContentApiService(@Named("RetrofitStaticContent") retrofit: x_2): SearchHistoryApi =
      retrofit.create(SearchHistoryApi::class.java)
}
