/*
 * Exposes the home screen's data requests as callback-style methods, each delegating to one
 * injected use case or presenter. Every method forwards the caller's onSuccess and onError, a
 * params object built from its arguments (UseCase.NoParams when it takes none), and the
 * disposables inherited from DisposableHolder, which all calls share. The executeWithTransform
 * calls also pass a lambda turning the use case's result into the type the callback expects; the
 * execute calls pass none, so the callback receives the result as is. The class itself keeps no
 * state besides those shared disposables.
 */
package app.home

import advertise.AdvertisementPopupDisplay
import advertise.AdvertisementPopupMapper
import velsazo.AdvertisementPopupLinkDisplay
import velsazo.AdvertisementPopupLinkDisplayMapper
import app.fenravio.CampaignTokenAdvertise
import app.core.usecase.UseCase
import app.landing.MainLanding
import app.landing.MainLandingPlaylistSection
import app.landing.PlaylistInfo
import app.landing.usecase.BannerPresenter
import app.landing.usecase.ConfigPresenter
import app.landing.usecase.DetailPresenter
import app.landing.usecase.DetailUseCase
import app.landing.usecase.FunctionPresenter
import app.landing.usecase.ItemListUseCase
import app.landing.usecase.LatestUseCase
import app.landing.usecase.ListPresenter
import app.landing.usecase.PopupPresenter
import app.landing.usecase.RequestPresenter
import app.landing.usecase.SummaryUseCase
import app.pocket.balance.PocketBalance
import disposables.DisposableHolder
import talvirel.PlaylistInfoRequest
import talvirel.PlaylistSectionRequest
import talvirel.ShowPopupAdvertiseRequest
import app.ixdetra.BannerLinkDisplay
import app.ixdetra.BannerLinkDisplayMapper
import notification.landing.NotificationLanding
import popup.advertise.ShowPopupAdvertiseDisplay
import popup.advertise.ShowPopupAdvertiseMapper
import terms.TermAndConditionDisplay
import javax.inject.Inject

/**
 * Fifteen collaborators are injected, eleven use cases or presenters and four display mappers;
 * property names, not types, pair each with its method, for example landingUseCase is a
 * DetailPresenter used only by fetchLanding.
 */
