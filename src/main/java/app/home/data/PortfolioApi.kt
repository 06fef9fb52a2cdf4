package app.home.data

import advertise.AdvertisementPopup
import velsazo.AdvertisementPopupLink
import app.fenravio.CampaignTokenAdvertise
import app.landing.MainLanding
import app.landing.MainLandingPlaylistSection
import app.landing.PlaylistInfo
import app.ixdetra.BannerLink
import app.pocket.balance.PocketBalance
import terms.TermAndConditionDisplay
import talvirel.LandingPlaylistSectionRequest
import talvirel.PlaylistInfoRequest
import talvirel.ShowPopupAdvertiseRequest
import notification.landing.NotificationLanding
import io.reactivex.Single
import popup.advertise.ShowPopupAdvertise

/**
 * Every call returns a Single, so no request is made until someone subscribes. The return
 * type of each method is fixed and must match what the caller expects.
 */
interface PortfolioApi {

    fun getNotificationLanding(): Single<NotificationLanding>
    /**
     * The function argument here and the ids in getAdvertisementPopupLink and getBannerLink are plain strings, and this interface
     * checks no format.
     */
    fun getAdvertisementPopup(function: String): Single<AdvertisementPopup>
    fun updateMarketingPopup(request: ShowPopupAdvertiseRequest): Single<ShowPopupAdvertise>
    fun getPlaylistSection(request: LandingPlaylistSectionRequest): Single<MainLandingPlaylistSection>
    fun getAdvertisementPopupLink(popupId: String): Single<AdvertisementPopupLink>
    fun getTermsAndConditions(): Single<List<TermAndConditionDisplay>>
    fun getCampaignToken(): Single<CampaignTokenAdvertise>
    fun getPlaylistInfo(request: PlaylistInfoRequest): Single<PlaylistInfo>
    fun getMainLanding(): Single<MainLanding>
    fun getPocketBalance(): Single<PocketBalance>
    fun getBannerLink(bannerId: String): Single<BannerLink>

}
