/*
 * Fetches home-screen data through AppDataRepository and turns each response into a domain model
 * for the PortfolioApi contract. Every public method runs the same two-step chain: the api call
 * yields a Single of a DataHolder, a private extractor object takes out its data field, and an
 * injected mapper converts that entity. The repository keeps no mutable state of its own, so its
 * methods can be called in any order and from any subscriber.
 */
package app.home.data

import app.account2.ETDATermAndConditionDataEntity
import app.account2.TermAndConditionMapper
import advertise.AdvertisementPopup
import advertise.AdvertisementPopupEntity
import advertise.AdvertisementPopupEntityMapper
import velsazo.AdvertisementPopupLink
import velsazo.AdvertisementPopupLinkEntity
import velsazo.AdvertisementPopupLinkEntityMapper
import app.fenravio.CampaignTokenAdvertise
import app.fenravio.CampaignTokenEntity
import app.fenravio.CampaignTokenMapper
import app.data2.AppDataRepository
import app.entity3.DataHolder
import app.landing.MainLanding
import app.landing.MainLandingEntity
import app.landing.MainLandingMapper
import app.landing.MainLandingPlaylistSection
import app.landing.MainLandingPlaylistSectionEntity
import app.landing.MainLandingPlaylistSectionMapper
import app.landing.PlaylistInfo
import app.landing.PlaylistInfoEntity
import app.landing.ReorderMapper
import app.ixdetra.BannerLink
import app.ixdetra.BannerLinkEntity
import app.ixdetra.BannerLinkEntityMapper
import app.pocket.balance.PocketBalance
import app.pocket.balance.PocketBalanceEntity
import app.pocket.balance.PocketBalanceMapper
import talvirel.LandingPlaylistSectionRequest
import talvirel.PlaylistInfoRequest
import talvirel.ShowPopupAdvertiseRequest
import notification.landing.NotificationLanding
import notification.landing.NotificationLandingEntity
import notification.landing.NotificationLandingEntityMapper
import io.reactivex.Single
import popup.advertise.ShowPopupAdvertise
import popup.advertise.ShowPopupAdvertiseEntity
import popup.advertise.ShowPopupAdvertiseEntityMapper
import terms.TermAndConditionDisplay
import javax.inject.Inject