class HomeViewModel @Inject constructor(
    private val landingUseCase: DetailPresenter,
    private val advertisementUseCase: FunctionPresenter,
    private val advertisementPopupDisplayMapper: AdvertisementPopupMapper,
    private val advertisementPopupLinkUseCase: PopupPresenter,
    private val advertisementPopupLinkDisplayMapper: AdvertisementPopupLinkDisplayMapper,
    private val showPopupAdvertiseUseCase: SummaryUseCase,
    private val showPopupAdvertiseDisplayMapper: ShowPopupAdvertiseMapper,
    private val bannerUseCase: BannerPresenter,
    private val bannerLinkDisplayMapper: BannerLinkDisplayMapper,
    private val notificationDisplayUseCase: LatestUseCase,
    private val getPocketBalanceUseCase: ConfigPresenter,
    private val campaignTokenUseCase: ListPresenter,
    private val termAndConditionUseCase: ItemListUseCase,
    private val playlistInfoUseCase: RequestPresenter,
    private val playlistSectionUseCase: DetailUseCase
) : DisposableHolder() {

    /**
     * The popup id is wrapped in PopupIdParams, and advertisementPopupLinkDisplayMapper is the
     * only mapper here invoked through map rather than toDisplay.
     */
    fun fetchAdvertisementPopupLink(popupId: String, onSuccess: (AdvertisementPopupLinkDisplay) -> Unit, onError: (Throwable)->Unit) {
        advertisementPopupLinkUseCase.executeWithTransform(onSuccess, onError,
            PopupPresenter.PopupIdParams(popupId),
            { advertisementPopupLinkDisplayMapper.map(it) },
            disposables)
    }

    /**
     * The function string goes into FunctionParams, and the result is converted to an
     * AdvertisementPopupDisplay by the popup display mapper.
     */
    fun fetchAdvertisement(function: String, onSuccess: (AdvertisementPopupDisplay) -> Unit, onError: (Throwable) -> Unit) {
        advertisementUseCase.executeWithTransform(onSuccess, onError,
            FunctionPresenter.FunctionParams(function),
            { advertisementPopupDisplayMapper.toDisplay(it) },
            disposables)
    }

    /**
     * Takes no params and no mapping, so onSuccess receives the use case's CampaignTokenAdvertise
     * directly.
     */
    fun fetchCampaignToken(onSuccess: (CampaignTokenAdvertise) -> Unit, onError: (Throwable) -> Unit) {
        campaignTokenUseCase.execute(onSuccess, onError, UseCase.NoParams(), disposables)
    }

    /**
     * The use case already yields the display list, so no mapper is applied.
     */
    fun fetchTermAndConditions(onSuccess: (List<TermAndConditionDisplay>) -> Unit, onError: (Throwable) -> Unit) {
        termAndConditionUseCase.execute(onSuccess, onError, UseCase.NoParams(), disposables)
    }

    /**
     * The identity lambda { it } keeps the executeWithTransform call shape while handing
     * MainLanding to onSuccess unchanged.
     */
    fun fetchLanding(onSuccess: (MainLanding) -> Unit, onError: (Throwable) -> Unit) {
        landingUseCase.executeWithTransform(onSuccess, onError,
            UseCase.NoParams(),
            { it },
            disposables)
    }

    /**
     * The banner id goes into BannerParams and the result is converted to a BannerLinkDisplay.
     */
    fun fetchBanner(bannerId: String, onSuccess: (BannerLinkDisplay) -> Unit, onError: (Throwable)->Unit) {
        bannerUseCase.executeWithTransform(onSuccess, onError,
            BannerPresenter.BannerParams(bannerId),
            { bannerLinkDisplayMapper.toDisplay(it) },
            disposables)
    }

    /**
     * Plain execute with no params; the callback gets NotificationLanding unmapped.
     */
    fun fetchNotifications(onSuccess: (NotificationLanding) -> Unit, onError: (Throwable) -> Unit) {
        notificationDisplayUseCase.execute(onSuccess, onError, UseCase.NoParams(), disposables)
    }

    /**
     * Passed through unchanged, like fetchLanding; the caller's request is wrapped in the use
     * case's own params type.
     */
    fun fetchPlaylistInfo(request: PlaylistInfoRequest, onSuccess: (PlaylistInfo) -> Unit, onError: (Throwable) -> Unit) {
        playlistInfoUseCase.executeWithTransform(
            onSuccess, onError,
            RequestPresenter.RequestParams(request),
            { it },
            disposables
        )
    }

    /**
     * Same pattern as fetchPlaylistInfo, with the section request wrapped in DetailUseCase
     * params.
     */
    fun fetchPlaylistSection(request: PlaylistSectionRequest, onSuccess: (MainLandingPlaylistSection) -> Unit, onError: (Throwable) -> Unit) {
        playlistSectionUseCase.executeWithTransform(
            onSuccess, onError,
            DetailUseCase.PlaylistSectionParams(request),
            { it },
            disposables
        )
    }

    /**
     * Same no-params, no-mapping shape as fetchNotifications.
     */
    fun fetchPocketBalance(onSuccess: (PocketBalance) -> Unit, onError: (Throwable) -> Unit) {
        getPocketBalanceUseCase.execute(onSuccess, onError, UseCase.NoParams(), disposables)
    }

    /**
     * The request is wrapped in ShowPopupAdvertiseParams and the result mapped through toDisplay.
     */
    fun fetchPopupAdvertise(request: ShowPopupAdvertiseRequest, onSuccess: (ShowPopupAdvertiseDisplay) -> Unit, onError: (Throwable) -> Unit) {
        showPopupAdvertiseUseCase.executeWithTransform(
            onSuccess, onError,
            SummaryUseCase.ShowPopupAdvertiseParams(request),
            { showPopupAdvertiseDisplayMapper.toDisplay(it) },
            disposables
        )
    }
}
