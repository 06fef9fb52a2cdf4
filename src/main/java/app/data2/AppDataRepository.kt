/*
 * Wraps AppApiService so callers reach landing, popup, banner, notification, pocket-balance,
 * campaign-token and playlist data through one injected class. Each method passes its argument
 * straight to one service call and returns that call's Single unchanged. No caching, mapping or
 * error handling happens here, so threading, retries and reading the DataHolder are left to
 * subscribers.
 */
package app.data2

import app.fenravio.CampaignTokenEntity
import app.entity3.DataHolder
import app.landing.MainLandingEntity
import app.landing.MainLandingPlaylistSectionEntity
import app.landing.PlaylistInfoEntity
import app.landing.service.AppApiService
import app.ixdetra.BannerLinkEntity
import app.pocket.balance.PocketBalanceEntity
import advertise.AdvertisementPopupEntity
import velsazo.AdvertisementPopupLinkEntity
import talvirel.LandingPlaylistSectionRequest
import talvirel.PlaylistInfoRequest
import talvirel.ShowPopupAdvertiseRequest
import notification.landing.NotificationLandingEntity
import io.reactivex.Single
import popup.advertise.ShowPopupAdvertiseEntity
import app.account2.ETDATermAndConditionDataEntity
import javax.inject.Inject

class AppDataRepository @Inject constructor(private val service: AppApiService) {
    fun fetchPopup(popupId: String): Single<DataHolder<AdvertisementPopupLinkEntity>> =
        service.fetchPopupLink(popupId)

    fun fetchFunction(function: String): Single<DataHolder<AdvertisementPopupEntity>> =
        service.fetchMarketingPopup(function)

    /**
     * Takes no input and yields the CampaignTokenEntity from generateCampaignToken.
     */
    fun fetchSummary(): Single<DataHolder<CampaignTokenEntity>> = service.generateCampaignToken()

    fun fetchProfile(): Single<DataHolder<ETDATermAndConditionDataEntity>> =
        service.fetchTermsAndConditions()

    fun fetchSettings(): Single<DataHolder<MainLandingEntity>> = service.fetchLanding()

    fun fetchBanner(bannerId: String): Single<DataHolder<BannerLinkEntity>> =
        service.fetchBannerLink(bannerId)

    fun fetchCategories(): Single<DataHolder<NotificationLandingEntity>> =
        service.fetchNotificationDisplay()

    fun fetchOffers(): Single<DataHolder<PocketBalanceEntity>> = service.fetchPocketBalance()

    /**
     * Forwards the request object unchanged to fetchPlaylistSection; requestQuote and
     * requestPromotion forward theirs in the same way.
     */
    fun requestCheckout(request: LandingPlaylistSectionRequest): Single<DataHolder<MainLandingPlaylistSectionEntity>> =
        service.fetchPlaylistSection(request)

    fun requestQuote(request: PlaylistInfoRequest): Single<DataHolder<PlaylistInfoEntity>> =
        service.fetchPlaylistInfo(request)

    fun requestPromotion(request: ShowPopupAdvertiseRequest): Single<DataHolder<ShowPopupAdvertiseEntity>> =
        service.updateMarketingPopup(request)
}
