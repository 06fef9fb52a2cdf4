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

    fun getSummary(): Single<NotificationLanding>
    /**
     * The id arguments here and in getOrders and getDetails are plain strings, and this interface
     * checks no format.
     */
    fun getAccount(accountId: String): Single<AdvertisementPopup>
    fun getHistory(request: ShowPopupAdvertiseRequest): Single<ShowPopupAdvertise>
    fun getPositions(request: LandingPlaylistSectionRequest): Single<MainLandingPlaylistSection>
    fun getOrders(orderId: String): Single<AdvertisementPopupLink>
    fun getAssets(): Single<List<TermAndConditionDisplay>>
    fun getBalances(): Single<CampaignTokenAdvertise>
    fun getQuote(request: PlaylistInfoRequest): Single<PlaylistInfo>
    fun getSettings(): Single<MainLanding>
    fun getNotifications(): Single<PocketBalance>
    fun getDetails(detailId: String): Single<BannerLink>

}
