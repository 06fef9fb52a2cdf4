/*
 * Retrofit endpoint definitions for the home landing screen and its marketing, customer profile,
 * campaign and playlist calls, each returning a Single that emits one response.
 */
package app.landing.service

import advertise.AdvertisementPopupEntity
import velsazo.AdvertisementPopupLinkEntity
import app.account2.ETDATermAndConditionDataEntity
import app.fenravio.CampaignTokenEntity
import app.entity3.DataHolder
import app.landing.MainLandingEntity
import app.landing.MainLandingPlaylistSectionEntity
import app.landing.PlaylistInfoEntity
import app.ixdetra.BannerLinkEntity
import app.pocket.balance.PocketBalanceEntity
import talvirel.LandingPlaylistSectionRequest
import talvirel.PlaylistInfoRequest
import talvirel.ShowPopupAdvertiseRequest
import notification.landing.NotificationLandingEntity
import io.reactivex.Single
import popup.advertise.ShowPopupAdvertiseEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Every response is wrapped in DataHolder inside Single, so callers unwrap twice.
 */
interface AppApiService {
    /**
     * Paths are relative, so they resolve against the base URL set on the Retrofit instance.
     */
    @GET("home/v2/home/landing")
    fun fetchLanding(): Single<DataHolder<MainLandingEntity>>

    @GET("home/v1/home/notification/display")
    fun fetchNotificationDisplay(): Single<DataHolder<NotificationLandingEntity>>

    /**
     * The function query parameter picks which popup is fetched; the PUT below uses the same path
     * with a request body to update popup state.
     */
    @GET("marketing/v1/marketing/popup")
    fun fetchMarketingPopup(@Query("function") function: String): Single<DataHolder<AdvertisementPopupEntity>>

    @PUT("marketing/v1/marketing/popup")
    fun updateMarketingPopup(@Body body: ShowPopupAdvertiseRequest): Single<DataHolder<ShowPopupAdvertiseEntity>>

    // Marketing Banner
    @GET("marketing/v1/marketing/banner/link")
    fun fetchBannerLink(@Query("bannerId") bannerId: String): Single<DataHolder<BannerLinkEntity>>

    // Marketing Popup
    @GET("marketing/v1/marketing/popup/link")
    fun fetchPopupLink(@Query("popupId") popupId: String): Single<DataHolder<AdvertisementPopupLinkEntity>>

    // Pocket
    @GET("customer-profile/v1/customer/pocket/balance")
    fun fetchPocketBalance(): Single<DataHolder<PocketBalanceEntity>>

    /**
     * A plain GET with no parameters; the token comes back inside CampaignTokenEntity.
     */
    @GET("campaign/v1/campaign/token/generate")
    fun generateCampaignToken(): Single<DataHolder<CampaignTokenEntity>>

    @GET("customer-profile/v1/customer/termcond")
    fun fetchTermsAndConditions(): Single<DataHolder<ETDATermAndConditionDataEntity>>

    /**
     * Both playlist calls use POST, so each request object is serialized as the body rather than
     * as query parameters.
     */
    @POST("home/v1/home/landing/playlist/info")
    fun fetchPlaylistInfo(@Body body: PlaylistInfoRequest): Single<DataHolder<PlaylistInfoEntity>>

    /**
     * Returns one playlist section chosen by the fields of LandingPlaylistSectionRequest.
     */
    @POST("home/v1/home/landing/playlist/section")
    fun fetchPlaylistSection(@Body body: LandingPlaylistSectionRequest): Single<DataHolder<MainLandingPlaylistSectionEntity>>
}
