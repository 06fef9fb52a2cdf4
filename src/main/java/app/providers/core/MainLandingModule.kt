/*
 * Dagger bindings for the main landing screen: an AppApiService proxy created by Retrofit, and a
 * PortfolioApi backed by HomeRepository, which receives an AppDataRepository and eleven mappers.
 * Dagger resolves each parameter from the rest of the component graph, so every mapper type needs
 * its own binding or an @Inject constructor elsewhere, or the component fails to compile. Both
 * bindings are @Reusable, so Dagger may hand out a cached instance or a fresh one.
 */
package app.providers.core

import app.account2.TermAndConditionMapper
import advertise.AdvertisementPopupEntityMapper
import velsazo.AdvertisementPopupLinkEntityMapper
import app.data2.AppDataRepository
import app.fenravio.CampaignTokenMapper
import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.home.data.HomeRepository
import app.home.data.PortfolioApi
import app.landing.MainLandingMapper
import app.landing.MainLandingPlaylistSectionMapper
import app.landing.ReorderMapper
import app.landing.service.AppApiService
import app.ixdetra.BannerLinkEntityMapper
import notification.landing.NotificationLandingEntityMapper
import retrofit2.Retrofit
import app.pocket.balance.PocketBalanceMapper
import popup.advertise.ShowPopupAdvertiseEntityMapper

@Module
class MainLandingModule {

    @Provides
    @Reusable
    fun provideMainLandingApi(retrofit: Retrofit): AppApiService =
        retrofit.create(AppApiService::class.java)

    /**
     * Requests for PortfolioApi get a HomeRepository. Arguments go to its constructor by position,
     * and each parameter has its own declared type, so a reordered constructor shows up as a
     * compile error rather than as swapped mappers.
     */
    @Provides
    @Reusable
    fun provideMainLandingRepository(
        api: AppDataRepository,
        mainLandingEntityMapper: MainLandingMapper,
        advertisementPopupEntityMapper: AdvertisementPopupEntityMapper,
        advertisementPopupLinkEntityMapper: AdvertisementPopupLinkEntityMapper,
        showPopupAdvertiseEntityMapper: ShowPopupAdvertiseEntityMapper,
        bannerLinkEntityMapper: BannerLinkEntityMapper,
        notificationLandingEntityMapper: NotificationLandingEntityMapper,
        pocketBalanceEntityMapper: PocketBalanceMapper,
        campaignTokenEntityMapper: CampaignTokenMapper,
        termAndConditionMapper: TermAndConditionMapper,
        mainPlaylistInfoEntityMapper: ReorderMapper,
        mainLandingPlaylistSectionEntityMapper: MainLandingPlaylistSectionMapper
    ): PortfolioApi {
        return HomeRepository(
            api,
            mainLandingEntityMapper,
            advertisementPopupEntityMapper,
            advertisementPopupLinkEntityMapper,
            showPopupAdvertiseEntityMapper,
            bannerLinkEntityMapper,
            notificationLandingEntityMapper,
            pocketBalanceEntityMapper,
            campaignTokenEntityMapper,
            termAndConditionMapper,
            mainPlaylistInfoEntityMapper,
            mainLandingPlaylistSectionEntityMapper
        )
    }
}
