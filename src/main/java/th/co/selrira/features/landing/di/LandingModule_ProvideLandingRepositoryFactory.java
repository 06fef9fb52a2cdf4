/*
 * Assembles the PortfolioApi returned by LandingModule.provideLandingRepository from an
 * AppDataRepository and eleven mappers, packaged as a Factory so the object graph can create it on
 * request. Each dependency sits behind its own Provider, and get() resolves all twelve. The static
 * provideLandingRepository then passes them to the module in a fixed order and throws if the
 * module returns null. The factory caches nothing, so every get() resolves each provider again and
 * calls the module once more. The module alone decides what the mappers are used for.
 */
package th.co.selrira.features.landing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.pocket.balance.PocketBalanceMapper;

import app.landing.MainLandingMapper;
import app.landing.MainLandingPlaylistSectionMapper;
import app.landing.ReorderMapper;

import javax.inject.Provider;

import app.fenravio.CampaignTokenMapper;

import advertise.AdvertisementPopupEntityMapper;

import app.account2.TermAndConditionMapper;

import app.data2.AppDataRepository;

import app.home.data.PortfolioApi;

import velsazo.AdvertisementPopupLinkEntityMapper;

import popup.advertise.ShowPopupAdvertiseEntityMapper;

import app.ixdetra.BannerLinkEntityMapper;

import notification.landing.NotificationLandingEntityMapper;

/**
 * Holds the module and twelve providers, all final and set once in the constructor; the factory
 * has no other state.
 */
public final class LandingModule_ProvideLandingRepositoryFactory implements Factory<PortfolioApi> {
  private final LandingModule module;

  /**
   * Supplies the module's api argument; the field keeps that parameter name even though the type
   * is AppDataRepository.
   */
  private final Provider<AppDataRepository> apiProvider;

  /**
   * Each mapper provider fills exactly one module parameter, at the position shown in the
   * constructor; the order of the fields here is the order in which get() resolves them.
   */
  private final Provider<MainLandingMapper> mainLandingEntityMapperProvider;

  private final Provider<AdvertisementPopupEntityMapper> advertisementPopupEntityMapperProvider;

  private final Provider<AdvertisementPopupLinkEntityMapper> advertisementPopupLinkEntityMapperProvider;

  private final Provider<ShowPopupAdvertiseEntityMapper> showPopupAdvertiseEntityMapperProvider;

  private final Provider<BannerLinkEntityMapper> bannerLinkEntityMapperProvider;

  private final Provider<NotificationLandingEntityMapper> notificationLandingEntityMapperProvider;

  private final Provider<PocketBalanceMapper> pocketBalanceEntityMapperProvider;

  private final Provider<CampaignTokenMapper> campaignTokenEntityMapperProvider;

  private final Provider<TermAndConditionMapper> termAndConditionMapperProvider;

  /**
   * Field names follow the module's parameter names rather than the provided types:
   * pocketBalanceEntityMapperProvider supplies a PocketBalanceMapper, and this one supplies a
   * ReorderMapper. Match fields by position and type, not by name, when editing.
   */
  private final Provider<ReorderMapper> mainPlaylistInfoEntityMapperProvider;

  private final Provider<MainLandingPlaylistSectionMapper> mainLandingPlaylistSectionEntityMapperProvider;

  /**
   * Each argument is stored unchanged in the field of the same name. No provider is resolved yet,
   * so building the factory creates none of the mappers.
   */
  public LandingModule_ProvideLandingRepositoryFactory(LandingModule module,
      Provider<AppDataRepository> apiProvider,
      Provider<MainLandingMapper> mainLandingEntityMapperProvider,
      Provider<AdvertisementPopupEntityMapper> advertisementPopupEntityMapperProvider,
      Provider<AdvertisementPopupLinkEntityMapper> advertisementPopupLinkEntityMapperProvider,
      Provider<ShowPopupAdvertiseEntityMapper> showPopupAdvertiseEntityMapperProvider,
      Provider<BannerLinkEntityMapper> bannerLinkEntityMapperProvider,
      Provider<NotificationLandingEntityMapper> notificationLandingEntityMapperProvider,
      Provider<PocketBalanceMapper> pocketBalanceEntityMapperProvider,
      Provider<CampaignTokenMapper> campaignTokenEntityMapperProvider,
      Provider<TermAndConditionMapper> termAndConditionMapperProvider,
      Provider<ReorderMapper> mainPlaylistInfoEntityMapperProvider,
      Provider<MainLandingPlaylistSectionMapper> mainLandingPlaylistSectionEntityMapperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.mainLandingEntityMapperProvider = mainLandingEntityMapperProvider;
    this.advertisementPopupEntityMapperProvider = advertisementPopupEntityMapperProvider;
    this.advertisementPopupLinkEntityMapperProvider = advertisementPopupLinkEntityMapperProvider;
    this.showPopupAdvertiseEntityMapperProvider = showPopupAdvertiseEntityMapperProvider;
    this.bannerLinkEntityMapperProvider = bannerLinkEntityMapperProvider;
    this.notificationLandingEntityMapperProvider = notificationLandingEntityMapperProvider;
    this.pocketBalanceEntityMapperProvider = pocketBalanceEntityMapperProvider;
    this.campaignTokenEntityMapperProvider = campaignTokenEntityMapperProvider;
    this.termAndConditionMapperProvider = termAndConditionMapperProvider;
    this.mainPlaylistInfoEntityMapperProvider = mainPlaylistInfoEntityMapperProvider;
    this.mainLandingPlaylistSectionEntityMapperProvider = mainLandingPlaylistSectionEntityMapperProvider;
  }

