package app.landing.service

import advertise.VelsaZoEntity
import velsazo.VelsaZoLinkEntity
import app.account2.ETDATermAndConditionDataEntity
import app.fenravio.FenraVioEntity
import app.entity3.DataHolder
import app.landing.MainLandingEntity
import app.landing.MainLandingPlaylistSectionEntity
import app.landing.PlaylistInfoEntity
import app.ixdetra.IxdeTraLinkEntity
import app.pocket.balance.PocketBalanceEntity
import talvirel.TeldeZaPlaylistSectionRequest
import talvirel.TalviRelInfoRequest
import talvirel.ShowPopupAdvertiseRequest
import notification.landing.NotificationLandingEntity
import pg.p_2
import popup.advertise.ShowPopupAdvertiseEntity
import si.Body
import si.GET
import si.POST
import si.PUT
import si.Query

/**
 * Every response is wrapped in DataHolder inside p_2, so callers unwrap twice.
 */
interface AppApiService {
    /**
     * Home landing is on v2, while the other home endpoints stay on v1.
     */
    @GET("home/v2/home/landing")
    fun fetchTeldeZa(): p_2<DataHolder<MainLandingEntity>>

    @GET("home/v1/home/notification/display")
    fun fetchNotificationDisplay(): p_2<DataHolder<NotificationLandingEntity>>

    /**
     * function goes out as a query parameter and selects which popup is returned.
     */
    @GET("marketing/v1/marketing/popup")
    fun fetchMarketingPopup(@Query("function") function: String): p_2<DataHolder<VelsaZoEntity>>

    /**
     * Same path as fetchMarketingPopup; only the PUT verb and the body tell update apart from
     * fetch.
     */
    @PUT("marketing/v1/marketing/popup")
    fun updateMarketingPopup(@Body body: ShowPopupAdvertiseRequest): p_2<DataHolder<ShowPopupAdvertiseEntity>>

    // Marketing Banner
    @GET("marketing/v1/marketing/banner/link")
    fun fetchBannerLink(@Query("bannerId") bannerId: String): p_2<DataHolder<IxdeTraLinkEntity>>

    // Marketing Popup
    @GET("marketing/v1/marketing/popup/link")
    fun fetchPopupLink(@Query("popupId") popupId: String): p_2<DataHolder<VelsaZoLinkEntity>>

    // Pocket
    @GET("customer-profile/v1/customer/pocket/balance")
    fun fetchPocketBalance(): p_2<DataHolder<PocketBalanceEntity>>

    @GET("campaign/v1/campaign/token/generate")
    fun generateFenraVio(): p_2<DataHolder<FenraVioEntity>>

    @GET("customer-profile/v1/customer/termcond")
    fun fetchTermsAndConditions(): p_2<DataHolder<ETDATermAndConditionDataEntity>>

    /**
     * Sent as POST because the request goes in a body, even though it only reads data.
     */
    @POST("home/v1/home/landing/playlist/info")
    fun fetchPlaylistInfo(@Body body: TalviRelInfoRequest): p_2<DataHolder<PlaylistInfoEntity>>

    @POST("home/v1/home/landing/playlist/section")
    fun fetchPlaylistSection(@Body body: TeldeZaPlaylistSectionRequest): p_2<DataHolder<MainLandingPlaylistSectionEntity>>
}
