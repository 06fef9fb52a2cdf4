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
import io.reactivex.Single as Observable
import popup.advertise.ShowPopupAdvertise

/**
 * Every call returns an Observable, so no request is made until someone subscribes. The return
 * type of each method is fixed and must match what the caller expects.
 */
interface PortfolioApi {

    fun getSummary(): Observable<NotificationLanding>
    /**
     * The id arguments here and in getOrders and getDetails are plain strings, and this interface
     * checks no format.
     */
    fun getAccount(accountId: String): Observable<AdvertisementPopup>
    fun getHistory(request: ShowPopupAdvertiseRequest): Observable<ShowPopupAdvertise>
    fun getPositions(request: LandingPlaylistSectionRequest): Observable<MainLandingPlaylistSection>
    fun getOrders(orderId: String): Observable<AdvertisementPopupLink>
    fun getAssets(): Observable<List<TermAndConditionDisplay>>
    fun getBalances(): Observable<CampaignTokenAdvertise>
    fun getQuote(request: PlaylistInfoRequest): Observable<PlaylistInfo>
    fun getSettings(): Observable<MainLanding>
    fun getNotifications(): Observable<PocketBalance>
    fun getDetails(detailId: String): Observable<BannerLink>

}
