/*
 * Supplies the setting feature's Dagger bindings: two Retrofit service interfaces created from the
 * shared Retrofit instance, and two repository implementations assembled from injected
 * collaborators. Every binding is @Reusable, so Dagger may cache and share an instance but does
 * not guarantee a single one.
 */
package app.di.setting

import app.account2.CustomerEmailValidationMapper
import app.account2.CustomerProfileMapper
import app.customer3.CustomerRepository
import app.customer3.CustomerRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.Reusable
import feedback.FeedbackApi
import app.history.HistoryRepository
import app.common.prefs.AppPreferences
import retrofit2.Retrofit
import settingapi.SettingApi
import settingrepository.SettingRepository
import app.settings3.SettingRepositoryImpl
import app.settings.SettingEntityMapper
import app.settings2.SettingsRepository

@Module
class SettingModule {

    /**
     * Arguments go to CustomerRepositoryImpl by position, so their order must match its
     * constructor; the HistoryRepository fills the slot named api.
     */
    @Provides
    @Reusable
    fun provideCustomerRepository(
        api: HistoryRepository,
        preferences: AppPreferences,
        customerEntityMapper: CustomerProfileMapper,
        customerEmailValidationEntityMapper: CustomerEmailValidationMapper
    ): CustomerRepository =
        CustomerRepositoryImpl(
            api,
            preferences,
            customerEntityMapper,
            customerEmailValidationEntityMapper
        )

    /**
     * Retrofit generates the implementation from SettingApi's annotations, using the base URL and
     * converters of the injected Retrofit.
     */
    @Provides
    @Reusable
    fun provideSettingApi(retrofit: Retrofit): SettingApi =
        retrofit.create(SettingApi::class.java)

    /**
     * The SettingsRepository argument named api is wrapped with the entity mapper in
     * SettingRepositoryImpl.
     */
    @Provides
    @Reusable
    fun provideSettingRepository(api: SettingsRepository, settingEntityMapper: SettingEntityMapper): SettingRepository =
        SettingRepositoryImpl(api, settingEntityMapper)

    @Provides
    @Reusable
    fun provideFeedbackApi(retrofit: Retrofit): FeedbackApi =
        retrofit.create(FeedbackApi::class.java)
}