class HomeRepository @Inject constructor(
    private val api: AppDataRepository,
    private val mainLandingEntityMapper: MainLandingMapper,
    private val advertisementPopupEntityMapper: AdvertisementPopupEntityMapper,
    private val advertisementPopupLinkEntityMapper: AdvertisementPopupLinkEntityMapper,
    private val showPopupAdvertiseEntityMapper: ShowPopupAdvertiseEntityMapper,
    private val bannerLinkEntityMapper: BannerLinkEntityMapper,
    private val notificationLandingEntityMapper: NotificationLandingEntityMapper,
    private val pocketBalanceEntityMapper: PocketBalanceMapper,
    private val campaignTokenEntityMapper: CampaignTokenMapper,
    private val termAndConditionMapper: TermAndConditionMapper,
    private val mainPlaylistInfoEntityMapper : ReorderMapper,
    private val mainLandingPlaylistSectionEntityMapper : MainLandingPlaylistSectionMapper
) : PortfolioApi {

    // Each call unwraps the response holder, then maps the entity to its domain model.
    override fun getAdvertisementPopup(function: String): Single<AdvertisementPopup> =
        api.fetchFunction(function)
            .map(AdvertisementExtractor)
            .map(advertisementPopupEntityMapper::toPopup)


    /**
     * This property has a getter and no backing field, so every read calls api.fetchCategories again
     * and builds a new chain. Reading it twice issues two requests.
     */
    override fun getNotificationLanding(): Single<NotificationLanding> = api.fetchCategories()
            .map(NotificationLandingExtractor)
            .map(notificationLandingEntityMapper::transform)

    /**
     * As with getNotificationLanding, each read calls api.fetchSummary anew; nothing is cached here.
     */
    override fun getCampaignToken(): Single<CampaignTokenAdvertise> = api.fetchSummary()
            .map(CampaignTokenExtractor)
            .map(campaignTokenEntityMapper::toAdvertise)


    /**
     * The request goes to api.requestPromotion as given, with no fields added and no checks.
     */
    override fun updateMarketingPopup(request: ShowPopupAdvertiseRequest): Single<ShowPopupAdvertise> =
        api.requestPromotion(request)
            .map(ShowPopupAdvertiseExtractor)
            .map(showPopupAdvertiseEntityMapper::toPopupAdvertise)

    /**
     * The mapper turns one ETDATermAndConditionDataEntity into a whole list, so the Single emits
     * the complete list once rather than one item per term. An error from fetchProfile, or an
     * exception thrown in either map step, reaches the subscriber as the Single's error signal.
     */
    override fun getTermsAndConditions(): Single<List<TermAndConditionDisplay>> = api.fetchProfile()
            .map(TermAndConditionExtractor)
            .map(termAndConditionMapper::toTermAndConditionModels)


    /**
     * The request reaches api.requestQuote unchanged. The entity is converted by the ReorderMapper
     * held in mainPlaylistInfoEntityMapper, so any change to PlaylistInfoEntity must stay
     * compatible with that mapper's map method.
     */
    override fun getPlaylistInfo(request: PlaylistInfoRequest): Single<PlaylistInfo> =
        api.requestQuote(request)
            .map(MainPlaylistInfoExtractor)
            .map(mainPlaylistInfoEntityMapper::map)

    /**
     * An empty or blank popupId is not rejected here and reaches api.fetchPopup as given.
     */
    override fun getAdvertisementPopupLink(popupId: String): Single<AdvertisementPopupLink> =
        api.fetchPopup(popupId)
            .map(PopupExtractor)
            .map(advertisementPopupLinkEntityMapper::map)

    /**
     * As in getPlaylistInfo, the request reaches api.requestCheckout unchanged, and the result is
     * whatever the section mapper builds from the extracted entity.
     */
    override fun getPlaylistSection(request: LandingPlaylistSectionRequest): Single<MainLandingPlaylistSection> =
        api.requestCheckout(request)
            .map(MainLandingPlaylistSectionExtractor)
            .map(mainLandingPlaylistSectionEntityMapper::map)

    /**
     * Each read calls api.fetchSettings anew; nothing is cached here.
     */
    override fun getMainLanding(): Single<MainLanding> = api.fetchSettings()
            .map(MainLandingExtractor)
            .map(mainLandingEntityMapper::map)

    /**
     * Each read calls api.fetchOffers anew; nothing is cached here.
     */
    override fun getPocketBalance(): Single<PocketBalance> = api.fetchOffers()
            .map(PocketBalanceExtractor)
            .map(pocketBalanceEntityMapper::map)

    /**
     * An empty or blank bannerId is not rejected here and reaches api.fetchBanner as given.
     */
    override fun getBannerLink(bannerId: String): Single<BannerLink> =
        api.fetchBanner(bannerId)
            .map(BannerExtractor)
            .map(bannerLinkEntityMapper::toLink)

    /**
     * A stateless singleton that implements the function type, so it can be passed straight to
     * Single.map and the same instance serves every call to getAdvertisementPopup.
     */
    private object AdvertisementExtractor : (DataHolder<AdvertisementPopupEntity>) -> AdvertisementPopupEntity {
        // Returns the holder's data as it is, with no checks. If reading it throws, map turns the
        // exception into the Single's error instead of letting it escape to the caller.
        override fun invoke(parameter: DataHolder<AdvertisementPopupEntity>): AdvertisementPopupEntity =
            parameter.data
    }

    /**
     * Used only by getAdvertisementPopupLink; its output type must match what
     * AdvertisementPopupLinkEntityMapper.map accepts.
     */
    private object PopupExtractor : (DataHolder<AdvertisementPopupLinkEntity>) -> AdvertisementPopupLinkEntity {
        override fun invoke(parameter: DataHolder<AdvertisementPopupLinkEntity>): AdvertisementPopupLinkEntity =
            parameter.data
    }

    /**
     * Used only by updateMarketingPopup, so the response to a promotion request is unwrapped
     * exactly like a plain fetch.
     */
    private object ShowPopupAdvertiseExtractor : (DataHolder<ShowPopupAdvertiseEntity>) -> ShowPopupAdvertiseEntity {
        override fun invoke(parameter: DataHolder<ShowPopupAdvertiseEntity>): ShowPopupAdvertiseEntity =
            parameter.data
    }

    /**
     * Used only by getBannerLink. After this step the holder is dropped, including any fields it
     * has beside data.
     */
    private object BannerExtractor : (DataHolder<BannerLinkEntity>) -> BannerLinkEntity {
        override fun invoke(parameter: DataHolder<BannerLinkEntity>): BannerLinkEntity =
            parameter.data
    }

    /**
     * Used only by getMainLanding. For example, a DataHolder wrapping a MainLandingEntity e yields
     * e, and mainLandingEntityMapper.map then builds the MainLanding from it.
     */
    private object MainLandingExtractor : (DataHolder<MainLandingEntity>) -> MainLandingEntity {
        override fun invoke(parameter: DataHolder<MainLandingEntity>): MainLandingEntity =
            parameter.data
    }

    /**
     * Feeds notificationLandingEntityMapper.transform, the only mapper in this class whose method
     * is named transform.
     */
    private object NotificationLandingExtractor : (DataHolder<NotificationLandingEntity>) -> NotificationLandingEntity {
        override fun invoke(parameter: DataHolder<NotificationLandingEntity>): NotificationLandingEntity =
            parameter.data
    }

    /**
     * Used only by getPocketBalance, whose data comes from api.fetchOffers.
     */
    private object PocketBalanceExtractor : (DataHolder<PocketBalanceEntity>) -> PocketBalanceEntity {
        override fun invoke(parameter: DataHolder<PocketBalanceEntity>): PocketBalanceEntity =
            parameter.data
    }

    /**
     * Used only by getCampaignToken, whose data comes from api.fetchSummary.
     */
    private object CampaignTokenExtractor : (DataHolder<CampaignTokenEntity>) -> CampaignTokenEntity {
        override fun invoke(parameter: DataHolder<CampaignTokenEntity>): CampaignTokenEntity =
            parameter.data
    }

    /**
     * Passes on the single entity that termAndConditionMapper then expands into a list of
     * displays.
     */
    private object TermAndConditionExtractor : (DataHolder<ETDATermAndConditionDataEntity>) -> ETDATermAndConditionDataEntity {
        override fun invoke(parameter: DataHolder<ETDATermAndConditionDataEntity>): ETDATermAndConditionDataEntity =
            parameter.data
    }

    /**
     * Used only by getPlaylistInfo. Its output goes to a ReorderMapper, so check that mapper
     * whenever PlaylistInfoEntity changes.
     */
    private object MainPlaylistInfoExtractor : (DataHolder<PlaylistInfoEntity>) -> PlaylistInfoEntity {
        override fun invoke(parameter: DataHolder<PlaylistInfoEntity>): PlaylistInfoEntity =
            parameter.data
    }

    /**
     * Its result feeds MainLandingPlaylistSectionMapper.map through getPlaylistSection, so changing the
     * entity type here means changing that mapper too.
     */
    private object MainLandingPlaylistSectionExtractor : (DataHolder<MainLandingPlaylistSectionEntity>) -> MainLandingPlaylistSectionEntity {
        /**
         * Unwraps the holder the same way as the other extractors. There are eleven extractors,
         * one for each public method.
         */
        override fun invoke(parameter: DataHolder<MainLandingPlaylistSectionEntity>): MainLandingPlaylistSectionEntity =
            parameter.data
    }
}