  @Override
  public PortfolioApi get() {
    // Resolves the twelve providers left to right, in the parameter order of
    // provideLandingRepository. A provider that throws stops the call before the module is
    // reached.
    return provideLandingRepository(module, apiProvider.get(), mainLandingEntityMapperProvider.get(), advertisementPopupEntityMapperProvider.get(), advertisementPopupLinkEntityMapperProvider.get(), showPopupAdvertiseEntityMapperProvider.get(), bannerLinkEntityMapperProvider.get(), notificationLandingEntityMapperProvider.get(), pocketBalanceEntityMapperProvider.get(), campaignTokenEntityMapperProvider.get(), termAndConditionMapperProvider.get(), mainPlaylistInfoEntityMapperProvider.get(), mainLandingPlaylistSectionEntityMapperProvider.get());
  }

  public static LandingModule_ProvideLandingRepositoryFactory create(LandingModule module,
      Provider<AppDataRepository> apiProvider,
      Provider<MainLandingMapper> mainLandingEntityMapperProvider,
      Provider<AdvertisementPopupEntityMapper> advertisementPopupEntityMapperProvider,
      Provider<AdvertisementPopupLinkEntityMapper> advertisementPopupLinkEntityMapperProvider,
      Provider<ShowPopupAdvertiseEntityMapper> showPopupAdvertiseEntityMapperProvider,
      Provider<BannerLinkEntityMapper> bannerLinkEntityMapperProvider,
      Provider<NotificationLandingEntityMapper> notificationLandingEntityMapperProvider,
      Provider<PocketBalanceMapper> pocketBalanceEntityMapperProvider,
      Provider<CampaignTokenMapper> campaignTokenEntityMapperProvider,
      Provider<TermAndConditionMapper> termAndConditionMapperProvider,
      Provider<ReorderMapper> mainPlaylistInfoEntityMapperProvider,
      Provider<MainLandingPlaylistSectionMapper> mainLandingPlaylistSectionEntityMapperProvider) {
    // Static entry point that builds the same factory as the constructor, given the module and the
    // twelve providers in the same order.
    return new LandingModule_ProvideLandingRepositoryFactory(module, apiProvider, mainLandingEntityMapperProvider, advertisementPopupEntityMapperProvider, advertisementPopupLinkEntityMapperProvider, showPopupAdvertiseEntityMapperProvider, bannerLinkEntityMapperProvider, notificationLandingEntityMapperProvider, pocketBalanceEntityMapperProvider, campaignTokenEntityMapperProvider, termAndConditionMapperProvider, mainPlaylistInfoEntityMapperProvider, mainLandingPlaylistSectionEntityMapperProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already in hand; it makes one
   * module call and passes the result through checkNotNull.
   */
  public static PortfolioApi provideLandingRepository(LandingModule module,
      AppDataRepository api, MainLandingMapper mainLandingEntityMapper,
      AdvertisementPopupEntityMapper advertisementPopupEntityMapper,
      AdvertisementPopupLinkEntityMapper advertisementPopupLinkEntityMapper,
      ShowPopupAdvertiseEntityMapper showPopupAdvertiseEntityMapper,
      BannerLinkEntityMapper bannerLinkEntityMapper,
      NotificationLandingEntityMapper notificationLandingEntityMapper,
      PocketBalanceMapper pocketBalanceEntityMapper,
      CampaignTokenMapper campaignTokenEntityMapper,
      TermAndConditionMapper termAndConditionMapper, ReorderMapper mainPlaylistInfoEntityMapper,
      MainLandingPlaylistSectionMapper mainLandingPlaylistSectionEntityMapper) {
    // If provideLandingRepository returns null, checkNotNull throws a NullPointerException with
    // this message, so get() never hands out a null PortfolioApi.
    return Preconditions.checkNotNull(module.provideLandingRepository(api, mainLandingEntityMapper, advertisementPopupEntityMapper, advertisementPopupLinkEntityMapper, showPopupAdvertiseEntityMapper, bannerLinkEntityMapper, notificationLandingEntityMapper, pocketBalanceEntityMapper, campaignTokenEntityMapper, termAndConditionMapper, mainPlaylistInfoEntityMapper, mainLandingPlaylistSectionEntityMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
